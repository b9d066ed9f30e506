// Stand-in for StorIO3's @StorIOSQLiteType annotation (its annotations package is not served; no processor runs).
package com.pushtorefresh.storio3.sqlite.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface StorIOSQLiteType {
    String table();
}
