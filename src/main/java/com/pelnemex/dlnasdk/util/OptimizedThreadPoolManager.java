/*
 * Runs background work on two bounded thread pools, a main one and a smaller one for network
 * tasks, behind a lazily created singleton. execute and submit pick a pool by flag and wrap the
 * task so a shared completion counter grows when it ends. When a pool cannot take work, they fall
 * back to running it on the caller. A single scheduler thread logs both pools every 30 seconds and
 * warns when active threads pass 80% of the maximum.
 */
package com.pelnemex.dlnasdk.util;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 优化后的线程池管理器
 * 解决线程池竞争问题，提供更好的资源管理和监控
 */
public class OptimizedThreadPoolManager {
    private static final String TAG = "OptimizedThreadPoolManager";
    
    // 线程池配置
    private static final int CORE_POOL_SIZE = 10;
    private static final int MAX_POOL_SIZE = 50;
    /**
     * Only threads above the core size exit after 60 idle seconds; core threads stay alive until
     * shutdown.
     */
    private static final long KEEP_ALIVE_TIME = 60L;
    private static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;
    private static final int QUEUE_CAPACITY = 200;
    
    // 监控配置
    private static final int MONITOR_INTERVAL = 30; // 秒
    private static final double OVERLOAD_THRESHOLD = 0.8; // 80%
    
    // 单例实例
    private static volatile OptimizedThreadPoolManager instance;
    
    // 线程池实例
    private ThreadPoolExecutor mainExecutor;
    /**
     * All three executors are set once in the constructor and never replaced. After shutdown, the
     * singleton keeps handing out the closed pools.
     */
    private ThreadPoolExecutor networkExecutor;
    private ScheduledExecutorService monitorExecutor;
    
    // 统计信息
    private final AtomicInteger taskCounter = new AtomicInteger(0);
    /**
     * Shared by both pools and counts tasks from execute and submit alike.
     */
    private final AtomicLong completedTasks = new AtomicLong(0);
    /**
     * Grows only when execute or submit catch a rejection, which with this handler happens after
     * shutdown. A full pool whose task the handler runs inline is not counted here.
     */
    private final AtomicLong rejectedTasks = new AtomicLong(0);
    
    /**
     * 获取单例实例
     */
    public static OptimizedThreadPoolManager getInstance() {
        // Double-checked locking, which relies on the field being volatile so no thread sees a
        // partly built manager.
        if (instance == null) {
            synchronized (OptimizedThreadPoolManager.class) {
                if (instance == null) {
                    instance = new OptimizedThreadPoolManager();
                }
            }
        }
        return instance;
    }
    
    private OptimizedThreadPoolManager() {
        // Pools are created first because every monitoring run reads both executors.
        initializeThreadPools();
        startMonitoring();
    }
    
    /**
     * 初始化线程池
     */
    private void initializeThreadPools() {

        // A ThreadPoolExecutor grows past its core size only once the queue is full. Main runs 10
        // threads until 200 tasks wait, then adds up to 50, so the 251st pending task is rejected.
        // The network pool works the same way with 5, 100 and 25, rejecting the 126th.
        mainExecutor = new OptimizedThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TIME_UNIT,
                new LinkedBlockingQueue<>(QUEUE_CAPACITY),
                new OptimizedThreadFactory("dlna-main-"),
                new OptimizedRejectedExecutionHandler()
        );
        
        // 网络任务专用线程池（小规模）
        networkExecutor = new OptimizedThreadPoolExecutor(
                5,  // 核心线程数
                25, // 最大线程数
                KEEP_ALIVE_TIME,
                TIME_UNIT,
                new LinkedBlockingQueue<>(100),
                new OptimizedThreadFactory("dlna-network-"),
                new OptimizedRejectedExecutionHandler()
        );
        

        WXCastLog.d(TAG, "Thread pools initialized successfully");
    }
    
    /**
     * 启动线程池监控
     */
    private void startMonitoring() {
        monitorExecutor = Executors.newSingleThreadScheduledExecutor(
                new OptimizedThreadFactory("dlna-monitor-"));
        
        // The first run comes 30 seconds after start, then one every 30 seconds.
        monitorExecutor.scheduleAtFixedRate(this::monitorThreadPools,
                MONITOR_INTERVAL, MONITOR_INTERVAL, TimeUnit.SECONDS);
        
        WXCastLog.d(TAG, "Thread pool monitoring started");
    }
    
    /**
     * 监控线程池状态
     */
    private void monitorThreadPools() {
        // The catch matters because scheduleAtFixedRate cancels all later runs once a run throws.
        try {
            logThreadPoolStatus("Main", mainExecutor);
            logThreadPoolStatus("Network", networkExecutor);


            // 检查是否有过载
            if (isThreadPoolOverloaded(mainExecutor)) {
                handleThreadPoolOverload(mainExecutor, "Main");
            }
            if (isThreadPoolOverloaded(networkExecutor)) {
                handleThreadPoolOverload(networkExecutor, "Network");
            }
            
        } catch (Exception e) {
            WXCastLog.e(TAG, "Error during thread pool monitoring: " + e.getMessage());
        }
    }
    
    /**
     * 记录线程池状态
     */
    private void logThreadPoolStatus(String poolName, ThreadPoolExecutor executor) {
        // Rejected is the manager-wide counter, so both pool lines show the same figure.
        WXCastLog.d(TAG, String.format("%s ThreadPool - Active: %d, Pool: %d, Queue: %d, Completed: %d, Rejected: %d",
                poolName,
                executor.getActiveCount(),
                executor.getPoolSize(),
                executor.getQueue().size(),
                executor.getCompletedTaskCount(),
                rejectedTasks.get()));
    }
    
    /**
     * 检查线程池是否过载
     */
    private boolean isThreadPoolOverloaded(ThreadPoolExecutor executor) {
        // Compared strictly, so main counts as overloaded from 41 active of 50 (0.82) but not at
        // 40 (exactly 0.8). Network trips from 21 of 25.
        double usage = (double) executor.getActiveCount() / executor.getMaximumPoolSize();
        return usage > OVERLOAD_THRESHOLD;
    }
    
    /**
     * 处理线程池过载
     */
    private void handleThreadPoolOverload(ThreadPoolExecutor executor, String poolName) {
        // Only logs; no pool setting is changed.
        WXCastLog.w(TAG, poolName + " thread pool is overloaded, active threads: " +
                executor.getActiveCount());
    }
    
    /**
     * 提交任务到主线程池
     */
    public void execute(Runnable task) {
        execute(task, false);
    }

    public ThreadPoolExecutor getMainExecutor(){
        return mainExecutor;
    }

    public ThreadPoolExecutor getNetworkExecutor(){
        return networkExecutor;
    }
    
    /**
     * 提交任务到指定线程池
     * @param task 任务
     * @param isNetworkTask 是否为网络任务
     */
    public void execute(Runnable task, boolean isNetworkTask) {
        // For a full pool, the handler runs the wrapped task on this thread and execute returns
        // normally, so taskCounter still grows. The catch is reached only after shutdown. The raw
        // task then runs here without the completion count, and anything it throws reaches the
        // caller.
        ThreadPoolExecutor executor = isNetworkTask ? networkExecutor : mainExecutor;
        
        try {
            executor.execute(new MonitoredTask(task));
            taskCounter.incrementAndGet();
        } catch (RejectedExecutionException e) {
            rejectedTasks.incrementAndGet();
            WXCastLog.w(TAG, "Task rejected, queue may be full: " + e.getMessage());
            // 降级处理：在调用线程中执行
            task.run();
        }
    }
    
    /**
     * 提交任务并返回Future
     */
    public <T> Future<T> submit(Callable<T> task) {
        return submit(task, false);
    }
    
    /**
     * 提交任务并返回Future
     */
    public <T> Future<T> submit(Callable<T> task, boolean isNetworkTask) {
        // submit never adds to taskCounter. When the handler absorbs a full pool, the FutureTask
        // runs inline, so the returned Future is already done.
        ThreadPoolExecutor executor = isNetworkTask ? networkExecutor:  mainExecutor;
        
        try {
            return executor.submit(new MonitoredCallable<>(task));
        } catch (RejectedExecutionException e) {
            rejectedTasks.incrementAndGet();
            WXCastLog.w(TAG, "Task rejected, queue may be full: " + e.getMessage());

            // 返回一个在get()时于调用线程中执行任务的Future
            return new CompatibleFuture<T>() {
                @Override
                public T get() throws InterruptedException, ExecutionException {
                    try {
                        // Runs the callable on the caller at every get call, so two get calls run
                        // it twice. Its exception is wrapped as ExecutionException.
                        return task.call();
                    } catch (Exception e) {
                        throw new ExecutionException(e);
                    }
                }

                @Override
                public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                    return get(); // 忽略超时
                }

                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    // Nothing is scheduled, so there is nothing to cancel. isDone reports true
                    // even before get has run the task.
                    return false;
                }

                @Override
                public boolean isCancelled() {
                    return false;
                }

                @Override
                public boolean isDone() {
                    return true;
                }
            };
        }
    }

    
    /**
     * 获取统计信息
     */
    public String getStatistics() {
        // Total Tasks covers only execute calls that returned normally. Completed covers wrapped
        // tasks from execute and submit in both pools.
        return String.format("ThreadPool Statistics - Total Tasks: %d, Completed: %d, Rejected: %d, " +
                "Main Pool Active: %d, " +
                "Network Pool Active: %d",
                taskCounter.get(),
                completedTasks.get(),
                rejectedTasks.get(),
                mainExecutor.getActiveCount(),
                networkExecutor.getActiveCount());
    }
    
    /**
     * 关闭所有线程池
     */
    public void shutdown() {
        WXCastLog.d(TAG, "Shutting down thread pools...");
        
        // Stopping the monitor ends the periodic logging. Each pool's shutdown lets running and
        // queued tasks finish, while new submissions reach the handler's throw.
        if (monitorExecutor != null) {
            monitorExecutor.shutdown();
        }
        
        if (mainExecutor != null) {
            mainExecutor.shutdown();
        }
        
        if (networkExecutor != null) {
            networkExecutor.shutdown();
        }

        
        WXCastLog.d(TAG, "Thread pools shutdown completed");
    }
    
    /**
     * 立即关闭所有线程池
     */
    public void shutdownNow() {
        WXCastLog.d(TAG, "Force shutting down thread pools...");
        
        // shutdownNow interrupts running threads and drops queued tasks unrun; the list of dropped
        // tasks it returns is discarded.
        if (monitorExecutor != null) {
            monitorExecutor.shutdownNow();
        }
        
        if (mainExecutor != null) {
            mainExecutor.shutdownNow();
        }
        
        if (networkExecutor != null) {
            networkExecutor.shutdownNow();
        }

        WXCastLog.d(TAG, "Thread pools force shutdown completed");
    }
    
    /**
     * 监控任务包装器
     */
    private class MonitoredTask implements Runnable {
        private final Runnable task;
        
        MonitoredTask(Runnable task) {
            this.task = task;
        }
        
        @Override
        public void run() {
            try {
                task.run();
            } finally {
                completedTasks.incrementAndGet();
            }
        }
    }
    
    /**
     * 监控任务包装器（带返回值）
     */
    private class MonitoredCallable<T> implements Callable<T> {
        private final Callable<T> task;
        
        MonitoredCallable(Callable<T> task) {
            this.task = task;
        }
        
        @Override
        public T call() throws Exception {
            try {
                return task.call();
            } finally {
                completedTasks.incrementAndGet();
            }
        }
    }
    
    /**
     * 优化的线程池执行器
     */
    private static class OptimizedThreadPoolExecutor extends ThreadPoolExecutor {
        public OptimizedThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
                                         long keepAliveTime, TimeUnit unit,
                                         BlockingQueue<Runnable> workQueue,
                                         ThreadFactory threadFactory,
                                         RejectedExecutionHandler handler) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        }
        
        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            // For execute tasks, t holds an exception that escaped run. For submit, the FutureTask
            // keeps the exception itself, so t is null and nothing is logged.
            if (t != null) {
                WXCastLog.e(TAG, "Task execution failed: " + t.getMessage());
            }
        }
    }
    
    /**
     * 优化的线程工厂
     */
    private static class OptimizedThreadFactory implements ThreadFactory {
        /**
         * Each factory counts from 1, giving a separate name sequence per pool, such as
         * dlna-main-1, dlna-main-2.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        
        OptimizedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix;
        }
        
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, namePrefix + threadNumber.getAndIncrement());
            // Non-daemon, so pool threads keep the JVM alive until the pools are shut down.
            thread.setDaemon(false);
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }
    
    /**
     * 优化的拒绝执行处理器
     */
    private static class OptimizedRejectedExecutionHandler implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // Runs the task on the submitting thread instead of throwing. Once the pool is shut
            // down, a RejectedExecutionException is thrown to the submitter.
            WXCastLog.w(TAG, "Task rejected: " + r.getClass().getSimpleName() + 
                    ", Active: " + executor.getActiveCount() +
                    ", Queue: " + executor.getQueue().size());
            
            // 尝试在调用线程中执行（降级策略）
            if (!executor.isShutdown()) {
                // The task blocks the submitting thread until it ends, and an Exception it throws
                // is logged, not passed back.
                try {
                    r.run();
                } catch (Exception e) {
                    WXCastLog.e(TAG, "Error executing rejected task: " + e.getMessage());
                }
            } else {
                throw new RejectedExecutionException("Executor has been shut down");
            }
        }
    }

    /**
     * Future包装基类
     */
    private static abstract class CompatibleFuture<T> implements Future<T> {
    }
}
