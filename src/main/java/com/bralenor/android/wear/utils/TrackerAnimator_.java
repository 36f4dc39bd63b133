/*
 * Creates a new TrackerAnimator on each getInstance_ call, passing the context to the superclass
 * constructor and also keeping a local copy.
 */
package com.bralenor.android.wear.utils;

import android.content.Context;

public final class TrackerAnimator_
    extends TrackerAnimator
{

    private Context context_;

    private TrackerAnimator_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static TrackerAnimator_ getInstance_(Context context) {
        return new TrackerAnimator_(context);
    }

    private void init_() {
    }

    /**
     * Only the local copy changes here; whatever TrackerAnimator received through its constructor
     * stays as it was.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
