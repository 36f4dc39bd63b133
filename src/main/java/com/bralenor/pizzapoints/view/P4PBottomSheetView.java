/*
 * Shows a bottom sheet tray of a customer's loyalty points: a status message, point totals,
 * pending counts and six punch cards, each styled by a transaction's point status. bindView is the
 * entry point and drives the whole setup from one state value, which chooses the data source, the
 * button label and whether the intro animation plays. Sheet state changes swap the call-to-action
 * button against the recent-orders total, tell the listener whether the view behind the tray may
 * be tapped, and send analytics once the intro peek has finished. Tapping the card row flips
 * active cards between status and expiration date.
 */
package com.bralenor.pizzapoints.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.android.sdk.common.ConversionUtil;
import com.bralenor.common.BaseRelativeLayout;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.LoyaltyManager;
import com.bralenor.pizzapoints.manager.PromoPresentationManager;
import com.bralenor.pizzapoints.models.TransactionDetail;
import com.bralenor.pizzapoints.util.P4PUtil;
import com.bralenor.utils.AnimationUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class P4PBottomSheetView extends BaseRelativeLayout{

	/**
	 * Peek height in dp, converted to pixels in initialViewSetup; every known state uses this same
	 * value.
	 */
	private static final int PEEK_HEIGHT_WITH_CTA = 220;
	/**
	 * Both intro delays are in milliseconds and count from the same bind, so the sheet stays
	 * expanded for about 1500 ms before it collapses.
	 */
	private static final long EXPAND_INTRO_ANIMATION = 500;
	private static final long COLLAPSE_INTRO_ANIMATION = 2000;
	private static final int NUMBER_OF_PUNCH_CARDS = 6;

	/**
	 * mState holds one of these three values; it chooses the transaction source, the button text
	 * and the button's analytics target.
	 */
	public static final int STATE_PRE_SCAN = 0;
	public static final int STATE_POST_SCAN = 1;
	public static final int STATE_LIMIT_REACHED = 2;

	private BottomSheetBehavior mBottomSheetBehavior;
	private TextView mExpirationMessage;
	private Button mButton;
	private List<TransactionDetail> mTransactionDetails;
	/**
	 * Holds only the cards bound to a real transaction, so a tap flips just those; the empty slots
	 * are never added.
	 */
	private List<P4PPunchCardView> mPunchCardList;
	/**
	 * True while active cards show their expiration side; toggled on each tap of the punch card
	 * row.
	 */
	private boolean mIsCardFlipped;
	/**
	 * Gates sheet analytics so the automatic expand and collapse of the intro are not tracked; set
	 * when the sheet first collapses, or at once for states without the intro.
	 */
	private boolean mIsPeekABooDone;
	private Listener mListener;
	private int mState;
	private String mParentPageName;

	public P4PBottomSheetView(final Context context) {
		super(context);
	}

	public P4PBottomSheetView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public P4PBottomSheetView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_bottom_sheet;
	}

	@Override
	protected void onAfterViews() {
		mBottomSheetBehavior = BottomSheetBehavior.from(getViewById(R.id.bottom_sheet));
		mExpirationMessage = (TextView) getViewById(R.id.expiration_message);
		mButton = (Button) getViewById(R.id.button_cta);
		mPunchCardList = new ArrayList<>();
		mIsCardFlipped = false;
		mIsPeekABooDone = false;
	}

	/**
	 * Steps must run in this order: retrieveTransactionDetails fills mTransactionDetails, which
	 * the points message, loyalty views and punch cards all read, and initialViewSetup registers
	 * the sheet callback before the intro animation changes the sheet state.
	 */
	public void bindView(final int state, final Listener listener, final String parentPageName) {
		mParentPageName = parentPageName;
		mListener = listener;
		mState = state;
		retrieveTransactionDetails();
		setPointsMessage();
		initialViewSetup();
		setOnCLickListeners();
		setLoyaltyPointsViews();
		setPunchCardView();
		startIntroAnimation();
	}

	private void startIntroAnimation() {
		// Only the pre-scan state plays the peek; other states mark it done at once so their first
		// sheet moves are tracked.
		if (mState != STATE_PRE_SCAN) {
			mIsPeekABooDone = true;
			return;
		}

		new Handler().postDelayed(() -> mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED),
			EXPAND_INTRO_ANIMATION);

		new Handler().postDelayed(() -> mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED),
			COLLAPSE_INTRO_ANIMATION);
	}

	/**
	 * The total and the other pending points come from the session's loyalty manager and fall back
	 * to 0 when there is none; the P4P pending count is summed from the transaction list.
	 */
	private void setLoyaltyPointsViews() {
		LoyaltyManager loyaltyManager = DominosSDK.getManagerFactory().getLoyaltyManager(getSession());
		showTotalPoints(loyaltyManager == null ? 0 : loyaltyManager.getNumberOfRemainingPoints());

		showP4pPendingPoints(P4PUtil.getP4PPoints(mTransactionDetails, TransactionDetail.PointStatus.PENDING));

		showRecentOrdersPendingPoints(P4PUtil.getOtherPendingPoints(mTransactionDetails,
			loyaltyManager == null ? 0 : loyaltyManager.getNumberOfPendingPoints()));

	}

	/**
	 * Picks the list by state: pizza points details for pre-scan and limit reached, promotion
	 * details for post-scan, and an empty list when the manager or the matching source is missing
	 * or the state fits neither case.
	 */
	private void retrieveTransactionDetails() {
		PromoPresentationManager promoPresentationManager = PromoPresentationManager.getInstance();

		if (promoPresentationManager == null) {
			mTransactionDetails = new ArrayList<>();
			return;
		}

		if ((mState == STATE_PRE_SCAN || mState == STATE_LIMIT_REACHED)
			&& promoPresentationManager.getPizzaPoints() != null) {
			mTransactionDetails = promoPresentationManager.getPizzaPoints().getTransactionDetails();
		} else if (mState == STATE_POST_SCAN && promoPresentationManager.getPromotion() != null) {
			mTransactionDetails = promoPresentationManager.getPromotion().getTransactionDetails();
		} else {
			mTransactionDetails = new ArrayList<>();
		}

		// Reverses in place so the source's last entry lands on the first punch card; for example
		// [A, B, C] becomes [C, B, A]. A null list from the source is left as is.
		if (mTransactionDetails != null) {
			Collections.reverse(mTransactionDetails);
		}
	}

	/**
	 * Pending points win over active ones: with 2 pending and 3 active the pending message shows
	 * 2; the no-points text appears only when neither sum is above 0.
	 */
	private void setPointsMessage() {
		TextView pointsMessage = (TextView) getViewById(R.id.points_message);
		int pendingLoyaltyPoints = P4PUtil.getP4PPoints(mTransactionDetails, TransactionDetail.PointStatus.PENDING);

		if (pendingLoyaltyPoints > 0) {
			pointsMessage.setText(
				getResources().getString(R.string.p4p_points_pending, String.valueOf(pendingLoyaltyPoints)));
			return;
		}

		int activeLoyaltyPoints = P4PUtil.getP4PPoints(mTransactionDetails, TransactionDetail.PointStatus.ACTIVE);

		if (activeLoyaltyPoints > 0) {
			pointsMessage.setText(
				getResources().getString(R.string.p4p_points_created, String.valueOf(activeLoyaltyPoints)));
			return;
		}

		pointsMessage.setText(R.string.p4p_points_no_points);

	}

	private void setBottomSheetCallbacks() {
		final View aboveTitleView = getViewById(R.id.above_title);
		final View aboveFaqsView = getViewById(R.id.above_faqs);
		// Read once here, so the slide math always scales from the spacer's height at setup time
		// rather than its current, already shrunk height.
		final int aboveTitleHeight = aboveTitleView.getLayoutParams().height;

		mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

			@Override
			public void onStateChanged(final View bottomSheet, final int newState) {
				// The call-to-action button shows only while the sheet is fully collapsed;
				// dragging, settling and expanded states hide it and reveal the recent-orders
				// total instead.
				if (newState != BottomSheetBehavior.STATE_COLLAPSED) {
					showButton(false);
				} else {
					showButton(true);
				}
				bottomSheet.requestLayout();
				enableButtonBehindView(newState == BottomSheetBehavior.STATE_COLLAPSED);
				// Analytics runs before the flag below is set, so the intro's own collapse is
				// skipped and only later changes are tracked.
				postAnalyticsEvent(newState);
				if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
					mIsPeekABooDone = true;
				}
			}

			@Override
			public void onSlide(final View bottomSheet, final float slideOffset) {
				// slideOffset runs from 0 when collapsed to 1 when expanded and moves height from
				// the title spacer to the FAQ spacer: with a 40 px spacer and offset 0.25 the
				// title spacer becomes 30 and the FAQ spacer 10, and the arrow turns 45 degrees.
				int newAboveTitleHeight = Math.round(aboveTitleHeight - (aboveTitleHeight * slideOffset));
				int newAboveFaqHeight = Math.round(aboveTitleHeight * slideOffset);
				aboveTitleView.getLayoutParams().height = newAboveTitleHeight;
				aboveTitleView.requestLayout();
				aboveFaqsView.getLayoutParams().height = newAboveFaqHeight;
				aboveFaqsView.requestLayout();
				getViewById(R.id.open_close_tray_arrow).setRotation(180 * slideOffset);
				bottomSheet.requestLayout();
			}
		});
	}

	private void postAnalyticsEvent(final int newState) {

		// Nothing is sent until the intro peek has finished.
		if (!mIsPeekABooDone) {
			return;
		}

		String analyticsGroup = P4PUtil.getP4PCustomerGroup();
		if (newState == BottomSheetBehavior.STATE_EXPANDED) {
			// Opening is tagged with the hosting page's name, while closing always uses the fixed
			// tray name.
			Analytics.Builder builder = new Analytics.Builder(mParentPageName, "Open Tray", "Tap");
			Analytics.trackEvent(builder.group(analyticsGroup).build());
		} else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
			Analytics.Builder builder = new Analytics.Builder("P4P Status Tray", "Close Tray", "Tap");
			Analytics.trackEvent(builder.group(analyticsGroup).build());
		}
	}

	private void initialViewSetup() {

		// Every known state gets the same peek height and a visible button, and only the label
		// differs; an unknown state keeps the behavior's defaults but still gets the sheet
		// callback.
		if (mState == STATE_PRE_SCAN) {
			// Set bottomsheet initial view to peek.
			mBottomSheetBehavior.setPeekHeight(ConversionUtil.dpToPixels(getContext(), PEEK_HEIGHT_WITH_CTA));
			mButton.setText(R.string.p4p_to_scan);
			showButton(true);
		} else if (mState == STATE_POST_SCAN) {
			// Set bottomsheet initial view to peek.
			mBottomSheetBehavior.setPeekHeight(ConversionUtil.dpToPixels(getContext(), PEEK_HEIGHT_WITH_CTA));
			mButton.setText(R.string.p4p_got_it);
			showButton(true);
		} else if (mState == STATE_LIMIT_REACHED) {
			// Set bottomsheet initial view to peek.
			mBottomSheetBehavior.setPeekHeight(ConversionUtil.dpToPixels(getContext(), PEEK_HEIGHT_WITH_CTA));
			mButton.setText(R.string.p4p_back_to_home);
			showButton(true);
		}

		setBottomSheetCallbacks();
	}

	/**
	 * The button and the recent-orders total with its label are shown one at a time, so the
	 * collapsed sheet shows the action and other states show the total.
	 */
	private void showButton(final boolean showButton) {
		if (showButton) {
			mButton.setVisibility(View.VISIBLE);
			getViewById(R.id.recent_orders_points).setVisibility(View.GONE);
			getViewById(R.id.recent_orders_points_label).setVisibility(View.GONE);
		} else {
			mButton.setVisibility(View.GONE);
			getViewById(R.id.recent_orders_points).setVisibility(View.VISIBLE);
			getViewById(R.id.recent_orders_points_label).setVisibility(View.VISIBLE);
		}
	}

	private void setOnCLickListeners() {
		// The customer group is read once at bind time and reused by every click handler below.
		final String analyticsGroup = P4PUtil.getP4PCustomerGroup();
		getViewById(R.id.open_close_tray_arrow).setOnClickListener(v -> {
			// Only a fully expanded or fully collapsed sheet is toggled; taps during dragging or
			// settling are ignored.
			if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
				mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
				enableButtonBehindView(true);

			} else if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
				mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				enableButtonBehindView(false);

			}
		});

		mButton.setOnClickListener(v -> {
			String target;
			if (mState == STATE_PRE_SCAN) {
				target = "Tap To Scan";
			} else if (mState == STATE_POST_SCAN) {
				target = "Got It";
			} else {
				target = "Back to Home";
			}
			Analytics.Builder builder = new Analytics.Builder(mParentPageName, target, "Tap");
			Analytics.trackEvent(builder.group(analyticsGroup).build());
			if (mListener != null) {
				mListener.onBttmSheetButtonClicked();
			}
		});

		final TextView faqsTextView = (TextView) getViewById(R.id.faqs_text_view);
		faqsTextView.setPaintFlags(faqsTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		faqsTextView.setOnClickListener(v -> {
			Analytics.Builder builder = new Analytics.Builder("P4P Status Tray", "FAQs", "Tap");
			Analytics.trackEvent(builder.group(analyticsGroup).build());
			if (mListener != null) {
				mListener.onFaqsCliked();
			}
		});

		final TextView termsTextView = (TextView) getViewById(R.id.terms_text_view);
		termsTextView.setPaintFlags(termsTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		termsTextView.setOnClickListener(v -> {
			Analytics.Builder builder = new Analytics.Builder("P4P Status Tray", "Terms And Conditions", "Tap");
			Analytics.trackEvent(builder.group(analyticsGroup).build());
			if (mListener != null) {
				mListener.onTermsClicked();
			}
		});

	}

	/**
	 * Negative totals are shown as 0.
	 */
	private void showTotalPoints(int totalPoints) {
		if (totalPoints < 0) {
			totalPoints = 0;
		}

		TextView totalPointsTextView = (TextView) getViewById(R.id.recent_orders_points);
		totalPointsTextView.setText(String.valueOf(totalPoints));
	}

	private void showP4pPendingPoints(final int p4pPendingPoints) {
		// Without at least one pending point the line keeps the visibility and text it already
		// had.
		if (p4pPendingPoints < 1) {
			return;
		}

		TextView p4pPendingPointsTextView = (TextView) getViewById(R.id.p4p_pending_points);
		p4pPendingPointsTextView.setVisibility(View.VISIBLE);
		p4pPendingPointsTextView.setText(getResources()
			.getString(R.string.pending_points_message_p4p, String.valueOf(p4pPendingPoints)));
	}

	private void showRecentOrdersPendingPoints(final int recentOrdersPendingPoints) {
		if (recentOrdersPendingPoints < 1) {
			return;
		}

		TextView recentOrderPendingPoint = (TextView) getViewById(R.id.recent_orders_pending_points);
		recentOrderPendingPoint.setVisibility(View.VISIBLE);
		recentOrderPendingPoint.setText(getResources()
			.getString(R.string.pending_points_message_order, String.valueOf(recentOrdersPendingPoints)));
	}

	private void setPunchCardView() {
		final View punchCardView = getViewById(R.id.punch_cards_view);

		// Fills the six slots from the front of the list; with 4 transactions, cards one to four
		// show them and cards five and six are bound as inactive with an empty date.
		for (int i = 0; i < NUMBER_OF_PUNCH_CARDS; i++) {
			if (mTransactionDetails.isEmpty() || mTransactionDetails.size() < (i + 1)) {
				getPunchCardView(i).bindView(TransactionDetail.PointStatus.INACTIVE, "");
				continue;
			}

			TransactionDetail transactionDetail = mTransactionDetails.get(i);
			P4PPunchCardView p4pPunchCardView = getPunchCardView(i);

			// Any active transaction makes the expiration hint visible; this loop never hides it.
			if (transactionDetail.getPointStatus() == TransactionDetail.PointStatus.ACTIVE) {
				showExpirationMessage(true);
			}

			p4pPunchCardView.bindView(transactionDetail.getPointStatus(),
				P4PUtil.getFormattedExpirationDate(transactionDetail.getExpirationOn(), getContext()));
			mPunchCardList.add(p4pPunchCardView);
		}

		// The listener sits on the whole card row, so one tap flips every active card together.
		punchCardView.setOnClickListener(v -> animatePunchCardViews(v));
	}

	private void animatePunchCardViews(View v) {
		String analyticsGroup = P4PUtil.getP4PCustomerGroup();
		// The subgroup names the side that was shown before the tap.
		String subGroup = mIsCardFlipped ? "Punch Card - Expiration Date" : "Punch Card - Point Status";

		Analytics.Builder builder = new Analytics.Builder("P4P Status Tray", "Tap Punch Card", "Tap");
		Analytics.trackEvent(builder.subgroup(subGroup)
			.group(analyticsGroup)
			.build());

		for (P4PPunchCardView p4pPunchCardView : mPunchCardList) {
			// Only active cards flip; pending and inactive cards keep their face.
			if (p4pPunchCardView.getStatus() != TransactionDetail.PointStatus.ACTIVE) {
				continue;
			}

			// Receives the flag before it is toggled, so the animation knows which side it starts
			// from.
			AnimationUtil.flipPunchCard(p4pPunchCardView, mIsCardFlipped, v);
		}

		mIsCardFlipped = !mIsCardFlipped;
		// The hint is refreshed after the toggle so it names the side the user can switch to next.
		updateExpirationMessage();
	}

	private void showExpirationMessage(final boolean isVisible) {
		if (isVisible) {
			mExpirationMessage.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift.
			mExpirationMessage.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Maps slot indexes 0 to 5 to the six card views in the layout; any other index yields null.
	 */
	private P4PPunchCardView getPunchCardView(final int cardNumber) {
		P4PPunchCardView punchCardView = null;

		switch (cardNumber) {
		case 0:
			punchCardView = (P4PPunchCardView) getViewById(R.id.punch_card_one);
			break;
		case 1:
			punchCardView = (P4PPunchCardView) getViewById(R.id.punch_card_two);
			break;
		case 2:
			punchCardView = (P4PPunchCardView) getViewById(R.id.punch_card_three);
			break;
		case 3:
			punchCardView = (P4PPunchCardView) getViewById(R.id.punch_card_four);
			break;
		case 4:
			punchCardView = (P4PPunchCardView) getViewById(R.id.punch_card_five);
			break;
		case 5:
			punchCardView = (P4PPunchCardView) getViewById(R.id.punch_card_six);
			break;
		default:
			break;
		}

		return punchCardView;
	}

	private void updateExpirationMessage() {
		if (mIsCardFlipped) {
			mExpirationMessage.setText(R.string.p4p_tap_card_to_see_status);
		} else {
			mExpirationMessage.setText(R.string.p4p_tap_card_to_see_expiration);
		}
	}

	private void enableButtonBehindView(final boolean enable) {
		// Does nothing when no listener was bound.
		if (mListener != null) {
			mListener.enableButtonBehind(enable);
		}
	}

	/**
	 * This interface sends callbacks to the class which implements it.
	 */
	public interface Listener {
		public void onBttmSheetButtonClicked();

		public void onFaqsCliked();

		public void onTermsClicked();

		/**
		 * Receives true while the sheet is collapsed and false once it leaves that state, so the
		 * host can enable or disable the control under the tray.
		 */
		public void enableButtonBehind(final boolean enable);
	}
}
