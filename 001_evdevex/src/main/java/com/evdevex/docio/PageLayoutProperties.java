/*
 * Stores page size, orientation, print order, table centering and padding values, plus three text
 * settings, on top of MarginBorderProperties. Every setter keeps its argument as given, with no
 * range or unit checks, and returns it. Numbers start at zero, the three enum-like fields at
 * valueOf(0), and the string fields at null.
 */
package com.evdevex.docio;

class PageLayoutProperties extends MarginBorderProperties {

    private double m_pageWidth;
    private double m_pageHeight;
    /**
     * Enum-like fields start at their valueOf(0) member, so their getters do not return null
     * before a set, unlike the String fields below.
     */
    private PrintOrientation m_pageOrientation = PrintOrientation.valueOf(0);

    private PageOrder m_printPageOrder = PageOrder.valueOf(0);
    /**
     * Scale, printable objects and first page number are kept as raw strings and are not parsed or
     * validated here. A value like "abc" for the first page number is stored as is.
     */
    private String m_scaleTo;
    private TableCentering m_tableCentering = TableCentering.valueOf(0);
    private String m_printableObjects;
    private String m_firstPageNumber;
    /**
     * Padding setters accept any double, including negative values or NaN, and store it unchanged.
     */
    private double m_paddingLeft;
    private double m_paddingRight;
    private double m_paddingTop;
    private double m_paddingBottom;

    // PaddingBottom
    double getPaddingBottom() throws Exception {
        return m_paddingBottom;
    }

    double setPaddingBottom(double value) throws Exception {
        m_paddingBottom = value;
        return value;
    }

    // PaddingTop
    double getPaddingTop() throws Exception {
        return m_paddingTop;
    }

    double setPaddingTop(double value) throws Exception {
        m_paddingTop = value;
        return value;
    }

    // PaddingRight
    double getPaddingRight() throws Exception {
        return m_paddingRight;
    }

    double setPaddingRight(double value) throws Exception {
        m_paddingRight = value;
        return value;
    }

    // PaddingLeft
    double getPaddingLeft() throws Exception {
        return m_paddingLeft;
    }

    double setPaddingLeft(double value) throws Exception {
        m_paddingLeft = value;
        return value;
    }

    // PageWidth
    double getPageWidth() throws Exception {
        return m_pageWidth;
    }

    /**
     * Width and height are not tied to orientation: setting PageOrientation neither swaps them nor
     * checks them again.
     */
    double setPageWidth(double value) throws Exception {
        m_pageWidth = value;
        return value;
    }

    // PageHeight
    double getPageHeight() throws Exception {
        return m_pageHeight;
    }

    double setPageHeight(double value) throws Exception {
        m_pageHeight = value;
        return value;
    }

    // PageOrientation
    PrintOrientation getPageOrientation() throws Exception {
        return m_pageOrientation;
    }

    PrintOrientation setPageOrientation(PrintOrientation value) throws Exception {
        m_pageOrientation = value;
        return value;
    }

    PageOrder getPrintPageOrder() throws Exception {
        return m_printPageOrder;
    }

    PageOrder setPrintPageOrder(PageOrder value) throws Exception {
        m_printPageOrder = value;
        return value;
    }

    // ScaleTo
    String getScaleTo() throws Exception {
        return m_scaleTo;
    }

    String setScaleTo(String value) throws Exception {
        m_scaleTo = value;
        return value;
    }

    // TableCentering
    TableCentering getTableCentering() throws Exception {
        return m_tableCentering;
    }

    TableCentering setTableCentering(TableCentering value) throws Exception {
        m_tableCentering = value;
        return value;
    }

    // PrintableObjects
    String getPrintableObjects() throws Exception {
        return m_printableObjects;
    }

    String setPrintableObjects(String value) throws Exception {
        m_printableObjects = value;
        return value;
    }

    // FirstPageNumber
    String getFirstPageNumber() throws Exception {
        return m_firstPageNumber;
    }

    String setFirstPageNumber(String value) throws Exception {
        m_firstPageNumber = value;
        return value;
    }
}
