/*
 * Shared integer flags: a pending-or-updated status pair and default results for two switches.
 */
package com.zentetro.utils;

public class Constant {
    public static final int FLAG_PENDING = 0;
    public static final int FLAG_UPDATED = 1;

    public static final int DEFAULT_SWITCH_RESULT = 1;
    public static final int DEFAULT_INTEL_SWITCH_RESULT = 0;
}
