/*
 * Holds the ordered math functions of one math object and creates them by type. add resolves the
 * requested function type by its name in createFunction, builds the matching class with the
 * collection's owner entity as owner, and appends or inserts it into the inner list. cloneItemsTo
 * copies a range of functions into another collection by cloning each under that collection's
 * owner entity, which is how OfficeMath.cloneImpl fills its copy. close closes every function
 * before the base close.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

class OfficeMathBaseCollection extends MathCollectionImpl implements IOfficeMathBaseCollection {

    @Override
    public IOfficeMathFunctionBase get(int index) throws Exception
    {
        // Returns the item at the index cast to the function base type; a null entry stored from
        // createFunction passes through the cast as null.
        return (OfficeMathFunctionBase)getInnerList().get(index);
    }

    /**
     * The owner is an OfficeMath, which passes itself when it creates its function collection.
     */
    OfficeMathBaseCollection(OfficeMath owner) throws Exception {
        super(owner);
    }

    /**
     * Chooses the class by the enum's string name, so each case label must match a
     * MathFunctionType name exactly, and a type not listed leaves function null, which is
     * returned. Each created function receives the collection's owner entity, e.g.
     * add(MathFunctionType.Fraction) builds an OfficeMathFraction owned by that entity.
     */
    OfficeMathFunctionBase createFunction(MathFunctionType Type) throws Exception
    {
        OfficeMathFunctionBase function = null;
        switch(Type.toString())
        {
            case "Accent": {
                    OfficeMathAccent mathAccent = new OfficeMathAccent(getOwnerMathEntity());
                    function = mathAccent;
                }
                break;

            case "Bar": {
                    OfficeMathBar mathBar = new OfficeMathBar(getOwnerMathEntity());
                    function = mathBar;
                }
                break;

            case "BorderBox": {
                    OfficeMathBorderBox mathBorderBox = new OfficeMathBorderBox(getOwnerMathEntity());
                    function = mathBorderBox;                
              }
                break;

            case "Box": {
                    OfficeMathBox mathBox = new OfficeMathBox(getOwnerMathEntity());
                    function = mathBox;
                }
                break;

            case "Delimiter": {
                    OfficeMathDelimiter mathDelimiter = new OfficeMathDelimiter(getOwnerMathEntity());
                    function = mathDelimiter;
                }
                break;

            case "EquationArray": {
                    OfficeMathEquationArray mathEQArray = new OfficeMathEquationArray(getOwnerMathEntity());
                    function = mathEQArray;
                }
                break;

            case "Fraction": {
                    OfficeMathFraction mathFraction = new OfficeMathFraction(getOwnerMathEntity());
                    function = mathFraction;
                }
                break;

            case "Function": {
                    OfficeMathFunction mathFunc = new OfficeMathFunction(getOwnerMathEntity());
                    function = mathFunc;                
           }
                break;

            case "GroupCharacter": {
                    OfficeMathGroupCharacter mathGroupChar = new OfficeMathGroupCharacter(getOwnerMathEntity());
                    function = mathGroupChar;
                }
                break;

            case "Limit": {
                    OfficeMathLimit mathLimit = new OfficeMathLimit(getOwnerMathEntity());
                    function = mathLimit;
                }
                break;

            case "Matrix": {
                    OfficeMathMatrix mathMatrix = new OfficeMathMatrix(getOwnerMathEntity());
                    function = mathMatrix;
                }
                break;

            case "NArray": {
                    OfficeMathNArray mathNAry = new OfficeMathNArray(getOwnerMathEntity());
                    function = mathNAry;
                }
                break;

            case "Phantom": {
                    OfficeMathPhantom mathPhantom = new OfficeMathPhantom(getOwnerMathEntity());
                    function = mathPhantom;
               }
                break;

            case "Radical": {
                    OfficeMathRadical mathRadical = new OfficeMathRadical(getOwnerMathEntity());
                    function = mathRadical;                
            }
                break;

            // The left and right variants map to their own classes, while plain SubSuperscript
            // maps to OfficeMathScript.
            case "LeftSubSuperscript": {
                    OfficeMathLeftScript mathLeftScript = new OfficeMathLeftScript(getOwnerMathEntity());
                    function= mathLeftScript;                
           }
                break;

            case "SubSuperscript": {
                    OfficeMathScript mathSubSuperScript = new OfficeMathScript(getOwnerMathEntity());
                    function = mathSubSuperScript;
                }
                break;

            case "RightSubSuperscript": {
                    OfficeMathRightScript mathRightScript = new OfficeMathRightScript(getOwnerMathEntity());
                    function = mathRightScript;
                }
                break;

            case "RunElement": {
                    OfficeMathRunElement officeMathParaItem = new OfficeMathRunElement(getOwnerMathEntity());
                    function = officeMathParaItem;
               }
                break;

        }
        return function;
    }

    /**
     * Inserts at the given position, shifting later items; index limits are those of the inner
     * list's insert.
     */
    @Override
    public IOfficeMathFunctionBase add(int index, MathFunctionType  mathFunctionType) throws Exception
    {
        OfficeMathFunctionBase function = createFunction(mathFunctionType);
        m_innerList.insert(index, function);
        return function;
    }

    /**
     * Appends the new function at the end of the list.
     */
    @Override
    public IOfficeMathFunctionBase add(MathFunctionType mathFunctionType) throws Exception
    {
        OfficeMathFunctionBase function = createFunction(mathFunctionType);
        m_innerList.add(function);
        return function;
    }


    /**
     * Copies the whole collection; for an empty one getCount() - 1 is -1, so the loop in the
     * ranged overload runs zero times.
     */
    void cloneItemsTo(OfficeMathBaseCollection items) throws Exception
    {
        cloneItemsTo(items, 0, getCount() - 1);
    }

    /**
     * Both bounds are inclusive: startIndex 1 and endIndex 3 clone items 1, 2 and 3. Each clone is
     * given the target collection's owner entity and added in order, so the target keeps the
     * source order after any items it already held.
     */
    void cloneItemsTo(OfficeMathBaseCollection items, int startIndex, int endIndex) throws Exception
    {
        for(int i = startIndex; i <= endIndex; ++i)
        {
            // Cloning through each function's own clone method lets every subclass copy its
            // specific parts, such as the inner math object of an accent or bar.
            OfficeMathFunctionBase clonedFunction = ObjectSupport.instanceOf(get(i),OfficeMathFunctionBase.class).clone(items.getOwnerMathEntity());
            items.add(clonedFunction);
        }
    }

    
    @Override
    void close() throws Exception
    {
        // Each function is closed in index order before the base close; setting the local variable
        // to null does not remove the item from the list.
        if (m_innerList != null)
        {
            for (int i = 0; i < m_innerList.getCount(); i++)
            {
                OfficeMathFunctionBase mathFunction = ObjectSupport.instanceOf(m_innerList.get(i),OfficeMathFunctionBase.class);
                mathFunction.close();
                mathFunction = null;
            }
        }
        super.close();
    }

}
