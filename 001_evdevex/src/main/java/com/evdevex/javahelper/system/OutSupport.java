package com.evdevex.javahelper.system;

/**
 * The OutSupport class is passed as a output parameter that may not be a constant. 
 * @param <T> Actual type of the value to be stored in the OutSupport instance
 */
public class OutSupport<T> {
    private T value;
    final private Class<T> type;
    /**
     * Tracked separately from value, so assigning null still counts as assigned.
     */
    private boolean isValueAssigned = false;
    
    /**
     * Used to specify whether the value has been assigned or not.
     * @return Returns true if the value is assigned, otherwise returns false
     */
    public boolean isValueUpdated(){
        return isValueAssigned;
    }
    
    /**
     * Used to declare OutSupport without a default value
     * @param type Class type of the value to be used.
     */
    public OutSupport(Class<T> type){
        this.type = type;
    }
    
    /**
     * Used to declare an OutSupport value with a default value
     * @param type Class type of the value to be used.
     * @param value Value of the OutSupport object.
     */
    public OutSupport(Class<T> type, T value){
        this.type = type;
        this.value = value;
        // A value given at construction counts as an assignment.
        isValueAssigned = true;
    }
    
    /**
     * Used to assign the value to the OutSupport object.
     * @param value Which is to be assigned
     * @return The value that has been assigned
     */
    public T setValue(T value){
       this.value = value;
       isValueAssigned = true;
       return this.value;
    }
    
    /**
     * Used to return the pre/post value of the OutSupport object.
     * @param value Which is to be assigned
     * @param preOrPost Value should be pre or post
     * @return The pre/post value based on the passed parameter preOrPost
     */
    public T setValue(T value, ReturnPreOrPostValue preOrPost){
     // The previous value is captured before it is overwritten so it can still be returned.
     T preValue = this.value;
     this.value = value;
     isValueAssigned = true;
     // PRE returns the new value, like ++x; any other choice, including null, returns the old one,
     // like x++. Holding 4, setValue(5, PRE) returns 5, otherwise 4.
     return (preOrPost == ReturnPreOrPostValue.PRE) ? this.value : preValue;
    }
    
    /**
     * Used to get the value of the OutSupport object
     * @return Value of the object
     */
    public T getValue(){
        return this.value;
    }
    
    /**
     * Used to get the type of data
     * @return Type of data that it hold.
     */
    public Class<T> getType(){
       return this.type;
    }
}
