/*
 * Builds the compiled selection tree for the store fragment: nullable store details, three lists
 * with no sub-selections, and two optional objects for availability and coordinates.
 * Sub-selections nest from the root to storeAvailability, then to serviceMethodAvailability, then
 * to each service method. Each level is a private list that has to be declared above the list
 * using it, since object properties initialize in order and a forward reference would read null.
 * Only id at the root is non-null.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodAvailability
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodProperties
import com.bralenor.domnetworksdk.graphql.model.type.StoreAvailability
import com.bralenor.domnetworksdk.graphql.model.type.StoreCoordinates

/**
 * Exposes only __root; the other lists are private building blocks for it.
 */
object StoreFragmentSelections {
    /**
     * carryout, carside and pickup each get their own list with the same single nullable
     * isAvailable field. They are separate values with identical content, so changing one service
     * method's fields does not touch the others.
     */
    private val __carryout: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isAvailable",
            type = GraphQLBoolean.type
        ).build()
    )

    private val __carside: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isAvailable",
            type = GraphQLBoolean.type
        ).build()
    )

    private val __pickup: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isAvailable",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * All three service methods are non-null ServiceMethodProperties objects, so whenever
     * serviceMethodAvailability is present, each of them must be too.
     */
    private val __serviceMethodAvailability: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "carryout",
            type = CompiledNotNullType(ServiceMethodProperties.type)
        ).selections(
            selections = __carryout
        ).build(),
        CompiledField.Builder(
            name = "carside",
            type = CompiledNotNullType(ServiceMethodProperties.type)
        ).selections(
            selections = __carside
        ).build(),
        CompiledField.Builder(
            name = "pickup",
            type = CompiledNotNullType(ServiceMethodProperties.type)
        ).selections(
            selections = __pickup
        ).build()
    )

    /**
     * Only serviceMethodAvailability is non-null here. The future-order flag and the next closing
     * time, which is typed as a string, may be null.
     */
    private val __storeAvailability: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "allowFutureOrder",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "nextCloseDateTime",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "serviceMethodAvailability",
            type = CompiledNotNullType(ServiceMethodAvailability.type)
        ).selections(
            selections = __serviceMethodAvailability
        ).build()
    )

    /**
     * Latitude and longitude are typed as GraphQLString here, so any numeric use needs a
     * conversion.
     */
    private val __storeCoordinates: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "storeLatitude",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "storeLongitude",
            type = GraphQLString.type
        ).build()
    )

    /**
     * For the three list fields, list() wraps the type without CompiledNotNullType, so each list
     * and each of its elements may be null. storeAvailability and storeCoordinates are nullable
     * objects, so the non-null fields nested inside them apply only when the parent is present.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "phone",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "address",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "streetName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "city",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "region",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "postalCode",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "acceptableCreditCards",
            type = CardType.type.list()
        ).build(),
        CompiledField.Builder(
            name = "isTippingAllowedAtCheckout",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "acceptablePaymentTypes",
            type = PaymentType.type.list()
        ).build(),
        CompiledField.Builder(
            name = "acceptableTipPaymentTypes",
            type = PaymentType.type.list()
        ).build(),
        CompiledField.Builder(
            name = "storeAvailability",
            type = StoreAvailability.type
        ).selections(
            selections = __storeAvailability
        ).build(),
        CompiledField.Builder(
            name = "storeCoordinates",
            type = StoreCoordinates.type
        ).selections(
            selections = __storeCoordinates
        ).build()
    )
}
