/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.galvirix.common.base;

public interface BaseModel {
}
