package com.bralenor.domnetworksdk.graphql.model.selections

import androidx.datastore.preferences.b
import com.apollographql.apollo.api.j
import com.apollographql.apollo.api.k
import com.apollographql.apollo.api.l
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.TipDataFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.TipData
import com.facebook.internal.a0

object TipDataQuerySelections {
    /**
     * __typename is selected next to the TipData fragment, so the fragment's fields are read only
     * when the returned object's type is TipData.
     */
    private val __tipData: List<a0> = b.H(
        j("__typename", l.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        k("TipData", b.G("TipData"), emptyList(), TipDataFragmentSelections.__root)
    )

    val __root: List<a0> = b.G(
        j("tipData", TipData.type, emptyList(), emptyList(), __tipData)
    )
}
