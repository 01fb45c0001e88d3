/*
 * Empty class with no fields or methods, so instances carry no values.
 */
package vn.galvalix.vtvgo.euro.model.channel.param;

public class ChannelParamModel {
}
