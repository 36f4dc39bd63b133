/*
 * Shows one line describing the loyalty points an order could earn, taken from the potential earn
 * record of the loyalty object. bind chooses between a wording with bonus points and a plain one.
 * The helpers walk loyalty, then potential, then earn, and return 0 if any link is null. So a null
 * argument shows the plain wording with 0 points.
 */
package com.bralenor.android.wear.views;

import android.content.Context;
import android.widget.TextView;

import com.bralenor.ecommerce.order.models.loyalty.Earn;
import com.bralenor.ecommerce.order.models.loyalty.Potential;
import com.bralenor.ecommerce.order.models.loyalty.PricePlaceLoyalty;
import com.vallerel.R;

public class LoyaltyView extends BaseLinearLayout {

    /***
     * UI References
     */
    private TextView mLoyaltyInfoDescription;

    public LoyaltyView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_loyalty_info;
    }

    @Override
    protected void onAfterViews() {
        mLoyaltyInfoDescription = getViewById(R.id.loyaltyInfoDescription);
    }

    public void bind(PricePlaceLoyalty pricePlaceLoyalty) {
        final String description;
        // The bonus wording is used only for a positive bonus. For example, a total of 120 with a
        // bonus of 20 fills both placeholders, while a bonus of 0 uses the single-value wording.
        if (getPotentialBonusPoints(pricePlaceLoyalty) > 0) {
            description = getContext().getString(R.string.rewards_description_with_bonus,
                    getPotentialPoints(pricePlaceLoyalty),
                    getPotentialBonusPoints(pricePlaceLoyalty));
        } else {
            description = getContext().getString(R.string.rewards_description, getPotentialPoints(pricePlaceLoyalty));
        }
        mLoyaltyInfoDescription.setText(description);
    }

    private int getPotentialPoints(PricePlaceLoyalty loyalty){
        Earn earn = getEarn(loyalty);
        if(earn != null) {
            return earn.getTotalPoints();
        }
        return 0;
    }

    private int getPotentialBonusPoints(PricePlaceLoyalty loyalty){
        Earn earn = getEarn(loyalty);
        if(earn != null) {
            return earn.getBonusPoints();
        }
        return 0;
    }

    /**
     * Each point helper calls this separately, so one bind walks the chain up to three times.
     */
    private Earn getEarn(PricePlaceLoyalty loyalty){
        // Precheck
        if (loyalty != null) {
            Potential potential = loyalty.getPotential();
            if(potential != null) {
                return potential.getEarn();
            }
        }
        // Reached when either the loyalty object or its potential is null.
        return null;
    }
}
