/*
 * A header section holding a list of mapped strings, empty when built.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class CenterHeader extends HeaderSection
	{

	ListSupport<String> MappedValues;
		CenterHeader()
		{
			try {
				MappedValues = new ListSupport<String>(String.class);
			} catch (Exception e) {
			}

		}

	}
