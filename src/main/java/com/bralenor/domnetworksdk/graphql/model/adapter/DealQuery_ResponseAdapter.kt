/*
 * Converts the JSON result of the deal query to and from the DealQuery model classes, using one
 * adapter object per nested object type. Reading starts at Data, which hands the "deal" object to
 * Deal. Deal passes each nested object or list to a sibling adapter here and each enum to its type
 * adapter. Every fromJson collects fields into nullable locals while selectName matches
 * RESPONSE_NAMES, rejects missing required fields, and then builds the model. Every toJson writes
 * each field name and then its value in RESPONSE_NAMES order, nulls included.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.DealQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.DealSlotAction
import com.bralenor.domnetworksdk.graphql.model.type.DealSlotSection
import com.bralenor.domnetworksdk.graphql.model.type.DealType
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealAction_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealSlotAction_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealSlotSection_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealType_ResponseAdapter

/**
 * Holds one nested adapter object per response type. Apart from the constant RESPONSE_NAMES lists
 * they keep no fields, so nothing carries over from one parse to the next.
 */
public object DealQuery_ResponseAdapter {

  /**
   * Adapter for object type [DealQuery.ComponentImagesConfig]
   */
  public object ComponentImagesConfig : Adapter<DealQuery.ComponentImagesConfig> {
    /**
     * __typename is the only name this adapter picks out itself, and only on the first pass. The
     * fragment adapter reads the object's fields on its own after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the same JSON object twice: first for __typename, then, after a rewind, through the
     * fragment adapter. That needs a reader that can go back, which is why Deal reads this type
     * through obj(true), a wrapper that buffers each object before handing it over.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): DealQuery.ComponentImagesConfig {
      var _typename: String? = null
      // selectName moves past names that are not in RESPONSE_NAMES and returns the index of the
      // next one that is. It returns -1 once the object has no names left, and the else branch
      // then ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object so the fragment adapter sees every
      // field, __typename included. Without the rewind the fragment read would begin at the end of
      // the object.
      reader.rewind()
      // The fragment is read before the __typename check. A malformed fragment therefore fails
      // first, even when __typename is also missing.
      val componentImagesConfigFragment =
          ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.fromJson(reader,
          customScalarAdapters)

      // Reports the missing required field; the throw only ends the branch.
      if (_typename == null) {
        missingField(reader, "__typename")
        throw NullPointerException()
      }
      // Both properties come from one JSON object: __typename from the first pass and the fragment
      // from the second.
      return DealQuery.ComponentImagesConfig(
        __typename = _typename,
        componentImagesConfigFragment = componentImagesConfigFragment
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter add its own fields to the same writer.
     * fromJson read both parts from one object, and this writes them back the same way.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealQuery.ComponentImagesConfig
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.toJson(writer,
          customScalarAdapters, value.componentImagesConfigFragment)
    }
  }

  /**
   * Adapter for object type [DealQuery.Data]
   */
  public object Data : Adapter<DealQuery.Data> {
    /**
     * Holds a single field, and no required check follows. A response without "deal" and one with
     * "deal": null both give Data(deal = null).
     */
    public val RESPONSE_NAMES: List<String> = listOf("deal")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): DealQuery.Data {
      var deal: DealQuery.Deal? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) opens and closes the nested object around Deal.fromJson without buffering
          // it. nullable() turns a JSON null into null before Deal.fromJson is reached.
          0 -> deal = Deal.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DealQuery.Data(
        deal = deal
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealQuery.Data
    ) {
      // The "deal" key is written in every case. A null model value becomes a JSON null through
      // the nullable() wrapper.
      writer.name("deal")
      Deal.obj(false).nullable().toJson(writer, customScalarAdapters, value.deal)
    }
  }

  /**
   * Adapter for object type [DealQuery.Deal]
   */
  public object Deal : Adapter<DealQuery.Deal> {
    /**
     * A name's position in this list is the index selectName returns, and each when branch below
     * is keyed by that index. For example, "price" sits at index 9, so a "price" field runs branch
     * 9. Adding, removing or reordering a name means renumbering the branches to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "virtualCode", "name",
        "minimumCustomerAmount", "action", "actionId", "actionLabel", "callout", "description",
        "price", "detailImageBase", "legalCopy", "termsAndConditions", "hasSlots",
        "slotsDescription", "slotsProgress", "slotCode", "slots", "productGroups", "national",
        "categoryDisclaimer", "dealType", "componentImagesConfig", "dealPopupUpsell",
        "dealSlotRedirection")

    /**
     * Fills one nullable local per field, then checks the ten required ones before building the
     * model. A field that never appears keeps its starting null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealQuery.Deal {
      var code: String? = null
      var virtualCode: String? = null
      var name: String? = null
      var minimumCustomerAmount: Double? = null
      var action: DealAction? = null
      var actionId: String? = null
      var actionLabel: String? = null
      var callout: String? = null
      var description: String? = null
      var price: DealQuery.Price? = null
      var detailImageBase: DealQuery.DetailImageBase? = null
      var legalCopy: String? = null
      var termsAndConditions: String? = null
      var hasSlots: Boolean? = null
      var slotsDescription: String? = null
      var slotsProgress: String? = null
      var slotCode: String? = null
      var slots: List<DealQuery.Slot?>? = null
      var productGroups: List<DealQuery.ProductGroup>? = null
      var national: Boolean? = null
      var categoryDisclaimer: String? = null
      var dealType: DealType? = null
      var componentImagesConfig: List<DealQuery.ComponentImagesConfig>? = null
      var dealPopupUpsell: DealQuery.DealPopupUpsell? = null
      var dealSlotRedirection: DealQuery.DealSlotRedirection? = null
      // Fields may arrive in any order, and each is stored when its name comes up. If a name
      // appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required fields use the plain adapters (StringAdapter, BooleanAdapter, the enum
          // adapters) and optional ones use the Nullable variants. This choice has to agree with
          // the required checks after the loop.
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> virtualCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> minimumCustomerAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The enum value is decoded by the type's own adapter. No nullable() wrapper is used
          // here, and action is among the required checks below.
          4 -> action = DealAction_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> actionLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> callout = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // price may be JSON null and then stays null. detailImageBase on the next branch has no
          // nullable() wrapper and is required instead.
          9 -> price =
              Price.obj(false).nullable().fromJson(reader, customScalarAdapters)
          10 -> detailImageBase = DetailImageBase.obj(false).fromJson(reader,
              customScalarAdapters)
          11 -> legalCopy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> termsAndConditions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> hasSlots = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> slotsDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> slotsProgress = StringAdapter.fromJson(reader, customScalarAdapters)
          16 -> slotCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // There are two layers of nullability: the list itself may be null, and each entry may
          // be null. For example, [null, {...}] gives a two-element list whose first entry is
          // null.
          17 -> slots = Slot.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // A non-null list of non-null groups. An empty JSON array gives an empty list, which
          // passes the required check below because that check rejects only null.
          18 -> productGroups =
              ProductGroup.obj().list().fromJson(reader, customScalarAdapters)
          19 -> national = BooleanAdapter.fromJson(reader, customScalarAdapters)
          20 -> categoryDisclaimer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> dealType = DealType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so ComponentImagesConfig.fromJson can rewind inside it.
          // The list may be null, but its entries may not.
          22 -> componentImagesConfig =
              ComponentImagesConfig.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // dealPopupUpsell and dealSlotRedirection are optional objects. When present, each still
          // demands its own required code or slotCode.
          23 -> dealPopupUpsell =
              DealPopupUpsell.obj(false).nullable().fromJson(reader, customScalarAdapters)
          24 -> dealSlotRedirection =
              DealSlotRedirection.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run only after the loop, in this order, so with both code and name missing the
      // error names code. Each throw also lets the compiler treat the local as non-null in the
      // constructor call below.
      if (code == null) {
        missingField(reader, "code")
        throw NullPointerException()
      }
      if (name == null) {
        missingField(reader, "name")
        throw NullPointerException()
      }
      if (action == null) {
        missingField(reader, "action")
        throw NullPointerException()
      }
      if (callout == null) {
        missingField(reader, "callout")
        throw NullPointerException()
      }
      if (detailImageBase == null) {
        missingField(reader, "detailImageBase")
        throw NullPointerException()
      }
      if (hasSlots == null) {
        missingField(reader, "hasSlots")
        throw NullPointerException()
      }
      if (slotsProgress == null) {
        missingField(reader, "slotsProgress")
        throw NullPointerException()
      }
      if (productGroups == null) {
        missingField(reader, "productGroups")
        throw NullPointerException()
      }
      if (national == null) {
        missingField(reader, "national")
        throw NullPointerException()
      }
      if (dealType == null) {
        missingField(reader, "dealType")
        throw NullPointerException()
      }
      // Optional fields pass through as read, or as null when the name never appeared.
      return DealQuery.Deal(
        code = code,
        virtualCode = virtualCode,
        name = name,
        minimumCustomerAmount = minimumCustomerAmount,
        action = action,
        actionId = actionId,
        actionLabel = actionLabel,
        callout = callout,
        description = description,
        price = price,
        detailImageBase = detailImageBase,
        legalCopy = legalCopy,
        termsAndConditions = termsAndConditions,
        hasSlots = hasSlots,
        slotsDescription = slotsDescription,
        slotsProgress = slotsProgress,
        slotCode = slotCode,
        slots = slots,
        productGroups = productGroups,
        national = national,
        categoryDisclaimer = categoryDisclaimer,
        dealType = dealType,
        componentImagesConfig = componentImagesConfig,
        dealPopupUpsell = dealPopupUpsell,
        dealSlotRedirection = dealSlotRedirection
      )
    }

    /**
     * Writes every field, nulls included, in the same order as RESPONSE_NAMES. The obj() wrapper
     * the caller applies opens and closes the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealQuery.Deal
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("virtualCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.virtualCode)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("minimumCustomerAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minimumCustomerAmount)
      writer.name("action")
      DealAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
      writer.name("actionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionId)
      writer.name("actionLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionLabel)
      writer.name("callout")
      StringAdapter.toJson(writer, customScalarAdapters, value.callout)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("price")
      Price.obj(false).nullable().toJson(writer, customScalarAdapters, value.price)
      writer.name("detailImageBase")
      // detailImageBase is written without nullable(), matching its required status in fromJson.
      DetailImageBase.obj(false).toJson(writer, customScalarAdapters, value.detailImageBase)
      writer.name("legalCopy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.legalCopy)
      writer.name("termsAndConditions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsAndConditions)
      writer.name("hasSlots")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSlots)
      writer.name("slotsDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slotsDescription)
      writer.name("slotsProgress")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotsProgress)
      writer.name("slotCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slotCode)
      writer.name("slots")
      Slot.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.slots)
      writer.name("productGroups")
      ProductGroup.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.productGroups)
      writer.name("national")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.national)
      writer.name("categoryDisclaimer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryDisclaimer)
      writer.name("dealType")
      DealType_ResponseAdapter.toJson(writer, customScalarAdapters, value.dealType)
      writer.name("componentImagesConfig")
      ComponentImagesConfig.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.componentImagesConfig)
      writer.name("dealPopupUpsell")
      DealPopupUpsell.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.dealPopupUpsell)
      writer.name("dealSlotRedirection")
      DealSlotRedirection.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.dealSlotRedirection)
    }
  }

  /**
   * Adapter for object type [DealQuery.DealPopupUpsell]
   */
  public object DealPopupUpsell : Adapter<DealQuery.DealPopupUpsell> {
    /**
     * code is the only field and is required, so an object without it fails.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): DealQuery.DealPopupUpsell {
      var code: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (code == null) {
        missingField(reader, "code")
        throw NullPointerException()
      }
      return DealQuery.DealPopupUpsell(
        code = code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealQuery.DealPopupUpsell
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  /**
   * Adapter for object type [DealQuery.DealSlotRedirection]
   */
  public object DealSlotRedirection : Adapter<DealQuery.DealSlotRedirection> {
    /**
     * Only slotCode is required; slotAction, actionId and actionLabel may be missing or null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("slotCode", "slotAction", "actionId",
        "actionLabel")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): DealQuery.DealSlotRedirection {
      var slotCode: String? = null
      var slotAction: DealSlotAction? = null
      var actionId: String? = null
      var actionLabel: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotCode = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable(), so a JSON null becomes null instead of
          // reaching the enum adapter.
          1 -> slotAction = DealSlotAction_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> actionLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (slotCode == null) {
        missingField(reader, "slotCode")
        throw NullPointerException()
      }
      return DealQuery.DealSlotRedirection(
        slotCode = slotCode,
        slotAction = slotAction,
        actionId = actionId,
        actionLabel = actionLabel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealQuery.DealSlotRedirection
    ) {
      writer.name("slotCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotCode)
      writer.name("slotAction")
      // The same nullable() wrapper is used on the write side, so a null slotAction is written as
      // JSON null.
      DealSlotAction_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.slotAction)
      writer.name("actionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionId)
      writer.name("actionLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionLabel)
    }
  }

  /**
   * Adapter for object type [DealQuery.Slot]
   */
  public object Slot : Adapter<DealQuery.Slot> {
    /**
     * Eleven names; four of them (code, disabled, canEdit, canRemove) are required by the checks
     * after the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "action", "actionId", "actionLabel",
        "callout", "dealSlotSection", "disabled", "canEdit", "canRemove", "upsellDealImage",
        "selectedProduct")

    /**
     * Slots are reached through Deal's slots list. A null entry in that list is handled by the
     * nullable() wrapper there and never reaches this method.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealQuery.Slot {
      var code: String? = null
      var action: DealSlotAction? = null
      var actionId: String? = null
      var actionLabel: String? = null
      var callout: String? = null
      var dealSlotSection: DealSlotSection? = null
      var disabled: Boolean? = null
      var canEdit: Boolean? = null
      var canRemove: Boolean? = null
      var upsellDealImage: String? = null
      var selectedProduct: DealQuery.SelectedProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> action = DealSlotAction_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> actionLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> callout = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // dealSlotSection is optional here; its enum adapter accepts null only through the
          // nullable() wrapper.
          5 -> dealSlotSection = DealSlotSection_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The three flags use the non-null BooleanAdapter and are checked after the loop. A slot
          // missing any of them throws, which ends the whole Deal read.
          6 -> disabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> canEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> canRemove = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> upsellDealImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // selectedProduct nests further: SelectedProduct reads an ImageBase and a list of Side,
          // and each Side reads a list of DisclaimerIcon.
          10 -> selectedProduct =
              SelectedProduct.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (code == null) {
        missingField(reader, "code")
        throw NullPointerException()
      }
      if (disabled == null) {
        missingField(reader, "disabled")
        throw NullPointerException()
      }
      if (canEdit == null) {
        missingField(reader, "canEdit")
        throw NullPointerException()
      }
      if (canRemove == null) {
        missingField(reader, "canRemove")
        throw NullPointerException()
      }
      return DealQuery.Slot(
        code = code,
        action = action,
        actionId = actionId,
        actionLabel = actionLabel,
        callout = callout,
        dealSlotSection = dealSlotSection,
        disabled = disabled,
        canEdit = canEdit,
        canRemove = canRemove,
        upsellDealImage = upsellDealImage,
        selectedProduct = selectedProduct
      )
    }

    /**
     * Follows the field order of fromJson. Enums go through the same nullable() wrappers used for
     * reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealQuery.Slot
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("action")
      DealSlotAction_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.action)
      writer.name("actionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionId)
      writer.name("actionLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionLabel)
      writer.name("callout")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.callout)
      writer.name("dealSlotSection")
      DealSlotSection_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.dealSlotSection)
      writer.name("disabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.disabled)
      writer.name("canEdit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canEdit)
      writer.name("canRemove")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canRemove)
      writer.name("upsellDealImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.upsellDealImage)
      writer.name("selectedProduct")
      SelectedProduct.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.selectedProduct)
    }
  }

  /**
   * Adapter for object type [DealQuery.SelectedProduct]
   */
  public object SelectedProduct : Adapter<DealQuery.SelectedProduct> {
    /**
     * quantity and id are required; the other six names are optional.
     */
    public val RESPONSE_NAMES: List<String> = listOf("quantity", "id", "name", "productCode",
        "description", "imageBase", "tileType", "sides")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): DealQuery.SelectedProduct {
      var quantity: Int? = null
      var id: String? = null
      var name: String? = null
      var productCode: String? = null
      var description: String? = null
      var imageBase: DealQuery.ImageBase? = null
      var tileType: String? = null
      var sides: List<DealQuery.Side>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> imageBase =
              ImageBase.obj(false).nullable().fromJson(reader, customScalarAdapters)
          6 -> tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // sides may be null as a whole, but its entries may not be.
          7 -> sides = Side.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // quantity is checked before id, so a product missing both reports quantity.
      if (quantity == null) {
        missingField(reader, "quantity")
        throw NullPointerException()
      }
      if (id == null) {
        missingField(reader, "id")
        throw NullPointerException()
      }
      return DealQuery.SelectedProduct(
        quantity = quantity,
        id = id,
        name = name,
        productCode = productCode,
        description = description,
        imageBase = imageBase,
        tileType = tileType,
        sides = sides
      )
    }

    /**
     * Writes all eight fields, so optional ones appear as JSON null rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealQuery.SelectedProduct
    ) {
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("productCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCode)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("imageBase")
      ImageBase.obj(false).nullable().toJson(writer, customScalarAdapters, value.imageBase)
      writer.name("tileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
      writer.name("sides")
      Side.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.sides)
    }
  }

  /**
   * Adapter for object type [DealQuery.Side]
   */
  public object Side : Adapter<DealQuery.Side> {
    /**
     * name and quantity are required; disclaimerIcons may be missing or null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "quantity", "disclaimerIcons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealQuery.Side {
      var name: String? = null
      var quantity: Int? = null
      var disclaimerIcons: List<DealQuery.DisclaimerIcon>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          // Each icon is a non-null object, though its single id field may itself be null.
          2 -> disclaimerIcons =
              DisclaimerIcon.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (name == null) {
        missingField(reader, "name")
        throw NullPointerException()
      }
      if (quantity == null) {
        missingField(reader, "quantity")
        throw NullPointerException()
      }
      return DealQuery.Side(
        name = name,
        quantity = quantity,
        disclaimerIcons = disclaimerIcons
      )
    }

    /**
     * disclaimerIcons is written even when null, as a JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealQuery.Side
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("disclaimerIcons")
      DisclaimerIcon.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.disclaimerIcons)
    }
  }

  /**
   * Adapter for object type [DealQuery.DisclaimerIcon]
   */
  public object DisclaimerIcon : Adapter<DealQuery.DisclaimerIcon> {
    /**
     * id is optional, so this adapter has no required check. Any object, even {}, produces an icon
     * with id = null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): DealQuery.DisclaimerIcon {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DealQuery.DisclaimerIcon(
        id = id
      )
    }

    /**
     * A null id is written as JSON null rather than dropped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealQuery.DisclaimerIcon
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for object type [DealQuery.ImageBase]
   */
  public object ImageBase : Adapter<DealQuery.ImageBase> {
    /**
     * Same shape as DetailImageBase: a single optional url, so {} reads as ImageBase(url = null).
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): DealQuery.ImageBase {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DealQuery.ImageBase(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealQuery.ImageBase
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for object type [DealQuery.ProductGroup]
   */
  public object ProductGroup : Adapter<DealQuery.ProductGroup> {
    /**
     * code, requiredQty and matchCode are required; maximumQty and includedOptionQty may be null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "requiredQty", "maximumQty",
        "includedOptionQty", "matchCode")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): DealQuery.ProductGroup {
      var code: String? = null
      var requiredQty: Int? = null
      var maximumQty: Int? = null
      var includedOptionQty: Int? = null
      var matchCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          // requiredQty uses the non-null IntAdapter, while the next two counts use
          // NullableIntAdapter. A JSON null for maximumQty therefore becomes null, but the same
          // value for requiredQty does not.
          1 -> requiredQty = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> maximumQty = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> includedOptionQty = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> matchCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in code, requiredQty, matchCode order, so the first of these that is
      // missing is the one reported.
      if (code == null) {
        missingField(reader, "code")
        throw NullPointerException()
      }
      if (requiredQty == null) {
        missingField(reader, "requiredQty")
        throw NullPointerException()
      }
      if (matchCode == null) {
        missingField(reader, "matchCode")
        throw NullPointerException()
      }
      return DealQuery.ProductGroup(
        code = code,
        requiredQty = requiredQty,
        maximumQty = maximumQty,
        includedOptionQty = includedOptionQty,
        matchCode = matchCode
      )
    }

    /**
     * The two optional counts are written as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealQuery.ProductGroup
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("requiredQty")
      IntAdapter.toJson(writer, customScalarAdapters, value.requiredQty)
      writer.name("maximumQty")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumQty)
      writer.name("includedOptionQty")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.includedOptionQty)
      writer.name("matchCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.matchCode)
    }
  }

  /**
   * Adapter for object type [DealQuery.DetailImageBase]
   */
  public object DetailImageBase : Adapter<DealQuery.DetailImageBase> {
    /**
     * A single optional url. Deal still requires this object itself, so a deal must carry
     * detailImageBase even when its url is null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): DealQuery.DetailImageBase {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DealQuery.DetailImageBase(
        url = url
      )
    }

    /**
     * Writes only url; a null url becomes JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealQuery.DetailImageBase
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Adapter for object type [DealQuery.Price]
   */
  public object Price : Adapter<DealQuery.Price> {
    /**
     * Four of the five names are required; only quantifier may be null. cents and dollars are read
     * as strings, not as numbers.
     */
    public val RESPONSE_NAMES: List<String> = listOf("cents", "dollars", "label", "quantifier",
        "symbol")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealQuery.Price {
      var cents: String? = null
      var dollars: String? = null
      var label: String? = null
      var quantifier: String? = null
      var symbol: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cents = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> dollars = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> quantifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> symbol = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in list order. With cents present but dollars missing, the error names
      // dollars.
      if (cents == null) {
        missingField(reader, "cents")
        throw NullPointerException()
      }
      if (dollars == null) {
        missingField(reader, "dollars")
        throw NullPointerException()
      }
      if (label == null) {
        missingField(reader, "label")
        throw NullPointerException()
      }
      if (symbol == null) {
        missingField(reader, "symbol")
        throw NullPointerException()
      }
      return DealQuery.Price(
        cents = cents,
        dollars = dollars,
        label = label,
        quantifier = quantifier,
        symbol = symbol
      )
    }

    /**
     * Writes cents and dollars back as JSON strings through StringAdapter, the same form in which
     * they were read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DealQuery.Price
    ) {
      writer.name("cents")
      StringAdapter.toJson(writer, customScalarAdapters, value.cents)
      writer.name("dollars")
      StringAdapter.toJson(writer, customScalarAdapters, value.dollars)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("quantifier")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.quantifier)
      writer.name("symbol")
      StringAdapter.toJson(writer, customScalarAdapters, value.symbol)
    }
  }
}
