/*
 * Adapts one owner object to three callbacks, and each callback casts owner to the type it needs.
 * apply requires the SESSION_INITIALIZED state and surfaces of type E.Z_2. It then logs the
 * session id, calls a.h, moves the state to ON_CAPTURE_SESSION_STARTED and passes on any stored f
 * and i. b answers a LiveChatFragment's pending upload callback with the picked Uri list. f clamps
 * its input before calling n.f.
 */
package app.chat

import android.net.Uri
import com.bravenor.ui.livechat.LiveChatFragment
import R0.k_2
import R0.t_2
import u.J_2
import u.r0_2
import B.K_2
import e2.g_2
import kotlin.ranges.coerceIn

class LiveChatUploadHandler(val owner: Any) : e.b_2<Any?>, k_2, q.a_2<Any?, Any?> {

    override fun apply(it: Any?): Any? {
        val temp = owner as r0_2
        val sessionConfig = temp.d
        g_2.a(
            "Invalid state state:" + temp.h,
            temp.h == r0_2.b_2.SESSION_INITIALIZED
        )
        J_2(sessionConfig, temp.g.b().map { surface ->
                g_2.a(
                    "Surface must be SessionProcessorSurface",
                    surface is E.Z_2
                )
                // The cast follows the surface check, so each surface is typed as E.Z_2 from here
                // on.
                surface as E.Z_2
            })

        K_2.a("ProcessingCaptureSession", "== onCaptureSessinStarted (id = " + temp.l + ")")
        temp.a.h()
        // The state is set before the stored f and i are passed on.
        temp.h = r0_2.b_2.ON_CAPTURE_SESSION_STARTED
        temp.f?.let { temp.h(it) }
        if (temp.i != null) {
            // i is cleared after it is passed to e, so a later call will not pass it again.
            temp.e(temp.i)
            temp.i = null
        }
        return null
    }

    override fun b(it: Any?) {
        val uriList = it as List<Uri>
        val temp = owner as LiveChatFragment
        temp.binding
            ?.apply {
                chatWindow?.run {
                    val uploadedUris = uriList.toTypedArray()
                    // An empty selection is reported as null
                    uploadCallback?.onReceiveValue(if (uploadedUris.isEmpty()) null else uploadedUris)
                    // The callback is cleared after it is answered, so each pending upload is
                    // answered once.
                    uploadCallback = null
                }
            }
    }

    override fun f(it: Double): Double {
        val temp = owner as t_2
        // Clamps into [e, f] before calling n.f, the reverse order of LiveChatOpenHandler.f. For
        // example, 1.4 with e=0 and f=1 reaches n.f as 1.0.
        return temp.n.f((it).coerceIn(temp.e, temp.f))
    }
}
