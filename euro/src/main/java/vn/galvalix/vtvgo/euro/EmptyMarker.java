/*
 * Interface declaring no methods, so implementing it adds no obligations.
 */
package vn.galvalix.vtvgo.euro;

public interface EmptyMarker {
}
