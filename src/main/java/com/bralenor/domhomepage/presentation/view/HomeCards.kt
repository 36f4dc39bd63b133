/*
 * Shows the home screen's cards in a horizontal pager, picking a card composable for each
 * CardUIModel subtype. Every settled page sends the current card's background media type out
 * through onHomeEvent, so the caller can change the background to match. Below the pager, a page
 * indicator and a short spacer appear when CardUIModel.hasMoreThanOne reports true. Otherwise only
 * a spacer with a different height is drawn. The previews each render a single OrderOnline card in
 * different located and stored-time states.
 */
package com.bralenor.domhomepage.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domcommons.domain.StoredTimeType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domhomepage.presentation.view.cards.NotificationsCard
import com.bralenor.domhomepage.presentation.view.cards.OrderOnlineHomeCard
import com.bralenor.domhomepage.presentation.view.cards.TrackYourOrderCard
import com.bralenor.domhomepage.presentation.view.cards.TrackerHomeCard
import com.bralenor.domhomepage.presentation.viewModel.HomeEvent
import com.bralenor.domhomepage.presentation.viewModel.models.BackgroundMediaType
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel
import com.bralenor.dompiecraftdsm.atoms.PageIndicator
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tags let UI tests locate the pager and its indicator; renaming them means updating any test
 * that looks them up.
 */
const val HOME_CARDS_TAG = "homeCards"
const val HOME_CARDS_PAGE_INDICATOR_TAG = "homeCardsPageIndicator"

/**
 * Bottom space used when the indicator is shown: the regular size plus the navigation bar height,
 * so content stays clear of the navigation bar.
 */
private val HOME_CARD_BOTTOM_SPACER = DomSize.regular + DpzConstants.NAVIGATION_BAR_HEIGHT
/**
 * Bottom space used when no indicator is drawn, with mega1_1 in place of regular; unlike the
 * spacer above, it is public.
 */
val HOME_CARD_BOTTOM_SPACER_WITHOUT_PAGE_INDICATOR =
    DomSize.mega1_1 + DpzConstants.NAVIGATION_BAR_HEIGHT

@Composable
fun HomeCardsContent(
    onHomeEvent: (HomeEvent) -> Unit,
    cards: List<CardUIModel>,
    isEnabled: Boolean = false,
) {
    // The page count is a lambda that reads cards.size each time it is called, so the pager
    // follows a new list size without recreating its state.
    val pagerState = rememberPagerState(pageCount = { cards.size })

    // Keyed on currentPage, the effect runs on first composition and after each page change. It is
    // not keyed on cards, so replacing the list while staying on the same page sends no event.
    LaunchedEffect(pagerState.currentPage) {
        // getOrNull covers an empty list or a list that has shrunk below the current page; in that
        // case no event is sent.
        cards.getOrNull(pagerState.currentPage)?.let {
            onHomeEvent(HomeEvent.OnCardChanged(it.backgroundMediaType))
        }
    }

    // Indexing with cards[page] relies on the pager asking only for pages below pageCount. A
    // SignInHeader draws an empty page, but it still counts as a page and as a dot in the
    // indicator.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.testTag(HOME_CARDS_TAG),
        verticalAlignment = Alignment.CenterVertically,
    ) { page ->
        when (val model = cards[page]) {
            is CardUIModel.OrderOnline -> OrderOnlineHomeCard(onHomeEvent, model, isEnabled)
            is CardUIModel.Notification -> NotificationsCard(onHomeEvent)
            is CardUIModel.TrackerPill ->
                if (model.isMultipleOrders) {
                    // A tracker pill covering several orders uses the multi-order card; with a
                    // single order it uses the single-order tracker card.
                    TrackYourOrderCard(model, onHomeEvent)
                } else {
                    TrackerHomeCard(model, onHomeEvent)
                }
            is CardUIModel.SignInHeader -> {}
        }
    }
    // With two cards, for example, the indicator shows two dots and highlights the pager's current
    // page.
    if (CardUIModel.hasMoreThanOne(cards)) {
        PageIndicator(
            modifier = Modifier
                .padding(top = DomSize.small)
                .testTag(HOME_CARDS_PAGE_INDICATOR_TAG),
            totalPages = cards.size,
            currentPage = pagerState.currentPage,
        )
        // Extra space after the indicator so the cards and dots clear the navigation bar.
        Spacer(Modifier.padding(bottom = HOME_CARD_BOTTOM_SPACER))
    } else {
        Spacer(Modifier.padding(bottom = HOME_CARD_BOTTOM_SPACER_WITHOUT_PAGE_INDICATOR))
    }
}


/**
 * Preview-only code, excluded from the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun HomeCardsPreview() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // A single card, so the preview draws no indicator and uses the larger-offset spacer path;
        // here the user is not located.
        HomeCardsContent(
            onHomeEvent = {},
            cards = listOf(
                CardUIModel.OrderOnline(
                    backgroundMediaType = BackgroundMediaType.Video,
                    isLocated = false,
                    isProfiled = false,
                    profileName = "ProfileName",
                    storedTimeInfo = Pair("Jun 05 at 06:15 PM", StoredTimeType.TIME_WANTED),
                    address = "Address",
                    dispatchType = DispatchType.DELIVERY
                )
            )
        )
    }
}


@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun HomeCardsLocatedWithTimeWantedMinutesPreview() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Same as the first preview, but with isLocated set to true and a time-wanted string.
        HomeCardsContent(
            onHomeEvent = {},
            cards = listOf(
                CardUIModel.OrderOnline(
                    backgroundMediaType = BackgroundMediaType.Video,
                    isLocated = true,
                    isProfiled = false,
                    profileName = "ProfileName",
                    storedTimeInfo = Pair("Jun 05 at 06:15 PM", StoredTimeType.TIME_WANTED),
                    address = "Address",
                    dispatchType = DispatchType.DELIVERY
                )
            )
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun HomeCardsLocatedWithETAMinutesPreview() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Located, with storedTimeInfo holding a STORE_ETA value of "15" instead of a formatted
        // time-wanted date.
        HomeCardsContent(
            onHomeEvent = {},
            cards = listOf(
                CardUIModel.OrderOnline(
                    backgroundMediaType = BackgroundMediaType.Video,
                    isLocated = true,
                    isProfiled = false,
                    profileName = "ProfileName",
                    storedTimeInfo = Pair("15", StoredTimeType.STORE_ETA),
                    address = "Address",
                    dispatchType = DispatchType.DELIVERY
                )
            )
        )
    }
}
