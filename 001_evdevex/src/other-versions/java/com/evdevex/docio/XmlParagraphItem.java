package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * Paragraph item that holds raw XML as a stream together with the relations and images it refers
 * to. While attached to a paragraph it is listed among the document's floating items.
 */
class XmlParagraphItem extends ParagraphItem
{



	private StreamSupport m_xmlNode = null;

	/**
	 * Each entry's key is tested for a "hyperlink" suffix. Its value is a '/'-separated part path.
	 */
	private DictionarySupport<String, DictionaryEntrySupport> m_relations;

	String m_shapeHyperlink;

	/**  
	 * Private member variable that contains the shape image for the particular XmlParagraphItem 
	 *  
	 */
	private DictionarySupport<String, ImageRecord> m_imageRelations;

	private int m_zOrderPosition;

	private boolean m_hasNestedImageRelations = false;

	ParagraphItemCollection MathParaItemsCollection;

	//#region Properties


	/** 
	 * Gets or sets the reference for the DictionarySupport that holds image relationships' data of item.
	 *  
	 */
	DictionarySupport<String, ImageRecord> getImageRelations() throws Exception
	{
		if (m_imageRelations == null)
			m_imageRelations = new DictionarySupport<String, ImageRecord>(String.class, ImageRecord.class);

		return m_imageRelations;
	}

	/** 
	 * Gets or sets the reference for the DictionarySupport that holds relationships' data of item.
	 *  
	 */
	DictionarySupport<String, DictionaryEntrySupport> getRelations() throws Exception
	{
		if (m_relations == null)
			m_relations = new DictionarySupport<String, DictionaryEntrySupport>(String.class, DictionaryEntrySupport.class);

		return m_relations;
	}

	/** 
	 * Gets or sets xml node that holds all information of item.
	 *  
	 */
	StreamSupport getDataNode() throws Exception
	{
		return m_xmlNode;
	}

	StreamSupport setDataNode(StreamSupport value) throws Exception
	{
		m_xmlNode = value;
		return value;
	}

	/** 
	 * Gets or sets CharacterFormat of the XmlParagraphItem.
	 *  
	 */
	WCharacterFormat getCharacterFormat() throws Exception
	{
		return m_charFormat;
	}

	WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception
	{
		m_charFormat = value;

		return value;
	}

	/** 
	 * Gets or sets the z orderindex of the XmlParagraphItem.
	 *  
	 */
	int getZOrderIndex() throws Exception
	{
		return m_zOrderPosition;
	}

	int setZOrderIndex(int value) throws Exception
	{
		m_zOrderPosition = value;
		return value;
	}


	/** 
	 * Gets the entity type of the Xml paragraph item.
	 *  
	 */
	@Override public EntityType getEntityType() throws Exception
	{
		return EntityType.XmlParaItem;
	}

	/** 
	 * Gets or sets whether the item has nested image relations.
	 *  
	 */
	boolean getHasNestedImageRelations() throws Exception
	{
		return m_hasNestedImageRelations;
	}

	boolean setHasNestedImageRelations(boolean value) throws Exception
	{
		m_hasNestedImageRelations = value;
		return value;
	}
	//#endregion

	//#region Contructors

	public XmlParagraphItem(StreamSupport xmlNode, IWordDocument wordDocument) throws Exception
	{
		super((WordDocument)ObjectSupport.instanceOf(wordDocument, WordDocument.class));
		m_xmlNode = xmlNode;

		// The character format is owned by this item.
		m_charFormat = new WCharacterFormat(wordDocument);
		this.m_charFormat.setOwner(this);
	}
	//#endregion

	//#region Methods

	void applyCharacterFormat(WCharacterFormat charFormat) throws Exception
	{
		// A null format keeps the current one.
		if (charFormat != null)
			this.m_charFormat = (WCharacterFormat)ObjectSupport.instanceOf(charFormat.cloneInt(), WCharacterFormat.class);
	}

	/** 
	 * Creates a duplicate of the item.
	 *  
	 */
	@Override
	protected Object cloneImpl() throws Exception
	{
		// The copy gets its own relation dictionaries, so adding to or clearing one never affects
		// the other.
		XmlParagraphItem item = (XmlParagraphItem)ObjectSupport.instanceOf(super.cloneImpl(), XmlParagraphItem.class);

		if (m_charFormat != null)
			item.getCharacterFormat().importContainer(m_charFormat);

		if (item.m_xmlNode != null)
			item.m_xmlNode = UtilityMethods.cloneStream((MemoryStreamSupport)ObjectSupport.instanceOf(m_xmlNode, MemoryStreamSupport.class));

		item.m_relations = new DictionarySupport<String, DictionaryEntrySupport>(String.class, DictionaryEntrySupport.class);

		//if not equal to null, Clone Relations */
		if (m_relations != null)
		{
			Iterator iterator = m_relations.getKeys().iterator();
			while (iterator.hasNext())
			{
				String key = (String)iterator.next();
				DictionaryEntrySupport srcRel = m_relations.get(key);
				// Key and value are rebuilt as strings in a new entry, so the copy can rewrite its
				// paths without changing the source.
				DictionaryEntrySupport relEntry = new DictionaryEntrySupport((String)ObjectSupport.ObjectToPrimitive(srcRel.getKey(), "String"), (String)ObjectSupport.ObjectToPrimitive(srcRel.getValue(), "String"));
				item.getRelations().add(key, relEntry);
			}

		}

		item.m_imageRelations = new DictionarySupport<String, ImageRecord>(String.class, ImageRecord.class);

		if (m_imageRelations != null)
		{
			Iterator iterator = m_imageRelations.getKeys().iterator();
			while (iterator.hasNext())
			{
				String key = (String)iterator.next();
				// ImageRecord objects are shared with the source until cloneRelationsTo reloads
				// them into the target document.
				item.getImageRelations().add(key, m_imageRelations.get(key));
			}
		}

		return item;
	}

	/** 
	 * Clone relations' data.
	 *  
	 */
	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		super.cloneRelationsTo(doc, nextOwner);

		// Keys are copied to an array first because the loop replaces values in the same
		// dictionary. Each image is reloaded through the destination document's image collection.
		if (getImageRelations().getCount() > 0)
		{
			String[] keys = null; //Replace Keys of imagerelations
			keys = new String[getImageRelations().getCount()];
			getImageRelations().getKeys().copyTo(keys, 0);

			for (int i = 0; i < Array.getLength(keys); i++)
			{
				ImageRecord imageRecord;
				imageRecord = ((ImageRecord)getImageRelations().get(keys[i]));
				if (imageRecord.getIsMetafile())
				{
					// Metafiles go through loadMetaFileImage with the raw bytes. All other images
					// go through loadImage.
					imageRecord = doc.getImages().loadMetaFileImage(imageRecord.m_imageBytes, true);
				}
				else
				{
					imageRecord = doc.getImages().loadImage(imageRecord.getImageBytes());
				}
				getImageRelations().set(keys[i], imageRecord);
			}
		}

		//Check whether destination document contains docx package
		if (doc.getDocxPackage() == null && this.getDocument().getDocxPackage() != null)
		{
			//If source document contain docx package, then clone it
			doc.setDocxPackage(this.getDocument().getDocxPackage().clone());
		}
		else if (doc.getDocxPackage() != null && getDocument().getDocxPackage() != null)
		{
			//Else Update the xml parts.
			updateXmlParts(doc);
		}
	}


	/** 
	 * Attaches a document object model to this paragraph.
	 *  
	 */
	@Override
	void attachToParagraph(WParagraph owner, int itemPos) throws Exception
	{
		super.attachToParagraph(owner, itemPos);
		// Must stay paired with the removal in detach.
		getDocument().getFloatingItems().add(this);
	}

	/** 
	 * Detaches a document object model to this paragraph.
	 *  
	 */
	@Override
	void detach() throws Exception
	{
		super.detach();
		getDocument().getFloatingItems().remove(this);
	}

	/** 
	 * Updates the custom xml parts when cloning the word document.
	 *  
	 */
	private void updateXmlParts(WordDocument destination) throws Exception
	{
		// Hyperlink relations are skipped. For the others the target part is copied under "word/"
		// and the last path segment is rewritten. Example: "embeddings/a.xml" becomes
		// "embeddings/a1.xml" if the copy returns "a1.xml". An empty result leaves the value as it
		// is.
		if (this.getRelations().getCount() == 0)
			return;

		//Update custom xml parts and replace new Keys
		String[] keys = null;
		keys = new String[this.getRelations().getCount()];
		this.getRelations().getKeys().copyTo(keys, 0);
		for (int i = 0; i < Array.getLength(keys); i++)
		{
			DictionaryEntrySupport itemRelation;
			itemRelation = (DictionaryEntrySupport)this.getRelations().get(keys[i]);

			//Check for hyperlink
			if (itemRelation.getKey() == null || !itemRelation.getKey().toString().endsWith("hyperlink"))
			{
				// A null key counts as non-hyperlink.
				String[] parts = StringSupport.split(itemRelation.getValue().toString(), '/');
				PartContainer srcContainer = this.getDocument().getDocxPackage().findPartContainer("word/");
				PartContainer destContainer = destination.getDocxPackage().findPartContainer("word/");


				String newPart = updateXmlPartContainer(this.getDocument().getDocxPackage(), srcContainer, destContainer, parts, 0);
				if (!ObjectSupport.equals(newPart, ""))
				{

					itemRelation.setValue(StringSupport.replace(itemRelation.getValue().toString(), parts[Array.getLength(parts) - 1], newPart));
					this.getRelations().set(keys[i], itemRelation);
				}
			}
		}
	}

	/**
	 * Walks parts from index one folder at a time. The last segment is copied as a part. An
	 * existing destination folder is entered by recursion. A missing one is built by copying the
	 * whole source subtree from that folder. The source must hold every folder on the path.
	 * Returns "" when index is past the end.
	 */
	private String updateXmlPartContainer(Package srcPackage, PartContainer srcContainer, PartContainer destContainer, String[] parts, int index) throws Exception
	{
		String newPart = "";
		{
			for (int i = index; i < Array.getLength(parts); i++)
			{
				//Update Xml parts of current part container.
				if (i >= Array.getLength(parts) - 1)
				{
					newPart = srcContainer.copyXmlPartItems(destContainer, srcPackage, parts[i]);
					continue;
				}
				//Search for Next part container.
				String containerName = StringSupport.concat(parts[i], "/");
				if (destContainer.getXmlPartContainers().containsKey(containerName))
				{
					destContainer = (PartContainer)destContainer.getXmlPartContainers().get(containerName);
					srcContainer = (PartContainer)srcContainer.getXmlPartContainers().get(containerName);
					newPart = updateXmlPartContainer(srcPackage, srcContainer, destContainer, parts, i + 1);
					// The recursive call has handled the rest of the path.
					break;
				}
				else
				{
					PartContainer newContainer = new PartContainer();
					newContainer.setName(containerName);
					newPart = ((PartContainer)srcContainer.getXmlPartContainers().get(containerName)).copyXmlPartContainer(newContainer, srcPackage, parts, i + 1);
					destContainer.getXmlPartContainers().add(containerName, newContainer);
					break;
				}
			}
		}
		return newPart;
	}

	@Override
	void close() throws Exception
	{
		super.close();

		// Every ImageRecord is closed. Records still shared with another item through cloneImpl
		// are closed for both.
		if (m_xmlNode != null)
			m_xmlNode.close();

		if (m_relations != null)
		{
			m_relations.clear();
			m_relations = null;
		}

		if (m_imageRelations != null)
		{
			Iterator iterator = m_imageRelations.getValues().iterator();
			while (iterator.hasNext())
			{
				ImageRecord rec = (ImageRecord)iterator.next();
				rec.close();
			}

			m_imageRelations.clear();
			m_imageRelations = null;
		}
	}



	//#endregion
}
