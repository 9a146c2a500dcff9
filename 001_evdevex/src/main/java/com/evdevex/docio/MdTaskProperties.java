/*
 * Holds the checked state of a task-list item, which starts false, and the two Markdown markers
 * for it; both markers can be replaced through setters.
 */
package com.evdevex.docio;

class MdTaskProperties {
    
    private boolean isChecked;
    
    boolean getIsChecked() throws Exception
    {
        return isChecked;
    }
    
    boolean setIsChecked(boolean value) throws Exception
    {
        isChecked = value;
        return value;
    }
    
    /**
     * The defaults include a trailing space, so "- [X] " and "- [ ] " have the same width and text
     * can follow directly.
     */
    private String checkedMarker = "- [X] ";
    
    String getCheckedMarker() throws Exception
    {
        return checkedMarker;
    }
    
    String setCheckedMarker(String value) throws Exception
    {
        checkedMarker = value;
        return value;
    }
    
    private String uncheckedmarker = "- [ ] ";
    
    String getUncheckedmarker() throws Exception
    {
        return uncheckedmarker;
    }
    
    String setUncheckedmarker(String value) throws Exception
    {
        uncheckedmarker = value;
        return value;
    }
}
