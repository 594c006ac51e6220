package com.mitalix.chattinganalysis.bus;

import android.os.Handler;
import android.os.Looper;

import com.b.a.b_2;

/**
 * Singleton whose a(Object) always hands events to super.a on the main thread.
 */
public class MainThreadBus extends b_2 {

    private static final MainThreadBus instance = new MainThreadBus();

    /**
     * Bound to the main looper once at class load, independent of the calling thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadBus() {
    }

    public static MainThreadBus getInstance() {
        return instance;
    }

    @Override
    public void a(final Object event) {
        // On the main thread delivery is synchronous; from other threads it is queued and happens
        // after this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.a(event);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Qualified super call so the queued task reaches the superclass directly
                    // instead of this override.
                    MainThreadBus.super.a(event);
                }
            });
        }
    }
}
