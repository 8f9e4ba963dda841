// Stand-in for the old Google ads library, which is not served: a() is told when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

}
