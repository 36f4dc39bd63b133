/*
 * Converts the JSON response of LoyaltyDealsQuery to and from its model classes through the Apollo
 * Adapter interface. Data is the entry point: it reads the loyaltyDeals array and hands each
 * element to LoyaltyDeal. LoyaltyDeal hands its three nested image objects to ImageBase,
 * ImageBase2 and TitleImageBase, and its challengeStatus to ChallengeStatus_ResponseAdapter. Every
 * fromJson gathers values into locals in whatever order the keys arrive and builds the model only
 * once the keys run out, so a missing key leaves its property null. Every toJson writes all of its
 * type's keys in one fixed order, nulls included. The nested adapters do not open or close their
 * own JSON object; the obj(false) wrappers at each call site do that.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.LoyaltyDealsQuery
import com.bralenor.domnetworksdk.graphql.model.type.ChallengeStatus
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ChallengeStatus_ResponseAdapter

/**
 * Groups one Adapter object per selection type of the query; each holds only its fixed key list,
 * so a single instance serves every call.
 */
object LoyaltyDealsQuery_ResponseAdapter {
  /**
   * Adapter for [LoyaltyDealsQuery.Data]
   */
  object Data: Adapter<LoyaltyDealsQuery.Data> {
    /**
     * Keys this adapter recognises; selectName returns a key's position in this list, and that
     * position is the number the when branch below matches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "loyaltyDeals"
    )

    /**
     * Reads the keys of the data object without opening or closing it, so the caller must already
     * have positioned the reader inside that object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyDealsQuery.Data {
      var loyaltyDeals: List<LoyaltyDealsQuery.LoyaltyDeal?>? = null
      // Loops until selectName returns a value no branch matches, which is how the end of the
      // object is signalled; keys not in RESPONSE_NAMES never reach a branch, and a repeated key
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out, the chain says each element is an object (obj), any element
          // may be null (nullable), the elements form an array (list), and the whole array may be
          // null (nullable); for example [{...}, null] gives a two-entry list whose second entry
          // is null, while a JSON null gives a null list.
          0 -> loyaltyDeals = LoyaltyDeal.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the loyaltyDeals key yields Data with loyaltyDeals null, the same
      // result as an explicit JSON null.
      return LoyaltyDealsQuery.Data(
        loyaltyDeals = loyaltyDeals
      )
    }

    /**
     * Like fromJson, writes only the key and value, leaving the enclosing braces to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoyaltyDealsQuery.Data
    ) {
      // Uses the same key and the same adapter chain that fromJson reads, so output written here
      // can be fed back to fromJson.
      writer.name("loyaltyDeals")
      LoyaltyDeal.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.loyaltyDeals)
    }
  }

  /**
   * Adapter for [LoyaltyDealsQuery.TitleImageBase]
   */
  object TitleImageBase: Adapter<LoyaltyDealsQuery.TitleImageBase> {
    /**
     * TitleImageBase, ImageBase and ImageBase2 list the same four keys and read and write them
     * identically, but each is its own object, so changing one leaves the other two as they are.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "focalPointX",
      "focalPointY",
      "altText"
    )

    /**
     * Every field is optional: each is read with a nullable adapter and passed through unchanged,
     * so an empty object gives an instance whose four properties are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyDealsQuery.TitleImageBase {
      var url: String? = null
      var focalPointX: Int? = null
      var focalPointY: Int? = null
      var altText: String? = null
      // The same selectName loop as in Data; a key that appears twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> focalPointX = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> focalPointY = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyDealsQuery.TitleImageBase(
        url = url,
        focalPointX = focalPointX,
        focalPointY = focalPointY,
        altText = altText
      )
    }

    /**
     * Writes all four keys in RESPONSE_NAMES order and emits JSON null for a null property rather
     * than leaving its key out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoyaltyDealsQuery.TitleImageBase
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("focalPointX")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointX)
      writer.name("focalPointY")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointY)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * Adapter for [LoyaltyDealsQuery.ImageBase]
   */
  object ImageBase: Adapter<LoyaltyDealsQuery.ImageBase> {
    /**
     * Same keys and handling as TitleImageBase, but it builds LoyaltyDealsQuery.ImageBase, the
     * type that LoyaltyDeal's imageBase property holds.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "focalPointX",
      "focalPointY",
      "altText"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyDealsQuery.ImageBase {
      var url: String? = null
      var focalPointX: Int? = null
      var focalPointY: Int? = null
      var altText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> focalPointX = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> focalPointY = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyDealsQuery.ImageBase(
        url = url,
        focalPointX = focalPointX,
        focalPointY = focalPointY,
        altText = altText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoyaltyDealsQuery.ImageBase
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("focalPointX")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointX)
      writer.name("focalPointY")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointY)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * Adapter for [LoyaltyDealsQuery.ImageBase2]
   */
  object ImageBase2: Adapter<LoyaltyDealsQuery.ImageBase2> {
    /**
     * Same keys and handling as TitleImageBase, building the type held by LoyaltyDeal's imageBase2
     * property.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "focalPointX",
      "focalPointY",
      "altText"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyDealsQuery.ImageBase2 {
      var url: String? = null
      var focalPointX: Int? = null
      var focalPointY: Int? = null
      var altText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> focalPointX = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> focalPointY = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyDealsQuery.ImageBase2(
        url = url,
        focalPointX = focalPointX,
        focalPointY = focalPointY,
        altText = altText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoyaltyDealsQuery.ImageBase2
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("focalPointX")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointX)
      writer.name("focalPointY")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointY)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * Adapter for [LoyaltyDealsQuery.LoyaltyDeal]
   */
  object LoyaltyDeal: Adapter<LoyaltyDealsQuery.LoyaltyDeal> {
    /**
     * The 35 keys of one deal. Their order fixes the index of each when branch in fromJson,
     * indices 0 to 34, so inserting or reordering a name here means renumbering those branches to
     * match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "name",
      "points",
      "quantity",
      "limitPerOrder",
      "hasSlots",
      "tileType",
      "description",
      "isMemberOnlyOffer",
      "showMemberOnlyOfferBanner",
      "ribbonText",
      "daysRemainingText",
      "showDaysRemainingText",
      "termsAndConditions",
      "termsAndConditionsLink",
      "disclaimer",
      "locked",
      "lockedText",
      "status",
      "type",
      "cartDealLimitReached",
      "isPerk",
      "imageBase",
      "imageBase2",
      "availabilityText",
      "showAvailabilityText",
      "footerText",
      "startScreenFooterText",
      "ordersCompleted",
      "ordersCriteria",
      "ordersPending",
      "challengeStatus",
      "availability",
      "button",
      "titleImageBase"
    )

    /**
     * Fills 35 locals from whatever keys are present and builds the deal once the keys run out;
     * only showAvailabilityText is required, so input {"code":"A","showAvailabilityText":true}
     * gives code "A", showAvailabilityText true and every other property null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyDealsQuery.LoyaltyDeal {
      var code: String? = null
      var name: String? = null
      var points: Int? = null
      var quantity: Int? = null
      var limitPerOrder: Int? = null
      var hasSlots: Boolean? = null
      var tileType: String? = null
      var description: String? = null
      var isMemberOnlyOffer: Boolean? = null
      var showMemberOnlyOfferBanner: Boolean? = null
      var ribbonText: String? = null
      var daysRemainingText: String? = null
      var showDaysRemainingText: Boolean? = null
      var termsAndConditions: String? = null
      var termsAndConditionsLink: String? = null
      var disclaimer: String? = null
      var locked: Boolean? = null
      var lockedText: String? = null
      var status: String? = null
      var type: String? = null
      var cartDealLimitReached: Boolean? = null
      var isPerk: Boolean? = null
      var imageBase: LoyaltyDealsQuery.ImageBase? = null
      var imageBase2: LoyaltyDealsQuery.ImageBase2? = null
      var availabilityText: String? = null
      var showAvailabilityText: Boolean? = null
      var footerText: String? = null
      var startScreenFooterText: String? = null
      var ordersCompleted: Int? = null
      var ordersCriteria: Int? = null
      var ordersPending: Int? = null
      var challengeStatus: ChallengeStatus? = null
      var availability: String? = null
      var button: String? = null
      var titleImageBase: LoyaltyDealsQuery.TitleImageBase? = null
      // Each branch except index 25 uses a nullable adapter, so a JSON null there simply leaves
      // its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> points = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> limitPerOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> hasSlots = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> isMemberOnlyOffer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> showMemberOnlyOfferBanner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> ribbonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> daysRemainingText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> showDaysRemainingText = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> termsAndConditions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> termsAndConditionsLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> disclaimer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> locked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          17 -> lockedText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> cartDealLimitReached = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          21 -> isPerk = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) opens and closes the JSON object around ImageBase's key loop; nullable()
          // runs first and turns a JSON null into a null property without entering any object.
          22 -> imageBase = ImageBase.obj(false).nullable().fromJson(reader, customScalarAdapters)
          23 -> imageBase2 = ImageBase2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          24 -> availabilityText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the NullableBooleanAdapter used for the other flags, BooleanAdapter does not
          // accept a JSON null here.
          25 -> showAvailabilityText = BooleanAdapter.fromJson(reader, customScalarAdapters)
          26 -> footerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          27 -> startScreenFooterText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          28 -> ordersCompleted = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          29 -> ordersCriteria = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          30 -> ordersPending = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper handles a JSON null itself, so ChallengeStatus_ResponseAdapter
          // is only given non-null values.
          31 -> challengeStatus = ChallengeStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          32 -> availability = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          33 -> button = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          34 -> titleImageBase = TitleImageBase.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // showAvailabilityText is still a Boolean? here. The elvis falls back to missingField, which
      // throws an error naming the field when the key never appeared, so a deal without it fails
      // the read instead of taking a default.
      return LoyaltyDealsQuery.LoyaltyDeal(
        code = code,
        name = name,
        points = points,
        quantity = quantity,
        limitPerOrder = limitPerOrder,
        hasSlots = hasSlots,
        tileType = tileType,
        description = description,
        isMemberOnlyOffer = isMemberOnlyOffer,
        showMemberOnlyOfferBanner = showMemberOnlyOfferBanner,
        ribbonText = ribbonText,
        daysRemainingText = daysRemainingText,
        showDaysRemainingText = showDaysRemainingText,
        termsAndConditions = termsAndConditions,
        termsAndConditionsLink = termsAndConditionsLink,
        disclaimer = disclaimer,
        locked = locked,
        lockedText = lockedText,
        status = status,
        type = type,
        cartDealLimitReached = cartDealLimitReached,
        isPerk = isPerk,
        imageBase = imageBase,
        imageBase2 = imageBase2,
        availabilityText = availabilityText,
        showAvailabilityText = showAvailabilityText ?: missingField(reader, "showAvailabilityText"),
        footerText = footerText,
        startScreenFooterText = startScreenFooterText,
        ordersCompleted = ordersCompleted,
        ordersCriteria = ordersCriteria,
        ordersPending = ordersPending,
        challengeStatus = challengeStatus,
        availability = availability,
        button = button,
        titleImageBase = titleImageBase
      )
    }

    /**
     * Writes all 35 keys in RESPONSE_NAMES order, nulls included, each through the same adapter
     * fromJson uses for that key; the caller supplies the enclosing braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoyaltyDealsQuery.LoyaltyDeal
    ) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("points")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.points)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("limitPerOrder")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.limitPerOrder)
      writer.name("hasSlots")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasSlots)
      writer.name("tileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("isMemberOnlyOffer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMemberOnlyOffer)
      writer.name("showMemberOnlyOfferBanner")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showMemberOnlyOfferBanner)
      writer.name("ribbonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ribbonText)
      writer.name("daysRemainingText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.daysRemainingText)
      writer.name("showDaysRemainingText")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showDaysRemainingText)
      writer.name("termsAndConditions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsAndConditions)
      writer.name("termsAndConditionsLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsAndConditionsLink)
      writer.name("disclaimer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimer)
      writer.name("locked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.locked)
      writer.name("lockedText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lockedText)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("cartDealLimitReached")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.cartDealLimitReached)
      writer.name("isPerk")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPerk)
      writer.name("imageBase")
      // obj(false) emits the braces around ImageBase.toJson, and the nullable() wrapper writes a
      // bare null instead when the property is null.
      ImageBase.obj(false).nullable().toJson(writer, customScalarAdapters, value.imageBase)
      writer.name("imageBase2")
      ImageBase2.obj(false).nullable().toJson(writer, customScalarAdapters, value.imageBase2)
      writer.name("availabilityText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.availabilityText)
      writer.name("showAvailabilityText")
      // Uses the non-null BooleanAdapter to match the one property whose value fromJson requires.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showAvailabilityText)
      writer.name("footerText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerText)
      writer.name("startScreenFooterText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startScreenFooterText)
      writer.name("ordersCompleted")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.ordersCompleted)
      writer.name("ordersCriteria")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.ordersCriteria)
      writer.name("ordersPending")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.ordersPending)
      writer.name("challengeStatus")
      ChallengeStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.challengeStatus)
      writer.name("availability")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.availability)
      writer.name("button")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.button)
      writer.name("titleImageBase")
      TitleImageBase.obj(false).nullable().toJson(writer, customScalarAdapters, value.titleImageBase)
    }
  }
}
