/*
 * Routes a View click to one of twelve static helpers across the wallet, loyalty, product builder
 * and payment views, and the kind fixed at construction selects the helper. Each helper receives
 * the captured Function0 and the clicked View. Any other kind skips the helpers and calls the
 * action itself.
 */
package com.bralenor.digitalwallet.adapter.viewholder;

import android.view.View;

import com.bralenor.loyalty.view.LoyaltyNotEnrolledMicroWidget;
import com.bralenor.loyalty.view.LoyaltyNotEnrolledWidget;
import com.bralenor.loyalty.view.LoyaltyPointsWidget;
import com.bralenor.loyalty.view.statusmessage.LoyaltyProductsStatusMessageWidget;
import com.bralenor.product.builder.view.ServingOptionsView;
import com.bralenor.views.ThirdPartyPaymentView;
import com.bralenor.views.YouTipWeTipTrackerView;

import kotlin.jvm.functions.Function0;

public final class DigitalWalletClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Every branch uses this action: the default branch calls it directly, and the other branches
     * pass it to their helper.
     */
    public final Function0 action;

    /**
     * The constructor takes the action first and the kind second; kind is not range-checked, so
     * values outside 0 to 11 reach the default branch.
     */
    public DigitalWalletClickListener(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DigitalWalletBonusChallengeViewHolder.onOrderNowClicked(this.action, view);
                return;
            case 1:
                DigitalWalletOptionViewHolder.onOption4Click$lambda11(this.action, view);
                return;
            case 2:
                LoyaltyNotEnrolledMicroWidget.onActivateClick$lambda2(this.action, view);
                return;
            case 3:
                LoyaltyNotEnrolledWidget.onActivateClick$lambda0(this.action, view);
                return;
            case 4:
                LoyaltyPointsWidget.onRedeemClick$lambda0(this.action, view);
                return;
            case 5:
                LoyaltyProductsStatusMessageWidget.onDetailsClick(this.action, view);
                return;
            case 6:
                // Kinds 6 to 9 all go to ServingOptionsView, with one helper each for size,
                // flavor, crust and crust label.
                ServingOptionsView.invokeSizeAction(this.action, view);
                return;
            case 7:
                ServingOptionsView.invokeFlavorAction(this.action, view);
                return;
            case 8:
                ServingOptionsView.invokeCrustAction(this.action, view);
                return;
            case 9:
                ServingOptionsView.invokeCrustLabelAction(this.action, view);
                return;
            case 10:
                ThirdPartyPaymentView.onPaymentImageButtonClick(this.action, view);
                return;
            case 11:
                YouTipWeTipTrackerView.onTermsClick(this.action, view);
                return;
            default:
                // Kind 12 and above and all negative kinds land here; the action's return value is
                // dropped and the clicked view is ignored.
                this.action.invoke();
                return;
        }
    }
}
