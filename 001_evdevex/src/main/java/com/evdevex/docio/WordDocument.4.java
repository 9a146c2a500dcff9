package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.FileAccess;
import com.evdevex.javahelper.system.io.FileMode;
import com.evdevex.javahelper.system.io.FileShare;
import com.evdevex.javahelper.system.io.FileStreamSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamReaderSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.io.StreamWriterSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.UTF8EncodingSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** 
 Represents an instance of word document.
 */
public class WordDocument extends WidgetContainer implements IWordDocument,IWidgetContainer
{
	// Copies every font scheme entry of the source into the destination scheme.
	private void copyFontScheme(MajorMinorFontScheme src,  MajorMinorFontScheme dest) throws Exception
	{
	   for (Object fontSchemeObj : src.getFontSchemeList())
	   {
	       FontSchemeStruct fontSchemeStruct = (FontSchemeStruct)fontSchemeObj;
	       FontSchemeStruct newFontSchemeStruct = new FontSchemeStruct();
	       newFontSchemeStruct.setName(fontSchemeStruct.getName());
	       newFontSchemeStruct.setTypeface(fontSchemeStruct.getTypeface());
	       newFontSchemeStruct.setCharset(fontSchemeStruct.getCharset());
	       newFontSchemeStruct.setPanose(fontSchemeStruct.getPanose());
	       newFontSchemeStruct.setPitchFamily(fontSchemeStruct.getPitchFamily());
	       // Entries are appended to dest without clearing it first. Existing entries are kept,
	       // and repeated calls add duplicates.
	       dest.getFontSchemeList().add(newFontSchemeStruct.clone());
	   }
	}
    /** 
     Appends a built-in style to the document.
     
     @param builtinStyle The built-in style.
     @return The added IStyle.
     */
    @Override
    public IStyle addStyle(BuiltinStyle builtinStyle) throws Exception
    {
        // Normal and Default Paragraph Font must exist before any built-in style is created,
        // because new paragraph styles are based on Normal below.
        checkNormalStyle();
        String builtinStyleName = Style.builtInToName(builtinStyle);
        // An existing style with that name is returned as is. Its base and next style are not
        // touched.
        IStyle newBuiltinStyle = (IStyle)getDocument().getStyles().findByName(builtinStyleName);
        //Check if style already exists or not
        if (newBuiltinStyle == null)
        {
            // Character styles get neither a base style nor a next style here.
            if (isBuiltInCharacterStyle(builtinStyle))
            {
                newBuiltinStyle = (WCharacterStyle)Style.createBuiltinCharacterStyle(builtinStyle, getDocument());
                getDocument().getStyles().add(newBuiltinStyle);
            }
            else
            {
                newBuiltinStyle = Style.createBuiltinStyle(builtinStyle, getDocument());
                getDocument().getStyles().add(newBuiltinStyle);
                if (builtinStyle.getEnumValue() != BuiltinStyle.MacroText.getEnumValue() && builtinStyle.getEnumValue() != BuiltinStyle.CommentSubject.getEnumValue())
                {
                    //'Normal' becomes the base style of the newly appended style, except for 'Macro Text' and 'Comment Subject' styles.
                    IStyle currentStyle = (IStyle)getDocument().getStyles().findByName(builtinStyleName);
                    ((Style)ObjectSupport.instanceOf(currentStyle, Style.class)).applyBaseStyle("Normal");
                }
                // This also runs for Macro Text and Comment Subject, even though they are not
                // based on Normal.
                updateNextStyle((Style)ObjectSupport.instanceOf(newBuiltinStyle, Style.class));
            }
        }
        return newBuiltinStyle;
    }

    void updateNextStyle(Style style) throws Exception
    {
        // Styles whose name contains "List", and "No Spacing", keep the next style they already
        // have. All others continue with Normal.
        if (!style.getName().contains("List") && !ObjectSupport.equals(style.getName(), "No Spacing"))
        {
            ((Style)style).setNextStyle("Normal");
        }
    }

    //Switch the flag to true for accept a change.
    /** 
     Accepts all revisions in the document.
     */
    @Override
    public void acceptChanges() throws Exception
    {
        for (Object sectionObj : getSections())
        {
            WSection section = (WSection)sectionObj;
            section.makeChanges(true);
        }
    }

    //Switch the flag to false for reject a change.
    /** 
     Rejects all revisions in the document.
     */
    @Override
    public void rejectChanges() throws Exception
    {
        for (Object sectionObj : getSections())
        {
            WSection section = (WSection)sectionObj;
            section.makeChanges(false);
        }
    }

    /** 
     Creates a new style of the given type and adds it to the document styles.

     @param type The type of the style to create.
     @param name The name of the new style; ignored when null or empty.
     @return The created style, or null for an unhandled style type.
     */
    IStyle addStyle(StyleType type, String name) throws Exception
    {
        // OtherStyle throws. A type with no case below returns null and adds nothing.
        if (type.getEnumValue() == StyleType.OtherStyle.getEnumValue())
            throw new UnsupportedOperationException();
        IStyle style = null;
        switch (type.toString())
        {
            case "ParagraphStyle":
                style = new WParagraphStyle(getDocument());
                break;
            case "CharacterStyle":
                style = new WCharacterStyle(getDocument());
                break;
            case "TableStyle":
                style = new WTableStyle(getDocument());
                break;
        }
        if (style != null)
        {
            // A null or empty name leaves the style with its default name.
            if (name != null && name.length() > 0)
                style.setName(name);
            getStyles().add(style);
        }
        return style;
    }

    private void checkNormalStyle() throws Exception
    {
        // The lookup is by name and type, so a "Normal" of another style type does not satisfy the
        // check, and a paragraph style is still added.
        WParagraphStyle normalStyle = (WParagraphStyle)ObjectSupport.instanceOf(getDocument().getStyles().findByName("Normal", StyleType.ParagraphStyle), WParagraphStyle.class);
        if (normalStyle == null)
        {
            normalStyle = (WParagraphStyle)Style.createBuiltinStyle(BuiltinStyle.Normal, getDocument());
            getDocument().getStyles().add(normalStyle);
        }
        //Default Paragraph Font Character style may get missed if the Normal style is only checked,
        //here used to check Default Paragraph Font and it added if not present
        WCharacterStyle defParaCharStyle = (WCharacterStyle)ObjectSupport.instanceOf(getDocument().getStyles().findByName("Default Paragraph Font", StyleType.CharacterStyle), WCharacterStyle.class);
        if (defParaCharStyle == null)
        {
            // Default Paragraph Font is created semi-hidden and is unhidden once used.
            defParaCharStyle = (WCharacterStyle)Style.createBuiltinCharacterStyle(BuiltinStyle.DefaultParagraphFont, getDocument());
            ((Style)ObjectSupport.instanceOf(defParaCharStyle, Style.class)).setIsSemiHidden(true);
            ((Style)ObjectSupport.instanceOf(defParaCharStyle, Style.class)).setUnhideWhenUsed(true);
            getDocument().getStyles().add(defParaCharStyle);
        }
    }	
    /** 
     This methods gets the cross reference data based on type specified.
     
     @param refernceType Type of cross-reference that need to fetch from document.
     @return List of cross-reference items (supported cross-reference type: Bookmark).
     */
    @Override
    public ListSupport<Entity> getCrossReferenceItems(ReferenceType refernceType) throws Exception
    {
        switch (refernceType.toString())
        {
            case "Bookmark":
                return getBookmarksValue();
        }
        // Types other than Bookmark give an empty list, never null.
        return new ListSupport<Entity>(Entity.class);
    }

    private ListSupport<Entity> getBookmarksValue() throws Exception
    {
        ListSupport<Entity> bookmarks = new ListSupport<Entity>(Entity.class);
        for (Object bookmarkObj : getBookmarks())
        {
            Bookmark bk = (Bookmark)bookmarkObj;
            // Bookmarks missing a start or an end are left out, as are names starting with an
            // underscore. The start marker stands for the whole bookmark.
            if (bk.getBookmarkStart() != null && bk.getBookmarkEnd() != null && !StringSupport.startsWith(bk.getName(), "_"))
                bookmarks.add(bk.getBookmarkStart());
        }
        return bookmarks;
    }
    private void openDocx(String fileName) throws Exception
    {
        DocxParser wordReader = new DocxParser();
        // The opening flag covers both the read and addEmptyParagraph, so both run in opening
        // mode.
        setIsOpening(true);
        wordReader.read(fileName,this);
        addEmptyParagraph();
        setIsOpening(false);
        wordReader = null;
    }
    
    private void openDocx(StreamSupport stream) throws Exception
    {
        DocxParser wordReader = new DocxParser();
        setIsOpening(true);
        wordReader.read(stream,this);
        addEmptyParagraph();
        setIsOpening(false);
        wordReader = null;
    }

    private void openWordML(String fileName) throws Exception
    {
        DocxParser wordReader = new DocxParser();
        setIsOpening(true);
        // Unlike the Docx path, WordML loading does not call addEmptyParagraph.
        wordReader.readWordML(fileName, this);
        setIsOpening(false);
        wordReader = null;
    }
    
    private void openWordML(StreamSupport stream) throws Exception
    {
        DocxParser wordReader = new DocxParser();
        setIsOpening(true);
        wordReader.readWordML(stream, this);
        setIsOpening(false);
        wordReader = null;
    }
    
    void saveTxt(String fileName) throws Exception
    {
        // UTF-8 is the default encoding for text saves to a file.
        saveTxt(fileName, new UTF8EncodingSupport(false));
    }

    /** 
     This methods save the files into txt file format with specified file name.
     
     @param fileName Full path of file with name that need to store.
     @param encoding the character encoding to use
     
     **Exception:**
     
     <table>
     <tr><th>Exception</th><th>Condition</th></tr>
     <tr><td>IOException</td> <td>Invalid file name or file path.</td></tr>
     <tr><td>Exception</td> <td>Exception occurs, if the file is invalid or not readable.</td></tr>
     </table>
     */
    @Override
    public void saveTxt(String fileName, Charset encoding) throws Exception
    {
        // FileMode.Create truncates an existing file, so a failing conversion leaves it partial or
        // empty. The file stream is closed in every case.
        FileStreamSupport fs = new FileStreamSupport(fileName, FileMode.Create, FileAccess.ReadWrite);
        {
            StreamWriterSupport writer = null;
            try
            {
                writer = new StreamWriterSupport(fs, encoding);
                TextConverter textConverter = new TextConverter();
                textConverter.write(writer, this);
                // The writer is disposed before the file stream closes so that its buffered text
                // reaches the file.
                writer.dispose();
            }
            finally
            {
                if (fs != null)
                    fs.close();
            }
        }
    }

    private void saveDocx(String fileName) throws Exception
    {
        // The z-index sort runs before serialization so the serializer sees the sorted order. The
        // ODT save paths do not sort.
        sortByZIndex(false);
        DocxSerializator serializator = new DocxSerializator();
        serializator.serialize(fileName,this);
        serializator = null;
    }

    private void saveWordML(String fileName) throws Exception
    {
        sortByZIndex(false);
        DocxSerializator serializator = new DocxSerializator();
        serializator.serializeWordML(fileName, this);
        serializator = null;
    }

    private void saveODT(String fileName) throws Exception
    {
        DocToODTConverter converter = new DocToODTConverter(this);
        converter.convertToODF(fileName);
    }

    private void saveDocx(StreamSupport stream) throws Exception
    {
        sortByZIndex(false);
        DocxSerializator serializator = new DocxSerializator();
        serializator.serialize(stream,this);
        serializator = null;
    }

    private void saveODT(StreamSupport stream) throws Exception
    {
        DocToODTConverter converter = new DocToODTConverter(m_doc);
        converter.convertToODF(stream);
    }

    private void saveWordML(StreamSupport stream) throws Exception
    {
        sortByZIndex(false);
        DocxSerializator serializator = new DocxSerializator();
        serializator.serializeWordML(stream, this);
        serializator = null;
    }

    private void saveRtf(StreamSupport stream) throws Exception
    {
        RtfWriter rtfWriter = new RtfWriter();
        rtfWriter.write(stream, this);
    }

    String getRtfText() throws Exception
    {
        RtfWriter rtfWriter = new RtfWriter();
        return rtfWriter.getRtfText(this);
    }

    void saveTxt(StreamSupport stream) throws Exception
    {
        // UTF-8 is the default encoding for text saves to a stream.
        saveTxt(stream, new UTF8EncodingSupport(false));
    }

    /** 
     Save the document as a text file to the provided stream and using the specified encoding.
     
     @param stream Text stream to save the document to.
     @param encoding Text encoding used while saving.
     */
    public void saveTxt(OutputStream stream, Charset encoding) throws Exception
    {
        //The text is written to a memory stream first, which is then rewound and copied to the output stream.
        MemoryStreamSupport ms = new MemoryStreamSupport();
        // The whole text is held in memory before any byte reaches the output stream.
        saveTxt(ms, encoding);
        ms.setPosition(0);
        ms.writeTo(stream);
    }

    void saveTxt(StreamSupport stream, Charset encoding) throws Exception
    {
        StreamWriterSupport sw = new StreamWriterSupport(stream, encoding);
        try
        {
            TextConverter textConverter = new TextConverter();
            textConverter.write(sw, this);
        }
        finally
        {
            // The writer is flushed rather than closed, so the caller's stream stays open and
            // remains owned by the caller.
            sw.flush();
        }
    }
    void openTxt(StreamSupport stream) throws Exception
    {
        // Windows-1252 is the fallback. UTF-8 is used only when the content checks as UTF-8.
        Charset encoding = getEncoding("Windows-1252");
        if (Utf8Checker.isUtf8(stream))
            encoding = EncodingSupport.getCharset("UTF-8");
        StreamReaderSupport sr = new StreamReaderSupport(stream, encoding);
        TextConverter textConverter = new TextConverter();
        textConverter.read(sr, this);
    }
    void openText(String text) throws Exception
    {
        TextConverter textConverter = new TextConverter();
        textConverter.read(text, this);
    }

    void openHTML(StreamSupport stream, XHTMLValidationType validationType) throws Exception
    {
        // The HTML is always decoded as Windows-1252 here and read fully into memory before the
        // import starts.
        StreamReaderSupport sr = new StreamReaderSupport(stream, getEncoding("Windows-1252"));
        String htmlString = sr.readToEnd();
        sr.close();
        // The HTML is inserted into the last section, so at least one section must exist.
        if (getSections().getCount() == 0)
            addSection();
        setXHTMLValidateOption(validationType);
        // The margins are set before the insert, so the imported content is laid out against them.
        getLastSection().getPageSetup().getMargins().setAll(72);
        setIsHTMLImport(true);
        getLastSection().getBody().insertXHTML(htmlString, 0);
        //Turn off these compatibility options after the HTML import
        getDOP().getDop2000().getCopts().setSplitPgBreakAndParaMark(false);
        getDOP().getDop2000().getCopts().setDontUseIndentAsNumberingTabStop(false);
        getDOP().getDop2000().getCopts().setUseNormalStyleForList(false);
        getDOP().getDop2000().getCopts().setFELineBreak11(false);
        getDOP().getDop2000().getCopts().setAllowSpaceOfSameStyleInTable(false);
        getDOP().getDop2000().getCopts().setWW11IndentRules(false);
        getDOP().getDop2000().getCopts().setDontAutofitConstrainedTables(false);
        getDOP().getDop2000().getCopts().setAutofitLikeWW11(false);
        getDOP().getDop2000().getCopts().setHangulWidthLikeWW11(false);
        getDOP().getDop2000().getCopts().setDontVertAlignCellWithSp(false);
        getDOP().getDop2000().getCopts().setDontBreakConstrainedForcedTables(false);
        getDOP().getDop2000().getCopts().setDontVertAlignInTxbx(false);
        getDOP().getDop2000().getCopts().setWord11KerningPairs(false);
        // A paragraph is appended when the body is empty or ends in a table, so after import the
        // body never ends without a paragraph.
        if (getLastSection().getBody().getItems().getCount() == 0 || getLastSection().getBody().getItems().getLastItem() instanceof WTable)
            getLastSection().getBody().getItems().insert(getLastSection().getBody().getItems().getCount(), new WParagraph(getDocument()));
    }

    private void openDoc(String fileName) throws Exception
    {
        DocReaderAdapter adapter = new DocReaderAdapter();
        // Set before reading so the option is in place while the binary content is parsed. The
        // HTML import path turns the same option off again.
        getSettings().getCompatibilityOptions().set(CompatibilityOption.SplitPgBreakAndParaMark, true);
        WordReader reader=null;
	    try
	    {
			reader = new WordReader(fileName);
			adapter.read(reader, this);
	    }
	    finally
	    {
	    	// The reader is closed even if reading throws. addEmptyParagraph runs only after a
	    	// successful read.
	    	if(reader!=null)
	    		reader.close();
	    }	     
        addEmptyParagraph();
        adapter = null;
    }

    /** 
     This methods open the file from a location with auto recognize the document format to disk with specified file name and extension.
     
     @param fileName Full path of file with name need to open.
     
     **Exception:**
     
     <table>
     <tr><th>Exception</th><th>Condition</th></tr>
     <tr><td>System.IO.IOException</td> <td>Invalid file name or file path.</td></tr>
     <tr><td>System.Exception</td> <td>Exception occurs, if the file is invalid or not readable.</td></tr>
     </table>
     */
    @Override
    public void open(String fileName) throws Exception
    {
        if (fileName == null)
            throw new NullPointerException("FileName");
        // The extension gives only the first guess. open(fileName, formatType) still sniffs the
        // file content.
        FormatType formatType = getFormatType(fileName, false);
        open(fileName, formatType);
    }

    /** 
     This methods open the file from a location in the given format to disk with specified file name and extension.
     
     @param fileName Full path of file with name need to open.
     @param formatType Format need to open.

     **Exception:**
     
     <table>
     <tr><th>Exception</th><th>Condition</th></tr>
     <tr><td>System.IO.IOException</td> <td>Invalid file name or file path.</td></tr>
     <tr><td>System.Exception</td> <td>Exception occurs, if the file is invalid or not readable.</td></tr>
     </table>
     */
    @Override
    public void open(String fileName, FormatType formatType) throws Exception
    {
        if (fileName == null)
            throw new NullPointerException("FileName");
        openInternal(fileName, formatType, null);
    }

    /** 
     This methods open the file from a location in the given format to disk with specified file name , extension and base URL.
     
     @param fileName Full path of file with name need to open.
     @param formatType Format need to open.  Here the formatType only supported the Html file format.
     @param validationType Type of validation need to perform on the specified file format.
     @param baseUrl This is used for inserting external images or style sheets.

     **Exception:**
     
     <table>
     <tr><th>Exception</th><th>Condition</th></tr>
     <tr><td>System.IO.IOException</td> <td>Invalid file name or file path.</td></tr>
     <tr><td>System.Exception</td> <td>Exception occurs, if the file is invalid or not readable.</td></tr>
     </table>
     */
    public void open(String fileName, FormatType formatType, XHTMLValidationType validationType, String baseUrl) throws Exception
    {
        if (fileName == null)
            throw new NullPointerException("FileName");
        if (baseUrl == null)
            throw new NullPointerException("BaseUrl");
        setHtmlBaseUrl(baseUrl);
        openInternalXHTML(fileName, formatType, validationType);
    }

    /** 
     This methods open the file from a location in the given format to disk with specified file name and extension.
     
     @param fileName Full path of file with name need to open.
     @param formatType Format need to open.  Here the formatType only supported the Html file format.
     @param validationType Type of validation need to perform on the specified file format.

     **Exception:**
     
     <table>
     <tr><th>Exception</th><th>Condition</th></tr>
     <tr><td>System.IO.IOException</td> <td>Invalid file name or file path.</td></tr>
     <tr><td>System.Exception</td> <td>Exception occurs, if the file is invalid or not readable.</td></tr>
     </table>
     */
    public void open(String fileName, FormatType formatType, XHTMLValidationType validationType) throws Exception
    {
        if (fileName == null)
            throw new NullPointerException("FileName");
        openInternalXHTML(fileName, formatType, validationType);
    }

    //Opens an HTML file with the given validation type; other formats are opened the usual way.

    private void openInternalXHTML(String fileName, FormatType formatType, XHTMLValidationType validationType) throws Exception
    {
        // Automatic is resolved from the extension first. The content sniff below can still change
        // it.
        if (formatType.getEnumValue() == FormatType.Automatic.getEnumValue())
            formatType = getFormatType(fileName, false);
        fileName = checkExtension(fileName, formatType);
        RefSupport<FormatType> formatTypeRef = new RefSupport<FormatType>(formatType);
        updateFormatType(fileName, formatTypeRef);
        formatType = formatTypeRef.getValue();
        setActualFormatType(formatType);
        if (FormatType.Html.getEnumValue() == formatType.getEnumValue())
        {
            StreamSupport stream = new FileStreamSupport(fileName, FileMode.Open);
            {
                try
                {
                    init();
                    setHtmlBaseUrl(StringSupport.trimEnd(new File(fileName).getParent(), '\\'));
                    openHTML(stream, validationType);
                }
                finally
                {
                    if (stream != null)
                        stream.close();
                }
            }
        }
        else
            open(fileName, formatType);
    }

    /** 
     This methods open the file from a location in the given password and the given type and decrypts the file using the given password.
     
     @param fileName Full path of file with name need to open.
     @param formatType Format need to open.  Here the formatType only supported the Docx file format.
     @param password Password to decrypt the encrypted Office file.
     
     **Exception:**
     
     <table>
     <tr><th>Exception</th><th>Condition</th></tr>
     <tr><td>System.IO.IOException</td> <td>Invalid file name or file path.</td></tr>
     <tr><td>System.Exception</td> <td>Exception occurs, if the file is invalid or not readable.</td></tr>
     </table>
     */
    public void open(String fileName, FormatType formatType, String password) throws Exception
    {
        if (fileName == null)
            throw new NullPointerException("FileName");
        if (password == null)
            throw new NullPointerException("Password");
        openInternal(fileName, formatType, password);
    }

    //This methods open the file from a location in the given format and the given
    //password and decrypt the file using the given password.

    private void openInternal(String fileName, FormatType formatType, String password) throws Exception
    {
        // init() runs first, before the file name is checked, so it takes effect even when opening
        // fails later.
        init();
        checkFileName(fileName);
        // The overloads without a password pass null here.
        setPassword(password);
        if (formatType.getEnumValue() == FormatType.Automatic.getEnumValue())
            formatType = getFormatType(fileName, false);
        fileName = checkExtension(fileName, formatType);
        // The content sniff overrides the type from the caller or the extension. For example, a
        // ".doc" name holding a ZIP package opens as Docx.
        RefSupport<FormatType> formatTypeRef = new RefSupport<FormatType>(formatType);
        updateFormatType(fileName, formatTypeRef);
        formatType = formatTypeRef.getValue();
        FileStreamSupport stream = new FileStreamSupport(fileName, FileMode.Open, FileAccess.Read, FileShare.ReadWrite);
        {
            try
            {
                // A second sniff runs on the opened stream. The stream is closed before the
                // readers below reopen the file by name.
                formatTypeRef = new RefSupport<FormatType>(formatType);
                updateFormatType(stream, formatTypeRef);
                formatType = formatTypeRef.getValue();
            }
            finally
            {
                if (stream != null)
                    stream.close();
            }
        }
        setActualFormatType(formatType);
        // Dispatch is on the enum constant's name. Every Docx-family variant goes to the same
        // reader, and any name not listed throws.
        switch (formatType.toString())
        {
            case "Dot":
            case "Doc":
                openDoc(fileName);
                break;
            case "Docx":
            case "Word2007":
            case "Word2007Dotx":
            case "Word2007Docm":
            case "Word2007Dotm":
            case "Word2010":
            case "Word2010Dotx":
            case "Word2010Docm":
            case "Word2010Dotm":
            case "Word2013":
            case "Word2013Dotx":
            case "Word2013Docm":
            case "Word2013Dotm":
            case "Docm":
            case "Dotm":
            case "Dotx":
                openDocx(fileName);
                break;
            case "WordML":
                openWordML(fileName);
                break;
            case "Txt":
                {
                    StreamSupport stream1 = new FileStreamSupport(fileName, FileMode.Open);
                    {
                        try
                        {
                            openTxt(stream1);
                        }
                        finally
                        {
                            if (stream1 != null)
                                stream1.close();
                        }
                    }
                }
                break;
            case "Html":
                {
                    StreamSupport stream2 = new FileStreamSupport(fileName, FileMode.Open);
                    {
                        try
                        {
                            openHTML(stream2);
                        }
                        finally
                        {
                            if (stream2 != null)
                                stream2.close();
                        }
                    }
                }
                break;
            case "Rtf":
                {
                    StreamSupport stream3 = new FileStreamSupport(fileName, FileMode.Open);
                    {
                        try
                        {
                            openRtf(stream3);
                        }
                        finally
                        {
                            if (stream3 != null)
                                stream3.close();
                        }
                    }
                }
                break;
            default:
                throw new UnsupportedOperationException("DocIO does not support this file format");
        }
    }

    private void updateFormatType(String fileName, RefSupport<FormatType> formatType) throws Exception
    {
        FileStreamSupport file = new FileStreamSupport(fileName, FileMode.Open, FileAccess.Read, FileShare.ReadWrite);
        file.setPosition(0);
        byte[] buffer = new byte[5];
        // Only the first two bytes are tested, but five must be read, so a file shorter than five
        // bytes skips this check. "PK" (0x50 0x4B) is the ZIP signature, so any ZIP package is
        // taken as Docx here.
        if (file.read(buffer, 0, 5) == 5 && ((buffer[0] & 0xFF)) == 0x50 && ((buffer[1] & 0xFF)) == 0x4B)
        {
            formatType.setValue(FormatType.Docx);
            file.setPosition(0);
        }
        else
        {
            // Each probe consumes bytes, so the position goes back to 0 before the next probe
            // reads from the start.
            file.setPosition(0);
            if (CompoundFile.checkHeader(file))
            {
                file.setPosition(0);
                formatType.setValue(FormatType.Doc);
            }
            else
            {
                //If CompoundFile.CheckHeader fails, then check for the WordML Header         
                try
                {
                    // The root element name decides between WordML ("wordDocument" or "package")
                    // and HTML. Any other root, or an XML parse failure, falls back to the type
                    // derived from the extension.
                    XmlReaderSupport reader = UtilityMethods.createReader(file);
                    reader.moveToElement();
                    if (ObjectSupport.equals(reader.getLocalName(), "wordDocument") || ObjectSupport.equals(reader.getLocalName(), "package"))
                        formatType.setValue(FormatType.WordML);
                        else if (ObjectSupport.equals(reader.getLocalName(), "html"))
                            formatType.setValue(FormatType.Html);
                            else
                            formatType.setValue(getFormatType(fileName, false));
                }
                catch (Exception e)
                {
                    formatType.setValue(getFormatType(fileName, false));
                } 
            }
        }
        file.close();
    }

}
