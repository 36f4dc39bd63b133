/*
 * Describes the orderTrackerDetailsV2 query as Apollo compiled selections. The nested object
 * shapes are built first, then gathered into __orderTrackerDetailsV2, and finally attached under
 * the single root field in __root. The root field reuses the OrderTrackerDetails type and selects
 * the same fields as the orderTrackerDetails selection, but it takes only four arguments and
 * leaves the result nullable. Declaration order matters, because each list must be initialized
 * before the list that embeds it.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.Address
import com.bralenor.domnetworksdk.graphql.model.type.CurrentLocation
import com.bralenor.domnetworksdk.graphql.model.type.GeoLocation
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLFloat
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.OrderTrackerDetails
import com.bralenor.domnetworksdk.graphql.model.type.PreviousLocation
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.graphql.model.type.Theme
import com.bralenor.domnetworksdk.graphql.model.type.TrackerCarsideOrder

/**
 * It is stateless apart from the immutable lists, which are created once when the object is first
 * accessed.
 */
object OrderTrackerDetailsV2QuerySelections {
    /**
     * The six address parts are nullable strings with no sub-selections.
     */
    private val __address: List<CompiledSelection> = listOf(
        CompiledField.Builder("addressLine2", GraphQLString.type).build(),
        CompiledField.Builder("city", GraphQLString.type).build(),
        CompiledField.Builder("postalCode", GraphQLString.type).build(),
        CompiledField.Builder("region", GraphQLString.type).build(),
        CompiledField.Builder("street", GraphQLString.type).build(),
        CompiledField.Builder("unitNumber", GraphQLString.type).build()
    )

    /**
     * Latitude and longitude are read as strings, while bearing is an Int.
     */
    private val __currentLocation: List<CompiledSelection> = listOf(
        CompiledField.Builder("latitude", GraphQLString.type).build(),
        CompiledField.Builder("longitude", GraphQLString.type).build(),
        CompiledField.Builder("bearing", GraphQLInt.type).build()
    )

    /**
     * The field list matches __currentLocation but is kept apart because it hangs off the
     * PreviousLocation type.
     */
    private val __previousLocation: List<CompiledSelection> = listOf(
        CompiledField.Builder("latitude", GraphQLString.type).build(),
        CompiledField.Builder("longitude", GraphQLString.type).build(),
        CompiledField.Builder("bearing", GraphQLInt.type).build()
    )

    /**
     * The delivery point is a GeoLocation and has no bearing field.
     */
    private val __deliveryLocation: List<CompiledSelection> = listOf(
        CompiledField.Builder("latitude", GraphQLString.type).build(),
        CompiledField.Builder("longitude", GraphQLString.type).build()
    )

    /**
     * None of the three Booleans is notNull, so an absent value comes through as null.
     */
    private val __carsideOrder: List<CompiledSelection> = listOf(
        CompiledField.Builder("status", GraphQLString.type).build(),
        CompiledField.Builder("orderPlacement", GraphQLString.type).build(),
        CompiledField.Builder("autoCheckedIn", GraphQLBoolean.type).build(),
        CompiledField.Builder("autoCheckInEnabled", GraphQLBoolean.type).build(),
        CompiledField.Builder("customerStillWaiting", GraphQLBoolean.type).build()
    )

    /**
     * Selects only the theme name.
     */
    private val __trackerTheme: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", GraphQLString.type).build()
    )

    /**
     * The field set and order match the orderTrackerDetails selection list, so a field added to
     * one should be checked against the other. Fields without a .selections call are leaves, for
     * example serviceMethod and percentDistanceCompleted.
     */
    private val __orderTrackerDetailsV2: List<CompiledSelection> = listOf(
        CompiledField.Builder("address", Address.type)
            .selections(__address)
            .build(),
        CompiledField.Builder("advancedOrderTime", GraphQLString.type).build(),
        CompiledField.Builder("orderStatus", GraphQLString.type).build(),
        CompiledField.Builder("driverId", GraphQLString.type).build(),
        CompiledField.Builder("driverName", GraphQLString.type).build(),
        CompiledField.Builder("stopNumber", GraphQLInt.type).build(),
        CompiledField.Builder("deliveryStatus", GraphQLString.type).build(),
        CompiledField.Builder("currentLocation", CurrentLocation.type)
            .selections(__currentLocation)
            .build(),
        CompiledField.Builder("previousLocation", PreviousLocation.type)
            .selections(__previousLocation)
            .build(),
        CompiledField.Builder("deliveryLocation", GeoLocation.type)
            .selections(__deliveryLocation)
            .build(),
        CompiledField.Builder("carsideOrder", TrackerCarsideOrder.type)
            .selections(__carsideOrder)
            .build(),
        CompiledField.Builder("pollingIntervalMilliseconds", GraphQLInt.type).build(),
        CompiledField.Builder("actionTrack", GraphQLString.type).build(),
        CompiledField.Builder("currentEstimatedWaitMinutesMessage", GraphQLString.type).build(),
        CompiledField.Builder("majorStatusMessage", GraphQLString.type).build(),
        CompiledField.Builder("minorStatusMessage", GraphQLString.type).build(),
        CompiledField.Builder("serviceMethod", ServiceMethod.type).build(),
        CompiledField.Builder("statusUpdatedAtTime", GraphQLString.type).build(),
        CompiledField.Builder("lowerEstimatedWaitTime", GraphQLString.type).build(),
        CompiledField.Builder("upperEstimatedWaitTime", GraphQLString.type).build(),
        CompiledField.Builder("percentDistanceCompleted", GraphQLFloat.type).build(),
        CompiledField.Builder("trackerTheme", Theme.type)
            .selections(__trackerTheme)
            .build(),
        CompiledField.Builder("driverPhoneNumber", GraphQLString.type).build(),
        CompiledField.Builder("isExternalDelivery", GraphQLBoolean.type).build(),
        CompiledField.Builder("externalDeliveryProvider", GraphQLString.type).build()
    )

    /**
     * The type has no notNull wrapper, so a null result is read as an absent tracker rather than
     * as an error. Only actionTrack, phoneExtension, phoneNumber and storeOrderId are bound, with
     * no locale or market, and each binding goes to an operation variable of the same name. The
     * argument values feed the field's cache key, so each distinct set of values is cached
     * separately.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("orderTrackerDetailsV2", OrderTrackerDetails.type)
            .selections(__orderTrackerDetailsV2)
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.__orderTrackerDetailsV2_actionTrack).value(CompiledVariable("actionTrack")).build(),
                    CompiledArgument.Builder(Query.__orderTrackerDetailsV2_phoneExtension).value(CompiledVariable("phoneExtension")).build(),
                    CompiledArgument.Builder(Query.__orderTrackerDetailsV2_phoneNumber).value(CompiledVariable("phoneNumber")).build(),
                    CompiledArgument.Builder(Query.__orderTrackerDetailsV2_storeOrderId).value(CompiledVariable("storeOrderId")).build()
                )
            )
            .build()
    )
}
