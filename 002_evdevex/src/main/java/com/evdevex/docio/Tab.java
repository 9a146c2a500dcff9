/*
 * Holds one tab stop's position, justification, leader and delete position, and writes or reads
 * them as the XML attributes Position, Justification, Leader and Delete. Each public setter ends
 * by calling onChange, which notifies an owning TabCollection. The delete position is kept in a
 * field and, once set through setDeletePosition, also in a lazily created key-value hash that the
 * getter reads first. compare checks all four values for exact equality.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/** 
 Specifies the justification and lead character to be applied at a tab.
 */
public  class Tab extends XDLSSerializableBase {
	private TabJustification m_jc = TabJustification.Left;
	private TabLeader m_tlc = TabLeader.NoLeader;
	private float m_tabPosition = 0;
	public TabJustification getJustification() throws Exception {
		return m_jc;
	}
	/**
	 * onChange runs even when the value is unchanged, so the owning collection hears about every
	 * call.
	 */
	public TabJustification setJustification(TabJustification value) throws Exception {
		if ( value.getEnumValue() != m_jc.getEnumValue()) {
			m_jc = value;
		}
		this.onChange();
		return value;
	}
	public TabLeader getTabLeader() throws Exception{
		return m_tlc;
	}
	public TabLeader setTabLeader(TabLeader value) throws Exception{
		
		if ( value.getEnumValue() != m_tlc.getEnumValue()) {
			m_tlc = value;
		}
		this.onChange();
		return value;
	}
	public float getPosition() throws Exception{
		return m_tabPosition;
	}
	public float setPosition(float value) throws Exception{
		if (value != m_tabPosition) {
			m_tabPosition = value;
		}
		this.onChange();
		return value;
	}

	/**
	 * Fallback that getDeletePosition returns when no entry exists under DeletePositionKey, such
	 * as after construction or after reading XML.
	 */
	private float m_tabDeletePosition;
	public float getDeletePosition() throws Exception{
		// Once setDeletePosition has written the hash entry, it takes precedence over the field;
		// readXmlAttributes updates only the field.
		if (hasKey(Byte.toUnsignedInt(DeletePositionKey))) {
			return (float) ObjectSupport.ObjectToPrimitive(this.getPropertiesHash().get(Byte.toUnsignedInt(DeletePositionKey)), "float");
		}
		return m_tabDeletePosition;
	}
	public float setDeletePosition(float value) throws Exception{
		m_tabDeletePosition = value;
		this.onChange();
		// Stored as an Object under key 1; getDeletePosition converts it back to float.
		this.setKeyValue(Byte.toUnsignedInt(DeletePositionKey), value);
		return value;
	}
	DictionarySupport<Integer, Object> m_propertiesHash;
	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception {
		// Created on first use; until then hasKey treats the null hash as holding no keys.
		if (this.m_propertiesHash == null) {
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		}
		return m_propertiesHash;
	}
	protected Object get(int key) throws Exception {
		return key;
	}
	protected void set(int key, Object value) throws Exception {
		this.getPropertiesHash().set(key, value);
	}
	static final byte DeletePositionKey = 1;
	public Tab(IWordDocument doc) throws Exception {
		super((WordDocument) doc, null);
	}
	public Tab(IWordDocument doc, float position, TabJustification justification, TabLeader leader) throws Exception {
		// The public constructor always passes 0 as the delete position.
		this(doc, position, 0, justification, leader);
	}
	Tab(IWordDocument doc, float position, float deletePosition, TabJustification justification,TabLeader leader) throws Exception {
		this(doc);

		// Fields are assigned directly rather than through setters, so construction triggers no
		// onChange.
		m_tabPosition = position;
		m_jc = justification;
		m_tlc = leader;
		m_tabDeletePosition = deletePosition;
	}
	boolean hasKey(int key) throws Exception {
		if (m_propertiesHash == null || !m_propertiesHash.containsKey(key)) {
			return false;
		}
		return true;
	}
	void setKeyValue(int propKey, Object value) throws Exception {
		this.set(propKey, value);
	}
	
	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
		writer.writeValue("Position", this.getPosition());
		writer.writeValue("Justification", this.getJustification());
		writer.writeValue("Leader", this.getTabLeader());
		writer.writeValue("Delete", this.getDeletePosition());
	}

	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
		// Each attribute is optional; a missing attribute leaves the current value in place.
		if (reader.hasAttribute("Position"))
			m_tabPosition =reader.readFloat("Position");
		if (reader.hasAttribute("Justification"))
			m_jc = TabJustification.valueOf(reader.readEnum("Justification", TabJustification.class));
		if (reader.hasAttribute("Leader"))
			m_tlc = TabLeader.valueOf(reader.readEnum("Leader", TabLeader.class));
		if (reader.hasAttribute("Delete"))
			m_tabDeletePosition =reader.readFloat("Delete");
	}
	
	@Override
	protected Tab clone()  {
		try {
			// Any exception from cloneImpl is caught, and the caller gets null instead.
			return (Tab) cloneImpl();
		} catch (Exception e) {
			return null;
		}
	}
	private void onChange() throws Exception {
		// A tab with no owner skips notification; any owner is handled as a TabCollection.
		if (this.getOwnerBase() != null) {
			ObjectSupport.instanceOf(this.getOwnerBase(), TabCollection.class).onChange();
		}
	}

	boolean compare(Tab tab) throws Exception {

		// Floats are compared with !=, so 1.0 and 1.0000001 count as different positions.
		if (this.getDeletePosition() != tab.getDeletePosition())
			return false;

		if (this.getJustification().getEnumValue() != tab.getJustification().getEnumValue())
			return false;

		if (this.getPosition()!= tab.getPosition())
			return false;

		if (this.getTabLeader().getEnumValue() != tab.getTabLeader().getEnumValue())
			return false;

		return true;
	}
}
