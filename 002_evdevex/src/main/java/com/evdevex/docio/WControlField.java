package com.evdevex.docio;

import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.StringSupport;

/** 
 Represents a field that holds user control such as fill-in text, picture, etc.
 
*/
public class WControlField extends WField
{
	/** 
	 Returns entity type
	 
	*/
	public EntityType getEntityType() throws Exception
	{
		return EntityType.ControlField;
	}

	int getStoragePicLocation() throws Exception
	{
		return m_storagePicLocation;
	}
	int setStoragePicLocation(int value) throws Exception
	{
		m_storagePicLocation = value;
		return value;
	}
	private int m_storagePicLocation = 0;

	/**
	 * Creates the OLE object on first access, so this getter never returns null.
	 */
	OLEObject getOleObject() throws Exception
	{
		if (m_oleObject == null)
			m_oleObject = new OLEObject();
		return m_oleObject;
	}
	private OLEObject m_oleObject;

	WControlField(IWordDocument doc) throws Exception
	{
		super(doc);
		m_paraItemType = ParagraphItemType.ControlField;
	}

	/** 
	 Creates a copy of this field.
	 
	 @return Copy of the field.
	*/
	protected Object cloneImpl() throws Exception
	{
		WControlField controlFld = (WControlField)super.cloneImpl();
		// The copy gets its own cloned OLE object and a fresh storage location from
		// WOleObject.getNextOleObjId. A field without an OLE object keeps the base copy as is.
		if (m_oleObject != null)
		{
			controlFld.m_oleObject = m_oleObject.clone();
			controlFld.m_storagePicLocation = WOleObject.getNextOleObjId();
			controlFld.m_oleObject.getStorage().setStorageName(Int32Support.toString(controlFld.m_storagePicLocation));
		}

		return controlFld;
	}

	/** 
	 Clones child objects that are contained in this paragraph item to the destination document.
	 
	 @param doc Destination document.
	 @param nextOwner Next owner of the paragraph item.
	*/
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		super.cloneRelationsTo(doc, nextOwner);
		// When a target document is given, the OLE object is added to that document's collection.
		// A non-empty name returned by the collection becomes the storage name. This call creates
		// the OLE object if none exists yet.
		if (doc != null)
		{
			String storageName = getOleObject().addOleObjectToCollection(doc.getOleObjectCollection(), Int32Support.toString(m_storagePicLocation));
			if (!StringSupport.isNullOrEmpty(storageName))
				getOleObject().getStorage().setStorageName(storageName);
		}
	}

	/** 
	 Closes this object.
	 
	*/
	void close() throws Exception
	{
		// The OLE object is closed and released before the base class closes.
		if (m_oleObject != null)
		{
			m_oleObject.close();
			m_oleObject = null;
		}
		super.close();
	}
}
