package kyc

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.bravenor.R
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import com.canhub.cropper.CropImageView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.KycRoutes
import stubs.backend.app
import stubs.backend.await
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.launchSignedIn
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.texts
import stubs.backend.waitUntil

/** The identity-document screens from the dashboard's "Verify now": document management, type, country, create, crop, upload. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentScreensTest {

    /** The Compose nodes that show, in every window. */
    private fun FragmentActivity.nodes(): List<SemanticsNode> {
        fun roots(view: View): List<RootForTest> = when (view) {
            is RootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        return roots(window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** Taps the first clickable Compose node after the one showing [text] (a row's chevron). */
    private fun FragmentActivity.tapAfter(text: String) {
        val nodes = await("a Compose node showing \"$text\"") { nodes().takeIf { all -> all.any { it.text() == text } } }
        val node = nodes.drop(nodes.indexOfFirst { it.text() == text }).first { SemanticsActions.OnClick in it.config }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** A photo as the gallery hands it over: a real JPEG the crop screen can decode. */
    private fun photo(name: String): Uri = Uri.fromFile(File(app.filesDir, name).apply {
        val bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    })

    /** The crop screen asks the GPU (EGL, which the JVM lacks) for its largest texture once: a phone's common answer, known beforehand. */
    private fun gpuTextureLimit() = com.canhub.cropper.BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)

    /**
     * J31 as far as it goes on a device without a camera (the test JVM): Verify now, the address row, the type, the
     * country, the gallery's photo, the crop, and the cropped photo back on the create screen. Its upload step doesn't
     * follow here: the create screen opens its no-camera notice again as it comes back from the crop, and the upload's
     * navigation, sent at the same resume, falls within navigateSafely's 200 ms.
     */
    @Test
    fun anAddressProofGoesFromVerifyNowThroughTypeCountryGalleryAndCrop() {
        val main = launchSignedIn(newEmail("address-proof")) { KycRoutes.newClient(this) }
        gpuTextureLimit()
        main.click(R.id.unverifiedPrimaryButton)
        awaitEquals(R.id.documentManagementFragment) { main.destination }
        main.tapAfter("Proof of address")
        main.clickText("Utility bill")
        // The country step opens (with the theme's navigation icon) and its pick reaches the create screen.
        main.clickText("Cyprus")
        awaitEquals(R.id.documentCreateFragment) { main.destination }
        assertTrue("Cyprus" in main.texts())

        // The gallery is the device's: it answers the app's request with the photo.
        main.click(R.id.uploadListener)
        val request = await("the gallery request") { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo("bill.jpg")))
        settle()
        awaitEquals(R.id.ralteVexFragment) { main.destination }
        waitUntil("the photo in the crop frame") { (main.find(R.id.cropImageView) as CropImageView).wholeImageRect != null }
        (main.find(R.id.toolbar) as Toolbar).menu.performIdentifierAction(R.id.menuDone, 0)

        waitUntil("the no-camera notice back on the create screen", 15) { "This device has no camera available." in main.texts() }
        val create = main.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.filterIsInstance<DocumentCreateFragment>().single()
        assertEquals("bill.jpg", create.viewModel.frontPhoto?.name)
    }
}
