package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds two cards, two icons, a title and a divider view, all six kept.
 */
public final class CardDetailBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final MaterialCardView secondCard;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;

    /**
     * The first image argument becomes firstIcon and the last becomes secondIcon, with the title
     * and divider between them.
     */
    public CardDetailBinding(@NonNull MaterialCardView materialCardView, @NonNull MaterialCardView materialCardView2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View view, @NonNull ImageView imageView2) {
        this.firstCard = materialCardView;
        this.secondCard = materialCardView2;
        this.firstIcon = imageView;
        this.titleText = textView;
        this.dividerView = view;
        this.secondIcon = imageView2;
    }
}
