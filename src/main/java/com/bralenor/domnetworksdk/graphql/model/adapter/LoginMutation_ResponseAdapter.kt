/*
 * Turns the JSON result of the login mutation into LoginMutation.Data and back, using one adapter
 * object per nesting level. Data reads the "login" object through Login, and Login reads
 * "customer" through Customer. Customer reads "__typename", then rereads the same object with the
 * CustomerInfo fragment adapter. Each fromJson takes only the keys in its RESPONSE_NAMES list, and
 * toJson writes those same keys in the same order.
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
import com.bralenor.domnetworksdk.graphql.model.LoginMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfoImpl_ResponseAdapter

object LoginMutation_ResponseAdapter {
  object Data : Adapter<LoginMutation.Data> {
    /**
     * The position of each key in this list fixes the index selectName returns, so the 0 branch
     * below means "login".
     */
    val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginMutation.Data {
      var login: LoginMutation.Login? = null
      // Loops until selectName returns anything other than 0. If the response has no "login" key,
      // login stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads a nested JSON object. nullable() turns a JSON null into a null login
          // without calling Login.
          0 -> login = Login.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoginMutation.Data(
        login = login
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginMutation.Data
    ) {
      writer.name("login")
      Login.obj().nullable().toJson(writer, customScalarAdapters, value.login)
    }
  }

  object Login : Adapter<LoginMutation.Login> {
    val RESPONSE_NAMES: List<String> = listOf("customer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginMutation.Login {
      var customer: LoginMutation.Customer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the customer object. Customer.fromJson needs this because it rewinds
          // the reader to read the object a second time.
          0 -> customer = Customer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoginMutation.Login(
        customer = customer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginMutation.Login
    ) {
      writer.name("customer")
      Customer.obj(true).nullable().toJson(writer, customScalarAdapters, value.customer)
    }
  }

  object Customer : Adapter<LoginMutation.Customer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoginMutation.Customer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of the customer object. The fragment adapter then reads every field,
      // including "__typename" again, rather than starting where the loop stopped.
      reader.rewind()
      val customerInfo =
          CustomerInfoImpl_ResponseAdapter.CustomerInfo.fromJson(reader, customScalarAdapters)
      // If the customer object has no "__typename", missingField fails instead of building a
      // Customer with a null type name.
      return LoginMutation.Customer(
        __typename = __typename ?: missingField(reader, "__typename"),
        customerInfo = customerInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoginMutation.Customer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same JSON object right after "__typename", not under
      // a key of their own.
      CustomerInfoImpl_ResponseAdapter.CustomerInfo.toJson(writer, customScalarAdapters,
          value.customerInfo)
    }
  }
}
