package com.bralenor.domanalyticssdk.callback

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Creates a shared flow without replay that buffers up to two extra values, dropping the oldest on overflow.
 */
fun <T> repeatableFlow(): MutableSharedFlow<T> {
    // No replay, so late collectors miss earlier values; emitting more than two values ahead of a
    // slow collector drops the oldest.
    return MutableSharedFlow(
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        extraBufferCapacity = 2,
    )
}
