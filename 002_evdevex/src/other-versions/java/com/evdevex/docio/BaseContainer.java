/*
 * An escher container record whose body is an ordered collection of child records. Reading hands
 * the header's length to the collection, which parses the children. Writing emits the children,
 * and the inherited writeMsofbhWithRecord then rewrites the header with the measured length. The
 * tree helpers walk children depth-first to read, set or remove by shape id, or to find a child or
 * parent. clone rebuilds the tree through header-based record creation, and close recurses into
 * the children.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.util.Iterator;

/**
 * Base container class.
 */
class BaseContainer extends BaseEscherRecord {

    /**
     * Object to store collection of intermediate containers.
     */
    private ContainerCollection m_childrenContainers;

    /**
     * Get container children.
     *
     * @return container children collection
     */
    ContainerCollection getChildren() throws Exception {
        // Returns the field itself, so adding or removing through it changes what this container
        // writes.
        return m_childrenContainers;
    }


    /**
     * Initialize instance of this object
     */
    BaseContainer(final WordDocument doc) throws Exception {
        super(doc);

        // Created before any read, so readRecordData and writeRecordData always have a collection
        // to use.
        m_childrenContainers = new ContainerCollection(doc);
    }

    /**
     * Initialize instance of this object
     *
     * @param type of container.
     */
    BaseContainer(final MSOFBT type, final WordDocument doc) throws Exception {
        super(doc);

        m_childrenContainers = new ContainerCollection(doc);
        // Unlike the document-only constructor, this one marks the header as a container and sets
        // its type; the version is left as _MSOFBH built it.
        getHeader().setIsContainer(true);
        getHeader().setType(type);
    }

    /**
     * Recursively removes container having shape with specified id.
     */
    static boolean removeContainerBySpid(final BaseContainer baseContainer, final int spid) throws Exception {
        // Depth-first search that stops at the first MsofbtSpContainer whose shape id equals spid.
        // It removes that record from its direct parent and returns true so every caller above
        // stops too. A non-matching MsofbtSpContainer is not searched further, because it is
        // checked before the general container branch.
        boolean stopFlag = false;
        BaseEscherRecord baseRecord = null;
        for (int i = 0, cnt = baseContainer.getChildren().getCount(); i < cnt; i++) {
            baseRecord =
                    (BaseEscherRecord) ObjectSupport.instanceOf(baseContainer.getChildren().get(i),
                            BaseEscherRecord.class);
            // Set by a recursive call in the previous pass; it is tested only after the next child
            // has been fetched, so the loop stops one step late but removes nothing more.
            if (stopFlag) {
                break;
            }

            if (baseRecord instanceof MsofbtSpContainer) {
                if (((MsofbtSpContainer) ObjectSupport.instanceOf(baseRecord, MsofbtSpContainer.class))
                        .getShape().getShapeId() == spid) {
                    baseContainer.getChildren().remove(baseRecord);
                    stopFlag = true;
                    break;
                }
            } else if (baseRecord instanceof BaseContainer) {
                stopFlag =
                        removeContainerBySpid((BaseContainer) ObjectSupport.instanceOf(baseRecord,
                                BaseContainer.class), spid);
            }
        }
        return stopFlag;
    }

    /**
     * Recursively finds id of the first shape.
     */
    int getSpid() throws Exception {
        // Returns the shape id of the first MsofbtSp found depth-first, or 0 if there is none. A
        // shape whose id is 0 cannot be told apart from "not found", and the search goes on past
        // it.
        int spid = 0;
        BaseEscherRecord baseRecord = null;
        for (int i = 0, cnt = getChildren().getCount(); i < cnt; i++) {
            baseRecord = (BaseEscherRecord) ObjectSupport.instanceOf(getChildren().get(i), BaseEscherRecord.class);
            if (spid != 0) {
                break;
            }

            if (baseRecord instanceof MsofbtSp) {
                spid = ((MsofbtSp) ObjectSupport.instanceOf(baseRecord, MsofbtSp.class)).getShapeId();
                break;
            } else if (baseRecord instanceof BaseContainer) {
                spid = ((BaseContainer) ObjectSupport.instanceOf(baseRecord, BaseContainer.class)).getSpid();
            }
        }
        return spid;
    }

    /**
     * Set shape id.
     */
    boolean setSpid(final int spid) throws Exception {
        // Follows the same depth-first order as getSpid, so it writes to the same MsofbtSp that
        // getSpid reads. It returns true once one shape has been updated and false if none exists.
        boolean stopFlag = false;
        BaseEscherRecord baseRecord = null;
        for (int i = 0, cnt = getChildren().getCount(); i < cnt; i++) {
            baseRecord = (BaseEscherRecord) ObjectSupport.instanceOf(getChildren().get(i), BaseEscherRecord.class);

            if (stopFlag) {
                break;
            }

            if (baseRecord instanceof MsofbtSp) {
                ((MsofbtSp) ObjectSupport.instanceOf(baseRecord, MsofbtSp.class)).setShapeId(spid);
                stopFlag = true;
                break;
            } else if (baseRecord instanceof BaseContainer) {
                stopFlag = ((BaseContainer) ObjectSupport.instanceOf(baseRecord, BaseContainer.class)).setSpid(spid);
            }
        }
        return stopFlag;
    }


    /**
     * Finds container having MSOFBT type equal to specified one.
     */
    BaseEscherRecord findContainerByMsofbt(
            final MSOFBT msofbt) throws Exception {
        // Looks only at direct children and compares type numbers; it returns the first match, or
        // null if no child has that type.
        for (int i = 0; i < m_childrenContainers.getCount(); i++) {
            BaseEscherRecord baseEscherRecord =
                    (BaseEscherRecord) ObjectSupport.instanceOf(m_childrenContainers.get(i),
                            BaseEscherRecord.class);
            if (baseEscherRecord.getHeader().getType().getEnumValue() == msofbt
                    .getEnumValue()) {
                return baseEscherRecord;
            }
        }

        return null;
    }

    /**
     * Finds child record of specified class.
     */
    BaseEscherRecord findContainerByType(final Class<?> type) throws Exception {
        // Needs an exact runtime class match, so a subclass of type does not match; only direct
        // children are checked, and null means none.
        for (int i = 0; i < m_childrenContainers.getCount(); i++) {
            BaseEscherRecord baseEscherRecord =
                    (BaseEscherRecord) ObjectSupport.instanceOf(m_childrenContainers.get(i),
                            BaseEscherRecord.class);
            if (baseEscherRecord.getClass() == type) {
                return baseEscherRecord;
            }
        }

        return null;
    }

    /**
     * Searches recursively for the container whose direct children include baseContainer by
     * identity, and returns that parent. If the target is this container itself, or is absent, the
     * result is null.
     */
    BaseContainer findParentContainer(final BaseContainer baseContainer) throws Exception {
        for (int i = 0; i < m_childrenContainers.getCount(); i++) {
            BaseContainer container =
                    (BaseContainer) ObjectSupport.instanceOf(m_childrenContainers.get(i),
                            BaseContainer.class);

            if (container == baseContainer) {
                return this;
            }
            if (container != null) {
                BaseContainer found = container.findParentContainer(baseContainer);
                if (found != null) {
                    return found;
                }
            }
        }

        return null;
    }

    /**
     * Reads child records from the stream and adds them to the collection.
     */
    @Override
    protected void readRecordData(final StreamSupport stream) throws Exception {
        // The header must already be set, as readRecord does before calling here, because its
        // length tells the collection how many bytes of children to consume.
        m_childrenContainers.read(stream, getHeader().getLength());
    }

    /**
     * Writes child records to the stream.
     */
    @Override
    protected void writeRecordData(final StreamSupport stream) throws Exception {
        // Writes only the child records; the header's length is filled in afterwards by
        // writeMsofbhWithRecord from the stream positions before and after this call.
        m_childrenContainers.write(stream);
    }

    @Override
    public BaseEscherRecord clone() {

        // Creates a new record of this container's type from the header, then appends each child's
        // own clone, so nested containers are copied recursively. Any exception makes the whole
        // clone null.
        try {
            getHeader().getType();
            BaseEscherRecord destContainer = getHeader().createRecordFromHeader();

            Iterator iterator = getChildren().iterator();
            while (iterator.hasNext()) {
                Object baseRecord_tempObj = iterator.next();
                BaseEscherRecord baseRecord = (BaseEscherRecord) baseRecord_tempObj;
                BaseEscherRecord destRecord = baseRecord.getHeader().createRecordFromHeader();
                destRecord.setHeader(baseRecord.getHeader().clone());
                ((BaseContainer) ObjectSupport.instanceOf(destContainer, BaseContainer.class)).getChildren().add(baseRecord.clone());
            }

            // The copy points at the same document object as the source.
            destContainer.m_doc = m_doc;
            return destContainer;
        } catch (Exception ex) {
            return null;
        }
    }

    void cloneRelationsTo(final WordDocument doc) throws Exception {
    }


    @Override
    void close() throws Exception {
        // When there are children, each one is closed through its own close override, and
        // containers recurse; the collection reference is cleared only when it is already empty.
        if (m_childrenContainers != null && m_childrenContainers.getCount() != 0) {

            Object record = null;
            for (int i = 0, cnt = m_childrenContainers.getCount(); i < cnt; i++) {

                record = m_childrenContainers.get(i);

                if (record instanceof BaseContainer) {
                    ((BaseContainer) ObjectSupport.instanceOf(record, BaseContainer.class)).close();
                } else if (record instanceof BaseEscherRecord) {
                    ((BaseEscherRecord) ObjectSupport.instanceOf(record, BaseEscherRecord.class)).close();
                } else if (record instanceof BaseWordRecord) {
                    ((BaseWordRecord) ObjectSupport.instanceOf(record, BaseWordRecord.class)).close();
                }
            }
        } else {
            m_childrenContainers = null;
        }
    }
}
