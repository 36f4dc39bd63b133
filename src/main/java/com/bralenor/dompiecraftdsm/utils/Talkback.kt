/*
 * Gathers the accessibility texts used for TalkBack labels, state descriptions and click labels
 * into companion-object values, and adds two composable helpers that build a field's spoken label.
 * Most values are strings fetched with stringFromCMS, while the others hold a DOMCMSEnumKeys entry
 * itself, unresolved. Companion values are initialized once, when the companion is first accessed,
 * so each string is whatever stringFromCMS returned at that moment. getAccessibilityDescription
 * chooses by field state and delegates to requiredField, which reads the shared required text.
 */
package com.bralenor.dompiecraftdsm.utils

import androidx.compose.runtime.Composable
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState

@ExcludeFromJacocoGeneratedReport
class Talkback {
    companion object {
        val locatorOrderOnlineContentDescription =
            stringFromCMS(DOMCMSEnumKeys.GET_CARRYOUT_OR_DELIVERY)
        val moreButtonDescription = stringFromCMS(DOMCMSEnumKeys.MORE_EMPTY_CONTENT_DESCRIPTION)
        val cartCheckoutContentDescription =
            stringFromCMS(DOMCMSEnumKeys.TALKBACK_CART_CHECKOUT_BUTTON)
        /**
         * This value, the next one and the other unwrapped entries below are DOMCMSEnumKeys
         * values, not strings, so any caller that needs text has to resolve them.
         */
        val generalMinusContentDescription = DOMCMSEnumKeys.MINUS
        val generalPlusContentDescription = DOMCMSEnumKeys.PLUS
        val incrementStateDescription = DOMCMSEnumKeys.TALKBACK_INCREMENT_STATE_DESCRIPTION
        val decrementStateDescription = DOMCMSEnumKeys.TALKBACK_DECREMENT_STATE_DESCRIPTION
        val generalAddToCartContentDescription = stringFromCMS(DOMCMSEnumKeys.ADD_TO_CART)
        val generalSelectedContentDescription = stringFromCMS(DOMCMSEnumKeys.SELECTED)
        val generalUnselectedContentDescription = stringFromCMS(DOMCMSEnumKeys.UNSELECTED)
        val generalCheckedContentDescription = stringFromCMS(DOMCMSEnumKeys.CHECKED)
        val generalNotCheckedContentDescription = stringFromCMS(DOMCMSEnumKeys.NOT_CHECKED)
        val generalDisabledContentDescription = stringFromCMS(DOMCMSEnumKeys.DISABLED)
        val generalBackContentDescription = stringFromCMS(DOMCMSEnumKeys.BACK)
        val portionLabel = stringFromCMS(DOMCMSEnumKeys.PORTION)
        val partLabel = stringFromCMS(DOMCMSEnumKeys.PART)
        /**
         * This is also an unresolved key, unlike the rewards strings that follow.
         */
        val rewardsPoints = DOMCMSEnumKeys.POINTS_AVAILABLE

        val signIn = stringFromCMS(DOMCMSEnumKeys.TALKBACK_SIGN_IN)
        val joinNow = stringFromCMS(DOMCMSEnumKeys.TALKBACK_JOIN_NOW)
        val dominosRewardsLogoContentDescription =
            stringFromCMS(DOMCMSEnumKeys.DOMINOS_REWARDS)
        val earnFreeDominosEveryTwoOrders =
            stringFromCMS(DOMCMSEnumKeys.EARN_FREE_DOMINOS)

        val expandedContentDescription = stringFromCMS(DOMCMSEnumKeys.EXPANDED)
        val collapsedContentDescription = stringFromCMS(DOMCMSEnumKeys.COLLAPSED)

        val collapseClickLabel = stringFromCMS(DOMCMSEnumKeys.COLLAPSE)
        val expandClickLabel = stringFromCMS(DOMCMSEnumKeys.EXPAND)

        /**
         * Shared suffix that requiredField appends to the labels of required fields.
         */
        val required = stringFromCMS(DOMCMSEnumKeys.REQUIRED)

        val locatorOrderOnlineOnClickLabel =
            stringFromCMS(DOMCMSEnumKeys.ORDER_ONLINE)

        val unlockMoreDealsOnClickLabel =
            stringFromCMS(DOMCMSEnumKeys.SEE_LOCAL_DEALS)

        val menuLocalDealCTAOnClick =
            stringFromCMS(DOMCMSEnumKeys.SEE_ALL_DEALS)

        val goToCheckoutCTAOnClick =
            stringFromCMS(DOMCMSEnumKeys.GO_TO_CHECKOUT)

        val locatorEditAddressOnClickLabel =
            stringFromCMS(DOMCMSEnumKeys.EDIT_ADDRESS)

        val cartOpenOnClickLabel =
            stringFromCMS(DOMCMSEnumKeys.CART_OPEN)

        val moreOpenOnClickLabel =
            stringFromCMS(DOMCMSEnumKeys.MORE_OPEN)

        val menuOpenOnClickLabel =
            stringFromCMS(DOMCMSEnumKeys.MENU_OPEN)

        /**
         * Kept as a key, like the other parameter-style labels below, with no stringFromCMS
         * lookup.
         */
        val generalOpenWithParamOnClickLabel =
            DOMCMSEnumKeys.OPEN_WITH_PARAM

        val generalCustomizeWithParamOnClickLabel =
            DOMCMSEnumKeys.CUSTOMIZE_PRODUCT

        /**
         * Resolves the same ADD_TO_CART key as generalAddToCartContentDescription, so both hold
         * the same text.
         */
        val generalAddToCartOnClickLabel =
            stringFromCMS(DOMCMSEnumKeys.ADD_TO_CART)

        val generalClickToRedeemOnClickLabel =
            DOMCMSEnumKeys.CLICK_TO_REDEEM

        val generalSelectOnClickLabel =
            stringFromCMS(DOMCMSEnumKeys.SELECT)

        val generalUnselectOnClickLabel =
            stringFromCMS(DOMCMSEnumKeys.UNSELECT)

        val generalAddOnClickLabel =
            DOMCMSEnumKeys.ADD_PRODUCT

        val generalRemoveOnClickLabel =
            DOMCMSEnumKeys.REMOVE_PRODUCT

        val generalSubtractOnClickLabel =
            DOMCMSEnumKeys.SUBTRACT_ITEM

        val generalSelectWithParamOnClickLabel =
            DOMCMSEnumKeys.SELECT_WITH_PARAM

        val generalOpenDetailsOnClickLabel =
            stringFromCMS(DOMCMSEnumKeys.OPEN_DETAILS)

        val generalToggleSettingOnClickLabel =
            stringFromCMS(DOMCMSEnumKeys.TOGGLE_SETTING)

        val expandDropdownList =
            stringFromCMS(DOMCMSEnumKeys.EXPAND_THE_DROPDOWN_LIST)

        /**
         * The increment and decrement click labels are keys as well, matching the increment and
         * decrement state descriptions above.
         */
        val incrementOnClickLabel =
            DOMCMSEnumKeys.TALKBACK_INCREMENT_ON_CLICK_LABEL

        val decrementOnClickLabel =
            DOMCMSEnumKeys.TALKBACK_DECREMENT_ON_CLICK_LABEL

        val generalReturn =
            DOMCMSEnumKeys.RETURN

        val generalClose =
            DOMCMSEnumKeys.CLOSE

        val generalClear =
            stringFromCMS(DOMCMSEnumKeys.CLEAR)

        val generalEdit =
            DOMCMSEnumKeys.EDIT

        val generalListSelected =
            DOMCMSEnumKeys.SELECTED_SEGMENT

        val generalListNonSelected =
            DOMCMSEnumKeys.NON_SELECTED_SEGMENT

        val generalOr =
            stringFromCMS(DOMCMSEnumKeys.OR)

        val generalActivate =
            stringFromCMS(DOMCMSEnumKeys.ACTIVATE)

        val helpOnClickLabel =
            stringFromCMS(DOMCMSEnumKeys.HELP)

        @Composable
        fun requiredField(label: String): String {
            // Every asterisk is removed, not only a trailing one, and the required text is then
            // appended after a space. Example: "Email*" becomes "Email" plus a space plus the
            // required text, and an empty label yields a leading space.
            val labelWithoutStar = label.replace("*","")
            return "$labelWithoutStar $required"
        }

        @Composable
        fun getAccessibilityDescription(label: String, fieldRequiredState: FieldRequiredState): String =
            when (fieldRequiredState) {
                // Only the REQUIRED state changes the label; every other state returns it
                // unchanged, including any asterisk.
                FieldRequiredState.REQUIRED -> requiredField(label)
                else -> label
            }
    }
}
