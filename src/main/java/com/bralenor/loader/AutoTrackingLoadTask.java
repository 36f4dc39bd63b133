/*
 * Looks up the user's recent order status as a loader step, through
 * CustomerUtil.checkUserOrdersPlacedInLastTwoHours. The step runs only when the configuration
 * enables auto tracking and no deep link action is pending. executeTask stores the status it
 * finds, and getStatus and getTrackerOrderStatus read that stored result.
 */
package com.bralenor.loader;

import com.bralenor.deeplink.DeepLinkManager;
import com.bralenor.helper.ConfigurationHelper;
import com.bralenor.helper.UserProfileHelper;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.tracker.OrderStatus;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.utils.CustomerUtil;

public class AutoTrackingLoadTask extends ApplicationLoaderTask {

    private final ConfigurationHelper mConfigurationHelper;
    private final DeepLinkManager mDeepLinkManager;
    private final UserProfileHelper mUserProfileHelper;

    /**
     * Null until executeTask runs, and still null afterwards if the lookup returns null.
     */
    private TrackerOrderStatus mTrackerOrderStatus;

    protected AutoTrackingLoadTask(Session session, ConfigurationHelper configurationHelper, DeepLinkManager deepLinkManager, UserProfileHelper userProfileHelper)  {
        super(session);
        mConfigurationHelper = configurationHelper;
        mDeepLinkManager = deepLinkManager;
        mUserProfileHelper = userProfileHelper;
    }

    @Override
    public boolean shouldExecute() {
        return mConfigurationHelper.getApplicationConfiguration() != null
                && mConfigurationHelper.getApplicationConfiguration().isAutoTrackingEnabled() && !mDeepLinkManager.containsPendingAction();
    }

    @Override
    public void executeTask(Session session) {
        mTrackerOrderStatus = CustomerUtil.checkUserOrdersPlacedInLastTwoHours(session, mUserProfileHelper);

    }

    @Override
    public int getStatus() {
        // Returns 6 only when a status exists and is not CANCELLED. A null status gives 9, whether
        // executeTask has not run yet or the lookup returned null, and so does a cancelled order.
        return mTrackerOrderStatus != null && !mTrackerOrderStatus.getOrderStatus().equals(OrderStatus.CANCELLED) ? 6 : 9;
    }

    public TrackerOrderStatus getTrackerOrderStatus() {
        return mTrackerOrderStatus;
    }

}
