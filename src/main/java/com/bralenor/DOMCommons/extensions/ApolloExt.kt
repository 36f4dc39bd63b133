/*
 * Converts generated GraphQL types into the fragment and domain types used elsewhere, and wraps
 * values in Apollo Optional for request inputs. The Optional helpers decide whether a field is
 * sent (Present) or left out of the request (Absent). The ServiceMethod mappers collapse the
 * network enum, including null, into DispatchType and ServiceMethodType.
 */
package com.bralenor.domcommons.extensions

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domnetworksdk.graphql.model.UpsellForOrderQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragment
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

fun List<CartProductFragment.Side?>?.convertToSideFragment(): List<SideFragment> {
    // A null list and null elements both drop out, so the result is never null and may be empty;
    // each side is rebuilt field by field from its nested fragment.
    return this?.filterNotNull()?.map {
        SideFragment(
            name = it.sideFragment.name,
            code = it.sideFragment.code,
            quantity = it.sideFragment.quantity,
            nutrition = it.sideFragment.nutrition,
            disclaimerIcons = it.sideFragment.disclaimerIcons,
        )
    } ?: emptyList()
}

fun UpsellForOrderQuery.StJudeDonationTracker.convertToStJudeDonationTrackerFragment(): StJudeDonationTrackerFragment {
    return StJudeDonationTrackerFragment(
        title = stJudeDonationTrackerFragment.title,
        status = stJudeDonationTrackerFragment.status,
        percentRaised = stJudeDonationTrackerFragment.percentRaised,
        footer = stJudeDonationTrackerFragment.footer,
    )
}

/**
 * Always Present, even when the receiver is null of a nullable type, so an explicit null is sent
 * rather than the field being omitted.
 */
fun <V> V.present(): Optional<V> {
    return Optional.Present(this)
}

/**
 * A false condition gives Absent whatever the value, so the field is left out of the request.
 */
fun <V> V.presentIf(condition: Boolean): Optional<V> {
    if (condition) {
        return Optional.Present(this)
    }
    return Optional.Absent
}

/**
 * Null becomes Absent, so the field is omitted; any other value, e.g. "abc", becomes
 * Present("abc").
 */
fun <V> V?.presentIfNonNull(): Optional<V> {
    if (this == null) {
        return Optional.Absent
    }
    return Optional.Present(this)
}

fun ServiceMethod?.toDispatchType(): DispatchType {
    // Only DELIVERY maps to DELIVERY; null and every other method, e.g. CARSIDE, become CARRYOUT.
    return if (this == ServiceMethod.DELIVERY) {
        DispatchType.DELIVERY
    } else {
        DispatchType.CARRYOUT
    }
}

fun ServiceMethod?.toServiceMethodType(): ServiceMethodType {
    // Null and any value not listed fall to CARSIDE_DELIVERY.
    return when (this) {
        ServiceMethod.CARRYOUT -> ServiceMethodType.IN_STORE
        ServiceMethod.DELIVERY -> ServiceMethodType.HAND_DELIVER
        ServiceMethod.CARSIDE -> ServiceMethodType.CARSIDE_DELIVERY
        ServiceMethod.PICKUP_WINDOW -> ServiceMethodType.PICKUP_WINDOW
        ServiceMethod.HOTSPOT -> ServiceMethodType.PINPOINT_DELIVER
        ServiceMethod.DINE_IN -> ServiceMethodType.CARSIDE_DELIVERY
        else -> ServiceMethodType.CARSIDE_DELIVERY
    }
}
