/*
 * Enumerates contact-field validation kinds and serves as ValidationType keys.
 */
package com.bralenor.domsettings.presentation.state.utils

enum class ContactInfoValidationType : ValidationType {
    PHONE_NUMBER,
    PHONE_EXTENSION
}
