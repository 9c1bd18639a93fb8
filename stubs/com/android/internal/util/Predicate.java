// Stand-in for the Android host class com.android.internal.util.Predicate, which Fresco 1.x refers to.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
