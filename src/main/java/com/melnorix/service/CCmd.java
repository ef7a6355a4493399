/*
 * Holds one command: its code, its status and up to MAX_LENGTH payload bytes in a fixed array
 * reused by every SetData call.
 */
package com.melnorix.service;

public class CCmd {
	public static final int MAX_LENGTH = 128;
	
	private int m_iLength = 0;
	private int m_iCommand = 0;
	private int m_iStatus = 0;
	private byte[] m_bData = new byte[MAX_LENGTH];

	public CCmd() {
		
	}
	
	public int GetCommand() {
		return m_iCommand;
	}

	/**
	 * Returns the whole 128-byte internal array, so only the first GetLength bytes belong to the
	 * last SetData call.
	 */
	public byte[] GetData() {
		return m_bData;
	}
	
	public int GetLength() {
		return m_iLength;
	}
	
	public int GetStatus() {
		return m_iStatus;
	}
	
	public void SetCommand(int Command) {
		m_iCommand = Command;
	}

	/**
	 * Length is capped at 128 and bytes are copied from Data starting at start. Bytes past the new
	 * length keep their old values, and a negative Length copies nothing but is stored as given.
	 */
	public void SetData(byte[] Data, int start, int Length) {
		m_iLength = Length;
		if (m_iLength > MAX_LENGTH) {
			m_iLength = MAX_LENGTH;
		}
		for (int i = 0; i < m_iLength; i++) {
			m_bData[i] = Data[i + start];
		}
	}
	
	public void SetStatus(int Status) {
		m_iStatus = Status;
	}
}
