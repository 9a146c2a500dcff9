/*
 * A mutable holder for one paragraph's style name and a large set of field values: mostly strings,
 * plus several int counts, eight LocalDateTime values and one PageNumber. Code outside the class
 * reads and writes most fields through package-private getter and setter pairs, each of which
 * simply returns or replaces its field, with no validation and no link between fields. The
 * constructor gives the eight date-time fields a fixed starting value, and every other field keeps
 * its Java default (null or 0) until its setter runs. Each setter returns the value it stored, and
 * one field is reached through two separate accessor pairs.
 */
package com.evdevex.docio;

import java.time.LocalDateTime;

/**
 * Package-private, like all its accessors, so only code in com.evdevex.docio can construct an
 * instance or read and write its values.
 */
class ODFParagraph
{

	/**
	 * Only the eight LocalDateTime fields get explicit values here; the strings and the PageNumber
	 * start null and the ints start 0, so on a fresh object the date-time getters return a
	 * non-null value while the string getters return null.
	 */
	ODFParagraph()
	{
		// Each date-time field starts at midnight on 1 January of year 1; that year lies inside
		// the range LocalDateTime.of accepts, so these calls do not throw.
		this.m_creationDate = LocalDateTime.of(1,1,1,0,0);
		this.m_creationTime = LocalDateTime.of(1,1,1,0,0);
		// LocalDateTime is immutable, so whether these fields get separate of() calls or one
		// shared instance makes no difference, and no setter can change the value another field
		// holds.
		this.m_date = LocalDateTime.of(1,1,1,0,0);
		this.m_modificationDate = LocalDateTime.of(1,1,1,0,0);
		this.m_modificationTime = LocalDateTime.of(1,1,1,0,0);
		this.m_printDate = LocalDateTime.of(1,1,1,0,0);
		this.m_printTime = LocalDateTime.of(1,1,1,0,0);
		// The order of these eight assignments does not matter, because each one writes a
		// different field and none of them reads another.
		this.m_time = LocalDateTime.of(1,1,1,0,0);
	}

	// Fields
	private String m_styleName;
	/**
	 * The plain, start and end alphabetical index marks are three independent values; setting one
	 * leaves the other two as they were.
	 */
	private String m_alphabeticalIndexMark;
	private String m_alphabeticalIndexMarkStart;
	private String m_alphabeticalIndexMarkEnd;
	private String m_authorInitals;
	private String m_authorName;
	private String m_bibliographyMark;
	private String m_bookMark;
	private String m_bookMarkStart;
	private String m_bookMarkEnd;
	private String m_bookMarkRef;
	private String m_change;
	private String m_changeStart;
	private String m_changeEnd;
	private String m_chapter;
	/**
	 * Unlike the page, image, object, paragraph, table and word counts, which are int, this count
	 * is held as a String and starts null rather than 0.
	 */
	private String m_chapterCount;
	private String m_conditionalText;
	/**
	 * Creation date and creation time are two separate full LocalDateTime values; setting one does
	 * not change the other, and both start at the constructor's year-1 value.
	 */
	private LocalDateTime m_creationDate;
	private LocalDateTime m_creationTime;
	private String m_creator;
	private String m_databaseDisplay;
	private String m_databaseName;
	private String m_databaseNext;
	private String m_databaseRowNumber;
	private String m_databaseRowSelect;
	/**
	 * Starts at the year-1 value from the constructor, like the other seven LocalDateTime fields,
	 * and is independent of all of them.
	 */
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
	/**
	 * Int count fields start at 0 and accept any int, including negatives, because their setters
	 * do no range check.
	 */
	private int m_imageCount;
	private String m_initialCreator;
	private String m_keywords;
	private String m_lineBreak;
	private LocalDateTime m_modificationDate;
	private LocalDateTime m_modificationTime;
	private String m_modificationNote;
	private String m_modificationNoteRef;
	private int m_objectCount;
	private String m_pageContinuation;
	private int m_pageCount;
	/**
	 * Null until setPageNumber is called; the getter hands back this same reference rather than a
	 * copy.
	 */
	private PageNumber m_pageNumber;
	/**
	 * Distinct from m_setVariable below, although the names differ only in the case of one letter.
	 * setSetvariable writes this field and setSetVariable writes the other, so a value stored
	 * through one accessor is not seen through the other.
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
	private String m_span;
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
	 * Written by both setGetVariable1 and setGetVariable and read by both matching getters, so
	 * whichever of the two setters ran last decides what both getters return.
	 */
	private String m_getVariable;
	private String m_setVariable;
	/**
	 * Separate from m_getVariable; only setGetVariableInput changes it.
	 */
	private String m_getVariableInput;
	private int m_wordCount;


	// Properties
	int getWordCount() throws Exception 
	{
		return this.m_wordCount;
	}

	/**
	 * Stores the value and returns it unchanged, so int n = p.setWordCount(250) leaves 250 in both
	 * the field and n; a negative value such as -1 is stored as given.
	 */
	int setWordCount(int value) throws Exception 
	{
		this.m_wordCount = value;

			return value;
	}

	/**
	 * Reads m_getVariableInput, a field separate from the one behind getGetVariable and
	 * getGetVariable1.
	 */
	String getGetVariableInput() throws Exception 
	{
		return this.m_getVariableInput;
	}

	String setGetVariableInput(String value) throws Exception 
	{
		this.m_getVariableInput = value;

			return value;
	}

	/**
	 * Reads m_setVariable with a capital V; getSetvariable further down reads the lowercase-v
	 * field instead.
	 */
	String getSetVariable() throws Exception 
	{
		return this.m_setVariable;
	}

	/**
	 * Replaces m_setVariable only; a value set through setSetvariable stays in place.
	 */
	String setSetVariable(String value) throws Exception 
	{
		this.m_setVariable = value;

			return value;
	}

	/**
	 * Returns the same field as getGetVariable, so these two getters always agree.
	 */
	String getGetVariable1() throws Exception 
	{
		return this.m_getVariable;
	}

	/**
	 * Overwrites the field shared with setGetVariable. After setGetVariable1("a") followed by
	 * setGetVariable("b"), both getters return "b".
	 */
	String setGetVariable1(String value) throws Exception 
	{
		this.m_getVariable = value;

			return value;
	}

	String getUserIndexMark() throws Exception 
	{
		return this.m_userIndexMark;
	}

	String setUserIndexMark(String value) throws Exception 
	{
		this.m_userIndexMark = value;

			return value;
	}

	String getUserFieldInput() throws Exception 
	{
		return this.m_userFieldInput;
	}

	String setUserFieldInput(String value) throws Exception 
	{
		this.m_userFieldInput = value;

			return value;
	}

	String getUserFieldGet() throws Exception 
	{
		return this.m_userFieldGet;
	}

	String setUserFieldGet(String value) throws Exception 
	{
		this.m_userFieldGet = value;

			return value;
	}

	String getUserDefined() throws Exception 
	{
		return this.m_userDefined;
	}

	String setUserDefined(String value) throws Exception 
	{
		this.m_userDefined = value;

			return value;
	}

	/**
	 * The plain, start and end tocMark values are three unrelated fields; reading one tells
	 * nothing about the others.
	 */
	String getTocMarkEnd() throws Exception 
	{
		return this.m_tocMarkEnd;
	}

	String setTocMarkEnd(String value) throws Exception 
	{
		this.m_tocMarkEnd = value;

			return value;
	}

	String getTocMarkStart() throws Exception 
	{
		return this.m_tocMarkStart;
	}

	String setTocMarkStart(String value) throws Exception 
	{
		this.m_tocMarkStart = value;

			return value;
	}

	String getTocMark() throws Exception 
	{
		return this.m_tocMark;
	}

	String setTocMark(String value) throws Exception 
	{
		this.m_tocMark = value;

			return value;
	}

	/**
	 * Returns null until setTitle runs; an empty string passed to setTitle comes back as an empty
	 * string, not null.
	 */
	String getTitle() throws Exception 
	{
		return this.m_title;
	}

	String setTitle(String value) throws Exception 
	{
		this.m_title = value;

			return value;
	}

	/**
	 * Not null on a fresh object, because the constructor seeds m_time; it becomes null only if
	 * setTime(null) is called.
	 */
	LocalDateTime getTime() throws Exception 
	{
		return this.m_time;
	}

	/**
	 * Accepts any LocalDateTime, including null, and returns it. LocalDateTime is immutable, so a
	 * caller that keeps the argument cannot later change what is stored here.
	 */
	LocalDateTime setTime(LocalDateTime value) throws Exception 
	{
		this.m_time = value;

			return value;
	}

	String getTextInput() throws Exception 
	{
		return this.m_textInput;
	}

	String setTextInput(String value) throws Exception 
	{
		this.m_textInput = value;

			return value;
	}

	String getTemplateName() throws Exception 
	{
		return this.m_templateName;
	}

	String setTemplateName(String value) throws Exception 
	{
		this.m_templateName = value;

			return value;
	}

	String getTableFormula() throws Exception 
	{
		return this.m_tableFormula;
	}

	/**
	 * The formula is kept as an opaque string; this class never parses or evaluates it.
	 */
	String setTableFormula(String value) throws Exception 
	{
		this.m_tableFormula = value;

			return value;
	}

	/**
	 * Returns 0 until setTableCount runs.
	 */
	int getTableCount() throws Exception 
	{
		return this.m_tableCount;
	}

	int setTableCount(int value) throws Exception 
	{
		this.m_tableCount = value;

			return value;
	}

	String getTab() throws Exception 
	{
		return this.m_tab;
	}

	/**
	 * Stores the reference as given, without trimming or copying, so getTab returns the very
	 * string passed in, or null.
	 */
	String setTab(String value) throws Exception 
	{
		this.m_tab = value;

			return value;
	}

	String getSubject() throws Exception 
	{
		return this.m_subject;
	}

	String setSubject(String value) throws Exception 
	{
		this.m_subject = value;

			return value;
	}

	String getSpan() throws Exception 
	{
		return this.m_span;
	}

	String setSpan(String value) throws Exception 
	{
		this.m_span = value;

			return value;
	}

	String getSheetName() throws Exception 
	{
		return this.m_sheetName;
	}

	String setSheetName(String value) throws Exception 
	{
		this.m_sheetName = value;

			return value;
	}

	String getSoftPageBreak() throws Exception 
	{
		return this.m_softPageBreak;
	}

	String setSoftPageBreak(String value) throws Exception 
	{
		this.m_softPageBreak = value;

			return value;
	}

	String getSequenceRef() throws Exception 
	{
		return this.m_sequenceRef;
	}

	String setSequenceRef(String value) throws Exception 
	{
		this.m_sequenceRef = value;

			return value;
	}

	String getSequence() throws Exception 
	{
		return this.m_sequence;
	}

	String setSequence(String value) throws Exception 
	{
		this.m_sequence = value;

			return value;
	}

	/**
	 * The sender fields from here down to getSenderCity are independent strings, each null until
	 * its own setter runs; filling one part of an address fills no other part.
	 */
	String getSenderTitle() throws Exception 
	{
		return this.m_senderTitle;
	}

	String setSenderTitle(String value) throws Exception 
	{
		this.m_senderTitle = value;

			return value;
	}

	String getSenderStreet() throws Exception 
	{
		return this.m_senderStreet;
	}

	String setSenderStreet(String value) throws Exception 
	{
		this.m_senderStreet = value;

			return value;
	}

	String getStateOrProvince() throws Exception 
	{
		return this.m_stateOrProvince;
	}

	String setStateOrProvince(String value) throws Exception 
	{
		this.m_stateOrProvince = value;

			return value;
	}

	String getSenderPosition() throws Exception 
	{
		return this.m_senderPosition;
	}

	String setSenderPosition(String value) throws Exception 
	{
		this.m_senderPosition = value;

			return value;
	}

	String getSenderPostalCode() throws Exception 
	{
		return this.m_senderPostalCode;
	}

	String setSenderPostalCode(String value) throws Exception 
	{
		this.m_senderPostalCode = value;

			return value;
	}

	String getSenderPhoneWork() throws Exception 
	{
		return this.m_senderPhoneWork;
	}

	String setSenderPhoneWork(String value) throws Exception 
	{
		this.m_senderPhoneWork = value;

			return value;
	}

	String getSenderPhonePrivate() throws Exception 
	{
		return this.m_senderPhonePrivate;
	}

	String setSenderPhonePrivate(String value) throws Exception 
	{
		this.m_senderPhonePrivate = value;

			return value;
	}

	String getSenderLastName() throws Exception 
	{
		return this.m_senderLastName;
	}

	String setSenderLastName(String value) throws Exception 
	{
		this.m_senderLastName = value;

			return value;
	}

	/**
	 * Callers must use this exact casing, getSenderinitials, which matches the field
	 * m_senderinitials.
	 */
	String getSenderinitials() throws Exception 
	{
		return this.m_senderinitials;
	}

	String setSenderinitials(String value) throws Exception 
	{
		this.m_senderinitials = value;

			return value;
	}

	String getSenderFirstName() throws Exception 
	{
		return this.m_senderFirstName;
	}

	String setSenderFirstName(String value) throws Exception 
	{
		this.m_senderFirstName = value;

			return value;
	}

	String getSenderFax() throws Exception 
	{
		return this.m_senderFax;
	}

	String setSenderFax(String value) throws Exception 
	{
		this.m_senderFax = value;

			return value;
	}

	String getSenderEmail() throws Exception 
	{
		return this.m_senderEmail;
	}

	String setSenderEmail(String value) throws Exception 
	{
		this.m_senderEmail = value;

			return value;
	}

	String getSenderCountry() throws Exception 
	{
		return this.m_senderCountry;
	}

	String setSenderCountry(String value) throws Exception 
	{
		this.m_senderCountry = value;

			return value;
	}

	String getSenderCompany() throws Exception 
	{
		return this.m_senderCompany;
	}

	String setSenderCompany(String value) throws Exception 
	{
		this.m_senderCompany = value;

			return value;
	}

	String getSenderCity() throws Exception 
	{
		return this.m_senderCity;
	}

	String setSenderCity(String value) throws Exception 
	{
		this.m_senderCity = value;

			return value;
	}

	String getScript() throws Exception 
	{
		return this.m_script;
	}

	/**
	 * Only stores the text; this class never runs or inspects the script.
	 */
	String setScript(String value) throws Exception 
	{
		this.m_script = value;

			return value;
	}

	String getRuby() throws Exception 
	{
		return this.m_ruby;
	}

	String setRuby(String value) throws Exception 
	{
		this.m_ruby = value;

			return value;
	}

	String getReferenceRef() throws Exception 
	{
		return this.m_referenceRef;
	}

	String setReferenceRef(String value) throws Exception 
	{
		this.m_referenceRef = value;

			return value;
	}

	String getReferenceMarkEnd() throws Exception 
	{
		return this.m_referenceMarkEnd;
	}

	String setReferenceMarkEnd(String value) throws Exception 
	{
		this.m_referenceMarkEnd = value;

			return value;
	}

	String getReferenceMarkStart() throws Exception 
	{
		return this.m_referenceMarkStart;
	}

	String setReferenceMarkStart(String value) throws Exception 
	{
		this.m_referenceMarkStart = value;

			return value;
	}

	String getReferenceMark() throws Exception 
	{
		return this.m_referenceMark;
	}

	String setReferenceMark(String value) throws Exception 
	{
		this.m_referenceMark = value;

			return value;
	}

	/**
	 * Starts at the year-1 value set in the constructor rather than null.
	 */
	LocalDateTime getPrintTime() throws Exception 
	{
		return this.m_printTime;
	}

	/**
	 * Replaces only m_printTime; m_printDate keeps its own value, so the print date and print time
	 * can disagree.
	 */
	LocalDateTime setPrintTime(LocalDateTime value) throws Exception 
	{
		this.m_printTime = value;

			return value;
	}

	String getPrintedBy() throws Exception 
	{
		return this.m_printedBy;
	}

	String setPrintedBy(String value) throws Exception 
	{
		this.m_printedBy = value;

			return value;
	}

	LocalDateTime getPrintDate() throws Exception 
	{
		return this.m_printDate;
	}

	LocalDateTime setPrintDate(LocalDateTime value) throws Exception 
	{
		this.m_printDate = value;

			return value;
	}

	String getPlaceHolder() throws Exception 
	{
		return this.m_placeHolder;
	}

	String setPlaceHolder(String value) throws Exception 
	{
		this.m_placeHolder = value;

			return value;
	}

	/**
	 * Returns 0 until set, like the other int counts.
	 */
	int getParagraphCount() throws Exception 
	{
		return this.m_paragraphCount;
	}

	int setParagraphCount(int value) throws Exception 
	{
		this.m_paragraphCount = value;

			return value;
	}

	/**
	 * Reads the lowercase-v m_setvariable, not the field behind getSetVariable.
	 */
	String getSetvariable() throws Exception 
	{
		return this.m_setvariable;
	}

	/**
	 * Writes m_setvariable. After setSetvariable("x") and setSetVariable("y"), getSetvariable
	 * returns "x" and getSetVariable returns "y".
	 */
	String setSetvariable(String value) throws Exception 
	{
		this.m_setvariable = value;

			return value;
	}

	/**
	 * Reads the same field as getGetVariable1.
	 */
	String getGetVariable() throws Exception 
	{
		return this.m_getVariable;
	}

	/**
	 * Writes the field shared with setGetVariable1; the later of the two setter calls wins.
	 */
	String setGetVariable(String value) throws Exception 
	{
		this.m_getVariable = value;

			return value;
	}

	/**
	 * Returns the stored PageNumber reference itself, or null if setPageNumber was never called.
	 */
	PageNumber getPageNumber() throws Exception 
	{
		return this.m_pageNumber;
	}

	/**
	 * Keeps the caller's reference rather than a copy; null is accepted and makes getPageNumber
	 * return null.
	 */
	PageNumber setPageNumber(PageNumber value) throws Exception 
	{
		this.m_pageNumber = value;

			return value;
	}

	int getPageCount() throws Exception 
	{
		return this.m_pageCount;
	}

	int setPageCount(int value) throws Exception 
	{
		this.m_pageCount = value;

			return value;
	}

	String getPageContinuation() throws Exception 
	{
		return this.m_pageContinuation;
	}

	String setPageContinuation(String value) throws Exception 
	{
		this.m_pageContinuation = value;

			return value;
	}

	int getObjectCount() throws Exception 
	{
		return this.m_objectCount;
	}

	int setObjectCount(int value) throws Exception 
	{
		this.m_objectCount = value;

			return value;
	}

	String getModificationNoteRef() throws Exception 
	{
		return this.m_modificationNoteRef;
	}

	String setModificationNoteRef(String value) throws Exception 
	{
		this.m_modificationNoteRef = value;

			return value;
	}

	String getModificationNote() throws Exception 
	{
		return this.m_modificationNote;
	}

	String setModificationNote(String value) throws Exception 
	{
		this.m_modificationNote = value;

			return value;
	}

	LocalDateTime getModificationTime() throws Exception 
	{
		return this.m_modificationTime;
	}

	LocalDateTime setModificationTime(LocalDateTime value) throws Exception 
	{
		this.m_modificationTime = value;

			return value;
	}

	LocalDateTime getModificationDate() throws Exception 
	{
		return this.m_modificationDate;
	}

	/**
	 * Modification date and modification time are separate LocalDateTime fields; updating one
	 * leaves the other at whatever it held, which is the constructor's year-1 value if it was
	 * never set.
	 */
	LocalDateTime setModificationDate(LocalDateTime value) throws Exception 
	{
		this.m_modificationDate = value;

			return value;
	}

	String getLineBreak() throws Exception 
	{
		return this.m_lineBreak;
	}

	String setLineBreak(String value) throws Exception 
	{
		this.m_lineBreak = value;

			return value;
	}

	String getKeywords() throws Exception 
	{
		return this.m_keywords;
	}

	String setKeywords(String value) throws Exception 
	{
		this.m_keywords = value;

			return value;
	}

	String getInitialCreator() throws Exception 
	{
		return this.m_initialCreator;
	}

	String setInitialCreator(String value) throws Exception 
	{
		this.m_initialCreator = value;

			return value;
	}

	/**
	 * Returns 0 on a fresh object.
	 */
	int getImageCount() throws Exception 
	{
		return this.m_imageCount;
	}

	int setImageCount(int value) throws Exception 
	{
		this.m_imageCount = value;

			return value;
	}

	String getHiddenText() throws Exception 
	{
		return this.m_hiddenText;
	}

	String setHiddenText(String value) throws Exception 
	{
		this.m_hiddenText = value;

			return value;
	}

	String getHiddenParagraph() throws Exception 
	{
		return this.m_hiddenParagraph;
	}

	String setHiddenParagraph(String value) throws Exception 
	{
		this.m_hiddenParagraph = value;

			return value;
	}

	String getFileName() throws Exception 
	{
		return this.m_fileName;
	}

	String setFileName(String value) throws Exception 
	{
		this.m_fileName = value;

			return value;
	}

	String getExpression() throws Exception 
	{
		return this.m_expression;
	}

	String setExpression(String value) throws Exception 
	{
		this.m_expression = value;

			return value;
	}

	String getExecuteMacro() throws Exception 
	{
		return this.m_executeMacro;
	}

	/**
	 * Only stores the string; nothing in this class executes it.
	 */
	String setExecuteMacro(String value) throws Exception 
	{
		this.m_executeMacro = value;

			return value;
	}

	String getEditingDuration() throws Exception 
	{
		return this.m_editingDuration;
	}

	/**
	 * The duration is kept as a String rather than a java.time type, so no parsing or format check
	 * happens here.
	 */
	String setEditingDuration(String value) throws Exception 
	{
		this.m_editingDuration = value;

			return value;
	}

	String getEditingCycles() throws Exception 
	{
		return this.m_editingCycles;
	}

	/**
	 * Held as a String, unlike the int counts, so the value is stored exactly as written.
	 */
	String setEditingCycles(String value) throws Exception 
	{
		this.m_editingCycles = value;

			return value;
	}

	String getDescription() throws Exception 
	{
		return this.m_description;
	}

	String setDescription(String value) throws Exception 
	{
		this.m_description = value;

			return value;
	}

	String getDdeConnection() throws Exception 
	{
		return this.m_ddeConnection;
	}

	String setDdeConnection(String value) throws Exception 
	{
		this.m_ddeConnection = value;

			return value;
	}

	/**
	 * Returns the year-1 value until setDate runs.
	 */
	LocalDateTime getDate() throws Exception 
	{
		return this.m_date;
	}

	/**
	 * Sets only m_date; getTime, getCreationDate and the other date-time getters are unaffected.
	 */
	LocalDateTime setDate(LocalDateTime value) throws Exception 
	{
		this.m_date = value;

			return value;
	}

	String getDatabaseRowSelect() throws Exception 
	{
		return this.m_databaseRowSelect;
	}

	String setDatabaseRowSelect(String value) throws Exception 
	{
		this.m_databaseRowSelect = value;

			return value;
	}

	String getDatabaseRowNumber() throws Exception 
	{
		return this.m_databaseRowNumber;
	}

	String setDatabaseRowNumber(String value) throws Exception 
	{
		this.m_databaseRowNumber = value;

			return value;
	}

	String getDatabaseNext() throws Exception 
	{
		return this.m_databaseNext;
	}

	String setDatabaseNext(String value) throws Exception 
	{
		this.m_databaseNext = value;

			return value;
	}

	String getDatabaseDisplay() throws Exception 
	{
		return this.m_databaseDisplay;
	}

	String setDatabaseDisplay(String value) throws Exception 
	{
		this.m_databaseDisplay = value;

			return value;
	}

	String getCreator() throws Exception 
	{
		return this.m_creator;
	}

	String setCreator(String value) throws Exception 
	{
		this.m_creator = value;

			return value;
	}

	/**
	 * Creation time and creation date are two independent full date-time values, so this does not
	 * derive anything from getCreationDate.
	 */
	LocalDateTime getCreationTime() throws Exception 
	{
		return this.m_creationTime;
	}

	LocalDateTime setCreationTime(LocalDateTime value) throws Exception 
	{
		this.m_creationTime = value;

			return value;
	}

	LocalDateTime getCreationDate() throws Exception 
	{
		return this.m_creationDate;
	}

	/**
	 * Does not touch m_creationTime; a caller that needs both values must set each one.
	 */
	LocalDateTime setCreationDate(LocalDateTime value) throws Exception 
	{
		this.m_creationDate = value;

			return value;
	}

	String getConditionalText() throws Exception 
	{
		return this.m_conditionalText;
	}

	String setConditionalText(String value) throws Exception 
	{
		this.m_conditionalText = value;

			return value;
	}

	/**
	 * Returns a String, null on a fresh object, rather than an int count.
	 */
	String getChapterCount() throws Exception 
	{
		return this.m_chapterCount;
	}

	/**
	 * The value is not parsed, so text such as "3" or "three" is stored in the same way.
	 */
	String setChapterCount(String value) throws Exception 
	{
		this.m_chapterCount = value;

			return value;
	}

	String getChapter() throws Exception 
	{
		return this.m_chapter;
	}

	String setChapter(String value) throws Exception 
	{
		this.m_chapter = value;

			return value;
	}

	String getChangeEnd() throws Exception 
	{
		return this.m_changeEnd;
	}

	String setChangeEnd(String value) throws Exception 
	{
		this.m_changeEnd = value;

			return value;
	}

	String getChangeStart() throws Exception 
	{
		return this.m_changeStart;
	}

	String setChangeStart(String value) throws Exception 
	{
		this.m_changeStart = value;

			return value;
	}

	String getChange() throws Exception 
	{
		return this.m_change;
	}

	/**
	 * change, changeStart and changeEnd are separate strings; this setter touches only m_change.
	 */
	String setChange(String value) throws Exception 
	{
		this.m_change = value;

			return value;
	}

	String getBookMarkRef() throws Exception 
	{
		return this.m_bookMarkRef;
	}

	String setBookMarkRef(String value) throws Exception 
	{
		this.m_bookMarkRef = value;

			return value;
	}

	String getBookMarkEnd() throws Exception 
	{
		return this.m_bookMarkEnd;
	}

	String setBookMarkEnd(String value) throws Exception 
	{
		this.m_bookMarkEnd = value;

			return value;
	}

	String getBookMarkStart() throws Exception 
	{
		return this.m_bookMarkStart;
	}

	String setBookMarkStart(String value) throws Exception 
	{
		this.m_bookMarkStart = value;

			return value;
	}

	/**
	 * The plain, start, end and ref bookmark values are four separate fields; this getter reads
	 * only m_bookMark.
	 */
	String getBookMark() throws Exception 
	{
		return this.m_bookMark;
	}

	String setBookMark(String value) throws Exception 
	{
		this.m_bookMark = value;

			return value;
	}

	String getBibliographyMark() throws Exception 
	{
		return this.m_bibliographyMark;
	}

	String setBibliographyMark(String value) throws Exception 
	{
		this.m_bibliographyMark = value;

			return value;
	}

	String getAuthorName() throws Exception 
	{
		return this.m_authorName;
	}

	String setAuthorName(String value) throws Exception 
	{
		this.m_authorName = value;

			return value;
	}

	String getAuthorInitals() throws Exception 
	{
		return this.m_authorInitals;
	}

	String setAuthorInitals(String value) throws Exception 
	{
		this.m_authorInitals = value;

			return value;
	}

	String getAlphabeticalIndexMarkEnd() throws Exception 
	{
		return this.m_alphabeticalIndexMarkEnd;
	}

	String setAlphabeticalIndexMarkEnd(String value) throws Exception 
	{
		this.m_alphabeticalIndexMarkEnd = value;

			return value;
	}

	String getAlphabeticalIndexMarkStart() throws Exception 
	{
		return this.m_alphabeticalIndexMarkStart;
	}

	String setAlphabeticalIndexMarkStart(String value) throws Exception 
	{
		this.m_alphabeticalIndexMarkStart = value;

			return value;
	}

	String getAlphabeticalIndexMark() throws Exception 
	{
		return this.m_alphabeticalIndexMark;
	}

	String setAlphabeticalIndexMark(String value) throws Exception 
	{
		this.m_alphabeticalIndexMark = value;

			return value;
	}

	


	/**
	 * Null until setStyleName runs, since the constructor does not seed it.
	 */
	String getStyleName() throws Exception 
	{
		return this.m_styleName;
	}

	/**
	 * Returns its argument, as each setter here does, so p.setStyleName("Body") evaluates to
	 * "Body".
	 */
	String setStyleName(String value) throws Exception 
	{
		this.m_styleName = value;

			return value;
	}

}
