/*
 * Builds one store lazily on the first getValue call and returns that cached instance on every
 * later call, through double-checked locking.
 */
package app.datastore

import Xc.h_2
import ad.I_2
import android.content.Context
import q2.c_2
import t2.d_2

class DataStoreDelegate(
    private val name: String,
    private val corruptionHandler: r2.b_2<d_2>?,
    private val produceMigrations: (Context) -> List<c_2<d_2>>,
    private val scope: I_2
) {
    private val lock = Any()

    @Volatile
    private var cachedStore: t2.b_2? = null

    fun getValue(thisRef: Context, property: h_2<*>): t2.b_2 {
        return cachedStore ?: synchronized(lock) {
            // Rechecked under the lock so two threads that both saw null build only one store.
            if (cachedStore == null) {
                val appContext = thisRef.applicationContext
                cachedStore = t2.c_2.a(
                    corruptionHandler,
                    produceMigrations(appContext),
                    scope
                ) { appContext.preferencesDataStoreFile(name) }
            }

            cachedStore!!
        }
    }
}
