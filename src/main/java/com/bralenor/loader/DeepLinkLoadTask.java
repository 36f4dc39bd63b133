/*
 * Classifies the startup deep link for ApplicationLoader. A dinner-bell URI is only flagged, while
 * any other URI goes to the deep-link manager and its source is posted to analytics.
 */
package com.bralenor.loader;

import android.net.Uri;

import com.bralenor.MobileAppSession;
import com.bralenor.analytics.AnalyticsUtil;
import com.bralenor.deeplink.DeepLinkManager;
import com.bralenor.deeplink.DeepLinkUtil;
import com.bralenor.dinnerbell.manager.DinnerBellHelper;
import com.bralenor.ecommerce.order.util.StringUtil;

class DeepLinkLoadTask extends ApplicationLoaderTask {
    private final DeepLinkManager mDeepLinkManager;
    private final Uri mDeepLinkURI;
    private boolean mIsDinnerBellUri;

    protected DeepLinkLoadTask(MobileAppSession session, Uri deepLinkURI, DeepLinkManager deepLinkManager) {
        super(session);
        mDeepLinkURI = deepLinkURI;
        mDeepLinkManager = deepLinkManager;
    }

    @Override
    public void executeTask(MobileAppSession session) {
        if (DinnerBellHelper.isDinnerBellUri(mDeepLinkURI.toString())) {
            mIsDinnerBellUri = true;
        } else {
            mDeepLinkManager.setup(mDeepLinkURI);
            AnalyticsUtil.postDeepLinkSource(mDeepLinkURI);
        }
    }

    @Override
    public int getStatus() {
        // 10 takes precedence. Otherwise the status is 2 when the URI is non-blank, externally
        // supported and the manager holds no pending action, which ends loading in
        // ApplicationLoader; in every other case it is 9, which lets loading go on.
        if (mIsDinnerBellUri) {
            return 10;
        }
        return shouldExecute() && DeepLinkUtil.externalSupportedUri(mDeepLinkURI)
                && !mDeepLinkManager.containsPendingAction() ? 2 : 9;
    }

    @Override
    public boolean shouldExecute() {
        // A null or blank URI counts as no deep link.
        return mDeepLinkURI != null && StringUtil.isNotBlank(mDeepLinkURI.toString());
    }
}
