/*
 * Reflection and list-navigation helpers: creating an instance of a class named in the app's
 * meta-data, and stepping to the previous or next element of a list with wrap-around.
 */
package com.altarex.commons.util;

import android.content.Context;

import java.util.List;

public class Util {

    public static <K> K getCustomClass(Context context, String key, Class<K> aClass) throws Exception {
        String customClassName = AppUtil.getMetaData(context, key);
        // The meta-data value must be a fully qualified class name with a public no-argument
        // constructor; a missing class, failed construction or wrong type surfaces as an exception
        // to the caller.
        return aClass.cast(Class.forName(customClassName).newInstance());
    }

    public static <T> T previous(List<T> list, T t) {
        int index = list.indexOf(t);
        // The first element wraps to the last: in [a, b, c], previous(a) is c. An element not in
        // the list gives index -1, which becomes -2, and list.get then throws.
        if (index == 0) {
            index = list.size() - 1;
        } else index--;
        return list.get(index);
    }

    public static <T> T next(List<T> list, T t) {
        int index = list.indexOf(t);
        // The last element wraps to the first: in [a, b, c], next(c) is a. An element not in the
        // list gives index -1, which becomes 0, so the first element is returned.
        if (index == list.size() - 1) {
            index = 0;
        } else index++;
        return list.get(index);
    }
}
