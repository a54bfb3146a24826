/*
 * Stateless one-argument function that returns the isDocumentExpirationViewVisible flag from a
 * SettingsTabState.
 */
package app.settings.tab

import kotlin.jvm.internal.Lambda

internal object SettingsKeyB : Lambda<Boolean>(1), Function1<SettingsTabState, Boolean> {
    override fun invoke(it: SettingsTabState): Boolean = it.isDocumentExpirationViewVisible
}
