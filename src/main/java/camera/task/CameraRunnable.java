/*
 * Runs one of three deferred actions chosen by the int code given at construction, casting the
 * untyped receiver and argument to whatever that action needs. Code 0 completes a pending image
 * capture on the main thread and hands the captured image to a submit task on the state's
 * executor. Code 1 shows a three-line date-input error on a text field. Any other code passes an
 * event to the handler stored as a map entry's key. Each code must be paired with a receiver and
 * an argument of the types its branch casts to.
 */
package camera.task;

import imaging.SubmitImageTask;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;
import java.util.Map;

import events.Event;
import events.EventHandler;

import threads.ThreadChecker;

import util.ChatEvents;

public final class CameraRunnable implements Runnable {
    public final int type;
    public final Object receiver;
    public final Object argument;

    public CameraRunnable(int type, Object receiver, Object argument) {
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
                // A finished state skips the whole step, so a completion arriving after finishing
                // queues nothing.
                if (!accountSelectionState.finished) {
                    // Checks, with the given message, that the capture future is already done
                    // before the state is finished.
                    ChatEvents.checkState("onImageCaptured() must be called before onFinalResult()", accountSelectionState.captureFuture.future.isDone());
                    accountSelectionState.finish();
                    // Submission is queued on the executor rather than run here, so this method
                    // returns without waiting for it.
                    accountSelectionState.executor.getExecutor().execute(new SubmitImageTask(1, accountSelectionState.executor, (androidx.camera.core.c_2) argument));
                }
                return;
            }
            case 1: {
                com.google.android.material.datepicker.e_2 textWatcher = (com.google.android.material.datepicker.e_2) receiver;
                TextInputLayout textInputLayout = textWatcher.d;
                Context context = textInputLayout.getContext();
                String header = context.getString(2131952649);
                String inputTemplate = context.getString(2131952651);
                String input = (String) argument;
                // Non-breaking spaces keep each value on one line in the error text
                String formatted = String.format(inputTemplate, input.replace(' ', '\u00A0'));
                String exampleTemplate = context.getString(2131952650);
                Date date = new Date(com.google.android.material.datepicker.M_2.d().getTimeInMillis());
                // Today's date gets the same non-breaking-space treatment as the input, then fills
                // the example template.
                String today = textWatcher.i.format(date).replace(' ', '\u00A0');
                String fullString = String.format(exampleTemplate, today);
                // Error text is header, then the rejected input, then an example built from
                // today's date, one per line.
                textInputLayout.setError(header + "\n" + formatted + "\n" + fullString);
                ((com.google.android.material.datepicker.H_2) textWatcher).y.getError();
                ((com.google.android.material.datepicker.H_2) textWatcher).z.getClass();
                ((com.google.android.material.datepicker.H_2) textWatcher).x.a();
                return;
            }
            default: {
                ((EventHandler) ((Map.Entry) receiver).getKey()).handle((Event) argument);
                throw null;
            }
        }
    }
}
