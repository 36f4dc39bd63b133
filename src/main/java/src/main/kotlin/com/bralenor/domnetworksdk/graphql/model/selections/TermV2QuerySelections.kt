package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Term
import org.slf4j.helpers.f

/**
 * Selects only the content of the Term returned by termV2.
 */
@Suppress("UnnecessaryVariable", "unused")
object TermV2QuerySelections {
        

    /**
     * content is the only field and is wrapped with f.b.
     */
    private val __termV2 = listOf(
            com.apollographql.apollo.api.CompiledField(
                        "content",
        f.b(GraphQLString.type),
        emptyList(),
        emptyList(),
        emptyList(),
            ),
    )

    /**
     * The argument entry comes from the type argument declared on Query.
     */
    val __root: List<a> = com.bralenor.domcart.presentation.state.StateHelpers.createFieldListWithCustomType(
                    "termV2",
        Term.type,
        emptyList(),
        listOf(
            com.bralenor.domnetworksdk.graphql.model.type.Query.__termV2_type.let { com.apollographql.apollo.api.h() },
        ),
                __termV2
            )
    }
