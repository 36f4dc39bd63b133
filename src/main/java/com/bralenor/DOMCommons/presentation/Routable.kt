/*
 * Contract for types that expose a route as a string.
 */
package com.bralenor.domcommons.presentation

interface Routable {
    val route: String
}
