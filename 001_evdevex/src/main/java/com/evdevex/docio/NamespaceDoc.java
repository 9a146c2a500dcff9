package com.evdevex.docio;

/**
 * 
 This namespace handles the manipulation of to load and save the Doc
 file. It contains the entities that represent the elements of a
 Doc file like Paragraph, Style, Section, Picture, Table, OLE Object,
 etc.
 */
class NamespaceDoc
{

    /**
     * Has no members; constructing it has no effect.
     */
    NamespaceDoc()
    {

    }

}
