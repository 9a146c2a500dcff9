/*
 * Holds helpers named after UUID operations. newGUID returns a fresh random UUID from
 * UUID.randomUUID. Every other method works on fixed values or on its argument, prints a result to
 * standard output and returns a constant 0, false or null.
 */
package com.evdevex.javahelper.system;

import java.math.BigInteger;
import java.util.UUID;

/**
* UUID support class eg. UUIDSupport.CompareTo
*/

public class UUIDSupport {
/**NewGUID
 * NewGuid support*/

   
    public static UUID newGUID()
                {
         // Random-based (version 4) UUID, different on each call.
         UUID u = UUID.randomUUID();
            return u;
        }
    
/**CompareTo
 * compareTo support*/
   
    
    public int compareTo()
    {
    
    UUID u1 = UUID.fromString("38400000-8cf0-11bd-b23e-10b96e4ef00d");
    UUID u2 = UUID.fromString("38400000-8cf0-11bd-b23e-10b96e4ef00d");
   
    System.out.println( "Comparing two UUIDs: " + u1.compareTo(u2)); 
    return 0;
   }
   
   /**CompareTo
 * compareTo support*/
   
    
    public static int compareTo( Object value2)
    {
    String val1 = "str";
    
    // value2 must be a String: another type throws ClassCastException, and null throws
    // NullPointerException from String.compareTo.
    int val5 = val1.compareTo((String)value2);
    System.out.println(" compare :" + val5);
    
    return 0;
   }
   
   public boolean equals()
    {    
    UUID u1 = UUID.fromString("01e75c83-c6f5-4192-b57e-7427cec5560d");
    UUID u2 = UUID.fromString("01e75c83-c6f5-4192-b57e-7427cec5560d");
   
    System.out.println("equals value of UUIDs: " + u1.equals(u2)); 
    return false;
   }
  
  
  public Boolean equals(String value1)
    {
        String value2 = "str";
    // A null value1 throws NullPointerException here.
    System.out.println( " equals:" + value1.equals(value2));
    return false;
   }
  
  public String toString()
  {
    UUID uid = UUID.fromString("38400000-8cf0-11bd-b23e-10b96e4ef00d");
    System.out.println("String value: " + uid.toString());    
    return null;
   }
   
  public ProcessBuilder.Redirect.Type getType()
  {
    UUID uid = UUID.fromString("38400000-8cf0-11bd-b23e-10b96e4ef00d");
    System.out.println("Gettype value: " + uid.getClass());
    return null;
   }
  public int getBytes()
  {
     UUID uid = UUID.fromString("38400000-8cf0-11bd-b23e-10b96e4ef00d");
     System.out.println("getBytes value: " + uid.toString().getBytes());
    return 0;
  }

  public int hashCode()
    {
     UUID uid = UUID.fromString("38400000-8cf0-11bd-b23e-10b96e4ef00d");
     System.out.println("Hash code value: " + uid.hashCode());
    return 0;
  }

  public byte toByteArray()
  {
     UUID uid = UUID.fromString("38400000-8cf0-11bd-b23e-10b96e4ef00d");
     //Converting long to byte[]
     byte[] most = new BigInteger(String.valueOf(uid.getMostSignificantBits())).toByteArray();
     System.out.println("toByteArray value is: " + most);
     return 0;
   }

}
