/*
 * Handles DataStore corruption by rethrowing the exception, so no replacement data is produced.
 */
package datastore.corruption

import androidx.datastore.core.CorruptionException
import datastore.DataCorruptionHandler

class RethrowingCorruptionHandler<T> : DataCorruptionHandler<T> {

    override fun handle(ex: CorruptionException): T {
        throw ex
    }
}
