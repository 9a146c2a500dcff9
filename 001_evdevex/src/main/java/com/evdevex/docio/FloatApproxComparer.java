/*
 * Compares two values as floats with a tolerance, so nearly equal numbers count as equal.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

import java.util.Comparator;

class FloatApproxComparer implements Comparator
{
    /**
     * Public and set to the new object by the constructor, so each instance refers to itself.
     */
    public FloatApproxComparer Instance;

    FloatApproxComparer(){

        try
        {
            Instance = this;
        }
        catch(Exception ex)
        {
        }
    }

    @Override
    public int compare(Object x, Object y) {
        try
        {
            // Differences under 0.0001 tie: 1.00005 against 1.0 gives 0, while 1.001 against 1.0
            // gives 1.
            if (Math.abs(((Float) ObjectSupport.ObjectToPrimitive(x, "float")) - ((Float) ObjectSupport.ObjectToPrimitive(y, "float"))) < 0.0001f)
                return 0;
            else
            {
                return ((Float) ObjectSupport.ObjectToPrimitive(x, "float")) > ((Float) ObjectSupport.ObjectToPrimitive(y, "float")) ? 1 : -1;
            }
        }
        catch(Exception ex)
        {
            return 0;
        }
    }
};
