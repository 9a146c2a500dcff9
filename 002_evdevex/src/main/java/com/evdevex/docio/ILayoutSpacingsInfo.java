package com.evdevex.docio;

/** 
 Specifies the layouting information of the entities.
*/
interface ILayoutSpacingsInfo
{
    /** 
     Gets padding spacings for the table cell.
    */
    Spacings getPaddings() throws Exception;

    /** 
     Gets margin spacings for the table.
    */
    Spacings getMargins() throws Exception;

}
