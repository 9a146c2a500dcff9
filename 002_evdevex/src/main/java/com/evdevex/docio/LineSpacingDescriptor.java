package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;

/**
 * The class LineSpacingDescriptor.
 */
class LineSpacingDescriptor {

	/**
	 * Line value in twips. While the multiple flag is clear, its sign carries the rule: negative
	 * means Exactly, zero or positive means AtLeast.
	 */
	private short m_dyaLine;

	/**
	 * Get line spacing value in twips.
	 *
	 * @return m_dyaline
	 * @throws Exception while getting w:line value
	 */
	short getLineSpacing() throws Exception {
		return (short) Math.abs(m_dyaLine);
	}

	/**
	 * Sets the line spacing value in twips.
	 *
	 * @param value as line spacing value to set
	 * @return lineSpacing value to set
	 * @throws Exception is thrown if trying to set unsupported line rule such as Multiple,
	 * Sets w:line value based on w:lineRule
	 */
	short setLineSpacing(short value) throws Exception {
		// The value is stored under the current rule, so set the rule first. Multiple is rejected.
		// Exactly stores the negation, so 240 becomes -240.
		switch (getLineSpacingRule().toString()) {
			case "AtLeast":
				m_dyaLine = value;
				break;
			case "Exactly":
				m_dyaLine = (short) -(value);
				break;
			default:
				throw new Exception("Trying to set unsupported line spacing rule.");
		}
		return value;
	}

	/**
	 * Gets line spacing rule
	 *
	 * @return LineSpacingRule
	 * @throws Exception is thrown while getting w:lineRule property
	 */
	LineSpacingRule getLineSpacingRule() throws Exception {
		// With the flag set, a positive value reads as Multiple and zero or negative as Exactly.
		if (m_fMultLinespace) {
			return m_dyaLine > 0 ? LineSpacingRule.Multiple : LineSpacingRule.Exactly;
		} else {
			if (m_dyaLine < 0) {
				return LineSpacingRule.Exactly;
			} else {
				return LineSpacingRule.AtLeast;
			}
		}
	}

	/**
	 * Sets line spacing rule.
	 *
	 * @param lineSpacingRule as Line spacing rule
	 * @return LineSpacingRule
	 * @throws Exception is thrown while setting w:lineRule property
	 */
	LineSpacingRule setLineSpacingRule(LineSpacingRule lineSpacingRule) throws Exception {
		// Rule names other than these three leave both fields unchanged.
		switch (lineSpacingRule.toString()) {
			case "AtLeast":
				m_fMultLinespace = false;
				m_dyaLine = (short) (Math.abs(m_dyaLine));
				break;
			case "Exactly":
				m_fMultLinespace = false;
				// A zero value stays 0 here, so choosing Exactly with a zero value reads back as
				// AtLeast.
				m_dyaLine = (short) -(Math.abs(m_dyaLine));
				break;
			case "Multiple":
				m_fMultLinespace = true;
				m_dyaLine = (short) Math.abs(m_dyaLine);
				break;
		}

		return lineSpacingRule;
	}

	private boolean m_fMultLinespace;

	/**
	 * Initializes a new instance of the LSPD class.
	 *
	 * @throws Exception exception is thrown while working with lineSpacing values.
	 */
	LineSpacingDescriptor() throws Exception {
	}

	/**
	 * Initializes a new instance of the LSPD class.
	 *
	 * @param operand operand data which having line spacing information
	 * @throws Exception is thrown while parsing the byte array
	 */
	LineSpacingDescriptor(byte[] operand) throws Exception {
		parse(operand);
	}

	/**
	 * Reads the line spacing value and the multiple-spacing flag from the operand.
	 *
	 * @param operand 4-byte operand data
	 * @throws Exception is thrown while parsing the byte array
	 */
	void parse(byte[] operand) throws Exception {
		// Bytes 0-1 hold the signed value. Any nonzero content in bytes 2-3 sets the flag.
		m_dyaLine = BitConverterSupport.toInt16(operand, 0);
		if (BitConverterSupport.toInt16(operand, 2) != 0) {
			m_fMultLinespace = true;
		} else {
			m_fMultLinespace = false;
		}
	}

	/**
	 * Writes the line spacing value and the multiple-spacing flag to a 4-byte operand.
	 *
	 * @return operand data
	 * @throws Exception is thrown while converting the values to bytes
	 */
	byte[] save() throws Exception {
		byte[] operand = new byte[4];
		ArraySupport.copyTo(BitConverterSupport.getBytes(m_dyaLine), operand, 0);
		boolean fMultLinespace;
		if (m_fMultLinespace) {
			fMultLinespace = (m_fMultLinespace);
			// Only byte 2 is written and byte 3 stays 0, which parse still reads as a set flag.
			operand[2] = (byte) (fMultLinespace ? 1 : 0);
		} else {
			fMultLinespace = (m_fMultLinespace);
			operand[2] = (byte) (fMultLinespace ? 1 : 0);
		}
		return operand;
	}
}
