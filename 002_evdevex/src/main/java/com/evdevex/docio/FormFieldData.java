/*
 * Holds the settings of one form field in plain fields with paired getters and setters. Each
 * setter stores its argument unchanged and returns the stored value, so a caller can assign and
 * use the value in one expression. No accessor checks or converts its input, and although each one
 * declares Exception, none throws. A few members are package-visible fields with no accessors, so
 * other classes in the package read and write them directly.
 */
package com.evdevex.docio;

class FormFieldData
{
	private String m_name;
	private String m_helpText;
	private String m_statusHelpText;
	/**
	 * Starts as TextInput, because FormFieldType.valueOf(0) returns that shared constant rather
	 * than a new instance.
	 */
	private FormFieldType m_formFieldType = FormFieldType.valueOf(0);
	private boolean m_bCalculateOnExit;
	private String m_marcoOnStart;
	private String m_marcoOnEnd;
	/**
	 * A new field counts as enabled until a caller turns it off.
	 */
	private boolean m_enabled = true;
	private int m_checkboxSize;
	/**
	 * The size type starts as Auto; m_checkboxSize keeps its own value whatever this type is.
	 */
	private CheckBoxSizeType m_checkboxSizeType = CheckBoxSizeType.Auto;
	private String m_defaultText;
	private String m_stringFormat;
	private int m_maxLength;
	/**
	 * This field is package-visible, has no accessor and stays null until other package code
	 * assigns it.
	 */
	WDropDownCollection DropDownItems;
	private boolean m_bIsListBox;
	/**
	 * Ffres and Ffdefres start at zero and are read and written directly; this class gives them no
	 * range or meaning.
	 */
	int Ffres;
	int Ffdefres;
	/**
	 * This field is package-visible but also has the getIsChecked and setIsChecked accessors, so
	 * both routes change the same value.
	 */
	boolean m_bIsChecked;
	boolean getIsChecked()throws Exception {
		return m_bIsChecked;
	}
	boolean setIsChecked(boolean value)throws Exception {
		m_bIsChecked = value;
		return m_bIsChecked;
	}
	boolean getIsListBox()throws Exception {
		return m_bIsListBox;
	}
	boolean setIsListBox(boolean value)throws Exception {
		m_bIsListBox = value;
		return m_bIsListBox;
	}
	int getMaxLength()throws Exception {
		return m_maxLength;
	}
	int setMaxLength(int value)throws Exception {
		m_maxLength = value;
		return m_maxLength;
	}
	String getStringFormat()throws Exception {
		return m_stringFormat;
	}
	String setStringFormat(String value)throws Exception {
		m_stringFormat = value;
		return m_stringFormat;
	}
	String getDefaultText()throws Exception {
		return m_defaultText;
	}
	String setDefaultText(String value)throws Exception {
		m_defaultText = value;
		return m_defaultText;
	}
	CheckBoxSizeType getCheckboxSizeType()throws Exception {
		return m_checkboxSizeType;
	}
	CheckBoxSizeType setCheckboxSizeType(CheckBoxSizeType value)throws Exception {
		m_checkboxSizeType = value;
		return m_checkboxSizeType;
	}
	int getCheckboxSize()throws Exception {
		return m_checkboxSize;
	}
	int setCheckboxSize(int value)throws Exception {
		m_checkboxSize = value;
		return m_checkboxSize;
	}
	boolean getEnabled()throws Exception {
		return m_enabled;
	}
	boolean setEnabled(boolean value)throws Exception {
		m_enabled = value;
		return m_enabled;
	}
	/**
	 * The exit macro is kept in m_marcoOnEnd, and these two methods are the only ones that touch
	 * that field.
	 */
	String getMacroOnExit()throws Exception {
		return m_marcoOnEnd;
	}
	String setMacroOnExit(String value)throws Exception {
		m_marcoOnEnd = value;
		return m_marcoOnEnd;
	}
	String getMarcoOnStart()throws Exception {
		return m_marcoOnStart;
	}
	String setMarcoOnStart(String value)throws Exception {
		m_marcoOnStart = value;
		return m_marcoOnStart;
	}
	String getName()throws Exception {
		return m_name;
	}
	String setName(String value)throws Exception {
		m_name = value;
		return m_name;
	}
	String getHelpText()throws Exception {
		return m_helpText;
	}
	String setHelpText(String value)throws Exception {
		m_helpText = value;
		return m_helpText;
	}
	boolean getCalculateOnExit()throws Exception {
		return m_bCalculateOnExit;
	}
	boolean setCalculateOnExit(boolean value)throws Exception {
		m_bCalculateOnExit = value;
		return m_bCalculateOnExit;
	}
	String getStatusHelpText()throws Exception {
		return m_statusHelpText;
	}
	String setStatusHelpText(String value)throws Exception {
		m_statusHelpText = value;
		return m_statusHelpText;
	}
	FormFieldType getFormFieldType()throws Exception {
		return m_formFieldType;
	}
	/**
	 * There is no null check, so passing null makes getFormFieldType return null instead of the
	 * TextInput default.
	 */
	FormFieldType setFormFieldType(FormFieldType value)throws Exception {
		m_formFieldType = value;
		return m_formFieldType;
	}
	

}
