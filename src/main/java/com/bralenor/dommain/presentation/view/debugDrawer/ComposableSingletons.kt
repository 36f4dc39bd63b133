/*
 * Holds the debug settings list's composable lambdas as object properties, so each one is built
 * once when the object is first used and the same instance is passed on every composition. Most
 * are full-width dividers with a LazyItemScope receiver, which lets them be handed directly to a
 * lazy list's item content; the rest are a close icon, the session timeout settings item and two
 * timeout labels.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.bralenor.dommain.R

// Shared composable lambdas used by the debug settings options list.
internal object ComposableSingletonsDebugSettingsOptionsKt {
	/**
	 * The test tag "icon_close" lets UI tests find the icon. The content description is read
	 * through stringResource during composition, so it follows the current locale.
	 */
	val closeIcon: @Composable () -> Unit = {
		Icon(
			Icons.Default.Close,
			stringResource(R.string.dom_content_description_close),
			Modifier.testTag("icon_close")
		)
	}
	/**
	 * Each divider below draws the same thing. Keeping one property per position gives every list
	 * slot its own lambda instance, so changing one slot's content leaves the others untouched.
	 */
	val dividerAfterHeader: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val dividerAfterApiUrl: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val dividerAfterFeatureFlags: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val dividerAfterAnalyticsTable: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val dividerAfterAbTest: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val dividerAfterTrackerPush: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val dividerAfterDeeplink: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	/**
	 * SessionTimeoutSettings is called with no arguments, so this item passes it no data from the
	 * list.
	 */
	val sessionTimeoutSettingsItem: @Composable LazyItemScope.() -> Unit = {
		SessionTimeoutSettings()
	}
	val dividerAfterSessionTimeout: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val dividerAfterCrashTest: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val dividerAfterResetPassword: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val dividerAfterImageMonitor: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val dividerAfterCmsValidation: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val dividerAfterAppVersion: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	/**
	 * The text is resolved during composition, like the label below.
	 */
	val appInactiveTimeoutLabel: @Composable () -> Unit = {
		Text(stringResource(R.string.dom_session_timeout_app_inactive_label))
	}
	val cartInactiveTimeoutLabel: @Composable () -> Unit = {
		Text(stringResource(R.string.dom_session_timeout_cart_inactive_label))
	}
}
