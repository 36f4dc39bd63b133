/*
 * Wraps a stored Function1 callback together with an int kind so that one class can stand in for
 * many one-argument handlers in the genericInput, product, profile, service-method and loyalty
 * packages. Each invoke casts the incoming argument to the type the chosen target expects and
 * forwards it, with the callback, to one static helper. The kind picks the helper and never
 * changes after construction. Callers must pair each kind with an argument of the matching type,
 * since a mismatch fails at the cast rather than at construction.
 */
package com.bralenor.dompiecraftdsm.atoms.genericInput;

import android.content.Context;

import androidx.compose.ui.text.h;

import com.bralenor.domcommons.domain.models.AddressType;
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState;
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellData;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption;
import com.bralenor.domproduct.presentation.sections.builder.addMore.BuilderAddMoreToppingsNotificationViewKt;
import com.bralenor.domproduct.presentation.sections.builder.base.BuilderBaseSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.quantity.BuilderQuantitySectionKt;
import com.bralenor.domproduct.presentation.sections.category.CategoryListViewNotificationKt;
import com.bralenor.domproduct.presentation.usecase.RemoveSelectedOptionsUseCaseImpl;
import com.bralenor.domproduct.presentation.usecase.SetSelectedOptionsUseCaseImpl;
import com.bralenor.domproduct.presentation.usecase.UpdateSelectedOptionsUseCaseImpl;
import com.bralenor.domprofile.presentation.view.emailOptIn.EmailOptInViewKt;
import com.bralenor.domprofile.presentation.view.sections.SendResetPasswordFormKt;
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigationKt;
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodSectionKt;
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeViewKt;
import com.bralenor.domservicemethod.view.confirmdeliveryaddress.ConfirmDeliveryAddressViewKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormViewKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;
import com.bralenor.loyalty.presentation.components.loyaltyRewards.LoyaltyRewardsSectionKt;
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBannerKt;
import com.bralenor.loyalty.view.statusmessage.LoyaltyProductsStatusMessageTemplate;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GenericInputBlockFunction implements Function1 {
    /**
     * Values 0 to 28 each map to one listed helper, and every other value, including negative
     * ones, reaches the default branch.
     */
    public final int kind;
    /**
     * Handed unchanged to every target. This class never calls it itself, so whether and when it
     * runs is decided by the helper that receives it.
     */
    public final Function1 callback;

    /**
     * Parameters come callback first and kind second, the reverse of the field declaration order.
     */
    public GenericInputBlockFunction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            // Kind 0 is the only branch that casts to h and the only one that targets
            // GenericInputKt.
            case 0:
                return GenericInputKt.onTextLayout$lambda$27$lambda$26(this.callback, (h) arg);
            case 1:
                // Kinds 1 to 4 and 6 to 8 pass the argument as a String ahead of the callback,
                // while branches such as 0 and 5 put the callback first, so argument order varies
                // between branches.
                return BuilderAddMoreToppingsNotificationViewKt.onTextClearNotification$lambda$61$lambda$60((String) arg, this.callback);
            case 2:
                return BuilderAddMoreToppingsNotificationViewKt.onTextClearNotificationAlt$lambda$70$lambda$69((String) arg, this.callback);
            case 3:
                return BuilderBaseSectionKt.onNumericOnlyTextClearNotification$lambda$60$lambda$59((String) arg, this.callback);
            case 4:
                return BuilderBaseSectionKt.onNumericOnlyBuilderConsensual$lambda$71$lambda$70((String) arg, this.callback);
            case 5:
                // Unboxing needs a non-null Integer, so a null argument throws
                // NullPointerException before the helper is reached.
                return BuilderQuantitySectionKt.BuilderQuantitySection$lambda$17$lambda$16$lambda$14$lambda$13(this.callback, ((Integer) arg).intValue());
            case 6:
                return CategoryListViewNotificationKt.CategoryListViewGenericDialogNotification$lambda$29$lambda$28((String) arg, this.callback);
            case 7:
                return CategoryListViewNotificationKt.CategoryListViewGenericDialogNotification$lambda$29$lambda$120$lambda$109$lambda$108((String) arg, this.callback);
            case 8:
                return CategoryListViewNotificationKt.CategoryListViewDealConflictDialogNotification$lambda$31$lambda$30((String) arg, this.callback);
            case 9:
                // Kinds 9 to 11 expect a List, passed on as a raw type with no check of its
                // elements here.
                return RemoveSelectedOptionsUseCaseImpl.invoke$lambda$11$lambda$10((List) arg, this.callback);
            case 10:
                return SetSelectedOptionsUseCaseImpl.invoke$lambda$8$lambda$7((List) arg, this.callback);
            case 11:
                return UpdateSelectedOptionsUseCaseImpl.invoke$lambda$18$lambda$16$lambda$15((List) arg, this.callback);
            case 12:
                // Kinds 12, 13 and 19 unbox a Boolean, so a null argument throws
                // NullPointerException rather than being read as false.
                return EmailOptInViewKt.EmailOptInView$lambda$146$lambda$90$lambda$89(this.callback, ((Boolean) arg).booleanValue());
            case 13:
                return SendResetPasswordFormKt.ResetPasswordBaseEmailSection$lambda$144$lambda$127$lambda$126(this.callback, ((Boolean) arg).booleanValue());
            case 14:
                // Kinds 14 to 16 all go to ServiceMethodNavigationKt helpers with a
                // FullScreenDataState argument, and 17 and 18 follow with RadioButtonCellData.
                return ServiceMethodNavigationKt.ServiceMethodNavigation$lambda$5$lambda$3$lambda$2(this.callback, (FullScreenDataState) arg);
            case 15:
                return ServiceMethodNavigationKt.ServiceMethodNavigation$lambda$11$lambda$9$lambda$8(this.callback, (FullScreenDataState) arg);
            case 16:
                return ServiceMethodNavigationKt.ServiceMethodNavigation$lambda$17$lambda$15$lambda$14(this.callback, (FullScreenDataState) arg);
            case 17:
                return ConfirmCarryoutTypeCarryoutMethodSectionKt.ConfirmCarryoutTypeCarryoutMethodSection$lambda$45$lambda$44$lambda$43(this.callback, (RadioButtonCellData) arg);
            case 18:
                return ConfirmCarryoutTypeViewKt.ConfirmCarryoutTypeView$lambda$37$lambda$36$lambda$35(this.callback, (RadioButtonCellData) arg);
            case 19:
                return ConfirmDeliveryAddressViewKt.ConfirmDeliveryAddressView$lambda$42$lambda$40$lambda$39$lambda$38(this.callback, ((Boolean) arg).booleanValue());
            case 20:
                // Kinds 19 to 21 target the same ConfirmDeliveryAddressView with three different
                // argument types: Boolean, String and AddressType.
                return ConfirmDeliveryAddressViewKt.ConfirmDeliveryAddressView$lambda$42$lambda$40$lambda$39$lambda$38$lambda$37((String) arg, this.callback);
            case 21:
                return ConfirmDeliveryAddressViewKt.ConfirmDeliveryAddressView$lambda$43$lambda$40$lambda$39$lambda$38(this.callback, (AddressType) arg);
            case 22:
                return DeliveryAddressFormViewKt.DeliveryAddressFormView$lambda$47$lambda$45$lambda$44$lambda$43((String) arg, this.callback);
            case 23:
                return DeliveryAddressFormViewKt.DeliveryAddressFormView$lambda$49$lambda$45$lambda$44$lambda$43((String) arg, this.callback);
            case 24:
                return SearchCarryoutStoreViewKt.SearchCarryoutStoreCitySelectionSection$lambda$44$lambda$42$lambda$41$lambda$40((String) arg, this.callback);
            case 25:
                // Kind 25 is the only branch casting to SearchViewBottomSheetOption, while its
                // neighbours 24 and 26 take a String.
                return SearchCarryoutStoreViewKt.SearchCarryoutStoreCitySelectionSection$lambda$49$lambda$47$lambda$46(this.callback, (SearchViewBottomSheetOption) arg);
            case 26:
                return SearchCarryoutStoreViewKt.SearchCarryoutStoreViewInternal$lambda$43$lambda$41$lambda$40((String) arg, this.callback);
            case 27:
                return LoyaltyRewardsSectionKt.LoyaltyRedeemingProductsPageTitle$lambda$23$lambda$22$lambda$21((String) arg, this.callback);
            case 28:
                return LoyaltySoccerShootoutGuestBannerKt.LoyaltySoccerShootoutGuestBanner$lambda$22$lambda$21((String) arg, this.callback);
            // Besides kind 29, any unlisted kind, such as 30 or -1, lands here and casts the
            // argument to Context, so an unexpected kind surfaces as a ClassCastException unless
            // the argument happens to be a Context.
            default:
                return LoyaltyProductsStatusMessageTemplate.MemberQualifying.titleFromProvider$lambda$81$lambda$80((Context) arg, this.callback);
        }
    }
}
