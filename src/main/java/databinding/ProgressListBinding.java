/*
 * Binds the welcome layout, whose root is a FrameLayout, and its nine required children into an
 * immutable holder. inflate loads the layout and optionally attaches it. bind then checks each
 * child in field order inside a labeled block, returning the holder on success. Otherwise it
 * throws a NullPointerException built from the id that failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Welcome screen: the greeting, the risk warning card, the sign-in and register buttons, the
 * language button and the progress overlay.
 */
public final class ProgressListBinding {
  /**
   * bind casts the given root to FrameLayout, so a layout with any other root class fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView riskWarningIconView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final ProgressLayout progress;

  /**
   * Private, so instances come only from bind. The three Button and ImageView pairs share types,
   * so the argument order in bind must match this list.
   */
  private ProgressListBinding(@NonNull FrameLayout root, @NonNull TextView label,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout containerContent,
      @NonNull TextView description, @NonNull ImageView riskWarningIconView,
      @NonNull Button button, @NonNull Button buttonSecondary, @NonNull ImageView secondaryImage,
      @NonNull ProgressLayout progress) {
    this.root = root;
    this.label = label;
    this.buttonContainer = buttonContainer;
    this.containerContent = containerContent;
    this.description = description;
    this.riskWarningIconView = riskWarningIconView;
    this.button = button;
    this.buttonSecondary = buttonSecondary;
    this.secondaryImage = secondaryImage;
    this.progress = progress;
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params for the root, and attaching is done by addView below.
    // A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break carries out the id that was not found.
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.container_content;
      LinearLayout containerContent = rootView.findViewById(id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.risk_warning_icon_view;
      ImageView riskWarningIconView = rootView.findViewById(id);
      if (riskWarningIconView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      Button buttonSecondary = rootView.findViewById(id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      ImageView secondaryImage = rootView.findViewById(id);
      if (secondaryImage == null) {
        break missingId;
      }

      // This lookup requires a ProgressLayout. Because findViewById casts on assignment, a view of
      // another class under this id throws ClassCastException.
      id = R.id.progress;
      ProgressLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Reached only once all nine lookups have returned non-null views.
      return new ProgressListBinding((FrameLayout) rootView, label, buttonContainer,
          containerContent, description, riskWarningIconView, button, buttonSecondary,
          secondaryImage, progress);
    }
    // Reached only through a break. getResourceName turns the recorded id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
