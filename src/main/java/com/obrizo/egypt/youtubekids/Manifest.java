/*
 * Holds the full name string of this package's custom C2D_MESSAGE permission.
 */
package com.obrizo.egypt.youtubekids;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.obrizo.egypt.youtubekids.permission.C2D_MESSAGE";
    }
}
