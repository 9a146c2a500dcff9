/*
 * A paragraph item that carries a raw XML data stream and two relation tables: general relations
 * map an id to a key/value entry, and image relations map an id to an image record. cloneImpl
 * copies the stream and both tables. cloneRelationsTo then reloads each image into the destination
 * document and, when both documents have a docx package, copies the XML parts the relations point
 * to and rewrites their targets. Attaching registers the item among the document's floating items,
 * and detaching removes it. close releases the stream, the tables and the image records.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ValueIterator;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.util.Iterator;

class XmlParagraphItem extends ParagraphItem
{
	private StreamSupport m_xmlNode = null;
	private DictionarySupport<String, DictionaryEntrySupport> m_relations;

	String m_shapeHyperlink;

	private DictionarySupport<String, ImageRecord> m_imageRelations;

	DictionarySupport<String, ImageRecord> getImageRelations() throws Exception
	{
		// Created on first access, so callers never get null; after close, the next call starts a
		// new empty table.
		if (m_imageRelations == null)
			m_imageRelations = new DictionarySupport<String, ImageRecord>(String.class, ImageRecord.class);
		return m_imageRelations;
	}
	
	DictionarySupport<String, DictionaryEntrySupport> getRelations() throws Exception
	{
		if (m_relations == null)
		{
			m_relations = new DictionarySupport<java.lang.String, DictionaryEntrySupport>(String.class, DictionaryEntrySupport.class);
		}

		return m_relations;
	}

	StreamSupport getDataNode() throws Exception
	{
		return m_xmlNode;
	}

	StreamSupport setDataNode(StreamSupport value) throws Exception
	{
		m_xmlNode = value;
		return value;
	}

	private int m_zOrderPosition;
	private boolean m_hasNestedImageRelations = false;
	ParagraphItemCollection MathParaItemsCollection;

	WCharacterFormat getCharacterFormat() throws Exception
	{
		return m_charFormat;
	}

	WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception
	{
		m_charFormat = value;
		return value;
	}

	int getZOrderIndex() throws Exception
	{
		return m_zOrderPosition;
	}

	int setZOrderIndex(int value) throws Exception
	{
		m_zOrderPosition = value;
		return value;
	}

	@Override
	public EntityType getEntityType() throws Exception
	{
		return EntityType.XmlParaItem;
	}

	boolean getHasNestedImageRelations() throws Exception
	{
		return m_hasNestedImageRelations;
	}

	boolean setHasNestedImageRelations(boolean value) throws Exception
	{
		m_hasNestedImageRelations = value;
		return value;
	}

	public XmlParagraphItem(StreamSupport xmlNode, IWordDocument wordDocument) throws Exception
	{
		super(ObjectSupport.instanceOf(wordDocument, WordDocument.class));
		this.m_xmlNode = xmlNode;
		this.m_charFormat = new WCharacterFormat(wordDocument);
		this.m_charFormat.setOwner(this);
	}

	void applyCharacterFormat(WCharacterFormat charFormat) throws Exception
	{
		// A null format is ignored; otherwise the item stores a clone of the argument, not the
		// argument itself.
		if (charFormat != null)
			m_charFormat = ObjectSupport.instanceOf(charFormat.cloneInt(), WCharacterFormat.class);
	}

	@Override
	protected Object cloneImpl() throws Exception
	{
		XmlParagraphItem item = ObjectSupport.instanceOf(super.cloneImpl(), XmlParagraphItem.class);
		if (m_charFormat != null)
			item.getCharacterFormat().importContainer(m_charFormat);

		// When the base clone holds a data stream, it is replaced by a stream cloned from this
		// item's stream, taken as a MemoryStreamSupport.
		if (item.m_xmlNode != null)
		{
			item.m_xmlNode = UtilityMethods.cloneStream(ObjectSupport.instanceOf(this.m_xmlNode, MemoryStreamSupport.class));
		}

		item.m_relations = new DictionarySupport<java.lang.String, DictionaryEntrySupport>(String.class, DictionaryEntrySupport.class);
		if (m_relations != null)
		{
			Iterator keyIterator = m_relations.getKeys().iterator();
			while (keyIterator.hasNext())
			{
				String key = (String) keyIterator.next();
				DictionaryEntrySupport srcRel = m_relations.get(key);
				// Each entry is rebuilt from its key and value as strings, so the clone owns its
				// entries. updateXmlParts calls setValue on these entries, and shared entries
				// would also rewrite this item's targets.
				DictionaryEntrySupport relEntry = new DictionaryEntrySupport((String) ObjectSupport.ObjectToPrimitive(srcRel.getKey(), "String"), (String) ObjectSupport.ObjectToPrimitive(srcRel.getValue(), "String"));
				item.getRelations().add(key, relEntry);
			}
		}

		item.m_imageRelations = new DictionarySupport<String, ImageRecord>(String.class, ImageRecord.class);
		if (m_imageRelations != null)
		{
			Iterator keyIterator = m_imageRelations.getKeys().iterator();
			while (keyIterator.hasNext())
			{
				String key = (String) keyIterator.next();
				// Records are added as held here; cloneRelationsTo later replaces each one with a
				// record loaded into the destination document.
				item.getImageRelations().add(key, m_imageRelations.get(key));
			}
		}

		return item;
	}

	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		super.cloneRelationsTo(doc, nextOwner);
		//Clones image objects of Shape.
		if (getImageRelations().getCount() > 0)
		{
			ImageRecord imageRecord;
			// Keys are copied to an array first, so set can replace values without iterating the
			// map's live key collection.
			String[] keys = new String[getImageRelations().getCount()];
			getImageRelations().getKeys().copyTo(keys, 0);
			for (int i = 0; i < Array.getLength(keys); i++)
			{
				imageRecord = getImageRelations().get(keys[i]);
				// Metafiles are reloaded from their raw bytes through the metafile loader and
				// other images through the plain loader. Either way, the table then holds the
				// record returned by doc's image collection.
				if (imageRecord.getIsMetafile())
				{
					imageRecord = doc.getImages().loadMetaFileImage(imageRecord.m_imageBytes, true);
				}
				else
				{
					imageRecord = doc.getImages().loadImage(imageRecord.getImageBytes());
				}
				getImageRelations().set(keys[i], imageRecord);
			}
		}
		// A destination without a docx package receives a clone of this document's whole package.
		// When both documents have one, only the parts named by this item's relations are copied.
		// Without a source package, nothing is done.
		if (doc.getDocxPackage() == null && this.getDocument().getDocxPackage() != null)
		{
			doc.setDocxPackage(this.getDocument().getDocxPackage().clone());
		}
		else if (doc.getDocxPackage() != null && this.getDocument().getDocxPackage() != null)
		{
			this.updateXmlParts(doc);
		}

	}

	@Override
	void attachToParagraph(WParagraph owner, int itemPos) throws Exception
	{
		super.attachToParagraph(owner, itemPos);
		this.getDocument().getFloatingItems().add(this);
	}

	@Override
	void detach() throws Exception
	{
		super.detach();

		this.getDocument().getFloatingItems().remove(this);
	}

	private void updateXmlParts(WordDocument destination) throws Exception
	{
		if (this.getRelations().getCount() == 0)
		{
			return;
		}

		String[] keys = new String[getRelations().getCount()];
		getRelations().getKeys().copyTo(keys, 0);
		for (int i = 0; i < Array.getLength(keys); i++)
		{
			DictionaryEntrySupport itemRelation = getRelations().get(keys[i]);
			// Relations whose key ends with hyperlink are left untouched; a null key is treated
			// like a part relation.
			if (itemRelation.getKey() == null || !itemRelation.getKey().toString().endsWith("hyperlink"))
			{
				// Example: target media/image1.png splits into {media, image1.png} and is resolved
				// from each package's word/ container. If the copy returns image3.png, the stored
				// target becomes media/image3.png.
				String[] parts = StringSupport.split(itemRelation.getValue().toString(), new char[] {'/'});
				PartContainer srcContainer = this.getDocument().getDocxPackage().findPartContainer("word/");
				PartContainer destContainer = destination.getDocxPackage().findPartContainer("word/");
				String newPart = updateXmlPartContainer(this.getDocument().getDocxPackage(), srcContainer, destContainer, parts, 0);
				if (!ObjectSupport.equals(newPart, ""))
				{
					itemRelation.setValue(StringSupport.replace(itemRelation.getValue().toString(), parts[Array.getLength(parts) - 1], newPart));
					getRelations().set(keys[i], itemRelation);
				}

			}
		}
	}

	private String updateXmlPartContainer(Package srcPackage, PartContainer srcContainer, PartContainer destContainer, String[] parts, int index) throws Exception
	{
		int i = index;
		String newPart = "";
		// One segment is handled per call. The last segment is copied as a part item; a folder
		// segment is either descended into by recursion or copied whole, and then the loop breaks.
		// With index already past the end, the result stays empty.
		for (; i < Array.getLength(parts); i++)
		{

			if (i >= Array.getLength(parts) - 1)
			{

				newPart = srcContainer.copyXmlPartItems(destContainer, srcPackage, parts[i]);
			}
			else
			{
				String containerName = StringSupport.concat(new Object[] {parts[i], "/"});
				// When the destination already has the folder, both sides step into it and the
				// rest of the path is resolved one level down.
				if (destContainer.getXmlPartContainers().containsKey(containerName))
				{
					destContainer = destContainer.getXmlPartContainers().get(containerName);
					srcContainer = srcContainer.getXmlPartContainers().get(containerName);
					newPart = updateXmlPartContainer(srcPackage, srcContainer, destContainer, parts, i + 1);
				}
				else
				{
					// Otherwise, a new folder container is filled from the source folder with the
					// remaining segments and then added to the destination.
					PartContainer newContainer = new PartContainer();
					newContainer.setName(containerName);
					newPart = srcContainer.getXmlPartContainers().get(containerName).copyXmlPartContainer(newContainer, srcPackage, parts, i + 1);
					destContainer.getXmlPartContainers().add(containerName, newContainer);
				}
				break;
			}
		}
		return newPart;
	}
	
	@Override
	void close() throws Exception
	{
		super.close();
		if (this.m_xmlNode != null)
			this.m_xmlNode.close();

		// Both tables are cleared and dropped, each image record being closed first; the getters
		// build new empty tables if called afterwards.
		if (this.m_relations != null)
		{
			this.m_relations.clear();
			this.m_relations = null;
		}

		if (this.m_imageRelations != null)
		{
			ValueIterator valueIterator = this.m_imageRelations.getValues().iterator();
			while (((Iterator) valueIterator).hasNext())
			{
				ImageRecord rec = (ImageRecord) ((Iterator) valueIterator).next();
				rec.close();
			}
			this.m_imageRelations.clear();
			this.m_imageRelations = null;
		}


	}
}
