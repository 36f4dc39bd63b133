/*
 * Base layout that inflates its own layout resource into itself exactly once, then hands off to
 * the subclass's onAfterViews and applies the app font through FontUtil. TextView children get the
 * font as they are added. Session access goes through Factory's app manager.
 */
package com.bralenor.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralenor.MobileAppSession;
import com.bralenor.factory.Factory;
import com.bralenor.views.custom.FontUtil;

public abstract class BaseLinearLayout extends LinearLayout
{
    /**
     * This guard stops onFinishInflate from inflating the layout a second time when the framework
     * calls it after the constructor did.
     */
    private boolean mAlreadyInflated = false;

    public abstract int getLayoutId();

    protected abstract void onAfterViews();

    public BaseLinearLayout(Context context)
    {
        super(context);
        // A view built in code gets no framework onFinishInflate call, so this constructor
        // triggers inflation itself.
        onFinishInflate();
    }

    public BaseLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate()
    {
        if (!mAlreadyInflated)
        {
            mAlreadyInflated = true;
            // getLayoutId is called here during construction, so a subclass must not depend on its
            // own fields being set when it returns the id.
            inflate(getContext(), getLayoutId(), this);
            onAfterViews();
            FontUtil.applyDominosFont(this);
        }

        super.onFinishInflate();
    }

    @Override
    public void onViewAdded(View child)
    {
        // The font is applied to each direct TextView child, including those attached by inflate
        // above.
        if (child instanceof TextView)
        {
            FontUtil.applyDominosFont((TextView) child);
        }
    }

    public String getString(int resId)
    {
        return getContext().getString(resId);
    }

    public String getString(int resId, String formatArg)
    {
        return getContext().getString(resId, formatArg);
    }

    public <T extends View> T getViewById(int id)
    {
        return findViewById(id);
    }

    public MobileAppSession getSession()
    {
        return Factory.INSTANCE.getAppManager().getSession();
    }
}
