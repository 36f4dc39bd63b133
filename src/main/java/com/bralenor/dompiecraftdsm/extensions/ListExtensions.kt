/*
 * Small list helpers that treat a null list and an empty list alike, plus a helper that normalises
 * letter case.
 */
package com.bralenor.dompiecraftdsm.extensions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable

@Composable
fun <T> AnimatedVisibilityIfNotNullOrEmpty(list: List<T>?, block: @Composable (List<T>) -> Unit) {
    list?.let { if (list.isNotEmpty()) AnimatedVisibility(true) { block(list) } }
}

fun List<String>.capitalize(): List<String> {
    // "hELLO wORLD" becomes "Hello world", because only the first character of each string is
    // uppercased.
    return this.map { it.lowercase().replaceFirstChar { r -> r.uppercase() } }
}

fun List<*>?.isNotNullOrEmpty() = this != null && this.isNotEmpty()

fun List<*>?.isGraterThanOrEqual(value: Int) = this != null && this.size >= value
