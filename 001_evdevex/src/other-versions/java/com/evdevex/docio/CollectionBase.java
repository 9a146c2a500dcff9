/*
 * Generic base that records the element class given at construction. It also provides a static
 * helper that builds names of the form prefix plus number. The helper scans the names already
 * present in any number of collections and picks a number above all of them.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.ICollectionSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.lang.reflect.Array;

class CollectionBase<T>
{
		/**
		 * T is erased at run time, so this field is the only runtime record of the element type
		 * here, returned by getTType.
		 */
		private Class _tType;

		public CollectionBase(Class tType) throws Exception {
			_tType = tType;
		}

		/**
		 * Builds a name from the upper-cased prefix and the next free number
		 * among the names already present in the given collections.
		 */
		static String generateDefaultName(String strStart, ICollectionSupport...arrCollections) throws Exception
		{
			// The prefix is upper-cased both for matching and for the result, so "tbl" yields
			// names like "TBL3". With no matching names, the result is "TBL1".
			strStart = strStart.toUpperCase();
			int max = 1;
			int iStartLength = strStart.length();
			int len = Array.getLength(arrCollections);
			for (int j = 0; j < len; j++) {
				ICollectionSupport namesCollection = arrCollections[j];
				for (Object objItem : namesCollection)
				{
					Object obj = objItem;
					String strName;
					if (obj instanceof INamedObject)
						strName = ((INamedObject)obj).getName();
					else
						strName = obj.toString();

					// Only the text after the prefix is parsed. With names "TBL1", "TBL4" and
					// "Other", the numbers 1 and 4 raise max to 5, giving "TBL5". Suffixes that do
					// not parse, such as "TBLx", are ignored.
					if (StringSupport.startsWith(strName, strStart))
					{
						String strNumber = StringSupport.subString(strName, iStartLength, strName.length() - iStartLength);
						OutSupport<Double> doubleValueOut = new OutSupport<Double>(Double.class);
						if (DoubleSupport.tryParse(strNumber, NumberStyles.Integer, null, doubleValueOut)) {
							double doubleValue = doubleValueOut.getValue();
							max = Math.max((int)doubleValue + 1, max);
						} else {
							doubleValueOut.getValue().doubleValue();
							// A name equal to the bare prefix bumps max by one each time it
							// appears, so two such names add two.
							if (ObjectSupport.equals(strNumber, "")) {
								max++;
							}
						}
					}
				}
			}

			// The result is the upper-cased prefix followed by max in decimal.
			return StringSupport.concat(strStart, Int32Support.toString(max));
		}

		public Class getTType() {
			return _tType;
		}
}
