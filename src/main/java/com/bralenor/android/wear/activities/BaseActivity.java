package com.bralenor.android.wear.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the watch screens: sets the subclass's layout, then lets it bind its views in onAfterViews().
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        onAfterViews();
    }

    protected abstract int getLayoutId();

    protected abstract void onAfterViews();

    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int id) {
        return (T) findViewById(id);
    }
}
