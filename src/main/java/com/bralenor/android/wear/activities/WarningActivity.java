/*
 * Shows a message and a second line of text, both passed as string extras through IntentBuilder,
 * in the activity_failure layout. If the intent has no extras, the views are left as inflated.
 */
package com.bralenor.android.wear.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.vallerel.R;

public class WarningActivity extends BaseActivity {
    private static final String EXTRA_MESSAGE = "extra.warning.message";
    private static final String EXTRA_MORE_INFO = "extra.warning.more.info";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_failure;
    }

    /**
     * Only runs the lookups when extras exist. A missing single key makes getString return null,
     * and setText(null) leaves that TextView empty.
     */
    @Override
    protected void onAfterViews() {
        Intent intent = getIntent();
        Bundle args = intent.getExtras();
        if (args != null) {
            String message = args.getString(EXTRA_MESSAGE);
            String moreInfo = args.getString(EXTRA_MORE_INFO);

            TextView messageView = getViewById(R.id.messageView);
            messageView.setText(message);

            TextView moreInfoTextView = getViewById(R.id.moreInfoTextView);
            moreInfoTextView.setText(moreInfo);
        }
    }

    /**
     * Each setter stores one string extra under the key that onAfterViews reads, and returns the
     * builder for chaining.
     */
    public static class IntentBuilder {
        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, WarningActivity.class);
        }

        public IntentBuilder message(String message) {
            mIntent.putExtra(EXTRA_MESSAGE, message);
            return this;
        }

        public IntentBuilder moreInfo(String moreInfo) {
            mIntent.putExtra(EXTRA_MORE_INFO, moreInfo);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
