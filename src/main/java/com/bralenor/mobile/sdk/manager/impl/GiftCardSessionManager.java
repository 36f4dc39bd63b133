/*
 * Manages gift card payments held in the session's payment list and computes balances from them. A
 * balance lookup goes to the power data source and becomes a callback response. Adding a card
 * checks for a duplicate card number, compared ignoring case, and for the configured card limit
 * before appending to the shared list. Removal and the totals read that same list and count only
 * GiftCardPayment entries, and remaining balances subtract card totals from the order's food and
 * beverage amount.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.mobile.sdk.DominosSDK;
import com.bralenor.mobile.sdk.data.DataProvider;
import com.bralenor.ecommerce.order.exception.giftcards.DuplicateGiftCardException;
import com.bralenor.ecommerce.order.exception.giftcards.MaximumGiftCardsException;
import com.bralenor.ecommerce.order.manager.GiftCardManager;
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.GiftCardBalanceCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.dto.GiftCardDTO;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.util.NumberUtil;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GiftCardSessionManager extends SessionManager implements GiftCardManager {

	public GiftCardSessionManager(Session session) {
		super(session);
	}

	@Override
	public Response<GiftCardBalanceCallback> getGiftCardBalance(final GiftCardPayment giftCardPayment) {
		GiftCardDTO dto = DataProvider.getPowerDataSource().giftCardBalance(giftCardPayment);
		GiftCardBalanceResponse response;

		// Success needs a status of exactly 0 and at least one card; status 0 with an empty list
		// is reported as failure (-1).
		if (dto != null && dto.getStatus() == 0 && dto.getGiftCards() != null
				&& !dto.getGiftCards().isEmpty()) {
			// gift cards are returned inside a list; only the first one is used.
			GiftCardPayment giftCard = dto.getGiftCards().get(0);
			response = new GiftCardBalanceResponse(0, giftCard);
		} else {
			response = new GiftCardBalanceResponse(-1);
		}
		return response;
	}

	@Override
	public void addGiftCardPayment(GiftCardPayment giftCard) throws DuplicateGiftCardException,
			MaximumGiftCardsException {
		List<Payment> currPayments = getSession().getPayments();

		// With no payment list yet, the card is stored in a new list, so the first card skips the
		// duplicate and limit checks.
		if (currPayments == null) {
			List<Payment> payments = new ArrayList<Payment>();
			payments.add(giftCard);

			getSession().setPayments(payments);
		} else {
			checkAgainstCurrentGiftCardsAndAddCard(giftCard, currPayments);
		}
	}

	@Override
	public void removeGiftCard(GiftCardPayment giftCard) {
		List<Payment> currPayments = getSession().getPayments();

		if (currPayments != null) {
			Iterator<Payment> paymentItr = currPayments.iterator();

			// Stops at the first card whose number matches ignoring case; other payment types are
			// skipped, and no match leaves the list unchanged.
			while (paymentItr.hasNext()) {
				Payment payment = paymentItr.next();
				if (payment instanceof GiftCardPayment) {
					GiftCardPayment card = (GiftCardPayment) payment;

					if (StringUtil.equalsIgnoreCase(card.getCardNumber(), giftCard.getCardNumber())) {
						paymentItr.remove();
						break;
					}
				}
			}
		}
	}

	@Override
	public double getTotalAmountOfOtherGiftCards(GiftCardPayment currentGiftCard) {
		double totalAmount = 0;
		List<Payment> currPayments = getSession().getPayments();
		if (currPayments != null) {
			// Example: cards A for 10 and B for 5, with A as the current card, give 5, since the
			// matching number is left out.
			for (GiftCardPayment giftCard : getCurrentGiftCardList(currPayments)) {
				if (!StringUtil.equalsIgnoreCase(currentGiftCard.getCardNumber(), giftCard.getCardNumber())) {
					totalAmount += giftCard.getAmount();
				}
			}
		}

		return NumberUtil.doubleToFormattedDouble(totalAmount);
	}

	@Override
	public double getRemainingOrderBalanceNotIncludingGivenGiftCard(GiftCardPayment currentGiftCard) {
		// Example: a food and beverage amount of 20 with other cards totalling 5 gives 15; the
		// result goes negative if the other cards exceed the amount.
		double remaining = getSession().getOrderData().getAmountsBreakdown().getFoodAndBeverage()
				- getTotalAmountOfOtherGiftCards(currentGiftCard);

		return NumberUtil.doubleToFormattedDouble(remaining);
	}

	@Override
	public double getTotalAmountOfGiftCards() {
		double totalAmount = 0;
		List<Payment> currPayments = getSession().getPayments();
		// A null payment list yields an empty list from getCurrentGiftCardList and so a total of
		// 0.
		for (GiftCardPayment giftCard : getCurrentGiftCardList(currPayments)) {
			totalAmount += giftCard.getAmount();
		}

		return NumberUtil.doubleToFormattedDouble(totalAmount);
	}

	@Override
	public double getRemainingOrderBalanceAfterGiftCards() {
		double remaining = getSession().getOrderData().getAmountsBreakdown().getFoodAndBeverage()
				- getTotalAmountOfGiftCards();

		return NumberUtil.doubleToFormattedDouble(remaining);
	}

	private void checkAgainstCurrentGiftCardsAndAddCard(GiftCardPayment giftCard, List<Payment> currPayments)
			throws DuplicateGiftCardException, MaximumGiftCardsException {
		List<GiftCardPayment> giftCards = getCurrentGiftCardList(currPayments);

		// The duplicate check runs before the limit check, so a repeated number raises
		// DuplicateGiftCardException even when the limit is already reached.
		for (GiftCardPayment cart : giftCards) {
			if (StringUtil.equalsIgnoreCase(cart.getCardNumber(), giftCard.getCardNumber())) {
				throw new DuplicateGiftCardException();
			}
		}

		if (!isAbleToAddAnotherGiftCard(giftCards)) {
			throw new MaximumGiftCardsException();
		}

		// The card is appended to the list obtained from the session, without setting the list
		// back.
		currPayments.add(giftCard);
	}

	/**
	 * Builds a new list of the GiftCardPayment entries in their original order and ignores other
	 * payments; null input gives an empty list.
	 */
	private List<GiftCardPayment> getCurrentGiftCardList(List<Payment> currPayments) {
		List<GiftCardPayment> giftCards = new ArrayList<GiftCardPayment>();

		if (currPayments != null) {
			for (Payment payment : currPayments) {
				if (payment instanceof GiftCardPayment) {
					giftCards.add((GiftCardPayment) payment);
				}
			}
		}

		return giftCards;
	}

	private boolean isAbleToAddAnotherGiftCard(List<GiftCardPayment> giftCards) {
		// Only gift cards count toward the limit: with a configured limit of 3, two cards allow
		// another and three do not.
		return giftCards.size() < DominosSDK.getConfiguration().getGiftCardQuantityLimit();
	}

	class GiftCardBalanceResponse extends Response<GiftCardBalanceCallback> {
		/**
		 * Null for failure responses, which never reach onSuccess.
		 */
		final GiftCardPayment mGiftCardPayment;

		public GiftCardBalanceResponse(int status) {
			super(status);
			mGiftCardPayment = null;
		}

		public GiftCardBalanceResponse(int status, GiftCardPayment giftCard) {
			super(status);
			mGiftCardPayment = giftCard;
		}

		@Override
		public CallbackExecutor<GiftCardBalanceCallback> setCallback(GiftCardBalanceCallback callback) {
			return new CallbackExecutor<GiftCardBalanceCallback>(callback, getStatus()) {
				@Override
				protected void execute(GiftCardBalanceCallback callback) {
					// Status 0 passes the first returned card to onSuccess; any other status calls
					// onRequestFailure.
					switch (GiftCardBalanceResponse.this.getStatus()) {
						case 0:
							callback.onSuccess(mGiftCardPayment);
							break;
						default:
							callback.onRequestFailure();
							break;
					}
				}
			};
		}
	}

}
