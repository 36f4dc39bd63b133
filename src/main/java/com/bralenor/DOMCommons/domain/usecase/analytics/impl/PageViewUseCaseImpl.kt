/*
 * Turns navigation signals into page-view analytics events and keeps the last recorded tag and
 * screen enum so the same tag is not sent twice in a row. A route is matched to a ScreenTags entry
 * by its first path segment. That entry gives a fixed tag or a tag read from the navigation
 * arguments. Full-screen transitions and bottom sheets save the screen they cover and record it
 * again when they close. All three entry points read and write the same mutable fields, so the
 * order of calls decides what gets recorded.
 */
package com.bralenor.domcommons.domain.usecase.analytics.impl

import android.os.Bundle
import com.bralenor.domanalyticssdk.data.AnalyticsProvider
import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.fullscreen.isClosed
import com.bralenor.domcommons.presentation.fullscreen.isNotClosed
import com.bralenor.domcommons.domain.models.analytics.AnalyticsEvent
import com.bralenor.domcommons.domain.models.analytics.AnalyticsProperties
import com.bralenor.domcommons.domain.usecase.analytics.PageViewUseCase
import com.bralenor.domcommons.presentation.ScreenTags
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider

class PageViewUseCaseImpl(
    private val analyticsProvider: AnalyticsProvider,
    private val domStorageProvider: DOMStorageProvider
): PageViewUseCase {

    /**
     * Changed only at the end of validateFullScreen, so the checks there compare against the
     * previous state.
     */
    private var currentFullScreenState = FullScreenState.CLOSED
    private var currentTag: String = ""
    private var currentEnum: ScreenTags? = null

    /**
     * Shared by the full-screen and bottom-sheet paths, so each path can overwrite the enum saved
     * by the other.
     */
    private var coveredEnum: ScreenTags? = null
    private var coveredScreen = ""
    private var screenCoveredByBottomSheet = ""

    override suspend fun processScreenChange(newRoute: String, additionalData: Bundle?, fullScreenMode: Boolean) {
        // Stops with no event when the route has no trackable entry, or when a dynamic tag is
        // expected but the argument is missing or empty.
        val newTag = findScreenTag(newRoute, additionalData) ?: return
        val newEnum = findScreenTagEnum(newRoute)

        // For example, routes "a/1" and then "a/2" resolve to the same static tag for segment "a",
        // so only the first produces an event.
        if (newTag == currentTag) return

        // Screens in full-screen mode are skipped while the full-screen state is still closed
        if (currentFullScreenState.isClosed() && fullScreenMode) return

        //when an excluded screen is open, prevent from triggering the page view
        if (!shouldTrackScreen(newEnum)) return

        recordPageView(newTag, newEnum)
    }

    override suspend fun validateFullScreen(newFullScreenState: FullScreenState, hasPreviousNavigationOnStack: Boolean) {
        // Both flags are derived from the stored old state, which is why the assignment below must
        // stay last.
        val isOpeningFullScreen = currentFullScreenState.isClosed() && newFullScreenState.isNotClosed()
        val isClosingFullScreen = currentFullScreenState.isNotClosed() && newFullScreenState.isClosed()

        if (isOpeningFullScreen) {
            // Saves the screen under the full-screen content before that content records itself
            // and replaces currentTag.
            coveredScreen = currentTag
            coveredEnum = currentEnum
        }

        // Go back to the covered screen only when there is no previous navigation on the stack.
        if (isClosingFullScreen && !hasPreviousNavigationOnStack) {
            processScreenChangeBack()
        }

        currentFullScreenState = newFullScreenState

    }

    override suspend fun processBottomSheet(bottomSheetName: String, isBottomSheetVisible: Boolean) {
        // Remembers the underlying screen only when it differs from the one already saved, so
        // repeated visible calls keep the first saved screen.
        if (isBottomSheetVisible && screenCoveredByBottomSheet != currentTag) {
            screenCoveredByBottomSheet = currentTag
            coveredEnum = currentEnum
        }
        if (isBottomSheetVisible && bottomSheetName != currentTag) {
            // Passing a null enum clears currentEnum, so excluded-screen checks stop matching
            // while the sheet is the current page.
            recordPageView(bottomSheetName, null)
        }
        if (!isBottomSheetVisible && screenCoveredByBottomSheet != currentTag) {
            // Restores the saved tag without its enum, then clears the saved values so a later
            // hide has nothing to restore.
            recordPageView(screenCoveredByBottomSheet, null)
            screenCoveredByBottomSheet = ""
            coveredEnum = null
        }
    }


    // Find the tag of the screen matching the route
    private fun findScreenTag(route: String, arguments: Bundle? = null): String? {
        // For "home/42" the path is "home"; a route without "/" is used whole.
        val currentPath = route.split("/").firstOrNull() ?: return null
        val routeTag = ScreenTags.entries.find { it.route == currentPath } ?: return null
        return if (routeTag.isTrackable) {
            if (routeTag.dynamicTrackingTagName.isNotEmpty()) {
                findDynamicTag(arguments, routeTag)
            } else {
                routeTag.tag
            }
        } else null
    }

    /**
     * Uses the same lookup as findScreenTag but ignores the dynamic tag, so it can return an enum
     * even when no tag was found.
     */
    private fun findScreenTagEnum(route: String): ScreenTags? {
        val currentPath = route.split("/").firstOrNull() ?: return null
        val screenTag = ScreenTags.entries.find { it.route == currentPath } ?: return null
        return if (screenTag.isTrackable) screenTag else null
    }

    // Get the dynamic tag if this screen has one and if the arguments are set
    private fun findDynamicTag(arguments: Bundle?, screenTag: ScreenTags): String? {
        val dynamicTag = arguments?.getString(screenTag.dynamicTrackingTagName)
        // An empty argument is treated the same as a missing one.
        return if (dynamicTag.isNullOrEmpty()) null else dynamicTag
    }

    private fun isCurrentScreenExcluded(): Boolean {
        // Checks the last recorded screen, not the one being navigated to.
        return currentEnum in listOf(ScreenTags.DealDetailsView, ScreenTags.ExternalDealDetailsView, ScreenTags.Loyalty)
    }

    private fun isScreenTagExcluded(screenTagEnum: ScreenTags): Boolean {
        return screenTagEnum in listOf(ScreenTags.ProductBuilderView, ScreenTags.CategoryListView, ScreenTags.ProductListView)
    }

    private fun isFullScreenStateClosed(): Boolean {
        return !currentFullScreenState.isNotClosed()
    }

    private suspend fun recordPageView(
        newTag: String,
        newEnum: ScreenTags?
    ) {
        // Fetched before the fields change, so the tag check in later calls compares against the
        // tag recorded here.
        val xDpzD = domStorageProvider.getOrCreateXDpzD()
        currentTag = newTag
        currentEnum = newEnum

        analyticsProvider.viewEvent(
            tealiumEvent = AnalyticsEvent.PAGE_VIEW.raw,
            eventData = mapOf(
                AnalyticsProperties.TEALIUM_EVENT.raw to EventData.String(AnalyticsEvent.PAGE_VIEW.raw),
                AnalyticsProperties.PAGE_NAME.raw to EventData.String(currentTag),
                AnalyticsProperties.X_DPZ_D.raw to EventData.String(xDpzD),
                AnalyticsProperties.IS_CHIMERA.raw to EventData.Boolean(true),
                AnalyticsProperties.AB_TEST.raw to EventData.String("ORN-12345-ExpB")
            ),
            persistThroughSession = true
        )
    }

    private fun shouldTrackScreen(screenTagEnum: ScreenTags?): Boolean {
        return if (screenTagEnum == null) {
            true
        } else {
            // Suppresses the event only when all three conditions hold: the last screen is in the
            // first list, the new one is in the second list, and full-screen is not closed. A null
            // enum is always tracked.
            !(isCurrentScreenExcluded() && isScreenTagExcluded(screenTagEnum) && !isFullScreenStateClosed())
        }
    }

    private suspend fun processScreenChangeBack() {
        // Skips the event when nothing was saved or when the saved screen is already the current
        // page.
        if (coveredScreen.isNotEmpty() && coveredScreen != currentTag) {
            recordPageView(coveredScreen, coveredEnum)
        }
    }
}
