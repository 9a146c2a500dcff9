package com.evdevex.ej2.wordprocessor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evdevex.docio.CompatibilityMode;
import com.evdevex.docio.WordDocument;
import com.evdevex.javahelper.system.ArgumentNullException;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Holds the document model exchanged with the editor as SFDT JSON and provides the static load,
 * save and computeHash entry points. Every setter returns the value it stores, so a call can be
 * used inside an expression.
 */
public class WordProcessorHelper {

    //region Protected Members
    /**
	 * Supports the disabling of form field shading.
	 */
	protected NullableSupport<Boolean> formFieldShading = NullableSupport.valueOf(Boolean.class,null);
	// Indicates to which paragraph mark the formatting should be applied.
	// True: formatting applied to the last paragraph mark of selected document portion.
	protected NullableSupport<Boolean> lastParagraphMarkCopied = NullableSupport.valueOf(Boolean.class,null);
    //endregion
	
	//region Private Members
	private CompatibilityMode compatibilityMode = CompatibilityMode.valueOf(0);
	/**
	 * The constructor fills these collections and format objects, so a fresh instance serializes
	 * as an empty document instead of failing on null. Only the font substitution table and the
	 * protection strings start out null.
	 */
	private List<WSection> sections;
	private WParagraphFormat paragraphFormat;
	private WCharacterFormat characterFormat;
	private List<WList> lists;
	private List<WAbstractList> abstractLists;
	private Background background;
	private List<WStyle> styles;
	private List<WComment> comment;
	private List<WRevision> revisions;
	/**
	 * Defaults to 0.0 and is written to SFDT on every serialization, even when it was never set.
	 */
	private double defaultTabWidth;
	private boolean formatting;
	private ProtectionType protectionType = ProtectionType.valueOf(0);
	private boolean enforcement;
	/**
	 * The hash, salt and crypt strings stay null until set, and the serializer leaves out each one
	 * that is null or empty. An unset value and an empty string therefore produce the same output.
	 */
	private String hashValue;
	private String saltValue;
	private String _cryptProviderTypeValue;
	private String _cryptAlgorithmClassValue;
	private String _cryptAlgorithmTypeValue;
	private String _cryptAlgorithmSidValue;
	private String _cryptSpinCountValue;
	/**
	 * These booleans default to false and are always written, so an unset flag appears in SFDT as
	 * false rather than being left out.
	 */
	private boolean _dontUseHTMLParagraphAutoSpacing;
	private boolean _alignTablesRowByRow;
	private boolean _trackChanges;
	private Footnote _footnotes;
	private Footnote _endnotes;
	private List<CustomXml> customXML;
	/**
	 * The constructor does not create this table, so it stays null until set. The serializer skips
	 * it when it is null or holds no entries.
	 */
	private DictionarySupport<String, String> fontSubstitutionTable;
	//endregion
	
	//region Properties
	/**
	 * Gets the setting indicating whether to apply/remove shading from the form fields.
	 * @return boolean
	 * @throws Exception 
	 */
	boolean getFormFieldShading() throws Exception {
		// Read this only after formFieldShading.getHasValue(), as the serializer does. The result
		// is unboxed to a primitive boolean, which cannot represent the unset state.
		return formFieldShading.getValue();
	}
	/**
	 * Sets the setting indicating whether to apply/remove shading from the form fields.
	 * @param value boolean
	 * @return boolean
	 * @throws Exception 
	 */
	boolean setFormFieldShading(boolean value) throws Exception {
		// Wraps the value in a new nullable before storing it. Once the field holds a value, the
		// serializer writes formFieldShading; while it is unset, the key is left out of SFDT.
		formFieldShading.setValue(NullableSupport.valueOf(Boolean.class,value));
		return value;
	}
	/**
	 * Gets the default tab width.
	 * @return Double
	 */
	double getDefaultTabWidth() {
		return this.defaultTabWidth;
	}
	/**
	 * Sets the default tab width.
	 * @param value
	 */
	void setDefaultTabWidth(double value) {
		// No range check is made, so zero or negative widths are stored and serialized exactly as
		// given.
		this.defaultTabWidth = value;
	}
	/**
	 * Gets the background color and background image behind the Web page.
	 * @return Background
	 * @throws Exception 
	 */
	Background getBackground() throws Exception {
		return this.background;
	}
	/**
	 * Sets the background color and background image behind the Web page.
	 * @param value Background
	 * @return Background
	 * @throws Exception 
	 */
	Background setBackground(Background value) throws Exception {
		this.background = value;
		return value;
	}
	/**
	 * Gets the type of protection to enforce on document editing.
	 * @return ProtectionType
	 * @throws Exception 
	 */
	ProtectionType getProtectionType() throws Exception {
		return this.protectionType;
	}
	/**
	 * Sets the type of protection to enforce on document editing.
	 * @param value ProtectionType
	 * @return ProtectionType
	 * @throws Exception 
	 */
	ProtectionType setProtectionType(ProtectionType value) throws Exception {
		this.protectionType = value;
		return value;
	}
	/**
	 * Gets the salt value.
	 * @return String
	 * @throws Exception 
	 */
	String getSaltValue() throws Exception {
		return this.saltValue;
	}
	/**
	 * Sets the salt value.
	 * @param value
	 * @return String
	 * @throws Exception 
	 */
	String setSaltValue(String value) throws Exception {
		this.saltValue = value;
		
		return value;
	}
	/**
	 * Gets the cryptographic provider type value.
	 * @return String
	 * @throws Exception 
	 */
	String getCryptProviderTypeValue() throws Exception {
		return this._cryptProviderTypeValue;
	}
	/**
	 * Sets the cryptographic provider type value.
	 * @param value
	 * @return String
	 * @throws Exception 
	 */
	String setCryptProviderTypeValue(String value) throws Exception {
		this._cryptProviderTypeValue = value;
		
		return value;
	}
	/**
	 * Gets the cryptographic algorithm Class value.
	 * @return String
	 * @throws Exception 
	 */
	String getCryptAlgorithmClassValue() throws Exception {
		return this._cryptAlgorithmClassValue;
	}
	/**
	 * Sets the cryptographic algorithm Class value.
	 * @param value
	 * @return String
	 * @throws Exception 
	 */
	String setCryptAlgorithmClassValue(String value) throws Exception {
		this._cryptAlgorithmClassValue = value;
		
		return value;
	}
	/**
	 * Gets the cryptographic algorithm type value.
	 * @return String
	 * @throws Exception 
	 */
	String getCryptAlgorithmTypeValue() throws Exception {
		return this._cryptAlgorithmTypeValue;
	}
	/**
	 * Sets the cryptographic algorithm type value.
	 * @param value
	 * @return String
	 * @throws Exception 
	 */
	String setCryptAlgorithmTypeValue(String value) throws Exception {
		this._cryptAlgorithmTypeValue = value;
		
		return value;
	}
	/**
	 * Gets the cryptographic algorithm sid value.
	 * @return String
	 * @throws Exception 
	 */
	String getCryptAlgorithmSidValue() throws Exception {
		return this._cryptAlgorithmSidValue;
	}
	/**
	 * Sets the cryptographic algorithm sid value.
	 * @param value
	 * @return String
	 * @throws Exception 
	 */
	String setCryptAlgorithmSidValue(String value) throws Exception {
		this._cryptAlgorithmSidValue = value;
		
		return value;
	}
	/**
	 * Gets the CryptSpinCount value.
	 * @return String
	 * @throws Exception 
	 */
	String getCryptSpinCountValue() throws Exception {
		return this._cryptSpinCountValue;
	}
	/**
	 * Sets the CryptSpinCount value.
	 * @param value
	 * @return String
	 * @throws Exception 
	 */
	String setCryptSpinCountValue(String value) throws Exception {
		this._cryptSpinCountValue = value;
		
		return value;
	}
	/**
	 * Gets the DontUseHTMLParagraphAutoSpacing value.
	 * @return boolean
	 * @throws Exception 
	 */
	boolean getDontUseHTMLParagraphAutoSpacing() throws Exception {
		return this._dontUseHTMLParagraphAutoSpacing;
	}
	/**
	 * Sets the DontUseHTMLParagraphAutoSpacing value.
	 * @param value
	 * @return boolean
	 * @throws Exception 
	 */
	boolean setDontUseHTMLParagraphAutoSpacing(boolean value) throws Exception {
		this._dontUseHTMLParagraphAutoSpacing = value;
		
		return value;
	}
	/**
	 * Gets the AlignTablesRowByRow value.
	 * @return boolean
	 * @throws Exception 
	 */
	boolean getAlignTablesRowByRow() throws Exception {
		return this._alignTablesRowByRow;
	}
	/**
	 * Sets the AlignTablesRowByRow value.
	 * @param value
	 * @return boolean
	 * @throws Exception 
	 */
	boolean setAlignTablesRowByRow(boolean value) throws Exception {
		this._alignTablesRowByRow = value;
		
		return value;
	}
	/**
	 * Gets the hashed value.
	 * @return String
	 * @throws Exception 
	 */
	String getHashValue() throws Exception {
		return this.hashValue;
	}
	/**
	 * Sets the hashed value.
	 * @param value
	 * @return String
	 * @throws Exception 
	 */
	String setHashValue(String value) throws Exception {
		this.hashValue = value;
		
		return value;
	}
	/**
	 * Gets the formatting restriction applied to the document.
	 * @return boolean
	 * @throws Exception 
	 */
	boolean getFormatting() throws Exception {
		return this.formatting;
	}
	/**
	 * Sets the formatting restriction applied to the document.
	 * @param value
	 * @return boolean
	 * @throws Exception 
	 */
	boolean setFormatting(boolean value) throws Exception {
		this.formatting = value;
		
		return value;
	}
	/**
	 * Gets the additional protection applied to the document.
	 * @return boolean
	 * @throws Exception 
	 */
	boolean getEnforcement() throws Exception {
		return this.enforcement;
	}
	/**
	 * Sets the additional protection applied to the document.
	 * @param value
	 * @return boolean
	 * @throws Exception 
	 */
	boolean setEnforcement(boolean value) throws Exception {
		this.enforcement = value;
		
		return value;
	}
	/**
	 * Gets the value indicating whether tracking changes is enabled or not.
	 * @return boolean
	 * @throws Exception 
	 */
	boolean getTrackChanges() throws Exception {
		return this._trackChanges;
	}
	/**
	 * Sets the value indicating whether tracking changes is enabled or not.
	 * @param value
	 * @return boolean
	 * @throws Exception 
	 */
	boolean setTrackChanges(boolean value) throws Exception {
		this._trackChanges = value;
		
		return value;
	}
	/**
	 * Gets the list of sections in the document.
	 * @return List<WSection>
	 * @throws Exception 
	 */
	List<WSection> getSections() throws Exception {
		return this.sections;
	}
	/**
	 * Sets the list of sections in the document.
	 * @param value List<WSection>
	 * @return List<WSection>
	 * @throws Exception 
	 */
	List<WSection> setSections(List<WSection> value) throws Exception {
		this.sections = value;
		
		return value;
	}
	/**
	 * Gets the character format.
	 * @return WCharacterFormat
	 * @throws Exception 
	 */
	WCharacterFormat getCharacterFormat() throws Exception {
		return this.characterFormat;
	}
	/**
	 * Sets the character format.
	 * @param value WCharacterFormat
	 * @return WCharacterFormat
	 * @throws Exception 
	 */
	WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception {
		this.characterFormat = value;
		return value;
	}
	/**
	 * Gets the paragraph format.
	 * @return WParagraphFormat
	 * @throws Exception 
	 */
	WParagraphFormat getParagraphFormat() throws Exception {
		return this.paragraphFormat;
	}
	/**
	 * Sets the paragraph format.
	 * @param value WParagraphFormat
	 * @return WParagraphFormat
	 * @throws Exception 
	 */
	WParagraphFormat setParagraphFormat(WParagraphFormat value) throws Exception {
		this.paragraphFormat = value;
		return value;
	}
	/**
	 * Gets the collection of lists in the document.
	 * @return List<WList>
	 * @throws Exception 
	 */
	List<WList> getLists() throws Exception {
		return this.lists;
	}
	/**
	 * Sets the collection of lists in the document.
	 * @param value List<WList>
	 * @return List<WList>
	 * @throws Exception 
	 */
	List<WList> setLists(List<WList> value) throws Exception {
		this.lists = value;
		
		return value;
	}
	/**
	 * Gets the collection of abstract lists of the document.
	 * @return List<WAbstractList>
	 * @throws Exception 
	 */
	List<WAbstractList> getAbstractLists() throws Exception {
		return this.abstractLists;
	}
	/**
	 * Sets the collection of abstract lists of the document.
	 * @param value List<WAbstractList>
	 * @return List<WAbstractList>
	 * @throws Exception 
	 */
	List<WAbstractList> setAbstractLists(List<WAbstractList> value) throws Exception {
		this.abstractLists = value;
		
		return value;
	}
	/**
	 * Gets the collection of styles defined in the document.
	 * @return List<WStyle>
	 * @throws Exception 
	 */
	List<WStyle> getStyles() throws Exception {
		return this.styles;
	}
	/**
	 * Sets the collection of styles defined in the document.
	 * @param value List<WStyle>
	 * @return List<WStyle>
	 * @throws Exception 
	 */
	List<WStyle> setStyles(List<WStyle> value) throws Exception {
		this.styles = value;
		
		return value;
	}
    /**
	 * Gets the collection of comments in the document.
	 * @return List<WComment>
	 */
	List<WComment> getComment() {
		return comment;
	}
    /**
	 * Sets the collection of comments in the document.
	 * @param comment List<WComment>
	 */
	void setComment(List<WComment> comment) {
		this.comment = comment;
	}
	/**
	 * Gets the collection of CustomXMLs in the document.
	 * @return List<CustomXml>
	 */
	List<CustomXml> getCustomXML() {
		return customXML;
	}
    /**
	 * Sets the collection of CustomXMLs in the document.
	 * @param customXML List<CustomXml>
	 */
	void setCustomXML(List<CustomXml> customXML) {
		this.customXML = customXML;
	}
	/**
	 * Gets the collection of revisions in the document.
	 * @return List<WRevision>
	 */
	List<WRevision> getRevisions() {
		return revisions;
	}
    /**
	 * Sets the collection of revisions in the document.
	 * @param revisions List<WRevision>
	 */
	void setRevisions(List<WRevision> revisions) {
		this.revisions = revisions;
	}
    /**
	 * Gets a value indicating whether last paragraph mark of selection should be copied.
	 * @return boolean
	 */
	boolean getLastParagraphMarkCopied() {
		// Like getFormFieldShading, this is read only after lastParagraphMarkCopied.getHasValue(),
		// because the result is unboxed to a primitive boolean.
		return lastParagraphMarkCopied.getValue();
	}
    /**
	 * Sets a value indicating whether last paragraph mark of selection should be copied.
	 * @return boolean
	 */
	boolean setLastParagraphMarkCopied(boolean value) {
		// Setting a value makes the serializer emit lastParagraphMarkCopied. Without this call the
		// key is left out of SFDT entirely.
		lastParagraphMarkCopied.setValue(value);
		return value;
	}
    /**
	 * Gets the document's footnotes
	 * @return Footnote
	 * @throws Exception 
	 */
	Footnote getFootnotes() throws Exception {
		return this._footnotes;
	}
    /**
	 * Sets the document's footnotes
	 * @return Footnote
	 * @throws Exception 
	 */
	Footnote setFootnotes(Footnote value) throws Exception {
		this._footnotes = value;
		
		return value;
	}
    /**
	 * Gets the document's endnotes
	 * @return Footnote
	 * @throws Exception 
	 */
	Footnote getEndnotes() throws Exception {
		return this._endnotes;
	}
    /**
	 * Sets the document's endnotes
	 * @return Footnote
	 * @throws Exception 
	 */
	Footnote setEndnotes(Footnote value) throws Exception {
		this._endnotes = value;
		
		return value;
	}
    /**
	 * Gets a {@link CompatibilityMode} value specifying the Microsoft Word layout rendering method.
	 * @return CompatibilityMode
	 * @throws Exception 
	 */
	CompatibilityMode getCompatibilityMode() throws Exception {
		return this.compatibilityMode;
	}
	/**
	 * Sets a {@link CompatibilityMode} value specifying the Microsoft Word layout rendering method.
	 * @return CompatibilityMode
	 * @throws Exception 
	 */
	CompatibilityMode setCompatibilityMode(CompatibilityMode value) throws Exception {
		this.compatibilityMode = value;
		return value;
	}
	/**
	 * Gets the font substitution table for available fonts.
	 * @return DictionarySupport<String, String>
	 * @throws Exception 
	 */
	DictionarySupport<String, String> getFontSubstitutionTable() throws Exception {
		return this.fontSubstitutionTable;
	}
	/**
	 * Sets the font substitution table for available fonts.
	 * @param value DictionarySupport<String, String>
	 * @return DictionarySupport<String, String>
	 * @throws Exception 
	 */
	DictionarySupport<String, String> setFontSubstitutionTable(DictionarySupport<String, String> value) throws Exception {
		this.fontSubstitutionTable = value;
		
		return value;
	}
	/**
	 * The document theme's fonts; never null.
	 */
	private Themes themes = new Themes();
	Themes getThemes() throws Exception {
		return this.themes;
	}
	/**
	 * The image data of the document, by key. Each image inline holds its key in place of the
	 * data, so identical images are stored once; a metafile's entry holds the metafile data URI
	 * and then the raster one. Null when the document has no images.
	 */
	private DictionarySupport<Integer, List<String>> images;
	DictionarySupport<Integer, List<String>> getImages() throws Exception {
		return this.images;
	}
	DictionarySupport<Integer, List<String>> setImages(DictionarySupport<Integer, List<String>> value) throws Exception {
		this.images = value;
		return value;
	}
	private boolean allowSpaceOfSameStyleInTable;
	boolean setAllowSpaceOfSameStyleInTable(boolean value) throws Exception {
		this.allowSpaceOfSameStyleInTable = value;
		return value;
	}
	/**
	 * Hands a metafile picture's bytes over for conversion. The returned event data holds the
	 * raster image stream, or null when there is none, and DocxImporting then uses the picture's
	 * own image data.
	 */
	MetafileImageParsedEventArgs executeMetafileImageEvent(StreamSupport metafileStream, StreamSupport imageStream) throws Exception {
		return new MetafileImageParsedEventArgs(metafileStream, imageStream);
	}
    //endregion
    
    //region Constructor
    /**
     * Initializes a new instance of the {@link WordProcessorHelper} class.
     * @throws Exception 
     */
    public WordProcessorHelper() throws Exception {
        // Every collection and format object is created here because the serializer calls hasValue
        // on the character and paragraph formats without a null check. Setting either format to
        // null later makes serialization return null.
        this.setSections(new ArrayList<WSection>());
        this.setLists(new ArrayList<WList>());
        this.setAbstractLists(new ArrayList<WAbstractList>());
        this.setCharacterFormat(new WCharacterFormat());
        this.setParagraphFormat(new WParagraphFormat());
    	this.setBackground(new Background());
    	this.setStyles(new ArrayList<WStyle>());
    	this.setComment(new ArrayList<WComment>());
    	this.setRevisions(new ArrayList<WRevision>());
    	this.setFootnotes(new Footnote());
    	this.setEndnotes(new Footnote());
    	this.setCustomXML(new ArrayList<CustomXml>());
    }
    //endregion
    
    //region Internal and Static Methods

    /**
     * Converts Word document to json string
     * @param wordDocument
     * @return json string
     * @throws Exception
     */
    public static String load(WordDocument wordDocument) throws Exception {
        // Conversion runs in two stages: first the DocIO document becomes this model with layout
        // details, then the model is serialized to SFDT.
        if (wordDocument == null)
            throw new ArgumentNullException("The input Word document instance cannot be null.");
        //Converting Word document to WordProcessorHelper with layout details
        WordProcessorHelper document = DocxImporting.convertToDocumentAdv(wordDocument);
        // Converting WordProcessorHelper document to json string for SFDT
        return convertToSfdt(document);
    }
    /**
     * Loads a Word document from the input stream and converts it to json string.
     * @param inputStream
     * @param type
     * @return document json string
     * @throws Exception
     */
    public static String load(InputStream inputStream, FormatType type) throws Exception {
        // The format type must be one that getDocIOFormatType recognises; any other type is read
        // as plain text.
        if (inputStream == null)
            throw new ArgumentNullException("The input stream cannot be null.");
        //Loading Word document from InputStream
        WordDocument doc = new WordDocument(inputStream, getDocIOFormatType(type));
        //Converting Word document to WordProcessorHelper with layout details
        return WordProcessorHelper.load(doc);
    }
    /**
     * Matches on the enum constant's name, so a FormatType constant with any other name is routed
     * to Txt. A null formatType throws NullPointerException at toString().
     */
    static com.evdevex.docio.FormatType getDocIOFormatType(FormatType formatType) {
    	switch(formatType.toString()) {
    	case "Docx":
    		return com.evdevex.docio.FormatType.Docx;
    	case "Rtf":
    		return com.evdevex.docio.FormatType.Rtf;
    	case "WordML":
    		return com.evdevex.docio.FormatType.WordML;
    	case "Html":
    		return com.evdevex.docio.FormatType.Html;
    	default:
    		return com.evdevex.docio.FormatType.Txt;
    	}
    }
    /**
     * Loads a document from the input string with specified format type and converts it to json string.
     * @param inputString
     * @param type
     * @return Document json string
     * @throws Exception
     */
    public static String loadString(String inputString, FormatType type) throws Exception {
        // Reports null with IllegalArgumentException, whereas the stream and document overloads
        // use ArgumentNullException.
        if (inputString == null)
            throw new IllegalArgumentException ("The input string cannot be null.");
        // The input is converted straight from the string with the given type, without building a
        // DocIO document here first.
        WordProcessorHelper document = null;
        document = DocxImporting.convertToDocumentAdv(inputString, type);
        return WordProcessorHelper.convertToSfdt(document);
    }

    /**
     * Converts Word document to json string with the specified path
     * @param fileName
     * @param type
     * @return Document json string
     * @throws Exception
     */
    public static String load(String fileName, FormatType type) throws Exception {
    	//Opens file stream with the specified path
        WordProcessorHelper document = DocxImporting.convertWordToDocumentAdv(fileName, type);
        //Converts document instance to json string for SFDT
        return WordProcessorHelper.convertToSfdt(document);
    }
    /**
     * Converts the specified password, Base-64 encoded salt value to a hash value, which is then compared.
     * @param passwordBase64
     * @param saltBase64
     * @param spinCount
     * @return Hashbyte array of string type
     * @throws Exception 
     */
    public static String[] computeHash(String passwordBase64, String saltBase64, int spinCount) throws Exception {
        // The password arrives Base64 encoded. Invalid Base64 in either the password or the salt
        // makes the JDK decoder throw IllegalArgumentException.
        if (passwordBase64 == null)
            throw new ArgumentNullException("The password cannot be null.");
        // The decoded bytes are turned into text with the platform default charset, so the hash of
        // a non-ASCII password depends on that charset.
        String password = new String(Base64.getDecoder().decode(passwordBase64));
        // A salt of one character or less is treated as absent. For example, "" passes a null
        // salt, while "QQ==" is decoded to a single byte and used.
        if (saltBase64 != null && saltBase64.length() > 1) {
            byte[] salt = Base64.getDecoder().decode(saltBase64);
            return SHAHelper.PerformEncryption(password, salt, spinCount);
        }
        else
            return SHAHelper.PerformEncryption(password, null, spinCount);
    }
    //Converting WordProcessorHelper document to json string
    private static String convertToSfdt(WordProcessorHelper document) throws Exception {
        // Initializes a new instance of the Json serializer.
        GsonBuilder gsonBu = new GsonBuilder();

        // Json serializer supports for object serialization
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
                .serializeNulls()
                .registerTypeAdapter(FormFieldData.class, new FormFieldDataSerializer())
                .registerTypeAdapter(CheckboxFormField.class, new CheckboxFormFieldSerializer())
                .registerTypeAdapter(TextFormField.class, new TextFormFieldSerializer())
                .registerTypeAdapter(DropDownFormField.class, new DropDownFormFieldSerializer())
                .registerTypeAdapter(WColumns.class, new WColumnsSerializer())
                .registerTypeAdapter(WColumn.class, new WColumnSerializer())
                .disableHtmlEscaping()
                .create();
        // Converting the Document to json string
        return gson.toJson(document);
    }
    //endregion
    
    //region Public Methods
    /**
     * Converts Word document JSON to Word Document which can be serialized as
     * stream.
     * @param sfdtText
     * @return Word Document
     * @throws Exception
     */
    public static WordDocument save(String sfdtText) throws Exception {
        // The WordDocument returned here is open and belongs to the caller, who should close it,
        // as the two-argument save does with try-with-resources.
        if (sfdtText == null)
            throw new ArgumentNullException("The input SFDT text cannot be null.");
        //Initialize word document and load SFDT stream
        DocxExporting docxExporting = new DocxExporting();
        // Rebuilds a DocIO document from the SFDT JSON; the caller then chooses the output format
        // when saving.
        return docxExporting.convertSfdtToDocIO(sfdtText);
    }

    /**
     * Converts Word document JSON to stream in specific format type.
     * @param sfdtText
     * @param formatType
     * @return stream containing the saved document
     * @throws Exception
     */
    public static OutputStream save(String sfdtText, FormatType formatType) throws Exception {
        if (sfdtText == null)
            throw new ArgumentNullException("The input SFDT text cannot be null.");
        //Initialize word document and load SFDT stream
        OutputStream outStream = new ByteArrayOutputStream();
        // The WordDocument is closed only after its bytes are written. The target is a
        // ByteArrayOutputStream, so it keeps its content after the document is closed.
        try (WordDocument wordDocument = WordProcessorHelper.save(sfdtText)){
            //Saves the Word Document to the output stream.
            wordDocument.save(outStream, DocxExporting.getDocIOFormatType(formatType));
        }
        catch (Exception ex) {
            // By the time this runs, try-with-resources has already closed the document, and the
            // exception reaches the caller unchanged.
            throw ex;
        }
        // The declared type is OutputStream, but the object is always a ByteArrayOutputStream, so
        // callers can cast it to read the saved bytes.
        return outStream;
    }
    //endregion
}
