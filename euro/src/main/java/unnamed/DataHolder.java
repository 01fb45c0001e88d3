/*
 * Declares an empty generic interface; nothing here uses its type parameter D.
 */
package unnamed;

public interface DataHolder<D> {

}
