/*
 * Dispatches clicks by the integer action for fragments and for a question list view holder, so
 * target is typed Any and cast per branch. Fragment branches drive view model state, events and
 * coroutines. The else branch keeps two radio button rows in step: selecting a button in
 * secondRadioButtons clears the button at the same index in firstRadioButtons, reports the answer
 * and toggles the document layout.
 */
package app.ui.bindings

import android.view.View
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.payment.aldetia.overview.PaTransferOverviewFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import com.bravenor.ui.register.document.intro.DocumentIntroFragment
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import document.intro.DocumentIntroEffect
import kotlinx.coroutines.launch
import misalio.LoadAddressDocumentTypes
import misalio.StatePairMapper
import app.register.lead.nationalitiesJob
import app.register.lead.SetFirstFlagLambda
import pa.transfer.overview.PaTransferOverviewAction
import app.payment.details.ProceedToGoBackCoroutine
import classification.adapter.QuestionViewHolder

/**
 * Click listener for fragments and view holders; [action] selects the handler for [target].
 * */
class ObjectActionClickListener(@JvmField val action: Int, @JvmField val target: Any) :
	View.OnClickListener {
	/**
	 * Actions 1, 2 and any value not listed reach the else branch, which needs a
	 * QuestionViewHolder target and a RadioButton as the clicked view.
	 */
	override fun onClick(v: View?) {
		when (action) {
			0 -> (target as PhoneVerifyFragment).run {
				with(viewModel) {
					// Same flow as action 0 of SettingsActionClickListener, which sets codeLength
					// to "7" instead.
					codeLength = "6"
					startVerification()
				}
			}

			3 -> (target as DocumentCreateFragment).run {
				viewModel.submit()
			}

			4 -> (target as MisaLioFragment).run {
				with(viewModel) {
					setState(StatePairMapper.INSTANCE)
					viewModelScope.launch { LoadAddressDocumentTypes(viewModel)() }
				}
			}

			5 -> (target as DocumentIntroFragment).run { viewModel.sendAction(DocumentIntroEffect.ShowSkipDialog) }
			6 -> (target as LeadStep4Fragment).run {
				with(viewModel) {
					setState(SetFirstFlagLambda)
					// launch returns at once, so loadTinReasons starts without waiting for
					// nationalitiesJob to finish.
					viewModelScope.launch { nationalitiesJob() }
					loadTinReasons()
				}
			}

			7 -> (target as PaTransferOverviewFragment).run { viewModel.sendAction(PaTransferOverviewAction.ShowCancelDialog) }
			8 -> (target as PaymentDetailsBaseFragment).run {
				with(getViewModel()) {
					// isProcessing keeps a tap during a submit from starting the go-back
					// coroutine.
					if (!isProcessing) viewModelScope.launch(block = ProceedToGoBackCoroutine(this))
				}
			}

			else -> (target as QuestionViewHolder).run {
				(v as RadioButton).let { clickedRadio ->
					if (!clickedRadio.isSelected) {
						clickedRadio.isSelected = true
						secondRadioButtons.map { buttonSecond ->
							if (clickedRadio.id == buttonSecond.id) {
								selectedRadioButton = buttonSecond
							}
						}
						// Last position of the selected button, 0 when it is not in the list
						var index = 0
						secondRadioButtons.mapIndexed { i, buttonSecond ->
							if (selectedRadioButton == buttonSecond) {
								index = i
							}
						}
						// Example: a tap on the third button of secondRadioButtons gives index 2
						// and deselects firstRadioButtons[2].
						firstRadioButtons[index].isSelected = false
						val answerId = bindingAdapterPosition
						onRadioAnswerClicked(
							answerId,
							clickedRadio.text.toString(),
							index,
						)
						// Reads isChecked, not the isSelected flag set above; an empty
						// firstRadioButtons list makes all return true and hides the layout.
						binding.documentLayout.isVisible =
							!firstRadioButtons.all { it.isChecked }
					}
				}
			}
		}
	}
}
