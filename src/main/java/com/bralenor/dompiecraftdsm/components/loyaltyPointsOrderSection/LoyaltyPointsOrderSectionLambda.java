/*
 * Packs one int and a case number into a single Function2 object that, when called with a Composer
 * and a boxed int, forwards to one of thirty preview functions spread over several component
 * files. The constructor fixes both fields and invoke only reads them, so repeated calls on one
 * instance always reach the same target with the same int. Each target receives the stored int
 * unchanged, followed by the Composer and the unboxed int.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyPointsOrderSection;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersContentKt;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.LoyaltyQuestionsAndAnswersItemKt;
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownKt;
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownTextKt;
import com.bralenor.dompiecraftdsm.components.matchingAddress.MatchingAddressKt;
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileKt;
import com.bralenor.dompiecraftdsm.components.moreOptionsSelector.MoreOptionsSelectorKt;
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogKt;
import com.bralenor.dompiecraftdsm.components.nationalCampaignTile.NationalCampaignTileKt;
import com.bralenor.dompiecraftdsm.components.optionsGridView.OptionsGridViewKt;

import kotlin.jvm.functions.Function2;

/**
 * Both fields are final and public, so after construction a caller can read which case an instance
 * was built for, and nothing changes them.
 */
public final class LoyaltyPointsOrderSectionLambda implements Function2 {
    /**
     * Passed as the first argument to every target; invoke never inspects or alters it.
     */
    public final int value;
    // Chooses which composable the shared lambda class forwards to
    public final int selector;

    /**
     * The argument order is value first and case number second, so swapping them routes to another
     * function with another int; for example new LoyaltyPointsOrderSectionLambda(0, 5) calls
     * DOMMarkdownKt.previewMarkdown with 0.
     */
    public LoyaltyPointsOrderSectionLambda(int i, int i2) {
        this.selector = i2;
        this.value = i;
    }

    

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.selector;
        // The cast and the unboxing run before the switch, so a first argument that is not a
        // Composer throws ClassCastException and a null second argument throws
        // NullPointerException, whichever selector is set.
        Composer composer = (Composer) p0;
        int changed = ((Integer) p1).intValue();
        // Case numbers 0 through 28 each map to one named target; any other selector, whether 29,
        // negative or larger, falls to the default branch.
        switch (i) {
            case 0:
                // Case 0 is the only target in this package; all the others come from the imported
                // component files.
                return LoyaltyPointsOrderSectionKt.recomposeLoyaltyPointsOrderSectionPreview(this.value, composer, changed);
            case 1:
                return LoyaltyPointsTallyKt.previewLoyaltyPointsTally(this.value, composer, changed);
            case 2:
                return LoyaltyQuestionsAndAnswersContentKt.invokePreview(this.value, composer, changed);
            case 3:
                return LoyaltyQuestionsAndAnswersItemKt.previewProgramDetailsItem(this.value, composer, changed);
            case 4:
                return LoyaltyQuestionsAndAnswersItemKt.previewFaqsItem(this.value, composer, changed);
            case 5:
                return DOMMarkdownKt.previewMarkdown(this.value, composer, changed);
            case 6:
                return DOMMarkdownKt.previewMarkdownSample(this.value, composer, changed);
            case 7:
                return DOMMarkdownKt.previewMarkdownExample(this.value, composer, changed);
            case 8:
                return DOMMarkdownKt.previewMarkdownDemo(this.value, composer, changed);
            case 9:
                return DOMMarkdownKt.previewMarkdownShowcase(this.value, composer, changed);
            case 10:
                return DOMMarkdownKt.previewMarkdownOverview(this.value, composer, changed);
            case 11:
                return DOMMarkdownTextKt.previewMarkdownText(this.value, composer, changed);
            case 12:
                return DOMMarkdownTextKt.previewMarkdownTextWithSpan(this.value, composer, changed);
            case 13:
                return MatchingAddressKt.exposedMatchingAddressPreviewAdapter(this.value, composer, changed);
            case 14:
                return MenuTileKt.showMenuTileWithCaloriesDescriptionPreview(this.value, composer, changed);
            case 15:
                return MenuTileKt.showMenuTileWithoutMaxLinesPreview(this.value, composer, changed);
            case 16:
                return MenuTileKt.showMenuTileWithTagPreview(this.value, composer, changed);
            case 17:
                return MenuTileKt.showMenuTilePreview(this.value, composer, changed);
            case 18:
                return MenuTileKt.showMenuTileWithCaloriesAndServingsPreview(this.value, composer, changed);
            case 19:
                return MoreOptionsSelectorKt.invokeFullScreenPreview(this.value, composer, changed);
            case 20:
                return MoreOptionsSelectorKt.invokeMediumPreview(this.value, composer, changed);
            case 21:
                return MoreOptionsSelectorKt.invokeLargePreview(this.value, composer, changed);
            case 22:
                return MoreOptionsSelectorKt.invokeSmallPreview(this.value, composer, changed);
            case 23:
                return MultiOptionDialogKt.invokeMultiOptionDialogPreview(this.value, composer, changed);
            case 24:
                return MultiOptionDialogKt.invokeMultiTwoOptionDialogPreview(this.value, composer, changed);
            case 25:
                return NationalCampaignTileKt.renderPreview(this.value, composer, changed);
            case 26:
                return OptionsGridViewKt.fiveItemsWithMorePreviewContent(this.value, composer, changed);
            case 27:
                return OptionsGridViewKt.fourItemsWithoutMorePreviewContent(this.value, composer, changed);
            case 28:
                return OptionsGridViewKt.fiveItemsWithMoreSelectedPreviewContent(this.value, composer, changed);
            // Reached for selector 29 and for every value outside 0..28, so an out-of-range
            // selector renders this grid preview instead of throwing.
            default:
                return OptionsGridViewKt.fiveItemsWithoutMorePreviewContent(this.value, composer, changed);
        }
    }
}
