package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Holds a document's mail merge options in a table keyed by the byte constants below. Only options
 * that were set are stored; each getter falls back to a fixed default for the rest. Every key must
 * keep a distinct value, or two options would overwrite each other.
 */
public class MailMergeSettings
{
	/// <summary>
	/// Active Record
	/// </summary>
	final static byte ActiveRecordKey = 0x0;

	/// <summary>
	/// Address Field Name Key
	/// </summary>
	final static byte AddressFieldNameKey = 0x1;

	/// <summary>
	/// The check errors key
	/// </summary>
	final static byte CheckErrorsKey = 0x2;

	/// <summary>
	/// The connect string key
	/// </summary>
	final static byte ConnectStringKey = 0x3;

	/// <summary>
	/// The data source key
	/// </summary>
	final static byte DataSourceKey = 0x4;

	/// <summary>
	/// Data TypeKey
	/// </summary>
	final static byte DataTypeKey = 0x5;

	/// <summary>
	/// destinationkey
	/// </summary>
	final static byte DestinationKey = 0x6;

	/// <summary>
	/// DoNotSuppressBlankLinesKey
	/// </summary>
	final static byte DoNotSupressBlankLinesKey = 0x7;

	/// <summary>
	/// Header Source key
	/// </summary>
	final static byte HeaderSourceKey = 0x8;

	/// <summary>
	/// Link To Query Key
	/// </summary>
	final static byte LinkToQueryKey = 0x9;

	/// <summary>
	/// Mail As Attachment Key
	/// </summary>
	final static byte MailAsAttachmentKey = 0xA;

	/// <summary>
	/// Mail Subject Key
	/// </summary>
	final static byte MailSubjectKey = 0xB;

	/// <summary>
	/// Main Document TypeKey
	/// </summary>
	final static byte MainDocumentTypeKey = 0xC;

	/// <summary>
	/// Query Key
	/// </summary>
	final static byte QueryKey = 0xD;

	/// <summary>
	/// View Merged Data Key
	/// </summary>
	final static byte ViewMergedDataKey = 0xE;

	/// <summary>
	/// ODSO Settings Key
	/// </summary>
	final static byte ODSOSettingsKey = 0xF;

	/// <summary>
	/// Hash table to contain the mail merge settings of the document.
	/// </summary>
	private DictionarySupport<Integer, Object> m_propertiesHash;

	/// <summary>
	/// Represents which record in the mail merge data source
	/// is currently active in the main document.
	/// </summary>
	int getActiveRecord() throws Exception
	{
		// Keys are widened to int on every lookup and store. A byte key would box to Byte and
		// never match the Integer keys in the table, so the (int) casts must stay. With no stored
		// value, the first record, 1, is reported.
		if (hasKey(ActiveRecordKey))
			return (int)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)ActiveRecordKey), "int");

		return 1;
	}

	int setActiveRecord(int value) throws Exception
	{
		setKeyValue(ActiveRecordKey, value);
		return value;
	}

	String getAddressFieldName() throws Exception
	{
		if (hasKey(AddressFieldNameKey))
			return (String)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)AddressFieldNameKey), "String");

		return "";
	}

	String setAddressFieldName(String value) throws Exception
	{
		setKeyValue(AddressFieldNameKey, value);
		return value;
	}

	MailMergeCheckErrors getCheckErrors() throws Exception
	{
		if (hasKey(CheckErrorsKey))
			return MailMergeCheckErrors.valueOf(getPropertiesHash().get((int)CheckErrorsKey));

		return MailMergeCheckErrors.PauseOnError;
	}

	MailMergeCheckErrors setCheckErrors(MailMergeCheckErrors value) throws Exception
	{
		setKeyValue(CheckErrorsKey, value);
		return value;
	}

	String getConnectString() throws Exception
	{
		if (hasKey(ConnectStringKey))
			return (String)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)ConnectStringKey), "String");

		return "";
	}

	String setConnectString(String value) throws Exception
	{
		setKeyValue(ConnectStringKey, value);
		return value;
	}

	public String getDataSource() throws Exception
	{
		if (hasKey(DataSourceKey))
			return StringSupport.replace((String)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)DataSourceKey), "String"), "file:///", "");

		return "";
	}

	public String setDataSource(String value) throws Exception
	{
		setKeyValue(DataSourceKey, value);
		return value;
	}

	MailMergeDataType getDataType() throws Exception
	{
		if (hasKey(DataTypeKey))
			return MailMergeDataType.valueOf(getPropertiesHash().get((int)DataTypeKey));

		return MailMergeDataType.Native;
	}

	MailMergeDataType setDataType(MailMergeDataType value) throws Exception
	{
		setKeyValue(DataTypeKey, value);
		return value;
	}

	MailMergeDestination getDestination() throws Exception
	{
		if (hasKey(DestinationKey))
			return MailMergeDestination.valueOf(getPropertiesHash().get((int)DestinationKey));

		return MailMergeDestination.NewDocument;
	}

	MailMergeDestination setDestination(MailMergeDestination value) throws Exception
	{
		setKeyValue(DestinationKey, value);
		return value;
	}

	boolean getDoNotSupressBlankLines() throws Exception
	{
		if (hasKey(DoNotSupressBlankLinesKey))
			return (boolean)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)DoNotSupressBlankLinesKey), "boolean");

		return false;
	}

	boolean setDoNotSupressBlankLines(boolean value) throws Exception
	{
		setKeyValue(DoNotSupressBlankLinesKey, value);
		return value;
	}

	String getHeaderSource() throws Exception
	{
		if (hasKey(HeaderSourceKey))
			return (String)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)HeaderSourceKey), "String");

		return "";
	}

	String setHeaderSource(String value) throws Exception
	{
		setKeyValue(HeaderSourceKey, value);
		return value;
	}

	boolean getLinkToQuery() throws Exception
	{
		if (hasKey(LinkToQueryKey))
			return (boolean)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)LinkToQueryKey), "boolean");

		return false;
	}

	boolean setLinkToQuery(boolean value) throws Exception
	{
		setKeyValue(LinkToQueryKey, value);
		return value;
	}

	boolean getMailAsAttachment() throws Exception
	{
		if (hasKey(MailAsAttachmentKey))
			return (boolean)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)MailAsAttachmentKey), "boolean");

		return false;
	}

	boolean setMailAsAttachment(boolean value) throws Exception
	{
		setKeyValue(MailAsAttachmentKey, value);
		return value;
	}

	String getMailSubject() throws Exception
	{
		if (hasKey(MailSubjectKey))
			return (String)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)MailSubjectKey), "String");

		return "";
	}

	String setMailSubject(String value) throws Exception
	{
		setKeyValue(MailSubjectKey, value);
		return value;
	}

	MailMergeMainDocumentType getMainDocumentType() throws Exception
	{
		if (hasKey(MainDocumentTypeKey))
			return MailMergeMainDocumentType.valueOf(getPropertiesHash().get((int)MainDocumentTypeKey));

		return MailMergeMainDocumentType.FormLetters;
	}

	MailMergeMainDocumentType setMainDocumentType(MailMergeMainDocumentType value) throws Exception
	{
		setKeyValue(MainDocumentTypeKey, value);
		return value;
	}

	String getQuery() throws Exception
	{
		if (hasKey(QueryKey))
			return (String)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)QueryKey), "String");

		return "";
	}

	String setQuery(String value) throws Exception
	{
		setKeyValue(QueryKey, value);
		return value;
	}

	boolean getViewMergedData() throws Exception
	{
		if (hasKey(ViewMergedDataKey))
			return (boolean)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)ViewMergedDataKey), "boolean");

		return false;
	}

	boolean setViewMergedData(boolean value) throws Exception
	{
		setKeyValue(ViewMergedDataKey, value);
		return value;
	}

	StreamSupport getODSOSettings() throws Exception
	{
		// Unlike the other getters, there is no default stream; callers must handle null when the
		// option was never set.
		if (hasKey(ODSOSettingsKey))
			return (StreamSupport)getPropertiesHash().get((int)ODSOSettingsKey);

		return null;
	}

	StreamSupport setODSOSettings(StreamSupport value) throws Exception
	{
		setKeyValue(ODSOSettingsKey, value);
		return value;
	}

	private DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{
		// The table is created on first write only. hasKey and getHasData check for null
		// themselves, so reading defaults never allocates it.
		if (m_propertiesHash == null)
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		return m_propertiesHash;
	}

	public boolean getHasData() throws Exception
	{
		// True once any option has been set, even when the stored value is null or equals its
		// default. False again after close or removeData.
		if (m_propertiesHash != null && m_propertiesHash.getCount() > 0)
			return true;
		return false;
	}

	/// <summary>
	/// Represents the information about mail merge options settings of a particular Word
	/// document
	/// </summary>
	MailMergeSettings() throws Exception
	{
	}

	/// <summary>
	/// Checks the hash table for a particular key. Used in the getter functions for the
	/// mail merge settings to return default values if the key is not present.
	/// </summary>
	/// <param name="key">the key to check for in the hash table.</param>
	/// <returns>true if the key is present, false otherwise.</returns>
	boolean hasKey(int Key) throws Exception
	{
		// A null table simply means no options were set, so every key is reported absent.
		if (m_propertiesHash != null && m_propertiesHash.containsKey(Key))
			return true;
		return false;
	}

	/// <summary>
	/// Puts the specified value into the hash table for the specified key in it.
	/// </summary>
	/// <param name="propKey">the key of the object to set in the hash table.</param>
	/// <param name="value">the value of the property for the key.</param>
	private void setKeyValue(int propKey, Object value) throws Exception
	{
		((DictionarySupport<Integer, Object>)getPropertiesHash()).set(propKey, value);
	}

	/// <summary>
	/// Close resources
	/// </summary>
	void close() throws Exception
	{
		// The ODSO stream is closed before the table is cleared, because clearing drops the only
		// reference to it. After this call the table is null: getters return defaults again, and
		// the next setter starts a fresh table.
		if (m_propertiesHash != null)
		{
			if (m_propertiesHash.containsKey((int)ODSOSettingsKey))
			{
				StreamSupport odsoSettings = (StreamSupport)m_propertiesHash.get((int)ODSOSettingsKey);
				odsoSettings.close();
				odsoSettings = null;
			}

			m_propertiesHash.clear();
			m_propertiesHash = null;
		}
	}

	public void removeData() throws Exception
	{
		// This also closes any stored ODSO stream, so that stream cannot be read after the data is
		// removed.
		close();
	}
}
