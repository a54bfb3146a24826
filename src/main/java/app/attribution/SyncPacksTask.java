/*
 * Remote task that converts the packs map with createVersionsBundle. It sends that bundle to the
 * bound service's syncPacks with the client's package name. A ClassificationState built from the
 * client and the completion serves as the callback.
 */
package app.attribution;

import android.os.Bundle;
import android.os.RemoteException;

import core.RemoteAssetPackService;
import core.RemoteTask;
import tasks.TaskCompletion;

import java.util.HashMap;
import java.util.Map;

public final class SyncPacksTask extends RemoteTask {
    public final AssetPackServiceClient service;
    public final Map packs;
    public final TaskCompletion listener;

    public SyncPacksTask(AssetPackServiceClient callbacks, TaskCompletion taskSource, HashMap packs, TaskCompletion listener) {
        super(taskSource);
        this.packs = packs;
        this.listener = listener;
        this.service = callbacks;
    }

    @Override
    public final void execute() {
        TaskCompletion cb = this.listener;
        AssetPackServiceClient ctx = this.service;
        try {
            RemoteAssetPackService proxy = (RemoteAssetPackService) ctx.connection.service;
            String packageName = ctx.packageName;
            Bundle bundle = AssetPackServiceClient.createVersionsBundle(this.packs);

            proxy.syncPacks(packageName, bundle, new ClassificationState(ctx, cb));
        } catch (RemoteException re) {
            // On RemoteException the error is logged and the completion is failed with a
            // RuntimeException wrapping it, so the task's result reports the failure.
            AssetPackServiceClient.logger.errorWithCause(re, "syncPacks");
            cb.fail(new RuntimeException(re));
        }
    }
}
