/*
 * Drives the first lead registration screen, where the user enters first, middle and last name,
 * gender, date of birth and a US person choice. Text edits, radio toggles and clicks are pushed
 * into LeadStep1ViewModel, which owns the form data. The view model answers through two flows:
 * stateFlow redraws errors, the next button, the date field and the US person button, and
 * actionChannel carries LeadStep1Event values. The fragment handles login navigation itself and
 * hands every other event to LeadStep1ActionHandler. A record passed in the navigation arguments
 * is copied into the view model once, after both observers are started.
 */
package com.bravenor.ui.register.lead.step1

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.directions.viewModelFactory
import com.bravenor.databinding.FragmentLeadStep1Binding
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.bravenor.R
import com.bravenor.domain.model.Gender
import listeners.LeadStep1FragmentArgs
import ui.util.getStringRes
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.navigateSafely
import java.time.Instant

class LeadStep1Fragment : Fragment(R.layout.fragment_lead_step1) {

    /**
     * Helper texts per name field, written by updateFieldError on focus changes and only read on
     * the next state emission, so a focus change alone does not redraw the layout.
     */
    var firstNameError: String? = null
    var middleNameError: String? = null
    var lastNameError: String? = null
    private val navArgs: LeadStep1FragmentArgs by navArgs()
    val viewModel: LeadStep1ViewModel by viewModels { viewModelFactory() }
    internal var inputText: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = FragmentLeadStep1Binding.bind(view)

        // Handle Back Press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.handleBackPressed()
        }

        viewBinding.stepBar.updateSteps(6, 1)

        viewBinding.toolbar.apply {
            // The toolbar's up arrow and the system back press both go through handleBackPressed,
            // so back behaves the same either way.
            setNavigationOnClickListener { viewModel.handleBackPressed() }
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_support -> {
                        // Raised as an event rather than navigating here, so it reaches
                        // LeadStep1ActionHandler through actionChannel like the other non-login
                        // events.
                        viewModel.callEvent(
                            LeadStep1Event.NavigateToLiveChat(name = "")
                        )
                        true
                    }
                    else -> false
                }
            }
        }

        viewBinding.nextButtonLayout.button.apply {
            setOnClickListener {
                viewModel.goToNextStep()
            }
        }
        viewBinding.registrationLegend.text =
            getStringRes(R.string.registration_lead_step_name_legend)
        viewBinding.maleRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.gender = Gender.MALE
            viewModel.updateState()
        }
        viewBinding.femaleRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.gender = Gender.FEMALE
            viewModel.updateState()
        }

        viewBinding.secondInputLayout.hint = getStringRes(R.string.registration_second_field_helper)
        viewBinding.thirdInputLayout.hint = getStringRes(R.string.registration_third_field_helper)
        viewBinding.firstInputLayout.hint = getStringRes(R.string.registration_fourth_field_helper)

        with(viewBinding) {
            secondInputEdit.apply {
                // The edit views and the data they hold do not share a number: second is first
                // name, third is last name, fourth is middle name, and firstInputEdit holds the
                // date of birth.
                addTextChangedListener { viewModel.setFirstName(it.toString()) }
                setOnFocusChangeListener { _, hasFocus ->
                    updateFieldError(viewBinding, hasFocus, secondInputEdit)
                }
            }
            thirdInputEdit.apply {
                addTextChangedListener { viewModel.setLastName(it.toString()) }
                setOnFocusChangeListener { _, hasFocus ->
                    updateFieldError(viewBinding, hasFocus, thirdInputEdit)
                }
            }
            fourthInputEdit.apply {
                addTextChangedListener { viewModel.setMiddleName(it.toString()) }
                setOnFocusChangeListener { _, hasFocus ->
                    updateFieldError(viewBinding, hasFocus, fourthInputEdit)
                }
            }
        }

        // After the fragment is recreated, the fragment manager can restore a date picker that is
        // still showing, but the listeners of the earlier view are not kept, so the positive
        // button listener is added again here.
        val picker = childFragmentManager.findFragmentByTag(DATE_PICKER_TAG) as MaterialDatePicker<Long>?
        picker?.addOnPositiveButtonClickListener { onDateSelected(picker) }

        viewBinding.firstInputEdit.apply {
            // Tapping the date of birth field opens the calendar through the view model instead of
            // the keyboard.
            setOnClickListener { viewModel.showCalendar() }
        }

        viewBinding.readDocuments.apply {
            setOnClickListener { viewModel.onReadDocumentsClicked() }
        }

        viewBinding.usPersonCheckBox.setOnClickListener {
            viewModel.toggleUsPerson()
        }
        // Replaces the generated id of the checkbox with a fixed resource id.
        viewBinding.usPersonCheckBox.id = R.id.registration_lead_us_person

        viewBinding.continueButton.setOnClickListener {
            viewBinding.continueGroup.visibility = View.GONE
        }
        viewBinding.usPersonButton.setOnClickListener {
            viewModel.confirmUsPerson()
        }

        // Observers
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            updateErrorState(viewBinding.secondInputLayout, state.firstNameValidation, firstNameError)
            updateErrorState(viewBinding.thirdInputLayout, state.lastNameValidation, lastNameError)
            updateErrorState(viewBinding.fourthInputLayout, state.middleNameValidation, middleNameError)
            // The next button follows the view model's verdict; the fragment does no validation of
            // its own.
            viewBinding.nextButtonLayout.button.isEnabled = state.isNextButtonEnabled
            // The date is only written when it differs from the field's text, so repeated state
            // emissions do not reset the field each time; a null date counts as empty text.
            if (viewBinding.firstInputEdit.text?.toString() != state.userDoB.orEmpty()) viewBinding.firstInputEdit.setText(state.userDoB)
            viewBinding.usPersonButton.visibility = if (state.isUsCitizen) View.VISIBLE else View.GONE
        }
        // The login event is handled here; every other event goes to the action handler.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                LeadStep1Event.NavigateToLogin -> navigateToLogin()
                else -> LeadStep1ActionHandler(this)(action)
            }
        }

        // Set up pre-filled user
        val inProgressLead = navArgs.user
        inProgressLead?.let {
            // The stored record and the single fields are set before updateState so the first
            // state built from them already reflects the saved lead.
            viewModel.inProgressRecord = it
            viewModel.firstName = inProgressLead.firstName
            viewModel.middleName = inProgressLead.middleName
            viewModel.lastName = inProgressLead.lastName
            viewModel.gender = inProgressLead.gender
            viewModel.userDoB = inProgressLead.birthday
            viewModel.prefilledInfo = LeadStep1State.PrefilledUser(
                firstName = inProgressLead.firstName,
                middleName = inProgressLead.middleName,
                lastName = inProgressLead.lastName,
                gender = inProgressLead.gender
            )
            viewModel.updateState()
            // prefilledInfo is cleared right after the update, so only the state built by that one
            // call carries the prefilled values.
            viewModel.prefilledInfo = null
        }

    }

    /**
     * Finds which name edit gained or lost focus by comparing it with the binding's views and
     * stores that field's helper text; in every branch the text is the blank_field string whatever
     * the focus, and a view matching none of the three changes nothing.
     */
    fun updateFieldError(viewBinding: FragmentLeadStep1Binding, isInputTrue: Boolean, view: TextView) {
        when(view){
            viewBinding.secondInputEdit -> {
                firstNameError = if (isInputTrue) {
                    getString(R.string.blank_field)
                } else {
                    getString(R.string.blank_field)
                }
            }
            viewBinding.fourthInputEdit -> {
                middleNameError = if (isInputTrue) {
                    getString(R.string.blank_field)
                } else {
                    getString(R.string.blank_field)
                }
            }
            viewBinding.thirdInputEdit -> {
                lastNameError = if (isInputTrue){
                    getString(R.string.blank_field)
                }else{
                    getString(R.string.blank_field)
                }
            }
        }
    }

    private fun navigateToLogin() {
        findNavController().navigateSafely(LeadStep1FragmentDirections.actionGlobalLogin(email = ""))
    }

    private fun onDateSelected(picker: MaterialDatePicker<Long>) {
        // The picker selection is in epoch milliseconds; when nothing is selected the date and
        // state stay unchanged.
        picker.selection?.let { i ->
            viewModel.userDoB = Instant.ofEpochMilli(i)
            viewModel.updateState()
        }
    }

    /**
     * Applies one field's validation pair as (helper visible, error); for example (false, any)
     * clears the helper and shows the blank_field error, (true, true) shows helperText plus the
     * empty value error, and (true, false) shows only helperText.
     */
    internal fun updateErrorState(
        textInputLayout: TextInputLayout,
        result: Pair<Boolean, Boolean>,
        helperText: String?,
    ) {
        val (isHelperVisible, isError) = result
        textInputLayout.helperText = if (isHelperVisible) helperText else null
        val error = when {
            !isHelperVisible -> getString(R.string.blank_field)
            isError -> getString(R.string.empty_value_error)
            else -> null
        }
        textInputLayout.error = error
        // The error slot is only enabled while there is an error text, so a valid field takes no
        // extra space for it.
        textInputLayout.isErrorEnabled = error != null
    }

    companion object {
        /**
         * Tag used to find a date picker that is already shown in the child fragment manager.
         */
        private const val DATE_PICKER_TAG = "datePicker"
    }
}
