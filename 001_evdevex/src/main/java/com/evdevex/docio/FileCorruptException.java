/*
 * Checked exception type raised when a document's content cannot be loaded.
 */
package com.evdevex.docio;

public class FileCorruptException extends Exception {
	
	private static final String DEF_MESSAGE = "Document is corrupted and impossible to load";

	public FileCorruptException() throws Exception
	{
	}
	
}
