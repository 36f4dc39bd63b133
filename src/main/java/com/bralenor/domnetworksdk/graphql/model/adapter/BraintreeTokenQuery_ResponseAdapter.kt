/*
 * Parses and writes the response of the Braintree token query, where both levels are required.
 * Data passes the "braintreeToken" object to BraintreeToken through obj() with no nullable()
 * wrapper, and BraintreeToken reads the "token" string. After each loop, a null local means the
 * key never arrived, and fromJson throws rather than return a partial model.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.BraintreeTokenQuery

public object BraintreeTokenQuery_ResponseAdapter {
  public object Data : Adapter<BraintreeTokenQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
    "braintreeToken",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BraintreeTokenQuery.Data {
      var _braintreeToken: BraintreeTokenQuery.BraintreeToken? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _braintreeToken =
              BraintreeTokenQuery_ResponseAdapter.BraintreeToken.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // An absent braintreeToken key throws here. A JSON null is not turned into null either,
      // since no nullable() wrapper is applied to the nested adapter.
      if (_braintreeToken == null) {
        throw missingField(reader, "braintreeToken")
      }
      return BraintreeTokenQuery.Data(
      braintreeToken = _braintreeToken)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BraintreeTokenQuery.Data,
    ) {
      writer.name("braintreeToken")
      // value.braintreeToken is non-null, so the nested object is always written.
      BraintreeTokenQuery_ResponseAdapter.BraintreeToken.obj().toJson(writer, customScalarAdapters, value.braintreeToken)
    }
  }

  public object BraintreeToken : Adapter<BraintreeTokenQuery.BraintreeToken> {
    public val RESPONSE_NAMES: List<String> = listOf(
    "token",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BraintreeTokenQuery.BraintreeToken {
      var token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // token is required, so a BraintreeToken object without a token key makes the whole response
      // fail to parse.
      if (token == null) {
        throw missingField(reader, "token")
      }
      return BraintreeTokenQuery.BraintreeToken(
          token = token
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BraintreeTokenQuery.BraintreeToken,
    ) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
