/*
 * Helpers to sleep without a checked exception and to run tasks on one lazily created, shared
 * cached thread pool.
 */
package com.dorrivan.ufreeze.utlis;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {
    private static ExecutorService pool;

    public static void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            // An interrupt ends the sleep early, and only its stack trace is printed.
            e.printStackTrace();
        }
    }

    public static void submitCachedThread(Runnable runnable) {
        if (null == pool) {
            pool = Executors.newCachedThreadPool();
        }
        pool.submit(runnable);
    }
}
