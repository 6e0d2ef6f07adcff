/*
 * Kinds of tracked events, each tied to a fixed string code from "0" to "4".
 */
package com.solretix.android.common;

public enum EventType {
  SHOW("0"), 
  CLICK("1"), 
  DOWNLOAD("2"), 
  INSTALL("3"), 
  ACTIVATE("4");
  
  private final String value;
  
  private EventType(String value) {
    this.value = value;
  }
  
  public final String getValue() {
    return value;
  }
}
