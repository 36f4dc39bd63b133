/*
 * Shows one punch card: an image whose background border reflects a transaction's point status,
 * and a text field holding its formatted expiration date. bindView stores the status and sets
 * both; the getters expose the child views and the stored status, which the bottom sheet uses to
 * pick and flip active cards.
 */
package com.bralenor.pizzapoints.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.common.BaseRelativeLayout;
import com.bralenor.pizzapoints.models.TransactionDetail;

public class P4PPunchCardView extends BaseRelativeLayout {

	private TextView mExpirationDateView;
	private ImageView mPunchCard;
	private TransactionDetail.PointStatus mStatus;

	public P4PPunchCardView(final Context context) {
		super(context);
	}

	public P4PPunchCardView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public P4PPunchCardView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_punch_card;
	}

	@Override
	protected void onAfterViews() {
		mExpirationDateView = (TextView) findViewById(R.id.expiration_date_view);
		mPunchCard = (ImageView) findViewById(R.id.punch_card_image);
	}

	public void bindView(final TransactionDetail.PointStatus status, final String formattedExpirationDate) {
		mStatus = status;
		mExpirationDateView.setText(formattedExpirationDate);
		setPunchCardImage();
	}

	private void setPunchCardImage() {
		// Active gets the blue border and pending the dotted one; inactive, any other status or
		// null falls back to grey.
		if (mStatus == TransactionDetail.PointStatus.ACTIVE) {
			mPunchCard.setBackgroundResource(R.drawable.img_punch_card_border_blue);
		} else if (mStatus == TransactionDetail.PointStatus.PENDING) {
			mPunchCard.setBackgroundResource(R.drawable.img_punch_card_dotted_border);
		} else {
			mPunchCard.setBackgroundResource(R.drawable.img_punch_card_border_grey);
		}
	}

	public TextView getExpirationDateView() {
		return mExpirationDateView;
	}

	public ImageView getPunchCardView() {
		return mPunchCard;
	}

	/**
	 * Null until bindView is first called.
	 */
	public TransactionDetail.PointStatus getStatus() {
		return mStatus;
	}
}
