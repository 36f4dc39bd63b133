package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d0
import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.k
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.z
import com.bralenor.domnetworksdk.graphql.model.adapter.OptInSMSNotificationMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.OptInSMSNotificationMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.OptInSMSNotificationMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.OptInSMSNotificationInput

/**
 * Input defaults to absent, matching the nullable variable in the document, so the mutation can be
 * built without it.
 */
@Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
data class OptInSMSNotificationMutation(
    val input: i0<OptInSMSNotificationInput?> = f0.b
) : z {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: g,
        customScalarAdapters: o,
        withDefaultValues: Boolean,
    ) {
        // Delegates to the generated adapter, which decides how an absent input is written, using
        // withDefaultValues.
        OptInSMSNotificationMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): a<Data> = c.c(OptInSMSNotificationMutation_ResponseAdapter.Data, false)

    override fun rootField(): k = k(
            "data",
            Mutation.type,
            emptyList(),
            emptyList(),
            OptInSMSNotificationMutationSelections.__root
        )

    /**
     * The result is a bare nullable Boolean with no sub-selection, so null must be handled
     * separately from false.
     */
    data class Data(
        val optInSMSNotification: Boolean?
    ) : d0

    companion object {
        /**
         * Fixed identifier sent as the operation id; it must change whenever the document text
         * below changes.
         */
        const val OPERATION_ID: String =
                "bc87771d9e2b16aa6923373311d97ec15ceca1d551dd6e825bf17fbad7f91e1e"

        const val OPERATION_NAME: String = "OptInSMSNotification"

        /**
         * The input type has no "!", unlike the other mutation, which is why the variable may be
         * left out.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation OptInSMSNotification(${'$'}input: OptInSMSNotificationInput) { optInSMSNotification(input: ${'$'}input) }"
    }
}
