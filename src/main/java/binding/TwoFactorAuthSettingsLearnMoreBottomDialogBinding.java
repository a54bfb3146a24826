/*
 * Binds the two-factor learn-more sheet, whose one required child is the action button. inflate
 * inflates detached, adds the root to parent on request and delegates to bind. With a single
 * lookup, bind throws inline instead of using a labeled block.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;

/**
 * Learn-more sheet of the two-factor settings: fixed text and a close button.
 */
public final class TwoFactorAuthSettingsLearnMoreBottomDialogBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button actionButton;

  private TwoFactorAuthSettingsLearnMoreBottomDialogBinding(@NonNull LinearLayout root,
      @NonNull Button actionButton) {
    this.root = root;
    this.actionButton = actionButton;
  }

  @NonNull
  public static TwoFactorAuthSettingsLearnMoreBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_factor_auth_settings_learn_more_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorAuthSettingsLearnMoreBottomDialogBinding bind(@NonNull View rootView) {
    // Only the action button is looked up; the rest of the sheet is never touched in code.
    int id = R.id.action_button;
    Button actionButton = rootView.findViewById(id);
    if (actionButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout, so another root type throws ClassCastException here.
    return new TwoFactorAuthSettingsLearnMoreBottomDialogBinding((LinearLayout) rootView, actionButton);
  }
}
