package com.evdevex.docio;

/** 
 * Collection of reference records
*/
class ReferenceRecordsCollection extends CollectionBase<ReferenceRecord>
{
	/** 
	 * Reference to parents structure
	*/
	private VbaProject m_parent;

	/** 
	 * Initializes a new instance of the ReferenceRecordsCollection class.
	 * 
	 * @throws Exception
	*/
	public ReferenceRecordsCollection() throws Exception
	{
		super(ReferenceRecord.class);
	}

	/** 
	 * Adds new reference record to the collection.
	 * 
	 * @param type The Reference record type
	 * @return Return the reference record object
	 * @throws Exception
	*/
	ReferenceRecord add(VbaReferenceType type) throws Exception
	{
		ReferenceRecord record = null;
		// Matching uses the text from toString, so these labels must match VbaReferenceType's
		// names exactly. Any other type leaves record null, and null is what gets added and
		// returned.
		switch (type.toString())
		{
			case "ReferenceControl":
				record = new ReferenceControlRecord();
				break;
			case "ReferenceOriginal":
				record = new ReferenceOriginalRecord();
				break;
			case "ReferenceProject":
				record = new ReferenceProjectRecord();
				break;
			case "ReferenceRegister":
				record = new ReferenceRegisterRecord();
				break;
			default:
				break;
		}
		add(record);
		return record;
	}

	/**
	 * dispose.
	 * @throws Exception 
	 */
	void dispose() throws Exception
	{
		super.clear();
	}

	/** 
	 * Clones this reference records collection.
	 * 
	 * @param parent New parent of the object.
	 * @return Return the Clone.
	 * @throws Exception
	*/
	ReferenceRecordsCollection clone(VbaProject parent) throws Exception
	{
		ReferenceRecordsCollection references = (ReferenceRecordsCollection)super.clone();
		references.m_parent = parent;
		for (int i = 0; i < getInnerList().getCount(); i++)
		{
			ReferenceRecord item = getInnerList().get(i);
			// Each record is cloned on its own, so the copy holds separate record objects from
			// this collection.
			references.add(item.clone());
		}
		return references;
	}
}
