package com.bralenor.domcommons.common

import androidx.compose.foundation.lazy.LazyListState
import com.bralenor.dompiecraftdsm.extensions.isTrue

/**
 * Returns the index of the first element that returns true from the predicate.
 * If there is no matching element, will default to 0.
 */
inline fun <T> List<T>.firstIndex(predicate: (T) -> Boolean): Int {
    // Returns 0 when nothing matches, which cannot be told apart from a match at index 0.
    return (this.indexOfFirst(predicate).takeIf { it != -1 } ?: 0)
}

/**
 * Returns the element at size / 2, so a list of 4 gives index 2; null or empty lists give null.
 */
inline fun <T> List<T>?.getMiddleValue() = if (!isNullOrEmpty()) {
    val middleIndex = size / 2
    getOrNull(middleIndex)
} else {
    null
}

fun <T> List<T>?.isLastIndex(index: Int): Boolean {
    // A null list or an index other than the last gives false.
    return (this?.lastIndex?.equals(index)).isTrue()
}

suspend fun scrollToItem(index: Int, lazyListState: LazyListState) = lazyListState.scrollToItem(index)
