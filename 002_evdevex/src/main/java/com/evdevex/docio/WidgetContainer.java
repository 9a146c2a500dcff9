/*
 * Exposes a collection supplied by a subclass as a list of widgets. The count and indexed access
 * delegate to getWidgetCollection and view each element as an IWidget.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

public abstract class WidgetContainer extends WidgetBase implements IWidgetContainer
{
    public int getCount() throws Exception
    {
        return getWidgetCollection().getCount();
    }

    public IWidget get(int index) throws Exception
    {
        return ObjectSupport.instanceOf(getWidgetCollection().get(index),IWidget.class);
    }

    /**
     * Subclasses supply the backing collection; getWidgetInnerCollection returns it viewed as an
     * EntityCollection.
     */
    abstract protected IEntityCollectionBase getWidgetCollection() throws Exception;

    public EntityCollection getWidgetInnerCollection() throws Exception
    {
        return ObjectSupport.instanceOf(getWidgetCollection(), EntityCollection.class);
    }

    public WidgetContainer(WordDocument doc, Entity owner) throws Exception
    {
        super(doc, owner);
    }
	@Override
	void close() throws Exception {
		super.close();
	}
}
