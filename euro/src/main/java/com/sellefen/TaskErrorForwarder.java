/*
 * Continuation that converts a finished Void task's error with SellefenException.fromException and
 * passes it to an ExceptionCallback's onError. onError is called after a success as well, and null
 * is returned to any chained task.
 */
package com.sellefen;

import bolts.Continuation;
import bolts.Task;

final class TaskErrorForwarder implements Continuation<Void, Void> {
    final ExceptionCallback callback;
    TaskErrorForwarder(ExceptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void then(final Task<Void> task) {
        handleResult(task);
        return null;
    }

    public Void handleResult(final Task<Void> task) {
        callback.onError(SellefenException.fromException(task.getError()));
        return null;
    }
}
