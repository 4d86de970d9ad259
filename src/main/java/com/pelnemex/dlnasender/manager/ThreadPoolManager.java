/*
 * Keeps a process-wide map from a name to a single-thread executor with daemon threads. execute
 * records each task's Future so that cancel can reach it.
 */
package com.pelnemex.dlnasender.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One single-thread pool per name, so the tasks of one name (a poll loop, a device refresh) run one
 * after another. cancel() drops queued tasks and interrupts the running one.
 */
public final class ThreadPoolManager {
    private static final Map<String, ThreadPoolManager> POOLS = new HashMap<>();

    private final ExecutorService executor;
    private final List<Future<?>> tasks = new ArrayList<>();

    private ThreadPoolManager(String name) {
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Synchronized on the class, so two callers asking for a new name at the same time get the
     * same pool.
     */
    public static synchronized ThreadPoolManager getInstance(String name) {
        ThreadPoolManager pool = POOLS.get(name);
        if (pool == null) {
            pool = new ThreadPoolManager(name);
            POOLS.put(name, pool);
        }
        return pool;
    }

    public synchronized void execute(Runnable task) {
        // Finished futures are dropped first, so the list holds only tasks still queued or
        // running.
        tasks.removeIf(Future::isDone);
        tasks.add(executor.submit(task));
    }

    /**
     * The executor is not shut down, so the pool accepts new tasks after cancel.
     */
    public synchronized void cancel() {
        for (Future<?> task : tasks) {
            task.cancel(true);
        }
        tasks.clear();
    }
}
