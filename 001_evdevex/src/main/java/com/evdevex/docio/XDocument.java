/*
 * Builds a light in-memory tree of XNode and XAttribute objects from an XmlReaderSupport. loadXml
 * advances to the first element and makes it the root. It then reads until the reader reports the
 * root's local name again, passing each element start to addNode. addNode copies the name, type,
 * value and attributes of the current node and attaches it to its parent. It then recurses over
 * every node up to the element's matching end tag, leaving the reader on that end tag for the
 * caller's next read.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class XDocument
{

    /**
     * Null until loadXml runs or setRootNode is called.
     */
    XNode m_rootNode;

    public XNode getRootNode() throws Exception
    {
        return m_rootNode;
    }

    public XNode setRootNode(XNode value) throws Exception
    {
        m_rootNode = value;

        return value;
    }

    void loadXml( XmlReaderSupport reader) throws Exception
    {
        // Steps past the declaration, comments and whitespace that precede the first element.
        while(reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
        {
            reader.read();
        }

        m_rootNode = new XNode();
        m_rootNode.setLocalName(reader.getLocalName());
        reader.read();

        // The loop ends at the next node whose local name equals the root's, normally the root's
        // end tag.
        while (!ObjectSupport.equals(reader.getLocalName(), m_rootNode.getLocalName()))
         {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                // addNode leaves the reader on the child's end tag, or on the child itself if it
                // is empty. The read that follows moves past it.
                addNode(reader,m_rootNode,reader.getNodeType());
                reader.read();
            }
            else
            {
                reader.read();
            }
            skipWhitespaces(reader);
        }
    }

    private void skipWhitespaces( XmlReaderSupport reader) throws Exception
    {
        // An element start is left in place so it is not read past.
        if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
        {
            return;
        }
        while (reader.getNodeType().getEnumValue() == XmlNodeType.Whitespace.getEnumValue())
            reader.read();
    }

    private void addNode( XmlReaderSupport reader, XNode parent, XmlNodeType nodeType) throws Exception
    {
        XNode node = new XNode();
        node.setName(reader.getLocalName());
        node.setParentNode(parent);
        node.setNodeType(nodeType);
        node.setInnerText(reader.getValue());

        if (parent != null)
       {
            parent.getChildNodes().add(node);
        }
        if (reader.getAttributeCount() > 0)
        {
            // Each attribute is visited by moving the reader onto it. moveToElement then returns
            // the reader to the element so that getIsEmptyElement and getNodeType below describe
            // the element.
            for (int i = 0; i < reader.getAttributeCount(); i++)
            {
                XAttribute att = new XAttribute();
                reader.moveToAttribute(i);
                att.setName(reader.getLocalName());
                att.setValue(reader.getValue());
                node.getAttributes().add(att);
            }

            reader.moveToElement();
        }

        // The value is read again after moveToElement so it comes from the element, not from the
        // last attribute visited.
        node.setInnerText(reader.getValue());

        //If current node is empty node then there is no need to recurse.
        if (reader.getIsEmptyElement())
        return;

        // Only element nodes recurse. Text and other nodes stay leaf children.
        if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
        {
            String endNode = reader.getLocalName();
            reader.read();
            // Every node up to the end tag of this element becomes a child, including text nodes,
            // which have no local name.
            while (!(ObjectSupport.equals(reader.getLocalName(), endNode)
                    && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
            {
                addNode(reader, node, reader.getNodeType());
                reader.read();
            }
        }

    }

}
