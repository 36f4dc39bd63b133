/*
 * Holds a large record of boolean, int and long fields, strings and nested objects, with one
 * shared default instance built when the class loads and registered through zzws.zzy. Builders
 * come from zza, which asks that shared instance's zzu, and each static setter writes one field of
 * a given instance and ORs a bit into zze or zza. zzb answers numbered requests with a new empty
 * instance, a new zzqy, the shared default, a schema array handed to zzws.zzz, or a parser created
 * once and then reused.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzsm extends zzws implements zzyc {
    /**
     * Parser cache filled on the first action-7 request in zzb; volatile so a thread that skips
     * the lock still sees a fully built zzwn.
     */
    private static volatile zzyi zzbh;
    /**
     * Shared default instance that zza, zzc, the action-6 request and the parser all start from,
     * so the static block must set it before any of them run.
     */
    private static final zzsm zzbg;
    private boolean zzA;
    private int zzB;
    private int zzC;
    private int zzD;
    private int zzE;
    private int zzF;
    private int zzG;
    private boolean zzH;
    private int zzI;
    private int zzJ;
    private int zzK;
    private int zzM;
    private int zzN;
    private int zzO;
    private boolean zzP;
    private zzop zzQ;
    private int zzR;
    private int zzS;
    private int zzU;
    private int zzV;
    private int zzW;
    private int zzX;
    private int zzY;
    private int zzZ;
    private int zza;
    private zzsl zzaA;
    private boolean zzaB;
    private long zzaC;
    private zzov zzaD;
    private int zzaE;
    private zzqr zzaG;
    private boolean zzaI;
    private int zzaJ;
    private int zzaK;
    private zzrn zzaL;
    private int zzaM;
    private long zzaN;
    private int zzaO;
    private zzpn zzaP;
    private zzpz zzaQ;
    private long zzaS;
    private boolean zzaT;
    private boolean zzaU;
    private int zzaV;
    private int zzaW;
    private boolean zzaY;
    private zzub zzaZ;
    private long zzaa;
    private int zzab;
    private int zzac;
    private int zzad;
    private boolean zzae;
    private int zzag;
    private zzpa zzah;
    private boolean zzai;
    private int zzaj;
    private zzpk zzam;
    private zzpd zzan;
    private zzqh zzao;
    private long zzap;
    private zzqk zzaq;
    private zzqu zzar;
    private boolean zzas;
    private int zzat;
    private int zzau;
    private boolean zzav;
    private boolean zzaw;
    private long zzax;
    private int zzay;
    private zzsd zzaz;
    private zzps zzba;
    private zzrh zzbb;
    private int zzbc;
    private boolean zzbd;
    private zzru zzbe;
    private int zzbf;
    /**
     * Bit set written beside each field: zzd ORs in 0x10000, zzg 0x200000 and zze 0x400000, while
     * zzf uses bit 0x20 of zza instead.
     */
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zzj;
    private int zzk;
    private int zzm;
    private int zzn;
    private int zzo;
    private boolean zzp;
    private int zzq;
    private boolean zzr;
    private boolean zzs;
    private boolean zzt;
    private boolean zzu;
    private int zzv;
    private boolean zzw;
    private boolean zzx;
    private boolean zzy;
    private int zzz;
    /**
     * String fields start as empty strings, not null.
     */
    private String zzl = "";
    private String zzL = "";
    /**
     * Both zzxc fields start from zzws.zzC() rather than null.
     */
    private zzxc zzT = zzws.zzC();
    private String zzaf = "";
    private zzxc zzak = zzws.zzC();
    private String zzal = "";
    private String zzaF = "";
    private String zzaH = "";
    private String zzaR = "";
    private String zzaX = "";

    private zzsm() {
    }

    /**
     * Returns a builder by calling zzu on the shared default and casting the result to zzqy.
     */
    public static zzqy zza() {
        return ((zzqy) zzbg.zzu());
    }

    public static zzsm zzc() {
        return zzbg;
    }

    // The flag is always set to true, whatever value is passed.
    public static void zzd(zzsm config, boolean value) {
        config.zze |= 0x10000;
        config.zzae = true;
    }

    public static void zze(zzsm config, String value) {
        // Throws NullPointerException for a null value before the bit or field is touched, so a
        // failed call leaves the instance unchanged.
        value.getClass();
        config.zze |= 0x400000;
        config.zzal = value;
    }

    // Stores the enum number shifted down by one.
    public static void zzf(zzsm config, int value) {
        // For example, passing 3 stores 2 in zzm and sets bit 0x20 of zza.
        config.zzm = value - 1;
        config.zza |= 0x20;
    }

    // Stores the enum number shifted down by one.
    public static void zzg(zzsm config, int value) {
        config.zzaj = value - 1;
        config.zze |= 0x200000;
    }

    @Override
    public final Object zzb(int action, Object param1, Object param2) {
        // Request codes are one-based: action 1 returns byte 1, 3 the schema, 4 a new empty
        // instance, 5 a new zzqy, 6 the shared default, 7 the parser; 2 and any other code return
        // null.
        switch (action - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzws.zzz(zzbg, "", new Object[]{
                        "", "", "", "", "", zzuh.zza(), "", zzuf.zza(), "", zzrb.zza,
                        "", "", "", "", zzrd.zza, "", "", "", zzsb.zza, "",
                        zzsb.zza, "", zzada.zza(), "", zzri.zza, "", zzrw.zza, "", zzrf.zza, "",
                        zzadc.zza(), "", "", "", zzacy.zza(), "", "", zzqw.zza, "", zzre.zza,
                        "", "", zzrj.zza, "", "", "", "", zzb.zza(), "", "",
                        zzry.zza, "", "", zzrp.zza, "", zzzt.zza(), "", zzul.zza(), "", "",
                        "", "", zzrk.zza, "", "", zzro.zza, "zzad", zzqz.zza, "zzab", zzqx.zza,
                        "zzac", "", "zzaf", "zzag", zzrq.zza, "", "zzai", "", zzrc.zza, "",
                        "zzak", "zzal", "zzam", "zzan", "", "", "zzap", "", "zzar", "zzas",
                        "zzat", "", "zzav", "zzaw", "zzax", "zzay", "", "", "", "",
                        "", zzor.zza(), "", "", "", "", "", "", "", "",
                        "", zzsa.zza, "", "", "", "", "", "", "", "",
                        "", "", zzrv.zza, "zzz", zzox.zza(), "", zzrz.zza, "", "", "",
                        "", "", "", "", zzra.zza, "", "", "", zzrx.zza, ""});
            case 3:
                return new zzsm();
            case 4:
                return new zzqy(null);
            case 5:
                return zzbg;
            case 6:
                // Double-checked: the second read under the class lock stops two racing threads
                // from each building and publishing a zzwn.
                zzyi parser = zzbh;
                if (parser == null) {
                    synchronized (zzsm.class) {
                        parser = zzbh;
                        if (parser == null) {
                            parser = new zzwn(zzbg);
                            zzbh = parser;
                        }
                    }
                }

                return parser;
            default:
                return null;
        }
    }

    static {
        zzsm instance = new zzsm();
        zzbg = instance;
        zzws.zzy(zzsm.class, instance);
    }
}
