/*
 * Thread pool sized from the device's processor count, which queues submitted tasks in an
 * unbounded LinkedBlockingQueue.
 */
package com.solrinor.office.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class IWorkExecutor extends ThreadPoolExecutor {


    private static final int CPU_SIZE = Runtime.getRuntime().availableProcessors();
    /**
     * Example: with 4 processors the core size is 5 and the maximum size is 9.
     */
    private static final int CORE_SIZE = CPU_SIZE + 1;
    private static final int MAX_SIZE = CPU_SIZE * 2 + 1;
    /**
     * The constructor pairs this with TimeUnit.MILLISECONDS, so threads above the core count stay
     * idle for only 1 ms before ending.
     */
    private static final long KEEP_ALIVE_TIME = 1;


    public IWorkExecutor() {
        this(CORE_SIZE,
                MAX_SIZE,
                KEEP_ALIVE_TIME,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>()
        );
    }

    private IWorkExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }
}
