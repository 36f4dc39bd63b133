package com.bralenor.views.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.common.BaseRelativeLayout;
import com.bralenor.ecommerce.order.models.payment.CashAppPayment;
import com.bralenor.ecommerce.order.models.payment.PayPalPayment;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.models.payment.VenmoPayment;

/**
 * Gift Card Row View is a reusable view which shows a gift card's description and amount
 */

public class GiftCardRowView extends BaseRelativeLayout {

    /**
     * text view for gift card amount value
     */
    private TextView mAmountView;

    /**
     * text view for gift card description
     */
    private TextView mDescriptionView;

    /**
     * text view for the braintree payment message about gift cards
     */
    private TextView mBrainTreePaymentMsgView;

    /**
     * Instantiates a new gift card row view.
     *
     * @param context the context
     */
    public GiftCardRowView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new gift card view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public GiftCardRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gets the layout id of the gift card view.
     *
     * @return the layout id of gift card.
     */
    @Override
    public int getLayoutId() {
        return R.layout.gift_card_row_view;
    }

    @Override
    public void onAfterViews() {
        mAmountView = getViewById(R.id.gift_card_amount_textview);
        mDescriptionView = getViewById(R.id.gift_card_description_textview);
        mBrainTreePaymentMsgView = getViewById(R.id.braintreepayment_msg_textview);
    }

    /**
     * Set the amount.
     *
     * @param amount the new amount
     */
    public void setAmount(String amount) {
        mAmountView.setText(amount);
    }

    /**
     * Sets the message for the braintree payment type the gift cards are applied with
     * @param payment the braintree payment, other payments hide the message
     */
    public void setBraintreePaymentsMsg(Payment payment) {
        // Each wallet type gets its own message; any other payment, null included, hides the
        // message row.
        if (payment instanceof PayPalPayment) {
            mBrainTreePaymentMsgView.setText(R.string.brain_tree_paypal_message);
            mBrainTreePaymentMsgView.setVisibility(View.VISIBLE);
        } else if (payment instanceof VenmoPayment) {
            mBrainTreePaymentMsgView.setText(R.string.brain_tree_venmo_message);
            mBrainTreePaymentMsgView.setVisibility(View.VISIBLE);
        } else if (payment instanceof CashAppPayment) {
            mBrainTreePaymentMsgView.setText(R.string.brain_tree_cash_app_message);
            mBrainTreePaymentMsgView.setVisibility(View.VISIBLE);
        }
        else {
            mBrainTreePaymentMsgView.setVisibility(View.GONE);
        }
    }

    /**
     * Set the description.
     *
     * @param description the new description
     */
    public void setDescription(String description) {
        mDescriptionView.setText(description);
    }

    /**
     * Sets cannot be used state (displays an error message and no amount)
     */
    public void setGiftCardsCannotBeUsed() {
        (getViewById(R.id.ll_error_gift_card_cannot_be_used)).setVisibility(VISIBLE);
        // The description is replaced with the error text and the amount is cleared, so no value
        // shows for unusable cards.
        mDescriptionView.setText(R.string.error_gift_card_cannot_be_used);
        mAmountView.setText("");

        // Hiding the normal gift card row leaves only the error layout visible.
        getViewById(R.id.rl_gift_card).setVisibility(GONE);

        // This disables only this view; child views keep their own enabled state.
        setEnabled(false);
    }
}
