/*
 * Describes the orderConfirmationPageOffers query for Apollo. It takes one argument, from the
 * orderConfirmationPageInput variable, and returns a list of offers; each offer has its own scalar
 * fields and one nested CMS content object. Every scalar is a nullable string. The lists are
 * declared child-first because an object's properties initialise in textual order.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.BounceBackOffersCmsContent
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.OrderConfirmationPage
import com.bralenor.domnetworksdk.graphql.model.type.Query

object OrderConfirmationPageOffersQuerySelections {
  /**
   * Display text for one offer's CMS content. Every field is a nullable string, primaryImageUrl
   * included, so no value is guaranteed to be present. The title, description and
   * termsAndConditions fields here are separate from the same-named fields on the offer itself.
   */
  private val __cmsContent: List<CompiledSelection> = listOf(
    CompiledField.Builder("claimCtaText", GraphQLString.type).build(),
    CompiledField.Builder("claimInstructions", GraphQLString.type).build(),
    CompiledField.Builder("confirmationCtaText", GraphQLString.type).build(),
    CompiledField.Builder("confirmationDisclaimer", GraphQLString.type).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
    CompiledField.Builder("minimumAmountWarning", GraphQLString.type).build(),
    CompiledField.Builder("heading", GraphQLString.type).build(),
    CompiledField.Builder("offerConfirmationBody", GraphQLString.type).build(),
    CompiledField.Builder("offerDisclaimer", GraphQLString.type).build(),
    CompiledField.Builder("offerPanelBody", GraphQLString.type).build(),
    CompiledField.Builder("primaryImageUrl", GraphQLString.type).build(),
    CompiledField.Builder("serviceMethod", GraphQLString.type).build(),
    CompiledField.Builder("subHeading", GraphQLString.type).build(),
    CompiledField.Builder("templateId", GraphQLString.type).build(),
    CompiledField.Builder("termsAndConditions", GraphQLString.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build()
  )

  /**
   * Fields of one offer; cmsContent is the only nested object and selects __cmsContent. The
   * enclosing list may be null and may contain null offers, since neither the list nor its element
   * type is marked notNull().
   */
  private val __orderConfirmationPageOffers: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("type", GraphQLString.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
    CompiledField.Builder("category", GraphQLString.type).build(),
    CompiledField.Builder("termsAndConditions", GraphQLString.type).build(),
    CompiledField.Builder("cmsContent", BounceBackOffersCmsContent.type).selections(__cmsContent).build()
  )

  // the argument is built after reading its Query argument definition
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("orderConfirmationPageOffers", OrderConfirmationPage.type.list()).arguments(listOf(
      CompiledArgument.Builder(Query.__orderConfirmationPageOffers_orderConfirmationPageInput).value(CompiledVariable("orderConfirmationPageInput")).build()
    )).selections(__orderConfirmationPageOffers).build()
  )
}
