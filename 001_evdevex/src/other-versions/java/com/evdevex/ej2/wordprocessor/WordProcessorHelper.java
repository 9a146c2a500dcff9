/*
 * Holds a whole document model (sections, default paragraph and character formats, lists, abstract
 * lists, styles, comments, background, default tab width and protection settings) and offers the
 * static entry points that produce SFDT JSON. Each load method asks DocxImporting for a populated
 * instance from a stream, a string or a file name, then passes it to convertToSfdt. convertToSfdt
 * serializes it with Gson, using a custom serializer registered for each model type. computeHash
 * stands apart: it decodes its Base64 inputs and hands them to SHAHelper. getAbstractList finds an
 * abstract list by name within this instance.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

/**
 * Represent methods to handle DocxToSfdtConvertor
 */
public class WordProcessorHelper {
	 private List<WSection> sections;
	 private WParagraphFormat paragraphFormat;
	 private WCharacterFormat characterFormat;
	 private List<WList> lists;
	 private List<WAbstractList> abstractLists;
	 private Background background;
	 private List<WStyle> styles;
	 private List<WComment> comment;
	 /**
	  * A primitive, so it reads as 0 until setDefaultTabWidth is called.
	  */
	 private double defaultTabWidth;
	 private boolean formatting;
	 /**
	  * The protection type, enforcement flag, hash and salt are stored as given, with no checking
	  * in this class.
	  */
	 private ProtectionType protectionType;
	 private boolean enforcement;
	 private String hashValue;
	 private String saltValue;

	public double getDefaultTabWidth() {
		return defaultTabWidth;
	}

	public void setDefaultTabWidth(double defaultTabWidth) {
		this.defaultTabWidth = defaultTabWidth;
	}

	Background getBackground() throws Exception {
		return this.background;
	}

	Background setBackground(Background value) throws Exception {
		this.background = value;
		return value;
	}

	ProtectionType getProtectionType() throws Exception {
		return this.protectionType;
	}

	ProtectionType setProtectionType(ProtectionType value) throws Exception {
		this.protectionType = value;
		return value;
	}

	String getSaltValue() throws Exception {
		return this.saltValue;
	}

	String setSaltValue(String value) throws Exception {
		this.saltValue = value;
		return value;
	}

	String getHashValue() throws Exception {
		return this.hashValue;
	}

	String setHashValue(String value) throws Exception {
		this.hashValue = value;
		return value;
	}

	boolean getFormatting() throws Exception {
		return this.formatting;
	}

	boolean setFormatting(boolean value) throws Exception {
		this.formatting = value;
		return value;
	}

	boolean getEnforcement() throws Exception {
		return this.enforcement;
	}

	boolean setEnforcement(boolean value) throws Exception {
		this.enforcement = value;
		return value;
	}

	List<WSection> getSections() throws Exception {
		// Returns the Sections
		return this.sections;
	}

	List<WSection> setSections(List<WSection> value) throws Exception {
		// Sets the Sections
		this.sections = value;
		return value;
	}


	WCharacterFormat getCharacterFormat() throws Exception {
		return this.characterFormat;
	}

	WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception {
		this.characterFormat = value;
		return value;
	}

	WParagraphFormat getParagraphFormat() throws Exception {
		return this.paragraphFormat;
	}

	WParagraphFormat setParagraphFormat(WParagraphFormat value) throws Exception {
		this.paragraphFormat = value;
		return value;
	}

	List<WList> getLists() throws Exception {
		return this.lists;
	}

	List<WList> setLists(List<WList> value) throws Exception {
		this.lists = value;
		return value;
	}

	List<WAbstractList> getAbstractLists() throws Exception {
		return this.abstractLists;
	}

	List<WAbstractList> setAbstractLists(List<WAbstractList> value) throws Exception {
		this.abstractLists = value;
		return value;
	}

	List<WStyle> getStyles() throws Exception {
		return this.styles;
	}

	List<WStyle> setStyles(List<WStyle> value) throws Exception {
		this.styles = value;
		return value;
	}
	
	List<WComment> getComment() {
		return this.comment;
	}
	void setComment(List<WComment> comment) {
		this.comment = comment;
	}

	/**
	 * Every collection and default format starts non-null, so the getters return usable objects
	 * until a setter replaces them.
	 */
	public WordProcessorHelper() throws Exception {
		this.setSections(new ArrayList<WSection>());
		this.setLists(new ArrayList<WList>());
		this.setAbstractLists(new ArrayList<WAbstractList>());
		this.setCharacterFormat(new WCharacterFormat());
		this.setParagraphFormat(new WParagraphFormat());
		this.setBackground(new Background());
		this.setStyles(new ArrayList<WStyle>());
		this.setComment(new ArrayList<WComment>());
	}

	/**
    * Converts the word document stream to SFDT format
    *
    * @param inputStream The word document stream
    * @param type Format type
    *
    * @return SFDT string
    */
	public static String load(InputStream inputStream, FormatType type) throws Exception {
		WordProcessorHelper document = DocxImporting.convertWordToDocumentAdv(inputStream, type);
		return convertToSfdt(document);
	}

	/**
    * Converts the word document string to SFDT format
    *
    * @param inputString The word document string
    * @param type Format type
    *
    * @return SFDT string
    */
	public static String loadString(String inputString, FormatType type) throws Exception {
		// A null string is rejected here, before DocxImporting is called, with an
		// IllegalArgumentException.
		if (inputString == null) {
            throw new IllegalArgumentException("The input string cannot be null.");
        }
		
		WordProcessorHelper document = null;
		document = DocxImporting.convertToDocumentAdv(inputString, type);		
		return convertToSfdt(document);
	}

	/**
    * Converts the word document file based on the file type.
    *
    * @param fileName The word document name
    * @param type Format type
    *
    * @return SFDT string
    */

	public static String load(String fileName, FormatType type) throws Exception {
		// Like the stream overload, this passes any importing or serializing exception straight to
		// the caller.
		WordProcessorHelper document = DocxImporting.convertWordToDocumentAdv(fileName, type);
		return convertToSfdt(document);
	}

	/**
    * Compute the hash value
    *
    * @param passwordBase64 The Base64 encoded password string
    * @param saltBase64 The salt string
    * @param spinCount The spin count
    */
	public static String[] computeHash(String passwordBase64, String saltBase64, int spinCount) throws Exception {
		// The Base64 decoder throws IllegalArgumentException on malformed input. new
		// String(byte[]) then decodes the bytes with the platform default charset.
		String password = new String(Base64.getDecoder().decode(passwordBase64));
		// A salt string of length 0 or 1 is treated as absent and null is passed instead. For
		// example, "" and "Q" both give no salt, while a four-character string is decoded to three
		// bytes.
		if (saltBase64 != null && saltBase64.length() > 1)
			return SHAHelper.PerformEncryption(password, Base64.getDecoder().decode(saltBase64), spinCount);
		else
			return SHAHelper.PerformEncryption(password, null, spinCount);
	}

	/**
    * Converts the word document to SFDT format
    *
    * @param document The word document
    *
    * @return SFDT string
    */
	private static String convertToSfdt(WordProcessorHelper document) throws Exception {
		GsonBuilder gsonBu = new GsonBuilder();
		// registerTypeAdapter binds each serializer to exactly one class, not to its subclasses,
		// so WCharacterStyle and WParagraphStyle need entries of their own alongside WStyle.
		Gson gson = gsonBu.registerTypeAdapter(Boolean.class, new BooleanSerializer())
				.registerTypeAdapter(Double.class, new DoubleSerializer())
				.registerTypeAdapter(Integer.class, new IntegerSerializer())
				.registerTypeAdapter(WCharacterFormat.class, new WCharacterFormatSerializer())
				.registerTypeAdapter(WListFormat.class, new WListFormatSerializer())
				.registerTypeAdapter(WTabStop.class, new WTabStopSerializer())
				.registerTypeAdapter(WTableFormat.class, new WTableFormatSerializer())
				.registerTypeAdapter(WStyle.class, new WStyleSerializer())
				.registerTypeAdapter(WShading.class, new WShadingSerializer())
				.registerTypeAdapter(WSectionFormat.class, new WSectionFormatSerializer())
				.registerTypeAdapter(WRowFormat.class, new WRowFormatSerializer())
				.registerTypeAdapter(WListLevel.class, new WListLevelSerializer())
				.registerTypeAdapter(WList.class, new WListSerializer())
				.registerTypeAdapter(WLevelOverride.class, new WLevelOverrideSerializer())
				.registerTypeAdapter(WCellFormat.class, new WCellFormatSerializer())
				.registerTypeAdapter(WBorder.class, new WBorderSerializer())
				.registerTypeAdapter(WBorders.class, new WBordersSerializer())
				.registerTypeAdapter(WAbstractList.class, new WAbstractListSerializer())
				.registerTypeAdapter(WCharacterStyle.class, new WCharacterStyleSerializer())
				.registerTypeAdapter(WParagraphStyle.class, new WParagraphStyleSerializer())
				.registerTypeAdapter(Background.class, new BackgroundSerializer())
				.registerTypeAdapter(WordProcessorHelper.class, new WordProcessorHelperSerializer())
				.registerTypeAdapter(WSection.class, new WSectionSerializer())
				.registerTypeAdapter(WHeadersFooters.class, new WHeadersFootersSerializer())
				.registerTypeAdapter(WHeaderFooter.class, new WHeaderFooterSerializer())
				.registerTypeAdapter(WRow.class, new WRowSerializer())
				.registerTypeAdapter(WCell.class, new WCellSerializer())
				.registerTypeAdapter(WInline.class, new WInlineSerializer())
				.registerTypeAdapter(WParagraphFormat.class, new WParagraphFormatSerializer())
				.serializeNulls().disableHtmlEscaping().create();
		// The document itself is written by the registered WordProcessorHelperSerializer, which
		// decides the top-level shape of the SFDT.
		return gson.toJson(document);
	}

	/**
	 * Searches abstractLists in order and returns the first non-null entry whose name equals
	 * listName. The list returns null if no name matches or the list is missing. Objects.equals
	 * lets a null listName match an entry whose name is null.
	 */
	WAbstractList getAbstractList(String listName) throws Exception {
		if (abstractLists == null)
			return null;
		for (int i = 0; i < abstractLists.size(); i++) {
			WAbstractList abstractList = abstractLists.get(i);
			if (abstractList != null && Objects.equals(abstractList.getName(), listName)) {
				return abstractList;
			}
		}
		return null;
	}
}
