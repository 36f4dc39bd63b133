/*
 * Turns navigation, bottom-sheet and full-screen events into page-view analytics, sending one only
 * when the visible tracked page changes. The three public entry points resolve a page name and
 * apply their own skip rules. They then pass to recordPageView, which sends the event through
 * AnalyticsProvider and persists the base fields. Mutable fields remember the last recorded page
 * and the page hidden under a bottom sheet or full-screen view, so that page can be recorded again
 * when the overlay goes away. State carries across calls, so events are expected in the order they
 * happen.
 */
package com.bralenor.domanalyticssdk.domain.usecase.impl

import android.os.Bundle
import com.bralenor.domanalyticssdk.data.AnalyticsProvider
import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsEvent
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsProperties
import com.bralenor.domanalyticssdk.domain.parseEtaRange
import com.bralenor.domanalyticssdk.domain.usecase.PageViewUseCase
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.isClosed
import com.bralenor.domcommons.presentation.fullscreen.isNotClosed
import com.bralenor.domcommons.presentation.navigation.ScreenTags
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider

class PageViewUseCaseImpl(
    private val analyticsProvider: AnalyticsProvider,
    private val domStorageProvider: DOMStorageProvider,
    private val storageInteractor: StorageInteractor,
) : PageViewUseCase {

    /**
     * Tag and enum of the last recorded page; recordPageView is their only writer, and the empty
     * start means the first resolved screen is never dropped as a duplicate.
     */
    private var currentTag = ""
    private var currentEnum: ScreenTags? = null
    /**
     * Enum of the page an overlay hid; both the bottom-sheet and full-screen paths write it, so
     * the later one wins.
     */
    private var coveredEnum: ScreenTags? = null
    /**
     * Tag hidden by a visible bottom sheet; it is cleared once that page has been recorded again.
     */
    private var screenCoveredByBottomSheet = ""
    /**
     * Tag hidden when full-screen mode opened; unlike the bottom-sheet field, nothing here resets
     * it.
     */
    private var coveredScreen = ""
    private var currentFullScreenState: FullScreenState = FullScreenState.CLOSED

    /**
     * Reads the per-screen value whose key is dynamicTrackingTagName; a missing bundle, missing
     * key or empty value yields null, and processScreenChange then drops the event.
     */
    private fun findDynamicTag(bundle: Bundle?, screen: ScreenTags): String? {
        val dynamicTag = bundle?.getString(screen.dynamicTrackingTagName)
        return dynamicTag?.takeIf { it.isNotEmpty() }
    }

    /**
     * Only the first path segment identifies the screen, e.g. "menu/42" matches route "menu";
     * unknown or non-trackable screens give null, and screens with a dynamic key take their name
     * from the bundle instead of the static tag.
     */
    private fun findScreenTag(route: String, bundle: Bundle? = null): String? {
        val screenName = route.split("/").first()
        val screen = ScreenTags.entries.find { it.route == screenName } ?: return null

        if (!screen.isTrackable) return null

        return if (screen.dynamicTrackingTagName.isNotEmpty()) {
            findDynamicTag(bundle, screen)
        } else {
            screen.tag
        }
    }

    /**
     * Same lookup as findScreenTag without the dynamic name, so it is non-null whenever
     * findScreenTag returned a tag.
     */
    private fun findScreenTagEnum(route: String): ScreenTags? {
        val screenName = route.split("/").first()
        val screen = ScreenTags.entries.find { it.route == screenName } ?: return null

        if (!screen.isTrackable) return null
        return screen
    }

    private fun isCurrentScreenExcluded(): Boolean = setOf(
        ScreenTags.DealDetailsView,
        ScreenTags.ExternalDealDetailsView,
        ScreenTags.Loyalty,
    ).contains(currentEnum)

    /**
     * Any state not reported as not-closed counts as closed.
     */
    private fun isFullScreenStateClosed() = !currentFullScreenState.isNotClosed()

    private fun isScreenTagExcluded(screenTagEnum: ScreenTags?) =
        setOf(
            ScreenTags.ProductBuilderView,
            ScreenTags.CategoryListView,
            ScreenTags.ProductListView,
        ).contains(screenTagEnum)

    /**
     * Records the page that full-screen mode hid again, e.g. coveredScreen "menu" with currentTag
     * "deal" records "menu"; an empty or already current tag sends nothing.
     */
    private suspend fun processScreenChangeBack(customerLoyaltyPoints: Int?) {
        val isCoveredScreenNotEmpty = coveredScreen.isNotEmpty()
        val isScreenNotTheCurrentOne = coveredScreen != currentTag
        if (isCoveredScreenNotEmpty && isScreenNotTheCurrentOne) {
            recordPageView(coveredScreen, coveredEnum, customerLoyaltyPoints)
        }
    }

    private suspend fun recordPageView(
        newTag: String,
        newEnum: ScreenTags?,
        customerLoyaltyPoints: Int?,
        additionalData: Bundle? = null
    ) {
        val xDPZD = domStorageProvider.getOrCreateXDpzD()
        val storeInfo = storageInteractor.getStore()
        // Current page is updated before sending, so the next call compares against this page.
        currentTag = newTag
        currentEnum = newEnum
        // A parsed range supplies min and max as the pair's first and second values; a null store
        // or null range leaves out both keys.
        val estimateEtaRange = storeInfo?.estimatedWaitMinutes.parseEtaRange()
        val pageViewEvent = AnalyticsEvent.PAGE_VIEW

        // Base fields; loyalty points become their decimal string, or an empty string when null,
        // and EVENT_NAME is always sent empty.
        val initialEventData = mapOf<String, EventData>(
            AnalyticsProperties.TEALIUM_EVENT.raw to EventData.String(pageViewEvent.raw),
            AnalyticsProperties.PAGE_NAME.raw to EventData.String(newTag),
            AnalyticsProperties.X_DPZ_D.raw to EventData.String(xDPZD),
            AnalyticsProperties.IS_CHIMERA.raw to EventData.Boolean(true),
        ).let {
            if (estimateEtaRange != null) {
                it.plus(
                    listOf(
                        AnalyticsProperties.EST_SERVICE_TIME_MIN.raw to EventData.String(estimateEtaRange.first),
                        AnalyticsProperties.EST_SERVICE_TIME_MAX.raw to EventData.String(estimateEtaRange.second),
                    )
                )
            } else it
        }.plus(
            AnalyticsProperties.CUSTOMER_LOYALTY_POINTS.raw to EventData.String(customerLoyaltyPoints?.toString() ?: "")
        ).plus(
            AnalyticsProperties.EVENT_NAME.raw to EventData.String(""),
        )
        val extraEventData = additionalData.toPageViewExtraEventData(newEnum)
        // The commit flag given to viewEvent is true only when the bundle added no extra fields.
        val commit = extraEventData.isEmpty()
        analyticsProvider.viewEvent(pageViewEvent.raw, initialEventData + extraEventData, commit)
        // Only the base fields are persisted; bundle extras go out with this one event alone.
        analyticsProvider.persistData(initialEventData)
    }

    /**
     * Returns false only when all of these hold: the new screen is non-null and in the
     * product-list group, the current screen is a deal or loyalty page, and full screen is open.
     * For example, Loyalty to ProductListView with full screen open is skipped.
     */
    private fun shouldTrackScreen(screenTagEnum: ScreenTags?): Boolean {
        val isNullScreen = screenTagEnum == null
        return isNullScreen || isCurrentScreenExcluded().not() || isScreenTagExcluded(screenTagEnum).not() || isFullScreenStateClosed()
    }

    private fun Bundle?.toPageViewExtraEventData(screenTag: ScreenTags?): Map<String, EventData> {
        val storeSearchScreens = setOf(
            ScreenTags.SMDeliveryAddressForm,
            ScreenTags.SMSearchCarryoutStore,
            ScreenTags.SMChooseCarryoutStore,
            ScreenTags.SMConfirmDeliveryAddress,
        )

        // Store-search fields are trimmed and kept on any screen when non-empty; a null bundle
        // gives an empty map.
        val selectedStoreSearchFields = this?.getString(AnalyticsProperties.SELECTED_STORE_SEARCH_FIELDS.raw)?.trim().orEmpty()
        val selectedStoreSearchFieldsData = if (selectedStoreSearchFields.isNotEmpty()) mapOf(AnalyticsProperties.SELECTED_STORE_SEARCH_FIELDS.raw to EventData.String(selectedStoreSearchFields)) else emptyMap()

        val geoLocationPermission = this?.getString(AnalyticsProperties.GEOLOCATION_PERMISSION_STATE.raw).orEmpty()
        // Geolocation permission is attached only on the four store-search screens.
        val geoLocationPermissionData = if (geoLocationPermission.isNotEmpty() && (screenTag in storeSearchScreens)) {
            mapOf(AnalyticsProperties.GEOLOCATION_PERMISSION_STATE.raw to EventData.String(geoLocationPermission))
        } else emptyMap()


        return (selectedStoreSearchFieldsData + geoLocationPermissionData)
    }

    override suspend fun processBottomSheet(
        bottomSheetName: String,
        isBottomSheetVisible: Boolean,
        customerLoyaltyPoints: Int?
    ) {
        // Saves the page under the sheet before recordPageView overwrites currentTag; saving it
        // after recording would store the sheet's own name.
        if (isBottomSheetVisible && bottomSheetName != currentTag) {
            screenCoveredByBottomSheet = currentTag
            coveredEnum = currentEnum
        }

        if (isBottomSheetVisible && bottomSheetName != currentTag) {
            // The sheet is recorded with no enum, so currentEnum stays null while it shows.
            recordPageView(bottomSheetName, null, customerLoyaltyPoints)
        }

        // On hide, the covered page is recorded again unless it is already current, then the saved
        // copy is cleared so a second hide does nothing.
        if (isBottomSheetVisible.not() && screenCoveredByBottomSheet.isNotEmpty() && screenCoveredByBottomSheet != currentTag) {
            recordPageView(screenCoveredByBottomSheet, null, customerLoyaltyPoints)
            screenCoveredByBottomSheet = ""
            coveredEnum = null
        }
    }

    override suspend fun processScreenChange(
        newRoute: String,
        additionalData: Bundle?,
        fullScreenMode: Boolean,
        customerLoyaltyPoints: Int?
    ) {
        // Skip order: a route that resolves to no tag, the same page as last recorded, a
        // full-screen-mode screen while full screen is closed, then the exclusion rule.
        val newTag = findScreenTag(newRoute, additionalData) ?: return
        val newEnum = findScreenTagEnum(newRoute)
        if (newTag == currentTag) return
        if (currentFullScreenState.isClosed() && fullScreenMode) return
        if (shouldTrackScreen(newEnum).not()) return
        recordPageView(newTag, newEnum, customerLoyaltyPoints, additionalData)
    }

    override suspend fun validateFullScreen(
        newFullScreenState: FullScreenState,
        hasPreviousNavigationOnStack: Boolean,
        customerLoyaltyPoints: Int?
    ) {
        // Only a switch between closed and not-closed counts; repeating the same kind of state
        // changes nothing.
        val isOpeningFullScreenState = currentFullScreenState.isClosed() && newFullScreenState.isNotClosed()
        val isClosingFullScreenState = currentFullScreenState.isNotClosed() && newFullScreenState.isClosed()

        if (isOpeningFullScreenState) {
            coveredScreen = currentTag
            coveredEnum = currentEnum
        }

        // Closing records the hidden page again only when there is no previous navigation on the
        // stack.
        if (isClosingFullScreenState && hasPreviousNavigationOnStack.not()) {
            processScreenChangeBack(customerLoyaltyPoints)
        }

        // Stored last so both transition checks above compare against the previous state.
        currentFullScreenState = newFullScreenState
    }

}
