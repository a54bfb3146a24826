/*
 * Generic list filters and a date picker launcher. Each filter treats a null criterion, or for
 * strings an empty one, as no filter and returns the given list itself. Otherwise it keeps, in
 * order, the items whose extracted value passes. showDatePicker builds a Material date picker
 * limited to past dates and shows it once per fragment manager under a fixed tag.
 */
package ui.util

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.math.BigDecimal
import java.time.ZonedDateTime

object ListFilters {
    fun <T> filterLessOrEqual(
        list: List<T>,
        decimal: BigDecimal?,
        value: (T) -> (BigDecimal),
    ): List<T> {
        if (decimal == null) {
            return list
        }
        // Kotlin's <= on BigDecimal uses compareTo, so 1.0 and 1.00 count as equal.
        return list.filter { item ->
            value(item) <= decimal
        }
    }

    fun <T> filterGreaterOrEqual(
        list: List<T>,
        decimal: BigDecimal?,
        value: (T) -> (BigDecimal),
    ): List<T> {
        if (decimal == null) {
            return list
        }
        return list.filter { item ->
            value(item) >= decimal
        }
    }

    fun <T> filterContained(
        list: List<T>,
        strings: List<String>?,
        value: (T) -> (String),
    ): List<T> {
        if (strings.isNullOrEmpty()) {
            return list
        }
        // Matching is exact and case-sensitive against the extracted string.
        return list.filter { item ->
            strings.contains(value(item))
        }
    }

    fun showDatePicker(
        childFragmentManager: FragmentManager,
        selectedDate: ZonedDateTime?,
        titleText: Int,
        calendarClickListener: (MaterialDatePicker<Long>) -> Unit
    ) {
        // If a picker is already showing under this tag, for example after a double tap, no second
        // one is opened.
        if (childFragmentManager.findFragmentByTag("datePicker") != null) {
            return
        }

        // Only dates up to now can be picked.
        val today = ZonedDateTime.now().toInstant().toEpochMilli()
        val dateValidator = DateValidatorPointBackward.before(today)
        val constraintsBuilder = CalendarConstraints.Builder().setValidator(dateValidator)
        val builder = MaterialDatePicker.Builder.datePicker()
            .setTitleText(titleText)
            .setCalendarConstraints(constraintsBuilder.build())

        if (selectedDate != null) {
            // The preselection is the given moment's epoch milliseconds, passed through unchanged.
            builder.setSelection(selectedDate.toInstant().toEpochMilli())
        }

        val calendar = builder.build()
        // Only the positive button calls back, and the listener receives the picker so it can read
        // the selection itself.
        calendar.addOnPositiveButtonClickListener { calendarClickListener(calendar) }
        calendar.show(childFragmentManager, "datePicker")
    }
}

/**
 * Shows the date picker with the given title; the listener receives the picker to read its selection.
 */
fun FragmentManager.showDatePicker(selectedDateOfMillis: ZonedDateTime?, titleText: Int, onDateSelected: (MaterialDatePicker<Long>) -> Any) =
    ListFilters.showDatePicker(this, selectedDateOfMillis, titleText) { onDateSelected(it) }
