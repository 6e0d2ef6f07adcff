/*
 * Endless loop that adds one to the shared TimeUtils counter each second. InsertSstTask reads that
 * counter as elapsed seconds and resets it after each timed send.
 */
package com.albera.xiaomai.util;

final class TickerRunnable implements Runnable {

    private TimeUtils timeUtils;

    TickerRunnable (TimeUtils timeUtils) {
        this.timeUtils = timeUtils;
    }

    @Override
    public void run() {
        do {
            try {
                timeUtils.counter.addAndGet(1);
                // An interrupt is printed and then ignored, and the loop keeps counting, so the
                // thread never ends.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (true);
    }

}
