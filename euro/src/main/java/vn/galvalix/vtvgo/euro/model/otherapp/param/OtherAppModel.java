/*
 * Declares an empty class; only the implicit no-argument constructor exists.
 */
package vn.galvalix.vtvgo.euro.model.otherapp.param;

public class OtherAppModel {
}
