package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

import java.nio.charset.Charset;

/** 
 * Base class for reference records. Implements Clone.
*/
abstract class ReferenceRecord implements Cloneable
{
	/** 
	 * Gets the VbaScript's name.
	 * 
	 * @return VbaScript's name
	 * @throws Exception
	*/
	abstract String getName() throws Exception;

	/** 
	 * sets the VbaScript's name.
	 * 
	 * @param value VbaScript's name
	 * @return VbaScript's name is returned 
	 * @throws Exception
	*/
	abstract String setName(String value) throws Exception;

	/** 
	  Gets the VbaScript's encoding.
	 * 
	 * @return VbaScript's encoding
	 * @throws Exception
	*/
	abstract Charset getEncodingType() throws Exception;

	/** 
	 * sets the VbaScript's encoding
	 * 
	 * @param value VbaScript's encoding
	 * @return VbaScript's encoding is returned 
	 * @throws Exception
	*/
	abstract Charset setEncodingType(Charset value) throws Exception;

	/** 
	 * Parse the dir record values
	 * 
	 * @param dirData Dir record
	 * @throws Exception
	*/
	abstract void parseRecord(StreamSupport dirData) throws Exception;

	/** 
	 * serializes a dir record 
	 * 
	 * @param dirData Dir data
	 * @throws Exception
	*/
	abstract void serializeRecord(StreamSupport dirData) throws Exception;

	/** 
	 * Clones a record.
	 * Creating a new object that is a copy of the current instance.
	 * 
	 * @return The cloned record, or null if cloning fails
	*/
	@Override
	protected ReferenceRecord clone()
	{
		try	{
			// Object.clone makes a shallow copy. The subclass fields are Strings, Charset, UUID
			// and primitives, which are all immutable, so the copy shares nothing it can change.
			// The method returns null only if cloning throws.
			return (ReferenceRecord)super.clone();
		} catch (Exception e) {
			return null;
		}
	}
}
