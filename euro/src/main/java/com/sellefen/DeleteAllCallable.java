/*
 * Runs the static deleteAll for the held class as a Callable task; its Void result is always null.
 */
package com.sellefen;

import java.util.concurrent.Callable;

final class DeleteAllCallable implements Callable<Void> {
    final Class clazz;
    DeleteAllCallable(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public Void call() {
        return deleteAll();
    }

    public Void deleteAll() {
        SellefenObject.deleteAll(clazz);
        return null;
    }
}
