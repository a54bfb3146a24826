/*
 * A flow collector that casts each emitted value to a nullable User. When that user has a non-null
 * dateFormat, it writes the format into the global DateFormats.datePattern.
 */
package app.dateformat

import formats.DateFormats
import app.account.model.User
import kotlinx.coroutines.flow.FlowCollector

class ProfileNameUpdater<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val formatPattern = (value as User?)?.dateFormat
        if (formatPattern != null) {
            DateFormats.datePattern = formatPattern
        }
    }

    companion object {
        val instance = ProfileNameUpdater<Any?>()
    }
}
