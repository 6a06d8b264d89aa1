package com.rennoren.cleaner.security.booster.boost.module.large_file;

import java.util.List;

/**
 * One type tab. fileBeanList stays null until LargeFileVM.startScan assigns it.
 */
public class LargeTypeBean {

  public boolean isChecked;//是否选中
  public String typeName;//名字
  public int iconResId;//图标
  public List<LargeFileBean> fileBeanList;//子类信息

  public LargeTypeBean(String typeName, int iconResId) {
    this.typeName = typeName;
    this.iconResId = iconResId;
  }

}
