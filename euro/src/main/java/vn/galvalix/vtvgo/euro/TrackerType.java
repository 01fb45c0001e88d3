/*
 * Lists three kinds of analytics tracker as enum constants.
 */
package vn.galvalix.vtvgo.euro;

public enum TrackerType {
  APP_TRACKER,
  ECOMMERCE_TRACKER,
  GLOBAL_TRACKER,
}
