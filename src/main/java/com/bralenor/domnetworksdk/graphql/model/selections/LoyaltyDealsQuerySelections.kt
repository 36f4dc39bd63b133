/*
 * Describes, as Apollo compiled selections, the shape of the loyaltyDeals query: a list of Reward
 * objects, each read with a flat set of scalar fields plus three nested image objects. The private
 * lists are referenced by the public __root, and __loyaltyDeals refers to the image lists. The
 * image lists therefore have to stay declared above __loyaltyDeals, because Kotlin initializes
 * object properties in declaration order.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.ChallengeStatus
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.Reward

/**
 * The object holds no mutable state; its lists are built once, when the object is first accessed,
 * and every use of __root shares them.
 */
object LoyaltyDealsQuerySelections {

  /**
   * __imageBase, __imageBase2 and __titleImageBase list the same four nullable fields: url, the
   * two focal-point integers and altText. They are separate lists so that each image field in
   * __loyaltyDeals points at its own selection, and changing the fields of one image means editing
   * only that image's list.
   */
  private val __imageBase: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", GraphQLString.type).build(),
      CompiledField.Builder("focalPointX", GraphQLInt.type).build(),
      CompiledField.Builder("focalPointY", GraphQLInt.type).build(),
      CompiledField.Builder("altText", GraphQLString.type).build()
  )

  private val __imageBase2: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", GraphQLString.type).build(),
      CompiledField.Builder("focalPointX", GraphQLInt.type).build(),
      CompiledField.Builder("focalPointY", GraphQLInt.type).build(),
      CompiledField.Builder("altText", GraphQLString.type).build()
  )

  private val __titleImageBase: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", GraphQLString.type).build(),
      CompiledField.Builder("focalPointX", GraphQLInt.type).build(),
      CompiledField.Builder("focalPointY", GraphQLInt.type).build(),
      CompiledField.Builder("altText", GraphQLString.type).build()
  )

  /**
   * In this selection only showAvailabilityText is wrapped in notNull(), so it is the one field
   * declared as always present; every other scalar is nullable, including points, quantity,
   * ordersCompleted, ordersCriteria and ordersPending. status, type, availability and button are
   * plain strings. imageBase, imageBase2 and titleImageBase use ImageBase with the selections
   * above, while challengeStatus uses ChallengeStatus with no sub-selection list, so it is read as
   * a leaf value.
   */
  private val __loyaltyDeals: List<CompiledSelection> = listOf(
      CompiledField.Builder("code", GraphQLString.type).build(), 
      CompiledField.Builder("name", GraphQLString.type).build(), 
      CompiledField.Builder("points", GraphQLInt.type).build(), 
      CompiledField.Builder("quantity", GraphQLInt.type).build(), 
      CompiledField.Builder("limitPerOrder", GraphQLInt.type).build(), 
      CompiledField.Builder("hasSlots", GraphQLBoolean.type).build(), 
      CompiledField.Builder("tileType", GraphQLString.type).build(), 
      CompiledField.Builder("description", GraphQLString.type).build(), 
      CompiledField.Builder("isMemberOnlyOffer", GraphQLBoolean.type).build(), 
      CompiledField.Builder("showMemberOnlyOfferBanner", GraphQLBoolean.type).build(), 
      CompiledField.Builder("ribbonText", GraphQLString.type).build(), 
      CompiledField.Builder("daysRemainingText", GraphQLString.type).build(), 
      CompiledField.Builder("showDaysRemainingText", GraphQLBoolean.type).build(), 
      CompiledField.Builder("termsAndConditions", GraphQLString.type).build(), 
      CompiledField.Builder("termsAndConditionsLink", GraphQLString.type).build(), 
      CompiledField.Builder("disclaimer", GraphQLString.type).build(), 
      CompiledField.Builder("locked", GraphQLBoolean.type).build(), 
      CompiledField.Builder("lockedText", GraphQLString.type).build(), 
      CompiledField.Builder("status", GraphQLString.type).build(), 
      CompiledField.Builder("type", GraphQLString.type).build(), 
      CompiledField.Builder("cartDealLimitReached", GraphQLBoolean.type).build(), 
      CompiledField.Builder("isPerk", GraphQLBoolean.type).build(), 
      CompiledField.Builder("imageBase", ImageBase.type).selections(__imageBase).build(), 
      CompiledField.Builder("imageBase2", ImageBase.type).selections(__imageBase2).build(), 
      CompiledField.Builder("availabilityText", GraphQLString.type).build(), 
      CompiledField.Builder("showAvailabilityText", GraphQLBoolean.type.notNull()).build(), 
      CompiledField.Builder("footerText", GraphQLString.type).build(), 
      CompiledField.Builder("startScreenFooterText", GraphQLString.type).build(), 
      CompiledField.Builder("ordersCompleted", GraphQLInt.type).build(), 
      CompiledField.Builder("ordersCriteria", GraphQLInt.type).build(), 
      CompiledField.Builder("ordersPending", GraphQLInt.type).build(), 
      CompiledField.Builder("challengeStatus", ChallengeStatus.type).build(), 
      CompiledField.Builder("availability", GraphQLString.type).build(), 
      CompiledField.Builder("button", GraphQLString.type).build(), 
      CompiledField.Builder("titleImageBase", ImageBase.type).selections(__titleImageBase).build()
  )

  /**
   * The loyaltyDeals type is wrapped by list(), unlike the single-object roots in the other loyalty
   * queries. Each element of the result is read with the __loyaltyDeals selection, and cartId and
   * storeId are passed as arguments.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("loyaltyDeals", Reward.type.list()).arguments(listOf(
        CompiledArgument.Builder(Query.__loyaltyDeals_cartId).value(CompiledVariable("cartId")).build(),
        CompiledArgument.Builder(Query.__loyaltyDeals_storeId).value(CompiledVariable("storeId")).build()
      )).selections(__loyaltyDeals).build()
  )
}
