/*
 * Binds one string to one of six two-argument calls and returns that call's result from invoke().
 * Cases 0 and 1 call accessibility-label helpers with a Context and an Integer, and the other four
 * render UI from a Composer and an int.
 */
package com.bralenor.domcart.domain.usecase.accessibility;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsComponentKt;
import com.bralenor.domtracker.presentation.view.TrackerViewPageKt;
import com.bralenor.loyalty.presentation.components.loyaltyDeals.LoyaltyDealsSectionKt;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksSectionKt;

import kotlin.jvm.functions.Function2;

public final class AccessibilityLabelFunction implements Function2 {
    // Selects which call invoke() forwards to.
    public final int classId;
    /**
     * Passed as the first or second argument to whichever call classId selects, and never changed
     * after construction.
     */
    public final String $categoryKey;

    public AccessibilityLabelFunction(String s, int classId) {
        this.classId = classId;
        this.$categoryKey = s;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // Casts are unchecked, so a mismatched type throws ClassCastException and a null second
        // argument in cases 2 and up throws NullPointerException on intValue(); values above 4
        // fall to the terms text.
        switch(this.classId) {
            case 0:
                return AccessibilityLabelsUsecaseImpl.stateDescriptionPair((Integer) obj2, this.$categoryKey, (Context) obj);
            case 1:
                return AccessibilityLabelsUsecaseImpl.minusPlusLabelPair((Integer) obj2, this.$categoryKey, (Context) obj);
            case 2:
                return GiftCardsComponentKt.giftCardTrashIconContent(this.$categoryKey, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return TrackerViewPageKt.TrackerPageHeader(this.$categoryKey, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return LoyaltyDealsSectionKt.invokeTermsBottomSheetContent(this.$categoryKey, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LoyaltyPerksSectionKt.recomposeTermsText(this.$categoryKey, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
