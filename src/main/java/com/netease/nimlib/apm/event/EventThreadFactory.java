package com.netease.nimlib.apm.event;

import java.util.concurrent.ThreadFactory;

public final class EventThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        // Every thread this factory produces comes from a_2.newThread.
        return a_2.newThread(runnable);
    }
}
