// Stand-in for com.salesforce.marketingcloud:marketingcloudsdk (NotificationMessage), not served.
package com.salesforce.marketingcloud.notifications;

public final class NotificationMessage {
    private final String title;
    private final String alert;

    public NotificationMessage(String title, String alert) {
        this.title = title;
        this.alert = alert;
    }

    public String title() {
        return title;
    }

    public String alert() {
        return alert;
    }
}
