/*
 * Holds resource ids for the file picker's three layouts: the activity screen, a file list item
 * and the loading view.
 */
package com.brivitro.framework.filepicker;

public final class R$layout {
   public static final int fp_activity_file_picker = 2131492982;
   public static final int fp_layout_item_file = 2131492983;
   public static final int fp_layout_loading = 2131492984;

   private R$layout() {
   }
}
