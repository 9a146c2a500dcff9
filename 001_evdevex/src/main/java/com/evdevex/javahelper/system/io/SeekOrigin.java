/*
 * Emulates an enum of the three seek reference points with a class that wraps an int: Begin 0,
 * Current 1, End 2. MemoryStreamSupport.seek compares the shared constants by reference, while the
 * lookup, toString and compareTo methods here compare enumValue. valueOf(int) builds a fresh
 * instance for an unknown number instead of failing. valueOf(Object) accepts constants, boxed
 * integers or any object that declares a getEnumValue method.
 */
package com.evdevex.javahelper.system.io;

import java.lang.reflect.Method;

        public class SeekOrigin implements Comparable {
            int enumValue;
            private SeekOrigin(int value) {
                enumValue=value;
            }
            private SeekOrigin() {
            }
            public int getEnumValue(){ return enumValue; }

            public static SeekOrigin[] values() {
                SeekOrigin[] enumValues = new SeekOrigin[3];
                enumValues[0] = Begin;
                enumValues[1] = Current;
                enumValues[2] = End;
                return enumValues;
            }

            /**
             * Known numbers return the shared constants, so reference checks such as origin ==
             * SeekOrigin.End hold. For example, valueOf(5) returns a new instance with value 5
             * that matches none of them.
             */
            public static SeekOrigin valueOf(int value) {
                if (value == 0)
                    return Begin;
                else if (value == 1)
                    return Current;
                else if (value == 2)
                    return End;
                else {
                    SeekOrigin invalidType = new SeekOrigin(value);
                    return invalidType;
                }
            }
            /**
             * A null argument gives an empty string, and unknown values print as their number,
             * e.g. 5 gives "5".
             */
            static String toString(SeekOrigin value) {
                if(value==null)
                {
                    return "";
                }
                else if (value.getEnumValue()==Begin.getEnumValue())
                    return "Begin";
                else if(value.getEnumValue()==Current.getEnumValue())
                    return "Current";
                else
                    if(value.getEnumValue()==End.getEnumValue())
                        return "End";
                    else
                        return String.valueOf( value.getEnumValue());
            }
            public static int[] getValues() {
                return new int[] {0, 1, 2};
            }
            /**
             * Names are case-sensitive, so "begin" throws IllegalArgumentException.
             */
            public static SeekOrigin valueOf(String value)
            {
                if (value.equals("Begin"))
                    return Begin;
                else if (value.equals("Current"))
                    return Current;
                else if (value.equals("End"))
                    return End;
                else
                    throw new IllegalArgumentException("Unknown SeekOrigin name.");
            }

            @Override
            public String toString( )
            {
                if (getEnumValue() == Begin.getEnumValue())
                    return "Begin";
                else if (getEnumValue() == Current.getEnumValue())
                    return "Current";
                else if (getEnumValue() == End.getEnumValue())
                    return "End";
                else
                    return String.valueOf(getEnumValue());
            }
            /**
             * Long values are narrowed with intValue before the lookup. For other classes,
             * getDeclaredMethod finds only a getEnumValue declared on that class itself. A missing
             * method, a failed call or a result that is not an Integer makes the catch return
             * null, and so does a null argument.
             */
            public static SeekOrigin valueOf( Object value)
            {
                if (value != null) {
                    if (value.getClass() == SeekOrigin.class)
                        return (SeekOrigin)value;

                    else if( value.getClass() == Integer.class || value.getClass() == Byte.class ||
                            value.getClass() == Short.class || value.getClass() == Long.class) //numeric types
                        return valueOf(((Number)value).intValue());

                    else {
                        try {
                            //look up getEnumValue on the passed object's class by reflection
                            Method m = value.getClass().getDeclaredMethod("getEnumValue");
                            //invoke it on the object and store the return value
                            int x =  (int) m.invoke(value);
                            //map the value through valueOf(int)
                            return valueOf(x);

                        } catch (Exception ex) {
                            return null;

                        }
                    }
                }
                return null;
            }

            /**
             * These three are the only instances that seek accepts as valid origins.
             */
            public static final SeekOrigin Begin = new SeekOrigin(0);
            public static final SeekOrigin Current = new SeekOrigin(1);
            public static final SeekOrigin End = new SeekOrigin(2);

            /**
             * Orders by enumValue. A null or non-SeekOrigin argument is not rejected: an exception
             * is thrown and caught here, its stack trace is printed, and 0 is returned as if the
             * two were equal.
             */
            @Override
            public int compareTo(Object obj) {
                if(obj instanceof SeekOrigin){
                    if(this.getEnumValue()==(( SeekOrigin)obj).getEnumValue()){
                        return 0;
                    }else if(this.getEnumValue()<(( SeekOrigin)obj).getEnumValue()){
                        return -1;
                    }else{
                        return 1;
                    }
                }else{
                    //object type is not the same or it is null
                    try {
                        throw new Exception(" Object should not be null and it must be the same type as the enum ");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            }


        }
