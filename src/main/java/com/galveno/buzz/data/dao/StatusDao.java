/*
 * Lists image and video files from a statuses folder under external storage and returns one page
 * of them as a section with dataType 5. The directory entries are sorted with RecentDateComparator
 * and cut into one-based pages of LIMIT_DATA entries. Entries whose names do not end in a listed
 * extension are skipped within their page, so a page can hold fewer than LIMIT_DATA items. It
 * returns null when the folder is missing, unreadable or empty.
 */
package com.galveno.buzz.data.dao;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.galveno.buzz.R;
import com.galveno.buzz.data.ContainerViewData;
import com.galveno.buzz.data.StatusData;
import com.galveno.buzz.util.RecentDateComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StatusDao extends BaseQueryDao {
    private static StatusDao INSTANCE = null;
    private Context mContext;

    /**
     * Entries per page, counted before extension filtering.
     */
    private static final int LIMIT_DATA = 10;
    /**
     * Matched against the end of the lowercased file name, so "photo.JPG" counts as jpg; no entry
     * is a suffix of another, so a name matches at most one.
     */
    private final String[] fileExtention = {"jpg", "png", "gif", "jpeg", "mp4"};
    private final String mWhatsAppStoragePath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses/";

    private StatusDao(Context context) {
        super(context);
        mContext = context;
    }

    public static StatusDao newInstance(Context context) {
        synchronized (StatusDao.class) {
            if(INSTANCE == null) {
                INSTANCE = new StatusDao(context);
            }
        }

        return INSTANCE;
    }

    public ContainerViewData<StatusData> loadStatusFiles(int page) {
        // Pages are one-based; this makes page 1 start at index 0.
        page -= 1;
        String screenshots = Environment.getExternalStorageDirectory().toString() + "/DCIM/Screenshots/";
        String video = Environment.getExternalStorageDirectory().toString() + "/video/";
        String whasappGif = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/WhatsApp Animated Gifs/Sent/";

        File statusFolder = new File(mWhatsAppStoragePath);
        File[] statuses = statusFolder.listFiles();

        // File.listFiles returns null when the path is not a directory or cannot be read.
        if(statuses == null) return null;
        Arrays.sort(statuses, new RecentDateComparator());
        List<File> fileList = new ArrayList<>(Arrays.asList(statuses));

        if (statusFolder.listFiles() == null || statusFolder.listFiles().length == 0) {
            return null;
        }

        ContainerViewData<StatusData> viewData = new ContainerViewData<>();
        viewData.title = mContext.getString(R.string.stories_titl);
        ArrayList<StatusData> datas = new ArrayList<>();
        viewData.childDatas = datas;
        viewData.dataType = 5;

        // Example: page 3 gives start = 20 and end = min(size, 30). With 25 files that is indexes
        // 20 to 24.
        int start = page * LIMIT_DATA;
        int end = 0;

        // one page holds at most LIMIT_DATA files
        if (fileList.size() - start >= 0) {
            if (fileList.size() < start + LIMIT_DATA) {
                end = fileList.size();
            } else {
                end = start + LIMIT_DATA;
            }
        } else {
            // Past the end, end equals the size, which is below start, so the loop adds nothing and
            // the page is empty.
            end = fileList.size();
        }

        for (int i = start; i < end; i++) {
            File file = fileList.get(i);
            for (String suffix : fileExtention) {
                if (file.getName().toLowerCase().endsWith(suffix)) {
                    StatusData data = new StatusData();
                    data.displayName = file.getName();
                    // The extension is parsed from the path, while the MIME type is looked up from
                    // the matched lowercase suffix, so "clip.MP4" gets the mp4 type.
                    data.extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
                    if (data.extension != null) {
                        data.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
                    }
                    data.filePath = file.getAbsolutePath();
                    // Every item from one call shares the same folder path.
                    data.dir = statusFolder.getAbsolutePath();
                    datas.add(data);
                }
            }
        }



        return viewData;
    }
}
