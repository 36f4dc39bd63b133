/*
 * Maps a selector to one static call that takes a single argument, so one Kotlin function type can
 * stand for any of those calls. Selectors 0 to 13 expect a Context and return offer texts, colors,
 * an icon id or a background; 14 and 15 expect a q for analytics provider calls; 16 to 19 expect
 * cart product, list or mutation data; 20 expects a Boolean; 21 to 28 expect a c0; all others
 * expect an e. The selector is fixed at construction, and the caller must pass an argument of the
 * matching type.
 */
package com.bralenor.digitalwallet.model.offer;

import android.content.Context;

import androidx.compose.ui.graphics.drawscope.e;
import androidx.compose.ui.semantics.c0;

import com.bralenor.domanalyticssdk.data.AnalyticsProviderImpl;
import com.bralenor.domanalyticssdk.infrastructure.TealiumHelper;
import com.bralenor.domcart.domain.data.CartDealActionState;
import com.bralenor.domcart.domain.usecase.impl.CheckLoyaltyIntentUseCaseImpl;
import com.bralenor.domcart.domain.usecase.impl.InlineUpsellUseCaseImpl;
import com.bralenor.domcart.domain.usecase.impl.OptInsUseCaseImpl;
import com.bralenor.domcart.presentation.component.AddDealViewKt;
import com.bralenor.domcart.presentation.component.AddMoreItemsButtonKt;
import com.bralenor.domcart.presentation.component.CartActionButtonsKt;
import com.bralenor.domcart.presentation.component.CartDealComponentKt;
import com.bralenor.domcart.presentation.component.CartUpsellDealComponentKt;
import com.bralenor.domcart.presentation.component.MinSpendProgressComponentKt;
import com.bralenor.domcommons.domain.models.cart.ProductModel;
import com.bralenor.domnetworksdk.graphql.model.ApplyInlineUpsellMutation;
import com.bralenor.domnetworksdk.graphql.model.UpdateCartOptInV2Mutation;
import com.tealium.core.q;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DigitalWalletOfferFactoryFunction implements Function1 {

    /**
     * Chooses the branch in invoke; no range check is made, so out-of-range values reach the
     * default branch.
     */
    public final int selector;

    public DigitalWalletOfferFactoryFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        Object applyHeaderSemantics;
        // Each branch casts the argument before the call, so a wrong type throws
        // ClassCastException at the cast, while null passes the cast and reaches the target method
        // as null.
        switch (selector) {
            case 0:
                // Selectors 0 and 1 read the button empty title and the state default background
                // from the context.
                applyHeaderSemantics = DigitalWalletOfferButtonVO.getEmptyTitle((Context) obj);
                break;
            case 1:
                applyHeaderSemantics = DigitalWalletOfferStateVO.defaultBackground((Context) obj);
                break;
            case 2:
                // Cases 2 to 13 read status data per offer state: Earned supplies text, icon id
                // and color; Expired, Hide and Redeemed supply text and color; Upcoming adds an
                // accent color.
                applyHeaderSemantics = Earned.getStatusText((Context) obj);
                break;
            case 3:
                applyHeaderSemantics = Earned.getStatusIconId((Context) obj);
                break;
            case 4:
                applyHeaderSemantics = Earned.getStatusColor((Context) obj);
                break;
            case 5:
                applyHeaderSemantics = Expired.getStatusText((Context) obj);
                break;
            case 6:
                applyHeaderSemantics = Expired.getStatusColor((Context) obj);
                break;
            case 7:
                applyHeaderSemantics = Hide.getStatusText((Context) obj);
                break;
            case 8:
                applyHeaderSemantics = Hide.getStatusColor((Context) obj);
                break;
            case 9:
                applyHeaderSemantics = Redeemed.getStatusText((Context) obj);
                break;
            case 10:
                applyHeaderSemantics = Redeemed.getStatusColor((Context) obj);
                break;
            case 11:
                applyHeaderSemantics = Upcoming.getStatusText((Context) obj);
                break;
            case 12:
                applyHeaderSemantics = Upcoming.getStatusColor((Context) obj);
                break;
            case 13:
                applyHeaderSemantics = Upcoming.getAccentColor((Context) obj);
                break;
            case 14:
                // Selectors 14 and 15 call analytics provider and helper methods with the same q
                // argument.
                applyHeaderSemantics = AnalyticsProviderImpl.clearAction((q) obj);
                break;
            case 15:
                applyHeaderSemantics = TealiumHelper.createTealium((q) obj);
                break;
            case 16:
                // Cases 16 to 19 each unpack one input: a ProductModel, a List, or the data of an
                // inline upsell or cart opt-in mutation result.
                applyHeaderSemantics = CartDealActionState.ignoreProduct((ProductModel) obj);
                break;
            case 17:
                applyHeaderSemantics = CheckLoyaltyIntentUseCaseImpl.loyaltyUnavailableFlag((List) obj);
                break;
            case 18:
                applyHeaderSemantics = InlineUpsellUseCaseImpl.applyInlineUpsellResult((ApplyInlineUpsellMutation.Data) obj);
                break;
            case 19:
                applyHeaderSemantics = OptInsUseCaseImpl.updateOptInResult((UpdateCartOptInV2Mutation.Data) obj);
                break;
            case 20:
                // A Boolean argument is cast, not unboxed, so null is passed through rather than
                // throwing here.
                applyHeaderSemantics = AddDealViewKt.ignorePromoCodeFocus((Boolean) obj);
                break;
            case 21:
                // Cases 21 to 28 all take a c0 and differ only in which component function
                // receives it.
                applyHeaderSemantics = AddMoreItemsButtonKt.applyMoreItemsSemantics((c0) obj);
                break;
            case 22:
                applyHeaderSemantics = CartActionButtonsKt.clearSemantics((c0) obj);
                break;
            case 23:
                applyHeaderSemantics = CartDealComponentKt.applyHeaderSemantics((c0) obj);
                break;
            case 24:
                applyHeaderSemantics = CartDealComponentKt.applyHeadingSemantics((c0) obj);
                break;
            case 25:
                applyHeaderSemantics = CartDealComponentKt.emptySemanticsBlock((c0) obj);
                break;
            case 26:
                applyHeaderSemantics = CartUpsellDealComponentKt.applyUpsellSemantics((c0) obj);
                break;
            case 27:
                applyHeaderSemantics = CartUpsellDealComponentKt.applyUpsellItemSemantics((c0) obj);
                break;
            case 28:
                applyHeaderSemantics = CartUpsellDealComponentKt.applyUpsellActionSemantics((c0) obj);
                break;
            // The default branch catches every selector outside 0 to 28, for example 29 or -1, and
            // casts the argument to e.
            default:
                applyHeaderSemantics = MinSpendProgressComponentKt.drawScopeNoOp((e) obj);
                break;
        }
        return applyHeaderSemantics;
    }
}
