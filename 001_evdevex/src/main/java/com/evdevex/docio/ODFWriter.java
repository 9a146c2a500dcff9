/*
 * Builds an OpenDocument text package in memory and saves it as a zip archive. Each part
 * (mimetype, manifest, meta, settings, styles, content) is written into its own
 * MemoryStreamSupport and added to the shared ZipArchive under a fixed entry name, and
 * saveDocument then writes the archive out. The XML parts are written through m_writer, which
 * createWriter replaces whenever a part starts, so a caller must finish one part before starting
 * the next; styles.xml and content.xml are split into start, middle and end calls that the caller
 * puts in order. Body text is written by walking the document's items in order, and list nesting
 * is rebuilt from a stack of level numbers passed by reference from one paragraph to the next.
 * serializeDocIOContent stores the document in m_document, and the manifest, the table of contents
 * and picture links read it, so images reach the manifest only if the manifest is written after
 * the body.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.compression.zip.ZipArchive;
import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.TimeSpanSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.io.FileAttributes;
import com.evdevex.javahelper.system.io.FileMode;
import com.evdevex.javahelper.system.io.FileStreamSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.io.StreamWriterSupport;
import com.evdevex.javahelper.system.text.UTF8EncodingSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSettingsSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

import java.nio.charset.Charset;
import java.util.Map;

class ODFWriter 
{
    /**
     * The XML writer for the part being built. createWriter replaces it at the start of each XML
     * part, so the other serialize methods write into whichever part was started last. The methods
     * that check it throw NullPointerException when no part has been started yet.
     */
    private XmlWriterSupport m_writer;
    /**
     * Collects every part as a named entry until saveDocument writes them out. It is created with
     * the instance; dispose closes it and sets it to null, and after that any add or save fails
     * with NullPointerException.
     */
    private ZipArchive m_archieve = new ZipArchive();
    /**
     * The document given to serializeDocIOContent, and null until that call. While it is null the
     * manifest lists no images and serializePicture leaves rId links as they are. A paragraph with
     * a TOC mark needs it to be set before it is written, because its TOC styles are read from
     * here.
     */
    private ODocument m_document;
    /**
     * The style collection last passed to serializeODFStyles.
     */
    private ODFStyleCollection m_odfStyles;
    /**
     * Created by the first getDateFormat call and reused after that; null until then.
     */
    private DictionarySupport<String, String> m_dateFormat;
    
    /**
     * Needs no setup: the archive comes from its field initializer, and createWriter makes a
     * writer for each part.
     */
    public ODFWriter() throws Exception 
    {
    	
    }
    
    /**
     * Makes a writer over the given stream with UTF-8 text encoding. The caller stores the result
     * in m_writer. The stream is not closed here, so once the writer is flushed its bytes can be
     * handed to the archive.
     */
    private XmlWriterSupport createWriter(StreamSupport data) throws Exception
    {

        XmlWriterSettingsSupport settings = new XmlWriterSettingsSupport();
        Charset Utf8 = new UTF8EncodingSupport(false);
        settings.setEncoding(Utf8);
        XmlWriterSupport writer = XmlWriterSupport.create(data, settings); 
        // The XML declaration is written by hand as a processing instruction so that it carries
        // standalone="yes". It has to be the first thing written to the stream.
        writer.writeProcessingInstruction("xml", "version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"");
        return  writer;
    }
    
    /**
     * Writes the archive to a file that FileMode.Create makes or overwrites, then closes the
     * archive and the file stream. It then calls dispose, so the instance cannot add parts or save
     * again. Every part must already be in the archive when this is called.
     */
    void saveDocument(String fileName) throws Exception
    {
        FileStreamSupport stream = new FileStreamSupport(fileName, FileMode.Create);
        // The file overload passes true as the second argument to save, while the stream overload
        // passes false.
        m_archieve.save(stream, true);
        m_archieve.close();
        stream.close();
        // Releasing the archive and writer here means the instance cannot be used after a save to
        // a file.
        dispose();
    }
    
    /**
     * Writes the archive to a stream that the caller owns. Unlike the file overload, it closes
     * only the archive and does not call dispose; the stream stays open for the caller to read or
     * close.
     */
    void saveDocument(StreamSupport stream) throws Exception 
    { 
        m_archieve.save(stream, false);
        m_archieve.close();       
    }
    
    /**
     * Builds META-INF/manifest.xml in a fresh stream. It writes one file-entry for the package
     * root with the text-document media type, one for each of the four fixed XML parts, and then
     * one for each image in m_document. The bytes of each listed image are also added to the
     * archive under the same path, unless an entry with that name is already there. Because it
     * reads m_document, call it after serializeDocIOContent if images are to be listed.
     */
    void serializeDocumentManifest() throws Exception
    {
        // An empty entry named META-INF/ stands for the folder that manifest.xml is added into at
        // the end of this method.
        m_archieve.addItem("META-INF/",new MemoryStreamSupport(), true, FileAttributes.Archive);
        MemoryStreamSupport stream = new MemoryStreamSupport();
        // Replaces m_writer. Any part still being written through the old writer must already have
        // been finished and added to the archive.
        m_writer = createWriter(stream);
        // Passing the namespace URI with the manifest prefix binds that prefix on the root, so the
        // file-entry elements and their attributes below can use it without a URI of their own.
        m_writer.writeStartElement("manifest", "manifest", "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0");
        m_writer.writeStartElement("manifest", "file-entry", null);
        // The entry for the package root carries the package's own media type, the same string the
        // mimetype part holds.
        m_writer.writeAttributeString("manifest", "full-path", null, "/");
        m_writer.writeAttributeString("manifest", "media-type", null, "application/vnd.oasis.opendocument.text");
        m_writer.writeEndElement();
        m_writer.writeStartElement("manifest", "file-entry", null);
        m_writer.writeAttributeString("manifest", "full-path", null, "styles.xml");
        m_writer.writeAttributeString("manifest", "media-type", null, "text/xml");
        m_writer.writeEndElement();        
        m_writer.writeStartElement("manifest", "file-entry", null);
        m_writer.writeAttributeString("manifest", "full-path", null, "content.xml");
        m_writer.writeAttributeString("manifest", "media-type", null, "text/xml");
        m_writer.writeEndElement();
        m_writer.writeStartElement("manifest", "file-entry", null);
        m_writer.writeAttributeString("manifest", "full-path", null, "settings.xml");
        m_writer.writeAttributeString("manifest", "media-type", null, "text/xml");
        m_writer.writeEndElement();
        m_writer.writeStartElement("manifest", "file-entry", null);
        m_writer.writeAttributeString("manifest", "full-path", null, "meta.xml");
        m_writer.writeAttributeString("manifest", "media-type", null, "text/xml");
        m_writer.writeEndElement();
        
        // Images are listed only when the body was written for a document that has at least one
        // image. Otherwise the manifest ends after the five fixed entries.
        if(m_document != null && m_document.getDocumentImages() != null && m_document.getDocumentImages().getCount() > 0)
        {   
          for (Map.Entry<String, ImageRecord> image : m_document.getDocumentImages()) {
            String imagePath = "";
            ImageRecord imageRecord = image.getValue();
            // A key that maps to a null record gets a path here but no file-entry and no archive
            // entry, because both are written only in the else branch.
            if (imageRecord == null)
            {
                imagePath = StringSupport.concat("media/image", "0.jpeg");
        	}
            else
            {
    	        // The extension starts as .wmf for a metafile and .jpeg otherwise, and is replaced
    	        // by the first ImageFormat the record matches. A format outside this chain keeps
    	        // the starting value.
    	        String extension = imageRecord.getIsMetafile() ? ".wmf" : ".jpeg";
                if (imageRecord.getImageFormat().equals(ImageFormat.Bmp))
                {
                    extension = ".bmp";
                }
              
                else if (imageRecord.getImageFormat().equals(ImageFormat.Emf))
                {
                    extension = ".emf";
                }
              
                else if (imageRecord.getImageFormat().equals(ImageFormat.Exif))
                {
                    extension = ".exif";
                }
               
                else if (imageRecord.getImageFormat().equals(ImageFormat.Gif))
                {
                    extension = ".gif";
                }
             
                else if (imageRecord.getImageFormat().equals(ImageFormat.Icon))
                {
                    extension = ".ico";
                }
              
                else if (imageRecord.getImageFormat().equals(ImageFormat.Jpeg))
                {
                    extension = ".jpeg";
                }
             
                else if (imageRecord.getImageFormat().equals(ImageFormat.MemoryBmp))
                {
                    extension = ".bmp";
                }
             
                else if (imageRecord.getImageFormat().equals(ImageFormat.Png))
                {
                    extension = ".png";
                }
               
                else if (imageRecord.getImageFormat().equals(ImageFormat.Tiff))
                {
                    extension = ".tif";
                }
                
                else if (imageRecord.getImageFormat().equals(ImageFormat.Wmf))
                {
                    extension = ".wmf";
                }
                // The path joins media/image, the map key with every rId removed, and the
                // extension. For key rId5 with a Png record, the replace gives 5, so the path is
                // media/image5.png.
                imagePath = StringSupport.concat(StringSupport.concat("media/image", StringSupport.replace(image.getKey(), "rId", "")), extension);
                m_writer.writeStartElement("manifest", "file-entry", null);
                m_writer.writeAttributeString("manifest", "full-path", null, imagePath);
                // The media type is image/ plus the extension without its leading dot, so .png
                // gives image/png and .tif gives image/tif.
                m_writer.writeAttributeString("manifest", "media-type", null, StringSupport.concat("image/",extension.substring(1)));
                m_writer.writeEndElement();
                // Looks the path up with forward slashes so that an image already stored under
                // that name is not added twice. A result of -1 from find means there is no such
                // entry yet.
                if (m_archieve.find(StringSupport.replace(imagePath, "\\", "/")) == -1)
                {
                    // The image bytes are wrapped in a new memory stream and stored under the path
                    // the manifest names, so the manifest and the archive list the same files.
                    m_archieve.addItem(imagePath, new MemoryStreamSupport(imageRecord.getImageBytes()), false, FileAttributes.Archive);
                }
            }
        }
        } 
        // Closes the manifest root opened above. The flush then pushes any buffered XML into the
        // stream before the stream is handed to the archive.
        m_writer.writeEndElement();
        m_writer.flush();
        // Added last, after any image entries created in the loop.
        m_archieve.addItem("META-INF/manifest.xml",stream,false, FileAttributes.Archive);
    }

    /**
     * Writes the mimetype entry as the bare media type string in UTF-8, with no XML declaration
     * and no line break.
     */
    void serializeMimeType() throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        StreamWriterSupport writer = new StreamWriterSupport(stream, new UTF8EncodingSupport(false));
        writer.write("application/vnd.oasis.opendocument.text");
        // Without the flush the text could still sit in the writer's buffer when the stream is
        // added to the archive.
        writer.flush();
        m_archieve.addItem("mimetype", stream, false, FileAttributes.Archive);
    }

    /**
     * Adds a stream the caller has already filled as content.xml. It neither closes nor flushes
     * m_writer, so the stream must already hold the finished XML; serializeContentEnd is the
     * method that closes the root itself.
     */
    void serializeContent(MemoryStreamSupport stream) throws Exception
    {
        m_archieve.addItem("content.xml", stream, false, FileAttributes.Archive);
    }
    
    /**
     * Writes meta.xml as just its root element with the office, dc and xlink namespace
     * declarations. No metadata elements are written.
     */
    void serializeMetaData() throws Exception
    {
       MemoryStreamSupport stream = new MemoryStreamSupport();
       m_writer = createWriter(stream);
       // Passing the namespace URI binds the office prefix on the root; the xmlns attributes that
       // follow declare each prefix explicitly.
       m_writer.writeStartElement("office", "document-meta", "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
       m_writer.writeAttributeString("xmlns", "office", null, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
       m_writer.writeAttributeString("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
       m_writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
       m_writer.writeEndElement();
       // Flushed before the stream is added, so the closed root reaches the stream.
       m_writer.flush();
       m_archieve.addItem("meta.xml",stream,false, FileAttributes.Archive);
    }
    
    /**
     * Writes settings.xml as a root element that carries namespace declarations and no settings
     * entries, then adds it to the archive.
     */
    void serializeSettings() throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        m_writer.writeStartElement("office", "document-settings", "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        m_writer.writeAttributeString("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");
        m_writer.writeAttributeString("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
        m_writer.writeAttributeString("xmlns", "onfig", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
        m_writer.writeAttributeString("xmlns", "db", null, "urn:oasis:names:tc:opendocument:xmlns:database:1.0");
        m_writer.writeAttributeString("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
        m_writer.writeAttributeString("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
        m_writer.writeAttributeString("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
        m_writer.writeAttributeString("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");
        m_writer.writeAttributeString("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
        m_writer.writeAttributeString("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
        m_writer.writeAttributeString("xmlns", "office", null, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        m_writer.writeAttributeString("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
        m_writer.writeAttributeString("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");
        m_writer.writeAttributeString("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
        m_writer.writeAttributeString("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
        m_writer.writeAttributeString("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
        m_writer.writeAttributeString("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");
        m_writer.writeAttributeString("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
        m_writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
        m_writer.writeAttributeString("xmlns", "xhtml", null, "http://www.w3.org/1999/xhtml");
        m_writer.writeEndElement();
        m_writer.flush();
        m_archieve.addItem("settings.xml", stream,false, FileAttributes.Archive);
    }
    
    /**
     * Starts content.xml. It makes a new stream and writer, opens the office:document-content root
     * with its namespace declarations, and leaves the root open. Pass the returned stream to
     * serializeContentEnd once everything that belongs inside the root has been written through
     * m_writer. Starting any other part in between would replace m_writer and cut this one off.
     */
    MemoryStreamSupport serializeContentNameSpace() throws Exception
    {
       MemoryStreamSupport stream = new MemoryStreamSupport();
       m_writer = createWriter(stream);
       // The root is opened with the office namespace, and the xmlns attributes below declare
       // every prefix that later style and body elements use.
       m_writer.writeStartElement("office", "document-content", "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
       m_writer.writeAttributeString("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");
       m_writer.writeAttributeString("xmlns", "office", null, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
       m_writer.writeAttributeString("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
       m_writer.writeAttributeString("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
       m_writer.writeAttributeString("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
       m_writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
       m_writer.writeAttributeString("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
       m_writer.writeAttributeString("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
       m_writer.writeAttributeString("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
       m_writer.writeAttributeString("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
       m_writer.writeAttributeString("xmlns", "of", null, "urn:oasis:names:tc:opendocument:xmlns:of:1.2");
       m_writer.writeAttributeString("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");
       m_writer.writeAttributeString("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
       m_writer.writeAttributeString("xmlns", "onfig", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
       m_writer.writeAttributeString("xmlns", "db", null, "urn:oasis:names:tc:opendocument:xmlns:database:1.0");
       m_writer.writeAttributeString("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
       m_writer.writeAttributeString("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");
       m_writer.writeAttributeString("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
       m_writer.writeAttributeString("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
       m_writer.writeAttributeString("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");
       m_writer.writeAttributeString("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
       m_writer.writeAttributeString("xmlns", "xhtml", null, "http://www.w3.org/1999/xhtml");
       // The stream is returned without a flush. serializeContentEnd flushes it after the root is
       // closed.
       return stream;
    }
    
    /**
     * Closes one element. That element is the content root only if every element opened since
     * serializeContentNameSpace has been closed. It then flushes the writer and adds the stream as
     * content.xml.
     */
    void serializeContentEnd(MemoryStreamSupport stream) throws Exception
    {
        m_writer.writeEndElement();
        m_writer.flush();
        m_archieve.addItem("content.xml", stream, false, FileAttributes.Archive);
    }
    
    /**
     * Opens office:body and leaves it open. serializeDocIOContent calls this and closes the
     * element with its last writeEndElement.
     */
    void serializeBodyStart() throws Exception
    {
        m_writer.writeStartElement("office", "body", null);
    }
    
    /**
     * Writes the paragraphs and tables of a header or footer into the element that its caller has
     * opened. The list state is local, so a list cannot carry over from the body or from another
     * header. Any list still open after the last item is closed before returning, so the caller's
     * element stays balanced.
     */
    void serializeHeaderFooterContent(HeaderFooterContent headerFooter) throws Exception
    {
    	// null means no list is open. serializeList creates the stack when the first list
    	// paragraph arrives.
    	StackSupport<Integer> listStack = null;
        String m_previousParaListStyleName = "";
        for (int i = 0; i < headerFooter.getChildItems().getCount(); i++)
        {
            OTextBodyItem textItem = headerFooter.getChildItems().get(i);
            if (textItem instanceof OParagraph)
            {
                OParagraph paragraph = (OParagraph)textItem;
                // The locals are wrapped in RefSupport so that serializeOParagraph can replace the
                // stack or the previous list style name. Both are read back after the call;
                // without the read-back, a list opened or closed by this paragraph would be lost.
                RefSupport<StackSupport<Integer>> listStackRef = new RefSupport<StackSupport<Integer>>(listStack);
                RefSupport<String> previousParaListStyleNameRef = new RefSupport<String>(m_previousParaListStyleName);
                serializeOParagraph(paragraph, listStackRef, previousParaListStyleNameRef);
                listStack = listStackRef.getValue();
                m_previousParaListStyleName = previousParaListStyleNameRef.getValue();
            }
            // Separate ifs rather than else-if, so an item that is both an OParagraph and an
            // OTable would be written twice.
            if (textItem instanceof OTable)
            {
            	OTable tab = ObjectSupport.instanceOf(textItem,OTable.class);
                  // serializeTables takes a list, so the single table is wrapped in a one-element
                  // list.
                  ListSupport<OTable> table = new ListSupport<OTable>(OTable.class); 
                  table.add(tab);
              serializeTables(table);
            }
        }
        // Closes every list level left open by the last paragraphs, so that the enclosing header
        // or footer element can be closed correctly.
        if (listStack != null && listStack.size() > 0)
        {
            serializeEndList(new RefSupport<StackSupport<Integer>>(listStack));
        }
    }
    
    /**
     * Writes office:body and office:text for the given document, and stores the document in
     * m_document for later methods. Items are written in order. Section boundaries wrap runs of
     * items in text:section, and a table closes any open list before it starts. A list still open
     * at the end of a section or at the end of the body is closed so that the element nesting
     * balances.
     */
    void serializeDocIOContent(ODocument document) throws Exception
    {
        m_document = document;
        serializeBodyStart();
        StackSupport<Integer> listStack = null;
        m_writer.writeStartElement("office", "text", null);
        // Soft page breaks are switched on for the text element; serializeOParagraph writes
        // text:soft-page-break elements after pictures that follow a page or column break.
        m_writer.writeAttributeString("text", "use-soft-page-breaks", null, "true");
        String m_previousParaListStyleName = "";
        
        // The item count is read again on each pass, and the items are written strictly in body
        // order.
        for (int i = 0; i < document.getBody().getTextBodyItems().getCount(); i++)
        {
            OTextBodyItem textItem = document.getBody().getTextBodyItems().get(i);
            // An item flagged as first of its section opens text:section before its own content.
            // The section is named from Sect and the section style name, and uses that same style
            // name. It stays open until an item flagged as last of its section.
            if (textItem.getIsFirstItemOfSection())
            {
                m_writer.writeStartElement("text", "section", null);
                m_writer.writeAttributeString("text", "name", null, StringSupport.concat("Sect", MatchSupport.mk(textItem.getSectionStyleName(), "\\d+").getValue()));
                m_writer.writeAttributeString("text", "style-name", null, textItem.getSectionStyleName());
            }
            if (textItem instanceof OParagraph)
            {
                OParagraph paragraph = (OParagraph)textItem;
                RefSupport<StackSupport<Integer>> listStackRef = new RefSupport<StackSupport<Integer>>(listStack);
                RefSupport<String> previousParaListStyleNameRef = new RefSupport<String>(m_previousParaListStyleName);
                serializeOParagraph(paragraph, listStackRef, previousParaListStyleNameRef);
                listStack = listStackRef.getValue();
                m_previousParaListStyleName = previousParaListStyleNameRef.getValue();
            }
            if (textItem instanceof OTable)
            {
                 // A table ends any open list, as a paragraph without a list style does; a
                 // text:list-item holds no table.
                 if (listStack != null && listStack.size() > 0)
                 {
                     serializeEndList(new RefSupport<StackSupport<Integer>>(listStack));
                     // The stack and style name are reset rather than just cleared, so the next
                     // list paragraph starts a new text:list with its own style instead of being
                     // compared with the list that just ended.
                     listStack = null;
                     m_previousParaListStyleName = "";
                 }
            	 OTable tab = ObjectSupport.instanceOf(textItem,OTable.class);
                 ListSupport<OTable> table = new ListSupport<OTable>(OTable.class); 
                 table.add(tab);
                 serializeTables(table);

            }
            // Closes the section. An open list is ended first because text:list elements opened
            // inside the section must close before it. An item can be both first and last of a
            // section, which puts a section around that single item.
            if (textItem.getIsLastItemOfSection())
            {
                if (listStack != null && listStack.size() > 0)
                {
                    serializeEndList(new RefSupport<StackSupport<Integer>>(listStack));
                    listStack = null;
                    m_previousParaListStyleName = "";
                }
                m_writer.writeEndElement();
            }
        }
        // A list still open after the last item is closed here, so that office:text can be closed
        // next.
        if (listStack != null && listStack.size() > 0)
        {
            RefSupport<StackSupport<Integer>> listStackRef = new RefSupport<StackSupport<Integer>>(listStack);
            serializeEndList(listStackRef);
            listStack = listStackRef.getValue();
        }
        // These close office:text and then office:body, in that order.
        m_writer.writeEndElement();
        m_writer.writeEndElement();
    }
    
    /**
     * Brings the text:list and text:list-item nesting in line with the paragraph's list style and
     * level before the paragraph itself is written. listStack holds level numbers, with the
     * current level on top, and m_previousParaListStyleName holds the style of the open list. On
     * return the innermost open element is the text:list-item the paragraph goes into; for a
     * paragraph without a list style, no list element is open.
     */
    private void serializeList(OParagraph paragraph, RefSupport<StackSupport<Integer> > listStack, RefSupport <String> m_previousParaListStyleName) throws Exception
    {
        if (!StringSupport.isNullOrEmpty(paragraph.getListStyleName()))
        {
            // No list is open: remember the style and open a new list nested down to this
            // paragraph's level.
            if (listStack.getValue() == null)
            {
                m_previousParaListStyleName.setValue(paragraph.getListStyleName());
                serializeListStartStyle(listStack, paragraph);
            }
            else if (ObjectSupport.equals(paragraph.getListStyleName(), m_previousParaListStyleName.getValue()))
            {
                // Same style as the open list: the paragraph level is compared with the level on
                // top of the stack to choose between a sibling item, climbing out, or nesting
                // deeper.
                int lastListLevelNumber = listStack.getValue().peek();
                int currentParaListLevelNumber = paragraph.getListLevelNumber();
                if (lastListLevelNumber == currentParaListLevelNumber)
                {
                    // Same level: the open text:list-item belongs to the previous paragraph, so it
                    // is closed and a sibling item is opened.
                    m_writer.writeEndElement();
                    m_writer.writeStartElement("text", "list-item", null);
                }
                else if (lastListLevelNumber > currentParaListLevelNumber)
                {
                    // Moving up: each level of difference closes one item and its list, the extra
                    // close after the loop ends the item at the target level, and a new item opens
                    // beside it. Going from level 2 to level 0, the loop closes four elements, the
                    // extra close makes five, and the top of the stack becomes 0.
                    while (lastListLevelNumber > currentParaListLevelNumber)
                    {
                        m_writer.writeEndElement();
                        m_writer.writeEndElement();
                        lastListLevelNumber--;
                    }
                    m_writer.writeEndElement();
                    // Only the top entry is swapped for the new level, so the stack size stays the
                    // same. serializeEndList depends on the top value alone.
                    listStack.getValue().pop();
                    listStack.getValue().push(currentParaListLevelNumber);
                    m_writer.writeStartElement("text", "list-item", null);
                }
                else if (lastListLevelNumber < currentParaListLevelNumber)
                {
                    // Moving down: opens a nested list with continue-numbering and an item for the
                    // next level, then one more list and item for each skipped level. Going from
                    // level 0 to level 2 writes list and item, then one more pair for j = 1,
                    // leaving the paragraph two lists deeper.
                    m_writer.writeStartElement("text", "list", null);
                    m_writer.writeAttributeString("text", "continue-numbering", null, "true");
                    m_writer.writeStartElement("text", "list-item", null);
                    for (int j = lastListLevelNumber + 1; j < currentParaListLevelNumber; j++)
                    {
                        m_writer.writeStartElement("text", "list", null);
                        m_writer.writeStartElement("text", "list-item", null);
                    }
                    // The new level is pushed, so a later climb back compares against it.
                    listStack.getValue().push(currentParaListLevelNumber);
                }
            }
            else
            {
                // Different list style: the open list is closed completely and a new one is
                // started with the paragraph's style and level. serializeEndList only clears the
                // stack; serializeListStartStyle then replaces it with a new one.
                serializeEndList(listStack);
                m_previousParaListStyleName.setValue(paragraph.getListStyleName());
                serializeListStartStyle(listStack, paragraph);
            }
        }
        else if (listStack.getValue() != null && listStack.getValue().size() > 0)
        {
            // A paragraph without a list style ends any open list. The stack is set to null and
            // the style name emptied, so the next list paragraph takes the start branch.
            serializeEndList(listStack);
            listStack.setValue(null);
            m_previousParaListStyleName.setValue("");
        }
    }  
    
    /**
     * Starts a new list. It replaces the stack with one holding the paragraph level, opens
     * text:list with the list style name and one text:list-item, then opens one more list and item
     * pair for each level. Level 0 opens a single list and item; level 2 opens three of each, so
     * the paragraph sits three lists deep.
     */
    private void serializeListStartStyle(RefSupport<StackSupport<Integer>> listStack, OParagraph paragraph) throws Exception
    {
        listStack.setValue(new StackSupport<>(Integer.class));
        listStack.getValue().push(paragraph.getListLevelNumber());
        m_writer.writeStartElement("text", "list", null);
        m_writer.writeAttributeString("text", "style-name", null, paragraph.getListStyleName());
        // continue-numbering is set on the outer list and also on lists nested later by
        // serializeList, so items keep counting across the nested structure.
        m_writer.writeAttributeString("text", "continue-numbering", null, "true");
        m_writer.writeStartElement("text", "list-item", null);
        // The level is read back from the stack just pushed, so it equals the paragraph's list
        // level number.
        int listLevel = listStack.getValue().peek();
        for (int j = 0; j < listLevel; j++)
        {
            m_writer.writeStartElement("text", "list", null);
            m_writer.writeStartElement("text", "list-item", null);
        }
    }
    
    /**
     * Closes the open list completely. A top level of n means n + 1 list and item pairs are open,
     * and each pass of the loop closes one item and its list; for a top level of 2 the loop runs
     * three times and closes six elements. The stack must hold at least one entry because its top
     * is read. It is cleared but kept, so a caller that wants the start branch next time sets it
     * to null itself.
     */
    private void serializeEndList(RefSupport<StackSupport<Integer>> listStack) throws Exception
    {
        int lastListLevelNumber = listStack.getValue().peek();
        while (lastListLevelNumber > -1)
        {
            m_writer.writeEndElement();
            m_writer.writeEndElement();
            lastListLevelNumber--;
        }
        listStack.getValue().clear();
    }
    
    /**
     * Writes the table-of-content source with one entry template for each outline level from 1 to
     * 9. Each template holds the entry text and then either the tab stop of the matching TOC style
     * followed by a page number, or a right tab with a dot leader when no TOC style matches.
     */
    private void serializeTableOfContentSource() throws Exception
    {
        m_writer.writeStartElement("text", "table-of-content-source", null);
        // The source is taken from outline levels up to 9 across the whole document; index marks
        // and extra source styles are switched off.
        m_writer.writeAttributeString("text", "outline-level", null, "9");
        m_writer.writeAttributeString("text", "use-outline-level", null, "true");
        m_writer.writeAttributeString("text", "use-index-marks", null, "false");
        m_writer.writeAttributeString("text", "use-index-source-styles", null, "false");
        m_writer.writeAttributeString("text", "index-scope", null, "document");
        for (int i = 1; i < 10; i++)
        {
            m_writer.writeStartElement("text", "table-of-content-entry-template", null);
            m_writer.writeAttributeString("text", "outline-level", null, Int32Support.toString(i));
            // Level i uses style TOC followed by i only when i is below the number of TOC styles,
            // and Normal otherwise. With three TOC styles, levels 1 and 2 get TOC1 and TOC2, and
            // levels 3 to 9 get Normal.
            m_writer.writeAttributeString("text", "style-name", null, (i < m_document.getTOCStyles().getCount()) ? StringSupport.concat("TOC", Int32Support.toString(i)) : "Normal");
            m_writer.writeStartElement("text", "index-entry-text", null);
            m_writer.writeEndElement();
            TabStops tab = null;
            // Finds the first TOC style whose name ends with the level digit and uses that style's
            // first tab stop; the break stops the search after one match. Such a style needs at
            // least one tab stop, because get(0) is read without a check.
            for (ODFStyle tocStyle : m_document.getTOCStyles())
            {
                if (!tocStyle.getName().endsWith(Int32Support.toString(i)))
                    continue;
                tab = tocStyle.getParagraphProperties().getTabStops().get(0);
                m_writer.writeStartElement("text", "index-entry-tab-stop", null);
                m_writer.writeAttributeString("style", "type", null, tab.getTextAlignType().toString());
                // Any leader other than none writes leader-char: a dot for Dotted and an empty
                // string for the other leaders.
                if (tab.getTabStopLeader().getEnumValue() != TabStopLeader.NoLeader.getEnumValue())
                {
                    m_writer.writeAttributeString("style", "leader-char", null, tab.getTabStopLeader().getEnumValue() == TabStopLeader.Dotted.getEnumValue() ? "." : "");
                }
                // The position is the tab stop's text position with an in suffix.
                m_writer.writeAttributeString("style", "position", null, StringSupport.concat(DoubleSupport.toString(tab.getTextPosition()), "in"));
                m_writer.writeEndElement();
                break;
            }
            // After a matched tab stop the page-number element is written, the template is closed
            // here, and the fallback below is skipped.
            if (tab != null)
            {
                m_writer.writeStartElement("text", "index-entry-page-number", null);
                m_writer.writeEndElement();
                m_writer.writeEndElement();
                continue;
            }
            // When no TOC style matches, a right-aligned tab with a dot leader ends the template,
            // and no page-number element is written for that level.
            m_writer.writeStartElement("text", "index-entry-tab-stop", null);
            m_writer.writeAttributeString("style", "type", null, "right");
            m_writer.writeAttributeString("style", "leader-char", null, ".");
            m_writer.writeEndElement();
            m_writer.writeEndElement();
        }
        // Closes text:table-of-content-source, which was opened at the top of this method.
        m_writer.writeEndElement();
    }
    
   /**
    * Maps a page number format, by its enum name, to the value written as style:num-format.
    * UpperCase and LowerCase map to an empty string, which makes callers leave num-format out, and
    * any name not listed falls back to 1. Some entries return sample text such as 1st, 2nd, 3rd,
    * ... rather than a single token, and that text is written as it is.
    */
   private String getNumberFormat(PageNumberFormat pageNumberFormat) throws Exception
    {
        switch (pageNumberFormat.toString())
        {
            case "Arabic":
                return "1";

            case "UpperRoman":
                return "I";

            case "LowerRoman":
                return "i";

            case "UpperCase":
                return "";

            case "LowerCase":
                return "";

            case "UpperAlphabet":
                return "A";

            case "LowerAlphabet":
                return "a";

            case "Ordinal":
                return "1st, 2nd, 3rd, ...";

            case "CardinalText":
                return "One, Two, Three, ...";

            case "OrdinalText":
                return "First, Second, Third, ...";

            case "Hexa":
                return "1, A, B, ...";

            case "DollorText":
                return "One, Two, Three, ...";

            case "ArabicDash":
                return "- 1 -, - 2 -, - 3 -, ...";

            default:
                return "1";

        }
    }
   

    /**
     * Writes a draw:frame that holds a draw:image. Positions and sizes are divided by 72 and
     * written in inches, so the picture values are taken as points: a width of 144 becomes 2
     * inches. Inline pictures are anchored as characters and all others to the paragraph. The
     * frame's attributes come first because the image child must follow them.
     */
    void serializePicture(OPicture picture) throws Exception
    {
        m_writer.writeStartElement("draw", "frame", null);
        // The z-index comes from the picture's order index, so overlapping frames stack in that
        // order.
        m_writer.writeAttributeString("draw", "z-index", null, Int32Support.toString(picture.getOrderIndex()));
        if (!StringSupport.isNullOrEmpty(picture.getName()))
        {
            m_writer.writeAttributeString("draw", "name", null, picture.getName());
        }
        m_writer.writeAttributeString("text", "anchor-type", null, (picture.getTextWrappingStyle().getEnumValue() == ODFTextWrappingStyle.Inline.getEnumValue()) ? "as-char" : "paragraph");
        m_writer.writeAttributeString("svg", "x", null, StringSupport.concat(FloatSupport.toString((picture.getHorizontalPosition() / 72.0f)), "in"));
        m_writer.writeAttributeString("svg", "y", null, StringSupport.concat(FloatSupport.toString((picture.getVerticalPosition() / 72.0f)), "in"));
        m_writer.writeAttributeString("svg", "height", null, StringSupport.concat(FloatSupport.toString((picture.getHeight() / 72.0f)), "in"));
        m_writer.writeAttributeString("svg", "width", null, StringSupport.concat(FloatSupport.toString((picture.getWidth() / 72.0f)), "in"));
        m_writer.writeAttributeString("style", "rel-height", null, "scale");
        m_writer.writeAttributeString("style", "rel-width", null, "scale");
        m_writer.writeStartElement("draw", "image", null);
        // An href that does not contain rId is written unchanged. A null or empty href writes no
        // href attribute at all.
        if (!StringSupport.isNullOrEmpty(picture.getOPictureHRef()) && !picture.getOPictureHRef().contains("rId"))
        {
            m_writer.writeAttributeString("xlink", "href", null, picture.getOPictureHRef());
        }
        else if (!StringSupport.isNullOrEmpty(picture.getOPictureHRef()))
        {
            String imagePath = "";
            // The id runs from the first rId to the end of the href, so media/imagerId5 gives
            // rId5, which is the key into the document's image map.
            String id = picture.getOPictureHRef().substring(picture.getOPictureHRef().indexOf("rId"));
            if (m_document != null && m_document.getDocumentImages() != null && m_document.getDocumentImages().getCount() > 0)
            {
            	ImageRecord imageRecord1 = m_document.getDocumentImages().get(id);
                // When the map has no record for the id, the href is written unchanged with rId
                // still in it.
                if (imageRecord1 == null)
                {
                    imagePath = StringSupport.concat(StringSupport.replace(picture.getOPictureHRef(), "rId", ""),"0.jpeg");
                }
                else
                {
                    // The extension is chosen the same way as in serializeDocumentManifest, so the
                    // link matches the file that the manifest adds.
                    String extension = imageRecord1.getIsMetafile() ? ".wmf" : ".jpeg";
                    if (imageRecord1.getImageFormat().equals(ImageFormat.Bmp))
                    {
                        extension = ".bmp";
                    }
                
                    else if (imageRecord1.getImageFormat().equals(ImageFormat.Emf))
                    {
                        extension = ".emf";
                    }
                    else if (imageRecord1.getImageFormat().equals(ImageFormat.Exif))
                    {
                        extension = ".exif";
                    }
                
                    else if (imageRecord1.getImageFormat().equals(ImageFormat.Gif))
                    {
                        extension = ".gif";
                    }
                
                    else if (imageRecord1.getImageFormat().equals(ImageFormat.Icon))
                    {
                        extension = ".ico";
                    }
                
                    else if (imageRecord1.getImageFormat().equals(ImageFormat.Jpeg))
                    {
                        extension = ".jpeg";
                    }
                
                    else if (imageRecord1.getImageFormat().equals(ImageFormat.MemoryBmp))
                    {
                        extension = ".bmp";
                    }
                
                    else if (imageRecord1.getImageFormat().equals(ImageFormat.Png))
                    {
                        extension = ".png";
                    }
               
                    else if (imageRecord1.getImageFormat().equals(ImageFormat.Tiff))
                    {
                        extension = ".tif";
                    }
             
                    else if (imageRecord1.getImageFormat().equals(ImageFormat.Wmf))
                    {
                        extension = ".wmf";
                    }
                    // The href is rewritten in place on the picture, with every rId removed and
                    // the extension appended: media/imagerId5 with a Png record becomes
                    // media/image5.png, the same path the manifest gives key rId5. Because the
                    // picture object itself changes, a second pass finds no rId and writes that
                    // path as it is.
                    picture.setOPictureHRef(StringSupport.concat(StringSupport.replace(picture.getOPictureHRef(), "rId", ""),extension));
                }
            }            
            m_writer.writeAttributeString("xlink", "href", null, picture.getOPictureHRef());
        }
        // Fixed xlink attributes mark the image as a simple link that is embedded and loaded with
        // the document.
        m_writer.writeAttributeString("xlink", "type", null, "simple");
        m_writer.writeAttributeString("xlink", "show", null, "embed");
        m_writer.writeAttributeString("xlink", "actuate", null, "onLoad");
        // Closes draw:image and then draw:frame.
        m_writer.writeEndElement();
        m_writer.writeEndElement();
    }
    
    /**
     * Writes a merge field as text:database-display naming the column, with the text before and
     * after written as plain text outside the element. The field text has every occurrence of the
     * before text removed, and then every occurrence of the after text. For before "Dear ", text
     * "Dear Name," and after ",", the output is "Dear ", then an element holding "Name", then ",".
     */
    void serializeMergeField(OMergeField mergeField) throws Exception
    {
        String mergeFieldText = "";
        if (!StringSupport.isNullOrEmpty(mergeField.getTextBefore()))
        {
            m_writer.writeString(mergeField.getTextBefore());
            if (!StringSupport.isNullOrEmpty(mergeField.getText()))
            {
                // replace removes every occurrence, not only the leading one, so the before text
                // is also stripped from the middle of the field text.
                mergeFieldText = StringSupport.concat(mergeFieldText, StringSupport.replace(mergeField.getText(), mergeField.getTextBefore(), ""));
            }
        }
        else if (!StringSupport.isNullOrEmpty(mergeField.getText()))
        {
            // Without a before text, the whole field text goes into the element, subject only to
            // the after-text removal below.
            mergeFieldText = StringSupport.concat(mergeFieldText, mergeField.getText());
        }
        m_writer.writeStartElement("text", "database-display", null);
        // The table name is empty and the table type is fixed to table, so only the column name
        // identifies the field.
        m_writer.writeAttributeString("text", "table-name", null, "");
        m_writer.writeAttributeString("text", "table-type", null, "table");
        m_writer.writeAttributeString("text", "column-name", null, mergeField.getFieldName());
        // The after text is removed only when it is present, and, as with the before text, every
        // occurrence is removed.
        mergeFieldText = (!StringSupport.isNullOrEmpty(mergeField.getTextAfter())) ? StringSupport.replace(mergeFieldText, mergeField.getTextAfter(), "") : mergeFieldText;
        m_writer.writeString(mergeFieldText);
        m_writer.writeEndElement();
        if (!StringSupport.isNullOrEmpty(mergeField.getTextAfter()))
        {
            m_writer.writeString(mergeField.getTextAfter());
        }
    }
    
    /**
     * Writes the field's already formatted text inside text:date, with no date value or data style
     * attached.
     */
    void serializeDateTimeField(OField field) throws Exception
    {
        field.getFormattingString();
        String styleName = "";
        m_writer.writeStartElement("text", "date", null);
        m_writer.writeString(field.getText());
        m_writer.writeEndElement();
    }
    
    /**
     * Writes a field as a text:a link around a span styled Hyperlink. The target is the field
     * value with double quotes trimmed from both ends, so "target" in quotes becomes target. The
     * link names _top as its target frame and replace as its show mode.
     */
    void serializeHyperlink(OField field) throws Exception
    {
        m_writer.writeStartElement("text", "a", null);
        String hyperlinkReference = StringSupport.trimStart(field.getFieldValue(),'"');
        hyperlinkReference = StringSupport.trimEnd(hyperlinkReference,'"');
        m_writer.writeAttributeString("xlink", "href", null, hyperlinkReference);
        m_writer.writeAttributeString("office", "target-frame-name", null, "_top");
        m_writer.writeAttributeString("xlink", "show", null, "replace");
            // The span sits inside the link, so the Hyperlink character style applies only to the
            // link text.
            m_writer.writeStartElement("text", "span", null);
            m_writer.writeAttributeString("text", "style-name", null, "Hyperlink");
            m_writer.writeString(field.getText());
            m_writer.writeEndElement();
        m_writer.writeEndElement();
    }    
    
    /**
     * Returns the shared date format map, creating an empty one on first use.
     */
    DictionarySupport<String, String> getDateFormat() throws Exception
    {
        if (m_dateFormat == null)
        {
            m_dateFormat = new DictionarySupport<String, String>(java.lang.String.class, java.lang.String.class);
        }
        return m_dateFormat;
    }
    
    /**
     * Opens number:date-style named styleName. The language comes from the culture's parent, and
     * the country from two characters of the culture name starting at index 3, so en-US gives US.
     * A format containing dddd adds a long day-of-week element on the Gregorian calendar.
     */
    private void dateStyle(String formattingString, String styleName, CultureInfoSupport culture) throws Exception
    {
        m_writer.writeStartElement("number", "date-style", null);
        m_writer.writeAttributeString("style", "name", null, styleName);
        m_writer.writeAttributeString("number", "language", null, culture.getParent().toString());
        m_writer.writeAttributeString("number", "country", null, StringSupport.subString(culture.getName(), 3, 2));
        if (formattingString.contains("dddd"))
        {
            m_writer.writeStartElement("number", "day-of-week", null);
            m_writer.writeAttributeString("number", "number:style", null, "long");
            m_writer.writeAttributeString("number", "calendar", null, "gregorian");
            m_writer.writeEndElement();
        }
        if (formattingString.contains("MMMM"))
        {
            m_writer.writeEndElement();
        }
    }
    
    /**
     * Writes one paragraph-family style:default-style for each entry in the collection. The values
     * are copied into an array first, and the loop walks that array. The writer must already be
     * open or NullPointerException is thrown; that check runs after the copy, so the collection is
     * read even when the call fails.
     */
    void serializeDefaultStyles(DefaultStyleCollection defaultStyle) throws Exception
    { 
        int styleCount = defaultStyle.getDefaultStyles().getValues().getCount();
        DefaultStyle[] inlineStyles = new DefaultStyle[styleCount];
        defaultStyle.getDefaultStyles().getValues().copyTo(inlineStyles, 0);      
        if (m_writer == null)
        {
            throw new NullPointerException("writer");
        }
        for (int i = 0; i < styleCount; i++)
        {
        	DefaultStyle defaultstyle = inlineStyles[i];
            m_writer.writeStartElement("style", "default-style", null);
            m_writer.writeAttributeString("style", "family", null, "paragraph");
            // Paragraph properties go before text properties inside each default style.
            serializeDefaultParagraphProperties(defaultstyle.getParagraphProperties());
            serializeDefaultTextProperties(defaultstyle.getTextproperties());
            m_writer.writeEndElement();
        }
    }
    
    /**
     * Writes table:calculation-settings with use-regular-expressions set to false.
     */
    private void serializeCalculationSettings() throws Exception
    {
        m_writer.writeStartElement("table", "calculation-settings", null);
        m_writer.writeAttributeString("table", "use-regular-expressions", null, String.valueOf(false).toLowerCase());
        m_writer.writeEndElement();
    }  
    
    
    /**
     * Writes style:paragraph-properties for a default style. Unlike serializeParagraphProperties,
     * a property whose hasKey check fails still gets a fallback value: keep-together,
     * keep-with-next and break-before auto, text-align start, background transparent, line-height
     * 100%, and widows and orphans 2. Null properties write nothing.
     */
    private void serializeDefaultParagraphProperties(ODFParagraphProperties paragraphProperties) throws Exception, NumberFormatException
    {
        if (paragraphProperties != null)
        {
            m_writer.writeStartElement("style", "paragraph-properties", null);
            // Each hasKey call pairs an index with one of the property object's flag fields. The
            // attribute takes the stored value only when that call returns true.
            if (paragraphProperties.hasKey(9, paragraphProperties.m_styleFlag1))
            m_writer.writeAttributeString("fo", "keep-together", null, paragraphProperties.getKeepTogether().toString());
            else
            m_writer.writeAttributeString("fo", "keep-together", null, "auto");
            if (paragraphProperties.hasKey(3, Byte.toUnsignedInt(paragraphProperties.m_CommonstyleFlags)))
            m_writer.writeAttributeString("fo", "keep-with-next", null, paragraphProperties.getKeepWithNext().toString());
            else
            m_writer.writeAttributeString("fo", "keep-with-next", null, "auto");
            // Only page and column breaks are named; any other before-break value writes auto.
            if (paragraphProperties.getBeforeBreak().getEnumValue() == BeforeBreak.page.getEnumValue())
            m_writer.writeAttributeString("fo", "break-before", null, "page");
            else if (paragraphProperties.getBeforeBreak().getEnumValue() == BeforeBreak.column.getEnumValue())
            m_writer.writeAttributeString("fo", "break-before", null, "column");
            else
            m_writer.writeAttributeString("fo", "break-before", null, "auto");
            // Margins from m_marginFlag use indexes 2, 3, 0 and 1 for top, bottom, left and right,
            // and are written in inches.
            if (paragraphProperties.hasKey(2, Byte.toUnsignedInt(paragraphProperties.m_marginFlag)))
            m_writer.writeAttributeString("fo", "margin-top", null, StringSupport.concat(DoubleSupport.toString(paragraphProperties.getMarginTop()), "in"));
            if (paragraphProperties.hasKey(3, Byte.toUnsignedInt(paragraphProperties.m_marginFlag)))
            m_writer.writeAttributeString("fo", "margin-bottom", null, StringSupport.concat(DoubleSupport.toString(paragraphProperties.getMarginBottom()), "in"));
            if (paragraphProperties.hasKey(0, Byte.toUnsignedInt(paragraphProperties.m_marginFlag)))
            m_writer.writeAttributeString("fo", "margin-left", null, StringSupport.concat(DoubleSupport.toString(paragraphProperties.getMarginLeft()), "in"));
            if (paragraphProperties.hasKey(1, Byte.toUnsignedInt(paragraphProperties.m_marginFlag)))
            m_writer.writeAttributeString("fo", "margin-right", null, StringSupport.concat(DoubleSupport.toString(paragraphProperties.getMarginRight()), "in"));
            // The shared border needs both the flag and a non-null border. Its value is the width
            // in inches, the line style's enum number and the hex color, separated by spaces:
            // width 0.01, style value 1 and a red line give 0.01in 1 #FF0000. All four paddings
            // are written with it.
            if (paragraphProperties.hasKey(0, Byte.toUnsignedInt(paragraphProperties.borderFlags)) && paragraphProperties.getBorder() != null)
            {
                m_writer.writeAttributeString("fo", "border", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                		(StringSupport.concat(StringSupport.concat(paragraphProperties.getBorder().getLineWidth(), "in"), " "),
                		Integer.valueOf(paragraphProperties.getBorder().getLineStyle().getEnumValue())), " "),
                		hexConverter(paragraphProperties.getBorder().getLineColor().clone())));
                m_writer.writeAttributeString("fo", "padding-left", null, StringSupport.concat(FloatSupport.toString(paragraphProperties.getPaddingLeft()), "in"));
                m_writer.writeAttributeString("fo", "padding-right", null, StringSupport.concat(FloatSupport.toString(paragraphProperties.getPaddingRight()), "in"));
                m_writer.writeAttributeString("fo", "padding-top", null, StringSupport.concat(FloatSupport.toString(paragraphProperties.getPaddingTop()), "in"));
                m_writer.writeAttributeString("fo", "padding-bottom", null, StringSupport.concat(FloatSupport.toString(paragraphProperties.getPaddingBottom()), "in"));
            }
            // Any of indexes 1 to 4 on borderFlags turns on per-side borders. Each side is then
            // written only if its border object is set, together with the padding for that side.
            if (paragraphProperties.hasKey(1, Byte.toUnsignedInt(paragraphProperties.borderFlags)) || paragraphProperties.hasKey(2, Byte.toUnsignedInt(paragraphProperties.borderFlags)) || paragraphProperties.hasKey(3, Byte.toUnsignedInt(paragraphProperties.borderFlags)) || paragraphProperties.hasKey(4, Byte.toUnsignedInt(paragraphProperties.borderFlags)))
            {
                if (paragraphProperties.getBorderLeft() != null)
                {
                    m_writer.writeAttributeString("fo", "border-left", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                    		(StringSupport.concat(StringSupport.concat(paragraphProperties.getBorderLeft().getLineWidth(), "in"), " "),
                    		Integer.valueOf(paragraphProperties.getBorderLeft().getLineStyle().getEnumValue())), " "),
                    		hexConverter(paragraphProperties.getBorderLeft().getLineColor().clone())));
                    m_writer.writeAttributeString("fo", "padding-left", null, StringSupport.concat(FloatSupport.toString(paragraphProperties.getPaddingLeft()), "in"));
                }
                if (paragraphProperties.getBorderRight() != null)
                {
                    m_writer.writeAttributeString("fo", "border-right", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                    		(StringSupport.concat(StringSupport.concat(paragraphProperties.getBorderRight().getLineWidth(), "in"), " "),
                    		Integer.valueOf(paragraphProperties.getBorderRight().getLineStyle().getEnumValue())), " "),
                    		hexConverter(paragraphProperties.getBorderRight().getLineColor().clone())));
                    m_writer.writeAttributeString("fo", "padding-right", null, StringSupport.concat(FloatSupport.toString(paragraphProperties.getPaddingRight()), "in"));
                }
                if (paragraphProperties.getBorderTop() != null)
                {
                    m_writer.writeAttributeString("fo", "border-top", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                    		(StringSupport.concat(StringSupport.concat(paragraphProperties.getBorderTop().getLineWidth(), "in"), " "),
                    		Integer.valueOf(paragraphProperties.getBorderTop().getLineStyle().getEnumValue())), " "),
                    		hexConverter(paragraphProperties.getBorderTop().getLineColor().clone())));
                    m_writer.writeAttributeString("fo", "padding-top", null, StringSupport.concat(FloatSupport.toString(paragraphProperties.getPaddingTop()), "in"));
                }
                if (paragraphProperties.getBorderBottom() != null)
                {
                    m_writer.writeAttributeString("fo", "border-bottom", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                    		(StringSupport.concat(StringSupport.concat(paragraphProperties.getBorderBottom().getLineWidth(), "in"), " "),
                    		Integer.valueOf(paragraphProperties.getBorderBottom().getLineStyle().getEnumValue())), " "),
                    		hexConverter(paragraphProperties.getBorderBottom().getLineColor().clone())));
                    m_writer.writeAttributeString("fo", "padding-bottom", null, StringSupport.concat(FloatSupport.toString(paragraphProperties.getPaddingBottom()), "in"));
                }
            }
            // Alignment is the enum name in lower case, or start when it is unset.
            if (paragraphProperties.hasKey(21, paragraphProperties.m_styleFlag1))
            m_writer.writeAttributeString("fo", "text-align", null, paragraphProperties.getTextAlign().toString().toLowerCase());
            else
            m_writer.writeAttributeString("fo", "text-align", null, "start");
            // The background color is written as the stored string, with no hexConverter step, or
            // transparent when unset.
            if (paragraphProperties.hasKey(6, Byte.toUnsignedInt(paragraphProperties.m_CommonstyleFlags)))
            m_writer.writeAttributeString("fo", "background-color", null, paragraphProperties.getBackgroundColor());
            else
            m_writer.writeAttributeString("fo", "background-color", null, "transparent");
            // text-indent and line-height-at-least are written only when set; neither has a
            // fallback.
            if (paragraphProperties.hasKey(19, paragraphProperties.m_styleFlag1))
            m_writer.writeAttributeString("fo", "text-indent", null, StringSupport.concat(FloatSupport.toString(paragraphProperties.getTextIndent()), "in"));
            if (paragraphProperties.hasKey(10, paragraphProperties.m_styleFlag1))
            m_writer.writeAttributeString("style", "line-height-at-least", null, StringSupport.concat(DoubleSupport.toString(paragraphProperties.getLineHeightAtLeast()), "in"));
            // Line height prefers index 28, an absolute height in inches, over index 9, a
            // percentage taken from line spacing, and falls back to 100%.
            if (paragraphProperties.hasKey(28, paragraphProperties.m_styleFlag1))
            m_writer.writeAttributeString("fo", "line-height", null, StringSupport.concat(FloatSupport.toString(paragraphProperties.getLineHeight()), "in"));
            else if (paragraphProperties.hasKey(9, paragraphProperties.m_styleFlag1))
            m_writer.writeAttributeString("fo", "line-height", null, StringSupport.concat(DoubleSupport.toString(paragraphProperties.getLineSpacing()), "%"));
            else
            m_writer.writeAttributeString("fo", "line-height", null, "100%");
            // The spacing and indent values tied to m_styleFlag2 map to the same margin
            // attributes, with indexes 0 to 3 for top, bottom, left and right.
            if (paragraphProperties.hasKey(0, Byte.toUnsignedInt(paragraphProperties.m_styleFlag2)))
            m_writer.writeAttributeString("fo", "margin-top", null, StringSupport.concat(DoubleSupport.toString(paragraphProperties.getBeforeSpacing()), "in"));
            if (paragraphProperties.hasKey(1, Byte.toUnsignedInt(paragraphProperties.m_styleFlag2)))
            m_writer.writeAttributeString("fo", "margin-bottom", null, StringSupport.concat(DoubleSupport.toString(paragraphProperties.getAfterSpacing()), "in"));
            if (paragraphProperties.hasKey(2, Byte.toUnsignedInt(paragraphProperties.m_styleFlag2)))
            m_writer.writeAttributeString("fo", "margin-left", null, StringSupport.concat(DoubleSupport.toString(paragraphProperties.getLeftIndent()), "in"));
            if (paragraphProperties.hasKey(3, Byte.toUnsignedInt(paragraphProperties.m_styleFlag2)))
            m_writer.writeAttributeString("fo", "margin-right", null, StringSupport.concat(DoubleSupport.toString(paragraphProperties.getRightIndent()), "in"));
            // Only the right-to-left writing mode is written; any other mode leaves writing-mode
            // off.
            if (paragraphProperties.getWritingMode().getEnumValue() == WritingMode.RLTB.getEnumValue())
            m_writer.writeAttributeString("style", "writing-mode", null, "rl-tb");
            // Each tab stop becomes a style:tab-stop with its type, its position in inches and,
            // for a leader other than none, a dot for Dotted or an empty leader char otherwise.
            // The container element is written only when there is at least one tab stop.
            if (paragraphProperties != null && paragraphProperties.getTabStops() != null)
            {
                if (paragraphProperties.getTabStops().getCount() > 0)
                {
                    m_writer.writeStartElement("style", "tab-stops", null);
                    for (int tabCount = 0; tabCount < paragraphProperties.getTabStops().getCount(); tabCount++)
                    {
                        TabStops tab = paragraphProperties.getTabStops().get(tabCount);
                        m_writer.writeStartElement("style", "tab-stop", null);
                        m_writer.writeAttributeString("style", "type", null, tab.getTextAlignType().toString());
                        m_writer.writeAttributeString("style", "position", null, StringSupport.concat(DoubleSupport.toString(tab.getTextPosition()), "in"));
                        if (tab.getTabStopLeader().getEnumValue() != TabStopLeader.NoLeader.getEnumValue())
                        {
                            m_writer.writeAttributeString("style", "leader-char", null, tab.getTabStopLeader().getEnumValue() == TabStopLeader.Dotted.getEnumValue() ? "." : "");
                        }
                        m_writer.writeEndElement();
                    }
                    m_writer.writeEndElement();
                }
            }
            // widows and orphans take the stored counts when set, and 2 otherwise.
            if (paragraphProperties.hasKey(18, paragraphProperties.m_styleFlag1))
            m_writer.writeAttributeString("fo", "widows", null, String.valueOf(paragraphProperties.getWindows()));
            else 
            m_writer.writeAttributeString("fo", "widows", null, "2");
            if (paragraphProperties.hasKey(27, paragraphProperties.m_styleFlag1))	
            m_writer.writeAttributeString("fo", "orphans", null, String.valueOf(paragraphProperties.getOrphans()));
            else 
            m_writer.writeAttributeString("fo", "orphans", null, "2");
            // tab-stop-distance is fixed at 0.5in for default styles.
            m_writer.writeAttributeString("style", "tab-stop-distance", null, "0.5in");
            m_writer.writeEndElement();
        }
    }
    
    /**
     * Writes style:text-properties for a default style, with fallbacks for unset properties: fixed
     * default font names for the western, Asian and complex scripts, 10pt for all three font
     * sizes, normal weight and a transparent background. Null properties write nothing.
     */
    private void serializeDefaultTextProperties(TextProperties textProperties) throws Exception
    {
        if (textProperties == null)
            return;
        m_writer.writeStartElement("style", "text-properties", null);
        // With a font name set, only style:font-name is written. The Asian and complex font names
        // appear only in the fallback.
        if (textProperties.hasKey(16, textProperties.m_textFlag1)) 
        m_writer.writeAttributeString("style", "font-name", null, textProperties.getFontName());
        else
        {
        m_writer.writeAttributeString("style", "font-name", null, "Calibri");
        m_writer.writeAttributeString("style", "font-name-asian", null, "Calibri");
        m_writer.writeAttributeString("style", "font-name-complex", null, "Times New Roman");
        }
        if (textProperties.hasKey(17, textProperties.m_textFlag1))
        {
        // One font size is copied to the western, Asian and complex attributes, in points.
        m_writer.writeAttributeString("fo", "font-size", null, StringSupport.concat(DoubleSupport.toString(textProperties.getFontSize()), "pt"));
        m_writer.writeAttributeString("style", "font-size-asian", null, StringSupport.concat(DoubleSupport.toString(textProperties.getFontSize()), "pt"));
        m_writer.writeAttributeString("style", "font-size-complex", null, StringSupport.concat(DoubleSupport.toString(textProperties.getFontSize()), "pt"));
        }
        else
        {
        m_writer.writeAttributeString("fo", "font-size", null, "10pt");
        m_writer.writeAttributeString("style", "font-size-asian", null, "10pt");
        m_writer.writeAttributeString("style", "font-size-complex", null, "10pt");
        }
        // The color is written only when set, as a # hex string from hexConverter.
        if (textProperties.hasKey(23, textProperties.m_textFlag1))
        m_writer.writeAttributeString("fo", "color", null, hexConverter(textProperties.getColor().clone()));
        // With a weight set, the western and Asian weights and the Asian style come from the
        // properties. The fallback writes normal for the western, Asian and complex weights.
        if (textProperties.hasKey(22, textProperties.m_textFlag1))
        {
        	m_writer.writeAttributeString("fo", "font-weight", null, textProperties.getFontWeight().toString());
        	m_writer.writeAttributeString ("style", "font-weight-asian", null, textProperties.getFontWeightAsian().toString());
            m_writer.writeAttributeString ("style", "font-style-asian", null, String.valueOf(textProperties.getFontStyleAsian()));
        }
        else
        {
            m_writer.writeAttributeString("fo", "font-weight", null, "normal");
            m_writer.writeAttributeString("style", "font-weight-asian", null, "normal");
            m_writer.writeAttributeString("style", "font-weight-complex", null, "normal");
        }
        // font-style is written only for italic; any other style leaves it off.
        if (textProperties.getFontStyle().getEnumValue() == ODFFontStyle.italic.getEnumValue())
        m_writer.writeAttributeString("fo", "font-style", null, textProperties.getFontStyle().toString());
        if (textProperties.hasKey(5, textProperties.m_textFlag1))
        m_writer.writeAttributeString("style", "text-underline-type", null, textProperties.getTextUnderlineType().toString().toLowerCase());
        if (textProperties.hasKey(6, textProperties.m_textFlag1))
        {
        	m_writer.writeAttributeString("style", "text-underline-syle", null, textProperties.getTextUnderlineStyle().toString());
            m_writer.writeAttributeString("style", "text-underline-color", null, textProperties.getTextUnderlineColor());
            if (!textProperties.hasKey(5, textProperties.m_textFlag1))
        	m_writer.writeAttributeString("style", "text-underline-type", null, "single");
        }
        // Relief, kerning, outline, scale and position are written only when their flags are set,
        // with no fallback.
        if (textProperties.hasKey(0, textProperties.m_textFlag1))
        m_writer.writeAttributeString("style", "font-relief", null, textProperties.getFontRelief().toString());
        // The text background is written through hexConverter when set, and as transparent
        // otherwise.
        if (textProperties.hasKey(20, textProperties.m_textFlag1))
        m_writer.writeAttributeString("fo", "background-color", null, hexConverter(textProperties.getBackgroundColor().clone()));
        else
        m_writer.writeAttributeString("fo", "background-color", null, "transparent");
        if (textProperties.hasKey(0, textProperties.m_textFlag3))
        m_writer.writeAttributeString("style", "letter-kerning", null, String.valueOf(textProperties.getLetterKerning()).toLowerCase());
        // The line-through type is written when set, and its style and color only when the type is
        // not none.
        if (textProperties.hasKey(9, textProperties.m_textFlag3))
        {
        m_writer.writeAttributeString("style", "text-line-through-type", null, textProperties.getLinethroughType().toString());
        if (textProperties.getLinethroughType().getEnumValue() != LineType.none.getEnumValue())
        {
        m_writer.writeAttributeString("style", "text-line-through-style", null, textProperties.getLinethroughStyle().toString());
        m_writer.writeAttributeString("style", "text-line-through-color", null, textProperties.getLinethroughColor());
        }
        }
        // text-transform is skipped when index 28 is set, because that case writes font-variant
        // small-caps at the end instead.
        if (textProperties.hasKey(3, textProperties.m_textFlag2) && !textProperties.hasKey(28, textProperties.m_textFlag1))
        m_writer.writeAttributeString("fo", "text-transform", null, textProperties.getTextTransform().toString());
        if (textProperties.hasKey(9, textProperties.m_textFlag1))
        m_writer.writeAttributeString("style", "text-scale", null, StringSupport.concat(FloatSupport.toString(textProperties.getTextScale()), "%"));
        if (textProperties.hasKey(3, textProperties.m_textFlag3))
        m_writer.writeAttributeString("style", "text-outline", null, String.valueOf(textProperties.getTextOutline()).toLowerCase());
        // text:display none is written only when display is flagged and the text is marked as not
        // displayed.
        if (textProperties.hasKey(27, textProperties.m_textFlag1) && !textProperties.getIsTextDisplay())
        m_writer.writeAttributeString("text", "display", null, "none");
        if (textProperties.hasKey(21, textProperties.m_textFlag1))
        m_writer.writeAttributeString("style", "text-position", null, String.valueOf(textProperties.getTextPosition()));
        if (textProperties.hasKey(28, textProperties.m_textFlag1))
        m_writer.writeAttributeString("fo", "font-variant", null, "small-caps");
        m_writer.writeEndElement();
    }
    
    /**
     * Writes each table as table:table, with its columns first and then its rows and cells. Cell
     * content goes through serializeOParagraph with list state local to the cell. A nested table
     * calls this method again, so tables nest inside table-cell elements. A blank cell still gets
     * an empty table-cell element, so the row keeps its column positions.
     */
    void serializeTables(ListSupport<OTable> tables) throws Exception 
    {
        for (int i = 0; i < tables.getCount(); i++)
        {
        	 OTable curTable = tables.get(i);
            String defStyleName = null;
            m_writer.writeStartElement("table", "table", null);
            m_writer.writeAttributeString("table", "style-name", null, curTable.getStyleName());
            int colCount = curTable.getColumns().getCount();
            // All columns are written inside one table:table-columns before any row, and each
            // column's style name is written only when it is non-empty.
            m_writer.writeStartElement("table", "table-columns", null);
            for (int j = 0; j < colCount; j++)
            {
            	OTableColumn curColumn = curTable.getColumns().get(j);
                m_writer.writeStartElement("table", "table-column", null);
                if (!StringSupport.isNullOrEmpty(curColumn.getStyleName()))
                {
                    m_writer.writeAttributeString("table", "style-name", null, curColumn.getStyleName());
                }
                m_writer.writeEndElement();
            }
            m_writer.writeEndElement();
            // Each row is written in order with its optional style, its default cell style and its
            // collapse flag, then its cells.
            int rowCount = curTable.getRows().getCount();
            int level = 0;
            int increment = 0;
            for (int k = 0; k < rowCount; k++)
            {
            	OTableRow curRow = curTable.getRows().get(k);
                m_writer.writeStartElement("table", "table-row", null);
                if (!StringSupport.isNullOrEmpty(curRow.getStyleName()))
                {
                    m_writer.writeAttributeString("table", "style-name", null, curRow.getStyleName());
                }
                if (!StringSupport.isNullOrEmpty(curRow.getDefaultCellStyleName())) 
                {
                    m_writer.writeAttributeString("table", "default-cell-style-name", null, curRow.getDefaultCellStyleName());
                }
                // A collapsed row is written with visibility collapse.
                if (curRow.getIsCollapsed())
                {
                    m_writer.writeAttributeString("table", "visibility", null, "collapse");
                }                
                int cellCount = curRow.getCells().getCount();                
                OTableCell curCell = (OTableCell)null;
                for (int l = 0; l < cellCount; l++)
                {              
                	curCell = curRow.getCells().get(l);
                    m_writer.writeStartElement("table", "table-cell", null);
                    if (!StringSupport.isNullOrEmpty(curCell.getStyleName())) 
                    {
                        m_writer.writeAttributeString("table", "style-name", null, curCell.getStyleName());
                    }
                    // number-columns-spanned is written only for spans above 1.
                    if (curCell.getColumnsSpanned() > 1) 
                    {
                        m_writer.writeAttributeString("table", "number-columns-spanned", null, Int32Support.toString(curCell.getColumnsSpanned()));
                    }
                    if (!curCell.getIsBlank())
                    {
                        OTextBodyItem item = (OTextBodyItem)null;
                        OParagraph paragraph = null;
                        StackSupport<Integer> listStack = null;
                        // List state starts fresh for each cell, so a list cannot continue from
                        // one cell into the next.
                        String m_previousParaListStyleName = "";
                        for (int count = 0; count < curCell.getTextBodyIetm().getCount(); count++) 
                        {
                            item = curCell.getTextBodyIetm().get(count);
                            if (item instanceof OParagraph)
                            {
                                paragraph = (OParagraph)item;
                                RefSupport<StackSupport<Integer>> listStackRef = new RefSupport<StackSupport<Integer>>(listStack);
                                RefSupport<String> previousParaListStyleNameRef = new RefSupport<String>(m_previousParaListStyleName);
                                serializeOParagraph(paragraph,listStackRef, previousParaListStyleNameRef);
                                listStack = listStackRef.getValue();
                                m_previousParaListStyleName = previousParaListStyleNameRef.getValue();
                            }

                            // A table inside a cell is written by a recursive call, nested in the
                            // still open table-cell element.
                            if (item instanceof OTable)
                            {
                                OTable tab = ObjectSupport.instanceOf(item,OTable.class);
                                ListSupport<OTable> table = new ListSupport<OTable>(OTable.class); 
                                table.add(tab);
                                serializeTables(table);
                             }
                        }
                        // Closes a list left open by the cell's last paragraph before the cell
                        // element closes.
                        if (listStack != null && listStack.size() > 0)
                        {
                            serializeEndList(new RefSupport<StackSupport<Integer>>(listStack));
                        }
                    }
                    // Closes the table-cell; the row and then the table are closed after their
                    // loops.
                    m_writer.writeEndElement();
                }
                m_writer.writeEndElement();
            }
            m_writer.writeEndElement();
        }
    }    
    
    /**
     * Adds the office value attribute that matches the cell's type name. Float, Currency and
     * Percentage share office:value, which is written empty when the value is null. Boolean writes
     * boolean-value, Time goes through toReadableString_Internal, and Date uses the pattern
     * yyyy-MM-ddTHH:mm:ss; other types add nothing. Only attributes are written, so it must run
     * while the table-cell start tag is still open.
     */
    private void writeCellType(OTableCell curCell) throws Exception 
    { 
        switch (curCell.getType().toString()) 
        { 
            case "Float":  
            case "Currency":  
            case "Percentage": 
            { 
                m_writer.writeAttributeString("office", "value", null, curCell.getValue() != null ? curCell.getValue().toString() : ""); 
                break; 
            } 
            case "Boolean":  
            { 
                m_writer.writeAttributeString("office", "boolean-value", null, String.valueOf(curCell.getBooleanValue())); 
                break; 
            } 
            case "Time": 
            { 
                m_writer.writeAttributeString("office", "time-value", null, toReadableString_Internal(curCell.getTimeValue())); 
                break; 
            }
            case "Date":
            { 
                String sqlFormattedDate = DateTimeSupport.toString(curCell.getDateValue(), "yyyy-MM-ddTHH:mm:ss"); 
                m_writer.writeAttributeString("office", "date-value", null, sqlFormattedDate); 
                break; 
            } 
            default: 
                break; 
        } 
    } 
    
    /**
     * Writes one empty table-cell that stands for several columns. The cell's own repeat count is
     * used when it is above 1, and colsRepeated otherwise: a cell repeating 3 writes 3, and a cell
     * with 0 or 1 and colsRepeated 5 writes 5. The row's default cell style becomes the cell
     * style, and a null cell writes nothing.
     */
    private void writeRepeatedCells(OTableRow row, OTableCell cell, int colsRepeated)  throws Exception 
    { 
        if (cell == null) 
        { 
            return; 
        } 
        m_writer.writeStartElement("table", "table-cell", null); 
        if (cell.getColumnsRepeated() != 0 && cell.getColumnsRepeated() > 1) 
        { 
            m_writer.writeAttributeString("table", "number-columns-repeated", null, Int32Support.toString(cell.getColumnsRepeated())); 
        } 
        else 
        { 
            m_writer.writeAttributeString("table", "number-columns-repeated", null, Int32Support.toString(colsRepeated)); 
        } 
        if (!StringSupport.isNullOrEmpty(row.getDefaultCellStyleName()))
        {
            m_writer.writeAttributeString("table", "style-name", null, row.getDefaultCellStyleName());
        } 
        m_writer.writeEndElement(); 
    } 

    /**
     * Writes one paragraph. serializeList first adjusts the list elements so that the paragraph
     * lands inside the right list item. The paragraph becomes text:h when it has a header with a
     * style name, and text:p otherwise, and its items are written in order inside it. List
     * elements left open at the end are continued or closed by the next paragraph or by the
     * caller.
     */
    private void serializeOParagraph(OParagraph paragraph,RefSupport<StackSupport<Integer>> listStack, RefSupport<String> m_previousParaListStyleName ) throws Exception 
    {
        serializeList(paragraph, listStack, m_previousParaListStyleName);
        // TOC marks are compared with the document's TOC styles, so m_document must be set and
        // hold at least one TOC style whenever a paragraph with a TOC mark is written.
        if (!StringSupport.isNullOrEmpty(paragraph.getTocMark()) && ObjectSupport.equals(paragraph.getTocMark(), m_document.getTOCStyles().get(0).getName()))
        {
            // A paragraph marked with the first TOC style opens table-of-content, writes its
            // source, and opens index-body before the paragraph element, so this paragraph is
            // written inside index-body.
            m_writer.writeStartElement("text", "table-of-content", null);
            m_writer.writeAttributeString("text", "name", null, "_TOC0");
            serializeTableOfContentSource();
            m_writer.writeStartElement("text", "index-body", null);
        }
        if (paragraph.getHeader() != null && paragraph.getHeader().getStyleName() != null)
        {
            // text:h takes the paragraph's own style name, not the header's.
            m_writer.writeStartElement("text", "h", null);
            m_writer.writeAttributeString("text", "style-name", null, paragraph.getStyleName());
        }
        else
        {
            m_writer.writeStartElement("text", "p", null);
            if (paragraph.getStyleName() != null)
            {
                m_writer.writeAttributeString("text", "style-name", null, paragraph.getStyleName());
            }
        }
        ListSupport<OParagraphItem> paracollection = paragraph.getOParagraphItemCollection();
        int count1 = paracollection.getCount();
        // Set by a page or column break and kept for the rest of the paragraph. Its only effect is
        // a soft-page-break after each picture that follows.
        boolean isSoftPageBreak = false;
        if (count1 > 0)
        {
            for (int j = 0; j < paracollection.getCount(); j++)
            {
                // The type checks below are separate if statements, not else-if, so an item that
                // is an instance of more than one handled type is written by each matching block.
                OParagraphItem item = paracollection.get(j);
                if (item instanceof OBreak)
                {
                    OBreakType breakType = ObjectSupport.instanceOf(item,OBreak.class).getBreakType();
                    // Only line breaks whose paragraph properties flag a line break are written,
                    // as a span around text:line-break. Other break types write no element of
                    // their own.
                    if (breakType.getEnumValue() == OBreakType.LineBreak.getEnumValue() && ((OBreak)item).getParagraphProperties().getLineBreak())
                    {
                        m_writer.writeStartElement("text", "span", null);
                        m_writer.writeStartElement("text", "line-break", null);
                        m_writer.writeEndElement();
                        m_writer.writeEndElement();
                    }  
                    else if (breakType.getEnumValue() == OBreakType.ColumnBreak.getEnumValue() ||
                        breakType.getEnumValue() == OBreakType.PageBreak.getEnumValue())
                    {
                        isSoftPageBreak = true;
                    }
                }
                if (item instanceof OTextRange)
                {
                    // A text range that holds just a tab character becomes text:tab. Other text
                    // goes into a span when it has a character style or a style name, and straight
                    // into the paragraph otherwise.
                    if (ObjectSupport.equals(((OTextRange)item).getText(), "\t"))
                    {
                        m_writer.writeStartElement("text", "tab", null);
                        m_writer.writeEndElement();
                    }
                    else
                    {
                        if (((OTextRange)item).getTextProperties() != null && ((OTextRange)item).getTextProperties().getCharStyleName() != null
                         || ((OTextRange)item).getStyleName() != null)
                        {
                            m_writer.writeStartElement("text", "span", null);
                            // A span is opened for a character style alone as well, but style-name
                            // is added only when the item has its own style name.
                            if (item.getStyleName() != null)
                            {
                                m_writer.writeAttributeString("text", "style-name", null, ((OTextRange)item).getStyleName());
                            }
                            m_writer.writeString(((OTextRange)item).getText());
                            m_writer.writeEndElement();
                        }
                        else
                        {
                            m_writer.writeString(((OTextRange)item).getText());
                        }
                    }
                }
                if (item instanceof OPicture)
                {
                    // Pictures are wrapped by the same span rule. The condition is evaluated again
                    // after the picture to close the span, so the two checks must stay identical
                    // or the nesting breaks.
                    if (((OPicture)item).getTextProperties() != null && ((OPicture)item).getTextProperties().getCharStyleName() != null
                       || ((OPicture)item).getStyleName() != null)
                    {
                        m_writer.writeStartElement("text", "span", null);
                        if (item.getStyleName() != null)
                        {
                            m_writer.writeAttributeString("text", "style-name", null, ((OPicture)item).getStyleName());
                        }
                    }
                    serializePicture(ObjectSupport.instanceOf(item,OPicture.class));
                    if (((OPicture)item).getTextProperties() != null && ((OPicture)item).getTextProperties().getCharStyleName() != null
                       || ((OPicture)item).getStyleName() != null)
                    {
                        m_writer.writeEndElement();
                    }
                    // After a page or column break earlier in the paragraph, each later picture is
                    // followed by a soft-page-break element.
                    if (isSoftPageBreak)
                    {
                        m_writer.writeStartElement("text", "soft-page-break", null);
                        m_writer.writeEndElement();
                    }
                }
                if (item instanceof OMergeField)
                {
                    // Merge fields are wrapped in a span under the same rule as pictures, with a
                    // matching check to close it.
                    if (((OMergeField)item).getTextProperties() != null && ((OMergeField)item).getTextProperties().getCharStyleName() != null
                       || ((OMergeField)item).getStyleName() != null)
                    {
                        m_writer.writeStartElement("text", "span", null);
                        if (item.getStyleName() != null)
                        {
                            m_writer.writeAttributeString("text", "style-name", null, ((OMergeField)item).getStyleName());
                        }
                    }
                    serializeMergeField(ObjectSupport.instanceOf(item,OMergeField.class));
                    if (((OMergeField)item).getTextProperties() != null && ((OMergeField)item).getTextProperties().getCharStyleName() != null
                       || ((OMergeField)item).getStyleName() != null)
                    {
                        m_writer.writeEndElement();
                    }
                }

                if (item instanceof OField)
                {
                    // Fields are written by type inside the optional span opened here. The closing
                    // check at the end of this block must stay identical to this one.
                    if (((OField)item).getTextProperties() != null && ((OField)item).getTextProperties().getCharStyleName() != null
                       || ((OField)item).getStyleName() != null)
                    {
                        m_writer.writeStartElement("text", "span", null);
                        if (item.getStyleName() != null)
                        {
                            m_writer.writeAttributeString("text", "style-name", null, ((OField)item).getStyleName());
                        }
                    }
                    // Date fields are written as a plain span holding the field text.
                    if (ObjectSupport.instanceOf(item,OField.class).getOFieldType().getEnumValue() == OFieldType.FieldDate.getEnumValue())
                        
                    {
                        m_writer.writeStartElement("text", "span", null);
                        m_writer.writeString(ObjectSupport.instanceOf(item,OField.class).getText());
                        m_writer.writeEndElement();
                    }
                    else if (ObjectSupport.instanceOf(item,OField.class).getOFieldType().getEnumValue() == OFieldType.FieldHyperlink.getEnumValue())
                    {
                        serializeHyperlink(ObjectSupport.instanceOf(item,OField.class));
                    }
                    else if (ObjectSupport.instanceOf(item,OField.class).getOFieldType().getEnumValue() == OFieldType.FieldNumPages.getEnumValue())
                    {
                        // Page count and page number write num-format only when getNumberFormat
                        // returns a non-empty value, so the upper and lower case formats leave it
                        // off.
                        m_writer.writeStartElement("text", "page-count", null);
                        String numberFormat = getNumberFormat(ObjectSupport.instanceOf(item,OField.class).getPageNumberFormat());
                        if (!StringSupport.isNullOrEmpty(numberFormat))
                        {
                            m_writer.writeAttributeString("style", "num-format", null, numberFormat);
                        }
                        m_writer.writeString(ObjectSupport.instanceOf(item,OField.class).getText());
                        m_writer.writeEndElement();
                    }
                    else if (ObjectSupport.instanceOf(item,OField.class).getOFieldType().getEnumValue() == OFieldType.FieldPage.getEnumValue())
                    {
                        m_writer.writeStartElement("text", "page-number", null);
                        String numberFormat = getNumberFormat(ObjectSupport.instanceOf(item,OField.class).getPageNumberFormat());
                        if (!StringSupport.isNullOrEmpty(numberFormat))
                        {
                            m_writer.writeAttributeString("style", "num-format", null, numberFormat);
                        }
                        m_writer.writeString(ObjectSupport.instanceOf(item,OField.class).getText());
                        m_writer.writeEndElement();
                    }
                    else if (ObjectSupport.instanceOf(item,OField.class).getOFieldType().getEnumValue() == OFieldType.FieldAuthor.getEnumValue())
                    {
                        // Author fields become text:initial-creator with style:fixed false,
                        // followed by the field text.
                        m_writer.writeStartElement("text", "initial-creator", null);
                        m_writer.writeAttributeString("style", "fixed", null, String.valueOf(false));
                        m_writer.writeString(ObjectSupport.instanceOf(item,OField.class).getText());
                        m_writer.writeEndElement();
                    }
                    else if (ObjectSupport.instanceOf(item,OField.class).getOFieldType().getEnumValue() == OFieldType.FieldTitle.getEnumValue())
                    {
                        m_writer.writeStartElement("text", "title", null);
                        m_writer.writeAttributeString("style", "fixed", null, String.valueOf(false));
                        // The title text is written only when it is non-empty; otherwise
                        // text:title is left empty.
                        if (!StringSupport.isNullOrEmpty(ObjectSupport.instanceOf(item,OField.class).getText()))
                        m_writer.writeString(ObjectSupport.instanceOf(item, OField.class).getText());
                        m_writer.writeEndElement();
                    }
                    else if (ObjectSupport.instanceOf(item,OField.class).getOFieldType().getEnumValue() == OFieldType.FieldTOC.getEnumValue() ||
                        (ObjectSupport.instanceOf(item,OField.class).getOFieldType().getEnumValue() == OFieldType.FieldPageRef.getEnumValue()))
                    {
                        // A TOC or page-reference field writes a text:tab and then the field text.
                        m_writer.writeStartElement("text", "tab", null);
                        m_writer.writeEndElement();
                        m_writer.writeString(ObjectSupport.instanceOf(item, OField.class).getText());
                        if (ObjectSupport.equals(paragraph.getTocMark() , (m_document.getTOCStyles().get(m_document.getTOCStyles().getCount() - 1)).getName()))
                        {
                            m_writer.writeEndElement();
                            m_writer.writeEndElement();
                        }
                    }
                    else
                    {
                        // Any other field type is written as a span that holds its text.
                        m_writer.writeStartElement("text", "span", null);
                        m_writer.writeString(ObjectSupport.instanceOf(item,OField.class).getText());
                        m_writer.writeEndElement();
                    }
                    if (((OField)item).getTextProperties() != null && ((OField)item).getTextProperties().getCharStyleName() != null
                        || ((OField)item).getStyleName() != null)
                    {
                        m_writer.writeEndElement();
                    }
                }
                if (item instanceof OBookmarkStart)
                {
                    // Bookmark start and end become empty elements carrying the bookmark name.
                    m_writer.writeStartElement("text", "bookmark-start", null);
                    m_writer.writeAttributeString("text", "name", null, ObjectSupport.instanceOf(item,OBookmarkStart.class).getName());
                    m_writer.writeEndElement();
                }
                if (item instanceof OBookmarkEnd)
                {
                    m_writer.writeStartElement("text", "bookmark-end", null);
                    m_writer.writeAttributeString("text", "name", null, ObjectSupport.instanceOf(item,OBookmarkEnd.class).getName());
                    m_writer.writeEndElement();
                }
            }
        }
        // Closes the text:p or text:h. List elements opened by serializeList stay open for the
        // next paragraph to continue or close.
        m_writer.writeEndElement();
    }

    /**
     * Writes a paragraph as text:p with its style and the text of each non-null item in order,
     * with no spans, fields or breaks. A null paragraph writes nothing.
     */
    private void serializeParagraph(OParagraph para) throws Exception
    {
        if (para == null)
            return;
        m_writer.writeStartElement("text", "p", null);
        if (para.getStyleName() != null)
            m_writer.writeAttributeString("text", "style-name", null, para.getStyleName());
        if (para.getOParagraphItemCollection().getCount() > 0)
        {
            for (int i = 0; i < para.getOParagraphItemCollection().getCount(); i++)
            {
                OParagraphItem item = para.getOParagraphItemCollection().get(i);
                if(item != null)
                {	
                	m_writer.writeString(item.getText());
                }
            }
        }
        m_writer.writeEndElement();
    } 

    /**
     * Writes office:spreadsheet with the calculation settings followed by the tables, using the
     * same table writer as text documents.
     */
    void serializeExcelBody(ListSupport<OTable> tables) throws Exception
    {
        m_writer.writeStartElement("office", "spreadsheet", null);
        serializeCalculationSettings();
        serializeTables(tables);
        m_writer.writeEndElement();
    }
        
    /**
     * Starts styles.xml the same way serializeContentNameSpace starts content.xml: a new stream
     * and writer, and the office:document-styles root with its namespace declarations, left open.
     * Pass the returned stream to serializeStylesEnd after the style sections have been written.
     */
    MemoryStreamSupport serializeStyleStart() throws Exception
    {
        MemoryStreamSupport stream = new MemoryStreamSupport();
        m_writer = createWriter(stream);
        m_writer.writeStartElement("office", "document-styles", "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        m_writer.writeAttributeString("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");
        m_writer.writeAttributeString("xmlns", "office", null, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        m_writer.writeAttributeString("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
        m_writer.writeAttributeString("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
        m_writer.writeAttributeString("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
        m_writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
        m_writer.writeAttributeString("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
        m_writer.writeAttributeString("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
        m_writer.writeAttributeString("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
        m_writer.writeAttributeString("xmlns", "of", null, "urn:oasis:names:tc:opendocument:xmlns:of:1.2");
        m_writer.writeAttributeString("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");
        m_writer.writeAttributeString("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
        m_writer.writeAttributeString("xmlns", "onfig", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
        m_writer.writeAttributeString("xmlns", "db", null, "urn:oasis:names:tc:opendocument:xmlns:database:1.0");
        m_writer.writeAttributeString("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
        m_writer.writeAttributeString("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");
        m_writer.writeAttributeString("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
        m_writer.writeAttributeString("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
        m_writer.writeAttributeString("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");
        m_writer.writeAttributeString("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
        m_writer.writeAttributeString("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
        m_writer.writeAttributeString("xmlns", "xhtml", null, "http://www.w3.org/1999/xhtml");
        return stream;
    }
    
    /**
     * Closes the styles root, flushes, and adds the stream as styles.xml. Every element opened in
     * between must already be closed, or this close ends the wrong element.
     */
    void serializeStylesEnd(MemoryStreamSupport stream) throws Exception
    {
        m_writer.writeEndElement();
        m_writer.flush();
        m_archieve.addItem("styles.xml", stream, false, FileAttributes.Archive);
    }   
      
    /**
     * Converts the value with TimeSpanSupport.toTimeSpan and formats it the same way as
     * toReadableString_Internal.
     */
    public static String toReadableString(long span) throws Exception
    {
        return toReadableString_Internal(TimeSpanSupport.toTimeSpan(span));
    }

    /**
     * Builds "PT" followed by an hours part, a minutes part and a seconds part. The minutes and
     * seconds parts are left out when the total in that unit is not positive, and the hours part
     * when the total is under one hour, so a zero or negative span gives just "PT".
     * Hours are the whole number of total hours, so days are folded into the hours part rather
     * than written on their own.
     */
    static String toReadableString_Internal(TimeSpanSupport span) throws Exception
    {
        // For a 90 minute span the total hours are 1.5, so the hours part uses 1. The minutes part
        // uses the minutes component 30, and the seconds part is present because the 5400 total
        // seconds are positive, using the seconds component 0. A 45 second span has 0.75 total
        // minutes, which is positive, so its minutes part is written with the component 0.
        String formatted = StringSupport.format("{0}{1}{2}",
               span.getTotalHours() >= 1 ? StringSupport.format("{00}{1}", (long) Math.floor(span.getTotalHours()), "H") : "",
               span.getTotalMinutes() > 0 ? StringSupport.format("{00}{1}", span.getMinutes(), "M") : "",
               span.getTotalSeconds() > 0 ? StringSupport.format("{00}{1}", span.getSeconds(), "S") : "");

        return StringSupport.concat("PT", formatted);
    }
   
    /**
     * Writes office:font-face-decls with one style:font-face per font. The writer must be open. A
     * null list writes nothing at all, not even an empty container.
     */
    void serializeFontFaceDecls(ListSupport<FontFace> fonts) throws Exception
    {
        if (m_writer == null)
            throw new NullPointerException("writer");

        if (fonts == null)
            return;

        m_writer.writeStartElement("office", "font-face-decls", null);
        for (int i = 0; i < fonts.getCount(); i++)
            serializeFontface(fonts.get(i));
        m_writer.writeEndElement();
    }
    
    /**
     * The font name serves as both the style name and svg:font-family. The generic family and
     * pitch are written as their enum toString values.
     */
    void serializeFontface(FontFace font) throws Exception
    {
        if (m_writer == null)
            throw new NullPointerException("writer");

        m_writer.writeStartElement("style", "font-face", null);
        m_writer.writeAttributeString("style", "name", null, font.getName());
        m_writer.writeAttributeString("svg", "font-family", null, String.valueOf(font.getName()));
        m_writer.writeAttributeString("style", "font-family-generic", null, font.getFontFamilyGeneric().toString());
        m_writer.writeAttributeString("style", "font-pitch", null, font.getFontPitch().toString());
        m_writer.writeEndElement();
    }

    /**
     * Delegates to serializeCommonStyles, which checks the writer and writes the collection
     * through serializeODFStyles.
     */
    void serializeDataStyles(ODFStyleCollection styles) throws Exception
    {
        serializeCommonStyles(styles);
    }

    /**
     * Opens office:styles and leaves it open; a later serializeEnd closes it.
     */
    void serializeDataStylesStart() throws Exception
    {
        m_writer.writeStartElement("office", "styles", null);
    }
    
    /**
     * Writes a bare number:number holding only the minimum integer digits, and only when the
     * number's format flags are non-zero. No style element wraps it.
     */
    void serializeGeneralStyle(NumberStyle style) throws Exception
    {
        if (Byte.toUnsignedInt(style.getNumber().nFormatFlags) != 0)
        {
            m_writer.writeStartElement("number", "number", null);
            m_writer.writeAttributeString("number", "min-integer-digits", null, Int32Support.toString(style.getNumber().getMinIntegerDigits()));
            m_writer.writeEndElement();
        }
    }
    
    /**
     * Writes a data style element chosen by the runtime type of nFormat: number, percentage,
     * currency, text or date. Any other type writes nothing.
     */
    void serializeNumberStyle(DataStyle nFormat) throws Exception
    {
        if (nFormat instanceof NumberStyle)
        {
            NumberStyle style = ObjectSupport.instanceOf(nFormat,NumberStyle.class);
            m_writer.writeStartElement("number", "number-style", null);
            m_writer.writeAttributeString("style", "name", null, style.getName());
            // A number style holds one child: scientific when its flags are non-zero, else plain
            // number, else fraction. When all three are zero the number-style element is left
            // empty.
            if (Byte.toUnsignedInt(style.getScientificNumber().nFormatFlags) != 0)
            {
                m_writer.writeStartElement("number", "scientific-number", null);
                m_writer.writeAttributeString("number", "min-integer-digits", null, Int32Support.toString(style.getScientificNumber().getMinIntegerDigits()));
                m_writer.writeAttributeString("number", "decimal-places", null, Int32Support.toString(style.getScientificNumber().getDecimalPlaces()));
                m_writer.writeAttributeString("number", "min-exponent-digits", null, Int32Support.toString(style.getScientificNumber().getMinExponentDigits()));
                // Grouping is the boolean in lower case, as true or false.
                m_writer.writeAttributeString("number", "grouping", null, String.valueOf(style.getScientificNumber().getGrouping()).toLowerCase());
                m_writer.writeEndElement();
            }
            else if (Byte.toUnsignedInt(style.getNumber().nFormatFlags) != 0)
            {
                m_writer.writeStartElement("number", "number", null);
                m_writer.writeAttributeString("number", "min-integer-digits", null, Int32Support.toString(style.getNumber().getMinIntegerDigits()));
                m_writer.writeAttributeString("number", "decimal-places", null, Int32Support.toString(style.getNumber().getDecimalPlaces()));
                m_writer.writeAttributeString("number", "grouping", null, String.valueOf(style.getNumber().getGrouping()).toLowerCase());
                m_writer.writeEndElement();
            }
            else if (Byte.toUnsignedInt(style.getFraction().nFormatFlags) != 0)
            {
                m_writer.writeStartElement("number", "fraction", null);
                m_writer.writeAttributeString("number", "min-integer-digits", null, Int32Support.toString(style.getFraction().getMinIntegerDigits()));
                m_writer.writeAttributeString("number", "min-numerator-digits", null, Int32Support.toString(style.getFraction().getMinNumeratorDigits()));
                // A fixed denominator above 0 is written as denominator-value; otherwise only the
                // minimum denominator digits are given.
                if (style.getFraction().getDenominatorValue() > 0)
                {
                    m_writer.writeAttributeString("number", "denominator-value", null, Int32Support.toString(style.getFraction().getDenominatorValue()).toLowerCase());
                }
                else
                {
                    m_writer.writeAttributeString("number", "min-denominator-digits", null, Int32Support.toString(style.getFraction().getMinDenominatorDigits()).toLowerCase());
                }
                m_writer.writeEndElement();
            }
            m_writer.writeEndElement();
        }
        else if (nFormat instanceof PercentageStyle)
        {
            PercentageStyle style =ObjectSupport.instanceOf(nFormat, PercentageStyle.class);
            // A percentage style always holds one number child with integer digits, decimal places
            // and grouping.
            m_writer.writeStartElement("number", "percentage-style", null);
            m_writer.writeAttributeString("style", "name", null, style.getName());
            m_writer.writeStartElement("number", "number", null);
            m_writer.writeAttributeString("number", "min-integer-digits", null, Int32Support.toString(style.getNumber().getMinIntegerDigits()));
            m_writer.writeAttributeString("number", "decimal-places", null, Int32Support.toString(style.getNumber().getDecimalPlaces()));
            m_writer.writeAttributeString("number", "grouping", null, String.valueOf(style.getNumber().getGrouping()).toLowerCase());
            m_writer.writeEndElement();
            m_writer.writeEndElement();
        }
        else if (nFormat instanceof CurrencyStyle)
        {
            CurrencyStyle style =ObjectSupport.instanceOf(nFormat, CurrencyStyle.class);
            m_writer.writeStartElement("number", "currency-style", null);
            m_writer.writeAttributeString("style", "name", null, style.getName());
            m_writer.writeStartElement("number", "currency-symbol", null);
            // The currency symbol comes from the current culture of the running process, not from
            // the style, so the same document can get a different symbol on another machine.
            m_writer.writeString(CultureInfoSupport.getCurrentCulture().getNumberFormat().getCurrencySymbol());
            m_writer.writeEndElement();
          
            // The number part follows the symbol element, so the symbol comes first in the output.
            serializeNumberToken(style);
            
            // Sections add one style:map per entry, each sending a condition to another style by
            // name.
            if (style.getHasSections())
            {
                for (int j = 0; j < style.getMap().getCount(); j++)
                {
                    m_writer.writeStartElement("style", "map", null);
                    m_writer.writeAttributeString("style", "condition", null, style.getMap().get(j).getCondition());
                    m_writer.writeAttributeString("style", "apply-style-name", null, style.getMap().get(j).getApplyStyleName());
                    m_writer.writeEndElement();
                }
            }
            m_writer.writeEndElement();
        }
        else if (nFormat instanceof TextStyle)
        {
            TextStyle style =ObjectSupport.instanceOf(nFormat, TextStyle.class);
            m_writer.writeStartElement("number", "text-style", null);
            m_writer.writeAttributeString("style", "name", null, style.getName());
            // An empty number:text-content element is written when the style's flag is set.
            if (style.getTextContent())
            {
                m_writer.writeElementString("number", "text-content", null, "");
            }
            if (style.getHasSections())
            {
                for (int j = 0; j < style.getMap().getCount(); j++)
                {
                    m_writer.writeStartElement("style", "map", null);
                    m_writer.writeAttributeString("style", "condition", null, style.getMap().get(j).getCondition());
                    m_writer.writeAttributeString("style", "apply-style-name", null, style.getMap().get(j).getApplyStyleName());
                    m_writer.writeEndElement();
                }
            }
            m_writer.writeEndElement();
        }
        else if (nFormat instanceof DateStyle)
        {
            DateStyle style =ObjectSupport.instanceOf(nFormat, DateStyle.class);
            m_writer.writeStartElement("number", "date-style", null);
            m_writer.writeAttributeString("style", "name", null, style.getName());
            // serializeDateToken adds nothing, so a date style is written with its name only.
            serializeDateToken();
            m_writer.writeEndElement();
        }
    }

    void serializeNumberToken(CurrencyStyle style) throws Exception
    {
        m_writer.writeStartElement("number", "number", null);
        m_writer.writeAttributeString("number", "min-integer-digits", null, Int32Support.toString(style.getNumber().getMinIntegerDigits()));
        m_writer.writeAttributeString("number", "decimal-places", null, Int32Support.toString(style.getNumber().getDecimalPlaces()));
        m_writer.writeAttributeString("number", "grouping", null, String.valueOf(style.getNumber().getGrouping()).toLowerCase());
        m_writer.writeEndElement();
    }

    void serializeDateToken() throws Exception
    {

    }

    /**
     * Checks that a part has been started before writing the collection through
     * serializeODFStyles.
     */
    void serializeCommonStyles(ODFStyleCollection styles) throws Exception
    {
        if (m_writer == null)
            throw new NullPointerException("writer");

        serializeODFStyles(styles);

    }
    
    /**
     * Writes one style:style per entry in the collection, in the order that copyTo gives. Names
     * and families have underscores turned into hyphens, and the family is lower-cased, so
     * Table_Cell becomes table-cell. Family-specific properties are written first and text
     * properties last, all inside the style element. The collection is also stored in m_odfStyles.
     */
    void serializeODFStyles(ODFStyleCollection ODFStyles) throws Exception
    {      
        m_odfStyles = ODFStyles;
        int styleCount = ODFStyles.getDictStyles().getValues().getCount();
        ODFStyle[] inlineStyles = new ODFStyle[styleCount];
        ODFStyles.getDictStyles().getValues().copyTo(inlineStyles, 0);
        for (int i = 0; i < styleCount; i++)
        {
            ODFStyle odfStyle = inlineStyles[i];
            m_writer.writeStartElement("style", "style", null);
            m_writer.writeAttributeString("style", "name", null, StringSupport.replace(odfStyle.getName(), '_', '-'));
            m_writer.writeAttributeString("style", "family", null, StringSupport.replace(odfStyle.getFamily().toString().toLowerCase(), '_', '-'));
            // The character style becomes the parent unless the family is Table_Cell or Paragraph
            // and the style has its own parent name; those two families write their own parent in
            // the switch. So at most one parent-style-name is written per style.
            if (odfStyle.getTextproperties() != null && odfStyle.getTextproperties().getCharStyleName() != null
                && (StringSupport.isNullOrEmpty(odfStyle.getParentStyleName())
                || !(odfStyle.getFamily().toString().equals("Table_Cell") || odfStyle.getFamily().toString().equals("Paragraph"))))
            {
                m_writer.writeAttributeString("style", "parent-style-name", null, odfStyle.getTextproperties().getCharStyleName());
            }
         

            // Family attributes are written before any properties element, because once a child
            // element starts, no more attributes can be added to style:style.
            switch (odfStyle.getFamily().toString())
            {
                case "Table_Cell":
                    if (!StringSupport.isNullOrEmpty(odfStyle.getParentStyleName()))
                    {
                        m_writer.writeAttributeString("style", "parent-style-name", null, odfStyle.getParentStyleName());
                    }
                    // Table cell styles write data-style-name with the value taken from the style
                    // as it is.
                    m_writer.writeAttributeString("style", "data-style-name", null, (odfStyle.getDataStyleName()));
                    serializeTableCellProperties(odfStyle.getTableCellProperties());
                    serializeParagraphProperties(odfStyle.getParagraphProperties());
                    break;
                
                case "Paragraph":
                    if (!StringSupport.isNullOrEmpty(odfStyle.getParentStyleName()))
                    {
                        m_writer.writeAttributeString("style", "parent-style-name", null, odfStyle.getParentStyleName());
                    }
                    // A paragraph style names a master page only when it has one, which lets a
                    // paragraph switch page layout.
                    if (odfStyle.getMasterPageName() != null)
                    {
                        m_writer.writeAttributeString("style", "master-page-name", null, odfStyle.getMasterPageName());
                    }
                    serializeParagraphProperties(odfStyle.getParagraphProperties());
                    break;
                
                case "Table":
                    m_writer.writeAttributeString("style", "master-page-name", null, odfStyle.getMasterPageName());
                    serializeTableProperties(odfStyle.getTableProperties());
                    break;
                
                case "Table_Column":
                    // Column and row styles write only their properties element, with no extra
                    // attributes.
                    serializeColumnProprties(odfStyle.getTableColumnProperties());
                    break;
                
                case "Table_Row":
                    serializeRowProprties(odfStyle.getTableRowProperties());
                    break;
                
                case "Section":
                    serializeSectionProperties(odfStyle.getODFSectionProperties());
                    break;
                
                case "Text":
                    break;
                
                default:
                    break;
            }
            // Text properties are written for every family after that family's own properties; a
            // null set writes nothing.
            serializeTextProperties(odfStyle.getTextproperties());
            m_writer.writeEndElement();
        }
    }
    
    /**
     * Writes default styles for the table, table-column, table-row and table-cell families with
     * fixed values. Tables are left-aligned with collapsing borders and no left margin, columns
     * use optimal width, rows have zero minimum height and keep-together auto, and cells are
     * transparent, top-aligned and wrapping.
     */
    void serializeTableDefaultStyle() throws Exception
    {
        m_writer.writeStartElement("style", "default-style", null);
        m_writer.writeAttributeString("style", "family", null, "table");
        m_writer.writeStartElement("style", "table-properties", null);
        m_writer.writeAttributeString("fo", "margin-left", null, "0in");
        m_writer.writeAttributeString("table", "border-model", null, "collapsing");
        m_writer.writeAttributeString("style", "writing-mode", null, "lr-tb");
        m_writer.writeAttributeString("table", "align", null, "left");
        m_writer.writeEndElement();
        m_writer.writeEndElement();
        m_writer.writeStartElement("style", "default-style", null);
        m_writer.writeAttributeString("style", "family", null, "table-column");
        m_writer.writeStartElement("style", "table-column-properties", null);
        m_writer.writeAttributeString("style", "use-optimal-column-width", null, "true");
        m_writer.writeEndElement();
        m_writer.writeEndElement();
        m_writer.writeStartElement("style", "default-style", null);
        m_writer.writeAttributeString("style", "family", null, "table-row");
        m_writer.writeStartElement("style", "table-row-properties", null);
        m_writer.writeAttributeString("style", "min-row-height", null, "0in");
        m_writer.writeAttributeString("style", "use-optimal-column-height", null, "true");
        m_writer.writeAttributeString("fo", "keep-together", null, "auto");
        m_writer.writeEndElement();
        m_writer.writeEndElement();
        m_writer.writeStartElement("style", "default-style", null);
        m_writer.writeAttributeString("style", "family", null, "table-cell");
        m_writer.writeStartElement("style", "table-cell-properties", null);
        m_writer.writeAttributeString("fo", "background-color", null, "transparent");
        m_writer.writeAttributeString("style", "glyph-orientation-vertical", null, "auto");
        m_writer.writeAttributeString("fo", "vertical-align", null, "top");
        m_writer.writeAttributeString("fo", "wrap-option", null, "wrap");
        m_writer.writeEndElement();
        m_writer.writeEndElement();
    }
    
    /**
     * Writes the graphic-family default style with fixed fill, stroke, opacity and line join and
     * cap values.
     */
    void serializeDefaultGraphicStyle() throws Exception 
    {
        m_writer.writeStartElement("style", "default-style", null);
        m_writer.writeAttributeString("style", "family", null, "graphic");
        m_writer.writeAttributeString("draw", "fill", null, "solid");
        m_writer.writeAttributeString("draw", "fill-color", null, "#5b9bd5");
        m_writer.writeAttributeString("draw", "opacity", null, "100%");
        m_writer.writeAttributeString("draw", "stroke", null, "solid");
        m_writer.writeAttributeString("draw", "stroke-width", null, "0.01389in");
        m_writer.writeAttributeString("svg", "stroke-color", null, "#41719c");
        m_writer.writeAttributeString("draw", "stoke-opacity", null, "100%");
        m_writer.writeAttributeString("draw", "stroke-linejoin", null, "miter");
        m_writer.writeAttributeString("draw", "stroke-linecap", null, "butt");
        m_writer.writeEndElement();
    }

    /**
     * The table-properties element is written even when the properties are null, just empty. When
     * they are set it gives the width and left margin in inches and left alignment.
     */
    private void serializeTableProperties(OTableProperties tableProp) throws Exception
    {
        m_writer.writeStartElement("style", "table-properties", null);
        if (tableProp != null)
        {
            m_writer.writeAttributeString("style", "width", null, StringSupport.concat(FloatSupport.toString(tableProp.getTableWidth()), "in"));
            m_writer.writeAttributeString("fo", "margin-left", null, StringSupport.concat(DoubleSupport.toString(tableProp.getMarginLeft()), "in"));
            m_writer.writeAttributeString("table", "align", null, "left");
        }
        m_writer.writeEndElement();
    }

    private void serializeColumnProprties(OTableColumnProperties tableColumnProp) throws Exception
    {
        m_writer.writeStartElement("style", "table-column-properties", null);
        if (tableColumnProp != null)
        {
            // The column width is written in inches when properties are given; otherwise the
            // element is empty.
            m_writer.writeAttributeString("style", "column-width", null, StringSupport.concat(DoubleSupport.toString(tableColumnProp.getColumnWidth()), "in"));
        }
        m_writer.writeEndElement();
    }

    private void serializeRowProprties(OTableRowProperties tableRowProp) throws Exception
    {
        m_writer.writeStartElement("style", "table-row-properties", null);
        if (tableRowProp != null)
        {
            // row-height is written only for a positive height, while min-row-height always takes
            // the same value, so a height of 0 still sets a zero minimum.
            if (tableRowProp.getRowHeight() > 0)
            {
                m_writer.writeAttributeString("style", "row-height", null, StringSupport.concat(DoubleSupport.toString(tableRowProp.getRowHeight()), "in"));
            }
            m_writer.writeAttributeString("style", "min-row-height", null, StringSupport.concat(DoubleSupport.toString(tableRowProp.getRowHeight()), "in"));
            
            // DocToODTConverter sets this flag for rows that must not break across pages.
            if (tableRowProp.getIsBreakAcrossPages())
            {
                m_writer.writeAttributeString("fo", "keep-together", null, "always");
            }
            if (tableRowProp.getIsHeaderRow())
            {
                // Header rows turn off optimal row height.
                m_writer.writeAttributeString("style", "use-optimal-row-height", null, "false");
            }
         }
        m_writer.writeEndElement();
    }
    
    /**
     * Writes section-properties only when properties are given. The margins are integers written
     * with an in suffix, and the writing mode is fixed to left to right.
     */
    private void serializeSectionProperties(ODFSectionProperties sectionProps) throws Exception
    {    
        if (sectionProps != null)
        {
            m_writer.writeStartElement("style", "section-properties", null);
            m_writer.writeAttributeString("fo", "margin-left", null, StringSupport.concat(Integer.valueOf(sectionProps.getMarginLeft()), "in"));
            m_writer.writeAttributeString("fo", "margin-right", null, StringSupport.concat(Integer.valueOf(sectionProps.getMarginRight()), "in"));
            m_writer.writeAttributeString("style", "writing-mode", null, "lr-tb");
            m_writer.writeEndElement();
        }
    }

    /**
     * Writes style:paragraph-properties using the same flag indexes as
     * serializeDefaultParagraphProperties, but without fallbacks: an attribute whose check fails
     * is left out, so nothing in this style overrides the parent or default style for it. Null
     * properties write nothing.
     */
    private void serializeParagraphProperties(ODFParagraphProperties paraProp) throws Exception, NumberFormatException
    {
        if (paraProp != null)
        {
            m_writer.writeStartElement("style", "paragraph-properties", null);
            if (paraProp.hasKey(9, paraProp.m_styleFlag1))
            m_writer.writeAttributeString("fo", "keep-together", null, paraProp.getKeepTogether().toString());
            if (paraProp.hasKey(3, Byte.toUnsignedInt(paraProp.m_CommonstyleFlags)))
            m_writer.writeAttributeString("fo", "keep-with-next", null, paraProp.getKeepWithNext().toString());
            // Page and column breaks are tested separately, and any other value writes no
            // break-before.
            if (paraProp.getBeforeBreak().getEnumValue() == BeforeBreak.page.getEnumValue())
            m_writer.writeAttributeString("fo", "break-before", null, "page");
            if (paraProp.getBeforeBreak().getEnumValue() == BeforeBreak.column.getEnumValue())
            m_writer.writeAttributeString("fo", "break-before", null, "column");
            if (paraProp.hasKey(2, Byte.toUnsignedInt(paraProp.m_marginFlag)))
            m_writer.writeAttributeString("fo", "margin-top", null, StringSupport.concat(DoubleSupport.toString(paraProp.getMarginTop()), "in"));
            if (paraProp.hasKey(3, Byte.toUnsignedInt(paraProp.m_marginFlag)))
            m_writer.writeAttributeString("fo", "margin-bottom", null, StringSupport.concat(DoubleSupport.toString(paraProp.getMarginBottom()), "in"));
            if (paraProp.hasKey(0, Byte.toUnsignedInt(paraProp.m_marginFlag)))	
            m_writer.writeAttributeString("fo", "margin-left", null, StringSupport.concat(DoubleSupport.toString(paraProp.getMarginLeft()), "in"));
            if (paraProp.hasKey(1, Byte.toUnsignedInt(paraProp.m_marginFlag)))
            m_writer.writeAttributeString("fo", "margin-right", null, StringSupport.concat(DoubleSupport.toString(paraProp.getMarginRight()), "in"));
            // Borders and paddings follow the same rules and format as in
            // serializeDefaultParagraphProperties.
            if (paraProp.hasKey(0, Byte.toUnsignedInt(paraProp.borderFlags)) && paraProp.getBorder() != null)
            {
                m_writer.writeAttributeString("fo", "border", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                		(StringSupport.concat(StringSupport.concat(paraProp.getBorder().getLineWidth(), "in"), " "), 
                		Integer.valueOf(paraProp.getBorder().getLineStyle().getEnumValue())), " "), 
                		hexConverter(paraProp.getBorder().getLineColor().clone())));
                m_writer.writeAttributeString("fo", "padding-left", null, StringSupport.concat(FloatSupport.toString(paraProp.getPaddingLeft()), "in"));
                m_writer.writeAttributeString("fo", "padding-right", null, StringSupport.concat(FloatSupport.toString(paraProp.getPaddingRight()), "in"));
                m_writer.writeAttributeString("fo", "padding-top", null, StringSupport.concat(FloatSupport.toString(paraProp.getPaddingTop()), "in"));
                m_writer.writeAttributeString("fo", "padding-bottom", null, StringSupport.concat(FloatSupport.toString(paraProp.getPaddingBottom()), "in"));
            }
            if (paraProp.hasKey(1, Byte.toUnsignedInt(paraProp.borderFlags)) || paraProp.hasKey(2, Byte.toUnsignedInt(paraProp.borderFlags)) || paraProp.hasKey(3, Byte.toUnsignedInt(paraProp.borderFlags)) || paraProp.hasKey(4, Byte.toUnsignedInt(paraProp.borderFlags)))
            {
                if (paraProp.getBorderLeft() != null)
                {
                    m_writer.writeAttributeString("fo", "border-left", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                    		(StringSupport.concat(StringSupport.concat(paraProp.getBorderLeft().getLineWidth(), "in"), " "),
                    		Integer.valueOf(paraProp.getBorderLeft().getLineStyle().getEnumValue())), " "), 
                    		hexConverter(paraProp.getBorderLeft().getLineColor().clone())));
                    m_writer.writeAttributeString("fo", "padding-left", null, StringSupport.concat(FloatSupport.toString(paraProp.getPaddingLeft()), "in"));
                }
                if (paraProp.getBorderRight() != null)
                {
                    m_writer.writeAttributeString("fo", "border-right", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                    		(StringSupport.concat(StringSupport.concat(paraProp.getBorderRight().getLineWidth(), "in"), " "), 
                    		Integer.valueOf(paraProp.getBorderRight().getLineStyle().getEnumValue())), " "),
                    		hexConverter(paraProp.getBorderRight().getLineColor().clone())));                
                    m_writer.writeAttributeString("fo", "padding-right", null, StringSupport.concat(FloatSupport.toString(paraProp.getPaddingRight()), "in"));
                }
                if (paraProp.getBorderTop() != null)
                {
                    m_writer.writeAttributeString("fo", "border-top", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                    		(StringSupport.concat(StringSupport.concat(paraProp.getBorderTop().getLineWidth(), "in"), " "), 
                    		Integer.valueOf(paraProp.getBorderTop().getLineStyle().getEnumValue())), " "),
                    		hexConverter(paraProp.getBorderTop().getLineColor().clone())));
                    m_writer.writeAttributeString("fo", "padding-top", null, StringSupport.concat(FloatSupport.toString(paraProp.getPaddingTop()), "in"));
                }
                if (paraProp.getBorderBottom() != null)
                {
                    m_writer.writeAttributeString("fo", "border-bottom", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                    		(StringSupport.concat(StringSupport.concat(paraProp.getBorderBottom().getLineWidth(), "in"), " "), 
                    		Integer.valueOf(paraProp.getBorderBottom().getLineStyle().getEnumValue())), " "), 
                    		hexConverter(paraProp.getBorderBottom().getLineColor().clone())));
                    m_writer.writeAttributeString("fo", "padding-bottom", null, StringSupport.concat(FloatSupport.toString(paraProp.getPaddingBottom()), "in"));
                }
             }
            // Alignment, background, indent and line height are written only when their flags are
            // set, with no default values.
            if (paraProp.hasKey(21, paraProp.m_styleFlag1))
            m_writer.writeAttributeString("fo", "text-align", null, paraProp.getTextAlign().toString().toLowerCase());
            if (paraProp.hasKey(6, Byte.toUnsignedInt(paraProp.m_CommonstyleFlags)))
            m_writer.writeAttributeString("fo", "background-color", null, paraProp.getBackgroundColor());
            if (paraProp.hasKey(19, paraProp.m_styleFlag1))
            m_writer.writeAttributeString("fo", "text-indent", null, StringSupport.concat(FloatSupport.toString(paraProp.getTextIndent()), "in"));
            if (paraProp.hasKey(10, paraProp.m_styleFlag1))
            m_writer.writeAttributeString("style", "line-height-at-least", null, StringSupport.concat(DoubleSupport.toString(paraProp.getLineHeightAtLeast()), "in"));
            if (paraProp.hasKey(28, paraProp.m_styleFlag1))
            m_writer.writeAttributeString("fo", "line-height", null, StringSupport.concat(FloatSupport.toString(paraProp.getLineHeight()), "in"));
            else if (paraProp.hasKey(9, paraProp.m_styleFlag1))
            m_writer.writeAttributeString("fo", "line-height", null, StringSupport.concat(DoubleSupport.toString(paraProp.getLineSpacing()), "%"));
            if (paraProp.hasKey(0, Byte.toUnsignedInt(paraProp.m_styleFlag2)))
            m_writer.writeAttributeString("fo", "margin-top", null, StringSupport.concat(DoubleSupport.toString(paraProp.getBeforeSpacing()), "in"));
            if (paraProp.hasKey(1, Byte.toUnsignedInt(paraProp.m_styleFlag2)))
            m_writer.writeAttributeString("fo", "margin-bottom", null, StringSupport.concat(DoubleSupport.toString(paraProp.getAfterSpacing()), "in"));
            if (paraProp.hasKey(2, Byte.toUnsignedInt(paraProp.m_styleFlag2)))
            m_writer.writeAttributeString("fo", "margin-left", null, StringSupport.concat(DoubleSupport.toString(paraProp.getLeftIndent()), "in"));
            if (paraProp.hasKey(3, Byte.toUnsignedInt(paraProp.m_styleFlag2)))
            m_writer.writeAttributeString("fo", "margin-right", null, StringSupport.concat(DoubleSupport.toString(paraProp.getRightIndent()), "in"));
            if (paraProp.getWritingMode().getEnumValue() == WritingMode.RLTB.getEnumValue())
            m_writer.writeAttributeString("style", "writing-mode", null, "rl-tb");
            // Tab stops are written in the same form as in serializeDefaultParagraphProperties.
            if (paraProp != null && paraProp.getTabStops() != null)
            {
                if (paraProp.getTabStops().getCount() > 0)
                {
                    m_writer.writeStartElement("style", "tab-stops", null);
                    for (int tabCount = 0; tabCount < paraProp.getTabStops().getCount(); tabCount++)
                    {
                        TabStops tab = paraProp.getTabStops().get(tabCount);
                        m_writer.writeStartElement("style", "tab-stop", null);
                        m_writer.writeAttributeString("style", "type", null, tab.getTextAlignType().toString());
                        m_writer.writeAttributeString("style", "position", null, StringSupport.concat(DoubleSupport.toString(tab.getTextPosition()), "in"));
                        if (tab.getTabStopLeader().getEnumValue() != TabStopLeader.NoLeader.getEnumValue())
                        {
                            m_writer.writeAttributeString("style", "leader-char", null, tab.getTabStopLeader().getEnumValue() == TabStopLeader.Dotted.getEnumValue() ? "." : "");
                        }
                        m_writer.writeEndElement();
                    }
                    m_writer.writeEndElement();
                }
            }
            // widows and orphans are written only when set.
            if (paraProp.hasKey(18, paraProp.m_styleFlag1))
            m_writer.writeAttributeString("fo", "widows", null, String.valueOf(paraProp.getWindows()));	
            if (paraProp.hasKey(27, paraProp.m_styleFlag1))	
            m_writer.writeAttributeString("fo", "orphans", null, String.valueOf(paraProp.getOrphans()));
            m_writer.writeEndElement();
        }
    }    
    
    /**
     * Writes table-cell-properties for spreadsheet cells. Borders are written as the width, the
     * lower-case style name and the hex color, with no unit added to the width. A background equal
     * to transparent is written by its color name, and any other as hex.
     */
    private void serializeExcelTableCellProperties(OTableCellProperties cellProp) throws Exception
    {
        if (cellProp == null) 
            return;
        m_writer.writeStartElement("style", "table-cell-properties", null);
        // Vertical alignment is copied into a nullable and written only when it has a value.
        NullableSupport<VerticalAlign> valign = NullableSupport.valueOf(VerticalAlign.class,cellProp.getVerticalAlign().getValue());
        if (valign.getValue() != null)
        {
            m_writer.writeAttributeString("style", "vertical-align", null, valign.toString());
        }
        // Flag 8 writes the background and flag 7 switches on shrink-to-fit.
        if (cellProp.hasKey(Byte.toUnsignedInt((byte)8), cellProp.tableCellFlags))
        {
            m_writer.writeAttributeString("fo", "background-color", null, ColorSupport.opEquality(cellProp.getBackColor(),ColorSupport.getTransparent()) ?
                String.valueOf(cellProp.getBackColor().getName()).toLowerCase() :
            	hexConverter(cellProp.getBackColor().clone()));
        }
        if (cellProp.hasKey(Byte.toUnsignedInt((byte)7), cellProp.tableCellFlags))
        {
            m_writer.writeAttributeString("style", "shrink-to-fit", null, String.valueOf(true).toLowerCase());
        }
        boolean borderEqual = false;
        if (cellProp.getBorderLeft() == null || cellProp.getBorderRight() == null || cellProp.getBorderBottom() == null || cellProp.getBorderRight() == null)
            borderEqual = false;
        else
            borderEqual = cellProp.getBorderLeft().equals(cellProp.getBorderRight()) && cellProp.getBorderRight().equals(cellProp.getBorderTop()) && cellProp.getBorderTop().equals(cellProp.getBorderBottom());
        // When there is no shared border and the four sides are not all equal, each side is
        // written on its own, skipping sides whose style is none. Otherwise a single fo:border is
        // written from the left side.
        if (cellProp.getBorder() == null && !borderEqual)
        {
            ODFBorder border = null;
            if (cellProp.getBorderLeft() != null)
            {
                border = cellProp.getBorderLeft();
                if (border != null && border.getLineStyle().getEnumValue() != BorderLineStyle.none.getEnumValue())
                {
                    m_writer.writeAttributeString("fo", "border-left", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                    		(StringSupport.concat(border.getLineWidth(), " "), border.getLineStyle().toString().toLowerCase()), " "), 
                    		hexConverter(border.getLineColor().clone())));
                }
            }
            if (cellProp.getBorderRight() != null)
            {
                border = cellProp.getBorderRight();
                if (border != null && border.getLineStyle().getEnumValue() != BorderLineStyle.none.getEnumValue())
                {
                    m_writer.writeAttributeString("fo", "border-right", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                    		(StringSupport.concat(border.getLineWidth(), " "), border.getLineStyle().toString().toLowerCase()), " "),
                    		hexConverter(border.getLineColor().clone())));
                }
            }
            if (cellProp.getBorderTop() != null)
            {
                border = cellProp.getBorderTop();
                if (border != null && border.getLineStyle().getEnumValue() != BorderLineStyle.none.getEnumValue())
                {
                    m_writer.writeAttributeString("fo", "border-top", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                    		(StringSupport.concat(border.getLineWidth(), " "), border.getLineStyle().toString().toLowerCase()), " "), 
                    		hexConverter(border.getLineColor().clone())));
                }
            }
            if (cellProp.getBorderBottom() != null)
            {
                border = cellProp.getBorderBottom();
                if (border != null && border.getLineStyle().getEnumValue() != BorderLineStyle.none.getEnumValue())
                {
                    m_writer.writeAttributeString("fo", "border-bottom", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                    		(StringSupport.concat(border.getLineWidth(), " "), border.getLineStyle().toString().toLowerCase()), " "),
                    		hexConverter(border.getLineColor().clone())));
                }
            }
        }
        else
        {
            ODFBorder border = cellProp.getBorderLeft();
            if (border != null && border.getLineStyle().getEnumValue() != BorderLineStyle.none.getEnumValue())
            {
                m_writer.writeAttributeString("fo", "border", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                		(StringSupport.concat(border.getLineWidth(), " "),
                		border.getLineStyle().toString().toLowerCase()), " "),
                		hexConverter(border.getLineColor().clone())));
            }
        }
        // The left diagonal goes to diagonal-tl-br and the right one to diagonal-bl-tr, each
        // skipped when its style is none.
        if (cellProp.getDiagonalLeft() != null)
        {
            ODFBorder border = cellProp.getDiagonalLeft();
            if (border != null && border.getLineStyle().getEnumValue() != BorderLineStyle.none.getEnumValue())
            {
                m_writer.writeAttributeString("style", "diagonal-tl-br", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                		(StringSupport.concat(border.getLineWidth(), " "), 
                		border.getLineStyle().toString().toLowerCase()), " "), 
                		hexConverter(border.getLineColor().clone())));
            }
        }
        if (cellProp.getDiagonalRight() != null)
        {
            ODFBorder border = cellProp.getDiagonalRight();
            if (border != null && border.getLineStyle().getEnumValue() != BorderLineStyle.none.getEnumValue())
            {
                m_writer.writeAttributeString("style", "diagonal-bl-tr", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                		(StringSupport.concat(border.getLineWidth(), " "), 
                		border.getLineStyle().toString().toLowerCase()), " "), 
                		hexConverter(border.getLineColor().clone())));
            }
        }
        // Flag indexes: 1 wraps text, 0 writes the rotation angle, 15 the direction name, and 14
        // repeat-content, which is written only when true.
        if (cellProp.hasKey(Byte.toUnsignedInt((byte)1), cellProp.tableCellFlags))
        {
            m_writer.writeAttributeString("fo", "wrap-option", null, "wrap");
        }
        if (cellProp.hasKey(Byte.toUnsignedInt((byte)0), cellProp.tableCellFlags))
        {
            m_writer.writeAttributeString("style", "rotation-angle", null, Int32Support.toString(cellProp.getRotationAngle()));
        }
        if (cellProp.hasKey(Byte.toUnsignedInt((byte)15), cellProp.tableCellFlags))
        {
            m_writer.writeAttributeString("style", "direction", null, cellProp.getDirection().toString());
        }
        if (cellProp.hasKey(Byte.toUnsignedInt((byte)14), cellProp.tableCellFlags))
        {
            if (cellProp.getRepeatContent())
            m_writer.writeAttributeString("style", "repeat-content", null, "true");
        }
        m_writer.writeEndElement();
    }

    /**
     * Writes table-cell-properties for text tables. A shared border whose style is not none is
     * written as the width in inches, the style's enum number and the hex color, together with all
     * four paddings. Otherwise each side that is set is written with its width in inches and its
     * lower-case style name, plus that side's padding.
     */
    private void serializeTableCellProperties(OTableCellProperties cellProp) throws Exception
    {
        if (cellProp == null)
            return;
       
        m_writer.writeStartElement("style", "table-cell-properties", null);
        NullableSupport<VerticalAlign> valign = NullableSupport.valueOf(VerticalAlign.class,cellProp.getVerticalAlign().getValue());
        if (valign.getValue() != null)
        {
            m_writer.writeAttributeString("style", "vertical-align", null, valign.toString());
            
        }
        // The background follows the same rule as the spreadsheet version: transparent by name,
        // any other color as hex.
        if (cellProp.hasKey(Byte.toUnsignedInt((byte)8), cellProp.tableCellFlags))
        {
            m_writer.writeAttributeString("fo", "background-color", null, 
            		ColorSupport.opEquality(cellProp.getBackColor(),ColorSupport.getTransparent())? 
            		String.valueOf(cellProp.getBackColor().getName()).toLowerCase():
            		hexConverter(cellProp.getBackColor().clone()));
        }
        if (cellProp.hasKey(Byte.toUnsignedInt((byte)7), cellProp.tableCellFlags))
        {
            m_writer.writeAttributeString("style", "shrink-to-fit", null, String.valueOf(true).toLowerCase());
        }
        if (cellProp.getBorder() != null && cellProp.getBorder().getLineStyle().getEnumValue() != BorderLineStyle.none.getEnumValue())
        {
            if (cellProp.getBorder() != null)
            {
                m_writer.writeAttributeString("fo", "border", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                		(StringSupport.concat(StringSupport.concat(cellProp.getBorder().getLineWidth(), "in"), " "),
                		Integer.valueOf(cellProp.getBorder().getLineStyle().getEnumValue())), " "), 
                		hexConverter(cellProp.getBorder().getLineColor().clone())));
            }
            m_writer.writeAttributeString("fo", "padding-top", null, StringSupport.concat(Float.valueOf(cellProp.getPaddingTop()), "in"));
            m_writer.writeAttributeString("fo", "padding-bottom", null, StringSupport.concat(Float.valueOf(cellProp.getPaddingBottom()), "in"));
            m_writer.writeAttributeString("fo", "padding-left", null, StringSupport.concat(Float.valueOf(cellProp.getPaddingLeft()), "in"));
            m_writer.writeAttributeString("fo", "padding-right", null, StringSupport.concat(Float.valueOf(cellProp.getPaddingRight()), "in"));
        }
        else 
        {   
            if (cellProp.getBorderLeft() != null)
            {
                m_writer.writeAttributeString("fo", "border-left", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                		(StringSupport.concat(StringSupport.concat(cellProp.getBorderLeft().getLineWidth(), "in"), " "), 
                		cellProp.getBorderLeft().getLineStyle().toString().toLowerCase()), " "), 
                		hexConverter(cellProp.getBorderLeft().getLineColor().clone())));
                m_writer.writeAttributeString("fo", "padding-left", null, StringSupport.concat(Float.valueOf(cellProp.getPaddingLeft()), "in"));
            }
            if (cellProp.getBorderRight() != null)
            {
                m_writer.writeAttributeString("fo", "border-right", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                		(StringSupport.concat(StringSupport.concat(cellProp.getBorderRight().getLineWidth(), "in"), " "), 
                		cellProp.getBorderRight().getLineStyle().toString().toLowerCase()), " "), 
                		hexConverter(cellProp.getBorderRight().getLineColor().clone())));
                m_writer.writeAttributeString("fo", "padding-right", null, StringSupport.concat(Float.valueOf(cellProp.getPaddingRight()), "in"));
            }
            if (cellProp.getBorderTop() != null)
            {
                m_writer.writeAttributeString("fo", "border-top", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                		(StringSupport.concat(StringSupport.concat(cellProp.getBorderTop().getLineWidth(), "in"), " "),
                		cellProp.getBorderTop().getLineStyle().toString().toLowerCase()), " "),
                		hexConverter(cellProp.getBorderTop().getLineColor().clone())));
                m_writer.writeAttributeString("fo", "padding-top", null, StringSupport.concat(Float.valueOf(cellProp.getPaddingTop()), "in"));
            }
            if (cellProp.getBorderBottom() != null)
            {
                m_writer.writeAttributeString("fo", "border-bottom", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                		(StringSupport.concat(StringSupport.concat(cellProp.getBorderBottom().getLineWidth(), "in"), " "),
                		cellProp.getBorderBottom().getLineStyle().toString().toLowerCase()), " "), 
                		hexConverter(cellProp.getBorderBottom().getLineColor().clone())));
                m_writer.writeAttributeString("fo", "padding-bottom", null, StringSupport.concat(Float.valueOf(cellProp.getPaddingBottom()), "in"));
            }
        }
        // Flag 1 writes wrap-option; this version writes no rotation, direction or repeat
        // settings.
        if (cellProp.hasKey(Byte.toUnsignedInt((byte)1), cellProp.tableCellFlags)) 
        {
            m_writer.writeAttributeString("fo", "wrap-option", null, "wrap");
        }
        m_writer.writeEndElement();
    }

    /**
     * Writes style:text-properties with only the attributes whose flags are set, unlike
     * serializeDefaultTextProperties, which fills in fallbacks. Null properties write nothing.
     * List levels also use this method for their text properties.
     */
    void serializeTextProperties(TextProperties txtProp) throws Exception
    {
        if (txtProp == null)
        {
            return;
        }
        m_writer.writeStartElement("style", "text-properties", null);
        // The font name is written alone, without the Asian and complex names.
        if (txtProp.hasKey(16, txtProp.m_textFlag1))
        m_writer.writeAttributeString("style", "font-name", null, txtProp.getFontName());
        if(txtProp.hasKey(17, txtProp.m_textFlag1))
        {
        	m_writer.writeAttributeString("fo", "font-size", null, StringSupport.concat(DoubleSupport.toString(txtProp.getFontSize()), "pt"));
            m_writer.writeAttributeString("style", "font-size-asian", null, StringSupport.concat(DoubleSupport.toString(txtProp.getFontSize()), "pt"));
            m_writer.writeAttributeString("style", "font-size-complex", null, StringSupport.concat(DoubleSupport.toString(txtProp.getFontSize()), "pt"));
        }
        if (txtProp.hasKey(23, txtProp.m_textFlag1))
        m_writer.writeAttributeString("fo", "color", null, hexConverter(txtProp.getColor().clone()));
        if (txtProp.hasKey(22, txtProp.m_textFlag1))
        	m_writer.writeAttributeString("fo", "font-weight", null, txtProp.getFontWeight().toString());
        // As in the default writer, font-style is written only for italic.
        if (txtProp.getFontStyle().getEnumValue() == ODFFontStyle.italic.getEnumValue())
        m_writer.writeAttributeString("fo", "font-style", null, txtProp.getFontStyle().toString());
        if (txtProp.hasKey(5, txtProp.m_textFlag1))
        m_writer.writeAttributeString("style", "text-underline-type", null, txtProp.getTextUnderlineType().toString().toLowerCase());
        if (txtProp.hasKey(6, txtProp.m_textFlag1))
        	m_writer.writeAttributeString("style", "text-underline-syle", null, txtProp.getTextUnderlineStyle().toString());
        if (txtProp.hasKey(22, txtProp.m_textFlag1))
        {
            m_writer.writeAttributeString("style", "font-weight-asian", null, txtProp.getFontWeightAsian().toString());
            m_writer.writeAttributeString("style", "font-style-asian", null, String.valueOf(txtProp.getFontStyleAsian()));
        }
        if (txtProp.hasKey(0, txtProp.m_textFlag1))
        	m_writer.writeAttributeString("style", "font-relief", null, txtProp.getFontRelief().toString());
        if (txtProp.hasKey(20, txtProp.m_textFlag1))
        	m_writer.writeAttributeString("fo", "background-color", null, hexConverter(txtProp.getBackgroundColor().clone()));
        if (txtProp.hasKey(0, txtProp.m_textFlag3))
        	m_writer.writeAttributeString("style", "letter-kerning", null, String.valueOf(txtProp.getLetterKerning()).toLowerCase());
        if (txtProp.hasKey(9, txtProp.m_textFlag3))
        {
            m_writer.writeAttributeString("style", "text-line-through-type", null, txtProp.getLinethroughType().toString());
            if (txtProp.getLinethroughType().getEnumValue() != LineType.none.getEnumValue())
            {
                m_writer.writeAttributeString("style", "text-line-through-style", null, txtProp.getLinethroughStyle().toString());
                m_writer.writeAttributeString("style", "text-line-through-color", null, txtProp.getLinethroughColor());
            }
        }
        // With an underline style set, its color is written too, and type single is added when no
        // type was given.
        if (txtProp.hasKey(6, txtProp.m_textFlag1))
        {
            m_writer.writeAttributeString("style", "text-underline-style", null, txtProp.getTextUnderlineStyle().toString());
            m_writer.writeAttributeString("style", "text-underline-color", null, txtProp.getTextUnderlineColor());
            if (!txtProp.hasKey(5, txtProp.m_textFlag1))
            m_writer.writeAttributeString("style", "text-underline-type", null, "single");
        }
        // text-transform is skipped when small caps is set, since font-variant small-caps is
        // written at the end instead.
        if (txtProp.hasKey(3, txtProp.m_textFlag2) && !txtProp.hasKey(28, txtProp.m_textFlag1))	
        	m_writer.writeAttributeString("fo", "text-transform", null, txtProp.getTextTransform().toString());
        if (txtProp.hasKey(9, txtProp.m_textFlag1))
        	m_writer.writeAttributeString("style", "text-scale", null, StringSupport.concat(FloatSupport.toString(txtProp.getTextScale()), "%"));
        if (txtProp.hasKey(3, txtProp.m_textFlag3))
        	m_writer.writeAttributeString("style", "text-outline", null, String.valueOf(txtProp.getTextOutline()).toLowerCase());
        // text:display none is written only when display is flagged and the text is marked as not
        // displayed.
        if (txtProp.hasKey(27, txtProp.m_textFlag1))	
        if (!txtProp.getIsTextDisplay())
        m_writer.writeAttributeString("text", "display", null, "none");
        if (txtProp.hasKey(21, txtProp.m_textFlag1))
        m_writer.writeAttributeString("style", "text-position", null, String.valueOf(txtProp.getTextPosition()));
        if (txtProp.hasKey(28, txtProp.m_textFlag1))
        m_writer.writeAttributeString("fo", "font-variant", null, "small-caps");
        m_writer.writeEndElement();
    }

    /**
     * Opens office:automatic-styles, writes the page layouts into it, and leaves it open for more
     * automatic styles; the caller closes it.
     */
    void serializeAutomaticStyles(PageLayoutCollection layouts) throws Exception
    {
        m_writer.writeStartElement("office", "automatic-styles", null);
        serializePageLayouts(layouts);
    }

    /**
     * Opens office:automatic-styles without page layouts; the caller closes it.
     */
    void serializeAutoStyleStart() throws Exception
    {
        m_writer.writeStartElement("office", "automatic-styles", null);
    }


    /**
     * Automatic styles use the same style:style writer as common styles.
     */
    void serializeContentAutoStyles(ODFStyleCollection styles) throws Exception
    {
        serializeODFStyles(styles);
    }


    /**
     * Writes one text:list-style per list style, with one level element per list level, numbered
     * from 1 in iteration order. A bullet level with no picture gives list-level-style-bullet, a
     * level with a picture bullet gives list-level-style-image, and anything else gives
     * list-level-style-number.
     */
    void serializeContentListStyles(ListSupport<OListStyle> listStyles) throws Exception
    {
    	 for (int i = 0; i < listStyles.getCount(); i++)
         {
             // The level counter restarts at 1 for each list style.
             int currentLevel = 1;
             OListStyle listStyle = listStyles.get(i);
             m_writer.writeStartElement("text", "list-style", null);
             m_writer.writeAttributeString("style", "name", null, listStyle.getCurrentStyleName());
             
             for (ListLevelProperties listLevel : listStyle.getListLevels())
             {
                 m_writer.writeStartElement("text", (listLevel.getNumberFormat().getEnumValue() == ListNumberFormat.Bullet.getEnumValue() && !listLevel.getIsPictureBullet() && listLevel.getPictureBullet() == null) ?
                		 "list-level-style-bullet" : listLevel.getPictureBullet() != null ? "list-level-style-image" : "list-level-style-number", null);
                 m_writer.writeAttributeString("text", "level", null, Int32Support.toString(currentLevel));
                 // A level style name is written only when the level has a style with a non-empty
                 // name.
                 if (listLevel.getStyle() != null && !StringSupport.isNullOrEmpty(listLevel.getStyle().getName()))
                 {
                     m_writer.writeAttributeString("text", "style-name", null, String.valueOf(listLevel.getStyle().getName()));
                 }
                 String numFormat = "";
                 numFormat = listLevel.getNumberFormat().getEnumValue() == ListNumberFormat.Decimal.getEnumValue() ? "1" : 
                	 listLevel.getNumberFormat().getEnumValue() == ListNumberFormat.LowerLetter.getEnumValue() ? "a" :
                	 listLevel.getNumberFormat().getEnumValue() == ListNumberFormat.UpperLetter.getEnumValue() ? "A" :
                	 listLevel.getNumberFormat().getEnumValue() == ListNumberFormat.UpperRoman.getEnumValue() ? "I" : 
                	 listLevel.getNumberFormat().getEnumValue() == ListNumberFormat.LowerRoman.getEnumValue() ? "i" : "";
                 if (!StringSupport.isNullOrEmpty(numFormat))
                 {
                     m_writer.writeAttributeString("style", "num-format", null, numFormat);
                 }
                 if (listLevel.getNumberFormat().getEnumValue() == ListNumberFormat.Bullet.getEnumValue() && !StringSupport.isNullOrEmpty(listLevel.getBulletCharacter()))
                 {
                     m_writer.writeAttributeString("text", "bullet-char", null, listLevel.getBulletCharacter());
                 }
                 // The image link is written only when the level is flagged as a picture bullet,
                 // has a picture, and has a non-empty href.
                 if (listLevel.getIsPictureBullet() && listLevel.getPictureBullet() != null && !StringSupport.isNullOrEmpty(listLevel.getPictureHRef()))
                 {
                     m_writer.writeAttributeString("xlink", "href", null, listLevel.getPictureHRef());
                     m_writer.writeAttributeString("xlink", "type", null, "simple");
                     m_writer.writeAttributeString("xlink", "show", null, "embed");
                     m_writer.writeAttributeString("xlink", "actuate", null, "onLoad");
                 }
                 // The number suffix is written when present.
                 if (!StringSupport.isNullOrEmpty(listLevel.getNumberSufix()))
                 {
                     m_writer.writeAttributeString("style", "num-suffix", null, listLevel.getNumberSufix());
                 }
                 // num-letter-sync is set to true for every level.
                 m_writer.writeAttributeString("style", "num-letter-sync", null, "true");
                 m_writer.writeStartElement("style", "list-level-properties", null);
                 // Alignment is written only when it differs from start.
                 if (listLevel.getTextAlignment().getEnumValue() != TextAlign.start.getEnumValue())
                 {
                     m_writer.writeAttributeString("fo", "text-align", null, listLevel.getTextAlignment().toString().toLowerCase());
                 }
                 // The spacing values are written in inches. The label-alignment child then gives
                 // the left margin and text indent, with a list tab after the label.
                 m_writer.writeAttributeString("text", "space-before", null, StringSupport.concat(Float.valueOf(listLevel.getSpaceBefore()), "in"));
                 m_writer.writeAttributeString("text", "min-label-width", null, StringSupport.concat(Float.valueOf(listLevel.getMinimumLabelWidth()), "in"));
                 m_writer.writeAttributeString("text", "list-level-position-and-space-mode", null, "label-alignment");
                 m_writer.writeStartElement("style", "list-level-label-alignment", null);
                 m_writer.writeAttributeString("text", "label-followed-by", null, "listtab");
                 m_writer.writeAttributeString("fo", "margin-left", null, StringSupport.concat(Float.valueOf(listLevel.getLeftMargin()), "in"));
                 m_writer.writeAttributeString("fo", "text-indent", null, StringSupport.concat(Float.valueOf(listLevel.getTextIndent()), "in"));
                 m_writer.writeEndElement();
                 m_writer.writeEndElement();
                 // Level text properties are written after list-level-properties, inside the level
                 // element.
                 if (listLevel.getTextProperties() != null)
                 {
                     serializeTextProperties(listLevel.getTextProperties());
                 }
                 // Closes the level element; the list-style element is closed after all its
                 // levels.
                 m_writer.writeEndElement();
                 currentLevel++;
             }
             m_writer.writeEndElement();
         }
    }

    /**
     * Writes one style:master-page per master page, with its header, left header, footer and left
     * footer in that order. A page that has a first-page header or footer gets a second master
     * page written after it, whose next-style-name points back to the original page.
     */
    void serializeMasterStyles(MasterPageCollection mPages, ListSupport<String> pageNames) throws Exception
    {
        // Pages are copied into an array and walked in the order copyTo gives.
        int count = mPages.getDictMasterPages().getValues().getCount();
        MasterPage[] pages = new MasterPage[count];
        mPages.getDictMasterPages().getValues().copyTo(pages, 0);
        for (int i = 0; i < pages.length; i++)
        {
        	MasterPage page = pages[i];
            m_writer.writeStartElement("style", "master-page", null);
            m_writer.writeAttributeString("style", "name", null, page.getName());
            m_writer.writeAttributeString("style", "page-layout-name", null, page.getPageLayoutName());
            if (page.getHeader() != null)
                serializeHeaderFooter(page.getHeader(), true);
            if (page.getHeaderLeft() != null)
            {
                serializeHeaderLeftStart();
                serializeHeaderFooterContent(page.getHeaderLeft());
                serializeEnd();
            }
            if (page.getFooter() != null)
                serializeHeaderFooter(page.getFooter(), false);
            if (page.getFooterLeft() != null)
            {
                serializeFooterLeftStart();
                serializeHeaderFooterContent(page.getFooterLeft());
                serializeEnd();
            }
            // Closes the master page before the first-page variant opens, so the two are siblings.
            serializeEnd();
            if (page.getFirstPageHeader() != null || page.getFirstPageFooter() != null)
            {
                // next-style-name is written before the rename, so it holds the original page
                // name.
                m_writer.writeStartElement("style", "master-page", null);
                m_writer.writeAttributeString("style", "next-style-name", null, page.getName());
                // The page is renamed to MPF plus a value taken from its old name, and the
                // caller's pageNames entry is replaced at the same index, so later lookups by name
                // find the first-page master. The old name must be in pageNames for that index to
                // be valid. The page object itself keeps the new name.
                int pageNameIndex = pageNames.indexOf(page.getName());
                pageNames.removeAt(pageNameIndex);
                page.setName(StringSupport.concat("MPF",MatchSupport.mk(page.getName(),"\\d+").getValue()));
                pageNames.insert(pageNameIndex, page.getName());
                m_writer.writeAttributeString("style", "name", null, page.getName());
                m_writer.writeAttributeString("style", "page-layout-name", null, page.getPageLayoutName());
                if (page.getFirstPageHeader() != null)
                    serializeHeaderFooter(page.getFirstPageHeader(), true);
                if (page.getFirstPageFooter() != null)
                    serializeHeaderFooter(page.getFirstPageFooter(), false);
                serializeEnd();
            }
        }    
    }
    
    /**
     * Wraps header or footer content in style:header or style:footer and closes it again.
     */
    private void serializeHeaderFooter(HeaderFooterContent headerFooter, boolean isHeader) throws Exception
    {
        if (isHeader)
            serializeHeaderStart();
        else
        	serializeFooterStart();
        serializeHeaderFooterContent(headerFooter);
        serializeEnd();
    }

    void serializeHeaderLeftStart() throws Exception
    {
        m_writer.writeStartElement("style", "header-left", null);
    }

    void serializeFooterLeftStart() throws Exception
    {
        m_writer.writeStartElement("style", "footer-left", null);
    }

    void serializeHeaderStart() throws Exception
    {
        m_writer.writeStartElement("style", "header", null);
    }

    void serializeFooterStart() throws Exception
    {
        m_writer.writeStartElement("style", "footer", null);
    }


    void serializeMasterStylesStart() throws Exception
    {
        m_writer.writeStartElement("office", "master-styles", null);
    }

    /**
     * Closes whatever element is innermost, so each start call must be matched by one
     * serializeEnd.
     */
    void serializeEnd() throws Exception
    {
        m_writer.writeEndElement();
    }

    /**
     * Writes a style:page-layout per layout. page-layout-properties holds the page size, an
     * optional border with paddings, the margins and the print orientation, plus a style:columns
     * child when there is more than one column. Header and footer styles follow after the
     * properties element closes. Sizes are written in inches.
     */
    private void serializePageLayouts(PageLayoutCollection layouts) throws Exception
    {
    	PageLayout[] layoutColl = new PageLayout[layouts.getDictStyles().getValues().getCount()];
        layouts.getDictStyles().getValues().copyTo(layoutColl, 0);
        for (int i = 0; i < layoutColl.length; i++)
        {
            m_writer.writeStartElement("style", "page-layout", null);
            m_writer.writeAttributeString("style", "name", null, layoutColl[i].getName());
            m_writer.writeStartElement("style", "page-layout-properties", null);
            PageLayoutProperties layoutProp = layoutColl[i].getPageLayoutProperties();         
            m_writer.writeAttributeString("fo", "page-width", null, StringSupport.concat(Double.valueOf(layoutProp.getPageWidth()), "in"));
            m_writer.writeAttributeString("fo", "page-height", null, StringSupport.concat(Double.valueOf(layoutProp.getPageHeight()), "in"));
            // With a border, its value uses the same width, style number and hex color format as
            // paragraph borders, and all four paddings are written.
            if (layoutProp.getBorder() != null)
            {
                m_writer.writeAttributeString("fo", "border", null, StringSupport.concat(StringSupport.concat(StringSupport.concat
                		(StringSupport.concat(StringSupport.concat(layoutProp.getBorder().getLineWidth(), "in"), " "), 
                		Integer.valueOf(layoutProp.getBorder().getLineStyle().getEnumValue())), " "),
                		hexConverter(layoutProp.getBorder().getLineColor().clone())));
                m_writer.writeAttributeString("fo", "padding-top", null, StringSupport.concat(DoubleSupport.toString(layoutProp.getPaddingTop()), "in"));
                m_writer.writeAttributeString("fo", "padding-bottom", null, StringSupport.concat(DoubleSupport.toString(layoutProp.getPaddingBottom()), "in"));
                m_writer.writeAttributeString("fo", "padding-left", null, StringSupport.concat(DoubleSupport.toString(layoutProp.getPaddingLeft()), "in"));
                m_writer.writeAttributeString("fo", "padding-right", null, StringSupport.concat(DoubleSupport.toString(layoutProp.getPaddingRight()), "in"));
            }
            m_writer.writeAttributeString("fo", "margin-top", null, StringSupport.concat(Double.valueOf(layoutProp.getMarginTop()), "in"));
            m_writer.writeAttributeString("fo", "margin-bottom", null, StringSupport.concat(Double.valueOf(layoutProp.getMarginBottom()), "in"));
            m_writer.writeAttributeString("fo", "margin-left", null, StringSupport.concat(Double.valueOf(layoutProp.getMarginLeft()), "in"));
            m_writer.writeAttributeString("fo", "margin-right", null, StringSupport.concat(Double.valueOf(layoutProp.getMarginRight()), "in"));           
            // The orientation is the enum's toString value.
            m_writer.writeAttributeString("style", "print-orientation", null, layoutProp.getPageOrientation().toString());
            if (layoutColl[i].getColumnsCount() > 1)
            {
                m_writer.writeStartElement("style", "columns", null);
                m_writer.writeAttributeString("fo", "column-count", null, Int32Support.toString(layoutColl[i].getColumnsCount()));
                // column-gap is written as the bare float, with no unit added.
                m_writer.writeAttributeString("fo", "column-gap", null, FloatSupport.toString(layoutColl[i].getColumnsGap()));
                m_writer.writeEndElement();
            }
            // Closes page-layout-properties, so that the header and footer styles become siblings
            // of it inside the page layout.
            m_writer.writeEndElement();
            serializeHeaderFooterStyles(layoutColl[i]);
            m_writer.writeEndElement();
        }
    }

    /**
     * Header and footer styles are written for every layout, whether or not the page has a header
     * or footer, so both style objects must be non-null.
     */
    private void serializeHeaderFooterStyles(PageLayout layout) throws Exception
    {
        HeaderFooterStyle hStyle = layout.getHeaderStyle();
        m_writer.writeStartElement("style", "header-style", null);
        serializeHeaderFooterProperties(hStyle);
        m_writer.writeEndElement();
        HeaderFooterStyle fStyle = layout.getFooterStyle();
        m_writer.writeStartElement("style", "footer-style", null);
        serializeHeaderFooterProperties(fStyle);
        m_writer.writeEndElement();
    }
    /**
     * Writes the left and right margins, then the bottom margin for a header or the top margin for
     * a footer. min-height comes from the header or footer distance and is left out when that
     * distance is 0.
     */
    private void serializeHeaderFooterProperties(HeaderFooterStyle HFStyle) throws Exception
    {
        m_writer.writeStartElement("style", "header-footer-properties", null);
        m_writer.writeAttributeString("fo", "margin-left", null, StringSupport.concat(DoubleSupport.toString(HFStyle.getHeaderFooterproperties().getMarginLeft()), "in"));
        m_writer.writeAttributeString("fo", "margin-right", null, StringSupport.concat(DoubleSupport.toString(HFStyle.getHeaderFooterproperties().getMarginRight()), "in"));
        if (HFStyle.getIsHeader())
        {
            m_writer.writeAttributeString("fo", "margin-bottom", null, StringSupport.concat(DoubleSupport.toString(HFStyle.getHeaderFooterproperties().getMarginBottom()), "in"));
            if (HFStyle.getHeaderDistance() != 0)
            {
                m_writer.writeAttributeString("fo", "min-height", null, StringSupport.concat(DoubleSupport.toString(HFStyle.getHeaderDistance()), "in"));
            }
        }
        else
        {
            m_writer.writeAttributeString("fo", "margin-top", null, StringSupport.concat(DoubleSupport.toString(HFStyle.getHeaderFooterproperties().getMarginTop()), "in"));
            if (HFStyle.getFooterDistance() != 0)
            {
                m_writer.writeAttributeString("fo", "min-height", null, StringSupport.concat(DoubleSupport.toString(HFStyle.getFooterDistance()), "in"));
            }
        }
        m_writer.writeEndElement();
    }
    
    /**
     * Formats a color as # followed by red, green and blue, each as two upper-case hex digits, and
     * drops alpha: R 255, G 128, B 0 gives #FF8000.
     */
    private static String hexConverter(ColorSupport color) throws Exception
    {        
        return StringSupport.concat(StringSupport.concat(StringSupport.concat("#",ByteSupport.toString(color.getR(),"X2")),ByteSupport.toString(color.getG(),"X2")),ByteSupport.toString(color.getB(),"X2"));
    }
   
    /**
     * Closes the archive and drops both it and the writer, so any later add or save fails with
     * NullPointerException. The file overload of saveDocument calls this itself.
     */
    void dispose() throws Exception 
    { 
        if (m_archieve != null) 
        {
          m_archieve.close();
          m_archieve = null;
         }
        if (m_writer != null) 
        { 
            m_writer = null; 
        } 
    } 
 }
