/*
 * WSeqField is a SEQ field that keeps its caption name in m_fieldValue and a numbering format.
 * Setting either one rebuilds the field code as " SEQ ", the name, and the formatting switches.
 * The format setter first recomputes the switch string through convertSwitchesToString, which
 * appends at most one numbering switch after the base class switches.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;

/** Represents a SEQ field.
 */
public class WSeqField extends WField
{
	private CaptionNumberingFormat m_numberFormat = CaptionNumberingFormat.valueOf(-1);

	@Override
	public EntityType getEntityType() throws Exception
	{
		return EntityType.SeqField;
	}

	@Override
	public String getFormattingString() throws Exception
	{
		return m_formattingString;
	}

	public CaptionNumberingFormat getNumberFormat() throws Exception
	{
		return m_numberFormat;
	}
	/** specifies the numberformat for SeqField*/
	public CaptionNumberingFormat setNumberFormat(CaptionNumberingFormat value) throws Exception
	{
		m_numberFormat = value;
		// The switch string is recomputed before the field code, so the new code carries the new
		// numbering switch.
		m_formattingString = this.convertSwitchesToString();

		// Example: caption "Figure" with format Roman gives " SEQ Figure \* ROMAN" when the base
		// switches are empty. The code is left alone during internal manipulation.
		if (!getDocument().isInternalManipulation())
			setFieldCode(StringSupport.concat(StringSupport.concat(" SEQ ", this.getCaptionName()), m_formattingString));
		return value;
	}

	/** specifies the name of seqfield*/
	public String getCaptionName() throws Exception
	{
		return m_fieldValue;
	}
	public String setCaptionName(String value) throws Exception
	{
		m_fieldValue = value;

		// The field code is rebuilt only outside opening and mail merge, and only once the field
		// has an end.
		if (!getDocument().getIsOpening() && !getDocument().getIsMailMerge() && getFieldEnd() != null)
			setFieldCode(StringSupport.concat(StringSupport.concat(" SEQ ", m_fieldValue), m_formattingString));
		return value;
	}

	/** ctor
	 * @param doc
	 * @throws Exception  */
	public WSeqField(IWordDocument doc) throws Exception
	{
		super(doc);
	}

	//  internal ctor for converting from WField
	protected WSeqField(WField field) throws Exception
	{
		super(field.getDocument());
	}

	private void clearSwitchString() throws Exception
	{
		// Removes any of the three numbering switches from the stored formatting string before a
		// new one is chosen.
		m_formattingString = StringSupport.replace(m_formattingString, "\\* ARABIC", "");
		m_formattingString = StringSupport.replace(m_formattingString, "\\* ALPHABETIC", "");
		m_formattingString = StringSupport.replace(m_formattingString, "\\* ROMAN", "");
	}

	/** Convert formatting switches to string value. */
	@Override
	protected String convertSwitchesToString() throws Exception
	{
		String switches = "";

		// Matches on the enum's string form; any other value adds no numbering switch and leaves
		// the stored string untouched.
		switch (m_numberFormat.toString())
		{
			case "Number":
				clearSwitchString();
				switches = StringSupport.concat(switches, " \\* ARABIC");
				break;
			case "Alphabetic":
				clearSwitchString();
				switches = StringSupport.concat(switches, " \\* ALPHABETIC");
				break;
			case "Roman":
				clearSwitchString();
				switches = StringSupport.concat(switches, " \\* ROMAN");
				break;
        default:
            break;
        
		}

		switches = StringSupport.concat(super.convertSwitchesToString(), switches);

		return switches;
	}
}
