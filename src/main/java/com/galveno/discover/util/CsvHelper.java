package com.galveno.discover.util;

import android.os.Environment;

import com.galveno.discover.data.ScreenImage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class CsvHelper {

    /**
     * Writes one tab-separated file under the public "Discover" directory and overwrites any
     * earlier file of that name: keyword "cat" gives "catmetadatas2.tsv". A failed write is thrown
     * to the caller.
     */
    public void export(String keyword, List<ScreenImage> screenImages) throws IOException {
        String fileName = keyword + "metadatas2.tsv";
        File parent = new File(Environment.getExternalStoragePublicDirectory("Discover").getAbsolutePath());
        if (!parent.exists()){
            parent.mkdirs();
        }
        BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(new File(parent, fileName)));
        try {
            // Header row; every image row below keeps this column order.
            bufferedWriter.write("entry_id\tkeyword\tdescription\timg_url\tlink\tpage\tupdate_at\n");
            for (int i = 0 ; i < screenImages.size(); i++) {
                ScreenImage img = screenImages.get(i);
                bufferedWriter.write(img.getEntryId());
                bufferedWriter.write("\t");
                // Tabs inside text fields become single quotes, so a value cannot shift later
                // columns.
                bufferedWriter.write(img.getKeyword().replace("\t", "'"));
                bufferedWriter.write("\t");
                bufferedWriter.write(img.getDescription().replace("\t", "'"));
                bufferedWriter.write("\t");
                bufferedWriter.write(img.getImageUrl().replace("\t", "'"));
                bufferedWriter.write("\t");
                bufferedWriter.write(img.getLink().replace("\t", "'"));
                bufferedWriter.write("\t");
                bufferedWriter.write(String.valueOf(img.getPage()));
                bufferedWriter.write("\t");
                bufferedWriter.write(img.getUpdateAt());
                bufferedWriter.write("\n");
            }
        } finally {
            // Closing the buffered writer flushes its buffered rows and closes the file, also
            // after a failed write.
            bufferedWriter.close();
        }
    }
}
