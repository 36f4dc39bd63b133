/*
 * Shows a non-cancelable dialog offering up to three products listed in the app configuration, at
 * a price picked by A/B experience, and reports the user's choice to the hosting activity.
 * showDialog stores the coupon code to fall back on in the arguments, and onAfterViews reads it
 * back. The code sent with an add starts at a default and is replaced under experience E. Adding a
 * product shows loading and passes the code and product to the listener. Back, No Thanks, close,
 * or an empty product list all dismiss and report a rejection with the original code.
 */
package com.bralenor.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.kt.BaseDialogFragment;
import com.bralenor.config.ABExperiences;
import com.bralenor.config.ConfigABTestKey;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.MenuManager;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.views.upsell.SpecialtyUpsellItemView;

public class SpecialtyUpsellDialog extends BaseDialogFragment implements SpecialtyUpsellItemView.SpecialtyUpsellItemListener {

    /**
     * Caps how many item views are added, because the loop stops once the layout holds this many
     * children.
     */
    private static final int MAX_UPSELL_LIMIT = 3;
    private static final String KEY_ORIGINAL_COUPON_CODE = "extra-key-original-coupon-code";

    private SpecialtyUpsellListener mListener;
    /**
     * Coupon code sent with an add. It keeps this default unless the user is on experience E,
     * where onAfterViews replaces it.
     */
    private String mABTestCouponCode = "8682";
    /**
     * Coupon code read from the arguments and handed back on rejection.
     */
    private String mOldCouponCode;

    private static final String ABTEST_EXP_D_COST = "$2.00";
    private static final String ABTEST_EXP_E_COST = "$4.00";
    private static final String DEFAULT_UPSELL_COST = "$3.00";

    public interface SpecialtyUpsellListener {
        void onSpecialtyUpsellAddToOrder(String couponCode, Product product);
        void onSpecialtyUpsellOfferRejected(String couponCode);
    }

    /**
     * The dialog is non-cancelable, so outside taps don't close it. Back is routed through the
     * Dialog built in onCreateDialog instead.
     */
    public static void showDialog(FragmentManager manager, String couponCode) {
        Bundle extras = new Bundle();
        extras.putSerializable(KEY_ORIGINAL_COUPON_CODE, couponCode);

        SpecialtyUpsellDialog dialog = new SpecialtyUpsellDialog();
        dialog.setArguments(extras);
        dialog.setCancelable(false);
        dialog.show(manager, SpecialtyUpsellDialog.class.getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sets full width after super.onStart, with height wrapping the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.specialty_upsell_layout, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host context implements the interface. Otherwise adds
        // and rejections reach no one.
        if (context instanceof SpecialtyUpsellListener) {
            mListener = (SpecialtyUpsellListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back logs analytics and goes through dismissUpsell, so it also reports a rejection
        // rather than only closing.
        return new Dialog(getLifecycleActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                Analytics.trackBackButtonEvent("Specialty Upsell");
                dismissUpsell();
            }
        };
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    @Override
    protected void onAfterViews() {
        mOldCouponCode = getArguments().getString(KEY_ORIGINAL_COUPON_CODE);
        final MenuManager menuManager = DominosSDK.getManagerFactory().getMenuManager(getSession());
        LinearLayout layout = getView().findViewById(R.id.specialty_upsell_layout);

        // Experience D shows $2.00 and keeps the default code. Experience E shows $4.00 and swaps
        // the code. Anyone else gets the configured cost, or $3.00 when that is blank.
        String cost;
        if (Factory.remoteConfiguration.isUserOnThisTestExperience(getSession(), ConfigABTestKey.TEST_SPECIALITY_UPSELL, ABExperiences.D)) {
            cost = ABTEST_EXP_D_COST;
        } else if (Factory.remoteConfiguration.isUserOnThisTestExperience(getSession(), ConfigABTestKey.TEST_SPECIALITY_UPSELL, ABExperiences.E)) {
            cost = ABTEST_EXP_E_COST;
            mABTestCouponCode = "4855";
        } else {
            cost = getAppConfiguration().getSpecialtyPizzaUpsellCost();
            if (!StringUtil.isNotBlank(cost)) {
                cost = DEFAULT_UPSELL_COST;
            }
        }

        TextView upsellCost = getView().findViewById(R.id.specialty_upsell_cost);
        upsellCost.setText(getString(R.string.upsell_specialty_title, cost));

        // Ids not found in the menu are skipped and don't count toward the cap. For example, with
        // five ids where the second is missing, the first, third and fourth are shown.
        for (String productId : getAppConfiguration().getSpecialtyPizzaUpsell()) {
            Product product = menuManager.getProductFromMenu(productId);
            if(product == null) continue;

            SpecialtyUpsellItemView item = new SpecialtyUpsellItemView(getContext());
            item.bind(this, product);
            layout.addView(item);

            if(layout.getChildCount() == MAX_UPSELL_LIMIT) {
                break;
            }
        }

        // If no configured product was found, the dialog closes at once and a rejection is
        // reported.
        if (layout.getChildCount() == 0) {
            dismissUpsell();
        }

        Analytics.trackPageView(new Analytics.Builder()
                .pageName("Specialty Upsell")
                .pageUrl("/specialty_upsell")
                .build());

        getView().findViewById(R.id.btn_no_thanks).setOnClickListener(v -> {
            Analytics.trackDialogButtonEvent("Specialty Upsell", "No Thanks");
            dismissUpsell();
        });

        getView().findViewById(R.id.imgCloseUpsell).setOnClickListener(v -> {
            Analytics.trackDialogButtonEvent("Specialty Upsell", "Close");
            dismissUpsell();
        });

    }

    @Override
    public void onAddToOrderButtonClick(Product product) {
        Analytics.trackEvent(new Analytics.Builder("Specialty Upsell", "Yes, Add To Order", "Button", "Tap", "Pop up").productName(product.getName()).build());
        if(mListener != null) {
            showLoading();
            mListener.onSpecialtyUpsellAddToOrder(mABTestCouponCode, product);
        }
    }

    @Override
    public void onAddWingsToOrderClick(OrderProduct product) {}

    /**
     * Dismisses first, then reports the original coupon code from the arguments rather than the
     * A/B code.
     */
    private void dismissUpsell() {
        dismiss();
        if(mListener != null) {
            mListener.onSpecialtyUpsellOfferRejected(mOldCouponCode);
        }
    }
}
