/*
 * Collects the views of a multi-field form screen: text inputs paired with their layouts, several
 * auto-complete fields, a checkbox, a step bar, a scroll view, a progress layout and a nested
 * navigation binding. Every view comes in through the constructor, which stores most of its
 * arguments in final fields. Nothing is looked up or inflated here, so the caller must already
 * hold every view. Most field names are ordinal, so the constructor's parameter order, not the
 * layout, ties each field to its view.
 */
package app.ui.binding2;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.StepBarView;

public final class FormScreenBinding2 {
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdLayout;

  @NonNull
  public final AutoCompleteTextView autoCompleteField;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout fourthLayout;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputLayout fifthLayout;

  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText sixthInput;

  @NonNull
  public final TextInputLayout sixthLayout;

  @NonNull
  public final StepBarView stepBar;

  /**
   * A nested binding, so the navigation views are reached through it rather than held here.
   */
  @NonNull
  public final ButtonLayoutBinding navigation;

  @NonNull
  public final TextInputEditText seventhInput;

  @NonNull
  public final TextInputLayout seventhLayout;

  @NonNull
  public final CustomCheckbox checkbox;

  @NonNull
  public final AutoCompleteTextView secondDropdown;

  public FormScreenBinding2(@NonNull TextView appName,
      @NonNull TextInputEditText firstInput, @NonNull TextInputLayout firstLayout,
      @NonNull TextInputEditText secondInput, @NonNull TextInputLayout secondLayout,
      @NonNull MaterialAutoCompleteTextView dropdown,
      @NonNull TextInputLayout dropdownLayout, @NonNull TextInputEditText thirdInput,
      @NonNull TextInputLayout thirdLayout, @NonNull TextInputLayout autoCompleteLayout,
      @NonNull AutoCompleteTextView autoCompleteField, @NonNull TextView description,
      @NonNull TextInputEditText fourthInput, @NonNull TextInputLayout fourthLayout,
      @NonNull TextInputEditText fifthInput, @NonNull TextInputLayout fifthLayout,
      @NonNull ProgressLayout progress, @NonNull NestedScrollView scrollView,
      @NonNull TextInputEditText sixthInput, @NonNull TextInputLayout sixthLayout,
      @NonNull StepBarView stepBar, @NonNull ButtonLayoutBinding navigation,
      @NonNull TextInputEditText seventhInput, @NonNull TextInputLayout seventhLayout,
      @NonNull CustomCheckbox checkbox, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout dateLayout, @NonNull AutoCompleteTextView dateInput) {
    // Each assignment touches only its own final field, so the order of these lines has no effect.
    this.firstInput = firstInput;
    this.firstLayout = firstLayout;
    this.secondInput = secondInput;
    this.secondLayout = secondLayout;
    this.dropdown = dropdown;
    this.thirdInput = thirdInput;
    this.thirdLayout = thirdLayout;
    // autoCompleteField holds the plain AutoCompleteTextView argument, separate from the
    // MaterialAutoCompleteTextView stored in dropdown.
    this.autoCompleteField = autoCompleteField;
    this.fourthInput = fourthInput;
    this.fourthLayout = fourthLayout;
    this.fifthInput = fifthInput;
    this.fifthLayout = fifthLayout;
    this.progress = progress;
    this.scrollView = scrollView;
    this.sixthInput = sixthInput;
    this.sixthLayout = sixthLayout;
    this.stepBar = stepBar;
    this.navigation = navigation;
    this.seventhInput = seventhInput;
    this.seventhLayout = seventhLayout;
    this.checkbox = checkbox;
    // secondDropdown holds the dateInput argument, the last one in the list.
    this.secondDropdown = dateInput;
  }
}
