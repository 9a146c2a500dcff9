/*
 * Holds the shared state and behaviour of a document style: its name, numeric style id, base
 * style, character format, next and linked style names, UI flag bits and raw table-style bytes.
 * Renaming through setName rejects empty or duplicate names in the owning document and looks the
 * lowercased, space-free name up in getBuiltinStyleIds to pick the style id. The applyBaseStyle
 * overloads resolve a base style in the owning document and chain this style's character format to
 * the base's format. importStyleTo, compareAndImportStyle, addNewStyle and cloneRelationsTo
 * together copy a style into another document, reusing an equal style already there or adding a
 * clone that is renamed with a UUID suffix when needed. Static helpers build built-in styles
 * through BuiltinStyleLoader and convert between BuiltinStyle values and style names.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;

/** 
 Represent the document style. 
*/
public abstract class Style extends XDLSSerializableBase implements IStyle
{
	/** 
	 Represent style id for user defined  style. 
	*/
	protected static final int DEF_USER_STYLE_ID = 0x0FFE;

	
	/**
	 * Numeric style id; it starts as the user-defined id and is replaced by setName when the name
	 * matches a key in getBuiltinStyleIds, or reset by addNewStyle for renamed clones.
	 */
	private int m_styleId = DEF_USER_STYLE_ID;
	/**
	 * Display name; the constructor gives it a default, setName validates it, while setStyleName
	 * and readXmlAttributes assign it without the duplicate check or id lookup.
	 */
	private String m_strName;

	/**
	 * Style this one inherits from; its character format is installed as the base format of
	 * m_chFormat whenever it is set through an applyBaseStyle overload.
	 */
	protected IStyle m_baseStyle;
	/**
	 * Character format owned by this style; the constructor and cloneImpl both set its owner to
	 * the style that holds it.
	 */
	protected WCharacterFormat m_chFormat;
	protected WordStyleType m_typeCode;
	/**
	 * May hold either a style name or a key of the document's style name-id map; getNextStyle
	 * resolves which one it is.
	 */
	protected String m_nextStyle;
	protected String m_linkStyle;
	private String m_styleIDName;

	/**
	 * Raw table style bytes, stored and returned as given without copying.
	 */
	protected byte[] m_tapx;

	byte[] getTableStyleData() throws Exception
	{
		return m_tapx;
	}
	/**
	 * Like the other setters here, this returns the value it was given so callers can chain the
	 * assignment.
	 */
	byte[] setTableStyleData(byte[] value) throws Exception
	{
		m_tapx = value;
		return value;
	}

	WordStyleType getTypeCode() throws Exception
	{
		return m_typeCode;
	}
	/**
	 * Switching a paragraph style's inner type away from ParagraphStyle first drops its base
	 * style, so a paragraph-only base does not stay attached to a style of another kind.
	 */
	WordStyleType setTypeCode(WordStyleType value) throws Exception
	{
		//Word file will have Paragraph style. So if inner type is Character then should remove the base style added for paragraph.
		if (getStyleType().getEnumValue() == StyleType.ParagraphStyle.getEnumValue() && value.getEnumValue() != WordStyleType.ParagraphStyle.getEnumValue())
			removeBaseStyle();

		m_typeCode = value;
		return value;
	}

	/** 
	 Represents character format of this style. 
	*/
	public WCharacterFormat getCharacterFormat() throws Exception
	{
		return m_chFormat;
	}

	/** 
	 The name of the style. 
	*/
	@Override
	public String getName() throws Exception
	{
		return m_strName;
	}
	/** 
	 The name of the style. 
	*/
	@Override
	public String setName(String value) throws Exception
	{
		// Null and empty names are both rejected before any document state is touched.
		if (value == null || value.length() == 0)
			throw new NullPointerException("Name");

		//Clearing the Normal and DefaultParagraphFont style base styles, if user modify style names from [Style] to [Default Paragraph Font] or [Normal].
		if (getStyleType().getEnumValue() == StyleType.ParagraphStyle.getEnumValue() && ObjectSupport.equals(value, "Normal") && !getDocument().getIsNormalStyleDefined())
		{
			(((StyleCollection)getDocument().getStyles()).getInnerList()).remove(m_baseStyle);
			// The previous base is also removed from the document's inner style list, and the
			// document flag is set so only the first style renamed to Normal takes this path.
			this.removeBaseStyle();
			getDocument().setIsNormalStyleDefined(true);
		}
		else if (getStyleType().getEnumValue() == StyleType.CharacterStyle.getEnumValue() && (ObjectSupport.equals(value, "DefaultParagraphFont") || ObjectSupport.equals(value, "Default Paragraph Font")) && !getDocument().getIsDefaultParagraphFontStyleDefined())
		{
			(((StyleCollection)getDocument().getStyles()).getInnerList()).remove(m_baseStyle);
			
			// Same clean-up as for Normal, applied to a character style renamed to either spelling
			// of Default Paragraph Font.
			this.removeBaseStyle();
			getDocument().setIsDefaultParagraphFontStyleDefined(true);
		}

		// The duplicate check is skipped while the document is opening, mail-merging or cloning;
		// only a style of the same type with the same name counts as a duplicate.
		if (!getDocument().getIsOpening() && !getDocument().getIsMailMerge() && !getDocument().getIsCloning() && getDocument() != null && getDocument().getStyles().findByName(value, getStyleType()) != null)
			throw new ArgumentException("Name of style already exists");
		// Spaces are removed and the name lowercased to match the table keys; for example "Heading
		// 1" becomes "heading1", which maps to id 1, while "My Style" is not a key and falls back
		// to DEF_USER_STYLE_ID.
		String name = StringSupport.replace(value, " ", "").toLowerCase();
		// The id table is rebuilt on every call, so each rename allocates a new dictionary.
		DictionarySupport<String, Integer> builtinIds = getBuiltinStyleIds();
		if (builtinIds.containsKey(name))
			setStyleId(builtinIds.get(name));
		else
			setStyleId(DEF_USER_STYLE_ID);
		// The name is stored only after the id has been chosen, so a thrown exception above leaves
		// both the name and the id unchanged.
		m_strName = value;
		return value;
	}

	IStyle getBaseStyle() throws Exception
	{
		return m_baseStyle;
	}

	int getStyleId() throws Exception
	{
		return m_styleId;
	}
	int setStyleId(int value) throws Exception
	{
		m_styleId = value;
		return value;
	}

	/**
	 * Each subclass reports its kind; setName, applyBaseStyle, compare and the import path all
	 * branch on this value.
	 */
	@Override
	public abstract StyleType getStyleType() throws Exception;


	/** 
	 Gets the builtin style identifier for this Style. 
	*/
	public BuiltinStyle getBuiltInStyleIdentifier() throws Exception
	{
		// The result depends only on the current name, so renaming a style changes its built-in
		// identifier; unknown names give BuiltinStyle.User.
		return nameToBuiltIn(getName());
	}

	/** 
	 Specifies the style name to be used for the following paragraph. 
	*/
	public String getNextStyle() throws Exception
	{
		// Resolution order: a key in the document's name-id map yields the mapped name, an
		// existing style name is returned as is, and anything else, including a null field, yields
		// this style's own name.
		String value = "";
		if (m_nextStyle != null)
		{
			//Next style may not be the style name. It may be a style identifier.
			if (getDocument().getStyleNameIds().containsKey(m_nextStyle))
				value = getDocument().getStyleNameIds().get(m_nextStyle);
			else
			if (getDocument().getStyles().findByName(m_nextStyle) != null)
				value = m_nextStyle;
			else
				//Falls back to this style's own name.
				value = this.getName();
		}
		else
			value = this.getName();
			// The result is never null when the name is set; an empty string is returned only if
			// m_nextStyle is non-null and the name itself is empty.
			return value;
	}
	/** 
	 Specifies the style name to be used for the following paragraph. 
	*/
	public String setNextStyle(String value) throws Exception
	{
		m_nextStyle = value;
		return value;
	}

	/** 
	 Specifies the linking style. 
	*/
	public String getLinkStyle() throws Exception
	{
		return m_linkStyle;
	}
	/** 
	 Specifies the linking style. 
	*/
	public String setLinkStyle(String value) throws Exception
	{
		m_linkStyle = value;
		return value;
	}

	String getStyleIDName() throws Exception
	{
		return m_styleIDName;
	}
	String setStyleIDName(String value) throws Exception
	{
		m_styleIDName = value;
		return value;
	}


	/**
	 * Bit field for the UI flags: bit 0 primary, bit 1 semi-hidden, bit 2 unhide-when-used, bit 3
	 * custom; all start cleared.
	 */
	private byte m_bFlags;

	/** 
	 Specifies whether the style is visible in UI. 
	*/
	public boolean getIsPrimaryStyle() throws Exception
	{
		// Reads bit 0; the setter below masks with 0xFE so only that bit changes.
		return ((m_bFlags & 0x01) != 0);
	}
	/** 
	 Specifies whether the style is visible in UI. 
	*/
	public boolean setIsPrimaryStyle(boolean value) throws Exception
	{
		// For example, flags 0x06 with value true give (0x06 & 0xFE) | 1 = 0x07, leaving the other
		// three bits intact.
		m_bFlags = (byte)((m_bFlags & 0xFE) | (value ? 1 : 0));
		return value;
	}

	boolean getIsSemiHidden() throws Exception
	{
		// Bit 1 is isolated and shifted down before the test.
		return ((m_bFlags & 0x02) >> 1) != 0;
	}
	boolean setIsSemiHidden(boolean value) throws Exception
	{
		// Shift binds tighter than bitwise OR, so the value lands in bit 1; with flags 0x05 and
		// true the result is (0x05 & 0xFD) | 0x02 = 0x07.
		m_bFlags = (byte)((m_bFlags & 0xFD) | (value ? 1 : 0) << 1);
		return value;
	}
	boolean getUnhideWhenUsed() throws Exception
	{
		return ((m_bFlags & 0x04) >> 2) != 0;
	}
	boolean setUnhideWhenUsed (boolean value) throws Exception
	{
		// Clears bit 2 with 0xFB, then sets it from the value shifted left by two.
		m_bFlags = (byte)((m_bFlags & 0xFB) | (value ? 1 : 0) << 2);
		return value;
	}
	boolean getIsCustom () throws Exception
	{
		return ((m_bFlags & 0x08) >> 3) != 0;
	}
	boolean setIsCustom (boolean value) throws Exception
	{
		// Clears bit 3 with 0xF7, then sets it from the value shifted left by three; for example
		// 0x0F with false becomes 0x07.
		m_bFlags = (byte)((m_bFlags & 0xF7) | (value ? 1 : 0) << 3);
		return value;
	}

	/**
	 * Stays at Integer.MIN_VALUE until a priority is assigned, so that value marks a priority that
	 * was never set.
	 */
	private int uiPriority = Integer.MIN_VALUE;
/** 
 Specifies the UI priority of the style.

*/
	int getUIPriority() throws Exception
	{
		return uiPriority;
	}
	int setUIPriority(int value) throws Exception
	{
		uiPriority = value;
		return value;
	}

	protected Style(WordDocument doc) throws Exception
	{
		// The document is passed both as the document and as the owner, so a new style belongs
		// directly to its document.
		super(doc, doc);
		// A new style starts with type code 0, no base style and no next style until they are set.
		m_typeCode = WordStyleType.valueOf(0);
		m_baseStyle = null;
		m_nextStyle = null;
		m_chFormat = new WCharacterFormat(getDocument());
		// The format is told its owner so it can reach this style.
		m_chFormat.setOwner(this);

		// The default name is "Style" followed by the current style count, for example "Style3"
		// when the document holds three styles; it is not checked against existing names.
		m_strName = StringSupport.concat("Style", doc.getStyles().getCount());
	}

	/** 
	 Applies the named style as the base style.
	 @param styleName The name of the base style.
	*/
	public void applyBaseStyle(String styleName) throws Exception
	{
		// Passing the style's own name asks for the default base of its kind instead of a
		// self-reference; a style that already is that default returns at once and keeps its
		// current base.
		if (ObjectSupport.equals(styleName, getName()))
		{
			// The switch compares the enum constant's name as a string, so the case labels must
			// match the StyleType constant names exactly.
			switch (getStyleType().toString())
			{
				case "ParagraphStyle":
					if (ObjectSupport.equals(getName(), "Normal"))
						return;
					// A non-Normal paragraph style named after itself is based on Normal.
					m_baseStyle = m_doc.getStyles().findByName("Normal");
					break;
				case "CharacterStyle":
					if (!ObjectSupport.equals(getName(), "Default Paragraph Font") && !ObjectSupport.equals(getName(), "DefaultParagraphFont"))
						m_baseStyle = m_doc.getStyles().findByName("Default Paragraph Font");
					else
						return;
					break;
				case "TableStyle":
					if (!ObjectSupport.equals(getName(), "Normal Table") && !ObjectSupport.equals(getName(), "TableNormal"))
						m_baseStyle = m_doc.getStyles().findByName("Normal Table");
					else
						return;
					break;
				case "NumberingStyle":
					if (!ObjectSupport.equals(getName(), "No List") && !ObjectSupport.equals(getName(), "NoList"))
						m_baseStyle = m_doc.getStyles().findByName("No List");
					else
						return;
					break;
				default:
					break;
			}
		}
		else
			m_baseStyle = m_doc.getStyles().findByName(styleName, getStyleType());
		if (m_baseStyle == null)
		{
			//Retrive default style.
			m_baseStyle = m_doc.getStyles().findByName(styleName);
		}
		// When nothing is found a new empty style is created as base: a character style for
		// character styles and a paragraph style for every other kind. The new style is not added
		// to the document's style collection here.
		if (m_baseStyle == null && this.getStyleType().getEnumValue() == StyleType.CharacterStyle.getEnumValue())
			m_baseStyle = new WCharacterStyle(m_doc);
		else
			if (m_baseStyle == null)
				m_baseStyle = new WParagraphStyle(m_doc);
		// After the steps above the base is never null, so this always chains the character format
		// to the base's format.
		if (m_baseStyle != null)
			this.getCharacterFormat().applyBase(((Style)m_baseStyle).getCharacterFormat());
	}

	/** 
	 Applies built-in Word Style.
	 @param bStyle Built-in Word Style.
	*/
	public void applyBaseStyle(BuiltinStyle bStyle) throws Exception
	{
		// The document's addStyle supplies the built-in style, and its name then goes through the
		// string overload above, including that overload's fallbacks.
		IStyle style = m_doc.addStyle(bStyle);
		if (style != null)
		{
			applyBaseStyle(style.getName());
		}
	}

	/**
	 * Used by importStyleTo and compareAndImportStyle to produce the copy that is added to another
	 * document; cloneImpl below gives the copy its own character format.
	 */
	@Override
	public abstract IStyle clone();

	void applyBaseStyle(Style baseStyle) throws Exception
	{
		// Unlike the string overload, this takes the given style directly and does no lookup; a
		// null argument would fail when its character format is read.
		m_baseStyle = baseStyle;
		this.getCharacterFormat().applyBase(((Style)m_baseStyle).getCharacterFormat());
	}

	// Need to clear Base style collection and Derived style collection when Style type changes
	void removeBaseStyle() throws Exception
	{
		// Only paragraph and character styles are handled; for any other subclass this method
		// changes nothing.
		if (this instanceof WParagraphStyle)
		{
			WParagraphStyle pstyle = (WParagraphStyle)this;
            // The paragraph style clears both its character and paragraph format bases as well as
            // the base style reference.
            pstyle.getCharacterFormat().setBaseFormat(null);
            pstyle.getParagraphFormat().applyBase(null);
            pstyle.m_baseStyle = null;
		}
		else if (this instanceof WCharacterStyle)
		{
			WCharacterStyle characterStyle = (WCharacterStyle)this;
			if (characterStyle.getCharacterFormat().getBaseFormat() != null)
				characterStyle.getCharacterFormat().setBaseFormat(null);
			if (characterStyle.m_baseStyle != null)
				characterStyle.m_baseStyle = null;
		}
	}

	/**
	 * Renames without the duplicate check and without updating the style id; addNewStyle uses it
	 * for renamed imports and then sets the id itself.
	 */
	void setStyleName(String name) throws Exception
	{
		if (name == null || name.length() == 0)
			throw new NullPointerException("Style Name should not be null or empty");
		m_strName = name;
	}

	@Override
    protected Object cloneImpl() throws Exception
	{
		// The base class copy would otherwise share m_chFormat with this style, so the clone
		// receives a new format filled from this one.
		Style st = (Style)super.cloneImpl();
		st.m_chFormat = new WCharacterFormat(getDocument());
		// Container contents are imported before the individual properties are copied, and
		// ownership moves to the clone last.
		st.m_chFormat.importContainer(this.getCharacterFormat());
		st.m_chFormat.copyProperties(this.getCharacterFormat());
		st.m_chFormat.setOwner(st);
		return st;
	}

	@Override
    void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		// Relations need moving only when the target is a different document.
		if (doc == getDocument())
			return;
		if (this.m_baseStyle != null)
		{
			// The base style is imported into the target first, which recurses through
			// importStyleTo and cloneRelationsTo along the base chain, so the clone points at the
			// target's copy of its base.
			Style baseStyle = (Style)((Style)m_baseStyle).importStyleTo(doc, false);
			if (baseStyle != null)
			{
				// Paragraph and table styles go through their own applyBaseStyle overloads; any
				// other style uses this class's Style overload.
				if (this instanceof WParagraphStyle)
					((WParagraphStyle)this).applyBaseStyle(baseStyle);
				else if (this instanceof WTableStyle)
					((WTableStyle)this).applyBaseStyle(baseStyle);
				else
					applyBaseStyle(baseStyle);
			}
		}
		// The character format and, for paragraph and table styles, the list format are then moved
		// to the target document before the owner is switched.
		getCharacterFormat().cloneRelationsTo(doc);
		if (this instanceof WParagraphStyle)
			((WParagraphStyle)this).getListFormat().cloneListRelationsTo(doc, getName());
		else if (this instanceof WTableStyle)
			((WTableStyle)this).getListFormat().cloneListRelationsTo(doc, getName());
		// The owner changes only after all relations have been redirected to the target document.
		this.setOwner(doc);
	}

	/**
	 * Checks whether the text after the last underscore has the 8-4-4-4-12 hyphenated layout
	 * produced by getUniqueStyleName; the suffix is written to guid even when the check fails.
	 */
	static boolean hasGuid(String styleName, OutSupport<String> guid) throws Exception
	{
		// The output starts empty, so a name without both an underscore and a hyphen leaves guid
		// as an empty string.
		guid.setValue("");
			String[] guidColl;
			int guidStartIndex;
		char[] splitChar = new char[] {'-'};
		if (styleName.contains("_") && styleName.contains("-"))
		{
			guidStartIndex = styleName.lastIndexOf("_") + 1;

			// A name ending in an underscore leaves guid empty, and the split then yields one
			// part, so the check fails.
			if (styleName.length() > guidStartIndex)
				guid.setValue(styleName.substring(guidStartIndex));

			// The limit of -1 keeps trailing empty parts, so a suffix ending in a hyphen produces
			// a sixth, empty part and fails the count of five.
			guidColl = guid.getValue().split(StringSupport.charAltsToRegex(splitChar), -1);
			// Five parts with lengths 8, 4, 4, 4 and 12 add up to 32 characters; subtracting the
			// four hyphens from the suffix length must give exactly that.
			if (Array.getLength(guidColl) == 5 && guid.getValue().length() - 4 == 32 && guidColl[0].length() == 8 && guidColl[1].length() == 4 && guidColl[2].length() == 4 && guidColl[3].length() == 4 && guidColl[4].length() == 12)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Two styles are equal here when their types match, their base chains compare equal level by
	 * level, and their character formats compare equal.
	 */
	boolean compare(Style style) throws Exception
	{
		if (getStyleType().getEnumValue() != style.getStyleType().getEnumValue())
			return false;
		// Recurses into the base styles, so the whole inheritance chain is compared up to the
		// first style without a base.
		if (getBaseStyle() != null && style.getBaseStyle() != null)
		{
			//Checking base style is same with style existing document.
			if (!((Style)getBaseStyle()).compare((Style)style.getBaseStyle()))
				return false;
		}
		else if ((getBaseStyle() != null && style.getBaseStyle() == null) || (getBaseStyle() == null && style.getBaseStyle() != null))
			return false;
		// If either character format is null the formats are not compared and only type and bases
		// decide.
		if (style.getCharacterFormat() != null && getCharacterFormat() != null)
		{
			if (!getCharacterFormat().compare(style.getCharacterFormat()))
				return false;
		}
		return true;
	}

	/**
	 * Compares this style with the style of the same name in the other document of a comparison
	 * and records a different character format as a tracked format change. Formatted styles
	 * compare their further formats too. Returns whether the style types match.
	 */
	boolean compareStyleBetweenDocuments(Style style) throws Exception
	{
		// A type mismatch is the only case that returns false; a format difference is recorded but
		// still returns true.
		if (getStyleType().getEnumValue() != style.getStyleType().getEnumValue())
			return false;
		if (getCharacterFormat() != null && style.getCharacterFormat() != null && !getCharacterFormat().compare(style.getCharacterFormat()))
		{
			// Property differences are recorded first, then the format is marked as changed with
			// the document's author and time before the document is notified; the null argument
			// passes no second format.
			getCharacterFormat().compareProperties(style.getCharacterFormat());
			getCharacterFormat().setIsChangedFormat(true);
			getCharacterFormat().setFormatChangeAuthorName(getDocument().m_authorName);
			getCharacterFormat().setFormatChangeDateTime(getDocument().m_dateTime);
			getDocument().characterFormatChange(getCharacterFormat(), null);
		}
		return true;
	}

	IStyle importStyleTo(WordDocument doc, boolean isParagraphStyle) throws Exception
	{
		// A style imported into its own document is returned unchanged.
		if (doc == getDocument())
			return this;

		ListSupport<String> styleNames = new ListSupport<String>(String.class);
		boolean isDiffTypeStyleFound = false;
		RefSupport<ListSupport<String>> styleNames_ref = new RefSupport<ListSupport<String>>(styleNames);
		RefSupport<Boolean> isDiffTypeStyleFound_ref = new RefSupport<Boolean>(isDiffTypeStyleFound);
		// The lookup fills styleNames with the names it saw and reports whether a style with this
		// name exists under a different type; both come back through the reference holders.
		Style foundStyle = (Style)((StyleCollection)doc.getStyles()).findByName(getName(), getStyleType(), styleNames_ref, isDiffTypeStyleFound_ref);
		styleNames = styleNames_ref.getValue();
		isDiffTypeStyleFound = isDiffTypeStyleFound_ref.getValue();
		//Add imported styles to destination styles
		if (foundStyle == null)
		{
			Style newStyle = (Style)clone();
			// No style with this name exists in the target, so the clone is added under its own
			// name, with its source name-id mapping carried over.
			if (!isDiffTypeStyleFound)
			{
				// When the document's alternate-chunk update is on, a paragraph style clone first
				// takes formatting from the target's same-named base style.
				if (isParagraphStyle && doc.getUpdateAlternateChunk() && newStyle instanceof WParagraphStyle)
				{
					copyBaseStyleFormatting(doc, (WParagraphStyle)newStyle);
				}
				foundStyle = (Style)this.addNewStyle(doc, newStyle, false, styleNames);
			}
			else
				if (doc.getImportStylesOnTypeMismatch())
					foundStyle = (Style)this.addNewStyle(doc, newStyle, true, styleNames);
				else if (getStyleType().getEnumValue() == StyleType.CharacterStyle.getEnumValue())
					foundStyle = (Style)doc.getStyles().findByName("Default Paragraph Font", StyleType.CharacterStyle);
				else if (getStyleType().getEnumValue() == StyleType.ParagraphStyle.getEnumValue())
					foundStyle = (Style)doc.getStyles().findByName("Normal", StyleType.ParagraphStyle);
				else if (getStyleType().getEnumValue() == StyleType.TableStyle.getEnumValue())
					foundStyle = (Style)doc.getStyles().findByName("Normal Table", StyleType.TableStyle);
				else
					foundStyle = (Style)doc.getStyles().findByName("No List", StyleType.NumberingStyle);
		}
		else if (doc.getImportStyles())
		{
			// Comparing base style and Character format and import to destination document.
			foundStyle = compareAndImportStyle(foundStyle, doc, styleNames);
		}
		// The name list was only needed for unique-name generation and is cleared before
		// returning.
		styleNames.clear();
		return foundStyle;
	}

	private Style compareAndImportStyle(Style foundStyle, WordDocument doc, ListSupport<String> styleNames) throws Exception
	{
		// Only character and paragraph styles can be reused on equality; table and numbering
		// styles always fall through to adding a renamed clone.
		if (this.getStyleType().getEnumValue() == StyleType.CharacterStyle.getEnumValue() || this.getStyleType().getEnumValue() == StyleType.ParagraphStyle.getEnumValue())
		{
			if (this.compare(foundStyle))
				return foundStyle;
			// Earlier imports of this style were renamed as the name plus an underscore and a
			// suffix, so such styles of the same type are checked for an equal one before a new
			// copy is added.
			for (Object styleObject : doc.getStyles())
			{
				Style style = (Style)styleObject;
				if (style.getStyleType().getEnumValue() == this.getStyleType().getEnumValue() && StringSupport.startsWith(style.getName(), StringSupport.concat(this.getName(), "_")))
				{
					if (this.compare(style))
						return style;
				}
			}
		}

		// No equal style exists, so a clone is added under a unique name derived from this style's
		// name.
		foundStyle = (Style)addNewStyle(doc, (Style)this.clone(), true, styleNames);
		
		return foundStyle;
	}
	private IStyle addNewStyle(WordDocument doc, Style newStyle, boolean isToClone, ListSupport<String> styleNames) throws Exception
	{
		String styleName = getName();
		//Generate new style name if source and destination style name and type does not match
		if (isToClone)
		{
			if (newStyle != null)
			{
				newStyle.setStyleName(getUniqueStyleName(styleName, styleNames));
				newStyle.setStyleId(DEF_USER_STYLE_ID);
			}
		}
		else
			if (getDocument().getStyleNameIds().containsValue(styleName) && !doc.getStyleNameIds().containsValue(styleName))
		{
			//Carry the source style id mapping over to the destination document.
			String styleNameId = getStyleNameId(styleName);

			// The key is added only if the target does not already use it; if the search finds
			// nothing, the key is an empty string.
			if (!doc.getStyleNameIds().containsKey(styleNameId))
				doc.getStyleNameIds().add(styleNameId, styleName);
		}

		// The style is added after any renaming, so the collection sees the final name.
		doc.getStyles().add(newStyle);
		return newStyle;
	}

	private void copyBaseStyleFormatting(WordDocument destDocument, WParagraphStyle paraStyle) throws Exception
	{
		// Only a base style with a non-empty name is matched against the target document, and only
		// a paragraph style there is used.
		WParagraphStyle basedOnStyle = paraStyle.getBaseStyle();

		if (basedOnStyle != null && !StringSupport.isNullOrEmpty(basedOnStyle.getName()))
		{
			WParagraphStyle destBasedOnStyle = ObjectSupport.instanceOf(destDocument.getStyles().findByName(basedOnStyle.getName()), WParagraphStyle.class);
			if (destBasedOnStyle != null)
			{
				// Both the paragraph and the character format of the imported style are updated
				// against the target base's formats.
				paraStyle.getParagraphFormat().updateSourceFormat(destBasedOnStyle.getParagraphFormat());
				paraStyle.getCharacterFormat().updateSourceFormat(destBasedOnStyle.getCharacterFormat());
			}
		}
	}
	String getUniqueStyleName(String styleName, ListSupport<String> styleNames) throws Exception
	{
		// A UUID suffix is appended for as long as the name is listed; each pass appends to the
		// previous result, although one pass normally suffices. For example "Title" already in the
		// list becomes "Title_" followed by a new UUID.
		while (styleNames.contains(styleName))
		{
			styleName = StringSupport.concat(StringSupport.concat(styleName, "_"), GuidSupport.newUuid());
		}
		return styleName;
	}

	private String getStyleNameId(String styleName) throws Exception
	{
		String styleNameId = "";
		// Linear scan over the document's name-id pairs; the first key whose value equals the name
		// wins and an empty string is returned when none does.
		Iterator iterator = getDocument().getStyleNameIds().iterator();
		while (iterator.hasNext())
		{
			Object pairObject = iterator.next();
			Map.Entry<String, String> pair = (Map.Entry<String, String>)pairObject;
			if (ObjectSupport.equals(pair.getValue(), styleName))
			{
				styleNameId = pair.getKey();
				break;
			}
		}
		return styleNameId;
	}

	public static IStyle createBuiltinStyle(BuiltinStyle bStyle, WordDocument doc) throws Exception
	{
		// A paragraph style is always constructed, but it is discarded when the document already
		// has a paragraph style with the built-in name.
		IStyle pStyle = new WParagraphStyle(doc);
		WParagraphStyle existingStyle = ObjectSupport.instanceOf(doc.getStyles().findByName(builtInToName(bStyle), StyleType.ParagraphStyle), WParagraphStyle.class);
		//Check the style is already exists in doc.
		if (existingStyle != null)
			return existingStyle;
		// The loader fills the new style's name and formats from the built-in definition; the
		// style is not added to the document here.
		BuiltinStyleLoader.loadStyle(pStyle, bStyle);
		if (ObjectSupport.equals(pStyle.getName(), "Normal") && pStyle.getStyleType().getEnumValue() == StyleType.ParagraphStyle.getEnumValue())
			((WParagraphStyle)pStyle).getCharacterFormat().setLocaleIdASCII((short)1033);//en-US
		return pStyle;
	}
	static IStyle createBuiltinCharacterStyle(BuiltinStyle bStyle, WordDocument doc) throws Exception
	{
		IStyle charStyle = new WCharacterStyle(doc);
		// Same pattern as the paragraph version: an existing character style of that name is
		// returned in place of the new one.
		WCharacterStyle existingStyle = ObjectSupport.instanceOf(doc.getStyles().findByName(builtInToName(bStyle), StyleType.CharacterStyle), WCharacterStyle.class);
		//Check the style is already exists in doc.
		if (existingStyle != null)
			return existingStyle;
		BuiltinStyleLoader.loadStyle(charStyle, bStyle);
		return charStyle;
	}
	static IStyle createBuiltinStyle(BuiltinTableStyle bStyle, WordDocument doc) throws Exception
	{
		// Unlike the other factories, this one creates a new table style without checking the
		// document for an existing one.
		IStyle tStyle = new WTableStyle(doc);
		BuiltinStyleLoader.loadStyle(tStyle, bStyle);
		return tStyle;
	}

	public static IStyle createBuiltinStyle(BuiltinStyle bStyle, StyleType type, WordDocument doc) throws Exception
	{
		IStyle style = null;
		// The type's constant name selects the class: character, paragraph, or ListStyle for
		// OtherStyle; for any other type the style stays null when handed to the loader.
		switch (type.toString())
		{
			case "CharacterStyle":
				style = new WCharacterStyle(doc);
				break;
			case "ParagraphStyle":
				style = new WParagraphStyle(doc);
				break;
			case "OtherStyle":
				style = new ListStyle(doc);
				break;
			default:
				break;
		}
		BuiltinStyleLoader.loadStyle(style, bStyle);
		return style;
	}

	static String builtInToName(BuiltinStyle bstyle) throws Exception
	{
		// The enum value is used directly as an index into the loader's name array, so the enum
		// order and the array order must stay aligned.
		return BuiltinStyleLoader.BuiltinStyleNames[bstyle.getEnumValue()];
	}

	static String builtInToName(BuiltinTableStyle bstyle) throws Exception
	{
		return BuiltinStyleLoader.BuiltinTableStyleNames[bstyle.getEnumValue()];
	}

	public static BuiltinStyle nameToBuiltIn(String styleName) throws Exception
	{
		// Leading and trailing spaces are trimmed before matching, but the comparison is otherwise
		// exact and case-sensitive.
		String name = StringSupport.trim(styleName);
		BuiltinStyle builtInStyle = BuiltinStyle.User;

		// The index of the first matching name is converted back with BuiltinStyle.valueOf, the
		// inverse of builtInToName; without a match the result stays User.
		int stylesCount = Array.getLength(BuiltinStyleLoader.BuiltinStyleNames);
		for (int i = 0; i < stylesCount; i++)
		{
			if (ObjectSupport.equals(BuiltinStyleLoader.BuiltinStyleNames[i], name))
			{
				builtInStyle = BuiltinStyle.valueOf(i);
				break;
			}
		}
		return builtInStyle;
	}

	static boolean isListStyle(BuiltinStyle bstyle) throws Exception
	{
		return BuiltinStyleLoader.isListStyle(bstyle);
	}

	@Override
    public void close() throws Exception
	{
		// The character format is closed before its reference is dropped; the byte data and base
		// style are only dereferenced, not closed, since the base belongs to the document.
		if (m_chFormat != null)
		{
			m_chFormat.close();
			m_chFormat = null;
		}
		if (m_tapx != null)
		{
			m_tapx = null;
		}
		if (m_baseStyle != null)
		{
			m_baseStyle = null;
		}
		// The base class is closed last, after this class has released its own fields.
		super.close();
	}

	//Style Name used in xml      ==>       //Style Name used in word doc
	DictionarySupport<String, String> getBuiltinStyles() throws Exception
	{
		// Maps the lowercase names used in XML to the names used in Word documents; the dictionary
		// is built anew on each call.
		DictionarySupport<String, String> builtinStyles = new DictionarySupport<String, String>(String.class, String.class);
		builtinStyles.add("normal", "Normal");
		builtinStyles.add("heading 1", "Heading 1");
		builtinStyles.add("heading 2", "Heading 2");
		builtinStyles.add("heading 3", "Heading 3");
		builtinStyles.add("heading 4", "Heading 4");
		builtinStyles.add("heading 5", "Heading 5");
		builtinStyles.add("heading 6", "Heading 6");
		builtinStyles.add("heading 7", "Heading 7");
		builtinStyles.add("heading 8", "Heading 8");
		builtinStyles.add("heading 9", "Heading 9");
		builtinStyles.add("index 1", "Index 1");
		builtinStyles.add("index 2", "Index 2");
		builtinStyles.add("index 3", "Index 3");
		builtinStyles.add("index 4", "Index 4");
		builtinStyles.add("index 5", "Index 5");
		builtinStyles.add("index 6", "Index 6");
		builtinStyles.add("index 7", "Index 7");
		builtinStyles.add("index 8", "Index 8");
		builtinStyles.add("index 9", "Index 9");
		builtinStyles.add("toc 1", "TOC 1");
		builtinStyles.add("toc 2", "TOC 2");
		builtinStyles.add("toc 3", "TOC 3");
		builtinStyles.add("toc 4", "TOC 4");
		builtinStyles.add("toc 5", "TOC 5");
		builtinStyles.add("toc 6", "TOC 6");
		builtinStyles.add("toc 7", "TOC 7");
		builtinStyles.add("toc 8", "TOC 8");
		builtinStyles.add("toc 9", "TOC 9");
		builtinStyles.add("normal indent", "Normal Indent");
		builtinStyles.add("footnote text", "Footnote Text");
		builtinStyles.add("comment text", "Comment Text");
		builtinStyles.add("header", "Header");
		builtinStyles.add("footer", "Footer");
		builtinStyles.add("index heading", "Index Heading");
		builtinStyles.add("caption", "Caption");
		builtinStyles.add("table of figures", "Table of Figures");
		builtinStyles.add("footnote reference", "Footnote Reference");
		builtinStyles.add("comment reference", "Comment Reference");
		builtinStyles.add("line number", "Line Number");
		builtinStyles.add("page number", "Page Number");
		builtinStyles.add("endnote reference", "Endnote Reference");
		builtinStyles.add("endnote text", "Endnote Text");
		builtinStyles.add("table of authorities", "Table of Authorities");
		builtinStyles.add("macro", "Macro Text");
		builtinStyles.add("toa heading", "TOA Heading");
		builtinStyles.add("list", "List");
		builtinStyles.add("list bullet", "List Bullet");
		builtinStyles.add("list number", "List Number");
		builtinStyles.add("list 2", "List 2");
		builtinStyles.add("list 3", "List 3");
		builtinStyles.add("list 4", "List 4");
		builtinStyles.add("list 5", "List 5");
		builtinStyles.add("list bullet 2", "List Bullet 2");
		builtinStyles.add("list bullet 3", "List Bullet 3");
		builtinStyles.add("list bullet 4", "List Bullet 4");
		builtinStyles.add("list bullet 5", "List Bullet 5");
		builtinStyles.add("list number 2", "List Number 2");
		builtinStyles.add("list number 3", "List Number 3");
		builtinStyles.add("list number 4", "List Number 4");
		builtinStyles.add("list number 5", "List Number 5");
		builtinStyles.add("title", "Title");
		builtinStyles.add("closing", "Closing");
		builtinStyles.add("signature", "Signature");
		builtinStyles.add("default paragraph font", "Default Paragraph Font");
		builtinStyles.add("body text", "Body Text");
		builtinStyles.add("body text indent", "Body Text Indent");
		builtinStyles.add("list continue", "List Continue");
		builtinStyles.add("list continue 2", "List Continue 2");
		builtinStyles.add("list continue 3", "List Continue 3");
		builtinStyles.add("list continue 4", "List Continue 4");
		builtinStyles.add("list continue 5", "List Continue 5");
		builtinStyles.add("message header", "Message Header");
		builtinStyles.add("subtitle", "Subtitle");
		builtinStyles.add("salutation", "Salutation");
		builtinStyles.add("date", "Date");
		builtinStyles.add("body text first indent", "Body Text First Indent");
		builtinStyles.add("body text first indent 2", "Body Text First Indent 2");
		builtinStyles.add("note heading", "Note Heading");
		builtinStyles.add("body text 2", "Body Text 2");
		builtinStyles.add("body text 3", "Body Text 3");
		builtinStyles.add("body text indent 2", "Body Text Indent 2");
		builtinStyles.add("body text indent 3", "Body Text Indent 3");
		builtinStyles.add("block text", "Block Text");
		builtinStyles.add("hyperlink", "Hyperlink");
		builtinStyles.add("followedhyperlink", "FollowedHyperlink");
		builtinStyles.add("strong", "Strong");
		builtinStyles.add("emphasis", "Emphasis");
		builtinStyles.add("document map", "Document Map");
		builtinStyles.add("plain text", "Plain Text");
		builtinStyles.add("e-mail signature", "E-mail Signature");
		builtinStyles.add("normal (web)", "Normal (Web)");
		builtinStyles.add("html acronym", "HTML Acronym");
		builtinStyles.add("html address", "HTML Address");
		builtinStyles.add("html cite", "HTML Cite");
		builtinStyles.add("html code", "HTML Code");
		builtinStyles.add("html definition", "HTML Definition");
		builtinStyles.add("html keyboard", "HTML Keyboard");
		builtinStyles.add("html preformatted", "HTML Preformatted");
		builtinStyles.add("html sample", "HTML Sample");
		builtinStyles.add("html typewriter", "HTML Typewriter");
		builtinStyles.add("html variable", "HTML Variable");
		builtinStyles.add("comment subject", "Comment Subject");
		builtinStyles.add("no list", "No List");
		builtinStyles.add("balloon text", "Balloon Text");
		builtinStyles.add("user", "User");
		builtinStyles.add("nostyle", "NoStyle");
		builtinStyles.add("list paragraph", "List Paragraph");
		builtinStyles.add("normal table", "Normal Table");
		builtinStyles.add("table grid", "Table Grid");
		builtinStyles.add("light shading", " Light Shading");
		builtinStyles.add("light shading accent 1", "Light Shading Accent 1");
		builtinStyles.add("light shading accent 2", "Light Shading Accent 2");
		builtinStyles.add("light shading accent 3", "Light Shading Accent 3");
		builtinStyles.add("light shading accent 4", "Light Shading Accent 4");
		builtinStyles.add("light shading accent 5", "Light Shading Accent 5");
		builtinStyles.add("light shading accent 6", "Light Shading Accent 6");
		builtinStyles.add("light list", "Light List");
		builtinStyles.add("light list accent 1", "Light List Accent 1");
		builtinStyles.add("light list accent 2", "Light List Accent 2");
		builtinStyles.add("light list accent 3", "Light List Accent 3");
		builtinStyles.add("light list accent 4", "Light List Accent 4");
		builtinStyles.add("light list accent 5", "Light List Accent 5");
		builtinStyles.add("light list accent 6", "Light List Accent 6");
		builtinStyles.add("light grid", "Light Grid");
		builtinStyles.add("light grid accent 1", "Light Grid Accent 1");
		builtinStyles.add("light grid accent 2", "Light Grid Accent 2");
		builtinStyles.add("light grid accent 3", " Light Grid Accent 3");
		builtinStyles.add("light grid accent 4", "Light Grid Accent 4");
		builtinStyles.add("light grid accent 5", "Light Grid Accent 5");
		builtinStyles.add("light grid accent 6", "Light Grid Accent 6");
		builtinStyles.add("medium shading 1", "Medium Shading 1");
		builtinStyles.add("medium shading 1 accent 1", "Medium Shading 1 Accent 1");
		builtinStyles.add("medium shading 1 accent 2", "Medium Shading 1 Accent 2");
		builtinStyles.add("medium shading 1 accent 3", "Medium Shading 1 Accent 3");
		builtinStyles.add("medium shading 1 accent 4", "Medium Shading 1 Accent 4");
		builtinStyles.add("medium shading 1 accent 5", "Medium Shading 1 Accent 5");
		builtinStyles.add("medium shading 1 accent 6", "Medium Shading 1 Accent 6");
		builtinStyles.add("medium shading 2", "Medium Shading 2");
		builtinStyles.add("medium shading 2 accent 1", "Medium Shading 2 Accent 1");
		builtinStyles.add("medium shading 2 accent 2", "Medium Shading 2 Accent 2");
		builtinStyles.add("medium shading 2 accent 3", "Medium Shading 2 Accent 3");
		builtinStyles.add("medium shading 2 accent 4", "Medium Shading 2 Accent 4");
		builtinStyles.add("medium shading 2 accent 5", "Medium Shading 2 Accent 5");
		builtinStyles.add("medium shading 2 accent 6", "Medium Shading 2 Accent 6");
		builtinStyles.add("medium list 1", "Medium List 1");
		builtinStyles.add("medium list 1 accent 1", "Medium List 1 Accent 1");
		builtinStyles.add("medium list 1 accent 2", "Medium List 1 Accent 2");
		builtinStyles.add("medium list 1 accent 3", "Medium List 1 Accent 3");
		builtinStyles.add("medium list 1 accent 4", "Medium List 1 Accent 4");
		builtinStyles.add("medium list 1 accent 5", "Medium List 1 Accent 5");
		builtinStyles.add("medium list 1 accent 6", "Medium List 1 Accent 6");
		builtinStyles.add("medium list 2", "Medium List 2");
		builtinStyles.add("medium list 2 accent 1", "Medium List 2 Accent 1");
		builtinStyles.add("medium list 2 accent 2", "Medium List 2 Accent 2");
		builtinStyles.add("medium list 2 accent 3", "Medium List 2 Accent 3");
		builtinStyles.add("medium list 2 accent 4", "Medium List 2 Accent 4");
		builtinStyles.add("medium list 2 accent 5", "Medium List 2 Accent 5");
		builtinStyles.add("medium list 2 accent 6", "Medium List 2 Accent 6");
		builtinStyles.add("medium grid 1", "Medium Grid 1");
		builtinStyles.add("medium grid 1 accent 1", "Medium Grid 1 Accent 1");
		builtinStyles.add("medium grid 1 accent 2", "Medium Grid 1 Accent 2");
		builtinStyles.add("medium grid 1 accent 3", "Medium Grid 1 Accent 3");
		builtinStyles.add("medium grid 1 accent 4", "Medium Grid 1 Accent 4");
		builtinStyles.add("medium grid 1 accent 5", "Medium Grid 1 Accent 5");
		builtinStyles.add("medium grid 1 accent 6", "Medium Grid 1 Accent 6");
		builtinStyles.add("medium grid 2", "Medium Grid 2");
		builtinStyles.add("medium grid 2 accent 1", "Medium Grid 2 Accent 1");
		builtinStyles.add("medium grid 2 accent 2", "Medium Grid 2 Accent 2");
		builtinStyles.add("medium grid 2 accent 3", "Medium Grid 2 Accent 3");
		builtinStyles.add("medium grid 2 accent 4", "Medium Grid 2 Accent 4");
		builtinStyles.add("medium grid 2 accent 5", "Medium Grid 2 Accent 5");
		builtinStyles.add("medium grid 2 accent 6", "Medium Grid 2 Accent 6");
		builtinStyles.add("medium grid 3", "Medium Grid 3");
		builtinStyles.add("medium grid 3 accent 1", "Medium Grid 3 Accent 1");
		builtinStyles.add("medium grid 3 accent 2", "Medium Grid 3 Accent 2");
		builtinStyles.add("medium grid 3 accent 3", "Medium Grid 3 Accent 3");
		builtinStyles.add("medium grid 3 accent 4", "Medium Grid 3 Accent 4");
		builtinStyles.add("medium grid 3 accent 5", "Medium Grid 3 Accent5");
		builtinStyles.add("medium grid 3 accent 6", "Medium Grid 3 Accent 6");
		builtinStyles.add("dark list", "Dark List");
		builtinStyles.add("dark list accent 1", "Dark List Accent 1");
		builtinStyles.add("dark list accent 2", "Dark List Accent 2");
		builtinStyles.add("dark list accent 3", "Dark List Accent 3");
		builtinStyles.add("dark list accent 4", "Dark List Accent 4");
		builtinStyles.add("dark list accent 5", "Dark List Accent 5");
		builtinStyles.add("dark list accent 6", "Dark List Accent 6");
		builtinStyles.add("colorful shading", "Colorful Shading");
		builtinStyles.add("colorful shading accent 1", "Colorful Shading Accent 1");
		builtinStyles.add("colorful shading accent 2", "Colorful Shading Accent 2");
		builtinStyles.add("colorful shading accent 3", "Colorful Shading Accent 3");
		builtinStyles.add("colorful shading accent 4", "Colorful Shading Accent 4");
		builtinStyles.add("colorful shading accent 5", "Colorful Shading Accent 5");
		builtinStyles.add("colorful shading accent 6", "Colorful Shading Accent 6");
		builtinStyles.add("colorful list", "Colorful List");
		builtinStyles.add("colorful list accent 1", "Colorful List Accent 1");
		builtinStyles.add("colorful list accent 2", "Colorful List Accent 2");
		builtinStyles.add("colorful list accent 3", "Colorful List Accent 3");
		builtinStyles.add("colorful list accent 4", "Colorful List Accent 4");
		builtinStyles.add("colorful list accent 5", "Colorful List Accent 5");
		builtinStyles.add("colorful list accent 6", "Colorful List Accent 6");
		builtinStyles.add("colorful grid", "Colorful Grid");
		builtinStyles.add("colorful grid accent 1", "Colorful Grid Accent 1");
		builtinStyles.add("colorful grid accent 2", "Colorful Grid Accent 2");
		builtinStyles.add("colorful grid accent 3", "Colorful Grid Accent 3");
		builtinStyles.add("colorful grid accent 4", "Colorful Grid Accent 4");
		builtinStyles.add("colorful grid accent 5", "Colorful Grid Accent 5");
		builtinStyles.add("colorful grid accent 6", "Colorful Grid Accent 6");
		builtinStyles.add("table 3d effects 1", "Table 3D effects 1");
		builtinStyles.add("table 3d effects 2", "Table 3D effects 2");
		builtinStyles.add("table 3d effects 3", "Table 3D effects 3");
		builtinStyles.add("table classic 1", "Table Classic 1");
		builtinStyles.add("table classic 2", "Table Classic 2");
		builtinStyles.add("table classic 3", "Table Classic 3");
		builtinStyles.add("table classic 4", "Table Classic 4");
		builtinStyles.add("table colorful 1", "Table Colorful 1");
		builtinStyles.add("table colorful 2", "Table Colorful 2");
		builtinStyles.add("table colorful 3", "Table Colorful 3");
		builtinStyles.add("table columns 1", "Table Columns 1");
		builtinStyles.add("table columns 2", "Table Columns 2");
		builtinStyles.add("table columns 3", "Table Columns 3");
		builtinStyles.add("table columns 4", "Table Columns 4");
		builtinStyles.add("table columns 5", "Table Columns 5");
		builtinStyles.add("table contemporary", "Table Contemporary");
		builtinStyles.add("table elegant", "Table Elegant");
		builtinStyles.add("table grid 1", "Table Grid 1");
		builtinStyles.add("table grid 2", "Table Grid 2");
		builtinStyles.add("table grid 3", "Table Grid 3");
		builtinStyles.add("table grid 4", "Table Grid 4");
		builtinStyles.add("table grid 5", "Table Grid 5");
		builtinStyles.add("table grid 6", "Table Grid 6");
		builtinStyles.add("table grid 7", "Table Grid 7");
		builtinStyles.add("table grid 8", "Table Grid 8");
		builtinStyles.add("table list 1", "Table List 1");
		builtinStyles.add("table list 2", "Table List 2");
		builtinStyles.add("table list 3", "Table List 3");
		builtinStyles.add("table list 4", "Table List 4");
		builtinStyles.add("table list 5", "Table List 5");
		builtinStyles.add("table list 6", "Table List 6");
		builtinStyles.add("table list 7", "Table List 7");
		builtinStyles.add("table list 8", "Table List 8");
		builtinStyles.add("table professional", "Table Professional");
		builtinStyles.add("table simple 1", "Table Simple 1");
		builtinStyles.add("table simple 2", "Table Simple 2");
		builtinStyles.add("table simple 3", "Table Simple 3");
		builtinStyles.add("table subtle 1", "Table Subtle 1");
		builtinStyles.add("table subtle 2", "Table Subtle 2");
		builtinStyles.add("table theme", "Table Theme");
		builtinStyles.add("table web 1", "Table Web 1");
		builtinStyles.add("table web 2", "Table Web 2");
		builtinStyles.add("table web 3", "Table Web 3");

		return builtinStyles;
	}

	DictionarySupport<String, Integer> getBuiltinStyleIds() throws Exception
	{
		// Keys are lowercase with spaces removed, matching the normalisation in setName; the
		// dictionary is rebuilt on every call.
		DictionarySupport<String, Integer> builtinStyleIds = new DictionarySupport<String, Integer>(String.class, Integer.class);
		builtinStyleIds.add("normal", 0);
		builtinStyleIds.add("defaultparagraphfont", 65);
		builtinStyleIds.add("nospacing", 157);
		builtinStyleIds.add("heading1", 1);
		builtinStyleIds.add("heading2", 2);
		builtinStyleIds.add("heading3", 3);
		builtinStyleIds.add("heading4", 4);
		builtinStyleIds.add("heading5", 5);
		builtinStyleIds.add("heading6", 6);
		builtinStyleIds.add("heading7", 7);
		builtinStyleIds.add("heading8", 8);
		builtinStyleIds.add("heading9", 9);
		builtinStyleIds.add("title", 62);
		builtinStyleIds.add("subtitle", 74);
		builtinStyleIds.add("subtleemphasis", 260);
		builtinStyleIds.add("emphasis", 88);
		builtinStyleIds.add("intenseemphasis", 261);
		builtinStyleIds.add("strong", 87);
		builtinStyleIds.add("quote", 180);
		builtinStyleIds.add("intensequote", 181);
		builtinStyleIds.add("subtlereference", 262);
		builtinStyleIds.add("intensereference", 263);
		builtinStyleIds.add("booktitle", 264);
		builtinStyleIds.add("listparagraph", 179);
		builtinStyleIds.add("caption", 34);
		builtinStyleIds.add("bibliography", 265);
		builtinStyleIds.add("toc1", 19);
		builtinStyleIds.add("toc2", 20);
		builtinStyleIds.add("toc3", 21);
		builtinStyleIds.add("toc4", 22);
		builtinStyleIds.add("toc5", 23);
		builtinStyleIds.add("toc6", 24);
		builtinStyleIds.add("toc7", 25);
		builtinStyleIds.add("toc8", 26);
		builtinStyleIds.add("toc9", 27);
		builtinStyleIds.add("tocheading", 266);

		builtinStyleIds.add("tablegrid", 154);
		builtinStyleIds.add("lightshading", 158);

		builtinStyleIds.add("lightshadingaccent1", 172);
		builtinStyleIds.add("lightshadingaccent2", 190);
		builtinStyleIds.add("lightshadingaccent3", 204);
		builtinStyleIds.add("lightshadingaccent4", 218);
		builtinStyleIds.add("lightshadingaccent5", 232);
		builtinStyleIds.add("lightshadingaccent6", 246);
		builtinStyleIds.add("lightlist", 159);
		builtinStyleIds.add("lightlistaccent1", 173);
		builtinStyleIds.add("lightlistaccent2", 191);
		builtinStyleIds.add("lightlistaccent3", 205);
		builtinStyleIds.add("lightlistaccent4", 219);
		builtinStyleIds.add("lightlistaccent5", 233);
		builtinStyleIds.add("lightlistaccent6", 247);

		builtinStyleIds.add("lightgrid", 160);
		builtinStyleIds.add("lightgridaccent1", 174);
		builtinStyleIds.add("lightgridaccent2", 192);
		builtinStyleIds.add("lightgridaccent3", 206);
		builtinStyleIds.add("lightgridaccent4", 220);
		builtinStyleIds.add("lightgridaccent5", 234);
		builtinStyleIds.add("lightgridaccent6", 248);
		builtinStyleIds.add("mediumshading1", 161);
		builtinStyleIds.add("mediumshading1accent1", 175);
		builtinStyleIds.add("mediumshading1accent2", 193);
		builtinStyleIds.add("mediumshading1accent3", 207);
		builtinStyleIds.add("mediumshading1accent4", 221);
		builtinStyleIds.add("mediumshading1accent5", 235);
		builtinStyleIds.add("mediumshading1accent6", 249);
		builtinStyleIds.add("mediumshading2", 162);
		builtinStyleIds.add("mediumshading2accent1", 176);
		builtinStyleIds.add("mediumshading2accent2", 194);
		builtinStyleIds.add("mediumshading2accent3", 208);
		builtinStyleIds.add("mediumshading2accent4", 222);
		builtinStyleIds.add("mediumshading2accent5", 236);
		builtinStyleIds.add("mediumshading2accent6", 250);
		builtinStyleIds.add("mediumlist1", 163);
		builtinStyleIds.add("mediumlist1accent1", 177);
		builtinStyleIds.add("mediumlist1accent2", 195);
		builtinStyleIds.add("mediumlist1accent3", 209);
		builtinStyleIds.add("mediumlist1accent4", 223);
		builtinStyleIds.add("mediumlist1accent5", 237);
		builtinStyleIds.add("mediumlist1accent6", 251);

		builtinStyleIds.add("mediumlist2", 164);
		builtinStyleIds.add("mediumlist2accent1", 182);
		builtinStyleIds.add("mediumlist2accent2", 196);
		builtinStyleIds.add("mediumlist2accent3", 210);
		builtinStyleIds.add("mediumlist2accent4", 224);
		builtinStyleIds.add("mediumlist2accent5", 238);
		builtinStyleIds.add("mediumlist2accent6", 252);
		builtinStyleIds.add("mediumgrid1", 165);
		builtinStyleIds.add("mediumgrid1accent1", 183);
		builtinStyleIds.add("mediumgrid1accent2", 197);
		builtinStyleIds.add("mediumgrid1accent3", 211);
		builtinStyleIds.add("mediumgrid1accent4", 225);
		builtinStyleIds.add("mediumgrid1accent5", 239);
		builtinStyleIds.add("mediumgrid1accent6", 253);
		builtinStyleIds.add("mediumgrid2", 166);
		builtinStyleIds.add("mediumgrid2accent1", 184);
		builtinStyleIds.add("mediumgrid2accent2", 198);
		builtinStyleIds.add("mediumgrid2accent3", 212);
		builtinStyleIds.add("mediumgrid2accent4", 226);
		builtinStyleIds.add("mediumgrid2accent5", 240);
		builtinStyleIds.add("mediumgrid2accent6", 254);
		builtinStyleIds.add("mediumgrid3", 167);
		builtinStyleIds.add("mediumgrid3accent1", 185);
		builtinStyleIds.add("mediumgrid3accent2", 199);
		builtinStyleIds.add("mediumgrid3accent3", 213);
		builtinStyleIds.add("mediumgrid3accent4", 227);
		builtinStyleIds.add("mediumgrid3accent5", 241);
		builtinStyleIds.add("mediumgrid3accent6", 255);
		builtinStyleIds.add("darklist", 168);
		builtinStyleIds.add("darklistaccent1", 186);
		builtinStyleIds.add("darklistaccent2", 200);
		builtinStyleIds.add("darklistaccent3", 214);
		builtinStyleIds.add("darklistaccent4", 228);
		builtinStyleIds.add("darklistaccent5", 242);
		builtinStyleIds.add("darklistaccent6", 256);
		builtinStyleIds.add("colorfulshading", 169);
		builtinStyleIds.add("colorfulshadingaccent1", 187);
		builtinStyleIds.add("colorfulshadingaccent2", 201);
		builtinStyleIds.add("colorfulshadingaccent3", 215);
		builtinStyleIds.add("colorfulshadingaccent4", 229);
		builtinStyleIds.add("colorfulshadingaccent5", 243);
		builtinStyleIds.add("colorfulshadingaccent6", 257);
		builtinStyleIds.add("colorfullist", 170);
		builtinStyleIds.add("colorfullistaccent1", 188);
		builtinStyleIds.add("colorfullistaccent2", 202);
		builtinStyleIds.add("colorfullistaccent3", 216);
		builtinStyleIds.add("colorfullistaccent4", 230);
		builtinStyleIds.add("colorfullistaccent5", 244);
		builtinStyleIds.add("colorfullistaccent6", 258);
		builtinStyleIds.add("colorfulgrid", 171);
		builtinStyleIds.add("colorfulgridaccent1", 189);
		builtinStyleIds.add("colorfulgridaccent2", 203);
		builtinStyleIds.add("colorfulgridaccent3", 217);
		builtinStyleIds.add("colorfulgridaccent4", 231);
		builtinStyleIds.add("colorfulgridaccent5", 245);
		builtinStyleIds.add("colorfulgridaccent6", 259);
		builtinStyleIds.add("balloontext", 153);
		builtinStyleIds.add("blocktext", 84);
		builtinStyleIds.add("bodytext", 66);
		builtinStyleIds.add("bodytext2", 80);
		builtinStyleIds.add("bodytext3", 81);
		builtinStyleIds.add("bodytextfirstindent", 77);
		builtinStyleIds.add("bodytextfirstindent2", 78);
		builtinStyleIds.add("bodytextindent", 67);
		builtinStyleIds.add("bodytextindent2", 82);
		builtinStyleIds.add("bodytextindent3", 83);
		builtinStyleIds.add("closing", 63);

		builtinStyleIds.add("commentreference", 39);
		builtinStyleIds.add("commentsubject", 106);
		builtinStyleIds.add("commenttext", 30);
		builtinStyleIds.add("date", 76);
		builtinStyleIds.add("documentmap", 89);
		builtinStyleIds.add("e-mailsignature", 91);
		builtinStyleIds.add("endnotereference", 42);
		builtinStyleIds.add("endnotetext", 43);
		builtinStyleIds.add("envelopeaddress", 36);
		builtinStyleIds.add("envelopereturn", 37);
		builtinStyleIds.add("followedhyperlink", 86);

		builtinStyleIds.add("footer", 32);
		builtinStyleIds.add("footnotereference", 38);
		builtinStyleIds.add("footnotetext", 29);

		builtinStyleIds.add("header", 31);
		builtinStyleIds.add("htmlacronym", 95);
		builtinStyleIds.add("htmladdress", 96);
		builtinStyleIds.add("htmlcite", 97);
		builtinStyleIds.add("htmlcode", 98);
		builtinStyleIds.add("htmldefinition", 99);
		builtinStyleIds.add("htmlkeyboard", 100);
		builtinStyleIds.add("htmlpreformatted", 101);
		builtinStyleIds.add("htmlsample", 102);
		builtinStyleIds.add("htmltypewriter", 103);
		builtinStyleIds.add("htmlvariable", 104);
		builtinStyleIds.add("hyperlink", 85);

		builtinStyleIds.add("index1", 10);
		builtinStyleIds.add("index2", 11);
		builtinStyleIds.add("index3", 12);
		builtinStyleIds.add("index4", 13);
		builtinStyleIds.add("index5", 14);
		builtinStyleIds.add("index6", 15);
		builtinStyleIds.add("index7", 16);
		builtinStyleIds.add("index8", 17);
		builtinStyleIds.add("index9", 18);
		builtinStyleIds.add("indexheading", 33);
		builtinStyleIds.add("linenumber", 40);
		builtinStyleIds.add("list", 47);
		builtinStyleIds.add("list2", 50);
		builtinStyleIds.add("list3", 51);
		builtinStyleIds.add("list4", 52);
		builtinStyleIds.add("list5", 53);
		builtinStyleIds.add("listbullet", 48);
		builtinStyleIds.add("listbullet2", 54);
		builtinStyleIds.add("listbullet3", 55);
		builtinStyleIds.add("listbullet4", 56);
		builtinStyleIds.add("listbullet5", 57);
		builtinStyleIds.add("listcontinue", 68);
		builtinStyleIds.add("listcontinue2", 69);
		builtinStyleIds.add("listcontinue3", 70);
		builtinStyleIds.add("listcontinue4", 71);
		builtinStyleIds.add("listcontinue5", 72);
		builtinStyleIds.add("listnumber", 49);
		builtinStyleIds.add("listnumber2", 58);
		builtinStyleIds.add("listnumber3", 59);
		builtinStyleIds.add("listnumber4", 60);
		builtinStyleIds.add("listnumber5", 61);
		builtinStyleIds.add("macrotext", 45);
		builtinStyleIds.add("messageheader", 73);

		builtinStyleIds.add("nolist", 107);
		builtinStyleIds.add("normal(web)", 94);
		builtinStyleIds.add("normalindent", 28);
		builtinStyleIds.add("noteheading", 79);
		builtinStyleIds.add("pagenumber", 41);
		builtinStyleIds.add("placeholdertext", 156);
		builtinStyleIds.add("plaintext", 90);
		builtinStyleIds.add("salutation", 75);
		builtinStyleIds.add("signature", 64);
		builtinStyleIds.add("table3deffects1", 142);
		builtinStyleIds.add("table3deffects2", 143);
		builtinStyleIds.add("table3deffects3", 144);
		builtinStyleIds.add("tableclassic1", 114);
		builtinStyleIds.add("tableclassic2", 115);
		builtinStyleIds.add("tableclassic3", 116);
		builtinStyleIds.add("tableclassic4", 117);
		builtinStyleIds.add("tablecolorful1", 118);
		builtinStyleIds.add("tablecolorful2", 119);
		builtinStyleIds.add("tablecolorful3", 120);
		builtinStyleIds.add("tablecolumns1", 121);
		builtinStyleIds.add("tablecolumns2", 122);
		builtinStyleIds.add("tablecolumns3", 123);
		builtinStyleIds.add("tablecolumns4", 124);
		builtinStyleIds.add("tablecolumns5", 125);
		builtinStyleIds.add("tablecontemporary", 145);
		builtinStyleIds.add("tableelegant", 146);
		builtinStyleIds.add("tablegrid1", 126);
		builtinStyleIds.add("tablegrid2", 127);
		builtinStyleIds.add("tablegrid3", 128);
		builtinStyleIds.add("tablegrid4", 129);
		builtinStyleIds.add("tablegrid5", 130);
		builtinStyleIds.add("tablegrid6", 131);
		builtinStyleIds.add("tablegrid7", 132);
		builtinStyleIds.add("tablegrid8", 133);
		builtinStyleIds.add("tablelist1", 134);
		builtinStyleIds.add("tablelist2", 135);
		builtinStyleIds.add("tablelist3", 136);
		builtinStyleIds.add("tablelist4", 137);
		builtinStyleIds.add("tablelist5", 138);
		builtinStyleIds.add("tablelist6", 139);
		builtinStyleIds.add("tablelist7", 140);
		builtinStyleIds.add("tablelist8", 141);
		// Two keys share one id here, so both spellings resolve to the same style id.
		builtinStyleIds.add("tablenormal", 105);
		builtinStyleIds.add("normaltable", 105);
		builtinStyleIds.add("tableofauthorities", 44);
		builtinStyleIds.add("tableoffigures", 35);
		builtinStyleIds.add("tableprofessional", 147);
		builtinStyleIds.add("tablesimple1", 111);
		builtinStyleIds.add("tablesimple2", 112);
		builtinStyleIds.add("tablesimple3", 113);
		builtinStyleIds.add("tablesubtle1", 148);
		builtinStyleIds.add("tablesubtle2", 149);
		builtinStyleIds.add("tabletheme", 155);
		builtinStyleIds.add("tableweb1", 150);
		builtinStyleIds.add("tableweb2", 151);
		builtinStyleIds.add("tableweb3", 152);
		builtinStyleIds.add("toaheading", 46);
		builtinStyleIds.add("htmltopofform", 92);
		builtinStyleIds.add("htmlbottomofform", 93);
		builtinStyleIds.add("revision", 178);
		builtinStyleIds.add("outlinelist1", 108);
		builtinStyleIds.add("outlinelist2", 109);
		builtinStyleIds.add("outlinelist3", 110);
		return builtinStyleIds;
	}

	@Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		// The type is written as well, although readXmlAttributes below reads back only the name
		// and id; the subclass reports its type.
		writer.writeValue("Name", getName());
		writer.writeValue("StyleId", m_styleId);
		writer.writeValue("type", getStyleType());
	}

	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		// Name and id are assigned directly, skipping setName's validation and its id lookup, so
		// the stored id is kept as written.
		m_strName = reader.readString("Name");
		m_styleId = reader.readInt("StyleId");
	}

	@Override
    protected void initXDLSHolder() throws Exception
	{
		// Element ids are enabled so the base style can be written as a reference and resolved
		// later through restoreReference.
		getXDLSHolder().setEnableID(true);

		// The base style is stored as a reference rather than a nested element, so it is not
		// written twice.
		getXDLSHolder().addRefElement("base", m_baseStyle);

		getXDLSHolder().addElement("character-format", m_chFormat);
	}

	@Override
	public void restoreReference(String name, int index) throws Exception
	{
        // An index of -1 means no reference and leaves the current base untouched; any other index
        // is looked up in the document's style collection.
        if(index > -1)
		    m_baseStyle = getDocument().getStyles().get(index);
	}

}
