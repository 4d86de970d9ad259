/*
 * Starts a fresh daemon thread for every task. Tasks therefore never queue, may overlap, and do
 * not keep the process alive.
 */
package com.pelnemex.dlnasender.manager;

import java.util.concurrent.Executor;

/**
 * Runs each task on a new background thread carrying the given name.
 */
public final class NamedTaskExecutor implements Executor {
    private final String name;

    private NamedTaskExecutor(String name) {
        this.name = name;
    }

    public static NamedTaskExecutor named(String name) {
        return new NamedTaskExecutor(name);
    }

    @Override
    public void execute(Runnable task) {
        // All threads of one executor share its name.
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }
}
