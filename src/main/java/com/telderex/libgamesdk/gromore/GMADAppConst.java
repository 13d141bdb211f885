/*
 * Defines a single public string constant, TAG, with the value "GMAD_".
 */
package com.telderex.libgamesdk.gromore;

public class GMADAppConst {
    public static final String TAG = "GMAD_";
}
