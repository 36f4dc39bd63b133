/*
 * Defines an Apollo GraphQL query that fetches loyalty rewards, with two optional string
 * variables: storeId and cartId. Its Query overrides give Apollo the operation text, name and id.
 * They also hand Apollo the generated variables adapter, which writes the variables as JSON, and
 * the response adapter, which parses the reply into the nested Data, LoyaltyRewards, RewardGroup
 * and Reward classes. Every response field is nullable, so callers must handle a missing value at
 * any depth.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.LoyaltyRewardsQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.LoyaltyRewardsQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.LoyaltyRewardsQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

@Suppress(
  "UNCHECKED_CAST",
  "DEPRECATION",
  "RemoveRedundantQualifierName",
)
/**
 * Both variables default to Optional.Absent, which Apollo treats as different from
 * Optional.Present(null).
 */
data class LoyaltyRewardsQuery(
  val storeId: Optional<String?> = Optional.Absent,
  val cartId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo.api.Query<LoyaltyRewardsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates variable writing to the generated adapter and passes withDefaultValues through
    // unchanged.
    LoyaltyRewardsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = LoyaltyRewardsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response tree as a field named data of the schema Query type, with its children
   * taken from the generated selections.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
    )
      .selections(selections = LoyaltyRewardsQuerySelections.__root)
      .build()
  }

  data class Data(
    val loyaltyRewards: LoyaltyRewards?,
  ) : com.apollographql.apollo.api.Query.Data

  data class LoyaltyRewards(
    val market: String?,
    val language: String?,
    val collapsed: Boolean?,
    val rewardGroups: List<RewardGroup?>?,
  )

  data class RewardGroup(
    val name: String?,
    val description: String?,
    val locked: Boolean?,
    val cartDealLimitReached: Boolean?,
    val rewards: List<Reward?>?,
  )

  data class Reward(
    val code: String?,
    val name: String?,
    val points: Int?,
    val quantity: Int?,
    val limitPerOrder: Int?,
    val hasSlots: Boolean?,
    val tileType: String?,
    val description: String?,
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
    val imageBase: ImageBase?,
    val availability: String?,
    val tags: Tags?,
  )

  data class ImageBase(
    val url: String?,
    val focalPointX: Int?,
    val focalPointY: Int?,
  )

  data class Tags(
    val style: String?,
    val text: String?,
  )

  companion object {
    /**
     * Fixed identifier returned by id() for this operation.
     */
    const val OPERATION_ID: String =
        "12e8472a31afe9835314f397013e731b9c36a2dde0d0dfe1b0445d497f566ffc"

    /**
     * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin string
     * template. A new field must be added here, in the data classes, in the response adapter and
     * in the selections.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query LoyaltyRewards(${'$'}storeId: String, ${'$'}cartId: String) { loyaltyRewards(storeId: ${'$'}storeId, cartId: ${'$'}cartId) { market language collapsed rewardGroups { name description locked cartDealLimitReached rewards { code name points quantity limitPerOrder hasSlots tileType description ribbonText daysRemainingText showDaysRemainingText termsAndConditions termsAndConditionsLink disclaimer locked lockedText status type imageBase { url focalPointX focalPointY } availability tags { style text } } } } }"

    const val OPERATION_NAME: String = "LoyaltyRewards"
  }
}
