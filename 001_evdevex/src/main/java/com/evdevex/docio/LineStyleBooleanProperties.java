/*
 * Reads and writes single-bit flags packed into one 32-bit property value, stored in a
 * msofbtRGFOPTE table under a fixed key. Eight flags sit in bits 0 to 6 and bit 9, and each has a
 * matching "usef" flag exactly 16 bits higher (bits 16 to 22 and 25). Every getter first checks
 * that the key is present and reports false if it is not. Every setter changes the stored value
 * only when the entry exists, so no setter ever creates it. getPenAlignInset combines four of
 * these bits, and compare and getAsString walk all flags in one fixed order.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

class LineStyleBooleanProperties
{
	/**
	 * Table this object reads and writes through; the entry under m_key is treated as a FOPTEBid
	 * whose getValue/setValue carry the packed flags.
	 */
	private msofbtRGFOPTE m_prop;

	/**
	 * Key of the single entry whose bits every accessor touches; it is fixed at construction.
	 */
	private int m_key;

	static final long DefaultValue = 46;

	/**
	 * Gate for every accessor: when the key is absent, each getter returns false and each setter
	 * leaves the table untouched.
	 */
	boolean getHasDefined() throws Exception
	{
		return m_prop.containsKey(m_key);
	}

	/**
	 * True only when bits 21, 5 and 22 are all set; it then reports bit 6. For example, a value of
	 * 0x00600060 gives true, while 0x00600040 gives false because bit 5 is clear.
	 */
	boolean getPenAlignInset() throws Exception
	{
		if (getUsefInsetPenOK() && getInsetPenOK() && getUsefInsetPen())
			return getInsetPen();
		else
			return false;
	}

	/**
	 * Writes the same value into all four bits that getPenAlignInset reads. Writing false clears
	 * all four, so the getter then returns false through its guard rather than through bit 6.
	 */
	boolean setPenAlignInset(boolean value) throws Exception
	{
		// Each setter returns its argument, so the nested calls run innermost first: bit 6, then
		// bit 22, then bit 5, then bit 21, all receiving the same value.
		setUsefInsetPenOK(setInsetPenOK(setUsefInsetPen(setInsetPen(value))));
		return value;
	}

	/**
	 * Tests bit 25; it is the "usef" partner of bit 9, which getLineOpaqueBackColor reads.
	 */
	boolean getUsefLineOpaqueBackColor() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 0x2000000) >> 25)) != 0);
	}

	/**
	 * Clears bit 25 with the mask, ORs in the new bit, then masks to 32 unsigned bits so the long
	 * never carries higher bits. For example, 0x00000040 with true becomes 0x02000040, and
	 * 0x02000040 with false becomes 0x00000040. When the key is absent, nothing is written but
	 * value is still returned.
	 */
	boolean setUsefLineOpaqueBackColor(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFDFFFFFFL | (value ? 1 : 0) << 25) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 22, the "usef" partner of bit 6 (getInsetPen); it is one of the four bits that
	 * getPenAlignInset needs.
	 */
	boolean getUsefInsetPen() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 0x400000) >> 22)) != 0);
	}

	/**
	 * Same clear-then-OR pattern as the other setters, applied to bit 22; all other bits are kept.
	 */
	boolean setUsefInsetPen(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFBFFFFFL | (value ? 1 : 0) << 22) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 21, the "usef" partner of bit 5; getPenAlignInset checks it first.
	 */
	boolean getUsefInsetPenOK() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 0x200000) >> 21)) != 0);
	}

	/**
	 * Updates bit 21 only, using the same pattern as the other setters.
	 */
	boolean setUsefInsetPenOK(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFDFFFFFL | (value ? 1 : 0) << 21) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 20, the "usef" partner of bit 4 (getArrowheadsOK).
	 */
	boolean getUsefArrowheadsOK() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 0x100000) >> 20)) != 0);
	}

	boolean setUsefArrowheadsOK(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFEFFFFFL | (value ? 1 : 0) << 20) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 19, the "usef" partner of bit 3 (getLine).
	 */
	boolean getUsefLine() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 0x80000) >> 19)) != 0);
	}

	boolean setUsefLine(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFF7FFFFL | (value ? 1 : 0) << 19) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 18, the "usef" partner of bit 2 (getHitTestLine).
	 */
	boolean getUsefHitTestLine() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 0x40000) >> 18)) != 0);
	}

	boolean setUsefHitTestLine(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFFBFFFFL | (value ? 1 : 0) << 18) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 17, the "usef" partner of bit 1 (getLineFillShape).
	 */
	boolean getUsefLineFillShape() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 0x20000) >> 17)) != 0);
	}

	boolean setUsefLineFillShape(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFFDFFFFL | (value ? 1 : 0) << 17) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 16, the lowest "usef" bit; it pairs with bit 0 (getNoLineDrawDash).
	 */
	boolean getUsefNoLineDrawDash() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 0x10000) >> 16)) != 0);
	}

	boolean setUsefNoLineDrawDash(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFFEFFFFL | (value ? 1 : 0) << 16) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 9, the only low flag outside bits 0 to 6; its "usef" partner is bit 25.
	 */
	boolean getLineOpaqueBackColor() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 0x200) >> 9)) != 0);
	}

	boolean setLineOpaqueBackColor(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFFFFDFFL | (value ? 1 : 0) << 9) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 6. getPenAlignInset returns this bit only after its three companion bits are
	 * confirmed set.
	 */
	boolean getInsetPen() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 0x40) >> 6)) != 0);
	}

	boolean setInsetPen(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFFFFFBFL | (value ? 1 : 0) << 6) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 5, one of the companion bits that getPenAlignInset requires.
	 */
	boolean getInsetPenOK() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 0x20) >> 5)) != 0);
	}

	boolean setInsetPenOK(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFFFFFDFL | (value ? 1 : 0) << 5) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 4, the partner of bit 20.
	 */
	boolean getArrowheadsOK() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 0x10) >> 4)) != 0);
	}

	boolean setArrowheadsOK(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFFFFFEFL | (value ? 1 : 0) << 4) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 3, the partner of bit 19.
	 */
	boolean getLine() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 8) >> 3)) != 0);
	}

	boolean setLine(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFFFFFF7L | (value ? 1 : 0) << 3) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 2, the partner of bit 18.
	 */
	boolean getHitTestLine() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 4) >> 2)) != 0);
	}

	boolean setHitTestLine(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFFFFFFBL | (value ? 1 : 0) << 2) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 1, the partner of bit 17.
	 */
	boolean getLineFillShape() throws Exception
	{
		if (!getHasDefined())
			return false;
		return ((((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 2) >> 1)) != 0);
	}

	boolean setLineFillShape(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue(((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFFFFFFDL | (value ? 1 : 0) << 1) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Tests bit 0 directly, so no shift is needed.
	 */
	boolean getNoLineDrawDash() throws Exception
	{
		if (!getHasDefined())
			return false;
		return (((ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).getValue() & 1)) != 0);
	}

	/**
	 * Clears bit 0 and ORs in 0 or 1 unshifted; other bits are kept and the result stays within 32
	 * bits.
	 */
	boolean setNoLineDrawDash(boolean value) throws Exception
	{
		if (getHasDefined())
			ObjectSupport.instanceOf(m_prop.get(m_key), FOPTEBid.class).setValue((((((ObjectSupport.instanceOf(m_prop
					.get(m_key), FOPTEBid.class)).getValue() & 0xFFFFFFFEL) | (value ? 1 : 0)) & 0xFFFFFFFFL)));
		return value;
	}

	/**
	 * Only stores the table reference and key. Because every accessor looks the key up again on
	 * each call, later additions or removals of that entry in prop change what this object
	 * reports.
	 */
	LineStyleBooleanProperties(msofbtRGFOPTE prop, int key) throws Exception
	{
		m_prop = prop;
		m_key = key;
	}

	/**
	 * Equal when all 18 results match: presence, the derived pen-align flag, and all 16 stored
	 * bits. The keys themselves are not compared. Two objects whose keys are both absent compare
	 * equal, because every getter then returns false.
	 */
	boolean compare(LineStyleBooleanProperties lineProperties)
			throws Exception
	{
		// Short-circuits at the first mismatch, so later getters are not called once one differs.
		if (getHasDefined() == lineProperties.getHasDefined()
				&& getPenAlignInset() == lineProperties.getPenAlignInset()
				&& getUsefLineOpaqueBackColor() == lineProperties
						.getUsefLineOpaqueBackColor()
				&& getUsefInsetPen() == lineProperties.getUsefInsetPen()
				&& getUsefInsetPenOK() == lineProperties.getUsefInsetPenOK()
				&& getUsefArrowheadsOK() == lineProperties
						.getUsefArrowheadsOK()
				&& getUsefLine() == lineProperties.getUsefLine()
				&& getUsefHitTestLine() == lineProperties.getUsefHitTestLine()
				&& getUsefLineFillShape() == lineProperties
						.getUsefLineFillShape()
				&& getUsefNoLineDrawDash() == lineProperties
						.getUsefNoLineDrawDash()
				&& getLineOpaqueBackColor() == lineProperties
						.getLineOpaqueBackColor()
				&& getInsetPen() == lineProperties.getInsetPen()
				&& getInsetPenOK() == lineProperties.getInsetPenOK()
				&& getArrowheadsOK() == lineProperties.getArrowheadsOK()
				&& getLine() == lineProperties.getLine()
				&& getHitTestLine() == lineProperties.getHitTestLine()
				&& getLineFillShape() == lineProperties.getLineFillShape()
				&& getNoLineDrawDash() == lineProperties.getNoLineDrawDash())
			return true;
		else
			return false;
	}

	/**
	 * Builds one "1;" or "0;" token per flag, in the same 18-item order as compare, including a
	 * trailing semicolon. An object with an absent key yields "0;" repeated 18 times, 36
	 * characters in all.
	 */
	StringBuilderSupport getAsString() throws Exception
	{
		StringBuilderSupport lineStyleBooleanPropertiesString = new StringBuilderSupport();
		// The first token is presence. Callers can tell an absent entry from a present all-zero
		// value only by this token.
		String boolValue = (getHasDefined()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getPenAlignInset()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getUsefLineOpaqueBackColor()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getUsefInsetPen()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getUsefInsetPenOK()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getUsefArrowheadsOK()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getUsefLine()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getUsefHitTestLine()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getUsefLineFillShape()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getUsefNoLineDrawDash()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getLineOpaqueBackColor()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getInsetPen()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getInsetPenOK()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getArrowheadsOK()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getLine()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getHitTestLine()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getLineFillShape()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		boolValue = (getNoLineDrawDash()) ? "1" : "0";
		lineStyleBooleanPropertiesString.append(StringSupport.concat(boolValue,
				";"));
		// Returns the builder itself rather than a String, so callers can keep appending to it.
		return lineStyleBooleanPropertiesString;
	}
}
