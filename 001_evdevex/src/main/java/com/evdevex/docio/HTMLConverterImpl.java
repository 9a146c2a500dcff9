package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;
import java.lang.reflect.Array;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamWriterSupport;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.reflection.AssemblySupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.drawing.ColorTranslatorSupport;
import java.text.ParseException;
import com.evdevex.javahelper.system.collections.generic.KeyValuePairSupport;
import com.evdevex.javahelper.system.TimeSpanSupport;

class HTMLConverterImpl implements IHtmlConverter {

	/**
	 * Holds a stack of dictionaries that map an integer key to a list of integer and float pairs.
	 */
    class TableGrid
    {
        TableGrid()
        {
            try {
                // Each table keeps one grid dictionary on this stack. updateTable pops the top
                // one, so nested tables must be finished in reverse order of starting.
                m_tblGridStack = new StackSupport<>(DictionarySupport.class);
            } catch (Exception e) {
            }
        }
        private StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> m_tblGridStack;

        StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> getTableGridStack() throws Exception
        {
            return m_tblGridStack;
        }

        StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> setTableGridStack(StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> value) throws Exception
        {
            m_tblGridStack = value;
            return m_tblGridStack;
        }
    }

	private static final String DEF_WHITESPACE = " ";
	private static final float DEF_LH_INDENT = 35.0F;
	private static final float DEF_MEDIUMVALUE = 3.0F;
	private static final float DEF_THICKVALUE = 4.5F;
	private static final float DEF_THINVALUE = 0.75F;
	private static final float DEF_INDENT = 36.0F;
	private static final String c_Xhtml1ScrictDocType = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\r\n";
	private static final String c_Xhtml1TRansitionalDocType = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\r\n";
	// Bit 0: previous item is field start, 1: style field code, 2: table style, 3: row style, 4: cell style
	private byte m_bFlags;
    /// <summary>
    /// Pattern used to collapse whitespace runs into a single space.
    /// </summary>
    static Pattern m_removeSpaces;
	static final float c_DefCellWidth = 3.0F;
	private StackSupport<WField> m_fieldStack;
	private XDocument m_xmlDoc;
    /// <summary>
    /// Stack which handles the style elements like <b>, <i>, etc.
    /// </summary>
	private StackSupport<TextFormat> m_styleStack;

    /**
     * Document body items
     */
    private BodyItemCollection m_bodyItems;
	WTextBody m_textBody;
	private StackSupport<BodyItemCollection> m_nestedBodyItems;
	private StackSupport<WTable> m_nestedTable;

    /**
     * Current paragraph
     */
    private WParagraph m_currParagraph;
	private WTable m_currTable;
	/**
	 * This holds half of the spacing value, not the full value.
	 */
	private float cellSpacing;
	private String m_basePath;

    /**
     * Level 0 is the outermost open list, and a negative value means no list is open.
     */
    private int m_curListLevel;

	/**
	 * Read while walking nodes: inside pre, leading spaces and tabs are skipped and line-break
	 * whitespace is kept.
	 */
	private boolean isPreTag;

    /**
     * Level numbers already given a pattern in the current list.
     */
    private ListSupport<Integer> m_listLevelNo;
	private boolean checkFirstElement;
	private StackSupport<ListStyle> m_listStack;
	private StackSupport<String> m_lfoStack;
	/**
	 * The initial value is null so that getCurrentFormat creates each thread's default format
	 * lazily.
	 */
	private static ThreadLocal<TextFormat> s_defFormat;
	float childTableWidth;

	/**
	 *   Horizontal alignment defined in the cell node
	 */
	private HorizontalAlignment m_horizontalAlignmentDefinedInCellNode;
	/**
	 * Horizontal alignment defined in the row style.
	 */
	private HorizontalAlignment m_horizontalAlignmentDefinedInRowNode;
	/**
	 * Scratch flag set while a border token is matched against the style keywords; it is always
	 * reset to false after use.
	 */
	private boolean m_bBorderStyle;

    /**
     * A value of -1 means the current table has no footer row.
     */
    private int m_currTableFooterRowIndex;
    /**
     * When non-null, the div's format is copied onto the current table.
     */
    private TextFormat currDivFormat;
	private boolean m_bIsInDiv;
	private StackSupport<Boolean> m_stackTableStyle;
	private StackSupport<Boolean> m_stackRowStyle;
	private StackSupport<Boolean> m_stackCellStyle;
    /**
     * for userstyle 
     * 
     */
    public IWParagraphStyle m_userStyle;
	private TableGrid tableGrid;
	private boolean m_bIsInBlockquote;

    /**
     * Each level adds 36pt to the paragraph's left indent.
     */
    private int m_blockquoteLevel;
	private ListStyle m_userListStyle;
	private int m_divCount;

    /**
     * The align attribute is defined in row node or not.
     */
    private boolean m_bIsAlignAttrDefinedInRowNode;
	private boolean m_bIsAlignAttriDefinedInCellNode;
	private boolean m_bIsVAlignAttriDefinedInRowNode;
	private VerticalAlignment m_verticalAlignmentDefinedInRowNode;
	
	/**
	 * Set to true by both cell styles and row attributes, and never reset in this class.
	 */
	private boolean m_bIsBorderCollapse;

    /**
     * One entry per open list level, holding that level's left indent in points.
     */
    private StackSupport<Float> m_listLeftIndentStack;
	private boolean m_bIsWithinList;
	private ColorSupport m_hyperlinkcolor;
	WSection m_currentSection;
	HTMLImportSettings HtmlImportSettings;
	private CSSStyle m_CSSStyle;
    /**
     * Set when a value falls outside the recognised keywords or fails to parse. Cleared when a
     * span declaration is processed.
     */
    private boolean isPreserveBreakForInvalidStyles;

    /**
     * Set together with lastSkippedLevelNo when a list level is marked with list-style none under
     * the import setting.
     */
    private boolean isLastLevelSkipped;
	private int lastSkippedLevelNo;
	private int lastUsedLevelNo;
	private int listCount;

	static {
		try {
			m_removeSpaces = Pattern.compile(MatchSupport.trimPattern("\\s+"));
		} catch (Exception e) {
		}
		s_defFormat = new ThreadLocal<TextFormat>() {
			@Override
			protected TextFormat initialValue() {
				return null;
			}
		};
	}

	HTMLConverterImpl() {
		try {
			m_styleStack = new StackSupport<>(TextFormat.class);
		} catch (Exception e) {
		}
		try {
			m_nestedBodyItems = new StackSupport<>(BodyItemCollection.class);
		} catch (Exception e) {
		}
		try {
			m_nestedTable = new StackSupport<>(WTable.class);
		} catch (Exception e) {
		}
		m_currParagraph = null;
		m_currTable = null;
		m_basePath = null;
		// A list level of -1 means no list level has been entered yet.
		m_curListLevel = -1;
		isPreTag = false;
		try {
			m_listLevelNo = new ListSupport<>(Integer.class);
		} catch (Exception e) {
		}
		checkFirstElement = false;
		childTableWidth = 0.0F;
		m_horizontalAlignmentDefinedInCellNode = HorizontalAlignment.Left;
		m_horizontalAlignmentDefinedInRowNode = HorizontalAlignment.Left;
		m_bBorderStyle = false;
		// -1 means no footer row index has been recorded.
		m_currTableFooterRowIndex = -1;
		currDivFormat = null;
		m_bIsInDiv = false;
		try {
			m_stackTableStyle = new StackSupport<>(Boolean.class);
		} catch (Exception e) {
		}
		try {
			m_stackRowStyle = new StackSupport<>(Boolean.class);
		} catch (Exception e) {
		}
		try {
			m_stackCellStyle = new StackSupport<>(Boolean.class);
		} catch (Exception e) {
		}
		m_userStyle = null;
		m_blockquoteLevel = 0;
		m_userListStyle = null;
		m_divCount = 0;
		m_verticalAlignmentDefinedInRowNode = VerticalAlignment.Middle;
		try {
			m_listLeftIndentStack = new StackSupport<>(Float.class);
		} catch (Exception e) {
		}
		m_hyperlinkcolor = ColorSupport.Empty.clone();
		isPreserveBreakForInvalidStyles = false;
		isLastLevelSkipped = false;
		lastSkippedLevelNo = -1;
		lastUsedLevelNo = -1;
		listCount = 0;
	}

	/**
	 * Enum-like type with the values 0 (False), 1 (True) and 2 (Unknown).
	 */
	static class ThreeState implements Comparable {
		public static final ThreeState False = new ThreeState(0);
		public static final ThreeState True = new ThreeState(1);
		public static final ThreeState Unknown = new ThreeState(2);
		int enumValue;

		private ThreeState(int value) {
			enumValue = value;
		}

		private ThreeState() {
		}

		public int getEnumValue() {
			return enumValue;
		}

		public static ThreeState[] values() {
			ThreeState[] enumValues = new ThreeState[3];
			enumValues[0] = False;
			enumValues[1] = True;
			enumValues[2] = Unknown;
			return enumValues;
		}

		public static ThreeState valueOf(int value) {
			if (value == 0) {
				return False;
			}
			if (value == 1) {
				return True;
			}
			if (value == 2) {
				return Unknown;
			}
			// Values outside 0..2 get a new instance instead of one of the constants, so compare
			// ThreeState values with getEnumValue, never with ==.
			ThreeState invalidType = new ThreeState(value);
			return invalidType;
		}

		@Override
		public String toString() {
			if (getEnumValue() == False.getEnumValue()) {
				return "False";
			}
			if (getEnumValue() == True.getEnumValue()) {
				return "True";
			}
			if (getEnumValue() == Unknown.getEnumValue()) {
				return "Unknown";
			}
			return String.valueOf(getEnumValue());
		}

		public static int[] getValues() {
			return new int[] { 0, 1, 2 };
		}

		/**
		 * Only the exact names "False", "True" and "Unknown" are accepted. Any other string
		 * throws, including a different letter case.
		 */
		public static ThreeState valueOf(String value) {
			if (value.equals("False")) {
				return False;
			}
			if (value.equals("True")) {
				return True;
			}
			if (value.equals("Unknown")) {
				return Unknown;
			}
			throw new IllegalArgumentException("Unknown ThreeState name.");
		}

		/**
		 * Returns null for null or for an object it cannot convert. Long is cut by intValue, so
		 * 4294967297L gives 1, which is True. Byte is read unsigned, so (byte)-1 becomes 255, an
		 * out-of-range instance.
		 */
		public static ThreeState valueOf(Object value) {
			if (value != null) {
				if (value.getClass() == ThreeState.class) {
					return (ThreeState) value;
				}
				if (value.getClass() == Integer.class) {
					return valueOf(((Integer) value).intValue());
				}
				if (value.getClass() == Short.class) {
					return valueOf(((Short) value).intValue());
				}
				if (value.getClass() == Long.class) {
					return valueOf(((Long) value).intValue());
				}
				if (value.getClass() == Byte.class) {
					return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
				}
				try {
					return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value))
							.intValue());
				} catch (Exception ex) {
					return null;
				}
			}
			return null;
		}

		@Override
		public int compareTo(Object obj) {
			if (obj instanceof ThreeState) {
				if (getEnumValue() == ((ThreeState) obj).getEnumValue()) {
					return 0;
				}
				if (getEnumValue() < ((ThreeState) obj).getEnumValue()) {
					return -1;
				}
				return 1;
			}
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		}
	}
    /// <summary>
    /// Class for grouping span usage during table layout.
    /// </summary>
    class SpanHelper
    {
        /// <summary>
        /// Initializes a new instance of the SpanHelper class.
        /// </summary>
        SpanHelper()
        {
            // If construction fails, the exception is swallowed and the field stays null.
            try {
                m_tblGrid = new ListSupport<>(Map.Entry.class);
            } catch (Exception e) {
            }
            try {
                m_rowspans = new DictionarySupport<>(WTableCell.class, Integer.class);
            } catch (Exception e) {
            }
            // A width of 0 means no explicit table width. getTableGrid then uses the client width
            // and skips rescaling.
            m_tableWidth = 0;

            try {
                m_tblGridCollection = new DictionarySupport<>(Integer.class, ListSupport.class);
            } catch (Exception e) {
            }
        }
        /// <summary>
        /// Gets or sets the Table grid collection
        /// </summary>
        DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>> getTableGridCollection() throws Exception {
            return m_tblGridCollection;
        }

        DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>> setTableGridCollection(DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>> value) throws Exception {
            m_tblGridCollection = value;
            return m_tblGridCollection;
        }

        private DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>> m_tblGridCollection;
        /// <summary>
        /// The list of column spans for the current row.
        /// </summary>
        ListSupport<Map.Entry<Integer, Float>> m_tblGrid;
        /// <summary>
        /// The list of spanned cells.
        /// </summary>
        DictionarySupport<WTableCell, Integer> m_rowspans;
        /// <summary>
        /// Table width
        /// </summary>
        float m_tableWidth;
        int m_curCol = 0;

        /// <summary>
        /// Resets the current column index.
        /// </summary>
        void resetCurrColumn() throws Exception {
            m_curCol = 0;
        }
        /// <summary>
        /// Adds cell to the internal span grid.
        /// </summary>
        /// <param name="cell">the current cell</param>
        /// <param name="colSpans">the colspan</param>
        void addCellToGrid(WTableCell cell, int colSpans) throws Exception
        {
            // Each entry pairs the cell's colspan with the cell width at the time it is added.
            m_tblGrid.add(new KeyValuePairSupport<Integer, Float>(Integer.class, Float.class, colSpans, cell.getWidth()));
        }
        /// <summary>
        /// Sets the current cell index.
        /// </summary>
        void nextColumn() throws Exception
        {
            m_curCol++;
        }

        private ListSupport<Object> getTableGrid(DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>> tableGridCollection, WTable table, float clientWidth) throws Exception
        {
            //Initializing the columnCount.
            int columnCount = 0;

            //Which row having the biggest column count. Assumes that only that row having the maximum width.
            //To create a grid for new table.
            for (int i = 0; i < tableGridCollection.getCount(); i++)
            {
                ListSupport<Map.Entry<Integer, Float>> tempGrid = tableGridCollection.get(i);
                int tempColumnCount = 0;
                for (int j = 0; j < tempGrid.getCount(); j++)
                {
                    // Column count is the sum of colspans, not the cell count. The widest row sets
                    // the grid size.
                    tempColumnCount += (tempGrid.get(j).getKey());
                }
                if (columnCount < tempColumnCount)
                    columnCount = tempColumnCount;
            }
            //Finds the which row have the biggest width. And save their offsets in tableGridOffset.
            float[] tableGridOffset = new float[columnCount + 1];
            for (int i = 0; i < tableGridCollection.getCount(); i++)
            {
                ListSupport<Map.Entry<Integer, Float>> tempGrid = tableGridCollection.get(i);
                float tempOffset = 0;
                int columnIndex = 0;
                for (int j = 0; j < tempGrid.getCount(); j++)
                {
                    // Each row contributes its running right edge at every cell boundary. The
                    // widest row reaching a boundary decides that column's offset.
                    tempOffset = MathSupport.round(tempOffset + (tempGrid.get(j).getValue()), 2);
                    columnIndex += tempGrid.get(j).getKey();
                    if (tableGridOffset[columnIndex] < tempOffset)
                        tableGridOffset[columnIndex] = tempOffset;
                }
            }
            int lastDefinedColumn = Array.getLength(tableGridOffset) - 1;
            float lastGridOffset = tableGridOffset[lastDefinedColumn];
            //Finds the unspecified columns in grid list.
            for (int i = Array.getLength(tableGridOffset) - 1; i >= 1; i--)
            {
                // Walking down from the end, this keeps the lowest index after which the offsets
                // stop rising. Those trailing columns got no width from any row. For offsets [0,
                // 50, 100, 0, 0] it settles on 2, so columns 3 and 4 count as unspecified.
                if (!(tableGridOffset[i - 1] < lastGridOffset))
                    lastDefinedColumn = i - 1;
                lastGridOffset = tableGridOffset[i - 1];
            }
            //Find the width of unspecified columns in grid list.
            float tableWidth = m_tableWidth != 0 ? m_tableWidth : clientWidth;
            float offset = tableGridOffset[lastDefinedColumn];
            // A last defined offset of 0 with a nonzero index is stepped back by one column before
            // the open columns are filled.
            if (offset == 0 && lastDefinedColumn > 0)
                lastDefinedColumn--;
            if (lastDefinedColumn < Array.getLength(tableGridOffset) - 1)
            {
                // Unspecified columns share the space left after the last defined offset equally.
                // With tableWidth 300, offset 100 and two open columns, each gets 100 and the
                // offsets become 200 and 300.
                float equalColumnWidth = MathSupport.round((tableWidth - offset) / (Array.getLength(tableGridOffset) - 1 - lastDefinedColumn), 2);
                // When the defined columns already fill or exceed the table width, each open
                // column gets a fixed width of 3 instead of a zero or negative share.
                if (tableWidth <= offset)
                    equalColumnWidth = 3;
                for (int i = lastDefinedColumn + 1; i < Array.getLength(tableGridOffset); i++)
                {
                    offset = MathSupport.round(offset + equalColumnWidth, 2);
                    tableGridOffset[i] = offset;
                }
            }
            //Scales the grid offsets to fit the defined table width.
            if (!(tableGridOffset[(Array.getLength(tableGridOffset) - 1)] == tableWidth) && m_tableWidth != 0)
            {
                // Rescaling happens only when the table has an explicit width (m_tableWidth not
                // 0). Offsets [0, 100, 200] with width 300 give scale 1.5 and [0, 150, 300].
                float scale = tableWidth / tableGridOffset[Array.getLength(tableGridOffset) - 1];
                for (int i = 1; i < Array.getLength(tableGridOffset); i++)
                {
                    tableGridOffset[i] = MathSupport.round(tableGridOffset[i] * scale, 2);
                }
                // Rounding each scaled offset to two places can push the last one past the width,
                // so it is clamped back to the table width.
                if (tableGridOffset[Array.getLength(tableGridOffset) - 1] > tableWidth)
                    tableGridOffset[(Array.getLength(tableGridOffset) - 1)] = tableWidth;
            }
            ListSupport<Object> tableGrid = new ListSupport<Object>(Object.class);
            for (int i = 1; i < Array.getLength(tableGridOffset); i++)
                tableGrid.add(MathSupport.round(tableGridOffset[i] - tableGridOffset[i - 1], 2));
            return tableGrid;
        }
        /// <summary>
        /// Updates the specified table with the previously calculated column spans.
        /// </summary>
        /// <param name="table">the table to update</param>
        void updateTable(WTable table, StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> tableGridStack, float clientWidth) throws Exception
        {
            //Get the current Table Grid.
            m_tblGridCollection = tableGridStack.pop();
            //Updates table structure.
            updateRowSpan(table);
            //Assigns cell width.
            ListSupport<Object> tblGrid = getTableGrid(m_tblGridCollection, table, clientWidth);
            // This holds the widest column count among the rows already processed, not the whole
            // table.
            int maxColumnCount = 0;

            // Grid lists are looked up by row index, so row i must match entry i of
            // m_tblGridCollection.
            for (int i = 0; i < table.getRows().getCount(); i++)
            {
                WTableRow row = table.getRows().get(i);
                // Get current Table Grid.
                ListSupport<Map.Entry<Integer, Float>> tempGrid = m_tblGridCollection.get(i);
                int columnCount = 0;
                for (int cellIndex = 0; cellIndex < row.getCells().getCount(); cellIndex++)
                {
                    WTableCell cell = row.getCells().get(cellIndex);
                    int colSpan = 1;
                    // A cell with no grid entry, such as one added as padding, spans a single
                    // column.
                    if (cellIndex <= tempGrid.getCount() - 1)
                        colSpan = tempGrid.get(cellIndex).getKey();

                    cell.setWidth(getWidth(tblGrid, columnCount, colSpan));
                    columnCount = columnCount + colSpan;
                    //To add empty cell, while cell count is mismatched to maximum column count and not applicable for the first row.
                    if ((cellIndex + 1) == row.getCells().getCount() && i > 0 && columnCount < maxColumnCount)
                    {
                        row.addCell(false);
                    }
                    else
                    {
                        //Assigns the maximum column count to the new table grid.
                        if (maxColumnCount < columnCount)
                            maxColumnCount = columnCount;
                        // Reaching this branch on the last cell means maxColumnCount now equals
                        // columnCount. The span below is therefore exactly the grid columns this
                        // row leaves uncovered. With a 5-column grid and a row covering 3,
                        // AfterWidth is the width of columns 3 and 4.
                        if ((cellIndex + 1) == row.getCells().getCount() && (columnCount < tblGrid.getCount()))
                        {
                            colSpan = tblGrid.getCount() - maxColumnCount;
                            row.getRowFormat().AfterWidth = (getWidth(tblGrid, columnCount, colSpan));
                        }
                    }
                }
            }
        }
        /// <summary>
        /// Gets the width from the specified starting column index and using the specified span.
        /// </summary>
        /// <param name="tblGrid">the table grid</param>
        /// <param name="columnIndex">the starting column index</param>
        /// <param name="columnSpan">column span</param>
        /// <returns>the width</returns>
        private float getWidth(ListSupport<Object> tblGrid, int columnIndex, int columnSpan) throws Exception
        {
            //Calculate Width
            float cellWidth = 0;
            // Sums the grid widths of columns columnIndex through columnIndex + columnSpan - 1.
            // Grid [100, 50, 50] with index 1 and span 2 gives 100.
            for (int j = columnIndex; j < (columnIndex + columnSpan); j++)
            {
                cellWidth += (Float) ObjectSupport.ObjectToPrimitive(tblGrid.get(j), "float");
            }
            return cellWidth;
        }
        /// <summary>
        /// Updates the table row span.
        /// </summary>
        /// <param name="table">the table</param>
        private void updateRowSpan(WTable table) throws Exception
        {
            int colIndex = 0;
            //Initialize as 1 to iterate the cell in initial structure. Its dynamically modifying.
            int totalColumn = 1;
            //Iterate the columns
            for (int i = 1; i <= totalColumn; i++)
            {
                int rowIndex = 0;
                for (int r = 0; r < table.getRows().getCount(); r++)
                {
                    WTableRow row = table.getRows().get(r);
                    //Check column index in range
                    if (colIndex < row.getCells().getCount())
                    {
                        //If this row has more cells, iterate up to its cell count.
                        if (table.getRows().get(r).getCells().getCount() > totalColumn)
                            totalColumn = table.getRows().get(r).getCells().getCount();
                        WTableCell cell = row.getCells().get(colIndex);
                        // Get Tablegrid in corresponding row.
                        m_tblGrid = m_tblGridCollection.get(rowIndex);
                        if (cell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Start.getEnumValue())
                        {
                            int rowSpan = 1;
                            //Check rowspan dictionary contains the current cell
                            if (m_rowspans.containsKey(cell))
                            {
                                for (WTableCell rowSpanKey : m_rowspans.getKeys())
                                {
                                    if (rowSpanKey == cell)
                                    {
                                        OutSupport<Integer> rowSpanValueOut = new OutSupport<>(Integer.class);
                                        m_rowspans.tryGetValue(rowSpanKey, rowSpanValueOut);
                                        int rowSpanValue = rowSpanValueOut.getValue();
                                        rowSpan = rowSpanValue;
                                        break;
                                    }
                                }
                            }
                            int cellIndex = cell.getCellIndex();
                            // Get next row index
                            int nextRowIndex = cell.getOwnerRow().getRowIndex() + 1;
                            //Iterate through the next rows to find and insert cells
                            for (int j = 1; j < rowSpan && table.getRows().getCount() > nextRowIndex; nextRowIndex++, j++)
                            {
                                //Find next row indexes.
                                int columnIndex = 0;
                                // Converts the start cell's cell index into a grid column index by
                                // summing the colspans of the cells before it in its row.
                                for (int column = 0; column < colIndex; column++)
                                {
                                    int colSpan = m_tblGrid.get(column).getKey();
                                    columnIndex += colSpan;
                                }

                                int nextRowCellIndex = 0;
                                int nextRowColumnIndex = 0;
                                int nextRowColumnCount = 0;
                                boolean isColumnIndexReached = false;
                                // Find the cell index in the next row whose column range holds
                                // columnIndex. With columnIndex 2 and next-row spans [1, 1, 2],
                                // the first two cells are skipped and the insert index is 2. The
                                // loop also totals the row's columns, here 4.
                                for (int k = 0; k < m_tblGridCollection.get(nextRowIndex).getCount(); k++)
                                {
                                    Map.Entry<Integer, Float> nextRowGrid = m_tblGridCollection.get(nextRowIndex).get(k);
                                    if (columnIndex < (nextRowColumnIndex + nextRowGrid.getKey()))
                                        isColumnIndexReached = true;
                                    else if (!isColumnIndexReached)
                                    {
                                        nextRowColumnIndex += nextRowGrid.getKey();
                                        nextRowCellIndex = k + 1;
                                    }
                                    nextRowColumnCount += nextRowGrid.getKey();
                                }
                                //Add empty cell for mismatched rows.
                                if (nextRowColumnCount < columnIndex)
                                {
                                    // A next row that ends before the spanned column is padded
                                    // with border-less empty cells, each with a grid entry of span
                                    // 1 and width 0. The inserted cell can then be appended right
                                    // after them.
                                    int additionalCellCount = columnIndex - nextRowColumnCount;
                                    for (int k = 0; k < additionalCellCount; k++)
                                    {
                                        table.getRows().get(nextRowIndex).addCell(false);
                                        table.getRows().get(nextRowIndex).getCells().get(table.getRows().get(nextRowIndex).getCells().getCount() - 1).getCellFormat().getBorders().setBorderType(BorderStyle.Cleared);
                                        int additionalCellIndex = table.getRows().get(nextRowIndex).getCells().getCount() - 1;
                                        // set tablegrid for added empty cell.
                                        m_tblGridCollection.get(nextRowIndex).add(new KeyValuePairSupport<Integer, Float>(Integer.class, Float.class, 1, 0f));
                                    }

                                    nextRowColumnIndex = columnIndex;
                                    nextRowColumnCount = columnIndex;
                                    nextRowCellIndex += additionalCellCount;
                                }
                                //Clone a new cell with the reference of current cell
                                WTableCell spanCell = (WTableCell) cell.clone();
                                spanCell.getItems().clear();
                                Map.Entry<Integer, Float> keyValuePair = m_tblGrid.get(cellIndex);
                                if (nextRowCellIndex < table.getRows().get(nextRowIndex).getCells().getCount())
                                {
                                    table.getRows().get(nextRowIndex).getCells().insert(nextRowCellIndex, spanCell);
                                    //Insert in table grid
                                    m_tblGridCollection.get(nextRowIndex).insert(nextRowCellIndex, new KeyValuePairSupport<Integer, Float>(Integer.class, Float.class, keyValuePair.getKey(), keyValuePair.getValue()));
                                }
                                else
                                {
                                    table.getRows().get(nextRowIndex).getCells().add(spanCell);
                                    //Insert in table grid
                                    m_tblGridCollection.get(nextRowIndex).add(new KeyValuePairSupport<Integer, Float>(Integer.class, Float.class, keyValuePair.getKey(), keyValuePair.getValue()));
                                }
                                //Set the vertical merge of the cloned cell to Continue.
                                spanCell.getCellFormat().setVerticalMerge(CellMerge.Continue);
                            }
                        }
                    }
                    rowIndex++;
                }
                colIndex++;
            }
        }
    }

    /**
     * Border settings with an All group and a per-side group. Widths of -1 mark a width that was
     * not given, and spacing defaults to 0.
     */
    class TableBorders
    {
        /**
         * Each color field gets its own clone of ColorSupport.Empty rather than sharing the Empty
         * instance.
         */
        public ColorSupport AllColor = ColorSupport.Empty.clone();
        /**
         * -1 marks no width given. Real widths are expected to be zero or more.
         */
        public float AllWidth = -1;
        public BorderStyle AllStyle = BorderStyle.None;

        public ColorSupport TopColor= ColorSupport.Empty.clone();
        public ColorSupport BottomColor = ColorSupport.Empty.clone();
        public ColorSupport LeftColor= ColorSupport.Empty.clone();
        public ColorSupport RightColor = ColorSupport.Empty.clone();

        public BorderStyle TopStyle = BorderStyle.None;
        public BorderStyle BottomStyle = BorderStyle.None;
        public BorderStyle LeftStyle = BorderStyle.None;
        public BorderStyle RightStyle = BorderStyle.None;

        public float TopWidth = -1;
        public float BottomWidth = -1;
        public float LeftWidth = -1;
        public float RightWidth = -1;

        /**
         * Spacing starts at 0, unlike widths, so an unset spacing cannot be told from an explicit
         * 0.
         */
        public float BottomSpace = 0f;
        public float TopSpace = 0f;
        public float LeftSpace = 0f;
        public float RightSpace = 0f;

        public TableBorders() throws Exception
        {


        }
    }
    /**
     * Holds formatting in two ways. Keyed properties live in m_propertiesHash, and a getter
     * returns a fixed default until a setter stores a value. Tab, list, padding, inline-block and
     * line spacing state is kept in plain fields. Each setter returns the value it was given.
     */
    class TextFormat  {

        /**
         * Keys for m_propertiesHash run from 0 to 29. Each key must be unique, or two properties
         * would overwrite each other's entry. The short keys widen to int at setPropertyValue and
         * are cast to int in every lookup.
         */
        static final short FontSizeKey = 0;

        static final short FontFamilyKey = 1;

        static final short BoldKey = 2;

        static final short UnderlineKey = 3;

        static final short ItalicKey = 4;

        static final short StrikeKey = 5;

        static final short FontColorKey = 6;

        static final short BackColorKey = 7;

        static final short LineHeightKey = 8;

        static final short LineHeightNormalKey = 9;

        static final short TextAlignKey = 10;

        static final short TopMarginKey = 11;

        static final short LeftMarginKey = 12;

        static final short BottomMarginKey = 13;

        static final short RightMarginKey = 14;

        static final short TextIndentKey = 15;

        static final short SubSuperScriptKey = 16;

        static final short PageBreakBeforeKey = 17;

        static final short PageBreakAfterKey = 18;

        static final short CharacterSpacingKey = 19;

        static final short AllCapsKey = 20;
        
        static final short WhiteSpaceKey = 21;
        
        static final short WordWrapKey = 22;
        
        static final short HiddenKey = 23;
        
        static final short SmallCapsKey = 24; 

        static final short Keeplinestogetherkey = 25; 
        
        static final short keepwithnextKey = 26; 
        
        static final short AfterSpaceAutoKey = 27; 
        
        static final short BeforeSpaceAutoKey = 28; 
        
        static final short LocaleIdASCIIKey = 29;
        
        /**
         * Maps a key constant to a boxed value: Boolean, Float, Short, String, ColorSupport or an
         * enum, depending on the property.
         */
        DictionarySupport<Integer, Object> m_propertiesHash;

        private LineSpacingRule m_lineSpacingRule;

        private float m_tabPos ;

        private TabLeader m_tabLeader;

        private TabJustification m_tabJustification ;

        private float m_tabWidth ;

        private boolean m_isInlineBlock;

        private boolean m_isSpaceRun;

        private boolean m_isListTab;

        private float m_listNumberWidth;

        private float m_paddingLeft;

        public boolean NumBulleted ;

        public boolean DefBulleted ;

        public BuiltinStyle Style ;

        public TableBorders Borders;



        TextFormat() throws Exception
        {
            // Plain-field defaults. The line spacing rule starts as AtLeast, and tab justification
            // starts as Left with no leader.
            m_lineSpacingRule = LineSpacingRule.AtLeast;
            m_tabPos = 0;
            m_tabLeader = TabLeader.NoLeader;
            m_tabJustification = TabJustification.Left;
            m_tabWidth = 0;
            m_isInlineBlock = false;
            m_isSpaceRun = false;
            m_isListTab = false;
            m_listNumberWidth = 0;
            m_paddingLeft = 0;
            NumBulleted = false;
            DefBulleted = false;
            Style = BuiltinStyle.Normal;
            // If TableBorders construction throws, the exception is discarded and Borders is left
            // null.
            try
            {
            	Borders = new TableBorders();
            }
            catch (Exception e)
            {
            	
            }
            
            // Created last; every keyed getter reads from this dictionary, so a TextFormat starts
            // with all keyed properties unset and getters return their defaults.
            m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
        }
        
        /**
         * Copies the keyed properties plus the bullet flags, borders and line spacing rule. Any
         * exception during copying makes this return null, so callers must handle a null result.
         */
        @Override
        public TextFormat clone()
        {
            TextFormat textformat =null;
        	try
        	{
        		textformat = new TextFormat();
            	// The clone gets its own dictionary built from this one's entries, replacing the
            	// empty one created by its constructor.
            	textformat.m_propertiesHash =  new DictionarySupport<Integer, Object>(Integer.class, Object.class,m_propertiesHash);
            	textformat.NumBulleted = NumBulleted;
                textformat.DefBulleted = DefBulleted;
                // The clone receives this same TableBorders instance rather than a new one, so
                // border changes made through either TextFormat are visible through both.
                textformat.Borders = Borders;
                
                //Set Line spacing rule
                textformat.setLineSpacingRule(this.getLineSpacingRule());
        		
        		return textformat;
        	}
        	catch (Exception Ex)
        	{
        	   return null;	
        	}
	        
        }

        /**
         * Word wrap is the only keyed boolean that defaults to true; every other keyed boolean
         * reads false when unset.
         */
        public boolean getWordWrap() throws Exception
        {
            if (hasKey(WordWrapKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) WordWrapKey),"boolean");
            else
                return true;
        }
        
        public boolean setWordWrap(boolean value) throws Exception
        {
            setPropertyValue(WordWrapKey, value);
            return value;
        }
        
        public boolean getIsPreserveWhiteSpace() throws Exception
        {
            if (hasKey(WhiteSpaceKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) WhiteSpaceKey),"boolean");
            else
                return false;
        }
        
        public boolean setIsPreserveWhiteSpace(boolean value) throws Exception
        {
            setPropertyValue(WhiteSpaceKey, value);
            return value;
        }

        /**
         * Unlike the other keyed getters, this one reads the key without a hasKey check and has no
         * default of its own.
         */
        short getLocaleIdASCII() throws Exception
        {
        	return (short)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) LocaleIdASCIIKey),"short");
        }

        short setLocaleIdASCII(short value) throws Exception
        {
            setPropertyValue(LocaleIdASCIIKey, value);
            return value;
        }

        boolean getHidden() throws Exception
        {
            if (hasKey(HiddenKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) HiddenKey),"boolean");
            else
                return false;
        }

        boolean setHidden(boolean value) throws Exception
        {
            setPropertyValue(HiddenKey, value);
            return value;
        }

        boolean getKeepLinesTogether() throws Exception
        {
            if (hasKey(Keeplinestogetherkey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) Keeplinestogetherkey),"boolean");
            else
                return false;
        }

        boolean setKeepLinesTogether(boolean value) throws Exception
        {
            setPropertyValue(Keeplinestogetherkey, value);
            return value;
        }
        
        boolean getKeepWithNext() throws Exception
        {
            if (hasKey(keepwithnextKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) keepwithnextKey),"boolean");
            else
                return false;
        }
        
        boolean setKeepWithNext(boolean value) throws Exception
        {
            setPropertyValue(keepwithnextKey, value);
            return value;
        }
        
        boolean getAfterSpaceAuto() throws Exception
        {
            if (hasKey(AfterSpaceAutoKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) AfterSpaceAutoKey),"boolean");
             else
                return false;
        }
        
        boolean setAfterSpaceAuto(boolean value) throws Exception
        {
            setPropertyValue(AfterSpaceAutoKey, value);
            return value;
        }
        
        boolean getBeforeSpaceAuto() throws Exception
        {
            if (hasKey(BeforeSpaceAutoKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) BeforeSpaceAutoKey),"boolean");
            else
                return false;
        }
        
        boolean setBeforeSpaceAuto(boolean value) throws Exception
        {
            setPropertyValue(BeforeSpaceAutoKey, value);
            return value;
        }

        public boolean getAllCaps() throws Exception
        {
            if (hasKey(AllCapsKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) AllCapsKey),"boolean");
            else
                return false;
        }

        public boolean setAllCaps(boolean value) throws Exception
        {
            setPropertyValue(AllCapsKey, value);
            return value;
        }

        boolean getSmallCaps() throws Exception
        {
            if (hasKey(SmallCapsKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) SmallCapsKey),"boolean");
            else
            {
                return false;
            }
        }

        boolean setSmallCaps(boolean value) throws Exception
        {
            setPropertyValue(SmallCapsKey, value);
            return value;
        }

        public float getCharacterSpacing() throws Exception
        {
            if (hasKey(CharacterSpacingKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) CharacterSpacingKey),"float");
            else
                return 0;
        }

        public float setCharacterSpacing(float value) throws Exception
        {
            setPropertyValue(CharacterSpacingKey, value);
            return value;
        }

        public boolean getPageBreakBefore() throws Exception
        {
            if (hasKey(PageBreakBeforeKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) PageBreakBeforeKey),"boolean");
            else
                return false;
        }

        public boolean setPageBreakBefore(boolean value) throws Exception
        {
            setPropertyValue(PageBreakBeforeKey, value);
            return value;
        }

        public boolean getPageBreakAfter() throws Exception
        {
            if (hasKey(PageBreakAfterKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) PageBreakAfterKey),"boolean");
            else
                return false;
        }

        public boolean setPageBreakAfter(boolean value) throws Exception
        {
            setPropertyValue(PageBreakAfterKey, value);
            return value;
        }

        /**
         * Not stored in the dictionary, so hasKey cannot report whether it was set. It always
         * holds a value, AtLeast by default.
         */
        public LineSpacingRule getLineSpacingRule() throws Exception
        {
            return m_lineSpacingRule;
        }

        public LineSpacingRule setLineSpacingRule(LineSpacingRule value) throws Exception
        {
        	m_lineSpacingRule = value;
            return value;
        }

        /**
         * The tab fields default to 0 and are not copied by clone.
         */
        float getTabPosition() throws Exception
        {
            return m_tabPos;
        }

        float setTabPosition(float value) throws Exception
        {
            m_tabPos = value;
            return value;
        }

        TabLeader getTabLeader() throws Exception
        {
            return m_tabLeader;
        }

        TabLeader setTabLeader(TabLeader value) throws Exception
        {
            m_tabLeader = value;
            return value;
        }

        TabJustification getTabJustification() throws Exception
        {
            return m_tabJustification;
        }

        TabJustification setTabJustification(TabJustification value) throws Exception
        {
            m_tabJustification= value;
            return value;
        }

        float getTabWidth() throws Exception
        {
            return m_tabWidth;
        }

        float setTabWidth(float value) throws Exception
        {
            m_tabWidth = value;
            return value;
        }

        boolean getIsInlineBlock() throws Exception
        {
            return m_isInlineBlock;
        }

        boolean setIsInlineBlock(boolean value) throws Exception
        {
        	m_isInlineBlock = value;
            return value;
        }

        /**
         * Backed by m_isSpaceRun, a plain field, so it is not in the dictionary and is not carried
         * over by clone.
         */
        boolean getIsNonBreakingSpace() throws Exception
        {
            return m_isSpaceRun;
        }

        boolean setIsNonBreakingSpace(boolean value) throws Exception
        {
            m_isSpaceRun = value;
            return value;
        }

        boolean getIsListTab() throws Exception
        {
            return m_isListTab;
        }

        boolean setIsListTab(boolean value) throws Exception
        {
            m_isListTab = value;
            return value;
        }

        float getListNumberWidth() throws Exception
        {
            return m_listNumberWidth;
        }

        float setListNumberWidth(float value) throws Exception
        {
            m_listNumberWidth = value;
            return value;
        }

        float getPaddingLeft() throws Exception
        {
            return m_paddingLeft;
        }

        float setPaddingLeft(float value) throws Exception
        {
            m_paddingLeft = value;
            return value; 
        }

        public boolean getBold() throws Exception
        {
            if (hasKey(BoldKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) BoldKey),"boolean");
            else
                return false;
        }

        public boolean setBold(boolean value) throws Exception
        {
            setPropertyValue(BoldKey, value);
            return value;
        }

        public boolean getItalic() throws Exception
        {
            if (hasKey(ItalicKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) ItalicKey),"boolean");
            else
                return false;
        }

        public boolean setItalic(boolean value) throws Exception
        {
            setPropertyValue(ItalicKey, value);
            return value;
        }

        public boolean getUnderline() throws Exception
        {
            if (hasKey(UnderlineKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) UnderlineKey),"boolean");
            else
                return false;
        }

        public boolean setUnderline(boolean value) throws Exception
        {
            setPropertyValue(UnderlineKey, value);
            return value;
        }

        public boolean getStrike() throws Exception
        {
            if (hasKey(StrikeKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) StrikeKey),"boolean");
            else
                return false;
        }

        public boolean setStrike(boolean value) throws Exception
        {
            setPropertyValue(StrikeKey, value);
            return value;
        }

        /**
         * Returns the stored ColorSupport object itself, or ColorSupport.Empty when no font color
         * was set.
         */
        public ColorSupport getFontColor() throws Exception
        {
            if (hasKey(FontColorKey))
            	return (ColorSupport)m_propertiesHash.get((int) FontColorKey);  
            else
                return ColorSupport.Empty;
        }

        public ColorSupport setFontColor(ColorSupport value) throws Exception
        {
            // The stored value is value.clone(), not the caller's object, while the return value
            // is the original argument. A null value throws NullPointerException here.
            setPropertyValue(FontColorKey, value.clone());
            return value;
        }

        /**
         * Returns the stored ColorSupport object itself, or ColorSupport.Empty when no back color
         * was set.
         */
        public ColorSupport getBackColor() throws Exception
        {
            if (hasKey(BackColorKey))
            	return (ColorSupport)m_propertiesHash.get((int) BackColorKey);  
            else
                return ColorSupport.Empty;
        }

        public ColorSupport setBackColor(ColorSupport value) throws Exception
        {
            // Stores a clone, like setFontColor. A null value throws NullPointerException.
            setPropertyValue(BackColorKey, value.clone());
            return value;
        }

        /**
         * Returns an empty string when no font family has been stored.
         */
        public String getFontFamily() throws Exception
        {
            if (hasKey(FontFamilyKey))
                return (String)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) FontFamilyKey),"String");
            else
                return "";
        }

        public String setFontFamily(String value) throws Exception
        {
            setPropertyValue(FontFamilyKey, value);
            return value;
        }

        /**
         * Unset font size reads as 12.
         */
        public float getFontSize() throws Exception
        {
            if (hasKey(FontSizeKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) FontSizeKey),"float");
            else
                return 12f;
        }

        public float setFontSize(float value) throws Exception
        {
            setPropertyValue(FontSizeKey, value);
            return value;
        }

        /**
         * Defaults to -1 when unset. A stored 0 is therefore distinct from no line height at all.
         */
        public float getLineHeight() throws Exception
        {
            if (hasKey(LineHeightKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) LineHeightKey),"float");
             else
                return -1;
        }

        public float setLineHeight(float value) throws Exception
        {
            setPropertyValue(LineHeightKey, value);
            return value;
        }

        public boolean getIsLineHeightNormal() throws Exception
        {
            if (hasKey(LineHeightNormalKey))
                return (boolean)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) LineHeightNormalKey),"boolean");
            else
                return false;
        }

        public boolean setIsLineHeightNormal(boolean value) throws Exception
        {
            setPropertyValue(LineHeightNormalKey, value);
            return value;
        }

        /**
         * The dictionary holds the HorizontalAlignment constant stored by setTextAlign. Left is
         * returned when no alignment is set.
         */
        public HorizontalAlignment getTextAlign() throws Exception
        {
            if (hasKey(TextAlignKey))
                return HorizontalAlignment.valueOf(m_propertiesHash.get((int) TextAlignKey));
             else
                return HorizontalAlignment.Left;
        }

        public HorizontalAlignment setTextAlign(HorizontalAlignment value) throws Exception
        {
            setPropertyValue(TextAlignKey, value);
            return value;
        }

        public float getLeftMargin() throws Exception
        {
            if (hasKey(LeftMarginKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) LeftMarginKey),"float");
            else
                return 0;
        }

        public float setLeftMargin(float value) throws Exception
        {
            setPropertyValue(LeftMarginKey, value);
            return value;
        }

        public float getTextIndent() throws Exception
        {
            if (hasKey(TextIndentKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) TextIndentKey),"float");
             else
                return 0;
        }

        public float setTextIndent(float value) throws Exception
        {
            setPropertyValue(TextIndentKey, value);
            return value;
        }

        public float getRightMargin() throws Exception
        {
            if (hasKey(RightMarginKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) RightMarginKey),"float");
            else
                return 0;
        }

        public float setRightMargin(float value) throws Exception
        {
            setPropertyValue(RightMarginKey, value);
            return value;
        }

        public float getTopMargin() throws Exception
        {
            if (hasKey(TopMarginKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) TopMarginKey),"float");
            else
                return 0;
         }

        public float setTopMargin(float value) throws Exception
        {
            setPropertyValue(TopMarginKey, value);
            return value;
        }

        /**
         * Defaults to -1 rather than 0 as the other margins do, so an unset bottom margin can be
         * told apart from a stored 0.
         */
        public float getBottomMargin() throws Exception
        {
            if (hasKey(BottomMarginKey))
                return (float)ObjectSupport.ObjectToPrimitive(m_propertiesHash.get((int) BottomMarginKey),"float");
             else
                return -1;
        }

        public float setBottomMargin(float value) throws Exception
        {
            setPropertyValue(BottomMarginKey, value);
            return value;
        }

        /**
         * Returns None when no sub/superscript value has been stored.
         */
        public SubSuperScript getSubSuperScript() throws Exception
        {
            if (hasKey(SubSuperScriptKey))
                return SubSuperScript.valueOf(m_propertiesHash.get((int) SubSuperScriptKey));
            else
                return SubSuperScript.None;
        }

        public SubSuperScript setSubSuperScript(SubSuperScript value) throws Exception
        {
            setPropertyValue(SubSuperScriptKey, value);
            return value;
        }

        /**
         * Chosen by overload resolution for boolean arguments. It behaves the same as the Object
         * overload: add on first use, overwrite afterwards, so each key holds at most one entry.
         */
        private void setPropertyValue(int Key, boolean value) throws Exception
        {
            if (!m_propertiesHash.containsKey(Key))
            {
                m_propertiesHash.add(Key, value);
            }
            else
            {
                m_propertiesHash.set(Key, value);  
            }
        }

        boolean hasKey(int Key) throws Exception
        {
            if (m_propertiesHash.containsKey(Key))
            {
                return true;
            }
            else
            {
                return false;
            }

        }

        /**
         * Gives the same answer as hasKey: whether an entry exists for the key, whatever its
         * value.
         */
        boolean hasValue(int key) throws Exception
        {
            if (m_propertiesHash.containsKey(key))
                return true;
             else
                return false;
        }

        /**
         * Add when the key is absent, otherwise replace the existing entry. Storing the same key
         * again simply overwrites the value.
         */
        private void setPropertyValue(int Key, Object value) throws Exception
        {
            if (!m_propertiesHash.containsKey(Key))
            {
                m_propertiesHash.add(Key, value);
            }
             else
            {
            	 m_propertiesHash.set(Key, value);
            }
        }

    }

	private boolean getIsPreviousItemFieldStart() throws Exception {
		return (m_bFlags & 1) != 0;
	}

	private boolean setIsPreviousItemFieldStart(boolean value) throws Exception {
		// Each setter clears only its own bit and then ORs the new value in. Example: with flags
		// 22 (bits 1, 2, 4), setIsTableStyle(false) gives 22 & 251 = 18. Bit 7 is never set, so
		// the byte cast does not change the value.
		m_bFlags = (byte) ((m_bFlags & 254) | (value ? 1 : 0));
		return value;
	}

	private boolean getIsStyleFieldCode() throws Exception {
		return (m_bFlags & 2) >> 1 != 0;
	}

	private boolean setIsStyleFieldCode(boolean value) throws Exception {
		m_bFlags = (byte) ((m_bFlags & 253) | ((value ? 1 : 0) << 1));
		return value;
	}

	private boolean getIsTableStyle() throws Exception {
		return (m_bFlags & 4) >> 2 != 0;
	}

	private boolean setIsTableStyle(boolean value) throws Exception {
		m_bFlags = (byte) ((m_bFlags & 251) | ((value ? 1 : 0) << 2));
		return value;
	}

	private boolean getIsRowStyle() throws Exception {
		return (m_bFlags & 8) >> 3 != 0;
	}

	private boolean setIsRowStyle(boolean value) throws Exception {
		m_bFlags = (byte) ((m_bFlags & 247) | ((value ? 1 : 0) << 3));
		return value;
	}

	private boolean getIsCellStyle() throws Exception {
		return (m_bFlags & 16) >> 4 != 0;
	}

	private boolean setIsCellStyle(boolean value) throws Exception {
		m_bFlags = (byte) ((m_bFlags & 239) | ((value ? 1 : 0) << 4));
		return value;
	}

	CSSStyle getCSSStyle() throws Exception {
		if (m_CSSStyle == null) {
			m_CSSStyle = new CSSStyle();
		}
		return m_CSSStyle;
	}

	/**
	 * A table cell's own width takes precedence. Next comes the owning section. The document's
	 * last section is used only when neither applies.
	 */
	float getClientWidth() throws Exception {
		float clientWidth = m_textBody.getDocument().getLastSection().getPageSetup().getClientWidth();
		if (m_textBody instanceof WTableCell) {
			clientWidth = ObjectSupport.instanceOf(m_textBody, WTableCell.class).getWidth();
		} else if (m_currentSection != null) {
			clientWidth = m_currentSection.getPageSetup().getClientWidth();
		}
		return clientWidth;
	}

	protected String getBasePath() throws Exception {
		return m_basePath;
	}

	protected String setBasePath(String value) throws Exception {
		m_basePath = value;
		return value;
	}

	private StackSupport<WField> getFieldStack() throws Exception {
		if (m_fieldStack == null) {
			m_fieldStack = new StackSupport<>(WField.class);
		}
		return m_fieldStack;
	}

	/**
	 * Returns null when no field is open. The stack is created lazily, so it may still be null.
	 */
	private WField getCurrentField() throws Exception {
		return m_fieldStack != null && m_fieldStack.size() > 0 ? m_fieldStack.peek() : null;
	}

	/**
	 * When the style stack is empty, every call on the same thread returns the same default
	 * TextFormat, so changes made to it carry over to later calls on that thread.
	 */
	protected TextFormat getCurrentFormat() throws Exception {
		if (m_styleStack.size() > 0) {
			return m_styleStack.peek();
		}
		if (s_defFormat.get() == null) {
			s_defFormat.set(new TextFormat());
		}
		return s_defFormat.get();
	}

	/**
	 * Created on first use and appended to the body items straight away. The user style is applied
	 * only at creation, so setting m_currParagraph to null starts a new paragraph.
	 */
	protected WParagraph getCurrentPara() throws Exception {
		if (m_currParagraph == null) {
			m_currParagraph = new WParagraph(m_bodyItems.getDocument());
			m_bodyItems.add(m_currParagraph);
			if (m_userStyle != null) {
				m_currParagraph.applyStyle(m_userStyle, false);
			}
		}
		return m_currParagraph;
	}

	private StackSupport<String> getLfoStack() throws Exception {
		if (m_lfoStack == null) {
			m_lfoStack = new StackSupport<>(String.class);
		}
		return m_lfoStack;
	}

	private StackSupport<ListStyle> getListStack() throws Exception {
		if (m_listStack == null) {
			m_listStack = new StackSupport<>(ListStyle.class);
		}
		return m_listStack;
	}

	/**
	 * Returns null when no list style is open.
	 */
	private ListStyle getCurrentListStyle() throws Exception {
		return m_listStack != null && m_listStack.size() != 0 ? m_listStack.peek() : null;
	}

	/**
	 * User paragraph and list styles apply to this single conversion only and are reset to null
	 * afterwards. A null argument keeps the current value.
	 */
	@Override
	public void appendToTextBody(ITextBody textBody, String html, int paragraphIndex, int paragraphItemIndex,
			IWParagraphStyle style, ListStyle listStyle) throws Exception {
		if (style != null) {
			m_userStyle = style;
		}
		if (listStyle != null) {
			m_userListStyle = listStyle;
		}
		appendToTextBody(textBody, html, paragraphIndex, paragraphItemIndex);
		m_userStyle = null;
		m_userListStyle = null;
	}

	@Override
	public void appendToTextBody(ITextBody textBody, String html, int paragraphIndex, int paragraphItemIndex)
			throws Exception {
		// The document is marked as opening while the body part is built, and the mark is cleared
		// before the paste.
		textBody.getDocument().setIsOpening(true);
		init();
		m_basePath = textBody.getDocument().getHtmlBaseUrl();
		m_textBody = ObjectSupport.instanceOf(textBody, WTextBody.class);
		m_currentSection = ObjectSupport.instanceOf(textBody.getOwner(), WSection.class);
		TextBodyPart bodyPart = new TextBodyPart(textBody.getDocument());
		m_bodyItems = bodyPart.getBodyItems();
		m_currParagraph = null;
		tableGrid = new TableGrid();
		XDocument xDoc = loadXhtml(html);
		// Both head and body start at the root until the html children are scanned.
		XNode body = xDoc.getRootNode();
		XNode head = xDoc.getRootNode();
		// Reads title, base and style from the head and stops at the body element
		findBody: {
			// The head and body are searched for only when the root is html. Otherwise the root
			// itself is treated as the body. If html has no body child, the loop exits with body
			// still set to the root, and parseBodyAttributes is not called.
			if (StringSupport.equals(body.getLocalName(), "html", StringComparison.OrdinalIgnoreCase)) {
				Iterator iterator = body.getChildNodes().iterator();
				XNode tmpNode;
				// Head children are read only if the head comes before the body, because the loop
				// stops at the first body element.
				do {
					if (!iterator.hasNext()) {
						break findBody;
					}
					tmpNode = (XNode) iterator.next();
					if (StringSupport.equals(tmpNode.getLocalName(), "head", StringComparison.OrdinalIgnoreCase)
							&& tmpNode.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
						head = tmpNode;
						Iterator headIterator = head.getChildNodes().iterator();
						while (headIterator.hasNext()) {
							XNode child = (XNode) headIterator.next();
							// The title is copied only when the document is already flagged as an
							// HTML import, as the open paths do; an insert into a document leaves
							// its title alone.
							if (StringSupport.equals(child.getLocalName(), "title", StringComparison.OrdinalIgnoreCase)
									&& child.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()
									&& m_bodyItems.getDocument().getIsHTMLImport()) {
								m_bodyItems.getDocument().getBuiltinDocumentProperties().setTitle(child.getInnerText());
							}
							if (StringSupport.equals(child.getLocalName(), "base", StringComparison.OrdinalIgnoreCase)
									&& child.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
								setBasePath(getAttributeValue(child, "href"));
								continue;
							}
							if (StringSupport.equals(child.getLocalName(), "style", StringComparison.OrdinalIgnoreCase)
									&& child.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
								parseCssStyle(child);
							}
						}
					}
				} while (!StringSupport.equals(tmpNode.getLocalName(), "body", StringComparison.OrdinalIgnoreCase));
				parseBodyAttributes(tmpNode);
				body = tmpNode;
			}
		}
		// Returns whether the body pushed a style. leaveStyle gets the same flag so the style
		// stack is popped only when something was pushed.
		boolean stylePresent = parseBodyStyle(body, textBody, paragraphIndex);
		traverseChildNodes(body.getChildNodes());
		leaveStyle(stylePresent);
		if (m_currParagraph != null) {
			// The last open paragraph's break mark takes the formatting that is current once the
			// body style has been left.
			applyTextFormatting(m_currParagraph.getBreakCharacterFormat());
		}
		removeLastLineBreakFromParagraph(bodyPart.getBodyItems());
		textBody.getDocument().setIsOpening(false);
		// The import flag is set only around pasteAt.
		textBody.getDocument().setIsHTMLImport(true);
		bodyPart.pasteAt(textBody, paragraphIndex, paragraphItemIndex);
		textBody.getDocument().setIsHTMLImport(false);
		// After the paste, the paragraph at paragraphIndex takes the paragraph format, style and
		// break-character format of the first imported paragraph.
		if (bodyPart.getBodyItems().getCount() > 0 && bodyPart.getBodyItems().get(0).getEntityType()
				.getEnumValue() == EntityType.Paragraph.getEnumValue()) {
			WParagraph firstPara = ObjectSupport.instanceOf(bodyPart.getBodyItems().get(0),
					WParagraph.class);
			WParagraphFormat format = firstPara.getParagraphFormat();
			ObjectSupport.instanceOf(textBody.getChildEntities().get(paragraphIndex), WParagraph.class)
					.getParagraphFormat().importContainer(format);
			ObjectSupport.instanceOf(textBody.getChildEntities().get(paragraphIndex), WParagraph.class)
					.getParagraphFormat().copyProperties(format);
			if (!StringSupport.isNullOrEmpty(firstPara.getStyleName())) {
				(ObjectSupport.instanceOf(textBody.getChildEntities().get(paragraphIndex),
						WParagraph.class)).applyStyle(firstPara.getStyleName());
			}
			ObjectSupport.instanceOf(textBody.getChildEntities().get(paragraphIndex), WParagraph.class)
					.getBreakCharacterFormat().importContainer(firstPara.getBreakCharacterFormat());
		}
		// This needs more than one item, so a single imported paragraph is handled only by the
		// first-paragraph block above. Example: paragraphIndex 2 with 3 items gives lastParaIndex
		// 4. If the first item is a table it gives 5.
		if (bodyPart.getBodyItems().getCount() > 1 && bodyPart.getBodyItems()
				.get(bodyPart.getBodyItems().getCount() - 1).getEntityType().getEnumValue()
				== EntityType.Paragraph.getEnumValue()) {
			WParagraph lastPara = ObjectSupport.instanceOf(bodyPart.getBodyItems()
					.get(bodyPart.getBodyItems().getCount() - 1), WParagraph.class);
			int lastParaIndex = paragraphIndex + bodyPart.getBodyItems().getCount() - 1;
			if (bodyPart.getBodyItems().getCount() > 0 && bodyPart.getBodyItems().get(0).getEntityType()
					.getEnumValue() == EntityType.Table.getEnumValue()) {
				lastParaIndex++;
			}
			// No style is applied when the item at the target index is not a paragraph or the
			// style name is empty.
			if (textBody.getChildEntities().get(lastParaIndex).getEntityType().getEnumValue()
					== EntityType.Paragraph.getEnumValue() && !ObjectSupport.equals(lastPara.getStyleName(), "")) {
				WParagraph para = ObjectSupport.instanceOf(textBody.getChildEntities().get(lastParaIndex),
						WParagraph.class);
				para.applyStyle(lastPara.getStyleName());
			}
		}
		// The paragraph styles' next styles are set and the CSS style is closed only after the
		// paste.
		setNextStyleForParagraphStyle(m_bodyItems.getDocument());
		getCSSStyle().close();
	}

    /**
     * Returns true when the node has a non-empty style attribute, whether or not any declaration
     * was recognised. It returns false when there is no style at all.
     */
    private boolean parseBodyStyle(XNode node, ITextBody textBody, int paragraphIndex) throws Exception
	{
		String style = this.getAttributeValue(node, "style");
		String[] borderStyle = new String[]{"dashed", "dotted", "double", "groove", "inset", "outset", "ridge", "solid", "hidden"};
		if (style.length() != 0)
		{
			TextFormat format = addStyle();
			//Table borders
			format.Borders = new TableBorders();
			//styles
			String[] styleParams = StringSupport.split(style, new char[]{';', ':'});
			int len = Array.getLength(styleParams);
			// Splitting on both ';' and ':' makes names and values alternate, so the loop steps by
			// two and needs each declaration to hold exactly one ':'. For example, "color: red;
			// margin: 0" gives four tokens, read as (color, red) and (margin, 0). An odd trailing
			// token is never read as a name.
			for (int i = 0; i < len - 1; i += 2)
			{
				char[] trimChar = new char[]{'\'', '"'};
				String paramName = StringSupport.trim((styleParams[i]).toLowerCase());
				String paramValue = StringSupport.trim(styleParams[i + 1]);
				paramValue = StringSupport.trim(paramValue, trimChar);
				getFormat(format, paramName, paramValue, node);
			}
			//fixed the lists paddings that applied to the paragraph template like HTML rendering.
			if((StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase)) || (StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase)))
			{
				if(format.getListNumberWidth() != 0 && format.getLeftMargin() != 0 && format.getPaddingLeft() != 0)
				{
					format.setTextIndent(-(format.getPaddingLeft() + format.getListNumberWidth()));
					// Lists are shifted so the number hangs in the padding. For example, with
					// padding 20, number width 18 and left margin 36, the text indent becomes -38
					// and the left margin becomes 36 + 38 - 18 = 56. This runs only when all three
					// values are non-zero.
					format.setLeftMargin(format.getLeftMargin() - format.getTextIndent() - format.getListNumberWidth());
				}
			}
			// The body style goes to the page only when the body holds a single paragraph and this
			// is the first paragraph. Otherwise it stays on the format alone.
			if (textBody.getChildEntities().getCount() == 1 && textBody.getChildEntities().get(0) instanceof WParagraph && paragraphIndex == 0)
			{
				applyPageBorder(format);
				applyPageFormat(format);
			}
			// From here on, the back colour and each margin the style set are cleared on the
			// format. In the single-paragraph case they were already moved to the section, so this
			// keeps them from also applying to the paragraph. The clearing happens even when
			// nothing was moved.
			if (format.hasKey(7))
			{

				format.setBackColor(ColorSupport.Empty.clone());
			}
			if (format.hasKey(13))
			{
				format.setBottomMargin(0);
			}
			if (format.hasKey(11))
			{
				format.setTopMargin(0);
			}
			if (format.hasKey(12))
			{
				format.setLeftMargin(0);
			}
			if (format.hasKey(14))
			{
				format.setRightMargin(0);
			}
			//Reset the borders of the format
			format.Borders = new TableBorders();
			return true;
		}
		return false;
	}

	/**
	 * This changes the section's margins and the document background for the whole page, not just
	 * one paragraph.
	 */
	private void applyPageFormat(TextFormat format) throws Exception
	{
		// The style's margins are added to the section's existing margins, not written over them.
		// The gutter goes to the left margin, or to the top when the gutter is at top. For
		// example, with left 72, style left 10 and gutter 18 not at top, the new left margin is
		// 100.
		m_currentSection.getPageSetup().getMargins().setLeft(m_currentSection.getPageSetup().getMargins().getLeft() + (format.getLeftMargin() + ((m_currentSection.getDocument().getDOP().getGutterAtTop()) ? 0 : m_currentSection.getPageSetup().getMargins().getGutter())));
		m_currentSection.getPageSetup().getMargins().setRight(m_currentSection.getPageSetup().getMargins().getRight() + (format.getRightMargin()));
		m_currentSection.getPageSetup().getMargins().setTop(m_currentSection.getPageSetup().getMargins().getTop() + (format.getTopMargin() + ((m_currentSection.getDocument().getDOP().getGutterAtTop()) ? m_currentSection.getPageSetup().getMargins().getGutter() : 0)));
		m_currentSection.getPageSetup().getMargins().setBottom(m_currentSection.getPageSetup().getMargins().getBottom() + (format.getBottomMargin()));
		if (format.hasKey(7))
		{
			m_bodyItems.getDocument().getBackground().setType(BackgroundType.Color);
			// The background type is set to colour before the colour, so that the colour takes
			// effect.
			m_bodyItems.getDocument().getBackground().setBackgroundColor(format.getBackColor().clone());
		}

	}

	private void applyPageBorder(TextFormat format) throws Exception
	{
			 //table border
			if (format.Borders.AllStyle.getEnumValue() != BorderStyle.None.getEnumValue())
			{
				// Each setter's result is passed to the next, so one style reaches right, left,
				// top and bottom. This depends on the setters returning the value they were given.
				m_currentSection.getPageSetup().getBorders().getBottom().setBorderType(m_currentSection.getPageSetup().getBorders().getTop().setBorderType(m_currentSection.getPageSetup().getBorders().getLeft().setBorderType(m_currentSection.getPageSetup().getBorders().getRight().setBorderType(format.Borders.AllStyle))));
				if (ColorSupport.opInequality(format.Borders.AllColor, ColorSupport.Empty))
				{
					m_currentSection.getPageSetup().getBorders().getBottom().setColor(m_currentSection.getPageSetup().getBorders().getTop().setColor(m_currentSection.getPageSetup().getBorders().getLeft().setColor(m_currentSection.getPageSetup().getBorders().getRight().setColor(format.Borders.AllColor.clone()).clone()).clone()).clone());
				}
				// -1 means no width was given for all sides, so the current widths are kept.
				if (format.Borders.AllWidth != -1)
				{
					m_currentSection.getPageSetup().getBorders().getBottom().setLineWidth(m_currentSection.getPageSetup().getBorders().getTop().setLineWidth(m_currentSection.getPageSetup().getBorders().getLeft().setLineWidth(m_currentSection.getPageSetup().getBorders().getRight().setLineWidth(format.Borders.AllWidth))));
				}
			}
			// The per-side styles run after the all-sides block, so a side given its own style
			// replaces the shared style, width and colour on that side.
			if (format.Borders.BottomStyle.getEnumValue() != BorderStyle.None.getEnumValue())
			{
				m_currentSection.getPageSetup().getBorders().getBottom().setBorderType(format.Borders.BottomStyle);
				m_currentSection.getPageSetup().getBorders().getBottom().setLineWidth(format.Borders.BottomWidth);
				m_currentSection.getPageSetup().getBorders().getBottom().setColor(format.Borders.BottomColor.clone());
			}
			if (format.Borders.TopStyle.getEnumValue() != BorderStyle.None.getEnumValue())
			{
				m_currentSection.getPageSetup().getBorders().getTop().setBorderType(format.Borders.TopStyle);
				m_currentSection.getPageSetup().getBorders().getTop().setLineWidth(format.Borders.TopWidth);
				m_currentSection.getPageSetup().getBorders().getTop().setColor(format.Borders.TopColor.clone());
			}
			if (format.Borders.LeftStyle.getEnumValue() != BorderStyle.None.getEnumValue())
			{
				m_currentSection.getPageSetup().getBorders().getLeft().setBorderType(format.Borders.LeftStyle);
				m_currentSection.getPageSetup().getBorders().getLeft().setLineWidth(format.Borders.LeftWidth);
				m_currentSection.getPageSetup().getBorders().getLeft().setColor(format.Borders.LeftColor.clone());
			}
			if (format.Borders.RightStyle.getEnumValue() != BorderStyle.None.getEnumValue())
			{
				m_currentSection.getPageSetup().getBorders().getRight().setBorderType(format.Borders.RightStyle);
				m_currentSection.getPageSetup().getBorders().getRight().setLineWidth(format.Borders.RightWidth);
				m_currentSection.getPageSetup().getBorders().getRight().setColor(format.Borders.RightColor.clone());
			}
			// A positive side width is applied even when that side had no style of its own. This
			// lets a width combine with a style that came from the all-sides block.
			if (format.Borders.TopWidth > 0)
			{
				m_currentSection.getPageSetup().getBorders().getTop().setLineWidth(format.Borders.TopWidth);
			}
			if (format.Borders.RightWidth > 0)
			{
				m_currentSection.getPageSetup().getBorders().getRight().setLineWidth(format.Borders.RightWidth);
			}
			if (format.Borders.LeftWidth > 0)
			{
				m_currentSection.getPageSetup().getBorders().getLeft().setLineWidth(format.Borders.LeftWidth);
			}
			if (format.Borders.BottomWidth > 0)
			{
				m_currentSection.getPageSetup().getBorders().getBottom().setLineWidth(format.Borders.BottomWidth);
			}
	}

	/** 
	 Sets the next style of each paragraph style to its own name without spaces.
	 
	 @param document
	*/
	private void setNextStyleForParagraphStyle(WordDocument document) throws Exception
	{
		// Only paragraph styles are changed; character and other styles are skipped.
		for (Object styleObj : document.getStyles())
		{
			Style style = (Style)styleObj;
			if (style.getStyleType().getEnumValue() == StyleType.ParagraphStyle.getEnumValue())
			{
				// The space is removed only from the next-style name; the style's own name is not
				// changed.
				style.setNextStyle(StringSupport.replace(style.getName(), " ", ""));
			}
		}
	}

	/** 
	 Parse body attributes.
	 
	 @param node
	*/
	private void parseBodyAttributes(XNode node) throws Exception
	{
		String color = "";
		Iterator iterator = node.getAttributes().iterator();
		while (iterator.hasNext())
		{
			XAttribute attr = (XAttribute)iterator.next();
			// Attribute names are matched in lower case, so "LINK" and "link" are treated alike.
			switch ((attr.getName().toLowerCase() == null ? "string_null_value" : attr.getName().toLowerCase()))
			{
				case "link":
					// The value is looked up on the node by name rather than taken from this
					// attribute object. An empty value leaves the styles unchanged.
					color = this.getAttributeValue(node, "link");
					if (!ObjectSupport.equals(color, ""))
					{
						IStyle style = m_bodyItems.getDocument().getStyles().findByName(BuiltinStyle.Hyperlink.toString());
						// The built-in Hyperlink style is created and added only when the document
						// lacks it. An existing one just gets its colour changed.
						if (style == null)
						{
							style = Style.createBuiltinStyle(BuiltinStyle.Hyperlink, StyleType.CharacterStyle, m_bodyItems.getDocument());
							m_bodyItems.getDocument().getStyles().add(style);
						}
						ObjectSupport.instanceOf(style,Style.class).getCharacterFormat().setTextColor(getColor(color).clone());
						// Only the link colour is kept in a field; the vlink colour is set on its
						// style alone.
						m_hyperlinkcolor = getColor(color).clone();
					}
					break;
				case "vlink":
					color = this.getAttributeValue(node, "vlink");
					if (!ObjectSupport.equals(color, ""))
					{
						IStyle style = m_bodyItems.getDocument().getStyles().findByName(BuiltinStyle.FollowedHyperlink.toString());
						if (style == null)
						{
							style = Style.createBuiltinStyle(BuiltinStyle.FollowedHyperlink, StyleType.CharacterStyle, m_bodyItems.getDocument());
							m_bodyItems.getDocument().getStyles().add(style);
						}
						ObjectSupport.instanceOf(style,Style.class).getCharacterFormat().setTextColor(getColor(color).clone());
					}
					break;
			}
		}
	}

	/** 
	 Removes the trailing removable line breaks from the paragraphs, including those inside table cells.
	 
	 @param itemCollection
	*/
	private void removeLastLineBreakFromParagraph(BodyItemCollection itemCollection) throws Exception
	{
		// Only paragraphs and tables are visited; other body items are left as they are.
		for(Object itemObj : itemCollection)
		{
			TextBodyItem item = (TextBodyItem)itemObj;
			if (item.getEntityType().getEnumValue() == EntityType.Paragraph.getEnumValue())
			{
				WParagraph para = ObjectSupport.instanceOf(item,WParagraph.class);
				if (para.getItems().getCount() > 0 && para.getItems().get(para.getItems().getCount() - 1).getEntityType().getEnumValue() == EntityType.Break.getEnumValue() && ObjectSupport.instanceOf((para.getItems().get(para.getItems().getCount() - 1)),Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue() && ObjectSupport.instanceOf((para.getItems().get(para.getItems().getCount() - 1)),Break.class).getHtmlToDocLayoutInfo().getRemoveLineBreak())
				{
					
					para.getItems().removeAt(para.getItems().getCount() - 1);
				}
				// The check is repeated so that up to two trailing breaks come off one paragraph.
				// A second break is removed only if it too is a line break marked removable. The
				// count guard keeps empty paragraphs untouched.
				if (para.getItems().getCount() > 0 && para.getItems().get(para.getItems().getCount() - 1).getEntityType().getEnumValue() == EntityType.Break.getEnumValue() && ObjectSupport.instanceOf((para.getItems().get(para.getItems().getCount() - 1)),Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue() && ObjectSupport.instanceOf((para.getItems().get(para.getItems().getCount() - 1)),Break.class).getHtmlToDocLayoutInfo().getRemoveLineBreak())
				{
					
					para.getItems().removeAt(para.getItems().getCount() - 1);
				}
			}
			else if (item.getEntityType().getEnumValue() == EntityType.Table.getEnumValue())
			{
				WTable table = ObjectSupport.instanceOf(item,WTable.class);
				for(Object rowObj : table.getRows())
				{
					WTableRow row = (WTableRow)rowObj;
					for(Object cellObj : row.getCells())
					{
						WTableCell cell = (WTableCell)cellObj;
						// Cells hold their own body items, so the method recurses into them. This
						// also covers tables nested inside cells.
						this.removeLastLineBreakFromParagraph(cell.getItems());
					}
				}
			}
		}
	}

	/** 
	 Replaces the named HTML entities (&Auml;) by numeric character references.
	*/
	private String replaceHtmlConstantByUnicodeChar(String html) throws Exception
	{
		html = this.replaceHtmlSpecialCharacters(html);
		html = this.replaceHtmlSymbols(html);
		html = this.replaceHtmlCharacters(html);
		html = this.replaceHtmlMathSymbols(html);
		html = this.replaceHtmlGreekLetters(html);
		html = this.replaceHtmlOtherEntities(html);
		html = this.replaceAmpersand(html);
		return html;
	}

	/** 
	 Replaces the Html special characters.
	 
	 @param html Value of HTML
	 @returns Modified HTML.
	*/
	private String replaceHtmlSpecialCharacters(String html) throws Exception
	{
		html = StringSupport.replace(html, "&quot;", "&#34;");
		html = StringSupport.replace(html, "&apos;", "&#39;");
		html = StringSupport.replace(html, "&amp;", "&#38;");
		html = StringSupport.replace(html, "&lt;", "&#60;");
		html = StringSupport.replace(html, "&gt;", "&#62;");
		// Each U+00C2 character is dropped outright, with no reference put in its place.
		html = StringSupport.replace(html, String.valueOf('\u00c2'), "");
		// The literal guillemets are turned into the same references that "&laquo;" and "&raquo;"
		// get later.
		html = StringSupport.replace(html, String.valueOf('\u00ab'), "&#171;");
		html = StringSupport.replace(html, String.valueOf('\u00bb'), "&#187;");
		return html;
	}

	/** 
	 Replaces the Html symbol characters.
	 
	 @param html Value of HTML
	 @returns Modified HTML.
	*/
	private String replaceHtmlSymbols(String html) throws Exception
	{
		html = StringSupport.replace(html, "&nbsp;", "&#160;");
		html = StringSupport.replace(html, "&iexcl;", "&#161;");
		html = StringSupport.replace(html, "&cent;", "&#162;");
		html = StringSupport.replace(html, "&pound;", "&#163;");
		html = StringSupport.replace(html, "&curren;", "&#164;");
		html = StringSupport.replace(html, "&yen;", "&#165;");
		html = StringSupport.replace(html, "&brvbar;", "&#166;");
		html = StringSupport.replace(html, "&sect;", "&#167;");
		html = StringSupport.replace(html, "&uml;", "&#168;");
		html = StringSupport.replace(html, "&copy;", "&#169;");
		html = StringSupport.replace(html, "&ordf;", "&#170;");
		html = StringSupport.replace(html, "&laquo;", "&#171;");
		html = StringSupport.replace(html, "&not;", "&#172;");
		html = StringSupport.replace(html, "&shy;", "&#173;");
		html = StringSupport.replace(html, "&reg;", "&#174;");
		html = StringSupport.replace(html, "&macr;", "&#175;");
		html = StringSupport.replace(html, "&deg;", "&#176;");
		html = StringSupport.replace(html, "&plusmn;", "&#177;");
		html = StringSupport.replace(html, "&sup2;", "&#178;");
		html = StringSupport.replace(html, "&sup3;", "&#179;");
		html = StringSupport.replace(html, "&acute;", "&#180;");
		html = StringSupport.replace(html, "&micro;", "&#181;");
		html = StringSupport.replace(html, "&para;", "&#182;");
		html = StringSupport.replace(html, "&middot;", "&#183;");
		html = StringSupport.replace(html, "&cedil;", "&#184;");
		html = StringSupport.replace(html, "&sup1;", "&#185;");
		html = StringSupport.replace(html, "&ordm;", "&#186;");
		html = StringSupport.replace(html, "&raquo;", "&#187;");
		html = StringSupport.replace(html, "&frac14;", "&#188;");
		html = StringSupport.replace(html, "&frac12;", "&#189;");
		html = StringSupport.replace(html, "&frac34;", "&#190;");
		html = StringSupport.replace(html, "&iquest;", "&#191;");
		html = StringSupport.replace(html, "&times;", "&#215;");
		html = StringSupport.replace(html, "&divide;", "&#247;");
		return html;
	}

	/** 
	 Replaces the Html character entities.
	 
	 @param html Value of HTML
	 @returns Modified HTML.
	*/
	private String replaceHtmlCharacters(String html) throws Exception
	{
		html = StringSupport.replace(html, "&Agrave;", "&#192;");
		html = StringSupport.replace(html, "&Aacute;", "&#193;");
		html = StringSupport.replace(html, "&Acirc;", "&#194;");
		html = StringSupport.replace(html, "&Atilde;", "&#195;");
		html = StringSupport.replace(html, "&Auml;", "&#196;");
		html = StringSupport.replace(html, "&Aring;", "&#197;");
		html = StringSupport.replace(html, "&AElig;", "&#198;");
		html = StringSupport.replace(html, "&Ccedil;", "&#199;");
		html = StringSupport.replace(html, "&Egrave;", "&#200;");
		html = StringSupport.replace(html, "&Eacute;", "&#201;");
		html = StringSupport.replace(html, "&Ecirc;", "&#202;");
		html = StringSupport.replace(html, "&Euml;", "&#203;");
		html = StringSupport.replace(html, "&Igrave;", "&#204;");
		html = StringSupport.replace(html, "&Iacute;", "&#205;");
		html = StringSupport.replace(html, "&Icirc;", "&#206;");
		html = StringSupport.replace(html, "&Iuml;", "&#207;");
		html = StringSupport.replace(html, "&ETH;", "&#208;");
		html = StringSupport.replace(html, "&Ntilde;", "&#209;");
		html = StringSupport.replace(html, "&Ograve;", "&#210;");
		html = StringSupport.replace(html, "&Oacute;", "&#211;");
		html = StringSupport.replace(html, "&Ocirc;", "&#212;");
		html = StringSupport.replace(html, "&Otilde;", "&#213;");
		html = StringSupport.replace(html, "&Ouml;", "&#214;");
		html = StringSupport.replace(html, "&Oslash;", "&#216;");
		html = StringSupport.replace(html, "&Ugrave;", "&#217;");
		html = StringSupport.replace(html, "&Uacute;", "&#218;");
		html = StringSupport.replace(html, "&Ucirc;", "&#219;");
		html = StringSupport.replace(html, "&Uuml;", "&#220;");
		html = StringSupport.replace(html, "&Yacute;", "&#221;");
		html = StringSupport.replace(html, "&THORN;", "&#222;");
		html = StringSupport.replace(html, "&szlig;", "&#223;");
		html = StringSupport.replace(html, "&agrave;", "&#224;");
		html = StringSupport.replace(html, "&aacute;", "&#225;");
		html = StringSupport.replace(html, "&acirc;", "&#226;");
		html = StringSupport.replace(html, "&atilde;", "&#227;");
		html = StringSupport.replace(html, "&auml;", "&#228;");
		html = StringSupport.replace(html, "&aring;", "&#229;");
		html = StringSupport.replace(html, "&aelig;", "&#230;");
		html = StringSupport.replace(html, "&ccedil;", "&#231;");
		html = StringSupport.replace(html, "&egrave;", "&#232;");
		html = StringSupport.replace(html, "&eacute;", "&#233;");
		html = StringSupport.replace(html, "&ecirc;", "&#234;");
		html = StringSupport.replace(html, "&euml;", "&#235;");
		html = StringSupport.replace(html, "&igrave;", "&#236;");
		html = StringSupport.replace(html, "&iacute;", "&#237;");
		html = StringSupport.replace(html, "&icirc;", "&#238;");
		html = StringSupport.replace(html, "&iuml;", "&#239;");
		html = StringSupport.replace(html, "&eth;", "&#240;");
		html = StringSupport.replace(html, "&ntilde;", "&#241;");
		html = StringSupport.replace(html, "&ograve;", "&#242;");
		html = StringSupport.replace(html, "&oacute;", "&#243;");
		html = StringSupport.replace(html, "&ocirc;", "&#244;");
		html = StringSupport.replace(html, "&otilde;", "&#245;");
		html = StringSupport.replace(html, "&ouml;", "&#246;");
		html = StringSupport.replace(html, "&oslash;", "&#248;");
		html = StringSupport.replace(html, "&ugrave;", "&#249;");
		html = StringSupport.replace(html, "&uacute;", "&#250;");
		html = StringSupport.replace(html, "&ucirc;", "&#251;");
		html = StringSupport.replace(html, "&uuml;", "&#252;");
		html = StringSupport.replace(html, "&yacute;", "&#253;");
		html = StringSupport.replace(html, "&thorn;", "&#254;");
		html = StringSupport.replace(html, "&yuml;", "&#255;");
		return html;
	}

	private String replaceHtmlMathSymbols(String html) throws Exception
	{	
	    // Each named entity is rewritten as a numeric reference, because an XML reader predefines
	    // only a few named entities. Every name includes its closing semicolon, so "&sub;" never
	    // matches inside "&sube;" and the order of the lines does not matter.
	    html = StringSupport.replace(html, "&forall;", "&#8704;");
	    html = StringSupport.replace(html, "&part;", "&#8706;");
	    html = StringSupport.replace(html, "&exist;", "&#8707;");
	    html = StringSupport.replace(html, "&empty;", "&#8709;");
	    html = StringSupport.replace(html, "&nabla;", "&#8711;");
	    html = StringSupport.replace(html, "&isin;", "&#8712;");
	    html = StringSupport.replace(html, "&notin;", "&#8713;");
	    html = StringSupport.replace(html, "&ni;", "&#8715;");    
	    html = StringSupport.replace(html, "&prod;", "&#8719;");
	    html = StringSupport.replace(html, "&sum;", "&#8721;");
	    html = StringSupport.replace(html, "&minus;", "&#8722;");
	    html = StringSupport.replace(html, "&lowast;", "&#8727;");
	    html = StringSupport.replace(html, "&radic;", "&#8730;");
	    html = StringSupport.replace(html, "&prop;", "&#8733;");
	    html = StringSupport.replace(html, "&infin;", "&#8734;");
	    html = StringSupport.replace(html, "&ang;", "&#8736;");
	    html = StringSupport.replace(html, "&and;", "&#8743;");
	    html = StringSupport.replace(html, "&or;", "&#8744;");
	    html = StringSupport.replace(html, "&cap;", "&#8745;");
	    html = StringSupport.replace(html, "&cup;", "&#8746;");
	    html = StringSupport.replace(html, "&int;", "&#8747;");
	    html = StringSupport.replace(html, "&there4;", "&#8756;");
	    html = StringSupport.replace(html, "&sim;", "&#8764;");
	    html = StringSupport.replace(html, "&cong;", "&#8773;");
	    html = StringSupport.replace(html, "&asymp;", "&#8776;");
	    html = StringSupport.replace(html, "&ne;", "&#8800;");
	    html = StringSupport.replace(html, "&equiv;", "&#8801;");
	    html = StringSupport.replace(html, "&le;", "&#8804;");
	    html = StringSupport.replace(html, "&ge;", "&#8805;");
	    html = StringSupport.replace(html, "&sub;", "&#8834;");
	    html = StringSupport.replace(html, "&sup;", "&#8835;");
	    html = StringSupport.replace(html, "&nsub;", "&#8836;");
	    html = StringSupport.replace(html, "&sube;", "&#8838;");
	    html = StringSupport.replace(html, "&supe;", "&#8839;");
	    html = StringSupport.replace(html, "&oplus;", "&#8853;");
	    html = StringSupport.replace(html, "&otimes;", "&#8855;");
	    html = StringSupport.replace(html, "&perp;", "&#8869;");
	    html = StringSupport.replace(html, "&sdot;", "&#8901;");
	    html = StringSupport.replace(html, "&frasl;", "&#8260;");
	    
	    return html;
	}

	/**
	 * Same rewrite as for the math symbols, covering upper- and lower-case Greek letters and their
	 * variant forms.
	 */
	private String replaceHtmlGreekLetters(String html) throws Exception
	{	
	    // Greek Letters
        html = StringSupport.replace(html, "&Alpha;", "&#913;");
        html = StringSupport.replace(html, "&Beta;", "&#914;");
        html = StringSupport.replace(html, "&Gamma;", "&#915;");
        html = StringSupport.replace(html, "&Delta;", "&#916;");
        html = StringSupport.replace(html, "&Epsilon;", "&#917;");
        html = StringSupport.replace(html, "&Zeta;", "&#918;");
        html = StringSupport.replace(html, "&Eta;", "&#919;");
        html = StringSupport.replace(html, "&Theta;", "&#920;");
        html = StringSupport.replace(html, "&Iota;", "&#921;");
        html = StringSupport.replace(html, "&Kappa;", "&#922;");
        html = StringSupport.replace(html, "&Lambda;", "&#923;");
        html = StringSupport.replace(html, "&Mu;", "&#924;");
        html = StringSupport.replace(html, "&Nu;", "&#925;");
        html = StringSupport.replace(html, "&Xi;", "&#926;");
        html = StringSupport.replace(html, "&Omicron;", "&#927;");
        html = StringSupport.replace(html, "&Pi;", "&#928;");
        html = StringSupport.replace(html, "&Rho;", "&#929;");
        html = StringSupport.replace(html, "&Sigma;", "&#931;");
        html = StringSupport.replace(html, "&Tau;", "&#932;");
        html = StringSupport.replace(html, "&Upsilon;", "&#933;");
        html = StringSupport.replace(html, "&Phi;", "&#934;");
        html = StringSupport.replace(html, "&Chi;", "&#935;");
        html = StringSupport.replace(html, "&Psi;", "&#936;");
        html = StringSupport.replace(html, "&Omega;", "&#937;");
        html = StringSupport.replace(html, "&alpha;", "&#945;");
        html = StringSupport.replace(html, "&beta;", "&#946;");
        html = StringSupport.replace(html, "&gamma;", "&#947;");
        html = StringSupport.replace(html, "&delta;", "&#948;");
        html = StringSupport.replace(html, "&epsilon;", "&#949;");
        html = StringSupport.replace(html, "&zeta;", "&#950;");
        html = StringSupport.replace(html, "&eta;", "&#951;");
        html = StringSupport.replace(html, "&theta;", "&#952;");
        html = StringSupport.replace(html, "&iota;", "&#953;");
        html = StringSupport.replace(html, "&kappa;", "&#954;");
        html = StringSupport.replace(html, "&lambda;", "&#955;");
        html = StringSupport.replace(html, "&mu;", "&#956;");
        html = StringSupport.replace(html, "&nu;", "&#957;");
        html = StringSupport.replace(html, "&xi;", "&#958;");
        html = StringSupport.replace(html, "&omicron;", "&#959;");
        html = StringSupport.replace(html, "&pi;", "&#960;");
        html = StringSupport.replace(html, "&rho;", "&#961;");
        html = StringSupport.replace(html, "&sigmaf;", "&#962;");
        html = StringSupport.replace(html, "&sigma;", "&#963;");
        html = StringSupport.replace(html, "&tau;", "&#964;");
        html = StringSupport.replace(html, "&upsilon;", "&#965;");
        html = StringSupport.replace(html, "&phi;", "&#966;");
        html = StringSupport.replace(html, "&chi;", "&#967;");
        html = StringSupport.replace(html, "&psi;", "&#968;");
        html = StringSupport.replace(html, "&omega;", "&#969;");
        html = StringSupport.replace(html, "&thetasym;", "&#977;");
        html = StringSupport.replace(html, "&upsih;", "&#978;");
        html = StringSupport.replace(html, "&piv;", "&#982;");
        return html;
	}

	/**
	 * Same rewrite for typographic marks, arrows, card suits and similar entities.
	 */
	private String replaceHtmlOtherEntities(String html) throws Exception
	{
       //Other Entities
        html = StringSupport.replace(html, "&OElig;", "&#338;");
        html = StringSupport.replace(html, "&oelig;", "&#339;");
        html = StringSupport.replace(html, "&Scaron;", "&#352;");
        html = StringSupport.replace(html, "&scaron;", "&#353;");
        html = StringSupport.replace(html, "&Yuml;", "&#376;");
        html = StringSupport.replace(html, "&fnof;", "&#402;");
        html = StringSupport.replace(html, "&circ;", "&#710;");
        html = StringSupport.replace(html, "&tilde;", "&#732;");
        html = StringSupport.replace(html, "&ensp;", "&#8194;");
        html = StringSupport.replace(html, "&emsp;", "&#8195;");
        html = StringSupport.replace(html, "&thinsp;", "&#8201;");
        html = StringSupport.replace(html, "&zwnj;", "&#8204;");
        html = StringSupport.replace(html, "&zwj;", "&#8205;");
        html = StringSupport.replace(html, "&lrm;", "&#8206;");
        html = StringSupport.replace(html, "&rlm;", "&#8207;");
        html = StringSupport.replace(html, "&ndash;", "&#8211;");
        html = StringSupport.replace(html, "&mdash;", "&#8212;");
        html = StringSupport.replace(html, "&lsquo;", "&#8216;");
        html = StringSupport.replace(html, "&rsquo;", "&#8217;");
        html = StringSupport.replace(html, "&sbquo;", "&#8218;");
        html = StringSupport.replace(html, "&ldquo;", "&#8220;");
        html = StringSupport.replace(html, "&rdquo;", "&#8221;");
        html = StringSupport.replace(html, "&bdquo;", "&#8222;");
        html = StringSupport.replace(html, "&dagger;", "&#8224;");
        html = StringSupport.replace(html, "&Dagger;", "&#8225;");
        html = StringSupport.replace(html, "&bull;", "&#8226;");
        html = StringSupport.replace(html, "&hellip;", "&#8230;");
        html = StringSupport.replace(html, "&permil;", "&#8240;");
        html = StringSupport.replace(html, "&prime;", "&#8242;");
        html = StringSupport.replace(html, "&Prime;", "&#8243;");
        html = StringSupport.replace(html, "&lsaquo;", "&#8249;");
        html = StringSupport.replace(html, "&rsaquo;", "&#8250;");
        html = StringSupport.replace(html, "&oline;", "&#8254;");
        html = StringSupport.replace(html, "&euro;", "&#8364;");
        html = StringSupport.replace(html, "&trade;", "&#8482;");
        html = StringSupport.replace(html, "&larr;", "&#8592;");
        html = StringSupport.replace(html, "&uarr;", "&#8593;");
        html = StringSupport.replace(html, "&rarr;", "&#8594;");
        html = StringSupport.replace(html, "&darr;", "&#8595;");
        html = StringSupport.replace(html, "&harr;", "&#8596;");
        html = StringSupport.replace(html, "&crarr;", "&#8629;");
        html = StringSupport.replace(html, "&lArr;", "&#8656;");    
        html = StringSupport.replace(html, "&uArr;", "&#8657;");
        html = StringSupport.replace(html, "&rArr;", "&#8658;");    
        html = StringSupport.replace(html, "&dArr;", "&#8659;");
        html = StringSupport.replace(html, "&hArr;", "&#8660;");
        html = StringSupport.replace(html, "&lceil;", "&#8968;");
        html = StringSupport.replace(html, "&rceil;", "&#8969;");
        html = StringSupport.replace(html, "&lfloor;", "&#8970;");
        html = StringSupport.replace(html, "&rfloor;", "&#8971;");
        html = StringSupport.replace(html, "&loz;", "&#9674;");
        html = StringSupport.replace(html, "&spades;", "&#9824;");
        html = StringSupport.replace(html, "&clubs;", "&#9827;");
        html = StringSupport.replace(html, "&hearts;", "&#9829;");
        html = StringSupport.replace(html, "&diams;", "&#9830;");
        html = StringSupport.replace(html, "&lang;", "&#9001;");
        html = StringSupport.replace(html, "&rang;", "&#9002;");        
        
        return html;
	}

	private String replaceAmpersand(String html) throws Exception
	{
		/* For Ampersand
		* For ampersand '&' open HTML entity symbol ,converting integer representation symbol to &#38;
		* .Firstly, we find the open HTML entity symbol '&', than the it needs to be replace by &#38;
		* start index value is modified when the replacement process starts , to find the next
		* Ampersand in the updated HTML string
		* */
		ListSupport<Integer> list = getPositions(html, "&");
        int addtionalIndex = 0;
        for (int i = 0; i < list.getCount(); i++)
        {
            // Positions come from the unmodified string, but each earlier replacement grows it by
            // four characters, so the offset is added. For "a&b&c" the positions are 1 and 3;
            // after the first swap the text is "a&#38;b&c" and the second '&' sits at 3 + 4 = 7.
            int ampersandIndex = (list.get(i)).intValue() + addtionalIndex;
            // An '&' followed by '#' is left alone so numeric references survive, and a trailing
            // '&' with nothing after it is also kept. Any named reference still in the string is
            // escaped here, so the named entity tables must run before this method.
            if (html.length() > ampersandIndex + 1 && html.charAt(ampersandIndex + 1) != '#')
            {
                html = StringSupport.remove(html, ampersandIndex, 1);
                html = StringSupport.insert(html, ampersandIndex, "&#38;");
                addtionalIndex = addtionalIndex + 4;
            }
        }
        return html;
	}

	private ListSupport<Integer> getPositions(String source, String searchString) throws Exception
	{
    	ListSupport<Integer> ret = new ListSupport<Integer>(Integer.class);
        int index = 0;
        index = searchString.length();
        int start = -1;
        // Each search restarts one character after the previous hit, so the result lists every
        // occurrence in ascending order, and it is empty when there is no match.
        while ((start = source.indexOf(searchString,(start)+(1))) != -1) {
        	ret.add(start);
		}

        return ret;
	}

	/**
	* To parse string format html content
	*
	* @param html Html string
	* @return XmlReader Instance
	* @throws Exception 
	*/
	private XDocument loadXhtml(String html) throws Exception
	{
        XDocument xDoc = new XDocument();
        try
        {
            html = prepareHtml(html, null);
            MemoryStreamSupport htmlstream = new MemoryStreamSupport();
            StreamWriterSupport writer = new StreamWriterSupport(htmlstream);
            writer.write(html);
            // The writer is flushed before the reader is built so that all written characters have
            // reached the memory stream.
            writer.flush();
            xDoc.loadXml(UtilityMethods.createReader(htmlstream));
        }
        catch (Exception ex)
        {
            // Any failure while preparing or reading is rethrown as UnsupportedOperationException,
            // with the cause's message appended and the cause kept.
            throw new UnsupportedOperationException(StringSupport.concat("DocIO support only welformatted xhtml \nDetails:\n", ex.getMessage()), ex);
        }
        return xDoc;
	}
	
	/**
	* To prepare compatible html string, that can be handled in xml reader.
	*
	* @param html String needs to remove specific unwanted elements from XML XLinq Parse.
	* @param schema
	* @return Compatible Html String
	* @throws Exception 
	*/
	private String prepareHtml(String html, Object schema) throws Exception
	{
		// Replace HTML constants by unicode characters
        html = replaceHtmlConstantByUnicodeChar(html);
	    
        //To remove XML element. If the html content contains [<?xml version="1.0" encoding="utf-8"?>],
        // then the XmlReader cannot parse the text, so it needs to be removed [or] leave white space.
        html = removeXmlAndDocTypeElement(html);

        // This must follow the declaration and doctype removal, because it decides what to wrap by
        // looking at how the string starts.
        html = insertHtmlElement(html, schema);
        
        return html;
	}
	
	private String getDocumentTitle() throws Exception
	{
		String title = "";
		// Each link in the chain is checked so that a missing document or property set yields the
		// empty title rather than an exception.
		if(m_bodyItems != null && m_bodyItems.getDocument() != null && m_bodyItems.getDocument().getBuiltinDocumentProperties() != null)
			title = m_bodyItems.getDocument().getBuiltinDocumentProperties().getTitle();

		return title;
    }
	
	private String removeXmlAndDocTypeElement(String html) throws Exception
	{
	    int endIndex = 0;
		final String xmlStr = "<?xml version";
	    final String xmlStr2 = "<?xmlversion";
	    final String xmlStr3 = "<xml";
	    final String doctypeStr = "<!doctype";
	    
		// Declarations, doctypes and line breaks can be stacked in any order, so the loop strips
		// one leading item per pass until none remain. The start is trimmed on every pass, so the
		// result never begins with the whitespace that trimStart removes.
		while (true)
        {
            html = StringSupport.trimStart(html);
            // All prefix checks ignore case, so "<?XML version" and "<!DOCTYPE" are removed as
            // well; everything up to the first '>' goes.
            if (StringSupport.startsWith(html, xmlStr, StringComparison.OrdinalIgnoreCase) || StringSupport.startsWith(html, xmlStr2, StringComparison.OrdinalIgnoreCase) || StringSupport.startsWith(html, xmlStr3, StringComparison.OrdinalIgnoreCase))
            {
                endIndex = html.indexOf(">");
                html = StringSupport.remove(html, 0, endIndex + 1);
            }
            else if (StringSupport.startsWith(html, doctypeStr, StringComparison.OrdinalIgnoreCase))
            {
                endIndex = html.indexOf(">");
                html = StringSupport.remove(html, 0, endIndex + 1);
            }
            else if (StringSupport.startsWith(html, ControlChar.CarriegeReturn) || StringSupport.startsWith(html, ControlChar.LineFeed))
                html = StringSupport.remove(html, 0, 1);
            else
                break;
        }
		
		return html;
	}

	/**
	 * Method to check whether html content contains [html,head,body & head-title]
	 * elements.
	 * If not, the corresponding elements added at appropriate position.
	 * 
	 * @param html String Content
	 * @return Html with Html & Body Element
	 * @param schema
	 * @throws Exception 
	 */
	private String insertHtmlElement(String html, Object schema) throws Exception
	{

		/*
		* Here only XHTML has been given support because it holds strict syntax rules that is necessary for XMLDOM.
		* Hence html content should contains html and body element always to form XHTML.
		* */
	    final String htmlBegin = "<html>";
	    final String htmlEnd = "</html>";
	    final String headBegin = "<head>";
	    final String headEnd = "</head>";
	    final String title = "<title>{0}</title>";
	    final String bodyBegin = "<body>";
	    final String htmlStr = "<html";
	    final String headStr = "<head";
	    final String bodyStr = "<body";
	    
        String titleContent;
        // Content that already starts with an html tag is kept as is unless a schema is given. In
        // that case everything before the first "<body", found case-insensitively, is replaced by
        // a generated html, head and title prefix.
        if (StringSupport.startsWith(html, htmlStr, StringComparison.OrdinalIgnoreCase))
        {
            if (schema != null)
            {
                int endIndex = html.toLowerCase().indexOf("<body");
                if (endIndex != -1)
                {
                    // The {0} placeholder in the title template receives the document title.
                    titleContent = StringSupport.concat(htmlBegin, StringSupport.format(headBegin + title + headEnd, getDocumentTitle()));
                    html = titleContent + StringSupport.remove(html, 0, endIndex);
                }
            }
        }
        else if (StringSupport.startsWith(html, headStr, StringComparison.OrdinalIgnoreCase))
        {
            // Content starting with head is only wrapped in html tags; no body element is added.
            html = StringSupport.concat(htmlBegin, html) + htmlEnd;
        }
        else if (StringSupport.startsWith(html, bodyStr, StringComparison.OrdinalIgnoreCase))
        {
            titleContent = StringSupport.concat(htmlBegin, StringSupport.format(headBegin + title + headEnd, getDocumentTitle()));
            html = titleContent + html + htmlEnd;
        }
        else
        {
            // Bare content gets the full frame. With the title "T", "Hello" becomes
            // "<html><head><title>T</title></head><body>Hello</body></html>".
            titleContent = StringSupport.concat(htmlBegin, StringSupport.format(headBegin + title + headEnd + bodyBegin, getDocumentTitle()));
            html = titleContent + html + "</body>" + htmlEnd;
        }
        return html;
	}
	
	private void traverseChildNodes(ListSupport<XNode> nodes) throws Exception
	{
		XNode prevNode=null;
		Iterator iterator = nodes.iterator();
		while(iterator.hasNext()) {
			XNode node=(XNode) iterator.next();
			if( node.getNodeType().getEnumValue() == (XmlNodeType.Text.getEnumValue()))		
			{
				traverseTextWithinTag(node, prevNode);
			}
			else if (node.getNodeType().getEnumValue() == (XmlNodeType.Comment.getEnumValue()))
				traverseComments(node);
			else if (node.getNodeType().getEnumValue() == (XmlNodeType.Element.getEnumValue()))
				parseTags(node);
			else if (node.getNodeType().getEnumValue() == (XmlNodeType.Whitespace.getEnumValue())
			            || node.getNodeType().getEnumValue() == (XmlNodeType.SignificantWhitespace.getEnumValue()))
			{
				// A whitespace node that starts with a space or tab is kept as text only while a
				// paragraph is open. Inside pre it is dropped, and the continue also leaves
				// prevNode unchanged, so the next node still sees the node before the whitespace.
				if ((startsWithExt(node.getValue(), " ") || startsWithExt(node.getValue(), ControlChar.Tab)) && m_currParagraph != null)
				{
				    // Inside a pre tag, leading spaces and tabs are skipped without updating the previous node
				    if (isPreTag)
				        continue;
				    traverseTextWithinTag(node, prevNode);
				}
			    // Whitespace that starts with a line break is kept only inside pre or when the
			    // current format preserves whitespace. Unlike the branch above, this one does not
			    // require an open paragraph. A node cannot start with both a space and a line
			    // break, so at most one of the two calls runs.
			    if ((isPreTag || getCurrentFormat().getIsPreserveWhiteSpace()) 
		                && (startsWithExt(node.getValue(), ControlChar.CrLf) || startsWithExt(node.getValue(), ControlChar.LineFeed)))
	            {
	                traverseTextWithinTag(node, prevNode);
	            }
			}
			prevNode = node;
		}

		// With no child nodes at all, an inline block with a nonzero tab width still yields a tab
		// run carrying the current text formatting.
		if (nodes.getCount() == 0 && getCurrentFormat().getTabWidth() != 0.0f && getCurrentFormat().getIsInlineBlock())
		{
            IWTextRange tr = getCurrentPara().appendText("\t");
	        applyTextFormatting(tr.getCharacterFormat());
		}
	}

    private void traverseTextWithinTag(XNode node, XNode prevNode) throws Exception {
        // When the current format asks for it, non-breaking spaces become plain spaces before any
        // text is appended.
        if (getCurrentFormat() != null && getCurrentFormat().getIsNonBreakingSpace() && node.getInnerText().contains(ControlChar.NonBreakingSpace))
            node.setInnerText(StringSupport.replace(node.getInnerText(), ControlChar.NonBreakingSpace, ControlChar.Space));
        // A text node right after a block element (heading, div, p, list, table, dt, dd) starts
        // its own paragraph. Inside pre, line breaks create paragraphs instead. With no open
        // paragraph, text directly in a span or blockquote also opens one, and so does the first
        // meaningful text in a div.
        if (isPargraphNeedToBeAdded(prevNode) && !isPreTag) {
            //if it is paragraph element, then we have to add new paragraph
            addNewParagraphToTextBody(node);
        } else if (m_currParagraph == null && ((StringSupport.equals(node.getParentNode().getLocalName(), "div", StringComparison.OrdinalIgnoreCase) && isFirstNode(node))
                || StringSupport.equals(node.getParentNode().getLocalName(), "span", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getParentNode().getLocalName(), "blockquote", StringComparison.OrdinalIgnoreCase))) {
            addNewParagraphToTextBody(node);
        }
        // A list tab only contributes a tab stop to the paragraph. Its text is never appended, and
        // it returns before the bookmark start is added.
        if (getCurrentFormat() != null && getCurrentFormat().getIsListTab()) {
            if (getCurrentFormat().getTabPosition() != 0 && m_currParagraph != null)
                m_currParagraph.getParagraphFormat().getTabs().addTab(getCurrentFormat().getTabPosition(), getCurrentFormat().getTabJustification(),
                        getCurrentFormat().getTabLeader());
            return;
        }
        // The parent's id becomes a bookmark placed around this text. An empty id adds no
        // bookmark.
        String bookmarkname = getAttributeValue(node.getParentNode(), "id");
        if (!ObjectSupport.equals(bookmarkname, "")) {
            getCurrentPara().appendBookmarkStart(bookmarkname);
        }
        // While a field is being built, the text belongs to the field and not to the paragraph.
        if (getIsPreviousItemFieldStart() || getCurrentField() != null) {
            parseField(node);
            return;
        } else if (isPreTag == true) {
            // Inside pre, a whitespace node that is just a line break starts a new paragraph only
            // when the node before it is a block element.
            if (node.getNodeType().getEnumValue() == XmlNodeType.Whitespace.getEnumValue() && node.getValue().equals(com.evdevex.docio.ControlChar.CrLf)) {
                boolean pres = isPargraphNeedToBeAdded(node.getPreviousSibling());
                if (pres) {
                    addNewParagraph(node);
                    applyTextFormatting(getCurrentPara().getBreakCharacterFormat());
                    applyParagraphFormat(node.getParentNode());
                }
            } else {
                String innerText = node.getInnerText();
                // Keep trailing empty entries so that only the final empty entry is dropped below
                String[] splittedtext = innerText.split(com.evdevex.docio.ControlChar.CrLf, -1);
                // Splitting with -1 keeps trailing empty entries, so text ending with the
                // separator leaves one extra empty entry. Dropping that last entry avoids an empty
                // paragraph. For example, "a", separator, "b", separator splits into ["a", "b",
                // ""] and is resized to ["a", "b"].
                if (innerText.endsWith(com.evdevex.docio.ControlChar.CrLf)) {
                    RefSupport<String[]> splittedtext_ref = new RefSupport<>(splittedtext);
                    ArraySupport.resize(splittedtext_ref, splittedtext_ref.getValue().length - 1);
                    splittedtext = splittedtext_ref.getValue();
                }
                // Text without a separator stays in the current paragraph. Otherwise the first
                // piece goes into the current paragraph and each later piece starts a new
                // paragraph that takes the paragraph style.
                if (!innerText.contains(com.evdevex.docio.ControlChar.CrLf)) {
                    IWTextRange tr = getCurrentPara().appendText(node.getInnerText());
                    applyTextFormatting(tr.getCharacterFormat());
                    applyTextFormatting(getCurrentPara().getBreakCharacterFormat());
                    applyParagraphFormat(node.getParentNode());
                } else {
                    String value = splittedtext[0];
                    if (isTabText(value)) {
                        value = "\t";
                    }
                    IWTextRange tr = getCurrentPara().appendText(value);
                    applyTextFormatting(tr.getCharacterFormat());
                    applyTextFormatting(getCurrentPara().getBreakCharacterFormat());
                    applyParagraphFormat(node.getParentNode());
                    for (int i = 1; i < splittedtext.length; i++) {
                        addNewParagraph(node);
                        applyParagraphStyle();
                        value = splittedtext[i];
                        if (isTabText(value)) {
                            value = "\t";
                        }
                        tr = getCurrentPara().appendText(value);
                        applyTextFormatting(tr.getCharacterFormat());
                        applyTextFormatting(getCurrentPara().getBreakCharacterFormat());
                        applyParagraphFormat(node.getParentNode());
                    }
                }
            }
        } else {
            String text = removeNewLineCharacter(node.getInnerText());

            //The text inside title tag should be in Document Properties
            if (StringSupport.equals(node.getParentNode().getLocalName(), "title", StringComparison.OrdinalIgnoreCase))
                m_bodyItems.getDocument().getBuiltinDocumentProperties().setTitle(text);
            else if (ObjectSupport.equals(node.getParentNode().getLocalName(), "body") && node.getPreviousSibling() == null) {
                String value = text;
                if (isTabText(node.getInnerText())) {
                    value = "\t";
                }
                IWTextRange tr = getCurrentPara().appendText(value);
                applyTextFormatting(tr.getCharacterFormat());
            } else {
                if (ObjectSupport.equals(node.getParentNode().getLocalName(), "p") && checkFirstElement) {
                    addNewParagraph(node);
                    checkFirstElement = true;
                }
                // checking for the scenario where the text is not within the 'p', 'span' etc. and only inside 'body'.
                if (ObjectSupport.equals(node.getParentNode().getLocalName(), "body")) {
                    applyParagraphStyle();
                }
                if (isTabText(node.getInnerText())) {
                    IWTextRange tr = getCurrentPara().appendText("\t");
                    applyTextFormatting(tr.getCharacterFormat());
                } else if (!ObjectSupport.equals(text, "") && !(ObjectSupport.equals(text, " ") && ObjectSupport.equals(node.getParentNode().getLocalName(), "br"))) {
                    String value = text;
                    if (isTabText(node.getInnerText())) {
                        value = "\t";
                    }
                    IWTextRange tr = getCurrentPara().appendText(value);
                    applyTextFormatting(tr.getCharacterFormat());
                }
                // Span styles change the character format, so their paragraph-level parts are
                // copied to the paragraph separately.
                if (ObjectSupport.equals(node.getParentNode().getLocalName(), "span")) {
                    //the style attribute of span will be update the format but we have to update the paragraph format also
                    applySpanParagraphFormat();
                }
            }
        }
        if (!ObjectSupport.equals(bookmarkname, "")) {
            getCurrentPara().appendBookmarkEnd(bookmarkname);
        }
    }

    private boolean isTabText(String text) throws Exception {
        // Text made only of non-breaking spaces, spaces, '.', '_' or '-' is treated as a single
        // tab, but only inside an inline-block with a non-zero tab width. For example, "....."
        // becomes "\t". Null or empty text is never a tab.
        if (!StringSupport.isNullOrEmpty(text) && (ObjectSupport.equals(StringSupport.trim(text, ControlChar.NonBreakingSpaceChar, ControlChar.SpaceChar, '.', '_', '-'), ""))
                && this.getCurrentFormat() != null && this.getCurrentFormat().getTabWidth() != 0 && this.getCurrentFormat().getIsInlineBlock()) {
            return true;
        }
        return false;
    }

    private void addNewParagraphToTextBody(XNode node) throws Exception {
        addNewParagraph(node);
        // Each blockquote level adds 36 to the existing left indent, using the same property key
        // that applySpanParagraphFormat sets from the left margin. At level 2, a paragraph with
        // indent 10 ends up at 82.
        if (m_bIsInBlockquote)
            getCurrentPara().getParagraphFormat().setPropertyValue(WParagraphFormat.LeftIndentKey, getCurrentPara().getParagraphFormat().getLeftIndent()
                    + m_blockquoteLevel * 36);
    }

    private void applySpanParagraphFormat() throws Exception {
        if (getCurrentPara() != null) {
            WParagraphFormat paraformat = getCurrentPara().getParagraphFormat();
            TextFormat format = getCurrentFormat();
            if (format.hasValue(10)) {
                paraformat.setHorizontalAlignment(format.getTextAlign());
            }
            if (format.hasValue(8)) {
                paraformat.setLineSpacingRule(format.getLineSpacingRule());
                paraformat.setPropertyValue(WParagraphFormat.LineSpacingKey, format.getLineHeight());
            }
            // In a list, the left margin is offset by the innermost list indent, and an empty
            // stack adds 0. For example, a margin of 10 with 36 on top of the stack gives 46.
            // Outside a list, the margin is applied only when it was set explicitly.
            if (m_bIsWithinList && (!m_currParagraph.getIsInCell() || m_currParagraph.getListFormat().getCurrentListStyle() != null))
                paraformat.setPropertyValue(WParagraphFormat.LeftIndentKey, format.getLeftMargin() + (m_listLeftIndentStack.size() > 0 ? m_listLeftIndentStack.peek() : 0));
            else if (format.hasValue(12))
                paraformat.setPropertyValue(WParagraphFormat.LeftIndentKey, format.getLeftMargin());
            if (format.hasValue(15))
                paraformat.setPropertyValue(WParagraphFormat.FirstLineIndentKey, format.getTextIndent());
            if (format.hasValue(14))
                paraformat.setPropertyValue(WParagraphFormat.RightIndentKey, format.getRightMargin());
            // A page break before the paragraph also keeps it with the next paragraph.
            if (format.hasValue(17)) {
                paraformat.setPageBreakBefore(format.getPageBreakBefore());
                paraformat.setKeepFollow(true);
            }
            if (format.hasValue(18))
                paraformat.setPageBreakAfter(format.getPageBreakAfter());
            if (format.hasValue(22))
                paraformat.setWordWrap(format.getWordWrap());
            //Tab
            if (format.getTabPosition() != 0) {
                paraformat.getTabs().addTab(format.getTabPosition(), format.getTabJustification(), format.getTabLeader());
            }

        }
    }

    private boolean isPargraphNeedToBeAdded(XNode node) throws Exception {
        if (node != null && (StringSupport.equals(node.getLocalName(), "dt", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "dd", StringComparison.OrdinalIgnoreCase)
                || StringSupport.equals(node.getLocalName(), "h1", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "h2", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "h3", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "h4", StringComparison.OrdinalIgnoreCase)
                || StringSupport.equals(node.getLocalName(), "h5", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "h6", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "div", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "p", StringComparison.OrdinalIgnoreCase)
                || StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "table", StringComparison.OrdinalIgnoreCase)))
            return true;
        return false;
    }

    private String removeWhiteSpacesAtParagraphBegin(String text, WParagraph CurrentPara) throws Exception {
        // Leading spaces are trimmed only when nothing precedes them on the line, meaning the
        // paragraph has no text yet or its last item is a break.
        if (startsWithExt(text, " ")) {
            if (CurrentPara.getChildEntities().getLastItem() != null && CurrentPara.getChildEntities().getLastItem().getEntityType().getEnumValue() == EntityType.Break.getEnumValue())
                text = StringSupport.trimStart(text);
            else if (ObjectSupport.equals(CurrentPara.getText(), "") || CurrentPara.getText() == null)
                text = StringSupport.trimStart(text);

        }
        return text;
    }

    private void addNewParagraph(XNode node) throws Exception {
        m_currParagraph = new WParagraph(m_bodyItems.getDocument());
        m_bodyItems.add(m_currParagraph);

        // Paragraphs created inside pre, other than those for a p element, start with property 8
        // set to 0.
        if (isPreTag && !StringSupport.equals(node.getLocalName(), "p", StringComparison.OrdinalIgnoreCase)) {
            m_currParagraph.getParagraphFormat().setPropertyValue(WParagraphFormat.BeforeSpacingKey, 0f);
        }

        // Apply paragraph level formatting of <div> to <p> which is inside div.
        if (this.currDivFormat != null && (!m_bIsInDiv || !m_currParagraph.getIsInCell() || nodeIsInDiv(node))) {
            this.applyDivParagraphFormat(node);
        }
    }

    private boolean nodeIsInDiv(XNode node) throws Exception {
        XNode parent = node.getParentNode();
        // The search stops at the nearest td or th, so a div enclosing the whole table does not
        // count.
        while (parent != null && !StringSupport.equals(parent.getLocalName(), "td", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(parent.getLocalName(), "th", StringComparison.OrdinalIgnoreCase)) {
            if (StringSupport.equals(parent.getLocalName(), "div", StringComparison.OrdinalIgnoreCase)) {
                return true;
            }
            parent = parent.getParentNode();
        }
        return false;
    }

    private void traverseParagraphTag(XNode node) throws Exception {
        applyParagraphStyle();
        applyParagraphFormat(node);
        // The break character is formatted before the children are traversed, so it carries the
        // paragraph's own formatting.
        if (m_currParagraph != null)
            applyTextFormatting(m_currParagraph.getBreakCharacterFormat());
        traverseChildNodes(node.getChildNodes());
    }

    //Checks whether the node is first valid node or not.
    private boolean isFirstNode(XNode node) throws Exception {
        // Whitespace siblings and empty non-text elements are skipped. Any earlier text or
        // non-empty element means this is not the first node.
        while (node.getPreviousSibling() != null) {
            if (node.getPreviousSibling().getNodeType().getEnumValue() == XmlNodeType.Whitespace.getEnumValue() || node.getPreviousSibling().getNodeType().getEnumValue() == XmlNodeType.SignificantWhitespace.getEnumValue())
                node = node.getPreviousSibling();
            else if (node.getPreviousSibling().getNodeType().getEnumValue() != XmlNodeType.Text.getEnumValue() && isEmptyNode(node.getPreviousSibling()))
                node = node.getPreviousSibling();
            else
                return false;
        }
        return true;
    }

    private void parseTags(XNode node) throws Exception {
        // The tag name is lowercased, so the matching below ignores case.
        String tagName = node.getName().toLowerCase();
        switch (tagName) {
            case "dir":
            case "body":
                traverseChildNodes(node.getChildNodes());
                break;
            case "p":
                parseParagraphTag(node);
                break;

            case "li":
            case "dt":
            case "dd":
            case "lh":

                // listCount tracks nested li depth. m_bIsWithinList is cleared only when the
                // outermost li closes.
                if (ObjectSupport.equals(tagName, "li")) {
                    m_bIsWithinList = true;
                    listCount++;
                }
                boolean stylePresent = parseStyle(node);
                writeParagraph(node);
                leaveStyle(stylePresent);
                if (ObjectSupport.equals(tagName, "li")) {
                    listCount--;
                    if (listCount == 0) {
                        m_bIsWithinList = false;
                    }
                }
                // Clearing the paragraph makes whatever follows the item start a new paragraph.
                m_currParagraph = null;
                break;
            case "div":
                onDivBegin(node);
                traverseChildNodes(node.getChildNodes());
                onDivEnd();
                break;
            case "h1":
            case "h2":
            case "h3":
            case "h4":
            case "h5":
            case "h6":
            case "h7":

                // Headings with no content are skipped entirely, including their style.
                if (!isEmptyNode(node))
                {
                    TextFormat tf = ensureStyle(node);
                    parseHeadingTag(tf, node);
                }
                break;
            case "table":
                onTableBegin();
                parseTable(node);
                onTableEnd();
                break;
            case "img":
                ensureStyle(node);
                writeImage(node);
                leaveStyle(true);
                //update the layout info of the paragraph break character
                if (m_currParagraph != null)
                    applyTextFormatting(m_currParagraph.getBreakCharacterFormat());
                break;
            case "a":
                {
                    String bkName = "";
                    ensureStyle(node);
                    // An id takes precedence over a name as the bookmark name.
                    if (isDefinedInline(node, "id")) {
                        bkName = getAttributeValue(node, "id");
                    } else if (isDefinedInline(node, "name")) {
                        bkName = getAttributeValue(node, "name");
                    }

                    // An anchor with no href and no target but with a name becomes a bookmark
                    // around its children. Every other anchor becomes a hyperlink.
                    if (ObjectSupport.equals(getAttributeValue(node, "href"), "") && ObjectSupport.equals(getAttributeValue(node, "target"), "") && !ObjectSupport.equals(bkName, "")) {
                        getCurrentPara().appendBookmarkStart(bkName);
                        traverseChildNodes(node.getChildNodes());
                        getCurrentPara().appendBookmarkEnd(bkName);
                    } else {
                        writeHyperlink(node);
                    }
                    leaveStyle(true);
                    //update the layout info of the paragraph break character
                    if (m_currParagraph != null)
                        applyTextFormatting(m_currParagraph.getBreakCharacterFormat());
                }
                break;
            case "br":
                {
                    boolean isStylePresent = parseStyle(node);
                    // A br that carries a page-break attribute adds no line break, though its
                    // style is still pushed and popped.
                    if (!isDefinedInline(node, "page-break-before") && !isDefinedInline(node, "page-break-after") && !isDefinedInline(node, "page-break-inside")) {
                        Break brk = getCurrentPara().appendBreak(BreakType.LineBreak);
                        traverseChildNodes(node.getChildNodes());
                        String attrValue = getAttributeValue(node, "clear");
                        // Clearing floats, or a break inside a span when invalid styles keep their
                        // breaks, marks the break so it is not removed later.
                        if ((ObjectSupport.equals(attrValue, "all") || ObjectSupport.equals(attrValue, "left") || ObjectSupport.equals(attrValue, "right")) || (StringSupport.equals(node.getParentNode().getLocalName(), "span", StringComparison.OrdinalIgnoreCase) && isPreserveBreakForInvalidStyles)) {
                            brk.getHtmlToDocLayoutInfo().setRemoveLineBreak(false);
                        }
                    }
                    leaveStyle(isStylePresent);
                    break;
                }
            case "blockquote":
                onBlockquoteBegin(node);
                //traverse child nodes
                traverseChildNodes(node.getChildNodes());
                onBlockquoteEnd();
                break;
            case "title":

                traverseChildNodes(node.getChildNodes());
                break;
            // The content of form and script elements is dropped, and their children are not
            // visited.
            case "form":
                break;
            case "script":
                break;
            case "style":
                //CSS : <style> block
                {
                    parseCssStyle(node);
                }
                break;
            case "select":
            case "input":
                //Type of input elements can be 'text', 'checkbox'
                parseFormField(node);
                break;
            default:
                parseFormattingTags(node);
                break;
        }
    }

    /**
     * To parse 'input' and 'select' tags.
     */
    private void parseFormField(XNode node) throws Exception {
        if (m_currParagraph == null) {
            addNewParagraphToTextBody(node);
        }
        //Inserting the formfield..

        int fieldType = -1;

        // Input types other than checkbox and text keep fieldType -1. insertFormField then returns
        // null and nothing is inserted.
        if (StringSupport.equals(node.getName(), "select", StringComparison.OrdinalIgnoreCase))
            fieldType = FormFieldType.DropDown.getEnumValue();
        else if (StringSupport.equals(node.getName(), "input", StringComparison.OrdinalIgnoreCase)) {

            if (StringSupport.equals(getAttributeValue(node, "type"), "checkbox", StringComparison.OrdinalIgnoreCase))
                fieldType = FormFieldType.CheckBox.getEnumValue();
            else if (StringSupport.equals(getAttributeValue(node, "type"), "text", StringComparison.OrdinalIgnoreCase))
                fieldType = FormFieldType.TextInput.getEnumValue();
        }
        WFormField formField = this.insertFormField(node, fieldType);

        // Do not process unknown or unsupported form field type
        if (formField == null)
            return;

        //set properties for form field.
        switch (formField.getFormFieldType().toString()) {
            case "DropDown":
                parseDropDownField(node, ObjectSupport.instanceOf(formField, WDropDownFormField.class));
                break;
            case "CheckBox":
                WCheckBox checkbox = ObjectSupport.instanceOf(formField, WCheckBox.class);
                boolean ispresent = parseCheckBoxProperties(node, checkbox);
                applyTextFormatting(checkbox.getCharacterFormat());
                leaveStyle(ispresent);
                break;
            default:
                String formFieldText = getAttributeValue(node, "value");
                if (!ObjectSupport.equals(formFieldText, ""))
                    ObjectSupport.instanceOf(formField, WTextFormField.class).setText(formFieldText);
                else
                    ObjectSupport.instanceOf(formField, WTextFormField.class).setText("\u2002\u2002\u2002\u2002\u2002");
                break;
        }
        // Completion is reported for the last item in the paragraph, which is the item just
        // appended for this field.
        getCurrentPara().getItems().onInsertFormFieldComplete(getCurrentPara().getItems().getCount() - 1, formField);
    }

    /**
     * Parses the checkbox properties.
     */
    private boolean parseCheckBoxProperties(XNode node, WCheckBox checkbox) throws Exception {
        checkbox.setChecked(this.isNodeContainAttribute(node, "checked"));
        String style = this.getAttributeValue(node, "style");

        // With no inline style and no CSS, no style is pushed and false is returned, so the
        // caller's leaveStyle(false) pops nothing. Otherwise addStyle pushes one style that the
        // caller must pop.
        if (style.length() == 0 && getCSSStyle() == null)
            return false;
        TextFormat textFormat = this.addStyle();
        String param_name, param_value;
        // Splitting on both ';' and ':' puts names at even indices and values at odd ones. For
        // example, "width:12px;height:12px" gives ["width", "12px", "height", "12px"]. A trailing
        // unpaired entry is ignored by the loop bound.
        String[] styleParams = StringSupport.split(style, new char[]{';', ':'});
        int len = styleParams.length;
        for (int i = 0; i < len - 1; i += 2) {
            param_name = StringSupport.trim(styleParams[i].toLowerCase());
            param_value = StringSupport.trim(styleParams[i + 1].toLowerCase());

            switch (param_name) {
                case "width":
                case "height":
                    // The size type is read from the whole style string, so it applies whether it
                    // comes before or after width and height.
                    if (style.contains("-sf-size-type")) {
                        String value = this.getStyleAttributeValue(style, "-sf-size-type");
                        checkbox.setSizeType(ObjectSupport.equals(value, "auto") ? CheckBoxSizeType.Auto : CheckBoxSizeType.Exactly);
                    }
                    // The size is set only for exact sizing. Width and height both set the same
                    // size, and the later one wins.
                    if (checkbox.getSizeType().getEnumValue() == CheckBoxSizeType.Exactly.getEnumValue())
                        checkbox.setCheckBoxSize((int) ConvertSupport.toSingle(this.extractValue(param_value)));
                    break;
                case "-sf-size-type":
                    // -sf-size-type was already handled, so it is kept out of the generic format
                    // parsing.
                    break;

                default:
                    this.getFormat(textFormat, param_name, param_value, node);
                    break;
            }
        }

        // CSS rules are applied after the inline declarations.
        this.findCSSstyleItem(node, textFormat);
        return true;
    }

    /**
     * Inserts the form field in paragraph.
     */
    private WFormField insertFormField(XNode node, int fieldType) throws Exception {
        // Get field name of field.
        String formFieldName = getAttributeValue(node, "name");
        WFormField formField = null;

        // Create form field based on its type.
        if (fieldType == FormFieldType.DropDown.getEnumValue()) {
            // Only dropdown, checkbox and text input create a field. Any other type returns null
            // and skips onInsertFormField.
            formField = ObjectSupport.instanceOf(getCurrentPara().appendField(formFieldName, FieldType.FieldFormDropDown), WFormField.class);
        } else if (fieldType == FormFieldType.CheckBox.getEnumValue()) {
            formField = ObjectSupport.instanceOf(getCurrentPara().appendField(formFieldName, FieldType.FieldFormCheckBox), WFormField.class);
        } else if (fieldType == FormFieldType.TextInput.getEnumValue()) {
            formField = ObjectSupport.instanceOf(getCurrentPara().appendField(formFieldName, FieldType.FieldFormTextInput), WFormField.class);
        }

        // Do not process unknown or unsupported form field type
        if (formField != null)
            this.onInsertFormField(formField);
        return formField;
    }

	private void onDivEnd() throws Exception
	{
		// The div is left only when the count drops to zero, so nested divs keep the flag set.
		m_divCount--;
		m_bIsInDiv = m_divCount != 0;
		if (m_styleStack.size() > 0)
		    m_styleStack.pop();

		// Outside any div no format is inherited, even if styles remain on the stack.
		if (m_styleStack.size() > 0 && m_bIsInDiv)
		    currDivFormat = m_styleStack.peek();
		else
		    currDivFormat = null;

		m_currParagraph = null;
	}

	private void onTableBegin() throws Exception
	{
		// Five stacks save the enclosing table context. onTableEnd pops them, so every begin needs
		// exactly one end.
		m_nestedBodyItems.push(m_bodyItems);
		m_nestedTable.push(m_currTable);
		m_stackCellStyle.push(getIsCellStyle());
		m_stackRowStyle.push(getIsRowStyle());
		m_stackTableStyle.push(getIsTableStyle());
	}

	private void applyHyperlinkStyle(WField field) throws Exception {
		WParagraph ownerPara = field.getOwnerParagraph();
		int fieldIndex = ownerPara.getItems().indexOf(field);
		boolean isTextRangeStart = false;
		ParagraphItem item;

		// Only text ranges after the field separator and before the field end are styled. The loop
		// stops at the first field end.
		for (int i = fieldIndex; i < ownerPara.getItems().getCount(); i++) {

		    item = ownerPara.getItems().get(i);
		    if (item.getEntityType().getEnumValue() == EntityType.FieldMark.getEnumValue()
		        && ObjectSupport.instanceOf(item, WFieldMark.class).getType()
		            .getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue())
		        isTextRangeStart = true;
		    else if (item.getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue() && isTextRangeStart) {
		        // The stored hyperlink color is applied only when one was set.
		        if (ColorSupport.opInequality(m_hyperlinkcolor, ColorSupport.Empty))
		            ObjectSupport.instanceOf(item, WTextRange.class).getCharacterFormat()
		                .setTextColor(m_hyperlinkcolor.clone());
		        // The built-in Hyperlink character style is added to the document the first time
		        // it is needed.
		        if (m_bodyItems.getDocument().getStyles().findByName(BuiltinStyle.Hyperlink.toString()) == null) {
		            IStyle style = Style.createBuiltinStyle(BuiltinStyle.Hyperlink,
		                StyleType.CharacterStyle,
		                m_bodyItems.getDocument());

		            m_bodyItems.getDocument().getStyles().add(style);

		        }
				
		        ObjectSupport.instanceOf(item, WTextRange.class).getCharacterFormat()
		            .setCharStyleName(BuiltinStyle.Hyperlink.toString());
				
		        this.applyTextFormatting(
		            ObjectSupport.instanceOf(item, WTextRange.class).getCharacterFormat());
		    }
			
		    else if (item.getEntityType().getEnumValue() == EntityType.FieldMark.getEnumValue()
		        && ObjectSupport.instanceOf(item, WFieldMark.class).getType()
		            .getEnumValue() == FieldMarkType.FieldEnd.getEnumValue()) {
		        isTextRangeStart = false;
		        break;

		    }


		}

	}

	private void writeImage(XNode node) throws Exception {
		// A new paragraph is started only with no current paragraph inside a div, and only when
		// the image is the div's first child or sits in a span.
		if (m_currParagraph == null && m_bIsInDiv
		    && (StringSupport.equals(node.getParentNode().getLocalName(), "div", StringComparison.OrdinalIgnoreCase)
		    && isFirstNode(node)
		    || StringSupport.equals(node.getParentNode().getLocalName(), "span", StringComparison.OrdinalIgnoreCase)))
		    addNewParagraph(node);

		String src = getAttributeValue(node, "src");
		boolean isHeightSpecified = false;
		boolean isWidthSpecified = false;
		IWPicture pic = new WPicture(m_bodyItems.getDocument());

		getImage(src, pic);

		// Size attributes are read only when image bytes were loaded. Otherwise the picture is not
		// added and both flags stay false.
		if (pic.getImageBytes() != null) {
		    getCurrentPara().getItems().add(pic);

		    RefSupport<Boolean> heightSpecifiedRef = new RefSupport<Boolean>(Boolean.valueOf(isHeightSpecified));
		    RefSupport<Boolean> widthSpecifiedRef = new RefSupport<Boolean>(Boolean.valueOf(isWidthSpecified));
			
		    this.parseImageAttribute(node, pic, heightSpecifiedRef, widthSpecifiedRef);
		    isHeightSpecified = heightSpecifiedRef.getValue().booleanValue();
		    isWidthSpecified = widthSpecifiedRef.getValue().booleanValue();
		}

		updateHeightAndWidth(ObjectSupport.instanceOf(pic, WPicture.class), isHeightSpecified,
		    isWidthSpecified);
		applyTextFormatting((
		        ObjectSupport.instanceOf(pic, ParagraphItem.class).getParaItemCharFormat()));
	}

	private void onTableEnd() throws Exception {
		if (m_currTable != null)
		    m_currTable.updateGridSpan();

		if (m_currTable.getDocxTableFormat().getStyleName() == null)
		    m_currTable.getDocxTableFormat().setStyleName("");
		// Restores the enclosing table and body items, so content after the table goes back to the
		// outer container.
		m_currTable = m_nestedTable.pop();

		m_bodyItems = m_nestedBodyItems.pop();

		setIsCellStyle(m_stackCellStyle.pop().booleanValue());
		setIsRowStyle(m_stackRowStyle.pop().booleanValue());
		setIsTableStyle(m_stackTableStyle.pop().booleanValue());
		// Clearing the paragraph makes the next content start a new paragraph after the table.
		m_currParagraph = null;
	}

	private void parseParagraphTag(XNode node) throws Exception {
		if (isEmptyNode(node))
		    return;

		// No new paragraph is started for the first child of li or td, or inside pre.
		if (!(StringSupport.equals(node.getParentNode().getLocalName(), "li", StringComparison.OrdinalIgnoreCase)
		    && isFirstNode(node)) && !(
		        StringSupport.equals(node.getParentNode().getLocalName(), "td", StringComparison.OrdinalIgnoreCase)
		            && isFirstNode(node))
		    && !isPreTag) {
		    addNewParagraph(node);
		}

		boolean pres = parseStyle(node);
		traverseParagraphTag(node);
		leaveStyle(pres);
		// Clearing the paragraph makes the next sibling start its own paragraph.
		m_currParagraph = null;
	}

	// img, br and a are never empty; other nodes are empty when they hold only whitespace
	private boolean isEmptyNode(XNode node) throws Exception {
		boolean isEmpty = true;
		if (!StringSupport.equals(node.getLocalName(), "img", StringComparison.OrdinalIgnoreCase)
		    && !StringSupport.equals(node.getLocalName(), "br", StringComparison.OrdinalIgnoreCase)
		    && !StringSupport.equals(node.getLocalName(), "a", StringComparison.OrdinalIgnoreCase)) {
		    Iterator iterator = node.getChildNodes().iterator();
		    while (iterator.hasNext()) {
		        XNode childNode = (XNode)iterator.next();
		        if (childNode.getNodeType().getEnumValue() != XmlNodeType.Whitespace.getEnumValue()
		            && childNode.getNodeType().getEnumValue() != XmlNodeType.SignificantWhitespace.getEnumValue()) {
		            isEmpty = false;
		            break;
		        }
		    }
		    return isEmpty;
		}
		return false;
	}

	private void parseHeadingTag(TextFormat tf, XNode node) throws Exception {
		switch (node.getLocalName().toLowerCase() == null ? "string_null_value" : node.getLocalName().toLowerCase()) {
		    case "h1":
		        tf.Style = BuiltinStyle.Heading1;
		        // Each default applies only when tf has no entry under that key.
		        if (!tf.hasKey(0))
		            tf.setFontSize(24.0F);
		        if (!tf.hasKey(1))
		            tf.setFontFamily(isPreTag ? "Courier New" : "Times New Roman");
		        break;
		    case "h2":
		        tf.Style = BuiltinStyle.Heading2;
		        if (!tf.hasKey(0))
		            tf.setFontSize(18.0F);
		        if (!tf.hasKey(1))
		            tf.setFontFamily(isPreTag ? "Courier New" : "Times New Roman");
		        break;
		    case "h3":
		        tf.Style = BuiltinStyle.Heading3;
		        if (!tf.hasKey(0))
		            tf.setFontSize(13.0F);
		        if (!tf.hasKey(1))
		            tf.setFontFamily(isPreTag ? "Courier New" : "Times New Roman");
		        break;
		    case "h4":
		        tf.Style = BuiltinStyle.Heading4;
		        if (!tf.hasKey(0))
		            tf.setFontSize(12.0F);
		        // h4 to h7 get a default font family only inside pre.
		        if (!tf.hasKey(1) && isPreTag)
		            tf.setFontFamily("Courier New");
		        break;
		    case "h5":
		        tf.Style = BuiltinStyle.Heading5;
		        if (!tf.hasKey(0))
		            tf.setFontSize(10.0F);
		        if (!tf.hasKey(1) && isPreTag)
		            tf.setFontFamily("Courier New");
		        break;
		    case "h6":
		        tf.Style = BuiltinStyle.Heading6;
		        if (!tf.hasKey(0))
		            tf.setFontSize(7.0F);
		        if (!tf.hasKey(1) && isPreTag)
		            tf.setFontFamily("Courier New");
		        break;
		    case "h7":
		        tf.Style = BuiltinStyle.Heading7;
		        if (!tf.hasKey(0))
		            tf.setFontSize(12.0F);
		        if (!tf.hasKey(1) && isPreTag)
		            tf.setFontFamily("Courier New");
		        break;
		    default:
		        break;
		}
		writeParagraph(node);
		leaveStyle(true);
		m_currParagraph = null;
	}

	private void onBlockquoteBegin(XNode node) throws Exception {
		m_currParagraph = null;
		m_bIsInBlockquote = true;
		// The level counts nesting. The blockquote flag stays set until the outermost blockquote
		// closes.
		m_blockquoteLevel++;
		onDivBegin(node);
	}

	private void onBlockquoteEnd() throws Exception {

		m_blockquoteLevel--;
		if (m_blockquoteLevel == 0)
		    m_bIsInBlockquote = false;
		onDivEnd();
		m_currParagraph = null;
	}

	private void onDivBegin(XNode node) throws Exception {
		currDivFormat = null;
		this.m_divCount++;
		// A div nested in another div always begins a new paragraph.
		if (m_bIsInDiv) {
		    m_currParagraph = null;
		}

		m_bIsInDiv = true;

		HorizontalAlignment align = getHorizontalAlignment(getAttributeValue(node, "align"));
		boolean pres = false;
		pres = parseStyle(node);
		if (pres) {
		    currDivFormat = m_styleStack.peek();
		} else if (m_bIsInDiv && m_styleStack.size() > 0) {
		    // A copy of the enclosing format is pushed so changes for this div do not alter the
		    // parent's format.
		    TextFormat format = m_styleStack.peek().clone();
		    m_styleStack.push(format);
		    currDivFormat = m_styleStack.peek();
		}

		// An alignment already present in the format is kept over the align attribute.
		if (currDivFormat != null && !currDivFormat
		    .hasKey(10))
		    currDivFormat.setTextAlign(align);
		else if (currDivFormat == null && align.getEnumValue() != HorizontalAlignment.Left.getEnumValue()) {
		    currDivFormat = new TextFormat();
		    if (!currDivFormat.hasKey(10))
		        currDivFormat.setTextAlign(align);

		}

	}

	private void parseImageAttribute(XNode node, IWPicture pic, RefSupport<Boolean> isHeightSpecified,
	    RefSupport<Boolean> isWidthSpecified) throws Exception {
		for (XAttribute attr : node.getAttributes()) {

		    switch (attr.getName().toLowerCase() == null ? "string_null_value" : attr.getName().toLowerCase()) {
		        case "height":
		            // These keyword values leave the size unset and the flag false. Unlike the
		            // style path, the value is not lowercased before the check.
		            if (!ObjectSupport.equals(attr.getValue(), "auto")
		                && !ObjectSupport.equals(attr.getValue(), "inherit")
		                && !ObjectSupport.equals(attr.getValue(), "initial")) {
		                pic.setHeight(ConvertSupport.toSingle(extractValue(attr.getValue())));
		                isHeightSpecified.setValue(Boolean.valueOf(true));
		            }

		            break;
		        case "width":
		            if (!ObjectSupport.equals(attr.getValue(), "auto")
		                && !ObjectSupport.equals(attr.getValue(), "inherit")
		                && !ObjectSupport.equals(attr.getValue(), "initial")) {
		                pic.setWidth(ConvertSupport.toSingle(extractValue(attr.getValue())));
		                isWidthSpecified.setValue(Boolean.valueOf(true));
		            }

		            break;
		        case "style":
		            parseImageStyleAttribute(attr, pic, isHeightSpecified, isWidthSpecified);

		            break;
		        case "align":
		            switch (attr.getValue() == null ? "string_null_value" : attr.getValue()) {
		                // "middle" maps to horizontal centering. "right" also switches the picture
		                // to square wrapping.
		                case "middle":
		                    pic.setHorizontalAlignment(ShapeHorizontalAlignment.Center);

		                    break;
		                case "left":
		                    pic.setHorizontalAlignment(ShapeHorizontalAlignment.Left);

		                    break;
		                case "right":
		                    pic.setHorizontalAlignment(ShapeHorizontalAlignment.Right);
		                    ObjectSupport.instanceOf(pic, WPicture.class)
		                        .setTextWrappingStyleValue(TextWrappingStyle.Square);

		                    break;
		                case "top":
		                    pic.setVerticalAlignment(ShapeVerticalAlignment.Top);

		                    break;
		                case "bottom":
		                    pic.setVerticalAlignment(ShapeVerticalAlignment.Bottom);

		                    break;
		            }

		            break;
		        case "alt":
		            if (attr.getValue() != null && !ObjectSupport.equals(attr.getValue(), "")) {
		                pic.setAlternativeText(StringSupport.trim(attr.getValue()));
		            }

		            break;
		    }
		}
	}

	private void parseImageStyleAttribute(XAttribute attr, IWPicture pic, RefSupport<Boolean> isHeightSpecified,
	    RefSupport<Boolean> isWidthSpecified) throws Exception {
		boolean equals = StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase);

		if (!equals)
		    return;

		String paramName = null;
		String paramValue = null;

		// Splitting on both ';' and ':' yields alternating names and values, e.g.
		// "width:10px;height:20px" gives width, 10px, height, 20px. A declaration without ':' or a
		// value holding ':' shifts the pairing of every later entry.
		String[] styleParams = StringSupport.split(attr.getValue(), new char[] { ';', ':' });
		int len = Array.getLength(styleParams);
		// Stopping at len - 1 keeps i + 1 in range when the split gives an odd count.
		for (int i = 0; i < len - 1; i += 2) {
		    paramName = StringSupport.trim(styleParams[i].toLowerCase());
		    paramValue = StringSupport.trim(styleParams[i + 1].toLowerCase());

		    switch (paramName == null ? "string_null_value" : paramName) {
		        case "height":
		            if (!ObjectSupport.equals(paramValue, "auto")
		                && !ObjectSupport.equals(paramValue, "inherit")
		                && !ObjectSupport.equals(paramValue, "initial")) {
		                pic.setHeight(ConvertSupport.toSingle(extractValue(paramValue)));
		                isHeightSpecified.setValue(Boolean.valueOf(true));
		            }

		            break;
		        case "width":
		            if (!ObjectSupport.equals(paramValue, "auto")
		                && !ObjectSupport.equals(paramValue, "inherit")
		                && !ObjectSupport.equals(paramValue, "initial")) {
		                pic.setWidth(ConvertSupport.toSingle(extractValue(paramValue)));
		                isWidthSpecified.setValue(Boolean.valueOf(true));
		            }

		            break;
		    }
		}
	}

	private void writeHyperlink(XNode node) throws Exception {
		boolean IsImageLink = false;
		HyperlinkType type = HyperlinkType.None;
		String src = null;
		String link = getAttributeValue(node, "href");
		// The field and its child content are built before the link type is known. Only the
		// Hyperlink wrapper is typed afterwards.
		IWField field = traverseHyperlinkField(node);
		// The '#' prefix marks a bookmark. Every '#' is removed to get the bookmark name.
		if (startsWithExt(link, "#")) {
		    type = HyperlinkType.Bookmark;
		    link = StringSupport.replace(link, "#", "");
		} else if (startsWithExt(link, "mailto:")) {
		    type = HyperlinkType.EMailLink;
		} else if (!startsWithExt(link, "http") && !startsWithExt(link, "www")) {
		    type = HyperlinkType.FileLink;
		} else {
		    type = HyperlinkType.WebLink;
		}

		Hyperlink hl = new Hyperlink(ObjectSupport.instanceOf(field, WField.class));
		hl.setType(type);
		if (type.getEnumValue() != HyperlinkType.WebLink.getEnumValue()
		    && type.getEnumValue() != HyperlinkType.EMailLink.getEnumValue()) {
		    if (hl.getType().getEnumValue() == HyperlinkType.Bookmark.getEnumValue())
		        hl.setBookmarkName(link);
		    else if (hl.getType().getEnumValue() == HyperlinkType.FileLink.getEnumValue())
		        hl.setFilePath(link);
		} else {
		    hl.setUri(link);
		}

		applyHyperlinkStyle(ObjectSupport.instanceOf(field, WField.class));
	}

	/**
	 * Builds field start, an empty text range, a separator, the child content, then the field end.
	 * applyHyperlinkStyle relies on this order.
	 */
	private IWField traverseHyperlinkField(XNode node) throws Exception {
		WField fieldStart = new WField(getCurrentPara().getDocument());
		fieldStart.setFieldType(FieldType.FieldHyperlink);
		getCurrentPara().getItems().add(fieldStart);
		getCurrentPara().appendText("");
		getCurrentPara().appendFieldMark(FieldMarkType.FieldSeparator);
		fieldStart.setFieldSeparator(ObjectSupport.instanceOf(getCurrentPara().getLastItem(),
		    WFieldMark.class));

		traverseChildNodes(node.getChildNodes());

		WFieldMark end = new WFieldMark(getCurrentPara().getDocument(), FieldMarkType.FieldEnd);
		getCurrentPara().getItems().add(end);
		fieldStart.setFieldEnd(end);
		return fieldStart;
	}

	void onInsertFormField(WFormField formField) throws Exception
    {
        // The switch keys on the enum's toString(), so these labels must match the FormFieldType
        // constant names exactly.
        switch (formField.getFormFieldType().toString())
        {
            case "CheckBox":
                WCheckBox checkBox = ObjectSupport.instanceOf(formField,
                    WCheckBox.class);
                if (checkBox.getName() == null || ObjectSupport.equals(checkBox.getName(), ""))
                {
                    // Generated names are cut to 20 characters: the 5 or 6 character prefix plus
                    // the start of a UUID whose '-' are turned into '_', e.g. "Check_" + 14 UUID
                    // characters.
                    String titleName = StringSupport.concat("Check_", StringSupport.replace(GuidSupport.newUuid().toString(), "-", "_"));
                    checkBox.setName(StringSupport.subString(titleName, 0, 20));
                }
                break;
            case "DropDown":
                WDropDownFormField dropDownField = ObjectSupport.instanceOf(
                    formField, WDropDownFormField.class);
                if (dropDownField.getName() == null || ObjectSupport.equals(dropDownField.getName(), ""))
                {
                    String titleName = StringSupport.concat("Drop_", StringSupport.replace(GuidSupport.newUuid().toString(), "-", "_"));
                    dropDownField.setName(StringSupport.subString(titleName, 0, 20));
                }
                break;
            case "TextInput":
                WTextFormField textFormField = ObjectSupport.instanceOf(formField,
                    WTextFormField.class);
                if (textFormField.getName() == null || ObjectSupport.equals(textFormField.getName(), ""))
                {
                    String titleName = StringSupport.concat("Text_", StringSupport.replace(GuidSupport.newUuid().toString(), "-", "_"));
                    textFormField.setName(StringSupport.subString(titleName, 0, 20));
                }
                if (textFormField.getDefaultText() == null || ObjectSupport.equals(textFormField.getDefaultText(), ""))
                    textFormField.setDefaultText("\u2002\u2002\u2002\u2002\u2002");
                break;

        }
        if (getCurrentPara().getDocument() != null)
        {// Insert Bookmark Start to the Word document
            // The bookmark named after the form field goes just before the paragraph's last child
            // entity.
            getCurrentPara().getItems().insert(getCurrentPara().getChildEntities().getCount() - 1, new BookmarkStart(getCurrentPara().getDocument(), formField.getName()));
        }
    }

    private void parseDropDownField(XNode node, WDropDownFormField dropDownFormField) throws Exception
    {
        for (XNode childNode : node.getChildNodes())
        {
            switch (childNode.getName().toLowerCase() == null
                ? "string_null_value"
                : childNode.getName().toLowerCase())
            {
                case "option":
                    // An option with empty text is stored as a single space. Other text is kept as
                    // is, without trimming.
                    if (ObjectSupport.equals(childNode.getInnerText(), ""))
                        dropDownFormField.getDropDownItems().add(" ");
                    else
                    dropDownFormField.getDropDownItems().add(childNode.getInnerText());
                    // Only the attribute's presence counts, so selected="false" also selects. With
                    // several selected options, the last one wins.
                    if (isNodeContainAttribute(childNode, "selected"))
                        dropDownFormField.setDropDownSelectedIndex(dropDownFormField.getDropDownItems().getCount() - 1);
                    break;

                // Any other child, such as an optgroup, is searched recursively for options.
                default:
                    parseDropDownField(childNode, dropDownFormField);
                    continue;
            }
        }
    }

    private boolean isNodeContainAttribute(XNode node, String attrName) throws Exception {
        // Matching is case-insensitive on the local name.
        attrName = attrName.toLowerCase();
        XAttribute attr = null;
        for (int i = 0;i< node.getAttributes().getCount(); i++){
            attr = node.getAttributes().get(i);
            if (StringSupport.equals(attr.getLocalName(), attrName, StringComparison.OrdinalIgnoreCase))
                return true;
        }
        return false;
	}

    /**
     * The picture always ends up with some image. It gets the decoded data URI, the stream from
     * the image-visited event, or the embedded ImageNotFound.jpg when settings are absent, loading
     * fails, or no bytes were loaded.
     */
    private void getImage(String src, IWPicture pic) throws Exception {
        byte[] img = null;
        StreamSupport imgStream;
        try {
            if (startsWithExt(src, "data:image/")) {
                // Only the text after the first comma is decoded as base64.
                int startIndex = src.indexOf(",");
                src = src.substring(startIndex + 1);
                img = ConvertSupport.fromBase64String(src);
                pic.loadImage(img);

            } else if (startsWithExt(src, "http") || startsWithExt(src, "ftp")) {
                if (HtmlImportSettings != null) {
                    ImageNodeVisitedEventArgs args = null;
                    args = HtmlImportSettings.executeImageNodeVisitedEvent(
                            null, src);
                    pic.loadImage(StreamSupport.toStream(args.getImageStream()));
                } else {
                    imgStream = getManifestResourceStream("ImageNotFound.jpg");
                    pic.loadImage(StreamSupport.toStream(imgStream));
                    imgStream.close();
                }
            } else {
                if (HtmlImportSettings != null) {
                    ImageNodeVisitedEventArgs args = null;
                    args = HtmlImportSettings.executeImageNodeVisitedEvent(
                            null, src);
                    pic.loadImage(StreamSupport.toStream(args.getImageStream()));
                } else {
                    imgStream = getManifestResourceStream("ImageNotFound.jpg");
                    pic.loadImage(StreamSupport.toStream(imgStream));
                    imgStream.close();
                }
            }
        } catch (Exception e) {

            imgStream = getManifestResourceStream("ImageNotFound.jpg");
            pic.loadImage(StreamSupport.toStream(imgStream));
            imgStream.close();
        }
        if (pic.getImageBytes() == null
                ) {
            imgStream = getManifestResourceStream("ImageNotFound.jpg");
            pic.loadImage(StreamSupport.toStream(imgStream));
            imgStream.close();
        }
    }

    /**
     * The resource comes from the executing assembly, and the caller closes the stream.
     */
    private StreamSupport getManifestResourceStream(String fileName) throws Exception {
        StreamSupport manifestResourceStream;
        AssemblySupport execAssembly = AssemblySupport.getExecutingAssembly();
        manifestResourceStream = execAssembly.getManifestResourceStream(fileName);
        return manifestResourceStream;
    }

    private void parseFormattingTags(XNode tag) throws Exception {
        // A negative level means no list is open, so indents left over from an earlier list are
        // dropped before this tag is formatted.
        if (m_curListLevel < 0) {
            m_listLeftIndentStack.clear();
        }

        TextFormat format = ensureStyle(tag);

        switch (tag.getName().toLowerCase() == null ? "string_null_value" : tag.getName()
                .toLowerCase()) {
            case "b":
            case "strong":
                format.setBold(true);
                break;

            case "i":
            case "em":
            case "cite":
            case "dfn":
            case "var":
                format.setItalic(true);
                break;
            case "u":
                format.setUnderline(true);
                break;
            case "s":
            case "strike":
                format.setStrike(true);
                break;
            case "small":
                // A negative size is treated as 10pt, so an unset size becomes 8pt after the
                // decrease.
                if (format.getFontSize() < 0)
                    format.setFontSize(10f);
                format.setFontSize(format.getFontSize() - 2);
                break;
            case "big":
                format.setFontSize(format.getFontSize() + 2);
                break;
            case "code":
            case "tt":
            case "samp":
                format.setFontFamily("Courier New");
                format.setFontSize(10f);
                break;
            case "pre":
                // The flag stays set while the children are traversed and is cleared after them.
                // It stops automatic paragraph spacing inside the preformatted block.
                isPreTag = true;
                format.Style = BuiltinStyle.HtmlPreformatted;
                addNewParagraph(tag);
                applyParagraphStyle();
                break;
            case "font":
                String color = getAttributeValue(tag, "color");
                String face = getAttributeValue(tag, "face");

                if (color.length() > 0) {
                    format.setFontColor(getColor(color).clone());
                }

                if (face.length() > 0)
                    format.setFontFamily(face);
                String value = getAttributeValue(tag, "size");
                if (value.length() > 0)
                    applyFontSize(value, format);

                break;
            case "ul":
                m_curListLevel++;
                setListMode(true, tag, format);

                if (!isDefinedInline(tag, "margin-left")
                        && !isDefinedInline(tag, "margin")) {
                    if (m_curListLevel >= 0)
                        updateListLeftIndentStack(0f, false);
                }
                // A list style is built for the outermost list (level 0). It is built again when
                // an earlier level was skipped and this list's level does not exceed the last used
                // level number.
                if (m_curListLevel == 0 || (isLastLevelSkipped && lastSkippedLevelNo != -1 && lastSkippedLevelNo <= lastUsedLevelNo && m_curListLevel <= lastUsedLevelNo)) {
                    createListStyle(tag);
                }
                break;
            case "ol":
                m_curListLevel++;
                setListMode(false, tag, format);

                if (!isDefinedInline(tag, "margin-left")
                        && !isDefinedInline(tag, "margin")) {
                    if (m_curListLevel >= 0)
                        updateListLeftIndentStack(0f, false);
                }

                if (m_curListLevel == 0 || (isLastLevelSkipped && lastSkippedLevelNo != -1 && lastSkippedLevelNo <= lastUsedLevelNo && m_curListLevel <= lastUsedLevelNo)) {
                    createListStyle(tag);
                }
                break;
            case "a":
                format.setFontColor(ColorSupport.getBlue().clone());
                format.setUnderline(true);
                break;
            case "sup":
                format.setSubSuperScript(SubSuperScript.SuperScript);
                break;
            case "sub":
                format.setSubSuperScript(SubSuperScript.SubScript);
                break;
            case "del":
                format.setStrike(true);
                break;
        }

        traverseChildNodes(tag.getChildNodes());
        if (isPreserveBreakForInvalidStyles)
            isPreserveBreakForInvalidStyles = false;

        if (currDivFormat != null
                && StringSupport.equals(tag.getLocalName(), "label", StringComparison.OrdinalIgnoreCase) && m_currParagraph != null && (!m_bIsInDiv || !m_currParagraph.getIsInCell() || nodeIsInDiv(tag))) {
            applyDivParagraphFormat(tag);
        }
        // Closing a list undoes what opening it pushed. The list stack is popped only when the
        // outermost list closes, and the level numbers are cleared then too, so the next top-level
        // list starts fresh.
        if (StringSupport.equals(tag.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase)
                || StringSupport.equals(tag.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase)) {
            m_curListLevel--;
            if (m_listLeftIndentStack.size() > 0)
                m_listLeftIndentStack.pop();
            if (m_curListLevel < 0 && getListStack().size() > 0)
                getListStack().pop();
            if (getLfoStack().size() > 0)
                getLfoStack().pop();
            // Clear list level
            if (m_curListLevel < 0)
                m_listLevelNo.clear();
        }

        if (StringSupport.equals(tag.getLocalName(), "pre", StringComparison.OrdinalIgnoreCase)) {
            isPreTag = false;
        }

        // Pairs with ensureStyle at the top, so the format pushed for this tag ends with it.
        leaveStyle(true);
    }

    /**
     * Each list level is indented 36pt past the level above it, or by the inline indent when one
     * is given. For example, three nested lists with no inline margin stack up 36, 72 and 108.
     */
    private void updateListLeftIndentStack(float leftIndent, boolean isInlineLeftIndent) throws Exception {
        if (m_listLeftIndentStack.size() > 0) {
            if (isInlineLeftIndent)
                m_listLeftIndentStack.push(m_listLeftIndentStack.peek().floatValue()
                        + leftIndent);
            else
                m_listLeftIndentStack.push(m_listLeftIndentStack.peek().floatValue()
                        + 36.0f);
        } else {
            if (isInlineLeftIndent)
                m_listLeftIndentStack.push(leftIndent);
            else
                m_listLeftIndentStack.push(36.0f);
        }
    }

    private void applyFontSize(String value, TextFormat format) throws Exception {
        boolean isIncrement = false;
        boolean isDecrement = false;
        boolean isSuffixed = false;

        // A leading sign makes the size relative to the default HTML size 3, and the sign is
        // stripped before parsing. For example "+2" gives 5, which maps to 18pt, and "-1" gives 2,
        // which maps to 10pt.
        if (startsWithExt(value, "+")) {
            isIncrement = true;
            value = StringSupport.subString(value, 1, value.length() - 1);
        } else if (startsWithExt(value, "-")) {
            isDecrement = true;
            value = StringSupport.subString(value, 1, value.length() - 1);
        }
        char ch;
        for (int i = 0; i < value.length(); i++) {
            ch = value.charAt(i);
            if (!Character.isDigit(ch)) {
                isSuffixed = true;
                break;
            }
            isSuffixed = false;
        }

        // Any non-digit, such as "12px", makes the size count as suffixed, and the text then gets
        // 12pt instead of a mapped size.
        if (isSuffixed)
            format.setFontSize(12.0f);
        else {
            int sizeCount = ConvertSupport.toInt32(value);
            // Relative sizes are based on the default HTML font size 3.
            if (isIncrement)
                sizeCount = 3 + sizeCount;
            else if (isDecrement)
                sizeCount = 3 - sizeCount;

            // Out-of-range sizes are clamped: 1 or below gives 7.5pt, and 7 or above gives 36pt.
            if (sizeCount <= 1) {
                format.setFontSize(7.5f);
            } else if (sizeCount >= 7) {
                format.setFontSize(36.0f);
            } else {
                switch (sizeCount) {
                    case 2:
                        format.setFontSize(10.0f);
                        break;
                    case 3:
                        format.setFontSize(12.0f);
                        break;
                    case 4:
                        format.setFontSize(13.5f);
                        break;
                    case 5:
                        format.setFontSize(18.0f);
                        break;
                    case 6:
                        format.setFontSize(24.0f);
                        break;
                }
            }
        }
    }

    /**
     * ul sets DefBulleted and ol sets NumBulleted on the current format.
     */
    private void setListMode(boolean isBulleted, XNode node, TextFormat format)
            throws Exception {

        if (isBulleted)
            format.DefBulleted = true;
        else
            format.NumBulleted = true;
    }

    private void writeParagraph(XNode node) throws Exception {
        // Children of li, and the first node of a td cell, write into the paragraph that is
        // already open. A heading with no current paragraph always gets a new one.
        if (!ObjectSupport.equals(node.getParentNode().getLocalName(), "li")
                && (!StringSupport.equals(node.getParentNode().getLocalName(), "td",
                StringComparison.OrdinalIgnoreCase) || !isFirstNode(node)) || (isHeadingStyle() && m_currParagraph == null)) {
            addNewParagraph(node);
        }

        traverseParagraphTag(node);
    }

    /**
     * Heading1 to Heading7 count as headings, matched by the style's enum name.
     */
    private boolean isHeadingStyle() throws Exception {
        TextFormat format = getCurrentFormat();
        boolean isHeading = false;

        switch (format.Style.toString()) {
            case "Heading1":
            case "Heading2":
            case "Heading3":
            case "Heading4":
            case "Heading5":
            case "Heading6":
            case "Heading7":
                isHeading = true;
        }
        return isHeading;
    }

    private void applyParagraphStyle() throws Exception {
        TextFormat format = getCurrentFormat();
        if (m_currParagraph == null)
            return;
        if (format.Style.getEnumValue() != BuiltinStyle.Normal.getEnumValue()) {
            // The style count is taken before applying the style so the code can tell whether
            // applyStyle added a new style to the document.
            int stylesCount = m_currParagraph.getDocument().getStyles().getCount();
            m_currParagraph.applyStyle(format.Style, false);

            IWParagraphStyle paraStyle = m_currParagraph.getParaStyle();
            // Paragraph with built-in style won't have keep-with-next
            if (paraStyle.getParagraphFormat().getKeepFollow()) {
                paraStyle.getParagraphFormat().setKeepFollow(false);
            }
            // Heading styles other than Heading7 have to be bold text.
            if (isHeadingStyle()) {
                // If the heading style has not been changed then the style is build-in.
                // Instead of changing the paragraph style, just change the character formatting
                // directly.
                if (stylesCount == m_currParagraph.getDocument().getStyles().getCount()) {
                    if (!format.hasKey(2)) {
                        format.setBold(format.Style.getEnumValue() != BuiltinStyle.Heading7.getEnumValue());
                    }

                    if (!format.hasKey(4)) {
                        format.setItalic(false);
                    }
                } else {
                    boolean bold = format.Style.getEnumValue() != BuiltinStyle.Heading7.getEnumValue();
                    paraStyle.getCharacterFormat().setBold(bold);
                    paraStyle.getCharacterFormat().setBoldBidi(bold);

                    paraStyle.getCharacterFormat().setItalic(false);
                    paraStyle.getCharacterFormat().setItalicBidi(false);
                }
            }

        } else if (m_userStyle != null) {
            // Normal maps to the user style when one is set, otherwise to NormalWeb.
            m_currParagraph.applyStyle(m_userStyle, false);
        } else {
            m_currParagraph.applyStyle(BuiltinStyle.NormalWeb, false);
        }
    }

    private void applyParagraphFormat(XNode node) throws Exception {
        if (m_currParagraph != null) {

            // Div formatting is skipped for a table cell paragraph inside a div.
            if (!m_bIsInDiv || !m_currParagraph.getIsInCell()) {
                applyDivParagraphFormat(node);
            }

            WParagraphFormat pformat = m_currParagraph.getParagraphFormat();
            TextFormat format = getCurrentFormat();

            if (!StringSupport.equals(node.getName(), "th", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(node.getName(), "td",
                    StringComparison.OrdinalIgnoreCase)) {

                applyParagraphBorder(pformat, format);
            }
            // Borders are reset after use so the same borders are not applied again from this
            // format.
            format.Borders = new TableBorders();
            if (StringSupport.equals(node.getLocalName(), "dd", StringComparison.OrdinalIgnoreCase)) {
                m_currParagraph.getParagraphFormat()
                        .setPropertyValue(
                                WParagraphFormat.LeftIndentKey,
                                36.0f
                        );
            }

            if ((format.hasValue(10))) {
                pformat.setHorizontalAlignment(format.getTextAlign());
            }

            if (m_currParagraph.getIsInCell() && (format.hasValue(10))) {
                m_currParagraph.getParagraphFormat().setHorizontalAlignment(format.getTextAlign());
            }

            applyListFormatting(pformat, format, node);

            if ((format.hasValue(8))) {
                pformat.setLineSpacingRule(format.getLineSpacingRule());
                pformat.setPropertyValue(
                        WParagraphFormat.LineSpacingKey,
                        format.getLineHeight()
                );
            }

            if ((format.hasValue(25))) {
                pformat.setKeep(format.getKeepLinesTogether());
            }

            if ((format.hasValue(26))) {
                pformat.setKeepFollow(format.getKeepWithNext());
            }

            // Inside a table cell, the list indent is applied only when the paragraph already has
            // a list style.
            if (m_bIsWithinList) {
                if (!m_currParagraph.getIsInCell() || m_currParagraph
                        .getListFormat().getCurrentListStyle() != null)
                    pformat.setPropertyValue(
                            WParagraphFormat.LeftIndentKey,
                            adjustLeftIndentForList(node, format)
                    );
            } else {
                // Only positive left margins are applied to paragraphs outside lists.
                if ((format.hasValue(12))
                        && format.getLeftMargin() > 0) {
                    pformat.setPropertyValue(
                            WParagraphFormat.LeftIndentKey,
                            format.getLeftMargin()
                    );
                }
            }

            if ((format.hasValue(15))) {
                pformat.setPropertyValue(
                        WParagraphFormat.FirstLineIndentKey,
                        format.getTextIndent()
                );
            }

            if ((format.hasValue(14))) {
                pformat.setPropertyValue(
                        WParagraphFormat.RightIndentKey,
                        format.getRightMargin()
                );
            }

            // When margins are not preserved, spacing falls back to auto, except in td cells and
            // preformatted text.
            if (isBottomMarginNeedToBePreserved(node, format)) {
                if ((format.hasValue(27))) {
                    pformat.setSpaceAfterAuto(format.getAfterSpaceAuto());
                } else {
                    pformat.setPropertyValue(
                            WParagraphFormat.AfterSpacingKey,
                            format.getBottomMargin()
                    );
                    pformat.setSpaceAfterAuto(false);
                }
            } else if (!StringSupport.equals(node.getLocalName(), "td", StringComparison.OrdinalIgnoreCase) && !isPreTag) {
                pformat.setSpaceAfterAuto(true);
            }

            if (isTopMarginNeedToBePreserved(node, format)) {
                if ((format.hasValue(28))) {
                    pformat.setSpaceBeforeAuto(format.getBeforeSpaceAuto());
                } else {
                    pformat.setPropertyValue(
                            WParagraphFormat.BeforeSpacingKey,
                            format.getTopMargin()
                    );
                    pformat.setSpaceBeforeAuto(false);
                }
            } else if ((!StringSupport.equals(node.getLocalName(), "td", StringComparison.OrdinalIgnoreCase) && !isPreTag) || StringSupport.equals(node.getLocalName(), "p", StringComparison.OrdinalIgnoreCase)) {
                pformat.setSpaceBeforeAuto(true);
            }

            if ((format.hasValue(17))) {
                pformat.setPageBreakBefore(format.getPageBreakBefore());
                // A page break before also keeps the paragraph with the next one.
                pformat.setKeepFollow(true);
            }

            if ((format.hasValue(18))) {
                pformat.setPageBreakAfter(format.getPageBreakAfter());
            }

            if ((format.hasValue(22)))
                pformat.setWordWrap(format.getWordWrap());

            if ((format.hasValue(7))) {
                pformat.setBackColor(format.getBackColor().clone());
            }
            updateParaFormat(node, pformat);

            // Each blockquote level adds 36pt to the left indent, and list items are skipped.
            if (m_bIsInBlockquote && !StringSupport.equals(node.getLocalName(), "li", StringComparison.OrdinalIgnoreCase)) {
                pformat.setPropertyValue(
                        WParagraphFormat.LeftIndentKey,
                        getCurrentPara().getParagraphFormat().getLeftIndent()
                                + m_blockquoteLevel * 36f
                );
            }
            // A list item whose first child before any text is a ul gets another 36pt. Other
            // elements before the ul are passed over.
            if (StringSupport.equals(node.getLocalName(), "li", StringComparison.OrdinalIgnoreCase)) {
                for (XNode childNode : node.getChildNodes()) {
                    if (StringSupport.equals(childNode.getLocalName(), "#text", StringComparison.OrdinalIgnoreCase)) {
                        break;
                    } else if (StringSupport.equals(childNode.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase)) {
                        pformat.setPropertyValue(
                                WParagraphFormat.LeftIndentKey,
                                getCurrentPara().getParagraphFormat().getLeftIndent()
                                        + 36.0f
                        );
                        break;
                    }
                }
            }
        }
    }

    /**
     * The left margin is reset on the format itself when this node has no inline margin-left, so
     * an inherited margin is not added to the list indent. For example, an inline margin-left of
     * 18 with 72 on top of the stack gives 90.
     */
    private float adjustLeftIndentForList(XNode node, TextFormat format) throws Exception {
        float leftIndent;
        if (!isDefinedInline(node, "margin-left"))
            format.setLeftMargin(0f);
        leftIndent = format.getLeftMargin() + (m_listLeftIndentStack.size() > 0 ? m_listLeftIndentStack.peek().floatValue() : 0f);
        return leftIndent;
    }

    /**
     * True when this node declares a bottom margin or padding inline. It is also true when the
     * node is the last child of a chain of nested divs and one of those divs declares one. The
     * walk stops at the first div that is not the last child of a div parent.
     */
    private boolean isBottomMarginNeedToBePreserved(XNode node, TextFormat format)
            throws Exception {
        if (format.hasKey(13)) {
            //If bottom margin is explicitly specified in div there is no need to check childs
            if (isDefinedInline(node, "margin-bottom") || isDefinedInline(node, "margin") || isDefinedInline(node, "padding")
                    || isDefinedInline(node, "padding-bottom"))
                return true;
            else {
                if (StringSupport.equals(node.getParentNode().getLocalName(), "div", StringComparison.OrdinalIgnoreCase)
                        && isLastNode(node)) {
                    XNode parentDivNode = node.getParentNode();
                    while (parentDivNode != null && StringSupport.equals(parentDivNode.getLocalName(), "div", StringComparison.OrdinalIgnoreCase)) {
                        if (isDefinedInline(parentDivNode, "margin-bottom") || isDefinedInline(parentDivNode, "margin") || isDefinedInline(parentDivNode, "padding")
                                || isDefinedInline(parentDivNode, "padding-bottom"))
                            return true;
                        else {
                            if (StringSupport.equals(parentDivNode.getParentNode().getLocalName(), "div", StringComparison.OrdinalIgnoreCase)
                                    && isLastNode(parentDivNode))
                                parentDivNode = parentDivNode.getParentNode();
                            else
                                return false;
                        }
                    }
                } else
                    return false;
            }
        }
        return false;
    }

    /**
     * Mirrors the bottom-margin check, using top margin or padding and first children instead of
     * last.
     */
    private boolean isTopMarginNeedToBePreserved(XNode node, TextFormat format)
            throws Exception {
        if (format.hasKey(11)) {
            //If top margin is explicitly specified in div there is no need to check childs
            if (isDefinedInline(node, "margin-top") || isDefinedInline(node, "margin") || isDefinedInline(node, "padding")
                    || isDefinedInline(node, "padding-top"))
                return true;
            else {
                if (StringSupport.equals(node.getParentNode().getLocalName(), "div", StringComparison.OrdinalIgnoreCase)
                        && isFirstNode(node)) {
                    XNode parentDivNode = node.getParentNode();
                    while (parentDivNode != null && StringSupport.equals(parentDivNode.getLocalName(), "div", StringComparison.OrdinalIgnoreCase)) {
                        if (isDefinedInline(parentDivNode, "margin-top") || isDefinedInline(parentDivNode, "margin") || isDefinedInline(parentDivNode, "padding")
                                || isDefinedInline(parentDivNode, "padding-top"))
                            return true;
                        else {
                            if (StringSupport.equals(parentDivNode.getParentNode().getLocalName(), "div", StringComparison.OrdinalIgnoreCase)
                                    && isFirstNode(parentDivNode))
                                parentDivNode = parentDivNode.getParentNode();
                            else
                                return false;
                        }
                    }
                } else
                    return false;
            }
        }
        return false;
    }

    /**
     * Whitespace and empty element siblings after the node don't count, but any text sibling does.
     */
    private boolean isLastNode(XNode node) throws Exception {
        // Whitespace and empty non-text siblings after the node are skipped.
        while (node.getNextSibling() != null) {
            if (node.getNextSibling().getNodeType().getEnumValue() == XmlNodeType.Whitespace
                    .getEnumValue()
                    || node.getNextSibling().getNodeType().getEnumValue() == XmlNodeType.SignificantWhitespace
                    .getEnumValue())
                node = node.getNextSibling();
            else if (node.getNextSibling().getNodeType().getEnumValue() == XmlNodeType.Text
                    .getEnumValue() || !isEmptyNode(node.getNextSibling()))
                return false;
            else
                node = node.getNextSibling();
        }
        return true;
    }

    private boolean isDefinedInline(XNode node, String attName) throws Exception {
        String style = "";
        if (node.getAttributes() != null) {
            if (node.getAttributes().getCount() > 0) {
                for (XAttribute attr : node.getAttributes()) {
                    if (StringSupport.equals(attr.getLocalName(), "style", StringComparison.OrdinalIgnoreCase)) {
                        style = getAttributeValue(node, "style");
                        // The style is split on both separators, so names and values alternate.
                        // For example "margin-left: 10pt; color:red" gives margin-left, 10pt,
                        // color, red, and only the even positions are compared.
                        String[] styleParams = StringSupport.split(style, new char[]{';', ':'});
                        int len = Array.getLength(styleParams);
                        // The bound len - 1 skips a trailing name with no value after it.
                        for (int i = 0; i < len - 1; i += 2) {
                            // Names are lowercased and trimmed, so attName has to be passed in
                            // lower case to match.
                            String paramName = StringSupport.trim(styleParams[i].toLowerCase());
                            if (ObjectSupport.equals(paramName, attName)) {
                                return true;
                            }
                        }
                    } else if (StringSupport.equals(attr.getLocalName(), attName, StringComparison.OrdinalIgnoreCase)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }



    /**
     * Only li items directly under ol or ul get list formatting, and lh is handled apart.
     * Attributes of the parent list are read in order, so a later matching attribute builds the
     * style again over an earlier one.
     */
    private void applyListFormatting(WParagraphFormat pformat, TextFormat format, XNode node) throws Exception {

        if (format.NumBulleted && !ObjectSupport.equals(node.getName().toUpperCase(), "LH") && (StringSupport.equals(node.getName(), "li", StringComparison.OrdinalIgnoreCase) && StringSupport.equals(node.getParentNode().getName(), "ol", StringComparison.OrdinalIgnoreCase))) {
            boolean styleApplied = false;
            for (XAttribute attr : node.getParentNode().getAttributes()) {
                if (StringSupport.equals(attr.getName(), "type", StringComparison.OrdinalIgnoreCase)) {
                    buildListStyle(getListPatternType(attr.getValue()), node);
                    styleApplied = true;
                } else if (StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase) && isDefinedInline(node.getParentNode(), "list-style-type")) {
                    String paramValue = getStyleAttributeValue(attr.getValue().toLowerCase(), "list-style-type");
                    ListPatternType listType = getListPatternType(paramValue);

                    // When list-style-type is none, no list style is built, but the flag is still
                    // set, so the Arabic default below is not applied either.
                    if (listType.getEnumValue() != ListPatternType.None.getEnumValue())
                        buildListStyle(listType, node);
                    styleApplied = true;
                }
                else if (pformat.getDocument().getHTMLImportSettings() != null && pformat.getDocument().getHTMLImportSettings().getIsConsiderListStyleAttribute() && StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase)&&
                        StringSupport.equals(attr.getValue(),"list-style:none", StringComparison.OrdinalIgnoreCase) )
                {
                    // This branch runs only when the import setting is on and the style value is
                    // exactly "list-style:none", ignoring case. A style attribute that defines
                    // list-style-type inline is taken by the branch above first.
                    this.lastSkippedLevelNo =m_curListLevel;
                    this.isLastLevelSkipped =true;
                    styleApplied = true;

                }
            }
            // With no type or style attribute on the ol, the list falls back to Arabic numbering.
            if (!styleApplied) {
                buildListStyle(ListPatternType.Arabic, node);
            }
        } else if (StringSupport.equals(node.getParentNode().getName(), "ul", StringComparison.OrdinalIgnoreCase) && format.DefBulleted && StringSupport.equals(node.getLocalName(), "li", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(node.getLocalName(), "lh", StringComparison.OrdinalIgnoreCase)) {
            boolean styleApplied = false;
            for (XAttribute attr : node.getParentNode().getAttributes()) {
                if (StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase) && isDefinedInline(node.getParentNode(), "list-style-image")) {
                    // The bullet style is built before the picture is attached, because
                    // setPicBullet writes to the paragraph's current list level.
                    buildListStyle(ListPatternType.Bullet, node);

                    String paramValue = getStyleAttributeValue(attr.getValue().toLowerCase(), "list-style-image");
                    // Only the single-quoted url form is stripped, e.g. "url('dot.png')" becomes
                    // "dot.png".
                    String imgSrc = StringSupport.replace(StringSupport.replace(paramValue, "url('", ""), "')", "");
                    WPicture pic = new WPicture(m_bodyItems.getDocument());
                    getImage(imgSrc, pic);
                    m_currParagraph.getListFormat().getCurrentListLevel().setPicBullet(pic);
                    styleApplied = true;
                }
                else if (pformat.getDocument().getHTMLImportSettings() != null && pformat.getDocument().getHTMLImportSettings().getIsConsiderListStyleAttribute() && StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase) &&
                        (StringSupport.equals(attr.getValue(),"list-style:none", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(attr.getValue(),"list-style-type:none", StringComparison.OrdinalIgnoreCase)) )
                {
                    this.lastSkippedLevelNo =m_curListLevel;
                    this.isLastLevelSkipped = true;
                    styleApplied = true;

                }

            }
            if (!styleApplied) {
                buildListStyle(ListPatternType.Bullet, node);
            }
        } else if (ObjectSupport.equals(node.getName().toUpperCase(), "LH")) {
            // A list header gets no list style. It only gets a fixed paragraph value of 35.
            pformat.setPropertyValue(WParagraphFormat.LeftIndentKey, 35.0f);
        }
    }

    private ListPatternType getListPatternType(String attrValue) throws Exception {
        // A null value is mapped to a placeholder first because switching on a null string throws
        // NullPointerException. Matching is case-sensitive, so "a" and "A" give different
        // patterns, and "LOWER-ALPHA" or any unknown value falls through to Arabic.
        switch (attrValue == null ? "string_null_value" : attrValue) {
            case "lower-alpha":
            case "a":
                return ListPatternType.LowLetter;

            case "upper-alpha":
            case "A":
                return ListPatternType.UpLetter;

            case "lower-roman":
            case "i":
                return ListPatternType.LowRoman;

            case "upper-roman":
            case "I":
                return ListPatternType.UpRoman;

            case "decimal-leading-zero":
            case "decimal":
                return ListPatternType.Arabic;

            case "none":
                return ListPatternType.None;
            default:
                return ListPatternType.Arabic;
        }
    }

    private void applyParagraphBorder(WParagraphFormat pformat, TextFormat format)  throws Exception{
        if (format.Borders.AllStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
            // Each setter returns the value it was given, so this one chain sets the same style on
            // right, left, top and bottom, in that order.
            pformat.getBorders().getBottom().setBorderType(pformat.getBorders().getTop().setBorderType(pformat.getBorders().getLeft().setBorderType(pformat.getBorders().getRight().setBorderType(format.Borders.AllStyle))));
            pformat.getBorders().getLeft().setSpace(format.Borders.LeftSpace);
            pformat.getBorders().getRight().setSpace(format.Borders.RightSpace);
            pformat.getBorders().getBottom().setSpace(format.Borders.BottomSpace);
            pformat.getBorders().getTop().setSpace(format.Borders.TopSpace);
            if (ColorSupport.opInequality(format.Borders.AllColor, ColorSupport.Empty)) {
                // Every side gets its own clone, so no two sides share one color instance.
                pformat.getBorders().getBottom().setColor(pformat.getBorders().getTop().setColor(pformat.getBorders().getLeft().setColor(pformat.getBorders().getRight().setColor(format.Borders.AllColor.clone()).clone()).clone()).clone());
            }
            if (format.Borders.AllWidth != -1)
                pformat.getBorders().getBottom().setLineWidth(pformat.getBorders().getTop().setLineWidth(pformat.getBorders().getLeft().setLineWidth(pformat.getBorders().getRight().setLineWidth(format.Borders.AllWidth))));
        }
        // The per-side styles run after the all-sides block, so a side-specific style overrides
        // the shared one.
        if (format.Borders.BottomStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
            pformat.getBorders().getBottom().setBorderType(format.Borders.BottomStyle);
            pformat.getBorders().getBottom().setLineWidth(format.Borders.BottomWidth);
            pformat.getBorders().getBottom().setColor(format.Borders.BottomColor.clone());
            pformat.getBorders().getBottom().setSpace(format.Borders.BottomSpace);
        }
        if (format.Borders.TopStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
            pformat.getBorders().getTop().setBorderType(format.Borders.TopStyle);
            pformat.getBorders().getTop().setLineWidth(format.Borders.TopWidth);
            pformat.getBorders().getTop().setColor(format.Borders.TopColor.clone());
            pformat.getBorders().getTop().setSpace(format.Borders.TopSpace);
        }
        if (format.Borders.LeftStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
            pformat.getBorders().getLeft().setBorderType(format.Borders.LeftStyle);
            pformat.getBorders().getLeft().setLineWidth(format.Borders.LeftWidth);
            pformat.getBorders().getLeft().setColor(format.Borders.LeftColor.clone());
            pformat.getBorders().getLeft().setSpace(format.Borders.LeftSpace);
        }
        if (format.Borders.RightStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
            pformat.getBorders().getRight().setBorderType(format.Borders.RightStyle);
            pformat.getBorders().getRight().setLineWidth(format.Borders.RightWidth);
            pformat.getBorders().getRight().setColor(format.Borders.RightColor.clone());
            pformat.getBorders().getRight().setSpace(format.Borders.RightSpace);
        }
        //If the specified border values mentioned above is null, but border thickness is specified then exclusively setting border thickness with default values.
        if (format.Borders.TopWidth > 0)
            pformat.getBorders().getTop().setLineWidth(format.Borders.TopWidth);
        if (format.Borders.RightWidth > 0)
            pformat.getBorders().getRight().setLineWidth(format.Borders.RightWidth);
        if (format.Borders.LeftWidth > 0)
            pformat.getBorders().getLeft().setLineWidth(format.Borders.LeftWidth);
        if (format.Borders.BottomWidth > 0)
            pformat.getBorders().getBottom().setLineWidth(format.Borders.BottomWidth);
    }

    /**
     * Does nothing when no div format is active. Margins are applied only when the node-specific
     * checks allow it.
     */
    private void applyDivParagraphFormat(XNode node) throws Exception {
        if (currDivFormat != null) {
            WParagraphFormat pFormat = m_currParagraph.getParagraphFormat();
            if (currDivFormat.hasValue(7))
                pFormat.setBackColor(currDivFormat.getBackColor().clone());
            if (currDivFormat.hasValue(12))
                pFormat.setPropertyValue(WParagraphFormat.LeftIndentKey, currDivFormat.getLeftMargin());
            if (currDivFormat.hasValue(14))
                pFormat.setPropertyValue(WParagraphFormat.RightIndentKey, currDivFormat.getRightMargin());
            if (currDivFormat.hasValue(10))
                pFormat.setHorizontalAlignment(currDivFormat.getTextAlign());
            if (isBottomMarginNeedToBePreserved(node, currDivFormat))
                pFormat.setPropertyValue(WParagraphFormat.AfterSpacingKey, currDivFormat.getBottomMargin());
            if (isTopMarginNeedToBePreserved(node, currDivFormat))
                pFormat.setPropertyValue(WParagraphFormat.BeforeSpacingKey, currDivFormat.getTopMargin());
            if (currDivFormat.hasValue(8)) {
                pFormat.setLineSpacingRule(currDivFormat.getLineSpacingRule());
                pFormat.setPropertyValue(WParagraphFormat.LineSpacingKey, currDivFormat.getLineHeight());
            }
            boolean isAllBorderStyleApplied, isBottomBorderStyleApplied, isTopBorderStyleApplied, isLeftBorderStyleApplied, isRightBorderStyleApplied;
            isAllBorderStyleApplied = isBottomBorderStyleApplied = isTopBorderStyleApplied = isLeftBorderStyleApplied = isRightBorderStyleApplied = false;
            //If the border style is not applied for current div tag, get the border style from parent div tag.
            for (TextFormat divFormat : m_styleStack.entrySet()) {
                // Null entries on the style stack are skipped rather than treated as having no
                // border.
                if (divFormat == null)
                    continue;
                if (divFormat.Borders.AllStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
                    isAllBorderStyleApplied = true;
                    pFormat.getBorders().getBottom().setBorderType(pFormat.getBorders().getTop().setBorderType(pFormat.getBorders().getLeft().setBorderType(pFormat.getBorders().getRight().setBorderType(divFormat.Borders.AllStyle))));
                    if (ColorSupport.opInequality(divFormat.Borders.AllColor, ColorSupport.Empty))
                        pFormat.getBorders().getBottom().setColor(pFormat.getBorders().getTop().setColor(pFormat.getBorders().getLeft().setColor(pFormat.getBorders().getRight().setColor(divFormat.Borders.AllColor.clone()).clone()).clone()).clone());
                    if (divFormat.Borders.AllWidth != -1)
                        pFormat.getBorders().getBottom().setLineWidth(pFormat.getBorders().getTop().setLineWidth(pFormat.getBorders().getLeft().setLineWidth(pFormat.getBorders().getRight().setLineWidth(divFormat.Borders.AllWidth))));
                }
                // Each side takes the first non-None style found while walking the stack; later
                // entries cannot overwrite a side already set.
                if (divFormat.Borders.BottomStyle.getEnumValue() != BorderStyle.None.getEnumValue() && !isBottomBorderStyleApplied) {
                    isBottomBorderStyleApplied = true;
                    pFormat.getBorders().getBottom().setBorderType(divFormat.Borders.BottomStyle);
                    pFormat.getBorders().getBottom().setLineWidth(divFormat.Borders.BottomWidth);
                    pFormat.getBorders().getBottom().setColor(divFormat.Borders.BottomColor.clone());
                }
                if (divFormat.Borders.TopStyle.getEnumValue() != BorderStyle.None.getEnumValue() && !isTopBorderStyleApplied) {
                    isTopBorderStyleApplied = true;
                    pFormat.getBorders().getTop().setBorderType(divFormat.Borders.TopStyle);
                    pFormat.getBorders().getTop().setLineWidth(divFormat.Borders.TopWidth);
                    pFormat.getBorders().getTop().setColor(divFormat.Borders.TopColor.clone());
                }
                if (divFormat.Borders.LeftStyle.getEnumValue() != BorderStyle.None.getEnumValue() && !isLeftBorderStyleApplied) {
                    isLeftBorderStyleApplied = true;
                    pFormat.getBorders().getLeft().setBorderType(divFormat.Borders.LeftStyle);
                    pFormat.getBorders().getLeft().setLineWidth(divFormat.Borders.LeftWidth);
                    pFormat.getBorders().getLeft().setColor(divFormat.Borders.LeftColor.clone());
                }
                if (divFormat.Borders.RightStyle.getEnumValue() != BorderStyle.None.getEnumValue() && !isRightBorderStyleApplied) {
                    isRightBorderStyleApplied = true;
                    pFormat.getBorders().getRight().setBorderType(divFormat.Borders.RightStyle);
                    pFormat.getBorders().getRight().setLineWidth(divFormat.Borders.RightWidth);
                    pFormat.getBorders().getRight().setColor(divFormat.Borders.RightColor.clone());
                }

                // The walk stops once an all-sides style is found or all four sides are set, so
                // outer divs are only consulted for the sides still missing.
                if (isAllBorderStyleApplied || (isBottomBorderStyleApplied && isTopBorderStyleApplied && isLeftBorderStyleApplied && isRightBorderStyleApplied))
                    break;
            }
        }
    }

    private void applyTextFormatting(WCharacterFormat charFormat)  throws Exception{
        // The div character format is applied first, so the current element's format below
        // overrides it. It is skipped only when the paragraph is both inside a div and inside a
        // table cell.
        if (!m_bIsInDiv || !m_currParagraph.getIsInCell())
            applyDivCharacterFormat(charFormat);

        TextFormat format = getCurrentFormat();
        if (format.hasValue(2)) {
            charFormat.setBold(format.getBold());
            charFormat.setBoldBidi(format.getBold());
        }
        if (format.hasValue(29))
            charFormat.setLocaleIdASCII(format.getLocaleIdASCII());
        if (format.hasValue(4)) {
            charFormat.setItalic(format.getItalic());
            charFormat.setItalicBidi(format.getItalic());
        }
        if (format.hasValue(3))
            if (format.getUnderline())
                charFormat.setUnderlineStyle(UnderlineStyle.Single);
        if (format.hasValue(5))
            charFormat.setStrikeout(format.getStrike());
        if (format.hasValue(6))
            if (ColorSupport.opInequality(format.getFontColor(), ColorSupport.Empty))
                charFormat.setTextColor(format.getFontColor().clone());
        if (format.hasValue(1))
            if (format.getFontFamily().length() > 0) {
                // Surrounding quotes are trimmed, e.g. "'Times New Roman'" becomes Times New
                // Roman. The result is then copied to every script-specific font name.
                char[] quotes = new char[]{'\'', '"'};
                charFormat.setFontName(StringSupport.trim(format.getFontFamily(), quotes));
                charFormat.setFontNameAscii(charFormat.getFontName());
                charFormat.setFontNameBidi(charFormat.getFontName());
                charFormat.setFontNameFarEast(charFormat.getFontName());
                charFormat.setFontNameNonFarEast(charFormat.getFontName());
            }
        // Font size precedence is the current format, then the paragraph style, then the "Normal
        // (Web)" style. The last one is used only when the character format has no size yet.
        if (format.hasValue(0))
            charFormat.setPropertyValue(WCharacterFormat.FontSizeKey, format.getFontSize());
        else if ((getCurrentPara().getParaStyle() != null) && getCurrentPara().getParaStyle().getCharacterFormat().hasValue(WCharacterFormat.FontSizeKey))
            charFormat.setPropertyValue(WCharacterFormat.FontSizeKey, getCurrentPara().getParaStyle().getCharacterFormat().getFontSize());
        else if (!charFormat.hasValue(WCharacterFormat.FontSizeKey)) {
            WParagraphStyle styleNormalWeb = ObjectSupport.instanceOf(m_bodyItems.getDocument().getStyles().findByName("Normal (Web)"), WParagraphStyle.class);
            if (styleNormalWeb != null)
                charFormat.setPropertyValue(WCharacterFormat.FontSizeKey, (styleNormalWeb.getCharacterFormat().getFontSize() != 12.0f) ? styleNormalWeb.getCharacterFormat().getFontSize() : 12f);
        }
        if (format.hasValue(7))
            if (ColorSupport.opInequality(format.getBackColor(), ColorSupport.Empty))
                charFormat.setTextBackgroundColor(format.getBackColor().clone());
        if (format.getSubSuperScript().getEnumValue() != SubSuperScript.None.getEnumValue())
            charFormat.setSubSuperScript(format.getSubSuperScript());
        if (format.hasValue(19))
            charFormat.setPropertyValue(WCharacterFormat.SpacingKey, format.getCharacterSpacing());
        if (format.hasValue(20))
            charFormat.setAllCaps(format.getAllCaps());
        if (format.hasValue(24))
            charFormat.setSmallCaps(format.getSmallCaps());
        if (format.hasValue(23)) {
            charFormat.setHidden(format.getHidden());
        } else if (getCurrentPara().getIsInCell()) {

            // An in-cell paragraph is expected to be owned by a WTableCell. Hidden is then taken
            // from the cell, the row, or the table, in that order of precedence.
            WTableCell ownerTableCell = ObjectSupport.instanceOf(getCurrentPara().getOwnerEntity(), WTableCell.class);
            if (ownerTableCell.getCellFormat().getHidden()) {
                charFormat.setHidden(true);
            } else if (ownerTableCell.getOwnerRow().getRowFormat().hasValue(RowFormat.HiddenKey)) {
                charFormat.setHidden(ownerTableCell.getOwnerRow().getRowFormat().getHidden());
            } else if (ownerTableCell.getOwnerRow().getOwnerTable().getTableFormat().hasValue(RowFormat.HiddenKey)) {
                charFormat.setHidden(ownerTableCell.getOwnerRow().getOwnerTable().getTableFormat().getHidden());
            }
        }
        // Character runs have a single border, so only the top-side values are used for it.
        if (format.Borders.TopStyle.getEnumValue() != BorderStyle.None.getEnumValue()) {
            charFormat.getBorder().setBorderType(format.Borders.TopStyle);
            charFormat.getBorder().setColor(format.Borders.TopColor.clone());
            charFormat.getBorder().setLineWidth(format.Borders.TopWidth);
            charFormat.getBorder().setSpace(format.Borders.TopSpace);
        }
    }

    /**
     * Applies only the properties the current div format defines, so values already on the run are
     * kept otherwise.
     */
    private void applyDivCharacterFormat(WCharacterFormat charFormat) throws Exception {

        if (currDivFormat == null)
            return;

        // A div font size is applied only when positive, and a family only when non-empty.
        if (currDivFormat.getFontSize() > 0)
            charFormat.setPropertyValue(WCharacterFormat.FontSizeKey, currDivFormat.getFontSize());
        if (currDivFormat.getFontFamily().length() > 0)
            charFormat.setFontName(currDivFormat.getFontFamily());
        if (currDivFormat.hasValue(6) && ColorSupport.opInequality(currDivFormat.getFontColor(), ColorSupport.Empty))
            charFormat.setForeColor(currDivFormat.getFontColor().clone());
        if (currDivFormat.hasValue(2)) {
            charFormat.setBold(currDivFormat.getBold());
            charFormat.setBoldBidi(currDivFormat.getBold());
        }
        if (currDivFormat.hasValue(3))
            charFormat.setUnderlineStyle(currDivFormat.getUnderline() ? UnderlineStyle.Single : UnderlineStyle.None);
        if (currDivFormat.hasValue(5))
            charFormat.setStrikeout(currDivFormat.getStrike());
        if (currDivFormat.hasValue(4)) {
            charFormat.setItalic(currDivFormat.getItalic());
            charFormat.setItalicBidi(currDivFormat.getItalic());
        }
        if (currDivFormat.hasValue(16))
            charFormat.setSubSuperScript(currDivFormat.getSubSuperScript());
    }

    /**
     * Returns the format to use for this node. When the node has no style of its own, a format is
     * pushed onto the style stack. Otherwise the current format is returned unchanged.
     */
    private TextFormat ensureStyle(XNode node) throws Exception {
        boolean present = parseStyle(node);
        if (!present && !StringSupport.equals(node.getName(), "pre", StringComparison.OrdinalIgnoreCase))
            return addStyle();
        else if (!present && StringSupport.equals(node.getName(), "pre", StringComparison.OrdinalIgnoreCase)) {
            // The top of the stack is cloned so that removing keys does not change the enclosing
            // element's format. An empty stack starts from a fresh TextFormat.
            TextFormat textFormat = m_styleStack.size() > 0 ? ObjectSupport.instanceOf(m_styleStack.peek(), TextFormat.class).clone() : new TextFormat();
            // Keys 0 and 1 are removed from the clone so that a pre element does not inherit them
            // from its parent.
            if (textFormat.hasKey(0))
                textFormat.m_propertiesHash.remove(Integer.valueOf(0));
            if (textFormat.hasKey(1))
                textFormat.m_propertiesHash.remove(Integer.valueOf(1));
            m_styleStack.push(textFormat);
            return textFormat;
        } else
            return getCurrentFormat();
    }

    // Converts a CSS length value to points and returns it as an invariant-culture string.
    String extractValue(String value) throws Exception {
        float result = FloatSupport.MIN_VALUE;
        float length = 0.0f;
        OutSupport<Float> lengthOut = new OutSupport<Float>(Float.class);
        // A "pt" value is already in points, so it is returned with the unit text removed and is
        // never parsed or reformatted.
        if (value.endsWith("pt")) {
            return StringSupport.replace(value, "pt", "");
        } else if (value.endsWith("%")) {
            FloatSupport.tryParse(StringSupport.replace(value, "%", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
            length = lengthOut.getValue();
            float width = 0f;
            // A table takes precedence over a paragraph as the reference width. With neither set,
            // the width stays 0 and any percentage becomes 0. For example, "50%" of a 400pt table
            // client width gives 200.
            if (m_currTable != null) {
                width = m_currTable.getTableClientWidth(m_currTable.getOwnerWidth());
            } else if (m_currParagraph != null) {
                width = m_currParagraph.getDocument().getSections().get(0).getPageSetup().getClientWidth();
            }
            result = (length / 100) * width;
            return FloatSupport.toString(result, CultureInfoSupport.getInvariantCulture());
        } else {
            if (value.endsWith("em")) {

                FloatSupport.tryParse(StringSupport.replace(value, "em", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
                length = lengthOut.getValue();
                // An em is taken as a fixed 12pt, not scaled to the current font size, so "2em"
                // becomes 24.
                result = length * 12;
            } else if (value.endsWith("in")) {
                FloatSupport.tryParse(StringSupport.replace(value, "in", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
                length = lengthOut.getValue();
                result = PointsConverter.fromInch(length);
            } else if (value.endsWith("cm")) {
                FloatSupport.tryParse(StringSupport.replace(value, "cm", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
                length = lengthOut.getValue();
                result = PointsConverter.fromCm(length);
            } else if (value.endsWith("pc")) {
                FloatSupport.tryParse(StringSupport.replace(value, "pc", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
                length = lengthOut.getValue();
                // A pica is 12pt, so "3pc" becomes 36.
                result = length * 12;
            } else if (value.endsWith("mm")) {
                FloatSupport.tryParse(StringSupport.replace(value, "mm", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
                length = lengthOut.getValue();
                result = (float)UnitsConvertor.getInstance().convertUnits(length, PrintUnits.Millimeter, PrintUnits.Point);
            } else {
                FloatSupport.tryParse(StringSupport.replace(value, "px", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lengthOut);
                length = lengthOut.getValue();
                // 1px is 0.75pt, so "16px" becomes 12.
                result = (float)(length * 0.75);
            }
        }
        return FloatSupport.toString(result, CultureInfoSupport.getInvariantCulture());
    }

    /**
     * Parse style items in style attributes &lt;a style='Optional'&gt;
     **/
    private boolean parseStyle(XNode node) throws IllegalArgumentException, Exception {
        String style = getAttributeValue(node, "style");
        String lang = getAttributeValue(node, "lang");
        RefSupport<String> langRef = new RefSupport<String>(lang);
        boolean isLanguageDefined = StringSupport.isNullOrEmpty(lang) ? false : DocxParser.isEnumDefined(langRef);
        lang=langRef.getValue();
        String[] borderStyle = {"dashed", "dotted", "double", "groove", "inset", "outset", "ridge", "solid", "hidden"};
        // Returns false without pushing a format only when there is no inline style, no CSS style
        // and no recognised language.
        if (style.length() == 0 && getCSSStyle() == null && !isLanguageDefined)
            return false;
        TextFormat format = addStyle();
        //Saving the previous border format to check whether the border format for the previous attribute is changed in this attribute.
        TableBorders prevBorderFormat = format.Borders;
        format.Borders = new TableBorders();
        // Splitting on both separators makes names and values alternate. For example,
        // "color:red;font-size:10pt" gives [color, red, font-size, 10pt].
        String[] styleParams = StringSupport.split(style, new char[] { ';', ':' });
        int len = Array.getLength(styleParams);
        // The len - 1 bound skips a trailing unpaired item, such as the empty entry left by a
        // final ';'.
        for (int i = 0; i < len - 1; i += 2) {
            char[] trimChar = { '\'', '"' };
            String paramName = StringSupport.trim(styleParams[i].toLowerCase());
            String paramValue = StringSupport.trim(styleParams[i + 1]);
            paramValue = StringSupport.trim(paramValue, trimChar);
            getFormat(format, paramName, paramValue, node);
        }
        // A plain <b> with no style keeps the borders from the previous format when its own
        // borders stayed at defaults.
        if (ObjectSupport.equals(style, "") && ObjectSupport.equals(node.getName(), "b") && isDefaultBorderFormat(format.Borders) && !isDefaultBorderFormat(prevBorderFormat)) {
            format.Borders = prevBorderFormat;
        }
        if (isLanguageDefined)
            format.setLocaleIdASCII((short)(LocaleIDs.valueOf(EnumSupport.parse(LocaleIDs.class, lang, true)).getEnumValue()));
        
        // Builds a hanging indent for list items. For example, padding 10, number width 18 and
        // margin 36 give an indent of -28 and a margin of 46.
        if (StringSupport.equals(node.getLocalName(), "li", StringComparison.OrdinalIgnoreCase) && format.getListNumberWidth() != 0f
                && format.getLeftMargin() != 0f && format.getPaddingLeft() != 0f) {
            format.setTextIndent(-(format.getPaddingLeft() + format.getListNumberWidth()));
            format.setLeftMargin((format.getLeftMargin() - format.getTextIndent()) - format.getListNumberWidth());
        }
        
        findCSSstyleItem(node, format);
        return true;
    }

    private boolean isDefaultBorderFormat(TableBorders borders) throws Exception {
        // A width of -1 marks an unset border. The All group has no space value to check.
        if (ColorSupport.opEquality(borders.AllColor, ColorSupport.Empty) && borders.AllStyle.getEnumValue() == BorderStyle.None.getEnumValue() && borders.AllWidth == -1.0f && ColorSupport.opEquality(borders.BottomColor, ColorSupport.Empty) && borders.BottomSpace == 0f
                && borders.BottomStyle.getEnumValue() == BorderStyle.None.getEnumValue() && borders.BottomWidth == -1.0f && ColorSupport.opEquality(borders.LeftColor, ColorSupport.Empty) && borders.LeftSpace == 0f
                && borders.LeftStyle.getEnumValue() == BorderStyle.None.getEnumValue() && borders.LeftWidth == -1.0f && ColorSupport.opEquality(borders.RightColor, ColorSupport.Empty) && borders.RightSpace == 0f
                && borders.RightStyle.getEnumValue() == BorderStyle.None.getEnumValue() && borders.RightWidth == -1.0f && ColorSupport.opEquality(borders.TopColor, ColorSupport.Empty) && borders.TopSpace == 0f
                && borders.TopStyle.getEnumValue() == BorderStyle.None.getEnumValue() && borders.TopWidth == -1.0f) {
            return true;
        }
        return false;
    }

    /**
     * Handles one name and value pair for the given node. Unrecognised names do nothing, and any
     * exception while parsing sets the flag instead of propagating.
     */
    private void getFormat(TextFormat format, String paramName, String paramValue, XNode node) throws Exception {
        // Every value is lowercased before matching except a field code, whose text goes to
        // parseFieldCode with its case kept. All keyword cases below are therefore written in
        // lowercase.
        if (!ObjectSupport.equals(paramName, "mso-field-code"))
            paramValue = paramValue.toLowerCase();
        // Separator used to split the margin and padding shorthands.
        char[] space = {' '};
        // A value containing "inherit" anywhere, not only as the whole value, ends the method with
        // no change. The three page-break properties are let through because on a br element they
        // still append a break. Because of this early return, the "inherit" tests in the margin
        // and padding branches below never see that keyword.
        if (paramValue.toLowerCase().contains("inherit")) {
            if (StringSupport.equals(paramName, "page-break-before", StringComparison.OrdinalIgnoreCase)
                || StringSupport.equals(paramName, "page-break-after", StringComparison.OrdinalIgnoreCase)
                || ObjectSupport.equals(paramName, "page-break-inside")) {
            } else
                return;
        }
        // A span clears the flag before its value is examined, so only this declaration can set it
        // again. Other elements keep whatever earlier declarations left.
        if (StringSupport.equals(node.getLocalName(), "span", StringComparison.OrdinalIgnoreCase) && isPreserveBreakForInvalidStyles)
            isPreserveBreakForInvalidStyles = false;
        try {
            // Scratch value shared by the margin, padding and spacing branches. It is not read
            // after the switch.
            float margin = 0;
            // A null name is swapped for a marker string that matches no case, so the switch does
            // not throw and the declaration is ignored.
            switch (paramName == null ? "string_null_value" : paramName) {
                case "display": {
                    // Display is ignored on label elements.
                    if (!ObjectSupport.equals(node.getLocalName(), "label")) {
                        switch (paramValue == null ? "string_null_value" : paramValue) {
                            case "none": {
                                format.setHidden(true);
                                break;
                            }
                            case "inline-block": {
                                format.setIsInlineBlock(true);
                                break;
                            }
                            // Every display value other than "none" and "inline-block" makes the
                            // text visible and sets the flag. This includes "block" and "inline".
                            default: {
                                format.setHidden(false);
                                isPreserveBreakForInvalidStyles = true;
                                break;
                            }
                        }
                    }
                    break;
                }
                case "white-space": {
                    switch (paramValue == null ? "string_null_value" : paramValue) {
                        case "pre":
                        case "pre-wrap": {
                            format.setIsPreserveWhiteSpace(true);
                            break;
                        }
                        case "normal":
                        // Only the hyphenated spelling is listed. "nowrap" falls to the default
                        // branch, which also clears preservation but sets the flag.
                        case "no-wrap":
                        case "pre-line":
                        case "initial":
                        case "inherit": {
                            format.setIsPreserveWhiteSpace(false);
                            break;
                        }
                        default: {
                            format.setIsPreserveWhiteSpace(false);
                            isPreserveBreakForInvalidStyles = true;
                            break;
                        }
                    }
                    break;
                }
                case "text-transform": {
                    switch (paramValue == null ? "string_null_value" : paramValue) {
                        case "uppercase": {
                            format.setAllCaps(true);
                            break;
                        }
                        case "none": {
                            format.setAllCaps(false);
                            break;
                        }
                        // Values such as "lowercase" or "capitalize" leave AllCaps unchanged and
                        // only set the flag.
                        default:
                            isPreserveBreakForInvalidStyles = true;
                            break;
                    }
                    break;
                }
                case "font-variant":
                    format.setSmallCaps(ObjectSupport.equals(paramValue, "small-caps"));
                    break;
                case "letter-spacing": {
                    // "normal" means no extra spacing. Any other value is parsed, and a value that
                    // cannot be parsed is handled by the catch below.
                    if (ObjectSupport.equals(paramValue, "normal"))
                        format.setCharacterSpacing(0);
                    else {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setCharacterSpacing(margin);
                    }
                    break;
                }
                case "font": {
                    // An empty font shorthand is skipped.
                    if (!StringSupport.isNullOrEmpty(paramValue))
                        getFont(paramValue, format);
                    break;
                }
                case "font-family": {
                    format.setFontFamily(getFontName(paramValue));
                    break;
                }
                case "font-style": {
                    switch (paramValue == null ? "string_null_value" : paramValue) {
                        case "italic":
                        case "oblique": {
                            format.setItalic(true);
                            break;
                        }
                        // "strike" under font-style turns on strike-through. Like "italic", it
                        // never clears the other setting.
                        case "strike": {
                            format.setStrike(true);
                            break;
                        }
                        case "normal": {
                            format.setItalic(false);
                            break;
                        }
                        // Unlisted font styles leave italic unchanged.
                        default:
                            isPreserveBreakForInvalidStyles = true;
                            break;
                    }
                    break;
                }
                case "font-weight": {
                    OutSupport<Integer> numberOut = new OutSupport<Integer>(Integer.class);
                    boolean isNumber = Int32Support.tryParse(paramValue, numberOut);
                    int value = numberOut.getValue();
                    // A number from 550 to 1000 means bold. Any other number, or "normal" or
                    // "lighter", means not bold. Any other word, including "bold" and "bolder",
                    // means bold. For example 400 gives not bold, 700 gives bold and 1200 gives
                    // not bold. The flag is set on every bold result, even for a recognised value.
                    if ((ObjectSupport.equals(paramValue, "normal") || ObjectSupport.equals(paramValue, "lighter")) || (isNumber && !(value >= 550 && value <= 1000)))
                        format.setBold(false);
                    else {
                        format.setBold(true);
                        isPreserveBreakForInvalidStyles = true;
                    }
                    break;
                }
                case "font-size": {
                    // "smaller" always becomes 10pt, whatever the current size. Other values are
                    // converted relative to the current font size.
                    if (ObjectSupport.equals(paramValue, "smaller"))
                        format.setFontSize(10f);
                    else
                        format.setFontSize((float) convertSize(paramValue, format.getFontSize()));
                    break;
                }
                case "line-height": {
                    // The flag is passed by reference so parseLineHeight can set or clear it. Its
                    // result is copied back into the field.
                    RefSupport<Boolean> isPreserveBreakRef = new RefSupport<Boolean>(isPreserveBreakForInvalidStyles);
                    parseLineHeight(paramValue, format, isPreserveBreakRef);
                    isPreserveBreakForInvalidStyles = isPreserveBreakRef.getValue();
                    break;
                }
                case "-sf-tabstop-align":
                    // No default: an unknown alignment leaves the tab justification unchanged
                    // without setting the flag.
                    switch (paramValue.toLowerCase() == null ? "string_null_value" : paramValue.toLowerCase()) {
                        case "left":
                            format.setTabJustification(TabJustification.Left);
                            break;
                        case "centered":
                            format.setTabJustification(TabJustification.Centered);
                            break;
                        case "right":
                            format.setTabJustification(TabJustification.Right);
                            break;
                        case "decimal":
                            format.setTabJustification(TabJustification.Decimal);
                            break;
                        case "bar":
                            format.setTabJustification(TabJustification.Bar);
                            break;
                        case "list":
                            format.setTabJustification(TabJustification.List);
                            break;

                    }
                    break;
                case "-sf-tabstop-leader":
                    // No default: an unknown leader leaves the tab leader unchanged.
                    switch (paramValue.toLowerCase() == null ? "string_null_value" : paramValue.toLowerCase()) {
                        case "noleader":
                            format.setTabLeader(TabLeader.NoLeader);
                            break;
                        case "dotted":
                            format.setTabLeader(TabLeader.Dotted);
                            break;
                        case "hyphenated":
                            format.setTabLeader(TabLeader.Hyphenated);
                            break;
                        case "single":
                            format.setTabLeader(TabLeader.Single);
                            break;
                        case "heavy":
                            format.setTabLeader(TabLeader.Heavy);
                            break;

                    }
                    break;
                case "-sf-tabstop-pos": {
                    // Only values ending in pt, px, em, cm or pc are used, so a bare number, "in"
                    // or a percentage leaves the tab position unchanged. The number is parsed with
                    // the invariant culture, so the decimal separator is always '.'.
                    if (paramValue.endsWith("pt") || paramValue.endsWith("px") || paramValue.endsWith("em") || paramValue.endsWith("cm") || paramValue.endsWith("pc"))
                        format.setTabPosition(FloatSupport.parse(extractValue(paramValue), CultureInfoSupport.getInvariantCulture()));
                    break;
                }
                case "width": {
                    // Width feeds the tab width, with the same unit filter and parsing as the tab
                    // position.
                    if (paramValue.endsWith("pt") || paramValue.endsWith("px") || paramValue.endsWith("em") || paramValue.endsWith("cm") || paramValue.endsWith("pc"))
                        format.setTabWidth(FloatSupport.parse(extractValue(paramValue), CultureInfoSupport.getInvariantCulture()));
                    break;
                }
                case "mso-spacerun": {
                    // Only "yes" is acted on. Any other value leaves the non-breaking space
                    // setting as it was.
                    if (ObjectSupport.equals(paramValue, "yes"))
                        format.setIsNonBreakingSpace(true);
                    break;
                }
                case "-sf-listtab": {
                    if (ObjectSupport.equals(paramValue, "yes"))
                        format.setIsListTab(true);
                    break;
                }
                case "-sf-number-width": {
                    // Uses the same unit filter and invariant parsing as the tab position.
                    if (paramValue.endsWith("pt") || paramValue.endsWith("px") || paramValue.endsWith("em") || paramValue.endsWith("cm") || paramValue.endsWith("pc"))
                        format.setListNumberWidth(FloatSupport.parse(extractValue(paramValue), CultureInfoSupport.getInvariantCulture()));
                    break;
                }
                case "text-align": {
                    format.setTextAlign(getHorizontalAlignment(paramValue));
                    break;
                }
                case "text-decoration":
                case "text-decoration-line": {
                    switch (paramValue == null ? "string_null_value" : paramValue) {
                        case "underline": {
                            format.setUnderline(true);
                            break;
                        }
                        // "line-through" sets strike but leaves underline as it was.
                        case "line-through": {
                            format.setStrike(true);
                            break;
                        }
                        case "none": {
                            format.setUnderline(false);
                            format.setStrike(false);
                            break;
                        }
                        // A value with more than one keyword, such as "underline line-through",
                        // falls here and changes nothing but the flag.
                        default:
                            isPreserveBreakForInvalidStyles = true;
                            break;
                    }
                    break;
                }
                case "color": {
                    format.setFontColor(getColor(paramValue).clone());
                    break;
                }
                case "background":
                case "background-color": {
                    String tagName = node.getName();
                    // Background on table, th and td is not copied into the text format.
                    if (!StringSupport.equals(tagName, "table", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(tagName, "th", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(tagName, "td", StringComparison.OrdinalIgnoreCase))
                        format.setBackColor(getColor(paramValue).clone());
                    // This runs after the tag test, so "transparent" empties the back colour on
                    // every element, table cells included. On other elements it also replaces the
                    // colour that getColor just returned.
                    if (ObjectSupport.equals(paramValue, "transparent"))
                        format.setBackColor(ColorSupport.Empty.clone());
                    break;
                }
                case "margin-left": {
                    // "auto", "initial" and "inherit" keep the current left margin. A ul or ol
                    // still pushes that margin onto the list indent stack with true, whether or
                    // not it changed.
                    if (!StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "inherit", StringComparison.OrdinalIgnoreCase)) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setLeftMargin(margin);
                    }
                    if (StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase))
                        updateListLeftIndentStack(format.getLeftMargin(), true);
                    break;
                }
                case "text-indent": {
                    // Only "auto", "initial" and "inherit" leave the indent unchanged. Any other
                    // value is parsed, and a failed parse is caught below.
                    if (!(StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(paramValue,
                            "inherit", StringComparison.OrdinalIgnoreCase))) {
                        // Lists take no text indent
                        if (!(StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase))) {
                            format.setTextIndent(ConvertSupport.toSingle(extractValue(paramValue)));
                        }
                    }
                    break;
                }
                case "margin-right": {
                    if (!StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "inherit", StringComparison.OrdinalIgnoreCase)) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setRightMargin(margin);
                    }
                    break;
                }
                case "-sf-before-space-auto": {
                    // Only "yes" sets automatic before-spacing. It is never cleared here.
                    if (ObjectSupport.equals(paramValue, "yes"))
                        format.setBeforeSpaceAuto(true);
                    break;
                }
                case "-sf-after-space-auto": {
                    if (ObjectSupport.equals(paramValue, "yes"))
                        format.setAfterSpaceAuto(true);
                    break;
                }
                // A keyword stores -1 rather than leaving the old value. This differs from
                // margin-left and margin-right, which keep theirs.
                case "margin-top": {
                    if (!StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "inherit", StringComparison.OrdinalIgnoreCase)) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setTopMargin(margin);
                    } else
                        format.setTopMargin(-1);
                    break;
                }
                // As with margin-top, a keyword stores -1 in the bottom margin.
                case "margin-bottom": {
                    if (!StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "inherit", StringComparison.OrdinalIgnoreCase)) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setBottomMargin(margin);
                    } else
                        format.setBottomMargin(-1);
                    break;
                }
                case "margin": {
                    // Splitting on each single space with limit -1 keeps empty tokens. "1pt  2pt",
                    // with two spaces, gives three values, and a leading or trailing space adds
                    // one more. Values that contain commas or other separators are not split.
                    String[] value = paramValue.split(StringSupport.charAltsToRegex(space), -1);
                    int count = Array.getLength(value);
                    switch (count) {
                        // A single keyword value leaves all four margins unchanged, but a ul or ol
                        // still pushes its current left margin.
                        case 1: {
                            if (!(ObjectSupport.equals(value[0], "auto") || ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit"))) {
                                margin = ConvertSupport.toSingle(extractValue(value[0]));
                                format.setTopMargin(margin);
                                format.setRightMargin(margin);
                                format.setBottomMargin(margin);
                                format.setLeftMargin(margin);
                            }
                            if (StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase))
                                updateListLeftIndentStack(format.getLeftMargin(), true);
                            break;
                        }
                        // Two values give top and bottom, then right and left. A ul or ol pushes
                        // its left margin onto the list indent stack with true.
                        case 2: {
                            if (!(ObjectSupport.equals(value[0], "auto") || ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit"))) {
                                margin = ConvertSupport.toSingle(extractValue(value[0]));
                                format.setTopMargin(margin);
                                format.setBottomMargin(margin);
                            }
                            if (!(ObjectSupport.equals(value[1], "auto") || ObjectSupport.equals(value[1], "initial") || ObjectSupport.equals(value[1], "inherit"))) {
                                margin = ConvertSupport.toSingle(extractValue(value[1]));
                                format.setRightMargin(margin);
                                format.setLeftMargin(margin);
                            }
                            if (StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase))
                                updateListLeftIndentStack(format.getLeftMargin(), true);
                            break;
                        }
                        // Three values give top, then right and left, then bottom. The list
                        // indent stack again gets the left margin with true.
                        case 3: {
                            if (!(ObjectSupport.equals(value[0], "auto") || ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit")))
                                format.setTopMargin(ConvertSupport.toSingle(extractValue(value[0])));
                            if (!(ObjectSupport.equals(value[1], "auto") || ObjectSupport.equals(value[1], "initial") || ObjectSupport.equals(value[1], "inherit"))) {
                                margin = ConvertSupport.toSingle(extractValue(value[1]));
                                format.setRightMargin(margin);
                                format.setLeftMargin(margin);
                            }
                            if (!(ObjectSupport.equals(value[2], "auto") || ObjectSupport.equals(value[2], "initial") || ObjectSupport.equals(value[2], "inherit")))
                                format.setBottomMargin(ConvertSupport.toSingle(extractValue(value[2])));
                            if (StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase))
                                updateListLeftIndentStack(format.getLeftMargin(), true);
                            break;
                        }
                        case 4: {
                            if (!(ObjectSupport.equals(value[0], "auto") || ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit")))
                                format.setTopMargin(ConvertSupport.toSingle(extractValue(value[0])));
                            if (!(ObjectSupport.equals(value[1], "auto") || ObjectSupport.equals(value[1], "initial") || ObjectSupport.equals(value[1], "inherit")))
                                format.setRightMargin(ConvertSupport.toSingle(extractValue(value[1])));
                            if (!(ObjectSupport.equals(value[2], "auto") || ObjectSupport.equals(value[2], "initial") || ObjectSupport.equals(value[2], "inherit")))
                                format.setBottomMargin(ConvertSupport.toSingle(extractValue(value[2])));
                            if (!(ObjectSupport.equals(value[3], "auto") || ObjectSupport.equals(value[3], "initial") || ObjectSupport.equals(value[3], "inherit")))
                                format.setLeftMargin(ConvertSupport.toSingle(extractValue(value[3])));
                            if (StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase))
                                updateListLeftIndentStack(format.getLeftMargin(), true);
                            break;
                        }
                        // More than four values are ignored without setting the flag.
                        default:
                            break;
                    }
                    break;
                }
                case "border-bottom": {
                    // Each side's current colour, width and style go in by reference, so
                    // parseParagraphBorder starts from them. Whatever is left in the refs is
                    // written back, including parts the value did not mention.
                    RefSupport<ColorSupport> bottomColorRef = new RefSupport<ColorSupport>(format.Borders.BottomColor);
                    RefSupport<Float> bottomWidthRef = new RefSupport<Float>(format.Borders.BottomWidth);
                    RefSupport<BorderStyle> bottomStyleRef = new RefSupport<BorderStyle>(format.Borders.BottomStyle);
                    parseParagraphBorder(paramValue, bottomColorRef, bottomWidthRef, bottomStyleRef);
                    format.Borders.BottomColor = bottomColorRef.getValue();
                    format.Borders.BottomWidth = bottomWidthRef.getValue();
                    format.Borders.BottomStyle = bottomStyleRef.getValue();
                    break;
                }
                case "border-top": {
                    RefSupport<ColorSupport> topColorRef = new RefSupport<ColorSupport>(format.Borders.TopColor);
                    RefSupport<Float> topWidthRef = new RefSupport<Float>(format.Borders.TopWidth);
                    RefSupport<BorderStyle> topStyleRef = new RefSupport<BorderStyle>(format.Borders.TopStyle);
                    parseParagraphBorder(paramValue, topColorRef, topWidthRef, topStyleRef);
                    format.Borders.TopColor = topColorRef.getValue();
                    format.Borders.TopWidth = topWidthRef.getValue();
                    format.Borders.TopStyle = topStyleRef.getValue();
                    break;
                }
                case "border-left": {
                    RefSupport<ColorSupport> leftColorRef = new RefSupport<ColorSupport>(format.Borders.LeftColor);
                    RefSupport<Float> leftWidthRef = new RefSupport<Float>(format.Borders.LeftWidth);
                    RefSupport<BorderStyle> leftStyleRef = new RefSupport<BorderStyle>(format.Borders.LeftStyle);
                    parseParagraphBorder(paramValue, leftColorRef, leftWidthRef, leftStyleRef);
                    format.Borders.LeftColor = leftColorRef.getValue();
                    format.Borders.LeftWidth = leftWidthRef.getValue();
                    format.Borders.LeftStyle = leftStyleRef.getValue();
                    break;
                }
                case "border-right": {
                    RefSupport<ColorSupport> rightColorRef = new RefSupport<ColorSupport>(format.Borders.RightColor);
                    RefSupport<Float> rightWidthRef = new RefSupport<Float>(format.Borders.RightWidth);
                    RefSupport<BorderStyle> rightStyleRef = new RefSupport<BorderStyle>(format.Borders.RightStyle);
                    parseParagraphBorder(paramValue, rightColorRef, rightWidthRef, rightStyleRef);
                    format.Borders.RightColor = rightColorRef.getValue();
                    format.Borders.RightWidth = rightWidthRef.getValue();
                    format.Borders.RightStyle = rightStyleRef.getValue();
                    break;
                }
                case "outline-color":
                case "border-color": {
                    // Empty entries are removed, so repeated spaces do not change the count. One
                    // value sets all sides from the whole value. Two values: the first is top and
                    // bottom, the second left and right. Three values: top, then left and right,
                    // then bottom. Four values go clockwise from top. Five or more are ignored.
                    String[] brdrColor = StringSupport.split(paramValue, new char[]{' '}, StringSplitOptions.RemoveEmptyEntries);
                    if (Array.getLength(brdrColor) == 1)
                        format.Borders.AllColor = getColor(paramValue).clone();
                    else if (Array.getLength(brdrColor) == 2) {
                        format.Borders.BottomColor = getColor(brdrColor[0]).clone();
                        // Top gets a clone of bottom rather than the same object. The same holds
                        // for left and right.
                        format.Borders.TopColor = format.Borders.BottomColor.clone();
                        format.Borders.RightColor = getColor(brdrColor[1]).clone();
                        format.Borders.LeftColor = format.Borders.RightColor.clone();
                    } else if (Array.getLength(brdrColor) == 3) {
                        format.Borders.TopColor = getColor(brdrColor[0]).clone();
                        format.Borders.RightColor = getColor(brdrColor[1]).clone();
                        format.Borders.LeftColor = format.Borders.RightColor.clone();
                        format.Borders.BottomColor = getColor(brdrColor[2]).clone();
                    } else if (Array.getLength(brdrColor) == 4) {
                        format.Borders.TopColor = getColor(brdrColor[0]).clone();
                        format.Borders.RightColor = getColor(brdrColor[1]).clone();
                        format.Borders.BottomColor = getColor(brdrColor[2]).clone();
                        format.Borders.LeftColor = getColor(brdrColor[3]).clone();
                    }
                    break;
                }
                case "border-left-color": {
                    format.Borders.LeftColor = getColor(paramValue).clone();
                    break;
                }
                case "border-right-color": {
                    format.Borders.RightColor = getColor(paramValue).clone();
                    break;
                }
                case "border-top-color": {
                    format.Borders.TopColor = getColor(paramValue).clone();
                    break;
                }
                case "border-bottom-color": {
                    format.Borders.BottomColor = getColor(paramValue).clone();
                    break;
                }
                case "outline-width":
                case "border-width": {
                    String[] brdrLineWidth = StringSupport.split(paramValue, new char[]{' '}, StringSplitOptions.RemoveEmptyEntries);
                    // Counting follows the same rules as border-color. A single width is computed
                    // from the whole value.
                    if (Array.getLength(brdrLineWidth) == 1)
                        format.Borders.AllWidth = calculateBorderWidth(paramValue);
                    else if (Array.getLength(brdrLineWidth) == 2) {
                        format.Borders.BottomWidth = calculateBorderWidth(brdrLineWidth[0]);
                        format.Borders.TopWidth = format.Borders.BottomWidth;
                        format.Borders.RightWidth = calculateBorderWidth(brdrLineWidth[1]);
                        format.Borders.LeftWidth = format.Borders.RightWidth;
                    } else if (Array.getLength(brdrLineWidth) == 3) {
                        format.Borders.TopWidth = calculateBorderWidth(brdrLineWidth[0]);
                        format.Borders.RightWidth = calculateBorderWidth(brdrLineWidth[1]);
                        format.Borders.LeftWidth = format.Borders.RightWidth;
                        format.Borders.BottomWidth = calculateBorderWidth(brdrLineWidth[2]);
                    } else if (Array.getLength(brdrLineWidth) == 4) {
                        format.Borders.TopWidth = calculateBorderWidth(brdrLineWidth[0]);
                        format.Borders.RightWidth = calculateBorderWidth(brdrLineWidth[1]);
                        format.Borders.BottomWidth = calculateBorderWidth(brdrLineWidth[2]);
                        format.Borders.LeftWidth = calculateBorderWidth(brdrLineWidth[3]);
                    }
                    break;
                }
                case "border-left-width": {
                    format.Borders.LeftWidth = calculateBorderWidth(paramValue);
                    break;
                }
                case "border-right-width": {
                    format.Borders.RightWidth = calculateBorderWidth(paramValue);
                    break;
                }
                case "border-top-width": {
                    format.Borders.TopWidth = calculateBorderWidth(paramValue);
                    break;
                }
                case "border-bottom-width": {
                    format.Borders.BottomWidth = calculateBorderWidth(paramValue);
                    break;
                }
                case "outline-style":
                case "border-style": {
                    String[] brdrStyle = StringSupport.split(paramValue, new char[]{' '}, StringSplitOptions.RemoveEmptyEntries);
                    // Counting follows the same rules as border-color. A single style is converted
                    // from the whole value.
                    if (Array.getLength(brdrStyle) == 1)
                        format.Borders.AllStyle = toBorderType(paramValue);
                    else if (Array.getLength(brdrStyle) == 2) {
                        format.Borders.BottomStyle = toBorderType(brdrStyle[0]);
                        format.Borders.TopStyle = format.Borders.BottomStyle;
                        format.Borders.RightStyle = toBorderType(brdrStyle[1]);
                        format.Borders.LeftStyle = format.Borders.RightStyle;
                    } else if (Array.getLength(brdrStyle) == 3) {
                        format.Borders.TopStyle = toBorderType(brdrStyle[0]);
                        format.Borders.RightStyle = toBorderType(brdrStyle[1]);
                        format.Borders.LeftStyle = format.Borders.RightStyle;
                        format.Borders.BottomStyle = toBorderType(brdrStyle[2]);
                    } else if (Array.getLength(brdrStyle) == 4) {
                        format.Borders.TopStyle = toBorderType(brdrStyle[0]);
                        format.Borders.RightStyle = toBorderType(brdrStyle[1]);
                        format.Borders.BottomStyle = toBorderType(brdrStyle[2]);
                        format.Borders.LeftStyle = toBorderType(brdrStyle[3]);
                    }
                    break;
                }
                case "border-left-style": {
                    format.Borders.LeftStyle = toBorderType(paramValue);
                    break;
                }
                case "border-right-style": {
                    format.Borders.RightStyle = toBorderType(paramValue);
                    break;
                }
                case "border-top-style": {
                    format.Borders.TopStyle = toBorderType(paramValue);
                    break;
                }
                case "border-bottom-style": {
                    format.Borders.BottomStyle = toBorderType(paramValue);
                    break;
                }
                // The same shorthand value is parsed once per side. Each side starts from its own
                // current colour, width and style, so parts missing from the value keep per-side
                // values.
                case "border": {
                    RefSupport<ColorSupport> rightColorRef = new RefSupport<ColorSupport>(format.Borders.RightColor);
                    RefSupport<Float> rightWidthRef = new RefSupport<Float>(format.Borders.RightWidth);
                    RefSupport<BorderStyle> rightStyleRef = new RefSupport<BorderStyle>(format.Borders.RightStyle);
                    parseParagraphBorder(paramValue, rightColorRef, rightWidthRef, rightStyleRef);
                    format.Borders.RightColor = rightColorRef.getValue();
                    format.Borders.RightWidth = rightWidthRef.getValue();
                    format.Borders.RightStyle = rightStyleRef.getValue();
                    RefSupport<ColorSupport> leftColorRef = new RefSupport<ColorSupport>(format.Borders.LeftColor);
                    RefSupport<Float> leftWidthRef = new RefSupport<Float>(format.Borders.LeftWidth);
                    RefSupport<BorderStyle> leftStyleRef = new RefSupport<BorderStyle>(format.Borders.LeftStyle);
                    parseParagraphBorder(paramValue, leftColorRef, leftWidthRef, leftStyleRef);
                    format.Borders.LeftColor = leftColorRef.getValue();
                    format.Borders.LeftWidth = leftWidthRef.getValue();
                    format.Borders.LeftStyle = leftStyleRef.getValue();
                    RefSupport<ColorSupport> bottomColorRef = new RefSupport<ColorSupport>(format.Borders.BottomColor);
                    RefSupport<Float> bottomWidthRef = new RefSupport<Float>(format.Borders.BottomWidth);
                    RefSupport<BorderStyle> bottomStyleRef = new RefSupport<BorderStyle>(format.Borders.BottomStyle);
                    parseParagraphBorder(paramValue, bottomColorRef, bottomWidthRef, bottomStyleRef);
                    format.Borders.BottomColor = bottomColorRef.getValue();
                    format.Borders.BottomWidth = bottomWidthRef.getValue();
                    format.Borders.BottomStyle = bottomStyleRef.getValue();
                    RefSupport<ColorSupport> topColorRef = new RefSupport<ColorSupport>(format.Borders.TopColor);
                    RefSupport<Float> topWidthRef = new RefSupport<Float>(format.Borders.TopWidth);
                    RefSupport<BorderStyle> topStyleRef = new RefSupport<BorderStyle>(format.Borders.TopStyle);
                    parseParagraphBorder(paramValue, topColorRef, topWidthRef, topStyleRef);
                    format.Borders.TopColor = topColorRef.getValue();
                    format.Borders.TopWidth = topWidthRef.getValue();
                    format.Borders.TopStyle = topStyleRef.getValue();
                    break;
                }
                case "page-break-before": {
                    // On a br the page-break properties add a break to the current paragraph
                    // instead of changing the format. "always" adds a page break and any other
                    // value adds a line break.
                    if (StringSupport.equals(node.getLocalName(), "br", StringComparison.OrdinalIgnoreCase)) {
                        Break brk = null;
                        if (ObjectSupport.equals(paramValue, "always"))
                            brk = getCurrentPara().appendBreak(BreakType.PageBreak);
                        else {
                            brk = getCurrentPara().appendBreak(BreakType.LineBreak);
                            // A line break from "avoid" or "inherit" on a br whose clear attribute
                            // is all, left or right is marked to be kept, not removed.
                            if (ObjectSupport.equals(paramValue, "avoid") || ObjectSupport.equals(paramValue, "inherit")) {
                                String attrValue = getAttributeValue(node, "clear");
                                if (ObjectSupport.equals(attrValue, "all") || ObjectSupport.equals(attrValue, "left") || ObjectSupport.equals(attrValue, "right"))
                                    brk.getHtmlToDocLayoutInfo().setRemoveLineBreak(false);
                            }
                        }
                    }
                    else {
                        // Values other than "always" and "auto", such as "avoid", leave
                        // PageBreakBefore unchanged.
                        if (ObjectSupport.equals(paramValue, "always"))
                            format.setPageBreakBefore(true);
                        else if (ObjectSupport.equals(paramValue, "auto"))
                            format.setPageBreakBefore(false);
                    }
                    break;
                }
                case "page-break-after": {
                    if (StringSupport.equals(node.getLocalName(), "br", StringComparison.OrdinalIgnoreCase)) {
                        Break brk = null;
                        if (ObjectSupport.equals(paramValue, "always"))
                            brk = getCurrentPara().appendBreak(BreakType.PageBreak);
                        else {
                            brk = getCurrentPara().appendBreak(BreakType.LineBreak);
                            if (ObjectSupport.equals(paramValue, "avoid") || ObjectSupport.equals(paramValue, "inherit")) {
                                String attrValue = getAttributeValue(node, "clear");
                                if (ObjectSupport.equals(attrValue, "all") || ObjectSupport.equals(attrValue, "left") || ObjectSupport.equals(attrValue, "right"))
                                    brk.getHtmlToDocLayoutInfo().setRemoveLineBreak(false);
                            }
                        }
                    }
                    else {
                        // "always" is not acted on here for non-br elements. "avoid" becomes
                        // keep-with-next instead of a page-break setting.
                        if (ObjectSupport.equals(paramValue, "auto"))
                            format.setPageBreakAfter(false);
                        else if (ObjectSupport.equals(paramValue, "avoid"))
                            format.setKeepWithNext(true);
                    }
                    break;
                }
                case "page-break-inside": {
                    // A br always gets a line break here, whatever the value. Only the clear
                    // attribute decides whether it is kept.
                    if (StringSupport.equals(node.getLocalName(), "br", StringComparison.OrdinalIgnoreCase)) {
                        Break brk = getCurrentPara().appendBreak(BreakType.LineBreak);
                        String attrValue = getAttributeValue(node, "clear");
                        if (ObjectSupport.equals(attrValue, "all") || ObjectSupport.equals(attrValue, "left") || ObjectSupport.equals(attrValue, "right"))
                            brk.getHtmlToDocLayoutInfo().setRemoveLineBreak(false);
                    }
                    else if (ObjectSupport.equals(paramValue, "avoid"))
                        format.setKeepLinesTogether(true);
                    break;
                }
                case "padding": {
                    // Padding writes the border spacing (Borders.*Space), not the paragraph
                    // margins. The split keeps empty tokens, as in the margin case.
                    String[] value = paramValue.split(StringSupport.charAltsToRegex(space), -1);
                    int counts = Array.getLength(value);
                    switch (counts) {
                        case 1: {
                            if (!(ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit")))
                                format.Borders.LeftSpace = ConvertSupport.toSingle(extractValue(value[0]));
                            // The other three sides copy LeftSpace even when the value was a
                            // keyword. In that case the existing left space spreads to all four
                            // sides.
                            format.Borders.TopSpace = format.Borders.BottomSpace = format.Borders.RightSpace = format.Borders.LeftSpace;
                            break;
                        }
                        // Two values: the first goes to top and bottom, the second to left and
                        // right. A keyword copies the side's current value to its pair.
                        case 2: {
                            if (!(ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit")))
                                format.Borders.TopSpace = ConvertSupport.toSingle(extractValue(value[0]));
                            format.Borders.BottomSpace = format.Borders.TopSpace;
                            if (!(ObjectSupport.equals(value[1], "initial") || ObjectSupport.equals(value[1], "inherit")))
                                format.Borders.LeftSpace = ConvertSupport.toSingle(extractValue(value[1]));
                            format.Borders.RightSpace = format.Borders.LeftSpace;
                            break;
                        }
                        // Three values: top, then left and right, then bottom.
                        case 3: {
                            if (!(ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit")))
                                format.Borders.TopSpace = ConvertSupport.toSingle(extractValue(value[0]));
                            if (!(ObjectSupport.equals(value[1], "initial") || ObjectSupport.equals(value[1], "inherit")))
                                format.Borders.LeftSpace = ConvertSupport.toSingle(extractValue(value[1]));
                            format.Borders.RightSpace = format.Borders.LeftSpace;
                            if (!(ObjectSupport.equals(value[2], "initial") || ObjectSupport.equals(value[2], "inherit")))
                                format.Borders.BottomSpace = ConvertSupport.toSingle(extractValue(value[2]));
                            break;
                        }
                        case 4: {
                            if (!(ObjectSupport.equals(value[0], "initial") || ObjectSupport.equals(value[0], "inherit")))
                                format.Borders.TopSpace = ConvertSupport.toSingle(extractValue(value[0]));
                            if (!(ObjectSupport.equals(value[1], "initial") || ObjectSupport.equals(value[1], "inherit")))
                                format.Borders.RightSpace = ConvertSupport.toSingle(extractValue(value[1]));
                            if (!(ObjectSupport.equals(value[2], "initial") || ObjectSupport.equals(value[2], "inherit")))
                                format.Borders.BottomSpace = ConvertSupport.toSingle(extractValue(value[2]));
                            if (!(ObjectSupport.equals(value[3], "initial") || ObjectSupport.equals(value[3], "inherit")))
                                format.Borders.LeftSpace = ConvertSupport.toSingle(extractValue(value[3]));
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
                // On li the value goes to PaddingLeft. Everywhere else it goes to the left margin
                // and overwrites any margin-left already set.
                case "padding-left": {
                    if (!(ObjectSupport.equals(paramValue, "initial") || ObjectSupport.equals(paramValue, "inherit"))) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        if (StringSupport.equals(node.getLocalName(), "li", StringComparison.OrdinalIgnoreCase))
                            format.setPaddingLeft(margin);
                        else
                            format.setLeftMargin(margin);
                    }
                    break;
                }
                // Padding-top, right and bottom write the paragraph margins and overwrite any
                // margin value set earlier.
                case "padding-top": {
                    if (!(ObjectSupport.equals(paramValue, "initial") || ObjectSupport.equals(paramValue, "inherit"))) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setTopMargin(margin);
                    }
                    break;
                }
                case "padding-right": {
                    if (!(ObjectSupport.equals(paramValue, "initial") || ObjectSupport.equals(paramValue, "inherit"))) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setRightMargin(margin);
                    }
                    break;
                }
                case "padding-bottom": {
                    if (!(ObjectSupport.equals(paramValue, "initial") || ObjectSupport.equals(paramValue, "inherit"))) {
                        margin = ConvertSupport.toSingle(extractValue(paramValue));
                        format.setBottomMargin(margin);
                    }
                    break;
                }
                // Only "break-all" is handled, and it turns off word wrap. Other values leave word
                // wrap unchanged.
                case "word-break": {
                    if (ObjectSupport.equals(paramValue, "break-all"))
                        format.setWordWrap(false);
                    break;
                }
                // Field markers drive field parsing state rather than the format. "field-begin"
                // only records that a field start came before, and unknown values are ignored.
                case "mso-element": {
                    switch (paramValue == null ? "string_null_value" : paramValue) {
                        case "field-begin": {
                            setIsPreviousItemFieldStart(true);
                            break;
                        }
                        case "field-separator": {
                            parseFieldSeparator();
                            break;
                        }
                        case "field-end": {
                            parseFieldEnd();
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                }
                case "mso-field-code": {
                    String fieldcode = "";
                    // Quotes are removed and the text is trimmed before the field type is chosen.
                    // The field code keeps its case.
                    fieldcode = StringSupport.replace(StringSupport.trim(paramValue), "\"", "");
                    FieldType fieldType = FieldTypeDefiner.getFieldType(fieldcode);
                    parseFieldCode(fieldType, fieldcode);
                    break;
                }
                // Any value other than "super" or "sub", including "baseline", clears sub and
                // superscript.
                case "vertical-align": {
                    if (ObjectSupport.equals(paramValue, "super"))
                        format.setSubSuperScript(SubSuperScript.SuperScript);
                    else if (ObjectSupport.equals(paramValue, "sub"))
                        format.setSubSuperScript(SubSuperScript.SubScript);
                    else
                        format.setSubSuperScript(SubSuperScript.None);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception ex) {
            // A value that cannot be parsed marks the style as invalid
            isPreserveBreakForInvalidStyles = true;
        }
    }

    /**
     * Applies the given style property to the text format.
     * 
     * @param format
     * @param paramName
     * @param paramValue
     * @throws Exception
     */
    private void getTextFormat(TextFormat format, String paramName, String paramValue) throws Exception {
        float size;
        // A Java switch on a null String throws NullPointerException. Null is therefore mapped to
        // a marker that matches no case and leaves the format untouched.
        switch (paramName == null ? "string_null_value" : paramName) {
            case "text-transform":
                // Only "uppercase" and "none" change caps. Other values such as "lowercase" leave
                // it as is.
                switch (paramValue == null ? "string_null_value" : paramValue) {
                    case "uppercase":
                        format.setAllCaps(true);
                        break;
                    case "none":
                        format.setAllCaps(false);
                        break;
                }
                break;
            case "letter-spacing":
                if (ObjectSupport.equals(paramValue, "normal"))
                    format.setCharacterSpacing(0f);
                else {
                    size = ConvertSupport.toSingle(extractValue(paramValue));
                    format.setCharacterSpacing(size);
                }
                break;
            case "font-family":
                format.setFontFamily(getFontName(paramValue));
                break;
            case "font-weight":
                OutSupport<Integer> number_out = new OutSupport<Integer>(Integer.class);
                boolean isNumber = Int32Support.tryParse(paramValue, number_out);
                int number = number_out.getValue();
                // Bold applies to keywords other than "normal" and "lighter" and to weights from
                // 550 to 1000. "bold" and 600 are bold; 400 and 1100 are not.
                if (!ObjectSupport.equals(paramValue, "normal") && !ObjectSupport.equals(paramValue, "lighter") && (!isNumber || number >= 550 && number <= 1000))
                    format.setBold(true);
                else
                    format.setBold(false);
                break;
            case "font-style":
                switch (paramValue == null ? "string_null_value" : paramValue) {
                    case "italic":
                    case "oblique":
                        format.setItalic(true);
                        break;
                    case "strike":
                        format.setStrike(true);
                        break;
                    // "normal" clears italic only, so a strike set by "strike" stays.
                    case "normal":
                        format.setItalic(false);
                        break;
                }
                break;
            case "font-size":
                // "smaller" is a fixed 10 points, not relative to the current size. Other values
                // are converted against the current size.
                if (ObjectSupport.equals(paramValue, "smaller"))
                    format.setFontSize(10f);
                else
                    // Parse the float value
                    format.setFontSize((float)convertSize(paramValue, format.getFontSize()));
                break;

            case "text-align":
                format.setTextAlign(getHorizontalAlignment(paramValue));
                break;
            case "text-decoration":
            case "text-decoration-line":
                switch (paramValue == null ? "string_null_value" : paramValue) {
                    case "underline":
                        format.setUnderline(true);
                        break;

                    case "line-through":
                        format.setStrike(true);
                        break;

                    // "none" clears both underline and strike. Other values are ignored.
                    case "none":
                        format.setUnderline(false);
                        format.setStrike(false);
                        break;
                }
                break;
            case "color":
                format.setFontColor(getColor(paramValue).clone());
                break;
        }
    }
    
    private void parseLineHeight(String paramValue, TextFormat format, RefSupport<Boolean> isPreserveBreakForInvalidStyles) throws Exception {
        // paramValue must not be null, because anything but "normal" is read with endsWith.
        if (!ObjectSupport.equals(paramValue, "normal")) {
            // Length values set an at-least spacing from the bare number. The unit is not
            // converted, so "2cm" gives 2.
            if (paramValue.endsWith("pt") || paramValue.endsWith("px") || paramValue.endsWith("em") || paramValue.endsWith("cm") || paramValue.endsWith("pc")) {
                float lineHeight;
                OutSupport<Float> lineHeight_out = new OutSupport<Float>(Float.class);
                if (FloatSupport.tryParse(extractValue(paramValue), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lineHeight_out)) {
                    lineHeight = lineHeight_out.getValue();
                    format.setLineSpacingRule(LineSpacingRule.AtLeast);
                    format.setLineHeight(lineHeight);
                } else {
                    lineHeight = lineHeight_out.getValue();
                }
                
            } else if (paramValue.endsWith("%")) {
                float lineHeight = 0;
                paramValue = StringSupport.replace(paramValue, "%", "");
                    OutSupport<Float> lineHeight_out = new OutSupport<Float>(Float.class);
                    if (FloatSupport.tryParse(paramValue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lineHeight_out)) {
                        lineHeight = lineHeight_out.getValue();
                        format.setLineSpacingRule(LineSpacingRule.Multiple);
                        // Percentages become a multiple of a 12-point line: 150% gives 150 / 100 *
                        // 12 = 18.
                        format.setLineHeight(lineHeight / 100 * 12);
                    } else {
                        lineHeight = lineHeight_out.getValue();
                    }
            } else if (!ObjectSupport.equals(paramValue, "initial") && !ObjectSupport.equals(paramValue, "inherit")) {
                // A unitless integer is a multiple of 12 points, so 2 gives 24. It is the only
                // form that sets the break flag. Values that fail to parse, and "initial" or
                // "inherit", leave the format unchanged.
                int lineHeight = 0;
                OutSupport<Integer> lineHeight_out = new OutSupport<Integer>(Integer.class);
                if (Int32Support.tryParse(paramValue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), lineHeight_out)) {
                    lineHeight = lineHeight_out.getValue();
                    isPreserveBreakForInvalidStyles.setValue(true);
                    format.setLineSpacingRule(LineSpacingRule.Multiple);
                    format.setLineHeight(lineHeight * (float)12);
                } else {
                    lineHeight = lineHeight_out.getValue();
                }
            }
        } else {
            // "normal" is single spacing, stored as 12 under the multiple rule.
            format.setLineSpacingRule(LineSpacingRule.Multiple);
            format.setLineHeight(12f);
        }
    }

    /**
     * Initialize color structure with RGB values.
     * 
     * @param value
     * @param j
     * @return
     * @throws Exception
     */
    private ColorSupport getRGBColor(String[] value, RefSupport<Integer> j) throws Exception {
        ColorSupport color = ColorSupport.Empty.clone();

        String colorAttValue = value[j.getValue()];

        // Spaces inside "rgb(255, 0, 0)" split it over several tokens. They are joined back
        // without spaces into "rgb(255,0,0)" before parsing.
        for (int i = j.getValue() + 1; i < Array.getLength(value); i++) {
            if (value[i].contains(")")) {
                colorAttValue = StringSupport.concat(colorAttValue, value[i]);
                color = getColor(colorAttValue).clone();
                // This leaves j on the token holding ")", so the caller's loop resumes after the
                // rebuilt colour. If no token closes the bracket, j stays put and Empty is
                // returned.
                j.setValue(j.getValue() + (i - j.getValue()));
                break;
            }

            colorAttValue = StringSupport.concat(colorAttValue, value[i]);
        }

        return color;

    }

    private ColorSupport getColor(String attValue) throws Exception {
        if (startsWithExt(attValue, "rgb")) {
            String rgb = StringSupport.trim(StringSupport.replace(attValue, "rgb", ""), '(', ')', ' ');
            String[] splitRGBValues = StringSupport.split(rgb, new char[]{','}, StringSplitOptions.RemoveEmptyEntries);
            OutSupport<Integer> r_out = new OutSupport<Integer>(Integer.class);
            OutSupport<Integer> g_out = new OutSupport<Integer>(Integer.class);
            OutSupport<Integer> b_out = new OutSupport<Integer>(Integer.class);
            // Exactly three comma-separated parts are needed; any other count, such as a four-part
            // value, gives Empty. Values not starting with "rgb" go to the HTML colour translator.
            if (Array.getLength(splitRGBValues) == 3) {
                Int32Support.tryParse(splitRGBValues[0], r_out);
                int r = r_out.getValue();
                Int32Support.tryParse(splitRGBValues[1], g_out);
                int g = g_out.getValue();
                Int32Support.tryParse(splitRGBValues[2], b_out);
                int b = b_out.getValue();
                return ColorSupport.fromArgb(r, g, b);
            } else {
                return ColorSupport.Empty;
            }
        } else {
            return ColorTranslatorSupport.fromHtml(attValue);
        }
    }

    /**
     * Method to get font family name from font-family string
     * 
     * @param paramValue
     * @return
     * @throws Exception
     */
    private String getFontName(String paramValue) throws Exception {
        String fontName = paramValue;

        // Only the first family of a list is kept, trimmed: "Arial, sans-serif" gives "Arial". A
        // value without a comma is returned untrimmed, and quotes are kept in both cases.
        if (StringSupport.trim(paramValue).contains(",")) {
            int index = StringSupport.trim(paramValue).indexOf(',');
            fontName = StringSupport.subString(StringSupport.trim(paramValue), 0, index);
        }

        return fontName;
    }

    /**
     * Parses the font shorthand property into the text format.
     * 
     * @param paramValue
     * @param format
     * @throws Exception
     */
    private void getFont(String paramValue, TextFormat format) throws Exception {
        char[] space = { ' ' };
        String[] value = paramValue.split(StringSupport.charAltsToRegex(space), -1);
        DictionarySupport<String, String> font = new DictionarySupport<String, String>(String.class, String.class);
        for (int i = 0; i < Array.getLength(value); i++) {
            switch (value[i]) {
                case "italic":
                case "oblique":
                    // Style, variant and weight count only while the map holds nothing but those
                    // keys. So they are taken before the size and each at most once. A repeated
                    // "italic" is skipped rather than added twice.
                    if (font.getCount() == 0)
                        font.add("font-style", value[i]);
                    else if (font.getCount() == 1 && (font.containsKey("font-weight") || font.containsKey("font-variant"))) 
                        font.add("font-style", value[i]);
                    else if (font.getCount() == 2 && font.containsKey("font-weight") && font.containsKey("font-variant")) 
                        font.add("font-style", value[i]);
                    break;
                case "small-caps":
                    if (font.getCount() == 0)
                        font.add("font-variant", value[i]);
                    else if (font.getCount() == 1 && (font.containsKey("font-weight") || font.containsKey("font-style")))
                        font.add("font-variant", value[i]);
                    else if (font.getCount() == 2 && font.containsKey("font-weight") && font.containsKey("font-style"))
                        font.add("font-variant", value[i]);
                    break;
                case "bold":
                    if (font.getCount() == 0)
                        font.add("font-weight", value[i]);
                    else if (font.getCount() == 1 && (font.containsKey("font-variant") || font.containsKey("font-style")))
                        font.add("font-weight", value[i]);
                    else if (font.getCount() == 2 && font.containsKey("font-variant") && font.containsKey("font-style"))
                        font.add("font-weight", value[i]);
                    break;
                default:
                    if (isFontSize(value[i])) {
                        char[] slash = { '/' };
                        String[] sizeValue = value[i].split(StringSupport.charAltsToRegex(slash), -1);
                        // The size is converted against the current font size, stored as text and
                        // parsed back below with the invariant culture.
                        font.add("font-size", DoubleSupport.toString(convertSize(sizeValue[0], format.getFontSize())));
                        if (Array.getLength(sizeValue) == 2) {
                            font.add("line-height", String.valueOf(sizeValue[1]));
                        }
                        // Every token after the size belongs to the family name, each followed by
                        // a space: "12px Arial Black" gives "Arial Black ". This inner loop runs i
                        // to the end, so the outer loop stops after it.
                        i++;
                        String fontName = null;
                        for (; i < Array.getLength(value); ++i) {
                            fontName = StringSupport.concat(fontName, StringSupport.concat(value[i], " "));
                        }
                        if (!StringSupport.isNullOrEmpty(fontName)) {
                            font.add("font-name", fontName);
                        }
                    } else {
                        if (i < Array.getLength(value) && !font.containsKey("font-size")) {
                            font.clear();
                          // This break leaves only the switch, so the loop goes on. A token that
                          // is neither a keyword nor a size, including an empty one from a double
                          // space, drops the style, variant and weight collected before it. For
                          // "bold foo 12px Arial", bold is lost.
                          break;
                        }
                    }
                    break;
            }
        }

        if (font.getCount() > 0) {
            Iterator iterator = font.getKeys().iterator();
            while (iterator.hasNext()) {
                String fontKey = (String)iterator.next();
                switch (fontKey) {
                    case "font-style":
                        // The key alone decides here: any stored style sets italic, any weight
                        // sets bold and any variant sets small caps.
                        format.setItalic(true);
                        break;
                    case "font-weight":
                        format.setBold(true);
                        break;
                    case "font-variant":
                        format.setSmallCaps(true);
                        break;
                    case "font-size":
                        float fontSize = 0;
                        OutSupport<Float> fontSize_out = new OutSupport<Float>(Float.class);
                        FloatSupport.tryParse(font.get(fontKey), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), fontSize_out);
                        fontSize = fontSize_out.getValue();
                        format.setFontSize(fontSize);
                        break;
                    case "line-height":
                        String lineheight = font.get(fontKey);
                        // parseLineHeight reports through a reference, so the field is copied in
                        // and written back after the call.
                        RefSupport<Boolean> isPreserveBreakForInvalidStyles_ref = new RefSupport<Boolean>(isPreserveBreakForInvalidStyles);
                        parseLineHeight(lineheight, format, isPreserveBreakForInvalidStyles_ref);
                        isPreserveBreakForInvalidStyles = isPreserveBreakForInvalidStyles_ref.getValue();
                        break;
                    case "font-name":
                        format.setFontFamily(font.get(fontKey));
                        break;
                }
            }
        }
    }

    /**
     * calculate font-size depends upon the font-style property size.
     * 
     * 
     * @param value
     * @return says the size of the font
     * @throws Exception
     */
    private float calculateFontSize(String value) throws Exception {
        float size = 12f;
        // A value without a recognised unit suffix keeps the 12-point default. A number with a
        // suffix is taken without unit conversion.
        if (value.endsWith("pt") || value.endsWith("px") || value.endsWith("em") || value.endsWith("cm") || value.endsWith("pc") || value.endsWith("in"))
            size = ConvertSupport.toSingle(extractValue(value));

        return size;
    }

    /**
     * Method to check value string is a font-size value or not.
     * 
     * @param value
     * @return
     * @throws Exception
     */
    private boolean isFontSize(String value) throws Exception {
        // Any token with "/" counts as a size, since it may carry a line height as in "12px/1.5".
        if (value.endsWith("pt") || value.endsWith("px") || value.endsWith("in") || value.endsWith("em")
                || value.endsWith("cm") || value.endsWith("pc") || value.contains("/"))
            return true;
        return false;
    }

    /**
     * Parses the paragraph border.
     * 
     * @param paramValue
     * @param borderColor
     * @param borderWidth
     * @param style
     * @throws ParseException
     * @throws Exception
     */
    private void parseParagraphBorder(String paramValue, RefSupport<ColorSupport> borderColor, RefSupport<Float> borderWidth, RefSupport<BorderStyle> style) throws ParseException, Exception {
        String[] borderStyle = new String[] { "dashed", "dotted", "double", "groove", "inset", "outset", "ridge", "solid", "hidden" };
        String[] value = StringSupport.split(paramValue, new char[]{' '}, StringSplitOptions.RemoveEmptyEntries);
        // Only the whole value "none" or "medium none" clears the border. Paragraph borders use
        // Cleared here, while parseBorder uses None.
        if (ObjectSupport.equals(paramValue, "none") || ObjectSupport.equals(paramValue, "medium none")) {
            borderColor.setValue(ColorSupport.Empty.clone());
            style.setValue(BorderStyle.Cleared);
            borderWidth.setValue(0f);
        } else
            for (int j = 0; j < Array.getLength(value); j++) {
                if (startsWithExt(value[j], "#")) {
                    value[j] = StringSupport.replace(value[j], "#", "");
                    value[j] = getValidRGBHexedecimal(value[j]);
                    // After expansion the digits are read in pairs, each given as start and length
                    // 2. "#f0a" becomes "ff00aa", giving 255, 0, 170.
                    int red = Int32Support.parse(StringSupport.subString(value[j], 0, 2), NumberStyles.AllowHexSpecifier);
                    int green = Int32Support.parse(StringSupport.subString(value[j], 2, 2), NumberStyles.AllowHexSpecifier);
                    int blue = Int32Support.parse(StringSupport.subString(value[j], 4, 2), NumberStyles.AllowHexSpecifier);
                    borderColor.setValue(ColorSupport.fromArgb(red, green, blue).clone());
                } else if (isBorderWidth(value[j])) {
                    borderWidth.setValue(calculateBorderWidth(value[j]));
                } else {
                    for (String styles : borderStyle) {
                        if (ObjectSupport.equals(value[j], styles)) {
                            // m_bBorderStyle only marks this token and is cleared right after use,
                            // so the next token is not read as a style.
                            m_bBorderStyle = true;
                        }
                    }
                    if (m_bBorderStyle) {
                        style.setValue(toBorderType(value[j]));
                        m_bBorderStyle = false;
                    } else {
                        borderColor.setValue(getColor(value[j]).clone());
                        // getColor gives Empty for a fragment like "rgb(255,", which is the signal
                        // to rebuild the full value from the following tokens.
                        if (borderColor.getValue().getIsEmpty() && startsWithExt(value[j], "rgb(")) {
                            RefSupport<Integer> j_ref = new RefSupport<Integer>(j);
                            borderColor.setValue(getRGBColor(value, j_ref).clone());
                            j = j_ref.getValue();
                        }
                    }
                }
            }
        // A negative width falls back to 3, the width used for "medium".
        if(borderWidth.getValue() < 0) {
            borderWidth.setValue(3f);
        }
    }

    /**
     * Parses the border value into the given border.
     */
    private void parseBorder(String paramValue, Border border) throws ParseException, Exception {
        String[] borderStyle = new String[] { "dashed", "dotted", "double", "groove", "inset", "outset", "ridge", "solid", "hidden" };
        String[] value = StringSupport.split(paramValue, ' ');
        if (ObjectSupport.equals(paramValue, "none") || ObjectSupport.equals(paramValue, "medium none")) {
            border.setColor(ColorSupport.Empty.clone());
            border.setBorderType(BorderStyle.None);
            border.setLineWidth(0f);
        } else
            for (int j = 0; j < Array.getLength(value); j++) {
                if (startsWithExt(value[j], "#")) {
                    value[j] = StringSupport.replace(value[j], "#", "");
                    value[j] = getValidRGBHexedecimal(value[j]);
                    int red = Int32Support.parse(StringSupport.subString(value[j], 0, 2), NumberStyles.AllowHexSpecifier);
                    int green = Int32Support.parse(StringSupport.subString(value[j], 2, 2), NumberStyles.AllowHexSpecifier);
                    int blue = Int32Support.parse(StringSupport.subString(value[j], 4, 2), NumberStyles.AllowHexSpecifier);
                    border.setColor(ColorSupport.fromArgb(red, green, blue).clone());
                } else if (isBorderWidth(value[j])) {
                    border.setLineWidth(calculateBorderWidth(value[j]));
                } else {
                    for (String styles : borderStyle) {
                        if (ObjectSupport.equals(value[j], styles)) {
                            m_bBorderStyle = true;
                        }
                    }
                    if (m_bBorderStyle) {
                        border.setBorderType(toBorderType(value[j]));
                        m_bBorderStyle = false;
                    } else {
                        border.setColor(getColor(value[j]).clone());
                        if (border.getColor().getIsEmpty() && startsWithExt(value[j], "rgb(")) {
                            RefSupport<Integer> j_ref = new RefSupport<Integer>(j);
                            border.setColor(getRGBColor(value, j_ref).clone());
                            j = j_ref.getValue();
                        }
                    }
                }
            }
    }

    /**
     * Check border width of the border is in proper font size or not.
     * 
     * @param value
     * @return
     * @throws Exception
     */
    private boolean isBorderWidth(String value) throws Exception {
        if (value.endsWith("pt") || value.endsWith("px") || value.endsWith("in") || value.endsWith("em")
                || value.endsWith("cm") || value.endsWith("pc") || ObjectSupport.equals(value, "medium") || ObjectSupport.equals(value, "thick")
                || ObjectSupport.equals(value, "thin"))
            return true;
        return false;
    }

    /**
     * Calculate border width depends upon the border style.
     * 
     * @param value
     * @return
     * @throws Exception
     */
    private float calculateBorderWidth(String value) throws Exception {
        float width = 0;
        String[] seperatedValue;
        if (value.endsWith("pt") || value.endsWith("px") || value.endsWith("em") || value.endsWith("cm") || value.endsWith("pc")) {
            width = ConvertSupport.toSingle(extractValue(value));
        } else if (value.endsWith("in")) {
            seperatedValue = seperateParamValue(value);
            if (seperatedValue[1] == null)
                width = 0.75f;
            else
                width = ConvertSupport.toSingle(extractValue(value));
        } else if (ObjectSupport.equals(value ,"medium"))
            width = 3f;
        else if (ObjectSupport.equals(value, "thick"))
            width = 4.5f;
        // Rounds the width to eighths of a point
        return (byte)(int)MathSupport.round(width * 8) / 8.0F;
    }

    /**
     * Expands a three-digit hexadecimal color to six digits.
     * 
     * @param value
     * @return
     * @throws Exception
     */
    private String getValidRGBHexedecimal(String value) throws Exception {
        // Only three-digit values are expanded, "abc" to "aabbcc". Other lengths come back as
        // given.
        if (value.length() == 3) {
            String sixDigit = "";
            for (char digit : value.toCharArray()) {
                sixDigit = StringSupport.concat(sixDigit, StringSupport.createString(digit, 2));
            }

            value = sixDigit;
        }
        return value;
    }

    private String[] seperateParamValue(String paramValue) throws Exception {
        // Non-digits collect in the first slot and digits in the second. A slot stays null when no
        // such character occurs, as with the digits of "thin".
        String[] value = new String[2];
        for (int i = 0; i < paramValue.length(); i++) {
            char ch = paramValue.charAt(i);
            if (Character.isDigit(ch)) {
                value[1] = StringSupport.concat(value[1], ch);
            } else {
                value[0] = StringSupport.concat(value[0], ch);
            }
        }

        return value;
    }

    /**
     * Maps a CSS border style name to the border style.
     * 
     * @param type
     * @return
     * @throws Exception
     */
    private BorderStyle toBorderType(String type) throws Exception {
        // Matching ignores case, and an unknown name gives None.
        switch (type.toLowerCase()) {
            case "dashed":
                return BorderStyle.DashLargeGap;
            case "dotted":
                return BorderStyle.Dot;
            case "double":
                return BorderStyle.Double;
            case "groove":
                return BorderStyle.Engrave3D;
            case "inset":
                return BorderStyle.Inset;
            case "outset":
                return BorderStyle.Outset;
            case "ridge":
                return BorderStyle.Emboss3D;

            case "solid":
                return BorderStyle.Single;

            case "none":
            case "hidden":

                return BorderStyle.None;
        }

        return BorderStyle.None;
    }

    /**
     * Remove the current style from the style stack.
     * 
     * @param stylePresent
     * @throws Exception
     */
    private void leaveStyle(boolean stylePresent) throws Exception {
        // This pops only when the caller pushed a style for the element, so pushes and pops stay
        // paired.
        if (stylePresent)
            m_styleStack.pop();
    }

    private void updateParaFormat(XNode node, WParagraphFormat pformat) throws Exception {
        if (m_currParagraph == null) {
            return;
        }
        String align = getAttributeValue(node, "align");

        String style = getAttributeValue(node, "style");
        if (style.length() != 0) {
            // Splitting on both ';' and ':' makes names and values alternate, so pairs are read at
            // i and i+1. A lone trailing token is skipped because the loop stops at len - 1. A
            // later text-align overrides an earlier one and the align attribute.
            String[] styleParams = StringSupport.split(style, new char[]{';', ':'});

            int len = Array.getLength(styleParams);
            for (int i = 0; i < len - 1; i += 2) {
                char[] trimChar = {'\'', '"'};
                String paramName = StringSupport.trim(styleParams[i].toLowerCase());
                String paramValue = StringSupport.trim(styleParams[i + 1].toLowerCase());
                paramValue = StringSupport.trim(paramValue, trimChar);

                if (ObjectSupport.equals(paramName, "text-align")) {
                    align = paramValue;
                }
            }
        }

        // An explicit alignment wins except on a table node. Otherwise, inside a cell the row
        // alignment is applied first and the cell alignment second, so the cell's value overrides
        // the row's. With neither flag set, pformat keeps its current alignment.
        if (!ObjectSupport.equals(align, "") &&
                !StringSupport.equals(node.getName(), "table", StringComparison.OrdinalIgnoreCase)) {
            pformat.setHorizontalAlignment(getHorizontalAlignment(align));
        } else {
            if (m_currParagraph.getIsInCell()) {
                if (m_bIsAlignAttrDefinedInRowNode) {
                    pformat.setHorizontalAlignment(m_horizontalAlignmentDefinedInRowNode);
                }
                if (m_bIsAlignAttriDefinedInCellNode) {
                    pformat.setHorizontalAlignment(m_horizontalAlignmentDefinedInCellNode);
                }
            }
        }
    }

    /**
     * Adds the style.
     */
    private TextFormat addStyle() throws Exception {
        // if current style list is not empty
        // clone current text format and push to list
        TextFormat format;
        // A nested element starts from a clone of the enclosing format, so editing the returned
        // format does not change the enclosing entry.
        if (m_styleStack.size() > 0) {
            format = ObjectSupport.instanceOf(m_styleStack.peek(), TextFormat.class).clone();
        } else {
            // O/w create new instance
            format = new TextFormat();
        }

        // add format to styles
        m_styleStack.push(format);
        return format;
    }

    private void updateHeightAndWidth(WPicture pic, boolean isHeightSpecified, boolean isWidthSpecified) throws Exception {
        if (isHeightSpecified && !isWidthSpecified) {
            // The missing dimension is scaled by the same ratio as the given one, so the aspect
            // ratio is kept. For example, a 200x100 image with height set to 50 gives
            // heightPercent 50 and width 200 / (100 / 50) = 100. When both or neither are
            // specified, nothing changes.
            float heightPercent = pic.getHeight() / pic.getImage().getHeight() * 100;
            pic.setWidth(pic.getImage().getWidth() / (100 / heightPercent));
        } else if (!isHeightSpecified && isWidthSpecified) {
            float widthPercent = pic.getWidth() / pic.getImage().getWidth() * 100;
            pic.setHeight(pic.getImage().getHeight() / (100 / widthPercent));
        }
    }

    private String getAttributeValue(XNode node, String attrName) throws Exception {
        // get all attributes
        attrName = attrName.toLowerCase();
        XAttribute attr = null;
        for (int i = 0; i < node.getAttributes().getCount(); i++) {
            attr = node.getAttributes().get(i);
            // search  by name, ignoring case
            if (StringSupport.equals(attr.getLocalName(), attrName, StringComparison.OrdinalIgnoreCase)) {
                // Matching ignores case and the first match wins. A missing attribute gives ""
                // rather than null.
                return attr.getValue();
            }
        }
        return "";
    }

    /**
     * Gets the style attribute value.
     *
     * @param styleAttr     the style attribute value from the html tag
     * @param styleAttrName the param name
     * @return the value of the param, or an empty string
     */

    private String getStyleAttributeValue(String styleAttr, String styleAttrName) throws Exception {

        // Declarations are split on ';' only. The first declaration whose lowercased, trimmed name
        // equals styleAttrName wins, so styleAttrName must be lowercase. A null name never matches
        // and gives "".
        String[] styleParams = StringSupport.split(styleAttr, ';');

        for (int i = 0; i < Array.getLength(styleParams); i++) {

            switch (styleAttrName == null ? "string_null_value" : styleAttrName) {
                case "list-style-image":
                    // For list-style-image, the text from "url" to the end of the declaration is
                    // returned untrimmed and in its original case. For example, "list-style-image:
                    // url(a.png)" gives "url(a.png)".
                    if (styleParams[i].contains("list-style-image") && styleParams[i].contains("url"))
                        return styleParams[i].substring(styleParams[i].indexOf(("url")));
                    break;
                default:

                    String[] split = StringSupport.split(styleParams[i], ':');
                    // skip entries without a value, such as the one after a trailing ';'
                    if (split.length < 2) {
                        break;
                    }
                    char[] trimChar = {'\'', '"'};
                    String paramName = StringSupport.trim(split[0].toLowerCase());
                    String paramValue = StringSupport.trim(split[1].toLowerCase());
                    paramValue = StringSupport.trim(paramValue, trimChar);

                    if (ObjectSupport.equals(paramName, styleAttrName)) {
                        return paramValue;
                    }
                    break;
            }
        }
        return "";
    }

    /**
     * Converts to bool value.
     *
     * @param paramvalue the paramvalue.
     * @return the bool value
     */
    private boolean convertToBoolValue(String paramvalue) throws Exception {
        // Only "always", "left" and "right" give true; "auto", "initial" (which is auto) and
        // unlisted values, including null, give false.
        switch (paramvalue == null ? "string_null_value" : paramvalue) {
            case "always":
                return true;
            case "avoid":
                break;
            case "auto":
                return false;
            case "left":
                return true;
            case "right":
                return true;
            case "initial":
                return false;
            // Default value
            default:
                return false;
        }

        return false;
    }


    /**
     * Converts the size to pt.
     *
     * @param paramValue Text value
     * @param baseSize   Base size if we found any % or em
     * @return Point value
     */

    private double convertSize(String paramValue, float baseSize) throws Exception {
        float length = 0;

        // A negative base is replaced by 3.
        if (baseSize < 0)
            baseSize = 3;

        OutSupport<Float> length_out = new OutSupport<Float>(Float.class);

        // Keywords map to fixed point sizes whatever baseSize is, and matching is case-sensitive.
        // paramValue must not be null, since the suffix checks below call endsWith on it.
        switch (paramValue == null ? "string_null_value" : paramValue) {
            case "xx-small":
                return 7.5;
            case "x-small":
                return 10;
            case "small":
                return 12;
            case "medium":
                return 13.5;
            case "large":
                return 18;
            case "x-large":
                return 24;
            case "xx-large":
                return 36;
            case "smaller":
                return 10;
            case "bigger":
                return 12;
            case "larger":
                return 13.5;
        }


        if (paramValue.endsWith("%")) {
            // With baseSize 12, "150%" gives 18, "2em" gives 24 and "2ex" gives 12, because ex is
            // taken as half of baseSize.
            return (double) baseSize * getNumberBefore(paramValue, "%") / 100.0;

        } else if (paramValue.endsWith("em")) {
            return (double) baseSize * getNumberBefore(paramValue, "em");

        } else if (paramValue.endsWith("ex")) {
            return baseSize / 2.0 * getNumberBefore(paramValue, "ex");

        } else if (paramValue.endsWith("pt")) {
            return getNumberBefore(paramValue, "pt");

        } else if (paramValue.endsWith("in")) {

            FloatSupport.tryParse(StringSupport.replace(paramValue, "in", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), length_out);
            length = length_out.getValue();
            return PointsConverter.fromInch(length);

        } else if (paramValue.endsWith("cm")) {

            FloatSupport.tryParse(StringSupport.replace(paramValue, "cm", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), length_out);
            length = length_out.getValue();
            return PointsConverter.fromCm(length);

        } else if (paramValue.endsWith("mm")) {

            FloatSupport.tryParse(StringSupport.replace(paramValue, "mm", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), length_out);
            length = length_out.getValue();
            return (float) UnitsConvertor.getInstance().convertUnits(length,
                    PrintUnits.Millimeter,
                    PrintUnits.Point);

        } else if (paramValue.endsWith("pc")) {

            FloatSupport.tryParse(StringSupport.replace(paramValue, "pc", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), length_out);
            length = length_out.getValue();
            // One pica is 12 points, so "2pc" gives 24.
            return length * 12;

        } else if (paramValue.endsWith("px")) {

            FloatSupport.tryParse(StringSupport.replace(paramValue, "px", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), length_out);
            length = length_out.getValue();
            // px is based on 96dpi, need to convert to 72dpi: Conversion (Value * 72) / 96 for pixel to pt
            return (float) (length / 1.33);
        }
// any other suffix is unsupported at this stage,
// so treat as pixel value without suffix
        FloatSupport.tryParse(paramValue, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), length_out);

        length = length_out.getValue();
        return (float) (length / 1.33);
    }

    /**
     * Gets the number before.
     *
     * @param val the value.
     * @param end the end.
     * @return the number before
     */

    private float getNumberBefore(String val, String end) throws Exception {
        // Takes the text before the first occurrence of end and parses it in the invariant
        // culture, so '.' is the decimal separator. For example, ("12.5pt", "pt") gives 12.5.
        val = StringSupport.subString(val, 0, val.indexOf(end));
        return (FloatSupport.parse(val, CultureInfoSupport.getInvariantCulture()));
    }

    /**
     * Builds the list style.
     *
     * @param type list type
     * @param node xnode
     */

    private void buildListStyle(ListPatternType type, XNode node) throws Exception {
        ListStyle style = null;

        if (getListStack().size() > 0) {
            style = getListStack().peek();
        } else {
            createListStyle(node);
            style = getListStack().peek();
        }

        // Only the first item of a list, meaning one with nothing but whitespace before it, sets
        // up the level. Later items reuse it. m_currParagraph must be set.
        boolean applyStyle = isListNodeStart(node);
        if (applyStyle) {
            createListLevel(style, type, node);
        }

        m_currParagraph.getListFormat().applyStyle(style.getName());
        if (getLfoStack().size() > 0) {
            m_currParagraph.getListFormat().setLFOStyleName(getLfoStack().peek());
        }
        m_currParagraph.getListFormat().setListLevelNumber(m_curListLevel);
        lastUsedLevelNo = m_curListLevel;
        isLastLevelSkipped = false;
    }

    public void createListLevel(ListStyle style, ListPatternType type, XNode node) throws Exception {
        WListLevel listLevel = style.getLevels().get(m_curListLevel);
        // A level number already used with a different pattern gets a list override, so paragraphs
        // already numbered with the old pattern keep it. Later edits then go to the override
        // level, not the shared style.
        if (m_listLevelNo.contains(m_curListLevel) && listLevel.getPatternType().getEnumValue() != type.getEnumValue() && !isLastLevelSkipped) {
            listLevel = createListOverrideStyle(m_curListLevel, node);
        }
        if (!m_listLevelNo.contains(m_curListLevel)) {
            m_listLevelNo.add(m_curListLevel);
        }
        listLevel.setPatternType(type);
        // This gives a hanging indent, with the number 18 units left of the text.
        listLevel.setNumberPosition(-18);
        listLevel.setFollowCharacter(FollowCharacterType.Tab);
        listLevel.getCharacterFormat().removeFontNames();

        if (type.getEnumValue() == ListPatternType.Bullet.getEnumValue()) {
            updateBulletChar(m_curListLevel, node.getParentNode(), listLevel);
        } else {
            listLevel.setNumberPrefix("");
            listLevel.setNumberSuffix(".");
        }

        String value = getAttributeValue(node, "VALUE");
        String start = getAttributeValue(node.getParentNode(), "START");

        // VALUE on the item takes priority over START on the parent list. Non-numeric text falls
        // back to letter or roman parsing by the parent's TYPE.
        if (!StringSupport.isNullOrEmpty(value)) {
            try {
                listLevel.setStartAt(ConvertSupport.toInt32(value));
            } catch (Exception e) {
                listLevel.setStartAt(prepareListStart(value, getAttributeValue(node.getParentNode(), "TYPE")));
            }
        } else if (!StringSupport.isNullOrEmpty(start)) {
            try {
                listLevel.setStartAt(ConvertSupport.toInt32(start));
            } catch (Exception e) {
                listLevel.setStartAt(prepareListStart(start, getAttributeValue(node.getParentNode(), "TYPE")));
            }
        }
    }


    private String getListStyleType(XNode node) throws Exception {
        Iterator iterator = node.getAttributes().iterator();
        for (; iterator.hasNext(); ) {
            XAttribute attribute = (XAttribute) iterator.next();
            switch (attribute.getLocalName().toLowerCase() == null ? "string_null_value" : attribute.getLocalName().toLowerCase()) {
                case "type":
                    // the type attribute is taken only for unordered lists
                    if (StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase)) {
                        String value = attribute.getValue().toLowerCase();
                        return value;
                    }
                    break;

                // The first style attribute ends the search. It returns null when it has no
                // list-style, so a type attribute after it is not read. Within it, the last
                // list-style-type wins, read up to the next ';'.
                case "style": {
                    String value = attribute.getValue().toLowerCase();
                    int endIndex;
                    if (value.contains("list-style-type")) {
                        int startIndex = value.lastIndexOf("list-style-type");
                        startIndex = value.indexOf(":", startIndex) + 1;
                        endIndex = value.length();
                        if (value.indexOf(";", startIndex) != -1) {
                            endIndex = value.indexOf(";", startIndex);
                        }
                        return StringSupport.trim(StringSupport.subString(value, startIndex, endIndex - startIndex));
                    } else if (value.contains("list-style")) {
                        int startIndex = value.lastIndexOf("list-style");
                        startIndex = value.indexOf(":", startIndex) + 1;
                        endIndex = value.length();
                        if (value.indexOf(";", startIndex) != -1) {
                            endIndex = value.indexOf(";", startIndex);
                        }
                        value = StringSupport.trim(StringSupport.subString(value, startIndex, endIndex - startIndex));
                        // The list-style shorthand gives its first space-separated token. For
                        // example, "square inside" gives "square".
                        if (value.contains(" ")) {
                            endIndex = value.indexOf(" ");
                            return StringSupport.trim(StringSupport.subString(value, 0, endIndex));
                        } else {
                            return value;
                        }
                    }
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Get list style type from outer div,body tags
     */
    private String getListStyleTypeFromContainer(XNode node) throws Exception {
        String listStyleType = null;
        // The node itself and each ancestor up to, but not including, html are checked. A higher
        // ancestor's value overwrites a lower one's, so the outermost non-empty value wins.
        // Returns null when none is found.
        while (node != null && !StringSupport.equals(node.getLocalName(), "html", StringComparison.OrdinalIgnoreCase)) {
            switch (node.getLocalName().toLowerCase() == null ? "string_null_value" : node.getLocalName().toLowerCase()) {
                case "body":
                case "table":
                case "tr":
                case "td":
                case "div":
                    String value = getListStyleType(node);
                    if (!StringSupport.isNullOrEmpty(value)) {
                        listStyleType = value;
                    }
                    break;
            }
            node = node.getParentNode();
        }

        return listStyleType;
    }

    /**
     * Update the bullet character from node.
     */

    private void updateBulletChar(int listLevelNo, XNode node, WListLevel listLevel) throws Exception {

        String listStyleType = getListStyleType(node);
        if (StringSupport.isNullOrEmpty(listStyleType)) {
            listStyleType = getListStyleTypeFromContainer(node);
        }

        // A named style fixes the bullet shape. Otherwise the shape cycles with the level number,
        // so level 4 gives 4 % 3 = 1, the "o" bullet.
        switch (listStyleType == null ? "string_null_value" : listStyleType) {
            case "disc":
                listLevelNo = 0;
                break;
            case "circle":
                listLevelNo = 1;
                break;
            case "square":
                listLevelNo = 2;
                break;
        }

        switch (listLevelNo % 3) {
            case 0:
                listLevel.setBulletCharacter("\uf0b7");
                listLevel.getCharacterFormat().setFontName("Symbol");
                break;
            case 1:
                listLevel.setBulletCharacter("o");
                listLevel.getCharacterFormat().setFontName("Courier New");
                break;
            default:
                listLevel.setBulletCharacter("\uf0a7");
                listLevel.getCharacterFormat().setFontName("Wingdings");
                break;
        }

        listLevel.getCharacterFormat().setPropertyValue(WCharacterFormat.FontSizeKey, (float) 10);
    }

    /**
     * create a list style to add list level properties
     */

    private void createListStyle(XNode node) throws Exception {
        String styleName = null;
        ListStyle style = null;
        if (m_userListStyle != null) {
            style = m_userListStyle;
        } else {
            // The new name is numbered by the current style count. For example, with 2 list styles
            // already present it is "ListStyle2".
            styleName = StringSupport.concat("ListStyle", Int32Support.toString(m_bodyItems.getDocument().getListStyles().getCount()));
            style = m_bodyItems.getDocument().addListStyle(ListType.Bulleted, styleName);
            style.setIsHybrid(true);
        }
        getListStack().push(style);
    }

    /**
     * create List override styles and return listlevel
     */
    private WListLevel createListOverrideStyle(int levelNumber, XNode node) throws Exception {
        ListOverrideStyle listOverrideStyle = new ListOverrideStyle(m_bodyItems.getDocument());
        // A random UUID keeps each override name unique within the document.
        listOverrideStyle.setName(StringSupport.concat("LfoStyle_", GuidSupport.newUuid()));
        m_bodyItems.getDocument().getListOverrides().add(listOverrideStyle);

        OverrideLevelFormat levelFormat = new OverrideLevelFormat(m_bodyItems.getDocument());
        listOverrideStyle.getOverrideLevels().add(levelNumber, levelFormat);
        levelFormat.setOverrideFormatting(true);
        // The override name is pushed so buildListStyle applies it to this and later paragraphs.
        getLfoStack().push(listOverrideStyle.getName());
        return levelFormat.getOverrideListLevel();
    }

    /**
     *  Prepare list start
     */

    private int prepareListStart(String start, String type) throws Exception {
        if (!(ObjectSupport.equals(type, "i") || ObjectSupport.equals(type, "I")))
        {
            // Only the low 8 bits of the first character are tested. A letter gives its alphabet
            // position, so 'C' and 'c' both give 3. Any other character starts at 1. Types "i" and
            // "I" read the start as a roman numeral instead.
            byte letterCode = (byte) StringSupport.toCharArray(start)[0];
            if (Byte.toUnsignedInt(letterCode) >= 65 && Byte.toUnsignedInt(letterCode) <= 90) // 'A'-'Z'
            {

                return Byte.toUnsignedInt(letterCode) - 64;
            } else if (Byte.toUnsignedInt(letterCode) >= 97 && Byte.toUnsignedInt(letterCode) <= 122) // 'a'-'z'
            {
                return Byte.toUnsignedInt(letterCode) - 96;
            } else {

                return 1;
            }
        } else {
            return romanToArabic(start);
        }
    }

    private boolean isListNodeEnd(XNode node) throws Exception {
        // Any non-whitespace sibling, comments included, counts as a following item.
        while (node.getNextSibling() != null) {
            if (node.getNextSibling().getNodeType().getEnumValue() != XmlNodeType.Whitespace.getEnumValue())
                return false;
            node = node.getNextSibling();
        }
        return true;
    }

    private boolean isListNodeStart(XNode node) throws Exception {
        while (node.getPreviousSibling() != null) {
            if (node.getPreviousSibling().getNodeType().getEnumValue() != XmlNodeType.Whitespace.getEnumValue())
                return false;
            node = node.getPreviousSibling();
        }
        return true;
    }

    private boolean isInnerList(XNode node) throws Exception {
        // Returns false only when the parent is OL or UL and the grandparent is BODY or HTML. It
        // returns true when the parent is not a list at all.
        if (node.getParentNode() != null && (ObjectSupport.equals(node.getParentNode().getName().toUpperCase(), "OL") ||
                ObjectSupport.equals(node.getParentNode().getName().toUpperCase(), "UL")))
            if (node.getParentNode().getParentNode() != null && (ObjectSupport.equals(node.getParentNode().getParentNode().getName().toUpperCase(), "BODY") ||
                    ObjectSupport.equals(node.getParentNode().getParentNode().getName().toUpperCase(), "HTML"))) {
                return false;
            } else {
                return true;
            }
        return true;
    }

    /**
     * Parses the table insert a table into the document and adds it to the body items collection at the current level
     *
     * @param node xnode
     */

    private void parseTable(XNode node) throws Exception {

        // This is reset for each table so a previous table's value does not decide whether cell
        // spacing is applied below.
        m_bIsBorderCollapse = false;
        TableBorders tblBorders = new TableBorders();

        SpanHelper spanHelper = new SpanHelper();

        spanHelper.setTableGridCollection(new DictionarySupport<>(Integer.class, ListSupport.class));
        tableGrid.getTableGridStack().push(spanHelper.getTableGridCollection());

        m_currTable = new WTable(m_bodyItems.getDocument(), false);
        // A hidden paragraph goes between two adjacent tables so the new table stays a separate
        // table instead of following the previous one directly.
        if (m_bodyItems.getCount() > 0 && m_bodyItems.getLastItem().getEntityType().getEnumValue() == EntityType.Table.getEnumValue()) {
            WParagraph para = new WParagraph(m_bodyItems.getDocument());
            para.getBreakCharacterFormat().setHidden(true);
            m_bodyItems.add(para);
        }

        m_bodyItems.add(m_currTable);

        setIsTableStyle(false);

        m_currTable.getTableFormat().setIsAutoResized(true);

        BodyItemCollection currBodyItems = m_bodyItems;

        TextFormat format = currDivFormat;
        if (m_bIsInDiv && currDivFormat != null && (!m_currTable.getIsInCell() || nodeIsInDiv(node))) {
            applyDivTableFormat(node);
            if (m_styleStack.size() > 0) {
                // While the table is parsed, the div's format is swapped for a fresh TextFormat,
                // so the div's text formatting does not flow into the cells. It is pushed back
                // after the rows are parsed.
                format = m_styleStack.pop();
                m_styleStack.push(new TextFormat());
            }
        }

        parseTableAttrs(node, spanHelper, tblBorders);

        parseTableRows(node, spanHelper, tblBorders);

        leaveStyle(getIsTableStyle());

        if (m_bIsInDiv && format != null && m_styleStack.size() > 0 && (!m_currTable.getIsInCell() || nodeIsInDiv(node))) {

            m_styleStack.pop();
            m_styleStack.push(format);
        }

        // Parsing rows can repoint m_bodyItems into cells, so it is restored first. updateTable
        // then reads the last item, which must be the table added above.
        m_bodyItems = currBodyItems;
        spanHelper.updateTable(ObjectSupport.instanceOf(m_bodyItems.getLastItem(), WTable.class), tableGrid.getTableGridStack(), getClientWidth());

        // The width is remembered only for a table nested directly in a td. Otherwise it is
        // cleared to 0.
        if (ObjectSupport.equals(node.getParentNode().getName(), "td"))
            childTableWidth = m_currTable.getWidth();
        else
            childTableWidth = 0;

        //Move the table footer row to the end of the table
        if (m_currTableFooterRowIndex != -1) {
            m_currTable.getRows().add(m_currTable.getRows().get(m_currTableFooterRowIndex));
            // Reset to -1 so the next table does not move a row.
            m_currTableFooterRowIndex = -1;
        }

        //To apply cell spacing of Tables
        if (!m_bIsBorderCollapse) {
            // Cell spacing applies only when border-collapse was not seen. It is set on the table
            // and on every row.
            m_currTable.getTableFormat().setCellSpacing(cellSpacing);

            for (int i = 0; i < m_currTable.getRows().getCount(); i++) {

                m_currTable.getRows().get(i).getRowFormat().setCellSpacing(cellSpacing);
            }
        }

    }
    private void applyDivTableFormat(XNode node) throws Exception
    {
        //For div to table Conversion
        if((currDivFormat != null))
        {
            RowFormat tableFormat = m_currTable.getTableFormat();
            if(currDivFormat.hasValue(7))
            {
                tableFormat.setBackColor(currDivFormat.getBackColor().clone());
            }

            if(currDivFormat.hasValue(12))
            {
                tableFormat.setLeftIndent(currDivFormat.getLeftMargin());
            }

            if(currDivFormat.hasValue(10))
            {
                // Any alignment other than Center or Right falls back to Left.
                switch(currDivFormat.getTextAlign().toString())
                {
                    case "Center":
                        tableFormat.setHorizontalAlignment(RowAlignment.Center);
                        break;
                    case "Right":
                        tableFormat.setHorizontalAlignment(RowAlignment.Right);
                        break;
                    default:
                        tableFormat.setHorizontalAlignment(RowAlignment.Left);
                        break;
                }
            }

            // The all-sides style is applied first so that the bottom and top styles below can
            // override single sides. Each setter's return value feeds the next, so one value
            // reaches all four sides.
            if((currDivFormat.Borders.AllStyle.getEnumValue() != BorderStyle.None.getEnumValue()))
            {
                tableFormat.getBorders().getBottom().setBorderType(tableFormat.getBorders().getTop().setBorderType(
                        tableFormat.getBorders().getLeft().setBorderType(tableFormat.getBorders().getRight().setBorderType(currDivFormat.Borders.AllStyle))));
                // An empty color and a width of -1 are skipped, leaving the existing border color
                // and width in place.
                if(ColorSupport.opInequality(currDivFormat.Borders.AllColor, ColorSupport.Empty))
                    tableFormat.getBorders().getBottom().setColor(tableFormat.getBorders().getTop().setColor(
                            tableFormat.getBorders().getLeft().setColor(tableFormat.getBorders().getRight().setColor(currDivFormat.Borders.AllColor.clone()).clone()).clone()).clone());
                if(currDivFormat.Borders.AllWidth != -1)
                    tableFormat.getBorders().getBottom().setLineWidth(tableFormat.getBorders().getTop().setLineWidth(
                            tableFormat.getBorders().getLeft().setLineWidth(tableFormat.getBorders().getRight().setLineWidth(currDivFormat.Borders.AllWidth))));
            }

            if((currDivFormat.Borders.BottomStyle.getEnumValue() != BorderStyle.None.getEnumValue()))
            {
                tableFormat.getBorders().getBottom().setBorderType(currDivFormat.Borders.BottomStyle);
                tableFormat.getBorders().getBottom().setLineWidth(currDivFormat.Borders.BottomWidth);
                tableFormat.getBorders().getBottom().setColor(currDivFormat.Borders.BottomColor.clone());
            }

            if((currDivFormat.Borders.TopStyle.getEnumValue() != BorderStyle.None.getEnumValue()))
            {
                tableFormat.getBorders().getTop().setBorderType(currDivFormat.Borders.TopStyle);
                tableFormat.getBorders().getTop().setLineWidth(currDivFormat.Borders.TopWidth);
                tableFormat.getBorders().getTop().setColor(currDivFormat.Borders.TopColor.clone());
            }

        }

    }

	
    private void parseTableRows(XNode node, SpanHelper spanHelper, TableBorders tblBorders) throws Exception {
        for (XNode rowNode : node.getChildNodes()) {
            // The row grid is reset on every child, including skipped whitespace and comments.
            spanHelper.m_tblGrid = new ListSupport<>(Map.Entry.class);
            
            // Per-row flags are cleared first so values from the previous row do not carry over.
            m_bIsAlignAttrDefinedInRowNode = false;
            m_bIsVAlignAttriDefinedInRowNode = false;

            if (rowNode.getNodeType().getEnumValue() == XmlNodeType.Whitespace.getEnumValue() || rowNode.getNodeType().getEnumValue() == XmlNodeType.Comment.getEnumValue())
                continue;
            if (ObjectSupport.equals(rowNode.getName(), "tbody") || ObjectSupport.equals(rowNode.getName(), "thead") || ObjectSupport.equals(rowNode.getName(), "tfoot")) {
                // Section elements recurse with the same span helper, so the grid continues across
                // thead, tbody and tfoot.
                parseTableRows(rowNode, spanHelper, tblBorders);
                continue;
            }

            if (ObjectSupport.equals(rowNode.getName(), "caption")) {
                //Added row to support the table caption
                //Table caption has been rendered in new table row
                WTableRow row = m_currTable.addRow(false, false);
                row.setHeightType(TableRowHeightType.AtLeast);
                //To support table caption rendering in Editor
                row.setIsHeader(true);
                WTableCell cell = row.addCell(false);
                m_currParagraph = (WParagraph) cell.addParagraph();
                m_currParagraph.getParagraphFormat().setHorizontalAlignment(HorizontalAlignment.Center);
                traverseChildNodes(rowNode.getChildNodes());
                continue;
            } else if (StringSupport.equals(rowNode.getName(), ("col"), StringComparison.OrdinalIgnoreCase) || StringSupport.equals(rowNode.getName(), ("colgroup"), StringComparison.OrdinalIgnoreCase)) {
                continue;
            } else if (!StringSupport.equals(rowNode.getName(), ("tr"), StringComparison.OrdinalIgnoreCase)) {
                // Any other child of a table aborts the conversion.
                throw new UnsupportedOperationException("Html contains not wellformatted table");
            }

            WTableRow row = m_currTable.addRow(false, false);
            // The flag is cleared before parseRowAttrs, so the leaveStyle at the end of the row
            // reflects only this row's attributes.
            setIsRowStyle(false);

            //Correct table row alignment
            row.getRowFormat().importContainer(m_currTable.getTableFormat());

            if (ObjectSupport.equals(rowNode.getParentNode().getName(), "thead")) {
                row.setIsHeader(true);
            } else if (ObjectSupport.equals(rowNode.getParentNode().getName(), "tfoot")) {
                // Each tfoot row overwrites this index, so the last footer row wins.
                m_currTableFooterRowIndex = m_currTable.getRows().getCount() - 1;
            }
            parseRowAttrs(rowNode, row);

            updateHiddenPropertyBasedOnParentNode(rowNode, row);

            spanHelper.resetCurrColumn();

            for (XNode cellNode : rowNode.getChildNodes()) {
                m_bIsAlignAttriDefinedInCellNode = false;
                if (cellNode.getNodeType().getEnumValue() == XmlNodeType.Whitespace.getEnumValue() || cellNode.getNodeType().getEnumValue() == XmlNodeType.Comment.getEnumValue())
                    continue;

                if (StringSupport.equals(cellNode.getName(), ("col"), StringComparison.OrdinalIgnoreCase) || StringSupport.equals(cellNode.getName(), ("colgroup"), StringComparison.OrdinalIgnoreCase))
                    continue;
                //Conversion of td and th
                if (!(StringSupport.equals(cellNode.getName(), ("td"), StringComparison.OrdinalIgnoreCase) || StringSupport.equals(cellNode.getName(), ("th"), StringComparison.OrdinalIgnoreCase)))
                    throw new UnsupportedOperationException("Html contains not wellformatted table");

                WTableCell cell = row.addCell(false);
                setIsCellStyle(false);
                m_bodyItems = cell.getItems();
                m_currParagraph = (WParagraph) cell.addParagraph();
                // Apply user style definition for paragraph.For ex:List style
                if (m_userStyle != null)
                    m_currParagraph.applyStyle(m_userStyle, false);
                boolean isTh = (StringSupport.equals(cellNode.getName(), ("th"), StringComparison.OrdinalIgnoreCase));
                // th cells get centered bold text through a pushed style, which is left at the
                // leaveStyle(isTh) call below.
                if (isTh) {
                    //If Cell is th , then its paragraph is aligned to center
                    m_bIsAlignAttriDefinedInCellNode = true;
                    TextFormat format = addStyle();
                    format.setTextAlign(HorizontalAlignment.Center);
                    m_horizontalAlignmentDefinedInCellNode = HorizontalAlignment.Center;
                    format.setBold(true);
                }
                parseCellAttrs(cellNode, cell, spanHelper, tblBorders);
                traverseChildNodes(cellNode.getChildNodes());
                // The cell's own style was pushed after the th style, so it is left first; the th
                // style is left at the leaveStyle(isTh) call below.
                leaveStyle(getIsCellStyle());

                // Apply character style for new paragraph.
                if (m_currParagraph != null)
                    applyTextFormatting(m_currParagraph.getBreakCharacterFormat());


                // A cell always keeps at least one item. The paragraph added on entry is dropped
                // only when it stayed empty and other content followed, for example when the cell
                // starts with a nested block.
                if ((cell.getItems().getCount() > 1) && (cell.getItems().get(0) instanceof WParagraph) && (((WParagraph) cell.getItems().get(0)).getItems().getCount() == 0))
                    cell.getItems().removeAt(0);

                applyParagraphFormat(cellNode);
                leaveStyle(isTh);
                // Resets the alignment so the next cell starts from Left.
                m_horizontalAlignmentDefinedInCellNode = HorizontalAlignment.Left;
                // The background is inherited only when the cell set none of these values itself.
                // A row color takes precedence over a table color.
                if ((!(cell.getCellFormat().hasValue(CellFormat.ShadingColorKey))) && (!(cell.getCellFormat().hasValue(CellFormat.ForeColorKey))) && (!(cell.getCellFormat().hasValue(CellFormat.TextureStyleKey)))) {
                    WTable ownerTable = cell.getOwnerRow().getOwnerTable();
                    WTableRow ownerRow = cell.getOwnerRow();
                    if ((ownerRow.getRowFormat().hasValue(RowFormat.ShadingColorKey))) {
                        cell.getCellFormat().setBackColor(ownerRow.getRowFormat().getBackColor().clone());
                    } else if ((ownerTable.getTableFormat().hasValue(RowFormat.ShadingColorKey))) {
                        cell.getCellFormat().setBackColor(ownerTable.getTableFormat().getBackColor().clone());
                    }
                }

            }
                    leaveStyle(getIsRowStyle());
                    // Each row pops the table's grid collection and pushes it back at the end, so
                    // the stack depth stays the same. A collection must already be on the stack
                    // before rows are parsed.
                    spanHelper.setTableGridCollection((DictionarySupport)tableGrid.getTableGridStack().pop());
                // The copy is taken before the caption step and the clear below, so the stored row
                // grid holds only this row's entries and nothing that addCellToGrid adds at the
                // caption step.
                ListSupport<Map.Entry<Integer, Float>> clonedList = new ListSupport<>(Map.Entry.class);
                for (Map.Entry<Integer, Float> item : spanHelper.m_tblGrid) {
                    clonedList.add(item);
                }
            // A caption row is added without a grid entry, so here the count of earlier rows runs
            // one ahead of the stored grids. The caption cell then gets the summed column span and
            // width of this row's grid. For example, entries (1, 100) and (2, 150) give the first
            // row's first cell a span of 3 and a width of 250.
            if (m_currTable.getRows().getCount() - 1 != spanHelper.getTableGridCollection().getCount()) {
                    int x = 0;
                    float y = 0;
                    ListSupport<Map.Entry<Integer, Float>> captionTableRowGrid = new ListSupport<>(Map.Entry.class);
                    for (int i = 0; i < spanHelper.m_tblGrid.getCount(); i++)
                    {
                        x += spanHelper.m_tblGrid.get(i).getKey().intValue();
                        y += spanHelper.m_tblGrid.get(i).getValue().floatValue();
                    }
                    captionTableRowGrid.add(new KeyValuePairSupport<Integer, Float>(Integer.class,Float.class,Integer.valueOf(x), Float.valueOf(y)));
                    m_currTable.getFirstRow().getCells().get(0).setWidth(y);
                    spanHelper.addCellToGrid(m_currTable.getFirstRow().getCells().get(0),x);
                    spanHelper.getTableGridCollection().add(Integer.valueOf(spanHelper.getTableGridCollection().getCount()), captionTableRowGrid);
            }
            spanHelper.m_tblGrid.clear();
            // Keys are the running count, so grid entries are numbered 0, 1, 2… in row order.
            spanHelper.getTableGridCollection().add(Integer.valueOf(spanHelper.getTableGridCollection().getCount()), clonedList);
            tableGrid.getTableGridStack().push(spanHelper.getTableGridCollection());
            m_horizontalAlignmentDefinedInRowNode = HorizontalAlignment.Left;
            if (m_bIsVAlignAttriDefinedInRowNode) {
                for (Object cellObj : row.getCells()) {
                    WTableCell cell = (WTableCell) cellObj;
                    if (cell.getCellFormat().hasValue(CellFormat.VrAlignmentKey) == false)
                        cell.getCellFormat().setVerticalAlignment(m_verticalAlignmentDefinedInRowNode);
                }
            }
        }
    }

    /**
     * Walks up from the node itself and returns the nearest table element, matched ignoring case.
     * Returns null when no ancestor is a table.
     */
    private XNode getOwnerTable(XNode node) throws Exception {
        for (XNode comparableNode = node; comparableNode != null; comparableNode = comparableNode.getParentNode()) {
            if (comparableNode.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                if (StringSupport.equals(comparableNode.getLocalName(), ("table"), StringComparison.OrdinalIgnoreCase)) {
                    return comparableNode;
                }
            }
        }
        return null;
    }

    private void parseCellAttrs(XNode node, WTableCell cell, SpanHelper spanHelper, TableBorders tblBrdrs) throws Exception {
        int rowspan = 1;
        
        CellFormat format = cell.getCellFormat();
        // Middle is set first so that a valign attribute read below can override it.
        format.setVerticalAlignment(VerticalAlignment.Middle);

        // colspan and rowspan are handled after all other attributes and after the borders are
        // applied, so their position in the tag does not matter.
        ListSupport<XAttribute> postponedAttrs = new ListSupport<XAttribute>(XAttribute.class);
        //Read border from html 
        format.getBorders().setIsHTMLRead(true);
        format.getBorders().setIsRead(true);

        for (XAttribute attr : node.getAttributes()) {

            switch (attr.getName().toLowerCase()) {
                case "style":
                    setIsCellStyle(true);
                    parseCellStyle(attr, cell, node);
                    break;
                case "width":
                    if (StringSupport.equals(attr.getValue(), ("auto"), StringComparison.OrdinalIgnoreCase)) {
                        cell.getCellFormat().getPreferredWidth().setWidthType(FtsWidth.Auto);
                    } else {
                        // For "50%", the percent sign is removed and 50 is stored as a percentage.
                        if (attr.getValue().endsWith("%")) {
                            cell.getCellFormat().getPreferredWidth().setWidthType(FtsWidth.Percentage);
                            cell.getCellFormat().getPreferredWidth().setWidth(ConvertSupport.toSingle(StringSupport.replace(attr.getValue(), "%", "")));
                            cell.setWidth(ConvertSupport.toSingle(extractValue(attr.getValue())));
                        } else if (!(ObjectSupport.equals((attr.getValue()), "initial")) && !(ObjectSupport.equals((attr.getValue()), "inherit"))) {
                            cell.getCellFormat().getPreferredWidth().setWidthType(FtsWidth.Point);
                            cell.setWidth(cell.getCellFormat().getPreferredWidth().setWidth(ConvertSupport.toSingle(extractValue(attr.getValue()))));
                        }
                    }
                    break;
                case "colspan":
                    postponedAttrs.add(attr);
                    break;
                case "rowspan":
                    postponedAttrs.add(attr);
                    break;
                case "align":
                    m_bIsAlignAttriDefinedInCellNode = true;
                    m_horizontalAlignmentDefinedInCellNode = getHorizontalAlignment(attr.getValue());

                    break;
                case "valign":
                    format.setVerticalAlignment(getVerticalAlignment(attr.getValue()));
                    break;
                case "bgcolor":
                    format.setBackColor(getColor(attr.getValue()).clone());
                    break;
                case "bordercolor":
                    cell.getCellFormat().getBorders().setColor(getColor(attr.getValue()).clone());
                    break;
                case "border":
                    float lineWidth = 0;
                    if (!(ObjectSupport.equals((attr.getValue()), "initial")) && !(ObjectSupport.equals((attr.getValue()), "inherit"))) {
                        lineWidth = ConvertSupport.toSingle(extractValue(attr.getValue()));
                    }
                    // A zero width, including the "initial" and "inherit" cases, removes the
                    // border. Any other width gives an outset border with an empty color.
                    if (lineWidth == 0) {
                        //Apply None Border for width = 0
                        format.getBorders().setLineWidth(lineWidth);
                        format.getBorders().setBorderType(BorderStyle.None);
                        format.getBorders().setColor(ColorSupport.Empty.clone());
                    } else {
                        format.getBorders().setLineWidth(lineWidth);
                        format.getBorders().setBorderType(BorderStyle.Outset);
                        format.getBorders().setColor(ColorSupport.Empty.clone());
                    }
                    break;
                case "border-collapse":
                    // This only ever sets the flag to true and never clears it.
                    if (StringSupport.equals(attr.getValue(), "collapse", StringComparison.OrdinalIgnoreCase))
                        m_bIsBorderCollapse = true;
                    break;
            }
        }

        applyCellBorder(format, tblBrdrs);
        //Read border from html is set to false after applying border to cell
        format.getBorders().setIsHTMLRead(false);
        format.getBorders().setIsRead(false);
        int columnSpan = 1;
        for (XAttribute attr : postponedAttrs) {
            switch (attr.getName().toLowerCase()) {
                case "rowspan":
                    rowspan = ConvertSupport.toInt32(attr.getValue());
                    // Any value other than 1, including 0, starts a vertical merge and records the
                    // span.
                    if (rowspan != 1) {
                        cell.getCellFormat().setVerticalMerge(CellMerge.Start);
                        spanHelper.m_rowspans.add(cell, Integer.valueOf(rowspan));
                    }
                    break;
                case "colspan":
                    short span = ConvertSupport.toInt16(attr.getValue());
                    // Spans of 1 or less leave the column span at 1.
                    if (span > 1)
                        columnSpan = span;
                    break;
            }
        }
         // Each cell takes its span in the grid, then the column pointer advances once.
         spanHelper.addCellToGrid(cell,columnSpan);
        spanHelper.nextColumn();
    }
	
	/**
	 * Runs the same per-side normalization over all four outer borders, in the order top, bottom,
	 * left, right.
	 */
	private void applyBorders(Borders borders, boolean isTable) throws Exception
	{
		applyBorder(borders.getTop(), isTable);
        applyBorder(borders.getBottom(), isTable);
        applyBorder(borders.getLeft(), isTable);
        applyBorder(borders.getRight(), isTable);
	}
	
	private void applyBorder(Border border, boolean isTable) throws Exception
	{
		// A side with a real style but no width gets a width of 1, so it does not drop out when
		// width 0 is read as "no border".
		if (border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() && !border.getHasNoneStyle() && border.getBorderType().getEnumValue() != BorderStyle.Cleared.getEnumValue())
		{
			if (border.getLineWidth() == 0)
                border.setLineWidth(1);
		}
		// A width with no style becomes Outset. For table borders the else branch marks the side
		// as having a none style whenever that first condition fails.
		if (border.getLineWidth() != 0 && border.getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !border.getHasNoneStyle())
            border.setBorderType(BorderStyle.Outset);
        else if (isTable)
            border.setHasNoneStyle(true);
	}
	
	/**
	 * Outer table borders are normalized first. Inner horizontal and vertical lines are then
	 * always Cleared, so the table gets no grid lines from here.
	 */
	private void applyTableBorder(RowFormat format) throws Exception
	{
		applyBorders(format.getBorders(), true);
        format.getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        format.getBorders().getVertical().setBorderType(BorderStyle.Cleared);
	}
	
	/**
	 * Cell sides left unset fall back to the table's "all" border settings. An AllWidth of -1
	 * turns off width and style inheritance, while color is inherited separately whenever the
	 * table color is not Empty.
	 */
	private void applyCellBorder(CellFormat format, TableBorders ownerTableFormat) throws Exception
	{
		applyBorders(format.getBorders(), false);
		// Normalization runs first, so a side that has a width but no style is already Outset and
		// does not inherit.
		if (format.getBorders().getLeft().getLineWidth() == 0 && format.getBorders().getLeft().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !format.getBorders().getLeft().getHasNoneStyle() && ownerTableFormat.AllWidth != -1)
		{
			format.getBorders().getLeft().setLineWidth(ownerTableFormat.AllWidth);
			format.getBorders().getLeft().setBorderType(ownerTableFormat.AllStyle);
		}
		if (ColorSupport.opEquality(format.getBorders().getLeft().getColor(), ColorSupport.Empty) && ColorSupport.opInequality(ownerTableFormat.AllColor, ColorSupport.Empty))
            format.getBorders().getLeft().setColor(ownerTableFormat.AllColor.clone());
            // Only line 70 is guarded by the color check above. This width check runs for every
            // cell.
            if (format.getBorders().getRight().getLineWidth() == 0 && format.getBorders().getRight().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !format.getBorders().getRight().getHasNoneStyle() && ownerTableFormat.AllWidth != -1)
        {
            format.getBorders().getRight().setLineWidth(ownerTableFormat.AllWidth);
            format.getBorders().getRight().setBorderType(ownerTableFormat.AllStyle);
        }
        if (ColorSupport.opEquality(format.getBorders().getRight().getColor(), ColorSupport.Empty) && ColorSupport.opInequality(ownerTableFormat.AllColor, ColorSupport.Empty))
            format.getBorders().getRight().setColor(ownerTableFormat.AllColor.clone());
        if (format.getBorders().getTop().getLineWidth() == 0 && format.getBorders().getTop().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !format.getBorders().getTop().getHasNoneStyle() && ownerTableFormat.AllWidth != -1)
        {
            format.getBorders().getTop().setLineWidth(ownerTableFormat.AllWidth);
            format.getBorders().getTop().setBorderType(ownerTableFormat.AllStyle);
        }
        if (ColorSupport.opEquality(format.getBorders().getTop().getColor(), ColorSupport.Empty) && ColorSupport.opInequality(ownerTableFormat.AllColor, ColorSupport.Empty))
            format.getBorders().getTop().setColor(ownerTableFormat.AllColor.clone());
        if (format.getBorders().getBottom().getLineWidth() == 0 && format.getBorders().getBottom().getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && !format.getBorders().getBottom().getHasNoneStyle() && ownerTableFormat.AllWidth != -1)
        {
            format.getBorders().getBottom().setLineWidth(ownerTableFormat.AllWidth);
            format.getBorders().getBottom().setBorderType(ownerTableFormat.AllStyle);
        }
        if (ColorSupport.opEquality(format.getBorders().getBottom().getColor(), ColorSupport.Empty) && ColorSupport.opInequality(ownerTableFormat.AllColor, ColorSupport.Empty))
            format.getBorders().getBottom().setColor(ownerTableFormat.AllColor.clone());
	}
	
	/**
	 * Follows the CSS shorthand order. For example, "1px 2px" gives top and bottom 1px and left
	 * and right 2px. "1px 2px 3px" gives top 1px, left and right 2px, and bottom 3px. Four values
	 * go top, right, bottom, left. Zero values, or more than four, change nothing.
	 */
	private void parseBorderLineWidth(Borders borders, String paramValue) throws Exception
	{
		String[] brdrLineWidth = StringSupport.split(paramValue, new char[] {' '}, StringSplitOptions.RemoveEmptyEntries);
		// With one value, the whole untokenized string is passed on and applied to every side at
		// once.
		if (Array.getLength(brdrLineWidth) == 1)
			borders.setLineWidth(calculateBorderWidth(paramValue));
		else if (Array.getLength(brdrLineWidth) == 2)
		{
			// The setter's returned width is reused, so both sides in each pair receive the same
			// value.
			borders.getTop().setLineWidth(borders.getBottom().setLineWidth(calculateBorderWidth(brdrLineWidth[0])));
			borders.getLeft().setLineWidth(borders.getRight().setLineWidth(calculateBorderWidth(brdrLineWidth[1])));
		}
		else if (Array.getLength(brdrLineWidth) == 3)
		{
			borders.getTop().setLineWidth(calculateBorderWidth(brdrLineWidth[0]));
			borders.getLeft().setLineWidth(borders.getRight().setLineWidth(calculateBorderWidth(brdrLineWidth[1])));
			borders.getBottom().setLineWidth(calculateBorderWidth(brdrLineWidth[2]));
		}
		else if (Array.getLength(brdrLineWidth) == 4)
		{
			borders.getTop().setLineWidth(calculateBorderWidth(brdrLineWidth[0]));
			borders.getRight().setLineWidth(calculateBorderWidth(brdrLineWidth[1]));
			borders.getBottom().setLineWidth(calculateBorderWidth(brdrLineWidth[2]));
			borders.getLeft().setLineWidth(calculateBorderWidth(brdrLineWidth[3]));
		}
	}
	
	/**
	 * Uses the same 1 to 4 value shorthand layout as the border widths.
	 */
	private void parseBorderStyle(Borders borders, String paramValue) throws Exception
	{
		String[] brdrStyle = StringSupport.split(paramValue, new char[] {' '}, StringSplitOptions.RemoveEmptyEntries);
		if (Array.getLength(brdrStyle) == 1)
			borders.setBorderType(toBorderType(paramValue));
		else if (Array.getLength(brdrStyle) == 2)
		{
			borders.getTop().setBorderType(borders.getBottom().setBorderType(toBorderType(brdrStyle[0])));
			borders.getLeft().setBorderType(borders.getRight().setBorderType(toBorderType(brdrStyle[1])));
		}
		else if (Array.getLength(brdrStyle) == 3)
		{
			borders.getTop().setBorderType(toBorderType(brdrStyle[0]));
			borders.getLeft().setBorderType(borders.getRight().setBorderType(toBorderType(brdrStyle[1])));
			borders.getBottom().setBorderType(toBorderType(brdrStyle[2]));
		}
		else if (Array.getLength(brdrStyle) == 4)
		{
			borders.getTop().setBorderType(toBorderType(brdrStyle[0]));
			borders.getRight().setBorderType(toBorderType(brdrStyle[1]));
			borders.getBottom().setBorderType(toBorderType(brdrStyle[2]));
			borders.getLeft().setBorderType(toBorderType(brdrStyle[3]));
		}
	}
	
	/**
	 * Uses the same 1 to 4 value shorthand layout. Each side gets its own clone of the color.
	 */
	private void parseBorderColor(Borders borders, String paramValue) throws Exception
	{
		String[] brdrColor = StringSupport.split(paramValue, new char[] {' '}, StringSplitOptions.RemoveEmptyEntries);
		if (Array.getLength(brdrColor) == 1)
			borders.setColor(getColor(paramValue).clone());
		else if (Array.getLength(brdrColor) == 2)
		{
			borders.getTop().setColor(borders.getBottom().setColor(getColor(brdrColor[0]).clone()).clone());
			borders.getLeft().setColor(borders.getRight().setColor(getColor(brdrColor[1]).clone()).clone());
		}
		else if (Array.getLength(brdrColor) == 3)
		{
			borders.getTop().setColor(getColor(brdrColor[0]).clone());
			borders.getLeft().setColor(borders.getRight().setColor(getColor(brdrColor[1]).clone()).clone());
			borders.getBottom().setColor(getColor(brdrColor[2]).clone());
		}
		else if (Array.getLength(brdrColor) == 4)
		{
			borders.getTop().setColor(getColor(brdrColor[0]).clone());
			borders.getRight().setColor(getColor(brdrColor[1]).clone());
			borders.getBottom().setColor(getColor(brdrColor[2]).clone());
			borders.getLeft().setColor(getColor(brdrColor[3]).clone());
		}
	}
	
	/**
	 * Only the "style" attribute is handled. Each call also adds a new text format, which collects
	 * the properties the cell does not handle itself.
	 */
	private void parseCellStyle(XAttribute attr, WTableCell cell, XNode node) throws Exception
	{
		if (!StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase))
			return;
		TextFormat textFormat = addStyle();
		 textFormat.Borders = new TableBorders();
		CellFormat format = cell.getCellFormat();
        // Splitting on both ';' and ':' gives alternating name and value tokens. Any extra ':' or
        // ';' inside a value shifts every later pair.
        String[] styleParams = StringSupport.split(attr.getValue(), new char[]{ ';', ':' });
        String paramName,paramValue;
        char[] space = { ' ' };
        int len=Array.getLength(styleParams);
        // Stepping by two and stopping at len - 1 drops a trailing name that has no value.
        for (int i = 0; i < len - 1; i += 2)
        {
            paramName = StringSupport.trim(styleParams[i].toLowerCase());
            paramValue = StringSupport.trim(styleParams[i + 1].toLowerCase());
            // Any value containing "inherit" is skipped, so the current setting stays.
            if (!paramValue.toLowerCase().contains("inherit"))
            {
					// A property that throws is skipped and parsing continues with the next pair.
					try{
						switch ((paramName == null) ? "string_null_value" : paramName) {
							case "background-color":
								format.setBackColor((getColor(paramValue)).clone());
								// "transparent" overrides whatever color getColor produced with
								// Empty, meaning no back color.
								if (ObjectSupport.equals(paramValue, "transparent")) {
									format.setBackColor((ColorSupport.Empty).clone());
								}
								break;
							case "width":
								if (StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase)) {
									cell.getCellFormat().getPreferredWidth().setWidthType(FtsWidth.Auto);
								}
								else if (paramValue.endsWith("%")) {
									cell.getCellFormat().getPreferredWidth().setWidthType(FtsWidth.Percentage);
									// The percentage number is stored as the preferred width. The
									// cell width also receives the extracted value of the same
									// text.
									cell.getCellFormat().getPreferredWidth().setWidth(ConvertSupport.toSingle((StringSupport.replace(paramValue, "%", ""))));
									cell.setWidth(ConvertSupport.toSingle(extractValue(paramValue)));
								}
								else if (!ObjectSupport.equals(paramValue,"initial") && !ObjectSupport.equals(paramValue,"inherit")){
									cell.getCellFormat().getPreferredWidth().setWidthType(FtsWidth.Point);
                                    // The setter's return value is reused, so the cell width and
                                    // the preferred width in points match.
                                    cell.setWidth(cell.getCellFormat().getPreferredWidth().setWidth(ConvertSupport.toSingle(extractValue(paramValue))));
                                }
								break;
							case "valign":
							case "vertical-align":
								cell.getCellFormat().setVerticalAlignment( getVerticalAlignment(paramValue));
								break;

							// Support for hiding the table cells if the CSS display property was set to 'none'.
							case "display":
								if (StringSupport.equals(paramValue, "none", StringComparison.OrdinalIgnoreCase) )
                                cell.getCellFormat().setHidden(true);
								else
                                cell.getCellFormat().setHidden(false);
								break;
							case "text-align":
								// The alignment is kept on the converter, not on the cell. Later
								// cells can read it until it is overwritten.
								m_bIsAlignAttriDefinedInCellNode = true;
								m_horizontalAlignmentDefinedInCellNode = getHorizontalAlignment(paramValue);

								break;
							// Parse the CSS border properties.
								case "border-bottom":
                                parseBorder(paramValue, format.getBorders().getBottom());
                                break;
								case "border-top":
									parseBorder(paramValue, format.getBorders().getTop());
									break;
								case "border-left":
									parseBorder(paramValue, format.getBorders().getLeft());
									break;
								case "border-right":
									parseBorder(paramValue, format.getBorders().getRight());
									break;
								case "border-color":
									parseBorderColor(format.getBorders(), paramValue);
									break;
								case "border-left-color":
									format.getBorders().getLeft().setColor((getColor(paramValue)).clone());
									break;
								case "border-right-color":
									format.getBorders().getRight().setColor((getColor(paramValue)).clone());
									break;
								case "border-top-color":
									format.getBorders().getTop().setColor((getColor(paramValue)).clone());
									break;
								case "border-bottom-color":
									format.getBorders().getBottom().setColor((getColor(paramValue)).clone());
									break;
								case "border-width":
									parseBorderLineWidth(format.getBorders(), paramValue);
									break;
								case "border-left-width":
									format.getBorders().getLeft().setLineWidth(calculateBorderWidth(paramValue));
									break;
								case "border-right-width":
									format.getBorders().getRight().setLineWidth(calculateBorderWidth(paramValue));
									break;
								case "border-top-width":
									format.getBorders().getTop().setLineWidth(calculateBorderWidth(paramValue));
									break;
								case "border-bottom-width":
									format.getBorders().getBottom().setLineWidth(calculateBorderWidth(paramValue));
									break;
								case "border-style":
									parseBorderStyle(format.getBorders(), paramValue);
									break;
								case "border-left-style":
									format.getBorders().getLeft().setBorderType(toBorderType(paramValue));
									break;
								case "border-right-style":
									format.getBorders().getRight().setBorderType(toBorderType(paramValue));
									break;
								case "border-top-style":
									format.getBorders().getTop().setBorderType( toBorderType(paramValue));
									break;
								case "border-bottom-style":
									format.getBorders().getBottom().setBorderType( toBorderType(paramValue));
									break;
								case "border":
									// The shorthand is parsed again for each side, so all four
									// sides get the same width, style and color.
									parseBorder(paramValue, format.getBorders().getBottom());
									parseBorder(paramValue, format.getBorders().getTop());
									parseBorder(paramValue, format.getBorders().getLeft());
									parseBorder(paramValue, format.getBorders().getRight());
									break;
								case "border-collapse":
									// Only ever set to true here. It stays set for the rest of
									// this converter's use.
									if (StringSupport.equals(paramValue, "collapse", StringComparison.OrdinalIgnoreCase))
                                    m_bIsBorderCollapse = true;
                                break;

								case "padding":

									// Unlike the border shorthands, this split keeps empty
									// entries. For example, "1px  2px" yields three entries and is
									// handled as the three-value form.
									String[] value =paramValue.split(StringSupport.charAltsToRegex(space),-1);
									int counts = Array.getLength(value);
									// This is cleared before the count is checked, so even an
									// unmatched count stops the cell from sharing the table
									// paddings.
									format.setSamePaddingsAsTable(false);
									switch (counts)
									{
										case 1:
											if (!ObjectSupport.equals(value[0], "initial") && !ObjectSupport.equals(value[0], "inherit")) {
												format.getPaddings().setAll(ConvertSupport.toSingle(extractValue(value[0])));
											}
											break;
										case 2:
											if (!ObjectSupport.equals(value[0],"initial") && !ObjectSupport.equals(value[0],"inherit")) {
												format.getPaddings().setTop(ConvertSupport.toSingle(extractValue(value[0])));
											}
											// Bottom copies top after the top assignment. If
											// value[0] is "initial", bottom takes the earlier top
											// padding.
											format.getPaddings().setBottom(format.getPaddings().getTop());
											if (!ObjectSupport.equals(value[1],"initial") && !ObjectSupport.equals(value[1],"inherit")) {
												format.getPaddings().setRight(ConvertSupport.toSingle(extractValue(value[1])));
											}
											format.getPaddings().setLeft(format.getPaddings().getRight());
											break;
										case 3:
											if (!ObjectSupport.equals(value[0],"initial") && !ObjectSupport.equals(value[0],"inherit")) {
												format.getPaddings().setTop(ConvertSupport.toSingle(extractValue(value[0])));
											}
										if (!ObjectSupport.equals(value[1],"initial") && !ObjectSupport.equals(value[1],"inherit")) {
												format.getPaddings().setRight(ConvertSupport.toSingle(extractValue(value[1])));
											}
											// With three values the middle one sets both left and
											// right, and the last one sets bottom.
											format.getPaddings().setLeft(format.getPaddings().getRight());
											if (!ObjectSupport.equals(value[2],"initial") && !ObjectSupport.equals(value[2],"inherit")) {
												format.getPaddings().setBottom(ConvertSupport.toSingle(extractValue(value[2])));
											}
											break;
										case 4:
											if (!ObjectSupport.equals(value[0],"initial") && !ObjectSupport.equals(value[0],"inherit")) {
												format.getPaddings().setTop(ConvertSupport.toSingle(extractValue(value[0])));
											}
										if (!ObjectSupport.equals(value[1],"initial") && !ObjectSupport.equals(value[1],"inherit")) {
												format.getPaddings().setRight(ConvertSupport.toSingle(extractValue(value[1])));
											}
											if (!ObjectSupport.equals(value[2],"initial") && !ObjectSupport.equals(value[2],"inherit")) {
												format.getPaddings().setBottom(ConvertSupport.toSingle(extractValue(value[2])));
											}
											if (!ObjectSupport.equals(value[3],"initial") && !ObjectSupport.equals(value[3],"inherit")) {
												format.getPaddings().setLeft(ConvertSupport.toSingle(extractValue(value[3])));
											}
											break;
									}
								break;
								case "padding-left":
									if (!ObjectSupport.equals(paramValue,"initial") && !ObjectSupport.equals(paramValue,"inherit")) {
										// Table-shared paddings are turned off only when a side
										// padding is actually applied.
										if (format.getSamePaddingsAsTable()) {
											format.setSamePaddingsAsTable(false);
										}
										format.getPaddings().setLeft(ConvertSupport.toSingle(extractValue(paramValue)));
									}
								break;
								case "padding-right":
									if (!ObjectSupport.equals(paramValue,"initial") && !ObjectSupport.equals(paramValue,"inherit")) {
										if (format.getSamePaddingsAsTable())
											format.setSamePaddingsAsTable(false);
										format.getPaddings().setRight(ConvertSupport.toSingle(extractValue(paramValue)));
									}
								break;
								case "padding-top":
										if (!ObjectSupport.equals(paramValue,"initial") && !ObjectSupport.equals(paramValue,"inherit")) {
											if (format.getSamePaddingsAsTable())
												format.setSamePaddingsAsTable(false);
											format.getPaddings().setTop(ConvertSupport.toSingle(extractValue(paramValue)));
										}
								break;
								case "padding-bottom":
										if (!ObjectSupport.equals(paramValue,"initial") && !ObjectSupport.equals(paramValue,"inherit")) {
											if (format.getSamePaddingsAsTable()) {
												format.setSamePaddingsAsTable(false);
											}
											format.getPaddings().setBottom(ConvertSupport.toSingle(extractValue(paramValue)));
										}
								break;
								case "height" :
									if (!ObjectSupport.equals(paramValue,"auto") && !ObjectSupport.equals(paramValue,"initial") && !ObjectSupport.equals(paramValue,"inherit"))
										cell.getOwnerRow().setHeight(ConvertSupport.toSingle(extractValue(paramValue)));
								break;
								default:
									getFormat(textFormat, paramName, paramValue, node);
								break;
							}
					}catch (Exception exp){
                            continue;
                        }
            }
        }
    }
	
	/**
	 * Alignment attributes are stored on the converter for the row's cells. Color, height and
	 * style are applied to the row directly.
	 */
	private void parseRowAttrs(XNode rowNode, WTableRow row) throws Exception
	{

		//Apply the attributes to row.
		String valueText;
		Iterator iterator = rowNode.getAttributes().iterator();
		while (iterator.hasNext()) {
			XAttribute attr = (XAttribute) iterator.next();
			switch (attr.getName().toLowerCase() == null ? "string_null_value" : attr.getName().toLowerCase()) {
				case "align":                            //Store the align defined in the row.
					m_bIsAlignAttrDefinedInRowNode = true;
					m_horizontalAlignmentDefinedInRowNode = getHorizontalAlignment(attr.getValue());

					break;
				case "valign":
				case "vertical-align":
					m_bIsVAlignAttriDefinedInRowNode = true;
					// The value is lowercased before lookup, unlike "align" above.
					m_verticalAlignmentDefinedInRowNode = getVerticalAlignment(attr.getValue().toLowerCase()
					);
					break;
				case "bgcolor":                            //Apply the bgcolor to the row.
					row.getRowFormat().setBackColor((getColor(attr.getValue())).clone());
					break;
				case "height":                            //Apply the height to the row.
					if (!ObjectSupport.equals(attr.getValue(),"auto") && !ObjectSupport.equals(attr.getValue(),"initial") && !ObjectSupport.equals(attr.getValue(),"inherit")) {
						valueText = extractValue(attr.getValue());
						row.setHeight(ConvertSupport.toSingle(valueText));
					}
					break;
					case "style":
						// The row-style flag is set before the style is parsed.
						setIsRowStyle(true);
						parseRowStyle(attr, row);
                        break;
					case "border-collapse":
						if (StringSupport.equals(attr.getValue(), "collapse", StringComparison.OrdinalIgnoreCase))
							m_bIsBorderCollapse = true;
						break;
			}
		}

		// Set after all attributes, so any height given is treated as a minimum. This holds even
		// when no height attribute is present.
		row.setHeightType( TableRowHeightType.AtLeast);

	}
	
	/**
	 * Specifies that row's visibility is hidden based on the parent node.(e.g.,
	 * thead, tfoot, tbody)
	 * 
	 * @param rowNode
	 * @param row
	 * @throws Exception 
	 */
	private void updateHiddenPropertyBasedOnParentNode(XNode rowNode, WTableRow row) throws Exception {
		// Only a row whose own format lacks key 121 inherits from its sections. The walk climbs
		// through thead, tbody and tfoot ancestors, and the nearest one whose parsed attributes
		// set that key supplies the hidden value. The scratch row is reused, so the first match
		// ends the walk. The walk stops at the first ancestor that is not a section.
		if (!row.getRowFormat().hasKey(RowFormat.HiddenKey)) {
			WTableRow headerRow = new WTableRow(m_currTable.getDocument());
			XNode parentNode = rowNode.getParentNode();
			while ((ObjectSupport.equals(parentNode.getLocalName(),"thead") || ObjectSupport.equals(parentNode.getLocalName(),"tbody") || ObjectSupport.equals(parentNode.getLocalName(),"tfoot"))) {
				boolean isRowStyle = getIsRowStyle();
				setIsRowStyle(false);
				parseRowAttrs(parentNode, headerRow);
				// The row's end leaves one style only, so a section style pushed on top of one
				// already pushed is left here.
				leaveStyle(isRowStyle && getIsRowStyle());
				setIsRowStyle(isRowStyle || getIsRowStyle());
				if (headerRow.getRowFormat().hasKey(RowFormat.HiddenKey)) {
					row.getRowFormat().setHidden(headerRow.getRowFormat().getHidden());
					return;
				}
				parentNode = parentNode.getParentNode();
			}
		}
	}

	private void parseTableAttrs(XNode node, SpanHelper spanHelper, TableBorders brdrs) throws Exception {
		if (m_currTable == null)
			return;
		RowFormat format = m_currTable.getTableFormat();
		// The default spacing is half of 0.05 cm. A cellspacing attribute replaces it with half of
		// its pixel value converted to points.
		this.cellSpacing = (PointsConverter.fromCm(0.05f) / 2);
		format.getPaddings().setAll(PointsConverter.fromCm(0.03f));
		// Both flags stay true while the attributes are read and the borders applied, and they are
		// cleared only after applyTableBorder.
		format.getBorders().setIsHTMLRead(true);
		format.getBorders().setIsRead(true);

		for (XAttribute attr : node.getAttributes()) {

			switch (attr.getName().toLowerCase()) {
			case "border":
				if (!ObjectSupport.equals(attr.getValue(), "initial") && !ObjectSupport.equals(attr.getValue(), "inherit"))
					brdrs.AllWidth = format.getBorders().setLineWidth(
							ConvertSupport.toSingle(extractValue(attr.getValue())));

				// A visible border width gives all borders the outset style.
				if (brdrs.AllWidth != -1 && brdrs.AllWidth != 0)
					brdrs.AllStyle = BorderStyle.Outset;
				break;
			case "bordercolor":
				brdrs.AllColor = format.getBorders().setColor(getColor(attr.getValue()).clone()).clone();
				break;
			case "border-collapse":
                if (StringSupport.equals(attr.getValue(), "collapse", StringComparison.OrdinalIgnoreCase))
                {
                    m_bIsBorderCollapse = true;
                }
                break;
			case "cellspacing":
				float spacing = ConvertSupport.toSingle(extractValue(attr.getValue()));
				this.cellSpacing = PointsConverter.fromPixel(spacing) / 2;
				break;
			case "cellpadding":
				float padding = ConvertSupport.toSingle(extractValue(attr.getValue()));
				format.getPaddings().setAll(PointsConverter.fromPixel(padding));
				break;
			case "background":
			case "bgcolor":
			case "background-color":
				format.setBackColor(getColor(attr.getValue()).clone());
				// getColor is still called for "transparent", and the result is then replaced with
				// an empty colour.
				if (ObjectSupport.equals(attr.getValue(), "transparent"))
					format.setBackColor(ColorSupport.Empty.clone());
				break;
			case "width":
				if (StringSupport.equals(attr.getValue(), "auto", StringComparison.OrdinalIgnoreCase)) {
					m_currTable.getPreferredTableWidth().setWidthType(FtsWidth.Auto);
					// continue moves to the next attribute, which here has the same effect as
					// break because nothing follows the switch in the loop.
					continue;
				}

				if (attr.getValue().endsWith("%")) {
					m_currTable.getPreferredTableWidth().setWidthType(FtsWidth.Percentage);
					// The "%" is stripped and the number is stored as a percentage, so "50%" gives
					// 50.
					m_currTable.getPreferredTableWidth()
							.setWidth(ConvertSupport.toSingle(StringSupport.replace(attr.getValue(), "%", "")));
				} else if (StringSupport.equals(attr.getValue(),"initial", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(attr.getValue(),"inherit", StringComparison.OrdinalIgnoreCase)) {
				} else {
					m_currTable.getPreferredTableWidth().setWidthType(FtsWidth.Point);
					spanHelper.m_tableWidth = ConvertSupport.toSingle(extractValue(attr.getValue()));
					m_currTable.getPreferredTableWidth().setWidth(spanHelper.m_tableWidth);
				}
				break;
			case "title":
				m_currTable.setTitle(attr.getValue());
				break;
			case "style":
				setIsTableStyle(true);
				parseTableStyle(attr, spanHelper);
				break;
			case "align":
				// A null value is mapped to a placeholder because switching on a null String
				// throws; it then falls to Left like any other unknown value.
				switch (attr.getValue() == null ? "string_null_value" : attr.getValue()) {
				case "center":
					m_currTable.getTableFormat().setHorizontalAlignment(RowAlignment.Center);
					break;
				case "right":
					m_currTable.getTableFormat().setHorizontalAlignment(RowAlignment.Right);
					break;
				default:
					m_currTable.getTableFormat().setHorizontalAlignment(RowAlignment.Left);
					break;
				}
				break;
			default:
				break;
			}
		}
		applyTableBorder(format);
		format.getBorders().setIsHTMLRead(false);
		format.getBorders().setIsRead(false);
	}
	
	/**
	 * Parses the table style.
	 * 
	 * @param attr
	 *            Table style attribute
	 * @param spanHelper
	 *            Receives the table width.
	 * @throws Exception 
	 */
	private void parseTableStyle(XAttribute attr, SpanHelper spanHelper) throws Exception {
        if (!StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase))
            return;

        TextFormat textFormat = addStyle();
        textFormat.Borders = new TableBorders();
        RowFormat format = m_currTable.getTableFormat();

        // The split on both ';' and ':' puts names at even indexes and values at odd ones, so a
        // stray separator shifts every later pair. The len - 1 bound drops a trailing name that
        // has no value.
        String[] styleParams = StringSupport.split(attr.getValue(), new char[] { ';', ':' });
		int len = Array.getLength(styleParams);
        for (int i = 0; i < len - 1; i += 2)
        {
              
            // Names and values are lowercased before matching, so the cases compare against
            // lowercase literals.
            String paramName = StringSupport.trim(styleParams[i].toLowerCase());
             
            String paramValue = StringSupport.trim(styleParams[i + 1].toLowerCase());

            // A failing pair is swallowed so that the remaining pairs still get parsed.
            try
            {
                switch (paramName)
                {
                    case "width":
                        if (StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase))
                        {
                            m_currTable.getPreferredTableWidth().setWidthType(FtsWidth.Auto);
                            break;
                        }

                        if (paramValue.endsWith("%"))
                        {
                            m_currTable.getPreferredTableWidth().setWidthType(FtsWidth.Percentage);
                            m_currTable.getPreferredTableWidth().setWidth(ConvertSupport.toSingle(StringSupport.replace(paramValue, "%", "")));
                        }
                        else if (StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) || StringSupport.equals(paramValue, "inherit", StringComparison.OrdinalIgnoreCase))
                        {
                        }
                        else
                        {
                            m_currTable.getPreferredTableWidth().setWidthType(FtsWidth.Point);
                            spanHelper.m_tableWidth = ConvertSupport.toSingle(extractValue(paramValue));
                            m_currTable.getPreferredTableWidth().setWidth(spanHelper.m_tableWidth);
                        }

                        break;
                    case "background":
                    case "bgcolor":
                    case "background-color":
                        format.setBackColor(getColor(paramValue).clone());
                        if (ObjectSupport.equals(paramValue, "transparent"))
                            format.setBackColor(ColorSupport.Empty.clone());
                        break;
                    // Any display value other than "none" explicitly sets the table visible, even
                    // when an earlier value hid it.
                    case "display":
                        if (StringSupport.equals(paramValue, "none", StringComparison.OrdinalIgnoreCase))
                        {
                            format.setHidden(true);
                        }
                        else
                            format.setHidden(false);
                        break;

                    case "border-collapse":
                        if (StringSupport.equals(paramValue, "collapse", StringComparison.OrdinalIgnoreCase))
                        {
                            m_bIsBorderCollapse = true;
                        }

                        break;
                    case "margin-left":
                        // A numeric left margin becomes the table's left indent, while "auto",
                        // "initial" and "inherit" leave it unchanged.
                        if (!StringSupport.equals(paramValue, "auto", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "initial", StringComparison.OrdinalIgnoreCase) && !StringSupport.equals(paramValue, "inherit", StringComparison.OrdinalIgnoreCase))
                        {
                            m_currTable.getTableFormat().setLeftIndent(ConvertSupport.toSingle(extractValue(paramValue)));
                        }

                        break;
                    default:
                        parseTableProperties(paramName, paramValue, textFormat);
                        break;
                }
            }
            catch (Exception e)
            {
                 
            }
        }
    }
	
	/**
	 * Parses different properties of table.
	 * 
	 * @param paramName
	 *            Name of the attribute to be set for the table
	 * @param paramValue
	 *            Value of the attribute to be set for the table
	 * @param textFormat
	 *            <see cref="com.evdevex.docio#TextFormat"/> contains the
	 *            attribute values in table.
	 * @throws Exception 
	 */
	private void parseTableProperties(String paramName, String paramValue, TextFormat textFormat) throws Exception {
		RowFormat format = m_currTable.getTableFormat();

		switch (paramName) {
		case "border":
			// The shorthand sets all four sides. A per-side entry that comes later in the same
			// style overrides it, because pairs are applied in order.
			parseTableBorder(paramValue, format.getBorders().getBottom());
			parseTableBorder(paramValue, format.getBorders().getTop());
			parseTableBorder(paramValue, format.getBorders().getLeft());
			parseTableBorder(paramValue, format.getBorders().getRight());
			break;
		case "border-width":
			parseBorderLineWidth(format.getBorders(), paramValue);
			break;
		case "border-left-width":
			format.getBorders().getLeft().setLineWidth(calculateBorderWidth(paramValue));
			break;
		case "border-right-width":
			format.getBorders().getRight().setLineWidth(calculateBorderWidth(paramValue));
			break;
		case "border-top-width":
			format.getBorders().getTop().setLineWidth(calculateBorderWidth(paramValue));
			break;
		case "border-bottom-width":
			format.getBorders().getBottom().setLineWidth(calculateBorderWidth(paramValue));
			break;
		case "border-color":
			parseBorderColor(format.getBorders(), paramValue);
			break;
		case "border-left-color":
			format.getBorders().getLeft().setColor(getColor(paramValue).clone());
			break;
		case "border-right-color":
			format.getBorders().getRight().setColor(getColor(paramValue).clone());
			break;
		case "border-top-color":
			format.getBorders().getTop().setColor(getColor(paramValue).clone());
			break;
		case "border-bottom-color":
			format.getBorders().getBottom().setColor(getColor(paramValue).clone());
			break;
		case "border-style":
			parseBorderStyle(format.getBorders(), paramValue);
			break;
		case "border-left-style":
			format.getBorders().getLeft().setBorderType(toBorderType(paramValue));
			break;
		case "border-right-style":
			format.getBorders().getRight().setBorderType(toBorderType(paramValue));
			break;
		case "border-top-style":
			format.getBorders().getTop().setBorderType(toBorderType(paramValue));
			break;
		case "border-bottom-style":
			format.getBorders().getBottom().setBorderType(toBorderType(paramValue));
			break;
		case "border-bottom":
			parseTableBorder(paramValue, format.getBorders().getBottom());
			break;
		case "border-top":
			parseTableBorder(paramValue, format.getBorders().getTop());
			break;
		case "border-left":
			parseTableBorder(paramValue, format.getBorders().getLeft());
			break;
		case "border-right":
			parseTableBorder(paramValue, format.getBorders().getRight());
			break;
		// Names that are not table border properties are stored in textFormat instead of on the
		// table.
		default:
			getTextFormat(textFormat, paramName, paramValue);
			break;
		}
	}
	
	/**
	 * Parses table border.
	 * 
	 * @param paramValue
	 *            Value of attribute to be set for the table
	 * @param border
	 *            <see cref="com.evdevex.docio#Border"/> in the format of an
	 *            individual border.
	 * @throws ParseException 
	 * @throws Exception 
	 */
	private void parseTableBorder(String paramValue, Border border) throws ParseException, Exception {
		String[] borderStyle = new String[] { "dashed", "dotted", "double", "groove", "inset", "outset", "ridge",
				"solid", "hidden", "none" };
		String[] value = StringSupport.split(paramValue, ' ');
		// Only the exact values "none" and "medium none" clear the border. They reset type, colour
		// and width together; any other value is parsed token by token.
		if (!(ObjectSupport.equals(paramValue , "none"))&&!(ObjectSupport.equals(paramValue , "medium none"))) {
			for (int j = 0; j < Array.getLength(value); j++) {
				if (startsWithExt(value[j], "#")) {
					value[j] = StringSupport.replace(value[j], "#", "");
					value[j] = getValidRGBHexedecimal(value[j]);
					// The hex digits are read as two-character pairs after normalising, so
					// "#ff8000" gives 255, 128, 0.
					int red = Int32Support.parse(StringSupport.subString(value[j], 0, 2), NumberStyles.AllowHexSpecifier);
					int green = Int32Support.parse(StringSupport.subString(value[j], 2, 2), NumberStyles.AllowHexSpecifier);
					int blue = Int32Support.parse(StringSupport.subString(value[j], 4, 2), NumberStyles.AllowHexSpecifier);
					border.setColor(ColorSupport.fromArgb(red, green, blue).clone());
				} else if (isBorderWidth(value[j])) {
					border.setLineWidth(calculateBorderWidth(value[j]));
				} else {
					for (String styles :  borderStyle) {
						if (ObjectSupport.equals(value[j], styles))
							m_bBorderStyle = true;
					}
					// The flag is cleared straight after use, so each token starts unmarked and
					// the field never carries a match into the next token or call.
					if (m_bBorderStyle) {
						border.setBorderType(toBorderType(value[j]));
						m_bBorderStyle = false;
					} else {
						border.setColor(getColor(value[j]).clone());
						if (border.getColor().getIsEmpty()) {
							if (startsWithExt(value[j], "rgb(")) {
								// An rgb() colour may be split across several space-separated
								// tokens. getRGBColor can move the index past the tokens it
								// consumed, and the loop's j++ then continues after them.
								RefSupport<Integer> j_ref = new RefSupport<Integer>(j);
								border.setColor(getRGBColor(value, j_ref).clone());
								j = j_ref.getValue();
							}
						}
					}
				}
			}
		} else {
			border.setBorderType(BorderStyle.None);
			border.setColor(ColorSupport.Empty.clone());
			border.setLineWidth(0);
		}
	}
	
	/**
	 * Parses the row style
	 * 
	 * @param attr
	 *            Row style attribute
	 * @param row
	 *            <see cref="com.evdevex.docio#WTableRow"/> represents a row in
	 *            the <see cref="com.evdevex.docio#WTable"/> format.
	 * @throws Exception 
	 */
	private void parseRowStyle(XAttribute attr, WTableRow row) throws Exception {
		if (!StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase))
			return;

		TextFormat textFormat = addStyle();
		textFormat.Borders = new TableBorders();
		RowFormat format = row.getRowFormat();

		String[] styleParams = StringSupport.split(attr.getValue(), new char[] { ';', ':' });

		for (int i = 0, len = Array.getLength(styleParams); i < len - 1; i += 2) {
			String paramName = StringSupport.trim(styleParams[i].toLowerCase());
			String paramValue = StringSupport.trim(styleParams[i + 1].toLowerCase());

			try {
				switch (paramName) {
				case "background-color":
					row.getRowFormat().setBackColor(getColor(paramValue).clone());
					break;
				case "height":
					// The keywords "auto", "initial" and "inherit" leave the row height unchanged.
					if (!ObjectSupport.equals(paramValue, "auto") && !ObjectSupport.equals(paramValue, "initial") && !ObjectSupport.equals(paramValue, "inherit"))
						row.setHeight(ConvertSupport.toSingle(extractValue(paramValue)));
					break;
				case "display":
					if (StringSupport.equals(paramValue, "none", StringComparison.OrdinalIgnoreCase))
						format.setHidden(true);
					else
						format.setHidden(false);
					break;
				// The alignment is recorded in fields instead of on the row format, for use by
				// later cell processing.
				case "text-align":
					m_bIsAlignAttrDefinedInRowNode = true;
					m_horizontalAlignmentDefinedInRowNode = getHorizontalAlignment(paramValue);
					break;
				default:
					getTextFormat(textFormat, paramName, paramValue);
					break;
				}
			} catch (Exception e) {
				 
			}
		}
	}
	
	/**
	 * Parses the border. Also applies the border values to the table.
	 * 
	 * @param paramname
	 *            Name of the attribute.
	 * @param paramValue
	 *            Value of a specific attribute to be applied for the border.
	 * @param border
	 *            <see cref="com.evdevex.docio#Border"/> in the format of an
	 *            individual border.
	 * @throws ParseException
	 * @throws Exception 
	 */
	private void applyTableBorder(String paramName, String paramValue, Border border) throws ParseException, Exception {
		String[] borderStyle = new String[] { "dashed", "dotted", "double", "groove", "inset", "outset", "ridge",
				"solid", "hidden", "none" };
		char[] space={' '};
		// The limit of -1 keeps trailing empty tokens. Unlike parseTableBorder, there is no "none"
		// shortcut here; "none" is handled as a style keyword by toBorderType.
		String[] value = paramValue
				.split(StringSupport.charAltsToRegex(space), -1);

		for (int j = 0; j < Array.getLength(value); j++) {
			if (startsWithExt(value[j], "#")) {
				value[j] = StringSupport.replace(value[j], "#", "");
				value[j] = getValidRGBHexedecimal(value[j]);
				int red = Int32Support.parse(StringSupport.subString(value[j], 0, 2), NumberStyles.AllowHexSpecifier);
				int green = Int32Support.parse(StringSupport.subString(value[j], 2, 2), NumberStyles.AllowHexSpecifier);
				int blue = Int32Support.parse(StringSupport.subString(value[j], 4, 2), NumberStyles.AllowHexSpecifier);
				border.setColor(ColorSupport.fromArgb(red, green, blue).clone());
			} else if (isBorderWidth(value[j])) {
				border.setLineWidth(calculateBorderWidth(value[j]));
			} else {
				for (String styles :  borderStyle) {
					if (ObjectSupport.equals(value[j], styles))
						m_bBorderStyle = true;
				}
				if (m_bBorderStyle) {
					border.setBorderType(toBorderType(value[j]));
					m_bBorderStyle = false;
				} else {
					border.setColor(getColor(value[j]).clone());
					if (border.getColor().getIsEmpty()) {
						if (startsWithExt(value[j], "rgb(")) {
							RefSupport<Integer> j_ref = new RefSupport<Integer>(j);
							border.setColor(getRGBColor(value, j_ref).clone());
							j = j_ref.getValue();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Converts the measurement from pixels to points.
	 * 
	 * @param val
	 *            Value to be converted from pixels to points.
	 * @throws Exception 
	 */
	private float toPoints(String val) throws Exception {
		// Only a "px" suffix is removed. A value without a suffix is read as a bare pixel count.
		if (val.endsWith("px"))
			val = StringSupport.subString(val, 0, val.length() - 2);
		float px = ConvertSupport.toSingle(val);
		return PointsConverter.fromPixel(px);
	}
	
	/**
	 * Returns the object of
	 * <see cref="com.evdevex.docio#VerticalAlignment"/> based on string
	 * value given.
	 * 
	 * @param val
	 *            Value of table vertical alignment type to be converted to its
	 *            object.
	 * @throws Exception 
	 */
	private VerticalAlignment getVerticalAlignment(String val) throws Exception {
		switch (val.toLowerCase()) {
		case "top":
			return VerticalAlignment.Top;
		case "middle":
			return VerticalAlignment.Middle;
		case "bottom":
			return VerticalAlignment.Bottom;
		// Unknown values fall back to Top.
		default:
			return VerticalAlignment.Top;
		}
	}
	
	/**
	 * Returns the object of
	 * <see cref="com.evdevex.docio#HorizontalAlignment"/> based on string
	 * value given.
	 * 
	 * @param val
	 *            Value of table horizontal alignment type to be converted to its
	 *            object.
	 * @throws Exception 
	 */
	private HorizontalAlignment getHorizontalAlignment(String val) throws Exception {
		// The switch compares the lowercased value, and the "left" test below ignores case too, so
		// "LEFT" does not set the break flag.
		switch (val.toLowerCase()) {
		case "center":
			return HorizontalAlignment.Center;
		case "right":
			return HorizontalAlignment.Right;
		case "justify":
			return HorizontalAlignment.Justify;
		default:
			// Any value other than "left" marks breaks to be preserved.
	        if (!StringSupport.equals(val, "left", StringComparison.OrdinalIgnoreCase))
	            isPreserveBreakForInvalidStyles = true;
	        return HorizontalAlignment.Left;
		}
	}
	
	/**
	 * Converts roman string value to its equivalent arabic value.
	 * 
	 * @param numberStr
	 *            String id to be converted to arabic.
	 * @throws Exception 
	 */
	private int romanToArabic(String numberStr) throws Exception {
		numberStr = numberStr.toUpperCase();
		char[] romanNumber = StringSupport.toCharArray(numberStr);
		int number = 0;
		int previousSum = 0;
		int sum = 0;
		// Reads the numeral right to left and subtracts a symbol worth less than the one to its
		// right, so "XIV" gives 5, then 5 - 1 = 4, then 4 + 10 = 14. Equal neighbours add, so "II"
		// gives 2. Any other character counts as 0 and resets the comparison. An empty string
		// returns 0.
		for (int i = Array.getLength(romanNumber) - 1; i >= 0; i--) {
			if (romanNumber[i] == 'M')
				number = 1000;
			else if (romanNumber[i] == 'D')
				number = 500;
			else if (romanNumber[i] == 'C')
				number = 100;
			else if (romanNumber[i] == 'L')
				number = 50;
			else if (romanNumber[i] == 'X')
				number = 10;
			else if (romanNumber[i] == 'V')
				number = 5;
			else if (romanNumber[i] == 'I')
				number = 1;
			else
				number = 0;
			if (previousSum > number)
				sum -= number;
			else
				sum += number;
			previousSum = number;
		}
		return sum;
	}

	/**
	 * Initializes all the values in converter implementer.
	 * 
	 * @throws Exception 
	 */
	private void init() throws Exception {
		// -1 marks that no list level or level number has been used or skipped yet.
		m_curListLevel = -1;
		lastUsedLevelNo = -1;
		lastSkippedLevelNo = -1;
		listCount = 0;
		m_listStack = null;
		// The indent stack is cleared in place rather than replaced, so it must already exist
		// before init runs, while the list stack is simply dropped.
		m_listLeftIndentStack.clear();
	}

    /**
     * Parses the CSS style.
     *
     * @param node the node object
     */
    private void parseCssStyle(XNode node) throws Exception {
        // Style element text; an empty string skips all parsing.
        String innerText = node.getInnerText();
        char[] delimitor = new char[]{'}'};
        if (!ObjectSupport.equals(innerText, "")) {
            innerText = StringSupport.trim(innerText);
            // Each chunk ending at '}' holds one rule; empty chunks are dropped.
            // "p{color:red}.a{x:y}" gives "p{color:red" and ".a{x:y".
            String[] split = StringSupport.split(innerText, delimitor, StringSplitOptions.RemoveEmptyEntries);
            for (int i = 0; i < Array.getLength(split); i++) {
                String[] temp = StringSupport.split(split[i], '{');
                // A chunk with no '{' ends parsing of the whole block, so later rules are not
                // read.
                if (Array.getLength(temp) < 2) {
                    return;
                }
                // Selector and declarations are both lower-cased; the find*Selector lookups
                // lower-case their keys to match.
                temp[0] = StringSupport.trim(temp[0]).toLowerCase();
                temp[1] = StringSupport.trim(temp[1]).toLowerCase();
                if (!StringSupport.isNullOrEmpty(temp[0])) {

                    CSSStyleItem.CssStyleType styleType = findCSSselectorType(temp[0]);
                    // Selectors of type None are skipped; the remaining rules are still parsed.
                    if (styleType.getEnumValue() == CSSStyleItem.CssStyleType.None.getEnumValue())
                        continue;

                    // Strips the leading '#' or '.' so the stored name matches the raw id or class
                    // attribute. ".note" is stored as "note".
                    temp[0] = styleType.getEnumValue() == CSSStyleItem.CssStyleType.ClassSelector.getEnumValue()
                            || styleType.getEnumValue() == CSSStyleItem.CssStyleType.IdSelector.getEnumValue()
                            ? temp[0].substring(1) : temp[0];

                    if (styleType.getEnumValue() == CSSStyleItem.CssStyleType.GroupingSelector.getEnumValue()) {
                        // Each name in a group is stored as its own element selector. "h1,p" gives
                        // separate items "h1" and "p", each getting the same declarations.
                        String[] groupingSelector = StringSupport.split(temp[0], ',');
                        for (int j = 0; j < Array.getLength(groupingSelector); j++) {
                            CSSStyleItem styleItem = this.getCSSStyle().getCSSStyleItem(groupingSelector[j], CSSStyleItem.CssStyleType.ElementSelector);
                            // An existing item with the same name and type is reused, so repeated
                            // rules merge their declarations into it.
                            if (styleItem == null) {
                                styleItem = new CSSStyleItem();
                                this.getCSSStyle().getStyleCollection().add(styleItem);
                            }
                            styleItem.setStyleName(groupingSelector[j]);
                            styleItem.setStyleType(CSSStyleItem.CssStyleType.ElementSelector);
                            parseCSSTextFormatValue(temp[1], styleItem);
                        }
                    } else {
                        CSSStyleItem styleItem = this.getCSSStyle().getCSSStyleItem(temp[0], styleType);
                        // An existing item with the same name and type is reused, so a repeated
                        // selector adds to or updates its declarations instead of creating a
                        // duplicate.
                        if (styleItem == null) {
                            styleItem = new CSSStyleItem();
                            this.getCSSStyle().getStyleCollection().add(styleItem);
                        }
                        styleItem.setStyleName(temp[0]);
                        styleItem.setStyleType(styleType);
                        parseCSSTextFormatValue(temp[1], styleItem);
                    }
                }
            }
        }
    }

    /**
     * Finds the CSS selector type.
     *
     * @param selectorName the selector name
     */
    private CSSStyleItem.CssStyleType findCSSselectorType(String selectorName) throws Exception {
        // Starting value kept when no branch matches.
        CSSStyleItem.CssStyleType styleType = CSSStyleItem.CssStyleType.valueOf(0);
        String[] selector = StringSupport.split(selectorName, ' ');

        // Id and class prefixes are tested first, so "#a > b" counts as an id selector. The
        // combinator tests that follow run in a fixed order: '>' beats '~', '~' beats '+', '+'
        // beats ',', and ',' beats a space. "h1, p" is therefore grouping, not descendant.
        if (startsWithExt(selectorName, "#")) {
            styleType = CSSStyleItem.CssStyleType.IdSelector;
        } else if (startsWithExt(selectorName, ".")) {
            styleType = CSSStyleItem.CssStyleType.ClassSelector;
        } else if (selectorName.contains(">")) {
            styleType = CSSStyleItem.CssStyleType.ChildSelector;
        } else if (selectorName.contains("~")) {
            styleType = CSSStyleItem.CssStyleType.GeneralSiblingSelector;
        } else if (selectorName.contains("+")) {
            styleType = CSSStyleItem.CssStyleType.AdjacentSiblingSelector;
        } else if (selectorName.contains(",")) {
            styleType = CSSStyleItem.CssStyleType.GroupingSelector;
        } else if (selectorName.contains(" ")) {
            styleType = CSSStyleItem.CssStyleType.DescendantSelector;
        } else if (Array.getLength(selector) == 1) {

            styleType = CSSStyleItem.CssStyleType.ElementSelector;
        }

        return styleType;
    }

    /**
     * Finds the CSS style item.
     *
     * @param node       the XNode
     * @param textFormat the text format object
     */
    private void findCSSstyleItem(XNode node, TextFormat textFormat) throws Exception {
        // The order sets precedence. applyCSSStyle fills only properties that are not yet set, so
        // the first match wins: id, then class, then descendant, then element, then child.
        // Important values are written right after each match, so a later selector's important
        // value replaces an earlier one.
        if (this.getCSSStyle() != null) {
            findIDSelector(textFormat, node);
            findClassSelector(textFormat, node);
            findDescendantSelector(textFormat, node);
            findElementSelector(textFormat, node);
            findChildSelector(textFormat, node);
        }
    }

    private void findIDSelector(TextFormat textFormat, XNode node) throws Exception {
        String attrValue = getAttributeValue(node, "id");
        if (!StringSupport.isNullOrEmpty(attrValue)) {
            // Lower-cased to match the lower-cased names stored by parseCssStyle.
            CSSStyleItem styleItem = this.getCSSStyle().getCSSStyleItem(attrValue.toLowerCase(), CSSStyleItem.CssStyleType.IdSelector);
            if (styleItem != null) {
                this.applyCSSStyle(textFormat, node, styleItem);
                this.applyImportantCSSStyle(textFormat, node, styleItem);
            }
        }
    }

    private void findClassSelector(TextFormat textFormat, XNode node) throws Exception {
        String attrValue = getAttributeValue(node, "class");
        if (!StringSupport.isNullOrEmpty(attrValue)) {
            // The whole class attribute is one lookup key, so class="a b" is searched as the
            // single name "a b". It is lower-cased to match the lower-cased names stored by
            // parseCssStyle.
            CSSStyleItem styleItem = this.getCSSStyle().getCSSStyleItem(attrValue.toLowerCase(), CSSStyleItem.CssStyleType.ClassSelector);
            if (styleItem != null) {
                this.applyCSSStyle(textFormat, node, styleItem);
                this.applyImportantCSSStyle(textFormat, node, styleItem);
            }
        }
    }

    private void findDescendantSelector(TextFormat textFormat, XNode node) throws Exception {
        for (int i = 0; i < this.getCSSStyle().getStyleCollection().getCount(); i++) {
            XNode tempNode = node;
            CSSStyleItem cssItem = this.getCSSStyle().getStyleCollection().get(i);
            if (cssItem.getStyleType().getEnumValue() == CSSStyleItem.CssStyleType.DescendantSelector.getEnumValue()) {
                String[] temp = StringSupport.split(cssItem.getStyleName(), ' ');
                // Matches the selector parts from the last one against the node and its parents.
                for (int j = 0; j < Array.getLength(temp); j++) {
                    // Parts are compared from the last one upward. For "div p", "p" must equal
                    // this node's name and "div" its parent's name, ignoring case. The first
                    // mismatch stops this item.
                    if (StringSupport.equals(temp[Array.getLength(temp) - j - 1], tempNode.getName(), StringComparison.OrdinalIgnoreCase) == false)
                        break;
                    // At the root the walk does not move, so any remaining parts are compared
                    // against the root node again.
                    if (tempNode.getParentNode() != null)
                        tempNode = tempNode.getParentNode();
                    // The style is applied only after every part has matched.
                    if ((Array.getLength(temp) - 1) == j) {
                        this.applyCSSStyle(textFormat, node, cssItem);
                        this.applyImportantCSSStyle(textFormat, node, cssItem);
                    }
                }
            }
        }
    }

    private void findElementSelector(TextFormat textFormat, XNode node) throws Exception {
        // Element names are lower-cased to match the stored selector names.
        CSSStyleItem styleItem = this.getCSSStyle().getCSSStyleItem(node.getName().toLowerCase(), CSSStyleItem.CssStyleType.ElementSelector);
        if (styleItem != null) {
            this.applyCSSStyle(textFormat, node, styleItem);
            this.applyImportantCSSStyle(textFormat, node, styleItem);
        }
    }

    private void findChildSelector(TextFormat textFormat, XNode node) throws Exception {
        if (node.getParentNode() != null) {
            // The lookup key is the parent and child names joined with no separator, lower-cased.
            // A "div" parent and "p" child look up "divp".
            CSSStyleItem styleItem = this.getCSSStyle().getCSSStyleItem(StringSupport.concat(node.getParentNode().getName().toLowerCase(), node.getName().toLowerCase()), CSSStyleItem.CssStyleType.ChildSelector);
            if (styleItem != null) {
                this.applyCSSStyle(textFormat, node, styleItem);
                this.applyImportantCSSStyle(textFormat, node, styleItem);
            }
        }
    }

    /**
     * Apply CSS Style
     *
     * @param textFormat the text format object
     * @param node       the xnode object
     * @param styleItem  the CSS style item
     */
    private void applyCSSStyle(TextFormat textFormat, XNode node, CSSStyleItem styleItem) throws Exception {


        // Normal declarations never overwrite a property that already has a value. Each hasValue
        // index guards the setter in its own case and must stay in step with TextFormat's keys.
        Iterator iterator = styleItem.getPropertiesHash().iterator();
        while (iterator.hasNext()) {
            Map.Entry<CSSStyleItem.TextFormatKey, Object> pair = (Map.Entry<CSSStyleItem.TextFormatKey, Object>) iterator.next();

            // Cases are matched on the key's name. Padding, border and line-height keys fall to
            // default here and take effect only as important declarations.
            switch (pair.getKey().toString()) {
                case "FontSize":

                    if (!textFormat.hasValue(0))
                        textFormat.setFontSize(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "FontFamily":

                    if (!textFormat.hasValue(1))
                        textFormat.setFontFamily(ConvertSupport.toString(pair.getValue()));
                    break;
                case "FontWeight":

                    if (!textFormat.hasValue(2))
                        textFormat.setBold(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "Display":

                    if (!textFormat.hasValue(23))
                        textFormat.setHidden(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "WhiteSpace":

                    if (!textFormat.hasValue(21))
                        textFormat.setIsPreserveWhiteSpace(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "AllCaps":

                    if (!textFormat.hasValue(20))
                        textFormat.setAllCaps(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "LetterSpacing":

                    if (!textFormat.hasValue(19))
                        textFormat.setCharacterSpacing(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "Italic":

                    if (!textFormat.hasValue(4))
                        textFormat.setItalic(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "Strike":

                    if (!textFormat.hasValue(5))
                        textFormat.setStrike(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "Underline":

                    if (!textFormat.hasValue(3))
                        textFormat.setUnderline(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "TextAlign":

                    // The stored value must be something HorizontalAlignment.valueOf accepts.
                    if (!textFormat.hasValue(10))
                        textFormat.setTextAlign(HorizontalAlignment.valueOf(pair.getValue()));
                    break;
                case "FontColor":

                    // The value is cast to ColorSupport, so colour entries must hold ColorSupport
                    // instances.
                    if (!textFormat.hasValue(6))
                        textFormat.setFontColor(((ColorSupport) pair.getValue()).clone());
                    break;
                case "BackColor":

                    if (!textFormat.hasValue(7))
                        textFormat.setBackColor(((ColorSupport) pair.getValue()).clone());
                    break;
                case "TextIndent":

                    if (!textFormat.hasValue(15))
                        textFormat.setTextIndent(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "LeftMargin":

                    if (!textFormat.hasValue(12))
                        textFormat.setLeftMargin(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "RightMargin":

                    if (!textFormat.hasValue(14))
                        textFormat.setRightMargin(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "TopMargin":

                    if (!textFormat.hasValue(11))
                        textFormat.setTopMargin(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "BottomMargin":

                    if (!textFormat.hasValue(13))
                        textFormat.setBottomMargin(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "PageBreakBefore":

                    if (!textFormat.hasValue(17))
                        textFormat.setPageBreakBefore(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "PageBreakAfter":

                    if (!textFormat.hasValue(18))
                        textFormat.setPageBreakAfter(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Apply important CSS style
     *
     * @param textFormat the text format object
     * @param node       the xnode object
     * @param styleItem  the CSS style item
     */
    private void applyImportantCSSStyle(TextFormat textFormat, XNode node, CSSStyleItem styleItem) throws Exception {
        // Important declarations are written without checking hasValue, so they replace values set
        // by earlier matches or by other selectors.
        Iterator iterator = styleItem.getImportantPropertiesHash().iterator();
        while (iterator.hasNext()) {
            Map.Entry<CSSStyleItem.TextFormatImportantKey, Object> pair = (Map.Entry<CSSStyleItem.TextFormatImportantKey, Object>) iterator.next();


            switch (pair.getKey().toString()) {
                case "FontSize":

                    textFormat.setFontSize(ConvertSupport.toSingle(pair.getValue()));
                    break;

                case "FontFamily":

                    textFormat.setFontFamily(ConvertSupport.toString(pair.getValue()));
                    break;
                case "FontWeight":

                    textFormat.setBold(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "Display":

                    textFormat.setHidden(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "WhiteSpace":

                    textFormat.setIsPreserveWhiteSpace(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "AllCaps":

                    // Unlike the other important properties, AllCaps is still skipped once a value
                    // is present.
                    if (!textFormat.hasValue(20))
                        textFormat.setAllCaps(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "LetterSpacing":

                    textFormat.setCharacterSpacing(ConvertSupport.toSingle(pair.getValue()));
                    break;
                case "Italic":

                    textFormat.setItalic(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "Strike":

                    textFormat.setStrike(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "Underline":

                    textFormat.setUnderline(ConvertSupport.toBoolean(pair.getValue()));
                    break;
                case "TextAlign":

                    textFormat.setTextAlign(HorizontalAlignment.valueOf(pair.getValue()));
                    break;
                case "FontColor":
                    {
                        textFormat.setFontColor(((ColorSupport) pair.getValue()).clone());
                        break;
                    }
                case "BackColor":
                    {
                        textFormat.setBackColor(((ColorSupport) pair.getValue()).clone());
                        break;
                    }
                case "TextIndent":
                    {
                        textFormat.setTextIndent(ConvertSupport.toSingle(pair.getValue()));
                        break;
                    }
                case "LeftMargin":
                    {
                        textFormat.setLeftMargin(ConvertSupport.toSingle(pair.getValue()));
                        break;
                    }
                case "RightMargin":
                    {
                        textFormat.setRightMargin(ConvertSupport.toSingle(pair.getValue()));
                        break;
                    }
                case "TopMargin":
                    {
                        textFormat.setTopMargin(ConvertSupport.toSingle(pair.getValue()));
                        break;
                    }
                case "BottomMargin":
                    {
                        textFormat.setBottomMargin(ConvertSupport.toSingle(pair.getValue()));
                        break;
                    }
                case "PaddingLeft":
                    {
                        // Padding maps to the spacing fields of Borders.
                        textFormat.Borders.LeftSpace = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "PaddingRight":
                    {
                        textFormat.Borders.RightSpace = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "PaddingTop":
                    {
                        textFormat.Borders.TopSpace = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "PaddingBottom":
                    {
                        textFormat.Borders.BottomSpace = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "PageBreakBefore":
                    {
                        textFormat.setPageBreakBefore(ConvertSupport.toBoolean(pair.getValue()));
                        break;
                    }
                case "PageBreakAfter":
                    {
                        textFormat.setPageBreakAfter(ConvertSupport.toBoolean(pair.getValue()));
                        break;
                    }
                case "BorderBottomColor":
                    {
                        // The value is cast to ColorSupport, so border colour entries must hold
                        // ColorSupport instances.
                        textFormat.Borders.BottomColor = ((ColorSupport) pair.getValue()).clone();
                        break;
                    }
                case "BorderBottomWidth":
                    {
                        textFormat.Borders.BottomWidth = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "BorderBottomStyle":
                    {
                        // The stored value must be something BorderStyle.valueOf accepts.
                        textFormat.Borders.BottomStyle = BorderStyle.valueOf(pair.getValue());
                        break;
                    }
                case "BorderTopColor":
                    {
                        textFormat.Borders.TopColor = ((ColorSupport) pair.getValue()).clone();
                        break;
                    }
                case "BorderTopWidth":
                    {
                        textFormat.Borders.TopWidth = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "BorderTopStyle":
                    {
                        textFormat.Borders.TopStyle = BorderStyle.valueOf(pair.getValue());
                        break;
                    }
                case "BorderLeftColor":
                    {
                        textFormat.Borders.LeftColor = ((ColorSupport) pair.getValue()).clone();
                        break;
                    }
                case "BorderLeftWidth":
                    {
                        textFormat.Borders.LeftWidth = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "BorderLeftStyle":
                    {
                        textFormat.Borders.LeftStyle = BorderStyle.valueOf(pair.getValue());
                        break;
                    }
                case "BorderRightColor":
                    {
                        textFormat.Borders.RightColor = ((ColorSupport) pair.getValue()).clone();
                        break;
                    }
                case "BorderRightWidth":
                    {
                        textFormat.Borders.RightWidth = ConvertSupport.toSingle(pair.getValue());
                        break;
                    }
                case "BorderRightStyle":
                    {
                        textFormat.Borders.RightStyle = BorderStyle.valueOf(pair.getValue());
                        break;
                    }
                case "LineHeight":
                    {
                        textFormat.setLineHeight(ConvertSupport.toSingle(pair.getValue()));
                        break;
                    }
                default:
                    break;
            }


        }
    }
    
	/**
	 * Maps the declarations of a CSS text-format rule onto the given CSS style item.
	 * Values marked "!important" go to the important keys.
	 */
	private void parseCSSTextFormatValue(String textFormat, CSSStyleItem CSSItem) throws Exception
	{
		// Single space used as the separator for the shorthand splits below, via charAltsToRegex.
		char[] space = {' '};
		// The text is split on both ':' and ';' into one flat array. Property names sit at even
		// indices and each value at the index after it. For example, "color:red;font-size:10pt"
		// gives "color", "red", "font-size", "10pt", which is read as two name/value pairs.
		String[] attributes = StringSupport.split(textFormat, new char[]{':',';'});
		// Holds the border values parsed from the border-bottom and border-top shorthands
		TextFormat format = new TextFormat();
		int len = Array.getLength(attributes);
		// Stepping by two and stopping before len - 1 keeps attributes[i + 1] in range. A trailing
		// name with no value after it is dropped. With five elements, i takes 0 and 2, and index 4
		// is never read.
		for (int i = 0; i < len - 1; i += 2)
		{            
			// Lowercasing the name makes property matching case-insensitive.
			String property = StringSupport.trim(attributes[i]).toLowerCase();
			// The value is lowercased too. Every stored string, font name and colour text
			// therefore reaches its consumer in lower case, and keyword tests such as "auto" match
			// any casing.
			String value = StringSupport.trim(attributes[i + 1]).toLowerCase();
			// An empty value skips the declaration entirely, so it never clears a setting stored
			// earlier.
			if(!StringSupport.isNullOrEmpty(value))
			{
				// A switch on a null String throws NullPointerException. The placeholder matches
				// no case, so a null name falls through to default and is ignored.
				switch (property == null? "string_null_value" : property)
				{                                    
					case "color" :
						// The "!important" pattern used throughout works like this. The text
						// before '!' is kept and trimmed, so "red !important" becomes "red".
						// Marked values go to TextFormatImportantKey and unmarked ones to
						// TextFormatKey.
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// initial and inherit store nothing, leaving whatever the item already
							// holds for this key.
							if(!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.FontColor, this.getColor(value).clone());
						}
						else
						{
							if(!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
								CSSItem.set(CSSStyleItem.TextFormatKey.FontColor, this.getColor(value).clone());
						}
						break;
					case "font-family" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// font-family has no initial/inherit filter, so those words reach
							// getFontName like any other name.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.FontFamily, ConvertSupport.toString(this.getFontName(value)));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.FontFamily, ConvertSupport.toString(this.getFontName(value)));
						break;
					case "font-size" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if(!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.FontSize, (float)this.convertSize(value, 12));
						}
						else
						{
							if(!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
								CSSItem.set(CSSStyleItem.TextFormatKey.FontSize, (float)this.convertSize(value, 12));
						}
						break;
					case "font-weight" :
						OutSupport<Integer> weight_out = new OutSupport<Integer>(Integer.class);
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// Every weight except normal and lighter counts as bold, as do numeric
							// weights from 550 to 1000. So "bold", "bolder" and "700" store true,
							// while "400" and "100" store false.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.FontWeight, !ObjectSupport.equals(value, "normal") && !ObjectSupport.equals(value, "lighter") && (!Int32Support.tryParse(value, weight_out) || weight_out.getValue() >= 550 && weight_out.getValue() <= 1000));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.FontWeight, !ObjectSupport.equals(value, "normal") && !ObjectSupport.equals(value, "lighter") && (!Int32Support.tryParse(value, weight_out) || weight_out.getValue() >= 550 && weight_out.getValue() <= 1000));
						break;
					case "text-align" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// The alignment from getHorizontalAlignment is turned into its numeric
							// enum value and back through HorizontalAlignment.valueOf before it is
							// stored.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.TextAlign, HorizontalAlignment.valueOf(this.getHorizontalAlignment(value).getEnumValue()));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.TextAlign, HorizontalAlignment.valueOf(this.getHorizontalAlignment(value).getEnumValue()));
						break;
					case "text-decoration" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// Only a single keyword matches. A combined value such as "underline
							// line-through" sets neither flag. "none" is the only value that
							// clears both Strike and Underline.
							switch (value == null? "string_null_value" : value)
							{
								case "underline" :
									CSSItem.set(CSSStyleItem.TextFormatImportantKey.Underline, true);
									break;
								case "line-through" :
									CSSItem.set(CSSStyleItem.TextFormatImportantKey.Strike, true);
									break;
								case "none" :
									CSSItem.set(CSSStyleItem.TextFormatImportantKey.Strike, false);
									CSSItem.set(CSSStyleItem.TextFormatImportantKey.Underline, false);
									break;
							}
						}
						else
						{
							// Same single-keyword matching as the important branch.
							switch (value == null? "string_null_value" : value)
							{
								case "underline" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Underline, true);
									break;
								case "line-through" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Strike, true);
									break;
								case "none" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Strike, false);
									CSSItem.set(CSSStyleItem.TextFormatKey.Underline, false);
									break;
							}
						}
						break;
					case "font-style" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// "normal" matches no case and leaves Italic as it was. "strike" sets
							// Strike rather than Italic.
							switch (value == null? "string_null_value" : value)
							{
								case "italic" :
								case "oblique" :
									CSSItem.set(CSSStyleItem.TextFormatImportantKey.Italic, true);
									break;
								case "strike" :
									CSSItem.set(CSSStyleItem.TextFormatImportantKey.Strike, true);
									break;
							}
						}
						else
						{
							switch (value == null? "string_null_value" : value)
							{
								case "italic" :
								case "oblique" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Italic, true);
									break;
								case "strike" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Strike, true);
									break;
							}
						}
						break;
					case "margin" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// The value is split on single spaces with limit -1, so empty fields
							// between repeated spaces are kept and counted. The count selects the
							// CSS box mapping. One value applies to all sides. Two values give
							// top/bottom and then left/right. Three give top, left/right, then
							// bottom. Four run clockwise: top, right, bottom, left. Counts above
							// four set nothing. Each field is checked on its own, so "auto 10px"
							// sets only left and right.
							String[] margin = value.split(StringSupport.charAltsToRegex(space), -1);
							switch (Array.getLength(margin))
							{
								case 1 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									break;
								case 2 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									if (!ObjectSupport.equals(margin[1], "auto") && !ObjectSupport.equals(margin[1], "initial") && !ObjectSupport.equals(margin[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
									}
									break;
								case 3 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									if (!ObjectSupport.equals(margin[1], "auto") && !ObjectSupport.equals(margin[1], "initial") && !ObjectSupport.equals(margin[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
									}
									if (!ObjectSupport.equals(margin[2], "auto") && !ObjectSupport.equals(margin[2], "initial") && !ObjectSupport.equals(margin[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[2])));
									}
									break;
								case 4 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									if (!ObjectSupport.equals(margin[1], "auto") && !ObjectSupport.equals(margin[1], "initial") && !ObjectSupport.equals(margin[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
									}
									if (!ObjectSupport.equals(margin[2], "auto") && !ObjectSupport.equals(margin[2], "initial") && !ObjectSupport.equals(margin[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[2])));
									}
									if (!ObjectSupport.equals(margin[3], "auto") && !ObjectSupport.equals(margin[3], "initial") && !ObjectSupport.equals(margin[3], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[3])));
									}
									break;
							}
						}
						else
						{
							// Same count-to-side mapping as the important branch above. For
							// example, "10px 20px" stores extractValue("10px") for top and bottom,
							// and extractValue("20px") for left and right.
							String[] margin = value.split(StringSupport.charAltsToRegex(space), -1);
							switch (Array.getLength(margin))
							{
								case 1 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									break;
								case 2 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									if (!ObjectSupport.equals(margin[1], "auto") && !ObjectSupport.equals(margin[1], "initial") && !ObjectSupport.equals(margin[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
										CSSItem.set(CSSStyleItem.TextFormatKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
									}
									break;
								case 3 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									if (!ObjectSupport.equals(margin[1], "auto") && !ObjectSupport.equals(margin[1], "initial") && !ObjectSupport.equals(margin[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
										CSSItem.set(CSSStyleItem.TextFormatKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
									}
									if (!ObjectSupport.equals(margin[2], "auto") && !ObjectSupport.equals(margin[2], "initial") && !ObjectSupport.equals(margin[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[2])));
									}
									break;
								case 4 :
									if (!ObjectSupport.equals(margin[0], "auto") && !ObjectSupport.equals(margin[0], "initial") && !ObjectSupport.equals(margin[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.TopMargin, ConvertSupport.toSingle(this.extractValue(margin[0])));
									}
									if (!ObjectSupport.equals(margin[1], "auto") && !ObjectSupport.equals(margin[1], "initial") && !ObjectSupport.equals(margin[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.RightMargin, ConvertSupport.toSingle(this.extractValue(margin[1])));
									}
									if (!ObjectSupport.equals(margin[2], "auto") && !ObjectSupport.equals(margin[2], "initial") && !ObjectSupport.equals(margin[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.BottomMargin, ConvertSupport.toSingle(this.extractValue(margin[2])));
									}
									if (!ObjectSupport.equals(margin[3], "auto") && !ObjectSupport.equals(margin[3], "initial") && !ObjectSupport.equals(margin[3], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(margin[3])));
									}
									break;
							}
						}
						break;
					case "margin-top" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// margin-top and margin-bottom store -1 for auto, initial and inherit
							// instead of leaving the key unset. margin-left and margin-right set
							// nothing for those values.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.TopMargin, !ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") ? ConvertSupport.toSingle(this.extractValue(value)) : -1);
						}
						else
						{
							CSSItem.set(CSSStyleItem.TextFormatKey.TopMargin, !ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") ? ConvertSupport.toSingle(this.extractValue(value)) : -1);
						}
						break;
					case "margin-right" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.RightMargin, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.RightMargin, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "margin-bottom" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BottomMargin, !ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") ? ConvertSupport.toSingle(this.extractValue(value)) : -1);
						}
						else
						{
							// -1 is stored for auto, initial and inherit, matching margin-top.
							CSSItem.set(CSSStyleItem.TextFormatKey.BottomMargin, !ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") ? ConvertSupport.toSingle(this.extractValue(value)) : -1);
						}
						break;
					case "margin-left" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.LeftMargin, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "text-indent" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// text-indent is ignored when the style item is named "ul" or "ol",
							// whether or not it is important.
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(CSSItem.getStyleName(), "ul") && !ObjectSupport.equals(CSSItem.getStyleName(), "ol"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.TextIndent, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(CSSItem.getStyleName(), "ul") && !ObjectSupport.equals(CSSItem.getStyleName(), "ol"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.TextIndent, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "word-spacing" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.WordSpacing, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.WordSpacing, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "letter-spacing" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "normal") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.LetterSpacing, ConvertSupport.toSingle(this.extractValue(value)));
							}
							else
							{
								// initial, inherit and normal store Boolean false under the same
								// key that otherwise holds a float. Anything reading LetterSpacing
								// must therefore accept either type.
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.LetterSpacing, false);
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "normal") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.LetterSpacing, ConvertSupport.toSingle(this.extractValue(value)));
							}
							else
							{
								// Same mixed float/Boolean storage as the important branch.
								CSSItem.set(CSSStyleItem.TextFormatKey.LetterSpacing, false);
							}
						}
						break;
					case "line-height" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (ObjectSupport.equals(value, "normal"))
							{
								// "normal" stores a fixed 12 rather than a value derived from the
								// font size. initial and inherit store nothing.
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.LineHeight, (float)12);
							}
							else if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.LineHeight, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (ObjectSupport.equals(value, "normal"))
							{
								// Same fixed value for "normal" as the important branch.
								CSSItem.set(CSSStyleItem.TextFormatKey.LineHeight, (float)12);
							}
							else if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.LineHeight, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "width" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.Width, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
						{
							CSSItem.set(CSSStyleItem.TextFormatKey.Width, ConvertSupport.toSingle(this.extractValue(value)));
						}
						break;
					case "display" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// Display becomes true only when the value is "none". Any other
							// display kind, such as "block", stores false.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.Display, ObjectSupport.equals(value, "none") );
						}
						else
						{
							// Gives the same truth value as the important branch: true only for
							// "none".
							CSSItem.set(CSSStyleItem.TextFormatKey.Display, ObjectSupport.equals(value, "none") ? ConvertSupport.toBoolean(true) : ConvertSupport.toBoolean(false));
						}
						break;
					case "background" :
						// Only the five-part shorthand is mapped, in fixed order: colour, image,
						// repeat, attachment, position. Any other count sets nothing. This case
						// has no "!important" handling, so such a suffix stays in the last part.
						String[] spilt = value.split(StringSupport.charAltsToRegex(space), -1);
						switch (Array.getLength(spilt))
						{
							case 5 :
								CSSItem.set(CSSStyleItem.TextFormatKey.BackColor, this.getColor(spilt[0]).clone());
								CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundImage, spilt[1]);
								CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundRepeat, spilt[2]);
								CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundAttachment, spilt[3]);
								CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundPosition, spilt[4]);
								break;
						}
						break;
					case "background-color" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// The "transparent" test comes after the getColor store, so for
							// "transparent" ColorSupport.Empty replaces the colour just set. This
							// happens for every style name, including table, th and td, which
							// otherwise get no background colour from here.
							if (!ObjectSupport.equals(CSSItem.getStyleName(), "table") && !ObjectSupport.equals(CSSItem.getStyleName(), "th") && !ObjectSupport.equals(CSSItem.getStyleName(), "td"))
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BackColor, this.getColor(value).clone());
							if (ObjectSupport.equals(value, "transparent"))
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BackColor, ColorSupport.Empty.clone());
						}
						else
						{
							if (!ObjectSupport.equals(CSSItem.getStyleName(), "table") && !ObjectSupport.equals(CSSItem.getStyleName(), "th") && !ObjectSupport.equals(CSSItem.getStyleName(), "td"))
								CSSItem.set(CSSStyleItem.TextFormatKey.BackColor, this.getColor(value).clone());
							if (ObjectSupport.equals(value, "transparent"))
								CSSItem.set(CSSStyleItem.TextFormatKey.BackColor, ColorSupport.Empty.clone());
						}
						break;
					case "text-transform" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// With "!important" only AllCaps is written: true for "uppercase" and
							// false for every other value. Capitalize and Lowercase are left
							// untouched.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.AllCaps, ObjectSupport.equals(value, "uppercase"));
						}
						else
						{
							// none and initial clear all three flags. uppercase, capitalize and
							// lowercase each set only their own flag without clearing the others,
							// so "uppercase" followed later by "capitalize" leaves both true.
							switch (value == null? "string_null_value" : value)
							{
								case "uppercase" :
									CSSItem.set(CSSStyleItem.TextFormatKey.AllCaps, true);
									break;
								case "none" :
								case  "initial" :
									CSSItem.set(CSSStyleItem.TextFormatKey.AllCaps, false);
									CSSItem.set(CSSStyleItem.TextFormatKey.Capitalize, false);
									CSSItem.set(CSSStyleItem.TextFormatKey.Lowercase, false);
									break;
								case "capitalize" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Capitalize, true);
									break;
								case "lowercase" :
									CSSItem.set(CSSStyleItem.TextFormatKey.Lowercase, true);
									break;
							}
						}
						break;
					case "padding" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// Padding uses the same count-to-side mapping as margin. For example,
							// "1px 2px 3px 4px" sets top from 1px, right from 2px, bottom from 3px
							// and left from 4px. auto, initial and inherit are skipped one field
							// at a time.
							String[] padding = value.split(StringSupport.charAltsToRegex(space), -1);
							switch (Array.getLength(padding))
							{
								case 1 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									break;
								case 2 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									if (!ObjectSupport.equals(padding[1], "auto") && !ObjectSupport.equals(padding[1], "initial") && !ObjectSupport.equals(padding[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[1])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[1])));
									}
									break;
								case 3 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									if (!ObjectSupport.equals(padding[1], "auto") && !ObjectSupport.equals(padding[1], "initial") && !ObjectSupport.equals(padding[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[1])));
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[1])));
									}
									if (!ObjectSupport.equals(padding[2], "auto") && !ObjectSupport.equals(padding[2], "initial") && !ObjectSupport.equals(padding[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[2])));
									}
									break;
								case 4 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									if (!ObjectSupport.equals(padding[1], "auto") && !ObjectSupport.equals(padding[1], "initial") && !ObjectSupport.equals(padding[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[1])));
									}
									if (!ObjectSupport.equals(padding[2], "auto") && !ObjectSupport.equals(padding[2], "initial") && !ObjectSupport.equals(padding[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[2])));
									}
									if (!ObjectSupport.equals(padding[3], "auto") && !ObjectSupport.equals(padding[3], "initial") && !ObjectSupport.equals(padding[3], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[3])));
									}
									break;
							}
						}
						else
						{
							// Same padding mapping for declarations without "!important". The case
							// for one value writes all four sides from padding[0].
							String[] padding = value.split(StringSupport.charAltsToRegex(space), -1);
							switch (Array.getLength(padding))
							{
								case 1 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									break;
								case 2 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									if (!ObjectSupport.equals(padding[1], "auto") && !ObjectSupport.equals(padding[1], "initial") && !ObjectSupport.equals(padding[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[1])));
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[1])));
									}
									break;
								case 3 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									if (!ObjectSupport.equals(padding[1], "auto") && !ObjectSupport.equals(padding[1], "initial") && !ObjectSupport.equals(padding[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[1])));
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[1])));
									}
									if (!ObjectSupport.equals(padding[2], "auto") && !ObjectSupport.equals(padding[2], "initial") && !ObjectSupport.equals(padding[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[2])));
									}
									break;
								case 4 :
									if (!ObjectSupport.equals(padding[0], "auto") && !ObjectSupport.equals(padding[0], "initial") && !ObjectSupport.equals(padding[0], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(padding[0])));
									}
									if (!ObjectSupport.equals(padding[1], "auto") && !ObjectSupport.equals(padding[1], "initial") && !ObjectSupport.equals(padding[1], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(padding[1])));
									}
									if (!ObjectSupport.equals(padding[2], "auto") && !ObjectSupport.equals(padding[2], "initial") && !ObjectSupport.equals(padding[2], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(padding[2])));
									}
									if (!ObjectSupport.equals(padding[3], "auto") && !ObjectSupport.equals(padding[3], "initial") && !ObjectSupport.equals(padding[3], "inherit"))
									{
										CSSItem.set(CSSStyleItem.TextFormatKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(padding[3])));
									}
									break;
							}
						}
						break;
					case "padding-left" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.PaddingLeft, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "padding-top" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.PaddingTop, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "padding-right" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.PaddingRight, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "padding-bottom" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.PaddingBottom, ConvertSupport.toSingle(this.extractValue(value)));
							}
						}
						break;
					case "border-bottom" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							value.split(StringSupport.charAltsToRegex(space), -1);
							// The refs start from the values already held in format.Borders, and
							// parseParagraphBorder's results are read back from them after the
							// call. Because format is local to this method, only declarations
							// within the same text share these border values. A second
							// border-bottom in one text starts from what the first one left.
							RefSupport<ColorSupport> borderColor = new RefSupport<ColorSupport>(format.Borders.BottomColor);
							RefSupport<Float> borderWidth = new RefSupport<Float>(format.Borders.BottomWidth);
							RefSupport<BorderStyle> style = new RefSupport<BorderStyle>(format.Borders.BottomStyle);
							this.parseParagraphBorder(value, borderColor, borderWidth, style);
							format.Borders.BottomColor = borderColor.getValue();
							format.Borders.BottomWidth = borderWidth.getValue();
							format.Borders.BottomStyle = style.getValue();
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomWidth, format.Borders.BottomWidth);
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomStyle, format.Borders.BottomStyle);
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomColor, format.Borders.BottomColor.clone());
						}
						else
						{
							value.split(StringSupport.charAltsToRegex(space), -1);
							RefSupport<ColorSupport> borderColor = new RefSupport<ColorSupport>(format.Borders.BottomColor);
							RefSupport<Float> borderWidth = new RefSupport<Float>(format.Borders.BottomWidth);
							RefSupport<BorderStyle> style = new RefSupport<BorderStyle>(format.Borders.BottomStyle);
							this.parseParagraphBorder(value, borderColor, borderWidth, style);
							format.Borders.BottomColor = borderColor.getValue();
							format.Borders.BottomWidth = borderWidth.getValue();
							format.Borders.BottomStyle = style.getValue();
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomWidth, format.Borders.BottomWidth);
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomStyle, format.Borders.BottomStyle);
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomColor, format.Borders.BottomColor.clone());
						}
						break;
					case "border-top" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							value.split(StringSupport.charAltsToRegex(space), -1);
							RefSupport<ColorSupport> borderColor = new RefSupport<ColorSupport>(format.Borders.TopColor);
							RefSupport<Float> borderWidth = new RefSupport<Float>(format.Borders.TopWidth);
							RefSupport<BorderStyle> style = new RefSupport<BorderStyle>(format.Borders.TopStyle);
							this.parseParagraphBorder(value, borderColor, borderWidth, style);
							format.Borders.TopColor = borderColor.getValue();
							format.Borders.TopWidth = borderWidth.getValue();
							format.Borders.TopStyle = style.getValue();
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopWidth, format.Borders.TopWidth);
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopStyle, format.Borders.TopStyle);
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopColor, format.Borders.TopColor.clone());
						}
						else
						{
							value.split(StringSupport.charAltsToRegex(space), -1);
							RefSupport<ColorSupport> borderColor = new RefSupport<ColorSupport>(format.Borders.TopColor);
							RefSupport<Float> borderWidth = new RefSupport<Float>(format.Borders.TopWidth);
							RefSupport<BorderStyle> style = new RefSupport<BorderStyle>(format.Borders.TopStyle);
							this.parseParagraphBorder(value, borderColor, borderWidth, style);
							format.Borders.TopColor = borderColor.getValue();
							format.Borders.TopWidth = borderWidth.getValue();
							format.Borders.TopStyle = style.getValue();
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopWidth, format.Borders.TopWidth);
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopStyle, format.Borders.TopStyle);
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopColor, format.Borders.TopColor.clone());
						}
						break;
					case "border-left" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							String[] borderLeft = value.split(StringSupport.charAltsToRegex(space), -1);
							// Only the exact three-part form "width style color" is read, e.g.
							// "1px solid red". The width goes through calculateBorderWidth, while
							// style and colour are stored as raw text, unconverted. A two-part
							// value such as "1px solid" sets nothing.
							if (Array.getLength(borderLeft) == 3)
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftWidth, this.calculateBorderWidth(borderLeft[0]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftStyle, borderLeft[1]);
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftColor, borderLeft[2]);
							}
						}
						else
						{
							// Same three-part rule without "!important". Any other part count
							// leaves all three keys unset.
							String[] borderLeft = value.split(StringSupport.charAltsToRegex(space), -1);
							if (Array.getLength(borderLeft) == 3)
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftWidth, this.calculateBorderWidth(borderLeft[0]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftStyle, borderLeft[1]);
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftColor, borderLeft[2]);
							}
						}
						break;
					case "border-right" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// border-right follows the border-left rule: three parts, in order
							// width, style, colour.
							String[] borderRight = value.split(StringSupport.charAltsToRegex(space), -1);
							if (Array.getLength(borderRight) == 3)
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightWidth, this.calculateBorderWidth(borderRight[0]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightStyle, borderRight[1]);
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightColor, borderRight[2]);
							}
						}
						else
						{
							String[] borderRight = value.split(StringSupport.charAltsToRegex(space), -1);
							if (Array.getLength(borderRight) == 3)
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightWidth, this.calculateBorderWidth(borderRight[0]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightStyle, borderRight[1]);
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightColor, borderRight[2]);
							}
						}
						break;
					case "border" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// The border shorthand is stored as unparsed text. Only border-top and
							// border-bottom are broken into width, style and colour here.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.Border, value);
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.Border, value);
						break;
					case "border-width" :
					case "outline-width" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// border-width and outline-width share one key. The whole value goes
							// through calculateBorderWidth without being split per side.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderWidth, ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderWidth, ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						break;
					case "border-top-width" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopWidth, ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopWidth, ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						break;
					case "border-bottom-width" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomWidth, ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomWidth, ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						break;
					case "border-left-width" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftWidth, ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftWidth, ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						break;
					case "border-right-width" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightWidth, ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightWidth, ConvertSupport.toSingle(this.calculateBorderWidth(value)));
						break;
					case "border-color" :
					case "outline-color" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// initial, inherit and transparent set no border colours at all. One
							// to four colours map to sides in CSS box order, the same as margin.
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								String[] borderColor = value.split(StringSupport.charAltsToRegex(space), -1);
								switch (Array.getLength(borderColor))
								{
									case 1 :
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightColor, this.getColor(borderColor[0]).clone());
										break;
									case 2 :
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightColor, this.getColor(borderColor[1]).clone());
										break;
									case 3 :
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomColor, this.getColor(borderColor[2]).clone());
										break;
									case 4 :
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomColor, this.getColor(borderColor[2]).clone());
										CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftColor, this.getColor(borderColor[3]).clone());
										break;
								}
							}
						}
						else
						{
							// Same colour-to-side mapping and keyword skipping as the important
							// branch.
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								String[] borderColor = value.split(StringSupport.charAltsToRegex(space), -1);
								switch (Array.getLength(borderColor))
								{
									case 1 :
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightColor, this.getColor(borderColor[0]).clone());
										break;
									case 2 :
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightColor, this.getColor(borderColor[1]).clone());
										break;
									case 3 :
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomColor, this.getColor(borderColor[2]).clone());
										break;
									case 4 :
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopColor, this.getColor(borderColor[0]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightColor, this.getColor(borderColor[1]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomColor, this.getColor(borderColor[2]).clone());
										CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftColor, this.getColor(borderColor[3]).clone());
										break;
								}
							}
						}
						break;
					case "border-left-color" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftColor, this.getColor(value).clone());
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftColor, this.getColor(value).clone());
							}
						}
						break;
					case "border-right-color" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightColor, this.getColor(value).clone());
							}
						}
						else
						{
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightColor, this.getColor(value).clone());
							}
						}
						break;
					case "border-top-color" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopColor, this.getColor(value).clone());
							}
						}
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
						{
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopColor, this.getColor(value).clone());
						}
						break;
					case "border-bottom-color" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomColor, this.getColor(value).clone());
							}
						}
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "transparent"))
						{
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomColor, this.getColor(value).clone());
						}
						break;
					case "border-style" :
					case "outline-style" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// Unlike margin and padding, border-style drops empty entries, so
							// repeated spaces do not change the part count. A single part is
							// stored on the shorthand BorderStyle key, using the whole trimmed
							// value rather than per-side keys.
							String[] brdrStyle = StringSupport.split(value, new char[]{' '}, StringSplitOptions.RemoveEmptyEntries);
							if (Array.getLength(brdrStyle) == 1)
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderStyle, this.toBorderType(value));
							}
							else if (Array.getLength(brdrStyle) == 2)
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightStyle, this.toBorderType(brdrStyle[1]));
							}
							else if (Array.getLength(brdrStyle) == 3)
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomStyle, this.toBorderType(brdrStyle[2]));
							}
							else if (Array.getLength(brdrStyle) == 4)
							{
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomStyle, this.toBorderType(brdrStyle[2]));
								CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftStyle, this.toBorderType(brdrStyle[3]));
							}
						}
						else
						{
							// Same rules as the important branch. One part goes to BorderStyle.
							// Two, three or four parts go to the per-side style keys in CSS box
							// order.
							String[] brdrStyle = StringSupport.split(value, new char[]{' '}, StringSplitOptions.RemoveEmptyEntries);
							if (Array.getLength(brdrStyle) == 1)
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderStyle, this.toBorderType(value));
							}
							else if (Array.getLength(brdrStyle) == 2)
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightStyle, this.toBorderType(brdrStyle[1]));
							}
							else if (Array.getLength(brdrStyle) == 3)
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomStyle, this.toBorderType(brdrStyle[2]));
							}
							else if (Array.getLength(brdrStyle) == 4)
							{
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopStyle, this.toBorderType(brdrStyle[0]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightStyle, this.toBorderType(brdrStyle[1]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomStyle, this.toBorderType(brdrStyle[2]));
								CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftStyle, this.toBorderType(brdrStyle[3]));
							}
						}
						break;
					case "border-left-style" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderLeftStyle, this.toBorderType(value));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderLeftStyle, this.toBorderType(value));
						break;
					case "border-right-style" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderRightStyle, this.toBorderType(value));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderRightStyle, this.toBorderType(value));
						break;
					case "border-top-style" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderTopStyle, this.toBorderType(value));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopStyle, this.toBorderType(value));
						break;
					case "border-bottom-style" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BorderBottomStyle, this.toBorderType(value));
						}
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomStyle, this.toBorderType(value));
						break;
					// From here on, cases without an "!important" check store the raw value. A
					// trailing "!important" therefore stays part of the stored string.
					case "word-wrap" :
						CSSItem.set(CSSStyleItem.TextFormatKey.WordWrap, value);
						break;
					case "word-break" :
						CSSItem.set(CSSStyleItem.TextFormatKey.WordBreak, value);
						break;
					case "table-layout" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TableLayout, value);
						break;
					case "page-break-before" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.PageBreakBefore, this.convertToBoolValue(value));
						}
						else
						{
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.PageBreakBefore, this.convertToBoolValue(value));
						}
						break;
					case "page-break-after" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.PageBreakAfter, this.convertToBoolValue(value));
						}
						else
						{
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.PageBreakAfter, this.convertToBoolValue(value));
						}
						break;
					case "page-break-inside" :
						// page-break-inside has no "!important" handling and is converted by
						// convertToBoolValue.
						CSSItem.set(CSSStyleItem.TextFormatKey.PageBreakInside, this.convertToBoolValue(value));
						break;
					case "animation" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Animation, value);
						break;
					case "animation-delay" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
						{
							if (value.contains("ms") || value.contains("s"))
							{
								if (value.endsWith("ms"))
								{
									value = StringSupport.trimEnd(StringSupport.trimEnd(value, 's'), 'm');
									CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDuration, TimeSpanSupport.fromMilliseconds(ConvertSupport.toDouble(value)));
								}
								else if (value.endsWith("s"))
								{
									value = StringSupport.trimEnd(value, 's');
									CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDuration, TimeSpanSupport.fromSeconds(ConvertSupport.toDouble(value)));
								}
							}
						}
						break;
					case "animation-direction" :
						CSSItem.set(CSSStyleItem.TextFormatKey.AnimationDirection, value);
						break;
					case "animation-duration" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
						{
							if (value.contains("ms") || value.contains("s"))
							{
								if (value.endsWith("ms"))
								{
									value = StringSupport.trimEnd(StringSupport.trimEnd(value, 's'), 'm');
									CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDuration, TimeSpanSupport.fromMilliseconds(ConvertSupport.toDouble(value)));
								}
								else if (value.endsWith("s"))
								{
									value = StringSupport.trimEnd(value, 's');
									CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDuration, TimeSpanSupport.fromSeconds(ConvertSupport.toDouble(value)));
								}
							}
						}
						break;
					case "transition-delay" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDelay, value);
						break;
					case "animation-fill-mode" :
						CSSItem.set(CSSStyleItem.TextFormatKey.AnimationFillMode, value);
						break;
					case "animation-iteration-count" :
						// "infinite" stores nothing. Any other value is read as a whole number
						// through ConvertSupport.toInt32.
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "infinite"))
						{
							CSSItem.set(CSSStyleItem.TextFormatKey.AnimationIterationCount, ConvertSupport.toInt32(value));
						}
						break;
					case "animation-name" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "none"))
							CSSItem.set(CSSStyleItem.TextFormatKey.AnimationName, value);
						break;
					case "animation-play-state" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.AnimationPlayState, value);
						break;
					case "animation-timing-function" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.AnimationTimingFunction, value);
						break;
					case "transition-timing-function" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TransitionTimingFunction, value);
						break;
					case "backface-visibility" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BackfaceVisibility, value);
						break;
					case "background-attachment" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BackgroundAttachment, value);
						}
						else
						{
							if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
								CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundAttachment, value);
						}
						break;
					case "background-clip" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundClip, value);
						break;
					case "background-image" :
						// "none" stores no image, so a previously stored image stays in place.
						if (!ObjectSupport.equals(value, "none") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundImage, value);
						break;
					case "background-origin" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundOrigin, value);
						break;
					case "background-position" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundPosition, value);
						break;
					case "background-repeat" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.BackgroundRepeat, value);
						}
						else
						{
							// Without "!important", "no-repeat" is not stored. The important
							// branch stores any value, including "no-repeat".
							if (!ObjectSupport.equals(value, "no-repeat"))
								CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundRepeat, value);
						}
						break;
					case "background-size" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BackgroundSize, value);
						break;
					case "border-bottom-left-radius" :
						// Corner radii are reduced through extractValue to a single float. Only
						// the bottom corners are converted here; the top corners at 1275 and 1278
						// store raw text.
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomLeftRadius, ConvertSupport.toSingle(this.extractValue(value)));
						break;
					case "border-bottom-right-radius" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderBottomRightRadius, ConvertSupport.toSingle(this.extractValue(value)));
						break;
					case "border-collapse" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderCollapse, value);
						break;
					case "border-image" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderImage, value);
						break;
					case "border-image-outset" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderImageOutset, ConvertSupport.toSingle(this.extractValue(value)));
						break;
					case "border-image-repeat" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderImageRepeat, value);
						break;
					case "border-image-slice" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderImageSlice, value);
						break;
					case "border-image-source" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderImageSource, value);
						break;
					case "border-image-width" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit") && !ObjectSupport.equals(value, "auto"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderImageWidth, ConvertSupport.toSingle(this.extractValue(value)));
						break;
					case "border-radius" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderRadius, value);
						break;
					case "border-spacing" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.BorderSpacing, ConvertSupport.toSingle(this.extractValue(value)));
						break;
					case "border-top-left-radius" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopLeftRadius, value);
						break;
					case "border-top-right-radius" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BorderTopRightRadius, value);
						break;
					case "bottom" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Bottom, value);
						break;
					case "box-shadow" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BoxShadow, value);
						break;
					case "box-sizing" :
						CSSItem.set(CSSStyleItem.TextFormatKey.BoxSizing, value);
						break;
					case "caption-side" :
						CSSItem.set(CSSStyleItem.TextFormatKey.CaptionSide, value);
						break;
					case "content" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Content, value);
						break;
					case "clear" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Clear, value);
						break;
					case "clip" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Clip, value);
						break;
					case "column-count" :
						// The column count is read as a whole number, so a fractional value does
						// not take this path as a number.
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.ColumnCount, ConvertSupport.toInt32(value));
						break;
					case "column-fill" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnFill, value);
						break;
					case "column-gap" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnGap, value);
						break;
					case "column-rule-color" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.ColumnRuleColor, this.getColor(value).clone());
						break;
					case "column-rule" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnRule, value);
						break;
					case "column-rule-style" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnRuleStyle, value);
						break;
					case "column-rule-width" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnRuleWidth, value);
						break;
					case "column-span" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnSpan, value);
						break;
					case "column-width" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ColumnWidth, value);
						break;
					case "columns" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Columns, value);
						break;
					case "counter-increment" :
						CSSItem.set(CSSStyleItem.TextFormatKey.CounterIncrement, value);
						break;
					case "counter-reset" :
						CSSItem.set(CSSStyleItem.TextFormatKey.CounterReset, value);
						break;
					case "cursor" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Cursor, value);
						break;
					case "direction" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Direction, value);
						break;
					case "empty-cells" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							if (!(ObjectSupport.equals(value, "hide") || ObjectSupport.equals(value, "initial") || ObjectSupport.equals(value, "inherit")))
								CSSItem.set(CSSStyleItem.TextFormatKey.EmptyCells, value);
						}
						else
						{
							if (!(ObjectSupport.equals(value, "hide") || ObjectSupport.equals(value, "initial") || ObjectSupport.equals(value, "inherit")))
								CSSItem.set(CSSStyleItem.TextFormatKey.EmptyCells, value);
						}
						break;
					case "float" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Float, value);
						break;
					case "@font-face" :
						CSSItem.set(CSSStyleItem.TextFormatKey.FontFace, value);
						break;
					case "font-size-adjust" :
						CSSItem.set(CSSStyleItem.TextFormatKey. FontSizeAdjust, value);
						break;
					case "font-stretch" :
						CSSItem.set(CSSStyleItem.TextFormatKey. FontStretch, value);
						break;
					case "font-variant" :
						CSSItem.set(CSSStyleItem.TextFormatKey. FontVariant, value);
						break;
					case "font" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Font, value);
						break;
					case "flex" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Flex, value);
						break;
					case "flex-basis":
						CSSItem.set(CSSStyleItem.TextFormatKey.FlexBasis, value);
						break;
					case "flex-direction":
						CSSItem.set(CSSStyleItem.TextFormatKey.FlexDirection, value);
						break;
					case "flex-flow":
						CSSItem.set(CSSStyleItem.TextFormatKey.FlexFlow, value);
						break;
					case "flex-grow":
						CSSItem.set(CSSStyleItem.TextFormatKey.FlexGrow, value);
						break;
					case "flex-shrink":
						CSSItem.set(CSSStyleItem.TextFormatKey.FlexShrink, value);
						break;
					case "flex-wrap":
						CSSItem.set(CSSStyleItem.TextFormatKey.FlexWrap, value);
						break;
					case "hanging-punctuation":
						CSSItem.set(CSSStyleItem.TextFormatKey.HangingPunctuation, value);
						break;
					case "height" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Height, value);
						break;
					case "icon" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Icon, value);
						break;
					case "justify-content" :
						CSSItem.set(CSSStyleItem.TextFormatKey.JustifyContent, value);
						break;
					case "@keyframes" :
						CSSItem.set(CSSStyleItem.TextFormatKey.KeyFrames, value);
						break;
					case "left" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Left, value);
						break;
					case "list-style" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ListStyle, value);
						break;
					case "list-style-image" :
						CSSItem.set(CSSStyleItem.TextFormatKey.listStyleImage, value);
						break;
					case "list-style-position" :
						CSSItem.set(CSSStyleItem.TextFormatKey.listStylePosition, value);
						break;
					case "list-style-type" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ListStyleType, value);
						break;
					case "max-height" :
						CSSItem.set(CSSStyleItem.TextFormatKey.MaxHeight, value);
						break;
					case "max-width" :
						CSSItem.set(CSSStyleItem.TextFormatKey.MaxWidth, value);
						break;
					case "min-height" :
						CSSItem.set(CSSStyleItem.TextFormatKey.MinHeight, value);
						break;
					case "min-width" :
						CSSItem.set(CSSStyleItem.TextFormatKey.MinWidth, value);
						break;
					case "nav-down" :
						CSSItem.set(CSSStyleItem.TextFormatKey.NavDown, value);
						break;
					case "nav-index" :
						CSSItem.set(CSSStyleItem.TextFormatKey.NavIndex, value);
						break;
					case "nav-left" :
						CSSItem.set(CSSStyleItem.TextFormatKey.NavLeft, value);
						break;
					case "nav-right" :
						CSSItem.set(CSSStyleItem.TextFormatKey.NavRight, value);
						break;
					case "nav-up" :
						CSSItem.set(CSSStyleItem.TextFormatKey.NavUp, value);
						break;
					case "opacity" :
						// Opacity goes through extractValue and then toSingle, the same route as
						// lengths.
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.Opacity, ConvertSupport.toSingle(this.extractValue(value)));
						break;
					case "overflow" :
						CSSItem.set(CSSStyleItem.TextFormatKey.OverFlow, value);
						break;
					case "overflow-x" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Overflow_X, value);
						break;
					case "overflow-y" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Overflow_Y, value);
						break;
					case "order" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Order, value);
						break;
					case "outline" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Outline, value);
						break;
					case "outline-offset" :
						CSSItem.set(CSSStyleItem.TextFormatKey.OutlineOffset, value);
						break;
					case "perspective" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Perspective, value);
						break;
					case "perspective-origin" :
						CSSItem.set(CSSStyleItem.TextFormatKey.PerspectiveOrigin, value);
						break;
					case "position" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Position, value);
						break;
					case "quotes" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Quotes, value);
						break;
					case "align-content" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ContentAlign, value);
						break;
					case "align-items" :
						CSSItem.set(CSSStyleItem.TextFormatKey.ItemsAlign, value);
						break;
					case "align-self" :
						CSSItem.set(CSSStyleItem.TextFormatKey.SelfAlign, value);
						break;
					case "resize" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Resize, value);
						break;
					case "right" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Right, value);
						break;
					case "text-align-last" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TextAlignLast, value);
						break;
					case "text-decoration-color" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TextDecorationColor, value);
						break;
					case "text-decoration-line" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TextDecorationLine, value);
						break;
					case "text-justify" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TextJustify, value);
						break;
					case "text-overflow" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TextOverflow, value);
						break;
					case "text-shadow" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TextShadow, value);
						break;
					case "top" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Top, value);
						break;
					case "transform" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Transform, value);
						break;
					case "transform-origin" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TransformOrigin, value);
						break;
					case "transform-style" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TransformStyle, value);
						break;
					case "transition" :
						CSSItem.set(CSSStyleItem.TextFormatKey.Transition, value);
						break;
					case "transition-duration" :
						if (!ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
						{
							if (value.contains("ms") || value.contains("s"))
							{
								// "ms" is tested before "s" because every millisecond value also
								// ends in 's'. trimEnd strips the 's' and then the 'm', so "250ms"
								// becomes "250" and is stored as 250 milliseconds. "1.5s" becomes
								// "1.5" and is stored as 1.5 seconds. A value that contains 's'
								// without ending in it sets nothing.
								if (value.endsWith("ms"))
								{
									value = StringSupport.trimEnd(StringSupport.trimEnd(value, 's'), 'm');
									CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDuration, TimeSpanSupport.fromMilliseconds(ConvertSupport.toDouble(value)));
								}
								else if (value.endsWith("s"))
								{
									value = StringSupport.trimEnd(value, 's');
									CSSItem.set(CSSStyleItem.TextFormatKey.TransitionDuration, TimeSpanSupport.fromSeconds(ConvertSupport.toDouble(value)));
								}
							}
						}
						break;
					case "transition-property" :
						CSSItem.set(CSSStyleItem.TextFormatKey.TransitionProperty, value);
						break;
					case "unicode-bidi" :
						CSSItem.set(CSSStyleItem.TextFormatKey.UnicodeBidi, value);
						break;
					case "vertical-align" :
						CSSItem.set(CSSStyleItem.TextFormatKey.VerticalAlign, value);
						break;
					case "visibility" :
						// Only the exact value "visible" stores true. hidden, collapse, inherit
						// and anything else store false.
						if (ObjectSupport.equals(value, "visible"))
							CSSItem.set(CSSStyleItem.TextFormatKey.Visibility, true);
						else
							CSSItem.set(CSSStyleItem.TextFormatKey.Visibility, false);
						break;
					case "white-space" :
						if (value.contains("!important"))
						{
							value = StringSupport.trim(StringSupport.subString(value, 0, value.indexOf('!')));
							// WhiteSpace is true only when the value equals one of the listed
							// keywords exactly. Any other text stores false.
							CSSItem.set(CSSStyleItem.TextFormatImportantKey.WhiteSpace, ObjectSupport.equals(value, "pre") || ObjectSupport.equals(value, "pre-wrap"));
						}
						else
						{
							CSSItem.set(CSSStyleItem.TextFormatKey.WhiteSpace, ObjectSupport.equals(value, "pre") || ObjectSupport.equals(value, "pre-wrap"));
						}
						break;
					case "z-index" :
						// auto, initial and inherit store nothing. Other values are read as whole
						// numbers.
						if (!ObjectSupport.equals(value, "auto") && !ObjectSupport.equals(value, "initial") && !ObjectSupport.equals(value, "inherit"))
							CSSItem.set(CSSStyleItem.TextFormatKey.Zindex, ConvertSupport.toInt32(value));
						break;
					// Unrecognised property names are ignored without error, as are names that
					// differ only in spelling from the listed cases.
					default :
						break;
				}
			}
		}
	}

    /// <summary>
    /// Reads conditional HTML comments and traverses their content
    /// </summary>
    private void traverseComments(XNode node) throws Exception
    {
        String commentValue = node.getValue();
        if (startsWithExt(commentValue, "[if supportfields]") || startsWithExt(commentValue, "[if]"))
        {
            int endIndex = 0;
            int startIndex = commentValue.indexOf("<");
            commentValue = StringSupport.remove(commentValue, 0, startIndex);
            if (commentValue.endsWith("![endif]"))
            {
                endIndex = commentValue.lastIndexOf(">");
            }
            // With a trailing "![endif]", everything after the last '>' is dropped, removing the
            // closing conditional marker.
            commentValue = StringSupport.remove(commentValue, endIndex + 1);
            // The markup is wrapped in a single root element so that several sibling elements
            // still parse as one XML document.
            commentValue = StringSupport.concat(StringSupport.concat("<comment>", commentValue), "</comment>");
            commentValue = replaceHtmlConstantByUnicodeChar(commentValue);
            XNode comment = null;
            try
            {
                XDocument xDoc = loadXhtml(commentValue);
                // loadXhtml wraps the markup in html and body, so the comment element is the first
                // child of the body, the root's last child.
                comment = xDoc.getRootNode();
                comment = comment.getChildNodes().get(comment.getChildNodes().getCount() - 1).getChildNodes().get(0);
            }
            catch (Exception e)
            {
                // Markup that fails to parse is skipped silently, and the comment adds nothing to
                // the document.
                return;
            }
            // The root name is compared case-insensitively.
            if (StringSupport.equals(comment.getLocalName(), "comment", StringComparison.OrdinalIgnoreCase))
            {
                traverseChildNodes(comment.getChildNodes());
            }
        }
    }
    /// <summary>
    /// Inserts the field begin and its field code into the current paragraph
    /// </summary>
    private void insertFieldBegin(String fieldCode) throws Exception
    {
        WField field = null;
        FieldType fieldType = FieldTypeDefiner.getFieldType(fieldCode);
        switch (fieldType.toString())
        {
            case "FieldMergeField":
                field = new WMergeField(m_currParagraph.getDocument());
                break;
            case "FieldIf":
                field = new WIfField(m_currParagraph.getDocument());
                break;
            default:
                field = new WField(m_currParagraph.getDocument());
                break;
        }
        field.setFieldType(fieldType);
        // The field must be added before its code text range, and it is pushed last so it stays
        // open for the separator and end marks.
        m_currParagraph.getItems().add(field);
        applyTextFormatting(field.getCharacterFormat());
        WTextRange fieldRange = new WTextRange(m_currParagraph.getDocument());
        fieldRange.setText(fieldCode);
        fieldRange.applyCharacterFormat(field.getCharacterFormat());
        m_currParagraph.getItems().add(fieldRange);
        getFieldStack().push(field);
    }
    /// <summary>
    /// Insert an object of fieldSeparator
    /// </summary>
    private void parseFieldSeparator() throws Exception
    {
        WFieldMark fieldSeparator = new WFieldMark(m_currParagraph.getDocument(), FieldMarkType.FieldSeparator);
        m_currParagraph.getItems().add(fieldSeparator);
        getCurrentField().setFieldSeparator(fieldSeparator);
    }
    /// <summary>
    /// Parse the endfieldChar
    /// </summary>
    private void parseFieldEnd() throws Exception
    {
        WFieldMark fieldEnd = new WFieldMark(m_currParagraph.getDocument(), FieldMarkType.FieldEnd);
        m_currParagraph.getItems().add(fieldEnd);
        getCurrentField().setFieldEnd(fieldEnd);
        // The field begun by insertFieldBegin or parseFieldCode is removed from the field stack
        // once its end mark is added.
        WField field = getFieldStack().pop();
        field.updateFieldCode(field.getFieldCodeForUnknownFieldType());
    }
    /// <summary>
    /// parse the field code and add to paragraph
    /// </summary>
    private void parseFieldCode(FieldType fieldType, String fieldCode) throws Exception
    {
        WField field = null;
        WTextRange fieldRange = new WTextRange(m_currParagraph.getDocument());
        fieldRange.setText(fieldCode);
        switch (fieldType.toString())
        {
            case "FieldMergeField":
                field = new WMergeField(m_currParagraph.getDocument());
                break;
            case "FieldIf":
                field = new WIfField(m_currParagraph.getDocument());
                break;
            default:
                field = new WField(m_currParagraph.getDocument());
                break;
        }
        m_currParagraph.getItems().add(field);
        m_currParagraph.getItems().add(fieldRange);
        // The field is pushed before parseFieldSeparator runs, which reaches the field through
        // getCurrentField().
        getFieldStack().push(field);
        field.setFieldType(fieldType);
        parseFieldSeparator();
        applyTextFormatting(field.getCharacterFormat());
        fieldRange.applyCharacterFormat(field.getCharacterFormat());
        // From here, text passed to parseField is appended to the field, and the field is closed
        // at the last sibling node.
        setIsStyleFieldCode(true);
    }
    /// <summary>
    /// parse the fields
    /// </summary>
    private void parseField(XNode node) throws Exception
    {
        String fieldText = removeNewLineCharacter(node.getInnerText());
        // Blank text right after a field start is ignored and the flag stays set, so the next
        // non-blank text becomes the field code.
        if (getIsPreviousItemFieldStart())
        {
            if (!ObjectSupport.equals(StringSupport.trim(fieldText), ""))
            {
                insertFieldBegin(fieldText);
                setIsPreviousItemFieldStart(false);
            }
        }
        else
        {
            // Text outside any open field is dropped here.
            if (getCurrentField() != null)
            {
                if (getIsStyleFieldCode())
                {
                    IWTextRange tr = getCurrentPara().appendText(fieldText);
                    applyTextFormatting(tr.getCharacterFormat());
                    // In style-field-code mode, the last sibling node's text closes the field.
                    if (node.getNextSibling() == null)
                    {
                        parseFieldEnd();
                        setIsStyleFieldCode(false);
                    }
                }
                else
                {
                    IWTextRange tr = getCurrentPara().appendText(fieldText);
                    applyTextFormatting(tr.getCharacterFormat());
                }
            }
        }
    }
    /// <summary>
    /// Removes all newline chars from given text
    /// </summary>
    /// <param name="text">text which removes new line characters</param>
    private String removeNewLineCharacter(String text) throws Exception
    {
        // Remove linefeed and carriage return charaters from text:

        if (!(getCurrentFormat().getIsPreserveWhiteSpace()))
        {
            text = StringSupport.replace(StringSupport.replace(text, ControlChar.LineFeedChar, ' '), (char) 13, ' ');

            // If text is not single space, replace all whitespaces with singlespace:
            // if it is not preseved formatting in Html
            if (!ObjectSupport.equals(text, " "))
            {
                if (!((m_styleStack.size() > 0) && m_styleStack.peek().getIsPreserveWhiteSpace()))
                {
                    if (!getCurrentFormat().getIsNonBreakingSpace())
                    {
                        // Here replacing all the occurrence of whitespace but
                        //replacing nbsp has been handled in below.
                        text = MatchSupport.replace(m_removeSpaces, text, " ");

                    }
                }
            }
        }
        //Replace the "nbsp;" text with a non-breaking space character.
        text = StringSupport.replace(text, "nbsp;", String.valueOf('\u00A0'));
        // We have to trim all whitespace that occurs at begin of html.
        if (!((m_styleStack.size() > 0) && m_styleStack.peek().getIsPreserveWhiteSpace()) && !getCurrentFormat().getIsNonBreakingSpace())
        {
            // Leading whitespace is trimmed only when neither the enclosing style nor the current
            // format keeps spaces.
            text = removeWhiteSpacesAtParagraphBegin(text, getCurrentPara());
        }
        //Return text.
        return text;
    }

    boolean startsWithExt(String text, String value) throws Exception
    {
        return StringSupport.startsWith(text, value);
    }

}
