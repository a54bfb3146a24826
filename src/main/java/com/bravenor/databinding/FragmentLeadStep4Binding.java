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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the views of R.layout.fragment_lead_step_4.
 */
public final class FragmentLeadStep4Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final StepBarView stepBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout thirdLayout;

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

  @NonNull
  public final RecyclerView tinReasonsRecyclerView;

  private FragmentLeadStep4Binding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull StepBarView stepBar, @NonNull NestedScrollView scrollView, @NonNull TextInputLayout thirdLayout, @NonNull CheckBox voterIdCheckBox, @NonNull TextInputLayout voterIdLayoutView, @NonNull TextInputEditText voterIdEditText, @NonNull CheckBox taxFileNumberCheckBox, @NonNull TextInputLayout taxFileNumberLayoutView, @NonNull TextInputEditText taxFileNumberEditText, @NonNull CheckBox driversLicenceCheckBox, @NonNull TextInputLayout driversLicenceNumberLayoutView, @NonNull TextInputEditText driversLicenceNumberEditText, @NonNull TextInputLayout nationalIdLayoutView, @NonNull TextInputEditText nationalIdEditText, @NonNull TextView tinReasonsLabelView, @NonNull RecyclerView tinReasonsRecyclerView) {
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
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lead_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadStep4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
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
      return new FragmentLeadStep4Binding((LinearLayout) rootView, toolbar, stepBar, scrollView, thirdLayout, voterIdCheckBox, voterIdLayoutView, voterIdEditText, taxFileNumberCheckBox, taxFileNumberLayoutView, taxFileNumberEditText, driversLicenceCheckBox, driversLicenceNumberLayoutView, driversLicenceNumberEditText, nationalIdLayoutView, nationalIdEditText, tinReasonsLabelView, tinReasonsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
