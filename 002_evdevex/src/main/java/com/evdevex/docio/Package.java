/*
 * Loads a zip archive into a tree of part containers by splitting each entry's path on '/', and
 * finds parts again by the same slash-separated paths. Entries whose parent folder name ends in
 * "_rels" go to their container as relations; all other entries become parts. clone builds a new
 * Package with the same name and clones every part, relation set and child container under its
 * original key.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.compression.zip.ZipArchive;
import com.evdevex.javahelper.compression.zip.ZipArchiveItem;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Array;

/** 
 * Represents Package part.
 */
class Package extends PartContainer
{
    PartContainer findPartContainer(String name) throws Exception
    {
        String[] partContNames = StringSupport.split(name, new char[]
        { '/' });
        return this.ensurePartContainer(partContNames, 0);
    }

    /**
     * Splits the path at its last '/'. For "word/document.xml", lastIndex is 4, the container path
     * is "word/" with the trailing slash kept, and the part key is "document.xml". With no slash,
     * lastIndex is -1, which gives an empty container path and uses the whole name as the key.
     * Returns null when findPartContainer returns null or the container holds no part under that
     * key.
     */
    Part findPart(String name) throws Exception
    {
        int lastIndex = name.lastIndexOf("/");
        String partContName = StringSupport.subString(name, 0, lastIndex + 1);
        PartContainer partCont = findPartContainer(partContName);
        if (partCont != null)
        {
            String partName = StringSupport.subString(name, lastIndex + 1, name.length() - (lastIndex + 1));
            if (partCont.getXmlParts().containsKey(partName))
            {
                return partCont.getXmlParts().get(partName);
            }
        }
        return null;
    }

    void load(ZipArchive archive) throws Exception
    {
        // Entries are read in index order, and loadPart handles each one on its own.
        int count = archive.getCount();
        for (int i = 0; i < count; i++)
        {
            loadPart(archive.get(i));
        }
    }
    

    /**
     * The length check guards the second-to-last segment read for top-level entries.
     * "word/_rels/document.xml.rels" splits into three segments whose second-to-last is "_rels"
     * and is loaded as relations. A single-segment name such as "content.xml" always becomes a
     * part.
     */
    private void loadPart(ZipArchiveItem item) throws Exception
    {
        String[] partContNames = StringSupport.split(item.getItemName(), new char[]
        { '/' });
        String itemName = partContNames[Array.getLength(partContNames) - 1];
        // The whole segment array, including the entry's own file name as its last element, is
        // passed to ensurePartContainer starting at index 0.
        PartContainer cont = this.ensurePartContainer(partContNames, 0);
        // Items inside a "_rels" folder hold relations, everything else is a part
        if ((Array.getLength(partContNames) > 1) && (partContNames[Array.getLength(partContNames) - 2].endsWith("_rels")))
        {
            cont.loadRelations(item);
        }
        else
        {
            cont.addPart(item);
        }

    }

    /** 
     * Clones package 
    */
    public Package clone()
    {
        Package newPackage;
        try
        {
            // Any exception while copying is swallowed and the method returns null, so callers
            // must handle a null clone. Each relation clone is passed through
            // ObjectSupport.instanceOf against Relations before it is added.
            newPackage = new Package();
            newPackage.setName(m_name);
            if (m_xmlParts != null)
            {
                if (m_xmlParts.getCount() > 0)
                {
                    for (Object keyObj : m_xmlParts.getKeys())
                    {
                        String key = (String) keyObj;
                        newPackage.getXmlParts().add(key, m_xmlParts.get(key).clone());
                    }
                }
            }

            if (m_relations != null)
            {
                if (m_relations.getCount() > 0)
                {
                    for (Object keyObj : m_relations.getKeys())
                    {
                        String key = (String) keyObj;
                        newPackage.getRelations().add(key, ObjectSupport.instanceOf(m_relations.get(key).clone(), Relations.class));
                    }
                }
            }

            if (m_xmlPartContainers != null)
            {
                if (m_xmlPartContainers.getCount() > 0)
                {
                    for (Object keyObj : m_xmlPartContainers.getKeys())
                    {
                        String key = (String) keyObj;
                        newPackage.getXmlPartContainers().add(key, m_xmlPartContainers.get(key).clone());
                    }
                }
            }

            return newPackage;
        }
        catch (Exception e)
        {
        }
        return null;
    }

    void close() throws Exception
    {
        super.close();
    }
}
