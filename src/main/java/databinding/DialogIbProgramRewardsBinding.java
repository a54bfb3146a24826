/*
 * Holds the two terms-and-conditions link text views of the layout_ib_program_rewards_dialog
 * layout under its LinearLayout root. inflate builds the layout and passes it to bind, which finds
 * both views by id and throws if either is absent, so both fields are non-null once the instance
 * exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;

public final class DialogIbProgramRewardsBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvPersonalTermsAndConditionsLink;

  @NonNull
  public final TextView tvProgramTermsAndConditionsLink;

  public DialogIbProgramRewardsBinding(@NonNull LinearLayout root, @NonNull TextView tvPersonalTermsAndConditionsLink, @NonNull TextView tvProgramTermsAndConditionsLink) {
    this.root = root;
    this.tvPersonalTermsAndConditionsLink = tvPersonalTermsAndConditionsLink;
    this.tvProgramTermsAndConditionsLink = tvProgramTermsAndConditionsLink;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogIbProgramRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIbProgramRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params here; the view joins it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ib_program_rewards_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIbProgramRewardsBinding bind(@NonNull View rootView) {
    // If the personal link is missing, id still holds its id, the program link is never looked up,
    // and the exception names the personal link's resource.
    int id;
    missingId: {
      id = R.id.tvPersonalTermsAndConditionsLink;
      TextView tvPersonalTermsAndConditionsLink = rootView.findViewById(id);
      if (tvPersonalTermsAndConditionsLink == null) {
        break missingId;
      }
      id = R.id.tvProgramTermsAndConditionsLink;
      TextView tvProgramTermsAndConditionsLink = rootView.findViewById(id);
      if (tvProgramTermsAndConditionsLink == null) {
        break missingId;
      }
      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogIbProgramRewardsBinding((LinearLayout) rootView, tvPersonalTermsAndConditionsLink, tvProgramTermsAndConditionsLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
