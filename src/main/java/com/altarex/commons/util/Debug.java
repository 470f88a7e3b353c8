/*
 * Holds debug switches, which as interface fields are implicitly public static final; all of them
 * are false.
 */
package com.altarex.commons.util;

public interface Debug {

    boolean MODE = false;

    boolean WITHOUT_INTERNET = false;

    boolean SHOW_APPRATER_ON_START = false;

    boolean DISABLE_AD = false;

    boolean NOTIFY_ON_START = false;


}
