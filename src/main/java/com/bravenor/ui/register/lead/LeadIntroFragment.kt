/*
 * Shows an introduction screen with a toolbar, HTML-formatted subheader text and a button that
 * moves to the next step. When the view is created, it checks that each expected child view exists
 * and fails with the resource name of the first missing one. It then connects the toolbar to the
 * navigation controller, fills the subheader from a string resource and sets the button's click
 * handler. The button navigates with a NextStep whose user argument keeps its null default.
 */
package com.bravenor.ui.register.lead

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

class LeadIntroFragment : Fragment(2131492978) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every required view must be present; otherwise fail with the missing view's resource name
        var id = 2131296484
        // As in the other checks, id is set just before each lookup, so a failed lookup leaves it
        // naming the missing view for the exception at the end.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, id) != null) {
            id = 2131296757
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                // Throws ClassCastException if the root is not a CoordinatorLayout, ahead of the
                // remaining checks.
                view as CoordinatorLayout
                id = 2131297662
                val nextButton: View? = ViewBindings.findChildViewById<Button>(view, id)
                if (nextButton != null) {
                    id = 2131298013
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = 2131298014
                        val subheaderTextView = ViewBindings.findChildViewById<TextView>(view, id)
                        if (subheaderTextView != null) {
                            id = 2131298015
                            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                id = 2131298021
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = 2131298023
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        id = 2131298109
                                        if (ViewBindings.findChildViewById<NestedScrollView>(view, id) != null) {
                                            id = 2131298406
                                            // Typed as the Toolbar supertype, which is all that
                                            // NavigationUI and the click listener below need.
                                            val toolbar: Toolbar? = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
                                            if (toolbar != null) {
                                                // Lets the navigation controller set the toolbar's
                                                // title and up icon from the current destination.
                                                NavigationUI.setupWithNavController(toolbar, findNavController())
                                                // Replaces the navigation click listener that
                                                // setupWithNavController installed, so tapping the
                                                // up icon calls navigateUp directly.
                                                toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

                                                // The raw string goes to fromHtml below with no
                                                // image getter and no tag handler, so image tags and
                                                // unknown tags get no custom handling.
                                                val detailsText = getString(2131953172)
                                                // The string holds HTML markup; legacy
                                                // mode, so block elements are separated by blank
                                                // lines.
                                                subheaderTextView.text = HtmlCompat.fromHtml(detailsText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)

                                                // Each tap builds a fresh NextStep with no user, so
                                                // the next destination gets either a null user value
                                                // or no user key, depending on how the record type
                                                // is serialized.
                                                nextButton.setOnClickListener {
                                                    findNavController().navigate(LeadIntroFragmentDirections.NextStep())
                                                }
                                                return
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
        // Reached only when some lookup returned null; the last assigned id is resolved to its
        // name so the error identifies the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
