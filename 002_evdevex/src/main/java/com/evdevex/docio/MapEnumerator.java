/*
 * Walks red-black tree nodes in key order from a start node. hasNext does the advancing through
 * MapCollection.inc, and next only returns the node that hasNext reached. So each next call must
 * follow exactly one hasNext call, and a second hasNext skips a node.
 */
package com.evdevex.docio;

import java.util.Iterator;

class MapEnumerator implements Iterator
{
    public MapEnumerator(RBTreeNode parent)throws Exception{

                if (parent == null)
                    throw new NullPointerException("parent");
                m_parent = parent;

    }

    private RBTreeNode m_parent;
    private RBTreeNode m_current;

    public void reset() throws Exception
    {
        m_current = null;
    }

    public boolean hasNext() {
        try
        {

            // The first advance lands on the start node itself, and reset clears the cursor so the
            // walk begins there again.
            if (m_current == null)
                m_current = m_parent;
            else
                m_current = MapCollection.inc(m_current);
            return (m_current != null && !m_current.getIsNil());
        }
        catch(Exception e)
        {
            return false;
        }
    }

    public RBTreeNode next() {
        try
        {
            return m_current;
        }
        catch(Exception e)
        {
            return null;
        }
    }
}
