package com.evdevex.docio;

// Each check picks a threshold by its first argument and compares the second against it;
// past the end of the table it only tests the first argument.
public class WordColor {

	/**
	 * Thresholds fall by 5, now and then 6, per step of r: 85 at r = 0 down to 3 at r = 16.
	 * Because they keep falling, for r >= 0 the result never turns from true to false as r or g
	 * grows. An edited row must stay below the one above it to keep that. Example: checkR171(2,
	 * 75) is true and checkR171(2, 74) is false.
	 */
	private static boolean checkR171(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 85;
		case 1:
			return g >= 80;
		case 2:
			return g >= 75;
		case 3:
			return g >= 70;
		case 4:
			return g >= 64;
		case 5:
			return g >= 59;
		case 6:
			return g >= 54;
		case 7:
			return g >= 49;
		case 8:
			return g >= 44;
		case 9:
			return g >= 39;
		case 10:
			return g >= 34;
		case 11:
			return g >= 28;
		case 12:
			return g >= 23;
		case 13:
			return g >= 18;
		case 14:
			return g >= 13;
		case 15:
			return g >= 8;
		case 16:
			// The next step would need g >= -2, which every g >= 0 passes. So for non-negative g,
			// the tail test r >= 17 gives the same answer as extending the table one more row.
			return g >= 3;
		}
		// Negative r also lands here and returns false whatever g is. Once r is at or past the end
		// of the table, g is ignored, so checkR171(17, 0) and checkR171(200, -5) are both true.
		return r >= 17;
	}

	/**
	 * Same shape as checkR171 with every threshold lower. Each later method starts 2 or 3 lower at
	 * r = 0 (85, 82, 80, 77 and on), so its table is shorter and its tail starts at a smaller r.
	 */
	private static boolean checkR172(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 82;
		case 1:
			return g >= 77;
		case 2:
			return g >= 72;
		case 3:
			return g >= 67;
		case 4:
			return g >= 62;
		case 5:
			return g >= 57;
		case 6:
			return g >= 51;
		case 7:
			return g >= 46;
		case 8:
			return g >= 41;
		case 9:
			return g >= 36;
		case 10:
			return g >= 31;
		case 11:
			return g >= 26;
		case 12:
			return g >= 21;
		case 13:
			return g >= 15;
		case 14:
			return g >= 10;
		case 15:
			return g >= 5;
		}
		// The tail starts at 16 because the last row already needs only g >= 5, and one more step
		// of 5 would need g >= 0.
		return r >= 16;
	}

	private static boolean checkR173(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 80;
		case 1:
			return g >= 75;
		case 2:
			return g >= 69;
		case 3:
			return g >= 64;
		case 4:
			return g >= 59;
		case 5:
			return g >= 54;
		case 6:
			return g >= 49;
		case 7:
			return g >= 44;
		case 8:
			return g >= 39;
		case 9:
			return g >= 33;
		case 10:
			return g >= 28;
		case 11:
			return g >= 23;
		case 12:
			return g >= 18;
		case 13:
			return g >= 13;
		case 14:
			return g >= 8;
		case 15:
			return g >= 3;
		}
		return r >= 16;
	}

	private static boolean checkR174(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 77;
		case 1:
			return g >= 72;
		case 2:
			return g >= 67;
		case 3:
			return g >= 62;
		case 4:
			return g >= 57;
		case 5:
			return g >= 51;
		case 6:
			return g >= 46;
		case 7:
			return g >= 41;
		case 8:
			return g >= 36;
		case 9:
			return g >= 31;
		case 10:
			return g >= 26;
		case 11:
			return g >= 20;
		case 12:
			return g >= 15;
		case 13:
			return g >= 10;
		case 14:
			return g >= 5;
		}
		return r >= 15;
	}

	private static boolean checkR175(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 75;
		case 1:
			return g >= 69;
		case 2:
			return g >= 64;
		case 3:
			return g >= 59;
		case 4:
			return g >= 54;
		case 5:
			return g >= 49;
		case 6:
			return g >= 44;
		case 7:
			return g >= 38;
		case 8:
			return g >= 33;
		case 9:
			return g >= 28;
		case 10:
			return g >= 23;
		case 11:
			return g >= 18;
		case 12:
			return g >= 13;
		case 13:
			return g >= 8;
		case 14:
			// This last row needs g >= 2, which is still above zero, so r = 14 keeps its own case
			// and r = 15 onward goes to the tail.
			return g >= 2;
		}
		return r >= 15;
	}

	private static boolean checkR176(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 72;
		case 1:
			return g >= 67;
		case 2:
			return g >= 62;
		case 3:
			return g >= 56;
		case 4:
			return g >= 51;
		case 5:
			return g >= 46;
		case 6:
			return g >= 41;
		case 7:
			return g >= 36;
		case 8:
			return g >= 31;
		case 9:
			return g >= 26;
		case 10:
			return g >= 20;
		case 11:
			return g >= 15;
		case 12:
			return g >= 10;
		case 13:
			return g >= 5;
		}
		return r >= 14;
	}

	private static boolean checkR177(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 69;
		case 1:
			return g >= 64;
		case 2:
			return g >= 59;
		case 3:
			return g >= 54;
		case 4:
			return g >= 49;
		case 5:
			return g >= 44;
		case 6:
			return g >= 38;
		case 7:
			return g >= 33;
		case 8:
			return g >= 28;
		case 9:
			return g >= 23;
		case 10:
			return g >= 18;
		case 11:
			return g >= 13;
		case 12:
			return g >= 7;
		case 13:
			return g >= 2;
		}
		return r >= 14;
	}

	private static boolean checkR178(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 67;
		case 1:
			return g >= 61;
		case 2:
			return g >= 56;
		case 3:
			return g >= 51;
		case 4:
			return g >= 46;
		case 5:
			return g >= 41;
		case 6:
			return g >= 36;
		case 7:
			return g >= 31;
		case 8:
			return g >= 25;
		case 9:
			return g >= 20;
		case 10:
			return g >= 15;
		case 11:
			return g >= 10;
		case 12:
			return g >= 5;
		}
		return r >= 13;
	}

	private static boolean checkR179(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 64;
		case 1:
			return g >= 59;
		case 2:
			return g >= 54;
		case 3:
			return g >= 49;
		case 4:
			return g >= 43;
		case 5:
			return g >= 38;
		case 6:
			return g >= 33;
		case 7:
			return g >= 28;
		case 8:
			return g >= 23;
		case 9:
			return g >= 18;
		case 10:
			return g >= 13;
		case 11:
			return g >= 7;
		case 12:
			return g >= 2;
		}
		return r >= 13;
	}

	private static boolean checkR180(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 61;
		case 1:
			return g >= 56;
		case 2:
			return g >= 51;
		case 3:
			return g >= 46;
		case 4:
			return g >= 41;
		case 5:
			return g >= 36;
		case 6:
			return g >= 30;
		case 7:
			return g >= 25;
		case 8:
			return g >= 20;
		case 9:
			return g >= 15;
		case 10:
			return g >= 10;
		case 11:
			return g >= 5;
		}
		return r >= 12;
	}

	private static boolean checkR181(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 59;
		case 1:
			return g >= 54;
		case 2:
			return g >= 48;
		case 3:
			return g >= 43;
		case 4:
			return g >= 38;
		case 5:
			return g >= 33;
		case 6:
			return g >= 28;
		case 7:
			return g >= 23;
		case 8:
			return g >= 18;
		case 9:
			return g >= 12;
		case 10:
			return g >= 7;
		case 11:
			return g >= 2;
		}
		return r >= 12;
	}

	private static boolean checkR182(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 56;
		case 1:
			return g >= 51;
		case 2:
			return g >= 46;
		case 3:
			return g >= 41;
		case 4:
			return g >= 36;
		case 5:
			return g >= 30;
		case 6:
			return g >= 25;
		case 7:
			return g >= 20;
		case 8:
			return g >= 15;
		case 9:
			return g >= 10;
		case 10:
			return g >= 5;
		}
		return r >= 11;
	}

	private static boolean checkR183(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 54;
		case 1:
			return g >= 48;
		case 2:
			return g >= 43;
		case 3:
			return g >= 38;
		case 4:
			return g >= 33;
		case 5:
			return g >= 28;
		case 6:
			return g >= 23;
		case 7:
			return g >= 17;
		case 8:
			return g >= 12;
		case 9:
			return g >= 7;
		case 10:
			return g >= 2;
		}
		return r >= 11;
	}

	private static boolean checkR184(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 51;
		case 1:
			return g >= 46;
		case 2:
			return g >= 41;
		case 3:
			return g >= 35;
		case 4:
			return g >= 30;
		case 5:
			return g >= 25;
		case 6:
			return g >= 20;
		case 7:
			return g >= 15;
		case 8:
			return g >= 10;
		case 9:
			return g >= 5;
		}
		return r >= 10;
	}

	private static boolean checkR185(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 48;
		case 1:
			return g >= 43;
		case 2:
			return g >= 38;
		case 3:
			return g >= 33;
		case 4:
			return g >= 28;
		case 5:
			return g >= 23;
		case 6:
			return g >= 17;
		case 7:
			return g >= 12;
		case 8:
			return g >= 7;
		case 9:
			return g >= 2;
		}
		return r >= 10;
	}

	private static boolean checkR186(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 46;
		case 1:
			return g >= 41;
		case 2:
			return g >= 35;
		case 3:
			return g >= 30;
		case 4:
			return g >= 25;
		case 5:
			return g >= 20;
		case 6:
			return g >= 15;
		case 7:
			return g >= 10;
		case 8:
			return g >= 4;
		}
		return r >= 9;
	}

	private static boolean checkR187(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 43;
		case 1:
			return g >= 38;
		case 2:
			return g >= 33;
		case 3:
			return g >= 28;
		case 4:
			return g >= 22;
		case 5:
			return g >= 17;
		case 6:
			return g >= 12;
		case 7:
			return g >= 7;
		case 8:
			return g >= 2;
		}
		return r >= 9;
	}

	private static boolean checkR188(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 40;
		case 1:
			return g >= 35;
		case 2:
			return g >= 30;
		case 3:
			return g >= 25;
		case 4:
			return g >= 20;
		case 5:
			return g >= 15;
		case 6:
			return g >= 10;
		case 7:
			return g >= 4;
		}
		return r >= 8;
	}

	private static boolean checkR189(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 38;
		case 1:
			return g >= 33;
		case 2:
			return g >= 27;
		case 3:
			return g >= 22;
		case 4:
			return g >= 17;
		case 5:
			return g >= 12;
		case 6:
			return g >= 7;
		case 7:
			return g >= 2;
		}
		return r >= 8;
	}

	private static boolean checkR190(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 35;
		case 1:
			return g >= 30;
		case 2:
			return g >= 25;
		case 3:
			return g >= 20;
		case 4:
			return g >= 15;
		case 5:
			return g >= 9;
		case 6:
			return g >= 4;
		}
		return r >= 7;
	}

	private static boolean checkR191(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 33;
		case 1:
			return g >= 27;
		case 2:
			return g >= 22;
		case 3:
			return g >= 17;
		case 4:
			return g >= 12;
		case 5:
			return g >= 7;
		case 6:
			return g >= 2;
		}
		return r >= 7;
	}

	private static boolean checkR192(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 30;
		case 1:
			return g >= 25;
		case 2:
			return g >= 20;
		case 3:
			return g >= 14;
		case 4:
			return g >= 9;
		case 5:
			return g >= 4;
		}
		return r >= 6;
	}

	private static boolean checkR193(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 27;
		case 1:
			return g >= 22;
		case 2:
			return g >= 17;
		case 3:
			return g >= 12;
		case 4:
			return g >= 7;
		case 5:
			return g >= 2;
		}
		return r >= 6;
	}

	private static boolean checkR194(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 25;
		case 1:
			return g >= 20;
		case 2:
			return g >= 14;
		case 3:
			return g >= 9;
		case 4:
			return g >= 4;
		}
		return r >= 5;
	}

	private static boolean checkR195(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 22;
		case 1:
			return g >= 17;
		case 2:
			return g >= 12;
		case 3:
			return g >= 7;
		case 4:
			// A threshold of 1 rejects only g <= 0 at r = 4. From r = 5 on, any g passes,
			// including zero and negative g.
			return g >= 1;
		}
		return r >= 5;
	}

	private static boolean checkR196(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 19;
		case 1:
			return g >= 14;
		case 2:
			return g >= 9;
		case 3:
			return g >= 4;
		}
		return r >= 4;
	}

	private static boolean checkR197(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 17;
		case 1:
			return g >= 12;
		case 2:
			return g >= 7;
		case 3:
			return g >= 1;
		}
		return r >= 4;
	}

	private static boolean checkR198(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 14;
		case 1:
			return g >= 9;
		case 2:
			return g >= 4;
		}
		return r >= 3;
	}

	private static boolean checkR199(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 12;
		case 1:
			return g >= 6;
		case 2:
			return g >= 1;
		}
		return r >= 3;
	}

	/**
	 * Two rows here: r = 0 needs g >= 9 and r = 1 needs g >= 4. From r = 2 on, any g passes.
	 */
	private static boolean checkR200(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 9;
		case 1:
			return g >= 4;
		}
		return r >= 2;
	}

	private static boolean checkR201(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 6;
		case 1:
			return g >= 1;
		}
		return r >= 2;
	}

	/**
	 * With a single case, r = 0 needs g >= 4, r >= 1 always passes and negative r always fails.
	 */
	private static boolean checkR202(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 4;
		}
		return r >= 1;
	}

	/**
	 * At r = 0 any positive g passes, so checkR203(0, 0) is false while checkR203(1, 0) is true.
	 */
	private static boolean checkR203(int r, int g) throws Exception {
		switch (r) {
		case 0:
			return g >= 1;
		}
		return r >= 1;
	}

}
