/*
 * Models the CheckBounceBackOfferEligibility query, which sends an optional
 * BounceBackOfferEligibilityInput. When the server returns a result, it carries an offer id and an
 * email. serializeVariables passes the input to the variables adapter, and adapter() parses the
 * reply into Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CheckBounceBackOfferEligibilityQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CheckBounceBackOfferEligibilityQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CheckBounceBackOfferEligibilityQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOfferEligibilityInput

/**
 * The single input defaults to Optional.Absent, so the variable is left out unless set. The
 * document's variable type has no !, so omitting it or sending null is valid GraphQL.
 */
public data class CheckBounceBackOfferEligibilityQuery(
  public val bounceBackOfferInput: Optional<BounceBackOfferEligibilityInput?> = Optional.Absent,
) : Query<CheckBounceBackOfferEligibilityQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CheckBounceBackOfferEligibilityQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CheckBounceBackOfferEligibilityQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = CheckBounceBackOfferEligibilityQuerySelections.__root)
  .build()

  /**
   * When present, the object must carry both bounceBackOfferId and email, since both are non-null.
   * A null outer value therefore means no object was returned at all.
   */
  public data class Data(
    public val checkBounceBackOfferEligibility: CheckBounceBackOfferEligibility?,
  ) : Query.Data

  public data class CheckBounceBackOfferEligibility(
    public val bounceBackOfferId: String,
    public val email: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "98277f90fccf02d641609b6873b0a394dd41fe789587d61e625040685a48d96a"

    /**
     * Selects exactly bounceBackOfferId and email, the two properties of
     * CheckBounceBackOfferEligibility.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query CheckBounceBackOfferEligibility(${'$'}bounceBackOfferInput: BounceBackOfferEligibilityInput) { checkBounceBackOfferEligibility(bounceBackOfferInput: ${'$'}bounceBackOfferInput) { bounceBackOfferId email } }"

    public const val OPERATION_NAME: String = "CheckBounceBackOfferEligibility"
  }
}
