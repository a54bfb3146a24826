package app.ui.binding2;

import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a root, two text inputs with their layouts, and one dropdown.
 */
public final class InputFormBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final AutoCompleteTextView dropdown;

  @NonNull
  public final TextInputLayout thirdLayout;

  /**
   * Each field stores the argument of the same name, in declaration order.
   */
  public InputFormBinding2(@NonNull ConstraintLayout root,
      @NonNull TextInputLayout firstLayout, @NonNull TextInputEditText firstInput,
      @NonNull TextInputLayout secondLayout, @NonNull TextInputEditText secondInput,
      @NonNull AutoCompleteTextView dropdown,
      @NonNull TextInputLayout thirdLayout) {
    this.root = root;
    this.firstLayout = firstLayout;
    this.firstInput = firstInput;
    this.secondLayout = secondLayout;
    this.secondInput = secondInput;
    this.dropdown = dropdown;
    this.thirdLayout = thirdLayout;
  }
}
