/*
 * Pairs each analytics category with its raw string; three entries carry error level labels.
 */
package com.bralenor.domanalyticssdk.domain.model.analytics

@Suppress("MaxLineLength")
enum class AnalyticsCategory(val raw: String) {
    BUTTON("button"),
    IMAGE("image"),
    FORM("form"),
    ERROR_LEVEL1("Level 1"),
    ERROR_LEVEL2("Level 2"),
    ERROR_LEVEL3("Level 3"),
}
