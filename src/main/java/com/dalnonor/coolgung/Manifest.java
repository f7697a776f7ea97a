/*
 * Holds the app's JPush message permission name as one string constant.
 */
package com.dalnonor.coolgung;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.dalnonor.coolgung.permission.JPUSH_MESSAGE";
    }
}
