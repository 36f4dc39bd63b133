/*
 * Builds the debug drawer screen in Compose as one scrolling list: a header with a close button, a
 * grid of environment chips, the API URL, a set of tool rows, session timeout fields and the app
 * version. Most taps go to the optional SettingsOptionsAction listener, but the crash row calls
 * the view model directly. A chip tap stores the chosen environment through DebugEnvironment, then
 * asks the view model to delete data, and the listener is told only through the completion
 * callback. Chip selection is read from MarketSpecConfig.environment, and the timeout fields write
 * into SessionTimeoutConfig on every edit.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.DebugEnvironment
import com.bralenor.domconfiguration.infrastructure.config.AppEnvironmentEnum
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.dommain.R
import com.bralenor.dommain.presentation.viewmodel.DebugDrawerViewModel
import com.bralenor.dompiecraftdsm.tokens.DomSize
import org.koin.compose.koinInject

/**
 * Strings passed to Modifier.testTag below, so changing a value changes how Compose tests find
 * that node.
 */
const val AB_TEST_BUTTON_TAG = "ab_test_button"
const val ANALYTICS_TABLE_BUTTON_TAG = "analytics_table_button"
const val APP_VERSION_TAG = "app_version_tag"
const val CI_CHIP_TAG = "ci_chip"
const val CLOSE_DRAWER_ICON_TAG = "icon_button_close"
const val CLOSE_ICON_TAG = "icon_close"
const val CMS_VALIDATION_BUTTON_TAG = "cms_validation_button"
const val CRASH_BUTTON_TAG = "crash_button_tag"
const val DEBUG_DEEPLINK_TABLE_BUTTON_TAG = "debug_deeplink_button"
const val DEBUG_TRACKER_PUSH_TABLE_BUTTON_TAG = "debug_tracker_push_button"
const val DEV_CHIP_TAG = "dev_chip"
const val DRAWER_ENTRY_TAG = "drawer_entry"
const val FEATURE_FLAG_BUTTON_TAG = "feature_flag_button"
const val IMAGE_MONITOR_BUTTON_TAG = "image_monitor_button"
const val PRE_PROD_CHIP_TAG = "pre_prod_chip"
const val PROD_CHIP_TAG = "prod_chip"
const val QA_CHIP_TAG = "qa_chip"
const val RESET_PASSWORD_BUTTON_TAG = "reset_password_button_tag"
const val TEXT_DEBUG_DRAWER_TAG = "text_debug"
const val UAT_CHIP_TAG = "uat_chip"

/**
 * The order of this list sets both the chip layout and the spoken position, two per row: DEV/QA,
 * PRE-PROD/CI, UAT/PROD. Six entries fill every row; a seventh would give a lone half-width chip.
 */
private val DEBUG_ENVIRONMENTS = listOf(
    DebugEnvironmentItem(label = "DEV", env = AppEnvironmentEnum.DEV, testTag = DEV_CHIP_TAG),
    DebugEnvironmentItem(label = "QA", env = AppEnvironmentEnum.QA, testTag = QA_CHIP_TAG),
    DebugEnvironmentItem(label = "PRE-PROD", env = AppEnvironmentEnum.PREPROD, testTag = PRE_PROD_CHIP_TAG),
    DebugEnvironmentItem(label = "CI", env = AppEnvironmentEnum.CI, testTag = CI_CHIP_TAG),
    DebugEnvironmentItem(label = "UAT", env = AppEnvironmentEnum.UAT, testTag = UAT_CHIP_TAG),
    DebugEnvironmentItem(label = "PROD", env = AppEnvironmentEnum.PROD, testTag = PROD_CHIP_TAG)
)

/**
 * Computed once from the list when the file is loaded (6 here) and used as the "of N" count in
 * each chip's accessibility description.
 */
val total = DEBUG_ENVIRONMENTS.size

/**
 * The listener and focusReq are optional. With no listener the close button and most rows do
 * nothing, though an environment switch still stores the choice and clears data. The viewModel and
 * config default to Koin injection, which the preview relies on.
 */
@Composable
fun DebugSettingsOptions(
    modifier: Modifier = Modifier,
    listener: SettingsOptionsAction? = null,
    focusReq: FocusRequester? = null,
    viewModel: DebugDrawerViewModel = koinInject(),
    config: MarketSpecConfig = koinInject()
) {
    // Read here during composition because onClickSwitchEnv runs later from a click handler, where
    // composition locals cannot be read.
    val context = LocalContext.current

    // Runs from chip clicks. onEnvHasChanged is invoked only inside the lambda passed to
    // deleteAllData, so it fires whenever and if ever the view model calls that lambda, not
    // directly after the tap.
    fun onClickSwitchEnv(aee: AppEnvironmentEnum) {
        // Store the new environment, then clear local data and notify the listener
        DebugEnvironment.setSelectedEnv(context, aee)
        viewModel.deleteAllData(false) { listener?.onEnvHasChanged?.invoke() }
    }

    // Each section is its own lazy item. Rows with an explicit key keep their identity by that
    // key, and the rest are identified by position.
    Surface(modifier = modifier, color = MaterialTheme.colorScheme.background) {
        LazyColumn(modifier = Modifier.fillMaxWidth(1f)) {
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(DomSize.Regular),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // focusRequester has to come before focusable in the chain so the requester
                    // attaches to this focus target, which lets the caller move focus to the
                    // title. weight(1f) is set in both branches so the title fills the row and
                    // pushes the close button to the end.
                    val textModifier = if (focusReq != null) {
                        Modifier
                            .weight(1f)
                            .focusRequester(focusReq)
                            .focusable()
                    } else {
                        Modifier.weight(1f)
                    }
                    // The heading semantics let screen reader users jump straight to the drawer
                    // title.
                    Text(
                        text = stringResource(id = R.string.dom_debug_drawer_title),
                        modifier = textModifier
                            .semantics { heading() }
                            .testTag(TEXT_DEBUG_DRAWER_TAG),
                        style = MaterialTheme.typography.headlineSmall
                    )

                    // Closing is left entirely to the listener, so this button is inert when the
                    // listener or its onCloseClick is null.
                    IconButton(
                        onClick = { listener?.onCloseClick?.invoke() },
                        modifier = Modifier.testTag(CLOSE_DRAWER_ICON_TAG)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            modifier = Modifier.testTag(CLOSE_ICON_TAG)
                        )
                    }
                }
            }
            item { HorizontalDivider() }
            item {
                Column(
                    modifier = Modifier
                        .padding(top = DomSize.Regular)
                        .fillMaxWidth(1f)
                ) {
                    // Environments are laid out two per row
                    DEBUG_ENVIRONMENTS.chunked(2).forEachIndexed { rowIndex, rowItems ->
                        Row(modifier = Modifier.fillMaxWidth(1f)) {
                            // The position is counted across rows. For example, rowIndex 1 and
                            // index 1 gives 1*2+1+1 = 4, so "CI" is announced as 4 of 6.
                            rowItems.forEachIndexed { index, item ->
                                val description = stringResource(
                                    R.string.dom_debug_drawer_env_position,
                                    item.label,
                                    rowIndex * 2 + index + 1,
                                    total
                                )
                                // The selected flag comes from comparing config.environment with
                                // this item. weight(1f) splits the row evenly, and
                                // mergeDescendants with the description makes the chip one
                                // accessibility node that reads the position text.
                                SelectableChip(
                                    item.label,
                                    config.isEnvSelected(item.env),
                                    { onClickSwitchEnv(item.env) },
                                    Modifier
                                        .weight(1f)
                                        .testTag(item.testTag)
                                        .semantics(mergeDescendants = true) { contentDescription = description }
                                )
                            }
                            // Keep a lone chip at half width
                            if (rowItems.size == 1) {
                                // This takes the second weight share, so the single chip keeps the
                                // same width as the paired chips above it.
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    }
                }
            }
            // Shows config.apiGraphqlUrl as read during composition.
            item {
                DrawerEntry(
                    title = stringResource(id = R.string.dom_url),
                    subtitle = config.apiGraphqlUrl,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(DomSize.Regular)
                        .testTag(DRAWER_ENTRY_TAG)
                )
            }
            item { HorizontalDivider() }
            // Like the rows below, this forwards to a nullable listener callback, so a tap does
            // nothing if either the listener or that callback is null.
            item {
                DrawerItem(
                    title = stringResource(id = R.string.dom_feature_flags),
                    tag = FEATURE_FLAG_BUTTON_TAG,
                    onClick = { listener?.featureFlagsClicked?.invoke() }
                )
            }
            item { HorizontalDivider() }
            item {
                DrawerItem(
                    title = stringResource(id = R.string.dom_analytics_table),
                    tag = ANALYTICS_TABLE_BUTTON_TAG,
                    onClick = { listener?.analyticsTableClicked?.invoke() }
                )
            }
            item { HorizontalDivider() }
            item {
                DrawerItem(
                    title = stringResource(id = R.string.dom_ab_test),
                    tag = AB_TEST_BUTTON_TAG,
                    onClick = { listener?.onAbTestClicked?.invoke() }
                )
            }
            item { HorizontalDivider() }
            item {
                DrawerItem(
                    title = stringResource(id = R.string.dom_debug_tracker_push),
                    tag = DEBUG_TRACKER_PUSH_TABLE_BUTTON_TAG,
                    onClick = { listener?.onPushTrackOrder?.invoke() }
                )
            }
            item { HorizontalDivider() }
            item {
                DrawerItem(
                    title = stringResource(id = R.string.dom_debug_deeplink),
                    tag = DEBUG_DEEPLINK_TABLE_BUTTON_TAG,
                    onClick = { listener?.onDeeplinkClicked?.invoke() }
                )
            }
            item { HorizontalDivider() }
            // Explicit keys must be unique within this LazyColumn, because Compose rejects
            // duplicate keys.
            item(key = "session_timeout_settings") {
                SessionTimeoutSettings()
            }
            item { HorizontalDivider() }
            // Calls the view model directly instead of a listener callback, so this row acts even
            // when no listener is supplied.
            item(key = "crash_test") {
                DrawerItem(
                    title = stringResource(id = R.string.dom_crash_test),
                    tag = CRASH_BUTTON_TAG,
                    onClick = { viewModel.testCrash() }
                )
            }
            item { HorizontalDivider() }
            item(key = "reset_password_test") {
                DrawerItem(
                    title = stringResource(id = R.string.dom_reset_password),
                    tag = RESET_PASSWORD_BUTTON_TAG,
                    onClick = { listener?.resetPasswordClicked?.invoke() }
                )
            }
            item { HorizontalDivider() }
            item(key = "image_monitor") {
                DrawerItem(
                    title = stringResource(id = R.string.dom_main_image_monitoring),
                    tag = IMAGE_MONITOR_BUTTON_TAG,
                    onClick = { listener?.onImageMonitorClicked?.invoke() }
                )
            }
            item { HorizontalDivider() }
            item(key = "cms_validation_key") {
                DrawerItem(
                    title = stringResource(id = R.string.dom_cms_validation),
                    tag = CMS_VALIDATION_BUTTON_TAG,
                    onClick = { listener?.onCMSValidationClicked?.invoke() }
                )
            }
            item { HorizontalDivider() }
            item(key = "App version name") {
                DrawerEntry(
                    title = stringResource(id = R.string.dom_app_version),
                    subtitle = config.appVersion,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(DomSize.Regular)
                        .testTag(APP_VERSION_TAG)
                )
            }
            item { HorizontalDivider() }
        }
    }
}

/**
 * Plain enum equality: exactly one chip is selected when the config holds one of the six listed
 * environments, and none is selected otherwise.
 */
private fun MarketSpecConfig.isEnvSelected(env: AppEnvironmentEnum) = environment == env

@Composable
private fun DrawerEntry(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    // Title and subtitle are read as a single accessibility node
    Column(modifier = modifier.semantics(mergeDescendants = true) {}) {
        // Both texts fill the width and are centred, so the title and value stack as one centred
        // block.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(1f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(1f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * The opt-in covers invisibleToUser, which hides the decorative arrow from accessibility, so a row
 * is announced by its title alone.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun DrawerItem(
    title: String,
    tag: String,
    onClick: () -> Unit
) {
    // The tag and the click handler sit on the same Box, so a tap anywhere on the row triggers
    // onClick, and a test that finds the tag clicks the clickable node itself.
    Box(
        modifier = Modifier
            .testTag(tag)
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier.padding(DomSize.Regular),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            // The weighted spacer takes all the leftover width, pushing the arrow to the far end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.semantics { invisibleToUser() }
            )
        }
    }
}

/**
 * The field text is seeded only once, when the item enters composition. A null config value is
 * shown as "30" or "120", but the config itself stays null until the field is edited.
 */
@Composable
internal fun SessionTimeoutSettings() {
    var appTimeout by remember {
        // Because remember has no key, the state is reset if the item leaves composition. If the
        // config value is null at that point, the field shows the "30" default again.
        mutableStateOf(SessionTimeoutConfig.appInactiveTimeoutMinutes?.toString() ?: "30")
    }
    var cartTimeout by remember {
        mutableStateOf(SessionTimeoutConfig.cartInactiveTimeoutMinutes?.toString() ?: "120")
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(DomSize.Regular)
    ) {
        Text(
            text = stringResource(id = R.string.dom_session_timeout_settings_title),
            style = MaterialTheme.typography.titleMedium
        )
        // Each keystroke writes value.toLongOrNull(). For example, "45" stores 45 and "-5" stores
        // -5, while "" or "4a" store null, so clearing the field resets the config to null even
        // though the box shows empty.
        OutlinedTextField(
            value = appTimeout,
            onValueChange = { value ->
                appTimeout = value
                SessionTimeoutConfig.appInactiveTimeoutMinutes = value.toLongOrNull()
            },
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = DomSize.Regular),
            label = { Text(text = "App inactive timeout (minutes)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        // Follows the same rule as the app field. For example, typing "90" stores 90 and deleting
        // the text stores null.
        OutlinedTextField(
            value = cartTimeout,
            onValueChange = { value ->
                cartTimeout = value
                SessionTimeoutConfig.cartInactiveTimeoutMinutes = value.toLongOrNull()
            },
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = DomSize.Regular),
            label = { Text(text = "Cart inactive timeout (minutes)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
    }
}

/**
 * Renders with all defaults, so there is no listener and the view model and config must resolve
 * through koinInject. The annotation keeps this function out of the coverage report.
 */
@Preview(showSystemUi = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PreviewSettingsOption() {
    DebugSettingsOptions()
}
