/*
 * Semantics block that first passes its receiver to z.t with 3.0f. It then passes the receiver to
 * z.i with the patent string fixed at construction.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.ui.semantics.c0
import androidx.compose.ui.semantics.z

internal class ContentDescriptionLambda(
    private val patent: String,
) : (c0) -> Unit {
    override fun invoke(receiver: c0) {
        z.t(receiver, 3.0f)
        z.i(receiver, patent)
    }
}
