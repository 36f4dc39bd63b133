package com.bralenor.android.wear.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the watch's RelativeLayout views: inflates the subclass's layout (none when getLayoutId() is 0), then lets it
 * bind its views in onAfterViews(); fonts are set once the view is attached.
 */
public class BaseRelativeLayout extends RelativeLayout {

    public BaseRelativeLayout(Context context) {
        super(context);
        init();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            inflate(getContext(), layoutId, this);
        }
        onAfterViews();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void onAfterViews() {
    }

    protected void onSetupFonts() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onSetupFonts();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
