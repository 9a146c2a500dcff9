package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ComparerSupport;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Red-black tree map ordered by m_comparer. m_MyHead is a black sentinel that acts as every nil
 * leaf and as the end position. Its parent is the root, its left is the smallest node and its
 * right is the largest. All three point back to it when the tree is empty. add can store equal
 * keys more than once.
 */
class MapCollection implements Iterable {
	private RBTreeNode m_MyHead;
	private int m_size;
	private Comparator m_comparer = ComparerSupport.getDefault(Object.class);

	/**
	 * Returns the end (null node) tree node
	 */
	public RBTreeNode getEmpty() throws Exception {
		return m_MyHead;
	}

	/**
	 * Returns the size / count of tree
	 */
	public int getCount() throws Exception {
		return m_size;
	}

	/**
	 * Returns the value
	 * <code>&lt;T&gt;</code>
	 * corresponding to the key
	 * <code>&lt;K&gt;</code>
	 * 
	 * 
	 * @param ikey
	 *            The key whose value to get.
	 * @return The value associated with the specified key, or null if the key
	 *         is not found.
	 */
	public Object get(Object ikey) throws Exception {
		// lBound yields the first entry whose key is not less than ikey, so with duplicate keys
		// the earliest one's value is returned.
		RBTreeNode node = this.lBound(ikey);
		if (!node.getIsNil() && m_comparer.compare(node.getKey(), ikey) == 0) {
			return node.getValue();
		}
		return null;
	}

	/**
	 * Modify value associated with a specific key, or adds the key if it is
	 * not present.
	 * 
	 * @param ikey
	 *            The key associated with the value.
	 * @param ivalue
	 *            The value associated with the specified key.
	 */
	public void set(Object ikey, Object ivalue) throws Exception {
		// Only the first of several equal keys gets its value replaced; a missing key is inserted.
		RBTreeNode node = this.lBound(ikey);
		if (node.getIsNil() || m_comparer.compare(node.getKey(), ikey) != 0) {
			this.add(ikey, ivalue);
		} else {
			node.setValue(ivalue);
		}
	}

	/**
	 * Initializes a new instance of the MapCollection class that uses the
	 * default comparer
	 */
	public MapCollection() throws Exception {
		initialize();
	}

	/**
	 * Initializes a new instance of the MapCollection class that uses the
	 * specified comparer
	 * 
	 * 
	 * @param comparer
	 *            The comparer used to order the keys
	 * @throws NullPointerException
	 *             comparer is null
	 */
	public MapCollection(Comparator comparer) throws Exception {
		if (comparer == null) {
			throw new NullPointerException("comparer");
		} else {
			initialize();
			// The comparer is assigned after initialize, which builds the header without comparing
			// any keys.
			m_comparer = comparer;
		}
	}

	protected void initialize() throws Exception {
		m_MyHead = new RBTreeNode(null, null, null, null, null,
				NodeColor.Black);

		m_MyHead.setIsNil(true);
		// Empty tree: the header is its own root, leftmost and rightmost node.
		m_MyHead.setParent(m_MyHead.setLeft(m_MyHead.setRight(m_MyHead)));
		m_size = 0;
	}

	/**
	 * Removes all elements from the tree
	 */
	public void clear() throws Exception {
		erase(m_MyHead.getParent());
		// Pointing the header back at itself detaches every node and leaves the tree empty.
		m_MyHead.setParent(m_MyHead.setLeft(m_MyHead.setRight(m_MyHead)));
		m_size = 0;
	}

	/**
	 * Adds an element to the tree with the specified key and value
	 * 
	 * @param ikey
	 *            The object to use as the key of the element to add (
	 *            <code>&lt;K&gt;</code>
	 *            )
	 * @param ivalue
	 *            The object to use as the value of the element to add (
	 *            <code>&lt;T&gt;</code>
	 *            )
	 */
	public void add(Object ikey, Object ivalue) throws Exception {
		// Descend to a leaf. A key equal to a node's key goes right, so a duplicate lands after
		// the entries already holding that key.
		RBTreeNode _try = m_MyHead.getParent();
		RBTreeNode _where = m_MyHead;
		// leave at leftmost node in case equivalent
		boolean _addLeft = true;
		while (!_try.getIsNil()) {
			_where = _try;
			_addLeft = m_comparer.compare(ikey, _try.getKey()) < 0;
			_try = _addLeft ? _try.getLeft() : _try.getRight();
		}
		RBTreeNode _iter = _where;
		if (_addLeft) {
			// This also covers the empty tree: begin() is then the header itself, so the new node
			// becomes the root.
			if (_where == begin()) {
				this.insert(true, _where, ikey, ivalue);
				return;
			} else {
				_iter = dec(_iter);
			}
		}
		this.insert(_addLeft, _where, ikey, ivalue);
	}

	/**
	 * Returns true if key is in the tree, else returns false
	 * 
	 * @param ikey
	 *            The key to look for (
	 *            <code>&lt;K&gt;</code>
	 *            )
	 * @return true or false
	 */
	public boolean contains(Object ikey) throws Exception {
		RBTreeNode node = this.lBound(ikey);
		// The header holds no key of its own, so it is excluded before comparing.
		return (node != m_MyHead && m_comparer.compare(node.getKey(), ikey) == 0);
	}

	/**
	 * Removes the element which has the specified key from the tree
	 * 
	 * @param ikey
	 *            The key of the element to remove
	 */
	public void remove(Object ikey) throws Exception {
		// check for _node that needs no work
		RBTreeNode _erase = this.lBound(ikey);
		// lBound gives the first match, so each call removes only one of several equal keys.
		if (_erase.getIsNil() || m_comparer.compare(_erase.getKey(), ikey) != 0) {
			// not found, ignore
			return;
		}
		RBTreeNode _fixParent;
		RBTreeNode _fix;
		RBTreeNode _node = _erase;
		// A node with at most one child is spliced out directly. Otherwise its in-order successor,
		// which has no left child, is unlinked instead and takes the erased node's place.
		if (_node.getLeft().getIsNil()) {
			_fix = _node.getRight();
		} else if (_node.getRight().getIsNil()) {
			_fix = _node.getLeft();
		} else {
			_node = inc(_erase); // must have a right child
			_fix = _node.getRight();
		}
		if (_node == _erase) {
			_fixParent = _erase.getParent();
			// The nil leaf is the shared header, and setting its parent would overwrite the root
			// link.
			if (!_fix.getIsNil()) {
				_fix.setParent(_fixParent);
			}
			if (m_MyHead.getParent() == _erase) {
				m_MyHead.setParent(_fix);
			} else if (_fixParent.getLeft() == _erase) {
				_fixParent.setLeft(_fix);
			} else {
				_fixParent.setRight(_fix);
			}
			// Keep the leftmost and rightmost links valid. When the last node goes, _fixParent is
			// the header, so both links return to it.
			if (m_MyHead.getLeft() == _erase) {
				m_MyHead.setLeft(_fix.getIsNil() ? _fixParent : min(_fix));
			}
			if (m_MyHead.getRight() == _erase) {
				m_MyHead.setRight(_fix.getIsNil() ? _fixParent : max(_fix));
			}
		} else {
			// The successor takes over _erase's left subtree, its parent link and its color.
			_erase.getLeft().setParent(_node);
			_node.setLeft(_erase.getLeft());
			if (_node == _erase.getRight()) {
				_fixParent = _node;
			} else {
				_fixParent = _node.getParent();
				if (!_fix.getIsNil()) {
					_fix.setParent(_fixParent);
				}
				_fixParent.setLeft(_fix);
				_node.setRight(_erase.getRight());
				_erase.getRight().setParent(_node);
			}

			if (m_MyHead.getParent() == _erase) {
				m_MyHead.setParent(_node);
			} else if (_erase.getParent().getLeft() == _erase) {
				_erase.getParent().setLeft(_node);
			} else {
				_erase.getParent().setRight(_node);
			}
			_node.setParent(_erase.getParent());
			NodeColor clr = _erase.getColor();
			// After the swap, _erase holds the color actually removed from the tree, which the
			// check below tests.
			_erase.setColor(_node.getColor());
			_node.setColor(clr);
		}
		// Removing a red node keeps every black height. Removing a black one leaves _fix one black
		// short, which the loop pushes upward or absorbs by rotation.
		if (_erase.getColor().getEnumValue() == NodeColor.Black.getEnumValue()) {
			// erasing black link, must recolor/rebalance tree
			for (; (_fix != m_MyHead.getParent())
					&& (_fix.getColor().getEnumValue() == NodeColor.Black
							.getEnumValue()); _fixParent = _fix.getParent()) {
				if (_fix == _fixParent.getLeft()) {
					// _fix is left child, _node is right child
					_node = _fixParent.getRight(); // sibling to _fix
					if (_node.getColor().getEnumValue() == NodeColor.Red
							.getEnumValue()) {
						// turn 'red' node up
						_node.setColor(NodeColor.Black);
						_fixParent.setColor(NodeColor.Red);
						lRotate(_fixParent);
						// _node has black left child
						_node = _fixParent.getRight();
					}
					if (_node.getIsNil()) {
						// propagate redness up tree
						_fix = _fixParent;
					} else if (_node.getLeft().getColor().getEnumValue() == NodeColor.Black
							.getEnumValue()
							&& _node.getRight().getColor().getEnumValue() == NodeColor.Black
									.getEnumValue()) {
						// propagate redness up tree
						_node.setColor(NodeColor.Red);
						_fix = _fixParent;
					} else {
						// _node has black right child
						if (_node.getRight().getColor().getEnumValue() == NodeColor.Black
								.getEnumValue()) {
							// turn 'red' node up
							_node.getLeft().setColor(NodeColor.Black);
							_node.setColor(NodeColor.Red);
							rRotate(_node);
							_node = _fixParent.getRight();
						}
						_node.setColor(_fixParent.getColor());
						_fixParent.setColor(NodeColor.Black);
						_node.getRight().setColor(NodeColor.Black);
						lRotate(_fixParent);
						break;
					}
				} else {
					// _fix is right child, _node is left child
					_node = _fixParent.getLeft(); // sibling to _fix
					if (_node.getColor().getEnumValue() == NodeColor.Red
							.getEnumValue()) {
						// turn 'red' node up
						_node.setColor(NodeColor.Black);
						_fixParent.setColor(NodeColor.Red);
						rRotate(_fixParent);
						// _node has black right child
						_node = _fixParent.getLeft();
					}
					if (_node.getIsNil()) {
						// propagate redness up tree
						_fix = _fixParent;
					} else if (_node.getRight().getColor().getEnumValue() == NodeColor.Black
							.getEnumValue()
							&& _node.getLeft().getColor().getEnumValue() == NodeColor.Black
									.getEnumValue()) {
						// propagate redness up tree
						_node.setColor(NodeColor.Red);
						_fix = _fixParent;
					} else {
						// _node has black left child
						if (_node.getLeft().getColor().getEnumValue() == NodeColor.Black
								.getEnumValue()) {
							// turn 'red' node up
							_node.getRight().setColor(NodeColor.Black);
							_node.setColor(NodeColor.Red);
							lRotate(_node);
							_node = _fixParent.getLeft();
						}
						_node.setColor(_fixParent.getColor());
						_fixParent.setColor(NodeColor.Black);
						_node.getLeft().setColor(NodeColor.Black);
						rRotate(_fixParent);
						break;
					}
				}
			}
			// Either a red node was reached and absorbs the missing black, or _fix is the root,
			// which must be black.
			_fix.setColor(NodeColor.Black);
		}

		// Keeps the count from going below zero.
		if (0 < m_size) {
			--m_size;
		}
	}

	private RBTreeNode begin() throws Exception {
		return m_MyHead.getLeft();
	}

	/**
	 * Returns the minimum tree node of the given one
	 * 
	 * @param _node
	 *            The treeNode
	 * 
	 */
	public static RBTreeNode min(RBTreeNode _node) throws Exception {
		// Stops before the first nil leaf, giving the smallest key in the subtree rooted at _node.
		while (!_node.getLeft().getIsNil()) {
			_node = _node.getLeft();
		}
		return _node;
	}

	/**
	 * Returns the maximum tree node of the given one
	 * 
	 * @param _node
	 *            The treeNode
	 * 
	 */
	public static RBTreeNode max(RBTreeNode _node) throws Exception {
		while (!_node.getRight().getIsNil()) {
			_node = _node.getRight();
		}
		return _node;
	}

	/**
	 * Returns the next(increasing order) tree node
	 * 
	 * @param nd
	 *            The treeNode
	 * 
	 */
	public static RBTreeNode inc(RBTreeNode nd) throws Exception {
		if (nd == null) {
			throw new NullPointerException("node");
		}
		if (nd.getIsNil()) {
			// The end position stays at the end.
			return nd; // give up
		} else if (!nd.getRight().getIsNil()) {
			nd = min(nd.getRight());
		} else {
			RBTreeNode _nd;
			// Climb while coming up from a right child; the first ancestor reached from its left
			// is the successor. Past the root the parent is the header, so the largest node steps
			// to the end.
			while (!(_nd = nd.getParent()).getIsNil() && nd == _nd.getRight()) {
				nd = _nd;
			}
			nd = _nd;
		}
		return nd;
	}

	/**
	 * Returns the previous(increasing order) tree node
	 * 
	 * @param nd
	 *            The treeNode
	 * 
	 */
	public static RBTreeNode dec(RBTreeNode nd) throws Exception {
		if (nd == null) {
			throw new NullPointerException("node");
		}
		if (nd.getIsNil()) {
			// Stepping back from the end yields the largest node, held in the header's right link.
			nd = nd.getRight();
		} else if (!nd.getLeft().getIsNil()) {
			nd = max(nd.getLeft());
		} else {
			RBTreeNode _node;
			while (!(_node = nd.getParent()).getIsNil() && nd == _node.getLeft()) {
				nd = _node;
			}
			if (!_node.getIsNil()) {
				nd = _node;
			}
		}
		return nd;
	}

	/**
	 * Returns the first node whose key is not less than key, or the header if there is none. With
	 * keys 1, 3, 3, 5: key 3 gives the first 3, key 4 gives 5, key 6 gives the header.
	 */
	protected RBTreeNode lBound(Object key) throws Exception {
		RBTreeNode _root = m_MyHead.getParent();
		RBTreeNode _where = m_MyHead;
		while (!_root.getIsNil()) {
			if (m_comparer.compare(_root.getKey(), key) < 0) {
				_root = _root.getRight();
			} else {
				_where = _root;
				_root = _root.getLeft();
			}
		}
		return _where;
	}

	/**
	 * Returns the first node whose key is greater than _key, or the header if there is none. With
	 * keys 1, 3, 3, 5: _key 3 gives 5.
	 */
	protected RBTreeNode uBound(Object _key) throws Exception {
		RBTreeNode _root = m_MyHead.getParent();
		RBTreeNode _where = m_MyHead;
		while (!_root.getIsNil()) {
			if (m_comparer.compare(_key, _root.getKey()) < 0) {
				_where = _root;
				_root = _root.getLeft();
			} else {
				_root = _root.getRight();
			}
		}
		return _where;
	}

	/**
	 * Requires a real right child. Nil children are never reparented because the nil leaf is the
	 * header, whose parent is the root.
	 */
	protected void lRotate(RBTreeNode _where) throws Exception {
		// promote right child
		RBTreeNode _node = _where.getRight();
		_where.setRight(_node.getLeft());
		if (!_node.getLeft().getIsNil()) {
			_node.getLeft().setParent(_where);
		}
		_node.setParent(_where.getParent());
		if (_where == m_MyHead.getParent()) {
			m_MyHead.setParent(_node);
		} else if (_where == _where.getParent().getLeft()) {
			_where.getParent().setLeft(_node);
		} else {
			_where.getParent().setRight(_node);
		}
		_node.setLeft(_where);
		_where.setParent(_node);
	}

	/**
	 * Mirror of lRotate; requires a real left child.
	 */
	protected void rRotate(RBTreeNode _where) throws Exception {
		// promote left child
		RBTreeNode _node = _where.getLeft();
		_where.setLeft(_node.getRight());
		if (!_node.getRight().getIsNil()) {
			_node.getRight().setParent(_where);
		}
		_node.setParent(_where.getParent());
		if (_where == m_MyHead.getParent()) {
			m_MyHead.setParent(_node);
		} else if (_where == _where.getParent().getRight()) {
			_where.getParent().setRight(_node);
		} else {
			_where.getParent().setLeft(_node);
		}
		_node.setRight(_where);
		_where.setParent(_node);
	}

	protected void erase(RBTreeNode _root) throws Exception {
		RBTreeNode _node = _root;
		while (!_node.getIsNil()) {
			erase(_node.getRight()); // erase right subtree recursively
			_node = _node.getLeft();
			_root = _node; // erase left subtree by iteration
		}
	}

	/**
	 * Counts the node before linking it, then restores the red-black rules from the new node
	 * upward.
	 */
	protected void insert(boolean _addLeft, RBTreeNode _where, Object ikey, Object ivalue) throws Exception {
		RBTreeNode _new = new RBTreeNode(m_MyHead, _where, m_MyHead, ikey, ivalue);
		++m_size; // account for new node
		if (_where == m_MyHead) {
			// The first node is root, leftmost and rightmost at once.
			m_MyHead.setParent(m_MyHead.setLeft(m_MyHead.setRight(_new)));
		} else if (_addLeft) {
			_where.setLeft(_new); // link to left of _where
			// Adding to the left of the smallest node makes the new node the smallest; the
			// rightmost case below mirrors this.
			if (_where == m_MyHead.getLeft()) {
				m_MyHead.setLeft(_new); // adjust leftmost
			}
		} else {
			_where.setRight(_new); // link to right of _where
			if (_where == m_MyHead.getRight()) {
				m_MyHead.setRight(_new); // adjust rightmost
			}
		}

		RBTreeNode _node = _new;
		// Runs while _node's parent is red. The root's parent is the black header, so the loop
		// ends at the root at the latest.
		while (_node.getParent().getColor().getEnumValue() == NodeColor.Red
				.getEnumValue()) {
			if (_node.getParent() == _node.getParent().getParent().getLeft()) {
				// fixup right side
				_where = _node.getParent().getParent().getRight();
				// Red uncle: recolor and continue two levels up. Black uncle: at most two
				// rotations finish the repair.
				if (_where.getColor().getEnumValue() == NodeColor.Red
						.getEnumValue()) {
					// parent has two red children, blacken both
					_node.getParent().setColor(NodeColor.Black);
					_where.setColor(NodeColor.Black);
					// propagate red up tree
					_node.getParent().getParent().setColor(NodeColor.Red);
					_node = _node.getParent().getParent();
				} else {
					if (_node == _node.getParent().getRight()) {
						// rotate right child to left
						_node = _node.getParent();
						lRotate(_node);
					}
					// recolor and rotate to right
					_node.getParent().setColor(NodeColor.Black);
					_node.getParent().getParent().setColor(NodeColor.Red);
					rRotate(_node.getParent().getParent());
				}
			} else {
				// fixup left side
				_where = _node.getParent().getParent().getLeft();
				if (_where.getColor().getEnumValue() == NodeColor.Red
						.getEnumValue()) {
					// parent has two red children, blacken both
					_node.getParent().setColor(NodeColor.Black);
					_where.setColor(NodeColor.Black);
					// propagate red up tree
					_node.getParent().getParent().setColor(NodeColor.Red);
					_node = _node.getParent().getParent();
				} else {
					if (_node == _node.getParent().getLeft()) {
						// rotate left child to right
						_node = _node.getParent();
						rRotate(_node);
					}
					// recolor and rotate to left
					_node.getParent().setColor(NodeColor.Black);
					_node.getParent().getParent().setColor(NodeColor.Red);
					lRotate(_node.getParent().getParent());
				}
			}
		}
		// Recoloring can leave the root red, and the root must always be black.
		m_MyHead.getParent().setColor(NodeColor.Black);
	}

	@Override
	public Iterator iterator() {
		try {
			// Iteration starts at the smallest node; any failure yields null instead of an
			// iterator.
			return new MapEnumerator(m_MyHead.getLeft());
		} catch (Exception ex) {
			return null;
		}
	}

	void forAll(NodeFunction function) throws Exception {
		forAll(m_MyHead.getParent(), function);
	}

	private void forAll(RBTreeNode startNode, NodeFunction function) throws Exception {
		if (startNode == null) {
			return;
		}
		if (startNode.getIsNil()) {
			return;
		}
		if (!startNode.getIsNil()) {
			function.invoke(startNode);
		}
		forAll(startNode.getLeft(), function);
		forAll(startNode.getRight(), function);
	}
}
