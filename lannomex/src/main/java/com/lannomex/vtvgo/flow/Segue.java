package com.lannomex.vtvgo.flow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Associates a screen class with a segue transition */
@Retention(RetentionPolicy.RUNTIME) public @interface Segue {
    SegueType type();
}
