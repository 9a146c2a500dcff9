/*
 * Tracks, for one serializable object, its child elements and reference elements by tag name, plus
 * an id and three flag bits. writeHolder emits the child elements, then references by the
 * referenced holder's id. readHolder matches an incoming element's tag against the registered
 * names, creating values through factories or recording the "ref" attribute as an int.
 * beforeSerialization walks child holders recursively and numbers collection items from 0.
 * afterDeserialization walks children, hands each stored reference to the owner via
 * restoreReference, then clears both maps, which are created lazily on the first add.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.xml.XmlConvert;
import com.evdevex.javahelper.system.xml.XmlNodeType;

public class XDLSHolder
{
    private int m_id = -1;
    private DictionarySupport<String, Object> m_hashElements = null;
    private DictionarySupport<String, Object> m_hashRefElements = null;
    /**
     * Bit 0 is cleared, bit 1 enable-id and bit 2 skip-me; the starting value 0x1 makes a new
     * holder report cleared.
     */
    private byte m_bFlags = 0x1;

    public int getID() throws Exception
    {
        return m_id;
    }

    public int setID(int value) throws Exception
    {
        m_id = value;
        return value;
    }

    public boolean getCleared() throws Exception
    {
        return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
    }

    /**
     * Acts only on a change: switching to true runs clear(), which empties both maps and sets bit
     * 0, while switching to false just drops bit 0.
     */
    public boolean setCleared(boolean value) throws Exception
    {
        if (value != ((Byte.toUnsignedInt(m_bFlags) & 0x1) != 0))
        {
            if (value)
            {
                clear();
            }
            else
            {
                m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xfe) | 0);
            }
        }
        return value;
    }

    public boolean getEnableID() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x2) >> 1) != 0;
    }

    public boolean setEnableID(boolean value) throws Exception
    {
        // Mask 0xfd keeps every bit but bit 1, then the new bit is ORed in; with flags 0x1 and
        // value true the result is 0x3.
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xfd) | ((value ? 1 : 0) << 1));
        return value;
    }

    public boolean getSkipMe() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x4) >> 2) != 0;
    }

    public boolean setSkipMe(boolean value) throws Exception
    {
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xfb) | ((value ? 1 : 0) << 2));
        return value;
    }

    public XDLSHolder() throws Exception
    {
    }

    public void addElement(String tagName, Object value) throws Exception
    {
        if (m_hashElements == null)
        {
            m_hashElements = new DictionarySupport<String, Object>(String.class, Object.class);
        }
        // The value may be a factory, which readHolder later swaps for the object it creates.
        m_hashElements.set(tagName, value);
    }

    public void addRefElement(String tagName, Object value) throws Exception
    {
        if (m_hashRefElements == null)
        {
            m_hashRefElements = new DictionarySupport<String, Object>(String.class, Object.class);
        }
        // Before writing, a value is a serializable object whose holder id gets written; after
        // reading, it holds the int parsed from the "ref" attribute.
        m_hashRefElements.set(tagName, value);
    }

    public void writeHolder(IXDLSContentWriter writer) throws Exception
    {
		if (m_hashElements != null)
		{
			for (Object tempObject_keyTagName : m_hashElements.getKeys())
			{
				String keyTagName = (String) tempObject_keyTagName;
				writer.writeChildElement(keyTagName, m_hashElements.get(keyTagName));
			}
		}
		if (m_hashRefElements != null)
		{
			for (Object tempObject_keyTagName : m_hashRefElements.getKeys())
			{
				String keyTagName = (String) tempObject_keyTagName;
				IXDLSSerializable refElement = (IXDLSSerializable) ObjectSupport.instanceOf(m_hashRefElements.get(keyTagName), IXDLSSerializable.class);
				// A value that does not yield a serializable object writes nothing for its tag.
				if (refElement != null)
				{
					writer.writeChildRefElement(keyTagName, refElement.getXDLSHolder().getID());
				}
			}
		}
    }

    public boolean readHolder(IXDLSContentReader reader) throws Exception
    {
        // Only element nodes are matched; any other node type returns false without touching the
        // maps.
        if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
        {
            final String tagName = reader.getTagName();

            if (m_hashElements != null && m_hashElements.containsKey(tagName))
            {
                Object value = m_hashElements.get(tagName);

                if (value != null)
                {
                    final IXDLSFactory factory = (IXDLSFactory) ObjectSupport.instanceOf(value, IXDLSFactory.class);
                    if (factory != null)
                    {
                        value = factory.create(reader);
                        // Storing the product in place of the factory lets later passes, such as
                        // afterDeserialization, reach the created object.
                        m_hashElements.set(tagName, value);
                    }
                    return reader.readChildElement(value);
                }
                // Elements which has null value will be skipped
            }

            // Reached when the tag is not a child element or its value is null; a reference tag
            // always ends in a false return.
            if (m_hashRefElements != null && m_hashRefElements.containsKey(tagName))
            {
                final String sRef = reader.getAttributeValue("ref");
                if (sRef == null)
                {
                    // A missing "ref" attribute is stored as -1; ref="7" stores 7.
                    m_hashRefElements.set(reader.getTagName(), -1);
                }
                else
                {
                    m_hashRefElements.set(reader.getTagName(), XmlConvert.toInt32(sRef));
                }
            }
        }
        return false;
    }

    public void afterDeserialization(IXDLSSerializable owner) throws Exception
    {
		if (m_hashElements != null)
		{
			for (Object tempObject_keyTagName : m_hashElements.getKeys())
			{
				String keyTagName = (String) tempObject_keyTagName;
				IXDLSSerializable dlsSer = (IXDLSSerializable) ObjectSupport.instanceOf(m_hashElements.get(keyTagName), IXDLSSerializable.class);
				if (dlsSer != null)
				{
					dlsSer.getXDLSHolder().afterDeserialization(dlsSer);
				}
				else
				{
					final IXDLSSerializableCollection dlsSerColl = (IXDLSSerializableCollection) ObjectSupport.instanceOf(m_hashElements.get(keyTagName), IXDLSSerializableCollection.class);
					if (dlsSerColl != null)
					{
						// Each non-null item of a collection runs its own post-read pass on its
						// holder.
						for (Object tempObject_dlsSerItem : dlsSerColl)
						{
							IXDLSSerializable dlsSerItem = (IXDLSSerializable) tempObject_dlsSerItem;
							if (dlsSerItem != null)
							{
								dlsSerItem.getXDLSHolder().afterDeserialization(dlsSerItem);
							}
						}
					}
				}
			}
		}

		if (m_hashRefElements != null)
		{
			for (Object tempObject_keyTagName : m_hashRefElements.getKeys())
			{
				String keyTagName = (String) tempObject_keyTagName;
				// A null entry reaches the owner as -1; other stored values are converted to int
				// first.
				int refValue = -1;
				if (m_hashRefElements.get(keyTagName) != null)
				{
					refValue = (Integer) ObjectSupport.ObjectToPrimitive(m_hashRefElements.get(keyTagName), "int");
				}
				owner.restoreReference(keyTagName, refValue);
			}
		}
		// Emptying the maps and setting the cleared bit means a repeated call restores no
		// references.
		clear();
    }

    public void beforeSerialization() throws Exception
    {
		if (m_hashElements != null)
		{
			for (Object tempObject_keyTagName : m_hashElements.getKeys())
			{
				String keyTagName = (String) tempObject_keyTagName;
				IXDLSSerializable dlsSer = (IXDLSSerializable) ObjectSupport.instanceOf(m_hashElements.get(keyTagName), IXDLSSerializable.class);
				if (dlsSer != null)
				{
					// Marks the child cleared, which empties the child's maps only if its cleared
					// bit was off, then recurses into the child.
					dlsSer.getXDLSHolder().setCleared(true);
					dlsSer.getXDLSHolder().beforeSerialization();
				}
				else
				{
					final IXDLSSerializableCollection dlsSerColl = (IXDLSSerializableCollection) ObjectSupport.instanceOf(m_hashElements.get(keyTagName), IXDLSSerializableCollection.class);
					if (dlsSerColl != null)
					{
						// Ids count only non-null items and restart at 0 for each collection, so
						// [a, null, b] gives a = 0 and b = 1.
						int id = 0;
						for (Object tempObject_dlsSerItem : dlsSerColl)
						{
							IXDLSSerializable dlsSerItem = (IXDLSSerializable) tempObject_dlsSerItem;
							if (dlsSerItem != null)
							{
								dlsSerItem.getXDLSHolder().setCleared(true);
								dlsSerItem.getXDLSHolder().setID(id);
								dlsSerItem.getXDLSHolder().beforeSerialization();
								id += 1;
							}
						}
					}
				}
			}
		}
    }

    private void clear() throws Exception
    {
        if (m_hashElements != null)
        {
            m_hashElements.clear();
        }
        if (m_hashRefElements != null)
        {
            m_hashRefElements.clear();
        }
        // Sets bit 0 and leaves the enable-id and skip-me bits as they were.
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xfe) | 1);
    }

    /**
     * Unlike clear(), drops both maps entirely and leaves the flags untouched; a later add
     * recreates the maps.
     */
    void close() throws Exception
    {
        if (m_hashElements != null)
        {
            m_hashElements.clear();
            m_hashElements = null;
        }
        if (m_hashRefElements != null)
        {
            m_hashRefElements.clear();
            m_hashRefElements = null;
        }
    }

}
