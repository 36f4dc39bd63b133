/*
 * Callbacks for the app going to background and returning to foreground.
 */
package com.bralenor.dommain.globallistener

interface SessionTimeOutUseCase {
    fun onAppBackground()
    suspend fun onAppForeground()
}
