/*
 * Models one GraphQL query that fetches tracking details for a store order, using the Apollo
 * Kotlin API. The constructor holds the query variables, and the companion constants supply the
 * operation id, text and name. When the query is sent, serializeVariables hands this instance to
 * the generated variables adapter. The response is parsed through adapter() into the nested Data
 * classes, whose shape mirrors the selection set in OPERATION_DOCUMENT.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.OrderTrackerDetailsQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.OrderTrackerDetailsQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.OrderTrackerDetailsQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

/**
 * The four plain strings match the four non-null variables in the document. phoneExtension and
 * actionTrack default to Optional.Absent, which leaves them unset; Optional.Present(null) would
 * pass an explicit null instead.
 */
data class OrderTrackerDetailsQuery(
    val locale: String,
    val market: String,
    val storeOrderId: String,
    val phoneNumber: String,
    val phoneExtension: Optional<String?> = Optional.Absent,
    val actionTrack: Optional<String?> = Optional.Absent
) : com.apollographql.apollo.api.Query<OrderTrackerDetailsQuery.Data> {
    /**
     * These three overrides return companion constants, so every instance reports the same id,
     * text and name whatever its variables.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * withDefaultValues is passed through unchanged, and all the writing is delegated to the
     * generated adapter.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        OrderTrackerDetailsQuery_VariablesAdapter.serializeVariables(
            writer, this, customScalarAdapters,
            withDefaultValues
    )
    }

    /**
     * The false argument is Apollo's buffered flag, so the Data object is read from the stream
     * without being buffered first.
     */
    override fun adapter(): Adapter<Data> = OrderTrackerDetailsQuery_ResponseAdapter.Data.obj(
        false)

    /**
     * Describes the response root as a field named data of the schema's Query type. Its sub-fields
     * come from the generated selection tree, which must stay in step with OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
    )
        .selections(selections = OrderTrackerDetailsQuerySelections.__root)
        .build()

    /**
     * orderTrackerDetails is the only non-nullable property in the response model; every property
     * in the nested classes is nullable.
     */
    data class Data(
        val orderTrackerDetails: OrderTrackerDetails
    ) : com.apollographql.apollo.api.Query.Data

    /**
     * Properties appear in the same order as the document selects them. Adding one means changing
     * the document text, the selections and the response adapter together.
     */
    data class OrderTrackerDetails(
        val address: Address?,
        val advancedOrderTime: String?,
        val orderStatus: String?,
        val driverId: String?,
        val driverName: String?,
        val stopNumber: Int?,
        val deliveryStatus: String?,
        val currentLocation: CurrentLocation?,
        val previousLocation: PreviousLocation?,
        val deliveryLocation: DeliveryLocation?,
        val carsideOrder: CarsideOrder?,
        val pollingIntervalMilliseconds: Int?,
        val actionTrack: String?,
        val currentEstimatedWaitMinutesMessage: String?,
        val majorStatusMessage: String?,
        val minorStatusMessage: String?,
        val serviceMethod: ServiceMethod?,
        val statusUpdatedAtTime: String?,
        val lowerEstimatedWaitTime: String?,
        val upperEstimatedWaitTime: String?,
        val percentDistanceCompleted: Double?,
        val trackerTheme: TrackerTheme?,
        val driverPhoneNumber: String?,
        val isExternalDelivery: Boolean?,
        val externalDeliveryProvider: String?
    )

    data class Address(
        val addressLine2: String?,
        val city: String?,
        val postalCode: String?,
        val region: String?,
        val street: String?,
        val unitNumber: String?
    )

    /**
     * Coordinates arrive as strings rather than numbers, and bearing is an Int.
     */
    data class CurrentLocation(
        val latitude: String?,
        val longitude: String?,
        val bearing: Int?
    )

    /**
     * Same shape as CurrentLocation, but kept as a separate type because the document selects it
     * as a separate field.
     */
    data class PreviousLocation(
        val latitude: String?,
        val longitude: String?,
        val bearing: Int?
    )

    /**
     * Has no bearing because the document selects only latitude and longitude here.
     */
    data class DeliveryLocation(
        val latitude: String?,
        val longitude: String?
    )

    data class CarsideOrder(
        val status: String?,
        val orderPlacement: String?,
        val autoCheckedIn: Boolean?,
        val autoCheckInEnabled: Boolean?,
        val customerStillWaiting: Boolean?
    )

    data class TrackerTheme(
        val name: String?
    )
    companion object {
        // An opaque value returned by id().
        const val OPERATION_ID: String =
            "1d748ae13b8b74faddb5f5eabedd39266477dd1f8115eb2ec5fba78286de768e"

        // The escaped \$ puts a literal dollar sign before each variable name. The document
        // declares six variables, and only phoneExtension and actionTrack are nullable.
        val OPERATION_DOCUMENT: String
            get() = "query orderTrackerDetails(\$locale: String!, \$market: String!, \$storeOrderId: String!, \$phoneNumber: String!, \$phoneExtension: String, \$actionTrack: String) { orderTrackerDetails(locale: \$locale, market: \$market, storeOrderId: \$storeOrderId, phoneNumber: \$phoneNumber, phoneExtension: \$phoneExtension, actionTrack: \$actionTrack) { address { addressLine2 city postalCode region street unitNumber } advancedOrderTime orderStatus driverId driverName stopNumber deliveryStatus currentLocation { latitude longitude bearing } previousLocation { latitude longitude bearing } deliveryLocation { latitude longitude } carsideOrder { status orderPlacement autoCheckedIn autoCheckInEnabled customerStillWaiting } pollingIntervalMilliseconds actionTrack currentEstimatedWaitMinutesMessage majorStatusMessage minorStatusMessage serviceMethod statusUpdatedAtTime lowerEstimatedWaitTime upperEstimatedWaitTime percentDistanceCompleted trackerTheme { name } driverPhoneNumber isExternalDelivery externalDeliveryProvider } }"

        // Matches the operation name written after the query keyword in OPERATION_DOCUMENT.
        const val OPERATION_NAME: String = "orderTrackerDetails"
    }
}
