package com.sellefen;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lets the bulk save run as a background task; checked SellefenException propagates to the task.
 */
final class SaveAllCallable implements Callable<Void> {
    final List objects;
    SaveAllCallable(List objs) {
        objects = objs;
    }

    @Override
    public Void call() throws SellefenException {
        return saveAll();
    }

    public Void saveAll() throws SellefenException {
        SellefenObject.saveAll(objects);
        return null;
    }
}
