/*
 * Single-method callback for signalling that some piece of work has finished.
 */
package vn.galvalix.vtvgo.euro.utils;

public interface CompletionCallback {
    void onComplete();
}
