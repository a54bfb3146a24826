package registration

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import com.bravenor.ui.view.CodeEditText
import com.google.android.material.textfield.TextInputLayout
import stubs.backend.RegistrationRoutes
import stubs.backend.await
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.navController
import stubs.backend.settle
import stubs.backend.tap
import stubs.backend.texts
import stubs.backend.launch
import stubs.backend.waitUntil

/** The registration as a new user goes through it: from the launcher, by taps and typing on each step's screen. */
class RegistrationScreens {
    val main: MainActivity = launch()
    val host get() = main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    fun at(destination: Int) = try {
        waitUntil("screen ${main.resources.getResourceEntryName(destination)}") { main.navController.currentDestination?.id == destination && screen.view != null }
        // A user takes a moment before the next tap (navigateSafely drops a navigation within 200 ms of the last).
        Thread.sleep(250)
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; at ${main.navController.currentDestination?.id?.let(main.resources::getResourceEntryName)} showing ${main.texts()}")
    }
    /** Taps the row or button that shows [text] (a sheet's or a picker's row). */
    fun pick(text: String) = try { main.clickText(text) } catch (e: AssertionError) {
        throw AssertionError("${e.message}; at ${main.navController.currentDestination?.id?.let(main.resources::getResourceEntryName)} showing ${main.texts()}")
    }
    fun <V : View> view(id: Int): V = screen.requireView().findViewById(id)
    fun tap(id: Int) { view<View>(id).tap(); settle() }
    fun type(id: Int, text: String) { view<TextView>(id).setText(text); settle() }
    fun enabled(id: Int = R.id.button) = view<View>(id).isEnabled

    /** Welcome's "Create an account", then the intro's Next. */
    fun toStep1() {
        at(R.id.content_layout)
        tap(R.id.button_secondary)
        at(R.id.leadIntroFragment)
        tap(R.id.lead_intro_next_button)
        at(R.id.leadStep1Fragment)
    }

    /** Step 1: gender, names and the birth date picked in the calendar: its default (18 years back), or [birthDate] typed in its date field. */
    fun fillStep1(firstName: String = "Anna", birthDate: String? = null) {
        tap(R.id.femaleRadioButton)
        type(R.id.secondInputEdit, firstName)
        type(R.id.thirdInputEdit, "Smith")
        tap(R.id.firstInputEdit)
        val picker = await("the calendar") { screen.childFragmentManager.findFragmentByTag("datePicker") as DialogFragment? }
        waitUntil("the calendar to show") { picker.dialog?.isShowing == true }
        val calendar = picker.dialog!!.window!!.decorView
        if (birthDate != null) {
            calendar.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).tap()
            settle()
            calendar.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!.setText(birthDate)
            settle()
        }
        calendar.findViewById<View>(com.google.android.material.R.id.confirm_button).tap()
        settle()
    }

    /** Steps 1 and 2 filled in: the country of residence is where the stand-in places the caller. */
    fun toStep3(country: String = "DE") {
        RegistrationRoutes.callerCountry = country
        toStep1()
        fillStep1()
        tap(R.id.button)
        at(R.id.leadStep2Fragment)
        waitUntil("step 2's Next") { enabled() }
        tap(R.id.button)
        at(R.id.alert_sheet_com)
    }

    /** Step 3: the language picked in its sheet, the contact details typed; Next creates the lead. */
    fun fillStep3(email: String, phone: String = "15112345678") {
        waitUntil("step 3's options") { !view<View>(R.id.progressLayout).isShown }
        main.click(R.id.languageLayoutView)
        pick("English")
        at(R.id.alert_sheet_com)
        type(R.id.phoneNumberField, phone)
        type(R.id.emailField, email)
        type(R.id.addressLineField, "12 Hauptstrasse")
        type(R.id.cityField, "Berlin")
        type(R.id.stateField, "Berlin")
        type(R.id.postalCodeField, "10115")
    }

    /** The lead of [email], once step 3 has created it. */
    fun lead(email: String) = await("the lead of $email") { RegistrationRoutes.leads.values.firstOrNull { it.email == email } }

    /** Through step 3 to e-mail verification; the link in the e-mail opened, Next goes on. */
    fun verifyEmail(email: String, country: String = "DE", phone: String = "15112345678") {
        toStep3(country)
        fillStep3(email, phone)
        waitUntil("step 3's Next") { enabled() }
        tap(R.id.button)
        at(R.id.emailVerifyFragment)
        lead(email).emailVerified = true
        tap(R.id.next)
    }

    /** The code of the SMS the stand-in sent to the lead of [email], once the screen has taken the verification's id from its answer. */
    fun sms(email: String): String {
        val sms = await("the SMS") { lead(email).smsCodes.values.singleOrNull() }
        waitUntil("the verification to start") { (screen as PhoneVerifyFragment).viewModel.startedVerification != null }
        return sms
    }

    /** Types [code] into the code's boxes as a finger and the keyboard do: each box tapped, its digit typed where the focus is (the last digit sends the code). */
    fun typeCode(code: String) {
        val boxes = view<CodeEditText>(R.id.codeEditText)
        code.forEachIndexed { i, digit ->
            boxes.findViewWithTag<View>(i).tap()
            settle()
            (boxes.findFocus() as EditText).append(digit.toString())
        }
        settle()
    }

    /** Through e-mail verification and, for a Cypriot lead, the phone's: the SMS code typed. */
    fun toStep4(email: String, country: String = "DE", phone: String = "15112345678") {
        verifyEmail(email, country, phone)
        if (country == "CY") {
            at(R.id.phoneVerifyFragment)
            typeCode(sms(email))
        }
        at(R.id.leadStep4Fragment)
    }

    /** Step 4: a nationality picked, a TIN typed or, with none, the box ticked and a reason picked from those it then shows. */
    fun fillStep4(tin: String? = "DE123456789") {
        main.click(R.id.nationalityLayoutView)
        pick("British")
        at(R.id.leadStep4Fragment)
        if (tin != null) return type(R.id.tinField, tin)
        check(!view<View>(R.id.tinReasonsRecyclerView).isShown) { "TIN reasons before the box is ticked" }
        tap(R.id.tinNotAvailableCheckbox)
        waitUntil("the reasons for no TIN") { view<View>(R.id.tinReasonsRecyclerView).isShown }
        pick("I have not received a TIN yet")
    }

    fun toStep5(email: String, country: String = "DE", phone: String = "15112345678", tin: String? = "DE123456789") {
        toStep4(email, country, phone)
        fillStep4(tin)
        waitUntil("step 4's Next") { enabled() }
        tap(R.id.button)
        at(R.id.leadStep5Fragment)
    }

    fun fillStep5(password: String, confirmation: String = password) {
        type(R.id.firstInput, password)
        type(R.id.secondInput, confirmation)
        waitUntil("the password rules") { view<RecyclerView>(R.id.recyclerView).childCount > 0 }
    }

    /** Through step 5: the account asks for the client documents, which step 6 lists. */
    fun toStep6(email: String, country: String = "DE", phone: String = "15112345678", tin: String? = "DE123456789") {
        toStep5(email, country, phone, tin)
        fillStep5(PASSWORD)
        waitUntil("step 5's Next") { enabled() }
        tap(R.id.button)
        at(R.id.leadStep6Fragment)
    }

    /** The row of a list (step 6's documents unless said) that shows [text]. */
    fun row(text: String, list: Int = R.id.recycler): View = await("the row \"$text\" among ${view<RecyclerView>(list).children.map { it.allTexts() }.toList()}") {
        view<RecyclerView>(list).children.firstOrNull { row -> row.allTexts().any { it.contains(text) } }
    }

    companion object {
        const val PASSWORD = "Secret123"
        fun View.allTexts(): List<String> = listOfNotNull((this as? TextView)?.text?.toString()) +
            ((this as? ViewGroup)?.children?.flatMap { it.allTexts() }?.toList() ?: emptyList())
    }
}
