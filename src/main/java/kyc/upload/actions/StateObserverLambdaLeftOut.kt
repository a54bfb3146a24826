/*
 * Casts field0 and field1 to the binding and fragment of one screen and attaches that screen's
 * state observers: each observe call pairs obs.mapState of a selector with an observer built over
 * the binding and, for some, the fragment. Whether field0 holds the binding or the fragment
 * differs by branch. A failed cast throws ClassCastException after observe has already run for the
 * lines above it in that branch. The 1 passed to Lambda is the parameter count of invoke,
 * unrelated to the arity field.
 */
package kyc.upload.actions

import account.AccountFragmentObservers
import account.AccountObservers
import app.ui.binding2.DralaTorResultBinding
import app.ui.binding2.MyProfileBinding
import app.ui.binding2.PaymentDetailsBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.ProgressListBinding3
import ui.util.StateObserverScope
import bindings.BindingObservers
import cards.CardObservers
import cards.CardTextObservers
import com.bravenor.ui.selranex.contest.DralaTorResultFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.settings.myprofile.MyProfileFragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import controls.ControlFragmentObservers
import controls.ControlObservers
import controls.ControlStateObservers
import details.DetailsObservers
import dialogs.DialogObservers
import dialogs.DialogTextObservers
import documents.DocumentObservers
import documents.DocumentPickerObservers
import dropdowns.DropdownObservers
import fields.FieldErrorObservers
import fields.FieldFragmentObservers
import fields.FieldHintObservers
import fields.FieldObservers
import fields.FieldPickerObservers
import forms.FormDialogObservers
import forms.FormErrorObservers
import forms.FormFieldObservers
import forms.FormNavigationObservers
import forms.FormStateObservers
import forms.FormTextObservers
import forms.FormVisibilityObservers
import dralator.ContestErrorSelector
import dralator.ContestPrizeSelector
import dralator.ContestRankSelector
import dralator.ContestResultsSelector
import dralator.ContestTitleSelector
import inputs.InputErrorObservers
import inputs.InputFocusObservers
import inputs.InputHintObservers
import inputs.InputObservers
import kotlin.jvm.internal.Lambda
import lists.ListObservers
import myprofile.ProfileAddressSelector
import myprofile.ProfileBindingObservers
import myprofile.ProfileBirthDateSelector
import myprofile.ProfileCountrySelector
import myprofile.ProfileDialogObservers
import myprofile.ProfileDialogSelector
import myprofile.ProfileDocumentsSelector
import myprofile.ProfileEmailSelector
import myprofile.ProfileErrorSelector
import myprofile.ProfileFragmentObservers
import myprofile.ProfileLanguageSelector
import myprofile.ProfileLoadingSelector
import myprofile.ProfileNameSelector
import myprofile.ProfilePhoneSelector
import myprofile.ProfileTaxIdSelector
import myprofile.ProfileTextObservers
import myprofile.ProfileViewObservers
import myprofile.ProfileW8BenSelector
import navigation.NavigationObservers
import navigation.NavigationResultObservers
import paymentdetails.PaymentAccountSelector
import paymentdetails.PaymentAmountSelector
import paymentdetails.PaymentButtonSelector
import paymentdetails.PaymentConfirmSelector
import paymentdetails.PaymentCurrencySelector
import paymentdetails.PaymentDetailsFragmentObserver
import paymentdetails.PaymentDetailsObservers
import paymentdetails.PaymentDetailsStateObserver
import paymentdetails.PaymentDialogSelector
import paymentdetails.PaymentErrorSelector
import paymentdetails.PaymentFeeSelector
import paymentdetails.PaymentFieldsSelector
import paymentdetails.PaymentFormSelector
import paymentdetails.PaymentInfoSelector
import paymentdetails.PaymentLimitsSelector
import paymentdetails.PaymentLoadingSelector
import paymentdetails.PaymentMethodSelector
import paymentdetails.PaymentNavigationSelector
import paymentdetails.PaymentNoteSelector
import paymentdetails.PaymentProviderSelector
import paymentdetails.PaymentResultSelector
import paymentdetails.PaymentTermsSelector
import paymentdetails.PaymentTitleSelector
import paymentdetails.PaymentWalletSelector
import paymentdetails.PaymentWebViewSelector
import payments.PaymentObservers
import pickers.PickerObservers
import results.ResultObservers
import selection.SelectionObservers
import settings.SettingsObservers
import texts.TextObservers
import toggles.ToggleObservers
import uploads.UploadBindingObservers
import uploads.UploadScreenObservers
import views.ViewObservers
import visibility.VisibilityObservers
import w8benform.TelraNiaAddressSelectors
import w8benform.TelraNiaArticleSelector
import w8benform.TelraNiaBindingObservers
import w8benform.TelraNiaBirthDateSelector
import w8benform.TelraNiaCapacitySelectors
import w8benform.TelraNiaCertificationSelector
import w8benform.TelraNiaCitizenshipSelector
import w8benform.TelraNiaCitySelector
import w8benform.TelraNiaCountrySelector
import w8benform.TelraNiaDialogObservers
import w8benform.TelraNiaErrorSelector
import w8benform.TelraNiaExplanationSelector
import w8benform.TelraNiaFieldObservers
import w8benform.TelraNiaForeignTinSelectors
import w8benform.TelraNiaFragmentObservers
import w8benform.TelraNiaIncomeTypeSelector
import w8benform.TelraNiaInputObservers
import w8benform.TelraNiaLoadingSelector
import w8benform.TelraNiaMailingAddressSelector
import w8benform.TelraNiaMailingCitySelector
import w8benform.TelraNiaMailingCountrySelectors
import w8benform.TelraNiaMailingPostalCodeSelector
import w8benform.TelraNiaMailingProvinceSelectors
import w8benform.TelraNiaMailingStateSelectors
import w8benform.TelraNiaNameSelectors
import w8benform.TelraNiaNavigationSelector
import w8benform.TelraNiaPickerObservers
import w8benform.TelraNiaPostalCodeSelector
import w8benform.TelraNiaProvinceSelectors
import w8benform.TelraNiaRateSelector
import w8benform.TelraNiaReferenceSelector
import w8benform.TelraNiaSignatureSelector
import w8benform.TelraNiaSignerNameSelector
import w8benform.TelraNiaStateSelectors
import w8benform.TelraNiaStatusObservers
import w8benform.TelraNiaStreetSelector
import w8benform.TelraNiaSubmitSelector
import w8benform.TelraNiaTinSelectors
import w8benform.TelraNiaTreatyCountrySelector
import wallet.WalletBalanceSelector
import wallet.WalletErrorSelector
import app.wallet.WalletFragment

/**
 * Kinds 1-4 and else of StateObserverLambda (MyProfile, TelraNia form, PaymentDetails, Wallet and
 * DralaTor result screens), moved here unchanged: nothing constructs these kinds and they name
 * selectors/bindings of another version of those screens that the tree lacks, so this file stays
 * out of the build.
 */
// Registers the state observers of one of several screens; [arity] selects the screen.
class StateObserverLambdaLeftOut(
    val arity: Int,
    val field0: Any,
    val field1: Any,
) : Lambda<Unit>(1), Function1<StateObserverScope, Unit> {

    /**
     * Registration order inside each branch is the order in which observers are attached, so
     * observers for the same screen see state updates in this order.
     */
    override fun invoke(obs: StateObserverScope) {
        // Any arity other than 0 to 4 falls through to the contest result screen, so an unexpected
        // value produces a ClassCastException there rather than a silent no-op.
        when (arity) {
            // Screen 1 takes the binding from field0 and the profile fragment from field1, like
            // screen 0.
            1 -> {
                // If field0 is not a MyProfileBinding the cast throws here, before this branch
                // calls observe at all.
                val binding = field0 as MyProfileBinding
                // The integer passed to each observers class selects its behaviour; the same class
                // with a different number does different work, so these numbers must stay matched
                // to their selectors.
                obs.observe(obs.mapState(ProfileNameSelector.INSTANCE), ViewObservers(2, binding))
                // InputObservers is built with 3 here and with 5 on the TelraNia form branch.
                obs.observe(obs.mapState(ProfileEmailSelector.INSTANCE), InputObservers(3, binding))
                // InputHintObservers takes 2 here and 4 for the TelraNia signature selector.
                obs.observe(obs.mapState(ProfilePhoneSelector.INSTANCE), InputHintObservers(2, binding))
                // InputErrorObservers appears in three branches, with 3 here, 5 for the signer
                // name and 8 for the payment fee.
                obs.observe(obs.mapState(ProfileAddressSelector.INSTANCE), InputErrorObservers(3, binding))
                // FormStateObservers takes 2 here, 5 for the TelraNia address and 8 for payment
                // loading.
                obs.observe(obs.mapState(ProfileBirthDateSelector.INSTANCE), FormStateObservers(2, binding))
                // ProfileViewObservers takes 0 here and 3 for the payment note.
                obs.observe(obs.mapState(ProfileCountrySelector.INSTANCE), ProfileViewObservers(0, binding))
                // Takes the binding alone, like most observers of this branch.
                obs.observe(obs.mapState(ProfileLanguageSelector.INSTANCE), ProfileTextObservers(0, binding))
                // First cast of field1 in this branch: if it is not a MyProfileFragment, the seven
                // observe calls above have already run when ClassCastException is thrown.
                obs.observe(obs.mapState(ProfileDocumentsSelector.INSTANCE), ProfileFragmentObservers(0, binding, field1 as MyProfileFragment))
                obs.observe(obs.mapState(ProfileLoadingSelector.INSTANCE), CardObservers(1, binding))
                // Unlike the TelraNia call with number 2, NavigationObservers here gets the
                // binding before the fragment.
                obs.observe(obs.mapState(ProfileW8BenSelector.INSTANCE), NavigationObservers(1, binding, field1 as MyProfileFragment))
                // ProfileBindingObservers takes 0 here and 1 for the TelraNia mailing state SECOND
                // selector.
                obs.observe(obs.mapState(ProfileTaxIdSelector.INSTANCE), ProfileBindingObservers(0, binding))
                obs.observe(obs.mapState(ProfileErrorSelector.INSTANCE), UploadBindingObservers(2, binding))
                // ProfileDialogObservers gets the fragment before the binding in all three
                // branches that use it, with numbers 0, 1 and 2.
                obs.observe(obs.mapState(ProfileDialogSelector.INSTANCE), ProfileDialogObservers(0, field1 as MyProfileFragment, binding))
            }
            // Screen 2 reverses the field order: field0 is the fragment and field1 the binding,
            // unlike screens 0, 1 and 3.
            2 -> {
                // Both casts happen before any registration, so a wrong type in either field
                // leaves this branch with no observe call made.
                val fragment = field0 as TelraNiaFormFragment
                val binding = field1 as ProfileFormBinding
                // Selector groups with FIRST and SECOND are two separate selectors of one group,
                // each with its own observer; moving one line changes only that selector's
                // handling.
                obs.observe(obs.mapState(TelraNiaNameSelectors.FIRST), FormTextObservers(4, binding))
                // Several classes in this branch get number 4 (form text, form field, form error
                // and input hint), so a number is read only against its own class.
                obs.observe(obs.mapState(TelraNiaCitizenshipSelector.INSTANCE), FormFieldObservers(4, binding))
                // FormDialogObservers here takes binding then fragment; the payment branch passes
                // fragment then binding with number 3.
                obs.observe(obs.mapState(TelraNiaCountrySelector.INSTANCE), FormDialogObservers(1, binding, fragment))
                obs.observe(obs.mapState(TelraNiaAddressSelectors.FIRST), FormStateObservers(5, binding))
                // TelraNiaBindingObservers and TelraNiaFieldObservers take the binding first and the
                // number last, the reverse of most observers here.
                obs.observe(obs.mapState(TelraNiaCitySelector.INSTANCE), TelraNiaBindingObservers(binding, 0))
                obs.observe(obs.mapState(TelraNiaPostalCodeSelector.INSTANCE), ProfileDialogObservers(1, fragment, binding))
                // TelraNiaInputObservers puts the fragment first and its number last, unlike the
                // number-first observers around it.
                obs.observe(obs.mapState(TelraNiaStreetSelector.INSTANCE), TelraNiaInputObservers(fragment, binding, 0))
                // DialogObservers, TextObservers and ToggleObservers on these lines take only the
                // binding and a number.
                obs.observe(obs.mapState(TelraNiaMailingAddressSelector.INSTANCE), DialogObservers(2, binding))
                obs.observe(obs.mapState(TelraNiaMailingCitySelector.INSTANCE), TextObservers(2, binding))
                obs.observe(obs.mapState(TelraNiaMailingPostalCodeSelector.INSTANCE), ToggleObservers(3, binding))
                // TIN group FIRST; its SECOND is registered further down with
                // TelraNiaFieldObservers number 1.
                obs.observe(obs.mapState(TelraNiaTinSelectors.FIRST), TelraNiaFieldObservers(binding, 0))
                // Foreign TIN FIRST goes to PickerObservers with binding before fragment; its
                // SECOND goes to InputFocusObservers.
                obs.observe(obs.mapState(TelraNiaForeignTinSelectors.FIRST), PickerObservers(1, binding, fragment))
                obs.observe(obs.mapState(TelraNiaReferenceSelector.INSTANCE), VisibilityObservers(1, binding))
                // FormErrorObservers takes 4 here and 8 for the payment limits selector.
                obs.observe(obs.mapState(TelraNiaBirthDateSelector.INSTANCE), FormErrorObservers(4, binding))
                obs.observe(obs.mapState(TelraNiaTreatyCountrySelector.INSTANCE), TelraNiaStatusObservers(0, binding))
                obs.observe(obs.mapState(TelraNiaArticleSelector.INSTANCE), TelraNiaFragmentObservers(0, fragment, binding))
                // FormNavigationObservers here gets binding then fragment with 3; the payment
                // branch gives fragment then binding with 5.
                obs.observe(obs.mapState(TelraNiaRateSelector.INSTANCE), FormNavigationObservers(3, binding, fragment))
                // ViewObservers takes 3 here, 2 on the profile branch and 6 on the contest branch.
                obs.observe(obs.mapState(TelraNiaIncomeTypeSelector.INSTANCE), ViewObservers(3, binding))
                // Explanation, signature and signer name reuse the input observer classes of the
                // profile branch with higher numbers.
                obs.observe(obs.mapState(TelraNiaExplanationSelector.INSTANCE), InputObservers(5, binding))
                obs.observe(obs.mapState(TelraNiaSignatureSelector.INSTANCE), InputHintObservers(4, binding))
                obs.observe(obs.mapState(TelraNiaSignerNameSelector.INSTANCE), InputErrorObservers(5, binding))
                // From here to the foreign TIN line, nine groups register their SECOND selector;
                // six of those groups register FIRST only further down.
                obs.observe(obs.mapState(TelraNiaNameSelectors.SECOND), BindingObservers(5, binding))
                // Capacity SECOND feeds ControlObservers; Capacity FIRST comes near the end with
                // TelraNiaPickerObservers.
                obs.observe(obs.mapState(TelraNiaCapacitySelectors.SECOND), ControlObservers(1, binding))
                // Mailing country SECOND uses FieldObservers; its FIRST goes to
                // ProfileFragmentObservers on the branch's last line.
                obs.observe(obs.mapState(TelraNiaMailingCountrySelectors.SECOND), FieldObservers(2, binding))
                // The certification selector is a single INSTANCE, not part of a FIRST/SECOND
                // pair.
                obs.observe(obs.mapState(TelraNiaCertificationSelector.INSTANCE), ControlStateObservers(1, binding))
                // State and province SECOND feed field error and hint observers; their FIRST
                // selectors go to observers that also take the fragment.
                obs.observe(obs.mapState(TelraNiaStateSelectors.SECOND), FieldErrorObservers(2, binding))
                obs.observe(obs.mapState(TelraNiaProvinceSelectors.SECOND), FieldHintObservers(2, binding))
                // Mailing state SECOND reuses ProfileBindingObservers with 1, where the profile
                // tax id has 0.
                obs.observe(obs.mapState(TelraNiaMailingStateSelectors.SECOND), ProfileBindingObservers(1, binding))
                // TelraNiaBindingObservers gets 1 here and 0 for the city above; the number still
                // comes last.
                obs.observe(obs.mapState(TelraNiaMailingProvinceSelectors.SECOND), TelraNiaBindingObservers(binding, 1))
                // TelraNiaFieldObservers likewise takes 1 here against 0 for TIN FIRST.
                obs.observe(obs.mapState(TelraNiaTinSelectors.SECOND), TelraNiaFieldObservers(binding, 1))
                obs.observe(obs.mapState(TelraNiaForeignTinSelectors.SECOND), InputFocusObservers(1, binding))
                // From here to the end of the branch every observer takes the fragment as well,
                // each with the fragment before the binding.
                obs.observe(obs.mapState(TelraNiaSubmitSelector.INSTANCE), FieldFragmentObservers(2, fragment, binding))
                obs.observe(obs.mapState(TelraNiaStateSelectors.FIRST), DropdownObservers(1, fragment, binding))
                obs.observe(obs.mapState(TelraNiaProvinceSelectors.FIRST), NavigationObservers(2, fragment, binding))
                obs.observe(obs.mapState(TelraNiaMailingStateSelectors.FIRST), FieldPickerObservers(2, fragment, binding))
                obs.observe(obs.mapState(TelraNiaMailingProvinceSelectors.FIRST), SelectionObservers(3, fragment, binding))
                // Loading, error and navigation selectors of the form go to dialog, document and
                // document picker observers, each built with the fragment.
                obs.observe(obs.mapState(TelraNiaLoadingSelector.INSTANCE), TelraNiaDialogObservers(0, fragment, binding))
                obs.observe(obs.mapState(TelraNiaErrorSelector.INSTANCE), DocumentObservers(1, fragment, binding))
                obs.observe(obs.mapState(TelraNiaNavigationSelector.INSTANCE), DocumentPickerObservers(1, fragment, binding))
                // Capacity FIRST is registered after its SECOND above, so its picker observer is
                // attached last but one.
                obs.observe(obs.mapState(TelraNiaCapacitySelectors.FIRST), TelraNiaPickerObservers(0, fragment, binding))
                // ProfileFragmentObservers with 1 here, fragment first; the profile branch used 0
                // with binding first.
                obs.observe(obs.mapState(TelraNiaMailingCountrySelectors.FIRST), ProfileFragmentObservers(1, fragment, binding))
            }
            // Screen 3 follows screen 0's order: binding in field0, fragment in field1.
            3 -> {
                // Both casts run before any registration, so a wrong field type means no payment
                // observe call is made.
                val binding = field0 as PaymentDetailsBinding
                val fragment = field1 as PaymentDetailsBaseFragment
                // PaymentDetailsStateObserver takes no number and gets binding before fragment,
                // unlike most observers that follow.
                obs.observe(obs.mapState(PaymentAmountSelector.INSTANCE), PaymentDetailsStateObserver(binding, fragment))
                // ControlFragmentObservers takes 2 here and 5 on the contest branch, fragment
                // first in both.
                obs.observe(obs.mapState(PaymentCurrencySelector.INSTANCE), ControlFragmentObservers(2, fragment, binding))
                // NavigationResultObservers likewise takes 4 here and 5 on the contest branch.
                obs.observe(obs.mapState(PaymentMethodSelector.INSTANCE), NavigationResultObservers(4, fragment, binding))
                // Payment fee uses InputErrorObservers with 8, past the 3 and 5 used on the other
                // screens.
                obs.observe(obs.mapState(PaymentFeeSelector.INSTANCE), InputErrorObservers(8, binding))
                obs.observe(obs.mapState(PaymentLimitsSelector.INSTANCE), FormErrorObservers(8, binding))
                // FormTextObservers with 7 here; the TelraNia name FIRST selector used 4.
                obs.observe(obs.mapState(PaymentAccountSelector.INSTANCE), FormTextObservers(7, binding))
                obs.observe(obs.mapState(PaymentWalletSelector.INSTANCE), FormVisibilityObservers(3, binding))
                obs.observe(obs.mapState(PaymentTermsSelector.INSTANCE), DetailsObservers(6, fragment, binding))
                // This observer receives only the fragment, not the binding.
                obs.observe(obs.mapState(PaymentProviderSelector.INSTANCE), PaymentDetailsFragmentObserver(fragment))
                obs.observe(obs.mapState(PaymentConfirmSelector.INSTANCE), FormNavigationObservers(5, fragment, binding))
                // PaymentObservers, SettingsObservers, AccountObservers and
                // AccountFragmentObservers on the lines below all take fragment then binding.
                obs.observe(obs.mapState(PaymentErrorSelector.INSTANCE), PaymentObservers(2, fragment, binding))
                obs.observe(obs.mapState(PaymentDialogSelector.INSTANCE), FormDialogObservers(3, fragment, binding))
                obs.observe(obs.mapState(PaymentLoadingSelector.INSTANCE), FormStateObservers(8, binding))
                obs.observe(obs.mapState(PaymentNoteSelector.INSTANCE), ProfileViewObservers(3, binding))
                obs.observe(obs.mapState(PaymentFormSelector.INSTANCE), SettingsObservers(1, fragment, binding))
                // ProfileFragmentObservers with 2, the third number this class gets in the file
                // after 0 and 1.
                obs.observe(obs.mapState(PaymentFieldsSelector.INSTANCE), ProfileFragmentObservers(2, fragment, binding))
                obs.observe(obs.mapState(PaymentNavigationSelector.INSTANCE), AccountObservers(3, fragment, binding))
                // CardTextObservers and DialogTextObservers below take the binding alone, with 2
                // and 4.
                obs.observe(obs.mapState(PaymentTitleSelector.INSTANCE), CardTextObservers(2, binding))
                obs.observe(obs.mapState(PaymentResultSelector.INSTANCE), AccountFragmentObservers(5, fragment, binding))
                // PaymentDetailsObservers is numbered 0 and, unlike PaymentDetailsStateObserver
                // above, takes fragment before binding.
                obs.observe(obs.mapState(PaymentWebViewSelector.INSTANCE), PaymentDetailsObservers(0, fragment, binding))
                obs.observe(obs.mapState(PaymentInfoSelector.INSTANCE), ProfileDialogObservers(2, fragment, binding))
                obs.observe(obs.mapState(PaymentButtonSelector.INSTANCE), DialogTextObservers(4, binding))
            }
            // Screen 4 uses screen 2's order: fragment in field0, binding in field1.
            4 -> {
                // field0 must be a WalletFragment and field1 a ProgressListBinding3; both are cast
                // before the two registrations.
                val fragment = field0 as WalletFragment
                val binding = field1 as ProgressListBinding3
                // Balance goes to UploadScreenObservers with fragment and binding, errors to
                // ListObservers with the binding alone.
                obs.observe(obs.mapState(WalletBalanceSelector.INSTANCE), UploadScreenObservers(4, fragment, binding))
                obs.observe(obs.mapState(WalletErrorSelector.INSTANCE), ListObservers(4, binding))
            }
            else -> {
                // Contest screen: binding in field0, fragment in field1, which is cast at each
                // use.
                val binding = field0 as DralaTorResultBinding
                // Arity 0 and every value outside 1 to 4 run this branch, so field0 must then be a
                // DralaTorResultBinding.
                obs.observe(obs.mapState(ContestTitleSelector.INSTANCE), ViewObservers(6, binding))
                // field1 is first cast here, after the title observe call has already run; a wrong
                // type throws with that one registered.
                obs.observe(obs.mapState(ContestResultsSelector.INSTANCE), ControlFragmentObservers(5, field1 as DralaTorResultFragment, binding))
                obs.observe(obs.mapState(ContestRankSelector.INSTANCE), NavigationResultObservers(5, field1 as DralaTorResultFragment, binding))
                // ResultObservers takes 2 with the fragment cast again from field1, each cast
                // checked separately.
                obs.observe(obs.mapState(ContestPrizeSelector.INSTANCE), ResultObservers(2, field1 as DralaTorResultFragment, binding))
                // This observer receives only the fragment, not the binding.
                obs.observe(obs.mapState(ContestErrorSelector.INSTANCE), BindingObservers(10, field1 as DralaTorResultFragment))
            }
        }
    }
}
