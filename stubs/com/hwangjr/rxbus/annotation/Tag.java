// Stand-in for library RxBus 1.0.x (com.hwangjr.rxbus.annotation.Tag).
package com.hwangjr.rxbus.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {
    String value();
}
