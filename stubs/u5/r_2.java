package u5;

import com.google.android.gms.internal.ads.zzbcu;

// Stand-in for Google Mobile Ads' client flag registry under its shrunk name: d.c reads a flag,
// which has its default value here.
public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object zza(zzbcu flag) {
            return flag.zze();
        }
    }
}
