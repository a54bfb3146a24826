/*
 * Wraps a card layout whose root is the only bound view: inflate creates it from a raw layout id
 * without attaching it to viewGroup, and it stores the same card in both fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding {
    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final MaterialCardView contentCard;

    public CardItemBinding(@NonNull MaterialCardView rootCard,
            @NonNull MaterialCardView contentCard) {
        this.rootCard = rootCard;
        this.contentCard = contentCard;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup) {
        // viewGroup only supplies layout params for the root; nothing here attaches the view to
        // it.
        View view = inflater.inflate(2131493145, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            // The cast throws ClassCastException if the layout root is not a MaterialCardView.
            MaterialCardView materialCardView = (MaterialCardView)view;
            return new CardItemBinding(materialCardView, materialCardView);
        }
    }
}
