package com.lannomex.vtvgo.flow;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Associates a screen class with a layout resource. */
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) public @interface Layout {
    int value();
}
