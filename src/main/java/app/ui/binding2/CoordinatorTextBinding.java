/*
 * Checks that a given view holds a set of required children, found by numeric id, and binds the
 * coordinator root and two of its text views. The lookups are nested ifs: each sets id before
 * searching, so when any search returns null the code falls through to the single throw with id
 * naming that view. titleText and subtitleText are kept; the other lookups act as presence checks.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

public final class CoordinatorTextBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public CoordinatorTextBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = coordinatorLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * Views are checked in a fixed order and the first missing one is reported; views after it are
     * not searched.
     */
    @NonNull
    public static CoordinatorTextBinding bind(@NonNull View view) {
        // id holds the view being checked so a missing one can be reported
        int id = 2131296907;
        // Presence alone is tested; the found view is not kept.
        if (ViewBindings.findChildViewById(view, 2131296907) != null) {
            id = 2131297470;
            // The cast means a found view of another class throws ClassCastException rather than
            // counting as missing.
            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131297470)) != null) {
                id = 2131297471;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131297471);
                if (titleText != null) {
                    id = 2131297472;
                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131297472)) != null) {
                        id = 2131297473;
                        if (((TextView) ViewBindings.findChildViewById(view, 2131297473)) != null) {
                            id = 2131297474;
                            if (((TextView) ViewBindings.findChildViewById(view, 2131297474)) != null) {
                                id = 2131297475;
                                if (((TextView) ViewBindings.findChildViewById(view, 2131297475)) != null) {
                                    id = 2131297477;
                                    if (((ImageView) ViewBindings.findChildViewById(view, 2131297477)) != null) {
                                        id = 2131297478;
                                        // Kept for the instance, unlike its neighbours, which are
                                        // only tested for presence.
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131297478);
                                        if (subtitleText != null) {
                                            id = 2131297479;
                                            if (((TextView) ViewBindings.findChildViewById(view, 2131297479)) != null) {
                                                id = 2131297480;
                                                if (((ImageView) ViewBindings.findChildViewById(view, 2131297480)) != null) {
                                                    // The root view itself is cast to CoordinatorLayout,
                                                    // so binding a view of another class throws
                                                    // ClassCastException instead of the missing-view
                                                    // error.
                                                    return new CoordinatorTextBinding((CoordinatorLayout) view, titleText, subtitleText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the view checked as a LinearLayout at the second step is absent, id was set
        // to that step's id just before the search, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
