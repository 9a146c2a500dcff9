/*
 * Holds a document's built-in properties (category, company, manager, and the byte, line,
 * paragraph, slide, note and hidden-slide counts) in a dictionary keyed by each BuiltInProperty's
 * integer enum value, alongside the summary dictionaries kept by the base class. Getters check for
 * the key first and return null for text or Integer.MIN_VALUE for counts when the property was
 * never stored. Setters go through setPropertyValue, which creates the DocumentProperty on first
 * use and updates it afterwards, then write the typed value onto that same entry. clone copies all
 * three dictionaries into a new instance, and close releases every entry and drops the dictionary.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ValueIterator;

import java.util.Iterator;

public class BuiltinDocumentProperties extends SummaryDocumentProperties
{

	/**
	 * Maps BuiltInProperty.getEnumValue() to its DocumentProperty; there is at most one entry per
	 * property because setPropertyValue reuses an existing key.
	 */
	private DictionarySupport<Integer, DocumentProperty> m_documentHash;

	/** Gets category.
	@return Category. */
	public String getCategory() throws Exception
	{
		// Checking the key first keeps get from being dereferenced for a property that was never
		// stored, so an absent category reads as null.
		return m_documentHash.containsKey(BuiltInProperty.Category.getEnumValue()) ? get(BuiltInProperty.Category).getText() : null;
	}
	/** Sets category.
	@param value Category value */
	public String setCategory(String value) throws Exception
	{
		// setPropertyValue makes sure the entry exists before get is called on the next line, so
		// these two steps must stay in this order.
		setPropertyValue(BuiltInProperty.Category,value);
		get(BuiltInProperty.Category).setText(value);
return value;
	}

	/** Gets count of bytes. 
	 @return Bytes count. */
	public int getBytesCount() throws Exception
	{
		// Integer.MIN_VALUE marks an unset count, so callers can tell it apart from a real zero.
		return m_documentHash.containsKey(BuiltInProperty.ByteCount.getEnumValue()) ? get(BuiltInProperty.ByteCount).getInt32() : Integer.MIN_VALUE;
	}
	/**
	 * Package-private, so only code in this package sets the count; the entry is created on the
	 * first call and overwritten on later ones.
	 */
	int setBytesCount(int value)throws Exception
	{
		setPropertyValue(BuiltInProperty.ByteCount,value);
		get(BuiltInProperty.ByteCount).setInt32(value);
return value;
	}

	/** Gets count of lines. 
	 @return Lines count. */
	public int getLinesCount() throws Exception
	{
		return m_documentHash.containsKey(BuiltInProperty.LineCount.getEnumValue()) ? get(BuiltInProperty.LineCount).toInt() : Integer.MIN_VALUE;
	}
	int setLinesCount(int value)throws Exception
	{
		setPropertyValue(BuiltInProperty.LineCount,value);
		get(BuiltInProperty.LineCount).setInt32(value);
return value;
	}

	/** Gets count of paragraphs. 
	 @return Paragraphs count. */
	public int getParagraphCount() throws Exception
	{
		return m_documentHash.containsKey(BuiltInProperty.ParagraphCount.getEnumValue()) ? get(BuiltInProperty.ParagraphCount).toInt() : Integer.MIN_VALUE;
	}
	int setParagraphCount(int value)throws Exception
	{
		setPropertyValue(BuiltInProperty.ParagraphCount,value);
		get(BuiltInProperty.ParagraphCount).setInt32(value);
return value;
	}

	/** Gets count of slides.
	 @return Slides count. */
	public int getSlideCount() throws Exception
	{
		return m_documentHash.containsKey(BuiltInProperty.SlideCount.getEnumValue()) ? get(BuiltInProperty.SlideCount).toInt() : Integer.MIN_VALUE;
	}
	int setSlideCount(int value)throws Exception
	{
		setPropertyValue(BuiltInProperty.SlideCount,value);
		get(BuiltInProperty.SlideCount).setInt32(value);
return value;
	}

	/** Gets count of notes. 
	 @return Notes count. */
	public int getNoteCount() throws Exception
	{
		return m_documentHash.containsKey(BuiltInProperty.NoteCount.getEnumValue()) ? get(BuiltInProperty.NoteCount).toInt() : Integer.MIN_VALUE;
	}
	int setNoteCount(int value)throws Exception
	{
		setPropertyValue(BuiltInProperty.NoteCount,value);
		get(BuiltInProperty.NoteCount).setInt32(value);
return value;
	}

	/** Gets count of hidden slides.
	 @return Hidden slides count. */
	public int getHiddenCount() throws Exception
	{
		return m_documentHash.containsKey(BuiltInProperty.HiddenCount.getEnumValue()) ? get(BuiltInProperty.HiddenCount).toInt() : Integer.MIN_VALUE;
	}
	/**
	 * Same pattern as the other count setters: create or update the entry through
	 * setPropertyValue, then store the value as a 32-bit integer.
	 */
	int setHiddenCount(int value)throws Exception
	{
		setPropertyValue(BuiltInProperty.HiddenCount,value);
		get(BuiltInProperty.HiddenCount).setInt32(value);
return value;
	}

	/** Gets company.
	@return Company. */
	public String getCompany() throws Exception
	{
		return m_documentHash.containsKey(BuiltInProperty.Company.getEnumValue()) ? get(BuiltInProperty.Company).getText() : null;
	}
	public String setCompany(String value) throws Exception
	{
		// Like setCategory, this returns the value passed in, not the text read back from the
		// entry.
		setPropertyValue(BuiltInProperty.Company,value);
		get(BuiltInProperty.Company).setText(value);
return value;
	}
	/** Gets manager.
	@return Manager. */
	public String getManager() throws Exception
	{
		return m_documentHash.containsKey(BuiltInProperty.Manager.getEnumValue()) ? get(BuiltInProperty.Manager).getText() : null;
	}
	public String setManager(String value) throws Exception
	{
		setPropertyValue(BuiltInProperty.Manager,value);
		get(BuiltInProperty.Manager).setText(value);
return value;
	}

	/**
	 * Returns the live dictionary, so entries added or removed through it show up in every getter
	 * here.
	 */
	DictionarySupport<Integer, DocumentProperty> getDocumentHash()throws Exception
	{
		return m_documentHash;
	}
	
	/**
	 * Looks up by the property's integer enum value, the same key that setPropertyValue writes
	 * under.
	 */
	DocumentProperty get(BuiltInProperty property) throws Exception
	{
		return m_documentHash.get(property.getEnumValue());
	}

	BuiltinDocumentProperties() throws Exception
	{
		this(0, 0);
	}

	BuiltinDocumentProperties(int docCount, int summCount)throws Exception
	{
		super(summCount);

	try
		{
			m_documentHash = new DictionarySupport<Integer, DocumentProperty>(Integer.class, DocumentProperty.class);
		} catch(Exception e)
		{
		}
		// docCount is the initial size for the document dictionary; clone passes the source's
		// entry count here.
		m_documentHash = new DictionarySupport<Integer, DocumentProperty>(Integer.class, DocumentProperty.class, docCount);
	}

	/**
	 * The base class builds its summary data from the given WordDocument; the built-in dictionary
	 * starts empty.
	 */
	BuiltinDocumentProperties(WordDocument doc) throws Exception
	{
		super(doc);

	try
		{
			m_documentHash = new DictionarySupport<Integer, DocumentProperty>(Integer.class, DocumentProperty.class);
		} catch(Exception e)
		{
		}
		m_documentHash = new DictionarySupport<Integer, DocumentProperty>(Integer.class, DocumentProperty.class);
	}

	private boolean hasKey(int key) throws Exception
	{
		return m_documentHash.containsKey(key);
	}

	@Override
	public BuiltinDocumentProperties clone()
	{
		try
		{
		// Passes the source's entry counts as the initial sizes of the new dictionaries.
		BuiltinDocumentProperties builtinDocumentProperties = new BuiltinDocumentProperties(
		                 m_documentHash.getCount(),m_summaryHash.getCount());
		Iterator iterator = m_documentHash.getKeys().iterator();
		while (iterator.hasNext())
			{
			int key = (Integer) iterator.next();
			DocumentProperty property = m_documentHash.get(key);
			// Adds a clone of each document property rather than the original object.
			builtinDocumentProperties.m_documentHash.add(key, ObjectSupport.instanceOf(property.clone(), DocumentProperty.class));
			}
		Iterator summaryIterator = m_summaryHash.getKeys().iterator();
		while (summaryIterator.hasNext())
		{
		int key = (Integer) summaryIterator.next();
		DocumentProperty property = m_summaryHash.get(key);
		builtinDocumentProperties.m_summaryHash.add(key, ObjectSupport.instanceOf(property.clone(), DocumentProperty.class));
		}
		Iterator internalIterator = m_internalSummaryHash.getKeys().iterator();
		while (internalIterator.hasNext())
		{
		int key = (Integer) internalIterator.next();
		// Internal summary entries are added as the stored values themselves, without cloning.
		builtinDocumentProperties.m_internalSummaryHash.add(key, m_internalSummaryHash.get(key));
		}
		return builtinDocumentProperties;
		
		}
		catch(Exception e)
		{
		// Any exception during copying makes clone return null instead of a partly filled copy.
		return null;
		}
		
	}
	
	/**
	 * Keeps one DocumentProperty per BuiltInProperty: an existing entry gets the new value through
	 * setValue, and a missing one is created with the value and stored under its enum value.
	 */
	void setPropertyValue(BuiltInProperty builtInProperty, Object value)throws Exception
	{
		if(m_documentHash.containsKey(builtInProperty.getEnumValue()))
			get(builtInProperty).setValue(value);
		else
		{
			DocumentProperty property = new DocumentProperty(builtInProperty,value);
			m_documentHash.set(builtInProperty.getEnumValue(), property);
		}	
	}

	@Override
	void close()throws Exception
	{
		// The base class releases its summary data before the built-in entries are closed.
		super.close();
		if (m_documentHash != null)
		{
            // Each property is closed before the dictionary is cleared and set to null; after this
            // the getters and setters here cannot be used, so close must be the last call.
            ValueIterator iterator = m_documentHash.getValues().iterator();
            while (iterator.hasNext())
            {
                ((DocumentProperty) iterator.next()).close();
            }
			m_documentHash.clear();
			m_documentHash = null;
		}
	}
}
