/*
 * Abstract widget entity whose constructor only hands the document and owner to Entity.
 */
package com.evdevex.docio;

public abstract class WidgetBase extends Entity implements IWidget
{
    public WidgetBase(WordDocument doc, Entity owner) throws Exception
    {
        super(doc, owner);
    }
}
