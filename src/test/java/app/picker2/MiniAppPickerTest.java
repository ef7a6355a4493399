/*
 * Drives a cascade picker end to end through ZMASWindow.call with method ZMPicker.show, as a
 * mini-app page would. It confirms a choice on the shown picker and reads back what the page's
 * callback receives. AppTestRule supplies the running app. waitFor polls because the picker
 * appears and answers asynchronously.
 */
package app.picker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.framework.zmas.window.ZMASWindow;
import com.brivitro.framework.zmas.window.data.ZMASWindowRequestBean;
import com.brivitro.framework.zmas.window.protocol.ZMASCallProtocol;
import com.brivitro.framework.zmas.window.result.ZMASWindowResult;
import com.welretro.jointdist.testing.AppTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A mini-app page shows the picker through the window API (ZMPicker.show), as the program starts that API. */
@RunWith(RobolectricTestRunner.class)
public class MiniAppPickerTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Builds one picker entry as a map, with nested children under "list". For example, item("浙江",
     * item("杭州")) is a province with one city. With no children, "list" is left out.
     */
    private static Map<String, Object> item(String title, Map<?, ?>... children) {
        Map<String, Object> item = new HashMap<>();
        item.put("title", title);
        if (children.length > 0) item.put("list", List.of(children));
        return item;
    }

    @Test
    public void pageGetsTheLinkedChoice() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("type", "cascade");
        // A column value of 2 pairs with the two levels of "list": province, then city.
        params.put("column", 2);
        params.put("list", List.of(item("浙江", item("杭州"), item("宁波")), item("江苏", item("南京"))));
        ZMASWindowRequestBean bean = new ZMASWindowRequestBean();
        bean.method = "ZMPicker.show";
        bean.params = params;
        // The callbackId must come back on the result so that the page can match it to this call.
        bean.callbackId = "cb1";
        List<ZMASWindowResult<Object>> results = new ArrayList<>();
        ZMASWindow.call(page, bean, new ZMASCallProtocol<Object>() {
            @Override
            public void call(ZMASWindowResult<Object> result) {
                results.add(result);
            }
        });
        // PickerManager.sInstance is the shared manager used by the window call. The test waits
        // until its cascade picker is on screen.
        AppTestRule.waitFor(() -> PickerManager.sInstance != null && PickerManager.sInstance.cascadePicker != null
                && PickerManager.sInstance.cascadePicker.isShowing());

        PickerManager picker = PickerManager.sInstance;
        // Selects province index 0 and city index 1, that is, 浙江 then 宁波.
        picker.cascadePicker.setSelectOptions(0, 1);
        picker.cascadePicker.confirmButton.performClick();
        AppTestRule.waitFor(() -> !results.isEmpty());
        // The result goes to the protocol passed to call, tagged with the request's callbackId.
        assertEquals("cb1", results.get(0).callbackId);
        assertNull(results.get(0).error);
        // the page gets the result as JSON: {isCancel, select: {column: index}}
        Map<?, ?> answer = (Map<?, ?>) results.get(0).params;
        assertEquals(false, answer.get("isCancel"));
        Map<?, ?> select = (Map<?, ?>) answer.get("select");
        // The select keys are column numbers as strings, and the values are the chosen indexes:
        // "0" gives 0 and "1" gives 1.
        assertEquals(0, select.get("0"));
        assertEquals(1, select.get("1"));
        // Confirming also dismisses the picker.
        assertTrue(!picker.cascadePicker.isShowing());
    }
}
