/*
 * Describes a GraphQL mutation that calls optInSMSNotification with an optional input and reads
 * back a single nullable Boolean. Because the argument is optional, input defaults to
 * Optional.Absent. serializeVariables hands the instance to the generated variables adapter,
 * adapter() parses the reply into Data, and rootField() ties the root Mutation type to the
 * generated selections.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.OptInSMSNotificationMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.OptInSMSNotificationMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.OptInSMSNotificationMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.OptInSMSNotificationInput

@Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
data class OptInSMSNotificationMutation(
    val input: Optional<OptInSMSNotificationInput?> = Optional.Absent
) : com.apollographql.apollo.api.Mutation<OptInSMSNotificationMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The adapter reads input, including whether it is Absent, from this whole instance.
        OptInSMSNotificationMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = OptInSMSNotificationMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutation.type
    )
    .selections(selections = OptInSMSNotificationMutationSelections.__root)
    .build()

    data class Data(
        val optInSMSNotification: Boolean?
    ) : com.apollographql.apollo.api.Mutation.Data

    companion object {
        const val OPERATION_ID: String =
                "bc87771d9e2b16aa6923373311d97ec15ceca1d551dd6e825bf17fbad7f91e1e"

        const val OPERATION_NAME: String = "OptInSMSNotification"

        /**
         * Unlike OptInOffers, $input here has no ! in the document, which is why the Kotlin
         * property may be Absent or hold null.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation OptInSMSNotification(${'$'}input: OptInSMSNotificationInput) { optInSMSNotification(input: ${'$'}input) }"
    }
}
