/*
 * Two order timing choices, NOW and LATER, with no attached data.
 */
package com.bralenor.domcommons.domain.models

enum class OrderType {
    NOW, LATER
}
