/*
 * Models one folder level of a zip-based document package as a tree. Each node keeps the parts
 * (files) directly inside it, child nodes keyed by folder name with a trailing slash, and
 * relationship entries keyed by their full item name. Loading uses ensurePartContainer to find or
 * create the folder node for an item path, then calls addPart or loadRelations on that node.
 * Copying a part into another tree runs copyXmlPartContainer down to the part's folder,
 * copyXmlPartItems to clone it under a free name, copyInnerRelatedXmlParts to copy what its
 * relationships point at, and updateInnerRelationTarget to rewrite those targets. All three maps
 * are created lazily by their getters and dropped by close.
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
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSettingsSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Map;

class PartContainer {
    /**
     * Folder name of this node; child nodes created here get a path segment plus a trailing slash,
     * such as "media/".
     */
    protected String m_name;

    /**
     * Parts held directly in this folder, keyed by file name without any folder path.
     */
    protected DictionarySupport<String, Part> m_xmlParts;

    /**
     * Creates the map on first use, so callers never get null; after close sets it to null, the
     * next call starts a fresh empty map.
     */
    DictionarySupport<String, Part> getXmlParts() throws Exception {
        if (m_xmlParts == null)
            m_xmlParts = new DictionarySupport<String, Part>(String.class, Part.class);
        return m_xmlParts;
    }

    /**
     * Child folders, keyed by the same slash-terminated name that each child stores in m_name.
     */
    protected DictionarySupport<String, PartContainer> m_xmlPartContainers;

    DictionarySupport<String, PartContainer> getXmlPartContainers() throws Exception {
        if (m_xmlPartContainers == null)
            m_xmlPartContainers = new DictionarySupport<String, PartContainer>(String.class,
                    PartContainer.class);
        return m_xmlPartContainers;
    }

    /**
     * Relationship entries, keyed by the full zip item name, so lookups by part name must match on
     * the end of the key.
     */
    protected DictionarySupport<String, Relations> m_relations = null;

    DictionarySupport<String, Relations> getRelations() throws Exception {
        if (m_relations == null)
            m_relations = new DictionarySupport<String, Relations>(String.class, Relations.class);
        return m_relations;
    }

    String getName() throws Exception {
        return m_name;
    }

    /**
     * Returns the stored value so the call can be used as an expression.
     */
    String setName(String value) throws Exception {
        m_name = value;

        return value;
    }

    /**
     * The part is named by the last path segment only; the folder is decided by which node this is
     * called on.
     */
    void addPart(ZipArchiveItem item) throws IOException, Exception {
        Part part = new Part(item.getDataStream());
        part.setName(getPartName(item.getItemName()));
        this.addPart(part);
    }

    void addPart(Part xmlPart) throws Exception {
        getXmlParts().add(xmlPart.getName(), xmlPart);
    }

    void addPartContainer(PartContainer container) throws Exception {
        getXmlPartContainers().add(container.getName(), container);
    }

    /**
     * Walks nameParts from startNameIndex, finding or creating one child node per folder segment,
     * and returns the node for the last folder. The final element is the file name and never
     * becomes a node. For "word/media/image1.png" split into three parts, index 0 yields "word/".
     * Recursion at index 1 yields "media/", and since 1 is not below 3 - 2, the media node is
     * returned. A single segment means the file sits at this level.
     */
    PartContainer ensurePartContainer(String[] nameParts, int startNameIndex) throws Exception {
        if (Array.getLength(nameParts) == 1)
            return this;

        String containerName = StringSupport.concat(nameParts[startNameIndex], "/");
        PartContainer container = null;
        if (getXmlPartContainers().containsKey(containerName))
            container = (PartContainer) getXmlPartContainers().get(containerName);

        if (container == null) {
            // A missing "_rels/" folder is not created as a node, so relationship items stay
            // attached to the enclosing folder.
            if (containerName.endsWith("_rels/"))
                return this;

            container = new PartContainer();
            container.setName(containerName);
            this.addPartContainer(container);
        }

        // Recurses while another folder segment remains before the file name.
        if (startNameIndex < Array.getLength(nameParts) - 2) {
            startNameIndex++;
            return container.ensurePartContainer(nameParts, startNameIndex);
        }

        return container;
    }

    /**
     * Parses the item as relationships and stores it under its full item name, which
     * getXmlPartRelationKey later matches by suffix.
     */
    void loadRelations(ZipArchiveItem item) throws Exception {
        Relations rels = new Relations(item);
        getRelations().add(item.getItemName(), rels);
    }

    /**
     * Takes the text after the last slash, or the whole path when there is none, since lastIndexOf
     * then gives -1. For "word/document.xml" the start is 5 and the length 12, giving
     * "document.xml".
     */
    private String getPartName(String fullPath) throws Exception {
        int startIndex = fullPath.lastIndexOf('/') + 1;
        int nameLen = fullPath.length() - startIndex;
        return StringSupport.subString(fullPath, startIndex, nameLen);
    }

    /**
     * Deep copy: parts, relationships and child folders are each cloned, child folders
     * recursively; any exception yields null instead of a partial copy.
     */
    @Override
    public PartContainer clone() {
        try {
            PartContainer newContainer = new PartContainer();
            newContainer.setName(m_name);

            if (m_xmlParts != null && m_xmlParts.getCount() > 0) {
                for (Object keyObj : m_xmlParts.getKeys()) {
                    String key = (String) keyObj;
                    newContainer.getXmlParts().add(key, m_xmlParts.get(key).clone());
                }
            }

            if (m_relations != null && m_relations.getCount() > 0) {
                for (Object keyObj : m_relations.getKeys()) {
                    String key = (String) keyObj;
                    newContainer.getRelations().add(key, (Relations) ObjectSupport.instanceOf(
                            m_relations.get(key).clone(), Relations.class));
                }
            }

            if (m_xmlPartContainers != null && m_xmlPartContainers.getCount() > 0) {
                for (Object keyObj : m_xmlPartContainers.getKeys()) {
                    String key = (String) keyObj;
                    newContainer.getXmlPartContainers().add(key, m_xmlPartContainers.get(key).clone());
                }
            }

            return newContainer;
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Copies the part named by the last element of parts, reached along the folder path in this
     * tree from index, into the matching path of newContainer. Target folders that already exist
     * are reused, and new ones are attached only after the recursive copy returns. Only position
     * index is handled, because a folder step returns: with ["media", "image1.png"] and index 0 it
     * descends into "media/" and copies "image1.png" there. Returns the new part name when a
     * rename was needed, otherwise an empty string.
     */
    String copyXmlPartContainer(PartContainer newContainer, Package srcPackage, String[] parts, int index)
            throws Exception {
        String newPartName = "";
        for (int i = 0; i < Array.getLength(parts); i++) {
            if (i >= index) {
                if (i == Array.getLength(parts) - 1) {
                    newPartName = this.copyXmlPartItems(newContainer, srcPackage, parts[i]);
                } else {
                    String containerName = StringSupport.concat(parts[i], "/");
                    boolean exists = newContainer.getXmlPartContainers().containsKey(containerName);
                    PartContainer container = exists
                            ? (PartContainer) newContainer.getXmlPartContainers().get(containerName)
                            : new PartContainer();
                    container.setName(containerName);
                    // Expects this tree to have the same folder; the recursion continues from that
                    // source child.
                    newPartName = m_xmlPartContainers.get(containerName).copyXmlPartContainer(container, srcPackage,
                            parts, i + 1);
                    if (!exists)
                        newContainer.getXmlPartContainers().add(containerName, container);
                    return newPartName;
                }
            }
        }

        return newPartName;
    }

    /**
     * Clones part partName and its relationship entry from this node into newContainer, renaming
     * the part when the name is taken there. It then copies whatever that relationship points at
     * and rewrites its targets. Returns the new name, or an empty string when the original name
     * was kept.
     */
    String copyXmlPartItems(PartContainer newContainer, Package srcPackage, String partName) throws Exception {
        String newPartName = "";
        if (newContainer.getXmlParts().containsKey(partName)) {
            String extension = "." + StringSupport.split(partName, '.')[Array.getLength(StringSupport.split(partName,
                    '.')) - 1];
            String partNameWitoutExt = StringSupport.replace(partName, extension, "");
            // Splits the name into a prefix without trailing digits and a numeric suffix: for
            // "image1.png" the extension is ".png", the stem "image1", the prefix "image" and the
            // id 1.
            String prefix = StringSupport.trimEnd(partNameWitoutExt, '0', '1', '2', '3', '4', '5', '6', '7', '8', '9');

            OutSupport<Integer> idOut = new OutSupport<Integer>(Integer.class);
            int id = 0;
            Int32Support.tryParse(StringSupport.replace(partNameWitoutExt, prefix, ""), idOut);
            id = idOut.getValue();
            // Increase the numeric suffix until the name is free in the target container
            newPartName = StringSupport.concat(StringSupport.concat(prefix, Int32Support.toString(id)), extension);
            // The first candidate equals the taken name, so at least one increment happens; with
            // "image1.png" and "image2.png" both present, the result is "image3.png".
            while (newContainer.getXmlParts().containsKey(newPartName))
                newPartName = StringSupport.concat(StringSupport.concat(prefix, Int32Support.toString(++id)), extension);
        }

        if (m_xmlParts != null && m_xmlParts.containsKey(partName)) {
            Part newPart = m_xmlParts.get(partName).clone();
            if (!StringSupport.isNullOrEmpty(newPartName))
                newPart.setName(newPartName);

            newContainer.getXmlParts().add(newPart.getName(), newPart);
        }

        if (m_relations != null) {
            String xmlPartRelationKey = getXmlPartRelationKey(partName);
            if (m_relations.containsKey(xmlPartRelationKey)) {
                Relations newRelation = (Relations) ObjectSupport.instanceOf(m_relations.get(xmlPartRelationKey).clone(),
                        Relations.class);

                // Renames the relationship key by swapping the old file's ".rels" name for the new
                // one, keeping its folder path.
                if (!StringSupport.isNullOrEmpty(newPartName))
                    newRelation.setName(StringSupport.replace(xmlPartRelationKey, StringSupport.concat(partName,
                            ".rels"), StringSupport.concat(newPartName, ".rels")));

                // Any existing entry under that key in the target is replaced.
                if (newContainer.getRelations().containsKey(newRelation.getName()))
                    newContainer.getRelations().remove(newRelation.getName());

                newContainer.getRelations().add(newRelation.getName(), newRelation);
                DictionarySupport<String, String> innerRelationTarget = copyInnerRelatedXmlParts(newContainer,
                        srcPackage, newRelation, partName);

                // Targets are rewritten only after copying, because the map holds the names chosen
                // during the copy.
                this.updateInnerRelationTarget(newRelation, innerRelationTarget);
            }
        }

        return newPartName;
    }

    /**
     * Returns the first key, in the map's iteration order, that ends with partName plus ".rels".
     * Returns an empty string when there is none or no relations were loaded.
     */
    String getXmlPartRelationKey(String partName) throws Exception {
        String xmlPartRelationKey = "";
        if (m_relations == null)
            return xmlPartRelationKey;

        for (Object keyObj : m_relations.getKeys()) {
            String key = (String) keyObj;
            if (key.endsWith(StringSupport.concat(partName, ".rels"))) {
                xmlPartRelationKey = key;
                break;
            }
        }

        return xmlPartRelationKey;
    }

    /**
     * Re-serializes the relationship XML node by node, replacing each target or Target attribute
     * whose value is a key in innerRelationTarget and copying every other attribute. Elements,
     * text, end tags and significant whitespace are written; other node types are dropped. The
     * rewritten stream, rewound to the start, replaces the relation's data stream.
     */
    private void updateInnerRelationTarget(Relations relation, DictionarySupport<String, String> innerRelationTarget)
            throws Exception {
        StreamSupport stream = relation.getDataStream();
        stream.setPosition(0);
        XmlReaderSupport reader = UtilityMethods.createReader(stream);
        MemoryStreamSupport outputStream = new MemoryStreamSupport();
        XmlWriterSettingsSupport settings = new XmlWriterSettingsSupport();
        XmlWriterSupport writer = XmlWriterSupport.create(outputStream, settings);
        // The declaration is written here because the reader's declaration node falls outside the
        // handled node types and is not copied.
        writer.writeProcessingInstruction("xml", "version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"");

        do {

            switch (reader.getNodeType().toString()) {
            case "Element":
                writer.writeStartElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
                for (int i = 0; i < reader.getAttributeCount(); i++) {
                    reader.moveToAttribute(i);
                    switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "target":
                    case "Target":
                        writer.writeAttributeString(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI(),
                                innerRelationTarget.containsKey(reader.getValue()) ? innerRelationTarget.get(reader
                                        .getValue()) : reader.getValue());
                        break;

                    default:
                        writer.writeAttributeString(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI(),
                                reader.getValue());
                        break;
                    }
                }

                // Moves back from the last attribute to the element so the empty-element check
                // reads the element itself.
                reader.moveToElement();
                // An empty element produces no EndElement node, so it is closed here, right after
                // its attributes.
                if (reader.getIsEmptyElement()) {
                    writer.writeEndElement();
                }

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
        } while (reader.read());

        writer.flush();
        outputStream.flush();
        outputStream.setPosition(0);
        relation.setDataStream(outputStream);
    }

    /**
     * Reads the relationship entries of curPartName and copies every internal target into
     * newContainer, returning a map from each original Target value to its path in the copy.
     * Targets starting with "../" are resolved through srcPackage and copied into an "embeddings/"
     * folder of newContainer. Other targets are treated as paths below this node and copied along
     * the same folders.
     */
    private DictionarySupport<String, String> copyInnerRelatedXmlParts(PartContainer newContainer, Package srcPackage,
            Relations relation, String curPartName) throws Exception {
        DictionarySupport<String, String> innerRelationTarget = new DictionarySupport<String, String>(String.class,
                String.class);
        StreamSupport stream = relation.getDataStream();
        stream.setPosition(0);
        XmlReaderSupport xmlReader = UtilityMethods.createReader(stream);
        xmlReader.moveToContent();
        // A root other than Relationships is skipped whole and yields an empty map.
        if (!ObjectSupport.equals(xmlReader.getLocalName(), "Relationships")) {
            xmlReader.readInnerXml();

            return innerRelationTarget;
        }

        if (xmlReader.getIsEmptyElement())
            return innerRelationTarget;

        // Each pass reads one node; a continue still goes to the loop condition, so the loop stops
        // once the reader reaches the closing Relationships tag.
        do {
            xmlReader.read();
            String targetMode = xmlReader.getAttribute("TargetMode");
            boolean isExternal = ObjectSupport.equals(targetMode, "External");

            if (isExternal)
                continue;

            String target = xmlReader.getAttribute("Target");
            if (StringSupport.isNullOrEmpty(target))
                continue;

            if (StringSupport.startsWith(target, "../")) {
                PartContainer srcPartContainer = srcPackage.getXmlPartContainer(this, target);
                String partName = target.substring(target.lastIndexOf('/') + 1);
                PartContainer container = null;
                if (newContainer.getXmlPartContainers().containsKey("embeddings/"))
                    container = (PartContainer) newContainer.getXmlPartContainers().get("embeddings/");
                else {
                    container = new PartContainer();
                    container.setName("embeddings/");
                    newContainer.getXmlPartContainers().add(container.getName(), container);
                }

                String newPartName = srcPartContainer.copyXmlPartItems(container, srcPackage, partName);
                // Maps, for example, "../media/image1.png" to "embeddings/image1.png", or to the
                // renamed file inside embeddings.
                if (!StringSupport.isNullOrEmpty(newPartName))
                    innerRelationTarget.add(target, StringSupport.concat(container.getName(), newPartName));
                else
                    innerRelationTarget.add(target, StringSupport.concat(container.getName(), partName));
            } else {
                String[] parts = StringSupport.split(target, '/');
                String newPartName = this.copyXmlPartContainer(newContainer, srcPackage, parts, 0);
                // Only renamed targets are mapped; the others keep their value when the XML is
                // rewritten.
                if (!StringSupport.isNullOrEmpty(newPartName))
                    innerRelationTarget.add(target, StringSupport.replace(target,
                            parts[Array.getLength(parts) - 1], newPartName));
            }
        } while (!ObjectSupport.equals(xmlReader.getLocalName(), "Relationships"));

        return innerRelationTarget;
    }

    /**
     * Resolves target relative to srcContainer into a path from this node, then returns the folder
     * node for it, creating missing folders through ensurePartContainer.
     */
    PartContainer getXmlPartContainer(PartContainer srcContainer, String target) throws Exception {
        String targetPath = getXmlPartContainerPath(srcContainer, target);
        String[] parts = StringSupport.split(targetPath, '/');

        return ensurePartContainer(parts, 0);
    }

    /**
     * Counts leading segments that are empty or only dots and starts from the path of the folder
     * holding container. It climbs one folder for each such segment beyond the first, then appends
     * target with its leading dots and slashes trimmed. For "../../x.png" with a starting path
     * "word/sub/", the count is 2, one climb gives "word/", and the result is "word/x.png". A
     * single "../" climbs nothing because the start is already the parent.
     */
    String getXmlPartContainerPath(PartContainer container, String target) throws Exception {
        String[] parts = StringSupport.split(target, '/');
        int moveParentCount = 0;
        for (int i = 0; i < Array.getLength(parts); i++) {
            if (ObjectSupport.equals(StringSupport.trim(parts[i], '.'), ""))
                moveParentCount++;
            else
                break;
        }

        String targetPath = getParentPartPath(container);
        while (moveParentCount > 1) {
            targetPath = StringSupport.trimEnd(targetPath, '/');
            if (targetPath.contains("/"))
                targetPath = StringSupport.remove(targetPath, targetPath.lastIndexOf('/') + 1);
            else
                targetPath = "";

            moveParentCount--;
        }

        targetPath = StringSupport.concat(targetPath, StringSupport.trimStart(target, '.', '/'));

        return targetPath;
    }

    /**
     * Depth-first search for the node whose children include srcContainer, joining the names from
     * this node down to that parent; returns empty when it is not found.
     */
    private String getParentPartPath(PartContainer srcContainer) throws Exception {
        String targetPath = "";
        if (m_xmlPartContainers == null)
            return targetPath;

        if (m_xmlPartContainers.containsValue(srcContainer))
            return StringSupport.concat(targetPath, this.getName());

        for (Object keyValueObj : m_xmlPartContainers) {
            Map.Entry<String, PartContainer> keyValue = (Map.Entry<String, PartContainer>) keyValueObj;
            if (keyValue.getValue().m_xmlPartContainers == null || keyValue.getValue().m_xmlPartContainers.getCount() == 0)
                continue;

            String tempPath = keyValue.getValue().getParentPartPath(srcContainer);
            if (!StringSupport.isNullOrEmpty(tempPath)) {
                targetPath = StringSupport.concat(targetPath, StringSupport.concat(this.getName(), tempPath));
                break;
            }
        }

        return targetPath;
    }

    /**
     * Closes every part, child folder (recursively) and relationship, then drops the maps; the
     * lazy getters recreate empty maps if the node is used afterwards.
     */
    void close() throws Exception {
        if (m_xmlParts != null) {
            for (Object partObj : m_xmlParts.getValues()) {
                Part part = (Part) partObj;
                part.close();
            }

            m_xmlParts.clear();
            m_xmlParts = null;
        }

        if (m_xmlPartContainers != null) {
            for (Object partContObj : m_xmlPartContainers.getValues()) {
                PartContainer partCont = (PartContainer) partContObj;
                partCont.close();
            }

            m_xmlPartContainers.clear();
            m_xmlPartContainers = null;
        }

        if (m_relations != null) {
            for (Object relObj : m_relations.getValues()) {
                Relations rel = (Relations) relObj;
                rel.close();
            }

            m_relations.clear();
            m_relations = null;
        }
    }
}
