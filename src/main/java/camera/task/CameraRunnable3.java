/*
 * Runs one of three deferred camera actions chosen by the int code given at construction. Code 0
 * ends a pending capture with a failure by queuing a FailureTask that carries the
 * ImageCaptureException. Code 1 clears a view's pending request, then fires and drops its stored
 * callback. Any other code reports a configured capture session to a forwarded callback.
 */
package camera.task;

import imaging.CaptureRequest;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.ImageCaptureException;

import sessioncompat.SessionStateCallbacks;

import surface.SurfaceRequestCallback;

import threads.ThreadChecker;

import util.ChatEvents;

public final class CameraRunnable3 implements Runnable {
    public final int type;
    public final Object receiver;
    public final Object argument;

    public CameraRunnable3(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                AccountSelectionState accountSelectionState = (AccountSelectionState) ((JalnoNorFilterViewModel) receiver).state;
                accountSelectionState.getClass();
                ThreadChecker.assertMainThread();
                // Skipped once the state is finished, so a failure arriving after completion
                // queues no FailureTask.
                if (!accountSelectionState.finished) {
                    ChatEvents.checkState("onImageCaptured() must be called before onFinalResult()", accountSelectionState.captureFuture.future.isDone());
                    accountSelectionState.finish();
                    ThreadChecker.assertMainThread();
                    accountSelectionState.executor.getExecutor().execute(new FailureTask(0, accountSelectionState.executor, (ImageCaptureException) argument));
                }
                return;
            }
            case 1: {
                androidx.camera.view.e_2 viewImpl = (androidx.camera.view.e_2) receiver;
                CaptureRequest request = viewImpl.h;
                // Fields are cleared only when the argument is the very same request object, so a
                // completion for an older request leaves a newer one in place.
                if (request != null && request == ((CaptureRequest) argument)) {
                    viewImpl.h = null;
                    viewImpl.g = null;
                }
                androidx.camera.view.c_2.a_2 callback = viewImpl.l;
                // The callback is nulled right after it fires, so a repeat run with no new
                // callback does nothing here.
                if (callback != null) {
                    ((SurfaceRequestCallback) callback).a();
                    viewImpl.l = null;
                }
                return;
            }
            default: {
                ((SessionStateCallbacks.Forwarder) receiver).callback.onConfigured((CameraCaptureSession) argument);
                return;
            }
        }
    }
}
