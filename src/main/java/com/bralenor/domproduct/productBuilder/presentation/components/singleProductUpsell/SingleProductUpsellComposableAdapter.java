/*
 * Packs three captured values and an integer kind into one three-argument function object, so a
 * single class can back many unrelated composable call sites. Whoever holds the Function3 calls
 * invoke with a scope object, a Composer and an Integer. invoke casts each captured value to the
 * parameter type the chosen target expects and forwards the three values in stored order, then
 * scope, composer and the unboxed Integer. All four fields are final and set once in the
 * constructor, so an instance routes the same values to the same target on every call, and the
 * target's return value is handed straight back.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell;

import android.content.Context;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.layout.u;
import androidx.compose.foundation.layout.y1;
import androidx.compose.foundation.lazy.b;
import androidx.compose.foundation.lazy.e0;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.x2;
import androidx.compose.ui.platform.g2;

import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderContentKt;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.CookingInstructionUIModel;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.SizeSectionUIModel;
import com.bralenor.domprofile.presentation.state.SendResetPasswordFormState;
import com.bralenor.domprofile.presentation.view.SendResetPasswordViewKt;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeExternalActionState;
import com.bralenor.domprofile.presentation.view.enterPasscode.EnterPasscodeViewKt;
import com.bralenor.domprofile.presentation.view.signIn.SignInActionState;
import com.bralenor.domprofile.presentation.view.signIn.SignInState;
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormFieldsState;
import com.bralenor.domservicemethod.view.ChooseDispatchTypeViewKt;
import com.bralenor.domservicemethod.view.confirmdeliveryaddress.ConfirmDeliveryAddressViewKt;
import com.bralenor.domtracker.domain.model.RatingQuestion;
import com.bralenor.domtracker.domain.model.RatingQuestions;
import com.bralenor.domtracker.presentation.components.FAQBannerKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.OrderRatingBottomSheetKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingQuestionCardItemKt;
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateState;
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateViewKt;
import com.bralenor.domtracker.presentation.components.techTesterTile.TechTesterTileKt;
import com.bralenor.domtracker.presentation.components.techTesterTile.TechTesterTileState;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileAction;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileData;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileKt;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileState;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.l;

import kotlinx.coroutines.c0;

public final class SingleProductUpsellComposableAdapter implements Function3 {
    /**
     * Passed as the target's first argument; its required type depends on kind, and a mismatch is
     * caught only by the cast inside invoke, as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    // Selects which composable call this instance forwards to.
    public final int kind;

    /**
     * Stores the arguments without checks, so any kind and any combination of values is accepted
     * here and errors appear only at the first invoke.
     */
    public SingleProductUpsellComposableAdapter(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        // Kinds 0 to 12 have their own case; 13 and any other unmatched value, including
        // negatives, fall through to the loyalty tile default.
        switch (this.kind) {
            case 0:
                // Kind 0 shows the order every case keeps: stored first, second and third, then
                // scope, composer and the unboxed change value, so the upsell sheet content
                // receives its data, its action and the third value before the scope.
                return SingleProductUpsellKt.singleProductUpsellSheetContent((SingleProductUpsellData) firstArg, (SingleProductUpsellAction) secondArg, (c0) thirdArg, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ProductBuilderContentKt.sizeSectionItem((SizeSectionUIModel) firstArg, (l) secondArg, (b1) thirdArg, (b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ProductBuilderContentKt.cookingInstructionSectionItem((CookingInstructionUIModel) firstArg, (l) secondArg, (b1) thirdArg, (b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return SendResetPasswordViewKt.renderFormItem((SendResetPasswordFormState) firstArg, (Function2) secondArg, (l) thirdArg, (b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                // The scope cast differs between cases: here and in kind 5 it is not the type used
                // by kinds 0 to 3, so the scope a caller passes must match the kind it built.
                return EnterPasscodeViewKt.resetPasswordDialog((EnterPasscodeExternalActionState) firstArg, (SignInViewModel) secondArg, (x2) thirdArg, (j0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return SinglePageSignInViewContentKt.emailFieldVisibilityContent((SignInState) firstArg, (SignInActionState) secondArg, (g2) thirdArg, (j0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ChooseDispatchTypeViewKt.chooseDispatchTypePaddedContent((e0) firstArg, (x2) secondArg, (l) thirdArg, (y1) scope, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                // The third value must be a Map; invoke casts it only to the raw Map type, so its
                // key and value types are not checked at this point.
                return ConfirmDeliveryAddressViewKt.renderLocationTypeSection((DeliveryAddressFormFieldsState.Success) firstArg, (l) secondArg, (Map) thirdArg, (b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                // Two of the captured values here are platform types, a Context and a String, and
                // the instance holds the Context reference for as long as it is itself held.
                return FAQBannerKt.FAQBannerCardContent((Context) firstArg, (String) secondArg, (l) thirdArg, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return OrderRatingBottomSheetKt.renderCommentItem((RatingQuestions) firstArg, (Function2) secondArg, (Function0) thirdArg, (b) scope, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                return RatingQuestionCardItemKt.invokeRatingQuestionCardItemContent((RatingQuestion) firstArg, (a1) secondArg, (Function2) thirdArg, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return RealTimeUpdateViewKt.RealTimeUpdateViewCard((RealTimeUpdateState) firstArg, (l) secondArg, (Function0) thirdArg, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return TechTesterTileKt.techTesterTileCardContent((TechTesterTileState) firstArg, (Function0) secondArg, (Function0) thirdArg, (b0) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Because this branch catches every unmatched kind, a wrong kind does not fail at
                // the switch but at these casts, unless the stored values happen to fit the
                // loyalty tile types.
                return LoyaltyItemTileKt.loyaltyItemTileBodyEntry((LoyaltyItemTileState) firstArg, (LoyaltyItemTileData) secondArg, (LoyaltyItemTileAction) thirdArg, (u) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
