/*
 * Holds a text input, a button, a progress layout, an image, a text view and a linear container
 * taken from the constructor. Nothing is inflated or looked up here, so callers must pass views
 * they have already found.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;

public final class InputLinearBinding {
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout container;

  /**
   * The fields keep the views from the arguments named checkbox, underline and linkContainer under
   * the names icon, label and container.
   */
  public InputLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText firstInput, @NonNull TextInputLayout firstLayout,
      @NonNull Button button, @NonNull ImageView icon, @NonNull TextInputEditText secondInput,
      @NonNull TextInputLayout secondLayout, @NonNull ProgressLayout progress,
      @NonNull Button resendButton, @NonNull ImageView checkbox,
      @NonNull TextView underline, @NonNull LinearLayout linkContainer,
      @NonNull Button trayButton) {
    this.firstInput = firstInput;
    this.button = button;
    this.progress = progress;
    this.icon = checkbox;
    this.label = underline;
    this.container = linkContainer;
  }
}
