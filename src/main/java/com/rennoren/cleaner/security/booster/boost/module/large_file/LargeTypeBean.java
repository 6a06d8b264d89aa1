package com.rennoren.cleaner.security.booster.boost.module.large_file;

import java.util.ArrayList;
import java.util.List;

/**
 * One type tab. fileBeanList stays empty until LargeFileVM.startScan assigns the scanned list.
 */
public class LargeTypeBean {

  public boolean isChecked;//是否选中
  public String typeName;//名字
  public int iconResId;//图标
  public List<LargeFileBean> fileBeanList = new ArrayList<>();//子类信息

  public LargeTypeBean(String typeName, int iconResId) {
    this.typeName = typeName;
    this.iconResId = iconResId;
  }

}
