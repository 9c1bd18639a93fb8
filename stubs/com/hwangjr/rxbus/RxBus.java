// Stand-in for library RxBus 1.0.x (com.hwangjr.rxbus.RxBus).
package com.hwangjr.rxbus;

public final class RxBus {
    private static final Bus BUS = new Bus();

    private RxBus() {
    }

    public static Bus get() {
        return BUS;
    }
}
