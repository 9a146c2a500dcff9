/*
 * Static helpers that search, sort, fill, reverse, resize, copy and test arrays passed in as plain
 * Object, so one call site serves every primitive array type and reference arrays alike. Most
 * methods first check getClass().isArray(), then walk an instanceof chain over the primitive array
 * types and end with a cast to an object array; a non-array argument raises a plain Exception with
 * the message "This is not an array". When a Comparator or Predicate is needed, a primitive array
 * is first boxed into a new wrapper array, and the sort methods copy the sorted wrappers back so
 * the caller's array changes in place. The blockCopy family instead encodes both arrays to
 * native-order bytes through ByteBuffer views, copies a byte range and decodes the destination
 * back, so its indexes and lengths count bytes. No method keeps state between calls.
 */
package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.collections.generic.IEnumeratorSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Declared abstract and has no fields; every member except getIsReadOnly is static, so callers use
 * the class name rather than an instance.
 */
public abstract class ArraySupport
{
	/**
	 * Arrays.asList gives a fixed-size list backed by the array itself, not a copy, and the
	 * unmodifiable wrapper then rejects every mutator with UnsupportedOperationException. Writes
	 * made later through the original array still show through the returned collection.
	 */
	public static Collection<Object> asReadOnly(Object[] value)
	{
		List<Object> tempList = Arrays.asList(value);
		return Collections.unmodifiableCollection(tempList);
	}
	
	/**
	 * Dispatches to the matching primitive overload of Arrays.binarySearch. The third argument is
	 * passed on as the exclusive end index, so searching positions 2 to 4 takes index 2 and lenth
	 * 5. The range must already be sorted ascending. The result is the found position, or minus
	 * the insertion point minus one, so searching for 4 in {1,3,5} gives -3. The value must be the
	 * wrapper of the element type, for example Integer for int[], or the cast throws
	 * ClassCastException.
	 */
	public static <T> int binarySearch(Object array, int index, int lenth, Object value) throws Exception
	{
		// A null array fails here with NullPointerException from getClass(), before any type test;
		// the same holds for every method that opens with this check.
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] tempArray = (int[])array;
				return Arrays.binarySearch(tempArray, index, lenth, (Integer)value);
			}
			else if (array instanceof byte[])
			{
				byte[] tempArray = (byte[])array;
				return Arrays.binarySearch(tempArray, index, lenth, (Byte)value);
			}
			else if (array instanceof short[])
			{
				short[] tempArray = (short[])array;
				return Arrays.binarySearch(tempArray, index, lenth, (Short)value);
			}
			else if (array instanceof char[])
			{
				char[] tempArray = (char[])array;
				return Arrays.binarySearch(tempArray, index, lenth, (Character)value);
			}
			else if (array instanceof long[])
			{
				long[] tempArray = (long[])array;
				return Arrays.binarySearch(tempArray, index, lenth, (Long)value);
			}
			else if (array instanceof float[])
			{
				float[] tempArray = (float[])array;
				return Arrays.binarySearch(tempArray, index, lenth, (Float)value);
			}
			else if (array instanceof double[])
			{
				double[] tempArray = (double[])array;
				return Arrays.binarySearch(tempArray, index, lenth, (Double)value);
			}
			else
			{
				// Reference arrays land here; with a null comparator Arrays.binarySearch falls
				// back to natural ordering, so the elements and the value must be mutually
				// Comparable.
				return Arrays.binarySearch((T[])array, index, lenth, value, null);
			}
		}
		else
		{
			// Signalled with a plain Exception rather than IllegalArgumentException, so callers
			// have to catch Exception to handle it.
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Boxes each primitive element into a newly allocated wrapper array of the same length, for
	 * example int[]{1,2} into Integer[]{1,2}; each of the eight primitive types has its own
	 * branch. The cast to T[] is unchecked, so a caller expecting the wrong wrapper type gets
	 * ClassCastException at the point where it uses the result.
	 */
	public static  <T> T[] ConvertToNonPrimitiveArray(Object array) throws Exception
	{
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] tempArray = (int[])array;
				Integer[] nonPremitiveArray = new Integer[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					// Autoboxing creates each wrapper; the boxed array is independent of the
					// source, so later writes to either one do not affect the other.
					nonPremitiveArray[i] = tempArray[i];
				}
				return (T[])nonPremitiveArray;
			}
			else if (array instanceof byte[])
			{
				byte[] tempArray = (byte[])array;
				Byte[] nonPremitiveArray = new Byte[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return (T[])nonPremitiveArray;
			}
			else if (array instanceof short[])
			{
				short[] tempArray = (short[])array;
				Short[] nonPremitiveArray = new Short[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return (T[])nonPremitiveArray;
			}
			else if (array instanceof char[])
			{
				char[] tempArray = (char[])array;
				Character[] nonPremitiveArray = new Character[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return (T[])nonPremitiveArray;
			}
			else if (array instanceof long[])
			{
				long[] tempArray = (long[])array;
				Long[] nonPremitiveArray = new Long[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return (T[])nonPremitiveArray;
			}
			else if (array instanceof float[])
			{
				float[] tempArray = (float[])array;
				Float[] nonPremitiveArray = new Float[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return (T[])nonPremitiveArray;
			}
			else if (array instanceof double[])
			{
				double[] tempArray = (double[])array;
				Double[] nonPremitiveArray = new Double[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return (T[])nonPremitiveArray;
			}
			else if (array instanceof boolean[])
			{
				boolean[] tempArray = (boolean[])array;
				Boolean[] nonPremitiveArray = new Boolean[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return (T[])nonPremitiveArray;
			}
			else
			{
				// Reference arrays are returned as the very same object, not copied, so writes
				// through the result change the caller's array, unlike the boxed branches above.
				return (T[])array;
			}
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Arrays.binarySearch accepts a Comparator only for object arrays, so each primitive branch
	 * first boxes the whole array into a wrapper copy and searches that. length is forwarded as
	 * the exclusive end index. The comparator must accept the wrapper type, for example Integer
	 * for int[], and a null comparator means natural ordering. Boxing costs a full pass and an
	 * allocation per call, even for a short range.
	 */
	public static <T> int binarySearch(Object array, int index, int length, Object value, Comparator comparator) throws Exception
	{
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] tempArray = (int[])array;
				// The value is cast before the array is boxed, so a value of the wrong type throws
				// ClassCastException before any allocation.
				Integer tempValue = (Integer)value;
				Integer[] nonPremitiveArray = new Integer[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, index, length, tempValue,
						comparator);
			}
			else if (array instanceof byte[])
			{
				byte[] tempArray = (byte[])array;
				Byte tempValue = (Byte)value;
				Byte[] nonPremitiveArray = new Byte[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, index, length, tempValue,
						comparator);
			}
			else if (array instanceof short[])
			{
				short[] tempArray = (short[])array;
				Short tempValue = (Short)value;
				Short[] nonPremitiveArray = new Short[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, index, length, tempValue,
						comparator);
			}
			else if (array instanceof char[])
			{
				char[] tempArray = (char[])array;
				Character tempValue = (Character)value;
				Character[] nonPremitiveArray = new Character[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, index, length, tempValue,
						comparator);
			}
			else if (array instanceof long[])
			{
				long[] tempArray = (long[])array;
				Long tempValue = (Long)value;
				Long[] nonPremitiveArray = new Long[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, index, length, tempValue,
						comparator);
			}
			else if (array instanceof float[])
			{
				float[] tempArray = (float[])array;
				Float tempValue = (Float)value;
				Float[] nonPremitiveArray = new Float[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, index, length, tempValue,
						comparator);
			}
			else if (array instanceof double[])
			{
				double[] tempArray = (double[])array;
				Double tempValue = (Double)value;
				Double[] nonPremitiveArray = new Double[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, index, length, tempValue,
						comparator);
			}
			else
			{
				// Reference arrays are searched directly with the supplied comparator, so the
				// returned positions index the caller's own array.
				return Arrays.binarySearch((T[])array, index, length, value, comparator);
			}
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Searches the whole array, so it must be sorted ascending across its full length; a miss is
	 * reported as minus the insertion point minus one, as in the ranged overloads.
	 */
	public static <T> int binarySearch(Object array, Object value) throws Exception
	{
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] tempArray = (int[])array;
				return Arrays.binarySearch(tempArray, (Integer)value);
			}
			else if (array instanceof byte[])
			{
				byte[] tempArray = (byte[])array;
				return Arrays.binarySearch(tempArray, (Byte)value);
			}
			else if (array instanceof short[])
			{
				short[] tempArray = (short[])array;
				return Arrays.binarySearch(tempArray, (Short)value);
			}
			else if (array instanceof char[])
			{
				char[] tempArray = (char[])array;
				return Arrays.binarySearch(tempArray, (Character)value);
			}
			else if (array instanceof long[])
			{
				long[] tempArray = (long[])array;
				return Arrays.binarySearch(tempArray, (Long)value);
			}
			else if (array instanceof float[])
			{
				float[] tempArray = (float[])array;
				return Arrays.binarySearch(tempArray, (Float)value);
			}
			else if (array instanceof double[])
			{
				double[] tempArray = (double[])array;
				return Arrays.binarySearch(tempArray, (Double)value);
			}
			else
			{
				// No comparator is given, so object elements are compared by natural ordering and
				// must implement Comparable.
				return Arrays.binarySearch((T[])array, value, null);
			}
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Goes through ConvertToNonPrimitiveArray, so a primitive array is walked as a boxed snapshot
	 * taken at this call, while a reference array stays backed by the caller's array through
	 * Arrays.asList. The list view and its runtime array class are handed to ListSupport, and its
	 * iterator is returned as is.
	 */
	public static <T> IEnumeratorSupport<T> getEnumerator(Object array) throws Exception
	{
		T[] arr = ConvertToNonPrimitiveArray(array);
		ListSupport<T> li = new ListSupport<T>(arr.getClass(), (Object)Arrays.asList(arr));
		return li.iterator();
	}
	
	/**
	 * Uses the same boxing scheme as the ranged comparator overload, but over the whole array. The
	 * type Comparator<? super Object> lets the comparator take any element, and it must define the
	 * order the array is already sorted by.
	 */
	public static <T> int binarySearch(Object array, Object value, Comparator<? super Object> comparator) throws Exception
	{
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] tempArray = (int[])array;
				Integer tempValue = (Integer)value;
				Integer[] nonPremitiveArray = new Integer[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, tempValue, comparator);
			}
			else if (array instanceof byte[])
			{
				byte[] tempArray = (byte[])array;
				Byte tempValue = (Byte)value;
				Byte[] nonPremitiveArray = new Byte[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, tempValue, comparator);
			}
			else if (array instanceof short[])
			{
				short[] tempArray = (short[])array;
				Short tempValue = (Short)value;
				Short[] nonPremitiveArray = new Short[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, tempValue, comparator);
			}
			else if (array instanceof char[])
			{
				char[] tempArray = (char[])array;
				Character tempValue = (Character)value;
				Character[] nonPremitiveArray = new Character[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, tempValue, comparator);
			}
			else if (array instanceof long[])
			{
				long[] tempArray = (long[])array;
				Long tempValue = (Long)value;
				Long[] nonPremitiveArray = new Long[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, tempValue, comparator);
			}
			else if (array instanceof float[])
			{
				float[] tempArray = (float[])array;
				Float tempValue = (Float)value;
				Float[] nonPremitiveArray = new Float[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, tempValue, comparator);
			}
			else if (array instanceof double[])
			{
				double[] tempArray = (double[])array;
				Double tempValue = (Double)value;
				Double[] nonPremitiveArray = new Double[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.binarySearch(nonPremitiveArray, tempValue, comparator);
			}
			else
			{
				// Reference arrays are searched in place with the caller's comparator.
				return Arrays.binarySearch((T[])array, value, comparator);
			}
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Resets a range to each type's blank value: zero for numeric arrays, the space character for
	 * char arrays and null for reference arrays. The third argument goes to Arrays.fill as the
	 * exclusive end index, so index 1 and length 3 on {1,2,3,4} gives {1,0,0,4}. When that end is
	 * past the array length the branch does nothing instead of throwing; a bad start index still
	 * throws from Arrays.fill.
	 */
	public static <T> void clear(Object array, int index, int length) throws Exception
	{
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] tempArray = (int[])array;
				if (length <= tempArray.length)
					Arrays.fill(tempArray, index, length, 0);
			}
			else if (array instanceof byte[])
			{
				byte[] tempArray = (byte[])array;
				if (length <= tempArray.length)
					Arrays.fill(tempArray, index, length, (byte)0);
			}
			else if (array instanceof short[])
			{
				short[] tempArray = (short[])array;
				if (length <= tempArray.length)
					Arrays.fill(tempArray, index, length, (short)0);
			}
			else if (array instanceof char[])
			{
				char[] tempArray = (char[])array;
				// Char arrays are filled with ' ', not with the zero char, so cleared slots read
				// back as spaces.
				if (length <= tempArray.length)
					Arrays.fill(tempArray, index, length, ' ');
			}
			else if (array instanceof long[])
			{
				long[] tempArray = (long[])array;
				if (length <= tempArray.length)
					Arrays.fill(tempArray, index, length, (long)0);
			}
			else if (array instanceof float[])
			{
				float[] tempArray = (float[])array;
				if (length <= tempArray.length)
					Arrays.fill(tempArray, index, length, (float)0.0);
			}
			else if (array instanceof double[])
			{
				double[] tempArray = (double[])array;
				if (length <= tempArray.length)
					Arrays.fill(tempArray, index, length, 0.0);
			}
			else
			{
				// Reference arrays are cleared to null over the same exclusive range.
				T[] tempArray = (T[])array;
				if (length <= tempArray.length)
					Arrays.fill((T[])array, index, length, null);
			}
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Arrays do not override Object.equals, so this compares references: it is true only when item
	 * is the same array instance and false for a distinct array with equal elements.
	 */
	public static boolean equals(Object[] array, Object item)
	{
		return array.equals(item);
	}
	
	/**
	 * anyMatch stops at the first element that passes, and an empty array yields false; the
	 * primitive result is boxed into a Boolean.
	 */
	public static <T> Boolean exists(T[] array, Predicate<? super Object> predicate)
	{
		return Arrays.stream(array).anyMatch(predicate);
	}
	
	/**
	 * Returns the Optional produced by findFirst, typed as Object, rather than the element itself.
	 * Callers must cast it to Optional and unwrap it; an array with no match gives an empty
	 * Optional.
	 */
	public static <T> Object find(T[] array, Predicate<? super Object> predicate)
	{
		return Arrays.stream(array).filter(predicate).findFirst();
	}
	
	/**
	 * toArray without a generator builds a new Object[], so the element type of the input is lost;
	 * the result keeps input order and is empty when nothing passes.
	 */
	public static <T> Object[] findAll(T[] array, Predicate<? super Object> predicate)
	{
		return Arrays.stream(array).filter(predicate).toArray();
	}
	
	/**
	 * Builds a subList view from startIndex up to startIndex + count, exclusive; both branches
	 * produce that same end, because when startIndex is 0 the end is just count. The first element
	 * that passes is located again with indexOf, which matches by equals, and the local position
	 * is shifted back by startIndex. Example: {a,b,c,d} with startIndex 1, count 2 and a predicate
	 * matching c gives the view [b,c], local position 1, and a result of 2.
	 */
	public static <T> int findIndex(T[] array, int startIndex, int count, Predicate<? super Object> predicate)
	{
		int firstIndex = -1;
		List<T> tempList;
		if (startIndex == 0)
		{
			tempList = Arrays.asList(array).subList(startIndex, count);

		}
		else
		{
			tempList = Arrays.asList(array).subList(startIndex, startIndex + count);
		}
		firstIndex = tempList.indexOf(tempList.stream().filter(predicate).findFirst().get());

		if (firstIndex == -1)
			return firstIndex;
		else
			return startIndex + firstIndex;
	}
	
	/**
	 * Streams the whole array for the first element that passes, then finds its position with
	 * indexOf, which compares by equals and returns the index of the first equal element.
	 */
	public static <T> int findIndex(T[] array, Predicate<? super Object> predicate)
	{
		return Arrays.asList(array).indexOf(Arrays.asList(array).stream().filter(predicate).findFirst().get());
	}
	
	/**
	 * With startIndex 0 this is the whole-array search. Otherwise it searches the view from
	 * startIndex to the end and adds startIndex to the local position, so {5,6,7,6} searched from
	 * 2 with a predicate for 6 gives local 1 and returns 3.
	 */
	public static <T> int findIndex(T[] array, int startIndex, Predicate<? super Object> predicate)
	{
		int firstIndex = -1;
		if (startIndex == 0)
			return Arrays.asList(array).indexOf(Arrays.asList(array).stream().filter(predicate).findFirst().get());
		List<T> tempList = Arrays.asList(array).subList(startIndex, array.length);
		firstIndex = tempList.indexOf(tempList.stream().filter(predicate).findFirst().get());
		if (firstIndex == -1)
			return firstIndex;
		else
			return startIndex + firstIndex;
	}
	
	/**
	 * Filters once to test for any match and again to pick the last one; reduce((a, b) -> b) keeps
	 * the later element at each step, so it ends on the final element that passes. With no match
	 * it returns the Integer -1 instead of an element, which is why the return type is Object and
	 * callers must check what they received.
	 */
	public static <T> Object findLast(T[] array, Predicate<? super Object> predicate)
	{
		if (Arrays.asList(array).stream().filter(predicate).toArray().length == 0)
			return -1;
		return Arrays.asList(array).stream().filter(predicate).reduce((a, b) -> b).get();
	}
	
	/**
	 * The emptiness check comes first because get() on an empty reduction would throw. The last
	 * element that passes is then mapped to a position with lastIndexOf, which matches by equals,
	 * so {x,y,x} with a predicate for x yields 2.
	 */
	public static <T> int findLastIndex(T[] array, Predicate<? super Object> predicate)
	{
		if (Arrays.stream(array).filter(predicate).toArray().length == 0)
			return -1;
		return Arrays.asList(array).lastIndexOf(Arrays.asList(array).stream().filter(predicate).reduce((a, b) -> b).get());
	}
	
	/**
	 * The candidate is the last element of the whole array that passes. lastIndexOf then looks for
	 * it only in the view from index to the end, and the local result is shifted by index. Because
	 * the candidate is the last match overall, a -1 from the tail means every match lies before
	 * index, and that -1 is returned unchanged. Example: {1,2,1,2} from index 1 with a predicate
	 * for 2 gives local 2, so 3.
	 */
	public static <T> int findLastIndex(T[] array, int index, Predicate<? super Object> predicate)
	{
		int firstIndex = -1;
		if (index == 0)
		{
			if (Arrays.asList(array).stream().filter(predicate).toArray().length == 0)
				return -1;
			return Arrays.asList(array).lastIndexOf(Arrays.asList(array).stream().filter(predicate).reduce((a, b) -> b).get());
		}
		else
		{
			if (Arrays.asList(array).stream().filter(predicate).toArray().length == 0)
				return -1;
			List<T> tempList = Arrays.asList(array).subList(index, Arrays.asList(array).size());
			firstIndex = tempList.lastIndexOf(Arrays.asList(array).stream().filter(predicate).reduce((a, b) -> b).get());
			if (firstIndex == -1)
				return firstIndex;
			else
				return index + firstIndex;
		}
	}
	
	/**
	 * Works on the view from index up to index + count, exclusive. It picks the last element in
	 * the view that passes, finds it with lastIndexOf and shifts the local position by index. The
	 * -1 early return tests the whole array for a match. Example: index 2 and count 3 cover
	 * positions 2 to 4, and a last match at local position 1 returns 3.
	 */
	public static <T> int findLastIndex(T[] array, int index, int count, Predicate<? super Object> predicate)
	{
		int lastIndex = -1;
		List<T> tempList;
		if (index == 0)
		{
			tempList = Arrays.asList(array).subList(index, count);
		}
		else
		{
			tempList = Arrays.asList(array).subList(index, index + count);
		}
		if (Arrays.asList(array).stream().filter(predicate).toArray().length == 0)
			return -1;
		lastIndex = tempList.lastIndexOf(tempList.stream().filter(predicate).reduce((a, b) -> b).get());
		if (lastIndex == -1)
			return lastIndex;
		else
			return index + lastIndex;
	}
	
	/**
	 * Arrays.asList iterates from index 0 upward, so the action sees elements in array order; null
	 * elements are passed to it as they are.
	 */
	public static <T> void forEach(T[] array, Consumer<? super Object> action)
	{
		Arrays.asList(array).forEach(action);
	}
	
	/**
	 * Searches the full array by delegating with start 0 and the array's length as the count.
	 * Array.getLength runs first, so a null or non-array argument makes it throw before the
	 * four-argument overload's own checks.
	 */
	public static <T> int indexOf(Object array, Object value) throws Exception
	{
		return indexOf(array, value, 0, Array.getLength(array));
	}
	
	/**
	 * The count is the remaining tail, length minus startIndex, so on a five-element array
	 * startIndex 2 gives count 3 and the scan covers positions 2 to 4.
	 */
	public static <T> int indexOf(Object array, Object value, int startIndex) throws Exception
	{
		return indexOf(array, value, startIndex, Array.getLength(array) - startIndex);
	}
	
	/**
	 * Linear search of count elements from startIndex that returns the first matching position, or
	 * -1. Arguments are checked first: startIndex must lie in 0..length and count in
	 * 0..length-startIndex, so startIndex equal to the length is allowed only with count 0. Each
	 * primitive type shares one branch with its wrapper array, and the wrapper array is converted
	 * to a primitive array by ConvertSupport before the loop.
	 */
	public static <T> int indexOf(Object array, Object value, int startIndex, int count) throws Exception
	{
		if (array == null)
		{
			throw new ArgumentNullException("Value cannot be null.");
		}
		else if (startIndex < 0 || startIndex > Array.getLength(array))
		{
			throw new ArgumentOutOfRangeException(
					"Index was out of range. Must be non-negative and less than the size of the collection.");
		}
		else if (count < 0 || count > Array.getLength(array) - startIndex)
		{
			throw new ArgumentOutOfRangeException(
					"Count must be positive and count must refer to a location within the string/array/collection.");
		}
		// A zero count returns -1 before any type dispatch, which also covers an empty array and a
		// startIndex equal to the length.
		if (count == 0)
			return -1;

		// endIndex is exclusive, and the checks above keep it at or below the array length.
		int endIndex = startIndex + count;
		if (array.getClass().isArray())
		{
			// int[] and Integer[] take the same path; an Integer[] is converted to int[] through
			// ConvertSupport.tointArray before the scan.
			if (array.getClass() == int[].class || array.getClass() == Integer[].class)
			{

				int[] temparray;
				if (array.getClass() == Integer[].class)
				{
					temparray = ConvertSupport.tointArray((Integer[])array);
				}
				else
				{
					temparray = (int[])array;
				}
				for (int i = startIndex; i < endIndex; i++)
				{

					// The value is parsed from its toString text, so any object that prints as an
					// int literal matches, for example Long 7 or the String "7"; text that is not
					// an int throws NumberFormatException. The parsed Integer is then unboxed for
					// the == test.
					if (temparray[i] == Integer.valueOf(value.toString()))
						return i;
				}
				return -1;
			}
			else if (array.getClass() == boolean[].class || array.getClass() == Boolean[].class)
			{

				boolean[] temparray;
				if (array.getClass() == Boolean[].class)
				{
					temparray = ConvertSupport.tobooleanArray((Boolean[])array);
				}
				else
				{
					temparray = (boolean[])array;
				}
				for (int i = startIndex; i < endIndex; i++)
				{
					// Casting Object to boolean unboxes it, so value must be a Boolean or the cast
					// throws ClassCastException.
					if (temparray[i] == (boolean)value)
						return i;
				}
				return -1;
			}
			else if (array.getClass() == byte[].class || array.getClass() == Byte[].class)
			{

				byte[] temparray;
				if (array.getClass() == Byte[].class)
				{
					temparray = ConvertSupport.tobyteArray((Byte[])array);
				}
				else
				{
					temparray = (byte[])array;
				}
				for (int i = startIndex; i < endIndex; i++)
				{
					// Byte.valueOf parses the value's text, which must lie within -128..127 or
					// NumberFormatException is thrown.
					if (temparray[i] == Byte.valueOf(value.toString()).byteValue())
						return i;
				}
				return -1;
			}
			else if (array.getClass() == short[].class || array.getClass() == Short[].class)
			{

				short[] temparray;
				if (array.getClass() == Short[].class)
				{
					temparray = ConvertSupport.toshortArray((Short[])array);
				}
				else
				{
					temparray = (short[])array;
				}
				for (int i = startIndex; i < endIndex; i++)
				{
					if (temparray[i] == Short.valueOf(value.toString()))
						return i;
				}
				return -1;

			}
			else if (array.getClass() == char[].class || array.getClass() == Character[].class)
			{

				char[] temparray;
				if (array.getClass() == Character[].class)
				{
					temparray = ConvertSupport.tocharArray((Character[])array);
				}
				else
				{
					temparray = (char[])array;
				}
				for (int i = startIndex; i < endIndex; i++)
				{
					// value must be a Character for this unboxing cast to succeed.
					if (temparray[i] == (char)value)
						return i;
				}
				return -1;

			}
			else if (array.getClass() == long[].class || array.getClass() == Long[].class)
			{

				long[] temparray;
				if (array.getClass() == Long[].class)
				{
					temparray = ConvertSupport.tolongArray((Long[])array);
				}
				else
				{
					temparray = (long[])array;
				}
				for (int i = startIndex; i < endIndex; i++)
				{
					if (temparray[i] == Long.valueOf(value.toString()))
						return i;
				}
				return -1;
			}
			else if (array.getClass() == float[].class || array.getClass() == Float[].class)
			{

				float[] temparray;
				if (array.getClass() == Float[].class)
				{
					temparray = ConvertSupport.tofloatArray((Float[])array);
				}
				else
				{
					temparray = (float[])array;
				}
				for (int i = startIndex; i < endIndex; i++)
				{
					// The float and double branches compare numerically with ==, so a NaN value
					// never matches and 0.0 matches -0.0.
					if (temparray[i] == Float.valueOf(value.toString()))
						return i;
				}
				return -1;
			}
			else if (array.getClass() == double[].class || array.getClass() == Double[].class)
			{

				double[] temparray;
				if (array.getClass() == Double[].class)
				{
					temparray = ConvertSupport.todoubleArray((Double[])array);
				}
				else
				{
					temparray = (double[])array;
				}
				for (int i = startIndex; i < endIndex; i++)
				{
					if (temparray[i] == Double.valueOf(value.toString()))
						return i;
				}
				return -1;
			}
			else if (array instanceof String[])
			{
				String[] temparray = (String[])array;
				if (value == null)
				{
					for (int i = startIndex; i < endIndex; i++)
					{
						if (temparray[i] == null)
							return i;
					}
				}
				for (int i = startIndex; i < endIndex; i++)
				{
					if (temparray[i] != null && temparray[i].equals((String)value))
						return i;
				}
				return -1;
			}
			else if (array instanceof Object[])
			{
				Object[] temparray = (Object[])array;
				if (value == null)
				{
					for (int i = startIndex; i < endIndex; i++)
					{
						if (temparray[i] == null)
							return i;
					}
				}
				for (int i = startIndex; i < endIndex; i++)
				{
					if (temparray[i] != null && temparray[i].equals(value))
						return i;
				}
				return -1;
			}
			else
			{
				for (int i = startIndex; i < endIndex; i++)
				{
					if (Arrays.asList((T[])array).get(i) == value)
						return i;
				}
				return -1;
			}
		}
		else
		{
			throw new Exception("This is not an array");
		}

	}
	
	/**
	 * Sorts ascending in place. Primitive arrays use the matching Arrays.sort overload, which for
	 * float and double puts -0.0 before 0.0 and NaN last. Object[] elements must be mutually
	 * Comparable or Arrays.sort throws ClassCastException.
	 */
	public static <T> void sort(Object array) throws Exception
	{
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] tempArray = (int[])array;
				Arrays.sort(tempArray);
			}
			else if (array instanceof byte[])
			{
				byte[] tempArray = (byte[])array;
				Arrays.sort(tempArray);
			}
			else if (array instanceof short[])
			{
				short[] tempArray = (short[])array;
				Arrays.sort(tempArray);
			}
			else if (array instanceof char[])
			{
				char[] tempArray = (char[])array;
				Arrays.sort(tempArray);
			}
			else if (array instanceof long[])
			{
				long[] tempArray = (long[])array;

				Arrays.sort(tempArray);
			}
			else if (array instanceof float[])
			{
				float[] tempArray = (float[])array;
				Arrays.sort(tempArray);
			}
			else if (array instanceof double[])
			{
				double[] tempArray = (double[])array;
				Arrays.sort(tempArray);
			}
			else if (array instanceof Object[])
			{
				Object[] tempArray = (Object[])array;
				Arrays.sort(tempArray);
			}
			else
			{
				Arrays.sort((T[])array, null);
			}
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Arrays.sort takes a Comparator only for object arrays, so each primitive branch boxes the
	 * array, sorts the boxed copy with the comparator, then unboxes every element back into the
	 * caller's array, so the sort still happens in place. Example: int[]{3,1,2} with a descending
	 * comparator ends as {3,2,1}. The comparator receives wrapper objects, for example Integer for
	 * int[]; a null comparator means natural ordering.
	 */
	public static <T> void sort(Object array, Comparator comparator) throws Exception
	{
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] tempArray = (int[])array;
				Integer[] nonPremitiveArray = new Integer[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, comparator);
				// Write-back pass: without it only the temporary boxed copy would be sorted and
				// the caller's array would stay unchanged.
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else if (array instanceof byte[])
			{
				byte[] tempArray = (byte[])array;
				Byte[] nonPremitiveArray = new Byte[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, comparator);
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else if (array instanceof short[])
			{
				short[] tempArray = (short[])array;
				Short[] nonPremitiveArray = new Short[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, comparator);
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else if (array instanceof char[])
			{
				char[] tempArray = (char[])array;
				Character[] nonPremitiveArray = new Character[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, comparator);
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else if (array instanceof long[])
			{
				long[] tempArray = (long[])array;
				Long[] nonPremitiveArray = new Long[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, comparator);
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else if (array instanceof float[])
			{
				float[] tempArray = (float[])array;
				Float[] nonPremitiveArray = new Float[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, comparator);
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else if (array instanceof double[])
			{
				double[] tempArray = (double[])array;
				Double[] nonPremitiveArray = new Double[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, comparator);
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else
			{
				// Reference arrays are sorted in place directly with the comparator.
				Arrays.sort((T[])array, comparator);
			}
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Replaces the array held by the RefSupport with a new one of the same component type and the
	 * requested size, copying the first min(old, new) elements; slots beyond that keep the type's
	 * default value. Example: {1,2,3} resized to 5 gives {1,2,3,0,0}, and to 2 gives {1,2}. A
	 * negative newSize makes Array.newInstance throw NegativeArraySizeException before setValue is
	 * called.
	 */
	public static <T> void resize(RefSupport<T> array, int newSize) throws Exception
	{
		Object arrayData = array.getValue();
		int oldSize = Array.getLength(arrayData);
		// getComponentType keeps primitive arrays primitive, so an int[] is resized into an int[],
		// not an Integer[].
		Class elementType = arrayData.getClass().getComponentType();
		Object newArray = Array.newInstance(elementType, newSize);
		// newSize is reused as the copy count only after the new array has been created, so the
		// allocation uses the requested size and the copy never reads past the end of the old
		// array.
		newSize = Math.min(oldSize, newSize);
		if (newArray.getClass().isArray())
		{
			if (newArray instanceof int[])
			{
				int[] tempArray = (int[])newArray;
				System.arraycopy(arrayData, 0, tempArray, 0, newSize);
				array.setValue((T)tempArray);
			}
			else if (newArray instanceof byte[])
			{
				byte[] tempArray = (byte[])newArray;
				System.arraycopy(arrayData, 0, tempArray, 0, newSize);
				array.setValue((T)tempArray);
			}
			else if (newArray instanceof short[])
			{
				short[] tempArray = (short[])newArray;
				System.arraycopy(arrayData, 0, tempArray, 0, newSize);
				array.setValue((T)tempArray);
			}
			else if (newArray instanceof char[])
			{
				char[] tempArray = (char[])newArray;
				System.arraycopy(arrayData, 0, tempArray, 0, newSize);
				array.setValue((T)tempArray);
			}
			else if (newArray instanceof long[])
			{
				long[] tempArray = (long[])newArray;
				System.arraycopy(arrayData, 0, tempArray, 0, newSize);
				array.setValue((T)tempArray);
			}
			else if (newArray instanceof float[])
			{
				float[] tempArray = (float[])newArray;
				System.arraycopy(arrayData, 0, tempArray, 0, newSize);
				array.setValue((T)tempArray);
			}
			else if (newArray instanceof double[])
			{
				double[] tempArray = (double[])newArray;
				System.arraycopy(arrayData, 0, tempArray, 0, newSize);
				array.setValue((T)tempArray);
			}
			else
			{
				// Reference and boolean arrays share this branch; System.arraycopy copies between
				// any two arrays of the same type.
				System.arraycopy(arrayData, 0, newArray, 0, newSize);
				array.setValue((T)newArray);
			}

		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Sorts part of a primitive or Comparable array in place, with length passed to Arrays.sort as
	 * the exclusive end index. Example: {5,4,3,2,1} with index 1 and length 4 sorts positions 1 to
	 * 3, giving {5,2,3,4,1}. Each primitive branch sorts the caller's array directly.
	 */
	public static <T> void sort(Object array, int index, int length) throws Exception
	{
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] tempArray = (int[])array;
				Integer[] nonPremitiveArray = new Integer[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(tempArray, index, length);
			}
			else if (array instanceof byte[])
			{
				byte[] tempArray = (byte[])array;
				Byte[] nonPremitiveArray = new Byte[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(tempArray, index, length);
			}
			else if (array instanceof short[])
			{
				short[] tempArray = (short[])array;
				Short[] nonPremitiveArray = new Short[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(tempArray, index, length);
			}
			else if (array instanceof char[])
			{
				char[] tempArray = (char[])array;
				Character[] nonPremitiveArray = new Character[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(tempArray, index, length);
			}
			else if (array instanceof long[])
			{
				long[] tempArray = (long[])array;
				Long[] nonPremitiveArray = new Long[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(tempArray, index, length);
			}
			else if (array instanceof float[])
			{
				float[] tempArray = (float[])array;
				Float[] nonPremitiveArray = new Float[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(tempArray, index, length);
			}
			else if (array instanceof double[])
			{
				double[] tempArray = (double[])array;
				Double[] nonPremitiveArray = new Double[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(tempArray, index, length);
			}
			else
			{
				// No comparator is given, so reference elements in the range must be Comparable.
				Arrays.sort((T[])array, index, length);
			}

		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Combines the boxing of the comparator sort with a ranged sort. The whole array is boxed,
	 * only the range from index up to length (exclusive) is sorted with the comparator, and every
	 * slot is written back. Slots outside the range are copied back with their original values, so
	 * only the range changes.
	 */
	public static <T> void sort(Object array, int index, int length, Comparator comparator) throws Exception
	{
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] tempArray = (int[])array;
				Integer[] nonPremitiveArray = new Integer[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, index, length, comparator);
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else if (array instanceof byte[])
			{
				byte[] tempArray = (byte[])array;
				Byte[] nonPremitiveArray = new Byte[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, index, length, comparator);
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else if (array instanceof short[])
			{
				short[] tempArray = (short[])array;
				Short[] nonPremitiveArray = new Short[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, index, length, comparator);
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else if (array instanceof char[])
			{
				char[] tempArray = (char[])array;
				Character[] nonPremitiveArray = new Character[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, index, length, comparator);
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else if (array instanceof long[])
			{
				long[] tempArray = (long[])array;
				Long[] nonPremitiveArray = new Long[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, index, length, comparator);
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else if (array instanceof float[])
			{
				float[] tempArray = (float[])array;
				Float[] nonPremitiveArray = new Float[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, index, length, comparator);
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else if (array instanceof double[])
			{
				double[] tempArray = (double[])array;
				Double[] nonPremitiveArray = new Double[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				Arrays.sort(nonPremitiveArray, index, length, comparator);
				for (int i = 0; i < tempArray.length; i++) tempArray[i] = nonPremitiveArray[i];
			}
			else
			{
				Arrays.sort((T[])array, index, length, comparator);
			}

		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Scans forward over the whole array and overwrites found on each match, so the last matching
	 * position is returned, or -1 when nothing matches or the array is empty. Example: {1,2,1}
	 * with value 1 gives 2. Primitive branches unbox value by a cast, so it must be the exact
	 * wrapper, for example an Integer for int[].
	 */
	public static <T> int lastIndexOf(Object array, Object value) throws Exception
	{
		int found = -1;
		int startIndex = 0;
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] temparray = (int[])array;
				for (startIndex = 0; startIndex < temparray.length; startIndex++)
				{

					if (temparray[startIndex] == (int)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof boolean[])
			{
				boolean[] temparray = (boolean[])array;
				for (startIndex = 0; startIndex < temparray.length; startIndex++)

				{
					if (temparray[startIndex] == (boolean)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof byte[])
			{
				byte[] temparray = (byte[])array;
				for (startIndex = 0; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == (byte)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof short[])
			{
				short[] temparray = (short[])array;
				for (startIndex = 0; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == (short)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof char[])
			{
				char[] temparray = (char[])array;
				for (startIndex = 0; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == (char)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof long[])
			{
				long[] temparray = (long[])array;
				for (startIndex = 0; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == (long)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof float[])
			{
				float[] temparray = (float[])array;
				for (startIndex = 0; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == (float)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof double[])
			{
				double[] temparray = (double[])array;
				for (startIndex = 0; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == (double)value)
						found = startIndex;
				}
				return found;

			}
			else if (array instanceof Object[])
			{
				// Object arrays compare with ==, i.e. by reference, so a distinct but equal String
				// does not match; indexOf, by contrast, uses equals.
				Object[] temparray = (Object[])array;
				for (startIndex = 0; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == value)
						found = startIndex;
				}
				return found;
			}
			else
			{
				return Arrays.asList((T[])array).lastIndexOf(value);
			}
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * startIndex is the lower bound of a forward scan to the end of the array, so the result is
	 * the last match at or after startIndex, or -1. Example: {1,2,1,2} with value 2 and startIndex
	 * 2 gives 3, and a startIndex past the end returns -1 without reading any element. Reference
	 * arrays take the final branch, which compares by ==.
	 */
	public static <T> int lastIndexOf(Object array, Object value, int startIndex) throws Exception
	{
		int found = -1;
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] temparray = (int[])array;
				for (; startIndex < temparray.length; startIndex++)
				{

					if (temparray[startIndex] == (int)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof boolean[])
			{
				boolean[] temparray = (boolean[])array;
				for (; startIndex < temparray.length; startIndex++)

				{
					if (temparray[startIndex] == (boolean)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof byte[])
			{
				byte[] temparray = (byte[])array;
				for (; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == (byte)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof short[])
			{
				short[] temparray = (short[])array;
				for (; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == (short)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof char[])
			{
				char[] temparray = (char[])array;
				for (; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == (char)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof long[])
			{
				long[] temparray = (long[])array;
				for (; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == (long)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof float[])
			{
				float[] temparray = (float[])array;
				for (; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == (float)value)
						found = startIndex;
				}
				return found;
			}
			else if (array instanceof double[])
			{
				double[] temparray = (double[])array;
				for (; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == (double)value)
						found = startIndex;
				}
				return found;

			}
			else
			{
				T[] temparray = (T[])array;
				for (; startIndex < temparray.length; startIndex++)
				{
					if (temparray[startIndex] == value)
						found = startIndex;
				}
				return found;
			}
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Scans exactly count elements forward from startIndex, using count itself as the loop
	 * counter, and returns the last matching position among them. Example: startIndex 1 and count
	 * 3 inspect positions 1, 2 and 3. A zero count returns -1 at once, even before the array
	 * check; a range that runs past the end throws ArrayIndexOutOfBoundsException during the scan.
	 */
	public static <T> int lastIndexOf(Object array, Object value, int startIndex, int count) throws Exception
	{
		int found = -1;
		if (count == 0)
			return -1;
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] temparray = (int[])array;
				for (int i = startIndex; count > 0; count--, i++)
				{

					if (temparray[i] == (int)value)
						found = i;
				}
				return found;
			}
			else if (array instanceof boolean[])
			{
				boolean[] temparray = (boolean[])array;
				for (int i = startIndex; count > 0; count--, i++)

				{
					if (temparray[i] == (boolean)value)
						found = i;
				}
				return found;
			}
			else if (array instanceof byte[])
			{
				byte[] temparray = (byte[])array;
				for (int i = startIndex; count > 0; count--, i++)
				{
					if (temparray[i] == (byte)value)
						found = i;
				}
				return found;
			}
			else if (array instanceof short[])
			{
				short[] temparray = (short[])array;
				for (int i = startIndex; count > 0; count--, i++)
				{
					if (temparray[i] == (short)value)
						found = i;
				}
				return found;
			}
			else if (array instanceof char[])
			{
				char[] temparray = (char[])array;
				for (int i = startIndex; count > 0; count--, i++)
				{
					if (temparray[i] == (char)value)
						found = i;
				}
				return found;
			}
			else if (array instanceof long[])
			{
				long[] temparray = (long[])array;
				for (int i = startIndex; count > 0; count--, i++)
				{
					if (temparray[i] == (long)value)
						found = i;
				}
				return found;
			}
			else if (array instanceof float[])
			{
				float[] temparray = (float[])array;
				for (int i = startIndex; count > 0; count--, i++)
				{
					if (temparray[i] == (float)value)
						found = i;
				}
				return found;
			}
			else if (array instanceof double[])
			{
				double[] temparray = (double[])array;
				for (int i = startIndex; count > 0; count--, i++)
				{
					if (temparray[i] == (double)value)
						found = i;
				}
				return found;

			}
			else
			{
				// Reference arrays also match by == identity here.
				T[] temparray = (T[])array;
				for (int i = startIndex; count > 0; count--, i++)
				{
					if (temparray[i] == value)
						found = i;
				}
				return found;
			}
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * allMatch stops at the first element that fails, and an empty array gives true. Primitive
	 * arrays are boxed first so the Object predicate sees each element as its wrapper, for example
	 * an Integer for int[].
	 */
	public static <T> boolean trueForAll(Object array, Predicate<? super Object> predicate) throws Exception
	{
		if (array.getClass().isArray())
		{
			if (array instanceof int[])
			{
				int[] tempArray = (int[])array;
				Integer[] nonPremitiveArray = new Integer[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.asList(nonPremitiveArray).stream().allMatch(predicate);
			}
			else if (array instanceof byte[])
			{
				byte[] tempArray = (byte[])array;
				Byte[] nonPremitiveArray = new Byte[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.asList(nonPremitiveArray).stream().allMatch(predicate);
			}
			else if (array instanceof short[])
			{
				short[] tempArray = (short[])array;
				Short[] nonPremitiveArray = new Short[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.asList(nonPremitiveArray).stream().allMatch(predicate);
			}
			else if (array instanceof char[])
			{
				char[] tempArray = (char[])array;
				Character[] nonPremitiveArray = new Character[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.asList(nonPremitiveArray).stream().allMatch(predicate);
			}
			else if (array instanceof long[])
			{
				long[] tempArray = (long[])array;
				Long[] nonPremitiveArray = new Long[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.asList(nonPremitiveArray).stream().allMatch(predicate);
			}
			else if (array instanceof float[])
			{
				float[] tempArray = (float[])array;
				Float[] nonPremitiveArray = new Float[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.asList(nonPremitiveArray).stream().allMatch(predicate);
			}
			else if (array instanceof double[])
			{
				double[] tempArray = (double[])array;
				Double[] nonPremitiveArray = new Double[tempArray.length];
				for (int i = 0; i < tempArray.length; i++)
				{
					nonPremitiveArray[i] = tempArray[i];
				}
				return Arrays.asList(nonPremitiveArray).stream().allMatch(predicate);
			}
			else
			{
				return Arrays.asList((T[])array).stream().allMatch(predicate);
			}
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Copies the first length elements to the start of the destination with System.arraycopy. The
	 * element types must be compatible or ArrayStoreException is thrown, and an overlapping copy
	 * within one array behaves as if it went through a temporary copy.
	 */
	public static void copy(Object array, Object destinationArray, int length)
	{
		System.arraycopy(array, 0, destinationArray, 0, length);
	}
	
	/**
	 * The long length is narrowed with an int cast before the copy.
	 */
	public static void copy(Object array, Object destinationArray, long length)
	{
		System.arraycopy(array, 0, destinationArray, 0, (int)length);
	}
	
	/**
	 * Thin wrapper over System.arraycopy that counts offsets in elements; blockCopy, by contrast,
	 * counts bytes.
	 */
	public static void copy(Object array, int sourceIndex, Object destinationArray, int destinationIndex, int length)
	{
		System.arraycopy(array, sourceIndex, destinationArray, destinationIndex, length);
	}
	
	/**
	 * Encodes ints as 4 bytes each in the platform's native byte order. order() is applied before
	 * asIntBuffer because a view buffer fixes its byte order when it is created. Example: on a
	 * little-endian platform {1} becomes {1,0,0,0}. The buffer's backing array is returned, so the
	 * writes made through the view are already in it.
	 */
	private static byte[] intArrayToByteArray(int[] array)
	{
		ByteBuffer byteBuffer = ByteBuffer.allocate((array).length * 4);
		IntBuffer intBuffer = byteBuffer.order(ByteOrder.nativeOrder()).asIntBuffer();
		intBuffer.put(array);
		return byteBuffer.array();
	}
	
	/**
	 * Same encoding for shorts, at 2 bytes per element in native order.
	 */
	private static byte[] shortArrayToByteArray(short[] shortArray)
	{
		ByteBuffer byteBuffer = ByteBuffer.allocate(shortArray.length * 2);
		ShortBuffer shortBuffer = byteBuffer.order(ByteOrder.nativeOrder()).asShortBuffer();
		shortBuffer.put(shortArray);
		return byteBuffer.array();
	}
	
	/**
	 * Same encoding for longs, at 8 bytes per element in native order.
	 */
	private static byte[] longArrayToByteArray(long[] longArray)
	{
		ByteBuffer byteBuffer = ByteBuffer.allocate(longArray.length * 8);
		LongBuffer longBuffer = byteBuffer.order(ByteOrder.nativeOrder()).asLongBuffer();
		longBuffer.put(longArray);
		return byteBuffer.array();
	}
	
	/**
	 * Floats are stored as their 4-byte IEEE 754 bit patterns in native order, so reading the
	 * bytes back as ints gives raw bits, not converted values.
	 */
	private static byte[] floatArrayToByteArray(float[] floatArray)
	{
		ByteBuffer byteBuffer = ByteBuffer.allocate(floatArray.length * 4);
		FloatBuffer floatBuffer = byteBuffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
		floatBuffer.put(floatArray);
		return byteBuffer.array();
	}
	
	/**
	 * Doubles are stored as 8-byte IEEE 754 bit patterns in native order.
	 */
	private static byte[] doubleArrayToByteArray(double[] doubleArray)
	{
		ByteBuffer byteBuffer = ByteBuffer.allocate(doubleArray.length * 8);
		DoubleBuffer doubleBuffer = byteBuffer.order(ByteOrder.nativeOrder()).asDoubleBuffer();
		doubleBuffer.put(doubleArray);
		return byteBuffer.array();
	}
	
	/**
	 * Chars are stored as 2-byte UTF-16 code units in native order.
	 */
	private static byte[] charArrayToByteArray(char[] charArray)
	{
		ByteBuffer byteBuffer = ByteBuffer.allocate(charArray.length * 2);
		CharBuffer doubleBuffer = byteBuffer.order(ByteOrder.nativeOrder()).asCharBuffer();
		doubleBuffer.put(charArray);
		return byteBuffer.array();
	}
	
	/**
	 * Maps any nonzero byte to true and zero to false, one boolean per byte, so {0,5,-1} becomes
	 * {false,true,true}.
	 */
	private static boolean[] byteArrayToBoolArray(byte[] byteArray)
	{
		boolean[] boolArray = new boolean[byteArray.length];
		for (int i = 0; i < boolArray.length; i++)
		{
			if (byteArray[i] == 0)
			{
				boolArray[i] = false;
			}
			else
			{
				boolArray[i] = true;
			}
		}
		return boolArray;
	}
	
	/**
	 * Inverse mapping, storing true as 1, so a round trip through byteArrayToBoolArray turns every
	 * nonzero byte into 1.
	 */
	private static byte[] boolArrayToByteArray(boolean[] boolArray)
	{
		byte[] byteArray = new byte[boolArray.length];
		for (int i = 0; i < boolArray.length; i++)
		{
			if (!boolArray[i])
			{
				byteArray[i] = 0;
			}
			else
			{
				byteArray[i] = 1;
			}
		}
		return byteArray;
	}
	
	/**
	 * Keeps the low 16 bits of each int, so 65535 becomes -1 and 65536 becomes 0.
	 */
	private static short[] intArrayToShortArray(int[] array)
	{
		short[] inShort = new short[array.length];
		for (int i = 0; i < inShort.length; i++)
		{
			inShort[i] = (short)array[i];
		}
		return inShort;
	}
	
	/**
	 * Widening sign-extends, so short -1 becomes int -1, not 65535.
	 */
	private static int[] shortArrayToIntArray(short[] array)
	{
		int[] fromShort = new int[array.length];
		for (int i = 0; i < fromShort.length; i++)
		{
			fromShort[i] = (int)array[i];
		}
		return fromShort;
	}
	
	/**
	 * When isUintSource is set, each long is narrowed to its low 32 bits, so the source is laid
	 * out at 4 bytes per element; otherwise it keeps 8 bytes per element. sourceIndex and length
	 * count bytes in that layout, so with the flag {1L,2L} offers 8 bytes and byte offset 4 starts
	 * the second element.
	 */
	public static void blockCopy(long[] array, boolean isUintSource, int sourceIndex, Object destinationArray, int destinationIndex, int length)
	{
		if (isUintSource)
			blockCopy(Arrays.stream(array).mapToInt(i -> (int)i).toArray(), sourceIndex, destinationArray, destinationIndex, length);
		else
			blockCopy(array, sourceIndex, destinationArray, destinationIndex, length);
	}
	
	/**
	 * For a uint destination, the longs are narrowed to ints and the bytes are copied into that
	 * 4-byte-per-element image. Every element is then widened back with Integer.toUnsignedLong and
	 * written over the whole destination. destinationIndex and length count bytes in the 4-byte
	 * layout, so byte 4 is element 1.
	 */
	public static void blockCopy(Object array, int sourceIndex, long[] destinationArray, boolean isUintDest, int destinationIndex, int length)
	{
		if (isUintDest)
		{
			// An int cast keeps the low 32 bits, which for values 0..4294967295 is the same bit
			// pattern an unsigned 32-bit number has.
			int[] dest = Arrays.stream(destinationArray).mapToInt(i -> (int)i).toArray();
			ArraySupport.blockCopy(array, sourceIndex, dest, destinationIndex, length);
			// toUnsignedLong reads those 32 bits as unsigned, so int -1 comes back as 4294967295
			// rather than -1.
			long[] longArray = Arrays.stream(dest).mapToLong(Integer::toUnsignedLong).toArray();
			System.arraycopy(longArray, 0, destinationArray, 0, longArray.length);
		}
		else
		{
			ArraySupport.blockCopy(array, sourceIndex, destinationArray, destinationIndex, length);
		}
	}
	
	/**
	 * Both sides use the 4-byte layout only when both flags are set; if just one is set, both
	 * arrays use the plain 8-byte long layout.
	 */
	public static void blockCopy(long[] array, boolean isUintSource, int sourceIndex, long[] destinationArray, boolean isUintDest, int destinationIndex, int length)
	{
		if (isUintSource && isUintDest)
		{
			int[] dest = Arrays.stream(destinationArray).mapToInt(i -> (int)i).toArray();
			ArraySupport.blockCopy(Arrays.stream(array).mapToInt(i -> (int)i).toArray(), sourceIndex, dest, destinationIndex, length);
			long[] longArray = Arrays.stream(dest).mapToLong(Integer::toUnsignedLong).toArray();
			System.arraycopy(longArray, 0, destinationArray, 0, longArray.length);
		}
		else
		{
			ArraySupport.blockCopy(array, sourceIndex, destinationArray, destinationIndex, length);
		}
	}
	
	/**
	 * With isUshortSource set, each int is cut to its low 16 bits, so the source offers 2 bytes
	 * per element; otherwise it offers 4 bytes per element.
	 */
	public static void blockCopy(int[] array, boolean isUshortSource, int sourceIndex, Object destinationArray, int destinationIndex, int length)
	{
		if (isUshortSource)
		{
			short[] inShort = intArrayToShortArray(array);
			ArraySupport.blockCopy(inShort, sourceIndex, destinationArray, destinationIndex, length);
		}
		else
		{
			ArraySupport.blockCopy(array, sourceIndex, destinationArray, destinationIndex, length);
		}
	}
	
	/**
	 * For a ushort destination, the ints are cut to 16 bits and the bytes are copied into that
	 * image. Each element is then widened back by sign extension and written over the whole
	 * destination. Offsets count bytes at 2 per element.
	 */
	public static void blockCopy(Object array, int sourceIndex, int[] destinationArray, boolean isUShortDest, int destinationIndex, int length)
	{
		if (isUShortDest)
		{
			short[] inShort = intArrayToShortArray(destinationArray);
			ArraySupport.blockCopy(array, sourceIndex, inShort, destinationIndex, length);
			int[] fromShort = shortArrayToIntArray(inShort);
			System.arraycopy(fromShort, 0, destinationArray, 0, fromShort.length);
		}
		else
		{
			ArraySupport.blockCopy(array, sourceIndex, destinationArray, destinationIndex, length);
		}
	}
	
	/**
	 * Both sides use the 16-bit layout only when both flags are set; otherwise both keep the
	 * 4-byte int layout.
	 */
	public static void blockCopy(int[] array, boolean isUShortSource, int sourceIndex, int[] destinationArray, boolean isUShortDest, int destinationIndex, int length)
	{
		if (isUShortSource && isUShortDest)
		{
			short[] inShort = intArrayToShortArray(destinationArray);
			ArraySupport.blockCopy(intArrayToShortArray(array), sourceIndex, inShort, destinationIndex, length);
			int[] fromShort = shortArrayToIntArray(inShort);
			System.arraycopy(fromShort, 0, destinationArray, 0, fromShort.length);
		}
		else
		{
			ArraySupport.blockCopy(array, sourceIndex, destinationArray, destinationIndex, length);
		}
	}
	
	/**
	 * When both flags are set, a 16-bit source image is copied into a 32-bit destination image,
	 * and the destination is widened back with Integer.toUnsignedLong. Otherwise the int and long
	 * arrays are copied at 4 and 8 bytes per element.
	 */
	public static void blockCopy(int[] array, boolean isUShortSource, int sourceIndex, long[] destinationArray, boolean isUintDest, int destinationIndex, int length)
	{
		if (isUShortSource && isUintDest)
		{
			int[] dest = Arrays.stream(destinationArray).mapToInt(i -> (int)i).toArray();
			ArraySupport.blockCopy(intArrayToShortArray(array), sourceIndex, dest, destinationIndex, length);
			long[] longArray = Arrays.stream(dest).mapToLong(Integer::toUnsignedLong).toArray();
			System.arraycopy(longArray, 0, destinationArray, 0, longArray.length);
		}
		else
		{
			ArraySupport.blockCopy(array, sourceIndex, destinationArray, destinationIndex, length);
		}
	}
	
	/**
	 * With both flags set, the source is read as 32-bit ints and the destination as 16-bit shorts,
	 * and the shorts are widened back by sign extension. Otherwise the long and int arrays are
	 * copied at their full widths.
	 */
	public static void blockCopy(long[] array, boolean isUintSource, int sourceIndex, int[] destinationArray, boolean isUshortDest, int destinationIndex, int length)
	{
		if (isUintSource && isUshortDest)
		{
			short[] inShort = intArrayToShortArray(destinationArray);
			ArraySupport.blockCopy(Arrays.stream(array).mapToInt(i -> (int)i).toArray(), sourceIndex, inShort, destinationIndex, length);
			int[] fromShort = shortArrayToIntArray(inShort);
			System.arraycopy(fromShort, 0, destinationArray, 0, fromShort.length);
		}
		else
		{
			ArraySupport.blockCopy(array, sourceIndex, destinationArray, destinationIndex, length);
		}
	}
	
	// Copies raw bytes between arrays, reinterpreting element types in native byte order.
	public static void blockCopy(Object array, int sourceIndex, Object destinationArray, int destinationIndex, int length)
	{
		// Byte copier that every other blockCopy overload reaches. For a pair of primitive array
		// types, the source is encoded to native-order bytes. The destination is encoded too, so
		// bytes outside the copied range keep their values. System.arraycopy then moves length
		// bytes from byte offset sourceIndex to byte offset destinationIndex, and the destination
		// bytes are decoded into a new typed array that overwrites the caller's destination.
		// Example: int[]{1} into a zeroed short[2] with offsets 0 and length 4 gives {1,0} on a
		// little-endian platform.
		if (array instanceof int[] && destinationArray instanceof byte[])
		{
			// A byte destination needs no decoding, so the encoded source bytes go straight into
			// it.
			System.arraycopy(intArrayToByteArray((int[])array), sourceIndex, destinationArray, destinationIndex, length);
		}
		else if (array instanceof int[] && destinationArray instanceof short[])
		{
			byte[] destArray = shortArrayToByteArray((short[])destinationArray);
			System.arraycopy(intArrayToByteArray((int[])array), sourceIndex, destArray, destinationIndex, length);
			// The decoded length is the image length divided by the element size, which equals the
			// original destination length, so the final arraycopy overwrites the whole
			// destination.
			short[] newDestArray = new short[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asShortBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof int[] && destinationArray instanceof long[])
		{
			byte[] destArray = longArrayToByteArray((long[])destinationArray);
			System.arraycopy(intArrayToByteArray((int[])array), sourceIndex, destArray, destinationIndex, length);
			long[] newDestArray = new long[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asLongBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof int[] && destinationArray instanceof float[])
		{
			byte[] destArray = floatArrayToByteArray((float[])destinationArray);
			System.arraycopy(intArrayToByteArray((int[])array), sourceIndex, destArray, destinationIndex, length);
			float[] newDestArray = new float[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asFloatBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof int[] && destinationArray instanceof double[])
		{
			byte[] destArray = doubleArrayToByteArray((double[])destinationArray);
			System.arraycopy(intArrayToByteArray((int[])array), sourceIndex, destArray, destinationIndex, length);
			double[] newDestArray = new double[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asDoubleBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof int[] && destinationArray instanceof char[])
		{
			byte[] destArray = charArrayToByteArray((char[])destinationArray);
			System.arraycopy(intArrayToByteArray((int[])array), sourceIndex, destArray, destinationIndex, length);
			char[] newDestArray = new char[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asCharBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof int[] && destinationArray instanceof boolean[])
		{
			// For a boolean destination only the source is encoded. Each source byte becomes one
			// boolean, nonzero meaning true, and offsets count those bytes; the destination is
			// written directly with no encode-decode pass.
			boolean[] sourceArray = byteArrayToBoolArray(intArrayToByteArray((int[])array));
			System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
		}
		else if (array instanceof byte[] && destinationArray instanceof int[])
		{
			// A byte source is already bytes, so it is the copy source itself; on a little-endian
			// platform, bytes {1,0,0,0} copied at offset 0 into an int[1] give {1}.
			byte[] destArray = intArrayToByteArray((int[])destinationArray);
			System.arraycopy(array, sourceIndex, destArray, destinationIndex, length);
			int[] newDestArray = new int[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asIntBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof byte[] && destinationArray instanceof short[])
		{
			byte[] destArray = shortArrayToByteArray((short[])destinationArray);
			System.arraycopy(array, sourceIndex, destArray, destinationIndex, length);
			short[] newDestArray = new short[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asShortBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof byte[] && destinationArray instanceof long[])
		{
			byte[] destArray = longArrayToByteArray((long[])destinationArray);
			System.arraycopy(array, sourceIndex, destArray, destinationIndex, length);
			long[] newDestArray = new long[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asLongBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof byte[] && destinationArray instanceof float[])
		{
			byte[] destArray = floatArrayToByteArray((float[])destinationArray);
			System.arraycopy(array, sourceIndex, destArray, destinationIndex, length);
			float[] newDestArray = new float[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asFloatBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof byte[] && destinationArray instanceof double[])
		{
			byte[] destArray = doubleArrayToByteArray((double[])destinationArray);
			System.arraycopy(array, sourceIndex, destArray, destinationIndex, length);
			double[] newDestArray = new double[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asDoubleBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof byte[] && destinationArray instanceof char[])
		{
			byte[] destArray = charArrayToByteArray((char[])destinationArray);
			System.arraycopy(array, sourceIndex, destArray, destinationIndex, length);
			char[] newDestArray = new char[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asCharBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof byte[] && destinationArray instanceof boolean[])
		{
			boolean[] sourceArray = byteArrayToBoolArray((byte[])array);
			System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
		}
		else if (array instanceof short[] && destinationArray instanceof int[])
		{
			byte[] destArray = intArrayToByteArray((int[])destinationArray);
			System.arraycopy(shortArrayToByteArray((short[])array), sourceIndex, destArray, destinationIndex, length);
			int[] newDestArray = new int[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asIntBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof short[] && destinationArray instanceof byte[])
		{
			System.arraycopy(shortArrayToByteArray((short[])array), sourceIndex, destinationArray, destinationIndex, length);
		}
		else if (array instanceof short[] && destinationArray instanceof long[])
		{
			byte[] destArray = longArrayToByteArray((long[])destinationArray);
			System.arraycopy(shortArrayToByteArray((short[])array), sourceIndex, destArray, destinationIndex, length);
			long[] newDestArray = new long[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asLongBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof short[] && destinationArray instanceof float[])
		{
			byte[] destArray = floatArrayToByteArray((float[])destinationArray);
			System.arraycopy(shortArrayToByteArray((short[])array), sourceIndex, destArray, destinationIndex, length);
			float[] newDestArray = new float[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asFloatBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof short[] && destinationArray instanceof double[])
		{
			byte[] destArray = doubleArrayToByteArray((double[])destinationArray);
			System.arraycopy(shortArrayToByteArray((short[])array), sourceIndex, destArray, destinationIndex, length);
			double[] newDestArray = new double[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asDoubleBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof short[] && destinationArray instanceof char[])
		{
			byte[] destArray = charArrayToByteArray((char[])destinationArray);
			System.arraycopy(shortArrayToByteArray((short[])array), sourceIndex, destArray, destinationIndex, length);
			char[] newDestArray = new char[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asCharBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof short[] && destinationArray instanceof boolean[])
		{
			boolean[] sourceArray = byteArrayToBoolArray(shortArrayToByteArray((short[])array));
			System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
		}
		else if (array instanceof long[] && destinationArray instanceof int[])
		{
			byte[] destArray = intArrayToByteArray((int[])destinationArray);
			System.arraycopy(longArrayToByteArray((long[])array), sourceIndex, destArray, destinationIndex, length);
			int[] newDestArray = new int[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asIntBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof long[] && destinationArray instanceof short[])
		{
			byte[] destArray = shortArrayToByteArray((short[])destinationArray);
			System.arraycopy(longArrayToByteArray((long[])array), sourceIndex, destArray, destinationIndex, length);
			short[] newDestArray = new short[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asShortBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof long[] && destinationArray instanceof byte[])
		{
			// Long to byte writes the 8-byte native-order encoding straight into the destination,
			// so one long fills 8 destination bytes.
			System.arraycopy(longArrayToByteArray((long[])array), sourceIndex, destinationArray, destinationIndex, length);
		}
		else if (array instanceof long[] && destinationArray instanceof float[])
		{
			byte[] destArray = floatArrayToByteArray((float[])destinationArray);
			System.arraycopy(longArrayToByteArray((long[])array), sourceIndex, destArray, destinationIndex, length);
			float[] newDestArray = new float[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asFloatBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof long[] && destinationArray instanceof double[])
		{
			byte[] destArray = doubleArrayToByteArray((double[])destinationArray);
			System.arraycopy(longArrayToByteArray((long[])array), sourceIndex, destArray, destinationIndex, length);
			double[] newDestArray = new double[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asDoubleBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof long[] && destinationArray instanceof char[])
		{
			byte[] destArray = charArrayToByteArray((char[])destinationArray);
			System.arraycopy(longArrayToByteArray((long[])array), sourceIndex, destArray, destinationIndex, length);
			char[] newDestArray = new char[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asCharBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof long[] && destinationArray instanceof boolean[])
		{
			boolean[] sourceArray = byteArrayToBoolArray(longArrayToByteArray((long[])array));
			System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
		}
		else if (array instanceof float[] && destinationArray instanceof int[])
		{
			byte[] destArray = intArrayToByteArray((int[])destinationArray);
			System.arraycopy(floatArrayToByteArray((float[])array), sourceIndex, destArray, destinationIndex, length);
			int[] newDestArray = new int[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asIntBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof float[] && destinationArray instanceof short[])
		{
			byte[] destArray = shortArrayToByteArray((short[])destinationArray);
			System.arraycopy(floatArrayToByteArray((float[])array), sourceIndex, destArray, destinationIndex, length);
			short[] newDestArray = new short[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asShortBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof float[] && destinationArray instanceof byte[])
		{
			System.arraycopy(floatArrayToByteArray((float[])array), sourceIndex, destinationArray, destinationIndex, length);
		}
		else if (array instanceof float[] && destinationArray instanceof long[])
		{
			byte[] destArray = longArrayToByteArray((long[])destinationArray);
			System.arraycopy(floatArrayToByteArray((float[])array), sourceIndex, destArray, destinationIndex, length);
			long[] newDestArray = new long[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asLongBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof float[] && destinationArray instanceof double[])
		{
			byte[] destArray = doubleArrayToByteArray((double[])destinationArray);
			System.arraycopy(floatArrayToByteArray((float[])array), sourceIndex, destArray, destinationIndex, length);
			double[] newDestArray = new double[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asDoubleBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof float[] && destinationArray instanceof char[])
		{
			byte[] destArray = charArrayToByteArray((char[])destinationArray);
			System.arraycopy(floatArrayToByteArray((float[])array), sourceIndex, destArray, destinationIndex, length);
			char[] newDestArray = new char[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asCharBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof float[] && destinationArray instanceof boolean[])
		{
			boolean[] sourceArray = byteArrayToBoolArray(floatArrayToByteArray((float[])array));
			System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
		}

		else if (array instanceof double[] && destinationArray instanceof int[])
		{
			byte[] destArray = intArrayToByteArray((int[])destinationArray);
			System.arraycopy(doubleArrayToByteArray((double[])array), sourceIndex, destArray, destinationIndex, length);
			int[] newDestArray = new int[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asIntBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof double[] && destinationArray instanceof short[])
		{
			byte[] destArray = shortArrayToByteArray((short[])destinationArray);
			System.arraycopy(doubleArrayToByteArray((double[])array), sourceIndex, destArray, destinationIndex, length);
			short[] newDestArray = new short[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asShortBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof double[] && destinationArray instanceof byte[])
		{
			System.arraycopy(doubleArrayToByteArray((double[])array), sourceIndex, destinationArray, destinationIndex, length);
		}
		else if (array instanceof double[] && destinationArray instanceof long[])
		{
			byte[] destArray = longArrayToByteArray((long[])destinationArray);
			System.arraycopy(doubleArrayToByteArray((double[])array), sourceIndex, destArray, destinationIndex, length);
			long[] newDestArray = new long[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asLongBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof double[] && destinationArray instanceof float[])
		{
			byte[] destArray = floatArrayToByteArray((float[])destinationArray);
			System.arraycopy(doubleArrayToByteArray((double[])array), sourceIndex, destArray, destinationIndex, length);
			float[] newDestArray = new float[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asFloatBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof double[] && destinationArray instanceof char[])
		{
			byte[] destArray = charArrayToByteArray((char[])destinationArray);
			System.arraycopy(doubleArrayToByteArray((double[])array), sourceIndex, destArray, destinationIndex, length);
			char[] newDestArray = new char[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asCharBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof double[] && destinationArray instanceof boolean[])
		{
			boolean[] sourceArray = byteArrayToBoolArray(doubleArrayToByteArray((double[])array));
			System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
		}
		else if (array instanceof char[] && destinationArray instanceof int[])
		{
			byte[] destArray = intArrayToByteArray((int[])destinationArray);
			System.arraycopy(charArrayToByteArray((char[])array), sourceIndex, destArray, destinationIndex, length);
			int[] newDestArray = new int[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asIntBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof char[] && destinationArray instanceof short[])
		{
			byte[] destArray = shortArrayToByteArray((short[])destinationArray);
			System.arraycopy(charArrayToByteArray((char[])array), sourceIndex, destArray, destinationIndex, length);
			short[] newDestArray = new short[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asShortBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof char[] && destinationArray instanceof long[])
		{
			byte[] destArray = longArrayToByteArray((long[])destinationArray);
			System.arraycopy(charArrayToByteArray((char[])array), sourceIndex, destArray, destinationIndex, length);
			long[] newDestArray = new long[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asLongBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof char[] && destinationArray instanceof float[])
		{
			byte[] destArray = floatArrayToByteArray((float[])destinationArray);
			System.arraycopy(charArrayToByteArray((char[])array), sourceIndex, destArray, destinationIndex, length);
			float[] newDestArray = new float[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asFloatBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof char[] && destinationArray instanceof byte[])
		{
			System.arraycopy(charArrayToByteArray((char[])array), sourceIndex, destinationArray, destinationIndex, length);
		}
		else if (array instanceof char[] && destinationArray instanceof double[])
		{
			byte[] destArray = doubleArrayToByteArray((double[])destinationArray);
			System.arraycopy(charArrayToByteArray((char[])array), sourceIndex, destArray, destinationIndex, length);
			double[] newDestArray = new double[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asDoubleBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof char[] && destinationArray instanceof boolean[])
		{
			boolean[] sourceArray = byteArrayToBoolArray(charArrayToByteArray((char[])array));
			System.arraycopy(sourceArray, sourceIndex, destinationArray, destinationIndex, length);
		}
		else if (array instanceof boolean[] && destinationArray instanceof byte[])
		{
			// For booleans into bytes, the destination bytes are turned into booleans, the source
			// booleans are copied in, and the result is re-encoded as 0 or 1.
			boolean[] destArray = byteArrayToBoolArray((byte[])destinationArray);
			System.arraycopy(array, sourceIndex, destArray, destinationIndex, length);
			byte[] newDestArray = boolArrayToByteArray(destArray);
			// Only the written range is copied back, so destination bytes outside it keep their
			// exact original values instead of being turned into 0 or 1 by the round trip.
			System.arraycopy(newDestArray, destinationIndex, destinationArray, destinationIndex, length);
		}
		else if (array instanceof boolean[] && destinationArray instanceof int[])
		{
			// Each source boolean becomes one byte, 1 or 0, before the byte copy into the
			// destination's native-order image.
			byte[] fromBool = boolArrayToByteArray((boolean[])array);
			byte[] destArray = intArrayToByteArray((int[])destinationArray);
			System.arraycopy(fromBool, sourceIndex, destArray, destinationIndex, length);
			int[] newDestArray = new int[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asIntBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof boolean[] && destinationArray instanceof short[])
		{
			byte[] fromBool = boolArrayToByteArray((boolean[])array);
			byte[] destArray = shortArrayToByteArray((short[])destinationArray);
			System.arraycopy(fromBool, sourceIndex, destArray, destinationIndex, length);
			short[] newDestArray = new short[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asShortBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof boolean[] && destinationArray instanceof long[])
		{
			byte[] fromBool = boolArrayToByteArray((boolean[])array);
			byte[] destArray = longArrayToByteArray((long[])destinationArray);
			System.arraycopy(fromBool, sourceIndex, destArray, destinationIndex, length);
			long[] newDestArray = new long[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asLongBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof boolean[] && destinationArray instanceof float[])
		{
			byte[] fromBool = boolArrayToByteArray((boolean[])array);
			byte[] destArray = floatArrayToByteArray((float[])destinationArray);
			System.arraycopy(fromBool, sourceIndex, destArray, destinationIndex, length);
			float[] newDestArray = new float[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asFloatBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof boolean[] && destinationArray instanceof double[])
		{
			byte[] fromBool = boolArrayToByteArray((boolean[])array);
			byte[] destArray = doubleArrayToByteArray((double[])destinationArray);
			System.arraycopy(fromBool, sourceIndex, destArray, destinationIndex, length);
			double[] newDestArray = new double[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asDoubleBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof boolean[] && destinationArray instanceof char[])
		{
			byte[] fromBool = boolArrayToByteArray((boolean[])array);
			byte[] destArray = charArrayToByteArray((char[])destinationArray);
			System.arraycopy(fromBool, sourceIndex, destArray, destinationIndex, length);
			char[] newDestArray = new char[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asCharBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof char[] && destinationArray instanceof char[])
		{
			// Same-type pairs still go through the byte images, so offsets and length count bytes,
			// not elements: for char arrays, sourceIndex 2 and length 2 copy exactly one element,
			// the second.
			byte[] destArray = charArrayToByteArray((char[])destinationArray);
			System.arraycopy(charArrayToByteArray((char[])array), sourceIndex, destArray, destinationIndex, length);
			char[] newDestArray = new char[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asCharBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof short[] && destinationArray instanceof short[])
		{
			byte[] destArray = shortArrayToByteArray((short[])destinationArray);
			System.arraycopy(shortArrayToByteArray((short[])array), sourceIndex, destArray, destinationIndex, length);
			short[] newDestArray = new short[destArray.length / 2];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asShortBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof int[] && destinationArray instanceof int[])
		{
			// For int to int, byte offset 4 with length 4 moves the element at position 1.
			byte[] destArray = intArrayToByteArray((int[])destinationArray);
			System.arraycopy(intArrayToByteArray((int[])array), sourceIndex, destArray, destinationIndex, length);
			int[] newDestArray = new int[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asIntBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof float[] && destinationArray instanceof float[])
		{
			byte[] destArray = floatArrayToByteArray((float[])destinationArray);
			System.arraycopy(floatArrayToByteArray((float[])array), sourceIndex, destArray, destinationIndex, length);
			float[] newDestArray = new float[destArray.length / 4];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asFloatBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof long[] && destinationArray instanceof long[])
		{
			byte[] destArray = longArrayToByteArray((long[])destinationArray);
			System.arraycopy(longArrayToByteArray((long[])array), sourceIndex, destArray, destinationIndex, length);
			long[] newDestArray = new long[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asLongBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else if (array instanceof double[] && destinationArray instanceof double[])
		{
			byte[] destArray = doubleArrayToByteArray((double[])destinationArray);
			System.arraycopy(doubleArrayToByteArray((double[])array), sourceIndex, destArray, destinationIndex, length);
			double[] newDestArray = new double[destArray.length / 8];
			ByteBuffer.wrap(destArray).order(ByteOrder.nativeOrder()).asDoubleBuffer().get(newDestArray);
			System.arraycopy(newDestArray, 0, destinationArray, 0, newDestArray.length);
		}
		else
		{
			// The remaining pairs include byte to byte and boolean to boolean, where one element
			// is one byte so element and byte offsets coincide, and reference arrays, which
			// System.arraycopy copies element by element.
			System.arraycopy(array, sourceIndex, destinationArray, destinationIndex, length);
		}
	}
	
	/**
	 * The argument order is array, value, index, unlike Array.set's array, index, value. Array.set
	 * unwraps a wrapper for a primitive array, so an Integer can be stored into an int[]; a
	 * mismatched type throws IllegalArgumentException and a bad index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static <T> void setValue(Object array,Object arrayValue,int index) throws ClassNotFoundException
	{
		Array.set(array,index,arrayValue);
	}
	
	/**
	 * Maps an element type, matched by its type name, to an array of the matching wrapper class,
	 * so both int and Integer give Integer[], because a primitive array cannot be returned as T[].
	 * Object, String and ArraySupport get arrays of their own class. Types with no branch here,
	 * such as short or long, return null.
	 */
	public static <T>  T[] createInstance(Type elementType, int length) throws Exception
	{
		if (Integer.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(Integer.class, length);
		}
		else if (int.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(Integer.class, length);
		}
		else if (Object.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(Object.class, length);
		}
		else if (Float.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(Float.class, length);
		}
		else if (float.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(Float.class, length);
		}
		else if (Double.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(Double.class, length);
		}
		else if (double.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(Double.class, length);
		}
		else if (Character.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(Character.class, length);
		}
		else if (char.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(Character.class, length);
		}
		else if (Boolean.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(Boolean.class, length);
		}
		else if (boolean.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(Boolean.class, length);
		}
		else if (byte.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(Byte.class, length);
		}
		else if (Byte.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(Byte.class, length);
		}
		else if (String.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(String.class, length);
		}
		else if (ArraySupport.class.getTypeName() == elementType.getTypeName())
		{
			return (T[])Array.newInstance(ArraySupport.class, length);
		}
		return null;
	}
	
	/**
	 * Reverses the entire array in place; Array.getLength runs first, so a null or non-array
	 * argument makes it throw.
	 */
	public static void reverse(Object array) throws Exception
	{
		reverse(array, 0, Array.getLength(array));
	}
	
	/**
	 * Swaps elements from both ends of the range [index, index + length) toward the middle and
	 * stops when the two positions meet, so the middle element of an odd range stays put. Example:
	 * {1,2,3,4,5} with index 1 and length 3 swaps positions 1 and 3, giving {1,4,3,2,5}. A length
	 * of 0 or 1 leaves j no greater than i, so nothing changes.
	 */
	public static <T> void reverse(Object array, int index, int length) throws Exception
	{
		if (array.getClass().isArray())
		{
			int i = index;
			int j = index + length - 1;
			int temp;
			if (array instanceof int[])
			{
				int[] OrignalArray = (int[])array;
				for (; i < j; i++, j--)
				{
					temp = OrignalArray[i];
					OrignalArray[i] = OrignalArray[j];
					OrignalArray[j] = temp;
				}
			}
			else if (array instanceof byte[])
			{
				byte[] OrignalArray = (byte[])array;
				for (; i < j; i++, j--)
				{
					byte temp1 = OrignalArray[i];
					OrignalArray[i] = OrignalArray[j];
					OrignalArray[j] = temp1;
				}
			}
			else if (array instanceof short[])
			{
				short[] OrignalArray = (short[])array;
				for (; i < j; i++, j--)
				{
					short temp2 = OrignalArray[i];
					OrignalArray[i] = OrignalArray[j];
					OrignalArray[j] = temp2;
				}
			}
			else if (array instanceof char[])
			{
				char[] OrignalArray = (char[])array;
				for (; i < j; i++, j--)
				{
					char temp3 = OrignalArray[i];
					OrignalArray[i] = OrignalArray[j];
					OrignalArray[j] = temp3;
				}
			}
			else if (array instanceof long[])
			{
				long[] OrignalArray = (long[])array;
				for (; i < j; i++, j--)
				{
					long temp4 = OrignalArray[i];
					OrignalArray[i] = OrignalArray[j];
					OrignalArray[j] = temp4;
				}
			}
			else if (array instanceof float[])
			{
				float[] OrignalArray = (float[])array;
				for (; i < j; i++, j--)
				{
					float temp5 = OrignalArray[i];
					OrignalArray[i] = OrignalArray[j];
					OrignalArray[j] = temp5;
				}
			}
			else if (array instanceof double[])
			{
				double[] OrignalArray = (double[])array;
				for (; i < j; i++, j--)
				{
					double temp6 = OrignalArray[i];
					OrignalArray[i] = OrignalArray[j];
					OrignalArray[j] = temp6;
				}
			}
			else if (array instanceof String[])
			{
				String[] OrignalArray = (String[])array;
				for (; i < j; i++, j--)
				{
					String temp7 = OrignalArray[i];
					OrignalArray[i] = OrignalArray[j];
					OrignalArray[j] = temp7;
				}
			}
			else
			{
				T[] OrignalArray = (T[])array;
				for (; i < j; i++, j--)
				{
					T temp8 = OrignalArray[i];
					OrignalArray[i] = OrignalArray[j];
					OrignalArray[j] = temp8;
				}
			}
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Array.get boxes primitive elements, so an int[] slot comes back as an Integer.
	 */
	static public Object getValue(Object array, int index)
	{	
		return Array.get(array, index);		
	}
	
	/**
	 * The long index is narrowed with an int cast before the lookup.
	 */
	static public Object getValue(Object array, long index)
	{
		return Array.get(array, (int)index);
	}
	
	/**
	 * Instance method that returns false unconditionally, reporting arrays handled by this class
	 * as writable.
	 */
	public boolean getIsReadOnly()
	{
		return false;
	}
	
	/**
	 * Copies the whole source into the destination starting at index. A destination of the same
	 * primitive type uses System.arraycopy through copy; any other destination goes through
	 * copyMismatchData, which converts each element. Object[] sources go straight to
	 * System.arraycopy, so an incompatible destination throws ArrayStoreException. Example:
	 * int[]{1,2} into a zeroed long[4] at index 1 gives {0,1,2,0}.
	 */
	public static <T> void copyTo(Object sourceArray, Object destinationArray, int index) throws Exception
	{
		if (sourceArray instanceof int[])
		{
			int[] tempArray = (int[])sourceArray;
			if (destinationArray instanceof int[])
				copy(sourceArray, 0, destinationArray, index, tempArray.length);
			else
				copyMismatchData(tempArray, 0, destinationArray, index, tempArray.length);

		}
		else if (sourceArray instanceof byte[])
		{
			byte[] tempArray = (byte[])sourceArray;
			if (destinationArray instanceof byte[])
				copy(sourceArray, 0, destinationArray, index, tempArray.length);
			else
				copyMismatchData(tempArray, 0, destinationArray, index, tempArray.length);
		}
		else if (sourceArray instanceof short[])
		{
			short[] tempArray = (short[])sourceArray;
			if (destinationArray instanceof short[])
				copy(sourceArray, 0, destinationArray, index, tempArray.length);
			else
				copyMismatchData(tempArray, 0, destinationArray, index, tempArray.length);
		}
		else if (sourceArray instanceof char[])
		{
			char[] tempArray = (char[])sourceArray;
			if (destinationArray instanceof char[])
				copy(sourceArray, 0, destinationArray, index, tempArray.length);
			else
				copyMismatchData(tempArray, 0, destinationArray, index, tempArray.length);
		}
		else if (sourceArray instanceof long[])
		{
			long[] tempArray = (long[])sourceArray;
			if (destinationArray instanceof long[])
				copy(sourceArray, 0, destinationArray, index, tempArray.length);
			else
				copyMismatchData(tempArray, 0, destinationArray, index, tempArray.length);
		}
		else if (sourceArray instanceof float[])
		{
			float[] tempArray = (float[])sourceArray;
			if (destinationArray instanceof float[])
				copy(sourceArray, 0, destinationArray, index, tempArray.length);
			else
				copyMismatchData(tempArray, 0, destinationArray, index, tempArray.length);
		}
		else if (sourceArray instanceof double[])
		{
			double[] tempArray = (double[])sourceArray;
			if (destinationArray instanceof double[])
				copy(sourceArray, 0, destinationArray, index, tempArray.length);
			else
				copyMismatchData(tempArray, 0, destinationArray, index, tempArray.length);
		}
		else if (sourceArray instanceof Object[])
		{
			T[] tempArray = (T[])sourceArray;
			copy(sourceArray, 0, destinationArray, index, tempArray.length);
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	
	/**
	 * Widens each byte as unsigned, so (byte)-1 lands as 255 in int, short, char, long, float or
	 * double destinations. copyTo passes srcIndex 0 and the full source length, so the loop copies
	 * every source element to destIndex onward. A byte destination gets the bytes unchanged. An
	 * Object[] destination receives boxed Byte values and throws ArrayStoreException if its
	 * element type cannot hold a Byte.
	 */
	private static void copyMismatchData(byte[] srcArray, int srcIndex, Object destArray, int destIndex, int length) throws Exception
	{
		if (destArray instanceof int[])
		{
			int[] tempArray = (int[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = Byte.toUnsignedInt(srcArray[i]);
			}
		}
		else if (destArray instanceof byte[])
		{
			byte[] tempArray = (byte[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof short[])
		{
			short[] tempArray = (short[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (short)(Byte.toUnsignedInt(srcArray[i]));
			}
		}
		else if (destArray instanceof char[])
		{
			char[] tempArray = (char[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (char)(Byte.toUnsignedInt(srcArray[i]));
			}
		}
		else if (destArray instanceof long[])
		{
			long[] tempArray = (long[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = Byte.toUnsignedInt(srcArray[i]);
			}
		}
		else if (destArray instanceof float[])
		{
			float[] tempArray = (float[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = Byte.toUnsignedInt(srcArray[i]);
			}
		}
		else if (destArray instanceof double[])
		{
			double[] tempArray = (double[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = Byte.toUnsignedInt(srcArray[i]);
			}
		}
		else if (destArray instanceof Object[])
		{
			Object[] tempArray = (Object[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else
		{
			// Destinations not handled above, such as boolean[], raise a plain Exception whose
			// message is the class name as text, not a real ArrayStoreException, so a catch for
			// ArrayStoreException will not see it.
			throw new Exception("java.lang.ArrayStoreException");
		}
	}
	
	/**
	 * Converts ints with Java casts. Narrowing keeps the low bits, so 300 becomes 44 as a byte and
	 * -1 becomes 65535 as a char; widening to long or double is exact, while float may round large
	 * values. Object[] destinations receive boxed Integer values.
	 */
	private static void copyMismatchData(int[] srcArray, int srcIndex, Object destArray, int destIndex, int length) throws Exception
	{
		if (destArray instanceof int[])
		{
			int[] tempArray = (int[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof byte[])
		{
			byte[] tempArray = (byte[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (byte)srcArray[i];
			}
		}
		else if (destArray instanceof short[])
		{
			short[] tempArray = (short[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (short)srcArray[i];
			}
		}
		else if (destArray instanceof char[])
		{
			char[] tempArray = (char[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (char)srcArray[i];
			}
		}
		else if (destArray instanceof long[])
		{
			long[] tempArray = (long[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof float[])
		{
			float[] tempArray = (float[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof double[])
		{
			double[] tempArray = (double[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof Object[])
		{
			Object[] tempArray = (Object[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else
		{
			throw new Exception("java.lang.ArrayStoreException");
		}
	}
	
	/**
	 * Short sources are sign-extended when widened, so -1 stays -1 in int, long, float or double.
	 * Narrowing to byte keeps the low 8 bits, and a char cast reinterprets the 16 bits, turning -1
	 * into 65535.
	 */
	private static void copyMismatchData(short[] srcArray, int srcIndex, Object destArray, int destIndex, int length) throws Exception
	{
		if (destArray instanceof int[])
		{
			int[] tempArray = (int[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof byte[])
		{
			byte[] tempArray = (byte[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (byte)srcArray[i];
			}
		}
		else if (destArray instanceof short[])
		{
			short[] tempArray = (short[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof char[])
		{
			char[] tempArray = (char[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (char)srcArray[i];
			}
		}
		else if (destArray instanceof long[])
		{
			long[] tempArray = (long[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof float[])
		{
			float[] tempArray = (float[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof double[])
		{
			double[] tempArray = (double[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof Object[])
		{
			Object[] tempArray = (Object[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else
		{
			throw new Exception("java.lang.ArrayStoreException");
		}
	}
	
	/**
	 * Char sources widen as unsigned 16-bit values, so the char 65535 becomes 65535 in int, long,
	 * float or double, but -1 when cast to short; a byte cast keeps the low 8 bits.
	 */
	private static void copyMismatchData(char[] srcArray, int srcIndex, Object destArray, int destIndex, int length) throws Exception
	{
		if (destArray instanceof int[])
		{
			int[] tempArray = (int[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof byte[])
		{
			byte[] tempArray = (byte[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (byte)srcArray[i];
			}
		}
		else if (destArray instanceof short[])
		{
			short[] tempArray = (short[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (short)srcArray[i];
			}
		}
		else if (destArray instanceof char[])
		{
			char[] tempArray = (char[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof long[])
		{
			long[] tempArray = (long[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof float[])
		{
			float[] tempArray = (float[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof double[])
		{
			double[] tempArray = (double[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof Object[])
		{
			Object[] tempArray = (Object[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else
		{
			throw new Exception("java.lang.ArrayStoreException");
		}
	}
	
	/**
	 * Long sources narrow by keeping the low bits, so 4294967297 becomes 1 as an int; conversion
	 * to float or double rounds values beyond their exact range.
	 */
	private static void copyMismatchData(long[] srcArray, int srcIndex, Object destArray, int destIndex, int length) throws Exception
	{
		if (destArray instanceof int[])
		{
			int[] tempArray = (int[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (int)srcArray[i];
			}
		}
		else if (destArray instanceof byte[])
		{
			byte[] tempArray = (byte[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (byte)srcArray[i];
			}
		}
		else if (destArray instanceof short[])
		{
			short[] tempArray = (short[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (short)srcArray[i];
			}
		}
		else if (destArray instanceof char[])
		{
			char[] tempArray = (char[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (char)srcArray[i];
			}
		}
		else if (destArray instanceof long[])
		{
			long[] tempArray = (long[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof float[])
		{
			float[] tempArray = (float[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof double[])
		{
			double[] tempArray = (double[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof Object[])
		{
			Object[] tempArray = (Object[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else
		{
			throw new Exception("java.lang.ArrayStoreException");
		}
	}
	
	/**
	 * Float sources convert to integral types by Java's rule: truncation toward zero, NaN to 0 and
	 * saturation at the int range, then further narrowing for byte, short and char. So 300.7f
	 * becomes 300 as an int and 44 as a byte; long targets truncate the same way within the long
	 * range.
	 */
	private static void copyMismatchData(float[] srcArray, int srcIndex, Object destArray, int destIndex, int length) throws Exception
	{
		if (destArray instanceof int[])
		{
			int[] tempArray = (int[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (int)srcArray[i];
			}
		}
		else if (destArray instanceof byte[])
		{
			byte[] tempArray = (byte[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (byte)srcArray[i];
			}
		}
		else if (destArray instanceof short[])
		{
			short[] tempArray = (short[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (short)srcArray[i];
			}
		}
		else if (destArray instanceof char[])
		{
			char[] tempArray = (char[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (char)srcArray[i];
			}
		}
		else if (destArray instanceof long[])
		{
			long[] tempArray = (long[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (long)srcArray[i];
			}
		}
		else if (destArray instanceof float[])
		{
			float[] tempArray = (float[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof double[])
		{
			double[] tempArray = (double[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof Object[])
		{
			Object[] tempArray = (Object[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else
		{
			throw new Exception("java.lang.ArrayStoreException");
		}
	}
	
	/**
	 * Double sources follow the same rules as float sources, and float targets are rounded to the
	 * nearest float; -2.9 becomes -2 in an int, long, short or byte target.
	 */
	private static void copyMismatchData(double[] srcArray, int srcIndex, Object destArray, int destIndex, int length) throws Exception
	{
		if (destArray instanceof int[])
		{
			int[] tempArray = (int[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (int)srcArray[i];
			}
		}
		else if (destArray instanceof byte[])
		{
			byte[] tempArray = (byte[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (byte)srcArray[i];
			}
		}
		else if (destArray instanceof short[])
		{
			short[] tempArray = (short[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (short)srcArray[i];
			}
		}
		else if (destArray instanceof char[])
		{
			char[] tempArray = (char[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (char)srcArray[i];
			}
		}
		else if (destArray instanceof long[])
		{
			long[] tempArray = (long[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (long)srcArray[i];
			}
		}
		else if (destArray instanceof float[])
		{
			float[] tempArray = (float[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = (float)srcArray[i];
			}
		}
		else if (destArray instanceof double[])
		{
			double[] tempArray = (double[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else if (destArray instanceof Object[])
		{
			Object[] tempArray = (Object[])destArray;

			for (int i = srcIndex; i < length; i++, destIndex++)
			{
				tempArray[destIndex] = srcArray[i];
			}
		}
		else
		{
			throw new Exception("java.lang.ArrayStoreException");
		}
	}
	
	/**
	 * Unlike the int-index overload, every source type goes straight to System.arraycopy through
	 * copy, with no per-element conversion, so the source and destination types must match or
	 * ArrayStoreException is thrown. index is narrowed to int first.
	 */
	public static <T> void copyTo(Object sourceArray, Object destinationArray, long index) throws Exception
	{
		if (sourceArray.getClass().isArray())
		{
			if (sourceArray instanceof int[])
			{
				int[] tempArray = (int[])sourceArray;
				copy(sourceArray, 0, destinationArray, (int)index, tempArray.length);
			}
			else if (sourceArray instanceof byte[])
			{
				byte[] tempArray = (byte[])sourceArray;
				copy(sourceArray, 0, destinationArray, (int)index, tempArray.length);
			}
		else if(sourceArray instanceof short[])
		{
			short[] tempArray = (short[])sourceArray;
			copy(sourceArray, 0, destinationArray, (int)index, tempArray.length);
		}
		else if (sourceArray instanceof char[])
		{
			char[] tempArray = (char[])sourceArray;
			copy(sourceArray, 0, destinationArray, (int)index, tempArray.length);
		}
		else if (sourceArray instanceof long[])
		{
			long[] tempArray = (long[]) sourceArray;
			copy(sourceArray, 0, destinationArray, (int)index, tempArray.length);
		}
		else if (sourceArray instanceof float[])
		{
			float[] tempArray = (float[]) sourceArray;
			copy(sourceArray, 0, destinationArray, (int)index, tempArray.length);
		}
		else if (sourceArray instanceof double[])
		{
			double[] tempArray = (double[]) sourceArray;
			copy(sourceArray, 0, destinationArray, (int)index, tempArray.length);
		}
		else if (sourceArray instanceof Object[])
		{
			T[] tempArray = (T[])sourceArray;
			copy(sourceArray, 0, destinationArray, (int)index, tempArray.length);
		}
		}
		else
		{
			throw new Exception("This is not an array");
		}
	}
	  
	/**
	 * Casts to Object[], so the argument must be an array of references, which includes any
	 * two-dimensional array. Dimension 0 gives the outer length minus one, and any other dimension
	 * uses getLength's first-row length, so a 3 by 4 array yields 2 and 3.
	 */
	public static int getUpperBound(Object sourceArray, int dimension)
	{
		Object[] objects = (Object[])sourceArray;
		return (dimension == 0 ? objects.length : getLength(sourceArray, dimension)) - 1;
	}
	
	/**
	 * Counts the '[' characters in the class's type name: int[][] has the name "int[][]", 7
	 * characters, and 5 once the brackets are removed, so its rank is 2; a non-array object has
	 * rank 0.
	 */
	public static int getRank(Object array)
	{
		return (array.getClass().getTypeName()).length() - array.getClass().getTypeName().replaceAll("\\[", "").length();
	}
	
	/**
	 * Handles only arrays whose runtime type is a two-dimensional array; the Object[][] test also
	 * accepts deeper reference arrays. Rank 0 returns the outer length and any other rank returns
	 * the length of row 0, so rows after the first are never consulted in a jagged array. An empty
	 * outer array makes any nonzero rank throw ArrayIndexOutOfBoundsException.
	 */
	public static int getLength(Object array, int rank)
	{
		if (array instanceof Object[][])
		{
			if (rank == 0)
			{
				return ((Object[][])array).length;
			}
			else
			{
				return ((Object[][])array)[0].length;
			}
		}
		else if (array instanceof boolean[][])
		{
			if (rank == 0)
			{
				return ((boolean[][])array).length;
			}
			else
			{
				return ((boolean[][])array)[0].length;
			}
			
		}
		else if (array instanceof byte[][])
		{
			if (rank == 0)
			{
				return ((byte[][])array).length;
			}
			else
			{
				return ((byte[][])array)[0].length;
			}
		}
		else if (array instanceof char[][])
		{
		
			if (rank == 0)
			{
				return ((char[][])array).length;
			}
			else
			{
				return ((char[][])array)[0].length;
			}
		}
		else if (array instanceof short[][])
		{
			if (rank == 0)
			{
				return ((short[][])array).length;
			}
			else
			{
				return ((short[][])array)[0].length;
			}
		}
		else if (array instanceof int[][])
		{
			if (rank == 0)
			{
				return ((int[][])array).length;
			}
			else
			{
				return ((int[][])array)[0].length;
			}
		}
		else if (array instanceof long[][])
		{
			if (rank == 0)
			{
				return ((long[][])array).length;
			}
			else
			{
				return ((long[][])array)[0].length;
			}
		}
		else if (array instanceof float[][])
		{
			if (rank == 0)
			{
				return ((float[][])array).length;
			}
			else
			{
				return ((float[][])array)[0].length;
			}
		}
		else if (array instanceof double[][])
		{
			if (rank == 0)
			{
				return ((double[][])array).length;
			}
			else
			{
				return ((double[][])array)[0].length;
			}
		}
		else if(array==null)
		{
			throw new NullPointerException();
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Array.newInstance keeps primitive component types, so int.class yields an int[], unlike the
	 * Type overload, which maps primitives to wrapper arrays; a negative length throws
	 * NegativeArraySizeException.
	 */
	public static Object createInstance(Class<?> m_tKeyType, int lenght)
	{
		return Array.newInstance(m_tKeyType, lenght);
	}
}
