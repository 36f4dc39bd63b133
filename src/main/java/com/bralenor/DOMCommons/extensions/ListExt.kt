/*
 * List index helpers and Compose helpers that map a top app bar's collapse offset to a visibility
 * flag and animate list scrolling.
 */
package com.bralenor.domcommons.extensions

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlinx.coroutines.flow.collectLatest

/**
 * A null list compares null to index, which gives false.
 */
fun <T> List<T>?.isLastIndex(index: Int) = (this?.lastIndex == index).isTrue()

/**
 * Gives 0, not -1, when nothing matches, so no match and a match at index 0 look the same.
 */
inline fun <T> List<T>.firstIndex(predicate: (T) -> Boolean) = run {
    forEachIndexed { index, it ->
        if (predicate.invoke(it)) return@run index
    }
    -1
}.takeIf { it != -1 } ?: 0

/**
 * Uses index size / 2, so four items give index 2, the upper middle.
 */
fun <T> List<T>?.getMiddleValue() = if (isNullOrEmpty()) {
    null
} else {
    getOrNull(this.size / 2)
}

@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("ComposableNaming")
@Composable
fun TopAppBarScrollBehavior.observeMenuPillsVisibility(
    visibilityOffsetThreshold: Int = -3,
): Boolean {
    // Starts shown. A negative offset hides the pills, and an offset above the threshold, such as
    // -2 against the default -3, shows them again.
    var shouldShowMenuPills by remember { mutableStateOf(true) }
    LaunchedEffect(this) {
        snapshotFlow { this@observeMenuPillsVisibility.state.heightOffset }.collectLatest { progress ->
            if (progress < 0f && shouldShowMenuPills) {
                shouldShowMenuPills = false
            } else if (progress > visibilityOffsetThreshold && !shouldShowMenuPills) {
                shouldShowMenuPills = true
            }
        }
    }
    return shouldShowMenuPills
}

/**
 * Suspends until the scroll animation ends.
 */
suspend fun scrollToItem(index: Int, lazyListState: LazyListState) = lazyListState.animateScrollToItem(index)
