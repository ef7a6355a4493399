/*
 * Integer ids for named bindable properties, one public constant per name. The ids run from 0 to
 * 39 with no gaps, and they follow the case-sensitive ASCII order of the names, so "canSendOther"
 * (5) sorts before "cancel" (6).
 */
package com.brivitro.tuxi.jointdist.ocr;

public class BR {
  /**
   * _all takes id 0, the lowest value, since its leading underscore sorts first among the names.
   */
  public static final int _all = 0;

  public static final int addressFlag = 1;

  public static final int addressShow = 2;

  public static final int admin = 3;

  public static final int btnSaveTextString = 4;

  public static final int canSendOther = 5;

  public static final int cancel = 6;

  public static final int click = 7;

  public static final int confirm = 8;

  public static final int editText = 9;

  /**
   * onClick, onClickView and onclick differ only by case or suffix, yet each is a separate name
   * with its own id (25, 26 and 27), so a lookup by name has to match case exactly.
   */
  public static final int employeeNum = 10;

  public static final int failResult = 11;

  public static final int hideTitleBar = 12;

  public static final int hint = 13;

  public static final int imgId = 14;

  public static final int interceptNum = 15;

  public static final int isAddPerson = 16;

  public static final int isAdmin = 17;

  public static final int isAutoUpload = 18;

  public static final int isOcr = 19;

  public static final int isPaiOtherShow = 20;

  public static final int itemSize = 21;

  public static final int jtmsg = 22;

  public static final int message = 23;

  public static final int msg = 24;

  public static final int onClick = 25;

  public static final int onClickView = 26;

  public static final int onclick = 27;

  public static final int openSalemanLock = 28;

  public static final int pattern = 29;

  public static final int questionDesc = 30;

  public static final int questionType = 31;

  public static final int scanDataDB = 32;

  public static final int showQuestionImg = 33;

  public static final int showVehicleNumber = 34;

  public static final int smsRemain = 35;

  public static final int subtitle = 36;

  public static final int title = 37;

  public static final int viewModel = 38;

  public static final int ytmsg = 39;
}
