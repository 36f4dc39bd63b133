/*
 * Base for the chat bot's views: each subclass names a layout with getLayoutId and looks up its
 * children in onAfterViews. The layout is inflated as children of this LinearLayout the first time
 * onFinishInflate runs. Views built in code inflate during the one-argument constructor. Views
 * built from XML inflate when the framework calls onFinishInflate.
 */
package com.bralenor.bot.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bralenor.App;
import com.bralenor.ecommerce.order.manager.impl.Session;

public abstract class BotBaseView extends LinearLayout {

    /**
     * Guards against a second inflation, because a code-built view runs onFinishInflate in its
     * constructor and the framework may call it again.
     */
    private boolean mAlreadyInflated = false;

    public BotBaseView(Context context) {
        super(context);
        // Views created from code are not inflated from XML, so inflate the layout here.
        onFinishInflate();
    }

    public Session getSession() {
        // Throws ClassCastException if the application object is not an App.
        return ((App) getContext().getApplicationContext()).getSession();
    }

    protected String getString(int resId) {
        return getContext().getString(resId);
    }

    protected String getString(int resId, String formatArg) {
        return getContext().getString(resId, formatArg);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int id) {
        // The unchecked cast fails only where the result is assigned to a wrong type, not here.
        return (T) findViewById(id);
    }

    protected abstract int getLayoutId();

    protected abstract void onAfterViews();

    @Override
    public void onFinishInflate() {
        if (!mAlreadyInflated) {
            mAlreadyInflated = true;
            inflate(getContext(), getLayoutId(), this);
            onAfterViews();
        }
        super.onFinishInflate();
    }

    public BotBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BotBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
