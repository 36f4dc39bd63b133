/*
 * Builds a shared flow where tryEmit never fails, because once two values are buffered the oldest
 * is dropped.
 */
package com.bralenor.dompiecraftdsm.callback

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal fun <T> repeatableFlow() = MutableSharedFlow<T>(
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
    extraBufferCapacity = 2
)
