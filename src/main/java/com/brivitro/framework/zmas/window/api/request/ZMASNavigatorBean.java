/*
 * Holds one small request class per navigation bar call, each with only the fields that call
 * needs.
 */
package com.brivitro.framework.zmas.window.api.request;

/**
 * 导航栏的相关请求实体
 * */
public class ZMASNavigatorBean {

    public static class Hidden{
        public boolean hidden;
    }

    public static class Title{
        public String title;
    }

    public static class PanGR{
        public boolean disablePanGR;
    }

    public static class DisMiss{
        public int numbers;
    }

    public static class TitleColor{
        public String color;
    }

    public static class BackgroundColor{
        public String color;
    }

    /**
     * LeftButton, RightButton, AddLeftButton, AddRightButton and ButtonInfo all carry the same
     * four fields: image url, text, image height and image width.
     */
    public static class LeftButton{
        public String imageUrl;
        public String text;
        public int imageH;
        public int imageW;
    }

    public static class RightButton{
        public String imageUrl;
        public String text;
        public int imageH;
        public int imageW;
    }

    public static class AddLeftButton{
        public String imageUrl;
        public String text;
        public int imageH;
        public int imageW;
    }

    public static class AddRightButton{
        public String imageUrl;
        public String text;
        public int imageH;
        public int imageW;
    }

    /**
     * LeftButtons and RightButtons differ only by class; each holds an array of ButtonInfo, one
     * per button.
     */
    public static class LeftButtons{
        public ButtonInfo[] datas;
    }

    public static class RightButtons{
        public ButtonInfo[] datas;
    }

    public  static  class ButtonInfo{
        public String imageUrl;
        public String text;
        public int imageH;
        public int imageW;
    }

    public static class PopToRoot{
        public boolean animated;
    }

    /**
     * Holds an int numbers field, as DisMiss does.
     */
    public static class RemoveFrontPage{
        public int numbers;
    }

}
