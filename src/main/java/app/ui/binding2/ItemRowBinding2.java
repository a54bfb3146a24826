/*
 * Binds an existing row view whose ConstraintLayout root holds six text views and two barriers.
 * bind uses raw numeric ids in a nested chain of lookups and throws a NullPointerException naming
 * the first missing id. CardDetail2Binding uses it for each of its three rows.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemRowBinding2 {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView totalText;

    /**
     * Takes only the six text views; the barriers that bind checks are not passed in.
     */
    public ItemRowBinding2(@NonNull ConstraintLayout rootLayout, @NonNull TextView labelText,
            @NonNull TextView valueText, @NonNull TextView feeText, @NonNull TextView rateText,
            @NonNull TextView balanceText, @NonNull TextView totalText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.feeText = feeText;
        this.rateText = rateText;
        this.balanceText = balanceText;
        this.totalText = totalText;
    }

    /**
     * Checks eight ids in a fixed order, six text views and two barriers; only after all eight are
     * found is view cast to ConstraintLayout.
     */
    @NonNull
    public static ItemRowBinding2 bind(@NonNull View view) {
        // i always holds the id being checked, so a failed branch leaves it naming the view that
        // was not found.
        int i = 2131296454;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296454);
        if (textView != null) {
            i = 2131296719;
            // A missing barrier fails the bind exactly as a missing text view does, even though no
            // barrier is kept.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, 2131296719);
            if (barrier != null) {
                i = 2131296726;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296726);
                if (textView2 != null) {
                    i = 2131296727;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131296727);
                    if (textView3 != null) {
                        i = 2131296730;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131296730);
                        if (textView4 != null) {
                            i = 2131296732;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131296732);
                            if (textView5 != null) {
                                i = 2131298409;
                                // Example: if the first six lookups succeed and this one returns
                                // null, i holds 2131298409 and the message names that id.
                                Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, 2131298409);
                                if (barrier2 != null) {
                                    i = 2131298520;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131298520);
                                    if (textView6 != null) {
                                        // Text views go in lookup order: the first found becomes
                                        // labelText and the last becomes totalText.
                                        return new ItemRowBinding2((ConstraintLayout) view,
                                                textView, textView2, textView3, textView4, textView5,
                                                textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts i to its package:id/name form; an id it cannot resolve makes it
        // throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
