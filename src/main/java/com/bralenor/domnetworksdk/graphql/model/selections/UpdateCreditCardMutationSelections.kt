/*
 * Builds the updateCard mutation: a CustomerCard root field with three arguments, whose selection
 * set holds only the card id. __updateCard must stay above __root, since object properties are
 * initialized in order.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.CustomerCard
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object UpdateCreditCardMutationSelections {
    /**
     * Only the id of the updated card is picked, wrapped with notNull().
     */
    private val __updateCard: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLString.type.notNull()).build()
    )

    /**
     * The updateCardInput argument reads the variable named input, while cardId and recaptcha read
     * variables matching their own names. updateCard itself is nullable, so a null result carries
     * no id to read.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("updateCard", CustomerCard.type).arguments(// each argument's definition is read before the argument is built
        listOf(
            CompiledArgument.Builder(Mutation.__updateCard_cardId).value(CompiledVariable("cardId")).build(),
            CompiledArgument.Builder(Mutation.__updateCard_recaptcha).value(CompiledVariable("recaptcha")).build(),
            CompiledArgument.Builder(Mutation.__updateCard_updateCardInput).value(CompiledVariable("input")).build()
        )).selections(__updateCard).build())
}
