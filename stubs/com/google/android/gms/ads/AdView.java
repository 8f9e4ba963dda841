// Stand-in for the old Google ads library, which is not served: a plain grey banner that reports
// a load to its listener on the main looper; a pause holds that report until resume, destroy drops it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class AdView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            loading = false;
            if (listener != null)
                listener.a();
        }
    };
    private AdListener listener;
    private boolean loading;
    private boolean paused;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    public void a(AdSize size) {
        setMinimumHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
    }

    /**
     * The ad unit id is ignored here, while the public AdView keeps it and throws on a load when
     * none was set.
     */
    public void a(String adUnitId) {
    }

    public void a(AdRequest request) {
        loading = true;
        if (!paused)
            handler.post(report);
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Destroy. */
    public void a() {
        handler.removeCallbacks(report);
        listener = null;
    }

    /** Pause. */
    public void b() {
        paused = true;
        handler.removeCallbacks(report);
    }

    /** Resume. */
    public void c() {
        if (paused && loading)
            handler.post(report);
        paused = false;
    }

}
