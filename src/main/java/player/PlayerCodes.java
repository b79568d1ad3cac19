/*
 * A flat table of int constants whose names spell each value in hexadecimal. Nothing here gives
 * the values any meaning. Constants are interleaved, not sorted, so members of one prefix such as
 * 0x11, 0x16 or 0x80 are scattered through the list. Several values appear under both an _ALT name
 * and a plain name, so one value can have two names.
 */
package player;

/**
 * Numeric player codes, named after their hexadecimal values.
 */
@SuppressWarnings("unused")
public class PlayerCodes {
    /**
     * The decimal value equals the hex in the name: 0x11000000 (285212672) plus 0x62 (98) gives
     * 285212770. CODE_0X11000062_ALT repeats this value.
     */
    public static final int CODE_0X11000062 = 285212770;
    public static final int CODE_0X11010004 = 285278212;
    public static final int CODE_0X20 = 32;
    public static final int CODE_0X11000063 = 285212771;
    public static final int CODE_0X11010006 = 285278214;
    /**
     * 0x20000000 is 2^29, which is 536870912. The 0x20 group runs through 0x20000005.
     */
    public static final int CODE_0X20000000 = 536870912;
    public static final int CODE_0X11000073 = 285212787;
    public static final int CODE_0X11020001 = 285343745;
    public static final int CODE_0X20000001 = 536870913;
    public static final int CODE_0X11000074 = 285212788;
    public static final int CODE_0X11020002 = 285343746;
    public static final int CODE_0X20000002 = 536870914;
    public static final int CODE_0X11000208 = 285213192;
    public static final int CODE_0X11020003 = 285343747;
    public static final int CODE_0X20000003 = 536870915;
    public static final int CODE_0X11000209 = 285213193;
    public static final int CODE_0X11020004 = 285343748;
    public static final int CODE_0X20000004 = 536870916;
    public static final int CODE_0X11000310 = 285213456;
    public static final int CODE_0X11020005 = 285343749;
    public static final int CODE_0X20000005 = 536870917;
    public static final int CODE_0X11000200 = 285213184;
    public static final int CODE_0X12000010 = 301989904;
    /**
     * 0x21000000 (553648128) plus 1. The 0x21 group runs through 0x21000004.
     */
    public static final int CODE_0X21000001 = 553648129;
    public static final int CODE_0X11000201 = 285213185;
    public static final int CODE_0X12000020 = 301989920;
    public static final int CODE_0X21000002 = 553648130;
    public static final int CODE_0X11000205 = 285213189;
    public static final int CODE_0X12000030 = 301989936;
    public static final int CODE_0X21000003 = 553648131;
    public static final int CODE_0X11000211 = 285213201;
    public static final int CODE_0X14000001 = 335544321;
    public static final int CODE_0X21000004 = 553648132;
    public static final int CODE_0X11000212 = 285213202;
    /**
     * 0x15000000 (352321536) plus 0x100000 (1048576) plus 1 gives 353370113. The 0x15 values split
     * into 0x151 and 0x152 subgroups.
     */
    public static final int CODE_0X15100001 = 353370113;
    public static final int CODE_0X11000213 = 285213203;
    public static final int CODE_0X15100003 = 353370115;
    public static final int CODE_0X11000214 = 285213204;
    public static final int CODE_0X15100004 = 353370116;
    public static final int CODE_0X11000250 = 285213264;
    public static final int CODE_0X15200001 = 354418689;
    public static final int CODE_0X11000251 = 285213265;
    public static final int CODE_0X15200003 = 354418691;
    public static final int CODE_0X11000255 = 285213269;
    public static final int CODE_0X15200004 = 354418692;
    public static final int CODE_0X11000256 = 285213270;
    public static final int CODE_0X15200005 = 354418693;
    public static final int CODE_0X11000257 = 285213271;
    public static final int CODE_0X16000008 = 369098760;
    public static final int CODE_0X11000301 = 285213441;
    public static final int CODE_0X16000009 = 369098761;
    public static final int CODE_0X11000303 = 285213443;
    public static final int CODE_0X1600000C = 369098764;
    public static final int CODE_0X11000320 = 285213472;
    public static final int CODE_0X1600000D = 369098765;
    public static final int CODE_0X11000340 = 285213504;
    public static final int CODE_0X1600000E = 369098766;
    public static final int CODE_0X11000330 = 285213488;
    public static final int CODE_0X16000001 = 369098753;
    public static final int CODE_0X11000331 = 285213489;
    public static final int CODE_0X16000002 = 369098754;
    public static final int CODE_0X11000001 = 285212673;
    public static final int CODE_0X16000007 = 369098759;
    public static final int CODE_0X16000005 = 369098757;
    public static final int CODE_0X100 = 256;
    /**
     * Same value as CODE_0X11000002 below. Each _ALT constant here repeats a plain constant's
     * value, so using both names as case labels in one switch does not compile.
     */
    public static final int CODE_0X11000002_ALT = 285212674;
    public static final int CODE_0X16000006 = 369098758;
    public static final int CODE_0X101 = 257;
    public static final int CODE_0X11000003_ALT = 285212675;
    public static final int CODE_0X16000011 = 369098769;
    public static final int CODE_0X110 = 272;
    public static final int CODE_0X11000004 = 285212676;
    public static final int CODE_0X16000021 = 369098785;
    public static final int CODE_0X341 = 833;
    public static final int CODE_0X11000005_ALT = 285212677;
    public static final int CODE_0X16000022 = 369098786;
    /**
     * 0x1000000 is 2^24 (16777216) and 0x2000000 is 2^25 (33554432), both single bits.
     */
    public static final int CODE_0X1000000 = 16777216;
    public static final int CODE_0X11000006_ALT = 285212678;
    public static final int CODE_0X18000001 = 402653185;
    public static final int CODE_0X2000000 = 33554432;
    public static final int CODE_0X11000010 = 285212688;
    public static final int CODE_0X18000002 = 402653186;
    public static final int CODE_0X11000002 = 285212674;
    public static final int CODE_0X11000012 = 285212690;
    public static final int CODE_0X18000003 = 402653187;
    public static final int CODE_0X11000003 = 285212675;
    public static final int CODE_0X11000021_ALT = 285212705;
    public static final int CODE_0X18000004 = 402653188;
    public static final int CODE_0X11000005 = 285212677;
    public static final int CODE_0X11000022_ALT = 285212706;
    public static final int CODE_0X18000005 = 402653189;
    public static final int CODE_0X11000006 = 285212678;
    public static final int CODE_0X11000030_ALT = 285212720;
    public static final int CODE_0X18000006 = 402653190;
    public static final int CODE_0X1100000F = 285212687;
    public static final int CODE_0X11000050_ALT = 285212752;
    public static final int CODE_0X18000007 = 402653191;
    public static final int CODE_0X11000011 = 285212689;
    public static final int CODE_0X11000051 = 285212753;
    public static final int CODE_0X18000016 = 402653206;
    public static final int CODE_0X11000020 = 285212704;
    public static final int CODE_0X11000052 = 285212754;
    public static final int CODE_0X18000017 = 402653207;
    public static final int CODE_0X11000021 = 285212705;
    public static final int CODE_0X11000060_ALT = 285212768;
    /**
     * Values with the top bit set exceed Integer.MAX_VALUE, so they are held as negative
     * two's-complement ints: -2147483648 plus 1 gives -2147483647. A long literal such as
     * 0x80000001L is positive and never equals them.
     */
    public static final int CODE_0X80000001 = -2147483647;
    public static final int CODE_0X11000022 = 285212706;
    public static final int CODE_0X11010001 = 285278209;
    public static final int CODE_0X80000002 = -2147483646;
    public static final int CODE_0X11000025 = 285212709;
    public static final int CODE_0X11010002 = 285278210;
    public static final int CODE_0X80000003 = -2147483645;
    public static final int CODE_0X11000030 = 285212720;
    public static final int CODE_0X11010003 = 285278211;
    public static final int CODE_0X80000004 = -2147483644;
    public static final int CODE_0X11000031 = 285212721;
    public static final int CODE_0X11010007 = 285278215;
    public static final int CODE_0X80000005 = -2147483643;
    public static final int CODE_0X11000050 = 285212752;
    public static final int CODE_0X11010008 = 285278216;
    public static final int CODE_0X80000008 = -2147483640;
    /**
     * The small codes run 1, 2, 3, 5, 6; 4 is absent.
     */
    public static final int CODE_0X1 = 1;
    public static final int CODE_0X11010009 = 285278217;
    public static final int CODE_0X80000009 = -2147483639;
    public static final int CODE_0X2 = 2;
    public static final int CODE_0X11000023 = 285212707;
    public static final int CODE_0X8000000B = -2147483637;
    public static final int CODE_0X3 = 3;
    public static final int CODE_0X11000061_ALT = 285212769;
    public static final int CODE_0X8000000C = -2147483636;
    public static final int CODE_0X5 = 5;
    public static final int CODE_0X11000062_ALT = 285212770;
    public static final int CODE_0X8000000D = -2147483635;
    public static final int CODE_0X6 = 6;
    public static final int CODE_0X11000063_ALT = 285212771;
    public static final int CODE_0X80000010 = -2147483632;
    public static final int CODE_0X11000060 = 285212768;
    public static final int CODE_0X11000064 = 285212772;
    /**
     * Zero is also the default of an unassigned int field, so such a field compares equal to this
     * code.
     */
    public static final int CODE_0X0 = 0;
    public static final int CODE_0X11000061 = 285212769;
    public static final int CODE_0X11000065 = 285212773;
    public static final int CODE_0X10 = 16;
}
