/*
 * Binds a small form on a ConstraintLayout root: two text inputs with their layouts, an
 * auto-complete dropdown and a third layout. The inflate overloads all end in the three-argument
 * one, which inflates, attaches when asked and calls bind. bind looks up six children in order and
 * throws with the resource name of the first missing one. It casts the root only once every child
 * is found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputForm2Binding {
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

  /**
   * Found by its own id, independent of thirdLayout.
   */
  @NonNull
  public final AutoCompleteTextView dropdown;

  @NonNull
  public final TextInputLayout thirdLayout;

  /**
   * Arguments follow bind's lookup order with the root first, and each is stored unchanged.
   */
  public InputForm2Binding(@NonNull ConstraintLayout root,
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

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static InputForm2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater makes no layout params for the root until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static InputForm2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Always attaches, so parent must be non-null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static InputForm2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false builds layout params for parent without adding the root;
        // adding is decided below.
        View root = inflater.inflate(R.layout.input_form2, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static InputForm2Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break carries the failing id to the error path; if
        // firstLayout and firstInput exist but secondLayout does not, the message names
        // R.id.secondLayout.
        missingId: {
            id = R.id.firstLayout;
            // Only descendants of rootView are searched; rootView itself never matches.
            TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }
            id = R.id.firstInput;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }
            id = R.id.secondLayout;
            TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }
            id = R.id.secondInput;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }
            id = R.id.dropdown;
            AutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
            if (dropdown == null) {
                break missingId;
            }
            id = R.id.thirdLayout;
            TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }
            return new InputForm2Binding((ConstraintLayout) rootView, firstLayout, firstInput, secondLayout, secondInput, dropdown, thirdLayout);
        }
        // getResourceName gives package:type/entry text and throws Resources.NotFoundException for
        // an id it does not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
