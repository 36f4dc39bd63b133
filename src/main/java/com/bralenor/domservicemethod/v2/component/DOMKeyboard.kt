/*
 * Tracks whether the keyboard is open, with isClosed as a shorthand check.
 */
package com.bralenor.domservicemethod.v2.component

enum class DOMKeyboard {
    Opened,
    Closed;

    val isClosed get() = this == Closed
}
