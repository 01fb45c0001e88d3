/*
 * Deletes the one held object when called, so it can run as a task; its Void result is always
 * null.
 */
package com.sellefen;

import java.util.concurrent.Callable;

class DeleteObjectCallable implements Callable<Void> {
    final SellefenObject object;

    DeleteObjectCallable(SellefenObject obj) {
        object = obj;
    }

    @Override
    public Void call() {
        return deleteObject();
    }

    public Void deleteObject() {
        object.delete();
        return null;
    }
}
