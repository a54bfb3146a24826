/*
 * Binds the inflated settings page layout to typed fields: inflate builds the view tree and hands
 * its root to bind, which looks up seven child views by id and stores them with the root. Every
 * field is final and set once in the private constructor, so a binding exists only when all its
 * views were found. A missing view ends binding with an exception instead of leaving a field null.
 */
package app.settings.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.bravenor.R;

/**
 * Settings page: the alerts, reinvest, phone, image and info entries, the app version and the list of links.
 */
public final class SettingsFragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView alerts;

  @NonNull
  public final ImageView reinvestImage;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView userVersion;

  @NonNull
  public final RecyclerView linksRecycle;

  private SettingsFragmentBinding(@NonNull LinearLayout root, @NonNull TextView alerts, @NonNull ImageView reinvestImage, @NonNull TextView phone, @NonNull ImageView image, @NonNull TextView info, @NonNull TextView userVersion, @NonNull RecyclerView linksRecycle) {
    this.root = root;
    this.alerts = alerts;
    this.reinvestImage = reinvestImage;
    this.phone = phone;
    this.image = image;
    this.info = info;
    this.userVersion = userVersion;
    this.linksRecycle = linksRecycle;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the call returns the layout's own root, not the parent; adding it by hand
    // afterwards keeps that root for bind. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id; the first one missing is named in the exception.
   */
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves the id that failed, and this
    // order decides which view is reported when several are missing.
    missingId: {
      id = R.id.alerts;
      TextView alerts = rootView.findViewById(id);
      if (alerts == null) {
        break missingId;
      }

      id = R.id.reinvest_image;
      ImageView reinvestImage = rootView.findViewById(id);
      if (reinvestImage == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.user_version;
      TextView userVersion = rootView.findViewById(id);
      if (userVersion == null) {
        break missingId;
      }

      id = R.id.links_recycle;
      RecyclerView linksRecycle = rootView.findViewById(id);
      if (linksRecycle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new SettingsFragmentBinding((LinearLayout) rootView, alerts, reinvestImage, phone, image, info, userVersion, linksRecycle);
    }
    // For a missing phone view the message ends in id/phone, from the package:type/entry form of
    // the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
