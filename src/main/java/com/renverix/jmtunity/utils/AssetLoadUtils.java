/*
 * Reads a file from the current Unity activity's assets, either as bytes or as a UTF-8 string.
 * loadFileToString chains loadFileToByte, toBytes and bytesToString, and failures end as an empty
 * array or an empty string instead of an exception.
 */
package com.renverix.jmtunity.utils;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class AssetLoadUtils {

    /**
     * Util tool 将流转换为字节数组
     */
    private static byte[] toBytes(InputStream is) {
        // A null stream gives an empty array instead of throwing.
        if (is != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            try {
                int len;
                // Copies in 1024-byte chunks until read returns -1, so a 2500-byte asset takes
                // reads of 1024, 1024 and 452 bytes.
                while ((len = is.read(b)) != -1) {
                    baos.write(b, 0, len);
                }
                byte[] ret = baos.toByteArray();
                baos.close();
                is.close();
                return ret;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new byte[0];
    }


    /**
     * 读取asset文件
     */
    public static byte[] loadFileToByte(String filename) {
        try {

            // Relies on UnityPlayer.currentActivity being set. A missing asset throws IOException
            // here and ends as an empty array.
            InputStream is = UnityPlayer.currentActivity.getAssets().open(filename);
            return toBytes(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * 读取asset文件
     */
    public static String loadFileToString(String filename) {
        return bytesToString(loadFileToByte(filename));
    }

    /**
     * byte数组转字符串
     */
    public static String bytesToString(byte[] bytes) {
        // Null or empty input gives "", so callers see a missing asset and an empty one the same
        // way.
        if (bytes != null && bytes.length > 0) {
            return new String(bytes, Charset.forName("UTF-8"));
        } else {
            return "";
        }
    }
}
