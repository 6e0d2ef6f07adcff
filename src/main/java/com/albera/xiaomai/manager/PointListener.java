/*
 * Empty type that callers pass to JFQManager.setPointListener, which stores it in HashUtils.
 */
package com.albera.xiaomai.manager;

public interface PointListener {
}
