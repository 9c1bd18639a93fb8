// Stand-in for library RxBus 1.0.x (com.hwangjr.rxbus.annotation.Subscribe).
package com.hwangjr.rxbus.annotation;

import com.hwangjr.rxbus.thread.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    Tag[] tags() default {};

    /**
     * The stub's Bus ignores this value.
     */
    EventThread thread() default EventThread.MAIN_THREAD;
}
