/*
 * Checks a route string against the routes of the object subclasses of a sealed Routable class.
 */
package com.bralenor.domcommons.presentation.extension

import com.bralenor.domcommons.presentation.navigation.Routable

import kotlin.reflect.KClass

fun String?.findRoute(routableClass: KClass<out Routable>, defaultDestination: String): String {
    val routes = routableClass.sealedSubclasses.mapNotNull { subClass ->
        subClass.objectInstance?.route
    }
    // A null receiver, or a route that is not in the list, returns defaultDestination.
    return routes.find { it == this } ?: defaultDestination
}
