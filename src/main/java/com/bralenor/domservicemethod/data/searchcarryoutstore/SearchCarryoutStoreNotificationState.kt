/*
 * One-off notification states for the store search: none yet, place-by-id lookup failed, or
 * location fetch failed.
 */
package com.bralenor.domservicemethod.data.searchcarryoutstore

sealed class SearchCarryoutStoreNotificationState {
    data object Initial : SearchCarryoutStoreNotificationState()
    data object ErrorOnGetPlaceById : SearchCarryoutStoreNotificationState()
    data object ErrorOnGetLocation : SearchCarryoutStoreNotificationState()
}
