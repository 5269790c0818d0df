/*
 * Reports the free bytes on external storage, or -1 when storage is not mounted or the query
 * throws.
 */
package com.renverix.jmtunity.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class FileUtils {

    /**
     * 获取SDcard的剩余空间
     */
    public static long GetFreeDiskSpace() {
        long ret = -1;
        try{
            if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockSize = sf.getBlockSize();
                long availCount = sf.getAvailableBlocks();
                // Free bytes are block size times available blocks, for example 4096 × 1000 =
                // 4,096,000 bytes.
                ret = blockSize * availCount;
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return ret;
    }
}
