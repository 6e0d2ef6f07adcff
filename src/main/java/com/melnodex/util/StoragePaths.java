package com.melnodex.util;

/** The folders under the app's external storage. */
public enum StoragePaths {
    file
}
