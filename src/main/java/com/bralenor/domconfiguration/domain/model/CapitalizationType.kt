/*
 * Capitalization modes, each carrying an integer code in value; UNSPECIFIED uses -1 and NONE uses
 * 0.
 */
package com.bralenor.domconfiguration.domain.model

enum class CapitalizationType(val value: Int) {
    ALL_CHARACTERS(1),
    WORDS(2),
    SENTENCES(3),
    UNSPECIFIED(-1),
    NONE(0),
}
