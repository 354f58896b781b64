package com.rensavio.yuduoduo.bean;

/**
 * Reply of 286 (getBillCount); the app reads no field of it.
 */
public class MineBillCountBean {

}
