/*
 * Reads and writes the JSON response of the draft-deal check mutation. Data holds the top-level
 * checkDraftDeal object, and CheckDraftDeal holds its four fields and hands the nested message
 * object to Message. Each level is wrapped in obj().nullable(), so the wrapper handles braces and
 * JSON null. Every field at every level is nullable and none is checked with missingField, so a
 * response with absent keys still parses and leaves those fields null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CheckDraftDealMutation

object CheckDraftDealMutation_ResponseAdapter {
    object CheckDraftDeal : Adapter<CheckDraftDealMutation.CheckDraftDeal> {
        /**
         * Index order must match the when branches in fromJson: 0 dealCode, 1 hasDraftDeal, 2
         * message, 3 isDealAddedToCart.
         */
        val RESPONSE_NAMES = listOf("dealCode", "hasDraftDeal", "message", "isDealAddedToCart")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckDraftDealMutation.CheckDraftDeal {
            var dealCode: String? = null
            var hasDraftDeal: Boolean? = null
            var message: CheckDraftDealMutation.Message? = null
            var isDealAddedToCart: Boolean? = null

            // Keys are matched by name in whatever order they arrive, and a repeated key
            // overwrites the earlier value; the loop stops once selectName returns anything other
            // than 0 to 3.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> dealCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> hasDraftDeal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // The nested object goes through Message; a JSON null here gives a null
                    // message rather than a Message with null fields.
                    2 -> message = Message.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> isDealAddedToCart = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // There are no missingField checks: any key that never appeared is passed on as null.
            return CheckDraftDealMutation.CheckDraftDeal(
                    dealCode = dealCode,
                    hasDraftDeal = hasDraftDeal,
                    message = message,
                    isDealAddedToCart = isDealAddedToCart,
            )
        }

        /**
         * All four names are written even when their values are null, so a round trip emits
         * explicit nulls rather than dropping keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckDraftDealMutation.CheckDraftDeal) {
            writer.name("dealCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.dealCode)
            writer.name("hasDraftDeal")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasDraftDeal)
            writer.name("message")
            Message.obj().nullable().toJson(writer, customScalarAdapters, value.message)
            writer.name("isDealAddedToCart")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDealAddedToCart)
        }
    }

    object Data : Adapter<CheckDraftDealMutation.Data> {
        val RESPONSE_NAMES = listOf("checkDraftDeal")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckDraftDealMutation.Data {
            var checkDraftDeal: CheckDraftDealMutation.CheckDraftDeal? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null or absent checkDraftDeal yields Data with a null field, so callers
                    // have to check it before reading the deal.
                    0 -> checkDraftDeal = CheckDraftDeal.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return CheckDraftDealMutation.Data(
                    checkDraftDeal = checkDraftDeal,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckDraftDealMutation.Data) {
            writer.name("checkDraftDeal")
            CheckDraftDeal.obj().nullable().toJson(writer, customScalarAdapters, value.checkDraftDeal)
        }
    }

    object Message : Adapter<CheckDraftDealMutation.Message> {
        /**
         * This order gives title index 0, text 1 and primary 2 for the when branches below.
         */
        val RESPONSE_NAMES = listOf("title", "text", "primary")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckDraftDealMutation.Message {
            var title: String? = null
            var text: String? = null
            var primary: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return CheckDraftDealMutation.Message(
                    title = title,
                    text = text,
                    primary = primary,
            )
        }

        /**
         * Mirrors fromJson: title, text and primary are written in list order, with nulls written
         * out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckDraftDealMutation.Message) {
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("primary")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
        }
    }
}
