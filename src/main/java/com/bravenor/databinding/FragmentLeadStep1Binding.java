/*
 * Holds the views of the first lead registration step (fragment_lead_step1) as typed fields, plus
 * a nested ButtonLayoutBinding for the next button. inflate creates the tree and passes it to
 * bind. bind looks up each required view in a fixed order and builds the holder only when every
 * lookup succeeds. The first absent view stops the search and throws a NullPointerException naming
 * that id. The constructor is private, so bind is the only path to an instance, and every view it
 * looks up directly is non-null once a holder exists.
 */
package com.bravenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import app.ui.binding2.ButtonLayoutBinding;
import com.bravenor.R;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.StepBarView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the views of R.layout.fragment_lead_step1.
 */
public final class FragmentLeadStep1Binding {
  /**
   * Private and exposed through getRoot. This is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final StepBarView stepBar;

  @NonNull
  public final TextView registrationLegend;

  @NonNull
  public final RadioButton maleRadioButton;

  @NonNull
  public final RadioButton femaleRadioButton;

  @NonNull
  public final TextInputLayout firstInputLayout;

  /**
   * Each edit field is found by its own id rather than taken from its TextInputLayout. Renaming
   * either id in the layout therefore needs a matching change in bind.
   */
  @NonNull
  public final TextInputEditText firstInputEdit;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputEditText secondInputEdit;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputEditText thirdInputEdit;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextInputEditText fourthInputEdit;

  @NonNull
  public final TextView readDocuments;

  @NonNull
  public final CustomCheckbox agreementCheckbox;

  @NonNull
  public final CustomCheckbox usPersonCheckBox;

  /**
   * A ConstraintLayout Group: changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group continueGroup;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button usPersonButton;

  /**
   * This is not a view but the binding of an included layout. It is built by
   * ButtonLayoutBinding.bind from the view found under R.id.nextButtonLayout.
   */
  @NonNull
  public final ButtonLayoutBinding nextButtonLayout;

  /**
   * Private, so instances come only from bind, after each lookup has passed its null check.
   */
  private FragmentLeadStep1Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull StepBarView stepBar, @NonNull TextView registrationLegend, @NonNull RadioButton maleRadioButton, @NonNull RadioButton femaleRadioButton, @NonNull TextInputLayout firstInputLayout, @NonNull TextInputEditText firstInputEdit, @NonNull TextInputLayout secondInputLayout, @NonNull TextInputEditText secondInputEdit, @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputEditText thirdInputEdit, @NonNull TextInputLayout fourthInputLayout, @NonNull TextInputEditText fourthInputEdit, @NonNull TextView readDocuments, @NonNull CustomCheckbox agreementCheckbox, @NonNull CustomCheckbox usPersonCheckBox, @NonNull Group continueGroup, @NonNull Button continueButton, @NonNull Button usPersonButton, @NonNull ButtonLayoutBinding nextButtonLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.stepBar = stepBar;
    this.registrationLegend = registrationLegend;
    this.maleRadioButton = maleRadioButton;
    this.femaleRadioButton = femaleRadioButton;
    this.firstInputLayout = firstInputLayout;
    this.firstInputEdit = firstInputEdit;
    this.secondInputLayout = secondInputLayout;
    this.secondInputEdit = secondInputEdit;
    this.thirdInputLayout = thirdInputLayout;
    this.thirdInputEdit = thirdInputEdit;
    this.fourthInputLayout = fourthInputLayout;
    this.fourthInputEdit = fourthInputEdit;
    this.readDocuments = readDocuments;
    this.agreementCheckbox = agreementCheckbox;
    this.usPersonCheckBox = usPersonCheckBox;
    this.continueGroup = continueGroup;
    this.continueButton = continueButton;
    this.usPersonButton = usPersonButton;
    this.nextButtonLayout = nextButtonLayout;
  }

  /**
   * Returns the view that was passed to bind. When reached through inflate, that view is the
   * inflated layout's root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done by addView
    // below when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lead_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadStep1Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a null result breaks out with id naming that
    // view. For example, if toolbar and stepBar are found but registrationLegend is not, the throw
    // names R.id.registrationLegend and no later lookup runs.
    missingId: {
      id = R.id.toolbar;
      // findViewById is generic. If the view under this id has another type, the assignment throws
      // ClassCastException instead of taking the null path.
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.stepBar;
      StepBarView stepBar = rootView.findViewById(id);
      if (stepBar == null) {
        break missingId;
      }
      id = R.id.registrationLegend;
      TextView registrationLegend = rootView.findViewById(id);
      if (registrationLegend == null) {
        break missingId;
      }
      id = R.id.maleRadioButton;
      RadioButton maleRadioButton = rootView.findViewById(id);
      if (maleRadioButton == null) {
        break missingId;
      }
      id = R.id.femaleRadioButton;
      RadioButton femaleRadioButton = rootView.findViewById(id);
      if (femaleRadioButton == null) {
        break missingId;
      }
      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = rootView.findViewById(id);
      if (firstInputLayout == null) {
        break missingId;
      }
      id = R.id.firstInputEdit;
      TextInputEditText firstInputEdit = rootView.findViewById(id);
      if (firstInputEdit == null) {
        break missingId;
      }
      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = rootView.findViewById(id);
      if (secondInputLayout == null) {
        break missingId;
      }
      id = R.id.secondInputEdit;
      TextInputEditText secondInputEdit = rootView.findViewById(id);
      if (secondInputEdit == null) {
        break missingId;
      }
      id = R.id.thirdInputLayout;
      TextInputLayout thirdInputLayout = rootView.findViewById(id);
      if (thirdInputLayout == null) {
        break missingId;
      }
      id = R.id.thirdInputEdit;
      TextInputEditText thirdInputEdit = rootView.findViewById(id);
      if (thirdInputEdit == null) {
        break missingId;
      }
      id = R.id.fourthInputLayout;
      TextInputLayout fourthInputLayout = rootView.findViewById(id);
      if (fourthInputLayout == null) {
        break missingId;
      }
      id = R.id.fourthInputEdit;
      TextInputEditText fourthInputEdit = rootView.findViewById(id);
      if (fourthInputEdit == null) {
        break missingId;
      }
      id = R.id.readDocuments;
      TextView readDocuments = rootView.findViewById(id);
      if (readDocuments == null) {
        break missingId;
      }
      id = R.id.agreementCheckbox;
      CustomCheckbox agreementCheckbox = rootView.findViewById(id);
      if (agreementCheckbox == null) {
        break missingId;
      }
      id = R.id.usPersonCheckBox;
      CustomCheckbox usPersonCheckBox = rootView.findViewById(id);
      if (usPersonCheckBox == null) {
        break missingId;
      }
      id = R.id.continueGroup;
      Group continueGroup = rootView.findViewById(id);
      if (continueGroup == null) {
        break missingId;
      }
      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.usPersonButton;
      Button usPersonButton = rootView.findViewById(id);
      if (usPersonButton == null) {
        break missingId;
      }
      id = R.id.nextButtonLayout;
      // The included layout's root is checked like any other view and is handed to
      // ButtonLayoutBinding.bind only after it passes the null check.
      View nextButtonLayoutView = rootView.findViewById(id);
      if (nextButtonLayoutView == null) {
        break missingId;
      }
      ButtonLayoutBinding nextButtonLayout = ButtonLayoutBinding.bind(nextButtonLayoutView);
      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentLeadStep1Binding((ConstraintLayout) rootView, toolbar, stepBar, registrationLegend, maleRadioButton, femaleRadioButton, firstInputLayout, firstInputEdit, secondInputLayout, secondInputEdit, thirdInputLayout, thirdInputEdit, fourthInputLayout, fourthInputEdit, readDocuments, agreementCheckbox, usPersonCheckBox, continueGroup, continueButton, usPersonButton, nextButtonLayout);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
