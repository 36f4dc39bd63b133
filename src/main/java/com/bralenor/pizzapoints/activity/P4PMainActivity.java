/*
 * Acts as a state machine for the points flow. Each step fragment calls one of the listener
 * methods below, and that method either shows the next step through showStep or finishes the
 * activity. showStep replaces whatever is in content_container and adds nothing to the back stack,
 * so back leaves the activity instead of stepping back. The FAQ is the only screen pushed onto the
 * back stack. sPageName is static state shared with the step fragments through updatePageName and
 * read by the back and home tracking. The first step depends on whether the customer has a
 * profile, and only on a fresh start.
 */
package com.bralenor.pizzapoints.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bralenor.R;
import com.bralenor.activities.LoginActivity;
import com.bralenor.activities.TextWebActivity;
import com.bralenor.analytics.Analytics;
import com.bralenor.android.sdk.common.HttpUtil;
import com.bralenor.common.BaseActivity;
import com.bralenor.fragments.profile.LoyaltyFAQFragment;
import com.bralenor.loyalty.view.LoyaltyViewExtensionsKt;
import com.bralenor.pizzapoints.fragment.P4PCaptchaFragment;
import com.bralenor.pizzapoints.fragment.P4PErrorFragment;
import com.bralenor.pizzapoints.fragment.P4PGuestFragment;
import com.bralenor.pizzapoints.fragment.P4PNoPointsFragment;
import com.bralenor.pizzapoints.fragment.P4PPhoneVerificationFragment;
import com.bralenor.pizzapoints.fragment.P4PPizzaFoundFragment;
import com.bralenor.pizzapoints.fragment.P4PPizzaScanFragment;
import com.bralenor.pizzapoints.fragment.P4PScanTimeOutFragment;
import com.bralenor.pizzapoints.fragment.P4PSuccessFragment;
import com.bralenor.pizzapoints.fragment.P4PTapToScanFragment;
import com.bralenor.pizzapoints.manager.PromoPresentationManager;
import com.bralenor.pizzapoints.models.PizzaPoints;
import com.bralenor.pizzapoints.tensorflow.TensorFlowFragment;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.utils.ConfigUtil;
import com.bralenor.utils.CustomerUtil;

/**
 * Hosts the points-for-any-pizza flow: a guest gets the sign-in screen; a signed-in customer passes
 * the captcha (and phone verification when asked), then, while points are available, taps to scan,
 * scans a pizza, claims it and goes on to the survey. Each step replaces the one before in the
 * content container.
 */
public class P4PMainActivity extends BaseActivity implements TensorFlowFragment.CameraListener,
        P4PCaptchaFragment.Listener, P4PErrorFragment.Listener, P4PGuestFragment.Listener,
        P4PNoPointsFragment.Listener, P4PPhoneVerificationFragment.Listener, P4PPizzaFoundFragment.Listener,
        P4PScanTimeOutFragment.Listener, P4PSuccessFragment.Listener, P4PTapToScanFragment.Listener
{
    private static final String TAG = P4PMainActivity.class.getSimpleName();

    /**
     * The page the flow shows now, set by its fragments; the back and home taps are tracked with
     * it.
     */
    private static String sPageName = "P4P";

    public static void openActivity(Context context)
    {
        context.startActivity(new Intent(context, P4PMainActivity.class));
    }

    /**
     * Being static, the value is shared by all instances and survives recreation within the
     * process; whichever fragment wrote last wins.
     */
    public static void updatePageName(String pageName)
    {
        sPageName = pageName;
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState)
    {
        FirebaseLogger.logEvent(this, "p4p_main_screen");
        getToolbarView().setVisibility(View.GONE);
        // A recreated activity keeps the fragment the system restored.
        if (savedInstanceState != null)
        {
            // Without this return, a recreated activity would replace the restored step with a
            // fresh captcha or guest screen.
            return;
        }
        if (CustomerUtil.isProfiledCustomer(mSession))
        {
            showStep(new P4PCaptchaFragment());
        }
        else
        {
            showStep(new P4PGuestFragment());
        }
    }

    private void showStep(Fragment fragment)
    {
        // The fragment's simple class name is its tag, so a step can be looked up by class.
        // Without a back stack entry, back goes past it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Points still available this week and in total: on to scanning; else the screen that tells
     * which limit was reached.
     */
    private void showPointsStep()
    {
        // A PizzaPoints that is not loaded (null) or has any status other than OK leads to the
        // no-points screen instead of scanning.
        PizzaPoints pizzaPoints = PromoPresentationManager.getInstance().getPizzaPoints();
        if (pizzaPoints != null && pizzaPoints.getPointsAvailableStatus() == PizzaPoints.PointsAvailableStatus.OK)
        {
            showStep(new P4PTapToScanFragment());
        }
        else
        {
            showStep(new P4PNoPointsFragment());
        }
    }

    @Override
    public void onP4pSessionInitialized()
    {
        // Captcha success and phone verification success both meet here, so the points check is
        // made on either path.
        showPointsStep();
    }

    @Override
    public void onPhoneVerificationNeeded()
    {
        showStep(new P4PPhoneVerificationFragment());
    }

    @Override
    public void onPhoneVerificationSuccess()
    {
        showPointsStep();
    }

    @Override
    public void onPhoneVerificationFailureGoToHome()
    {
        finish();
    }

    @Override
    public void onPhoneVerificationFailureGoToCaptcha()
    {
        // A new captcha fragment is made each time, so a retried captcha starts from a clean
        // state.
        showStep(new P4PCaptchaFragment());
    }

    @Override
    public void onPromotionFailureGoToCaptcha()
    {
        showStep(new P4PCaptchaFragment());
    }

    @Override
    public void onShowP4PErrorScreen()
    {
        showStep(new P4PErrorFragment());
    }

    @Override
    public void onErrorScreenOkay()
    {
        finish();
    }

    @Override
    public void onContinueToScan()
    {
        // Tap-to-scan and a retry after the timeout screen open the same scan fragment and differ
        // only in the flag passed.
        showStep(P4PPizzaScanFragment.newInstance(true));
    }

    @Override
    public void onRetryPizzaScan()
    {
        showStep(P4PPizzaScanFragment.newInstance(false));
    }

    @Override
    public void onPizzaFound(Bitmap pizzaFoundImage, Bitmap imageToUpload)
    {
        // Both bitmaps come from TensorFlowFragment: the full frozen preview frame, and a copy
        // scaled down so its longest side is at most 640 pixels, which is passed to the claim
        // step.
        showStep(P4PPizzaFoundFragment.newInstance(pizzaFoundImage, imageToUpload));
    }

    @Override
    public void onPizzaScanTimeOut()
    {
        showStep(new P4PScanTimeOutFragment());
    }

    @Override
    public void onExitP4P()
    {
        finish();
    }

    @Override
    public void onPromotionClaimed()
    {
        showStep(new P4PSuccessFragment());
    }

    @Override
    public void onProceedToSurvey()
    {
        // Finishing after opening the survey means back from the survey does not return to the
        // success step.
        P4PSurveyActivity.openActivity(this);
        finish();
    }

    @Override
    public void onNoPointsBackToHome()
    {
        finish();
    }

    @Override
    public void onSignInNow()
    {
        // This activity is finished, so back from login does not show the guest screen again.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onCreateNewProfile()
    {
        LoyaltyViewExtensionsKt.navigateToCreateProfile(this);
        finish();
    }

    @Override
    public void onTermsCondition()
    {
        TextWebActivity.openActivity(this, HttpUtil.getLocalizedUrl(ConfigUtil.getLoyaltyTC(mSession.getApplicationConfiguration())));
    }

    @Override
    public void onFaqs()
    {
        String tag = LoyaltyFAQFragment.class.getSimpleName();
        // Unlike the flow steps, the FAQ is pushed onto the back stack, so back pops it and brings
        // back the step it covered.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, new LoyaltyFAQFragment(), tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void onBackPressed()
    {
        // The event is tracked before super, so it records the page that was showing when back was
        // pressed.
        Analytics.trackBackButtonEvent(sPageName);
        super.onBackPressed();
    }

    @Override
    public void onHomeButtonClick()
    {
        Analytics.trackHomeButtonEvent(sPageName);
        super.onHomeButtonClick();
    }
}
