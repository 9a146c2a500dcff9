/*
 * Wraps a StAX XMLStreamReader in a reader that moves one node at a time and adds node types, an
 * attribute cursor, xml:space tracking, name-table interning, subtree skipping and inner-XML
 * capture. read() advances one event and clears the attribute cursor. On a start tag it also
 * caches the counts and names of attributes and namespace declarations, and the navigation and
 * name/value getters then work from those caches. Plain attributes and namespace declarations
 * share one index space: indexes below attributeCount are attributes, and later ones are
 * declarations. Methods that call _reader.next() directly, such as readStartElement or the inner
 * walk of skip, keep the caches from the previous read().
 */
package com.evdevex.javahelper.system.xml;

import com.evdevex.javahelper.system.ArgumentNullException;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.InputStream;
import java.io.Reader;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

public class XmlReaderSupport implements AutoCloseable   
{
	private String currentAttribute = null;
	/**
	 * Cursor over the merged attribute index space; -1 means no attribute is selected. read() and
	 * moveToElement reset it.
	 */
	private int currentAttributeIndex = -1;
	/**
	 * Position among namespace declarations only, counted from 0 at the first declaration. It is
	 * used when the cursor is past the plain attributes.
	 */
	private int currentNameSpaceAttributeIndex = -1;
	/**
	 * True while the cursor sits on an attribute. getNodeType then reports Attribute, and the
	 * name, prefix, value and namespace getters answer for the attribute instead of the element.
	 */
	private boolean isReadAttribute = false;
	/**
	 * Local names of the current start tag's plain attributes in index order, rebuilt by read().
	 */
	private java.util.ArrayList<String> attributesNames = null;
	/**
	 * Prefix of each namespace declaration on the current start tag; a declaration without a
	 * prefix is recorded as "xmlns".
	 */
	private java.util.ArrayList<String> nameSpaceNames = null;
    private javax.xml.stream.XMLStreamReader _reader;
    private XmlNameTableSupport _nameTable = null;
	/**
	 * Plain attribute count cached by getAttributeCount; it is -1 until that method runs after the
	 * latest read().
	 */
	private int attributeCount = -1;
	/**
	 * Holds the total of plain attributes plus namespace declarations, not the declarations alone:
	 * 2 attributes and 1 declaration give 3. getAttributeCount sets it only when declarations
	 * exist; otherwise it keeps the -1 set by read().
	 */
	private int nameSpaceCount = -1;
	/**
	 * Prefix remembered by moveToAttribute(int), getPrefix and getNamespacePrefix.
	 * getNamespaceURI() uses it first and then clears it.
	 */
	private String _prefixValue = null;
	/**
	 * xml:space state, set from an attribute named "space" while read() collects names. Preserve
	 * drops back to None at the next end tag.
	 */
	private XmlSpace _xmlspace = XmlSpace.None;
	/**
	 * Decoded bytes and the next unread position carried between readElementContentAsBase64 calls;
	 * _base64Data is null when nothing is pending.
	 */
	private byte[] _base64Data = null;
	private int _base64Offset = 0;
	
    public XmlReaderSupport(Reader reader) throws Exception
    {
    	this(reader, null); 	    
    }
    
    /**
     * Builds the StAX reader through the instance create(Reader), which turns coalescing on and
     * external entities off. A null name table is replaced by a fresh one.
     */
    public XmlReaderSupport(Reader reader, XmlNameTableSupport ns) throws Exception
    {
    	_reader = create(reader);
    	_nameTable = ns != null? ns : CreateNameTable();		    	
    }
    
    public XmlReaderSupport(javax.xml.stream.XMLStreamReader reader)
    {
    	this(reader, null);
    }
    
    /**
     * Uses the given StAX reader as it is, with its own configuration; dispose and close close
     * this reader.
     */
    public XmlReaderSupport(javax.xml.stream.XMLStreamReader reader, XmlNameTableSupport ns)
    {
    	_reader = reader;
    	_nameTable = ns != null? ns : CreateNameTable();
    }
    
    /**
     * Fresh name table seeded with the empty string and the two reserved namespace URIs for xmlns
     * and xml.
     */
    XmlNameTableSupport CreateNameTable()
    {
    	 XmlNameTableSupport nameTable = new NameTableSupport();
    	 nameTable.add("");
    	 nameTable.add("http://www.w3.org/2000/xmlns/");
    	 nameTable.add("http://www.w3.org/XML/1998/namespace");
    	 return nameTable;
    }	       
                   
    public static XmlReaderSupport create(StreamSupport input) throws Exception, Exception
    {    	    	
    	return create(input, null);
    }    
    
    /**
     * Copies all of input into a byte array and parses from memory. IS_COALESCING delivers
     * adjacent text and CDATA as one text event, so readContentAsString and getValue see a whole
     * run of text at once. External entities are not resolved.
     */
    public static XmlReaderSupport create(StreamSupport input, XmlNameTableSupport ns) throws Exception, Exception
    {        	    	
    	javax.xml.stream.XMLInputFactory factory = javax.xml.stream.XMLInputFactory.newInstance(); 	        	    	
		factory.setProperty(javax.xml.stream.XMLInputFactory.IS_COALESCING, true);    	
		factory.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		java.io.InputStream inputStream = new java.io.ByteArrayInputStream(input.toArray());		
        return new XmlReaderSupport(factory.createXMLStreamReader(inputStream), ns);
    }                

    /**
     * Takes a merged index. When StAX yields null and the index lies past the plain attributes, it
     * is rebased onto the declarations and that declaration's URI is returned. With 2 attributes,
     * index 2 becomes declaration 0. This needs attributeCount already cached by
     * getAttributeCount.
     */
    public String getAttributeNamespace(int index)
    {
    	if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.ATTRIBUTE)
    		return null;
    		
        String attributeNamespace = "";
        attributeNamespace = _reader.getAttributeNamespace(index);
        
        if (attributeNamespace == null && _reader.getNamespaceCount() > 0 && index >= attributeCount)
	    {
		    index = (index == 0 ? 0 : index - attributeCount);		    			    				   		
			attributeNamespace = _reader.getNamespaceURI(index);
         return attributeNamespace;  	
	    }
		return attributeNamespace;        
    }		       
    
    void setNameTable(XmlNameTableSupport ns)
    {
        _nameTable = ns;
    }            
    
    /**
     * The index counts namespace declarations only, not the merged space. The result is also
     * stored in _prefixValue, which the next getNamespaceURI() in attribute mode will use.
     */
    public String getNamespacePrefix(int index)
    {
    	if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.END_ELEMENT 
    		&& _reader.getEventType() != XMLEvent.NAMESPACE)
    		return null;
       
       return _prefixValue = _reader.getNamespacePrefix(index);
    }		

    public String getNamespaceURI(int index)
    {   
    	if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.END_ELEMENT 
    		&& _reader.getEventType() != XMLEvent.NAMESPACE)
    		return null;        
		return _reader.getNamespaceURI(index);        	  		  
    }		
    
    /**
     * Cached plain-attribute count; -1 until getAttributeCount has run on a start tag after the
     * latest read().
     */
    public int getCountForAttribute()
    {
    	return attributeCount;
    }	   
   
    public XmlSpace getXmlSpace()
    {
    	return _xmlspace;
    }	   
    
    /**
     * Returns the cached merged total of attributes plus declarations, not the number of
     * declarations.
     */
    public int getCountForNameSpace()
    {
    	return nameSpaceCount;
    }
    
    /**
     * Counts namespace declarations only, straight from StAX, and returns 0 on events that carry
     * none. Unlike getAttributeCount, it updates no cache.
     */
    public int getNamespaceCount()
    {
    	if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.END_ELEMENT 
    		&& _reader.getEventType() != XMLEvent.NAMESPACE)
    		return 0;
            
    	return _reader.getNamespaceCount();
    }                                                                         

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case; null, empty or any other
     * text gives false.
     */
    public boolean readContentAsBoolean()
    {
    	String value = readContentAsString();
		return Boolean.parseBoolean(value == null?"":value);
    }              
	
    /**
     * Null or empty content becomes "", which Integer.parseInt rejects with NumberFormatException.
     * Whitespace is not trimmed, so " 5" fails too.
     */
    public int readContentAsInt()
    {
        String value = readContentAsString();
		return Integer.parseInt(value == null?"":value);      
    }              
    
    /**
     * Empty content throws NumberFormatException; Double.parseDouble ignores leading and trailing
     * whitespace.
     */
    public double readContentAsDouble()
    {
        String value = readContentAsString();
        return Double.parseDouble(value == null?"":value);      
    }              
    
    /**
     * On a text-like event, returns that event's text without moving. On a start tag,
     * getElementText reads to the matching end tag and leaves the reader there. If the element has
     * child elements StAX throws; the exception is printed and null is returned. Any other event
     * gives null.
     */
    public String readContentAsString()
    {
    	if((_reader.getEventType() == XMLEvent.CHARACTERS || _reader.getEventType() == XMLEvent.CDATA ||
		_reader.getEventType() == XMLEvent.SPACE || _reader.getEventType() == XMLEvent.ENTITY_REFERENCE))	
		return _reader.getText();		
		else
		{
			if(_reader.getEventType() == XMLEvent.START_ELEMENT)
			try
			{
				return _reader.getElementText();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			
			return null;
		}
    }

    
    /**
     * A name "xmlns:p" returns the URI bound to prefix p in scope. "p:local" looks up local in the
     * namespace bound to p. Anything else, including names with two or more colons, is looked up
     * as a local name with a null namespace, which StAX treats as matching any namespace.
     */
    public String getAttribute(String name)
    {
      if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.ATTRIBUTE)
        return null;                                  
      
      String attributeValue = null;

      String[] splitValues = name.split(":");         
      if(name.contains(":") && splitValues.length == 2)
      {                      
          if( splitValues[0].equals("xmlns"))
          {                                            
             attributeValue = _reader.getNamespaceURI(splitValues[1]); 
          } 
          else
          {                           
            attributeValue = _reader.getAttributeValue(_reader.getNamespaceURI(splitValues[0]), splitValues[1]);          
          }                                          
       }              
       else                
       {                     
        attributeValue = _reader.getAttributeValue(null, name);               
       }                
        
       return attributeValue;               
    }              
    
    /**
     * Merged index: past the plain attributes, it is rebased onto the declarations and returns
     * that declaration's URI. This needs attributeCount from getAttributeCount.
     */
    public String getAttribute(int i)
    {                
       if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.ATTRIBUTE)
        return null;                                                                        
	   
       String attriValue = _reader.getAttributeValue(i);                                        
                           
       if (attriValue == null && _reader.getNamespaceCount() > 0 && i >= attributeCount)
       {           
           i = (i == 0? 0 : i - attributeCount);             
           attriValue = _reader.getNamespaceURI(i);
       }                       
                           
       return attriValue;       
    }        
    
    /**
     * Searches the lists built by read(). "xmlns:p" searches declaration prefixes for p. "p:local"
     * searches attribute local names for local without checking p, so the first attribute with
     * that local name wins. A bare name searches attribute names. isReadAttribute is set before
     * the search, so the reader stays in attribute mode even when false is returned.
     */
    public boolean moveToAttribute(String name)  throws Exception
    {
        boolean isAttributeMoved = false;

        if (getHasAttributes())
        {        
            currentAttribute = name;
            isReadAttribute = true;

            String[] splitValues = name.split(":");            
            if(name.contains(":") && splitValues.length == 2)
            {                          
			   if( splitValues[0].equals("xmlns"))
               {                            
                  currentNameSpaceAttributeIndex = nameSpaceNames.indexOf(splitValues[1]);
                  currentAttributeIndex = -1;
               }
               else               
               {                                  
				 currentAttributeIndex = attributesNames.indexOf(splitValues[1]);
				 currentNameSpaceAttributeIndex = -1;
               }                  
               if (currentAttributeIndex >= 0 || currentNameSpaceAttributeIndex >= 0)
               {
                      isAttributeMoved = true;
               }
            }       
            else
            {
	            if (attributesNames != null && attributesNames.contains(name))
	            {
	                currentAttributeIndex = attributesNames.indexOf(name); 
	                // A bare name is also looked up among declaration prefixes, so a name found in
	                // both lists sets both indexes.
	                currentNameSpaceAttributeIndex = nameSpaceNames.indexOf(name); 
	                isAttributeMoved = true;
	            }
            }                            
        }

        return isAttributeMoved;
    }                  
    
    /**
     * nameSpace is not consulted. Matching is by local name alone, as in the bare-name case of the
     * one-argument form.
     */
    public boolean moveToAttribute(String name, String nameSpace)  throws Exception
    {        
        if (getHasAttributes() && (attributesNames != null && attributesNames.contains(name)))
        {
            currentAttribute = name;
            isReadAttribute = true;

            currentAttributeIndex = attributesNames.indexOf(name);
            currentNameSpaceAttributeIndex = nameSpaceNames.indexOf(name); 

            return true;
        }

        return false;
    }              
    
    /**
     * Selects a merged index without a bounds check. updateCurrentNameSpaceIndex maps indexes past
     * the plain attributes onto the declarations, and a declaration slot sets _prefixValue to
     * "xmlns". attributeCount and nameSpaceCount must already be cached by read() or
     * getAttributeCount.
     */
    public void moveToAttribute(int i)
    {
         if (!isReadAttribute)
         {
           isReadAttribute = true;                
         }

         currentAttributeIndex = i;
         updateCurrentNameSpaceIndex(i);		            
        
		 if(_reader.getEventType() == XMLEvent.START_ELEMENT || _reader.getEventType() == XMLEvent.ATTRIBUTE)
         {            
              if(i < attributeCount)
              {        	    
	              _reader.getAttributeValue(i);           	          
              }
              else if(nameSpaceCount > 0 && i < nameSpaceCount)
			  {
				  _prefixValue = "xmlns";
			  }
		 }  
    }

    /**
     * With plain attributes, the cursor goes to index 0. With only declarations,
     * currentAttributeIndex stays -1 and the declaration index goes to 0; the name and value
     * getters accept this because -1 is below nameSpaceCount.
     */
    public boolean moveToFirstAttribute()
    {           		
    	if (getHasAttributes())
        {
    	  isReadAttribute = true;
  	  
          if(attributeCount > 0)
          {
     	    currentAttributeIndex = 0; 
          }
		  if(attributeCount == 0)
			currentNameSpaceAttributeIndex = 0; 
          return true;
      	}

        return false;
    }                       
    /**
     * Trace with 2 attributes and 1 declaration (total 3), starting from index 0: the next call
     * gives 1. The call after moves to 2, which is past the attributes, so the declaration index
     * steps to 0. The next call fails the 2 < 2 test and returns false. With only 2 declarations,
     * currentAttributeIndex stays -1, so stepping ends when the declaration index reaches
     * nameSpaceCount - 1 and the -1 check returns false.
     */
    public boolean moveToNextAttribute()  throws Exception
    {        
        if (currentAttributeIndex < getAttributeCount() - 1)
        {
      	   if(attributeCount > 0)
               currentAttributeIndex++;

		   // past the plain attributes, continue with the namespace declarations
		   if((attributeCount == 0 || currentAttributeIndex >= attributeCount)
				   && nameSpaceCount > 0 && currentNameSpaceAttributeIndex < nameSpaceCount - 1)
		   {
		          currentNameSpaceAttributeIndex++;
		   }
		   else if (currentAttributeIndex == -1)
		   {
		   	return false;
		   }

		   isReadAttribute = true;
          
          return true;
        }

        return false;
    }                    
    
    /**
     * Leaves attribute mode without moving the StAX reader, since attributes are not separate
     * events here. Returns whether the reader is on a start tag.
     */
    public boolean moveToElement()
    {
        isReadAttribute = false;
        currentAttributeIndex = -1;

        return _reader.isStartElement();         
    }                   
    
    /**
     * Clears the attribute cursor, counts and remembered prefix first, so every getter sees the
     * new event fresh. At END_DOCUMENT it returns false without calling next(), which StAX would
     * answer with NoSuchElementException.
     */
    public boolean read()  throws Exception
    {                              
    	currentAttributeIndex = -1;
    	currentNameSpaceAttributeIndex = -1;    	
    	attributeCount = -1;
		nameSpaceCount = -1;
    	isReadAttribute = false;
		_prefixValue = null;
	    
		if (getEOF())
        {
          return false;        
        }
                   
        int next = _reader.next();
		
		// A Preserve setting ends at the next end tag of any element, even a nested child's; None
		// and Default are kept.
		if(_reader.isEndElement() || _xmlspace != XmlSpace.Preserve)
		{
					_xmlspace = (_xmlspace == XmlSpace.Preserve) ? XmlSpace.None : _xmlspace;
		}
		
		// getHasAttributes refreshes attributeCount and nameSpaceCount before the name lists are
		// rebuilt; the lists are reused across events.
		if(getHasAttributes())
        {
    	  if(attributesNames == null)  
	        attributesNames = new java.util.ArrayList<String>();          
    	  else
    	    attributesNames.clear();
    	  
    	  if(nameSpaceNames == null)  
	        nameSpaceNames = new java.util.ArrayList<String>();
      	 else
      		nameSpaceNames.clear(); 
    	  
    	  // Indexes below attributeCount take attribute local names, and getAttributeLocalName may
    	  // update _xmlspace on the way. Later indexes are rebased onto the declarations, so with
    	  // 2 attributes i=2 reads declaration 0.
    	  for(int i = 0; i < getAttributeCount(); i++)
    	  {		  
			if(i < attributeCount)
			{
			  attributesNames.add(getAttributeLocalName(i));    	  		  
			}
			else if (i < nameSpaceCount)
			{
				int index = (i == 0 ? 0 : i - attributeCount);
				String namePrifix = getNamespacePrefix(index);
                // getNamespacePrefix also writes _prefixValue, so after the loop that field holds
                // the last declaration's prefix.
                if (!StringSupport.isNullOrEmpty(namePrifix))
				{
					nameSpaceNames.add(namePrifix); 
				}
				else
				{
					nameSpaceNames.add("xmlns");
				}
			}
    	  }
       }
		// False only at the end of the document. Any other event, such as a processing
		// instruction or whitespace, returns true, so while(read()) loops go on past it.
		return next != XMLEvent.END_DOCUMENT;
    }              
    
    /**
     * On an element, walks raw StAX events to the matching end tag and then calls read() once to
     * land on the node after it; on any other node it is just read(). moveToElement comes first
     * because in attribute mode getNodeType reports Attribute and the element branch would be
     * missed. depth counts nested elements with the same local name, so in <a><a/></a> the inner
     * start raises it to 1 and the inner end lowers it back to 0 before the outer </a>. The raw
     * walk leaves caches stale until the final read().
     */
    public void skip() throws Exception {
	    if (isReadAttribute) {
	        moveToElement();
	    }
	
	    if (getNodeType() == XmlNodeType.Element) {
	        String localName = getLocalName();
			int depth = 0;
			while (getLocalName() != localName || getNodeType() != XmlNodeType.EndElement || depth > 0){
				if (getNodeType() == XmlNodeType.EndElement && localName.equals(getLocalName()))
					depth--;
				_reader.next();
				if (getNodeType() == XmlNodeType.Element && localName.equals(getLocalName()))
					depth++;
			} 
	        read();
	    }
	
	    else {
	        read();
	    }
	}

    /**
     * Decodes the whole text at once. On a start tag, getElementText reads to the end tag;
     * elsewhere, the current event's text is used. The bytes come from the platform charset, and
     * the basic decoder rejects any character outside the Base64 alphabet, line breaks included,
     * with IllegalArgumentException. Example: "AQID" gives 3 bytes, so with count 2 the calls
     * return 2, then 1, then 0.
     */
    public int readElementContentAsBase64(byte[] buffer, int index, int count) throws Exception{
            
		// Bytes left from an earlier call are handed out before anything new is read. Once all
		// are out, the reader is on the end tag and 0 is returned.
		if (_base64Data == null)
		{
			if (this.getNodeType() == XmlNodeType.EndElement)
				return 0;
			String value = "";
			if(this.getNodeType() == XmlNodeType.Element)
			{
				value = _reader.getElementText();
			}		
			else
			{
				value = _reader.getText();
			}
			
			java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
			
			byte[] stringArray = value.getBytes();
			_base64Data = decoder.decode(stringArray);
			_base64Offset = 0;
		}
		
		// Decoded bytes go to buffer[index] onward, at most count of them; the rest wait for the
		// next call.
		int length = Math.min(count, _base64Data.length - _base64Offset);
		System.arraycopy(_base64Data,_base64Offset,buffer,index,length);  
		_base64Offset += length;
		if (_base64Offset == _base64Data.length)
			_base64Data = null;
		
		return length;                        
    }
    
    public String getCharacterEncodingScheme()
    {
    	return _reader.getCharacterEncodingScheme();
    }
    
    public String getVersion()
    {
    	return _reader.getVersion();
    }
    
    /**
     * Per StAX, the text occupies getTextLength characters starting at getTextStart in this array,
     * and the parser may reuse the array after the next event.
     */
    public char[] getTextCharacters()
    {
    	return _reader.getTextCharacters();
    }
    
    public int getTextStart()
    {
    	return _reader.getTextStart();
    }
    
    public int getTextLength()
    {
    	return _reader.getTextLength();
    }
        
    /**
     * Only classifies the current event and does not advance, except from the start-document event
     * (reported as Entity), where it reads once and returns the new node's type. Whitespace-only
     * text is tested before other text, so it reports Whitespace whatever the xml:space state.
     * Comments, processing instructions and other events give None.
     */
    public XmlNodeType moveToContent()  throws Exception
    {                                    
       isReadAttribute = false;
       currentAttributeIndex = -1;

       if (_reader.isStartElement())
       {
          return XmlNodeType.Element;
       }
       else if(_reader.isWhiteSpace())
       {
          return XmlNodeType.Whitespace;
       }
       else if(_reader.isCharacters())
       {
           return XmlNodeType.Text;
       }
       else if(_reader.isEndElement())
       {
          return XmlNodeType.EndElement;
       }
       else if(getNodeType() == XmlNodeType.Entity)
       {
           if(_reader.hasNext())
               read();

           return getNodeType();
       }
       else
    	   return XmlNodeType.None;              
    }              
    
    /**
     * Moves one raw event only when on an end tag; the attribute caches are not refreshed as they
     * are by read().
     */
    public void readEndElement()  throws Exception
    {          
        if (_reader.isEndElement())
        {
            _reader.next();                                                                                      
        }
    }                            
    
    public boolean isStartElement()
    {          
	    return _reader.isStartElement();
    }                         
    
    /**
     * read() moves first, so the current element itself never matches. The search runs on through
     * ancestors to the end of the document and returns false at END_DOCUMENT. A match interns name
     * in the name table.
     */
    public boolean readToFollowing(String name)  throws Exception
    {                                                       
         if (name == null || name.length() == 0)
         {
           throw new Exception("name");
         }

         while (read())
         {                        
            if (getNodeType() == XmlNodeType.Element && (getLocalName().equals(name)))
            {                               
                
                name = _nameTable.add(name);
                return true;
            }
         }

         return false;
    }           
    
    /**
     * An element with no namespace is compared as "", so "" finds unqualified elements; a null
     * namespaceURI throws instead.
     */
    public boolean readToFollowing(String localName, String namespaceURI) throws Exception 
        {
            if (localName == null || localName.length() == 0)
            {
                throw new Exception("name");                
            }
            else if (namespaceURI == null)
            {
                throw new Exception("namespaceURI");                
            }

            while (read())
            {
                if (getNodeType() == XmlNodeType.Element && (getLocalName().equals(localName)) && (namespaceURI.equals(getNamespaceURI() == null ? "" : getNamespaceURI())))
                {
                                                            
                    localName = _nameTable.add(localName);
                    namespaceURI = _nameTable.add(namespaceURI);
                    return true;
                }
            }
            return false;
        }           
    
    /**
     * Serialises the content between the current start tag and its end tag, without the tags, and
     * leaves the reader on the node after the end tag. Off a start tag, it advances one raw event
     * and returns "". In attribute mode, getNodeType reports Attribute, so writeNode takes its
     * skip branch and the element is passed over unwritten.
     */
    public String readInnerXml() throws Exception
    {                
    	if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.ATTRIBUTE)
    	{
    	  _reader.next();
    	  return "";
    	}
        java.io.StringWriter sw = new java.io.StringWriter();  
        javax.xml.stream.XMLOutputFactory factory = javax.xml.stream.XMLOutputFactory.newInstance();            
        XmlWriterSupport writerSupport = XmlWriterSupport.create(sw);
        
        if(_reader.getEventType() == XMLEvent.ATTRIBUTE)
        {         
        	writerSupport.writeString(_reader.getAttributeValue(null, this.getName()));
        }            
        else if(_reader.getEventType() == XMLEvent.START_ELEMENT)
        {
        	writeNode(writerSupport, true);
        }

        writerSupport.dispose();
        return sw.toString();
    }
    
    /**
     * Reads past the start tag, then hands each node to the writer until the end tag that matches
     * the saved local name at depth -1. depth rises on each child start before it is written and
     * falls on each end after it is written, so a nested same-named child is not taken for the
     * end. Trace <a><b/>t</a>: <b> makes depth 0, </b> returns it to -1, t is written, and </a>
     * stops the loop, after which read() moves past it.
     */
    private void writeNode(XmlWriterSupport writer, Boolean defattr) throws Exception {
        if (_reader == null)
        {
            throw new ArgumentNullException("reader");            
        }

        // save the local name of the element
        if (getNodeType() == XmlNodeType.Element)
        {
            String localName = getLocalName();
            read();
            int depth = -1;        
            while (getHasNext() && (getNodeType() != XmlNodeType.EndElement || !getLocalName().equals(localName) || depth != -1))
            {
                // update the depth
                if (getNodeType() == XmlNodeType.Element)
                    depth++;
                writer.convertReaderToWriter(this);
           
                // update the depth
                if (getNodeType() == XmlNodeType.EndElement)
                    depth--;
                
                read();
            }
                   
            if (getNodeType() == XmlNodeType.EndElement && depth == -1)
            {
                // Call Read to advance past end element
                read();     
            }          
        }
        else
        {
            skip();
        }
    }

    /**
     * Closes only the StAX reader. Per the StAX contract, this does not close the underlying
     * stream or Reader.
     */
    public void dispose() throws Exception
    {
    	_reader.close();
    }	          

    /**
     * Parses straight from the stream with the same factory settings as the other create methods
     * and a fresh name table.
     */
    public static XmlReaderSupport create(InputStream input)  throws Exception                                  
    {                                                            
       javax.xml.stream.XMLInputFactory factory = javax.xml.stream.XMLInputFactory.newInstance(); 
       factory.setProperty(javax.xml.stream.XMLInputFactory.IS_COALESCING, true);
       factory.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
       return new XmlReaderSupport(factory.createXMLStreamReader(input));                         
    }                   

    /**
     * Instance method used by the Reader constructors; it returns the raw StAX reader, not a
     * wrapper.
     */
    public XMLStreamReader create(Reader input) throws Exception
    {     		
    	javax.xml.stream.XMLInputFactory factory = javax.xml.stream.XMLInputFactory.newInstance(); 
		factory.setProperty(javax.xml.stream.XMLInputFactory.IS_COALESCING, true);
		factory.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		return factory.createXMLStreamReader(input);
    }    
    
    /**
     * Events other than start tag, end tag and entity reference give "". In attribute mode, a
     * plain-attribute index gives its cached local name and a declaration slot gives the
     * declaration's prefix, so xmlns:p yields "p". Otherwise, the element's own local name is
     * returned.
     */
    public String getLocalName()
    {
        if (_reader.getEventType() != XMLEvent.START_ELEMENT && 
        	_reader.getEventType() != XMLEvent.END_ELEMENT &&
        	_reader.getEventType() != XMLEvent.ENTITY_REFERENCE)
           return "";        
        else if(isReadAttribute && attributeCount > 0 && currentAttributeIndex >= 0 && currentAttributeIndex < attributeCount)
        {            
             String localName = attributesNames.get(currentAttributeIndex);                
             return (localName != null? localName : "");       	 	
        }        
        else if(isReadAttribute && nameSpaceCount > 0 && currentAttributeIndex < nameSpaceCount)
        {        	
        	return _reader.getNamespacePrefix(currentNameSpaceAttributeIndex);
            
        }
        else
        return _reader.getLocalName();
    }                  
    
    /**
     * Merged index: past the plain attributes, the declaration's prefix is returned instead. When
     * the returned name is the literal "space" (compared with ==), that index's value is passed to
     * UpdateSpace.
     */
    public String getAttributeLocalName(int index)
    {
    	if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.ATTRIBUTE)
    	return null;
    		
        String attriLocalName = _reader.getAttributeLocalName(index);
        if (attriLocalName == null && _reader.getNamespaceCount() > 0 && index >= attributeCount)
        {                
            index = (index == 0 ? 0 : index - attributeCount);             
            attriLocalName = _reader.getNamespacePrefix(index);
        } 
		
		if (attriLocalName == "space")
		{
		    String data = 	_reader.getAttributeValue(index);
			UpdateSpace(data);
		}
		
		return attriLocalName;
    }                       
    
	/**
	 * Only "preserve" and "default" change the state; other values leave it as it is. data must be
	 * non-null, since a switch on a null String throws NullPointerException.
	 */
	private void UpdateSpace(String data)
	{		
        switch (data)
		{
			case "preserve":
			{
			    _xmlspace = XmlSpace.Preserve;
				break;
			}
			case "default":
			{
			    _xmlspace = XmlSpace.Default;
				break;
			}
			default:
				break;
		}		
	}
	
    /**
     * Always false. StAX reports <x/> as a start event followed by an end event, so callers meet
     * an EndElement for both forms.
     */
    public boolean getIsEmptyElement() {
        return false;
    }
    
    /**
     * Attribute mode overrides the event. The start-document event maps to Entity and end-document
     * to EndEntity. Whitespace-only CHARACTERS map to SignificantWhitespace under
     * xml:space="preserve" and to Whitespace otherwise.
     */
    public XmlNodeType getNodeType() 
    {
        if (isReadAttribute)
        {
            return XmlNodeType.Attribute;
        }              
                      
        switch(_reader.getEventType())
        {
        case XMLEvent.START_ELEMENT :
            return XmlNodeType.Element;
         
        case XMLEvent.END_ELEMENT:
            return XmlNodeType.EndElement;
          
        case XMLEvent.PROCESSING_INSTRUCTION:
            return XmlNodeType.ProcessingInstruction;

        case XMLEvent.CHARACTERS:
        	if(_reader.isWhiteSpace())
        	{				
        		return _xmlspace == XmlSpace.Preserve ? XmlNodeType.SignificantWhitespace : XmlNodeType.Whitespace;
        	}
            return XmlNodeType.Text;
            
        case XMLEvent.COMMENT:
        		return XmlNodeType.Comment;
        
        case XMLEvent.SPACE:
            return XmlNodeType.Whitespace;
        
        case XMLEvent.START_DOCUMENT:
            return XmlNodeType.Entity;
        
        case XMLEvent.END_DOCUMENT:
            return XmlNodeType.EndEntity;
        
        case XMLEvent.ENTITY_REFERENCE:
            return XmlNodeType.EntityReference; 
            
        case XMLEvent.ATTRIBUTE:
            return XmlNodeType.Attribute;
                                         
        case XMLEvent.DTD:        			  
            return XmlNodeType.DocumentType;
            
        case XMLEvent.CDATA:
            return XmlNodeType.CDATA;

        case XMLEvent.NAMESPACE:
            return XmlNodeType.None;
         
        default:
            return XmlNodeType.None;
      }        								                		        		
    }      

    /**
     * Rebases a merged index onto the declarations: with 2 attributes, i=3 gives declaration 1.
     * With no plain attributes, the index is used unchanged; with no declarations, nothing
     * changes.
     */
    private void updateCurrentNameSpaceIndex(int i)
    {
        if (nameSpaceCount > 0)
        {
            if (attributeCount > 0 && i >= attributeCount)
            {
                currentNameSpaceAttributeIndex = (i == 0 ? 0 : i - attributeCount);
            }

            else
            {
                currentNameSpaceAttributeIndex = i;
            }
        }
    }
   
    
    /**
     * A plain-attribute slot gives its value and a declaration slot gives its namespace URI. Text,
     * CDATA, whitespace, comment and entity-reference events give their text, and anything else
     * gives "". Exceptions from StAX are printed and null is returned.
     */
    public String getValue()                            
    {                            
       try
       {                              
           if (isReadAttribute && (_reader.getEventType() == XMLEvent.START_ELEMENT || _reader.getEventType() == XMLEvent.ATTRIBUTE) &&
               attributeCount > 0 && currentAttributeIndex >= 0 && currentAttributeIndex < attributeCount)
           {                        
              String value = _reader.getAttributeValue(currentAttributeIndex);
              return (value !=  null ? value : null);
           }
		   else if (isReadAttribute && (_reader.getEventType() == XMLEvent.START_ELEMENT || _reader.getEventType() == XMLEvent.NAMESPACE) &&
                                    nameSpaceCount > 0 && currentAttributeIndex < nameSpaceCount)
	       {			
              String value = _reader.getNamespaceURI(currentNameSpaceAttributeIndex);
			  return (value !=  null ? value : null);		   		  
	       }
		   else if(_reader.getEventType() == XMLEvent.CHARACTERS || _reader.getEventType() == XMLEvent.CDATA ||
		   _reader.getEventType() == XMLEvent.SPACE || _reader.getEventType() == XMLEvent.COMMENT || _reader.getEventType() == XMLEvent.ENTITY_REFERENCE)	
		   return _reader.getText();
		   else
           return "";           
       }
	   catch(Exception ex)
	   {
		   ex.printStackTrace();
	   }
	   
	   return null;
    }                 	            
    
    /**
     * The index covers plain attributes only, with no mapping onto declarations.
     */
    public String getAttributeValue(int i) 
    {    
    	if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.ATTRIBUTE)
    		return null;
		
    	return _reader.getAttributeValue(i);    		    		
    }

    public String getAttributeValue(String namespaceURI, String localName)
    {        
    	if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.ATTRIBUTE)
    		return null;
    	    	
    	return _reader.getAttributeValue(namespaceURI, localName);
    }
       
    /**
     * In attribute mode, the prefix comes from _prefixValue if it is set, else from getPrefix(),
     * and is resolved in the current scope. An empty prefix yields "", since unprefixed attributes
     * are in no namespace. _prefixValue is cleared after one use. Elsewhere, the element's URI
     * comes straight from StAX.
     */
    public String getNamespaceURI()
    {   
		if(this.isReadAttribute && (_reader.getEventType() == XMLEvent.START_ELEMENT ||	
			_reader.getEventType() == XMLEvent.ATTRIBUTE ||	_reader.getEventType() == XMLEvent.NAMESPACE))
		{
			String prefix = !StringSupport.isNullOrEmpty(_prefixValue)? _prefixValue : this.getPrefix();
			String nameSpace = !StringSupport.isNullOrEmpty(prefix)? _reader.getNamespaceURI(prefix) : null;
            _prefixValue = null;                        
            return (nameSpace != null? nameSpace : "");    
		}
		else
    	return _reader.getNamespaceURI();
    }   
	
	/**
	 * For a plain attribute, QName.toString gives "{uri}local" when there is a namespace, so a
	 * prefixed attribute on a start tag is rebuilt as "prefix:local", for example "xml:lang". A
	 * declaration slot gives "xmlns:" plus its prefix. Elements give prefix:local or the bare
	 * local name, and other events give null. Any name with a colon is added to the name table.
	 */
	public String getName()                            
    {                               
       if(this.isReadAttribute && (_reader.getEventType() == XMLEvent.START_ELEMENT || _reader.getEventType() == XMLEvent.ATTRIBUTE)
	   && attributeCount > 0 && currentAttributeIndex >= 0 && currentAttributeIndex < attributeCount)
       {                        
      	   String value = _reader.getAttributeName(currentAttributeIndex).toString();
		   
		   value = (!StringSupport.isNullOrEmpty(_reader.getAttributePrefix(currentAttributeIndex)) && 
			   (_reader.getEventType() == XMLEvent.START_ELEMENT || _reader.getEventType() == XMLEvent.END_ELEMENT))?
			   _reader.getAttributePrefix(currentAttributeIndex) + ":" + _reader.getAttributeName(currentAttributeIndex).getLocalPart() : value;
			   
		   if(value.contains(":"))				   
		        _nameTable.add(value);
		   
          return (value !=  null ? value : null);
       }
       else if(this.isReadAttribute && (_reader.getEventType() == XMLEvent.START_ELEMENT || _reader.getEventType() == XMLEvent.ATTRIBUTE)
       && nameSpaceCount > 0 && currentAttributeIndex < nameSpaceCount)
		{
			return "xmlns:" + _reader.getNamespacePrefix(currentNameSpaceAttributeIndex);
		}
	   
       String qName = null;
       if(_reader.getEventType() == XMLEvent.START_ELEMENT || _reader.getEventType() == XMLEvent.END_ELEMENT)
       {
    	   qName = _reader.getName().getLocalPart();                                                                     
    	   
		   if(!StringSupport.isNullOrEmpty(_reader.getPrefix()))
		   {
			   qName = _reader.getName().getPrefix() +":"+ _reader.getName().getLocalPart();            	
		   }
		   if(qName.contains(":"))				   
		        _nameTable.add(qName);
	   }
       return qName;
    }                    
	
    /**
     * Also refreshes attributeCount and nameSpaceCount through getAttributeCount, which the
     * navigation methods depend on.
     */
    public boolean getHasAttributes()
    {
    	int attrCount = getAttributeCount();
        return attrCount > 0 ? true : false;
    }                
    
	public static StreamSupport readSingleNodeIntoStream(XmlReaderSupport reader) 
	{
		return null;
	}
	
	public XmlNameTableSupport getNameTable()
	{
        return _nameTable;
	}	
    
    /**
     * When the attribute is missing or empty, name is treated as a prefix and the URI bound to it
     * is returned. This fallback is skipped when the current prefix is the same String object as
     * name.
     */
    public String getAttribute(String name, String namespaceURI)
    {
    	if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.ATTRIBUTE)
        return null;
		                
		String value = "";
		value = _reader.getAttributeValue(namespaceURI, name);
        
		if(StringSupport.isNullOrEmpty(value))
		{      		
		    String prefix = getPrefix();      			 
			if(prefix != name)
			{
				value = _reader.getNamespaceURI(name);
			}
	    }
		
        return value;        
    }               
    
    /**
     * Returns plain attributes plus namespace declarations and caches both counts. For <e a="1"
     * b="2" xmlns:p="u">, attributeCount becomes 2 and the result 3 is also stored in
     * nameSpaceCount. Off a start tag, it returns 0 and leaves the caches untouched.
     */
    public int getAttributeCount()
    {               
        if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.ATTRIBUTE)
        return 0;                                            
		int i = 0;
		i = _reader.getAttributeCount();
		attributeCount = i;      
		            
		if(_reader.getNamespaceCount() > 0)
		{	
			i += _reader.getNamespaceCount();
			nameSpaceCount = i; 
		}

        return i;        
    }           
    
    public String getAttributePrefix(int index)
    {
    	if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.ATTRIBUTE)
    		return null;
        		
		String prefix = "";
        prefix = _reader.getAttributePrefix(index);
		if (prefix == null && _reader.getNamespaceCount() > 0 && index >= attributeCount)
	    {		    			    		   
			index = (index == 0 ? 0 : index - attributeCount);			
			prefix = _reader.getNamespaceURI(index);	    			
	    }
		return prefix;        
    }	    
    
    public XMLStreamReader getStreamReader()
    {                              
    	return _reader;
    }  
	
	/**
	 * StAX requires a start tag here. It reads to the matching end tag, leaves the reader there
	 * and throws if it meets a child element.
	 */
	public String getElementText() throws Exception
	{

		return _reader.getElementText();
	}
	
	/**
	 * Moves one raw event only when on a start tag, without refreshing the attribute caches.
	 */
	public void readStartElement() throws Exception
	{          
        if (_reader.isStartElement())
        {
            _reader.next();                                                                                      
        }
    }                            
	
	/**
	 * In attribute mode, returns and remembers the plain attribute's prefix, or "xmlns" for a
	 * declaration slot, so the next getNamespaceURI() can resolve it.
	 */
	public String getPrefix()
	{  
		if(isReadAttribute && attributeCount > 0 && currentAttributeIndex < attributeCount)
		{			
			return  _prefixValue = getAttributePrefix(currentAttributeIndex);
		}
		else if(isReadAttribute && nameSpaceCount > 0 && currentAttributeIndex < nameSpaceCount)
	    {
			_prefixValue = "xmlns";
			return "xmlns";
		}
	    else	
	    return _reader.getPrefix();		    
	}		
	
	public boolean getEOF()
    {
		return _reader.getEventType() == XMLEvent.END_DOCUMENT;
	}
	
	/**
	 * Exceptions from StAX are printed and reported as there being no further events.
	 */
	public boolean getHasNext()
	{
		try
		{
		  return _reader.hasNext();
		}
		catch(Exception ex)
		{	ex.printStackTrace();
			return false;
		}
	}

	@Override
	public void close() throws Exception 
	{
		_reader.close();
	}
	
	/**
	 * Reads the plain attribute at the cursor set by the moveTo methods; after read() or
	 * moveToElement, the cursor is -1.
	 */
	public String getAttributeValue() throws Exception
	{
	    	    	
    	if(_reader.getEventType() != XMLEvent.START_ELEMENT && _reader.getEventType() != XMLEvent.ATTRIBUTE)
        return null;   
	    
		return _reader.getAttributeValue(currentAttributeIndex);
	}
	
	public double readElementContentAsDouble() 
	{
		return readContentAsDouble();
	}

	/**
	 * Each pass skips the current node with its whole subtree and checks the node after it.
	 * Reaching an end tag, which belongs to the parent, or the end of the document returns false.
	 * A match interns name in the name table.
	 */
	public boolean readToNextSibling(String name)throws Exception{		

		if (name == null || name.length() == 0){
			throw new Exception("InvalidName : " + name);
		}
		while (true)
		{
			if (!SkipSubtree())
			{
				return false;
			}
			XmlNodeType nodeType = this.getNodeType();
			if (nodeType == XmlNodeType.Element && name.equals(getLocalName()))
			{
				name = _nameTable.add(name);
				return true;
			}
			if ((nodeType == XmlNodeType.EndElement) || this.getEOF())
			{
				return false;
			}
		}
	}

	/**
	 * Moves past the current node and, for an element, everything inside it, returning read()'s
	 * result for the node after. Trace <a><b/></a><c/> from <a>: <b> raises depth to 1, </b> drops
	 * it to 0 and </a> to -1, which breaks the loop; the final read() lands on <c> and returns
	 * true. If the document ends first, the result is false.
	 */
	private boolean SkipSubtree() throws Exception {

		this.moveToElement();
		XmlNodeType nodeType = this.getNodeType();
		int rootDepth = 0;
		int currentDepth;
		if (nodeType != XmlNodeType.Element || this.getIsEmptyElement())
		{
			return this.read();
		}
		for (currentDepth = rootDepth; this.read() && rootDepth <= currentDepth; )
		{
			nodeType = this.getNodeType();
			if (nodeType == XmlNodeType.Element)
			{
				currentDepth++;
			}
			if (nodeType == XmlNodeType.EndElement)
			{
				currentDepth--;
			}
			if (rootDepth > currentDepth)
			{
				break;
			}
		}
		if(this.getNodeType() == XmlNodeType.EndElement)
		{
			return this.read();
		}
		return false;
	}

	/**
	 * Same value as getCharacterEncodingScheme: the encoding named in the XML declaration, or null
	 * when none is declared.
	 */
	public String getEncoding() {
		return _reader.getCharacterEncodingScheme();
	}

	public boolean isStandalone()
	{
		return _reader.isStandalone();
	}

	
	
}
