/*
 * Converts the JSON result of the loginOneTimeCode mutation to LoginOneTimeCodeMutation.Data and
 * back. Data reads the "loginOneTimeCode" object through LoginOneTimeCode, which reads "customer"
 * and its own "__typename". Customer reads "__typename", then rewinds so the CustomerInfo fragment
 * adapter can read the same object. Unlike the plain login result, the loginOneTimeCode level
 * carries a required type name, so a response missing it fails to parse.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.LoginOneTimeCodeMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfoImpl_ResponseAdapter

object LoginOneTimeCodeMutation_ResponseAdapter {
  object Data : Adapter<LoginOneTimeCodeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("loginOneTimeCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginOneTimeCodeMutation.Data {
      var loginOneTimeCode: LoginOneTimeCodeMutation.LoginOneTimeCode? = null
      while (true) {
        // Any selectName result other than 0 ends the loop. A missing "loginOneTimeCode" key
        // therefore yields a Data with a null field.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> loginOneTimeCode = LoginOneTimeCode.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoginOneTimeCodeMutation.Data(
        loginOneTimeCode = loginOneTimeCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginOneTimeCodeMutation.Data
    ) {
      writer.name("loginOneTimeCode")
      LoginOneTimeCode.obj().nullable().toJson(writer, customScalarAdapters, value.loginOneTimeCode)
    }
  }

  object LoginOneTimeCode : Adapter<LoginOneTimeCodeMutation.LoginOneTimeCode> {
    /**
     * Indexes 0 and 1 from this list pick the branches in fromJson. Swapping the entries would
     * swap which field each value lands in.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "customer",
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginOneTimeCodeMutation.LoginOneTimeCode {
      var customer: LoginOneTimeCodeMutation.Customer? = null
      var __typename: String? = null
      // Keys may arrive in either order, because each pass dispatches on the index of the name
      // just read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because Customer.fromJson calls reader.rewind() on this
          // object.
          0 -> customer = Customer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is checked after the loop, so it must appear somewhere in the object. The
      // customer key may be absent or null.
      return LoginOneTimeCodeMutation.LoginOneTimeCode(
        customer = customer,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginOneTimeCodeMutation.LoginOneTimeCode
    ) {
      writer.name("customer")
      Customer.obj(true).nullable().toJson(writer, customScalarAdapters, value.customer)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object Customer : Adapter<LoginOneTimeCodeMutation.Customer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginOneTimeCodeMutation.Customer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of the customer object. The fragment adapter then reads all of its
      // fields, not only what follows "__typename".
      reader.rewind()
      val customerInfo =
          CustomerInfoImpl_ResponseAdapter.CustomerInfo.fromJson(reader, customScalarAdapters)
      return LoginOneTimeCodeMutation.Customer(
        __typename = __typename ?: missingField(reader, "__typename"),
        customerInfo = customerInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginOneTimeCodeMutation.Customer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are appended to the same customer object after "__typename".
      CustomerInfoImpl_ResponseAdapter.CustomerInfo.toJson(writer, customScalarAdapters,
          value.customerInfo)
    }
  }
}
