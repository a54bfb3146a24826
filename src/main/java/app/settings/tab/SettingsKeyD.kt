/*
 * Stateless function that pairs userStatus (first) with kycNeededDate (second) from a
 * SettingsTabState into one Pair.
 */
package app.settings.tab

import app.account.model.User
import kotlin.jvm.internal.Lambda

internal object SettingsKeyD : Lambda<Pair<User.AccountStatus?, Any?>>(1),
    Function1<SettingsTabState, Pair<User.AccountStatus?, Any?>> {
    override fun invoke(it: SettingsTabState): Pair<User.AccountStatus?, Any?> =
        it.userStatus to it.kycNeededDate
}
