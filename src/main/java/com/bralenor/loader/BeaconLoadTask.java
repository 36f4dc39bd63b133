/*
 * Wraps beacon setup as a loader task that runs only when the session has a configuration with
 * beacons enabled. It always reports status 0.
 */
package com.bralenor.loader;

import android.content.Context;

import com.bralenor.MobileAppSession;
import com.bralenor.beacon.manager.BeaconManager;

class BeaconLoadTask extends ApplicationLoaderTask {
    private Context mContext;
    private final BeaconManager mBeaconManager;

    protected BeaconLoadTask(Context context, MobileAppSession session, BeaconManager beaconManager) {
        super(session);
        mContext = context;
        mBeaconManager = beaconManager;
    }

    @Override
    public void executeTask(MobileAppSession session) {
        // The stored context is passed along with the session given by the caller of executeTask.
        mBeaconManager.setup(mContext, session);
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public boolean shouldExecute() {
        // The null check comes first, so a session without a configuration skips beacons instead
        // of throwing.
        return getSession().getApplicationConfiguration() != null
                && getSession().getApplicationConfiguration().isBeaconEnabled();
    }
}
