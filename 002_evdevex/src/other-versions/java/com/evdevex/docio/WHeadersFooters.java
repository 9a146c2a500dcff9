/*
 * Groups the six header and footer slots of one section (even, odd and first-page headers and
 * footers). The constructor fills every slot, so the getters return non-null after construction.
 * Slots can be read by an int index 0..5, by HeaderFooterType, or through the iterator, and they
 * are serialized, cloned and closed one by one. Link-to-previous is computed from whether any slot
 * holds items, and it only applies to a section that is not the first.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;

import java.util.Iterator;

public class WHeadersFooters extends XDLSSerializableBase implements Iterable
{
	//region Fields
    private HeaderFooter m_evenHeader = null;
    private HeaderFooter m_oddFooter = null;
    private HeaderFooter m_oddHeader = null;
    private HeaderFooter m_evenFooter = null;
    private HeaderFooter m_firstPageHeader = null;
    private HeaderFooter m_firstPageFooter = null;
	//endregion
	
	//region Properties
	/** 
		* Same as the odd header.
		*/
	public HeaderFooter getHeader() throws Exception {
		// The plain header is the odd header, so both getters return the same object.
		return getOddHeader();
	}
	/** 
		* Same as the odd footer.
		*/
	public HeaderFooter getFooter() throws Exception {
		return getOddFooter();
	}
	public HeaderFooter getEvenHeader() throws Exception {
		return m_evenHeader;
	}
	public HeaderFooter getOddHeader() throws Exception {
		return m_oddHeader;
	}
    public HeaderFooter getEvenFooter() throws Exception {
		return m_evenFooter;
	}
	public HeaderFooter getOddFooter() throws Exception {
		return m_oddFooter;
	}
    public HeaderFooter getFirstPageHeader() throws Exception { 
		return m_firstPageHeader; 
	} 
    public HeaderFooter getFirstPageFooter() throws Exception { 
    	return m_firstPageFooter; 
	}
	public boolean getIsEmpty() throws Exception {
		// Every slot must be non-null here, since each is dereferenced; the result is true only
		// when all six have zero child entities.
		return m_evenHeader.getChildEntities().getCount() == 0 &&
            m_evenFooter.getChildEntities().getCount() == 0 &&
            m_oddFooter.getChildEntities().getCount() == 0 &&
            m_oddHeader.getChildEntities().getCount() == 0 &&
            m_firstPageFooter.getChildEntities().getCount() == 0 &&
            m_firstPageHeader.getChildEntities().getCount() == 0;
	}
    /** 
		*  Gets header or footer at index.
		* 
		* @param index value of the HeaderFooterType, from 0 to 5
		*/
	public HeaderFooter get(int index) throws Exception {
		// The range check runs before HeaderFooterType.valueOf, so an index such as 6 fails with
		// an out-of-range error instead of reaching the enum lookup.
		if (index < 0 || index > 5)
            throw new ArgumentOutOfRangeException("index", "index can't be less 0 or greater 5");

        return get(HeaderFooterType.valueOf(index));
	}
    /** 
		* Gets the specified header or footer.
		* 
		* @param hfType <see cref="T:Evdevex.DocIO.DLS.HeaderFooterType"/>
		* 	*/
	public HeaderFooter get(HeaderFooterType hfType) throws Exception {
		// Matching is done on the enum constant's name string, so a type whose name matches no
		// case reaches the ArgumentException below.
		switch (hfType.toString())
        {
            case "EvenHeader":
                return getEvenHeader();
            case "OddHeader":
                return getOddHeader();
            case "EvenFooter":
                return getEvenFooter();
            case "OddFooter":
                return getOddFooter();
            case "FirstPageHeader":
                return getFirstPageHeader();
            case "FirstPageFooter":
                return getFirstPageFooter();
        }
        throw new ArgumentException("Invalid header/footer type", "hfType");
	}
    /** 
		* Set the specified header or footer.
		*/
    void set(HeaderFooterType hfType, HeaderFooter value) throws Exception {
    	// Package-private, so only code in this package can replace a slot; an unmatched type name
    	// throws and leaves every slot unchanged.
    	switch (hfType.toString())
        {
            case "EvenHeader":
                m_evenHeader = value;
                break;
            case "OddHeader":
                m_oddHeader = value;
                break;
            case "EvenFooter":
                m_evenFooter = value;
                break;
            case "OddFooter":
                m_oddFooter = value;
                break;
            case "FirstPageHeader":
                m_firstPageHeader = value;
                break;
            case "FirstPageFooter":
                m_firstPageFooter = value;
                break;
            default:
                throw new ArgumentException("Invalid header/footer type", "hfType");
        }
    }
	/** 
		* Gets/ Sets the Link To Previous value.
		*/
	public boolean getLinkToPrevious() throws Exception {
		return getLinkToPreviousValue();
	}
    /** 
		* Gets/ Sets the Link To Previous value.
		*/
	public boolean setLinkToPrevious(boolean value) throws Exception {
		// Each of the six entries is updated; an entry already in the requested state is left as it is.
        updateLinkToPrevious(value);
        return value;
	}
	//endregion
	
	//region Constructors
    WHeadersFooters(WSection sec) throws Exception {
		// The section is passed as the owner and supplies the document; each HeaderFooter is
		// created with the same section and its own type.
		super(sec.getDocument(), sec);
        m_evenHeader = new HeaderFooter(sec, HeaderFooterType.EvenHeader);
        m_oddHeader = new HeaderFooter(sec, HeaderFooterType.OddHeader);

        m_evenFooter = new HeaderFooter(sec, HeaderFooterType.EvenFooter);
        m_oddFooter = new HeaderFooter(sec, HeaderFooterType.OddFooter);

        m_firstPageFooter = new HeaderFooter(sec, HeaderFooterType.FirstPageFooter);
        m_firstPageHeader = new HeaderFooter(sec, HeaderFooterType.FirstPageHeader);
	}
	//endregion
	
	//region Methods
	@Override
	protected void initXDLSHolder() throws Exception
    {
		// These element names are the keys under which the six slots are written to and read from
		// the XDLS holder.
		getXDLSHolder().addElement("even-header", this.getEvenHeader());
        getXDLSHolder().addElement("odd-header", this.getOddHeader());

        getXDLSHolder().addElement("even-footer", this.getEvenFooter());
        getXDLSHolder().addElement("odd-footer", this.getOddFooter());

        getXDLSHolder().addElement("first-page-header", this.getFirstPageHeader());
        getXDLSHolder().addElement("first-page-footer", this.getFirstPageFooter());
	}

    /** 
		* Creates a copy of the current object.
		*/
    protected WHeadersFooters clone() {
		try{
			// Any failure during cloning is swallowed, and callers get null instead of an
			// exception.
			return (WHeadersFooters) cloneImpl();
		} catch (Exception e) {
			return null;
		}
	}

    /** 
		* Creates a copy of the current object.
		*/
    protected Object cloneImpl() throws Exception {
		// After the base clone, each slot reference is replaced with that slot's own clone()
		// result, so the copy does not keep the original's HeaderFooter references.
		WHeadersFooters hfs = (WHeadersFooters)super.cloneImpl();
        hfs.m_evenHeader = (HeaderFooter)m_evenHeader.clone();
        hfs.m_oddHeader = (HeaderFooter)m_oddHeader.clone();

        hfs.m_evenFooter = (HeaderFooter)m_evenFooter.clone();
        hfs.m_oddFooter = (HeaderFooter)m_oddFooter.clone();

        hfs.m_firstPageFooter = (HeaderFooter)m_firstPageFooter.clone();
        hfs.m_firstPageHeader = (HeaderFooter)m_firstPageHeader.clone();
        return hfs;
	}
    /** 
		* Close the current object.
		*/
    void close() throws Exception {
		HeaderFooter hf = null;
        // Visits indexes 0 to 5 through get(int) and closes each slot before the base class is
        // closed.
        for (int i = 0; i < 6; i++)
        {
            hf = get(i);
            hf.close();
            hf = null;
        }
        super.close();
	}
	//endregion

	@Override
	public Iterator iterator() {
		try {
			return new HFEnumerator(this);
		} catch (Exception e) {
			return null;
		}
	}

	//region Private Utilities
	private boolean getLinkToPreviousValue() throws Exception {
		// Returns false when the owner is not a WSection or is the first section (Index 0).
		// Otherwise it returns true only when none of the six slots holds items. For example, a
		// section at Index 2 whose odd header has 1 item gives false.
		WSection owner = (WSection)ObjectSupport.instanceOf(getOwnerBase(), WSection.class);
		if(owner == null)
			return false;

        if(((Entity)ObjectSupport.instanceOf(owner, Entity.class)).Index > 0)
        {
            boolean linkToPrevious = true;
            for(int i = 0; i < 6; i++)
            {
                if(get(i).getItems().getCount() > 0)
                {
                    linkToPrevious = false;
                    break;
                }
            }

            return linkToPrevious;
        }
        return false;
	}
	
	private void updateLinkToPrevious(boolean linkToPrevious) throws Exception {
		WSection owner = (WSection)ObjectSupport.instanceOf(getOwnerBase(), WSection.class);
        if(owner == null)
            return;

        // A section at index 0 has nothing to link to, so the loop below is skipped and no slot
        // changes.
        int sectionIndex = owner.getIndexInOwnerCollection();

        if(sectionIndex > 0)
        {
            for(int i = 0; i < 6; i++)
            {
                get(i).setLinkToPrevious(linkToPrevious);
            }
        }
	}
	//endregion

	//region Enumerator
	class HFEnumerator implements Iterator
    {
		/**
		 * Starts before the first slot. hasNext advances the position and next only reads it, so
		 * each next call must follow a hasNext call. Calling hasNext twice skips a slot, and
		 * calling next first returns null.
		 */
		private int m_index = -1;
		private WHeadersFooters m_hfs;
		HFEnumerator(WHeadersFooters hfs) throws Exception {
			m_hfs = hfs;
		}

		public Object next() {
			try {
				// Returns the slot at the current position, or null if nothing has been advanced
				// yet; an exception from get also yields null.
				return m_index < 0 ? null : m_hfs.get(m_index);
			} catch (Exception e) {
				return null;
			}
		}

		public boolean hasNext() {
			try {
				// At position 5 the sixth slot has been reached, so iteration ends after six calls
				// to hasNext that return true.
				if(m_index >= 5)
					return false;
				++m_index;
				return true;
			} catch (Exception e) {
				return false;
			}
		}

		/**
		 * Returns to the starting position so the next hasNext yields slot 0 again.
		 */
		public void reset() throws Exception {
			m_index = -1;
		}
	}
	//endregion
}
