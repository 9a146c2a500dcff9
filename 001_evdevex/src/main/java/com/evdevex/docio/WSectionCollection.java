/*
 * WSectionCollection holds a document's sections, with WSection as its only declared element type.
 * getText joins their text, giving each section the document's last paragraph and placing a
 * paragraph break between sections.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

/** Represents the collection of sections in a Word document.
 */
public class WSectionCollection extends EntityCollection implements IWSectionCollection
{
	private static Class<?>[] DEF_ELEMENT_TYPES;
	static
	{
		try
		{
			DEF_ELEMENT_TYPES = new Class<?>[] { WSection.class };
		}
		catch (Exception e)
		{
		}
    }

	@Override
	public WSection get(int index) throws Exception
	{
		return ObjectSupport.instanceOf(getInnerList().get(index), WSection.class);
	}

	@Override
	protected Class<?>[] getTypesOfElement() throws Exception
	{
		return DEF_ELEMENT_TYPES;
	}

	/** ctor
	 * @param doc - Parent document
	 * @throws Exception  */
	public WSectionCollection(WordDocument doc) throws Exception
	{
		super(doc, doc);
	}

	WSectionCollection() throws Exception
	{
		super(null, null);
	}

	@Override
	public int add(IWSection section) throws Exception
	{
		return super.add(section);
	}

	@Override
	public int indexOf(IWSection section) throws Exception
	{
		// Reads the Index value kept on the entity rather than searching the list.
		return ObjectSupport.instanceOf(section, Entity.class).Index;
	}

	String getText() throws Exception
	{
		String text = "";
		WParagraph lastParagraph = getDocument().getLastParagraph();

		for (int i = 0; i < getCount(); i++)
		{
			text = StringSupport.concat(text, get(i).getText(lastParagraph));

			// A break is added after every section except the last, unless the text already ends
			// with one. Sections "A" and "B" give "A", a break, then "B".
			if ((i < getCount() - 1) && (!text.endsWith(ControlChar.ParagraphBreak)))
				text = StringSupport.concat(text, ControlChar.ParagraphBreak);
		}
		return text;
	}
}
