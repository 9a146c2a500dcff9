package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** 
 * Represents internal class for "storage".
 * 
 */
class CompoundStorage implements ICompoundStorage, ICompoundItem{
	//#region Fields

    /** 
     * Backrefernce  to the parent file.
     */
    private CompoundFile m_parentFile;

    /** 
     * Dictionary of stored elements by name.
     */
    private SortedList<String, ICompoundItem> m_nodes = new SortedList<String, ICompoundItem>(String.class,ICompoundItem.class, new ItemNamesComparer());

    /** 
     * Directory entry of this item.
     */
    private DirectoryEntry m_entry;
    
    /** 
     * Arrays of strings, which represent names of Storages in this storage .
     */
    private ListSupport<String> m_arrStorages = new ListSupport<String>(String.class);

    /** 
     * Arrays of Exist Strings names, which represents all streams in storage 
     */
    private ListSupport<String> m_arrStreams = new ListSupport<String>(String.class);

    //#endregion

    //#region Construction

    /** 
     * Initializes a new instance of the CompoundStorage class.
     * 

     */
    public CompoundStorage(CompoundFile parent, String name, int entryIndex) throws Exception
    {
        if (parent == null)
            throw new NullPointerException("parent");

        m_parentFile = parent;
        
        // Create directory entry
        m_entry = new DirectoryEntry(name, DirectoryEntry.EntryType.Storage, entryIndex);
    }

    /** 
     * Initializes a new instance of the CompoundStorage class.
     * 

     */
    public CompoundStorage(CompoundFile parentFile, DirectoryEntry entry) throws Exception
    {
        // Loading starts with an empty visited set; the private constructor passes that same set
        // down, so all nested storages read in one load share it.
        this(parentFile, entry, new HashSet<Integer>());
    }

    /** 
     * Initializes a new instance of the CompoundStorage class.
     * 
     * @param visitedEntries Indices of directory entries already loaded from the file.
     */
    private CompoundStorage(CompoundFile parentFile, DirectoryEntry entry, Set<Integer> visitedEntries) throws Exception
    {
        if( parentFile == null )
            throw new NullPointerException("parentFile");

        if (entry == null)
            throw new NullPointerException("entry");

        // Only storage and root entries can back this class; a stream entry is rejected with
        // ArgumentOutOfRangeException.
        if (entry.getType().getEnumValue() != DirectoryEntry.EntryType.Storage.getEnumValue() && entry.getType().getEnumValue() != DirectoryEntry.EntryType.Root.getEnumValue() )
            throw new ArgumentOutOfRangeException("entry");

        m_entry = entry;
        m_parentFile = parentFile ;
        
        // Children are loaded eagerly, starting from the root of this entry's child tree. A
        // negative child id means no children, so the storage stays empty.
        addItem(entry.getChildId(), visitedEntries);
    }

    //#endregion

    //#region Methods

    /** 
     * Add inner items to IStorage from parent red-trees
     * 
     * @param entryIndex Index of the entry to process.
     */
    private void addItem(int entryIndex) throws Exception
    {
        // Each call from here starts a fresh visited set, so repeated entries are only detected
        // within this one walk.
        addItem(entryIndex, new HashSet<Integer>());
    }

    /** 
     * Add inner items to IStorage from parent red-trees
     * 
     * @param entryIndex Index of the entry to process.
     * @param visitedEntries Indices of directory entries already loaded from the file.
     */
    private void addItem(int entryIndex, Set<Integer> visitedEntries) throws Exception
    {
        // A negative id marks an absent branch of the sibling tree and ends this side of the
        // recursion.
        if (entryIndex < 0)
            return;

        ListSupport<DirectoryEntry> entries = m_parentFile.getDirectory().getEntries();

        // Links that point past the end of the directory are rejected instead of being read.
        if (entryIndex >= entries.size())
            throw new ArgumentOutOfRangeException("entryIndex");

        // Set.add returns false for an index already seen. A directory whose left, right or child
        // links point back to an earlier entry therefore fails here instead of recursing forever.
        if (!visitedEntries.add(entryIndex))
            throw new ArgumentOutOfRangeException("entryIndex");

        DirectoryEntry current = entries.get(entryIndex);

        int iLeftId = current.getLeftId();

        // Get name of current item
        String itemName = current.getName();

        // Add childs in left side of tree
        addItem(iLeftId, visitedEntries);

        // This is an in-order walk of the sibling tree: left subtree, then this entry, then right
        // subtree.
        switch (current.getType().toString())
        {
            // A nested storage reads its own children in its constructor, using the same visited
            // set. The whole subtree is read before the right siblings.
            case "Storage":
                // Create storage, that should also populate child
                m_nodes.add(itemName, new CompoundStorage(m_parentFile, current, visitedEntries));
                m_arrStorages.add(itemName);
                break;
            case "Stream":
                // Only the first stream with a given name is kept; later ones with the same name
                // are skipped.
                if( !m_arrStreams.contains(itemName))
                {
                    CompoundStreamNet stream = new CompoundStreamNet(m_parentFile, current);
                    m_nodes.add(itemName, stream);
                    m_arrStreams.add(itemName);
                }
                break;
            default:
                // Any other entry type, a root included, is not accepted as a child.
                throw new NotImplementedException();
        }

        // Get right side of tree
        int iRightId = current.getRightId();
        // Add childs in right side of tree
        addItem(iRightId, visitedEntries);
    }


    /** 
     * Creates the stream.
     * 
     * @param streamName Name of the stream.
     * @return Stream, created in this storage.
     * @throws Exception 
     */
    public CompoundStream createStream(String streamName) throws Exception
    {
        // Streams and storages share one name space in m_nodes, so a name already used by either
        // kind is refused.
        if (containsStream(streamName) || containsStorage(streamName))
            throw new ArgumentOutOfRangeException("streamName", "Object with such name already exists");

        // The entry is allocated only after the name check, so a refused name does not take up a
        // directory entry.
        DirectoryEntry entry = m_parentFile.allocateDirectoryEntry(streamName, DirectoryEntry.EntryType.Stream);
        // In direct mode the subclass that can write large data straight to the file is used. Both
        // kinds are kept in m_nodes as CompoundStreamNet.
        CompoundStreamNet stream = m_parentFile.getDirectMode()
            ? new CompoundStreamDirect(m_parentFile, entry)
            : new CompoundStreamNet(m_parentFile, entry);

        m_arrStreams.add(streamName);
        m_nodes.add(streamName, stream);

        // The stream is opened before it is returned, so the caller can read and write at once.
        // The caller gets a wrapper, not the stored instance.
        stream.open();
        return new CompoundStreamWrapper(stream);
    }

    /** 
     * Opens the stream with specified name.
     * 
     * @param streamName Name of the stream.
     * @return Stream with specified name.
     */
    public CompoundStream openStream(String streamName) throws Exception
    {
        // Only a node that is a CompoundStreamNet is opened here.
        CompoundStreamNet result = ObjectSupport.instanceOf(m_nodes.get(streamName), CompoundStreamNet.class);

        if( result != null )
            result.open();

        return new CompoundStreamWrapper(result);
    }

    /** 
     * Deletes the stream.
     * 
     * @param streamName Name of the stream.
     */
    public void deleteStream(String streamName) throws Exception
    {
        CompoundStreamNet stream = ObjectSupport.instanceOf(m_nodes.get(streamName), CompoundStreamNet.class);

        if( stream != null )
        {
            // The directory entry is released in the parent file before the stream is closed and
            // removed from m_nodes.
            m_parentFile.removeItem(stream.getEntry());

            stream.close();
            m_nodes.remove(streamName);
            m_arrStreams.remove(streamName);
        }
    }

    /** 
     * Returns whether storage contains stream with specified name.
     * 
     * @param streamName Name of stream to check for existence.
     * @return True if storage contains stream with specified name.
     * @see CompoundStorage#containsStorage(String)
     */
    public boolean containsStream(String streamName) throws Exception
    {
           return m_nodes.containsKey(streamName);
    }

    /** 
     * Creates the storage.
     * 
     * @param storageName Name of the new storage.
     * @return Newly created empty storage.
     */
    public ICompoundStorage createStorage(String storageName) throws Exception
    {
        if (containsStream(storageName) || containsStorage(storageName))
            throw new ArgumentOutOfRangeException("streamName", "Object with such name already exists");

        DirectoryEntry entry = m_parentFile.allocateDirectoryEntry(storageName, DirectoryEntry.EntryType.Storage);
        // setDateModify returns the value it stores, so the creation and modification times get
        // the same moment.
        entry.setDateCreate(entry.setDateModify(LocalDateTime.now()));
        CompoundStorage storage = new CompoundStorage(m_parentFile, entry);

        m_arrStorages.add(storageName);
        m_nodes.add(storageName, storage);

        storage.open();
        return new CompoundStorageWrapper(storage);
    }

    /** 
     * Opens the storage with the specified name.
     * 
     * @param storageName Name of the storage.
     * @return Storage with specified name.
     */
    public ICompoundStorage openStorage(String storageName) throws Exception
    {
        CompoundStorage result = ObjectSupport.instanceOf(m_nodes.get(storageName), CompoundStorage.class);

        if( result != null )
            result.open();

        return new CompoundStorageWrapper(result);
    }

    /** 
     * Opens the storage.
     */
    private void open() throws Exception
    {
        // Child items are already loaded by the constructor.
    }

    /** 
     * Deletes the storage.
     * 
     * @param storageName Name of the storage.
     */
    public void deleteStorage(String storageName) throws Exception 
    {
        CompoundStorage storage = ObjectSupport.instanceOf(m_nodes.get(storageName), CompoundStorage.class);

        if( storage != null )
        {
            m_parentFile.removeItem(storage.getEntry());

            // Closing the nested storage only clears its fields.
            storage.close();
            m_nodes.remove(storageName);
            m_arrStorages.remove(storageName);
        }
    }

    /** 
     * Closes this storage, releases all resources.
     */
    public void close() throws Exception
    {
        // A second call does nothing, because m_parentFile is already null. After close, calls
        // that use m_nodes or m_entry fail on the null fields.
        if (m_parentFile != null)
        {
            m_parentFile = null;
            m_nodes = null;
            m_entry = null;
        }
    }

    /** 
     * Returns whether the storage contains specified storage.
     * 
     * @param storageName Name of storage to check for existence.
     * @return True if storage contains storage with such name.
     */
    public boolean containsStorage(String storageName) throws Exception
    {
       return m_nodes.containsKey(storageName);
    }

    /** 
     * Flushes entries for this item.
     */
    public void flush() throws Exception
    {
        // Children are written as a plain right-linked chain in m_nodes order, not as a balanced
        // tree.
        m_entry.setLeftId(-1);

        // Flush all child items
        for (Object item_tempObj : m_nodes.getValues())
        {
            ICompoundItem item = (ICompoundItem) item_tempObj;
            // Children flush first, so each nested storage links its own entries before this level
            // links them.
            item.flush();
        }

        // Create chain of siblings
        ICompoundItem prev = null;
        // With no children, the child id stays -1.
        m_entry.setChildId(-1);
        for (Object item_tempObj : m_nodes.getValues())
        {
            ICompoundItem item = (ICompoundItem) item_tempObj;
            if (prev != null)
            {
                // Example: for children A, B and C, the parent's child id becomes A, A's right id
                // becomes B, and B's right id becomes C.
                prev.getEntry().setRightId(item.getEntry().getEntryId());
                prev.getEntry().setLeftId(-1);
            }
            else
                m_entry.setChildId(item.getEntry().getEntryId());

            prev = item;
        }

        if (prev != null)
        {
            prev.getEntry().setLeftId(-1);
            prev.getEntry().setRightId(-1);
        }
    }

    /** 
     * Updates the directory entry for node.
     * 
     * @param node Node to process.
     */
    private void updateDirectory(RBTreeNode node) throws Exception
    {
        Object value = node.getValue();

        if (value != null)
        {
            ICompoundItem compoundItem = ObjectSupport.instanceOf(value, ICompoundItem.class);
            DirectoryEntry entry = compoundItem.getEntry();

            // Update color
            entry.setColor((byte)node.getColor().getEnumValue());

            // Update items relations
            entry.setLeftId(getNodeId(node.getLeft()));
            entry.setRightId(getNodeId(node.getRight()));

            // Update childs
            if (m_entry.getChildId() < 0)
                m_entry.setChildId(entry.getEntryId());

            // Update stream size
            CompoundStreamNet stream = ObjectSupport.instanceOf(value, CompoundStreamNet.class);
            if (stream != null)
                entry.setSize(stream.getLength() & 0xFFFFFFFFL);
        }
    }

    /** 
     * Returns ID of specified node.
     * 
     * @param node Node to process.
     * @return ID of node.
     */
    private int getNodeId(RBTreeNode node) throws Exception
    {
        return node.getIsNil() == false
                 ? ObjectSupport.instanceOf(node.getValue(), ICompoundItem.class).getEntry().getEntryId() 
                 : -1;
    }

    /** 
     * Gets collection of Exist Strings names of all streams in the storage .
     */
    public String[] getStreams() throws Exception
    {
      return m_arrStreams.toArray(new String[0]);
    }

    /** 
     * Gets collection of Exist Strings names of storage in the storage .
     */
    public String[] getStorages() throws Exception
    {
      return m_arrStorages.toArray(new String[0]);
    }

    /** 
     * Gets name of the current storage.
     */
    public String getName() throws Exception
    {
      return m_entry.getName();
    }

    public DirectoryEntry getEntry() throws Exception
    {
      return m_entry;
    }

    public void insertCopy(ICompoundStorage storageToCopy) throws Exception
    {
    	// createStorage runs first, so a name that already exists here stops the copy before any
    	// content is written.
    	ICompoundStorage storage = ObjectSupport.instanceOf(createStorage(storageToCopy.getName()), ICompoundStorage.class);
        if(storageToCopy instanceof CompoundStorageWrapper && storage instanceof CompoundStorageWrapper)
        	if(ObjectSupport.instanceOf(storageToCopy, CompoundStorageWrapper.class).getEntry().getStorageGuid() != UUID.fromString("00000000-0000-0000-0000-000000000000"))
        		ObjectSupport.instanceOf(storage, CompoundStorageWrapper.class).getEntry().setStorageGuid(GuidSupport.create(GuidSupport.toByteArray(ObjectSupport.instanceOf(storageToCopy, CompoundStorageWrapper.class).getEntry().getStorageGuid())));
        	
        // Streams are copied before nested storages. Each opened source is closed by
        // try-with-resources once its copy is done.
        for (String name : storageToCopy.getStreams())
        {
            try (CompoundStream stream = storageToCopy.openStream(name))
            {
            	storage.insertCopy(stream);
            }
        }

        for (String name1 : storageToCopy.getStorages())
        {
            try (ICompoundStorage sourceStorage = storageToCopy.openStorage(name1))
            {
            	// The recursion copies the whole subtree of the source.
            	storage.insertCopy(sourceStorage);
            }
        }
   
    }

    /** 
     * Inserts the copy of specified stream.
     * 
     * @param streamToCopy Name of stream to insert copy of.
     */
    public void insertCopy(CompoundStream streamToCopy) throws Exception
    {
        if (streamToCopy == null)
            throw new NullPointerException("streamToCopy");

        // createStream refuses a name already present here, so the copy fails instead of
        // overwriting.
        CompoundStream stream = createStream(streamToCopy.getName());

        // Use Stream.CopyTo() instead.
        final int BufferSize = 32 * 1024;
        byte[] arrBuffer = new byte[BufferSize];
        
        // The copy always starts from byte 0. The caller's position is saved here and restored
        // afterwards.
        long lStartPosition = streamToCopy.getPosition();
        streamToCopy.setPosition(0);
        
        int iReadCount ;
        // Data is copied in 32 KB chunks until read returns 0 or less.
        while ((iReadCount = streamToCopy.read(arrBuffer, 0, BufferSize)) > 0)
            stream.write(arrBuffer, 0, iReadCount);

        streamToCopy.setPosition(lStartPosition);
    }

    //#endregion
}
