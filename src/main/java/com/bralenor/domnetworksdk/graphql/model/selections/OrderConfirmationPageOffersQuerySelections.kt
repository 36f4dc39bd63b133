package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOffersCmsContent
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.OrderConfirmationPage
import com.bralenor.domnetworksdk.graphql.model.type.Query
import org.slf4j.helpers.f

/**
 * Selection tree for orderConfirmationPageOffers. Lists are declared child-first because Kotlin
 * initialises object properties top to bottom, and a parent referencing a later list would receive
 * null.
 */
object OrderConfirmationPageOffersQuerySelections {
  /**
   * CMS text and image fields shown with a bounce-back offer. Every entry is a nullable scalar
   * string, so any of them may be absent from a response.
   */
  private val __cmsContent: List<a> = listOf(
    k("claimCtaText", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("claimInstructions", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("confirmationCtaText", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("confirmationDisclaimer", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("description", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("minimumAmountWarning", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("heading", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("offerConfirmationBody", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("offerDisclaimer", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("offerPanelBody", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("primaryImageUrl", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("serviceMethod", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("subHeading", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("templateId", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("termsAndConditions", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("title", GraphQLString.type, emptyList(), emptyList(), emptyList())
  )

  /**
   * Fields of each offer. cmsContent is the only nested object and uses __cmsContent as its
   * selection.
   */
  private val __orderConfirmationPageOffers: List<a> = listOf(
    k("id", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("type", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("title", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("description", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("category", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("termsAndConditions", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("cmsContent", BounceBackOffersCmsContent.type, emptyList(), emptyList(), __cmsContent)
  )

  // the argument is built after reading its Query argument definition
  val __root: List<a> = listOf(
    k("orderConfirmationPageOffers", f.a(OrderConfirmationPage.type), emptyList(), listOf(
      Query.__orderConfirmationPageOffers_orderConfirmationPageInput.let { h() }
    ), __orderConfirmationPageOffers)
  )
}
