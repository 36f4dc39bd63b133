/*
 * Converts the JSON result of the loginRefreshToken mutation to LoginRefreshTokenMutation.Data and
 * back. Data reads "loginRefreshToken" through LoginRefreshToken, which reads "customer" through
 * Customer. Customer takes "__typename", then rereads its object with the CustomerInfo fragment
 * adapter, so the result holds both the type name and the fragment's fields. Only the customer
 * level requires "__typename"; the two outer levels accept missing or null objects.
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
import com.bralenor.domnetworksdk.graphql.model.LoginRefreshTokenMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfoImpl_ResponseAdapter

object LoginRefreshTokenMutation_ResponseAdapter {
  object Data : Adapter<LoginRefreshTokenMutation.Data> {
    /**
     * The single name maps to index 0 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("loginRefreshToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginRefreshTokenMutation.Data {
      var loginRefreshToken: LoginRefreshTokenMutation.LoginRefreshToken? = null
      // Runs until selectName returns something other than 0. With no "loginRefreshToken" key, the
      // field stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested object. nullable() maps a JSON null to null without calling
          // LoginRefreshToken.
          0 -> loginRefreshToken = LoginRefreshToken.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoginRefreshTokenMutation.Data(
        loginRefreshToken = loginRefreshToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginRefreshTokenMutation.Data
    ) {
      writer.name("loginRefreshToken")
      LoginRefreshToken.obj().nullable().toJson(writer, customScalarAdapters, value.loginRefreshToken)
    }
  }

  object LoginRefreshToken : Adapter<LoginRefreshTokenMutation.LoginRefreshToken> {
    val RESPONSE_NAMES: List<String> = listOf("customer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginRefreshTokenMutation.LoginRefreshToken {
      var customer: LoginRefreshTokenMutation.Customer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the customer object so Customer.fromJson can rewind over it.
          0 -> customer = Customer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoginRefreshTokenMutation.LoginRefreshToken(
        customer = customer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginRefreshTokenMutation.LoginRefreshToken
    ) {
      writer.name("customer")
      Customer.obj(true).nullable().toJson(writer, customScalarAdapters, value.customer)
    }
  }

  object Customer : Adapter<LoginRefreshTokenMutation.Customer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginRefreshTokenMutation.Customer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of the customer object. The fragment adapter then reads it from its
      // first field rather than from where the "__typename" loop stopped.
      reader.rewind()
      val customerInfo =
          CustomerInfoImpl_ResponseAdapter.CustomerInfo.fromJson(reader, customScalarAdapters)
      // A missing "__typename" fails through missingField. customerInfo comes entirely from the
      // fragment adapter.
      return LoginRefreshTokenMutation.Customer(
        __typename = __typename ?: missingField(reader, "__typename"),
        customerInfo = customerInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginRefreshTokenMutation.Customer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment fields into the same customer object, after "__typename".
      CustomerInfoImpl_ResponseAdapter.CustomerInfo.toJson(writer, customScalarAdapters,
          value.customerInfo)
    }
  }
}
