/*
 * Runnable that switches the context's registered receiver state to always on and enables it. When
 * the platform denies permission, it logs instead of failing.
 */
package cynenex;

import splitinternal.ReceiverRegistry;

import splitinstall.ReceiverState;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class ReceiverEnabler implements Runnable {
    public final Context context;

    public ReceiverEnabler(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        AtomicReference atomicReference = SplitManager.instance;
        try {
            ReceiverState receiverState = ReceiverRegistry.get(context);
            // Setting the flag and enabling under the state's lock stops other code that locks it
            // from seeing one step without the other.
            synchronized (receiverState) {
                receiverState.alwaysOn = true;
                receiverState.enable();
            }
        } catch (SecurityException exception) {
            Log.e("CyneNex", "Failed to set broadcast receiver to always on.");
        }
    }
}
