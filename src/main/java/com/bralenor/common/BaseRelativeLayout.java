/*
 * Same self-inflating layout pattern as BaseLinearLayout, but on RelativeLayout. Font application
 * can be switched off by overriding isFontSupported, and the session is read from the App
 * application context.
 */
package com.bralenor.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralenor.App;
import com.bralenor.MobileAppSession;
import com.bralenor.views.custom.FontUtil;

public abstract class BaseRelativeLayout extends RelativeLayout {

    /**
     * When the framework calls onFinishInflate after an XML-inflated constructor, this guard makes
     * sure the layout is inflated only once.
     */
    private boolean mAlreadyInflated = false;

    public abstract int getLayoutId();

    protected abstract void onAfterViews();

    public BaseRelativeLayout(Context context) {
        super(context);
        // A view created in code gets no framework callback, so inflation is started here.
        onFinishInflate();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        if (!mAlreadyInflated) {
            mAlreadyInflated = true;
            inflate(getContext(), getLayoutId(), this);
            onAfterViews();
            // If a subclass returns false from isFontSupported, both this font pass and the
            // per-child one are skipped.
            if (isFontSupported()) {
                FontUtil.applyDominosFont(this);
            }
        }

        super.onFinishInflate();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Each TextView child is styled as it is added, after the superclass handles the addition.
        if (child instanceof TextView && isFontSupported()) {
            FontUtil.applyDominosFont((TextView) child);
        }
    }

    /**
     * This can be overridden, and it returns true unless a subclass says otherwise.
     */
    public boolean isFontSupported() {
        return true;
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public <T extends View> T getViewById(int id) {
        return findViewById(id);
    }

    public MobileAppSession getSession() {
        // The application context must be App, or this cast throws.
        return ((App) getContext().getApplicationContext()).getSession();
    }

}
