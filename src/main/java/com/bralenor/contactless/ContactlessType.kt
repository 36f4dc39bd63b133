/*
 * Enumerates the contactless modes mapped from store profile option strings.
 */
package com.bralenor.contactless

enum class ContactlessType {
    DISABLE,
    AVAILABLE,
    REQUIRED,
    REQUIRED_CASHLESS,
    INSTRUCTION
}
