package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLID
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodAvailability
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodProperties
import com.bralenor.domnetworksdk.graphql.model.type.Store
import com.bralenor.domnetworksdk.graphql.model.type.StoreAddress
import com.bralenor.domnetworksdk.graphql.model.type.StoreAvailability
import com.bralenor.domnetworksdk.graphql.model.type.StoresInformation
import org.slf4j.helpers.f

/**
 * Same store and availability tree as StoresByPlaceIdQuerySelections, but the root is storesV2 and
 * the top level returns an address instead of a customerLocation.
 */
@Suppress("UnnecessaryVariable", "unused")
object StoresV2QuerySelections {
        
    /**
     * Only city and region are selected for the StoreAddress result, and both may be null.
     */
    private val __address = listOf(
            com.apollographql.apollo.api.CompiledField(
                        "city",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "region",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
    )
        
    /**
     * Five identical isAvailable selections, one per service method, kept as separate values like
     * the by-place-id query.
     */
    private val __carryout = com.bralenor.domcart.presentation.state.StateHelpers.createFieldListWithNullables(
                    "isAvailable",
        GraphQLBoolean.type,
        emptyList(),
        emptyList(),
        emptyList(),
            )
        
    private val __carside = com.bralenor.domcart.presentation.state.StateHelpers.createFieldListWithNullables(
                    "isAvailable",
        GraphQLBoolean.type,
        emptyList(),
        emptyList(),
        emptyList(),
            )
        
    private val __deliverToMe = com.bralenor.domcart.presentation.state.StateHelpers.createFieldListWithNullables(
                    "isAvailable",
        GraphQLBoolean.type,
        emptyList(),
        emptyList(),
        emptyList(),
            )
        
    private val __pickup = com.bralenor.domcart.presentation.state.StateHelpers.createFieldListWithNullables(
                    "isAvailable",
        GraphQLBoolean.type,
        emptyList(),
        emptyList(),
        emptyList(),
            )
        
    private val __hotspot = com.bralenor.domcart.presentation.state.StateHelpers.createFieldListWithNullables(
                    "isAvailable",
        GraphQLBoolean.type,
        emptyList(),
        emptyList(),
        emptyList(),
            )
        
    private val __serviceMethodAvailability = listOf(
            com.apollographql.apollo.api.CompiledField(
                        "carryout",
        f.b(ServiceMethodProperties.type),
        emptyList(),
        emptyList(),
        __carryout,
            ),
            com.apollographql.apollo.api.CompiledField(
                        "carside",
        f.b(ServiceMethodProperties.type),
        emptyList(),
        emptyList(),
        __carside,
            ),
            com.apollographql.apollo.api.CompiledField(
                        "deliverToMe",
        f.b(ServiceMethodProperties.type),
        emptyList(),
        emptyList(),
        __deliverToMe,
            ),
            com.apollographql.apollo.api.CompiledField(
                        "pickup",
        f.b(ServiceMethodProperties.type),
        emptyList(),
        emptyList(),
        __pickup,
            ),
            com.apollographql.apollo.api.CompiledField(
                        "hotspot",
        f.b(ServiceMethodProperties.type),
        emptyList(),
        emptyList(),
        __hotspot,
            ),
    )
        
    /**
     * Compared with the by-place-id query this adds isNextOpenTimeWithinFutureOrderLimit and
     * timeZoneCode, the latter wrapped with f.b.
     */
    private val __storeAvailability = listOf(
            com.apollographql.apollo.api.CompiledField(
                        "isNextOpenTimeWithinFutureOrderLimit",
        GraphQLBoolean.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "nextOpenDateTime",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "nextCloseDateTime",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "timeZoneCode",
        f.b(GraphQLString.type),
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "serviceMethodAvailability",
        f.b(ServiceMethodAvailability.type),
        emptyList(),
        emptyList(),
        __serviceMethodAvailability,
            ),
    )
        
    /**
     * Matches the by-place-id store list except that estimatedWaitMinutes has an empty first list
     * here.
     */
    private val __stores = listOf(
            com.apollographql.apollo.api.CompiledField(
                        "id",
        f.b(GraphQLID.type),
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "etaMinutes",
        f.b(GraphQLString.type),
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "estimatedWaitMinutes",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "phone",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "city",
        f.b(GraphQLString.type),
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "region",
        f.b(GraphQLString.type),
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "street",
        f.b(GraphQLString.type),
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "address",
        f.b(GraphQLString.type),
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "postalCode",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "openLabel",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "isOpen",
        f.b(GraphQLBoolean.type),
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "isOnlineNow",
        GraphQLBoolean.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "latitude",
        GraphQLFloat.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "longitude",
        GraphQLFloat.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "storeAvailability",
        StoreAvailability.type,
        emptyList(),
        emptyList(),
        __storeAvailability,
            ),
    )
        
    /**
     * address and stores are the only fields read from StoresInformation; stores is wrapped with
     * f.a.
     */
    private val __storesV2 = listOf(
            com.apollographql.apollo.api.CompiledField(
                        "address",
        StoreAddress.type,
        emptyList(),
        emptyList(),
        __address,
            ),
            com.apollographql.apollo.api.CompiledField(
                        "stores",
        f.a(Store.type),
        emptyList(),
        emptyList(),
        __stores,
            ),
    )

    /**
     * A single entry comes from the filter argument declared on Query.
     */
    val __root: List<a> = com.bralenor.domcart.presentation.state.StateHelpers.createFieldListWithCustomType(
                    "storesV2",
        StoresInformation.type,
        emptyList(),
        listOf(
            com.bralenor.domnetworksdk.graphql.model.type.Query.__storesV2_filter.let { com.apollographql.apollo.api.h() },
        ),
                __storesV2
            )
    }
