/*
 * Turns each LeadStep1Event from the view model into work on the owning LeadStep1Fragment. That
 * work is showing the birth-date picker, navigating to live chat, login, the risk-warning dialog
 * or the next step, or hiding the keyboard. The date picker is the only path that writes back: a
 * confirmed date goes into the view model's userDoB, and updateState then derives the screen state
 * again.
 */
package com.bravenor.ui.register.lead.step1

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.bravenor.R
import app.ui.directions.DialogDirections
import ui.util.hideFragmentKeyboard
import ui.util.navigateSafely
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

class LeadStep1ActionHandler(
    private val fragment: LeadStep1Fragment
) : (LeadStep1Event) -> Unit {

    override fun invoke(action: LeadStep1Event) {
        when (action) {
            is LeadStep1Event.ShowCalendarDialog -> {
                val selectedDate = action.date

                // The picker is shown under this same tag below, so a second tap while it is open
                // finds it and returns instead of stacking another dialog.
                if (fragment.childFragmentManager.findFragmentByTag("datePicker") != null) return

                // Now minus 18 years in UTC, as epoch millis that keep the current time of day.
                // The validator disables later days, so any date the user can pick is at least 18
                // years back.
                val minDate = ZonedDateTime.now(ZoneOffset.UTC)
                    .minusYears(18)
                    .toInstant()
                    .toEpochMilli()

                // The range ends at the 18-year cutoff; the calendar opens at the selection, which
                // is the cutoff when nothing was picked before.
                val maxDate = minDate

                // The range starts where the calendar's own range does (January 1900), so an older
                // client can page back to their birth year.
                val constraints = CalendarConstraints.Builder().apply {
                    setEnd(maxDate)
                    setValidator(DateValidatorPointBackward.before(minDate))
                }

                val picker = MaterialDatePicker.Builder.datePicker().apply {
                    setTheme(R.style.Theme_App_DatePicker)
                    setSelection(minDate)
                    setCalendarConstraints(constraints.build())
                    // This must come after the default selection above so that a date picked
                    // earlier wins; the stored Instant is turned back into epoch millis.
                    selectedDate?.let { setSelection(it.toEpochMilli()) }
                }.build()

                // The selection is epoch millis at UTC midnight. The field is written directly, so
                // updateState is called to refresh the formatted date and the next button.
                picker.addOnPositiveButtonClickListener { selection ->
                    fragment.viewModel.userDoB = Instant.ofEpochMilli(selection)
                    fragment.viewModel.updateState()
                }
                picker.show(fragment.childFragmentManager, "datePicker")
            }
            is LeadStep1Event.NavigateToLiveChat -> {
                // The new val shadows the event, but action.name in its own initializer still
                // reads the event; the other arguments are passed as they stand.
                val action = DialogDirections.liveChat(
                    action.name,
                    "",
                    "50",
                    "Screen=Sign up. Part 1/3 Step 1/6",
                )

                NavHostFragment.findNavController(fragment).navigateSafely(action)
            }
            is LeadStep1Event.NavigateToLogin -> {
                NavHostFragment.findNavController(fragment).navigateSafely(DialogDirections.Login())
            }
            is LeadStep1Event.NavigateToNextStep -> {
                val action = LeadStep1Directions.NextStep(action.user)

                NavHostFragment.findNavController(fragment).navigateSafely(action)
            }
            is LeadStep1Event.HideKeyboard -> {
                fragment.hideFragmentKeyboard()
            }
            is LeadStep1Event.ShowRiskWarning -> {
                val dialog = DialogDirections.alertDialog(
                    requestCode = "10",
                    title = fragment.getString(R.string.title_trading_risk_warning),
                    message = fragment.getString(R.string.risk_warning_message_general, action.riskWarning),
                )
                NavHostFragment.findNavController(fragment).navigateSafely(dialog)
            }
        }
    }
}
