/*
 * Groups the eight edges of a bordered element, each held as a WBorder. The constructor fills
 * every edge with an empty WBorder, so the getters return non-null values until dispose runs.
 * hasValue reports whether any edge carries a setting. dispose releases each edge and clears the
 * field. The string constants supply key names for the edges and for three border attributes.
 */
package com.evdevex.ej2.wordprocessor;

class WBorders {
	private WBorder left;
	private WBorder right;
	private WBorder top;
	private WBorder bottom;
	private WBorder horizontal;
	private WBorder vertical;
	private WBorder diagonalUp;
	private WBorder diagonalDown;

	WBorder getLeft() throws Exception {
		return left;
	}

	/**
	 * Each setter stores the value as given, null included, and returns it.
	 */
	WBorder setLeft(WBorder value) throws Exception {
		left = value;
		return value;
	}

	WBorder getRight() throws Exception {
		return right;
	}

	WBorder setRight(WBorder value) throws Exception {
		right = value;
		return value;
	}

	WBorder getTop() throws Exception {
		return top;
	}

	WBorder setTop(WBorder value) throws Exception {
		top = value;
		return value;
	}

	WBorder getBottom() throws Exception {
		return bottom;
	}

	WBorder setBottom(WBorder value) throws Exception {
		bottom = value;
		return value;
	}

	WBorder getHorizontal() throws Exception {
		return horizontal;
	}

	WBorder setHorizontal(WBorder value) throws Exception {
		horizontal = value;
		return value;
	}

	WBorder getVertical() throws Exception {
		return vertical;
	}

	WBorder setVertical(WBorder value) throws Exception {
		vertical = value;
		return value;
	}

	WBorder getDiagonalUp() throws Exception {
		return diagonalUp;
	}

	WBorder setDiagonalUp(WBorder value) throws Exception {
		diagonalUp = value;
		return value;
	}

	WBorder getDiagonalDown() throws Exception {
		return diagonalDown;
	}

	WBorder setDiagonalDown(WBorder value) throws Exception {
		diagonalDown = value;
		return value;
	}

	/**
	 * Creating all eight edges up front is what lets hasValue call through each getter without a
	 * null check.
	 */
	WBorders() throws Exception {
		this.setLeft(new WBorder());
		this.setRight(new WBorder());
		this.setTop(new WBorder());
		this.setBottom(new WBorder());
		this.setHorizontal(new WBorder());
		this.setVertical(new WBorder());
		this.setDiagonalUp(new WBorder());
		this.setDiagonalDown(new WBorder());
	}

	/**
	 * The || chain stops at the first edge that has a value. If any edge has been set to null, for
	 * instance by dispose, the call throws NullPointerException when it reaches that edge.
	 */
	boolean hasValue() throws Exception {
		return this.getLeft().hasValue() || this.getRight().hasValue() || this.getTop().hasValue()
				|| this.getBottom().hasValue() || this.getVertical().hasValue() || this.getHorizontal().hasValue()
				|| this.getDiagonalDown().hasValue() || this.getDiagonalUp().hasValue();
	}

	/**
	 * The eight edge keys come first. The last three constants have the same text as WBorder's
	 * constants of the same names.
	 */
	final static String BottomProperty = "bottom";

	final static String TopProperty = "top";

	final static String LeftProperty = "left";

	final static String RightProperty = "right";

	final static String VerticalProperty = "vertical";

	final static String HorizontalProperty = "horizontal";

	final static String DiagonalUpProperty = "diagonalUp";

	final static String DiagonalDownProperty = "diagonalDown";

	final static String LineStyleProperty = "lineStyle";

	final static String LineWidthProperty = "lineWidth";

	final static String ColorProperty = "color";

	/**
	 * The null checks make a second dispose call a no-op. After dispose every edge is null, so
	 * hasValue can no longer be called.
	 */
	void dispose() throws Exception {
		if (this.getLeft() != null) {
			this.getLeft().dispose();
			this.setLeft(null);
		}
		if (this.getRight() != null) {
			this.getRight().dispose();
			this.setRight(null);
		}
		if (this.getTop() != null) {
			this.getTop().dispose();
			this.setTop(null);
		}
		if (this.getBottom() != null) {
			this.getBottom().dispose();
			this.setBottom(null);
		}
		if (this.getHorizontal() != null) {
			this.getHorizontal().dispose();
			this.setHorizontal(null);
		}
		if (this.getVertical() != null) {
			this.getVertical().dispose();
			this.setVertical(null);
		}
		if (this.getDiagonalUp() != null) {
			this.getDiagonalUp().dispose();
			this.setDiagonalUp(null);
		}
		if (this.getDiagonalDown() != null) {
			this.getDiagonalDown().dispose();
			this.setDiagonalDown(null);
		}
	}
}
