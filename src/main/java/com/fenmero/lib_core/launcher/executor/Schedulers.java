package com.fenmero.lib_core.launcher.executor;

/**
 * Kinds of execution context a task can run on: UI, IO or computation.
 */
public enum Schedulers {
    /**
     * MAIN stands for the UI thread; the other two are for blocking IO and CPU-bound work.
     */
    MAIN, IO, COMPUTATION
}
