/*
 * A single shared object that does nothing when called, for any parameter typed () -> Unit.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op lambda for () -> Unit.
 */
internal object NoArgNoOpLambda : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() = Unit
}
