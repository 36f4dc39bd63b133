/*
 * Extension filters that split entries by the dispatch type their service method maps to.
 */
@file:JvmName("EditServiceMethodDataKt")

package com.bralenor.domservicemethod.view.editServiceMethod

import com.bralenor.domcommons.domain.models.toDispatchType

fun List<EditServiceMethodData>.carryoutMethods(): List<EditServiceMethodData> = filter { it.type.toDispatchType().isCarryout() }

/**
 * Runs independently of carryoutMethods, so nothing here keeps the two results disjoint.
 */
fun List<EditServiceMethodData>.deliveryMethods(): List<EditServiceMethodData> = filter { it.type.toDispatchType().isDelivery() }
