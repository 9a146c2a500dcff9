package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

	/// Describe corners of rectangle
	class Rect extends BaseWordRecord
	{
		/**
		 * Left board of rectangle.
		 */
		public long getLeft() throws Exception
		{
			return m_left;
		}
		public long setLeft(long value) throws Exception
		{
			m_left = value;
			return value;
		}
		private long m_left;
		
		/**
		 * Right board of rectangle.
		 */
		public long getRight() throws Exception
		{
			return m_right;
		}
		public long setRight(long value) throws Exception
		{
			m_right = value;
			return value;
		}
		private long m_right;
		
		/**
		 * Top board of rectangle.
		 */
		public long getTop() throws Exception
		{
			return m_top;
		}
		public long setTop(long value) throws Exception
		{
			m_top = value;
			return value;
		}
		private long m_top;
		
		/**
		 * Bottom board of rectangle.
		 */
		public long getBottom() throws Exception
		{
			return m_bottom;
		}
		public long setBottom(long value) throws Exception
		{
			m_bottom = value;
			return value;
		}
		private long m_bottom;
		
		public Rect() throws Exception
		{
		}
		
		/// Reads rectangle structure from the stream.
		/// 
		/// <param name="stream">Stream with file content.</param>
		public void  read(StreamSupport stream) throws Exception
		{
			// Each side takes one byte, in the order left, top, right, bottom, which differs from
			// the declaration order. write must keep the same order.
			m_left = (long)stream.readByte();
			m_top = (long)stream.readByte();
			m_right = (long)stream.readByte();
			m_bottom = (long)stream.readByte();
		}
		
		/// Writes rectangle structure to the stream.
		/// 
		/// <param name="stream">Stream with file content.</param>
		public void  write(StreamSupport stream) throws Exception
		{
			// Casting to byte keeps only the low 8 bits, so a side of 300 is written as 44.
			stream.writeByte((byte)m_left);
			stream.writeByte((byte)m_top);
			stream.writeByte((byte)m_right);
			stream.writeByte((byte)m_bottom);
		}

		
	}
