/*
 * Binds the form_screen layout, whose root must be a LinearLayout, to 38 typed views and one
 * nested ButtonLayoutBinding. inflate builds the tree and passes its root to bind. bind resolves
 * each id in field order with View.findViewById, stops at the first unresolved one and throws, and
 * creates the nested binding partway through. Unlike the other bind methods in this package,
 * lookups here also test the root itself. The root is stored through a private constructor in a
 * final field, which getRoot returns.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import com.bravenor.R;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.StepBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the views of R.layout.form_screen.
 */
public final class FormScreenBinding {
  /**
   * Returned by getRoot. bind supplies it by casting the view it receives, so binding a root that
   * is not a LinearLayout throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field has the same name as the id bind reads it from, and the fields are declared
   * in lookup order.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The view under id stepBar must be a StepBarView, or the typed lookup throws
   * ClassCastException.
   */
  @NonNull
  public final StepBarView stepBar;

  /**
   * A NestedScrollView under id scrollView. The form's fields are not found through it; bind looks
   * each one up directly from the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout countryLayoutView;

  @NonNull
  public final MaterialAutoCompleteTextView taxResidenceCountryDropdown;

  @NonNull
  public final TextView phoneCountryCodeTextView;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextInputEditText phoneNumberField;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextView verificationToggle;

  @NonNull
  public final TextInputLayout languageLayoutView;

  @NonNull
  public final TextInputLayout walletLayoutView;

  @NonNull
  public final TextInputLayout addressLineLayout;

  @NonNull
  public final TextInputEditText addressLineField;

  @NonNull
  public final TextInputLayout streetNumberLayout;

  @NonNull
  public final TextInputEditText streetNumberField;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText cityField;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputEditText stateField;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  @NonNull
  public final TextInputEditText postalCodeField;

  /**
   * A nested binding that ButtonLayoutBinding.bind builds from the view under id buttonLayout. Any
   * exception from that call propagates out of this bind uncaught.
   */
  @NonNull
  public final ButtonLayoutBinding buttonLayout;

  @NonNull
  public final TextView headerText;

  /**
   * A LinearLayout under id fieldsContainer, distinct from the root, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout fieldsContainer;

  /**
   * firstInputLayout through thirdInputField have positional names, but each still requires a view
   * of its declared class under the id of the same name.
   */
  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownField;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputEditText secondInputField;

  @NonNull
  public final MaterialButton firstActionButton;

  @NonNull
  public final MaterialButton secondActionButton;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputEditText thirdInputField;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextInputLayout dateRangeLabelView;

  /**
   * A LinearLayout under id customDateRangePicker, separate from the LinearLayout root.
   */
  @NonNull
  public final LinearLayout customDateRangePicker;

  /**
   * Looked up by id like the other children; it is not the root.
   */
  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * Private, so instances come only from bind, after every view lookup there has returned
   * non-null. Parameters follow the lookup order, with the root first.
   */
  private FormScreenBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull StepBarView stepBar, @NonNull NestedScrollView scrollView, @NonNull TextInputLayout countryLayoutView, @NonNull MaterialAutoCompleteTextView taxResidenceCountryDropdown, @NonNull TextView phoneCountryCodeTextView, @NonNull TextInputLayout phoneNumberLayout, @NonNull TextInputEditText phoneNumberField, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailField, @NonNull TextView verificationToggle, @NonNull TextInputLayout languageLayoutView, @NonNull TextInputLayout walletLayoutView, @NonNull TextInputLayout addressLineLayout, @NonNull TextInputEditText addressLineField, @NonNull TextInputLayout streetNumberLayout, @NonNull TextInputEditText streetNumberField, @NonNull TextInputLayout cityLayout, @NonNull TextInputEditText cityField, @NonNull TextInputLayout stateLayout, @NonNull TextInputEditText stateField, @NonNull TextInputLayout postalCodeLayout, @NonNull TextInputEditText postalCodeField, @NonNull ButtonLayoutBinding buttonLayout, @NonNull TextView headerText, @NonNull LinearLayout fieldsContainer, @NonNull TextInputLayout firstInputLayout, @NonNull MaterialAutoCompleteTextView dropdownField, @NonNull TextInputLayout secondInputLayout, @NonNull TextInputEditText secondInputField, @NonNull MaterialButton firstActionButton, @NonNull MaterialButton secondActionButton, @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputEditText thirdInputField, @NonNull TextView footerText, @NonNull TextView amountText, @NonNull TextInputLayout dateRangeLabelView, @NonNull LinearLayout customDateRangePicker, @NonNull ProgressLayout progressLayout) {
    // Assignment order is free here; only the parameter order has to match the call at the end of
    // bind.
    this.customDateRangePicker = customDateRangePicker;
    this.progressLayout = progressLayout;
    this.dateRangeLabelView = dateRangeLabelView;
    this.amountText = amountText;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.stepBar = stepBar;
    this.scrollView = scrollView;
    this.countryLayoutView = countryLayoutView;
    this.taxResidenceCountryDropdown = taxResidenceCountryDropdown;
    this.phoneCountryCodeTextView = phoneCountryCodeTextView;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberField = phoneNumberField;
    this.emailLayout = emailLayout;
    this.emailField = emailField;
    this.verificationToggle = verificationToggle;
    this.languageLayoutView = languageLayoutView;
    this.walletLayoutView = walletLayoutView;
    this.addressLineLayout = addressLineLayout;
    this.addressLineField = addressLineField;
    this.streetNumberLayout = streetNumberLayout;
    this.streetNumberField = streetNumberField;
    this.cityLayout = cityLayout;
    this.cityField = cityField;
    this.stateLayout = stateLayout;
    this.stateField = stateField;
    this.postalCodeLayout = postalCodeLayout;
    this.postalCodeField = postalCodeField;
    this.buttonLayout = buttonLayout;
    this.headerText = headerText;
    this.fieldsContainer = fieldsContainer;
    this.firstInputLayout = firstInputLayout;
    this.dropdownField = dropdownField;
    this.secondInputLayout = secondInputLayout;
    this.secondInputField = secondInputField;
    this.firstActionButton = firstActionButton;
    this.secondActionButton = secondActionButton;
    this.thirdInputLayout = thirdInputLayout;
    this.thirdInputField = thirdInputField;
    this.footerText = footerText;
  }

  /**
   * Returns the root stored by the constructor, not a field set after construction.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one and is not attached.
   */
  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and adds it to parent.
   */
  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Delegates with attachToParent true, so the returned binding's root is already a child of
    // parent.
    return inflate(inflater, parent, true);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind, while a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first unresolved id. Throws ClassCastException when a
   * view under an id is not of the expected class or the root is not a LinearLayout.
   */
  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Holds the id currently sought; after a break it still names the missing view for the message
    // below.
    int id;
    // Each failed lookup breaks out of this block, so the throw below runs only when some id is
    // unresolved.
    missingId: {
      id = R.id.toolbar;
      // View.findViewById tests rootView itself before its descendants, so a root carrying a
      // listed id would be returned for that id.
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.stepBar;
      StepBarView stepBar = rootView.findViewById(id);
      if (stepBar == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.countryLayoutView;
      TextInputLayout countryLayoutView = rootView.findViewById(id);
      if (countryLayoutView == null) {
        break missingId;
      }
      id = R.id.taxResidenceCountryDropdown;
      MaterialAutoCompleteTextView taxResidenceCountryDropdown = rootView.findViewById(id);
      if (taxResidenceCountryDropdown == null) {
        break missingId;
      }
      id = R.id.phoneCountryCodeTextView;
      TextView phoneCountryCodeTextView = rootView.findViewById(id);
      if (phoneCountryCodeTextView == null) {
        break missingId;
      }
      id = R.id.phoneNumberLayout;
      TextInputLayout phoneNumberLayout = rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }
      id = R.id.phoneNumberField;
      TextInputEditText phoneNumberField = rootView.findViewById(id);
      if (phoneNumberField == null) {
        break missingId;
      }
      id = R.id.emailLayout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.emailField;
      TextInputEditText emailField = rootView.findViewById(id);
      if (emailField == null) {
        break missingId;
      }
      // verificationToggle is bound as a TextView, so any TextView subclass under that id passes.
      id = R.id.verificationToggle;
      TextView verificationToggle = rootView.findViewById(id);
      if (verificationToggle == null) {
        break missingId;
      }
      id = R.id.languageLayoutView;
      TextInputLayout languageLayoutView = rootView.findViewById(id);
      if (languageLayoutView == null) {
        break missingId;
      }
      id = R.id.walletLayoutView;
      TextInputLayout walletLayoutView = rootView.findViewById(id);
      if (walletLayoutView == null) {
        break missingId;
      }
      id = R.id.addressLineLayout;
      TextInputLayout addressLineLayout = rootView.findViewById(id);
      if (addressLineLayout == null) {
        break missingId;
      }
      id = R.id.addressLineField;
      TextInputEditText addressLineField = rootView.findViewById(id);
      if (addressLineField == null) {
        break missingId;
      }
      id = R.id.streetNumberLayout;
      TextInputLayout streetNumberLayout = rootView.findViewById(id);
      if (streetNumberLayout == null) {
        break missingId;
      }
      id = R.id.streetNumberField;
      TextInputEditText streetNumberField = rootView.findViewById(id);
      if (streetNumberField == null) {
        break missingId;
      }
      id = R.id.cityLayout;
      TextInputLayout cityLayout = rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }
      id = R.id.cityField;
      TextInputEditText cityField = rootView.findViewById(id);
      if (cityField == null) {
        break missingId;
      }
      id = R.id.stateLayout;
      TextInputLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }
      id = R.id.stateField;
      TextInputEditText stateField = rootView.findViewById(id);
      if (stateField == null) {
        break missingId;
      }
      id = R.id.postalCodeLayout;
      TextInputLayout postalCodeLayout = rootView.findViewById(id);
      if (postalCodeLayout == null) {
        break missingId;
      }
      id = R.id.postalCodeField;
      TextInputEditText postalCodeField = rootView.findViewById(id);
      if (postalCodeField == null) {
        break missingId;
      }
      // buttonLayout sits between postalCodeField and headerText in the sequence, matching its
      // slot among the constructor parameters.
      id = R.id.buttonLayout;
      // Fetched as a plain View and handed to ButtonLayoutBinding.bind, which builds the nested
      // binding from it.
      View buttonLayoutView = rootView.findViewById(id);
      if (buttonLayoutView == null) {
        break missingId;
      }
      // Built before headerText is checked; if a later id is missing, this nested binding is
      // discarded when bind throws.
      ButtonLayoutBinding buttonLayout = ButtonLayoutBinding.bind(buttonLayoutView);
      id = R.id.headerText;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.fieldsContainer;
      LinearLayout fieldsContainer = rootView.findViewById(id);
      if (fieldsContainer == null) {
        break missingId;
      }
      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = rootView.findViewById(id);
      if (firstInputLayout == null) {
        break missingId;
      }
      // The generic findViewById casts at assignment, so a plain AutoCompleteTextView under this
      // id throws ClassCastException instead of taking the break.
      id = R.id.dropdownField;
      MaterialAutoCompleteTextView dropdownField = rootView.findViewById(id);
      if (dropdownField == null) {
        break missingId;
      }
      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = rootView.findViewById(id);
      if (secondInputLayout == null) {
        break missingId;
      }
      id = R.id.secondInputField;
      TextInputEditText secondInputField = rootView.findViewById(id);
      if (secondInputField == null) {
        break missingId;
      }
      id = R.id.firstActionButton;
      MaterialButton firstActionButton = rootView.findViewById(id);
      if (firstActionButton == null) {
        break missingId;
      }
      id = R.id.secondActionButton;
      MaterialButton secondActionButton = rootView.findViewById(id);
      if (secondActionButton == null) {
        break missingId;
      }
      id = R.id.thirdInputLayout;
      TextInputLayout thirdInputLayout = rootView.findViewById(id);
      if (thirdInputLayout == null) {
        break missingId;
      }
      id = R.id.thirdInputField;
      TextInputEditText thirdInputField = rootView.findViewById(id);
      if (thirdInputField == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.dateRangeLabelView;
      TextInputLayout dateRangeLabelView = rootView.findViewById(id);
      if (dateRangeLabelView == null) {
        break missingId;
      }
      id = R.id.customDateRangePicker;
      LinearLayout customDateRangePicker = rootView.findViewById(id);
      if (customDateRangePicker == null) {
        break missingId;
      }
      // Checked last, so progressLayout is named in the error only when all 38 earlier ids
      // resolve.
      id = R.id.progressLayout;
      ProgressLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }
      // No root field is set afterwards; the cast root goes in as the first argument.
      return new FormScreenBinding((LinearLayout) rootView, toolbar, stepBar, scrollView, countryLayoutView, taxResidenceCountryDropdown, phoneCountryCodeTextView, phoneNumberLayout, phoneNumberField, emailLayout, emailField, verificationToggle, languageLayoutView, walletLayoutView, addressLineLayout, addressLineField, streetNumberLayout, streetNumberField, cityLayout, cityField, stateLayout, stateField, postalCodeLayout, postalCodeField, buttonLayout, headerText, fieldsContainer, firstInputLayout, dropdownField, secondInputLayout, secondInputField, firstActionButton, secondActionButton, thirdInputLayout, thirdInputField, footerText, amountText, dateRangeLabelView, customDateRangePicker, progressLayout);
    }
    // For example, a missing emailField ends the sequence there and gives a message ending in
    // id/emailField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
