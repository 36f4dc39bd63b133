/*
 * Holds home-view UI flags; the cart nav bar flag defaults to off.
 */
package com.bralenor.domhomepage.presentation.view

data class HomeViewUiData(
    val isCartNavBarEnabled: Boolean = false,
)
