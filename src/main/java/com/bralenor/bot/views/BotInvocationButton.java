/*
 * Inflates the bot's entry-point button layout and lets the caller attach a click handler to its
 * conversation area.
 */
package com.bralenor.bot.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vallerel.R;

public class BotInvocationButton extends BotBaseView {

    public BotInvocationButton(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bot_invocation_layout;
    }

    @Override
    protected void onAfterViews() {
    }

    /**
     * The handler goes on the inner container, not on this view, so taps outside that container do
     * nothing.
     */
    public void setButtonOnClickListener(View.OnClickListener onClickListener) {
        getViewById(R.id.linear_conversation).setOnClickListener(onClickListener);
    }

    public BotInvocationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BotInvocationButton(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
