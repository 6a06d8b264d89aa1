/*
 * Hides and restores the user's photos and videos on external storage, and lists media from the
 * MediaStore for picking. A video stays in its folder but gets a .ncv suffix, and an empty marker
 * file is made under the video directory at the video's original absolute path; a photo is moved
 * under the photo directory at that same relative path. getHiddenFiles walks those directories to
 * rebuild the entries that restoreFiles and deleteFiles use, while loadVideos and loadImages group
 * MediaStore rows by folder name. Hiding drops the MediaStore row once the original path is empty,
 * and restoring registers the file again.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrivacyFileManager {
    /**
     * The instance is created once, on the first getInstance call, when the JVM initializes this
     * holder class.
     */
    private static class InstanceHolder {
        private static final PrivacyFileManager instance = new PrivacyFileManager();
    }

    private PrivacyFileManager() {
    }

    public static PrivacyFileManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Both directory paths are rebuilt from the external storage root on each call. They are also
     * used as split patterns to recover original paths, so they must match the prefix used when
     * hiding.
     */
    public String getVideoDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ncPrivacy/video";
    }

    public String getPhotoDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ncPrivacy/photo";
    }

    /**
     * Returns an empty list when the directory does not exist yet.
     */
    public List<PrivacyFile> getHiddenFiles(boolean video) {
        List<PrivacyFile> videos = new ArrayList<>();
        File dir = new File(video ? getVideoDir() : getPhotoDir());
        if (dir.exists()) {
            if (!video) {
                collectImageFiles(dir, videos);
            } else {
                collectVideoFiles(dir, videos);
            }
        }
        return videos;
    }

    /**
     * Walks the video directory breadth-first, using files as a FIFO queue of subdirectories. Each
     * regular file found is a marker. The entry's path is the real hidden file, derived by
     * toHiddenName, and its title keeps the marker path, since restoreFiles and deleteFiles need
     * both. Example: the marker at the video directory plus /sdcard/DCIM/a.mp4 gives the path
     * /sdcard/DCIM/a.mp4.ncv.
     */
    private void collectVideoFiles(File dir, List<PrivacyFile> videos) {
        if (!dir.exists()) {
            return;
        }
        List<File> files = new ArrayList<>();
        if (dir.isDirectory()) {
            File[] list = dir.listFiles();
            for (File file : list) {
                if (file.isDirectory()) {
                    files.add(file);
                } else {
                    String f = toHiddenName(file.getAbsolutePath());
                    PrivacyFile video = new PrivacyFile(f, true);
                    video.title = file.getAbsolutePath();
                    videos.add(video);
                }
            }
        } else {
            // A plain file passed as dir is treated as a single marker.
            String f = toHiddenName(dir.getAbsolutePath());
            PrivacyFile video = new PrivacyFile(f, true);
            video.title = dir.getAbsolutePath();
            videos.add(video);
        }
        while (!files.isEmpty()) {
            File tDir = files.remove(0);
            File[] list = tDir.listFiles();
            for (File file : list) {
                if (file.isDirectory()) {
                    files.add(file);
                } else {
                    String f = toHiddenName(file.getAbsolutePath());
                    PrivacyFile video = new PrivacyFile(f, true);
                    video.title = file.getAbsolutePath();
                    videos.add(video);
                }
            }
        }
    }

    /**
     * Uses the same breadth-first walk as collectVideoFiles. Here each photo is the moved file
     * itself, so its path is taken as found and no title is set.
     */
    private void collectImageFiles(File dir, List<PrivacyFile> images) {
        if (!dir.exists()) {
            return;
        }
        List<File> files = new ArrayList<>();
        if (dir.isDirectory()) {
            File[] list = dir.listFiles();
            for (File file : list) {
                if (file.isDirectory()) {
                    files.add(file);
                } else {
                    PrivacyFile video = new PrivacyFile(file.getAbsolutePath(), false);
                    images.add(video);
                }
            }
        } else {
            PrivacyFile video = new PrivacyFile(dir.getAbsolutePath(), false);
            images.add(video);
        }
        while (!files.isEmpty()) {
            File tDir = files.remove(0);
            File[] list = tDir.listFiles();
            for (File file : list) {
                if (file.isDirectory()) {
                    files.add(file);
                } else {
                    PrivacyFile video = new PrivacyFile(file.getAbsolutePath(), false);
                    images.add(video);
                }
            }
        }
    }

    /**
     * Removes everything up to and including the video directory from a marker path, then appends
     * .ncv to what remains, giving the in-place hidden file. split treats the directory as a
     * regular expression. A path without it yields a one-element array, and index 1 then throws
     * ArrayIndexOutOfBoundsException.
     */
    public String toHiddenName(String filePath) {
        String fileName = filePath.split(getVideoDir())[1];
        File temp = new File(fileName);
        return temp.getParent() + "/" + temp.getName() + ".ncv";
    }

    /**
     * Reverses hideFiles for each entry and skips entries whose file is missing. For a hidden
     * video, path is the .ncv file and title is the marker. The marker path minus the video
     * directory gives the original location. The marker is deleted and the media store notified
     * only after the rename succeeds.
     */
    public void restoreFiles(List<PrivacyFile> videos) {
        if (videos == null) {
            return;
        }
        for (int i = 0; i < videos.size(); i++) {
            PrivacyFile video = videos.get(i);
            if (video.hidden) {
                File target = new File(video.path);
                File video_ = new File(video.title);
                if (target.exists()) {
                    String fileName = video_.getAbsolutePath();
                    String originalPath = fileName.split(getVideoDir())[1];
                    File targetPath = new File(originalPath);
                    if (target.exists()) {
                        if (target.renameTo(targetPath)) {
                            deleteFile(video_.getAbsolutePath());
                            notifyMediaScanner(targetPath.getPath(), true);
                        }
                    }
                }
            } else {
                File file = new File(video.path);
                if (file.exists()) {
                    // Example: a photo at the photo directory plus /sdcard/Pictures/b.jpg moves
                    // back to /sdcard/Pictures/b.jpg, and that restored path is what gets
                    // registered.
                    moveFile(video.path, video.path.split(getPhotoDir())[1]);
                    notifyMediaScanner(video.path.split(getPhotoDir())[1], false);
                }
            }
        }
    }

    /**
     * Does nothing if the file is absent. From Android Q on, a row is inserted directly into the
     * video or image table chosen by v. Its MIME type comes from the extension and is null for
     * unknown extensions. Earlier versions send a media scanner broadcast instead.
     */
    private void notifyMediaScanner(String path, boolean v) {
        File file = new File(path);
        if (file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (v) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Video.Media.DATA, path);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file));
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file));
                    values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
                    RennoRenApplication.getInstance().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Video.Media.DATA, path);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file));
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file));
                    values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                    RennoRenApplication.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            } else {
                Uri contentUri = Uri.fromFile(new File(file.getAbsolutePath()));
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                RennoRenApplication.getInstance().sendBroadcast(mediaScanIntent);
            }
        }
    }

    // Drops the media store entry once the file is gone from its original place
    private void deleteMediaRecord(String path, Uri uri) {
        File file = new File(path);
        // The existence check keeps the row when the rename or move failed and the file is still
        // at its original path.
        if (!file.exists()) {
            RennoRenApplication.getInstance().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        }
    }

    /**
     * A video is renamed in place to name.ncv, and an empty marker is created at the video
     * directory plus its original absolute path. If the marker cannot be created, the rename is
     * undone so the file is not left hidden without its marker. A photo is moved under the photo
     * directory at its full original path.
     */
    public void hideFiles(List<PrivacyFile> videos) {
        if (videos == null) {
            return;
        }
        for (int i = 0; i < videos.size(); i++) {
            PrivacyFile video = videos.get(i);
            if (video.hidden) {
                File file = new File(video.path);
                //add .ncv extension
                File hiddenTarget = new File(file.getParent() + "/" + file.getName() + ".ncv");
                File target = new File(getVideoDir() + "/" + video.path);
                // If this rename fails, nothing else is done for the entry.
                if (file.renameTo(hiddenTarget)) {
                    if (!target.getParentFile().exists()) {
                        target.getParentFile().mkdirs();
                    }
                    if (!target.exists()) {
                        try {
                            target.createNewFile();
                        } catch (IOException e) {
                            hiddenTarget.renameTo(file);
                            continue;
                        }
                    }
                    deleteMediaRecord(file.getAbsolutePath(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                }
            } else {
                moveFile(video.path, getPhotoDir() + video.path);
                deleteMediaRecord(video.path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
        }
    }

    /**
     * For a hidden video, both the marker (title) and the .ncv file (path) must exist, and then
     * both are deleted. A photo is deleted from the photo directory if it is there. No media store
     * change is made here.
     */
    public void deleteFiles(List<PrivacyFile> delete) {
        if (delete == null) {
            return;
        }
        for (int i = 0; i < delete.size(); i++) {
            PrivacyFile video = delete.get(i);
            if (video.hidden) {
                File target = new File(video.path);
                File titleFile = new File(video.title);
                if (titleFile.exists()) {
                    String fileName = titleFile.getAbsolutePath();
                    String srcName = fileName.split(getVideoDir())[1];
                    File srcFile = new File(srcName);
                    if (target.exists()) {
                        target.delete();
                        titleFile.delete();
                    }
                }
            } else {
                File target = new File(video.path);
                if (target.exists()) {
                    target.delete();
                }
            }
        }
    }

    /**
     * Failures are only logged; File.delete reports failure through its return value, which is not
     * checked.
     */
    private void deleteFile(String path) {
        try {
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text after the last dot, so clip.mp4 gives mp4. A name without a dot gives the
     * whole name, because lastIndexOf returns -1 and the substring starts at 0. A null or missing
     * file gives an empty string.
     */
    private String getFileExtension(File file){
        String extension = "";
        try {
            if (file != null && file.exists()) {
                String name = file.getName();
                extension = name.substring(name.lastIndexOf(".") + 1);
            }
        } catch (Exception e) {
        }
        return extension;
    }

    /**
     * On Android O and later, NIO creates the destination's parent folders and moves the source
     * there under its own file name, replacing any existing file. destPath's own name is not used,
     * so callers pass a path ending in the same name. Errors are only logged. Older versions try a
     * rename first. If it fails, for example across mount points, they copy the file and delete
     * the source only when the copy has the same length.
     */
    private void moveFile(String srcPath, String destPath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Path sourcePath = Paths.get(srcPath);
            Path movePath = Paths.get(destPath).getParent();
            try {
                Files.createDirectories(movePath);
                Files.move(sourcePath, movePath.resolve(sourcePath.getFileName()), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            File src = new File(srcPath);
            File target = new File(destPath);
            if (!target.getParentFile().exists()) {
                target.getParentFile().mkdirs();
            }
            if (!src.renameTo(target)) {
                copyFile(srcPath, destPath);
                if (target.exists() && target.length() == src.length()) {
                    deleteFile(srcPath);
                }
            }
        }
    }

    /**
     * Streams the file in 4 KiB chunks after creating the target and its parent folders. A null or
     * empty source path, or a missing source, returns without copying. Any exception is logged and
     * can leave a partly written target.
     */
    private void copyFile(String srcPath, String destPath) {
        if (srcPath == null || srcPath.length() == 0) {
            return;
        }
        try {
            File src = new File(srcPath);
            if (!src.exists()) {
                return;
            }
            File target = new File(destPath);
            if (!target.getParentFile().exists()) {
                target.getParentFile().mkdirs();
            }
            if (!target.exists()) {
                target.createNewFile();
            }
            FileInputStream fis = new FileInputStream(src);
            FileOutputStream fos = new FileOutputStream(target);
            byte[] bytes = new byte[1024 * 4];
            int count;
            while ((count = fis.read(bytes)) != -1) {
                fos.write(bytes, 0, count);
            }
            fos.flush();
            fis.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes MediaStore videos whose path ends in .avi, .mov, .mp4 or .mpeg, ordered by
     * modification date ascending. SQLite LIKE matches these suffixes without regard to ASCII
     * case.
     */
    public void loadVideos(ContentResolver contentResolver, HashMap<String, List<PrivacyFile>> map) {
        final String orderBy = MediaStore.Images.Media.DATE_MODIFIED;
        String selection = "(" +
                MediaStore.Video.VideoColumns.DATA + " LIKE '%.avi' or " +
                MediaStore.Video.VideoColumns.DATA + " LIKE '%.mov' or " +
                MediaStore.Video.VideoColumns.DATA + " LIKE '%.mp4' or " +
                MediaStore.Video.VideoColumns.DATA + " LIKE '%.mpeg'" +
                ")";
        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, selection, null, orderBy);
        readMediaCursor(cursor, map, true);
    }

    /**
     * Same as loadVideos, but for image paths ending in .jpg, .gif, .png or .webp.
     */
    public void loadImages(ContentResolver contentResolver, HashMap<String, List<PrivacyFile>> map) {
        final String orderBy = MediaStore.Images.Media.DATE_MODIFIED;
        String selection = "(" +
                MediaStore.Images.Media.DATA + " LIKE '%.jpg' or " +
                MediaStore.Images.Media.DATA + " LIKE '%.gif' or " +
                MediaStore.Images.Media.DATA + " LIKE '%.png' or " +
                MediaStore.Images.Media.DATA + " LIKE '%.webp'" +
                ")";
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, selection, null, orderBy);
        readMediaCursor(cursor, map, false);
    }

    /**
     * Adds one PrivacyFile per row to the list keyed by the parent folder's name, creating that
     * list on first use. Folders with the same name in different places share one key. Rows whose
     * file is gone or has no parent are skipped. A null cursor returns at once; otherwise the
     * cursor is closed after the loop.
     */
    private void readMediaCursor(Cursor cursor, HashMap<String, List<PrivacyFile>> map, boolean video) {
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            int fileColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            String file = cursor.getString(fileColumnIndex);
            File thFile = new File(file);
            if (!thFile.exists()) {
                continue;
            }
            File parent = thFile.getParentFile();
            if (parent == null) {
                continue;
            }
            if (map.get(parent.getName()) != null) {
                List<PrivacyFile> list = map.get(parent.getName());
                PrivacyFile temp = new PrivacyFile(file, video);
                list.add(temp);
            } else {
                List<PrivacyFile> list = new ArrayList<>();
                map.put(parent.getName(), list);
                PrivacyFile temp = new PrivacyFile(file, video);
                list.add(temp);
            }
        }
        cursor.close();
    }

}
