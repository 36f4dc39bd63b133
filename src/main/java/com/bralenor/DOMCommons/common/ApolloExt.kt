/*
 * Extension helpers that adapt generated GraphQL types. They copy tag and side data from
 * query-specific nested classes into the shared fragment types, wrap values in Apollo Optional,
 * and map a service method to delivery and dispatch types. Each function stands alone with no
 * shared state.
 */
package com.bralenor.domcommons.common

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domnetworksdk.graphql.model.CategoryQuery
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.graphql.model.ProductsQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

/**
 * Builds a new TagsFragment from the nested fragment's text and style, so callers get one type
 * whichever query produced the tags.
 */
fun CategoryQuery.Tags.convertToTagsFragment(): TagsFragment {
    return TagsFragment(tagsFragment.text, tagsFragment.style)
}

fun ProductsQuery.Tags.convertToTagsFragment(): TagsFragment {
    return TagsFragment(tagsFragment.text, tagsFragment.style)
}

fun ProductBuilderQuery.Tags.convertToTagsFragment(): TagsFragment {
    return TagsFragment(tagsFragment.text, tagsFragment.style)
}

/**
 * A null list gives an empty list, and null entries are dropped, so [a, null, b] yields two
 * fragments in order.
 */
fun List<CartFragment.Side?>?.convertToSideFragment(): List<SideFragment> {
    return this?.filterNotNull()?.map { side ->
        SideFragment(
            name = side.sideFragment.name,
            code = side.sideFragment.code,
            quantity = side.sideFragment.quantity,
            nutrition = side.sideFragment.nutrition,
            disclaimerIcons = side.sideFragment.disclaimerIcons,
        )
    }.orEmpty()
}

fun List<CartFragment.Side1?>?.convertToSideFragment1(): List<SideFragment> {
    return this?.filterNotNull()?.map { side ->
        SideFragment(
            name = side.sideFragment.name,
            code = side.sideFragment.code,
            quantity = side.sideFragment.quantity,
            nutrition = side.sideFragment.nutrition,
            disclaimerIcons = side.sideFragment.disclaimerIcons,
        )
    }.orEmpty()
}

fun List<CartFragment.Side2?>?.convertToSideFragment2(): List<SideFragment> {
    return this?.filterNotNull()?.map { side ->
        SideFragment(
            name = side.sideFragment.name,
            code = side.sideFragment.code,
            quantity = side.sideFragment.quantity,
            nutrition = side.sideFragment.nutrition,
            disclaimerIcons = side.sideFragment.disclaimerIcons,
        )
    }.orEmpty()
}

/**
 * Always Present, even for a null receiver, so a null is sent as an explicit value.
 */
fun <V> V.present(): Optional<V> = Optional.Present(this)

/**
 * Null becomes Absent, leaving the field out rather than sending null.
 */
fun <V> V?.presentIfNonNull(): Optional<V> = if (this == null) Optional.Absent else Optional.Present(this)

/**
 * Null and any unlisted method fall through to CARSIDE_DELIVERY.
 */
fun ServiceMethod?.toDeliveryType() = when (this) {
    ServiceMethod.DELIVERY -> DeliveryType.HAND_DELIVER
    ServiceMethod.CARRYOUT -> DeliveryType.IN_STORE
    ServiceMethod.PICKUP_WINDOW -> DeliveryType.PICKUP_WINDOW
    ServiceMethod.HOTSPOT -> DeliveryType.PINPOINT_DELIVER
    else -> DeliveryType.CARSIDE_DELIVERY
}

/**
 * Only DELIVERY maps to DispatchType.DELIVERY, so null, PICKUP_WINDOW and HOTSPOT all give
 * CARRYOUT.
 */
fun ServiceMethod?.toDispatchType() =
    if (this == ServiceMethod.DELIVERY) DispatchType.DELIVERY else DispatchType.CARRYOUT
