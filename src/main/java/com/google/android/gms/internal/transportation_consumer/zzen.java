/*
 * Keeps display state that outlives any single Session: the ConsumerApi lookup result, the current
 * session, per-type marker, polyline and traffic styling, and merged value streams that follow
 * whichever session is current. zzo posts a session into zzc, and the observer registered in the
 * constructor then runs lambda$made$1. That method unhooks the old session's sources, hooks up the
 * new one's, replays the stored styling into it and records it in zzl. The setters zzl, zzm and
 * zzn store styling and also push it to the current session, so styling reaches a session whether
 * it is set before or after the switch.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

import androidx.lifecycle.h0;
import androidx.lifecycle.k0;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

final class zzen extends zzel {
    private static final String zza = zzen.class.getSimpleName();

    private final k0 zzb = new k0();
    private final k0 zzc = new k0();
    private final zzae zzd = new zzae();
    private final zzae zze = new zzae();
    private final zzae zzf = new zzae();
    private final zzae zzg = new zzae();
    private final zzae zzh = new zzae();

    /**
     * Holds at most one MarkerOptions per zzea key; zzj and zzk, keyed by zzdx, hold polylines and
     * traffic styles the same way.
     */
    private final Map zzi = new EnumMap(zzea.class);
    private final Map zzj = new EnumMap(zzdx.class);
    private final Map zzk = new EnumMap(zzdx.class);

    private Session zzl;
    private boolean zzm;

    public zzen(Task task) {

        // On success zzb receives the value reached through the result's zzd().zzd(). On failure
        // the error is only logged and zzb is never set, so observers of zze() get no value.
        task.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                this.zzb.setValue(((zzbb) task1.getResult()).zzd().zzd());
            } else {
                String str = zza;
                Exception e = task1.getException();
                Log.e(str, "Error initializing ConsumerApi: ".concat(String.valueOf(e)));

            }
        });

        // The observer stays registered for the lifetime of this object, and sessions posted
        // through zzo reach lambda$made$1 through it.
        this.zzc.observeForever(obj -> this.lambda$made$1((Session) obj));

    }

    @Override
    public final zzae zza() {
        return this.zzd;
    }

    /**
     * The getters do not follow field order: zzb returns zzf and zzc returns zze.
     */
    @Override
    public final zzae zzb() {
        return this.zzf;
    }

    @Override
    public final zzae zzc() {
        return this.zze;
    }

    @Override
    public final zzae zzd() {
        return this.zzg;
    }

    @Override
    public final h0 zze() {
        return this.zzb;
    }

    @Override
    public final h0 zzf() {
        return this.zzh;
    }

    @Override
    public final MarkerOptions zzg(zzea markerType) {
        return (MarkerOptions) this.zzi.get(markerType);
    }

    @Override
    public final PolylineOptions zzh(zzdx styleType) {
        return (PolylineOptions) this.zzj.get(styleType);
    }

    @Override
    public final TrafficStyle zzi(zzdx styleType) {
        return (TrafficStyle) this.zzk.get(styleType);
    }

    @Override
    public final h0 zzj() {
        return this.zzc;
    }

    @Override
    public final boolean zzk() {
        return this.zzm;
    }

    /**
     * A null options value removes the stored entry but is still forwarded, so the current session
     * also receives the clearing value; zzm and zzn follow the same rule.
     */
    @Override
    public final void zzl(zzea markerType, MarkerOptions markerOptions) {
        if (markerOptions != null) {
            this.zzi.put(markerType, markerOptions);
        } else {
            this.zzi.remove(markerType);
        }

        Session session = this.zzl;

        if (session != null) {
            session.zzp(markerType, markerOptions);
        }
    }

    @Override
    public final void zzm(zzdx styleType, PolylineOptions polylineOptions) {
        if (polylineOptions != null) {
            this.zzj.put(styleType, polylineOptions);
        } else {
            this.zzj.remove(styleType);
        }

        Session session = this.zzl;

        if (session != null) {
            session.zzq(styleType, polylineOptions);
        }
    }

    @Override
    public final void zzn(zzdx styleType, TrafficStyle trafficStyle) {
        if (trafficStyle != null) {
            this.zzk.put(styleType, trafficStyle);
        } else {
            this.zzk.remove(styleType);
        }

        Session session = this.zzl;

        if (session != null) {
            session.zzr(styleType, trafficStyle);
        }
    }

    @Override
    public final void zzo(Session session) {
        this.zzc.setValue(session);
    }

    @Override
    public final void zzp(boolean active) {
        this.zzm = active;
    }

    // Detaches the previous session's sources, then attaches the new session and replays the stored options.
    public final void lambda$made$1(Session session) {
        Session session1 = this.zzl;

        // Removal re-reads the old session's source collections, so they must yield the same
        // objects that were added when that session became current; otherwise stale sources stay
        // attached.
        if (session1 != null) {
            Iterator iterator = session1.zzm().zza_3();

            while (iterator.hasNext()) {
                this.zzf.removeSource((h0) iterator.next());
            }
            Iterator iterator1 = session1.zzk().zza_3();

            while (iterator1.hasNext()) {
                this.zzd.removeSource((h0) iterator1.next());
            }
            Iterator iterator2 = session1.zzl().zza_3();

            while (iterator2.hasNext()) {
                this.zze.removeSource((h0) iterator2.next());
            }
            this.zzg.removeSource(session1.zzn());
            this.zzh.removeSource(session1.zzo());
        }

        if (session != null) {
            Iterator iterator3 = session.zzm().zza_3();

            while (iterator3.hasNext()) {
                // Each source's values go straight into the merged field through setValue, so the
                // field holds the most recent value from any attached source.
                this.zzf.addSource((k0) iterator3.next(), this.zzf::setValue);
            }
            Iterator iterator4 = session.zzk().zza_3();

            while (iterator4.hasNext()) {
                this.zzd.addSource((k0) iterator4.next(), this.zzd::setValue);
            }
            Iterator iterator5 = session.zzl().zza_3();

            while (iterator5.hasNext()) {
                this.zze.addSource((k0) iterator5.next(), this.zze::setValue);
            }
            this.zzg.addSource(session.zzn(), this.zzg::setValue);
            this.zzh.addSource(session.zzo(), this.zzh::setValue);

            // The replay runs after the streams are attached, so styling stored while no session,
            // or a different one, was current is applied to the new session.
            Iterator iterator6 = this.zzi.entrySet().iterator();

            while (iterator6.hasNext()) {
                Map.Entry e = (Map.Entry) iterator6.next();

                session.zzp((zzea) e.getKey(), (MarkerOptions) e.getValue());
            }

            Iterator iterator7 = this.zzj.entrySet().iterator();

            while (iterator7.hasNext()) {
                Map.Entry e1 = (Map.Entry) iterator7.next();

                session.zzq((zzdx) e1.getKey(), (PolylineOptions) e1.getValue());
            }

            Iterator iterator8 = this.zzk.entrySet().iterator();

            while (iterator8.hasNext()) {
                Map.Entry e2 = (Map.Entry) iterator8.next();

                session.zzr((zzdx) e2.getKey(), (TrafficStyle) e2.getValue());
            }
            // zzs is called only after all stored styling has been replayed.
            session.zzs();
        }

        // Assigned last, so after a null session the setters only store styling, without
        // forwarding it, until the next session arrives.
        this.zzl = session;
    }

}
