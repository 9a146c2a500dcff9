package com.evdevex.docio;

import com.evdevex.javahelper.system.drawing.ColorSupport;

public class RevisionOptions {
	
    /** 
    * Indicates whether to display change bars.
    */
	private boolean m_showRevisionBars;
	
    /** 
    * Indicates whether to display revision marks within the line of text.
    */
	private boolean m_showRevisionMarks;
	
    /** 
    * Gets the color of revision marks.
    */
	private ColorSupport m_revisionMarkColor;
	
    /** 
    * Gets the width of revision marks.
    */
	private float m_revisionMarkWidth;
	
    /** 
    * Gets the color of inserted text.
    */
	private ColorSupport m_insertedTextColor;
	
    /** 
    * Gets the effect of inserted text.
    */
	private RevisedTextEffect m_insertedTextEffect;
	
    /** 
    * Gets the color of deleted text.
    */
	private ColorSupport m_deletedTextColor;
	
    /** 
    * Gets the effect of deleted text.
    */
	private RevisedTextEffect m_deletedTextEffect;
	
    /** 
    *  Indicates whether the deleted text is being shown in the document.
    */
	private boolean m_showDeletedText;
	
    /** 
    * Gets color of revised formatting.
    */
	private ColorSupport m_revisedPropertiesColor;
	
    /** 
    * Gets effect of revised formatting.
    */
	private RevisedTextEffect m_revisedPropertiesEffect;
	
	/** 
    *  Gets the type of revisions to show.
    */
	private RevisionType m_showMarkup;
	
	/** 
    *  Gets the type of balloon options to show.
    */
    private RevisionBalloonsOptions m_balloonOptions;
    
    /**
     * Defaults: bars and marks off, red marks 1.0 wide, inserted text blue and underlined, deleted
     * text red, struck through and hidden, formatting black with no effect, markup None and
     * balloons Inline.
     */
    public RevisionOptions(){
    	m_showRevisionBars = false;
    	m_showRevisionMarks = false;
    	m_revisionMarkColor = ColorSupport.getRed().clone();
    	m_revisionMarkWidth = 1.0f;
		m_insertedTextColor = ColorSupport.getBlue().clone();
		m_insertedTextEffect = RevisedTextEffect.Underline;
		m_deletedTextColor = ColorSupport.getRed().clone();
		m_deletedTextEffect = RevisedTextEffect.StrikeThrough;
		m_showDeletedText = false;
		m_revisedPropertiesColor = ColorSupport.getBlack().clone();
		m_revisedPropertiesEffect = RevisedTextEffect.None;
    	m_showMarkup = RevisionType.None;
    	m_balloonOptions = RevisionBalloonsOptions.Inline;
	}
    
    /** 
    * Indicates whether to display change bars.
    */
	boolean getShowRevisionBars() throws Exception
	{
		return  m_showRevisionBars;
	}
	 
	boolean setShowRevisionBars(boolean value) throws Exception
	{ 
		m_showRevisionBars = value;
		return value;
	}

    /** 
    * Indicates whether to display revision marks within the line of text.
    */
	boolean getShowRevisionMarks() throws Exception
	{
		return  m_showRevisionMarks ;
	}
	 
	boolean setShowRevisionMarks(boolean value) throws Exception
	{ 
		m_showRevisionMarks = value;
		return value;
	}

    /** 
     * Gets the color of revision marks.
     */
	ColorSupport getRevisionMarkColor() throws Exception
	{
		return m_revisionMarkColor;
	}
	
	/**
	 * Stores the caller's object itself, with no clone, unlike the constructor defaults.
	 */
	ColorSupport setRevisionMarkColor(ColorSupport value) throws Exception
	{ 
		m_revisionMarkColor = value;
		return value;
	}
	
    /** 
    * Gets the width of revision marks.
    */
	float getRevisionMarkWidth() throws Exception
	{
		return m_revisionMarkWidth;
	}
	
	float setRevisionMarkWidth(float value) throws Exception
	{
		m_revisionMarkWidth = value;
		return value;
	}

    /** 
    * Gets the color of inserted text.
    */
	ColorSupport getInsertedTextColor() throws Exception
	{
		return m_insertedTextColor ;
	}
	
	ColorSupport setInsertedTextColor(ColorSupport value) throws Exception
	{
		m_insertedTextColor = value;
		return value;
	}

    /** 
    * Gets the effect of inserted text.
    */
	RevisedTextEffect getInsertedTextEffect() throws Exception
	{
		return m_insertedTextEffect ;
	}
	
	RevisedTextEffect setInsertedTextEffect(RevisedTextEffect value) throws Exception
	{
		m_insertedTextEffect = value;
		return value;
	}

    /** 
    * Gets the color of deleted text.
    */
	ColorSupport getDeletedTextColor() throws Exception
	{
		return m_deletedTextColor ;
	}
	
	ColorSupport setDeletedTextColor(ColorSupport value) throws Exception
	{
		m_deletedTextColor = value;
		return value;
	}

    /** 
    * Gets the effect of deleted text.
    */
	RevisedTextEffect getDeletedTextEffect() throws Exception
	{
		return m_deletedTextEffect ;
	}
	
	RevisedTextEffect setDeletedTextEffect(RevisedTextEffect value) throws Exception
	{
		m_deletedTextEffect = value;
		return value;
	}

    /** 
    * Gets color of revised formatting.
    */
	ColorSupport getRevisedPropertiesColor() throws Exception
	{
		return m_revisedPropertiesColor ;
	}
	
	ColorSupport setRevisedPropertiesColor(ColorSupport value) throws Exception
	{
		m_revisedPropertiesColor = value;
		return value;
	}

    /** 
    * Gets effect of revised formatting.
    */
	RevisedTextEffect getRevisedPropetiesEffect() throws Exception
	{
		return m_revisedPropertiesEffect ;
	}
	
	RevisedTextEffect setRevisedPropetiesEffect(RevisedTextEffect value) throws Exception
	{
		m_revisedPropertiesEffect = value;
		return value;
	}

    /** 
    * Indicates whether to display of deleted text.
    */
	boolean getShowDeletedText() throws Exception
	{
		return m_showDeletedText;
	}
	
	boolean setShowDeletedText(boolean value) throws Exception
	{ 
		m_showDeletedText = value;
		return value;
	}

	/** 
    * Gets the type of balloon options to show.
    */
	RevisionBalloonsOptions getBalloonOptions() throws Exception
	{
		return m_balloonOptions;
	}
	
	RevisionBalloonsOptions setBalloonOptions(RevisionBalloonsOptions value) throws Exception
	{
		m_balloonOptions = value;
		return value;
	}

    /** 
    * Gets the type of revisions to show.
    */
	public RevisionType getShowMarkup() throws Exception
	{
		return m_showMarkup;
	}
	
	/**
	 * Changing the markup also adjusts bars, marks and balloon options.
	 */
	public RevisionType setShowMarkup(RevisionType value) throws Exception
	{ 
		m_showMarkup = value;
		// Must run after m_showMarkup is stored, since it reads the new value. A null value throws
		// NullPointerException there.
		setTrackChangesOptions();
		return value;
	}
	
	private void setTrackChangesOptions() throws Exception
    {
        // None is the flag 1, so only exactly None turns bars off. A combination such as None |
        // Insertions (3) turns them on.
        if (m_showMarkup.getEnumValue() != RevisionType.None.getEnumValue())
        {
            setShowRevisionBars(true);
        }

        if (m_showMarkup.getEnumValue() == RevisionType.None.getEnumValue())
        {
            setShowRevisionBars(false);
        }

        // Marks are only ever switched on here. Removing Insertions later leaves them shown.
        if ((m_showMarkup.getEnumValue() & RevisionType.Insertions.getEnumValue()) == RevisionType.Insertions.getEnumValue())
            setShowRevisionMarks(true);

        // Balloon bits are ORed onto the current options and never cleared. Example: Inline (1)
        // with markup Deletions | Formatting (12) becomes 1 | 2 | 4 = 7, an unnamed
        // RevisionBalloonsOptions.
        if ((m_showMarkup.getEnumValue() & RevisionType.Deletions.getEnumValue()) == RevisionType.Deletions.getEnumValue())
            setBalloonOptions(RevisionBalloonsOptions.valueOf(getBalloonOptions().getEnumValue() | RevisionBalloonsOptions.Deletions.getEnumValue()));

        if ((m_showMarkup.getEnumValue() & RevisionType.Formatting.getEnumValue()) == RevisionType.Formatting.getEnumValue())
            setBalloonOptions(RevisionBalloonsOptions.valueOf(getBalloonOptions().getEnumValue() | RevisionBalloonsOptions.Formatting.getEnumValue()));
    }
}
