/*
 * Plain holder for two material cards, a button and an image view, filled by its constructor; it
 * has no lookup or inflate code.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardButtonBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final MaterialCardView secondCard;

    /**
     * The first card argument becomes firstCard and the second secondCard.
     */
    public CardButtonBinding(@NonNull MaterialCardView materialCardView, @NonNull MaterialCardView materialCardView2, @NonNull Button button, @NonNull ImageView imageView) {
        this.firstCard = materialCardView;
        this.secondCard = materialCardView2;
        this.actionButton = button;
        this.iconImage = imageView;
    }
}
