/*
 * Runnable that calls one of two static methods chosen by its constructor argument: 0 picks
 * a_2$2.saveibgomer, and any other value picks a_2.sagnbrlamer.
 */
package com.netease.nimlib.apm.event;

public final class samswcjwmer_2 implements Runnable {
    public final int saeqsudxmer;

    public samswcjwmer_2(int i) {
        this.saeqsudxmer = i;
    }

    @Override
    public final void run() {
        switch (this.saeqsudxmer) {
            case 0:
                a_2$2.saveibgomer();
                return;
            default:
                a_2.sagnbrlamer();
                return;
        }
    }
}
