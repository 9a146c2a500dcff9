package com.evdevex.docio;

/**
 * Abstraction for all paragraph items.
 */
public interface IParagraphItem extends IEntity {
    // / Owner Paragraph
     WParagraph getOwnerParagraph () throws Exception;
    // / get a value that indicates is revise only mode
     boolean getIsInsertRevision () throws Exception;

     /**
      * Delete-revision counterpart of getIsInsertRevision.
      */
     boolean getIsDeleteRevision () throws Exception;
}
