package com.rensavio.yuduoduo.bean;

/**
 * Customer-service queue information (API 1079/1093); no field is read.
 */
public class RingPlateBean {


}
