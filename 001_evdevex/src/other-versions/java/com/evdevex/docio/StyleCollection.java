/*
 * Holds a document's styles in the inner list inherited from CollectionImpl. Adding a style binds
 * it to this collection's document and gives it a generated name when its own is blank. Name and
 * id lookups scan the list linearly, and most of them return the last match rather than the first.
 * Two flag bits and two stored names record details for the fixed indexes 13 and 14.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

/** 
 * StyleCollection class
 */
public class StyleCollection extends CollectionImpl implements Iterable, IStyleCollection {
	/**
	 * Both names start empty and change only through their setters; they are independent of the
	 * flag bits.
	 */
	String m_FixedIndex13StyleName = "";
	String m_FixedIndex14StyleName = "";

	/** 
	 * returns IStyle Indexed object at position <paramref name="index"/>
	 */
	public IStyle get(int index) throws Exception {
		return (IStyle)(getInnerList()).get(index);
	}

	/** 
	 * Initializes a new instance of the class.
	 */
	StyleCollection(WordDocument doc) throws Exception {
		super(doc, doc);
	}


	/** 
	 * Adds  style descriptor to the collection.
	 */
	public int add(IStyle style) throws Exception {
		// Throws with the parameter name as message. The cast below also requires the style to be
		// an XDLSSerializableBase.
		if (style == null)
			throw new NullPointerException("style");

		XDLSSerializableBase serBase = (XDLSSerializableBase)style;
		// The style is bound to this collection's document before it is listed, so lookups never
		// see an unbound style.
		serBase.cloneRelationsTo(getDocument(), null);
		serBase.setOwner(getDocument());
		
		/// Set alternative name for the style.
		if (StringSupport.isNullOrEmpty(StringSupport.trim(style.getName())))
			updateAlternateStyleName(style);
		getInnerList().add(style);
		// The new position is count minus one, because the style was just appended.
		return getInnerList().getCount() - 1;
	}

	public IStyle findByName(String name) throws Exception {
		// Returns the last style with exactly this name, or null.
		return findStyleByName(getInnerList(), name);
	}

	public IStyle findByName(String name, StyleType styleType) throws Exception {
		return findStyleByName(getInnerList(), name, styleType);
	}

	IStyle findByName(String name, StyleType styleType, RefSupport<ListSupport<String>> styelNames, RefSupport<Boolean> isDiffTypeStyleFound) throws Exception {
		// The two reference holders are out parameters: one collects related names and the other
		// reports a same-named style of another type.
		return findStyleByName(getInnerList(), name, styleType, styelNames, isDiffTypeStyleFound);
	}

	public IStyle findById(int styleId) throws Exception {
		return findStyleById(getInnerList(), styleId);
	}

	void cloneToImpl(CollectionImpl coll) throws Exception {
		// Each element is cloned and passed through add, so clones are bound to the target's
		// document and receive generated names if theirs are blank.
		StyleCollection stColl = (StyleCollection)ObjectSupport.instanceOf(coll, StyleCollection.class);
		IStyle istyle = null;

		int cnt = getInnerList().getCount();
		for (int i = 0; i < cnt; i++) {
			istyle = (IStyle)ObjectSupport.instanceOf(getInnerList().get(i), IStyle.class);
			stColl.add(istyle.clone());
		}
	}

	private void updateAlternateStyleName(IStyle style) throws Exception {
		// Candidates are "a" plus a number starting at the current count. With three styles and
		// "a3" taken, "a4" is tried next and assigned if free.
		int styleIndex = (int)getInnerList().getCount();
		String styleName = StringSupport.concat("a", styleIndex);
		while (isSameNameExists(styleName))
		{
			styleIndex++;
			styleName = StringSupport.concat("a", styleIndex);
		}
		style.setName(styleName);
	}

	private boolean isSameNameExists(String styleName) throws Exception {
		// A linear scan that returns on the first equal name.
		Iterator iterator = getInnerList().iterator();
		while (iterator.hasNext())
		{
			IStyle style = (IStyle)iterator.next();
			if (ObjectSupport.equals(style.getName(), styleName))
				return true;
		}

		return false;
	}

	/**
	 * Scanning continues after a hit, so with duplicate names the last match wins; null elements
	 * are skipped.
	 */
	static IStyle findStyleByName(ListSupport<Object> styles, String name) throws Exception {
		IStyle retStyle = null;

		for (int i = 0; i < styles.getCount(); i++)
		{
			IStyle style = (IStyle)ObjectSupport.instanceOf(styles.get(i), IStyle.class);

			if (style != null && ObjectSupport.equals(style.getName(), name))
				retStyle = style;
		}

		return retStyle;
	}

	/**
	 * Breaks at the first match, so duplicates resolve to the earliest style instead.
	 */
	static IStyle findStyleByName(ListSupport<Object> styles, String name, boolean findFirstStyle) throws Exception {
		IStyle retStyle = null;

		for (int i = 0; i < styles.getCount(); i++)
		{
			IStyle style = (IStyle)ObjectSupport.instanceOf(styles.get(i), IStyle.class);

			if (style != null && ObjectSupport.equals(style.getName(), name))
			{
				retStyle = style;
				break;
			}
		}

		return retStyle;
	}

	IStyle findFirstStyleByName(String name) throws Exception {
		return findStyleByName(getInnerList(), name, true);
	}

	/**
	 * Matches the string against getStyleIDName rather than the display name; only Style instances
	 * count, and the last match wins.
	 */
	Style findStyleById(String name) throws Exception {
		ListSupport<Object> styles = getInnerList();
		Style retStyle = null;

		for (int i = 0; i < styles.getCount(); i++)
		{
			Style style = (Style)ObjectSupport.instanceOf(styles.get(i), Style.class);

			if (style != null && ObjectSupport.equals(style.getStyleIDName(), name))
				retStyle = style;
		}

		return retStyle;
	}

	static IStyle findStyleByName(ListSupport<Object> styles, String name, StyleType styleType) throws Exception {
		// A null name returns null at once. Otherwise both name and type must match, and the last
		// such style wins.
		if (name == null)
			return null;
		IStyle retStyle = null;

		for (int i = 0; i < styles.getCount(); i++)
		{
			Style style = (Style)ObjectSupport.instanceOf(styles.get(i), Style.class);

			if (style != null && ObjectSupport.equals(style.getName(), name) && style.getStyleType().getEnumValue() == styleType.getEnumValue())
				retStyle = style;
		}

		return retStyle;
	}

	/**
	 * Every style named exactly name, or starting with name plus "_", is appended to styleNames,
	 * so for "Heading" both "Heading" and "Heading_1" are added. A same-named style of another
	 * type sets the flag to true and never back to false.
	 */
	IStyle findStyleByName(ListSupport<Object> styles, String name, StyleType styleType, RefSupport<ListSupport<String>> styleNames, RefSupport<Boolean> isDiffTypeStyleFound) throws Exception {
		if (name == null)
			return null;
		IStyle retStyle = null;

		for (int i = 0; i < styles.getCount(); i++)
		{
			Style style = (Style)ObjectSupport.instanceOf(styles.get(i), Style.class);

			if (style != null)
			{
				if (StringSupport.startsWith(style.getName(), StringSupport.concat(name, "_")))
					styleNames.getValue().add(style.getName());

				if (ObjectSupport.equals(style.getName(), name))
				{
					if (style.getStyleType().getEnumValue() == styleType.getEnumValue())
						retStyle = style;
					else
						isDiffTypeStyleFound.setValue(true);

					styleNames.getValue().add(style.getName());
				}
			}
		}

		return retStyle;
	}

	static IStyle findStyleById(ListSupport<Object> styles, int styleId) throws Exception {
		IStyle retStyle = null;

		for (int i = 0; i < styles.getCount(); i++)
		{
			Style style = (Style)ObjectSupport.instanceOf(styles.get(i), Style.class);

			// Compares numeric ids; the last match wins, or null when none matches.
			if (style != null && style.getStyleId() == styleId)
				retStyle = style;
		}

		return retStyle;
	}

	// Bit 0: fixed index 13 has style; bit 1: fixed index 14 has style.
	private byte m_bFlags;

	public boolean getFixedIndex13HasStyle() throws Exception {
		// Masking with 0xff first gives the unsigned byte; then bit 0 is tested.
		return ((int)(m_bFlags &  0xff) &  0x1) != 0;
	}

	public boolean setFixedIndex13HasStyle(boolean value) throws Exception {
		// Mask 254 clears only bit 0 before the new value is ORed in. With flags 2 and true, the
		// result is 3.
		m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & 254 | (value ? 1 : 0));
		return value;
	}

	public boolean getFixedIndex14HasStyle() throws Exception {
		return ((int)(m_bFlags &  0xff) &  0x2) >> 1 != 0;
	}

	public boolean setFixedIndex14HasStyle(boolean value) throws Exception {
		// Mask 253 clears only bit 1, and true shifted left sets value 2, so flags 1 with true
		// becomes 3.
		m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & 253 | ((value ? 1 : 0) << 1));
		return value;
	}


	/** 
	 * Gets the name of the style with field index equals '13'. Default value is an empty string.
	 */
	public String getFixedIndex13StyleName() throws Exception {
		return this.m_FixedIndex13StyleName;
	}


	/** 
	 * Sets the name of the style with field index equals '13'. Default value is an empty string.
	 */
	public String setFixedIndex13StyleName(String value) throws Exception {
		// The value is stored as given, null included, and returned to the caller.
		this.m_FixedIndex13StyleName = value;
		return value;
	}


	/** 
	 * Gets the name of the style with field index equals '14'. Default value is an empty string.
	 */
	public String getFixedIndex14StyleName() throws Exception {
		return this.m_FixedIndex14StyleName;
	}


	/** 
	 * Sets the name of the style with field index equals '14'. Default value is an empty string.
	 */
	public String setFixedIndex14StyleName(String value) throws Exception {
		this.m_FixedIndex14StyleName = value;
		return value;
	}

}
