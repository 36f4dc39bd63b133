/*
 * Describes the surveyInfo GraphQL query for the Apollo Kotlin runtime: it sends one actionTrack
 * string and reads back a nullable list of survey entries. The companion supplies the id, name and
 * document text. serializeVariables and adapter leave writing the variable and parsing the reply
 * to the generated adapters. rootField points the response at SurveyInfoQuerySelections.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.SurveyInfoQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.SurveyInfoQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.SurveyInfoQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

data class SurveyInfoQuery(val actionTrack: String) : com.apollographql.apollo.api.Query<SurveyInfoQuery.Data> {

    companion object {
        const val OPERATION_ID = "799a24f036a0bb562e0b153f49d0f9e742cdccc53098f86f0c508facf9696197"
        const val OPERATION_NAME = "surveyInfo"
        /**
         * In this raw string, $OPERATION_NAME is interpolated to surveyInfo, while ${'$'} yields a
         * literal dollar sign, so the text begins query surveyInfo($actionTrack: String!). The
         * seven selected fields match the properties of SurveyInfo.
         */
        val OPERATION_DOCUMENT: String
            get() = """query $OPERATION_NAME(${'$'}actionTrack: String!) { surveyInfo(actionTrack: ${'$'}actionTrack) { surveyId surveyUrl displayTrigger startDate endDate ctaText tileTitle } }"""

    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        SurveyInfoQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> {
        return SurveyInfoQuery_ResponseAdapter.Data.obj(false)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(type = Query.type, name = "data")
            .selections(selections = SurveyInfoQuerySelections.__root).build()
    }

    /**
     * A null list and an empty list are different results, and callers have to handle both.
     */
    data class Data(
        val surveyInfo: List<SurveyInfo>?
    ) : com.apollographql.apollo.api.Query.Data

    /**
     * surveyId is the only non-null field, and the other six may be null. The date fields stay as
     * raw strings with no parsing here.
     */
    data class SurveyInfo(
        val surveyId: String,
        val surveyUrl: String?,
        val displayTrigger: String?,
        val startDate: String?,
        val endDate: String?,
        val ctaText: String?,
        val tileTitle: String?
    )
}
