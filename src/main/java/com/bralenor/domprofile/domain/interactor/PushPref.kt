/*
 * Each entry carries the profile attribute name its preference is written under.
 */
package com.bralenor.domprofile.domain.interactor

enum class PushPref(val attributeName: String) {
    TRACKER("TrackerPush"),
    MARKETING("MarketingPush")
}
