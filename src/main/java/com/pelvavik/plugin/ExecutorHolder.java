/*
 * Keeps one process-wide cached pool whose threads are made on demand, reused when idle and named
 * fusion-sdk.
 */
package com.pelvavik.plugin;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 后台线程池 Shared cached pool of daemon threads
 */
public class ExecutorHolder {
    private static final Executor executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "fusion-sdk");
            // Daemon threads do not keep the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        }
    });

    public static Executor getExecutor() {
        return executor;
    }
}
