/*
 * Declares an empty class with no fields, so its instances carry no data.
 */
package vn.galvalix.vtvgo.euro.model.version.param;

public class VersionParamModel {
}
