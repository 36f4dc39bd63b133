/*
 * A single shared object that accepts a validation type and does nothing, for callbacks typed
 * (ContactInfoValidationType) -> Unit.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

/**
 * No-op lambda for (type) -> Unit.
 */
internal object ValidationTypeNoOpLambda : (ContactInfoValidationType) -> Unit {
    /**
     * The type argument is never read.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(type: ContactInfoValidationType) = Unit
}
