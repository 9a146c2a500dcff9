/*
 * A hand-built enumeration of row states. Five shared constants carry the numbers 1, 2, 4, 8 and
 * 16, and lookups turn a number, a name or a loose object back into one of them. The int lookup is
 * the hub: the Object lookup funnels numbers into it, and the string lookup mirrors the names both
 * toString methods produce. Instances outside the five can exist, so naming and ordering go
 * through getEnumValue rather than object identity.
 */
package com.evdevex.javahelper.system.data;

public class DataRowState implements Comparable {
    public static final DataRowState Detached = new DataRowState(1);
    public static final DataRowState Unchanged = new DataRowState(2);
    public static final DataRowState Added = new DataRowState(4);
    public static final DataRowState Deleted = new DataRowState(8);
    public static final DataRowState Modified = new DataRowState(16);
    /**
     * The number behind each state; ordering, naming and lookup all read it.
     */
    int enumValue;


    private DataRowState(int value){
        enumValue = value;
    }
    private DataRowState() {
        super();
    }
    
    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a fresh array on each call, ordered by ascending number, so a caller can change it
     * without affecting later calls.
     */
    public static DataRowState[] values(){
        DataRowState[] enumValues = new DataRowState[5];
        enumValues[0] = Detached;
        enumValues[1] = Unchanged;
        enumValues[2] = Added;
        enumValues[3] = Deleted;
        enumValues[4] = Modified;
        return enumValues;
    }
    public static DataRowState valueOf(int value) {
        if (value == 1) {
            return Detached;
        }
        if (value == 2) {
            return Unchanged;
        }
        if (value == 4) {
            return Added;
        }
        if (value == 8) {
            return Deleted;
        }
        if (value == 16) {
            return Modified;
        }
        // Any other number still yields a state: a new instance carrying that number, which both
        // toString methods render as the bare number, e.g. 3 gives "3".
        DataRowState invalidType = new DataRowState(value);
        return invalidType;
    }
    /**
     * Null gives an empty string, and unknown numbers fall through to their decimal form.
     */
    static String toString(DataRowState value) {
        if (value == null) {
            return "";            
        }
        else if (value.getEnumValue() == Detached.getEnumValue()) {
            return "Detached";
        }
        else if (value.getEnumValue() == Unchanged.getEnumValue()) {
            return "Unchanged";
        }
        else if (value.getEnumValue() == Added.getEnumValue()) {
            return "Added";
        }
        else if (value.getEnumValue() == Deleted.getEnumValue()) {
            return "Deleted";
        }
        else if (value.getEnumValue() == Modified.getEnumValue()) {
            return "Modified";
        }
        return String.valueOf(value.getEnumValue());

    }
    
    public static int[] getValues() {
        return new int[] { 1, 2, 4, 8, 16 };
    }

    /**
     * Names are matched exactly and case-sensitively, so "added" throws; a null name throws
     * NullPointerException from equals.
     */
    public static DataRowState valueOf(String value) {
        if (value.equals("Detached")) {
            return Detached;
        }
        if (value.equals("Unchanged")) {
            return Unchanged;
        }
        if (value.equals("Added")) {
            return Added;
        }
        if (value.equals("Deleted")) {
            return Deleted;
        }
        if (value.equals("Modified")) {
            return Modified;
        }
        throw new IllegalArgumentException("Unknown DataRowState name.");
    }

    @Override
    public String toString() {
        if (getEnumValue() == Detached.getEnumValue())
            return "Detached";
        else if (getEnumValue() == Unchanged.getEnumValue())
            return "Unchanged";
        else if (getEnumValue() == Added.getEnumValue())
            return "Added";
        else if (getEnumValue() == Deleted.getEnumValue())
            return "Deleted";
        else if (getEnumValue() == Modified.getEnumValue())
            return "Modified";
        else
            return String.valueOf(getEnumValue());
    }
    /**
     * Accepts a state as is and the four integral boxed types through their int value, so a Long
     * is narrowed by intValue before lookup. Otherwise it needs a getEnumValue method returning an
     * Integer, and any reflection failure gives null.
     */
    public static DataRowState valueOf(Object value) {
        if (value == null){
            return null;
        }
        if ((value.getClass() == DataRowState.class)) {
            return (DataRowState) value;
        }
        if ((value.getClass() == Integer.class) || (value.getClass() == Byte.class)
                || (value.getClass() == Short.class) || (value.getClass() == Long.class)) {
            return DataRowState.valueOf(((Number) value).intValue());
        } else{
            try{
                // getDeclaredMethod sees only methods declared on the value's own class, not
                // inherited ones.
                Object firstValue = value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
                return DataRowState.valueOf(((Integer) firstValue).intValue());
            }
            catch (Exception ex) {
                return null;
            }
        } 
    }
    /**
     * Orders by number, so Detached < Unchanged < Added < Deleted < Modified. Any other argument,
     * including null, prints a stack trace and compares as equal (0).
     */
    @Override
    public int compareTo(Object obj){
        if(obj instanceof DataRowState){
            if (this.getEnumValue() == ((DataRowState)obj).getEnumValue()){
                return 0;
            }
            else if (this.getEnumValue() < ((DataRowState)obj).getEnumValue()){
                return -1;
            }
            else{
                return 1;
            }
        }
        else{
            try{
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
        return 0;
    }

}
