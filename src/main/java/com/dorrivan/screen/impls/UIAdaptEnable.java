package com.dorrivan.screen.impls;

/**
 * 客户端自定义是否启用适配控制
 */

public interface UIAdaptEnable {
    //提供对外开放，可采用接口控制是否启用适配
    boolean adaptEnable();
}
