/*
 * Each call builds a new s from scope.a.x_3(). The new value is either sent to channel.f or used
 * to fill the start and end states.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.i
import androidx.constraintlayout.compose.s

class ConstraintLayoutStartEndAction(
    private val scope: i,
    private val start: MutableState<s?>,
    private val end: MutableState<s?>,
    private val channel: kotlinx.coroutines.channels.i,
) : () -> Unit {
    override fun invoke() {
        val anchor = s(scope.a.x_3())
        // Only when both states already hold a value does the new one go to the channel. On the
        // first call, or if only one is set, start and end both become this same instance.
        if (start.value != null && end.value != null) {
            channel.f(anchor)
        } else {
            start.value = anchor
            end.value = start.value
        }
    }
}
