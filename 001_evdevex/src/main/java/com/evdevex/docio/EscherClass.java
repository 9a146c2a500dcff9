package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.util.Iterator;

/**
 * Holds the drawing group container and one drawing container per subdocument type. Reads and
 * writes the Escher block of the table stream; blip data is read from and written to a separate
 * stream.
 */
class EscherClass
{
	// Constants

	/**
	 Drawing identifier for main document.
	 */
	private static final int DEF_MAIN_DRAWING_ID = 0x01;
	
	/**
	 Drawing identifier for header/footer.
	 */
	private static final int DEF_HF_DRAWING_ID = 0x02;
	
	/**
	 Identifier of the patriarch shape for first drawing(main document).
	 */
	private static final int DEF_MAIN_SPID = 0x400;
	
	/**
	 Identifier of the patriarch shape for second drawing(header/footer).
	 */
	private static final int DEF_HF_SPID = 0x800;
	
	/**
	 Maximum identifier of shape + 1 / any shape identifier in main document drawing. 
	 */
	private static final int DEF_MAIN_SPIDMAX = 0x802;
	
	/**
	 Maximum identifier of shape + 1 / any shape identifier in header/footer drawing.
	 */
	private static final int DEF_HF_SPIDMAX = 0xC02;

	// Fields

	MsofbtDggContainer m_msofbtDggContainer;

	/**
	 * Drawings are written in collection order, each preceded by its type byte.
	 */
	ContainerCollection m_dgContainers;

	/**
	 * Keyed by shape id. A group shape maps to its parent container rather than its own shape
	 * container, and the first registration for an id is kept.
	 */
	private DictionarySupport<Integer, BaseContainer> m_containers;

	private MsofbtSpContainer m_backgroundContainer;

	private WordDocument m_doc;

	/**
	 Gets used document.
	 */
	WordDocument getDocument() throws Exception
	{
		return m_doc;
	}

	/**
	 Gets a shared spids associated with shape information.
	 */
	DictionarySupport<Integer, BaseContainer> getContainers() throws Exception
	{
		// Created on first use, so this never returns null. close() drops the map, and a later
		// call starts a new empty one.
		if (m_containers == null)
		{
			m_containers = new DictionarySupport<Integer, BaseContainer>(Integer.class, BaseContainer.class);
		}

		return m_containers;
	}

	/**
	 Gets background image.
	 */
	MsofbtSpContainer getBackgroundContainer() throws Exception
	{
		// Looked up once and cached. While the result is null, it is looked up again on each call.
		if (m_backgroundContainer == null)
		{
			m_backgroundContainer = getBackgroundContainerValue();
		}

		return m_backgroundContainer;
	}

	/**
	 Initializes a new instance of the EscherClass class.<br/>
	 (Document must be specified for creation).
	 */
	EscherClass(WordDocument doc) throws Exception
	{

		m_doc = doc;

		// Created before createDefaultDgg, so the collection exists even when no drawing is ever
		// read.
		m_dgContainers = new ContainerCollection(m_doc);

		createDefaultDgg();
	}

	/**
	 Initializes a new instance of the EscherClass class.

	 @param tableStream    Table stream of a Word document.
	 @param docStream      Document stream holding the blip data.
	 @param dggInfoOffset  Offset of Escher data in Table stream.
	 @param dggInfoLength  Length of Escher data in Table stream.
	 @param doc  Parent document.
	 */
	EscherClass(StreamSupport tableStream, StreamSupport docStream, long dggInfoOffset, long dggInfoLength, WordDocument doc) throws Exception
	{
		// this(doc) builds a default Dgg, which read() replaces when there is Escher data.
		this(doc);
		//Position in the current tableStream.
		tableStream.setPosition(dggInfoOffset);
		// With zero length nothing is read. The default Dgg built by this(doc) stays, with no
		// drawings.
		if (dggInfoLength != 0)
		{
			read(tableStream, dggInfoLength, docStream);
		}
	}

	// Methods

	/**
	 Reads Escher data from Table Stream.
	 */
	void read(StreamSupport tableStream, long dggInfoLength, StreamSupport docStream) throws Exception
	{
		// Position of the last byte of rgb array (Escher Data).
		long endPos = tableStream.getPosition() + dggInfoLength;

		// Read header.
		m_msofbtDggContainer = ObjectSupport.instanceOf(_MSOFBH.readHeaderWithRecord(tableStream, m_doc), MsofbtDggContainer.class);
		// The Escher block must open with the drawing group container.
		if (m_msofbtDggContainer == null)
			throw new ArgumentException("First Escher record is not DggContainer.");

		// Each drawing is preceded by one byte giving its ShapeDocType. The position is checked
		// only between drawings, so a drawing that starts before endPos is read whole.
		while (tableStream.getPosition() < endPos)
		{
			// DrawingId or field id.
			int docType = tableStream.readByte();

			MsofbtDgContainer dgContainer = ObjectSupport.instanceOf(_MSOFBH.readHeaderWithRecord(tableStream, m_doc), MsofbtDgContainer.class);

			if (dgContainer == null)
				throw new ArgumentException("Expected DgContainer records only.");

			// Shape doc type for the MsofbtDgContainer
			dgContainer.setShapeDocType(ShapeDocType.valueOf(docType));
			m_dgContainers.add(dgContainer);
		}

		// Fill spid's collection.
		fillCollectionForSearch();

		// Blip data lives in the document stream, not in the table stream read above.
		readContainersData(docStream);
	}

	/**
	 Fill binary data to Blips.
	 */
	void readContainersData(StreamSupport stream) throws Exception
	{
		// Read all dgContainers.
		for (Object dgContainerObj : m_dgContainers)
		{
			MsofbtDgContainer dgContainer = (MsofbtDgContainer)dgContainerObj;

			readBseData(dgContainer, stream);
		}
	}

	/**
	 Writes Blip information from every child of the BStore container.
	 */
	void writeContainersData(StreamSupport stream) throws Exception
	{
		if (m_msofbtDggContainer == null || m_msofbtDggContainer.getBstoreContainer() == null)
			return;

		// Writing data from every Child in BLibStore.
		BaseEscherRecord record = null;
		int cnt = m_msofbtDggContainer.getBstoreContainer().getChildren().getCount();
		for (int i = 0; i < cnt; i++)
		{
			record = ObjectSupport.instanceOf(m_msofbtDggContainer.getBstoreContainer().getChildren().get(i), BaseEscherRecord.class);
			// BSE records use their own write; every other store child is written with its header.
			if (record instanceof MsofbtBSE)
				ObjectSupport.instanceOf(record, MsofbtBSE.class).write(stream);
			else
				record.writeMsofbhWithRecord(stream);
		}
	}

	/**
	 Writes escher data to Table Stream.<br/>
	 (Writes from general data in document to table stream).

	 @param stream    Table stream of a Word document.
	 @return  Written bytes count.
	 */
	long writeContainers(StreamSupport stream) throws Exception
	{

		if (m_msofbtDggContainer == null)
			return 0;

		// Storing initial stream position.
		long startPos = stream.getPosition();

		// Must run before anything is written. It rebuilds the FIDCL list, drawing count, shape
		// count and SpidMax carried by the Dgg record. It also drops an empty header/footer
		// drawing, so writeDgContainers does not emit it.
		initWriting();

		// Writing Dgg.
		writeDggContainer(stream);

		// Writing all DgContainers.
		writeDgContainers(stream);

		// Returning bytes written.
		return (stream.getPosition() - startPos) & 0xFFFFFFFFL;
	}

	/**
	 Add a container for subdocument.
	 */
	void addContainerForSubDocument(WordSubdocument documentType, BaseEscherRecord baseEscherRecord) throws Exception
	{
		if (m_msofbtDggContainer == null)
			createDefaultDgg();
		// Both the main and the header/footer drawings are created if missing, so the lookup below
		// finds a drawing for either supported type.
		createDgForSubDocuments();

		// Converting an instance of WordSubdocument enum to ShapeDocType enum.
		ShapeDocType shapeDocType = convertToShapeDocType(documentType);

		// Getting a dgContainer by subdocument type as ShapeDocType.
		MsofbtDgContainer dgContainer = findDgContainerForSubDocType(shapeDocType);

		// Adding MsofbtSpContainer to current subdocument type.
		dgContainer.getPatriarchGroupContainer().getChildren().add(baseEscherRecord);

		// Recursively adding all children of parent container.
		addParentContainer(ObjectSupport.instanceOf(baseEscherRecord, BaseContainer.class));

		// Adding containers for search in containers.
		fillCollectionForSearch(ObjectSupport.instanceOf(baseEscherRecord, BaseContainer.class));

	}

	/**
	 Get dgContainer by DocType.
	 */
	MsofbtDgContainer findDgContainerForSubDocType(ShapeDocType shapeDocType) throws Exception
	{
		// Search what container type we have found.
		for (Object dgContainerObj : m_dgContainers)
		{
			MsofbtDgContainer dgContainer = (MsofbtDgContainer)dgContainerObj;
			// Returns the first drawing with a matching type, or null.
			if (dgContainer.getShapeDocType().getEnumValue() == shapeDocType.getEnumValue())
				return dgContainer;
		}

		return null;
	}

	/**
	 Initialize ShapeSpid.
	 */
	void initShapeSpids() throws Exception
	{
	}

	/**
	 Removes the second dgContainer, that contains header shapes if any.
	 */
	void removeHeaderContainer() throws Exception
	{
		// If a count of containers is > 1, than we must have the headers container.
		if (m_dgContainers.getCount() > 1)
		{
			// So, if we have find the second container, than we must check what sort of header it is.
			// Then after checking, we'are removing it.
			MsofbtDgContainer msofbtDgContainer = ObjectSupport.instanceOf(m_dgContainers.get(1), MsofbtDgContainer.class);
			// Only the drawing at index 1 is considered. If it is not the header/footer drawing,
			// an ArgumentException is thrown and the collection is left unchanged.
			if (msofbtDgContainer.getShapeDocType().getEnumValue() == ShapeDocType.HeaderFooter.getEnumValue())
				m_dgContainers.removeAt(1);
			else
				throw new ArgumentException("Expected header drawing, but got something else.");
		}
	}

	/**
	 Gets parent container for child container.
	 */
	BaseContainer findParentContainer(BaseContainer baseContainer) throws Exception
	{
		// Search for a parent container in all containers of all dgContainers.
		for (Object parentContainerObj : m_dgContainers)
		{
			BaseContainer parentContainer = (BaseContainer)parentContainerObj;
			BaseContainer container = parentContainer.findParentContainer(baseContainer);
			if (container != null)
				return container;
		}

		// If search have no positive result, then we returning null.
		return null;
	}

	/**
	 Get TxBxS Id value.
	 */
	int getTxid(int spid) throws Exception
	{
		return findInDgContainers(spid).getTxid();
	}

	/**
	 Get shape order index.
	 */
	int getShapeOrderIndex(int spId) throws Exception
	{
		// Returns the position of spId among the keys, in the order getKeys yields them. Returns
		// -1 when the id is absent or no MsofbtSpContainer is stored under it.
		int orderIndex = -1;

		if ((getContainers() != null) && getContainers().containsKey(spId))
		{
			MsofbtSpContainer container = ObjectSupport.instanceOf(getContainers().get(spId), MsofbtSpContainer.class);

			if (container != null)
			{
				int[] keys = new int[getContainers().getKeys().getCount()];
				getContainers().getKeys().copyTo(keys, 0);
				orderIndex = ArraySupport.indexOf(keys, spId);
			}
		}

		return orderIndex;
	}

	/**
	 Set TxBx Id value.
	 */
	void setTxid(int spid, int txid) throws Exception
	{
		// Find MsofbtSpContainer with input Shape Id
		MsofbtSpContainer spContainer = findInDgContainers(spid);
		spContainer.setTxid(txid);

		// Find MsofbtClientTextbox.
		MsofbtClientTextbox clientTextbox = ObjectSupport.instanceOf(spContainer.findContainerByMsofbt(MSOFBT.msofbtClientTextbox), MsofbtClientTextbox.class);
		if (clientTextbox != null)
			clientTextbox.setTxid(txid);
	}

	/**
	 Find container by its shape id.
	 */
	BaseContainer findContainerBySpid(int spid) throws Exception
	{
		MsofbtSpContainer spContainer = findInDgContainers(spid);

		// spContainer might not be found.
		if (spContainer == null)
		{
			return null;
		}

		// Top level shape of a group is defined by parent container type.
		// We have to return such for correct drawing.
		if (spContainer.getShape().getShapeType().getEnumValue() == EscherShapeType.msosptMin.getEnumValue() && spContainer.getShape().getIsGroup())
		{
			return findParentContainer(spContainer);
		}

		return spContainer;
	}

	/**
	 Find MsofbtSpContainer in different dgContainers.
	 */
	MsofbtSpContainer findInDgContainers(int spid) throws Exception
	{
		// Searching in all dgContainers whereas we found.
		for (Object containerObj : m_dgContainers)
		{
			BaseContainer container = (BaseContainer)containerObj;
			// Search each child container in MsofbtDgContainers.
			MsofbtSpContainer spContainer = findContainerAmongChildren(container, spid);
			if (spContainer != null)
				return spContainer;
		}
		//MsofbtSpContainer does not exist.
		return null;
	}

	/**
	 Get type of <see cref="BaseEscherRecord"></see> object.
	 */
	EscherShapeType getBaseEscherRecordType(MsofbtSpContainer spCon) throws Exception
	{
		return spCon.getShape().getShapeType();
	}

	/**
	 Clone containers and all relations it has in documen by it's ShapeId.
	 */
	int cloneContainerBySpid(WordDocument destDoc, WordSubdocument docType, int spid, int newSpid) throws Exception
	{
		BaseContainer checkContainer = null;
		if (destDoc.getEscher().getContainers().containsKey(newSpid))
			checkContainer = destDoc.getEscher().getContainers().get(newSpid);
		// Probes upward until an id is found that the destination's search collection does not
		// hold. With 1025 and 1026 taken, a request for 1025 yields 1027. Probing starts only when
		// the first taken id maps to a non-null container.
		while (checkContainer != null && destDoc.getEscher().getContainers().containsKey(newSpid))
		{
			checkContainer = destDoc.getEscher().getContainers().get(newSpid);
			newSpid++;
		}

		if (getContainers().containsKey(spid))
		{
			BaseContainer clonedContainer = (BaseContainer)(getContainers().get(spid)).clone();

			// The new id is set before the clone is added, so the destination registers the clone
			// under that id.
			clonedContainer.setSpid(newSpid);

			destDoc.getEscher().addContainerForSubDocument(docType, clonedContainer);

			// Relations are cloned only after the container is placed in the destination drawing.
			clonedContainer.cloneRelationsTo(destDoc);

			return newSpid;
		}

		// spid is not in this document's search collection, so nothing is added to destDoc.
		return -1;
	}

	/**
	 Remove Escherole from SpContainer.
	 */
	void removeEscherOle() throws Exception
	{
		// Read all dgContainers.
		for (Object baseContainerObj : m_dgContainers)
		{
			BaseContainer baseContainer = (BaseContainer)baseContainerObj;
			baseContainer.removeBaseContainerOle();
		}
	}

	/**
	 Remove MsofbtSpContainer from dgContainer.
	 */
	void removeContainerBySpid(int spid, boolean isHeaderContainer) throws Exception
	{
		MsofbtDgContainer dgContainer = findDgContainerForSubDocType(isHeaderContainer ? ShapeDocType.HeaderFooter : ShapeDocType.Main);
		boolean stopFlag = false;
		BaseEscherRecord baseRecord = null;
		// The id is dropped from the search collection first, whether or not a matching shape is
		// found below.
		getContainers().remove(Integer.valueOf(spid));

		int cnt = dgContainer.getChildren().getCount();
		// The loop stops after the first removal. Nested containers are searched by
		// BaseContainer.removeContainerBySpid, whose result ends the loop.
		for (int i = 0; i < cnt && !stopFlag; i++)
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
			{
				stopFlag = BaseContainer.removeContainerBySpid(ObjectSupport.instanceOf(baseRecord, BaseContainer.class), spid);
			}
		}
	}

	/**
	 Remove MsofbtBSE from MsofbtBStoreContainer.
	 */
	void removeBStoreByPid(int pib) throws Exception
	{
		for (Object baseRecordObj : m_msofbtDggContainer.getChildren())
		{
			BaseEscherRecord baseRecord = (BaseEscherRecord)baseRecordObj;
			if (baseRecord instanceof MsofbtBstoreContainer)
			{
				// pib is 1-based: pib 1 removes the store's first child. Only the first store
				// container with enough children is changed.
				if (pib <= ObjectSupport.instanceOf(baseRecord, MsofbtBstoreContainer.class).getChildren().getCount())
				{
					ObjectSupport.instanceOf(baseRecord, MsofbtBstoreContainer.class).getChildren().removeAt(pib - 1);
					break;
				}
			}
		}
	}

	/**
	 Modify MsofbtBSE from MsofbtBStoreContainer
	 */
	void modifyBStoreByPid(int pib, MsofbtBSE bse) throws Exception
	{
		for (Object baseRecordObj : m_msofbtDggContainer.getChildren())
		{
			BaseEscherRecord baseRecord = (BaseEscherRecord)baseRecordObj;
			if (baseRecord instanceof MsofbtBstoreContainer)
			{
				// Same 1-based rule as removeBStoreByPid. Only the image record of the stored blip
				// is replaced; the stored BSE object itself stays.
				if (pib <= ObjectSupport.instanceOf(baseRecord, MsofbtBstoreContainer.class).getChildren().getCount())
				{
					ObjectSupport.instanceOf(ObjectSupport.instanceOf(baseRecord, MsofbtBstoreContainer.class).getChildren().get(pib - 1), MsofbtBSE.class).getBlip().setImageRecord(bse.getBlip().getImageRecord());
					break;
				}
			}
		}
	}

	/**
	 Gets the first shape container of the main document drawing.
	 */
	MsofbtSpContainer getBackgroundContainerValue() throws Exception
	{
		if (findDgContainerForSubDocType(ShapeDocType.Main) != null)
		{
			for (Object baseRecordObj : findDgContainerForSubDocType(ShapeDocType.Main).getChildren())
			{
				BaseEscherRecord baseRecord = (BaseEscherRecord)baseRecordObj;
				if (baseRecord instanceof MsofbtSpContainer)
					return ObjectSupport.instanceOf(baseRecord, MsofbtSpContainer.class);
			}
		}

		return null;
	}

	/**
	 Return boolean value check Blib,Pid is valid or not.
	 */
	boolean checkBStoreContByPid(int pib) throws Exception
	{
		boolean checkResult = false;

		if (m_msofbtDggContainer.getBstoreContainer() != null)
		{
			MsofbtBstoreContainer storeContainer = m_msofbtDggContainer.getBstoreContainer();

			// pib is 1-based. The result is true only when the entry at that position has a blip.
			if (storeContainer.getChildren().getCount() >= pib)
			{
				MsofbtBSE msofbtBse = (MsofbtBSE)storeContainer.getChildren().get(pib - 1);
				if (msofbtBse.getBlip() != null)
					checkResult = true;
			}
		}

		return checkResult;
	}

	/**
	 Reads Blip from MsofbtBSE in different shape containers and assigns it to the shape containers.
	 */
	private void readBseData(BaseContainer baseContainer, StreamSupport stream) throws Exception
	{
		for (int i = 0; i < baseContainer.getChildren().getCount(); i++)
		{
			BaseEscherRecord child = ObjectSupport.instanceOf(baseContainer.getChildren().get(i), BaseEscherRecord.class);

			if (child instanceof MsofbtSpContainer)
			{
				MsofbtSpContainer spContainer = ObjectSupport.instanceOf(child, MsofbtSpContainer.class);
				if (spContainer.getShape() != null)
				{
					int blipId = getBlipId(spContainer);
					MsofbtBstoreContainer bstoreContainer = m_msofbtDggContainer.getBstoreContainer();
					// getBlipId returns a 0-based index or -1, so this check keeps the lookup
					// inside the store. Shapes pointing past the store get no BSE.
					if (blipId >= 0 && bstoreContainer != null && blipId < bstoreContainer.getChildren().getCount())
					{
						// Get MSOFBTBSE behind blip.
						MsofbtBSE msofbtBSE = ObjectSupport.instanceOf(bstoreContainer.getChildren().get(blipId), MsofbtBSE.class);
						// Blip maybe external, so we must not read its info.
						if (msofbtBSE == null || msofbtBSE.getFbse().m_size == 0)
						{
							continue;
						}

						// Read BlipData from document stream if it is within.
						msofbtBSE.read(stream);

						// MsofbtSpContainer has BLIP, so it is linked with the read MsofbtBSE.
						spContainer.setBse(msofbtBSE);
					}
				}
			}
			// This is not an else: shape containers are descended into as well, so shapes nested
			// inside them are reached.
			if (child instanceof BaseContainer)
				readBseData(ObjectSupport.instanceOf(child, BaseContainer.class), stream);
		}
	}

	/**
	 Initialization of writing data members
	 */
	private void initWriting() throws Exception
	{
		MsofbtDgg msofbtDgg = m_msofbtDggContainer.getDgg();

		// Initialize shape info.
		int generalShapeCount = 0;

		// Clear m_doc id's cluster. (If we use one word document several time we must re-initialize this.)
		msofbtDgg.getFidcls().clear();

		MsofbtDgContainer dgContainer;

		// Traversing all MsofbtDgContainers.(DrawingTypes: Main , Header) for initWriting data.
		for (int i = 0; i < m_dgContainers.getCount(); i++)
		{
			dgContainer = ObjectSupport.instanceOf(m_dgContainers.get(i), MsofbtDgContainer.class);

			// Perform initializing data.
			dgContainer.initWriting();

			// If header/footer drawing holds no shape besides the patriarch, we must remove it.
			if (dgContainer.getShapeDocType().getEnumValue() == ShapeDocType.HeaderFooter.getEnumValue() && dgContainer.getDg().getShapeCount() <= 1)
			{
				// Remove header container
				removeContainerBySpid(DEF_HF_SPID, true);

				// Removing container from collection.
				m_dgContainers.removeAt(i);
				// Step back so the drawing that removeAt shifted into slot i is still visited.
				i--;
				generalShapeCount--;
				continue;
			}

			// Getting real shape count from the patriarches with all children.
			int docShapeCount = getShapeCount(dgContainer.getPatriarchGroupContainer());

			// Initializing fidcl for current dgContainer.
			m_msofbtDggContainer.getDgg().getFidcls().add(new FIDCL(dgContainer.getDg().getDrawingId(), docShapeCount + 1));

			// Each drawing adds its shape count plus one to the total, the same value stored as
			// cspidCur in its FIDCL. A patriarch group holding three shape containers adds 4.
			generalShapeCount += (docShapeCount + 1);
		}

		// Initializing general shape information for BLIPS writing.
		msofbtDgg.setDrawingCount(m_dgContainers.getCount());
		// Drawing count and shape count are set only after the loop, since the loop may drop the
		// header/footer drawing. The SpidMax set next is (drawings + 1) * 1024 + 2. Two drawings
		// give 0xC02, matching DEF_HF_SPIDMAX, and one drawing gives 0x802, matching
		// DEF_MAIN_SPIDMAX.
		msofbtDgg.setShapeCount(generalShapeCount);

		// Updating SpidMax.
		msofbtDgg.setSpidMax((m_dgContainers.getCount() + 1) * 1024 + 2);
	}

	/**
	 Writes DggContainer.
	 */
	private void writeDggContainer(StreamSupport stream) throws Exception
	{
		m_msofbtDggContainer.writeMsofbhWithRecord(stream);
	}

	/**
	 Writes all DgContainers.
	 */
	private void writeDgContainers(StreamSupport stream) throws Exception
	{
		for (Object dgContainerObj : m_dgContainers)
		{
			// This type byte is the one read back as docType in read().
			MsofbtDgContainer dgContainer = (MsofbtDgContainer)dgContainerObj;
			// Writing field id that shows what type of drawing will be after.
			stream.writeByte((byte)(dgContainer.getShapeDocType().getEnumValue()));

			// Writing MsofbtDgContainer.
			dgContainer.writeMsofbhWithRecord(stream);
		}
	}

	/**
	 Creates drawings for main and header/footer subdocuments if needed.
	 */
	void createDgForSubDocuments() throws Exception
	{
		if (findDgContainerForSubDocType(ShapeDocType.Main) == null)
			createDgForSubDocument(ShapeDocType.Main, DEF_MAIN_DRAWING_ID, DEF_MAIN_SPID);

		if (findDgContainerForSubDocType(ShapeDocType.HeaderFooter) == null)
			createDgForSubDocument(ShapeDocType.HeaderFooter, DEF_HF_DRAWING_ID, DEF_HF_SPID);
	}

	private void createDefaultDgg() throws Exception
	{
		// Creating MsofbtDggContainer.
		m_msofbtDggContainer = new MsofbtDggContainer(m_doc);

		// MsofbtDgg.Add it to the m_msofbtDggContainer.
		MsofbtDgg dgg = new MsofbtDgg(m_doc);
		m_msofbtDggContainer.getChildren().add(dgg);

		// Creating MsofbtBstoreContainer and add it to the m_msofbtDggContainer.
		m_msofbtDggContainer.getChildren().add(new MsofbtBstoreContainer(m_doc));
	}

	/**
	 Creates MsofbtSpContainer for specified subdocument.
	 */
	private void createDgForSubDocument(ShapeDocType shapeDocType, int drawingId, int shapeId) throws Exception
	{
		// Creating MsofbtDgContainer for the subdocument.
		MsofbtDgContainer dgContainer = new MsofbtDgContainer(m_doc);

		// Setting it to the doc.
		dgContainer.setShapeDocType(shapeDocType);
		m_dgContainers.add(dgContainer);

		// Creating msofbtDg with the given DrawingId and add it to the list.
		MsofbtDg msofbtDg = new MsofbtDg(m_doc);
		msofbtDg.setDrawingId(drawingId);
		msofbtDg.setShapeCount(1);
		msofbtDg.setSpidLast(shapeId);
		dgContainer.getChildren().add(msofbtDg);

		// Creating MsofbtSpgrContainer and add it to list.
		MsofbtSpgrContainer spgrContainer = new MsofbtSpgrContainer(m_doc);
		dgContainer.getChildren().add(spgrContainer);

		MsofbtSpContainer spContainer = new MsofbtSpContainer(m_doc);
		spgrContainer.getChildren().add(spContainer);

		// Creating and adding MsofbtSpgr.
		MsofbtSpgr spgr = new MsofbtSpgr(m_doc);
		spContainer.getChildren().add(spgr);

		// Creating and adding MsofbtSp.
		MsofbtSp msofbtSp = new MsofbtSp(m_doc);
		// The patriarch takes the given id: 0x400 for the main drawing and 0x800 for
		// header/footer. 0x800 is the id initWriting removes when the header/footer drawing holds
		// only its patriarch.
		msofbtSp.setShapeId(shapeId);
		msofbtSp.setIsGroup(true);
		msofbtSp.setIsPatriarch(true);
		msofbtSp.setShapeType(EscherShapeType.msosptMin);
		spContainer.getChildren().add(msofbtSp);

		// Add to the search collection.
		getContainers().add(spContainer.getShape().getShapeId(), spContainer);

		if (shapeDocType.getEnumValue() == ShapeDocType.Main.getEnumValue())
		{
			MsofbtSpContainer rectContainer = new MsofbtSpContainer(m_doc);
			// This container sits directly under the main drawing, after the group container that
			// holds the patriarch. The patriarch is never a direct child of the drawing, and
			// getBackgroundContainerValue looks only at direct children.
			dgContainer.getChildren().add(rectContainer.createRectangleContainer());

			// Add to the search collection.
			getContainers().add(rectContainer.getShape().getShapeId(), spContainer);
		}

		MsofbtSolverContainer solverContainer = new MsofbtSolverContainer(m_doc);
		dgContainer.getChildren().add(solverContainer);
	}

	/**
	 Search MsofbtSpContainer by shape id among parentContainer children.
	 */
	private static MsofbtSpContainer findContainerAmongChildren(BaseContainer parentContainer, int spid) throws Exception
	{
		BaseEscherRecord baseContainer = null;
		int cnt = parentContainer.getChildren().getCount();

		for (int i = 0; i < cnt; i++)
		{
			baseContainer = ObjectSupport.instanceOf(parentContainer.getChildren().get(i), BaseEscherRecord.class);

			// The match is on the MsofbtSp record, so the result is the container holding that
			// record. The search is depth-first and the first match wins.
			if (baseContainer instanceof MsofbtSp)
			{
				MsofbtSp msofbtSp = ObjectSupport.instanceOf(baseContainer, MsofbtSp.class);
				if (msofbtSp.getShapeId() == spid)
					return ObjectSupport.instanceOf(parentContainer, MsofbtSpContainer.class);
			}
			else if (baseContainer instanceof BaseContainer)
			{
				MsofbtSpContainer spContainer = findContainerAmongChildren(ObjectSupport.instanceOf(baseContainer, BaseContainer.class), spid);
				if (spContainer != null)
					return spContainer;
			}
		}

		return null;
	}

	/**
	 Add <see cref="MsofbtBSE"></see> and convert MsofbtBSE "reference" to this value.
	 */
	private void addShapeBse(MsofbtSpContainer spContainer) throws Exception
	{
		// Watermark whose bse was already written (pib is not -1 (0xFFFFFFFF)) is skipped.
		if (spContainer.getIsWatermark() && spContainer.getPib() != 0xFFFFFFFF)
			return;

		if (spContainer.getBse() != null)
		{
			// Create msofbtBstoreContainer if is does not exist.
			if (m_msofbtDggContainer.getBstoreContainer() == null)
				m_msofbtDggContainer.getChildren().add(new MsofbtBstoreContainer(m_doc));

			// add msofbtBSE to bstoreContainer.
			m_msofbtDggContainer.getBstoreContainer().getChildren().add(spContainer.getBse());

			// Pib is 1-based, so the BSE just appended takes the store's new count: with two
			// entries already stored it becomes 3. Picture frames keep this index in pib; other
			// shapes keep it in their fillBlip property, when one is present.
			if (spContainer.getShape().getShapeType().getEnumValue() == EscherShapeType.msosptPictureFrame.getEnumValue())
				spContainer.setPib(m_msofbtDggContainer.getBstoreContainer().getChildren().getCount());
			else
			{
				FOPTEBid fopteBid = ObjectSupport.instanceOf(spContainer.getShapeOptions().getProperties().get(FOPTEFillStyle.fillBlip.getEnumValue()), FOPTEBid.class);
				if (fopteBid != null)
					fopteBid.setValue((long)m_msofbtDggContainer.getBstoreContainer().getChildren().getCount());
			}
		}
	}

	/**
	 Convert an instance of <see cref="WordSubdocument"></see> to <see cref="ShapeDocType"></see>.
	 */
	static ShapeDocType convertToShapeDocType(WordSubdocument docType) throws Exception
	{
		// Only Main and HeaderFooter have drawings. Any other subdocument throws here, before
		// anything is added.
		switch(docType.toString())
		{
		case "Main":
			return ShapeDocType.Main;
		case "HeaderFooter":
			return ShapeDocType.HeaderFooter;
		default:
			throw new Exception(StringSupport.concat(StringSupport.concat("Windows.Media for ", docType.toString()), " document is not available"));
		}
	}

	/**
	 Adds container and all his children to this document's containers.
	 */
	private void addParentContainer(BaseContainer baseContainer) throws Exception
	{
		if (baseContainer instanceof MsofbtSpContainer)
		{
			addShapeBse(ObjectSupport.instanceOf(baseContainer, MsofbtSpContainer.class));
		}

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
	 Create general MsofbtGeneral data for writing notification.
	 */
	private MsofbtGeneral createGeneralData() throws Exception
	{
		MsofbtGeneral genData = new MsofbtGeneral(m_doc);
		// Realize bytes for MsofbtGeneral of file.
		genData.setData(new byte[]{(byte)0xFF, (byte)0xFF, 0x00, 0x00, 0x00, 0x00, (byte)0xFF, 0x00, (byte)0x80, (byte)0x80, (byte)0x80, 0x00, (byte)0xF7, 0x00, 0x00, 0x10});
		return genData;
	}

	/**
	 Initialization Fidcl member in dggContainer.
	 */
	private void initFidcl(int dgid, int cspidCur) throws Exception
	{
		FIDCL fidclObj = new FIDCL(dgid, cspidCur);
		// An existing FIDCL with this dgid is replaced in place; otherwise the new one is
		// appended.
		if (m_msofbtDggContainer.getDgg().getFidcls().getCount() == 0 || findFIDCLDgid(dgid, fidclObj) != true)
			m_msofbtDggContainer.getDgg().getFidcls().add(fidclObj);
	}

	/**
	 Find fidcl with the given dgid and replace it with the new one.
	 */
	private boolean findFIDCLDgid(int dgid, FIDCL fidclObj) throws Exception
	{
		int fidClCounter = 0;
		for (Object fidClItemObj : m_msofbtDggContainer.getDgg().getFidcls())
		{
			FIDCL fidClItem = (FIDCL)fidClItemObj;

			// Only the first entry with this dgid is replaced.
			if (fidClItem.m_dgid == dgid)
			{
				// Replace the existing entry with the new one.
				m_msofbtDggContainer.getDgg().getFidcls().set(fidClCounter, fidclObj);

				return true;
			}

			fidClCounter++;
		}

		return false;
	}

	/**
	 Get count of shapes in patriarch.
	 */
	private int getShapeCount(BaseContainer baseContainer) throws Exception
	{
		int docShapeCount = 0;

		for (Object baseRecordObj : baseContainer.getChildren())
		{
			BaseEscherRecord baseRecord = (BaseEscherRecord)baseRecordObj;

			// Counting stops at shape containers: each counts once and its own children are not
			// searched, while other containers are walked. A patriarch group holding its patriarch
			// shape and two more shapes counts 3.
			if (baseRecord instanceof MsofbtSpContainer)
			{
				docShapeCount++;
			}
			else if (baseRecord instanceof BaseContainer)
			{
				docShapeCount += getShapeCount(ObjectSupport.instanceOf(baseRecord, BaseContainer.class));
			}
		}

		return docShapeCount;
	}

	/**
	 Get blip index from MsofbtSpContainer property list.
	 */
	private int getBlipId(MsofbtSpContainer spContainer) throws Exception
	{
		// 0xFFFFFFFF means the property is not set; otherwise it holds a BLIP index that begins with 1.
		// The value is decreased by 1, because the collection index starts with 0.
		long fillBlip = spContainer.getPropertyValue(FOPTEFillStyle.fillBlip.getEnumValue());

		if (fillBlip != 0xFFFFFFFFL)
			return (int)(fillBlip - 1);
		else
		{
			// pib is consulted only when fillBlip is unset. A value of 3 in either property gives
			// index 2.
			long pib = spContainer.getPropertyValue(FOPTEBlip.pib.getEnumValue());

			if (pib != 0xFFFFFFFFL)
				return (int)(pib - 1);
		}

		return -1;
	}

	/**
	 Search for stored dgContainers MsofbtSpContainers and all their children and add them to the search collection.
	 */
	private void fillCollectionForSearch() throws Exception
	{
		// For all dgContainers in main document load all spids.
		for (Object dgContainerObj : m_dgContainers)
		{
			MsofbtDgContainer dgContainer = (MsofbtDgContainer)dgContainerObj;

			fillCollectionForSearch(dgContainer);
		}
	}

	void fillCollectionForSearch(BaseContainer baseContainer) throws Exception
	{
		if (baseContainer instanceof MsofbtSpContainer)
		{
			addSpContToSearchCol(ObjectSupport.instanceOf(baseContainer, MsofbtSpContainer.class));
		}
		else
		{
			for (Object baseRecordObj : baseContainer.getChildren())
			{
				BaseEscherRecord baseRecord = (BaseEscherRecord)baseRecordObj;

				if (baseRecord instanceof BaseContainer)
					fillCollectionForSearch(ObjectSupport.instanceOf(baseRecord, BaseContainer.class));
				// A group container is walked for its children first, then registered under its
				// own shape id. The key check keeps the first registration for an id.
				if (baseRecord instanceof MsofbtSpgrContainer)
				{
					MsofbtSpgrContainer groupContainer = ObjectSupport.instanceOf(baseRecord, MsofbtSpgrContainer.class);
					if (!getContainers().containsKey(groupContainer.getShape().getShapeId()))
					{
						getContainers().add(groupContainer.getShape().getShapeId(), groupContainer);
					}
				}
			}
		}
	}

	/**
	 Add MsofbtSpContainer to the search collection.
	 */
	private void addSpContToSearchCol(MsofbtSpContainer spContainer) throws Exception
	{
		if (!getContainers().containsKey(spContainer.getShape().getShapeId()))
		{
			// A group shape is registered under its parent container, the same object
			// findContainerBySpid returns for a top-level group.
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

		m_doc = null;

		//Disposes the dgContainers instances.
		MsofbtDgContainer dgContainer = null;
		int cnt = m_dgContainers.getCount();
		for(int i=0; i<cnt; i++)
		{
			dgContainer = ObjectSupport.instanceOf(m_dgContainers.get(i),MsofbtDgContainer.class);
			dgContainer.close();
			dgContainer = null;
		}

		if(m_msofbtDggContainer != null)
		{
			m_msofbtDggContainer.close();
			m_msofbtDggContainer = null;
		}

		if(m_backgroundContainer != null)
		{
			m_backgroundContainer.close();
			m_backgroundContainer = null;
		}
	}

}
