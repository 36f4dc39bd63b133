/*
 * Defines an Apollo GraphQL query that fetches live tracking details for one order, identified by
 * a store order id and a phone number. The constructor holds the query variables.
 * serializeVariables passes them to the variables adapter, and adapter() returns the response
 * adapter that parses the reply into the nested Data classes. id(), document() and name() return
 * companion constants, and rootField() attaches the generated selections. Every response field is
 * nullable, so callers must handle any of them being missing.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.OrderTrackerDetailsV2Query_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.OrderTrackerDetailsV2Query_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.OrderTrackerDetailsV2QuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

/**
 * storeOrderId and phoneNumber are required, matching the non-null String! variables in the
 * document. The other two default to Optional.Absent, which leaves them out of the sent variables,
 * while Optional.Present(null) sends an explicit null.
 */
data class OrderTrackerDetailsV2Query(
	val storeOrderId: String,
	val phoneNumber: String,
	val phoneExtension: Optional<String?> = Optional.Absent,
	val actionTrack: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo.api.Query<OrderTrackerDetailsV2Query.Data> {
	override fun id(): String = OPERATION_ID

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	) {
		// Serialization is delegated entirely, and withDefaultValues is forwarded unchanged.
		OrderTrackerDetailsV2Query_VariablesAdapter.serializeVariables(writer, this,
				customScalarAdapters, withDefaultValues)
	}

	/**
	 * obj(false) wraps the generated Data adapter as an object adapter, passing false for its
	 * buffered flag.
	 */
	override fun adapter(): Adapter<Data> =
			OrderTrackerDetailsV2Query_ResponseAdapter.Data.obj(false)

	/**
	 * Builds the root field named data of the schema's Query type, with the generated selection
	 * tree beneath it.
	 */
	override fun rootField(): CompiledField = CompiledField.Builder(
			name = "data",
			type = Query.type
	)
			.selections(selections = OrderTrackerDetailsV2QuerySelections.__root)
			.build()

	/**
	 * orderTrackerDetailsV2 is null whenever the server returns null for that field.
	 */
	data class Data(
		val orderTrackerDetailsV2: OrderTrackerDetailsV2?,
	) : com.apollographql.apollo.api.Query.Data

	/**
	 * Each property mirrors one field selected in OPERATION_DOCUMENT. A property added here gets
	 * no data unless the document selects that field too.
	 */
	data class OrderTrackerDetailsV2(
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
		val externalDeliveryProvider: String?,
	)

	data class Address(
		val addressLine2: String?,
		val city: String?,
		val postalCode: String?,
		val region: String?,
		val street: String?,
		val unitNumber: String?,
	)

	/**
	 * Coordinates arrive as strings and bearing as an integer, so numeric use needs parsing first.
	 */
	data class CurrentLocation(
		val latitude: String?,
		val longitude: String?,
		val bearing: Int?,
	)

	/**
	 * Has the same shape as CurrentLocation but is a separate type, so values cannot be passed
	 * between the two without copying.
	 */
	data class PreviousLocation(
		val latitude: String?,
		val longitude: String?,
		val bearing: Int?,
	)

	data class DeliveryLocation(
		val latitude: String?,
		val longitude: String?,
	)

	data class CarsideOrder(
		val status: String?,
		val orderPlacement: String?,
		val autoCheckedIn: Boolean?,
		val autoCheckInEnabled: Boolean?,
		val customerStillWaiting: Boolean?,
	)

	data class TrackerTheme(
		val name: String?,
	)

	companion object {
		// Returned by id() to identify the operation.
		const val OPERATION_ID: String =
				"0ac420cb10871cec34505cd93ada40e054362412c66babce4ecef89ca3499868"

		const val OPERATION_NAME: String = "orderTrackerDetailsV2"

		// This getter is recomputed on each access. ${'$'} yields a literal dollar sign, because a
		// bare $ would start a Kotlin string template. The nullable String declarations for
		// phoneExtension and actionTrack match the Optional constructor parameters.
		val OPERATION_DOCUMENT: String
			get() = "query orderTrackerDetailsV2(${'$'}storeOrderId: String!, ${'$'}phoneNumber: String!, ${'$'}phoneExtension: String, ${'$'}actionTrack: String) { orderTrackerDetailsV2(storeOrderId: ${'$'}storeOrderId, phoneNumber: ${'$'}phoneNumber, phoneExtension: ${'$'}phoneExtension, actionTrack: ${'$'}actionTrack) { address { addressLine2 city postalCode region street unitNumber } advancedOrderTime orderStatus driverId driverName stopNumber deliveryStatus currentLocation { latitude longitude bearing } previousLocation { latitude longitude bearing } deliveryLocation { latitude longitude } carsideOrder { status orderPlacement autoCheckedIn autoCheckInEnabled customerStillWaiting } pollingIntervalMilliseconds actionTrack currentEstimatedWaitMinutesMessage majorStatusMessage minorStatusMessage serviceMethod statusUpdatedAtTime lowerEstimatedWaitTime upperEstimatedWaitTime percentDistanceCompleted trackerTheme { name } driverPhoneNumber isExternalDelivery externalDeliveryProvider } }"

	}
}
