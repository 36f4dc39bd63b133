/*
 * Describes, as nested Apollo CompiledField lists, what the storesV2 query selects: a nullable
 * address with city and region, and a nullable list of stores. Each store carries the same fields
 * as in the by-place-id query. Lists are declared leaf first and passed to their parents'
 * selections(), ending in __root. Because object properties initialize in declaration order, that
 * order has to be kept. The single root argument is bound to the operation variable filter.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLID
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodAvailability
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodProperties
import com.bralenor.domnetworksdk.graphql.model.type.Store
import com.bralenor.domnetworksdk.graphql.model.type.StoreAddress
import com.bralenor.domnetworksdk.graphql.model.type.StoreAvailability
import com.bralenor.domnetworksdk.graphql.model.type.StoresInformation

@Suppress("UnnecessaryVariable", "unused")
object StoresV2QuerySelections {
        
    /**
     * Both parts of this address are bare strings, so either may be null, whereas the per-store
     * city and region below are wrapped with notNull().
     */
    private val __address = listOf(
            CompiledField.Builder("city", GraphQLString.type).build(),
            CompiledField.Builder("region", GraphQLString.type).build(),
    )
        
    /**
     * Each of the five service-method lists selects just the nullable isAvailable flag, and each
     * must be built before __serviceMethodAvailability reads it.
     */
    private val __carryout = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())
        
    private val __carside = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())
        
    private val __deliverToMe = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())
        
    private val __pickup = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())
        
    private val __hotspot = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())
        
    /**
     * Unlike the isAvailable flags inside them, the five method objects are non-null, so a
     * response that holds serviceMethodAvailability must hold all five.
     */
    private val __serviceMethodAvailability = listOf(
            CompiledField.Builder("carryout", ServiceMethodProperties.type.notNull()).selections(__carryout).build(),
            CompiledField.Builder("carside", ServiceMethodProperties.type.notNull()).selections(__carside).build(),
            CompiledField.Builder("deliverToMe", ServiceMethodProperties.type.notNull()).selections(__deliverToMe).build(),
            CompiledField.Builder("pickup", ServiceMethodProperties.type.notNull()).selections(__pickup).build(),
            CompiledField.Builder("hotspot", ServiceMethodProperties.type.notNull()).selections(__hotspot).build(),
    )
        
    /**
     * Compared with the by-place-id query this adds isNextOpenTimeWithinFutureOrderLimit and
     * timeZoneCode, the latter wrapped with notNull().
     */
    private val __storeAvailability = listOf(
            CompiledField.Builder("isNextOpenTimeWithinFutureOrderLimit", GraphQLBoolean.type).build(),
            CompiledField.Builder("nextOpenDateTime", GraphQLString.type).build(),
            CompiledField.Builder("nextCloseDateTime", GraphQLString.type).build(),
            CompiledField.Builder("timeZoneCode", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("serviceMethodAvailability", ServiceMethodAvailability.type.notNull()).selections(__serviceMethodAvailability).build(),
    )
        
    /**
     * estimatedWaitMinutes has no condition here, so it is always selected. On each store, the
     * seven notNull() fields (id, etaMinutes, city, region, street, address and isOpen) must be
     * present, while the rest may be null.
     */
    private val __stores = listOf(
            CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
            CompiledField.Builder("etaMinutes", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("estimatedWaitMinutes", GraphQLString.type).build(),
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
     * address and stores are the only fields read from StoresInformation; stores is wrapped with
     * list().
     */
    private val __storesV2 = listOf(
            CompiledField.Builder("address", StoreAddress.type).selections(__address).build(),
            CompiledField.Builder("stores", Store.type.list()).selections(__stores).build(),
    )

    /**
     * storesV2 is a nullable StoresInformation. Its one argument, declared on Query as
     * __storesV2_filter, takes the value of the operation variable filter, and because resolved
     * arguments are part of the field's cache key, each distinct filter value gets its own cached
     * entry.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("storesV2", StoresInformation.type).arguments(listOf(CompiledArgument.Builder(Query.__storesV2_filter).value(CompiledVariable("filter")).build())).selections(__storesV2).build())
    }
