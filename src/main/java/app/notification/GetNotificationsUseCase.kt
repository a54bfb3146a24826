/*
 * Loads one page of notifications in the current language. The server narrows them by product and
 * type through the string from buildFilterQuery, and filterByCompany then narrows them again on
 * the client. invoke maps the body with toNotifications and returns the items with the server's
 * totalPages; errors and exceptions become Error results instead of being thrown.
 */
package app.notification

import app.contract.LocaleProvider
import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.UseCaseUtils
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.notification.CompleteNotificationsResponse
import com.bravenor.domain.model.notification.Notification
import com.bravenor.domain.model.notification.NotificationType
import data.notification.mapper.toNotifications

class GetNotificationsUseCase (
    val apiService: MobileApi,
    val localeProvider: LocaleProvider,
    val filterNotificationsUseCase: NotificationUseCaseArgs,
) : UseCase<GetNotificationsUseCase.Params, GetNotificationsUseCase.CompleteResponse> {

    override suspend fun invoke(params: Params): UseCase.Result<CompleteResponse> {
        return try {
            // totalPages counts pages before the company filter, so a returned page may hold fewer
            // than pageSize items.
            val response = apiService.getNotifications(
                languageId = localeProvider.getLanguage(),
                showOnlyUnread = params.showOnlyUnread,
                pageIndex = params.pageIndex,
                pageSize = params.pageSize,
                search = buildFilterQuery(
                    bravenorProductId = params.bravenorProductId,
                    notificationTypes = params.notificationTypes,
                ),
            )
            val body: CompleteNotificationsResponse? = response.body()
            if (response.isSuccessful && body != null) {
                val items = body.toNotifications()
                val filtered = filterByCompany(items, params.bravenorCompanyId)
                UseCase.Result.Success(
                    CompleteResponse(
                        items = filtered,
                        totalPages = body.totalPages,
                    )
                )
            } else {
                // A failed status and a null body both give ApiErrorException(0); the response
                // itself is not attached.
                UseCase.Result.Error(ApiErrorException(0), false)
            }
        } catch (e: Exception) {
            logNonFatal(UseCaseUtils.simpleNameOf(this), e)
            UseCase.Result.Error(e, false)
        }
    }

    fun buildFilterQuery(
        bravenorProductId: Int?,
        notificationTypes: List<NotificationType>?,
    ): String {
        // Without a product there is no server filter at all, even when types are given; since
        // Params defaults the product to 1, this needs an explicit null.
        if (bravenorProductId == null) return ""

        // Product 1 with types a and b gives "(BravenorProduct == 1) AND ((NotificationType == a)
        // OR (NotificationType == b))". With one type, that type is wrapped only once. With null
        // types the result is "BravenorProduct == 1".
        var base = "BravenorProduct == $bravenorProductId"
        // An empty list is treated like null, so only the bare product condition is returned.
        var types = notificationTypes?.takeIf { it.isNotEmpty() }?.joinToString(" OR ") { type ->
            "NotificationType == ${type.id}".wrapInParens
        }
        // The product condition is only parenthesised when type conditions follow it
        if (types != null) {
            base = base.wrapInParens
            // notificationTypes is non-null here because types is non-null.
            if ((notificationTypes ?: emptyList()).size > 1) types = types.wrapInParens
        }

        // listOfNotNull drops a null types, so " AND " appears only when both parts exist.
        return listOfNotNull(base, types).joinToString(" AND ")
    }

    // Keeps enabled, currently active notifications available to the given company
    fun filterByCompany(items: List<Notification>, bravenorCompanyId: Int?): List<Notification> {
        // A null company skips client filtering and returns the mapped items unchanged.
        if (bravenorCompanyId == null) return items

        return filterNotificationsUseCase.filterActiveNotifications(
            NotificationUseCaseArgs.Params(items, bravenorCompanyId)
        )
    }

    /**
     * The defaults ask for the first page of ten, product 1 and no type filter; bravenorCompanyId
     * has no default and must always be given, though it may be null.
     */
    data class Params(
        val showOnlyUnread: Boolean,
        val pageIndex: Int = 1,
        val pageSize: Int = 10,
        val bravenorCompanyId: Int?,
        val bravenorProductId: Int? = 1,
        val notificationTypes: List<NotificationType>? = null,
    )

    data class CompleteResponse(
        val items: List<Notification>,
        val totalPages: Int,
    )
}
