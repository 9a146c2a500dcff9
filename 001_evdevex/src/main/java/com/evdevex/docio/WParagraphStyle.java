/*
 * Models a paragraph style: a paragraph format that is created with the style and owned by it, a
 * list format that is created on first request, and list index and level values. Applying a base
 * style links the base through the superclass and then makes the paragraph format inherit from the
 * base's paragraph format. Both applyBaseStyle overloads do this, and so do cloning and
 * construction when the document's flag allows it. The two IncludeBaseStyle lookups walk the base
 * chain upward from this style and stop at the first style that defines the wanted list data.
 * Comparing against another document's style records changes on the character, list and paragraph
 * formats and reports them to the document.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

import java.util.Iterator;
import java.util.Map;

/** 
 Represents an empty paragraph style.
*/
public class WParagraphStyle extends Style implements IWParagraphStyle
{
	
	/** 
	 Gets word formatting defined for paragraphs of this style.
	 Can be used to change existing formatting or to apply direct formatting to paragraphs.
	*/
	@Override
	public WParagraphFormat getParagraphFormat() throws Exception {
		return m_prFormat;
	}
	/**
	 * Created in the constructor with this style as its owner, and replaced by a fresh instance in
	 * cloneImpl; close sets it to null.
	 */
	protected WParagraphFormat m_prFormat;
	/** 
	 Gets base paragraph style.
	*/
	@Override
	public WParagraphStyle getBaseStyle() throws Exception {
		return ObjectSupport.instanceOf(super.getBaseStyle(), WParagraphStyle.class);
	}
	/** 
	 Gets type of style defined by this object.
	*/
	@Override
	public StyleType getStyleType() throws Exception {
		return StyleType.ParagraphStyle;
	}
	protected WListFormat m_listFormat;
	/** 
	 Get WListFormat.
	*/
	public WListFormat getListFormat() throws Exception {
		// Built on the first call, so compare and the base-chain lookups create a list format on
		// every style they visit.
		if (m_listFormat == null) {m_listFormat = new WListFormat(getDocument(),this);}
		return m_listFormat;
	}
	/**
	 * Stays -1 until setListIndex is called; m_listLevel below follows the same pattern.
	 */
	private int m_listIndex = -1;
	/** 
	 Get listIndex.
	*/
	int getListIndex() throws Exception {
		return m_listIndex;
	}
	/** 
	 Set listIndex.
	*/
	int setListIndex(int value) throws Exception {
		m_listIndex = value;
		return value;
	}
	private int m_listLevel = -1;
	/** 
	 get listLevel.
	*/
	int getListLevel() throws Exception {
		return m_listLevel;
	}
	/** 
	 set listLevel.
	*/
	int setListLevel(int value) throws Exception {
		m_listLevel = value;
		return value;
	}
	/** 
	 Constructor
	*/
	public WParagraphStyle(IWordDocument doc) throws Exception
{
		super((WordDocument)doc);
		m_prFormat = new WParagraphFormat(getDocument());
		m_prFormat.setOwner(this);
		// The flag is cleared while Normal is applied, so any paragraph style constructed during
		// that call skips this block; the flag is set again afterward.
		if (((WordDocument)doc).getCreateBaseStyle())
		{
			((WordDocument)doc).setCreateBaseStyle(false);
			applyBaseStyle(BuiltinStyle.Normal);
			((WordDocument)doc).setCreateBaseStyle(true);
		}
	}
	/** 
	 Applies base style identified by its name.
	*/
	@Override
	public void applyBaseStyle(String styleName) throws Exception {
		super.applyBaseStyle(styleName);
		// Runs after super has linked the base, so getBaseStyle already returns the new base;
		// without this step the paragraph format would not inherit the base's values.
		if (getBaseStyle() != null) m_prFormat.applyBase(getBaseStyle().getParagraphFormat());
	}
	/** 
	 Creates a full copy of this paragraph style.
	 
	 @return Copy of this paragraph style.
	*/
	@Override
	public IStyle clone() {
		try {
		// Any exception from cloneImpl is swallowed and null is returned instead.
		return (WParagraphStyle)cloneImpl();
		}
		catch (Exception e){
			return null;
		}
	}
	/** 
	 Compare style with others.
	*/
	@Override
	boolean compare(Style style) throws Exception {
		if (!super.compare(style)) return false;
		// When either side has no paragraph format, the styles count as equal and the list format
		// check below is skipped as well.
		if (ObjectSupport.instanceOf(style, WParagraphStyle.class).getParagraphFormat() == null || getParagraphFormat() == null) return true;
		if(!getParagraphFormat().compare(ObjectSupport.instanceOf(style, WParagraphStyle.class).getParagraphFormat()))
	{
			return false;
	}
		if(!getListFormat().compare(ObjectSupport.instanceOf(style, WParagraphStyle.class).getListFormat()))
	{
			return false;
	}
		return true;
	}
	/** 
	 Applies the given base style.
	*/
	@Override
	void applyBaseStyle(Style baseStyle) throws Exception {
		super.applyBaseStyle(baseStyle);
		if (getBaseStyle() != null) m_prFormat.applyBase(getBaseStyle().getParagraphFormat());
	}
	/** 
	 Get list format include baseStyle.
	*/
	WListFormat getListFormatIncludeBaseStyle() throws Exception {
		WParagraphStyle paraStyle = this;
		while (paraStyle != null)
		{
			// A style wins if its list type is anything but NoList or its list is marked empty, so
			// an empty list on a derived style hides a list on its base. Example: this style has
			// NoList and no empty flag and its base has a bulleted list, so the base's list format
			// is returned.
			if (paraStyle.getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue() || paraStyle.getListFormat().getIsEmptyList())
	{
				return paraStyle.getListFormat();
	}
		paraStyle = ObjectSupport.instanceOf(paraStyle.getBaseStyle(), WParagraphStyle.class);
		}
		// Reached when no style in the chain defines a list.
		return null;
	}
	/** 
	 Get list levelNumber include baseStyle.
	*/
	int getListLevelNumberIncludeBaseStyle(RefSupport<WParagraphStyle> levelNumberStyle) throws Exception {
		WParagraphStyle paraStyle = this;
		while (paraStyle != null)
		{
			// Only a level number stored on a style's own list format counts, and the first style
			// that holds the key is also handed back through levelNumberStyle.
			if (paraStyle.getListFormat().hasKey(WListFormat.ListLevelNumberKey))
	{
				levelNumberStyle.setValue(paraStyle);
				return paraStyle.getListFormat().getListLevelNumber();
	}
		paraStyle = ObjectSupport.instanceOf(paraStyle.getBaseStyle(), WParagraphStyle.class);
		}
		// Returns 0 and leaves levelNumberStyle unchanged when no style in the chain stores a
		// level number.
		return 0;
	}
	/** 
	 Creates a full copy of this paragraphStyle.
	*/
	@Override
	protected Object cloneImpl() throws Exception {
		WParagraphStyle ps = (WParagraphStyle)super.cloneImpl();
		ps.m_prFormat = new WParagraphFormat(getDocument());
		// The new format is filled from this style's paragraph format by importContainer and then
		// copyFormat, and is then owned by the copy.
		ps.m_prFormat.importContainer(getParagraphFormat());
		ps.m_prFormat.copyFormat(getParagraphFormat());
		ps.m_prFormat.setOwner(ps);
		//copy ListFormat
		ps.m_listFormat = new WListFormat(getDocument(),this);
		ps.m_listFormat.importContainer(getListFormat());
		ps.m_listFormat.setOwner(ps);
		// Re-applying the base makes the copy's freshly built paragraph format inherit from the
		// base again.
		if (getBaseStyle() != null)
			ps.applyBaseStyle(getBaseStyle());
		return ps;
	}
	/** 
	 Closes the WParagraphStyle and releases all of managed resources asociated with it.
	*/
	@Override
	public void close() throws Exception {
		super.close();
		if (m_prFormat != null)
		{
			m_prFormat.close();
			// Nulling the fields makes a second close skip these formats.
			m_prFormat = null;
		}
		if (m_listFormat != null) {
			m_listFormat.close();
			m_listFormat = null;
		}
	}
	/** 
	 compare the ParagraphStyle.
	*/
	@Override
	boolean compareStyleBetweenDocuments(Style style) throws Exception {
		// Only a mismatch in style type returns false; every other case returns true, whether or
		// not the formatting differs.
		if (getStyleType().getEnumValue() != style.getStyleType().getEnumValue())
			return false;
		WParagraphStyle paraStyle = (WParagraphStyle)style;
		boolean isFormattingDiffer = false;
		// Character, list and paragraph formats are checked in that order, and each later check
		// runs only while no difference has been found.
		if (((WParagraphStyle)style).getCharacterFormat() != null && this.getCharacterFormat() != null)
		{
			if (!this.getCharacterFormat().compare(((WParagraphStyle)style).getCharacterFormat()))
			    isFormattingDiffer = true;
		}
		if(!isFormattingDiffer)
	{
			if (((WParagraphStyle)style).getListFormat() != null && this.getListFormat() != null)
			{
				if(!this.getListFormat().compare(((WParagraphStyle)style).getListFormat()))
				    isFormattingDiffer = true;
			}
	}
		if(!isFormattingDiffer)
	{
			if (this.getParagraphFormat() != null && ((WParagraphStyle)style).getParagraphFormat() != null)
			{
				if (!this.getParagraphFormat().compare(((WParagraphStyle)style).getParagraphFormat()))
				    isFormattingDiffer = true;
			}
	}
		// On a difference, each format records how it differs from the other style, and the
		// character and paragraph formats are marked changed, stamped with the document's author
		// name and time, and reported to the document. The list format also takes over the other
		// style's current list style by name.
		if (isFormattingDiffer)
		{
			this.getCharacterFormat().compareProperties(((WParagraphStyle)style).getCharacterFormat());
			this.getCharacterFormat().setIsChangedFormat(true);
			getCharacterFormat().setFormatChangeAuthorName(getDocument().m_authorName);
			getCharacterFormat().setFormatChangeDateTime(getDocument().m_dateTime);
			getDocument().characterFormatChange(getCharacterFormat(),null);
			getListFormat().compareProperties(((WParagraphStyle)style).getListFormat());
			if (((WParagraphStyle)style).getListFormat().getCurrentListStyle() != null)
			{
				getListFormat().applyStyle(((WParagraphStyle)style).getListFormat().getCurrentListStyle().getName());
			}
			this.getParagraphFormat().compareProperties(((WParagraphStyle)style).getParagraphFormat());
			getParagraphFormat().setIsChangedFormat(true);
			getParagraphFormat().setFormatChangeAuthorName(getDocument().m_authorName);
			getParagraphFormat().setFormatChangeDateTime(getDocument().m_dateTime);
			getDocument().paragraphFormatChange(getParagraphFormat());
			// Completes the old-property snapshots with document defaults for any key not already
			// recorded.
			addDefaultFormat(this.getCharacterFormat(),this.getParagraphFormat());
		}
		return true;
	}
	/** 
	 Add default format.
	*/
	private void addDefaultFormat(WCharacterFormat characterFormat, WParagraphFormat paragraphFormat) throws Exception {
		WCharacterFormat defCharFormat = characterFormat.getDocument().getDefCharFormat();
		Iterator iterator = defCharFormat.getPropertiesHash().iterator();
		while (iterator.hasNext())
		{
			Map.Entry<Integer, Object> keyValue = (Map.Entry)iterator.next();
			// Keys already in the old hash keep their recorded value. Example: if the default
			// character format holds key k with value v and the old hash lacks k, then k is set to
			// v.
			if (!characterFormat.getOldPropertiesHash().containsKey(keyValue.getKey().intValue()))
				((DictionarySupport)characterFormat.getOldPropertiesHash()).set(keyValue.getKey().intValue(),keyValue.getValue());
		}
		// The same fill is applied to paragraph properties, using the document's default paragraph
		// format.
		WParagraphFormat defParaFormat = paragraphFormat.getDocument().getDefParaFormat();
		Iterator iterator1 = defParaFormat.getPropertiesHash().iterator();
		while (iterator1.hasNext())
		{
			Map.Entry<Integer, Object> keyValue = (Map.Entry)iterator1.next();
			if (!paragraphFormat.getOldPropertiesHash().containsKey(keyValue.getKey().intValue()))
				((DictionarySupport)paragraphFormat.getOldPropertiesHash()).set(keyValue.getKey().intValue(),keyValue.getValue());
		}
	}
	/** 
	 Init tags for XDLS Serialization
	*/
	@Override
	protected void initXDLSHolder() throws Exception {
		super.initXDLSHolder();
		// Serializes the paragraph format as the child element paragraph-format, alongside the
		// elements that super registers.
		getXDLSHolder().addElement("paragraph-format", m_prFormat);
	}
}
