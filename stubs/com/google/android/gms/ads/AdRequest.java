// Stand-in for the old Google ads library, which is not served: an ad request carries nothing here.
package com.google.android.gms.ads;

public final class AdRequest {

    AdRequest() {
    }

}
