/*
 * Binds the notification details layout. inflate inflates without attaching, adds the root to
 * parent on request, then delegates to bind, whose labeled block keeps the id currently being
 * looked up so that one throw after the block can name it. Fields are set once by the private
 * constructor, reached only after all six children are found.
 */
package binding;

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
 * Notification details: toolbar, title, date and time, message, the link's button and the back button.
 */
public final class NotificationDetailsFragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final Button backButton;

  /**
   * Private: instances come only from bind, after each child passed its null check.
   */
  private NotificationDetailsFragmentBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull TextView titleText, @NonNull TextView dateText, @NonNull TextView messageText, @NonNull Button ctaButton, @NonNull Button backButton) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.messageText = messageText;
    this.ctaButton = ctaButton;
    this.backButton = backButton;
  }

  @NonNull
  public static NotificationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the new root itself; attaching, when asked, is done by hand below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static NotificationDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A successful run returns inside the block; falling out of it always means a lookup failed.
    missingId: {
      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.cta_button;
      Button ctaButton = rootView.findViewById(id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new NotificationDetailsFragmentBinding((LinearLayout) rootView, toolbarView, titleText, dateText, messageText, ctaButton, backButton);
    }
    // Example: a layout with no date_text leaves id at R.id.date_text, so the message names that
    // id rather than the later message_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
