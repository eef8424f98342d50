/*
 * Converts between two-letter market prefixes such as "SH" or "F2" and numeric market codes, and
 * builds prefixed code strings from CodeInfo objects. toMarketCode turns a prefix into a code
 * whose meaningful part sits in the high byte. toPrefixedCode goes the other way: it checks
 * CodeInfo's market first, then masks the code type with 0xff00. The two joinPrefixedCodes
 * overloads run toPrefixedCode on each non-null element and join the results with commas.
 */
package com.wellebex.armo.quote.util;

import com.wellebex.armo.quote.CodeInfo;

import java.util.List;

/**
 * 市场类型工具类
 */
public class MarketCovertUtils {
	
	public static String shPrefix = "SH";
	public static String szPrefix = "SZ";
	public static String scPrefix = "SC";
	public static String f1Prefix = "F1";
	public static String f2Prefix = "F2";
	public static String f3Prefix = "F3";
	public static String f4Prefix = "F4";
	public static String f5Prefix = "F5";
	public static String hiPrefix = "HI";
	public static String hePrefix = "HE";
	public static String hmPrefix = "HM";
	public static String wPrefix = "W";
	public static String frPrefix = "FR";
	public static String giPrefix = "GI";
	public static String osPrefix = "OS";
	public static String ozPrefix = "OZ";
	public static String ccPrefix = "CC";
	public static String x7Prefix = "X7";
	public static String x1Prefix = "X1";
	public static String hsPrefix = "HS";
	public static String htPrefix = "HT";
	/**
	 * These prefixes are lowercase, and toMarketCode treats 'o' and 'O' as different first
	 * characters, so "o1" and "OS" never collide.
	 */
	public static String o1Prefix = "o1";
	public static String o2Prefix = "o2";
	public static String o3Prefix = "o3";
	public static String o4Prefix = "o4";
	
	/**
	 * 从字符串转换MarketCode
	 */
	public static short toMarketCode(String marketCodeString) {
		// Only the first one or two characters are read, and a prefix matching no branch leaves mc
		// at 0. A null or empty string throws at charAt(0). Every branch except 'W' reads
		// charAt(1), so a one-character string starting with F, S, H, O, C, X or o throws
		// StringIndexOutOfBoundsException.
		int mc = 0;
		char firstChar = marketCodeString.charAt(0);
		if(firstChar == 'F') {
			char secondChar = marketCodeString.charAt(1);
			switch (secondChar) {
			// The F digits match toPrefixedCode, which maps 16896 to "F2".
			case '1':
				mc = 16640;
				break;
			case '2':
				mc = 16896;
				break;
			case '3':
				mc = 17152;
				break;
			case '4':
				mc = 17664;
				break;
			case '5':
				mc = 17920;
				break;
			default:
				break;
			}
		} else if(firstChar == 'S') {
			char secondChar = marketCodeString.charAt(1);
			// 'H' gives Shanghai, 'C' gives 7168, and any other second character is treated as
			// Shenzhen.
			mc = secondChar == 'H' ? 4352 : (secondChar == 'C' ? 7168 : 4608);
		} else if(firstChar == 'H') {
			char secondChar = marketCodeString.charAt(1);
			// This is a fallback chain: 'I' gives 8960, 'G' or 'E' gives 8704, 'S' gives 9728,
			// 'T' gives 9984, and anything else gives 8448.
			mc = secondChar == 'I' ? 8960 : ((secondChar == 'G' || secondChar == 'E') ? 8704
					: (secondChar == 'S' ? 9728 : (secondChar == 'T' ? 9984 : 8448)));
		} else if(firstChar == 'W') {
			// 'W' ignores any second character and gives 21248 (0x5300), which toPrefixedCode
			// renders as "W3".
			mc = 21248;
		} else if(firstChar == 'O') {
			char secondChar = marketCodeString.charAt(1);
			if(secondChar == 'S') {
				mc = 28928;
			} else if(secondChar == 'Z') {
				mc = 29184;
			}
		} else if (firstChar == 'C') {
			char secondChar = marketCodeString.charAt(1);
			mc = (secondChar == 'C') ? 13056 : 12288;
		} else if(firstChar == 'X') {
			char secondChar = marketCodeString.charAt(1);
			mc = (secondChar == '7') ? 26368 : ((secondChar == '1') ? 24832 : 24576);
		} else if(firstChar == 'o') {
			char secondChar = marketCodeString.charAt(1);
			if(secondChar == '1'){
				mc = 29440;
			}else if(secondChar == '2'){
				mc = 29696;
			}else if(secondChar == '3'){
				mc = 30208;
			}else if(secondChar == '4'){
				mc = 29952;
			}
		}
		// Every value assigned is at most 30208, below Short.MAX_VALUE, so the cast keeps it
		// unchanged; for example "SZ" returns 4608 (0x1200).
		return (short) mc;
	}
	
	/**
	 * 根据marketCode获取marketCodeString
	 */
	public static String toPrefixedCode(CodeInfo ci) {
		if(ci == null) {
			return null;
		}
		String prefix;
		// The market checks run before the code-type switch, so a CodeInfo whose getMarket()
		// matches 32768, 12288 or 24576 gets FR, CC, or X7/X1 whatever its code type.
		if(32768 == ci.getMarket()){
			prefix = frPrefix;
		}else if (ci.getMarket() == 12288) {
			prefix = (ci.getMarket(65280) == 13056) ? ccPrefix : ccPrefix;
		}else if (ci.getMarket() == 24576) {
			prefix = ci.getMarket(65280) == 26368 ? x7Prefix
							: (ci.getMarket(65280) == 24832 ? x1Prefix : x7Prefix);
		}else{
			// When the market checks miss, only the high byte of the code type picks the prefix:
			// codeType 4353 (0x1101) masks to 4352 and yields "SH". Any unlisted high byte also
			// falls back to "SH".
			switch (ci.getCodeType() & 0xff00) {
			case 4352:
				prefix = shPrefix;
				break;
			case 4608:
				prefix = szPrefix;
				break;
			case 7168:
				prefix = scPrefix;
				break;
			case 8448:
				prefix = hmPrefix;
				break;
			case 8704:
				prefix = hePrefix;
				break;
			case 8960:
				prefix = hiPrefix;
				break;
			case 9728:
				prefix = hsPrefix;
				break;
			case 9984:
				prefix = htPrefix;
				break;
			case 16640:
				prefix = f1Prefix;
				break;
			case 16896:
				prefix = f2Prefix;
				break;
			case 17152:
				prefix = f3Prefix;
				break;
			case 17664:
				prefix = f4Prefix;
				break;
			case 17920:
				prefix = f5Prefix;
				break;
			case 20736:
			case 21247:
				prefix = giPrefix;
				break;
			case 21248:
			case 21504:
				// W前缀后附加子市场编号
				prefix = wPrefix + Integer.toString((ci.getCodeType() & 0x0F00) >> 8);
				break;
			case 28928:
				prefix = osPrefix;
				break;
			case 29184:
				prefix = ozPrefix;
				break;
			case 29440:
				prefix = o1Prefix;
				break;
			case 29696:
				prefix = o2Prefix;
				break;
			case 29952:
				prefix = o4Prefix;
				break;
			case 30208:
				prefix = o3Prefix;
				break;
			default:
				prefix = "SH";
				break;
			}
		}
	    // The code is appended with no separator, so codeType 4352 with code "600570" gives
	    // "SH600570".
	    return prefix + ci.getCode();
	}
	
	/**
	 * 将CodeInfo转为CodeString
	 */
	public static String joinPrefixedCodes(CodeInfo[] codes) {
		// Each entry is followed by a comma, so the result ends with one; a null array, or one
		// holding only nulls, gives an empty string.
		StringBuffer cc = new StringBuffer();
		if (codes != null) {
			for(CodeInfo ci : codes){
				if (ci != null) {
					cc.append(toPrefixedCode(ci)).append(",");
				}
			}
		}
		return cc.toString();
	}
	
	/**
	 * 将CodeInfo转为CodeString
	 */
	public static String joinPrefixedCodes(List<CodeInfo> codes) {
		// Output matches the array overload, trailing comma included.
		StringBuffer cc = new StringBuffer();
		if (codes != null) {
			for(CodeInfo ci : codes){
				if (ci != null) {
					cc.append(toPrefixedCode(ci)).append(",");
				}
			}
		}
		return cc.toString();
	}
}
