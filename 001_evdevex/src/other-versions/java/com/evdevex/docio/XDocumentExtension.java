/*
 * Resolves a simple slash-separated path against a LINQ-style XML document, starting at the root
 * element. A segment with brackets picks the n-th descendant of that name, counting from one. A
 * plain segment moves to the first direct child of that name, unless it names the current element,
 * which leaves the position unchanged. A segment that matches nothing also leaves the current node
 * unchanged, so the result is the deepest node reached.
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

    static XNodeSupport selectSingleNode( XDocumentSupport document, String xPath) throws Exception
    {
        // Group 1 captures the element name and group 2 the bracketed index. For example, "row[3]"
        // gives "row" and "[3]".
        Pattern regex = Pattern.compile(MatchSupport.trimPattern("(\\w+)(\\[\\w*\\])"));


        // Empty entries are dropped, so a leading slash or "//" produces no empty segment.
        String[] elementnames = StringSupport.split(xPath, new char[] { '/'}, StringSplitOptions.RemoveEmptyEntries);
        XElementSupport xnode = document.getRoot();

        for (Object elementName_tempObj : elementnames)
        {
            String  elementName = (String)elementName_tempObj;
            MatchSupport match = MatchSupport.mk(regex, elementName);
            if (elementName.contains("["))
            {
                if (match.getSuccess())
                {
                    // The brackets are trimmed before conversion, so "[3]" becomes 3.
                    int currIndex = ConvertSupport.toInt32( StringSupport.trim(match.getGroups().get(2).getValue(),'[',']'));

                    // Counting starts at one, in the order descendants returns the elements. An
                    // index beyond the number of matches leaves xnode where it was.
                    int i=1;
                    for (Object element_tempObj : xnode.descendants(match.getGroups().get(1).getValue()))
                    {
                        XElementSupport element = (XElementSupport)element_tempObj;
                        if (i == currIndex)
                        {
                            xnode = element;
                            break;
                        }
                        i++;
                    }
                }
            }

            else if (XNameSupport.notEquals(xnode.getName(), XNameSupport.convertStringToXName(elementName)))
            {
                for (Object element_tempObj : xnode.elements())
                {
                    XElementSupport element = (XElementSupport)element_tempObj;
                    if (XNameSupport.equals(element.getName(),XNameSupport.convertStringToXName(elementName)))
                    {
                        xnode = element;
                    // Only the first direct child with the name is taken.
                    break;
                    }
                }
            }
        }

        return xnode;
    }
}
