/*
 * Keeps a progress layout, two images, a label, a description, a button container and a content
 * view passed to its constructor. It does no lookups, so the caller supplies views it has already
 * found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.ProgressLayout;

public final class ProgressListBinding2 {
  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout buttonContainer;
    @NonNull
    public final TextView description;
    @NonNull
    public final View containerContent;
    @NonNull
    public final ImageView riskWarningIconView;




  /**
   * Each field receives the argument of the same name, and none depends on another, so the
   * assignment order has no effect.
   */
  public ProgressListBinding2(@NonNull Button button,
      @NonNull ProgressLayout progress, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull LinearLayout buttonContainer, @NonNull Button button2,
      @NonNull ImageView imageView, @NonNull TextView description, @NonNull View containerContent, @NonNull ImageView riskWarningIconView) {
        this.riskWarningIconView = riskWarningIconView;
        this.containerContent = containerContent;
        this.description = description;
    this.progress = progress;
    this.icon = icon;
    this.label = label;
    this.buttonContainer = buttonContainer;
  }

}
