// Stand-in for Umeng share 6.9.x (com.umeng.socialize): the debug switch.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG;
}
