/*
 * Converts the bundle-deal query's JSON response to and from the BundleDealQuery model classes,
 * with one Adapter object per nesting level: Data holds Bundle, Bundle holds Tags,
 * ComponentImagesConfig and ProductGroup, and ProductGroup holds Product, which holds
 * ComponentImagesConfig1. Each fromJson matches keys with selectName against its RESPONSE_NAMES,
 * stores the value in a local variable and builds the model once the loop ends. Each toJson writes
 * the same keys back in list order. The three adapters that carry __typename read the object
 * twice: once for __typename, then again, after a rewind, through a shared fragment adapter.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.BundleDealQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragmentImpl_ResponseAdapter

public object BundleDealQuery_ResponseAdapter {
  public object Data  : Adapter<BundleDealQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "bundle"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleDealQuery.Data {
      var _bundle: BundleDealQuery.Bundle? = null
      // selectName gives the index of the current key within RESPONSE_NAMES; any other result hits
      // the else branch and ends the loop, so the locals keep whatever values were read before
      // that point.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bundle = Bundle.obj(false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // bundle is the only required field in this document outside the __typename checks, so a
      // response without it fails here instead of producing a Data.
      if (_bundle == null) {
        // fails on the missing required field
        missingField(reader, "bundle")
        throw NullPointerException()
      }
      return BundleDealQuery.Data(
        bundle = _bundle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BundleDealQuery.Data,
    ) {
      // Only the key and value are written here; the surrounding braces come from the caller, as
      // the obj wrappers supply them for nested adapters.
      writer.name("bundle")
      Bundle.obj(false).toJson(writer, customScalarAdapters, value.bundle)
    }
  }

  public object Bundle  : Adapter<BundleDealQuery.Bundle> {
    /**
     * The position of each name is the branch number used in fromJson, so reordering or inserting
     * a name without renumbering the when branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "title",
        "description",
        "descriptionMd",
        "tags",
        "componentImagesConfig",
        "callout",
        "productGroups"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleDealQuery.Bundle {
      var _title: String? = null
      var _description: String? = null
      var _descriptionMd: String? = null
      var _tags: BundleDealQuery.Tags? = null
      var _componentImagesConfig: List<BundleDealQuery.ComponentImagesConfig?>? = null
      var _callout: String? = null
      var _productGroups: List<BundleDealQuery.ProductGroup?>? = null
      // Every Bundle field is optional, so keys absent from the response simply leave their local
      // at null and no missingField check follows.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is passed only for adapters whose fromJson calls rewind, because their
          // object has to be readable a second time.
          3 -> _tags = Tags.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Both the list and its items may be null, so the JSON [null, {...}] yields a
          // two-element list whose first entry is null, while a JSON null gives a null list.
          4 -> _componentImagesConfig = ComponentImagesConfig.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _callout = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Product groups do not rewind, so their objects are read in one pass with obj(false).
          6 -> _productGroups = ProductGroup.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return BundleDealQuery.Bundle(
        title = _title,
        description = _description,
        descriptionMd = _descriptionMd,
        tags = _tags,
        componentImagesConfig = _componentImagesConfig,
        callout = _callout,
        productGroups = _productGroups
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BundleDealQuery.Bundle,
    ) {
      // Every key is written even when its value is null, so serializing a Bundle always produces
      // all seven keys, with JSON null for empty fields.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("descriptionMd")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
      writer.name("tags")
      Tags.obj(true).nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("componentImagesConfig")
      ComponentImagesConfig.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.componentImagesConfig)
      writer.name("callout")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.callout)
      writer.name("productGroups")
      ProductGroup.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.productGroups)
    }
  }

  public object Tags  : Adapter<BundleDealQuery.Tags> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * __typename is read first; the loop then ends and the same object is parsed again by the tags
     * fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleDealQuery.Tags {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      
      // Without the rewind, the fragment adapter would start where the __typename loop stopped and
      // miss the object's fields.
      reader.rewind()
      val tagsFragment = TagsFragmentImpl_ResponseAdapter.TagsFragment.fromJson(reader, customScalarAdapters)
      // The fragment is parsed before this check, so a missing __typename is only reported after
      // the fragment adapter has consumed the object.
      if (__typename == null) {
        // fails on the missing required field
        missingField(reader, "__typename")
        throw NullPointerException()
      }
      return BundleDealQuery.Tags(
        __typename = __typename,
        tagsFragment = tagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BundleDealQuery.Tags,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, not into a
      // nested object, mirroring how fromJson read both from one object.
      TagsFragmentImpl_ResponseAdapter.TagsFragment.toJson(writer, customScalarAdapters, value.tagsFragment)
    }
  }

  public object ComponentImagesConfig  : Adapter<BundleDealQuery.ComponentImagesConfig> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Same two-pass shape as Tags, but the second pass goes through the component-images fragment
     * adapter, which is also used by ComponentImagesConfig1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleDealQuery.ComponentImagesConfig {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      
      reader.rewind()
      val componentImagesConfigFragment = ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        // fails on the missing required field
        missingField(reader, "__typename")
        throw NullPointerException()
      }
      return BundleDealQuery.ComponentImagesConfig(
        __typename = __typename,
        componentImagesConfigFragment = componentImagesConfigFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BundleDealQuery.ComponentImagesConfig,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's keys share this object with __typename, so the output is one flat object.
      ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.toJson(writer, customScalarAdapters, value.componentImagesConfigFragment)
    }
  }

  public object ProductGroup  : Adapter<BundleDealQuery.ProductGroup> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "products"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleDealQuery.ProductGroup {
      var _products: List<BundleDealQuery.Product?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // products is itself a nullable list of nullable Product objects, so an absent key and
          // an explicit null both give a ProductGroup with null products.
          0 -> _products = Product.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return BundleDealQuery.ProductGroup(
        products = _products
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BundleDealQuery.ProductGroup,
    ) {
      writer.name("products")
      Product.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  public object Product  : Adapter<BundleDealQuery.Product> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "code",
        "name",
        "componentImagesConfig",
        "price",
        "discountPrice",
        "callout",
        "calloutInProgress"
    )

    /**
     * All seven Product fields are optional strings or lists; price and discountPrice are kept as
     * the raw strings from the response, with no numeric parsing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleDealQuery.Product {
      var _code: String? = null
      var _name: String? = null
      var _componentImagesConfig: List<BundleDealQuery.ComponentImagesConfig1?>? = null
      var _price: String? = null
      var _discountPrice: String? = null
      var _callout: String? = null
      var _calloutInProgress: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Product images use ComponentImagesConfig1, a separate model type from the bundle-level
          // ComponentImagesConfig, though both delegate to the same fragment adapter.
          2 -> _componentImagesConfig = ComponentImagesConfig1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _price = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _discountPrice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _callout = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _calloutInProgress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return BundleDealQuery.Product(
        code = _code,
        name = _name,
        componentImagesConfig = _componentImagesConfig,
        price = _price,
        discountPrice = _discountPrice,
        callout = _callout,
        calloutInProgress = _calloutInProgress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BundleDealQuery.Product,
    ) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("componentImagesConfig")
      ComponentImagesConfig1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.componentImagesConfig)
      writer.name("price")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("discountPrice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.discountPrice)
      writer.name("callout")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.callout)
      writer.name("calloutInProgress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.calloutInProgress)
    }
  }

  public object ComponentImagesConfig1  : Adapter<BundleDealQuery.ComponentImagesConfig1> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Reads __typename, rewinds and re-reads through the component-images fragment adapter; a
     * missing __typename fails only after that fragment has been parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleDealQuery.ComponentImagesConfig1 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      
      reader.rewind()
      val componentImagesConfigFragment = ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        // fails on the missing required field
        missingField(reader, "__typename")
        throw NullPointerException()
      }
      return BundleDealQuery.ComponentImagesConfig1(
        __typename = __typename,
        componentImagesConfigFragment = componentImagesConfigFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BundleDealQuery.ComponentImagesConfig1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.toJson(writer, customScalarAdapters, value.componentImagesConfigFragment)
    }
  }
}
