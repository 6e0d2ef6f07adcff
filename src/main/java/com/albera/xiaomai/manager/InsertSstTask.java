/*
 * Adds one message to the local SstStore on the ServiceManager executor thread, then decides
 * whether an upload is due. The ticker counter from TimeUtils, which gains one per second,
 * triggers a full send once it reaches 300. Otherwise, ten or more stored rows trigger a
 * single-batch send.
 */
package com.albera.xiaomai.manager;

import com.albera.xiaomai.util.TimeUtils;

import com.albera.xiaomai.database.SstStore;
import com.albera.xiaomai.util.Logger;

final class InsertSstTask implements Runnable {
    private String message;

    public InsertSstTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        SstStore.getInstance().insertLocal(message);

        // Counter ticks are seconds, so this holds after 300 ticks, about five minutes. Only this
        // branch resets the counter before asking for every stored row to be sent (mode 0).
        if (TimeUtils.counter.get() * 1000L >= 5L * 60L * 1000L) {
            TimeUtils.counter.set(0);
            ServiceManager.scheduleSend(0);
            Logger.info(ServiceManager.class.getSimpleName(), "exceed time limit,send sst");
        } else {
            // Mode 10 is any positive value, so SendSstTask sends only one batch.
            if (SstStore.getInstance().countLocal() >= 10) {
                ServiceManager.scheduleSend(10);
                Logger.info(ServiceManager.class.getSimpleName(), "exceed count limit,send sst");
            }
        }
    }

}
