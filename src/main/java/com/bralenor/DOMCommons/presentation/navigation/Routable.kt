/*
 * Declares one read-only route string that implementing types must expose.
 */
package com.bralenor.domcommons.presentation.navigation

interface Routable {
    val route: String
}
