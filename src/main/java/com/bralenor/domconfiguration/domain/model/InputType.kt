/*
 * Input kinds, each carrying an integer code; declaration order differs from code order, so use
 * value, not ordinal.
 */
package com.bralenor.domconfiguration.domain.model

enum class InputType(val value: Int) {
    NUMBER(3),
    NUMBER_PASSWORD(8),
    DECIMAL(9),
    EMAIL(6),
    PHONE(4),
    TEXT(1)
}
