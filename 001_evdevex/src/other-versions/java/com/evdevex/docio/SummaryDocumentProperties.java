/*
 * Exposes document summary properties as typed accessors over one dictionary, keyed by the numeric
 * value of a PIDSI entry and holding a DocumentProperty for each. Getters check the key first and
 * fall back to a per-type default when it is absent. Setters go through setPropertyValue, which
 * updates the existing entry or creates one, and then set the typed value on that entry. Date
 * setters also validate their input and can delete their entry, and close releases every stored
 * property before dropping the dictionary.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.TimeSpanSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

import java.time.LocalDateTime;
import java.util.Iterator;

public class SummaryDocumentProperties extends XDLSSerializableBase {
    /**
     * Keyed by PIDSI.getEnumValue(); an absent key means the property was never set or was
     * removed.
     */
    protected DictionarySupport<Integer, DocumentProperty> m_summaryHash;

    public String getAuthor() throws Exception {
        // An absent key returns null rather than an empty string; the other string getters follow
        // the same pattern.
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Author.getEnumValue())) ? null : get(PIDSI.Author).getText();
    }

    public String setAuthor(String value) throws Exception {
        // setPropertyValue always leaves an entry under this key, so the typed setText call that
        // follows finds one.
        setPropertyValue(PIDSI.Author, value);
        get(PIDSI.Author).setText(value);
        return value;
    }

    public String getApplicationName() throws Exception {
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Appname.getEnumValue())) ? null : get(PIDSI.Appname).getText();
    }

    public String setApplicationName(String value) throws Exception {
        setPropertyValue(PIDSI.Appname, value);
        get(PIDSI.Appname).setText(value);
        return value;
    }

    public String getTitle() throws Exception {
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Title.getEnumValue())) ? null : get(PIDSI.Title).getText();
    }

    public String setTitle(String value) throws Exception {
        setPropertyValue(PIDSI.Title, value);
        get(PIDSI.Title).setText(value);
        return value;
    }

    public String getSubject() throws Exception {
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Subject.getEnumValue())) ? null : get(PIDSI.Subject).getText();
    }

    public String setSubject(String value) throws Exception {
        setPropertyValue(PIDSI.Subject, value);
        get(PIDSI.Subject).setText(value);
        return value;
    }

    public String getKeywords() throws Exception {
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Keywords.getEnumValue())) ? null : get(PIDSI.Keywords).getText();
    }

    public String setKeywords(String value) throws Exception {
        setPropertyValue(PIDSI.Keywords, value);
        get(PIDSI.Keywords).setText(value);
        return value;
    }

    public String getComments() throws Exception {
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Comments.getEnumValue())) ? null : get(PIDSI.Comments).getText();
    }

    public String setComments(String value) throws Exception {
        setPropertyValue(PIDSI.Comments, value);
        get(PIDSI.Comments).setText(value);
        return value;
    }

    public String getTemplate() throws Exception {
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Template.getEnumValue())) ? null : get(PIDSI.Template).getText();
    }

    public String setTemplate(String value) throws Exception {
        // Unlike most string setters here, the follow-up call on the entry is setValue rather than
        // setText, as in setRevisionNumber.
        setPropertyValue(PIDSI.Template, value);
        get(PIDSI.Template).setValue(value);
        return value;
    }

    public String getLastAuthor() throws Exception {
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.LastAuthor.getEnumValue())) ? null : get(PIDSI.LastAuthor).getText();
    }

    public String setLastAuthor(String value) throws Exception {
        setPropertyValue(PIDSI.LastAuthor, value);
        get(PIDSI.LastAuthor).setText(value);
        return value;
    }

    public String getRevisionNumber() throws Exception {
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Revnumber.getEnumValue())) ? null : get(PIDSI.Revnumber).getText();
    }

    public String setRevisionNumber(String value) throws Exception {
        setPropertyValue(PIDSI.Revnumber, value);
        get(PIDSI.Revnumber).setValue(value);
        return value;
    }

    public long getTotalEditingTime() throws Exception {
        // Converts the internal TimeSpanSupport to a long through toTimeSpan; when the key is
        // absent, the result is the conversion of MINVALUE.
        return TimeSpanSupport.toTimeSpan(getTotalEditingTime_Internal());
    }

    TimeSpanSupport getTotalEditingTime_Internal() throws Exception {
        // A stored negative span is clamped to ZERO, while an absent key yields MINVALUE, which
        // stays distinct from a stored zero.
        if (this.m_summaryHash.containsKey((int) PIDSI.EditTime.getEnumValue())) {
            return TimeSpanSupport.opLessThan(get(PIDSI.EditTime).getTimeSpan(), TimeSpanSupport.ZERO) ? TimeSpanSupport.ZERO : get(PIDSI.EditTime).getTimeSpan();
        }
        return TimeSpanSupport.MINVALUE;
    }

    public long setTotalEditingTime(long value) throws Exception {
        // Converts the long to a span, stores it, and converts the stored span back, so the result
        // is the round-tripped value.
        return TimeSpanSupport.toTimeSpan(setTotalEditingTime_Internal(TimeSpanSupport.toTimeSpan(value)));
    }

    TimeSpanSupport setTotalEditingTime_Internal(TimeSpanSupport value) throws Exception {
        setPropertyValue(PIDSI.EditTime, value);
        get(PIDSI.EditTime).setValue(value);
        return value;
    }

    public LocalDateTime getLastPrinted() throws Exception {
        // An absent key gives DateTimeSupport.MINVALUE, unlike getCreateDate, which falls back to
        // the current time.
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.LastPrinted.getEnumValue())) ? DateTimeSupport.MINVALUE : get(PIDSI.LastPrinted).getDateTime();
    }

    public LocalDateTime setLastPrinted(LocalDateTime value) throws Exception {
        setPropertyValue(PIDSI.LastPrinted, value);
        get(PIDSI.LastPrinted).setDateTime(value);
        return value;
    }

    public LocalDateTime getCreateDate() throws Exception {
        // An absent key returns LocalDateTime.now(), so repeated calls on a document without this
        // entry return different times.
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Create_dtm.getEnumValue())) ? LocalDateTime.now() : get(PIDSI.Create_dtm).getDateTime();
    }

    public LocalDateTime setCreateDate(LocalDateTime value) throws Exception {
        // There are three outcomes. The year-1 default removes any stored entry. A value strictly
        // after the cutoff below is stored. Anything else, the cutoff itself included, throws
        // unless the document is opening, in which case the value is skipped and the old entry is
        // kept.
        if (!DateTimeSupport.equals(value, LocalDateTime.of(1, 1, 1, 0, 0))) {
            if (value.compareTo(LocalDateTime.of(1900, 12, 31, 0, 0)) > 0) {
                setPropertyValue(PIDSI.Create_dtm, value);
                get(PIDSI.Create_dtm).setDateTime(value);
            } else if (!getDocument().getIsOpening()) {
                throw new Exception("Date time value must be after 12/31/1900(MM/DD/YYYY).");
            }
        } else if (this.m_summaryHash.containsKey(PIDSI.Create_dtm.getEnumValue())) {
            this.m_summaryHash.remove(Integer.valueOf(PIDSI.Create_dtm.getEnumValue()));
        }
        return value;
    }

    public LocalDateTime getLastSaveDate() throws Exception {
        // An absent key falls back to getCreateDate, so with neither key stored the result is the
        // current time.
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.LastSave_dtm.getEnumValue())) ? getCreateDate() : get(PIDSI.LastSave_dtm).getDateTime();
    }

    public LocalDateTime setLastSaveDate(LocalDateTime value) throws Exception {
        // Same rules as setCreateDate, applied to the last-save entry.
        if (!DateTimeSupport.equals(value, LocalDateTime.of(1, 1, 1, 0, 0))) {
            if (value.compareTo(LocalDateTime.of(1900, 12, 31, 0, 0)) > 0) {
                setPropertyValue(PIDSI.LastSave_dtm, value);
                get(PIDSI.LastSave_dtm).setDateTime(value);
            } else if (!getDocument().getIsOpening()) {
                throw new Exception("Date time value must be after 12/31/1900(MM/DD/YYYY).");
            }
        } else if (this.m_summaryHash.containsKey(PIDSI.LastSave_dtm.getEnumValue())) {
            this.m_summaryHash.remove(Integer.valueOf(PIDSI.LastSave_dtm.getEnumValue()));
        }
        return value;
    }

    public int getPageCount() throws Exception {
        // Integer.MIN_VALUE marks an absent count, as it does in getWordCount, getCharCount and
        // getDocSecurity.
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Pagecount.getEnumValue())) ? Integer.MIN_VALUE : get(PIDSI.Pagecount).toInt();
    }

    /**
     * Package-private, unlike setDocSecurity; the value is boxed for setPropertyValue and then
     * written again through setInt32.
     */
    int setPageCount(int value) throws Exception {
        setPropertyValue(PIDSI.Pagecount, Integer.valueOf(value));
        get(PIDSI.Pagecount).setInt32(value);
        return value;
    }

    public int getWordCount() throws Exception {
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Wordcount.getEnumValue())) ? Integer.MIN_VALUE : get(PIDSI.Wordcount).toInt();
    }

    int setWordCount(int value) throws Exception {
        setPropertyValue(PIDSI.Wordcount, Integer.valueOf(value));
        get(PIDSI.Wordcount).setInt32(value);
        return value;
    }

    public int getCharCount() throws Exception {
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Charcount.getEnumValue())) ? Integer.MIN_VALUE : get(PIDSI.Charcount).toInt();
    }

    int setCharCount(int value) throws Exception {
        setPropertyValue(PIDSI.Charcount, Integer.valueOf(value));
        get(PIDSI.Charcount).setInt32(value);
        return value;
    }

    public String getThumbnail() throws Exception {
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Thumbnail.getEnumValue())) ? null : get(PIDSI.Thumbnail).getText();
    }

    public String setThumbnail(String value) throws Exception {
        setPropertyValue(PIDSI.Thumbnail, value);
        get(PIDSI.Thumbnail).setText(value);
        return value;
    }

    public int getDocSecurity() throws Exception {
        return !this.m_summaryHash.containsKey(Integer.valueOf(PIDSI.Doc_security.getEnumValue())) ? Integer.MIN_VALUE : get(PIDSI.Doc_security).toInt();
    }

    public int setDocSecurity(int value) throws Exception {
        setPropertyValue(PIDSI.Doc_security, Integer.valueOf(value));
        get(PIDSI.Doc_security).setInt32(value);
        return value;
    }

    DocumentProperty get(PIDSI type) throws Exception {
        // Returns the stored entry for the type's number; the public getters check containsKey
        // before relying on it.
        return this.m_summaryHash.get(type.getEnumValue());
    }

    public int getCount() throws Exception {
        return this.m_summaryHash.getCount();
    }

    DictionarySupport<Integer, DocumentProperty> getSummaryHash() throws Exception {
        return this.m_summaryHash;
    }

    SummaryDocumentProperties() throws Exception {
        // Delegates with capacity 0 as the initial dictionary size.
        this(0);
    }

    SummaryDocumentProperties(int capacity) throws Exception {
        // Starts without a document; only the WordDocument constructor supplies one.
        super(null, null);
        this.m_summaryHash = new DictionarySupport<>(Integer.class, DocumentProperty.class, capacity);
    }

    SummaryDocumentProperties(WordDocument document) throws Exception {
        super(document, null);
        this.m_summaryHash = new DictionarySupport<>(Integer.class, DocumentProperty.class);
    }

    private boolean hasKey(int key) throws Exception {
        return this.m_summaryHash.containsKey(key);
    }

    /**
     * Takes a raw key, so entries added here must use the same numbering as PIDSI.getEnumValue()
     * for the typed accessors to find them.
     */
    public void add(int key, DocumentProperty prop) throws Exception {
        this.m_summaryHash.add(Integer.valueOf(key), prop);
    }

    /**
     * Updates the value of an existing entry in place. Otherwise it creates a DocumentProperty
     * whose built-in id comes from BuiltInProperty.valueOf on the same number, and stores it under
     * that number.
     */
    void setPropertyValue(PIDSI type, Object value) throws Exception {
        if (this.m_summaryHash.containsKey(type.getEnumValue())) {
            get(type).setValue(value);
            return;
        }
        this.m_summaryHash.set(type.getEnumValue(), new DocumentProperty(BuiltInProperty.valueOf(type.getEnumValue()), value));
    }

    @Override
    void close() throws Exception {
        // Base cleanup runs first. Each stored property is then closed before the dictionary is
        // cleared and nulled, so a second call skips this block.
        super.close();
        if (this.m_summaryHash != null) {
            Iterator iterator = this.m_summaryHash.getValues().iterator();
            while (iterator.hasNext()) {
                ((DocumentProperty) iterator.next()).close();
            }
            this.m_summaryHash.clear();
            this.m_summaryHash = null;
        }
    }
}
