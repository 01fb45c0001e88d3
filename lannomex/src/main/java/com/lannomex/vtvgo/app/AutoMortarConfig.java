/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package com.lannomex.vtvgo.app;

public interface AutoMortarConfig {
}
