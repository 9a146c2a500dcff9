package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.DateTimeStyles;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.Map;

class DocxParser 
{ 
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    private WordDocument m_doc; 
    private String m_firstInvalidNumId; 


    /**
     * Fills the custom document properties with data from the reader
     * @param reader The reader positioned at the custom document properties
     */
    private void parseWord2003CustomDocumentproperties(XmlReaderSupport reader) throws  Exception, ParseException
    { 
        if (reader == null)
            throw new NullPointerException("reader"); 

        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
        { 
            reader.read(); 
        } 

        if (!ObjectSupport.equals(reader.getLocalName() , "CustomDocumentProperties"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName())); 

        // An empty element holds no properties.
        if (reader.getIsEmptyElement())
        {
            return; 
        } 
        CustomDocumentProperties customProperties = m_doc.getCustomDocumentProperties(); 
        if (customProperties == null)
            throw new NullPointerException("customProperties"); 

        String name; 
        String dt;
        String readerValue; 
        DocumentProperty docProp = null; 
        reader.read(); 
        skipWhitespaces(reader); 

        // The loop stops at the first end element, which is the closing tag of
        // CustomDocumentProperties once every property has been consumed.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue() && !ObjectSupport.equals(reader.getLocalName()  , "CustomDocumentProperties"))
        { 
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                name = reader.getLocalName(); 
                // dt is read in the data-type namespace. A property without a dt attribute is read
                // past but not stored.
                dt = reader.getAttribute("dt", "uuid:C2F41010-65B3-11d1-A29F-00AA00C14882");                
                reader.read();
                skipWhitespaces(reader); 
                readerValue = reader.getValue();
                if (name != null && dt != null) 
                {
                 switch (dt == null ? "string_null_value" : dt)
                { 
                    case "float":
                    {
                        if (!StringSupport.isNullOrEmpty(readerValue))
                        { 
                            float fValue = 0;
                            OutSupport<Float> fValueOut = new OutSupport<Float>(Float.class); 
                            FloatSupport.tryParse(readerValue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), fValueOut); 
                            fValue = fValueOut.getValue().floatValue(); 
                            docProp = new DocumentProperty(name, (int)(MathSupport.round(fValue))); 
                            m_doc.getCustomDocumentProperties().getCustomHash().add(docProp.getName(), docProp); 
                        } 
                        break; 
                    } 
                    case "double":
                    {
                        if (!StringSupport.isNullOrEmpty(readerValue))
                        { 
                            double dValue = 0;
                           
                            OutSupport<Double> dValueOut = new OutSupport<Double>(Double.class); 
                            DoubleSupport.tryParse(readerValue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), dValueOut); 
                            dValue = dValueOut.getValue(); 
                            docProp = new DocumentProperty(name, dValue); 
                            m_doc.getCustomDocumentProperties().getCustomHash().add(docProp.getName(), docProp); 
                        } 
                        break; 
                    }               
                    case "string":
                    {
                        if (!StringSupport.isNullOrEmpty(readerValue))
                        { 
                            docProp = new DocumentProperty(name, updateText(readerValue)); 
                            m_doc.getCustomDocumentProperties().getCustomHash().add(docProp.getName(), docProp); 
                        } 
                        break; 
                    }               
                    case "dateTime.tz":
                    {
                        if (!StringSupport.isNullOrEmpty(readerValue))
                        { 
                            LocalDateTime dateTime  = LocalDateTime.of(1, 1, 1, 0, 0);
                            OutSupport<LocalDateTime> dateTimeOut = new OutSupport<LocalDateTime>(LocalDateTime.class);
                            // AdjustToUniversal converts the parsed time to UTC before it is
                            // stored.
                            DateTimeSupport.tryParse(readerValue, CultureInfoSupport.getInvariantCulture(), DateTimeStyles.AdjustToUniversal, dateTimeOut); 
                            dateTime = dateTimeOut.getValue(); 
                            docProp = new DocumentProperty(name, dateTime); 
                            m_doc.getCustomDocumentProperties().getCustomHash().add(docProp.getName(), docProp); 
                        } 
                        break;                 
                    }        
                    case "boolean":
                    {
                        if (!StringSupport.isNullOrEmpty(readerValue))
                        { 
                            docProp = new DocumentProperty(name, getBoolValue(readerValue)); 
                            m_doc.getCustomDocumentProperties().getCustomHash().add(docProp.getName(), docProp); 
                        } 
                        break; 
                    } 
                } 
                }
                // Moves from the property's text to its end tag. The read at the loop's end then
                // steps past that tag.
                reader.read(); 
            } 
            else
            {                 
                // Nodes other than elements are skipped along with any content they hold.
                reader.skip(); 
            }             
            reader.read(); 
        } 
    } 
 
 
 
 
 
    private void parseList(XmlReaderSupport reader,  FormatBase format) throws  Exception
    { 
        if (reader.getIsEmptyElement())
        {
            return; 
        } 
        WParagraphFormat prFormat = (WParagraphFormat)ObjectSupport.instanceOf(format, WParagraphFormat.class); 
        // A format with no owner has nothing to attach list properties to.
        if (prFormat.getOwnerBase() == null)
        {
            return; 
        } 
        // Only paragraph styles link a list level back to the style, through ParaStyleName.
        boolean hasStyleRef = false; 
        WListFormat listFormat = null; 
        if (prFormat.getOwnerBase() instanceof WParagraph)
        { 
            listFormat = (((WParagraph)ObjectSupport.instanceOf((prFormat.getOwnerBase() instanceof WParagraph ? (WParagraph)prFormat.getOwnerBase() : (WParagraph)null), WParagraph.class))).getListFormat(); 
            listFormat.setIsFormattingChange(prFormat.getIsFormattingChange()); 
        } 
        else if (prFormat.getOwnerBase() instanceof WParagraphStyle)
        { 
            listFormat = (((WParagraphStyle)ObjectSupport.instanceOf((prFormat.getOwnerBase() instanceof WParagraphStyle ? (WParagraphStyle)prFormat.getOwnerBase() : (WParagraphStyle)null), WParagraphStyle.class))).getListFormat();

            hasStyleRef = true;
        } 
        else if (prFormat.getOwnerBase() instanceof WTableStyle)
        { 
            listFormat = (((WTableStyle)ObjectSupport.instanceOf((prFormat.getOwnerBase() instanceof WTableStyle ? (WTableStyle)prFormat.getOwnerBase() : (WTableStyle)null), WTableStyle.class))).getListFormat();
        } 
        else if (prFormat.getOwnerBase() instanceof WNumberingStyle)
        { 
            listFormat = (((WNumberingStyle)ObjectSupport.instanceOf((prFormat.getOwnerBase() instanceof WNumberingStyle ? (WNumberingStyle)prFormat.getOwnerBase() : (WNumberingStyle)null), WNumberingStyle.class))).getListFormat(); 
        } 

        {             
         
        parseListFormat(reader, listFormat); 
        if (hasStyleRef)
        { 
            String paraName = null; 

            // An existing ParaStyleName is kept. Otherwise the style's name is looked up among
            // StyleNameId values and stored.
            if (listFormat.getCurrentListLevel() != null)
            { 
                for (Object styleNameIdObj : getStyleNameId())
                {
                    Map.Entry<String, String> stylenameid = (Map.Entry<String, String>)styleNameIdObj;
                    if (ObjectSupport.equals(stylenameid.getValue(), (((WParagraphStyle)ObjectSupport.instanceOf((prFormat.getOwnerBase() instanceof WParagraphStyle ? (WParagraphStyle)prFormat.getOwnerBase() : (WParagraphStyle)null), WParagraphStyle.class))).getName()))
                    { 
                        paraName = stylenameid.getKey(); 
                        break; 
                    } 
                } 

                if (listFormat.getCurrentListLevel().getParaStyleName() == null)
                { 
                    if (getStyleNameId().containsKey(paraName))
                        paraName = getStyleNameId().get(paraName); 
                    listFormat.getCurrentListLevel().setParaStyleName(paraName);
                } 
            } 
            else
            { 
                // Without a current level, a level above 0 is taken from the nearest base style's
                // list style. It is used only when that style has that many levels.
                if (prFormat.getOwnerBase() instanceof WParagraphStyle && listFormat.getListLevelNumber() > 0)
                { 
                    ListStyle listStyle = findListStyle((WParagraphStyle)ObjectSupport.instanceOf((prFormat.getOwnerBase() instanceof WParagraphStyle ? (WParagraphStyle)prFormat.getOwnerBase() : (WParagraphStyle)null), WParagraphStyle.class)); 

                    if (listStyle != null)
                    {
                        if (listStyle.getLevels().getCount() > listFormat.getListLevelNumber())
                        { 
                            paraName = (((WParagraphStyle)ObjectSupport.instanceOf((prFormat.getOwnerBase() instanceof WParagraphStyle ? (WParagraphStyle)prFormat.getOwnerBase() : (WParagraphStyle)null), WParagraphStyle.class))).getName();
                            (listStyle.getLevels().get(listFormat.getListLevelNumber())).setParaStyleName(paraName);
                        } 
                    } 
                } 
            } 
        } 
        }       
    } 
 
    /**
     * The search starts at the base style, not at the style itself, and returns the first list
     * style found up the chain. It returns null when no ancestor has one.
     */
    private ListStyle findListStyle(WParagraphStyle style) throws  Exception
    { 
        WParagraphStyle baseStyle = style.getBaseStyle(); 

        if (baseStyle == null)
            return null; 

        // Walks up the base style chain to the first style that has a list style
        for (; baseStyle != null; baseStyle = baseStyle.getBaseStyle())
        { 
            if (baseStyle.getListFormat().getCurrentListStyle() != null)
                return baseStyle.getListFormat().getCurrentListStyle(); 
        } 

        return null; 
    } 
 
 
 
 
 
 
 
 
 
    /**
     * The reader must sit on the start element. Reading stops at the next node with the same local
     * name, which is expected to be its end tag.
     */
    private void parseListFormat(XmlReaderSupport reader, WListFormat listFormat) throws  Exception
    { 
        String localName = reader.getLocalName(); 
        reader.read(); 
        String nodeName; 

        while (!ObjectSupport.equals(reader.getLocalName(), localName))
        { 
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            { 
                nodeName = reader.getLocalName(); 

                {                 
                 
                switch (nodeName == null ? "string_null_value" : nodeName)
                { 

                case "ilvl":
                	{
                        String ilevel = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace); 
                        if (!StringSupport.isNullOrEmpty(ilevel))
                        { 
                            int level = 0;
                            OutSupport<Integer> levelOut = new OutSupport<Integer>(Integer.class);
                            Int32Support.tryParse(ilevel, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), levelOut);
                            level = levelOut.getValue().intValue();

                            // Levels run 0 through 8, so a larger value is capped; for example,
                            // "12" becomes 8.
                            if (level > 8)
                                level = 8; 
                            listFormat.setListLevelNumber(level); 
                        } 
                        break; 
                    }         
                case "numId":
                	{
                        String numId = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace); 
                        // A numId of "0" marks the paragraph as having no list rather than looking
                        // up a style.
                        if (ObjectSupport.equals(numId, "0"))
                        {
                            listFormat.setIsEmptyList(true); 
                        } 
                        else if (m_doc.getListStyleNames().containsKey(numId))
                        { 
                            String styleName = m_doc.getListStyleNames().get(numId); 
                            m_doc.getListStyles().findByName(styleName); 
                            if (styleName != null)
                            {
                                listFormat.applyStyle(styleName); 
                            } 
                            if (getOverrideListStyleNames().containsKey(numId))
                            {
                                listFormat.setLFOStyleName(getOverrideListStyleNames().get(numId)); 
                            } 
                        } 
                        else
                        {
                            // The numId has no definition among the parsed numberings.
                            updateListStyleForInvalidNumId(numId, listFormat); 
                        } 
                        break; 
                    } 
                // ilfo is the Word 2003 XML counterpart of numId and is handled the same way.
                case "ilfo":
                	{
                        String numId = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace); 
                        if (ObjectSupport.equals(numId, "0"))
                        {
                            listFormat.setIsEmptyList(true); 
                        } 
                        else if (m_doc.getListStyleNames().containsKey(numId))
                        { 
                            String styleName = m_doc.getListStyleNames().get(numId); 
                            m_doc.getListStyles().findByName(styleName); 
                            if (styleName != null)
                            {
                                listFormat.applyStyle(styleName); 
                            } 
                            if (getOverrideListStyleNames().containsKey(numId))
                            {
                                listFormat.setLFOStyleName(getOverrideListStyleNames().get(numId)); 
                            } 
                        } 
                        else
                        {
                            updateListStyleForInvalidNumId(numId, listFormat); 
                        } 
                        break; 
                    } 
                } 


                } 
            } 
            reader.read(); 
        } 
    } 
 
    /**
     * The first unknown numId creates a default numbered style with Arabic numbers and left
     * alignment, and records its id. Every later unknown numId reuses that style through its own
     * override, whose nine levels restart at 1, so each one numbers independently.
     */
    private void updateListStyleForInvalidNumId(String numId, WListFormat listFormat) throws  Exception
    { 
        ListStyle listStyle; 
        if (!getIsFirstInvalidNumID())
        { 
            listStyle = new ListStyle(m_doc); 
            listStyle.createDefListLevels(ListType.Numbered); 

            {             
         
            for (Object levelObj : listStyle.getLevels())
            { 
                WListLevel level = (WListLevel)levelObj;
                level.setPatternType(ListPatternType.Arabic); 
                level.setNumberAlignment(ListNumberAlignment.Left); 
                level.getParagraphFormat().setPropertyValue(5, -36f); 
            } 
            }            
            updateListType(listStyle);           

            updateStyleName(listStyle); 
            if (!getAbstractListStyleNames().containsKey(numId))
            { 
                getAbstractListStyleNames().add(numId, listStyle.getName()); 
            } 
            m_doc.getListStyleNames().add(numId, listStyle.getName());            

            m_doc.getListStyles().add(listStyle);            
            // The flag and m_firstInvalidNumId are set only after the style is registered. Later
            // calls look up the abstract name through that id.
            setIsFirstInvalidNumID(true);            
            m_firstInvalidNumId = numId; 
        } 
        else
        { 

            // Later unknown ids share the abstract style name recorded for the first unknown id.
            m_doc.getListStyleNames().add(numId, getAbstractListStyleNames().get(m_firstInvalidNumId)); 

            if (!getOverrideListStyleNames().containsKey(numId))
            { 
                ListOverrideStyle listOverrideStyle = new ListOverrideStyle(m_doc); 
                // The random UUID keeps each generated override name distinct.
                listOverrideStyle.setName(StringSupport.concat("LfoStyle_" , GuidSupport.newUuid())); 
                listOverrideStyle.listStyleName = m_doc.getListStyleNames().get(numId);

                getOverrideListStyleNames().add(numId, listOverrideStyle.getName()); 

                m_doc.getListOverrides().add(listOverrideStyle);
                                
                // Nine override levels, 0 through 8, which matches the clamp applied to ilvl.
                for (int i = 0; i < 9; i++)
                { 
                    OverrideLevelFormat levelFormat = new OverrideLevelFormat(m_doc); 
                    listOverrideStyle.getOverrideLevels().add(i, levelFormat); 
                    levelFormat.setStartAt(1); 
                    levelFormat.setOverrideStartAtValue(true); 
                } 

            } 
        } 
        // Both branches have added numId to ListStyleNames by this point, so this lookup resolves.
        listFormat.applyStyle(m_doc.getListStyleNames().get(numId));

        if (getOverrideListStyleNames().containsKey(numId))
        {
            listFormat.setLFOStyleName(getOverrideListStyleNames().get(numId)); 
        } 
    } 
 
 
 
 
 
    /**
     * Resolves a base list style name in two steps through ListStyleNames, or else through
     * StyleNameId to a numbering style's current list style. styleName keeps its incoming value
     * when neither path resolves.
     */
    private void getListFormatBaseStyleName(ListStyle listStyle, RefSupport<String> styleName) throws  Exception
    { 
        if (listStyle != null && listStyle.getBaseListStyleName() != null && !ObjectSupport.equals(listStyle.getBaseListStyleName() , ""))
        { 
            if (m_doc.getListStyleNames().containsKey(listStyle.getBaseListStyleName()))
            { 
                String refId = m_doc.getListStyleNames().get(listStyle.getBaseListStyleName()); 
                if(m_doc.getListStyleNames().containsKey(refId)){
                    styleName.setValue(m_doc.getListStyleNames().get(refId)); 
                }
            } 
            else if (getStyleNameId().containsKey(listStyle.getBaseListStyleName()))
            { 
                IStyle baseStyle = m_doc.getStyles().findByName(getStyleNameId().get(listStyle.getBaseListStyleName())); 
                if (baseStyle != null && baseStyle.getStyleType().getEnumValue() == StyleType.NumberingStyle.getEnumValue() && (((WNumberingStyle)ObjectSupport.instanceOf(baseStyle, WNumberingStyle.class))).getListFormat() != null && (((WNumberingStyle)ObjectSupport.instanceOf(baseStyle, WNumberingStyle.class))).getListFormat().getCurrentListStyle() != null)
                { 
                    styleName.setValue((((WNumberingStyle)ObjectSupport.instanceOf(baseStyle, WNumberingStyle.class))).getListFormat().getCurrentListStyle().getName()); 
                } 
            } 


        } 
    } 
 
 
 
 
 
    private void parseNumberings(XmlReaderSupport reader) throws  Exception
    { 
        // Strict detection happens on the root element, before any attribute is read with the
        // namespace chosen by getIsStrict.
        if (ObjectSupport.equals(reader.getNamespaceURI(), m_strictNameSpace))
            setIsStrict(true); 
        if (reader == null)
        {
            throw new NullPointerException("reader"); 
        } 
        if (reader.getIsEmptyElement())
        {
            return; 
        } 
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
        {
            reader.read(); 
        } 

         // The root element name depends on the format, and the loop below ends when this name is
         // met again.
         String localName = getIsWord2003ML() ? "lists" : "numbering";
        if (!ObjectSupport.equals(reader.getLocalName(), localName))
        {
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName())); 
        } 
        reader.read();
        skipWhitespaces(reader); 

        // The nsid maps exist only for this numbering part and are emptied once it is parsed.
        DictionarySupport<Long, String> nsidCollection = new DictionarySupport<Long, String>(Long.class, String.class); 
        DictionarySupport<String, Long> abstractNumCollection = new DictionarySupport<String, Long>(String.class, Long.class); 

        while (!ObjectSupport.equals(reader.getLocalName(), localName))
        { 
            boolean skip = false; 

            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            { 

                if (getIsWord2003ML())
                { 
                    parseWord2003MLNumberings(reader, nsidCollection, abstractNumCollection); 
                } 
                else
                { 
                    parseDocxNumberings(reader, nsidCollection, abstractNumCollection); 
                } 

                if (!skip)
                { 
                    reader.read();
                } 

            } 
            else
            { 
                reader.read(); 
            } 
            skipWhitespaces(reader); 
             

        } 

        nsidCollection.clear(); 
        abstractNumCollection.clear(); 

        // Linked styles must be resolved before the names are remapped. updateAbstractStyleName
        // can rename an abstract entry, and updateListStyleNames then reads the renamed value.
        updateLinkedListStyles();
        updateListStyleNames();        
    } 
  
    /**
     * ListStyleNames first maps each numId to an abstractNum id; this pass replaces that value
     * with the list style name recorded for the abstract id. For example, "3" to "7" becomes "3"
     * to the name stored under "7". The keys are copied first because entries are overwritten
     * while iterating. Any override registered for the numId is re-pointed to the new name and
     * takes that style's list id.
     */
    private void updateListStyleNames() throws  Exception
    { 
        ListSupport<String> keys = new ListSupport<String>(String.class, m_doc.getListStyleNames().getKeys()); 
        for (Object keyObj : keys)
        { 
            String key = (String)keyObj;            
            String abstractNumId = m_doc.getListStyleNames().get(key);  
            m_doc.getListStyleNames().set(key, getAbstractListStyleNames().get(abstractNumId)); 
            if (getOverrideListStyleNames().containsKey(key))
            { 
                ListOverrideStyle listOverrideStyle = (ListOverrideStyle)m_doc.getListOverrides().findByName(getOverrideListStyleNames().get(key)); 
                listOverrideStyle.listStyleName = m_doc.getListStyleNames().get(key); 
                ListStyle listStyle = (ListStyle)m_doc.getListStyles().findByName(listOverrideStyle.listStyleName); 
                if (listStyle != null)
                    listOverrideStyle.setListID(listStyle.getListID()); 
            } 
        } 
    } 

    /**
     * A list style that names a base style link is swapped for a clone of the style whose
     * StyleLink matches, with a fresh list id and name. If no style matches, the base name is
     * cleared so the link is no longer followed.
     */
    private void updateLinkedListStyles() throws  Exception
    { 
        ListStyle style, alternateStyle; 
        {         
         
        for (int i = 0; i < m_doc.getListStyles().getCount(); i++)
        { 
            style = m_doc.getListStyles().get(i); 
            if (!StringSupport.isNullOrEmpty(style.getBaseListStyleName()))
            { 
                alternateStyle = findByStyleLink(style.getBaseListStyleName()); 
                if (alternateStyle != null)
                { 
                    alternateStyle = (ListStyle)ObjectSupport.instanceOf(alternateStyle.clone(), ListStyle.class); 
                    alternateStyle.setNewListID(m_doc); 
                    alternateStyle.setNewName(m_doc); 
                    updateAbstractStyleName(style.getName(), alternateStyle.getName()); 
                    // Inserting at i and then removing the original keeps index i on the clone.
                    // The clone is not a linked style, so the loop does not revisit it.
                    m_doc.getListStyles().getInnerList().insert(i, alternateStyle);
                    m_doc.getListStyles().getInnerList().remove(style);
                } 
                else
                { 
                    style.setBaseListStyleName(""); //If StyleLink attached to list style is not available, considered baseStyle is invalid and cleared.
                } 
            } 
        } 
        }         
    } 

    /**
     * Only the first abstract entry that carries the old name is renamed.
     */
    private void updateAbstractStyleName(String oldName, String newName) throws  Exception
    { 
        new ListSupport<String>(String.class);         
        for (Object abstractListObj : getAbstractListStyleNames())
        { 
            Map.Entry<String, String> abstractList = (Map.Entry<String, String>)abstractListObj;
            if (ObjectSupport.equals(abstractList.getValue(), oldName))
            { 
                getAbstractListStyleNames().set(abstractList.getKey(), newName); 
                break; 
            } 
        } 
    } 
    /**
     * Returns the first list style whose StyleLink equals the given name, or null if none does.
     */
    private ListStyle findByStyleLink(String styleLinkName) throws  Exception
    { 
        for (Object styleObj : m_doc.getListStyles())
        { 
            ListStyle style = (ListStyle)styleObj;
            if (ObjectSupport.equals(style.getStyleLink() , styleLinkName))
                return style; 
        } 
        return null; 
    } 


 
 

 
 
 

 
 
 
 
    private void parseWord2003MLNumberings(XmlReaderSupport reader, DictionarySupport<Long, String> nsidCollection, DictionarySupport<String, Long> abstractNumCollection) throws  Exception
    { 
        {     
            
        String nodeName = reader.getLocalName(); 
        switch (nodeName == null ? "string_null_value" : nodeName)
        { 
        case "listPicBullet":
        	{
                parsePictureBullet(reader); 
                break; 
            }         
        case "listDef":
        	{
                parseAbstractNum(reader, nsidCollection, abstractNumCollection); 
                break; 
            }         
        case "list":
        	{
                parseListNum(reader, nsidCollection, abstractNumCollection); 
                break; 
            } 
        } 
        
        }        
    } 
 
    private void parseDocxNumberings(XmlReaderSupport reader, DictionarySupport<Long, String> nsidCollection, DictionarySupport<String, Long> abstractNumCollection) throws  Exception
    { 
        {   
        
        String nodeName = reader.getLocalName(); 
        switch (nodeName == null ? "string_null_value" : nodeName)
        { 
        case "numPicBullet":
        	{
                parsePictureBullet(reader); 
                break; 
            }    
        case "abstractNum":        
        	{
                parseAbstractNum(reader, nsidCollection, abstractNumCollection); 
                break; 
            }      
        case "num":        
        	{
                parseListNum(reader, nsidCollection, abstractNumCollection); 
                break; 
            }
        } 
        
        }        
    } 
 
    private void parseListNum(XmlReaderSupport reader, DictionarySupport<Long, String> nsidCollection, DictionarySupport<String, Long> abstractNumCollection) throws  Exception
    { 
        if (reader == null)
        {
            throw new ArgumentException("reader"); 
        } 

        // Word 2003 XML uses list and ilfo where docx uses num and numId.
        String localName = getIsWord2003ML() ? "list" : "num";  
        String attribute = getIsWord2003ML() ? "ilfo" : "numId"; 

        if (!ObjectSupport.equals(reader.getLocalName(), localName))
        {
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName())); 
        } 
        if (reader.getIsEmptyElement())
        {
            return; 
        }         

        boolean skip = false; 

        String numId = reader.getAttribute(attribute, getIsStrict() ? m_strictNameSpace : m_nameSpace);

        String abstractNumId; 
        reader.read();
        skipWhitespaces(reader); 

        while (reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue() && !ObjectSupport.equals(reader.getLocalName(), localName))
        {
            skip = false; 
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            { 
                
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                { 
                case "ilst":
                case "abstractNumId":
                	{
                        if(getIsWord2003ML()) {
                            if(ObjectSupport.equals(reader.getLocalName(), "ilst")) {
                                String id = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace); 
                                abstractNumId = getAbstractNumID(nsidCollection, abstractNumCollection, id); 
                                // Only a known abstract id is mapped, and the first mapping for a
                                // numId is kept.
                                if (getAbstractListStyleNames().containsKey(abstractNumId) && !m_doc.getListStyleNames().containsKey(numId))
                                {
                                    m_doc.getListStyleNames().add(numId, abstractNumId); 
                                } 
                            }                               
                        } else {
                            if(ObjectSupport.equals(reader.getLocalName(), "abstractNumId")) {
                                abstractNumId = getAbstractNumID(nsidCollection, abstractNumCollection, reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace));
                                if (getAbstractListStyleNames().containsKey(abstractNumId) && !m_doc.getListStyleNames().containsKey(numId))
                                {
                                    m_doc.getListStyleNames().add(numId, abstractNumId); 
                                } 
                            }  
                        } 

                        break; 
                    } 

                case "lvlOverride":
                	{ 
                        parseLevelOverride(reader, numId); 
                        break; 
                    } 

                } 

                if (!skip)
                {
                    endSelfTag(reader); 
                } 
                   
            } 
            else
            { 
                reader.read(); 
            } 
        } 

    } 
 
    /**
     * Abstract definitions are collapsed through their nsid. If the id has a recorded nsid, the
     * value stored for that nsid is returned; otherwise the id is returned unchanged. For example,
     * if "5" has nsid N and N maps to "2", the result is "2".
     */
    private String getAbstractNumID(DictionarySupport<Long, String> nsidCollection, DictionarySupport<String, Long> abstractNumCollection, String abstractNumId) throws  Exception
    { 
        if (abstractNumCollection.containsKey(abstractNumId))
        { 
            long nsid = abstractNumCollection.get(abstractNumId); 
            if (nsidCollection.containsKey(nsid))
            {
                return nsidCollection.get(nsid); 
            } 
        }         
        return abstractNumId; 
    } 
 
}
