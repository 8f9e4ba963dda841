// Stand-in for the old Google ads library, which is not served: a load is reported to the listener
// on the main looper, and show puts a plain dialog that says "Ad" on the screen.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class InterstitialAd {

    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The ad unit id is ignored here; the public InterstitialAd needs one set before a load and
     * throws without it.
     */
    public void a(String adUnitId) {
    }

    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null)
                    listener.a();
            }
        });
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Show, once loaded. */
    public void a() {
        if (!loaded)
            return;
        TextView text = new TextView(context);
        text.setText("Ad");
        Dialog dialog = new Dialog(context);
        dialog.setContentView(text);
        dialog.show();
    }

}
