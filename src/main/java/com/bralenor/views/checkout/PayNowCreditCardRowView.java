package com.bralenor.views.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.common.BaseRelativeLayout;

/**
 * Pay Now With Credit Card View
 */
public class PayNowCreditCardRowView extends BaseRelativeLayout {

    /**
     * Pay option label text view
     */
    private TextView mPayNowCreditCardLabel;

    /**
     * Pay with credit card radio button used to check if the button is clicked or not
     */
    private RadioButton mPayWithCreditCardRB;

    /**
     * Listener for pay now credit card event to notify listener when credit card button is pressed
     */
    private PayNowCreditCardRowViewListener mListener;

    /**
     * Creates a new PayNowCreditCardRowView instance
     * @param context       the context
     */
    public PayNowCreditCardRowView(Context context) {
        super(context);
    }

    /**
     * Creates a new PayNowCreditCardRowView view instance
     * Constructor used for inflating with XML.
     * @param context       the context
     * @param attrs      the attrs
     */
    public PayNowCreditCardRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The description follows the radio state, but it is built only once in onAfterViews.
     */
    private String generateContentDesc() {
        return mPayWithCreditCardRB.isChecked()
                ? mPayNowCreditCardLabel.getText().toString() + ", " + getString(R.string.payment_option_header_selected)
                : mPayNowCreditCardLabel.getText().toString() + ", " + getString(R.string.payment_option_header_not_selected);
    }

    /**
     * Handles pay now on checked changed
     *
     * @param buttonView button view that is pressed
     * @param isChecked  is checked state
     */
    private void onPayNowCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onRadioButtonChecked(isChecked);
    }

    /**
     * Handle on clicked event
     *
     * @param v view that is clicked
     */
    private void onPayNowClicked(View v) {
        // Tapping the row notifies the listener on each click, whatever the radio state.
        if (mListener != null) {
            mListener.onPayNowCreditCardSelected();
        }
    }

    /**
     * If checked the listener will be notified that a credit card is selected
     *
     * @param isChecked state of the radio button checked or not
     */
    private void onRadioButtonChecked(boolean isChecked) {
        // The radio is always cleared afterwards, so it works like a button and never stays
        // checked.
        if (isChecked && mListener != null) {
            mListener.onPayNowCreditCardSelected();
        }
        // Clearing the check fires the change listener again with false, which only clears again
        // and sends no notice.
        mPayWithCreditCardRB.setChecked(false);
    }

    /**
     * Returns the view layout resource ID
     *
     * @return a valid layout resource ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_pay_now_credit_card_row;
    }

    public String getTitle() {
        // Returns empty before onAfterViews has run or when the label has no text.
        return (mPayNowCreditCardLabel != null && mPayNowCreditCardLabel.getText() != null)
                ? mPayNowCreditCardLabel.getText().toString()
                : "";
    }

    @Override
    public void onAfterViews() {
        mPayNowCreditCardLabel = getViewById(R.id.pay_now_credit_card_label);
        mPayWithCreditCardRB = getViewById(R.id.rb_pay_now_credit_card);
        // The radio button takes the label's text as its description at inflation, and setTitle
        // later replaces it.
        mPayWithCreditCardRB.setContentDescription(mPayNowCreditCardLabel.getText());
        mPayNowCreditCardLabel.setContentDescription(generateContentDesc());
        // Sets click listener to first check when pay with credit card button is clicked
        mPayWithCreditCardRB.setOnCheckedChangeListener(this::onPayNowCheckedChanged);
        // The whole first row part is clickable as well as the radio button.
        getViewById(R.id.cl_part_one).setOnClickListener(this::onPayNowClicked);
    }

    /**
     * Able to set listener to be able for listener to communicate pay now credit card activity
     * @param listener the listening component called to notify on pay now clicked
     */
    public void setOnSelectListener(PayNowCreditCardRowViewListener listener) {
        mListener = listener;
    }

    /**
     * Disables the pay now option by showing the store credit image
     * and hiding the radio button
     */
    public void setPaymentDisabled() {
        getViewById(R.id.store_credit_image).setVisibility(VISIBLE);
        // Hiding the radio leaves the row click listener active, so taps still notify.
        mPayWithCreditCardRB.setVisibility(GONE);
    }

    /**
     * Sets the title and accessibility description
     * @param title the title text
     */
    public void setTitle(String title) {
        mPayNowCreditCardLabel.setText(title);
        // The label's own content description is not updated here; it keeps the value built in
        // onAfterViews.
        mPayWithCreditCardRB.setContentDescription(title);
    }

    /**
     * Shows the payment sub title
     */
    public void showSubTitle(){
        getViewById(R.id.pay_now_credit_card_sub_label).setVisibility(VISIBLE);
    }

    public interface PayNowCreditCardRowViewListener {

        /**
         * Fired when pay with store credit is selected
         */
        void onPayNowCreditCardSelected();
    }
}
