/*
 * Hooks one UserEditInfoActivity into the toolbar extra-button and back-press callbacks, so it
 * saves from the toolbar and lets the activity confirm before leaving.
 */
package com.bralenor.activities;

import com.bralenor.common.BaseActivity;
import com.bralenor.views.ToolBarView;

public final class UserEditInfoListener implements BaseActivity.BackPressListener,
        ToolBarView.ExtraButtonClickListener {
    public final UserEditInfoActivity activity;

    public UserEditInfoListener(UserEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClicked() {
        UserEditInfoActivity.saveUserFromToolbar(this.activity);
    }

    @Override
    public boolean onHandleBackPress() {
        // The returned flag says whether the press was consumed.
        return UserEditInfoActivity.confirmBackPress(this.activity);
    }
}
