/*
 * Composes drawer, main content and overlay in one custom layout whose measuring and placement
 * come from AnimatedDrawerMeasurePolicy, driven by the given state.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedDrawer(
    modifier: Modifier = Modifier,
    state: AnimatedDrawerState = animatedRememberedDrawerState(280.dp, DrawerMode.SlideRight(16.dp)),
    drawerContent: @Composable () -> Unit,
    overlay: @Composable (() -> Unit) = {},
    content: @Composable () -> Unit
) {
    // Keyed on state, so a new policy is built only when a different state instance is passed.
    val measurePolicy = remember(state) {
        AnimatedDrawerMeasurePolicy(state)
    }
    // Child order matters, because the policy takes the first child as the drawer and the second
    // as the content.
    Layout(
        content = {
            drawerContent()
            content()
            overlay()
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
