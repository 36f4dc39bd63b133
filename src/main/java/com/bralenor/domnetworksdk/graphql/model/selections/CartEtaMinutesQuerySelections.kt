package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.Cart
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

object CartEtaMinutesQuerySelections {
    /**
     * Only the cart id and its wait estimate are read. id is wrapped with f.b while
     * estimatedWaitMinutes is a bare string type, not a number.
     */
    private val __getCart: List<a> = listOf(
            k("id", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
            k("estimatedWaitMinutes", GraphQLString.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * getCart is wrapped with f.b, unlike the f.a wrapping on the list fields in the other
     * queries, and takes two h() entries.
     */
    val __root: List<a> = listOf(
            k("getCart", f.b(Cart.type), emptyList(), listOf(
                    h(),
                    h()
            ), __getCart)
    )
}
