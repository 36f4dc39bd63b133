/*
 * Describes, as Apollo compiled selections, the field tree read by the St. Jude thanks-and-giving
 * tile query. It has one root field taking storeId and storeOrderId, whose object holds six
 * nullable strings and two nested objects. Each nested object gets its fields from a shared
 * fragment selection list, so editing those fragments changes this tree as well.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.ComponentImagesConfigFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.fragment.selections.StJudeDonationTrackerFragmentSelections
import com.bralenor.domnetworksdk.graphql.model.type.ComponentImageConfig
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.StJudeDonationTracker
import com.bralenor.domnetworksdk.graphql.model.type.StJudeThanksAndGivingTile

object StJudeThanksAndGivingOcpAndTrackerTileQuerySelections {
    /**
     * __typename is non-null here because the fragment next to it applies only when the returned
     * type name is in its possible types, which here is just ComponentImageConfig.
     */
    private val __componentImage: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ComponentImageConfig", listOf("ComponentImageConfig"))
            .selections(ComponentImagesConfigFragmentSelections.__root)
            .build()
    )

    /**
     * Follows the pattern of __componentImage: the tracker's fields come from
     * StJudeDonationTrackerFragmentSelections and apply only when __typename is
     * StJudeDonationTracker.
     */
    private val __stJudeDonationTracker: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("StJudeDonationTracker", listOf("StJudeDonationTracker"))
            .selections(StJudeDonationTrackerFragmentSelections.__root)
            .build()
    )

    /**
     * Every field here is nullable. The two object fields attach the fragment-backed lists above,
     * and those lists must stay declared earlier because object properties initialize in
     * declaration order.
     */
    private val __stJudeThanksAndGivingOcpAndTrackerTile: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", GraphQLString.type).build(),

        CompiledField.Builder("description", GraphQLString.type).build(),

        CompiledField.Builder("ctaLabel", GraphQLString.type).build(),

        CompiledField.Builder("ctaUrl", GraphQLString.type).build(),

        CompiledField.Builder("logoImageUrl", GraphQLString.type).build(),

        CompiledField.Builder("componentImageDescriptionMd", GraphQLString.type).build(),

        CompiledField.Builder("componentImage", ComponentImageConfig.type).selections(__componentImage).build(),

        CompiledField.Builder("stJudeDonationTracker", StJudeDonationTracker.type).selections(__stJudeDonationTracker).build()
    )

    /**
     * The only public list. Both arguments are built from the Query type's argument definitions
     * with no value set, unlike StoreStateQuerySelections, which binds its argument to a variable.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("stJudeThanksAndGivingOcpAndTrackerTile", StJudeThanksAndGivingTile.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.__stJudeThanksAndGivingOcpAndTrackerTile_storeId).build(),
                    CompiledArgument.Builder(Query.__stJudeThanksAndGivingOcpAndTrackerTile_storeOrderId).build()
                )
            )
            .selections(__stJudeThanksAndGivingOcpAndTrackerTile)
            .build()
    )
}
