/*
 * Parks the calling thread in wait() until stop() clears the flag and wakes it, or the thread is
 * interrupted; both methods lock this worker, so the cleared flag is seen.
 */
package com.dorribex.jo.dlog;

import android.content.Context;

/**
 * Keeps dlog's thread alive from initDlogSdk until onExit stops it.
 */
public class DlogWorker implements Runnable {

    private boolean running = true;

    public DlogWorker(Context context) {
    }

    @Override
    public synchronized void run() {
        // The flag is checked again after every wake, so a wakeup that did not come from stop()
        // parks the thread again.
        while (running) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public synchronized void stop() {
        running = false;
        notifyAll();
    }
}
