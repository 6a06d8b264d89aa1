/*
 * Finds large files on external storage and lets the user delete them. startScan walks the storage
 * tree on a new thread, and addFile puts each match into one of five lists by extension while
 * posting a running total. When the walk ends, each list is sorted largest first and attached to
 * the five type tabs made by initTypes. The UI then marks files: updateSelection sums the
 * selection and flags fully selected tabs, and clear removes each checked file together with its
 * MediaStore row.
 */
package com.rennoren.cleaner.security.booster.boost.module.large_file;

import android.app.Application;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;
import com.rennoren.cleaner.security.booster.boost.tools.SizeFormatter;

import dap.phone.junk.clean.booster.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class LargeFileVM extends AndroidViewModel {
  public final MutableLiveData<String> sizeText = new MutableLiveData<>("0");
  public final MutableLiveData<String> unitText = new MutableLiveData<>("B");
  public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);
  public final MutableLiveData<String> selectedSizeText = new MutableLiveData<>("0B");
  public final MutableLiveData<Boolean> permissionGranted = new MutableLiveData<>();
  /**
   * currentPath, totalSizeValue and totalSizeUnit change for each file during the scan; sizeText
   * and unitText change only once it ends.
   */
  public final MutableLiveData<String> currentPath = new MutableLiveData<>("");
  public final MutableLiveData<String> totalSizeValue = new MutableLiveData<>("");
  public final MutableLiveData<String> totalSizeUnit = new MutableLiveData<>("");
  public final MutableLiveData<List<LargeTypeBean>> typeList = new MutableLiveData<>();
  public List<LargeTypeBean> typeBeans = new ArrayList<>();
  public long selectedBytes;
  /**
   * Running byte total: reset when a scan starts, raised by addFile and lowered by clear.
   */
  private long scannedBytes;
  private List<LargeFileBean> videoFiles = new ArrayList<>();
  private List<LargeFileBean> imageFiles = new ArrayList<>();
  private List<LargeFileBean> audioFiles = new ArrayList<>();
  private List<LargeFileBean> documentFiles = new ArrayList<>();
  private List<LargeFileBean> otherFiles = new ArrayList<>();
  /**
   * One Date object is reused for every file and set to that file's modified time before
   * formatting.
   */
  private Date lastModifiedDate = new Date();
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

  public LargeFileVM(@NonNull Application application) {
    super(application);
    initTypes();
  }

  private boolean deleteFile(String filePath) {
    // Returns false when the delete fails or throws.
    boolean deleteSuccess = false;
    try {
      File file = new File(filePath);
      deleteSuccess = file.delete();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return deleteSuccess;
  }

  // Whole-word match against a space separated list of extensions
  private static boolean hasExtension(String extensions, String extension) {
    // Matching is exact and case-sensitive, so "MP4" or an empty extension matches nothing and the
    // file lands in the other list.
    return Arrays.asList(extensions.split(" ")).contains(extension);
  }

  private void addFile(File file) {
    String fileName = file.getName();
    String filePath = file.getAbsolutePath();
    long fileSize = file.length();
    int dotIndex = fileName.lastIndexOf('.');
    // The dot must not be the first character: ".nomedia" gets no extension, while "a.tar.gz" gets
    // "gz".
    String extension = dotIndex > 0 ? fileName.substring(dotIndex + 1) : "";
    lastModifiedDate.setTime(file.lastModified());
    LargeFileBean largeFileBean =
        new LargeFileBean(fileName, SizeFormatter.formatBytesOneDecimal(fileSize), fileSize, filePath,
            file.lastModified(), dateFormat.format(lastModifiedDate));
    // The first matching group wins; documents and other files share the generic Files collection
    // URI.
    if (hasExtension("avi mp4 mkv wmv mpeg vob flv swf mov 3gp rmvb", extension)) {
      largeFileBean.setTypeTabUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
      videoFiles.add(largeFileBean);
    } else if (hasExtension("bmp jpg jpeg png gif tif pcx tga exif fpx svg psd cdr pcd dxf ufo eps ai raw wmf webp",
        extension)) {
      largeFileBean.setTypeTabUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      imageFiles.add(largeFileBean);
    } else if (hasExtension("mp3 mp2 wma m4r m4a ac3 aac", extension)) {
      largeFileBean.setTypeTabUri(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
      audioFiles.add(largeFileBean);
    } else if (hasExtension("pdf csv wps txt epub mobi rtf numbers key doc docx xlsx xls ppt pptx",
        extension)) {
      largeFileBean.setTypeTabUri(MediaStore.Files.getContentUri("external"));
      documentFiles.add(largeFileBean);
    } else {
      largeFileBean.setTypeTabUri(MediaStore.Files.getContentUri("external"));
      otherFiles.add(largeFileBean);
    }
    scannedBytes += fileSize;
    // Called from the scan thread, so postValue is needed.
    currentPath.postValue(filePath);
    String[] formatSize = SizeFormatter.formatBytesParts(scannedBytes);
    totalSizeValue.postValue(formatSize[0]);
    totalSizeUnit.postValue(formatSize[1]);
  }

  private void initTypes() {
    // Five tabs in a fixed order. startScan assigns lists to indexes 0 to 4 as video, image,
    // audio, document and other, so this order must match that assignment.
    typeBeans.clear();
    typeBeans.add(new LargeTypeBean(RennoRenApplication.getInstance()
        .getString(R.string.md), R.drawable.l_));
    typeBeans.add(new LargeTypeBean(RennoRenApplication.getInstance()
        .getString(R.string.m_), R.drawable.l7));
    typeBeans.add(new LargeTypeBean(RennoRenApplication.getInstance()
        .getString(R.string.mb), R.drawable.l3));
    typeBeans.add(new LargeTypeBean(RennoRenApplication.getInstance()
        .getString(R.string.ma), R.drawable.l6));
    typeBeans.add(new LargeTypeBean(RennoRenApplication.getInstance()
        .getString(R.string.mc), R.drawable.l8));
  }

  private void scanMediaFile(String path) {
    // Asks the media scanner to re-index the path after deletion; the completion callback does
    // nothing.
    MediaScannerConnection.scanFile(RennoRenApplication.getInstance(),
        new String[]{path},
        null,
        new MediaScannerConnection.OnScanCompletedListener() {
          @Override
          public void onScanCompleted(String path, Uri uri) {
          }
        });
  }

  private void sortBySize(List<LargeFileBean> files) {
    Collections.sort(files, new Comparator<LargeFileBean>() {
      @Override
      public int compare(LargeFileBean bean1, LargeFileBean bean2) {
        // Larger files sort first: 30 MB against 12 MB gives a positive diff and returns -1.
        long diff = bean1.sizeByte - bean2.sizeByte;
        if (diff < 0) {
          return 1;
        }
        return diff > 0 ? -1 : 0;
      }
    });
  }

  /**
   * Before a scan every fileBeanList is empty, so nothing is deleted. For each checked file the
   * MediaStore row goes first, because deleteMediaRecord acts only while the file still exists.
   * Then the file is deleted and rescanned, and its size leaves the total.
   */
  public void clear() {
    for (int i = 0; i < typeBeans.size(); i++) {
      List<LargeFileBean> fileBeanList = typeBeans.get(i).fileBeanList;
      for (int j = 0; j < fileBeanList.size(); j++) {
        if (fileBeanList.get(j).isChecked) {
          deleteMediaRecord(fileBeanList.get(j).getFilePath(), fileBeanList.get(j).getTypeTabUri());
          deleteFile(fileBeanList.get(j).getFilePath());
          scanMediaFile(fileBeanList.get(j).getFilePath());
          scannedBytes -= fileBeanList.get(j).sizeByte;
          // Decrementing j makes the loop revisit the same index after the list shifts. With [A
          // checked, B], A is removed at 0, j goes to -1 and then 0, and B is read next.
          fileBeanList.remove(j--);
        }
      }
    }
    AnalyticsReporter.logConditionalEvent01();
  }

  public boolean checkStoragePermission() {
    // From Android 11 (API R) all-files access is required; on older versions the method reports
    // granted without checking.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
      permissionGranted.postValue(false);
      return false;
    }
    permissionGranted.postValue(true);
    return true;
  }

  public void deleteMediaRecord(String filePath, Uri uri) {
    File file = new File(filePath);
    if (file.exists()) {
      // Rows are matched by their _data path column within the given collection URI.
      String selection = "_data=?";
      String[] selectionArgs = new String[]{filePath};
      RennoRenApplication.getInstance()
          .getContentResolver()
          .delete(uri, selection, selectionArgs);
    }
  }

  public void scanDirectory(File directory, int depth) {
    File[] files = directory.listFiles();
    // listFiles returns null for plain files and unreadable directories, which ends that branch.
    if (files != null) {
      for (File file : files) {
        // 10485760 bytes is 10 × 1024 × 1024, so only writable files of at least 10 MiB are kept.
        // Smaller or read-only files and all directories go to the recursion branch, where a plain
        // file lists as null.
        if (file.isFile() && file.length() >= 10485760 && file.canWrite()) {
          addFile(file);
        } else if (depth < 5) {
          scanDirectory(file, depth + 1);
        }
      }
    }
  }

  public void startScan() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        scannedBytes = 0;
        scanDirectory(Environment.getExternalStorageDirectory(), 0);
        // 排序
        sortBySize(videoFiles);
        sortBySize(imageFiles);
        sortBySize(audioFiles);
        sortBySize(documentFiles);
        sortBySize(otherFiles);
        typeBeans.get(0).fileBeanList = videoFiles;
        typeBeans.get(1).fileBeanList = imageFiles;
        typeBeans.get(2).fileBeanList = audioFiles;
        typeBeans.get(3).fileBeanList = documentFiles;
        typeBeans.get(4).fileBeanList = otherFiles;

        // Posts the same typeBeans list object that clear and updateSelection later mutate.
        typeList.postValue(typeBeans);
        String[] formatSize = SizeFormatter.formatBytesParts(scannedBytes);
        sizeText.postValue(formatSize[0]);
        unitText.postValue(formatSize[1]);
        isLoading.postValue(false);
      }
    }).start();
  }

  public void updateSelection(Map<Integer, Boolean> selectionMap) {
    selectedBytes = 0;
    for (int i = 0; i < typeBeans.size(); i++) {
      LargeTypeBean typeBean = typeBeans.get(i);
      // A tab counts as checked only when it has files and every one of them is checked.
      typeBean.isChecked = true;
      List<LargeFileBean> fileBeanList = typeBean.fileBeanList;
      if (fileBeanList.size() > 0) {
        for (int j = 0; j < fileBeanList.size(); j++) {
          if (fileBeanList.get(j).isChecked) {
            selectedBytes += fileBeanList.get(j).sizeByte;
          } else {
            typeBean.isChecked = false;
          }
        }
      } else {
        typeBean.isChecked = false;
      }

      // When a map is given, it ends up holding true for exactly the fully checked tab indexes.
      // For example, a tab with three files, two of them checked at 20 MB and 15 MB, adds 35 MB to
      // selectedBytes and has its index removed.
      if (selectionMap != null) {
        if (typeBean.isChecked) {
          selectionMap.put(i, true);
        } else {
          selectionMap.remove(i);
        }
      }
    }
    // Uses setValue, so call this on the main thread.
    selectedSizeText.setValue(SizeFormatter.formatBytesOneDecimal(selectedBytes));
  }
}
