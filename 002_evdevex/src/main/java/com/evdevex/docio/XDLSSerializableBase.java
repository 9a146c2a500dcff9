/*
 * Gives serializable document objects a lazily created XDLSHolder and default XML read and write
 * hooks. The hooks route content through that holder: writeXmlContent calls writeHolder, and
 * readXmlContent asks readHolder first. The attribute hooks only check their argument, and
 * subclasses override them to add their own data. Each time the holder reports itself cleared,
 * initXDLSHolder runs again before the holder is handed out. Clones start with no holder and no
 * owner, and close releases the holder.
 */
package com.evdevex.docio;

public abstract class XDLSSerializableBase extends OwnerHolder implements IXDLSSerializable, Cloneable {
    /**
     * Created on first access by getXDLSHolder, and dropped by cloneImpl and by close, so the next
     * access builds a fresh one.
     */
    private XDLSHolder m_XDLSHolder;

    protected XDLSSerializableBase( WordDocument doc, Entity entity ) throws Exception {
        super( doc, entity );
    }

    /**
     * Used by XDLSSerializableCollection.cloneToImpl to copy each item.
     */
    Object cloneInt() throws Exception {
        return cloneImpl();
    }

    void cloneRelationsTo( WordDocument doc, OwnerHolder nextOwner ) throws Exception {

    }

    @Override
    public XDLSHolder getXDLSHolder() throws Exception {
        if( m_XDLSHolder == null )
            m_XDLSHolder = new XDLSHolder();

        // The cleared flag is reset before initXDLSHolder runs. A nested getXDLSHolder call from
        // that hook then returns the holder instead of starting initialisation again.
        if (m_XDLSHolder.getCleared()) {
            m_XDLSHolder.setCleared( false );
            initXDLSHolder();
        }

        return m_XDLSHolder;
    }

    /**
     * The copy drops the shared holder, so it builds its own on first use. It stays in the same
     * document but has no owner until a collection attaches it, as cloneToImpl does.
     */
    protected Object cloneImpl() throws Exception {
        XDLSSerializableBase clonObj = (XDLSSerializableBase)super.clone();

        clonObj.m_XDLSHolder = null;
        clonObj.setOwner( clonObj.getDocument(), null );

        return clonObj;
    }

    @Override
    public void writeXmlAttributes( IXDLSAttributeWriter writer ) throws Exception {
        if( writer == null )
            throw new NullPointerException( "writer" );
    }

    @Override
    public void writeXmlContent( IXDLSContentWriter writer ) throws Exception {
        getXDLSHolder().writeHolder( writer );
        if( writer == null )
            throw new NullPointerException( "writer" );
    }

    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
        if( reader == null )
            throw new NullPointerException( "reader" );
    }

    @Override
    public boolean readXmlContent( IXDLSContentReader reader ) throws Exception
    {
        // The holder gets the first chance at each child element. A false result lets XDLSReader
        // skip that child.
        if (!getXDLSHolder().readHolder( reader ))
        {
            if( reader == null )
                throw new NullPointerException( "reader" );
            return false;
        }
        return true;
    }

    /**
     * Runs each time a new or cleared holder is first handed out.
     */
    protected void initXDLSHolder() throws Exception { }

    @Override
    public void restoreReference( String name, int index ) throws Exception {

    }

    @Override
    void close() throws Exception {
        super.close();

        if( m_XDLSHolder != null ) {
            m_XDLSHolder.close();
            m_XDLSHolder = null;
        }
    }
}
