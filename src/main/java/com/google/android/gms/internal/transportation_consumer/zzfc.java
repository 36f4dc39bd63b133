/*
 * Declares a callback surface with no behaviour of its own. Most methods take one or two strings.
 * A few carry richer data: marker or polyline option pairs, a TripModelOptions, an exception with
 * a long value, or two zzaeq values with a long. Implementations decide what each call does;
 * nothing here fixes an order of calls or any shared state.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.MarkerType;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;

public interface zzfc {
    void zzA(String value);

    void zzB();

    void zzC();

    void zzD(zzvu value);

    void zzE(String first, String second);

    void zzF(String first, String second);

    void zzG(String first, String second);

    void zzH(String first, String second);

    void zzI(String first, String second, boolean flag);

    void zzJ(String first, String second, int value);

    void zzK(String first, String second);

    void zzL();

    void zzM(MarkerOptions first, MarkerOptions second);

    void zzN();

    void zzO(PolylineOptions first, PolylineOptions second);

    void zza(String value);

    void zzb(String value);

    void zzc(String value);

    void zzd(String value);

    void zze(String value);

    void zzf(String value);

    void zzg(String value);

    void zzh(String value);

    void zzi(String value);

    void zzj(String value);

    void zzk(String value);

    void zzl(String value);

    void zzm(String value);

    void zzn(String value);

    void zzo(String value, zzadt data);

    void zzp(zzaeq first, zzaeq second, long timeMs);

    /**
     * Delivers a string, a failure and a long value together in one call.
     */
    void zzq(String value, Exception exception, long timeMs);

    void zzr(String first, String second);

    void zzs(String first, String second);

    void zzt(String first, String second);

    void zzu(String first, String second, @MarkerType int markerType);

    void zzv(String value);

    void zzw(String value);

    void zzx(String value, TripModelOptions options);

    void zzy(String value);

    void zzz(String value);
}
