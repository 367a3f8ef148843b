/*
 * Holds arrays of attribute ids together with the positions of single attributes inside them; each
 * index constant is read against the array whose first-and-last name it carries. Nothing in the
 * code ties an index to its array except that shared name prefix, so an index is only meaningful
 * for that one array. The index constants come first, in rows that mix several arrays, so one
 * array's indices are spread through the file rather than grouped. There are no methods and no
 * call order; all members are static and final, and the arrays follow the index constants.
 */
package app.ids;

/**
 * Styleable attribute arrays and the indices into them.
 * Each array is named after its first and last attribute ("App" = 0x7f03xxxx, "Android" = 0x0101xxxx);
 * each index is named after its array and the attribute it points at.
 */
public final class AttrIds {

    /**
     * Each row holds indices for different arrays. For example, attrArrayAndroid034ToApp34e at
     * position 5 holds 16843087, which is 0x0101014f (16843087 − 0x01010000 = 335 = 0x14f), so the
     * index is named _Android14f. That array's positions 0 to 4 appear further down, from
     * attrAndroid034ToApp34e_Android034 on.
     */
    public final static int attrAndroid034ToApp34e_Android14f = 0x05;
    public final static int attrApp052ToApp053_App052 = 0x00;
    public final static int attrAndroid1b7ToApp1bc_Android1b7 = 0x00;
    public final static int attrAndroid11fToApp239_App04a = 0x05;
    /**
     * Position 0x20 (32) in attrArrayAndroid00eToApp30c holds 2130903355, which is 0x7f03013b.
     * That array's positions 0x00 to 0x1F are defined lower in the file, starting at
     * attrAndroid00eToApp30c_Android00e.
     */
    public final static int attrAndroid00eToApp30c_App13b = 0x20;

    public final static int attrAndroid034ToApp34e_Android1e5 = 0x06;
    public final static int attrApp052ToApp053_App053 = 0x01;
    public final static int attrAndroid1b7ToApp1bc_Android1b8 = 0x01;
    public final static int attrAndroid11fToApp239_App12a = 0x06;
    public final static int attrAndroid00eToApp30c_App13c = 0x21;

    public final static int attrAndroid034ToApp34e_App088 = 0x07;
    public final static int attrAndroid1b7ToApp1bc_Android1b9 = 0x02;
    public final static int attrAndroid11fToApp239_App239 = 0x07;
    public final static int attrAndroid00eToApp30c_App13d = 0x22;

    public final static int attrAndroid034ToApp34e_App089 = 0x08;
    /**
     * attrArrayApp052 has one entry, and position 0 is its only valid index. That entry is the
     * same id found at position 0 of attrArrayApp052ToApp053, so both arrays' indices for App052
     * are 0.
     */
    public final static int attrApp052_App052 = 0x00;
    public final static int attrAndroid1b7ToApp1bc_Android1ba = 0x03;
    public final static int attrAndroid00eToApp30c_App140 = 0x23;

    public final static int attrAndroid034ToApp34e_App08c = 0x09;
    public final static int attrAndroid1b7ToApp1bc_App1a6 = 0x04;
    /**
     * Indices for attrArrayAndroid095ToApp34d start here. That array has 16 entries, and positions
     * 0x0B and 0x0D have no index constant.
     */
    public final static int attrAndroid095ToApp34d_Android095 = 0x00;
    public final static int attrAndroid00eToApp30c_App180 = 0x24;

    public final static int attrAndroid034ToApp34e_App08d = 0x0A;
    public final static int attrApp1b6ToApp209_App1b6 = 0x00;
    public final static int attrAndroid1b7ToApp1bc_App1af = 0x05;
    public final static int attrAndroid095ToApp34d_Android096 = 0x01;
    public final static int attrAndroid00eToApp30c_App181 = 0x25;

    public final static int attrAndroid034ToApp34e_App08f = 0x0B;
    public final static int attrApp1b6ToApp209_App209 = 0x01;
    public final static int attrAndroid1b7ToApp1bc_App1b0 = 0x06;
    public final static int attrAndroid095ToApp34d_Android097 = 0x02;
    public final static int attrAndroid00eToApp30c_App182 = 0x26;

    public final static int attrAndroid034ToApp34e_App090 = 0x0C;
    public final static int attrAndroid1b7ToApp1bc_App1b7 = 0x07;
    public final static int attrAndroid095ToApp34d_Android098 = 0x03;
    public final static int attrAndroid00eToApp30c_App183 = 0x27;

    public final static int attrAndroid034ToApp34e_App091 = 0x0D;
    /**
     * attrArrayAndroid109ToApp177 has three entries. Two of them are framework ids (0x0101xxxx),
     * and the app id 0x7f030177 is at position 2.
     */
    public final static int attrAndroid109ToApp177_Android109 = 0x00;
    public final static int attrAndroid1b7ToApp1bc_App1b8 = 0x08;
    public final static int attrAndroid095ToApp34d_Android09a = 0x04;
    public final static int attrAndroid00eToApp30c_App188 = 0x28;

    public final static int attrAndroid034ToApp34e_App093 = 0x0E;
    public final static int attrAndroid109ToApp177_Android200 = 0x01;
    public final static int attrAndroid1b7ToApp1bc_App1bc = 0x09;
    public final static int attrAndroid095ToApp34d_Android09b = 0x05;
    public final static int attrAndroid00eToApp30c_App189 = 0x29;

    public final static int attrAndroid034ToApp34e_App094 = 0x0F;
    public final static int attrAndroid109ToApp177_App177 = 0x02;
    public final static int attrAndroid095ToApp34d_Android161 = 0x06;
    public final static int attrAndroid00eToApp30c_App18a = 0x2A;

    public final static int attrAndroid034ToApp34e_App095 = 0x10;
    public final static int attrApp07aToApp38d_App07a = 0x00;
    public final static int attrAndroid095ToApp34d_Android162 = 0x07;
    public final static int attrAndroid00eToApp30c_App18b = 0x2B;

    public final static int attrAndroid034ToApp34e_App096 = 0x11;
    public final static int attrApp042ToApp045_App042 = 0x00;
    public final static int attrApp07aToApp38d_App38d = 0x01;
    public final static int attrAndroid095ToApp34d_Android163 = 0x08;
    public final static int attrAndroid00eToApp30c_App29d = 0x2C;

    public final static int attrAndroid034ToApp34e_App097 = 0x12;
    public final static int attrApp042ToApp045_App043 = 0x01;
    public final static int attrAndroid095ToApp34d_Android164 = 0x09;
    public final static int attrAndroid00eToApp30c_App29e = 0x2D;

    public final static int attrAndroid034ToApp34e_App098 = 0x13;
    public final static int attrApp042ToApp045_App044 = 0x02;
    /**
     * attrArrayApp07aToApp38dDuplicate lists the same two ids in the same order as
     * attrArrayApp07aToApp38d. Its indices therefore have the same values as the non-duplicate
     * ones, 0 and 1.
     */
    public final static int attrApp07aToApp38dDuplicate_App07a = 0x00;
    public final static int attrAndroid095ToApp34d_Android3ac = 0x0A;
    public final static int attrAndroid00eToApp30c_App29f = 0x2E;

    public final static int attrAndroid034ToApp34e_App099 = 0x14;
    public final static int attrApp042ToApp045_App045 = 0x03;
    public final static int attrApp07aToApp38dDuplicate_App38d = 0x01;
    /**
     * Jumps from 0x0A to 0x0C: position 0x0B of attrArrayAndroid095ToApp34d holds a framework id
     * with no named index. Position 12 holds 2130903404 = 0x7f03016c. The next constant for this
     * array is 0x0E; position 0x0D also has none.
     */
    public final static int attrAndroid095ToApp34d_App16c = 0x0C;
    public final static int attrAndroid00eToApp30c_App2a0 = 0x2F;

    public final static int attrAndroid034ToApp34e_App09e = 0x15;
    public final static int attrAndroid095ToApp34d_App331 = 0x0E;
    public final static int attrAndroid00eToApp30c_App2a1 = 0x30;

    public final static int attrAndroid034ToApp34e_App09f = 0x16;
    /**
     * Single-entry arrays such as attrArrayAndroid220, attrArrayApp34b, attrArrayApp233 and
     * attrArrayApp059 get one index each, always 0.
     */
    public final static int attrAndroid220_Android220 = 0x00;
    public final static int attrApp2d5ToApp2d8_App2d5 = 0x00;
    public final static int attrAndroid00eToApp30c_App2aa = 0x31;

    public final static int attrAndroid034ToApp34e_App0a0 = 0x17;
    public final static int attrApp2d5ToApp2d8_App2d8 = 0x01;
    public final static int attrApp34b_App34b = 0x00;
    public final static int attrAndroid00eToApp30c_App2ab = 0x32;

    public final static int attrAndroid034ToApp34e_App0a2 = 0x18;
    public final static int attrAndroid0d4ToApp302_Android0d4 = 0x00;
    public final static int attrAndroid00eToApp30c_App2ac = 0x33;

    public final static int attrAndroid034ToApp34e_App0aa = 0x19;
    public final static int attrAndroid0d4ToApp302_Android1b7 = 0x01;
    public final static int attrAndroid4b6ToApp208_Android4b6 = 0x00;
    /**
     * First position of attrArrayAndroid00eToApp30c. Positions 0 to 4 are framework ids and 5
     * onward are app ids, because the array lists the smaller 0x0101xxxx values before the
     * 0x7f03xxxx ones.
     */
    public final static int attrAndroid00eToApp30c_Android00e = 0x00;
    public final static int attrAndroid00eToApp30c_App2b2 = 0x34;

    public final static int attrAndroid034ToApp34e_App0ab = 0x1A;
    public final static int attrAndroid0d4ToApp302_Android1b8 = 0x02;
    public final static int attrAndroid4b6ToApp208_Android57f = 0x01;
    public final static int attrAndroid00eToApp30c_Android09a = 0x01;
    public final static int attrAndroid00eToApp30c_App2b3 = 0x35;

    public final static int attrAndroid034ToApp34e_App0ac = 0x1B;
    public final static int attrAndroid0d4ToApp302_Android1b9 = 0x03;
    public final static int attrAndroid4b6ToApp208_App208 = 0x02;
    public final static int attrAndroid00eToApp30c_Android11f = 0x02;
    public final static int attrAndroid00eToApp30c_App2b4 = 0x36;

    public final static int attrAndroid034ToApp34e_App0ad = 0x1C;
    public final static int attrAndroid0d4ToApp302_Android1ba = 0x04;
    public final static int attrAndroid00eToApp30c_Android13f = 0x03;
    /**
     * Skips from 0x36 to 0x39. Positions 0x37 and 0x38 of attrArrayAndroid00eToApp30c hold
     * 0x7f0302d5 and 0x7f0302d8, and neither has an index constant.
     */
    public final static int attrAndroid00eToApp30c_App2f3 = 0x39;

    public final static int attrAndroid034ToApp34e_App0ae = 0x1D;
    public final static int attrAndroid0d4ToApp302_Android1e5 = 0x05;
    /**
     * attrArrayAndroid034ToApp208 differs from attrArrayAndroid4b6ToApp208 only at position 0. As
     * a result, _Android57f and _App208 have the same values, 1 and 2, in both arrays.
     */
    public final static int attrAndroid034ToApp208_Android034 = 0x00;
    public final static int attrAndroid00eToApp30c_Android150 = 0x04;
    public final static int attrAndroid00eToApp30c_App2f4 = 0x3A;

    public final static int attrAndroid034ToApp34e_App0af = 0x1E;
    public final static int attrAndroid0d4ToApp302_App049 = 0x06;
    public final static int attrAndroid034ToApp208_Android57f = 0x01;
    public final static int attrAndroid00eToApp30c_App063 = 0x05;
    public final static int attrAndroid00eToApp30c_App2f5 = 0x3B;

    public final static int attrAndroid034ToApp34e_App0b0 = 0x1F;
    public final static int attrAndroid0d4ToApp302_App04a = 0x07;
    public final static int attrAndroid034ToApp208_App208 = 0x02;
    public final static int attrAndroid00eToApp30c_App064 = 0x06;
    public final static int attrAndroid00eToApp30c_App2f6 = 0x3C;

    /**
     * The digit count of a hex literal does not matter: 0x0, 0x00 and 0x0000 are all the int 0.
     */
    public final static int attrApp203ToApp204_App203 = 0x0;
    public final static int attrAndroid034ToApp34e_App136 = 0x20;
    public final static int attrAndroid0d4ToApp302_App0ec = 0x08;
    public final static int attrAndroid00eToApp30c_App065 = 0x07;
    public final static int attrAndroid00eToApp30c_App2f7 = 0x3D;

    public final static int attrApp203ToApp204_App204 = 0x1;
    public final static int attrAndroid034ToApp34e_App185 = 0x21;
    public final static int attrAndroid0d4ToApp302_App12a = 0x09;
    public final static int attrApp282ToApp364_App282 = 0x00;
    public final static int attrAndroid00eToApp30c_App066 = 0x08;
    public final static int attrAndroid00eToApp30c_App30a = 0x3E;

    public final static int attrAndroid034ToApp34e_App191 = 0x22;
    public final static int attrAndroid0d4ToApp302_App190 = 0x0A;
    public final static int attrApp282ToApp364_App306 = 0x01;
    public final static int attrAndroid00eToApp30c_App067 = 0x09;
    public final static int attrAndroid00eToApp30c_App30b = 0x3F;

    /**
     * Indices for attrArrayAndroid440ToApp2d8 run from 0x0 to 0xF. The array has 17 entries, and
     * its last entry (position 16, 0x7f0302d8) has no index constant, although the array's name
     * ends with it.
     */
    public final static int attrAndroid440ToApp2d8_Android440 = 0x0;
    public final static int attrAndroid034ToApp34e_App195 = 0x23;
    public final static int attrAndroid0d4ToApp302_App192 = 0x0B;
    public final static int attrApp282ToApp364_App364 = 0x02;
    public final static int attrAndroid00eToApp30c_App068 = 0x0A;
    public final static int attrAndroid00eToApp30c_App30c = 0x40;

    public final static int attrAndroid440ToApp2d8_App049 = 0x1;
    public final static int attrAndroid034ToApp34e_App2c6 = 0x24;
    public final static int attrAndroid0d4ToApp302_App193 = 0x0C;
    public final static int attrAndroid00eToApp30c_App069 = 0x0B;

    public final static int attrAndroid440ToApp2d8_App054 = 0x2;
    public final static int attrAndroid034ToApp34e_App2d5 = 0x25;
    public final static int attrAndroid0d4ToApp302_App194 = 0x0D;
    public final static int attrApp233_App233 = 0x00;
    public final static int attrAndroid00eToApp30c_App06a = 0x0C;
    /**
     * attrArrayAndroid034ToApp135 has three entries: 0x01010034 at 0, 0x7f030134 at 1 and
     * 0x7f030135 at 2.
     */
    public final static int attrAndroid034ToApp135_Android034 = 0x0000;

    public final static int attrAndroid440ToApp2d8_App055 = 0x3;
    /**
     * Jumps from 0x25 to 0x27. Position 0x26 of attrArrayAndroid034ToApp34e holds 0x7f0302d8 and
     * has no named index. Position 0x27 holds 2130903774 = 0x7f0302de.
     */
    public final static int attrAndroid034ToApp34e_App2de = 0x27;
    public final static int attrAndroid0d4ToApp302_App196 = 0x0E;
    public final static int attrAndroid00eToApp30c_App06b = 0x0D;
    public final static int attrAndroid034ToApp135_App134 = 0x0001;

    public final static int attrAndroid440ToApp2d8_App056 = 0x4;
    public final static int attrAndroid034ToApp34e_App34a = 0x28;
    public final static int attrAndroid0d4ToApp302_App197 = 0x0F;
    public final static int attrApp059_App059 = 0x00;
    public final static int attrAndroid00eToApp30c_App06c = 0x0E;
    public final static int attrAndroid034ToApp135_App135 = 0x0002;

    public final static int attrAndroid440ToApp2d8_App057 = 0x5;
    public final static int attrAndroid034ToApp34e_App34e = 0x29;
    public final static int attrAndroid0d4ToApp302_App2c6 = 0x10;
    public final static int attrAndroid00eToApp30c_App06d = 0x0F;

    public final static int attrAndroid440ToApp2d8_App058 = 0x6;
    /**
     * Jumps from 0x10 to 0x13. Positions 0x11 and 0x12 of attrArrayAndroid0d4ToApp302 hold
     * 0x7f0302d5 and 0x7f0302d8 and have no index constants. Position 0x13 holds 2130903809 =
     * 0x7f030301.
     */
    public final static int attrAndroid0d4ToApp302_App301 = 0x13;
    public final static int attrApp0e7ToApp0f1_App0e7 = 0x00;
    public final static int attrAndroid00eToApp30c_App0f2 = 0x10;

    public final static int attrAndroid440ToApp2d8_App05a = 0x7;
    public final static int attrApp087ToApp2e5_App087 = 0x00;
    public final static int attrAndroid0d4ToApp302_App302 = 0x14;
    public final static int attrApp0e7ToApp0f1_App0e8 = 0x01;
    public final static int attrAndroid00eToApp30c_App0f3 = 0x11;

    public final static int attrAndroid440ToApp2d8_App05b = 0x8;
    public final static int attrApp087ToApp2e5_App09a = 0x01;
    public final static int attrApp0e7ToApp0f1_App0e9 = 0x02;
    public final static int attrAndroid00eToApp30c_App0f4 = 0x12;

    public final static int attrAndroid440ToApp2d8_App05c = 0x9;
    public final static int attrApp087ToApp2e5_App09b = 0x02;
    /**
     * attrArrayApp086ToApp2e5 and attrArrayApp087ToApp2e5 both contain App2d3 and App2e5, but at
     * different positions. App2d3 is at 1 in the first and at 4 in the second, so an index must
     * never be used with the other array.
     */
    public final static int attrApp086ToApp2e5_App086 = 0x00;
    public final static int attrApp0e7ToApp0f1_App0ea = 0x03;
    public final static int attrAndroid00eToApp30c_App0f5 = 0x13;

    public final static int attrAndroid440ToApp2d8_App17a = 0xA;
    public final static int attrApp087ToApp2e5_App09c = 0x03;
    public final static int attrApp086ToApp2e5_App2d3 = 0x01;
    public final static int attrApp0e7ToApp0f1_App0eb = 0x04;
    public final static int attrAndroid00eToApp30c_App0f6 = 0x14;

    public final static int attrAndroid440ToApp2d8_App293 = 0xB;
    public final static int attrApp087ToApp2e5_App2d3 = 0x04;
    public final static int attrApp086ToApp2e5_App2e5 = 0x02;
    public final static int attrApp0e7ToApp0f1_App0ed = 0x05;
    public final static int attrAndroid00eToApp30c_App0f7 = 0x15;

    public final static int attrAndroid440ToApp2d8_App295 = 0xC;
    public final static int attrApp087ToApp2e5_App2e4 = 0x05;
    public final static int attrApp0e7ToApp0f1_App0ee = 0x06;
    public final static int attrAndroid00eToApp30c_App12e = 0x16;

    public final static int attrAndroid440ToApp2d8_App296 = 0xD;
    public final static int attrApp087ToApp2e5_App2e5 = 0x06;
    /**
     * Indices for attrArrayAndroid20dToApp3a5 start at 0x01. Its position 0, the framework id
     * 0x0101020d, and position 0x05, 0x7f030287, have no index constants.
     */
    public final static int attrAndroid20dToApp3a5_App104 = 0x01;
    public final static int attrApp0e7ToApp0f1_App0ef = 0x07;
    public final static int attrAndroid00eToApp30c_App12f = 0x17;

    public final static int attrAndroid440ToApp2d8_App299 = 0xE;
    public final static int attrAndroid20dToApp3a5_App105 = 0x02;
    public final static int attrApp0e7ToApp0f1_App0f0 = 0x08;
    public final static int attrAndroid00eToApp30c_App130 = 0x18;

    public final static int attrAndroid440ToApp2d8_App2d5 = 0xF;
    public final static int attrApp0a6ToApp0a9_App0a6 = 0x00;
    public final static int attrAndroid20dToApp3a5_App106 = 0x03;
    public final static int attrApp0e7ToApp0f1_App0f1 = 0x09;
    public final static int attrAndroid00eToApp30c_App131 = 0x19;

    public final static int attrApp0a6ToApp0a9_App0a9 = 0x01;
    public final static int attrAndroid20dToApp3a5_App107 = 0x04;
    public final static int attrAndroid00eToApp30c_App132 = 0x1A;

    /**
     * Positions 0 to 4 of attrArrayAndroid034ToApp34e are framework ids. Its app-id indices (0x07
     * upward) are defined earlier in the file, interleaved with other arrays' constants.
     */
    public final static int attrAndroid034ToApp34e_Android034 = 0x0;
    public final static int attrAndroid20dToApp3a5_App2bc = 0x06;
    public final static int attrAndroid11fToApp239_Android11f = 0x00;
    public final static int attrAndroid00eToApp30c_App133 = 0x1B;

    public final static int attrAndroid034ToApp34e_Android095 = 0x1;
    public final static int attrApp0a7ToApp2d4_App0a7 = 0x00;
    public final static int attrAndroid20dToApp3a5_App3a3 = 0x07;
    public final static int attrAndroid11fToApp239_App023 = 0x01;
    public final static int attrAndroid00eToApp30c_App137 = 0x1C;

    public final static int attrAndroid034ToApp34e_Android098 = 0x2;
    public final static int attrApp0a7ToApp2d4_App233 = 0x01;
    public final static int attrAndroid20dToApp3a5_App3a4 = 0x08;
    public final static int attrAndroid11fToApp239_App032 = 0x02;
    public final static int attrAndroid00eToApp30c_App138 = 0x1D;

    public final static int attrAndroid034ToApp34e_Android0ab = 0x3;
    public final static int attrApp0a7ToApp2d4_App2d4 = 0x02;
    public final static int attrAndroid20dToApp3a5_App3a5 = 0x09;
    public final static int attrAndroid11fToApp239_App046 = 0x03;
    public final static int attrAndroid00eToApp30c_App139 = 0x1E;

    public final static int attrAndroid034ToApp34e_Android11f = 0x4;
    public final static int attrAndroid11fToApp239_App049 = 0x04;
    public final static int attrAndroid00eToApp30c_App13a = 0x1F;

    /**
     * In each array, the framework ids (0x0101xxxx) come before the app ids (0x7f03xxxx), and the
     * values rise from first to last. For example, 2130903555 − 2130903040 (0x7f030000) = 0x203,
     * so this array holds App203 at 0 and App204 at 1, matching attrApp203ToApp204_App203 and
     * _App204.
     */
    public static final int [] attrArrayApp203ToApp204 = {2130903555, 2130903556};

    /**
     * 17 entries: one framework id, then 16 app ids. Index constants cover positions 0 to 15 only.
     */
    public static final int [] attrArrayAndroid440ToApp2d8 = {16843840, 2130903113, 2130903124, 2130903125, 2130903126, 2130903127, 2130903128, 2130903130, 2130903131, 2130903132, 2130903418, 2130903699, 2130903701, 2130903702, 2130903705, 2130903765, 2130903768};

    /**
     * 42 entries (positions 0x00 to 0x29). Positions 0 to 6 are framework ids; 0x07 (2130903176 =
     * 0x7f030088) is the first app id, matching attrAndroid034ToApp34e_App088.
     */
    public static final int [] attrArrayAndroid034ToApp34e = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903176, 2130903177, 2130903180, 2130903181, 2130903183, 2130903184, 2130903185, 2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193, 2130903198, 2130903199, 2130903200, 2130903202, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903350, 2130903429, 2130903441, 2130903445, 2130903750, 2130903765, 2130903768, 2130903774, 2130903882, 2130903886};

    public static final int [] attrArrayApp087ToApp2e5 = {2130903175, 2130903194, 2130903195, 2130903196, 2130903763, 2130903780, 2130903781};

    public static final int [] attrArrayApp0a6ToApp0a9 = {2130903206, 2130903209};

    public static final int [] attrArrayApp0a7ToApp2d4 = {2130903207, 2130903603, 2130903764};

    public static final int [] attrArrayApp052ToApp053 = {2130903122, 2130903123};

    /**
     * One-entry array holding the same id as the first entry of attrArrayApp052ToApp053.
     */
    public static final int [] attrArrayApp052 = {2130903122};

    public static final int [] attrArrayApp1b6ToApp209 = {2130903478, 2130903561};

    public static final int [] attrArrayAndroid109ToApp177 = {16843017, 16843264, 2130903415};

    public static final int [] attrArrayApp042ToApp045 = {2130903106, 2130903107, 2130903108, 2130903109};

    public static final int [] attrArrayAndroid220 = {16843296};

    /**
     * 21 entries (positions 0x00 to 0x14). The framework ids fill positions 0 to 5. Position 0x05
     * holds 0x010101e5, the same id found at position 6 of attrArrayAndroid034ToApp34e, so the
     * same attribute has a different index in each array.
     */
    public static final int [] attrArrayAndroid0d4ToApp302 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903113, 2130903114, 2130903276, 2130903338, 2130903440, 2130903442, 2130903443, 2130903444, 2130903446, 2130903447, 2130903750, 2130903765, 2130903768, 2130903809, 2130903810};

    public static final int [] attrArrayApp086ToApp2e5 = {2130903174, 2130903763, 2130903781};

    public static final int [] attrArrayAndroid20dToApp3a5 = {16843277, 2130903300, 2130903301, 2130903302, 2130903303, 2130903687, 2130903740, 2130903971, 2130903972, 2130903973};

    /**
     * Ten entries. The first four framework ids are the same as positions 1 to 4 of
     * attrArrayAndroid0d4ToApp302, shifted down by one here. For example, Android1b7 is at 0 here
     * and at 1 there.
     */
    public static final int [] attrArrayAndroid1b7ToApp1bc = {16843191, 16843192, 16843193, 16843194, 2130903462, 2130903471, 2130903472, 2130903479, 2130903480, 2130903484};

    public static final int [] attrArrayApp07aToApp38d = {2130903162, 2130903949};

    /**
     * Same contents and order as attrArrayApp07aToApp38d, so the two arrays are interchangeable
     * for both of their index constants.
     */
    public static final int [] attrArrayApp07aToApp38dDuplicate = {2130903162, 2130903949};

    public static final int [] attrArrayApp2d5ToApp2d8 = {2130903765, 2130903768};

    public static final int [] attrArrayAndroid4b6ToApp208 = {16843958, 16844159, 2130903560};

    /**
     * Same last two entries as attrArrayAndroid4b6ToApp208; only position 0 holds a different
     * framework id.
     */
    public static final int [] attrArrayAndroid034ToApp208 = {16842804, 16844159, 2130903560};

    public static final int [] attrArrayApp282ToApp364 = {2130903682, 2130903814, 2130903908};

    public static final int [] attrArrayApp233 = {2130903603};

    public static final int [] attrArrayApp059 = {2130903129};

    /**
     * Ten entries covering 0x7f0300e7 to 0x7f0300f1, with no 0x7f0300ec. So the index for App0ed
     * is 0x05, not 0x06, and every later index here is one less than the id's distance from 0x0e7.
     */
    public static final int [] attrArrayApp0e7ToApp0f1 = {2130903271, 2130903272, 2130903273, 2130903274, 2130903275, 2130903277, 2130903278, 2130903279, 2130903280, 2130903281};

    public static final int [] attrArrayAndroid11fToApp239 = {16843039, 2130903075, 2130903090, 2130903110, 2130903113, 2130903114, 2130903338, 2130903609};

    /**
     * 16 entries, twelve of them framework ids. The app ids start at position 0x0C, so the
     * framework block takes positions 0 to 0x0B.
     */
    public static final int [] attrArrayAndroid095ToApp34d = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903404, 2130903413, 2130903857, 2130903885};

    public static final int [] attrArrayApp34b = {2130903883};

    /**
     * 65 entries (positions 0x00 to 0x40), the largest array here. Index constants skip only
     * positions 0x37 and 0x38. The last entry, 2130903820 = 0x7f03030c, matches
     * attrAndroid00eToApp30c_App30c = 0x40.
     */
    public static final int [] attrArrayAndroid00eToApp30c = {16842766, 16842906, 16843039, 16843071, 16843088, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903282, 2130903283, 2130903284, 2130903285, 2130903286, 2130903287, 2130903342, 2130903343, 2130903344, 2130903345, 2130903346, 2130903347, 2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903357, 2130903360, 2130903424, 2130903425, 2130903426, 2130903427, 2130903432, 2130903433, 2130903434, 2130903435, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903722, 2130903723, 2130903724, 2130903730, 2130903731, 2130903732, 2130903765, 2130903768, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903818, 2130903819, 2130903820};

    /**
     * Three entries, indexed by attrAndroid034ToApp135_Android034 (0), _App134 (1) and _App135
     * (2).
     */
    public static final int [] attrArrayAndroid034ToApp135 = {16842804, 2130903348, 2130903349};
}
