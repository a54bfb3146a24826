/*
 * Remote task that tells the bound asset pack service a chunk of a pack slice has been
 * transferred. It puts the session id, pack name, slice id and chunk number into a Bundle under
 * fixed keys. It then calls notifyChunkTransferred with the client's package name, an options
 * bundle and a NotifyChunkTransferredCallback wrapping the listener.
 */
package app.attribution;

import android.os.Bundle;
import android.os.RemoteException;

import core.RemoteAssetPackService;
import core.RemoteTask;
import tasks.TaskCompletion;

public final class NotifyChunkTransferredTask extends RemoteTask {
    public final int sessionId;
    public final String packName;
    public final String sliceId;
    public final int chunkNumber;
    public final TaskCompletion listener;
    public final AssetPackServiceClient service;

    /**
     * taskSource goes to the RemoteTask base, and listener is the completion the service callback
     * reports to.
     */
    public NotifyChunkTransferredTask(AssetPackServiceClient callbacks, TaskCompletion taskSource, int sessionId, String packName, String sliceId, int chunkNumber, TaskCompletion listener) {
        super(taskSource);
        this.sessionId = sessionId;
        this.packName = packName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.listener = listener;
        this.service = callbacks;
    }

    @Override
    public final void execute() {
        AssetPackServiceClient service = this.service;

        try {
            int sessionId = this.sessionId;
            String packName = this.packName;
            String sliceId = this.sliceId;
            int chunkNumber = this.chunkNumber;
            Bundle extras = new Bundle();

            // These key names are what the service reads. Note that the pack name travels under
            // "module_name".
            extras.putInt("session_id", sessionId);
            extras.putString("module_name", packName);
            extras.putString("slice_id", sliceId);
            extras.putInt("chunk_number", chunkNumber);

            RemoteAssetPackService iface = (RemoteAssetPackService) service.connection.service;
            String param1 = service.packageName;
            Bundle param2 = AssetPackServiceClient.createOptionsBundle();
            TaskCompletion param3 = this.listener;

            iface.notifyChunkTransferred(param1, extras, param2, new NotifyChunkTransferredCallback(service, param3));

        } catch (RemoteException e) {
            AssetPackServiceClient.logger.errorWithCause(e, "notifyChunkTransferred");
        }
    }
}
