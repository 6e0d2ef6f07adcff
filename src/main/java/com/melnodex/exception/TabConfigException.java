package com.melnodex.exception;

/** A tab bar declared without its titles. */
public class TabConfigException extends Exception {

    public TabConfigException(String message) {
        super(message);
    }
}
