/*
 * Bundles an input field, its label and layout, and a dropdown with its own layout, all supplied
 * by the caller. There is no inflate or bind method, so callers locate the views themselves.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DropdownFormBinding2 {
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextInputLayout layout;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final TextInputLayout dropdownLayout;

  /**
   * The currency-named arguments map to the generic fields in order: currencyInput to input,
   * currencyDescription to label, currencyLayout to layout and currencyDropdown to dropdown.
   */
  public DropdownFormBinding2(@NonNull TextInputEditText currencyInput,
      @NonNull TextView currencyDescription, @NonNull TextInputLayout currencyLayout,
      @NonNull MaterialAutoCompleteTextView currencyDropdown,
      @NonNull TextInputLayout dropdownLayout) {
    this.input = currencyInput;
    this.label = currencyDescription;
    this.layout = currencyLayout;
    this.dropdown = currencyDropdown;
    this.dropdownLayout = dropdownLayout;
  }
}
