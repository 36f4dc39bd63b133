/*
 * Describes the StoresByPlaceId GraphQL operation for an Apollo Kotlin client: its query text,
 * name, id, three optional variables and the typed result it parses into. Variables are written to
 * JSON by StoresByPlaceIdQuery_VariablesAdapter. The response is read back by
 * StoresByPlaceIdQuery_ResponseAdapter into the nested Data classes below. rootField() pairs the
 * schema's root Query type with the prebuilt selection set, so the response can be matched against
 * the requested fields.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.StoresByPlaceIdQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.StoresByPlaceIdQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.StoresByPlaceIdQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * Optional.Absent keeps an unset variable distinct from one set to an explicit null. For
 * withEstimatedWait, the query text itself declares false as the default.
 */
data class StoresByPlaceIdQuery(
    val placeId: Optional<String?> = Optional.Absent,
    val serviceMethod: Optional<String?> = Optional.Absent,
    val withEstimatedWait: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo.api.Query<StoresByPlaceIdQuery.Data> {
    companion object {
        val OPERATION_DOCUMENT: String
            get() = "query StoresByPlaceId(\$placeId: String, \$serviceMethod: ServiceMethod, \$withEstimatedWait: Boolean = false ) { storesByPlaceId(placeId: \$placeId, serviceMethod: \$serviceMethod) { customerLocation { streetAddress zipCode city state subpremise } stores { id etaMinutes estimatedWaitMinutes @include(if: \$withEstimatedWait) phone city region street address postalCode openLabel isOpen isOnlineNow latitude longitude storeAvailability { nextOpenDateTime nextCloseDateTime serviceMethodAvailability { carryout { isAvailable } carside { isAvailable } deliverToMe { isAvailable } pickup { isAvailable } hotspot { isAvailable } } } } } }"

        const val OPERATION_NAME: String = "StoresByPlaceId"

        const val OPERATION_ID: String = "8e5f6e57bb5475a351399cde3205b894001b1e01247fb596985461c626561044"
    }

    override fun adapter(): Adapter<Data> {
        return StoresByPlaceIdQuery_ResponseAdapter.Data.obj()
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * Builds the field tree for the response root: a field named data, of the schema's Query type,
     * carrying the selections generated for this operation.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
        )
            .selections(selections = StoresByPlaceIdQuerySelections.__root)
            .build()
    }

    /**
     * Hands the work to the generated variables adapter and passes withDefaultValues through
     * unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        StoresByPlaceIdQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val storesByPlaceId: StoresByPlaceId?
    ) : com.apollographql.apollo.api.Query.Data

    /**
     * Both the stores list and each of its elements may be null, so callers must handle a missing
     * list as well as null entries.
     */
    data class StoresByPlaceId(
        val customerLocation: CustomerLocation?,
        val stores: List<Store?>?
    )

    data class CustomerLocation(
        val streetAddress: String?,
        val zipCode: String?,
        val city: String?,
        val state: String?,
        val subpremise: String?
    )

    data class Store(
        val id: String,
        val etaMinutes: String,
        val estimatedWaitMinutes: String?,
        val phone: String?,
        val city: String,
        val region: String,
        val street: String,
        val address: String,
        val postalCode: String?,
        val openLabel: String?,
        val isOpen: Boolean,
        val isOnlineNow: Boolean?,
        val latitude: Double?,
        val longitude: Double?,
        val storeAvailability: StoreAvailability?
    )

    data class StoreAvailability(
        val nextOpenDateTime: String?,
        val nextCloseDateTime: String?,
        val serviceMethodAvailability: ServiceMethodAvailability
    )

    /**
     * Each service-method wrapper is non-null, but its isAvailable flag may be null, so a null
     * flag must be treated as distinct from false.
     */
    data class ServiceMethodAvailability(
        val carryout: Carryout,
        val carside: Carside,
        val deliverToMe: DeliverToMe,
        val pickup: Pickup,
        val hotspot: Hotspot
    )

    data class Carryout(
        val isAvailable: Boolean?
    )

    data class Carside(
        val isAvailable: Boolean?
    )

    data class DeliverToMe(
        val isAvailable: Boolean?
    )

    data class Pickup(
        val isAvailable: Boolean?
    )

    data class Hotspot(
        val isAvailable: Boolean?
    )
}
