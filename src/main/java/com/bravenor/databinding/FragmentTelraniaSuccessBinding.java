/*
 * Binds the success layout's views: inflate builds R.layout.fragment_telrania_success and passes
 * it to bind, which finds the finish button by id and returns it with the root.
 */
package com.bravenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;

/**
 * Tax form success screen with its finish button.
 */
public final class FragmentTelraniaSuccessBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button buttonFinish;

  private FragmentTelraniaSuccessBinding(@NonNull LinearLayout root, @NonNull Button buttonFinish) {
    this.root = root;
    this.buttonFinish = buttonFinish;
  }

  @NonNull
  public static FragmentTelraniaSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_telrania_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static FragmentTelraniaSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_finish;
      Button buttonFinish = rootView.findViewById(id);
      if (buttonFinish == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; a missing finish
      // button breaks out before reaching it.
      return new FragmentTelraniaSuccessBinding((LinearLayout) rootView, buttonFinish);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
