// Stand-in for the ExoPlayer r1 fork's util.Predicate (not served by any registry).
package com.google.android.exoplayer.util;

public interface Predicate<T> {
    boolean evaluate(T input);
}
