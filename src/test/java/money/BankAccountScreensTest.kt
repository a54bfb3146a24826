package money

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.bravenor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.canhub.cropper.CropImageView
import java.io.File
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.KycRoutes
import stubs.backend.app
import stubs.backend.click
import stubs.backend.composeNodes
import stubs.backend.find
import stubs.backend.waitUntil
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import settings.openMore
import settings.tap
import stubs.backend.MoneyRoutes
import stubs.backend.allComposeNodes
import stubs.backend.await
import stubs.backend.awaitEquals
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.texts
import stubs.backend.text

/** Bank accounts from the settings tab's profile page: the list, the add form with an approved statement picked (a number already added is refused), the new account at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BankAccountScreensTest {

    /** Taps the Compose node whose text starts with [text] (a list row merges its title and subtitle). */
    private fun tap(text: String) {
        val node = await("a Compose node showing \"$text\"") { allComposeNodes().lastOrNull { it.text()?.startsWith(text) == true && SemanticsActions.OnClick in it.config } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun aBankAccountAddedWithAnApprovedStatementIsSaved() {
        val email = newEmail("bank-account")
        val books = MoneyRoutes.booksOf(email)
        val (main, profile) = openMore(email, position = 1)
        // The profile page's bank-accounts row (its binding names the view "about").
        assertTrue(profile.findViewById<View>(R.id.about).isEnabled)
        profile.tap(R.id.about)
        awaitEquals(R.id.myBankAccountsFragment) { main.destination }
        tap(main.getString(R.string.add_bank_account_title))
        awaitEquals(R.id.settingsAddBankAccountFragment) { main.destination }
        // The same account, added meanwhile elsewhere (another device): the backend will refuse its number.
        books.bankAccounts += buildJsonObject {
            put("id", "ba-old"); put("accountName", "New Client"); put("bankAccount", "CY17002001280000001200527600"); put("bankAddress", "1 Main St, Nicosia")
            put("bankCode", "FBNKCY2N"); put("bankName", "First Bank"); put("bankCodeSort", JsonNull)
            put("status", buildJsonObject { put("id", 20); put("name", "Approved") }); put("document", buildJsonObject { put("id", "doc-bank-1"); put("name", "Bank statement") })
        }

        // Bank name, address, beneficiary, account and SWIFT, typed in order; the sort code stays empty.
        listOf("First Bank", "1 Main St, Nicosia", "New Client", "CY17002001280000001200527600", "FBNKCY2N").forEachIndexed { field, text ->
            val input = await("the form's fields") { allComposeNodes().filter { SemanticsActions.SetText in it.config }.getOrNull(field) }
            input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            settle()
        }
        // Back by mistake: the leave question's Stay keeps the form as typed.
        main.onBackPressedDispatcher.onBackPressed()
        settle()
        main.clickText(main.getString(R.string.all_stay))
        awaitEquals(R.id.settingsAddBankAccountFragment) { main.destination }
        // The approved statement, from the list beside the upload. While the list's popup shows, it asks for a frame each
        // frame: frames then come as the clock goes on (paused choreographer), not one after another at once.
        ShadowChoreographer.setPaused(true)
        try {
            tap("▾")
            tap("statement.pdf")
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        tap(main.getString(R.string.add_bank_account_submit))

        // The number is taken: the backend refuses it, OK closes the message and the form stays as typed.
        waitUntil("the refusal") { main.getString(R.string.error_bank_details_already_submitted) in main.texts() }
        main.clickText(main.getString(R.string.button_ok))
        awaitEquals(R.id.settingsAddBankAccountFragment) { main.destination }
        assertEquals(1, books.bankAccounts.size)
        await("the account number's field") { allComposeNodes().filter { SemanticsActions.SetText in it.config }.getOrNull(3) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("CY17002001280000001200527601"))
        settle()
        tap(main.getString(R.string.add_bank_account_submit))

        awaitEquals(R.id.addBankAccountSuccessFragment) { main.destination }
        val added = books.bankAccounts.last()
        assertEquals(listOf("First Bank", "New Client", "FBNKCY2N", "CY17002001280000001200527601"), listOf("bankName", "accountName", "bankCode", "bankAccount").map { added[it].toString().trim('"') })
        assertTrue(added["document"].toString().contains("doc-bank-1"))
        tap(main.getString(R.string.bank_account_success_back_to_settings))
        awaitEquals(R.id.settings_tab_fragment) { main.destination }
        // The list again: the account added meanwhile shows its status in its pill.
        main.openMore(1).tap(R.id.about)
        waitUntil("the account's status") { "Active" in allComposeNodes().mapNotNull { it.text() } }
        // Each account's number under "Bank account number", not its SWIFT code.
        val rows = allComposeNodes().mapNotNull { it.text() }
        val numbers = rows.indices.filter { rows[it] == main.getString(R.string.bank_account_number) }.map { rows[it + 1] }
        assertTrue(numbers.toString(), numbers.isNotEmpty() && numbers.all { it in books.bankAccounts.map { account -> account["bankAccount"]!!.jsonPrimitive.content } })
    }

    /**
     * A new statement instead: the form's Upload opens the create screen, the gallery's photo is cropped and comes back
     * to the form, which shows it; Submit uploads it among the client's documents and saves the account resting on it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBankAccountAddedWithANewStatementFromTheGalleryIsSavedWithIt() {
        val email = newEmail("bank-upload")
        val (main, profile) = openMore(email, position = 1)
        profile.tap(R.id.about)
        tap(main.getString(R.string.add_bank_account_title))
        awaitEquals(R.id.settingsAddBankAccountFragment) { main.destination }
        listOf("Second Bank", "2 Main St, Nicosia", "New Client", "CY17002001280000001200527601", "SBNKCY2N").forEachIndexed { field, text ->
            val input = await("the form's fields") { main.composeNodes().filter { SemanticsActions.SetText in it.config }.getOrNull(field) }
            input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            settle()
        }
        tap(main.getString(R.string.add_bank_account_upload_button))
        // The create screen (its notice that this device has no camera may already show over it: the gallery serves).
        waitUntil("the create screen") { runCatching { main.navController.getBackStackEntry(R.id.documentCreateFragment) }.isSuccess }

        // The gallery answers with a photo; the crop screen (the GPU's texture limit known beforehand) takes it as it comes.
        com.canhub.cropper.BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        val photo = File(app.filesDir, "statement.jpg").apply {
            outputStream().use { Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        main.click(R.id.uploadListener)
        val request = await("the gallery request") {
            generateSequence { shadowOf(main).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        awaitEquals(R.id.ralteVexFragment) { main.destination }
        waitUntil("the photo in the crop frame") { (main.find(R.id.cropImageView) as CropImageView).wholeImageRect != null }
        settle()
        main.click(R.id.menuDone)

        // Back on the form with the photo (its remove action shows); nothing is sent before Submit.
        awaitEquals(R.id.settingsAddBankAccountFragment, 15) { main.destination }
        waitUntil("the photo on the form") { main.composeNodes().any { it.text() == "✕" } }
        assertTrue(KycRoutes.of(email).documents.isEmpty())
        tap(main.getString(R.string.add_bank_account_submit))

        awaitEquals(R.id.addBankAccountSuccessFragment, 15) { main.destination }
        val sent = KycRoutes.of(email).documents.single()
        assertEquals(listOf("Payment document", "Bank statement"), listOf("category", "type").map { sent[it]!!.jsonObject["name"]!!.jsonPrimitive.content })
        assertEquals(sent["id"], MoneyRoutes.booksOf(email).bankAccounts.single()["document"]!!.jsonObject["id"])
    }
}
