/*
 * Abstract base that stores the owning math entity; subclasses can rebind it with setOwner and
 * clear it with close.
 */
package com.evdevex.docio;

abstract class MathOwnerHolder implements IOfficeMathEntity
{
	IOfficeMathEntity m_owner;

	public IOfficeMathEntity getOwnerMathEntity() throws Exception
	{
		return m_owner;
	}

	MathOwnerHolder(IOfficeMathEntity owner) throws Exception
	{
		m_owner = owner;
	}

	void setOwner(IOfficeMathEntity owner) throws Exception
	{
		m_owner = owner;
	}

	void close() throws Exception
	{
		m_owner = null;
	}
}
