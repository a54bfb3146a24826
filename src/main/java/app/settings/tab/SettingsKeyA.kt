/*
 * Stateless one-argument function that returns userFullName from a SettingsTabState.
 */
package app.settings.tab

import kotlin.jvm.internal.Lambda

internal object SettingsKeyA : Lambda<String>(1), Function1<SettingsTabState, String> {
    override fun invoke(it: SettingsTabState): String = it.userFullName
}
