/*
 * Packs one of seven callbacks into a no-argument function, and each invoke passes ref to the
 * callback chosen by kind.
 */
package com.bralenor.domprofile.presentation.navigation

import kotlin.jvm.internal.e0

/**
 * Runs the profile settings navigation callback selected by [kind].
 */

class ProfileSettingsNavigationThunk(
    private val ref: e0,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 5 map one to one; any other value, including negatives, runs the back
        // callback.
        when (kind) {
            0 -> invokeFinishCallback(ref)
            1 -> invokePersonalInfoCallback(ref)
            2 -> invokePersonalInfoSaved(ref)
            3 -> invokeNotificationBack(ref)
            4 -> invokeNotificationClose(ref)
            5 -> invokeFinishSignInCallback(ref)
            else -> invokeBackCallback(ref)
        }
    }
}
