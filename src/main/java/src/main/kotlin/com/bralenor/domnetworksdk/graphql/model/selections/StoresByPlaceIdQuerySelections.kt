package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.bralenor.domnetworksdk.graphql.model.type.CustomerLocation
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLID
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodAvailability
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethodProperties
import com.bralenor.domnetworksdk.graphql.model.type.Store
import com.bralenor.domnetworksdk.graphql.model.type.StoreAvailability
import com.bralenor.domnetworksdk.graphql.model.type.StoresByPlaceIdOutput
import org.slf4j.helpers.f

/**
 * Selection tree for the storesByPlaceId query, built bottom-up: each private list is referenced
 * by its parent field, so a list must be declared before the field that nests it.
 */
@Suppress("UnnecessaryVariable", "unused")
object StoresByPlaceIdQuerySelections {
        
    /**
     * Leaf fields of customerLocation; every entry uses the bare string type, so any of these
     * address parts may come back null.
     */
    private val __customerLocation = listOf(
            com.apollographql.apollo.api.CompiledField(
                        "streetAddress",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "zipCode",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "city",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "state",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
            com.apollographql.apollo.api.CompiledField(
                        "subpremise",
        GraphQLString.type,
        emptyList(),
        emptyList(),
        emptyList(),
            ),
    )
        
    /**
     * The five service-method lists below are identical, each selecting only isAvailable; they
     * stay separate values so one method can gain fields without changing the others.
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
        
    /**
     * Each service method is wrapped with f.b while its nested isAvailable is not, so the method
     * object and its availability flag differ in nullability.
     */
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
     * nextOpenDateTime and nextCloseDateTime are plain strings here; no date parsing happens at
     * this level.
     */
    private val __storeAvailability = listOf(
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
                        "serviceMethodAvailability",
        f.b(ServiceMethodAvailability.type),
        emptyList(),
        emptyList(),
        __serviceMethodAvailability,
            ),
    )
        
    /**
     * Fields wrapped with f.b differ in nullability from the bare ones such as phone, postalCode
     * and latitude; response parsing follows that split.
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
        listOf(
                        com.apollographql.apollo.api.j("withEstimatedWait"),
        ),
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
     * customerLocation is a single object, while stores is wrapped with f.a, unlike the f.b used
     * on scalars above.
     */
    private val __storesByPlaceId = listOf(
            com.apollographql.apollo.api.CompiledField(
                        "customerLocation",
        CustomerLocation.type,
        emptyList(),
        emptyList(),
        __customerLocation,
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
     * The two entries come from the placeId and serviceMethod arguments declared on Query; their
     * order follows the query arguments.
     */
    val __root: List<a> = com.bralenor.domcart.presentation.state.StateHelpers.createFieldListWithCustomType(
                    "storesByPlaceId",
        StoresByPlaceIdOutput.type,
        emptyList(),
        listOf(
            com.bralenor.domnetworksdk.graphql.model.type.Query.__storesByPlaceId_placeId.let { com.apollographql.apollo.api.h() },
            com.bralenor.domnetworksdk.graphql.model.type.Query.__storesByPlaceId_serviceMethod.let { com.apollographql.apollo.api.h() },
        ),
                __storesByPlaceId
            )
    }
