/*
 * Collects numeric, string and boolean constants as public static final fields and offers one
 * static method, toInternalCode, that rewrites selected int codes to other constants of the same
 * class. Each numeric name carries its value followed by a running sequence number, so several
 * names share one value and the sequence reflects declaration order only. The declared type (byte,
 * short or int) decides where a constant fits without a cast. All fields are compile-time
 * constants, so they can serve as switch case labels and are copied into classes compiled against
 * them, which must be recompiled when a value changes.
 */
package com.wellebex.armo.quote;

public class QuoteConstants {

	/**
	 * Short constants can be assigned to short variables and passed to short parameters directly.
	 * Every short value here lies within -32768 to 32767, and 4354, 4609 and 4610 sit well inside
	 * that range.
	 */
	public static final short QUOTE_4354_1 = 4354;
	public static final short QUOTE_4609_2 = 4609;
	public static final short QUOTE_4610_3 = 4610;
	/**
	 * QUOTE_8192_4 to QUOTE_9984_8 are int even though their values fit a short. Assigning one to
	 * a short variable still compiles, because an int constant in range may be narrowed on
	 * assignment. Passing one to a short parameter needs an explicit cast, such as (short)
	 * QUOTE_8192_4.
	 */
	public static final int QUOTE_8192_4 = 8192;
	public static final int QUOTE_9729_5 = 9729;
	public static final int QUOTE_9728_6 = 9728;
	public static final int QUOTE_9985_7 = 9985;
	public static final int QUOTE_9984_8 = 9984;
	public static final short QUOTE_8448_9 = 8448;
	public static final short QUOTE_8704_10 = 8704;
	public static final short QUOTE_8960_11 = 8960;
	public static final short QUOTE_9216_12 = 9216;
	public static final short QUOTE_10240_13 = 10240;
	/**
	 * Small values repeat under different names: QUOTE_0_14 and QUOTE_0_16 are both 0, and
	 * QUOTE_1_15 equals QUOTE_1_17. Equal constants behave identically at run time, but no two of
	 * them can be case labels in the same switch, because duplicate case values do not compile.
	 */
	public static final short QUOTE_0_14 = 0;
	public static final short QUOTE_1_15 = 1;
	public static final short QUOTE_0_16 = 0;
	public static final short QUOTE_1_17 = 1;
	public static final short QUOTE_2_18 = 2;
	public static final short QUOTE_3_19 = 3;
	public static final short QUOTE_4_20 = 4;
	public static final short QUOTE_5_21 = 5;
	public static final short QUOTE_6_22 = 6;
	public static final short QUOTE_7_23 = 7;
	public static final short QUOTE_8_24 = 8;
	public static final short QUOTE_9_25 = 9;
	public static final short QUOTE_10_26 = 10;
	public static final short QUOTE_4096_27 = 4096;
	public static final short QUOTE_1_28 = 1;
	public static final short QUOTE_17664_29 = 17664;
	public static final short QUOTE_1_30 = 1;
	public static final short QUOTE_4_31 = 4;
	public static final short QUOTE_17920_32 = 17920;
	public static final short QUOTE_17921_33 = 17921;
	public static final short QUOTE_17935_34 = 17935;
	public static final int QUOTE_20480_35 = 20480;
	/**
	 * QUOTE_20736_36 and QUOTE_20736_37 hold the same value, so a comparison against either
	 * matches the same input.
	 */
	public static final short QUOTE_20736_36 = 20736;
	public static final short QUOTE_20736_37 = 20736;
	public static final short QUOTE_21247_38 = 21247;
	/**
	 * From 20752 to 20976 the values rise in steps of 16, giving (20976 - 20752) / 16 + 1 = 15
	 * constants, numbered 39 to 53. QUOTE_21247_38, declared just before them, is not on that
	 * step.
	 */
	public static final short QUOTE_20752_39 = 20752;
	public static final short QUOTE_20768_40 = 20768;
	public static final short QUOTE_20784_41 = 20784;
	public static final short QUOTE_20800_42 = 20800;
	public static final short QUOTE_20816_43 = 20816;
	public static final short QUOTE_20832_44 = 20832;
	public static final short QUOTE_20848_45 = 20848;
	public static final short QUOTE_20864_46 = 20864;
	public static final short QUOTE_20880_47 = 20880;
	public static final short QUOTE_20896_48 = 20896;
	public static final short QUOTE_20912_49 = 20912;
	public static final short QUOTE_20928_50 = 20928;
	public static final short QUOTE_20944_51 = 20944;
	public static final short QUOTE_20960_52 = 20960;
	public static final short QUOTE_20976_53 = 20976;
	public static final short QUOTE_15_54 = 15;
	public static final short QUOTE_12288_55 = 12288;
	public static final short QUOTE_13056_56 = 13056;
	public static final short QUOTE_12803_57 = 12803;
	public static final int QUOTE_16384_58 = 16384;
	public static final short QUOTE_16640_59 = 16640;
	public static final short QUOTE_1_60 = 1;
	public static final short QUOTE_2_61 = 2;
	public static final short QUOTE_3_62 = 3;
	public static final short QUOTE_4_63 = 4;
	public static final short QUOTE_5_64 = 5;
	public static final short QUOTE_6_65 = 6;
	public static final short QUOTE_7_66 = 7;
	public static final short QUOTE_8_67 = 8;
	public static final short QUOTE_16896_68 = 16896;
	public static final short QUOTE_1_69 = 1;
	public static final short QUOTE_2_70 = 2;
	public static final short QUOTE_3_71 = 3;
	public static final short QUOTE_5_72 = 5;
	public static final short QUOTE_17152_73 = 17152;
	public static final short QUOTE_1_74 = 1;
	public static final short QUOTE_2_75 = 2;
	public static final short QUOTE_3_76 = 3;
	public static final short QUOTE_4_77 = 4;
	public static final short QUOTE_5_78 = 5;
	public static final short QUOTE_17408_79 = 17408;

	/**
	 * 40960 is above 32767, the largest short, so it has to be int; declared as short it would not
	 * compile. The same holds for 32768, 32769, 36862 and 36864 below, while QUOTE_16384_58 fits a
	 * short and is int by choice.
	 */
	public static final int QUOTE_40960_80 = 40960;

	public static final short QUOTE_256_81 = 256;
	public static final short QUOTE_26368_82 = 26368;
	public static final short QUOTE_24832_83 = 24832;
	public static final short QUOTE_28672_84 = 28672;
	public static final short QUOTE_28928_85 = 28928;
	public static final short QUOTE_29184_86 = 29184;
	public static final short QUOTE_29440_87 = 29440;
	public static final short QUOTE_29696_88 = 29696;
	public static final short QUOTE_29952_89 = 29952;
	public static final short QUOTE_30208_90 = 30208;
	public static final int QUOTE_32768_91 = 32768;
	public static final short QUOTE_256_92 = 256;
	public static final short QUOTE_512_93 = 512;
	public static final short QUOTE_0_94 = 0;
	public static final short QUOTE_1_95 = 1;
	public static final short QUOTE_2_96 = 2;
	public static final short QUOTE_3_97 = 3;
	public static final short QUOTE_4_98 = 4;
	public static final short QUOTE_5_99 = 5;
	public static final short QUOTE_6_100 = 6;
	public static final short QUOTE_7_101 = 7;
	public static final short QUOTE_8_102 = 8;
	public static final short QUOTE_768_103 = 768;
	public static final int QUOTE_36864_104 = 36864;
	public static final int QUOTE_36862_105 = 36862;
	public static final int QUOTE_32769_106 = 32769;
	public static final short QUOTE_21008_107 = 21008;
	public static final short QUOTE_21248_108 = 21248;
	public static final short QUOTE_21504_109 = 21504;
	/**
	 * 784 to 1120 in steps of 16 gives (1120 - 784) / 16 + 1 = 22 constants, matching sequence
	 * numbers 110 to 131.
	 */
	public static final short QUOTE_784_110 = 784;
	public static final short QUOTE_800_111 = 800;
	public static final short QUOTE_816_112 = 816;
	public static final short QUOTE_832_113 = 832;
	public static final short QUOTE_848_114 = 848;
	public static final short QUOTE_864_115 = 864;
	public static final short QUOTE_880_116 = 880;
	public static final short QUOTE_896_117 = 896;
	public static final short QUOTE_912_118 = 912;
	public static final short QUOTE_928_119 = 928;
	public static final short QUOTE_944_120 = 944;
	public static final short QUOTE_960_121 = 960;
	public static final short QUOTE_976_122 = 976;
	public static final short QUOTE_992_123 = 992;
	public static final short QUOTE_1008_124 = 1008;
	public static final short QUOTE_1024_125 = 1024;
	public static final short QUOTE_1040_126 = 1040;
	public static final short QUOTE_1056_127 = 1056;
	public static final short QUOTE_1072_128 = 1072;
	public static final short QUOTE_1088_129 = 1088;
	public static final short QUOTE_1104_130 = 1104;
	public static final short QUOTE_1120_131 = 1120;
	public static final int QUOTE_24576_132 = 24576;
	public static final short QUOTE_256_133 = 256;

	/**
	 * 520 to 527 are eight consecutive int values, and the 4623 that follows is exactly 527 +
	 * 4096.
	 */
	public static final int QUOTE_520_134 = 520;
	public static final int QUOTE_521_135 = 521;
	public static final int QUOTE_522_136 = 522;
	public static final int QUOTE_523_137 = 523;
	public static final int QUOTE_524_138 = 524;
	public static final int QUOTE_525_139 = 525;
	public static final int QUOTE_526_140 = 526;
	public static final int QUOTE_527_141 = 527;
	public static final int QUOTE_4623_142 = 4623;
	public static final int QUOTE_769_143 = 769;
	/**
	 * Several values exceed an earlier one by exactly 4096, the value of QUOTE_4096_324: 4865 =
	 * 769 + 4096, 4868 = 772 + 4096 and 4875 = 779 + 4096. Further down, 5135 = 1039 + 4096 and
	 * 5633 = 1537 + 4096.
	 */
	public static final int QUOTE_4865_144 = 4865;
	public static final int QUOTE_770_145 = 770;
	public static final int QUOTE_771_146 = 771;
	public static final int QUOTE_772_147 = 772;
	public static final int QUOTE_4868_148 = 4868;
	public static final int QUOTE_773_149 = 773;
	public static final int QUOTE_774_150 = 774;
	public static final int QUOTE_775_151 = 775;
	public static final int QUOTE_776_152 = 776;
	public static final int QUOTE_777_153 = 777;
	public static final int QUOTE_778_154 = 778;
	public static final int QUOTE_779_155 = 779;
	public static final int QUOTE_4875_156 = 4875;
	public static final int QUOTE_781_157 = 781;
	public static final int QUOTE_782_158 = 782;
	public static final int QUOTE_783_159 = 783;
	public static final int QUOTE_16_160 = 16;
	public static final int QUOTE_32_161 = 32;
	public static final int QUOTE_64_162 = 64;
	public static final int QUOTE_257_163 = 257;
	public static final int QUOTE_258_164 = 258;
	public static final int QUOTE_259_165 = 259;
	public static final int QUOTE_260_166 = 260;
	public static final int QUOTE_261_167 = 261;
	public static final int QUOTE_262_168 = 262;
	public static final int QUOTE_263_169 = 263;
	public static final int QUOTE_264_170 = 264;
	public static final int QUOTE_265_171 = 265;
	public static final int QUOTE_266_172 = 266;
	public static final int QUOTE_267_173 = 267;
	public static final int QUOTE_268_174 = 268;
	public static final int QUOTE_270_175 = 270;
	public static final int QUOTE_289_176 = 289;
	public static final int QUOTE_306_177 = 306;
	public static final int QUOTE_554_178 = 554;
	public static final int QUOTE_513_179 = 513;
	public static final int QUOTE_514_180 = 514;
	public static final int QUOTE_515_181 = 515;
	public static final int QUOTE_516_182 = 516;
	public static final int QUOTE_517_183 = 517;
	public static final int QUOTE_518_184 = 518;
	public static final int QUOTE_519_185 = 519;
	/**
	 * QUOTE_4352_186, QUOTE_1548_192 and QUOTE_5644_193 are short while their neighbours are int,
	 * so only those three pass to short parameters without a cast. Here too 5644 equals 1548 +
	 * 4096.
	 */
	public static final short QUOTE_4352_186 = 4352;
	public static final int QUOTE_1543_187 = 1543;
	public static final int QUOTE_1544_188 = 1544;
	public static final int QUOTE_1545_189 = 1545;
	public static final int QUOTE_1546_190 = 1546;
	public static final int QUOTE_1547_191 = 1547;
	public static final short QUOTE_1548_192 = 1548;
	public static final short QUOTE_5644_193 = 5644;
	public static final int QUOTE_1554_194 = 1554;
	public static final int QUOTE_5650_195 = 5650;
	public static final int QUOTE_1555_196 = 1555;
	public static final int QUOTE_1794_197 = 1794;
	public static final int QUOTE_5890_198 = 5890;
	public static final int QUOTE_1795_199 = 1795;
	public static final int QUOTE_1796_200 = 1796;
	public static final int QUOTE_1797_201 = 1797;
	public static final int QUOTE_1798_202 = 1798;
	public static final int QUOTE_2049_203 = 2049;
	public static final int QUOTE_2050_204 = 2050;
	public static final int QUOTE_2051_205 = 2051;
	public static final int QUOTE_2052_206 = 2052;
	public static final int QUOTE_2053_207 = 2053;
	public static final int QUOTE_2054_208 = 2054;
	public static final int QUOTE_2055_209 = 2055;
	public static final int QUOTE_2305_210 = 2305;
	public static final int QUOTE_2306_211 = 2306;
	public static final int QUOTE_2307_212 = 2307;
	public static final int QUOTE_1025_213 = 1025;
	public static final int QUOTE_1026_214 = 1026;
	public static final int QUOTE_1027_215 = 1027;
	public static final int QUOTE_1028_216 = 1028;
	public static final int QUOTE_1029_217 = 1029;
	public static final int QUOTE_1030_218 = 1030;
	public static final int QUOTE_1039_219 = 1039;
	public static final int QUOTE_5135_220 = 5135;
	public static final int QUOTE_1040_221 = 1040;
	public static final int QUOTE_1041_222 = 1041;
	public static final int QUOTE_1042_223 = 1042;
	public static final int QUOTE_1281_224 = 1281;
	public static final int QUOTE_1282_225 = 1282;
	public static final int QUOTE_1283_226 = 1283;
	public static final int QUOTE_1284_227 = 1284;
	public static final int QUOTE_1285_228 = 1285;
	public static final int QUOTE_1286_229 = 1286;
	public static final int QUOTE_1287_230 = 1287;
	public static final int QUOTE_1537_231 = 1537;
	public static final int QUOTE_5633_232 = 5633;
	public static final int QUOTE_1538_233 = 1538;
	public static final int QUOTE_1539_234 = 1539;
	public static final int QUOTE_5635_235 = 5635;
	public static final int QUOTE_1540_236 = 1540;
	public static final int QUOTE_1541_237 = 1541;
	public static final int QUOTE_1542_238 = 1542;
	public static final short QUOTE_4608_239 = 4608;
	public static final int QUOTE_3329_240 = 3329;
	public static final int QUOTE_3841_241 = 3841;
	public static final short QUOTE_1034_242 = 1034;
	public static final short QUOTE_1035_243 = 1035;
	public static final short QUOTE_1036_244 = 1036;
	public static final int QUOTE_5003_245 = 5003;
	public static final int QUOTE_5005_246 = 5005;
	public static final int QUOTE_5007_247 = 5007;
	public static final int QUOTE_5008_248 = 5008;
	public static final int QUOTE_5009_249 = 5009;
	public static final int QUOTE_5020_250 = 5020;
	/**
	 * 9105, 9107 and 9108 are 5009, 5011 and 5012 plus 4096 respectively.
	 */
	public static final int QUOTE_9105_251 = 9105;
	public static final int QUOTE_5021_252 = 5021;
	public static final int QUOTE_5010_253 = 5010;
	public static final int QUOTE_5011_254 = 5011;
	public static final int QUOTE_9107_255 = 9107;
	public static final int QUOTE_5012_256 = 5012;
	public static final int QUOTE_9108_257 = 9108;
	public static final int QUOTE_5015_258 = 5015;
	public static final int QUOTE_5016_259 = 5016;
	public static final int QUOTE_1037_260 = 1037;
	public static final int QUOTE_5014_261 = 5014;
	public static final int QUOTE_2313_262 = 2313;

	/**
	 * These int constants 1, 2 and 4 each have one bit set, so a bitwise OR of any of them, such
	 * as 1 | 4 = 5, can be split back into its parts with &.
	 */
	public static final int QUOTE_1_263 = 1;
	public static final int QUOTE_2_264 = 2;
	public static final int QUOTE_4_265 = 4;

	public static final int QUOTE_2308_266 = 2308;
	public static final int QUOTE_2309_267 = 2309;
	public static final int QUOTE_2575_268 = 2575;
	public static final int QUOTE_2561_269 = 2561;
	public static final short QUOTE_536_270 = 536;
	public static final int QUOTE_2562_271 = 2562;
	public static final int QUOTE_2563_272 = 2563;
	public static final int QUOTE_2564_273 = 2564;
	public static final int QUOTE_2565_274 = 2565;
	public static final int QUOTE_2566_275 = 2566;
	public static final int QUOTE_2567_276 = 2567;
	public static final int QUOTE_2568_277 = 2568;
	public static final int QUOTE_2569_278 = 2569;
	public static final int QUOTE_2570_279 = 2570;
	public static final int QUOTE_2571_280 = 2571;
	public static final int QUOTE_2817_281 = 2817;
	public static final int QUOTE_2818_282 = 2818;
	public static final int QUOTE_3073_283 = 3073;
	public static final int QUOTE_3074_284 = 3074;
	public static final int QUOTE_3075_285 = 3075;
	public static final int QUOTE_3076_286 = 3076;
	public static final int QUOTE_3082_287 = 3082;
	public static final int QUOTE_3585_288 = 3585;
	public static final int QUOTE_3586_289 = 3586;
	public static final int QUOTE_3587_290 = 3587;
	public static final int QUOTE_3081_291 = 3081;

	public static final short QUOTE_4864_292 = 4864;
	public static final short QUOTE_128_293 = 128;
	public static final short QUOTE_144_294 = 144;
	// 资讯路径
	public static final String QUOTE_TEXT_295 = "\u8d44\u8baf\u8def\u5f84-\u7279\u8272\u8d44\u8baf";
	/**
	 * These strings are written as Unicode escapes, which the compiler turns into characters
	 * before parsing. The source therefore stays ASCII, and the strings come out the same whatever
	 * encoding the file is compiled with.
	 */
	public static final String QUOTE_TEXT_296 = "\u4e0a\u8bc1F10\u8d44\u8baf\u8def\u5f84";
	public static final String QUOTE_TEXT_297 = "\u6df1\u8bc1F10\u8d44\u8baf\u8def\u5f84";
	public static final String QUOTE_TEXT_298 = "\u671f\u8d27F10\u8d44\u8baf\u8def\u5f84";
	public static final String QUOTE_TEXT_299 = "\u4e0a\u8bc1\u5206\u65f6\u8d44\u8baf\u8def\u5f84";
	public static final String QUOTE_TEXT_300 = "\u6df1\u8bc1\u5206\u65f6\u8d44\u8baf\u8def\u5f84";
	public static final String QUOTE_TEXT_301 = "\u4e0a\u8bc1\u76d8\u540e\u8d44\u8baf\u8def\u5f84";
	public static final String QUOTE_TEXT_302 = "\u6df1\u8bc1\u76d8\u540e\u8d44\u8baf\u8def\u5f84";

	/**
	 * These are single-character strings, and QUOTE_TEXT_305 and QUOTE_TEXT_306 are both "2". As
	 * compile-time constant strings they are interned, so both names refer to one String object
	 * and == between them is true.
	 */
	public static final String QUOTE_TEXT_303 = "0";
	public static final String QUOTE_TEXT_304 = "1";
	public static final String QUOTE_TEXT_305 = "2";
	public static final String QUOTE_TEXT_306 = "2";
	public static final String QUOTE_TEXT_307 = "D";
	public static final String QUOTE_TEXT_308 = "H";

	public static final boolean QUOTE_TRUE_309 = true;
	/**
	 * 10000 appears three times, as QUOTE_10000_310, QUOTE_10000_312 and QUOTE_10000_419.
	 */
	public static final int QUOTE_10000_310 = 10000;
	public static final int QUOTE_10999_311 = 10999;
	public static final int QUOTE_10000_312 = 10000;
	public static final int QUOTE_10100_313 = 10100;
	public static final int QUOTE_10101_314 = 10101;
	public static final int QUOTE_10151_315 = 10151;
	public static final int QUOTE_10152_316 = 10152;
	public static final int QUOTE_10202_317 = 10202;
	public static final int QUOTE_10203_318 = 10203;
	public static final int QUOTE_8_319 = 8;
	/**
	 * These are powers of two from 256 (1 << 8) to 32768 (1 << 15), each with a single bit set.
	 * They are int, so QUOTE_32768_327 is positive, whereas casting it to short gives -32768.
	 */
	public static final int QUOTE_256_320 = 256;
	public static final int QUOTE_512_321 = 512;
	public static final int QUOTE_1024_322 = 1024;
	public static final int QUOTE_2048_323 = 2048;
	public static final int QUOTE_4096_324 = 4096;
	public static final int QUOTE_8192_325 = 8192;
	public static final int QUOTE_16384_326 = 16384;
	public static final int QUOTE_32768_327 = 32768;
	public static final int QUOTE_16_328 = 16;
	public static final int QUOTE_32_329 = 32;
	public static final int QUOTE_64_330 = 64;
	public static final int QUOTE_1_331 = 1;
	public static final int QUOTE_2_332 = 2;
	public static final int QUOTE_4_333 = 4;
	/**
	 * The byte constants 1, 2, 4 and 8 sit within the byte range of -128 to 127. In arithmetic
	 * they widen to int, so QUOTE_1_334 | QUOTE_8_337 is the int 9.
	 */
	public static final byte QUOTE_1_334 = 1;
	public static final byte QUOTE_2_335 = 2;
	public static final byte QUOTE_4_336 = 4;
	public static final byte QUOTE_8_337 = 8;
	/**
	 * 48 to 112 step by 16 (48, 64, 80, 96, 112). 16 and 192 are declared with them, and 192
	 * breaks the step.
	 */
	public static final short QUOTE_16_338 = 16;
	public static final short QUOTE_192_339 = 192;
	public static final short QUOTE_48_340 = 48;
	public static final short QUOTE_64_341 = 64;
	public static final short QUOTE_80_342 = 80;
	public static final short QUOTE_96_343 = 96;
	public static final short QUOTE_112_344 = 112;

	public static final short QUOTE_5120_345 = 5120;
	public static final int QUOTE_10061_346 = 10061;
	public static final int QUOTE_10062_347 = 10062;
	public static final int QUOTE_10056_348 = 10056;
	public static final int QUOTE_10063_349 = 10063;
	public static final int QUOTE_10064_350 = 10064;
	public static final int QUOTE_10065_351 = 10065;
	public static final int QUOTE_10066_352 = 10066;
	public static final int QUOTE_10067_353 = 10067;
	public static final int QUOTE_10078_354 = 10078;
	public static final int QUOTE_10068_355 = 10068;
	public static final int QUOTE_10069_356 = 10069;
	public static final int QUOTE_10070_357 = 10070;
	public static final int QUOTE_10071_358 = 10071;
	public static final int QUOTE_10072_359 = 10072;
	public static final int QUOTE_10122_360 = 10122;
	public static final int QUOTE_10124_361 = 10124;
	public static final int QUOTE_10127_362 = 10127;
	public static final int QUOTE_10126_363 = 10126;
	/**
	 * 10152 is also QUOTE_10152_316 above, and further down QUOTE_10254_373 and QUOTE_10254_374
	 * share 10254. Only one of each pair can appear as a case label in a single switch.
	 */
	public static final int QUOTE_10152_364 = 10152;
	public static final int QUOTE_10153_365 = 10153;
	public static final int QUOTE_10154_366 = 10154;
	public static final int QUOTE_10155_367 = 10155;
	public static final int QUOTE_10156_368 = 10156;
	public static final int QUOTE_10157_369 = 10157;
	public static final int QUOTE_10170_370 = 10170;
	public static final int QUOTE_10158_371 = 10158;

	public static final int QUOTE_10253_372 = 10253;
	public static final int QUOTE_10254_373 = 10254;
	public static final int QUOTE_10254_374 = 10254;
	public static final int QUOTE_10255_375 = 10255;
	public static final int QUOTE_10256_376 = 10256;
	public static final int QUOTE_10257_377 = 10257;
	public static final int QUOTE_10258_378 = 10258;
	public static final int QUOTE_10259_379 = 10259;
	public static final int QUOTE_10260_380 = 10260;
	public static final int QUOTE_10261_381 = 10261;
	public static final int QUOTE_10304_382 = 10304;

	/**
	 * QUOTE_10000_310 and QUOTE_10999_311 are 999 apart, as are QUOTE_50000_383 and
	 * QUOTE_50999_384.
	 */
	public static final int QUOTE_50000_383 = 50000;
	public static final int QUOTE_50999_384 = 50999;
	/**
	 * Of the values 10047 to 10060, toInternalCode maps 10049, 10050, 10051, 10053, 10054, 10057,
	 * 10059 and 10060. The values 10047, 10048, 10052, 10055 and 10058 pass through it unchanged.
	 */
	public static final int QUOTE_10047_385 = 10047;
	public static final int QUOTE_10058_386 = 10058;
	public static final int QUOTE_10048_387 = 10048;
	public static final int QUOTE_10049_388 = 10049;
	public static final int QUOTE_10050_389 = 10050;
	public static final int QUOTE_10051_390 = 10051;
	public static final int QUOTE_10052_391 = 10052;
	public static final int QUOTE_10053_392 = 10053;
	public static final int QUOTE_10054_393 = 10054;
	public static final int QUOTE_10057_394 = 10057;
	public static final int QUOTE_10059_395 = 10059;
	public static final int QUOTE_10060_396 = 10060;
	public static final int QUOTE_10055_397 = 10055;

	public static final short QUOTE_6144_398 = 6144;
	public static final int QUOTE_546_399 = 546;
	public static final int QUOTE_556_400 = 556;
	public static final int QUOTE_2611_401 = 2611;
	public static final int QUOTE_2066_402 = 2066;
	public static final int QUOTE_2601_403 = 2601;
	public static final int QUOTE_2068_404 = 2068;
	public static final int QUOTE_2608_405 = 2608;

	/**
	 * QUOTE_5_407 to QUOTE_28_418, together with QUOTE_10033_420, are the results toInternalCode
	 * can return; QUOTE_0_406 and QUOTE_6_408 are not among them. None of these results is itself
	 * a case in that switch.
	 */
	public static final int QUOTE_0_406 = 0;
	public static final int QUOTE_5_407 = 5;
	public static final int QUOTE_6_408 = 6;
	public static final int QUOTE_7_409 = 7;
	public static final int QUOTE_8_410 = 8;
	public static final int QUOTE_9_411 = 9;
	public static final int QUOTE_10_412 = 10;
	public static final int QUOTE_11_413 = 11;
	public static final int QUOTE_20_414 = 20;
	public static final int QUOTE_23_415 = 23;
	public static final int QUOTE_24_416 = 24;
	public static final int QUOTE_25_417 = 25;
	public static final int QUOTE_28_418 = 28;

	public static final int QUOTE_10000_419 = 10000;
	public static final int QUOTE_10033_420 = 10033;
	public static final int QUOTE_10160_421 = 10160;
	public static final int QUOTE_10159_422 = 10159;
	public static final int QUOTE_10161_423 = 10161;
	public static final int QUOTE_10180_424 = 10180;
	public static final int QUOTE_10173_425 = 10173;
	public static final int QUOTE_10176_426 = 10176;
	public static final int QUOTE_10172_427 = 10172;
	public static final int QUOTE_10182_428 = 10182;
	public static final int QUOTE_10171_429 = 10171;
	public static final int QUOTE_10177_430 = 10177;
	public static final int QUOTE_10178_431 = 10178;
	public static final int QUOTE_10175_432 = 10175;
	public static final int QUOTE_10174_433 = 10174;
	public static final int QUOTE_10179_434 = 10179;
	public static final int QUOTE_10181_435 = 10181;
	public static final int QUOTE_10183_436 = 10183;
	public static final int QUOTE_10184_437 = 10184;
	public static final int QUOTE_10185_438 = 10185;

	public static final int QUOTE_11000_439 = 11000;
	public static final int QUOTE_11001_440 = 11001;
	public static final int QUOTE_11002_441 = 11002;
	public static final int QUOTE_11003_442 = 11003;
	public static final int QUOTE_537_443 = 537;
	public static final int QUOTE_2584_444 = 2584;
	public static final int QUOTE_538_445 = 538;
	public static final int QUOTE_545_446 = 545;
	public static final short QUOTE_7168_447 = 7168;

	/**
	 * A third run of short values 0 to 10 under new names, equal in value to QUOTE_0_14 and the
	 * QUOTE_0_16 to QUOTE_10_26 series.
	 */
	public static final short QUOTE_0_448 = 0;
	public static final short QUOTE_1_449 = 1;
	public static final short QUOTE_2_450 = 2;
	public static final short QUOTE_3_451 = 3;
	public static final short QUOTE_4_452 = 4;
	public static final short QUOTE_5_453 = 5;
	public static final short QUOTE_6_454 = 6;
	public static final short QUOTE_7_455 = 7;
	public static final short QUOTE_8_456 = 8;
	public static final short QUOTE_9_457 = 9;
	public static final short QUOTE_10_458 = 10;

	/**
	 * The run continues 11, 13, 14, 15, 16, so 12 has no name here.
	 */
	public static final short QUOTE_11_459 = 11;
	public static final short QUOTE_13_460 = 13;
	public static final short QUOTE_14_461 = 14;
	public static final short QUOTE_15_462 = 15;
	public static final short QUOTE_16_463 = 16;
	public static final short QUOTE_4353_464 = 4353;

	/**
	 * Maps some function numbers to internal codes; any other value is returned unchanged.
	 */
	public static int toInternalCode(int quoteCode) {
		// quoteCode is reassigned and returned, so each case only sets the new value and breaks.
		// Every case label is an int constant with a distinct value, so adding both
		// QUOTE_10152_316 and QUOTE_10152_364 as cases would not compile. For example, 10050
		// matches QUOTE_10050_389 and returns 23.
		switch (quoteCode) {
			case QUOTE_10049_388:
				quoteCode = QUOTE_9_411;
				break;
			case QUOTE_10050_389:
				quoteCode = QUOTE_23_415;
				break;
			case QUOTE_10051_390:
				quoteCode = QUOTE_10_412;
				break;
			case QUOTE_10053_392:
				quoteCode = QUOTE_7_409;
				break;
			case QUOTE_10054_393:
				quoteCode = QUOTE_8_410;
				break;
			case QUOTE_10057_394:
				quoteCode = QUOTE_25_417;
				break;
			case QUOTE_10059_395:
				quoteCode = QUOTE_5_407;
				break;
			case QUOTE_10060_396:
				quoteCode = QUOTE_28_418;
				break;
			case QUOTE_10067_353:
				quoteCode = QUOTE_11_413;
				break;
			// Two inputs share one result: 10068 and 10078 both become 20, because the first label
			// has no statements and falls through to the second label's assignment.
			case QUOTE_10068_355:
			case QUOTE_10078_354:
				quoteCode = QUOTE_20_414;
				break;
			case QUOTE_10070_357:
				quoteCode = QUOTE_24_416;
				break;
			// This is the only mapping whose result is not a small number: 10122 becomes 10033.
			case QUOTE_10122_360:
				quoteCode = QUOTE_10033_420;
				break;
		}
		// Unmatched values, including 0, negative numbers and 10052, come back unchanged. Since no
		// result is itself a case label, calling the method twice gives the same value as calling
		// it once, for example 10122 to 10033 and then 10033 again.
		return quoteCode;
	}
}
