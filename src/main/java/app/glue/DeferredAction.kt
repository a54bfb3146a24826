/*
 * Carries out deferred work chosen by the kind code. Kind 0 hands the arg to target.b. Kind 1
 * reacts to a camera state result by starting or cancelling a chain of future steps on the stream
 * observer, and stores that chain in the observer's e field so a later state change can cancel it.
 * Any other kind aligns the fragment's preview configuration with the display rotation. It then
 * attaches the preview to the view's surface provider and starts the camera setup once the
 * provider future completes.
 */
package app.glue

import A.g_2
import B.G_2
import E.N_2
import E.Q_2
import E.s_2
import E.t_2
import H.f_2
import android.util.Size
import androidx.camera.core.impl.o_2
import androidx.camera.core.internal.utils.ImageUtil
import androidx.camera.view.PreviewView
import app.ui.binding.SetupCameraTask
import app.ui.binding2.CameraScreenBinding
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import kotlin.math.abs

/**
 * Runnable whose work is selected by [kind]; [target] and [arg] are the objects it works on.
 */
class DeferredAction(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // The arg must be the completer that the callback passed in, so the target can finish
            // it once its work is done.
            0 -> {
                (target as g_2)
                    .b(arg as I1.b_2.a_2)
            }
            1 -> {
                // Applies a camera state update to the preview stream observer
                val observer = target as N_2.a_2
                // Nothing happens once the observer's d flag reads false, so results that arrive
                // after that flag is cleared are dropped.
                if (observer.d.get()) {
                    val result = arg as N_2.b_2
                    val error = result.b
                    // A result counts as successful only when its b field, the error, is null.
                    val succeeded = error == null
                    val idle = PreviewView.f_2.IDLE
                    val listener: Q_2.a_2 = observer.e
                    if (succeeded) {
                        if (error != null) {
                            throw IllegalStateException("Result contains an error. Does not contain a value.")
                        }
                        val streamObserver = listener as androidx.camera.view.a_2
                        val state = result.a as t_2.a_2
                        // The four closing or released states take the else branch below, which
                        // resets the observer. Any state not named in either test is ignored.
                        if (state != t_2.a_2.CLOSING && state != t_2.a_2.CLOSED && state != t_2.a_2.RELEASING &&
                            state != t_2.a_2.RELEASED
                        ) {
                            // The chain is built only for an opening, open or pending-open state
                            // while f is false, so a repeated open state does not start a second
                            // chain.
                            if ((state == t_2.a_2.OPENING || state == t_2.a_2.OPEN || state == t_2.a_2.PENDING_OPEN) &&
                                !streamObserver.f
                            ) {
                                streamObserver.a(idle)
                                val callbacks = ArrayList<Any?>()
                                val cameraInfo: s_2 = streamObserver.a
                                // The chain starts from Q.d_2. Q.b_2 then transforms its result,
                                // and Q.c_2, wrapped in H.e_2, transforms it again. Each step runs
                                // on an executor from G.a_2.a().
                                val chain = H.d_2.b(I1.b_2.a(Q.d_2(streamObserver, cameraInfo, callbacks)))
                                val firstStep = Q.b_2(streamObserver)
                                val firstExecutor = G.a_2.a()
                                val transformed = f_2.f(chain, firstStep, firstExecutor)
                                val secondStep = Q.c_2(streamObserver)
                                val secondExecutor = G.a_2.a()
                                val observed = f_2.f(transformed, H.e_2(secondStep), secondExecutor)
                                // The last future is kept in e so that a closing state or a failed
                                // result can cancel it.
                                streamObserver.e = observed
                                val onResult = Q.e_2(streamObserver, callbacks, cameraInfo)
                                val listenerExecutor = G.a_2.a()
                                observed.a(f_2.b_2(observed, onResult), listenerExecutor)
                                // Setting f marks the chain as started until a closing state
                                // clears it.
                                streamObserver.f = true
                            }
                        } else {
                            streamObserver.a(idle)
                            // The chain is cancelled and forgotten only if one was started, and f
                            // is cleared so a later open state can start a new one.
                            if (streamObserver.f) {
                                streamObserver.f = false
                                val pending = streamObserver.e
                                if (pending != null) {
                                    pending.cancel(false)
                                    streamObserver.e = null
                                }
                            }
                        }
                    } else {
                        // A failed result cancels any pending chain and sets the idle state. It
                        // leaves f unchanged.
                        val streamObserver = listener as androidx.camera.view.a_2
                        val pending = streamObserver.e
                        if (pending != null) {
                            pending.cancel(false)
                            streamObserver.e = null
                        }
                        streamObserver.a(idle)
                    }
                }
            }
            else -> {
                // Matches the capture rotation to the display, then binds the camera
                val owner = target as DocumentCreateFragment
                val scaleBinding = arg as CameraScreenBinding
                // Rotation is read from the preview view's current display.
                val rotation = scaleBinding.previewView.display.rotation
                val builder = owner.preview
                // The K(0) value is read before the config changes; it is used later to adjust r.
                // K(-1) uses -1 to mean that no rotation is set.
                var cameraRequestedRotation = (builder.f as o_2).K(0)
                val cameraTargetRotation = (builder.f as o_2).K(-1)
                // The config is rebuilt only when no rotation is set or the set one differs from
                // the display's.
                if (cameraTargetRotation == -1 || cameraTargetRotation != rotation) {
                    val b2 = builder.i(builder.e)
                    val configBuilder = b2 as G_2.b_2

                    val config = configBuilder.c() as o_2
                    val currentRotation = config.K(-1)
                    if (currentRotation == -1 || currentRotation != rotation) {
                        (b2 as o_2.a_2).d(rotation)
                    }
                    // Width and height are swapped only for a quarter-turn difference. If F.d_2.m
                    // maps the rotations to 0 and 270, then |0-270| % 180 = 90 and the sizes swap.
                    // Values of 90 and 270 give 0, so nothing swaps.
                    if (currentRotation != -1 && rotation != -1 && currentRotation != rotation) {
                        if (abs(F.d_2.m(currentRotation) - F.d_2.m(rotation)) % 180 == 90) {
                            val resolution = config.y()
                            if (resolution != null) {
                                (b2 as o_2.a_2).a(Size(resolution.height, resolution.width))
                            }
                        }
                    }
                    // The rebuilt config replaces e. With no current state from b(), f takes it
                    // directly; otherwise f is rebuilt through l from that state together with d
                    // and h.
                    builder.e = configBuilder.c()
                    val currentCameraState = builder.b()

                    if (currentCameraState == null) {
                        builder.f = builder.e
                    } else {
                        builder.f = builder.l(
                            currentCameraState.n(),
                            builder.d,
                            builder.h
                        )
                    }

                    // r, if present, is recomputed from the gap between the new rotation and the
                    // rotation read before the change.
                    if (builder.r != null) {
                        cameraRequestedRotation = F.d_2.m(cameraRequestedRotation)
                        builder.r = ImageUtil.a(
                            abs(
                                F.d_2.m(rotation) - cameraRequestedRotation
                            ),
                            builder.r
                        )
                    }
                }

                // This runs whether or not the rotation changed: the preview gets the view's
                // surface provider first.
                val preview = owner.preview
                val p = scaleBinding.previewView.surfaceProvider

                preview.D(p)
                // SetupCameraTask runs on the executor from U1.a_2.c once the provider future for
                // the fragment's W() completes.
                val providerFuture = P.f_2.b(owner.W())
                providerFuture
                    .a(
                        SetupCameraTask(
                            scaleBinding,
                            providerFuture,
                            owner,
                            0
                        ),
                        U1.a_2.c(owner.W())
                    )
            }
        }
    }
}
