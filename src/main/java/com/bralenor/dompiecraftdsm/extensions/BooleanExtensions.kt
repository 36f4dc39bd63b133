/*
 * Null-tolerant Boolean checks: null.isTrue() is false and null.isFalse() is true.
 */
package com.bralenor.dompiecraftdsm.extensions

fun Boolean?.isTrue() = this == true

fun Boolean?.isFalse() = this != true
