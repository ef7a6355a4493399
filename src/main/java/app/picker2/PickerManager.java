/*
 * Drives option pickers of one to three columns. setData fills the first-level cascade list and
 * derives the nested second- and third-level lists from it, so it has to run before showPicker.
 * showNPicker works on three independent lists instead. Both show methods build a fresh picker,
 * pick starting positions through itemsSelected and set as many columns as the level asks for. A
 * choice reaches pickerOptionListener as a map of indexes keyed "0", "1" and "2", and a cancel
 * reaches it as an empty map with the cancel flag set.
 */
package app.picker2;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.brivitro.framework.pickerview.bean.MultiStageBean;
import com.brivitro.framework.pickerview.builder.OptionsPickerBuilder;
import com.brivitro.framework.pickerview.listener.OnOptionsSelectChangeListener;
import com.brivitro.framework.pickerview.listener.OnOptionsSelectListener;
import com.brivitro.framework.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds option pickers from multi-level data and reports the chosen indexes through pickerOptionListener.
 */
public class PickerManager {

    public static PickerManager sInstance;
    /**
     * These three lists run in parallel: cascadeOptions2.get(i) holds the second-level items under
     * cascadeOptions1.get(i), and cascadeOptions3.get(i).get(j) holds the third-level items under
     * that second-level item.
     */
    public ArrayList<MultiStageBean> cascadeOptions1 = new ArrayList<>();
    public ArrayList<ArrayList<MultiStageBean.ListBean>> cascadeOptions2 = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<MultiStageBean.EntityBean>>> cascadeOptions3 = new ArrayList<>();

    /**
     * These feed showNPicker as independent columns. Nothing in this class fills them, so the
     * caller must populate them beforehand.
     */
    public ArrayList<MultiStageBean> normalOptions1 = new ArrayList<>();
    public ArrayList<MultiStageBean> normalOptions2 = new ArrayList<>();
    public ArrayList<MultiStageBean> normalOptions3 = new ArrayList<>();

    /**
     * Gets (false, index map) on a confirmed choice and (true, empty map) on cancel; both pickers
     * skip the call when this is null.
     */
    public SelectionCallback pickerOptionListener;

    /**
     * Each show call replaces the stored picker with a newly built one.
     */
    public OptionsPickerView cascadePicker;
    public OptionsPickerView normalPicker;

    /**
     * Column count follows level. A level other than 1, 2 or 3 builds the picker but sets neither
     * data nor a selection.
     */
    public final void showNPicker(Context context, int level, Map<String, Integer> selectedMap) {
        this.normalPicker = (new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (PickerManager.this.pickerOptionListener != null) {
                    PickerManager.this.pickerOptionListener.onResult(false, buildResult(PickerManager.this, options1, options2, options3));
                }
            }
        })).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                Log.d("ZPickerManager", "NoLink OptionsSelectChangeListener---options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3);
            }
        }).setLineSpacingMultiplier(2.0F).setContentTextSize(16).setTitleText("请选择").setTitleSize(16).setSubCalSize(15).setTitleText("请选择").addOnCancelClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (PickerManager.this.pickerOptionListener != null) {
                    PickerManager.this.pickerOptionListener.onResult(true, new HashMap());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }).build();
        // Defaults come only from normalOptions1; the other lists are not checked for size.
        int[] selected = itemsSelected(this.normalOptions1, selectedMap);
        switch (level) {
            case 1:
                this.normalPicker.setNPicker(this.normalOptions1);
                this.normalPicker.setSelectOptions(selected[0]);
                break;
            case 2:
                this.normalPicker.setNPicker(this.normalOptions1, this.normalOptions2);
                this.normalPicker.setSelectOptions(selected[0], selected[1]);
                break;
            case 3:
                this.normalPicker.setNPicker(this.normalOptions1, this.normalOptions2, this.normalOptions3);
                this.normalPicker.setSelectOptions(selected[0], selected[1], selected[2]);
        }

    }

    /**
     *  1,2,3级的
     * @param context
     * @param level
     * @param pAndS
     */
    public final void showPicker(Context context, int level, Map<String, Integer> pAndS) {
        // Works like showNPicker but over the linked cascade lists, so the second and third
        // columns follow the item chosen in the first. Without a prior setData the lists are
        // empty, and itemsSelected then returns all zeros.
        this.cascadePicker = (new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.d("ZPickerManager", "onOptionsSelect---" + options1 + "," + options2 + "," + options3);
                if (PickerManager.this.pickerOptionListener != null) {
                    PickerManager.this.pickerOptionListener.onResult(false, buildResult(PickerManager.this, options1, options2, options3));
                }

            }
        })).setLineSpacingMultiplier(2.0F).setContentTextSize(16).setTitleText("请选择").setTitleSize(16).setSubCalSize(15).setDividerColor(-16777216).setTextColorCenter(-16777216).isCenterLabel(false).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                Log.d("ZPickerManager", "onOptionsSelectChanged---options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3);
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Log.d("ZPickerManager", "CancelClickListener---");
                if (PickerManager.this.pickerOptionListener != null) {
                    PickerManager.this.pickerOptionListener.onResult(true, new HashMap());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        }).build();
        // Here too the defaults are judged against the first-level list only.
        int[] selected = this.itemsSelected(this.cascadeOptions1, pAndS);

        switch (level) {
            case 1:
                this.cascadePicker.setPicker(this.cascadeOptions1);
                this.cascadePicker.setSelectOptions(selected[0]);
                break;
            case 2:
                this.cascadePicker.setPicker(this.cascadeOptions1, this.cascadeOptions2);
                this.cascadePicker.setSelectOptions(selected[0], selected[1]);
                break;
            case 3:
                this.cascadePicker.setPicker(this.cascadeOptions1, this.cascadeOptions2, this.cascadeOptions3);
                this.cascadePicker.setSelectOptions(selected[0], selected[1], selected[2]);
        }

    }

    /**
     * Keys are column positions as strings; e.g. picking rows 2, 0 and 1 gives {"0": 2, "1": 0,
     * "2": 1}. All three keys are always present, whatever the level.
     */
    public static Map buildResult(PickerManager manager, int options1, int options2, int options3) {
        Map result = new HashMap();
        result.put("0", options1);
        result.put("1", options2);
        result.put("2", options3);
        return result;
    }

    /**
     * Returns starting rows for up to three columns. A null or empty list gives all zeros,
     * whatever the map holds. With a non-empty map, each of "0", "1" and "2" that is present sets
     * its column and an absent key leaves 0. With no map, only the first column gets a default.
     * The values are used as given and are not checked against the list sizes.
     */
    public final int[] itemsSelected(List list, Map<String, Integer> pAndS) {
        int[] selectedIndexes = new int[]{0, 0, 0};
        if (list != null && list.size() > 0) {
            if (pAndS != null && pAndS.size() > 0) {
                if (pAndS.containsKey("0")) {
                    // Unboxing means a key mapped to null throws a NullPointerException here.
                    selectedIndexes[0] = pAndS.get("0");
                }

                if (pAndS.containsKey("1")) {
                    selectedIndexes[1] = pAndS.get("1");
                }

                if (pAndS.containsKey("2")) {
                    selectedIndexes[2] = pAndS.get("2");
                }
            } else {
                int size = list.size();
                // E.g. a list of 5 items starts on row 2, a list of 2 on row 1, and a single item
                // stays on row 0.
                if (size > 2) {
                    selectedIndexes[0] = 2;
                } else if (size > 1) {
                    selectedIndexes[0] = 1;
                }
            }
        }

        return selectedIndexes;
    }

    /**
     * Appends to the existing first-level list without clearing it, so calling it twice doubles
     * the entries; the second and third levels are rebuilt to match it.
     */
    public final void setData(List data) {
        List datalist = data;

        // Only MultiStageBean entries are taken and anything else is skipped; a null data list
        // throws at size().
        for(int i = 0; i < datalist.size(); ++i) {
            Object object = datalist.get(i);
            if (object instanceof MultiStageBean) {
                this.cascadeOptions1.add((MultiStageBean)object);
            }
        }

        // Both derived lists are rebuilt from scratch over the whole first-level list, so each
        // gets one entry per first-level item.
        this.cascadeOptions2.clear();
        this.cascadeOptions3.clear();
        for(int i = 0; i < this.cascadeOptions1.size(); ++i) {
            try {
                ArrayList<MultiStageBean.ListBean> secondTem = new ArrayList();
                ArrayList<ArrayList<MultiStageBean.EntityBean>> thirdTem = new ArrayList();
                // A null first-level item, or one without second-level items, still adds empty
                // lists at both lower levels, so the indexes stay in line.
                if (this.cascadeOptions1.get(i) != null && this.cascadeOptions1.get(i).getList() != null && this.cascadeOptions1.get(i).getList().size() > 0) {
                    for(int j = 0; j < this.cascadeOptions1.get(i).getList().size(); ++j) {
                        // A null second-level item becomes an empty ListBean, so its row still
                        // exists.
                        secondTem.add(this.cascadeOptions1.get(i).getList().get(j) == null ? new MultiStageBean.ListBean() : this.cascadeOptions1.get(i).getList().get(j));
                        ArrayList<MultiStageBean.EntityBean> thirdTemple = new ArrayList();
                        // An item with no third-level children gets one placeholder EntityBean, so
                        // the third column always has a row; e.g. items A (3 children) and B
                        // (none) give [A, B] and [[3 children], [placeholder]].
                        if (this.cascadeOptions1.get(i).getList().get(j) != null && this.cascadeOptions1.get(i).getList().get(j).getList() != null && this.cascadeOptions1.get(i).getList().get(j).getList().size() != 0) {
                            thirdTemple.addAll(this.cascadeOptions1.get(i).getList().get(j).getList());
                        } else {
                            thirdTemple.add(new MultiStageBean.EntityBean(""));
                        }

                        thirdTem.add(thirdTemple);
                    }
                }

                this.cascadeOptions2.add(secondTem);
                this.cascadeOptions3.add(thirdTem);
            } catch (Exception e) {
                Log.d("ZPickerManager", e.getMessage());
            }
        }

    }
}
