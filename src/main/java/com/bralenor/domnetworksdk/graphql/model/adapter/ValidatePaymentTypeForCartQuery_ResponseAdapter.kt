/*
 * Reads and writes the response of the payment type validation query, whose only field is a
 * nullable boolean. Values are read into locals until the object's known keys are used up, then
 * one Data is built.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.ValidatePaymentTypeForCartQuery

object ValidatePaymentTypeForCartQuery_ResponseAdapter {

  object Data : Adapter<ValidatePaymentTypeForCartQuery.Data> {

    val RESPONSE_NAMES: List<String> = listOf("validatePaymentTypeForCart")


    /**
     * If the key is absent or JSON null, validatePaymentTypeForCart stays null, so callers must
     * handle three cases: true, false and null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidatePaymentTypeForCartQuery.Data {
      var _validatePaymentTypeForCart: Boolean? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _validatePaymentTypeForCart = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ValidatePaymentTypeForCartQuery.Data(
        validatePaymentTypeForCart = _validatePaymentTypeForCart
      )
    }

    /**
     * Writes only the name and value pair; the caller opens and closes the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidatePaymentTypeForCartQuery.Data) {
      writer.name("validatePaymentTypeForCart")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.validatePaymentTypeForCart)
    }
  }
}
