/*
 * Puts ClaimPointsWebFragment on screen with the URL and order read from the Intent, under an
 * optional title. Callers build that Intent with IntentBuilder, whose setters write the same
 * private extra keys that onAfterViews reads. The fragment's close link finishes the activity, and
 * onWebUrlClicked answers false for every URL.
 */
package com.bralenor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralenor.common.BaseActivity;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.fragments.ClaimPointsWebFragment;
import com.bralenor.fragments.WebFragment;

/**
 * Hosts the loyalty "claim your points" web page (ClaimPointsWebFragment) under the title it is
 * opened with; the page's own rejection link closes it.
 */
public class ClaimPointsWebActivity extends BaseActivity implements WebFragment.OnWebUrlCLickListener {
    private static final String EXTRA_URL = "extra.claimPointsWeb.url";
    private static final String EXTRA_TITLE = "extra.claimPointsWeb.title";
    private static final String EXTRA_ORDER = "extra.claimPointsWeb.order";

    @Override
    public void onAfterViews(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Without a title extra, the activity keeps its default title.
        if (title != null) {
            setTitle(title);
        }
        // A restored fragment is reused so recreation does not add a second one.
        if (getSupportFragmentManager().findFragmentByTag(ClaimPointsWebFragment.TAG) == null) {
            // The order comes back as a Serializable and is cast here; a missing extra gives null,
            // which is passed on to the fragment as it is.
            OrderDTO order = (OrderDTO) getIntent().getSerializableExtra(EXTRA_ORDER);
            addContentFragment(ClaimPointsWebFragment.newInstance(getIntent().getStringExtra(EXTRA_URL), order),
                    ClaimPointsWebFragment.TAG);
        }
    }

    @Override
    public void onCloseUrlClicked() {
        finish();
    }

    @Override
    public boolean onWebUrlClicked(String url) {
        return false;
    }

    /**
     * Each put call writes one extra and returns the builder so calls can be chained; build hands
     * back the single Intent that those calls filled.
     */
    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, ClaimPointsWebActivity.class);
        }

        public IntentBuilder putUrl(String url) {
            mIntent.putExtra(EXTRA_URL, url);
            return this;
        }

        public IntentBuilder putTitle(String title) {
            mIntent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        public IntentBuilder putOrder(OrderDTO order) {
            mIntent.putExtra(EXTRA_ORDER, order);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
