/*
 * Holds a matrix column count and horizontal alignment tied to an owning math entity through the
 * base class; clone copies both values and rebinds the copy to the given owner.
 */
package com.evdevex.docio;

class MatrixColumnProperties extends MathOwnerHolder implements Cloneable
{
	private int m_count;
	/**
	 * Defaults to the alignment for value 0.
	 */
	private MathHorizontalAlignment m_alignment = MathHorizontalAlignment.valueOf(0);

	int getCount() throws Exception
	{
		return m_count;
	}

	int setCount(int value) throws Exception
	{
		m_count = value;
		return value;
	}

	MathHorizontalAlignment getAlignment() throws Exception
	{
		return m_alignment;
	}

	MathHorizontalAlignment setAlignment(MathHorizontalAlignment value) throws Exception
	{
		m_alignment = value;
		return value;
	}

	MatrixColumnProperties(IOfficeMathEntity owner) throws Exception
	{
		super(owner);
	}

	MatrixColumnProperties clone(IOfficeMathEntity owner) throws Exception
	{
		MatrixColumnProperties clone;
		// The shallow field copy shares the alignment instance, and setOwner then replaces the
		// copied owner.
		clone = (MatrixColumnProperties)super.clone();
		clone.setOwner(owner);
		return clone;
	}

	void close() throws Exception
	{
		super.close();
	}
}
