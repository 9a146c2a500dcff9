package com.evdevex.docio;

/**
 * Holds one boolean table per red level, 76 through 86, as private static methods with no state;
 * none calls another. For the same green, each step up in red lowers the needed blue by 2 or 3
 * (green 16 needs 252 at red 76, 249 at 77, 247 at 78). Every second red level the table starts
 * and ends one green lower.
 */
public class WordColor {

    // Each checkR<n> tells, for red level n, whether the green/blue pair
    // reaches the threshold for its green value.
    private static boolean checkR76(int g, int b) throws Exception {
        // Only the listed green values compare against blue. Any other green goes to the default
        // line, which ignores blue. For example, (40, 128) passes and (40, 127) fails, while (15,
        // 255) fails and (65, 0) passes.
        switch (g) {
            // The needed blue falls by 5 or 6 per green step, so the result is monotone: if (g, b)
            // passes, so does any pair with a larger g or b. Edits that break this falling order
            // would make a greener colour fail where a less green one passed.
            case 16: return 252 <= b;
            case 17: return 247 <= b;
            case 18: return 241 <= b;
            case 19: return 236 <= b;
            case 20: return 231 <= b;
            case 21: return 226 <= b;
            case 22: return 221 <= b;
            case 23: return 216 <= b;
            case 24: return 211 <= b;
            case 25: return 205 <= b;
            case 26: return 200 <= b;
            case 27: return 195 <= b;
            case 28: return 190 <= b;
            case 29: return 185 <= b;
            case 30: return 180 <= b;
            case 31: return 175 <= b;
            case 32: return 169 <= b;
            case 33: return 164 <= b;
            case 34: return 159 <= b;
            case 35: return 154 <= b;
            case 36: return 149 <= b;
            case 37: return 144 <= b;
            case 38: return 138 <= b;
            case 39: return 133 <= b;
            case 40: return 128 <= b;
            case 41: return 123 <= b;
            case 42: return 118 <= b;
            case 43: return 113 <= b;
            case 44: return 108 <= b;
            case 45: return 102 <= b;
            case 46: return 97 <= b;
            case 47: return 92 <= b;
            case 48: return 87 <= b;
            case 49: return 82 <= b;
            case 50: return 77 <= b;
            case 51: return 72 <= b;
            case 52: return 66 <= b;
            case 53: return 61 <= b;
            case 54: return 56 <= b;
            case 55: return 51 <= b;
            case 56: return 46 <= b;
            case 57: return 41 <= b;
            case 58: return 36 <= b;
            case 59: return 30 <= b;
            case 60: return 25 <= b;
            case 61: return 20 <= b;
            case 62: return 15 <= b;
            case 63: return 10 <= b;
            // The next step down from 5 would need zero or less blue, so every non-negative blue
            // would pass at green 65. The default's true there agrees with that.
            case 64: return 5 <= b;
            // This line covers both ends. Green under 16, including negatives, gives false, since
            // 65 <= g fails. Green of 65 or more gives true whatever blue is. The bound must stay
            // one past the last case: if it drops, a listed green is never reached; if it rises,
            // the greens in the gap fail for every blue.
            default: return 65 <= g;
        }
    }

    /**
     * The table starts one green lower than checkR76's, at 15. Here 254 is still reachable for a
     * blue of at most 255, while 14 would need more than 255, so false below 15 agrees with the
     * table.
     */
    private static boolean checkR77(int g, int b) throws Exception {
        switch (g) {
            case 15: return 254 <= b;
            case 16: return 249 <= b;
            case 17: return 244 <= b;
            case 18: return 239 <= b;
            case 19: return 234 <= b;
            case 20: return 229 <= b;
            case 21: return 223 <= b;
            case 22: return 218 <= b;
            case 23: return 213 <= b;
            case 24: return 208 <= b;
            case 25: return 203 <= b;
            case 26: return 198 <= b;
            case 27: return 193 <= b;
            case 28: return 187 <= b;
            case 29: return 182 <= b;
            case 30: return 177 <= b;
            case 31: return 172 <= b;
            case 32: return 167 <= b;
            case 33: return 162 <= b;
            case 34: return 156 <= b;
            case 35: return 151 <= b;
            case 36: return 146 <= b;
            case 37: return 141 <= b;
            case 38: return 136 <= b;
            case 39: return 131 <= b;
            case 40: return 126 <= b;
            case 41: return 120 <= b;
            case 42: return 115 <= b;
            case 43: return 110 <= b;
            case 44: return 105 <= b;
            case 45: return 100 <= b;
            case 46: return 95 <= b;
            case 47: return 90 <= b;
            case 48: return 84 <= b;
            case 49: return 79 <= b;
            case 50: return 74 <= b;
            case 51: return 69 <= b;
            case 52: return 64 <= b;
            case 53: return 59 <= b;
            case 54: return 53 <= b;
            case 55: return 48 <= b;
            case 56: return 43 <= b;
            case 57: return 38 <= b;
            case 58: return 33 <= b;
            case 59: return 28 <= b;
            case 60: return 23 <= b;
            case 61: return 17 <= b;
            case 62: return 12 <= b;
            case 63: return 7 <= b;
            case 64: return 2 <= b;
            // The bound is 65, one past the last case at 64, same as checkR76.
            default: return 65 <= g;
        }
    }

    /**
     * Starts at green 15 like checkR77, but every threshold is 2 or 3 lower. The table now ends at
     * 63, so the bound moves down to 64.
     */
    private static boolean checkR78(int g, int b) throws Exception {
        switch (g) {
            case 15: return 252 <= b;
            case 16: return 247 <= b;
            case 17: return 241 <= b;
            case 18: return 236 <= b;
            case 19: return 231 <= b;
            case 20: return 226 <= b;
            case 21: return 221 <= b;
            case 22: return 216 <= b;
            case 23: return 210 <= b;
            case 24: return 205 <= b;
            case 25: return 200 <= b;
            case 26: return 195 <= b;
            case 27: return 190 <= b;
            case 28: return 185 <= b;
            case 29: return 180 <= b;
            case 30: return 174 <= b;
            case 31: return 169 <= b;
            case 32: return 164 <= b;
            case 33: return 159 <= b;
            case 34: return 154 <= b;
            case 35: return 149 <= b;
            case 36: return 144 <= b;
            case 37: return 138 <= b;
            case 38: return 133 <= b;
            case 39: return 128 <= b;
            case 40: return 123 <= b;
            case 41: return 118 <= b;
            case 42: return 113 <= b;
            case 43: return 108 <= b;
            case 44: return 102 <= b;
            case 45: return 97 <= b;
            case 46: return 92 <= b;
            case 47: return 87 <= b;
            case 48: return 82 <= b;
            case 49: return 77 <= b;
            case 50: return 71 <= b;
            case 51: return 66 <= b;
            case 52: return 61 <= b;
            case 53: return 56 <= b;
            case 54: return 51 <= b;
            case 55: return 46 <= b;
            case 56: return 41 <= b;
            case 57: return 35 <= b;
            case 58: return 30 <= b;
            case 59: return 25 <= b;
            case 60: return 20 <= b;
            case 61: return 15 <= b;
            case 62: return 10 <= b;
            case 63: return 5 <= b;
            // Must stay one past the last case, 63. Keeping checkR77's 65 would make green 64 fail
            // for every blue.
            default: return 64 <= g;
        }
    }

    /**
     * Starts one green lower at 14. Example: (39, 125) passes and (39, 124) fails.
     */
    private static boolean checkR79(int g, int b) throws Exception {
        switch (g) {
            case 14: return 254 <= b;
            case 15: return 249 <= b;
            case 16: return 244 <= b;
            case 17: return 239 <= b;
            case 18: return 234 <= b;
            case 19: return 228 <= b;
            case 20: return 223 <= b;
            case 21: return 218 <= b;
            case 22: return 213 <= b;
            case 23: return 208 <= b;
            case 24: return 203 <= b;
            case 25: return 198 <= b;
            case 26: return 192 <= b;
            case 27: return 187 <= b;
            case 28: return 182 <= b;
            case 29: return 177 <= b;
            case 30: return 172 <= b;
            case 31: return 167 <= b;
            case 32: return 162 <= b;
            case 33: return 156 <= b;
            case 34: return 151 <= b;
            case 35: return 146 <= b;
            case 36: return 141 <= b;
            case 37: return 136 <= b;
            case 38: return 131 <= b;
            case 39: return 125 <= b;
            case 40: return 120 <= b;
            case 41: return 115 <= b;
            case 42: return 110 <= b;
            case 43: return 105 <= b;
            case 44: return 100 <= b;
            case 45: return 95 <= b;
            case 46: return 89 <= b;
            case 47: return 84 <= b;
            case 48: return 79 <= b;
            case 49: return 74 <= b;
            case 50: return 69 <= b;
            case 51: return 64 <= b;
            case 52: return 59 <= b;
            case 53: return 53 <= b;
            case 54: return 48 <= b;
            case 55: return 43 <= b;
            case 56: return 38 <= b;
            case 57: return 33 <= b;
            case 58: return 28 <= b;
            case 59: return 22 <= b;
            case 60: return 17 <= b;
            case 61: return 12 <= b;
            case 62: return 7 <= b;
            case 63: return 2 <= b;
            // The bound is 64, one past the last case at 63, same as checkR78.
            default: return 64 <= g;
        }
    }

    /**
     * The last listed green is 62, needing blue 4, so the bound drops to 63.
     */
    private static boolean checkR80(int g, int b) throws Exception {
        switch (g) {
            case 14: return 252 <= b;
            case 15: return 246 <= b;
            case 16: return 241 <= b;
            case 17: return 236 <= b;
            case 18: return 231 <= b;
            case 19: return 226 <= b;
            case 20: return 221 <= b;
            case 21: return 216 <= b;
            case 22: return 210 <= b;
            case 23: return 205 <= b;
            case 24: return 200 <= b;
            case 25: return 195 <= b;
            case 26: return 190 <= b;
            case 27: return 185 <= b;
            case 28: return 179 <= b;
            case 29: return 174 <= b;
            case 30: return 169 <= b;
            case 31: return 164 <= b;
            case 32: return 159 <= b;
            case 33: return 154 <= b;
            case 34: return 149 <= b;
            case 35: return 143 <= b;
            case 36: return 138 <= b;
            case 37: return 133 <= b;
            case 38: return 128 <= b;
            case 39: return 123 <= b;
            case 40: return 118 <= b;
            case 41: return 113 <= b;
            case 42: return 107 <= b;
            case 43: return 102 <= b;
            case 44: return 97 <= b;
            case 45: return 92 <= b;
            case 46: return 87 <= b;
            case 47: return 82 <= b;
            case 48: return 77 <= b;
            case 49: return 71 <= b;
            case 50: return 66 <= b;
            case 51: return 61 <= b;
            case 52: return 56 <= b;
            case 53: return 51 <= b;
            case 54: return 46 <= b;
            case 55: return 40 <= b;
            case 56: return 35 <= b;
            case 57: return 30 <= b;
            case 58: return 25 <= b;
            case 59: return 20 <= b;
            case 60: return 15 <= b;
            case 61: return 10 <= b;
            case 62: return 4 <= b;
            // Greens 0 to 13 fail here whatever blue is, and greens from 63 pass whatever blue is.
            default: return 63 <= g;
        }
    }

    /**
     * Starts at green 13; the threshold 254 there is the highest in this table.
     */
    private static boolean checkR81(int g, int b) throws Exception {
        switch (g) {
            case 13: return 254 <= b;
            case 14: return 249 <= b;
            case 15: return 244 <= b;
            case 16: return 239 <= b;
            case 17: return 234 <= b;
            case 18: return 228 <= b;
            case 19: return 223 <= b;
            case 20: return 218 <= b;
            case 21: return 213 <= b;
            case 22: return 208 <= b;
            case 23: return 203 <= b;
            case 24: return 197 <= b;
            case 25: return 192 <= b;
            case 26: return 187 <= b;
            case 27: return 182 <= b;
            case 28: return 177 <= b;
            case 29: return 172 <= b;
            case 30: return 167 <= b;
            case 31: return 161 <= b;
            case 32: return 156 <= b;
            case 33: return 151 <= b;
            case 34: return 146 <= b;
            case 35: return 141 <= b;
            case 36: return 136 <= b;
            case 37: return 131 <= b;
            case 38: return 125 <= b;
            case 39: return 120 <= b;
            case 40: return 115 <= b;
            case 41: return 110 <= b;
            case 42: return 105 <= b;
            case 43: return 100 <= b;
            case 44: return 94 <= b;
            case 45: return 89 <= b;
            case 46: return 84 <= b;
            case 47: return 79 <= b;
            case 48: return 74 <= b;
            case 49: return 69 <= b;
            case 50: return 64 <= b;
            case 51: return 58 <= b;
            case 52: return 53 <= b;
            case 53: return 48 <= b;
            case 54: return 43 <= b;
            case 55: return 38 <= b;
            case 56: return 33 <= b;
            case 57: return 28 <= b;
            case 58: return 22 <= b;
            case 59: return 17 <= b;
            case 60: return 12 <= b;
            case 61: return 7 <= b;
            case 62: return 2 <= b;
            // The bound is 63, one past the last case at 62, same as checkR80.
            default: return 63 <= g;
        }
    }

    /**
     * The table spans greens 13 to 61. Example: (37, 128) passes and (37, 127) fails.
     */
    private static boolean checkR82(int g, int b) throws Exception {
        switch (g) {
            case 13: return 251 <= b;
            case 14: return 246 <= b;
            case 15: return 241 <= b;
            case 16: return 236 <= b;
            case 17: return 231 <= b;
            case 18: return 226 <= b;
            case 19: return 221 <= b;
            case 20: return 215 <= b;
            case 21: return 210 <= b;
            case 22: return 205 <= b;
            case 23: return 200 <= b;
            case 24: return 195 <= b;
            case 25: return 190 <= b;
            case 26: return 185 <= b;
            case 27: return 179 <= b;
            case 28: return 174 <= b;
            case 29: return 169 <= b;
            case 30: return 164 <= b;
            case 31: return 159 <= b;
            case 32: return 154 <= b;
            case 33: return 149 <= b;
            case 34: return 143 <= b;
            case 35: return 138 <= b;
            case 36: return 133 <= b;
            case 37: return 128 <= b;
            case 38: return 123 <= b;
            case 39: return 118 <= b;
            case 40: return 112 <= b;
            case 41: return 107 <= b;
            case 42: return 102 <= b;
            case 43: return 97 <= b;
            case 44: return 92 <= b;
            case 45: return 87 <= b;
            case 46: return 82 <= b;
            case 47: return 76 <= b;
            case 48: return 71 <= b;
            case 49: return 66 <= b;
            case 50: return 61 <= b;
            case 51: return 56 <= b;
            case 52: return 51 <= b;
            case 53: return 46 <= b;
            case 54: return 40 <= b;
            case 55: return 35 <= b;
            case 56: return 30 <= b;
            case 57: return 25 <= b;
            case 58: return 20 <= b;
            case 59: return 15 <= b;
            case 60: return 9 <= b;
            case 61: return 4 <= b;
            // The bound is 62, one past the last case at 61.
            default: return 62 <= g;
        }
    }

    /**
     * Starts at green 12 with blue 254, so green 11 with blue 255 still fails.
     */
    private static boolean checkR83(int g, int b) throws Exception {
        switch (g) {
            case 12: return 254 <= b;
            case 13: return 249 <= b;
            case 14: return 244 <= b;
            case 15: return 239 <= b;
            case 16: return 233 <= b;
            case 17: return 228 <= b;
            case 18: return 223 <= b;
            case 19: return 218 <= b;
            case 20: return 213 <= b;
            case 21: return 208 <= b;
            case 22: return 203 <= b;
            case 23: return 197 <= b;
            case 24: return 192 <= b;
            case 25: return 187 <= b;
            case 26: return 182 <= b;
            case 27: return 177 <= b;
            case 28: return 172 <= b;
            case 29: return 166 <= b;
            case 30: return 161 <= b;
            case 31: return 156 <= b;
            case 32: return 151 <= b;
            case 33: return 146 <= b;
            case 34: return 141 <= b;
            case 35: return 136 <= b;
            case 36: return 130 <= b;
            case 37: return 125 <= b;
            case 38: return 120 <= b;
            case 39: return 115 <= b;
            case 40: return 110 <= b;
            case 41: return 105 <= b;
            case 42: return 100 <= b;
            case 43: return 94 <= b;
            case 44: return 89 <= b;
            case 45: return 84 <= b;
            case 46: return 79 <= b;
            case 47: return 74 <= b;
            case 48: return 69 <= b;
            case 49: return 63 <= b;
            case 50: return 58 <= b;
            case 51: return 53 <= b;
            case 52: return 48 <= b;
            case 53: return 43 <= b;
            case 54: return 38 <= b;
            case 55: return 33 <= b;
            case 56: return 27 <= b;
            case 57: return 22 <= b;
            case 58: return 17 <= b;
            case 59: return 12 <= b;
            case 60: return 7 <= b;
            case 61: return 2 <= b;
            // The bound is 62, one past the last case at 61, same as checkR82.
            default: return 62 <= g;
        }
    }

    /**
     * Ends at green 60 needing blue 4, so green 61 passes even with blue 0.
     */
    private static boolean checkR84(int g, int b) throws Exception {
        switch (g) {
            case 12: return 251 <= b;
            case 13: return 246 <= b;
            case 14: return 241 <= b;
            case 15: return 236 <= b;
            case 16: return 231 <= b;
            case 17: return 226 <= b;
            case 18: return 220 <= b;
            case 19: return 215 <= b;
            case 20: return 210 <= b;
            case 21: return 205 <= b;
            case 22: return 200 <= b;
            case 23: return 195 <= b;
            case 24: return 190 <= b;
            case 25: return 184 <= b;
            case 26: return 179 <= b;
            case 27: return 174 <= b;
            case 28: return 169 <= b;
            case 29: return 164 <= b;
            case 30: return 159 <= b;
            case 31: return 154 <= b;
            case 32: return 148 <= b;
            case 33: return 143 <= b;
            case 34: return 138 <= b;
            case 35: return 133 <= b;
            case 36: return 128 <= b;
            case 37: return 123 <= b;
            case 38: return 118 <= b;
            case 39: return 112 <= b;
            case 40: return 107 <= b;
            case 41: return 102 <= b;
            case 42: return 97 <= b;
            case 43: return 92 <= b;
            case 44: return 87 <= b;
            case 45: return 81 <= b;
            case 46: return 76 <= b;
            case 47: return 71 <= b;
            case 48: return 66 <= b;
            case 49: return 61 <= b;
            case 50: return 56 <= b;
            case 51: return 51 <= b;
            case 52: return 45 <= b;
            case 53: return 40 <= b;
            case 54: return 35 <= b;
            case 55: return 30 <= b;
            case 56: return 25 <= b;
            case 57: return 20 <= b;
            case 58: return 15 <= b;
            case 59: return 9 <= b;
            case 60: return 4 <= b;
            // The bound is 61, one past the last case at 60.
            default: return 61 <= g;
        }
    }

    /**
     * Starts at green 11. Example: (50, 53) passes and (50, 52) fails.
     */
    private static boolean checkR85(int g, int b) throws Exception {
        switch (g) {
            case 11: return 254 <= b;
            case 12: return 249 <= b;
            case 13: return 244 <= b;
            case 14: return 238 <= b;
            case 15: return 233 <= b;
            case 16: return 228 <= b;
            case 17: return 223 <= b;
            case 18: return 218 <= b;
            case 19: return 213 <= b;
            case 20: return 208 <= b;
            case 21: return 202 <= b;
            case 22: return 197 <= b;
            case 23: return 192 <= b;
            case 24: return 187 <= b;
            case 25: return 182 <= b;
            case 26: return 177 <= b;
            case 27: return 172 <= b;
            case 28: return 166 <= b;
            case 29: return 161 <= b;
            case 30: return 156 <= b;
            case 31: return 151 <= b;
            case 32: return 146 <= b;
            case 33: return 141 <= b;
            case 34: return 135 <= b;
            case 35: return 130 <= b;
            case 36: return 125 <= b;
            case 37: return 120 <= b;
            case 38: return 115 <= b;
            case 39: return 110 <= b;
            case 40: return 105 <= b;
            case 41: return 99 <= b;
            case 42: return 94 <= b;
            case 43: return 89 <= b;
            case 44: return 84 <= b;
            case 45: return 79 <= b;
            case 46: return 74 <= b;
            case 47: return 69 <= b;
            case 48: return 63 <= b;
            case 49: return 58 <= b;
            case 50: return 53 <= b;
            case 51: return 48 <= b;
            case 52: return 43 <= b;
            case 53: return 38 <= b;
            case 54: return 33 <= b;
            case 55: return 27 <= b;
            case 56: return 22 <= b;
            case 57: return 17 <= b;
            case 58: return 12 <= b;
            case 59: return 7 <= b;
            case 60: return 2 <= b;
            // The bound is 61, one past the last case at 60, same as checkR84.
            default: return 61 <= g;
        }
    }

    /**
     * Highest red level here. The table spans greens 11 to 59; green 50 needs blue 50.
     */
    private static boolean checkR86(int g, int b) throws Exception {
        switch (g) {
            case 11: return 251 <= b;
            case 12: return 246 <= b;
            case 13: return 241 <= b;
            case 14: return 236 <= b;
            case 15: return 231 <= b;
            case 16: return 226 <= b;
            case 17: return 220 <= b;
            case 18: return 215 <= b;
            case 19: return 210 <= b;
            case 20: return 205 <= b;
            case 21: return 200 <= b;
            case 22: return 195 <= b;
            case 23: return 190 <= b;
            case 24: return 184 <= b;
            case 25: return 179 <= b;
            case 26: return 174 <= b;
            case 27: return 169 <= b;
            case 28: return 164 <= b;
            case 29: return 159 <= b;
            case 30: return 153 <= b;
            case 31: return 148 <= b;
            case 32: return 143 <= b;
            case 33: return 138 <= b;
            case 34: return 133 <= b;
            case 35: return 128 <= b;
            case 36: return 123 <= b;
            case 37: return 117 <= b;
            case 38: return 112 <= b;
            case 39: return 107 <= b;
            case 40: return 102 <= b;
            case 41: return 97 <= b;
            case 42: return 92 <= b;
            case 43: return 87 <= b;
            case 44: return 81 <= b;
            case 45: return 76 <= b;
            case 46: return 71 <= b;
            case 47: return 66 <= b;
            case 48: return 61 <= b;
            case 49: return 56 <= b;
            case 50: return 50 <= b;
            case 51: return 45 <= b;
            case 52: return 40 <= b;
            case 53: return 35 <= b;
            case 54: return 30 <= b;
            case 55: return 25 <= b;
            case 56: return 20 <= b;
            case 57: return 14 <= b;
            case 58: return 9 <= b;
            case 59: return 4 <= b;
            // The bound is 60, one past the last case at 59. Greens 0 to 10 fail whatever blue is.
            default: return 60 <= g;
        }
    }

}
