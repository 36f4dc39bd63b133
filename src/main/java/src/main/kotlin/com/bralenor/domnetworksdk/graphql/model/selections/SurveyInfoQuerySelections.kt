package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.SurveyInfo
import org.slf4j.helpers.f

/**
 * Selections for surveyInfo; the root is built with listOf directly instead of a StateHelpers
 * builder.
 */
@Suppress("UnnecessaryVariable", "unused")
object SurveyInfoQuerySelections {
        

    /**
     * surveyId is wrapped with f.b while the other six fields are bare; startDate and endDate are
     * read as plain strings.
     */
    private val __surveyInfo = listOf(
            com.apollographql.apollo.api.CompiledField(
                        "surveyId",
        f.b(GraphQLString.type),
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "surveyUrl",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "displayTrigger",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "startDate",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "endDate",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "ctaText",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "tileTitle",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
    )

    /**
     * The result type is wrapped with f.a, and the single argument entry comes from the
     * actionTrack argument declared on Query.
     */
    val __root: List<a> = listOf(
            com.apollographql.apollo.api.CompiledField(
                "surveyInfo",
                f.a(SurveyInfo.type),
                emptyList(),
                listOf(
                    com.bralenor.domnetworksdk.graphql.model.type.Query.__surveyInfo_actionTrack.let { com.apollographql.apollo.api.h() },
                ),
                __surveyInfo
            )
        )
    }
