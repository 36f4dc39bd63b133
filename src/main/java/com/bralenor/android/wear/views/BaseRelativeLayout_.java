/*
 * Gives BaseRelativeLayout a view-changed notifier that fires only on the first onFinishInflate
 * call. Both constructors share one init step. Each build method constructs the view and calls
 * onFinishInflate straight away, so views created in code end up in the same finished state as
 * views inflated from XML.
 */
package com.bralenor.android.wear.views;

import android.content.Context;
import android.util.AttributeSet;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseRelativeLayout_
    extends BaseRelativeLayout
    implements HasViews
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BaseRelativeLayout_(Context context) {
        super(context);
        init_();
    }

    public BaseRelativeLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BaseRelativeLayout build(Context context) {
        BaseRelativeLayout_ instance = new BaseRelativeLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        // Guarded by the flag so the notifier fires once. Any repeat call skips it and goes
        // straight to the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is current only between these two calls. No listener is registered in that
        // window, so nothing gets notified.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static BaseRelativeLayout build(Context context, AttributeSet attrs) {
        BaseRelativeLayout_ instance = new BaseRelativeLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
