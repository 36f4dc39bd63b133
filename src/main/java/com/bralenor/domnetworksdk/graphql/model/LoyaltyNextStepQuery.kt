/*
 * Defines a GraphQL query that looks up the next loyalty step for a coupon, given a cart id,
 * coupon code and store id. All three variables are required. The reply is a single nullable
 * object with labels, codes, a DealAction value and two Boolean flags. serializeVariables
 * delegates to the variables adapter, adapter() reads the JSON into Data, and rootField() ties the
 * selection to the Query type.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.LoyaltyNextStepQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.LoyaltyNextStepQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.LoyaltyNextStepQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.DealAction

/**
 * None of the three Strings has a default, so each instance must carry all of them. The document
 * declares each as String!.
 */
public data class LoyaltyNextStepQuery(
  public val cartId: String,
  public val couponCode: String,
  public val storeId: String,
) : Query<LoyaltyNextStepQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes cartId, couponCode and storeId in one pass.
    LoyaltyNextStepQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The response adapter maps action onto the DealAction type and leaves the other fields as plain
   * scalars.
   */
  override fun adapter(): Adapter<Data> = LoyaltyNextStepQuery_ResponseAdapter.Data.obj()

  /**
   * Query root named "data". Its selections must match the ten fields listed in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = LoyaltyNextStepQuerySelections.__root)
  .build()

  public data class Data(
    public val loyaltyNextStep: LoyaltyNextStep?,
  ) : Query.Data

  /**
   * Every field is nullable, including hasPoints and hasEligibleItem, so a missing flag is null
   * and not false. couponCode here is read back from the reply and is separate from the variable
   * of the same name.
   */
  public data class LoyaltyNextStep(
    public val couponCode: String?,
    public val name: String?,
    public val slotCode: String?,
    public val action: DealAction?,
    public val actionLabel: String?,
    public val actionId: String?,
    public val callout: String?,
    public val calloutInProgress: String?,
    public val hasPoints: Boolean?,
    public val hasEligibleItem: Boolean?,
  )

  public companion object {
    /**
     * Fixed string returned by id(). It is not derived from the document at runtime.
     */
    public const val OPERATION_ID: String =
        "326ec59d429785228534e4dc7da777bfd5e801bede05fac066df6db63328a80e"

    /**
     * The three variables map directly onto the loyaltyNextStep arguments. The selection has no
     * nested objects.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LoyaltyNextStep(${'$'}cartId: String!, ${'$'}couponCode: String!, ${'$'}storeId: String!) { loyaltyNextStep(cartId: ${'$'}cartId, couponCode: ${'$'}couponCode, storeId: ${'$'}storeId) { couponCode name slotCode action actionLabel actionId callout calloutInProgress hasPoints hasEligibleItem } }"

    public const val OPERATION_NAME: String = "LoyaltyNextStep"
  }
}
