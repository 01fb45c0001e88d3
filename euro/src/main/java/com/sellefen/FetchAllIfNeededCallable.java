/*
 * Runs the static fetchAllIfNeeded on the held list as a task. A SellefenException thrown there
 * propagates out of call to the task, and success returns null.
 */
package com.sellefen;

import java.util.List;
import java.util.concurrent.Callable;

final class FetchAllIfNeededCallable implements Callable<Void> {
    final List objects;

    FetchAllIfNeededCallable(List objs) {
        objects = objs;
    }

    @Override
    public Void call() throws SellefenException {
        return fetchAllIfNeeded();
    }

    public Void fetchAllIfNeeded() throws SellefenException {
        SellefenObject.fetchAllIfNeeded(objects);
        return null;
    }
}
