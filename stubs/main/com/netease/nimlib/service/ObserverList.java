/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.service;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/** Observers of one kind of event; events reach them on the main thread, as the SDK delivers them. */
public final class ObserverList<T> {
    private final List<Observer<? super T>> observers = new ArrayList<>();

    public synchronized void observe(Observer<? super T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    public void notify(T event) {
        List<Observer<? super T>> snapshot;
        synchronized (this) {
            if (observers.isEmpty()) {
                return;
            }
            snapshot = new ArrayList<>(observers);
        }
        post(() -> {
            for (Observer<? super T> observer : snapshot) {
                observer.onEvent(event);
            }
        });
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
