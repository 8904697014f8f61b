/*
 * Checks a password and reports whether a password is required at all.
 */
package com.dorrivan.ufreeze.config;

public interface IPassword {
    boolean verificationPassword(String password);
    boolean passwordEnable();
}
