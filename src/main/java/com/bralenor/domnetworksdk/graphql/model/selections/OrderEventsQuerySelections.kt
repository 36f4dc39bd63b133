/*
 * Describes the shape of the orderEvents query as Apollo compiled selections: a list of events,
 * each read with three string fields. The nested set is built first and then attached to the root
 * field, which takes its one argument from the operation variable actionTrack.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.OrderEvent
import com.bralenor.domnetworksdk.graphql.model.type.Query

object OrderEventsQuerySelections {
    /**
     * Property initializers in an object run in declaration order, so this must stay above __root,
     * which reads it.
     */
    private val __orderEvents: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build(),
        CompiledField.Builder("eventAt", GraphQLString.type).build()
    )

    /**
     * The field type is a nullable list of OrderEvent, and __orderEvents is applied to each
     * element rather than to the list. The variable name "actionTrack" must match the name the
     * operation declares.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("orderEvents", OrderEvent.type.list())
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.__orderEvents_actionTrack).value(CompiledVariable("actionTrack")).build()
                )
            )
            .selections(__orderEvents)
            .build()
    )
}
