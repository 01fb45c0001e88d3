package vn.galvalix.vtvgo.euro.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit.DATA_TYPE_VALIDATION;

// Marks a request parameter field with its key and value type.
@Target(ElementType.FIELD)@Retention(RetentionPolicy.RUNTIME)
public @interface DataField {
    /**
     * An empty key is the default, so fields that omit it rely on BaseRetrofit to pick a name.
     */
    String key() default "";
    DATA_TYPE_VALIDATION type() default DATA_TYPE_VALIDATION.STRING;
}
