/*
 * Numeric message codes are held as int constants, with a single String, appVersion, among them,
 * and there is no logic. Each int constant's name ends in its value, and a value that recurs gets
 * an AltN suffix that counts its repeats in file order, so msgCode1 is followed by msgCode1Alt1 up
 * to msgCode1Alt9. As static final fields set from literals, all are compile-time constants that
 * Java copies into every class that uses them, so changing a value also needs those classes
 * recompiled.
 */
package com.wellebex.common.constant;

/**
 * 消息常量
 */
public class HsMessageContants {
    /**
     * Value 0 is declared seven times, as msgCode0 and msgCode0Alt1 to msgCode0Alt6. Callers
     * compare plain ints, so a check against any one of them matches all the others.
     */
    public final static int msgCode0 = 0;
    public final static int msgCode1 = 1;
    public final static int msgCode2 = 2;
    public final static int msgCode3 = 3;
    /**
     * Equal to msgCode3. Java rejects duplicate case values, so one switch cannot use both as case
     * labels.
     */
    public final static int msgCode3Alt1 = 3;
    public final static int msgCode5 = 5;
    public final static int msgCode7 = 7;
    public final static int msgCode8 = 8;
    /**
     * Repeated later as msgCode20016Alt1, and the next line's value as msgCode20017Alt1, so the
     * same switch restriction applies to each pair.
     */
    public final static int msgCode20016 = 20016;
    public final static int msgCode20017 = 20017;
    public final static int msgCode100 = 100;
    public final static int msgCode52 = 52;
    public final static int msgCode21 = 21;
    public final static int msgCode22 = 22;
    public final static int msgCode23 = 23;
    public final static int msgCode20001 = 20001;
    public final static int msgCode20002 = 20002;
    public final static int msgCode20003 = 20003;
    public final static int msgCode96 = 96;
    public final static int msgCode108 = 108;
    public final static int msgCode20005 = 20005;
    public final static int msgCode20006 = 20006;
    public final static int msgCode20007 = 20007;
    public final static int msgCode20008 = 20008;
    public final static int msgCode20009 = 20009;
    public final static int msgCode20010 = 20010;
    /**
     * The only non-int member. Being a String, it must be compared with equals rather than ==, and
     * it holds a four-part dotted version text.
     */
    public final static String appVersion = "1.0.0.1";
    public final static int msgCode20070 = 20070;
    public final static int msgCode20071 = 20071;
    public final static int msgCode167 = 167;
    public final static int msgCode20023 = 20023;
    public final static int msgCode20024 = 20024;
    public final static int msgCode20025 = 20025;
    public final static int msgCode20026 = 20026;
    public final static int msgCode20027 = 20027;
    public final static int msgCode140 = 140;
    public final static int msgCode20028 = 20028;
    public final static int msgCode20029 = 20029;
    public final static int msgCode61 = 61;
    /**
     * These are the second holders of 1 and 2 after msgCode1 and msgCode2. Value 1 ends with
     * msgCode1Alt9 and value 2 with msgCode2Alt7, so by this pattern a new repeat takes the next
     * Alt number.
     */
    public final static int msgCode1Alt1 = 1;
    public final static int msgCode2Alt1 = 2;
    public final static int msgCode20030 = 20030;
    public final static int msgCode48 = 48;
    /**
     * The space before the semicolon has no effect on the value.
     */
    public final static int msgCode20031 = 20031 ;
    public final static int msgCode20032 = 20032 ;
    public final static int msgCode10178 = 10178;
    public final static int msgCode10135 = 10135;
    public final static int msgCode10018 = 10018;
    public final static int msgCode31 = 31;
    public final static int msgCode332 = 332;
    public final static int msgCode333 = 333;
    public final static int msgCode10204 = 10204;

    public final static int msgCode49 = 49;
    public final static int msgCode20011 = 20011;
    /**
     * In this run, 0 to 3, 5, 7 and 8 are repeats under Alt names, while 4, 6, 9 and 10 appear
     * here for the first time.
     */
    public final static int msgCode0Alt1 = 0;
    public final static int msgCode1Alt2 = 1;
    public final static int msgCode2Alt2 = 2;
    public final static int msgCode3Alt2 = 3;
    public final static int msgCode4 = 4;
    public final static int msgCode5Alt1 = 5;
    public final static int msgCode6 = 6;
    public final static int msgCode7Alt1 = 7;
    public final static int msgCode8Alt1 = 8;
    public final static int msgCode9 = 9;
    public final static int msgCode10 = 10;
    public final static int msgCode16001 = 16001;

    public final static int msgCode20012 = 20012;
    public final static int msgCode20013 = 20013;
    public final static int msgCode20014 = 20014;

    public final static int msgCode20015 = 20015;

    /**
     * Same value as msgCode20016, so a test for either code also matches the other.
     */
    public final static int msgCode20016Alt1 = 20016;

    public final static int msgCode20017Alt1 = 20017;

    public final static int msgCode20018 = 20018;
    public final static int msgCode20019 = 20019;
    public final static int msgCode230 = 230;
    public final static int msgCode75 = 75;
    public final static int msgCode20020 = 20020;
    public final static int msgCode20021 = 20021;
    public final static int msgCode20022 = 20022;

    /**
     * Third declaration of 0.
     */
    public final static int msgCode0Alt2 = 0;

    public final static int msgCode20042 = 20042;
    public final static int msgCode20043 = 20043;
    public final static int msgCode20044 = 20044;

    /**
     * In this run, 1 to 10 are repeats under Alt names, while 11 to 16 are declared here for the
     * first time.
     */
    public final static int msgCode1Alt3 = 1;
    public final static int msgCode2Alt3 = 2;
    public final static int msgCode3Alt3 = 3;
    public final static int msgCode4Alt1 = 4;
    public final static int msgCode5Alt2 = 5;
    public final static int msgCode6Alt1 = 6;
    public final static int msgCode7Alt2 = 7;
    public final static int msgCode8Alt2 = 8;
    public final static int msgCode9Alt1 = 9;
    public final static int msgCode10Alt1 = 10;
    public final static int msgCode11 = 11;
    public final static int msgCode12 = 12;
    public final static int msgCode13 = 13;

    public final static int msgCode14 = 14;
    public final static int msgCode15 = 15;
    public final static int msgCode16 = 16;
    public final static int msgCode20046 = 20046;

    /**
     * Yet another pair for 1 and 2, as Alt4 of each.
     */
    public final static int msgCode1Alt4 = 1;
    public final static int msgCode2Alt4 = 2;

    public final static int msgCode20047 = 20047;
    public final static int msgCode20048 = 20048;
    public final static int msgCode20049 = 20049;
    public final static int msgCode20050 = 20050;

    public final static int msgCode50 = 50;

    public final static int msgCode8503 = 8503;
    public final static int msgCode387 = 387;
    public final static int msgCode8504 = 8504;

    public final static int msgCode30 = 30;

    public final static int msgCode20033 = 20033;
    public final static int msgCode20034 = 20034;

    public final static int msgCode10043 = 10043;
    public final static int msgCode10044 = 10044;

    public final static int msgCode10039 = 10039;
    public final static int msgCode10040 = 10040;

    public final static int msgCode10068 = 10068;
    public final static int msgCode10069 = 10069;

    public final static int msgCode44 = 44;


    public final static int msgCode39 = 39;

    public final static int msgCode73 = 73;

    public final static int msgCode20067 = 20067;

    public final static int msgCode38 = 38;
    public final static int msgCode20035 = 20035;
    public final static int msgCode20036 = 20036;
    public final static int msgCode20037 = 20037;
    public final static int msgCode20038 = 20038;

    public final static int msgCode20039 = 20039;
    public final static int msgCode20040 = 20040;
    public final static int msgCode20041 = 20041;

    public final static int msgCode212 = 212;
    public final static int msgCode1001 = 1001;
    public final static int msgCode34 = 34;
    public final static int msgCode46 = 46;
    public final static int msgCode95 = 95;
    public final static int msgCode27 = 27;
    public final static int msgCode28 = 28;
    public final static int msgCode122 = 122;
    public final static int msgCode123 = 123;

    public final static int msgCode97 = 97;
    public final static int msgCode99 = 99;

    public final static int msgCode101 = 101;
    public final static int msgCode102 = 102;
    /**
     * 0 and 1 again, as msgCode0Alt3 and msgCode1Alt5.
     */
    public final static int msgCode0Alt3 = 0;
    public final static int msgCode1Alt5 = 1;

    public final static int msgCode103 = 103;

    public final static int msgCode104 = 104;
    public final static int msgCode105 = 105;

    public final static int msgCode106 = 106;
    public final static int msgCode107 = 107;

    public final static int msgCode109 = 109;
    public final static int msgCode72 = 72;
    public final static int msgCode71 = 71;
    public final static int msgCode110 = 110;

    public final static int msgCode91 = 91;
    public final static int msgCode111 = 111;
    public final static int msgCode112 = 112;

    public final static int msgCode94 = 94;

    public final static int msgCode20051 = 20051;
    public final static int msgCode20052 = 20052;
    public final static int msgCode20053 = 20053;
    public final static int msgCode20055 = 20055;
    public final static int msgCode20056 = 20056;
    public final static int msgCode20057 = 20057;
    public final static int msgCode20058 = 20058;
    public final static int msgCode55 = 55;
    /**
     * Adjacent to msgCode55 and equal to it, so the two are interchangeable in any comparison.
     */
    public final static int msgCode55Alt1 = 55;
    public final static int msgCode10067 = 10067;

    public final static int msgCode20059 = 20059;
    public final static int msgCode20060 = 20060;
    public final static int msgCode20061 = 20061;

    /**
     * Two runs of 0, 1 and 2 come close together here, the Alt4/Alt6/Alt5 names and then the
     * Alt5/Alt7/Alt6 names. msgCode13Alt1 in between repeats msgCode13.
     */
    public final static int msgCode0Alt4 = 0;
    public final static int msgCode1Alt6 = 1;
    public final static int msgCode2Alt5 = 2;
    public final static int msgCode20062 = 20062;
    public final static int msgCode20063 = 20063;
    public final static int msgCode20064 = 20064;
    public final static int msgCode30065 = 30065;
    public final static int msgCode13Alt1 = 13;
    public final static int msgCode0Alt5 = 0;
    public final static int msgCode1Alt7 = 1;
    public final static int msgCode2Alt6 = 2;
    public final static int msgCode50002 = 50002;
    public final static int msgCode20066 = 20066;

    public final static int msgCode1002 = 1002;

    public final static int msgCode45 = 45;
    public final static int msgCode113 = 113;
    public final static int msgCode114 = 114;
    public final static int msgCode115 = 115;

    public final static int msgCode124 = 124;
    public final static int msgCode125 = 125;
    public final static int msgCode126 = 126;

    public final static int msgCode1009 = 1009;
    public final static int msgCode1010 = 1010;

    public final static int msgCode128 = 128;

    public final static int msgCode10014 = 10014;

    public final static int msgCode20068 = 20068;
    public final static int msgCode20069 = 20069;

    public final static int msgCode20100 = 20100;
    public final static int msgCode55084 = 55084;
    public final static int msgCode20101 = 20101;
    public final static int msgCode20102 = 20102;
    public final static int msgCode20103 = 20103;
    public final static int msgCode20104 = 20104;
    public final static int msgCode20105 = 20105;
    public final static int msgCode20106 = 20106;
    public final static int msgCode20107 = 20107;
    public final static int msgCode20110 = 20110;

    public final static int msgCode1003 = 1003;
    public final static int msgCode1004 = 1004;
    public final static int msgCode1006 = 1006;

    /**
     * msgCode1Alt8 and msgCode1Alt9 are both 1, with only msgCode0Alt6 between them, and the run
     * ends with msgCode2Alt7.
     */
    public final static int msgCode1Alt8 = 1;
    public final static int msgCode0Alt6 = 0;
    public final static int msgCode1Alt9 = 1;
    public final static int msgCode2Alt7 = 2;

    /**
     * The four-digit codes from here to the end do not repeat among themselves or elsewhere in the
     * class.
     */
    public final static int msgCode2001 = 2001;
    public final static int msgCode2002 = 2002;
    public final static int msgCode2003 = 2003;
    public final static int msgCode2008 = 2008;

    public final static int msgCode3001 = 3001;
    public final static int msgCode3002 = 3002;

    public final static int msgCode4001 = 4001;

    public final static int msgCode5001 = 5001;

    public final static int msgCode6001 = 6001;
    public final static int msgCode6002 = 6002;
    public final static int msgCode6003 = 6003;
    public final static int msgCode6004 = 6004;
    public final static int msgCode6005 = 6005;
    public final static int msgCode8001 = 8001;
    public final static int msgCode6007 = 6007;

}
