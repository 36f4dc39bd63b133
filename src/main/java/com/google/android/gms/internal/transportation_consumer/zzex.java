/*
 * Writes crash reports to the system DropBox. zza stores a DropBoxManager, a version string, a
 * numeric code derived from it, a build label and a listener in static fields, and returns a
 * shared singleton. zzb then writes each non-interrupt Throwable to the "system_app_crash" tag
 * when that tag is enabled, prefixed with package, version and build lines. It then notifies the
 * listener. Until zza has run, zzb writes nothing and calls no listener.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import android.os.DropBoxManager;
import android.util.Log;

import java.util.Iterator;

public final class zzex {
    private static final zzex zza = new zzex();
    private static String zzc;
    private static long zzd;
    private static String zze;
    private static DropBoxManager zzb;
    private static zzgg zzf;

    public static zzex zza(Context context, String appVersion, String build,
                           zzgg listener) {
        // If the dropbox service is unavailable, zzb keeps its previous value, which is null on
        // the first call, so later reports skip the DropBox write.
        Object systemService = context.getSystemService("dropbox");

        if (systemService != null) {
            zzb = (DropBoxManager) systemService;
        }

        String appVersionName = "2.3.0";
        zzex.zzc = appVersionName;
        long appVersionCode = 0;
        String[] versionsArray = (String[]) zzhy.zzb("-").zze(appVersionName).toArray(new String[0]);
        String appVersionCodeString = (String) versionsArray[0];

        Iterator iterator = zzhy.zza(zzhc.zzh('.')).zzd(appVersionCodeString).iterator();

        // Each dot-separated component takes two decimal digits of the numeric version.
        while (iterator.hasNext()) {
            // For the pieces "2", "3" and "0" the loop gives ((2)*100+3)*100+0 = 20300. A
            // non-numeric piece makes parseInt throw NumberFormatException.
            appVersionCode = (appVersionCode * 100) + Integer.parseInt((String) iterator.next());
        }
        zzex.zzd = appVersionCode;
        zzex.zze = build;
        zzex.zzf = listener;

        return zza;
    }

    public static void zzb(Throwable throwable) {
        // An InterruptedException is neither written to the DropBox nor passed to the listener.
        if (!(throwable instanceof InterruptedException)) {
            DropBoxManager manager = zzb;

            if (manager != null && manager.isTagEnabled("system_app_crash")) {
                DropBoxManager manager1 = zzb;
                String appBasicInfo = "Package: com.google.android.libraries.mapsplatform.transportation" +
                        ".consumer " +
                        "v" +
                        zzd +
                        " (" +
                        zzc +
                        ")\n" +
                        "Build: " +
                        zze +
                        "\n\n";
                String entry = appBasicInfo + Log.getStackTraceString(throwable);

                manager1.addText("system_app_crash", entry);
            }

            zzgg listener = zzf;

            if (listener != null) {
                listener.zzd();
                return;
            }
        }
    }

}
