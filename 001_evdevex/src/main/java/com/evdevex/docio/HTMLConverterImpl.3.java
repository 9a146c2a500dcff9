package com.evdevex.docio;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamWriterSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.util.Iterator;

/**
 * Turns an HTML string into document items. The string is first made parseable as XHTML, then its
 * nodes are walked into the current paragraph.
 */
class HTMLConverterImpl implements IHtmlConverter
{
    private BodyItemCollection m_bodyItems;
    
	private WParagraph m_currParagraph;

	/**
	 * Read while walking nodes: inside pre, leading spaces and tabs are skipped and line-break
	 * whitespace is kept.
	 */
	private boolean isPreTag;

	private String replaceHtmlMathSymbols(String html) throws Exception
	{	
	    // Each named entity is rewritten as a numeric reference, because an XML reader predefines
	    // only a few named entities. Every name includes its closing semicolon, so "&sub;" never
	    // matches inside "&sube;" and the order of the lines does not matter.
	    html = StringSupport.replace(html, "&forall;", "&#8704;");
	    html = StringSupport.replace(html, "&part;", "&#8706;");
	    html = StringSupport.replace(html, "&exist;", "&#8707;");
	    html = StringSupport.replace(html, "&empty;", "&#8709;");
	    html = StringSupport.replace(html, "&nabla;", "&#8711;");
	    html = StringSupport.replace(html, "&isin;", "&#8712;");
	    html = StringSupport.replace(html, "&notin;", "&#8713;");
	    html = StringSupport.replace(html, "&ni;", "&#8715;");    
	    html = StringSupport.replace(html, "&prod;", "&#8719;");
	    html = StringSupport.replace(html, "&sum;", "&#8721;");
	    html = StringSupport.replace(html, "&minus;", "&#8722;");
	    html = StringSupport.replace(html, "&lowast;", "&#8727;");
	    html = StringSupport.replace(html, "&radic;", "&#8730;");
	    html = StringSupport.replace(html, "&prop;", "&#8733;");
	    html = StringSupport.replace(html, "&infin;", "&#8734;");
	    html = StringSupport.replace(html, "&ang;", "&#8736;");
	    html = StringSupport.replace(html, "&and;", "&#8743;");
	    html = StringSupport.replace(html, "&or;", "&#8744;");
	    html = StringSupport.replace(html, "&cap;", "&#8745;");
	    html = StringSupport.replace(html, "&cup;", "&#8746;");
	    html = StringSupport.replace(html, "&int;", "&#8747;");
	    html = StringSupport.replace(html, "&there4;", "&#8756;");
	    html = StringSupport.replace(html, "&sim;", "&#8764;");
	    html = StringSupport.replace(html, "&cong;", "&#8773;");
	    html = StringSupport.replace(html, "&asymp;", "&#8776;");
	    html = StringSupport.replace(html, "&ne;", "&#8800;");
	    html = StringSupport.replace(html, "&equiv;", "&#8801;");
	    html = StringSupport.replace(html, "&le;", "&#8804;");
	    html = StringSupport.replace(html, "&ge;", "&#8805;");
	    html = StringSupport.replace(html, "&sub;", "&#8834;");
	    html = StringSupport.replace(html, "&sup;", "&#8835;");
	    html = StringSupport.replace(html, "&nsub;", "&#8836;");
	    html = StringSupport.replace(html, "&sube;", "&#8838;");
	    html = StringSupport.replace(html, "&supe;", "&#8839;");
	    html = StringSupport.replace(html, "&oplus;", "&#8853;");
	    html = StringSupport.replace(html, "&otimes;", "&#8855;");
	    html = StringSupport.replace(html, "&perp;", "&#8869;");
	    html = StringSupport.replace(html, "&sdot;", "&#8901;");
	    html = StringSupport.replace(html, "&frasl;", "&#8260;");
	    
	    return html;
	}

	/**
	 * Same rewrite as for the math symbols, covering upper- and lower-case Greek letters and their
	 * variant forms.
	 */
	private String replaceHtmlGreekLetters(String html) throws Exception
	{	
	    // Greek Letters
        html = StringSupport.replace(html, "&Alpha;", "&#913;");
        html = StringSupport.replace(html, "&Beta;", "&#914;");
        html = StringSupport.replace(html, "&Gamma;", "&#915;");
        html = StringSupport.replace(html, "&Delta;", "&#916;");
        html = StringSupport.replace(html, "&Epsilon;", "&#917;");
        html = StringSupport.replace(html, "&Zeta;", "&#918;");
        html = StringSupport.replace(html, "&Eta;", "&#919;");
        html = StringSupport.replace(html, "&Theta;", "&#920;");
        html = StringSupport.replace(html, "&Iota;", "&#921;");
        html = StringSupport.replace(html, "&Kappa;", "&#922;");
        html = StringSupport.replace(html, "&Lambda;", "&#923;");
        html = StringSupport.replace(html, "&Mu;", "&#924;");
        html = StringSupport.replace(html, "&Nu;", "&#925;");
        html = StringSupport.replace(html, "&Xi;", "&#926;");
        html = StringSupport.replace(html, "&Omicron;", "&#927;");
        html = StringSupport.replace(html, "&Pi;", "&#928;");
        html = StringSupport.replace(html, "&Rho;", "&#929;");
        html = StringSupport.replace(html, "&Sigma;", "&#931;");
        html = StringSupport.replace(html, "&Tau;", "&#932;");
        html = StringSupport.replace(html, "&Upsilon;", "&#933;");
        html = StringSupport.replace(html, "&Phi;", "&#934;");
        html = StringSupport.replace(html, "&Chi;", "&#935;");
        html = StringSupport.replace(html, "&Psi;", "&#936;");
        html = StringSupport.replace(html, "&Omega;", "&#937;");
        html = StringSupport.replace(html, "&alpha;", "&#945;");
        html = StringSupport.replace(html, "&beta;", "&#946;");
        html = StringSupport.replace(html, "&gamma;", "&#947;");
        html = StringSupport.replace(html, "&delta;", "&#948;");
        html = StringSupport.replace(html, "&epsilon;", "&#949;");
        html = StringSupport.replace(html, "&zeta;", "&#950;");
        html = StringSupport.replace(html, "&eta;", "&#951;");
        html = StringSupport.replace(html, "&theta;", "&#952;");
        html = StringSupport.replace(html, "&iota;", "&#953;");
        html = StringSupport.replace(html, "&kappa;", "&#954;");
        html = StringSupport.replace(html, "&lambda;", "&#955;");
        html = StringSupport.replace(html, "&mu;", "&#956;");
        html = StringSupport.replace(html, "&nu;", "&#957;");
        html = StringSupport.replace(html, "&xi;", "&#958;");
        html = StringSupport.replace(html, "&omicron;", "&#959;");
        html = StringSupport.replace(html, "&pi;", "&#960;");
        html = StringSupport.replace(html, "&rho;", "&#961;");
        html = StringSupport.replace(html, "&sigmaf;", "&#962;");
        html = StringSupport.replace(html, "&sigma;", "&#963;");
        html = StringSupport.replace(html, "&tau;", "&#964;");
        html = StringSupport.replace(html, "&upsilon;", "&#965;");
        html = StringSupport.replace(html, "&phi;", "&#966;");
        html = StringSupport.replace(html, "&chi;", "&#967;");
        html = StringSupport.replace(html, "&psi;", "&#968;");
        html = StringSupport.replace(html, "&omega;", "&#969;");
        html = StringSupport.replace(html, "&thetasym;", "&#977;");
        html = StringSupport.replace(html, "&upsih;", "&#978;");
        html = StringSupport.replace(html, "&piv;", "&#982;");
        return html;
	}

	/**
	 * Same rewrite for typographic marks, arrows, card suits and similar entities.
	 */
	private String replaceHtmlOtherEntities(String html) throws Exception
	{
       //Other Entities
        html = StringSupport.replace(html, "&OElig;", "&#338;");
        html = StringSupport.replace(html, "&oelig;", "&#339;");
        html = StringSupport.replace(html, "&Scaron;", "&#352;");
        html = StringSupport.replace(html, "&scaron;", "&#353;");
        html = StringSupport.replace(html, "&Yuml;", "&#376;");
        html = StringSupport.replace(html, "&fnof;", "&#402;");
        html = StringSupport.replace(html, "&circ;", "&#710;");
        html = StringSupport.replace(html, "&tilde;", "&#732;");
        html = StringSupport.replace(html, "&ensp;", "&#8194;");
        html = StringSupport.replace(html, "&emsp;", "&#8195;");
        html = StringSupport.replace(html, "&thinsp;", "&#8201;");
        html = StringSupport.replace(html, "&zwnj;", "&#8204;");
        html = StringSupport.replace(html, "&zwj;", "&#8205;");
        html = StringSupport.replace(html, "&lrm;", "&#8206;");
        html = StringSupport.replace(html, "&rlm;", "&#8207;");
        html = StringSupport.replace(html, "&ndash;", "&#8211;");
        html = StringSupport.replace(html, "&mdash;", "&#8212;");
        html = StringSupport.replace(html, "&lsquo;", "&#8216;");
        html = StringSupport.replace(html, "&rsquo;", "&#8217;");
        html = StringSupport.replace(html, "&sbquo;", "&#8218;");
        html = StringSupport.replace(html, "&ldquo;", "&#8220;");
        html = StringSupport.replace(html, "&rdquo;", "&#8221;");
        html = StringSupport.replace(html, "&bdquo;", "&#8222;");
        html = StringSupport.replace(html, "&dagger;", "&#8224;");
        html = StringSupport.replace(html, "&Dagger;", "&#8225;");
        html = StringSupport.replace(html, "&bull;", "&#8226;");
        html = StringSupport.replace(html, "&hellip;", "&#8230;");
        html = StringSupport.replace(html, "&permil;", "&#8240;");
        html = StringSupport.replace(html, "&prime;", "&#8242;");
        html = StringSupport.replace(html, "&Prime;", "&#8243;");
        html = StringSupport.replace(html, "&lsaquo;", "&#8249;");
        html = StringSupport.replace(html, "&rsaquo;", "&#8250;");
        html = StringSupport.replace(html, "&oline;", "&#8254;");
        html = StringSupport.replace(html, "&euro;", "&#8364;");
        html = StringSupport.replace(html, "&trade;", "&#8482;");
        html = StringSupport.replace(html, "&larr;", "&#8592;");
        html = StringSupport.replace(html, "&uarr;", "&#8593;");
        html = StringSupport.replace(html, "&rarr;", "&#8594;");
        html = StringSupport.replace(html, "&darr;", "&#8595;");
        html = StringSupport.replace(html, "&harr;", "&#8596;");
        html = StringSupport.replace(html, "&crarr;", "&#8629;");
        html = StringSupport.replace(html, "&lArr;", "&#8656;");    
        html = StringSupport.replace(html, "&uArr;", "&#8657;");
        html = StringSupport.replace(html, "&rArr;", "&#8658;");    
        html = StringSupport.replace(html, "&dArr;", "&#8659;");
        html = StringSupport.replace(html, "&hArr;", "&#8660;");
        html = StringSupport.replace(html, "&lceil;", "&#8968;");
        html = StringSupport.replace(html, "&rceil;", "&#8969;");
        html = StringSupport.replace(html, "&lfloor;", "&#8970;");
        html = StringSupport.replace(html, "&rfloor;", "&#8971;");
        html = StringSupport.replace(html, "&loz;", "&#9674;");
        html = StringSupport.replace(html, "&spades;", "&#9824;");
        html = StringSupport.replace(html, "&clubs;", "&#9827;");
        html = StringSupport.replace(html, "&hearts;", "&#9829;");
        html = StringSupport.replace(html, "&diams;", "&#9830;");
        html = StringSupport.replace(html, "&lang;", "&#9001;");
        html = StringSupport.replace(html, "&rang;", "&#9002;");        
        
        return html;
	}

	private String replaceAmpersand(String html) throws Exception
	{
		/* For Ampersand
		* For ampersand '&' open HTML entity symbol ,converting integer representation symbol to &#38;
		* .Firstly, we find the open HTML entity symbol '&', than the it needs to be replace by &#38;
		* start index value is modified when the replacement process starts , to find the next
		* Ampersand in the updated HTML string
		* */
		ListSupport<Integer> list = getPositions(html, "&");
        int addtionalIndex = 0;
        for (int i = 0; i < list.getCount(); i++)
        {
            // Positions come from the unmodified string, but each earlier replacement grows it by
            // four characters, so the offset is added. For "a&b&c" the positions are 1 and 3;
            // after the first swap the text is "a&#38;b&c" and the second '&' sits at 3 + 4 = 7.
            int ampersandIndex = (list.get(i)).intValue() + addtionalIndex;
            // An '&' followed by '#' is left alone so numeric references survive, and a trailing
            // '&' with nothing after it is also kept. Any named reference still in the string is
            // escaped here, so the named entity tables must run before this method.
            if (html.length() > ampersandIndex + 1 && html.charAt(ampersandIndex + 1) != '#')
            {
                html = StringSupport.remove(html, ampersandIndex, 1);
                html = StringSupport.insert(html, ampersandIndex, "&#38;");
                addtionalIndex = addtionalIndex + 4;
            }
        }
        return html;
	}

	private ListSupport<Integer> getPositions(String source, String searchString) throws Exception
	{
    	ListSupport<Integer> ret = new ListSupport<Integer>(Integer.class);
        int index = 0;
        index = searchString.length();
        int start = -1;
        // Each search restarts one character after the previous hit, so the result lists every
        // occurrence in ascending order, and it is empty when there is no match.
        while ((start = source.indexOf(searchString,(start)+(1))) != -1) {
        	ret.add(start);
		}

        return ret;
	}

	/**
	* To parse string format html content
	*
	* @param html Html string
	* @return XmlReader Instance
	* @throws Exception 
	*/
	private XmlReaderSupport loadXhtml(String html) throws Exception
	{
        XmlReaderSupport reader;
        try
        {
            html = prepareHtml(html, null);
            MemoryStreamSupport htmlstream = new MemoryStreamSupport();
            StreamWriterSupport writer = new StreamWriterSupport(htmlstream);
            writer.write(html);
            // The writer is flushed before the reader is built so that all written characters have
            // reached the memory stream.
            writer.flush();
            reader = UtilityMethods.createReader(htmlstream);
        }
        catch (Exception ex)
        {
            // Any failure while preparing or reading is rethrown as UnsupportedOperationException,
            // with the cause's message appended and the cause kept.
            throw new UnsupportedOperationException(StringSupport.concat("DocIO support only welformatted xhtml \nDetails:\n", ex.getMessage()), ex);
        }
        return reader;
	}
	
	/**
	* To prepare compatible html string, that can be handled in xml reader.
	*
	* @param html String needs to remove specific unwanted elements from XML XLinq Parse.
	* @param schema
	* @return Compatible Html String
	* @throws Exception 
	*/
	private String prepareHtml(String html, Object schema) throws Exception
	{
		// Replace HTML constants by unicode characters
        html = replaceHtmlConstantByUnicodeChar(html);
	    
        //To remove XML element. If the html content contains [<?xml version="1.0" encoding="utf-8"?>],
        // then the XmlReader cannot parse the text, so it needs to be removed [or] leave white space.
        html = removeXmlAndDocTypeElement(html);

        // This must follow the declaration and doctype removal, because it decides what to wrap by
        // looking at how the string starts.
        html = insertHtmlElement(html, schema);
        
        return html;
	}
	
	private String getDocumentTitle() throws Exception
	{
		String title = "";
		// Each link in the chain is checked so that a missing document or property set yields the
		// empty title rather than an exception.
		if(m_bodyItems != null && m_bodyItems.getDocument() != null && m_bodyItems.getDocument().getBuiltinDocumentProperties() != null)
			title = m_bodyItems.getDocument().getBuiltinDocumentProperties().getTitle();

		return title;
    }
	
	private String removeXmlAndDocTypeElement(String html) throws Exception
	{
	    int endIndex = 0;
		final String xmlStr = "<?xml version";
	    final String xmlStr2 = "<?xmlversion";
	    final String xmlStr3 = "<xml";
	    final String doctypeStr = "<!doctype";
	    
		// Declarations, doctypes and line breaks can be stacked in any order, so the loop strips
		// one leading item per pass until none remain. The start is trimmed on every pass, so the
		// result never begins with the whitespace that trimStart removes.
		while (true)
        {
            html = StringSupport.trimStart(html);
            // All prefix checks ignore case, so "<?XML version" and "<!DOCTYPE" are removed as
            // well; everything up to the first '>' goes.
            if (StringSupport.startsWith(html, xmlStr, StringComparison.OrdinalIgnoreCase) || StringSupport.startsWith(html, xmlStr2, StringComparison.OrdinalIgnoreCase) || StringSupport.startsWith(html, xmlStr3, StringComparison.OrdinalIgnoreCase))
            {
                endIndex = html.indexOf(">");
                html = StringSupport.remove(html, 0, endIndex + 1);
            }
            else if (StringSupport.startsWith(html, doctypeStr, StringComparison.OrdinalIgnoreCase))
            {
                endIndex = html.indexOf(">");
                html = StringSupport.remove(html, 0, endIndex + 1);
            }
            else if (StringSupport.startsWith(html, ControlChar.CarriegeReturn) || StringSupport.startsWith(html, ControlChar.LineFeed))
                html = StringSupport.remove(html, 0, 1);
            else
                break;
        }
		
		return html;
	}

	/**
	 * Method to check whether html content contains [html,head,body & head-title]
	 * elements.
	 * If not, the corresponding elements added at appropriate position.
	 * 
	 * @param html String Content
	 * @return Html with Html & Body Element
	 * @param schema
	 * @throws Exception 
	 */
	private String insertHtmlElement(String html, Object schema) throws Exception
	{

		/*
		* Here only XHTML has been given support because it holds strict syntax rules that is necessary for XMLDOM.
		* Hence html content should contains html and body element always to form XHTML.
		* */
	    final String htmlBegin = "<html>";
	    final String htmlEnd = "</html>";
	    final String headBegin = "<head>";
	    final String headEnd = "</head>";
	    final String title = "<title>{0}</title>";
	    final String bodyBegin = "<body>";
	    final String htmlStr = "<html";
	    final String headStr = "<head";
	    final String bodyStr = "<body";
	    
        String titleContent;
        // Content that already starts with an html tag is kept as is unless a schema is given. In
        // that case everything before the first "<body", found case-insensitively, is replaced by
        // a generated html, head and title prefix.
        if (StringSupport.startsWith(html, htmlStr, StringComparison.OrdinalIgnoreCase))
        {
            if (schema != null)
            {
                int endIndex = html.toLowerCase().indexOf("<body");
                if (endIndex != -1)
                {
                    // The {0} placeholder in the title template receives the document title.
                    titleContent = StringSupport.concat(htmlBegin, StringSupport.format(headBegin + title + headEnd, getDocumentTitle()));
                    html = titleContent + StringSupport.remove(html, 0, endIndex);
                }
            }
        }
        else if (StringSupport.startsWith(html, headStr, StringComparison.OrdinalIgnoreCase))
        {
            // Content starting with head is only wrapped in html tags; no body element is added.
            html = StringSupport.concat(htmlBegin, html) + htmlEnd;
        }
        else if (StringSupport.startsWith(html, bodyStr, StringComparison.OrdinalIgnoreCase))
        {
            titleContent = StringSupport.concat(htmlBegin, StringSupport.format(headBegin + title + headEnd, getDocumentTitle()));
            html = titleContent + html + htmlEnd;
        }
        else
        {
            // Bare content gets the full frame. With the title "T", "Hello" becomes
            // "<html><head><title>T</title></head><body>Hello</body></html>".
            titleContent = StringSupport.concat(htmlBegin, StringSupport.format(headBegin + title + headEnd + bodyBegin, getDocumentTitle()));
            html = titleContent + html + "</body>" + htmlEnd;
        }
        return html;
	}
	
	private void traverseChildNodes(ListSupport<XNode> nodes) throws Exception
	{
		XNode prevNode=null;
		Iterator iterator = nodes.iterator();
		while(iterator.hasNext()) {
			Object nodeObj = iterator.next();
			XNode node=(XNode) nodeObj;
			if( node.getNodeType().getEnumValue() == (XmlNodeType.Text.getEnumValue()))		
			{
				traverseTextWithinTag(node, prevNode);
			}
			else if (node.getNodeType().getEnumValue() == (XmlNodeType.Comment.getEnumValue()))
				traverseComments(node);
			else if (node.getNodeType().getEnumValue() == (XmlNodeType.Element.getEnumValue()))
				parseTags(node);
			else if (node.getNodeType().getEnumValue() == (XmlNodeType.Whitespace.getEnumValue())
			            || node.getNodeType().getEnumValue() == (XmlNodeType.SignificantWhitespace.getEnumValue()))
			{
				// A whitespace node that starts with a space or tab is kept as text only while a
				// paragraph is open. Inside pre it is dropped, and the continue also leaves
				// prevNode unchanged, so the next node still sees the node before the whitespace.
				if ((startsWithExt(node.getValue(), " ") || startsWithExt(node.getValue(), ControlChar.Tab)) && m_currParagraph != null)
				{
				    // Inside a pre tag, leading spaces and tabs are skipped without updating the previous node
				    if (isPreTag)
				        continue;
				    traverseTextWithinTag(node, prevNode);
				}
			    // Whitespace that starts with a line break is kept only inside pre or when the
			    // current format preserves whitespace. Unlike the branch above, this one does not
			    // require an open paragraph. A node cannot start with both a space and a line
			    // break, so at most one of the two calls runs.
			    if ((isPreTag || getCurrentFormat().getIsPreserveWhiteSpace()) 
		                && (startsWithExt(node.getValue(), ControlChar.CrLf) || startsWithExt(node.getValue(), ControlChar.LineFeed)))
	            {
	                traverseTextWithinTag(node, prevNode);
	            }
			}
			prevNode = node;
		}

		// With no child nodes at all, an inline block with a nonzero tab width still yields a tab
		// run carrying the current text formatting.
		if (nodes.getCount() == 0 && getCurrentFormat().getTabWidth() != 0.0f && getCurrentFormat().getIsInlineBlock())
		{
            IWTextRange tr = getCurrentPara().appendText("\t");
	        applyTextFormatting(tr.getCharacterFormat());
		}
	}
}
