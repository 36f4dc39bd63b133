/*
 * Adds helpers on the FullScreenState enum: typed casts of its arguments, lookup of an entry by
 * route, and checks for the cart, service-method and closed states.
 */
package com.bralenor.domcommons

private const val NONE = "NONE"

const val TRANSITION_DELAY = 400L

/**
 * Each as* cast returns null, not an exception, when fullScreenArgs holds another type.
 */
fun FullScreenState.asMENUProductBuilder(): FullScreenArgs.MENUProductBuilder? =
    this.fullScreenArgs as? FullScreenArgs.MENUProductBuilder

fun FullScreenState.asCart(): FullScreenArgs.Cart? =
    this.fullScreenArgs as? FullScreenArgs.Cart

fun FullScreenState.asMenuCategoryList(): FullScreenArgs.MENUCategoryList? =
    this.fullScreenArgs as? FullScreenArgs.MENUCategoryList

fun FullScreenState.asMENUProductList(): FullScreenArgs.MENUProductList? =
    this.fullScreenArgs as? FullScreenArgs.MENUProductList


/**
 * Returns the first entry whose route equals this string exactly, or null when none matches.
 */
fun String.findFullScreenState(): FullScreenState? =
    FullScreenState.entries.find { it.route == this }

fun FullScreenState.isCartFlow(): Boolean =
    this.route == FullScreenState.CART.route

fun FullScreenState.isServiceMethodFlow(): Boolean =
    this.route == FullScreenState.SERVICE_METHOD.route

fun FullScreenState.isNotClosed(): Boolean =
    this != FullScreenState.CLOSED

fun FullScreenState.isClosed(): Boolean =
    this == FullScreenState.CLOSED
