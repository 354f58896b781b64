package com.rensavio.yuduoduo.bean;

/**
 * 该类用来做空类,主要用于出错返回结果data为空
 */

public class EmptyBean {
}
