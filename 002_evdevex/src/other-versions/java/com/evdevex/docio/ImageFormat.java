/*
 * Models image formats as an enum-like class with integer codes 0 to 10 held in shared constants.
 * The valueOf overloads turn codes, names and boxed numbers into instances, toString turns them
 * back into names, and compareTo orders them by code. A code outside 0 to 10 still yields an
 * instance, whose toString is the bare number.
 */
package com.evdevex.docio;

	public class ImageFormat implements Comparable<Object>
	{
		/**
		 * For codes 0 to 10, valueOf(int) returns these shared constants, so identity comparison
		 * works only for them.
		 */
		public static final ImageFormat Unknown = new ImageFormat(0);
		public static final ImageFormat Bmp = new ImageFormat(1);
		public static final ImageFormat Emf= new ImageFormat(2);
		public static final ImageFormat Gif = new ImageFormat(3);
		public static final ImageFormat Jpeg = new ImageFormat(4);
		public static final ImageFormat Png = new ImageFormat(5);
		public static final ImageFormat Wmf = new ImageFormat(6);
		public static final ImageFormat Icon= new ImageFormat(7);
		public static final ImageFormat Tiff= new ImageFormat(8);
		public static final ImageFormat Exif= new ImageFormat(9);
		public static final ImageFormat MemoryBmp=new ImageFormat(10);
		
		public int getEnumValue()
	  	{return enumValue;}
	  	/**
	  	 * The code that toString, compareTo and the valueOf overloads work from.
	  	 */
	  	int enumValue;
	  	
	  	private ImageFormat(int Val)
	  	{this.enumValue=Val;}
	  	private ImageFormat()
	  	{}

		
	   public static ImageFormat [] values()
	   {
		   // A new array on each call with index equal to code, so callers may change it without
		   // affecting others.
		   ImageFormat [] data=new ImageFormat[11];
		   data[0]=Unknown;
		   data[1]=Bmp;
		   data[2]=Emf;
		   data[3]=Gif;
		   data[4]=Jpeg;
		   data[5]=Png;
		   data[6]=Wmf;
		   data[7]=Icon;
		   data[8]=Tiff;
		   data[9]=Exif;
		   data[10]=MemoryBmp;
		   return data;  
		   
	   }

		/**
		 * Example: valueOf(4) gives Jpeg, while valueOf(42) builds a new instance with code 42 on
		 * every call, so two such results are equal only by getEnumValue.
		 */
		public static ImageFormat valueOf(int sType)
	   {
			if(sType==0)
				return ImageFormat.Unknown;
			else if(sType==1)
				return ImageFormat.Bmp;
			else if(sType==2)
				return ImageFormat.Emf;
			else if(sType==3)
				return ImageFormat.Gif;
			else if(sType==4)
				return ImageFormat.Jpeg;
			else if(sType==5)
				return ImageFormat.Png;
			else if(sType==6)
				return ImageFormat.Wmf;
			else if(sType==7)
				return ImageFormat.Icon;
			else if(sType==8)
				return ImageFormat.Tiff;
			else if(sType==9)
				return ImageFormat.Exif;
			else if(sType==10)
				return ImageFormat.MemoryBmp;
			else
			{	
				ImageFormat te=new ImageFormat(sType);
				return te;
				}
	   }
		
		@Override
		public String toString()
		{
			// Compares codes rather than identity, so any instance with code 0 to 10 gets its
			// name; code 42 gives "42".
			if(getEnumValue()==ImageFormat.Unknown.getEnumValue())
			 {
			 	 return "Unknown"; 
			 }
			 else if(getEnumValue()==ImageFormat.Bmp.getEnumValue())
			 {
			 	 return "Bmp"; 
			 }
			 else if(getEnumValue()==ImageFormat.Emf.getEnumValue())
			 {
			 	 return "Emf"; 
			 }
			 else if(getEnumValue()==ImageFormat.Gif.getEnumValue())
			 {
			 	 return "Gif"; 
			 }
			 else if(getEnumValue()==ImageFormat.Jpeg.getEnumValue())
			 {
			 	 return "Jpeg"; 
			 }
			 else if(getEnumValue()==ImageFormat.Png.getEnumValue())
			 {
			 	 return "Png"; 
			 }
			 else if(getEnumValue()==ImageFormat.Wmf.getEnumValue())
			 {
			 	 return "Wmf"; 
			 }
			 else if(getEnumValue()==ImageFormat.Icon.getEnumValue())
			 {
			 	 return "Icon"; 
			 }
			 else if(getEnumValue()==ImageFormat.Tiff.getEnumValue())
			 {
			 	 return "Tiff"; 
			 }
			 else if(getEnumValue()==ImageFormat.Exif.getEnumValue())
			 {
			 	 return "Exif"; 
			 }
			 else if(getEnumValue()==ImageFormat.MemoryBmp.getEnumValue())
			 {
			 	 return "MemoryBmp"; 
			 }
			
			return String.valueOf(getEnumValue());
		}
		
		
		public static int[] getValues()
		{
			// Same codes, in the same order, as values().
			return new int[]{0,1,2,3,4,5,6,7,8,9,10};
		}
		
		public static ImageFormat valueOf(String val)

		{
			// Matching is exact and case-sensitive: "jpeg" throws IllegalArgumentException, and a
			// null name throws NullPointerException at equals.
			if(val.equals("Unknown"))
				return ImageFormat.Unknown;
			else if(val.equals("Bmp"))
				return ImageFormat.Bmp;
			else if(val.equals("Emf"))
				return ImageFormat.Emf;
			else if(val.equals("Gif"))
				return ImageFormat.Gif;
			else if(val.equals("Jpeg"))
				return ImageFormat.Jpeg;
			else if(val.equals("Png"))
				return ImageFormat.Png;
			else if(val.equals("Wmf"))
				return ImageFormat.Wmf;
			else if(val.equals("Icon"))
				return ImageFormat.Icon;
			else if(val.equals("Tiff"))
				return ImageFormat.Tiff;
			else if(val.equals("Exif"))
				return ImageFormat.Exif;
			else if(val.equals("MemoryBmp"))
				return ImageFormat.MemoryBmp;
				else
					throw new  IllegalArgumentException("Unknown ImageFormat name.");
		}
		
		public static ImageFormat valueOf(Object val) {
			  if (val != null) {
			    // Exact class checks: an ImageFormat passes through unchanged, and boxed numbers
			    // go to valueOf(int).
			    if (val.getClass() == ImageFormat.class) {
			      return (ImageFormat)val;
			    } else if (val.getClass() == Integer.class) {
			      return ImageFormat.valueOf(((Integer)val).intValue());
			    } else if (val.getClass() == Short.class) {
			      return ImageFormat.valueOf(((Short)val).intValue());
			    } else if (val.getClass() == Long.class) {
			      // intValue narrows, so a Long beyond int range wraps before lookup.
			      return ImageFormat.valueOf(((Long)val).intValue());
			    } else if (val.getClass() == Byte.class) {
			      // Bytes are read unsigned, so (byte)-1 becomes 255 and yields a new out-of-range
			      // instance.
			      return ImageFormat.valueOf(Byte.toUnsignedInt(((Byte)val).byteValue()));
			    } else {
			      // Reflection usage
			      try {
			        // Any other type must expose a getEnumValue method returning Integer; any
			        // failure in that lookup gives null.
			        int v = ((Integer)val.getClass().getDeclaredMethod("getEnumValue").invoke(val)).intValue();
			        return ImageFormat.valueOf(v);
			      } catch (Exception ex) {
			        return null;
			      }
			    }
			  }
			  return null;
			}

			public int compareTo(Object obj) {
			  if(obj instanceof ImageFormat ){
			    // Orders by code: Bmp (1) against Png (5) gives -1.
			    if(this.getEnumValue()==((ImageFormat)obj).getEnumValue()){
			      return 0;
			    } else if(this.getEnumValue()<((ImageFormat)obj).getEnumValue()){
			      return -1;
			    } else {
			      return 1;
			    }
			  } else {
			    try {
					throw new Exception(" Object should not be null and it must be the same type as the enum ");
				} catch (Exception e) {
					e.printStackTrace();
				}
			  }
			  return 0;
			}
		
	}
