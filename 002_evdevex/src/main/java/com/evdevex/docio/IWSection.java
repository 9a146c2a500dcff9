package com.evdevex.docio;

// / Represents a section in the Word document.
public interface IWSection extends ICompositeEntity {
    // / Gets or sets the list of paragraphs in this section.
    IWParagraphCollection getParagraphs() throws Exception;

    // / Gets or sets the list of tables in this section.
    IWTableCollection getTables() throws Exception;

    // / Gets body of this section.
    // / Returns <see cref="WTextBody"/>.
    WTextBody getBody() throws Exception;

    // / Gets the page setup.
    // / Returns <see cref="PageSetup"/>.
    // / The page setup retrieved from the propeties if
    // Word document, if it's not defined there then from the
    // page setup collection of WSectionCollection for this section.
    WPageSetup getPageSetup() throws Exception;

    // / <summary>
    // / Gets the formatting for columns within a section.
    // / </summary>
    // / <value>The columns.</value>
    ColumnCollection getColumns() throws Exception;

    // / <summary>
    // / Gets or sets the break code for this section.
    // / </summary>
    // / <value>The break code.</value>
    SectionBreakCode getBreakCode() throws Exception;

    /**
     * The break code decides how this section begins relative to the previous one.
     */
    SectionBreakCode setBreakCode(SectionBreakCode value) throws Exception;

    // / Gets a value indicating whether [protect form].
    // / <value><c>true</c> if [protect form]; otherwise, <c>false</c>.</value>
    boolean getProtectForm() throws Exception;

    /**
     * Form-protection flag for this section only.
     */
    boolean setProtectForm(boolean value) throws Exception;

    // / <summary>
    // / Adds the column.
    // / </summary>
    // / <param name="columnWidth">Width of the column.</param>
    // / <param name="distanceBeforeColumn">The distance before column.</param>
    Column addColumn(float columnWidth, float distanceBeforeColumn) throws Exception;

    // / <summary>
    // / Adds a new paragraph to the end of Section.
    // / </summary>
    // / <returns>A new instance of <see cref="WParagraph"/> </returns>
    IWParagraph addParagraph() throws Exception;

    // / <summary>
    // / Adds a new table to the end of Section.
    // / </summary>
    // / <returns>A new instance of <see cref="WTable"/></returns>
    IWTable addTable() throws Exception;

    // / Creates a copy of this section including all nested items.
    // / <returns>The copy of this section.</returns>
    WSection clone();

    // / All columns now have the same width.
    void makeColumnsEqual() throws Exception;

    // / Gets headers and footers of this section.
    WHeadersFooters getHeadersFooters() throws Exception;
}
