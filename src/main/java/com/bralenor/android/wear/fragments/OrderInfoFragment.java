/*
 * Builds the checkout summary screen for the order held in the OrderPrefs singleton. onAfterViews
 * looks up the container views, then setupViews creates child views for the total, subtotal,
 * address and payment, plus loyalty and savings when they apply, and adds each to its container.
 * The total and the savings each appear twice, in a top and a bottom container, bound to the same
 * formatted string. The only argument is the easy-order flag, which chooses the header text.
 */
package com.bralenor.android.wear.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralenor.android.wear.OrderPrefs;
import com.bralenor.android.wear.common.ExtrasUtil;
import com.bralenor.android.wear.common.FontManager;
import com.bralenor.android.wear.views.AddressView;
import com.bralenor.android.wear.views.LoyaltyView;
import com.bralenor.android.wear.views.PaymentView;
import com.bralenor.android.wear.views.SavingsView;
import com.bralenor.android.wear.views.SubTotalView;
import com.bralenor.android.wear.views.TotalView;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.util.LoyaltyUtil;
import com.bralenor.ecommerce.order.util.NumberUtil;
import com.vallerel.R;

import java.util.List;

public class OrderInfoFragment extends BaseFragment {
    /**
     * Argument key for the easy-order flag written by newInstance; it selects between the two
     * header strings.
     */
    private static final String ARG_IS_EASY_ORDER = "arg.order.info.fragment.is.easy.order";
    private TextView mHeaderTextView;
    private FrameLayout mSubTotalContainer;
    private FrameLayout mTotalAmountTopContainer;
    private FrameLayout mTotalAmountBottomContainer;
    private FrameLayout mAddressViewContainer;
    private FrameLayout mPaymentViewContainer;
    private FrameLayout mSavingAmountTopContainer;
    private FrameLayout mSavingAmountBottomContainer;

    private LinearLayout mLoyaltyInfoSection;
    private FrameLayout mLoyaltyViewContainer;

    /**
     * Shared order store; the order is read from it when setupViews runs instead of being passed
     * in the arguments.
     */
    private OrderPrefs mOrderPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_info, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        mHeaderTextView = (TextView) getViewById(R.id.headerTextView);
        mTotalAmountTopContainer = (FrameLayout) getViewById(R.id.totalAmountTopContainer);
        mTotalAmountBottomContainer = (FrameLayout) getViewById(R.id.totalAmountBottomContainer);
        mSubTotalContainer = (FrameLayout) getViewById(R.id.subTotalContainer);
        mAddressViewContainer = (FrameLayout) getViewById(R.id.addressViewContainer);
        mPaymentViewContainer = (FrameLayout) getViewById(R.id.paymentViewContainer);

        mSavingAmountTopContainer = (FrameLayout) getViewById(R.id.savingAmountTopContainer);
        mSavingAmountBottomContainer = (FrameLayout) getViewById(R.id.savingAmountBottomContainer);

        mLoyaltyInfoSection = (LinearLayout) getViewById(R.id.loyaltyInfoSection);
        mLoyaltyViewContainer = (FrameLayout) getViewById(R.id.loyaltyViewContainer);

        // The containers and mOrderPrefs must be assigned before setupViews, which uses all of
        // them.
        mOrderPrefs = OrderPrefs.getInstance();
        setupViews();
    }

    private void setupViews() {
        final OrderDTO order = mOrderPrefs.getOrder();

        //set Header Text
        if (getArguments().getBoolean(ARG_IS_EASY_ORDER)) {
            mHeaderTextView.setText(getString(R.string.easy_order_checkout_header));
        } else {
            // Also reached when the flag is absent, because getBoolean returns false for a missing
            // key.
            mHeaderTextView.setText(getString(R.string.recent_order_checkout_header));
        }
        FontManager.applyDominosFont(mHeaderTextView);

        // Formatted once and reused so the top and bottom totals always show the same string.
        final String totalAmount = ExtrasUtil.formatPrice(order.getAmountsBreakdown().getTotal());
        
        final TotalView totalAmountTopView = new TotalView(getActivity());
        totalAmountTopView.bind(totalAmount);
        mTotalAmountTopContainer.addView(totalAmountTopView);

        // A second TotalView is needed because an Android view can have only one parent.
        final TotalView totalAmountBottomView = new TotalView(getActivity());
        totalAmountBottomView.bind(totalAmount);
        mTotalAmountBottomContainer.addView(totalAmountBottomView);

        final SubTotalView subTotalView = new SubTotalView(getActivity());
        subTotalView.bind(order);
        mSubTotalContainer.addView(subTotalView);

        final AddressView addressView = new AddressView(getActivity());
        addressView.bind(order);
        mAddressViewContainer.addView(addressView);

        // The loyalty section is made visible only when the order could earn more than zero
        // points; otherwise its container gets no view and the section keeps its layout
        // visibility.
        if (LoyaltyUtil.getNumberOfPotentialTotalPoints(mOrderPrefs.getOrder().getPricePlaceLoyalty()) > 0) {
            final LoyaltyView loyaltyView = new LoyaltyView(getActivity());
            loyaltyView.bind(mOrderPrefs.getOrder().getPricePlaceLoyalty());
            mLoyaltyViewContainer.addView(loyaltyView);
            mLoyaltyInfoSection.setVisibility(View.VISIBLE);
        }

        // The payment view is always added, but it is bound only when the list holds at least one
        // payment, and then only to the first one; a null or empty list leaves it unbound.
        final PaymentView paymentView = new PaymentView(getActivity());
        final List<Payment> payments = order.getPayments();
        if (payments != null && !payments.isEmpty()) {
            paymentView.bind(payments.get(0), order.getServiceMethod());
        }

        mPaymentViewContainer.addView(paymentView);

        //Set Savings
        if (order.getAmountsBreakdown() != null) {
            // The savings value is normalized by NumberUtil first, and the same normalized value
            // is then compared and formatted for display.
            final double savingAmount = NumberUtil.doubleToFormattedDouble(order.getAmountsBreakdown().getSavings());
            // Holds for savings above zero; a savings of 0.0 or a negative value adds no savings
            // view to either container.
            boolean shouldShowSavings = Double.compare(savingAmount, 0) > 0;

            //Show the savings
            if (shouldShowSavings) {
                final String savingsString = ExtrasUtil.formatPrice(savingAmount);
                final SavingsView savingTopView = new SavingsView(getActivity());
                savingTopView.bind(savingsString);
                // Both savings containers are made visible here and nowhere else, each with its
                // own SavingsView since one view cannot sit in two parents.
                mSavingAmountTopContainer.setVisibility(View.VISIBLE);
                mSavingAmountTopContainer.addView(savingTopView);

                final SavingsView savingsBottomView = new SavingsView(getActivity());
                savingsBottomView.bind(savingsString);
                mSavingAmountBottomContainer.setVisibility(View.VISIBLE);
                mSavingAmountBottomContainer.addView(savingsBottomView);
            }
        }
    }

    /**
     * The flag goes into the arguments so it is available again when the fragment is recreated.
     */
    public static OrderInfoFragment newInstance(boolean isEasyOrder) {
        OrderInfoFragment orderInfoFragment = new OrderInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_EASY_ORDER, isEasyOrder);
        orderInfoFragment.setArguments(bundle);
        return orderInfoFragment;
    }
}
