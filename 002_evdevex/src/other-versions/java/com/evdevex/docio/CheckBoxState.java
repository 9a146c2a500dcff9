/*
 * Holds the font and value shown for one state of a check box content control. Changing either one
 * re-applies the control's current checked state so the new appearance takes effect. That refresh
 * happens only after setContentControlProperties has attached the properties, and only when their
 * document is neither opening nor cloning.
 */
package com.evdevex.docio;

/** CheckBoxState */
public class CheckBoxState {
	/**
	 * The properties this state is attached to. While null, setFont and setValue only store their
	 * argument.
	 */
	private ContentControlProperties m_contentControlProperties;
	
	/**
	 * Gets ContentControl Properties Value.
	 * 
	 * @return ContentControlProperties.
	 */
	ContentControlProperties getContentControlProperties() throws Exception {
		return m_contentControlProperties;
	}

	/**
	 * Sets ContentControl Properties Value.
	 * 
	 * @param value Value of ContentControlProperties.
	 */
	ContentControlProperties setContentControlProperties(
			ContentControlProperties value) throws Exception {
		return (m_contentControlProperties = value);
	}
	
	/**
	 * Font Value - Font to be applied to the CheckBoxState.
	 */
	
	private String m_Font; 
	
	public String getFont() throws Exception{
		return m_Font;
	}
	
	public String setFont(String font) throws Exception{
		m_Font = font;
		// Redraws with the unchanged checked flag, so only the font or value changes, not whether
		// the box is checked. The refresh is skipped during opening and cloning.
		if (this.getContentControlProperties() != null
				&& !this.getContentControlProperties().getDocument()
						.getIsOpening()
				&& !this.getContentControlProperties().getDocument()
						.getIsCloning()) {
			getContentControlProperties().changeCheckboxState(
					getContentControlProperties().getIsChecked());
		}
		return font;
	}
	
	/**
	 * Value of CheckBox Which to be applied to the checkBoxState.
	 */
	
	private String m_Value;
	
	public String getValue() throws Exception{
		return m_Value;
		
	}
	
	public String setValue(String value) throws Exception{
		m_Value = value;
		// The same refresh as setFont, so setValue and setFont can be called in any order. Each
		// returns its own argument.
		if (this.getContentControlProperties() != null
				&& !this.getContentControlProperties().getDocument()
						.getIsOpening()
				&& !this.getContentControlProperties().getDocument()
						.getIsCloning()) {
			getContentControlProperties().changeCheckboxState(
					getContentControlProperties().getIsChecked());
		}		
		return value;
	}
}
