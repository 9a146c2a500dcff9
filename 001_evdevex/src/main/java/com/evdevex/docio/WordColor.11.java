package com.evdevex.docio;

/**
 * Static-only holder for the checkR threshold tables. Every helper shares one shape: a switch on g
 * gives the smallest b that passes, and any g past the last case is decided by g alone.
 */
public class WordColor
{
    
    // Each checkR helper tests a green and blue value pair against its own fixed threshold table.
    private static boolean checkR109(int g, int b) throws Exception {
        // Every helper keeps this rule: thresholds strictly fall as g rises, by 5 or 6 per step.
        // So if a pair passes, raising g or b still passes. For example, (10, 196) passes here, as
        // do (11, 196) and (10, 200). Keep that ordering if a threshold is edited, or results stop
        // being monotone.
        switch (g) { 
            case 0:
                // b is never clamped. Any b at or above the threshold passes, however large, and a
                // negative b fails every listed case.
                return (b >= 248); 
            case 1:
                return (b >= 242); 
            case 2:
                return (b >= 237); 
            case 3:
                return (b >= 232); 
            case 4:
                return (b >= 227); 
            case 5:
                return (b >= 222); 
            case 6:
                return (b >= 217); 
            case 7:
                return (b >= 212); 
            case 8:
                return (b >= 206); 
            case 9:
                return (b >= 201); 
            case 10:
                return (b >= 196); 
            case 11:
                return (b >= 191); 
            case 12:
                return (b >= 186); 
            case 13:
                return (b >= 181); 
            case 14:
                return (b >= 176); 
            case 15:
                return (b >= 170); 
            case 16:
                return (b >= 165); 
            case 17:
                return (b >= 160); 
            case 18:
                return (b >= 155); 
            case 19:
                return (b >= 150); 
            case 20:
                return (b >= 145); 
            case 21:
                return (b >= 139); 
            case 22:
                return (b >= 134); 
            case 23:
                return (b >= 129); 
            case 24:
                return (b >= 124); 
            case 25:
                return (b >= 119); 
            case 26:
                return (b >= 114); 
            case 27:
                return (b >= 109); 
            case 28:
                return (b >= 103); 
            case 29:
                return (b >= 98); 
            case 30:
                return (b >= 93); 
            case 31:
                return (b >= 88); 
            case 32:
                return (b >= 83); 
            case 33:
                return (b >= 78); 
            case 34:
                return (b >= 73); 
            case 35:
                return (b >= 67); 
            case 36:
                return (b >= 62); 
            case 37:
                return (b >= 57); 
            case 38:
                return (b >= 52); 
            case 39:
                return (b >= 47); 
            case 40:
                return (b >= 42); 
            case 41:
                return (b >= 36); 
            case 42:
                return (b >= 31); 
            case 43:
                return (b >= 26); 
            case 44:
                return (b >= 21); 
            case 45:
                return (b >= 16); 
            case 46:
                return (b >= 11); 
            case 47:
                return (b >= 6); 
            // The listed cases run from 0 to 47 and the default's bound is 48, the first g with no
            // case. So the default is reached only when g is below 0 or above 47.
            default:
                // The default ignores b. Every g of 48 or more passes, even with a negative b, and
                // every negative g fails. Note the jump: at g = 47 b must be at least 6, while at
                // g = 48 nothing is asked of b.
                return (g >= 48); 
        }
    }

    
    /**
     * The table covers g from 0 to 47, like checkR109's, but each threshold is 2 or 3 lower at the
     * same g. For example, g = 0 needs 245 here against 248 there. So every pair that passes
     * checkR109 also passes here.
     */
    private static boolean checkR110(int g, int b) throws Exception {
        switch (g) {
            case 0:
                return (b >= 245); 
            case 1:
                return (b >= 240); 
            case 2:
                return (b >= 235); 
            case 3:
                return (b >= 230); 
            case 4:
                return (b >= 224); 
            case 5:
                return (b >= 219); 
            case 6:
                return (b >= 214); 
            case 7:
                return (b >= 209); 
            case 8:
                return (b >= 204); 
            case 9:
                return (b >= 199); 
            case 10:
                return (b >= 193); 
            case 11:
                return (b >= 188); 
            case 12:
                return (b >= 183); 
            case 13:
                return (b >= 178); 
            case 14:
                return (b >= 173); 
            case 15:
                return (b >= 168); 
            case 16:
                return (b >= 163); 
            case 17:
                return (b >= 157); 
            case 18:
                return (b >= 152); 
            case 19:
                return (b >= 147); 
            case 20:
                return (b >= 142); 
            case 21:
                return (b >= 137); 
            case 22:
                return (b >= 132); 
            case 23:
                return (b >= 127); 
            case 24:
                return (b >= 121); 
            case 25:
                return (b >= 116); 
            case 26:
                return (b >= 111); 
            case 27:
                return (b >= 106); 
            case 28:
                return (b >= 101); 
            case 29:
                return (b >= 96); 
            case 30:
                return (b >= 91); 
            case 31:
                return (b >= 85); 
            case 32:
                return (b >= 80); 
            case 33:
                return (b >= 75); 
            case 34:
                return (b >= 70); 
            case 35:
                return (b >= 65); 
            case 36:
                return (b >= 60); 
            case 37:
                return (b >= 54); 
            case 38:
                return (b >= 49); 
            case 39:
                return (b >= 44); 
            case 40:
                return (b >= 39); 
            case 41:
                return (b >= 34); 
            case 42:
                return (b >= 29); 
            case 43:
                return (b >= 24); 
            case 44:
                return (b >= 18); 
            case 45:
                return (b >= 13); 
            case 46:
                return (b >= 8); 
            case 47:
                // This is the last listed case, needing only b >= 3. Any g from 48 up passes with
                // no check on b.
                return (b >= 3); 
            default:
                // Same cut as checkR109's default: 48 is one past the last case, so above the
                // table everything passes and below 0 nothing does.
                return (g >= 48); 
        }
    }

    
    /**
     * The table ends one case earlier, at g = 46, and the default's bound moves to 47 with it.
     * With each later helper in this file, the thresholds at a given g keep falling. For example,
     * g = 20 needs 145, 142, 139, then 137 across the first four helpers.
     */
    private static boolean checkR111(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 242); 
            case 1:
                return (b >= 237); 
            case 2:
                return (b >= 232); 
            case 3:
                return (b >= 227); 
            case 4:
                return (b >= 222); 
            case 5:
                return (b >= 217); 
            case 6:
                return (b >= 211); 
            case 7:
                return (b >= 206); 
            case 8:
                return (b >= 201); 
            case 9:
                return (b >= 196); 
            case 10:
                return (b >= 191); 
            case 11:
                return (b >= 186); 
            case 12:
                return (b >= 181); 
            case 13:
                return (b >= 175); 
            case 14:
                return (b >= 170); 
            case 15:
                return (b >= 165); 
            case 16:
                return (b >= 160); 
            case 17:
                return (b >= 155); 
            case 18:
                return (b >= 150); 
            case 19:
                return (b >= 145); 
            case 20:
                return (b >= 139); 
            case 21:
                return (b >= 134); 
            case 22:
                return (b >= 129); 
            case 23:
                return (b >= 124); 
            case 24:
                return (b >= 119); 
            case 25:
                return (b >= 114); 
            case 26:
                return (b >= 108); 
            case 27:
                return (b >= 103); 
            case 28:
                return (b >= 98); 
            case 29:
                return (b >= 93); 
            case 30:
                return (b >= 88); 
            case 31:
                return (b >= 83); 
            case 32:
                return (b >= 78); 
            case 33:
                return (b >= 72); 
            case 34:
                return (b >= 67); 
            case 35:
                return (b >= 62); 
            case 36:
                return (b >= 57); 
            case 37:
                return (b >= 52); 
            case 38:
                return (b >= 47); 
            case 39:
                return (b >= 42); 
            case 40:
                return (b >= 36); 
            case 41:
                return (b >= 31); 
            case 42:
                return (b >= 26); 
            case 43:
                return (b >= 21); 
            case 44:
                return (b >= 16); 
            case 45:
                return (b >= 11); 
            case 46:
                // At g = 46 any b of 6 or more passes. One step later, at g = 47, b is not
                // checked.
                return (b >= 6); 
            default:
                // The bound 47 must stay one past the last case. A lower bound would pass values
                // that are also cased, and a higher one would make a gap of g values that never
                // pass.
                return (g >= 47); 
        }
    }

    
    /**
     * The table covers g from 0 to 46 and is cut at 47. Example: g = 22 needs b >= 126, so (22,
     * 126) passes and (22, 125) fails.
     */
    private static boolean checkR112(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 240); 
            case 1:
                return (b >= 235); 
            case 2:
                return (b >= 229); 
            case 3:
                return (b >= 224); 
            case 4:
                return (b >= 219); 
            case 5:
                return (b >= 214); 
            case 6:
                return (b >= 209); 
            case 7:
                return (b >= 204); 
            case 8:
                return (b >= 199); 
            case 9:
                return (b >= 193); 
            case 10:
                return (b >= 188); 
            case 11:
                return (b >= 183); 
            case 12:
                return (b >= 178); 
            case 13:
                return (b >= 173); 
            case 14:
                return (b >= 168); 
            case 15:
                return (b >= 163); 
            case 16:
                return (b >= 157); 
            case 17:
                return (b >= 152); 
            case 18:
                return (b >= 147); 
            case 19:
                return (b >= 142); 
            case 20:
                return (b >= 137); 
            case 21:
                return (b >= 132); 
            case 22:
                return (b >= 126); 
            case 23:
                return (b >= 121); 
            case 24:
                return (b >= 116); 
            case 25:
                return (b >= 111); 
            case 26:
                return (b >= 106); 
            case 27:
                return (b >= 101); 
            case 28:
                return (b >= 96); 
            case 29:
                return (b >= 90); 
            case 30:
                return (b >= 85); 
            case 31:
                return (b >= 80); 
            case 32:
                return (b >= 75); 
            case 33:
                return (b >= 70); 
            case 34:
                return (b >= 65); 
            case 35:
                return (b >= 60); 
            case 36:
                return (b >= 54); 
            case 37:
                return (b >= 49); 
            case 38:
                return (b >= 44); 
            case 39:
                return (b >= 39); 
            case 40:
                return (b >= 34); 
            case 41:
                return (b >= 29); 
            case 42:
                return (b >= 23); 
            case 43:
                return (b >= 18); 
            case 44:
                return (b >= 13); 
            case 45:
                return (b >= 8); 
            case 46:
                return (b >= 3); 
            default:
                // Reached only for g outside 0 to 46. Every g of 47 or more passes whatever b is,
                // and every negative g fails.
                return (g >= 47); 
        }
    }

    
    /**
     * The table shrinks to g from 0 to 45, and the default's bound moves to 46 to match.
     */
    private static boolean checkR113(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 237); 
            case 1:
                return (b >= 232); 
            case 2:
                return (b >= 227); 
            case 3:
                return (b >= 222); 
            case 4:
                return (b >= 217); 
            case 5:
                return (b >= 211); 
            case 6:
                return (b >= 206); 
            case 7:
                return (b >= 201); 
            case 8:
                return (b >= 196); 
            case 9:
                return (b >= 191); 
            case 10:
                return (b >= 186); 
            case 11:
                return (b >= 180); 
            case 12:
                return (b >= 175); 
            case 13:
                return (b >= 170); 
            case 14:
                return (b >= 165); 
            case 15:
                return (b >= 160); 
            case 16:
                return (b >= 155); 
            case 17:
                return (b >= 150); 
            case 18:
                return (b >= 144); 
            case 19:
                return (b >= 139); 
            case 20:
                return (b >= 134); 
            case 21:
                return (b >= 129); 
            case 22:
                return (b >= 124); 
            case 23:
                return (b >= 119); 
            case 24:
                return (b >= 114); 
            case 25:
                return (b >= 108); 
            case 26:
                return (b >= 103); 
            case 27:
                return (b >= 98); 
            case 28:
                return (b >= 93); 
            case 29:
                return (b >= 88); 
            case 30:
                return (b >= 83); 
            case 31:
                return (b >= 77); 
            case 32:
                return (b >= 72); 
            case 33:
                return (b >= 67); 
            case 34:
                return (b >= 62); 
            case 35:
                return (b >= 57); 
            case 36:
                return (b >= 52); 
            case 37:
                return (b >= 47); 
            case 38:
                return (b >= 41); 
            case 39:
                return (b >= 36); 
            case 40:
                return (b >= 31); 
            case 41:
                return (b >= 26); 
            case 42:
                return (b >= 21); 
            case 43:
                return (b >= 16); 
            case 44:
                return (b >= 11); 
            case 45:
                // This is the smallest positive threshold in this table. At g = 46 the default
                // takes over and b is ignored.
                return (b >= 5); 
            default:
                // 46 is one past the last case. Any g at or above it passes outright, and a
                // negative g never passes.
                return (g >= 46); 
        }
    }

    
    /**
     * The table covers g from 0 to 45 and is cut at 46. Each threshold is 2 or 3 below checkR113's
     * at the same g. For example, g = 0 needs 234 against 237.
     */
    private static boolean checkR114(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 234); 
            case 1:
                return (b >= 229); 
            case 2:
                return (b >= 224); 
            case 3:
                return (b >= 219); 
            case 4:
                return (b >= 214); 
            case 5:
                return (b >= 209); 
            case 6:
                return (b >= 204); 
            case 7:
                return (b >= 198); 
            case 8:
                return (b >= 193); 
            case 9:
                return (b >= 188); 
            case 10:
                return (b >= 183); 
            case 11:
                return (b >= 178); 
            case 12:
                return (b >= 173); 
            case 13:
                return (b >= 168); 
            case 14:
                return (b >= 162); 
            case 15:
                return (b >= 157); 
            case 16:
                return (b >= 152); 
            case 17:
                return (b >= 147); 
            case 18:
                return (b >= 142); 
            case 19:
                return (b >= 137); 
            case 20:
                return (b >= 132); 
            case 21:
                return (b >= 126); 
            case 22:
                return (b >= 121); 
            case 23:
                return (b >= 116); 
            case 24:
                return (b >= 111); 
            case 25:
                return (b >= 106); 
            case 26:
                return (b >= 101); 
            case 27:
                return (b >= 95); 
            case 28:
                return (b >= 90); 
            case 29:
                return (b >= 85); 
            case 30:
                return (b >= 80); 
            case 31:
                return (b >= 75); 
            case 32:
                return (b >= 70); 
            case 33:
                return (b >= 65); 
            case 34:
                return (b >= 59); 
            case 35:
                return (b >= 54); 
            case 36:
                return (b >= 49); 
            case 37:
                return (b >= 44); 
            case 38:
                return (b >= 39); 
            case 39:
                return (b >= 34); 
            case 40:
                return (b >= 29); 
            case 41:
                return (b >= 23); 
            case 42:
                return (b >= 18); 
            case 43:
                return (b >= 13); 
            case 44:
                return (b >= 8); 
            case 45:
                return (b >= 3); 
            default:
                // Reached only for g below 0 or above 45. The result then depends on g alone.
                return (g >= 46); 
        }
    }

    
    /**
     * The table shrinks to g from 0 to 44 and the cut moves to 45. Example: g = 30 needs b >= 77,
     * so (30, 77) passes and (30, 76) fails.
     */
    private static boolean checkR115(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 232); 
            case 1:
                return (b >= 227); 
            case 2:
                return (b >= 222); 
            case 3:
                return (b >= 216); 
            case 4:
                return (b >= 211); 
            case 5:
                return (b >= 206); 
            case 6:
                return (b >= 201); 
            case 7:
                return (b >= 196); 
            case 8:
                return (b >= 191); 
            case 9:
                return (b >= 186); 
            case 10:
                return (b >= 180); 
            case 11:
                return (b >= 175); 
            case 12:
                return (b >= 170); 
            case 13:
                return (b >= 165); 
            case 14:
                return (b >= 160); 
            case 15:
                return (b >= 155); 
            case 16:
                return (b >= 149); 
            case 17:
                return (b >= 144); 
            case 18:
                return (b >= 139); 
            case 19:
                return (b >= 134); 
            case 20:
                return (b >= 129); 
            case 21:
                return (b >= 124); 
            case 22:
                return (b >= 119); 
            case 23:
                return (b >= 113); 
            case 24:
                return (b >= 108); 
            case 25:
                return (b >= 103); 
            case 26:
                return (b >= 98); 
            case 27:
                return (b >= 93); 
            case 28:
                return (b >= 88); 
            case 29:
                return (b >= 83); 
            case 30:
                return (b >= 77); 
            case 31:
                return (b >= 72); 
            case 32:
                return (b >= 67); 
            case 33:
                return (b >= 62); 
            case 34:
                return (b >= 57); 
            case 35:
                return (b >= 52); 
            case 36:
                return (b >= 47); 
            case 37:
                return (b >= 41); 
            case 38:
                return (b >= 36); 
            case 39:
                return (b >= 31); 
            case 40:
                return (b >= 26); 
            case 41:
                return (b >= 21); 
            case 42:
                return (b >= 16); 
            case 43:
                return (b >= 10); 
            case 44:
                return (b >= 5); 
            default:
                // 45 is one past the last case. Every larger g passes without looking at b, and
                // every negative g fails.
                return (g >= 45); 
        }
    }

    
    /**
     * The table covers g from 0 to 44 and is cut at 45. Each threshold sits 2 or 3 below
     * checkR115's at the same g. For example, g = 44 needs 3 here against 5 there.
     */
    private static boolean checkR116(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 229); 
            case 1:
                return (b >= 224); 
            case 2:
                return (b >= 219); 
            case 3:
                return (b >= 214); 
            case 4:
                return (b >= 209); 
            case 5:
                return (b >= 204); 
            case 6:
                return (b >= 198); 
            case 7:
                return (b >= 193); 
            case 8:
                return (b >= 188); 
            case 9:
                return (b >= 183); 
            case 10:
                return (b >= 178); 
            case 11:
                return (b >= 173); 
            case 12:
                return (b >= 167); 
            case 13:
                return (b >= 162); 
            case 14:
                return (b >= 157); 
            case 15:
                return (b >= 152); 
            case 16:
                return (b >= 147); 
            case 17:
                return (b >= 142); 
            case 18:
                return (b >= 137); 
            case 19:
                return (b >= 131); 
            case 20:
                return (b >= 126); 
            case 21:
                return (b >= 121); 
            case 22:
                return (b >= 116); 
            case 23:
                return (b >= 111); 
            case 24:
                return (b >= 106); 
            case 25:
                return (b >= 101); 
            case 26:
                return (b >= 95); 
            case 27:
                return (b >= 90); 
            case 28:
                return (b >= 85); 
            case 29:
                return (b >= 80); 
            case 30:
                return (b >= 75); 
            case 31:
                return (b >= 70); 
            case 32:
                return (b >= 64); 
            case 33:
                return (b >= 59); 
            case 34:
                return (b >= 54); 
            case 35:
                return (b >= 49); 
            case 36:
                return (b >= 44); 
            case 37:
                return (b >= 39); 
            case 38:
                return (b >= 34); 
            case 39:
                return (b >= 28); 
            case 40:
                return (b >= 23); 
            case 41:
                return (b >= 18); 
            case 42:
                return (b >= 13); 
            case 43:
                return (b >= 8); 
            case 44:
                return (b >= 3); 
            default:
                // Reached only for g outside 0 to 44. The test is on g alone, so b has no effect
                // here.
                return (g >= 45); 
        }
    }

    
    /**
     * The table shrinks to g from 0 to 43 and the cut moves to 44. Example: g = 1 needs b >= 221,
     * a step of 6 from the 227 at g = 0.
     */
    private static boolean checkR117(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 227); 
            case 1:
                return (b >= 221); 
            case 2:
                return (b >= 216); 
            case 3:
                return (b >= 211); 
            case 4:
                return (b >= 206); 
            case 5:
                return (b >= 201); 
            case 6:
                return (b >= 196); 
            case 7:
                return (b >= 191); 
            case 8:
                return (b >= 185); 
            case 9:
                return (b >= 180); 
            case 10:
                return (b >= 175); 
            case 11:
                return (b >= 170); 
            case 12:
                return (b >= 165); 
            case 13:
                return (b >= 160); 
            case 14:
                return (b >= 155); 
            case 15:
                return (b >= 149); 
            case 16:
                return (b >= 144); 
            case 17:
                return (b >= 139); 
            case 18:
                return (b >= 134); 
            case 19:
                return (b >= 129); 
            case 20:
                return (b >= 124); 
            case 21:
                return (b >= 118); 
            case 22:
                return (b >= 113); 
            case 23:
                return (b >= 108); 
            case 24:
                return (b >= 103); 
            case 25:
                return (b >= 98); 
            case 26:
                return (b >= 93); 
            case 27:
                return (b >= 88); 
            case 28:
                return (b >= 82); 
            case 29:
                return (b >= 77); 
            case 30:
                return (b >= 72); 
            case 31:
                return (b >= 67); 
            case 32:
                return (b >= 62); 
            case 33:
                return (b >= 57); 
            case 34:
                return (b >= 52); 
            case 35:
                return (b >= 46); 
            case 36:
                return (b >= 41); 
            case 37:
                return (b >= 36); 
            case 38:
                return (b >= 31); 
            case 39:
                return (b >= 26); 
            case 40:
                return (b >= 21); 
            case 41:
                return (b >= 16); 
            case 42:
                return (b >= 10); 
            case 43:
                return (b >= 5); 
            default:
                // 44 is one past the last case. From there up, every g passes, and below 0 every g
                // fails, whatever b is.
                return (g >= 44); 
        }
    }

    
    /**
     * The table covers g from 0 to 43 and is cut at 44. Each threshold is 2 or 3 below checkR117's
     * at the same g. For example, g = 0 needs 224 against 227.
     */
    private static boolean checkR118(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 224); 
            case 1:
                return (b >= 219); 
            case 2:
                return (b >= 214); 
            case 3:
                return (b >= 209); 
            case 4:
                return (b >= 203); 
            case 5:
                return (b >= 198); 
            case 6:
                return (b >= 193); 
            case 7:
                return (b >= 188); 
            case 8:
                return (b >= 183); 
            case 9:
                return (b >= 178); 
            case 10:
                return (b >= 173); 
            case 11:
                return (b >= 167); 
            case 12:
                return (b >= 162); 
            case 13:
                return (b >= 157); 
            case 14:
                return (b >= 152); 
            case 15:
                return (b >= 147); 
            case 16:
                return (b >= 142); 
            case 17:
                return (b >= 136); 
            case 18:
                return (b >= 131); 
            case 19:
                return (b >= 126); 
            case 20:
                return (b >= 121); 
            case 21:
                return (b >= 116); 
            case 22:
                return (b >= 111); 
            case 23:
                return (b >= 106); 
            case 24:
                return (b >= 100); 
            case 25:
                return (b >= 95); 
            case 26:
                return (b >= 90); 
            case 27:
                return (b >= 85); 
            case 28:
                return (b >= 80); 
            case 29:
                return (b >= 75); 
            case 30:
                return (b >= 70); 
            case 31:
                return (b >= 64); 
            case 32:
                return (b >= 59); 
            case 33:
                return (b >= 54); 
            case 34:
                return (b >= 49); 
            case 35:
                return (b >= 44); 
            case 36:
                return (b >= 39); 
            case 37:
                return (b >= 33); 
            case 38:
                return (b >= 28); 
            case 39:
                return (b >= 23); 
            case 40:
                return (b >= 18); 
            case 41:
                return (b >= 13); 
            case 42:
                return (b >= 8); 
            case 43:
                // This is the last listed case. One step further, at g = 44, b is not checked.
                return (b >= 3); 
            default:
                // Reached only for g below 0 or above 43. The result then depends on g alone.
                return (g >= 44); 
        }
    }

    
    /**
     * This table is the shortest, covering g from 0 to 42 and cut at 43. It also has the lowest
     * threshold at each g of any helper in this file. For example, g = 40 needs 15, where
     * checkR109 needs 42.
     */
    private static boolean checkR119(int g, int b) throws Exception {
        switch (g) { 
            case 0:
                return (b >= 221); 
            case 1:
                return (b >= 216); 
            case 2:
                return (b >= 211); 
            case 3:
                return (b >= 206); 
            case 4:
                return (b >= 201); 
            case 5:
                return (b >= 196); 
            case 6:
                return (b >= 190); 
            case 7:
                return (b >= 185); 
            case 8:
                return (b >= 180); 
            case 9:
                return (b >= 175); 
            case 10:
                return (b >= 170); 
            case 11:
                return (b >= 165); 
            case 12:
                return (b >= 160); 
            case 13:
                return (b >= 154); 
            case 14:
                return (b >= 149); 
            case 15:
                return (b >= 144); 
            case 16:
                return (b >= 139); 
            case 17:
                return (b >= 134); 
            case 18:
                return (b >= 129); 
            case 19:
                return (b >= 124); 
            case 20:
                return (b >= 118); 
            case 21:
                return (b >= 113); 
            case 22:
                return (b >= 108); 
            case 23:
                return (b >= 103); 
            case 24:
                return (b >= 98); 
            case 25:
                return (b >= 93); 
            case 26:
                return (b >= 88); 
            case 27:
                return (b >= 82); 
            case 28:
                return (b >= 77); 
            case 29:
                return (b >= 72); 
            case 30:
                return (b >= 67); 
            case 31:
                return (b >= 62); 
            case 32:
                return (b >= 57); 
            case 33:
                return (b >= 51); 
            case 34:
                return (b >= 46); 
            case 35:
                return (b >= 41); 
            case 36:
                return (b >= 36); 
            case 37:
                return (b >= 31); 
            case 38:
                return (b >= 26); 
            case 39:
                return (b >= 21); 
            case 40:
                return (b >= 15); 
            case 41:
                return (b >= 10); 
            case 42:
                // At g = 42 any b of 5 or more passes. From g = 43 up, b is no longer tested.
                return (b >= 5); 
            default:
                // 43 is one past the last case. Every larger g passes outright, and every negative
                // g fails. Keep the bound tied to the last case if the table grows or shrinks.
                return (g >= 43); 
        }
    }
}
