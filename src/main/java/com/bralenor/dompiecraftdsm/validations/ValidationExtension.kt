/*
 * error returns the first failing validation in list order, or null; isValid is true for an empty
 * list.
 */
package com.bralenor.dompiecraftdsm.validations

fun List<Validation>.error(value: String) = firstOrNull { !it.isValid(value) }
fun List<Validation>.isValid(value: String) = all { it.isValid(value) }
