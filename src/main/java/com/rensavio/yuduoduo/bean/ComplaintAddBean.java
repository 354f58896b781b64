package com.rensavio.yuduoduo.bean;

/**
 * Reply of 1012 (addRepair) and 1083 (addComplaint); the app reads no field of it.
 */
public class ComplaintAddBean {

}
