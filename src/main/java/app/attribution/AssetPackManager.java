/*
 * Switches foreground mode on a shared listener registry. When foreground mode is turned on and
 * the registry has no registration yet, it submits an IndexedRunnable with index 1, carrying this
 * manager, to an executor taken from executorProvider. The registry's monitor guards both reading
 * the registration and writing the flag before update is called.
 */
package app.attribution;

import android.os.Handler;
import android.os.Looper;

import core.ListenerRegistry;
import core.SingletonProvider;
import core.TagLogger;
import jobs.IndexedRunnable;

import java.util.concurrent.Executor;

public final class AssetPackManager {
    public static final TagLogger logger = new TagLogger("AssetPackManager");
    public final AssetPackStorage storage;
    public final SingletonProvider notifier;
    public final AssetPackListenerRegistry state;
    public final SingletonProvider executorProvider;

    public AssetPackManager(AssetPackStorage storage, SingletonProvider notifier, AssetPackListenerRegistry state, SingletonProvider executorProvider) {
        new Handler(Looper.getMainLooper());
        this.storage = storage;
        this.notifier = notifier;
        this.state = state;
        this.executorProvider = executorProvider;
    }

    /**
     * The registration state is read before the flag changes. The background job is therefore
     * queued only when switching on while registration is null. For example, setForeground(true)
     * with no registration queues the job, while setForeground(false) or an existing registration
     * queues nothing.
     */
    public final void setForeground(boolean isForeground) {
        ListenerRegistry st = this.state;
        boolean registered;
        synchronized (st) {
            registered = st.registration != null;
        }
        synchronized (st) {
            st.foregroundEnabled = isForeground;
            st.update();
        }
        if (isForeground && !registered) {
            Executor executor = (Executor) this.executorProvider.get();
            executor.execute(new IndexedRunnable(1, this));
        }
    }
}
