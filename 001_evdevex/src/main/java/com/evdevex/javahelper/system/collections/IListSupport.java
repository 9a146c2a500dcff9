package com.evdevex.javahelper.system.collections;

import com.evdevex.javahelper.system.collections.generic.ICollectionSupport;

/**
* 
* Represents a non-generic collection of objects that can be individually accessed by index.
*
*/
public interface IListSupport extends
        ICollectionSupport, Iterable
{

    /**
	 * Adds an item to the
	 * <see cref="T:System.Collections.IList" />.
	 * 
	 * @param value The object to add to the
	 * <see cref="T:System.Collections.IList" />.
	 */
    int IlistAdd(Object value);

    /**
	 * Removes all items from the
	 * <see cref="T:System.Collections.IList" />.
	 */
    @Override
    void clear();

    /**
	 * Determines whether the
	 * <see cref="T:System.Collections.IList" />
	 * contains a specific value.
	 * @param value The object to locate in the
	 * <see cref="T:System.Collections.IList" />.
	 * @return
	 * <see langword="true" />
	 * if the  object value is found in the
	 * <see cref="T:System.Collections.IList" />; otherwise,
	 * <see langword="false" />.
	 */
    @Override
    boolean contains(Object value);

    /**
	 * Determines the index of a specific item in the
	 * <see cref="T:System.Collections.IList" />.
	 * @param value
	 * @return
	 * 	The index of value if found in the list; otherwise, -1.
	 */
    int indexOf(Object value);

    /**
	 * Inserts an item to the
	 * <see cref="T:System.Collections.IList" />
	 * at the specified index.
	 * @param index The zero-based index at which value should be inserted.
	 * @param value The object to insert into the
	 * <see cref="T:System.Collections.IList" />.
	 */
    void insert(int index, Object value);

    /**
	 * Indicates whether the
	 * <see cref="T:System.Collections.IList" />
	 * is read-only.
	 */
    boolean IsReadOnly = false;

    /**
	 * Removes the first occurrence of a specific object from the
	 * <see cref="T:System.Collections.IList" />.
	 *  
	 * @param value The object to remove from the
	 * <see cref="T:System.Collections.IList" />.
	 */
    void IListRemove(Object value);

    /**
	 * Removes the
	 * <see cref="T:System.Collections.IList" />
	 * item at the specified index.
	 * @param index The zero-based index of the item to remove.
	 */
    void removeAt(int index);

    /**
	 * Copies the elements to an array, starting at the specified index.
	 * @param array
	 * @param index
	 */
    @Override
    void copyTo(Object[] array, int index);

}
