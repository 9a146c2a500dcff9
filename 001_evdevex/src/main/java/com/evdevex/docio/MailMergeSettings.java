package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Represents the Mail Merge options
 */
public class MailMergeSettings {

    /**
     * Getters look keys up as (int) so they box to Integer, matching the Integer keys that
     * setKeyValue stores; a boxed Byte key would not match them.
     */
    static final byte ActiveRecordKey = 0;

    static final byte AddressFieldNameKey = 1;

    static final byte CheckErrorsKey = 2;

    static final byte ConnectStringKey = 3;

    static final byte DataSourceKey = 4;

    static final byte DataTypeKey = 5;

    static final byte DestinationKey = 6;

    static final byte DoNotSupressBlankLinesKey = 7;

    static final byte HeaderSourceKey = 8;

    static final byte LinkToQueryKey = 9;

    static final byte MailAsAttachmentKey = 10;

    static final byte MailSubjectKey = 11;

    static final byte MainDocumentTypeKey = 12;

    static final byte QueryKey = 13;

    static final byte ViewMergedDataKey = 14;

    static final byte ODSOSettingsKey = 15;

    /**
     * Stays null until the first setter runs, so a fresh instance holds no data and every getter
     * returns its default.
     */
    private DictionarySupport<Integer, Object> m_propertiesHash;

    /**
     * Represents the number of the first record or form to merge.
     */
    int getActiveRecord() throws Exception {
        // Getters read the dictionary only after hasKey succeeds, so reading never creates it;
        // with no stored value the first record is 1.
        if (hasKey(ActiveRecordKey)) {
            return ((int) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) ActiveRecordKey), "int"));
        }
        return 1;
    }

    /**
     * Represents the number of the first record or form to merge.
     */
    int setActiveRecord(int value) throws Exception {
        // Like every setter here, this returns the value it was given, so the call can be used as
        // an expression.
        setKeyValue(ActiveRecordKey, value);
        return value;
    }

    /**
     * Represents the name of the field from Address Book or the query results
     * field that contains the e-mail addresses for mail merge mailings.
     */
    String getAddressFieldName() throws Exception {
        if (hasKey(AddressFieldNameKey)) {
            return ((String) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) AddressFieldNameKey), "String"));
        }
        return "";
    }

    /**
     * Represents the name of the field from Address Book or the query results
     * field that contains the e-mail addresses for mail merge mailings.
     */
    String setAddressFieldName(String value) throws Exception {
        setKeyValue(AddressFieldNameKey, value);
        return value;
    }

    /**
     * Represents the type of error checking performed when a merge is executed
     * into a new document.
     */
    MailMergeCheckErrors getCheckErrors() throws Exception {
        if (hasKey(CheckErrorsKey)) {
            // Error checking defaults to PauseOnError when never set.
            return MailMergeCheckErrors.valueOf(getPropertiesHash().get((int) CheckErrorsKey));
        }
        return MailMergeCheckErrors.PauseOnError;
    }

    /**
     * Represents the type of error checking performed when a merge is executed
     * into a new document.
     */
    MailMergeCheckErrors setCheckErrors(MailMergeCheckErrors value) throws Exception {
        setKeyValue(CheckErrorsKey, value);
        return value;
    }

    /**
     * Represents the connection string to the data source.
     */
    String getConnectString() throws Exception {
        if (hasKey(ConnectStringKey)) {
            return ((String) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) ConnectStringKey), "String"));
        }
        return "";
    }

    /**
     * Represents the connection string to the data source.
     */
    String setConnectString(String value) throws Exception {
        setKeyValue(ConnectStringKey, value);
        return value;
    }

    /**
     * Represents the path of the file containing the data records.
     */
    public String getDataSource() throws Exception {
        if (hasKey(DataSourceKey)) {
            return StringSupport.replace(((String) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) DataSourceKey),
                    "String")), "file:///", "");
        }
        return "";
    }

    /**
     * Represents the path of the file containing the data records.
     */
    public String setDataSource(String value) throws Exception {
        setKeyValue(DataSourceKey, value);
        return value;
    }

    /**
     * Represents the type of data in the data source.
     */
    MailMergeDataType getDataType() throws Exception {
        if (hasKey(DataTypeKey)) {
            return MailMergeDataType.valueOf(getPropertiesHash().get((int) DataTypeKey));
        }
        // The data type defaults to Native when never set.
        return MailMergeDataType.Native;
    }

    /**
     * Represents the type of data in the data source.
     */
    MailMergeDataType setDataType(MailMergeDataType value) throws Exception {
        setKeyValue(DataTypeKey, value);
        return value;
    }

    /**
     * Represents the location of the records that are extracted from the data
     * source.
     */
    MailMergeDestination getDestination() throws Exception {
        if (hasKey(DestinationKey)) {
            return MailMergeDestination.valueOf(getPropertiesHash().get((int) DestinationKey));
        }
        // The destination defaults to NewDocument when never set.
        return MailMergeDestination.NewDocument;
    }

    /**
     * Represents the location of the records that are extracted from the data
     * source.
     */
    MailMergeDestination setDestination(MailMergeDestination value) throws Exception {
        setKeyValue(DestinationKey, value);
        return value;
    }

    /**
     * Represents whether blank lines are suppressed.
     */
    boolean getDoNotSupressBlankLines() throws Exception {
        if (hasKey(DoNotSupressBlankLinesKey)) {
            return ((boolean) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) DoNotSupressBlankLinesKey), "boolean"));
        }
        return false;
    }

    /**
     * Represents whether blank lines are suppressed.
     */
    boolean setDoNotSupressBlankLines(boolean value) throws Exception {
        setKeyValue(DoNotSupressBlankLinesKey, value);
        return value;
    }

    /**
     * Represents the path of the file that contains the data headers.
     */
    String getHeaderSource() throws Exception {
        if (hasKey(HeaderSourceKey)) {
            return ((String) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) HeaderSourceKey), "String"));
        }
        return "";
    }

    /**
     * Represents the path of the file that contains the data headers.
     */
    String setHeaderSource(String value) throws Exception {
        setKeyValue(HeaderSourceKey, value);
        return value;
    }

    /**
     * Represents whether the documents to be merged should refer back to the
     * data source so that merged records can be added.
     */
    boolean getLinkToQuery() throws Exception {
        if (hasKey(LinkToQueryKey)) {
            return ((boolean) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) LinkToQueryKey), "boolean"));
        }
        return false;
    }

    /**
     * Represents whether the documents to be merged should refer back to the
     * data source so that merged records can be added.
     */
    boolean setLinkToQuery(boolean value) throws Exception {
        setKeyValue(LinkToQueryKey, value);
        return value;
    }

    /**
     * Represents whether each generated document will be sent as an attachment
     * to an e-mail message.
     */
    boolean getMailAsAttachment() throws Exception {
        if (hasKey(MailAsAttachmentKey)) {
            return ((boolean) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) MailAsAttachmentKey), "boolean"));
        }
        return false;
    }

    /**
     * Represents whether each generated document will be sent as an attachment
     * to an e-mail message.
     */
    boolean setMailAsAttachment(boolean value) throws Exception {
        setKeyValue(MailAsAttachmentKey, value);
        return value;
    }

    /**
     * Represents the subject line of the e-mail message.
     */
    String getMailSubject() throws Exception {
        if (hasKey(MailSubjectKey)) {
            return ((String) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) MailSubjectKey), "String"));
        }
        return "";
    }

    /**
     * Represents the subject line of the e-mail message.
     */
    String setMailSubject(String value) throws Exception {
        setKeyValue(MailSubjectKey, value);
        return value;
    }

    /**
     * Represents the specific type of main document used in the mail merge
     * operation.
     */
    MailMergeMainDocumentType getMainDocumentType() throws Exception {
        if (hasKey(MainDocumentTypeKey)) {
            return MailMergeMainDocumentType.valueOf(getPropertiesHash().get((int) MainDocumentTypeKey));
        }
        // The main document type defaults to FormLetters when never set.
        return MailMergeMainDocumentType.FormLetters;
    }

    /**
     * Represents the specific type of main document used in the mail merge
     * operation.
     */
    MailMergeMainDocumentType setMainDocumentType(MailMergeMainDocumentType value) throws Exception {
        setKeyValue(MainDocumentTypeKey, value);
        return value;
    }

    /**
     * Represents a query, in SQL format, that specifies the subset of the data
     * source records to be merged.
     */
    String getQuery() throws Exception {
        if (hasKey(QueryKey)) {
            return ((String) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) QueryKey), "String"));
        }
        return "";
    }

    /**
     * Represents a query, in SQL format, that specifies the subset of the data
     * source records to be merged.
     */
    String setQuery(String value) throws Exception {
        setKeyValue(QueryKey, value);
        return value;
    }

    /**
     * Represents whether merged data is displayed or merge fields.
     */
    boolean getViewMergedData() throws Exception {
        if (hasKey(ViewMergedDataKey)) {
            return ((boolean) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int) ViewMergedDataKey), "boolean"));
        }
        return false;
    }

    /**
     * Represents whether merged data is displayed or merge fields.
     */
    boolean setViewMergedData(boolean value) throws Exception {
        setKeyValue(ViewMergedDataKey, value);
        return value;
    }

    /**
     * Contains the odso stream from the header source twoHeaderRecord element.
     */
    StreamSupport getODSOSettings() throws Exception {
        if (hasKey(ODSOSettingsKey)) {
            // The stored stream is returned as is, with no copy; close() closes this same
            // instance, so a caller must not use it after close or removeData. Null means none was
            // set.
            return ((StreamSupport) getPropertiesHash().get((int) ODSOSettingsKey));
        }
        return null;
    }

    /**
     * Contains the odso stream from the header source twoHeaderRecord element.
     */
    StreamSupport setODSOSettings(StreamSupport value) throws Exception {
        setKeyValue(ODSOSettingsKey, value);
        return value;
    }

    /**
     * Returns Dictionary of MailMerge Setting Constants
     */
    private DictionarySupport<Integer, Object> getPropertiesHash() throws Exception {
        // Only setKeyValue and the getters after a successful hasKey reach this, so the dictionary
        // comes into being only when a setting is first written.
        if (m_propertiesHash == null) {
            m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
        }
        return m_propertiesHash;
    }

    /**
     * Returns true if the Merge Settings loaded from the mail merge document or
     * modified through API.
     */
    public boolean getHasData() throws Exception {
        // Reads the field directly so the check does not create the dictionary. True after any
        // setter, even one that stores a default value; false again after close.
        if (m_propertiesHash != null && m_propertiesHash.getCount() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Initializes a new instance of the {@link MailMergeSettings} class.
     */
    MailMergeSettings() throws Exception {
    }

    /**
     * Method to see whether mail merge contains a key.
     */
    boolean hasKey(int Key) throws Exception {
        // Safe to call before any setter or after close, and never creates the dictionary.
        if (m_propertiesHash != null && m_propertiesHash.containsKey(Key)) {
            return true;
        }
        return false;
    }

    /**
     * Method to set the Key Value.
     */
    private void setKeyValue(int propKey, Object value) throws Exception {
        // Every setter writes through here, so one set is enough to make getHasData true.
        getPropertiesHash().set(propKey, value);
    }

    /**
     * Releases this instance resources.
     */
    void close() throws Exception {
        // The ODSO stream is the only stored value that is closed; the others are plain values and
        // are just dropped with the dictionary.
        if (m_propertiesHash != null) {
            if (m_propertiesHash.containsKey((int) ODSOSettingsKey)) {
                StreamSupport odsoSettings = ((StreamSupport) m_propertiesHash.get((int) ODSOSettingsKey));
                odsoSettings.close();
                odsoSettings = null;
            }
            m_propertiesHash.clear();
            // Back to null, the instance acts as new: getters return defaults, getHasData is
            // false, and a later setter makes a fresh dictionary.
            m_propertiesHash = null;
        }
    }

    /**
     * Free any data of Mail Merge from memory
     */
    public void removeData() throws Exception {
        // Public way to drop all merge settings; it does the same as close.
        close();
    }
}
