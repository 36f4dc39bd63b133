/*
 * Two-state keyboard visibility flag with a convenience closed check.
 */
package com.bralenor.domservicemethod.component

public enum class DOMKeyboard {
    Opened,
    Closed;

    val isClosed: Boolean
        get() = this == Closed
}
