/*
 * Runs a reduced startup by returning null for the config pool, deep link, Facebook and secondary
 * pool. The configuration task therefore runs alone. The customer is loaded with the one-argument
 * constructor, so auto-tracking is off and no advertising id is sent. When configuration lets
 * loading continue, the last reported state is 6, 5 or 7, never 8.
 */
package com.bralenor.loader;

import com.bralenor.App;

public class RemoteApplicationLoaderService extends ApplicationLoaderService
        implements ApplicationLoader.ApplicationLoaderListener {

    @Override
    public ConfigurationLoadTask getConfigLoadTask() {
        return super.getConfigLoadTask();
    }

    @Override
    public ApplicationLoaderTask[] getConfigLoadTaskPool() {
        return null;
    }

    @Override
    public DeepLinkLoadTask getDeepLinkLoadTask() {
        return null;
    }

    @Override
    public FacebookLoadTask getFacebookLoadTask() {
        return null;
    }

    @Override
    public ApplicationLoaderTask[] getPrimaryTaskPool(boolean autoTrackEnabled) {
        // The autoTrackEnabled argument is ignored here.
        App app = (App) getApplicationContext();
        return new ApplicationLoaderTask[]{
                new CustomerLoadTask(app.getSession())
        };
    }

    @Override
    public ApplicationLoaderTask[] getSecondaryTaskPool() {
        return null;

    }

}
