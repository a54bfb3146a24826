/*
 * Holds a title text and a frame container given to its constructor, with no lookups or inflation.
 */
package app.ui.binding2;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextFrameBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout container;

  public TextFrameBinding(@NonNull TextView title, @NonNull TextView subtitle,
      @NonNull FrameLayout container) {
    this.title = title;
    this.container = container;
  }
}
