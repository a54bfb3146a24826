package app.dashboard.viewmodel

import app.account.model.User
import com.bravenor.domain.model.document.DocumentCategoryStatus
import kotlin.jvm.internal.Lambda

/**
 * Selects the [User.AccountStatus] and the missing document categories
 * from the [DashboardState] as a [Pair].
 */
private object AccountSelectionMapper : Lambda<Pair<User.AccountStatus?, List<DocumentCategoryStatus>>>(1),
    Function1<DashboardState, Pair<User.AccountStatus?, List<DocumentCategoryStatus>>> {
    /**
     * Pairs both values so a caller can watch them together and react when either status or
     * missing categories changes.
     */
    override fun invoke(it: DashboardState): Pair<User.AccountStatus?, List<DocumentCategoryStatus>> {
        return it.userStatus to it.missingDocumentCategories
    }
}
