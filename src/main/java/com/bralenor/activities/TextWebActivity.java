/*
 * Shows a WebFragment full screen, with the toolbar hidden, for a text resource id or a URL passed
 * as extras. One openActivity overload returns the intent for the caller to start, and the other
 * starts the activity at once. A tap on the privacy opt-out URL opens CCPAOptOutActivity and
 * closes this screen.
 */
package com.bralenor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bralenor.ccpa.view.activities.CCPAOptOutActivity;
import com.bralenor.common.BaseActivity;
import com.bralenor.fragments.WebFragment;

public class TextWebActivity extends BaseActivity implements WebFragment.OnWebUrlCLickListener {
    private static final String PRIVACY_DO_NOT_DISTURB_URL = "https://www.shop.example/en/pages/customer/#!/ccpa/?optOut=1";
    private static final String EXTRA_KEY_TEXT_ID = "extra.key.text.id";
    private static final String EXTRA_KEY_TEXT_URL = "extra.key.text.url";

    public static Intent openActivity(Context context, int textId) {
        Intent intent = new Intent(context, TextWebActivity.class);
        intent.putExtra(EXTRA_KEY_TEXT_ID, textId);
        return intent;
    }

    public static void openActivity(Context context, String textUrl) {
        Intent intent = new Intent(context, TextWebActivity.class);
        intent.putExtra(EXTRA_KEY_TEXT_URL, textUrl);
        context.startActivity(intent);
    }

    private WebFragment getWebFragment() {
        return (WebFragment) getSupportFragmentManager().findFragmentByTag(WebFragment.TAG);
    }

    @Override
    public void onAfterViews(Bundle savedInstanceState) {
        getToolbarView().setVisibility(View.GONE);
       // After recreation the WebFragment is restored under its tag, so a new one is created only
       // when none exists.
       if(getWebFragment() == null) {
            WebFragment webFragment = new WebFragment();
            Bundle args = new Bundle();
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Both keys are always copied, so a URL launch passes id 0 and an id launch passes
                // a null URL. With no extras at all, the fragment gets no arguments.
                args.putString("arg.webFragment.text.url", extras.getString(EXTRA_KEY_TEXT_URL));
                args.putInt("arg.webFragment.text.id", extras.getInt(EXTRA_KEY_TEXT_ID));
                webFragment.setArguments(args);
            }
            addContentFragment(webFragment, WebFragment.TAG);
        }
    }

    @Override
    public void onCloseUrlClicked() {
        //No implementation
    }

    @Override
    public boolean onWebUrlClicked(String url) {
        // Only an exact match on the opt-out URL is handled here, returning true after finishing;
        // every other URL returns false.
        if (PRIVACY_DO_NOT_DISTURB_URL.equals(url)) {
            CCPAOptOutActivity.Companion.openActivity(this);
            finish();
            return true;
        } else {
            return false;
        }
    }
}
