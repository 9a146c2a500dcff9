package com.evdevex.docio;

/**
 * Holds eleven boundary tables over a green and a blue value, one per method from checkR54 to
 * checkR64. Each table is written out as a switch, so the rules noted below have to be kept by
 * hand whenever an entry changes.
 */
public class WordColor {

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR54(int green, int blue) throws Exception {
        // Thresholds fall strictly as green rises, so a pair that passes still passes with more
        // green or more blue. If an edit lets a threshold rise above the one before it, that
        // property is lost for this table.
        switch (green) {
            // Blue of 253 or more is needed here. Green 27 with blue 252 fails, while green 28
            // with blue 248 passes.
            case 27:
                return blue >= 253;
            case 28:
                return blue >= 248;
            case 29:
                return blue >= 243;
            // Neighbouring thresholds differ by 5 or 6, and the step from 243 to 237 is one of the
            // 6s. From 253 at green 27 down to 1 at green 76 is a drop of 252 over 49 steps, about
            // 5.14 per green.
            case 30:
                return blue >= 237;
            case 31:
                return blue >= 232;
            case 32:
                return blue >= 227;
            case 33:
                return blue >= 222;
            case 34:
                return blue >= 217;
            case 35:
                return blue >= 212;
            case 36:
                return blue >= 206;
            case 37:
                return blue >= 201;
            case 38:
                return blue >= 196;
            case 39:
                return blue >= 191;
            // For green 40 the lowest passing blue drops from table to table: 186 here, then 183,
            // 181, 178, 175, 173, 170, 168, 165, 162 and 160 in checkR55 through checkR64.
            case 40:
                return blue >= 186;
            case 41:
                return blue >= 181;
            case 42:
                return blue >= 176;
            case 43:
                return blue >= 170;
            case 44:
                return blue >= 165;
            case 45:
                return blue >= 160;
            case 46:
                return blue >= 155;
            case 47:
                return blue >= 150;
            case 48:
                return blue >= 145;
            case 49:
                return blue >= 140;
            case 50:
                return blue >= 134;
            case 51:
                return blue >= 129;
            case 52:
                return blue >= 124;
            case 53:
                return blue >= 119;
            case 54:
                return blue >= 114;
            case 55:
                return blue >= 109;
            case 56:
                return blue >= 104;
            case 57:
                return blue >= 98;
            case 58:
                return blue >= 93;
            case 59:
                return blue >= 88;
            case 60:
                return blue >= 83;
            case 61:
                return blue >= 78;
            case 62:
                return blue >= 73;
            case 63:
                return blue >= 67;
            case 64:
                return blue >= 62;
            case 65:
                return blue >= 57;
            case 66:
                return blue >= 52;
            case 67:
                return blue >= 47;
            case 68:
                return blue >= 42;
            case 69:
                return blue >= 37;
            case 70:
                return blue >= 31;
            case 71:
                return blue >= 26;
            case 72:
                return blue >= 21;
            case 73:
                return blue >= 16;
            case 74:
                return blue >= 11;
            case 75:
                return blue >= 6;
            // Blue 0 fails at green 76 but passes at green 77 through the default branch. The pass
            // region ends with a one-step jump at the edge of the table.
            case 76:
                return blue >= 1;
            // Catches greens on both sides of the table, negative ones included, and never reads
            // blue. checkR54(77, 0) is true and checkR54(26, 255) is false. The bound must stay
            // one above the last listed green, or the greens in between fail outright. A case
            // deleted from the middle would also land here and fail whatever the blue.
            default:
                return green >= 77;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR55(int green, int blue) throws Exception {
        // Same layout as checkR54, shifted one green lower at both ends. Cases run from 26 to 75
        // and the default bound is 76.
        switch (green) {
            // The first threshold is 255, so green 26 passes only when blue is 255 or more. Green
            // 25 fails for any blue.
            case 26:
                return blue >= 255;
            case 27:
                return blue >= 250;
            case 28:
                return blue >= 245;
            case 29:
                return blue >= 240;
            case 30:
                return blue >= 235;
            case 31:
                return blue >= 230;
            case 32:
                return blue >= 224;
            case 33:
                return blue >= 219;
            case 34:
                return blue >= 214;
            case 35:
                return blue >= 209;
            case 36:
                return blue >= 204;
            case 37:
                return blue >= 199;
            case 38:
                return blue >= 194;
            case 39:
                return blue >= 188;
            case 40:
                return blue >= 183;
            case 41:
                return blue >= 178;
            case 42:
                return blue >= 173;
            case 43:
                return blue >= 168;
            case 44:
                return blue >= 163;
            case 45:
                return blue >= 158;
            case 46:
                return blue >= 152;
            case 47:
                return blue >= 147;
            case 48:
                return blue >= 142;
            case 49:
                return blue >= 137;
            case 50:
                return blue >= 132;
            case 51:
                return blue >= 127;
            case 52:
                return blue >= 121;
            case 53:
                return blue >= 116;
            case 54:
                return blue >= 111;
            case 55:
                return blue >= 106;
            case 56:
                return blue >= 101;
            case 57:
                return blue >= 96;
            case 58:
                return blue >= 91;
            case 59:
                return blue >= 85;
            case 60:
                return blue >= 80;
            case 61:
                return blue >= 75;
            case 62:
                return blue >= 70;
            case 63:
                return blue >= 65;
            case 64:
                return blue >= 60;
            case 65:
                return blue >= 55;
            case 66:
                return blue >= 49;
            case 67:
                return blue >= 44;
            case 68:
                return blue >= 39;
            case 69:
                return blue >= 34;
            case 70:
                return blue >= 29;
            case 71:
                return blue >= 24;
            case 72:
                return blue >= 19;
            case 73:
                return blue >= 13;
            case 74:
                return blue >= 8;
            case 75:
                return blue >= 3;
            // The bound is 76, one above the last case at 75. Blue is not read here, so
            // checkR55(76, 0) passes while checkR55(75, 2) fails.
            default:
                return green >= 76;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR56(int green, int blue) throws Exception {
        // Cases span 26 to 74, one green fewer than checkR55, with the default bound at 75.
        switch (green) {
            // Green 26 needs 253 here, two less than the 255 that checkR55 asks for the same
            // green.
            case 26:
                return blue >= 253;
            case 27:
                return blue >= 248;
            case 28:
                return blue >= 242;
            case 29:
                return blue >= 237;
            case 30:
                return blue >= 232;
            case 31:
                return blue >= 227;
            case 32:
                return blue >= 222;
            case 33:
                return blue >= 217;
            case 34:
                return blue >= 212;
            case 35:
                return blue >= 206;
            case 36:
                return blue >= 201;
            case 37:
                return blue >= 196;
            case 38:
                return blue >= 191;
            case 39:
                return blue >= 186;
            case 40:
                return blue >= 181;
            case 41:
                return blue >= 176;
            case 42:
                return blue >= 170;
            case 43:
                return blue >= 165;
            case 44:
                return blue >= 160;
            case 45:
                return blue >= 155;
            case 46:
                return blue >= 150;
            case 47:
                return blue >= 145;
            case 48:
                return blue >= 139;
            case 49:
                return blue >= 134;
            case 50:
                return blue >= 129;
            case 51:
                return blue >= 124;
            case 52:
                return blue >= 119;
            case 53:
                return blue >= 114;
            case 54:
                return blue >= 109;
            case 55:
                return blue >= 103;
            case 56:
                return blue >= 98;
            case 57:
                return blue >= 93;
            case 58:
                return blue >= 88;
            case 59:
                return blue >= 83;
            case 60:
                return blue >= 78;
            case 61:
                return blue >= 73;
            case 62:
                return blue >= 67;
            case 63:
                return blue >= 62;
            case 64:
                return blue >= 57;
            case 65:
                return blue >= 52;
            case 66:
                return blue >= 47;
            case 67:
                return blue >= 42;
            case 68:
                return blue >= 36;
            case 69:
                return blue >= 31;
            case 70:
                return blue >= 26;
            case 71:
                return blue >= 21;
            case 72:
                return blue >= 16;
            case 73:
                return blue >= 11;
            case 74:
                return blue >= 6;
            // checkR56(75, 0) passes through this branch. checkR56(74, 5) fails because case 74
            // asks for 6.
            default:
                return green >= 75;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR57(int green, int blue) throws Exception {
        // Starts one green lower than checkR56, at 25, but keeps the same default bound of 75, so
        // this table lists one more green.
        switch (green) {
            // Green 25 passes only with blue 255 or more. Any green of 24 or less falls to the
            // default and fails.
            case 25:
                return blue >= 255;
            case 26:
                return blue >= 250;
            case 27:
                return blue >= 245;
            case 28:
                return blue >= 240;
            case 29:
                return blue >= 235;
            case 30:
                return blue >= 230;
            case 31:
                return blue >= 224;
            case 32:
                return blue >= 219;
            case 33:
                return blue >= 214;
            case 34:
                return blue >= 209;
            case 35:
                return blue >= 204;
            case 36:
                return blue >= 199;
            case 37:
                return blue >= 193;
            case 38:
                return blue >= 188;
            case 39:
                return blue >= 183;
            case 40:
                return blue >= 178;
            case 41:
                return blue >= 173;
            case 42:
                return blue >= 168;
            case 43:
                return blue >= 163;
            case 44:
                return blue >= 157;
            case 45:
                return blue >= 152;
            case 46:
                return blue >= 147;
            case 47:
                return blue >= 142;
            case 48:
                return blue >= 137;
            case 49:
                return blue >= 132;
            case 50:
                return blue >= 127;
            case 51:
                return blue >= 121;
            case 52:
                return blue >= 116;
            case 53:
                return blue >= 111;
            case 54:
                return blue >= 106;
            case 55:
                return blue >= 101;
            case 56:
                return blue >= 96;
            case 57:
                return blue >= 90;
            case 58:
                return blue >= 85;
            case 59:
                return blue >= 80;
            case 60:
                return blue >= 75;
            case 61:
                return blue >= 70;
            case 62:
                return blue >= 65;
            case 63:
                return blue >= 60;
            case 64:
                return blue >= 54;
            case 65:
                return blue >= 49;
            case 66:
                return blue >= 44;
            case 67:
                return blue >= 39;
            case 68:
                return blue >= 34;
            case 69:
                return blue >= 29;
            case 70:
                return blue >= 24;
            case 71:
                return blue >= 18;
            case 72:
                return blue >= 13;
            case 73:
                return blue >= 8;
            case 74:
                return blue >= 3;
            // Shares the bound of 75 with checkR56. The last case, green 74, needs blue 3 here
            // against 6 there.
            default:
                return green >= 75;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR58(int green, int blue) throws Exception {
        // Cases run from 25 to 73, ending with a threshold of 5 at green 73, and the default bound
        // is 74.
        switch (green) {
            case 25:
                return blue >= 253;
            case 26:
                return blue >= 247;
            case 27:
                return blue >= 242;
            case 28:
                return blue >= 237;
            case 29:
                return blue >= 232;
            case 30:
                return blue >= 227;
            case 31:
                return blue >= 222;
            case 32:
                return blue >= 217;
            case 33:
                return blue >= 211;
            case 34:
                return blue >= 206;
            case 35:
                return blue >= 201;
            case 36:
                return blue >= 196;
            case 37:
                return blue >= 191;
            case 38:
                return blue >= 186;
            case 39:
                return blue >= 181;
            case 40:
                return blue >= 175;
            case 41:
                return blue >= 170;
            case 42:
                return blue >= 165;
            case 43:
                return blue >= 160;
            case 44:
                return blue >= 155;
            case 45:
                return blue >= 150;
            case 46:
                return blue >= 145;
            case 47:
                return blue >= 139;
            case 48:
                return blue >= 134;
            case 49:
                return blue >= 129;
            case 50:
                return blue >= 124;
            case 51:
                return blue >= 119;
            case 52:
                return blue >= 114;
            case 53:
                return blue >= 108;
            case 54:
                return blue >= 103;
            case 55:
                return blue >= 98;
            case 56:
                return blue >= 93;
            case 57:
                return blue >= 88;
            case 58:
                return blue >= 83;
            case 59:
                return blue >= 78;
            case 60:
                return blue >= 72;
            case 61:
                return blue >= 67;
            case 62:
                return blue >= 62;
            case 63:
                return blue >= 57;
            case 64:
                return blue >= 52;
            case 65:
                return blue >= 47;
            case 66:
                return blue >= 42;
            case 67:
                return blue >= 36;
            case 68:
                return blue >= 31;
            case 69:
                return blue >= 26;
            case 70:
                return blue >= 21;
            case 71:
                return blue >= 16;
            case 72:
                return blue >= 11;
            case 73:
                return blue >= 5;
            // Green 74 passes with any blue. Green 73 with blue 4 fails, one short of its
            // threshold.
            default:
                return green >= 74;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR59(int green, int blue) throws Exception {
        // Cases run from 24 to 73 and share the default bound of 74 with checkR58, so this table
        // is one entry longer at the low end.
        switch (green) {
            // Green 24 needs blue 255 or more. Green 23 or less fails whatever the blue.
            case 24:
                return blue >= 255;
            case 25:
                return blue >= 250;
            case 26:
                return blue >= 245;
            case 27:
                return blue >= 240;
            case 28:
                return blue >= 235;
            case 29:
                return blue >= 229;
            case 30:
                return blue >= 224;
            case 31:
                return blue >= 219;
            case 32:
                return blue >= 214;
            case 33:
                return blue >= 209;
            case 34:
                return blue >= 204;
            case 35:
                return blue >= 199;
            case 36:
                return blue >= 193;
            case 37:
                return blue >= 188;
            case 38:
                return blue >= 183;
            case 39:
                return blue >= 178;
            case 40:
                return blue >= 173;
            case 41:
                return blue >= 168;
            case 42:
                return blue >= 162;
            case 43:
                return blue >= 157;
            case 44:
                return blue >= 152;
            case 45:
                return blue >= 147;
            case 46:
                return blue >= 142;
            case 47:
                return blue >= 137;
            case 48:
                return blue >= 132;
            case 49:
                return blue >= 126;
            case 50:
                return blue >= 121;
            case 51:
                return blue >= 116;
            case 52:
                return blue >= 111;
            case 53:
                return blue >= 106;
            case 54:
                return blue >= 101;
            case 55:
                return blue >= 96;
            case 56:
                return blue >= 90;
            case 57:
                return blue >= 85;
            case 58:
                return blue >= 80;
            case 59:
                return blue >= 75;
            case 60:
                return blue >= 70;
            case 61:
                return blue >= 65;
            case 62:
                return blue >= 60;
            case 63:
                return blue >= 54;
            case 64:
                return blue >= 49;
            case 65:
                return blue >= 44;
            case 66:
                return blue >= 39;
            case 67:
                return blue >= 34;
            case 68:
                return blue >= 29;
            case 69:
                return blue >= 23;
            case 70:
                return blue >= 18;
            case 71:
                return blue >= 13;
            case 72:
                return blue >= 8;
            case 73:
                return blue >= 3;
            // Blue is not read here. Greens of 74 and up pass, and everything below 24 fails.
            default:
                return green >= 74;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR60(int green, int blue) throws Exception {
        // Cases run from 24 to 72 with a default bound of 73. The first threshold is 253 at green
        // 24, falling to 5 at green 72: a drop of 248 over 48 steps, about 5.17 per green.
        switch (green) {
            case 24:
                return blue >= 253;
            case 25:
                return blue >= 247;
            case 26:
                return blue >= 242;
            case 27:
                return blue >= 237;
            case 28:
                return blue >= 232;
            case 29:
                return blue >= 227;
            case 30:
                return blue >= 222;
            case 31:
                return blue >= 217;
            case 32:
                return blue >= 211;
            case 33:
                return blue >= 206;
            case 34:
                return blue >= 201;
            case 35:
                return blue >= 196;
            case 36:
                return blue >= 191;
            case 37:
                return blue >= 186;
            case 38:
                return blue >= 180;
            case 39:
                return blue >= 175;
            case 40:
                return blue >= 170;
            case 41:
                return blue >= 165;
            case 42:
                return blue >= 160;
            case 43:
                return blue >= 155;
            case 44:
                return blue >= 150;
            case 45:
                return blue >= 144;
            case 46:
                return blue >= 139;
            case 47:
                return blue >= 134;
            case 48:
                return blue >= 129;
            case 49:
                return blue >= 124;
            case 50:
                return blue >= 119;
            case 51:
                return blue >= 114;
            case 52:
                return blue >= 108;
            case 53:
                return blue >= 103;
            case 54:
                return blue >= 98;
            case 55:
                return blue >= 93;
            case 56:
                return blue >= 88;
            case 57:
                return blue >= 83;
            case 58:
                return blue >= 77;
            case 59:
                return blue >= 72;
            case 60:
                return blue >= 67;
            case 61:
                return blue >= 62;
            case 62:
                return blue >= 57;
            case 63:
                return blue >= 52;
            case 64:
                return blue >= 47;
            case 65:
                return blue >= 41;
            case 66:
                return blue >= 36;
            case 67:
                return blue >= 31;
            case 68:
                return blue >= 26;
            case 69:
                return blue >= 21;
            case 70:
                return blue >= 16;
            case 71:
                return blue >= 11;
            case 72:
                return blue >= 5;
            // Raising this bound above 73 without adding cases would make green 73 fail for any
            // blue. That green has no case of its own.
            default:
                return green >= 73;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR61(int green, int blue) throws Exception {
        // Cases run from 23 to 72 and share the default bound of 73 with checkR60.
        switch (green) {
            // Green 23 passes only at blue 255 or more.
            case 23:
                return blue >= 255;
            case 24:
                return blue >= 250;
            case 25:
                return blue >= 245;
            case 26:
                return blue >= 240;
            case 27:
                return blue >= 234;
            case 28:
                return blue >= 229;
            case 29:
                return blue >= 224;
            case 30:
                return blue >= 219;
            case 31:
                return blue >= 214;
            case 32:
                return blue >= 209;
            case 33:
                return blue >= 204;
            case 34:
                return blue >= 198;
            case 35:
                return blue >= 193;
            case 36:
                return blue >= 188;
            case 37:
                return blue >= 183;
            case 38:
                return blue >= 178;
            case 39:
                return blue >= 173;
            case 40:
                return blue >= 168;
            case 41:
                return blue >= 162;
            case 42:
                return blue >= 157;
            case 43:
                return blue >= 152;
            case 44:
                return blue >= 147;
            case 45:
                return blue >= 142;
            case 46:
                return blue >= 137;
            case 47:
                return blue >= 131;
            case 48:
                return blue >= 126;
            case 49:
                return blue >= 121;
            case 50:
                return blue >= 116;
            case 51:
                return blue >= 111;
            case 52:
                return blue >= 106;
            case 53:
                return blue >= 101;
            case 54:
                return blue >= 95;
            case 55:
                return blue >= 90;
            case 56:
                return blue >= 85;
            case 57:
                return blue >= 80;
            case 58:
                return blue >= 75;
            case 59:
                return blue >= 70;
            case 60:
                return blue >= 65;
            case 61:
                return blue >= 59;
            case 62:
                return blue >= 54;
            case 63:
                return blue >= 49;
            case 64:
                return blue >= 44;
            case 65:
                return blue >= 39;
            case 66:
                return blue >= 34;
            case 67:
                return blue >= 29;
            case 68:
                return blue >= 23;
            case 69:
                return blue >= 18;
            case 70:
                return blue >= 13;
            case 71:
                return blue >= 8;
            case 72:
                return blue >= 3;
            // checkR61(73, 0) passes here. checkR61(72, 2) fails against the threshold of 3.
            default:
                return green >= 73;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR62(int green, int blue) throws Exception {
        // Cases run from 23 to 71 with a default bound of 72. The opening threshold of 252 ties
        // with checkR64 for the lowest first entry among these tables.
        switch (green) {
            // Green 23 with blue 251 fails. In checkR61 the same green would need 255.
            case 23:
                return blue >= 252;
            case 24:
                return blue >= 247;
            case 25:
                return blue >= 242;
            case 26:
                return blue >= 237;
            case 27:
                return blue >= 232;
            case 28:
                return blue >= 227;
            case 29:
                return blue >= 222;
            case 30:
                return blue >= 216;
            case 31:
                return blue >= 211;
            case 32:
                return blue >= 206;
            case 33:
                return blue >= 201;
            case 34:
                return blue >= 196;
            case 35:
                return blue >= 191;
            case 36:
                return blue >= 186;
            case 37:
                return blue >= 180;
            case 38:
                return blue >= 175;
            case 39:
                return blue >= 170;
            case 40:
                return blue >= 165;
            case 41:
                return blue >= 160;
            case 42:
                return blue >= 155;
            case 43:
                return blue >= 149;
            case 44:
                return blue >= 144;
            case 45:
                return blue >= 139;
            case 46:
                return blue >= 134;
            case 47:
                return blue >= 129;
            case 48:
                return blue >= 124;
            case 49:
                return blue >= 119;
            case 50:
                return blue >= 113;
            case 51:
                return blue >= 108;
            case 52:
                return blue >= 103;
            case 53:
                return blue >= 98;
            case 54:
                return blue >= 93;
            case 55:
                return blue >= 88;
            case 56:
                return blue >= 83;
            case 57:
                return blue >= 77;
            case 58:
                return blue >= 72;
            case 59:
                return blue >= 67;
            case 60:
                return blue >= 62;
            case 61:
                return blue >= 57;
            case 62:
                return blue >= 52;
            case 63:
                return blue >= 46;
            case 64:
                return blue >= 41;
            case 65:
                return blue >= 36;
            case 66:
                return blue >= 31;
            case 67:
                return blue >= 26;
            case 68:
                return blue >= 21;
            case 69:
                return blue >= 16;
            case 70:
                return blue >= 10;
            case 71:
                return blue >= 5;
            // Greens of 72 and above pass with any blue, including 0.
            default:
                return green >= 72;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR63(int green, int blue) throws Exception {
        // Cases run from 22 to 71 and share the bound of 72 with checkR62.
        switch (green) {
            // Green 22 needs blue 255 or more. Green 21 or less fails outright.
            case 22:
                return blue >= 255;
            case 23:
                return blue >= 250;
            case 24:
                return blue >= 245;
            case 25:
                return blue >= 240;
            case 26:
                return blue >= 234;
            case 27:
                return blue >= 229;
            case 28:
                return blue >= 224;
            case 29:
                return blue >= 219;
            case 30:
                return blue >= 214;
            case 31:
                return blue >= 209;
            case 32:
                return blue >= 203;
            case 33:
                return blue >= 198;
            case 34:
                return blue >= 193;
            case 35:
                return blue >= 188;
            case 36:
                return blue >= 183;
            case 37:
                return blue >= 178;
            case 38:
                return blue >= 173;
            case 39:
                return blue >= 167;
            case 40:
                return blue >= 162;
            case 41:
                return blue >= 157;
            case 42:
                return blue >= 152;
            case 43:
                return blue >= 147;
            case 44:
                return blue >= 142;
            case 45:
                return blue >= 137;
            case 46:
                return blue >= 131;
            case 47:
                return blue >= 126;
            case 48:
                return blue >= 121;
            case 49:
                return blue >= 116;
            case 50:
                return blue >= 111;
            case 51:
                return blue >= 106;
            case 52:
                return blue >= 101;
            case 53:
                return blue >= 95;
            case 54:
                return blue >= 90;
            case 55:
                return blue >= 85;
            case 56:
                return blue >= 80;
            case 57:
                return blue >= 75;
            case 58:
                return blue >= 70;
            case 59:
                return blue >= 64;
            case 60:
                return blue >= 59;
            case 61:
                return blue >= 54;
            case 62:
                return blue >= 49;
            case 63:
                return blue >= 44;
            case 64:
                return blue >= 39;
            case 65:
                return blue >= 34;
            case 66:
                return blue >= 28;
            case 67:
                return blue >= 23;
            case 68:
                return blue >= 18;
            case 69:
                return blue >= 13;
            case 70:
                return blue >= 8;
            case 71:
                return blue >= 3;
            // checkR63(71, 3) passes but checkR63(71, 2) fails. From green 72 up, blue is not
            // read.
            default:
                return green >= 72;
        }
    }

    // Lowest passing blue for each listed green; greens above the table pass, greens below it fail.
    private static boolean checkR64(int green, int blue) throws Exception {
        // Cases run from 22 to 70 with a default bound of 71. For green 22 the threshold is 252,
        // three below the 255 that checkR63 asks.
        switch (green) {
            case 22:
                return blue >= 252;
            case 23:
                return blue >= 247;
            case 24:
                return blue >= 242;
            case 25:
                return blue >= 237;
            case 26:
                return blue >= 232;
            case 27:
                return blue >= 227;
            case 28:
                return blue >= 221;
            case 29:
                return blue >= 216;
            case 30:
                return blue >= 211;
            case 31:
                return blue >= 206;
            case 32:
                return blue >= 201;
            case 33:
                return blue >= 196;
            case 34:
                return blue >= 191;
            case 35:
                return blue >= 185;
            case 36:
                return blue >= 180;
            case 37:
                return blue >= 175;
            case 38:
                return blue >= 170;
            case 39:
                return blue >= 165;
            case 40:
                return blue >= 160;
            case 41:
                return blue >= 155;
            case 42:
                return blue >= 149;
            case 43:
                return blue >= 144;
            case 44:
                return blue >= 139;
            case 45:
                return blue >= 134;
            case 46:
                return blue >= 129;
            case 47:
                return blue >= 124;
            case 48:
                return blue >= 118;
            case 49:
                return blue >= 113;
            case 50:
                return blue >= 108;
            case 51:
                return blue >= 103;
            case 52:
                return blue >= 98;
            case 53:
                return blue >= 93;
            case 54:
                return blue >= 88;
            case 55:
                return blue >= 82;
            case 56:
                return blue >= 77;
            case 57:
                return blue >= 72;
            case 58:
                return blue >= 67;
            case 59:
                return blue >= 62;
            case 60:
                return blue >= 57;
            case 61:
                return blue >= 52;
            case 62:
                return blue >= 46;
            case 63:
                return blue >= 41;
            case 64:
                return blue >= 36;
            case 65:
                return blue >= 31;
            case 66:
                return blue >= 26;
            case 67:
                return blue >= 21;
            case 68:
                return blue >= 15;
            case 69:
                return blue >= 10;
            case 70:
                return blue >= 5;
            // The bound is 71, one above the last case at 70. checkR64(70, 4) fails and
            // checkR64(71, 0) passes.
            default:
                return green >= 71;
        }
    }

}
