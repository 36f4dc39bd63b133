/*
 * Shows the current order's balance and up to two gift cards applied to it, with buttons to use
 * either card, add another card or finish. onAfterViews binds the views, reads the gift card list
 * from the session, then setUpViews fills the totals and shows the card sections. The first
 * section, and the second when the list has more than one card, are filled from list entries 0 and
 * 1. Every button click goes to a GiftCardListener taken from the host context in onAttach, and
 * nothing happens when the host does not implement it.
 */
package com.bralenor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.common.BaseFragment;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.bralenor.utils.FormatUtil;
import com.bralenor.utils.GiftCardUtil;

import java.util.List;

public class GiftCardFragment extends BaseFragment {
    private Button mBtnAddAnother;
    private Button mBtnDone;
    /**
     * Loaded once in onAfterViews; the click handlers read entries 0 and 1 from it later, so it
     * has to keep the same order.
     */
    private List<GiftCardPayment> mGiftCardList;
    private LinearLayout mGiftCardInfoSection1;
    private LinearLayout mGiftCardInfoSection2;
    private LinearLayout mGiftCardSection2;
    private TextView mLblApplyGiftCardText1;
    private TextView mLblApplyGiftCardText2;
    private TextView mLblBalanceDue;
    private TextView mLblGiftCardAmount1;
    private TextView mLblGiftCardAmount2;
    private TextView mLblStartingBalanceCard1;
    private TextView mLblStartingBalanceCard2;
    private GiftCardListener mListener;

    public interface GiftCardListener {
        void onAddAnotherClick();

        void onDoneWithGiftCardClicked();

        void onGiftCardSelected(GiftCardPayment giftCardPayment);
    }

    /**
     * Fills section one from the first card and shows Done. Add-another appears only with a single
     * card and a remaining balance strictly above zero; for example a remaining 5.00 shows it,
     * while 0.00, or a second card, hides it.
     */
    private void updateFirstGiftCardSection(boolean hasTwoGiftCardsSection, double orderTotal) {
        GiftCardPayment giftCard = mGiftCardList.get(0);
        mGiftCardInfoSection1.setVisibility(View.VISIBLE);
        mLblGiftCardAmount1.setText(String.valueOf(FormatUtil.formatPrice(Double.valueOf(giftCard.getAmount()))));
        mLblApplyGiftCardText1.setText(giftCard.getCardNumber());
        mLblStartingBalanceCard1.setText(getString(R.string.giftcard_id_f_starting_balance, FormatUtil.formatPrice(giftCard.getBalance())));
        mBtnDone.setVisibility(View.VISIBLE);
        boolean canAddAnother = !hasTwoGiftCardsSection && Double.compare(GiftCardUtil.getRemainingOrderBalance(orderTotal, mGiftCardList), 0) > 0;
        if (canAddAnother) {
            mBtnAddAnother.setVisibility(View.VISIBLE);
            // The click only reaches the host when a listener is attached.
            mBtnAddAnother.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAddAnotherClick();
                    }
                }
            });
        } else {
            mBtnAddAnother.setVisibility(View.GONE);
        }
    }

    /**
     * Called only when the list holds at least two cards, so entry 1 exists.
     */
    private void updateSecondGiftCardSection() {
        View.OnClickListener onUseSecondGiftCardListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onGiftCardSelected(mGiftCardList.get(1));
                }
            }
        };
        // mGiftCardSection2 is bound to the second use button, so this shows that button.
        mGiftCardSection2.setVisibility(View.VISIBLE);
        GiftCardPayment secondGiftCard = mGiftCardList.get(1);
        mLblGiftCardAmount2.setText(String.valueOf(FormatUtil.formatPrice(Double.valueOf(secondGiftCard.getAmount()))));
        mLblApplyGiftCardText2.setText(secondGiftCard.getCardNumber());
        mLblStartingBalanceCard2.setText(getString(R.string.giftcard_id_f_starting_balance, FormatUtil.formatPrice(secondGiftCard.getBalance())));
        mGiftCardInfoSection2.setVisibility(View.VISIBLE);
        getViewById(R.id.use_gift_card_button_2).setOnClickListener(onUseSecondGiftCardListener);
    }

    /**
     * Attached only after at least one card has been shown; with an empty list the use-first and
     * Done buttons get no handlers.
     */
    private void setListeners() {
        View.OnClickListener onUseFirstGiftCardListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onGiftCardSelected(mGiftCardList.get(0));
                }
            }
        };
        View.OnClickListener onDoneListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDoneWithGiftCardClicked();
                }
            }
        };
        getViewById(R.id.use_gift_card_button_1).setOnClickListener(onUseFirstGiftCardListener);
        getViewById(R.id.btn_done).setOnClickListener(onDoneListener);
    }

    private void setUpViews() {
        // The order total comes from the session's order data and is used both for the labels and
        // for the add-another check.
        double orderTotal = mSession.getOrderData().getAmountsBreakdown().getTotal();
        ((TextView) getViewById(R.id.tv_order_amount)).setText(getString(R.string.order_balance_f, FormatUtil.formatPrice(orderTotal)));
        // The balance-due line is filled before the empty check, so it is shown even when no card
        // is applied.
        mLblBalanceDue.setText(getString(R.string.giftcard_balance_due, FormatUtil.formatPrice(GiftCardUtil.getRemainingOrderBalance(orderTotal, mGiftCardList)), FormatUtil.formatPrice(GiftCardUtil.getTotalGiftCardAmount(mGiftCardList))));

        // With no cards, both sections and all buttons keep their layout defaults.
        if (mGiftCardList.isEmpty()) {
            return;
        }

        boolean hasTwoGiftCardList = mGiftCardList.size() > 1;

        updateFirstGiftCardSection(hasTwoGiftCardList, orderTotal);

        if (hasTwoGiftCardList) {
            updateSecondGiftCardSection();
        }

        setListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift_card, container, false);
    }

    @Override
    public void onAttach(Context context) {
        // The host becomes the listener only if it implements GiftCardListener.
        if (context instanceof GiftCardListener) {
            mListener = (GiftCardListener) context;
        }
        super.onAttach(context);
    }

    @Override
    public void onAfterViews(Bundle savedInstanceState) {
        mLblBalanceDue = getViewById(R.id.lbl_balance_due_gift_card);
        mBtnDone = getViewById(R.id.btn_done);
        mBtnAddAnother = getViewById(R.id.btn_add_another);
        mGiftCardSection2 = getViewById(R.id.use_gift_card_button_2);
        mGiftCardInfoSection1 = getViewById(R.id.gift_card_info_1);
        mGiftCardInfoSection2 = getViewById(R.id.gift_card_info_2);
        mLblGiftCardAmount1 = getViewById(R.id.lbl_gift_card_amount_1);
        mLblGiftCardAmount2 = getViewById(R.id.lbl_gift_card_amount_2);
        mLblApplyGiftCardText1 = getViewById(R.id.lbl_apply_gift_card_text_1);
        mLblApplyGiftCardText2 = getViewById(R.id.lbl_apply_gift_card_text_2);
        mLblStartingBalanceCard1 = getViewById(R.id.lbl_starting_balance_card_1);
        mLblStartingBalanceCard2 = getViewById(R.id.lbl_starting_balance_card_2);
        // The card list is read from the session only after every view is bound, because
        // setUpViews uses both.
        mGiftCardList = GiftCardUtil.getGiftCardPaymentList(mSession);
        setUpViews();
    }

    @Override
    public void onDetach() {
        // Clears the listener so clicks after detach go nowhere.
        mListener = null;
        super.onDetach();
    }
}
