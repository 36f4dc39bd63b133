/*
 * Stateless constraint block with a single instance. It links three members of the constrain scope
 * to members of its c reference: e to d through u.q, then f to e and d to c through w.w.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.appcompat.app.w
import androidx.constraintlayout.compose.c
import androidx.work.impl.model.u

internal object ConstraintSetupLambda : (c) -> Unit {
    override fun invoke(constrainScope: c) {
        val anchor = constrainScope.e
        val reference = constrainScope.c
        u.q(anchor, reference.d)

        // Both w.w calls pass the same 0.0f and 6, so the two links differ only in which members
        // they join.
        w.w(constrainScope.f, reference.e, 0.0f, 6)

        w.w(constrainScope.d, reference.c, 0.0f, 6)
    }
}
