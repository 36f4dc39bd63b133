/*
 * Carries a rank, label and spacing captured at construction into one of several composable
 * section functions, chosen by index, each time it is invoked with a composer and changed flags.
 * The captured values are passed unchanged on every call, so the selected renderer always sees the
 * same three inputs.
 */
package com.bralenor.domcommons.presentation;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardKt;
import com.bralenor.dompiecraftdsm.components.matchingAddress.MatchingAddressKt;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionKt;
import com.bralenor.domprofile.presentation.view.sections.RewardsSectionKt;
import com.bralenor.domsettings.presentation.view.LegalAndDisclosureViewKt;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable content callback that forwards {@code (composer, changed)} to the
 * section renderer selected by {@code index}.
 */
public final class ComposableSectionRenderer implements Function2 {
    public final int index;
    public final int rank;
    public final String label;
    public final int spacing;

    /**
     * Takes rank before label, while the overload below takes label first; Java picks between them
     * by argument types, and both fill the same fields the same way.
     */
    public ComposableSectionRenderer(int rank, String label, int spacing, int index) {
        this.index = index;
        this.rank = rank;
        this.label = label;
        this.spacing = spacing;
    }

    public ComposableSectionRenderer(String label, int rank, int spacing, int index) {
        this.index = index;
        this.label = label;
        this.rank = rank;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each branch passes the three captured values first, then the composer and the changed
        // flags cast from the call arguments.
        switch (index) {
            case 0: return DisclaimerMessageKt.invokeDisclaimerWarningMessage(rank, label, spacing, (Composer) composer, (Integer) changed);
            case 1: return ConfirmLocationCardKt.invokeIconAndText(rank, label, spacing, (Composer) composer, (Integer) changed);
            case 2: return MatchingAddressKt.cityAndStateTextAdapter(rank, label, spacing, (Composer) composer, (Integer) changed);
            case 3: return RecentItemsProductsSectionKt.bridgeCreateCategoryName(rank, label, spacing, (Composer) composer, (Integer) changed);
            case 4: return RewardsSectionKt.invokeRewardsSectionContent(rank, label, spacing, (Composer) composer, (Integer) changed);
            case 5: return LegalAndDisclosureViewKt.invokeLegalAndDisclosureContent(rank, label, spacing, (Composer) composer, (Integer) changed);
            // Serves index 6 and any index outside 0 to 5, including negatives.
            default: return ClaimRewardsBannerKt.claimRewardsBannerContent(rank, label, spacing, (Composer) composer, (Integer) changed);
        }
    }
}
