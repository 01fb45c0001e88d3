/*
 * Dagger scope annotation keyed by a class; with SOURCE retention it is gone after compilation.
 */
package com.lannomex.vtvgo.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.SOURCE)
public @interface DaggerScope {
    public Class<?> value();
}
