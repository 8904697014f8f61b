/*
 * Holds a single compile-time debug switch, DBUG, set to true.
 */
package com.dorrivan.ufreeze.config;

public class SysConfig {
    public static final boolean DBUG = true;
}
