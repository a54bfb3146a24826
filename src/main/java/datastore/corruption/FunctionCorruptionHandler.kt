/*
 * Lets a caller-supplied function turn a DataStore CorruptionException into replacement data,
 * returning whatever that function produces.
 */
package datastore.corruption

import androidx.datastore.core.CorruptionException
import datastore.DataCorruptionHandler

class FunctionCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : DataCorruptionHandler<T> {

    override fun handle(ex: CorruptionException): T {
        return produceNewData.invoke(ex)
    }
}
