/*
 * Translates between the keyword that starts a field instruction and a FieldType value, and
 * reports whether a type is one of the three form-field types. Each direction has its own
 * per-thread dictionary, built on the first call to the matching getter in that thread.
 * getFieldType splits the instruction, upper-cases the first token, and checks three things in
 * order: a leading "=", the keyword table, and one extra alias. If none matches it returns
 * FieldUnknown. getFieldCode does the reverse lookup and returns null when a type has no keyword.
 * Building the type-to-code table also drops this thread's code-to-type table, so the next
 * getStrTypeTable call rebuilds it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

import java.lang.reflect.Array;

/** 
 Internal class to define different field in word document.
 
 
*/
class FieldTypeDefiner
{	
	/** 
	 Internal variable to Hold relation between field code and field type.
	 
	 */
	private static ThreadLocal<DictionarySupport<String, FieldType>> m_hashStrType = new ThreadLocal<DictionarySupport<String, FieldType>>(){
        // Starts each thread at null so that getStrTypeTable can tell the table has not been built
        // yet. Each thread gets its own dictionary, so the lazy check needs no locking.
        protected DictionarySupport<String, FieldType> initialValue() { return null; }
    };
	
	
		
	/** 
	 Internal variable to Hold relation between field type and field code.
	 
	 */
	private static ThreadLocal<DictionarySupport<FieldType, String>> m_hashTypeStr = new ThreadLocal<DictionarySupport<FieldType, String>>(){
        // Starts each thread at null as the "not built" signal for getTypeStrTable. Tables are
        // never shared between threads.
        protected DictionarySupport<FieldType, String> initialValue() { return null; }
    };
		
	
	
		
	/** 
	 Gets DictionarySupport mapping field code strings to FieldType.
	 
	 */	
	static DictionarySupport<String, FieldType> getStrTypeTable() throws Exception
	{
		// A null value means this thread has never built the table, or initTypeStrHash has since
		// dropped it.
		if (m_hashStrType.get() == null)
		{
			// Fills the thread-local slot rather than returning a value, so the result is read
			// back from the slot below.
			initStrTypeHash();
		}

		// Returns the live dictionary, not a copy, so callers that change it change what this
		// thread uses for every later lookup.
		return m_hashStrType.get();
	}
	
	
	/** 
	 Gets DictionarySupport mapping FieldType to field code strings.
	 
	 */	
	static DictionarySupport<FieldType, String> getTypeStrTable() throws Exception
	{
		// Only the first call in a thread takes this branch, because initTypeStrHash leaves a
		// non-null table behind.
		if (m_hashTypeStr.get() == null)
		{
			// Besides building the type-to-code table, this clears and nulls the code-to-type
			// table for this thread.
			initTypeStrHash();
		}

		// Returns the live dictionary held for the current thread.
		return m_hashTypeStr.get();
	}

	
	/** 
	 Initialize new instance of FieldTypeDefiner  class.
	 
	 */	
	FieldTypeDefiner() throws Exception
	{
	}
	
	
	/** 
	 Defines FieldType  type from string
	 
	 @param  fieldCode Field code
	 @return FieldType object
	 */
	static FieldType getFieldType(String fieldCode) throws Exception
	{
		// The token separators are a plain space, a no-break space (U+00A0), a straight double
		// quote and a right double quotation mark (U+201D). This lets a keyword stuck to a quoted
		// argument still split off.
		char[] separator =  {' ', (char)160, '"', (char)0x201D};
		// Strips leading characters before splitting, so the keyword becomes the first token
		// instead of an empty one.
		fieldCode = StringSupport.trimStart(fieldCode, new char[0]);
		// A limit of -1 keeps trailing empty strings; only the first element is used anyway.
		// Example: "PAGE \* MERGEFORMAT" gives ["PAGE", "\*", "MERGEFORMAT"].
		String[] stringArr = fieldCode.split(StringSupport.charAltsToRegex(separator), -1);
		
		if (Array.getLength(stringArr) == 0)
		{
			throw new Exception(StringSupport.format("Specified fieldcode is not valid.", fieldCode));
		}
		// Upper-casing makes matching case-insensitive, so "page" and "Page" both look up "PAGE"
		// and return FieldPage.
		String code = stringArr[0].toUpperCase();
		
		// For Formula 
		if (StringSupport.startsWith(code, "=") )
		{
			// Checked before the table because a formula such as "=SUM(A1)" splits to the token
			// "=SUM(A1)". The table's "=" entry matches only a bare "=".
			return FieldType.FieldFormula;
		}

		// Keys are exact upper-case keywords. For example, "MERGEFIELD" matches, but "MERGEFIELDX"
		// does not and falls through.
		if (getStrTypeTable().containsKey(code))
		{
			// Calls the getter again, which is cheap because the table was built by the
			// containsKey call above.
			return getStrTypeTable().get(code);
		}

		// For Document property.
		if (ObjectSupport.equals(code, "PROPRIETEDOC"))
		{
			// Accepted only in this direction; getFieldCode(FieldDocProperty) still returns
			// "DOCPROPERTY".
			return FieldType.FieldDocProperty;
		}

		// Any keyword not matched above ends here, including an empty first token.
		return FieldType.FieldUnknown;		
	}
	
	/** 
	 Defines field string
	 
	 @param  fieldType Field type
	 @return Field code string.
	 */
	static String getFieldCode(FieldType fieldType) throws Exception
	{
		// Lookup is by FieldType key in this thread's reverse table.
		if (getTypeStrTable().containsKey(fieldType))
		{
			return getTypeStrTable().get(fieldType);
		}		
		// Callers get null for any type without an entry. That includes FieldUnknown, and also
		// FieldAddressBlock and FieldBidiOutline, which only the code-to-type table lists.
		return null;
	}
	
	/** 
	 Specify the field is form field
	 
	 @param  fieldType Field code.
	 @return boolean value to specify the field is form field
	 */
	static boolean isFormField(FieldType fieldType) throws Exception
	{
		// Specifies  form field found or not.
		return (fieldType.getEnumValue() == FieldType.FieldFormCheckBox.getEnumValue() || fieldType.getEnumValue() == FieldType.FieldFormDropDown.getEnumValue() || fieldType.getEnumValue() == FieldType.FieldFormTextInput.getEnumValue());
	}
	
	
	/** 
	 Initialize hash tables
	 
	 */	
	private static void initStrTypeHash() throws Exception
	{
		// Replaces whatever this thread held with a fresh dictionary, then fills it with one entry
		// per keyword.
		m_hashStrType.set( new DictionarySupport<String, FieldType>(String.class, FieldType.class));
		// Never reached through getFieldType, which returns FieldFormula for any token starting
		// with "=" before consulting this table.
		m_hashStrType.get().add("=", FieldType.FieldFormula);
		m_hashStrType.get().add("ADVANCE", FieldType.FieldAdvance);
		m_hashStrType.get().add("ASK", FieldType.FieldAsk);
		m_hashStrType.get().add("AUTHOR", FieldType.FieldAuthor);
		m_hashStrType.get().add("AUTONUM", FieldType.FieldAutoNum);
		m_hashStrType.get().add("AUTONUMLGL", FieldType.FieldAutoNumLegal);
		m_hashStrType.get().add("AUTONUMOUT", FieldType.FieldAutoNumOutline);
		m_hashStrType.get().add("AUTOTEXT", FieldType.FieldAutoText);
		m_hashStrType.get().add("AUTOTEXTLIST", FieldType.FieldAutoTextList);
		m_hashStrType.get().add("BARCODE", FieldType.FieldBarCode);
		m_hashStrType.get().add("COMMENTS", FieldType.FieldComments);
		m_hashStrType.get().add("COMPARE", FieldType.FieldCompare);
		m_hashStrType.get().add("CREATEDATE", FieldType.FieldCreateDate);
		m_hashStrType.get().add("DATABASE", FieldType.FieldDatabase);
		m_hashStrType.get().add("DATE", FieldType.FieldDate);
		m_hashStrType.get().add("DOCPROPERTY", FieldType.FieldDocProperty);
		m_hashStrType.get().add("DOCVARIABLE", FieldType.FieldDocVariable);
		m_hashStrType.get().add("EDITTIME", FieldType.FieldEditTime);
		m_hashStrType.get().add("EQ", FieldType.FieldExpression);
		m_hashStrType.get().add("FILENAME", FieldType.FieldFileName);
		m_hashStrType.get().add("FILESIZE", FieldType.FieldFileSize);
		m_hashStrType.get().add("FILLIN", FieldType.FieldFillIn);
		m_hashStrType.get().add("GOTOBUTTON", FieldType.FieldGoToButton);
		m_hashStrType.get().add("HYPERLINK", FieldType.FieldHyperlink);
		m_hashStrType.get().add("IF", FieldType.FieldIf);
		m_hashStrType.get().add("INCLUDETEXT", FieldType.FieldIncludeText);
		m_hashStrType.get().add("INCLUDEPICTURE", FieldType.FieldIncludePicture);
		m_hashStrType.get().add("INDEX", FieldType.FieldIndex);
		m_hashStrType.get().add("INFO", FieldType.FieldInfo);
		m_hashStrType.get().add("KEYWORDS", FieldType.FieldKeyWord);
		m_hashStrType.get().add("LASTSAVEDBY", FieldType.FieldLastSavedBy);
		m_hashStrType.get().add("LINK", FieldType.FieldLink);
		m_hashStrType.get().add("LISTNUM", FieldType.FieldListNum);
		m_hashStrType.get().add("MACROBUTTON", FieldType.FieldMacroButton);
		m_hashStrType.get().add("MERGEFIELD", FieldType.FieldMergeField);
		m_hashStrType.get().add("MERGEREC", FieldType.FieldMergeRec);
		m_hashStrType.get().add("MERGESEQ", FieldType.FieldMergeSeq);
		m_hashStrType.get().add("NEXT", FieldType.FieldNext);
		m_hashStrType.get().add("NEXTIF", FieldType.FieldNextIf);
		m_hashStrType.get().add("NOTEREF", FieldType.FieldNoteRef);
		m_hashStrType.get().add("NUMCHARS", FieldType.FieldNumChars);
		m_hashStrType.get().add("NUMPAGES", FieldType.FieldNumPages);
		m_hashStrType.get().add("NUMWORDS", FieldType.FieldNumWords);
		m_hashStrType.get().add("PAGE", FieldType.FieldPage);
		m_hashStrType.get().add("PAGEREF", FieldType.FieldPageRef);
		m_hashStrType.get().add("PRINT", FieldType.FieldPrint);
		m_hashStrType.get().add("PRINTDATE", FieldType.FieldPrintDate);
		m_hashStrType.get().add("PRIVATE", FieldType.FieldPrivate);
		m_hashStrType.get().add("QUOTE", FieldType.FieldQuote);
		m_hashStrType.get().add("REF", FieldType.FieldRef);
		m_hashStrType.get().add("RD", FieldType.FieldRefDoc);
		m_hashStrType.get().add("REVNUM", FieldType.FieldRevisionNum);
		m_hashStrType.get().add("SAVEDATE", FieldType.FieldSaveDate);
		m_hashStrType.get().add("SECTION", FieldType.FieldSection);
		m_hashStrType.get().add("SECTIONPAGES", FieldType.FieldSectionPages);
		m_hashStrType.get().add("SEQ", FieldType.FieldSequence);
		m_hashStrType.get().add("SET", FieldType.FieldSet);
		m_hashStrType.get().add("SKIPIF", FieldType.FieldSkipIf);
		m_hashStrType.get().add("STYLEREF", FieldType.FieldStyleRef);
		m_hashStrType.get().add("SUBJECT", FieldType.FieldSubject);
		m_hashStrType.get().add("SYMBOL", FieldType.FieldSymbol);
		m_hashStrType.get().add("TEMPLATE", FieldType.FieldTemplate);
		m_hashStrType.get().add("TIME", FieldType.FieldTime);
		m_hashStrType.get().add("TITLE", FieldType.FieldTitle);
		m_hashStrType.get().add("TOA", FieldType.FieldTOA);
		m_hashStrType.get().add("TA", FieldType.FieldTOAEntry);
		m_hashStrType.get().add("TOC", FieldType.FieldTOC);
		m_hashStrType.get().add("TC", FieldType.FieldTOCEntry);
		m_hashStrType.get().add("USERADDRESS", FieldType.FieldUserAddress);
		m_hashStrType.get().add("USERINITIALS", FieldType.FieldUserInitials);
		m_hashStrType.get().add("USERNAME", FieldType.FieldUserName);
		m_hashStrType.get().add("XE", FieldType.FieldIndexEntry);
		m_hashStrType.get().add("SHAPE", FieldType.FieldShape);
		m_hashStrType.get().add("ADDIN", FieldType.FieldAddin);
		m_hashStrType.get().add("FORMCHECKBOX", FieldType.FieldFormCheckBox);
		m_hashStrType.get().add("FORMDROPDOWN", FieldType.FieldFormDropDown);
		m_hashStrType.get().add("FORMTEXT", FieldType.FieldFormTextInput);
		m_hashStrType.get().add("CONTROL", FieldType.FieldOCX);
		// When adding a keyword, add the reverse pair in initTypeStrHash too, or getFieldCode will
		// return null for the new type.
		m_hashStrType.get().add("EMBED",FieldType.FieldEmbed);

        // These two keywords have no reverse entry, so getFieldCode returns null for
        // FieldAddressBlock and FieldBidiOutline.
        m_hashStrType.get().add("ADDRESSBLOCK",FieldType.FieldAddressBlock);
        m_hashStrType.get().add("BIDIOUTLINE",FieldType.FieldBidiOutline);
	}
	
	
	/** 
	 Initialize hash tables
	 
	 */
	private static void initTypeStrHash() throws Exception
	{
		// Runs before the reverse table is built and discards any code-to-type table this thread
		// already holds.
		if (m_hashStrType.get()!= null)
		{
			// Empties the dictionary before dropping it, so any caller still holding it from
			// getStrTypeTable now sees no entries.
			m_hashStrType.get().clear();
			// Setting the slot to null makes the next getStrTypeTable call rebuild the table
			// through initStrTypeHash.
			m_hashStrType.set(null);
		}

		// Built from scratch each time, with one entry per type in the same order as the forward
		// table.
		m_hashTypeStr .set( new DictionarySupport<FieldType, String>(FieldType.class, String.class));
		// Kept so getFieldCode(FieldFormula) returns "=", even though the forward lookup matches
		// formulas by prefix.
		m_hashTypeStr.get().add(FieldType.FieldFormula, "=");
		m_hashTypeStr.get().add(FieldType.FieldAdvance, "ADVANCE");
		m_hashTypeStr.get().add(FieldType.FieldAsk, "ASK");
		m_hashTypeStr.get().add(FieldType.FieldAuthor, "AUTHOR");
		m_hashTypeStr.get().add(FieldType.FieldAutoNum, "AUTONUM");
		m_hashTypeStr.get().add(FieldType.FieldAutoNumLegal, "AUTONUMLGL");
		m_hashTypeStr.get().add(FieldType.FieldAutoNumOutline, "AUTONUMOUT");
		m_hashTypeStr.get().add(FieldType.FieldAutoText, "AUTOTEXT");
		m_hashTypeStr .get().add(FieldType.FieldAutoTextList, "AUTOTEXTLIST");
		m_hashTypeStr.get().add(FieldType.FieldBarCode, "BARCODE");
		m_hashTypeStr.get().add(FieldType.FieldComments, "COMMENTS");
		m_hashTypeStr.get().add(FieldType.FieldCompare, "COMPARE");
		m_hashTypeStr.get().add(FieldType.FieldCreateDate, "CREATEDATE");
		m_hashTypeStr.get().add(FieldType.FieldDatabase, "DATABASE");
		m_hashTypeStr.get().add(FieldType.FieldDate, "DATE");
		m_hashTypeStr.get().add(FieldType.FieldDocProperty, "DOCPROPERTY");
		m_hashTypeStr.get().add(FieldType.FieldDocVariable, "DOCVARIABLE");
		m_hashTypeStr.get().add(FieldType.FieldEditTime, "EDITTIME");
		m_hashTypeStr.get().add(FieldType.FieldExpression, "EQ");
		m_hashTypeStr.get().add(FieldType.FieldFileName, "FILENAME");
		m_hashTypeStr .get().add(FieldType.FieldFileSize, "FILESIZE");
		m_hashTypeStr.get().add(FieldType.FieldFillIn, "FILLIN");
		m_hashTypeStr.get().add(FieldType.FieldGoToButton, "GOTOBUTTON");
		m_hashTypeStr.get().add(FieldType.FieldHyperlink, "HYPERLINK");
		m_hashTypeStr .get().add(FieldType.FieldIf, "IF");
		m_hashTypeStr.get().add(FieldType.FieldIncludeText, "INCLUDETEXT");
		m_hashTypeStr.get().add(FieldType.FieldIncludePicture, "INCLUDEPICTURE");
		m_hashTypeStr.get().add(FieldType.FieldIndex, "INDEX");
		m_hashTypeStr.get().add(FieldType.FieldInfo, "INFO");
		m_hashTypeStr .get().add(FieldType.FieldKeyWord, "KEYWORDS");
		m_hashTypeStr.get().add(FieldType.FieldLastSavedBy, "LASTSAVEDBY");
		m_hashTypeStr .get().add(FieldType.FieldLink, "LINK");
		m_hashTypeStr .get().add(FieldType.FieldListNum, "LISTNUM");
		m_hashTypeStr .get().add(FieldType.FieldMacroButton, "MACROBUTTON");
		m_hashTypeStr.get().add(FieldType.FieldMergeField, "MERGEFIELD");
		m_hashTypeStr.get().add(FieldType.FieldMergeRec, "MERGEREC");
		m_hashTypeStr .get().add(FieldType.FieldMergeSeq, "MERGESEQ");
		m_hashTypeStr .get().add(FieldType.FieldNext, "NEXT");
		m_hashTypeStr .get().add(FieldType.FieldNextIf, "NEXTIF");
		m_hashTypeStr.get().add(FieldType.FieldNoteRef, "NOTEREF");
		m_hashTypeStr.get().add(FieldType.FieldNumChars, "NUMCHARS");
		m_hashTypeStr.get().add(FieldType.FieldNumPages, "NUMPAGES");
		m_hashTypeStr.get().add(FieldType.FieldNumWords, "NUMWORDS");
		m_hashTypeStr.get().add(FieldType.FieldPage, "PAGE");
		m_hashTypeStr .get().add(FieldType.FieldPageRef, "PAGEREF");
		m_hashTypeStr.get().add(FieldType.FieldPrint, "PRINT");
		m_hashTypeStr.get().add(FieldType.FieldPrintDate, "PRINTDATE");
		m_hashTypeStr.get().add(FieldType.FieldPrivate, "PRIVATE");
		m_hashTypeStr.get().add(FieldType.FieldQuote, "QUOTE");
		m_hashTypeStr .get().add(FieldType.FieldRef, "REF");
		m_hashTypeStr.get().add(FieldType.FieldRefDoc, "RD");
		m_hashTypeStr.get().add(FieldType.FieldRevisionNum, "REVNUM");
		m_hashTypeStr .get().add(FieldType.FieldSaveDate, "SAVEDATE");
		m_hashTypeStr .get().add(FieldType.FieldSection, "SECTION");
		m_hashTypeStr .get().add(FieldType.FieldSectionPages, "SECTIONPAGES");
		m_hashTypeStr .get().add(FieldType.FieldSequence, "SEQ");
		m_hashTypeStr.get().add(FieldType.FieldSet, "SET");
		m_hashTypeStr.get().add(FieldType.FieldSkipIf, "SKIPIF");
		m_hashTypeStr.get().add(FieldType.FieldStyleRef, "STYLEREF");
		m_hashTypeStr.get().add(FieldType.FieldSubject, "SUBJECT");
		m_hashTypeStr.get().add(FieldType.FieldSymbol, "SYMBOL");
		m_hashTypeStr .get().add(FieldType.FieldTemplate, "TEMPLATE");
		m_hashTypeStr.get().add(FieldType.FieldTime, "TIME");
		m_hashTypeStr.get().add(FieldType.FieldTitle, "TITLE");
		m_hashTypeStr.get().add(FieldType.FieldTOA, "TOA");
		m_hashTypeStr .get().add(FieldType.FieldTOAEntry, "TA");
		m_hashTypeStr.get().add(FieldType.FieldTOC, "TOC");
		m_hashTypeStr.get().add(FieldType.FieldTOCEntry, "TC");
		m_hashTypeStr.get().add(FieldType.FieldUserAddress, "USERADDRESS");
		m_hashTypeStr.get().add(FieldType.FieldUserInitials, "USERINITIALS");
		m_hashTypeStr .get().add(FieldType.FieldUserName, "USERNAME");
		m_hashTypeStr.get().add(FieldType.FieldIndexEntry, "XE");
		m_hashTypeStr.get().add(FieldType.FieldShape, "SHAPE");
		m_hashTypeStr.get().add(FieldType.FieldAddin, "ADDIN");
		m_hashTypeStr.get().add(FieldType.FieldFormCheckBox, "FORMCHECKBOX");
		m_hashTypeStr.get().add(FieldType.FieldFormDropDown, "FORMDROPDOWN");
		m_hashTypeStr.get().add(FieldType.FieldFormTextInput, "FORMTEXT");
		m_hashTypeStr.get().add(FieldType.FieldOCX, "CONTROL");
        // The last reverse entry; the forward table's two entries after EMBED have no counterpart
        // here.
        m_hashTypeStr.get().add(FieldType.FieldEmbed,"EMBED");

	}
}
