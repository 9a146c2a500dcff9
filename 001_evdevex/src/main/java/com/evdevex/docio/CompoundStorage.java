/*
 * Represents one storage node of a compound file: a named container of child streams and storages,
 * held in a name-sorted map plus two name lists. Loading starts from a directory entry and walks
 * its child's sibling tree recursively, building nested storages and stream objects while sharing
 * one set of visited indices that stops on repeated entries. Create, open and delete calls keep
 * the map, the name lists and the parent file's directory in step. flush rewrites the entries'
 * child and sibling links from the map's order, and the copy methods rebuild a source storage or
 * stream under this one by name.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

class CompoundStorage implements ICompoundStorage, ICompoundItem
{
	//region Objects
	private CompoundFile m_parentFile;
	/**
	 * Children by name, ordered by ItemNamesComparer; flush links entries in this order, while the
	 * name lists below keep the order in which names were added.
	 */
	private SortedList<String,ICompoundItem> m_nodes;
	private DirectoryEntry m_entry;
	/**
	 * Names reported by getStorages and getStreams; each list must change together with m_nodes.
	 */
	private ListSupport<String> m_arrStorages;
	private ListSupport<String> m_arrStreams;
	/**
	 * Directory indices already loaded during one recursive load, shared by every nested storage
	 * built from the same root.
	 */
	private Set<Integer> m_visitedEntries;
	//endregion
	//region Constructors
	public CompoundStorage(CompoundFile parent, String name, int entryIndex) throws Exception
	{
		try
		{
		   m_nodes = new SortedList<String,ICompoundItem>(String.class,ICompoundItem.class, new ItemNamesComparer());
		}
		catch(Exception ex)
		{
		}
		try
		{
		   m_arrStorages = new ListSupport<String> (String.class);
		}
		catch(Exception ex)
		{
		}
		try
		{
		   m_arrStreams = new ListSupport<String>(String.class);
		}
		catch(Exception ex)
		{
		}
		if (parent == null)
		{
			throw new NullPointerException("parent");
		}
		m_parentFile = parent;
		m_entry = new DirectoryEntry(name, DirectoryEntry.EntryType.Storage, entryIndex);
	}
	public CompoundStorage(CompoundFile parentFile, DirectoryEntry entry) throws Exception
	{
		this(parentFile, entry, new HashSet<Integer>());
	}
	private CompoundStorage(CompoundFile parentFile, DirectoryEntry entry, Set<Integer> visitedEntries) throws Exception
	{
		try
		{
		    m_nodes = new SortedList<String,ICompoundItem>(String.class,ICompoundItem.class,new ItemNamesComparer());
		}
		catch(Exception ex)
		{
		}
		try
		{
		    m_arrStorages = new ListSupport<String>(String.class);
		}
		catch(Exception ex)
		{
		}
		try
		{
		    m_arrStreams = new ListSupport<String> (String.class);
		}
		catch(Exception ex)
		{
		}
		if (parentFile == null)
		{
			throw new NullPointerException("parentFile");
		}
		if (entry == null)
		{
			throw new NullPointerException("entry");
		}
		if (entry.getType().getEnumValue() != DirectoryEntry.EntryType.Storage.getEnumValue() && entry.getType().getEnumValue() != DirectoryEntry.EntryType.Root.getEnumValue())
		{
			throw new ArgumentOutOfRangeException("entry");
		}
		m_entry = entry;
		m_parentFile = parentFile;
		m_visitedEntries = visitedEntries;
		// Marking this entry before loading means a child link that points back to it fails in
		// addItem instead of recursing without end.
		m_visitedEntries.add(entry.getEntryId());
		addItem(entry.getChildId());
	}
	//endregion
	//region Methods
	/**
	 * Walks the directory tree in order, adding the entry at the given index and its siblings.
	 */
	private void addItem(int entryIndex) throws Exception
	{
		// A negative index marks an absent link and ends this branch.
		if (entryIndex < 0)
		{
			return;
		}
		ListSupport<DirectoryEntry> entries = m_parentFile.getDirectory().getEntries();
		if (entryIndex >= entries.size())
		{
			throw new ArgumentOutOfRangeException("entryIndex");
		}
		// Set.add returns false for an index already seen, so a loop or a shared child in the
		// directory raises an exception.
		if (!m_visitedEntries.add(entryIndex))
		{
			throw new ArgumentOutOfRangeException("entryIndex");
		}
		DirectoryEntry current = entries.get(entryIndex);
		int iLeftId = current.getLeftId();
		String itemName = current.getName();
		// The left subtree is added first, then this entry, then the right subtree, so children
		// enter the name lists in tree order.
		addItem(iLeftId);
		switch(current.getType().toString())
		{
			case "Storage":
				// The nested storage gets the same visited set, so the repeat check spans the
				// whole tree below the root.
				m_nodes.add(itemName, new CompoundStorage(m_parentFile, current, m_visitedEntries));
				m_arrStorages.add(itemName);
				break;
			case "Stream":
                // A stream whose name is already listed is skipped, so the first one found in tree
                // order is kept.
                if (!m_arrStreams.contains(itemName))
				{
					CompoundStreamNet stream =  new CompoundStreamNet(m_parentFile, current);
					m_nodes.add(itemName, stream);
					m_arrStreams.add(itemName);
				}
				break;
			// Any other entry type stops the load with NotImplementedException.
			default:
				throw new NotImplementedException();
		}
		int iRightId = current.getRightId();
		addItem(iRightId);
	}
	//endregion
	//region ICompoundStorage
	@Override
	public CompoundStream createStream(String streamName) throws Exception
	{
		// containsStream and containsStorage both test the shared map, so a name is rejected if
		// any child, stream or storage, already has it.
		if (!containsStream(streamName) && !containsStorage(streamName))
		{
			DirectoryEntry entry = m_parentFile.allocateDirectoryEntry(streamName, DirectoryEntry.EntryType.Stream);
			CompoundStreamNet stream;
			if (m_parentFile.getDirectMode())
			{
				stream = new CompoundStreamDirect(m_parentFile, entry);
			}
			else
			{
				stream = new CompoundStreamNet(m_parentFile, entry);
			}
			m_arrStreams.add(streamName);
			m_nodes.add(streamName, stream);
			stream.open();
			return new CompoundStreamWrapper(stream);
		}
		else
		{
			throw new ArgumentOutOfRangeException("streamName", "Object with such name already exists");
		}
	}
	@Override
	public CompoundStream openStream(String streamName) throws Exception
	{
		// If the lookup gives null, open is skipped, but a wrapper around null is still returned.
		CompoundStreamNet result = ObjectSupport.instanceOf(m_nodes.get(streamName), CompoundStreamNet.class);
		if (result != null)
		{
			result.open();
		}
		return new CompoundStreamWrapper(result);
	}
	@Override
	public void deleteStream(String streamName) throws Exception
	{
		// A missing name does nothing. Otherwise the entry leaves the parent file's directory
		// before the stream is closed and dropped from both collections.
		CompoundStreamNet stream = ObjectSupport.instanceOf(m_nodes.get(streamName), CompoundStreamNet.class);
		if (stream != null)
		{
			m_parentFile.removeItem(stream.getEntry());
			stream.close();
			m_nodes.remove(streamName);
			m_arrStreams.remove(streamName);
		}
	}
	@Override
	public boolean containsStream(String streamName) throws Exception
	{
		return m_nodes.containsKey(streamName);
	}
	@Override
	public ICompoundStorage createStorage(String storageName) throws Exception
	{
		if (!containsStream(storageName) && !containsStorage(storageName))
		{
			DirectoryEntry entry = m_parentFile.allocateDirectoryEntry(storageName, DirectoryEntry.EntryType.Storage);
            // setDateModify returns the time it stores, so the creation and modification dates get
            // the same value.
            entry.setDateCreate(entry.setDateModify(LocalDateTime.now()));
			CompoundStorage storage = new CompoundStorage(m_parentFile, entry);
			m_arrStorages.add(storageName);
			m_nodes.add(storageName, storage);
			storage.open();
			return new CompoundStorageWrapper(storage);
		}
		else
		{
			throw new ArgumentOutOfRangeException("streamName", "Object with such name already exists");
		}
	}
	@Override
	public ICompoundStorage openStorage(String storageName) throws Exception
	{
		CompoundStorage result = ObjectSupport.instanceOf(m_nodes.get(storageName), CompoundStorage.class);
		if (result != null)
		{
			result.open();
		}
		return new CompoundStorageWrapper(result);
	}
	private void open() throws Exception
	{
	}
	@Override
	public void deleteStorage(String storageName) throws Exception
	{
		CompoundStorage storage = ObjectSupport.instanceOf(m_nodes.get(storageName), CompoundStorage.class);
		if (storage != null)
		{
			m_parentFile.removeItem(storage.getEntry());
			storage.close();
			m_nodes.remove(storageName);
			m_arrStorages.remove(storageName);
		}
	}
	@Override
	public void close() throws Exception
	{
		// Clears the references once, and a second call does nothing. Afterwards, methods that
		// touch m_nodes or m_entry throw, so the storage must not be used after close.
		if (m_parentFile != null)
		{
			m_parentFile = null;
			m_nodes = null;
			m_entry = null;
		}
	}
	@Override
	public boolean containsStorage(String storageName) throws Exception
	{
		return m_nodes.containsKey(storageName);
	}
	/**
	 * Flushes every child first, then rewrites the links as a right-only chain in map order. For
	 * children with ids 5, 7 and 9, the result is child 5, 5 right 7, 7 right 9, 9 right -1, with
	 * every left id set to -1. With no children, this entry's child and left ids stay -1. Colors
	 * are left untouched.
	 */
	@Override
	public void flush() throws Exception
	{
		m_entry.setLeftId(-1);
		m_entry.setChildId(-1);
		for (Object node : m_nodes.getValues())
		{
			ICompoundItem item = (ICompoundItem)node;
			item.flush();
		}
		ICompoundItem prev = null;
		for (Object node : m_nodes.getValues())
		{
			ICompoundItem item = (ICompoundItem)node;
			if (prev != null)
			{
				prev.getEntry().setRightId(item.getEntry().getEntryId());
				prev.getEntry().setLeftId(-1);
			}
			else
			{
				m_entry.setChildId(item.getEntry().getEntryId());
			}
			prev = item;
		}
		if (prev != null)
		{
			prev.getEntry().setLeftId(-1);
			prev.getEntry().setRightId(-1);
		}
	}
	/**
	 * Copies one red-black node into its directory entry: its color, the ids of its left and right
	 * neighbours and, for a stream, its length kept to the low 32 bits as an unsigned value. The
	 * node's entry becomes this storage's child only while the child id is still negative.
	 */
	private void updateDirectory(RBTreeNode node) throws Exception
	{
		Object value = node.getValue();
		if (value != null)
		{
			ICompoundItem compoundItem = ObjectSupport.instanceOf(value, ICompoundItem.class);
			DirectoryEntry entry = compoundItem.getEntry();
			entry.setColor((byte)node.getColor().getEnumValue());
			entry.setLeftId(getNodeId(node.getLeft()));
			entry.setRightId(getNodeId(node.getRight()));
			if (m_entry.getChildId() < 0)
			{
				m_entry.setChildId(entry.getEntryId());
			}
			CompoundStreamNet stream = ObjectSupport.instanceOf(value, CompoundStreamNet.class);
			if (stream != null)
			{
				entry.setSize(stream.getLength() & 0xFFFFFFFFL);
			}
		}
	}
	/**
	 * A nil sentinel maps to -1, the value used for an absent link; any other node gives its
	 * item's entry id.
	 */
	private int getNodeId(RBTreeNode node) throws Exception
	{
		return (!node.getIsNil()) ? ObjectSupport.instanceOf(node.getValue(), ICompoundItem.class).getEntry()
				.getEntryId() : -1;
	}
	/**
	 * Names come back in the order they were added, not in the map's sorted order.
	 */
	@Override
	public String[] getStreams() throws Exception
	{
		return m_arrStreams.toArray(new String[0]);
	}
	@Override
	public String[] getStorages() throws Exception
	{
		return m_arrStorages.toArray(new String[0]);
	}
	//endregion
	//region ICompoundItem
	@Override
	public String getName() throws Exception
	{
		return m_entry.getName();
	}
	@Override
	public DirectoryEntry getEntry() throws Exception
	{
		return m_entry;
	}
	//endregion
	//region Copy Function
	@Override
	public void insertCopy(ICompoundStorage storageToCopy) throws Exception
	{
		ICompoundStorage storage = ObjectSupport.instanceOf(createStorage(storageToCopy.getName()), ICompoundStorage.class);
		// The storage GUID step is attempted only when both sides are CompoundStorageWrapper
		// instances.
		if (storageToCopy instanceof CompoundStorageWrapper && storage instanceof CompoundStorageWrapper)
		{
			if (ObjectSupport.instanceOf(storageToCopy, CompoundStorageWrapper.class).getEntry().getStorageGuid() != UUID.fromString("00000000-0000-0000-0000-000000000000"))
			{
				//Setting the same Guid  - Storage
				(ObjectSupport.instanceOf(storage, CompoundStorageWrapper.class)).getEntry().setStorageGuid(GuidSupport.create(GuidSupport.toByteArray(ObjectSupport.instanceOf(storageToCopy, CompoundStorageWrapper.class).getEntry().getStorageGuid())));
			}
		}
		String[] arrStreams = storageToCopy.getStreams();
		int len = Array.getLength(arrStreams);
		for (int i = 0; i < len; i++)
		{
			try (CompoundStream stream = storageToCopy.openStream(arrStreams[i]))
			{
				storage.insertCopy(stream);
			}
		}
		String[] arrStorages = storageToCopy.getStorages();
		int len1 = Array.getLength(arrStorages);
		for (int i = 0; i < len1; i++)
		{
			try (ICompoundStorage sourceStorage = storageToCopy.openStorage(arrStorages[i]))
			{
				storage.insertCopy(sourceStorage);
			}
		}
	}
	/**
	 * Copies the whole source from position 0 in 32 KiB reads, then restores its position. A
	 * 70000-byte source left at position 100 would be read as 32768, 32768 and 4464 bytes and end
	 * back at 100.
	 */
	@Override
	public void insertCopy(CompoundStream streamToCopy) throws Exception
	{
		if (streamToCopy == null)
		{
			throw new NullPointerException("streamToCopy");
		}
		CompoundStream stream = createStream(streamToCopy.getName());
		int BufferSize = 32768;
		byte[] arrBuffer = new byte[BufferSize];
		long lStartPosition = streamToCopy.getPosition();
		streamToCopy.setPosition(0);
		int iReadCount;
		while((iReadCount = streamToCopy.read(arrBuffer, 0, BufferSize)) > 0)
		{
			stream.write(arrBuffer, 0, iReadCount);
		}
		streamToCopy.setPosition(lStartPosition);
	}
	//endregion
}
