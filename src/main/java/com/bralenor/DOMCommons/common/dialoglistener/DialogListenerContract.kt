/*
 * Single entry point through which callers send dialog events to a handler.
 */
package com.bralenor.domcommons.common.dialoglistener

interface DialogListenerContract {
    fun dispatch(event: DialogListenerEvent)
}
