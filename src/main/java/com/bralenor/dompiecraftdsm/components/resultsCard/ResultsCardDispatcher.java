/*
 * Lets one Function2 class stand in for thirty preview recompose callbacks across several design
 * system components. Each instance fixes an index and an int named changed. invoke takes a
 * Composer and a boxed Integer, uses the index to pick a preview function, and calls it with
 * changed first, then the Composer, then the unboxed Integer. Every branch passes the arguments in
 * that same order, so a new preview needs a new case before the default, using a function of the
 * same shape.
 */
package com.bralenor.dompiecraftdsm.components.resultsCard;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.RewardsPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled.ProfiledRewardsPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddressLoadingKt;
import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddressesKt;
import com.bralenor.dompiecraftdsm.components.savingsBanner.SavingsBannerKt;
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextFieldKt;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetKt;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewKt;
import com.bralenor.dompiecraftdsm.components.sectionMenuPills.SectionMenuPillsKt;
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlKt;
import com.bralenor.dompiecraftdsm.components.shimmer.ShimmerKt;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorKt;
import com.bralenor.dompiecraftdsm.components.smsCard.SMSCardKt;

import kotlin.jvm.functions.Function2;

// Recomposes one of several previews, picked by index.
public final class ResultsCardDispatcher implements Function2 {
    /**
     * Chooses the branch in invoke and never changes after construction.
     */
    public final int index;
    /**
     * Passed unchanged as the first int argument of whichever preview function the index selects.
     */
    public final int changed;

    /**
     * The arguments are swapped relative to the fields: the first is changed and the second is
     * index. For example, new ResultsCardDispatcher(1, 4) stores changed 1 and index 4, so
     * invoke(composer, 0) calls invokeRewardsPointsTallyPreviewProfiled(1, composer, 0).
     */
    public ResultsCardDispatcher(int i, int i2) {
        this.index = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer. A value of another type throws
        // ClassCastException at the cast, and a null obj2 throws NullPointerException when it is
        // unboxed.
        switch (this.index) {
            case 0:
                return ResultsCardKt.invokeResultsCardLongMessagePreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Indexes 1 through 7 cover the rewards points column and tally previews, split across
            // the column, shared tally, non-profiled and profiled files.
            case 1:
                return RewardsPointsColumnKt.recomposeColumnPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return RewardsPointsColumnKt.recomposeColumnAltPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return RewardsPointsTallyKt.invokeRewardsPointsTallyPreviewNonProfiled(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return RewardsPointsTallyKt.invokeRewardsPointsTallyPreviewProfiled(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return NonProfiledRewardsPointsTallyKt.invokePreviewSmall(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return NonProfiledRewardsPointsTallyKt.invokePreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ProfiledRewardsPointsTallyKt.invokeProfiledPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Indexes 8 through 11 go to the saved address previews, including the loading state.
            case 8:
                return SavedAddressLoadingKt.invokeSavedAddressLoading(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return SavedAddressesKt.SpecialStatePreviewDay1(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return SavedAddressesKt.recomposeSavedAddressesPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return SavedAddressesKt.recomposeSavedAddressesAltPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Indexes 12 through 17 cover the savings banner, search text field and search view
            // previews.
            case 12:
                return SavingsBannerKt.invokeSavingsBannerLongMessagePreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return SearchTextFieldKt.invokeSearchTextFieldPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return SearchTextFieldKt.invokeSearchTextFieldFilledPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return SearchViewBottomSheetKt.invokeSearchViewBottomSheetPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return SearchViewKt.invokeSearchViewPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return SearchViewKt.invokeSearchViewAltPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Indexes 18 through 25 cover the section menu pills, segmented control, shimmer and
            // size selector previews.
            case 18:
                return SectionMenuPillsKt.menuPillSelectedPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return SectionMenuPillsKt.recentItemsPillSelectedPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return SegmentedControlKt.updateSegmentedControlPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return ShimmerKt.updateShimmerPreview2(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return ShimmerKt.updateShimmerPreview1(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return ShimmerKt.updateShimmerModifierPreview(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return SizeSelectorKt.previewSizeSelector(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return SizeSelectorKt.previewSelectedSizeSelector(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Indexes 26 through 28, together with the default, cover the SMS card previews.
            case 26:
                return SMSCardKt.SMSCardShimmerUpdate(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return SMSCardKt.SMSCardPreviewUpdate(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return SMSCardKt.SMSCardLoadingStatePreviewUpdate(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // The default branch handles index 29 and also every other value, including negatives
            // and numbers past 29, so an out-of-range index runs the carryout preview instead of
            // failing.
            default:
                return SMSCardKt.SMSCardCarryoutPreviewUpdate(this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
