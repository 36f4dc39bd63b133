package com.bralenor.domcommons.utils

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * A `ContactInfoValidationType` defines the validations that are performed for a contact info.
 *
 */
@ExcludeFromJacocoGeneratedReport
enum class ContactInfoValidationType : ValidationType {
    /**
     * Each constant names one contact field that a form can validate; the set is consumed through
     * the ValidationType interface.
     */
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    PHONE_NUMBER,
    PHONE_EXTENSION,
    EMAIL_OPT_IN,
}
