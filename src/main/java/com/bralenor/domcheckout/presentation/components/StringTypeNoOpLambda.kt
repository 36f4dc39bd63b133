/*
 * A single shared object that does nothing when called, for callbacks taking a string and a
 * validation type.
 */
package com.bralenor.domcheckout.presentation.components

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.utils.ContactInfoValidationType

/**
 * No-op lambda for (String, type) -> Unit.
 */
internal object StringTypeNoOpLambda : (String, ContactInfoValidationType) -> Unit {
    /**
     * Both arguments go unread, and each call returns Unit.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: String, type: ContactInfoValidationType) = Unit
}
