/*
 * Parses a field's instruction text into either a merge field name with fitMailMerge set, or a
 * plain value taken from quoted or trimmed text.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.lang.reflect.Array;
import java.util.regex.Pattern;

class PseudoMergeField {

	private String m_name;
	private String m_value;
	private boolean m_fitMailMerge;

	String getName() throws Exception {
		return m_name;
	}

	String getValue() throws Exception {
		return m_value;
	}

	String setValue(String value) throws Exception {
		m_value = value;
		return value;
	}

	boolean getFitMailMerge() throws Exception {
		return m_fitMailMerge;
	}

	PseudoMergeField(String fieldText) throws Exception {
		// The do/while(false) gives a single exit via break; null text leaves name and value null
		// and fitMailMerge false.
		do {
			if (fieldText == null) {
				break;
			}
			if (fieldText.indexOf("MERGEFIELD") == -1) {
				// Take the quoted text as the value, or the whole trimmed text if unquoted.
				char[] splitter = new char[] { '"' };
				// Limit -1 keeps trailing empty parts, so "abc" wrapped in quotes splits into
				// three parts with abc in the middle. Any count other than one or three gives an
				// empty value.
				String[] textParts = fieldText.split(StringSupport.charAltsToRegex(splitter), -1);
				if (Array.getLength(textParts) == 1) {
					m_value = StringSupport.trim(fieldText);
				} else if (Array.getLength(textParts) == 3) {
					m_value = textParts[1];
				} else {
					m_value = "";
				}
				break;
			}
			// Captures the text after MERGEFIELD, whitespace and an optional opening quote, up to
			// a required closing quote. On this path m_value stays null.
			Pattern nameExp = Pattern.compile(MatchSupport.trimPattern(
					"MERGEFIELD\\s+\"?([^\"]+)\""));
			MatchSupport match = MatchSupport.mk(nameExp, fieldText);
			if (match.getGroups().getCount() > 1) {
				m_name = match.getGroups().get(1).getValue();
				m_fitMailMerge = true;
			}
		} while (false);
	}

}
