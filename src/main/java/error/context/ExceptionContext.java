package error.context;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 可添加标签、相关值及设置/替换标签值的异常上下文。
 */
public interface ExceptionContext {

    /**
     * 使用给定的标签和“相关”值在该上下文中添加 另一个值。
     *
     * @param label 给定“相关”值的标签。
     * @param value 一个添加到该上下文中的“相关”值。
     * @return ExceptionContext
     */
    ExceptionContext addContextValue(String label, Object value);

    /**
     * 返回给定标签的所有“相关”值。
     *
     * @param label The label.
     * @return The context values.
     */
    List<Object> getContextValues(String label);

    /**
     * 返回相关值的标签。
     *
     * @return 标签。
     */
    Set<String> getContextLabels();

    /**
     * 返回上下文的扁平化的标签/值对列表。
     *
     * @return 包含上下文内容的标签/值对列表。
     */
    List<Pair<String, Object>> getContextEntries();

    /**
     * 返回给定标签的第一个“相关”值。
     *
     * @param label 给定“相关”值的标签。
     * @return 如果标签与值相关联，则为 第一个匹配值，否则为null。
     */
    Object getFirstContextValue(String label);

    /**
     * 将“相关”值的描述追加到给定的异常消息中，并将其返回。
     *
     * @param baseExceptionMessage The base exception message.
     * @return 包含“相关”信息的异常消息。
     */
    String getFormattedExceptionMessage(String baseExceptionMessage);

    /**
     * Sets the value for a specific label.
     *
     * @param label the label
     * @param value the value to set (replace)
     * @return ExceptionContext
     */
    ExceptionContext setContextValue(String label, Object value);
}
