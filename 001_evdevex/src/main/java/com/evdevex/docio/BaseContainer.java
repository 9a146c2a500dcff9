/*
 * Models an Escher container record whose body is an ordered collection of child records, and
 * provides depth-first walks over that tree. The walks remove a shape container by shape id,
 * renumber shape and text ids, read or set the first shape id, find children by type or find a
 * parent, and strip OLE shape containers. The body is read from and written to a stream through
 * the child collection, bounded by the header length. The renumbering methods share RefSupport
 * counters across recursion, so numbering continues across nested containers instead of restarting
 * in each one.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.util.Iterator;

/**
 * Both constructors create an empty child collection. Only the typed constructor also marks the
 * header as a container and sets its record type.
 */
class BaseContainer extends BaseEscherRecord
{

    /**
     * Collection of subcontainers
     */
     private ContainerCollection m_childrenContainers;
    
    ContainerCollection getChildren() throws Exception
    {
        return m_childrenContainers;
    }
    
    /**
     * Initializes a new instance of the BaseContainer class.
     */
    BaseContainer(WordDocument doc) throws Exception
    {
    	super(doc);
        m_childrenContainers = new ContainerCollection (doc);
    }
    
    /**
     * Initializes a new instance of the BaseContainer class.
     */
    BaseContainer(MSOFBT type, WordDocument doc) throws Exception
    {
    	super(doc);
    	
        m_childrenContainers = new ContainerCollection (doc);

        getHeader().setIsContainer(true);
        getHeader().setType(type);
    }
    
    /**
     * Removes the shape container with the specified system id (spid)
     */
    static boolean removeContainerBySpid(BaseContainer baseContainer, int spid) throws Exception
    {
        // The flag carries a success result out of a nested call. It is tested at the top of the
        // next pass, so once a deeper container removes the match, the remaining siblings are not
        // examined.
        boolean stopFlag = false;
        BaseEscherRecord baseRecord = null;

        int cnt = baseContainer.getChildren().getCount();
        for (int i = 0; i < cnt; i++ )
        {
        	baseRecord = ObjectSupport.instanceOf(baseContainer.getChildren().get(i), BaseEscherRecord.class);
            if (stopFlag)
                break;

            // A shape container is matched only by its own shape id and is never searched further.
            // Only other containers are descended into.
            if (baseRecord instanceof MsofbtSpContainer)
            {
                if (ObjectSupport.instanceOf(baseRecord, MsofbtSpContainer.class).getShape().getShapeId() == spid)
                {
                    baseContainer.getChildren().remove(baseRecord);
                    stopFlag = true;
                    break;
                }
            }
            else if (baseRecord instanceof BaseContainer)
            {
                stopFlag = removeContainerBySpid(ObjectSupport.instanceOf(baseRecord, BaseContainer.class), spid);
            }
        }
        return stopFlag;
    }
    

	/**
	 * Children are visited in order and nested containers recursively, with the same counter
	 * objects. For example, starting with pictShapeId 1025, two picture frames anywhere in the
	 * tree get 1025 and 1026, and the counter ends at 1027.
	 */
	void synchronizeIdent(WTextBoxCollection autoShapeCollection, RefSupport<Integer> txbxShapeId, RefSupport<Integer> pictShapeId, RefSupport<Integer> txId, RefSupport<Integer> textColIndex) throws Exception
    {
        BaseEscherRecord baseRecord = null;
        int cnt = getChildren().getCount();
        for (int i = 0; i < cnt; i++ )
        {
        	baseRecord = ObjectSupport.instanceOf(getChildren().get(i), BaseEscherRecord.class);
        	
            if (baseRecord instanceof MsofbtSp)
            {
                MsofbtSp shape = ObjectSupport.instanceOf(baseRecord, MsofbtSp.class);
                syncSpRecord(shape, autoShapeCollection, txbxShapeId, pictShapeId, textColIndex);
            }

            if (baseRecord instanceof MsofbtOPT)
                syncOPTTxid( ObjectSupport.instanceOf(baseRecord, MsofbtOPT.class), txId);

            // The text box takes the current txId, which an earlier OPT record in this same
            // container may already have advanced.
            if (baseRecord instanceof MsofbtClientTextbox)
                ObjectSupport.instanceOf(baseRecord, MsofbtClientTextbox.class).setTxid(txId.getValue());

            if (baseRecord instanceof BaseContainer)
                ObjectSupport.instanceOf(baseRecord, BaseContainer.class).synchronizeIdent ( autoShapeCollection, txbxShapeId, pictShapeId, txId, textColIndex
                    );
        }
    }

    /**
     * Returns the shape id of the first MsofbtSp found depth-first, or 0 if there is none. A
     * nested result of 0 lets the search go on, so a real shape id of 0 cannot be told apart from
     * "not found".
     */
    int getSpid() throws Exception
    {
        int spid = 0;
        BaseEscherRecord baseRecord = null;
        int cnt = getChildren().getCount();
        for(int i =0; i <cnt ;i++ )
        {
        	baseRecord = ObjectSupport.instanceOf(getChildren().get(i), BaseEscherRecord.class);
        	if (spid != 0)
                break;

            if (baseRecord instanceof MsofbtSp)
            {
                spid = ObjectSupport.instanceOf(baseRecord, MsofbtSp.class).getShapeId();
                break;
            }

            if (baseRecord instanceof BaseContainer)
            {
                 spid = ObjectSupport.instanceOf(baseRecord, BaseContainer.class).getSpid();
            }
        }
        return spid;
    }
    

    /**
     * Sets the id on the first MsofbtSp found depth-first and returns true. It returns false when
     * no shape record exists below this container.
     */
    boolean setSpid(int spid) throws Exception
    {
        boolean stopFlag = false;
        BaseEscherRecord baseRecord = null;

        int cnt = getChildren().getCount();
        for(int i = 0; i< cnt; i++ )
        {
        		baseRecord= ObjectSupport.instanceOf(getChildren().get(i), BaseEscherRecord.class);
            if (stopFlag)
                break;

            if (baseRecord instanceof MsofbtSp)
            {
                ObjectSupport.instanceOf(baseRecord, MsofbtSp.class).setShapeId(spid);
                stopFlag = true;
                break;
            }

            if (baseRecord instanceof BaseContainer)
            {
            	stopFlag = ObjectSupport.instanceOf(baseRecord, BaseContainer.class).setSpid(spid);
            }
        }
        return stopFlag;
    }
    
    /**
     * Searches for container with specified type 
     */
    BaseEscherRecord findContainerByMsofbt(MSOFBT msofbt) throws Exception
    {

        // Only direct children are searched, by header type value. The first match wins, and null
        // means none.
        for (int i = 0; i < m_childrenContainers.getCount(); i++ )
        {
            BaseEscherRecord baseEscherRecord = ObjectSupport.instanceOf(m_childrenContainers.get(i), BaseEscherRecord.class);
            if (baseEscherRecord.getHeader().getType().getEnumValue() == msofbt.getEnumValue())
            return  baseEscherRecord;
        }
        return null;
    }
    
    BaseEscherRecord findContainerByType(java.lang.Class<?> type) throws Exception
    {
        for (int i = 0; i < m_childrenContainers.getCount(); i++ )
        {
            BaseEscherRecord baseEscherRecord = ObjectSupport.instanceOf(m_childrenContainers.get(i), BaseEscherRecord.class);
            // The classes must be equal exactly, so a subclass of the requested type does not
            // match.
            if (baseEscherRecord.getClass() == type)
            return baseEscherRecord;
        }
        return null;
    }
    

	/**
     * Finds the parent container
     */
    BaseContainer findParentContainer(BaseContainer baseContainer) throws Exception
    {
        BaseContainer container;
        for(int i = 0; i < m_childrenContainers.getCount() ; i++ )
        {
            container = ObjectSupport.instanceOf(m_childrenContainers.get(i), BaseContainer.class);

            // Children are compared by identity: this container is returned when baseContainer is
            // a direct child, otherwise each child container is searched in turn. Null means it
            // was not found anywhere below.
            if (container == baseContainer)
                return this;

            if (container != null)
            {
            	container = container.findParentContainer(baseContainer);
                if (container != null)
                    return container;
            }
        }
        return null;
    }

    /**
     * Reads data for record body
     * */
    protected void readRecordData(StreamSupport stream) throws Exception
    {
        // The header length limits how much of the stream is read as children.
        m_childrenContainers.read(stream, getHeader().getLength());
    }

    /**
     * Writes data for record body
     * */
    protected void writeRecordData(StreamSupport stream) throws Exception
    {
        m_childrenContainers.write(stream);
    }
    
    public BaseEscherRecord clone()
    {
    	try {
			// Builds a new record from this header and adds a clone of each child in order. Any
			// exception makes the whole clone null.
			MSOFBT type = getHeader().getType();
			BaseEscherRecord destContainer = getHeader().createRecordFromHeader();
			for (Iterator iterator = getChildren().iterator(); iterator.hasNext();)
			{
			    BaseEscherRecord baseRecord = ((BaseEscherRecord)iterator.next());
			    BaseEscherRecord destRecord = baseRecord.getHeader().createRecordFromHeader();
			    destRecord.setHeader(baseRecord.getHeader().clone());

			    ObjectSupport.instanceOf(destContainer, BaseContainer.class).getChildren().add(baseRecord.clone());
			}
			// The copy shares the same document reference rather than a copied document.
			destContainer.m_doc = m_doc;
			return destContainer;
		} catch (Exception e) {
			return null;
		}
    }
    
    void cloneRelationsTo(WordDocument doc) throws Exception
    {

    }
    
    /**
     * Removes base container if child is OLE
     */
    void removeBaseContainerOle() throws Exception
    {
        BaseEscherRecord baseRecord = null;

        int cnt = getChildren().getCount();
        for (int i = 0; i <cnt ; i++ )
        {
        	baseRecord = ObjectSupport.instanceOf(getChildren().get(i), BaseEscherRecord.class);
            if (baseRecord instanceof MsofbtSpContainer)
            {
                if (ObjectSupport.instanceOf(baseRecord, MsofbtSpContainer.class).getShape().getIsOle())
                {
                    MsofbtSpContainer spContainer = ObjectSupport.instanceOf(baseRecord, MsofbtSpContainer.class);
                    spContainer.removeSpContainerOle();
                }
            }
            else if (baseRecord instanceof BaseContainer)
            {
                ObjectSupport.instanceOf(baseRecord, BaseContainer.class).removeBaseContainerOle();
            }
        }
    }
    
    /**
     * Synchronizes the record properties
     */
    private void syncOPTTxid(MsofbtOPT optRecord, RefSupport<Integer> txId) throws Exception
    {
        int startTxId = txId.getValue();
        FOPTEBid fopteBid = null;
        // When property 128 is present, txId advances by 0x10000 before it is stored; for example,
        // 0x10000 becomes 0x20000.
        if (optRecord.getProperties().containsKey(128))
        {
        	fopteBid = ObjectSupport.instanceOf(optRecord.getProperties().get(128), FOPTEBid.class);
            txId.setValue(txId.getValue().intValue() + 0x10000);
            // The mask widens the id to its unsigned 32-bit value as a long, so a negative int id
            // is stored as a positive number.
            fopteBid.setValue(txId.getValue()& 0xFFFFFFFFL);
        }

        if (optRecord.getProperties().containsKey(FOPTEBlip.pictureId.getEnumValue())
            && (ObjectSupport.instanceOf(this, MsofbtSpContainer.class).getShape().getShapeType().getEnumValue() == EscherShapeType.msosptHostControl.getEnumValue()))
        {
        	fopteBid = ObjectSupport.instanceOf(optRecord.getProperties().get(FOPTEBlip.pictureId.getEnumValue()), FOPTEBid.class);
            // The counter advances here only if property 128 did not already advance it, so one
            // OPT record moves txId forward at most once.
            if (startTxId == txId.getValue())
            	txId.setValue(txId.getValue() + 0x10000);

            fopteBid.setValue(txId.getValue()& 0xFFFFFFFFL);
        }

        // Any hspNext property is removed from the record.
        if (optRecord.getProperties().containsKey(FOPTEText.hspNext.getEnumValue()))
        {
        	fopteBid = ObjectSupport.instanceOf(optRecord.getProperties().get(FOPTEText.hspNext.getEnumValue()), FOPTEBid.class);
            optRecord.getProperties().remove(FOPTEText.hspNext.getEnumValue());
        }

    }
    
    /**
     * Synchronizes the shapeId
     */
    private void syncSpRecord(MsofbtSp msofbtSp, WTextBoxCollection autoShapeCollection, RefSupport<Integer> txbxShapeId, RefSupport<Integer> pictShapeId, RefSupport<Integer> textColIndex) throws Exception
    {

        // Picture frames are numbered from pictShapeId and all other shapes from txbxShapeId; each
        // counter increases by one per shape.
        if (msofbtSp.getShapeType().getEnumValue() == EscherShapeType.msosptPictureFrame.getEnumValue())
        {
            msofbtSp.setShapeId(pictShapeId.getValue());
            pictShapeId.setValue(pictShapeId.getValue().intValue() + 1);
        }
        else
        {
            msofbtSp.setShapeId(txbxShapeId.getValue());
            txbxShapeId.setValue(txbxShapeId.getValue().intValue() + 1);
            
            // A non-picture shape in a shape container that has options with a txid, or that is a
            // host control, gives its new shape id to the text box at textColIndex, and the index
            // then moves on.
            if ((autoShapeCollection != null) && (this instanceof MsofbtSpContainer) && ( ObjectSupport.instanceOf((this), MsofbtSpContainer.class).getShapeOptions() != null)
                    && ((ObjectSupport.instanceOf((this), MsofbtSpContainer.class).getShapeOptions().getTxid() != null)
                    || (ObjectSupport.instanceOf(this, MsofbtSpContainer.class).getShape().getShapeType().getEnumValue()) == EscherShapeType.msosptHostControl.getEnumValue()))
                {
                // When the collection is empty, no text box is linked and textColIndex stays
                // unchanged.
                if (autoShapeCollection.getCount() > 0)
                {
                    ObjectSupport.instanceOf(autoShapeCollection.get(textColIndex.getValue()), WTextBox.class).setTextBoxSpid(msofbtSp.getShapeId());
                    textColIndex.setValue(textColIndex.getValue().intValue() + 1);
                }
            }
            
        }

    }
    void close() throws Exception
    {
        // Children are closed in order, and a nested container's close repeats this for its own
        // children. The child reference is set to null only when the collection is null or empty.
        if (m_childrenContainers != null && m_childrenContainers.getCount() != 0)  
        {
            Object record = null;
            int cnt = m_childrenContainers.getCount();	
            for (int i = 0; i < cnt; i++ )
            {
                record = m_childrenContainers.get(i);
                if (record instanceof BaseContainer)
                {
                	ObjectSupport.instanceOf(record,BaseContainer.class).close();
                }
                else if(record instanceof BaseEscherRecord)
                {
                	ObjectSupport.instanceOf(record,BaseEscherRecord.class).close();
                }
                else if(record instanceof BaseWordRecord)
                {
                	ObjectSupport.instanceOf(record,BaseWordRecord.class).close();
                }
            }
        }
        else
        m_childrenContainers = null;

    }
}
