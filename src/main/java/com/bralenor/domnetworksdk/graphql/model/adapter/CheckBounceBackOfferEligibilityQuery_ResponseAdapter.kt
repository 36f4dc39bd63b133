/*
 * Converts the JSON response of the bounce-back offer eligibility query into
 * CheckBounceBackOfferEligibilityQuery model objects and back. Data reads the top-level field and
 * passes its object to the nested CheckBounceBackOfferEligibility adapter through
 * obj().nullable(). That wrapper handles the object braces and a JSON null, so the inner adapter
 * only reads and writes field names and values. Reading does not depend on key order: fields are
 * matched by name and collected into locals before the model is built.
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
import com.bralenor.domnetworksdk.graphql.model.CheckBounceBackOfferEligibilityQuery

object CheckBounceBackOfferEligibilityQuery_ResponseAdapter {
    object CheckBounceBackOfferEligibility : Adapter<CheckBounceBackOfferEligibilityQuery.CheckBounceBackOfferEligibility> {
        /**
         * A name's position in this list is the index selectName returns, so the when branches in
         * fromJson depend on this exact order.
         */
        val RESPONSE_NAMES = listOf("bounceBackOfferId", "email")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckBounceBackOfferEligibilityQuery.CheckBounceBackOfferEligibility {
            var bounceBackOfferId: String? = null
            var email: String? = null

            // Keys may arrive in any order; any result from selectName that is not a listed index
            // ends the loop, and the collected values are used.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> bounceBackOfferId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both fields are required; a missing one fails the whole response
            return CheckBounceBackOfferEligibilityQuery.CheckBounceBackOfferEligibility(
                    bounceBackOfferId = bounceBackOfferId ?: missingField(reader, "bounceBackOfferId"),
                    email = email ?: missingField(reader, "email"),
            )
        }

        /**
         * Writes only name/value pairs; the surrounding braces come from the obj() wrapper the
         * caller uses, as in Data.toJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckBounceBackOfferEligibilityQuery.CheckBounceBackOfferEligibility) {
            writer.name("bounceBackOfferId")
            StringAdapter.toJson(writer, customScalarAdapters, value.bounceBackOfferId)
            writer.name("email")
            StringAdapter.toJson(writer, customScalarAdapters, value.email)
        }
    }

    object Data : Adapter<CheckBounceBackOfferEligibilityQuery.Data> {
        val RESPONSE_NAMES = listOf("checkBounceBackOfferEligibility")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckBounceBackOfferEligibilityQuery.Data {
            var checkBounceBackOfferEligibility: CheckBounceBackOfferEligibilityQuery.CheckBounceBackOfferEligibility? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into a Kotlin null instead of calling the inner
                    // adapter.
                    0 -> checkBounceBackOfferEligibility = CheckBounceBackOfferEligibility.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Unlike the inner object's fields, a missing checkBounceBackOfferEligibility key is
            // not an error: the field simply stays null.
            return CheckBounceBackOfferEligibilityQuery.Data(
                    checkBounceBackOfferEligibility = checkBounceBackOfferEligibility,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckBounceBackOfferEligibilityQuery.Data) {
            writer.name("checkBounceBackOfferEligibility")
            CheckBounceBackOfferEligibility.obj().nullable().toJson(writer, customScalarAdapters, value.checkBounceBackOfferEligibility)
        }
    }
}
