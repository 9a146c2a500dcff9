/*
 * Holds the data of a text-body item (it extends OTextBodyItem): an ordered list of OParagraphItem
 * children, a style name, a list style name with a level, a Heading, and a long set of field
 * values kept as strings, ints, booleans and LocalDateTime values. Apart from the child list, each
 * accessor only reads or writes one field, with no validation or conversion. Each setter stores
 * its argument and returns it, so a call can sit inside an expression. The child list is created
 * on first read and replaced by its setter. dispose disposes each item, clears the list and drops
 * it, so a later read starts with a fresh empty one. All members except the constructor are
 * package-private and declare throws Exception, so callers in the package must handle or declare
 * that checked exception even where the body only reads or writes a field.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.time.LocalDateTime;

class OParagraph extends OTextBodyItem
{
     /**
      * Starts null and is only created by getOParagraphItemCollection, so code inside the class
      * must not assume it is non-null (dispose checks it first); dispose sets it back to null.
      */
     private ListSupport<OParagraphItem> m_OParagraphItemCollection;
     private String m_styleName;
     private String m_listStyleName;
     /**
      * Not assigned by the constructor, so it starts at the int default 0; setListLevelNumber
      * stores any int, negatives included, with no range check.
      */
     private int m_listLevelNumber;
     private String m_alphabeticalIndexMark;
     private String m_alphabeticalIndexMarkStart;
     private String m_alphabeticalIndexMarkEnd;
     private String m_authorInitals;
     private String m_authorName;
     private String m_bibliographyMark;
     /**
      * Bookmarks, reference marks, changes, table-of-contents marks and alphabetical index marks
      * each come as separate plain-string fields for the mark, its start and its end; nothing in
      * the class ties a start to its end or checks that both are set.
      */
     private String m_bookMark;
     private String m_bookMarkStart;
     private String m_bookMarkEnd;
     private String m_bookMarkRef;
     private String m_change;
     private String m_changeStart;
     private String m_changeEnd;
     private String m_chapter;
     /**
      * Stored as a String, unlike the int counts such as m_pageCount or m_wordCount, so no numeric
      * parsing or range rule applies; m_editingCycles and m_editingDuration are Strings in the
      * same way.
      */
     private String m_chapterCount;
     private String m_conditionalText;
     /**
      * Every date and time field is a LocalDateTime, including those whose names mention only a
      * date or only a time; the constructor gives each one 0001-01-01T00:00, so its getter returns
      * that value rather than null until a setter replaces it.
      */
     private LocalDateTime m_creationDate;
     private LocalDateTime m_creationTime;
     private String m_creator;
     private String m_databaseDisplay;
     private String m_databaseName;
     private String m_databaseNext;
     private String m_databaseRowNumber;
     private String m_databaseRowSelect;
     private LocalDateTime m_date;
     private String m_ddeConnection;
     private String m_description;
     private String m_editingCycles;
     private String m_editingDuration;
     private String m_executeMacro;
     private String m_expression;
     private String m_fileName;
     private String m_hiddenParagraph;
     private String m_hiddenText;
     private int m_imageCount;
     private String m_initialCreator;
     private String m_keywords;
     /**
      * One of two boolean flags, with m_span; both are set to false in the constructor and change
      * only through their setters.
      */
     private boolean m_lineBreak;
     private LocalDateTime m_modificationDate;
     private LocalDateTime m_modificationTime;
     private String m_modificationNote;
     private String m_modificationNoteRef;
     private int m_objectCount;
     private String m_pageContinuation;
     private int m_pageCount;
     /**
      * A typed object rather than a string; the constructor leaves it null, so getPageNumber
      * returns null until setPageNumber is called.
      */
     private PageNumber m_pageNumber;
     /**
      * A separate field from m_setVariable below, though the names differ only in letter case:
      * getSetvariable and setSetvariable use this one, getSetVariable and setSetVariable use the
      * other, so a value written through one pair is not seen through the other.
      */
     private String m_setvariable;
     private int m_paragraphCount;
     private String m_placeHolder;
     private LocalDateTime m_printDate;
     private String m_printedBy;
     private LocalDateTime m_printTime;
     private String m_referenceMark;
     private String m_referenceMarkStart;
     private String m_referenceMarkEnd;
     private String m_referenceRef;
     private String m_ruby;
     private String m_script;
     private String m_senderCity;
     private String m_senderCompany;
     private String m_senderCountry;
     private String m_senderEmail;
     private String m_senderFax;
     private String m_senderFirstName;
     private String m_senderinitials;
     private String m_senderLastName;
     private String m_senderPhonePrivate;
     private String m_senderPhoneWork;
     private String m_senderPosition;
     private String m_senderPostalCode;
     private String m_stateOrProvince;
     private String m_senderStreet;
     private String m_senderTitle;
     private String m_sequence;
     private String m_sequenceRef;
     private String m_sheetName;
     private String m_softPageBreak;
     private boolean m_span;
     private String m_subject;
     private String m_tab;
     private int m_tableCount;
     private String m_tableFormula;
     private String m_templateName;
     private String m_textInput;
     private LocalDateTime m_time;
     private String m_title;
     private String m_tocMark;
     private String m_tocMarkStart;
     private String m_tocMarkEnd;
     private String m_userDefined;
     private String m_userFieldGet;
     private String m_userFieldInput;
     private String m_userIndexMark;
     /**
      * Backs two accessor pairs, getGetVariable/setGetVariable and
      * getGetVariable1/setGetVariable1, so a write through either pair is returned by both
      * getters.
      */
     private String m_getVariable;
     private String m_setVariable;
     private String m_getVariableInput;
     private int m_wordCount;
     /**
      * Not assigned by the constructor, so getHeader returns null until setHeader runs.
      */
     private Heading m_header; 

    Heading getHeader() throws Exception
    {
        return this.m_header;
    }
    /**
     * Stores the given reference as is, with no null check and no copy made here.
     */
    Heading setHeader(Heading value) throws Exception
    {
      m_header=value;
       return  value;
    }

	/**
	 * The implicit OTextBodyItem constructor runs first; this body sets only counts, flags and
	 * date fields, leaving the child list, every String, the page number and the heading null.
	 */
	public OParagraph()
	{
		// Zero and false are also the Java defaults for these fields, and every other count field,
		// such as m_wordCount or m_pageCount, starts at 0 with no assignment.
		m_paragraphCount = 0;
		m_lineBreak = false;
		m_span = false;
        // LocalDateTime.of(1, 1, 1, 0, 0) is year 1, January 1, 00:00; all eight date and time
        // fields receive this same value, so two fields that were never set compare equal.
        m_creationDate = LocalDateTime.of(1,1,1,0,0);
        m_creationTime = LocalDateTime.of(1, 1, 1, 0, 0);
        m_date = LocalDateTime.of(1, 1, 1, 0, 0);
        m_modificationDate = LocalDateTime.of(1, 1, 1, 0, 0);
        m_modificationTime = LocalDateTime.of(1, 1, 1, 0, 0);
        m_printDate = LocalDateTime.of(1, 1, 1, 0, 0);
        m_printTime = LocalDateTime.of(1, 1, 1, 0, 0);
        m_time = LocalDateTime.of(1, 1, 1, 0, 0); 
	}

	/**
	 * The first call, or the first one after dispose or after setting null, builds an empty
	 * ListSupport typed with OParagraphItem.class; later calls return that same instance, so items
	 * a caller adds to the returned list are held by this object.
	 */
	ListSupport<OParagraphItem> getOParagraphItemCollection() throws Exception
    {
        if (m_OParagraphItemCollection == null)
			m_OParagraphItemCollection = new  ListSupport<OParagraphItem>(OParagraphItem.class);

		return m_OParagraphItemCollection;
    }

	/**
	 * Replaces the child list by reference without disposing the old list's items; passing null
	 * makes the next getOParagraphItemCollection call create a new empty list. The list passed in
	 * is the one dispose will later walk and clear.
	 */
	ListSupport<OParagraphItem> setOParagraphItemCollection(ListSupport<OParagraphItem> value) throws Exception
    {
        m_OParagraphItemCollection = value;
		return  value;
    }

	String getListStyleName() throws Exception
    {
        return m_listStyleName;
    }
	String setListStyleName(String value) throws Exception
    {
        m_listStyleName = value;
		return  value;
    }

	int getListLevelNumber() throws Exception
    {
        return m_listLevelNumber;
    }
	int setListLevelNumber(int value) throws Exception
    {
        m_listLevelNumber = value;
		return  value;
    }

	//Fields 
	int getWordCount() throws Exception
    {
        return m_wordCount;
    }

	/**
	 * Like the other setters below, returns the value of the assignment expression, which is the
	 * stored value; for example, x = p.setWordCount(5) leaves both m_wordCount and x at 5.
	 */
	int setWordCount(int value) throws Exception
    {
        return m_wordCount = value;
    }

	String getGetVariableInput() throws Exception
    {
        return m_getVariableInput;
    }

	String setGetVariableInput(String value) throws Exception
    {
        return m_getVariableInput = value;
    }

	/**
	 * Reads m_setVariable; getSetvariable further down reads a different field.
	 */
	String getSetVariable() throws Exception
    {
        return m_setVariable;
    }

	String setSetVariable(String value) throws Exception
    {
        return m_setVariable = value;
    }

	/**
	 * Reads the same field as getGetVariable further down.
	 */
	String getGetVariable1() throws Exception
    {
        return m_getVariable;
    }

	/**
	 * Writes the same field as setGetVariable, so after setGetVariable1("a"), getGetVariable also
	 * returns "a".
	 */
	String setGetVariable1(String value) throws Exception
    {
        return m_getVariable = value;
    }

	String getUserIndexMark() throws Exception
    {
        return m_userIndexMark;
    }

	String setUserIndexMark(String value) throws Exception
    {
        return m_userIndexMark = value;
    }

	String getUserFieldInput() throws Exception
    {
        return m_userFieldInput;
    }

	String setUserFieldInput(String value) throws Exception
    {
        return m_userFieldInput = value;
    }

	String getUserFieldGet() throws Exception
    {
        return m_userFieldGet;
    }

	String setUserFieldGet(String value) throws Exception
    {
        return m_userFieldGet = value;
    }

	String getUserDefined() throws Exception
    {
        return m_userDefined;
    }

	String setUserDefined(String value) throws Exception
    {
        return m_userDefined = value;
    }

	String getTocMarkEnd() throws Exception
    {
        return m_tocMarkEnd;
    }

	String setTocMarkEnd(String value) throws Exception
    {
        return m_tocMarkEnd = value;
    }

	String getTocMarkStart() throws Exception
    {
        return m_tocMarkStart;
    }

	String setTocMarkStart(String value) throws Exception
    {
        return m_tocMarkStart = value;
    }

	String getTocMark() throws Exception
    {
        return m_tocMark;
    }

	String setTocMark(String value) throws Exception
    {
        return m_tocMark = value;
    }

	String getTitle() throws Exception
    {
        return m_title;
    }

	String setTitle(String value) throws Exception
    {
        return m_title = value;
    }

	/**
	 * Returns the constructor's 0001-01-01T00:00 until setTime is called; the value carries a date
	 * part as well as the time.
	 */
	LocalDateTime getTime() throws Exception
    {
        return m_time;
    }

	/**
	 * Accepts null without a check, after which getTime returns null instead of the constructor's
	 * default; every LocalDateTime setter here behaves the same way.
	 */
	LocalDateTime setTime(LocalDateTime value) throws Exception
    {
        return m_time = value;
    }

	String getTextInput() throws Exception
    {
        return m_textInput;
    }

	String setTextInput(String value) throws Exception
    {
        return m_textInput = value;
    }

	String getTemplateName() throws Exception
    {
        return m_templateName;
    }

	String setTemplateName(String value) throws Exception
    {
        return m_templateName = value;
    }

	String getTableFormula() throws Exception
    {
        return m_tableFormula;
    }

	String setTableFormula(String value) throws Exception
    {
        return m_tableFormula = value;
    }

	/**
	 * The count setters have no range check, so any int, negative or zero, is stored and returned
	 * as given.
	 */
	int getTableCount() throws Exception
    {
        return m_tableCount;
    }

	int setTableCount(int value) throws Exception
    {
        return m_tableCount = value;
    }

	String getTab() throws Exception
    {
        return m_tab;
    }

	String setTab(String value) throws Exception
    {
        return m_tab = value;
    }

	String getSubject() throws Exception
    {
        return m_subject;
    }

	String setSubject(String value) throws Exception
    {
        return m_subject = value;
    }

	boolean getSpan() throws Exception
    {
        return m_span;
    }

	boolean setSpan(boolean value) throws Exception
    {
        return m_span = value;
    }

	String getSheetName() throws Exception
    {
        return m_sheetName;
    }

	String setSheetName(String value) throws Exception
    {
        return m_sheetName = value;
    }

	String getSoftPageBreak() throws Exception
    {
        return m_softPageBreak;
    }

	String setSoftPageBreak(String value) throws Exception
    {
        return m_softPageBreak = value;
    }

	String getSequenceRef() throws Exception
    {
        return m_sequenceRef;
    }

	String setSequenceRef(String value) throws Exception
    {
        return m_sequenceRef = value;
    }

	String getSequence() throws Exception
    {
        return m_sequence;
    }

	String setSequence(String value) throws Exception
    {
        return m_sequence = value;
    }

	String getSenderTitle() throws Exception
    {
        return m_senderTitle;
    }

	String setSenderTitle(String value) throws Exception
    {
        return m_senderTitle = value;
    }

	String getSenderStreet() throws Exception
    {
        return m_senderStreet;
    }

	String setSenderStreet(String value) throws Exception
    {
        return m_senderStreet = value;
    }

	String getStateOrProvince() throws Exception
    {
        return m_stateOrProvince;
    }

	String setStateOrProvince(String value) throws Exception
    {
        return m_stateOrProvince = value;
    }

	String getSenderPosition() throws Exception
    {
        return m_senderPosition;
    }

	String setSenderPosition(String value) throws Exception
    {
        return m_senderPosition = value;
    }

	String getSenderPostalCode() throws Exception
    {
        return m_senderPostalCode;
    }

	String setSenderPostalCode(String value) throws Exception
    {
        return m_senderPostalCode = value;
    }

	String getSenderPhoneWork() throws Exception
    {
        return m_senderPhoneWork;
    }

	String setSenderPhoneWork(String value) throws Exception
    {
        return m_senderPhoneWork = value;
    }

	String getSenderPhonePrivate() throws Exception
    {
        return m_senderPhonePrivate;
    }

	String setSenderPhonePrivate(String value) throws Exception
    {
        return m_senderPhonePrivate = value;
    }

	String getSenderLastName() throws Exception
    {
        return m_senderLastName;
    }

	String setSenderLastName(String value) throws Exception
    {
        return m_senderLastName = value;
    }

	String getSenderinitials() throws Exception
    {
        return m_senderinitials;
    }

	String setSenderinitials(String value) throws Exception
    {
        return m_senderinitials = value;
    }

	String getSenderFirstName() throws Exception
    {
        return m_senderFirstName;
    }

	String setSenderFirstName(String value) throws Exception
    {
        return m_senderFirstName = value;
    }

	String getSenderFax() throws Exception
    {
        return m_senderFax;
    }

	String setSenderFax(String value) throws Exception
    {
        return m_senderFax = value;
    }

	String getSenderEmail() throws Exception
    {
        return m_senderEmail;
    }

	String setSenderEmail(String value) throws Exception
    {
        return m_senderEmail = value;
    }

	String getSenderCountry() throws Exception
    {
        return m_senderCountry;
    }

	String setSenderCountry(String value) throws Exception
    {
        return m_senderCountry = value;
    }

	String getSenderCompany() throws Exception
    {
        return m_senderCompany;
    }

	String setSenderCompany(String value) throws Exception
    {
        return m_senderCompany = value;
    }

	String getSenderCity() throws Exception
    {
        return m_senderCity;
    }

	String setSenderCity(String value) throws Exception
    {
        return m_senderCity = value;
    }

	String getScript() throws Exception
    {
        return m_script;
    }

	String setScript(String value) throws Exception
    {
        return m_script = value;
    }

	String getRuby() throws Exception
    {
        return m_ruby;
    }

	String setRuby(String value) throws Exception
    {
        return m_ruby = value;
    }

	String getReferenceRef() throws Exception
    {
        return m_referenceRef;
    }

	String setReferenceRef(String value) throws Exception
    {
        return m_referenceRef = value;
    }

	String getReferenceMarkEnd() throws Exception
    {
        return m_referenceMarkEnd;
    }

	String setReferenceMarkEnd(String value) throws Exception
    {
        return m_referenceMarkEnd = value;
    }

	String getReferenceMarkStart() throws Exception
    {
        return m_referenceMarkStart;
    }

	String setReferenceMarkStart(String value) throws Exception
    {
        return m_referenceMarkStart = value;
    }

	String getReferenceMark() throws Exception
    {
        return m_referenceMark;
    }

	String setReferenceMark(String value) throws Exception
    {
        return m_referenceMark = value;
    }

	LocalDateTime getPrintTime() throws Exception
    {
        return m_printTime;
    }

	LocalDateTime setPrintTime(LocalDateTime value) throws Exception
    {
        return m_printTime = value;
    }

	String getPrintedBy() throws Exception
    {
        return m_printedBy;
    }

	String setPrintedBy(String value) throws Exception
    {
        return m_printedBy = value;
    }

	LocalDateTime getPrintDate() throws Exception
    {
        return m_printDate;
    }

	LocalDateTime setPrintDate(LocalDateTime value) throws Exception
    {
        return m_printDate = value;
    }

	String getPlaceHolder() throws Exception
    {
        return m_placeHolder;
    }

	String setPlaceHolder(String value) throws Exception
    {
        return m_placeHolder = value;
    }

	int getParagraphCount() throws Exception
    {
        return m_paragraphCount;
    }

	int setParagraphCount(int value) throws Exception
    {
        return m_paragraphCount = value;
    }

	/**
	 * Reads m_setvariable, not m_setVariable; the two are separate fields despite the
	 * near-identical names.
	 */
	String getSetvariable() throws Exception
    {
        return m_setvariable;
    }

	String setSetvariable(String value) throws Exception
    {
        return m_setvariable = value;
    }

	/**
	 * Shares m_getVariable with getGetVariable1.
	 */
	String getGetVariable() throws Exception
    {
        return m_getVariable;
    }

	String setGetVariable(String value) throws Exception
    {
        return m_getVariable = value;
    }

	/**
	 * Can return null, since the constructor assigns no PageNumber.
	 */
	PageNumber getPageNumber() throws Exception
    {
        return m_pageNumber;
    }

	PageNumber setPageNumber(PageNumber value) throws Exception
    {
        return m_pageNumber = value;
    }

	int getPageCount() throws Exception
    {
        return m_pageCount;
    }

	int setPageCount(int value) throws Exception
    {
        return m_pageCount = value;
    }

	String getPageContinuation() throws Exception
    {
        return m_pageContinuation;
    }

	String setPageContinuation(String value) throws Exception
    {
        return m_pageContinuation = value;
    }

	int getObjectCount() throws Exception
    {
        return m_objectCount;
    }

	int setObjectCount(int value) throws Exception
    {
        return m_objectCount = value;
    }

	String getModificationNoteRef() throws Exception
    {
        return m_modificationNoteRef;
    }

	String setModificationNoteRef(String value) throws Exception
    {
        return m_modificationNoteRef = value;
    }

	String getModificationNote() throws Exception
    {
        return m_modificationNote;
    }

	String setModificationNote(String value) throws Exception
    {
        return m_modificationNote = value;
    }

	LocalDateTime getModificationTime() throws Exception
    {
        return m_modificationTime;
    }

	LocalDateTime setModificationTime(LocalDateTime value) throws Exception
    {
        return m_modificationTime = value;
    }

	LocalDateTime getModificationDate() throws Exception
    {
        return m_modificationDate;
    }

	LocalDateTime setModificationDate(LocalDateTime value) throws Exception
    {
        return m_modificationDate = value;
    }

	/**
	 * False unless setLineBreak(true) has been called.
	 */
	boolean getLineBreak() throws Exception
    {
        return m_lineBreak;
    }

	boolean setLineBreak(boolean value) throws Exception
    {
        return m_lineBreak = value;
    }

	String getKeywords() throws Exception
    {
        return m_keywords;
    }

	String setKeywords(String value) throws Exception
    {
        return m_keywords = value;
    }

	String getInitialCreator() throws Exception
    {
        return m_initialCreator;
    }

	String setInitialCreator(String value) throws Exception
    {
        return m_initialCreator = value;
    }

	int getImageCount() throws Exception
    {
        return m_imageCount;
    }

	int setImageCount(int value) throws Exception
    {
        return m_imageCount = value;
    }

	String getHiddenText() throws Exception
    {
        return m_hiddenText;
    }

	String setHiddenText(String value) throws Exception
    {
        return m_hiddenText = value;
    }

	String getHiddenParagraph() throws Exception
    {
        return m_hiddenParagraph;
    }

	String setHiddenParagraph(String value) throws Exception
    {
        return m_hiddenParagraph = value;
    }

	String getFileName() throws Exception
    {
        return m_fileName;
    }

	String setFileName(String value) throws Exception
    {
        return m_fileName = value;
    }

	String getExpression() throws Exception
    {
        return m_expression;
    }

	String setExpression(String value) throws Exception
    {
        return m_expression = value;
    }

	String getExecuteMacro() throws Exception
    {
        return m_executeMacro;
    }

	String setExecuteMacro(String value) throws Exception
    {
        return m_executeMacro = value;
    }

	String getEditingDuration() throws Exception
    {
        return m_editingDuration;
    }

	String setEditingDuration(String value) throws Exception
    {
        return m_editingDuration = value;
    }

	String getEditingCycles() throws Exception
    {
        return m_editingCycles;
    }

	String setEditingCycles(String value) throws Exception
    {
        return m_editingCycles = value;
    }

	String getDescription() throws Exception
    {
        return m_description;
    }

	String setDescription(String value) throws Exception
    {
        return m_description = value;
    }

	String getDdeConnection() throws Exception
    {
        return m_ddeConnection;
    }

	String setDdeConnection(String value) throws Exception
    {
        return m_ddeConnection = value;
    }

	LocalDateTime getDate() throws Exception
    {
        return m_date;
    }

	LocalDateTime setDate(LocalDateTime value) throws Exception
    {
        return m_date = value;
    }

	String getDatabaseRowSelect() throws Exception
    {
        return m_databaseRowSelect;
    }

	String setDatabaseRowSelect(String value) throws Exception
    {
        return m_databaseRowSelect = value;
    }

	String getDatabaseRowNumber() throws Exception
    {
        return m_databaseRowNumber;
    }

	String setDatabaseRowNumber(String value) throws Exception
    {
        return m_databaseRowNumber = value;
    }

	String getDatabaseNext() throws Exception
    {
        return m_databaseNext;
    }

	String setDatabaseNext(String value) throws Exception
    {
        return m_databaseNext = value;
    }

	String getDatabaseDisplay() throws Exception
    {
        return m_databaseDisplay;
    }

	String setDatabaseDisplay(String value) throws Exception
    {
        return m_databaseDisplay = value;
    }

	String getCreator() throws Exception
    {
        return m_creator;
    }

	String setCreator(String value) throws Exception
    {
        return m_creator = value;
    }

	LocalDateTime getCreationTime() throws Exception
    {
        return m_creationTime;
    }

	LocalDateTime setCreationTime(LocalDateTime value) throws Exception
    {
        return m_creationTime = value;
    }

	LocalDateTime getCreationDate() throws Exception
    {
        return m_creationDate;
    }

	LocalDateTime setCreationDate(LocalDateTime value) throws Exception
    {
        return m_creationDate = value;
    }

	String getConditionalText() throws Exception
    {
        return m_conditionalText;
    }

	String setConditionalText(String value) throws Exception
    {
        return m_conditionalText = value;
    }

	/**
	 * Returns whatever text was set, without parsing it as a number.
	 */
	String getChapterCount() throws Exception
    {
        return m_chapterCount;
    }

	String setChapterCount(String value) throws Exception
    {
        return m_chapterCount = value;
    }

	String getChapter() throws Exception
    {
        return m_chapter;
    }

	String setChapter(String value) throws Exception
    {
        return m_chapter = value;
    }

	String getChangeEnd() throws Exception
    {
        return m_changeEnd;
    }

	String setChangeEnd(String value) throws Exception
    {
        return m_changeEnd = value;
    }

	String getChangeStart() throws Exception
    {
        return m_changeStart;
    }

	String setChangeStart(String value) throws Exception
    {
        return m_changeStart = value;
    }

	String getChange() throws Exception
    {
        return m_change;
    }

	String setChange(String value) throws Exception
    {
        return m_change = value;
    }

	String getBookMarkRef() throws Exception
    {
        return m_bookMarkRef;
    }

	String setBookMarkRef(String value) throws Exception
    {
        return m_bookMarkRef = value;
    }

	String getBookMarkEnd() throws Exception
    {
        return m_bookMarkEnd;
    }

	String setBookMarkEnd(String value) throws Exception
    {
        return m_bookMarkEnd = value;
    }

	String getBookMarkStart() throws Exception
    {
        return m_bookMarkStart;
    }

	String setBookMarkStart(String value) throws Exception
    {
        return m_bookMarkStart = value;
    }

	String getBookMark() throws Exception
    {
        return m_bookMark;
    }

	String setBookMark(String value) throws Exception
    {
        return m_bookMark = value;
    }

	String getBibliographyMark() throws Exception
    {
        return m_bibliographyMark;
    }

	String setBibliographyMark(String value) throws Exception
    {
        return m_bibliographyMark = value;
    }

	String getAuthorName() throws Exception
    {
        return m_authorName;
    }

	String setAuthorName(String value) throws Exception
    {
        return m_authorName = value;
    }

	String getAuthorInitals() throws Exception
    {
        return m_authorInitals;
    }

	String setAuthorInitals(String value) throws Exception
    {
        return m_authorInitals = value;
    }

	String getAlphabeticalIndexMarkEnd() throws Exception
    {
        return m_alphabeticalIndexMarkEnd;
    }

	String setAlphabeticalIndexMarkEnd(String value) throws Exception
    {
        return m_alphabeticalIndexMarkEnd = value;
    }

	String getAlphabeticalIndexMarkStart() throws Exception
    {
        return m_alphabeticalIndexMarkStart;
    }

	String setAlphabeticalIndexMarkStart(String value) throws Exception
    {
        return m_alphabeticalIndexMarkStart = value;
    }

	String getAlphabeticalIndexMark() throws Exception
    {
        return m_alphabeticalIndexMark;
    }

	String setAlphabeticalIndexMark(String value) throws Exception
    {
        return m_alphabeticalIndexMark = value;
    }

	/**
	 * Kept separate from m_listStyleName; null until set, since the constructor does not assign
	 * it.
	 */
	String getStyleName() throws Exception
    {
        return m_styleName;
    }

	/**
	 * setListStyleName assigns and then returns value, while this returns the assignment
	 * expression; both give the caller the stored value.
	 */
	String setStyleName(String value) throws Exception
    {
        return m_styleName = value;
    }

    /**
     * Calls dispose on each child item in list order, then clears the list and drops the
     * reference. A second call finds the reference null and only assigns null again. If any item's
     * dispose throws, the exception propagates before the clear and the null assignment, so the
     * list stays attached and the items after the failing one are not disposed.
     */
    void dispose() throws Exception
    {
        // Skips the loop when the list was never created or was set to null, so dispose on a fresh
        // object does no work.
        if (m_OParagraphItemCollection != null)
        {
            // A null element in the list would throw NullPointerException at item.dispose() and
            // end the loop early.
            for(OParagraphItem item :m_OParagraphItemCollection )
            {
                item.dispose();
            }
            // Clears the list object itself, which other code may still reference from an earlier
            // getOParagraphItemCollection call or a setOParagraphItemCollection argument, before
            // this field lets go of it.
            m_OParagraphItemCollection.clear();
        }
        // Placed outside the if so the field is null after every call that completes; the next
        // getOParagraphItemCollection then builds a new empty list instead of reusing the cleared
        // one.
        m_OParagraphItemCollection = null;
    }
}
