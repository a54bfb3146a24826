package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.bravenor.ui.view.CampaignStatusTextView;

/**
 * Holds all ten views of a campaign status entry, each one kept.
 */
public final class CampaignStatusBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final CampaignStatusTextView statusText;
    @NonNull
    public final TextView titleText;

    /**
     * Argument order differs from field order: the second and fourth text arguments become
     * dateText and amountText, the fifth footerText, and the last noteText.
     */
    public CampaignStatusBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull CampaignStatusTextView campaignStatusTextView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView4, @NonNull MaterialButton materialButton, @NonNull TextView textView5) {
        this.containerLayout = linearLayout;
        this.titleText = textView;
        this.statusText = campaignStatusTextView;
        this.dateText = textView2;
        this.amountText = textView3;
        this.detailLayout = constraintLayout;
        this.actionsLayout = linearLayout2;
        this.footerText = textView4;
        this.actionButton = materialButton;
        this.noteText = textView5;
    }
}
