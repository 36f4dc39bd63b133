package com.bralenor.domnetworksdk.graphql.model.selections

import androidx.datastore.preferences.b
import com.apollographql.apollo.api.j
import com.apollographql.apollo.api.l
import com.bralenor.domcart.presentation.model.sendCartSource.a
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Term
import com.facebook.internal.a0

object TermQuerySelections {
    /**
     * Only "content" is selected under term. A new field has to be added here before the response
     * can carry it.
     */
    private val __term: List<a0> = b.G(
        j("content", l.b(GraphQLString.type), emptyList(), emptyList(), emptyList())
    )

    // The "term" field takes a single argument
    val __root: List<a0> = a.r(
        "term",
        Term.type,
        emptyList(),
        b.G(com.apollographql.apollo.api.b(5)),
        __term
    )
}
