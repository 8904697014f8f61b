/*
 * Single-method contract: adapt an object and report whether adaptation went ahead.
 */
package com.dorrivan.screen.impls;

/**
 * 此接口是针对适配挂载也是对外方式，基于设计理念中的（合成/聚合复用原则 ；无高层依赖、抽象原则、框架抽象原则，故采用接口形式）
 */

public interface UIAdaptStrategy {
    boolean applyAdapt(Object object);
}
