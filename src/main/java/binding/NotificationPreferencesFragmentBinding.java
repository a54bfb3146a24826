/*
 * Binds the notification preferences layout. inflate inflates detached, adds the root to parent
 * when attachToParent is true, then passes it to bind. bind walks the six children in a fixed
 * order under a labeled block, recording each id before its lookup, and the single throw after the
 * block names whichever lookup failed. Only a fully found set of views reaches the private
 * constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.SettingsRowView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Notification preferences: toolbar, the push, e-mail and SMS rows, the edit link and the progress overlay.
 */
public final class NotificationPreferencesFragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final SettingsRowView pushRow;

  @NonNull
  public final SettingsRowView emailRow;

  @NonNull
  public final SettingsRowView smsRow;

  @NonNull
  public final TextView editText;

  @NonNull
  public final ProgressLayout progress;

  /**
   * Reached only from bind, so none of these final fields can hold null.
   */
  private NotificationPreferencesFragmentBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbarView, @NonNull SettingsRowView pushRow, @NonNull SettingsRowView emailRow, @NonNull SettingsRowView smsRow, @NonNull TextView editText, @NonNull ProgressLayout progress) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.pushRow = pushRow;
    this.emailRow = emailRow;
    this.smsRow = smsRow;
    this.editText = editText;
    this.progress = progress;
  }

  @NonNull
  public static NotificationPreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The returned view is the inflated root, since attachToRoot is false; parent is dereferenced
    // below when attaching is requested.
    View root = inflater.inflate(R.layout.notification_preferences_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPreferencesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at a break it names exactly the child that was not
    // found.
    missingId: {
      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.push_row;
      SettingsRowView pushRow = rootView.findViewById(id);
      if (pushRow == null) {
        break missingId;
      }

      id = R.id.email_row;
      SettingsRowView emailRow = rootView.findViewById(id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.sms_row;
      SettingsRowView smsRow = rootView.findViewById(id);
      if (smsRow == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // progress is checked last; if it alone is missing, the five earlier lookups have already
      // run and the message names progress.
      id = R.id.progress;
      ProgressLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new NotificationPreferencesFragmentBinding((LinearLayout) rootView, toolbarView, pushRow, emailRow, smsRow, editText, progress);
    }
    // Runs only after a break, since success returns inside the block; getResourceName turns the
    // int id into its readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
