/*
 * Maps an integer variant to one of thirty composable functions across the deals, home page,
 * location and main modules, so one two-argument function class can stand for all of them. The
 * variant and changedFlags are fixed at construction. Each invoke receives a Composer and an
 * Integer changed value, casts both, and passes changedFlags, the Composer and the unboxed int to
 * the selected function, returning its result. Every target takes these same three arguments, so a
 * new target needs a new case and a new variant number.
 */
package com.bralenor.domdeals.presentation.components.dealSummary;

import com.bralenor.domdeals.presentation.components.dealUnavailableBottomSheet.DealUnavailableBottomSheetKt;
import com.bralenor.domdeals.presentation.components.dealsSegmentedControl.DealsSegmentedControlKt;
import com.bralenor.domdeals.presentation.components.unlockMoreDealsCTA.UnlockMoreDealsCTAKt;
import com.bralenor.domdeals.presentation.view.DealDetailsShimmerKt;
import com.bralenor.domdeals.presentation.view.DealDetailsViewKt;
import com.bralenor.domhomepage.presentation.view.HomeBackgroundKt;
import com.bralenor.domhomepage.presentation.view.HomeCardsKt;
import com.bralenor.domhomepage.presentation.view.HomeHeaderKt;
import com.bralenor.domhomepage.presentation.view.HomeViewKt;
import com.bralenor.domhomepage.presentation.view.cards.NotificationsCardKt;
import com.bralenor.domhomepage.presentation.view.cards.OrderOnlineHomeCardKt;
import com.bralenor.domhomepage.presentation.view.cards.TrackYourOrderCardKt;
import com.bralenor.domhomepage.presentation.view.cards.TrackerHomeCardKt;
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewKt;
import com.bralenor.domlocationsdk.presentation.view.dommapview.DOMMapViewKt;
import com.bralenor.dommain.presentation.HomeActivityKt;
import com.bralenor.dommain.presentation.component.RequiredUpdateDialogKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ABTestScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DealSummaryIndexLambda implements Function2 {
    // Selects which composable function this lambda forwards to
    public final /* synthetic */ int variant;
    /**
     * Stays the same for the object's life and is always the first argument to whichever target
     * runs; it is separate from the changed value supplied on each invoke.
     */
    public final /* synthetic */ int changedFlags;

    /**
     * Flags come first and variant second; both are ints, so swapping them at a call site compiles
     * but selects the wrong target.
     */
    public /* synthetic */ DealSummaryIndexLambda(int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    /**
     * composer must be a Composer and changed a non-null Integer; otherwise the casts throw before
     * any target is called.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        // Variants 0 to 28 each pick a distinct target; any other value, such as 29 or -1, falls
        // through to the default.
        switch (variant) {
            // Variants 0 to 2 reach the DealSummaryKt preview restarts: plain, expanded and
            // collapsed.
            case 0:
                return DealSummaryKt.dealSummaryPreviewRestart(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return DealSummaryKt.dealSummaryExpandedPreviewRestart(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return DealSummaryKt.dealSummaryCollapsedPreviewRestart(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                // Variants 3 to 6 reach other deals components: two unavailable-deal bottom sheet
                // previews, the segmented control and the unlock-more-deals call to action.
                return DealUnavailableBottomSheetKt.recomposeTimingErrorPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return DealUnavailableBottomSheetKt.recomposeNoFutureOrdersPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return DealsSegmentedControlKt.restartSMSegmentedControlPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return UnlockMoreDealsCTAKt.unlockMoreDealsCTAPreviewBlock(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                // Variants 7 to 9 reach the deal details view: two shimmer entries and the details
                // content preview.
                return DealDetailsShimmerKt.previewContent(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return DealDetailsShimmerKt.shimmerContent(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return DealDetailsViewKt.dealDetailsContentPreviewEntry(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                // Variants 10 to 17 reach the home page view: background, three HomeCardsKt
                // previews, signed-in and signed-out headers, and home content with and without
                // cards.
                return HomeBackgroundKt.homeBackgroundImagePreviewContent(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return HomeCardsKt.invokeHomeCardsLocatedWithTimeWantedMinutesPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return HomeCardsKt.invokeHomeCardsPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 13:
                return HomeCardsKt.invokeHomeCardsLocatedWithETAMinutesPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 14:
                return HomeHeaderKt.signedInPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 15:
                return HomeHeaderKt.signedOutPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 16:
                return HomeViewKt.homeContentPreviewRestart(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 17:
                return HomeViewKt.homeContentWithoutCardsPreviewRestart(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 18:
                // Variants 18 to 24 reach the home card files; 18 and 19 call methods with the
                // same name on two different classes, so only the class tells them apart.
                return NotificationsCardKt.recomposeOrderOnlineHomeCardPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 19:
                return OrderOnlineHomeCardKt.recomposeOrderOnlineHomeCardPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 20:
                return TrackYourOrderCardKt.trackYourOrderCardPreviewContent(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 21:
                return TrackerHomeCardKt.invokeDeliveryPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 22:
                return TrackerHomeCardKt.invokeMessageTrueCompletePreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 23:
                return TrackerHomeCardKt.invokeCarryoutPreviewGolden(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 24:
                return TrackerHomeCardKt.invokeCarryoutPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 25:
                // Variants 25 and 26 reach the two location map views; 27 and 28 reach the main
                // module's bottom navigation and required update dialog.
                return DomDynamicMapViewKt.invokeGoogleMapPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 26:
                return DOMMapViewKt.showDOMMapViewPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 27:
                return HomeActivityKt.invokeBottomNavPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 28:
                return RequiredUpdateDialogKt.invokeRequiredUpdateDialogPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            // Serves variant 29 and every unexpected variant, so an out-of-range value calls
            // renderABTestsPreview rather than throwing.
            default:
                return ABTestScreenKt.renderABTestsPreview(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
