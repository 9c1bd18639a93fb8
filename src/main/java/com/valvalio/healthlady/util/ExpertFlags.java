package com.valvalio.healthlady.util;

/**
 * Whether the expert user data and user info are cached; cleared on logout.
 */
public class ExpertFlags {
    public static boolean userDataCached = false;
    public static boolean userInfoCached = false;
}
