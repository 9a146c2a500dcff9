/*
 * Holds one red-black tree node: its left, right and parent links, a key and value, a color, and a
 * flag marking a nil node. Each setter stores its argument and returns it.
 */
package com.evdevex.docio;

class RBTreeNode {

	private RBTreeNode m_left;
	private RBTreeNode m_right;
	private RBTreeNode m_parent;
	/**
	 * Default from NodeColor.valueOf(0); both constructors overwrite it.
	 */
	private NodeColor m_color = NodeColor.valueOf(0);
	/**
	 * False unless set through setIsNil; neither constructor sets it.
	 */
	private boolean m_bIsNil;
	private Object m_key;
	private Object m_value;

	RBTreeNode getLeft() throws Exception {
		return m_left;
	}

	RBTreeNode setLeft(RBTreeNode value) throws Exception {
		m_left = value;
		return value;
	}

	RBTreeNode getRight() throws Exception {
		return m_right;
	}

	RBTreeNode setRight(RBTreeNode value) throws Exception {
		m_right = value;
		return value;
	}

	RBTreeNode getParent() throws Exception {
		return m_parent;
	}

	RBTreeNode setParent(RBTreeNode value) throws Exception {
		m_parent = value;
		return value;
	}

	NodeColor getColor() throws Exception {
		return m_color;
	}

	NodeColor setColor(NodeColor value) throws Exception {
		m_color = value;
		return value;
	}

	boolean getIsNil() throws Exception {
		return m_bIsNil;
	}

	boolean setIsNil(boolean value) throws Exception {
		m_bIsNil = value;
		return value;
	}

	Object getKey() throws Exception {
		return m_key;
	}

	Object setKey(Object value) throws Exception {
		m_key = value;
		return value;
	}

	Object getValue() throws Exception {
		return m_value;
	}

	Object setValue(Object value) throws Exception {
		m_value = value;
		return value;
	}

	/**
	 * Compares enum codes rather than references, so a separate NodeColor instance with Red's code
	 * still counts as red.
	 */
	boolean getIsRed() throws Exception {
		return getColor().getEnumValue() == NodeColor.Red.getEnumValue();
	}

	boolean getIsBlack() throws Exception {
		return getColor().getEnumValue() == NodeColor.Black.getEnumValue();
	}
	
	//Nodes created without an explicit color are marked red.
	/**
	 * Initializes a new instance of the RBTreeNode class
	 */
	RBTreeNode(RBTreeNode left, RBTreeNode parent, RBTreeNode right, Object key, Object value) throws Exception {
		this(left, parent, right, key, value, NodeColor.Red);
	}

	/**
	 * Stores the links as given and updates no other node, so callers must set the matching child
	 * or parent pointers on neighbouring nodes themselves.
	 */
	RBTreeNode(RBTreeNode left, RBTreeNode parent, RBTreeNode right, Object key, Object value, NodeColor color) throws Exception {
		m_left = left;
		m_parent = parent;
		m_right = right;
		m_key = key;
		m_value = value;
		m_color = color;
	}

}
