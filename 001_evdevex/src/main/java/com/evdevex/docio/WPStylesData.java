/*
 * Gives read access to style data held by a tables object, passing its style sheet info and
 * definition records through and finding a record by style ID.
 */
package com.evdevex.docio;

import java.lang.reflect.Array;

class WPStylesData
{
	private WPTablesData m_tablesData;
	WPStylesData(WPTablesData tables) throws Exception
	{
		m_tablesData = tables;
	}
	StyleSheetInfoRecord getStyleSheetInfo() throws Exception
	{
		return m_tablesData.getStyleSheetInfo();
	}
	StyleDefinitionRecord[] getStyleDefinitions() throws Exception
	{
		return m_tablesData.getStyleDefinitions();
	}
	StyleDefinitionRecord getStyleRecordByID(int styleID) throws Exception
	{
		// Linear scan that fetches the array again on each pass; the first record with a matching
		// ID wins.
		for (int i = 0; i < Array.getLength(getStyleDefinitions()); i++)
		{
			StyleDefinitionRecord record;
			record = getStyleDefinitions()[i];
			if (record .getStyleId() == styleID)
			{
				return record;
			}
		}
		// Reached when no record has the ID, including when the array is empty.
		return null;
	}
}
