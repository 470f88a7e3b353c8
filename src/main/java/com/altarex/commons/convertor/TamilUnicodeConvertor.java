/*
 * Converts Tamil text stored as Unicode into the ASCII character sequence that a Bamini-encoded
 * font draws as the same Tamil glyphs. A single static method runs a long fixed chain of literal
 * String.replace calls. Each call rewrites every occurrence of one Tamil sequence across the whole
 * current string, and the next call works on that result, so the order of the calls is the logic
 * itself. Punctuation and one ligature come first, then one group per consonant with its
 * vowel-sign forms, then independent vowels, then stray vowel signs.
 */
package com.altarex.commons.convertor;

/**
 * Utility class to convert tamil unicode string to bamini encoded string.
 */
public class TamilUnicodeConvertor {
	
	/**
	 * Convert string from unicode encoding to bamini encoding.
	 * 
	 * @param unicodeString unicode character encoded string.
	 * @return String bamini character encoded string.
	 */
	public static String convertToBamini(String unicodeString) {
		// The comma is rewritten before anything else because the independent vowel இ later
		// becomes ",", and those new commas must not be turned into ">". Trace: "இ," becomes "இ>"
		// here, then ",>" at the இ rule. A null argument throws NullPointerException on this call.
		// An empty string comes back empty. Characters that match no rule, such as Latin letters
		// or digits, pass through unchanged, and after conversion they cannot be told apart from
		// converted text.
		String baminiString = unicodeString.replace(",", ">");
		// This runs before the ஸ and ர groups so the whole ligature becomes one "=". If those
		// groups ran first, it would come out as "];uP".
		baminiString = baminiString.replace("ஸ்ரீ", "=");
		
		// Every consonant group below follows the same order: the three two-part vowels, then ா ி
		// ீ ு ூ ெ ே ை, then the virama (்), then the bare consonant last. Each consonant-plus-sign
		// pair must be consumed before the bare consonant rule can split it.
		baminiString = baminiString.replace("ஜௌ", "n[s");		// all J encoding
		baminiString = baminiString.replace("ஜோ", "N[h");
		baminiString = baminiString.replace("ஜொ", "n[h");
		baminiString = baminiString.replace("ஜா", "[h");
		baminiString = baminiString.replace("ஜி", "[p");
		baminiString = baminiString.replace("ஜீ", "[P");
		baminiString = baminiString.replace("ஜு", "[{");
		baminiString = baminiString.replace("ஜூ", "[_");
		baminiString = baminiString.replace("ஜெ", "n[");
		baminiString = baminiString.replace("ஜே", "N[");
		baminiString = baminiString.replace("ஜை", "i[");
		baminiString = baminiString.replace("ஜ்", "[;");
		baminiString = baminiString.replace("ஜ", "[");

		// Each rule rescans the entire string, so the total work is roughly the rule count times
		// the input length. The groups do not overlap each other, because every rule emits only
		// ASCII, and no rule output can create a Tamil sequence for a later rule to match.
		baminiString = baminiString.replace("கௌ", "nfs");		// all K encoding starts here
		baminiString = baminiString.replace("கோ", "Nfh");
		baminiString = baminiString.replace("கொ", "nfh");
		baminiString = baminiString.replace("கா", "fh");
		baminiString = baminiString.replace("கி", "fp");
		baminiString = baminiString.replace("கீ", "fP");
		// Some u and uu forms map to a single Bamini character instead of consonant plus sign.
		// Trace: "கு" gives "F" here. If the bare rule at the end of this group ran first, it
		// would give "f" and then "f{" from the stray-sign rules.
		baminiString = baminiString.replace("கு", "F");
		baminiString = baminiString.replace("கூ", "$");
		// Bamini writes the prefix signs ெ, ே and ை before the consonant, while Unicode stores
		// them after it, so these rules swap the order. Trace: "கெ" gives "nf". Letting the bare
		// rule go first would produce "fn", which draws the sign on the wrong side.
		baminiString = baminiString.replace("கெ", "nf");
		baminiString = baminiString.replace("கே", "Nf");
		baminiString = baminiString.replace("கை", "if");
		// The virama becomes a trailing ";" after the consonant letter. This rule must come before
		// the bare rule or the dot would be left as an unconverted Tamil sign.
		baminiString = baminiString.replace("க்", "f;");
		// The bare consonant rule goes last in its group, once every combined form of the
		// consonant has already been rewritten.
		baminiString = baminiString.replace("க", "f");

		baminiString = baminiString.replace("ஙௌ", "nqs");		// all Nga encoding
		baminiString = baminiString.replace("ஙோ", "Nqh");
		baminiString = baminiString.replace("ஙொ", "nqh");
		baminiString = baminiString.replace("ஙா", "qh");
		baminiString = baminiString.replace("ஙி", "qp");
		baminiString = baminiString.replace("ஙீ", "qP");
		baminiString = baminiString.replace("ஙு", "*");
		baminiString = baminiString.replace("ஙூ", "*");
		baminiString = baminiString.replace("ஙெ", "nq");
		baminiString = baminiString.replace("ஙே", "Nq");
		baminiString = baminiString.replace("ஙை", "iq");
		baminiString = baminiString.replace("ங்", "q;");
		baminiString = baminiString.replace("ங", "q");

		baminiString = baminiString.replace("சௌ", "nrs");		// all Sa encoding
		baminiString = baminiString.replace("சோ", "Nrh");
		baminiString = baminiString.replace("சொ", "nrh");
		baminiString = baminiString.replace("சா", "rh");
		baminiString = baminiString.replace("சி", "rp");
		baminiString = baminiString.replace("சீ", "rP");
		baminiString = baminiString.replace("சு", "R");
		baminiString = baminiString.replace("சூ", "R+");
		baminiString = baminiString.replace("செ", "nr");
		baminiString = baminiString.replace("சே", "Nr");
		baminiString = baminiString.replace("சை", "ir");
		baminiString = baminiString.replace("ச்", "r;");
		baminiString = baminiString.replace("ச", "r");

		baminiString = baminiString.replace("ஞௌ", "nQs");		// all Nya encoding
		baminiString = baminiString.replace("ஞோ", "NQh");
		baminiString = baminiString.replace("ஞொ", "nQh");
		baminiString = baminiString.replace("ஞா", "Qh");
		baminiString = baminiString.replace("ஞி", "Qp");
		baminiString = baminiString.replace("ஞீ", "QP");
		baminiString = baminiString.replace("ஞு", "*");
		baminiString = baminiString.replace("ஞூ", "*");
		baminiString = baminiString.replace("ஞெ", "nQ");
		baminiString = baminiString.replace("ஞே", "NQ");
		baminiString = baminiString.replace("ஞை", "iQ");
		baminiString = baminiString.replace("ஞ்", "Q;");
		baminiString = baminiString.replace("ஞ", "Q");

		baminiString = baminiString.replace("டௌ", "nls");		// all Da encoding
		baminiString = baminiString.replace("டோ", "Nlh");
		baminiString = baminiString.replace("டொ", "nlh");
		baminiString = baminiString.replace("டா", "lh");
		// For this consonant, the i and ii forms are single Bamini characters ("b" and "B") rather
		// than the usual consonant letter followed by "p" or "P".
		baminiString = baminiString.replace("டி", "b");
		baminiString = baminiString.replace("டீ", "B");
		baminiString = baminiString.replace("டு", "L");
		baminiString = baminiString.replace("டூ", "^");
		baminiString = baminiString.replace("டெ", "nl");
		baminiString = baminiString.replace("டே", "Nl");
		baminiString = baminiString.replace("டை", "il");
		baminiString = baminiString.replace("ட்", "l;");
		baminiString = baminiString.replace("ட", "l");

		baminiString = baminiString.replace("ணௌ", "nzs");		// all Na encoding
		baminiString = baminiString.replace("ணோ", "Nzh");
		baminiString = baminiString.replace("ணொ", "nzh");
		baminiString = baminiString.replace("ணா", "zh");
		baminiString = baminiString.replace("ணி", "zp");
		baminiString = baminiString.replace("ணீ", "zP");
		baminiString = baminiString.replace("ணு", "Z");
		baminiString = baminiString.replace("ணூ", "Z}");
		baminiString = baminiString.replace("ணெ", "nz");
		baminiString = baminiString.replace("ணே", "Nz");
		baminiString = baminiString.replace("ணை", "iz");
		baminiString = baminiString.replace("ண்", "z;");
		baminiString = baminiString.replace("ண", "z");

		baminiString = baminiString.replace("தௌ", "njs");		// all Tha encoding
		baminiString = baminiString.replace("தோ", "Njh");
		baminiString = baminiString.replace("தொ", "njh");
		baminiString = baminiString.replace("தா", "jh");
		baminiString = baminiString.replace("தி", "jp");
		baminiString = baminiString.replace("தீ", "jP");
		baminiString = baminiString.replace("து", "J");
		baminiString = baminiString.replace("தூ", "J}");
		baminiString = baminiString.replace("தெ", "nj");
		baminiString = baminiString.replace("தே", "Nj");
		baminiString = baminiString.replace("தை", "ij");
		baminiString = baminiString.replace("த்", "j;");
		baminiString = baminiString.replace("த", "j");

		baminiString = baminiString.replace("நௌ", "nes");		// all Na encoding
		baminiString = baminiString.replace("நோ", "Neh");
		baminiString = baminiString.replace("நொ", "neh");
		baminiString = baminiString.replace("நா", "eh");
		baminiString = baminiString.replace("நி", "ep");
		baminiString = baminiString.replace("நீ", "eP");
		baminiString = baminiString.replace("நு", "E");
		baminiString = baminiString.replace("நூ", "E}");
		baminiString = baminiString.replace("நெ", "ne");
		baminiString = baminiString.replace("நே", "Ne");
		baminiString = baminiString.replace("நை", "ie");
		baminiString = baminiString.replace("ந்", "e;");
		baminiString = baminiString.replace("ந", "e");

		baminiString = baminiString.replace("னௌ", "nds");		// all Na encoding
		baminiString = baminiString.replace("னோ", "Ndh");
		baminiString = baminiString.replace("னொ", "ndh");
		baminiString = baminiString.replace("னா", "dh");
		baminiString = baminiString.replace("னி", "dp");
		baminiString = baminiString.replace("னீ", "dP");
		baminiString = baminiString.replace("னு", "D");
		baminiString = baminiString.replace("னூ", "D}");
		baminiString = baminiString.replace("னெ", "nd");
		baminiString = baminiString.replace("னே", "Nd");
		baminiString = baminiString.replace("னை", "id");
		baminiString = baminiString.replace("ன்", "d;");
		baminiString = baminiString.replace("ன", "d");

		baminiString = baminiString.replace("பௌ", "ngs");		// all Pa encoding
		baminiString = baminiString.replace("போ", "Ngh");
		baminiString = baminiString.replace("பொ", "ngh");
		baminiString = baminiString.replace("பா", "gh");
		baminiString = baminiString.replace("பி", "gp");
		baminiString = baminiString.replace("பீ", "gP");
		baminiString = baminiString.replace("பு", "G");
		baminiString = baminiString.replace("பூ", "G+");
		baminiString = baminiString.replace("பெ", "ng");
		baminiString = baminiString.replace("பே", "Ng");
		baminiString = baminiString.replace("பை", "ig");
		baminiString = baminiString.replace("ப்", "g;");
		baminiString = baminiString.replace("ப", "g");

		// As with கு and கூ, both u forms here are single characters ("K" and "%"), so no separate
		// vowel-sign character follows.
		baminiString = baminiString.replace("மௌ", "nks");		// all Ma encoding
		baminiString = baminiString.replace("மோ", "Nkh");
		baminiString = baminiString.replace("மொ", "nkh");
		baminiString = baminiString.replace("மா", "kh");
		baminiString = baminiString.replace("மி", "kp");
		baminiString = baminiString.replace("மீ", "kP");
		baminiString = baminiString.replace("மு", "K");
		baminiString = baminiString.replace("மூ", "%");
		baminiString = baminiString.replace("மெ", "nk");
		baminiString = baminiString.replace("மே", "Nk");
		baminiString = baminiString.replace("மை", "ik");
		baminiString = baminiString.replace("ம்", "k;");
		baminiString = baminiString.replace("ம", "k");

		baminiString = baminiString.replace("யௌ", "nas");		// all Ya encoding
		baminiString = baminiString.replace("யோ", "Nah");
		baminiString = baminiString.replace("யொ", "nah");
		baminiString = baminiString.replace("யா", "ah");
		baminiString = baminiString.replace("யி", "ap");
		baminiString = baminiString.replace("யீ", "aP");
		baminiString = baminiString.replace("யு", "A");
		baminiString = baminiString.replace("யூ", "A+");
		baminiString = baminiString.replace("யெ", "na");
		baminiString = baminiString.replace("யே", "Na");
		baminiString = baminiString.replace("யை", "ia");
		baminiString = baminiString.replace("ய்", "a;");
		baminiString = baminiString.replace("ய", "a");

		
		// The ரூ form maps to the single character "&", while ரு uses the capital "U" like the
		// other consonants.
		baminiString = baminiString.replace("ரௌ", "nus");		// all Ra encoding
		baminiString = baminiString.replace("ரோ", "Nuh");
		baminiString = baminiString.replace("ரொ", "nuh");
		baminiString = baminiString.replace("ரா", "uh");
		baminiString = baminiString.replace("ரி", "up");
		baminiString = baminiString.replace("ரீ", "uP");
		baminiString = baminiString.replace("ரு", "U");
		baminiString = baminiString.replace("ரூ", "&");
		baminiString = baminiString.replace("ரெ", "nu");
		baminiString = baminiString.replace("ரே", "Nu");
		baminiString = baminiString.replace("ரை", "iu");
		baminiString = baminiString.replace("ர்", "u;");
		baminiString = baminiString.replace("ர", "u");

		baminiString = baminiString.replace("லௌ", "nys");		// all La encoding
		baminiString = baminiString.replace("லோ", "Nyh");
		baminiString = baminiString.replace("லொ", "nyh");
		baminiString = baminiString.replace("லா", "yh");
		baminiString = baminiString.replace("லி", "yp");
		baminiString = baminiString.replace("லீ", "yP");
		baminiString = baminiString.replace("லு", "Y");
		baminiString = baminiString.replace("லூ", "Y}");
		baminiString = baminiString.replace("லெ", "ny");
		baminiString = baminiString.replace("லே", "Ny");
		baminiString = baminiString.replace("லை", "iy");
		baminiString = baminiString.replace("ல்", "y;");
		baminiString = baminiString.replace("ல", "y");

		baminiString = baminiString.replace("ளௌ", "nss");		// all La encoding
		baminiString = baminiString.replace("ளோ", "Nsh");
		baminiString = baminiString.replace("ளொ", "nsh");
		baminiString = baminiString.replace("ளா", "sh");
		baminiString = baminiString.replace("ளி", "sp");
		baminiString = baminiString.replace("ளீ", "sP");
		baminiString = baminiString.replace("ளு", "S");
		baminiString = baminiString.replace("ளூ", "Sh");
		baminiString = baminiString.replace("ளெ", "ns");
		baminiString = baminiString.replace("ளே", "Ns");
		baminiString = baminiString.replace("ளை", "is");
		baminiString = baminiString.replace("ள்", "s;");
		baminiString = baminiString.replace("ள", "s");

		// The groups for வ, ழ, ற and the grantha letters below repeat the same thirteen-rule
		// order. A new consonant group must keep that order and sit before the stray-sign rules.
		baminiString = baminiString.replace("வௌ", "nts");		// all Va encoding
		baminiString = baminiString.replace("வோ", "Nth");
		baminiString = baminiString.replace("வொ", "nth");
		baminiString = baminiString.replace("வா", "th");
		baminiString = baminiString.replace("வி", "tp");
		baminiString = baminiString.replace("வீ", "tP");
		baminiString = baminiString.replace("வு", "T");
		baminiString = baminiString.replace("வூ", "T+");
		baminiString = baminiString.replace("வெ", "nt");
		baminiString = baminiString.replace("வே", "Nt");
		baminiString = baminiString.replace("வை", "it");
		baminiString = baminiString.replace("வ்", "t;");
		baminiString = baminiString.replace("வ", "t");

		baminiString = baminiString.replace("ழௌ", "nos");		// all Za encoding
		baminiString = baminiString.replace("ழோ", "Noh");
		baminiString = baminiString.replace("ழொ", "noh");
		baminiString = baminiString.replace("ழா", "oh");
		baminiString = baminiString.replace("ழி", "op");
		baminiString = baminiString.replace("ழீ", "oP");
		baminiString = baminiString.replace("ழு", "O");
		baminiString = baminiString.replace("ழூ", "*");
		baminiString = baminiString.replace("ழெ", "no");
		baminiString = baminiString.replace("ழே", "No");
		baminiString = baminiString.replace("ழை", "io");
		baminiString = baminiString.replace("ழ்", "o;");
		baminiString = baminiString.replace("ழ", "o");

		baminiString = baminiString.replace("றௌ", "nws");		// all Rra encoding
		baminiString = baminiString.replace("றோ", "Nwh");
		baminiString = baminiString.replace("றொ", "nwh");
		baminiString = baminiString.replace("றா", "wh");
		baminiString = baminiString.replace("றி", "wp");
		baminiString = baminiString.replace("றீ", "wP");
		baminiString = baminiString.replace("று", "W");
		baminiString = baminiString.replace("றூ", "W}");
		baminiString = baminiString.replace("றெ", "nw");
		baminiString = baminiString.replace("றே", "Nw");
		baminiString = baminiString.replace("றை", "iw");
		baminiString = baminiString.replace("ற்", "w;");
		baminiString = baminiString.replace("ற", "w");

		// For grantha consonants, the u and uu forms keep the base letter followed by "{" or "_",
		// the same characters the stray-sign rules use for ு and ூ.
		baminiString = baminiString.replace("ஹௌ", "n`s");		// all Ha encoding
		baminiString = baminiString.replace("ஹோ", "N`h");
		baminiString = baminiString.replace("ஹொ", "n`h");
		baminiString = baminiString.replace("ஹா", "`h");
		baminiString = baminiString.replace("ஹி", "`p");
		baminiString = baminiString.replace("ஹீ", "`P");
		baminiString = baminiString.replace("ஹு", "`{");
		baminiString = baminiString.replace("ஹூ", "`_");
		baminiString = baminiString.replace("ஹெ", "n`");
		baminiString = baminiString.replace("ஹே", "N`");
		baminiString = baminiString.replace("ஹை", "i`");
		baminiString = baminiString.replace("ஹ்", "`;");
		baminiString = baminiString.replace("ஹ", "`");

		// In Java source, "\\" is a single backslash, so the base letter for this group is one
		// backslash character. For example, "ஷா" becomes the two characters backslash and "h".
		baminiString = baminiString.replace("ஷௌ", "n\\s");		// all ssa encoding
		baminiString = baminiString.replace("ஷோ", "N\\h");
		baminiString = baminiString.replace("ஷொ", "n\\h");
		baminiString = baminiString.replace("ஷா", "\\h");
		baminiString = baminiString.replace("ஷி", "\\p");
		baminiString = baminiString.replace("ஷீ", "\\P");
		baminiString = baminiString.replace("ஷு", "\\{");
		baminiString = baminiString.replace("ஷூ", "\\_");
		baminiString = baminiString.replace("ஷெ", "n\\");
		baminiString = baminiString.replace("ஷே", "N\\");
		baminiString = baminiString.replace("ஷை", "i\\");
		baminiString = baminiString.replace("ஷ்", "\\;");
		baminiString = baminiString.replace("ஷ", "\\");

		baminiString = baminiString.replace("ஸௌ", "n]s");		// all s encoding
		baminiString = baminiString.replace("ஸோ", "N]h");
		baminiString = baminiString.replace("ஸொ", "n]h");
		baminiString = baminiString.replace("ஸா", "]h");
		baminiString = baminiString.replace("ஸி", "]p");
		baminiString = baminiString.replace("ஸீ", "]P");
		baminiString = baminiString.replace("ஸு", "]{");
		baminiString = baminiString.replace("ஸூ", "]_");
		baminiString = baminiString.replace("ஸெ", "n]");
		baminiString = baminiString.replace("ஸே", "N]");
		baminiString = baminiString.replace("ஸை", "i]");
		baminiString = baminiString.replace("ஸ்", "];");
		baminiString = baminiString.replace("ஸ", "]");

		
		// Independent vowels share no characters with the consonant groups, so they can follow
		// them. Their output includes "," for இ, which is why the comma rule had to run at the
		// very start.
		baminiString = baminiString.replace("அ", "m");
		baminiString = baminiString.replace("ஆ", "M");
		baminiString = baminiString.replace("இ", ",");
		baminiString = baminiString.replace("ஈ", "<");
		baminiString = baminiString.replace("உ", "c");
		baminiString = baminiString.replace("ஊ", "C");
		baminiString = baminiString.replace("எ", "v");
		baminiString = baminiString.replace("ஏ", "V");
		baminiString = baminiString.replace("ஐ", "I");
		baminiString = baminiString.replace("ஒ", "x");
		baminiString = baminiString.replace("ஓ", "X");
		// The vowel ஔ becomes two characters, "xs", reusing the "s" length mark that the two-part
		// vowel rules put after a consonant.
		baminiString = baminiString.replace("ஔ", "xs");
		baminiString = baminiString.replace("ஃ", "/");


		baminiString = baminiString.replace("வூ", "t+");
		baminiString = baminiString.replace("பூ", "G+");
		baminiString = baminiString.replace("யூ", "A+");
		baminiString = baminiString.replace("ஹு", "`{");
		baminiString = baminiString.replace("ஜு", "[{");
		baminiString = baminiString.replace("ஸு", "]{");
		baminiString = baminiString.replace("ஷு", "{");
		baminiString = baminiString.replace("யூ", "A+");

		// These last rules catch vowel signs that no consonant group consumed, for example a sign
		// that follows a non-Tamil character. Each is emitted where it stands. So a stray prefix
		// sign such as ெ becomes "n" after whatever precedes it, with no reordering.
		baminiString = baminiString.replace("ா", "h");
		baminiString = baminiString.replace("ெ", "n");
		baminiString = baminiString.replace("ே", "N");
		baminiString = baminiString.replace("ை", "i");
		baminiString = baminiString.replace("ு", "{");
		baminiString = baminiString.replace("ூ", "_");
		baminiString = baminiString.replace("ி", "p");
		baminiString = baminiString.replace("ீ", "P");
		
		// The result may still contain characters that had no rule, since anything unmatched is
		// kept as it was.
		return baminiString;
	}

}
