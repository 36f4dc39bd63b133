/*
 * Sets a semantics node's traversalIndex to 1f, so accessibility traversal reaches it after
 * siblings left at the default index 0f.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

private object SemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.traversalIndex = 1f
    }
}
