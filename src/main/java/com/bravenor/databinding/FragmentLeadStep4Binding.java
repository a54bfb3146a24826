/*
 * Holds the views of the fourth lead registration step (fragment_lead_step_4). These cover
 * identity document checkboxes with their input fields, tax identification fields with a reason
 * list, a nationality list, politically exposed person and referral code views, and a nested
 * ButtonLayoutBinding for submit. inflate creates the tree and passes it to bind. bind looks up
 * thirty ids in a fixed order and builds the holder only when all are found. The first absent view
 * stops the search and throws a NullPointerException naming that id, and the private constructor
 * keeps bind as the only path to an instance.
 */
package com.bravenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.bravenor.R;
import com.bravenor.ui.view.StepBarView;
import app.ui.binding2.ButtonLayoutBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the views of R.layout.fragment_lead_step_4.
 */
public final class FragmentLeadStep4Binding {
  /**
   * Private and exposed through getRoot. This is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final StepBarView stepBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found on its own, with no matching edit field among the lookups in bind.
   */
  @NonNull
  public final TextInputLayout thirdLayout;

  /**
   * The voter id, tax file number and driver's licence entries each come as a CheckBox, a
   * TextInputLayout and a TextInputEditText, all found by separate ids. The national id entry has
   * a layout and an edit text but no checkbox.
   */
  @NonNull
  public final CheckBox voterIdCheckBox;

  @NonNull
  public final TextInputLayout voterIdLayoutView;

  @NonNull
  public final TextInputEditText voterIdEditText;

  @NonNull
  public final CheckBox taxFileNumberCheckBox;

  @NonNull
  public final TextInputLayout taxFileNumberLayoutView;

  @NonNull
  public final TextInputEditText taxFileNumberEditText;

  @NonNull
  public final CheckBox driversLicenceCheckBox;

  @NonNull
  public final TextInputLayout driversLicenceNumberLayoutView;

  @NonNull
  public final TextInputEditText driversLicenceNumberEditText;

  @NonNull
  public final TextInputLayout nationalIdLayoutView;

  @NonNull
  public final TextInputEditText nationalIdEditText;

  @NonNull
  public final TextView tinReasonsLabelView;

  /**
   * Neither RecyclerView gets an adapter or layout manager here. Code using this binding has to
   * set both before any rows appear.
   */
  @NonNull
  public final RecyclerView tinReasonsRecyclerView;

  /**
   * Typed as plain View, so any view class under this id binds without a cast failure. The same
   * holds for politicallyExposedInfoView, referralCodeInfoView and referralCodeClearView.
   */
  @NonNull
  public final View nationalityAddView;

  @NonNull
  public final RecyclerView nationalityListView;

  @NonNull
  public final TextInputLayout nationalityLayoutView;

  @NonNull
  public final TextView tinInfoView;

  @NonNull
  public final TextInputLayout tinLayout;

  @NonNull
  public final TextInputEditText tinField;

  @NonNull
  public final CheckBox tinNotAvailableCheckbox;

  @NonNull
  public final View politicallyExposedInfoView;

  @NonNull
  public final CheckBox politicallyExposedPersonCheckbox;

  /**
   * An edit field found directly by id, with no TextInputLayout of its own among these lookups.
   */
  @NonNull
  public final TextInputEditText referralCodeView;

  @NonNull
  public final View referralCodeInfoView;

  @NonNull
  public final View referralCodeClearView;

  /**
   * The binding of an included layout, built by ButtonLayoutBinding.bind from the view under
   * R.id.submitLayout.
   */
  @NonNull
  public final ButtonLayoutBinding submitLayout;

  /**
   * Private, so instances come only from bind, after each lookup has passed its null check.
   */
  private FragmentLeadStep4Binding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull StepBarView stepBar, @NonNull NestedScrollView scrollView, @NonNull TextInputLayout thirdLayout, @NonNull CheckBox voterIdCheckBox, @NonNull TextInputLayout voterIdLayoutView, @NonNull TextInputEditText voterIdEditText, @NonNull CheckBox taxFileNumberCheckBox, @NonNull TextInputLayout taxFileNumberLayoutView, @NonNull TextInputEditText taxFileNumberEditText, @NonNull CheckBox driversLicenceCheckBox, @NonNull TextInputLayout driversLicenceNumberLayoutView, @NonNull TextInputEditText driversLicenceNumberEditText, @NonNull TextInputLayout nationalIdLayoutView, @NonNull TextInputEditText nationalIdEditText, @NonNull TextView tinReasonsLabelView, @NonNull RecyclerView tinReasonsRecyclerView, @NonNull View nationalityAddView, @NonNull RecyclerView nationalityListView, @NonNull TextInputLayout nationalityLayoutView, @NonNull TextView tinInfoView, @NonNull TextInputLayout tinLayout, @NonNull TextInputEditText tinField, @NonNull CheckBox tinNotAvailableCheckbox, @NonNull View politicallyExposedInfoView, @NonNull CheckBox politicallyExposedPersonCheckbox, @NonNull TextInputEditText referralCodeView, @NonNull View referralCodeInfoView, @NonNull View referralCodeClearView, @NonNull ButtonLayoutBinding submitLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.stepBar = stepBar;
    this.scrollView = scrollView;
    this.thirdLayout = thirdLayout;
    this.voterIdCheckBox = voterIdCheckBox;
    this.voterIdLayoutView = voterIdLayoutView;
    this.voterIdEditText = voterIdEditText;
    this.taxFileNumberCheckBox = taxFileNumberCheckBox;
    this.taxFileNumberLayoutView = taxFileNumberLayoutView;
    this.taxFileNumberEditText = taxFileNumberEditText;
    this.driversLicenceCheckBox = driversLicenceCheckBox;
    this.driversLicenceNumberLayoutView = driversLicenceNumberLayoutView;
    this.driversLicenceNumberEditText = driversLicenceNumberEditText;
    this.nationalIdLayoutView = nationalIdLayoutView;
    this.nationalIdEditText = nationalIdEditText;
    this.tinReasonsLabelView = tinReasonsLabelView;
    this.tinReasonsRecyclerView = tinReasonsRecyclerView;
    this.nationalityAddView = nationalityAddView;
    this.nationalityListView = nationalityListView;
    this.nationalityLayoutView = nationalityLayoutView;
    this.tinInfoView = tinInfoView;
    this.tinLayout = tinLayout;
    this.tinField = tinField;
    this.tinNotAvailableCheckbox = tinNotAvailableCheckbox;
    this.politicallyExposedInfoView = politicallyExposedInfoView;
    this.politicallyExposedPersonCheckbox = politicallyExposedPersonCheckbox;
    this.referralCodeView = referralCodeView;
    this.referralCodeInfoView = referralCodeInfoView;
    this.referralCodeClearView = referralCodeClearView;
    this.submitLayout = submitLayout;
  }

  /**
   * Returns the view passed to bind, which is the inflated root when reached through inflate.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done by addView
    // below when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_lead_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadStep4Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the view that was missing.
    // For example, if every view up to tinInfoView is found but tinLayout is not, the message
    // names R.id.tinLayout and tinField onward are never looked up.
    missingId: {
      id = R.id.toolbar;
      // findViewById is generic. A view of the wrong type under an id throws ClassCastException at
      // the assignment rather than breaking out.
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
      id = R.id.thirdLayout;
      TextInputLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }
      id = R.id.voterIdCheckBox;
      CheckBox voterIdCheckBox = rootView.findViewById(id);
      if (voterIdCheckBox == null) {
        break missingId;
      }
      id = R.id.voterIdLayoutView;
      TextInputLayout voterIdLayoutView = rootView.findViewById(id);
      if (voterIdLayoutView == null) {
        break missingId;
      }
      id = R.id.voterIdEditText;
      TextInputEditText voterIdEditText = rootView.findViewById(id);
      if (voterIdEditText == null) {
        break missingId;
      }
      id = R.id.taxFileNumberCheckBox;
      CheckBox taxFileNumberCheckBox = rootView.findViewById(id);
      if (taxFileNumberCheckBox == null) {
        break missingId;
      }
      id = R.id.taxFileNumberLayoutView;
      TextInputLayout taxFileNumberLayoutView = rootView.findViewById(id);
      if (taxFileNumberLayoutView == null) {
        break missingId;
      }
      id = R.id.taxFileNumberEditText;
      TextInputEditText taxFileNumberEditText = rootView.findViewById(id);
      if (taxFileNumberEditText == null) {
        break missingId;
      }
      id = R.id.driversLicenceCheckBox;
      CheckBox driversLicenceCheckBox = rootView.findViewById(id);
      if (driversLicenceCheckBox == null) {
        break missingId;
      }
      id = R.id.driversLicenceNumberLayoutView;
      TextInputLayout driversLicenceNumberLayoutView = rootView.findViewById(id);
      if (driversLicenceNumberLayoutView == null) {
        break missingId;
      }
      id = R.id.driversLicenceNumberEditText;
      TextInputEditText driversLicenceNumberEditText = rootView.findViewById(id);
      if (driversLicenceNumberEditText == null) {
        break missingId;
      }
      id = R.id.nationalIdLayoutView;
      TextInputLayout nationalIdLayoutView = rootView.findViewById(id);
      if (nationalIdLayoutView == null) {
        break missingId;
      }
      id = R.id.nationalIdEditText;
      TextInputEditText nationalIdEditText = rootView.findViewById(id);
      if (nationalIdEditText == null) {
        break missingId;
      }
      id = R.id.tinReasonsLabelView;
      TextView tinReasonsLabelView = rootView.findViewById(id);
      if (tinReasonsLabelView == null) {
        break missingId;
      }
      id = R.id.tinReasonsRecyclerView;
      RecyclerView tinReasonsRecyclerView = rootView.findViewById(id);
      if (tinReasonsRecyclerView == null) {
        break missingId;
      }
      id = R.id.nationalityAddView;
      View nationalityAddView = rootView.findViewById(id);
      if (nationalityAddView == null) {
        break missingId;
      }
      id = R.id.nationalityListView;
      RecyclerView nationalityListView = rootView.findViewById(id);
      if (nationalityListView == null) {
        break missingId;
      }
      id = R.id.nationalityLayoutView;
      TextInputLayout nationalityLayoutView = rootView.findViewById(id);
      if (nationalityLayoutView == null) {
        break missingId;
      }
      id = R.id.tinInfoView;
      TextView tinInfoView = rootView.findViewById(id);
      if (tinInfoView == null) {
        break missingId;
      }
      id = R.id.tinLayout;
      TextInputLayout tinLayout = rootView.findViewById(id);
      if (tinLayout == null) {
        break missingId;
      }
      id = R.id.tinField;
      TextInputEditText tinField = rootView.findViewById(id);
      if (tinField == null) {
        break missingId;
      }
      id = R.id.tinNotAvailableCheckbox;
      CheckBox tinNotAvailableCheckbox = rootView.findViewById(id);
      if (tinNotAvailableCheckbox == null) {
        break missingId;
      }
      id = R.id.politicallyExposedInfoView;
      View politicallyExposedInfoView = rootView.findViewById(id);
      if (politicallyExposedInfoView == null) {
        break missingId;
      }
      id = R.id.politicallyExposedPersonCheckbox;
      CheckBox politicallyExposedPersonCheckbox = rootView.findViewById(id);
      if (politicallyExposedPersonCheckbox == null) {
        break missingId;
      }
      id = R.id.referralCodeView;
      TextInputEditText referralCodeView = rootView.findViewById(id);
      if (referralCodeView == null) {
        break missingId;
      }
      id = R.id.referralCodeInfoView;
      View referralCodeInfoView = rootView.findViewById(id);
      if (referralCodeInfoView == null) {
        break missingId;
      }
      id = R.id.referralCodeClearView;
      View referralCodeClearView = rootView.findViewById(id);
      if (referralCodeClearView == null) {
        break missingId;
      }
      // The included layout's root is null-checked here before being handed to
      // ButtonLayoutBinding.bind.
      id = R.id.submitLayout;
      View submitLayoutView = rootView.findViewById(id);
      if (submitLayoutView == null) {
        break missingId;
      }
      ButtonLayoutBinding submitLayout = ButtonLayoutBinding.bind(submitLayoutView);
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentLeadStep4Binding((LinearLayout) rootView, toolbar, stepBar, scrollView, thirdLayout, voterIdCheckBox, voterIdLayoutView, voterIdEditText, taxFileNumberCheckBox, taxFileNumberLayoutView, taxFileNumberEditText, driversLicenceCheckBox, driversLicenceNumberLayoutView, driversLicenceNumberEditText, nationalIdLayoutView, nationalIdEditText, tinReasonsLabelView, tinReasonsRecyclerView, nationalityAddView, nationalityListView, nationalityLayoutView, tinInfoView, tinLayout, tinField, tinNotAvailableCheckbox, politicallyExposedInfoView, politicallyExposedPersonCheckbox, referralCodeView, referralCodeInfoView, referralCodeClearView, submitLayout);
    }
    // getResourceName gives a readable name of the form package:id/entry for the message. It
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
