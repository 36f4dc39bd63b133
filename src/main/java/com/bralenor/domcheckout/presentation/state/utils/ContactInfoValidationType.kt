/*
 * Names each contact-form field that can be validated, typed through the ValidationType marker.
 */
package com.bralenor.domcheckout.presentation.state.utils

enum class ContactInfoValidationType : ValidationType {
    FIRST_NAME, LAST_NAME, EMAIL, PHONE_NUMBER, PHONE_EXTENSION, EMAIL_OPT_IN
}
