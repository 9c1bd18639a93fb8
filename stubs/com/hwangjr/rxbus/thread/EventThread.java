// Stand-in for library RxBus 1.0.x (com.hwangjr.rxbus.thread.EventThread).
package com.hwangjr.rxbus.thread;

public enum EventThread {
    MAIN_THREAD
}
