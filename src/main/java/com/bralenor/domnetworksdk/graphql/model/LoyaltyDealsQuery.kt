/*
 * Defines a GraphQL query that fetches the list of loyalty deals, optionally narrowed by a store
 * id and a cart id, and the typed classes its response is read into. Apollo calls the overridden
 * methods to build the request: the operation id, name and document text come from the companion
 * object, variables are written through a generated variables adapter, and the JSON response is
 * parsed by a generated response adapter into Data. Data holds a nullable list of LoyaltyDeal,
 * which nests three image classes of identical shape.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.LoyaltyDealsQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.LoyaltyDealsQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.LoyaltyDealsQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.ChallengeStatus
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * Generated from: query LoyaltyDeals($storeId: String, $cartId: String) {
 *   loyaltyDeals(storeId: $storeId, cartId: $cartId) {
 *     code
 *     name
 *     points
 *     quantity
 *     limitPerOrder
 *     hasSlots
 *     tileType
 *     description
 *     isMemberOnlyOffer
 *     showMemberOnlyOfferBanner
 *     ribbonText
 *     daysRemainingText
 *     showDaysRemainingText
 *     termsAndConditions
 *     termsAndConditionsLink
 *     disclaimer
 *     locked
 *     lockedText
 *     status
 *     type
 *     cartDealLimitReached
 *     isPerk
 *     imageBase {
 *       url
 *       focalPointX
 *       focalPointY
 *       altText
 *     }
 *     imageBase2 {
 *       url
 *       focalPointX
 *       focalPointY
 *       altText
 *     }
 *     availabilityText
 *     showAvailabilityText
 *     footerText
 *     startScreenFooterText
 *     ordersCompleted
 *     ordersCriteria
 *     ordersPending
 *     challengeStatus
 *     availability
 *     button
 *     titleImageBase {
 *       url
 *       focalPointX
 *       focalPointY
 *       altText
 *     }
 *   }
 * }
 */
data class LoyaltyDealsQuery(
  val storeId: Optional<
      String?> = Optional.Absent,
  val cartId: Optional<
      String?> = Optional.Absent
) : com.apollographql.apollo.api.Query<LoyaltyDealsQuery.Data> {
  /**
   * Returns the fixed hash-like id from the companion object, which Apollo can send to identify
   * the operation instead of the full document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, passing this instance so storeId and cartId are
   * read from it; the Optional wrappers let a variable that was never set be told apart from one
   * set to null.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    LoyaltyDealsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj(false) wraps the data adapter as an object adapter that reads the response without
   * buffering it first.
   */
  override fun adapter(): Adapter<Data> = LoyaltyDealsQuery_ResponseAdapter.Data.obj(false)

  /**
   * Describes the response root as a field named data of the schema's Query type, carrying the
   * generated selection set, which Apollo uses when it walks the response, for example for its
   * normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = Query.type
      )
      .selections(selections = LoyaltyDealsQuerySelections.__root)
      .build()

  /**
   * Both levels are nullable: the whole list can be null, and any single entry in it can be null
   * too.
   */
  data class Data(
    val loyaltyDeals: List<LoyaltyDeal?>?
  ) : com.apollographql.apollo.api.Query.Data

  /**
   * showAvailabilityText is the only property here without a nullable type, so callers can read it
   * directly; every other property needs a null check.
   */
  data class LoyaltyDeal(
    val code: String?,
    val name: String?,
    val points: Int?,
    val quantity: Int?,
    val limitPerOrder: Int?,
    val hasSlots: Boolean?,
    val tileType: String?,
    val description: String?,
    val isMemberOnlyOffer: Boolean?,
    val showMemberOnlyOfferBanner: Boolean?,
    val ribbonText: String?,
    val daysRemainingText: String?,
    val showDaysRemainingText: Boolean?,
    val termsAndConditions: String?,
    val termsAndConditionsLink: String?,
    val disclaimer: String?,
    val locked: Boolean?,
    val lockedText: String?,
    val status: String?,
    val type: String?,
    val cartDealLimitReached: Boolean?,
    val isPerk: Boolean?,
    val imageBase: ImageBase?,
    val imageBase2: ImageBase2?,
    val availabilityText: String?,
    val showAvailabilityText: Boolean,
    val footerText: String?,
    val startScreenFooterText: String?,
    val ordersCompleted: Int?,
    val ordersCriteria: Int?,
    val ordersPending: Int?,
    val challengeStatus: ChallengeStatus?,
    val availability: String?,
    val button: String?,
    val titleImageBase: TitleImageBase?
  )

  /**
   * ImageBase, ImageBase2 and TitleImageBase have the same four fields but are separate classes,
   * one per selected field, so a value of one cannot be passed where another is expected without
   * copying the fields.
   */
  data class ImageBase(
    val url: String?,
    val focalPointX: Int?,
    val focalPointY: Int?,
    val altText: String?
  )

  data class ImageBase2(
    val url: String?,
    val focalPointX: Int?,
    val focalPointY: Int?,
    val altText: String?
  )

  data class TitleImageBase(
    val url: String?,
    val focalPointX: Int?,
    val focalPointY: Int?,
    val altText: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "7323272fc4ce74994f6be97770a0de532b33508d13235ffd6dd75fb38a6c2b45"

    const val OPERATION_NAME: String = "LoyaltyDeals"

    // The backslashes keep Kotlin from reading $storeId and $cartId as string templates, so the
    // text holds the literal GraphQL variable names, matching the query shown in the class comment
    // on a single line.
    val OPERATION_DOCUMENT: String
      get() = "query LoyaltyDeals(\$storeId: String, \$cartId: String) { loyaltyDeals(storeId: \$storeId, cartId: \$cartId) { code name points quantity limitPerOrder hasSlots tileType description isMemberOnlyOffer showMemberOnlyOfferBanner ribbonText daysRemainingText showDaysRemainingText termsAndConditions termsAndConditionsLink disclaimer locked lockedText status type cartDealLimitReached isPerk imageBase { url focalPointX focalPointY altText } imageBase2 { url focalPointX focalPointY altText } availabilityText showAvailabilityText footerText startScreenFooterText ordersCompleted ordersCriteria ordersPending challengeStatus availability button titleImageBase { url focalPointX focalPointY altText } } }"
  }
}
