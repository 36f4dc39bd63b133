/*
 * Describes the full shape of the orderTrackerDetails query as Apollo compiled selections.
 * Apollo's normalized cache reads and writes response data by walking these selections. Each
 * nested object field (address, locations, carside order, theme) has its own private selection
 * list. Those lists are attached to the fields of __orderTrackerDetails, which is in turn attached
 * to the single root field in __root. The lists are plain immutable values built once when the
 * object is first accessed, and they must be declared before the lists that reference them,
 * because object properties are initialized top to bottom.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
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
 * Holds only immutable selection lists, so nothing here changes after initialization.
 */
object OrderTrackerDetailsQuerySelections {
    /**
     * Every address part is a nullable string, and no field here is marked notNull.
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
     * The coordinates are typed as GraphQLString rather than a numeric type, so consumers get
     * text, while bearing is an Int. The field list matches __previousLocation, but it is kept as
     * a separate value because it is attached to a field of a different type (CurrentLocation).
     */
    private val __currentLocation: List<CompiledSelection> = listOf(
        CompiledField.Builder("latitude", GraphQLString.type).build(),
        CompiledField.Builder("longitude", GraphQLString.type).build(),
        CompiledField.Builder("bearing", GraphQLInt.type).build()
    )

    /**
     * It has the same three fields as __currentLocation, read under the PreviousLocation type.
     */
    private val __previousLocation: List<CompiledSelection> = listOf(
        CompiledField.Builder("latitude", GraphQLString.type).build(),
        CompiledField.Builder("longitude", GraphQLString.type).build(),
        CompiledField.Builder("bearing", GraphQLInt.type).build()
    )

    /**
     * Used for a GeoLocation, which selects only the two coordinates and no bearing.
     */
    private val __deliveryLocation: List<CompiledSelection> = listOf(
        CompiledField.Builder("latitude", GraphQLString.type).build(),
        CompiledField.Builder("longitude", GraphQLString.type).build()
    )

    /**
     * It mixes two strings with three nullable Booleans; none is wrapped in notNull, so a missing
     * flag is read as null rather than false.
     */
    private val __carsideOrder: List<CompiledSelection> = listOf(
        CompiledField.Builder("status", GraphQLString.type).build(),
        CompiledField.Builder("orderPlacement", GraphQLString.type).build(),
        CompiledField.Builder("autoCheckedIn", GraphQLBoolean.type).build(),
        CompiledField.Builder("autoCheckInEnabled", GraphQLBoolean.type).build(),
        CompiledField.Builder("customerStillWaiting", GraphQLBoolean.type).build()
    )

    /**
     * Only the theme's name is selected.
     */
    private val __trackerTheme: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", GraphQLString.type).build()
    )

    /**
     * The fields appear in the same order as the response data is mapped. Object-typed fields
     * carry a nested selection, while scalars such as stopNumber, percentDistanceCompleted and
     * serviceMethod have none and are read as leaf values. Adding a field here without the
     * matching response model, or the reverse, leaves the cache shape and the model out of step.
     */
    private val __orderTrackerDetails: List<CompiledSelection> = listOf(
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
     * The root field is wrapped in notNull, so a null orderTrackerDetails is treated as a non-null
     * field violation. Six arguments are each bound to an operation variable of the same name, and
     * the argument values form part of the field's cache key, so a call with a different
     * storeOrderId is stored separately. It makes no difference that .selections is called before
     * .arguments on the builder.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("orderTrackerDetails", OrderTrackerDetails.type.notNull())
            .selections(__orderTrackerDetails)
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.__orderTrackerDetails_actionTrack).value(CompiledVariable("actionTrack")).build(),
                    CompiledArgument.Builder(Query.__orderTrackerDetails_locale).value(CompiledVariable("locale")).build(),
                    CompiledArgument.Builder(Query.__orderTrackerDetails_market).value(CompiledVariable("market")).build(),
                    CompiledArgument.Builder(Query.__orderTrackerDetails_phoneExtension).value(CompiledVariable("phoneExtension")).build(),
                    CompiledArgument.Builder(Query.__orderTrackerDetails_phoneNumber).value(CompiledVariable("phoneNumber")).build(),
                    CompiledArgument.Builder(Query.__orderTrackerDetails_storeOrderId).value(CompiledVariable("storeOrderId")).build()
                )
            )
            .build()
    )
}
