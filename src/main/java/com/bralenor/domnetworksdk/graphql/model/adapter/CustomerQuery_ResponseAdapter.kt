/*
 * Converts the customer query's JSON response to and from CustomerQuery.Data. Data reads the
 * single "customer" key and passes its object to Customer. Customer reads "__typename", rewinds
 * the reader, and then lets the CustomerInfo fragment adapter read the same object a second time.
 * Writing follows the same path: the typename is written first, and then the fragment adapter adds
 * its own fields to the same object.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CustomerQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfoImpl_ResponseAdapter

public object CustomerQuery_ResponseAdapter {
  public object Data : Adapter<CustomerQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("customer")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): CustomerQuery.Data {
      var _customer: CustomerQuery.Customer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the customer object so that the rewind in Customer.fromJson can go
          // back to its first key; without buffering, the fragment pass would find the object
          // already consumed.
          0 -> _customer = Customer.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the "customer" key never appears, _customer stays null and missingField throws instead
      // of a Data being built.
      return CustomerQuery.Data(
        customer = _customer ?: missingField(reader, "customer")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerQuery.Data,
    ) {
      writer.name("customer")
      Customer.obj(true).toJson(writer,
          customScalarAdapters, value.customer)
    }
  }

  public object Customer :
      Adapter<CustomerQuery.Customer> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): CustomerQuery.Customer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads its fields from the start of the same object
      reader.rewind()
      val customerInfo = `CustomerInfoImpl_ResponseAdapter`.CustomerInfo.fromJson(reader,
          customScalarAdapters)

      return CustomerQuery.Customer(
        __typename = __typename ?: missingField(reader, "__typename"),
        customerInfo = customerInfo,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerQuery.Customer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // No name is written before this call, so the fragment's fields go into the same customer
      // object that obj(true) opened in Data.toJson, next to __typename.
      `CustomerInfoImpl_ResponseAdapter`.CustomerInfo.toJson(writer, customScalarAdapters,
          value.customerInfo)
    }
  }
}
