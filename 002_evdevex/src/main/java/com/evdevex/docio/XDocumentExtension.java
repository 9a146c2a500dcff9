/*
 * Resolves a slash-separated path against an XML document by walking from the root element one
 * segment at a time. A plain segment that already names the current element is skipped; otherwise
 * the walk moves to the first direct child with that name. A segment like name[n] moves to the
 * n-th descendant of that name, counted from 1. A segment that matches nothing leaves the position
 * unchanged, so the deepest element reached is returned.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;
import com.evdevex.javahelper.system.xml.linq.XElementSupport;
import com.evdevex.javahelper.system.xml.linq.XNameSupport;
import com.evdevex.javahelper.system.xml.linq.XNodeSupport;

import java.util.regex.Pattern;

class XDocumentExtension
{
    static XNodeSupport selectSingleNode(XDocumentSupport document, String xPath) throws Exception
    {
        Pattern regex = Pattern.compile(MatchSupport.trimPattern("(\\w+)(\\[\\w*\\])"));
        // Empty entries are dropped, so "/doc/body" and "doc/body" walk the same steps.
        String[] elementnames = StringSupport.split(xPath,new char[] {'/'},StringSplitOptions.RemoveEmptyEntries);
        XElementSupport xnode = document.getRoot();
        elementnames:
        for (Object elementNameObj : elementnames)
        {
            String elementName = (String)elementNameObj;
            MatchSupport match = MatchSupport.mk(regex,elementName);
            if (elementName.contains("["))
            {
                if (match.getSuccess())
                {
                    // For "p[2]", group 2 is "[2]", which is trimmed to 2. An index of 0, or one
                    // beyond the number of matches, moves nowhere.
                    int currIndex = ConvertSupport.toInt32(StringSupport.trim(match.getGroups().get(2).getValue(),new char[] {'[',']'}));
                    int position = 1;
                    // Searches the whole subtree below the current element, not only its direct
                    // children.
                    for (Object descendantObj : xnode.descendants(match.getGroups().get(1).getValue()))
                    {
                        XElementSupport element = (XElementSupport)descendantObj;
                        if (position == currIndex)
                        {
                            xnode = element;
                            break ;
                        }
                        position += 1;
                    }
                }
            }
            else
            {
                if (XNameSupport.notEquals(xnode.getName(), XNameSupport.convertStringToXName(elementName)))
                {
                    for (Object childObj : xnode.elements())
                    {
                        XElementSupport element = (XElementSupport)childObj;
                        if (XNameSupport.equals(element.getName(), XNameSupport.convertStringToXName(elementName)))
                        {
                            xnode = element;
                            continue elementnames;
                        }
                    }
                }
            }
        }
        return xnode;
    }
}
