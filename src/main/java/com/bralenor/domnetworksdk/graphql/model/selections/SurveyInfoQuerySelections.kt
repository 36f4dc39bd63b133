package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.SurveyInfo

/**
 * Selections for surveyInfo; the root is built with listOf directly.
 */
@Suppress("UnnecessaryVariable", "unused")
object SurveyInfoQuerySelections {
        

    /**
     * surveyId is wrapped with notNull() while the other six fields are bare; startDate and endDate are
     * read as plain strings.
     */
    private val __surveyInfo = listOf(
            CompiledField.Builder("surveyId", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("surveyUrl", GraphQLString.type).build(),
            CompiledField.Builder("displayTrigger", GraphQLString.type).build(),
            CompiledField.Builder("startDate", GraphQLString.type).build(),
            CompiledField.Builder("endDate", GraphQLString.type).build(),
            CompiledField.Builder("ctaText", GraphQLString.type).build(),
            CompiledField.Builder("tileTitle", GraphQLString.type).build(),
    )

    /**
     * The result type is wrapped with list(), and the single argument entry comes from the
     * actionTrack argument declared on Query.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("surveyInfo", SurveyInfo.type.list()).arguments(listOf(CompiledArgument.Builder(Query.__surveyInfo_actionTrack).value(CompiledVariable("actionTrack")).build())).selections(__surveyInfo).build()
        )
    }
