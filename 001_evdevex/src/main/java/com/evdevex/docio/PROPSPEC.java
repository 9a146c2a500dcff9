/*
 * Plain holder of two IntPtrSupport values, with a factory that fills one- or two-dimensional
 * arrays with new instances so that no slot starts out null, and a shallow copy method.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.IntPtrSupport;

class PROPSPEC {
	public IntPtrSupport ulKind;

	public IntPtrSupport propid;

	/**
	 * Returns a length-by-optionalParameterCount PROPSPEC[][] when the count is nonzero and a
	 * PROPSPEC[] otherwise; for example, (3, 2) gives 3 rows of 2 new objects and (3, 0) gives 3
	 * objects.
	 */
	static Object intializeStructArray(int length, int optionalParameterCount)
			throws Exception {
		if (optionalParameterCount != 0) {
			PROPSPEC[][] propVar2DimensionArr = new PROPSPEC[length][optionalParameterCount];

			for (int row = 0; row < length; row++) {
				for (int column = 0; column < optionalParameterCount; column++) {
					propVar2DimensionArr[row][column] = new PROPSPEC();
				}
			}
			return propVar2DimensionArr;
		} else // For Single Dimensional array
		{
			PROPSPEC[] propVarArr = new PROPSPEC[length];

			for (int i = 0; i < length; i++) {
				propVarArr[i] = new PROPSPEC();
			}

			return propVarArr;

		}
	}

	public PROPSPEC clone() {
		try {
			PROPSPEC propspec = new PROPSPEC();
			// Assignment copies references, so the copy and the source share the same
			// IntPtrSupport objects.
			propspec.ulKind = this.ulKind;
			propspec.propid = this.propid;
			return propspec;
		} catch (Exception ex) {
			return null;
		}
	}
}
