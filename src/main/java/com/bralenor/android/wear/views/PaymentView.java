/*
 * Shows how an order is paid: either a saved card's nickname and number, or a cash label that
 * depends on the service method. bind branches on the payment type and sets matching text and an
 * icon. Both views are looked up in onAfterViews, so bind must come after it.
 */
package com.bralenor.android.wear.views;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.models.payment.PaymentType;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.vallerel.R;

public class PaymentView extends BaseRelativeLayout {

    /***
     * UI References
     */
    private ImageView mPaymentInfoIcon;
    private TextView mPaymentInfoDescription;

    public PaymentView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_payment_info;
    }

    @Override
    protected void onAfterViews() {
        mPaymentInfoIcon = getViewById(R.id.paymentInfoIcon);
        mPaymentInfoDescription = getViewById(R.id.paymentInfoDescription);
    }

    public void bind(Payment payment, String serviceMethod) {
        // Precheck
        if(payment == null) return;
        // Payment types other than credit card and cash leave both views unchanged.
        if (payment.getTypeOfPayment() == PaymentType.CREDIT_CARD) {
            // Credit card
            Resources resources = getResources();
            // The cast relies on a CREDIT_CARD payment being a CreditCardPayment instance. The
            // nickname and card number fill the two placeholders of the label string.
            String label = resources
                    .getString(R.string.saved_credit_card_label,
                            ((CreditCardPayment) payment).getNickName(),
                            ((CreditCardPayment) payment).getCardNumber());
            mPaymentInfoDescription.setText(label);
            mPaymentInfoIcon.setImageResource(R.drawable.ic_card);
        } else if (payment.getTypeOfPayment() == PaymentType.CASH) {
            // Cash
            if(StringUtil.equalsIgnoreCase(serviceMethod, ServiceMethod.DELIVERY.name())) {
                // Pay at delivery
                mPaymentInfoDescription.setText(getResources().getString(R.string.cash_label));
                mPaymentInfoIcon.setImageResource(R.drawable.ic_cash);
            } else {
                // Pay in store for carryout
                mPaymentInfoDescription.setText(getResources().getString(R.string.pay_at_store_label));
                mPaymentInfoIcon.setImageResource(R.drawable.ic_pay_at_store);
            }
        }
    }
}
