package ui.selranex.reports

import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import app.ui.binding2.FormScreenBinding

object FormScreenHelper {
    /**
     * Fills the period drop-down with the options and shows the selected one.
     */
    fun displayDropDown(binding: FormScreenBinding, dateRangeOptions: List<String>, selectedOptionIndex: Int, fragment: Fragment) {
        binding.dropdownField.setAdapter(ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_1, dateRangeOptions))
        binding.dropdownField.setText(dateRangeOptions[selectedOptionIndex], false)
    }
}
