/*
 * Text helpers: converting text for fonts that are not Unicode and collapsing whitespace with one
 * shared regex for runs of whitespace.
 */
package com.altarex.commons.util;

import com.altarex.commons.config.Font;
import com.altarex.commons.convertor.TamilUnicodeConvertor;

import java.util.regex.Pattern;

public class TextUtil {

    private static Pattern pattern = Pattern.compile("\\s+");

    public static String changeCharset(Font font, String srcText) {
        // Unicode fonts get the text unchanged; other fonts get it converted by
        // TamilUnicodeConvertor.convertToBamini.
        return !font.isUnicode() ? TamilUnicodeConvertor.convertToBamini(srcText) : srcText;
    }

    public static String removeWhiteSpaces(String s) {
        // Each run of whitespace, including tabs and newlines, becomes a single space, and the
        // ends are not trimmed: "a \t\n b" becomes "a b".
        return pattern.matcher(s).replaceAll(" ");
    }

    public static String removeWhiteSpaceInUrl(String s) {
        // Trimming first keeps the ends from turning into %20; for example, " a  b " becomes
        // "a%20b".
        return pattern.matcher(s.trim()).replaceAll("%20");
    }
}
