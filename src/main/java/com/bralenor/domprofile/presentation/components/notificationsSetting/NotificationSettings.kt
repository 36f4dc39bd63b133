/*
 * Renders a card with two notification toggle rows, special offers and pizza tracker, separated by
 * a divider. Each row's title and description come from CMS string lookups, and each row gets
 * fixed test tags. The state's isEnabled flag is passed to both rows and also gates their
 * callbacks, so toggle events reach NotificationSettingsAction only while it is true. Both
 * previews call setupStrings before rendering, so the keys the rows look up already have values.
 */
package com.bralenor.domprofile.presentation.components.notificationsSetting

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.components.notificationItem.NotificationItem
import com.bralenor.domprofile.presentation.components.notificationItem.NotificationItemAction
import com.bralenor.domprofile.presentation.components.notificationItem.NotificationItemState

/**
 * Test tags for the special offer row's title, description and switch, passed through
 * NotificationItemState so tests can find each node.
 */
const val SPECIAL_OFFER_TITLE_TAG = "SpecialOfferTitle"
const val SPECIAL_OFFER_DESCRIPTION_TAG = "SpecialOfferDescription"
const val SPECIAL_OFFER_TOGGLE_TAG = "SpecialOfferToggle"

/**
 * Test tags for the pizza tracker row, kept distinct from the special offer tags so each row's
 * nodes stay separate.
 */
const val PIZZA_TRACKER_TITLE_TAG = "PizzaTrackerTitle"
const val PIZZA_TRACKER_DESCRIPTION_TAG = "PizzaTrackerDescription"
const val PIZZA_TRACKER_TOGGLE_TAG = "PizzaTrackerToggle"

/**
 * Full-width divider drawn between the two rows, inset by the medium size on both sides and
 * coloured like the card border.
 */
@Composable
private fun CreateDivider() {
    HorizontalDivider(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = DomSize.medium,
                ),
        thickness = DomSize.minimal,
        color = DomColor.uiBackgroundBorder,
    )
}

/**
 * Preview with both toggles off; isEnabled keeps its default of true, so the rows render as
 * interactive.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun DeviceSettingsDisabled() {
    // Must run before NotificationSettings so every cmsString call inside the card finds a value.
    setupStrings()
    val state =
        NotificationSettingsState(
            specialOfferAndDealsChecked = false,
            pizzaTrackerChecked = false,
        )

    val action =
        NotificationSettingsAction(
            onSpecialOfferAndDealsCheckedChange = @ExcludeFromJacocoGeneratedReport {},
            onPizzaTrackerCheckedChange = @ExcludeFromJacocoGeneratedReport {},
        )
    NotificationSettings(
        state = state,
        action = action,
    )
}

/**
 * Preview with both toggles on and the default enabled state.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun DeviceSettingsEnabled() {
    setupStrings()
    val state =
        NotificationSettingsState(
            specialOfferAndDealsChecked = true,
            pizzaTrackerChecked = true,
        )

    val action =
        NotificationSettingsAction(
            onSpecialOfferAndDealsCheckedChange = @ExcludeFromJacocoGeneratedReport {},
            onPizzaTrackerCheckedChange = @ExcludeFromJacocoGeneratedReport {},
        )
    NotificationSettings(
        state = state,
        action = action,
    )
}

@Composable
fun NotificationSettings(
    state: NotificationSettingsState,
    action: NotificationSettingsAction,
) {
    // Card padded horizontally by the medium size, with small rounded corners and a thin border
    // that matches the divider colour.
    OutlinedCard(
        modifier = Modifier.padding(horizontal = DomSize.medium),
        shape = RoundedCornerShape(DomSize.small),
        colors = CardDefaults.outlinedCardColors(containerColor = DomColor.regularSecondaryBackground),
        elevation = DomElevation.card,
        border =
            BorderStroke(
                width = DomSize.minimal,
                color = DomColor.uiBackgroundBorder,
            ),
    ) {
        // Keyed on both state and action, so the lambda is rebuilt whenever either changes and
        // never keeps a stale isEnabled or callback; both are data classes, so an equal state
        // keeps the same lambda across recompositions.
        val onSpecialOfferCheckedChanged =
            remember(key1 = state, key2 = action) {
                { checked: Boolean ->
                    if (state.isEnabled) {
                        // Forwarded only while enabled: with isEnabled false, a tap that reports
                        // true is dropped, even though the row itself is also marked disabled.
                        action.onSpecialOfferAndDealsCheckedChange(checked)
                    }
                }
            }
        NotificationItem(
            state =
                NotificationItemState(
                    title = cmsString(DOMCMSEnumKeys.SPECIAL_OFFERS_AND_DEALS),
                    description = cmsString(DOMCMSEnumKeys.RECEIVE_UPDATES_GREAT_DEALS_YOU_WONT_MISS),
                    isChecked = state.specialOfferAndDealsChecked,
                    isEnabled = state.isEnabled,
                    titleTag = SPECIAL_OFFER_TITLE_TAG,
                    descriptionTag = SPECIAL_OFFER_DESCRIPTION_TAG,
                    toggleTag = SPECIAL_OFFER_TOGGLE_TAG,
                ),
            action =
                NotificationItemAction(
                    onCheckedChange = onSpecialOfferCheckedChanged,
                ),
        )
        CreateDivider()
        // Same keys and enabled gate as the special offer handler, but routed to the pizza tracker
        // callback.
        val onPizzaTrackerCheckedChanged =
            remember(key1 = state, key2 = action) {
                { checked: Boolean ->
                    if (state.isEnabled) {
                        action.onPizzaTrackerCheckedChange(checked)
                    }
                }
            }
        NotificationItem(
            state =
                NotificationItemState(
                    title = cmsString(DOMCMSEnumKeys.PIZZA_TRACKER_TITLE),
                    description = cmsString(DOMCMSEnumKeys.PIZZA_TRACKER_DESCRIPTION),
                    isChecked = state.pizzaTrackerChecked,
                    isEnabled = state.isEnabled,
                    titleTag = PIZZA_TRACKER_TITLE_TAG,
                    descriptionTag = PIZZA_TRACKER_DESCRIPTION_TAG,
                    toggleTag = PIZZA_TRACKER_TOGGLE_TAG,
                ),
            action =
                NotificationItemAction(
                    onCheckedChange = onPizzaTrackerCheckedChanged,
                ),
        )
    }
}

/**
 * Seeds CMS values for the previews only; NotificationSettings calls cmsString for each key it
 * needs, so a key left unset here has no value in the preview.
 */
private fun setupStrings() {
    @Suppress("ktlint:standard:max-line-length")
    setCMSString(
        key = DOMCMSEnumKeys.PIZZA_TRACKER_TITLE,
        value = "Pizza Tracker",
    )

    @Suppress("ktlint:standard:max-line-length")
    setCMSString(
        key = DOMCMSEnumKeys.SPECIAL_OFFERS_AND_DEALS,
        value = "Special Offers & Deals",
    )

    @Suppress("ktlint:standard:max-line-length")
    setCMSString(
        key = DOMCMSEnumKeys.NOTIFICATIONS_OFF_DESCRIPTION,
        value = "Notifications are currently turned off. You can turn them on in the Device Settings",
    )

    @Suppress("ktlint:standard:max-line-length")
    setCMSString(
        key = DOMCMSEnumKeys.PIZZA_TRACKER_DESCRIPTION,
        value = "Receive timely updates to track your order every step of the way.",
    )

    @Suppress("ktlint:standard:max-line-length")
    setCMSString(
        key = DOMCMSEnumKeys.RECEIVE_UPDATES_GREAT_DEALS_YOU_WONT_MISS,
        value = "Receive updates about great deals you won\u2019t want to miss.",
    )
}
