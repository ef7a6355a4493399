/*
 * Shows a normal or cascading picker for the bridge name ZMPicker. showAlert converts up to three
 * ActionItem arrays into MultiStageBean lists. It then resets the option lists and listener on the
 * shared PickerManager.sInstance, creating that instance if it is absent. Cascade mode feeds only
 * the first list to setData; normal mode copies each non-empty list into its own option list. The
 * matching picker is then shown. The static convert methods and deliverPickerResult forward to
 * private builders and sendResult, so converters and listeners elsewhere can build the three-level
 * bean tree and report a cancel flag and selection.
 */
package com.brivitro.framework.zmas.window.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.welretro.jointdist.search.ui.TrackTabConfigurator;
import com.brivitro.framework.pickerview.PickerTypeEnum;
import com.brivitro.framework.pickerview.bean.MultiStageBean;
import com.brivitro.framework.zmas.base.util.ListUtils;
import com.brivitro.framework.zmas.handler.test.PickerCallback;
import com.brivitro.framework.zmas.handler.test.PickerItemConverter;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.request.ZMASPickerBean;
import com.brivitro.framework.zmas.window.api.response.ZMASPickerResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.picker2.PickerManager;

/**
 * 选择器
 *
 */
@ZMASWindowApi(name = "ZMPicker")
public class ZMASPicker {

    @ZMASWindowMethod(name = "show")
    public void showAlert(ZMASWindowRequest<ZMASPickerBean> request, ZMASWindowApiCallBack<ZMASPickerResult> callBack) {
        Context mContext = request.getContext();
        int column = request.getParams().column;
        // Only the exact string "cascade" selects the cascading picker; any other value, null
        // included, gives the normal one.
        PickerTypeEnum type = TextUtils.equals(request.getParams().type, "cascade") ? PickerTypeEnum.cascade : PickerTypeEnum.none;

        // The listener wraps callBack and is installed on the shared PickerManager below; the 5 is
        // passed through as given.
        PickerLifecycleListener pickerOptionListener = new PickerLifecycleListener(callBack, 5);
        Map<String, Integer> selected = request.getParams().selected;

        //选择项
        List[] list = new List[]{getPickerList(request.getParams().list), getPickerList(request.getParams().list2), getPickerList(request.getParams().list3)};

        // The shared PickerManager is created on first use, and later calls reuse the same
        // instance.
        if (PickerManager.sInstance == null) {
            PickerManager.sInstance = new PickerManager();
        }
        PickerManager instance = PickerManager.sInstance;
        Objects.requireNonNull(instance);
        // All six option lists are replaced with new empty lists, so options from an earlier
        // showAlert do not leak into this one.
        instance.cascadeOptions1 = new ArrayList<>();
        instance.cascadeOptions2 = new ArrayList<>();
        instance.cascadeOptions3 = new ArrayList<>();
        instance.normalOptions1 = new ArrayList<>();
        instance.normalOptions2 = new ArrayList<>();
        instance.normalOptions3 = new ArrayList<>();
        instance.pickerOptionListener = null;
        instance.pickerOptionListener = pickerOptionListener;
        if (type == PickerTypeEnum.cascade) {
            // Cascade mode reads only list[0]. If it is missing, a short toast appears and the
            // method returns without ever calling callBack.
            if (list[0] == null || list[0].size() == 0) {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                return;
            }
            // Any exception from setData or from showing the picker is caught and logged at debug
            // level, and callBack is not called.
            try {
                instance.setData(list[0]);
                instance.showPicker(mContext,column,selected);
                instance.cascadePicker.show();
            } catch (Exception e) {
                Log.d("ZPickerManager", "showCascadePicker data parse error:---"+e);
            }
        } else {//普通

            int i = 0;
            type =  PickerTypeEnum.none;

            try {
                // Each non-null, non-empty slot is copied into its matching normal list, and a
                // missing slot leaves that list empty. The ArrayList casts throw
                // ClassCastException, caught below, if a converted list is another List type.
                for (; i < 3; i++) {
                    if (i == 0 && list[0] != null && list[0].size() > 0) {
                        instance.normalOptions1.addAll((ArrayList) list[0]);
                    } else if (i == 1 && list[1] != null && list[1].size() > 0) {
                        instance.normalOptions2.addAll((ArrayList) list[1]);
                    } else if (i == 2 && list[2] != null && list[2].size() > 0) {
                        instance.normalOptions3.addAll((ArrayList) list[2]);
                    }
                }
                // The normal picker is shown even when all three option lists ended up empty.
                instance.showNPicker(mContext, column, selected);
                instance.normalPicker.show();

            } catch (Exception e) {
                Log.d("ZPickerManager", "showNormalPicker data parse error:---"+e);
            }
        }
    }

    /**
     * 发送执行结果
     *
     * @param callBack   回调
     * @param isCancel   是否取消
     * @param selectList 选中结果
     */
    private static void sendResult(ZMASWindowApiCallBack<ZMASPickerResult> callBack,boolean isCancel,Object selectList) {
        // The cancel flag and the selection object are copied into the result as given, without
        // checking them against each other.
        ZMASPickerResult result = new ZMASPickerResult();
        result.isCancel = isCancel;
        result.select  = selectList;
        callBack.onCall(result);
    }

    public static void deliverPickerResult(ZMASWindowApiCallBack callBack, boolean isCancel,Object selectList) {
        sendResult(callBack,isCancel,selectList);
    }


    /**
     * Null or zero-length input gives null rather than an empty list, which showAlert's per-slot
     * null checks rely on. Otherwise each item is mapped by ListUtils.convert with
     * PickerCallback.DISMISS_LISTENER.
     */
    private List<MultiStageBean> getPickerList(ZMASPickerBean.ActionItem[] list) {
        if (list != null && list.length != 0) {
            return ListUtils.convert(Arrays.asList(list), PickerCallback.DISMISS_LISTENER);
        } else {
            return null;
        }
    }

    public static MultiStageBean convertToStageBean(ZMASPickerBean.ActionItem bean) {
        return buildStageBean(bean);
    }

    /**
     * 将选项转换为一级数据，子项转换为二级数据
     *
     * @param bean 选项
     */
    private static MultiStageBean buildStageBean(ZMASPickerBean.ActionItem bean){
        // Builds the first level: the title is always set. A ListBean list is built with
        // PickerItemConverter.ONE_INDEX only when the item has children, so a childless item
        // leaves its list unset.
        MultiStageBean stageBean = new MultiStageBean();
        stageBean.setTitle(bean.title);
        if(bean.list != null && bean.list.length>0){
            List<MultiStageBean.ListBean> pickerList = ListUtils.convert(Arrays.asList(bean.list), PickerItemConverter.ONE_INDEX);
            stageBean. setList(pickerList);
        }
        return stageBean;
    }

    private static MultiStageBean.ListBean buildListBean(ZMASPickerBean.ActionItem bean){
        // The second level follows the same pattern; non-empty children are converted with
        // TrackTabConfigurator.UNUSED_TAB, and otherwise no list is set.
        MultiStageBean.ListBean listBean  = new MultiStageBean.ListBean();
        listBean.setTitle(bean.title);
        if(bean.list != null && bean.list.length>0){
            listBean.setList(ListUtils.convert(Arrays.asList(bean.list), TrackTabConfigurator.UNUSED_TAB));
        }
        return listBean;
    }

    public static MultiStageBean.ListBean convertToListBean(ZMASPickerBean.ActionItem bean){
        return buildListBean(bean);
    }

    public static MultiStageBean.EntityBean convertToEntityBean(ZMASPickerBean.ActionItem bean){
        return buildEntityBean(bean);
    }

    private static MultiStageBean.EntityBean buildEntityBean(ZMASPickerBean.ActionItem bean){
        // The leaf level keeps only the title, and any children of bean are ignored.
        MultiStageBean.EntityBean entityBean = new MultiStageBean.EntityBean();
        entityBean.setTitle(bean.title);
        return entityBean;
    }


}
