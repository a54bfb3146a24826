package com.bravenor.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the views of the futures info screen that the fragment uses; the fragment looks them up.
 */
public final class FragmentFuturesInfoBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button nextButton;

  public FragmentFuturesInfoBinding(@NonNull Button closeButton, @NonNull TextView messageView,
      @NonNull Button nextButton) {
    this.closeButton = closeButton;
    this.messageView = messageView;
    this.nextButton = nextButton;
  }
}
