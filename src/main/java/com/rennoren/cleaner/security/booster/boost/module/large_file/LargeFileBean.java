/*
 * Carries one scanned large file: display name plus size and date strings, raw byte size and
 * modified time, path, the MediaStore URI used to delete its row, and the selection flag.
 */
package com.rennoren.cleaner.security.booster.boost.module.large_file;

import android.net.Uri;

public class LargeFileBean {

  public String name;//文件名

  public String size;//文件大小

  public String date;//日期

  public long sizeByte;//大小，单位为字节

  public long dateTime;
  private String filePath; //文件路径

  private Uri typeTabUri;

  /**
   * Read by LargeFileVM.clear and updateSelection.
   */
  public boolean isChecked;

  public LargeFileBean(String name, String size, long sizeByte, String path, long dateTime, String date) {
    this.name = name;
    this.size = size;
    this.sizeByte = sizeByte;
    this.filePath = path;
    this.dateTime = dateTime;
    this.date = date;
  }

  public String getFilePath() {
    return filePath;
  }

  public Uri getTypeTabUri() {
    return typeTabUri;
  }

  public void setTypeTabUri(Uri typeTabUri) {
    this.typeTabUri = typeTabUri;
  }

}
