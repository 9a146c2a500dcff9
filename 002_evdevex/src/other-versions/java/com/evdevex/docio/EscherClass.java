package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/** 
 * Escher (drawings) reader and writer class.
 * There are one or many drawings for Word documents: there is one drawing for
 * standard document (body), one drawing for each Header/Footer part and drawings for footnotes and endnotes
 * (which are not supported, now).
 */
class EscherClass
{
    /**
     * The spid maxima equal what initWriting computes for one drawing and for two drawings.
     */
    private static final int DEF_MAIN_DRAWING_ID = 1;
    private static final int DEF_HF_DRAWING_ID = 2;
    private static final int DEF_MAIN_SPID = 0x400;
    private static final int DEF_HF_SPID = 0x800;
    private static final int DEF_MAIN_SPIDMAX = 0x802;
    private static final int DEF_HF_SPIDMAX = 0xc02;

    /**
     *  : Holds main Dgg container for the whole document
     */
    MsofbtDggContainer m_msofbtDggContainer;

    /**
     *  : Holds DgContainer list for each document part (body, HF, headnotes and so on)
     */
    ContainerCollection m_dgContainers;

    /**
     * Holds reference to parent document.
     */

    private WordDocument m_doc;

    WordDocument getDocument() throws Exception {
		return m_doc;
	}

    /**
     * Holds mapping between spid's and their shapes (group or shape containers).
     */
    private DictionarySupport<Integer, BaseContainer> m_containers;

    /**
     * Returns mapping between spids and their shapes (group or shape containers).
     */
    DictionarySupport<Integer, BaseContainer> getContainers() throws Exception {
    	// The map is created on first use, so the getter never returns null.
    	if (m_containers == null) {
            m_containers = new DictionarySupport<Integer, BaseContainer>(Integer.class, BaseContainer.class);
        }
		return m_containers;
	}

    private MsofbtSpContainer m_backgroundContainer;

    MsofbtSpContainer getBackgroundContainer() throws Exception {
    	// The background container is looked up once and cached, so later changes to the main
    	// drawing are not reflected here.
    	if (m_backgroundContainer == null) {
    		m_backgroundContainer = getBackgroundContainerValue();
    	}
		return m_backgroundContainer;
	}
    
    /**
     * Initializes a new instance of EscherClass class.
     * Creates an empty (filled with minimum records only) drawing shells.
     */
    EscherClass(WordDocument doc) throws Exception
    {
    	m_doc = doc;
        m_dgContainers = new ContainerCollection(m_doc);
        createDefaultDgg();
    }

    /**
     * Initializes a new instance of EscherClass class and reads them from the stream
     */
    EscherClass(StreamSupport tableStream, StreamSupport docStream, long dggInfoOffset, long dggInfoLength, WordDocument doc) throws Exception
    {
        // The default Dgg is built first. When dggInfoLength is zero it stays as it is; otherwise
        // read() replaces it with the one from the stream.
        this(doc);
        tableStream.setPosition(dggInfoOffset);
        if (dggInfoLength != 0)
            read(tableStream, dggInfoLength, docStream);
    }

    /**
     * Reads the drawing from the stream.
     * if there no any drawing data (e.g. Word have not saved any shapes at all) then no any data is read.
     * @param tableStream Document stream.
     * @param dggInfoLength Length of the drawing information
     * @param docStream Document stream.
     */
    void read(StreamSupport tableStream, long dggInfoLength, StreamSupport docStream) throws Exception
    {
        MsofbtDgContainer dgContainer;

        // The end position is taken after the seek to dggInfoOffset, so the loop below covers
        // exactly dggInfoLength bytes.
        long endPos = tableStream.getPosition() + dggInfoLength;

        // read the drawing record, it must be DggContainer
        m_msofbtDggContainer = ObjectSupport.instanceOf(_MSOFBH.readHeaderWithRecord(tableStream, m_doc), MsofbtDggContainer.class);
        if (m_msofbtDggContainer == null)
            throw new ArgumentException("First Escher record is not DggContainer.");

        // then read all other containers as DgContainers, each preceded by its document type byte
        int docType;
        while (tableStream.getPosition() < endPos)
        {
            // Each Dg container in the table stream is preceded by a single byte that gives its
            // document part.
            docType = tableStream.readByte();
            dgContainer = ObjectSupport.instanceOf(_MSOFBH.readHeaderWithRecord(tableStream, m_doc), MsofbtDgContainer.class);
            if (dgContainer == null)
                throw new ArgumentException("Expected DgContainer records only.");
            dgContainer.setShapeDocType(ShapeDocType.valueOf(docType));
            m_dgContainers.add(dgContainer);
        }

        // The search map is filled only after every Dg container is read, because group shapes are
        // mapped through findParentContainer, which walks m_dgContainers.
        fillCollectionForSearch();

        // now read other data (pictures for example)
        readContainersData(docStream);
    }

    /**
     * Reads other data, stored in other way in WordDocument stream (e.g. pictures and so on).
     * containers should be read first.
     * @param stream Document stream.
     */
    void readContainersData(StreamSupport stream) throws Exception
    {
    	for (Object item : m_dgContainers)
        {
            MsofbtDgContainer dgContainer = (MsofbtDgContainer)item;
            readBseData(dgContainer, stream);
        }
    }

    /**
     * Writes other data, stored in other way in WordDocument stream (e.g. pictures and so on).
     * @param stream Document stream.
     */
    void writeContainersData(StreamSupport stream) throws Exception
    {
        if (m_msofbtDggContainer != null && m_msofbtDggContainer.getBstoreContainer() != null)
        {
            BaseEscherRecord record = null;
            int cnt = m_msofbtDggContainer.getBstoreContainer().getChildren().getCount();
            for (int i = 0; i < cnt; ++i)
            {
                record = ObjectSupport.instanceOf(m_msofbtDggContainer.getBstoreContainer().getChildren().get(i), BaseEscherRecord.class);
                // BSE entries write their own layout to the document stream; any other store child
                // is written with its record header.
                if (record instanceof MsofbtBSE)
                    ObjectSupport.instanceOf(record, MsofbtBSE.class).write(stream);
                else
                    record.writeMsofbhWithRecord(stream);
            }

        }
    }

    /**
     * Writes main information, such as 'Dgg' and 'Dg' containers in the right order.
     * @param stream Output data stream.
     */
    long writeContainers(StreamSupport stream) throws Exception
    {
        if (m_msofbtDggContainer == null)
            return 0;

        long startPos = stream.getPosition();
        // initWriting must run before the Dgg is written, because it rebuilds the FIDCL list,
        // drawing count, shape count and spidMax from the Dg containers and may drop an empty
        // header drawing first.
        initWriting();
        writeDggContainer(stream);
        writeDgContainers(stream);

        // Only the low 32 bits of the byte count are kept, so the returned length is never
        // negative.
        return (stream.getPosition() - startPos) & 0xFFFFFFFFL;
    }

    /**
     * Adds container for the specified document part.
     * @param documentType Part to which container must be added.
     * @param baseEscherRecord Container to be added.
     */
    void addContainerForSubDocument(WordSubdocument documentType, BaseEscherRecord baseEscherRecord) throws Exception
    {
        if (m_msofbtDggContainer == null)
            createDefaultDgg();

        // create the Dg containers if they are missing.
        createDgForSubDocuments();

        // now get it
        ShapeDocType shapeDocType = convertToShapeDocType(documentType);
        MsofbtDgContainer dgContainer = findDgContainerForSubDocType(shapeDocType);

        dgContainer.getPatriarchGroupContainer().getChildren().add(baseEscherRecord);
        // The added shape's BSEs are first placed in the store and given their pibs, and only then
        // is the shape added to the search map.
        addParentContainer(ObjectSupport.instanceOf(baseEscherRecord, BaseContainer.class));
        fillCollectionForSearch(ObjectSupport.instanceOf(baseEscherRecord, BaseContainer.class));
    }

    /**
     * Finds a 'DgContainer' that belongs to currently requested document part.
     * @param docType Document part to find drawing for.
     * @return Found container, null otherwise.
     */
    MsofbtDgContainer findDgContainerForSubDocType(ShapeDocType docType) throws Exception
    {
        MsofbtDgContainer dgContainer;
        for (Object item : m_dgContainers)
        {
            dgContainer = (MsofbtDgContainer)item;
            // Drawings are matched by enum value, and the first match is returned.
            if (dgContainer.getShapeDocType().getEnumValue() == docType.getEnumValue())
                return dgContainer;
        }

        return null;
    }

    void initShapeSpids() throws Exception {
    	//not implemented
    }
    
    /**
     * Removes Header drawing from escher document structure.
     */
    void removeHeaderContainer() throws Exception
    {
        if (m_dgContainers.getCount() > 1)
        {
            // The header/footer drawing is expected at index 1, right after the main drawing;
            // anything else there is rejected.
            MsofbtDgContainer msofbtDgContainer = ObjectSupport.instanceOf(m_dgContainers.get(1), MsofbtDgContainer.class);
            if (msofbtDgContainer.getShapeDocType().getEnumValue() != ShapeDocType.HeaderFooter.getEnumValue())
                throw new ArgumentException("Expected header drawing, but got something else.");
            m_dgContainers.removeAt(1);
        }
    }

    /**
     * Recursively find and returns parent shape for some container.
     * @param baseContainer Shape to find parent for.
     */
    BaseContainer findParentContainer(BaseContainer baseContainer) throws Exception
    {
    	BaseContainer container;
		for (Object item : m_dgContainers)
        {
            BaseContainer parentContainer = (BaseContainer)item;
            container = parentContainer.findParentContainer(baseContainer);
            if (container != null)
            {
                return container;
            }
        }

        return null;
    }

    /**
     * Returns TXID for the textbox.
     */
    int getTxid(int spid) throws Exception
    {
        // The spid must belong to a shape in one of the drawings, because findInDgContainers
        // returns null for an unknown id.
        return findInDgContainers(spid).getTxid();
    }

    /**
     * Returns Order Index of the shape.
     * @param spId SPID for which order index is determined.
     */
    int getShapeOrderIndex(int spId) throws Exception
    {
        int orderIndex = -1;
        if (getContainers() != null && getContainers().containsKey(spId))
        {
            MsofbtSpContainer container = ObjectSupport.instanceOf(getContainers().get(spId), MsofbtSpContainer.class);
            if (container != null)
            {
                int[] keys = new int[getContainers().getKeys().getCount()];
                getContainers().getKeys().copyTo(keys, 0);

                // The order index is the spid's position among the map keys. It is -1 when the
                // spid is absent or is mapped to something other than a shape container, such as a
                // group's parent.
                orderIndex = ArraySupport.indexOf(keys, spId);
            }
        }
        return orderIndex;
    }

    /**
     * Finds container (or its parent) for the shape with specified ID.
     * @param spid Shape ID to find.
     */
    BaseContainer findContainerBySpid(int spid) throws Exception
    {
        MsofbtSpContainer spContainer = findInDgContainers(spid);
        if (spContainer == null)
            return null;

        // A group shape of type msosptMin is represented by its parent container, so that parent
        // is returned instead.
        if (spContainer.getShape().getShapeType().getEnumValue() == EscherShapeType.msosptMin.getEnumValue()
                && spContainer.getShape().getIsGroup())
            return findParentContainer(spContainer);
        else
            return spContainer;
    }

    /**
     * Finds container for the shape with specified ID.
     * @param spid Shape ID to find.
     */
    MsofbtSpContainer findInDgContainers(int spid) throws Exception
    {
        MsofbtSpContainer spContainer;
        BaseContainer container;
        for (Object item : m_dgContainers)
        {
        	container = (BaseContainer)item;
            spContainer = findContainerAmongChildren(container, spid);
            if (spContainer != null)
                return spContainer;
        }
        return null;
    }

    /**
     * Gets specific <see cref="BaseEscherRecord"/> type enum value from the <see cref="MsofbtSpContainer"/> escher object.
     * @param spCon
     */
    EscherShapeType getBaseEscherRecordType(MsofbtSpContainer spCon) throws Exception
    {
        return spCon.getShape().getShapeType();
    }

    /**
     * Clones the container that contains the specified spid to a different document.
     * @param destDoc The <see cref="WordDocument"/> to which shape container to be cloned.
     * @param docType The specific <see cref="WordSubdocument"/> type type(like Main,Header,Footer...) of the container to be cloned.
     * @param spid The spid of the Original shape .
     * @param newSpid must be unique for each shape.
     */
    int cloneContainerBySpid(WordDocument destDoc, WordSubdocument docType, int spid, int newSpid) throws Exception
    {
        BaseContainer checkContainer = null;

        if (destDoc.getEscher().getContainers().containsKey(newSpid))
            checkContainer = destDoc.getEscher().getContainers().get(newSpid);

        // Starting at the requested id, this advances to the first spid not already used in the
        // target document; if 5 and 6 are taken, a request for 5 ends at 7.
        while (checkContainer != null && destDoc.getEscher().getContainers().containsKey(newSpid))
        {
            checkContainer = destDoc.getEscher().getContainers().get(newSpid++);
        }

        //Clones the container that contains the specified spid.
        if (getContainers().containsKey(spid))
        {
            BaseContainer clonedContainer;
            clonedContainer = (BaseContainer)getContainers().get(spid).clone();
            clonedContainer.setSpid(newSpid);
            destDoc.getEscher().addContainerForSubDocument(docType, clonedContainer);
            clonedContainer.cloneRelationsTo(destDoc);

            // The returned spid may be larger than the one requested when that id was already
            // taken.
            return newSpid;
        }

        return -1;
    }

    /**
     * Removes the shape of the container that contains the specified spid.
     * @param spid
     * @param isHeaderContainer If it is true, then removes from Header container, otherwise from Main container.
     */
    void removeContainerBySpid(int spid, boolean isHeaderContainer) throws Exception
    {
        MsofbtDgContainer dgContainer = findDgContainerForSubDocType(isHeaderContainer ? ShapeDocType.HeaderFooter : ShapeDocType.Main);

        boolean stopFlag = false;
        BaseEscherRecord baseRecord = null;
        // The map entry is removed first, even when no matching shape is found in the drawing.
        getContainers().remove(spid);

        int cnt = dgContainer.getChildren().getCount();
        // The loop stops at the first removal; nested containers report through the return value
        // of BaseContainer.removeContainerBySpid.
        for (int i = 0; i < cnt && !stopFlag; ++i)
        {
            baseRecord = ObjectSupport.instanceOf(dgContainer.getChildren().get(i), BaseEscherRecord.class);
            if (baseRecord instanceof MsofbtSpContainer)
            {
                if (ObjectSupport.instanceOf(baseRecord, MsofbtSpContainer.class).getShape().getShapeId() == spid)
                {
                    dgContainer.getChildren().remove(baseRecord);
                    stopFlag = true;
                }
            }
            else if (baseRecord instanceof BaseContainer)
                stopFlag = BaseContainer.removeContainerBySpid(ObjectSupport.instanceOf(baseRecord, BaseContainer.class), spid);
        }
    }

    /**
     * Removes a Bstore Container bu the specified pid.
     * @param pib
     */
    void removeBStoreByPid(int pib) throws Exception
    {
        for (Object item : m_msofbtDggContainer.getChildren())
        {
            BaseEscherRecord baseRecord = (BaseEscherRecord)item;
            if (baseRecord instanceof MsofbtBstoreContainer)
                if (pib <= ObjectSupport.instanceOf(baseRecord, MsofbtBstoreContainer.class).getChildren().getCount())
                {
                    ObjectSupport.instanceOf(baseRecord, MsofbtBstoreContainer.class).getChildren().removeAt(pib - 1);
                    break;
                }
        }
    }

    /**
     * Replaced a Bstore Container data by the specified pid.
     * @param pib Pid of the bstore item that need to be replaced.
     * @param bse New Bstore data.
     */
    void modifyBStoreByPid(int pib, MsofbtBSE bse) throws Exception
    {
        for (Object item : m_msofbtDggContainer.getChildren())
        {
            BaseEscherRecord baseRecord = (BaseEscherRecord)item;
            if (baseRecord instanceof MsofbtBstoreContainer)
                if (pib <= ObjectSupport.instanceOf(baseRecord, MsofbtBstoreContainer.class).getChildren().getCount())
                {
                    // Only the image record is replaced; the rest of the existing BSE is kept.
                    ObjectSupport.instanceOf(ObjectSupport.instanceOf(baseRecord, MsofbtBstoreContainer.class).getChildren().get(pib - 1), MsofbtBSE.class).getBlip().setImageRecord(bse.getBlip().getImageRecord());
                    break;
                }
        }
    }

    /**
     * Gets the first MsofbtSpContainer of the main drawing, used as WaterMark container.
     */
    MsofbtSpContainer getBackgroundContainerValue() throws Exception
    {
        MsofbtDgContainer dgContainer = findDgContainerForSubDocType(ShapeDocType.Main);
        if (dgContainer != null)
        {
            for (Object item : dgContainer.getChildren())
            {
                BaseEscherRecord baseRecord = (BaseEscherRecord)item;
                if (baseRecord instanceof MsofbtSpContainer)
                    return ObjectSupport.instanceOf(baseRecord, MsofbtSpContainer.class);
            }
        }

        return null;
    }

    /**
     * Checks a Bstore Container exist or not by the specified pid.
     * @param pib Pid of the bstore item that need to be checked.
     * @return Returns true if Pib exits(i.e blip not null) otherwise false.
     */
    boolean checkBStoreContByPid(int pib) throws Exception
    {
        boolean checkResult = false;
        MsofbtBstoreContainer storeContainer;
        MsofbtBSE msofbtBse;

        if (m_msofbtDggContainer.getBstoreContainer() != null)
        {
            storeContainer = m_msofbtDggContainer.getBstoreContainer();
            // pib is one-based, and the entry at that position is expected to be a BSE.
            if (storeContainer.getChildren().getCount() >= pib)
            {
                msofbtBse = (MsofbtBSE)storeContainer.getChildren().get(pib - 1);
                if (msofbtBse.getBlip() != null)
                    checkResult = true;
            }
        }

        return checkResult;
    }

    /**
     * Recursively reads all data for all shapes inside the current container.
     * @param baseContainer
     * @param stream
     */
    private void readBseData(BaseContainer baseContainer, StreamSupport stream) throws Exception
    {
        BaseEscherRecord child;
        MsofbtSpContainer spContainer;
        MsofbtBSE msofbtBSE;
        for (int i = 0; i < baseContainer.getChildren().getCount(); i++)
        {
            child = ObjectSupport.instanceOf(baseContainer.getChildren().get(i), BaseEscherRecord.class);
            if (child instanceof MsofbtSpContainer)
            {
                spContainer = ObjectSupport.instanceOf(child, MsofbtSpContainer.class);
                if (spContainer.getShape() != null)
                {
                    int blipId = getBlipId(spContainer);
                    if (blipId >= 0)
                    {
                        // getBlipId returns a zero-based index, so it addresses the Bstore
                        // children directly.
                        msofbtBSE = ObjectSupport.instanceOf(m_msofbtDggContainer.getBstoreContainer().getChildren().get(blipId), MsofbtBSE.class);
                        if (msofbtBSE.getFbse().m_size == 0)
                            continue;
                        msofbtBSE.read(stream);
                        spContainer.setBse(msofbtBSE);
                    }
                }
            }

            // Every container child is searched, including the shape containers handled above.
            if (child instanceof BaseContainer)
                readBseData(ObjectSupport.instanceOf(child, BaseContainer.class), stream);
        }
    }

    private void initWriting() throws Exception
    {
        MsofbtDgg msofbtDgg = m_msofbtDggContainer.getDgg();
        int generalShapeCount = 0;
        int docShapeCount;

        //Removes all items from collection.
        msofbtDgg.getFidcls().clear();

        MsofbtDgContainer dgContainer;
        for (int i = 0; i < m_dgContainers.getCount(); i++)
        {
            dgContainer = ObjectSupport.instanceOf(m_dgContainers.get(i), MsofbtDgContainer.class);
            dgContainer.initWriting();
            // A header/footer drawing whose Dg record counts at most one shape holds only its
            // patriarch, so its patriarch entry and the drawing itself are dropped rather than
            // written.
            if (dgContainer.getShapeDocType().getEnumValue() == ShapeDocType.HeaderFooter.getEnumValue() && dgContainer.getDg().getShapeCount() <= 1)
            {
                // DEF_HF_SPID is the patriarch spid that createDgForSubDocument gives a new
                // header/footer drawing.
                removeContainerBySpid(DEF_HF_SPID, true);
                this.m_dgContainers.removeAt(i);
                // removeAt shifts later drawings down one place, so the index steps back to visit
                // the item now at i.
                --i;
                --generalShapeCount;
            }
            else
            {
                docShapeCount = getShapeCount(dgContainer.getPatriarchGroupContainer());
                // Each kept drawing gets a FIDCL with its shape count plus one, and the same
                // amount goes into the total; for example, 3 shape containers under the patriarch
                // group give cspidCur 4.
                m_msofbtDggContainer.getDgg().getFidcls().add(new FIDCL(dgContainer.getDg().getDrawingId(), docShapeCount + 1));
                generalShapeCount += docShapeCount + 1;
            }
        }
        msofbtDgg.setDrawingCount(m_dgContainers.getCount());
        msofbtDgg.setShapeCount(generalShapeCount);

        // The maximum spid is one 0x400 block per drawing plus one more block, plus 2. One drawing
        // gives 2 * 0x400 + 2 = 0x802 and two drawings give 3 * 0x400 + 2 = 0xC02, matching
        // DEF_MAIN_SPIDMAX and DEF_HF_SPIDMAX.
        msofbtDgg.setSpidMax((m_dgContainers.getCount() + 1) * 0x400 + 2);
    }

    private void writeDggContainer(StreamSupport stream) throws Exception
    {
    	m_msofbtDggContainer.writeMsofbhWithRecord(stream);
    }

    private void writeDgContainers(StreamSupport stream) throws Exception
    {
        for (Object item : m_dgContainers)
        {
            MsofbtDgContainer dgContainer = (MsofbtDgContainer)item;
            // Each Dg container is written after one document-type byte, the same layout read()
            // expects when it reads the byte ahead of each container.
            stream.writeByte((byte)dgContainer.getShapeDocType().getEnumValue());
            dgContainer.writeMsofbhWithRecord(stream);
        }
    }

    /**
     * Creates MsofbtDgContainer for the Main document and headers.
     */
    void createDgForSubDocuments() throws Exception
    {
        // Only drawings that are missing are created: the main drawing uses id 1 and spid 0x400,
        // and the header/footer drawing uses id 2 and spid 0x800.
        if (findDgContainerForSubDocType(ShapeDocType.Main) == null)
            createDgForSubDocument(ShapeDocType.Main, DEF_MAIN_DRAWING_ID, DEF_MAIN_SPID);
        if (findDgContainerForSubDocType(ShapeDocType.HeaderFooter) == null)
            createDgForSubDocument(ShapeDocType.HeaderFooter, DEF_HF_DRAWING_ID, DEF_HF_SPID);
    }

    /**
     * Creates a default drawing concept DGG container with whole its minimum context.
     */
    private void createDefaultDgg() throws Exception
    {
        // 1. Dgg container
        m_msofbtDggContainer = new MsofbtDggContainer(m_doc);
        // 1a. Dgg record
        MsofbtDgg dgg = new MsofbtDgg(m_doc);
        m_msofbtDggContainer.getChildren().add(dgg);
        // 1b. Bstore Container
        m_msofbtDggContainer.getChildren().add(new MsofbtBstoreContainer(m_doc));
    }

    private void createDgForSubDocument(ShapeDocType shapeDocType, int drawingId, int shapeId) throws Exception
    {
        // 2. Dg container(s)
        MsofbtDgContainer dgContainer = new MsofbtDgContainer(m_doc);
        dgContainer.setShapeDocType(shapeDocType);
        m_dgContainers.add(dgContainer);
        // 2a. Dg record
        MsofbtDg msofbtDg = new MsofbtDg(m_doc);
        msofbtDg.setDrawingId(drawingId);
        msofbtDg.setShapeCount(1);
        msofbtDg.setSpidLast(shapeId);
        dgContainer.getChildren().add(msofbtDg);
        // 2b. Spgr container
        MsofbtSpgrContainer spgrContainer = new MsofbtSpgrContainer(m_doc);
        dgContainer.getChildren().add(spgrContainer);
        // 2c. Sp container (group)
        MsofbtSpContainer spContainer = new MsofbtSpContainer(m_doc);
        spgrContainer.getChildren().add(spContainer);
        MsofbtSp msofbtSp = new MsofbtSp(m_doc);
        msofbtSp.setShapeId(shapeId);
        msofbtSp.setIsGroup(true);
        msofbtSp.setIsPatriarch(true);
        msofbtSp.setShapeType(EscherShapeType.msosptMin);
        spContainer.getChildren().add(msofbtSp);
        // The patriarch is registered in the search map under its own shape id.
        getContainers().add(spContainer.getShape().getShapeId(), spContainer);

        // 2d. Sp container (rectangle)
        if (shapeDocType.getEnumValue() == ShapeDocType.Main.getEnumValue())
        {
            MsofbtSpContainer rectContainer = new MsofbtSpContainer(m_doc);
            dgContainer.getChildren().add(rectContainer.createRectangleContainer());
            getContainers().add(rectContainer.getShape().getShapeId(), spContainer);
        }
    }

    /**
     * Searchs among children of the specified parent shape to find requested container.
     * @param parentContainer
     * @param spid
     */
    private static MsofbtSpContainer findContainerAmongChildren(BaseContainer parentContainer, int spid) throws Exception
    {
        MsofbtSpContainer spContainer;
        BaseEscherRecord baseContainer = null;
        int cnt = parentContainer.getChildren().getCount();
        for (int i = 0; i < cnt; ++i)
        {
            baseContainer = ObjectSupport.instanceOf(parentContainer.getChildren().get(i), BaseEscherRecord.class);
            if (baseContainer instanceof MsofbtSp)
            {
                MsofbtSp msofbtSp = ObjectSupport.instanceOf(baseContainer, MsofbtSp.class);
                // The id lives in the MsofbtSp child, so the container that holds the child is
                // returned as the match.
                if (msofbtSp.getShapeId() == spid)
                    return ObjectSupport.instanceOf(parentContainer, MsofbtSpContainer.class);
            }
            else if (baseContainer instanceof BaseContainer)
            {
                spContainer = findContainerAmongChildren(ObjectSupport.instanceOf(baseContainer, BaseContainer.class), spid);
                if (spContainer != null)
                    return spContainer;
            }
        }
        return null;
    }

    private void addShapeBse(MsofbtSpContainer spContainer) throws Exception
    {
        // A watermark that already has a pib is not added to the store a second time.
        if (spContainer.getIsWatermark() && spContainer.getPib() != -1)
            return;
        if (spContainer.getBse() != null)
        {
            if (m_msofbtDggContainer.getBstoreContainer() == null)
                m_msofbtDggContainer.getChildren().add(new MsofbtBstoreContainer(m_doc));
            // The BSE is appended, so the new store count is its one-based pib; a store holding 2
            // entries gives pib 3.
            m_msofbtDggContainer.getBstoreContainer().getChildren().add(spContainer.getBse());
            // set PID only for Picture content
            if (spContainer.getShape().getShapeType().getEnumValue() == EscherShapeType.msosptPictureFrame.getEnumValue())
                spContainer.setPib(m_msofbtDggContainer.getBstoreContainer().getChildren().getCount());
            else
            {
                // For shapes that are not picture frames, the same one-based index goes into the
                // fillBlip property, and only when that property exists.
                FOPTEBid fopteBid = ObjectSupport.instanceOf(spContainer.getShapeOptions().getProperties().get(FOPTEFillStyle.fillBlip.getEnumValue()), FOPTEBid.class);
                if (fopteBid != null)
                    fopteBid.setValue((long)m_msofbtDggContainer.getBstoreContainer().getChildren().getCount());
            }
        }
    }

    /**
     *  Converts to ShapeDocType <see cref="WordSubdocument"/> type
     * @param docType
     */
    static ShapeDocType convertToShapeDocType(WordSubdocument docType) throws Exception
    {
        // Only the Main and HeaderFooter parts have drawings; any other subdocument type throws.
        switch (docType.toString())
        {
            case "Main":
                return ShapeDocType.Main;

            case "HeaderFooter":
                return ShapeDocType.HeaderFooter;

        }
        throw new Exception(StringSupport.concat(StringSupport.concat("Windows.Media for ", docType.toString()), " document is not available"));
    }

    /**
     * Finds parent container and adds it to the additional information container.
     * @param baseContainer
     */
    private void addParentContainer(BaseContainer baseContainer) throws Exception
    {
        if (baseContainer instanceof MsofbtSpContainer)
            addShapeBse(ObjectSupport.instanceOf(baseContainer, MsofbtSpContainer.class));
        for (int i = 0; i < baseContainer.getChildren().getCount(); i++)
        {
            BaseEscherRecord escherRecord = ObjectSupport.instanceOf(baseContainer.getChildren().get(i), BaseEscherRecord.class);
            if (escherRecord instanceof MsofbtSpContainer)
                addShapeBse(ObjectSupport.instanceOf(escherRecord, MsofbtSpContainer.class));
            else if (escherRecord instanceof BaseContainer)
                addParentContainer(ObjectSupport.instanceOf(escherRecord, BaseContainer.class));
        }
    }

    /**
     * Creates MsofbtGeneral record that must appear in each MsofbtSpContainer.
     */
    private MsofbtGeneral createGeneralData() throws Exception
    {
        MsofbtGeneral genData = new MsofbtGeneral(m_doc);
        genData.setData(new byte[]{(byte)0xFF, (byte)0xFF, 0, 0, 0, 0, (byte)0xFF, 0, (byte)0x80, (byte)0x80, (byte)0x80, 0, (byte)0xF7, 0, 0, 0x10});
        return genData;
    }

    /**
     * Initializes FIDCL documents in DGG container (or modifies existing one).
     * This information allow Word to understand that such documents have some drawings.
     * @param dgid
     * @param cspidCur
     */
    private void initFidcl(int dgid, int cspidCur) throws Exception
    {
        FIDCL fidclObj = new FIDCL(dgid, cspidCur);

        // A FIDCL with the same dgid is replaced in place; otherwise the new one is appended.
        if (m_msofbtDggContainer.getDgg().getFidcls().getCount() == 0
                || !findFIDCLDgid(dgid, fidclObj))
            m_msofbtDggContainer.getDgg().getFidcls().add(fidclObj);
    }

    /**
     * Replaces the existing fidcl object with the same dgid.
     * @param dgid
     * @param fidclObj FIDCL object that replaces the existing one.
     * @return true if an fidcl object with the same dgid was found.
     */
    private boolean findFIDCLDgid(int dgid, FIDCL fidclObj) throws Exception
    {
        int fidClCounter = 0;
        for (Object item : m_msofbtDggContainer.getDgg().getFidcls())
        {
            FIDCL fidClItem = (FIDCL)item;
            if (fidClItem.m_dgid == dgid)
            {
                // The replacement keeps the original position in the FIDCL list.
                m_msofbtDggContainer.getDgg().getFidcls().set(fidClCounter, fidclObj);
                return true;
            }

            fidClCounter++;
        }

        return false;
    }

    /**
     * Recursively finds count of shapes inside the Patriarch 'Sp' record. Such information is needed for the FIDCL record.
     * @param baseContainer
     */
    private int getShapeCount(BaseContainer baseContainer) throws Exception
    {
        int docShapeCount = 0;
        for (Object item : baseContainer.getChildren())
        {
            BaseEscherRecord baseRecord = (BaseEscherRecord)item;
            if (baseRecord instanceof MsofbtSpContainer)
                docShapeCount++;
            else if (baseRecord instanceof BaseContainer)
                docShapeCount += getShapeCount(ObjectSupport.instanceOf(baseRecord, BaseContainer.class));
        }
        return docShapeCount;
    }

    /**
     * Searches bitmap definition id.
     * The id is stored in two different properties (fillBlip or pib); fillBlip is checked first.
     * @param spContainer
     * @return zero-based blip id, or -1 if none is set.
     */
    private int getBlipId(MsofbtSpContainer spContainer) throws Exception
    {
        long fillBlip = spContainer.getPropertyValue(FOPTEFillStyle.fillBlip.getEnumValue());
        // 0xFFFFFFFF means the property is not set. Stored ids are one-based, so fillBlip 3 gives
        // index 2.
        if (fillBlip != 0xFFFFFFFFL)
            return (int)(fillBlip - 1);

        long pib = spContainer.getPropertyValue(FOPTEBlip.pib.getEnumValue());
        if (pib != 0xFFFFFFFFL)
            return (int)(pib - 1);
        return -1;
    }

    /**
     * Initializes the collection of shapes that will be used in future for searching the shape for any operations(e.g. GetRect by SPID).
     */
    private void fillCollectionForSearch() throws Exception
    {
        for (Object item : m_dgContainers)
        {
            MsofbtDgContainer dgContainer = (MsofbtDgContainer)item;
            fillCollectionForSearch(dgContainer);
        }
    }

    /**
     * Recursively searching shapes in the patriarch container and adds them to the <see cref="Containers"/> collection.
     * @param baseContainer The container which includes all child shapes.
     */
    void fillCollectionForSearch(BaseContainer baseContainer) throws Exception
    {
        // Shape containers are not searched further here; nested shapes are reached through the
        // group containers that hold them.
        if (baseContainer instanceof MsofbtSpContainer)
            addSpContToSearchCol(ObjectSupport.instanceOf(baseContainer, MsofbtSpContainer.class));
        else
        {
            for (Object item : baseContainer.getChildren())
            {
                BaseEscherRecord baseRecord = (BaseEscherRecord)item;
                if (baseRecord instanceof BaseContainer)
                    fillCollectionForSearch(ObjectSupport.instanceOf(baseRecord, BaseContainer.class));

                if (baseRecord instanceof MsofbtSpgrContainer)
                {
                    MsofbtSpgrContainer groupContainer = ObjectSupport.instanceOf(baseRecord, MsofbtSpgrContainer.class);
                    // A group container is registered under its shape id only when that id is
                    // still free, so the first registration wins.
                    if (!getContainers().containsKey(groupContainer.getShape().getShapeId()))
                        getContainers().add(groupContainer.getShape().getShapeId(), groupContainer);
                }
            }
        }
    }

    /**
     * Adds the shape to the container collection which includes all parent shapes.
     * @param spContainer
     */
    private void addSpContToSearchCol(MsofbtSpContainer spContainer) throws Exception
    {
        if (!getContainers().containsKey(spContainer.getShape().getShapeId()))
        {
            // A group shape's id maps to its parent container, not to the shape itself, so lookups
            // by a group's spid yield the enclosing container.
            if (spContainer.getShape().getIsGroup())
                getContainers().add(spContainer.getShape().getShapeId(), findParentContainer(spContainer));
            else
                getContainers().add(spContainer.getShape().getShapeId(), spContainer);
        }
    }

    void close() throws Exception
    {
        if (m_containers != null)
        {
            m_containers.clear();
            m_containers = null;
        }
        // After close the document reference is cleared, so this instance is not used again.
        m_doc = null;

        MsofbtDgContainer dgContainer = null;
        int cnt = m_dgContainers.getCount();
        for (int i = 0; i < cnt; ++i)
        {
            dgContainer = ObjectSupport.instanceOf(m_dgContainers.get(i), MsofbtDgContainer.class);
            dgContainer.close();
            dgContainer = null;
        }
        if (m_msofbtDggContainer != null)
        {
            m_msofbtDggContainer.close();
            m_msofbtDggContainer = null;
        }

        if (m_backgroundContainer != null)
        {
            m_backgroundContainer.close();
            m_backgroundContainer = null;
        }
    }
}
