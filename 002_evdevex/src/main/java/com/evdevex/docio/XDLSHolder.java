/*
 * Holds the serialization state of one object: a numeric ID, a byte of flags, and two maps keyed
 * by tag name, one of child values and one of references to other serializable objects.
 * writeHolder writes every child value, and for each reference the ID of the referenced object's
 * holder. readHolder fills values as matching elements arrive and records reference IDs from a ref
 * attribute. afterDeserialization then recurses into child holders, passes each stored reference
 * ID to the owner through restoreReference, and clears the maps. beforeSerialization walks the
 * children and numbers the items of each collection, so references can be written as IDs.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.xml.XmlConvert;
import com.evdevex.javahelper.system.xml.XmlNodeType;

public class XDLSHolder
{
    /**
     * Bit 0 is the cleared flag, bit 1 the enable-ID flag and bit 2 the skip flag. The constructor
     * sets it to 1, so a new holder starts out cleared.
     */
    private byte m_bFlags ;
    private int m_id;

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
        return (m_bFlags & 1) != 0;
    }

    public boolean setCleared(boolean value) throws Exception
    {

        // Only a change of state does anything. Setting true runs clear(), which empties both maps
        // and sets bit 0. Setting false resets bit 0 only and leaves the maps as they are.
        if (value != ((m_bFlags & 1) != 0))
        {
            if (value == true)
                clear();
            else
                m_bFlags = (byte)((m_bFlags & 254) | (0 & 1));
        }
        return value;
    }

    public boolean getEnableID() throws Exception
    {
        return (((m_bFlags & 2) >> 1) != 0);
    }

    public boolean setEnableID(boolean value) throws Exception
    {
        // Masking with 253 drops bit 1 before the new value is shifted into it, and the other bits
        // are kept; for example, flags 1 with value true become 3.
        m_bFlags = (byte)((m_bFlags & 253) | ((value == true ? 1 : 0) << 1));
        return value;
    }

    public boolean getSkipMe() throws Exception
    {
        return (((m_bFlags & 4) >> 2) != 0);
    }

    public boolean setSkipMe(boolean value) throws Exception
    {
        m_bFlags = (byte)((m_bFlags & 251) | ((value == true ? 1 : 0) << 2));
        return value;
    }



    /**
     * Both maps are created on the first add, so null means nothing was ever added. The keys are
     * element tag names.
     */
    private DictionarySupport<String, Object> m_hashElements = null;
    private DictionarySupport<String, Object> m_hashRefElements = null;


    public XDLSHolder() throws Exception
    {
        // -1 means no ID has been given yet; beforeSerialization numbers collection items from 0.
        m_id = -1;
        m_bFlags = 1;
    }

    public void addElement(String strElementName, Object value) throws Exception
    {
        if (m_hashElements == null)
            m_hashElements = new DictionarySupport(String.class, Object.class);

        m_hashElements.set(strElementName, value);
    }

    public void addRefElement(String strElementName, Object value) throws Exception
    {
        if (m_hashRefElements == null)
            m_hashRefElements = new DictionarySupport(String.class, Object.class);

        // The entry starts as the referenced object; readHolder later replaces it with the integer
        // ID read from the document.
        m_hashRefElements.set(strElementName, value);
    }

    public void writeHolder(IXDLSContentWriter writer) throws Exception
    {
        if (m_hashElements != null)
        {
            for (Object keyTagNameObj : m_hashElements.getKeys())
            {
                String keyTagName = (String)keyTagNameObj;

                writer.writeChildElement(keyTagName, m_hashElements.get(keyTagName));
            }
        }

        if (m_hashRefElements != null)
        {
            for (Object keyTagNameObj : m_hashRefElements.getKeys())
            {
                String keyTagName = (String)keyTagNameObj;

                // A value that does not resolve to an IXDLSSerializable writes nothing for that
                // name.
                IXDLSSerializable refElement = ObjectSupport.instanceOf(m_hashRefElements.get(keyTagName), IXDLSSerializable.class);
                if (refElement != null)
                    writer.writeChildRefElement(keyTagName, refElement.getXDLSHolder().getID());
            }
        }
    }

    public boolean readHolder(IXDLSContentReader reader) throws Exception
    {
        // Only element nodes are handled; any other node type goes straight to the return false at
        // the end.
        if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
        {
            String tagName = reader.getTagName();

            if (m_hashElements != null  )
            {
                if(m_hashElements .containsKey(tagName))
                {
                    Object value = m_hashElements .get(tagName);
                    if (value != null)
                    {
                        // A factory stored under the tag builds the real object from the reader.
                        // The object then replaces the factory in the map, so later passes such as
                        // afterDeserialization see the object.
                        IXDLSFactory factory = ObjectSupport.instanceOf(value, IXDLSFactory.class);
                        if (factory != null)
                        {
                            value = factory.create(reader);
                            m_hashElements.set(tagName , value);
                        }

                         // readChildElement's result is returned only for a non-null value entry;
                         // a null entry falls through to the reference check.
                         return reader.readChildElement(value);
                    }
                }
            }


            if (m_hashRefElements != null)
            {
                if (m_hashRefElements.containsKey(tagName) )
                {
                    // A missing ref attribute stores -1, the same value afterDeserialization uses
                    // for a null entry.
                    String sRef = reader.getAttributeValue("ref");

                    if (sRef == null)
                        m_hashRefElements.set(reader.getTagName(), -1  );
                    else
                        m_hashRefElements.set(reader.getTagName(), XmlConvert.toInt32(sRef)   );
                }
            }
        }

        // Reference elements and unmatched tags both return false, even after a reference ID has
        // been stored.
        return false;
    }

    public void afterDeserialization(IXDLSSerializable owner) throws Exception
    {
        if (m_hashElements != null)
        {
            for (Object keyTagNameObj : m_hashElements.getKeys())
            {
                String keyTagName = (String)keyTagNameObj;

                // Each child holder is finished before this holder restores its own references,
                // and each child passes itself as the owner.
                IXDLSSerializable dlsSer = ObjectSupport.instanceOf(m_hashElements.get(keyTagName), IXDLSSerializable.class);
                if (dlsSer != null)
                    dlsSer.getXDLSHolder().afterDeserialization(dlsSer);
                else
                {
                    IXDLSSerializableCollection dlsSerColl = ObjectSupport.instanceOf(m_hashElements.get(keyTagName), IXDLSSerializableCollection.class);
                    if (dlsSerColl != null)
                    {
                        // Collection items are cast directly, so each item must be an
                        // IXDLSSerializable or null; null items are skipped.
                        for (Object dlsSerItemObj : dlsSerColl)
                        {
                            IXDLSSerializable dlsSerItem = (IXDLSSerializable)dlsSerItemObj;

                            if (dlsSerItem != null)
                                dlsSerItem.getXDLSHolder().afterDeserialization(dlsSerItem);
                        }
                    }
                }
            }
        }

        if (m_hashRefElements != null)
        {
            for (Object keyTagNameObj : m_hashRefElements.getKeys())
            {
                String keyTagName = (String)keyTagNameObj;

                int refValue = -1;

                // A null entry gives -1; otherwise the stored value is converted to an int
                // primitive.
                if (m_hashRefElements.get(keyTagName) != null)
                    refValue = (int)ObjectSupport.ObjectToPrimitive(m_hashRefElements.get(keyTagName), "int");

                owner.restoreReference(keyTagName, refValue);
            }
        }

        // Clearing at the end empties both maps and sets the cleared flag, so a second call finds
        // nothing to restore.
        clear();
    }

    public void beforeSerialization() throws Exception
    {
        if (m_hashElements != null)
        {
            for (Object keyTagNameObj : m_hashElements.getKeys() )
            {
                String keyTagName = (String)keyTagNameObj;

                IXDLSSerializable dlsSer = ObjectSupport.instanceOf(m_hashElements.get(keyTagName), IXDLSSerializable.class);
                if (dlsSer != null)
                {
                    // setCleared(true) empties the child's maps unless the child is already marked
                    // cleared.
                    dlsSer.getXDLSHolder().setCleared(true);
                    dlsSer.getXDLSHolder().beforeSerialization();
                }
                else
                {
                    IXDLSSerializableCollection dlsSerColl = ObjectSupport.instanceOf(m_hashElements.get(keyTagName), IXDLSSerializableCollection.class);
                    if (dlsSerColl != null)
                    {
                        // IDs restart at 0 for each collection and go up only for non-null items,
                        // so items [a, null, b] get IDs 0 and 1.
                        int id = 0;
                        for (Object dlsSerItemObj : dlsSerColl)
                        {
                            IXDLSSerializable dlsSerItem = (IXDLSSerializable)dlsSerItemObj;

                            if (dlsSerItem != null)
                            {
                                dlsSerItem.getXDLSHolder().setCleared(true);
                                dlsSerItem.getXDLSHolder().setID(id);
                                dlsSerItem.getXDLSHolder().beforeSerialization();
                                id++;
                            }
                        }
                    }
                }
            }
        }
    }

    private void clear() throws Exception
    {
        if (m_hashElements != null )
            m_hashElements.clear();

        if (m_hashRefElements != null )
            m_hashRefElements.clear();

        // Bit 0 is set and bits 1 and 2 keep their values; the maps stay allocated.
        m_bFlags = (byte)((m_bFlags & 254) | (1 & 1));
    }

    /**
     * Unlike clear(), close sets both maps to null, so the next add creates new ones. The flags
     * and the ID are left as they are.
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
