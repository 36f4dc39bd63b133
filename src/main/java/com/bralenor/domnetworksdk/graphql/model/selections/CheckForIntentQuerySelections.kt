package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.Checks
import org.slf4j.helpers.f

object CheckForIntentQuerySelections {
    /**
     * The last list is empty, so no subfields are selected under checksForIntent. Its one h()
     * matches checksIntent.
     */
    val __root: List<a> = listOf(
        // argument: checksIntent
        k("checksForIntent", f.a(Checks.type), emptyList(), listOf(h()), emptyList())
    )
}
