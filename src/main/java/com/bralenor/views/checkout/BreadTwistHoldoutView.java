/*
 * Offers a bread twist add-on at checkout: picking one of three variants in a radio group reports
 * its product code to a listener, and a skip link asks the listener to remove the holdout coupon
 * and product. showOfferView and showNewTotalView switch between the offer layout and a deal-total
 * layout. Both callbacks do nothing while no listener is set, so setListener should be called
 * before the user can interact.
 */
package com.bralenor.views.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.android.sdk.common.CouponUtil;
import com.bralenor.common.BaseLinearLayout;
import com.bralenor.ecommerce.order.util.StringUtil;

public class BreadTwistHoldoutView extends BaseLinearLayout {
    public static final String CINNAMON_TWIST_VARIANT_CODE = "B8PCCT";
    public static final String GARLIC_TWIST_VARIANT_CODE = "B8PCGT";
    public static final String HOLDOUT_COUPON_CODE = "8137";
    public static final String PARMESAN_TWIST_VARIANT_CODE = "B8PCPT";
    private BreadTwistHoldoutListener mListener;

    public BreadTwistHoldoutView(Context context) {
        super(context);
    }

    public BreadTwistHoldoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static bridge that lets the skip link's click lambda reach the private clearHoldout.
     */
    public static /* synthetic */ void clearHoldout(BreadTwistHoldoutView breadTwistHoldoutView, View view) {
        breadTwistHoldoutView.clearHoldout(view);
    }

    /**
     * Maps a radio button id to a variant code and returns null for any other id, including the
     * none option and the -1 a cleared group reports.
     */
    private String getSelectedProduct(int id) {
        if (id == R.id.checkbox_tossed_cheddar_bacon) {
            return PARMESAN_TWIST_VARIANT_CODE;
        }
        if (id == R.id.checkbox_tossed_garlic) {
            return GARLIC_TWIST_VARIANT_CODE;
        }
        if (id == R.id.checkbox_buffalo_crispers_cheddar_jack) {
            return CINNAMON_TWIST_VARIANT_CODE;
        }
        return null;
    }

    private void clearHoldout(View view) {
        BreadTwistHoldoutListener breadTwistHoldoutListener = this.mListener;
        if (breadTwistHoldoutListener != null) {
            breadTwistHoldoutListener.removeHoldoutCouponAndProduct();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bread_twist_holdout_view;
    }

    @Override
    public void onAfterViews() {
        ((RadioGroup) getViewById(R.id.bread_twist_radio_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id > -1 || BreadTwistHoldoutView.this.mListener != null) {
                    String productCode = BreadTwistHoldoutView.this.getSelectedProduct(id);
                    // A code is sent only when it is not blank, a listener is set and the
                    // session's targeted promotion is loaded.
                    if (!StringUtil.isBlank(productCode) && BreadTwistHoldoutView.this.mListener != null && CouponUtil.isTargetedPromotionLoaded(BreadTwistHoldoutView.this.getSession())) {
                        BreadTwistHoldoutView.this.mListener.onHoldoutOfferSelected(productCode);
                        // After reporting, the chosen variant button is unchecked again, so the
                        // group shows no lasting selection.
                        if (id != R.id.checkbox_none) {
                            ((RadioButton) BreadTwistHoldoutView.this.getViewById(id)).setChecked(false);
                        }
                    }
                }
            }
        });
        TextView textView = (TextView) getViewById(R.id.holdout_skip_offer);
        // underline the skip link
        textView.setPaintFlags(textView.getPaintFlags() | 8);
        // The skip link's click goes to clearHoldout.
        textView.setOnClickListener(v -> clearHoldout(this, v));
    }

    /**
     * Replaces any earlier listener; passing null turns both callbacks into no-ops.
     */
    public void setListener(BreadTwistHoldoutListener breadTwistHoldoutListener) {
        this.mListener = breadTwistHoldoutListener;
    }

    /**
     * Hides the offer and skip sections and shows the deal total, putting originalPrice into the
     * new-total line and previousPrice into the saved line.
     */
    public void showNewTotalView(String originalPrice, String previousPrice) {
        getViewById(R.id.offer_view).setVisibility(View.GONE);
        getViewById(R.id.skip_offer).setVisibility(View.GONE);
        getViewById(R.id.deal_total).setVisibility(View.VISIBLE);
        ((TextView) getViewById(R.id.new_total)).setText(getString(R.string.holdout_button_deal_total_800046, originalPrice));
        ((TextView) getViewById(R.id.old_total)).setText(getString(R.string.holdout_button_deal_saved_800047, previousPrice));
    }

    /**
     * Reverses the visibility set by showNewTotalView and leaves the total texts as they were last
     * set.
     */
    public void showOfferView() {
        getViewById(R.id.offer_view).setVisibility(View.VISIBLE);
        getViewById(R.id.skip_offer).setVisibility(View.VISIBLE);
        getViewById(R.id.deal_total).setVisibility(View.GONE);
    }

    public interface BreadTwistHoldoutListener {
        void onHoldoutOfferSelected(String productCode);

        void removeHoldoutCouponAndProduct();
    }
}
