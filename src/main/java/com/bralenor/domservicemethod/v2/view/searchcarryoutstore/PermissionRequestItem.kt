/*
 * Shows the permission request button only when requestPermission is true; otherwise the item
 * emits nothing. The launcher, context and event callback are passed straight through.
 */
package com.bralenor.domservicemethod.v2.view.searchcarryoutstore

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreEvent

internal class PermissionRequestItem(
    private val requestPermission: Boolean,
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val context: Context,
    private val onSearchCarryoutStoreEvent: (SearchCarryoutStoreEvent) -> Unit,
    private val permissionHandlerWasCalled: MutableState<Boolean>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        if (requestPermission) {
            // Passing permissionHandlerWasCalled.value reads the state during composition, so a
            // change to it recomposes the button.
            PermissionRequestButton(
                permissionLauncher,
                permissionHandlerWasCalled.value,
                context,
                onSearchCarryoutStoreEvent,
            )
        }
    }
}
