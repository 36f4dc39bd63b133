/*
 * Converts the wallet validation mutation response between JSON and models. Data wraps one
 * nullable ValidateWallet object, and ValidateWallet reads fourteen fields: strings, one integer,
 * and two values of the schema's Long custom scalar. The two Long fields are not read by a
 * built-in adapter. They are read by whatever adapter customScalarAdapters holds for that scalar
 * type, so parsing them depends on the adapters registered with the caller's client. Both adapters
 * keep no state, and toJson writes fields in the same order that RESPONSE_NAMES lists them.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.ValidateWalletMutation

object ValidateWalletMutation_ResponseAdapter {

  object Data : Adapter<ValidateWalletMutation.Data> {

    val RESPONSE_NAMES: List<String> = listOf("validateWallet")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateWalletMutation.Data {
      // Stays null if the key is absent or its value is JSON null.
      var _validateWallet: ValidateWalletMutation.ValidateWallet? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj opens and closes the nested object around ValidateWallet.fromJson, and nullable
          // turns a JSON null into a null field without calling the inner adapter.
          0 -> _validateWallet = ValidateWallet.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ValidateWalletMutation.Data(
        validateWallet = _validateWallet
      )
    }

    /**
     * Only the name and the nested object are written. The outer object must already be open, and
     * a null value is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateWalletMutation.Data) {
      writer.name("validateWallet")
      ValidateWallet.obj(false).nullable().toJson(writer, customScalarAdapters, value.validateWallet)
    }
  }

  object ValidateWallet : Adapter<ValidateWalletMutation.ValidateWallet> {

    /**
     * There are fourteen names at indexes 0 to 13, and each index is one when branch in fromJson.
     * For example, "expiresAt" sits at 1, so branch 1 fills _expiresAt. Inserting a name here
     * means renumbering every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("merchantSessionIdentifier", "expiresAt", "merchantIdentifier", "domainName", "displayName", "signature", "nonce", "operationalAnalyticsIdentifier", "epochTimestamp", "retries", "pspId", "tokenType", "sessionId", "authToken")


    /**
     * Every field is nullable and starts null, so an object missing some keys still parses, with
     * those fields left null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateWalletMutation.ValidateWallet {
      var _merchantSessionIdentifier: String? = null
      var _expiresAt: Long? = null
      var _merchantIdentifier: String? = null
      var _domainName: String? = null
      var _displayName: String? = null
      var _signature: String? = null
      var _nonce: String? = null
      var _operationalAnalyticsIdentifier: String? = null
      var _epochTimestamp: Long? = null
      var _retries: Int? = null
      var _pspId: String? = null
      var _tokenType: String? = null
      var _sessionId: String? = null
      var _authToken: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _merchantSessionIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Looks up the adapter registered for the Long custom scalar type and makes it nullable,
          // so a JSON null gives null without reaching the registered adapter. How the raw JSON
          // becomes a Kotlin Long is up to that registered adapter.
          1 -> _expiresAt = customScalarAdapters.responseAdapterFor<Long>(com.bralenor.domnetworksdk.graphql.model.type.Long.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> _merchantIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _domainName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _signature = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _nonce = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _operationalAnalyticsIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the same registered Long adapter as expiresAt, so both timestamps are decoded the
          // same way.
          8 -> _epochTimestamp = customScalarAdapters.responseAdapterFor<Long>(com.bralenor.domnetworksdk.graphql.model.type.Long.type).nullable().fromJson(reader, customScalarAdapters)
          // The only plain integer field here; it goes through the built-in nullable Int adapter,
          // not a custom scalar.
          9 -> _retries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _pspId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _tokenType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _authToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ValidateWalletMutation.ValidateWallet(
          merchantSessionIdentifier = _merchantSessionIdentifier,
          expiresAt = _expiresAt,
          merchantIdentifier = _merchantIdentifier,
          domainName = _domainName,
          displayName = _displayName,
          signature = _signature,
          nonce = _nonce,
          operationalAnalyticsIdentifier = _operationalAnalyticsIdentifier,
          epochTimestamp = _epochTimestamp,
          retries = _retries,
          pspId = _pspId,
          tokenType = _tokenType,
          sessionId = _sessionId,
          authToken = _authToken
      )
    }

    /**
     * Writes all fourteen names in the same order as RESPONSE_NAMES, null values included, so the
     * output always has every key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateWalletMutation.ValidateWallet) {
      writer.name("merchantSessionIdentifier")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.merchantSessionIdentifier)
      writer.name("expiresAt")
      // Serialises through the same registered Long adapter used for reading, so output matches
      // whatever form that adapter produces.
      customScalarAdapters.responseAdapterFor<Long>(com.bralenor.domnetworksdk.graphql.model.type.Long.type).nullable().toJson(writer, customScalarAdapters, value.expiresAt)
      writer.name("merchantIdentifier")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.merchantIdentifier)
      writer.name("domainName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.domainName)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("signature")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.signature)
      writer.name("nonce")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nonce)
      writer.name("operationalAnalyticsIdentifier")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.operationalAnalyticsIdentifier)
      writer.name("epochTimestamp")
      customScalarAdapters.responseAdapterFor<Long>(com.bralenor.domnetworksdk.graphql.model.type.Long.type).nullable().toJson(writer, customScalarAdapters, value.epochTimestamp)
      writer.name("retries")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.retries)
      writer.name("pspId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pspId)
      writer.name("tokenType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tokenType)
      writer.name("sessionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("authToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.authToken)
    }
  }
}
