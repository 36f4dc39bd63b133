// Stand-in for com.salesforce.marketingcloud:marketingcloudsdk (MarketingCloudConfig), not served.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

public final class MarketingCloudConfig {
    public final String applicationId;
    public final String accessToken;
    public final String marketingCloudServerUrl;
    public final String mid;
    public final boolean analyticsEnabled;
    public final NotificationCustomizationOptions notificationCustomizationOptions;

    private MarketingCloudConfig(Builder b) {
        applicationId = b.applicationId;
        accessToken = b.accessToken;
        marketingCloudServerUrl = b.marketingCloudServerUrl;
        mid = b.mid;
        analyticsEnabled = b.analyticsEnabled;
        notificationCustomizationOptions = b.notificationCustomizationOptions;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private String marketingCloudServerUrl;
        private String mid;
        private boolean analyticsEnabled;
        private NotificationCustomizationOptions notificationCustomizationOptions;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setMarketingCloudServerUrl(String url) {
            this.marketingCloudServerUrl = url;
            return this;
        }

        public Builder setMid(String mid) {
            this.mid = mid;
            return this;
        }

        public Builder setAnalyticsEnabled(boolean enabled) {
            this.analyticsEnabled = enabled;
            return this;
        }

        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions options) {
            this.notificationCustomizationOptions = options;
            return this;
        }

        /** Like the SDK: application id and access token are required. */
        public MarketingCloudConfig build(Context context) {
            if (applicationId == null || applicationId.isEmpty()) throw new IllegalStateException("applicationId is required");
            if (accessToken == null || accessToken.isEmpty()) throw new IllegalStateException("accessToken is required");
            return new MarketingCloudConfig(this);
        }
    }
}
