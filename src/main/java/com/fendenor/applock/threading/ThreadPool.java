package com.fendenor.applock.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared worker for background work; tasks run in the order given.
 */
public class ThreadPool {

    private static final ThreadPool instance = new ThreadPool();

    /**
     * A single thread, so tasks never overlap. The shown code never shuts it down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ThreadPool getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
