// Stand-in for com.huawei.hms:ads-installreferrer (not served on Maven Central); Branch links against it.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
