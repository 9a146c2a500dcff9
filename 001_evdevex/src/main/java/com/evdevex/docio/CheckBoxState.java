/*
 * Holds the font and value strings of a checkbox and the content-control properties it belongs to.
 * When either string is set and those properties exist, changeCheckboxState is called again with
 * the current checked state. This happens only while the document is neither opening nor cloning.
 * getAsString joins both strings for comparison or output, and compare checks them for equality.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

public class CheckBoxState
{
	private ContentControlProperties m_contentControlProperties;

	ContentControlProperties getContentControlProperties() throws Exception
	{
		return m_contentControlProperties;
	}

	ContentControlProperties setContentControlProperties(ContentControlProperties value) throws Exception
	{
		m_contentControlProperties = value;
		return value;
	}
	
	private String m_Font;

	public String getFont() throws Exception
	{
		return m_Font;
	}

	public String setFont(String value) throws Exception
	{
		m_Font = value;
		// The redraw is skipped during load and clone, so the read values are stored without side
		// effects.
		if (getContentControlProperties() != null && !getContentControlProperties().getDocument().getIsOpening() && !getContentControlProperties().getDocument().getIsCloning())
		{
			getContentControlProperties().changeCheckboxState(getContentControlProperties().getIsChecked());
		}
		return value;
	}
	
	private String m_Value;

	public String getValue() throws Exception
	{
		return m_Value;
	}

	public String setValue(String value) throws Exception
	{
		m_Value = value;
		if (getContentControlProperties() != null && !getContentControlProperties().getDocument().getIsOpening() && !getContentControlProperties().getDocument().getIsCloning())
		{
			getContentControlProperties().changeCheckboxState(getContentControlProperties().getIsChecked());
		}
		return value;
	}

	StringBuilderSupport getAsString() throws Exception
	{
		StringBuilderSupport propString = new StringBuilderSupport();
		// Each value is followed by a semicolon; font "F" and value "V" give "F;V;".
		propString.append(StringSupport.concat(new Object[]{getFont(),  ";"}));
		propString.append(StringSupport.concat(new Object[]{getValue(),  ";"}));
		return propString;
	}

	boolean compare(CheckBoxState checkBoxState) throws Exception
	{
		// Two states match only when both font and value are equal under ObjectSupport.equals.
		if (!(ObjectSupport.equals(getFont(), checkBoxState.getFont()) && ObjectSupport.equals(getValue(), checkBoxState.getValue())))
		{
			return false;
		}
		
		return true;
	}
}
