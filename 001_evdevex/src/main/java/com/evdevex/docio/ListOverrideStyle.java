/*
 * Models a list override style that owns a collection of per-level override formats, plus a list
 * ID, a list style name and four integer attributes. The constructor creates that collection and
 * makes this style its owner; cloning, moving to another document and closing all walk the
 * collection and keep its owner links in step with the style. Serialization writes the collection
 * as a child element and the integers as attributes, and compare decides equivalence field by
 * field.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

import java.util.Iterator;
import java.util.Map;

public class ListOverrideStyle extends Style {

	/**
	 * Created in the constructor and replaced in cloneImpl; close sets it to null, after which
	 * getOverrideLevels returns null.
	 */
	private ListOverrideLevelCollection m_overrideLevels;
	int m_res1;
	int m_res2;
	@Override
	public StyleType getStyleType() throws Exception{
		return StyleType.OtherStyle;
	}
	
	public ListOverrideLevelCollection getOverrideLevels() throws Exception{
		return m_overrideLevels;
	}
	
	private long m_listID = 1720085641;
	
	long getListID() throws Exception{
		return m_listID;
	}
	
	long setListID(long value) throws Exception{
		return m_listID = value;
	}
	public String listStyleName;
	int m_unused1;
	int m_unused2;

	public ListOverrideStyle(WordDocument doc) throws Exception{
		super(doc);		
		m_overrideLevels = new ListOverrideLevelCollection(doc);
		m_overrideLevels.setOwner(this);
	}
	
	public IStyle clone(){
		try{
			return (IStyle)cloneImpl();
		}catch(Exception e)
		{
			return null;
		}
	}
	
	/**
	 * The copy gets a fresh collection owned by the copy, so changing or closing one style's
	 * levels does not touch the other's; cloneToImpl then fills it from this style's levels and
	 * level index.
	 */
	protected Object cloneImpl() throws Exception
	{
		ListOverrideStyle listOverrideStyle = (ListOverrideStyle)super.cloneImpl();
		listOverrideStyle.m_overrideLevels = new ListOverrideLevelCollection(this.getDocument());
		listOverrideStyle.m_overrideLevels.setOwner(listOverrideStyle);
		m_overrideLevels.cloneToImpl(listOverrideStyle.m_overrideLevels);
		return listOverrideStyle;
	}
	
	/**
	 * Returns at once when the target document is already this style's document. Otherwise it
	 * moves the style to the new document and, for every override level, resets the owner chain
	 * style, level format, list level, then its character and paragraph formats.
	 */
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception{
		if (doc == this.getDocument())
			return;
		this.setOwner(doc);

        this.getOverrideLevels().setOwner(this);
        for (Object item : this.getOverrideLevels()) {
	        OverrideLevelFormat overrideLevelFormat=(OverrideLevelFormat)item;

	        overrideLevelFormat.setOwner(this);
	        //Override levels setOwner to override level format
	        overrideLevelFormat.getOverrideListLevel().setOwner(overrideLevelFormat);
	        overrideLevelFormat.getOverrideListLevel().getCharacterFormat().setOwner(overrideLevelFormat.getOverrideListLevel());
            overrideLevelFormat.getOverrideListLevel().getParagraphFormat().setOwner(overrideLevelFormat.getOverrideListLevel());

	        // Only levels that carry a picture bullet have one to move; for the others this is
	        // null.
	        if (overrideLevelFormat.getOverrideListLevel().getPicBullet() != null)
	        {
	        	overrideLevelFormat.getOverrideListLevel().getPicBullet().cloneRelationsTo(this.getDocument(), overrideLevelFormat.getOverrideListLevel());
	        }
        }
    }
	/**
	 * Each level format is closed, found through the level index, before the collection itself is
	 * closed; an empty collection is just dropped.
	 */
	public void close() throws Exception
	{
		super.close();
		if (m_overrideLevels!= null)
		{
			if(m_overrideLevels.getCount() != 0)
			{
				OverrideLevelFormat level = null;
				Iterator iterator = m_overrideLevels.getLevelIndex().iterator();
				while (iterator.hasNext()) {
					Map.Entry<Short, Short> keyValuePair = (Map.Entry<Short, Short>)iterator.next();
					level = m_overrideLevels.get(keyValuePair.getKey()); //this will return OverrideLevelFormat
					level.close();
					level = null;
				}
				m_overrideLevels.close();
				m_overrideLevels = null;
			}
			else
				m_overrideLevels = null;
		}
	}
	
	@Override
	protected void initXDLSHolder() throws Exception
	{
		super.initXDLSHolder();
		// Registers the collection so it is read and written as the "override-levels" child
		// element.
		getXDLSHolder().addElement("override-levels", m_overrideLevels);                         
	}
	
	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{	
		super.writeXmlAttributes(writer);
		// Zero values are not written; readXmlAttributes leaves a field unchanged when its
		// attribute is absent.
		if(m_res1 != 0)
			writer.writeValue("Res1", m_res1);
		if(m_res2 != 0)
			writer.writeValue("Res2", m_res2);
		if(m_unused1 != 0)
			writer.writeValue("Unused1", m_unused1);
		if(m_unused2 != 0)
			writer.writeValue("Unused2", m_unused2);
	}	
	
	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);
		if(reader.hasAttribute("Res1"))
			m_res1 = Integer.valueOf(reader.readInt("Res1"));
		if(reader.hasAttribute("Res2"))
			m_res2 = Integer.valueOf(reader.readInt("Res2"));
		if(reader.hasAttribute("Unused1"))	
			m_unused1 = Integer.valueOf(reader.readInt("Unused1"));
		if(reader.hasAttribute("Unused2"))
			m_unused2 = Integer.valueOf(reader.readInt("Unused2"));
	}
	/**
	 * Returns false at the first differing field. Override levels are equal when both are null,
	 * unequal when only one is, and otherwise defer to the collection's compare.
	 */
	boolean compare(ListOverrideStyle listOverrideStyle) throws Exception{
		if(this.getListID() != listOverrideStyle.getListID())
			return false;
		if(this.getIsCustom() != listOverrideStyle.getIsCustom())
			return false;
		if(this.getIsPrimaryStyle() != listOverrideStyle.getIsPrimaryStyle())
			return false;
		if(this.getIsSemiHidden() != listOverrideStyle.getIsSemiHidden())
			return false;
		if(!ObjectSupport.equals(this.getLinkStyle(), listOverrideStyle.getLinkStyle()))
			return false;
		if(this.getUnhideWhenUsed() != listOverrideStyle.getUnhideWhenUsed())
			return false;		
		if(this.getOverrideLevels() == null || listOverrideStyle.getOverrideLevels() == null)
		{
			if(this.getOverrideLevels() != null && listOverrideStyle.getOverrideLevels() == null
				||this.getOverrideLevels() == null && listOverrideStyle.getOverrideLevels() != null)
				return false;
		}
		else if(!this.getOverrideLevels().compare(listOverrideStyle.getOverrideLevels()))
			return false;
		if(!isEquivalentListStyle(listOverrideStyle.listStyleName,this.listStyleName, listOverrideStyle.getDocument()))
			return false;
		return true;
	}
	/**
	 * The source name is looked up in the given document and the destination name in this style's
	 * document; a null document finds nothing. Two misses count as equivalent, so names "A" and
	 * "B" found in neither document give true, while one hit and one miss give false.
	 */
	private boolean isEquivalentListStyle(String sourceListStyleName,String destListStyleName, WordDocument doc) throws Exception{
		ListStyle sourceListStyle =  null;
		if(doc != null)
			sourceListStyle = doc.getListStyles().findByName(sourceListStyleName);
		ListStyle destListStyle =  null;
		if(this.getDocument() != null)
			destListStyle = this.getDocument().getListStyles().findByName(destListStyleName);
		if((sourceListStyle == null && destListStyle == null)||(sourceListStyle != null && destListStyle != null 
				&& sourceListStyle.compare(destListStyle)))
			return true;
		return false;
	}
	 
}
