package app.glue

import A.g_2
import B.v_2
import P.f_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import e6.k_2
import u.Z_2

/**
 * Implements several single-method callbacks at once; [kind] selects the behaviour and
 * [target] is the object the callback works on.
 */
class CallbackAdapter(
    val kind: Int,
    val target: Any?
) : I1.b_2.c_2,
    e.b_2,
    O.b_2.a_2,
    q.a_2 {

    /**
     * Every kind reads p as a nullable Uri for CropImageActivity; kind 1 (the activity result for
     * PhoneVerifyFragment) is callback.ConsentResultCallback.
     */
    override fun b(p: Any?) {
        when (kind) {
            // Kind 1 (the SMS consent result of PhoneVerifyFragment) is callback.ConsentResultCallback.
            else -> {
                // Picked image for cropping; a missing uri cancels the activity
                val uri = p as Uri?
                val activity = target as CropImageActivity
                if (uri == null) {
                    activity.G()
                } else {
                    activity.P = uri
                    val view: CropImageView? = activity.R
                    view?.setImageUriAsync(uri)
                }
            }
        }
    }

    /**
     * Stores p as e on the provider held in f_2.f, then initialises with target as a Context. The
     * provider is returned only after that.
     */
    override fun apply(p: Any?): Any? {
        val cameraX = p as v_2
        val provider = f_2.f
        provider.e = cameraX
        F.f_2.a(target as Context)
        return provider
    }

    override fun d(completer: I1.b_2.a_2): Any {
        when (kind) {
            0 -> {
                val control = target as g_2
                val task = DeferredAction(0, control, completer)
                // Kind 0 hands the completer to DeferredAction kind 0, which calls
                // control.b(completer) on the executor in control.d.
                control.d.execute(task)
                return "addCaptureRequestOptions"
            }
            2 -> {
                val executor = G.a_2.a()
                val future = target as k_2
                H.f_2.e(false, future, completer, executor)
                return "nonCancellationPropagating[$future]"
            }
            else -> {
                val session = target as Z_2
                // The check runs under session.a. It requires n to be null before this completer
                // takes its place.
                synchronized(session.a) {
                    e2.g_2.f("Release completer expected to be null", session.n == null)
                    session.n = completer
                    return "Release[session=$session]"
                }
            }
        }
    }
}
