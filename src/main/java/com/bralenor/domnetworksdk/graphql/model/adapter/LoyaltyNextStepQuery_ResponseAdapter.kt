/*
 * Converts the JSON of a loyalty next-step response into LoyaltyNextStepQuery model objects and
 * back. Data reads the single top-level field and hands its nested object to LoyaltyNextStep,
 * wrapped by obj() and nullable(), so a JSON null yields a null loyaltyNextStep without calling
 * the nested adapter. Each fromJson collects fields into local nullables while the reader yields
 * known names, then builds the model once; each toJson writes every field back by name in a fixed
 * order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.LoyaltyNextStepQuery
import com.bralenor.domnetworksdk.graphql.model.type.DealAction
import com.bralenor.domnetworksdk.graphql.model.type.adapter.DealAction_ResponseAdapter

object LoyaltyNextStepQuery_ResponseAdapter {

    object Data : Adapter<LoyaltyNextStepQuery.Data> {
        /**
         * The position of each name here is the index selectName returns, so the when branches
         * below must keep this same order.
         */
        val RESPONSE_NAMES: List<String> = listOf("loyaltyNextStep")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyNextStepQuery.Data {
            var _loyaltyNextStep: LoyaltyNextStepQuery.LoyaltyNextStep? = null

            // Loops until selectName gives an index no branch covers, which ends the object's
            // fields; a field absent from the JSON leaves its variable null, and a name seen twice
            // keeps its last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _loyaltyNextStep = LoyaltyNextStep.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LoyaltyNextStepQuery.Data(loyaltyNextStep = _loyaltyNextStep)
        }

        /**
         * Opens no object itself, so the caller must already have begun one before this writes the
         * name and value.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyNextStepQuery.Data) {
            writer.name("loyaltyNextStep")
            LoyaltyNextStep.obj().nullable().toJson(writer, customScalarAdapters, value.loyaltyNextStep)
        }
    }

    object LoyaltyNextStep : Adapter<LoyaltyNextStepQuery.LoyaltyNextStep> {
        /**
         * Ten names, matching branches 0 through 9 in fromJson; a new field must be appended here
         * with a branch of the same index, or values land in the wrong variable.
         */
        val RESPONSE_NAMES: List<String> = listOf("couponCode", "name", "slotCode", "action", "actionLabel", "actionId", "callout", "calloutInProgress", "hasPoints", "hasEligibleItem")

        /**
         * Every field is optional: for example, {"name":"X","hasPoints":true} yields a
         * LoyaltyNextStep with name X, hasPoints true and the other eight properties null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyNextStepQuery.LoyaltyNextStep {
            var _couponCode: String? = null
            var _name: String? = null
            var _slotCode: String? = null
            var _action: DealAction? = null
            var _actionLabel: String? = null
            var _actionId: String? = null
            var _callout: String? = null
            var _calloutInProgress: String? = null
            var _hasPoints: Boolean? = null
            var _hasEligibleItem: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _couponCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _slotCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // action is the only field not read as a plain string or boolean; its
                    // DealAction value comes from DealAction_ResponseAdapter, made to accept JSON
                    // null by nullable().
                    3 -> _action = DealAction_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> _actionLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _actionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _callout = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _calloutInProgress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _hasPoints = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _hasEligibleItem = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return LoyaltyNextStepQuery.LoyaltyNextStep(couponCode = _couponCode, name = _name, slotCode = _slotCode, action = _action, actionLabel = _actionLabel, actionId = _actionId, callout = _callout, calloutInProgress = _calloutInProgress, hasPoints = _hasPoints, hasEligibleItem = _hasEligibleItem)
        }

        /**
         * Writes all ten names even when their values are null, so the output always carries each
         * key, with JSON null where the property is null, in RESPONSE_NAMES order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoyaltyNextStepQuery.LoyaltyNextStep) {
            writer.name("couponCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.couponCode)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("slotCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.slotCode)
            writer.name("action")
            DealAction_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.action)
            writer.name("actionLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionLabel)
            writer.name("actionId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionId)
            writer.name("callout")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.callout)
            writer.name("calloutInProgress")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.calloutInProgress)
            writer.name("hasPoints")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPoints)
            writer.name("hasEligibleItem")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasEligibleItem)
        }
    }
}
