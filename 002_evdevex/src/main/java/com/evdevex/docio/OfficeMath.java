/*
 * Models a math object that holds an ordered collection of math functions, a breaks collection and
 * a small keyed property table for argument size and align point. Property reads go through get,
 * which returns a stored value if the key was ever set and otherwise a default from getDefValue,
 * partly chosen by the type of the function that owns this object. The constructor ties the object
 * to its owner and records that owner as the parent row or column when it is a matrix row or
 * column. cloneImpl builds a copy under a new owner with its own table and collections. close
 * releases the table and both collections before delegating to the base class.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

class OfficeMath extends MathOwnerHolder implements IOfficeMath, Cloneable {

    /**
     * Integer keys into the property table; get and getDefValue switch on them, so a new key needs
     * a default case in getDefValue and an entry in the key list that cloneImpl copies.
     */
    static final short ArgumentSizeKey = 74;
    static final short AlignPointKey = 76;
    /**
     * Created in the constructor with this object as owner; close nulls it, so getFunctions
     * returns null after close.
     */
    private OfficeMathBaseCollection m_functions = null;
    /**
     * At most one of m_parentCol and m_parentRow is set, chosen by the owner's type in the
     * constructor; both stay null for any other owner.
     */
    OfficeMathMatrixColumn m_parentCol;
    OfficeMathMatrixRow m_parentRow;

    /**
     * Returns the stored align point, or -1 from getDefValue when none was ever set.
     */
    int getAlignPoint() throws Exception {
        return (int) ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMath.AlignPointKey), "int");
    }

    int setAlignPoint(int value) throws Exception {
        setPropertyValue(OfficeMath.AlignPointKey, value);
        return value;
    }

    /**
     * Reads the stored size; without one the default depends on the owning function, e.g. an owner
     * of type Radical gives -2 and an owner that isn't a function gives 0.
     */
    @Override
    public int getArgumentSize() throws Exception {
        return (int) ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMath.ArgumentSizeKey), "int");
    }

    /**
     * Specifies the argument size of the Math object.
     */
    @Override
    public int setArgumentSize(int value) throws Exception {
        setPropertyValue(OfficeMath.ArgumentSizeKey, value);
        return value;
    }

    /**
     * Gets the <see cref="IOfficeMathBaseCollection"/> of functions of the Math object.
     */
    @Override
    public IOfficeMathBaseCollection getFunctions() throws Exception {
        return m_functions;
    }

    int getNestingLevel() throws Exception {
        return 0;
    }

    @Override
    public IOfficeMathMatrixColumn getOwnerColumn() throws Exception {
        return m_parentCol;
    }

    @Override
    public IOfficeMath getOwnerMath() throws Exception {
        return getOwnerOfficeMath();
    }

    /**
     * Gets the owner math function row.
     */
    @Override
    public IOfficeMathMatrixRow getOwnerRow() throws Exception {
        return m_parentRow;
    }

    /// <summary>
    /// Gets the breaks inside the Math object.
    /// </summary>
    @Override
    public IOfficeMathBreaks getBreaks() throws Exception {
        return m_breaks;
    }

    /**
     * Allocates the table on first use, so get, set and hasKey always receive a table; after close
     * sets it to null, the next call creates an empty one.
     */
    DictionarySupport<Integer, Object> getPropertiesHash() throws Exception {

        if (m_propertiesHash == null) {
            m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
        }
        return m_propertiesHash;
    }

    /**
     * A stored value wins even if it is null, because the test is containsKey rather than a null
     * check.
     */
    Object get(int key) throws Exception {
        Object value;
        if (getPropertiesHash().containsKey(key)) {
                value = ((DictionarySupport) getPropertiesHash()).get(key);
        } else {
            value = getDefValue(key);
        }

        return value;
    }

    /**
     * Overwrites any earlier value for the key; the key is not checked against the known keys.
     */
    void set(int key, Object value) throws Exception {

        ((DictionarySupport) getPropertiesHash()).set(key, value);
    }

    /**
     * Closed and nulled by close; cloneImpl gives the copy a new instance instead of sharing this
     * one.
     */
    private OfficeMathBreaks m_breaks;
    private DictionarySupport<Integer, Object> m_propertiesHash;

    OfficeMath(IOfficeMathEntity owner) throws Exception {
        super(owner);
        m_functions = new OfficeMathBaseCollection(this);
        m_breaks = new OfficeMathBreaks(getOwnerMathEntity());
        
        if (owner instanceof OfficeMathMatrixRow) {
            m_parentRow = ObjectSupport.instanceOf(owner, OfficeMathMatrixRow.class);
        }
        else {
            if (owner instanceof OfficeMathMatrixColumn) {
                m_parentCol = ObjectSupport.instanceOf(owner, OfficeMathMatrixColumn.class);
            }
        }
    }

    // Walks up the owner chain through math functions to the enclosing math object
    private IOfficeMath getOwnerOfficeMath() throws Exception {
        Object entity = getOwnerMathEntity();
        // The loop climbs from function to owning function and stops at the first math object or
        // math paragraph, or at any entity that is neither of those nor a function.
        while (!(entity instanceof IOfficeMath) && !(entity instanceof IOfficeMathParagraph)) {
            if (entity instanceof OfficeMathFunctionBase) {
                entity = ObjectSupport.instanceOf(entity, OfficeMathFunctionBase.class).getOwnerMathEntity();
            } else {
                break;
            }
        }
        
        return ObjectSupport.instanceOf(entity, OfficeMath.class);
    }

    void buildup() throws Exception {

    }

    void convertToLiteralText() throws Exception {

    }

    void convertToMathText() throws Exception {

    }

    void convertToNormalText() throws Exception {

    }

    void linearize() throws Exception {

    }

    void remove() throws Exception {

    }
    
    /// <summary>
    /// Does Dispose functionality
    /// </summary>    
    @Override
    void close() throws Exception {
        // Releases the property table first, then the breaks and function collections, nulling
        // each so a second close skips them, and calls the base close last.
        if (m_propertiesHash != null) {
            ((DictionarySupport) m_propertiesHash).clear();
            m_propertiesHash = null;
        }
        if (m_breaks != null) {
            m_breaks.close();
            m_breaks = null;
        }
        if (m_functions != null) {
            m_functions.close();
            m_functions = null;
        }

        super.close();
    }
    
    /**
     * A fresh property table, breaks and function collections owned by the copy replace the copied
     * references before the items are copied into them, so the copy does not share the source's
     * table or collections.
     */
    OfficeMath cloneImpl(IOfficeMathEntity owner) throws Exception {
        OfficeMath math = (OfficeMath) super.clone();
        math.setOwner(owner);
        // Clearing the copied reference makes math.set below allocate a new table through
        // getPropertiesHash instead of writing into the source's table.
        math.m_propertiesHash = null;
        if (m_propertiesHash != null) {
            // Only the two known keys are carried over, and only when the source stored them, so
            // unset keys on the copy still fall back to defaults computed from its new owner;
            // stored values are copied as the same objects.
            for (int key : new int[] { ArgumentSizeKey, AlignPointKey })
                if (m_propertiesHash.containsKey(key))
                    math.set(key, m_propertiesHash.get(key));
        }
        // Each new collection is attached to the copy before items are cloned into it, so the
        // cloned items are built under the copy.
        math.m_breaks = new OfficeMathBreaks(math);
        m_breaks.cloneItemsTo(math.m_breaks);
        math.m_functions = new OfficeMathBaseCollection(math);
        m_functions.cloneItemsTo(math.m_functions);
       
        return math;
    }
    
    private Object getPropertyValue(int propKey) throws Exception {
        return get(propKey);
    }

    void setPropertyValue(int propKey, Object value) throws Exception {
        set(propKey, value);
    }

    private Object getDefValue(int key) throws Exception {
        switch (key) {
          
            // Limit, NArray and the three sub/superscript types give -1, Radical gives -2, Box and
            // GroupCharacter give 0, and an owner that the lookup does not return as a function
            // gives 0.
            case OfficeMath.ArgumentSizeKey: {

                OfficeMathFunctionBase mathFunctionBase = ObjectSupport.instanceOf(getOwnerMathEntity(), OfficeMathFunctionBase.class);
                if (mathFunctionBase == null) {
                    return 0;
                }
                switch (mathFunctionBase.getType().toString()) {
                    case "Limit":
                    case "NArray":
                    case "SubSuperscript":
                    case "LeftSubSuperscript":
                    case "RightSubSuperscript":

                        return -1;
                    case "Radical":
                        return -2;
                    case "Box":
                    case "GroupCharacter":
                        return 0;

                    default:
                        return new ArgumentException("Cannot change argument size for this function");
                }
            }
            // Align point defaults to -1 whatever the owner is.
            case OfficeMath.AlignPointKey: {
                return -1;
            }

            default:
                return new ArgumentException("key has invalid value");
        }

    }
    
    /**
     * Same result as hasKey: true only when a value was stored, even if it equals the default.
     */
    boolean hasValue(int propertyKey) throws Exception {
        if (hasKey(propertyKey)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * getPropertiesHash allocates the table when absent, so this check always passes and the call
     * leaves an empty table behind.
     */
    boolean hasKey(int key) throws Exception {
        if (getPropertiesHash() == null) {
            return false;
        }
        return getPropertiesHash().containsKey(key);
    }
}
