/*
 * Sets up mFacebookHelper with the application. ApplicationLoader runs it directly, and only after
 * the configuration status is 9 or 5, and never reads its fixed status of 0.
 */
package com.bralenor.loader;

import android.app.Application;

import com.bralenor.MobileAppSession;
import com.bralenor.analytics.facebook.FacebookHelper;

class FacebookLoadTask extends ApplicationLoaderTask {
    private final FacebookHelper mFacebookHelper;
    private final Application mApplication;

    protected FacebookLoadTask(MobileAppSession session, FacebookHelper facebookHelper, Application application) {
        super(session);
        mFacebookHelper = facebookHelper;
        mApplication = application;
    }

    @Override
    public void executeTask(MobileAppSession session) {
        mFacebookHelper.setup(mApplication);
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public boolean shouldExecute() {
        return true;
    }
}
