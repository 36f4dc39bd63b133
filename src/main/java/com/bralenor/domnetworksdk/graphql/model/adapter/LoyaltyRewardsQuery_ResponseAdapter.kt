/*
 * Converts the JSON body of a LoyaltyRewardsQuery response into its nested model objects and back
 * again. Data reads the top-level loyaltyRewards object through LoyaltyRewards, which hands each
 * element of rewardGroups to RewardGroup, which hands each element of rewards to Reward, which
 * uses ImageBase and Tags for its two nested objects. Every fromJson works the same way: it asks
 * reader.selectName for the index of the next key in that adapter's RESPONSE_NAMES, stores the
 * value in a local nullable variable, and leaves the loop on any other result. Fields that never
 * appear stay null. Every toJson writes all of its keys, null or not, in RESPONSE_NAMES order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.LoyaltyRewardsQuery

object LoyaltyRewardsQuery_ResponseAdapter {
  /**
   * Reads and writes only the inside of the top-level object; the surrounding braces come from the
   * caller, just as the nested adapters get theirs from the obj() wrapper.
   */
  object Data : Adapter<LoyaltyRewardsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoyaltyRewardsQuery.Data {
      // Starts as null, so a response without a loyaltyRewards key still builds a Data whose
      // loyaltyRewards is null instead of failing.
      var _loyaltyRewards: LoyaltyRewardsQuery.LoyaltyRewards? = null
      while (true) {
        // selectName returns the position of the current key in RESPONSE_NAMES, so branch 0 means
        // "loyaltyRewards"; any result without a branch ends the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around LoyaltyRewards.fromJson, and
          // nullable() lets an explicit JSON null through as a Kotlin null.
          0 -> _loyaltyRewards = LoyaltyRewards.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyRewardsQuery.Data(
        _loyaltyRewards
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoyaltyRewardsQuery.Data
    ) {
      // The key is written even when the value is null, so the output always has a loyaltyRewards
      // entry, holding JSON null in that case.
      writer.name("loyaltyRewards")
      LoyaltyRewards.obj().nullable().toJson(writer, customScalarAdapters,
          value.loyaltyRewards)
    }

    /**
     * The when-branch numbers in fromJson are positions in this list, so adding or reordering
     * names means renumbering those branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("loyaltyRewards")
  }

  object LoyaltyRewards : Adapter<LoyaltyRewardsQuery.LoyaltyRewards> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoyaltyRewardsQuery.LoyaltyRewards {
      var _market: String? = null
      var _language: String? = null
      var _collapsed: Boolean? = null
      // Two levels of nullability: the list itself may be absent or null, and each element may
      // also be null.
      var _rewardGroups: List<LoyaltyRewardsQuery.RewardGroup?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _market = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _collapsed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Adapters wrap from the inside out. obj() reads one group object, the inner nullable()
          // allows null elements, list() reads the array, and the outer nullable() allows the
          // whole field to be null. For example, [null, {"name":"A"}] becomes a list of two items,
          // null then a RewardGroup named A, while "rewardGroups": null gives null.
          3 -> _rewardGroups = RewardGroup.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyRewardsQuery.LoyaltyRewards(
        _market,
        _language,
        _collapsed,
        _rewardGroups
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoyaltyRewardsQuery.LoyaltyRewards
    ) {
      writer.name("market")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.market)
      writer.name("language")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
      writer.name("collapsed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.collapsed)
      writer.name("rewardGroups")
      RewardGroup.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.rewardGroups)
    }

    /**
     * Index 3 ("rewardGroups") has to stay in step with branch 3 of fromJson and with the key
     * written last in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("market", "language", "collapsed",
        "rewardGroups")
  }

  /**
   * Adapter for each element of rewardGroups. It reads and writes the group's fields, and its
   * rewards array goes to Reward.
   */
  object RewardGroup : Adapter<LoyaltyRewardsQuery.RewardGroup> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoyaltyRewardsQuery.RewardGroup {
      var _name: String? = null
      var _description: String? = null
      var _locked: Boolean? = null
      var _cartDealLimitReached: Boolean? = null
      // Same two levels of nullability as rewardGroups: the whole list may be null, and so may
      // each Reward in it.
      var _rewards: List<LoyaltyRewardsQuery.Reward?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _locked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _cartDealLimitReached = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Same wrapping order as rewardGroups: each element is read as a nullable Reward object
          // inside a nullable array.
          4 -> _rewards = Reward.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyRewardsQuery.RewardGroup(
        _name,
        _description,
        _locked,
        _cartDealLimitReached,
        _rewards
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoyaltyRewardsQuery.RewardGroup
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("locked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.locked)
      writer.name("cartDealLimitReached")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.cartDealLimitReached)
      writer.name("rewards")
      Reward.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.rewards)
    }

    /**
     * The five names line up with branches 0–4 of fromJson, so "rewards" is index 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "description", "locked",
        "cartDealLimitReached", "rewards")
  }

  /**
   * Adapter for the leaf-heavy reward object. It has 21 fields, mostly scalars, plus two nested
   * objects handled by ImageBase and Tags.
   */
  object Reward : Adapter<LoyaltyRewardsQuery.Reward> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoyaltyRewardsQuery.Reward {
      // Each of the 21 fields starts as null and is only set if its key appears in the JSON; keys
      // can arrive in any order.
      var _code: String? = null
      var _name: String? = null
      var _points: Int? = null
      var _quantity: Int? = null
      var _limitPerOrder: Int? = null
      var _hasSlots: Boolean? = null
      var _tileType: String? = null
      var _description: String? = null
      var _ribbonText: String? = null
      var _daysRemainingText: String? = null
      var _showDaysRemainingText: Boolean? = null
      var _termsAndConditions: String? = null
      var _termsAndConditionsLink: String? = null
      var _disclaimer: String? = null
      var _locked: Boolean? = null
      var _lockedText: String? = null
      var _status: String? = null
      var _type: String? = null
      var _imageBase: LoyaltyRewardsQuery.ImageBase? = null
      var _availability: String? = null
      var _tags: LoyaltyRewardsQuery.Tags? = null
      while (true) {
        // Branches 0–20 map one-to-one to the 21 entries of RESPONSE_NAMES. For example,
        // "imageBase" sits at position 18 and "tags" at position 20.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The three integer fields go through NullableIntAdapter, so a JSON null yields a null
          // Int rather than 0.
          2 -> _points = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _limitPerOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _hasSlots = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _ribbonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _daysRemainingText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _showDaysRemainingText = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> _termsAndConditions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _termsAndConditionsLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _disclaimer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _locked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> _lockedText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A nested object, read through obj() so ImageBase.fromJson sees only the inside of the
          // object.
          18 -> _imageBase = ImageBase.obj().nullable().fromJson(reader,
              customScalarAdapters)
          19 -> _availability = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> _tags = Tags.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The arguments are passed by position, so their order has to follow the parameter order of
      // LoyaltyRewardsQuery.Reward. Swapping two fields of the same type, such as two Strings,
      // would compile but mix up the values.
      return LoyaltyRewardsQuery.Reward(
        _code,
        _name,
        _points,
        _quantity,
        _limitPerOrder,
        _hasSlots,
        _tileType,
        _description,
        _ribbonText,
        _daysRemainingText,
        _showDaysRemainingText,
        _termsAndConditions,
        _termsAndConditionsLink,
        _disclaimer,
        _locked,
        _lockedText,
        _status,
        _type,
        _imageBase,
        _availability,
        _tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoyaltyRewardsQuery.Reward
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, and null properties become JSON null
      // instead of being dropped.
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("points")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.points)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("limitPerOrder")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.limitPerOrder)
      writer.name("hasSlots")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasSlots)
      writer.name("tileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("ribbonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ribbonText)
      writer.name("daysRemainingText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.daysRemainingText)
      writer.name("showDaysRemainingText")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showDaysRemainingText)
      writer.name("termsAndConditions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsAndConditions)
      writer.name("termsAndConditionsLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsAndConditionsLink)
      writer.name("disclaimer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.disclaimer)
      writer.name("locked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.locked)
      writer.name("lockedText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lockedText)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("imageBase")
      // Writes either a nested object through ImageBase.toJson or JSON null.
      ImageBase.obj().nullable().toJson(writer, customScalarAdapters,
          value.imageBase)
      writer.name("availability")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.availability)
      writer.name("tags")
      Tags.obj().nullable().toJson(writer, customScalarAdapters, value.tags)
    }

    /**
     * The position of each name here is the branch number in fromJson. There are 21 names for 21
     * branches, so this list and the when block must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "name", "points", "quantity",
        "limitPerOrder", "hasSlots", "tileType", "description", "ribbonText", "daysRemainingText",
        "showDaysRemainingText", "termsAndConditions", "termsAndConditionsLink", "disclaimer",
        "locked", "lockedText", "status", "type", "imageBase", "availability", "tags")
  }

  /**
   * Adapter for a reward's image data: a URL string and two integer focal-point coordinates.
   */
  object ImageBase : Adapter<LoyaltyRewardsQuery.ImageBase> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoyaltyRewardsQuery.ImageBase {
      var _url: String? = null
      var _focalPointX: Int? = null
      var _focalPointY: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // focalPointX and focalPointY are read as plain nullable Ints, so a missing coordinate
          // stays null rather than defaulting to zero.
          1 -> _focalPointX = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _focalPointY = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyRewardsQuery.ImageBase(
        _url,
        _focalPointX,
        _focalPointY
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoyaltyRewardsQuery.ImageBase
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("focalPointX")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointX)
      writer.name("focalPointY")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.focalPointY)
    }

    /**
     * Indices 0–2 correspond to url, focalPointX and focalPointY in the when block above.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "focalPointX", "focalPointY")
  }

  /**
   * Adapter for a reward's tag object, which has two nullable string fields.
   */
  object Tags : Adapter<LoyaltyRewardsQuery.Tags> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoyaltyRewardsQuery.Tags {
      var _style: String? = null
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _style = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyRewardsQuery.Tags(
        _style,
        _text
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoyaltyRewardsQuery.Tags
    ) {
      writer.name("style")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.style)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    /**
     * "style" is index 0 and "text" is index 1, matching the branches of fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("style", "text")
  }
}
