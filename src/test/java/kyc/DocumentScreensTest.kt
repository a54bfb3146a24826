package kyc

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.bravenor.R
import com.canhub.cropper.CropImageView
import com.google.android.material.textfield.TextInputLayout
import java.io.ByteArrayInputStream
import formats.DateFormats
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowContentResolver
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import stubs.backend.composeNodes
import stubs.backend.tap
import stubs.backend.text
import stubs.backend.IbCampaignRoutes
import stubs.backend.KycRoutes
import stubs.backend.TestBackend
import stubs.backend.app
import stubs.backend.await
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.launchSignedIn
import stubs.backend.navController
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.texts
import stubs.backend.type
import stubs.backend.waitUntil
import app.ui.handlers.KycUploadAddressViewModel
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.document.DocumentType
import stubs.backend.signIn
import stubs.backend.viewModel
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import settings.openMore

/** The identity-document screens from the dashboard's "Verify now": document management, type, country, create, crop, upload. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentScreensTest {


    /** Taps the first clickable Compose node after the one showing [text] (a row's chevron). */
    private fun FragmentActivity.tapAfter(text: String) {
        val nodes = await("a Compose node showing \"$text\"") { composeNodes().takeIf { all -> all.any { it.text() == text } } }
        val node = nodes.drop(nodes.indexOfFirst { it.text() == text }).first { SemanticsActions.OnClick in it.config }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Taps the first Compose node that [matches] and takes a tap, scrolling the screen's list on until it shows. */
    private fun FragmentActivity.tapNode(what: String, matches: (SemanticsNode) -> Boolean) {
        await(what) {
            composeNodes().firstOrNull { matches(it) && SemanticsActions.OnClick in it.config }
                ?: null.also { composeNodes().firstOrNull { SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 100f) }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** A photo as the gallery hands it over: a real JPEG the crop screen can decode. */
    private fun photo(name: String): Uri = Uri.fromFile(File(app.filesDir, name).apply {
        val bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    })

    /** A PDF statement over the 4 MB upload limit, as the gallery's document provider hands it over (the provider gives its type). */
    private fun largePdf(): Uri = Uri.parse("content://gallery.documents/statement.pdf").also { uri ->
        ShadowContentResolver.registerProviderInternal(uri.authority, object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: Uri) = "application/pdf"
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        })
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArray(4_194_305)))
    }

    /** On the create screen: the gallery (the device's) answers the app's request with [picked]. */
    private fun FragmentActivity.galleryPicks(picked: Uri) {
        click(R.id.uploadListener)
        val request = await("the gallery request") {
            generateSequence { shadowOf(this).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_OPEN_DOCUMENT }
        }
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
    }

    /** On the create screen: the gallery answers with the photo [name], which is cropped as it comes. */
    private fun FragmentActivity.galleryPhotoCropped(name: String) {
        galleryPicks(photo(name))
        photoCropped()
    }

    /** The photo taken or picked opens on the crop screen, and is cropped as it comes. */
    private fun FragmentActivity.photoCropped() {
        awaitEquals(R.id.ralteVexFragment) { destination }
        waitUntil("the photo in the crop frame") { (find(R.id.cropImageView) as CropImageView).wholeImageRect != null }
        settle()
        click(R.id.menuDone)
    }

    /** The crop screen asks the GPU (EGL, which the JVM lacks) for its largest texture once: a phone's common answer, known beforehand. */
    private fun gpuTextureLimit() = com.canhub.cropper.BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)

    /**
     * Verify now, the address row, the type, the country step (its toolbar's icon from the theme), the create
     * screen, a statement over the size limit refused, the gallery's photo, the crop, the upload to the stand-in
     * and its confirmation. Before each tap that navigates, settle() moves the app's clock on past navigateSafely's
     * 200 ms, as a user's pace does.
     */
    @Test
    fun anAddressProofGoesFromVerifyNowThroughTypeCountryGalleryAndCropToTheUpload() {
        val email = newEmail("address-proof")
        val main = launchSignedIn(email) { KycRoutes.newClient(this) }
        gpuTextureLimit()
        main.click(R.id.unverifiedPrimaryButton)
        awaitEquals(R.id.documentManagementFragment) { main.destination }
        main.tapAfter("Proof of address")
        main.clickText("Utility bill")
        // The country step opens with its navigation icon, and its pick reaches the create screen with the type (its notice that
        // this device has no camera shows over it once the screen resumes, unless within navigateSafely's 200 ms: the gallery serves).
        awaitEquals(R.id.documentCountryFragment) { main.destination }
        assertNotNull((main.find(R.id.topAppBar) as Toolbar).navigationIcon)
        main.clickText("Cyprus")
        waitUntil("the create screen") { runCatching { main.navController.getBackStackEntry(R.id.documentCreateFragment) }.isSuccess }
        assertEquals("Utility bill", main.navController.getBackStackEntry(R.id.documentCreateFragment).arguments!!.getParcelable<com.bravenor.domain.model.document.DocumentType>("documentType")!!.name)
        assertTrue("Cyprus" in main.texts())
        // A PDF over the 4 MB limit (a PDF skips the crop) is refused with its notice, and nothing is sent.
        main.galleryPicks(largePdf())
        waitUntil("the file-too-large notice") { main.getString(R.string.error_file_too_large_message) in main.texts() }
        main.clickText(main.getString(R.string.button_ok))
        assertTrue(KycRoutes.of(email).documents.isEmpty())

        main.galleryPhotoCropped("bill.jpg")

        // The cropped photo comes back to the create screen, which hands the document to the upload.
        awaitEquals(R.id.documentUploadFragment, 15) { main.destination }
        val sent = await("the bill at the stand-in", 15) { KycRoutes.of(email).documents.singleOrNull() }
        assertEquals(listOf("Proof of address", "Utility bill", "\"CY\""),
            listOf(sent["category"]!!.jsonObject["name"]!!.jsonPrimitive.content, sent["type"]!!.jsonObject["name"]!!.jsonPrimitive.content, sent["countryId"].toString()))
        waitUntil("the upload's confirmation", 15) { main.getString(R.string.kyc_docs_upload_success_title) in main.texts() }
        settle()
        main.clickText(main.getString(android.R.string.ok))
        awaitEquals(R.id.documentOutroFragment) { main.destination }
    }

    /**
     * The bill is taken by the stand-in, but the refresh of the client's details that follows fails (they can no longer
     * be had): the upload's screen leaves its progress for its failure, with Retry.
     */
    @Test
    fun aRefreshThatFailsAfterTheUploadShowsTheFailureWithRetry() {
        val email = newEmail("upload-refresh")
        val main = launchSignedIn(email) { KycRoutes.newClient(this) }
        gpuTextureLimit()
        main.click(R.id.unverifiedPrimaryButton)
        awaitEquals(R.id.documentManagementFragment) { main.destination }
        main.tapAfter("Proof of address")
        main.clickText("Utility bill")
        awaitEquals(R.id.documentCountryFragment) { main.destination }
        main.clickText("Cyprus")
        waitUntil("the create screen") { runCatching { main.navController.getBackStackEntry(R.id.documentCreateFragment) }.isSuccess }
        TestBackend.standIn.users.getValue(email).documents.remove("mapi/me")
        main.galleryPhotoCropped("bill.jpg")

        awaitEquals(R.id.documentUploadFragment, 15) { main.destination }
        await("the bill at the stand-in", 15) { KycRoutes.of(email).documents.singleOrNull() }
        waitUntil("the failure with Retry", 15) { main.getString(R.string.kyc_docs_retry) in main.texts() }
    }

    /**
     * By the camera, on a phone with a back camera (the test's device): the passport's create screen asks for the
     * camera, which the client allows; the photo taken with "Without background" goes through the crop to the upload,
     * and the passport is at the stand-in and on the upload's confirmation.
     */
    @Test
    fun aPassportPhotographedWithTheCameraIsCroppedAndUploaded() {
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics()
            .also { shadowOf(it).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK) })
        val email = newEmail("camera")
        val main = launchSignedIn(email) { KycRoutes.newClient(this) }
        gpuTextureLimit()
        main.click(R.id.unverifiedPrimaryButton)
        awaitEquals(R.id.documentManagementFragment) { main.destination }
        main.tapAfter("Proof of identity")
        awaitEquals(R.id.nciDescriptionFragment) { main.destination }
        main.click(R.id.primaryButton)
        awaitEquals(R.id.nciNumberFragment) { main.destination }
        main.type(R.id.inputText, "K0123456")
        main.click(R.id.nextButton)
        awaitEquals(R.id.documentCreateFragment) { main.destination }
        // The device asks the client for the camera, and the client allows it.
        val request = await("the camera permission request") { shadowOf(main).lastRequestedPermission }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle()
        main.click(R.id.primaryBtn)
        main.photoCropped()

        awaitEquals(R.id.documentUploadFragment, 15) { main.destination }
        val sent = await("the passport at the stand-in", 15) { KycRoutes.of(email).documents.singleOrNull() }
        assertEquals("Passport", sent["type"]!!.jsonObject["name"]!!.jsonPrimitive.content)
        waitUntil("the upload's confirmation", 15) { main.getString(R.string.kyc_docs_upload_success_title) in main.texts() }
    }

    /**
     * The identity row's add on document management asks a client of the UK company for the NCI of their
     * nationality first (Cypriot: the passport number); Next stays off until a number is typed; the typed number goes to
     * the stand-in's NCI history, and the passport's create screen follows, for Cyprus.
     */
    @Test
    fun theNciNumberTypedIsSentAndLeadsToThePassportsCreateScreen() {
        val email = newEmail("nci")
        val main = launchSignedIn(email) { KycRoutes.newClient(this) }
        main.click(R.id.unverifiedPrimaryButton)
        awaitEquals(R.id.documentManagementFragment) { main.destination }
        main.tapAfter("Proof of identity")
        awaitEquals(R.id.nciDescriptionFragment) { main.destination }
        main.click(R.id.primaryButton)
        awaitEquals(R.id.nciNumberFragment) { main.destination }
        assertTrue("Passport number" in main.texts().joinToString())
        assertEquals(false, main.find(R.id.nextButton).isEnabled)
        main.type(R.id.inputText, "K0123456")
        main.click(R.id.nextButton)

        waitUntil("the create screen") { runCatching { main.navController.getBackStackEntry(R.id.documentCreateFragment) }.isSuccess }
        assertEquals("K0123456" to "Passport", KycRoutes.of(email).nciHistory.single().let {
            it["nciDocumentNumber"]!!.jsonPrimitive.content to it["documentType"]!!.jsonObject["name"]!!.jsonPrimitive.content
        })
        assertTrue("Cyprus" in main.texts())
    }

    /**
     * A client whose passport expires in 12 days opens document management from the settings list: the expiry
     * card shows above the list, which has the passport with its status and expiry; its card opens on a tap, its delete
     * asks first, and the answer deletes it at the stand-in and from the list; the identity card left is sent again
     * from its card (re-upload), which asks for the NCI first as the identity row's add does.
     */
    @Test
    fun documentManagementListsAPendingPassportWithItsExpiryAndDeletesIt() {
        val email = newEmail("manage")
        val expiry = LocalDate.now(ZoneOffset.UTC).plusDays(12).atStartOfDay().toInstant(ZoneOffset.UTC)
        val main = launchSignedIn(email) {
            KycRoutes.newClient(this)
            documents["mapi/account"] = JsonObject(documents.getValue("mapi/account").jsonObject + ("documentExpirationDate" to JsonPrimitive(expiry.toString())) +
                ("documentType" to buildJsonObject { put("id", "3"); put("name", "Passport") }))
            KycRoutes.received(TestBackend.standIn, email, 1, 3, "passport.jpg", expiry); KycRoutes.received(TestBackend.standIn, email, 1, 1, "identity-card.jpg")
        }
        main.openMore(0).findViewById<View>(R.id.row5).tap()
        settle()
        awaitEquals(R.id.documentManagementFragment) { main.destination }
        waitUntil("the expiry card") { main.composeNodes().any { main.getString(R.string.document_expiration_title) in it.texts() } }
        // Its message counts the days left (11 or 12, by the time of day).
        assertTrue(main.composeNodes().any { node -> (11..12).any { main.getString(R.string.account_creation_kyc_update_document_expiration_message, it) in node.texts() } })
        val shown = listOf("Passport", "Pending approval", DateTimeFormatter.ofPattern(DateFormats.datePattern).withZone(ZoneOffset.UTC).format(expiry))
        main.tapNode("the passport's card with its status and expiry") { it.texts().containsAll(shown) }

        main.tapNode("the delete icon") { "Delete" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        assertEquals("Delete", (main.find(R.id.alertMultipleSecondaryButton) as TextView).text.toString())
        main.click(R.id.alertMultipleSecondaryButton)
        waitUntil("the passport deleted at the stand-in") { KycRoutes.of(email).documents.map { it["name"]!!.jsonPrimitive.content } == listOf("identity-card.jpg") }
        waitUntil("the passport gone from the list") { main.composeNodes().none { "Passport" in it.texts() } }
        val reUpload = { node: SemanticsNode -> main.getString(R.string.ReUpload) in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        if (main.composeNodes().none(reUpload)) main.tapNode("the identity card's card") { "Pending approval" in it.texts() }
        main.tapNode("the re-upload icon", reUpload)
        awaitEquals(R.id.nciDescriptionFragment) { main.destination }
    }

    /**
     * An introducing broker asked for a KYC update (verification action required) opens it from the IB
     * dashboard's banner and gives a new street and a tax number (first one outside Latin-1, refused); the submit asks for a proof of address, which goes through the document upload's
     * type, country, gallery and crop and comes back to the form; submitted again, the update's test is answered,
     * the new address reaches the stand-in's ticket and the proof its documents, and the update's confirmation shows.
     */
    @Test
    fun aKycUpdateWithANewAddressSendsItWithItsProof() {
        val email = newEmail("kyc-address")
        val main = launchSignedIn(email) {
            KycRoutes.newClient(this)
            IbCampaignRoutes.makeIntroducingBroker(this, "KYCADDR")
            documents["mapi/account"] = JsonObject(documents.getValue("mapi/account").jsonObject + ("isMisaLioNeeded" to JsonPrimitive(true)))
        }
        gpuTextureLimit()
        main.click(R.id.ib)
        main.click(R.id.unverifiedIbPrimaryButton)
        awaitEquals(R.id.kyc_docs_tin_info_sheet) { main.destination }
        waitUntil("the client's details in the form") { (main.find(R.id.postalCodeValueView) as TextView).text.toString() == "3030" }
        // Ticked first: a box typed into just before keeps its cursor in sight as the form scrolls to the bottom.
        main.click(R.id.declarationCheckBox)
        main.type(R.id.addressLineValueView, "Harbour Road")
        main.type(R.id.streetNumberValueView, "12")
        main.type(R.id.cityValueView, "Limassol")
        main.type(R.id.stateValueView, "Lemesos")
        main.type(R.id.postalCodeValueView, "3035")
        main.type(R.id.phoneNumberEditText, "99123456")
        // A tax number outside Latin-1 is marked, and the form goes nowhere.
        main.type(R.id.numberValueView, "\u039a\u03a51234")
        main.click(R.id.submitButton)
        waitUntil("the tax number's error") { (main.find(R.id.tinLabelView) as TextInputLayout).error == main.getString(R.string.ib_tin_invalid) }
        assertEquals(R.id.kyc_docs_tin_info_sheet, main.destination)
        main.type(R.id.numberValueView, "CY1234")
        main.click(R.id.submitButton)
        awaitEquals(R.id.document_type_child) { main.destination }
        main.clickText("Utility bill")
        main.clickText("Cyprus")
        waitUntil("the create screen") { runCatching { main.navController.getBackStackEntry(R.id.documentCreateFragment) }.isSuccess }
        main.galleryPhotoCropped("new-address.jpg")

        awaitEquals(R.id.kyc_docs_tin_info_sheet, 15) { main.destination }
        waitUntil("the proof on the form") { "Utility bill" in main.texts() }
        settle()
        main.click(R.id.submitButton)
        awaitEquals(R.id.brisaRenFragment) { main.destination }
        main.clickText("Yes")
        (main.find(R.id.recyclerView) as RecyclerView).scrollToPosition(2) // the second question is further down the list
        // The step takes one answer each half second: the second is tapped until it is taken.
        waitUntil("both answers taken") { main.find(R.id.actionButton).isEnabled || false.also { main.clickText("300") } }
        main.click(R.id.actionButton)

        awaitEquals(R.id.kycUploadAddressFragment, 15) { main.destination }
        val (path, ticket) = KycRoutes.of(email).tickets.single()
        assertEquals(listOf("mapi/tickets/kyc-update", "Harbour Road", "12", "Lemesos", "3035", "CY1234"), listOf(path) + listOf("street", "streetHouseNo", "state", "zipCode", "taxIdentificationNumber").map { ticket[it]!!.jsonPrimitive.content })
        assertEquals(listOf("a-exp-yes", "a-lev-300"), KycRoutes.of(email).testAnswers.single()["selectedAnswers"]!!.jsonArray.map { it.jsonPrimitive.content })
        assertTrue("Harbour Road" in main.texts())
        waitUntil("Verify address on") { main.find(R.id.firstButton).isEnabled }
        main.click(R.id.firstButton)
        awaitEquals(R.id.kycSuccessFragment, 15) { main.destination }
        assertEquals("Utility bill", KycRoutes.of(email).documents.single()["type"]!!.jsonObject["name"]!!.jsonPrimitive.content)
    }

    /** With the first proof sent and the second refused (empty), Verify again sends only the second, not the first twice. */
    @Test
    fun verifyingAgainAfterTheSecondProofFailedDoesNotSendTheFirstAgain() {
        val email = signIn(newEmail("kyc-address-again")) { KycRoutes.newClient(this) }.email
        val bill = DocumentType(4, "Utility bill")
        fun proof(name: String, size: Int) = Document(DocumentCategory.ADDRESS, bill, "CY",
            DocumentPhoto(name, File(app.filesDir, name).apply { writeBytes(ByteArray(size) { 7 }) }, DocumentPhoto.Type.IMAGE), null, null, null)
        val upload = viewModel<KycUploadAddressViewModel>()
        upload.firstDocument = proof("bill.jpg", 1024)
        upload.secondDocument = proof("empty.jpg", 0)
        repeat(2) {
            upload.onVerifyAddressClicked()
            waitUntil("the upload to end", 15) { !upload.stateFlow.value.isInProgress }
        }
        assertEquals(listOf("bill.jpg"), KycRoutes.of(email).documents.map { it["name"]!!.jsonPrimitive.content })
    }

    /**
     * From the settings tab: an activated client asked for the KYC update ([flag]) taps the tab's action button
     * ([button]; or the entry that [open] taps), sends the details unchanged and answers the update's test; the ticket reaches the stand-in at [ticketPath],
     * the confirmation shows and the update is no longer asked for.
     */
    private fun sendTheKycUpdateFromTheSettingsTab(flag: String, button: Int, ticketPath: String,
        open: com.bravenor.ui.main.MainActivity.() -> Unit = { openMore(0); clickText(getString(button)) }) {
        val email = newEmail("kyc-settings")
        val main = launchSignedIn(email) {
            KycRoutes.newClient(this)
            documents["mapi/account"] = JsonObject(documents.getValue("mapi/account").jsonObject +
                ("status" to buildJsonObject { put("id", 2); put("name", "Activated") }) + (flag to JsonPrimitive(true)))
        }
        main.open()
        confirmTheDetailsAndAnswerTheTest(main)
        val (path, ticket) = KycRoutes.of(email).tickets.single()
        assertEquals(listOf(ticketPath, "Main Street", "5", "Limassol", "3030", "99123456"),
            listOf(path) + listOf("street", "streetHouseNo", "city", "zipCode", "phoneNumber").map { ticket[it]!!.jsonPrimitive.content })
        assertEquals("false", TestBackend.standIn.users.getValue(email).documents.getValue("mapi/account").jsonObject[flag]!!.jsonPrimitive.content)
    }

    /** The KYC form opened with the client's details: declared unchanged and sent, the test answered, the confirmation shown. */
    private fun confirmTheDetailsAndAnswerTheTest(main: com.bravenor.ui.main.MainActivity) {
        awaitEquals(R.id.kyc_docs_tin_info_sheet) { main.destination }
        waitUntil("the client's details in the form") { (main.find(R.id.postalCodeValueView) as TextView).text.toString() == "3030" }
        // The address and phone number on file show in their boxes, to be checked before they are sent.
        assertEquals(listOf("Main Street", "5", "Limassol", "Limassol", "99123456"), listOf(R.id.addressLineValueView,
            R.id.streetNumberValueView, R.id.cityValueView, R.id.stateValueView, R.id.phoneNumberEditText).map { (main.find(it) as TextView).text.toString() })
        assertEquals("Cyprus", (main.find(R.id.autoCompleteField) as TextView).text.toString()) // the country of residence on file
        main.click(R.id.declarationCheckBox)
        main.click(R.id.submitButton)
        awaitEquals(R.id.brisaRenFragment) { main.destination }
        main.clickText("Yes")
        (main.find(R.id.recyclerView) as RecyclerView).scrollToPosition(2) // the second question is further down the list
        waitUntil("both answers taken") { main.find(R.id.actionButton).isEnabled || false.also { main.clickText("300") } }
        main.click(R.id.actionButton)

        awaitEquals(R.id.kycSuccessFragment, 15) { main.destination }
    }

    /** The forced update: Update profile (the yearly update's flow). */
    @Test
    fun aClientAskedForTheKycUpdateSendsItFromTheSettingsTab() =
        sendTheKycUpdateFromTheSettingsTab("isMisaLioNeeded", R.string.notification_localization_update_profile, "mapi/tickets/kyc-update")

    /** The forced update from the dashboard's banner (KYC_UPDATE_FORCED: the banner's button, as the IB dashboard's). */
    @Test
    fun aClientAskedForTheKycUpdateSendsItFromTheDashboardsBanner() =
        sendTheKycUpdateFromTheSettingsTab("isMisaLioNeeded", R.string.dashboard_dormant_activate_button, "mapi/tickets/kyc-update") {
            waitUntil("the update's banner") { find(R.id.unverifiedPrimaryButton).isShown && (find(R.id.unverifiedPrimaryButton) as TextView).text == getString(R.string.dashboard_dormant_activate_button) }
            click(R.id.unverifiedPrimaryButton)
        }

    /** The dormant update: Update details (the dormant update's flow, its own ticket). */
    @Test
    fun aDormantClientSendsTheDormantUpdateFromTheSettingsTab() =
        sendTheKycUpdateFromTheSettingsTab("isDormantUpdateNeeded", R.string.dashboard_dormant_activate_button, "mapi/tickets/dormant-update")

    /**
     * The KYC onboarding: a client whose account is incomplete (no status at the broker yet, a product asked for)
     * taps Complete registration on the settings tab, confirms the details and answers the test; the details reach the
     * stand-in's ticket and the confirmation shows.
     */
    @Test
    fun anIncompleteClientCompletesTheRegistrationFromTheSettingsTab() {
        val email = newEmail("kyc-incomplete")
        val main = launchSignedIn(email) {
            KycRoutes.newClient(this)
            documents["mapi/account"] = JsonObject(documents.getValue("mapi/account").jsonObject +
                ("status" to buildJsonObject { put("id", 0); put("name", "Incomplete") }))
        }
        main.openMore(0)
        main.clickText(main.getString(R.string.complete_registration_button))
        confirmTheDetailsAndAnswerTheTest(main)
        val (path, ticket) = KycRoutes.of(email).tickets.single()
        assertEquals(listOf("mapi/tickets/kyc-update", "Main Street", "99123456"), listOf(path, ticket["street"]!!.jsonPrimitive.content, ticket["phoneNumber"]!!.jsonPrimitive.content))
    }
}
