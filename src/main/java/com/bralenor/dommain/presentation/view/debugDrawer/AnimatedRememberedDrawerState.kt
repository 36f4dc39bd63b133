/*
 * Creates the drawer state once per call site. Later changes to drawerWidth or drawerMode are
 * ignored, because remember has no keys.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

@Composable
fun animatedRememberedDrawerState(
    drawerWidth: Dp,
    drawerMode: DrawerMode,
): AnimatedDrawerState =
    remember {
        AnimatedDrawerStateImpl(
            drawerWidth = drawerWidth,
            drawerMode = drawerMode,
        )
    }
