/*
 * Default cart button and icon sizes, as floats turned into dp by callers.
 */
@file:JvmName("TopNavigationCartAnimationKt")

package com.bralenor.dompiecraftdsm.components.topNavigation

val EXPANDED_CART_BUTTON_SHAPE = 40f
val COLLAPSED_CART_BUTTON_SHAPE = 32f
val EXPANDED_CART_BUTTON_ICON = 20f
val COLLAPSED_CART_BUTTON_ICON = 16f
