/*
 * Emulates an enum of row actions whose eight constants carry the values 0 for Nothing and the
 * single bits 0x1 through 0x40 for the rest. values and getValues list the constants in the same
 * ascending order, valueOf maps an int or a name back to a constant, and the two toString methods
 * map a constant back to its name. Both constructors are private, so any instance other than the
 * eight constants comes from valueOf(int) when it meets an unnamed value. Such instances are
 * separate objects, so comparisons in this class go through getEnumValue rather than references.
 */
package com.evdevex.javahelper.system.data;

public class DataRowAction implements Comparable {
    public static final DataRowAction Nothing = new DataRowAction(0x0);
    public static final DataRowAction Delete = new DataRowAction(0x1);
    public static final DataRowAction Change = new DataRowAction(0x2);
    public static final DataRowAction Rollback = new DataRowAction(0x4);
    public static final DataRowAction Commit = new DataRowAction(0x8);
    public static final DataRowAction Add = new DataRowAction(0x10);
    public static final DataRowAction ChangeOriginal = new DataRowAction(0x20);
    public static final DataRowAction ChangeCurrentAndOriginal = new DataRowAction(0x40);

    /**
     * Package-private, so classes in this package can read it directly, and nothing in this class
     * changes it after construction.
     */
    int enumValue;

    private DataRowAction(int value) {
        enumValue = value;
    }

    private DataRowAction() {

    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a new array on each call, so a caller can change it without touching the constants.
     * Index i here matches index i of getValues, for example index 5 is Add with 0x10.
     */
    public static DataRowAction[] values() {
        DataRowAction[] enumValues = new DataRowAction[8];
        enumValues[0] = Nothing;
        enumValues[1] = Delete;
        enumValues[2] = Change;
        enumValues[3] = Rollback;
        enumValues[4] = Commit;
        enumValues[5] = Add;
        enumValues[6] = ChangeOriginal;
        enumValues[7] = ChangeCurrentAndOriginal;
        return enumValues;
    }

    /**
     * value of the enum, compare it by integer value and return the specific enum
     *
     * @param value int value
     * @return DataRowAction
     */
    public static DataRowAction valueOf(int value) {
        // Values are tested from 0x0 upward, and a value such as 3 matches none of them, so it
        // falls through to the else branch.
        if (value == 0x0) {
            return Nothing;
        }
        if (value == 0x1) {
            return Delete;
        }
        if (value == 0x2) {
            return Change;
        }
        if (value == 0x4) {
            return Rollback;
        }
        if (value == 0x8) {
            return Commit;
        }
        if (value == 0x10) {
            return Add;
        }
        if (value == 0x20) {
            return ChangeOriginal;
        }
        if (value == 0x40) {
            return ChangeCurrentAndOriginal;
        } else {
            // The instance is new on every call, so valueOf(3) == valueOf(3) is false even though
            // both report 3 from getEnumValue.
            DataRowAction invalidType = new DataRowAction(value);
            return invalidType;
        }
    }

    /**
     * Returns the name of the given value, its number if it has no name, or an empty string for null.
     *
     * @param value DataRowAction value
     * @return String
     */
    static String toString(DataRowAction value) {
        // Returns an empty string for null instead of throwing; for any other value it gives the
        // same result as the instance toString.
        if (value == null) {
            return "";
        } else {
            if (value.getEnumValue() == Nothing.getEnumValue()) {
                return "Nothing";
            } else {
                if (value.getEnumValue() == Delete.getEnumValue()) {
                    return "Delete";
                } else {
                    if (value.getEnumValue() == Change.getEnumValue()) {
                        return "Change";
                    } else {
                        if (value.getEnumValue() == Rollback.getEnumValue()) {
                            return "Rollback";
                        } else {
                            if (value.getEnumValue() == Commit.getEnumValue()) {
                                return "Commit";
                            } else {
                                if (value.getEnumValue() == Add.getEnumValue()) {
                                    return "Add";
                                } else {
                                    if (value.getEnumValue() == ChangeOriginal.getEnumValue()) {
                                        return "ChangeOriginal";
                                    } else {
                                        if (value.getEnumValue() == ChangeCurrentAndOriginal.getEnumValue()) {
                                            return "ChangeCurrentAndOriginal";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when no name matches, for example an instance from valueOf(0x80) gives
        // "128".
        return String.valueOf(value.getEnumValue());
    }

    public static int[] getValues() {
        int[] values = {0x0, 0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x40};
        return values;
    }

    /**
     * returns the enum value using string value
     * compare the string representation of the enum with the given string value
     *
     * @param value String value
     * @return Enum value
     */
    public static DataRowAction valueOf(String value) {
        // Matching is exact and case-sensitive, so "add" throws IllegalArgumentException, and a
        // null name throws NullPointerException from value.equals.
        if (value.equals("Nothing"))
            return Nothing;
        if (value.equals("Delete"))
            return Delete;
        if (value.equals("Change"))
            return Change;
        if (value.equals("Rollback"))
            return Rollback;
        if (value.equals("Commit"))
            return Commit;
        if (value.equals("Add"))
            return Add;
        if (value.equals("ChangeOriginal"))
            return ChangeOriginal;
        if (value.equals("ChangeCurrentAndOriginal"))
            return ChangeCurrentAndOriginal;
        else {
            throw new IllegalArgumentException("Unknown DataRowAction name.");
        }
    }

    /**
     * Names are found by comparing integer values, so an instance made by valueOf(0x10) also
     * prints "Add".
     */
    @Override
    public String toString() {
        if (getEnumValue() == Nothing.getEnumValue()) {
            return "Nothing";
        } else {
            if (getEnumValue() == Delete.getEnumValue()) {
                return "Delete";
            } else {
                if (getEnumValue() == Change.getEnumValue()) {
                    return "Change";
                } else {
                    if (getEnumValue() == Rollback.getEnumValue()) {
                        return "Rollback";
                    } else {
                        if (getEnumValue() == Commit.getEnumValue()) {
                            return "Commit";
                        } else {
                            if (getEnumValue() == Add.getEnumValue()) {
                                return "Add";
                            } else {
                                if (getEnumValue() == ChangeOriginal.getEnumValue()) {
                                    return "ChangeOriginal";
                                } else {
                                    if (getEnumValue() == ChangeCurrentAndOriginal.getEnumValue()) {
                                        return "ChangeCurrentAndOriginal";
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Unnamed values print as decimal digits, for example 0x3 prints "3".
        return String.valueOf(getEnumValue());
    }


    /**
     * Orders by the integer value, so Delete (1) sorts before Commit (8), and Add (0x10) after
     * both.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof DataRowAction) {
            if (getEnumValue() == ((DataRowAction) o).getEnumValue())
                return 0;
            if (getEnumValue() < ((DataRowAction) o).getEnumValue())
                return -1;
            else
                return 1;
        }
        try {
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
