/*
 * Holds four float padding sides in the FormatBase key store under keys 1–4, each with a default
 * of 0. Getters unbox stored values to float; setters store a value and return it so calls can be
 * chained, as setAll does. updatePaddings copies all four sides unless the source is default,
 * while importPaddings copies only the sides the source actually holds. The XML reader and writer
 * use the attributes Left, Right, Top and Bottom, each only when present.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;

public class Paddings extends FormatBase {
	/**
	 * Key numbers do not follow side order: Bottom is 3 and Right is 4, and getDefValue uses the
	 * same numbers.
	 */
	public static final int LeftKey = 1;

	public static final int TopKey = 2;

	public static final int BottomKey = 3;

	public static final int RightKey = 4;

	public float getLeft() throws Exception {
		return (Float) ObjectSupport.ObjectToPrimitive(get(LeftKey), "float");
	}

	public float setLeft(float value) throws Exception {
		set(LeftKey, value);
		return value;
	}

	public float getTop() throws Exception {
		return (Float) ObjectSupport.ObjectToPrimitive(get(TopKey), "float");
	}

	public float setTop(float value) throws Exception {
		set(TopKey, value);
		return value;
	}

	public float getRight() throws Exception {
		return (Float) ObjectSupport.ObjectToPrimitive(get(RightKey), "float");
	}

	public float setRight(float value) throws Exception {
		set(RightKey, value);
		return value;
	}

	public float getBottom() throws Exception {
		// Key 3 is BottomKey.
		return (Float) ObjectSupport.ObjectToPrimitive(get(3), "float");
	}

	public float setBottom(float value) throws Exception {
		set(3, value);
		return value;
	}

	public float setAll(float value) throws Exception {
		// Calls run from the inside out: bottom, top, right, then left, and each receives the same
		// value because every setter returns its argument.
		setLeft(setRight(setTop(setBottom(value))));
		return value;
	}

	boolean getIsEmpty() throws Exception {
		// True only when all four sides read exactly 0.
		return getLeft() == 0 && getRight() == 0 && getTop() == 0
				&& getBottom() == 0;
	}

	Paddings(FormatBase ownBase, int baseKey) throws Exception {
		super(ownBase, baseKey);
	}
	
	Paddings()throws Exception
	{
		
	}
	
	void updatePaddings(Paddings newPaddings) throws Exception {
		// Unlike importPaddings, this copies all four sides, whether or not they are set, once the
		// source is not default; a default source changes nothing.
		if (!newPaddings.getIsDefault()) {
			setLeft(newPaddings.getLeft());
			setRight(newPaddings.getRight());
			setTop(newPaddings.getTop());
			setBottom(newPaddings.getBottom());
		}
	}

	/**
	 * Import values from another instance of Paddings format to this object. If
	 * keys exist in basePaddings object then those values only changed in
	 * current object, remaining values are not changed.
	 * 
	 * @param basePaddings
	 *            The format which holds the values contains which to be
	 *            imported in current format.
	 * @throws Exception
	 */
	void importPaddings(Paddings basePaddings) throws Exception {
		if (basePaddings.hasKey(LeftKey))
			setLeft(basePaddings.getLeft());

		if (basePaddings.hasKey(RightKey))
			setRight(basePaddings.getRight());

		if (basePaddings.hasKey(TopKey))
			setTop(basePaddings.getTop());

		if (basePaddings.hasKey(BottomKey))
			setBottom(basePaddings.getBottom());
	}

	/**
	 * Compare two Paddings objects
	 * 
	 * @param paddings
	 *            Paddings object to compare
	 * @return Returns true if both objects have same value.
	 * @throws Exception
	 */
	boolean compare(Paddings paddings) throws Exception {
		// Checks left, right, top and bottom in that order and stops at the first side that
		// differs.
		if (!compare(getBaseKey(LeftKey), paddings))
			return false;
		if (!compare(getBaseKey(RightKey), paddings))
			return false;
		if (!compare(getBaseKey(TopKey), paddings))
			return false;
		if (!compare(getBaseKey(BottomKey), paddings))
			return false;

		return true;
	}

	/**
	 * 
	 * Creates a new object that represents the current instance.
	 * 
	 * @return Paddings
	 */
	public Paddings clone() {
		try {
			// Builds a standalone Paddings without an owning base and copies the four values; any
			// exception during the reads gives null.
			Paddings paddings = new Paddings();
			paddings.setLeft(getLeft());
			paddings.setRight(getRight());
			paddings.setTop(getTop());
			paddings.setBottom(getBottom());
			return paddings;
		} catch (Exception e) {
			return null;
		}
	}
	
	protected Object getDefValue(int key) throws Exception {
		switch (key) {
		case LeftKey:
			return 0.0f;
		case TopKey:
			return 0.0f;
		case BottomKey:
			return 0.0f;
		case RightKey:
			return 0.0f;
		}
		// Any key other than 1–4 throws ArgumentException.
		throw new ArgumentException("key has invalid value");
	}

	protected void initXDLSHolder() throws Exception {
		// Sets the XDLS holder's skip flag when the padding is default.
		if (getIsDefault())
			getXDLSHolder().setSkipMe(true);
	}

	public void writeXmlAttributes(IXDLSAttributeWriter writer)
			throws Exception {
		super.writeXmlAttributes(writer);
		// Writes only the keys that are present, so unset sides produce no attribute.
		if (hasKey(LeftKey))
			writer.writeValue("Left", getLeft());

		if (hasKey(RightKey))
			writer.writeValue("Right", getRight());

		if (hasKey(BottomKey))
			writer.writeValue("Bottom", getBottom());

		if (hasKey(TopKey))
			writer.writeValue("Top", getTop());
	}

	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
		super.readXmlAttributes(reader);
		// A missing attribute leaves that side unchanged.
		if (reader.hasAttribute("Left")) {
			setLeft(reader.readFloat("Left"));
		}

		if (reader.hasAttribute("Right")) {
			setRight(reader.readFloat("Right"));
		}

		if (reader.hasAttribute("Bottom")) {
			setBottom(reader.readFloat("Bottom"));
		}

		if (reader.hasAttribute("Top")) {
			setTop(reader.readFloat("Top"));
		}
	}

	protected void onChange(FormatBase format, int propertyKey) throws Exception {
		super.onChange(format, propertyKey);
	}

}
