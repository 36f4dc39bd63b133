/*
 * Builds Apollo's compiled selection tree for the loyaltyRewards query: a static description of
 * each requested field, its GraphQL type and nullability, and which operation variables feed its
 * arguments. The lists nest bottom-up: image and tag fields sit inside each reward, rewards inside
 * each reward group, and groups inside the loyaltyRewards object. Only __root is public. Nothing
 * here sends a request; Apollo reads the tree to know the response's shape, for example when
 * storing it in a normalized cache.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ImageBase
import com.bralenor.domnetworksdk.graphql.model.type.LoyaltyRewards
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.Reward
import com.bralenor.domnetworksdk.graphql.model.type.RewardGroups
import com.bralenor.domnetworksdk.graphql.model.type.RewardTags

/**
 * The object holds only lists that are built once, on first access. Child lists are declared above
 * the lists that reference them because an object's properties initialise in textual order; moving
 * a child below its parent would leave the parent pointing at a list not yet built.
 */
object LoyaltyRewardsQuerySelections {
  /**
   * Picture fields for one reward. None is wrapped in notNull(), so url and both focal-point
   * integers may each come back null.
   */
  private val __imageBase: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", GraphQLString.type).build(),
    CompiledField.Builder("focalPointX", GraphQLInt.type).build(),
    CompiledField.Builder("focalPointY", GraphQLInt.type).build()
  )

  /**
   * Tag fields read under each reward's tags object. Both strings are nullable, so a tag may
   * arrive with only a style or only text.
   */
  private val __tags: List<CompiledSelection> = listOf(
    CompiledField.Builder("style", GraphQLString.type).build(),
    CompiledField.Builder("text", GraphQLString.type).build()
  )

  /**
   * The fields of one reward. Only imageBase and tags are object-typed, so only they carry their
   * own selection lists; the rest are scalar leaves. Every field is nullable, and tags is a single
   * object, not a list.
   */
  private val __rewards: List<CompiledSelection> = listOf(
    CompiledField.Builder("code", GraphQLString.type).build(),
    CompiledField.Builder("name", GraphQLString.type).build(),
    CompiledField.Builder("points", GraphQLInt.type).build(),
    CompiledField.Builder("quantity", GraphQLInt.type).build(),
    CompiledField.Builder("limitPerOrder", GraphQLInt.type).build(),
    CompiledField.Builder("hasSlots", GraphQLBoolean.type).build(),
    CompiledField.Builder("tileType", GraphQLString.type).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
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
    CompiledField.Builder("imageBase", ImageBase.type).selections(__imageBase).build(),
    CompiledField.Builder("availability", GraphQLString.type).build(),
    CompiledField.Builder("tags", RewardTags.type).selections(__tags).build()
  )

  /**
   * A reward group wraps a list of rewards, wrapped with list(), unlike the single-object fields
   * elsewhere, and selected with __rewards.
   */
  private val __rewardGroups: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", GraphQLString.type).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
    CompiledField.Builder("locked", GraphQLBoolean.type).build(),
    CompiledField.Builder("cartDealLimitReached", GraphQLBoolean.type).build(),
    CompiledField.Builder("rewards", Reward.type.list()).selections(__rewards).build()
  )

  /**
   * The top-level loyalty payload. Because list() wraps RewardGroups.type with no notNull() on
   * either side, the rewardGroups list itself and each group in it may be null.
   */
  private val __loyaltyRewards: List<CompiledSelection> = listOf(
    CompiledField.Builder("market", GraphQLString.type).build(),
    CompiledField.Builder("language", GraphQLString.type).build(),
    CompiledField.Builder("collapsed", GraphQLBoolean.type).build(),
    CompiledField.Builder("rewardGroups", RewardGroups.type.list()).selections(__rewardGroups).build()
  )

  // each argument is built after reading its Query argument definition
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("loyaltyRewards", LoyaltyRewards.type).arguments(listOf(
    CompiledArgument.Builder(Query.__loyaltyRewards_cartId).value(CompiledVariable("cartId")).build(),
    CompiledArgument.Builder(Query.__loyaltyRewards_storeId).value(CompiledVariable("storeId")).build()
  )).selections(__loyaltyRewards).build())
}
