/*
 * Copies the first locale of the context's configuration into the JVM default locale. Any
 * exception is logged instead of thrown.
 */
package ui.util

import android.content.Context
import android.content.ContextWrapper
import app.util2.TaskAwait
import java.util.Locale

class LocaleContextWrapper protected constructor() : ContextWrapper(null) {
    companion object {
        fun setDefaultLocale(context: Context) {
            try {
                Locale.setDefault(context.resources.configuration.locales.get(0))
            } catch (e: Exception) {
                TaskAwait.logException(e)
            }
        }
    }
}
