package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.CompiledField
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.domnetworksdk.graphql.model.type.CustomerCard
import com.bralenor.domnetworksdk.graphql.model.type.CustomerCards
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import org.slf4j.helpers.f

/**
 * Selection tree for the customerCardsV2 query, nested three levels deep: root, then
 * customerCardsV2, then cards.
 */
object CustomerCardsQuerySelections {
    /**
     * Per-card fields. Only lastFour and the expiry month and year describe the card number.
     * Adding or renaming an entry here must match the query document, or that field will be absent
     * from parsed cards.
     */
    private val cards: List<a> = listOf(
            CompiledField("billingZip",
                    GraphQLString.type, emptyList(), emptyList(), emptyList()),
            CompiledField("cardType",
                    f.b(CardType.type), emptyList(), emptyList(), emptyList()),
            CompiledField("customerId",
                    GraphQLString.type, emptyList(), emptyList(), emptyList()),
            CompiledField("expirationMonth",
                    f.b(GraphQLInt.type), emptyList(), emptyList(), emptyList()),
            CompiledField("expirationYear",
                    f.b(GraphQLInt.type), emptyList(), emptyList(), emptyList()),
            CompiledField("id", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
            CompiledField("isDefault",
                    GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
            CompiledField("isExpired",
                    f.b(GraphQLBoolean.type), emptyList(), emptyList(), emptyList()),
            CompiledField("lastFour",
                    f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
            CompiledField("lastUpdated",
                    GraphQLString.type, emptyList(), emptyList(), emptyList()),
            CompiledField("nameOnCard",
                    GraphQLString.type, emptyList(), emptyList(), emptyList()),
            CompiledField("nickName",
                    f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
            CompiledField("timesCharged",
                    GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            CompiledField("timesChargedIsValid",
                    GraphQLBoolean.type, emptyList(), emptyList(), emptyList()),
            CompiledField("provider",
                    GraphQLString.type, emptyList(), emptyList(), emptyList()),
            CompiledField("accountType",
                    GraphQLString.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * Wrapper object around the card list. The cards entry nests the cards selection above,
     * wrapped by f.a and then f.b. needPassword sits beside the list, not inside each card.
     */
    private val customerCardsV2: List<a> = listOf(
            CompiledField("cards",
                    f.b(f.a(CustomerCard.type))
                    ,
                    emptyList(), emptyList(), cards)
        ,
            CompiledField("needPassword",
                    GraphQLBoolean.type, emptyList(), emptyList(), emptyList())

    )

    /**
     * The root field takes an empty argument list, so the query has no variables.
     */
    private val rootSelections : List<a> = listOf(
            CompiledField("customerCardsV2",
                    f.b(CustomerCards.type),
                    emptyList(), emptyList(),
                    customerCardsV2)
    )

    /**
     * Shared list built once at object initialisation.
     */
    val __root: List<a>
        get() = rootSelections
}
