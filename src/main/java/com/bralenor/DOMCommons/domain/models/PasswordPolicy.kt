/*
 * Two password policy levels, REGULAR and STRICT, tested by extension predicates.
 */
package com.bralenor.domcommons.domain.models

enum class PasswordPolicy {
    REGULAR,
    STRICT
}
