package com.evdevex.docio;

/**
 * Private static helper methods that each test a blue value against a
 * per-green threshold table.
 */
public class WordColor {

    /**
     * Returns true when blue is at least the threshold listed for this green. For example, green
     * 10 needs blue >= 133, so (10, 133) is true and (10, 132) is false. Thresholds fall by 5 or 6
     * for each step up in green, from 185 at green 0 to 4 at green 35. Because of that, raising
     * green or blue never turns a true result into false. Nothing in the body throws, but the
     * declared checked exception still forces every caller to catch or declare it.
     */
    private static boolean checkR133(int green, int blue) throws Exception {
        boolean result;

        // Blue has no range check. Blue 185 or more passes every case of this table, and a
        // negative blue fails every case. Case order does not matter, because each green matches
        // exactly one label.
        switch (green) {
            case 0:
                result = blue >= 185;
                break;
            case 1:
                result = blue >= 180;
                break;
            case 2:
                result = blue >= 174;
                break;
            case 3:
                result = blue >= 169;
                break;
            case 4:
                result = blue >= 164;
                break;
            case 5:
                result = blue >= 159;
                break;
            case 6:
                result = blue >= 154;
                break;
            case 7:
                result = blue >= 149;
                break;
            case 8:
                result = blue >= 143;
                break;
            case 9:
                result = blue >= 138;
                break;
            case 10:
                result = blue >= 133;
                break;
            case 11:
                result = blue >= 128;
                break;
            case 12:
                result = blue >= 123;
                break;
            case 13:
                result = blue >= 118;
                break;
            case 14:
                result = blue >= 113;
                break;
            case 15:
                result = blue >= 107;
                break;
            case 16:
                result = blue >= 102;
                break;
            case 17:
                result = blue >= 97;
                break;
            case 18:
                result = blue >= 92;
                break;
            case 19:
                result = blue >= 87;
                break;
            case 20:
                result = blue >= 82;
                break;
            case 21:
                result = blue >= 77;
                break;
            case 22:
                result = blue >= 71;
                break;
            case 23:
                result = blue >= 66;
                break;
            case 24:
                result = blue >= 61;
                break;
            case 25:
                result = blue >= 56;
                break;
            case 26:
                result = blue >= 51;
                break;
            case 27:
                result = blue >= 46;
                break;
            case 28:
                result = blue >= 40;
                break;
            case 29:
                result = blue >= 35;
                break;
            case 30:
                result = blue >= 30;
                break;
            case 31:
                result = blue >= 25;
                break;
            case 32:
                result = blue >= 20;
                break;
            case 33:
                result = blue >= 15;
                break;
            case 34:
                result = blue >= 10;
                break;
            case 35:
                result = blue >= 4;
                break;
            // Every green outside 0..35 lands here. Green 36 and above is accepted without reading
            // blue, so (40, -5) returns true. Any negative green returns false. The bound must
            // stay one past the last case. If case 35 were removed and this bound left at 36,
            // green 35 would be rejected for every blue.
            default:
                result = green >= 36;
                break;
        }

        return result;
    }

    /**
     * Same rule with a lower table, running from 182 at green 0 to 2 at green 35. At the same
     * green each threshold is 2 or 3 below the one in checkR133. For example, (10, 131) is true
     * and (10, 130) is false.
     */
    private static boolean checkR134(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 182;
                break;
            case 1:
                result = blue >= 177;
                break;
            case 2:
                result = blue >= 172;
                break;
            case 3:
                result = blue >= 167;
                break;
            case 4:
                result = blue >= 161;
                break;
            case 5:
                result = blue >= 156;
                break;
            case 6:
                result = blue >= 151;
                break;
            case 7:
                result = blue >= 146;
                break;
            case 8:
                result = blue >= 141;
                break;
            case 9:
                result = blue >= 136;
                break;
            case 10:
                result = blue >= 131;
                break;
            case 11:
                result = blue >= 125;
                break;
            case 12:
                result = blue >= 120;
                break;
            case 13:
                result = blue >= 115;
                break;
            case 14:
                result = blue >= 110;
                break;
            case 15:
                result = blue >= 105;
                break;
            case 16:
                result = blue >= 100;
                break;
            case 17:
                result = blue >= 95;
                break;
            case 18:
                result = blue >= 89;
                break;
            case 19:
                result = blue >= 84;
                break;
            case 20:
                result = blue >= 79;
                break;
            case 21:
                result = blue >= 74;
                break;
            case 22:
                result = blue >= 69;
                break;
            case 23:
                result = blue >= 64;
                break;
            case 24:
                result = blue >= 58;
                break;
            case 25:
                result = blue >= 53;
                break;
            case 26:
                result = blue >= 48;
                break;
            case 27:
                result = blue >= 43;
                break;
            case 28:
                result = blue >= 38;
                break;
            case 29:
                result = blue >= 33;
                break;
            case 30:
                result = blue >= 28;
                break;
            case 31:
                result = blue >= 22;
                break;
            case 32:
                result = blue >= 17;
                break;
            case 33:
                result = blue >= 12;
                break;
            case 34:
                result = blue >= 7;
                break;
            case 35:
                result = blue >= 2;
                break;
            // Green 36 and above is accepted for any blue, and negative green is rejected. The
            // bound matches checkR133 because this table also ends at case 35.
            default:
                result = green >= 36;
                break;
        }

        return result;
    }

    /**
     * This table ends one row earlier, at green 34 with threshold 4, so green 35 is already
     * accepted for any blue. Green 0 needs blue 179. For example, (20, 76) is true and (20, 75) is
     * false.
     */
    private static boolean checkR135(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 179;
                break;
            case 1:
                result = blue >= 174;
                break;
            case 2:
                result = blue >= 169;
                break;
            case 3:
                result = blue >= 164;
                break;
            case 4:
                result = blue >= 159;
                break;
            case 5:
                result = blue >= 154;
                break;
            case 6:
                result = blue >= 149;
                break;
            case 7:
                result = blue >= 143;
                break;
            case 8:
                result = blue >= 138;
                break;
            case 9:
                result = blue >= 133;
                break;
            case 10:
                result = blue >= 128;
                break;
            case 11:
                result = blue >= 123;
                break;
            case 12:
                result = blue >= 118;
                break;
            case 13:
                result = blue >= 112;
                break;
            case 14:
                result = blue >= 107;
                break;
            case 15:
                result = blue >= 102;
                break;
            case 16:
                result = blue >= 97;
                break;
            case 17:
                result = blue >= 92;
                break;
            case 18:
                result = blue >= 87;
                break;
            case 19:
                result = blue >= 82;
                break;
            case 20:
                result = blue >= 76;
                break;
            case 21:
                result = blue >= 71;
                break;
            case 22:
                result = blue >= 66;
                break;
            case 23:
                result = blue >= 61;
                break;
            case 24:
                result = blue >= 56;
                break;
            case 25:
                result = blue >= 51;
                break;
            case 26:
                result = blue >= 46;
                break;
            case 27:
                result = blue >= 40;
                break;
            case 28:
                result = blue >= 35;
                break;
            case 29:
                result = blue >= 30;
                break;
            case 30:
                result = blue >= 25;
                break;
            case 31:
                result = blue >= 20;
                break;
            case 32:
                result = blue >= 15;
                break;
            case 33:
                result = blue >= 9;
                break;
            case 34:
                result = blue >= 4;
                break;
            // The bound here is 35, one past the last case. From green 35 upward blue is ignored,
            // and any negative green returns false.
            default:
                result = green >= 35;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 177 at green 0 to 2 at green 34, falling by 5 or 6 per step. For
     * example, (16, 94) is true and (16, 93) is false.
     */
    private static boolean checkR136(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 177;
                break;
            case 1:
                result = blue >= 172;
                break;
            case 2:
                result = blue >= 166;
                break;
            case 3:
                result = blue >= 161;
                break;
            case 4:
                result = blue >= 156;
                break;
            case 5:
                result = blue >= 151;
                break;
            case 6:
                result = blue >= 146;
                break;
            case 7:
                result = blue >= 141;
                break;
            case 8:
                result = blue >= 136;
                break;
            case 9:
                result = blue >= 130;
                break;
            case 10:
                result = blue >= 125;
                break;
            case 11:
                result = blue >= 120;
                break;
            case 12:
                result = blue >= 115;
                break;
            case 13:
                result = blue >= 110;
                break;
            case 14:
                result = blue >= 105;
                break;
            case 15:
                result = blue >= 100;
                break;
            case 16:
                result = blue >= 94;
                break;
            case 17:
                result = blue >= 89;
                break;
            case 18:
                result = blue >= 84;
                break;
            case 19:
                result = blue >= 79;
                break;
            case 20:
                result = blue >= 74;
                break;
            case 21:
                result = blue >= 69;
                break;
            case 22:
                result = blue >= 64;
                break;
            case 23:
                result = blue >= 58;
                break;
            case 24:
                result = blue >= 53;
                break;
            case 25:
                result = blue >= 48;
                break;
            case 26:
                result = blue >= 43;
                break;
            case 27:
                result = blue >= 38;
                break;
            case 28:
                result = blue >= 33;
                break;
            case 29:
                result = blue >= 27;
                break;
            case 30:
                result = blue >= 22;
                break;
            case 31:
                result = blue >= 17;
                break;
            case 32:
                result = blue >= 12;
                break;
            case 33:
                result = blue >= 7;
                break;
            case 34:
                result = blue >= 2;
                break;
            // Green 35 and above is accepted for any blue, and negative green is rejected. This
            // must stay one past the last case, green 34.
            default:
                result = green >= 35;
                break;
        }

        return result;
    }

    /**
     * The table ends at green 33 with threshold 4. Green 0 needs blue 174. For example, (18, 81)
     * is true and (18, 80) is false.
     */
    private static boolean checkR137(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 174;
                break;
            case 1:
                result = blue >= 169;
                break;
            case 2:
                result = blue >= 164;
                break;
            case 3:
                result = blue >= 159;
                break;
            case 4:
                result = blue >= 154;
                break;
            case 5:
                result = blue >= 148;
                break;
            case 6:
                result = blue >= 143;
                break;
            case 7:
                result = blue >= 138;
                break;
            case 8:
                result = blue >= 133;
                break;
            case 9:
                result = blue >= 128;
                break;
            case 10:
                result = blue >= 123;
                break;
            case 11:
                result = blue >= 118;
                break;
            case 12:
                result = blue >= 112;
                break;
            case 13:
                result = blue >= 107;
                break;
            case 14:
                result = blue >= 102;
                break;
            case 15:
                result = blue >= 97;
                break;
            case 16:
                result = blue >= 92;
                break;
            case 17:
                result = blue >= 87;
                break;
            case 18:
                result = blue >= 81;
                break;
            case 19:
                result = blue >= 76;
                break;
            case 20:
                result = blue >= 71;
                break;
            case 21:
                result = blue >= 66;
                break;
            case 22:
                result = blue >= 61;
                break;
            case 23:
                result = blue >= 56;
                break;
            case 24:
                result = blue >= 51;
                break;
            case 25:
                result = blue >= 45;
                break;
            case 26:
                result = blue >= 40;
                break;
            case 27:
                result = blue >= 35;
                break;
            case 28:
                result = blue >= 30;
                break;
            case 29:
                result = blue >= 25;
                break;
            case 30:
                result = blue >= 20;
                break;
            case 31:
                result = blue >= 15;
                break;
            case 32:
                result = blue >= 9;
                break;
            case 33:
                result = blue >= 4;
                break;
            // Green 34 and above is accepted regardless of blue, and negative green is rejected.
            default:
                result = green >= 34;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 172 at green 0 to 2 at green 33. For example, (14, 99) is true and (14,
     * 98) is false.
     */
    private static boolean checkR138(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 172;
                break;
            case 1:
                result = blue >= 166;
                break;
            case 2:
                result = blue >= 161;
                break;
            case 3:
                result = blue >= 156;
                break;
            case 4:
                result = blue >= 151;
                break;
            case 5:
                result = blue >= 146;
                break;
            case 6:
                result = blue >= 141;
                break;
            case 7:
                result = blue >= 136;
                break;
            case 8:
                result = blue >= 130;
                break;
            case 9:
                result = blue >= 125;
                break;
            case 10:
                result = blue >= 120;
                break;
            case 11:
                result = blue >= 115;
                break;
            case 12:
                result = blue >= 110;
                break;
            case 13:
                result = blue >= 105;
                break;
            case 14:
                result = blue >= 99;
                break;
            case 15:
                result = blue >= 94;
                break;
            case 16:
                result = blue >= 89;
                break;
            case 17:
                result = blue >= 84;
                break;
            case 18:
                result = blue >= 79;
                break;
            case 19:
                result = blue >= 74;
                break;
            case 20:
                result = blue >= 69;
                break;
            case 21:
                result = blue >= 63;
                break;
            case 22:
                result = blue >= 58;
                break;
            case 23:
                result = blue >= 53;
                break;
            case 24:
                result = blue >= 48;
                break;
            case 25:
                result = blue >= 43;
                break;
            case 26:
                result = blue >= 38;
                break;
            case 27:
                result = blue >= 33;
                break;
            case 28:
                result = blue >= 27;
                break;
            case 29:
                result = blue >= 22;
                break;
            case 30:
                result = blue >= 17;
                break;
            case 31:
                result = blue >= 12;
                break;
            case 32:
                result = blue >= 7;
                break;
            case 33:
                result = blue >= 2;
                break;
            // Green 34 and above is accepted regardless of blue. This stays one past the last
            // case, green 33.
            default:
                result = green >= 34;
                break;
        }

        return result;
    }

    /**
     * The table ends at green 32 with threshold 4. Green 0 needs blue 169. For example, (23, 50)
     * is true and (23, 49) is false.
     */
    private static boolean checkR139(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 169;
                break;
            case 1:
                result = blue >= 164;
                break;
            case 2:
                result = blue >= 159;
                break;
            case 3:
                result = blue >= 153;
                break;
            case 4:
                result = blue >= 148;
                break;
            case 5:
                result = blue >= 143;
                break;
            case 6:
                result = blue >= 138;
                break;
            case 7:
                result = blue >= 133;
                break;
            case 8:
                result = blue >= 128;
                break;
            case 9:
                result = blue >= 123;
                break;
            case 10:
                result = blue >= 117;
                break;
            case 11:
                result = blue >= 112;
                break;
            case 12:
                result = blue >= 107;
                break;
            case 13:
                result = blue >= 102;
                break;
            case 14:
                result = blue >= 97;
                break;
            case 15:
                result = blue >= 92;
                break;
            case 16:
                result = blue >= 87;
                break;
            case 17:
                result = blue >= 81;
                break;
            case 18:
                result = blue >= 76;
                break;
            case 19:
                result = blue >= 71;
                break;
            case 20:
                result = blue >= 66;
                break;
            case 21:
                result = blue >= 61;
                break;
            case 22:
                result = blue >= 56;
                break;
            case 23:
                result = blue >= 50;
                break;
            case 24:
                result = blue >= 45;
                break;
            case 25:
                result = blue >= 40;
                break;
            case 26:
                result = blue >= 35;
                break;
            case 27:
                result = blue >= 30;
                break;
            case 28:
                result = blue >= 25;
                break;
            case 29:
                result = blue >= 20;
                break;
            case 30:
                result = blue >= 14;
                break;
            case 31:
                result = blue >= 9;
                break;
            case 32:
                result = blue >= 4;
                break;
            // Green 33 and above is accepted for any blue, and negative green is rejected.
            default:
                result = green >= 33;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 166 at green 0 to 2 at green 32. For example, (6, 135) is true and (6,
     * 134) is false.
     */
    private static boolean checkR140(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 166;
                break;
            case 1:
                result = blue >= 161;
                break;
            case 2:
                result = blue >= 156;
                break;
            case 3:
                result = blue >= 151;
                break;
            case 4:
                result = blue >= 146;
                break;
            case 5:
                result = blue >= 141;
                break;
            case 6:
                result = blue >= 135;
                break;
            case 7:
                result = blue >= 130;
                break;
            case 8:
                result = blue >= 125;
                break;
            case 9:
                result = blue >= 120;
                break;
            case 10:
                result = blue >= 115;
                break;
            case 11:
                result = blue >= 110;
                break;
            case 12:
                result = blue >= 105;
                break;
            case 13:
                result = blue >= 99;
                break;
            case 14:
                result = blue >= 94;
                break;
            case 15:
                result = blue >= 89;
                break;
            case 16:
                result = blue >= 84;
                break;
            case 17:
                result = blue >= 79;
                break;
            case 18:
                result = blue >= 74;
                break;
            case 19:
                result = blue >= 68;
                break;
            case 20:
                result = blue >= 63;
                break;
            case 21:
                result = blue >= 58;
                break;
            case 22:
                result = blue >= 53;
                break;
            case 23:
                result = blue >= 48;
                break;
            case 24:
                result = blue >= 43;
                break;
            case 25:
                result = blue >= 38;
                break;
            case 26:
                result = blue >= 32;
                break;
            case 27:
                result = blue >= 27;
                break;
            case 28:
                result = blue >= 22;
                break;
            case 29:
                result = blue >= 17;
                break;
            case 30:
                result = blue >= 12;
                break;
            case 31:
                result = blue >= 7;
                break;
            case 32:
                result = blue >= 2;
                break;
            // Green 33 and above is accepted regardless of blue. This stays one past the last
            // case, green 32.
            default:
                result = green >= 33;
                break;
        }

        return result;
    }

    /**
     * The table ends at green 31 with threshold 4. Green 0 needs blue 164. For example, (15, 86)
     * is true and (15, 85) is false.
     */
    private static boolean checkR141(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 164;
                break;
            case 1:
                result = blue >= 159;
                break;
            case 2:
                result = blue >= 153;
                break;
            case 3:
                result = blue >= 148;
                break;
            case 4:
                result = blue >= 143;
                break;
            case 5:
                result = blue >= 138;
                break;
            case 6:
                result = blue >= 133;
                break;
            case 7:
                result = blue >= 128;
                break;
            case 8:
                result = blue >= 122;
                break;
            case 9:
                result = blue >= 117;
                break;
            case 10:
                result = blue >= 112;
                break;
            case 11:
                result = blue >= 107;
                break;
            case 12:
                result = blue >= 102;
                break;
            case 13:
                result = blue >= 97;
                break;
            case 14:
                result = blue >= 92;
                break;
            case 15:
                result = blue >= 86;
                break;
            case 16:
                result = blue >= 81;
                break;
            case 17:
                result = blue >= 76;
                break;
            case 18:
                result = blue >= 71;
                break;
            case 19:
                result = blue >= 66;
                break;
            case 20:
                result = blue >= 61;
                break;
            case 21:
                result = blue >= 56;
                break;
            case 22:
                result = blue >= 50;
                break;
            case 23:
                result = blue >= 45;
                break;
            case 24:
                result = blue >= 40;
                break;
            case 25:
                result = blue >= 35;
                break;
            case 26:
                result = blue >= 30;
                break;
            case 27:
                result = blue >= 25;
                break;
            case 28:
                result = blue >= 20;
                break;
            case 29:
                result = blue >= 14;
                break;
            case 30:
                result = blue >= 9;
                break;
            case 31:
                result = blue >= 4;
                break;
            // Green 32 and above is accepted for any blue, and negative green is rejected.
            default:
                result = green >= 32;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 161 at green 0 to 1 at green 31. So blue 0 is rejected at green 31 but
     * accepted at green 32 through the default branch. For example, (24, 37) is true and (24, 36)
     * is false.
     */
    private static boolean checkR142(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 161;
                break;
            case 1:
                result = blue >= 156;
                break;
            case 2:
                result = blue >= 151;
                break;
            case 3:
                result = blue >= 146;
                break;
            case 4:
                result = blue >= 140;
                break;
            case 5:
                result = blue >= 135;
                break;
            case 6:
                result = blue >= 130;
                break;
            case 7:
                result = blue >= 125;
                break;
            case 8:
                result = blue >= 120;
                break;
            case 9:
                result = blue >= 115;
                break;
            case 10:
                result = blue >= 110;
                break;
            case 11:
                result = blue >= 104;
                break;
            case 12:
                result = blue >= 99;
                break;
            case 13:
                result = blue >= 94;
                break;
            case 14:
                result = blue >= 89;
                break;
            case 15:
                result = blue >= 84;
                break;
            case 16:
                result = blue >= 79;
                break;
            case 17:
                result = blue >= 74;
                break;
            case 18:
                result = blue >= 68;
                break;
            case 19:
                result = blue >= 63;
                break;
            case 20:
                result = blue >= 58;
                break;
            case 21:
                result = blue >= 53;
                break;
            case 22:
                result = blue >= 48;
                break;
            case 23:
                result = blue >= 43;
                break;
            case 24:
                result = blue >= 37;
                break;
            case 25:
                result = blue >= 32;
                break;
            case 26:
                result = blue >= 27;
                break;
            case 27:
                result = blue >= 22;
                break;
            case 28:
                result = blue >= 17;
                break;
            case 29:
                result = blue >= 12;
                break;
            case 30:
                result = blue >= 7;
                break;
            case 31:
                result = blue >= 1;
                break;
            // Green 32 and above is accepted regardless of blue. This stays one past the last
            // case, green 31.
            default:
                result = green >= 32;
                break;
        }

        return result;
    }

    /**
     * The table ends at green 30 with threshold 4. Green 0 needs blue 158. For example, (27, 19)
     * is true and (27, 18) is false.
     */
    private static boolean checkR143(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 158;
                break;
            case 1:
                result = blue >= 153;
                break;
            case 2:
                result = blue >= 148;
                break;
            case 3:
                result = blue >= 143;
                break;
            case 4:
                result = blue >= 138;
                break;
            case 5:
                result = blue >= 133;
                break;
            case 6:
                result = blue >= 128;
                break;
            case 7:
                result = blue >= 122;
                break;
            case 8:
                result = blue >= 117;
                break;
            case 9:
                result = blue >= 112;
                break;
            case 10:
                result = blue >= 107;
                break;
            case 11:
                result = blue >= 102;
                break;
            case 12:
                result = blue >= 97;
                break;
            case 13:
                result = blue >= 91;
                break;
            case 14:
                result = blue >= 86;
                break;
            case 15:
                result = blue >= 81;
                break;
            case 16:
                result = blue >= 76;
                break;
            case 17:
                result = blue >= 71;
                break;
            case 18:
                result = blue >= 66;
                break;
            case 19:
                result = blue >= 61;
                break;
            case 20:
                result = blue >= 55;
                break;
            case 21:
                result = blue >= 50;
                break;
            case 22:
                result = blue >= 45;
                break;
            case 23:
                result = blue >= 40;
                break;
            case 24:
                result = blue >= 35;
                break;
            case 25:
                result = blue >= 30;
                break;
            case 26:
                result = blue >= 25;
                break;
            case 27:
                result = blue >= 19;
                break;
            case 28:
                result = blue >= 14;
                break;
            case 29:
                result = blue >= 9;
                break;
            case 30:
                result = blue >= 4;
                break;
            // Green 31 and above is accepted for any blue, and negative green is rejected.
            default:
                result = green >= 31;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 156 at green 0 to 1 at green 30. Blue 0 is rejected at green 30 and
     * accepted from green 31 on. For example, (9, 109) is true and (9, 108) is false.
     */
    private static boolean checkR144(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 156;
                break;
            case 1:
                result = blue >= 151;
                break;
            case 2:
                result = blue >= 146;
                break;
            case 3:
                result = blue >= 140;
                break;
            case 4:
                result = blue >= 135;
                break;
            case 5:
                result = blue >= 130;
                break;
            case 6:
                result = blue >= 125;
                break;
            case 7:
                result = blue >= 120;
                break;
            case 8:
                result = blue >= 115;
                break;
            case 9:
                result = blue >= 109;
                break;
            case 10:
                result = blue >= 104;
                break;
            case 11:
                result = blue >= 99;
                break;
            case 12:
                result = blue >= 94;
                break;
            case 13:
                result = blue >= 89;
                break;
            case 14:
                result = blue >= 84;
                break;
            case 15:
                result = blue >= 79;
                break;
            case 16:
                result = blue >= 73;
                break;
            case 17:
                result = blue >= 68;
                break;
            case 18:
                result = blue >= 63;
                break;
            case 19:
                result = blue >= 58;
                break;
            case 20:
                result = blue >= 53;
                break;
            case 21:
                result = blue >= 48;
                break;
            case 22:
                result = blue >= 43;
                break;
            case 23:
                result = blue >= 37;
                break;
            case 24:
                result = blue >= 32;
                break;
            case 25:
                result = blue >= 27;
                break;
            case 26:
                result = blue >= 22;
                break;
            case 27:
                result = blue >= 17;
                break;
            case 28:
                result = blue >= 12;
                break;
            case 29:
                result = blue >= 6;
                break;
            case 30:
                result = blue >= 1;
                break;
            // Green 31 and above is accepted regardless of blue. This stays one past the last
            // case, green 30.
            default:
                result = green >= 31;
                break;
        }

        return result;
    }

    /**
     * The table ends at green 29 with threshold 4. Green 0 needs blue 153. For example, (25, 24)
     * is true and (25, 23) is false.
     */
    private static boolean checkR145(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 153;
                break;
            case 1:
                result = blue >= 148;
                break;
            case 2:
                result = blue >= 143;
                break;
            case 3:
                result = blue >= 138;
                break;
            case 4:
                result = blue >= 133;
                break;
            case 5:
                result = blue >= 127;
                break;
            case 6:
                result = blue >= 122;
                break;
            case 7:
                result = blue >= 117;
                break;
            case 8:
                result = blue >= 112;
                break;
            case 9:
                result = blue >= 107;
                break;
            case 10:
                result = blue >= 102;
                break;
            case 11:
                result = blue >= 97;
                break;
            case 12:
                result = blue >= 91;
                break;
            case 13:
                result = blue >= 86;
                break;
            case 14:
                result = blue >= 81;
                break;
            case 15:
                result = blue >= 76;
                break;
            case 16:
                result = blue >= 71;
                break;
            case 17:
                result = blue >= 66;
                break;
            case 18:
                result = blue >= 61;
                break;
            case 19:
                result = blue >= 55;
                break;
            case 20:
                result = blue >= 50;
                break;
            case 21:
                result = blue >= 45;
                break;
            case 22:
                result = blue >= 40;
                break;
            case 23:
                result = blue >= 35;
                break;
            case 24:
                result = blue >= 30;
                break;
            case 25:
                result = blue >= 24;
                break;
            case 26:
                result = blue >= 19;
                break;
            case 27:
                result = blue >= 14;
                break;
            case 28:
                result = blue >= 9;
                break;
            case 29:
                result = blue >= 4;
                break;
            // Green 30 and above is accepted for any blue, and negative green is rejected.
            default:
                result = green >= 30;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 151 at green 0 to 1 at green 29. The first step is 6, so (1, 145) is
     * true and (1, 144) is false. Blue 0 is rejected at green 29 and accepted from green 30 on.
     */
    private static boolean checkR146(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 151;
                break;
            case 1:
                result = blue >= 145;
                break;
            case 2:
                result = blue >= 140;
                break;
            case 3:
                result = blue >= 135;
                break;
            case 4:
                result = blue >= 130;
                break;
            case 5:
                result = blue >= 125;
                break;
            case 6:
                result = blue >= 120;
                break;
            case 7:
                result = blue >= 115;
                break;
            case 8:
                result = blue >= 109;
                break;
            case 9:
                result = blue >= 104;
                break;
            case 10:
                result = blue >= 99;
                break;
            case 11:
                result = blue >= 94;
                break;
            case 12:
                result = blue >= 89;
                break;
            case 13:
                result = blue >= 84;
                break;
            case 14:
                result = blue >= 78;
                break;
            case 15:
                result = blue >= 73;
                break;
            case 16:
                result = blue >= 68;
                break;
            case 17:
                result = blue >= 63;
                break;
            case 18:
                result = blue >= 58;
                break;
            case 19:
                result = blue >= 53;
                break;
            case 20:
                result = blue >= 48;
                break;
            case 21:
                result = blue >= 42;
                break;
            case 22:
                result = blue >= 37;
                break;
            case 23:
                result = blue >= 32;
                break;
            case 24:
                result = blue >= 27;
                break;
            case 25:
                result = blue >= 22;
                break;
            case 26:
                result = blue >= 17;
                break;
            case 27:
                result = blue >= 12;
                break;
            case 28:
                result = blue >= 6;
                break;
            case 29:
                result = blue >= 1;
                break;
            // Green 30 and above is accepted regardless of blue. This stays one past the last
            // case, green 29.
            default:
                result = green >= 30;
                break;
        }

        return result;
    }

    /**
     * The table ends at green 28 with threshold 4. Green 0 needs blue 148. For example, (17, 60)
     * is true and (17, 59) is false.
     */
    private static boolean checkR147(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 148;
                break;
            case 1:
                result = blue >= 143;
                break;
            case 2:
                result = blue >= 138;
                break;
            case 3:
                result = blue >= 132;
                break;
            case 4:
                result = blue >= 127;
                break;
            case 5:
                result = blue >= 122;
                break;
            case 6:
                result = blue >= 117;
                break;
            case 7:
                result = blue >= 112;
                break;
            case 8:
                result = blue >= 107;
                break;
            case 9:
                result = blue >= 102;
                break;
            case 10:
                result = blue >= 96;
                break;
            case 11:
                result = blue >= 91;
                break;
            case 12:
                result = blue >= 86;
                break;
            case 13:
                result = blue >= 81;
                break;
            case 14:
                result = blue >= 76;
                break;
            case 15:
                result = blue >= 71;
                break;
            case 16:
                result = blue >= 66;
                break;
            case 17:
                result = blue >= 60;
                break;
            case 18:
                result = blue >= 55;
                break;
            case 19:
                result = blue >= 50;
                break;
            case 20:
                result = blue >= 45;
                break;
            case 21:
                result = blue >= 40;
                break;
            case 22:
                result = blue >= 35;
                break;
            case 23:
                result = blue >= 30;
                break;
            case 24:
                result = blue >= 24;
                break;
            case 25:
                result = blue >= 19;
                break;
            case 26:
                result = blue >= 14;
                break;
            case 27:
                result = blue >= 9;
                break;
            case 28:
                result = blue >= 4;
                break;
            // Green 29 and above is accepted for any blue, and negative green is rejected.
            default:
                result = green >= 29;
                break;
        }

        return result;
    }

    /**
     * Thresholds run from 145 at green 0 to 1 at green 28. Blue 0 is rejected at green 28 and
     * accepted from green 29 on. For example, (26, 11) is true and (26, 10) is false.
     */
    private static boolean checkR148(int green, int blue) throws Exception {
        boolean result;

        switch (green) {
            case 0:
                result = blue >= 145;
                break;
            case 1:
                result = blue >= 140;
                break;
            case 2:
                result = blue >= 135;
                break;
            case 3:
                result = blue >= 130;
                break;
            case 4:
                result = blue >= 125;
                break;
            case 5:
                result = blue >= 120;
                break;
            case 6:
                result = blue >= 114;
                break;
            case 7:
                result = blue >= 109;
                break;
            case 8:
                result = blue >= 104;
                break;
            case 9:
                result = blue >= 99;
                break;
            case 10:
                result = blue >= 94;
                break;
            case 11:
                result = blue >= 89;
                break;
            case 12:
                result = blue >= 84;
                break;
            case 13:
                result = blue >= 78;
                break;
            case 14:
                result = blue >= 73;
                break;
            case 15:
                result = blue >= 68;
                break;
            case 16:
                result = blue >= 63;
                break;
            case 17:
                result = blue >= 58;
                break;
            case 18:
                result = blue >= 53;
                break;
            case 19:
                result = blue >= 47;
                break;
            case 20:
                result = blue >= 42;
                break;
            case 21:
                result = blue >= 37;
                break;
            case 22:
                result = blue >= 32;
                break;
            case 23:
                result = blue >= 27;
                break;
            case 24:
                result = blue >= 22;
                break;
            case 25:
                result = blue >= 17;
                break;
            case 26:
                result = blue >= 11;
                break;
            case 27:
                result = blue >= 6;
                break;
            case 28:
                result = blue >= 1;
                break;
            // Green 29 and above is accepted regardless of blue. This stays one past the last
            // case, green 28.
            default:
                result = green >= 29;
                break;
        }

        return result;
    }

}
