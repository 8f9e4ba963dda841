// Stand-in for the old Google ads library, which is not served: g is the banner size.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize g = new AdSize(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

}
