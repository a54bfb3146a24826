/*
 * Receives a capture result and, unless the capture state it carries is already finished, queues a
 * finish task for it on the continuation's executor. One continuation, fixed at construction,
 * serves every result passed in.
 */
package camera.task;

import util.Listener;

import imaging.FinishCaptureTask;

public final class CaptureCallback implements Listener {
    public final CheckPhotoContinuation continuation;

    public CaptureCallback(CheckPhotoContinuation checkPhotoContinuation) {
        super();
        continuation = checkPhotoContinuation;
    }

    @Override
    public final void accept(Object obj) {
        CheckPhotoContinuation checkPhotoContinuation = continuation;
        CheckPhotoContinuation.Result result = (CheckPhotoContinuation.Result) obj;
        checkPhotoContinuation.getClass();
        if (!((AccountSelectionState) result.getState().state).finished) {
            checkPhotoContinuation.executor.execute(new FinishCaptureTask(1, checkPhotoContinuation, result));
        }
    }
}
