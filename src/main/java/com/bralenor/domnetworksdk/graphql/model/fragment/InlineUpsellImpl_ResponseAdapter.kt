/*
 * Converts the inline upsell fragment between JSON and the InlineUpsell data classes, using one
 * adapter object per class. Each fromJson reads field names through the reader's selectName and
 * maps the returned index to a when branch. Each branch stores its value in a local nullable
 * variable, and the data class is built once no further listed name is found. Nested objects go to
 * the sibling adapters wrapped in obj(false) and nullable(): InlineUpsell delegates to
 * ActionDetails, which delegates to DealAction and ProductAction. Each toJson writes every field
 * by name in a fixed order, and none of these methods opens or closes its enclosing JSON object,
 * so the caller must do that.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.type.Action
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellType
import com.bralenor.domnetworksdk.graphql.model.type.adapter.Action_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.InlineUpsellType_ResponseAdapter

object InlineUpsellImpl_ResponseAdapter {
  object InlineUpsell :
      Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell> {
    /**
     * The positions in this list are the indices that selectName returns, so the order must stay
     * in step with the when branches in fromJson. Adding a field means appending a name here and
     * adding a matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "upsellType",
        "messageKey",
        "message",
        "priceInfo",
        "productId",
        "dealCode",
        "actionDetails"
    )

    /**
     * Expects the reader to be inside the object already. Fields may arrive in any order, a field
     * that never appears stays null, and a repeated field keeps its last value. For example,
     * reading {"dealCode":"X","upsellType":null} gives indices 5 and then 0 before the loop ends,
     * producing an InlineUpsell with dealCode "X" and every other field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell {
      var _upsellType: InlineUpsellType? = null
      var _messageKey: String? = null
      var _message: String? = null
      var _priceInfo: String? = null
      var _productId: String? = null
      var _dealCode: String? = null
      var _actionDetails: com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.ActionDetails? =
          null
      // Runs until selectName reports no further match among RESPONSE_NAMES, which reaches the
      // else branch and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With nullable(), a JSON null becomes a Kotlin null instead of reaching the enum
          // adapter.
          0 -> _upsellType =
              InlineUpsellType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          1 -> _messageKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          3 -> _priceInfo = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          4 -> _productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          5 -> _dealCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // obj(false) reads the nested object's begin and end markers around
          // ActionDetails.fromJson, which itself reads only the fields.
          6 -> _actionDetails =
              ActionDetails.obj(false).nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      return com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell(
          upsellType = _upsellType,
          messageKey = _messageKey,
          message = _message,
          priceInfo = _priceInfo,
          productId = _productId,
          dealCode = _dealCode,
          actionDetails = _actionDetails
      )
    }

    /**
     * Writes all seven fields, nulls included, in the same order as RESPONSE_NAMES, so the output
     * always carries every key. The caller opens and closes the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell,
    ) {
      writer.name("upsellType")
      InlineUpsellType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.upsellType)

      writer.name("messageKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.messageKey)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)

      writer.name("priceInfo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceInfo)

      writer.name("productId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)

      writer.name("dealCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dealCode)

      writer.name("actionDetails")
      // The nested object's braces are written by obj, so ActionDetails.toJson writes only its two
      // fields.
      ActionDetails.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.actionDetails)
    }
  }

  /**
   * Reads and writes the action details object, whose deal action and product action may each be
   * null.
   */
  object ActionDetails :
      Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.ActionDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
        "dealAction",
        "productAction"
    )

    /**
     * Called through obj, so the reader is already inside the object; a missing dealAction or
     * productAction stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.ActionDetails {
      var _dealAction: com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.DealAction? =
          null
      var _productAction: com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.ProductAction? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _dealAction =
              DealAction.obj(false).nullable().fromJson(reader,
              customScalarAdapters)

          1 -> _productAction =
              ProductAction.obj(false).nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      return com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.ActionDetails(
          dealAction = _dealAction,
          productAction = _productAction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.ActionDetails,
    ) {
      writer.name("dealAction")
      DealAction.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.dealAction)

      writer.name("productAction")
      ProductAction.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.productAction)
    }
  }

  /**
   * Handles a product action, reusing Action_ResponseAdapter for the action enum and
   * NullableStringAdapter for the other three fields.
   */
  object ProductAction :
      Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.ProductAction> {
    val RESPONSE_NAMES: List<String> = listOf(
        "action",
        "productId",
        "newProductSku",
        "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.ProductAction {
      var _action: Action? = null
      var _productId: String? = null
      var _newProductSku: String? = null
      var _name: String? = null
      // Uses the same loop as InlineUpsell: an index from 0 to 3 fills a field, and anything else
      // ends reading.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _action = Action_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          1 -> _productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> _newProductSku = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          3 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.ProductAction(
          action = _action,
          productId = _productId,
          newProductSku = _newProductSku,
          name = _name
      )
    }

    /**
     * Writes action, productId, newProductSku and name in that order, writing null for any that
     * are missing.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.ProductAction,
    ) {
      writer.name("action")
      Action_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.action)

      writer.name("productId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)

      writer.name("newProductSku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.newProductSku)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Handles a deal action in parallel with ProductAction, with deal codes in place of the product
   * fields.
   */
  object DealAction :
      Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.DealAction> {
    val RESPONSE_NAMES: List<String> = listOf(
        "action",
        "dealCode",
        "newDealCode"
    )

    /**
     * Indices 0, 1 and 2 map to action, dealCode and newDealCode; an absent field leaves its local
     * null in the built DealAction.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.DealAction {
      var _action: Action? = null
      var _dealCode: String? = null
      var _newDealCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _action = Action_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          1 -> _dealCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> _newDealCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.DealAction(
          action = _action,
          dealCode = _dealCode,
          newDealCode = _newDealCode
      )
    }

    /**
     * Writes all three fields whether or not they are null, so a read and write keeps the same
     * keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell.DealAction,
    ) {
      writer.name("action")
      Action_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.action)

      writer.name("dealCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dealCode)

      writer.name("newDealCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.newDealCode)
    }
  }
}
