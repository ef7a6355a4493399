/*
 * Holds integer resource ids for the file picker's drawables: checked and unchecked marks, a close
 * icon, one icon per file type plus folder and unknown icons, loading images and the loading
 * layout background.
 */
package com.brivitro.framework.filepicker;

public final class R$drawable {
   public static final int fp_ic_checked = 2131230960;
   public static final int fp_ic_close_black = 2131230961;
   public static final int fp_ic_file_type_ai = 2131230962;
   public static final int fp_ic_file_type_folder = 2131230963;
   public static final int fp_ic_file_type_pdf = 2131230964;
   public static final int fp_ic_file_type_ppt = 2131230965;
   public static final int fp_ic_file_type_ps = 2131230966;
   public static final int fp_ic_file_type_sketch = 2131230967;
   public static final int fp_ic_file_type_txt = 2131230968;
   public static final int fp_ic_file_type_unknown = 2131230969;
   public static final int fp_ic_file_type_world = 2131230970;
   public static final int fp_ic_file_type_xlsx = 2131230971;
   public static final int fp_ic_file_type_zip = 2131230972;
   public static final int fp_ic_loading = 2131230973;
   public static final int fp_ic_loading_anim = 2131230974;
   public static final int fp_ic_unchecked = 2131230975;
   public static final int fp_shape_loading_layout_bg = 2131230976;

   /**
    * The private constructor keeps this holder of constants from being instantiated.
    */
   private R$drawable() {
   }
}
