package com.evdevex.docio;

/**
 * Among its members are private static helper methods that each compare a blue value
 * against a threshold selected by a green value, returning whether the pair reaches
 * that threshold.
 */
public class WordColor {

    /**
     * Returns true when g is a row from 0 to 27 and b is at least that row's threshold, or when g
     * is 28 or more whatever b is. Thresholds fall by 5 or 6 for each unit step of g, from 143 at
     * g 0 to 4 at g 27. So for non-negative g, raising g or b never turns a true result into
     * false. Example: checkR149(9, 96) is true and checkR149(9, 95) is false. The body throws
     * nothing; the throws clause only forces callers to handle or declare Exception.
     */
    private static boolean checkR149(int g, int b) throws Exception {
        // Each branch tests a distinct value of g, so the branch order does not affect the result.
        // A negative g matches no branch and reaches the final return false, however large b is.
        if (g == 0) {
            if (b >= 143) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 138) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 132) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 127) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 122) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 117) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 112) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 107) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 102) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 86) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 81) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 76) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 71) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 50) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 45) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 40) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 35) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 25) {
            if (b >= 14) {
                return true;
            }
        } else if (g == 26) {
            if (b >= 9) {
                return true;
            }
        } else if (g == 27) {
            if (b >= 4) {
                return true;
            }
        } else if (g >= 28) {
            // From g 28 upward b is never examined, so a negative b is accepted here too. The g 27
            // row above already needs b of only 4.
            return true;
        }
        // Reached when g is negative or b is below its row's threshold. The inner ifs have no else
        // branch, so every rejection ends here.
        return false;
    }

    /**
     * Same shape as checkR149 with the same cutoff of 28, but every threshold is 2 or 3 lower. So
     * every pair checkR149 accepts is accepted here as well. Thresholds run from 140 at g 0 to 1
     * at g 27. Example: g 10 needs b of 89, so (10, 89) passes and (10, 88) fails.
     */
    private static boolean checkR150(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 140) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 135) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 130) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 125) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 119) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 114) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 104) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 99) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 94) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 89) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 68) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 63) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 58) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 53) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 32) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 27) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 22) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 25) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 26) {
            if (b >= 6) {
                return true;
            }
        } else if (g == 27) {
            // At g 27 the only rejected values are b of 0 or below.
            if (b >= 1) {
                return true;
            }
        } else if (g >= 28) {
            // Accepts any b once g is 28 or more.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * The cutoff moves down to 27, and thresholds run from 137 at g 0 to 4 at g 26. Each row is 2
     * or 3 below the same row in checkR150. Example: g 7 needs b of 101, so (7, 101) passes and
     * (7, 100) fails.
     */
    private static boolean checkR151(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 137) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 132) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 127) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 122) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 117) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 112) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 107) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 86) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 81) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 76) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 71) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 50) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 45) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 40) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 14) {
                return true;
            }
        } else if (g == 25) {
            if (b >= 9) {
                return true;
            }
        } else if (g == 26) {
            if (b >= 4) {
                return true;
            }
        } else if (g >= 27) {
            // Any b is accepted from g 27 on, including a negative b.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 27, with thresholds from 135 at g 0 to 1 at g 26, falling by 5 or 6 per step of g.
     * Example: g 9 needs b of 88, so (9, 88) passes and (9, 87) fails.
     */
    private static boolean checkR152(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 135) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 130) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 125) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 119) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 114) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 104) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 99) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 94) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 68) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 63) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 58) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 32) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 27) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 22) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 25) {
            if (b >= 6) {
                return true;
            }
        } else if (g == 26) {
            // At g 26 only b of 0 or below is rejected.
            if (b >= 1) {
                return true;
            }
        } else if (g >= 27) {
            // Any b is accepted from g 27 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 26, with thresholds from 132 at g 0 to 3 at g 25. Example: g 12 needs b of 70, so
     * (12, 70) passes and (12, 69) fails.
     */
    private static boolean checkR153(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 132) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 127) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 122) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 117) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 112) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 106) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 86) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 81) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 76) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 50) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 45) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 40) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 14) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 9) {
                return true;
            }
        } else if (g == 25) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 26) {
            // Any b is accepted from g 26 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 26, with thresholds from 130 at g 0 to 1 at g 25. Example: g 8 needs b of 88, so (8,
     * 88) passes and (8, 87) fails.
     */
    private static boolean checkR154(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 130) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 124) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 119) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 114) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 104) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 99) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 94) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 68) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 63) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 32) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 27) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 6) {
                return true;
            }
        } else if (g == 25) {
            // At g 25 only b of 0 or below is rejected.
            if (b >= 1) {
                return true;
            }
        } else if (g >= 26) {
            // Any b is accepted from g 26 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 25, with thresholds from 127 at g 0 to 3 at g 24. Example: g 10 needs b of 75, so
     * (10, 75) passes and (10, 74) fails.
     */
    private static boolean checkR155(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 127) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 122) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 117) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 112) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 106) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 86) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 81) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 50) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 45) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 14) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 9) {
                return true;
            }
        } else if (g == 24) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 25) {
            // Any b is accepted from g 25 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 25, with thresholds from 124 at g 0 to 1 at g 24. Example: g 6 needs b of 93, so (6,
     * 93) passes and (6, 92) fails.
     */
    private static boolean checkR156(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 124) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 119) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 114) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 104) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 99) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 68) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 63) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 32) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 27) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 6) {
                return true;
            }
        } else if (g == 24) {
            // At g 24 only b of 0 or below is rejected.
            if (b >= 1) {
                return true;
            }
        } else if (g >= 25) {
            // Any b is accepted from g 25 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 24, with thresholds from 122 at g 0 to 3 at g 23. Example: g 9 needs b of 75, so (9,
     * 75) passes and (9, 74) fails.
     */
    private static boolean checkR157(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 122) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 117) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 111) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 106) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 86) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 81) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 50) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 14) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 23) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 24) {
            // Any b is accepted from g 24 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 24, with thresholds from 119 at g 0 to 1 at g 23. Example: g 11 needs b of 62, so
     * (11, 62) passes and (11, 61) fails.
     */
    private static boolean checkR158(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 119) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 114) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 104) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 98) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 68) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 32) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 6) {
                return true;
            }
        } else if (g == 23) {
            // At g 23 only b of 0 or below is rejected.
            if (b >= 1) {
                return true;
            }
        } else if (g >= 24) {
            // Any b is accepted from g 24 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 23, with thresholds from 116 at g 0 to 3 at g 22. Example: g 7 needs b of 80, so (7,
     * 80) passes and (7, 79) fails.
     */
    private static boolean checkR159(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 116) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 111) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 106) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 86) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 80) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 50) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 13) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 22) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 23) {
            // Any b is accepted from g 23 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 23, with thresholds from 114 at g 0 to 1 at g 22. Example: g 10 needs b of 62, so
     * (10, 62) passes and (10, 61) fails.
     */
    private static boolean checkR160(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 114) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 104) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 98) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 68) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 31) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 6) {
                return true;
            }
        } else if (g == 22) {
            // At g 22 only b of 0 or below is rejected.
            if (b >= 1) {
                return true;
            }
        } else if (g >= 23) {
            // Any b is accepted from g 23 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 22, with thresholds from 111 at g 0 to 3 at g 21. Example: g 5 needs b of 85, so (5,
     * 85) passes and (5, 84) fails.
     */
    private static boolean checkR161(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 111) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 106) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 85) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 80) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 55) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 49) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 19) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 13) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 21) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 22) {
            // Any b is accepted from g 22 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 21, with thresholds from 109 at g 0 to 6 at g 20. Example: g 8 needs b of 67, so (8,
     * 67) passes and (8, 66) fails.
     */
    private static boolean checkR162(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 109) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 103) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 98) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 73) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 67) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 37) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 31) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 20) {
            // This is the last row. At g 20, b from 1 to 5 is rejected, but at g 21 any b passes,
            // so the result jumps straight from a threshold of 6 to unconditional acceptance.
            if (b >= 6) {
                return true;
            }
        } else if (g >= 21) {
            // Any b is accepted from g 21 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 21, with thresholds from 106 at g 0 to 3 at g 20. Example: g 4 needs b of 85, so (4,
     * 85) passes and (4, 84) fails.
     */
    private static boolean checkR163(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 106) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 91) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 85) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 80) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 54) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 49) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 24) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 18) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 13) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 20) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 21) {
            // Any b is accepted from g 21 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 20, with thresholds from 103 at g 0 to 6 at g 19. Example: g 6 needs b of 72, so (6,
     * 72) passes and (6, 71) fails.
     */
    private static boolean checkR164(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 103) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 98) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 72) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 67) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 42) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 36) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 31) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 19) {
            // This is the last row. At g 19, b below 6 is rejected, yet at g 20 every b is
            // accepted.
            if (b >= 6) {
                return true;
            }
        } else if (g >= 20) {
            // Any b is accepted from g 20 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 20, with thresholds from 101 at g 0 to 3 at g 19. Example: g 2 needs b of 90, so (2,
     * 90) passes and (2, 89) fails.
     */
    private static boolean checkR165(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 101) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 96) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 90) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 85) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 80) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 60) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 54) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 49) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 23) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 18) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 13) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 19) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 20) {
            // Any b is accepted from g 20 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 19, with thresholds from 98 at g 0 to 5 at g 18. Example: g 5 needs b of 72, so (5,
     * 72) passes and (5, 71) fails.
     */
    private static boolean checkR166(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 98) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 78) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 72) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 67) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 41) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 36) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 31) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 11) {
                return true;
            }
        } else if (g == 18) {
            // This is the last row. At g 18, b below 5 is rejected, yet at g 19 every b is
            // accepted.
            if (b >= 5) {
                return true;
            }
        } else if (g >= 19) {
            // Any b is accepted from g 19 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 19, with thresholds from 95 at g 0 to 3 at g 18. Example: g 7 needs b of 59, so (7,
     * 59) passes and (7, 58) fails.
     */
    private static boolean checkR167(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 95) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 90) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 85) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 80) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 65) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 59) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 54) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 49) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 29) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 23) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 18) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 13) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 18) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 19) {
            // Any b is accepted from g 19 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 18, with thresholds from 93 at g 0 to 5 at g 17. Example: g 3 needs b of 77, so (3,
     * 77) passes and (3, 76) fails.
     */
    private static boolean checkR168(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 93) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 83) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 77) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 72) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 67) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 47) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 41) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 36) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 31) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 10) {
                return true;
            }
        } else if (g == 17) {
            // This is the last row. At g 17, b below 5 is rejected, yet at g 18 every b is
            // accepted.
            if (b >= 5) {
                return true;
            }
        } else if (g >= 18) {
            // Any b is accepted from g 18 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 18, with thresholds from 90 at g 0 to 3 at g 17. Example: g 5 needs b of 64, so (5,
     * 64) passes and (5, 63) fails.
     */
    private static boolean checkR169(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 90) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 85) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 80) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 75) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 70) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 64) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 59) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 54) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 49) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 44) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 39) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 34) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 28) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 23) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 18) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 13) {
                return true;
            }
        } else if (g == 16) {
            if (b >= 8) {
                return true;
            }
        } else if (g == 17) {
            if (b >= 3) {
                return true;
            }
        } else if (g >= 18) {
            // Any b is accepted from g 18 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

    /**
     * Cutoff 17, the lowest in this class, with thresholds from 88 at g 0 to 5 at g 16. Example: g
     * 8 needs b of 46, so (8, 46) passes and (8, 45) fails.
     */
    private static boolean checkR170(int g, int b) throws Exception {
        if (g == 0) {
            if (b >= 88) {
                return true;
            }
        } else if (g == 1) {
            if (b >= 82) {
                return true;
            }
        } else if (g == 2) {
            if (b >= 77) {
                return true;
            }
        } else if (g == 3) {
            if (b >= 72) {
                return true;
            }
        } else if (g == 4) {
            if (b >= 67) {
                return true;
            }
        } else if (g == 5) {
            if (b >= 62) {
                return true;
            }
        } else if (g == 6) {
            if (b >= 57) {
                return true;
            }
        } else if (g == 7) {
            if (b >= 52) {
                return true;
            }
        } else if (g == 8) {
            if (b >= 46) {
                return true;
            }
        } else if (g == 9) {
            if (b >= 41) {
                return true;
            }
        } else if (g == 10) {
            if (b >= 36) {
                return true;
            }
        } else if (g == 11) {
            if (b >= 31) {
                return true;
            }
        } else if (g == 12) {
            if (b >= 26) {
                return true;
            }
        } else if (g == 13) {
            if (b >= 21) {
                return true;
            }
        } else if (g == 14) {
            if (b >= 16) {
                return true;
            }
        } else if (g == 15) {
            if (b >= 10) {
                return true;
            }
        } else if (g == 16) {
            // This is the last row. At g 16, b below 5 is rejected, yet at g 17 every b is
            // accepted.
            if (b >= 5) {
                return true;
            }
        } else if (g >= 17) {
            // Any b is accepted from g 17 on.
            return true;
        }
        // Reached for negative g or for b below its row's threshold.
        return false;
    }

}
