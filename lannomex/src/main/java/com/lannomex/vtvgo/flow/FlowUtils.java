package com.lannomex.vtvgo.flow;

import android.view.View;

import flow.Flow;
import flow.History;
import flow.path.Path;

public class FlowUtils {

    private FlowUtils() {}

    /**
     * Puts path in place of the top of the view's Flow history, so back skips the replaced screen.
     */
    public static void replace(View view, Path path) {
        Flow flow = Flow.get(view);
        History.Builder builder = flow.getHistory().buildUpon();
        // Pop then push keeps the depth the same: with history A, B, replacing with C gives A, C.
        builder.pop();
        builder.push(path);
        flow.setHistory(builder.build(), Flow.Direction.REPLACE);
    }
}
