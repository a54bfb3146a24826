/*
 * Routes a click to one of several screens, picking the handler by kind and casting target to the
 * fragment or view holder that kind expects. Fragment branches only read the screen's view model
 * and send it an action. The view-holder branch calls the holder's listener with its adapter
 * position. Several branches send nothing when a value they need is null.
 */
package app.ui.handlers

import android.view.View
import app.dashboard.viewmodel.DashboardAction
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.twofactorauthlogin.TwoFactorAuthLoginFragment
import com.bravenor.ui.twofactorauthlogin.ViewEffect
import dashboard.account.AccountViewHolder
import register.lead.step3.LeadStep3Navigation

/**
 * Общий [View.OnClickListener]: [kind] выбирает обработчик,
 * [target] — фрагмент или view holder, к которому он относится.
 */
internal class ViewClickHandler(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // KycUploadAddressFragment: переход к добавлению документа об адресе
            KIND_KYC_UPLOAD_ADDRESS -> {
                val fragment = target as KycUploadAddressFragment
                val viewModel = fragment.viewModel
                // The initialized flag is cleared before the action is sent, so it is already
                // false when the add-document action is handled.
                viewModel.isInitialized = false
                // Document types and the user's country id are read from the view model at click
                // time; a null userInfo yields a null country id.
                viewModel.sendAction(
                    NavigationEvent.NavigateToAddDocument(
                        category = DocumentCategory.ADDRESS,
                        types = viewModel.documentTypes,
                        selectedCountryId = viewModel.userInfo?.countryId,
                    ),
                )
            }
            // LeadStep3Fragment: переход к предыдущему шагу с данными пользователя
            KIND_LEAD_STEP3_PREVIOUS -> {
                val fragment = target as LeadStep3Fragment
                val viewModel = fragment.stepViewModel
                viewModel.sendAction(
                    LeadStep3Navigation.NavigateToPreviousStep(viewModel.user),
                )
            }
            // TwoFactorAuthLoginFragment: вход по коду восстановления
            KIND_RECOVERY_CODE_LOGIN -> {
                val fragment = target as TwoFactorAuthLoginFragment
                val viewModel = fragment.viewModel
                // Without login data the click does nothing; otherwise the login email is carried
                // in the NavigateToAlneDex effect.
                viewModel.loginData?.let { loginData ->
                    viewModel.sendAction(ViewEffect.NavigateToAlneDex(loginData.email))
                }
            }
            // DashboardFragment: Demo account clicked -> forward URL to ViewModel.
            KIND_DEMO_ACCOUNT -> {
                val fragment = target as DashboardFragment
                val viewModel = fragment.viewModel
                // Any null along the user, legal entity or demo URL makes the click a no-op.
                viewModel.user?.legalEntity?.demoAccountUrl
                    ?.let { viewModel.sendAction(DashboardAction.NavigateToUrl(it)) }
            }
            // AccountViewHolder: whole view click -> invoke active item listener.
            else -> {
                val viewHolder = target as AccountViewHolder
                // Nothing is called when no listener is set; the position is read at click time,
                // so it reflects the holder's current binding.
                viewHolder.onItemClicked?.invoke(viewHolder.bindingAdapterPosition)
            }
        }
    }

    /**
     * The constants are internal so creators can pass them; KIND_ACCOUNT_VIEW_HOLDER has no branch
     * of its own and, like any unknown kind, reaches the view-holder branch.
     */
    internal companion object {
        const val KIND_KYC_UPLOAD_ADDRESS = 0
        const val KIND_LEAD_STEP3_PREVIOUS = 1
        const val KIND_RECOVERY_CODE_LOGIN = 2
        const val KIND_DEMO_ACCOUNT = 3
        const val KIND_ACCOUNT_VIEW_HOLDER = 4
    }
}
