/*
 * Converts the JSON response of the loyalty availability counters query to and from its Kotlin
 * data classes. Data reads the top-level loyaltyAvailabilityCounters field and hands its nested
 * JSON object to LoyaltyAvailabilityCounters, which reads four nullable integer counters. Neither
 * adapter keeps state between calls. Each fromJson gathers fields into local variables while it
 * scans by name and builds the result object only at the end. Each toJson writes the fields in a
 * fixed order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.LoyaltyAvailabilityCountersQuery

object LoyaltyAvailabilityCountersQuery_ResponseAdapter {

  object Data : Adapter<LoyaltyAvailabilityCountersQuery.Data> {
    /**
     * The position of each name in this list is the value selectName returns, so the when branches
     * below must keep the same order.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "loyaltyAvailabilityCounters"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyAvailabilityCountersQuery.Data {
      var _loyaltyAvailabilityCounters: LoyaltyAvailabilityCountersQuery.LoyaltyAvailabilityCounters? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the nested adapter read its fields inside their own JSON object, and
          // nullable() lets a JSON null give a null counters object.
          0 -> _loyaltyAvailabilityCounters = LoyaltyAvailabilityCounters.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appears in the response, the counters object stays null instead of
      // causing a failure.
      return LoyaltyAvailabilityCountersQuery.Data(
        loyaltyAvailabilityCounters = _loyaltyAvailabilityCounters
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyAvailabilityCountersQuery.Data) {
      writer.name("loyaltyAvailabilityCounters")
      LoyaltyAvailabilityCounters.obj().nullable().toJson(writer, customScalarAdapters, value.loyaltyAvailabilityCounters)
    }
  }

  object LoyaltyAvailabilityCounters : Adapter<LoyaltyAvailabilityCountersQuery.LoyaltyAvailabilityCounters> {
    /**
     * Order matters here: in fromJson, index 0 maps to rewardsCounter, and so on up to index 3 for
     * totalCounter.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "rewardsCounter",
      "myDealsCounter",
      "myPerksCounter",
      "totalCounter"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyAvailabilityCountersQuery.LoyaltyAvailabilityCounters {
      var _rewardsCounter: Int? = null
      var _myDealsCounter: Int? = null
      var _myPerksCounter: Int? = null
      var _totalCounter: Int? = null
      // Fields may arrive in any order. A repeated name overwrites the earlier value, and any
      // counter that is missing stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rewardsCounter = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _myDealsCounter = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _myPerksCounter = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _totalCounter = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoyaltyAvailabilityCountersQuery.LoyaltyAvailabilityCounters(
        rewardsCounter = _rewardsCounter,
        myDealsCounter = _myDealsCounter,
        myPerksCounter = _myPerksCounter,
        totalCounter = _totalCounter
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyAvailabilityCountersQuery.LoyaltyAvailabilityCounters) {
      // Every counter is written, with a null one written as JSON null, so a round trip keeps all
      // four names.
      writer.name("rewardsCounter")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rewardsCounter)

      writer.name("myDealsCounter")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.myDealsCounter)

      writer.name("myPerksCounter")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.myPerksCounter)

      writer.name("totalCounter")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCounter)
    }
  }
}
