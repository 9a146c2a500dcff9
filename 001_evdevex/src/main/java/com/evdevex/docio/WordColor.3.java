package com.evdevex.docio;

/**
 * Represents the WordColor
 */
public class WordColor {

    // Each checkRn holds a table of the lowest B accepted for each G; any G above the table is accepted.
    private static boolean checkR0(int G, int B) throws Exception {
		// The G tests never overlap, so the order of these lines does not change the result. If
		// the same G were listed twice, it would pass at the lower of its two bounds.
		if (G == 54 && B >= 255) return true;
		// Each bound falls by 5 or 6 per step of G, from 255 at G 54 down to 3 at G 103. Example:
		// (80, 122) passes and (80, 121) fails.
		if (G == 55 && B >= 250) return true;
		if (G == 56 && B >= 245) return true;
		if (G == 57 && B >= 240) return true;
		if (G == 58 && B >= 235) return true;
		if (G == 59 && B >= 230) return true;
		if (G == 60 && B >= 225) return true;
		if (G == 61 && B >= 219) return true;
		if (G == 62 && B >= 214) return true;
		if (G == 63 && B >= 209) return true;
		if (G == 64 && B >= 204) return true;
		if (G == 65 && B >= 199) return true;
		if (G == 66 && B >= 194) return true;
		if (G == 67 && B >= 189) return true;
		if (G == 68 && B >= 183) return true;
		if (G == 69 && B >= 178) return true;
		if (G == 70 && B >= 173) return true;
		if (G == 71 && B >= 168) return true;
		if (G == 72 && B >= 163) return true;
		if (G == 73 && B >= 158) return true;
		if (G == 74 && B >= 152) return true;
		if (G == 75 && B >= 147) return true;
		if (G == 76 && B >= 142) return true;
		if (G == 77 && B >= 137) return true;
		if (G == 78 && B >= 132) return true;
		if (G == 79 && B >= 127) return true;
		if (G == 80 && B >= 122) return true;
		if (G == 81 && B >= 116) return true;
		if (G == 82 && B >= 111) return true;
		if (G == 83 && B >= 106) return true;
		if (G == 84 && B >= 101) return true;
		if (G == 85 && B >= 96) return true;
		if (G == 86 && B >= 91) return true;
		if (G == 87 && B >= 86) return true;
		if (G == 88 && B >= 80) return true;
		if (G == 89 && B >= 75) return true;
		if (G == 90 && B >= 70) return true;
		if (G == 91 && B >= 65) return true;
		if (G == 92 && B >= 60) return true;
		if (G == 93 && B >= 55) return true;
		if (G == 94 && B >= 49) return true;
		if (G == 95 && B >= 44) return true;
		if (G == 96 && B >= 39) return true;
		if (G == 97 && B >= 34) return true;
		if (G == 98 && B >= 29) return true;
		if (G == 99 && B >= 24) return true;
		if (G == 100 && B >= 19) return true;
		if (G == 101 && B >= 13) return true;
		if (G == 102 && B >= 8) return true;
		if (G == 103 && B >= 3) return true;
		// The cutoff must sit exactly one above the last listed G. A higher cutoff leaves a G that
		// returns false for every B, and a lower one accepts a G that still has a bound listed.
		if (G >= 104) return true;
		// False covers any G below 54, whatever B is, and any listed G whose B is under its bound.
		// Inputs are compared as plain ints with no range check. A negative value fails unless G
		// reaches the cutoff, and a B above 255 clears every bound.
		return false;
    }
	/**
	 * For every G, this table's bound is 2 or 3 below checkR0's, and the cutoff is the same 104.
	 * So every pair checkR0 accepts is also accepted here. Each later checkRn keeps this order: it
	 * is at least as permissive as the one before it.
	 */
	private static boolean checkR1(int G, int B) throws Exception {
		if (G == 54 && B >= 253) return true;
		if (G == 55 && B >= 248) return true;
		if (G == 56 && B >= 243) return true;
		if (G == 57 && B >= 237) return true;
		if (G == 58 && B >= 232) return true;
		if (G == 59 && B >= 227) return true;
		if (G == 60 && B >= 222) return true;
		if (G == 61 && B >= 217) return true;
		if (G == 62 && B >= 212) return true;
		if (G == 63 && B >= 206) return true;
		if (G == 64 && B >= 201) return true;
		if (G == 65 && B >= 196) return true;
		if (G == 66 && B >= 191) return true;
		if (G == 67 && B >= 186) return true;
		if (G == 68 && B >= 181) return true;
		if (G == 69 && B >= 176) return true;
		if (G == 70 && B >= 170) return true;
		if (G == 71 && B >= 165) return true;
		if (G == 72 && B >= 160) return true;
		if (G == 73 && B >= 155) return true;
		if (G == 74 && B >= 150) return true;
		if (G == 75 && B >= 145) return true;
		if (G == 76 && B >= 140) return true;
		if (G == 77 && B >= 134) return true;
		if (G == 78 && B >= 129) return true;
		if (G == 79 && B >= 124) return true;
		if (G == 80 && B >= 119) return true;
		if (G == 81 && B >= 114) return true;
		if (G == 82 && B >= 109) return true;
		if (G == 83 && B >= 103) return true;
		if (G == 84 && B >= 98) return true;
		if (G == 85 && B >= 93) return true;
		if (G == 86 && B >= 88) return true;
		if (G == 87 && B >= 83) return true;
		if (G == 88 && B >= 78) return true;
		if (G == 89 && B >= 73) return true;
		if (G == 90 && B >= 67) return true;
		if (G == 91 && B >= 62) return true;
		if (G == 92 && B >= 57) return true;
		if (G == 93 && B >= 52) return true;
		if (G == 94 && B >= 47) return true;
		if (G == 95 && B >= 42) return true;
		if (G == 96 && B >= 37) return true;
		if (G == 97 && B >= 31) return true;
		if (G == 98 && B >= 26) return true;
		if (G == 99 && B >= 21) return true;
		if (G == 100 && B >= 16) return true;
		if (G == 101 && B >= 11) return true;
		if (G == 102 && B >= 6) return true;
		// With this bound of 1, (103, 0) is the only pair at G 103 with B from 0 up that still
		// returns false.
		if (G == 103 && B >= 1) return true;
		if (G >= 104) return true;
		return false;
	}
	/**
	 * The table starts one G lower, at 53, and the cutoff drops to 103. So (53, 255) and (103, 0)
	 * pass here but fail in checkR0 and checkR1.
	 */
	private static boolean checkR2(int G, int B) throws Exception {
		if (G == 53 && B >= 255) return true;
		if (G == 54 && B >= 250) return true;
		if (G == 55 && B >= 245) return true;
		if (G == 56 && B >= 240) return true;
		if (G == 57 && B >= 235) return true;
		if (G == 58 && B >= 230) return true;
		if (G == 59 && B >= 224) return true;
		if (G == 60 && B >= 219) return true;
		if (G == 61 && B >= 214) return true;
		if (G == 62 && B >= 209) return true;
		if (G == 63 && B >= 204) return true;
		if (G == 64 && B >= 199) return true;
		if (G == 65 && B >= 194) return true;
		if (G == 66 && B >= 188) return true;
		if (G == 67 && B >= 183) return true;
		if (G == 68 && B >= 178) return true;
		if (G == 69 && B >= 173) return true;
		if (G == 70 && B >= 168) return true;
		if (G == 71 && B >= 163) return true;
		if (G == 72 && B >= 158) return true;
		if (G == 73 && B >= 152) return true;
		if (G == 74 && B >= 147) return true;
		if (G == 75 && B >= 142) return true;
		if (G == 76 && B >= 137) return true;
		if (G == 77 && B >= 132) return true;
		if (G == 78 && B >= 127) return true;
		if (G == 79 && B >= 121) return true;
		if (G == 80 && B >= 116) return true;
		if (G == 81 && B >= 111) return true;
		if (G == 82 && B >= 106) return true;
		if (G == 83 && B >= 101) return true;
		if (G == 84 && B >= 96) return true;
		if (G == 85 && B >= 91) return true;
		if (G == 86 && B >= 85) return true;
		if (G == 87 && B >= 80) return true;
		if (G == 88 && B >= 75) return true;
		if (G == 89 && B >= 70) return true;
		if (G == 90 && B >= 65) return true;
		if (G == 91 && B >= 60) return true;
		if (G == 92 && B >= 55) return true;
		if (G == 93 && B >= 49) return true;
		if (G == 94 && B >= 44) return true;
		if (G == 95 && B >= 39) return true;
		if (G == 96 && B >= 34) return true;
		if (G == 97 && B >= 29) return true;
		if (G == 98 && B >= 24) return true;
		if (G == 99 && B >= 18) return true;
		if (G == 100 && B >= 13) return true;
		if (G == 101 && B >= 8) return true;
		if (G == 102 && B >= 3) return true;
		if (G >= 103) return true;
		return false;
	}
	/**
	 * Same start of 53 and cutoff of 103 as checkR2, with each bound 2 to 5 lower. Example: at G
	 * 80 the bound is 114, against 116 in checkR2.
	 */
	private static boolean checkR3(int G, int B) throws Exception {
		if (G == 53 && B >= 253) return true;
		if (G == 54 && B >= 248) return true;
		if (G == 55 && B >= 242) return true;
		if (G == 56 && B >= 237) return true;
		if (G == 57 && B >= 232) return true;
		if (G == 58 && B >= 227) return true;
		if (G == 59 && B >= 222) return true;
		if (G == 60 && B >= 217) return true;
		if (G == 61 && B >= 212) return true;
		if (G == 62 && B >= 206) return true;
		if (G == 63 && B >= 201) return true;
		if (G == 64 && B >= 196) return true;
		if (G == 65 && B >= 191) return true;
		if (G == 66 && B >= 186) return true;
		if (G == 67 && B >= 181) return true;
		if (G == 68 && B >= 175) return true;
		if (G == 69 && B >= 170) return true;
		if (G == 70 && B >= 165) return true;
		if (G == 71 && B >= 160) return true;
		if (G == 72 && B >= 155) return true;
		if (G == 73 && B >= 150) return true;
		if (G == 74 && B >= 145) return true;
		if (G == 75 && B >= 139) return true;
		if (G == 76 && B >= 134) return true;
		if (G == 77 && B >= 129) return true;
		if (G == 78 && B >= 124) return true;
		if (G == 79 && B >= 119) return true;
		if (G == 80 && B >= 114) return true;
		if (G == 81 && B >= 109) return true;
		if (G == 82 && B >= 103) return true;
		if (G == 83 && B >= 98) return true;
		if (G == 84 && B >= 93) return true;
		if (G == 85 && B >= 88) return true;
		if (G == 86 && B >= 83) return true;
		if (G == 87 && B >= 78) return true;
		if (G == 88 && B >= 73) return true;
		if (G == 89 && B >= 67) return true;
		if (G == 90 && B >= 62) return true;
		if (G == 91 && B >= 57) return true;
		if (G == 92 && B >= 52) return true;
		if (G == 93 && B >= 47) return true;
		if (G == 94 && B >= 42) return true;
		if (G == 95 && B >= 36) return true;
		if (G == 96 && B >= 31) return true;
		if (G == 97 && B >= 26) return true;
		if (G == 98 && B >= 21) return true;
		if (G == 99 && B >= 16) return true;
		if (G == 100 && B >= 11) return true;
		if (G == 101 && B >= 6) return true;
		// The last listed G is 101, so from 102 up every B passes.
		if (G >= 102) return true;
		return false;
	}
	/**
	 * The table starts at G 52, where only B of 255 or more passes. The cutoff stays at 102, as in
	 * checkR3. Example: (85, 85) passes and (85, 84) fails.
	 */
	private static boolean checkR4(int G, int B) throws Exception {
		if (G == 52 && B >= 255) return true;
		if (G == 53 && B >= 250) return true;
		if (G == 54 && B >= 245) return true;
		if (G == 55 && B >= 240) return true;
		if (G == 56 && B >= 235) return true;
		if (G == 57 && B >= 230) return true;
		if (G == 58 && B >= 224) return true;
		if (G == 59 && B >= 219) return true;
		if (G == 60 && B >= 214) return true;
		if (G == 61 && B >= 209) return true;
		if (G == 62 && B >= 204) return true;
		if (G == 63 && B >= 199) return true;
		if (G == 64 && B >= 193) return true;
		if (G == 65 && B >= 188) return true;
		if (G == 66 && B >= 183) return true;
		if (G == 67 && B >= 178) return true;
		if (G == 68 && B >= 173) return true;
		if (G == 69 && B >= 168) return true;
		if (G == 70 && B >= 163) return true;
		if (G == 71 && B >= 157) return true;
		if (G == 72 && B >= 152) return true;
		if (G == 73 && B >= 147) return true;
		if (G == 74 && B >= 142) return true;
		if (G == 75 && B >= 137) return true;
		if (G == 76 && B >= 132) return true;
		if (G == 77 && B >= 127) return true;
		if (G == 78 && B >= 121) return true;
		if (G == 79 && B >= 116) return true;
		if (G == 80 && B >= 111) return true;
		if (G == 81 && B >= 106) return true;
		if (G == 82 && B >= 101) return true;
		if (G == 83 && B >= 96) return true;
		if (G == 84 && B >= 90) return true;
		if (G == 85 && B >= 85) return true;
		if (G == 86 && B >= 80) return true;
		if (G == 87 && B >= 75) return true;
		if (G == 88 && B >= 70) return true;
		if (G == 89 && B >= 65) return true;
		if (G == 90 && B >= 60) return true;
		if (G == 91 && B >= 54) return true;
		if (G == 92 && B >= 49) return true;
		if (G == 93 && B >= 44) return true;
		if (G == 94 && B >= 39) return true;
		if (G == 95 && B >= 34) return true;
		if (G == 96 && B >= 29) return true;
		if (G == 97 && B >= 24) return true;
		if (G == 98 && B >= 18) return true;
		if (G == 99 && B >= 13) return true;
		if (G == 100 && B >= 8) return true;
		if (G == 101 && B >= 3) return true;
		if (G >= 102) return true;
		return false;
	}
	/**
	 * The table starts at G 52 with bound 253, and the cutoff drops to 101. Example: at G 80 the
	 * bound is 108, so (80, 107) fails here but passes in checkR9.
	 */
	private static boolean checkR5(int G, int B) throws Exception {
		if (G == 52 && B >= 253) return true;
		if (G == 53 && B >= 247) return true;
		if (G == 54 && B >= 242) return true;
		if (G == 55 && B >= 237) return true;
		if (G == 56 && B >= 232) return true;
		if (G == 57 && B >= 227) return true;
		if (G == 58 && B >= 222) return true;
		if (G == 59 && B >= 217) return true;
		if (G == 60 && B >= 211) return true;
		if (G == 61 && B >= 206) return true;
		if (G == 62 && B >= 201) return true;
		if (G == 63 && B >= 196) return true;
		if (G == 64 && B >= 191) return true;
		if (G == 65 && B >= 186) return true;
		if (G == 66 && B >= 181) return true;
		if (G == 67 && B >= 175) return true;
		if (G == 68 && B >= 170) return true;
		if (G == 69 && B >= 165) return true;
		if (G == 70 && B >= 160) return true;
		if (G == 71 && B >= 155) return true;
		if (G == 72 && B >= 150) return true;
		if (G == 73 && B >= 144) return true;
		if (G == 74 && B >= 139) return true;
		if (G == 75 && B >= 134) return true;
		if (G == 76 && B >= 129) return true;
		if (G == 77 && B >= 124) return true;
		if (G == 78 && B >= 119) return true;
		if (G == 79 && B >= 114) return true;
		if (G == 80 && B >= 108) return true;
		if (G == 81 && B >= 103) return true;
		if (G == 82 && B >= 98) return true;
		if (G == 83 && B >= 93) return true;
		if (G == 84 && B >= 88) return true;
		if (G == 85 && B >= 83) return true;
		if (G == 86 && B >= 78) return true;
		if (G == 87 && B >= 72) return true;
		if (G == 88 && B >= 67) return true;
		if (G == 89 && B >= 62) return true;
		if (G == 90 && B >= 57) return true;
		if (G == 91 && B >= 52) return true;
		if (G == 92 && B >= 47) return true;
		if (G == 93 && B >= 42) return true;
		if (G == 94 && B >= 36) return true;
		if (G == 95 && B >= 31) return true;
		if (G == 96 && B >= 26) return true;
		if (G == 97 && B >= 21) return true;
		if (G == 98 && B >= 16) return true;
		if (G == 99 && B >= 11) return true;
		// Bound 5 at G 100; the next line accepts every B from G 101.
		if (G == 100 && B >= 5) return true;
		if (G >= 101) return true;
		return false;
	}
	/**
	 * The table starts one G lower, at 51, where only B of 255 or more passes. The cutoff stays at
	 * 101. Example: (69, 162) passes and (69, 161) fails.
	 */
	private static boolean checkR6(int G, int B) throws Exception {
		if (G == 51 && B >= 255) return true;
		if (G == 52 && B >= 250) return true;
		if (G == 53 && B >= 245) return true;
		if (G == 54 && B >= 240) return true;
		if (G == 55 && B >= 235) return true;
		if (G == 56 && B >= 229) return true;
		if (G == 57 && B >= 224) return true;
		if (G == 58 && B >= 219) return true;
		if (G == 59 && B >= 214) return true;
		if (G == 60 && B >= 209) return true;
		if (G == 61 && B >= 204) return true;
		if (G == 62 && B >= 199) return true;
		if (G == 63 && B >= 193) return true;
		if (G == 64 && B >= 188) return true;
		if (G == 65 && B >= 183) return true;
		if (G == 66 && B >= 178) return true;
		if (G == 67 && B >= 173) return true;
		if (G == 68 && B >= 168) return true;
		if (G == 69 && B >= 162) return true;
		if (G == 70 && B >= 157) return true;
		if (G == 71 && B >= 152) return true;
		if (G == 72 && B >= 147) return true;
		if (G == 73 && B >= 142) return true;
		if (G == 74 && B >= 137) return true;
		if (G == 75 && B >= 132) return true;
		if (G == 76 && B >= 126) return true;
		if (G == 77 && B >= 121) return true;
		if (G == 78 && B >= 116) return true;
		if (G == 79 && B >= 111) return true;
		if (G == 80 && B >= 106) return true;
		if (G == 81 && B >= 101) return true;
		if (G == 82 && B >= 96) return true;
		if (G == 83 && B >= 90) return true;
		if (G == 84 && B >= 85) return true;
		if (G == 85 && B >= 80) return true;
		if (G == 86 && B >= 75) return true;
		if (G == 87 && B >= 70) return true;
		if (G == 88 && B >= 65) return true;
		if (G == 89 && B >= 59) return true;
		if (G == 90 && B >= 54) return true;
		if (G == 91 && B >= 49) return true;
		if (G == 92 && B >= 44) return true;
		if (G == 93 && B >= 39) return true;
		if (G == 94 && B >= 34) return true;
		if (G == 95 && B >= 29) return true;
		if (G == 96 && B >= 23) return true;
		if (G == 97 && B >= 18) return true;
		if (G == 98 && B >= 13) return true;
		if (G == 99 && B >= 8) return true;
		if (G == 100 && B >= 3) return true;
		if (G >= 101) return true;
		return false;
	}
	/**
	 * The table starts at G 51 with bound 253, and the cutoff drops to 100. Example: at G 95 the
	 * bound is 26, three below checkR6's 29.
	 */
	private static boolean checkR7(int G, int B) throws Exception {
		if (G == 51 && B >= 253) return true;
		if (G == 52 && B >= 247) return true;
		if (G == 53 && B >= 242) return true;
		if (G == 54 && B >= 237) return true;
		if (G == 55 && B >= 232) return true;
		if (G == 56 && B >= 227) return true;
		if (G == 57 && B >= 222) return true;
		if (G == 58 && B >= 216) return true;
		if (G == 59 && B >= 211) return true;
		if (G == 60 && B >= 206) return true;
		if (G == 61 && B >= 201) return true;
		if (G == 62 && B >= 196) return true;
		if (G == 63 && B >= 191) return true;
		if (G == 64 && B >= 186) return true;
		if (G == 65 && B >= 180) return true;
		if (G == 66 && B >= 175) return true;
		if (G == 67 && B >= 170) return true;
		if (G == 68 && B >= 165) return true;
		if (G == 69 && B >= 160) return true;
		if (G == 70 && B >= 155) return true;
		if (G == 71 && B >= 150) return true;
		if (G == 72 && B >= 144) return true;
		if (G == 73 && B >= 139) return true;
		if (G == 74 && B >= 134) return true;
		if (G == 75 && B >= 129) return true;
		if (G == 76 && B >= 124) return true;
		if (G == 77 && B >= 119) return true;
		if (G == 78 && B >= 114) return true;
		if (G == 79 && B >= 108) return true;
		if (G == 80 && B >= 103) return true;
		if (G == 81 && B >= 98) return true;
		if (G == 82 && B >= 93) return true;
		if (G == 83 && B >= 88) return true;
		if (G == 84 && B >= 83) return true;
		if (G == 85 && B >= 77) return true;
		if (G == 86 && B >= 72) return true;
		if (G == 87 && B >= 67) return true;
		if (G == 88 && B >= 62) return true;
		if (G == 89 && B >= 57) return true;
		if (G == 90 && B >= 52) return true;
		if (G == 91 && B >= 47) return true;
		if (G == 92 && B >= 41) return true;
		if (G == 93 && B >= 36) return true;
		if (G == 94 && B >= 31) return true;
		if (G == 95 && B >= 26) return true;
		if (G == 96 && B >= 21) return true;
		if (G == 97 && B >= 16) return true;
		if (G == 98 && B >= 11) return true;
		// The last listed G is 99 with bound 5, so (99, 4) still fails while any G of 100 or more
		// passes.
		if (G == 99 && B >= 5) return true;
		if (G >= 100) return true;
		return false;
	}
	/**
	 * The table starts at G 50, the lowest G any checkRn lists, where only B of 255 or more
	 * passes. The cutoff stays at 100.
	 */
	private static boolean checkR8(int G, int B) throws Exception {
		// Any G of 49 or less returns false here, as in every other checkRn.
		if (G == 50 && B >= 255) return true;
		if (G == 51 && B >= 250) return true;
		if (G == 52 && B >= 245) return true;
		if (G == 53 && B >= 240) return true;
		if (G == 54 && B >= 234) return true;
		if (G == 55 && B >= 229) return true;
		if (G == 56 && B >= 224) return true;
		if (G == 57 && B >= 219) return true;
		if (G == 58 && B >= 214) return true;
		if (G == 59 && B >= 209) return true;
		if (G == 60 && B >= 204) return true;
		if (G == 61 && B >= 198) return true;
		if (G == 62 && B >= 193) return true;
		if (G == 63 && B >= 188) return true;
		if (G == 64 && B >= 183) return true;
		if (G == 65 && B >= 178) return true;
		if (G == 66 && B >= 173) return true;
		if (G == 67 && B >= 168) return true;
		if (G == 68 && B >= 162) return true;
		if (G == 69 && B >= 157) return true;
		if (G == 70 && B >= 152) return true;
		if (G == 71 && B >= 147) return true;
		if (G == 72 && B >= 142) return true;
		if (G == 73 && B >= 137) return true;
		if (G == 74 && B >= 131) return true;
		if (G == 75 && B >= 126) return true;
		if (G == 76 && B >= 121) return true;
		if (G == 77 && B >= 116) return true;
		if (G == 78 && B >= 111) return true;
		if (G == 79 && B >= 106) return true;
		if (G == 80 && B >= 101) return true;
		if (G == 81 && B >= 95) return true;
		if (G == 82 && B >= 90) return true;
		if (G == 83 && B >= 85) return true;
		if (G == 84 && B >= 80) return true;
		if (G == 85 && B >= 75) return true;
		if (G == 86 && B >= 70) return true;
		if (G == 87 && B >= 65) return true;
		if (G == 88 && B >= 59) return true;
		if (G == 89 && B >= 54) return true;
		if (G == 90 && B >= 49) return true;
		if (G == 91 && B >= 44) return true;
		if (G == 92 && B >= 39) return true;
		if (G == 93 && B >= 34) return true;
		if (G == 94 && B >= 28) return true;
		if (G == 95 && B >= 23) return true;
		if (G == 96 && B >= 18) return true;
		if (G == 97 && B >= 13) return true;
		if (G == 98 && B >= 8) return true;
		if (G == 99 && B >= 3) return true;
		if (G >= 100) return true;
		return false;
	}
	/**
	 * This is the most permissive table: it starts at G 50 with bound 252 and is cut off at 99.
	 * Example: (90, 46) passes and (90, 45) fails, while checkR0 needs 70 at that G.
	 */
	private static boolean checkR9(int G, int B) throws Exception {
		if (G == 50 && B >= 252) return true;
		if (G == 51 && B >= 247) return true;
		if (G == 52 && B >= 242) return true;
		if (G == 53 && B >= 237) return true;
		if (G == 54 && B >= 232) return true;
		if (G == 55 && B >= 227) return true;
		if (G == 56 && B >= 222) return true;
		if (G == 57 && B >= 216) return true;
		if (G == 58 && B >= 211) return true;
		if (G == 59 && B >= 206) return true;
		if (G == 60 && B >= 201) return true;
		if (G == 61 && B >= 196) return true;
		if (G == 62 && B >= 191) return true;
		if (G == 63 && B >= 185) return true;
		if (G == 64 && B >= 180) return true;
		if (G == 65 && B >= 175) return true;
		if (G == 66 && B >= 170) return true;
		if (G == 67 && B >= 165) return true;
		if (G == 68 && B >= 160) return true;
		if (G == 69 && B >= 155) return true;
		if (G == 70 && B >= 149) return true;
		if (G == 71 && B >= 144) return true;
		if (G == 72 && B >= 139) return true;
		if (G == 73 && B >= 134) return true;
		if (G == 74 && B >= 129) return true;
		if (G == 75 && B >= 124) return true;
		if (G == 76 && B >= 119) return true;
		if (G == 77 && B >= 113) return true;
		if (G == 78 && B >= 108) return true;
		if (G == 79 && B >= 103) return true;
		if (G == 80 && B >= 98) return true;
		if (G == 81 && B >= 93) return true;
		if (G == 82 && B >= 88) return true;
		if (G == 83 && B >= 83) return true;
		if (G == 84 && B >= 77) return true;
		if (G == 85 && B >= 72) return true;
		if (G == 86 && B >= 67) return true;
		if (G == 87 && B >= 62) return true;
		if (G == 88 && B >= 57) return true;
		if (G == 89 && B >= 52) return true;
		if (G == 90 && B >= 46) return true;
		if (G == 91 && B >= 41) return true;
		if (G == 92 && B >= 36) return true;
		if (G == 93 && B >= 31) return true;
		if (G == 94 && B >= 26) return true;
		if (G == 95 && B >= 21) return true;
		if (G == 96 && B >= 16) return true;
		if (G == 97 && B >= 10) return true;
		if (G == 98 && B >= 5) return true;
		// The last listed G is 98 with bound 5, so from 99 up every B passes.
		if (G >= 99) return true;
		// False here means G is 49 or less, or B is under the bound listed for its G.
		return false;
	}
}
