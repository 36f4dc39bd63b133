/*
 * Null-tolerant boolean checks: a null receiver counts as false in both.
 */
package com.bralenor.domservicemethod.commons

fun Boolean?.isFalse(): Boolean = this != true

fun Boolean?.isTrue(): Boolean = this == true
