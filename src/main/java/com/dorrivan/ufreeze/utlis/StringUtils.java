/*
 * True for a null or zero-length string; a whitespace-only string counts as non-empty.
 */
package com.dorrivan.ufreeze.utlis;

public class StringUtils {

    public static boolean isEmpty(String data){
        return data == null || "".equals(data);
    }
}
