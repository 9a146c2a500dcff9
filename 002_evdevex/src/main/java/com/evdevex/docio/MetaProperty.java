/*
 * Holds one document metadata property (id, display name, type, flags, value) that is read from a
 * properties XML document and described by a content-type schema. The package-level
 * parseMetaProperty walks the properties document and pulls a raw value out of each child element.
 * It then finds the schema element whose name matches and uses mapContentTypeProperties to fill
 * the property and convert its value. setValue passes the new value through a type-specific
 * validator that may replace it. If the validator accepts it, the value is stored and written back
 * into the same properties document, which is reached through the parent MetaProperties set with
 * setParent.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.DefaultSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.IFormatProviderSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.Int64Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.UriSupport;
import com.evdevex.javahelper.system.collections.generic.IEnumerableSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;
import com.evdevex.javahelper.system.xml.linq.XElementSupport;
import com.evdevex.javahelper.system.xml.linq.XNameSupport;
import com.evdevex.javahelper.system.xml.linq.XNamespaceSupport;
import com.evdevex.javahelper.system.xml.linq.XNodeSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;

/**
 * Represents meta properties of the document.
 */
public class MetaProperty {
	/**
	 * Local name of the element in the properties document; parsing and write-back both match
	 * elements by it.
	 */
	private String m_id;
	
	/**
	 * Display name, taken from the schema's displayName attribute; it can stay empty if that
	 * attribute is absent.
	 */
	private String m_name;
	
	/**
	 * Bit field: bit 2 (0x04) is read-only and bit 3 (0x08) is required; the other bits are
	 * untouched by this class.
	 */
	private byte m_bFlags;
	
	/**
	 * Starts as the enum member for 0 and stays there when the schema type name matches no member.
	 */
	private MetaPropertyType m_MetaPropertyType = MetaPropertyType.valueOf(0);
	
	/**
	 * Typed value after conversion: a String, Boolean, Integer, Long, Double, LocalDateTime or
	 * String[] depending on the type and the XML shape.
	 */
	private Object m_value;

	/**
	 * Typed as Object, but getParent casts it to MetaProperties, so only a MetaProperties (or
	 * null) should be stored here.
	 */
	private Object m_ownerBase;
	
	/**
	 * Gets the id.
	 * 
	 * @return String id
	 */
	public String getId() throws Exception {
		return m_id;
	}
	
	/**
	 * Gets a value whether the property is read only.
	 * 
	 * @return value
	 */
	public boolean getIsReadOnly() throws Exception {
		// Masks bit 2 and shifts it down; for flags 0x0C, 0x0C & 0x4 = 0x4, shifted by 2 gives 1,
		// so the property is read-only.
		return ((Byte.toUnsignedInt(m_bFlags) & 0x4) >> 2) != 0;
	}

	/**
	 * Sets a value whether the property is read only.
	 * 
	 * @param value 
	 */
	boolean setIsReadOnly(boolean value) throws Exception {
		// 0xFB clears bit 2 before the new bit is ORed in, so other flags survive; with flags 0x08
		// and value true the result is (0x08 & 0xFB) | 0x04 = 0x0C.
		m_bFlags = (byte)((m_bFlags & 0xFB) | (((value) ? 1 : 0) << 2));
		return value;
	}

	/**
	 * Gets a value whether the property is required or not.
	 * 
	 * @return True if the property should not contain the {@code null} or {@code empty} value; otherwise, false.
	 */
	public boolean getIsRequired() throws Exception {
		// Masks bit 3; flags 0x0C give (0x0C & 0x08) >> 3 = 1, so the property is required.
		return ((Byte.toUnsignedInt(m_bFlags) & 0x08) >> 3) != 0;
	}

	/**
	 * Sets a value whether the property is required or not.
	 * 
	 * @return True if the property should not contain the {@code null} or {@code empty} value; otherwise, false.
	 */
	boolean setIsRequired(boolean value) throws Exception {
		// 0xF7 clears only bit 3, so the read-only bit set by setIsReadOnly is kept.
		m_bFlags = (byte)((m_bFlags & 0xF7) | ((((value) ? 1 : 0)) << 3));
		return value;
	}

	/**
     * Gets the display name of the property.
     * 
     * @return Display name of the property.
     */
	public String getDisplayName() throws Exception {
		return m_name;
	}

	/**
     * Gets the type of the property.
     * 
     * @return Type of the property.
     */
    public MetaPropertyType getType() throws Exception {
    	return m_MetaPropertyType;
    }

    /**
     * Gets the value of the property in the document.
     * 
     * @return Value of the property.
     */
	public Object getValue() throws Exception {
		return m_value;
	}

	/**
     * Sets the value of the property in the document.
     * 
     * @return Value of the property.
     */
	public Object setValue(Object value) throws Exception {
		// The holder lets the validator swap the value for a normalized one, such as a padded
		// array or a string form.
		RefSupport<Object> valueRef = new RefSupport<Object>(value);
		// Validators throw when the property is read-only or the value has the wrong kind, and
		// return false to reject without error; in that case nothing is stored or written.
		if (checksValidMetaValue(valueRef)) {
			value = valueRef.getValue();
			// The field must be set before the write-back, because setValueInXmlDocument reads
			// m_value rather than the argument.
			m_value = value;
			setValueInXmlDocument();
		}
		// Returns the normalized value when accepted, or the caller's original value when the
		// validator returned false.
		return value;
	}

    /**
     * Gets the parent of the object.
     */
	MetaProperties getParent() throws Exception {
		// Returns null until setParent has been called, and setValueInXmlDocument dereferences it,
		// so setValue needs a parent to be set first.
		return (MetaProperties)m_ownerBase;
	}

	MetaProperties setParent(MetaProperties value) throws Exception {
		m_ownerBase = value;
		return value;
	}

	/**
	 * Fills the given property rather than this instance; nillable is inverted into the required
	 * flag, so nillable "false" means required and "true" means not required.
	 */
	private void mapContentTypeProperties(String id, String nillable, String isreadonly, String displayName, String type, Object value, MetaProperty metaProperty) throws Exception {
		metaProperty.m_id = id;
        metaProperty.m_name = displayName;
		// parseMetaProperty defaults a missing nillable to "false", so a property with no nillable
		// attribute ends up required.
		metaProperty.setIsRequired((Boolean.parseBoolean(nillable) != true));
		metaProperty.setIsReadOnly(Boolean.parseBoolean(isreadonly));
		metaProperty.m_name = displayName;
        // Picks the first enum member whose text form equals the schema type name exactly, case
        // included.
        for (Object typeObject : EnumSupport.getValues(MetaPropertyType.class))
        {
        	MetaPropertyType metaPropertyType = MetaPropertyType.valueOf(typeObject);
        	
        	// The schema may spell the type "URL" while the enum member's text is "Url", so it is
        	// rewritten before comparing.
        	if (ObjectSupport.equals(type, "URL"))
        		type = "Url";
            if (ObjectSupport.equals(type, metaPropertyType.toString()))
            {
            	metaProperty.m_MetaPropertyType = metaPropertyType;
                break;
            }
        }
        // Converts the raw XML value (a String or a String[]) into the typed form for the chosen
        // type; a name with no match is converted as the type for 0.
        metaProperty.m_value = getValueAsPerMetaPropertyType(metaProperty.m_MetaPropertyType, value);
	}

	/**
	 * Searches the schema's top-level elements for a nested element named id, reads its attributes
	 * and the base type of its nested restriction or extension, and maps them into property. Only
	 * the first match is used.
	 */
	private void parseMetaProperty(Iterable<? extends XNodeSupport> nodes, String id, Object value, MetaProperty property, XNamespaceSupport nameSpace) throws Exception {
        String nillable = "";
        String displayName =  "";
        String isreadonly = "";
        String type =  "";
        // Set once a matching element has been mapped, so that both the inner and the outer loop
        // stop at the first match.
        boolean skip =  false;
        for (int i =  0; i < IEnumerableSupport.count(nodes); i++)
        {
        	Iterable<? extends XNodeSupport> node =  null;
            if (IEnumerableSupport.elementAt(nodes,i) instanceof XElementSupport)
            {
            	node = ((XElementSupport)IEnumerableSupport.elementAt(nodes,i)).elements();
            }
            for (Object xmlNodeObject : node)
            {
            	XNodeSupport xmlNode = (XNodeSupport)xmlNodeObject;
            	XElementSupport currentNode = null;
            	
            	if (xmlNode instanceof XElementSupport)
            	{
            		currentNode = (XElementSupport)xmlNode;
            	}
                // A candidate must be an element named "element" whose unqualified name attribute
                // equals the property id.
                if (currentNode != null && (ObjectSupport.equals(currentNode.getName().getLocalName(), "element") && currentNode.attribute(XNameSupport.convertStringToXName("name")) != null && (ObjectSupport.equals(currentNode.attribute(XNameSupport.convertStringToXName("name")).getValue(), id))))
                {
                    if (currentNode.attribute(XNameSupport.convertStringToXName("nillable")) != null)
                    {
                        nillable = currentNode.attribute(XNameSupport.convertStringToXName("nillable")).getValue();
                    }
					// displayName and readOnly are looked up in the namespace passed in, while
					// nillable is read as an unqualified attribute.
					if (currentNode.attribute(XNamespaceSupport.add(nameSpace, "displayName")) != null)
                    {
                        displayName = currentNode.attribute(XNamespaceSupport.add(nameSpace, "displayName")).getValue();
                    }
					if (currentNode.attribute(XNamespaceSupport.add(nameSpace, "readOnly")) != null)
                    {
                        isreadonly = currentNode.attribute(XNamespaceSupport.add(nameSpace, "readOnly")).getValue();
                    }
                    Iterable<? extends XNodeSupport> list = currentNode.elements();
                    for (Object childNodeObject : list)
                    {
                    	XNodeSupport childNode = (XNodeSupport)childNodeObject;
                        // Type information sits under either a simpleType or a complexType child.
                        if ((childNode instanceof XElementSupport && ObjectSupport.equals(((XElementSupport)childNode).getName().getLocalName(), "simpleType")) || (ObjectSupport.equals(((XElementSupport)childNode).getName().getLocalName(), "complexType")))
                        {
                            Iterable<? extends XNodeSupport> elementNodes = ((XElementSupport)childNode).elements();
                            for (Object grandChildNodeObject : elementNodes)
                            {
                            	XNodeSupport grandChildNode = (XNodeSupport)grandChildNodeObject;
                                if (grandChildNode instanceof XElementSupport && ObjectSupport.equals(((XElementSupport)grandChildNode).getName().getLocalName(), "restriction"))
                                {
                                    if (((XElementSupport)grandChildNode).attribute(XNameSupport.convertStringToXName("base")) != null)
                                    {
                                        type = ((XElementSupport)grandChildNode).attribute(XNameSupport.convertStringToXName("base")).getValue();
                                    }
                                    // Drops the four-character prefix from the base name, so
                                    // "ns1:Text" becomes "Text", which then matches an enum
                                    // member.
                                    type = type.substring(4);
                                }
                                else if (grandChildNode instanceof XElementSupport && ObjectSupport.equals(((XElementSupport)grandChildNode).getName().getLocalName(), "complexContent"))
                                {
                                    Iterable<? extends XNodeSupport> xChildNodes = ((XElementSupport)grandChildNode).elements();
                                    for (Object greatGrandChildNodeObject : xChildNodes)
                                    {
                                    	XNodeSupport greatGrandChildNode = (XNodeSupport)greatGrandChildNodeObject;
                                    	XElementSupport nodeElement = null;
                                    	
                                    	if (greatGrandChildNode instanceof XElementSupport)
                                    	{
                                    		nodeElement = (XElementSupport)greatGrandChildNode;
                                    	}
                                        if (nodeElement != null && ObjectSupport.equals(nodeElement.getName().getLocalName(), "extension"))
                                        {
                                            if (nodeElement.attribute(XNameSupport.convertStringToXName("base")) != null)
                                            {
                                                type = nodeElement.attribute(XNameSupport.convertStringToXName("base")).getValue();
                                            }
                                            // Same prefix removal for a complex type whose base
                                            // comes from complexContent/extension.
                                            type = type.substring(4);
                                        }
                                    }
                                }
                            }
                        }
                    }
					// Missing attributes are treated as "false", so the property is required and
					// writable unless the schema says otherwise.
					if (StringSupport.isNullOrEmpty(nillable))
					{
					    nillable = "false";
					}
					if (StringSupport.isNullOrEmpty(isreadonly))
					{
					    isreadonly = "false";
					}
                    // Only a matching schema element leads to mapping; with no match, the property
                    // keeps empty id and name and its default type.
                    mapContentTypeProperties(id, nillable, isreadonly, displayName, type, value, property);
                    skip = true;
                }
                if (skip)
                    break;
            }
                
            if (skip)
                break;
        }
        
    }
	
    /**
     * Builds the MetaProperties collection from the properties document, using the schema for each
     * child element's type and flags. An empty collection is returned when the document's root
     * does not start with a documentManagement element.
     */
    MetaProperties parseMetaProperty(XElementSupport contentTypeSchema, XDocumentSupport contentTypeSchemaProperties) throws Exception
    {
    	Object nodeValue = null;
        MetaProperties metaProperties =  new MetaProperties();
        // Kept on the collection so that setValueInXmlDocument can later write values back into
        // this same document.
        metaProperties.m_contentTypeSchemaProperties = contentTypeSchemaProperties;
        if (contentTypeSchemaProperties.getRoot() != null && contentTypeSchemaProperties.getRoot().getFirstNode() instanceof XElementSupport &&
        		ObjectSupport.equals(((XElementSupport)contentTypeSchemaProperties.getRoot().getFirstNode()).getName().getLocalName(), "documentManagement"))
        {
        	// Attributes such as displayName and readOnly are looked up in the namespace the
        	// schema binds to the "ma" prefix.
        	XNamespaceSupport nameSpace = contentTypeSchema.getNamespaceOfPrefix("ma");
            Iterable<? extends XNodeSupport> nodes =  ((XElementSupport)contentTypeSchemaProperties.getRoot().getFirstNode()).elements();
            for (Object nodeObject : nodes)
            {
            	XNodeSupport node = (XNodeSupport)nodeObject;
                MetaProperty metaProperty =  new MetaProperty();
                
                // Each child of documentManagement is one property; its local name becomes the id
                // used to search the schema.
                XElementSupport elementNode = (XElementSupport)node;
                // More than one child element means a multi-valued field: each child element's
                // text becomes one array entry.
                if (elementNode.getHasElements() && IEnumerableSupport.count(elementNode.elements()) > 1)
                {
                    Iterable<? extends XNodeSupport> childNodes = elementNode.elements();
                    ListSupport<String> list = new ListSupport<String>(String.class);
                    for (Object innodeObject : childNodes)
                    {
                    	XNodeSupport innode = (XNodeSupport)innodeObject;
                        if(innode instanceof XElementSupport)
                        		list.add(((XElementSupport)innode).getValue());
                    }
                    nodeValue = list.toArray(new String[0]);
                }
                else if (elementNode.getHasElements() && IEnumerableSupport.count(elementNode.elements()) == 1 && elementNode.getFirstNode().getNodeType().getEnumValue() != XmlNodeType.Text.getEnumValue() && (elementNode.getFirstNode() instanceof XElementSupport))
                {
                    Iterable<? extends XNodeSupport> childNodes =  ((XElementSupport)elementNode.getFirstNode()).elements();
                    // A wrapper that is empty or holds only text yields its text as a plain
                    // String.
                    if (IEnumerableSupport.count(childNodes) == 0 || (IEnumerableSupport.count(childNodes) == 1 && (((XNodeSupport)IEnumerableSupport.elementAt(childNodes,0)).getNodeType().getEnumValue()) == XmlNodeType.Text.getEnumValue()))
                    {
                        nodeValue = ((XElementSupport)elementNode.getFirstNode()).getValue();
                    }
                    else
                    {
                        ListSupport<String> list =  new ListSupport<String>(String.class );
                        for (Object innodeObject : childNodes)
                        {
                        	XNodeSupport innode = (XNodeSupport)innodeObject;
                            // Empty child elements are left out, so a wrapper with three children,
                            // one of them empty, gives a two-entry array.
                            if(innode instanceof XElementSupport && !(((XElementSupport)innode).getIsEmpty()))
                                list.add(((XElementSupport)innode).getValue());
                        }
                        nodeValue = list.toArray(new String[0]);
                    }
                }
                else
                {
                    // Plain element: its whole text content is the raw value.
                    nodeValue = elementNode.getValue();
                }
                // Always reassigned above, so a value from an earlier node never leaks into this
                // one.
                parseMetaProperty(contentTypeSchema.elements(), elementNode.getName().getLocalName(), nodeValue, metaProperty, nameSpace);
                metaProperties.add(metaProperty);
            }
        }

        return metaProperties;
    }

	/**
	 * Dispatches on the current type to the validator for that family; any type not listed returns
	 * false, so setValue leaves the value unchanged.
	 */
	private boolean checksValidMetaValue(RefSupport<Object> value) throws Exception {
        if (m_MetaPropertyType.getEnumValue() == MetaPropertyType.Unknown.getEnumValue() || m_MetaPropertyType.getEnumValue() == MetaPropertyType.Choice.getEnumValue() || m_MetaPropertyType.getEnumValue() == MetaPropertyType.Text.getEnumValue() || m_MetaPropertyType.getEnumValue() == MetaPropertyType.Note.getEnumValue())
        {
            return validateTextNoteChoiceUnknownMetaType(value);
        }
        else if (m_MetaPropertyType.getEnumValue() == MetaPropertyType.Boolean.getEnumValue())
        {
            return validateBooleanMetaType(value);
        }
        else if (m_MetaPropertyType.getEnumValue() == MetaPropertyType.DateTime.getEnumValue())
        {
            return validateDateTimeMetaType(value);
        }
        else if (m_MetaPropertyType.getEnumValue() == MetaPropertyType.Number.getEnumValue() || m_MetaPropertyType.getEnumValue() == MetaPropertyType.Currency.getEnumValue())
        {
            return validateNumberAndCurrencyMetaType(value);
        }
        else if (m_MetaPropertyType.getEnumValue() == MetaPropertyType.User.getEnumValue())
        {
            return validateUserMetaType(value);
        }
        else if (m_MetaPropertyType.getEnumValue() == MetaPropertyType.Url.getEnumValue())
        {
            return validateUrlMetaType(value);
        }
        else if (m_MetaPropertyType.getEnumValue() == MetaPropertyType.Lookup.getEnumValue())
            return validateLookupMetaType(value);
        return false;
    }

	/**
	 * Converts a raw XML value into the typed value for type; for Boolean, Number, Currency and
	 * DateTime, value must be non-null because its toString is called.
	 */
	private Object getValueAsPerMetaPropertyType(MetaPropertyType type, Object value) throws Exception
    {
        if (type.getEnumValue() == MetaPropertyType.Unknown.getEnumValue() || type.getEnumValue() == MetaPropertyType.Choice.getEnumValue() || type.getEnumValue() == MetaPropertyType.Text.getEnumValue() || type.getEnumValue() == MetaPropertyType.Note.getEnumValue() || type.getEnumValue() == MetaPropertyType.Lookup.getEnumValue() ||
            type.getEnumValue() == MetaPropertyType.User.getEnumValue() || type.getEnumValue() == MetaPropertyType.Url.getEnumValue())
            return value == "" ? null : value;
        else if (type.getEnumValue() == MetaPropertyType.Boolean.getEnumValue())
            return !StringSupport.isNullOrEmpty(value.toString()) ? ConvertSupport.toBoolean(value) : null;
        else if (type.getEnumValue() == MetaPropertyType.Number.getEnumValue() || type.getEnumValue() == MetaPropertyType.Currency.getEnumValue())
        {
        	// The defaults and the out-values assigned to result, longVal and doubleVal below are
        	// not used in what this method returns.
        	int result = (int) DefaultSupport.getDefaultValue(Integer.class);
        	double doubleVal = (double) DefaultSupport.getDefaultValue(Double.class);
        	long longVal = (long) DefaultSupport.getDefaultValue(Long.class);
        	
        	OutSupport<Integer> result_out = new OutSupport<Integer>(Integer.class);
            // The first parse that succeeds wins: "42" returns Integer 42, "5000000000" fails
            // Int32 and returns a Long, and "3.5" returns Double 3.5.
            if (Int32Support.tryParse(value.toString(), result_out ) && !StringSupport.isNullOrEmpty(value.toString()))
                return result_out.getValue();
            else
            	result = result_out.isValueUpdated() ? result_out.getValue(): result;
            
            OutSupport<Long> longVal_out = new OutSupport<Long>(Long.class);
			if (Int64Support.tryParse(value.toString(), longVal_out ) && !StringSupport.isNullOrEmpty(value.toString()))
			    return longVal_out.getValue();
			else
			    longVal = longVal_out.isValueUpdated() ? longVal_out.getValue(): longVal;
        	
			OutSupport<Double> doubleVal_out = new OutSupport<Double>(Double.class);
            if (DoubleSupport.tryParse(value.toString(), doubleVal_out ) && !StringSupport.isNullOrEmpty(value.toString()))
                return doubleVal_out.getValue();
            else
            	doubleVal = doubleVal_out.isValueUpdated() ? doubleVal_out.getValue() : doubleVal;

            // Text that none of the three parsers accept is returned unchanged, not rejected.
            return value == "" ? null : value;
        }
        else if (type.getEnumValue() == MetaPropertyType.DateTime.getEnumValue())
            return !StringSupport.isNullOrEmpty(value.toString()) ? ConvertSupport.toDateTime(value) : null;
        return null;
    }

	/**
	 * Writes m_value into every child element of documentManagement whose local name equals m_id,
	 * formatting it by type.
	 */
	private void setValueInXmlDocument() throws Exception {
		if (getParent().m_contentTypeSchemaProperties != null && getParent().m_contentTypeSchemaProperties.getRoot() != null && 
				getParent().m_contentTypeSchemaProperties.getRoot().getFirstNode() instanceof XElementSupport && ObjectSupport.equals(((XElementSupport)getParent().m_contentTypeSchemaProperties.getRoot()
				.getFirstNode()).getName().getLocalName(), "documentManagement"))
		{
			Iterable<? extends XNodeSupport> nodeList = ((XElementSupport)getParent().m_contentTypeSchemaProperties.getRoot().getFirstNode()).elements();
			for (Object nodeObject : nodeList) {
				XNodeSupport node = (XNodeSupport)nodeObject;
				if (!(node instanceof XElementSupport) || !ObjectSupport.equals(((XElementSupport)node).getName()
						.getLocalName(), m_id))
				{
					continue;
				}
				if (m_MetaPropertyType.getEnumValue() == MetaPropertyType.DateTime.getEnumValue())
				{
					// A non-null DateTime is converted to universal time and written in the "s"
					// format with the invariant culture.
					if (m_value != null)
					{
						((XElementSupport) node)
						.setValue(DateTimeSupport.toString(DateTimeSupport.toUniversalTime((LocalDateTime) m_value), "s",
								CultureInfoSupport.getInvariantCulture()));
					}
					else
					{
						((XElementSupport) node)
								.setValue(ConvertSupport.toString(m_value));
					}
				}
				else if (m_MetaPropertyType.getEnumValue() == MetaPropertyType.Url.getEnumValue())
				{
					// m_value is cast to String[] here; validateUrlMetaType produces a two-entry
					// array, and entry i goes into the node's i-th child element, so the node must
					// have at least as many child elements as entries.
					if (m_value != null)
					{
						int i = 0;
						String[] arr = (String[])m_value;
						for (Object valueObject : arr)
						{
							String value = (String)valueObject;
								XElementSupport elementNode = (XElementSupport)node;
								IEnumerableSupport.elementAt(elementNode.elements(), i)
										.setValue(ConvertSupport.toString(value));
								i++;
						}
					}
				}
				else if (m_MetaPropertyType.getEnumValue() == MetaPropertyType.User.getEnumValue())
				{
					// Entries go into the children of the node's first child, which matches the
					// wrapper shape read by parseMetaProperty.
					if (m_value != null)
					{
						int i = 0;
						String[] arr = (String[])m_value;
						XElementSupport elementNode = (XElementSupport) node;
						// A node with no child elements is left unchanged, so a User value is
						// written only into an existing wrapper.
						if (elementNode.getHasElements() && elementNode.getFirstNode() != null)
						{
							Iterable<? extends XNodeSupport> xmlNodeList = ((XElementSupport) elementNode.getFirstNode())
									.elements();
							for (Object valueObject : arr)
							{
								String value = (String)valueObject;
								((XElementSupport) IEnumerableSupport.elementAt(xmlNodeList, i))
								.setValue(ConvertSupport.toString(value));
								i++;
							}
						}
					}
				}
				else if (!(m_MetaPropertyType.getEnumValue() == MetaPropertyType.Unknown.getEnumValue()) && !(m_MetaPropertyType.getEnumValue() == MetaPropertyType.Choice.getEnumValue()) && !(m_MetaPropertyType.getEnumValue() == MetaPropertyType.Text.getEnumValue()) && !(m_MetaPropertyType.getEnumValue() == MetaPropertyType.Note.getEnumValue()) && !(m_MetaPropertyType.getEnumValue() == MetaPropertyType.Number.getEnumValue()) && !(m_MetaPropertyType.getEnumValue() == MetaPropertyType.Currency.getEnumValue()) && !(m_MetaPropertyType.getEnumValue() == MetaPropertyType.Lookup.getEnumValue()))
				{
					// This branch catches every type not listed in the condition; of these, only
					// Boolean writes anything, as lowercase "true" or "false".
					if (m_MetaPropertyType.getEnumValue() == MetaPropertyType.Boolean.getEnumValue())
						((XElementSupport) node)
								.setValue(ConvertSupport.toString(m_value, CultureInfoSupport.getInvariantCulture()).toLowerCase());
				}
				else
				{
					((XElementSupport) node)
							.setValue(ConvertSupport.toString(m_value, CultureInfoSupport.getInvariantCulture()));
				}
			}
		}
	}

	/**
	 * Accepts only null or a Boolean; the read-only check comes first among the errors, so a
	 * read-only property always reports read-only, whatever the value.
	 */
	private boolean validateBooleanMetaType(RefSupport<Object> value)
			throws Exception {
		if ((value.getValue() == null || value.getValue().getClass() == Boolean.class) && !getIsReadOnly())
			return true;
		else
			if (getIsReadOnly())
				throw new Exception("The specified file is read only.");
			else
				throw new Exception("Data is invalid");
	}

	/**
	 * Normalizes lookup values to strings: null stays null, a Boolean or LocalDateTime becomes
	 * "-1", a char becomes its code (for example 'A' gives "65"), and a Double is rounded (2.6
	 * gives "3").
	 */
	private boolean validateLookupMetaType(RefSupport<Object> value)
			throws Exception {
		if (!getIsReadOnly())
		{
		    if (value.getValue() == null || value.getValue().getClass() == Boolean.class || value.getValue().getClass() == LocalDateTime.class)
		    {
		    	if (value.getValue() != null)
		    		value.setValue(ConvertSupport.toString(Integer.valueOf(-1), CultureInfoSupport.getInvariantCulture()));
		    }
		    else if (value.getValue() != null && value.getValue().getClass() == Character.class)
		    	value.setValue(Int32Support.toString(((Character)ObjectSupport.ObjectToPrimitive(value.getValue(), "char")).charValue(), CultureInfoSupport.getInvariantCulture()));
		     else if (value.getValue() == "")
		        	value.setValue( null);
		     else if (value.getValue().getClass() != Double.class)
		        	value.setValue(ConvertSupport.toString(value.getValue(), CultureInfoSupport.getInvariantCulture()));
		     else if(value.getValue().getClass() == Double.class)
		        	value.setValue(Int32Support.toString((int) MathSupport.round((double)ObjectSupport.ObjectToPrimitive(value.getValue(),  "double")), CultureInfoSupport.getInvariantCulture()));
		    // Every value is accepted when not read-only; only the read-only case throws.
		    return true;
		}
		else
			throw new Exception("The specified file is read only.");
	}

	/**
	 * Accepts a String[] of at most three entries: an empty array becomes null and one entry is
	 * padded to two with "", while two or three entries pass through.
	 */
	private boolean validateUserMetaType(RefSupport<Object> value)
			throws Exception {
		if (value.getValue() != null && value.getValue().getClass() == String[].class && Array.getLength((String[])value.getValue()) <= 3 && !getIsReadOnly())
		{
		    if (Array.getLength((String[])value.getValue()) == 0)
		    	value.setValue( null);
		    else if (Array.getLength((String[])value.getValue()) == 1)
		    	value.setValue( new String[] { ((String[])value.getValue())[0], "" });
		    return true;
		}
		else
		{
			if (getIsReadOnly())
				throw new Exception("The specified file is read only.");
			else
			{
				// A null value is rejected with false instead of an exception, so setValue(null)
				// leaves a User property unchanged.
				if (value.getValue() != null && value.getValue() != "")
					throw new Exception("Type mismatch");
				else
					return false;
			}
		}
	}

	/**
	 * Turns a URL into a two-entry String[]; setValueInXmlDocument writes the entries into the
	 * node's first two child elements.
	 */
	private boolean validateUrlMetaType(RefSupport<Object> value)
			throws Exception {
		if (value.getValue() != null && value.getValue().getClass() == String.class && !getIsReadOnly())
		{
		    if (!((String)ObjectSupport.ObjectToPrimitive(value.getValue(), "String")).contains("http://") && !((String)ObjectSupport.ObjectToPrimitive(value.getValue(), "String")).contains("https://"))
		        value.setValue(UriSupport.escapeUriString(value.getValue().toString()));
		    if (!value.getValue().toString().contains("http://") && !value.getValue().toString().contains("https://"))
		    {
		    	value.setValue( new String[] { StringSupport.concat(new Object[] { "http://", value.getValue() }), StringSupport.concat(new Object[] { "http://", value.getValue() }) });
		        return true;
		    }
		    else
		    {
		    	value.setValue( new String[] { value.getValue().toString(), value.getValue().toString() });
		        return true;
		    }
		}
		else if (value.getValue() != null && value.getValue().getClass() == String[].class && !getIsReadOnly() && Array.getLength((String[])value.getValue()) == 2)
		{
			String[] val = (String[])value.getValue();
			if (val[0] != null && !val[0].contains("http://") && !val[0].contains("https://"))
		    {
				// This assignment writes into the caller's own array before a new array is built
				// from it.
				val[0] = UriSupport.escapeUriString(String.valueOf(val[0]));
		    	value.setValue( new String[] { StringSupport.concat(new Object[] { "http://", val[0] }), val[1] });
		        return true;
		    }
		    else
		    {
		    	value.setValue( new String[] { val[0], val[1] });
		        return true;
		    }
		}
		else
		{
			// Anything else, including arrays of other lengths, throws when non-null and returns
			// false for null, so null cannot clear a URL.
			if (getIsReadOnly())
				throw new Exception("The specified file is read only.");
			else
			{
				if (value.getValue() != null)
					throw new Exception("Type mismatch");
				else
					return false;
			}
		}
	}

	/**
	 * Accepts null, a LocalDateTime or the empty string literal, and stores the empty string as
	 * null; other kinds throw "Data is invalid".
	 */
	private boolean validateDateTimeMetaType(RefSupport<Object> value)
			throws Exception {
		if ((value.getValue() == null || value.getValue().getClass() == LocalDateTime.class || value.getValue() == "") && !getIsReadOnly())
		{
		    if (value.getValue() == "")
		    	value.setValue( null);
		    return true;
		}
		else
			if (getIsReadOnly())
				throw new Exception("The specified file is read only.");
			else
				throw new Exception("Data is invalid");
	}

	/**
	 * Only reshapes a few kinds: LocalDateTime becomes a universal-time "s" string, Boolean
	 * becomes lowercase text, and a char becomes its Integer code. Other values, such as
	 * non-numeric strings, pass through unchanged.
	 */
	private boolean validateNumberAndCurrencyMetaType(RefSupport<Object> value)
			throws Exception {
		if (!getIsReadOnly())
		{
		    if (value.getValue() != null && value.getValue().getClass() == LocalDateTime.class)
		    	value.setValue( DateTimeSupport.toString(DateTimeSupport.toUniversalTime((LocalDateTime) value.getValue()), "s", CultureInfoSupport.getInvariantCulture()));
		    else if (value.getValue() != null && value.getValue().getClass() == Boolean.class)
		    	value.setValue(value.getValue().toString().toLowerCase());
		    else if (value.getValue() != null && value.getValue().getClass() == Character.class)
		        	value.setValue( Integer.valueOf(((Character)ObjectSupport.ObjectToPrimitive(value.getValue(),  "char")).charValue()));
		    else if (value.getValue() == "")
		        	value.setValue( null);
		    // Always accepts when writable; the later else can only be reached in the read-only
		    // case, where it throws.
		    return true;
		}
		else
			if (getIsReadOnly())
				throw new Exception("The specified file is read only.");
			else
				return false;
	}

	/**
	 * Converts any non-String to text: dates in universal "s" format, Booleans in lowercase, chars
	 * as their decimal code, and anything else in invariant-culture form.
	 */
	private boolean validateTextNoteChoiceUnknownMetaType(RefSupport<Object> value)
			throws Exception {
		if (!getIsReadOnly())
		{
		    if (value.getValue() != null && value.getValue().getClass() == LocalDateTime.class)
		    	value.setValue( DateTimeSupport.toString(DateTimeSupport.toUniversalTime((LocalDateTime) value.getValue()), "s", CultureInfoSupport.getInvariantCulture()));
		    else if (value.getValue() != null && value.getValue().getClass() == Boolean.class)
		    	value.setValue(value.getValue().toString().toLowerCase());
		    else if (value.getValue() != null && value.getValue().getClass() == Character.class)
		    	value.setValue( Int32Support.toString(((Character)ObjectSupport.ObjectToPrimitive(value.getValue(),  "char")).charValue(), CultureInfoSupport.getInvariantCulture()));
		    else if (value.getValue() != null && value.getValue().getClass() != String.class)
		    	value.setValue( ConvertSupport.toString(value.getValue(), CultureInfoSupport.getInvariantCulture()));
		    else if (value.getValue() == "")
		    	value.setValue( null);
		    // Accepts every value for these types when writable; a read-only property throws
		    // instead.
		    return true;
		}
		else
			throw new Exception("The specified file is read only.");
	}
}
