/*
 * Checks PasswordMaskTransformation on an EditText. The transformed text shows one star for each
 * typed character while the field's own text keeps the password. A slice cut from the transformed
 * text is stars as well, so stars come back through each way of reading it.
 */
package widget

import android.app.Application
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application runs here in place of the manifest's application class.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordMaskTransformationTest {

    @Test
    fun fieldShowsStarsButKeepsTheTypedPassword() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.transformationMethod = PasswordMaskTransformation()
        field.setText("Secret1")

        val shown = field.transformationMethod.getTransformation(field.text, field)
        // Reads the chars one by one through get, so the check covers what charAt returns rather
        // than the sequence's toString.
        assertEquals("*******", (0 until shown.length).map { shown[it] }.joinToString(""))
        assertEquals("Secret1", field.text.toString())
    }

    @Test
    fun aPartOfTheFieldIsShownAsStarsToo() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.transformationMethod = PasswordMaskTransformation()
        field.setText("Secret1")

        // subSequence(1, 4) spans indices 1 to 3, so three stars are expected.
        val part = field.transformationMethod.getTransformation(field.text, field).subSequence(1, 4)
        assertEquals("***", (0 until part.length).map { part[it] }.joinToString(""))
    }
}
