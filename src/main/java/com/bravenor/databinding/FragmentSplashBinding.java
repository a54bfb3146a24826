/*
 * Binds the splash layout's views. inflate builds the view tree from R.layout.fragment_splash and
 * hands it to bind. bind finds the progress container, the error view and the retry button by id
 * and keeps them with the root in public final fields. A missing child stops binding with an
 * exception rather than leaving a null field.
 */
package com.bravenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;

/**
 * Splash screen: the progress container, and the error view with its retry button.
 */
public final class FragmentSplashBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final Button buttonRetry;

  private FragmentSplashBinding(@NonNull FrameLayout root, @NonNull LinearLayout progressContainer,
      @NonNull LinearLayout errorView, @NonNull Button buttonRetry) {
    this.root = root;
    this.progressContainer = progressContainer;
    this.errorView = errorView;
    this.buttonRetry = buttonRetry;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, and the
    // code after the block turns that id into a resource name.
    missingId: {
      id = R.id.progress_container;
      LinearLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.button_retry;
      Button buttonRetry = rootView.findViewById(id);
      if (buttonRetry == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new FragmentSplashBinding((FrameLayout) rootView, progressContainer, errorView, buttonRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
