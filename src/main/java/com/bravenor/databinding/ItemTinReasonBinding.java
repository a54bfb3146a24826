/*
 * Binds one reason row: inflate builds R.layout.item_tin_reason, bind finds its radio button, and
 * getRoot returns the FrameLayout root kept in a private field. The one-argument inflate inflates
 * without a parent and without attaching.
 */
package com.bravenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;

/**
 * Binds the views of R.layout.item_tin_reason.
 */
public final class ItemTinReasonBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton reasonButton;

  private ItemTinReasonBinding(@NonNull FrameLayout rootView, @NonNull RadioButton reasonButton) {
    this.rootView = rootView;
    this.reasonButton = reasonButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTinReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so the root's XML
    // layout params are not applied until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTinReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tin_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTinReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reasonButton;
      RadioButton reasonButton = rootView.findViewById(id);
      if (reasonButton == null) {
        break missingId;
      }
      // Casts the root to FrameLayout; any other root type throws ClassCastException.
      return new ItemTinReasonBinding((FrameLayout) rootView, reasonButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
