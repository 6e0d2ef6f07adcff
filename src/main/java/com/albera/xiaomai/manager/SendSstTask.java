/*
 * Uploads rows queued in SstStore to AppConfig.proxyBaseUrl, with each batch encoded by
 * ServiceManager.buildEntity and posted through HashUtils.postEntity. A batch is deleted locally,
 * up to its last id, only after the server answers 200. Any exception ends the run and is logged
 * through Logger, not rethrown.
 */
package com.albera.xiaomai.manager;

import com.albera.xiaomai.database.SstStore;
import com.albera.xiaomai.util.AppConfig;
import com.albera.xiaomai.util.Logger;
import com.melnodex.widget.pulltorefresh.library.model.SstBatch;

final class SendSstTask implements Runnable {
    //特殊值
    //0发送所有sst,大于0只发送一批
    private int mode = -1;

    SendSstTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            int totalCount = SstStore.getInstance().countLocal();
            if (totalCount > 0) {
                // A negative mode, including the default -1, sends nothing.
                if (mode >= 0) {
                    if (mode == 0) {
                        int used = 0;
                        // Makes one fetch per 10 rows counted at the start. For example, a
                        // totalCount of 25 gives passes at 0, 10 and 20, so three batches.
                        do {
                            SstBatch batch = SstStore.getInstance().fetchPending();
                            if (HashUtils.postEntity(ServiceManager.buildEntity(batch.getItems()), AppConfig.proxyBaseUrl)) {
                                Logger.info(ServiceManager.class.getSimpleName(), "to:" + batch.getLastId() + ",count:" + batch.getItems().length() + ",send success");
                                // Deletion follows only a successful post, so a failed batch stays
                                // stored for a later run.
                                SstStore.getInstance().deleteLocal(batch.getLastId());
                            } else {
                                Logger.info(ServiceManager.class.getSimpleName(), "to:" + batch.getLastId() + ",count:" + batch.getItems().length() + ",send fail");
                            }
                            used += 10;
                        } while (used < totalCount);
                    } else {
                        SstBatch batch = SstStore.getInstance().fetchPending();
                        if (HashUtils.postEntity(ServiceManager.buildEntity(batch.getItems()), AppConfig.proxyBaseUrl)) {
                            Logger.info(ServiceManager.class.getSimpleName(), "to:" + batch.getLastId() + ",count:" + batch.getItems().length() + ",send success");
                            SstStore.getInstance().deleteLocal(batch.getLastId());
                        } else {
                            Logger.info(ServiceManager.class.getSimpleName(), "to:" + batch.getLastId() + ",count:" + batch.getItems().length() + ",send fail");
                        }
                    }
                }
            } else {
                Logger.info(ServiceManager.class.getSimpleName(), "sst in db totalCount is 0");
            }
        } catch (Exception e) {
            Logger.error(ServiceManager.class.getSimpleName(), "send sst to proxy occur error, and Exception is " + e.getMessage());
        }
    }

}
