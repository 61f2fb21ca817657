package com.netease.nimlib.apm.event;

import java.util.concurrent.ThreadFactory;

public final class saveibgomer_2 implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        // Every thread this factory produces comes from a_2.safrclvymer.
        return a_2.safrclvymer(runnable);
    }
}
