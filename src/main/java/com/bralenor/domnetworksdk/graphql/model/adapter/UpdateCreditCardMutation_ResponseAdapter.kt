/*
 * Converts the JSON result of UpdateCreditCardMutation to and from its Kotlin model. Data reads
 * the nullable updateCard field and delegates its object to UpdateCard. UpdateCard reads only the
 * required id. Each fromJson collects fields in a loop over selectName, then builds the model.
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
import com.bralenor.domnetworksdk.graphql.model.UpdateCreditCardMutation

internal object UpdateCreditCardMutation_ResponseAdapter {
  object Data : Adapter<UpdateCreditCardMutation.Data> {
    /**
     * The position in this list is the index that selectName returns. Here updateCard is 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCreditCardMutation.Data {
      var _updateCard: UpdateCreditCardMutation.UpdateCard? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the contact-info adapter, obj() is called without buffering here, because
          // UpdateCard never rewinds. A JSON null, or a missing key, yields a null updateCard.
          0 -> _updateCard = UpdateCard.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCreditCardMutation.Data(
        updateCard = _updateCard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCreditCardMutation.Data) {
      writer.name("updateCard")
      UpdateCard.obj().nullable().toJson(writer, customScalarAdapters, value.updateCard)
    }
  }

  object UpdateCard : Adapter<UpdateCreditCardMutation.UpdateCard> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Reads one card object. id is required, so an object without it fails rather than producing a
     * model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCreditCardMutation.UpdateCard {
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the id key repeats, the later value overwrites the earlier one.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // When no id was read, missingField raises an error naming the field, instead of returning a
      // card with a null id.
      return UpdateCreditCardMutation.UpdateCard(
        id = _id ?: missingField(reader, "id")
      )
    }

    /**
     * Writes only id. That is the sole field this selection holds.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCreditCardMutation.UpdateCard) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
