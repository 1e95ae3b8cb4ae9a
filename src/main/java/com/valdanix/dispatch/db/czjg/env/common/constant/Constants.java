/*
 * Holds the prefix prepended to table names when SQL is built.
 */
package com.valdanix.dispatch.db.czjg.env.common.constant;

public class Constants {
    /** 所有表的前缀 */
    public static final String TABLE_PREFIX = "VORTEX_";
}
