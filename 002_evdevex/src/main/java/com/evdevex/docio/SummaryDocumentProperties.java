package com.evdevex.docio;

import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.TimeSpanSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ValueIterator;

import java.util.Iterator;

/** 
 Represents the summary information of Word document.
 */
public class SummaryDocumentProperties extends XDLSSerializableBase
{
	/**
	 Returns the author of the document.
	 */
	public String getAuthor() throws Exception {
		// The map is keyed by the PIDSI enum value, and a missing entry yields null rather than an
		// empty string. The other string getters follow the same rule.
		return m_summaryHash.containsKey(PIDSI.Author.getEnumValue()) ? this.get(PIDSI.Author).getText() : null;
	}
	/**
	 Sets the author of the document.
	 */
	public String setAuthor(String value)throws Exception
	{			
		// setPropertyValue creates the entry if it is absent, so the get() on the next line always
		// finds one.
		setPropertyValue(PIDSI.Author, value);
		this.get(PIDSI.Author).setText(value);
		return value;
	}

	/**
	 Returns the application name of the document.
	 */
	public String getApplicationName()throws Exception
	{			
		return m_summaryHash.containsKey(PIDSI.Appname.getEnumValue()) ? this.get(PIDSI.Appname).getText() : null;
	}
	/**
	 Sets the application name of the document.
	 */
	public String setApplicationName(String value)throws Exception
	{			
		setPropertyValue(PIDSI.Appname, value);
		this.get(PIDSI.Appname).setText(value);
		return value;
	}

	/**
	 Returns the title of the document.
	 */
	public String getTitle()throws Exception
	{			
		return m_summaryHash.containsKey(PIDSI.Title.getEnumValue()) ? this.get(PIDSI.Title).getText() : null;
	}
	/**
	 Sets the title of the document.
	 */
	public String setTitle(String value)throws Exception
	{			
		setPropertyValue(PIDSI.Title, value);
		this.get(PIDSI.Title).setText(value);
		return value;
	}

	/**
	 Returns the subject of the document.
	 */
	public String getSubject()throws Exception
	{			
		return m_summaryHash.containsKey(PIDSI.Subject.getEnumValue()) ? this.get(PIDSI.Subject).getText() : null;
	}
	/**
	 Sets the subject of the document.
	 */
	public String setSubject(String value)throws Exception
	{			
		setPropertyValue(PIDSI.Subject, value);
		this.get(PIDSI.Subject).setText(value);
		return value;
	}

	/**
	 Returns the keyword of the document.
	 */
	public String getKeywords()throws Exception
	{			
		return m_summaryHash.containsKey(PIDSI.Keywords.getEnumValue()) ? this.get(PIDSI.Keywords).getText() : null;
	}
	/**
	 Sets the keyword of the document.
	 */
	public String setKeywords(String value)throws Exception
	{			
		setPropertyValue(PIDSI.Keywords, value);
		this.get(PIDSI.Keywords).setText(value);
		return value;
	}

	/**
	 Returns the comments of the document.
	 */
	public String getComments()throws Exception
	{			
		return m_summaryHash.containsKey(PIDSI.Comments.getEnumValue()) ? this.get(PIDSI.Comments).getText() : null;
	}
	/**
	 Sets the comments of the document.
	 */
	public String setComments(String value)throws Exception
	{			
		setPropertyValue(PIDSI.Comments, value);
		this.get(PIDSI.Comments).setText(value);
		return value;
	}

	/**
	 Returns the template name of the document.
	 */
	public String getTemplate()throws Exception
	{			
		return m_summaryHash.containsKey(PIDSI.Template.getEnumValue()) ? this.get(PIDSI.Template).getText() : null;
	}
	/**
	 Sets the template name of the document.
	 */
	public String setTemplate(String value)throws Exception
	{			
		setPropertyValue(PIDSI.Template, value);
		this.get(PIDSI.Template).setValue(value);
		return value;
	}

	/**
	 Returns the last author name of the document.
	 */
	public String getLastAuthor()throws Exception
	{			
		return m_summaryHash.containsKey(PIDSI.LastAuthor.getEnumValue()) ? this.get(PIDSI.LastAuthor).getText() : null;
	}
	/**
	 Sets the last author name of the document.
	 */
	public String setLastAuthor(String value)throws Exception
	{			
		setPropertyValue(PIDSI.LastAuthor, value);
		this.get(PIDSI.LastAuthor).setText(value);
		return value;
	}

	/**
	 Returns the revision number of the document.
	 */
	public String getRevisionNumber()throws Exception
	{			
		return m_summaryHash.containsKey(PIDSI.Revnumber.getEnumValue()) ? this.get(PIDSI.Revnumber).getText() : null;
	}
	/**
	 Sets the revision number of the document.
	 */
	public String setRevisionNumber(String value)throws Exception
	{			
		setPropertyValue(PIDSI.Revnumber, value);
		this.get(PIDSI.Revnumber).setValue(value);
		return value;
	}

	/**
	 Returns the total editing time of the document.
	 */
	public  long getTotalEditingTime()throws Exception
	{			
		// When no edit time is stored, the TimeSpanSupport.MINVALUE marker from the internal
		// getter is converted as it is, not as zero.
		return TimeSpanSupport.toTimeSpan(getTotalEditingTime_Internal());
	}
	 TimeSpanSupport getTotalEditingTime_Internal()throws Exception
	{			
		// A negative stored span is reported as zero. A missing entry gives MINVALUE so callers
		// can tell "not set" from "zero time".
		if (m_summaryHash.containsKey(PIDSI.EditTime.getEnumValue())) return TimeSpanSupport.opLessThan(this.get(PIDSI.EditTime).getTimeSpan(), TimeSpanSupport.ZERO) ? TimeSpanSupport.ZERO: this.get(PIDSI.EditTime).getTimeSpan();
		else return TimeSpanSupport.MINVALUE;
	}
	/**
	 Sets the total editing time of the document.
	 */
	public  long setTotalEditingTime(long  value)throws Exception
	{
		return TimeSpanSupport.toTimeSpan(setTotalEditingTime_Internal(TimeSpanSupport.toTimeSpan(value)));
	}
	 TimeSpanSupport setTotalEditingTime_Internal(TimeSpanSupport value)throws Exception
	{			
		setPropertyValue(PIDSI.EditTime, value);
		this.get(PIDSI.EditTime).setValue(value);
		return value;
	}


	/**
	 Returns the last print date of the document.
	 */
	public  java.time.LocalDateTime getLastPrinted()throws Exception
	{
		// A missing entry gives DateTimeSupport.MINVALUE, not null.
		return m_summaryHash.containsKey(PIDSI.LastPrinted.getEnumValue()) ? this.get(PIDSI.LastPrinted).getDateTime() : DateTimeSupport.MINVALUE;
	}
	/**
	 Sets the last print date of the document.
	 */
	public  java.time.LocalDateTime setLastPrinted(java.time.LocalDateTime value)throws Exception
	{
		setPropertyValue(PIDSI.LastPrinted, value);
		this.get(PIDSI.LastPrinted).setDateTime(value);
		return value;
	}

	/**
	 Returns the created date of the document.
	 */
	public  java.time.LocalDateTime getCreateDate()throws Exception
	{
		// Nothing is stored when the entry is missing, so each call returns a new current time.
		return m_summaryHash.containsKey(PIDSI.Create_dtm.getEnumValue()) ? this.get(PIDSI.Create_dtm).getDateTime()
			: java.time.LocalDateTime.now();
	}
	/**
	 Sets the created date of the document.
	 */
	public  java.time.LocalDateTime setCreateDate(java.time.LocalDateTime value)throws Exception
	{
		// A value equal to 0001-01-01T00:00 clears the property instead of storing it.
		if (!DateTimeSupport.equals(value, java.time.LocalDateTime.of(1,1,1,0,0))) {
			// The bound is strict: 1900-12-31T00:00 is rejected and 1900-12-31T00:01 is accepted.
			// While the document is opening, a rejected date is dropped without an error. The
			// input is returned whether or not it was stored.
			if (value.compareTo(java.time.LocalDateTime.of(1900, 12, 31, 0, 0))  > 0) {
				setPropertyValue(PIDSI.Create_dtm, value);				this.get(PIDSI.Create_dtm).setDateTime(value);
			}
			else if(!this.getDocument().getIsOpening())
				throw new Exception("Date time value must be after 12/31/1900(MM/DD/YYYY).");
		}
		else if (m_summaryHash.containsKey(PIDSI.Create_dtm.getEnumValue()))
			m_summaryHash.remove(PIDSI.Create_dtm.getEnumValue());
		return value;
	}

	/**
	 Returns the last saved date of the document.
	 */
	public  java.time.LocalDateTime getLastSaveDate()throws Exception
	{
		// With no save date this falls back to getCreateDate, which may in turn return the current
		// time.
		return m_summaryHash.containsKey(PIDSI.LastSave_dtm.getEnumValue()) ? this.get(PIDSI.LastSave_dtm).getDateTime()
			: getCreateDate();
	}
	/**
	 Sets the last saved date of the document.
	 */
	public  java.time.LocalDateTime setLastSaveDate(java.time.LocalDateTime value)throws Exception
	{
		// Follows the same rules as setCreateDate: the 0001-01-01 value clears the entry, and the
		// bound is strictly after 1900-12-31T00:00.
		if (!DateTimeSupport.equals(value, java.time.LocalDateTime.of(1,1,1,0,0))) {
			if (value.compareTo(java.time.LocalDateTime.of(1900, 12, 31, 0, 0)) > 0) {
				setPropertyValue(PIDSI.LastSave_dtm, value);				this.get(PIDSI.LastSave_dtm).setDateTime(value);
			}
			else if(!this.getDocument().getIsOpening())
				throw new Exception("Date time value must be after 12/31/1900(MM/DD/YYYY).");
		}
		else if (m_summaryHash.containsKey(PIDSI.LastSave_dtm.getEnumValue()))
			m_summaryHash.remove(PIDSI.LastSave_dtm.getEnumValue());
		return value;
	}

	/**
	 Returns the total number of pages of the document.
	 */
	public int getPageCount()throws Exception
	{
		// Integer.MIN_VALUE marks an absent count, so zero remains a real value. Word count, char
		// count and doc security follow the same rule.
		return m_summaryHash.containsKey(PIDSI.Pagecount.getEnumValue()) ? this.get(PIDSI.Pagecount).toInt()
			: Integer.MIN_VALUE;
	}
	 int setPageCount(int value)throws Exception
	{
		setPropertyValue(PIDSI.Pagecount, value);
		this.get(PIDSI.Pagecount).setInt32(value);
		return value;
	}

	/**
	 Returns the total number of words of the document.
	 */
	public int getWordCount()throws Exception
	{
		return m_summaryHash.containsKey(PIDSI.Wordcount.getEnumValue()) ? this.get(PIDSI.Wordcount).toInt()
			: Integer.MIN_VALUE;
	}
	 int setWordCount(int value)throws Exception
	{
		setPropertyValue(PIDSI.Wordcount, value);
		this.get(PIDSI.Wordcount).setInt32(value);
		return value;
	}

	/**
	 Returns the total number of characters of the document.
	 */
	public int getCharCount()throws Exception
	{
		return m_summaryHash.containsKey(PIDSI.Charcount.getEnumValue()) ? this.get(PIDSI.Charcount).toInt()
			: Integer.MIN_VALUE;
	}
	 int setCharCount(int value)throws Exception
	{
		setPropertyValue(PIDSI.Charcount, value);
		this.get(PIDSI.Charcount).setInt32(value);
		return value;
	}

	/**
	 Returns the thumbnail of the document.
	 */
	public String getThumbnail()throws Exception
	{
		return m_summaryHash.containsKey(PIDSI.Thumbnail.getEnumValue()) ? this.get(PIDSI.Thumbnail).getText() : null;
	}
	/**
	 Sets the thumbnail of the document.
	 */
	public String setThumbnail(String value)throws Exception
	{			
		setPropertyValue(PIDSI.Thumbnail, value);
		this.get(PIDSI.Thumbnail).setText(value);
		return value;
	}


	/**
	 Returns the document security of the document.
	 */
	public int getDocSecurity()throws Exception
	{
		return m_summaryHash.containsKey(PIDSI.Doc_security.getEnumValue()) ? this.get(PIDSI.Doc_security).toInt()
			: Integer.MIN_VALUE;
	}
	/**
	 Sets the document security of the document.
	 */
	public int setDocSecurity(int value)throws Exception
	{
		setPropertyValue(PIDSI.Doc_security, value);
		this.get(PIDSI.Doc_security).setInt32(value);
		return value;
	}

	/**
	 * The content status is kept in the separate string map, so getCount does not include it.
	 */
	final static int ContentStatusKey = 1;
	 String getContentStatus()throws Exception
	{
		if (this.hasKeyValue(ContentStatusKey))
			return m_internalSummaryHash.get(ContentStatusKey);
		return null;
	}
	 String setContentStatus(String value)throws Exception
	{
		this.setKeyValue(ContentStatusKey, value);
		return value;
	}

	/** 
	 Returns the summary property for the specified identifier.
	 */
	 DocumentProperty get(PIDSI index)throws Exception
	{			
		// Returns null when the identifier has no entry. The getters check containsKey first.
		return m_summaryHash.get(index.getEnumValue());
	}

	/** 
	 Returns the count of documents properties.
	 */
	public int getCount()throws Exception
	{			
		return m_summaryHash.getCount();
	}
	protected DictionarySupport<Integer, DocumentProperty> m_summaryHash;
	protected DictionarySupport<Integer, String> m_internalSummaryHash;
	 DictionarySupport<Integer, DocumentProperty> getSummaryHash() throws Exception
	{
		return m_summaryHash;
	}

	SummaryDocumentProperties() throws Exception
	{
		this(0);
	}

	/**
	 * The size is the initial capacity of the property map. This instance has no owning document.
	 */
	SummaryDocumentProperties(int size) throws Exception
	{
		super(null, null);
		m_summaryHash = new DictionarySupport<Integer, DocumentProperty>(Integer.class, DocumentProperty.class, size);
		m_internalSummaryHash = new DictionarySupport<Integer, String>(Integer.class, String.class);
	}

	 SummaryDocumentProperties(WordDocument document) throws Exception
	{
		super(document, null);
		m_summaryHash = new DictionarySupport<Integer, DocumentProperty>(Integer.class, DocumentProperty.class);
		m_internalSummaryHash = new DictionarySupport<Integer, String>(Integer.class, String.class);
	}

	private boolean hasKey(int propKey) throws Exception
	{
		return m_summaryHash.containsKey(propKey);
	}
	public void add(int propKey, DocumentProperty value) throws Exception
	{
		m_summaryHash.add(propKey, value);
	}

	/**
	 * The PIDSI key updates an existing entry in place, or else creates a new DocumentProperty
	 * under the same int key.
	 */
	void setPropertyValue(PIDSI key, Object value) throws Exception
	{
		if (m_summaryHash.containsKey(key.getEnumValue()))
		{
			this.get(key).setValue(value);
		}
		else
		{
			// BuiltInProperty is looked up by the PIDSI number, so the two numberings must agree.
			DocumentProperty dp = new DocumentProperty(BuiltInProperty.valueOf(key.getEnumValue()), value);

			m_summaryHash.set(key.getEnumValue(), dp);
		}
	}

	boolean hasKeyValue(int key) throws Exception
	{
		boolean result=true;
		// Also covers the map being null after close.
		if (m_internalSummaryHash == null || !m_internalSummaryHash.containsKey(key))
		{
			result=false;
		}

		return result;
	}

	void setKeyValue(int propKey, String value) throws Exception
	{
		m_internalSummaryHash.set(propKey, value);
	}

	@Override
	 void close() throws Exception
	{
		// Each property is closed before the map is cleared. Afterwards both maps are null, and
		// only hasKeyValue checks for that.
		super.close();
		if (m_summaryHash != null) {
			ValueIterator values = m_summaryHash.getValues().iterator();
			while (((Iterator) values).hasNext()){
				DocumentProperty dp=(DocumentProperty)((Iterator) values).next();
				dp.close();
			}
			m_summaryHash.clear();
			m_summaryHash = null;
		}
		if (m_internalSummaryHash != null) {
			m_internalSummaryHash.clear();
			m_internalSummaryHash = null;
		}
	}
}
