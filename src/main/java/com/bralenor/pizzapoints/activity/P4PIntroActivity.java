/*
 * Runs the points onboarding as a ViewPager2 of PAGE_COUNT fragment pages kept in step with an
 * indicator. openActivity passes the login flag, which is used only to choose the analytics event
 * name. onAfterViews hides the toolbar, sets the layout and checks once whether notifications are
 * off. Each page is created lazily with its index and that flag. The pages call back through
 * P4PIntroFragment.Listener to finish onboarding, open the loyalty terms or open the system
 * notification settings.
 */
package com.bralenor.pizzapoints.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bralenor.R;
import com.bralenor.activities.TextWebActivity;
import com.bralenor.android.sdk.common.HttpUtil;
import com.bralenor.common.BaseActivity;
import com.bralenor.helper.PreferenceProvider;
import com.bralenor.pizzapoints.fragment.P4PIntroFragment;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.view.P4PIndicatorView;
import com.bralenor.utils.ConfigUtil;

/**
 * The points-for-any-pizza onboarding: six swipeable pages (P4PIntroFragment) with an indicator;
 * the fifth asks to turn notifications on when they are off. "Get started" marks the intro as
 * shown, so later starts go straight to P4PMainActivity, and opens it.
 */
public class P4PIntroActivity extends BaseActivity implements P4PIntroFragment.Listener
{
    /**
     * Absent extra reads as false, so a start without it is logged as a guest onboarding.
     */
    private static final String EXTRA_IS_LOGGED_IN = "EXTRA_IS_LOGGED_IN";
    /**
     * The adapter and the indicator both use this count, so the pages and the dots always match.
     */
    private static final int PAGE_COUNT = 6;

    public static void openActivity(Context context, boolean isLoggedIn)
    {
        Intent intent = new Intent(context, P4PIntroActivity.class);
        intent.putExtra(EXTRA_IS_LOGGED_IN, isLoggedIn);
        context.startActivity(intent);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState)
    {
        FirebaseLogger.logEvent(this, getIntent().getBooleanExtra(EXTRA_IS_LOGGED_IN, false)
                ? "p4p_onboarding_logged_in" : "p4p_onboarding_guest");
        getToolbarView().setVisibility(View.GONE);
        setContentView(R.layout.activity_p4p_intro);

        // Read once: the notification page keeps the content it was built with.
        final boolean showNotification = !NotificationManagerCompat.from(this).areNotificationsEnabled();
        ViewPager2 pager = findViewById(R.id.p4p_intro_pager);
        P4PIndicatorView indicator = findViewById(R.id.p4p_intro_indicator);
        // FragmentStateAdapter(this) ties the pages to this activity's lifecycle and builds each
        // page only when the pager needs it.
        pager.setAdapter(new FragmentStateAdapter(this)
        {
            @NonNull
            @Override
            public Fragment createFragment(int position)
            {
                // Every page gets the same notification flag, and each page decides from its own
                // index what to show.
                return P4PIntroFragment.newInstance(position, showNotification);
            }

            @Override
            public int getItemCount()
            {
                return PAGE_COUNT;
            }
        });
        indicator.setCount(PAGE_COUNT);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageSelected(int position)
            {
                // The indicator only follows swipes; it has no handler that moves the pager.
                indicator.setSelectedIndex(position);
            }
        });
    }

    @Override
    public void onEarnPointsNow()
    {
        // The flag is saved before the main screen opens, and finish removes the intro, so back
        // from the main screen does not return here.
        PreferenceProvider.getPreferencesHelper().setP4pIntroScreenShown(true);
        P4PMainActivity.openActivity(this);
        finish();
    }

    @Override
    public void onTermsAndCondition()
    {
        // The terms URL comes from the app configuration and is localized before TextWebActivity
        // loads it.
        TextWebActivity.openActivity(this, HttpUtil.getLocalizedUrl(ConfigUtil.getLoyaltyTC(mSession.getApplicationConfiguration())));
    }

    @Override
    public void onOpenDeviceNotification()
    {
        // EXTRA_APP_PACKAGE points the system settings screen at this app's own notification page.
        // The intro is not finished, so the user comes back to the same page.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
    }
}
