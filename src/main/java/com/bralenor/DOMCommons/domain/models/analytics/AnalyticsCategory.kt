/*
 * Maps each analytics category to the raw string it is reported with.
 */
package com.bralenor.domcommons.domain.models.analytics

enum class AnalyticsCategory(val raw: String) {
    BUTTON("button"),
    IMAGE("image"),
    FORM("form"),
    ERROR_LEVEL1("Level 1"),
    ERROR_LEVEL2("Level 2"),
    ERROR_LEVEL3("Level 3")
}
