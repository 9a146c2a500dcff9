package com.evdevex.docio;

/**
 * Represents Matrix in MathML Class
 */
class OfficeMathMatrix extends OfficeMathFunctionBase implements IOfficeMathMatrix, java.lang.Cloneable
{
	/** 
	 * Row Spacing property key.
	 * 
	 */
	final static short RowSpacingKey = 0x001B;

	/** 
	 * Row Spacing Rule property key.
	 * 
	 */
	final static short RowSpacingRuleKey = 0x001C;

	/** 
	 * Vertical Align property key.
	 * 
	 */
	final static short MatrixAlignKey = 0x0021;

	/** 
	 * Column Width property key.
	 * 
	 */
	final static short ColumnWidthKey = 0x0022;

	/** 
	 * Column Spacing Rule property key.
	 * 
	 */
	final static short ColumnSpacingRuleKey = 0x0023;

	/** 
	 * Column Spacing property key.
	 * 
	 */
	final static short ColumnSpacingKey = 0x0024;

	/** 
	 * Hide Placeholders property key.
	 * 
	 */
	final static short PlaceHoldHiddenKey = 0x0025;

	/** 
	 * Rows collection.
	 * 
	 */
	OfficeMathMatrixRows m_mathMatrixRows;

	/** 
	 * Columns collection.
	 * 
	 */
	OfficeMathMatrixColumns m_mathMatrixColumns;

	/** 
	 * Dictionary of properties.
	 * 
	 */
	private com.evdevex.javahelper.system.collections.generic.DictionarySupport<Integer, Object> m_propertiesHash;

	/** 
	 * List of column properties.
	 * 
	 */
	private com.evdevex.javahelper.system.collections.generic.ListSupport<MatrixColumnProperties> m_columnProperties;

	/** 
	 * Control Or Run Properties container
	 * 
	 */
	IOfficeRunFormat m_controlProperties;
	/** 
	 * Gets vertical alignment of matrix
	 * 
	 * <returns>Alignment of an argument</returns>
	 * 
	 */
	public MathVerticalAlignment getVerticalAlignment() throws Exception
	{
		// The stored value, or the default of 0 when none is set, is converted through valueOf.
		return MathVerticalAlignment.valueOf(getPropertyValue(MatrixAlignKey));
	}

	public MathVerticalAlignment setVerticalAlignment(MathVerticalAlignment value) throws Exception
	{
		setPropertyValue(MatrixAlignKey, value);
		return value;
	}

	/** 
	 * Gets width of a column in a matrix.
	 * 
	 */
	public float getColumnWidth() throws Exception
	{
		return (Float)com.evdevex.javahelper.system.ObjectSupport.ObjectToPrimitive(getPropertyValue(ColumnWidthKey), "float");
	}

	public float setColumnWidth(float value) throws Exception
	{
		// The bounds are inclusive. A rejected value throws before anything is stored, so the
		// previous width stays.
		if ((value < 0) || (value > 1584))
		{
			throw new com.evdevex.javahelper.system.ArgumentException("ColumnWidth must be between 0 pt and 1584 pt.");
		}
		setPropertyValue(ColumnWidthKey, value);
		return value;
	}

	/** 
	 * Gets column spacing rule, which can be at least, Multiple or Exactly.
	 * 
	 * <returns>A numeric value that specifies whitespace spacing.</returns>
	 * 
	 */
	public SpacingRule getColumnSpacingRule() throws Exception
	{
		return SpacingRule.valueOf(getPropertyValue(ColumnSpacingRuleKey));
	}

	public SpacingRule setColumnSpacingRule(SpacingRule value) throws Exception
	{
		setPropertyValue(ColumnSpacingRuleKey, value);
		return value;
	}

	/** 
	 * Retrieves a list of all columns in the specified Matrix.
	 * 
	 */
	public IOfficeMathMatrixColumns getColumns() throws Exception
	{
		return m_mathMatrixColumns;
	}

	/** 
	 * Gets spacing between the columns, measured in Multiple and Exactly.
	 * 
	 */
	public float getColumnSpacing() throws Exception
	{
		return (Float)com.evdevex.javahelper.system.ObjectSupport.ObjectToPrimitive(getPropertyValue(ColumnSpacingKey), "float");
	}

	public float setColumnSpacing(float value) throws Exception
	{
		// The range is only enforced when the current rule is Exactly or Multiple; any other rule
		// stores the float unchecked. The rule is read at call time, so set ColumnSpacingRule
		// before ColumnSpacing.
		if (((getColumnSpacingRule().getEnumValue() == SpacingRule.Exactly.getEnumValue()) || (getColumnSpacingRule().getEnumValue() == SpacingRule.Multiple.getEnumValue())) && ((value < 0) || (value > 1584)))
		{
			throw new com.evdevex.javahelper.system.ArgumentException("ColumnSpacing must be between 0 pt and 1584 pt");
		}
		if (getColumnSpacingRule().getEnumValue() == SpacingRule.Multiple.getEnumValue())
		{
			// Round down to a multiple of half an em.
			int halfOfEm = 6;
			// The range check above has already rejected negatives under Multiple, so this only
			// rounds down. Example: 17 - (17 % 6) = 12; 18 stays 18; anything below 6 becomes 0.
			value = (int)Math.floor(value - (value % halfOfEm));
		}
		setPropertyValue(ColumnSpacingKey, value);
		return value;
	}

	/** 
	 * If Hide Placeholders property is set, the placeholders for missing arguments are
	 * not rendered.
	 * 
	 */
	public boolean getHidePlaceHolders() throws Exception
	{
		return (Boolean)com.evdevex.javahelper.system.ObjectSupport.ObjectToPrimitive(getPropertyValue(PlaceHoldHiddenKey), "boolean");
	}

	public boolean setHidePlaceHolders(boolean value) throws Exception
	{
		setPropertyValue(PlaceHoldHiddenKey, value);
		return value;
	}

	/** 
	 * Gets list of properties for each column.
	 * 
	 */
	com.evdevex.javahelper.system.collections.generic.ListSupport<MatrixColumnProperties> getColumnProperties() throws Exception
	{
		return m_columnProperties;
	}

	com.evdevex.javahelper.system.collections.generic.ListSupport<MatrixColumnProperties> setColumnProperties(com.evdevex.javahelper.system.collections.generic.ListSupport<MatrixColumnProperties> value) throws Exception
	{
		m_columnProperties = value;
		return value;
	}

	/** 
	 * Retrieves a read-only collection of all rows in the specified Matrix.
	 * 
	 */
	public IOfficeMathMatrixRows getRows() throws Exception
	{
		return m_mathMatrixRows;
	}

	/** 
	 * Gets amount of spacing between rows, measured in lines line spaced at Multiple
	 * or Exactly.
	 * 
	 */
	public float getRowSpacing() throws Exception
	{
		return (Float)com.evdevex.javahelper.system.ObjectSupport.ObjectToPrimitive(getPropertyValue(RowSpacingKey), "float");
	}

	public float setRowSpacing(float value) throws Exception
	{
		// if RowSpacingRule specifies Exactly spacing rule.
		if (getRowSpacingRule().getEnumValue() == SpacingRule.Exactly.getEnumValue())
		{
			// RowSpacing is out of range.
			if ((value < 0) || (value > 1584))
			{
				throw new com.evdevex.javahelper.system.ArgumentException("RowSpacing must be between 0 pt and 1584 pt for Exactly spacing rule.");
			}
		}
		// If RowSpacingRule specifies Multiple spacing rule.
		if (getRowSpacingRule().getEnumValue() == SpacingRule.Multiple.getEnumValue())
		{
			// RowSpacing is out of range.
			if ((value < 0) || (value > 132))
			{
				throw new com.evdevex.javahelper.system.ArgumentException("RowSpacing must be between 0 li and 132 li for Multiple spacing rule.");
			}
		}
		setPropertyValue(RowSpacingKey, value);
		return value;
	}

	/** 
	 * Gets row spacing rule, which can be Multiple or Exactly.
	 * 
	 * <returns>A numeric value that specifies whitespace spacing.</returns>
	 * 
	 */
	public SpacingRule getRowSpacingRule() throws Exception
	{
		return SpacingRule.valueOf(getPropertyValue(RowSpacingRuleKey));
	}

	public SpacingRule setRowSpacingRule(SpacingRule value) throws Exception
	{
		setPropertyValue(RowSpacingRuleKey, value);
		return value;
	}

	public IOfficeRunFormat getControlProperties() throws Exception
	{
		// The default is created on the first read and kept, so later reads return that same
		// instance until a setter replaces it.
		if (m_controlProperties == null)
			m_controlProperties = this.getDefaultControlProperties();
		return m_controlProperties;
	}

	public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception
	{
		m_controlProperties = value;
		return value;
	}

	/** 
	 * Creates instance of OfficeMathMatrix.
	 * 
	 */
	OfficeMathMatrix(IOfficeMathEntity owner) throws Exception
	{
		super(owner);
		m_type = MathFunctionType.Matrix;
		// The hash starts empty, so every property getter returns the value from getDefValue until
		// it is set explicitly.
		m_propertiesHash = new com.evdevex.javahelper.system.collections.generic.DictionarySupport<Integer, Object>(Integer.class, Object.class);
		m_mathMatrixRows = new OfficeMathMatrixRows(this);
		m_mathMatrixColumns = new OfficeMathMatrixColumns(this);
		m_columnProperties = new com.evdevex.javahelper.system.collections.generic.ListSupport<MatrixColumnProperties>(MatrixColumnProperties.class);
	}

	/** 
	 * Retrieves the value of a property.
	 * 
	 * <param name="propKey">Key of the property.</param>
	 * 
	 */
	Object getPropertyValue(int propKey) throws Exception
	{
		return get(propKey);
	}

	/** 
	 * Set the value of a property.
	 * 
	 * <param name="propKey">Key of the property.</param>
	 * <param name="value">Value of the property</param>
	 * 
	 */
	void setPropertyValue(int propKey, Object value) throws Exception
	{
		set(propKey, value);
	}

	/** 
	 * Gets default values of properties.
	 * 
	 * <param name="key">Key of the property.</param>
	 */

	private Object getDefValue(int key) throws Exception
	{
		{
			// The defaults are 0f for sizes, enum value 0 for rules and alignment, and false for
			// the flag. They are returned but never written into the hash, so hasKey still reports
			// false for them.
			if(key == RowSpacingKey)
			{
				return 0f;
			}
			else if(key == RowSpacingRuleKey)
			{
				return SpacingRule.valueOf(0);
			}
			else if(key == MatrixAlignKey)
			{
				return MathVerticalAlignment.valueOf(0);
			}
			else if(key == ColumnWidthKey)
			{
				return 0f;
			}
			else if(key == ColumnSpacingRuleKey)
			{
				return SpacingRule.valueOf(0);
			}
			else if(key == ColumnSpacingKey)
			{
				return 0f;
			}
			else if(key == PlaceHoldHiddenKey)
			{
				return false;
			}
			else
			{
				return new com.evdevex.javahelper.system.ArgumentException("key has invalid value");
			}
		}
	}

	/** 
	 * Gets the dictionary of properties.
	 * 
	 */
	com.evdevex.javahelper.system.collections.generic.DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
	{
		// This is recreated lazily because close sets the field to null. Property reads after
		// close therefore return defaults.
		if (m_propertiesHash == null)
		{
			m_propertiesHash = new com.evdevex.javahelper.system.collections.generic.DictionarySupport<Integer, Object>(Integer.class, Object.class);
		}
		return m_propertiesHash;
	}

	/** 
	 * Retrieves a property value by specified key.
	 * 
	 */
	Object get(int key) throws Exception
	{
		Object value;
		// An explicitly set entry always wins over the default, whatever its value.
		if (getPropertiesHash().containsKey(key))
		{
			value = getPropertiesHash().get(key);
		}
		else
			value = getDefValue(key);
		return value;
	}

	/** 
	 * Sets a property value by specified key.
	 * 
	 */
	void set(int key, Object value) throws Exception
	{
		getPropertiesHash().set(key, value);
	}

	/** 
	 * Indicates whether property with a specified key exists in hash.
	 * 
	 */
	boolean hasValue(int propertyKey) throws Exception
	{
		if (hasKey(propertyKey))
			return true;
		else
		{
			return false;
		}
	}

	/** 
	 * Indicates whether specified key exists in hash.
	 * 
	 */
	boolean hasKey(int key) throws Exception
	{
		if (getPropertiesHash() == null)
			return false;
		return getPropertiesHash().containsKey(key);
	}

	/** 
	 * Clones specified OfficeMathMatrix object.
	 * 
	 */
	@Override
	OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception
	{
		// The owner is set first. The rows and columns are then rebuilt around the new matrix, so
		// the copied items belong to the clone rather than to the source.
		OfficeMathMatrix mathMatrix = (OfficeMathMatrix)super.clone();
		mathMatrix.setOwner(owner);
		mathMatrix.m_propertiesHash = new com.evdevex.javahelper.system.collections.generic.DictionarySupport<Integer, Object>(Integer.class, Object.class);
		for (short key : new short[] { RowSpacingKey, RowSpacingRuleKey, MatrixAlignKey, ColumnWidthKey, ColumnSpacingRuleKey, ColumnSpacingKey, PlaceHoldHiddenKey })
		{
			if (hasKey(key))
				mathMatrix.set(key, get(key));
		}
		if (m_columnProperties != null)
		{
			mathMatrix.m_columnProperties = new com.evdevex.javahelper.system.collections.generic.ListSupport<MatrixColumnProperties>(MatrixColumnProperties.class);
			for (int i = 0; i < m_columnProperties.getCount(); i++)
				mathMatrix.m_columnProperties.add(m_columnProperties.get(i).clone(mathMatrix));
		}
		if (mathMatrix.m_controlProperties != null)
			mathMatrix.m_controlProperties = m_controlProperties.clone();
		mathMatrix.m_mathMatrixColumns = new OfficeMathMatrixColumns(mathMatrix);
		m_mathMatrixColumns.cloneItemsTo(mathMatrix.m_mathMatrixColumns);
		mathMatrix.m_mathMatrixRows = new OfficeMathMatrixRows(mathMatrix);
		m_mathMatrixRows.cloneItemsTo(mathMatrix.m_mathMatrixRows);
		return mathMatrix;
	}

	/** 
	 * Removes the range of arguments.
	 * 
	 */
	void removeMatrixItems(int startColIndex, int startRowIndex, int endColIndex, int endRowIndex) throws Exception
	{
		// Both index ranges are inclusive. Each removal at startColIndex shifts the later
		// arguments left, so repeating it once per column deletes the whole span. Example: start
		// 1, end 2 on [a,b,c,d] leaves [a,d]. Rows that are not OfficeMathMatrixRow are skipped.
		for(; startRowIndex <= endRowIndex; startRowIndex++)
		{
			OfficeMathMatrixRow matrixRow = com.evdevex.javahelper.system.ObjectSupport.instanceOf(m_mathMatrixRows.get(startRowIndex),OfficeMathMatrixRow.class);
			for (int j = startColIndex; j <= endColIndex; j++)
			{
				if (matrixRow != null)
					matrixRow.m_args.getInnerList().removeAt(startColIndex);
			}
		}
	}

	/** 
	 * Apply horizontal alignment for each column on the list.
	 * 
	 */
	void applyColumnProperties() throws Exception
	{
		// Each entry applies its alignment to getCount consecutive columns, in list order.
		// Example: counts 2 and 1 align columns 0-1 and then column 2. Columns past the summed
		// counts keep their alignment, and entries past the last column change nothing.
		int colStartIndex = 0;
		int colCount = 0;
		for (int i = 0; i < getColumnProperties().getCount(); i++)
		{
			MatrixColumnProperties mathMatrixColumnProperties = getColumnProperties().get(i);
			for (int j = colStartIndex; (j < (colStartIndex + mathMatrixColumnProperties.getCount())) && j < getColumns().getCount(); j++)
			{
				OfficeMathMatrixColumn mathMatrixColumn = com.evdevex.javahelper.system.ObjectSupport.instanceOf(getColumns().get(j),OfficeMathMatrixColumn.class);
				if (mathMatrixColumn != null)
					mathMatrixColumn.m_alignment = mathMatrixColumnProperties.getAlignment();
				colCount++;
			}
			colStartIndex = colCount;
		}
	}

	/** 
	 * Updates Column Properties.
	 * 
	 */
	void updateColumnProperties(OfficeMathMatrix mathMatrix) throws Exception
	{
		//Clear the old list.
		mathMatrix.getColumnProperties().clear();
		// This rebuilds the list as runs of equal adjacent alignments. Example: L,L,C,C,C becomes
		// (L,2),(C,3). get(0) requires at least one column.
		MatrixColumnProperties columnProperty = new MatrixColumnProperties(this);
		columnProperty.setAlignment(getColumns().get(0).getHorizontalAlignment());
		columnProperty.setCount(1);
		IOfficeMathMatrixColumns columns = mathMatrix.getColumns();
		MathHorizontalAlignment aligntype = MathHorizontalAlignment.valueOf(0);
		int count = 1;
		for (int i = 1; i < columns.getCount(); i++)
		{
			aligntype = mathMatrix.getColumns().get(i).getHorizontalAlignment();
			if (columns.get(i - 1).getHorizontalAlignment().getEnumValue() == columns.get(i).getHorizontalAlignment().getEnumValue())
				count++;
			else
			{
				m_columnProperties.add(columnProperty);
				columnProperty = new MatrixColumnProperties(this);
				columnProperty.setAlignment(aligntype);
				count = 1;
			}
			columnProperty.setCount(count);
		}
		m_columnProperties.add(columnProperty);
	}

	/** 
	 * Retrieves the range of arguments.
	 * 
	 */
	void getRangeOfArguments(int startColIndex, int startRowIndex, int endColIndex, int endRowIndex, OfficeMaths maths) throws Exception
	{
		// Both ranges are inclusive. Arguments are appended to maths, and anything it already
		// holds is kept.
		for(; startRowIndex <= endRowIndex; startRowIndex++)
		{
			OfficeMathMatrixRow matrixRow = com.evdevex.javahelper.system.ObjectSupport.instanceOf(m_mathMatrixRows.get(startRowIndex),OfficeMathMatrixRow.class);
			for (int j = startColIndex; j <= endColIndex; j++)
			{
				if (j < matrixRow.getArguments().getCount())
					maths.getInnerList().add(matrixRow.getArguments().get(j));
			}
		}
	}

	/** 
	 * Creates arguments for the range.
	 * 
	 */
	void createArguments(int startColIndex, int startRowIndex, int endColIndex, int endRowIndex) throws Exception
	{
		for(; startRowIndex <= endRowIndex; startRowIndex++)
		{
			OfficeMathMatrixRow matrixRow = com.evdevex.javahelper.system.ObjectSupport.instanceOf(m_mathMatrixRows.get(startRowIndex),OfficeMathMatrixRow.class);
			for (int j = startColIndex; j <= endColIndex; j++)
			{
				// At most one argument is added per column in the range, and adding stops once the
				// row holds endColIndex + 1 arguments. Existing arguments are not replaced.
				if (matrixRow.getArguments().getCount() <= endColIndex)
				{
					OfficeMath math;
					math = new OfficeMath(matrixRow);
					math.m_parentCol = com.evdevex.javahelper.system.ObjectSupport.instanceOf(getColumns().get(startColIndex),OfficeMathMatrixColumn.class);
					matrixRow.m_args.getInnerList().add(math);
				}
			}
		}
	}

	/** 
	 * Creates the required number of columns.
	 * 
	 */
	void updateColumns() throws Exception
	{
		// One column is appended per cell of the widest row, without regard to columns already
		// present. Example: rows holding 2 and 3 arguments append 3.
		int maximumCellCount = getMaximumCellCount();
		for (int i = 0; i < maximumCellCount; i++)
		{
			getColumns().add();
		}
	}

	/** 
	 * Gets maximum count of the cells in matrix.
	 * 
	 * <returns>Maximum cell count in matrix.</returns>
	 * 
	 */
	private int getMaximumCellCount() throws Exception
	{
		// This stays 0 when there are no rows.
		int maximumCellCount = 0;
		for (int i = 0; i < getRows().getCount(); i++)
		{
			if (maximumCellCount < getRows().get(i).getArguments().getCount())
				maximumCellCount = getRows().get(i).getArguments().getCount();
		}
		return maximumCellCount;
	}

	/** 
	 * Disposes Office Math Matrix.
	 * 
	 */
	@Override
	void close() throws Exception
	{
		// Children and collections are released before super.close, which clears the owner and
		// document references last.
		if (m_propertiesHash != null)
		{
			m_propertiesHash.clear();
			m_propertiesHash=null;
		}
		if (m_mathMatrixRows != null)
			m_mathMatrixRows.close();
		if (m_mathMatrixColumns != null)
			m_mathMatrixColumns.close();
		if (m_columnProperties != null)
		{
			m_columnProperties.clear();
			m_columnProperties=null;
		}
		if (m_controlProperties != null)
		{
			m_controlProperties.dispose();
			m_controlProperties=null;
		}
		super.close();
	}

}
