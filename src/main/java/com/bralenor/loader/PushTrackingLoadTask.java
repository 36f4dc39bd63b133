/*
 * Sets up push handling with the application context from App.getInstance() and does not use the
 * session argument. It always executes and reports status 0.
 */
package com.bralenor.loader;

import com.bralenor.App;
import com.bralenor.MobileAppSession;
import com.bralenor.helper.PushHelper;

class PushTrackingLoadTask extends ApplicationLoaderTask {
    protected PushTrackingLoadTask(MobileAppSession session) {
        super(session);
    }

    @Override
    public void executeTask(MobileAppSession session) {
        PushHelper.getInstance().setup(App.getInstance().getApplicationContext());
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
