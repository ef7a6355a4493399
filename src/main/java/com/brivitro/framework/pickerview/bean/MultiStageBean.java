/*
 * Holds a three-level option tree as plain titled nodes: a first-level node lists second-level
 * nodes, and each of those lists third-level entries. OptionsPickerView.textOf shows any of these
 * nodes by its title, so they can be handed straight to the wheels as items.
 */
package com.brivitro.framework.pickerview.bean;

import java.util.List;

/**
 * One first-level option of a linked (up to three-level) picker: a title and its second-level
 * options, each with its third-level entries. Built by ZMASPicker from the window API's action
 * items and read by PickerManager.
 */
public class MultiStageBean {
    private String title;
    /**
     * May be null; when such a list is handed to a wheel, a null or empty list hides that column.
     */
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** A second-level option and its third-level entries. */
    public static class ListBean {
        private String title;
        private List<EntityBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<EntityBean> getList() {
            return list;
        }

        public void setList(List<EntityBean> list) {
            this.list = list;
        }
    }

    /** A third-level entry. */
    public static class EntityBean {
        private String title;

        /**
         * The no-argument form leaves the title null until setTitle is called.
         */
        public EntityBean() {
        }

        public EntityBean(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
