// Stand-in for the Aliyun number-auth SDK's core tools, which no registry serves: the SDK's
// background executor.
package com.nirvana.tools.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ExecutorManager {
    private static final ExecutorManager INSTANCE = new ExecutorManager();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "auth-sdk");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorManager getInstance() {
        return INSTANCE;
    }

    public Future<?> scheduleFuture(Runnable runnable) {
        return executor.submit(runnable);
    }
}
