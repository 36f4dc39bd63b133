/*
 * Creates NotificationUI instances bound to a context by copying that context into the inherited
 * mContext field. rebind swaps in a new context and repeats the copy.
 */
package com.bralenor.android.wear.utils;

import android.content.Context;

public final class NotificationUI_
    extends NotificationUI
{

    private Context context_;

    private NotificationUI_(Context context) {
        context_ = context;
        init_();
    }

    public static NotificationUI_ getInstance_(Context context) {
        return new NotificationUI_(context);
    }

    private void init_() {
        mContext = context_;
    }

    /**
     * Without the init_ call that follows, mContext would keep the old context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
