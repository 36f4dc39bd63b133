/*
 * Describes a second tree for the same store field and filter argument used by
 * StoreProfileQuerySelections, but with every field spelled out inline instead of through a
 * fragment. The store object yields address, contact and status fields plus two nested objects:
 * coordinates, and availability with per-method flags and hours text. Leaf lists sit above the
 * lists that use them, since object properties initialize in declaration order.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.ServiceHoursDescription
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodAvailability
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodProperties
import com.bralenor.domnetworksdk.graphql.model.type.StoreAvailability
import com.bralenor.domnetworksdk.graphql.model.type.StoreCoordinates
import com.bralenor.domnetworksdk.graphql.model.type.StoreProfile

object StoreQuerySelections {
    /**
     * Latitude and longitude are typed as nullable strings, not GraphQLFloat, so any numeric use
     * needs a parse step.
     */
    private val __storeCoordinates: List<CompiledSelection> = listOf(
        CompiledField.Builder("storeLatitude", GraphQLString.type).build(),

        CompiledField.Builder("storeLongitude", GraphQLString.type).build()
    )

    private val __carryout: List<CompiledSelection> = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())

    private val __carside: List<CompiledSelection> = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())

    private val __pickup: List<CompiledSelection> = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())

    /**
     * These three fields are marked non-null, as is serviceMethodAvailability itself. Apart from
     * id, they are the only non-null fields in this tree.
     */
    private val __serviceMethodAvailability: List<CompiledSelection> = listOf(
        CompiledField.Builder("carryout", ServiceMethodProperties.type.notNull()).selections(__carryout).build(),

        CompiledField.Builder("carside", ServiceMethodProperties.type.notNull()).selections(__carside).build(),

        CompiledField.Builder("pickup", ServiceMethodProperties.type.notNull()).selections(__pickup).build()
    )

    /**
     * Hours are plain nullable strings per service method. The keys differ from
     * __serviceMethodAvailability: delivery appears here, while pickup appears there.
     */
    private val __serviceHoursDescription: List<CompiledSelection> = listOf(
        CompiledField.Builder("delivery", GraphQLString.type).build(),

        CompiledField.Builder("carryout", GraphQLString.type).build(),

        CompiledField.Builder("carside", GraphQLString.type).build()
    )

    private val __storeAvailability: List<CompiledSelection> = listOf(
        CompiledField.Builder("allowFutureOrder", GraphQLBoolean.type).build(),

        CompiledField.Builder("serviceMethodAvailability", ServiceMethodAvailability.type.notNull()).selections(__serviceMethodAvailability).build(),

        CompiledField.Builder("serviceHoursDescription", ServiceHoursDescription.type).selections(__serviceHoursDescription).build()
    )

    /**
     * id is the only non-null scalar. Types vary by field: etaMinutes is an Int,
     * estimatedWaitMinutes is a String, and minimumDeliveryOrderAmount is a Float.
     */
    private val __store: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),

        CompiledField.Builder("streetName", GraphQLString.type).build(),

        CompiledField.Builder("city", GraphQLString.type).build(),

        CompiledField.Builder("region", GraphQLString.type).build(),

        CompiledField.Builder("postalCode", GraphQLString.type).build(),

        CompiledField.Builder("phone", GraphQLString.type).build(),

        CompiledField.Builder("isOpen", GraphQLBoolean.type).build(),

        CompiledField.Builder("isOnlineNow", GraphQLBoolean.type).build(),

        CompiledField.Builder("address", GraphQLString.type).build(),

        CompiledField.Builder("etaMinutes", GraphQLInt.type).build(),

        CompiledField.Builder("estimatedWaitMinutes", GraphQLString.type).build(),

        CompiledField.Builder("openLabel", GraphQLString.type).build(),

        CompiledField.Builder("minimumDeliveryOrderAmount", GraphQLFloat.type).build(),

        CompiledField.Builder("deliveryFeeNotice", GraphQLString.type).build(),

        CompiledField.Builder("isSaltWarningEnabled", GraphQLBoolean.type).build(),

        CompiledField.Builder("storeCoordinates", StoreCoordinates.type).selections(__storeCoordinates).build(),

        CompiledField.Builder("storeAvailability", StoreAvailability.type).selections(__storeAvailability).build()
    )

    /**
     * Uses the same store field and filter argument definition as StoreProfileQuerySelections, and
     * the argument carries no value here.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("store", StoreProfile.type)
            .arguments(listOf(CompiledArgument.Builder(Query.__store_filter).build()))
            .selections(__store)
            .build()
    )
}
