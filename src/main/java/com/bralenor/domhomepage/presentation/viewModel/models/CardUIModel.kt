/*
 * Models the home pager's cards and the header's sign-in card as one sealed type. Every subtype
 * carries a background media type and can return a copy with a different one, so the background
 * can switch between video and image without knowing which card it sits behind. The companion
 * builders turn domain data into cards: an order-online card from OrderOnlineCard, a tracker pill
 * from tracker details and a theme, or a bare pill for several orders. Every card they build
 * starts on the video background.
 */
package com.bralenor.domhomepage.presentation.viewModel.models

import com.bralenor.domcommons.domain.StoredTimeType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domhomepage.domain.model.OrderOnlineCard
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions

/**
 * The cards of the home pager (and the sign-in card of the header), each with the background
 * media shown behind it.
 */
sealed class CardUIModel {
    /**
     * Each subtype declares this as a constructor property, so it takes part in the data class
     * equality, hashCode and copy.
     */
    abstract val backgroundMediaType: BackgroundMediaType

    /**
     * Lets callers change the media without knowing the subtype. Each implementation is its data
     * class copy, so every other field, including the Notification lambda, is carried over
     * unchanged.
     */
    abstract fun withBackgroundMediaType(backgroundMediaType: BackgroundMediaType): CardUIModel

    /**
     * toOrderOnline copies each field one to one from the domain card. The store location fields,
     * fee and dispatch type default to null when a caller builds the card directly.
     */
    data class OrderOnline(
        override val backgroundMediaType: BackgroundMediaType,
        val isLocated: Boolean,
        val isProfiled: Boolean,
        val profileName: String?,
        val storedTimeInfo: Pair<String?, StoredTimeType?>,
        val address: String?,
        val storeCity: String? = null,
        val storeState: String? = null,
        val storeZipCode: String? = null,
        val deliveryFee: String? = null,
        val dispatchType: DispatchType? = null,
    ) : CardUIModel() {
        override fun withBackgroundMediaType(backgroundMediaType: BackgroundMediaType) =
            copy(backgroundMediaType = backgroundMediaType)
    }

    /**
     * Data class equality also compares the click lambda, and lambdas generally compare by
     * reference, so two cards built with fresh lambdas are unequal even when their media match.
     */
    data class Notification(
        override val backgroundMediaType: BackgroundMediaType,
        val onActionClick: () -> Unit = {},
    ) : CardUIModel() {
        override fun withBackgroundMediaType(backgroundMediaType: BackgroundMediaType) =
            copy(backgroundMediaType = backgroundMediaType)
    }

    /**
     * Every field has a default, so TrackerPill() is a single-order pill with no status, no
     * message and the DEFAULT theme on the video background.
     */
    data class TrackerPill(
        override val backgroundMediaType: BackgroundMediaType = BackgroundMediaType.Video,
        val orderStatus: OrderStatus? = null,
        val themeOption: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
        val currentEstimatedWaitMinutesMessage: String? = null,
        val dispatchType: DispatchType? = null,
        val actionTrack: String? = null,
        val isMultipleOrders: Boolean = false,
    ) : CardUIModel() {
        override fun withBackgroundMediaType(backgroundMediaType: BackgroundMediaType) =
            copy(backgroundMediaType = backgroundMediaType)
    }

    /** The sign-in card the header shows to a customer who is not signed in. */
    data class SignInHeader(
        override val backgroundMediaType: BackgroundMediaType = BackgroundMediaType.Video,
    ) : CardUIModel() {
        override fun withBackgroundMediaType(backgroundMediaType: BackgroundMediaType) =
            copy(backgroundMediaType = backgroundMediaType)
    }

    companion object {
        /**
         * The background is always set to Video here, whatever the domain card holds; switch it
         * afterwards with withBackgroundMediaType.
         */
        fun toOrderOnline(orderOnlineCard: OrderOnlineCard): OrderOnline =
            OrderOnline(
                backgroundMediaType = BackgroundMediaType.Video,
                isLocated = orderOnlineCard.isLocated,
                isProfiled = orderOnlineCard.isProfiled,
                profileName = orderOnlineCard.profileName,
                storedTimeInfo = orderOnlineCard.storedTimeInfo,
                address = orderOnlineCard.address,
                storeCity = orderOnlineCard.storeCity,
                storeState = orderOnlineCard.storeState,
                storeZipCode = orderOnlineCard.storeZipCode,
                deliveryFee = orderOnlineCard.deliveryFee,
                dispatchType = orderOnlineCard.dispatchType,
            )

        /**
         * Copies the status, wait message, dispatch type and track action from the details. The
         * background stays at its Video default and isMultipleOrders stays false, which makes this
         * the single-order pill.
         */
        fun toTrackerPill(
            details: OrderTrackerDetails,
            themeOptions: TrackerThemeOptions,
        ): TrackerPill =
            TrackerPill(
                orderStatus = details.orderStatus,
                themeOption = themeOptions,
                currentEstimatedWaitMinutesMessage = details.currentEstimatedWaitMinutesMessage,
                dispatchType = details.dispatchType,
                actionTrack = details.actionTrack,
            )

        /**
         * Sets only isMultipleOrders, so status, message, dispatch type and track action stay null
         * and the theme stays DEFAULT: the pill carries no order detail.
         */
        fun toTrackerPillMultipleOrders(): TrackerPill = TrackerPill(isMultipleOrders = true)

        /**
         * True from two cards up: an empty or one-card list gives false, and a list of size 2
         * gives true.
         */
        fun hasMoreThanOne(cards: List<CardUIModel>): Boolean = cards.size > 1
    }
}
