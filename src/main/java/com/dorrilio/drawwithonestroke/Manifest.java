/*
 * Holds the names of two custom permissions as string constants, both prefixed with this app's
 * package name.
 */
package com.dorrilio.drawwithonestroke;

public final class Manifest {

    public static final class permission {

        public static final String bridge = "com.dorrilio.drawwithonestroke.andpermission.bridge";
        public static final String TT_PANGOLIN = "com.dorrilio.drawwithonestroke.openadsdk.permission.TT_PANGOLIN";
    }
}
