/*
 * Moves Room's blocking table wipe onto the IO dispatcher and parses ISO-8601 text into Instant
 * values.
 */
package app.database.migration

import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Instant

suspend fun RoomDatabase.clearAllTablesSuspend() {
    withContext(Dispatchers.IO) {
        clearAllTables()
    }
}

/**
 * Throws DateTimeParseException on malformed input.
 */
fun String.parseInstant(): Instant = Instant.parse(this)
