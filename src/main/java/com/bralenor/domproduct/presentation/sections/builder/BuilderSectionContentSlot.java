/*
 * Renders composable content for six different cards and list items through one Function3, so
 * every case shares the same three stored fields: primary, a boolean flag and secondary. invoke
 * casts primary and secondary to the types its case expects. It also casts its first argument to
 * the receiver scope that content needs, which is LazyItemScope, j0, s or the foundation b0. It
 * then passes the Composer and the unboxed Integer. The stored values live in the object, while
 * the scope, Composer and Integer arrive with each call.
 */
package com.bralenor.domproduct.presentation.sections.builder;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.x2;
import androidx.compose.ui.s;

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domproduct.presentation.data.builder.BuilderUiViewData;
import com.bralenor.domproduct.presentation.states.builder.BuilderHeaderState;
import com.bralenor.domprofile.presentation.view.signIn.SignInActionState;
import com.bralenor.domprofile.presentation.view.signIn.SignInState;
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt;
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardKt;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormViewState;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormViewKt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.ConfirmationCardViewV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.ConfirmationCardViewV2State;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardAction;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardData;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BuilderSectionContentSlot implements Function3 {
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    public final int caseId;

    /**
     * This constructor fixes case 4 and takes its arguments in a different order from the general
     * one, but it fills the same fields. ConfirmationCardViewV2Kt.cardContent therefore still gets
     * the theme options, then the card state, then the flag.
     */
    public BuilderSectionContentSlot(TrackerThemeOptions themeOptions, ConfirmationCardViewV2State cardState, boolean flag) {
        this.caseId = 4;
        this.primary = themeOptions;
        this.secondary = cardState;
        this.flag = flag;
    }

    /**
     * Here the caller alone must match primary and secondary to the number. For example, number 1
     * needs a SignInState first and a SignInActionState last, or invoke throws ClassCastException.
     */
    public BuilderSectionContentSlot(Object primary, boolean flag, Object secondary, int i) {
        this.caseId = i;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.caseId) {
            case 0:
                return BuilderUiViewKt.headerItem((BuilderHeaderState) this.primary, this.flag, (BuilderUiViewData) this.secondary, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return SinglePageSignInViewContentKt.signInContent((SignInState) this.primary, this.flag, (SignInActionState) this.secondary, (j0) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                // Case 2 is the only one whose stored values are callbacks rather than state:
                // primary must be a Function0 and secondary a Function1.
                return ServiceMethodCardKt.cardContent((kotlin.jvm.functions.Function0) this.primary, this.flag, (Function1) this.secondary, (s) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return DeliveryAddressFormViewKt.formItem((DeliveryAddressFormViewState) this.primary, this.flag, (x2) this.secondary, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                // Unlike every other case, case 4 passes secondary before the flag, which matches
                // the parameter order of ConfirmationCardViewV2Kt.cardContent.
                return ConfirmationCardViewV2Kt.cardContent((TrackerThemeOptions) this.primary, (ConfirmationCardViewV2State) this.secondary, this.flag, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
            // Numbers 5 and up, and any negative number, reach the loyalty perks content, which
            // expects LoyaltyPerksCardData as primary and LoyaltyPerksCardAction as secondary.
            default:
                return LoyaltyPerksCardKt.cardContent((LoyaltyPerksCardData) this.primary, this.flag, (LoyaltyPerksCardAction) this.secondary, (b0) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
