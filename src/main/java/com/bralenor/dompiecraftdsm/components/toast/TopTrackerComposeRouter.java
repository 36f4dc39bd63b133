/*
 * Dispatches a call carrying a Composer and an Integer to one of thirty preview functions, picking
 * the target by the index fixed at construction. The previews cover the toast, warning toast, top
 * app bar, top navigation, top summary and redesigned tracker components. Every target takes the
 * same three arguments: the captured changed value, then the composer, then the unboxed flags. The
 * target's return value is handed back unchanged. The instance holds only two final ints, so
 * repeating a call with the same composer and flags repeats the same target call.
 */
package com.bralenor.dompiecraftdsm.components.toast;

import com.bralenor.dompiecraftdsm.components.topNavigation.TopAppBarKt;
import com.bralenor.dompiecraftdsm.components.topNavigation.TopNavigationKt;
import com.bralenor.dompiecraftdsm.components.topSummaryNavigation.TopSummaryCollapsedKt;
import com.bralenor.dompiecraftdsm.components.topSummaryNavigation.TopSummaryExpandedKt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.InnerPieceV2Kt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.LeftBulletSideV2Kt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.RightBulletSideV2Kt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillCanceledKt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillInactiveKt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillV2Kt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TopTrackerComposeRouter implements Function2 {
    /**
     * Selects the preview. Indices 0 and 1 cover the toast previews, 2 to 12 the top app bar and
     * top navigation, 13 and 14 the top summary, and 15 onward the tracker pieces and pills.
     */
    public final int index;
    /**
     * Forwarded unchanged as the first argument to whichever preview is chosen; invoke never reads
     * it for dispatch.
     */
    public final int changed;

    /**
     * Parameter order is changed then index, while the fields are assigned index first. new
     * TopTrackerComposeRouter(0, 5) yields the plain top-navigation preview with a changed value
     * of 0.
     */
    public TopTrackerComposeRouter(int changed, int index) {
        this.index = index;
        this.changed = changed;
    }

    /**
     * A Composer is required as the first argument and an Integer as the second. Other types fail
     * at the cast, and a null second argument fails on unboxing, before any preview runs.
     */
    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        int index = this.index;
        Composer composer = (Composer)rawComposer;
        int flags = (Integer)rawFlags;
        switch (index) {
            case 0: {
                return ToastKt.toastDarkPreviewRestart(this.changed, composer, flags);
            }
            case 1: {
                return WarningToastKt.recomposeWarningToastPreview(this.changed, composer, flags);
            }
            case 2: {
                return TopAppBarKt.updateLayoutWithInfoBoxAndPillsPreview(this.changed, composer, flags);
            }
            case 3: {
                return TopAppBarKt.updateLayoutWithInfoBoxPreview(this.changed, composer, flags);
            }
            // Indices 4, 7 and 8 are three cart-checkout variants of the top-navigation previews,
            // differing only in which target they call.
            case 4: {
                return TopNavigationKt.invokeTopNavigationCartCheckoutZeroPreview(this.changed, composer, flags);
            }
            case 5: {
                return TopNavigationKt.invokeTopNavigationPreview(this.changed, composer, flags);
            }
            case 6: {
                return TopNavigationKt.invokeTopNavigationWithPreviousSectionPreview(this.changed, composer, flags);
            }
            case 7: {
                return TopNavigationKt.invokeTopNavigationCartCheckoutGreaterThan99Preview(this.changed, composer, flags);
            }
            case 8: {
                return TopNavigationKt.invokeTopNavigationCartCheckoutLowerThan99Preview(this.changed, composer, flags);
            }
            case 9: {
                return TopNavigationKt.invokeSpecialtyPizzaTopNavigationWithPillsPreview(this.changed, composer, flags);
            }
            case 10: {
                return TopNavigationKt.invokeTopNavigationWithPillsPreview(this.changed, composer, flags);
            }
            case 11: {
                return TopNavigationKt.invokeTopNavigationWithInfoBoxPreview(this.changed, composer, flags);
            }
            case 12: {
                return TopNavigationKt.invokeTopNavigationQuantityGreaterThan99Preview(this.changed, composer, flags);
            }
            case 13: {
                return TopSummaryCollapsedKt.topSummaryCollapsedPreviewRestart(this.changed, composer, flags);
            }
            case 14: {
                return TopSummaryExpandedKt.topSummaryExpandedPreviewRestart(this.changed, composer, flags);
            }
            // Indices 15 to 28, plus the fallthrough, all target the redesigned tracker files, two
            // or three per file.
            case 15: {
                return InnerPieceV2Kt.recomposeCompletedPreview(this.changed, composer, flags);
            }
            case 16: {
                return InnerPieceV2Kt.recomposeInProgressPreview(this.changed, composer, flags);
            }
            case 17: {
                return LeftBulletSideV2Kt.leftBulletCompletedPreviewRestart(this.changed, composer, flags);
            }
            case 18: {
                return LeftBulletSideV2Kt.leftBulletPreviewRestart(this.changed, composer, flags);
            }
            case 19: {
                return LeftBulletSideV2Kt.leftBulletInProgressPreviewRestart(this.changed, composer, flags);
            }
            case 20: {
                return RightBulletSideV2Kt.completedPreviewRestart(this.changed, composer, flags);
            }
            case 21: {
                return RightBulletSideV2Kt.previewRestart(this.changed, composer, flags);
            }
            case 22: {
                return RightBulletSideV2Kt.inProgressPreviewRestart(this.changed, composer, flags);
            }
            case 23: {
                return TrackerPillCanceledKt.trackerCompletedPreviewGoldenContent(this.changed, composer, flags);
            }
            case 24: {
                return TrackerPillCanceledKt.trackerCompletedPreviewContent(this.changed, composer, flags);
            }
            case 25: {
                return TrackerPillInactiveKt.invokeInactivePills(this.changed, composer, flags);
            }
            case 26: {
                return TrackerPillInactiveKt.invokeTrackerPillInactivePreview(this.changed, composer, flags);
            }
            case 27: {
                return TrackerPillV2Kt.invokeInProgressInnerActivePreview(this.changed, composer, flags);
            }
            case 28: {
                return TrackerPillV2Kt.invokeInProgressInnerGoldenPreview(this.changed, composer, flags);
            }
        }
        // Index 29 and every value outside 0 to 28, for instance 30 or -1, end here at the
        // complete inactive golden pill preview.
        return TrackerPillV2Kt.invokeCompleteInactiveGoldenPreview(this.changed, composer, flags);
    }
}
