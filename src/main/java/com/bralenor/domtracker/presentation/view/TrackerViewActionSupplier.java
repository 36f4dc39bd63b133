/*
 * Exposes thirty unrelated no-argument calls from the tracker and loyalty modules behind one
 * Function0 class, keyed by an int fixed at construction. What invoke returns depends wholly on
 * the variant: some targets are named as no-op or default actions, others as text, state or loader
 * factories, so the caller must know which type its variant yields. The object holds no state
 * besides the variant.
 */
package com.bralenor.domtracker.presentation.view;

import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperKt;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardKt;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksSectionKt;
import com.bralenor.loyalty.presentation.components.loyaltyRewards.LoyaltyRewardsSectionKt;
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBannerKt;
import com.bralenor.loyalty.presentation.components.loyaltyWebView.LoyaltyWebViewAction;
import com.bralenor.loyalty.presentation.data.LoyaltyNavigationAction;
import com.bralenor.loyalty.presentation.data.LoyaltyViewAction;
import com.bralenor.loyalty.presentation.view.LoyaltyNonProfiledContentKt;
import com.bralenor.loyalty.presentation.view.LoyaltyProfiledContentKt;
import com.bralenor.loyalty.presentation.view.LoyaltyViewKt;
import com.bralenor.loyalty.view.LoyaltyPointsWidgetContext;
import com.bralenor.loyalty.view.LoyaltyPointsWidgetContextTemplate;
import com.bralenor.loyalty.view.microwidget.template.LoyaltyProductsMicroWidgetTemplate;
import com.bralenor.loyalty.view.statusmessage.LoyaltyProductsStatusMessageTemplate;
import com.bralenor.loyalty.viewmodel.LoyaltyViewModel;
import com.bralenor.product.builder.view.MoreLessView;

import kotlin.jvm.functions.Function0;

public final class TrackerViewActionSupplier implements Function0 {
    /**
     * Any value outside 0 to 28, including negatives, reaches MoreLessView.noOpAction through
     * default.
     */
    public final int variant;

    public TrackerViewActionSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Example: variant 6 returns LoyaltyPerksSectionKt.localizedMyPerksTitle() and variant 18
        // returns LoyaltyProfiledContentKt.createFalseState(); the result is typed Object, so the
        // caller must cast it to whatever that target gives.
        switch (this.variant) {
            case 0:
                return TrackerViewPageAction.noOpRealTimeAction();
            case 1:
                return TrackerViewPageKt.onTrackerClosed();
            case 2:
                return BandJumperKt.noOpDismissAction();
            case 3:
                return BandJumperKt.noOpClickAction();
            case 4:
                return LoyaltyPerksCardKt.noOpPreviewAction();
            case 5:
                return LoyaltyPerksSectionKt.noOpPreviewAction();
            case 6:
                return LoyaltyPerksSectionKt.localizedMyPerksTitle();
            case 7:
                return LoyaltyPerksSectionKt.getSpecialPerksMembersText();
            case 8:
                return LoyaltyRewardsSectionKt.noopClick();
            case 9:
                return LoyaltySoccerShootoutGuestBannerKt.previewPlaceholderAction();
            case 10:
                return LoyaltySoccerShootoutGuestBannerKt.previewDismissAction();
            case 11:
                return LoyaltyWebViewAction.defaultOnReceivedError();
            case 12:
                return LoyaltyNavigationAction.runNoOpUnitAlt();
            case 13:
                return LoyaltyNavigationAction.runNoOpUnit();
            case 14:
                return LoyaltyNavigationAction.runNoOpUnitLast();
            case 15:
                return LoyaltyViewAction.noOpAction();
            case 16:
                return LoyaltyNonProfiledContentKt.noOpDismiss();
            case 17:
                return LoyaltyNonProfiledContentKt.noOpAction();
            case 18:
                return LoyaltyProfiledContentKt.createFalseState();
            case 19:
                return LoyaltyViewKt.rememberEmptyTextState();
            case 20:
                return LoyaltyViewKt.rememberEmptyStringState();
            case 21:
                return LoyaltyViewKt.emptyAction();
            case 22:
                return LoyaltyPointsWidgetContext.defaultAction();
            case 23:
                return LoyaltyPointsWidgetContextTemplate.defaultAction();
            case 24:
                return LoyaltyProductsMicroWidgetTemplate.footerUnitAction();
            // Cases 25 to 27 each call unitAction on a different nested
            // LoyaltyProductsStatusMessageTemplate type; MemberQualifying sits between the two
            // non-qualifying ones in the numbering.
            case 25:
                return LoyaltyProductsStatusMessageTemplate.MemberNonQualifying.unitAction();
            case 26:
                return LoyaltyProductsStatusMessageTemplate.MemberQualifying.unitAction();
            case 27:
                return LoyaltyProductsStatusMessageTemplate.NonMemberNonQualifying.unitAction();
            // Variant 28 is the only entry reaching a view model class; each invoke calls
            // createCustomerProfileLoader again, since nothing is cached here.
            case 28:
                return LoyaltyViewModel.createCustomerProfileLoader();
            default:
                return MoreLessView.noOpAction();
        }
    }
}
