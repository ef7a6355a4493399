/*
 * Holds integer ids of the file picker's views (title bar, back button, file list, item icon,
 * name, info and check mark, send and title text, empty hint and loading views), which the
 * bindings pass to findViewById.
 */
package com.brivitro.framework.filepicker;

public final class R$id {
   public static final int cl_title_bar = 2131296578;
   public static final int img_back = 2131296939;
   public static final int img_file_check = 2131296941;
   public static final int img_file_icon = 2131296942;
   public static final int loading_layout = 2131297132;
   public static final int rv_file_list = 2131297489;
   public static final int txt_empty_hint = 2131298163;
   public static final int txt_file_info = 2131298164;
   public static final int txt_file_name = 2131298165;
   public static final int txt_loading_hint = 2131298171;
   public static final int txt_send = 2131298174;
   public static final int txt_title = 2131298175;

   private R$id() {
   }
}
