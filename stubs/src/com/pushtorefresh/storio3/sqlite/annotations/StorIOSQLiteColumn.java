// Stand-in for StorIO3's @StorIOSQLiteColumn annotation (its annotations package is not served; no processor runs).
package com.pushtorefresh.storio3.sqlite.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface StorIOSQLiteColumn {
    String name();

    boolean key() default false;

    boolean ignoreNull() default false;
}
