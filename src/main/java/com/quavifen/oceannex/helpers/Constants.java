/*
 * Shared page-size constants, in a class that cannot be instantiated.
 */
package com.quavifen.oceannex.helpers;

public class Constants {

    private Constants() {}

    public static final int PAGE_SIZE = 100;
    public static final int PAGE_SIZE_MIN = 50;
}
