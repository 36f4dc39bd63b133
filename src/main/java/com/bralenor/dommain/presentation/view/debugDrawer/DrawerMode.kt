package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.ui.unit.Dp

/**
 * Sliding effects of the debug drawer; the render helpers are placed in DrawerModeExt.kt.
 *
 */
sealed interface DrawerMode {

    /**
     * Has no parameters, so a single object is enough.
     */
    object SlideBehind : DrawerMode

    /**
     * drawerGap is the extra space, in dp, added to the drawer width when the content slides
     * right.
     */
    data class SlideRight(val drawerGap: Dp) : DrawerMode
}
