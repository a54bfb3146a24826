/*
 * Gives Firebase's component system a scheduled executor through the factory's create method, and
 * offers a static helper that formats an instant in a named time zone.
 */
package app.time

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ScheduledExecutorService

class ScheduledExecutorProvider : ComponentFactory<ScheduledExecutorService> {
    /**
     * The container argument is not read.
     */
    override fun create(config: ComponentContainer): ScheduledExecutorService {
        return ExecutorsRegistrar.b.get()
    }

    companion object {
        /**
         * ZoneId.of throws on an unknown zone id; with the pattern HH:mm, Instant.EPOCH gives
         * 00:00 for UTC and 01:00 for Europe/Paris.
         */
        @JvmStatic
        fun formatInstant(
            format: DateTimeFormatter,
            instant: Instant,
            timeZoneId: String
        ): String {
            // The result is rendered in the requested zone, so one instant formats
            // the same across devices.
            return format
                .withZone(ZoneId.of(timeZoneId))
                .format(instant)
        }
    }
}
