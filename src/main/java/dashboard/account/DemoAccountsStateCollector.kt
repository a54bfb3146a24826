/*
 * Applies one section state to the shared list-screen binding. isMandatorySectionVisible shows or
 * hides the second and first texts. isSectionVisible shows or hides the second list and first
 * button, and isInfoVisible shows or hides the image. The first text's label comes from the
 * fragment's getStatusLabel for isSectionVisible, so the label follows the list it describes.
 */
package dashboard.account

import android.view.View
import app.ui.binding2.ListScreenBinding3
import kotlinx.coroutines.flow.FlowCollector

class DemoAccountsStateCollector(
    private val viewModel: AccountsFragment,
    private val binding: ListScreenBinding3,
) : FlowCollector<AccountState.SectionState> {

    override suspend fun emit(value: AccountState.SectionState) {
        val futuresTitle = binding.secondText
        futuresTitle.visibility = if (value.isMandatorySectionVisible) View.VISIBLE else View.GONE

        val demoList = binding.secondList
        demoList.visibility = if (value.isSectionVisible) View.VISIBLE else View.GONE

        val infoButton = binding.firstButton
        infoButton.visibility = if (value.isSectionVisible) View.VISIBLE else View.GONE
        // Enabled state is set separately from visibility, so a hidden button still takes the
        // isEnabled value.
        infoButton.isEnabled = value.isEnabled
        val informationVisibility = value.isInfoVisible
        val demoInformation = binding.imageView
        demoInformation.visibility = if (informationVisibility) View.VISIBLE else View.GONE

        val showHideText = viewModel.getStatusLabel(value.isSectionVisible)
        val showHide = binding.firstText
        showHide.text = showHideText
        showHide.visibility = if (value.isMandatorySectionVisible) View.VISIBLE else View.GONE
    }
}
