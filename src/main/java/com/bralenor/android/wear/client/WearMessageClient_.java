/*
 * Builds a WearMessageClient with its context filled in: the constructor and rebind both store the
 * given context and copy it into the inherited mContext that sendMessage uses.
 */
package com.bralenor.android.wear.client;

import android.content.Context;

public final class WearMessageClient_
    extends WearMessageClient
{

    private Context context_;

    private WearMessageClient_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new instance.
     */
    public static WearMessageClient_ getInstance_(Context context) {
        return new WearMessageClient_(context);
    }

    private void init_() {
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
