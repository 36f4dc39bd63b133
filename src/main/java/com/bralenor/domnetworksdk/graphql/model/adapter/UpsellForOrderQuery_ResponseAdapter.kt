/*
 * Converts the JSON response of UpsellForOrderQuery into its model objects and writes them back
 * out. Data reads the one top-level key and hands the nested object to UpsellForOrder, which in
 * turn delegates to Tags, ComponentImagesConfig, UpsellProduct and StJudeDonationTracker;
 * UpsellProduct then delegates to Variant and Tags1. Each fromJson pulls keys by their index in
 * its RESPONSE_NAMES and assigns them to local variables before building the model. The adapters
 * that hold a fragment read __typename, rewind the reader and let the fragment adapter read the
 * same object again, which is why their callers wrap them with obj(true).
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
import com.bralenor.domnetworksdk.graphql.model.UpsellForOrderQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragmentImpl_ResponseAdapter

/**
 * @suppress
 */
object UpsellForOrderQuery_ResponseAdapter {
  /**
   * @suppress
   */
  object Data : Adapter<UpsellForOrderQuery.Data> {
    /**
     * The index of each name here is the number selectName returns, so this list and the branches
     * of the when must stay in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("upsellForOrder")

    /**
     * If the key is absent, upsellForOrder stays null. If the key appears twice, the later value
     * overwrites the earlier one. The loop ends when selectName returns no matching index.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellForOrderQuery.Data {
      var _upsellForOrder: UpsellForOrderQuery.UpsellForOrder? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the nested object around UpsellForOrder.fromJson, and
          // nullable() turns a JSON null into null without calling that adapter.
          0 -> _upsellForOrder = UpsellForOrder.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpsellForOrderQuery.Data(
        upsellForOrder = _upsellForOrder
      )
    }

    /**
     * The key is always written, and a null value comes out as a JSON null rather than being left
     * out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpsellForOrderQuery.Data
    ) {
      writer.name("upsellForOrder")
      UpsellForOrder.obj().nullable().toJson(writer, customScalarAdapters, value.upsellForOrder)
    }
  }

  /**
   * @suppress
   */
  object UpsellForOrder : Adapter<UpsellForOrderQuery.UpsellForOrder> {
    /**
     * These are sixteen names with indices 0 to 15. Reordering them without also reordering the
     * when branches would put values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("upsellType", "title", "headerTitle", "subTitle", "donationDescriptionMd",
        "donationDescriptionBreakdownMd", "description", "descriptionMd", "callout", "calloutInProgress", "negativeCallout",
        "tags", "componentImagesConfig", "componentImagesConfigDescriptionMd", "upsellProducts", "stJudeDonationTracker")

    /**
     * Every field is optional here: a key that never appears leaves its variable null, and unlike
     * the __typename adapters below, nothing throws for a missing key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellForOrderQuery.UpsellForOrder {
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
      var _tags: UpsellForOrderQuery.Tags? = null
      var _componentImagesConfig: List<UpsellForOrderQuery.ComponentImagesConfig?>? = null
      var _componentImagesConfigDescriptionMd: String? = null
      var _upsellProducts: List<UpsellForOrderQuery.UpsellProduct?>? = null
      var _stJudeDonationTracker: UpsellForOrderQuery.StJudeDonationTracker? = null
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
          // The buffered obj(true) is needed because Tags.fromJson rewinds to the start of the
          // object after reading __typename.
          11 -> _tags = Tags.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Reading from the inside out, elements may be null and the list itself may be null. For
          // example, [null, {...}] gives a two-element list whose first entry is null, and a JSON
          // null gives no list at all.
          12 -> _componentImagesConfig =
              ComponentImagesConfig.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          13 -> _componentImagesConfigDescriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() is enough here because UpsellProduct reads each key once and never
          // rewinds.
          14 -> _upsellProducts = UpsellProduct.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // This is buffered for the same rewind reason as tags.
          15 -> _stJudeDonationTracker = StJudeDonationTracker.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpsellForOrderQuery.UpsellForOrder(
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
     * The sixteen keys are written in RESPONSE_NAMES order, with null fields written as JSON null,
     * so the output carries every key that fromJson understands.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpsellForOrderQuery.UpsellForOrder
    ) {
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
      // The same wrapper chain as in reading is used, so a null list, null elements and objects
      // are written in the shape that fromJson accepts.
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
   * @suppress
   */
  object Tags : Adapter<UpsellForOrderQuery.Tags> {
    /**
     * Only __typename is picked out directly; every other key of this object is left for
     * TagsFragment to read.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The object is read in two passes: first for __typename, then in full by the fragment adapter
     * after a rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellForOrderQuery.Tags {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This returns the reader to the first key of this object. It needs the buffered reader that
      // obj(true) supplies at the call site.
      reader.rewind()
      // The fragment adapter sees the same keys again, including any that the first pass skipped.
      val _fragment_tagsFragment: TagsFragment = TagsFragmentImpl_ResponseAdapter.TagsFragment.fromJson(reader, customScalarAdapters)
      // __typename is the only field that must be present: missingField throws when the first pass
      // did not find it.
      return UpsellForOrderQuery.Tags(
        __typename = __typename ?: missingField(reader, "__typename"),
        tagsFragment = _fragment_tagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpsellForOrderQuery.Tags
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same open object right after __typename, not as
      // a nested object.
      TagsFragmentImpl_ResponseAdapter.TagsFragment.toJson(writer, customScalarAdapters, value.tagsFragment)
    }
  }

  /**
   * @suppress
   */
  object ComponentImagesConfig : Adapter<UpsellForOrderQuery.ComponentImagesConfig> {
    /**
     * This follows the same pattern as Tags, but the rest of the object goes to
     * ComponentImagesConfigFragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpsellForOrderQuery.ComponentImagesConfig {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because of this rewind, the element adapter is wrapped with obj(true) where the list of
      // these objects is read.
      reader.rewind()
      val _fragment_componentImagesConfigFragment: ComponentImagesConfigFragment =
          ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.fromJson(reader, customScalarAdapters)
      // An element that is present but lacks __typename makes missingField throw, even though the
      // element slot itself is nullable.
      return UpsellForOrderQuery.ComponentImagesConfig(
        __typename = __typename ?: missingField(reader, "__typename"),
        componentImagesConfigFragment = _fragment_componentImagesConfigFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpsellForOrderQuery.ComponentImagesConfig
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are appended to the object already holding __typename.
      ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.toJson(writer, customScalarAdapters,
          value.componentImagesConfigFragment)
    }
  }

  /**
   * @suppress
   */
  object UpsellProduct : Adapter<UpsellForOrderQuery.UpsellProduct> {
    /**
     * There are eight names with indices 0 to 7, matched one-to-one to the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "productId", "name", "imageUrl", "callout", "calloutInProgress",
        "variants", "tags")

    /**
     * Each product field is optional, and an absent key leaves its variable null, as in
     * UpsellForOrder.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellForOrderQuery.UpsellProduct {
      var _code: String? = null
      var _productId: String? = null
      var _name: String? = null
      var _imageUrl: String? = null
      var _callout: String? = null
      var _calloutInProgress: String? = null
      var _variants: List<UpsellForOrderQuery.Variant?>? = null
      var _tags: UpsellForOrderQuery.Tags1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _callout = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _calloutInProgress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This has the same null rules as componentImagesConfig: the list may be null, and so
          // may any element. Variant needs no buffering because it does not rewind.
          6 -> _variants = Variant.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Tags1 rewinds after reading __typename, so this must stay obj(true).
          7 -> _tags = Tags1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpsellForOrderQuery.UpsellProduct(
        code = _code,
        productId = _productId,
        name = _name,
        imageUrl = _imageUrl,
        callout = _callout,
        calloutInProgress = _calloutInProgress,
        variants = _variants,
        tags = _tags
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, with nulls written explicitly.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpsellForOrderQuery.UpsellProduct
    ) {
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
      writer.name("tags")
      Tags1.obj(true).nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * @suppress
   */
  object Variant : Adapter<UpsellForOrderQuery.Variant> {
    /**
     * price is read and written as a string, like the other two fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "price", "shortName")

    /**
     * An absent key leaves its field null, and the loop ends once selectName finds no further
     * match in this object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellForOrderQuery.Variant {
      var _code: String? = null
      var _price: String? = null
      var _shortName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _price = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _shortName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpsellForOrderQuery.Variant(
        code = _code,
        price = _price,
        shortName = _shortName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpsellForOrderQuery.Variant
    ) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("price")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("shortName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortName)
    }
  }

  /**
   * @suppress
   */
  object StJudeDonationTracker : Adapter<UpsellForOrderQuery.StJudeDonationTracker> {
    /**
     * Only __typename is read here; the fragment adapter reads the remaining keys.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * This is the same two-pass read as Tags, with the rest going to
     * StJudeDonationTrackerFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpsellForOrderQuery.StJudeDonationTracker {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind relies on the obj(true) wrapping used where stJudeDonationTracker is read.
      reader.rewind()
      val _fragment_stJudeDonationTrackerFragment: StJudeDonationTrackerFragment =
          StJudeDonationTrackerFragmentImpl_ResponseAdapter.StJudeDonationTrackerFragment.fromJson(reader, customScalarAdapters)
      // missingField throws when __typename was not present in the first pass.
      return UpsellForOrderQuery.StJudeDonationTracker(
        __typename = __typename ?: missingField(reader, "__typename"),
        stJudeDonationTrackerFragment = _fragment_stJudeDonationTrackerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpsellForOrderQuery.StJudeDonationTracker
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object after __typename.
      StJudeDonationTrackerFragmentImpl_ResponseAdapter.StJudeDonationTrackerFragment.toJson(writer, customScalarAdapters,
          value.stJudeDonationTrackerFragment)
    }
  }

  /**
   * @suppress
   */
  object Tags1 : Adapter<UpsellForOrderQuery.Tags1> {
    /**
     * This is the type for the tags inside each UpsellProduct, kept apart from Tags but read
     * through the same TagsFragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellForOrderQuery.Tags1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Going back to the first key needs the buffered wrapping applied in UpsellProduct for index
      // 7.
      reader.rewind()
      val _fragment_tagsFragment: TagsFragment = TagsFragmentImpl_ResponseAdapter.TagsFragment.fromJson(reader, customScalarAdapters)
      // An absent __typename throws through missingField rather than yielding null.
      return UpsellForOrderQuery.Tags1(
        __typename = __typename ?: missingField(reader, "__typename"),
        tagsFragment = _fragment_tagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpsellForOrderQuery.Tags1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The TagsFragment fields are appended to the open object after __typename.
      TagsFragmentImpl_ResponseAdapter.TagsFragment.toJson(writer, customScalarAdapters, value.tagsFragment)
    }
  }
}
