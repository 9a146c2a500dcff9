package com.evdevex.docio;

/**
 * Every checkR method below has the same shape. For r inside its listed range it returns true when
 * b reaches that row's threshold. Below the range it returns false, and above it true, whatever b
 * is. Thresholds fall as r rises, so the true region is on or above a falling line in the (r, b)
 * plane. Because of the throws clause, callers must catch or declare Exception.
 */
public class WordColor {

    //#region Private Methods

    /**
     * Colour-check helpers: each one compares a blue value against a threshold
     * that depends on the first (green) value.
     */
    private static boolean checkR32(int r, int b) throws Exception
    {
        // Rows cover r from 38 to 87, with the threshold falling from 254 to 2. It drops 5 per
        // step of r, with a drop of 6 every seventh step, which is 36 over 7 steps or about 5.14
        // per step. For example, checkR32(60, 141) is true and checkR32(60, 140) is false.
        boolean isRed32 = false;
        // The flag starts false. A negative r, an r below the first case, and a b under the row's
        // threshold all come out false. Every listed threshold is at least 1, so a negative b
        // never passes inside the table.
        switch (r)
        {
            // This is the lowest r with a row, and it needs b of at least 254. Any smaller r goes
            // to the default and returns false whatever b is, even for b far above 255, because b
            // is neither clamped nor range-checked.
            case 38:
                if (b >= 254) 
                    isRed32 = true;
                // Every break in these switches matters. Without one, control falls into the next
                // case, whose lower threshold could set the flag for a b that failed this row, and
                // a flag once set is never cleared.
                break;
            case 39:
                if (b >= 249) 
                    isRed32 = true;
                break;
            case 40:
                if (b >= 244) 
                    isRed32 = true;
                break;
            // The threshold drops by 6 here (244 to 238) instead of 5. The same larger step comes
            // back every seven rows (208 to 202, 172 to 166 and so on), which keeps the line's
            // slope near 36/7. A table edited with an even 5 would drift off the line.
            case 41:
                if (b >= 238) 
                    isRed32 = true;
                break;
            case 42:
                if (b >= 233) 
                    isRed32 = true;
                break;
            case 43:
                if (b >= 228) 
                    isRed32 = true;
                break;
            case 44:
                if (b >= 223) 
                    isRed32 = true;
                break;
            case 45:
                if (b >= 218) 
                    isRed32 = true;
                break;
            case 46:
                if (b >= 213) 
                    isRed32 = true;
                break;
            case 47:
                if (b >= 208) 
                    isRed32 = true;
                break;
            case 48:
                if (b >= 202) 
                    isRed32 = true;
                break;
            case 49:
                if (b >= 197) 
                    isRed32 = true;
                break;
            case 50:
                if (b >= 192) 
                    isRed32 = true;
                break;
            case 51:
                if (b >= 187) 
                    isRed32 = true;
                break;
            case 52:
                if (b >= 182) 
                    isRed32 = true;
                break;
            case 53:
                if (b >= 177) 
                    isRed32 = true;
                break;
            case 54:
                if (b >= 172) 
                    isRed32 = true;
                break;
            case 55:
                if (b >= 166) 
                    isRed32 = true;
                break;
            case 56:
                if (b >= 161) 
                    isRed32 = true;
                break;
            case 57:
                if (b >= 156) 
                    isRed32 = true;
                break;
            case 58:
                if (b >= 151) 
                    isRed32 = true;
                break;
            case 59:
                if (b >= 146) 
                    isRed32 = true;
                break;
            case 60:
                if (b >= 141) 
                    isRed32 = true;
                break;
            case 61:
                if (b >= 135) 
                    isRed32 = true;
                break;
            case 62:
                if (b >= 130) 
                    isRed32 = true;
                break;
            case 63:
                if (b >= 125) 
                    isRed32 = true;
                break;
            case 64:
                if (b >= 120) 
                    isRed32 = true;
                break;
            case 65:
                if (b >= 115) 
                    isRed32 = true;
                break;
            case 66:
                if (b >= 110) 
                    isRed32 = true;
                break;
            case 67:
                if (b >= 105) 
                    isRed32 = true;
                break;
            case 68:
                if (b >= 99) 
                    isRed32 = true;
                break;
            case 69:
                if (b >= 94) 
                    isRed32 = true;
                break;
            case 70:
                if (b >= 89) 
                    isRed32 = true;
                break;
            case 71:
                if (b >= 84) 
                    isRed32 = true;
                break;
            case 72:
                if (b >= 79) 
                    isRed32 = true;
                break;
            case 73:
                if (b >= 74) 
                    isRed32 = true;
                break;
            case 74:
                if (b >= 69) 
                    isRed32 = true;
                break;
            case 75:
                if (b >= 63) 
                    isRed32 = true;
                break;
            case 76:
                if (b >= 58) 
                    isRed32 = true;
                break;
            case 77:
                if (b >= 53) 
                    isRed32 = true;
                break;
            case 78:
                if (b >= 48) 
                    isRed32 = true;
                break;
            case 79:
                if (b >= 43) 
                    isRed32 = true;
                break;
            case 80:
                if (b >= 38) 
                    isRed32 = true;
                break;
            case 81:
                if (b >= 32) 
                    isRed32 = true;
                break;
            case 82:
                if (b >= 27) 
                    isRed32 = true;
                break;
            case 83:
                if (b >= 22) 
                    isRed32 = true;
                break;
            case 84:
                if (b >= 17) 
                    isRed32 = true;
                break;
            case 85:
                if (b >= 12) 
                    isRed32 = true;
                break;
            case 86:
                if (b >= 7) 
                    isRed32 = true;
                break;
            // This is the last listed row, needing b of at least 2, so b of 0 or 1 fails here
            // while r = 88 passes with any b. The default's cutoff is exactly one above this case,
            // so no r falls into a gap between the table and the always-true range.
            case 87:
                if (b >= 2) 
                    isRed32 = true;
                break;
            // The default covers both ends of the table: r below 38 and r of 88 or more. Only the
            // upper end returns true, and it ignores b entirely, so checkR32(88, 0) and
            // checkR32(300, -5) are both true while checkR32(20, 255) is false.
            default:
                if (r >= 88) 
                    isRed32 = true;
                break;
        }
        // The result depends only on the two arguments and touches no fields, so repeated calls
        // with the same pair always agree.
        return isRed32;	
    }

    /**
     * This is the same test with the line moved down. Rows cover r from 38 to 86, the threshold
     * falls from 251 to 4, and any b passes from r = 87. At each shared r the threshold is 2 to 3
     * below checkR32's (251 against 254 at r = 38, 138 against 141 at r = 60). Every pair that
     * passes checkR32 therefore also passes here.
     */
    private static boolean checkR33(int r, int b) throws Exception
    {
        boolean isRed33 = false;
        switch (r)
        {
            // r = 38 is the lowest row here, as in checkR32, but it needs only 251. So
            // checkR33(38, 252) is true where checkR32(38, 252) is false.
            case 38:
                if (b >= 251) 
                    isRed33 = true;
                break;
            case 39:
                if (b >= 246) 
                    isRed33 = true;
                break;
            case 40:
                if (b >= 241) 
                    isRed33 = true;
                break;
            case 41:
                if (b >= 236) 
                    isRed33 = true;
                break;
            case 42:
                if (b >= 231) 
                    isRed33 = true;
                break;
            case 43:
                if (b >= 226) 
                    isRed33 = true;
                break;
            case 44:
                if (b >= 220) 
                    isRed33 = true;
                break;
            case 45:
                if (b >= 215) 
                    isRed33 = true;
                break;
            case 46:
                if (b >= 210) 
                    isRed33 = true;
                break;
            case 47:
                if (b >= 205) 
                    isRed33 = true;
                break;
            case 48:
                if (b >= 200) 
                    isRed33 = true;
                break;
            case 49:
                if (b >= 195) 
                    isRed33 = true;
                break;
            case 50:
                if (b >= 189) 
                    isRed33 = true;
                break;
            case 51:
                if (b >= 184) 
                    isRed33 = true;
                break;
            case 52:
                if (b >= 179) 
                    isRed33 = true;
                break;
            case 53:
                if (b >= 174) 
                    isRed33 = true;
                break;
            case 54:
                if (b >= 169) 
                    isRed33 = true;
                break;
            case 55:
                if (b >= 164) 
                    isRed33 = true;
                break;
            case 56:
                if (b >= 159) 
                    isRed33 = true;
                break;
            case 57:
                if (b >= 153) 
                    isRed33 = true;
                break;
            case 58:
                if (b >= 148) 
                    isRed33 = true;
                break;
            case 59:
                if (b >= 143) 
                    isRed33 = true;
                break;
            case 60:
                if (b >= 138) 
                    isRed33 = true;
                break;
            case 61:
                if (b >= 133) 
                    isRed33 = true;
                break;
            case 62:
                if (b >= 128) 
                    isRed33 = true;
                break;
            case 63:
                if (b >= 123) 
                    isRed33 = true;
                break;
            case 64:
                if (b >= 117) 
                    isRed33 = true;
                break;
            case 65:
                if (b >= 112) 
                    isRed33 = true;
                break;
            case 66:
                if (b >= 107) 
                    isRed33 = true;
                break;
            case 67:
                if (b >= 102) 
                    isRed33 = true;
                break;
            case 68:
                if (b >= 97) 
                    isRed33 = true;
                break;
            case 69:
                if (b >= 92) 
                    isRed33 = true;
                break;
            case 70:
                if (b >= 87) 
                    isRed33 = true;
                break;
            case 71:
                if (b >= 81) 
                    isRed33 = true;
                break;
            case 72:
                if (b >= 76) 
                    isRed33 = true;
                break;
            case 73:
                if (b >= 71) 
                    isRed33 = true;
                break;
            case 74:
                if (b >= 66) 
                    isRed33 = true;
                break;
            case 75:
                if (b >= 61) 
                    isRed33 = true;
                break;
            case 76:
                if (b >= 56) 
                    isRed33 = true;
                break;
            case 77:
                if (b >= 50) 
                    isRed33 = true;
                break;
            case 78:
                if (b >= 45) 
                    isRed33 = true;
                break;
            case 79:
                if (b >= 40) 
                    isRed33 = true;
                break;
            case 80:
                if (b >= 35) 
                    isRed33 = true;
                break;
            case 81:
                if (b >= 30) 
                    isRed33 = true;
                break;
            case 82:
                if (b >= 25) 
                    isRed33 = true;
                break;
            case 83:
                if (b >= 20) 
                    isRed33 = true;
                break;
            case 84:
                if (b >= 14) 
                    isRed33 = true;
                break;
            case 85:
                if (b >= 9) 
                    isRed33 = true;
                break;
            // This is the last row, needing b of at least 4, so b from 0 to 3 fails at r = 86
            // while r = 87 passes with any b.
            case 86:
                if (b >= 4) 
                    isRed33 = true;
                break;
            // Both ends land here: r below 38 gives false, and r of 87 or more gives true for any
            // b, one step earlier than in checkR32.
            default:
                if (r >= 87) 
                    isRed33 = true;
                break;
        }
        return isRed33;	
    }

    /**
     * Rows cover r from 37 to 86, with the threshold falling from 254 to 1, and any b passes from
     * r = 87. The table starts one r lower than checkR32's, with nearly the same values shifted by
     * one step. For example, r = 37 here needs 254 as r = 38 does there. At r = 60 the threshold
     * is 135.
     */
    private static boolean checkR34(int r, int b) throws Exception
    {
        boolean isRed34 = false;
        switch (r)
        {
            // This is the lowest row, so r = 36 and below return false for every b.
            case 37:
                if (b >= 254) 
                    isRed34 = true;
                break;
            case 38:
                if (b >= 249) 
                    isRed34 = true;
                break;
            case 39:
                if (b >= 244) 
                    isRed34 = true;
                break;
            case 40:
                if (b >= 238) 
                    isRed34 = true;
                break;
            case 41:
                if (b >= 233) 
                    isRed34 = true;
                break;
            case 42:
                if (b >= 228) 
                    isRed34 = true;
                break;
            case 43:
                if (b >= 223) 
                    isRed34 = true;
                break;
            case 44:
                if (b >= 218) 
                    isRed34 = true;
                break;
            case 45:
                if (b >= 213) 
                    isRed34 = true;
                break;
            case 46:
                if (b >= 207) 
                    isRed34 = true;
                break;
            case 47:
                if (b >= 202) 
                    isRed34 = true;
                break;
            case 48:
                if (b >= 197) 
                    isRed34 = true;
                break;
            case 49:
                if (b >= 192) 
                    isRed34 = true;
                break;
            case 50:
                if (b >= 187) 
                    isRed34 = true;
                break;
            case 51:
                if (b >= 182) 
                    isRed34 = true;
                break;
            case 52:
                if (b >= 177) 
                    isRed34 = true;
                break;
            case 53:
                if (b >= 171) 
                    isRed34 = true;
                break;
            case 54:
                if (b >= 166) 
                    isRed34 = true;
                break;
            case 55:
                if (b >= 161) 
                    isRed34 = true;
                break;
            case 56:
                if (b >= 156) 
                    isRed34 = true;
                break;
            case 57:
                if (b >= 151) 
                    isRed34 = true;
                break;
            case 58:
                if (b >= 146) 
                    isRed34 = true;
                break;
            case 59:
                if (b >= 141) 
                    isRed34 = true;
                break;
            case 60:
                if (b >= 135) 
                    isRed34 = true;
                break;
            case 61:
                if (b >= 130) 
                    isRed34 = true;
                break;
            case 62:
                if (b >= 125) 
                    isRed34 = true;
                break;
            case 63:
                if (b >= 120) 
                    isRed34 = true;
                break;
            case 64:
                if (b >= 115) 
                    isRed34 = true;
                break;
            case 65:
                if (b >= 110) 
                    isRed34 = true;
                break;
            case 66:
                if (b >= 104) 
                    isRed34 = true;
                break;
            case 67:
                if (b >= 99) 
                    isRed34 = true;
                break;
            case 68:
                if (b >= 94) 
                    isRed34 = true;
                break;
            case 69:
                if (b >= 89) 
                    isRed34 = true;
                break;
            case 70:
                if (b >= 84) 
                    isRed34 = true;
                break;
            case 71:
                if (b >= 79) 
                    isRed34 = true;
                break;
            case 72:
                if (b >= 74) 
                    isRed34 = true;
                break;
            case 73:
                if (b >= 68) 
                    isRed34 = true;
                break;
            case 74:
                if (b >= 63) 
                    isRed34 = true;
                break;
            case 75:
                if (b >= 58) 
                    isRed34 = true;
                break;
            case 76:
                if (b >= 53) 
                    isRed34 = true;
                break;
            case 77:
                if (b >= 48) 
                    isRed34 = true;
                break;
            case 78:
                if (b >= 43) 
                    isRed34 = true;
                break;
            case 79:
                if (b >= 38) 
                    isRed34 = true;
                break;
            case 80:
                if (b >= 32) 
                    isRed34 = true;
                break;
            case 81:
                if (b >= 27) 
                    isRed34 = true;
                break;
            case 82:
                if (b >= 22) 
                    isRed34 = true;
                break;
            case 83:
                if (b >= 17) 
                    isRed34 = true;
                break;
            case 84:
                if (b >= 12) 
                    isRed34 = true;
                break;
            case 85:
                if (b >= 7) 
                    isRed34 = true;
                break;
            // This last row needs only b of at least 1, so b = 0 fails here and on every other
            // listed row, but passes once r reaches 87.
            case 86:
                if (b >= 1) 
                    isRed34 = true;
                break;
            // r below 37 gives false, and r of 87 or more gives true with no look at b.
            default:
                if (r >= 87) 
                    isRed34 = true;
                break;
        }
        return isRed34;	
    }
    /**
     * Rows cover r from 37 to 85, with the threshold falling from 251 to 4, and any b passes from
     * r = 86. It relates to checkR34 as checkR33 relates to checkR32: at each r the bar is 2 to 3
     * lower, for example 133 against 135 at r = 60.
     */
    private static boolean checkR35(int r, int b) throws Exception
    {
        boolean isRed35 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 251, so r = 36 and below never pass.
            case 37:
                if (b >= 251) 
                    isRed35 = true;
                break;
            case 38:
                if (b >= 246) 
                    isRed35 = true;
                break;
            case 39:
                if (b >= 241) 
                    isRed35 = true;
                break;
            case 40:
                if (b >= 236) 
                    isRed35 = true;
                break;
            case 41:
                if (b >= 231) 
                    isRed35 = true;
                break;
            case 42:
                if (b >= 225) 
                    isRed35 = true;
                break;
            case 43:
                if (b >= 220) 
                    isRed35 = true;
                break;
            case 44:
                if (b >= 215) 
                    isRed35 = true;
                break;
            case 45:
                if (b >= 210) 
                    isRed35 = true;
                break;
            case 46:
                if (b >= 205) 
                    isRed35 = true;
                break;
            case 47:
                if (b >= 200) 
                    isRed35 = true;
                break;
            case 48:
                if (b >= 195) 
                    isRed35 = true;
                break;
            case 49:
                if (b >= 189) 
                    isRed35 = true;
                break;
            case 50:
                if (b >= 184) 
                    isRed35 = true;
                break;
            case 51:
                if (b >= 179) 
                    isRed35 = true;
                break;
            case 52:
                if (b >= 174) 
                    isRed35 = true;
                break;
            case 53:
                if (b >= 169) 
                    isRed35 = true;
                break;
            case 54:
                if (b >= 164) 
                    isRed35 = true;
                break;
            case 55:
                if (b >= 158) 
                    isRed35 = true;
                break;
            case 56:
                if (b >= 153) 
                    isRed35 = true;
                break;
            case 57:
                if (b >= 148) 
                    isRed35 = true;
                break;
            case 58:
                if (b >= 143) 
                    isRed35 = true;
                break;
            case 59:
                if (b >= 138) 
                    isRed35 = true;
                break;
            case 60:
                if (b >= 133) 
                    isRed35 = true;
                break;
            case 61:
                if (b >= 128) 
                    isRed35 = true;
                break;
            case 62:
                if (b >= 122) 
                    isRed35 = true;
                break;
            case 63:
                if (b >= 117) 
                    isRed35 = true;
                break;
            case 64:
                if (b >= 112) 
                    isRed35 = true;
                break;
            case 65:
                if (b >= 107) 
                    isRed35 = true;
                break;
            case 66:
                if (b >= 102) 
                    isRed35 = true;
                break;
            case 67:
                if (b >= 97) 
                    isRed35 = true;
                break;
            case 68:
                if (b >= 92) 
                    isRed35 = true;
                break;
            case 69:
                if (b >= 86) 
                    isRed35 = true;
                break;
            case 70:
                if (b >= 81) 
                    isRed35 = true;
                break;
            case 71:
                if (b >= 76) 
                    isRed35 = true;
                break;
            case 72:
                if (b >= 71) 
                    isRed35 = true;
                break;
            case 73:
                if (b >= 66) 
                    isRed35 = true;
                break;
            case 74:
                if (b >= 61) 
                    isRed35 = true;
                break;
            case 75:
                if (b >= 56) 
                    isRed35 = true;
                break;
            case 76:
                if (b >= 50) 
                    isRed35 = true;
                break;
            case 77:
                if (b >= 45) 
                    isRed35 = true;
                break;
            case 78:
                if (b >= 40) 
                    isRed35 = true;
                break;
            case 79:
                if (b >= 35) 
                    isRed35 = true;
                break;
            case 80:
                if (b >= 30) 
                    isRed35 = true;
                break;
            case 81:
                if (b >= 25) 
                    isRed35 = true;
                break;
            case 82:
                if (b >= 19) 
                    isRed35 = true;
                break;
            case 83:
                if (b >= 14) 
                    isRed35 = true;
                break;
            case 84:
                if (b >= 9) 
                    isRed35 = true;
                break;
            // This is the last row, needing b of at least 4, so b from 0 to 3 fails at r = 85
            // while r = 86 passes with any b.
            case 85:
                if (b >= 4) 
                    isRed35 = true;
                break;
            // r below 37 gives false, and r of 86 or more gives true for any b.
            default:
                if (r >= 86) 
                    isRed35 = true;
                break;
        }
        return isRed35;	
    }
    /**
     * Rows cover r from 36 to 85, with the threshold falling from 254 to 1, and any b passes from
     * r = 86. The start moves one r lower than in checkR34 and checkR35. At r = 60 the threshold
     * is 130, so checkR36(60, 130) is true and checkR36(60, 129) is false.
     */
    private static boolean checkR36(int r, int b) throws Exception
    {
        boolean isRed36 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 254, so r = 35 and below return false
            // for every b.
            case 36:
                if (b >= 254) 
                    isRed36 = true;
                break;
            case 37:
                if (b >= 249) 
                    isRed36 = true;
                break;
            case 38:
                if (b >= 243) 
                    isRed36 = true;
                break;
            case 39:
                if (b >= 238) 
                    isRed36 = true;
                break;
            case 40:
                if (b >= 233) 
                    isRed36 = true;
                break;
            case 41:
                if (b >= 228) 
                    isRed36 = true;
                break;
            case 42:
                if (b >= 223) 
                    isRed36 = true;
                break;
            case 43:
                if (b >= 218) 
                    isRed36 = true;
                break;
            case 44:
                if (b >= 213) 
                    isRed36 = true;
                break;
            case 45:
                if (b >= 207) 
                    isRed36 = true;
                break;
            case 46:
                if (b >= 202) 
                    isRed36 = true;
                break;
            case 47:
                if (b >= 197) 
                    isRed36 = true;
                break;
            case 48:
                if (b >= 192) 
                    isRed36 = true;
                break;
            case 49:
                if (b >= 187) 
                    isRed36 = true;
                break;
            case 50:
                if (b >= 182) 
                    isRed36 = true;
                break;
            case 51:
                if (b >= 176) 
                    isRed36 = true;
                break;
            case 52:
                if (b >= 171) 
                    isRed36 = true;
                break;
            case 53:
                if (b >= 166) 
                    isRed36 = true;
                break;
            case 54:
                if (b >= 161) 
                    isRed36 = true;
                break;
            case 55:
                if (b >= 156) 
                    isRed36 = true;
                break;
            case 56:
                if (b >= 151) 
                    isRed36 = true;
                break;
            case 57:
                if (b >= 146) 
                    isRed36 = true;
                break;
            case 58:
                if (b >= 140) 
                    isRed36 = true;
                break;
            case 59:
                if (b >= 135) 
                    isRed36 = true;
                break;
            case 60:
                if (b >= 130) 
                    isRed36 = true;
                break;
            case 61:
                if (b >= 125) 
                    isRed36 = true;
                break;
            case 62:
                if (b >= 120) 
                    isRed36 = true;
                break;
            case 63:
                if (b >= 115) 
                    isRed36 = true;
                break;
            case 64:
                if (b >= 110) 
                    isRed36 = true;
                break;
            case 65:
                if (b >= 104) 
                    isRed36 = true;
                break;
            case 66:
                if (b >= 99) 
                    isRed36 = true;
                break;
            case 67:
                if (b >= 94) 
                    isRed36 = true;
                break;
            case 68:
                if (b >= 89) 
                    isRed36 = true;
                break;
            case 69:
                if (b >= 84) 
                    isRed36 = true;
                break;
            case 70:
                if (b >= 79) 
                    isRed36 = true;
                break;
            case 71:
                if (b >= 73) 
                    isRed36 = true;
                break;
            case 72:
                if (b >= 68) 
                    isRed36 = true;
                break;
            case 73:
                if (b >= 63) 
                    isRed36 = true;
                break;
            case 74:
                if (b >= 58) 
                    isRed36 = true;
                break;
            case 75:
                if (b >= 53) 
                    isRed36 = true;
                break;
            case 76:
                if (b >= 48) 
                    isRed36 = true;
                break;
            case 77:
                if (b >= 43) 
                    isRed36 = true;
                break;
            case 78:
                if (b >= 37) 
                    isRed36 = true;
                break;
            case 79:
                if (b >= 32) 
                    isRed36 = true;
                break;
            case 80:
                if (b >= 27) 
                    isRed36 = true;
                break;
            case 81:
                if (b >= 22) 
                    isRed36 = true;
                break;
            case 82:
                if (b >= 17) 
                    isRed36 = true;
                break;
            case 83:
                if (b >= 12) 
                    isRed36 = true;
                break;
            case 84:
                if (b >= 7) 
                    isRed36 = true;
                break;
            // This last row needs b of at least 1, so b = 0 fails on every listed row and passes
            // only from r = 86.
            case 85:
                if (b >= 1) 
                    isRed36 = true;
                break;
            // r below 36 gives false, and r of 86 or more gives true regardless of b.
            default:
                if (r >= 86) 
                    isRed36 = true;
                break;
        }
        return isRed36;	
    }
    /**
     * Rows cover r from 36 to 84, with the threshold falling from 251 to 4, and any b passes from
     * r = 85. At r = 60 the threshold is 128, about 2 below checkR36's 130.
     */
    private static boolean checkR37(int r, int b) throws Exception
    {
        boolean isRed37 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 251, so r = 35 and below never pass.
            case 36:
                if (b >= 251) 
                    isRed37 = true;
                break;
            case 37:
                if (b >= 246) 
                    isRed37 = true;
                break;
            case 38:
                if (b >= 241) 
                    isRed37 = true;
                break;
            case 39:
                if (b >= 236) 
                    isRed37 = true;
                break;
            case 40:
                if (b >= 230) 
                    isRed37 = true;
                break;
            case 41:
                if (b >= 225) 
                    isRed37 = true;
                break;
            case 42:
                if (b >= 220) 
                    isRed37 = true;
                break;
            case 43:
                if (b >= 215) 
                    isRed37 = true;
                break;
            case 44:
                if (b >= 210) 
                    isRed37 = true;
                break;
            case 45:
                if (b >= 205) 
                    isRed37 = true;
                break;
            case 46:
                if (b >= 200) 
                    isRed37 = true;
                break;
            case 47:
                if (b >= 194) 
                    isRed37 = true;
                break;
            case 48:
                if (b >= 189) 
                    isRed37 = true;
                break;
            case 49:
                if (b >= 184) 
                    isRed37 = true;
                break;
            case 50:
                if (b >= 179) 
                    isRed37 = true;
                break;
            case 51:
                if (b >= 174) 
                    isRed37 = true;
                break;
            case 52:
                if (b >= 169) 
                    isRed37 = true;
                break;
            case 53:
                if (b >= 164) 
                    isRed37 = true;
                break;
            case 54:
                if (b >= 158) 
                    isRed37 = true;
                break;
            case 55:
                if (b >= 153) 
                    isRed37 = true;
                break;
            case 56:
                if (b >= 148) 
                    isRed37 = true;
                break;
            case 57:
                if (b >= 143) 
                    isRed37 = true;
                break;
            case 58:
                if (b >= 138) 
                    isRed37 = true;
                break;
            case 59:
                if (b >= 133) 
                    isRed37 = true;
                break;
            case 60:
                if (b >= 128) 
                    isRed37 = true;
                break;
            case 61:
                if (b >= 122) 
                    isRed37 = true;
                break;
            case 62:
                if (b >= 117) 
                    isRed37 = true;
                break;
            case 63:
                if (b >= 112) 
                    isRed37 = true;
                break;
            case 64:
                if (b >= 107) 
                    isRed37 = true;
                break;
            case 65:
                if (b >= 102) 
                    isRed37 = true;
                break;
            case 66:
                if (b >= 97) 
                    isRed37 = true;
                break;
            case 67:
                if (b >= 91) 
                    isRed37 = true;
                break;
            case 68:
                if (b >= 86) 
                    isRed37 = true;
                break;
            case 69:
                if (b >= 81) 
                    isRed37 = true;
                break;
            case 70:
                if (b >= 76) 
                    isRed37 = true;
                break;
            case 71:
                if (b >= 71) 
                    isRed37 = true;
                break;
            case 72:
                if (b >= 66) 
                    isRed37 = true;
                break;
            case 73:
                if (b >= 61) 
                    isRed37 = true;
                break;
            case 74:
                if (b >= 55) 
                    isRed37 = true;
                break;
            case 75:
                if (b >= 50) 
                    isRed37 = true;
                break;
            case 76:
                if (b >= 45) 
                    isRed37 = true;
                break;
            case 77:
                if (b >= 40) 
                    isRed37 = true;
                break;
            case 78:
                if (b >= 35) 
                    isRed37 = true;
                break;
            case 79:
                if (b >= 30) 
                    isRed37 = true;
                break;
            case 80:
                if (b >= 25) 
                    isRed37 = true;
                break;
            case 81:
                if (b >= 19) 
                    isRed37 = true;
                break;
            case 82:
                if (b >= 14) 
                    isRed37 = true;
                break;
            case 83:
                if (b >= 9) 
                    isRed37 = true;
                break;
            // This is the last row, needing b of at least 4, so b from 0 to 3 fails at r = 84
            // while r = 85 passes with any b.
            case 84:
                if (b >= 4) 
                    isRed37 = true;
                break;
            // r below 36 gives false, and r of 85 or more gives true for any b.
            default:
                if (r >= 85) 
                    isRed37 = true;
                break;
        }
        return isRed37;	
    }
    /**
     * Rows cover r from 35 to 84, with the threshold falling from 254 to 1, and any b passes from
     * r = 85. The table starts one r lower again. At r = 60 the threshold is 125, so checkR38(60,
     * 125) is true and checkR38(60, 124) is false.
     */
    private static boolean checkR38(int r, int b) throws Exception
    {
        boolean isRed38 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 254, so r = 34 and below return false
            // for every b.
            case 35:
                if (b >= 254) 
                    isRed38 = true;
                break;
            case 36:
                if (b >= 248) 
                    isRed38 = true;
                break;
            case 37:
                if (b >= 243) 
                    isRed38 = true;
                break;
            case 38:
                if (b >= 238) 
                    isRed38 = true;
                break;
            case 39:
                if (b >= 233) 
                    isRed38 = true;
                break;
            case 40:
                if (b >= 228) 
                    isRed38 = true;
                break;
            case 41:
                if (b >= 223) 
                    isRed38 = true;
                break;
            case 42:
                if (b >= 218) 
                    isRed38 = true;
                break;
            case 43:
                if (b >= 212) 
                    isRed38 = true;
                break;
            case 44:
                if (b >= 207) 
                    isRed38 = true;
                break;
            case 45:
                if (b >= 202) 
                    isRed38 = true;
                break;
            case 46:
                if (b >= 197) 
                    isRed38 = true;
                break;
            case 47:
                if (b >= 192) 
                    isRed38 = true;
                break;
            case 48:
                if (b >= 187) 
                    isRed38 = true;
                break;
            case 49:
                if (b >= 182) 
                    isRed38 = true;
                break;
            case 50:
                if (b >= 176) 
                    isRed38 = true;
                break;
            case 51:
                if (b >= 171) 
                    isRed38 = true;
                break;
            case 52:
                if (b >= 166) 
                    isRed38 = true;
                break;
            case 53:
                if (b >= 161) 
                    isRed38 = true;
                break;
            case 54:
                if (b >= 156) 
                    isRed38 = true;
                break;
            case 55:
                if (b >= 151) 
                    isRed38 = true;
                break;
            case 56:
                if (b >= 145) 
                    isRed38 = true;
                break;
            case 57:
                if (b >= 140) 
                    isRed38 = true;
                break;
            case 58:
                if (b >= 135) 
                    isRed38 = true;
                break;
            case 59:
                if (b >= 130) 
                    isRed38 = true;
                break;
            case 60:
                if (b >= 125) 
                    isRed38 = true;
                break;
            case 61:
                if (b >= 120) 
                    isRed38 = true;
                break;
            case 62:
                if (b >= 115) 
                    isRed38 = true;
                break;
            case 63:
                if (b >= 109) 
                    isRed38 = true;
                break;
            case 64:
                if (b >= 104) 
                    isRed38 = true;
                break;
            case 65:
                if (b >= 99) 
                    isRed38 = true;
                break;
            case 66:
                if (b >= 94) 
                    isRed38 = true;
                break;
            case 67:
                if (b >= 89) 
                    isRed38 = true;
                break;
            case 68:
                if (b >= 84) 
                    isRed38 = true;
                break;
            case 69:
                if (b >= 79) 
                    isRed38 = true;
                break;
            case 70:
                if (b >= 73) 
                    isRed38 = true;
                break;
            case 71:
                if (b >= 68) 
                    isRed38 = true;
                break;
            case 72:
                if (b >= 63) 
                    isRed38 = true;
                break;
            case 73:
                if (b >= 58) 
                    isRed38 = true;
                break;
            case 74:
                if (b >= 53) 
                    isRed38 = true;
                break;
            case 75:
                if (b >= 48) 
                    isRed38 = true;
                break;
            case 76:
                if (b >= 42) 
                    isRed38 = true;
                break;
            case 77:
                if (b >= 37) 
                    isRed38 = true;
                break;
            case 78:
                if (b >= 32) 
                    isRed38 = true;
                break;
            case 79:
                if (b >= 27) 
                    isRed38 = true;
                break;
            case 80:
                if (b >= 22) 
                    isRed38 = true;
                break;
            case 81:
                if (b >= 17) 
                    isRed38 = true;
                break;
            case 82:
                if (b >= 12) 
                    isRed38 = true;
                break;
            case 83:
                if (b >= 6) 
                    isRed38 = true;
                break;
            // This last row needs b of at least 1, so b = 0 fails throughout the table and passes
            // only from r = 85.
            case 84:
                if (b >= 1) 
                    isRed38 = true;
                break;
            // r below 35 gives false, and r of 85 or more gives true with no look at b.
            default:
                if (r >= 85) 
                    isRed38 = true;
                break;
        }
        return isRed38;	
    }
    /**
     * Rows cover r from 35 to 83, with the threshold falling from 251 to 4, and any b passes from
     * r = 84. At r = 60 the threshold is 122, three below checkR38's 125.
     */
    private static boolean checkR39(int r, int b) throws Exception
    {
        boolean isRed39 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 251, so r = 34 and below never pass.
            case 35:
                if (b >= 251) 
                    isRed39 = true;
                break;
            case 36:
                if (b >= 246) 
                    isRed39 = true;
                break;
            case 37:
                if (b >= 241) 
                    isRed39 = true;
                break;
            case 38:
                if (b >= 236) 
                    isRed39 = true;
                break;
            case 39:
                if (b >= 230) 
                    isRed39 = true;
                break;
            case 40:
                if (b >= 225) 
                    isRed39 = true;
                break;
            case 41:
                if (b >= 220) 
                    isRed39 = true;
                break;
            case 42:
                if (b >= 215) 
                    isRed39 = true;
                break;
            case 43:
                if (b >= 210) 
                    isRed39 = true;
                break;
            case 44:
                if (b >= 205) 
                    isRed39 = true;
                break;
            case 45:
                if (b >= 199) 
                    isRed39 = true;
                break;
            case 46:
                if (b >= 194) 
                    isRed39 = true;
                break;
            case 47:
                if (b >= 189) 
                    isRed39 = true;
                break;
            case 48:
                if (b >= 184) 
                    isRed39 = true;
                break;
            case 49:
                if (b >= 179) 
                    isRed39 = true;
                break;
            case 50:
                if (b >= 174) 
                    isRed39 = true;
                break;
            case 51:
                if (b >= 169) 
                    isRed39 = true;
                break;
            case 52:
                if (b >= 163) 
                    isRed39 = true;
                break;
            case 53:
                if (b >= 158) 
                    isRed39 = true;
                break;
            case 54:
                if (b >= 153) 
                    isRed39 = true;
                break;
            case 55:
                if (b >= 148) 
                    isRed39 = true;
                break;
            case 56:
                if (b >= 143) 
                    isRed39 = true;
                break;
            case 57:
                if (b >= 138) 
                    isRed39 = true;
                break;
            case 58:
                if (b >= 133) 
                    isRed39 = true;
                break;
            case 59:
                if (b >= 127) 
                    isRed39 = true;
                break;
            case 60:
                if (b >= 122) 
                    isRed39 = true;
                break;
            case 61:
                if (b >= 117) 
                    isRed39 = true;
                break;
            case 62:
                if (b >= 112) 
                    isRed39 = true;
                break;
            case 63:
                if (b >= 107) 
                    isRed39 = true;
                break;
            case 64:
                if (b >= 102) 
                    isRed39 = true;
                break;
            case 65:
                if (b >= 97) 
                    isRed39 = true;
                break;
            case 66:
                if (b >= 91) 
                    isRed39 = true;
                break;
            case 67:
                if (b >= 86) 
                    isRed39 = true;
                break;
            case 68:
                if (b >= 81) 
                    isRed39 = true;
                break;
            case 69:
                if (b >= 76) 
                    isRed39 = true;
                break;
            case 70:
                if (b >= 71) 
                    isRed39 = true;
                break;
            case 71:
                if (b >= 66) 
                    isRed39 = true;
                break;
            case 72:
                if (b >= 60) 
                    isRed39 = true;
                break;
            case 73:
                if (b >= 55) 
                    isRed39 = true;
                break;
            case 74:
                if (b >= 50) 
                    isRed39 = true;
                break;
            case 75:
                if (b >= 45) 
                    isRed39 = true;
                break;
            case 76:
                if (b >= 40) 
                    isRed39 = true;
                break;
            case 77:
                if (b >= 35) 
                    isRed39 = true;
                break;
            case 78:
                if (b >= 30) 
                    isRed39 = true;
                break;
            case 79:
                if (b >= 24) 
                    isRed39 = true;
                break;
            case 80:
                if (b >= 19) 
                    isRed39 = true;
                break;
            case 81:
                if (b >= 14) 
                    isRed39 = true;
                break;
            case 82:
                if (b >= 9) 
                    isRed39 = true;
                break;
            // This is the last row, needing b of at least 4, so b from 0 to 3 fails at r = 83
            // while r = 84 passes with any b.
            case 83:
                if (b >= 4) 
                    isRed39 = true;
                break;
            // r below 35 gives false, and r of 84 or more gives true for any b.
            default:
                if (r >= 84) 
                    isRed39 = true;
                break;
        }
        return isRed39;	
    }
    /**
     * Rows cover r from 34 to 83, with the threshold falling from 254 to 1, and any b passes from
     * r = 84. At r = 60 the threshold is 120, so checkR40(60, 120) is true and checkR40(60, 119)
     * is false.
     */
    private static boolean checkR40(int r, int b) throws Exception
    {
        boolean isRed40 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 254, so r = 33 and below return false
            // for every b.
            case 34:
                if (b >= 254) 
                    isRed40 = true;
                break;
            case 35:
                if (b >= 248) 
                    isRed40 = true;
                break;
            case 36:
                if (b >= 243) 
                    isRed40 = true;
                break;
            case 37:
                if (b >= 238) 
                    isRed40 = true;
                break;
            case 38:
                if (b >= 233) 
                    isRed40 = true;
                break;
            case 39:
                if (b >= 228) 
                    isRed40 = true;
                break;
            case 40:
                if (b >= 223) 
                    isRed40 = true;
                break;
            case 41:
                if (b >= 217) 
                    isRed40 = true;
                break;
            case 42:
                if (b >= 212) 
                    isRed40 = true;
                break;
            case 43:
                if (b >= 207) 
                    isRed40 = true;
                break;
            case 44:
                if (b >= 202) 
                    isRed40 = true;
                break;
            case 45:
                if (b >= 197) 
                    isRed40 = true;
                break;
            case 46:
                if (b >= 192) 
                    isRed40 = true;
                break;
            case 47:
                if (b >= 187) 
                    isRed40 = true;
                break;
            case 48:
                if (b >= 181) 
                    isRed40 = true;
                break;
            case 49:
                if (b >= 176) 
                    isRed40 = true;
                break;
            case 50:
                if (b >= 171) 
                    isRed40 = true;
                break;
            case 51:
                if (b >= 166) 
                    isRed40 = true;
                break;
            case 52:
                if (b >= 161) 
                    isRed40 = true;
                break;
            case 53:
                if (b >= 156) 
                    isRed40 = true;
                break;
            case 54:
                if (b >= 151) 
                    isRed40 = true;
                break;
            case 55:
                if (b >= 145) 
                    isRed40 = true;
                break;
            case 56:
                if (b >= 140) 
                    isRed40 = true;
                break;
            case 57:
                if (b >= 135) 
                    isRed40 = true;
                break;
            case 58:
                if (b >= 130) 
                    isRed40 = true;
                break;
            case 59:
                if (b >= 125) 
                    isRed40 = true;
                break;
            case 60:
                if (b >= 120) 
                    isRed40 = true;
                break;
            case 61:
                if (b >= 114) 
                    isRed40 = true;
                break;
            case 62:
                if (b >= 109) 
                    isRed40 = true;
                break;
            case 63:
                if (b >= 104) 
                    isRed40 = true;
                break;
            case 64:
                if (b >= 99) 
                    isRed40 = true;
                break;
            case 65:
                if (b >= 94) 
                    isRed40 = true;
                break;
            case 66:
                if (b >= 89) 
                    isRed40 = true;
                break;
            case 67:
                if (b >= 84) 
                    isRed40 = true;
                break;
            case 68:
                if (b >= 78) 
                    isRed40 = true;
                break;
            case 69:
                if (b >= 73) 
                    isRed40 = true;
                break;
            case 70:
                if (b >= 68) 
                    isRed40 = true;
                break;
            case 71:
                if (b >= 63) 
                    isRed40 = true;
                break;
            case 72:
                if (b >= 58) 
                    isRed40 = true;
                break;
            case 73:
                if (b >= 53) 
                    isRed40 = true;
                break;
            case 74:
                if (b >= 48) 
                    isRed40 = true;
                break;
            case 75:
                if (b >= 42) 
                    isRed40 = true;
                break;
            case 76:
                if (b >= 37) 
                    isRed40 = true;
                break;
            case 77:
                if (b >= 32) 
                    isRed40 = true;
                break;
            case 78:
                if (b >= 27) 
                    isRed40 = true;
                break;
            case 79:
                if (b >= 22) 
                    isRed40 = true;
                break;
            case 80:
                if (b >= 17) 
                    isRed40 = true;
                break;
            case 81:
                if (b >= 12) 
                    isRed40 = true;
                break;
            case 82:
                if (b >= 6) 
                    isRed40 = true;
                break;
            // This last row needs b of at least 1, so b = 0 fails on every listed row and passes
            // only from r = 84.
            case 83:
                if (b >= 1) 
                    isRed40 = true;
                break;
            // r below 34 gives false, and r of 84 or more gives true regardless of b.
            default:
                if (r >= 84) 
                    isRed40 = true;
                break;
        }
        return isRed40;	
    }
    /**
     * Rows cover r from 34 to 82, with the threshold falling from 251 to 4, and any b passes from
     * r = 83. At r = 60 the threshold is 117, three below checkR40's 120.
     */
    private static boolean checkR41(int r, int b) throws Exception
    {
        boolean isRed41 = false;
        switch (r)
        {
            // This is the lowest row, needing b of at least 251, so r = 33 and below never pass.
            case 34:
                if (b >= 251) 
                    isRed41 = true;
                break;
            case 35:
                if (b >= 246) 
                    isRed41 = true;
                break;
            case 36:
                if (b >= 241) 
                    isRed41 = true;
                break;
            case 37:
                if (b >= 235) 
                    isRed41 = true;
                break;
            case 38:
                if (b >= 230) 
                    isRed41 = true;
                break;
            case 39:
                if (b >= 225) 
                    isRed41 = true;
                break;
            case 40:
                if (b >= 220) 
                    isRed41 = true;
                break;
            case 41:
                if (b >= 215) 
                    isRed41 = true;
                break;
            case 42:
                if (b >= 210) 
                    isRed41 = true;
                break;
            case 43:
                if (b >= 205) 
                    isRed41 = true;
                break;
            case 44:
                if (b >= 199) 
                    isRed41 = true;
                break;
            case 45:
                if (b >= 194) 
                    isRed41 = true;
                break;
            case 46:
                if (b >= 189) 
                    isRed41 = true;
                break;
            case 47:
                if (b >= 184) 
                    isRed41 = true;
                break;
            case 48:
                if (b >= 179) 
                    isRed41 = true;
                break;
            case 49:
                if (b >= 174) 
                    isRed41 = true;
                break;
            case 50:
                if (b >= 169) 
                    isRed41 = true;
                break;
            case 51:
                if (b >= 163) 
                    isRed41 = true;
                break;
            case 52:
                if (b >= 158) 
                    isRed41 = true;
                break;
            case 53:
                if (b >= 153) 
                    isRed41 = true;
                break;
            case 54:
                if (b >= 148) 
                    isRed41 = true;
                break;
            case 55:
                if (b >= 143) 
                    isRed41 = true;
                break;
            case 56:
                if (b >= 138) 
                    isRed41 = true;
                break;
            case 57:
                if (b >= 132) 
                    isRed41 = true;
                break;
            case 58:
                if (b >= 127) 
                    isRed41 = true;
                break;
            case 59:
                if (b >= 122) 
                    isRed41 = true;
                break;
            case 60:
                if (b >= 117) 
                    isRed41 = true;
                break;
            case 61:
                if (b >= 112) 
                    isRed41 = true;
                break;
            case 62:
                if (b >= 107) 
                    isRed41 = true;
                break;
            case 63:
                if (b >= 102) 
                    isRed41 = true;
                break;
            case 64:
                if (b >= 96) 
                    isRed41 = true;
                break;
            case 65:
                if (b >= 91) 
                    isRed41 = true;
                break;
            case 66:
                if (b >= 86) 
                    isRed41 = true;
                break;
            case 67:
                if (b >= 81) 
                    isRed41 = true;
                break;
            case 68:
                if (b >= 76) 
                    isRed41 = true;
                break;
            case 69:
                if (b >= 71) 
                    isRed41 = true;
                break;
            case 70:
                if (b >= 66) 
                    isRed41 = true;
                break;
            case 71:
                if (b >= 60) 
                    isRed41 = true;
                break;
            case 72:
                if (b >= 55) 
                    isRed41 = true;
                break;
            case 73:
                if (b >= 50) 
                    isRed41 = true;
                break;
            case 74:
                if (b >= 45) 
                    isRed41 = true;
                break;
            case 75:
                if (b >= 40) 
                    isRed41 = true;
                break;
            case 76:
                if (b >= 35) 
                    isRed41 = true;
                break;
            case 77:
                if (b >= 29) 
                    isRed41 = true;
                break;
            case 78:
                if (b >= 24) 
                    isRed41 = true;
                break;
            case 79:
                if (b >= 19) 
                    isRed41 = true;
                break;
            case 80:
                if (b >= 14) 
                    isRed41 = true;
                break;
            case 81:
                if (b >= 9) 
                    isRed41 = true;
                break;
            // This is the last row, needing b of at least 4, so b from 0 to 3 fails at r = 82
            // while r = 83 passes with any b.
            case 82:
                if (b >= 4) 
                    isRed41 = true;
                break;
            // r below 34 gives false, and r of 83 or more gives true for any b.
            default:
                if (r >= 83) 
                    isRed41 = true;
                break;
        }
        return isRed41;	
    }
    /**
     * Rows cover r from 33 to 82, with the threshold falling from 253 to 1, and any b passes from
     * r = 83. At r = 60 the threshold is 114. Across checkR32 to checkR42 the bar at r = 60 runs
     * 141, 138, 135, 133, 130, 128, 125, 122, 120, 117, 114, dropping 2 or 3 per method.
     */
    private static boolean checkR42(int r, int b) throws Exception
    {
        boolean isRed42 = false;
        switch (r)
        {
            // The first row here needs 253, not the 254 that opens the other even-numbered tables,
            // so checkR42(33, 253) is true. r = 32 and below still return false for every b.
            case 33:
                if (b >= 253) 
                    isRed42 = true;
                break;
            case 34:
                if (b >= 248) 
                    isRed42 = true;
                break;
            case 35:
                if (b >= 243) 
                    isRed42 = true;
                break;
            case 36:
                if (b >= 238) 
                    isRed42 = true;
                break;
            case 37:
                if (b >= 233) 
                    isRed42 = true;
                break;
            case 38:
                if (b >= 228) 
                    isRed42 = true;
                break;
            case 39:
                if (b >= 223) 
                    isRed42 = true;
                break;
            case 40:
                if (b >= 217) 
                    isRed42 = true;
                break;
            case 41:
                if (b >= 212) 
                    isRed42 = true;
                break;
            case 42:
                if (b >= 207) 
                    isRed42 = true;
                break;
            case 43:
                if (b >= 202) 
                    isRed42 = true;
                break;
            case 44:
                if (b >= 197) 
                    isRed42 = true;
                break;
            case 45:
                if (b >= 192) 
                    isRed42 = true;
                break;
            case 46:
                if (b >= 186) 
                    isRed42 = true;
                break;
            case 47:
                if (b >= 181) 
                    isRed42 = true;
                break;
            case 48:
                if (b >= 176) 
                    isRed42 = true;
                break;
            case 49:
                if (b >= 171) 
                    isRed42 = true;
                break;
            case 50:
                if (b >= 166) 
                    isRed42 = true;
                break;
            case 51:
                if (b >= 161) 
                    isRed42 = true;
                break;
            case 52:
                if (b >= 156) 
                    isRed42 = true;
                break;
            case 53:
                if (b >= 150) 
                    isRed42 = true;
                break;
            case 54:
                if (b >= 145) 
                    isRed42 = true;
                break;
            case 55:
                if (b >= 140) 
                    isRed42 = true;
                break;
            case 56:
                if (b >= 135) 
                    isRed42 = true;
                break;
            case 57:
                if (b >= 130) 
                    isRed42 = true;
                break;
            case 58:
                if (b >= 125) 
                    isRed42 = true;
                break;
            case 59:
                if (b >= 120) 
                    isRed42 = true;
                break;
            case 60:
                if (b >= 114) 
                    isRed42 = true;
                break;
            case 61:
                if (b >= 109) 
                    isRed42 = true;
                break;
            case 62:
                if (b >= 104) 
                    isRed42 = true;
                break;
            case 63:
                if (b >= 99) 
                    isRed42 = true;
                break;
            case 64:
                if (b >= 94) 
                    isRed42 = true;
                break;
            case 65:
                if (b >= 89) 
                    isRed42 = true;
                break;
            case 66:
                if (b >= 83) 
                    isRed42 = true;
                break;
            case 67:
                if (b >= 78) 
                    isRed42 = true;
                break;
            case 68:
                if (b >= 73) 
                    isRed42 = true;
                break;
            case 69:
                if (b >= 68) 
                    isRed42 = true;
                break;
            case 70:
                if (b >= 63) 
                    isRed42 = true;
                break;
            case 71:
                if (b >= 58) 
                    isRed42 = true;
                break;
            case 72:
                if (b >= 53) 
                    isRed42 = true;
                break;
            case 73:
                if (b >= 47) 
                    isRed42 = true;
                break;
            case 74:
                if (b >= 42) 
                    isRed42 = true;
                break;
            case 75:
                if (b >= 37) 
                    isRed42 = true;
                break;
            case 76:
                if (b >= 32) 
                    isRed42 = true;
                break;
            case 77:
                if (b >= 27) 
                    isRed42 = true;
                break;
            case 78:
                if (b >= 22) 
                    isRed42 = true;
                break;
            case 79:
                if (b >= 17) 
                    isRed42 = true;
                break;
            case 80:
                if (b >= 11) 
                    isRed42 = true;
                break;
            case 81:
                if (b >= 6) 
                    isRed42 = true;
                break;
            // This last row needs b of at least 1, so b = 0 fails throughout the table and passes
            // only from r = 83.
            case 82:
                if (b >= 1) 
                    isRed42 = true;
                break;
            // r below 33 gives false, and r of 83 or more gives true with no look at b.
            default:
                if (r >= 83) 
                    isRed42 = true;
                break;
        }
        return isRed42;	
    }

    //#endregion
}
