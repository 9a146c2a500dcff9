/*
 * Sorted key-value container backed by CompoundTypedSortedListEx. It records the key and value
 * Class objects given to its constructor and returns them from getTKeyType and getTValueType.
 */
package com.evdevex.docio;

class SortedDictionary<TKey extends Comparable, TValue> extends CompoundTypedSortedListEx<TKey, TValue>
{
	private Class<?> _tKeyType;
	private Class<?> _tValueType;
    public SortedDictionary(Class<?> tKeyType, Class<?> tValueType) throws Exception
    {
    	super(tKeyType, tValueType);
    	_tKeyType = tKeyType;
		_tValueType = tValueType;
    }
    
    @Override
  	public Class<?> getTKeyType()
  	{
  		return _tKeyType;
  	}
  
  	@Override
  	public Class<?> getTValueType()
  	{
  		return _tValueType;
  	}
}
