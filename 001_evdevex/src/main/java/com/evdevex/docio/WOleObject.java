/*
 * Models an embedded or linked OLE object inside a paragraph. It keeps the object's streams in an
 * in-memory OLEObject storage, a numeric storage name that keys a shared entry in the document's
 * OLE object collection, a flag byte for icon display and link update mode, and the field and
 * picture that surround it in the paragraph. Data comes in through parseObjectPool,
 * parseOlePartStream, parseOleStream or createOleObjContainer: each copies compound-file streams,
 * or wraps raw native data, into memory, makes sure an info stream exists and registers the
 * storage in the collection. getOlePartStream, getContainer and writeToStorage rebuild compound
 * data from those in-memory streams. Storage renames, detach and cloneRelationsTo keep the
 * collection's names and occurrence counts in step with the items that use them.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RandomSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.UUID;

/**
 * Represents an OLE object paragraph item.
 */
public class WOleObject extends ParagraphItem {

    /**
     * Name of the root substorage that holds one "_"-prefixed storage per object; parseObjectPool
     * looks for this item's storage inside it.
     */
    private static final String DEF_OBJECT_POOL_NAME = "ObjectPool";
    /**
     * Key of the info stream. parseStreams reads its first two bytes for the icon and link flags,
     * and checkObjectInfoStream and updateOleObjInfoStream create or rewrite it.
     */
    private static final String DEF_INFO_STREAM_NAME = "\3ObjInfo";
    /**
     * Length of the array updateObjInfoBytes returns when the type matches none of its cases; each
     * of its tables also has six bytes.
     */
    private static final int DEF_STRUCT_SIZE = 6;

    /**
     * The image shown for the object; addSelf and updateOleItemReferences point it at the picture
     * item that follows the field separator.
     */
    WPicture m_picture;
    private WField m_field;
    /**
     * getOleObjectType treats Undefined as "not known yet" and refills this from the OLEObject or
     * the field code while it stays Undefined.
     */
    private OleObjectType m_oleObjType = OleObjectType.valueOf(0);
    private String m_linkAddress;
    private XmlParagraphItem m_oleXmlItem;

    /**
     * Holds the in-memory stream storage. It is created lazily by getOleObject and replaced by
     * createOleObjContainer and cloneImpl.
     */
    private OLEObject m_oleObject;

    /**
     * Keeps a type string that OleTypeConvertor does not recognise, so getObjectType can return it
     * unchanged.
     */
    private String m_strObjType;

    /**
     * Bit 0 means display as icon and bit 1 means update mode OnCall; the initial 1 means shown as
     * an icon with update mode Always.
     */
    private byte m_bFlags = 1;

    /**
     * Shared by all instances and created on first use by getNextOleObjId.
     */
    private static RandomSupport m_oleRandomIdGen;

    /**
     * Gets value that indicates, whether the ole object will be displayed as an icon.
     */
    public boolean getDisplayAsIcon() throws Exception {
        // Reads bit 0 of the flag byte; e.g. flags 3 gives 3 & 1 = 1, so true.
        return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
    }

    /**
     * Sets value that indicates, whether the ole object will be displayed as an icon.
     */
    public boolean setDisplayAsIcon(boolean value) throws Exception {
        // Clears bit 0 and sets it from value, leaving bit 1 alone; e.g. flags 3 set to false
        // gives (3 & 0xfe) | 0 = 2.
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xfe) | (value ? 1 : 0));
        // While the document is opening, the info stream is left as it was read; afterwards the
        // stored info bytes are rewritten to match the new flag. getDocument() is dereferenced, so
        // an owning document is required.
        if (!getDocument().getIsOpening()) {
            updateOleObjInfoStream();
        }
        return value;
    }

    /**
     * Gets the ole object image.
     */
    public WPicture getOlePicture() throws Exception {
        return m_picture;
    }

    /**
     * Gets the type of the current item entity.
     */
    @Override
    public EntityType getEntityType() throws Exception {
        return EntityType.OleObject;
    }

    /**
     * Gets the Ole object container stream.
     */
    public byte[] getContainer() throws Exception {
        // getOleContainer returns null when the storage has no streams, so an empty object yields
        // null rather than an empty array.
        StreamSupport stream = getOleContainer();
        if (stream != null && stream instanceof MemoryStreamSupport) {
            return ObjectSupport.instanceOf(stream, MemoryStreamSupport.class).toArray();
        }

        return null;
    }

    /**
     * Key into the document's OLE object collection. In compound files the storage appears as "_"
     * followed by this name, e.g. "_1234".
     */
    private String m_oleStorageName = "";

    /**
     * Created on first access. While its type is still FieldNone, getField assigns a link or embed
     * type based on the current link type.
     */
    WField getField() throws Exception {
        if (m_field == null) {
            m_field = new WField(m_doc);
        }

        if (m_field.getFieldType().getEnumValue() == FieldType.FieldNone.getEnumValue()) {
            setFieldType();
        }
        if (getOwner() != this) {
            m_field.setOwner(this);
        }

        return m_field;
    }

    /**
     * Stores the field as given, without the type fix-up that getField applies.
     */
    WField setField(WField value) throws Exception {
        m_field = value;
        return value;
    }

    /**
     * Gets or sets OleStorageName.
     */
    public String getOleStorageName() throws Exception {
        return m_oleStorageName;
    }

    /**
     * Gets or sets OleStorageName.
     */
    public String setOleStorageName(String value) throws Exception {
        // A null or empty name is replaced by a random number, so after this call the stored name
        // is never empty.
        if (StringSupport.isNullOrEmpty(value)) {
            value = Int32Support.toString(new RandomSupport().next());
        }
        // Handles renaming an item whose old name keys a collection entry that is still in use.
        // The old entry loses one occurrence, this item takes a clone of its storage, and the
        // clone is registered under the new name with this item's GUID, leaving the old entry to
        // the other items. None of this happens while the document is opening.
        if (m_doc != null && !m_doc.getIsOpening() && m_doc.getOleObjectCollection().containsKey(m_oleStorageName)
                && !ObjectSupport.equals(value, m_oleStorageName)
                && m_doc.getOleObjectCollection().get(m_oleStorageName).getOccurrenceCount() != 0) {

            m_doc.getOleObjectCollection().get(m_oleStorageName)
                    .setOccurrenceCount(m_doc.getOleObjectCollection().get(m_oleStorageName).getOccurrenceCount() - 1);
            getOleObject().setStorage(m_doc.getOleObjectCollection().get(m_oleStorageName).clone());
            m_doc.getOleObjectCollection().add(value, getOleObject().getStorage());
            m_doc.getOleObjectCollection().get(value).setGuid(getGuid());
        }

        m_oleStorageName = value;

        return value;
    }

    /**
     * Gets or sets Link path
     */
    public String getLinkPath() throws Exception {
        // When no link path is known, updateProps tries to take it from the quoted part of the
        // field code; the result can still be empty.
        if (StringSupport.isNullOrEmpty(m_linkAddress)) {
            updateProps();
        }

        return m_linkAddress;
    }

    /**
     * Gets or sets Link path
     */
    public String setLinkPath(String value) throws Exception {
        m_linkAddress = value;
        return value;
    }

    /**
     * Embed or link. Set through setLinkType and read by setFieldType, addFieldCodeText, compare
     * and updateObjInfoBytes.
     */
    OleLinkType m_linkType = OleLinkType.valueOf(0);

    /**
     * Gets Linking or Embeding type
     */
    public OleLinkType getLinkType() throws Exception {
        return m_linkType;
    }

    /**
     * Gets xml ole item .
     */
    XmlParagraphItem getOleXmlItem() throws Exception {
        return m_oleXmlItem;
    }

    /**
     * Sets xml ole item .
     */
    XmlParagraphItem setOleXmlItem(XmlParagraphItem value) throws Exception {
        m_oleXmlItem = value;
        return value;
    }

    /**
     * Gets the type of the OLE object.
     */
    OleObjectType getOleObjectType() throws Exception {
        // While the cached type is Undefined, the OLEObject's recorded type is tried first, then
        // the field code through updateProps; the first known value is cached.
        m_oleObjType = m_oleObjType.getEnumValue() == OleObjectType.Undefined.getEnumValue()
                ? getOleObject().getOleType() : m_oleObjType;

        if (m_oleObjType.getEnumValue() == OleObjectType.Undefined.getEnumValue()) {
            updateProps();
        }

        return m_oleObjType;
    }

    /**
     * Sets the type of the OLE object.
     */
    OleObjectType setOleObjectType(OleObjectType value) throws Exception {
        m_oleObjType = value;
        return value;
    }

    /**
     * Gets mode for updating link
     */
    UpdateMode getUpdateMode() throws Exception {
        // Reads bit 1 of the flag byte; e.g. flags 3 gives (3 & 2) >> 1 = 1, so OnCall, and flags
        // 1 gives 0, so Always.
        return ((Byte.toUnsignedInt(m_bFlags) & 0x2) >> 1) != 0 ? UpdateMode.OnCall : UpdateMode.Always;
    }

    /**
     * Sets mode for updating link
     */
    UpdateMode setUpdateMode(UpdateMode value) throws Exception {
        // Clears bit 1 and sets it only for OnCall; e.g. flags 1 with OnCall gives (1 & 0xfd) | (1
        // << 1) = 3. Unlike setDisplayAsIcon, this does not rewrite the info stream.
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xfd)
                | ((value.getEnumValue() == UpdateMode.OnCall.getEnumValue() ? 1 : 0) << 1));
        return value;
    }

    /**
     * Gets object type.
     */
    public String getObjectType() throws Exception {
        // A stored type string takes priority; otherwise the name is derived from
        // getOleObjectType, which may parse the field code.
        return StringSupport.isNullOrEmpty(m_strObjType) ? OleTypeConvertor.toString(getOleObjectType(), false)
                : m_strObjType;
    }

    /**
     * Sets object type.
     */
    public String setObjectType(String value) throws Exception {
        // After opening, a change of type replaces the \1CompObj stream with one generated for the
        // new type, so the stored streams describe the same type as the item. The new stream is
        // rewound so later readers start at its first byte.
        if (!getDocument().getIsOpening()
                && OleTypeConvertor.toOleType(value).getEnumValue() != m_oleObjType.getEnumValue()) {
            if (getOleObject().getStorage().getStreams().containsKey("\1CompObj")) {
                getOleObject().getStorage().getStreams().remove("\1CompObj");
            }
            MemoryStreamSupport stream = new MemoryStreamSupport();
            CompObjectStream compObjectStream = new CompObjectStream(OleTypeConvertor.toOleType(value));
            compObjectStream.saveTo(stream);
            stream.flush();
            stream.setPosition(0);
            getOleObject().getStorage().getStreams().add("\1CompObj", stream);
        }
        // A recognised type stores its canonical name; an unrecognised one keeps the caller's
        // string, which isNativeItem compares with "Visio.Drawing.15".
        m_oleObjType = OleTypeConvertor.toOleType(value);
        m_strObjType = m_oleObjType.getEnumValue() != OleObjectType.Undefined.getEnumValue()
                ? OleTypeConvertor.toString(m_oleObjType, false) : value;
        return value;
    }

    /**
     * Gets OLE object native data.
     */
    public byte[] getNativeData() throws Exception {
        // Returns the bytes of getOlePartStream(true): the Package or Acrobat CONTENTS stream when
        // one applies, otherwise a whole compound file built from the storage. Returns null when
        // the storage has no streams.
        if (!getIsEmpty()) {
            return ObjectSupport.instanceOf(getOlePartStream(true), MemoryStreamSupport.class)
                    .toArray();
        }

        return null;
    }

    /**
     * Created lazily so every method can use the storage without a null check. close sets it back
     * to null, and a later call then creates a fresh, empty object.
     */
    private OLEObject getOleObject() throws Exception {
        if (m_oleObject == null) {
            m_oleObject = new OLEObject();
        }

        return m_oleObject;
    }

    /**
     * get the new Ole object id. this ID is the initial value of an OLE object storage name.
     */
    static int getNextOleObjId() throws Exception {
        // The generator is created once and shared, so successive calls across all items draw from
        // one sequence.
        if (m_oleRandomIdGen == null) {
            m_oleRandomIdGen = new RandomSupport(LocalDateTime.of(1, 1, 1, 0, 0).getNano());
        }
        return m_oleRandomIdGen.next();
    }

    /**
     * Set only by createOleObjContainer from its data path; a null path is stored as "".
     */
    private String m_packageFileName = "";

    /**
     * Gets the package file name of the ole object.
     */
    public String getPackageFileName() throws Exception {
        return m_packageFileName;
    }

    boolean getIsEmpty() throws Exception {
        // True when the storage holds no streams, for example right after a parse method clears it
        // and finds nothing to copy.
        return getOleObject().getStorage().getStreams().getCount() == 0;
    }

    UUID getGuid() throws Exception {
        // Uses the GUID read from the compound file when it is set, meaning not null and not all
        // zeros; otherwise a GUID is derived from the object type.
        if (getOleObject().getGuid() != null && !ObjectSupport.equals(getOleObject().getGuid(),
                UUID.fromString("00000000-0000-0000-0000-000000000000"))) {
            return getOleObject().getGuid();
        }

        return OleTypeConvertor.getGUID(getOleObjectType());
    }

    /**
     * Creates a new instance of this item.
     */
    public WOleObject(WordDocument doc) throws Exception {
        // Both strings start empty, so getLinkPath and the collection lookups do not meet null.
        super(doc);
        m_oleStorageName = "";
        m_linkAddress = "";
    }

    /**
     * Builds the field code text: EMBED plus the type for embedded objects, otherwise LINK, the
     * type and the quoted path with each backslash doubled. For example, path a\b.xlsx becomes
     * LINK <type> "a\\b.xlsx". The run is appended at the end of the owner paragraph, so the
     * caller must call this where the code text belongs.
     */
    void addFieldCodeText() throws Exception {
        WTextRange range = new WTextRange(m_doc);
        if (getLinkType().getEnumValue() == OleLinkType.Embed.getEnumValue())
            range.setText(
                    StringSupport.concat("EMBED ", getObjectType()));
        else
            range.setText(
                    StringSupport.concat(
                            StringSupport.concat(
                                    StringSupport.concat(StringSupport.concat("LINK ", getObjectType()), " \""),
                                    StringSupport.replace(getLinkPath(), "\\", "\\\\")),
                            "\""));

        getOwnerParagraph().getItems().add(range);
    }

    void setLinkPathValue(String path) throws Exception {
        m_linkAddress = path;
    }

    /**
     * Parse ole object with pool.
     */
    void parseObjectPool(StreamSupport objectPoolStream) throws Exception {
        // Starts from an empty storage so that streams from an earlier parse do not mix with the
        // new ones.
        getOleObject().getStorage().getStreams().clear();

        // try-with-resources closes the compound file even when parsing throws.
        try (CompoundFile ole = new CompoundFile(objectPoolStream)) {
            // The GUID comes from the first directory entry named "_" plus the storage name, e.g.
            // "_1234" for name 1234.
            for (Object entryObj : ole.getDirectory().getEntries()) {
                DirectoryEntry entry = (DirectoryEntry) entryObj;
                if (ObjectSupport.equals(StringSupport.concat("_", getOleStorageName()), entry.getName())) {
                    getOleObject().setGuid(entry.getStorageGuid());
                    break;
                }
            }

            // Parses only when both the ObjectPool storage and this item's "_" storage exist;
            // otherwise the storage stays empty and getIsEmpty reports true.
            if (ArraySupport.indexOf(ole.getRootStorage().getStorages(), DEF_OBJECT_POOL_NAME) != -1
                    && ArraySupport.indexOf(ole.getRootStorage().openStorage(DEF_OBJECT_POOL_NAME).getStorages(),
                            StringSupport.concat("_", getOleStorageName())) != -1) {
                ICompoundStorage storage = ole.getRootStorage().openStorage(DEF_OBJECT_POOL_NAME);
                storage = storage.openStorage(StringSupport.concat("_", getOleStorageName()));
                parseStreams(storage);
                getOleObject().getStorage().parseStorages(storage);
                // Ensures the info stream exists before the storage is registered in the
                // collection.
                checkObjectInfoStream();
                updateStorageName();
            }
        }

        // Rewinds the pool stream so the caller can read it again for the next object.
        objectPoolStream.setPosition(0);
    }

    /**
     * addOleObjectToCollection registers the storage under the current name. A non-empty returned
     * name replaces the current one, so this item keys the entry the collection actually holds.
     */
    void updateStorageName() throws Exception {
        if (getDocument() != null) {
            String storageName = getOleObject().addOleObjectToCollection(getDocument().getOleObjectCollection(),
                    getOleStorageName());
            if (!StringSupport.isNullOrEmpty(storageName)) {
                m_oleStorageName = storageName;
            }
        }
    }

    /**
     * Parse ole object with "Ole" parser.
     */
    void parseOlePartStream(StreamSupport stream) throws Exception {
        getOleObject().getStorage().getStreams().clear();

        // A compound file is taken as the object's own storage: its root streams and substorages
        // are copied, and the GUID comes from the entry named like the root storage.
        if (CompoundFile.checkHeader(stream)) {
            CompoundFile srcFile = new CompoundFile(stream);
            for (Object entryObj : srcFile.getDirectory().getEntries()) {
                DirectoryEntry entry = (DirectoryEntry) entryObj;
                if (ObjectSupport.equals(srcFile.getRootStorage().getName(), entry.getName())) {
                    getOleObject().setGuid(entry.getStorageGuid());
                    break;
                }
            }
            parseStreams(srcFile.getRootStorage());
            getOleObject().getStorage().parseStorages(srcFile.getRootStorage());
            checkObjectInfoStream();
            updateStorageName();
            srcFile.close();
        } else {
            // Raw data is passed to OLEObject.save, which builds the storage. The stream must be a
            // MemoryStreamSupport, since it is cast to get its bytes.
            getOleObject().save(
                    new MemoryStreamSupport(ObjectSupport.instanceOf(stream, MemoryStreamSupport.class).toArray()),
                    this);

            // Registers only a name not yet in the collection, so an existing entry is never
            // overwritten here.
            if (m_doc != null && !m_doc.getOleObjectCollection().containsKey(getOleStorageName())) {
                m_doc.getOleObjectCollection().add(getOleStorageName(), getOleObject().getStorage());
                m_doc.getOleObjectCollection().get(getOleStorageName()).setGuid(getGuid());
                getOleObject().setGuid(getGuid());
            }
        }
    }

    /**
     * Copies each stream of the storage into its own MemoryStreamSupport, so later edits do not go
     * back to the source compound file.
     */
    private void parseStreams(ICompoundStorage storage) throws Exception {
        for (Object streamNameObj : storage.getStreams()) {
            String streamName = (String) streamNameObj;
            CompoundStream cmpStream = storage.openStream(streamName);
            // The buffer size comes from the stream length cast to int, and a single read call
            // fills it.
            byte[] arrBuffer = new byte[(int) cmpStream.getLength()];
            cmpStream.read(arrBuffer, 0, Array.getLength(arrBuffer));
            cmpStream.close();

            // Bit 0x40 of byte 0 sets the icon flag and bit 0x10 marks a link; only for links does
            // bit 0x1 of byte 1 select OnCall. E.g. byte 0 = 16 and byte 1 = 1 give no icon and
            // OnCall. setDisplayAsIcon also runs updateOleObjInfoStream here when the document is
            // not opening.
            if (ObjectSupport.equals(streamName, DEF_INFO_STREAM_NAME)) {
                setDisplayAsIcon((Byte.toUnsignedInt(arrBuffer[0]) & 0x40) == 64);
                boolean isLinked = (Byte.toUnsignedInt(arrBuffer[0]) & 0x10) == 16;
                if (isLinked) {
                    setUpdateMode(
                            (Byte.toUnsignedInt(arrBuffer[1]) & 0x1) == 1 ? UpdateMode.OnCall : UpdateMode.Always);
                }
            }
            // Removing first keeps one entry per name, with the last copy read winning.
            if (getOleObject().getStorage().getStreams().containsKey(streamName)) {
                getOleObject().getStorage().getStreams().remove(streamName);
            }

            getOleObject().getStorage().getStreams().add(streamName, new MemoryStreamSupport(arrBuffer));
        }
    }

    /**
     * Parses the ole object from a compound file or from raw native data.
     */
    void parseOleStream(StreamSupport stream) throws Exception {
        // For a compound file, the first substorage name with underscores removed is tried as the
        // storage name, e.g. "_1234" becomes "1234".
        if (CompoundFile.checkHeader(stream)) {
            CompoundFile cmpFile = new CompoundFile(stream);
            String storageName = "";
            if (Array.getLength(cmpFile.getRootStorage().getStorages()) > 0) {
                storageName = StringSupport.replace(cmpFile.getRootStorage().getStorages()[0], "_", "");
            }

            OutSupport<Integer> storageIdOut = new OutSupport<>(Integer.class);
            // A numeric name means the file wraps one object storage: the name is kept, the GUID
            // comes from the matching "_" entry, and only that substorage is parsed.
            if (Int32Support.tryParse(storageName, storageIdOut)) {
                int storageId = (int) storageIdOut.getValue();
                m_oleStorageName = Int32Support.toString(storageId);
                for (Object entryObj : cmpFile.getDirectory().getEntries()) {
                    DirectoryEntry entry = (DirectoryEntry) entryObj;
                    if (ObjectSupport.equals((entry).getName(),
                            StringSupport.concat("_", storageName))) {
                        getOleObject().setGuid((entry).getStorageGuid());
                        break;
                    }
                }

                ICompoundStorage storage = cmpFile.getRootStorage()
                        .openStorage(StringSupport.concat("_", storageName));
                parseStreams(storage);
                getOleObject().getStorage().parseStorages(storage);
                checkObjectInfoStream();
                updateStorageName();

                storage.close();
            } else {
                // Storage name is not numeric: a new storage name is generated.
                int storageId = (int) storageIdOut.getValue();

                // The root storage itself is parsed as the object, under a freshly drawn id.
                m_oleStorageName = Int32Support.toString(getNextOleObjId());
                parseStreams(cmpFile.getRootStorage());
                getOleObject().getStorage().parseStorages(cmpFile.getRootStorage());
                checkObjectInfoStream();
                updateStorageName();
            }

            cmpFile.close();
        } else {
            // Raw data gets a fresh id and is read whole into memory, wrapped by OLEObject.save,
            // then registered if the name is new.
            m_oleStorageName = Int32Support.toString(getNextOleObjId());
            byte[] buffer = new byte[(int) stream.getLength()];
            stream.read(buffer, 0, (int) stream.getLength());
            getOleObject().save(new MemoryStreamSupport(buffer), this);
            if (m_doc != null && !m_doc.getOleObjectCollection().containsKey(getOleStorageName())) {
                m_doc.getOleObjectCollection().add(getOleStorageName(), getOleObject().getStorage());
                m_doc.getOleObjectCollection().get(getOleStorageName()).setGuid(getGuid());
                getOleObject().setGuid(getGuid());
            }
        }
    }

    /**
     * Supplies default info bytes from updateObjInfoBytes when the source had no info stream;
     * updateOleObjInfoStream only rewrites an existing stream, so it relies on this.
     */
    private void checkObjectInfoStream() throws Exception {
        if (!getOleObject().getStorage().getStreams().containsKey(DEF_INFO_STREAM_NAME)) {
            MemoryStreamSupport objInfoStream = new MemoryStreamSupport(updateObjInfoBytes());
            getOleObject().getStorage().getStreams().add(DEF_INFO_STREAM_NAME, objInfoStream);
        }
    }

    /**
     * Builds the object from caller data. Compound data goes through parseOleStream, which picks
     * its own storage name; other data is saved together with the data path. The type and type
     * string then come from the OLEObject, and the info stream is rewritten unless the object is
     * shown as an icon.
     */
    void createOleObjContainer(byte[] nativeData, String dataPath) throws Exception {
        dataPath = dataPath == null ? "" : dataPath;
        m_oleStorageName = Int32Support.toString(getNextOleObjId());
        m_packageFileName = dataPath;
        m_oleObject = new OLEObject();
        MemoryStreamSupport stream = new MemoryStreamSupport(nativeData);
        if (CompoundFile.checkHeader(stream)) {
            parseOleStream(stream);
        } else {
            m_oleObject.save(nativeData, dataPath, this);
            if (m_doc != null && !m_doc.getOleObjectCollection().containsKey(getOleStorageName())) {
                m_doc.getOleObjectCollection().add(getOleStorageName(), getOleObject().getStorage());
                m_doc.getOleObjectCollection().get(getOleStorageName()).setGuid(getGuid());
                m_oleObject.setGuid(getGuid());
            }
        }
        setOleObjectType(m_oleObject.getOleType());
        m_strObjType = OleTypeConvertor.toString(getOleObjectType(), false);
        if (!getDisplayAsIcon()) {
            updateOleObjInfoStream();
        }
    }

    /**
     * The Package and Acrobat CONTENTS streams are returned as copies of their bytes; every other
     * case serialises the storage into a new compound file.
     */
    StreamSupport getOlePartStream(boolean isNativeData) throws Exception {
        if (isNativeItem() && getOleObject().getStorage().getStreams().containsKey("Package")) {
            return new MemoryStreamSupport(
                    (ObjectSupport.instanceOf(
                            getOleObject().getStorage().getStreams().get("Package"),
                            MemoryStreamSupport.class)).toArray());
        } else if (getOleObject().getOleType().getEnumValue() == OleObjectType.AdobeAcrobatDocument.getEnumValue()
                && isNativeData && getOleObject().getStorage().getStreams().containsKey("CONTENTS")) {
            return new MemoryStreamSupport(
                    (ObjectSupport.instanceOf(
                            getOleObject().getStorage().getStreams().get("CONTENTS"),
                            MemoryStreamSupport.class)).toArray());
        }

        CompoundFile cmpFile = new CompoundFile();
        // Applies this item's GUID to the root entry before the streams are written.
        updateGuid(cmpFile, 0);

        getOleObject().getStorage().writeToStorage(cmpFile.getRootStorage());

        // For native types these wrapper streams are deleted when present, so the output keeps
        // only the remaining streams.
        if (isNativeItem()) {
            if (ArraySupport.indexOf(cmpFile.getRootStorage().getStreams(), DEF_INFO_STREAM_NAME) != -1) {
                cmpFile.getRootStorage().deleteStream(DEF_INFO_STREAM_NAME);
            }

            if (ArraySupport.indexOf(cmpFile.getRootStorage().getStreams(), "\1Ole") != -1) {
                cmpFile.getRootStorage().deleteStream("\1Ole");
            }

            if (ArraySupport.indexOf(cmpFile.getRootStorage().getStreams(), "\1CompObj") != -1) {
                cmpFile.getRootStorage().deleteStream("\1CompObj");
            }

            if (ArraySupport.indexOf(cmpFile.getRootStorage().getStreams(), "\3LinkInfo") != -1) {
                cmpFile.getRootStorage().deleteStream("\3LinkInfo");
            }

            if (ArraySupport.indexOf(cmpFile.getRootStorage().getStreams(), "\3EPRINT") != -1) {
                cmpFile.getRootStorage().deleteStream("\3EPRINT");
            }
        }

        cmpFile.flush();
        MemoryStreamSupport oleStream = new MemoryStreamSupport();
        cmpFile.save(oleStream);
        cmpFile.close();
        // Rewound so callers read from the start.
        oleStream.setPosition(0);
        return oleStream;
    }

    private boolean isNativeItem() throws Exception {
        // Matches the enum constant's toString, so renaming a constant changes the result.
        // Undefined counts as native only when the stored type string is "Visio.Drawing.15".
        switch (getOleObjectType().toString()) {
        case "Word_97_2003_Document":
        case "WordDocument":
        case "WordMacroDocument":
        case "Excel_97_2003_Worksheet":
        case "ExcelBinaryWorksheet":
        case "ExcelChart":
        case "ExcelMacroWorksheet":
        case "ExcelWorksheet":
        case "PowerPoint_97_2003_Presentation":
        case "PowerPointMacroPresentation":
        case "PowerPointPresentation":
        case "PowerPointMacroSlide":
        case "PowerPointSlide":
            return true;
        case "Undefined":
            if (ObjectSupport.equals(m_strObjType, "Visio.Drawing.15")) {
                return true;
            }
            break;
        }

        return false;
    }

    void writeToStorage(ICompoundStorage storage) throws Exception {
        getOleObject().getStorage().writeToStorage(storage);
    }

    /**
     * Sets the GUID on every entry from index onward whose name is "_" plus the storage name or
     * "Root Entry".
     */
    void updateGuid(CompoundFile cmpFile, int index) throws Exception {
        for (int i = index; i < cmpFile.getDirectory().getEntries().getCount(); i++) {
            DirectoryEntry entry = cmpFile.getDirectory().getEntries().get(i);
            if (ObjectSupport.equals(entry.getName(),
                    StringSupport.concat("_", getOleStorageName())) || ObjectSupport.equals(entry.getName(), "Root Entry")) {
                entry.setStorageGuid(getGuid());
            }
        }
    }

    /**
     * Wraps the storage in a "_"-named substorage of a new compound file.
     */
    private StreamSupport getOleContainer() throws Exception {
        if (getOleObject().getStorage().getStreams().getCount() == 0) {
            return null;
        }

        CompoundFile cmpFile = new CompoundFile();
        ICompoundStorage storage = cmpFile.getRootStorage()
                .createStorage(StringSupport.concat("_", getOleStorageName()));
        // The entry at index 1 is taken to be the new substorage. It receives the GUID stored in
        // the OLEObject, not the type-derived fallback of getGuid.
        cmpFile.getDirectory().getEntries().get(1).setStorageGuid(getOleObject().getGuid());
        getOleObject().getStorage().writeToStorage(storage);
        cmpFile.flush();
        MemoryStreamSupport oleStream = new MemoryStreamSupport();
        cmpFile.save(oleStream);
        cmpFile.close();
        oleStream.setPosition(0);
        return oleStream;
    }

    /**
     * Reads the type and link from the field value split on double quotes; the limit of -1 keeps
     * empty pieces. E.g. Type "a.xlsx" splits into "Type ", "a.xlsx" and "", giving type Type and
     * path a.xlsx. Each value is set only while it is still unknown.
     */
    private void updateProps() throws Exception {
        if (m_field != null) {
            String link = m_field.getFieldValue();
            char[] separator = { '"' };
            String[] fieldValues = link.split(StringSupport.charAltsToRegex(separator), -1);
            if (m_oleObjType.getEnumValue() == OleObjectType.Undefined.getEnumValue()) {
                m_oleObjType = OleTypeConvertor.toOleType(StringSupport.trim(fieldValues[0]));
            }

            if (StringSupport.isNullOrEmpty(m_linkAddress) && Array.getLength(fieldValues) > 1) {
                m_linkAddress = fieldValues[1];
            }
        }
    }

    void setOlePicture(WPicture picture) throws Exception {
        m_picture = picture;
    }

    void setLinkType(OleLinkType type) throws Exception {
        m_linkType = type;
    }

    /**
     * Requires m_field to be set; getField calls this after creating it.
     */
    void setFieldType() throws Exception {
        if (m_linkType.getEnumValue() == OleLinkType.Link.getEnumValue()) {
            m_field.setFieldType(FieldType.FieldLink);
        } else {
            m_field.setFieldType(FieldType.FieldEmbed);
        }
    }

    /**
     * Requires an owning document. If the current name is already in the collection, a random new
     * name is set through setOleStorageName; while the old entry is in use and the document is not
     * opening, that gives this item a cloned storage before the rewrite below.
     */
    private void updateOleObjInfoStream() throws Exception {
        if (m_doc.getOleObjectCollection().containsKey(m_oleStorageName)) {
            String name = Int32Support.toString(new RandomSupport().next());
            setOleStorageName(name);
        }
        // Only an existing info stream is rewritten, starting from position 0;
        // checkObjectInfoStream creates a missing one.
        if (getOleObject().getStorage().getStreams().containsKey(DEF_INFO_STREAM_NAME)) {
            byte[] m_dataBytes = updateObjInfoBytes();
            StreamSupport stream = getOleObject().getStorage().getStreams().get(DEF_INFO_STREAM_NAME);
            stream.setPosition(0);
            stream.write(m_dataBytes, 0, Array.getLength(m_dataBytes));
            stream.flush();
        }
    }

    /**
     * Picks six info bytes by the type's enum name and the link type. Types not listed, and a
     * linked Equation, keep the six zero bytes of the default. parseStreams reads back the first
     * byte, so a table starting with 64 gives 64 & 0x40 = 64, display as icon, and one starting
     * with 16 marks a link.
     */
    private byte[] updateObjInfoBytes() throws Exception {
        byte[] dataBytes = new byte[DEF_STRUCT_SIZE];
        switch (getOleObjectType().toString()) {
        case "WordDocument":
        case "PowerPoint_97_2003_Slide":
            if (getLinkType().getEnumValue() == OleLinkType.Embed.getEnumValue())
                dataBytes = new byte[] { 0, 0, 3, 0, 1, 0 };
            else
                dataBytes = new byte[] { 16, 0, 3, 0, 13, 0 };
            break;
        case "Equation":
            if (getLinkType().getEnumValue() == OleLinkType.Embed.getEnumValue())
                dataBytes = new byte[] { 0, 0, 3, 0, 4, 0 };
            break;
        case "GraphChart":
        case "ExcelChart":
            if (getLinkType().getEnumValue() == OleLinkType.Embed.getEnumValue())
                dataBytes = new byte[] { 0, 2, 3, 0, 13, 0 };
            else
                dataBytes = new byte[] { 16, 0, 3, 0, 13, 0 };
            break;
        case "AdobeAcrobatDocument":
        case "WordMacroDocument":
        case "Excel_97_2003_Worksheet":
        case "ExcelBinaryWorksheet":
        case "ExcelWorksheet":
        case "ExcelMacroWorksheet":
        case "PowerPoint_97_2003_Presentation":
        case "PowerPointPresentation":
        case "PowerPointMacroPresentation":
        case "PowerPointMacroSlide":
        case "PowerPointSlide":
        case "VisioDrawing":
        case "OpenDocumentPresentation":
        case "OpenDocumentSpreadsheet":
        case "OpenOfficeSpreadsheet":
        case "OpenOfficeText":
        case "OpenOfficeSpreadsheet1_1":
        case "OpenOfficeText_1_1":
            if (getLinkType().getEnumValue() == OleLinkType.Embed.getEnumValue()) {
                if (getDisplayAsIcon())
                    dataBytes = new byte[] { 64, 0, 3, 0, 4, 0 };
                else
                    dataBytes = new byte[] { 0, 0, 3, 0, 13, 0 };
            } else {
                dataBytes = new byte[] { 16, 0, 3, 0, 13, 0 };
            }
            break;
        case "Package":
        case "MediaClip":
        case "WaveSound":
            dataBytes = new byte[] { 64, 0, 3, 0, 4, 0 };
            break;
        case "BitmapImage":
        case "VideoClip":
        case "MIDISequence":
            if (getLinkType().getEnumValue() == OleLinkType.Embed.getEnumValue())
                dataBytes = new byte[] { 0, 0, 3, 0, 4, 0 };
            else
                dataBytes = new byte[] { 16, 0, 3, 0, 4, 0 };
            break;
        case "WordPadDocument":
        case "Undefined":
            if (getLinkType().getEnumValue() == OleLinkType.Embed.getEnumValue())
                dataBytes = new byte[] { 0, 0, 3, 0, 4, 0 };
            else
                dataBytes = new byte[] { 16, 2, 3, 0, 13, 0 };
            break;
        case "Word_97_2003_Document":
            if (getLinkType().getEnumValue() == OleLinkType.Embed.getEnumValue())
                dataBytes = new byte[] { 0, 2, 3, 0, 1, 0 };
            else
                dataBytes = new byte[] { 16, 2, 3, 0, 13, 0 };
            break;
        }

        return dataBytes;
    }

    /**
     * The flags, link and object types, update mode and type string must all match. Pictures and
     * native data are compared only when both sides have them, so a missing one on either side
     * does not make the objects differ.
     */
    boolean compare(WOleObject oleObject) throws Exception {
        if (getSkipDocxItem() != oleObject.getSkipDocxItem() || getDisplayAsIcon() != oleObject.getDisplayAsIcon()
                || getLinkType().getEnumValue() != oleObject.getLinkType().getEnumValue() || getOleObjectType().getEnumValue() != oleObject.getOleObjectType().getEnumValue()
                || getUpdateMode().getEnumValue() != oleObject.getUpdateMode().getEnumValue() || !ObjectSupport.equals(getObjectType(), oleObject.getObjectType()))
            return false;

        if (getOlePicture() != null && oleObject.getOlePicture() != null && !getOlePicture().compare(oleObject.getOlePicture())) {
            return false;
        }

        if (getNativeData() != null && oleObject.getNativeData() != null
                && !Comparison.compareBytes(getNativeData(), oleObject.getNativeData()))
            return false;

        return true;
    }

    /**
     * Get string.
     */
    StringBuilderSupport getAsString() throws Exception {
        // Fields are joined by ';' and the record is enclosed in char 21 markers. getOlePicture()
        // is used without a null check, so a picture must be present; native data contributes a
        // hash from the document's comparison helper.
        final String DEF_SPLIT = ";";

        StringBuilderSupport oleObjectString = new StringBuilderSupport();

        oleObjectString.append((char) 21);
        oleObjectString.append(StringSupport.concat(getSkipDocxItem() ? "1" : "0", DEF_SPLIT));
        oleObjectString.append(StringSupport.concat(getDisplayAsIcon() ? "1" : "0", DEF_SPLIT));
        oleObjectString.append(StringSupport.concat(Integer.valueOf(getLinkType().getEnumValue()), DEF_SPLIT));
        oleObjectString.append(StringSupport.concat(Integer.valueOf(getOleObjectType().getEnumValue()), DEF_SPLIT));
        oleObjectString.append(StringSupport.concat(Integer.valueOf(getUpdateMode().getEnumValue()), DEF_SPLIT));
        oleObjectString.append(StringSupport.concat(getObjectType(), DEF_SPLIT));

        oleObjectString.append(StringSupport.concat(getOlePicture().getAsString(), DEF_SPLIT));
        oleObjectString.append(StringSupport.concat(
                getDocument().getComparison().convertBytesAsHash(getNativeData()), DEF_SPLIT));
        oleObjectString.append((char) 21);
        return oleObjectString;
    }

    @Override
    protected Object cloneImpl() throws Exception {
        // After super.cloneImpl, the OLEObject, field and XML item are each replaced by their
        // clones when set. The type is resolved now, so the copy holds a known type without
        // reparsing.
        WOleObject oleObj = (WOleObject) super.cloneImpl();
        oleObj.m_oleStorageName = m_oleStorageName;
        if (m_oleObject != null) {
            oleObj.m_oleObject = m_oleObject.clone();
        }

        oleObj.m_oleObjType = getOleObjectType();
        if (m_field != null) {
            oleObj.setField(ObjectSupport.instanceOf(m_field.clone(), WField.class));
        }

        if (m_oleXmlItem != null) {
            oleObj.setOleXmlItem(
                    ObjectSupport.instanceOf(m_oleXmlItem.clone(), XmlParagraphItem.class));
        }

        // Marks the copy as cloned; cloneRelationsTo clears the flag after registering the storage
        // in the target document.
        oleObj.setIsCloned(true);
        return oleObj;
    }

    @Override
    void addSelf() throws Exception {
        // When the next item is a field separator and the item after it is a picture, that picture
        // becomes the object's image.
        if (getNextSibling() instanceof WFieldMark && ObjectSupport.instanceOf(getNextSibling(), WFieldMark.class)
                .getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()) {
            if (getNextSibling().getNextSibling() instanceof WPicture) {
                m_picture = ObjectSupport.instanceOf(getNextSibling().getNextSibling(), WPicture.class);
            }
        }
    }

    @Override
    void attachToParagraph(WParagraph owner, int itemPos) throws Exception {
        // Also registers the object in the document's floating items; detach removes it again.
        super.attachToParagraph(owner, itemPos);
        getDocument().getFloatingItems().add(this);
    }

    @Override
    void detach() throws Exception {
        if (getDocument() != null) {
            // Drops one occurrence of the shared storage entry and removes the entry once none
            // remain, e.g. a count of 1 falls to 0 and the entry is removed.
            if (getDocument().getOleObjectCollection().getCount() != 0 && getDocument().getOleObjectCollection().containsKey(getOleStorageName())) {
                getDocument().getOleObjectCollection().get(getOleStorageName()).setOccurrenceCount(
                        getDocument().getOleObjectCollection().get(getOleStorageName()).getOccurrenceCount() - 1);
                if (getDocument().getOleObjectCollection().get(getOleStorageName()).getOccurrenceCount() <= 0) {
                    getDocument().getOleObjectCollection().remove(getOleStorageName());
                }
            }
            getDocument().getFloatingItems().remove(this);
        }
    }

    @Override
    void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception {
        super.cloneRelationsTo(doc, nextOwner);
        // The OLEObject is flagged as cloned while it is added to the target document's
        // collection; a non-empty returned name replaces the current one.
        getOleObject().setCloned(true);
        if (doc != null) {
            String storageName = getOleObject().addOleObjectToCollection(doc.getOleObjectCollection(),
                    getOleStorageName());
            if (!StringSupport.isNullOrEmpty(storageName)) {
                m_oleStorageName = storageName;
            }
        }

        updateOleItemReferences();
        setIsCloned(false);
        getOleObject().setCloned(false);
    }

    /**
     * Points the separator, picture and field end at the items with the same indexes in the owner
     * paragraph. Indexes outside the item list are ignored, and the picture is updated only when
     * the item there is a WPicture. getField may create the field on first use.
     */
    private void updateOleItemReferences() throws Exception {
        if (getOwnerParagraph() == null) {
            return;
        }

        if (getField().getFieldSeparator() != null && isValidIndex(getField().getFieldSeparator().Index)) {
            getField().setFieldSeparator(ObjectSupport.instanceOf(getOwnerParagraph().getItems().get(getField().getFieldSeparator().Index),
                    WFieldMark.class));
        }

        if (m_picture != null && isValidIndex(m_picture.Index) && getOwnerParagraph().getItems().get(m_picture.Index) instanceof WPicture) {
            m_picture = ObjectSupport.instanceOf(getOwnerParagraph().getItems().get(m_picture.Index), WPicture.class);
        }

        if (getField().getFieldEnd() != null && isValidIndex(getField().getFieldEnd().Index)) {
            getField().setFieldEnd(
                    ObjectSupport.instanceOf(getOwnerParagraph().getItems().get(getField().getFieldEnd().Index), WFieldMark.class));
        }
    }

    /**
     * Needs an owner paragraph; updateOleItemReferences checks for one before calling this.
     */
    private boolean isValidIndex(int index) throws Exception {
        return index >= 0 && index < getOwnerParagraph().getItems().getCount();
    }

    @Override
    void close() throws Exception {
        // Releases the picture, OLE object and XML item. The field is dropped without being
        // closed, and a later getOleObject call starts a fresh, empty storage.
        if (m_picture != null) {
            m_picture.close();
            m_picture = null;
        }

        if (m_oleObject != null) {
            m_oleObject.close();
            m_oleObject = null;
        }

        m_field = null;

        if (m_oleXmlItem != null) {
            m_oleXmlItem.close();
            m_oleXmlItem = null;
        }

        super.close();
    }

}
