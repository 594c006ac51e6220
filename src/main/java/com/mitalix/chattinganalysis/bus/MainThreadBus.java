/*
 * Process-wide Otto event bus whose post can be called from any thread: calls made on the main
 * looper are delivered at once, and others are queued to the main thread, so subscribers always
 * receive events there.
 */
package com.mitalix.chattinganalysis.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Singleton whose post(Object) always hands events to super.post on the main thread.
 */
public class MainThreadBus extends Bus {

    private static final MainThreadBus instance = new MainThreadBus();

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadBus() {
    }

    public static MainThreadBus getInstance() {
        return instance;
    }

    @Override
    public void post(final Object event) {
        // Comparing loopers detects the main thread, and posting directly there keeps delivery
        // synchronous.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MainThreadBus.super.post(event);
                }
            });
        }
    }
}
