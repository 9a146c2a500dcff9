/*
 * Models an absolute tab inside a paragraph and works out where it lands. getText gives a
 * line-break control character for Left alignment and a tab character otherwise. getPosition picks
 * one of two calculations based on the relation field. Each calculation then switches on the
 * alignment name and measures against one of three widths. The paragraph's section client width is
 * used for section text, the cell width less paddings and spacing for table cells, and the client
 * width of the enclosing section for text boxes and shapes. attachToParagraph and detach keep the
 * paragraph format's absolute-tab reference pointing at an absolute tab among its children.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;

/** <summary>
 * Represents the Absolute Tab.
 * </summary> */
public class WAbsoluteTab extends ParagraphItem
{
    /** Alignment. */
    private AbsoluteTabAlignment m_alignment = AbsoluteTabAlignment.valueOf(0);
    /** relation. */
    private AbsoluteTabRelation m_relation = AbsoluteTabRelation.valueOf(0);
    /** tabLeader. */
    private TabLeader m_tabLeader = TabLeader.valueOf(0);

    /** Gets the text. */
    String getText() throws Exception
    {
        // Only Left alignment maps to the line-break character, compared by enum value; Center,
        // Right and any other value give the tab character.
        if (this.getAlignment().getEnumValue() == AbsoluteTabAlignment.Left.getEnumValue())
        {
            return ControlChar.LineBreak;
        }
        else
        {
            return ControlChar.Tab;
        }
    }

    float getPosition() throws Exception
    {
        // The result is computed afresh on each call from the current relation and alignment, so
        // it reflects setter changes and the current owner chain.
        return this.getTabPostion();
    }
    /** Gets the type of the entity. */
        public EntityType getEntityType() throws Exception
        {
            return EntityType.AbsoluteTab;
        }
    /** <summary>
     * Gets or sets the alignment of the absolute tab position.
     * </summary> */
    public AbsoluteTabAlignment getAlignment() throws Exception
    {
            return m_alignment;
        }
     /**
      * Stores and returns the given value unchanged; getText and the position methods call
      * getEnumValue or toString on it, so the value must be non-null by then.
      */
     AbsoluteTabAlignment setAlignment(AbsoluteTabAlignment value)throws Exception {
            m_alignment = value;
            return value;
        }
    /** <summary>
     * Gets or sets the relative type of the absolute tab position.
     * </summary> */
    public AbsoluteTabRelation getRelation() throws Exception
    {
            return m_relation;
        }
     AbsoluteTabRelation setRelation(AbsoluteTabRelation value)throws Exception {
            m_relation = value;
            return value;
        }
    /** <summary>
     * Gets or sets the tab leader for the absolute tab.
     * </summary> */
    public TabLeader getTabLeader() throws Exception
    {
        return m_tabLeader;
    }
     TabLeader setTabLeader(TabLeader value)throws Exception {
        m_tabLeader = value;
        return value;
    }
    /** <summary>
     * Gets or sets the character format of the absolute tab.
     * </summary> */
    public WCharacterFormat getCharacterFormat() throws Exception
    {
        return m_charFormat;
    }
     /**
      * Unlike the constructor, this does not set an owner on the supplied format.
      */
     WCharacterFormat setCharacterFormat(WCharacterFormat value)throws Exception {
        m_charFormat = value;
        return value;
    }
    
    /** <summary>
     * Initializes a new instance of the <see cref="WAbsoluteTab"/> class.
     * </summary>
     * <param name="doc">The doc.</param> */
    WAbsoluteTab(IWordDocument doc)throws Exception  {
        // The argument is cast to WordDocument, so any other IWordDocument implementation fails
        // here with a ClassCastException.
        super((WordDocument) doc);
            // Every new tab gets its own character format for the same document, and the format is
            // owned by this tab.
            m_charFormat = new WCharacterFormat(this.getDocument());
            m_charFormat.setOwner(this);
        }
    
    /** <summary>
     * Gets the tab postion.
     * </summary>
     * <returns>The tab postion.</returns> */
    private float getTabPostion()throws Exception  {
        // Only the Margin relation measures from the margins; every other relation value,
        // including the field's initial valueOf(0), uses the indent calculation.
        if (this.m_relation.getEnumValue() == AbsoluteTabRelation.Margin.getEnumValue())
        {
            return this.getTabPostionRelativeToMargin();
        }
        else
        {
            return this.getTabPostionRelativeToIndent();
        }
    }
    /** <summary>
     * Gets the tab postion relative to margin.
     * </summary>
     * <returns>The tab postion relative to margin.</returns> */
    private float getTabPostionRelativeToMargin()throws Exception  {
        float position = 0;
        // Falls back to the stored owner paragraph value when no owner paragraph is returned; if
        // both are null, the next dereference throws.
        WParagraph para = getOwnerParagraph();
        if (para == null)
            para = getOwnerParagraphValue();
            Entity ent = para.getOwnerEntity();
        // Only the names Right and Center are handled; Left or any other alignment leaves the
        // position at 0.
        switch (this.m_alignment.toString())
        {
            case "Right":
                // The owner of the paragraph's owner being a WSection means the paragraph sits in
                // a section body, so the page's client width is the right edge.
                if (para.getOwner().getOwner() instanceof WSection)
                {
                    WSection section = ObjectSupport.instanceOf( para.getOwner().getOwner(), WSection.class);
                    position = section.getPageSetup().getClientWidth();
                }
                else if ( para.getIsInCell())
                {
                    // In a cell, the owner entity is treated as the WTableCell and measured
                    // without paddings and doubled spacing.
                    position = this.getCellWidth(ObjectSupport.instanceOf( ent, WTableCell.class));
                }
                else if (ent instanceof WTextBox || ent instanceof Shape )
                {
                    // Text boxes and shapes take their width from the section reached by walking
                    // this tab's owner chain. If none of the three cases applies, the position
                    // stays 0.
                    WSection section = ObjectSupport.instanceOf( getAbsoluteTabBaseEntity(this), WSection.class);
                    position = section.getPageSetup().getClientWidth();
                }
                break;
            case "Center":
                            if (para.getOwner().getOwner() instanceof WSection)
                            {
                WSection section = ObjectSupport.instanceOf( para.getOwner().getOwner(), WSection.class);
                // Center is half the usable width; for example, a client width of 468 gives 234.
                position = section.getPageSetup().getClientWidth() / 2;
            }
                            else if ( para.getIsInCell())
            {
                position = this.getCellWidth(ObjectSupport.instanceOf( ent, WTableCell.class)) / 2;
            }
                            else if (ent instanceof WTextBox || ent instanceof Shape )
                            {
                                WSection section = ObjectSupport.instanceOf( getAbsoluteTabBaseEntity(this), WSection.class);
                                position = section.getPageSetup().getClientWidth() / 2;
                            }
                            break;
            default:
            break;
        }
        return position;
    }
    /** <summary>
     * Gets the tab postion relative to indent.
     * </summary>
     * <returns>The tab postion relative to indent.</returns> */
    private float getTabPostionRelativeToIndent()throws Exception  {
        float position = 0;
        WParagraph para = getOwnerParagraph();
        if (para == null)
            para = getOwnerParagraphValue();
            Entity ent = para.getOwnerEntity();
        switch (this.m_alignment.toString())
        {
            case "Right":
                if (para.getOwner().getOwner() instanceof WSection)
                {
                    WSection section = ObjectSupport.instanceOf( para.getOwner().getOwner(), WSection.class);
                    // The right indent is subtracted from the usable width; for example, 468 minus
                    // a right indent of 36 gives 432.
                    position = section.getPageSetup().getClientWidth() - para.getParagraphFormat().getRightIndent();
                }
                else if ( para.getIsInCell())
                {
                    position = this.getCellWidth(ObjectSupport.instanceOf( ent, WTableCell.class)) - para.getParagraphFormat().getRightIndent();
                }
                else if (ent instanceof WTextBox || ent instanceof Shape )
                {
                    WSection section = ObjectSupport.instanceOf( getAbsoluteTabBaseEntity(this), WSection.class);
                    position = section.getPageSetup().getClientWidth() - para.getParagraphFormat().getRightIndent();
                }
                break;
            case "Center":
                if (para.getOwner().getOwner() instanceof WSection)
                {
                    WSection section = ObjectSupport.instanceOf( para.getOwner().getOwner(), WSection.class);
                    // Center is the midpoint between the left indent and the full width; for
                    // example, (468 + 72) / 2 gives 270. The right indent is ignored here.
                    position = (section.getPageSetup().getClientWidth() + para.getParagraphFormat().getLeftIndent()) / 2;
                }
                else if ( para.getIsInCell())
                {
                    position = (this.getCellWidth(ObjectSupport.instanceOf( ent, WTableCell.class)) + para.getParagraphFormat().getLeftIndent()) / 2;
                }
                else if (ent instanceof WTextBox || ent instanceof Shape )
                {
                    WSection section = ObjectSupport.instanceOf( getAbsoluteTabBaseEntity(this), WSection.class);
                    position = (section.getPageSetup().getClientWidth() + para.getParagraphFormat().getLeftIndent()) / 2;
                }
                break;
            default:
            break;
        }
        return position;
    }
    /** <summary>
     * Gets the absolute tab base entity.
     * </summary>
     * <param name="ent">The ent.</param>
     * <returns></returns> */
    private Entity getAbsoluteTabBaseEntity(Entity ent)throws Exception  {
        // Climbs owners until it reaches a WSection or an entity with no owner. In the latter case
        // the topmost entity is returned rather than a section.
        while (!(ent instanceof WSection) && ent.getOwner() != null) {
                ent = ObjectSupport.instanceOf( ent.getOwner(), Entity.class);
        }
        return ent;
    }


    /** <summary>
     * Gets the width of the cell.
     * </summary>
     * <param name="tableCell">The table cell.</param>
     * <returns></returns> */
    private float getCellWidth(WTableCell tableCell)throws Exception  {
        float cellSpacing = 0;
        // Spacing counts only when it is positive. It is rounded to two decimals and doubled for
        // both sides. For example, spacing 1.234 becomes 2.46, so a width of 100 with the default
        // 5.4 paddings gives 100 - 5.4 - 5.4 - 2.46 = 86.74.
        if (tableCell.getOwnerRow().getOwnerTable().getTableFormat().getCellSpacing() > 0)
            cellSpacing = MathSupport.round(tableCell.getOwnerRow().getOwnerTable().getTableFormat().getCellSpacing(),2) * 2;

        return tableCell.getWidth() - this.getLeftPadding(tableCell) - this.getRightPadding(tableCell) -cellSpacing;
    }

    /** <summary>
     * Gets the Left padding.
     * </summary>
     * <param name="tableCell">The table cell.</param>
     * <returns></returns> */
    private float getLeftPadding(WTableCell tableCell)throws Exception  {
        WTableStyle tblStyle;
        float left = tableCell.getCellFormat().getPaddings().getLeft();
        // The cell's own left padding is used only when its key is set and its value is not
        // exactly -0.05. Otherwise the row, table, table style and finally 5.4 are tried in that
        // order. Row, table and style values are taken without the -0.05 check.
        if (!tableCell.getCellFormat().getPaddings().hasKey(Paddings.LeftKey) || left == (float)-0.05){
            if (tableCell.getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.LeftKey))
            left = tableCell.getOwnerRow().getRowFormat().getPaddings().getLeft();
            else if (tableCell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.LeftKey))
            left = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getLeft();
            else if ((tblStyle = ObjectSupport.instanceOf( tableCell.getOwnerRow().getOwnerTable().getStyle(), WTableStyle.class)) != null && tblStyle.getTableProperties().getPaddings().hasKey(Paddings.LeftKey))
            left = tblStyle.getTableProperties().getPaddings().getLeft();
        else
                left = (float)5.4;
    }
        return left;
    }

    /** <summary>
     * Gets the Right padding.
     * </summary>
     * <param name="tableCell">The table cell.</param>
     * <returns></returns> */
    private float getRightPadding(WTableCell tableCell)throws Exception  {
        WTableStyle tblStyle;
        float right = tableCell.getCellFormat().getPaddings().getRight();
        // Mirrors the left-padding lookup for the right key: cell, then row, table, table style,
        // then 5.4.
        if (!tableCell.getCellFormat().getPaddings().hasKey(Paddings.RightKey) || right == (float)-0.05){
            if (tableCell.getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.RightKey))
            right = tableCell.getOwnerRow().getRowFormat().getPaddings().getRight();
            else if (tableCell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.RightKey))
            right = tableCell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getRight();
            else if ((tblStyle = ObjectSupport.instanceOf( tableCell.getOwnerRow().getOwnerTable().getStyle(), WTableStyle.class)) != null && tblStyle.getTableProperties().getPaddings().hasKey(Paddings.RightKey))
            right = tblStyle.getTableProperties().getPaddings().getRight();
        else
                right = (float)5.4;
    }
        return right;
    }

    /** <summary>
     * Attach paragraph item to a paragraph.
     * </summary>
     * <param name="paragraph">A paragraph.</param>
     * <param name="itemPos">An item position.</param> */
    void attachToParagraph( WParagraph paragraph, final int itemPos )throws Exception {
        // The base attach runs first so the tab belongs to the paragraph before registration. Only
        // the first tab attached registers; a paragraph that already has an absolute tab keeps it.
        super.attachToParagraph( paragraph, itemPos );
        if (paragraph.getParagraphFormat().getAbsoluteTab() == null)
            paragraph.getParagraphFormat().setAbsoluteTab(this);
    }

    /** <summary>
     * Detach paragraph items from a paragraph.
     * </summary> 
     * @throws Exception */
    void detach() throws Exception 
    {
        WParagraph ownerPara = getOwnerParagraph();
        if (ownerPara == null)
            ownerPara = getOwnerParagraphValue();

        // The reference is cleared and then rebuilt from the paragraph's children, taking the
        // first WAbsoluteTab in child order. It stays null if the scan finds none. The scan runs
        // before the base detach.
        ownerPara.getParagraphFormat().setAbsoluteTab(null);

        for( Object entityTemp : ownerPara.getChildEntities()) {
                    Entity entity = (Entity)entityTemp;
            if (entity  instanceof WAbsoluteTab)
            {
                ownerPara.getParagraphFormat().setAbsoluteTab(ObjectSupport.instanceOf( entity, WAbsoluteTab.class));
                break;
            }
                }

                super.detach();
    }
    void close()throws Exception  {
        
        // Adds nothing beyond the base close; the character format is not closed here.
        super.close();
        
    }

}
