/*
 * Reads and writes single bits of a 32-bit flag word, held as a FOPTEBid value under one key of a
 * property map, so each boolean is a view over shared storage rather than a stored field. Each
 * value bit used here lies in bits 0 to 9 and has a companion Usef bit at n + 16, for example
 * InsetPen at bit 6 and UsefInsetPen at bit 22. When the key is absent, every getter returns false
 * and every setter changes nothing but still returns its argument, which lets setters be chained.
 * The pen-alignment pair combines four of these bits.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

class LineStyleBooleanProperties {
	
	/**
	 * Key of the map entry whose FOPTEBid value holds the flags; every accessor looks it up
	 * afresh.
	 */
	private int m_key;
	
	/**
	 * Guard checked by every accessor before it reads the entry, so nothing is read or written for
	 * an undefined key.
	 */
	boolean getHasDefined() throws Exception
	{
		return m_prop.containsKey(m_key);
	}

	/**
	 * Shared property map; setters write straight into its FOPTEBid entry.
	 */
	private msofbtRGFOPTE m_prop;
	
	/**
	 * Reports the InsetPen bit only when UsefInsetPenOK, InsetPenOK and UsefInsetPen are all set;
	 * in every other case it returns false.
	 */
	boolean getPenAlignInset() throws Exception {  if (getUsefInsetPenOK() && getInsetPenOK() && getUsefInsetPen()) { return getInsetPen(); } return false; }
	/**
	 * The nested calls run innermost first and each returns its argument, so bits 6, 22, 5 and 21
	 * all get the same value. With the key defined, true ORs in 0x0060_0060, after which
	 * getPenAlignInset returns true.
	 */
	boolean setPenAlignInset(boolean value) throws Exception { setUsefInsetPenOK(setInsetPenOK(setUsefInsetPen(setInsetPen(value)))); return value; }
	
	static final long DefaultValue =  46;
	
	boolean getUsefLineOpaqueBackColor() throws Exception
	{
		if (!getHasDefined())
			return false;
		// Example: flags 0x0200_0000, masked with 0x200_0000 and shifted right by 25, give 1, so
		// the result is true; all other bits are ignored.
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		return ((flags & 0x200_0000) >> 25) != 0;
	}
	
	boolean setUsefLineOpaqueBackColor(boolean value) throws Exception
	{
		// Read-modify-write: the mask with only bit 25 off clears the old bit, and the new bit is
		// shifted into place and ORed in. The 0xffffffffL masks keep the result in the unsigned
		// 32-bit range even though the int literal mask is negative.
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xfdff_ffff & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 25) & (long)0xffffffffL);
		return value;
	}
	
	boolean getUsefInsetPen() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		// Bit 22, the companion of the InsetPen bit 6.
		return ((flags & 0x40_0000) >> 22) != 0;
	}
	
	boolean setUsefInsetPen(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xffbf_ffff & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 22) & (long)0xffffffffL);
		return value;
	}
	
	boolean getUsefInsetPenOK() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		// Bit 21; getPenAlignInset reads it together with bits 5, 6 and 22.
		return ((flags & 0x20_0000) >> 21) != 0;
	}
	
	boolean setUsefInsetPenOK(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xffdf_ffff & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 21) & (long)0xffffffffL);
		return value;
	}
	
	boolean getUsefArrowheadsOK() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		// Bit 20; pairs with ArrowheadsOK at bit 4.
		return ((flags & 0x10_0000) >> 20) != 0;
	}
	
	boolean setUsefArrowheadsOK(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xffef_ffff & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 20) & (long)0xffffffffL);
		return value;
	}
	
	boolean getUsefLine() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		// Bit 19; pairs with Line at bit 3.
		return ((flags & 0x8_0000) >> 19) != 0;
	}
	
	boolean setUsefLine(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xfff7_ffff & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 19) & (long)0xffffffffL);
		return value;
	}
	
	boolean getUsefHitTestLine() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		return ((flags & 0x4_0000) >> 18) != 0;
	}
	
	boolean setUsefHitTestLine(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xfffb_ffff & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 18) & (long)0xffffffffL);
		return value;
	}
	
	boolean getUsefLineFillShape() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		return ((flags & 0x2_0000) >> 17) != 0;
	}
	
	boolean setUsefLineFillShape(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xfffd_ffff & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 17) & (long)0xffffffffL);
		return value;
	}
	
	boolean getUsefNoLineDrawDash() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		// Bit 16; pairs with NoLineDrawDash at bit 0.
		return ((flags & 0x1_0000) >> 16) != 0;
	}
	
	boolean setUsefNoLineDrawDash(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xfffe_ffff & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 16) & (long)0xffffffffL);
		return value;
	}
	
	boolean getLineOpaqueBackColor() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		// Bit 9, the highest value bit used here; its companion is bit 25.
		return ((flags & 0x200) >> 9) != 0;
	}
	
	boolean setLineOpaqueBackColor(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xffff_fdff & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 9) & (long)0xffffffffL);
		return value;
	}
	
	boolean getInsetPen() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		// getPenAlignInset reports this bit only when bits 5, 21 and 22 are also set.
		return ((flags & 0x40) >> 6) != 0;
	}
	
	boolean setInsetPen(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xffff_ffbf & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 6) & (long)0xffffffffL);
		return value;
	}
	
	boolean getInsetPenOK() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		return ((flags & 0x20) >> 5) != 0;
	}
	
	boolean setInsetPenOK(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xffff_ffdf & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 5) & (long)0xffffffffL);
		return value;
	}
	
	boolean getArrowheadsOK() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		return ((flags & 0x10) >> 4) != 0;
	}
	
	boolean setArrowheadsOK(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xffff_ffef & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 4) & (long)0xffffffffL);
		return value;
	}
	
	boolean getLine() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		// Bit 3; pairs with UsefLine at bit 19.
		return ((flags & 0x8) >> 3) != 0;
	}
	
	boolean setLine(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xffff_fff7 & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 3) & (long)0xffffffffL);
		return value;
	}
	
	boolean getHitTestLine() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		return ((flags & 0x4) >> 2) != 0;
	}
	
	boolean setHitTestLine(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xffff_fffb & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 2) & (long)0xffffffffL);
		return value;
	}
	
	boolean getLineFillShape() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		// Bit 1; pairs with UsefLineFillShape at bit 17.
		return ((flags & 0x2) >> 1) != 0;
	}
	
	boolean setLineFillShape(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xffff_fffd & (long)0xffffffffL) | ((value ? 0x1 : 0x0) << 1) & (long)0xffffffffL);
		return value;
	}
	
	boolean getNoLineDrawDash() throws Exception
	{
		if (!getHasDefined())
			return false;
		long flags = (long)(((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue());
		// Bit 0 needs no shift, so the mask alone decides the result.
		return (flags & 0x1) != 0;
	}
	
	boolean setNoLineDrawDash(boolean value) throws Exception
	{
		if (getHasDefined())
			 ((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).setValue((((FOPTEBid)ObjectSupport.instanceOf(m_prop.get(m_key),FOPTEBid.class)).getValue() & 0xffff_fffe & (long)0xffffffffL) | (value ? 0x1 : 0x0) & (long)0xffffffffL);
		return value;
	}
	
	/**
	 * Keeps the map reference rather than a copy, so every later read and write goes through to
	 * that map's entry. The entry does not have to exist yet, because the accessors check for it.
	 */
	LineStyleBooleanProperties(msofbtRGFOPTE prop, int key) throws Exception
	{
		this.m_prop = prop;
		this.m_key = key;
	}
}
