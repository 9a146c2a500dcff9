package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.ObjectSupport;

import java.time.LocalDateTime;

/** 
 Represents a section formatting.
*/
public class WSectionFormat extends FormatBase
{

	/** 
	 Default distance between the columns.
	 
	*/
	private static final float DEF_DISTANCE_BETWEEN_COLUMNS = 36f;

	/** 
	 Property keys.	 
	*/
	
	final static int BreakcodeKey = 0x0001,
		TextDirectionKey = 0x0002,
		PageSetupKey = 0x0003,
		ChangedFormatKey = 0x0004,
		FormatChangeAuthorNameKey = 0x0005,
		FormatChangeDateTimeKey = 0x0006;
		

	/*internal End-sect properties */
	ColumnCollection m_sectFormattingColumnCollection = null;
	/**
	 * Kept apart from m_columns; close() releases only m_columns and leaves this collection in
	 * place.
	 */
	ColumnCollection getSectFormattingColumnCollection() throws Exception
	{
		return m_sectFormattingColumnCollection;
	}
	ColumnCollection setSectFormattingColumnCollection(ColumnCollection value) throws Exception
	{
		m_sectFormattingColumnCollection = value;
		return value;
	}
	/** 
	 Gets the WPageSetup settings of the section.
	 
	*/
	
	
	public WPageSetup getPageSetup() throws Exception {
		return (WPageSetup)getPropertyValue(PageSetupKey);
	}
	WPageSetup setPageSetup(WPageSetup value) throws Exception 
	{
		setPropertyValue(PageSetupKey, value);
		return value;
	}
	
	/** 
	 Gets and sets the break code on the section of the document.
	 
	*/
	
	
	
	SectionBreakCode getBreakCode() throws Exception {
		return SectionBreakCode.valueOf(getPropertyValue(BreakcodeKey));
	}
	SectionBreakCode setBreakCode(SectionBreakCode value) throws Exception 
	{
		setPropertyValue(BreakcodeKey, value);
		return value;
	}
	
	/** 
	 Gets the collection of columns in the section.
	 
	*/
	ColumnCollection m_columns;
	ColumnCollection getColumns() throws Exception
	{
		return m_columns;
	}
	
	/** 
	 Gets and sets the text direction on the section of the document.
	 
	*/
	
	
	DocTextDirection getTextDirection() throws Exception {
		return DocTextDirection.valueOf(getPropertyValue(TextDirectionKey));
	}
	DocTextDirection setTextDirection(DocTextDirection value) throws Exception 
	{
		setPropertyValue(TextDirectionKey, value);
		return value;
	}
	
	
	boolean getIsChangedFormat() throws Exception 
	{
		// An unset key falls back to getDefValue, which gives false.
		return ObjectSupport.<Boolean>ObjectToPrimitive(getPropertyValue(ChangedFormatKey), "boolean");
	}
	boolean setIsChangedFormat(boolean value) throws Exception 
	{
	    // Only true is ever stored, so passing false through this setter never clears a stored
	    // true.
	    if(value)
	    	setPropertyValue(ChangedFormatKey, value);
		return value;
	}
	String getFormatChangeAuthorName() throws Exception 
	{
		return ObjectSupport.<String>ObjectToPrimitive(getPropertyValue(FormatChangeAuthorNameKey), "String");
	}
	String setFormatChangeAuthorName(String value) throws Exception 
	{
		setPropertyValue(FormatChangeAuthorNameKey, value);
		return value;
	}
	
	LocalDateTime getFormatChangeDateTime() throws Exception {
		return (LocalDateTime)getPropertyValue(FormatChangeDateTimeKey);
	}
	LocalDateTime setFormatChangeDateTime(LocalDateTime value) throws Exception 
	{
		setPropertyValue(FormatChangeDateTimeKey, value);
		return value;
	}

	/** 
	 Initializes a new instance of the 'WSectionFormat' class.
	 
	 @param section Section document's section.
	*/
	WSectionFormat(WSection section) throws Exception
	{
		super(section.getDocument(),section);
	}

	/** 
	 Creates a duplicate of the 'WSectionFormat' instance.
	 
	@return The duplicate of the WSectionFormat.
	*/
	protected WSectionFormat clone()
	{
		try {
		// The copy keeps the same owner section, and its properties come from this instance. Any
		// exception makes clone return null.
		WSectionFormat sectionFormat = new WSectionFormat(ObjectSupport.<WSection>instanceOf(getOwnerBase(), WSection.class));
		sectionFormat.importContainer(this);
		sectionFormat.copyProperties(this);
		return sectionFormat;
		} catch (Exception e) { return null; }
	}
	
	Object getPropertyValue(int propKey) throws Exception
	{
		return get(propKey);
	}

	void setPropertyValue(int propKey,Object value) throws Exception
	{
		set(propKey, value);
	}
	
	/** 
	 Gets the default value of the property by key.
	 
	*/
	protected Object getDefValue(int key) throws Exception
	{
		// Every property key needs a case here; an unknown key throws ArgumentException.
		switch (key)
		{
			case BreakcodeKey:
				return SectionBreakCode.NewPage;
			case TextDirectionKey:
				return DocTextDirection.LeftToRight;
			case PageSetupKey:
				// The page setup is the owner section's own one.
				return ObjectSupport.<WSection>instanceOf(getOwnerBase(), WSection.class).getPageSetup();
			case ChangedFormatKey: 
			    return false; 
			case FormatChangeAuthorNameKey:
			    return "";
			case FormatChangeDateTimeKey:
				// An unset change date reads as DateTimeSupport.MINVALUE.
				return DateTimeSupport.MINVALUE;
			default:
				throw new ArgumentException("key not found");
		}
	}
	
	/** 
	 Gets initilized composite property from the property hash by key.
	 
	*/
	protected FormatBase getDefComposite(int key) throws Exception
	{
		// The page setup is no format (WPageSetup keeps its values in fields), so no key is a
		// composite here; getDefValue gives the section's page setup.
		return null;
	}

	/** 
			 Compare two same type objects.
			 
			*/
	boolean compare(WSectionFormat sectionFormat) throws Exception
	{
		if (!compare(BreakcodeKey, sectionFormat))
			return false;
		if (!compare(TextDirectionKey, sectionFormat))
			return false;
		// Page setups are compared only when both sides have one; if either is null, this check is
		// skipped rather than failing.
		if (getPageSetup() != null && sectionFormat.getPageSetup() != null)
		{
			if (!getPageSetup().compare(sectionFormat.getPageSetup()))
				return false;
		}

		//Columns comparison
		if (getColumns().getCount() != sectionFormat.getColumns().getCount())
			return false;
		// The column counts are already equal here, so index i is in range for both collections.
		if (getColumns().getCount() > 0 && sectionFormat.getColumns().getCount() > 0)
		{
			for (int i = 0; i < getColumns().getCount(); i++)
			{
				if (!getColumns().get(i).compare(sectionFormat.getColumns().get(i)))
					return false;
			}
		}

		return true;
	}

	/** 
	 Releases the page setup and the columns of the section format.
	 
	*/
	void close() throws Exception
	{
		// The owned page setup and columns are closed first, and super.close() runs last.
		if (getPageSetup() != null)
		{
			(getPageSetup()).close();
			setPageSetup(null);
		}

		if (getColumns() != null)
		{
			getColumns().close();
			m_columns = null;
		}
		super.close();
	}
	
}
