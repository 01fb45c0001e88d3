/*
 * Task continuation that converts a finished Void task's error with
 * SellefenException.fromException and passes it to a DeleteCallback. The callback runs whether the
 * task failed or succeeded. It returns null, so a chained task gets no result.
 */
package com.sellefen;

import bolts.Continuation;
import bolts.Task;

class ObjectDeleteErrorForwarder implements Continuation<Void, Void> {
    final SellefenObject object;
    final DeleteCallback callback;

    ObjectDeleteErrorForwarder(SellefenObject obj, DeleteCallback callback) {
        object = obj;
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
