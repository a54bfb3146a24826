package registration

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import stubs.backend.await
import stubs.backend.launch
import stubs.backend.waitUntil

/** The registration as a new user goes through it: from the launcher, by taps and typing on each step's screen. */
class RegistrationScreens {
    val main: MainActivity = launch()
    val host get() = main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    fun at(destination: Int) = waitUntil("screen ${main.resources.getResourceEntryName(destination)}, at ${host.navController.currentDestination?.label}") {
        host.navController.currentDestination?.id == destination && screen.view != null
    }
    fun <V : View> view(id: Int): V = screen.requireView().findViewById(id)
    fun tap(id: Int) { view<View>(id).performClick() }
    fun type(id: Int, text: String) = view<TextView>(id).setText(text)
    fun enabled(id: Int = R.id.button) = view<View>(id).isEnabled

    /** Welcome's "Create an account", then the intro's Next. */
    fun toStep1() {
        at(R.id.content_layout)
        tap(R.id.button_secondary)
        at(R.id.leadIntroFragment)
        tap(R.id.lead_intro_next_button)
        at(R.id.leadStep1Fragment)
    }

    /** Step 1: gender, names and the birth date picked in the calendar (its default, 18 years back). */
    fun fillStep1(firstName: String = "Anna") {
        tap(R.id.femaleRadioButton)
        type(R.id.secondInputEdit, firstName)
        type(R.id.thirdInputEdit, "Smith")
        tap(R.id.firstInputEdit)
        val picker = await("the calendar") { screen.childFragmentManager.findFragmentByTag("datePicker") as DialogFragment? }
        waitUntil("the calendar to show") { picker.dialog?.isShowing == true }
        check(picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick())
    }
}
