/*
 * Reads and rewrites the payment state held in a MobileAppSession: the selected payment, a
 * separately kept anonymous credit card, and the list of payments for the order.
 * loadPaymentInformation rebuilds that list from the selected payment and the session's gift
 * cards, loadTipsToCreditCardOrGiftCard then spreads a tip across the rebuilt list, and
 * getTipsIfExistsFromCreditCardOrGiftCard reads tips back out. When gift cards do not cover the
 * total, a payment must already be selected, through setSelectedPayment or
 * loadHistoricalOrderPayment, before loadPaymentInformation runs. Gift cards always sit at the
 * front of the payments list.
 */
package com.bralenor.helper;

import com.bralenor.MobileAppSession;
import com.bralenor.android.sdk.common.ConfigProvider;
import com.bralenor.config.ConfigKey;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.bralenor.ecommerce.order.models.payment.CashAppPayment;
import com.bralenor.ecommerce.order.models.payment.CashAppWallet;
import com.bralenor.ecommerce.order.models.payment.CashPayment;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.CreditCardType;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.bralenor.ecommerce.order.models.payment.PayPalPayment;
import com.bralenor.ecommerce.order.models.payment.PayPalWallet;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.models.payment.PaymentType;
import com.bralenor.ecommerce.order.models.payment.VenmoPayment;
import com.bralenor.ecommerce.order.models.payment.VenmoWallet;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.utils.GiftCardUtil;
import com.bralenor.utils.PaymentUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentHelper {
	/**
	 * Every method reads or writes state through this session, so several helpers built on the
	 * same session see each other's changes.
	 */
	private MobileAppSession session;

	public PaymentHelper(MobileAppSession session) {
		this.session = session;
	}

	/**
	 * Each card is inserted at index 0, so the cards end up ahead of any existing entry in reverse
	 * input order; for example, input [A, B] added to [C] gives [B, A, C].
	 */
	private void addGiftCards(List<GiftCardPayment> giftCardPayments) {
		for (GiftCardPayment payment : giftCardPayments) {
			payment.setTypeOfPayment(PaymentType.GIFT_CARD);
			this.session.getPayments().add(0, payment);
		}
	}

	public void addAnonymousCreditCardPayment(CreditCardPayment creditCardPayment){
		this.session.setAnonymousPayment(creditCardPayment);
	}

	/**
	 * Clears the selection as well as the anonymous card, because the selected payment may be that
	 * same anonymous card.
	 */
	public void clearAnonymousPayment(){
		this.session.setSelectedPayment(null);
		this.session.setAnonymousPayment(null);
	}

	/**
	 * Null and the single card type returned by ConfigProvider.getCreditCardsNotTakenByStores are
	 * rejected outright; any other type is accepted only if it appears in the store profile's card
	 * types.
	 */
	public boolean doesStoreAcceptThisCardType(CreditCardType cardType) {
		if(cardType == null) {
			return false;
		}
		if (cardType == ConfigProvider.getCreditCardsNotTakenByStores()) {
			return false;
		}
		CreditCardType[] cardTypes = this.session.getStoreProfile()
				.getCreditCardTypes();
		for (CreditCardType type : cardTypes) {
			if (cardType == type) {
				return true;
			}
		}
		return false;
	}

	public CreditCardPayment getAnonymousPayment(){
		return this.session.getAnonymousPayment();
	}

	/**
	 * Reuses the selected payment only when it is already a CashAppPayment; otherwise it returns a
	 * new payment with an empty wallet, without storing it in the session.
	 */
	public Payment getPaymentAsCashApp() {
		Payment payment = getSelectedPayment();
		if(payment instanceof CashAppPayment ){
			return payment;
		}
		CashAppPayment cashAppPayment = new CashAppPayment();
		CashAppWallet cashAppWallet = new CashAppWallet();
		cashAppPayment.setCashAppWallet(cashAppWallet);
		return cashAppPayment;
	}

	/**
	 * Without a PayPal nonce in the session, the returned payment has no wallet, token, device
	 * data or postal code; otherwise all four are filled from the nonce and the session's
	 * Braintree device data.
	 */
	public Payment getPaymentAsPayPal() {
		PayPalPayment paypalPayment = new PayPalPayment();
		PayPalWallet paypalWallet = new PayPalWallet();

		if(this.session.getPayPalAccountNonce() == null){
			return paypalPayment;
		}

		paypalWallet.setPaypalEmail(this.session.getPayPalAccountNonce().getEmail());
		paypalPayment.setPayPalWallet(paypalWallet);
		paypalPayment.setToken(this.session.getPayPalAccountNonce().getString());
		paypalPayment.setDeviceData(this.session.getBraintreeDeviceData());

		paypalPayment.setPostalCode(this.session.getPayPalAccountNonce().getBillingAddress()
				.getPostalCode());
		return paypalPayment;
	}

	/**
	 * Built the same way as the PayPal payment, from the session's Venmo nonce.
	 */
	public Payment getPaymentAsVenmo() {

		VenmoPayment venmoPayment = new VenmoPayment();
		VenmoWallet venmoWallet = new VenmoWallet();

		if(this.session.getVenmoAccountNonce() == null){
			return venmoPayment;
		}

		venmoWallet.setVenmoEmail(this.session.getVenmoAccountNonce().getEmail());
		venmoPayment.setVenmoWallet(venmoWallet);
		venmoPayment.setToken(this.session.getVenmoAccountNonce().getString());
		venmoPayment.setDeviceData(this.session.getBraintreeDeviceData());
		venmoPayment.setPostalCode(this.session.getVenmoAccountNonce().getBillingAddress().getPostalCode());
		return venmoPayment;
	}

	public Payment getSelectedPayment(){
		return this.session.getSelectedPayment();
	}

	/**
	 * When gift cards are the single tender, every gift card's tip is summed; otherwise the first
	 * credit card, PayPal or Venmo payment in list order supplies the tip, and 0.0 is returned
	 * when none is found. For example, [GiftCard, CreditCard tip 3.0] that is not gift-card single
	 * tender returns 3.0.
	 */
	public double getTipsIfExistsFromCreditCardOrGiftCard(List<Payment> payments) {
		if (payments == null) {
			return 0.0d;
		}

		double tips = 0.0d;
		if (GiftCardUtil.isGiftCardSingleTender(payments)) {
			for (Payment payment : payments) {
				if (payment instanceof GiftCardPayment) {
					tips += ((GiftCardPayment) payment).getTipAmount();
				}
			}
			return tips;
		}
		for (Payment payment : payments) {
			if ((payment instanceof CreditCardPayment)) {
				return ((CreditCardPayment) payment).getTipAmount();
			}
			if ((payment instanceof PayPalPayment)) {
				return ((PayPalPayment) payment).getTipAmount();
			}

			if ((payment instanceof VenmoPayment)) {
				tips = ((VenmoPayment) payment).getTipAmount();
				break;
			}
		}
		return tips;
	}

	public boolean isAnonymousCardSelected() {
		Payment payment = getSelectedPayment();
		// A credit card with no card ID counts as anonymous because saved cards carry an ID.
		return payment instanceof CreditCardPayment && StringUtil.isEmpty(((CreditCardPayment) payment).getCardId());
	}

	public boolean isAnonymousPaymentRemoved(){
		return session.isAnonymousPaymentRemoved();
	}

	public boolean isCashPaymentExistsForThisOrder() {
		for (Payment p: this.session.getPayments()){
			if (p instanceof CashPayment){
				// Stops at the first cash payment found.
				return true;//Condition match, no need to go through whole sequence
			}
		}
		return false;
	}

	public boolean isCreditCardExpired(CreditCardPayment creditCardPayment) {
		// Also treats a card as expired when its type equals the type configured as expired.
		return creditCardPayment.isExpired()
				|| ConfigProvider.getCreditCardsExpired() == creditCardPayment
				.getCardType();
	}

	public boolean isPaymentSelected(){
		// Gift cards covering the whole total count as a selection even when no payment is
		// selected.
		if(new GiftCardHelper(session).isGiftCardCoversTotalAmount()){
			return true;
		} else if(session.getSelectedPayment() != null) {
			return true;
		}else {
			return false;
		}
	}

	public boolean isSavedCardSelected(Payment card){
		Payment currentPayment = getSelectedPayment();
		// Both payments must be credit cards; two cards match when their card IDs are equal.
		return currentPayment instanceof CreditCardPayment && card instanceof CreditCardPayment
				&& (StringUtil.equals(((CreditCardPayment) currentPayment).getCardId(),
				((CreditCardPayment) card).getCardId()));
	}

	public boolean isSelectedPaymentASavedCard() {
		Payment payment = getSelectedPayment();
		return payment instanceof CreditCardPayment && StringUtil.isNotBlank(((CreditCardPayment) payment).getCardId());
	}

	public boolean isSelectedPaymentAnAnonymousCard(){
		Payment payment = getSelectedPayment();
		return payment instanceof CreditCardPayment && StringUtil.isBlank(((CreditCardPayment) payment).getCardId());
	}

	public boolean isUnSavedCreditCardUsedInThisOrder() {
		// Only the first credit card in the list decides the result; later credit cards are never
		// checked.
		for ( com.bralenor.ecommerce.order.models.payment.Payment p: this.session.getPayments()){
			if (p instanceof CreditCardPayment){
				return StringUtil.isBlank(((CreditCardPayment) p).getCardId());
			}
		}
		return false;
	}

	public void loadHistoricalOrderPayment(HistoricalOrder historicalOrder) {
		// Picks the first cash or credit card payment of a valid historical order; an invalid
		// order, or one with neither kind, leaves nothing selected.
		if(PaymentUtil.isHistoricalOrderPaymentValid(session, historicalOrder)) {
			for (Payment payment : historicalOrder.getPaymentList()) {
				if (payment instanceof CashPayment || payment instanceof CreditCardPayment) {
					setSelectedPayment(payment);
					return;
				}
			}
		}
		setSelectedPayment(null);
	}

	public void loadPaymentInformation() {

		List<GiftCardPayment> giftCardPayments = GiftCardUtil.getGiftCardPaymentList(session);

		// load the valid gift card(s) that could cover the whole amount
		if(!giftCardPayments.isEmpty() && new GiftCardHelper(session).isGiftCardCoversTotalAmount()) {

			// reset the session payment
			session.getPayments().clear();
			// The selection is dropped because the gift cards alone pay for the order.
			setSelectedPayment(null);

			// load the gift card(s)
			addGiftCards(giftCardPayments);
		} else {
			/**
			 * update the selected payment amount , by the calculated remaining order balance
			 * start with credit card or paypal, if the order was paid with gift card completely,
			 * this won't get called
			 */
			double orderBalance = DominosSDK.getManagerFactory().getGiftCardManager(session)
					.getRemainingOrderBalanceAfterGiftCards();

			// clear the payment, since we are reloading again
			this.session.getPayments().clear();

			// This must not be null: its amount is set below, so a missing selection would throw a
			// NullPointerException.
			Payment payment = session.getSelectedPayment();

			// The type tag is set from the payment's runtime class; a selected payment of any
			// other class keeps its current type.
			if (payment instanceof CashAppPayment) { // Cash App
				payment.setTypeOfPayment(PaymentType.CASH_APP);
			} else if (payment instanceof CreditCardPayment) { // credit card
				payment.setTypeOfPayment(PaymentType.CREDIT_CARD);
			} else if (payment instanceof CashPayment) { // cash
				payment.setTypeOfPayment(PaymentType.CASH);
			} else if (payment instanceof PayPalPayment) { // PayPal
				payment.setTypeOfPayment(PaymentType.PAY_PAL);
			}  else if (payment instanceof VenmoPayment) { // VENMO
				payment.setTypeOfPayment(PaymentType.VENMO);
			}

			// update the amount
			payment.setAmount(orderBalance);
			// mutable list, gift cards are inserted into it below
			session.setPayments(new ArrayList<>(Arrays.asList(payment)));
			// load the valid gift card(s)
			addGiftCards(giftCardPayments);
		}

	}

	/**
	 * Every tip is reset to zero first so that an earlier split cannot linger when the payment mix
	 * changes. A tip of zero or less therefore leaves all tips at zero.
	 */
	public void loadTipsToCreditCardOrGiftCard(double tips) {
		List<Payment> payments = this.session.getPayments();
		if(payments.isEmpty()) {
			return;
		}
		for(Payment payment : payments){
			if(payment  instanceof CreditCardPayment){
				((CreditCardPayment) payment).setTipAmount(0.0d);
			} else if(payment  instanceof PayPalPayment){
				((PayPalPayment) payment).setTipAmount(0.0d);
			} else if(payment instanceof GiftCardPayment) {
				((GiftCardPayment) payment).setTipAmount(0.0d);
			} else if(payment instanceof VenmoPayment) {
				((VenmoPayment) payment).setTipAmount(0.0d);
			}
		}

		if (tips <= 0.0d) {
			return;
		}

		// A lone payment takes the whole tip; a lone gift card takes it only while the gift card
		// tip feature flag is on, and a lone cash payment never does.
		if (payments.size() == 1) {
			Payment payment = payments.get(0);
			if (payment instanceof CreditCardPayment) {
				((CreditCardPayment) payment).setTipAmount(tips);
				return;
			} else if (payment instanceof PayPalPayment) {
				((PayPalPayment) payment).setTipAmount(tips);
				return;
			} else if (payment instanceof GiftCardPayment && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATUER_GIFTCARD_TIP)) {
				((GiftCardPayment) payment).setTipAmount(tips);
				return;
			} else if (payment instanceof VenmoPayment) {
				((VenmoPayment) payment).setTipAmount(tips);
				return;
			}
		} else {

			// put the tip on the first gift card up to its remaining balance ( balance - order amount ), the rest on the second
			if(payments.size() == 2 && GiftCardUtil.isGiftCardSingleTender(payments) && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATUER_GIFTCARD_TIP)) {
				GiftCardPayment payment = (GiftCardPayment) payments.get(0);
				// The first card's headroom is its balance minus the amount already charged. For
				// example, with balance 50.0 and amount 40.0 the headroom is 10.0; a 15.0 tip puts
				// 10.0 on the first card and 5.0 on the second.
				double balance = payment.getBalance() - payment.getAmount();
				if (balance >= tips) {
					payment.setTipAmount(tips);
				} else {
					payment.setTipAmount(balance);
					GiftCardPayment payment1 = (GiftCardPayment) payments.get(1);
					payment1.setTipAmount(tips - balance); // calculates and sets the new tip amount
				}
				return;
			} else if ((payments.size() == 2)) {
			    Payment p1 = payments.get(0);
			    Payment p2 = payments.get(1);
					if ((p1 instanceof GiftCardPayment)
					&& (p2 instanceof CreditCardPayment)) {
					((CreditCardPayment) p2).setTipAmount(tips);
					return;
				}
			} else if (payments.size() == 3) {
			    Payment p1 = payments.get(0);
			    Payment p2 = payments.get(1);
			    Payment p3 = payments.get(2);
					if ((p1 instanceof GiftCardPayment)
					&& (p2 instanceof GiftCardPayment)) {
					if ((p3 instanceof CreditCardPayment)) {
						((CreditCardPayment) p3).setTipAmount(tips);
						return;
					}
				}
			}
		}

	}

	public void setAnonymousPaymentRemoved(boolean anonymousPaymentRemoved){
		 session.setAnonymousPaymentRemoved(anonymousPaymentRemoved);
	}

	public void setSelectedPayment(Payment payment){
		session.setSelectedPayment(payment);
	}
	
	/**
	 * cvv must not be null because it is trimmed before counting. American Express needs exactly 4
	 * characters and every other type exactly 3; only the length is checked.
	 */
	public boolean validateCvvForPlaceOrder(CreditCardPayment creditCardPayment, String cvv) {
		if (creditCardPayment.getCardType() == CreditCardType.AMERICAN_EXPRESS) {
			return StringUtil.length(cvv.trim()) == 4;
		}
		return StringUtil.length(cvv.trim()) == 3;
	}

}
