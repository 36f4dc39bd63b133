/*
 * Splits a phone input on whitespace into a number and an optional extension, and opens the phone
 * tracker screen with both when run on the Kotlin base activity.
 */
package com.bralenor.deeplink;

import android.content.Intent;

import com.bralenor.common.BaseActivity;
import com.bralenor.tracker.phonetracker.PhoneTrackerActivity;

public class DeepLinkTrackerAction extends DeepLinkAction {

    private static final int PHONE_EXTENSION_STRING_INDEX = 1;
    private String mExtension;
    private final String mPhoneNumber;
    private static final String REGULAR_EXPRESSION_SPACE = "\\s+";

    /**
     * For "5551234567 22" the number is "5551234567" and the extension "22". Tokens past the
     * second are dropped, and a single token leaves the extension null.
     */
    public DeepLinkTrackerAction(String userPhoneInput) {
        String[] alphabetData = userPhoneInput.split(REGULAR_EXPRESSION_SPACE);
        if (alphabetData.length > 1) {
            mExtension = alphabetData[PHONE_EXTENSION_STRING_INDEX];
        }
        mPhoneNumber = alphabetData[0];
    }

    @Override
    public void execute(BaseActivity activity) {
    }

    @Override
    public void execute(com.bralenor.common.kt.BaseActivity activity) {
        Intent trackerScreenIntent = PhoneTrackerActivity.Companion.newIntent(activity, mPhoneNumber, mExtension);
        DeepLinkHelper.navigate(activity, trackerScreenIntent);
    }
}
