/*
 * Continuation that converts a finished Void task's error with SellefenException.fromException and
 * passes it to an ErrorCallback, whether or not the task failed. It returns null to any chained
 * task.
 */
package com.sellefen;

import bolts.Continuation;
import bolts.Task;

final class TaskResultForwarder implements Continuation<Void, Void> {
    final ErrorCallback callback;
    TaskResultForwarder(ErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void then(final Task<Void> task) {
        handleResult(task);
        return null;
    }

    public Void handleResult(final Task<Void> task) {
        callback.done(SellefenException.fromException(task.getError()));
        return null;
    }
}
