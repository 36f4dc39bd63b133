/*
 * Converts the TokenizeCardQuery response between JSON and its Kotlin model. Parsing goes down
 * from Data to PaymentTokenizeTemplate to Request to a list of Header objects. Each adapter passes
 * its nested object to the next through obj(false), which reads in place without buffering because
 * none of these objects carries a fragment. Every field is nullable, so an absent or null key
 * leaves that property null and no missing-field check is made. toJson follows the same chain and
 * writes each key in the order of its RESPONSE_NAMES list.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.TokenizeCardQuery
import com.bralenor.domnetworksdk.graphql.model.type.TokenType
import com.bralenor.domnetworksdk.graphql.model.type.adapter.TokenType_ResponseAdapter

object TokenizeCardQuery_ResponseAdapter {
    object Data : Adapter<TokenizeCardQuery.Data> {
        val RESPONSE_NAMES = listOf("paymentTokenizeTemplate")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenizeCardQuery.Data {
            var _paymentTokenizeTemplate: TokenizeCardQuery.PaymentTokenizeTemplate? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null or absent paymentTokenizeTemplate gives a Data whose template is
                    // null.
                    0 -> _paymentTokenizeTemplate = PaymentTokenizeTemplate.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return TokenizeCardQuery.Data(
                    paymentTokenizeTemplate = _paymentTokenizeTemplate
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenizeCardQuery.Data) {
            writer.name("paymentTokenizeTemplate")
            PaymentTokenizeTemplate.obj(false).nullable().toJson(writer, customScalarAdapters, value.paymentTokenizeTemplate)
        }
    }

    /**
     * Holds the token type, two flags and the request. tokenType is decoded by
     * TokenType_ResponseAdapter rather than read as a plain string.
     */
    object PaymentTokenizeTemplate : Adapter<TokenizeCardQuery.PaymentTokenizeTemplate> {
        /**
         * The positions in this list are the branch numbers in fromJson. Reordering the list
         * without changing the when branches would assign values to the wrong properties.
         */
        val RESPONSE_NAMES = listOf("tokenType", "canSave", "enabled", "request")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenizeCardQuery.PaymentTokenizeTemplate {
            var _tokenType: TokenType? = null
            var _canSave: Boolean? = null
            var _enabled: Boolean? = null
            var _request: TokenizeCardQuery.Request? = null
            // Keys may arrive in any order, and each branch fills its own variable. If a key is
            // sent twice, the last value read is kept.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _tokenType = TokenType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // canSave and enabled stay null, not false, when their key is missing or null.
                    1 -> _canSave = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _request = Request.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return TokenizeCardQuery.PaymentTokenizeTemplate(
                    tokenType = _tokenType,
                    canSave = _canSave,
                    enabled = _enabled,
                    request = _request
            )
        }

        /**
         * Writes all four keys even when their values are null, so absent values come out as JSON
         * null rather than being left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenizeCardQuery.PaymentTokenizeTemplate) {
            writer.name("tokenType")
            TokenType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.tokenType)
            writer.name("canSave")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canSave)
            writer.name("enabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
            writer.name("request")
            Request.obj(false).nullable().toJson(writer, customScalarAdapters, value.request)
        }
    }

    /**
     * Keeps method, uri and body as raw strings with no checking, together with the header list.
     */
    object Request : Adapter<TokenizeCardQuery.Request> {
        val RESPONSE_NAMES = listOf("method", "uri", "headers", "body")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenizeCardQuery.Request {
            var _method: String? = null
            var _uri: String? = null
            var _headers: List<TokenizeCardQuery.Header?>? = null
            var _body: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _method = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _uri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The chain reads from the inside out: each element is an object or null, and
                    // the list itself may be null. For example, a headers value of [{...}, null]
                    // gives a two-item list whose second entry is null.
                    2 -> _headers = Header.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    3 -> _body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The body string is passed through as read, and its contents are not parsed here.
            return TokenizeCardQuery.Request(
                    method = _method,
                    uri = _uri,
                    headers = _headers,
                    body = _body
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenizeCardQuery.Request) {
            writer.name("method")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.method)
            writer.name("uri")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)
            writer.name("headers")
            // Uses the same adapter chain as fromJson, so null entries in the list are written
            // back as JSON null and a null list is written as a single null.
            Header.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.headers)
            writer.name("body")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        }
    }

    /**
     * Reads one key/value pair, where both sides are optional strings. Nothing here merges or
     * removes repeated keys across the list.
     */
    object Header : Adapter<TokenizeCardQuery.Header> {
        val RESPONSE_NAMES = listOf("key", "value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenizeCardQuery.Header {
            var _key: String? = null
            var _value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A Header is built even if neither key nor value was present, which gives an object
            // with both fields null.
            return TokenizeCardQuery.Header(
                    key = _key,
                    value = _value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenizeCardQuery.Header) {
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
