/*
 * Final class with no members, holding no state and no behaviour.
 */
package vn.galvalix.vtvgo.euro;

public final class EmptyHolder {
}
