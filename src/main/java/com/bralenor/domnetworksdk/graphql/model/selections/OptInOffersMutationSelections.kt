package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.OptInOfferStatus
import com.bralenor.domnetworksdk.graphql.model.type.OptInOffers
import com.bralenor.domnetworksdk.graphql.model.type.OptInOffersType
import com.bralenor.domnetworksdk.graphql.model.type.OptInStatus

/**
 * Selection tree for the optInOffers mutation. The nested status object is declared first because
 * __optInOffers references it during object initialisation.
 */
object OptInOffersMutationSelections {
  /**
   * Per-channel opt-in states, one for email and one for sms, each typed as OptInStatus.
   */
  private val __status: List<a> = listOf(
    k("email", OptInStatus.type, emptyList(), emptyList(), emptyList()),
    k("sms", OptInStatus.type, emptyList(), emptyList(), emptyList())
  )

  /**
   * Fields read back after the mutation; status is the only one with a child selection.
   */
  private val __optInOffers: List<a> = listOf(
    k("type", OptInOffersType.type, emptyList(), emptyList(), emptyList()),
    k("email", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("smsPhone", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("status", OptInOfferStatus.type, emptyList(), emptyList(), __status)
  )

  // the argument is built after reading its Mutation argument definition
  val __root: List<a> = StateHelpers.objectFieldList("optInOffers", OptInOffers.type, emptyList(), listOf(
    Mutation.__optInOffers_input.let { h() }
  ), __optInOffers)
}
