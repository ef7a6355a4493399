package com.brivitro.framework.zmas.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 日志级别
 * <p>
 * {@link #INFO} 默认级别
 * <p>
 * {@link #WARN} 警告级别
 * <p>
 * {@link #ERROR} 错误级别
 * <p>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LogLevel {
	//默认
	int INFO = 0;
	//警告
	int WARN = 1;
	//错误
	int ERROR = 2;

	class Value{
		/**
		 * Any level other than WARN or ERROR, including unknown values, maps to "Info".
		 */
		public static String get(int level){
			if(level == WARN){
				return "Warn";
			} else if(level == ERROR){
				return "Error";
			}
			return "Info";
		}
	}
}
