package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.Checks
import com.bralenor.domnetworksdk.graphql.model.type.Query

object CheckForIntentQuerySelections {
    /**
     * The last list is empty, so no subfields are selected under checksForIntent. Its one
     * CompiledArgument matches checksIntent.
     */
    val __root: List<CompiledSelection> = listOf(
        // argument: checksIntent
        CompiledField.Builder("checksForIntent", Checks.type.list()).arguments(listOf(CompiledArgument.Builder(Query.__checksForIntent_checksIntent).value(CompiledVariable("input")).build())).build()
    )
}
