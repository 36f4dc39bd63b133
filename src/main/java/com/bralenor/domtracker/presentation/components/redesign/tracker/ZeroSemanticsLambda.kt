/*
 * Stateless semantics block with a single instance. It calls z.t on its receiver with 0.0f and
 * then calls z.c.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.ui.semantics.c0
import androidx.compose.ui.semantics.z

internal object ZeroSemanticsLambda : (c0) -> Unit {
    override fun invoke(receiver: c0) {
        z.t(receiver, 0.0f)
        z.c(receiver)
    }
}
