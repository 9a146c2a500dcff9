/*
 * Models a text box that sits inside a paragraph: it holds a text body for its contents, a
 * WTextBoxFormat for size, position, lines and fill, and, once it is marked as a shape, a Shape
 * that mirrors those properties. Two bits in one flag byte record visibility and shape mode. The
 * constructor builds the format and body, and outside document opening it also creates the
 * rectangle shape and the default margins. attachToDocument and detach register the box in the
 * document's text-box and floating-item lists. getAsTable redraws the box as a positioned one-cell
 * table, and cloneImpl with cloneRelationsTo copies a box deeply and then rebinds the copy to its
 * target document.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.ValueIterator;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;


/**
 * Represents TextBox.
 */
public class WTextBox extends ParagraphItem implements IWTextBox  {
	/**
	 * Holds the paragraphs and tables shown inside the box. close sets it to null, so calls made
	 * after close that read it, such as getChildEntities, fail.
	 */
	WTextBody m_textBody;

	/**
	 * Size, position, wrapping, line and fill settings. Its owner is set to this box in the
	 * constructor and again after a clone.
	 */
	protected WTextBoxFormat m_txbxFormat;
	
	/**
	 * Shape id kept for the box; this class only stores it and hands it back through the
	 * package-level accessors.
	 */
	private int m_txbxSpid;
	
	/**
	 * Streams keyed by name, created on first use by getDocxProps. close closes every stream and
	 * drops the map.
	 */
	DictionarySupport<String, StreamSupport> m_docxProps;

	/**
	 * Shape that mirrors the box. It is created only when the document is not opening, and it is
	 * deep-copied on clone.
	 */
	private Shape m_shape;

	/**
	 * Bit 0 is visibility and bit 1 is shape mode. The start value of 1 means visible and not a
	 * shape.
	 */
	private byte m_bFlags = 1;

	/**
	 * Gets the name of an text box object.
	 * 
	 * @return The name of the text box object.
	 */
	public String getName() throws Exception {
		// Without a format there is nowhere to keep a name, so null is returned.
		if (m_txbxFormat == null)
			return null;
		// An empty name gets a generated default on first read: the position of this box in the
		// document's text-box list plus one, so the third registered box becomes "Text Box 3". The
		// default is stored in the format, so later reads return the same text.
		if (m_txbxFormat != null && StringSupport.isNullOrEmpty(m_txbxFormat.getName()))
			m_txbxFormat
					.setName(StringSupport.concat(new Object[] { "Text Box ", (getDocument().getTextBoxes().getInnerList().indexOf(this) + 1) }));
		return m_txbxFormat.getName();
	}
	
	/**
	 * Sets the name of an text box object.
	 * 
	 * @param value
	 *            The name of the text box object.
	 */
	public String setName(String value) throws Exception {
			// When there is no format the value is dropped, but it is still returned.
			if (m_txbxFormat != null)
				m_txbxFormat.setName(value);
		return value;
	}

	/*
	 * Indicates the text box's visibility.
	 */
	public boolean getVisible() throws Exception {
		// Masks bit 0 of the flag byte; the byte is read as unsigned so sign extension cannot set
		// extra bits.
		return (Byte.toUnsignedInt(m_bFlags) & 1) != 0;
	}
	
	/**
	 * Passes the change to the shape only when the box is live and in shape mode, not while a
	 * document is being read. The flag bit is updated in every case.
	 */
	public boolean setVisible(boolean value) throws Exception {
		if (getDocument() != null && !getDocument().getIsOpening() && getIsShape())
			getShape().setVisible(value);
		// Clears bit 0 and then ORs in the new value; for example flags 3 with false gives 3 & ~1
		// = 2, which keeps the shape bit.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & ~1) | (value ? 1 : 0));
		return value;
	}

	/**
	 * Returns colletion of child objects.
	 * 
	 */
	public EntityCollection getChildEntities() throws Exception {
		// Children come straight from the text body's collection, so the box itself adds no
		// entities of its own.
		return m_textBody.getChildEntities();
	}

	/**
	 * Gets the type of the entity.
	 */
	public EntityType getEntityType() throws Exception {
		return EntityType.TextBox;
	}

	
	public boolean getIsShape() throws Exception {
		// Isolates bit 1 and shifts it down, so flags 2 or 3 read true and flags 0 or 1 read
		// false.
		return (((Byte.toUnsignedInt(m_bFlags)) & 2) >> 1) != 0;
	}
	
	
	public boolean setIsShape(boolean value) throws Exception {
		// Clears bit 1 and sets it from value; the shift binds tighter than the OR, so true turns
		// flags 1 into 3.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & ~2) | (value ? 1 : 0) << 1);
		return value;
	}

	@SuppressWarnings("unchecked")
	DictionarySupport<String, StreamSupport> getDocxProps() throws Exception {
		// Created lazily, so a box with no stored streams never allocates a map.
		if (m_docxProps == null)
			m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
		return m_docxProps;
	}
	
	/**
	 * Gets the text box format.
	 * 
	 * @return The text box format.
	 */
	public WTextBoxFormat getTextBoxFormat() throws Exception {
		return m_txbxFormat;
	}
	
	/**
	 * Sets the text box format.
	 * 
	 * @param value
	 *            The text box format to set.
	 */
	public WTextBoxFormat setTextBoxFormat(WTextBoxFormat value) throws Exception {
		m_txbxFormat = value;
		return value;
	}

	/**
	 * Gets the text body.
	 * 
	 * @return The text body;
	 */
	public WTextBody getTextBoxBody() throws Exception {
		return m_textBody;
	}

	int getTextBoxSpid() throws Exception {
		return m_txbxSpid;
	}
	
	int setTextBoxSpid(int value) throws Exception {
		m_txbxSpid = value;
		return value;
	}
	
	/**
	 * Gets the character format of the text box.
	 * 
	 * @return The character format.
	 */
	WCharacterFormat getCharacterFormat() throws Exception {
		// Returns the character format field inherited from the paragraph item, which the
		// constructor fills.
		return m_charFormat;
	}
	
	/**
	 * Gets shape properties.
	 * 
	 */
	public Shape getShape() throws Exception {
		return m_shape;
	}
	
	/**
	 * Sets shape properties.
	 */
	public Shape setShape(Shape value) throws Exception {
		m_shape = value;
		return value;
	}

	/**
	 * The order matters: the format and body are built first, because the shape setup below reads
	 * the format's overlap setting.
	 */
	public WTextBox(IWordDocument doc) throws Exception {
		super((WordDocument) doc);
		m_charFormat = new WCharacterFormat(doc, this);
		m_txbxFormat = new WTextBoxFormat(getDocument());
		m_txbxFormat.setOwner(this);
		m_textBody = new WTextBody(getDocument(), this);

		// Shape mode and the rectangle shape apply only to boxes created while editing; boxes
		// built while a document is opening keep the flag byte's start value.
		if (getDocument() != null && !getDocument().getIsOpening()) {
			setIsShape(true);
			m_shape = new Shape(getDocument(), AutoShapeType.Rectangle);
			m_shape.getWrapFormat().setAllowOverlap(m_txbxFormat.getAllowOverlap());
		}
		
		// Default inner margins are applied only to new boxes, not while opening, cloning or mail
		// merging, so margins that already exist are not overwritten.
		if (getDocument() != null && !getDocument().getIsOpening() && (!getDocument().getIsCloning() & !getDocument().getIsMailMerge())) {
			m_txbxFormat.getInternalMargin().setDefaultMargins();
		}
	}

	/**
	 * Adding the box is handed on to its body, which does the work for the contents.
	 */
	void addSelf() throws Exception {
		if (m_textBody != null)
			m_textBody.addSelf();
	}

	/**
	 * Every box is registered as a text box, and only a box that is not inline is also registered
	 * as floating. The body is then attached so its contents join the document too.
	 */
	void attachToDocument() throws Exception {
		getDocument().getTextBoxes().add(this);
		if (getTextBoxFormat().getTextWrappingStyle().getEnumValue() != TextWrappingStyle.Inline.getEnumValue())
			getDocument().getFloatingItems().add(this);
		if (m_textBody != null)
			m_textBody.attachToDocument();
	}

    /**
     * Runs after a clone to bind the copy to its target document: first the base relations, then
     * the body, then the format.
     */
    void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception {
    	super.cloneRelationsTo(doc, nextOwner);
    	getTextBoxBody().cloneRelationsTo(doc, nextOwner);
    	// A box whose new owner is a header or footer, either directly or through its owner base,
    	// is flagged as a header text box before the format relations are copied.
    	if (nextOwner.getOwnerBase() instanceof HeaderFooter || nextOwner instanceof HeaderFooter)
    		getTextBoxFormat().setIsHeaderTextBox(true);
    	getTextBoxFormat().cloneRelationsTo(doc, nextOwner);
    	getDocument().cloneShapeEscher(doc, this);
    	// Clears the cloned mark that cloneImpl sets, so the box counts as an ordinary member of
    	// the document from here on.
    	setIsCloned(false);
    }
    
	@Override
	protected Object cloneImpl() throws Exception  {
		// The base clone copies fields as they are, so the body, shape and format are replaced
		// below with their own copies instead of being shared with the source.
		WTextBox tb = (WTextBox) super.cloneImpl();
		tb.m_textBody = (WTextBody) getTextBoxBody().clone();
		if (getShape() != null)
			tb.setShape((Shape) getShape().clone());
		int count = tb.m_textBody.getItems().getCount();
		// Each copied body item is pointed at the new body, so that walking up from the copy
		// reaches the copy and not the source box.
		for (int i = 0; i < count; i++) {
			ObjectSupport.instanceOf(tb.m_textBody.getItems().get(i), TextBodyItem.class)
					.setOwner(tb.m_textBody);
		}
		tb.m_txbxFormat = getTextBoxFormat().clone();
		// Owners are reset only after both copies exist, tying the new body and the new format to
		// the new box.
		tb.m_textBody.setOwner(tb);
		tb.m_txbxFormat.setOwner(tb);
		tb.setIsCloned(true);
		return tb;
	}

	void detach() throws Exception {
		// Removes from both lists without checking membership, so an inline box is also asked to
		// leave the floating list.
		getDocument().getTextBoxes().remove(this);
		getDocument().getFloatingItems().remove(this);
	}

	TextBodyItem getNextTextBodyItem() throws Exception {
		// Only a box held directly by a paragraph has a following item; any other owner gives
		// null.
		if (this.getOwner() instanceof WParagraph)
			return getOwnerParagraph().getNextTextBodyItemValue();
		return null;
	}

	/**
	 * Releases the body, shape, format and stored streams in turn, setting each to null so a
	 * second close skips them. The base close runs last.
	 */
	void close() throws Exception {
		if (m_textBody != null) {
			m_textBody.close();
			m_textBody = null;
		}
		if (m_shape != null) {
			m_shape.close();
			m_shape = null;
		}
		if (m_txbxFormat != null) {
			m_txbxFormat.close();
			m_txbxFormat = null;
		}
		if (m_docxProps != null) {
			// Each stored stream is closed before the map is cleared, so no stream stays open
			// after the box is released.
			ValueIterator iterator = m_docxProps.getValues().iterator();
			while (iterator.hasNext()) {
				Object tempObj = iterator.next();
				StreamSupport stream = (StreamSupport) tempObj;
				stream.close();
			}
			m_docxProps.clear();
			m_docxProps = null;
		}
		super.close();
	}

	/**
	 * Sets body;
	 * @param textBody
	 * @throws Exception
	 */
	void setTextBody( WTextBody textBody) throws Exception {
		m_textBody = textBody;
	}

	/**
	 * Builds a one-row, one-cell table that stands in for the box. The table takes the box's
	 * alignment, size, borders, position, fill and padding, and copies of the body items.
	 * currPageIndex chooses between the left and right margin rules for inside and outside
	 * margins.
	 */
	WTable getAsTable(int currPageIndex) throws Exception {

		float leftMargin = 0, topMargin = 0, bottomMargin = 0, headerDistance = 0, footerDistance = 0, rightMargin = 0;
		ColorSupport bkColor = new ColorSupport();
		WTable table = new WTable(getDocument(), false);
		table.resetCells(1, 1);
		table.getTableFormat().setHorizontalAlignment(getHorAlign(getTextBoxFormat().getHorizontalAlignment()));
		table.getRows().get(0).getCells().get(0).getCellFormat()
				.setTextDirection(getTextBoxFormat().getTextDirection());
		bkColor = getTextBoxFormat().getFillColor().clone();
		float width = getTextBoxFormat().getWidth();
		float height = getTextBoxFormat().getHeight();
		// A non-zero relative percent replaces the fixed size with one worked out from the
		// percent.
		if (getTextBoxFormat().getWidthRelativePercent() != 0)
			width = getWidthRelativeToPercent(false);
		if (getTextBoxFormat().getHeightRelativePercent() != 0)
			height = getHeightRelativeToPercent(false);
		float pageWidth = 0, pageHeight = 0, pageClientWidth = 0, pageClientHeight = 0;
		// A blank section is made up front so the page values stay zero if no section owns the
		// box.
		WSection currentSection =  new WSection(getDocument());
		if (this.getOwner() != null) {
			Entity ent = ObjectSupport.instanceOf(this.getOwner(), Entity.class);
			// Walks up the owner chain to the nearest section, and stops early when the chain ends
			// without one.
			while (!(ent instanceof WSection)) 
			{
				if (ent.getOwner() == null)
					break;
				ent = ObjectSupport.instanceOf(ent.getOwner(), Entity.class);
			}
			if (ent instanceof WSection) {
				currentSection = ObjectSupport.instanceOf((ent),  WSection.class);
				// The gutter is added to the left margin unless it sits at the top, in which case
				// it is added to the top margin below.
				leftMargin = currentSection.getPageSetup().getMargins().getLeft()
						+ (currentSection.getDocument().getDOP().getGutterAtTop() ? 0 : currentSection.getPageSetup().getMargins().getGutter());
				rightMargin = currentSection.getPageSetup().getMargins().getRight();
				// A top or bottom margin of zero or less is replaced by 36, so a 0 top margin with
				// a 10 top gutter gives 46.
				topMargin = (currentSection.getPageSetup().getMargins().getTop() > 0
						? currentSection.getPageSetup().getMargins().getTop()
						: 36f)
						+ (currentSection.getDocument().getDOP().getGutterAtTop()
								? currentSection.getPageSetup().getMargins().getGutter()
								: 0);
				bottomMargin = currentSection.getPageSetup().getMargins().getBottom() > 0
						? currentSection.getPageSetup().getMargins().getBottom()
						: 36f;
				pageHeight = currentSection.getPageSetup().getPageSize().getHeight();
				pageWidth = currentSection.getPageSetup().getPageSize().getWidth();
				pageClientWidth = currentSection.getPageSetup().getClientWidth();
				footerDistance = currentSection.getPageSetup().getFooterDistance();
				headerDistance = currentSection.getPageSetup().getHeaderDistance();
				// The client height here is the page height minus the header and footer distances,
				// for example 792 - (36 + 36) = 720.
				pageClientHeight = (currentSection.getPageSetup().getPageSize().getHeight()
						- (headerDistance + footerDistance));
			}
		}
		WTableRow tableRow = ObjectSupport.instanceOf(table.getRows().get(0), WTableRow.class);
		WTableCell tableCell = ObjectSupport.instanceOf(tableRow.getCells().get(0), WTableCell.class);
		tableRow.setHeight(height);
		if (!getTextBoxFormat().getNoLine()) {
			float lineWidth = getTextBoxFormat().getLineWidth();
			// The line width is split among the strokes of multi-line styles: a 6 wide double line
			// gives 2 for each border, and a 10 wide triple line also gives 2.
			if (getTextBoxFormat().getLineStyle().getEnumValue() == TextBoxLineStyle.Double.getEnumValue())
				lineWidth = lineWidth / 3;
			else if (getTextBoxFormat().getLineStyle().getEnumValue() == TextBoxLineStyle.Triple.getEnumValue())
				lineWidth = lineWidth / 5;
			tableRow.getRowFormat().getBorders().setLineWidth(lineWidth);
			tableCell.getCellFormat().getBorders().setLineWidth(lineWidth);
			tableRow.getRowFormat().getBorders().setColor(getTextBoxFormat().getLineColor().clone());
			tableCell.getCellFormat().getBorders().setColor(getTextBoxFormat().getLineColor().clone());
			tableRow.getRowFormat().getBorders()
					.setBorderType(getBordersStyle(getTextBoxFormat().getLineStyle()));
			tableCell.getCellFormat().getBorders()
					.setBorderType(getBordersStyle(getTextBoxFormat().getLineStyle()));
		} else {
			tableCell.getCellFormat().getBorders().setBorderType(BorderStyle.None);
			tableRow.getRowFormat().getBorders().setBorderType(BorderStyle.None);
		}
		// Inline boxes keep the table's default positioning; only floating boxes get the
		// origin-based placement below.
		if (getTextBoxFormat().getTextWrappingStyle().getEnumValue() != TextWrappingStyle.Inline.getEnumValue()) {
			// Vertical origins Page and TopMargin both map to page-relative placement, Line and
			// Paragraph map to paragraph-relative, and Margin maps to margin-relative.
			switch (getTextBoxFormat().getVerticalOrigin().toString()) {
			case "Page":
			case "TopMargin":
				table.getTableFormat().getPositioning().setVertRelationTo(VerticalRelation.Page);
				switch (getTextBoxFormat().getVerticalAlignment().toString()) {
				case "Top":
					table.getTableFormat().getPositioning()
							.setVertPosition(
									table.getTableFormat().getPositioning().getVertPosition()
											- getTextBoxFormat().getInternalMargin().getTop());
					break;
				case "Center":
					// Centres the box on the page; for example page height 792 and box height 92
					// gives 350.
					table.getTableFormat().getPositioning().setVertPosition((pageHeight - height) / 2f);
					break;
				case "Bottom":
					table.getTableFormat().getPositioning()
							.setVertPosition(pageHeight - height
									- getTextBoxFormat().getInternalMargin().getBottom());
					break;
				case "None":
					// A percent whose absolute value is 1000 or less counts as a share of the page
					// height, so 25 on a 792 page gives 198. Larger values fall back to the
					// absolute vertical position.
					if (Math.abs(getTextBoxFormat().getVerticalRelativePercent()) <= 1000)
							table.getTableFormat().getPositioning()
									.setVertPosition(pageHeight * (getTextBoxFormat().getVerticalRelativePercent() / 100f));
					else
						table.getTableFormat().getPositioning().setVertPosition(getTextBoxFormat().getVerticalPosition());
					break;
				}
				break;
			case "Line":
			case "Paragraph":
				table.getTableFormat().getPositioning().setVertRelationTo(VerticalRelation.Paragraph);
				table.getTableFormat().getPositioning().setVertPosition(getTextBoxFormat().getVerticalPosition());
				break;
			case "Margin":
				table.getTableFormat().getPositioning().setVertRelationTo(VerticalRelation.Margin);
				switch (getTextBoxFormat().getVerticalAlignment().toString()) {
				case "Top":
					// The margin top rule scales the top margin, less the internal top margin, by
					// the percent; for out-of-range percents it offsets the absolute position by
					// the top margin instead.
					if (Math.abs(getTextBoxFormat().getVerticalRelativePercent()) <= 1000)
							table.getTableFormat().getPositioning()
									.setVertPosition((topMargin - getTextBoxFormat().getInternalMargin().getTop())
											* (getTextBoxFormat().getVerticalRelativePercent() / 100f));
					else
						table.getTableFormat().getPositioning()
								.setVertPosition(getTextBoxFormat().getVerticalPosition()
										- getTextBoxFormat().getInternalMargin().getTop() + topMargin);
					break;
				case "Center":
					if (Math.abs(getTextBoxFormat().getVerticalRelativePercent()) <= 1000)
							table.getTableFormat().getPositioning().setVertPosition(
									(pageClientHeight / 2f) * (getTextBoxFormat().getVerticalRelativePercent() / 100));
					else
						table.getTableFormat().getPositioning()
								.setVertPosition((pageClientHeight - height) / 2f);
					break;
				case "Bottom":
					if (Math.abs(getTextBoxFormat().getVerticalRelativePercent()) <= 1000)
							table.getTableFormat().getPositioning()
									.setVertPosition((pageClientHeight
											- getTextBoxFormat().getInternalMargin().getBottom()
											- bottomMargin) * (getTextBoxFormat().getVerticalRelativePercent() / 100));
					else
						table.getTableFormat().getPositioning()
								.setVertPosition(pageClientHeight - height
										- getTextBoxFormat().getInternalMargin().getBottom() - bottomMargin);
					break;
				case "None":
					if (Math.abs(getTextBoxFormat().getVerticalRelativePercent()) <= 1000)
							table.getTableFormat().getPositioning().setVertPosition(pageClientHeight
									* (getTextBoxFormat().getVerticalRelativePercent() / 100));
					else
						table.getTableFormat().getPositioning().setVertPosition(getTextBoxFormat().getVerticalPosition());
					break;
				}
				break;
			default:
				// Any other vertical origin uses the format's position, and only when the table
				// has no vertical position yet.
				if (table.getTableFormat().getPositioning().getVertPosition() == 0)
					table.getTableFormat().getPositioning().setVertPosition(getTextBoxFormat().getVerticalPosition());
				break;
			}
			// Horizontal origins Page and Column are placed directly. Margin uses alignment rules
			// with percent scaling, and the four side-margin origins go through the left and right
			// margin helpers.
			switch (getTextBoxFormat().getHorizontalOrigin().toString()) {
			case "Page":
				table.getTableFormat().getPositioning().setHorizRelationTo(HorizontalRelation.Page);
				switch (getTextBoxFormat().getHorizontalAlignment().toString()) {
				case "Center":
					// Centres the box across the page; for example page width 612 and box width
					// 212 gives 200.
					table.getTableFormat().getPositioning().setHorizPosition((pageWidth - width) / 2f);
					break;
				case "Left":

					 table.getTableFormat().getPositioning()
								.setHorizPosition(table.getTableFormat().getPositioning().getHorizPosition()
										- getTextBoxFormat().getInternalMargin().getLeft());
					break;
				case "Right":
					table.getTableFormat().getPositioning()
							.setHorizPosition(pageWidth - width
									- getTextBoxFormat().getInternalMargin().getRight());
					break;
				case "None":
					if (Math.abs(getTextBoxFormat().getHorizontalRelativePercent()) <= 1000)
							table.getTableFormat().getPositioning().setHorizPosition(
									pageWidth * (getTextBoxFormat().getHorizontalRelativePercent() / 100));
					else
						table.getTableFormat().getPositioning().setHorizPosition(getTextBoxFormat().getHorizontalPosition());
					break;
				}
				break;
			case "Column":
				table.getTableFormat().getPositioning().setHorizRelationTo(HorizontalRelation.Column);
				switch (getTextBoxFormat().getHorizontalAlignment().toString()) {
				case "Center":
					table.getTableFormat().getPositioning()
							.setHorizPosition((pageClientWidth - width) / 2);
					break;
				case "Left":
					table.getTableFormat().getPositioning()
							.setHorizPosition(table.getTableFormat().getLeftIndent()
									- getTextBoxFormat().getInternalMargin().getLeft());
					break;
				case "Right":
					table.getTableFormat().getPositioning()
							.setHorizPosition(pageClientWidth - width
									- getTextBoxFormat().getInternalMargin().getRight());
					break;
				case "None":
					table.getTableFormat().getPositioning().setHorizPosition(getTextBoxFormat().getHorizontalPosition());
					break;
				}
				break;
			case "Margin":
				table.getTableFormat().getPositioning().setHorizRelationTo(HorizontalRelation.Margin);
				switch (getTextBoxFormat().getHorizontalAlignment().toString()) {
				case "Center":
					if (Math.abs(getTextBoxFormat().getHorizontalRelativePercent()) <= 1000)
							table.getTableFormat().getPositioning().setHorizPosition((pageClientWidth / 2) *
									(getTextBoxFormat().getHorizontalRelativePercent() / 100f));
					else
						table.getTableFormat().getPositioning()
								.setHorizPosition((pageClientWidth - width) / 2);
					break;
				case "Left":
					if (Math.abs(getTextBoxFormat().getHorizontalRelativePercent()) <= 1000)
							table.getTableFormat().getPositioning()
									.setHorizPosition((leftMargin -
											getTextBoxFormat().getInternalMargin().getLeft())
											* (getTextBoxFormat().getHorizontalRelativePercent() / 100f));
					else
						table.getTableFormat().getPositioning().setHorizPosition(table.getTableFormat().getLeftIndent()
								- getTextBoxFormat().getInternalMargin().getLeft());
					
					break;
				case "Right":
					if (Math.abs(getTextBoxFormat().getHorizontalRelativePercent()) <= 1000)
							table.getTableFormat().getPositioning()
									.setHorizPosition((pageClientWidth - getTextBoxFormat().getInternalMargin().getRight())
											* (getTextBoxFormat().getHorizontalRelativePercent() / 100));
					else
						table.getTableFormat().getPositioning()
								.setHorizPosition(pageClientWidth - width
										- getTextBoxFormat().getInternalMargin().getRight());
					break;
				case "None":
					if (Math.abs(getTextBoxFormat().getHorizontalRelativePercent()) <= 1000)
							table.getTableFormat().getPositioning()
									.setHorizPosition((pageClientWidth * (getTextBoxFormat().getHorizontalRelativePercent() / 100)));
					else
						table.getTableFormat().getPositioning().setHorizPosition(getTextBoxFormat().getHorizontalPosition());
					break;
				}
				break;
			case "LeftMargin":
				table.getTableFormat().getPositioning().setHorizPosition(getLeftMarginHorizPosition(leftMargin, 
						getTextBoxFormat().getHorizontalAlignment(), getTextBoxFormat().getHorizontalPosition(), 
						width, getTextBoxFormat().getTextWrappingStyle()));
				break;
			case "RightMargin":
				table.getTableFormat().getPositioning().setHorizPosition(getRightMarginHorizPosition(pageWidth, rightMargin, 
						getTextBoxFormat().getHorizontalAlignment(), getTextBoxFormat().getHorizontalPosition(), 
						width, getTextBoxFormat().getTextWrappingStyle()));
				break;
			case "InsideMargin":
				// On even page indexes an inside margin takes the right-margin rule and odd ones
				// take the left; outside margin below does the reverse.
				if (currPageIndex % 2 == 0)
					table.getTableFormat().getPositioning().setHorizPosition(getRightMarginHorizPosition(pageWidth, rightMargin, 
							getTextBoxFormat().getHorizontalAlignment(), getTextBoxFormat().getHorizontalPosition(), 
							width, getTextBoxFormat().getTextWrappingStyle()));
				else
					table.getTableFormat().getPositioning().setHorizPosition(getLeftMarginHorizPosition(leftMargin, 
							getTextBoxFormat().getHorizontalAlignment(), getTextBoxFormat().getHorizontalPosition(), 
							width, getTextBoxFormat().getTextWrappingStyle()));
				break;
			case "OutsideMargin":
				if (currPageIndex % 2 == 0)
					table.getTableFormat().getPositioning().setHorizPosition(getLeftMarginHorizPosition(leftMargin, 
							getTextBoxFormat().getHorizontalAlignment(), getTextBoxFormat().getHorizontalPosition(), 
							width, getTextBoxFormat().getTextWrappingStyle()));
				else
					table.getTableFormat().getPositioning().setHorizPosition(getRightMarginHorizPosition(pageWidth, rightMargin, 
							getTextBoxFormat().getHorizontalAlignment(), getTextBoxFormat().getHorizontalPosition(), 
							width, getTextBoxFormat().getTextWrappingStyle()));
				break;
			default:
				// Any other horizontal origin sets the vertical position, not the horizontal one,
				// and only when none is set yet.
				if (table.getTableFormat().getPositioning().getVertPosition() == 0)
					table.getTableFormat().getPositioning().setVertPosition(getTextBoxFormat().getVerticalPosition());
				break;
			}
			// For every origin other than Page and Column the left margin is added at the end. So
			// a LeftMargin box centred in a 72 margin with width 40 gets (72 - 40) / 2 = 16, then
			// 16 + 72 = 88.
			if (getTextBoxFormat().getHorizontalOrigin().getEnumValue() != HorizontalOrigin.Page.getEnumValue() && getTextBoxFormat().getHorizontalOrigin().getEnumValue() 
					!= HorizontalOrigin.Column.getEnumValue()) 
				table.getTableFormat().getPositioning().setHorizPosition(table.getTableFormat().getPositioning().getHorizPosition() + leftMargin);
		}
		// With no background the fill colour is kept only for boxes in front of text; other boxes
		// become transparent. A gradient is drawn as its second colour with a 30 percent texture
		// on the cell.
		if (getTextBoxFormat().getFillEfects().getType().getEnumValue() == BackgroundType.NoBackground.getEnumValue()) {
			if (getTextBoxFormat().getTextWrappingStyle().getEnumValue() == TextWrappingStyle.InFrontOfText.getEnumValue())
				bkColor = getTextBoxFormat().getFillColor().clone();
			else
				bkColor = ColorSupport.getTransparent().clone();
		}
		else if (getTextBoxFormat().getFillEfects().getType().getEnumValue() == BackgroundType.Gradient.getEnumValue()) {
			bkColor = getTextBoxFormat().getFillEfects().getGradient().getColor2().clone();
			tableCell.getCellFormat().setTextureStyle(TextureStyle.Texture30Percent);
		}
		table.getTableFormat().setBackColor(bkColor.clone());
		table.getTableFormat().setForeColor(getTextBoxFormat().getTextThemeColor().clone());
		table.getTableFormat().getPaddings().setLeft(getTextBoxFormat().getInternalMargin().getLeft());
		table.getTableFormat().getPaddings().setRight(getTextBoxFormat().getInternalMargin().getRight());
		table.getTableFormat().getPaddings().setTop(getTextBoxFormat().getInternalMargin().getTop());
		table.getTableFormat().getPaddings().setBottom(getTextBoxFormat().getInternalMargin().getBottom());
		tableCell.setWidth(width);
		tableCell.getCellFormat().setBackColor(bkColor.clone());
		tableCell.getCellFormat().setVerticalAlignment (getTextBoxFormat().getTextVerticalAlignment());
		// Exact row height keeps the table at the box height whatever the body holds.
		table.getRows().get(0).setHeightType(TableRowHeightType.Exactly);
		// A line narrower than 1 removes the row borders, even when a line style was set above.
		if (getTextBoxFormat().getLineWidth() < 1)
			tableRow.getRowFormat().getBorders().setBorderType(BorderStyle.None);
		{
			// Body items are cloned into the cell, so the table never shares items with the box.
			int count = getTextBoxBody().getItems().getCount();
			for (int i = 0; i < count; i++)
			{
				TextBodyItem item = ObjectSupport.instanceOf(getTextBoxBody().getItems().get(i), TextBodyItem.class);
				tableCell.getItems().add(item.clone());
			}
		}
		return table;
	}

	/**
	 * Works out the x offset of a box placed in the right margin, measured from the left page
	 * edge.
	 */
	private float getRightMarginHorizPosition(float pageWidth, float rightMargin,
			ShapeHorizontalAlignment horzAlignment, float horzPosition, float shapeWidth, TextWrappingStyle textWrapStyle) throws Exception {
		// The right margin starts at the page width minus the right margin; with no alignment the
		// given position is measured from there.
		float xPosition = pageWidth - rightMargin;
		float indentX = xPosition + horzPosition;

		switch (horzAlignment.toString()) {
		// Example with page 612, right margin 72 and width 50: Center gives 540 + (72 - 50) / 2 =
		// 551, Left gives 540, and Right gives 612 - 50 = 562.
		case "Center": indentX = xPosition + ((rightMargin - shapeWidth) / 2f); break;
		case "Left": indentX = xPosition; break;
		case "Right": indentX = pageWidth - shapeWidth; break;
		case "None":  break;
		}

		// A box that would cross either page edge is pushed flush to the right edge, unless it is
		// drawn in front of or behind text.
		if ((indentX < 0 || indentX + shapeWidth > pageWidth)
				&& textWrapStyle.getEnumValue() != TextWrappingStyle.InFrontOfText.getEnumValue()
				&& textWrapStyle.getEnumValue() != TextWrappingStyle.Behind.getEnumValue()) {
			indentX = pageWidth - shapeWidth;
		}

		return indentX;
	}

	/**
	 * Works out the x offset of a box placed in the left margin, measured from the left page edge.
	 */
	private float getLeftMarginHorizPosition(float leftMargin, ShapeHorizontalAlignment horzAlignment,
			float horzPosition, float shapeWidth, TextWrappingStyle textWrapStyle) throws Exception {
		float indentX = horzPosition;

		switch (horzAlignment.toString()) {
		// With left margin 72 and width 40, Center gives 16, Left gives 0, Right gives 32, and
		// None keeps the given position.
		case "Center": indentX = (leftMargin - shapeWidth) / 2f; break;
		case "Left": indentX = 0; break;
		case "Right": indentX = leftMargin - shapeWidth; break;
		case "None": break;
		}

		// A negative offset is clamped to 0 unless the box is in front of or behind text; there is
		// no right-edge clamp here.
		if (indentX < 0 && textWrapStyle.getEnumValue() != TextWrappingStyle.InFrontOfText.getEnumValue() &&
				textWrapStyle.getEnumValue() != TextWrappingStyle.Behind.getEnumValue()) {
			indentX = 0;

		}

		return indentX;
	}

	private RowAlignment getHorAlign(ShapeHorizontalAlignment shapeAlign) throws Exception {
		// Maps the shape's alignment to a row alignment; Left and any alignment not listed both
		// give Left.
		switch (shapeAlign.toString()) {
		case "Right": 
			return RowAlignment.Right;
		case "Center": 
			return RowAlignment.Center;
		case "Left": 
			default:
			return RowAlignment.Left;
		}
	}

	BorderStyle getBordersStyle(TextBoxLineStyle lineStyle) throws Exception {
		// Maps a box line style to a border style; any style not listed means no border.
		switch (lineStyle.toString()) {
		case "Simple": 
			return BorderStyle.Single;
		case "Double": 
			return BorderStyle.Double;
		case "ThickThin": 
			return BorderStyle.ThickThinMediumGap;
		case "ThinThick": 
			return BorderStyle.ThinThickMediumGap;
		case "Triple": 
			return BorderStyle.Triple;
		default:
			return BorderStyle.None;
		}
	}

	/*
	* Initiates default values;
	*/
	void initializeVMLDefaultValues() throws Exception {
		// Settings used when the box comes from VML: inline wrapping and a white fill.
		getTextBoxFormat().setTextWrappingStyle(TextWrappingStyle.Inline);
		getTextBoxFormat().setFillColor(ColorSupport.getWhite().clone());
	}
	
	void applyCharacterFormat(WCharacterFormat charFormat) throws Exception {
		// A null format is ignored, so the current character format stays in place.
		if (charFormat != null) {
			super.setParagraphItemCharacterFormat(charFormat);
		}
	}
	
	boolean compare(WTextBox textBox) throws Exception {
		// Two boxes differ at once when one has a character format, body or box format and the
		// other does not.
		if (getCharacterFormat() == null && textBox.getCharacterFormat() != null
				|| getCharacterFormat() != null && textBox.getCharacterFormat() == null
				|| getTextBoxBody() == null && textBox.getTextBoxBody() != null
				|| getTextBoxBody() != null && textBox.getTextBoxBody() == null
				|| getTextBoxFormat() == null && textBox.getTextBoxFormat() != null
				|| getTextBoxFormat() != null && textBox.getTextBoxFormat() == null)
			return false;

		if (getCharacterFormat() != null && !getCharacterFormat().compare(textBox.getCharacterFormat()))
			return false;

		// Shapes are compared only when both boxes are shapes, and box formats only when neither
		// is. A pair with one shape and one non-shape passes this step and is judged by the
		// character format alone.
		if (getIsShape() && textBox.getIsShape())
		{
			if (!getShape().compare(textBox.getShape()))
				return false;
		}
		else if (getTextBoxFormat() != null && !getIsShape() && !textBox.getIsShape() &&
			!getTextBoxFormat().compare(textBox.getTextBoxFormat()))
			return false;
		
		return true;
	}
	
	StringBuilderSupport getAsString() throws Exception 
	{
		StringBuilderSupport imageString = new StringBuilderSupport();
		// The property text is wrapped in the same control character on both sides.
		imageString.append('\u0014');
		imageString.append( getProperties());
		imageString.append('\u0014');
		return imageString;
	}
	
	StringBuilderSupport getProperties() throws Exception 
	{
		StringBuilderSupport formatString = new StringBuilderSupport();
		if( getCharacterFormat() != null)
		formatString.append( getCharacterFormat().getAsString());
		if( getTextBoxFormat() != null)
		formatString.append( getTextBoxFormat().getAsString());		
		// A shape-mode box describes itself through its shape; any other box, or a shape-mode box
		// with no shape, uses its body text.
		if (getIsShape() && getShape() != null )
		{
			formatString.append( getShape().getAsString());		
		}
		else if (getTextBoxBody() != null)
		{
			formatString.append( getTextBoxBody().getAsString());		
		}
		return formatString;
	}

	ListSupport<String> getIgnorableProperties() throws Exception 
    {
		// Builds a fresh list on each call, using an anonymous subclass whose initialiser adds the
		// names.
		ListSupport<String> ignoreProperties = new ListSupport<String>(String.class)
		{
			{
				add("ChildEntities");
				add("DocxProps");
				add("Evdevex.Layouting.IWidget.LayoutInfo");
				add("TextLayoutingBounds");
				add("Visible");
				add("IsShape");
				add("TextBoxSpid");
				add("EntityType");				
			}
		};
		return ignoreProperties;
    }
	
	@Override
	protected void initXDLSHolder() throws Exception {
		// Registers the body and the format as child XML elements under the given element names.
		getXDLSHolder().addElement("body", getTextBoxBody());
		getXDLSHolder().addElement("textbox-format", getTextBoxFormat());
	}
	
	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
		super.writeXmlAttributes(writer);
		// Adds a type attribute after the base attributes so a reader can tell a text box apart
		// from other paragraph items.
		writer.writeValue("type", ParagraphItemType.TextBox);
	}

	byte[] getAsImage() throws Exception {
		return null;
	}

	

}
