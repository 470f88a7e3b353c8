/*
 * Checks the Unicode-to-Bamini conversion on single Tamil letters, vowel-sign combinations and
 * plain Latin text. It also checks that the font-aware text helper converts only for fonts not
 * marked Unicode. These are plain JUnit tests with no Android runtime.
 */
package com.altarex.commons.convertor;

import static org.junit.Assert.assertEquals;

import com.altarex.commons.config.Font;
import com.altarex.commons.util.TextUtil;

import org.junit.Test;

public class TamilUnicodeConvertorTest {

	private static void assertBamini(String bamini, String unicode) {
		assertEquals(bamini, TamilUnicodeConvertor.convertToBamini(unicode));
	}

	@Test
	public void writesTamilInBamini() {
		// The vowel sign that follows the consonant in Unicode comes first in the Bamini output:
		// nf for கெ.
		assertBamini("nf", "கெ");
		assertBamini("Nfh", "கோ");
		assertBamini("f;", "க்");
		assertBamini("f", "க");
		assertBamini("m", "அ");
		assertBamini("mh", "அா");
		assertBamini("[{", "ஜு");
		assertBamini("`{", "ஹு");
		assertBamini("\\{", "ஷு");
		assertBamini("=", "ஸ்ரீ");
		assertBamini(",>", "இ,");
		// Latin letters, digits and spaces pass through unchanged.
		assertBamini("Broker 1", "Broker 1");
	}

	@Test
	public void changesTheCharsetOnlyForNonUnicodeFonts() {
		assertEquals("கோ", TextUtil.changeCharset(new Font("Latha", null, true), "கோ"));
		assertEquals("Nfh", TextUtil.changeCharset(new Font("Bamini", null, false), "கோ"));
		assertEquals("a b", TextUtil.removeWhiteSpaces("a \n b"));
		// Runs of whitespace collapse to one space. In a URL the ends are trimmed and an inner run
		// becomes one %20.
		assertEquals("a%20b", TextUtil.removeWhiteSpaceInUrl(" a  b "));
	}
}
