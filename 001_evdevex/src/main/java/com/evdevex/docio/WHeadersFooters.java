package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;

import java.util.Iterator;

/** 
 Represents headers and footers for the section.
 
*/
public class WHeadersFooters extends com.evdevex.docio.XDLSSerializableBase implements java.lang.Iterable
{

	private HeaderFooter m_evenHeader = null;
	private HeaderFooter m_oddFooter = null;
	private HeaderFooter m_oddHeader = null;
	private HeaderFooter m_evenFooter = null;
	private HeaderFooter m_firstPageHeader = null;
	private HeaderFooter m_firstPageFooter = null;
	private HFEnumerator m_enumer = null;
	/** 
	 Odd header.
	 
	*/
	public HeaderFooter getHeader() throws Exception {
		return getOddHeader();
	}
	/** 
	 Odd footer.
	 
	*/
	public HeaderFooter getFooter() throws Exception {
		return getOddFooter();
	}
	/** 
	 Represents the document's even header.
	 
	*/
	public HeaderFooter getEvenHeader() throws Exception {
		return m_evenHeader;
	}
	/** 
	 Represents the document's odd header.
	 
	*/
	public HeaderFooter getOddHeader() throws Exception {
		return m_oddHeader;
	}
	/** 
	 Represents the document's even footer.
	 
	*/
	public HeaderFooter getEvenFooter() throws Exception {
		return m_evenFooter;
	}
	/** 
	 Represents the document's odd footer.
	 
	*/
	public HeaderFooter getOddFooter() throws Exception {
		return m_oddFooter;
	}
	/** 
	 Represents the document's first page header.
	 
	*/
	public HeaderFooter getFirstPageHeader() throws Exception {
		return m_firstPageHeader;
	}
	/** 
	 Represents the document's first page footer.
	 
	*/
	public HeaderFooter getFirstPageFooter() throws Exception {
		return m_firstPageFooter;
	}
	/** 
	 Indicates that section has no headers or footers.
	 
	*/
	public boolean getIsEmpty() throws Exception {
		// Relies on all six parts being non-null, as the constructor creates them. It is true only
		// when every part has no child entities.
		return m_evenHeader .getChildEntities().getCount() == 0 && m_evenFooter .getChildEntities().getCount() == 0 && m_oddFooter .getChildEntities().getCount() == 0 && m_oddHeader .getChildEntities().getCount() == 0 && m_firstPageFooter .getChildEntities().getCount() == 0 && m_firstPageHeader .getChildEntities().getCount() == 0;
	}
	/** 
	 Represents the specified header or footer in a section.
	 
	 @param index Header or footer index.
	 @returns [] Header or footer in a section.
	*/
	public HeaderFooter get(int index) throws Exception {
		// The valid range is 0..5, one index per part; the int is turned into a type by
		// HeaderFooterType.valueOf.
		if (index < 0 || index > 5)
			throw new ArgumentOutOfRangeException("index", "index can't be less 0 or greater 5");
		return get(HeaderFooterType.valueOf(index));
	}
	/** 
	 Represents the specified header or footer in a section.
	 
	 @param hfType Header or footer type.
	 @returns [] Header or footer in a section.
	*/
	public HeaderFooter get(HeaderFooterType hfType) throws Exception {
		// Dispatch is on the enum constant's name, so renaming a HeaderFooterType constant makes
		// that type fall through to the ArgumentException.
		Object stypeswitch = hfType.toString();
		if ("EvenHeader".equals(stypeswitch)) {
			return getEvenHeader();
		}
		else if ("OddHeader".equals(stypeswitch)) {
			return getOddHeader();
		}
		else if ("EvenFooter".equals(stypeswitch)) {
			return getEvenFooter();
		}
		else if ("OddFooter".equals(stypeswitch)) {
			return getOddFooter();
		}
		else if ("FirstPageHeader".equals(stypeswitch)) {
			return getFirstPageHeader();
		}
		else if ("FirstPageFooter".equals(stypeswitch)) {
			return getFirstPageFooter();
		}
		else 
			throw new ArgumentException("Invalid header/footer type", "hfType");

	}
	/**
	 * Only replaces the stored reference; the part previously held in that slot is not closed
	 * here.
	 */
	void set(HeaderFooterType hfType, HeaderFooter value) throws Exception {
		Object stypeswitch = hfType.toString();
		if ("EvenHeader".equals(stypeswitch)) {
			m_evenHeader = value;
		}
		else if ("OddHeader".equals(stypeswitch)) {
			m_oddHeader = value;
		}
		else if ("EvenFooter".equals(stypeswitch)) {
			m_evenFooter = value;
		}
		else if ("OddFooter".equals(stypeswitch)) {
			m_oddFooter = value;
		}
		else if ("FirstPageHeader".equals(stypeswitch)) {
			m_firstPageHeader = value;
		}
		else if ("FirstPageFooter".equals(stypeswitch)) {
			m_firstPageFooter = value;
		}
		else 
			throw new ArgumentException("Invalid header/footer type", "hfType");

	}
	/** 
	 Returns True if header and footer linked to the footer and header on the previous section.
	 
	*/
	public boolean getLinkToPrevious() throws Exception {
		return getLinkToPreviousValue();
	}
	public boolean setLinkToPrevious(boolean value) throws Exception {
		// Each of the six parts is updated; a part already in the requested state is left as it is.
		updateLinkToPrevious(value);
		return value;
	}
	/** 
	 Creates new headers and footers collection.
	 
	 @param sec Parent section.
	*/
	WHeadersFooters(WSection sec) throws Exception
	{
	// All six parts are created up front, so the getters return null only if set() stored null.
	super(sec.getDocument(), sec);
		m_evenHeader = new HeaderFooter(sec, HeaderFooterType.EvenHeader);
		m_oddHeader = new HeaderFooter(sec, HeaderFooterType.OddHeader);
		m_evenFooter = new HeaderFooter(sec, HeaderFooterType.EvenFooter);
		m_oddFooter = new HeaderFooter(sec, HeaderFooterType.OddFooter);
		m_firstPageFooter = new HeaderFooter(sec, HeaderFooterType.FirstPageFooter);
		m_firstPageHeader = new HeaderFooter(sec, HeaderFooterType.FirstPageHeader);
	}
	@Override
	protected void initXDLSHolder() throws Exception {
		// These element names are the keys under which each part is serialized.
		getXDLSHolder().addElement("even-header", getEvenHeader());

		getXDLSHolder().addElement("odd-header", getOddHeader());

		getXDLSHolder().addElement("even-footer", getEvenFooter());

		getXDLSHolder().addElement("odd-footer", getOddFooter());

		getXDLSHolder().addElement("first-page-header", getFirstPageHeader());

		getXDLSHolder().addElement("first-page-footer", getFirstPageFooter());
	}
	/** 
	 Clones the headers and footers collection.
	 
	*/
	@Override
	public WHeadersFooters clone()
	{
		try
		{
		// Any failure while cloning yields null instead of an exception.
		return ((WHeadersFooters)cloneImpl());
		}
		catch (Exception e)
		{
		return null;
		}
	}
	@Override
	protected Object cloneImpl() throws Exception {
		// Each of the six parts is replaced with its own clone, so the copy holds none of this
		// collection's part objects.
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
	 Closes this object.
	 
	*/
	@Override
	void close() throws Exception {
		HeaderFooter hf = null;
		// Closes all six parts by index before the base class closes itself.
		for (int i = 0; i < 6; i++)
		{
			hf = get(i);
			hf.close();
			hf = null;
		}
		super.close();
	}
	@Override
	public Iterator iterator() {
	try
	{
	   // Returns null if the enumerator cannot be created.
	   return new HFEnumerator(this);
	}
	catch (Exception e)
	{
	return null;
	}
	}
	/**
	 * The link state is computed, not stored. It is false when the owner is not a WSection or is
	 * the first section; otherwise it is true only while none of the six parts has items.
	 */
	private boolean getLinkToPreviousValue() throws Exception {
		WSection owner = ObjectSupport.instanceOf(getOwnerBase(), WSection.class);
		if (owner == null)
			return false;
		if (ObjectSupport.instanceOf(owner, Entity.class).Index > 0)
		{
			boolean linkToPrevious = true;
			for (int i = 0; i < 6; i++)
				if (get(i).getItems().getCount() > 0)
				{
					linkToPrevious = false;
					break;
				}
			return linkToPrevious;
		}
		else
			return false;
	}
	/**
	 * The first section (index 0) or a non-section owner is left unchanged, so setting true there
	 * still reads back false.
	 */
	private void updateLinkToPrevious(boolean linkToPrevious) throws Exception {
		WSection owner = ObjectSupport.instanceOf(getOwnerBase(), WSection.class);
		if (owner == null)
			return;
		int sectionIndex = owner.getIndexInOwnerCollection();
		if (sectionIndex > 0)
			for (int i = 0; i < 6; i++)
				get(i).setLinkToPrevious(linkToPrevious);
	}


	class HFEnumerator implements Iterator
	{
		private int m_index = -1;

		private WHeadersFooters m_hfs;



		HFEnumerator(WHeadersFooters hfs) throws Exception

		{
			m_hfs = hfs;
		}



		@Override
public Object next()
		{
		try {
			// next() called before any hasNext() sees index -1 and returns null; otherwise the
			// slot is read through get(int).
			return m_index < 0 ? null : m_hfs.get(m_index);
		} catch (Exception e) {
		return null;
		}
		}

		@Override
public boolean hasNext()
		{
		try {
			// hasNext() also advances the position, so exactly one hasNext() call must come before
			// each next(). It stops once the index reaches 5, which gives slots 0..5, six parts in
			// all.
			return m_index >= 5 ? false : (++m_index > -1 ? true : false);
		} catch (Exception e) {
			return false;
	}
		}
		public void reset() throws Exception {
			m_index = -1;
		}
	}
}
