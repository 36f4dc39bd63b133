/*
 * Turns a captured String into a one-argument Kotlin function and, by kind, hands it to one of
 * thirty functions across many components and screens. Twenty-nine of them take the argument as a
 * c0 from the Compose semantics package plus the label as text, which fits a semantics block
 * applying the label to a node; the target builds the result. Kind 26 differs: it expects an
 * OrderSettingItemData and takes the label first. The kind number is the only link between where
 * an instance is built and which target runs.
 */
package com.bralenor.dompiecraftdsm.components.productUpsellCell;

import androidx.compose.ui.semantics.c0;

import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorKt;
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextFieldKt;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorKt;
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerKt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillCanceledKt;
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillInactiveKt;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountKt;
import com.bralenor.dompiecraftdsm.components.videoplayer.control.DOMVideoPlayerControlKt;
import com.bralenor.domproduct.presentation.components.bannerCard.BannerCardKt;
import com.bralenor.domproduct.presentation.sections.builder.size.BuilderSizeSectionKt;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellKt;
import com.bralenor.domprofile.presentation.view.settings.notification.ComposableSingletons$ProfileNotificationSettingsViewKt;
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoViewKt;
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;
import com.bralenor.domprofile.presentation.view.takeoversignin.TakeOverSignInViewKt;
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoViewContentKt;
import com.bralenor.domtracker.presentation.components.OrderSettingItemData;
import com.bralenor.domtracker.presentation.components.PaymentMessageKt;
import com.bralenor.domtracker.presentation.components.TrackSearchOrderComponentKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderSettings.OrderSettingsComponentV2Kt;
import com.bralenor.domtracker.presentation.listOrders.ListOrdersComponentKt;

import kotlin.jvm.functions.Function1;

public final class ProductUpsellLabelLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Passed as the text argument to every target; this class never reads or checks it.
     */
    public final String label;

    /**
     * Argument order is (label, kind).
     */
    public ProductUpsellLabelLambda(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object value) {
        String text;
        // Each case copies label into text and casts value only when that case runs, so an
        // argument of the wrong type throws ClassCastException at invoke time, not at
        // construction.
        switch (this.kind) {
            case 0:
                text = this.label;
                return ProductUpsellCellKt.applySemantics((c0) value, text);
            case 1:
                text = this.label;
                return QuantitySelectorKt.applySemantics((c0) value, text);
            case 2:
                text = this.label;
                return SearchTextFieldKt.applySemantics((c0) value, text);
            case 3:
                text = this.label;
                return SizeSelectorKt.applySemantics((c0) value, text);
            case 4:
                text = this.label;
                // Kinds 4-6 reach three separate semantics functions in the donation tracker. The
                // user account, both sign-in views and list orders likewise map several kinds to
                // distinct functions, so neighbouring numbers are not interchangeable.
                return StJudeDonationTrackerKt.applyFirstSemantics((c0) value, text);
            case 5:
                text = this.label;
                return StJudeDonationTrackerKt.applySecondSemantics((c0) value, text);
            case 6:
                text = this.label;
                return StJudeDonationTrackerKt.applyThirdSemantics((c0) value, text);
            case 7:
                text = this.label;
                return TrackerPillCanceledKt.applySemantics((c0) value, text);
            case 8:
                text = this.label;
                return TrackerPillInactiveKt.applySemantics((c0) value, text);
            case 9:
                text = this.label;
                return DOMUserAccountKt.applyFirstSemantics((c0) value, text);
            case 10:
                text = this.label;
                return DOMUserAccountKt.applySecondSemantics((c0) value, text);
            case 11:
                text = this.label;
                return DOMVideoPlayerControlKt.applySemantics((c0) value, text);
            case 12:
                text = this.label;
                return BannerCardKt.applySemantics((c0) value, text);
            case 13:
                text = this.label;
                return BuilderSizeSectionKt.applySemantics((c0) value, text);
            case 14:
                text = this.label;
                return RecentItemsProductsSectionKt.applySemantics((c0) value, text);
            case 15:
                text = this.label;
                return SingleProductUpsellKt.applySemantics((c0) value, text);
            case 16:
                text = this.label;
                return ComposableSingletons$ProfileNotificationSettingsViewKt.applySemantics((c0) value, text);
            case 17:
                text = this.label;
                return PersonalInfoViewKt.applySemantics((c0) value, text);
            case 18:
                text = this.label;
                return SinglePageSignInViewContentKt.applyFirstSemantics((c0) value, text);
            case 19:
                text = this.label;
                return SinglePageSignInViewContentKt.applySecondSemantics((c0) value, text);
            case 20:
                text = this.label;
                return TakeOverSignInViewKt.applyFirstSemantics((c0) value, text);
            case 21:
                text = this.label;
                return TakeOverSignInViewKt.applySecondSemantics((c0) value, text);
            case 22:
                text = this.label;
                return TakeOverSignInViewKt.applyThirdSemantics((c0) value, text);
            case 23:
                text = this.label;
                return ShowStoreInfoViewContentKt.applySemantics((c0) value, text);
            case 24:
                text = this.label;
                return PaymentMessageKt.applySemantics((c0) value, text);
            case 25:
                text = this.label;
                return TrackSearchOrderComponentKt.applySemantics((c0) value, text);
            case 26:
                text = this.label;
                // Unlike every other case, value is cast to OrderSettingItemData rather than c0
                // and the label is passed first, so a semantics receiver given to kind 26 throws
                // ClassCastException.
                return OrderSettingsComponentV2Kt.handleOrderSettingItem(text, (OrderSettingItemData) value);
            case 27:
                text = this.label;
                return ListOrdersComponentKt.applyFirstSemantics((c0) value, text);
            case 28:
                text = this.label;
                return ListOrdersComponentKt.applySecondSemantics((c0) value, text);
            // Kind 29 and any kind outside 0-28, including negatives, reach applyThirdSemantics of
            // the list orders component; no kind is rejected.
            default:
                text = this.label;
                return ListOrdersComponentKt.applyThirdSemantics((c0) value, text);
        }
    }
}
