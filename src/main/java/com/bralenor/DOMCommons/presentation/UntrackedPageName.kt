package com.bralenor.domcommons.presentation

/**
 * Page names for screens that have no entry in `ScreenTags`.
 */
object UntrackedPageName {
    /**
     * Matches the tag of ProfileFullScreen, which is not trackable, so the same name is still on
     * hand for screens reported without an entry here.
     */
    const val profile: String = "Profile"

    /**
     * Same string as the ServiceMethodHome tag.
     */
    const val serviceMethod: String = "Service Method"
}
