/*
 * Holds the stylesheet header: a StyleSheetInfoStructure whose fields (style count, base length of
 * each style definition, saved style maxima, built-in names version and related values) are read
 * and written through forwarding accessors. Instances are either built with default values from a
 * given base length or parsed from a byte array or stream through parse methods inherited from
 * BaseWordRecord.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Stores information about StyleSheet
 */
class StyleSheetInfoRecord extends BaseWordRecord
{
	
    private static final int DEF_BIT_STYLE_NAMES_WRITTEN = 0;
	
    /** StyleSheetInfo structure */
    private StyleSheetInfoStructure m_structure;
	
    /**
     * Number of styles in StyleSheet
     */
    int getStylesCount()
            throws Exception
    {
        return m_structure.getStylesCount();
    }
    int setStylesCount(int value)
            throws Exception
    {
        m_structure.setStylesCount(value);
        return value;
    }
    /**
     * Size of the fixed part of every style definition; StyleDefinitionRecord reads that many
     * bytes before the name and pads its own base part up to it when saving.
     */
    int getSTDBaseLength()
            throws Exception
    {
        return m_structure.getSTDBaseLength();
    }
    int setSTDBaseLength(int value)
            throws Exception
    {
        m_structure.setSTDBaseLength(value);
        return value;
    }
    boolean getIsStdStyleNamesWritten()
            throws Exception
    {
        return m_structure.getIsStdStyleNamesWritten();
    }
    boolean setIsStdStyleNamesWritten(boolean value)
            throws Exception
    {
        m_structure.setIsStdStyleNamesWritten(value);
        return value;
    }
    int getOptions()
            throws Exception
    {
        return m_structure.getOptions();
    }
	
    /**
     * Maximal count of styles
     */
    int getStiMaxWhenSaved()
            throws Exception
    {
        return m_structure.getStiMaxWhenSaved();
    }
    int setStiMaxWhenSaved(int value)
            throws Exception
    {
        m_structure.setStiMaxWhenSaved(value);
        return value;
    }
    /**
     * Maximal fixed style index when saved
     */
    int getISTDMaxFixedWhenSaved()
            throws Exception
    {
        return m_structure.getISTDMaxFixedWhenSaved();
    }
    int setISTDMaxFixedWhenSaved(int value)
            throws Exception
    {
        m_structure.setISTDMaxFixedWhenSaved(value);
        return value;
    }
    /**
     * Version of the built-in style names
     */
    int getBuiltInNamesVersion()
            throws Exception
    {
        return m_structure.getBuiltInNamesVersion();
    }
    int setBuiltInNamesVersion(int value)
            throws Exception
    {
        m_structure.setBuiltInNamesVersion(value);
        return value;
    }
    int[] getStandardChpStsh()
            throws Exception
    {
        return m_structure.getStandardChpStsh();
    }
    int[] setStandardChpStsh(int[] value)
            throws Exception
    {
        m_structure.setStandardChpStsh(value);
        return value;
    }
		
    @Override
    protected DataStructure getUnderlyingStructure()
            throws Exception
    {
        return m_structure;
    }

    @Override
    int getLength()
            throws Exception
    {
        return m_structure.getLength();
    }
	
    int getFtcBi()
            throws Exception
    {
        return m_structure.getFtcBi();
    }
    
    int setFtcBi(int value)
            throws Exception
    {
        m_structure.setFtcBi(value);
        return value;
    }
	
    /**
     * Initializes a new instance of the {@link StyleSheetInfoRecord} class.
     */
    StyleSheetInfoRecord(int iSTDBaseLength)
            throws Exception
    {
    	// Only the base length comes from the caller; the saved maxima 91 and 15, names version 0
    	// and the names-written flag are fixed defaults for a new stylesheet.
    	try{
    		m_structure = new StyleSheetInfoStructure();
    	}catch(Exception ex){}
        setSTDBaseLength(iSTDBaseLength);
        setStiMaxWhenSaved(91);
        setISTDMaxFixedWhenSaved(15);
        setBuiltInNamesVersion(0);
        setIsStdStyleNamesWritten(true);
    }
	
    /**
     * Initializes a new instance of the {@link StyleSheetInfoRecord} class.
     */
    StyleSheetInfoRecord(byte[] arrData)
            throws Exception
    {
    	
    	try{
            // The structure must exist before parse runs, because getUnderlyingStructure and every
            // accessor return or forward to m_structure.
            m_structure = new StyleSheetInfoStructure();
    	}catch(Exception ex){}
    	
        parse(arrData);
    }
	
    /**
     * Initializes a new instance of the {@link StyleSheetInfoRecord} class.
     */
    StyleSheetInfoRecord(byte[] arrData, int iOffset)
            throws Exception
    {
    	try{
            m_structure = new StyleSheetInfoStructure();
    	}catch(Exception ex){}
    	
    	
        parseBytes(arrData, iOffset);
    }
	
    /**
     * Initializes a new instance of the {@link StyleSheetInfoRecord} class.
     */
    StyleSheetInfoRecord(byte[] arrData, int iOffset, int iCount)
            throws Exception
    {
    	try{
            m_structure = new StyleSheetInfoStructure();
    	}catch(Exception ex){}
    	
        parse(arrData, iOffset, iCount);
    }
	
    /**
     * Initializes a new instance of the {@link StyleSheetInfoRecord} class.
     */
    StyleSheetInfoRecord(StreamSupport stream, int iCount)
            throws Exception
    {
    	try{
            m_structure = new StyleSheetInfoStructure();
    	}catch(Exception ex){}
    	
        parse(stream, iCount);
    }
	
    @Override
    void parse(byte[] arrData, int iOffset, int iCount)
            throws Exception
    {
        // Adds nothing to the inherited byte-array parse; it only delegates.
        super.parse(arrData, iOffset, iCount);
    }
	
    @Override
    void close()
            throws Exception
    {
        // After close every accessor throws NullPointerException, since each one forwards to the
        // dropped m_structure.
        super.close();
        m_structure = null;
    }
}
