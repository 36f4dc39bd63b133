// Stand-in for the Button merchant library (not served by any registry): the public
// calls the older app makes. configure keeps the application id, trackIncomingIntent keeps the link's Button
// referrer token (btn_ref) as the attribution token, handlePostInstallIntent checks once per install for a
// deferred link and answers the listener on the main thread; there is no Button server here, so no link is
// ever found (null, null). Nothing is sent anywhere.
package com.usebutton.merchant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.regex.Pattern;

public final class ButtonMerchant {
    private static final Pattern APPLICATION_ID = Pattern.compile("^app-[0-9a-zA-Z-]+$");
    private static final String PREFERENCES = "usebutton_merchant";
    private static final String KEY_TOKEN = "btn_attribution_token";
    private static final String KEY_CHECKED = "btn_checked_deferred_deep_link";
    private static volatile String applicationId;

    private ButtonMerchant() {
    }

    public static void configure(Context context, String id) {
        applicationId = id != null && APPLICATION_ID.matcher(id).matches() ? id : null;
    }

    public static void trackIncomingIntent(Context context, Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || data.isOpaque()) {
            return;
        }
        String token = data.getQueryParameter("btn_ref");
        if (token != null && !token.isEmpty()) {
            preferences(context).edit().putString(KEY_TOKEN, token).apply();
        }
    }

    public static String getAttributionToken(Context context) {
        return preferences(context).getString(KEY_TOKEN, null);
    }

    public static void handlePostInstallIntent(Context context, PostInstallIntentListener listener) {
        if (applicationId != null && !preferences(context).getBoolean(KEY_CHECKED, false)) {
            preferences(context).edit().putBoolean(KEY_CHECKED, true).apply();
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(null, null));
    }

    /** Order tracking is no longer supported by the library: nothing is tracked, the listener is told so. */
    @Deprecated
    public static void trackOrder(Context context, Order order, UserActivityListener listener) {
        if (listener != null) {
            listener.onResult(new Throwable("trackOrder(~) is no longer supported. You can safely remove your usage of this method."));
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
