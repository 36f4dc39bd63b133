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
	 * The test tag "icon_close" lets UI tests find this icon, so renaming it breaks those lookups;
	 * the content description gives screen readers a label.
	 */
	val `lambda$460807035`: @Composable () -> Unit = {
		Icon(
			Icons.Default.Close,
			stringResource(R.string.dom_content_description_close),
			Modifier.testTag("icon_close")
		)
	}
	/**
	 * Each divider fills the list width so rows read as separate options; this lambda and its
	 * copies draw the same thing and are held as fixed values instead of being rebuilt on each
	 * recomposition.
	 */
	val `lambda$-590391248`: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val `lambda$-1442219725`: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val `lambda$-578449611`: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val `lambda$285320503`: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val `lambda$30172018`: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val `lambda$893942132`: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val `lambda$1757712246`: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	/**
	 * This item renders the whole session timeout settings block as one list entry, between
	 * dividers.
	 */
	val `lambda$42113655`: @Composable LazyItemScope.() -> Unit = {
		SessionTimeoutSettings()
	}
	val `lambda$-1673484936`: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val `lambda$-809714822`: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val `lambda$-1613776751`: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val `lambda$-750006637`: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val `lambda$113763477`: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	val `lambda$977533591`: @Composable LazyItemScope.() -> Unit = {
		HorizontalDivider(Modifier.fillMaxWidth())
	}
	/**
	 * Label for the app inactivity timeout; the text comes from resources, so it follows the
	 * device locale.
	 */
	val `lambda$-618428928`: @Composable () -> Unit = {
		Text(stringResource(R.string.dom_session_timeout_app_inactive_label))
	}
	/**
	 * Label for the cart inactivity timeout, resolved the same way as the app label.
	 */
	val `lambda$-2062871561`: @Composable () -> Unit = {
		Text(stringResource(R.string.dom_session_timeout_cart_inactive_label))
	}
}
