/*
 * Lets callers obtain a Service without knowing which class implements it.
 */
package com.lannomex.vtvgo.rest;

public interface ServiceProvider {
	Service getService();
}
