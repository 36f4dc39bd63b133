/*
 * Describes the selections for the checkDraftDeal mutation: a nullable DraftDeal carrying a deal
 * code, two boolean flags and an optional validation message. __message is nested by
 * __checkDraftDeal, which __root nests in turn. Declaration order must follow that chain because
 * the object's properties initialise top down.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.DraftDeal
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.ValidationMessage

/**
 * Each of the three arguments takes its value from the operation variable of the same name, so the
 * variables sent with the mutation must supply storeId, cartId and autoAddFulfilledDeal.
 */
object CheckDraftDealMutationSelections {
    /**
     * No field at any level here is notNull, so a message may arrive partly filled or be null as a
     * whole.
     */
    private val __message = listOf(
        CompiledField.Builder("title", GraphQLString.type).build(),
        CompiledField.Builder("text", GraphQLString.type).build(),
        CompiledField.Builder("primary", GraphQLString.type).build()
    )

    private val __checkDraftDeal = listOf(
        CompiledField.Builder("dealCode", GraphQLString.type).build(),
        CompiledField.Builder("hasDraftDeal", GraphQLBoolean.type).build(),
        CompiledField.Builder("message", ValidationMessage.type).selections(__message).build(),
        CompiledField.Builder("isDealAddedToCart", GraphQLBoolean.type).build()
    )

    // arguments: autoAddFulfilledDeal, cartId, storeId
    val __root: List<CompiledSelection> =
        listOf(CompiledField.Builder("checkDraftDeal", DraftDeal.type).arguments(listOf(CompiledArgument.Builder(Mutation.__checkDraftDeal_storeId).value(CompiledVariable("storeId")).build(), CompiledArgument.Builder(Mutation.__checkDraftDeal_cartId).value(CompiledVariable("cartId")).build(), CompiledArgument.Builder(Mutation.__checkDraftDeal_autoAddFulfilledDeal).value(CompiledVariable("autoAddFulfilledDeal")).build())).selections(__checkDraftDeal).build())
}
