/*
 * Picks a payment to preselect at checkout from the customer's most recent historical order and
 * the cards saved on their profile, and checks whether saved or past payments can still be used.
 * getDefaultPayment validates the last order with isDefaultPaymentValid, then hands the chosen
 * payment to the PaymentHelper and also returns it. Card lookups all go through
 * getSavedPaymentList, which yields null unless the session's customer is an AuthorizedCustomer,
 * so each card helper treats null as having no cards. Only single-payment orders count, so an
 * order split over several payments never yields a default.
 */
package com.bralenor.utils;

import com.bralenor.MobileAppSession;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.payment.CashPayment;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.util.CollectionUtil;
import com.bralenor.ecommerce.order.util.OrderUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.PaymentHelper;

import java.util.List;

public class PaymentUtil {

    private PaymentUtil() {
        // Empty Constructor.
    }

    /**
     * Returns the first saved card flagged as default, or null when there is no saved list, the
     * list is empty or no card carries the flag.
     */
    private static CreditCardPayment getDefaultCreditCardPayment(Session session) {

        List<CreditCardPayment> savedPaymentList = getSavedPaymentList(session);
        if (!CollectionUtil.isEmpty(savedPaymentList)) {
            for (CreditCardPayment creditCardPayment : savedPaymentList) {
                if (creditCardPayment.isDefault()) {
                    return creditCardPayment;
                }
            }
        }

        return null;
    }

    /**
     * The result is also stored as the helper's selected payment, except when the outer conditions
     * fail, in which case the helper is left untouched and null is returned.
     */
    public static Payment getDefaultPayment(MobileAppSession session, PaymentHelper paymentHelper) {

        // Runs only for a customer with order history, when the order being built has no original
        // order id and no PayPal nonce is attached, so an existing PayPal choice is not
        // overridden.
        if (CustomerUtil.isCustomerWithOrderHistory(session) &&
                !StringUtil.isNotEmpty(session.getOrderData().getOriginalOrderId()) &&
                session.getPayPalAccountNonce() == null) {

            // The first entry of the historical list is treated as the last order.
            HistoricalOrder lastOrder = ((AuthorizedCustomer) CustomerAgent.getCustomer(session)).getHistoricalOrderList().get(0);
            if (isDefaultPaymentValid(lastOrder, session, paymentHelper)) {

                for (Payment pay : lastOrder.getPaymentList()) {

                    // Cash is reused only for non-carside service outside delivery-hotspot and DTM
                    // orders; otherwise the loop moves on and, with only one validated payment,
                    // falls through to clearing the selection below.
                    if (pay instanceof CashPayment && session.getOrderData().getServiceMethod()
                            != ServiceMethod.CARSIDE && !OrderUtil.isDeliveryHotspotOrder
                            (session) && !com.bralenor.android.sdk.common.OrderUtil.isDtmOrder(session.getOrderData().getDeliveryHotspot())) {
                        paymentHelper.setSelectedPayment(pay);
                        return pay;
                    } else if (pay instanceof CreditCardPayment) {
                        // The card preselected is the profile's default card, not necessarily the
                        // card used on the last order; isDefaultPaymentValid has already checked
                        // that default card.
                        CreditCardPayment selectedPayment = getDefaultCreditCardPayment(session);
                        paymentHelper.setSelectedPayment(selectedPayment);
                        return selectedPayment;
                    }
                }
            }
            // Reached when the last order's payment is invalid or ineligible, and clears any
            // earlier selection.
            paymentHelper.setSelectedPayment(null);
        }

        return null;
    }

    /**
     * Returns null, not an empty list, for any customer that is not an AuthorizedCustomer.
     */
    public static List<CreditCardPayment> getSavedPaymentList(Session session) {

        List<CreditCardPayment> savedPaymentList = null;
        Customer customer = CustomerAgent.getCustomer(session);
        if (customer instanceof AuthorizedCustomer) {
            AuthorizedCustomer authorizedCustomer = (AuthorizedCustomer) customer;
            savedPaymentList = authorizedCustomer.getCreditCardList();
        }

        return savedPaymentList;
    }

    /**
     * True only when a non-empty id exactly matches the id of a saved card.
     */
    private static boolean isCardExistOnProfile(Session session, String cardId) {

        if (StringUtil.isEmpty(cardId)) {
            return false;
        }

        List<CreditCardPayment> paymentList = PaymentUtil.getSavedPaymentList(session);
        if (null == paymentList) {
            return false;
        }

        for (CreditCardPayment creditCardPayment : paymentList) {
            if (cardId.equals(creditCardPayment.getCardId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * False for an empty id, a missing saved list or an unknown id, so an unknown card is not
     * reported as expired; isHistoricalOrderPaymentValid pairs this with a presence check for that
     * reason.
     */
    public static boolean isCardExpired(Session session, String cardId) {

        if (StringUtil.isEmpty(cardId)) {
            return false;
        }

        List<CreditCardPayment> paymentList = PaymentUtil.getSavedPaymentList(session);
        if (null == paymentList) {
            return false;
        }

        for (CreditCardPayment creditCardPayment : paymentList) {
            if (cardId.equals(creditCardPayment.getCardId()) && creditCardPayment.isExpired()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Valid only when the payment list is non-null with at most one entry, and the first cash or
     * card payment decides. For a card, the profile's default card must exist, be unexpired and be
     * accepted by the store; e.g. a single card payment with an expired default card gives false.
     * An empty list, or a payment of another type, gives false.
     */
    private static boolean isDefaultPaymentValid(HistoricalOrder lastOrder, Session session, PaymentHelper paymentHelper) {
        boolean isValid = false;
        boolean moreThanOnePayment = (lastOrder.getPaymentList() != null && lastOrder.getPaymentList().size() > 1);
        if (lastOrder.getPaymentList() != null && !moreThanOnePayment) {
            for (Payment pay : lastOrder.getPaymentList()) {
                if (pay instanceof CashPayment) {
                    isValid = true;
                    break;
                } else if (pay instanceof CreditCardPayment) {
                    CreditCardPayment defaultPayment = getDefaultCreditCardPayment(session);
                    if (null != defaultPayment) {
                        isValid = !isCardExpired(session, defaultPayment.getCardId()) && paymentHelper.doesStoreAcceptThisCardType(defaultPayment.getCardType());
                    }
                    break;
                }
            }
        }
        return isValid;
    }

    /**
     * Unlike isDefaultPaymentValid, this checks the order's own card, which must still be on the
     * profile and unexpired. The payment list must be non-null here, and an order with two
     * payments, such as cash plus card, is invalid.
     */
    public static boolean isHistoricalOrderPaymentValid(Session session, HistoricalOrder order) {
        boolean isValid = false;
        boolean moreThanOnePayment = (order.getPaymentList().size() > 1);
        if (!moreThanOnePayment) {
            for (Payment pay : order.getPaymentList()) {
                if (pay instanceof CashPayment) {
                    isValid = true;
                    break;
                } else if (pay instanceof CreditCardPayment) {
                    String cardId = ((CreditCardPayment) pay).getCardId();
                    isValid = isCardExistOnProfile(session, cardId) && !isCardExpired(session, cardId);
                    break;
                }
            }
        }
        return isValid;
    }
}
