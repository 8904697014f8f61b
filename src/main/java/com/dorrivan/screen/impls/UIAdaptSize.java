/*
 * Contract for an object to report its own design size, in pixels.
 */
package com.dorrivan.screen.impls;

/**
 * 客户端自定义适配的尺寸(px)
 */

public interface UIAdaptSize {
    int getAdaptSize();
}
