/*
 * Describes the customerCardsV2 query's response shape as Apollo compiled selections, built
 * bottom-up: first the per-card field list, then the wrapper object holding that list and
 * needPassword, then the argument-free root field. Each level must be declared before the one
 * embedding it, since object properties initialize in declaration order.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.domnetworksdk.graphql.model.type.CustomerCard
import com.bralenor.domnetworksdk.graphql.model.type.CustomerCards
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString

object CustomerCardsQuerySelections {
    /**
     * These are the fields of one card, and nullability varies per field: cardType,
     * expirationMonth, expirationYear, id, isExpired, lastFour and nickName are notNull, while
     * billingZip, isDefault, timesCharged and the rest may be null.
     */
    private val cards: List<CompiledSelection> = listOf(
            CompiledField.Builder("billingZip", GraphQLString.type).build(),
            CompiledField.Builder("cardType", CardType.type.notNull()).build(),
            CompiledField.Builder("customerId", GraphQLString.type).build(),
            CompiledField.Builder("expirationMonth", GraphQLInt.type.notNull()).build(),
            CompiledField.Builder("expirationYear", GraphQLInt.type.notNull()).build(),
            CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("isDefault", GraphQLBoolean.type).build(),
            CompiledField.Builder("isExpired", GraphQLBoolean.type.notNull()).build(),
            CompiledField.Builder("lastFour", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("lastUpdated", GraphQLString.type).build(),
            CompiledField.Builder("nameOnCard", GraphQLString.type).build(),
            CompiledField.Builder("nickName", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("timesCharged", GraphQLInt.type).build(),
            CompiledField.Builder("timesChargedIsValid", GraphQLBoolean.type).build(),
            CompiledField.Builder("provider", GraphQLString.type).build(),
            CompiledField.Builder("accountType", GraphQLString.type).build()
    )

    /**
     * Wrapper object around the card list. The cards entry nests the cards selection above,
     * wrapped by list() and then notNull(). needPassword sits beside the list, not inside each card.
     */
    private val customerCardsV2: List<CompiledSelection> = listOf(
            CompiledField.Builder("cards", CustomerCard.type.list().notNull()).selections(cards).build()
        ,
            CompiledField.Builder("needPassword", GraphQLBoolean.type).build()

    )

    /**
     * The root field takes no arguments and is notNull, so this tree needs no variables to be
     * filled.
     */
    private val rootSelections : List<CompiledSelection> = listOf(
            CompiledField.Builder("customerCardsV2", CustomerCards.type.notNull()).selections(customerCardsV2).build()
    )

    /**
     * Returns the same prebuilt tree on every read.
     */
    val __root: List<CompiledSelection>
        get() = rootSelections
}
