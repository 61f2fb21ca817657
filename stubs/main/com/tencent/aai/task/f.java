package com.tencent.aai.task;

/**
 * Part of the plain Tencent AAI speech recognition stand-in: a recognition task's posted step.
 * Nothing is recognised here, so the step has nothing to do.
 */
public class f {
    public static void sagnbrlamer(f task) {
    }
}
