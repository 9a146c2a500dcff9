package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ComparerSupport;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Sorted map on a red-black tree with one sentinel head. The head's parent is the root, its left
 * is the leftmost node and its right is the rightmost node. Every empty child link points back to
 * the head, so all of these point to it when the map is empty.
 */
class MapCollection implements Iterable
{
    /**
     * The comparing constructor replaces this default after initialize().
     */
    private Comparator m_comparer = ComparerSupport.getDefault(Object.class);
    private RBTreeNode m_MyHead;
    private int m_size;

    RBTreeNode getEmpty() throws Exception
    {
        return m_MyHead;
    }

    int getCount() throws Exception
    {
        return m_size;
    }

    Object get(Object key) throws Exception
    {
        RBTreeNode node = lBound(key);
        // Returns null both when no node has an equal key and when the stored value is null.
        if (!node.getIsNil() && 0 == m_comparer.compare(node.getKey(), key))
            return node.getValue();
        return null;
    }

    void set(Object key, Object value) throws Exception
    {
        RBTreeNode node = lBound(key);
        // The nil test comes first, so the head's null key never reaches the comparer.
        if (node.getIsNil() || 0 != m_comparer.compare(node.getKey(), key))
            add(key, value);
        else
            node.setValue(value);
    }

    MapCollection() throws Exception
    {
        initialize();
    }

    MapCollection(Comparator comparer) throws Exception
    {

        if (comparer == null)
            throw new NullPointerException("comparer");
        initialize();
        m_comparer = comparer;
    }

    protected void initialize() throws Exception
    {
        // The head is black, so every empty child counts as a black leaf and the insert fixup loop
        // stops at the root.
        m_MyHead = new RBTreeNode(null, null, null, null, null, NodeColor.Black);
        m_MyHead.setIsNil(true);
        // The setters return the node they were given, so this one statement points parent, left
        // and right back at the head.
        m_MyHead.setParent(m_MyHead.setLeft(m_MyHead.setRight(m_MyHead)));
        m_size = 0;
    }

    void clear() throws Exception
    {
        // Walks the nodes from the root down. The head links are reset afterwards.
        erase(m_MyHead.getParent());
        m_MyHead.setParent(m_MyHead.setLeft(m_MyHead.setRight(m_MyHead)));
        m_size = 0;
    }

    void add(Object key, Object value) throws Exception
    {
        // insert value into tree
        RBTreeNode _try = m_MyHead.getParent();
        RBTreeNode _where = m_MyHead;
        boolean _addLeft = true;
        while (!_try.getIsNil())
        {
            _where = _try; // lead insertion
            // Equal keys go right, so add() places a duplicate after existing equal keys. set()
            // avoids duplicates by updating in place.
            _addLeft = m_comparer.compare(key, _try.getKey()) < 0;
            _try = _addLeft ? _try.getLeft() : _try.getRight();
        }

        // adjust or insert
        RBTreeNode _iter = _where;

        if (_addLeft)
        {
            // Both branches insert on the left of _where. Only the flag passed differs.
            if (_where == begin())
            {
                insert(true, _where, key, value); // insert at left
                return;
            }
            else
                _iter = dec(_iter);
        }

        insert(_addLeft, _where, key, value); // insert value
    }

    boolean contains(Object key) throws Exception
    {
        RBTreeNode node = lBound(key);
        // Checking for the head first keeps its null key out of the comparer.
        return node != m_MyHead && 0 == m_comparer.compare(node.getKey(), key);
    }
    void remove(Object key) throws Exception
    {
        // erase the node found for key

        RBTreeNode _erase = lBound(key);

        // lBound() returns the head when every key is smaller than the one given.
        if (_erase.getIsNil() || 0 != m_comparer.compare(_erase.getKey(), key))
            return;

        RBTreeNode _node = _erase;
        RBTreeNode _fix;
        if (_node.getLeft().getIsNil())
            _fix = _node.getRight();
            // move fix up to only possible non-nil child
        else if (_node.getRight().getIsNil())
            _fix = _node.getLeft(); // leftward only child
        else
        {
            // two non-nil children, use inc as replacement
            _node = inc(_erase); // must have non-nil right
            // The successor of a node with two children is the minimum of its right subtree. It
            // has a nil left child, so its right child is the only one to relink.
            _fix = _node.getRight();
        }
        RBTreeNode _fixParent;
        if (_node == _erase)
        {
            // one child (or none), link to it
            _fixParent = _erase.getParent();
            // Never write the head's parent here, because that field holds the root.
            if (!_fix.getIsNil())
                _fix.setParent(_fixParent);
            if (m_MyHead.getParent() == _erase)
                m_MyHead.setParent(_fix);
            else if (_fixParent.getLeft() == _erase)
                _fixParent.setLeft(_fix);
            else
                _fixParent.setRight(_fix);
            // If the leftmost node goes, the new leftmost is the minimum under its child, or its
            // parent when there is no child. The rightmost case below mirrors this.
            if (m_MyHead.getLeft() == _erase)
                m_MyHead.setLeft(_fix.getIsNil() ? _fixParent : min(_fix));
            if (m_MyHead.getRight() == _erase)
                m_MyHead.setRight(_fix.getIsNil() ? _fixParent : max(_fix));
        }
        else
        {
            // two child, swap proxy and fix
            _erase.getLeft().setParent(_node); // link left up
            _node.setLeft(_erase.getLeft()); // link erased left down
            if (_node == _erase.getRight())
                _fixParent = _node; // link fix up
            else
            {
                // proxy is far down right spine, link right up
                _fixParent = _node.getParent();
                if (!_fix.getIsNil())
                    _fix.setParent(_fixParent); // link fix up
                // The proxy is the minimum of its subtree, so it is always its parent's left
                // child.
                _fixParent.setLeft(_fix); // link fix down
                _node.setRight(_erase.getRight()); // link erased right down
                _erase.getRight().setParent(_node); // link right up
            }

            if (m_MyHead.getParent() == _erase)
                m_MyHead.setParent(_node); // link root up
            else if (_erase.getParent().getLeft() == _erase)
                _erase.getParent().setLeft(_node); // link parent down
            else
                _erase.getParent().setRight(_node);
            _node.setParent(_erase.getParent()); // link proxy up
            // After the swap, _erase carries the colour that was actually removed from the tree,
            // which the test below relies on.
            NodeColor clr = _erase.getColor();
            _erase.setColor(_node.getColor()); // swap colors
            _node.setColor(clr);
        }

        // Removing a red node leaves every black height unchanged, so only a black removal needs
        // rebalancing.
        if (_erase.getColor().getEnumValue() == NodeColor.Black.getEnumValue())
        {
            // erasing black link, rebalance tree top down
            while (_fix != m_MyHead.getParent() && _fix.getColor().getEnumValue() == NodeColor.Black.getEnumValue())
            {
                if (_fix == _fixParent.getLeft())
                {
                    // fix left subtree
                    _node = _fixParent.getRight(); // sibling
                    if (_node.getColor().getEnumValue() == NodeColor.Red.getEnumValue())
                    {
                        // red sibling, rotate
                        _node.setColor(NodeColor.Black);
                        _fixParent.setColor(NodeColor.Red);
                        lRotate(_fixParent);
                        _node = _fixParent.getRight();
                    }
                    if (_node.getIsNil())
                        _fix = _fixParent; // shouldn't happen
                    else if (_node.getLeft().getColor().getEnumValue() == NodeColor.Black.getEnumValue()
                              && _node.getRight().getColor().getEnumValue() == NodeColor.Black.getEnumValue())
                    {
                        // both kids are black, shift fix up
                        _node.setColor(NodeColor.Red);
                        _fix = _fixParent;
                    }
                    else
                    {
                        // rotate right child into proxy
                        if (_node.getRight().getColor().getEnumValue() == NodeColor.Black.getEnumValue())
                        {
                            // right child is black, left must be red, rotate
                            _node.getLeft().setColor(NodeColor.Black);
                            _node.setColor(NodeColor.Red);
                            rRotate(_node);
                            _node = _fixParent.getRight();
                        }
                        _node.setColor(_fixParent.getColor()); // match parent color
                        _fixParent.setColor(NodeColor.Black);
                        _node.getRight().setColor(NodeColor.Black);
                        lRotate(_fixParent);
                        break; // tree now recolored
                    }
                }
                else
                {
                    // fix right subtree, mirror of the left case
                    _node = _fixParent.getLeft(); // sibling
                    if (_node.getColor().getEnumValue() == NodeColor.Red.getEnumValue())
                    {
                        // red sibling, rotate
                        _node.setColor(NodeColor.Black);
                        _fixParent.setColor(NodeColor.Red);
                        rRotate(_fixParent);
                        _node = _fixParent.getLeft();
                    }
                    if (_node.getIsNil())
                        _fix = _fixParent; // shouldn't happen
                    else if (_node.getRight().getColor().getEnumValue() == NodeColor.Black.getEnumValue()
                              && _node.getLeft().getColor().getEnumValue() == NodeColor.Black.getEnumValue())
                    {
                        // both kids are black, shift fix up
                        _node.setColor(NodeColor.Red);
                        _fix = _fixParent;
                    }
                    else
                    {
                        // rotate left child into proxy
                        if (_node.getLeft().getColor().getEnumValue() == NodeColor.Black.getEnumValue())
                        {
                            // left child is black, right must be red, rotate
                            _node.getRight().setColor(NodeColor.Black);
                            _node.setColor(NodeColor.Red);
                            lRotate(_node);
                            _node = _fixParent.getLeft();
                        }
                        _node.setColor(_fixParent.getColor()); // match parent color
                        _fixParent.setColor(NodeColor.Black);
                        _node.getLeft().setColor(NodeColor.Black);
                        rRotate(_fixParent);
                        break; // tree now recolored
                    }
                }
                _fixParent = _fix.getParent();
            }
            _fix.setColor(NodeColor.Black); // stopped at red node or root, recolor black
        }

        // Keeps the count from going below zero.
        if (0 < m_size)
            --m_size;

    }
    private RBTreeNode begin() throws Exception
    {
        return m_MyHead.getLeft();
    }

    static RBTreeNode min(RBTreeNode node) throws Exception
    {
        // get leftmost

        while (!node.getLeft().getIsNil())
            node = node.getLeft();
        return node;
    }

    static RBTreeNode max(RBTreeNode node) throws Exception
    {
        // get rightmost
        while (!node.getRight().getIsNil())
            node = node.getRight(); // descend right subtree
        return node;
    }

    /**
     * In-order successor. After the last node it returns the head, which is how iteration ends.
     */
    static RBTreeNode inc(RBTreeNode node) throws Exception
    {
        if (node == null)
            throw new NullPointerException("node");
        // return successor
        if (node.getIsNil())
            return node; // undefined for head
        else if (!node.getRight().getIsNil())
            node = min(node.getRight()); // successor is minimum of right
        else
        {
            // climb looking for right subtree
            RBTreeNode _nd;
            // Climbs while coming up from a right child. It stops at the first ancestor reached
            // from its left side, or at the head.
            while (!(_nd = node.getParent()).getIsNil() && node == _nd.getRight())
                node = _nd; // climb looking for right subtree
            node = _nd;
        }
        return node;
    }

    /**
     * In-order predecessor. For the head it returns the rightmost node.
     */
    static RBTreeNode dec(RBTreeNode node) throws Exception
    {
        if (node == null)
            throw new NullPointerException("node");

        // return predecessors
        if (node.getIsNil())
            node = node.getRight(); // use largest for head
        else if (!node.getLeft().getIsNil())
            node = max(node.getLeft()); // predecessor is maximum of left
        else
        {
            // climb looking for left subtree
            RBTreeNode _node;
            while (!(_node = node.getParent()).getIsNil() && node == _node.getLeft())
                node = _node; // climb looking for left subtree
            if (!_node.getIsNil())
                node = _node; // move to parent unless it is the head
        }
        return node;
    }

    /**
     * First node whose key is not less than key, or the head if there is none. For keys 1, 3, 5:
     * lBound(3) is 3, lBound(4) is 5 and lBound(6) is the head.
     */
    protected RBTreeNode lBound(Object key) throws Exception
    {
        // find leftmost node greater than or equal to key
        RBTreeNode _root = m_MyHead.getParent();
        RBTreeNode _where = m_MyHead;

        // try all nodes
        while (!_root.getIsNil())
            if (m_comparer.compare(_root.getKey(), key) < 0)
                _root = _root.getRight();
                // descend right subtree

            else
            {
                _where = _root;
                _root = _root.getLeft();
            } // descend left subtree
        return _where;
    }

    /**
     * First node whose key is strictly greater than key, or the head. For keys 1, 3, 5: uBound(3)
     * is 5.
     */
    protected RBTreeNode uBound(Object key) throws Exception
    {
        // find leftmost node greater than key
        RBTreeNode _root = m_MyHead.getParent();
        RBTreeNode _where = m_MyHead;

        // try all nodes
        while (!_root.getIsNil())
            if (m_comparer.compare(key, _root.getKey()) < 0)
            {
                _where = _root;
                _root = _root.getLeft();
            } // descend left subtree

            else
                _root = _root.getRight(); // descend right subtree
        return _where;
    }

    /**
     * Left rotation: the right child takes _where's place and _where becomes its left child.
     * In-order order and the head links stay unchanged.
     */
    protected void lRotate(RBTreeNode _where) throws Exception
    {
        // promote right node
        RBTreeNode _node = _where.getRight();
        _where.setRight(_node.getLeft());
        // The nil child is the head, whose parent field is the root, so it must not be reparented.
        if (!_node.getLeft().getIsNil())
            _node.getLeft().setParent(_where);
        _node.setParent(_where.getParent());

        // The root is recognised through the head, not through a nil parent.
        if (_where == m_MyHead.getParent())
            m_MyHead.setParent(_node);
        else if (_where == _where.getParent().getLeft())
            _where.getParent().setLeft(_node);
        else
            _where.getParent().setRight(_node);
        _node.setLeft(_where);
        _where.setParent(_node);
    }

    protected void rRotate(RBTreeNode _where) throws Exception {
        // promote left node
        RBTreeNode _node = _where.getLeft();
        _where.setLeft(_node.getRight());
        // Same reason as in lRotate: do not reparent the head.
        if (!_node.getRight().getIsNil())
            _node.getRight().setParent(_where);
        _node.setParent(_where.getParent());

        if (_where == m_MyHead.getParent())
            m_MyHead.setParent(_node);
        else if (_where == _where.getParent().getRight())
            _where.getParent().setRight(_node);
        else
            _where.getParent().setLeft(_node);
        _node.setRight(_where);
        _where.setParent(_node);
    }

    /**
     * Recurses into right subtrees and loops down the left spine, so the recursion depth is
     * limited to right turns.
     */
    protected void erase(RBTreeNode _root) throws Exception
    {
        // walk all nodes in subtree at _root
        RBTreeNode _node = _root;
        while (!_node.getIsNil())
        {
            erase(_node.getRight());
            _node = _node.getLeft();
            _root = _node;
        }
    }

    /**
     * New nodes start with the head as parent and both children, and are then linked under _where.
     */
    protected void insert(boolean _addLeft, RBTreeNode _where, Object key, Object value)
            throws Exception
    {
        // insert new node with key and value at _where
        RBTreeNode _new = new RBTreeNode(m_MyHead, _where, m_MyHead, key, value);
        ++m_size;

        // The first node becomes the root, the leftmost and the rightmost at once.
        if (_where == m_MyHead)
            m_MyHead.setParent(m_MyHead.setLeft(m_MyHead.setRight(_new)));
        else if (_addLeft)
        {
            _where.setLeft(_new); // link at left
            if (_where == m_MyHead.getLeft())
                m_MyHead.setLeft(_new); // new leftmost node
        }
        else
        {
            _where.setRight(_new); // link at right
            if (_where == m_MyHead.getRight())
                m_MyHead.setRight(_new); // new rightmost node
        }

        // establish invariants and rebalance tree
        RBTreeNode _node = _new;
        // Runs while two reds are adjacent. The black head ends the loop once the root is reached.
        while (_node.getParent().getColor().getEnumValue() == NodeColor.Red.getEnumValue())
            if (_node.getParent() == _node.getParent().getParent().getLeft())
            {
                // fixup left subtree
                _where = _node.getParent().getParent().getRight();
                if (_where.getColor().getEnumValue() == NodeColor.Red.getEnumValue())
                {
                    // parent and uncle red, just recolor
                    _node.getParent().setColor(NodeColor.Black);
                    _where.setColor(NodeColor.Black);
                    _node.getParent().getParent().setColor(NodeColor.Red);
                    _node = _node.getParent().getParent();
                }
                else
                {
                    // parent red, uncle black, rotate tree
                    if (_node == _node.getParent().getRight())
                    {
                        // first rotate
                        _node = _node.getParent();
                        lRotate(_node);
                    }

                    // second rotate
                    _node.getParent().setColor(NodeColor.Black);
                    _node.getParent().getParent().setColor(NodeColor.Red);
                    rRotate(_node.getParent().getParent());
                }
            }
            else
            {
                // fixup right subtree
                _where = _node.getParent().getParent().getLeft();
                if (_where.getColor().getEnumValue() == NodeColor.Red.getEnumValue())
                {
                    // parent and uncle red, just recolor
                    _node.getParent().setColor(NodeColor.Black);
                    _where.setColor(NodeColor.Black);
                    _node.getParent().getParent().setColor(NodeColor.Red);
                    _node = _node.getParent().getParent();
                }
                else
                {
                    // parent red, uncle black, rotate tree
                    if (_node == _node.getParent().getLeft())
                    {
                        // first rotate
                        _node = _node.getParent();
                        rRotate(_node);
                    }

                    // second rotate
                    _node.getParent().setColor(NodeColor.Black);
                    _node.getParent().getParent().setColor(NodeColor.Red);
                    lRotate(_node.getParent().getParent());
                }
            }
        // The root is kept black after recolouring may have turned it red.
        m_MyHead.getParent().setColor(NodeColor.Black);

    } // redblack tree enforced

    public Iterator iterator(){
        try
        {
            // Iteration starts at the leftmost node. If construction fails, callers get null
            // instead of an iterator.
            return new MapEnumerator(m_MyHead.getLeft());
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /// Invokes function for every node of the tree.
    void forAll(NodeFunction function) throws Exception
    {
        forAll(m_MyHead.getParent(), function);
    }

    /// Invokes function for every non-nil node below startNode.
    private void forAll(RBTreeNode startNode, NodeFunction _func) throws Exception
    {
        if(startNode == null)
            return ;
        if(startNode.getIsNil())
            return ;
        RBTreeNode _node = startNode;
        if(!_node.getIsNil())
            _func.invoke(startNode);
        
        forAll(startNode.getLeft(), _func);
        forAll(startNode.getRight(), _func);
    }
}
