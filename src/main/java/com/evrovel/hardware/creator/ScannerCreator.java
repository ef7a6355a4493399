/*
 * Builds a Scanner by reflection from a fully qualified class name, passing the stored Context to
 * the constructor.
 */
package com.evrovel.hardware.creator;

import android.content.Context;

import com.evrovel.hardware.scanner.Scanner;

import java.lang.reflect.Constructor;

/**
 * 
* @Description: 创建扫描头实例
*
 */
public class ScannerCreator implements HardwareCreator {
	private Context activity;

	public ScannerCreator(Context activity) {
		this.activity = activity;
	}

	@Override
	public Scanner createScanner(String className) {
		Scanner scanner = null;
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Scanner> c = (Class<? extends Scanner>) Class.forName(className);
			Constructor<?> cons[] = c.getConstructors();
			// cons[0] is taken, and getConstructors has no defined order, so the class needs one
			// public constructor that accepts a Context; any failure is printed and null is
			// returned.
			scanner = (Scanner) cons[0].newInstance(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return scanner;
	}

}
