@file:JvmName("EditServiceMethodDataKt")

package com.bralenor.domservicemethod.view.editServiceMethod

/**
 * Both filters keep list order; a type flagged both carryout and delivery appears in each result.
 */
fun List<EditServiceMethodData>.carryoutMethods(): List<EditServiceMethodData> = filter { it.type.isCarryout }

fun List<EditServiceMethodData>.deliveryMethods(): List<EditServiceMethodData> = filter { it.type.isDelivery }
