/*
 * Handles three callbacks, chosen by what the owner is. IME content is turned into a clip payload
 * that is passed with the owner view to S_2.h. A Boolean result updates the camera-enabled state
 * of a DocumentCreateFragment. A completer request runs control.b on the control's executor.
 */
package app.glue

import A.g_2
import android.content.ClipData
import android.content.ClipData.Item
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import app.ui.binding.CameraEnabledUpdateLambda
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import f2.S_2
import k2.f_2

/**
 * Callback object whose behaviour depends on the type of [owner]: content committed by an IME
 * into a view, a camera permission result, or clearing capture request options.
 */
class InputContentCallback(val owner: Any?) : I1.b_2.c_2, e.b_2 {

    fun commitContent(inputContentInfo: f_2, flags: Int, opts: Bundle?): Boolean {
        // With SDK 25 or later and flag bit 1 set, permission is requested first. If that throws,
        // the content is rejected with false.
        if (Build.VERSION.SDK_INT >= 25 && flags and 1 != 0) {
            try {
                inputContentInfo.a.b()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val contentInfo = inputContentInfo.a.e() as Parcelable
            // The caller's bundle is copied rather than changed, and the content info is added
            // under the extra key.
            val nopts = if (opts == null) {
                Bundle()
            } else {
                Bundle(opts)
            }
            nopts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)

            val clip = ClipData(
                inputContentInfo.a.d(),
                Item(inputContentInfo.a.a())
            )
            val builder: f2.h_2.b_2
            // SDK 31 and later use the a_2 builder. Older versions fill the c_2 fields directly.
            // Both get the clip and the value 2.
            if (Build.VERSION.SDK_INT >= 31) {
                builder = f2.h_2.a_2(clip, 2)
            } else {
                builder = f2.h_2.c_2().apply {
                    a = clip
                    b = 2
                }
            }
            builder.c(inputContentInfo.a.c())
            builder.b(nopts)
            val payload = builder.a()
            // Success means that S_2.h returned null for the owner view.
            return S_2.h(owner as View, payload) == null
        } else {
            val clip = ClipData(
                inputContentInfo.a.d(),
                Item(inputContentInfo.a.a())
            )
            val builder: f2.h_2.b_2
            if (Build.VERSION.SDK_INT >= 31) {
                builder = f2.h_2.a_2(clip, 2)
            } else {
                builder = f2.h_2.c_2().apply {
                    a = clip
                    b = 2
                }
            }
            builder.c(inputContentInfo.a.c())
            // Without the permission path, the caller's options are passed on unchanged.
            builder.b(opts)
            val payload = builder.a()
            return S_2.h(owner as View, payload) == null
        }
    }

    /**
     * The owner must be a DocumentCreateFragment and p a non-null Boolean, or the casts throw.
     */
    override fun b(p: Any?) {
        (owner as DocumentCreateFragment).viewModel.setState(CameraEnabledUpdateLambda((p as Boolean)))
    }

    /**
     * The returned string is only a label for the request; the callback is completed by control.b
     * on the control's d executor.
     */
    override fun d(callback: I1.b_2.a_2): Any {
        val control = owner as g_2
        val runnable = Runnable { control.b(callback) }
        control.d.execute(runnable)
        return "clearCaptureRequestOptions"
    }
}
