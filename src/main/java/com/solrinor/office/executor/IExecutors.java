/*
 * One IWorkExecutor, created when the class loads, is returned by every call.
 */
package com.solrinor.office.executor;

/**
 * Hands out the one background thread pool that the app shares.
 */
public class IExecutors {

    private static final IWorkExecutor ASYNC_EXECUTOR = new IWorkExecutor();

    public static IWorkExecutor asyncExecutor() {
        return ASYNC_EXECUTOR;
    }
}
