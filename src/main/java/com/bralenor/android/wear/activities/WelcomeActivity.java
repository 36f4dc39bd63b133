/*
 * Start screen of the watch app. It first checks that Google Play services is available and sends
 * the resolution intent if not. Otherwise it binds views, loads animations and wires three menu
 * entries, each opening the easy-order, recent-orders or find-order screen while a device is
 * paired. When the data connection succeeds it sends request 16. A success stores the customer's
 * first name and runs a chained intro: the logo slides in, the greeting rises, the logo fades out
 * and the menu animates in. Warnings either show the same menu or route to message pages and
 * finish.
 */
package com.bralenor.android.wear.activities;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralenor.android.wear.common.FontManager;
import com.bralenor.android.wear.common.LogUtil;
import com.bralenor.android.wear.common.ResponseErrorCode;
import com.bralenor.android.wear.common.ResponseStatus;
import com.bralenor.android.wear.model.PageInfo;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.vallerel.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Calendar;

public class WelcomeActivity extends DataClientActivity {
    private static final String TAG = "WelcomeActivity";

    private RelativeLayout mLogoLayout;
    private ProgressBar mProgressBar;
    private LinearLayout mMenuLayout;
    private View mMenuOverlayLayout;
    private TextView mTrackOrderTitleView;
    private TextView mUserNameTextView;
    private Animation mUserNameAnimation;
    private Animation mLogoFadeOutAnimation;
    private Animation mFadeFromRightAnimation;

    /**
     * Set only by a successful reply; a null or empty value skips the greeting step of the intro.
     */
    private String mCustomerFirstName;

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(this);

        // When the status is not SUCCESS, only the resolution intent is sent. Views, animations
        // and click listeners are not set up on that path. A canceled intent is logged and
        // otherwise ignored.
        if (status != ConnectionResult.SUCCESS) {
            try {
                googleApiAvailability.getErrorResolutionPendingIntent(this, new ConnectionResult(status)).send();
            } catch (PendingIntent.CanceledException e) {
                LogUtil.e(TAG, "Google Api Availability Resolution Pending Intent Failed");
            }
        } else {
            mLogoLayout = getViewById(R.id.logoLayout);
            mProgressBar = getViewById(R.id.progressBar);
            mMenuLayout = getViewById(R.id.menuLayout);
            mMenuOverlayLayout = getViewById(R.id.menuOverlayLayout);
            mTrackOrderTitleView = getViewById(R.id.trackOrderTitleView);
            mUserNameTextView = getViewById(R.id.userNameTextView);

            // Three view animations, one per intro step, loaded once and reused by the start*
            // methods.
            mUserNameAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_up);
            mLogoFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fadeout);
            mFadeFromRightAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein_from_right);

            mTrackOrderTitleView.setText(Html.fromHtml(getString(R.string.home_menu_track_order_title)));
            FontManager.applyDominosFont(this, mMenuLayout);

            setClickListeners();
        }
    }

    /**
     * Each row delegates to a public handler that checks pairing at tap time, so a tap while
     * unpaired shows the not-connected page instead of opening a screen.
     */
    private void setClickListeners() {
        getViewById(R.id.easyOrderMenuLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEasyOrderMenuClicked();
            }
        });
        getViewById(R.id.recentOrderMenuLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecentOrderMenuClicked();
            }
        });
        getViewById(R.id.trackOrderMenuLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTrackOrderMenuClicked();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onConnectionSuccess() {
        if (isDevicePaired()) {
            // Request code 16 is sent with no payload and matched again in onDataResult.
            requestData(16, null);
        } else {
            showNotConnected();
            finish();
        }
    }

    @Override
    public void onConnectionFailed() {
        // The superclass handles the failure first; this screen then reports it and closes.
        super.onConnectionFailed();

        showNotConnected();
        finish();
    }

    public void onEasyOrderMenuClicked() {
        LogUtil.d(TAG, "Easy order menu clicked");

        if (isDevicePaired()) {
            // easyOrder(true) opens the detail screen in easy-order mode; no historical order is
            // chosen here, unlike in RecentListActivity.
            Intent intent = new OrderDetailActivity.IntentBuilder(this)
                    .easyOrder(true)
                    .build();
            startActivity(intent);
        } else {
            showNotConnected();
        }
    }

    public void onRecentOrderMenuClicked() {
        LogUtil.d(TAG, "Recent order menu clicked");

        if (isDevicePaired()) {
            Intent intent = new Intent(this, RecentListActivity.class);
            startActivity(intent);
        } else {
            showNotConnected();
        }
    }

    public void onTrackOrderMenuClicked() {
        LogUtil.d(TAG, "Track order menu clicked");

        if (isDevicePaired()) {
            Intent intent = new Intent(this, FindOrderActivity.class);
            startActivity(intent);
        } else {
            showNotConnected();
        }
    }

    @Override
    public void onDataResult(int requestCode, String data, ResponseStatus status, ResponseErrorCode errorCode) {
        // Replies with other codes are ignored. A success and an UNAUTHORIZED_USER warning both
        // reach showMenu; only the success sets a name. FAILURE closes the screen.
        if (requestCode == 16) {
            switch (status) {
                case SUCCESS:           // data is customer first name
                    mCustomerFirstName = data;
                    showMenu();
                    break;
                case WARNING:
                    handleWarning(errorCode, data);
                    break;
                case FAILURE:
                    showNoServerConnection();
                    finish();
                    break;
            }
        }
    }

    /**
     * Signed-out users still get the menu, but with mCustomerFirstName unset the greeting is
     * skipped. For FORCE_UPGRADE and ORDERING_UNAVAILABLE, the server message becomes the body of
     * the message page. Every code except UNAUTHORIZED_USER ends the activity.
     */
    protected void handleWarning(ResponseErrorCode code, String message) {
        switch (code) {
            case UNAUTHORIZED_USER:
                showMenu();
                break;
            case FORCE_UPGRADE:
                navigateToInformativeActivity(new PageInfo(getString(R.string.header_force_upgrade),
                        message));
                finish();
                break;
            case ORDERING_UNAVAILABLE:
                navigateToInformativeActivity(new PageInfo(getString(R.string.header_ordering_unavailable),
                        message));
                finish();
                break;
            default:
                showUnknownFailure();
                finish();
                break;
        }
    }

    /**
     * First intro step. It hides the spinner, clears any animation still attached to the logo and
     * attaches the slide-in. When that ends, startUserNameAnimation continues the chain.
     */
    protected void startLogoFadeInAnimation() {
        mProgressBar.setVisibility(View.GONE);

        mLogoLayout.clearAnimation();
        mLogoLayout.setAnimation(mFadeFromRightAnimation);
        mLogoLayout.setVisibility(View.VISIBLE);

        mFadeFromRightAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startUserNameAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mFadeFromRightAnimation.start();
    }

    /**
     * Second intro step. A non-empty first name is placed into the greeting format string and
     * slides up, and its end triggers startLogoFadeOutAnimation. With no name, the chain goes
     * straight to the fade-out so the menu still appears.
     */
    protected void startUserNameAnimation() {
        if (StringUtil.isNotEmpty(mCustomerFirstName)) {
            String userName = String.format(getString(R.string.user_name_label), mCustomerFirstName);

            mUserNameTextView.setText(userName);
            mUserNameTextView.setAnimation(mUserNameAnimation);
            mUserNameTextView.setVisibility(View.VISIBLE);

            mUserNameAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    startLogoFadeOutAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            mUserNameAnimation.setStartTime(Calendar.getInstance().getTimeInMillis() + 500L);
            mUserNameAnimation.start();
        } else {
            startLogoFadeOutAnimation();
        }
    }

    /**
     * Third intro step. When the fade ends, the logo is set GONE so it stops drawing and taking
     * layout space, and then the menu animation starts.
     */
    protected void startLogoFadeOutAnimation() {
        mLogoLayout.clearAnimation();
        mLogoLayout.setAnimation(mLogoFadeOutAnimation);

        mLogoFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLogoLayout.setVisibility(View.GONE);
                startMenuAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mLogoFadeOutAnimation.start();
    }

    /**
     * Shared entry for the signed-in and signed-out paths; the menu itself only appears at the end
     * of the animation chain.
     */
    private void showMenu() {
        startLogoFadeInAnimation();
    }

    /**
     * Final step, with three animators loaded from XML. Two target mMenuLayout to move and fade it
     * in, and the third targets the overlay view. Both views are made visible before the set
     * starts so the animation can be seen. play(...).with(...) runs all three at the same time.
     */
    private void startMenuAnimation() {
        ObjectAnimator translateInAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.translate_in);
        translateInAnimator.setTarget(mMenuLayout);

        ObjectAnimator menuFadeInAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.menu_fade_in);
        menuFadeInAnimator.setTarget(mMenuLayout);
        mMenuLayout.setVisibility(View.VISIBLE);

        ObjectAnimator toInvisibleAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.fade_in);
        toInvisibleAnimator.setTarget(mMenuOverlayLayout);
        mMenuOverlayLayout.setVisibility(View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translateInAnimator)
                .with(menuFadeInAnimator)
                .with(toInvisibleAnimator);

        animatorSet.start();
    }
}
