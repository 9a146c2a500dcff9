package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;

/*
 * <summary> Represents a conditional formatting list of table.
 * </summary>
 */
public class ConditionalFormattingStyleCollection extends CollectionImpl {

	//#region Fields

	/*
	 * The owning document.
	 */
	private IWordDocument m_doc = null;

	//#endregion

	//#region Properties

	/*
	 * <summary> Gets IWordDocument.
	 * </summary>
	 */
	IWordDocument getDocumentData() throws Exception {
		return m_doc;
	}

	/*
	 * <summary> Gets a ConditionalFormattingStyle with the specified type of the formatting.
	 * </summary>
	 * <param name="formattingType">The type of the formatting.</param>
	 * <returns>ConditionalFormattingStyle with the specified style type.</returns>
	 */
	public ConditionalFormattingStyle get(ConditionalFormattingType formattingType) throws Exception {
		ConditionalFormattingStyle style = null;
		for (int i = 0; i < getInnerList().getCount(); i++)
		{
			// Types are matched by getEnumValue, so an instance from valueOf(int) finds the style
			// of the equal constant. Returns null when no style has the type.
			if (ObjectSupport.instanceOf(getInnerList().get(i), ConditionalFormattingStyle.class).getConditionalFormattingType().getEnumValue() == formattingType.getEnumValue())
			{
				style = ObjectSupport.instanceOf(getInnerList().get(i), ConditionalFormattingStyle.class);
				break;
			}
		}
		return style;
	}

	//#endregion

	//#region Constructor

	/*
	 * <summary> Initializes a new instance of ConditionalFormattingStyleCollection.
	 * </summary>
	 */
	ConditionalFormattingStyleCollection(WordDocument doc) throws Exception 
	{
		// 12 equals the number of ConditionalFormattingType values; add keeps at most one style
		// per type.
		super(doc, doc, 12);
		m_doc = ObjectSupport.instanceOf(doc, IWordDocument.class);
	}

	//#endregion

	//#region Methods

	/*
	 * <summary> Add ConditionalFormattingStyle to the list.
	 * </summary>
	 * <param name="conditionalFormattingType">The type formatting.</param>
	 */
	public ConditionalFormattingStyle add(ConditionalFormattingType conditionalFormattingType) throws Exception {
		ConditionalFormattingStyle conditionalStyle;
		// An empty list needs no duplicate check.
		if (getInnerList().getCount() > 0) 
		{
			// Checks style already exist in the collection or not.
			boolean styleAlreadyExist = false;
			int innerListCount = getInnerList().getCount();
			for (int i = 0; i < innerListCount; i++)
			{
				// Any existing style of the same type makes add throw ArgumentException instead of
				// adding a second one.
				if (ObjectSupport.instanceOf(getInnerList().get(i), ConditionalFormattingStyle.class).getConditionalFormattingType().getEnumValue() == conditionalFormattingType.getEnumValue())
				{
					styleAlreadyExist = true;
					break;
				}
				styleAlreadyExist = false;
			}

			if (!styleAlreadyExist)
			{
				// The new style is created for this collection's document.
				conditionalStyle = new ConditionalFormattingStyle(conditionalFormattingType, getDocumentData());
				getInnerList().add(conditionalStyle);
			}
			else // If the given style type already exist in the collection, throw an exception.
			{
				throw new ArgumentException("The given style already exist in the collcetion");
			}
		}
		else // For first time creates a new instance of ConditionalFormattingStyle.
		{
			conditionalStyle = new ConditionalFormattingStyle(conditionalFormattingType, getDocumentData());
			getInnerList().add(conditionalStyle);
		}
		return conditionalStyle;
	}

	/*
	 * <summary> Removes a given ConditionalFormattingStyle from the list.
	 * </summary>
	 * <param name="conditionalFormattingStyle">The conditional formatting style.</param>
	 */
	public void remove(ConditionalFormattingStyle conditionalFormattingStyle) throws Exception {
		getInnerList().remove(conditionalFormattingStyle);
	}

	//#endregion

}
