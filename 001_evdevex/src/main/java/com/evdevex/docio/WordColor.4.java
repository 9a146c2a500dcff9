package com.evdevex.docio;

/**
 * Private static threshold checks: for a green value, each method tells whether the
 * blue value reaches the limit that applies to that green value.
 */
public class WordColor {

/**
 * Returns true when b reaches the limit listed for g, for g from 49 to 98. The limit falls as g
 * rises, by 5 at most steps and by 6 at some, from 255 at g = 49 down to 3 at g = 98. Outside that
 * range b is never looked at: g of 48 or less gives false and g of 99 or more gives true. b is not
 * clamped, so a b above 255 passes every listed case and a negative b fails all of them. The same
 * rules hold for every method below; only the g range and the limits move.
 */
private static boolean checkR10(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            // With b in 0..255 only b = 255 passes at this g. One step lower, g = 48 falls to the
            // default and fails for every b.
            case 49:
                _res = b >= 255;
                break;
            case 50:
                _res = b >= 250;
                break;
            case 51:
                _res = b >= 245;
                break;
            case 52:
                _res = b >= 240;
                break;
            case 53:
                _res = b >= 234;
                break;
            case 54:
                _res = b >= 229;
                break;
            case 55:
                _res = b >= 224;
                break;
            case 56:
                _res = b >= 219;
                break;
            case 57:
                _res = b >= 214;
                break;
            case 58:
                _res = b >= 209;
                break;
            case 59:
                _res = b >= 203;
                break;
            // Example: (60, 198) passes and (60, 197) fails.
            case 60:
                _res = b >= 198;
                break;
            case 61:
                _res = b >= 193;
                break;
            case 62:
                _res = b >= 188;
                break;
            case 63:
                _res = b >= 183;
                break;
            case 64:
                _res = b >= 178;
                break;
            case 65:
                _res = b >= 173;
                break;
            case 66:
                _res = b >= 167;
                break;
            case 67:
                _res = b >= 162;
                break;
            case 68:
                _res = b >= 157;
                break;
            case 69:
                _res = b >= 152;
                break;
            case 70:
                _res = b >= 147;
                break;
            case 71:
                _res = b >= 142;
                break;
            case 72:
                _res = b >= 137;
                break;
            case 73:
                _res = b >= 131;
                break;
            case 74:
                _res = b >= 126;
                break;
            case 75:
                _res = b >= 121;
                break;
            case 76:
                _res = b >= 116;
                break;
            case 77:
                _res = b >= 111;
                break;
            case 78:
                _res = b >= 106;
                break;
            case 79:
                _res = b >= 100;
                break;
            case 80:
                _res = b >= 95;
                break;
            case 81:
                _res = b >= 90;
                break;
            case 82:
                _res = b >= 85;
                break;
            case 83:
                _res = b >= 80;
                break;
            case 84:
                _res = b >= 75;
                break;
            case 85:
                _res = b >= 70;
                break;
            case 86:
                _res = b >= 64;
                break;
            case 87:
                _res = b >= 59;
                break;
            case 88:
                _res = b >= 54;
                break;
            case 89:
                _res = b >= 49;
                break;
            case 90:
                _res = b >= 44;
                break;
            case 91:
                _res = b >= 39;
                break;
            case 92:
                _res = b >= 34;
                break;
            case 93:
                _res = b >= 28;
                break;
            case 94:
                _res = b >= 23;
                break;
            case 95:
                _res = b >= 18;
                break;
            case 96:
                _res = b >= 13;
                break;
            case 97:
                _res = b >= 8;
                break;
            // At the last listed g only b of 0, 1 or 2 fails. From g = 99 on, the default passes
            // even those.
            case 98:
                _res = b >= 3;
                break;
            default:
                // Reached only for g outside 49..98. This bound must stay one above the last case:
                // g below 49 fails here because it is under 99, and g of 99 or more passes
                // whatever b is. Adding or dropping a case at either end without moving this bound
                // changes the answer for that g from a b test to a fixed true or false.
                _res = g >= 99;
        }
        return _res;
    }

    /**
     * Same shape as checkR10 with a limit 2 or 3 lower at each listed g: at g = 60 it is 196
     * against 198 there. Listed g runs from 49 to 97, with limits from 252 down to 5. g below 49
     * gives false, and g of 98 or more gives true for any b.
     */
    private static boolean checkR11(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            case 49:
                _res = b >= 252;
                break;
            case 50:
                _res = b >= 247;
                break;
            case 51:
                _res = b >= 242;
                break;
            case 52:
                _res = b >= 237;
                break;
            case 53:
                _res = b >= 232;
                break;
            case 54:
                _res = b >= 227;
                break;
            case 55:
                _res = b >= 221;
                break;
            case 56:
                _res = b >= 216;
                break;
            case 57:
                _res = b >= 211;
                break;
            case 58:
                _res = b >= 206;
                break;
            case 59:
                _res = b >= 201;
                break;
            case 60:
                _res = b >= 196;
                break;
            case 61:
                _res = b >= 191;
                break;
            case 62:
                _res = b >= 185;
                break;
            case 63:
                _res = b >= 180;
                break;
            case 64:
                _res = b >= 175;
                break;
            case 65:
                _res = b >= 170;
                break;
            case 66:
                _res = b >= 165;
                break;
            case 67:
                _res = b >= 160;
                break;
            case 68:
                _res = b >= 155;
                break;
            case 69:
                _res = b >= 149;
                break;
            case 70:
                _res = b >= 144;
                break;
            case 71:
                _res = b >= 139;
                break;
            case 72:
                _res = b >= 134;
                break;
            case 73:
                _res = b >= 129;
                break;
            case 74:
                _res = b >= 124;
                break;
            case 75:
                _res = b >= 118;
                break;
            case 76:
                _res = b >= 113;
                break;
            case 77:
                _res = b >= 108;
                break;
            case 78:
                _res = b >= 103;
                break;
            case 79:
                _res = b >= 98;
                break;
            case 80:
                // Example: (80, 93) passes and (80, 92) fails, while checkR10 needs 95 at the same
                // g.
                _res = b >= 93;
                break;
            case 81:
                _res = b >= 88;
                break;
            case 82:
                _res = b >= 82;
                break;
            case 83:
                _res = b >= 77;
                break;
            case 84:
                _res = b >= 72;
                break;
            case 85:
                _res = b >= 67;
                break;
            case 86:
                _res = b >= 62;
                break;
            case 87:
                _res = b >= 57;
                break;
            case 88:
                _res = b >= 52;
                break;
            case 89:
                _res = b >= 46;
                break;
            case 90:
                _res = b >= 41;
                break;
            case 91:
                _res = b >= 36;
                break;
            case 92:
                _res = b >= 31;
                break;
            case 93:
                _res = b >= 26;
                break;
            case 94:
                _res = b >= 21;
                break;
            case 95:
                _res = b >= 15;
                break;
            case 96:
                _res = b >= 10;
                break;
            case 97:
                _res = b >= 5;
                break;
            default:
                // g of 98 or more passes without looking at b, one step earlier than in checkR10.
                // Keep this bound one above the last case, 97, or g = 98 would lose its fixed
                // result.
                _res = g >= 98;
        }
        return _res;
    }

    /**
     * Listed g runs from 48 to 97, one lower at the start than checkR11, with limits from 255 down
     * to 3. At g = 60 the limit is 193. g below 48 gives false, and g of 98 or more gives true for
     * any b.
     */
    private static boolean checkR12(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            // Only b = 255 passes here while b stays within 0..255. checkR10 and checkR11 reject g
            // = 48 outright through their defaults.
            case 48:
                _res = b >= 255;
                break;
            case 49:
                _res = b >= 250;
                break;
            case 50:
                _res = b >= 245;
                break;
            case 51:
                _res = b >= 239;
                break;
            case 52:
                _res = b >= 234;
                break;
            case 53:
                _res = b >= 229;
                break;
            case 54:
                _res = b >= 224;
                break;
            case 55:
                _res = b >= 219;
                break;
            case 56:
                _res = b >= 214;
                break;
            case 57:
                _res = b >= 209;
                break;
            case 58:
                _res = b >= 203;
                break;
            case 59:
                _res = b >= 198;
                break;
            case 60:
                _res = b >= 193;
                break;
            case 61:
                _res = b >= 188;
                break;
            case 62:
                _res = b >= 183;
                break;
            case 63:
                _res = b >= 178;
                break;
            case 64:
                _res = b >= 172;
                break;
            case 65:
                _res = b >= 167;
                break;
            case 66:
                _res = b >= 162;
                break;
            case 67:
                _res = b >= 157;
                break;
            case 68:
                _res = b >= 152;
                break;
            case 69:
                _res = b >= 147;
                break;
            case 70:
                _res = b >= 142;
                break;
            case 71:
                _res = b >= 136;
                break;
            case 72:
                _res = b >= 131;
                break;
            case 73:
                _res = b >= 126;
                break;
            case 74:
                _res = b >= 121;
                break;
            case 75:
                _res = b >= 116;
                break;
            case 76:
                _res = b >= 111;
                break;
            case 77:
                _res = b >= 106;
                break;
            case 78:
                _res = b >= 100;
                break;
            case 79:
                _res = b >= 95;
                break;
            case 80:
                _res = b >= 90;
                break;
            case 81:
                _res = b >= 85;
                break;
            case 82:
                _res = b >= 80;
                break;
            case 83:
                _res = b >= 75;
                break;
            case 84:
                _res = b >= 69;
                break;
            case 85:
                _res = b >= 64;
                break;
            case 86:
                _res = b >= 59;
                break;
            case 87:
                _res = b >= 54;
                break;
            case 88:
                _res = b >= 49;
                break;
            case 89:
                _res = b >= 44;
                break;
            case 90:
                _res = b >= 39;
                break;
            case 91:
                _res = b >= 33;
                break;
            case 92:
                _res = b >= 28;
                break;
            case 93:
                _res = b >= 23;
                break;
            case 94:
                _res = b >= 18;
                break;
            case 95:
                _res = b >= 13;
                break;
            case 96:
                _res = b >= 8;
                break;
            case 97:
                _res = b >= 3;
                break;
            default:
                // g of 98 or more passes without a b test and g of 47 or less fails. The bound
                // sits one above the last case, 97.
                _res = g >= 98;
        }
        return _res;
    }

    /**
     * Listed g runs from 48 to 96, with limits from 252 down to 5. At g = 60 the limit is 190,
     * against 193 in checkR12. g below 48 gives false, and g of 97 or more gives true for any b.
     */
    private static boolean checkR13(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            case 48:
                _res = b >= 252;
                break;
            case 49:
                _res = b >= 247;
                break;
            case 50:
                _res = b >= 242;
                break;
            case 51:
                _res = b >= 237;
                break;
            case 52:
                _res = b >= 232;
                break;
            case 53:
                _res = b >= 226;
                break;
            case 54:
                _res = b >= 221;
                break;
            case 55:
                _res = b >= 216;
                break;
            case 56:
                _res = b >= 211;
                break;
            case 57:
                _res = b >= 206;
                break;
            case 58:
                _res = b >= 201;
                break;
            case 59:
                _res = b >= 196;
                break;
            case 60:
                _res = b >= 190;
                break;
            case 61:
                _res = b >= 185;
                break;
            case 62:
                _res = b >= 180;
                break;
            case 63:
                _res = b >= 175;
                break;
            case 64:
                _res = b >= 170;
                break;
            case 65:
                _res = b >= 165;
                break;
            case 66:
                _res = b >= 160;
                break;
            case 67:
                _res = b >= 154;
                break;
            case 68:
                _res = b >= 149;
                break;
            case 69:
                _res = b >= 144;
                break;
            case 70:
                _res = b >= 139;
                break;
            case 71:
                _res = b >= 134;
                break;
            case 72:
                _res = b >= 129;
                break;
            case 73:
                _res = b >= 124;
                break;
            case 74:
                _res = b >= 118;
                break;
            case 75:
                _res = b >= 113;
                break;
            case 76:
                _res = b >= 108;
                break;
            case 77:
                _res = b >= 103;
                break;
            case 78:
                _res = b >= 98;
                break;
            case 79:
                _res = b >= 93;
                break;
            case 80:
                _res = b >= 87;
                break;
            case 81:
                _res = b >= 82;
                break;
            case 82:
                _res = b >= 77;
                break;
            case 83:
                _res = b >= 72;
                break;
            case 84:
                _res = b >= 67;
                break;
            case 85:
                _res = b >= 62;
                break;
            case 86:
                _res = b >= 57;
                break;
            case 87:
                _res = b >= 51;
                break;
            case 88:
                _res = b >= 46;
                break;
            case 89:
                _res = b >= 41;
                break;
            case 90:
                _res = b >= 36;
                break;
            case 91:
                _res = b >= 31;
                break;
            case 92:
                _res = b >= 26;
                break;
            case 93:
                _res = b >= 21;
                break;
            case 94:
                _res = b >= 15;
                break;
            case 95:
                _res = b >= 10;
                break;
            case 96:
                _res = b >= 5;
                break;
            default:
                // g of 97 or more passes for any b and g of 47 or less fails. Keep this bound one
                // above the last case, 96.
                _res = g >= 97;
        }
        return _res;
    }

    /**
     * Listed g runs from 47 to 96, with limits from 255 down to 2. At g = 60 the limit is 188. g
     * below 47 gives false, and g of 97 or more gives true for any b.
     */
    private static boolean checkR14(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            // With b in 0..255 only b = 255 passes at the first listed g. At g = 46 the default
            // rejects every b.
            case 47:
                _res = b >= 255;
                break;
            case 48:
                _res = b >= 250;
                break;
            case 49:
                _res = b >= 244;
                break;
            case 50:
                _res = b >= 239;
                break;
            case 51:
                _res = b >= 234;
                break;
            case 52:
                _res = b >= 229;
                break;
            case 53:
                _res = b >= 224;
                break;
            case 54:
                _res = b >= 219;
                break;
            case 55:
                _res = b >= 214;
                break;
            case 56:
                _res = b >= 208;
                break;
            case 57:
                _res = b >= 203;
                break;
            case 58:
                _res = b >= 198;
                break;
            case 59:
                _res = b >= 193;
                break;
            case 60:
                _res = b >= 188;
                break;
            case 61:
                _res = b >= 183;
                break;
            case 62:
                _res = b >= 178;
                break;
            case 63:
                _res = b >= 172;
                break;
            case 64:
                _res = b >= 167;
                break;
            case 65:
                _res = b >= 162;
                break;
            case 66:
                _res = b >= 157;
                break;
            case 67:
                _res = b >= 152;
                break;
            case 68:
                _res = b >= 147;
                break;
            case 69:
                _res = b >= 141;
                break;
            case 70:
                _res = b >= 136;
                break;
            case 71:
                _res = b >= 131;
                break;
            case 72:
                _res = b >= 126;
                break;
            case 73:
                _res = b >= 121;
                break;
            case 74:
                _res = b >= 116;
                break;
            case 75:
                _res = b >= 111;
                break;
            case 76:
                _res = b >= 105;
                break;
            case 77:
                _res = b >= 100;
                break;
            case 78:
                _res = b >= 95;
                break;
            case 79:
                _res = b >= 90;
                break;
            case 80:
                _res = b >= 85;
                break;
            case 81:
                _res = b >= 80;
                break;
            case 82:
                _res = b >= 75;
                break;
            case 83:
                _res = b >= 69;
                break;
            case 84:
                _res = b >= 64;
                break;
            case 85:
                _res = b >= 59;
                break;
            case 86:
                _res = b >= 54;
                break;
            case 87:
                _res = b >= 49;
                break;
            case 88:
                _res = b >= 44;
                break;
            case 89:
                _res = b >= 39;
                break;
            case 90:
                _res = b >= 33;
                break;
            case 91:
                _res = b >= 28;
                break;
            case 92:
                _res = b >= 23;
                break;
            case 93:
                _res = b >= 18;
                break;
            case 94:
                _res = b >= 13;
                break;
            case 95:
                _res = b >= 8;
                break;
            // Only b of 0 or 1 fails at the last listed g. At g = 97 the default passes even
            // those.
            case 96:
                _res = b >= 2;
                break;
            default:
                // g of 97 or more passes for any b and g of 46 or less fails. The bound must track
                // the last case, 96.
                _res = g >= 97;
        }
        return _res;
    }

    /**
     * Listed g runs from 47 to 95, with limits from 252 down to 5. At g = 60 the limit is 185,
     * against 188 in checkR14. g below 47 gives false, and g of 96 or more gives true for any b.
     */
    private static boolean checkR15(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            case 47:
                _res = b >= 252;
                break;
            case 48:
                _res = b >= 247;
                break;
            case 49:
                _res = b >= 242;
                break;
            case 50:
                _res = b >= 237;
                break;
            case 51:
                _res = b >= 232;
                break;
            case 52:
                _res = b >= 226;
                break;
            case 53:
                _res = b >= 221;
                break;
            case 54:
                _res = b >= 216;
                break;
            case 55:
                _res = b >= 211;
                break;
            case 56:
                _res = b >= 206;
                break;
            case 57:
                _res = b >= 201;
                break;
            case 58:
                _res = b >= 196;
                break;
            case 59:
                _res = b >= 190;
                break;
            case 60:
                _res = b >= 185;
                break;
            case 61:
                _res = b >= 180;
                break;
            case 62:
                _res = b >= 175;
                break;
            case 63:
                _res = b >= 170;
                break;
            case 64:
                _res = b >= 165;
                break;
            case 65:
                _res = b >= 159;
                break;
            case 66:
                _res = b >= 154;
                break;
            case 67:
                _res = b >= 149;
                break;
            case 68:
                _res = b >= 144;
                break;
            case 69:
                _res = b >= 139;
                break;
            case 70:
                _res = b >= 134;
                break;
            case 71:
                _res = b >= 129;
                break;
            case 72:
                _res = b >= 123;
                break;
            case 73:
                _res = b >= 118;
                break;
            case 74:
                _res = b >= 113;
                break;
            case 75:
                _res = b >= 108;
                break;
            case 76:
                _res = b >= 103;
                break;
            case 77:
                _res = b >= 98;
                break;
            case 78:
                _res = b >= 93;
                break;
            case 79:
                _res = b >= 87;
                break;
            case 80:
                _res = b >= 82;
                break;
            case 81:
                _res = b >= 77;
                break;
            case 82:
                _res = b >= 72;
                break;
            case 83:
                _res = b >= 67;
                break;
            case 84:
                _res = b >= 62;
                break;
            case 85:
                _res = b >= 56;
                break;
            case 86:
                _res = b >= 51;
                break;
            case 87:
                _res = b >= 46;
                break;
            case 88:
                _res = b >= 41;
                break;
            case 89:
                _res = b >= 36;
                break;
            case 90:
                _res = b >= 31;
                break;
            case 91:
                _res = b >= 26;
                break;
            case 92:
                _res = b >= 20;
                break;
            case 93:
                _res = b >= 15;
                break;
            case 94:
                _res = b >= 10;
                break;
            case 95:
                _res = b >= 5;
                break;
            default:
                // g of 96 or more passes for any b and g of 46 or less fails. Keep this bound one
                // above the last case, 95.
                _res = g >= 96;
        }
        return _res;
    }

    /**
     * Listed g runs from 46 to 95, with limits from 255 down to 2. At g = 60 the limit is 183. g
     * below 46 gives false, and g of 96 or more gives true for any b.
     */
    private static boolean checkR16(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            case 46:
                _res = b >= 255;
                break;
            case 47:
                _res = b >= 250;
                break;
            case 48:
                _res = b >= 244;
                break;
            case 49:
                _res = b >= 239;
                break;
            case 50:
                _res = b >= 234;
                break;
            case 51:
                _res = b >= 229;
                break;
            case 52:
                _res = b >= 224;
                break;
            case 53:
                _res = b >= 219;
                break;
            case 54:
                _res = b >= 213;
                break;
            case 55:
                _res = b >= 208;
                break;
            case 56:
                _res = b >= 203;
                break;
            case 57:
                _res = b >= 198;
                break;
            case 58:
                _res = b >= 193;
                break;
            case 59:
                _res = b >= 188;
                break;
            case 60:
                _res = b >= 183;
                break;
            case 61:
                _res = b >= 177;
                break;
            case 62:
                _res = b >= 172;
                break;
            case 63:
                _res = b >= 167;
                break;
            case 64:
                _res = b >= 162;
                break;
            case 65:
                _res = b >= 157;
                break;
            case 66:
                _res = b >= 152;
                break;
            case 67:
                _res = b >= 147;
                break;
            case 68:
                _res = b >= 141;
                break;
            case 69:
                _res = b >= 136;
                break;
            case 70:
                _res = b >= 131;
                break;
            case 71:
                _res = b >= 126;
                break;
            case 72:
                _res = b >= 121;
                break;
            case 73:
                _res = b >= 116;
                break;
            case 74:
                _res = b >= 110;
                break;
            case 75:
                _res = b >= 105;
                break;
            case 76:
                _res = b >= 100;
                break;
            case 77:
                _res = b >= 95;
                break;
            case 78:
                _res = b >= 90;
                break;
            case 79:
                _res = b >= 85;
                break;
            case 80:
                _res = b >= 80;
                break;
            case 81:
                _res = b >= 74;
                break;
            case 82:
                _res = b >= 69;
                break;
            case 83:
                _res = b >= 64;
                break;
            case 84:
                _res = b >= 59;
                break;
            case 85:
                _res = b >= 54;
                break;
            case 86:
                _res = b >= 49;
                break;
            case 87:
                _res = b >= 44;
                break;
            case 88:
                _res = b >= 38;
                break;
            case 89:
                _res = b >= 33;
                break;
            case 90:
                _res = b >= 28;
                break;
            case 91:
                _res = b >= 23;
                break;
            case 92:
                _res = b >= 18;
                break;
            case 93:
                _res = b >= 13;
                break;
            case 94:
                _res = b >= 8;
                break;
            // Only b of 0 or 1 fails at the last listed g.
            case 95:
                _res = b >= 2;
                break;
            default:
                // g of 96 or more passes for any b and g of 45 or less fails. Keep this bound one
                // above the last case, 95.
                _res = g >= 96;
        }
        return _res;
    }

    /**
     * Listed g runs from 46 to 94, with limits from 252 down to 5. At g = 60 the limit is 180,
     * against 183 in checkR16. g below 46 gives false, and g of 95 or more gives true for any b.
     */
    private static boolean checkR17(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            case 46:
                _res = b >= 252;
                break;
            case 47:
                _res = b >= 247;
                break;
            case 48:
                _res = b >= 242;
                break;
            case 49:
                _res = b >= 237;
                break;
            case 50:
                _res = b >= 231;
                break;
            case 51:
                _res = b >= 226;
                break;
            case 52:
                _res = b >= 221;
                break;
            case 53:
                _res = b >= 216;
                break;
            case 54:
                _res = b >= 211;
                break;
            case 55:
                _res = b >= 206;
                break;
            case 56:
                _res = b >= 201;
                break;
            case 57:
                _res = b >= 195;
                break;
            case 58:
                _res = b >= 190;
                break;
            case 59:
                _res = b >= 185;
                break;
            case 60:
                _res = b >= 180;
                break;
            case 61:
                _res = b >= 175;
                break;
            case 62:
                _res = b >= 170;
                break;
            case 63:
                _res = b >= 165;
                break;
            case 64:
                _res = b >= 159;
                break;
            case 65:
                _res = b >= 154;
                break;
            case 66:
                _res = b >= 149;
                break;
            case 67:
                _res = b >= 144;
                break;
            case 68:
                _res = b >= 139;
                break;
            case 69:
                _res = b >= 134;
                break;
            // Example: (70, 128) passes and (70, 127) fails.
            case 70:
                _res = b >= 128;
                break;
            case 71:
                _res = b >= 123;
                break;
            case 72:
                _res = b >= 118;
                break;
            case 73:
                _res = b >= 113;
                break;
            case 74:
                _res = b >= 108;
                break;
            case 75:
                _res = b >= 103;
                break;
            case 76:
                _res = b >= 98;
                break;
            case 77:
                _res = b >= 92;
                break;
            case 78:
                _res = b >= 87;
                break;
            case 79:
                _res = b >= 82;
                break;
            case 80:
                _res = b >= 77;
                break;
            case 81:
                _res = b >= 72;
                break;
            case 82:
                _res = b >= 67;
                break;
            case 83:
                _res = b >= 62;
                break;
            case 84:
                _res = b >= 56;
                break;
            case 85:
                _res = b >= 51;
                break;
            case 86:
                _res = b >= 46;
                break;
            case 87:
                _res = b >= 41;
                break;
            case 88:
                _res = b >= 36;
                break;
            case 89:
                _res = b >= 31;
                break;
            case 90:
                _res = b >= 25;
                break;
            case 91:
                _res = b >= 20;
                break;
            case 92:
                _res = b >= 15;
                break;
            case 93:
                _res = b >= 10;
                break;
            case 94:
                _res = b >= 5;
                break;
            default:
                // g of 95 or more passes for any b and g of 45 or less fails. Keep this bound one
                // above the last case, 94.
                _res = g >= 95;
        }
        return _res;
    }

    /**
     * Listed g runs from 45 to 94, with limits from 255 down to 2. At g = 60 the limit is 177. g
     * below 45 gives false, and g of 95 or more gives true for any b.
     */
    private static boolean checkR18(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            // With b in 0..255 only b = 255 passes at the first listed g. At g = 44 the default
            // rejects every b.
            case 45:
                _res = b >= 255;
                break;
            case 46:
                _res = b >= 249;
                break;
            case 47:
                _res = b >= 244;
                break;
            case 48:
                _res = b >= 239;
                break;
            case 49:
                _res = b >= 234;
                break;
            case 50:
                _res = b >= 229;
                break;
            case 51:
                _res = b >= 224;
                break;
            case 52:
                _res = b >= 219;
                break;
            case 53:
                _res = b >= 213;
                break;
            case 54:
                _res = b >= 208;
                break;
            case 55:
                _res = b >= 203;
                break;
            case 56:
                _res = b >= 198;
                break;
            case 57:
                _res = b >= 193;
                break;
            case 58:
                _res = b >= 188;
                break;
            case 59:
                _res = b >= 182;
                break;
            case 60:
                _res = b >= 177;
                break;
            case 61:
                _res = b >= 172;
                break;
            case 62:
                _res = b >= 167;
                break;
            case 63:
                _res = b >= 162;
                break;
            case 64:
                _res = b >= 157;
                break;
            case 65:
                _res = b >= 152;
                break;
            case 66:
                _res = b >= 146;
                break;
            case 67:
                _res = b >= 141;
                break;
            case 68:
                _res = b >= 136;
                break;
            case 69:
                _res = b >= 131;
                break;
            case 70:
                _res = b >= 126;
                break;
            case 71:
                _res = b >= 121;
                break;
            case 72:
                _res = b >= 116;
                break;
            case 73:
                _res = b >= 110;
                break;
            case 74:
                _res = b >= 105;
                break;
            case 75:
                _res = b >= 100;
                break;
            case 76:
                _res = b >= 95;
                break;
            case 77:
                _res = b >= 90;
                break;
            case 78:
                _res = b >= 85;
                break;
            case 79:
                _res = b >= 80;
                break;
            case 80:
                _res = b >= 74;
                break;
            case 81:
                _res = b >= 69;
                break;
            case 82:
                _res = b >= 64;
                break;
            case 83:
                _res = b >= 59;
                break;
            case 84:
                _res = b >= 54;
                break;
            case 85:
                _res = b >= 49;
                break;
            case 86:
                _res = b >= 43;
                break;
            case 87:
                _res = b >= 38;
                break;
            case 88:
                _res = b >= 33;
                break;
            case 89:
                _res = b >= 28;
                break;
            case 90:
                _res = b >= 23;
                break;
            case 91:
                _res = b >= 18;
                break;
            case 92:
                _res = b >= 13;
                break;
            case 93:
                _res = b >= 7;
                break;
            case 94:
                _res = b >= 2;
                break;
            default:
                // g of 95 or more passes for any b and g of 44 or less fails. Keep this bound one
                // above the last case, 94.
                _res = g >= 95;
        }
        return _res;
    }

    /**
     * Listed g runs from 45 to 93, with limits from 252 down to 5. At g = 60 the limit is 175,
     * against 177 in checkR18. g below 45 gives false, and g of 94 or more gives true for any b.
     */
    private static boolean checkR19(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            case 45:
                _res = b >= 252;
                break;
            case 46:
                _res = b >= 247;
                break;
            case 47:
                _res = b >= 242;
                break;
            case 48:
                _res = b >= 237;
                break;
            case 49:
                _res = b >= 231;
                break;
            case 50:
                _res = b >= 226;
                break;
            case 51:
                _res = b >= 221;
                break;
            case 52:
                _res = b >= 216;
                break;
            case 53:
                _res = b >= 211;
                break;
            case 54:
                _res = b >= 206;
                break;
            case 55:
                _res = b >= 200;
                break;
            case 56:
                _res = b >= 195;
                break;
            case 57:
                _res = b >= 190;
                break;
            case 58:
                _res = b >= 185;
                break;
            case 59:
                _res = b >= 180;
                break;
            case 60:
                _res = b >= 175;
                break;
            case 61:
                _res = b >= 170;
                break;
            case 62:
                _res = b >= 164;
                break;
            case 63:
                _res = b >= 159;
                break;
            case 64:
                _res = b >= 154;
                break;
            case 65:
                _res = b >= 149;
                break;
            case 66:
                _res = b >= 144;
                break;
            case 67:
                _res = b >= 139;
                break;
            case 68:
                _res = b >= 134;
                break;
            case 69:
                _res = b >= 128;
                break;
            case 70:
                _res = b >= 123;
                break;
            case 71:
                _res = b >= 118;
                break;
            case 72:
                _res = b >= 113;
                break;
            case 73:
                _res = b >= 108;
                break;
            case 74:
                _res = b >= 103;
                break;
            case 75:
                _res = b >= 97;
                break;
            case 76:
                _res = b >= 92;
                break;
            case 77:
                _res = b >= 87;
                break;
            case 78:
                _res = b >= 82;
                break;
            case 79:
                _res = b >= 77;
                break;
            case 80:
                _res = b >= 72;
                break;
            case 81:
                _res = b >= 67;
                break;
            case 82:
                _res = b >= 61;
                break;
            case 83:
                _res = b >= 56;
                break;
            case 84:
                _res = b >= 51;
                break;
            case 85:
                _res = b >= 46;
                break;
            case 86:
                _res = b >= 41;
                break;
            case 87:
                _res = b >= 36;
                break;
            case 88:
                _res = b >= 31;
                break;
            case 89:
                _res = b >= 25;
                break;
            case 90:
                _res = b >= 20;
                break;
            case 91:
                _res = b >= 15;
                break;
            case 92:
                _res = b >= 10;
                break;
            case 93:
                _res = b >= 5;
                break;
            default:
                // g of 94 or more passes for any b and g of 44 or less fails. Keep this bound one
                // above the last case, 93.
                _res = g >= 94;
        }
        return _res;
    }

    /**
     * Listed g runs from 44 to 93, with limits from 254 down to 2. At g = 60 the limit is 172. g
     * below 44 gives false, and g of 94 or more gives true for any b.
     */
    private static boolean checkR20(int g, int b) throws Exception {
        boolean _res = false;
        switch (g) {
            // The first limit is 254 rather than the 255 that checkR10, checkR12, checkR14,
            // checkR16 and checkR18 start with. So at g = 44 both 254 and 255 pass.
            case 44:
                _res = b >= 254;
                break;
            case 45:
                _res = b >= 249;
                break;
            case 46:
                _res = b >= 244;
                break;
            case 47:
                _res = b >= 239;
                break;
            case 48:
                _res = b >= 234;
                break;
            case 49:
                _res = b >= 229;
                break;
            case 50:
                _res = b >= 224;
                break;
            case 51:
                _res = b >= 218;
                break;
            case 52:
                _res = b >= 213;
                break;
            case 53:
                _res = b >= 208;
                break;
            case 54:
                _res = b >= 203;
                break;
            case 55:
                _res = b >= 198;
                break;
            case 56:
                _res = b >= 193;
                break;
            case 57:
                _res = b >= 188;
                break;
            case 58:
                _res = b >= 182;
                break;
            case 59:
                _res = b >= 177;
                break;
            // Example: (60, 172) passes and (60, 171) fails.
            case 60:
                _res = b >= 172;
                break;
            case 61:
                _res = b >= 167;
                break;
            case 62:
                _res = b >= 162;
                break;
            case 63:
                _res = b >= 157;
                break;
            case 64:
                _res = b >= 151;
                break;
            case 65:
                _res = b >= 146;
                break;
            case 66:
                _res = b >= 141;
                break;
            case 67:
                _res = b >= 136;
                break;
            case 68:
                _res = b >= 131;
                break;
            case 69:
                _res = b >= 126;
                break;
            case 70:
                _res = b >= 121;
                break;
            case 71:
                _res = b >= 115;
                break;
            case 72:
                _res = b >= 110;
                break;
            case 73:
                _res = b >= 105;
                break;
            case 74:
                _res = b >= 100;
                break;
            case 75:
                _res = b >= 95;
                break;
            case 76:
                _res = b >= 90;
                break;
            case 77:
                _res = b >= 85;
                break;
            case 78:
                _res = b >= 79;
                break;
            case 79:
                _res = b >= 74;
                break;
            case 80:
                _res = b >= 69;
                break;
            case 81:
                _res = b >= 64;
                break;
            case 82:
                _res = b >= 59;
                break;
            case 83:
                _res = b >= 54;
                break;
            case 84:
                _res = b >= 49;
                break;
            case 85:
                _res = b >= 43;
                break;
            case 86:
                _res = b >= 38;
                break;
            case 87:
                _res = b >= 33;
                break;
            case 88:
                _res = b >= 28;
                break;
            case 89:
                _res = b >= 23;
                break;
            case 90:
                _res = b >= 18;
                break;
            case 91:
                _res = b >= 12;
                break;
            case 92:
                _res = b >= 7;
                break;
            // Only b of 0 or 1 fails at the last listed g. From g = 94 on, the default passes them
            // too.
            case 93:
                _res = b >= 2;
                break;
            default:
                // g of 94 or more passes for any b and g of 43 or less fails. Keep this bound one
                // above the last case, 93.
                _res = g >= 94;
        }
        return _res;
    }
}
