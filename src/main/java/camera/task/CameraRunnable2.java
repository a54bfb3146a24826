/*
 * Runs one of three deferred camera actions chosen by the int code given at construction. Code 0
 * completes a pending capture on the main thread and queues a result task on the state's executor.
 * Code 1 detaches a list of use cases from a camera controller. It then either rebuilds the
 * session or, when nothing stays attached, closes the camera. Any other code forwards a capture
 * session to a session callback. Receiver and argument are untyped, so each code must come with
 * objects of the types its branch casts to.
 */
package camera.task;

import imaging.CaptureUseCase;
import imaging.ResultTask;
import imaging.StreamingUseCase;

import android.hardware.camera2.CameraCaptureSession;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cameraimpl.CameraController;

import sessioncompat.SessionCallbacks;
import sessioncompat.SessionStateCallbacks;

import threads.ThreadChecker;

import util.ChatEvents;

public final class CameraRunnable2 implements Runnable {
    public final int type;
    public final Object receiver;
    public final Object argument;

    public CameraRunnable2(int type, Object receiver, Object argument) {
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
                // Skipped once the state is finished, so only the first completion queues a
                // ResultTask.
                if (!accountSelectionState.finished) {
                    ChatEvents.checkState("onImageCaptured() must be called before onFinalResult()", accountSelectionState.captureFuture.future.isDone());
                    accountSelectionState.finish();
                    CameraExecutor cameraExecutor = accountSelectionState.executor;
                    cameraExecutor.getExecutor().execute(new ResultTask(1, cameraExecutor, (CaptureUseCase.OutputResult) argument));
                }
                return;
            }
            case 1: {
                CameraController camera = (CameraController) receiver;
                Collection<CameraController.UseCaseInfo> collection = (List) argument;
                camera.getClass();
                ArrayList arrayList = new ArrayList();
                boolean deviceMissing = false;
                int streamingDetached = 0;
                // Only ids for which attachState.d reports true are removed from attachState.b and
                // collected; other ids are skipped without a log entry.
                for (CameraController.UseCaseInfo useCaseInfo : collection) {
                    if (camera.attachState.d(useCaseInfo.getId())) {
                        camera.attachState.b.remove(useCaseInfo.getId());
                        arrayList.add(useCaseInfo.getId());
                        if (useCaseInfo.getType() == StreamingUseCase.class) {
                            // Used as a flag: it becomes 1 once any detached use case has the
                            // streaming type.
                            streamingDetached = 1;
                        }
                    }
                }
                // If none of the requested use cases was attached, the controller is left
                // untouched.
                if (!arrayList.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Use cases [" + TextUtils.join(", ", arrayList) + "] now DETACHED for camera");
                    camera.log(sb.toString(), null);
                    if (streamingDetached != 0) {
                        camera.control.streamingHandler.getClass();
                    }
                    camera.updateSessionConfig();
                    // With no entries left in attachState.c() the repeating request is disabled;
                    // otherwise the remaining active configuration is applied again.
                    if (camera.attachState.c().isEmpty()) {
                        camera.control.repeatingState.enabled = false;
                    } else {
                        camera.applyActiveConfig();
                    }
                    // When attachState.b() is empty after the removals, the camera shuts down:
                    // requests cleared, control deactivated, a new session prepared, and then a
                    // close path chosen by state.
                    if (camera.attachState.b().isEmpty()) {
                        camera.control.clearRequests();
                        camera.updateState();
                        camera.control.setActive(false);
                        camera.pendingSession = camera.createSession();
                        camera.log("Closing camera.", null);
                        // Branches by ordinal: 1 moves to INITIALIZED; 3 or 4 moves to CLOSING and
                        // closes at once; 2 and 6 cancel any pending reopen and move to CLOSING;
                        // any other state is logged and ignored.
                        int ordinal = camera.state.ordinal();
                        if (ordinal != 1) {
                            CameraController.State closing = CameraController.State.CLOSING;
                            if (ordinal != 2) {
                                if (ordinal == 3 || ordinal == 4) {
                                    camera.setState(closing);
                                    camera.closeInternal();
                                    return;
                                }
                                if (ordinal != 6) {
                                    camera.log("close() ignored due to being in state: " + camera.state, null);
                                    return;
                                }
                            }
                            boolean cancelled = camera.reopenHandler.cancel();
                            camera.setState(closing);
                            // Closing finishes here only when cancel() returned true, after
                            // confirming canFinishClose().
                            if (cancelled) {
                                ChatEvents.checkState(null, camera.canFinishClose());
                                camera.finishClose();
                            }
                        } else {
                            // deviceMissing is true only when no device is held, and the check
                            // passes it, so this path expects no open device.
                            if (camera.device == null) {
                                deviceMissing = true;
                            }
                            ChatEvents.checkState(null, deviceMissing);
                            camera.setState(CameraController.State.INITIALIZED);
                        }
                    } else {
                        // Use cases remain attached, so the session is rebuilt; it is reopened
                        // right away only if the camera is already OPENED.
                        camera.rebuildSession();
                        camera.updateState();
                        if (camera.state == CameraController.State.OPENED) {
                            camera.openSession();
                        }
                    }
                }
                return;
            }
            default: {
                SessionCallbacks.dispatch(((SessionStateCallbacks.Forwarder) receiver).callback, (CameraCaptureSession) argument);
                return;
            }
        }
    }
}
