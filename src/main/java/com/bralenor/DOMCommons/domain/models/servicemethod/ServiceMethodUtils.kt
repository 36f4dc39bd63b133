/*
 * Converts service methods between domain, GraphQL, dispatch and presentation forms by searching
 * one private table. Each extension does a linear find for the first row that matches its key and
 * reads one field from that row, so table order settles any ties. When nothing matches, each
 * extension returns a carryout or in-store fallback instead of failing.
 */
package com.bralenor.domcommons.domain.models.servicemethod

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod as GraphQLModelServiceMethodType

/**
 * The table has six rows. The IN_STORE, HAND_DELIVER, DOOR_STEP and UNKNOWN domain values have no
 * row, so they take the fallbacks. CARRYOUT and DINE_IN share ServiceMethodType.IN_STORE.
 */
private val groupedList = listOf(
    ServiceMethodGrouped(
        domainModel = ServiceMethod.CARRYOUT,
        dataModel = GraphQLModelServiceMethodType.CARRYOUT,
        DispatchType.CARRYOUT,
        serviceMethodType = ServiceMethodType.IN_STORE
    ),
    ServiceMethodGrouped(
        domainModel = ServiceMethod.PICKUP_WINDOW,
        dataModel = GraphQLModelServiceMethodType.PICKUP_WINDOW,
        DispatchType.CARRYOUT,
        serviceMethodType = ServiceMethodType.PICKUP_WINDOW
    ),
    ServiceMethodGrouped(
        domainModel = ServiceMethod.CARSIDE,
        dataModel = GraphQLModelServiceMethodType.CARSIDE,
        DispatchType.CARRYOUT,
        serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY
    ),
    ServiceMethodGrouped(
        domainModel = ServiceMethod.DELIVERY,
        dataModel = GraphQLModelServiceMethodType.DELIVERY,
        DispatchType.DELIVERY,
        serviceMethodType = ServiceMethodType.HAND_DELIVER
    ),
    ServiceMethodGrouped(
        domainModel = ServiceMethod.HOTSPOT,
        dataModel = GraphQLModelServiceMethodType.HOTSPOT,
        DispatchType.DELIVERY,
        serviceMethodType = ServiceMethodType.PINPOINT_DELIVER
    ),
    ServiceMethodGrouped(
        domainModel = ServiceMethod.DINE_IN,
        dataModel = GraphQLModelServiceMethodType.DINE_IN,
        DispatchType.CARRYOUT,
        serviceMethodType = ServiceMethodType.IN_STORE
    )
)

/**
 * For example, HOTSPOT finds its row and returns DELIVERY, while UNKNOWN finds none and gets
 * CARRYOUT.
 */
fun ServiceMethod.findDispatchType(): DispatchType {
    return groupedList.find { serviceMethod -> serviceMethod.domainModel == this }?.dispatchType
        ?: DispatchType.CARRYOUT
}

fun ServiceMethod.toData(): GraphQLModelServiceMethodType {
    return groupedList.find { serviceMethod -> serviceMethod.domainModel == this }?.dataModel
        ?: GraphQLModelServiceMethodType.CARRYOUT
}

/**
 * Matches on the GraphQL value, and any GraphQL value without a row becomes
 * ServiceMethod.CARRYOUT.
 */
fun GraphQLModelServiceMethodType.toDomain(): ServiceMethod {
    return groupedList.find { serviceMethod -> serviceMethod.dataModel == this }?.domainModel
        ?: ServiceMethod.CARRYOUT
}

/**
 * DINE_IN and CARRYOUT both yield IN_STORE, so this result cannot tell them apart.
 */
fun ServiceMethod.toPresentation(): ServiceMethodType {
    return groupedList.find { serviceMethod -> serviceMethod.domainModel == this }?.serviceMethodType
        ?: ServiceMethodType.IN_STORE
}

/**
 * Uses the same lookup and fallback as toPresentation, so both return equal results for any input.
 */
fun ServiceMethod.toServiceMethodType(): ServiceMethodType {
    return groupedList.find { serviceMethod -> serviceMethod.domainModel == this }?.serviceMethodType
        ?: ServiceMethodType.IN_STORE
}
