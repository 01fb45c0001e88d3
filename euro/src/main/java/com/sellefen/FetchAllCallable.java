package com.sellefen;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Background wrapper for the static fetchAll; its SellefenException becomes the task's error.
 */
final class FetchAllCallable implements Callable<Void> {
    final List objects;

    FetchAllCallable(List objs) {
        objects = objs;
    }

    @Override
    public Void call() throws SellefenException {
        return fetchAll();
    }

    public Void fetchAll() throws SellefenException {
        SellefenObject.fetchAll(objects);
        return null;
    }
}
