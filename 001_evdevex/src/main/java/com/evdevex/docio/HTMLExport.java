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

public class HTMLExport {
    
    private static final String DEF_HYPHEN = "-";    
    private static final char DEF_NONBREAK_HYPHEN = '\u001e';
    private static final char DEF_SOFT_HYPHEN = '\u001f';

    private XmlWriterSupport m_writer;    
    private String m_fileNameWithoutExt;

    private String m_destFolder;
    private String m_imagesFolder;
    private String m_imageRelativePath;        
    private int m_imgCounter;
    private int m_currListLevel = -1;
    private StackSupport<Integer> listStack;
    private StackSupport<WField> m_fieldStack;
    private boolean isKeepValue = false;
    private boolean m_bImagesFolderCreated;

    private DictionarySupport<Integer, WFootnote> m_footnotes;
    private DictionarySupport<Integer, WFootnote> m_endnotes;
    private int m_footnoteSecIndex;
    private DictionarySupport<String, DictionarySupport<Integer, Integer>> m_lists;
    private String m_ftntAttrStr;
    private String m_ftntString;
    
    private boolean m_bUseAbsolutePath;
    private boolean m_bSkipFieldItem;
    private boolean m_bSkiPageRefFieldItem;
    private boolean m_bIsFieldCode;
    private WParagraph m_currPara;
    private boolean m_bIsFirstSection;
    private DictionarySupport<String, String> m_stylesColl;
    private WordDocument m_document;
    private String m_prefixedValue;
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
        m_destFolder = StringSupport.concat(new File(fileName).getParent(),"\\");
        // A bare file name has no parent directory, so output and images go to the working
        // directory instead.
        if (ObjectSupport.equals(m_destFolder, "\\"))
            m_destFolder = StringSupport.concat(System.getProperty("user.dir"),"\\");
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
        m_normalStyle = (WParagraphStyle)ObjectSupport.instanceOf(doc.getStyles().findByName("Normal"), WParagraphStyle.class);
        if (m_normalStyle == null)
            m_normalStyle = (WParagraphStyle)ObjectSupport.instanceOf(doc.getStyles().findByName("normal"), WParagraphStyle.class);

        try (FileStreamSupport fs = new FileStreamSupport(fileName, FileMode.OpenOrCreate, FileAccess.ReadWrite))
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

        	for (Object fontFileObj : fontFiles)
        	{
        		String fontFile = (String)fontFileObj;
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
}
