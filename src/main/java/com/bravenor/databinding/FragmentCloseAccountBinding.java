/*
 * Gives typed access to the toolbar, the two texts and the submit button of the
 * fragment_close_account layout. inflate creates the layout and passes its root to bind. The
 * constructor is private, so bind, directly or through inflate, is the only way to get an
 * instance. The root is exposed as the public field root, since the class has no getRoot method.
 */
package com.bravenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Close-account screen: toolbar, the two explanatory texts and the submit button.
 */
public final class FragmentCloseAccountBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final TextView bfcasCloseTheAccountText;

  @NonNull
  public final TextView bfcasMarginCallLevelText;

  @NonNull
  public final Button bfcasSubmitCompleteBtn;

  /**
   * Private, so every instance comes from bind, which has already found each view.
   */
  private FragmentCloseAccountBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull TextView bfcasCloseTheAccountText, @NonNull TextView bfcasMarginCallLevelText, @NonNull Button bfcasSubmitCompleteBtn) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.bfcasCloseTheAccountText = bfcasCloseTheAccountText;
    this.bfcasMarginCallLevelText = bfcasMarginCallLevelText;
    this.bfcasSubmitCompleteBtn = bfcasSubmitCompleteBtn;
  }

  @NonNull
  public static FragmentCloseAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the call returns the new root for bind rather than the parent.
    View root = inflater.inflate(R.layout.fragment_close_account, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static FragmentCloseAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break happens it already holds the id that failed.
    // If both toolbar_view and the submit button are missing, the message names toolbar_view.
    missingId: {
      id = R.id.toolbar_view;
      // findViewById here also checks the root itself, not only its descendants.
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.bfcas_close_the_account_text;
      TextView bfcasCloseTheAccountText = rootView.findViewById(id);
      if (bfcasCloseTheAccountText == null) {
        break missingId;
      }

      id = R.id.bfcas_margin_call_level_text;
      TextView bfcasMarginCallLevelText = rootView.findViewById(id);
      if (bfcasMarginCallLevelText == null) {
        break missingId;
      }

      id = R.id.bfcas_submit_complete_btn;
      Button bfcasSubmitCompleteBtn = rootView.findViewById(id);
      if (bfcasSubmitCompleteBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentCloseAccountBinding((LinearLayout) rootView, toolbarView, bfcasCloseTheAccountText, bfcasMarginCallLevelText, bfcasSubmitCompleteBtn);
    }
    // Converts the id recorded before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
