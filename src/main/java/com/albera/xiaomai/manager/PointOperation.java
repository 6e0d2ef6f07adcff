/*
 * Each constant's name is the exact, case-sensitive value of the "type" broadcast extra that
 * PointReceiver maps to a HashUtils call.
 */
package com.albera.xiaomai.manager;

public enum PointOperation {
    add,
    reduce,
    update,
}
