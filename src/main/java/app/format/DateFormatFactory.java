package app.format;

import java.text.Format;
import java.util.Locale;

/**
 * 用于创建日期格式化实例的工厂类
 *
 */
@Deprecated
public interface DateFormatFactory {

	/**
	 * 创建日期格式化实例
	 * 
	 * @param format
	 *            格式化字串
	 * @param timeZone
	 *            时区
	 * @return 日期格式化实例
	 */
	Format createFormat(String format, String timeZone, Locale locale);
}
