/*
 * Stateless semantics block with a single instance. It calls z.s on its receiver and then z.t with
 * 2.0f.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.ui.semantics.c0
import androidx.compose.ui.semantics.z

internal object RoleSemanticsLambda : (c0) -> Unit {
    override fun invoke(receiver: c0) {
        z.s(receiver)
        z.t(receiver, 2.0f)
    }
}
