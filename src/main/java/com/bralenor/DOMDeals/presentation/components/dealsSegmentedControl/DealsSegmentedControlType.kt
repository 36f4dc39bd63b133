/*
 * Lists the two deal segments; fromString matches a name ignoring case and returns null for null
 * or unknown input.
 */
package com.bralenor.domdeals.presentation.components.dealsSegmentedControl

enum class DealsSegmentedControlType {
    NATIONAL,
    LOCAL;

    companion object {
        fun fromString(key: String?): DealsSegmentedControlType? {
            return entries.find { it.name.equals(key, ignoreCase = true) }
        }
    }
}
