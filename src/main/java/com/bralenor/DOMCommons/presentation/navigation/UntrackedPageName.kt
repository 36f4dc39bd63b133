/*
 * Internal page names; ScreenTags uses serviceMethod in two entries.
 */
package com.bralenor.domcommons.presentation.navigation

object UntrackedPageName {
    internal const val profile  = "Profile"
    internal const val serviceMethod = "Service Method"
}
