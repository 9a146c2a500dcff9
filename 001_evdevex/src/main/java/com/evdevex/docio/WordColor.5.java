package com.evdevex.docio;

/**
 * Contains methods related to Word color.
 */
public class WordColor {

    // Each checkRxx maps a green value to the minimum blue that passes;
    // green values below the table fail and those above it pass.
    private static boolean checkR21(int g, int b) throws Exception{
        // Blue limits fall by 5 or 6 for each step up in green, from 252 at g = 44 down to 5 at g
        // = 92. The passing region is therefore a staircase: if (g, b) passes, so do (g + 1, b)
        // and (g, b + 1). The rows must keep falling. If they didn't, a color could fail while a
        // color with less green and the same blue passed.
        switch (g) {
        // 0xFC is 252, so at the lowest listed green only b from 252 to 255 passes. The rest of
        // this table is written in decimal, which does not change any limit.
        case 44: return b >= 0xFC;
        case 45: return b >= 247;
        case 46: return b >= 242;
        case 47: return b >= 236;
        case 48: return b >= 231;
        case 49: return b >= 226;
        case 50: return b >= 221;
        case 51: return b >= 216;
        case 52: return b >= 211;
        case 53: return b >= 206;
        case 54: return b >= 200;
        case 55: return b >= 195;
        case 56: return b >= 190;
        case 57: return b >= 185;
        case 58: return b >= 180;
        case 59: return b >= 175;
        // Worked checks on this table: checkR21(60, 169) is true and checkR21(60, 168) is false.
        // checkR21(43, 255) is false and checkR21(93, 0) is true.
        case 60: return b >= 169;
        case 61: return b >= 164;
        case 62: return b >= 159;
        case 63: return b >= 154;
        case 64: return b >= 149;
        case 65: return b >= 144;
        case 66: return b >= 139;
        case 67: return b >= 133;
        case 68: return b >= 128;
        case 69: return b >= 123;
        case 70: return b >= 118;
        case 71: return b >= 113;
        case 72: return b >= 108;
        case 73: return b >= 103;
        case 74: return b >= 97;
        case 75: return b >= 92;
        case 76: return b >= 87;
        case 77: return b >= 82;
        case 78: return b >= 77;
        case 79: return b >= 72;
        case 80: return b >= 66;
        case 81: return b >= 61;
        case 82: return b >= 56;
        case 83: return b >= 51;
        case 84: return b >= 46;
        case 85: return b >= 41;
        case 86: return b >= 36;
        case 87: return b >= 30;
        case 88: return b >= 25;
        case 89: return b >= 20;
        case 90: return b >= 15;
        case 91: return b >= 10;
        // At the highest listed green almost any blue passes; only b from 0 to 4 fails.
        case 92: return b >= 5;
        // g is not range-checked. Any g of 93 or more passes whatever b is, including values past
        // 255. Any g below 44 fails, including negatives. Within the listed rows b isn't clamped
        // either: b above 255 always passes and a negative b always fails.
        default: return g >= 93;
        }
    }

    /**
     * Each table after checkR21 lowers the blue limit for a given green by 2 or 3. At g = 44 the
     * limit runs 252, 249, 247, 244, 241, 239, 236, 233, 231, 228, 226 from checkR21 to checkR31.
     * Both ends of the listed green range move down by one every second table. Here the rows run
     * from 43 to 92.
     */
    private static boolean checkR22(int g, int b) throws Exception{
        // No statement in these tables throws. Even so, the throws clause makes every caller catch
        // or declare Exception.
        switch (g) {
        case 43: return b >= 0xFE;
        case 44: return b >= 0xF9;
        case 45: return b >= 0xF4;
        case 46: return b >= 0xEF;
        case 47: return b >= 0xEA;
        case 48: return b >= 0xE5;
        case 49: return b >= 0xDF;
        case 50: return b >= 0xDA;
        case 51: return b >= 0xD5;
        case 52: return b >= 0xD0;
        case 53: return b >= 0xCB;
        case 54: return b >= 0xC6;
        case 55: return b >= 0xC1;
        case 56: return b >= 0xBB;
        case 57: return b >= 0xB6;
        case 58: return b >= 0xB1;
        case 59: return b >= 0xAC;
        case 60: return b >= 0xA7;
        case 61: return b >= 0xA2;
        case 62: return b >= 0x9D;
        case 63: return b >= 0x97;
        case 64: return b >= 0x92;
        case 65: return b >= 0x8D;
        case 66: return b >= 0x88;
        case 67: return b >= 0x83;
        case 68: return b >= 0x7E;
        case 69: return b >= 0x79;
        case 70: return b >= 0x73;
        case 71: return b >= 0x6E;
        case 72: return b >= 0x69;
        case 73: return b >= 0x64;
        case 74: return b >= 0x5F;
        case 75: return b >= 0x5A;
        case 76: return b >= 0x54;
        case 77: return b >= 0x4F;
        case 78: return b >= 0x4A;
        case 79: return b >= 0x45;
        case 80: return b >= 0x40;
        case 81: return b >= 0x3B;
        case 82: return b >= 0x36;
        case 83: return b >= 0x30;
        case 84: return b >= 0x2B;
        case 85: return b >= 0x26;
        case 86: return b >= 0x21;
        case 87: return b >= 0x1C;
        case 88: return b >= 0x17;
        case 89: return b >= 0x12;
        case 90: return b >= 0x0C;
        case 91: return b >= 0x07;
        // Only b of 0 or 1 fails at this green.
        case 92: return b >= 0x02;
        // The cutoff sits one above the last listed green. Moving a row's range without moving
        // this cutoff would leave a green that passes unconditionally, or one that now always
        // fails.
        default: return g >= 93;
        }
    }

    /**
     * Listed greens run from 43 to 91, and any g of 92 or more passes. At g = 60 the blue limit is
     * 0xA4, that is 164, against 167 in checkR22.
     */
    private static boolean checkR23(int g, int b) throws Exception{
        switch (g) {
        case 43: return b >= 0xFC;
        case 44: return b >= 0xF7;
        case 45: return b >= 0xF1;
        case 46: return b >= 0xEC;
        case 47: return b >= 0xE7;
        case 48: return b >= 0xE2;
        case 49: return b >= 0xDD;
        case 50: return b >= 0xD8;
        case 51: return b >= 0xD3;
        case 52: return b >= 0xCD;
        case 53: return b >= 0xC8;
        case 54: return b >= 0xC3;
        case 55: return b >= 0xBE;
        case 56: return b >= 0xB9;
        case 57: return b >= 0xB4;
        case 58: return b >= 0xAF;
        case 59: return b >= 0xA9;
        case 60: return b >= 0xA4;
        case 61: return b >= 0x9F;
        case 62: return b >= 0x9A;
        case 63: return b >= 0x95;
        case 64: return b >= 0x90;
        case 65: return b >= 0x8A;
        case 66: return b >= 0x85;
        case 67: return b >= 0x80;
        case 68: return b >= 0x7B;
        case 69: return b >= 0x76;
        case 70: return b >= 0x71;
        case 71: return b >= 0x6C;
        case 72: return b >= 0x66;
        case 73: return b >= 0x61;
        case 74: return b >= 0x5C;
        case 75: return b >= 0x57;
        case 76: return b >= 0x52;
        case 77: return b >= 0x4D;
        case 78: return b >= 0x48;
        case 79: return b >= 0x42;
        case 80: return b >= 0x3D;
        case 81: return b >= 0x38;
        case 82: return b >= 0x33;
        case 83: return b >= 0x2E;
        case 84: return b >= 0x29;
        case 85: return b >= 0x23;
        case 86: return b >= 0x1E;
        case 87: return b >= 0x19;
        case 88: return b >= 0x14;
        case 89: return b >= 0x0F;
        case 90: return b >= 0x0A;
        case 91: return b >= 0x05;
        default: return g >= 92;
        }
    }

    /**
     * Listed greens run from 42 to 91. At g = 60 the blue limit is 0xA2, that is 162, and at g =
     * 42 only b of 254 or 255 passes.
     */
    private static boolean checkR24(int g, int b) throws Exception{
        switch (g) {
        case 42: return b >= 0xFE;
        case 43: return b >= 0xF9;
        case 44: return b >= 0xF4;
        case 45: return b >= 0xEF;
        case 46: return b >= 0xEA;
        case 47: return b >= 0xE5;
        case 48: return b >= 0xDF;
        case 49: return b >= 0xDA;
        case 50: return b >= 0xD5;
        case 51: return b >= 0xD0;
        case 52: return b >= 0xCB;
        case 53: return b >= 0xC6;
        case 54: return b >= 0xC0;
        case 55: return b >= 0xBB;
        case 56: return b >= 0xB6;
        case 57: return b >= 0xB1;
        case 58: return b >= 0xAC;
        case 59: return b >= 0xA7;
        case 60: return b >= 0xA2;
        case 61: return b >= 0x9C;
        case 62: return b >= 0x97;
        case 63: return b >= 0x92;
        case 64: return b >= 0x8D;
        case 65: return b >= 0x88;
        case 66: return b >= 0x83;
        case 67: return b >= 0x7E;
        case 68: return b >= 0x78;
        case 69: return b >= 0x73;
        case 70: return b >= 0x6E;
        case 71: return b >= 0x69;
        case 72: return b >= 0x64;
        case 73: return b >= 0x5F;
        case 74: return b >= 0x5A;
        case 75: return b >= 0x54;
        case 76: return b >= 0x4F;
        case 77: return b >= 0x4A;
        case 78: return b >= 0x45;
        case 79: return b >= 0x40;
        case 80: return b >= 0x3B;
        case 81: return b >= 0x35;
        case 82: return b >= 0x30;
        case 83: return b >= 0x2B;
        case 84: return b >= 0x26;
        case 85: return b >= 0x21;
        case 86: return b >= 0x1C;
        case 87: return b >= 0x17;
        case 88: return b >= 0x11;
        case 89: return b >= 0x0C;
        case 90: return b >= 0x07;
        case 91: return b >= 0x02;
        default: return g >= 92;
        }
    }

    /**
     * Listed greens run from 42 to 90, and any g of 91 or more passes. At g = 60 the blue limit is
     * 0x9F, that is 159.
     */
    private static boolean checkR25(int g, int b) throws Exception{
        switch (g) {
        case 42: return b >= 0xFC;
        case 43: return b >= 0xF7;
        case 44: return b >= 0xF1;
        case 45: return b >= 0xEC;
        case 46: return b >= 0xE7;
        case 47: return b >= 0xE2;
        case 48: return b >= 0xDD;
        case 49: return b >= 0xD8;
        case 50: return b >= 0xD2;
        case 51: return b >= 0xCD;
        case 52: return b >= 0xC8;
        case 53: return b >= 0xC3;
        case 54: return b >= 0xBE;
        case 55: return b >= 0xB9;
        case 56: return b >= 0xB4;
        case 57: return b >= 0xAE;
        case 58: return b >= 0xA9;
        case 59: return b >= 0xA4;
        case 60: return b >= 0x9F;
        case 61: return b >= 0x9A;
        case 62: return b >= 0x95;
        case 63: return b >= 0x90;
        case 64: return b >= 0x8A;
        case 65: return b >= 0x85;
        case 66: return b >= 0x80;
        case 67: return b >= 0x7B;
        case 68: return b >= 0x76;
        case 69: return b >= 0x71;
        case 70: return b >= 0x6B;
        case 71: return b >= 0x66;
        case 72: return b >= 0x61;
        case 73: return b >= 0x5C;
        case 74: return b >= 0x57;
        case 75: return b >= 0x52;
        case 76: return b >= 0x4D;
        case 77: return b >= 0x47;
        case 78: return b >= 0x42;
        case 79: return b >= 0x3D;
        case 80: return b >= 0x38;
        case 81: return b >= 0x33;
        case 82: return b >= 0x2E;
        case 83: return b >= 0x29;
        case 84: return b >= 0x23;
        case 85: return b >= 0x1E;
        case 86: return b >= 0x19;
        case 87: return b >= 0x14;
        case 88: return b >= 0x0F;
        case 89: return b >= 0x0A;
        case 90: return b >= 0x05;
        default: return g >= 91;
        }
    }

    /**
     * Listed greens run from 41 to 90. At g = 60 the blue limit is 0x9C, that is 156, and at g =
     * 41 only b of 254 or 255 passes.
     */
    private static boolean checkR26(int g, int b) throws Exception{
        switch (g) {
        case 41: return b >= 0xFE;
        case 42: return b >= 0xF9;
        case 43: return b >= 0xF4;
        case 44: return b >= 0xEF;
        case 45: return b >= 0xEA;
        case 46: return b >= 0xE4;
        case 47: return b >= 0xDF;
        case 48: return b >= 0xDA;
        case 49: return b >= 0xD5;
        case 50: return b >= 0xD0;
        case 51: return b >= 0xCB;
        case 52: return b >= 0xC6;
        case 53: return b >= 0xC0;
        case 54: return b >= 0xBB;
        case 55: return b >= 0xB6;
        case 56: return b >= 0xB1;
        case 57: return b >= 0xAC;
        case 58: return b >= 0xA7;
        case 59: return b >= 0xA2;
        case 60: return b >= 0x9C;
        case 61: return b >= 0x97;
        case 62: return b >= 0x92;
        case 63: return b >= 0x8D;
        case 64: return b >= 0x88;
        case 65: return b >= 0x83;
        case 66: return b >= 0x7D;
        case 67: return b >= 0x78;
        case 68: return b >= 0x73;
        case 69: return b >= 0x6E;
        case 70: return b >= 0x69;
        case 71: return b >= 0x64;
        case 72: return b >= 0x5F;
        case 73: return b >= 0x59;
        case 74: return b >= 0x54;
        case 75: return b >= 0x4F;
        case 76: return b >= 0x4A;
        case 77: return b >= 0x45;
        case 78: return b >= 0x40;
        case 79: return b >= 0x3B;
        case 80: return b >= 0x35;
        case 81: return b >= 0x30;
        case 82: return b >= 0x2B;
        case 83: return b >= 0x26;
        case 84: return b >= 0x21;
        case 85: return b >= 0x1C;
        case 86: return b >= 0x16;
        case 87: return b >= 0x11;
        case 88: return b >= 0x0C;
        case 89: return b >= 0x07;
        case 90: return b >= 0x02;
        default: return g >= 91;
        }
    }

    /**
     * Listed greens run from 41 to 89, and any g of 90 or more passes. At g = 60 the blue limit is
     * 0x9A, that is 154.
     */
    private static boolean checkR27(int g, int b) throws Exception{
        switch (g) {
        case 41: return b >= 0xFC;
        case 42: return b >= 0xF6;
        case 43: return b >= 0xF1;
        case 44: return b >= 0xEC;
        case 45: return b >= 0xE7;
        case 46: return b >= 0xE2;
        case 47: return b >= 0xDD;
        case 48: return b >= 0xD8;
        case 49: return b >= 0xD2;
        case 50: return b >= 0xCD;
        case 51: return b >= 0xC8;
        case 52: return b >= 0xC3;
        case 53: return b >= 0xBE;
        case 54: return b >= 0xB9;
        case 55: return b >= 0xB3;
        case 56: return b >= 0xAE;
        case 57: return b >= 0xA9;
        case 58: return b >= 0xA4;
        case 59: return b >= 0x9F;
        case 60: return b >= 0x9A;
        case 61: return b >= 0x95;
        case 62: return b >= 0x8F;
        case 63: return b >= 0x8A;
        case 64: return b >= 0x85;
        case 65: return b >= 0x80;
        case 66: return b >= 0x7B;
        case 67: return b >= 0x76;
        case 68: return b >= 0x71;
        case 69: return b >= 0x6B;
        case 70: return b >= 0x66;
        case 71: return b >= 0x61;
        case 72: return b >= 0x5C;
        case 73: return b >= 0x57;
        case 74: return b >= 0x52;
        case 75: return b >= 0x4C;
        case 76: return b >= 0x47;
        case 77: return b >= 0x42;
        case 78: return b >= 0x3D;
        case 79: return b >= 0x38;
        case 80: return b >= 0x33;
        case 81: return b >= 0x2E;
        case 82: return b >= 0x28;
        case 83: return b >= 0x23;
        case 84: return b >= 0x1E;
        case 85: return b >= 0x19;
        case 86: return b >= 0x14;
        case 87: return b >= 0x0F;
        case 88: return b >= 0x0A;
        // At the highest listed green only b from 0 to 3 fails.
        case 89: return b >= 0x04;
        default: return g >= 90;
        }
    }

    /**
     * Listed greens run from 40 to 89. At g = 60 the blue limit is 0x97, that is 151, and at g =
     * 40 only b of 254 or 255 passes.
     */
    private static boolean checkR28(int g, int b) throws Exception{
        switch (g) {
        case 40: return b >= 0xFE;
        case 41: return b >= 0xF9;
        case 42: return b >= 0xF4;
        case 43: return b >= 0xEF;
        case 44: return b >= 0xE9;
        case 45: return b >= 0xE4;
        case 46: return b >= 0xDF;
        case 47: return b >= 0xDA;
        case 48: return b >= 0xD5;
        case 49: return b >= 0xD0;
        case 50: return b >= 0xCB;
        case 51: return b >= 0xC5;
        case 52: return b >= 0xC0;
        case 53: return b >= 0xBB;
        case 54: return b >= 0xB6;
        case 55: return b >= 0xB1;
        case 56: return b >= 0xAC;
        case 57: return b >= 0xA7;
        case 58: return b >= 0xA1;
        case 59: return b >= 0x9C;
        case 60: return b >= 0x97;
        case 61: return b >= 0x92;
        case 62: return b >= 0x8D;
        case 63: return b >= 0x88;
        case 64: return b >= 0x83;
        case 65: return b >= 0x7D;
        case 66: return b >= 0x78;
        case 67: return b >= 0x73;
        case 68: return b >= 0x6E;
        case 69: return b >= 0x69;
        case 70: return b >= 0x64;
        case 71: return b >= 0x5E;
        case 72: return b >= 0x59;
        case 73: return b >= 0x54;
        case 74: return b >= 0x4F;
        case 75: return b >= 0x4A;
        case 76: return b >= 0x45;
        case 77: return b >= 0x40;
        case 78: return b >= 0x3A;
        case 79: return b >= 0x35;
        case 80: return b >= 0x30;
        case 81: return b >= 0x2B;
        case 82: return b >= 0x26;
        case 83: return b >= 0x21;
        case 84: return b >= 0x1C;
        case 85: return b >= 0x16;
        case 86: return b >= 0x11;
        case 87: return b >= 0x0C;
        case 88: return b >= 0x07;
        case 89: return b >= 0x02;
        default: return g >= 90;
        }
    }

    /**
     * Listed greens run from 40 to 88, and any g of 89 or more passes. At g = 60 the blue limit is
     * 0x94, that is 148.
     */
    private static boolean checkR29(int g, int b) throws Exception{
        switch (g) {
        case 40: return b >= 0xFB;
        case 41: return b >= 0xF6;
        case 42: return b >= 0xF1;
        case 43: return b >= 0xEC;
        case 44: return b >= 0xE7;
        case 45: return b >= 0xE2;
        case 46: return b >= 0xDD;
        case 47: return b >= 0xD7;
        case 48: return b >= 0xD2;
        case 49: return b >= 0xCD;
        case 50: return b >= 0xC8;
        case 51: return b >= 0xC3;
        case 52: return b >= 0xBE;
        case 53: return b >= 0xB9;
        case 54: return b >= 0xB3;
        case 55: return b >= 0xAE;
        case 56: return b >= 0xA9;
        case 57: return b >= 0xA4;
        case 58: return b >= 0x9F;
        case 59: return b >= 0x9A;
        case 60: return b >= 0x94;
        case 61: return b >= 0x8F;
        case 62: return b >= 0x8A;
        case 63: return b >= 0x85;
        case 64: return b >= 0x80;
        case 65: return b >= 0x7B;
        case 66: return b >= 0x76;
        case 67: return b >= 0x70;
        case 68: return b >= 0x6B;
        case 69: return b >= 0x66;
        case 70: return b >= 0x61;
        case 71: return b >= 0x5C;
        case 72: return b >= 0x57;
        case 73: return b >= 0x52;
        case 74: return b >= 0x4C;
        case 75: return b >= 0x47;
        case 76: return b >= 0x42;
        case 77: return b >= 0x3D;
        case 78: return b >= 0x38;
        case 79: return b >= 0x33;
        case 80: return b >= 0x2E;
        case 81: return b >= 0x28;
        case 82: return b >= 0x23;
        case 83: return b >= 0x1E;
        case 84: return b >= 0x19;
        case 85: return b >= 0x14;
        case 86: return b >= 0x0F;
        case 87: return b >= 0x09;
        case 88: return b >= 0x04;
        default: return g >= 89;
        }
    }

    /**
     * Listed greens run from 39 to 88. At g = 60 the blue limit is 0x92, that is 146, and at g =
     * 39 only b of 254 or 255 passes.
     */
    private static boolean checkR30(int g, int b) throws Exception{
        switch (g) {
        case 39: return b >= 0xFE;
        case 40: return b >= 0xF9;
        case 41: return b >= 0xF4;
        case 42: return b >= 0xEF;
        case 43: return b >= 0xE9;
        case 44: return b >= 0xE4;
        case 45: return b >= 0xDF;
        case 46: return b >= 0xDA;
        case 47: return b >= 0xD5;
        case 48: return b >= 0xD0;
        case 49: return b >= 0xCB;
        case 50: return b >= 0xC5;
        case 51: return b >= 0xC0;
        case 52: return b >= 0xBB;
        case 53: return b >= 0xB6;
        case 54: return b >= 0xB1;
        case 55: return b >= 0xAC;
        case 56: return b >= 0xA6;
        case 57: return b >= 0xA1;
        case 58: return b >= 0x9C;
        case 59: return b >= 0x97;
        case 60: return b >= 0x92;
        case 61: return b >= 0x8D;
        case 62: return b >= 0x88;
        case 63: return b >= 0x82;
        case 64: return b >= 0x7D;
        case 65: return b >= 0x78;
        case 66: return b >= 0x73;
        case 67: return b >= 0x6E;
        case 68: return b >= 0x69;
        case 69: return b >= 0x64;
        case 70: return b >= 0x5E;
        case 71: return b >= 0x59;
        case 72: return b >= 0x54;
        case 73: return b >= 0x4F;
        case 74: return b >= 0x4A;
        case 75: return b >= 0x45;
        case 76: return b >= 0x3F;
        case 77: return b >= 0x3A;
        case 78: return b >= 0x35;
        case 79: return b >= 0x30;
        case 80: return b >= 0x2B;
        case 81: return b >= 0x26;
        case 82: return b >= 0x21;
        case 83: return b >= 0x1B;
        case 84: return b >= 0x16;
        case 85: return b >= 0x11;
        case 86: return b >= 0x0C;
        case 87: return b >= 0x07;
        case 88: return b >= 0x02;
        default: return g >= 89;
        }
    }

    /**
     * Listed greens run from 39 to 87, and any g of 88 or more passes. At g = 60 the blue limit is
     * 0x8F, that is 143, the lowest of all the tables at that green.
     */
    private static boolean checkR31(int g, int b) throws Exception{
        switch (g) {
        case 39: return b >= 0xFB;
        case 40: return b >= 0xF6;
        case 41: return b >= 0xF1;
        case 42: return b >= 0xEC;
        case 43: return b >= 0xE7;
        case 44: return b >= 0xE2;
        case 45: return b >= 0xDC;
        case 46: return b >= 0xD7;
        case 47: return b >= 0xD2;
        case 48: return b >= 0xCD;
        case 49: return b >= 0xC8;
        case 50: return b >= 0xC3;
        case 51: return b >= 0xBE;
        case 52: return b >= 0xB8;
        case 53: return b >= 0xB3;
        case 54: return b >= 0xAE;
        case 55: return b >= 0xA9;
        case 56: return b >= 0xA4;
        case 57: return b >= 0x9F;
        case 58: return b >= 0x9A;
        case 59: return b >= 0x94;
        case 60: return b >= 0x8F;
        case 61: return b >= 0x8A;
        case 62: return b >= 0x85;
        case 63: return b >= 0x80;
        case 64: return b >= 0x7B;
        case 65: return b >= 0x75;
        case 66: return b >= 0x70;
        case 67: return b >= 0x6B;
        case 68: return b >= 0x66;
        case 69: return b >= 0x61;
        case 70: return b >= 0x5C;
        case 71: return b >= 0x57;
        case 72: return b >= 0x51;
        case 73: return b >= 0x4C;
        case 74: return b >= 0x47;
        case 75: return b >= 0x42;
        case 76: return b >= 0x3D;
        case 77: return b >= 0x38;
        case 78: return b >= 0x33;
        case 79: return b >= 0x2D;
        case 80: return b >= 0x28;
        case 81: return b >= 0x23;
        case 82: return b >= 0x1E;
        case 83: return b >= 0x19;
        case 84: return b >= 0x14;
        case 85: return b >= 0x0F;
        case 86: return b >= 0x09;
        case 87: return b >= 0x04;
        // This is the lowest unconditional cutoff of all the tables. Every g of 88 or more passes
        // here, while checkR21 and checkR22 need 93.
        default: return g >= 88;
        }
    }
}
