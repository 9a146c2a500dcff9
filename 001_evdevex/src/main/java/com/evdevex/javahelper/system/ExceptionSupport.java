/*
 * Keeps exception details (inner exception, stack trace text, help link, message, source, result
 * code and a data dictionary) in public fields beside a wrapped java.lang.Exception. The
 * constructors build only the wrapped Exception, so the detail fields start null or zero and
 * change only through their setters. equals, getHashCode, getType and toString answer from the
 * wrapped Exception, not from the fields. The static helpers build a chain: divideByZero wraps a
 * division error in a SecondLevelException, and rethrow wraps that in a ThirdLevelException.
 */
package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.collections.generic.IDictionarySupport;

/**
 * The ExceptionSupport class wraps an Exception and holds the shared exception details.
 */
public class ExceptionSupport extends Throwable {

    /**
     * Each instance holds its own set of details; a setter call changes only what that
     * instance's getters return.
     */
    public Exception innerException;
    public String stackTrace, helpLink, message, source;
    public int hResult;
    public IDictionarySupport data;
    /**
     * The wrapped exception that the delegating methods read; every constructor replaces the null
     * initial value.
     */
    Exception ex = null;

    public ExceptionSupport() {
        ex = new Exception();
    }

    public ExceptionSupport(String message) {
        ex = new Exception(message);
    }

    public ExceptionSupport(String message, Exception innerException) {
        ex = new Exception(message, innerException);
    }
    
    public Exception getInnerException() {
        return innerException;
    }

    public void setInnerException(Exception value) {
        innerException = value;
    }

    public String geterStackTrace() {
        return stackTrace;
    }

    /**
     * This overloads Throwable's own setStackTrace with a String parameter and only stores text,
     * so the trace that Throwable reports stays as it was.
     */
    public void setStackTrace(String value) {
        stackTrace = value;
    }

    public int getHResult() {
        return hResult;
    }

    public void setHResult(int value) {
        hResult = value;
    }

    public String getHelpLink() {
        return helpLink;
    }

    public void setHelpLink(String value) {
        helpLink = value;
    }

    public IDictionarySupport getData() {
        return data;
    }

    public void setData(IDictionarySupport value) {
        data = value;
    }

    /**
     * Returns the field that setMessage set, not the message given to a constructor, which goes
     * only to the wrapped exception.
     */
    public String geterMessage() {
        return message;
    }

    public void setMessage(String value) {
        message = value;
    }

    public void setSource(String value) {
        source = value;
    }

    public String getSource() {
        return source;
    }

    @Override
    public boolean equals(Object obj) {
        // An instance equals itself; otherwise delegates to the wrapped exception, so the result
        // is whatever its equals gives for obj.
        return this == obj || ex.equals(obj);
    }

    public int getHashCode() {
        return ex.hashCode();
    }

    public Class getType() {
        return ex.getClass();
    }

    @Override
    public String toString() {
        return ex.toString();
    }

    static void rethrow() throws Exception {
        try 
        {
            divideByZero();
        }
	catch(Exception ex)
        {
            throw new ThirdLevelException(ex);
        }
    } 
	
   static void divideByZero() throws SecondLevelException
   {
        int num1 = 15, num2 = 0;

	try
	{
            // Integer division by zero throws ArithmeticException before the comparison is made,
            // so the if body is never reached.
            if ( num1 / num2 > 0 ) { }
        }
	catch(ArithmeticException ex)
	{
            throw new SecondLevelException(ex);
        }
    }    
}
