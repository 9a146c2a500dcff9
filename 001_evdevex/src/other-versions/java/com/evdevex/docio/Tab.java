/*
 * Represents one tab stop of a document: its position, justification, leader and a delete
 * position, written and read as named attributes through the XDLS attribute writer and reader. The
 * setters for position, justification and leader store the value and then notify the owning
 * TabCollection through onChange. setDeletePosition also records its value under DeletePositionKey
 * in a lazily created property dictionary, and getDeletePosition prefers that dictionary entry
 * over the field. compare checks all four values, and clone delegates to the base class's
 * cloneImpl.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

public class Tab extends XDLSSerializableBase
{

	private TabJustification m_jc;

	private TabLeader m_tlc;

	private float m_tabPosition;

	private float m_tabDeletePosition;

	/**
	 * Created on the first getPropertiesHash call. Until then it is null, which hasKey treats as
	 * holding no keys.
	 */
	DictionarySupport<Integer, Object> m_propertiesHash;

	/**
	 * Key 1, widened unsigned to an int before being used as a dictionary key.
	 */
	static final byte DeletePositionKey = 1;
	
	public TabJustification getJustification() throws Exception
	{
		return m_jc;
	}

	/**
	 * @param value
	 */
	public TabJustification setJustification( TabJustification value ) throws Exception
	{
		// onChange runs whether or not the value differed. A null argument throws
		// NullPointerException at getEnumValue.
		if ( value.getEnumValue() != m_jc.getEnumValue() )
			m_jc = value;
		onChange();

		return value;
	}

	public TabLeader getTabLeader() throws Exception
	{
		return m_tlc;
	}

	/**
	 * @param value
	 */
	public TabLeader setTabLeader( TabLeader value ) throws Exception
	{
		// As with justification, the owner is notified even when the leader is unchanged.
		if ( value.getEnumValue() != m_tlc.getEnumValue() )
			m_tlc = value;
		onChange();

		return value;
	}

	public float getPosition() throws Exception
	{
		return m_tabPosition;
	}

	/**
	 * @param value
	 */
	public float setPosition( float value ) throws Exception
	{
		if ( value != m_tabPosition )
			m_tabPosition = value;
		onChange();

		return value;
	}

	public float getDeletePosition() throws Exception
	{
		// Once setDeletePosition has stored an entry, it takes precedence over the field. This
		// includes values that the constructors or readXmlAttributes later assign to the field
		// directly.
		if ( hasKey( Byte.toUnsignedInt( DeletePositionKey ) ) )
		{
			return ( float ) ObjectSupport.ObjectToPrimitive( this.getPropertiesHash().get( Byte.toUnsignedInt( DeletePositionKey ) ), "float" );
		}
		return m_tabDeletePosition;
	}

	/**
	 * @param value
	 */
	public float setDeletePosition( float value ) throws Exception
	{
		m_tabDeletePosition = value;
		onChange();
		// Writes the same value to the dictionary, so getDeletePosition reads it from there
		// afterwards.
		this.setKeyValue( Byte.toUnsignedInt( DeletePositionKey ), value );

		return value;
	}

	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{

		if ( m_propertiesHash == null )
			m_propertiesHash = new DictionarySupport<Integer, Object>( Integer.class, Object.class );

		return m_propertiesHash;
	}

	/**
	 * @param dkey
	 */
	protected Object get(int dkey) throws Exception
	{
		return dkey;
	}

	/**
	 * @param itemName
	 * @param vval
	 */
	protected void set(int itemName, Object vval) throws Exception
	{

		// Creates the dictionary on demand through getPropertiesHash before storing the value.
		this.getPropertiesHash().set( itemName, vval );
	}

	/**
	 * @param Doc
	 */
	public Tab( IWordDocument Doc ) throws Exception
	{
		// Downcasts the document to WordDocument, so an IWordDocument of any other implementation
		// throws ClassCastException. The defaults are Left, NoLeader and position 0.
		super( ( WordDocument ) Doc, null );

		m_jc = TabJustification.Left;
		m_tlc = TabLeader.NoLeader;
		m_tabPosition = 0;
	}

	/**
	 * @param doc
	 * @param position
	 * @param justification
	 * @param leader
	 */
	Tab( IWordDocument doc, float position, TabJustification justification, TabLeader leader ) throws Exception
	{
		// The delete position defaults to 0.
		this( doc, position, 0f, justification, leader );
	}

	/**
	 * @param doc
	 * @param position
	 * @param justification
	 * @param leader
	 */
	Tab( IWordDocument doc, float position, float delpos, TabJustification justification, TabLeader leader )
			throws Exception
	{
		// Runs the base constructor and defaults first, then overwrites all four values. The
		// delete position goes only to the field, not the dictionary.
		this( doc );

		m_tabPosition = position;

		m_jc = justification;

		m_tlc = leader;

		m_tabDeletePosition = delpos;
	}

	boolean hasKey( int Key ) throws Exception
	{
		if ( m_propertiesHash != null )
		{
			if ( m_propertiesHash.containsKey( Key ) )
				return true;
			else
				return false;
		}

		return false;
	}

	/**
	 * @param propKey
	 * @param value
	 */
	void setKeyValue( int propKey, Object value ) throws Exception
	{
		set( propKey, value );
	}

	public void writeXmlAttributes(IXDLSAttributeWriter writer)throws Exception {		 
	        // Values come from the getters, so Delete reflects a dictionary entry if one exists.
	        writer.writeValue("Position", this.getPosition());
	        writer.writeValue("Justification", this.getJustification());
	        writer.writeValue("Leader", this.getTabLeader());
	        writer.writeValue("Delete", this.getDeletePosition());	    
	}
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {


    	// Each attribute is optional, and an absent one keeps its current value. Fields are
    	// assigned directly, so no onChange notification is raised.
    	if(reader.hasAttribute("Position"))
    		m_tabPosition = reader.readFloat("Position");
    	if(reader.hasAttribute("Justification"))
    		m_jc = TabJustification.valueOf(reader.readEnum("Justification", TabJustification.class));
    	if(reader.hasAttribute("Leader"))
    		m_tlc = TabLeader.valueOf(reader.readEnum("Leader", TabLeader.class));
    	if(reader.hasAttribute("Delete"))
    		m_tabDeletePosition = reader.readFloat("Delete");
	        
    }

	public Tab clone()
	{
		try {
			// Any failure in cloneImpl returns null instead of propagating.
			return (Tab) cloneImpl();
		} catch (Exception e) {
			return null;
		}
	}

	private void onChange() throws Exception
	{
		// A tab with no owner changes without notice. Otherwise the owner, treated as a
		// TabCollection, is told of the change.
		if(this.getOwnerBase() != null)
			( ( TabCollection ) ObjectSupport.instanceOf( this.getOwnerBase(), TabCollection.class ) ).onChange();
	}

	boolean compare(Tab tab) throws Exception
	{
		// Floats are compared exactly, and justification and leader by code. An unknown-code
		// instance therefore equals any other instance with the same code.
		if(getDeletePosition()!=tab.getDeletePosition())
			return false;
		if(getJustification().getEnumValue()!=tab.getJustification().getEnumValue())
			return false;
		if(getPosition()!=tab.getPosition())
			return false;
		if(getTabLeader().getEnumValue()!=tab.getTabLeader().getEnumValue())
			return false;
		return true;
	}
}
