/*
 * Declares the app's permission name string as a constant.
 */
package com.raldevex.learnrussian;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.raldevex.learnrussian.permission.C2D_MESSAGE";
    }
}
