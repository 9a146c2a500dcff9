/*
 * Models a two-valued keep-together setting as a class with shared constants auto (0) and always
 * (1), in place of a Java enum. The valueOf overloads turn numbers, names and boxed values into
 * instances, toString turns an instance back into its name, and compareTo orders instances by
 * their number. Numbers other than 0 and 1 are still accepted; each is wrapped in a new instance
 * that prints as its digits.
 */
package com.evdevex.docio;

class KeepTogether implements Comparable
{
        public static final KeepTogether auto = new KeepTogether(0);
        public static final KeepTogether always = new KeepTogether(1);

        /**
         * The number behind an instance; equality, naming and ordering in this class all compare
         * this value, not references.
         */
        int enumValue;
        private KeepTogether(int value)
        {
                enumValue=value;
        }

        private KeepTogether(){}

        public int getEnumValue()
        {
                return enumValue;
        }

        /**
         * Builds a new array on each call, holding the constants in numeric order.
         */
        public static KeepTogether[] values()
        {
                KeepTogether[] enumValues = new KeepTogether[2];
                enumValues[0] = auto;
                enumValues[1] = always;
                return enumValues;
        }

        public static KeepTogether valueOf(int value)
        {
                KeepTogether enumObjects=null;
                switch(value){
                case 0:
                        enumObjects =auto ;
                        break;
                case 1:
                        enumObjects =always ;
                        break;
                default:
                        // Unknown numbers get a new object on every call: valueOf(5) twice gives
                        // two distinct objects, both reporting 5 and comparing as equal.
                        enumObjects = new KeepTogether(value);
                        break;
                }
                return enumObjects;
        }
        public String toString(){
                if(getEnumValue() == auto.getEnumValue()) return "auto";
                if(getEnumValue() == always.getEnumValue()) return "always";   

                return String.valueOf(getEnumValue());
        }
        public static int[] getValues(){
                return new int[]{0 ,1};
        }
        public static KeepTogether valueOf(String value)
        {
                // Matching is exact and case sensitive; a null argument throws
                // NullPointerException from the equals call.
                if(value.equals("auto")) return auto;
                if(value.equals("always")) return always;
                throw new IllegalArgumentException("Unknown KeepTogether name.");
        }
        public static KeepTogether valueOf(Object value)
        {
                if(value != null)
                {
                        if(value.getClass() == KeepTogether.class) return (KeepTogether) value;

                        if(value.getClass() == Integer.class) return valueOf(((Integer) value).intValue());

                        if(value.getClass() == Short.class) return valueOf(((Short) value).intValue());

                        if(value.getClass() == Long.class)
                        {
                                long val = ((Long) value).longValue();
                                // The cast keeps only the low 32 bits, so 4294967297L becomes 1
                                // and maps to always.
                                return valueOf((int) val);
                        }

                        // Bytes are read unsigned, so a byte of -1 becomes 255 and yields a new
                        // instance rather than a constant.
                        if(value.getClass() == Byte.class) return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));

                        try {
                                // Other types are tried through a getEnumValue method declared
                                // directly on their own class; if it is missing, inaccessible or
                                // fails, the result is null.
                                return  valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                        } catch (Exception e) {
                                return null;
                        }
                }
                return null;
        }

        public int compareTo(Object obj)
        {
                if(obj instanceof KeepTogether)
                {
                        if(this.getEnumValue() == ((KeepTogether) obj).getEnumValue()) return 0;

                        if(this.getEnumValue() < ((KeepTogether) obj).getEnumValue()) return -1;

                        else return 1;
                }
                else 

                        try {
                                // A null or foreign argument does not reach the caller as an
                                // error: the exception is caught at once, its trace printed, and 0
                                // returned.
                                throw new Exception(" Object should not be null and it must be the same type as the enum ");
                        } catch (Exception e) {
                                e.printStackTrace();
                        }

                        return 0;
        }
}
