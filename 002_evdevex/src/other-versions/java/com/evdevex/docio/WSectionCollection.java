package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

/** 
 WSectionCollection represents section collections in the Word document.
*/
public class WSectionCollection extends EntityCollection implements IWSectionCollection
{

	/** 
	 Returns WSection with specified index.
	 
	*/
	public WSection get(int index) throws Exception
	{
		// The cast target is WSection because getTypesOfElement lists WSection as the only element
		// type of this collection.
		return ObjectSupport.<WSection>instanceOf(getInnerList().get(index), WSection.class);
	}


	private static Class<?>[] DEF_ELEMENT_TYPES;
	 static {
		try {
				DEF_ELEMENT_TYPES = new Class[]{WSection.class};
			} catch (Exception e) {
			// Do nothing
		}
	}
	 
	protected Class<?>[] getTypesOfElement() throws Exception 
	{
		return DEF_ELEMENT_TYPES;
	}
	

	/** 
	 Initializes a new instance of the 'WSectionCollection' class.
	 
	 @param doc MS Word document.
	*/
	public WSectionCollection(WordDocument doc) throws Exception
	{
		super(doc, doc);
	}

	/** 
	 Initializes a new instance of the 'WSectionCollection' class without a document.
	*/
	WSectionCollection() throws Exception
	{
		super(null, null);
	}

	/** 
	 Adds a section to the collection.
	 
	 @param section Section to add.
	@return The index of the added section.
	*/
	public int add(IWSection section) throws Exception {
		return super.add(section);
	}

	/** 
	 Returns index of the given section in section collection.
	 
	 @param section Section thats index should be returned.
	@return Index of the section.
	*/
	public int indexOf(IWSection section) throws Exception {
		// Reads the Index stored on the entity itself rather than searching the inner list.
		return ObjectSupport.<Entity>instanceOf(section, Entity.class).Index;
	}
	
	String getText() throws Exception
	{
		String text = "";
		WParagraph lastParagraph = getDocument().getLastParagraph();
		for (int i = 0; i < getCount(); i++)
		{
			text = StringSupport.concat(text, get(i).getText(lastParagraph));
			// A paragraph break goes only between sections, never after the last one, and only
			// when the text does not already end with one. Sections "A" and "B" give "A", a break,
			// then "B".
			if (i < getCount() - 1 && !text.endsWith(ControlChar.ParagraphBreak))
				text = StringSupport.concat(text, ControlChar.ParagraphBreak);
		}
		return text;
	}
}
