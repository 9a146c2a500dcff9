/*
 * Wraps a hyperlink WField and mirrors its parts (type, URI, file path, bookmark, local reference,
 * display text and picture) in fields. The constructor rejects fields that are not hyperlinks.
 * parse then sorts the field value by its quoted prefix into a link type, gathers the displayed
 * text and picture from the field result, and rebuilds the field code. Each path-like setter
 * checks the current type, quotes and normalizes the value, writes it into the field and calls
 * setHyperlinkFieldCode, so the type must be set before the value that belongs to it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Array;

public class Hyperlink 
{
	
	/**
	 * The wrapped field; setters write through to it and setUri reads back from it.
	 */
	private WField m_hyperlink;
	/**
	 * Keeps the item for value 0 until parse picks a type; a field with a null or empty value
	 * leaves it as it is.
	 */
	private HyperlinkType m_type = com.evdevex.docio.HyperlinkType.valueOf(0);
	/**
	 * These hold values as parsed or written, possibly wrapped in double quotes by checkValue; the
	 * getters strip every double quote on the way out.
	 */
	private String m_filePath;
	private String m_uriPath;
	private String m_bookmark;
	/**
	 * parse builds this by joining the text ranges between the separator and the next field mark;
	 * setTextToDisplay replaces it.
	 */
	private String m_textToDisplay;
	private WPicture m_picToDisplay;
	private String m_localReference;
	    /** 
	 * Gets the file path.
	 */	
	public  String getFilePath() throws Exception {
         if (m_filePath == null)
         {
             return null;
         }
         return StringSupport.replace( m_filePath, "\"", "");
	}
	
	/** 
	 * Sets the file path.
	 */	
	public String setFilePath(String value) throws Exception {
         // m_filePath is only updated inside setFilePathValue, after every check has passed.
         setFilePathValue(value);
         return value;
	}

	    /** 
	 * Gets the URI.
	 */	
	public  String getUri() throws Exception {
         if (m_uriPath == null)
         {
             return null;
         }
         return StringSupport.replace( m_uriPath, "\"", "");
	}
	     
	/** 
	 * Sets the hyperlink URI.
	 */	
	public  String setUri(String value) throws Exception {
         setUriValue(value);
         m_uriPath = m_hyperlink.getFieldValue();
         
         return value;
     }

	/** 
	 * Gets the bookmark name.
	 */	
	public  String getBookmarkName() throws Exception {
         if (m_bookmark != null)
         {
             return StringSupport.replace( m_bookmark, "\"", "");
         }
         return null;
     }
	
	 /** 
		 * Sets the bookmark name.
		 */	
	public  String setBookmarkName(String value) throws Exception {
         setBookmarkNameValue(value);
         // Keeps the argument as given while the field receives the quoted form; setFilePath on a
         // Bookmark link later fails if this is still empty.
         m_bookmark = value;
         return value;
     }

	        
	  /** 
		 * Gets the type of hyperlink: WebLink, EMailLink, FileLink or Bookmark.
		 */	
	public  HyperlinkType getType() throws Exception {
         return m_type;
     }

	 /** 
	 * Sets the type.
	 */	
	public  HyperlinkType setType(HyperlinkType value) throws Exception {
         m_type = value;
         // Only the local flag, local reference and formatting switches change here; the field
         // code text waits for the next setter that calls setHyperlinkFieldCode.
         updateType();
         return value;
     }

	 /** 
	 * Gets the text to display.
	 */	
	public  String getTextToDisplay() throws Exception {
         return m_textToDisplay;
     }

	/** 
	 * Sets the text to display.
	 */	
	public  String setTextToDisplay(String value) throws Exception {
	         m_textToDisplay = value;
	         m_hyperlink.updateFieldResult( m_textToDisplay, true);
	         return value;
	     }
	

	/** 
	 * Gets a picture.
	 */	
	public WPicture getPictureToDisplay() throws Exception {
	         return m_picToDisplay;
	     }

	/** 
	 * Sets a picture.
	 */	
	public  WPicture setPictureToDisplay(WPicture value) throws Exception {
	         m_picToDisplay = value;
	         // The picture enters the document only when the field sits in a paragraph and has a
	         // separator; otherwise only the reference is kept.
	         setImageToDisplay();
	         return value;
	     }
	    
	 /** 
	 * Gets the underlying hyperlink field.
	 */	
	WField getField() throws Exception {
         return m_hyperlink;
     }
	
	 /** 
	 * Gets the local reference or bookmark name of a hyperlink.
	 */	
	public  String getLocalReference() throws Exception {
	         return m_localReference;
	     }
	

	 /** 
	 * Sets the local reference or bookmark name of a hyperlink.
	 */	
	public  String setLocalReference(String value) throws Exception {
         setLocalReferenceValue(value);
         // The field is updated first, so a rejected type leaves m_localReference unchanged.
         m_localReference = value;
         return value;
     }
	 
	 /**
	  * Initializes a new instance of the Hyperlink class.
	  */
	public Hyperlink(WField hyperlink) throws Exception
	{
         checkHyperlink(hyperlink);
         m_hyperlink = hyperlink;
         // parse must follow the assignment because it reads everything through m_hyperlink.
         parse();
     }

	 private void checkHyperlink(WField field) throws Exception
     {
         // A null field and a field whose type value differs from FieldHyperlink both raise
         // ArgumentException naming the hyperlink argument.
         if (field == null)
        	 throw new ArgumentException("Argument is not a field", "hyperlink");
         
         if ((field.getFieldType().getEnumValue() != FieldType.FieldHyperlink.getEnumValue()))
        	 throw new ArgumentException("Argument is not a hyperlink", "hyperlink");
     }

	   private void parse() throws Exception
	    {
	        String value = m_hyperlink.getFieldValue();

	        // An absent or empty value skips parsing entirely, leaving the type at its default and
	        // the field code untouched.
	        if (value != null && !ObjectSupport.equals(value, ""))
	        {
	        	
	            // The prefixes include the opening quote, so only quoted values match; an https
	            // value matches too because it begins with the same characters.
	            if (startsWithExt(value, "\"http"))
	            {
	                // Hyperlink to website
	                m_type = HyperlinkType.WebLink;
	                m_uriPath = value;
	                if (!StringSupport.isNullOrEmpty(m_hyperlink.getLocalReference()))
	                	m_localReference = m_hyperlink.getLocalReference();
	                
	                
	            }
	            else if (startsWithExt(value, "\"mailto"))
	            {
	                // Hyperlink to E-Mail
	                m_type = HyperlinkType.EMailLink;
	                m_uriPath = value;
	                
	            }
	            else if (m_hyperlink.getIsLocal() || m_hyperlink.getFormattingString().indexOf("\\l") != -1)
	            {
	                // Link to Bookmark
	                m_type = HyperlinkType.Bookmark;
	                // Any non-empty local reference becomes the bookmark and the value becomes the
	                // file path; without one, the value itself is the bookmark.
	                if (m_hyperlink.getLocalReference() != null && !ObjectSupport.equals(m_hyperlink.getLocalReference(), ""))
	                {
	                    m_bookmark = m_hyperlink.getLocalReference();
	                    m_filePath = value;
	                }
	                else
	                	m_bookmark = value;
	            }
	            else
	            {
	            	
	                // Link to File
	                m_type = HyperlinkType.FileLink;
	                // Anything that is not a web, e-mail or local link is treated as a file link.
	                m_filePath = value;
	                if (!StringSupport.isNullOrEmpty(m_hyperlink.getLocalReference()))
                		m_localReference = m_hyperlink.getLocalReference();
	            }

	            updateTextToDisplay();
	            setHyperlinkFieldCode();
	        }
	                
	    }
	 
	 /** 
	 * Collects the text and picture of the field result, following it into the next paragraphs.
	 */	
	private void updateTextToDisplay() throws Exception {
	         // Result items are only read when a paragraph owns the field; otherwise text and
	         // picture stay null.
	         if (!(m_hyperlink.getOwner() instanceof WParagraph))
	        	 return;
	         WParagraph ownerPara = m_hyperlink.getOwnerParagraph();
	         
	         // Get the index of hyperlink text
	         int itemIndex =  (m_hyperlink.getFieldSeparator() != null) ? m_hyperlink.getFieldSeparator().Index + 1 : -1;
	         
	         // Nothing is collected when there is no separator or when the separator is the
	         // paragraph's last item.
	         if (itemIndex != -1 && ownerPara.getItems().getCount() > itemIndex)
	         {
	        	 
	        	 ParagraphItem item =  ownerPara.getItems().get(itemIndex);
	        	 
	             // Stops at the first WFieldMark reached; the item is re-read at the top of each
	             // pass so that index and paragraph changes below take effect.
	             while (!(item instanceof WFieldMark))
	             {
	            	 item =  ownerPara.getItems().get(itemIndex);
	            	 // A WField is skipped even where it also counts as a WTextRange; text ranges
	            	 // are joined in order, and a later picture replaces an earlier one.
	            	 if (item instanceof WTextRange && (!(item instanceof WField)))
	            	 {
	                     m_textToDisplay = StringSupport.concat(new Object[] {m_textToDisplay , ObjectSupport.instanceOf(item, WTextRange.class).getText()});
	                 }
	            	 else if(item instanceof WPicture)
	                 {
	                     m_picToDisplay = ObjectSupport.instanceOf(item, WPicture.class);
	                 }
	            	 itemIndex++;
	                 // Running past the end of a paragraph moves the walk into the next sibling
	                 // paragraph; with none, the walk ends.
	                 if (ownerPara.getItems().getCount() <= itemIndex )
                     {
	                     if (ownerPara.getNextSibling() != null && ownerPara.getNextSibling() instanceof WParagraph)
                         {
                             // Skip empty paragraphs
                             do{ 
                                    // The do-while always advances at least one paragraph and
                                    // skips paragraphs with no items while another paragraph
                                    // follows.
                                    ownerPara = ObjectSupport.instanceOf(ownerPara.getNextSibling(), WParagraph.class);
                                 
                             }
                             while( ownerPara.getNextSibling() != null && ownerPara.getNextSibling() instanceof WParagraph  && ownerPara.getItems().getCount() == 0);
                                 
                             

                             // Starts at index 1 when the new paragraph ends with a WField,
                             // otherwise at 0.
                             if (ownerPara.getLastItem() instanceof WField)
                             itemIndex =1;
                             else
                             itemIndex =0;
                         }
                         else
                             break;
                     }


	                
	             }
	         }
	     }

	 private void setImageToDisplay() throws Exception
     {
         if (!(m_hyperlink.getOwner() instanceof WParagraph))
             return;
         // The old result is removed first, then the picture goes directly after the separator, in
         // the separator's own paragraph.
         if (getField().getFieldSeparator() != null && getField().getFieldSeparator().getOwnerParagraph() != null)
         {

             // Delete old field result
             getField().removeFieldResult();

             
             // Get the owner paragraph of the field separator
        	 WParagraph ownerPara = getField().getFieldSeparator().getOwnerParagraph();
             
             // Add new image
             ownerPara.getItems().insert(getField().getFieldSeparator().Index + 1, m_picToDisplay);
             
         }
     }

	 /**
	  * Walks the siblings after the field, counting one step per field mark, inline shape or text
	  * item, until a WTextRange or WPicture is reached. ownerPara is in-out. Returns -1 when a
	  * separator is directly followed by the field end, when the index overruns a paragraph with
	  * no next sibling, or when the item found is neither a WTextRange nor a WPicture.
	  */
	 private int findHyperlinkText(RefSupport<WParagraph> ownerPara) throws Exception
     {
         Entity ent = ObjectSupport.instanceOf(m_hyperlink, Entity.class);
        
         int i = 0;
         // Example: with the field at index 3 followed by a WFieldMark and then a WTextRange, i
         // becomes 1, then 2 with a break, giving index 5.
         while (ent.getNextSibling() != null)
         {
             // Separator directly followed by the field end: no hyperlink text
             if ((ent instanceof WFieldMark) && ObjectSupport.instanceOf(ent, WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue() &&
                 ent.getNextSibling() instanceof WFieldMark && 
                 ObjectSupport.instanceOf(ent.getNextSibling(), WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue())
             {

               
                 return -1;
             }
             else if (ent.getNextSibling() instanceof InlineShapeObject)
             {
                 i++;
             }

             else if ( ent.getNextSibling() instanceof WFieldMark)
             {
                 i++;
             }
             else if (ent.getNextSibling() instanceof WTextRange ||  ent.getNextSibling() instanceof WPicture)
             { 
                 i++;
                 break;
             }

             // More than three counted steps ends the walk with i set to -1.
             if (i > 3)
             {
                 i = -1;
                 break;
             }

             ent = ObjectSupport.instanceOf(ent.getNextSibling(), Entity.class);
         }

         int textIndex = m_hyperlink.getIndexInOwnerCollection() + i;

         
        
            // The index in the next paragraph depends on whether the current paragraph ends in a
            // WField: 1 if so, else 0.
            if (ownerPara.getValue().getItems().getCount() <= textIndex )
            {
                if (ownerPara.getValue().getNextSibling() != null && ownerPara.getValue() instanceof WParagraph)
                {
                    if (ownerPara.getValue().getLastItem() instanceof WField)
                    textIndex = 1;
                    else
                    textIndex = 0;

                    // Replaces the caller's paragraph through the RefSupport, so the caller reads
                    // the item from the same paragraph used here.
                    ownerPara.setValue(ObjectSupport.instanceOf(ownerPara.getValue().getNextSibling(), WParagraph.class));
                }
                else
                    return -1;
            }


            ParagraphItem item = ownerPara.getValue().getItems().get(textIndex);

        
         
         if (!(item instanceof WTextRange) && !(item instanceof WPicture))
             textIndex = -1;

         return textIndex;
     }

	 private void updateType()  throws Exception {
       // A Bookmark marks the field local. Any other type clears the local flag and drops the
       // local reference and all formatting switches, including a screen tip switch.
       if (m_type.getEnumValue() == HyperlinkType.Bookmark.getEnumValue())
       {
			m_hyperlink.setIsLocal( true);
       }
       else
       {
           m_hyperlink.setIsLocal( false);
           m_hyperlink.setLocalReference( null);
			m_hyperlink.m_formattingString = "";
       }
   }
	 private void setUriValue(String  uri)  throws Exception {

       // Only WebLink and EMailLink accept a URI; for other types nothing changes before the
       // exception.
       if (m_type.getEnumValue() != HyperlinkType.WebLink.getEnumValue() && m_type.getEnumValue() != HyperlinkType.EMailLink.getEnumValue())
       {
    	   throw new ArgumentException("Uri can be set only for \"WebLink\" or \"EMailLink\" types of hyperlink"); 
       }

       // checkUri strips quotes, so it must run before checkValue adds them back; the quoted
       // result goes straight into the field value.
       uri = checkUri(uri);
       uri = checkValue(uri);
       m_hyperlink.m_fieldValue = uri;
       
       setHyperlinkFieldCode();

   }
	 private void setBookmarkNameValue(String name)  throws Exception {

       if (m_type.getEnumValue() != HyperlinkType.Bookmark.getEnumValue())
       {
              throw new ArgumentException("Bookmark name can be set only for \"Bookmark\" type of hyperlink"); 
       }

       name = checkValue(name);
       // Matches parse: when a local reference exists it holds the bookmark, so the new name
       // replaces it; otherwise the name replaces the field value.
       if (!StringSupport.isNullOrEmpty(m_hyperlink.getLocalReference()))
           m_hyperlink.setLocalReference( name);
       else
			m_hyperlink.m_fieldValue = name;
       setHyperlinkFieldCode();

   }
	private void setLocalReferenceValue(String localReference) throws Exception
	{
        // Accepted only for WebLink and FileLink; the reference is stored unquoted and
        // setHyperlinkFieldCode quotes it when building the code.
        if (m_type.getEnumValue() != HyperlinkType.WebLink.getEnumValue() && m_type.getEnumValue() != HyperlinkType.FileLink.getEnumValue())
       {
              throw new ArgumentException("Local reference can be set only for \"FileLink\" or \"WebLink\" type of hyperlink"); 
       }

       m_hyperlink.setLocalReference( localReference);
           
       setHyperlinkFieldCode();
	
	}
	
	 private void setFilePathValue(String filePath)  throws Exception {

       if (m_type.getEnumValue() != HyperlinkType.FileLink.getEnumValue() && m_type.getEnumValue() != HyperlinkType.Bookmark.getEnumValue())
       {
              throw new ArgumentException("File path can be set only for \"FileLink\" or \"Bookmark\" type of hyperlink"); 
       }

       // Backslashes are normalized before quoting; checkValue then adds only the quotes that are
       // missing.
       filePath = checkPath(filePath);
       filePath = checkValue(filePath);
       m_hyperlink.m_fieldValue = filePath;
       // For a Bookmark link, m_bookmark must already be set; it is copied, quoted, into the local
       // reference, so the code gets a \l switch.
       if (m_type.getEnumValue() == HyperlinkType.Bookmark.getEnumValue())
       {
           if (m_bookmark == null || ObjectSupport.equals(m_bookmark, ""))
           {
        	   throw new ArgumentException("Bookmark name can't be null or empty. Bookmark name must be set before file path."); 
           }

           m_hyperlink.setLocalReference( checkValue( m_bookmark));
       }
		m_filePath = filePath;

       setHyperlinkFieldCode();

   }

	 private String checkValue(String value)  throws Exception {
        // Adds only missing quotes: abc becomes "abc", and a value that already starts with a
        // quote gets just the closing one.
        if (!startsWithExt(value, "\""))
            value = StringSupport.concat(new Object[] {"\"", value});
        if (!value.endsWith("\""))
            value = StringSupport.concat(new Object[] {value, "\""});

        return value;
    }

	 /**
	  * Splits on single backslashes, keeping empty parts, then drops the empty ones and joins the
	  * rest with doubled backslashes. Example: a\b\\c splits into a, b, an empty part and c, and
	  * becomes a\\b\\c.
	  */
	 private String checkPath(String path)  throws Exception {
        char[] separator = {'\\'};
        String[] pathParts =path.split(StringSupport.charAltsToRegex(separator), -1 );
        path = "";
        for(int i = 0, cnt =  Array.getLength(pathParts) ; i < cnt; i++)
        {
            if (!ObjectSupport.equals(pathParts[i], ""))
            {
                path = StringSupport.concat(new Object[] {path , pathParts[i]});
                if (i < (cnt - 1))
                    path = StringSupport.concat(new Object[] {path ,  "\\\\"});
            }
        }

        return path;
    }

    private String checkUri(String uri) throws Exception {
           uri = StringSupport.replace(uri, "\"", "");


           if (m_type.getEnumValue() == HyperlinkType.WebLink.getEnumValue())
           {
               if (!(uri.contains("http://")) && !(uri.contains("https://")))
               {
                   if (startsWithExt(uri.toLowerCase(), "www."))
                       uri = StringSupport.concat(new Object[] {"http://" , uri});
                   else if (uri.contains("@") && !startsWithExt(uri.toLowerCase(), "mailto:"))
                   {
                       uri = StringSupport.concat(new Object[] {"mailto:" , uri});
                   }
               }
           }
           else if (!startsWithExt(uri.toLowerCase(), "mailto:"))
           {
               // Reached for EMailLink, the only other type setUriValue lets through; mailto: is
               // added unless already present in any letter case.
               uri = StringSupport.concat(new Object[] {"mailto:" , uri});
           }


           return uri;
       }
	 
    /**
     * Builds the field code from the type, local flag, field value, local reference and screen
     * tip. Examples: a FileLink with value "a.doc" and local reference Sec gives HYPERLINK "a.doc"
     * \l "Sec"; a Bookmark with value "Intro" and no reference gives HYPERLINK \l "Intro".
     */
    void setHyperlinkFieldCode() throws Exception
    {
        String fieldCode = "";
        if (getType().getEnumValue() != HyperlinkType.Bookmark.getEnumValue() && !m_hyperlink.getIsLocal())
        {
			fieldCode = StringSupport.concat(new Object[] {"HYPERLINK ", m_hyperlink.getFieldValue(), " "});
			if (!StringSupport.isNullOrEmpty(m_hyperlink.getLocalReference()))
				fieldCode = StringSupport.concat(new Object[] {fieldCode, "\\l ", checkValue(m_hyperlink.getLocalReference())});
        }
        
        else
        {
        	// Covers Bookmark links and any local field; the reference is trimmed of quotes and
        	// written back before being re-quoted, so a value quoted by setBookmarkName or
        	// setFilePath is not quoted twice.
        	if(StringSupport.isNullOrEmpty(m_hyperlink.getLocalReference()))
        		fieldCode = StringSupport.concat(new Object[] {"HYPERLINK ", "\\l ", m_hyperlink.getFieldValue()});
        	else
        	{
        		char[] trimCharacter = {'"'};
        		m_hyperlink.setLocalReference(StringSupport.trim(m_hyperlink.getLocalReference(), trimCharacter));
        		fieldCode = StringSupport.concat(new Object[] {"HYPERLINK ",  m_hyperlink.getFieldValue() ," \\l \"", m_hyperlink.getLocalReference(), "\""});
        	}
        }
        
        
        if (!StringSupport.isNullOrEmpty(m_hyperlink.getScreenTip()))
        {
            String screenTipSwitch = StringSupport.concat(new Object[] {"\\o \"", m_hyperlink.getScreenTip(), "\""});
                    
            fieldCode = StringSupport.concat(new Object[] { fieldCode, screenTipSwitch});
			// The switch is added to the formatting string only if the same text is not already
			// there, so repeated rebuilds do not stack copies.
			if (m_hyperlink.m_formattingString == null || m_hyperlink.m_formattingString.indexOf(screenTipSwitch) == -1)
				m_hyperlink.m_formattingString = StringSupport.concat(new Object[] {m_hyperlink.m_formattingString, screenTipSwitch});
        }
        
        // An unowned field outside internal manipulation keeps the code in m_detachedFieldCode;
        // otherwise a following WTextRange receives it as its text, and if there is none, nothing
        // is written.
        if (m_hyperlink.getOwner() == null && !m_hyperlink.getDocument().isInternalManipulation())
        	m_hyperlink.m_detachedFieldCode = fieldCode;
        else if (m_hyperlink.getNextSibling() instanceof WTextRange)
        ObjectSupport.instanceOf(m_hyperlink.getNextSibling(), WTextRange.class).setText(fieldCode);

        
    }
    
    
    /**
     * Every prefix test in this class goes through this wrapper around StringSupport.startsWith.
     */
    boolean startsWithExt(String text, String value)
		    throws Exception
		{
		 return StringSupport.startsWith(text, value);
		}


}
