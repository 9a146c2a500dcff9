/*
 * Models one folder of a zip-based document package as a tree. Each container keeps its files as
 * Part objects keyed by short file name, its subfolders as child containers keyed by name with a
 * trailing slash, and its relationship files as Relations keyed by item name. Loading uses
 * ensurePartContainer to find or create the folder for an item path, then addPart or
 * loadRelations. Copying an item into another tree runs copyXmlPartContainer down to the file,
 * then copyXmlPartItems to clone the part under a free name. copyInnerRelatedXmlParts brings along
 * what its relations point to, and updateInnerRelationTarget rewrites those targets to the new
 * names.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.compression.zip.ZipArchiveItem;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSettingsSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Map;

/**
 * All three maps start null and are made on first use by their getters, so code in this class that
 * reads a field directly checks it for null first, as clone, copyXmlPartItems and close do.
 */
public class PartContainer {

    /**
     * Folder name with its trailing slash, such as "media/", as set by ensurePartContainer and the
     * copy methods; getParentPartPath joins these names to build folder paths.
     */
    protected String m_name;
    
    /**
     * Files directly in this folder, keyed by the text after the last slash, such as "image1.png";
     * copyXmlPartItems picks a free key before adding a copy.
     */
    protected DictionarySupport<String, com.evdevex.docio.Part> m_xmlParts;
    
    /**
     * Subfolders keyed by folder name plus "/", such as "charts/"; these links are what make the
     * containers a tree.
     */
    protected DictionarySupport<String, com.evdevex.docio.PartContainer> m_xmlPartContainers;
    
    /**
     * Relationship parts, keyed by the item name they were loaded with; getXmlPartRelationKey
     * finds the one for a part by the ending "<part>.rels".
     */
    protected DictionarySupport<String, com.evdevex.docio.Relations> m_relations;
    
    public PartContainer()
    {
        m_relations = null;
    }
    
    /**
     * Creates the map on first call; after close it is made again, empty.
     */
    public DictionarySupport<String, com.evdevex.docio.Part> getXmlParts() throws Exception
    {
        if (m_xmlParts == null)
            m_xmlParts = new DictionarySupport<String, com.evdevex.docio.Part>(String.class,com.evdevex.docio.Part.class);
        return m_xmlParts;
    }
    
    DictionarySupport<String, com.evdevex.docio.PartContainer> getXmlPartContainers() throws Exception
    {
        if (m_xmlPartContainers == null)
            m_xmlPartContainers = new DictionarySupport<String, com.evdevex.docio.PartContainer>(String.class,com.evdevex.docio.PartContainer.class);
        return m_xmlPartContainers;
    }
    
    DictionarySupport<String, com.evdevex.docio.Relations> getRelations() throws Exception
    {
        if (m_relations == null)
            m_relations = new DictionarySupport<String, com.evdevex.docio.Relations>(String.class,com.evdevex.docio.Relations.class);
        return m_relations;
    }
    
    String getName() throws Exception
    {
        return m_name;
    }
    String setName(String value ) throws Exception
    {
        m_name = value;
        return value;
    }
    
    /**
     * Wraps the item's data stream in a Part named by the last path segment only, so the item must
     * go into the container for its own folder, such as one returned by ensurePartContainer, for
     * the short key to stay unique.
     */
    void addPart(com.evdevex.javahelper.compression.zip.ZipArchiveItem item) throws IOException, Exception
    {
        com.evdevex.docio.Part part = new com.evdevex.docio.Part(item.getDataStream());
        part.setName(getPartName(item.getItemName()));
        addPart(part);
    }
    
    void addPart(com.evdevex.docio.Part xmlPart) throws Exception
    {
        getXmlParts().add(xmlPart.getName(),xmlPart);
    }
    
    /**
     * Keyed by the container's own name, so that name must be set before adding, as
     * ensurePartContainer does.
     */
    void addPartContainer(PartContainer container) throws Exception
    {
        getXmlPartContainers().add(container.getName(),container);        
    }
 
    /**
     * Walks folder segments from startNameIndex and returns the container for the last folder,
     * making missing ones on the way; the final segment is the file name and never becomes a
     * container. For ["word","media","image1.png"] from index 0 it finds or makes "word/",
     * recurses with index 1 to find or make "media/" inside it, and stops because 1 is not below 3
     * - 2.
     */
    PartContainer ensurePartContainer(String[] nameParts, int startNameIndex) throws Exception
    {
        // A single segment is a file at this level, so it belongs here; the test uses the full
        // array length, not what is left after startNameIndex.
        if (Array.getLength(nameParts) == 1)
            return this;

        String containerName = StringSupport.concat(nameParts[startNameIndex], "/");
        PartContainer container = null;
        if(getXmlPartContainers().containsKey(containerName))
        {
            container = getXmlPartContainers().get(containerName);
        }
        if (container == null)
        {
            //No new container is created for a missing relations folder.
            if (containerName.endsWith("_rels/"))
                return this;

            container = new com.evdevex.docio.PartContainer();
            container.setName(containerName);
            addPartContainer(container); 
        }

        // Recurses only while another folder segment lies before the file name; the last folder is
        // at index length - 2.
        if (startNameIndex < Array.getLength(nameParts) - 2)
        {
            startNameIndex++;
            return container.ensurePartContainer(nameParts, startNameIndex);
        }

        return container;
    }
    
    /**
     * Keys the relations by the full item name, not the short name used for parts, which is why
     * getXmlPartRelationKey matches on the key's ending.
     */
    void loadRelations(com.evdevex.javahelper.compression.zip.ZipArchiveItem item) throws Exception
    {
        com.evdevex.docio.Relations rels = new com.evdevex.docio.Relations(item);

        getRelations().add(item.getItemName(), rels);       
    }

    /**
     * Returns the text after the last slash, or the whole path when there is none, since
     * lastIndexOf gives -1 and the start becomes 0. For "word/media/image1.png" the start is 11
     * and the length 10, giving "image1.png".
     */
    private String getPartName(String fullPath) throws Exception
    {
        int startIndex = (fullPath.lastIndexOf('/') + 1);
        int nameLen = fullPath.length() - startIndex;

        return StringSupport.subString(fullPath, startIndex, nameLen);
    }
    
    /**
     * Copies the whole subtree into a new container with the same name, each part, relation and
     * child container through its own clone. Any exception makes it return null, so callers must
     * handle a null result.
     */
    @Override
    protected PartContainer clone()
    {
        try
        {
            PartContainer newContainer = new PartContainer();
            newContainer.setName(m_name);

            // The fields are read directly rather than through the getters so that an unused map
            // is not created only to be found empty.
            if (m_xmlParts != null && m_xmlParts.getCount() > 0)
            {
                for (Object keyObj : m_xmlParts.getKeys())
                {
                    String key = (String)keyObj;
                    newContainer.getXmlParts().add(key, m_xmlParts.get(key).clone());
                }
            }

            if (m_relations != null && m_relations.getCount() > 0)
            {
                for (Object keyObj : m_relations.getKeys())
                {
                    String key = (String)keyObj;
                    newContainer.getRelations().add(key, ObjectSupport.instanceOf(m_relations.get(key).clone(), com.evdevex.docio.Relations.class));
                }
            }

            if (m_xmlPartContainers != null && m_xmlPartContainers.getCount() > 0)
            {
                for (Object keyObj : m_xmlPartContainers.getKeys())
                {
                    String key = (String)keyObj;
                    // Child containers recurse through this same method, which copies every level
                    // below.
                    newContainer.getXmlPartContainers().add(key, m_xmlPartContainers.get(key).clone());
                }
            }

            return newContainer;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Copies the item at the path in parts, starting at segment index, from this container into
     * newContainer. A matching child container is reused or made for each folder. Returns the new
     * file name when the item was renamed, otherwise "".
     */
    String copyXmlPartContainer(PartContainer newContainer, Package srcPackage, String[] parts, int index) throws Exception
    {
        String newPartName = "";

        for (int i = 0; i < Array.getLength(parts); i++)
        {
            // Segments before index are folders already handled by callers further up the
            // recursion.
            if (i < index) continue;

            // A folder segment ends the loop after one step: the recursive call into this
            // container's matching child handles every later segment, and its result is returned
            // as is. For ["media","image1.png"] at index 0 this finds or makes "media/" in
            // newContainer, copies image1.png into it from this container's "media/" child, and
            // returns that call's new name.
            if (i != Array.getLength(parts) - 1)
            {
                String containerName = StringSupport.concat(parts[i], "/");

                // An existing folder in the target is reused so earlier copies into it are kept; a
                // new one is attached only after the recursive copy below.
                PartContainer container = newContainer.getXmlPartContainers().containsKey(containerName) ? newContainer.getXmlPartContainers().get(containerName) : new PartContainer();
                container.setName(containerName);

                // This container must hold a child of this name, since the copy reads from it.
                newPartName = m_xmlPartContainers.get(containerName).copyXmlPartContainer(container, srcPackage, parts, (i + 1));

                if (!newContainer.getXmlPartContainers().containsKey(containerName))
                    newContainer.getXmlPartContainers().add(containerName, container);

                return newPartName;

            }

            // Reached only when i is the last segment, the file name itself.
            newPartName = copyXmlPartItems(newContainer, srcPackage, parts[i]);
        }

        return newPartName;
    }

    /**
     * Copies one file, its relations and whatever those relations point to from this container
     * into newContainer, returning the new name if the file had to be renamed to avoid a clash,
     * otherwise "".
     */
    String copyXmlPartItems(PartContainer newContainer, Package srcPackage, String partName) throws Exception
    {
        String newPartName = "";

        // Builds a free name by keeping the extension and the text before the trailing number and
        // counting up. For "image3.png" the extension is ".png", the prefix "image" and the id 3;
        // the loop starts at "image3.png", which is taken, then tries "image4.png", "image5.png"
        // and so on until one is free.
        if (newContainer.getXmlParts().containsKey(partName))
        {
            String[] split = StringSupport.split(partName, new char[] { '.' });
            String extension = "." + split[Array.getLength(split) - 1];
            String partNameWitoutExt = StringSupport.replace(partName, extension, "");
            // Only trailing digits are trimmed; what remains after removing this prefix from the
            // base name is the number text that is parsed.
            String prefix = StringSupport.trimEnd(partNameWitoutExt, '0', '1', '2', '3', '4', '5', '6', '7', '8', '9');

            int id = 0;
            OutSupport<Integer> idOut = new OutSupport(Integer.class);
            Int32Support.tryParse(StringSupport.replace(partNameWitoutExt, prefix, ""), idOut);
            id = idOut.getValue();

            newPartName = StringSupport.concat(StringSupport.concat(prefix, Int32Support.toString(id)), extension);

            while (newContainer.getXmlParts().containsKey(newPartName))
            {
                id++;

                newPartName = StringSupport.concat(StringSupport.concat(prefix, Int32Support.toString(id)), extension);
            }
        }

        // If this container has no such part, only its relations, if any, are copied.
        if (m_xmlParts != null && m_xmlParts.containsKey(partName))
        {
            Part newPart = m_xmlParts.get(partName).clone();
            if (!StringSupport.isNullOrEmpty(newPartName))
                newPart.setName(newPartName);

            newContainer.getXmlParts().add(newPart.getName(), newPart);
        }

        if (m_relations != null)
        {
            String xmlPartRelationKey = getXmlPartRelationKey(partName);
            if (m_relations.containsKey(xmlPartRelationKey))
            {
                com.evdevex.docio.Relations newRelation = ObjectSupport.instanceOf(m_relations.get(xmlPartRelationKey).clone(), com.evdevex.docio.Relations.class);
                if (!StringSupport.isNullOrEmpty(newPartName))
                {
                    // A renamed part gets its relations renamed to match, so "image3.png.rels" in
                    // the key becomes "image4.png.rels".
                    newRelation.setName(StringSupport.replace(xmlPartRelationKey, StringSupport.concat(partName, ".rels"), StringSupport.concat(newPartName, ".rels")));
                }

                // A relation of the same name already in the target is replaced, not kept.
                if (newContainer.getRelations().containsKey(newRelation.getName()))
                    newContainer.getRelations().remove(newRelation.getName());

                newContainer.getRelations().add(newRelation.getName(), newRelation);

                // The related parts are copied first so the map from old to new targets is
                // complete before the relation XML is rewritten with it.
                DictionarySupport<String, String> innerRelationTarget = copyInnerRelatedXmlParts(newContainer, srcPackage, newRelation, partName);

                updateInnerRelationTarget(newRelation, innerRelationTarget);
            }
        }

        return newPartName;
    }
    
    /**
     * Returns the first key, in the map's iteration order, that ends with partName plus ".rels",
     * or "" when none does or no relations were loaded; matching on the ending lets a short part
     * name find a key stored as a full item path.
     */
    String getXmlPartRelationKey(String partName) throws Exception
    {
        String xmlPartRelationKey = "";

        if (m_relations == null)
            return xmlPartRelationKey;

        for (Object keyObj : m_relations.getKeys())
        {
            String key = (String)keyObj;
            if (key.endsWith(StringSupport.concat(partName, ".rels")))
            {
                xmlPartRelationKey = key;
                break;
            }
        }

        return xmlPartRelationKey;
    }
    
    /**
     * Rewrites the relation's XML node by node into a new memory stream, swapping each target or
     * Target attribute value that is a key in innerRelationTarget for its mapped value, then makes
     * that stream the relation's data. Only elements, attributes, text, end tags and significant
     * whitespace are copied; other node types fall through the switch and are not written.
     */
    private void updateInnerRelationTarget(com.evdevex.docio.Relations relation, DictionarySupport<String, String> innerRelationTarget) throws Exception    
    {
        StreamSupport stream = relation.getDataStream();
        // Rewinds first, since copyInnerRelatedXmlParts has already read this stream.
        stream.setPosition(0L);

        XmlReaderSupport reader = com.evdevex.docio.UtilityMethods.createReader(stream);
        MemoryStreamSupport outputStream = new MemoryStreamSupport();
        XmlWriterSettingsSupport settings = new XmlWriterSettingsSupport();
        XmlWriterSupport writer = XmlWriterSupport.create(outputStream, settings);

        // Written once before the loop, so the output always starts with this declaration.
        writer.writeProcessingInstruction("xml", "version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"");

        boolean isEndReached = false;
        do
        {
            boolean skip = false;
            switch (reader.getNodeType().toString())
            {
                case "Element":
                    writer.writeStartElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());

                    for(int i =0; i < reader.getAttributeCount(); i++)
                    {
                        reader.moveToAttribute(i);
                        
                        // A null local name is mapped to a placeholder because a Java string
                        // switch throws on null.
                        String attr = (reader.getLocalName() == null) ? "string_null_value" : reader.getLocalName();
                        switch (attr)
                        {
                            case "target":
                            case "Target":
                                writer.writeAttributeString(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI(),
                                    innerRelationTarget.containsKey(reader.getValue()) ? innerRelationTarget.get(reader.getValue()) : reader.getValue());
                                break;
                            default:
                                writer.writeAttributeString(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI(), reader.getValue());
                                break;
                        }
                    }
                    // Moves the reader from the last attribute back to the element so the
                    // empty-element test and the look-ahead act on the element itself.
                    reader.moveToElement();

                    // For a non-empty element the next node is read now; if it is that element's
                    // own end tag the element is closed at once and skip is cleared so the loop
                    // reads past that end tag, otherwise skip stays true and the child already
                    // read is handled on the next pass.
                    if (!reader.getIsEmptyElement()) 
                    {
                        String localName = reader.getLocalName();
                        reader.read();
                        //Taking one more read here to verify single Target element, if so skip the first readNext when it loops.
                        skip = true;
                        if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())
                        {
                            writer.writeEndElement();
                            skip = false;
                        }
                    }
                    else
                        writer.writeEndElement(); //If is empty, force writing of end element. (e.g.: <tag attr="value"/>)
                    break;

                case "Text":
                    writer.writeString(reader.getValue());
                    break;
                case "EndElement":
                    writer.writeEndElement();
                    break;
                case "SignificantWhitespace":
                    writer.writeWhitespace(reader.getValue());
                    break;
            }

            // EOF is checked before reading on, so the loop ends after the last node has been
            // written.
            isEndReached = reader.getEOF();

            //Read the next node unless it was already read above or the end is reached.
            if (!skip && !isEndReached)
                reader.read();

        } while (!isEndReached);

        // The writer is flushed before the stream is rewound and handed to the relation, so all
        // its output is in the stream when it is read.
        writer.flush();
        outputStream.flush();

        outputStream.setPosition(0L);

        relation.setDataStream(outputStream);
    }
    
    /**
     * Reads the relation's Relationship entries and copies each internal target part into
     * newContainer, returning a map from each original Target value to the path it should now
     * have. External targets are left alone; targets starting with "../" go into newContainer's
     * "embeddings/" folder whatever folder they came from; other targets are copied along their
     * own folder path from this container.
     */
    private DictionarySupport<String, String> copyInnerRelatedXmlParts(PartContainer newContainer, Package srcPackage, com.evdevex.docio.Relations relation, String curPartName) throws Exception
    {
        DictionarySupport<String, String> innerRelationTarget = new DictionarySupport<String, String>(String.class, String.class);

        StreamSupport stream = relation.getDataStream();
        stream.setPosition(0L);

        XmlReaderSupport xmlReader = com.evdevex.docio.UtilityMethods.createReader(stream);
        xmlReader.moveToContent();
        // A document whose root is not Relationships yields an empty map.
        if (!ObjectSupport.equals(xmlReader.getLocalName(), "Relationships"))
        {
            xmlReader.readInnerXml();
            return innerRelationTarget;
        }

        // A self-closing root skips this block and returns the empty map.
        if (!xmlReader.getIsEmptyElement())
        {
            //Returns early when the Relationships element has no child elements.
            String localName = xmlReader.getLocalName();
            xmlReader.read();
            boolean skip = true;
            if (ObjectSupport.equals(localName, xmlReader.getLocalName()) && xmlReader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())
                return innerRelationTarget;

            do
            {
                //The first child is already read above.
                if(!skip)
                    xmlReader.read();
                // Every node is checked, end tags and whitespace included; nodes with no Target
                // value are passed over by the empty check below.
                String targetMode = xmlReader.getAttribute("TargetMode");
                boolean isExternal = ObjectSupport.equals(targetMode, "External");
                if (!isExternal)
                {
                    String target = xmlReader.getAttribute("Target");
                    //target   : ../embeddings/oleObject1.bin
                    //partname : ../embeddings/oleObject1.bin
                    if (!StringSupport.isNullOrEmpty(target))
                    {
                        //sdt item: ../customXml/item1.xml
                        //partname: ../customXml/_rels/../item1.xml.rels
                        if (StringSupport.startsWith(target, "../"))
                        {
                            // The source folder is found through srcPackage from this container
                            // and the relative target.
                            PartContainer srcPartContainer = srcPackage.getXmlPartContainer(this, target);

                            int index = target.lastIndexOf('/');
                            String partName = target.substring(index + 1);
                            PartContainer container = null;
                            // The copy always lands in an "embeddings/" child of newContainer,
                            // made on first need, and is mapped to "embeddings/" plus the file
                            // name; "../embeddings/oleObject1.bin" copied as "oleObject2.bin" maps
                            // to "embeddings/oleObject2.bin".
                            if (newContainer.getXmlPartContainers().containsKey("embeddings/"))
                            {
                                container = newContainer.getXmlPartContainers().get("embeddings/");
                            }
                            else
                            {
                                container = new PartContainer();
                                container.setName("embeddings/");
                                newContainer.getXmlPartContainers().add(container.getName(), container);
                            }
                            String newPartName = srcPartContainer.copyXmlPartItems(container, srcPackage, partName);

                            if (!StringSupport.isNullOrEmpty(newPartName))
                            {//../embeddings/oleObject23.bin
                                innerRelationTarget.add(target, StringSupport.concat(container.getName(), newPartName));
                            }
                            else
                            {
                                // An unrenamed file is still mapped, because the value drops the
                                // "../" of the original target.
                                innerRelationTarget.add(target, StringSupport.concat(container.getName(), partName));
                            }
                        }
                        else
                        {//media/image1.emf
                            // A path such as "media/image1.emf" is split into folder and file
                            // segments and copied from this container's matching subfolders into
                            // the same folders of newContainer.
                            String[] parts = StringSupport.split(target, new char[] { '/' });
                            String newPartName = copyXmlPartContainer(newContainer, srcPackage, parts, 0);

                            // Only a renamed file gets an entry here, with the file name swapped
                            // in the target, such as "media/image1.emf" to "media/image2.emf".
                            if (!StringSupport.isNullOrEmpty(newPartName))
                            {
                                innerRelationTarget.add(target, StringSupport.replace(target, parts[Array.getLength(parts) - 1], newPartName));
                            }
                        }
                    }
                }
                // Clears the first-pass flag; the loop stops once the reader sits on a node named
                // Relationships, which is the closing tag.
                skip = false;

            } while (!ObjectSupport.equals(xmlReader.getLocalName(), "Relationships"));
        }

        return innerRelationTarget;
    }

    /**
     * Turns a target relative to srcContainer into a path from this container and returns the
     * container for that path's folder, making any missing folders on the way.
     */
    PartContainer getXmlPartContainer(PartContainer srcContainer, String target) throws Exception
    {
        //../charts/style1.xml
        String targetPath = getXmlPartContainerPath(srcContainer, target);
        String[] parts = StringSupport.split(targetPath, new char[] { '/' });

        return ensurePartContainer(parts, 0);
    }

    /**
     * Counts the leading segments made only of dots, then starts from the path down to
     * srcContainer's parent; the first ".." is covered by starting there, and each further one
     * trims a folder. With a parent path "word/", "../charts/style1.xml" gives
     * "word/charts/style1.xml", while "../../charts/style1.xml" trims "word/" to "" and gives
     * "charts/style1.xml".
     */
    String getXmlPartContainerPath(PartContainer container, String target) throws Exception
    {
        //../customXml/item.xml
        String[] parts = StringSupport.split(target, new char[] { '/' });

        int moveParentCount = 0;
        for (int i = 0; i < Array.getLength(parts); i++)
        {
            // Trimming dots leaves "" for ".." and "." alike, so a "./" segment also counts as a
            // parent move.
            if (ObjectSupport.equals(StringSupport.trim(parts[i], new char[] { '.' }), ""))
            {
                moveParentCount++;
            }
            else
            {
                break;
            }
        }

        String targetPath = getParentPartPath(container);

        //Removes one trailing folder for each parent move after the first.
        while (moveParentCount > 1)
        {
            targetPath = StringSupport.trimEnd(targetPath, new char[] { '/' });
            if(targetPath.contains("/"))
                targetPath = StringSupport.remove(targetPath, targetPath.lastIndexOf('/') + 1);
            else
                targetPath = "";
            moveParentCount--;
        }

        // Leading dots and slashes are stripped in one step, however many there are.
        targetPath = StringSupport.concat(targetPath, StringSupport.trimStart(target, new char[] { '.', '/' }));

        return targetPath;
    }
    
    /**
     * Searches the subtree depth-first for the container whose children include srcContainer and
     * returns the folder names from this container down to it, joined; returns "" when it is not
     * found below this. Children with no subfolders of their own are skipped, since srcContainer
     * cannot be below them.
     */
    private String getParentPartPath(PartContainer srcContainer) throws Exception
    {
        String targetPath = "";
        if (m_xmlPartContainers == null)
            return targetPath;

        if(m_xmlPartContainers.containsValue(srcContainer))
            return StringSupport.concat(targetPath, getName());
        
        for (Object keyValueObj : m_xmlPartContainers)
        {
            Map.Entry<String,PartContainer> keyValue = (Map.Entry<String,PartContainer>)keyValueObj;
            
            if (keyValue.getValue().m_xmlPartContainers == null || keyValue.getValue().m_xmlPartContainers.getCount() == 0)
                continue;

            String tempPath = keyValue.getValue().getParentPartPath(srcContainer);
            if (!StringSupport.isNullOrEmpty(tempPath))
            {
                targetPath = StringSupport.concat(targetPath, StringSupport.concat(getName(), tempPath));
                break;
            }
        }
        return targetPath;
    }

    /**
     * Closes every part, child container and relation, depth-first, then drops the maps; the
     * getters would create fresh empty maps if the container were used again.
     */
    void close() throws Exception
    {
        if (m_xmlParts != null)
        {
            for (Object partObj : m_xmlParts.getValues())
            {
                Part part = (Part)partObj;
                part.close();
            }

            m_xmlParts.clear();
            m_xmlParts = null;
        }

        if (m_xmlPartContainers != null)
        {
            for (Object partContObj : m_xmlPartContainers.getValues())
            {
                PartContainer partCont = (PartContainer)partContObj;
                partCont.close();
            }

            m_xmlPartContainers.clear();
            m_xmlPartContainers = null;
        }

        if (m_relations != null)
        {
            for (Object relObj : m_relations.getValues())
            {
                Relations rel = (Relations)relObj;
                rel.close();
            }

            m_relations.clear();
            m_relations = null;
        }

    }
}
