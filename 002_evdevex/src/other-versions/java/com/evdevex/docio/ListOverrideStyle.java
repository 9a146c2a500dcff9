/*
 * A document style that carries a collection of override level formats, looked up by level number,
 * and owned by this style. The constructor creates that collection, cloneImpl gives each copy its
 * own, and cloneRelationsTo re-points each level format and its nested formats at this style when
 * the style moves to another document. The levels are serialized as a child element next to four
 * optional integer attributes. compare decides equivalence from the list id, style flags, link
 * style, override levels and the list style found by name in each side's document, and close
 * releases each indexed level before dropping the collection.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

import java.util.Map;

/** 
 Represents a list override style.
 
*/
public class ListOverrideStyle extends Style
{
	private ListOverrideLevelCollection m_overrideLevels;
	int m_res1;
	int m_res2;
	/** 
	 Get or set the name of the list style.
	 
	*/
	public String listStyleName;
	/** 
	 Specifies the unused attribute from the original list override structure.
	 
	*/
	int m_unused1;
	/** 
	 Specifies the unused attribute from the original list override structure.
	 
	*/
	int m_unused2;
	/**
	 * Every new instance starts with this same id. compare treats any difference in id as not
	 * equivalent, so distinct ids must be assigned through setListID.
	 */
	private long m_listID = 1720085641;
	
	/** 
	  StyleType
	 
	 @returns StyleType
	*/
	public StyleType getStyleType() throws Exception
	{
		return StyleType.OtherStyle;
	}
	
	/** 
	 Specifies the override levels collection.
	 
	*/
	public ListOverrideLevelCollection getOverrideLevels() throws Exception
	{
		return m_overrideLevels;
	}
	
	long getListID() throws Exception
	{
		return m_listID;
	}
	
	long setListID(long value) throws Exception
	{
		m_listID = value;
		return value;
	}
	
	/** 
	 Initializes a new instance of the class.
	 
	*/
	public ListOverrideStyle(WordDocument doc) throws Exception
	{
		super(doc);
		m_overrideLevels = new ListOverrideLevelCollection(doc);
		// The owner is set here because the collection's add takes its owner style from this link
		// and assigns it to each level format it receives.
		m_overrideLevels.setOwner(this);
	}
	
	/** 
	 Creates a copy of this list override style.
	 
	 @returns The copy, or null if cloning fails.
	*/
	public IStyle clone()
	{
		try
		{
			return (IStyle)cloneImpl();
		}
		catch (Exception exc)
		{
			return null;
		}
	}
	
	/** 
	 Creates a copy of this instance including its override levels.
	 
	 @returns The copy.
	*/
	protected Object cloneImpl() throws Exception
	{
		ListOverrideStyle listOverrideStyle = (ListOverrideStyle)super.cloneImpl();
		// A fresh collection gives the copy its own list and level index instead of sharing them.
		// The owner is set before cloneToImpl fills it and copies the level-number index entry by
		// entry.
		listOverrideStyle.m_overrideLevels = new ListOverrideLevelCollection(getDocument());
		listOverrideStyle.m_overrideLevels.setOwner(listOverrideStyle);
		m_overrideLevels.cloneToImpl(listOverrideStyle.m_overrideLevels);
		return listOverrideStyle;
	}
	
	/** 
	 Clones the relations to the specified document.
	 
	 @param doc The destination WordDocument.
	 
	*/
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		if (doc == getDocument())
		{
			// A style already in the target document keeps its relations unchanged.
			return;
		}
	
		setOwner(doc);
		getOverrideLevels().setOwner(this);
	
		// Ownership is rebuilt down the chain: each format, then its list level, then that level's
		// character and paragraph formats. A picture bullet, when present, clones its own
		// relations.
		for (Object overrideLevelFormatObject : getOverrideLevels())
		{
			OverrideLevelFormat overrideLevelFormat = (OverrideLevelFormat)overrideLevelFormatObject;
			overrideLevelFormat.setOwner(this);
			overrideLevelFormat.getOverrideListLevel().setOwner(overrideLevelFormat);
			overrideLevelFormat.getOverrideListLevel().getCharacterFormat().setOwner(overrideLevelFormat.getOverrideListLevel());
			overrideLevelFormat.getOverrideListLevel().getParagraphFormat().setOwner(overrideLevelFormat.getOverrideListLevel());
	
			if (overrideLevelFormat.getOverrideListLevel().getPicBullet() != null)
			{
				overrideLevelFormat.getOverrideListLevel().getPicBullet().cloneRelationsTo(getDocument(), overrideLevelFormat.getOverrideListLevel());
			}
		}
	}
	
	/** 
	 Closes this instance and releases its override levels.
	 
	*/
	public void close() throws Exception
	{
		super.close();
	
		if (m_overrideLevels != null && m_overrideLevels.getCount() != 0)
		{
			OverrideLevelFormat level = null;
			m_overrideLevels.getCount();
	
			// Formats are reached through the level index, so only formats that a level number
			// currently points to are closed here.
			for (Map.Entry<Short, Short> keyValuePair : m_overrideLevels.getLevelIndex())
			{
				level = m_overrideLevels.get(keyValuePair.getKey());
				
				level.close();
				level = null;
			}
	
			// Closing the collection also clears and drops its level index.
			m_overrideLevels.close();
			m_overrideLevels = null;
		}
		else
		{
			m_overrideLevels = null;
		}
	}
	
	protected void initXDLSHolder() throws Exception
	{
		super.initXDLSHolder();
		// The override levels are written and read as the "override-levels" child element.
		getXDLSHolder().addElement("override-levels", m_overrideLevels);
	}
	
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);
	
		// Each value is written only when non-zero and read only when present, so a zero value
		// round-trips as an absent attribute and keeps its default of zero.
		if (m_res1 != 0)
		{
			writer.writeValue("Res1",m_res1);
		}
	
		if (m_res2 != 0)
		{
			writer.writeValue("Res2",m_res2);
		}
	
		if (m_unused1 != 0)
		{
			writer.writeValue("Unused1",m_unused1);
		}
	
		if (m_unused2 != 0)
		{
			writer.writeValue("Unused2",m_unused2);
		}
	}
	
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);
	
		if (reader.hasAttribute("Res1"))
		{
			m_res1 = reader.readInt("Res1");
		}
	
		if (reader.hasAttribute("Res2"))
		{
			m_res2 = reader.readInt("Res2");
		}
	
		if (reader.hasAttribute("Unused1"))
		{
			m_unused1 = reader.readInt("Unused1");
		}
	
		if (reader.hasAttribute("Unused2"))
		{
			m_unused2 = reader.readInt("Unused2");
		}
	}
	
	boolean compare(ListOverrideStyle listOverrideStyle) throws Exception
	{
		if (getListID() != listOverrideStyle.getListID())
		{
			return false;
		}
	
		if (getIsCustom() != listOverrideStyle.getIsCustom())
		{
			return false;
		}
	
		if (getIsPrimaryStyle() != listOverrideStyle.getIsPrimaryStyle())
		{
			return false;
		}
	
		if (getIsSemiHidden() != listOverrideStyle.getIsSemiHidden())
		{
			return false;
		}
	
		if (!ObjectSupport.equals(getLinkStyle(),listOverrideStyle.getLinkStyle()))
		{
			return false;
		}
	
		if (getUnhideWhenUsed() != listOverrideStyle.getUnhideWhenUsed())
		{
			return false;
		}
	
		// Both collections null counts as a match, while exactly one null fails. Otherwise the
		// collections compare level by level.
		if (getOverrideLevels() != null && listOverrideStyle.getOverrideLevels() != null)
		{
			if (!getOverrideLevels().compare(listOverrideStyle.getOverrideLevels()))
			{
				return false;
			}
		}
		else if ((getOverrideLevels() != null && listOverrideStyle.getOverrideLevels() == null) || (getOverrideLevels() == null && listOverrideStyle.getOverrideLevels() != null))
		{
			return false;
		}
	
		// Each name is resolved in its own style's document. Two styles therefore match when their
		// names lead to equal list styles, or when neither name is found.
		if (isEquivalentListStyle(listOverrideStyle.listStyleName, listStyleName,listOverrideStyle.getDocument()) == false)
		{
			return false;
		}
	
		return true;
	}
	
	private boolean isEquivalentListStyle(String sourceListStyleName, String destListStyleName, WordDocument doc) throws Exception
	{
		ListStyle sourceListStyle = null;
	
		if (doc != null)
		{
			sourceListStyle = doc.getListStyles().findByName(sourceListStyleName);
		}
	
		ListStyle destListStyle = null;
	
		if (getDocument() != null)
		{
			destListStyle = getDocument().getListStyles().findByName(destListStyleName);
		}
	
		// For example, if both lookups return null the result is true, but if only one name is
		// found the result is false.
		return ((sourceListStyle == null && destListStyle == null) || (sourceListStyle != null && destListStyle != null && sourceListStyle.compare(destListStyle)));
	}
	

}
