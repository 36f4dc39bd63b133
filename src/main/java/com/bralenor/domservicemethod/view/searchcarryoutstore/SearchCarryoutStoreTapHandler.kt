/*
 * Supplies a pointer input handler that runs detectTapGestures with an empty onTap lambda, so taps
 * are detected but nothing happens when they occur.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Consumes taps without reacting to them
private object SearchCarryoutStoreTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectTapGestures { }
}
