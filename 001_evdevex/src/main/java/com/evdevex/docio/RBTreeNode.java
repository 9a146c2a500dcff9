/*
 * Holds one node of a red-black tree: left, right and parent links, a key and a value kept as
 * plain Objects, a color, and a flag marking nil nodes; each setter stores its argument and
 * returns it.
 */
package com.evdevex.docio;

class RBTreeNode {
	public RBTreeNode getLeft() throws Exception {
		return m_left;
	}
	public RBTreeNode setLeft(RBTreeNode value) throws Exception {
		m_left = value;
		return value;
	}
	private RBTreeNode m_left;
	
	public RBTreeNode getRight() throws Exception {
		return m_right;
	}
	public RBTreeNode setRight(RBTreeNode value) throws Exception {
		m_right = value;
		return value;
	}
	private RBTreeNode m_right;
	
	public RBTreeNode getParent() throws Exception {
		return m_parent;
	}
	public RBTreeNode setParent(RBTreeNode value) throws Exception {
		m_parent = value;
		return value;
	}
	private RBTreeNode m_parent;
	
	public NodeColor getColor() throws Exception {
		return m_color;
	}
	public NodeColor setColor(NodeColor value) throws Exception {
		m_color = value;
		return value;
	}
	/**
	 * Both constructors overwrite this initial color, so it never survives construction.
	 */
	private NodeColor m_color = NodeColor.valueOf(0);
	
	public boolean getIsNil() throws Exception {
		return m_bIsNil;
	}
	public boolean setIsNil(boolean value) throws Exception {
		m_bIsNil = value;
		return value;
	}
	/**
	 * No constructor sets this flag, so a node starts non-nil until setIsNil(true) is called.
	 */
	private boolean m_bIsNil;
	
	public Object getKey() throws Exception {
		return m_key;
	}
	public Object setKey(Object value) throws Exception {
		m_key = value;
		return value;
	}
	private Object m_key;
	
	public Object getValue() throws Exception {
		return m_value;
	}
	public Object setValue(Object value) throws Exception {
		m_value = value;
		return value;
	}
	private Object m_value;
	
	public boolean getIsRed () throws Exception
	{
			// Compares numeric values rather than references, so any NodeColor with Red's number
			// counts; a null color throws NullPointerException here.
			return getColor ().getEnumValue() ==  NodeColor.Red.getEnumValue();
		}
	
	public boolean getIsBlack () throws Exception
	{
			return getColor ().getEnumValue() ==  NodeColor.Black.getEnumValue();
		}
	
	public RBTreeNode (RBTreeNode left, RBTreeNode parent, RBTreeNode right, Object key, Object value) throws Exception
	{
		// Nodes built without an explicit color start Red.
		this (left, parent, right, key, value, NodeColor.Red);
	}
	
	public RBTreeNode (RBTreeNode left, RBTreeNode parent, RBTreeNode right, Object key, Object value, NodeColor color) throws Exception
	{
		m_left = left;
		m_parent = parent;
		m_right = right;
		m_key = key;
		m_value = value;
		m_color = color;
	}
}
