package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.LoyaltyRewards
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.Reward
import com.bralenor.domnetworksdk.graphql.model.type.RewardGroups
import com.bralenor.domnetworksdk.graphql.model.type.RewardTags
import org.slf4j.helpers.f

/**
 * Selection tree for the loyaltyRewards query, built bottom-up so each parent list can reference
 * its already-initialised child list. Kotlin object properties initialise in declaration order, so
 * moving a child below its parent would hand the parent a null.
 */
object LoyaltyRewardsQuerySelections {
  /**
   * Fields read from an image; all three are nullable scalars, so a response may omit any of them.
   */
  private val __imageBase: List<a> = listOf(
    k("url", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("focalPointX", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
    k("focalPointY", GraphQLInt.type, emptyList(), emptyList(), emptyList())
  )

  private val __tags: List<a> = listOf(
    k("style", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("text", GraphQLString.type, emptyList(), emptyList(), emptyList())
  )

  /**
   * Fields read for each reward. Only imageBase and tags carry a child selection; every other
   * entry is a scalar with an empty child list. Names here must match the schema field names
   * exactly.
   */
  private val __rewards: List<a> = listOf(
    k("code", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("points", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
    k("quantity", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
    k("limitPerOrder", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
    k("hasSlots", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    k("tileType", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("description", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("ribbonText", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("daysRemainingText", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("showDaysRemainingText", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    k("termsAndConditions", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("termsAndConditionsLink", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("disclaimer", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("locked", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    k("lockedText", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("status", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("type", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("imageBase", ImageBase.type, emptyList(), emptyList(), __imageBase),
    k("availability", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("tags", RewardTags.type, emptyList(), emptyList(), __tags)
  )

  /**
   * A reward group wraps a list of rewards, wrapped with f.a, unlike the single-object fields
   * elsewhere, and selected with __rewards.
   */
  private val __rewardGroups: List<a> = listOf(
    k("name", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("description", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("locked", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    k("cartDealLimitReached", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    k("rewards", f.a(Reward.type), emptyList(), emptyList(), __rewards)
  )

  /**
   * Top-level fields of loyaltyRewards; rewardGroups is a list field and reuses __rewardGroups for
   * each element.
   */
  private val __loyaltyRewards: List<a> = listOf(
    k("market", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("language", GraphQLString.type, emptyList(), emptyList(), emptyList()),
    k("collapsed", GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
    k("rewardGroups", f.a(RewardGroups.type), emptyList(), emptyList(), __rewardGroups)
  )

  // each argument is built after reading its Query argument definition
  val __root: List<a> = StateHelpers.objectFieldList("loyaltyRewards", LoyaltyRewards.type, emptyList(), listOf(
    Query.__loyaltyRewards_cartId.let { h() },
    Query.__loyaltyRewards_storeId.let { h() }
  ), __loyaltyRewards)
}
