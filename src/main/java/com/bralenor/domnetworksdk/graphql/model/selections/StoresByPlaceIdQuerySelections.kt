/*
 * Describes, as a tree of Apollo CompiledField objects, what the storesByPlaceId query selects:
 * the customer's location and a list of stores, each with contact and address fields, open state,
 * coordinates and per-service-method availability. Leaf lists are built first and passed to the
 * selections() of their parent fields, ending in __root, the only public member. Kotlin
 * initializes object properties in declaration order, so each list has to stay below every list it
 * nests. Nullability of each field comes from the notNull() and list() wrappers on its type.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.CustomerLocation
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLID
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodAvailability
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodProperties
import com.bralenor.domnetworksdk.graphql.model.type.Store
import com.bralenor.domnetworksdk.graphql.model.type.StoreAvailability
import com.bralenor.domnetworksdk.graphql.model.type.StoresByPlaceIdOutput

@Suppress("UnnecessaryVariable", "unused")
object StoresByPlaceIdQuerySelections {
        
    /**
     * Every address part is a bare GraphQLString, so any of them may be null on its own, and the
     * customerLocation field that holds them is nullable too.
     */
    private val __customerLocation = listOf(
            CompiledField.Builder("streetAddress", GraphQLString.type).build(),
            CompiledField.Builder("zipCode", GraphQLString.type).build(),
            CompiledField.Builder("city", GraphQLString.type).build(),
            CompiledField.Builder("state", GraphQLString.type).build(),
            CompiledField.Builder("subpremise", GraphQLString.type).build(),
    )
        
    /**
     * The five service-method lists are identical, each selecting only isAvailable. Each parent
     * field has its own list, so changing what is read for one method leaves the other four
     * unchanged.
     */
    private val __carryout = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())
        
    private val __carside = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())
        
    private val __deliverToMe = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())
        
    private val __pickup = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())
        
    /**
     * All five lists must already be built when __serviceMethodAvailability is initialized just
     * below, since it passes each one to its field's selections().
     */
    private val __hotspot = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())
        
    /**
     * Each service method is wrapped with notNull() while its nested isAvailable is not, so the method
     * object and its availability flag differ in nullability.
     */
    private val __serviceMethodAvailability = listOf(
            CompiledField.Builder("carryout", ServiceMethodProperties.type.notNull()).selections(__carryout).build(),
            CompiledField.Builder("carside", ServiceMethodProperties.type.notNull()).selections(__carside).build(),
            CompiledField.Builder("deliverToMe", ServiceMethodProperties.type.notNull()).selections(__deliverToMe).build(),
            CompiledField.Builder("pickup", ServiceMethodProperties.type.notNull()).selections(__pickup).build(),
            CompiledField.Builder("hotspot", ServiceMethodProperties.type.notNull()).selections(__hotspot).build(),
    )
        
    /**
     * nextOpenDateTime and nextCloseDateTime are read as plain nullable strings, while
     * serviceMethodAvailability is non-null and so must be present whenever the nullable
     * storeAvailability object is.
     */
    private val __storeAvailability = listOf(
            CompiledField.Builder("nextOpenDateTime", GraphQLString.type).build(),
            CompiledField.Builder("nextCloseDateTime", GraphQLString.type).build(),
            CompiledField.Builder("serviceMethodAvailability", ServiceMethodAvailability.type.notNull()).selections(__serviceMethodAvailability).build(),
    )
        
    /**
     * Fields wrapped with notNull() differ in nullability from the bare ones such as phone, postalCode
     * and latitude; response parsing follows that split.
     */
    private val __stores = listOf(
            CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
            CompiledField.Builder("etaMinutes", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("estimatedWaitMinutes", GraphQLString.type).condition(listOf(
                        CompiledCondition("withEstimatedWait", false),
        )).build(),
            CompiledField.Builder("phone", GraphQLString.type).build(),
            CompiledField.Builder("city", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("region", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("street", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("address", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("postalCode", GraphQLString.type).build(),
            CompiledField.Builder("openLabel", GraphQLString.type).build(),
            CompiledField.Builder("isOpen", GraphQLBoolean.type.notNull()).build(),
            CompiledField.Builder("isOnlineNow", GraphQLBoolean.type).build(),
            CompiledField.Builder("latitude", GraphQLFloat.type).build(),
            CompiledField.Builder("longitude", GraphQLFloat.type).build(),
            CompiledField.Builder("storeAvailability", StoreAvailability.type).selections(__storeAvailability).build(),
    )
        
    /**
     * customerLocation is a single object, while stores is wrapped with list(), unlike the notNull() used
     * on scalars above.
     */
    private val __storesByPlaceId = listOf(
            CompiledField.Builder("customerLocation", CustomerLocation.type).selections(__customerLocation).build(),
            CompiledField.Builder("stores", Store.type.list()).selections(__stores).build(),
    )

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("storesByPlaceId", StoresByPlaceIdOutput.type).arguments(listOf(CompiledArgument.Builder(Query.__storesByPlaceId_placeId).value(CompiledVariable("placeId")).build(), CompiledArgument.Builder(Query.__storesByPlaceId_serviceMethod).value(CompiledVariable("serviceMethod")).build())).selections(__storesByPlaceId).build())
    }
