/*
 * Creates worker threads named HttpUtils #1, #2 and so on, counted per factory, each one step
 * below normal priority.
 */
package com.melnodex.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用于网络请求的线程工厂
 * 
 * 
 */
final class HttpThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {

        Thread thread = new Thread(runnable, "HttpUtils #" + this.threadCount.getAndIncrement());
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        return thread;
    }

}
