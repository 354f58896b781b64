/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.rensavio.yuduoduo.bean;

public class EvaluationBean {
}
