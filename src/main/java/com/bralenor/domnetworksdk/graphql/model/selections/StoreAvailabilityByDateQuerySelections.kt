/*
 * Describes, as Apollo compiled selections, the tree for a query that returns one store's
 * availability on a date. The root field takes date, storeId and time, and yields storeId, date
 * and a list of intervals. Each interval carries a start time, a holiday flag and two groups of
 * per-method availability. Every leaf is an object with a single nullable isAvailable flag, and
 * each leaf gets its own list even though the lists are identical.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.Availability
import com.bralenor.domnetworksdk.graphql.model.type.CarryoutAvailability
import com.bralenor.domnetworksdk.graphql.model.type.DeliveryAvailability
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.IntervalAvailability
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.StoreFutureAvailability

object StoreAvailabilityByDateQuerySelections {
    /**
     * __delivery1 is the leaf under the inner delivery field. The suffix separates it from
     * __delivery, the DeliveryAvailability block that contains it.
     */
    private val __delivery1: List<CompiledSelection> = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())

    private val __deliverToMe: List<CompiledSelection> = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())

    private val __hotspot: List<CompiledSelection> = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())

    /**
     * Groups the three delivery methods. All three use Availability, so one interval reports
     * delivery, deliverToMe and hotspot separately.
     */
    private val __delivery: List<CompiledSelection> = listOf(
        CompiledField.Builder("delivery", Availability.type).selections(__delivery1).build(),

        CompiledField.Builder("deliverToMe", Availability.type).selections(__deliverToMe).build(),

        CompiledField.Builder("hotspot", Availability.type).selections(__hotspot).build()
    )

    private val __carside: List<CompiledSelection> = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())

    private val __carryout1: List<CompiledSelection> = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())

    private val __pickUp: List<CompiledSelection> = listOf(CompiledField.Builder("isAvailable", GraphQLBoolean.type).build())

    /**
     * This is the carry-out counterpart of __delivery, and __carryout1 is the leaf for the inner
     * carryout field. The name pickUp stays as written; StoreQuerySelections selects pickup on a
     * different parent type.
     */
    private val __carryout: List<CompiledSelection> = listOf(
        CompiledField.Builder("carside", Availability.type).selections(__carside).build(),

        CompiledField.Builder("carryout", Availability.type).selections(__carryout1).build(),

        CompiledField.Builder("pickUp", Availability.type).selections(__pickUp).build()
    )

    private val __intervals: List<CompiledSelection> = listOf(
        CompiledField.Builder("startTime", GraphQLString.type).build(),

        CompiledField.Builder("isStoreHoliday", GraphQLBoolean.type).build(),

        CompiledField.Builder("delivery", DeliveryAvailability.type).selections(__delivery).build(),

        CompiledField.Builder("carryout", CarryoutAvailability.type).selections(__carryout).build()
    )

    /**
     * intervals is a nullable list of nullable IntervalAvailability elements, and each element is
     * read with the __intervals selections.
     */
    private val __storeAvailabilityByDate: List<CompiledSelection> = listOf(
        CompiledField.Builder("storeId", GraphQLString.type).build(),

        CompiledField.Builder("date", GraphQLString.type).build(),

        CompiledField.Builder("intervals", IntervalAvailability.type.list()).selections(__intervals).build()
    )

    /**
     * time is passed as an argument but not selected back; only storeId and date are echoed in the
     * result.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("storeAvailabilityByDate", StoreFutureAvailability.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(Query.__storeAvailabilityByDate_date).build(),
                    CompiledArgument.Builder(Query.__storeAvailabilityByDate_storeId).build(),
                    CompiledArgument.Builder(Query.__storeAvailabilityByDate_time).build()
                )
            )
            .selections(__storeAvailabilityByDate)
            .build()
    )
}
