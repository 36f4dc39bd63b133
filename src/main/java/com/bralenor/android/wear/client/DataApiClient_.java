/*
 * Wraps DataApiClient with a factory that builds a fresh instance on every getInstance_ call.
 * rebind replaces the stored context and reruns the init step.
 */
package com.bralenor.android.wear.client;

import android.content.Context;

public final class DataApiClient_
    extends DataApiClient
{

    private Context context_;

    private DataApiClient_(Context context) {
        context_ = context;
        init_();
    }

    public static DataApiClient_ getInstance_(Context context) {
        return new DataApiClient_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
