/*
 * Declares an empty class with no members beyond its default constructor.
 */
package com.telderex.libgamesdk.gromore.util;

public class GMAdUtils {

}
