/*
 * Streams a file through an MD5 MessageDigest and hex-encodes the resulting digest.
 */
package com.valmetec.massage.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of files.
 */
public class HashUtil {

    /**
     * The MD5 of the file's bytes as 32 lowercase hex digits, or "" when the file cannot be read.
     */
    public static String getMD5String(File file) {
        // Null, missing files and directories return "" without opening anything.
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 8 KB chunks so a large file is never held in memory whole.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // The & 0xff maps a signed byte to 0..255, so -1 prints as "ff", and %02x pads 10
                // to "0a"; 16 digest bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
