/*
 * Remote task that asks the bound asset pack service to cancel downloads for a list of module
 * names. Each name becomes its own Bundle under "module_name", in input order. The bundle list is
 * sent with the client's package name and an options bundle. A CancelDownloadsCallback built from
 * the client and the completion listener receives the result.
 */
package app.attribution;

import android.os.Bundle;
import android.os.RemoteException;

import core.RemoteAssetPackService;
import core.RemoteTask;
import tasks.TaskCompletion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CancelDownloadsTask extends RemoteTask {
    public final AssetPackServiceClient service;
    public final List moduleNames;
    public final TaskCompletion listener;

    /**
     * taskSource goes to the RemoteTask base, while listener is the completion handed to the
     * service callback.
     */
    public CancelDownloadsTask(AssetPackServiceClient callbacks, TaskCompletion taskSource, List moduleNames, TaskCompletion listener) {
        super(taskSource);
        this.moduleNames = moduleNames;
        this.listener = listener;
        this.service = callbacks;
    }

    @Override
    public final void execute() {
        AssetPackServiceClient serviceProxy = this.service;
        List modules = this.moduleNames;
        ArrayList bundles = new ArrayList(modules.size());
        Iterator it = modules.iterator();
        while (it.hasNext()) {
            Bundle moduleRequest = new Bundle();
            moduleRequest.putString("module_name", (String) it.next());
            bundles.add(moduleRequest);
        }

        try {
            RemoteAssetPackService service = (RemoteAssetPackService) serviceProxy.connection.service;
            String packageName = serviceProxy.packageName;
            Bundle extras = AssetPackServiceClient.createOptionsBundle();
            TaskCompletion callback = this.listener;
            service.cancelDownloads(packageName, bundles, extras, new CancelDownloadsCallback(serviceProxy, callback));

        } catch (RemoteException exception) {
            AssetPackServiceClient.logger.errorWithCause(exception, "cancelDownloads(%s)", modules);
        }
    }
}
