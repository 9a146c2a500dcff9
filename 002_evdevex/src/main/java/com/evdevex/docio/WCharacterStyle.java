package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** <summary>
 * Represents character style in a Word document.
 * </summary> */
public class WCharacterStyle extends Style  implements IWCharacterStyle{
        /** <summary>
     * Gets the base style.
     * </summary>
     * <value>The base style.</value> */
    @Override
    public WCharacterStyle getBaseStyle()throws Exception {
            return ObjectSupport.instanceOf( super.getBaseStyle(), WCharacterStyle.class);
        }
     
        public StyleType getStyleType() throws Exception{
            return StyleType.CharacterStyle;
        }
        
    /** <summary>
     * Initializes a new instance of the <see cref="WCharacterStyle"/> class.
     * </summary>
     * <param name="doc">The document.</param> */
    public WCharacterStyle(WordDocument doc) throws Exception{
            super(doc);
            
            m_chFormat = new WCharacterFormat(this.getDocument());
            m_chFormat.setOwner(this);

            // The CreateBaseStyle flag is off while Default Paragraph Font is applied, so building
            // that base style does not apply a base style again. If applyBaseStyle throws, the
            // flag stays false.
            if (ObjectSupport.instanceOf( doc, WordDocument.class).getCreateBaseStyle())
        {
            ObjectSupport.instanceOf( doc, WordDocument.class).setCreateBaseStyle(false);
            this.applyBaseStyle(BuiltinStyle.DefaultParagraphFont);
            ObjectSupport.instanceOf( doc, WordDocument.class).setCreateBaseStyle(true);
        }     
        
    }
    
    /** <summary>
     * Creates new style as copy of current.
     * </summary>
     * <returns></returns> */
    @Override
    public IStyle clone() {
        // clone cannot declare checked exceptions, so it returns null when cloneImpl throws.
        try
        {
            return (IStyle)cloneImpl();
        }
        catch (Exception e)
        {
        }
        return null;
    }
}
