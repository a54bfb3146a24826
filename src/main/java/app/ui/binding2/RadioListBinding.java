package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of a LinearLayout-rooted screen with two radio buttons in a RadioGroup, a list,
 * an image and a card.
 */
public final class RadioListBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatRadioButton firstRadio;

    @NonNull
    public final AppCompatRadioButton secondRadio;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView subtitleText;

    /**
     * The argument order must match the field order used by callers, because several arguments
     * share a type and a swap would still compile.
     */
    public RadioListBinding(@NonNull LinearLayout rootView,
        @NonNull AppCompatRadioButton firstRadio, @NonNull AppCompatRadioButton secondRadio,
        @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
        @NonNull TextView titleText, @NonNull MaterialCardView cardView,
        @NonNull RadioGroup radioGroup, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.radioGroup = radioGroup;
        this.subtitleText = subtitleText;
    }
}
