/*
 * Declares two abstract hooks that subclasses implement to read math elements from an
 * XmlReaderSupport, with no shared state.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.xml.XmlReaderSupport;

abstract class DocumentParser
{
	/**
	 * Subclasses return the run format they read for the given element.
	 */
	abstract IOfficeRunFormat parseMathControlFormat(XmlReaderSupport reader, IOfficeMathFunctionBase element) throws Exception;

	abstract void parseMathRun(XmlReaderSupport reader, IOfficeMathRunElement element) throws Exception;

}
