/*
 * Serves as one Function2 of (Composer, Integer) for thirty functions that each take only an int
 * besides the composer. The targets are in DOMFullScreenTopBarKt and in the highlight card, async
 * image, inline editor, loading view, local deal and loyalty card Kt classes. invoke casts its two
 * arguments and passes the stored changed value, the composer and the unboxed int to the function
 * that switchId picks, then returns that result. Nothing else is captured, so instances differ
 * only in these two ints.
 */
package com.bralenor.dompiecraftdsm.components.fullscreentopbar;

import com.bralenor.dompiecraftdsm.components.highlightDealCard.HighlightDealCardKt;
import com.bralenor.dompiecraftdsm.components.highlightProductCard.HighlightProductCardKt;
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageKt;
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorKt;
import com.bralenor.dompiecraftdsm.components.loadingview.LoadingViewKt;
import com.bralenor.dompiecraftdsm.components.localDealCard.LocalDealCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.DropsImageKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class FullScreenTopBarComposableLambda implements Function2 {


    /**
     * Passed first to every target, before the composer. It is separate from the int that invoke
     * receives, which goes last.
     */
    public final int changed;
    // selects which composable invoke restarts
    public final int switchId;
    /**
     * Neither int is checked. switchId only needs to match a case; any unmatched value falls
     * through to the last function.
     */
    public FullScreenTopBarComposableLambda(int changed, int switchId) {
        this.switchId = switchId;
        this.changed = changed;
    }
    /**
     * The raw Function2 signature takes two Objects, so the argument types are enforced only by
     * the casts inside each case.
     */
    @Override
    public final Object invoke(Object obj, Object obj2){
        // Cases are grouped by owning class: 0 to 5 DOMFullScreenTopBarKt, 6 and 7
        // HighlightDealCardKt, 8 HighlightProductCardKt, 9 DOMAsyncImageKt, 10 to 17
        // InlineEditorKt, 18 LoadingViewKt, 19 LocalDealCardKt, 20 to 27 LoyaltyDealsCardKt, 28
        // DropsImageKt, and default LoyaltyDropsCardKt.
        switch(switchId){
            case 0:
                // Each case casts obj to Composer and unboxes obj2. A wrong type throws
                // ClassCastException, and a null obj2 throws NullPointerException, before any
                // target is reached.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return DOMFullScreenTopBarKt.recomposeTopBarPreview(this.changed,composer,intValue);
            // Cases 1 to 5 use the same argument order as case 0; only the DOMFullScreenTopBarKt
            // function changes.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return DOMFullScreenTopBarKt.recomposeTitleOnlyPreview(this.changed,composer2,intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return DOMFullScreenTopBarKt.recomposeBackButtonPreview(this.changed,composer3,intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return DOMFullScreenTopBarKt.recomposeCloseButtonPreview(this.changed,composer4,intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return DOMFullScreenTopBarKt.recomposeActionsPreview(this.changed,composer5,intValue5);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return DOMFullScreenTopBarKt.recomposeScrolledPreview(this.changed,composer6,intValue6);
            // Ids 6 and 7 both call HighlightDealCardKt and differ only in which of its two
            // functions runs.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return HighlightDealCardKt.recomposeDealCardPreview(this.changed,composer7,intValue7);
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                return HighlightDealCardKt.recomposeDealCardLoadingPreview(this.changed,composer8,intValue8);
            // Ids 8 and 9 are the only entries for HighlightProductCardKt and DOMAsyncImageKt.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return HighlightProductCardKt.recomposeProductCardPreview(this.changed,composer9,intValue9);
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                return DOMAsyncImageKt.recomposeImagePreview(this.changed,composer10,intValue10);
            // Ids 10 to 17 all call InlineEditorKt, one function per id. Callers build instances
            // with these literal numbers, so renumbering a case changes which function existing
            // instances run.
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                return InlineEditorKt.recomposeEditorPreview(this.changed,composer11,intValue11);
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                return InlineEditorKt.recomposeEditorSelectedPreview(this.changed,composer12,intValue12);
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                return InlineEditorKt.recomposeEditorDisabledPreview(this.changed,composer13,intValue13);
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                return InlineEditorKt.recomposeEditorErrorPreview(this.changed,composer14,intValue14);
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                return InlineEditorKt.recomposeEditorExpandedPreview(this.changed,composer15,intValue15);
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                return InlineEditorKt.recomposeEditorCollapsedPreview(this.changed,composer16,intValue16);
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                return InlineEditorKt.recomposeEditorEmptyPreview(this.changed,composer17,intValue17);
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                return InlineEditorKt.recomposeEditorLoadingPreview(this.changed,composer18,intValue18);
            // Ids 18 and 19 each reach a single function in their own class.
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                return LoadingViewKt.recomposeLoadingViewPreview(this.changed,composer19,intValue19);
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                return LocalDealCardKt.recomposeLocalDealCardPreview(this.changed,composer20,intValue20);
            // Ids 20 to 27 all go to LoyaltyDealsCardKt, eight functions in total.
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                return LoyaltyDealsCardKt.recomposeDealsCardPreview(this.changed,composer21,intValue21);
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                return LoyaltyDealsCardKt.recomposeLockedPreview(this.changed,composer22,intValue22);
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                return LoyaltyDealsCardKt.recomposeUnlockedPreview(this.changed,composer23,intValue23);
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                return LoyaltyDealsCardKt.recomposeRedeemedPreview(this.changed,composer24,intValue24);
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                return LoyaltyDealsCardKt.recomposeExpiredPreview(this.changed,composer25,intValue25);
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                return LoyaltyDealsCardKt.recomposeCompactPreview(this.changed,composer26,intValue26);
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                return LoyaltyDealsCardKt.recomposeLargePreview(this.changed,composer27,intValue27);
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                return LoyaltyDealsCardKt.recomposeLoadingPreview(this.changed,composer28,intValue28);
            // Id 28 is the only DropsImageKt entry.
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                return DropsImageKt.recomposeDropsImagePreview(this.changed,composer29,intValue29);
            // Catch-all for every id not listed above. 29 is the next id after the listed ones,
            // but 30, 100 or -1 also land here, so a wrong id runs the drops card function instead
            // of failing.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                return LoyaltyDropsCardKt.recomposeDropsCardPreview(this.changed,composer30,intValue30);
            
        }
    }
}
