/*
 * Orders nullable wrappers: two empty ones compare equal, an empty one sorts before one holding a
 * value, and two held values compare by their own compareTo.
 */
package com.evdevex.javahelper.system.collections.generic;

import com.evdevex.javahelper.system.NullableSupport;

    class NullableComparer<T extends java.lang.Comparable> extends com.evdevex.javahelper.system.collections.generic.ComparerSupport<com.evdevex.javahelper.system.NullableSupport<T>> {
        @Override
        public int compare(NullableSupport<T> x, NullableSupport<T> y){
            // Example: x holding 3 against an empty y returns 1.
            if (x.getHasValue()){
                if (y.getHasValue())
                    return x.getValue().compareTo(y.getValue());
                return 1;
            }
            if (y.getHasValue())
                return -1;
            return 0;
        }
        @Override
        public boolean equals(Object obj){
            // Every NullableComparer equals any other, whatever its T, which keeps equals
            // consistent with the class-name hash.
            NullableComparer<T> comparer = obj instanceof NullableComparer<?> ? (NullableComparer<T>)obj : null;
            return (comparer != null);
        }
        @Override
        public int hashCode(){
            return this.getClass().getName().hashCode();
        }
    }
