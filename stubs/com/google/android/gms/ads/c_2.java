// Stand-in for the old Google ads library, which is not served: the builder of an AdRequest.
package com.google.android.gms.ads;

public final class c_2 {

    public AdRequest a() {
        return new AdRequest();
    }

}
