/*
 * Converts the JSON response of the upsell-for-order query into typed objects and back. Data holds
 * one optional upsellForOrder object. UpsellForOrder reads a long run of nullable strings plus
 * nested tags, image configs, products and a donation tracker, and UpsellProduct in turn reads its
 * Variant list. Tags, ComponentImagesConfig and StJudeDonationTracker read only __typename and
 * then rewind so a fragment adapter can read the same object, which is why every use of them is
 * wrapped in obj(true). UpsellProduct and Variant read in one pass and use plain obj(). Apart from
 * __typename in the fragment-backed objects, every field parsed here may be absent or null.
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
import com.bralenor.domnetworksdk.graphql.model.UpsellForOrderV2Query
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragmentImpl_ResponseAdapter

public object UpsellForOrderV2Query_ResponseAdapter {
  /**
   * Top-level adapter: a missing or null upsellForOrder simply yields Data(upsellForOrder = null),
   * and there is no missingField check.
   */
  public object Data : Adapter<UpsellForOrderV2Query.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("upsellForOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellForOrderV2Query.Data {
      var _upsellForOrder: UpsellForOrderV2Query.UpsellForOrder? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // UpsellForOrder reads in one pass, so plain obj() suffices; nullable() turns a JSON
          // null into a null field.
          0 -> _upsellForOrder = UpsellForOrder.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpsellForOrderV2Query.Data(
        upsellForOrder = _upsellForOrder
      )
    }

    /**
     * The key is always written, so a null upsellForOrder is serialized as "upsellForOrder": null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpsellForOrderV2Query.Data) {
      writer.name("upsellForOrder")
      UpsellForOrder.obj().nullable().toJson(writer, customScalarAdapters, value.upsellForOrder)
    }
  }

  public object UpsellForOrder : Adapter<UpsellForOrderV2Query.UpsellForOrder> {
    /**
     * Each name's index here is the number matched in fromJson's when; for example "tags" is 11
     * and "upsellProducts" is 14. Inserting a name shifts every later branch, so the list and the
     * branches must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("upsellType", "title", "headerTitle", "subTitle", "donationDescriptionMd", "donationDescriptionBreakdownMd", "description", "descriptionMd", "callout", "calloutInProgress", "negativeCallout", "tags", "componentImagesConfig", "componentImagesConfigDescriptionMd", "upsellProducts", "stJudeDonationTracker")

    /**
     * Each local starts as null and is set only when its key is read, so a response that omits
     * callout produces callout = null; keys may come in any order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellForOrderV2Query.UpsellForOrder {
      var _upsellType: String? = null
      var _title: String? = null
      var _headerTitle: String? = null
      var _subTitle: String? = null
      var _donationDescriptionMd: String? = null
      var _donationDescriptionBreakdownMd: String? = null
      var _description: String? = null
      var _descriptionMd: String? = null
      var _callout: String? = null
      var _calloutInProgress: String? = null
      var _negativeCallout: String? = null
      var _tags: UpsellForOrderV2Query.Tags? = null
      var _componentImagesConfig: List<UpsellForOrderV2Query.ComponentImagesConfig?>? = null
      var _componentImagesConfigDescriptionMd: String? = null
      var _upsellProducts: List<UpsellForOrderV2Query.UpsellProduct?>? = null
      var _stJudeDonationTracker: UpsellForOrderV2Query.StJudeDonationTracker? = null

      // The loop ends when selectName reports no further listed name; until then each match fills
      // exactly one local.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _upsellType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _headerTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _subTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _donationDescriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _donationDescriptionBreakdownMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _callout = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _calloutInProgress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _negativeCallout = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Tags must be buffered with obj(true), because Tags.fromJson rewinds so that
          // TagsFragment can read the object a second time.
          11 -> _tags = Tags.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Read from the outside in: nullable() on the whole list, list() over its items,
          // nullable() per item, and obj(true) per object. So "componentImagesConfig": null gives
          // null, and [ {…}, null ] gives a two-item list whose second item is null.
          12 -> _componentImagesConfig = ComponentImagesConfig.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          13 -> _componentImagesConfigDescriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Same nullable list of nullable items as componentImagesConfig, but UpsellProduct does
          // not rewind, so its objects use unbuffered obj().
          14 -> _upsellProducts = UpsellProduct.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Buffered like Tags, because StJudeDonationTracker.fromJson rewinds for its fragment
          // read.
          15 -> _stJudeDonationTracker = StJudeDonationTracker.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No missingField checks here: every constructor argument is nullable and is passed through
      // as read.
      return UpsellForOrderV2Query.UpsellForOrder(
        upsellType = _upsellType,
        title = _title,
        headerTitle = _headerTitle,
        subTitle = _subTitle,
        donationDescriptionMd = _donationDescriptionMd,
        donationDescriptionBreakdownMd = _donationDescriptionBreakdownMd,
        description = _description,
        descriptionMd = _descriptionMd,
        callout = _callout,
        calloutInProgress = _calloutInProgress,
        negativeCallout = _negativeCallout,
        tags = _tags,
        componentImagesConfig = _componentImagesConfig,
        componentImagesConfigDescriptionMd = _componentImagesConfigDescriptionMd,
        upsellProducts = _upsellProducts,
        stJudeDonationTracker = _stJudeDonationTracker
      )
    }

    /**
     * Writes all sixteen keys in RESPONSE_NAMES order, null values included, each with the same
     * adapter chain fromJson uses, so the JSON shape survives a round trip.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpsellForOrderV2Query.UpsellForOrder) {
      writer.name("upsellType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.upsellType)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("headerTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headerTitle)
      writer.name("subTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTitle)
      writer.name("donationDescriptionMd")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.donationDescriptionMd)
      writer.name("donationDescriptionBreakdownMd")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.donationDescriptionBreakdownMd)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("descriptionMd")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
      writer.name("callout")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.callout)
      writer.name("calloutInProgress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.calloutInProgress)
      writer.name("negativeCallout")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.negativeCallout)
      writer.name("tags")
      Tags.obj(true).nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("componentImagesConfig")
      // A null list is written as null, and a null item is written as null in its slot, so
      // [config, null] goes out as a two-element array.
      ComponentImagesConfig.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.componentImagesConfig)
      writer.name("componentImagesConfigDescriptionMd")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.componentImagesConfigDescriptionMd)
      writer.name("upsellProducts")
      UpsellProduct.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.upsellProducts)
      writer.name("stJudeDonationTracker")
      StJudeDonationTracker.obj(true).nullable().toJson(writer, customScalarAdapters, value.stJudeDonationTracker)
    }
  }

  /**
   * Two-pass read: the first pass captures only __typename, which is required; after the rewind,
   * TagsFragment reads the fields it needs from the start of the same object.
   */
  public object Tags : Adapter<UpsellForOrderV2Query.Tags> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellForOrderV2Query.Tags {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind returns the reader to the start of the tags object and relies on the buffering
      // that obj(true) adds at the call site; without it, TagsFragment would start at the object's
      // end.
      reader.rewind()
      val _tagsFragment = TagsFragmentImpl_ResponseAdapter.TagsFragment.fromJson(reader, customScalarAdapters)

      return UpsellForOrderV2Query.Tags(
        __typename = ___typename ?: missingField(reader, "__typename"),
        tagsFragment = _tagsFragment
      )
    }

    /**
     * __typename is written first, then the fragment adds its own keys to the same object, which
     * the obj() wrapper opens and closes.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpsellForOrderV2Query.Tags) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TagsFragmentImpl_ResponseAdapter.TagsFragment.toJson(writer, customScalarAdapters, value.tagsFragment)
    }
  }

  /**
   * Each item of the componentImagesConfig list is read with this adapter: __typename first, then
   * a rewind so ComponentImagesConfigFragment can read the whole item.
   */
  public object ComponentImagesConfig : Adapter<UpsellForOrderV2Query.ComponentImagesConfig> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellForOrderV2Query.ComponentImagesConfig {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This needs the obj(true) buffering that UpsellForOrder applies to each list item; an
      // unbuffered item could not be rewound.
      reader.rewind()
      val _componentImagesConfigFragment = ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.fromJson(reader, customScalarAdapters)

      // missingField fails the whole parse if any item lacks __typename, even though the list and
      // its items are otherwise nullable.
      return UpsellForOrderV2Query.ComponentImagesConfig(
        __typename = ___typename ?: missingField(reader, "__typename"),
        componentImagesConfigFragment = _componentImagesConfigFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpsellForOrderV2Query.ComponentImagesConfig) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.toJson(writer, customScalarAdapters, value.componentImagesConfigFragment)
    }
  }

  /**
   * Reads a product in one pass. Every field, including the variants list, is nullable, so an
   * empty object {} yields a product whose fields are all null.
   */
  public object UpsellProduct : Adapter<UpsellForOrderV2Query.UpsellProduct> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "productId", "name", "imageUrl", "callout", "calloutInProgress", "variants")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellForOrderV2Query.UpsellProduct {
      var _code: String? = null
      var _productId: String? = null
      var _name: String? = null
      var _imageUrl: String? = null
      var _callout: String? = null
      var _calloutInProgress: String? = null
      var _variants: List<UpsellForOrderV2Query.Variant?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _callout = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _calloutInProgress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // variants uses the same nullable list of nullable items, so "variants": [] gives an
          // empty list while a null or missing key gives null.
          6 -> _variants = Variant.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpsellForOrderV2Query.UpsellProduct(
        code = _code,
        productId = _productId,
        name = _name,
        imageUrl = _imageUrl,
        callout = _callout,
        calloutInProgress = _calloutInProgress,
        variants = _variants
      )
    }

    /**
     * Writes the seven keys in RESPONSE_NAMES order; a null variants list is written as null, not
     * as an empty array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpsellForOrderV2Query.UpsellProduct) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("productId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("callout")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.callout)
      writer.name("calloutInProgress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.calloutInProgress)
      writer.name("variants")
      Variant.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.variants)
    }
  }

  /**
   * Reads a code and price pair; price stays a nullable string, and this adapter does no numeric
   * conversion on it.
   */
  public object Variant : Adapter<UpsellForOrderV2Query.Variant> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "price")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellForOrderV2Query.Variant {
      var _code: String? = null
      var _price: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _price = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpsellForOrderV2Query.Variant(
        code = _code,
        price = _price
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpsellForOrderV2Query.Variant) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("price")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.price)
    }
  }

  /**
   * Same two-pass read as Tags, handing the rewound object to StJudeDonationTrackerFragment;
   * UpsellForOrder wraps this adapter in obj(true) for that reason.
   */
  public object StJudeDonationTracker : Adapter<UpsellForOrderV2Query.StJudeDonationTracker> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellForOrderV2Query.StJudeDonationTracker {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding needs the buffered reader from obj(true); without it the fragment adapter would
      // see no fields.
      reader.rewind()
      val _stJudeDonationTrackerFragment = StJudeDonationTrackerFragmentImpl_ResponseAdapter.StJudeDonationTrackerFragment.fromJson(reader, customScalarAdapters)

      return UpsellForOrderV2Query.StJudeDonationTracker(
        __typename = ___typename ?: missingField(reader, "__typename"),
        stJudeDonationTrackerFragment = _stJudeDonationTrackerFragment
      )
    }

    /**
     * Mirrors fromJson: __typename first, then the fragment's keys written into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpsellForOrderV2Query.StJudeDonationTracker) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StJudeDonationTrackerFragmentImpl_ResponseAdapter.StJudeDonationTrackerFragment.toJson(writer, customScalarAdapters, value.stJudeDonationTrackerFragment)
    }
  }
}
