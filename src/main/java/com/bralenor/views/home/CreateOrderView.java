/*
 * A home-screen block that shows one of two button sets: create-new-order plus recent-order, or
 * delivery plus carryout. Below them is an optional row of login, news and tracker links.
 * BaseLinearLayout supplies the layout through getLayoutId, and bindView does all of the setup.
 * Every tap handler checks the listener for null, so binding with null leaves the buttons inert.
 * Calling bindView again replaces the click listeners of the elements it touches.
 */
package com.bralenor.views.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralenor.common.BaseLinearLayout;
import com.vallerel.R;

public class CreateOrderView extends BaseLinearLayout {

    /**
     * Each callback matches one tappable element wired in bindView. The flags passed to bindView
     * decide which of them can fire.
     */
    public interface CreateOrderListener {
        void onCreateNewOrderClicked();

        void onDeliveryClicked();

        void onCarryoutClicked();

        void onYourRecentOrderClicked();

        void onLoginClicked();

        void onNewsClicked();

        void onTrackerClicked();
    }

    public CreateOrderView(Context context) {
        super(context);
    }

    public CreateOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateOrderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_create_order;
    }

    @Override
    protected void onAfterViews() {

    }

    /**
     * isLoggedIn only changes the login label, and isBannerPresent only changes backgrounds. The
     * other flags choose which containers and links are shown and wired.
     */
    public void bindView(boolean showCreateOrderOnly, boolean shouldShowOptions, boolean shouldDisplayNews,
                         boolean isLoggedIn, boolean isBannerPresent, final CreateOrderListener listener) {
        LinearLayout llServiceMethodContainer = (LinearLayout) getViewById(R.id.create_order_ll_service_method_container);
        // The two containers always get opposite visibility. With showCreateOrderOnly true, the
        // create-order container shows and the service-method container is gone.
        llServiceMethodContainer.setVisibility(showCreateOrderOnly ? View.GONE : View.VISIBLE);
        LinearLayout llCreateOrderContainer = (LinearLayout) getViewById(R.id.create_order_ll_create_order_container);

        llCreateOrderContainer.setVisibility(showCreateOrderOnly ? View.VISIBLE : View.GONE);

        // If there is a banner being displayed, then the background should be transparent
        if (isBannerPresent) {
            // Backgrounds are only changed when a banner is present. A later call with false does
            // not restore the layout's backgrounds here.
            llServiceMethodContainer.setBackgroundResource(R.color.transparent);
            llCreateOrderContainer.setBackgroundResource(R.color.transparent);
        }

        getViewById(R.id.create_order_ll_option_container).setVisibility(shouldShowOptions ? View.VISIBLE : View.GONE);

        // Only the buttons in the visible container get listeners. The hidden set's buttons keep
        // whatever listener they already had.
        if (showCreateOrderOnly) {
            getViewById(R.id.create_order_button_create_new_order).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCreateNewOrderClicked();
                    }
                }
            });

            getViewById(R.id.create_order_button_your_recent_order).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onYourRecentOrderClicked();
                    }
                }
            });
        } else {
            getViewById(R.id.create_order_button_delivery).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeliveryClicked();
                    }
                }
            });

            getViewById(R.id.create_order_button_carryout).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCarryoutClicked();
                    }
                }
            });
        }

        if (shouldShowOptions) {
            TextView tvLoginOption = (TextView) getViewById(R.id.create_order_tv_option_login);
            // Signed-in users see the profile label, and everyone else sees the sign-in label. The
            // tap goes to onLoginClicked either way.
            tvLoginOption.setText(isLoggedIn ? R.string.pizza_profile_caps : R.string.sign_in_caps);
            tvLoginOption.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLoginClicked();
                    }
                }
            });

            getViewById(R.id.create_order_tv_option_news).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNewsClicked();
                    }
                }
            });

            getViewById(R.id.create_order_tv_option_tracker).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTrackerClicked();
                    }
                }
            });

            // Hides the news link and its divider. When shouldDisplayNews is true nothing here
            // shows them again, so they keep their layout or earlier visibility.
            if (!shouldDisplayNews) {
                getViewById(R.id.create_order_tv_divider_one).setVisibility(View.GONE);
                getViewById(R.id.create_order_tv_option_news).setVisibility(View.GONE);
            }
        }
    }

}
