package misalio

import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import com.bravenor.ui.misalio.MisaLioFragment

/**
 * The TIN info sheet's buttons reach support: the first opens the live chat, the second calls
 * support. Nothing is sent before the user or the support contacts have loaded.
 */
class TinInfoLinkHandler(private val fragment: MisaLioFragment) : (MultiActionSheetDialog.MultiActionResult) -> Unit {

    override fun invoke(result: MultiActionSheetDialog.MultiActionResult) {
        val viewModel = fragment.viewModel
        when (result) {
            is MultiActionSheetDialog.MultiActionResult.FirstButtonClicked -> viewModel.userInfo?.let {
                viewModel.sendAction(MisaLioEvent.NavigateToLiveChat(it.fullName, it.email.orEmpty(), it.legalEntity.liveChatGroupId))
            }
            is MultiActionSheetDialog.MultiActionResult.SecondButtonClicked -> viewModel.supportContactsContainer.wallet?.let {
                viewModel.sendAction(MisaLioEvent.NavigateToCallSupport(it.supportPhoneNumber))
            }
            else -> Unit
        }
    }
}
