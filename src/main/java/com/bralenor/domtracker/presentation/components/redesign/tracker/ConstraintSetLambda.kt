/*
 * Pins a ConstraintLayout child to the parent's top, start and end, leaving its bottom free, so it
 * centres horizontally.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.constraintlayout.compose.ConstrainScope

private object ConstraintSetLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
        }
    }
}
