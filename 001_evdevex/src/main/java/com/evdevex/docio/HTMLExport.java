package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.io.FileAccess;
import com.evdevex.javahelper.system.io.FileMode;
import com.evdevex.javahelper.system.io.FileStreamSupport;
import com.evdevex.javahelper.system.io.FileSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.io.StreamWriterSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSettingsSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.Charset;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.FloatSupport;
import java.lang.reflect.Array;
import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.xml.XmlConvert;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.collections.ICollectionSupport;
import java.text.ParseException;
import java.util.Iterator;

public class HTMLExport {
    
    private static final String DEF_HYPHEN = "-";    
    private static final char DEF_NONBREAK_HYPHEN = '\u001e';
    private static final char DEF_SOFT_HYPHEN = '\u001f';
    /**
     * Instance to stores the Xml values. 
     */
    private XmlWriterSupport m_writer;    
    private String m_fileNameWithoutExt;

    private String m_destFolder;
    private String m_imagesFolder;
    private String m_imageRelativePath;        
    private int m_imgCounter;
	/**
	 * A value of -1 means no list is current; writeListStartTag does nothing until this is 0 or
	 * more.
	 */
	private int m_currListLevel = -1;
	/**
	 * Holds the list levels whose ul or ol start tag has been written, so each level opens its
	 * element only once.
	 */
	private StackSupport<Integer> listStack;
    private StackSupport<WField> m_fieldStack;
    private boolean isKeepValue = false;
    private boolean m_bImagesFolderCreated;

    private DictionarySupport<Integer, WFootnote> m_footnotes;
    private DictionarySupport<Integer, WFootnote> m_endnotes;
    private int m_footnoteSecIndex;
    private DictionarySupport<Integer, Integer> m_footnoteSecIndexes;
    private DictionarySupport<String, DictionarySupport<Integer, Integer>> m_lists;
    private String m_ftntAttrStr;
    private String m_ftntString;
    
    private boolean m_bUseAbsolutePath;
    private boolean m_bSkipFieldItem;
    private boolean m_bSkiPageRefFieldItem;
    private boolean m_bIsFieldCode;

    /**
     * Store the current para.
     */
    private WParagraph m_currPara;
    private boolean m_bIsFirstSection;
    private DictionarySupport<String, String> m_stylesColl;
    private WordDocument m_document;
    private String m_prefixedValue;

    /**
     * Prefixed lists keep their default list-style position and always use the margin plus
     * text-indent form.
     */
    private boolean m_bIsPrefixedList;
    private boolean m_bIsWriteListTab;
    private boolean m_bIsParaWithinDivision;
    private boolean m_bIsPreserveListAsPara;
    private WParagraphStyle m_normalStyle;
    private DictionarySupport<WPicture, Integer> m_behindWrapStyleFloatingItems;

    private boolean m_cacheFilesInternally;
    private boolean m_hasNavigationId;
    private boolean m_hasOEBHeaderFooter;
    private int m_nameID; 
    private String[] m_headingStyles;
    private MemoryStreamSupport m_styleSheet;
    private DictionarySupport<String, StreamSupport> m_imageFiles;
    private DictionarySupport<String, String> m_bookmarks;
    private String m_ftntRefAttrStr;
    /**
     * Rebuilt by getStyle for each non-nested list paragraph; it holds the formatting for that
     * paragraph's list number.
     */
    WCharacterFormat m_currListCharFormat;

    private boolean isepubConvertion = false;
   
    public HTMLExport() {              	
		try {
			listStack = new StackSupport<>(Integer.class);
		} catch (Exception e) {			
		}
        m_bIsFieldCode = false;
        m_bIsFirstSection = true;
    }
    
    public boolean getUseAbsolutePath() throws Exception{
    	return this.m_bUseAbsolutePath;
    }
    
    /**
     * Returns the argument so the call can be used as an expression.
     */
    public boolean setUseAbsolutePath(boolean value) throws Exception{
    	this.m_bUseAbsolutePath = ConvertSupport.toBoolean(value);
    	return value;
    }  
       
    /**
     * The map is created on first use. The other lazy getters below follow the same rule.
     */
    private DictionarySupport<String, DictionarySupport<Integer, Integer>> getLists() throws Exception {
        if (m_lists == null)
            m_lists = new DictionarySupport<String, DictionarySupport<Integer, Integer>>(String.class, DictionarySupport.class);
        return m_lists;
    }
    
    private DictionarySupport<WPicture, Integer> getBehindWrapStyleFloatingItems() throws Exception{
    	if (m_behindWrapStyleFloatingItems == null)
    	{
    		m_behindWrapStyleFloatingItems = new DictionarySupport<WPicture, Integer>(WPicture.class, Integer.class);
    	}
        return m_behindWrapStyleFloatingItems;
    }

    private WField getCurrentField() throws Exception{
        // This reads the field directly, so it never creates the stack. It returns null when no
        // field is open.
        return m_fieldStack != null && m_fieldStack.size() > 0 ? m_fieldStack.peek() : null;
    }
    
    private WField getPreviousField() throws Exception{
        // At least two open fields are needed; otherwise the result is null.
        if (getFieldStack().size() > 1)
        {
        	WField[] fieldArray = getFieldStack().toArray(new WField[] {});
            return fieldArray[1] ;
        }
        return null;
    }
        
    private DictionarySupport<Integer, WFootnote> getFootnotes() throws Exception{
        if (m_footnotes == null)
        	m_footnotes =  new DictionarySupport<Integer, WFootnote>(Integer.class, WFootnote.class);
        return m_footnotes;
    }
        
    private StackSupport<WField> getFieldStack() throws Exception{
        if (m_fieldStack == null)
        	m_fieldStack = new StackSupport<WField>(WField.class);
        return m_fieldStack;
    }
        
    private DictionarySupport<Integer, WFootnote> getEndnotes() throws Exception{
        if (m_endnotes == null)
        	m_endnotes = new DictionarySupport<Integer, WFootnote>(Integer.class, WFootnote.class);
        return m_endnotes;
    }
    
    boolean getCacheFilesInternally() throws Exception {
		return m_cacheFilesInternally;
	}

	boolean setCacheFilesInternally(boolean value) throws Exception {
		m_cacheFilesInternally = value;
		return value;
	}

	boolean getHasNavigationId() throws Exception {
		return m_hasNavigationId;
	}

	boolean setHasNavigationId(boolean value) throws Exception {
		m_hasNavigationId = value;
		return value;
	}

	boolean getHasOEBHeaderFooter() throws Exception {
		return m_hasOEBHeaderFooter;
	}

	boolean setHasOEBHeaderFooter(boolean value) throws Exception {
		m_hasOEBHeaderFooter = value;
		return value;
	}
        
    /**
     * Stays null unless an external stylesheet was written in caching mode.
     */
    StreamSupport getEmbeddedStyleSheet() throws Exception{
    	return m_styleSheet;		
	}
	
	/**
	 * Stays null unless the EPUB overload of saveAsXhtml ran.
	 */
	DictionarySupport<String, StreamSupport> getEmbeddedImages() throws Exception{
		return m_imageFiles;		
	}
	
	/**
	 * Stays null unless the EPUB overload of saveAsXhtml ran.
	 */
	DictionarySupport<String, String> getBookmarks() throws Exception{
		return m_bookmarks;
	}
	
      
    /**
     * Saves as xhtml.
     * 
     * @param doc
     *            the doc.
     * @param fileName
     *            the file name
     */
    public void saveAsXhtml(WordDocument doc, String fileName) throws Exception
    {
        saveAsXhtml(doc, fileName, EncodingSupport.getCharset("UTF-8"));
    }

    /**
     * Saves the document as xhtml with specified encoding
     * 
     * @param doc
     *            the doc.
     * @param fileName
     *            the file name
     * @param encoding
     *            the encoding.
     */
    public void saveAsXhtml(WordDocument doc, String fileName, Charset encoding) throws Exception
    {
    	m_document = doc;
    	sortBehindWrapStyleItemByZindex();
        //Initialize UnitsConvertor
        UnitsConvertor.getInstance().initDefProporsions();
        m_fileNameWithoutExt = FileSupport.getFileNameWithoutExtension(fileName);                
        m_destFolder = StringSupport.concat(new File(fileName).getParent(),File.separator);
        // A bare file name has no parent directory, so output and images go to the working
        // directory instead.
        if (ObjectSupport.equals(m_destFolder, File.separator))
            m_destFolder = StringSupport.concat(System.getProperty("user.dir"),File.separator);
        m_imagesFolder = m_destFolder;
        m_stylesColl = new DictionarySupport<String, String>(String.class, String.class);
        String cssFileName = StringSupport.concat(m_fileNameWithoutExt,"_styles.css");
        if (!StringSupport.isNullOrEmpty(doc.getSaveOptions().getHtmlExportCssStyleSheetFileName()))
            cssFileName = doc.getSaveOptions().getHtmlExportCssStyleSheetFileName();
        if (!StringSupport.isNullOrEmpty(doc.getSaveOptions().getHtmlExportImagesFolder()))
        {
			m_bUseAbsolutePath = true;
            // This rewrites the caller's save options, so the trailing backslash persists after
            // this call returns.
            if (!doc.getSaveOptions().getHtmlExportImagesFolder().endsWith("\\"))
                   doc.getSaveOptions().setHtmlExportImagesFolder(StringSupport.concat(doc.getSaveOptions().getHtmlExportImagesFolder(), "\\"));  
            // getCanonicalPath drops any trailing separator, so the backslash added just above is
            // gone again and is restored below for the relative form.
            String fileFullPath = new File(new File(fileName).getCanonicalPath()).getParent();                
            m_imagesFolder = m_imageRelativePath = new File(doc.getSaveOptions().getHtmlExportImagesFolder()).getCanonicalPath();
            // fileFullPath is null when the canonical path has no parent. The images folder then
            // stays absolute.
            if (fileFullPath != null && StringSupport.startsWith(m_imagesFolder ,fileFullPath))	           
            {
            	// The images folder is made relative when it lies under the output file's folder.
            	// For example, with file C:\out\doc.html and folder C:\out\img, splitting on
            	// "C:\out" leaves "\img", trimming gives "img", and a trailing backslash makes
            	// "img\".
            	m_imageRelativePath = StringSupport.trimStart(StringSupport.join(StringSupport.split(m_imagesFolder, new String[] { fileFullPath }, StringSplitOptions.RemoveEmptyEntries), ""),'\\');
                
                if (!StringSupport.isNullOrEmpty(m_imageRelativePath) && !m_imageRelativePath.endsWith("\\"))
                {
                    m_imageRelativePath = StringSupport.concat(m_imageRelativePath, "\\");
                }
            }
            
        }
		else 
		{
			m_bUseAbsolutePath = false;
		}
        // For the External type the CSS file is written next to the output before the HTML itself.
        // The writer is closed even if writing fails.
        if (doc.getSaveOptions().getHtmlExportCssStyleSheetType().getEnumValue() == CssStyleSheetType.External.getEnumValue())
        {
        	StreamWriterSupport sw =null;
            try {
            	  sw = FileSupport.createText(StringSupport.concat(m_destFolder ,cssFileName));
            	  sw.write(getStyleSheet(doc));
            } finally {
            	if (sw != null)
            		sw.close();
            }
        }
        // Falls back to the lowercase name. m_normalStyle may still be null if neither style
        // exists or it is not a paragraph style.
        m_normalStyle = ObjectSupport.instanceOf(doc.getStyles().findByName("Normal"), WParagraphStyle.class);
        if (m_normalStyle == null)
            m_normalStyle = ObjectSupport.instanceOf(doc.getStyles().findByName("normal"), WParagraphStyle.class);

        try (FileStreamSupport fs = new FileStreamSupport(fileName, FileMode.Create, FileAccess.ReadWrite))
        {
            // m_writer refers to this writer only for the duration of writeXhtml. It is closed
            // before the file stream.
            try (XmlWriterSupport tempWriter = createWriter(fs, encoding))
            {
                m_writer = tempWriter;
                writeXhtml(doc, cssFileName);
            }
        }
    }
    
    void saveAsXhtml(WordDocument doc, StreamSupport stream,boolean isEpub) throws Exception
	{
		// EPUB output keeps lists as paragraphs.
		if (isEpub)
		{
			m_bIsPreserveListAsPara = true;			
			isepubConvertion = true;
		}
		m_document = doc;
		m_nameID = 1;
		m_imageFiles = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
		int headinglevels = m_document.getSaveOptions().getEPubHeadingLevels();
		// One entry per configured heading level, named "heading1" through "headingN". Zero levels
		// gives an empty array.
		m_headingStyles = new String[headinglevels];
		for (int i = 0; i < headinglevels; i++)
			m_headingStyles[i] = String.valueOf("heading").concat(String.valueOf(i + 1));

		m_bookmarks = new DictionarySupport<String, String>(String.class, String.class);
		saveAsXhtml(doc, stream);		
	}
        
    /**
     * Saves the document as xhtml to the stream
     * 
     * @param doc
     *            the doc.
     * @param stream
     *            the stream
     */
    public void saveAsXhtml(WordDocument doc, OutputStream stream) throws Exception
    {
        // The whole document is built in memory first and then copied to the caller's stream in
        // one pass.
        MemoryStreamSupport ms = new MemoryStreamSupport();
        saveAsXhtml(doc, ms);
        ms.setPosition(0);
        ms.writeTo(stream);
    }

    /**
     * Saves the document as xhtml to the stream
     * 
     * @param doc
     *            the doc.
     * @param stream
     *            the stream
     * @param encoding
     *            the encoding
     */
    public void saveAsXhtml(WordDocument doc, OutputStream stream, Charset encoding) throws Exception
    {
        MemoryStreamSupport ms = new MemoryStreamSupport();
        saveAsXhtml(doc, ms, encoding);
        ms.setPosition(0);
        ms.writeTo(stream); 
    }
    
    /**
	 * Saves AsXhtml
	 * 
	 * @param doc
	 * @param stream
	 * @throws Exception
	 */
    void saveAsXhtml(WordDocument doc, StreamSupport stream) throws Exception
    {
    	saveAsXhtml(doc, stream, EncodingSupport.getCharset("UTF-8"));
    }
    
    void saveAsXhtml(WordDocument doc, StreamSupport stream, Charset encoding) throws Exception
	{
		m_document = doc;
		sortBehindWrapStyleItemByZindex();
		//initialize UnitsConvertor
		UnitsConvertor.getInstance().initDefProporsions();
		if (!StringSupport.isNullOrEmpty(doc.getSaveOptions().getHtmlExportImagesFolder()))
		{
			m_bUseAbsolutePath = true;
		}
		else 
		{
			m_bUseAbsolutePath = false;
		}
		// This runs whether or not an images folder was set, and it rewrites the caller's save
		// options.
		if (!doc.getSaveOptions().getHtmlExportImagesFolder().endsWith("\\"))
			doc.getSaveOptions().setHtmlExportImagesFolder(StringSupport.concat(doc.getSaveOptions().getHtmlExportImagesFolder(),"\\"));

		m_stylesColl = new DictionarySupport<String, String>(String.class, String.class);

		m_writer = createWriter(stream, encoding);
		// An empty CSS name makes writeHead embed the stylesheet inline, because it treats a null
		// or empty name like the Internal type.
		if (!m_cacheFilesInternally)
			writeXhtml(doc, "");
		else
			writeXhtml(doc, doc.getSaveOptions().getHtmlExportCssStyleSheetFileName());		
		// The writer is only flushed. Nothing in this method closes the writer or the stream.
		m_writer.flush();
	}

    private XmlWriterSupport createWriter(StreamSupport data, Charset encoding) throws Exception
    {
    	XmlWriterSettingsSupport settings = new XmlWriterSettingsSupport();
        settings.setEncoding(encoding);
        // This must agree with writeHead, which skips writeStartDocument under the same option.
        if (m_document.getSaveOptions().getHtmlExportOmitXmlDeclaration())
        {
            settings.setOmitXmlDeclaration( true);
        }
        XmlWriterSupport writer = XmlWriterSupport.create(data, settings);
        return writer;
    }

    private void writeXhtml(WordDocument doc, String cssFileName) throws Exception
    {
        writeHead(doc, cssFileName);
        writeBody(doc);
        // This closes the html element opened in writeHead. Head and body each close their own
        // elements.
        m_writer.writeEndElement();
    }

    private void writeHead(WordDocument doc, String cssFileName) throws Exception
    {
        if (!doc.getSaveOptions().getHtmlExportOmitXmlDeclaration())
        {
            m_writer.writeStartDocument();
        }
        // The public identifier is DEF_HYPHEN followed by the rest, giving "-//W3C//DTD XHTML
        // 1.1//EN".
        m_writer.writeDocType("html", DEF_HYPHEN + "//W3C//DTD XHTML 1.1//EN", "http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd", null);
        m_writer.writeStartElement("html", "http://www.w3.org/1999/xhtml");
        m_writer.writeStartElement("head");
        m_writer.writeRaw("<meta http-equiv=\"Content-Type\" content=\"application/xhtml+xml; charset=utf-8\" />");
        // The file name is written as raw markup, so its markup characters are escaped first
        String title = m_fileNameWithoutExt == null ? null
                : m_fileNameWithoutExt.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        m_writer.writeRaw(StringSupport.format("<title>{0}</title>", title));
        // Stylesheets are inlined either for the Internal type or when there is no file name to
        // link to.
        if (doc.getSaveOptions().getHtmlExportCssStyleSheetType().getEnumValue() == CssStyleSheetType.Internal.getEnumValue() || StringSupport.isNullOrEmpty(cssFileName))
        {
            m_writer.writeStartElement("style");
            m_writer.writeAttributeString("type", "text/css");
            m_writer.writeRaw(getStyleSheet(doc));
            m_writer.writeEndElement();
        }
        else
        {
    		// In caching mode the stylesheet is kept in memory for getEmbeddedStyleSheet, and the
    		// link element is still emitted.
    		if(m_cacheFilesInternally)
			{
				m_styleSheet = new MemoryStreamSupport();
				StreamWriterSupport writer = new StreamWriterSupport(m_styleSheet);
				writer.write(getStyleSheet(doc));
				writer.flush();
			}            
            // The href is written as raw markup inside double quotes, so ampersands, angle
            // brackets and quotes are escaped by hand here.
            String cssHref = cssFileName.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
            m_writer.writeRaw(StringSupport.format("<link href=\"{0}\" type=\"text/css\" rel=\"stylesheet\"/>", cssHref));
        }
        m_writer.writeEndElement();
    }
    
    private void writeBody(WordDocument doc) throws Exception
	{
		m_writer.writeStartElement("body");
		m_bIsFirstSection = true;

		for (Object secObj : doc.getSections())
		{
			WSection sec = (WSection)secObj;
			writeSection(sec);
			// This counts the sections already written and is updated after each one.
			m_footnoteSecIndex++;
		}
		writeFootnotes(FootnoteType.Footnote);
		// The first-section flag is reset so endnotes start the same way as the body sections did.
		m_bIsFirstSection = true;
		writeFootnotes(FootnoteType.Endnote);

		m_writer.writeEndElement();
	}


    private String getStyleSheet(WordDocument doc) throws Exception
    {
        StringBuilderSupport sb = new StringBuilderSupport();

        // Each font file entry is written verbatim as its own line, ahead of the base rules.
        if (doc.getSaveOptions().getEPubExportFont() && doc.getSaveOptions().getFontFiles()!=null)
        {
            String[] fontFiles = doc.getSaveOptions().getFontFiles();

        	for (String fontFile : fontFiles)
        	{
                appendLine(sb, fontFile);
        	}
        }

		appendLine(sb, "body{ font-family:'Times New Roman'; font-size:1em; }");
		appendLine(sb, "ul, ol{ margin-top: 0; margin-bottom: 0; }");

		for (Object styleObj : doc.getStyles())
		{
			Style style = (Style)styleObj;
            // Heading styles get an h1 to h6 tag rule. Four spellings are accepted and matched
            // case-insensitively after encoding.
            switch (encodeName(style.getName()).toLowerCase() == null ? "string_null_value" : encodeName(style.getName()).toLowerCase())
            {
                case "heading1":
                case "heading_1":
                case "heading-1":
                case "heading 1":
                    sb.append("h1");
                    appendStyleSheet(style, sb);
                    break;
                case "heading2":
                case "heading_2":
                case "heading-2":
                case "heading 2":
                    sb.append("h2");
                    appendStyleSheet(style, sb);
                    break;
                case "heading3":
                case "heading_3":
                case "heading-3":
                case "heading 3":
                    sb.append("h3");
                    appendStyleSheet(style, sb);
                    break;
                case "heading4":
                case "heading_4":
                case "heading-4":
                case "heading 4":
                    sb.append("h4");
                    appendStyleSheet(style, sb);
                    break;
                case "heading5":
                case "heading_5":
                case "heading-5":
                case "heading 5":
                    sb.append("h5");
                    appendStyleSheet(style, sb);
                    break;
                case "heading6":
                case "heading_6":
                case "heading-6":
                case "heading 6":
                    sb.append("h6");
                    appendStyleSheet(style, sb);
                    break;
            }
            // Every style, headings included, also gets a class rule, so a heading style produces
            // two rules.
            sb.append(".");
            sb.append(encodeName(style.getName()));
            appendStyleSheet(style, sb);   
		}
        return sb.toString();
    }

    //#endregion

    //#region Private Methods

    private void appendStyleSheet(Style style, StringBuilderSupport sb) throws Exception {
        String innerStyle = "";
        //Generates css style of the given, style and appends it into the string
        sb.append("{");
        switch (style.getStyleType().toString()) {
            case "ParagraphStyle":
                //Gets style of the given paragraph style
                WParagraphStyle pStyle = ObjectSupport.instanceOf(style, WParagraphStyle.class);
                if (pStyle != null) {
                    // The paragraph style's CSS is its paragraph formatting followed by its
                    // character formatting.
                    innerStyle = getStyle(pStyle.getParagraphFormat(), false, m_bIsPreserveListAsPara, null);
                    //Gets style of the given character style and concats to given paragraph style
                    innerStyle = StringSupport.concat(innerStyle, getStyle(pStyle.getCharacterFormat()));
                }

                break;
            case "CharacterStyle":
                //Gets style of the given character style
                WCharacterStyle cStyle = ObjectSupport.instanceOf(style, WCharacterStyle.class);
                if (cStyle != null)
                    innerStyle = getStyle(cStyle.getCharacterFormat());
                break;
            default:
                break;
        }

        sb.append(innerStyle);
        // The first CSS stored under a style name is kept, and a later style with the same name
        // does not replace it, though its CSS is still appended to sb.
        if (!m_stylesColl.containsKey(style.getName()))
            m_stylesColl.add(style.getName(), innerStyle);

        appendLine(sb, "}");
    }

    private void appendLine(StringBuilderSupport sb, String textline) throws Exception {
        // Uses the platform line separator, so the style sheet text differs between "\n" and
        // "\r\n" systems.
        sb.append(textline + System.getProperty("line.separator"));
    }

    private void writePageBreakBeforeSection() throws Exception {
        m_writer.writeStartElement("span");
        m_writer.writeAttributeString("style", "font-size:12pt;font-family:Times New Roman");
        m_writer.writeStartElement("br");
        m_writer.writeAttributeString("clear", "all");
        m_writer.writeAttributeString("style", "page-break-before:always");
        m_writer.writeEndElement();
        m_writer.writeEndElement();
    }

    private void writeSection(WSection sec) throws Exception {
        boolean writeHeaderFooter = sec.getDocument().getSaveOptions().getHtmlExportHeadersFooters();

        // For HTML output, a page break before any section but the first goes in a separate span
        // ahead of the section div. For EPUB, the check below puts the break on the div's own
        // style instead, so only one of the two ever applies.
        if (sec.getPreviousSibling() != null
                && sec.getBreakCode().getEnumValue() == SectionBreakCode.NewPage.getEnumValue() && !isepubConvertion) {
            writePageBreakBeforeSection();

        }
        m_writer.writeStartElement("div");
        // The class is "Section" followed by the section index, e.g. index 2 gives "Section2".
        m_writer.writeAttributeString("class", StringSupport.concat("Section", sec.getIndexInOwnerCollection()));

        if (sec.getPreviousSibling() != null
                && sec.getBreakCode().getEnumValue() == SectionBreakCode.NewPage.getEnumValue() && isepubConvertion) {
            m_writer.writeAttributeString("style", "clear: both; page-break-before: always");

        }

        // The header is written only for the first section; m_bIsFirstSection is cleared at the
        // end of this method, so later sections skip it.
        if (writeHeaderFooter && m_bIsFirstSection) {
            if (m_hasOEBHeaderFooter) {
                m_writer.writeStartElement("div");
                m_writer.writeAttributeString("style", "display: oeb-page-head");
            }
            WTextBody headerFooterBody = (sec.getPageSetup().getDifferentFirstPage()
                    ? sec.getHeadersFooters().getFirstPageHeader()
                    : sec.getHeadersFooters().getOddHeader());

            writeTextBody(headerFooterBody);

            if (m_hasOEBHeaderFooter)
                m_writer.writeEndElement();
        }
        writeTextBody(sec.getBody());

        if (writeHeaderFooter && sec.getNextSibling() == null) {
            // The footer always comes from the first section's headers and footers, written once
            // after the last section's body, just as the header is written once before the first
            // section's body.
            sec = sec.getDocument().getSections().get(0);
            if (m_hasOEBHeaderFooter) {
                m_writer.writeStartElement("div");
                m_writer.writeAttributeString("style", "display: oeb-page-foot");
            }
            WTextBody headerFooterBody = (sec.getPageSetup().getDifferentFirstPage()
                    ? sec.getHeadersFooters().getFirstPageFooter()
                    : sec.getHeadersFooters().getFooter());

            writeTextBody(headerFooterBody);

            if (m_hasOEBHeaderFooter)
                m_writer.writeEndElement();
        }
        // Closes list elements still open from the last paragraphs, so no list stays open past the
        // section div closed below.
        if (listStack.size() > 0) writeEndElement(listStack.size());

        m_writer.writeEndElement();
        m_bIsFirstSection = false;
    }

    private void writeFootnotes(FootnoteType ftnType) throws Exception {
        //Gets footnotes/endnotes of the document
        DictionarySupport<Integer, WFootnote> footnotes =
                (ftnType.getEnumValue() == FootnoteType.Footnote.getEnumValue()) ? m_footnotes : m_endnotes;

        //Write footnote element if document has any footnotes/endnotes
        if (footnotes != null && footnotes.getCount() > 0) {
            // The horizontal rule separates the body from the notes and is written only when there
            // is at least one note.
            m_writer.writeElementString("hr", "");

            for (int key : footnotes.getKeys()) {

                // Keys are shown one-based: key 0 gives "1". A footnote with key 0 in section
                // index 2 gets the anchor "_ftn2_1" and back-reference "_ftnref2_1". An endnote
                // gets "_edn1" and "_ednref1", with no section part, and the visible marker is
                // "[1] ".
                String keyStr = Int32Support.toString(key + 1, CultureInfoSupport.getInvariantCulture());
                WFootnote footnote = footnotes.get(key);

                if (ftnType.getEnumValue() == FootnoteType.Footnote.getEnumValue()) {
                    m_ftntAttrStr = StringSupport.concat(StringSupport.concat(StringSupport.concat("_ftn", m_footnoteSecIndexes.get(key)), "_"), keyStr);
                    m_ftntRefAttrStr = StringSupport.concat(StringSupport.concat(StringSupport.concat("_ftnref", m_footnoteSecIndexes.get(key)), "_"), keyStr);
                } else {
                    m_ftntAttrStr = StringSupport.concat("_edn", keyStr);
                    m_ftntRefAttrStr = StringSupport.concat("_ednref", keyStr);
                }
                m_ftntString = StringSupport.concat(StringSupport.concat("[", keyStr), "] ");
                //Write footnote body
                writeTextBody(footnote.getTextBody());
            }

            // Only footnotes are cleared, so a later call writes just the footnotes gathered
            // since. Endnotes are kept.
            if (ftnType.getEnumValue() == FootnoteType.Footnote.getEnumValue())
            {
                m_footnotes.clear();
                m_footnoteSecIndexes.clear();
            }
        }
    }

    private void writeTextBody(WTextBody body) throws Exception {
        for (int i = 0; i < body.getItems().getCount(); i++) {
            TextBodyItem bodyItem = body.getItems().get(i);
            writeBodyItem(bodyItem);
        }
    }

    private void writeBodyItem(TextBodyItem bodyItem) throws Exception {
        switch (bodyItem.getEntityType().toString()) {
            case "Paragraph":
                // m_currPara must be set before the paragraph is written, because writeBreak
                // compares items against its last item.
                m_currPara = ObjectSupport.instanceOf(bodyItem, WParagraph.class);
                if (m_currPara != null)
                    m_currPara.splitTextRange();
                WParagraph paragraph = ObjectSupport.instanceOf(bodyItem, WParagraph.class);
                writeParagraph(paragraph);
                break;
            case "Table":

                WTable table = ObjectSupport.instanceOf(bodyItem, WTable.class);
                writeTable(table, false);
                break;
            case "BlockContentControl":
                // Writes sdt content if document item has sdt item
                BlockContentControl blockContentControl =
                        ObjectSupport.instanceOf(bodyItem, BlockContentControl.class);

                if (blockContentControl != null)
                    writeTextBody(blockContentControl.getTextBody());
                break;
            default:
                break;
        }
    }

    /**
     * This break is written before the paragraph element opens. The "Break" case in
     * writeParagraphItems writes only breaks at an index above 0, so it is not written twice.
     */
    private void writeParagraph(WParagraph para) throws Exception {
        // If para contains break on its start item writes it before all the items of paragraph
        if (para.getItems().getCount() > 0
                && para.getItems().get(0).getEntityType().getEnumValue() == EntityType.Break.getEnumValue())
            writeBreak(para.getItems().get(0));

        //Writes paragraph and its list associated to it 
        writeParagraphOrList(para);

        //Writes empty paragraph if does not contain any items
        if (para.getItems().getCount() == 0
                || (ObjectSupport.equals(para.getText(), "") && para.getChildEntities().getCount() == 1
                && (para.getChildEntities().get(0).getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue() ||
                para.getChildEntities().get(0).getEntityType().getEnumValue() == EntityType.BookmarkStart.getEnumValue()
                        || para.getChildEntities().get(0).getEntityType().getEnumValue() == EntityType.BookmarkEnd.getEnumValue()
                        || para.getChildEntities().get(0).getEntityType().getEnumValue() == EntityType.FieldMark.getEnumValue())))
            writeEmptyPara(para.getBreakCharacterFormat());

        //Writes each items of the paragraph
        writeParagraphItems(para.getItems());

        // Closes the element opened by writeParagraphOrList.
        m_writer.writeEndElement();
        m_writer.writeRaw(ControlChar.CrLf);
    }

    private boolean isWritingHyperinkFieldResult() throws Exception {
        if (getFieldStack().size() == 0)
            return false;
        for (WField field : getFieldStack().entrySet()) {
            if (field.getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue())
                return true;
        }
        return false;
    }

    private boolean skipItem(ParagraphItem item) throws Exception {

        WField field = getCurrentField();
        
        // The field code of the outermost field ends at its separator, or at its end when it has no separator.
        if (getFieldStack().size() == 1 && (field.getFieldSeparator() != null ? field.getFieldSeparator() : field.getFieldEnd()) == item)
            m_bIsFieldCode = false;
        
        // While m_bSkipFieldItem is set, every item returns true and is skipped. The field's
        // separator clears the flag for hyperlink, TOC and embed fields, and the end mark clears
        // it otherwise.
        if (m_bSkipFieldItem && field != null) {

            if (item instanceof WFieldMark) {
                
                if (ObjectSupport.instanceOf(item, WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()) {

                    // A hyperlink stays on the stack after its separator, so its result is written
                    // inside the link. A TOC or embed field is popped here, so its result is
                    // written as plain items.
                    if (field.getFieldSeparator() == item) {
                        if (field.getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue())
                            m_bSkipFieldItem = false;
                        else if (field.getFieldType().getEnumValue() == FieldType.FieldTOC.getEnumValue()
                                || field.getFieldType().getEnumValue() == FieldType.FieldEmbed.getEnumValue()) {
                            //For Embedded objects, the actual value of ole object is inside fieldSeparator / field End.
                            m_bSkipFieldItem = false;
                            getFieldStack().pop();
                        }
                    }
                } else if (!field.isFormField() && !m_bSkiPageRefFieldItem || field.getFieldEnd() != item) {

                    if (ObjectSupport.instanceOf(item, WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue()
                            && ObjectSupport.instanceOf(item, WFieldMark.class).getParentField() != null
                            && ObjectSupport.instanceOf(item, WFieldMark.class).getParentField().getEntityType().getEnumValue() == EntityType.TOC.getEnumValue()
                            && m_bSkiPageRefFieldItem) {

                        m_bSkiPageRefFieldItem = false;
                    }
                } else {
                    // The end mark of a form field, or of a field while page refs are skipped,
                    // ends skipping and pops the field.
                    m_bSkipFieldItem = false;
                    getFieldStack().pop();
                }
            }

            return true;
        } else if (isWritingHyperinkFieldResult()) {

            if (item instanceof WField) {
                WField fieldItem = ObjectSupport.instanceOf(item, WField.class);
                if (!m_bSkiPageRefFieldItem || fieldItem.getFieldType().getEnumValue() != FieldType.FieldPageRef.getEnumValue()) {
                    getFieldStack().push(fieldItem);
                    return true;
                } else {
                    pushToFieldStack(fieldItem);
                    m_bSkipFieldItem = true;                    
                }
                    
            } else if (item instanceof WFieldMark && (field.getFieldType().getEnumValue() != FieldType.FieldHyperlink.getEnumValue()
                            ? item == (field.getFieldSeparator() != null ? field.getFieldSeparator() : field.getFieldEnd()) : item == field.getFieldEnd())) {

                // A nested field is popped at its separator, or at its end if it has none. The
                // hyperlink itself is popped only at its end, which also closes its open element.
                getFieldStack().pop();
                if (field.getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue())
                    m_writer.writeEndElement();
                return true;
            }
            //Inside a hyperlink result only text ranges and pictures of a hyperlink field are written; other items are skipped
            if ((item.getEntityType().getEnumValue() != EntityType.TextRange.getEnumValue()
                    && item.getEntityType().getEnumValue() != EntityType.Picture.getEnumValue())
                    || field.getFieldType().getEnumValue() != FieldType.FieldHyperlink.getEnumValue())
                return true;
        }

        return false;
    }

    private void writeParagraphItems(ParagraphItemCollection paraItems) throws Exception {

        for (int i = 0; i < paraItems.getCount(); i++) {
            
            ParagraphItem item = paraItems.get(i);
            
            if(skipItem(item)) 
                continue;

            switch (item.getEntityType().toString()) {
                case "TextRange":
                    //Gets the appended string of sequence of text ranges which has same character formatting
                    RefSupport<Integer> indexRef = new RefSupport<>(Integer.valueOf(i));
                    // Following text ranges with the same formatting are merged into one string,
                    // and i moves to the last merged range. Ranges at 3, 4 and 5 give one text, i
                    // becomes 5, and the loop goes on at 6.
                    String text = combineTextInSubsequentTextRanges(paraItems, indexRef);
                    i = indexRef.getValue();

                    //Writes the text
                    WTextRange textRange = ObjectSupport.instanceOf(item, WTextRange.class);
                    writeTextRange(textRange, text);
                    break;
                case "Picture":
                    //Writes the picture
                    WPicture picture = ObjectSupport.instanceOf(item, WPicture.class);
                    if (picture != null && picture.getImageRecord() != null)
                        writeImage(picture);
                    break;
                case "Field":
                case "ControlField":
                case "MergeField":
                case "SeqField":
                case "EmbededField":
                    //Field Item

                    if(item instanceof WMergeField)
                        ObjectSupport.instanceOf(item,WMergeField.class).updateFieldMarks();

                    WField field = ObjectSupport.instanceOf(item, WField.class);
                    writeField(field);
                    break;
                case "FieldMark":
                    //Field Mark
                    writeFieldMark(ObjectSupport.instanceOf(item, WFieldMark.class));
                    break;
                case "TextFormField":
                case "DropDownFormField":
                case "CheckBox":

                    WFormField formField = ObjectSupport.instanceOf(item, WFormField.class);
                    //Form Fields
                    if (formField != null && formField.getFieldEnd() != null) {
                        writeFormField(formField);
                        // The form field is written once here. Its code and result items are then
                        // skipped until its end mark pops it from the stack.
                        m_bSkipFieldItem = true;
                        getFieldStack().push(formField);
                    }
                    break;
                case "BookmarkStart":
                    writeBookmark(ObjectSupport.instanceOf(item, BookmarkStart.class));
                    break;
                case "Footnote":
                    writeFootnote(ObjectSupport.instanceOf(item, WFootnote.class));                  
                    break;
                case "TextBox":
                    writeTextBox(ObjectSupport.instanceOf(item, WTextBox.class));
                    break;
                case "Shape":
                    break;
                case "Comment":
                    break;
                case "Break":
                    ParagraphItemCollection items = paraItems;
                    if (item.getOwner() instanceof InlineContentControl) {
                        WParagraph paragraph = ObjectSupport.instanceOf(item.getOwner().getOwner(), WParagraph.class);
                        if (paragraph != null)
                            items = paragraph.getParagraphItems();
                    }
                    // A break at index 0 was already written by writeParagraph. For a break inside
                    // an inline content control, the index is taken in the owning paragraph's
                    // items.
                    if (items.indexOf(item) > 0)
                        writeBreak(item);
                    break;
                case "Symbol":
                    WSymbol wSymbol = ObjectSupport.instanceOf(item, WSymbol.class);
                    if (wSymbol != null) {
                        byte code = wSymbol.getCharacterCode();
                        // The byte is read as unsigned, so code -16 (0xF0) gives "&#240;" rather
                        // than a negative reference.
                        String symbol = StringSupport.concat(StringSupport.concat("&#", Byte.toUnsignedInt(code)), ";");
                        String fontname = wSymbol.getFontName();
                        m_writer.writeStartElement("font");
                        m_writer.writeAttributeString("face", fontname);
                        m_writer.writeRaw(symbol);
                        m_writer.writeEndElement();
                    }
                    break;
                case "TOC":
                    //Gets field of table of contents item 
                    WField tocField = ObjectSupport.instanceOf(item, TableOfContent.class).getTOCField();

                    // A TOC with a separator has its field code skipped and its result written.
                    // The \z switch also makes page-ref fields in the result get skipped.
                    if (tocField.getFieldSeparator() != null) {
                        pushToFieldStack(tocField);

                        m_bSkipFieldItem = true;

                        if (tocField.m_formattingString.contains("\\z"))
                            m_bSkiPageRefFieldItem = true;
                    }
                    break;

                case "OleObject":
                    // For OleObjects, we writes the content when encounter FieldMark 
                    if (ObjectSupport.instanceOf(item, WOleObject.class).getField().getFieldSeparator() != null) {
                        pushToFieldStack(ObjectSupport.instanceOf(item, WOleObject.class).getField());
                        m_bSkipFieldItem = true;
                    }
                    break;
                case "InlineContentControl":
                    InlineContentControl inlineContentControl = ObjectSupport.instanceOf(item, InlineContentControl.class);
                    // Writes sdt content if para items has sdt item
                    if (inlineContentControl != null)
                        writeParagraphItems(inlineContentControl.getParagraphItems());
                    break;
                case "XmlParaItem":
                    XmlParagraphItem xmlItem = ObjectSupport.instanceOf(item, XmlParagraphItem.class);
                    if (xmlItem != null && xmlItem.MathParaItemsCollection != null && xmlItem.MathParaItemsCollection.getCount() > 0)
                        writeParagraphItems(xmlItem.MathParaItemsCollection);
                    break;
                case "BookmarkEnd":
                    break;
                default:
                    break;
            }
        }
    }

    private String combineTextInSubsequentTextRanges(ParagraphItemCollection paraItemCollection, RefSupport<Integer> index) throws Exception {
        WTextRange textRange = ObjectSupport.instanceOf(paraItemCollection.get(index.getValue()), WTextRange.class);
        StringBuilderSupport sb = new StringBuilderSupport();
        // If the item at index is not a text range, "" is returned and index is unchanged.
        if (textRange != null) {
            sb.append(textRange.getText());
            while (textRange.getNextSibling() != null
                    && textRange.getNextSibling().getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue()
                    && textRange.getCharacterFormat().compare(((WTextRange) textRange.getNextSibling()).getCharacterFormat())) {
                textRange = (WTextRange) textRange.getNextSibling();
                //This will append the string of the subsequent text range to give the output html 
                sb.append(textRange.getText());
                //This will increase the count of the index in the i loop
                index.setValue(index.getValue()+1, ReturnPreOrPostValue.POST);
            }
        }
        return sb.toString();
    }

    /** Writes document break.
     * @throws Exception 
     * 
     */
    private void writeBreak(ParagraphItem item) throws Exception {
        // Define Break Item
        Break breakItem = ObjectSupport.instanceOf(item, Break.class);

        if (breakItem != null) {
            if (breakItem.getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue()) {
                // A line break that is the paragraph's last item is written twice, so the empty
                // line it makes shows before the paragraph ends.
                if (item == m_currPara.getLastItem()) {
                    m_writer.writeRaw("<br/>");
                    m_writer.writeRaw("<br/>");
                } else
                    m_writer.writeRaw("<br/>");

            } else if (breakItem.getBreakType().getEnumValue() == BreakType.PageBreak.getEnumValue()) {
                m_writer.writeRaw("<br style='clear:both;page-break-before:always'/>");
            }
        }
    }
    //#endregion

    //#region Methods
    private void writeTextBox(WTextBox textBox) throws Exception
    {
        // Text box is exported as a single-cell table carrying the internal margins as paddings.
        WTable table = textBox.getAsTable(0);
        // The owner is set from the text box so the table is placed in the same context when it is
        // written.
        table.setOwner(textBox.getOwner());
        // The text box's internal margins become the cell paddings, so the content keeps its
        // inset.
        table.getRows().get(0).getCells().get(0).getCellFormat().getPaddings().setLeft(textBox.getTextBoxFormat().getInternalMargin().getLeft());
        table.getRows().get(0).getCells().get(0).getCellFormat().getPaddings().setRight(textBox.getTextBoxFormat().getInternalMargin().getRight());
        table.getRows().get(0).getCells().get(0).getCellFormat().getPaddings().setBottom(textBox.getTextBoxFormat().getInternalMargin().getBottom());
        table.getRows().get(0).getCells().get(0).getCellFormat().getPaddings().setTop(textBox.getTextBoxFormat().getInternalMargin().getTop());
        // The table is marked hidden only for an invisible text box; otherwise its own hidden
        // setting is left as it is.
        if (!textBox.getVisible())
        {
            table.getTableFormat().setHidden(!textBox.getVisible());
        }
        writeTable(table, true);
    }

    private void writeFootnote(WFootnote footnote) throws Exception
    {
        if (footnote.getFootnoteType().getEnumValue() == com.evdevex.docio.FootnoteType.Footnote.getEnumValue())
        {
            // Keys run 0..n-1, so after the add the count is this footnote's 1-based number. With
            // m_footnoteSecIndex 2, the third footnote links to "#_ftn2_3" and is named
            // "_ftnref2_3".
            getFootnotes().add(Integer.valueOf(getFootnotes().getCount()), footnote);
            if (m_footnoteSecIndexes == null)
                m_footnoteSecIndexes = new DictionarySupport<Integer, Integer>(Integer.class, Integer.class);
            m_footnoteSecIndexes.add(Integer.valueOf(getFootnotes().getCount() - 1), Integer.valueOf(m_footnoteSecIndex));
            m_writer.writeStartElement("a");
            m_writer.writeAttributeString("href", StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("#", "_ftn"), Integer.valueOf(m_footnoteSecIndex)), "_"), Integer.valueOf(getFootnotes().getCount())));
            m_writer.writeAttributeString("name", StringSupport.concat(StringSupport.concat(StringSupport.concat("_ftnref", Integer.valueOf(m_footnoteSecIndex)), "_"), Integer.valueOf(getFootnotes().getCount())));
            this.writeFootnoteSpan(footnote.getMarkerCharacterFormat());
            if (footnote.getMarkerCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
                m_writer.writeStartElement("sub");
            // The marker number is formatted with the invariant culture, so the digits are the
            // same in every locale.
            m_writer.writeRaw(StringSupport.concat(StringSupport.concat("[", Int32Support.toString(m_footnotes.getCount(), CultureInfoSupport.getInvariantCulture())), "]"));
            if (footnote.getMarkerCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
                m_writer.writeEndElement();
            // Closes the span left open by writeFootnoteSpan; the next line closes the anchor. Any
            // sub element must already be closed above.
            m_writer.writeEndElement();
            m_writer.writeEndElement();
        }
        else
        {
            // Endnote anchors carry no section index, so their numbering runs across the whole
            // document, e.g. "_edn1", "_edn2".
            getEndnotes().add(Integer.valueOf(getEndnotes().getCount()), footnote);
            m_writer.writeStartElement("a");
            m_writer.writeAttributeString("href", StringSupport.concat(StringSupport.concat("#", "_edn"), Integer.valueOf(getEndnotes().getCount())));
            m_writer.writeAttributeString("name", StringSupport.concat("_ednref", Integer.valueOf(getEndnotes().getCount())));
            writeFootnoteSpan(footnote.getMarkerCharacterFormat());
            if (footnote.getMarkerCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
                m_writer.writeStartElement("sub");
            m_writer.writeRaw(StringSupport.concat(StringSupport.concat("[", Int32Support.toString(getEndnotes().getCount(), CultureInfoSupport.getInvariantCulture())), "]"));
            if (footnote.getMarkerCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
                m_writer.writeEndElement();
            m_writer.writeEndElement();
            m_writer.writeEndElement();
        }
    }

    private void writeFootnoteSpan(WCharacterFormat charFormat) throws Exception
    {
        // The span is left open; every caller must close it after writing the marker.
        m_writer.writeStartElement("span");

        String style = getStyle(charFormat, true);
        if (charFormat.getCharStyleName() != null && charFormat.getCharStyleName().length() > 0)
        {
            Style charStyle = ObjectSupport.instanceOf(charFormat.getDocument().getStyles().findByName(charFormat.getCharStyleName()), Style.class);
            String classAttr = this.getClassAttr(charStyle);
            m_writer.writeAttributeString("class", classAttr);

            if (!StringSupport.isNullOrEmpty(charFormat.getCharStyleName()))
                style = this.validateStyle(charFormat.getCharStyleName(), style);

            // Font size is added only when the style has no font-size yet and the size is
            // positive, so an explicit size is never duplicated.
            if (!(style.contains("font-size")) && charFormat.getFontSize() > 0)
                style = StringSupport.concat(style, StringSupport.concat(StringSupport.concat("font-size:", FloatSupport.toString(charFormat.getFontSize(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        if (style.length() > 0)
            m_writer.writeAttributeString("style", style);
    }

    private void writeFtntAttributes(WCharacterFormat charFormat) throws Exception
    {
        // The pending marker is written only when both its text and id are set. All three fields
        // are cleared afterwards so it is written once.
        if (m_ftntString != null && m_ftntAttrStr != null)
        {
            m_writer.writeStartElement("a");
            m_writer.writeAttributeString("id", m_ftntAttrStr);
            m_writer.writeAttributeString("href", StringSupport.concat("#", m_ftntRefAttrStr));
            this.writeFootnoteSpan(charFormat);
            if (charFormat.getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
                m_writer.writeStartElement("sub");

            m_writer.writeString(m_ftntString);
            if (charFormat.getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
                m_writer.writeEndElement();
            m_writer.writeEndElement();
            m_writer.writeEndElement();
            m_ftntAttrStr = null;
            m_ftntRefAttrStr = null;
            m_ftntString = null;
        }
    }

    private void writeFormField(WFormField field) throws Exception
    {
        switch (field.getFieldType().toString())
        {
            case "FieldFormTextInput":

                WTextFormField textInput = ObjectSupport.instanceOf(field, WTextFormField.class);
                if (textInput != null)
                {
                    // An empty named anchor is written before the control so that links to the
                    // field's name land on it.
                    m_writer.writeStartElement("a");
                    m_writer.writeAttributeString("name", textInput.getName());
                    m_writer.writeEndElement();
                    // The save option decides between plain text in a span and an editable text
                    // input.
                    if (field.getDocument().getSaveOptions().getHtmlExportTextInputFormFieldAsText())
                    {
                        m_writer.writeElementString("span", textInput.getText());
                    }
                    else
                    {
                        m_writer.writeStartElement("input");
                        m_writer.writeAttributeString("type", "text");
                        m_writer.writeAttributeString("name", textInput.getName());
                        m_writer.writeAttributeString("value", textInput.getText());
                        m_writer.writeEndElement();
                    }
                }
                break;
            case "FieldFormCheckBox":
                WCheckBox checkBox = ObjectSupport.instanceOf(field, WCheckBox.class);
                if (checkBox != null)
                {
                    m_writer.writeStartElement("a");
                    m_writer.writeAttributeString("name", checkBox.getName());
                    m_writer.writeEndElement();
                    m_writer.writeStartElement("input");
                    m_writer.writeAttributeString("type", "checkbox");
                    m_writer.writeAttributeString("name", checkBox.getName());
                    String style = this.getStyle(checkBox.getCharacterFormat());
                    float checkBoxSize = 0;
                    RefSupport<Float> checkBoxSize_ref = new RefSupport<Float>(checkBoxSize);
                    this.setCheckBoxSize(style, checkBox, checkBoxSize_ref);
                    checkBoxSize = checkBoxSize_ref.getValue();
                    // The checked attribute is written only for a checked box; an unchecked box
                    // has no checked attribute at all.
                    if (checkBox.getChecked())
                        m_writer.writeAttributeString("checked", "checked");
                    m_writer.writeEndElement();
                }
                break;
            case "FieldFormDropDown":
                WDropDownFormField dropDownField = ObjectSupport.instanceOf(field, WDropDownFormField.class);
                if (dropDownField != null)
                {
                    m_writer.writeStartElement("a");
                    m_writer.writeAttributeString("name", dropDownField.getName());
                    m_writer.writeEndElement();
                    m_writer.writeStartElement("select");
                    m_writer.writeAttributeString("name", dropDownField.getName());
                    for (Object itemObj : dropDownField.getDropDownItems())
                    {
                        WDropDownItem item = (WDropDownItem) itemObj;
                        m_writer.writeStartElement("option");
                        // An option is marked selected when its text equals the field's current
                        // value.
                        if (ObjectSupport.equals(dropDownField.getDropDownValue(), item.getText()))
                            m_writer.writeAttributeString("selected", "selected");
                        // The item text is passed through replaceInvalidSurrogateCharacters before
                        // it is written.
                        m_writer.writeString(DocxSerializator.replaceInvalidSurrogateCharacters(item.getText()));
                        m_writer.writeEndElement();
                    }
                    m_writer.writeEndElement();
                }
                break;
            default:
                break;
        }
    }

    private void writeParagraphOrList(WParagraph para) throws Exception
    {
        WListFormat listFormat = getListFormat(para);
        if (!m_bIsPreserveListAsPara)
        {
            // Open lists are closed against this paragraph's level before the per-paragraph state
            // below is reset.
            closeList(getLevelNumer(listFormat), para);
        }
        m_prefixedValue = "";
        m_bIsPrefixedList = false;
        m_bIsWriteListTab = false;
        m_bIsParaWithinDivision = false;
        String style = "";
        m_currListLevel = getLevelNumer(listFormat);
        if (!para.getIsInCell())
            ensureWithinDivision(para);
        // Export list item with bullets level and number and continuos level list.
        if (!para.getSectionEndMark() && listFormat.getListType().getEnumValue() != ListType.NoList.getEnumValue() && (listFormat.getCurrentListLevel() == null || listFormat.getCurrentListLevel().getPatternType().getEnumValue() != ListPatternType.None.getEnumValue()))
        {
            if (m_bIsPreserveListAsPara)
            {
                // When lists are preserved as paragraphs, the level is reset so that no list
                // nesting is tracked.
                m_currListLevel = -1;
                preserveListAsPara(listFormat, para);
            }
            else
            {
                style = this.writeList(listFormat, para);
            }

        }
        else
        {
            if (para.getParaStyle() != null)
            {
                // Four spellings of each heading name map to h1–h6; any other style gives a p
                // element.
                switch (this.encodeName(para.getParaStyle().getName()).toLowerCase() == null ? "string_null_value" : this.encodeName(para.getParaStyle().getName()).toLowerCase())
                {
                    case "heading1":
                    case "heading-1":
                    case "heading 1":
                    case "heading_1":
                        m_writer.writeStartElement("h1");
                        break;
                    case "heading2":
                    case "heading-2":
                    case "heading 2":
                    case "heading_2":
                        m_writer.writeStartElement("h2");
                        break;
                    case "heading3":
                    case "heading-3":
                    case "heading 3":
                    case "heading_3":
                        m_writer.writeStartElement("h3");
                        break;
                    case "heading4":
                    case "heading-4":
                    case "heading 4":
                    case "heading_4":
                        m_writer.writeStartElement("h4");
                        break;
                    case "heading5":
                    case "heading-5":
                    case "heading 5":
                    case "heading_5":
                        m_writer.writeStartElement("h5");
                        break;
                    case "heading6":
                    case "heading-6":
                    case "heading 6":
                    case "heading_6":
                        m_writer.writeStartElement("h6");
                        break;
                    default:
                        m_writer.writeStartElement("p");
                        break;
                }
            }
            else
            {
                m_writer.writeStartElement("p");
            }
            // Inside an open keep division the paragraph's own format style is not computed; only
            // the validated style-name style is written.
            if (!isKeepValue)
            {
                style = getStyle(para.getParagraphFormat(), false, m_bIsPreserveListAsPara, null);
            }
            else
            {
                // When this paragraph opened the division, ensureWithinDivision has already
                // created its navigation point.
                if (!m_bIsParaWithinDivision)
                {
                    createNavigationPoint(para);
                }
                style = validateStyle(para.getStyleName(), style);

            }
            writeParaStyle(para, style, listFormat);

        }

        if (!m_bIsPreserveListAsPara)
        {

            if (listFormat.getListType().getEnumValue() != ListType.NoList.getEnumValue())
            {
                // List paragraphs get their class and style attributes here, on the element that
                // writeList opened.
                writeParaStyle(para, style, listFormat);

                // In the prefixed form the marker text is written raw as a leading span, styled
                // from the list's character format. That format is cleared afterwards so it cannot
                // carry over to the next paragraph.
                if (m_bIsPrefixedList)
                {
                    // Exit form the list for the level.
                    m_currListLevel = -1;

                    m_writer.writeStartElement("span");
                    if (m_currListCharFormat != null)
                    {
                        String charStyle = getStyle(m_currListCharFormat);
                        m_writer.writeAttributeString("style", charStyle);
                    }
                    // The prefix is written raw, so it is escaped first.
                    m_writer.writeRaw(encodeText(m_prefixedValue));
                    m_writer.writeEndElement();
                    m_currListCharFormat = null;
                }
            }
        }
    }

    private void ensureWithinDivision(WParagraph para) throws Exception
    {
        // A div is opened only for a keep paragraph with all four borders defined, and only when
        // none is already open. It stays open across following keep paragraphs and is closed by
        // the first paragraph without keep.
        if (para.getParagraphFormat().getKeep() && !isKeepValue)
        {
            Borders border = para.getParagraphFormat().getBorders();
            if (border.getLeft().getIsBorderDefined() && border.getRight().getIsBorderDefined() && border.getTop().getIsBorderDefined() && border.getBottom().getIsBorderDefined())
            {
                // Export keep with attribute.
                m_writer.writeStartElement("div");
                String keepStyle = getStyle(para.getParagraphFormat(), false, m_bIsPreserveListAsPara, null);
                Style pLineStyle = ObjectSupport.instanceOf(para.getDocument().getStyles().findByName(para.getStyleName()), Style.class);
                // Heading styles are not given a class on the div; they keep their meaning through
                // element selectors.
                if (pLineStyle != null && !isHeadingStyleNeedToPreserveAsElementSelector(pLineStyle.getName()))
                {
                    String classLineAttr = encodeName(pLineStyle.getName());
                    m_writer.writeAttributeString("class", classLineAttr);
                }
                if (!StringSupport.isNullOrEmpty(para.getStyleName()))
                {
                    this.createNavigationPoint(para);
                }
                if (!StringSupport.isNullOrEmpty(keepStyle))
                {
                    keepStyle = validateStyle(para.getStyleName(), keepStyle);
                    if (!ObjectSupport.equals(keepStyle, ""))
                    {
                        m_writer.writeAttributeString("style", keepStyle);
                    }
                }
                isKeepValue = true;
                m_bIsParaWithinDivision = true;
            }
        }
        if (!para.getParagraphFormat().getKeep() && isKeepValue)
        {
            m_writer.writeEndElement();
            isKeepValue = false;
        }
    }

    private void writeParaStyle(WParagraph para, String style, WListFormat listFormat) throws Exception
    {
        // Normal-styled paragraphs and paragraphs inside a keep division get no class and no
        // name-derived style.
        if (!StringSupport.isNullOrEmpty(para.getStyleName()) && !ObjectSupport.equals(para.getStyleName(), "Normal") && !isKeepValue)
        {
            Style pStyle = ObjectSupport.instanceOf(para.getDocument().getStyles().findByName(para.getStyleName()), Style.class);
            // A class is written for a found non-heading style, and also for a found heading style
            // on a list paragraph.
            if ((pStyle != null && !isHeadingStyleNeedToPreserveAsElementSelector(para.getStyleName())) || (listFormat != null && listFormat.getListType().getEnumValue() != ListType.NoList.getEnumValue()))
            {
                if (pStyle != null)
                {
                    String classAttr = encodeName(pStyle.getName());
                    m_writer.writeAttributeString("class", classAttr);
                }
            }
            this.createNavigationPoint(para);

            style = validateStyle(para.getStyleName(), style);
            style = addInlineDecorationStyle(para, style);
        }
        if (style.length() > 0)
        {
            m_writer.writeAttributeString("style", style);
        }
    }

    private String addInlineDecorationStyle(WParagraph para, String style) throws Exception
    {
        // Runs only when the paragraph has exactly one child. Its text-decoration then overrides
        // the paragraph's.
        if (para.getChildEntities().getCount() == 1)
        {
            String charStyle = "";
            String[] strArray;
            String textDecoration = "";
            if (para.getChildEntities().getLastItem() instanceof WTextRange)
            {
                charStyle = StringSupport.concat(charStyle, getStyle(ObjectSupport.instanceOf(para.getChildEntities().getLastItem(), WTextRange.class).getCharacterFormat()));
            }
            // If several declarations mention text-decoration, the last one wins.
            if (charStyle.toLowerCase().contains("text-decoration"))
            {
                strArray = StringSupport.split(charStyle, ';');
                for (int i = 0; i < Array.getLength(strArray); i++)
                {
                    if (strArray[i].toLowerCase().contains("text-decoration"))
                    {
                        textDecoration = strArray[i];
                    }
                }
            }
            // Every text-decoration declaration in the paragraph style is replaced by the run's.
            // An empty run value removes them.
            if (style.toLowerCase().contains("text-decoration"))
            {
                strArray = StringSupport.split(style, ';');
                style = "";
                for (int i = 0; i < Array.getLength(strArray); i++)
                {
                    if (strArray[i].toLowerCase().contains("text-decoration"))
                    {
                        strArray[i] = textDecoration;
                    }
                    style = StringSupport.concat(style, StringSupport.concat(strArray[i], ";"));
                }
            }
            else
            {
                // The split dropped the separator, so "margin:0pt;" plus the run's
                // "text-decoration:underline" gives "margin:0pt;text-decoration:underline".
                style = StringSupport.concat(style, textDecoration);
            }
        }
        return style;
    }

    private boolean isHeadingStyleNeedToPreserveAsElementSelector(String styleName) throws Exception
    {
        // Underscore spellings such as "heading_1" are not listed here. They still map to h1
        // above, but they also keep their class attributes.
        switch (this.encodeName(styleName).toLowerCase() == null ? "string_null_value" : this.encodeName(styleName).toLowerCase())
        {
            case "heading1":
            case "heading-1":
            case "heading 1":
            case "heading2":
            case "heading-2":
            case "heading 2":
            case "heading3":
            case "heading-3":
            case "heading 3":
            case "heading4":
            case "heading-4":
            case "heading 4":
            case "heading5":
            case "heading-5":
            case "heading 5":
            case "heading6":
            case "heading-6":
            case "heading 6":
                return true;
            default:
                return false;
        }
    }

    private String writeList(WListFormat listFormat, WParagraph para) throws Exception
    {
        String listFormatStyle = null;
        int startAt = 0;
        // Bullet levels pass a start value of 0; only numbered levels compute one.
        if (listFormat.getCurrentListLevel().getPatternType().getEnumValue() != ListPatternType.Bullet.getEnumValue())
        {
            startAt = getStartValue(listFormat);
        }

        writeListStartTag(listFormat, startAt);
        // m_bIsPrefixedList is read right after writeListStartTag, so its value at this point
        // decides between p and li.
        m_writer.writeStartElement(m_bIsPrefixedList ? "p" : "li");

        String style = getStyle(para.getParagraphFormat(), true, m_bIsPreserveListAsPara, listFormat);

        if (listFormat.getCurrentListLevel() != null)
        {
            WCharacterFormat charFormat;
            charFormat = getCharacterFormatOfList(para);

            // The character format taken from the paragraph wins. Otherwise the break character
            // format is added to the item style and the level's own format styles the marker.
            if (charFormat != null)
            {
                listFormatStyle = getStyle(charFormat);
            }
            else
            {
                if (para.getBreakCharacterFormat() != null)
                {
                    style = StringSupport.concat(style, getStyle(para.getBreakCharacterFormat()));
                }
                listFormatStyle = getStyle(listFormat.getCurrentListLevel().getCharacterFormat());
            }
            // Only this exact declaration is removed; other spellings of the font are kept.
            listFormatStyle = StringSupport.replace(listFormatStyle, "font-family:'Wingdings';", "");
        }
        if (listFormatStyle != null)
            style = ensureStyle(listFormatStyle, style);
        return style;
    }

	/**
	 * Returns null for a paragraph with an empty list, for a section end mark, or when neither the
	 * paragraph nor its style has a list.
	 */
	private WCharacterFormat getCharacterFormatOfList(WParagraph paragraph) throws Exception
	{
		if (!paragraph.getListFormat().getIsEmptyList() && !paragraph.getSectionEndMark())
		{
			WCharacterFormat characterFormat = null;
			WListFormat listFormat = null;
			WParagraphStyle pStyle = ObjectSupport.instanceOf(paragraph.getParaStyle(), WParagraphStyle.class);
			// The paragraph's own list format wins over the one inherited from its paragraph
			// style.
			if (paragraph.getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue())
			{
				listFormat = paragraph.getListFormat();
			}
			else if (pStyle != null && pStyle.getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue())
			{
				listFormat = pStyle.getListFormat();
			}
			if (listFormat != null && listFormat.getCurrentListStyle() != null)
			{
				ListStyle listStyle = listFormat.getCurrentListStyle();
				int levelNumber = 0;
				if (paragraph.getListFormat().hasKey(WListFormat.ListLevelNumberKey))
				{
					levelNumber = paragraph.getListFormat().getListLevelNumber();
				}
				else if (pStyle != null && pStyle.getListFormat().hasKey(WListFormat.ListLevelNumberKey))
				{
					levelNumber = pStyle.getListFormat().getListLevelNumber();
				}
				WListLevel level = listStyle.getNearLevel(levelNumber);
				ListOverrideStyle listOverrideStyle = null;
				if (!StringSupport.isNullOrEmpty(listFormat.getLFOStyleName()))
				{
					listOverrideStyle = m_document.getListOverrides().findByName(listFormat.getLFOStyleName());
				}
				// A level override replaces the level's formatting only when the override has
				// formatting turned on for this level number.
				if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels().hasOverrideLevel(levelNumber) && listOverrideStyle.getOverrideLevels().get(levelNumber).getOverrideFormatting())
				{
					level = listOverrideStyle.getOverrideLevels().get(levelNumber).getOverrideListLevel();
				}
				characterFormat = new WCharacterFormat(m_document);
				// The paragraph mark's formatting is the base, and the level's formatting is
				// copied over it afterwards, so the level wins where both set a value.
				characterFormat.importContainer(paragraph.getBreakCharacterFormat());
				characterFormat.copyProperties(paragraph.getBreakCharacterFormat());
				characterFormat.applyBase(paragraph.getBreakCharacterFormat().getBaseFormat());
				// Key 7 is the underline property, as copyCharacterFormatting reads it; the mark's
				// underline is dropped so the number is underlined only if its level says so.
				if (characterFormat.getPropertiesHash().containsKey(7))
				{
					characterFormat.setUnderlineStyle(UnderlineStyle.None);
					characterFormat.getPropertiesHash().remove(Integer.valueOf(7));
				}

				copyCharacterFormatting(level.getCharacterFormat(), characterFormat);
			}
			return characterFormat;
		}
		return null;
	}

	/**
	 * Copies only the properties set on the source. The text background color is always copied,
	 * and the bidi font name and size only when the source is bidi.
	 */
	private void copyCharacterFormatting(WCharacterFormat sourceFormat, WCharacterFormat destFormat) throws Exception
	{
		if (sourceFormat.hasValue(WCharacterFormat.FontSizeKey))
		{
			destFormat.setPropertyValue(WCharacterFormat.FontSizeKey, sourceFormat.getFontSize());
		}
		if (sourceFormat.hasValue(WCharacterFormat.TextColorKey))
		{
			destFormat.setTextColor(sourceFormat.getTextColor().clone());
		}
		if (sourceFormat.hasValue(WCharacterFormat.FontNameKey))
		{
			destFormat.setFontName(sourceFormat.getFontName());
		}
		if (sourceFormat.hasValue(WCharacterFormat.BoldKey))
		{
			destFormat.setBold(sourceFormat.getBold());
		}
		if (sourceFormat.hasValue(WCharacterFormat.ItalicKey))
		{
			destFormat.setItalic(sourceFormat.getItalic());
		}
		if (sourceFormat.hasValue(WCharacterFormat.UnderlineKey))
		{
			destFormat.setUnderlineStyle(sourceFormat.getUnderlineStyle());
		}
		if (sourceFormat.hasValue(WCharacterFormat.HighlightColorKey))
		{
			destFormat.setHighlightColor(sourceFormat.getHighlightColor().clone());
		}
		if (sourceFormat.hasValue(WCharacterFormat.ShadowKey))
		{
			destFormat.setShadow(sourceFormat.getShadow());
		}
		if (sourceFormat.hasValue(WCharacterFormat.SpacingKey))
		{
			destFormat.setPropertyValue(WCharacterFormat.SpacingKey, sourceFormat.getCharacterSpacing());
		}
		if (sourceFormat.hasValue(WCharacterFormat.DoubleStrikeKey))
		{
			destFormat.setDoubleStrike(sourceFormat.getDoubleStrike());
		}
		if (sourceFormat.hasValue(WCharacterFormat.EmbossKey))
		{
			destFormat.setEmboss(sourceFormat.getEmboss());
		}
		if (sourceFormat.hasValue(WCharacterFormat.EngraveKey))
		{
			destFormat.setEngrave(sourceFormat.getEngrave());
		}
		if (sourceFormat.hasValue(WCharacterFormat.SubSuperScriptKey))
		{
			destFormat.setSubSuperScript(sourceFormat.getSubSuperScript());
		}
		destFormat.setTextBackgroundColor(sourceFormat.getTextBackgroundColor().clone());
		if (sourceFormat.hasValue(WCharacterFormat.AllCapsKey))
		{
			destFormat.setAllCaps(sourceFormat.getAllCaps());
		}
		if (sourceFormat.getBidi())
		{
			destFormat.setBidi(true);
			destFormat.setFontNameBidi(sourceFormat.getFontNameBidi());
			destFormat.setPropertyValue(WCharacterFormat.FontSizeBidiKey, sourceFormat.getFontSizeBidi());
		}
		if (sourceFormat.hasValue(WCharacterFormat.BoldBidiKey))
		{
			destFormat.setBoldBidi(sourceFormat.getBoldBidi());
		}
		if (sourceFormat.hasValue(WCharacterFormat.FieldVanishKey))
		{
			destFormat.setFieldVanish(sourceFormat.getFieldVanish());
		}
		if (sourceFormat.hasValue(WCharacterFormat.HiddenKey))
		{
			destFormat.setHidden(sourceFormat.getHidden());
		}
		if (sourceFormat.hasValue(WCharacterFormat.SpecVanishKey))
		{
			destFormat.setSpecVanish(sourceFormat.getSpecVanish());
		}
		if (sourceFormat.hasValue(WCharacterFormat.SmallCapsKey))
		{
			destFormat.setSmallCaps(sourceFormat.getSmallCaps());
		}
	}

	/**
	 * Merges semicolon-separated "name:value" pairs into existingStyle. Example: current
	 * "color:red;" on existing "color:blue;" gives "color:red;", and on "" gives "color:red;".
	 */
	private String ensureStyle(String currentStyle, String existingStyle) throws Exception
	{
		String[] existingStyleAttribute = existingStyle.split(StringSupport.charAltsToRegex(new char[] {';'}), -1);
		String[] currentStyleAttribute = currentStyle.split(StringSupport.charAltsToRegex(new char[] {';'}), -1);
		for (String rawAttr : currentStyleAttribute)
		{
			String text = rawAttr;
			boolean isAleadySpecified = false;
			if (text.length() > 0)
			{
				int index = text.indexOf(":");
				String attName = StringSupport.subString(text, 0, index);
				String attValue = text.substring(index + 1);
				for (String rawExisting : existingStyleAttribute)
				{
					String existingText = rawExisting;
					// Any existing entry whose text contains the name is treated as the same
					// attribute and gets the new value.
					if (existingText.contains(attName))
					{
						isAleadySpecified = true;
						int exitingTextIndex = existingText.indexOf(":");
						String extAttValue = existingText.substring(exitingTextIndex + 1);
						String overwrittenText = StringSupport.replace(existingText, extAttValue, attValue);
						existingStyle = StringSupport.replace(existingStyle, existingText, overwrittenText);
					}
				}
				if (!isAleadySpecified)
				{
					existingStyle = StringSupport.concat(existingStyle, StringSupport.concat(StringSupport.concat(StringSupport.concat(attName, ":"), attValue), ";"));
				}
			}
		}
		return existingStyle;
	}

	/**
	 * Removes from style every "name:value;" entry already in the collected style named p.
	 * Example: "a:1;b:2;" with p holding "a:1" gives "b:2;".
	 */
	private String validateStyle(String p, String style) throws Exception
	{
		if (!StringSupport.isNullOrEmpty(p) && m_stylesColl.containsKey(p))
		{
			String[] styleAtt = m_stylesColl.get(p).split(StringSupport.charAltsToRegex(new char[] {';'}), -1);
			for (String rawText : styleAtt)
			{
				String text = rawText;
				if (text.length() > 0 && style.length() > 0)
				{
					style = StringSupport.replace(style, StringSupport.concat(text, ";"), "");
				}
			}
		}
		return style;
	}

	private void writeListStartTag(WListFormat listFormat, int startAt) throws Exception
	{
		boolean newLevel = false;
		if (m_currListLevel >= 0)
		{
			boolean isInStack = false;
			boolean isWriteAsList = false;
			// A bullet level that is not yet on the stack is pushed and gets a new ul.
			if (!(isInStack = listStack.contains(m_currListLevel)) && listFormat.getCurrentListLevel().getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
			{
				listStack.push(m_currListLevel);
				newLevel = true;
			}
			if (listFormat.getCurrentListLevel().getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
			{
				if (newLevel)
				{
					m_writer.writeStartElement("ul");
					writeListType(listFormat.getCurrentListLevel().getPatternType(), listFormat);
					m_writer.writeAttributeString("style", "margin:0pt; padding-left:0pt");
				}
				m_writer.writeRaw(ControlChar.CrLf);
			}
			else if (!(isWriteAsList = StringSupport.isNullOrEmpty(listFormat.getCurrentListLevel().getNumberPrefix())) && StringSupport.startsWith(listFormat.getCurrentListLevel().getNumberPrefix(), "\0."))
			{
				m_bIsPrefixedList = true;
				m_prefixedValue = getPrefixValue(listFormat, startAt);
			}
			else
			{
				// An ol is used only when there is no prefix and the suffix is empty or ".". Any
				// other suffix falls back to computed text followed by a tab.
				if (isWriteAsList && !StringSupport.isNullOrEmpty(listFormat.getCurrentListLevel().getNumberSuffix()) && !ObjectSupport.equals(listFormat.getCurrentListLevel().getNumberSuffix(), "."))
				{
					isWriteAsList = false;
				}
				if (isWriteAsList)
				{
					if (!isInStack)
					{
						listStack.push(m_currListLevel);
						m_writer.writeStartElement("ol");
						writeListType(listFormat.getCurrentListLevel().getPatternType(), listFormat);
						// The start attribute is written only for a start value of 0 or more.
						if (startAt >= 0)
						{
							m_writer.writeAttributeString("start", Int32Support.toString(startAt, CultureInfoSupport.getInvariantCulture()));
						}
						m_writer.writeAttributeString("style", "margin:0pt; padding-left:0pt");
					}
					m_writer.writeRaw(ControlChar.CrLf);
				}
				else
				{
					WListLevel level = m_currPara.getListLevel(listFormat);
					m_prefixedValue = ObjectSupport.instanceOf(m_document, WordDocument.class).updateListValue(m_currPara, listFormat, level);
					m_bIsPrefixedList = true;
					m_bIsWriteListTab = true;
				}
			}
		}
	}

	private int getStartValue(WListFormat listFormat) throws Exception
	{
		// Restart numbering calls ensureLvlRestart with true. A level-0 item without a restart
		// calls it with false.
		if (listFormat.getRestartNumbering())
		{
			ensureLvlRestart(listFormat, true);
		}
		else if (listFormat.getListLevelNumber() == 0)
		{
			ensureLvlRestart(listFormat, false);
		}
		return getLstStartVal(listFormat);
	}

	/**
	 * Writes the item as a p start tag, which is left open, followed by its number or bullet as
	 * text.
	 */
	private void preserveListAsPara(WListFormat listFormat, WParagraph para) throws Exception
	{
		int startAt = getStartValue(listFormat);
		m_writer.writeStartElement("p");
		String style = getStyle(para.getParagraphFormat(), true, m_bIsPreserveListAsPara, listFormat);
		if (listFormat.getCurrentListLevel().getNumberPrefix() != null && StringSupport.startsWith(listFormat.getCurrentListLevel().getNumberPrefix(), "\0."))
		{
			m_bIsPrefixedList = true;
			m_prefixedValue = getPrefixValue(listFormat, startAt);
		}
		writeParaStyle(para, style, listFormat);
		preserveBulletsAndNumberingAsText(listFormat, startAt);
	}

	private void preserveBulletsAndNumberingAsText(WListFormat listFormat, int startAt) throws Exception
	{
		String fontStyle = getStyle(listFormat.getCurrentListLevel().getCharacterFormat());
		m_writer.writeStartElement("span");
		m_writer.writeAttributeString("style", fontStyle);
		if (listFormat.getCurrentListLevel().getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
		{
			// For Symbol and Wingdings bullets, the first bullet character is narrowed to a byte
			// and written as a numeric character reference.
			if (ObjectSupport.equals(listFormat.getCurrentListLevel().getCharacterFormat().getFontName().toLowerCase(), "symbol") || ObjectSupport.equals(listFormat.getCurrentListLevel().getCharacterFormat().getFontName().toLowerCase(), "wingdings"))
			{
				byte symbol = (byte)listFormat.getCurrentListLevel().getBulletCharacter().charAt(0);
				m_writer.writeRaw(StringSupport.concat(StringSupport.concat("&#", Byte.toUnsignedInt(symbol)), ";"));
			}
			else
			{
				m_writer.writeRaw(encodeText(listFormat.getCurrentListLevel().getBulletCharacter()));
			}
		}
		else if (m_bIsPrefixedList)
		{
			m_writer.writeRaw(encodeText(m_prefixedValue));
		}
		else
		{
			String listChar = getNumberingsAsText(listFormat.getCurrentListLevel().getPatternType(), startAt);
			m_writer.writeRaw(encodeText(DocxSerializator.replaceInvalidSurrogateCharacters(listChar)));
		}
		// A prefixed value is skipped here because getPrefixValue already appends the suffix.
		if (!m_bIsPrefixedList && listFormat.getCurrentListLevel().getNumberSuffix() != null)
		{
			m_writer.writeRaw(encodeText(DocxSerializator.replaceInvalidSurrogateCharacters(listFormat.getCurrentListLevel().getNumberSuffix())));
		}
		m_writer.writeEndElement();
		writeTabSpace(listFormat);
	}

	private static String encodeText(String text)
	{
		if (text == null)
		{
			return null;
		}
		// The ampersand is replaced first so the entities added afterwards are not escaped again.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private void writeTabSpace(WListFormat listFormat) throws Exception
	{
		StringBuilderSupport sb = new StringBuilderSupport();
		float textPosition = listFormat.getCurrentListLevel().getTextPosition();
		float bulletPosition = listFormat.getCurrentListLevel().getTextPosition() + listFormat.getCurrentListLevel().getNumberPosition();
		int tabCount;
		// The tab count is the gap rounded in steps of 36. Example: text position 72 and number
		// position -36 give a bullet position of 36, so (72 - 36) / 36 gives 1 tab, written as 22
		// no-break spaces.
		if (listFormat.getCurrentListLevel().getTabSpaceAfter() <= 0)
		{
			tabCount = (int)MathSupport.round((textPosition - bulletPosition) / 36.0);
		}
		else
		{
			tabCount = (int)MathSupport.round((listFormat.getCurrentListLevel().getTabSpaceAfter() - bulletPosition) / 36.0);
		}

		m_writer.writeStartElement("span");
		// 0.5833333 rounded to two places gives "font-size:0.58em;".
		sb.append(StringSupport.concat(("font-size:" + DoubleSupport.toString(MathSupport.round(0.5833333f, 2), CultureInfoSupport.getInvariantCulture())), "em;"));
		sb.append("font-family:'Times New Roman';");
		m_writer.writeAttributeString("style", sb.toString());
		if (tabCount > 0)
		{
			for (int i = 0; i < tabCount; i++)
			{
				for (int j = 0; j < 22; j++)
				{
					m_writer.writeRaw("&#xa0;");
				}
			}
		}
		else
		{
			// When the gap rounds to zero or less, a fixed run of seven no-break spaces is used.
			m_writer.writeRaw("&#xa0;&#xa0;&#xa0;&#xa0;&#xa0;&#xa0;&#xa0;");
		}
		m_writer.writeEndElement();
	}

	private String getNumberingsAsText(ListPatternType type, int startAt) throws Exception
	{
		String listChar;
		switch (type.toString())
		{
			case "LowLetter":
			{
				int tempaAt = 'a';
				// startAt 1 gives 'a' and 3 gives 'c'. Only 1 to 26 stay within the letters.
				int value = tempaAt + (startAt - 1);
				listChar = StringSupport.format(CultureInfoSupport.getInvariantCulture(), String.valueOf(((char)value)));
				break;
			}
			case "UpLetter":
			{
				int tempaAt = 'A';
				int value = tempaAt + (startAt - 1);
				listChar = StringSupport.format(CultureInfoSupport.getInvariantCulture(), String.valueOf(((char)value)));
				break;
			}
			case "LowRoman":
				listChar = convertArabicToRoman(startAt).toLowerCase();
				break;
			case "UpRoman":
				listChar = convertArabicToRoman(startAt).toUpperCase();
				break;
			default:
				listChar = Int32Support.toString(startAt, CultureInfoSupport.getInvariantCulture());
				break;
		}
		return listChar;
	}

	/**
	 * Returns "" for 0 or less. The outer loop does its work in the first pass, since arabic is 0
	 * after it. Example: 14 gives "XIV", and 1994 gives "MCMXCIV".
	 */
	private String convertArabicToRoman(int arabic) throws Exception
	{
		String result = "";
		for (int i = 0; i < arabic; i++)
		{
			while (arabic >= 1000)
			{
				result = StringSupport.concat(result, "M");
				arabic -= 1000;
			}
			while (arabic >= 900)
			{
				result = StringSupport.concat(result, "CM");
				arabic -= 900;
			}
			while (arabic >= 500)
			{
				result = StringSupport.concat(result, "D");
				arabic -= 500;
			}
			while (arabic >= 400)
			{
				result = StringSupport.concat(result, "CD");
				arabic -= 400;
			}
			while (arabic >= 100)
			{
				result = StringSupport.concat(result, "C");
				arabic -= 100;
			}
			while (arabic >= 90)
			{
				result = StringSupport.concat(result, "XC");
				arabic -= 90;
			}
			while (arabic >= 50)
			{
				result = StringSupport.concat(result, "L");
				arabic -= 50;
			}
			while (arabic >= 40)
			{
				result = StringSupport.concat(result, "XL");
				arabic -= 40;
			}
			while (arabic >= 10)
			{
				result = StringSupport.concat(result, "X");
				arabic -= 10;
			}
			while (arabic >= 9)
			{
				result = StringSupport.concat(result, "IX");
				arabic -= 9;
			}
			while (arabic >= 5)
			{
				result = StringSupport.concat(result, "V");
				arabic -= 5;
			}
			while (arabic >= 4)
			{
				result = StringSupport.concat(result, "IV");
				arabic -= 4;
			}
			while (arabic >= 1)
			{
				result = StringSupport.concat(result, "I");
				arabic--;
			}
		}
		return result;
	}

	/**
	 * Joins the stored counter minus one for each lower level found in the list's map, then
	 * startAt, then the suffix. Example: map {0:3, 1:2}, level 2, startAt 4 and suffix "." give
	 * "2.1.4.". Returns "" when the list style is not in getLists().
	 */
	private String getPrefixValue(WListFormat listFormat, int startAt) throws Exception
	{
		String prefixValue = "";
		int tempLevelNo = listFormat.getCurrentListLevel().getLevelNumber();
		if (this.getLists().containsKey(listFormat.getCustomStyleName()))
		{
			String value = "";
			DictionarySupport<Integer, Integer> levelNo = this.getLists().get(listFormat.getCustomStyleName());
			for (int i = 0; i < tempLevelNo; i++)
			{
				if (levelNo.containsKey(i))
				{
					value = StringSupport.concat(value, StringSupport.concat(Int32Support.toString(ConvertSupport.toInt32(Integer.valueOf(levelNo.get(i).intValue())) - 1, CultureInfoSupport.getInvariantCulture()), "."));
				}
			}

			value = StringSupport.concat(value, Int32Support.toString(startAt, CultureInfoSupport.getInvariantCulture()));
			prefixValue = StringSupport.concat(value, listFormat.getCurrentListLevel().getNumberSuffix());
		}
		return prefixValue;
	}

	private void writeBookmark(BookmarkStart bookmark) throws Exception
	{
		// The "_GoBack" bookmark gets no anchor.
		if (ObjectSupport.equals(bookmark.getName(), "_GoBack"))
		{
			return;
		}
		m_writer.writeStartElement("a");
		m_writer.writeAttributeString("id", bookmark.getName());
		// Writing empty raw text closes the start tag, so the anchor gets a separate end tag
		// instead of a self-closing one.
		m_writer.writeRaw("");
		m_writer.writeEndElement();
	}

	private boolean checkTableContainsMisalignedColumns(WTable table, ListSupport<Float> colOffsets) throws Exception 
		{
			for (int i = 0; i < table.getRows().getCount(); i++) {
				final WTableRow row = table.getRows().get(i);
				//if misaligned columns are found.
				if (colOffsets.getCount() != row.getCells().getCount())
					return true;
				for (int j = 0; j < row.getCells().getCount(); j++) {
					final WTableCell cell = row.getCells().get(j);
					if (j == 0) {
						if (cell.getWidth() != MathSupport.round(colOffsets.get(j), 2))
							return true;
					} else {
						if (cell.getWidth() != MathSupport.round(colOffsets.get(j) - colOffsets.get(j - 1) , 2))
							return true;
					}
				}
			}
			return false;
		}

/**
 
 Renders the field.
 
 @param field The object of WField.
 */
	private void writeField(WField field) throws Exception {
		if (field.getFieldEnd() != null) {
			switch (field.getFieldType().toString()) {
				case "FieldHyperlink":
					Hyperlink hyperlink = new Hyperlink(field);
					writeHyperlink(hyperlink);
					m_bSkipFieldItem = true;
					break;

				default:
					insertFieldBegin(field);
					if (field.getFieldType().getEnumValue() == FieldType.FieldEmbed.getEnumValue())
					{
						//Skips the items of an embedded field.
						m_bSkipFieldItem = true;
						
					}
					break;
			}
			pushToFieldStack(field);
		}
	}

/**
 
 * Push the field to field collection stack.
 
 * @param field

 */
	private void pushToFieldStack(WField field) throws Exception {
		if (field.getFieldSeparator() != null || field.getFieldEnd() != null)
			m_bIsFieldCode = true;
		getFieldStack().push(field);
	}

/**
 
 * Write the field begin.
 
 * @param field

 */
	private void insertFieldBegin(WField field) throws Exception {
		String style = ""; 
			if(field.getCharacterFormat() != null)
				style = getStyle(field.getCharacterFormat());
		if ( getFieldStack().size() == 0 || getCurrentField().getIsInFieldResult()) {
			//Condition checked to export the current field value only.
			m_writer.writeRaw("<!--[if supportFields]>");
		}
		m_writer.writeStartElement("span");
		m_writer.writeAttributeString("style", "mso-element:field-begin");
		m_writer.writeRaw("");
		m_writer.writeEndElement();
	}

/**
 
 Exports field mark.
 
 @param fieldMark The field mark.
 */
	private void writeFieldMark(WFieldMark fieldMark) throws Exception {
		boolean isInFieldResult = getPreviousField() != null && getPreviousField().getIsInFieldResult();
		if (getCurrentField() != null)
		{
			if (fieldMark.getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()) {
				m_writer.writeStartElement("span");
				m_writer.writeAttributeString("style", "mso-element:field-separator");
				m_writer.writeRaw("");
				m_writer.writeEndElement();
				if (getFieldStack().size() == 1 || isInFieldResult) {
					m_writer.writeRaw("<![endif]-->");
					getCurrentField().setIsInFieldResult(true);
				}
			} else if (fieldMark.getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue()) {
				//Condition checked to export the table of contents(TOC) field value.
				if (getCurrentField().getFieldType().getEnumValue() != FieldType.FieldTOC.getEnumValue()) {
					if (getFieldStack().size() == 1 || isInFieldResult) {
						m_writer.writeRaw("<!--[if supportFields]>");
					}

					m_writer.writeStartElement("span");
					m_writer.writeAttributeString("style", "mso-element:field-end");
					m_writer.writeRaw("");
					m_writer.writeEndElement();
					if (getFieldStack().size() == 1 || isInFieldResult) {
						m_writer.writeRaw("<![endif]-->");
						getCurrentField().setIsInFieldResult(false);
					}
				}
				getFieldStack().pop();
			}
		}
	}
/**
 
 Writes hyperlink.
 
 @param hyperlink The hyperlink.
 */
	private void writeHyperlink(Hyperlink hyperlink) throws Exception {
		m_writer.writeStartElement("a");
		String hyperlinkStyle = hyperlink.getField().getCharacterFormat().getCharStyleName();
		if(hyperlinkStyle != null && hyperlinkStyle.length() > 0)
		{
			Style charStyle = (Style)((hyperlink.getField().getDocument().getStyles().findByName(hyperlinkStyle) instanceof Style) ? hyperlink.getField().getDocument().getStyles().findByName(hyperlinkStyle) : null);
			String classAttr = getClassAttr(charStyle);
			m_writer.writeAttributeString("class",classAttr);
		}
		WField field = hyperlink.getField();
		WTextRange tr = new WTextRange(field.getDocument());
		if(field.getFieldSeparator() != null && field.getFieldSeparator().getNextSibling() instanceof WTextRange)
		{
			tr = (WTextRange)((field.getFieldSeparator().getNextSibling() instanceof WTextRange) ? field.getFieldSeparator().getNextSibling() : null);
		}
		String style = getStyle(tr.getCharacterFormat(),false);
		if (!StringSupport.isNullOrEmpty(hyperlinkStyle))
		{
			style = validateStyle(hyperlinkStyle,style);
		}
		if(style.length() > 0)
		{
			m_writer.writeAttributeString("style", style);
		}
		String localReference = "";
		if (field.getIsLocal() && field.getLocalReference() != null && !(ObjectSupport.equals(field.getLocalReference(), ""))) {
			localReference = (StringSupport.concat("#", field.getLocalReference()));
		}
		switch (hyperlink.getType().toString()) {
			case "FileLink":
				m_writer.writeAttributeString("href", StringSupport.concat(hyperlink.getFilePath(), localReference));
				break;
			case "WebLink":
				m_writer.writeAttributeString("href", StringSupport.concat(hyperlink.getUri(), localReference));
				break;
			case "EMailLink":
				m_writer.writeAttributeString("href", hyperlink.getUri());
				break;
			case "Bookmark":
				m_writer.writeAttributeString("href", StringSupport.concat("#", hyperlink.getBookmarkName()));
				break;
			case "None":
			default:
				break;
		}
	}

/**
 
 Writes the image.
 
 @param pic The picture/image.
 */
	private void writeImage(WPicture pic) throws Exception {
			pic.getImage();
			ImageFormat format = pic.getImage().getFormat();
			String extension = StringSupport.concat(".", format.toString().toLowerCase());
			int width = 0;
			int height = 0;

			if (MathSupport.round(pic.getWidthScale()) > 0 || MathSupport.round(pic.getHeightScale()) > 0) {
				width = (int) MathSupport.round(UnitsConvertor.getInstance().convertToPixels(pic.getWidth(), PrintUnits.Point));
				height = (int) MathSupport.round(UnitsConvertor.getInstance().convertToPixels(pic.getHeight(), PrintUnits.Point));
			} else {
				width = ConvertSupport.toInt32(Float.valueOf(pic.getSize().getWidth()));
				height = ConvertSupport.toInt32(Float.valueOf(pic.getSize().getHeight()));
			}//Exports image only if the width and height are not negative.
			if (width >= 0 && height >= 0) {
				m_writer.writeStartElement("img");
				ImageNodeVisitedEventArgs args = null;
					args = (pic.getDocument().getSaveOptions().executeSaveImageEvent(new MemoryStreamSupport(pic.getImageBytes()), null));

					if (args != null && !StringSupport.isNullOrEmpty(args.getUri())) {
						//if Image SavingEvent is not null then gets image source and write to HTML.
						m_writer.writeAttributeString("src", args.getUri());
					} else {
					String data = StringSupport.concat(StringSupport.concat("data:image/", extension.substring(1)), "");
					String imgPath = ConvertSupport.toBase64String(pic.getImageBytes());
					m_writer.writeAttributeString("src", StringSupport.concat(StringSupport.concat(data, ";base64,"), imgPath));
				}
				m_writer.writeAttributeString("width", Int32Support.toString(width, CultureInfoSupport.getInvariantCulture()));
				m_writer.writeAttributeString("height", Int32Support.toString(height, CultureInfoSupport.getInvariantCulture()));
					if (!StringSupport.isNullOrEmpty(pic.getAlternativeText())) {
						m_writer.writeAttributeString("alt", pic.getAlternativeText());
					}

					m_writer.writeEndElement();
				if (pic.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue()) {
					m_writer.writeRaw("<br/>");
				}
			}
	}

/**
 
 Writes text range.
 
 @param tr The object of WTextRange.
 @param combinedText The combined text.
 */
	private void writeTextRange(WTextRange tr, String combinedText) throws Exception {
			
				String style;
			//Checks the page reference field item written.
				if (ObjectSupport.equals(combinedText, ControlChar.Tab) && (tr.getNextSibling() instanceof WField) && ((WField)((tr.getNextSibling() instanceof WField) ? tr.getNextSibling() : null)).getFieldType().getEnumValue() == FieldType.FieldPageRef.getEnumValue() && m_bSkiPageRefFieldItem)
				{
					return;
				}
			//Writes footnote reference character.
			if (ObjectSupport.equals(combinedText, StringSupport.format(CultureInfoSupport.getInvariantCulture(),String.valueOf('\u0002')))) {
				writeFtntAttributes(tr.getCharacterFormat());
			} //Writes only if the combined text is not null or empty.
				else if (!StringSupport.isNullOrEmpty(combinedText)) {

			m_writer.writeStartElement("span");
			if (EnumSupport.isDefined(LocaleIDs.class, (int) tr.getCharacterFormat().getLocaleIdASCII())) {
				m_writer.writeAttributeString("lang", StringSupport.format(CultureInfoSupport.getInvariantCulture(),StringSupport.replace(LocaleIDs.valueOf(tr.getCharacterFormat().getLocaleIdASCII()).toString(), '_', '-')));
			}
			style = getStyle(tr.getCharacterFormat(), false);
					boolean isSkip = false;
					String text = combinedText;
					if (!isSkip) {
								writeSpanText(text, style, tr);

					m_writer.writeEndElement();
				}
			}
	}

	private void writeSpanText(String text, String style, WTextRange tr) throws Exception {

		if (text.contains(StringSupport.concat(ControlChar.Space,ControlChar.Space))) {
			style = StringSupport.concat(style, "mso-spacerun:yes;");
			StringBuilderSupport sb = new StringBuilderSupport();
			for (int i = 0; i < text.length(); i++) {
				//Replaces each space that is followed by another space with a non-breaking space.
				if ((text.charAt(i) == ControlChar.SpaceChar) && (i != text.length() - 1) && (text.charAt(i + 1) == ControlChar.SpaceChar))
				{
					sb.append(ControlChar.NonBreakingSpaceChar);
				}
				else
				{
					sb.append(text.charAt(i));
				}
			}
			text = sb.toString();
		}
		//Adds style tag in span tag. Here we also check the first text of paragraph startwith space or not.
		if (StringSupport.startsWith(text, ControlChar.Space) && (tr.getOwner() instanceof WParagraph) && tr.getOwnerParagraph().getItems().getFirstItem() == tr)
		{
			if(!style.contains("mso-spacerun:yes;"))
			{
				style = StringSupport.concat(style, "mso-spacerun:yes;");
			}
			text = replaceEmptySpace(text);
		}
		if (tr.getCharacterFormat().getCharStyleName() != null && tr.getCharacterFormat().getCharStyleName().length() > 0)
		{
			Style charStyle = (Style)((tr.getDocument().getStyles().findByName(tr.getCharacterFormat().getCharStyleName()) instanceof Style) ? tr.getDocument().getStyles().findByName(tr.getCharacterFormat().getCharStyleName()) : null);
			String classAttr = getClassAttr(charStyle);
			m_writer.writeAttributeString("class",classAttr);
			//Applying local formats.
			if (!StringSupport.isNullOrEmpty(tr.getCharacterFormat().getCharStyleName()))
			{
				style = validateStyle(tr.getCharacterFormat().getCharStyleName(),style);
			}
		}
		if(style.length() > 0)
		{
			m_writer.writeAttributeString("style", style);
		}
		//Checks the text range is in footnote with SuperScript formatted.
		boolean isFootNoteRef = tr.getCharacterFormat().getCharStyle() != null && ObjectSupport.equals(tr.getCharacterFormat().getCharStyle().getName(), "Footnote Reference");
		//Appends SubScript and SuperScript tags.
		if (tr.getCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue()) {
			m_writer.writeStartElement("sub");
		} else if (tr.getCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SuperScript.getEnumValue() && !isFootNoteRef) {
			m_writer.writeStartElement("sup");
		}
		//Writes the text.
		writeText(text);
		//Appends SubScript and SuperScript end tags.
		if (tr.getCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue() || tr.getCharacterFormat().getSubSuperScript().getEnumValue() == SubSuperScript.SuperScript.getEnumValue() && !isFootNoteRef) {
			m_writer.writeEndElement();
				}
			}

	/**
 
	 Writes the table.
 
	 @param table
	 @param isTableCreatedFromTextBox whether the table is created from a text box.
	 */
	private void writeTable(WTable table, boolean isTableCreatedFromTextBox) throws Exception {
		applyTableGridStyle(table, isTableCreatedFromTextBox);
		table.applyBaseStyleFormats();
		table.updateGridSpan();
		//Avoid exporting empty table.
		if (table.getRows().getCount() == 0)
			return;

		//Ends list side if its started. Indicates list is started in table cell.
		if (listStack.size() > 0) {
			writeEndElement(listStack.size());
		}

		ListSupport<Float> colOffsets = calculateOffsets(table);
		m_writer.writeStartElement("div");
		//Hides the table when it is marked as hidden.
		if (table.getTableFormat().hasValue(RowFormat.HiddenKey)) {
			if (table.getTableFormat().getHidden())
				m_writer.writeAttributeString("style", StringSupport.concat("display:", "none"));
		}
		m_writer.writeStartElement("table");
		writeTableAttributes(table, isTableCreatedFromTextBox);
		int cnt = table.getRows().getCount();
		for (int i = 0; i < cnt; i++) {
			WTableRow row = table.getRows().get(i);
			m_writer.writeStartElement("tr");
			float currOffset = 0;
			writeRowAttributes(row);
			short gridCount = row.getRowFormat().getGridBefore();
			//Writes the grid span value exists in row.
			if (gridCount > 0) {
				writeGridCell(gridCount, row.getRowFormat().getGridBeforeWidth());
			}
			int cellCnt = row.getCells().getCount();
			for (int j = 0; j < cellCnt; j++) {
				WTableCell cell = row.getCells().get(j);
				//Writes only the first cell of vertically or horizontally merged cells.
				if (cell.getCellFormat().getVerticalMerge().getEnumValue() != CellMerge.Continue.getEnumValue() && cell.getCellFormat().getHorizontalMerge().getEnumValue() != CellMerge.Continue.getEnumValue()) {
					//Exports header rows as th cells.
					if (row.getIsHeader())
						m_writer.writeStartElement("th");
					else
						m_writer.writeStartElement("td");
					float cellWidth = writeCellAttributes(cell);
					String tdStyle = getStyle(cell.getCellFormat());
					if (cell.getCellFormat().getSamePaddingsAsTable()) {
						tdStyle = StringSupport.concat(tdStyle, getPaddings(cell));
					} else {
						tdStyle = StringSupport.concat(tdStyle, getPaddings(cell.getCellFormat().getPaddings()));
					}
					//Adds the cell width in pixels when it is greater than 0.
					if (cellWidth > 0) {
						tdStyle = StringSupport.concat(tdStyle, StringSupport.concat(StringSupport.concat("width:", FloatSupport.toString(cellWidth, CultureInfoSupport.getInvariantCulture())), "px;"));
					}
					if (tdStyle.length() > 0) {
						m_writer.writeAttributeString("style", tdStyle);
					}
					//Writes the span attributes of the cell.
					writeSpanAttributes(colOffsets, currOffset, cell);
					if (cell.getItems().getCount() == 0) {
						m_writer.writeStartElement("p");
						writeEmptyPara(cell.getCharacterFormat());
						m_writer.writeEndElement();
					}
					TextBodyItem bodyItem = null;

					writeTextBody(cell);
					//Ends list side if its started. Indicates list is started in table cell.
					if (listStack.size() > 0) {
						writeEndElement(listStack.size());
					}

					m_writer.writeEndElement();

					currOffset = MathSupport.round(currOffset + cell.getWidth(), 2);
				} else {
					currOffset += MathSupport.round(cell.getWidth(), 2);
				}
			}
			gridCount = row.getRowFormat().getGridAfter();
			//Writes the grid span value exists in row.
			if (gridCount > 0) {
				writeGridCell(gridCount, row.getRowFormat().getGridAfterWidth());
			}
			m_writer.writeEndElement();
		}
		//if misaligned columns are found
		if (checkTableContainsMisalignedColumns(table, colOffsets))
			writeOffsetsRow(colOffsets);
		m_writer.writeEndElement();
		m_writer.writeEndElement();
	}

/**
 
 * Writes an empty cell for the grid before or after the cells of a row.
 
 * @param gridCount The number of grid columns the cell spans.
 
 * @param gridWidth The width of the grid.
 */
	private void writeGridCell(int gridCount, PreferredWidthInfo gridWidth) throws Exception {
		m_writer.writeStartElement("td");
		m_writer.writeAttributeString("style", "border:none;");
		if (gridWidth.getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue()) {
			m_writer.writeAttributeString("width",(StringSupport.concat(FloatSupport.toString(gridWidth.getWidth(), CultureInfoSupport.getInvariantCulture()), "%")));
		} else if (gridWidth.getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue()) {
			m_writer.writeAttributeString("width",(StringSupport.concat(FloatSupport.toString(gridWidth.getWidth(), CultureInfoSupport.getInvariantCulture()), "pt")));
		}
		if (gridCount > 1) {
			m_writer.writeAttributeString("colspan", Int32Support.toString(gridCount, CultureInfoSupport.getInvariantCulture()));
			}
		m_writer.writeRaw("&nbsp;");
		m_writer.writeEndElement();
		}

	
/**
 
 Checks the table is written from Text Box. Apply the table style if the style name is empty for Word documents.
 
 @param table
 @param isTableCreatedFromTextBox
 */
	private void applyTableGridStyle(WTable table, boolean isTableCreatedFromTextBox) throws Exception {
		if (!isTableCreatedFromTextBox && (table.getStyleName() == null || ObjectSupport.equals(table.getStyleName(), ""))) {
			switch (table.getDocument().getActualFormatType().toString()) {
				case "Dot":
				case "Doc":
				case "Docx":
				case "Word2007":
				case "Word2010":
					//Applies the Table Grid style when the table has no direct format.
					if (!table.getDocxTableFormat().getHasFormat()) {
						table.applyStyle(BuiltinTableStyle.TableGrid, false);
					}
					break;
			}
		}
	}

/**
 
 Gets the bottom border of vertically merged cell.
 
 @param cell The cell WTableCell.
 */
	private Border getBottomBorderOfVerticallyMergedCell(WTableCell cell) throws Exception {
		Border bottomBorder = cell.getCellFormat().getBorders().getBottom();
		WTableRow ownerRow = cell.getOwnerRow();
		WTable ownerTable = ownerRow.getOwnerTable();
		int rowIndex =  ownerTable.getRows().indexOf((Entity)((ownerRow instanceof Entity) ? ownerRow : null));
		int cellIndex =  ownerRow.getCells().indexOf((Entity)((cell instanceof Entity) ? cell : null));
		for (int i = rowIndex; i < ownerTable.getRows().getCount(); i++) {
			if (cellIndex <  ownerTable.getRows().get(i).getCells().getCount()) {
				if ( ownerTable.getRows().get(i).getCells().get(cellIndex).getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Continue.getEnumValue()) {
					bottomBorder =  ownerTable.getRows().get(i).getCells().get(cellIndex).getCellFormat().getBorders().getBottom();
				}
			}
		}
		return bottomBorder;
	}
    /**
     * Adjacent borders of horizontally merged cells are merged in HTML, so the right border
     * is taken from the continuing cells of the row.
     * 
     * @throws Exception 
     */
    private Border getRightBorderOfHorizontallyMergedCell(WTableCell cell) throws Exception
    {
        Border rightBorder = cell.getCellFormat().getBorders().getRight();
        WTableRow ownerRow = cell.getOwnerRow();
        int cellIndex = ownerRow.getCells().indexOf(ObjectSupport.instanceOf(cell, Entity.class));
        // The loop does not stop at a non-continuing cell, so the last Continue cell at or after
        // this one supplies the border. When there is none, the cell's own right border is kept.
        for (int i = cellIndex; i < ownerRow.getCells().getCount(); i++)
        {
            if (ownerRow.getCells().get(i).getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue())
            {
                rightBorder = ownerRow.getCells().get(i).getCellFormat().getBorders().getRight();
            }
        }
        return rightBorder;
    }
    /**
     * This emits a zero-height row with one cell per grid column. Each cell's width is the gap
     * from the previous boundary. For example, offsets 50,120,200 give 50, 70 and 80 points before
     * pixel conversion. An empty list writes nothing.
     */
    private void writeOffsetsRow(ListSupport<Float> offsets) throws Exception {
        if (offsets.getCount() == 0) {
            return;
        }
        m_writer.writeStartElement("tr");

        m_writer.writeAttributeString("style", StringSupport.format("{0}:{1}px;", "height", "0"));

        int cnt = offsets.getCount();
        for (int i = 0; i < cnt; i++) {
            m_writer.writeStartElement("td");
            float width = 0;

            if (i == 0) {
                width = offsets.get(i);
            } else {
                width = offsets.get(i) - offsets.get(i - 1);
            }

            String styleAttr = StringSupport.concat(StringSupport.concat(StringSupport.format("{0}:{1}px;", "width", (Float) (UnitsConvertor.getInstance().convertToPixels(width, PrintUnits.Point))), "border:none;"), "padding:0pt;");
            m_writer.writeAttributeString("style", styleAttr);
            m_writer.writeEndElement();
        }
        m_writer.writeEndElement();
    }

    private void writeSpanAttributes(ListSupport<Float> colOffsets, float rowOffset, WTableCell cell) throws Exception {
        int colspan;
        if (cell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
            // The continuing cells begin where this cell ends. This sum uses the unrounded offset,
            // because rounding is applied only afterwards.
            colspan = getColspan(cell, colOffsets, rowOffset+ cell.getWidth());
            // Offsets in the list are rounded to two decimals, and indexOf needs an exactly equal
            // value.
            rowOffset = MathSupport.round(rowOffset, 2);
            // Both calls count their first column as 1, so one is removed. For example, a start
            // cell spanning 2 columns plus one continuing cell spanning 1 gives 2 + 2 - 1 = 3.
            colspan += getColspan(colOffsets, rowOffset, cell.getWidth()) - 1;
        } else {
            rowOffset = MathSupport.round(rowOffset, 2);
            colspan = getColspan(colOffsets, rowOffset, cell.getWidth());
        }
        if (colspan > 1) {
            m_writer.writeAttributeString("colspan", Int32Support.toString(colspan, CultureInfoSupport.getInvariantCulture()));
        }
        if (cell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
            // The rowspan attribute is written for every vertical merge start, even when it comes
            // out as 1.
            int rowspan = getRowspan(cell, rowOffset);
            m_writer.writeAttributeString("rowspan", Int32Support.toString(rowspan, CultureInfoSupport.getInvariantCulture()));
        }
    }

    private int getRowspan(WTableCell cell, float rowOffset) throws Exception {
        int rowspan = 1;
        WTableRow row = cell.getOwnerRow();
        WTable table = row.getOwnerTable();
        int rowIndex = row.getRowIndex();
        /**
         * GridBefore value should get added to the offset, when it greater than 0.
         */
        short gridCount = row.getRowFormat().getGridBefore();
        // getCellByOffset measures from the row edge, including the grid-before space. The
        // starting offset must include that space too, or no cell would match. For a percentage, a
        // client width of 468 with 10% adds 46.8.
        if (gridCount > 0) {
            if (row.getRowFormat().getGridBeforeWidth().getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue())
                rowOffset += row.getRowFormat().getGridBeforeWidth().getWidth();
            else if (row.getRowFormat().getGridBeforeWidth().getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue()) {
                float value = ObjectSupport.instanceOf((cell.getOwnerRow().getOwnerTable().getOwnerTextBody().getOwner()), WSection.class).getPageSetup().getClientWidth() * (row.getRowFormat().getGridBeforeWidth().getWidth() / 100f);
                rowOffset += value;
            }
        }
        WTableCell cell2 = null;
        int len = table.getRows().getCount();
        for (int i = rowIndex + 1; i < len; i++) {
            cell2 = getCellByOffset(table.getRows().get(i), rowOffset);
            // Counting stops at the first row with no cell starting at this offset, a different
            // width, or no vertical Continue.
            if (cell2 == null || cell.getWidth() != cell2.getWidth() ||
                cell2.getCellFormat().getVerticalMerge().getEnumValue() != CellMerge.Continue.getEnumValue()) {
                break;
            }
            rowspan++;
        }
        return rowspan;
    }

    private WTableCell getCellByOffset(WTableRow row, float rowOffset) throws Exception {
        float offset = 0;
        /**
         * GridBefore property
         * specifies the number of grid spanning occurs before the first cell in the GridRow.
         */
        if (row.getRowFormat().getGridBefore() > 0) {
            if (row.getRowFormat().getGridBeforeWidth().getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue()) {
                offset = row.getRowFormat().getGridBeforeWidth().getWidth();
            } else if (row.getRowFormat().getGridBeforeWidth().getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue()) {
                float width = ObjectSupport.instanceOf((row.getOwnerTable().getOwnerTextBody().getOwner()), WSection.class).getPageSetup().getClientWidth();
                offset = width * (row.getRowFormat().getGridBeforeWidth().getWidth() / 100f);
            }
        }
        
        int len =  row.getCells().getCount();
        for (int i = 0; i < len; i++) {
            // This is an exact float match on rounded values. An offset that falls inside a wider
            // cell finds nothing and returns null.
            if (MathSupport.round(offset, 2) == rowOffset) {
                return row.getCells().get(i);
            }
            // Each width is rounded before it is added, so the running offset matches the rounding
            // used when the offsets were built.
            offset += MathSupport.round(row.getCells().get(i).getWidth(), 2);
        }
        return null;
    }

    private ListSupport<Float> calculateOffsets(WTable table) throws Exception {
        ListSupport<Float> offsets = new ListSupport<Float>(Float.class);

        int len = table.getRows().getCount();

        for (int i = 0; i < len; i++) {
            WTableRow row = table.getRows().get(i);
            float rowOffset = 0.0f;
            WTableCell cell = null;

            int lenj = row.getCells().getCount();

            for (int j = 0; j < lenj; j++) {
                cell = row.getCells().get(j);
                rowOffset += cell.getWidth();
                // Rounding after every addition keeps equal boundaries from different rows
                // identical, so contains removes duplicates. For example, rows of widths 50,70 and
                // 100,20 give [50,100,120].
                rowOffset = MathSupport.round(rowOffset, 2);

                if (!offsets.contains(rowOffset)) {
                    offsets.add(rowOffset);
                }
            }
        }
        
        // Widths and spans are derived from neighbouring entries, so the list must be in ascending
        // order.
        offsets.sort();

        return offsets;
    }

    private int getColspan(ListSupport<Float> colOffsets, float startOffset, float colWidth) throws Exception {
        int colspan = 1;

        // Offsets hold the end of each grid column, so a cell's start is the previous column's
        // end. A start of 0 is never in the list, and index -1 then makes the scan begin at the
        // first column. For example, offsets [50,120,200] with start 0 and width 120 give colspan
        // 2.
        int startIndex = colOffsets.indexOf(startOffset);

        // A nonzero start that is not a column boundary yields a colspan of 1.
        if (startIndex < 0 && startOffset > 0) {
            return colspan;
        }

        float endOffset = startOffset + colWidth;

        if (colOffsets.getCount() > startIndex + colspan) {

            // The 0.01 tolerance absorbs the two-decimal rounding applied to the offsets and
            // widths.
            while (endOffset - colOffsets.get(startIndex + colspan) > 0.01f) {
                colspan++;
            }
        }
        return colspan;
    }

    private int getColspan(WTableCell cell, ListSupport<Float> colOffsets, float startOffset) throws Exception {
        int colspan = 1;
        int cellIndex = cell.getIndexInOwnerCollection();
        WTableRow row = cell.getOwnerRow();

        float offset = startOffset;

        int len = row.getCells().getCount();

        // This adds the columns of each consecutive Continue cell and stops at the first cell that
        // does not continue the merge. The starting 1 is the one the caller removes.
        for (int i = cellIndex + 1; i < len; i++) {

            if (row.getCells().get(i).getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue()) {

                offset = MathSupport.round(offset, 2);

                colspan += getColspan(colOffsets, offset, row.getCells().get(i).getWidth());

                offset += row.getCells().get(i).getWidth();
            } else {
                break;
            }
        }

        return colspan;
    }

    /**
     * Nothing is written here. The method returns the pixel width of the cell plus the consecutive
     * cells that continue its merge. A width of zero or less is returned as it is, without
     * conversion.
     */
    private float writeCellAttributes(WTableCell cell) throws Exception {
        WTableRow row = cell.getOwnerRow();
        int index = row.getCells().indexOf(cell);

        float width = cell.getWidth();

        for (int i = index + 1; i < row.getCells().getCount(); i++) {
            if (row.getCells().get(i).getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue()) {
                width += row.getCells().get(i).getWidth();
            } else {
                break;
            }
        }

        if (width > 0) {
            width = UnitsConvertor.getInstance().convertToPixels(width, PrintUnits.Point);
        }

        return width;
    }

    private void writeTableAttributes(WTable table, boolean isTableCreatedFromTextBox) throws Exception {
        StringBuilderSupport sb = new StringBuilderSupport();
        if (table.getTableFormat().getCellSpacing() >= 0) {
            String borderStyle = getBordersStyle(table.getTableFormat().getBorders(), sb);
            // border="1" is written only when there is no border style and none of the four
            // borders is None or Cleared.
            if (isBorderAttributeNeedToPreserve(table, borderStyle)) {
                m_writer.writeAttributeString("border", "1");
            }
        }

        if(!StringSupport.isNullOrEmpty(table.getTitle())) {
            m_writer.writeAttributeString("title", table.getTitle());
        }

        if(table.getTableFormat().hasValue(RowFormat.ShadingColorKey) && ColorSupport.opInequality(table.getTableFormat().getBackColor(), ColorSupport.Empty)) {
            sb.append(StringSupport.concat(StringSupport.concat("background-color:", getColor(table.getTableFormat().getBackColor().clone())), ";"));
        }
        /**
         * Writes the foreground color for tables created from text boxes.
         */
        if (isTableCreatedFromTextBox && ColorSupport.opInequality(table.getTableFormat().getForeColor(), ColorSupport.Empty)) {
            sb.append(StringSupport.concat(StringSupport.concat("color:", getColor(table.getTableFormat().getForeColor().clone())), ";"));
        }
        /**
         * Writes the left indent only for left-aligned tables with a non-zero indent.
         */
        if (table.getIndentFromLeft() != 0 && table.getTableFormat().getHorizontalAlignment().getEnumValue() == RowAlignment.Left.getEnumValue()) {
            sb.append(StringSupport.concat(StringSupport.concat("margin-left:", FloatSupport.toString(table.getIndentFromLeft(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        sb.append(writeTableWidth(table));
        // This writes an align attribute in the middle of building the style. The style is written
        // last, as a single attribute, and only when it is not empty.
        writeTableAlignment(table, isTableCreatedFromTextBox);

        sb.append(writeTableCellSpacing(table));

        if (table.getTableFormat().getCellSpacing() >= 0) {
            writeTableBorder(table, sb);
        }

        if (!ObjectSupport.equals(sb.toString(), "")) {
            m_writer.writeAttributeString("style", sb.toString());
        }
    }

    private boolean isBorderAttributeNeedToPreserve(WTable table, String borderStyle) throws Exception
    {
        if (ObjectSupport.equals(borderStyle, "") && !table.getTableFormat().getBorders().getBottom().getHasNoneStyle() &&
                !table.getTableFormat().getBorders().getRight().getHasNoneStyle()
                && !table.getTableFormat().getBorders().getLeft().getHasNoneStyle() &&
                !table.getTableFormat().getBorders().getTop().getHasNoneStyle() && table.getTableFormat().getBorders().getTop().getBorderType().getEnumValue()
                != BorderStyle.Cleared.getEnumValue() && table.getTableFormat().getBorders().getLeft().getBorderType().getEnumValue()
                != BorderStyle.Cleared.getEnumValue() && table.getTableFormat().getBorders().getBottom().getBorderType().getEnumValue()
                != BorderStyle.Cleared.getEnumValue() && table.getTableFormat().getBorders().getRight().getBorderType().getEnumValue()
                != BorderStyle.Cleared.getEnumValue())
            return true;
        return false;
    }

    private void writeTableBorder(WTable table, StringBuilderSupport sb) throws Exception
    {
        getTableborder(table.getTableFormat().getBorders().getBottom(), "bottom", sb);
        getTableborder(table.getTableFormat().getBorders().getTop(), "top", sb);
        getTableborder(table.getTableFormat().getBorders().getLeft(), "left", sb);
        getTableborder(table.getTableFormat().getBorders().getRight(), "right", sb);
    }

    private void getTableborder(Border border,String suffix, StringBuilderSupport sb) throws Exception
    {
        /**
         * Cleared borders are skipped entirely.
         */
        if(border.getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue()) {
            return;
        }
        // A None border gets no style, but it can still get a width and a color.
        if(border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(border.getBorderType())), ";"));
        if(border.getLineWidth() > 0)
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-width:"), FloatSupport.toString(border.getLineWidth(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        if (ColorSupport.opInequality(border.getColor(), ColorSupport.Empty))
        {
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-color:"), getColor(border.getColor().clone())), ";"));
        }
        else if (border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-color:"), "#000000"), ";"));
        }
    }

    private String writeTableCellSpacing(WTable table) throws Exception {
        StringBuilderSupport sb = new StringBuilderSupport();
        if (table.getTableFormat().getCellSpacing() > 0) {
            // Cell spacing is doubled before it is converted to pixels. For example, 1.5pt becomes
            // 3pt.
            m_writer.writeAttributeString("cellspacing", FloatSupport.toString(UnitsConvertor.getInstance().convertToPixels(table.getTableFormat().getCellSpacing() * 2, PrintUnits.Point), CultureInfoSupport.getInvariantCulture()));
        } else {
            m_writer.writeAttributeString("cellspacing", "0");
        }

        // With zero or negative spacing, adjacent cell borders are collapsed.
        if (table.getTableFormat().getCellSpacing() <= 0) {
            sb.append("border-collapse: collapse; ");
        }

        return sb.toString();
    }

    private String writeTableWidth(WTable table) throws Exception
    {
        StringBuilderSupport sb = new StringBuilderSupport();
        /**
         * The table width is taken from the preferred table width.
         */
        switch (table.getPreferredTableWidth().getWidthType().toString()) {
            // The cases match enum names. Any other width type adds no width.
            case "Percentage":
                sb.append(StringSupport.concat(StringSupport.concat("width: ", FloatSupport.toString(table.getPreferredTableWidth().getWidth(), CultureInfoSupport.getInvariantCulture())), "%; "));
                break;
            case "Point":
                sb.append(StringSupport.concat(StringSupport.concat("width: ", FloatSupport.toString(table.getPreferredTableWidth().getWidth(), CultureInfoSupport.getInvariantCulture())), "pt; "));
                break;
            case "Auto":
                sb.append("width: auto; ");
                break;
            default:
                break;
        }
        return sb.toString();
    }

    private void writeTableAlignment(WTable table, boolean isTableCreatedFromTextBox) throws Exception
    {
        // Tables from text boxes use the stored alignment directly and skip the positioning and
        // bidi handling.
        RowAlignment alignment = isTableCreatedFromTextBox ? table.getTableFormat().getHorizontalAlignment() : getTableAlignment(table.getTableFormat());
        // Left alignment writes no attribute, since left is the HTML default.
        switch (alignment.toString()) {
            case "Center": m_writer.writeAttributeString("align", "center");
                break;
            case "Right": m_writer.writeAttributeString("align", "right");
                break;
        }
    }

    // Resolves the alignment from the positioning or the stored row alignment, mirrored for right-to-left Doc/Docx tables.
    private RowAlignment getTableAlignment(RowFormat tableFormat) throws Exception {
        if (tableFormat.getPropertiesHash().containsKey(62))
        {
            // Any positioned table other than this value is treated as left-aligned.
            if (tableFormat.getPositioning().getHorizPosition() == -8f)
                return RowAlignment.Right;
            else
                return RowAlignment.Left;
        }
        else if (tableFormat.getPropertiesHash().containsKey(105))
        {
            RowAlignment rowAlignment = RowAlignment.valueOf(tableFormat.getPropertiesHash().get(105));
            // Left and right are swapped only for bidi tables from Doc or Docx. Center is kept.
            if (tableFormat.getBidi() && (tableFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || tableFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue() ||
                       tableFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue()))
            {
                if (rowAlignment.getEnumValue() == RowAlignment.Right.getEnumValue())
                    rowAlignment = RowAlignment.Left;
                else if (rowAlignment.getEnumValue() == RowAlignment.Left.getEnumValue())
                    rowAlignment = RowAlignment.Right;
            }

            return rowAlignment;
        }
        else
        {
            return RowAlignment.Left;
        }
    }

    private void writeRowAttributes(WTableRow row) throws Exception {
        String styleValue = "height: ";
        // This stores the absolute height back into the row, so it changes the document as well as
        // the output.
        row.setHeight(Math.abs(row.getHeight()));
        if (row.getHeight() > 0) {

            styleValue = StringSupport.concat(styleValue, StringSupport.concat(FloatSupport.toString(UnitsConvertor.getInstance().convertToPixels(row.getHeight(), PrintUnits.Point), CultureInfoSupport.getInvariantCulture()), "px"));
        } else {
            // A row with zero height is still given 2px.
            styleValue = StringSupport.concat(styleValue, "2px");
        }
        // The row is hidden only when the property is explicitly stored and set.
        if (row.getRowFormat().hasValue(RowFormat.HiddenKey) && row.getRowFormat().getHidden()) {
            styleValue = StringSupport.concat(styleValue, StringSupport.concat(";display:", "none"));
        }
        m_writer.writeAttributeString("style", styleValue);
    }

    /**
     * 
     * @return The image path.
     */
    private String getImagePath() throws Exception {
        // The counter is incremented first, so the first image is number 1. For example, "report"
        // gives "report_images\report_img1", or "images/img1" when cached internally. No extension
        // is added.
        m_imgCounter++;
        String imageName;
        if (!m_cacheFilesInternally) {
            imageName = StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(m_fileNameWithoutExt, "_images\\"), m_fileNameWithoutExt), "_img"), Int32Support.toString(m_imgCounter, CultureInfoSupport.getInvariantCulture()));
        } else {

            imageName = StringSupport.concat("images/img", Int32Support.toString(m_imgCounter, CultureInfoSupport.getInvariantCulture()));
        }
        return imageName;
    }

/**
     * Builds the left, right, top and bottom padding declarations.
     * 
     */
    private String getPaddings(Paddings paddings) throws Exception
    {
        StringBuilderSupport sb = new StringBuilderSupport();
        // All four paddings are always written, including zeros. The invariant culture keeps '.'
        // as the decimal separator.
        sb.append(StringSupport.concat(StringSupport.concat("padding-left:", FloatSupport.toString(paddings.getLeft(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        sb.append(StringSupport.concat(StringSupport.concat("padding-right:", FloatSupport.toString(paddings.getRight(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        sb.append(StringSupport.concat(StringSupport.concat("padding-top:", FloatSupport.toString(paddings.getTop(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        sb.append(StringSupport.concat(StringSupport.concat("padding-bottom:", FloatSupport.toString(paddings.getBottom(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        return sb.toString();
    }

    /**
     * Method to get the paddings for the cell
     */
    private String getPaddings(WTableCell cell) throws Exception {
        StringBuilderSupport sb = new StringBuilderSupport();
        Paddings paddings = getCellPaddingBasedOnTable(cell);
        // The invariant culture keeps '.' as the decimal separator, so CSS gets 5.4pt rather than
        // 5,4pt under other locales. Output order is left, right, top, bottom.
        sb.append(StringSupport.concat(StringSupport.concat("padding-left:", FloatSupport.toString(paddings.getLeft(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        sb.append(StringSupport.concat(StringSupport.concat("padding-right:", FloatSupport.toString(paddings.getRight(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        sb.append(StringSupport.concat(StringSupport.concat("padding-top:", FloatSupport.toString(paddings.getTop(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        sb.append(StringSupport.concat(StringSupport.concat("padding-bottom:", FloatSupport.toString(paddings.getBottom(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        return sb.toString();
    }

    /**
     * To get Cell padding
     */
    private Paddings getCellPaddingBasedOnTable(WTableCell cell) throws Exception {
        Paddings paddings = new Paddings();
        // Each side is looked up in the row's paddings first, then the table's, then a default.
        // The keys are 1 left, 4 right, 2 top and 3 bottom.
        if (cell.getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.LeftKey))
            paddings.setLeft(cell.getOwnerRow().getRowFormat().getPaddings().getLeft());
        else if (cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.LeftKey))
            paddings.setLeft(cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getLeft());
        else {
            // Left and right default to 0 for Doc documents and 5.4pt for every other format. Top
            // and bottom always default to 0.
            if (cell.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || cell.getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue()) paddings.setLeft(0f);
            else
            paddings.setLeft(5.4f);
        }
        if (cell.getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.RightKey))
            paddings.setRight(cell.getOwnerRow().getRowFormat().getPaddings().getRight());
        else if (cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.RightKey))
            paddings.setRight(cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getRight());
        else {
            if (cell.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || cell.getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue()) paddings.setRight(0f);
            else
            paddings.setRight(5.4f);
        }
        if (cell.getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.TopKey))
            paddings.setTop(cell.getOwnerRow().getRowFormat().getPaddings().getTop());
        else if (cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.TopKey))
            paddings.setTop(cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getTop());
        else
            paddings.setTop(0f);
        if (cell.getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.BottomKey))
            paddings.setBottom(cell.getOwnerRow().getRowFormat().getPaddings().getBottom());
        else if (cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.BottomKey))
            paddings.setBottom(cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getBottom());
        else
            paddings.setBottom(0f);
        return paddings;
    }

    /**
     * Method to get cell style
     */
    private String getStyle(CellFormat format) throws Exception {
        WTableCell cell = ObjectSupport.instanceOf(format.getOwnerBase(), WTableCell.class);
        StringBuilderSupport sb = new StringBuilderSupport();

        // The enum's string form, lowercased, is used directly as the CSS value.
        sb.append(StringSupport.concat(StringSupport.concat("vertical-align:", format.getVerticalAlignment().toString().toLowerCase()), ";"));
        // A background is written only when a fore colour, a back colour or a texture is set.
        // Otherwise the cell keeps the page's default background.
        if (ColorSupport.opInequality(format.getForeColor(), ColorSupport.Empty) || format.getTextureStyle().getEnumValue() != TextureStyle.TextureNone.getEnumValue() ||
                ColorSupport.opInequality(format.getBackColor(), ColorSupport.Empty)) {
            sb.append(StringSupport.concat(StringSupport.concat("background-color:", getCellBackground(format)), ";"));
        }
        getBordersStyle(format.getBorders(), format.getOwnerRowFormat().getBorders(), sb, cell);
        return sb.toString();
    }

    /**
     * Method to get cell background.
     */
    private String getCellBackground(CellFormat format) throws Exception {
        float percent = build_TextureStyle(format.getTextureStyle());
        // Byte.toUnsignedInt keeps channels above 127 positive, since Java bytes are signed. The
        // emptiness flags are passed separately so getColorValue can fall back to the other colour
        // or white instead of using an empty colour's components.
        int r = getColorValue(Byte.toUnsignedInt(format.getForeColor().getR()), Byte.toUnsignedInt(format.getBackColor().getR()), percent, format.getForeColor().getIsEmpty(), format.getBackColor().getIsEmpty());
        int g = getColorValue(Byte.toUnsignedInt(format.getForeColor().getG()), Byte.toUnsignedInt(format.getBackColor().getG()), percent, format.getForeColor().getIsEmpty(), format.getBackColor().getIsEmpty());
        int b = getColorValue(Byte.toUnsignedInt(format.getForeColor().getB()), Byte.toUnsignedInt(format.getBackColor().getB()), percent, format.getForeColor().getIsEmpty(), format.getBackColor().getIsEmpty());
        ColorSupport backgroundColor = ColorSupport.fromArgb(r, g, b).clone();
        String s = getColor(backgroundColor.clone());
        return s;
    }

    /**
     * Method to get paragraph background.
     */
    private String getParagraphBackground(WParagraphFormat format) throws Exception {
        float percent = build_TextureStyle(format.getTextureStyle());
        // Same blend as getCellBackground, applied to paragraph shading.
        int r = getColorValue(Byte.toUnsignedInt(format.getForeColor().getR()), Byte.toUnsignedInt(format.getBackColor().getR()), percent, format.getForeColor().getIsEmpty(), format.getBackColor().getIsEmpty());
        int g = getColorValue(Byte.toUnsignedInt(format.getForeColor().getG()), Byte.toUnsignedInt(format.getBackColor().getG()), percent, format.getForeColor().getIsEmpty(), format.getBackColor().getIsEmpty());
        int b = getColorValue(Byte.toUnsignedInt(format.getForeColor().getB()), Byte.toUnsignedInt(format.getBackColor().getB()), percent, format.getForeColor().getIsEmpty(), format.getBackColor().getIsEmpty());
        ColorSupport backgroundColor = ColorSupport.fromArgb(r, g, b).clone();
        String s = getColor(backgroundColor.clone());
        return s;
    }

    /**
     * Method to get the color component value blended from fore and back colors by the texture percent.
     */
    private int getColorValue(int foreColorValue, int backColorValue, float percent, boolean isForeColorEmpty, boolean isBackColorEmpty) throws Exception {
        int colorValue;
        // A solid (100%) texture is the fore colour alone, whether or not the back colour is set.
        if (percent == 100f) {
            colorValue = foreColorValue;
        } else {
            if (isForeColorEmpty) {
                // With no fore colour the shading is drawn over the back colour, or over white
                // (255) when that is empty too. Example: both empty at 25% gives round(255 × 0.75)
                // = round(191.25) = 191.
                if (isBackColorEmpty)
                    colorValue = (int) MathSupport.round((float) 255 * (1f - percent / 100f));
                else
                    colorValue = (int) MathSupport.round((float) backColorValue * (1f - percent / 100f));
            } else if (isBackColorEmpty) {
                // With no back colour only the scaled fore component remains. Example: fore 200 at
                // 25% gives 50.
                colorValue = (int) MathSupport.round((float) foreColorValue * (percent / 100f));
            } else {
                // Both colours set: back + round(fore×p) − round(back×p), a linear blend from back
                // (0%) to fore (100%) with each term rounded on its own. Example: fore 200, back
                // 100, 25% gives 100 + 50 − 25 = 125.
                int backValue = backColorValue + (int) MathSupport.round((float) foreColorValue * (percent / 100f));
                colorValue = backValue;
                colorValue -= (int) MathSupport.round((float) backColorValue * (percent / 100f));
            }
        }
        return colorValue;
    }

    /**
     * Method to get borders style
     */
    private void getBordersStyle(Borders cellBorders, Borders rowBorders, StringBuilderSupport sb, WTableCell ownerCell) throws Exception {
        // Sides are written in the order top, left, right, bottom, which fixes the order of the
        // CSS declarations.
        Border rowBorder = getRowBorder(rowBorders, ownerCell, "top");
        getBorderStyle(cellBorders.getTop(), rowBorder, sb, "top", ownerCell);
        rowBorder = getRowBorder(rowBorders, ownerCell, "left");
        getBorderStyle(cellBorders.getLeft(), rowBorder, sb, "left", ownerCell);
        rowBorder = getRowBorder(rowBorders, ownerCell, "right");
        // The start of a horizontal merge stands for the whole merged range, so its right edge
        // comes from getRightBorderOfHorizontallyMergedCell. The row fallback is still picked by
        // this cell's own position.
        if (ownerCell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
            getBorderStyle(getRightBorderOfHorizontallyMergedCell(ownerCell), rowBorder, sb, "right", ownerCell);
        } else {
            getBorderStyle(cellBorders.getRight(), rowBorder, sb, "right", ownerCell);
        }
        rowBorder = getRowBorder(rowBorders, ownerCell, "bottom");
        // Likewise, a vertical merge start takes its bottom edge from
        // getBottomBorderOfVerticallyMergedCell.
        if (ownerCell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Start.getEnumValue()) {
            getBorderStyle(getBottomBorderOfVerticallyMergedCell(ownerCell), rowBorder, sb, "bottom", ownerCell);
        } else {
            getBorderStyle(cellBorders.getBottom(), rowBorder, sb, "bottom", ownerCell);
        }
    }

    /**
     * Method to get row border
     */
    private Border getRowBorder(Borders borders, WTableCell cell, String side) throws Exception {
        // A null side is mapped to "" so the string switch cannot throw. Any side other than the
        // four names returns null.
        switch (side == null ? "" : side) {
            case "top":
                WTableRow row = cell.getOwnerRow();
                // A row after the first sits under another row, so its top edge is the row's
                // inside Horizontal border. Only the first row uses Top.
                if (row != null && row.getIndexInOwnerCollection() > 0)
                    return borders.getHorizontal();
                else
                    return borders.getTop();
            case "left":
                if (cell.getIndexInOwnerCollection() > 0) {
                    return borders.getVertical();
                } else return borders.getLeft();
            case "right":
                row = cell.getOwnerRow();
                // Only the last cell in the row uses Right. Other cells, or a cell with no owner
                // row, use the inside Vertical border.
                if (row != null && cell.getIndexInOwnerCollection() == row.getCells().getCount() - 1)
                    return borders.getRight();
                else
                    return borders.getVertical();
            case "bottom":
                row = cell.getOwnerRow();
                WTable table = row.getOwnerTable();
                // The owner row is used without a null check here, unlike the top and right cases.
                if (table != null && row.getIndexInOwnerCollection() == table.getRows().getCount() - 1) {
                    return borders.getBottom();
                } else {
                    return borders.getHorizontal();
                }
        }
        return null;
    }

    /**
     * Method to get border style
     */
    private void getBorderStyle(Border cellBorder, Border rowBorder, StringBuilderSupport sb, String suffix, WTableCell cell) throws Exception {
        // A cleared cell border emits border-<side>:none and returns early, so the row border is
        // never consulted for that side.
        if (cellBorder.getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue()) {
            sb.append(StringSupport.concat(StringSupport.concat("border-", suffix), ":none;"));
            return;
        }
        BorderStyle style;
        // The cell's own style wins. The row border is used only when the cell's type is None.
        if (cellBorder.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() && cellBorder.getBorderType().getEnumValue() != BorderStyle.Cleared.getEnumValue()) {
            style = cellBorder.getBorderType();
        } else {
            style = rowBorder.getBorderType();
        }

        // If neither border gives a style, the table border is used. A border whose
        // getHasNoneStyle is true on either level suppresses that fallback, leaving the side
        // without a style declaration. Colour and width follow the same three-level rule below.
        if (style.getEnumValue() != BorderStyle.None.getEnumValue() && style.getEnumValue() != BorderStyle.Cleared.getEnumValue()) {
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(style)), ";"));
        } else if (!cellBorder.getHasNoneStyle() && !rowBorder.getHasNoneStyle()) {
            getCellborderStyleBasedOnTableBorder(cell, suffix, sb);
        }
        ColorSupport color;
        if (ColorSupport.opInequality(cellBorder.getColor(), ColorSupport.Empty)) {
            color = cellBorder.getColor().clone();
        } else {
            color = rowBorder.getColor().clone();
        }

        if (ColorSupport.opInequality(color, ColorSupport.Empty)) {
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-color:"), getColor(color.clone())), ";"));
        } else if (!cellBorder.getHasNoneStyle() && !rowBorder.getHasNoneStyle()) {
            getCellBorderColorBasedOnTableBorder(cell, suffix, sb);
        }
        float lineWidth = 0.0f;
        // Only a positive width counts, so a zero or negative cell width falls through to the row,
        // and then to the table.
        if (cellBorder.getLineWidth() > 0) {
            lineWidth = getLineWidthBasedOnBorderStyle(cellBorder);
        } else if (rowBorder.getLineWidth() > 0) {
            lineWidth = getLineWidthBasedOnBorderStyle(rowBorder);
        }

        if (lineWidth > 0.0f) {
            // Width is also written with the invariant culture, in points.
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-width:"), FloatSupport.toString(lineWidth, CultureInfoSupport.getInvariantCulture())), "pt;"));
        } else if (!cellBorder.getHasNoneStyle() && !rowBorder.getHasNoneStyle()) {
            getCellborderWidthBasedOnTableBorder(cell, suffix, sb);
        }
    }

    /**
     * Method to get cell border style based on table border style.
     */
    private void getCellborderStyleBasedOnTableBorder(WTableCell cell, String suffix, StringBuilderSupport sb) throws Exception {
        WTableRow ownerRow = cell.getOwnerRow();
        WTable ownerTable = ownerRow.getOwnerTable();
        int cellIndex = cell.getIndexInOwnerCollection();
        int rowIndex = ownerRow.getIndexInOwnerCollection();
        switch (suffix == null ? "" : suffix) {
            case "top":
                // The table's outer Top border applies only to the first row, and only when cell
                // spacing is zero or less. With spacing every cell is its own box, so the inside
                // Horizontal border is used even on outer edges. A table border of type None emits
                // nothing.
                if (rowIndex == 0 && ownerTable.getTableFormat().getCellSpacing() <= 0) {
                    if (ownerTable.getTableFormat().getBorders().getTop().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getTop().getBorderType())), ";"));
                    }
                } else {
                    if (ownerTable.getTableFormat().getBorders().getHorizontal().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getHorizontal().getBorderType())), ";"));
                    }
                }
                break;
            case "bottom":
                // Same rule for the last row: outer Bottom only without cell spacing, otherwise
                // the inside Horizontal border.
                if (rowIndex == ownerTable.getRows().getCount() - 1 && ownerTable.getTableFormat().getCellSpacing() <= 0f) {
                    if (ownerTable.getTableFormat().getBorders().getBottom().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getBottom().getBorderType())), ";"));
                    }
                } else {
                    if (ownerTable.getTableFormat().getBorders().getHorizontal().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getHorizontal().getBorderType())), ";"));
                    }
                }
                break;
            case "left":
                // Left and right use the cell's index in its row: outer Left/Right for the
                // first/last cell without spacing, otherwise the inside Vertical border.
                if (cellIndex == 0 && ownerTable.getTableFormat().getCellSpacing() <= 0f) {
                    if (ownerTable.getTableFormat().getBorders().getLeft().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getLeft().getBorderType())), ";"));
                    }
                } else {
                    if (ownerTable.getTableFormat().getBorders().getVertical().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getVertical().getBorderType())), ";"));
                    }
                }
                break;
            case "right":
                if (cellIndex == ownerRow.getCells().getCount() - 1 && ownerTable.getTableFormat().getCellSpacing() <= 0) {
                    if (ownerTable.getTableFormat().getBorders().getRight().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getRight().getBorderType())), ";"));
                    }
                } else {
                    if (ownerTable.getTableFormat().getBorders().getVertical().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", suffix), "-style:"), toBorderStyle(ownerTable.getTableFormat().getBorders().getVertical().getBorderType())), ";"));
                    }
                }
                break;
        }
    }

    /**
     * Method to get cell border color based on table border color.
     */
    private void getCellBorderColorBasedOnTableBorder(WTableCell cell, String suffix, StringBuilderSupport sb) throws Exception {
        WTableRow ownerRow = cell.getOwnerRow();
        WTable ownerTable = ownerRow.getOwnerTable();
        int cellIndex = cell.getIndexInOwnerCollection();
        int rowIndex = ownerRow.getIndexInOwnerCollection();
        switch (suffix == null ? "" : suffix) {
            case "top":
                // Colour uses the same outer-versus-inside border choice as
                // getCellborderStyleBasedOnTableBorder. The two methods must stay in step.
                if (rowIndex == 0 && ownerTable.getTableFormat().getCellSpacing() <= 0) {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getTop(), sb, suffix);
                } else {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getHorizontal(), sb, suffix);
                }
                break;
            case "bottom":
                if (rowIndex == ownerTable.getRows().getCount() - 1 && ownerTable.getTableFormat().getCellSpacing() <= 0) {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getBottom(), sb, suffix);
                } else {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getHorizontal(), sb, suffix);
                }
                break;
            case "left":
                if (cellIndex == 0 && ownerTable.getTableFormat().getCellSpacing() <= 0) {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getLeft(), sb, suffix);
                } else {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getVertical(), sb, suffix);
                }
                break;
            case "right":
                if (cellIndex == ownerRow.getCells().getCount() - 1 && ownerTable.getTableFormat().getCellSpacing() <= 0) {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getRight(), sb, suffix);
                } else {
                    getBorderColor(ownerTable.getTableFormat().getBorders().getVertical(), sb, suffix);
                }
                break;
        }
    }
    /// <summary>
    /// Write border color attribute to HTML
    /// </summary>
    private void getBorderColor(Border border, StringBuilderSupport sb, String borderPos) throws Exception {
        // A set color is written as is. An empty color on a visible border falls back to black,
        // and an empty color with no border type writes nothing.
        if (ColorSupport.opInequality(border.getColor(), ColorSupport.Empty)) {
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-color:"), getColor(border.getColor().clone())), ";"));
        } else if (border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue()) {
            sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-color:"), "#000000"), ";"));
        }
    }

    /**
     * Appends only a border width, taken from the owning table's borders rather than the cell's
     * own. Mapping a null position to a sentinel string lets the switch fall through to no output
     * instead of throwing on a null string; an unknown position also appends nothing.
     */
    private void getCellborderWidthBasedOnTableBorder(WTableCell cell, String borderPos, StringBuilderSupport sb) throws Exception {
        WTableRow row = cell.getOwnerRow();
        WTable table = row.getOwnerTable();
        int cellIndexInRow = cell.getIndexInOwnerCollection();
        int rowIndexInTable = row.getIndexInOwnerCollection();

        switch (borderPos == null ? "string_null_value" : borderPos) {
            case "left":
                // The table's outer left border applies only to the first cell and only when cell
                // spacing is zero or negative. With spacing, every cell edge is an inner edge and
                // uses the vertical inside border.
                if ( cellIndexInRow == 0 && table.getTableFormat().getCellSpacing() <= 0) {
                    if (table.getTableFormat().getBorders().getLeft().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getLeft()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                else {
                    if (table.getTableFormat().getBorders().getVertical().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getVertical()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                break;
            case "right":
                // The last cell in the row gets the table's right border under the same no-spacing
                // rule; every other cell uses the vertical inside border.
                if (cellIndexInRow == row.getCells().getCount() - 1 && table.getTableFormat().getCellSpacing() <= 0) {
                    if (table.getTableFormat().getBorders().getRight().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getRight()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                else {
                    if (table.getTableFormat().getBorders().getVertical().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getVertical()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                break;
            case "top":
                // Rows follow the same rule: the first row uses the top border, and other rows, or
                // any row when cells are spaced, use the horizontal inside border.
                if (rowIndexInTable == 0 && table.getTableFormat().getCellSpacing() <= 0) {
                    if (table.getTableFormat().getBorders().getTop().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getTop()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                else {
                    if (table.getTableFormat().getBorders().getHorizontal().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getHorizontal()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                break;
            case "bottom":
                // Only the last row, with no cell spacing, uses the table's bottom border.
                if (rowIndexInTable == table.getRows().getCount() - 1 && table.getTableFormat().getCellSpacing() <= 0) {
                    if (table.getTableFormat().getBorders().getBottom().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getBottom()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                else {
                    if (table.getTableFormat().getBorders().getHorizontal().getLineWidth() > 0) {
                        sb.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("border-", borderPos), "-width:"), FloatSupport.toString(getLineWidthBasedOnBorderStyle(table.getTableFormat().getBorders().getHorizontal()), CultureInfoSupport.getInvariantCulture())), "pt;"));
                    }
                }
                break;

        }
    }
    /// <summary>
    /// Get Html border line width based on DOCX border line style
    /// </summary>
    private float getLineWidthBasedOnBorderStyle(Border border) throws Exception {
        switch (border.getBorderType().toString()) {
            case "DoubleWave":
            case "Double":
                // Thin double lines are floored at 1.5pt; from 0.75pt up, the width is tripled
                // (0.75 gives 2.25).
                return border.getLineWidth() <= 0.5f ? 1.5f : border.getLineWidth() * 3f;
            case "Triple":
                return border.getLineWidth() * 5f;
            case "ThinThickSmallGap":
            case "ThinThinSmallGap":
                return (float)(border.getLineWidth() + 1.5);
            case "ThickThinMediumGap":
            case "ThinThickMediumGap":
                return border.getLineWidth() * 2f;
            case "ThickThickThinMediumGap":
                return border.getLineWidth() * 3f;
            case "ThinThickLargeGap":
                return (float)(border.getLineWidth() + 2.25);
            case "ThickThinLargeGap":
            case "ThinThickThinLargeGap":
                return border.getLineWidth() * 2f + 3f;
            case "ThinThickThinSmallGap":
                return border.getLineWidth() + 3f;
            default:
                // Single-line and unlisted styles are never narrower than 1pt, so a 0.25pt border
                // is written as 1pt.
                return border.getLineWidth() < 1 ? 1 : border.getLineWidth();
        }
    }
    private String getStyle(WParagraphFormat format, boolean listLevel, boolean ceNastedParagraph, WListFormat firstPara) throws Exception
    {
        StringBuilderSupport styleString = new StringBuilderSupport();
        String textAlign = "left";
        // Only the values listed here change the alignment. Any other value stays "left".
        switch ((byte)(format.getHorizontalAlignment().getEnumValue()))
        {
            case 1:
                textAlign = "center";
                break;
            case 2:
                textAlign = "right";
                break;
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
                textAlign = "justify";
                break;
            case 6:
                // This value becomes right-aligned only for right-to-left paragraphs; otherwise it
                // stays left.
                if (format.getBidi())
                    textAlign = "right";
                break;
        }
        //Append text align style
        styleString.append(StringSupport.concat(StringSupport.concat("text-align:", textAlign), ";"));
        if (format.getKeep())
            styleString.append("page-break-inside:avoid;");
        else
            styleString.append("page-break-inside:auto;");
        if (format.getKeepFollow())
            styleString.append("page-break-after:avoid;");
        else
            styleString.append("page-break-after:auto;");
        // When the flag is off, "avoid" is written rather than "auto".
        if (format.getPageBreakBefore())
            styleString.append("page-break-before:always;");
        else
            styleString.append("page-break-before:avoid;");
        //Get line spacing value
        float spaceValue = format.getLineSpacing();
        LineSpacingRule lineSpacingRule = format.getLineSpacingRule();
        //Append line spacing attribute
        if (Math.abs(spaceValue) > 0 && checkParentFormat(format))
        {
            // Multiple spacing is stored in twelfths. For example, 18 becomes 150% and 12 becomes
            // "normal".
            if (Math.abs(spaceValue) == 12 && lineSpacingRule.getEnumValue() == LineSpacingRule.Multiple.getEnumValue())
                styleString.append(StringSupport.concat("line-height:", "normal;"));
            //In Word line spacing Multiple 1.0 is equivalent to Single which has line - height value : 12.
            else if (lineSpacingRule.getEnumValue() == LineSpacingRule.Multiple.getEnumValue())
                styleString.append(StringSupport.concat("line-height:" + FloatSupport.toString(Math.abs(spaceValue) / 12f * 100f, CultureInfoSupport.getInvariantCulture()), "%;"));
            // At least spacing of 10pt or less is left to the browser.
            else if (lineSpacingRule.getEnumValue() != LineSpacingRule.AtLeast.getEnumValue() || Math.abs(spaceValue) > 10)
                styleString.append(StringSupport.concat(StringSupport.concat("line-height:", FloatSupport.toString(Math.abs(spaceValue), CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        //If contextualSpacing is false(default) - adding top and bottom margin for paragraph.
        if (format.getContextualSpacing() && contextualSpacingChecking() && m_document.getSaveOptions().getUseContextualSpacing())
        {
            styleString.append("margin-top:0pt;");
            styleString.append("margin-bottom:0pt;");
        }
        else
        {
            if (format.getSpaceBeforeAuto())
            {
                styleString.append("-sf-before-space-auto:yes;");
                // Auto spacing is written as a fixed 14pt unless the compatibility option is set,
                // in which case the stored spacing is used. The -sf- marker is written either way.
                if (!m_document.getSettings().getCompatibilityOptions().get(CompatibilityOption.DontUseHTMLParagraphAutoSpacing))
                    styleString.append(StringSupport.concat(StringSupport.concat("margin-top:", XmlConvert.toString(14)), "pt;"));
                else
                    styleString.append(StringSupport.concat(StringSupport.concat("margin-top:", FloatSupport.toString(format.getBeforeSpacing(), CultureInfoSupport.getInvariantCulture())), "pt;"));
            }
            else
                styleString.append(StringSupport.concat(StringSupport.concat("margin-top:", FloatSupport.toString(format.getBeforeSpacing(), CultureInfoSupport.getInvariantCulture())), "pt;"));
            if (format.getSpaceAfterAuto())
            {
                styleString.append("-sf-after-space-auto:yes;");
                if (!m_document.getSettings().getCompatibilityOptions().get(CompatibilityOption.DontUseHTMLParagraphAutoSpacing))
                    styleString.append(StringSupport.concat(StringSupport.concat("margin-bottom:", XmlConvert.toString(14)), "pt;"));
                else
                    styleString.append(StringSupport.concat(StringSupport.concat("margin-bottom:", FloatSupport.toString(format.getAfterSpacing(), CultureInfoSupport.getInvariantCulture())), "pt;"));
            }
            else
                styleString.append(StringSupport.concat(StringSupport.concat("margin-bottom:", FloatSupport.toString(format.getAfterSpacing(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        if (!format.getWordWrap())
            styleString.append("word-break:break-all;");
        WParagraph paragraph1 =  ObjectSupport.instanceOf(format.getOwnerBase(), WParagraph.class);
        WListLevel level=null;
        if (paragraph1 != null && firstPara!=null)
            level = paragraph1.getListLevel(firstPara);
        // List paragraph that is not nested. Its margins come from the list level and paragraph
        // style, not from the format alone.
        if (listLevel && !ceNastedParagraph)
        {
            float marginLeft = 0;
            float textIndent = 0;
            if(paragraph1 != null)
            {
                WParagraphStyle paraStyle =  ObjectSupport.instanceOf(paragraph1.getParaStyle(), WParagraphStyle.class);
                float[] values = paragraph1.getLeftRightMargindAndFirstLineIndent(firstPara, level, paraStyle);
                marginLeft = values[0];
                // For right-to-left Doc and Docx documents, the other side's margin is used as the
                // left margin. The same left/right swap is repeated for every indent below.
                if(format.getBidi() && (format.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue())){
                    marginLeft = values[1];
                }
                
                textIndent = values[2];
            }
            float numberPosition = 0;

            // Character format used for the list number.
            m_currListCharFormat = new WCharacterFormat(paragraph1.getDocument());

            // Builds the list-number formatting from the paragraph mark's formatting and its base.
            // The level's own character formatting is copied in afterwards, so it is applied last.
            m_currListCharFormat.importContainer(paragraph1.getBreakCharacterFormat());
            m_currListCharFormat.copyProperties(paragraph1.getBreakCharacterFormat());
            m_currListCharFormat.applyBase(paragraph1.getBreakCharacterFormat().getBaseFormat());

            // When key 7 is present, the underline is reset and the key is then removed, so the
            // list number carries no underline inherited from the paragraph mark.
            if (m_currListCharFormat.getPropertiesHash().containsKey(7))
            {
                m_currListCharFormat.setUnderlineStyle(UnderlineStyle.None);
                m_currListCharFormat.getPropertiesHash().remove((Integer) 7);
            }

            if (level != null)
                copyCharacterFormatting(level.getCharacterFormat(), m_currListCharFormat);

            // A non-negative indent, or any prefixed list, is written as margin plus text-indent.
            // Non-prefixed lists are also placed inside the list box.
            if (textIndent >= 0 || m_bIsPrefixedList)
            {
                if (!m_bIsPrefixedList)
                    styleString.append("list-style-position:inside;");
                styleString.append(StringSupport.concat(StringSupport.concat("margin-left:", FloatSupport.toString(marginLeft, CultureInfoSupport.getInvariantCulture())), "pt;"));
                styleString.append(StringSupport.concat(StringSupport.concat("text-indent:", FloatSupport.toString(textIndent, CultureInfoSupport.getInvariantCulture())), "pt;"));
            }
            else
            {
                // A negative, hanging indent is written as padding with zero text-indent.
                styleString.append(StringSupport.concat(StringSupport.concat("margin-left:", FloatSupport.toString(marginLeft, CultureInfoSupport.getInvariantCulture())), "pt;"));
                styleString.append(StringSupport.concat(StringSupport.concat("padding-left:", FloatSupport.toString(textIndent, CultureInfoSupport.getInvariantCulture())), "pt;"));
                styleString.append(StringSupport.concat("text-indent:", "0pt;"));
            }
        }
        else if (listLevel)
        {
            float leftIndent = format.getLeftIndent();
             if(format.getBidi() && (format.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue())){
                 leftIndent = format.getRightIndent();
            }
            float marginLeft = leftIndent + format.getFirstLineIndent();
            float textIndent = 0;
            // When the list level exists, its text and number positions replace the paragraph
            // indents.
            if (level != null)
            {
                marginLeft = level.getTextPosition();
                textIndent = level.getNumberPosition();
            }
            styleString.append(StringSupport.concat(StringSupport.concat("margin-left:", FloatSupport.toString(marginLeft, CultureInfoSupport.getInvariantCulture())), "pt;"));
            styleString.append(StringSupport.concat(StringSupport.concat("text-indent:", FloatSupport.toString(textIndent, CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        else
        {
            if (paragraph1 != null  && m_document.getSettings().getIsOptimizedForBrowser()) //maximize browser compatibility when the document is optimized for browser.
            {
                float leftIndent = format.getLeftIndent();
                float firstLineIndent = format.getFirstLineIndent();
                if (format.getBidi() && (format.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue()))
                    leftIndent = format.getRightIndent();
                // A negative left indent is clamped to 0. A first-line indent that would then sit
                // left of zero is pushed back in. For example, left 10 and first-line -18 give
                // left 18; left 0 and first-line -18 also give 18.
                if (leftIndent < 0)
                    leftIndent = 0;
                if (firstLineIndent < 0)      //negative first line indent adjusting the paragraph to show same as in Word document.
                    leftIndent += (leftIndent + firstLineIndent) < 0 ? Math.abs(leftIndent + firstLineIndent) : 0;
                // A zero margin is still written when key 2 is set directly on this format.
                if (leftIndent > 0 || format.hasValue(WParagraphFormat.LeftIndentKey))
                {
                    styleString.append(StringSupport.concat(StringSupport.concat("margin-left:", FloatSupport.toString(leftIndent, CultureInfoSupport.getInvariantCulture())), "pt;"));
                }

            }
            else if (format.hasValueWithParent(WParagraphFormat.LeftIndentKey))
            {
                float leftIndent = format.getLeftIndent();
                 if(format.getBidi() && (format.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue())){
                     leftIndent = format.getRightIndent();
                }
                styleString.append(StringSupport.concat(StringSupport.concat("margin-left:", FloatSupport.toString(leftIndent, CultureInfoSupport.getInvariantCulture())), "pt;"));
            }
            if (format.hasValueWithParent(WParagraphFormat.FirstLineIndentKey))
                styleString.append(StringSupport.concat(StringSupport.concat("text-indent:", FloatSupport.toString(format.getFirstLineIndent(), CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        if (format.hasValueWithParent(WParagraphFormat.RightIndentKey))
        {
            float rightInd = format.getRightIndent();
            if(format.getBidi() && (format.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue() || format.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue())){
                rightInd = format.getLeftIndent();
            }
                styleString.append(StringSupport.concat(StringSupport.concat("margin-right:", FloatSupport.toString(rightInd, CultureInfoSupport.getInvariantCulture())), "pt;"));
        }
        
        // A texture style takes precedence over the plain back color. An empty back color writes
        // no background.
        if (format.getTextureStyle().getEnumValue() != TextureStyle.TextureNone.getEnumValue())
            styleString.append(StringSupport.concat(StringSupport.concat("background-color:", getParagraphBackground(format)), ";"));
        else
        {
            //else write back color for paragraph.
            if (ColorSupport.opInequality(format.getBackColor(), ColorSupport.Empty))
                styleString.append(StringSupport.concat(StringSupport.concat("background-color:", getColor(format.getBackColor().clone())), ";"));
        }
        //Append border style
        return getBordersStyle(format.getBorders(), styleString);
    }

    private boolean contextualSpacingChecking() throws Exception
    {
        if (m_currPara != null && m_currPara.getNextSibling() != null)
        {
            if ((m_currPara.getNextSibling() instanceof WParagraph) && (ObjectSupport.equals(m_currPara.getStyleName(), ObjectSupport.instanceOf(m_currPara.getNextSibling(), WParagraph.class).getStyleName())))
                return true;
            else if (m_currPara.getNextSibling() instanceof WTable)
            {
                WParagraph nextpara = getParagraphFromTable(ObjectSupport.instanceOf(m_currPara.getNextSibling(), WTable.class));
                if (ObjectSupport.equals(m_currPara.getStyleName(), nextpara.getStyleName()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Gets the first paragraph of the table, looking into nested tables of the first cell.
     */
    private WParagraph getParagraphFromTable(WTable table) throws Exception {
        WParagraph para = null;
        if (table.getRows().get(0) != null) {
            WTableCell cell = table.getRows().get(0).getCells().get(0);
            if (cell.getItems().get(0) instanceof WParagraph)
                para = (WParagraph)cell.getItems().get(0);
            else if (cell.getItems().get(0) instanceof WTable)
                para = getParagraphFromTable((WTable)cell.getItems().get(0));
        }
        return para;
    }
    
    /**
     * Extracts the style information from WCharacterFormat and converts it into css style.
     */
    private String getStyle(WCharacterFormat charFormat) throws Exception {
		return getStyle(charFormat, true);
    }

    /**
     * Extracts the style information from WCharacterFormat and converts it into css style.
     */
    private String getStyle(WCharacterFormat charFormat, boolean getverticalAlign) throws Exception {
		StringBuilderSupport style = new StringBuilderSupport();

		// All numbers use the invariant culture, so decimals are written with "." as CSS needs,
		// for example "10.5pt".
		if (charFormat.getCharacterSpacing() != 0) {
		    float spacing = charFormat.getCharacterSpacing();
		    style.append(String.valueOf("letter-spacing:").concat(String.valueOf(spacing)).concat("pt;"));
		}

		if (ColorSupport.opInequality(charFormat.getTextColor(), ColorSupport.Empty)) {
		    style.append(String.valueOf("color:").concat(String.valueOf(getColor(charFormat.getTextColor().clone()))).concat(";"));
		}

		style.append(String.valueOf("font-family:").concat(String.valueOf(charFormat.getFontName())).concat(";"));

		if (charFormat.getFontSize() > 0) {
		    style.append(String.valueOf("font-size:").concat(String.valueOf(FloatSupport.toString(charFormat.getFontSize() , CultureInfoSupport.getInvariantCulture()))).concat("pt;"));
		}

		// Highlight color takes precedence over the text background color.
		if (!(charFormat.getHighlightColor().getIsEmpty()))
		    style.append(String.valueOf("background-color:").concat(String.valueOf(getColor(charFormat.getHighlightColor().clone()))).concat(";"));
		else if (!(charFormat.getTextBackgroundColor().getIsEmpty()))
		    style.append(String.valueOf("background-color:").concat(String.valueOf(getColor(charFormat.getTextBackgroundColor().clone()))).concat(";"));

		style.append(charFormat.getAllCaps() ? "text-transform:uppercase;" : "text-transform:none;");

		// Emboss and outline have no CSS match here, so they are shown as bold.
		if ((charFormat.getBold() || charFormat.getEmboss() || charFormat.getOutLine()))
		    style.append("font-weight:bold;");
		else
		    style.append("font-weight:normal;");

		if (charFormat.getHidden())
		    style.append("display:none;");

		style.append(charFormat.getItalic() ? "font-style:italic;" : "font-style:normal;");

		style.append(charFormat.getSmallCaps() ? "font-variant:small-caps;" : "font-variant:normal;");

        // Sub- and superscript are skipped when the caller turns off vertical alignment.
        if (charFormat.getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue() && getverticalAlign)
            style.append("vertical-align:sub;");
        else if (charFormat.getSubSuperScript().getEnumValue() == SubSuperScript.SuperScript.getEnumValue() && getverticalAlign)
            style.append("vertical-align:super;");

		// Underline and strike-through are written only when there is no current paragraph or its
		// text is not empty.
		if ((m_currPara == null) || (m_currPara != null && !ObjectSupport.equals(m_currPara.getText() , ""))) {
		    if (charFormat.getUnderlineStyle().getEnumValue() != UnderlineStyle.None.getEnumValue()) {
		        style.append("text-decoration: underline;");
		    }
		    else if (charFormat.getUnderlineStyle().getEnumValue() == UnderlineStyle.None.getEnumValue()) {
		        style.append("text-decoration: none;");
		    }

		    // This comes after the underline declaration, so in CSS it overrides it and the run
		    // shows only the line-through.
		    if (charFormat.getDoubleStrike() || charFormat.getStrikeout())
		        style.append("text-decoration: line-through;");
		}

		// A value of 12 under the Multiple rule is single spacing, so nothing is written. For
		// example, 18 gives 18 / 12 * 100 = "line-height:150%;".
		if (m_currPara != null && Math.abs(m_currPara.getParagraphFormat().getLineSpacing()) > 0) {
		    if (Math.abs(m_currPara.getParagraphFormat().getLineSpacing()) != 12 && m_currPara.getParagraphFormat().getLineSpacingRule().getEnumValue() == LineSpacingRule.Multiple.getEnumValue())
		        style.append(String.valueOf("line-height:" + FloatSupport.toString(Math.abs(m_currPara.getParagraphFormat().getLineSpacing()) / 12 * 100 , CultureInfoSupport.getInvariantCulture())).concat("%;"));
		    else if (Math.abs(m_currPara.getParagraphFormat().getLineSpacing()) != 12 && (m_currPara.getParagraphFormat().getLineSpacingRule().getEnumValue() != LineSpacingRule.AtLeast.getEnumValue() || Math.abs(m_currPara.getParagraphFormat().getLineSpacing()) > 10))
		        style.append(String.valueOf("line-height:").concat(String.valueOf(FloatSupport.toString(Math.abs(m_currPara.getParagraphFormat().getLineSpacing()) , CultureInfoSupport.getInvariantCulture()))).concat("pt;"));
		}

        return style.toString();
    }

    /**
     * Sets checkbox size as css style.
     * 
     * @param style
     * @param checkBox
     * @param checkBoxSize
     * @throws Exception 
     */
    private void setCheckBoxSize(String style, WCheckBox checkBox, RefSupport<Float> checkBoxSize) throws Exception {
        // The string is built locally and written as the style attribute, together with the width
        // and height below.
        style = String.valueOf(style).concat(String.valueOf(String.valueOf("-sf-size-type:").concat(String.valueOf(checkBox.getSizeType().toString().toLowerCase())).concat(";")));

        // Auto sizing takes the size from the font size. Other size types use the explicit
        // checkbox size.
        checkBoxSize.setValue(checkBox.getSizeType().getEnumValue() != CheckBoxSizeType.Auto.getEnumValue() ? (float)checkBox.getCheckBoxSize() : checkBox.getCharacterFormat().getFontSize());
        style = String.valueOf(style).concat(String.valueOf(String.valueOf(String.valueOf("width:").concat(String.valueOf(FloatSupport.toString(checkBoxSize.getValue() , CultureInfoSupport.getInvariantCulture()))).concat("pt;"))));
        style = String.valueOf(style).concat(String.valueOf(String.valueOf(String.valueOf("height:").concat(String.valueOf(FloatSupport.toString(checkBoxSize.getValue() , CultureInfoSupport.getInvariantCulture()))).concat("pt;"))));

        if (style.length() > 0) {
            m_writer.writeAttributeString("style", style);
        }
    }

    /**
     * Convert color format to RGB format.
     * 
     * @param color
     * @throws Exception 
     */
    private String getColor(ColorSupport color) throws Exception {
        // The alpha byte is masked off and "X6" pads to six uppercase hex digits. For example,
        // ARGB 0xFF0A0B0C gives "#0A0B0C".
        return String.valueOf("#").concat(String.valueOf(Int32Support.toString((color.toArgb() & 0xffffff) , "X6")));
    }

    /**
     * Convert borders as css style and output.
     * 
     * @param borders Get the border style details
     * @throws Exception 
     */
    @SuppressWarnings("unused")
	private String getBordersStyle(Borders borders, StringBuilderSupport sb) throws Exception {
        // Top and bottom are written only when they differ in type or width from the matching edge
        // of the neighbouring paragraph. A neighbour that is not a paragraph always counts as
        // different.
        WParagraphFormat prevParagraphFormat = null;
        WParagraphFormat nextParagraphFormat = null;
        if (borders.getParentFormat() instanceof WParagraphFormat) {
            WParagraph paragraph = ((WParagraphFormat)borders.getParentFormat()).getOwnerBase() instanceof WParagraph ? (WParagraph)((WParagraphFormat)borders.getParentFormat()).getOwnerBase() : (WParagraph)null;
            if (paragraph != null) {
                if (paragraph.getPreviousSibling() instanceof WParagraph)
                    prevParagraphFormat = ((WParagraph)paragraph.getPreviousSibling()).getParagraphFormat();
                if (paragraph.getNextSibling() instanceof WParagraph)
                    nextParagraphFormat = ((WParagraph)paragraph.getNextSibling()).getParagraphFormat();
            }
        }

        if (prevParagraphFormat == null || prevParagraphFormat.getBorders().getTop().getBorderType().getEnumValue() != borders.getTop().getBorderType().getEnumValue() || prevParagraphFormat.getBorders().getTop().getLineWidth() != borders.getTop().getLineWidth())
            getBorderStyle("top", borders.getTop(), sb);
        getBorderStyle("left", borders.getLeft(), sb);
        getBorderStyle("right", borders.getRight(), sb);
        if (nextParagraphFormat == null || (nextParagraphFormat.getBorders().getBottom().getBorderType().getEnumValue() != borders.getBottom().getBorderType().getEnumValue()) || (nextParagraphFormat.getBorders().getBottom().getLineWidth() != borders.getBottom().getLineWidth()))
            getBorderStyle("bottom", borders.getBottom(), sb);
        // Returns everything in the builder, including text it held before this call.
        return sb.toString();
    }

    /**
     * Checks each border and its format,and output.
     * 
     * @param suffix
     * @param border get the border value
     * @throws Exception 
     */
    private void getBorderStyle(String suffix, Border border, StringBuilderSupport sb) throws Exception {
        // Cleared borders write nothing at all, not even padding.
        if (border.getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue())
            return;

        // A border with a visible type but no color falls back to black.
        if (ColorSupport.opInequality(border.getColor(), ColorSupport.Empty)) {
            sb.append(String.valueOf(String.valueOf(String.valueOf(String.valueOf("border-").concat(String.valueOf(suffix))).concat("-color:")).concat(String.valueOf(getColor(border.getColor().clone()))).concat(";")));
        }
        else if (border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
            sb.append(String.valueOf(String.valueOf(String.valueOf(String.valueOf("border-").concat(String.valueOf(suffix))).concat("-color:")).concat("#000000").concat(";")));

        if (border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || border.getHasNoneStyle())
            sb.append(String.valueOf(String.valueOf(String.valueOf(String.valueOf("border-").concat(String.valueOf(suffix))).concat("-style:")).concat(String.valueOf(toParagraphBorderStyle(border.getBorderType()))).concat(";")));

        if (border.getLineWidth() > 0) {
            // Double borders are widened threefold and the width is never below 1pt. For example,
            // 0.5 Double gives 1.5pt and 0.25 Single gives 1pt.
            float lineWidth = border.getBorderType().getEnumValue() == BorderStyle.Double.getEnumValue() ? border.getLineWidth() * 3 : border.getLineWidth();
            if (lineWidth < 1)
                lineWidth = 1;
            sb.append(String.valueOf(String.valueOf(String.valueOf(String.valueOf("border-").concat(String.valueOf(suffix))).concat("-width:")).concat(String.valueOf(FloatSupport.toString(lineWidth , CultureInfoSupport.getInvariantCulture()))).concat("pt;")));
        }

        if (border.getSpace() > 0)
            sb.append(String.valueOf(String.valueOf(String.valueOf(String.valueOf("padding-").concat(String.valueOf(suffix))).concat(":")).concat(String.valueOf(FloatSupport.toString(border.getSpace() , CultureInfoSupport.getInvariantCulture()))).concat("pt;")));
    }

    /**
     * Convert border style to css style.
     * 
     * @param style
     * @throws Exception 
     */
    @SuppressWarnings("unused")
	private String toBorderStyle(BorderStyle style) throws Exception {
    		 switch (style.toString())
    		{
    			case "None" :
    				return "hidden";
    			case "Single" :
    			case "DashDotStroker" :
    			case "Wave" :
    			case "Thick" :
    			case "Hairline" :
    				return "solid";
    			case "ThinThickLargeGap" :
    				return "double;";
    			case "Double" :
    			case "DoubleWave" :
    			case "ThickThickThinMediumGap" :
    			case "ThinThickMediumGap" :
    			case "ThickThinMediumGap" :
    			case "ThickThinLargeGap" :
    			case "ThinThickThinLargeGap" :
    			case "ThinThinSmallGap" :
    			case "ThinThickSmallGap" :
    			case "ThinThickThinSmallGap" :
    			case "Triple" :
    				return "double";
    			case "Engrave3D" :
    				return "groove";
    			case "Dot" :
    				return "dotted";
    			case "Emboss3D" :
    				return "ridge";
    			case "DashSmallGap" :
    			case "DashLargeGap" :
    			case "DotDotDash" :
    			case "DotDash" :
    				return "dashed";
    			case "Outset" :
    				return "outset";
    			case "Inset" :
    				return "inset";
    			case "Cleared" :
    				return "none";
    			default :
    				return "solid";
    		}
    }

    /**
     * Convert Paragraph border style to css style.
     * 
     * @param style
     * @throws Exception 
     */
    private String toParagraphBorderStyle(BorderStyle style) throws Exception {
    		 switch (style.toString())
    		{
    			case "None" :
    				return "hidden";
    			case "Double" :
    				return "double";

    			case "Inset" :
    				return "inset";
    			case "Dot" :
    				return "dotted";
    			case "DotDotDash" :
    			case "DotDash" :
    			case "DashLargeGap" :
    				return "dashed";
    			case "Outset" :
    				return "outset";
    			case "Cleared" :
    				return "none";
    			default :
    				return "solid";
    		}
    }

    /**
     * Encode the style name and update for stylename starts with digit.
     * 
     * @param name
     * @throws Exception 
     */
    private String encodeName(String name) throws Exception {
        name = StringSupport.trim(name);

        name = checkValidSymbols(name);

        if (StringSupport.startsWith(name , "-"))
            name = StringSupport.remove(name, 0,1);

        // The name must have at least one character after trimming, or this index throws. A
        // leading digit gets a prefix, so "1Heading" becomes "Style_1Heading".
        if (Character.isDigit(name.charAt(0)))
            name = String.valueOf("Style_").concat(String.valueOf(name));

        return name;
    }

    /**
     * Replace the invalid symbols with '_'.
     * 
     * @param name
     * @throws Exception 
     */
    private String checkValidSymbols(String name) throws Exception {
        // Replacing a char swaps every occurrence without changing the length, so the loop bound
        // stays valid. For example, "My Style" becomes "My_Style".
        for (int i = 0, cnt = name.length(); i < cnt; i++) {
            if (!(Character.isLetterOrDigit(name.charAt(i)) || name.charAt(i) == '_'))
                name = StringSupport.replace(name, name.charAt(i), '_');
        }
        return name;
    }

    /**
     *  Method to write empty paragraph span tag.
     * 
     * @param chFormat
     * @throws Exception 
     */
    private void writeEmptyPara(WCharacterFormat chFormat) throws Exception {
        m_writer.writeStartElement("span");
        String style = getStyle(chFormat);

        if (style.length() > 0)
            m_writer.writeAttributeString("style", style);
        // A non-breaking space keeps the empty span from collapsing, so the empty line keeps its
        // height.
        m_writer.writeRaw("&#xa0;");
        m_writer.writeEndElement();
    }

    /**
     * Method to write the text.
     * 
     * @param text
     * @throws Exception 
     */
    private void writeText(String text) throws Exception {
        // The order matters. "&" must be escaped first, or the entities added below would be
        // escaped again. The line break is replaced after "<" so its tag is not escaped.
        text = StringSupport.replace(text, "&", "&amp;");
        if (text.contains(ControlChar.Tab)) {
            text = StringSupport.replace(text, ControlChar.Tab, getTabText());
        }
        text = StringSupport.replace(text, "<", "&lt;");
        text = StringSupport.replace(text, ">", "&gt;");
        // A line break becomes markup, not text, so the raw write below must keep it unescaped.
        text = StringSupport.replace(text, ControlChar.LineBreak, "<br/>");
        text = StringSupport.replace(text, String.valueOf((char)30), "&#8209;");
        text = StringSupport.replace(text, String.valueOf((char)31), "&#xad;");
        text = StringSupport.replace(text, "\"", "&quot;");

        // Raw write, because the text is already escaped by hand above.
        m_writer.writeRaw(DocxSerializator.replaceInvalidSurrogateCharacters(text));
    }

    /**
     * To get the Tab Text.
     * 
     * @throws Exception 
     */
    private String getTabText() throws Exception {
        // A tab is shown as 15 non-breaking spaces and one normal space. This gives it a fixed
        // width that browsers will not collapse, and the last space still lets the line wrap.
        String text = "";

        for (int i = 0; i < 15; i++) {
            text = String.valueOf(text).concat(String.valueOf(ControlChar.NonBreakingSpace));
        }

        text = String.valueOf(text).concat(String.valueOf(ControlChar.Space));

        return text;
    }

    /**
     * To replace the empty space.
     * 
     * @param text
     * @throws Exception 
     */
    private String replaceEmptySpace(String text) throws Exception {
        // Only leading spaces become non-breaking, so HTML keeps the indent. For example, "  ab c"
        // keeps the space inside "ab c". Text made only of spaces has every space replaced.
        if (StringSupport.startsWith(text , ControlChar.Space)) {
            String remainingText = StringSupport.trimStart(text, ' ');
            // The remaining text starts with a non-space, so its first match is right after the
            // leading spaces.
            int startIndex = text.indexOf(remainingText);
            String emptySpace = StringSupport.subString(text, 0, startIndex);

            if (remainingText.length() == 0)
                text = StringSupport.replace(text, ControlChar.Space, ControlChar.NonBreakingSpace);
            else {
                emptySpace = StringSupport.replace(emptySpace, ControlChar.Space, ControlChar.NonBreakingSpace);
                text = String.valueOf(emptySpace).concat(String.valueOf(remainingText));
            }
        }
        return text;
    }

    /**
     * Get the styleInheritance as class attribute.
     * 
     * @param style
     * @throws Exception 
     */
    @SuppressWarnings("unused")
	private String getClassAttr(Style style) throws Exception {
        ListSupport<String> styleHierarchy = new ListSupport<String>(String.class);
        String classAttr = "";

        if (style != null) {
            styleHierarchy.add(style.getName());
            updateStyleHierarchy(style.getBaseStyle() instanceof Style ? (Style)style.getBaseStyle() : (Style)null, styleHierarchy);

            // Names are collected from the style down to its bases, then written in reverse so the
            // base comes first, as in "Base Child".
            for (int i = styleHierarchy.getCount() - 1; i >= 0; i--) {
                classAttr = String.valueOf(classAttr).concat(String.valueOf(encodeName(styleHierarchy.get(i))));
                if (i > 0)
                    classAttr = String.valueOf(classAttr).concat(" ");
            }
        }
        return classAttr;
    }

    /**
     * Updates styles from hierarchy.
     * 
     * @param style
     * @param styleHirarchy
     * @throws Exception 
     */
    private void updateStyleHierarchy(Style style, ListSupport<String> styleHirarchy) throws Exception {
        // Climbing stops at a style with id 0, at a style whose name starts with "Normal", or when
        // there is no base style.
        if (style != null && !(style.getStyleId() == 0) && !StringSupport.startsWith(style.getName() , "Normal")) {
            styleHirarchy.add(style.getName());
            if (style.getBaseStyle() != null)
                updateStyleHierarchy(style.getBaseStyle() instanceof Style ? (Style)style.getBaseStyle() : (Style)null, styleHirarchy);
        }
    }

    /**
     * Checks the parent of paragraph format to decide whether its line spacing is to be applied.
     * @param format WParagraphFormat     
     * @throws Exception 
     */
    private boolean checkParentFormat(WParagraphFormat format) throws Exception {
        // Returns false when the line spacing is not larger than the text it holds. Anything else,
        // including list paragraphs and paragraphs with no text range, returns true.
        if (format.getOwnerBase() != null) {
            if ((format.getOwnerBase().getOwnerBase() instanceof WTableCell) && (format.getOwnerBase() instanceof WParagraph)) {
                WTableCell cell = format.getOwnerBase().getOwnerBase() instanceof WTableCell ? (WTableCell)format.getOwnerBase().getOwnerBase() : (WTableCell)null;
                WParagraph para = format.getOwnerBase() instanceof WParagraph ? (WParagraph)format.getOwnerBase() : (WParagraph)null;
                // If the first item is not a text range, this new range supplies the font size to
                // compare against.
                WTextRange tr = new WTextRange(para.getDocument());
                float rowheight = cell.getOwnerRow().getHeight();
                if (para.getItems().getCount() > 0 && (para.getItems().getFirstItem() instanceof WTextRange))
                    tr = para.getItems().getFirstItem() instanceof WTextRange ? (WTextRange)para.getItems().getFirstItem() : (WTextRange)null;
                // Inside a cell, the row height is compared with the font size of the first run.
                if (rowheight <= tr.getCharacterFormat().getFontSize())
                    return false;
                else
                    return true;
            }
            else if ((format.getOwnerBase().getOwnerBase() instanceof WTextBody) && (format.getOwnerBase() instanceof WParagraph)) {
                {
                    WParagraph para = format.getOwnerBase() instanceof WParagraph ? (WParagraph)format.getOwnerBase() : (WParagraph)null;
                    if (para.getItems().getCount() > 0 && para.getListFormat().getListType().getEnumValue() == ListType.NoList.getEnumValue()) {
                        IEntity ent = para.getItems().getFirstItem();
                        // Skips leading non-text items to reach the first text range, if there is
                        // one.
                        while (ent != null && ent.getNextSibling() != null && !(ent.getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue())) {
                            ent = ent.getNextSibling() instanceof Entity ? (Entity)ent.getNextSibling() : (Entity)null;
                            if (ent instanceof WTextRange)
                                break;
                        }

                        if (ent instanceof WTextRange) {
                            WTextRange tr = ent instanceof WTextRange ? (WTextRange)ent : (WTextRange)null;
                            if (Math.abs(format.getLineSpacing()) <= tr.getCharacterFormat().getFontSize())
                                return false;
                        }
                        else
                            return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Checks the previous para to know whether the open list elements are to be closed.
     * 
     * @param paraLevelNum
     * @throws Exception 
     */
    private void closeList(int paraLevelNum, WParagraph paragraph) throws Exception {
        IEntity preSibling = paragraph.getPreviousSibling();
        if (preSibling != null && preSibling instanceof WParagraph) {
            WParagraph prevPara = (WParagraph)preSibling;
            WListFormat preListFormat = getListFormat(prevPara);
            WListFormat currListFormat = getListFormat(paragraph);

            // All open list levels are closed when the level number or custom style name changes
            // from the previous paragraph.
            if (!(paraLevelNum == preListFormat.getListLevelNumber()) || !ObjectSupport.equals(currListFormat.getCustomStyleName() , preListFormat.getCustomStyleName())) {
                if (listStack.size() > 0)
                    writeEndElement(listStack.size());
            }
        }
        else {
            if (listStack.size() > 0)
                writeEndElement(listStack.size());
        }
    }
	/**
	 * @hide
	 * Writes end elements for up to the specified number of open list levels.
	 * @param levelDiff The number of end elements to write.
	 * @throws Exception 
	 */
	private void writeEndElement(int levelDiff) throws Exception
	{
		// Writing stops once the stack is empty, so a levelDiff larger than the open depth is
		// harmless.
		for (int i = 0; i < levelDiff; i++)
		{
			if (listStack.size() > 0)
			{
				m_writer.writeEndElement();
				m_writer.writeRaw(ControlChar.CrLf);
				listStack.pop();
			}
		}
	}
	private void writeListType(ListPatternType type, WListFormat listFormat) throws Exception
	{
		String strType;
		if (type.getEnumValue() != ListPatternType.Bullet.getEnumValue())
		{
			switch (type.toString())
			{
				case "LowLetter":
					strType = "a";
					break;
				case "UpLetter":
					strType = "A";
					break;
				case "LowRoman":
					strType = "i";
					break;
				case "UpRoman":
					strType = "I";
					break;
				// Number patterns other than letters and roman numerals fall back to decimal.
				default:
					strType = "1";
					break;
			}
		}
		else
		{
			// Bullet glyphs cycle disc, circle, square over levels 0 to 5; deeper levels use disc.
			switch (listFormat.getCurrentListLevel().getLevelNumber())
			{
				case 0:
					strType = "disc";
					break;
				case 1:
					strType = "circle";
					break;
				case 2:
					strType = "square";
					break;
				case 3:
					strType = "disc";
					break;
				case 4:
					strType = "circle";
					break;
				case 5:
					strType = "square";
					break;
				default:
					strType = "disc";
					break;
			}
		}
		m_writer.writeAttributeString("type", strType);
	}
	/**
	 * Returns -1 when the format has no list.
	 */
	private int getLevelNumer(WListFormat listFormat) throws Exception
	{
		if (listFormat.getListType().getEnumValue() != ListType.NoList.getEnumValue())
			return listFormat.getListLevelNumber();
		else
			return -1;
	}
	/**
	 * Bullets always start at 1. For numbered lists, the per-style map keeps the next value for
	 * each level. The first paragraph of a style seeds levels 0 through its own level with StartAt
	 * + 1 and returns its own StartAt. For example, with StartAt 1 it returns 1 and stores 2, so
	 * the next paragraph at that level gets 2.
	 */
	private int getLstStartVal(WListFormat format) throws Exception
	{
		if (format.getCurrentListLevel().getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
			return 1;
		if (!getLists().containsKey(format.getCustomStyleName()))
		{
			DictionarySupport<Integer, Integer> startVal = new DictionarySupport<Integer, Integer>(Integer.class, Integer.class);
			getLists().add(format.getCustomStyleName(), startVal);
			WListLevel level =  format.getCurrentListStyle().getLevels().get(format.getListLevelNumber());
			for (int i = 0; i <= level.getLevelNumber(); i++)
			{
				startVal.add(i, format.getCurrentListStyle().getLevels().get(i).getStartAt() + 1);
			}
			return level.getStartAt();
		}
		else
		{
			DictionarySupport<Integer, Integer> lstStyle = getLists().get(format.getCustomStyleName());
			if (lstStyle.containsKey(format.getListLevelNumber()))
			{
				int startAt = lstStyle.get(format.getListLevelNumber());
				// Deeper levels already tracked restart at 1, so after item 3 at level 0 the next
				// level-1 item counts from 1 again.
				lstStyle.set(format.getListLevelNumber(), lstStyle.get(format.getListLevelNumber()) + 1);
				for (int levelno = format.getListLevelNumber(); lstStyle.containsKey(levelno + 1); levelno++)
				{
					lstStyle.set(levelno + 1, 1);
				}
				return startAt;
			}
			else
			{
				WListLevel level =  format.getCurrentListStyle().getLevels().get(format.getListLevelNumber());
				// A level first reached after the style is known is seeded the same way, so it
				// returns StartAt and stores StartAt + 1.
				lstStyle.add(format.getListLevelNumber(), level.getStartAt() + 1);
				return level.getStartAt();
			}
		}
	}
	/**
	 * Level 0 is reset only on a full restart; other levels are reset unless they are marked
	 * NoRestartByHigher. The reset stores StartAt, so the next call returns StartAt.
	 */
	private void ensureLvlRestart(WListFormat format, boolean fullRestart) throws Exception
	{
		if (m_lists == null)
			return;
		if (!getLists().containsKey(format.getCustomStyleName()))
			return;

		DictionarySupport<Integer, Integer> levels = getLists().get(format.getCustomStyleName());
		// Keys are copied into an array first, so the values are changed only after the key
		// iteration ends. A null key leaves 0 in its slot.
		ICollectionSupport keys = levels.getKeys();
		Iterator enumerator = keys.iterator();
		int count = keys.getCount();
		int[] levelNums = new int[count];
		int index = 0;
		while (enumerator.hasNext())
		{
			Object current = enumerator.next();
			if (current != null)
				levelNums[index] = (int)ObjectSupport.ObjectToPrimitive(current, "int");
			index++;
		}
		for (int i = 0; i < count; i++)
		{
			if (fullRestart || (levelNums[i] != 0 && !format.getCurrentListStyle().getLevels().get(levelNums[i]).getNoRestartByHigher()))
				levels.set(levelNums[i], format.getCurrentListStyle().getLevels().get(levelNums[i]).getStartAt());
		}
	}
	/**
	 * Returns the shading percentage for a texture. Several half-step textures share the value of
	 * an adjacent pattern, and any texture not listed gives 0.
	 */
	private float build_TextureStyle(TextureStyle ts) throws Exception
	{
		switch (ts.toString())
		{
			case "TextureSolid":
				return 100;
			case "Texture95Percent":
				return 95;
			case "Texture97Pt5Percent":
				return 95;
			case "Texture90Percent":
				return 90;
			case "Texture92Pt5Percent":
				return 90;
			case "Texture87Pt5Percent":
				return 87.5f;
			case "Texture85Percent":
				return 85;
			case "Texture80Percent":
				return 80;
			case "Texture82Pt5Percent":
				return 80;
			case "Texture75Percent":
				return 75;
			case "Texture77Pt5Percent":
				return 75;
			case "Texture70Percent":
				return 70;
			case "Texture72Pt5Percent":
				return 70;
			case "Texture65Percent":
				return 65;
			case "Texture67Pt5Percent":
				return 65;
			case "Texture62Pt5Percent":
				return 62.5f;
			case "Texture60Percent":
				return 60;
			case "Texture55Percent":
				return 55;
			case "Texture57Pt5Percent":
				return 55;
			case "Texture50Percent":
				return 50;
			case "Texture52Pt5Percent":
				return 50;
			case "Texture45Percent":
				return 45;
			case "Texture47Pt5Percent":
				return 45;
			case "Texture42Pt5Percent":
				return 40;
			case "Texture40Percent":
				return 40;
			case "Texture37Pt5Percent":
				return 37.5f;
			case "Texture35Percent":
				return 35;
			case "Texture30Percent":
				return 32.5f;
			case "Texture32Pt5Percent":
				return 32.5f;
			case "Texture27Pt5Percent":
				return 27.5f;
			case "Texture25Percent":
				return 27.5f;
			case "Texture20Percent":
				return 20;
			case "Texture17Pt5Percent":
				return 17.5f;
			case "Texture15Percent":
				return 15;
			case "Texture12Pt5Percent":
				return 12.5f;
			case "Texture10Percent":
				return 10;
			case "Texture7Pt5Percent":
				return 5;
			case "Texture5Percent":
				return 5;
			case "Texture2Pt5Percent":
				return 5;
		}
		return 0;
	}
	/**
	 * Paragraphs with no style or the Normal style, and paragraphs whose own format already
	 * resolves a level and list style, use their own list format. Otherwise the style chain is
	 * walked from the named style through its base styles until a level or list style resolves or
	 * the chain ends.
	 */
	private WListFormat getListFormat(WParagraph para) throws Exception
	{
		if (StringSupport.isNullOrEmpty(para.getStyleName()) || ObjectSupport.equals(para.getStyleName(), "Normal"))
			return para.getListFormat();
		if (para.getListFormat().getCurrentListLevel() != null && para.getListFormat().getCurrentListStyle() != null)
		{
			return para.getListFormat();
		}
		else if (!para.getListFormat().getIsEmptyList())
		{
			WListFormat listFormat = new WListFormat(para);
			WParagraphStyle pStyle = null;
			while (listFormat.getCurrentListLevel() == null && listFormat.getCurrentListStyle() == null)
			{
				pStyle = pStyle == null ? ObjectSupport.instanceOf(para.getDocument().getStyles().findByName(para.getStyleName()), WParagraphStyle.class) : pStyle.getBaseStyle();
				if (pStyle != null && pStyle.getListFormat()!= null)
				{
					// The style's level number is used only when it lies in 0..8 and nothing has
					// been set yet. Otherwise the level comes from the first outline level found
					// in the paragraph style chain.
					if (listFormat.getCurrentListLevel() != null || listFormat.getListLevelNumber() != 0 || pStyle.getListFormat().getCurrentListLevel() == null || pStyle.getListFormat().getCurrentListLevel().getLevelNumber() < 0 || pStyle.getListFormat().getCurrentListLevel().getLevelNumber() > 8)
					{
						WParagraphStyle paraStyle = ObjectSupport.instanceOf(para.getParaStyle(), WParagraphStyle.class);
						while (paraStyle != null)
						{
							int outLineLevelNumber = getOutLineLevel(paraStyle.getParagraphFormat());
							if (outLineLevelNumber != -1)
							{
								listFormat.setListLevelNumber(outLineLevelNumber);
								break;
							}
							paraStyle = paraStyle.getBaseStyle();
						}
					}
					else
					{
						listFormat.setListLevelNumber(pStyle.getListFormat().getListLevelNumber());
					}
				}
				else
				{
					break;
				}
				// pStyle is non-null here because a null style leaves the loop above.
				if (listFormat.getCurrentListStyle() == null && !StringSupport.isNullOrEmpty(pStyle.getListFormat().getCustomStyleName()))
				{
					listFormat.applyStyle(pStyle.getListFormat().getCustomStyleName());
				}
			}
			return listFormat;
		}
		return para.getListFormat();
	}
	/**
	 * Level1..Level9 map to 0..8; any other outline level gives -1.
	 */
	private int getOutLineLevel(WParagraphFormat paraFormat) throws Exception
	{
		switch (paraFormat.getOutlineLevel().toString())
		{
			case "Level1":
				return 0;
			case "Level2":
				return 1;
			case "Level3":
				return 2;
			case "Level4":
				return 3;
			case "Level5":
				return 4;
			case "Level6":
				return 5;
			case "Level7":
				return 6;
			case "Level8":
				return 7;
			case "Level9":
				return 8;
		}
		return -1;
	}
	/** @hide */
	private void sortBehindWrapStyleItemByZindex() throws Exception
	{
		// After sorting by z-index, Behind pictures are collected in that order with their negated
		// absolute order index. They are then paired in reverse: for order indexes 1, 2, 3 stored
		// as -1, -2, -3, the first picture gets -3 and the last gets -1.
		m_document.sortByZIndex(true);
		ListSupport<WPicture> behindWrapStyleFloatingItems = new ListSupport<WPicture>(WPicture.class);
		ListSupport<Integer> zOrderIndexes = new ListSupport<Integer>(Integer.class);
		Iterator iterator = (m_document.getFloatingItems().iterator());
		while (iterator.hasNext())
		{
			Entity floatingEntity = (Entity)iterator.next();
			if (floatingEntity instanceof WPicture)
			{
				if (ObjectSupport.instanceOf(floatingEntity, WPicture.class).getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Behind.getEnumValue())
				{
					WPicture picture = ObjectSupport.instanceOf(floatingEntity, WPicture.class);
					int zOrderIndex = Math.abs(picture.getOrderIndex());
					behindWrapStyleFloatingItems.add(picture);
					zOrderIndexes.add(-zOrderIndex);
				}
			}
		}
		int j = zOrderIndexes.getCount() - 1;
		while (behindWrapStyleFloatingItems.getCount() != 0)
		{
			getBehindWrapStyleFloatingItems().add(behindWrapStyleFloatingItems.get(0), zOrderIndexes.get(j));
			behindWrapStyleFloatingItems.removeAt(0);
			j--;
		}
	}
	/**
	 * Ids are written only when navigation ids are enabled and the paragraph has text. Bookmark
	 * keys take the form "level;id", for example "2;nav_Point5".
	 */
	private void createNavigationPoint(WParagraph para) throws Exception
	{
		if (m_hasNavigationId)
		{
			if (!StringSupport.isNullOrEmpty(para.getText()))
			{
				Iterator iterator1 = m_document.getTOC().getValues().iterator();
				while (iterator1.hasNext())
				{
					TableOfContent toc = (TableOfContent)iterator1.next();
					if (m_document.getHasTOC() && !toc.getUseHeadingStyles())
					{
						Iterator iterator4 = toc.getTOCStyles().getKeys().iterator();
						while (iterator4.hasNext())
						{
							int key = (int)iterator4.next();
							Iterator iterator5 = toc.getTOCStyles().get(key).iterator();
							while (iterator5.hasNext())
							{
								WParagraphStyle tocStyle = (WParagraphStyle)iterator5.next();
								if (ObjectSupport.equals(tocStyle.getName(), para.getStyleName()))
								{
									if (key <= m_document.getSaveOptions().getEPubHeadingLevels())
									{
										String navigationPt = getNavigationPoint();
										m_writer.writeAttributeString("id", navigationPt);
										m_bookmarks.add(StringSupport.format("{0};{1}",key,navigationPt), getParagraphText(para.getText()));
										break;
									}
								}
							}
						}
						continue;
					}
					else
					{
						if (checkHeadingStyle(para.getStyleName()))
						{
							int level = getHeadingLevel(para.getStyleName());
							if (level <= m_document.getSaveOptions().getEPubHeadingLevels())
							{
								String navigationPt = getNavigationPoint();
								m_writer.writeAttributeString("id", navigationPt);
								m_bookmarks.add(StringSupport.format("{0};{1}",Int32Support.toString(level, CultureInfoSupport.getInvariantCulture()),navigationPt), getParagraphText(para.getText()));
							}
						}
					}
				}
			}
		}
	}
	private boolean checkHeadingStyle(String styleName) throws Exception
	{
		boolean isHeadingStylePresent = false;
		String[] m_headingStyles = this.m_headingStyles;
		for (String heading : m_headingStyles)
		{
			// The style name is lowercased with spaces removed and matched by substring, so
			// "Heading 1" matches an entry "heading".
			String paraHeading = StringSupport.replace(styleName.toLowerCase(), " ", "");
			if (paraHeading.contains(heading))
			{
				isHeadingStylePresent = true;
				break;
			}
		}
		return isHeadingStylePresent;
	}
	/**
	 * Line breaks are removed so the bookmark text stays on one line.
	 */
	private String getParagraphText(String text) throws Exception
	{
		text = StringSupport.replace(text, ControlChar.LineBreak, "");
		return text;
	}
	/**
	 * Text after the first comma or plus is dropped, then every digit before the first underscore
	 * is joined. "Heading 2,H2" gives 2 and "Heading 1+Bold" gives 1. A name with no digits throws
	 * NumberFormatException.
	 */
	private int getHeadingLevel(String p) throws ParseException, Exception
	{
		if(p.contains(","))
			p = p.split(StringSupport.charAltsToRegex(new char[]{ ',' }), -1)[0];
		if(p.contains("+"))
			p = p.split(StringSupport.charAltsToRegex(new char[]{ '+' }), -1)[0];
		char[] num=StringSupport.toCharArray(p);
		String number = "";
		OutSupport<Integer> result = new OutSupport<Integer>(Integer.class);
		for(char ch : num)
		{
			if(ch == '_')
				break;
			else if (Int32Support.tryParse(StringSupport.format(CultureInfoSupport.getInvariantCulture(), String.valueOf(ch)), result))
				number = StringSupport.concat(number,Int32Support.toString(result.getValue(), CultureInfoSupport.getInvariantCulture()));
			else
				result.getValue();
		}
		return Integer.parseInt(number);
	}
	/** @hide */
	String getNavigationPoint() throws Exception
	{
		// Each call yields a new id: nav_Point0, nav_Point1, and so on.
		return String.valueOf("nav_Point").concat(String.valueOf(m_nameID++));
	}

}
