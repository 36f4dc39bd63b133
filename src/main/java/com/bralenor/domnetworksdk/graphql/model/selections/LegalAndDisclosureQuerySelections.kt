package com.bralenor.domnetworksdk.graphql.model.selections

import androidx.datastore.preferences.b
import com.apollographql.apollo.api.j
import com.apollographql.apollo.api.l
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.LegalAndDisclosure
import com.facebook.internal.a0

object LegalAndDisclosureQuerySelections {
    private val __legalAndDisclosure: List<a0> = b.H(
        j("title", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        j("content", GraphQLString.type, emptyList(), emptyList(), emptyList()),
        j("position", GraphQLInt.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * The root selection is the "legalAndDisclosure" field, and each returned item is read through
     * the title, content and position fields listed above.
     */
    val __root: List<a0> = b.G(
        j("legalAndDisclosure", l.b(l.a(LegalAndDisclosure.type)), emptyList(), emptyList(), __legalAndDisclosure)
    )
}
