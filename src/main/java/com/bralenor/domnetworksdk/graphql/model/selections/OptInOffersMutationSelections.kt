/*
 * Selection tree for the optInOffers mutation. The single input variable is sent as the argument,
 * and the returned object is read as its type, contact details and a nested per-channel status.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.OptInOfferStatus
import com.bralenor.domnetworksdk.graphql.model.type.OptInOffers
import com.bralenor.domnetworksdk.graphql.model.type.OptInOffersType
import com.bralenor.domnetworksdk.graphql.model.type.OptInStatus

object OptInOffersMutationSelections {
  /**
   * Channel statuses have no selections of their own, so each OptInStatus is read as a leaf value,
   * and each may be null.
   */
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder("email", OptInStatus.type).build(),
    CompiledField.Builder("sms", OptInStatus.type).build()
  )

  /**
   * type is also a leaf. status is the only object-typed field here, so it alone needs a selection
   * list (__status). All four fields are nullable.
   */
  private val __optInOffers: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", OptInOffersType.type).build(),
    CompiledField.Builder("email", GraphQLString.type).build(),
    CompiledField.Builder("smsPhone", GraphQLString.type).build(),
    CompiledField.Builder("status", OptInOfferStatus.type).selections(__status).build()
  )

  // the argument is built after reading its Mutation argument definition
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("optInOffers", OptInOffers.type).arguments(listOf(
    CompiledArgument.Builder(Mutation.__optInOffers_input).value(CompiledVariable("input")).build()
  )).selections(__optInOffers).build())
}
