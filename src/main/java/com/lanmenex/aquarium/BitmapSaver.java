/*
 * Writes a Bitmap as a quality-80 JPEG to a file in the given directory, creating the directory
 * when it is missing. Does nothing unless external storage is mounted.
 */
package com.lanmenex.aquarium;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final public class BitmapSaver {
		public static void saveBitmap(Bitmap bitmap, String strDirectoryName,
				String strFilePath ) {
			if (Environment.getExternalStorageState()
					.equals(Environment.MEDIA_MOUNTED)) {

				File dirFile = new File(strDirectoryName);
				if (!dirFile.exists()) {

					dirFile.mkdirs();

				}

				File myCaptureFile = new File(strDirectoryName, strFilePath);
				FileOutputStream fStream = null;
				try {
					fStream = new FileOutputStream(myCaptureFile);

					// A null bitmap still leaves an empty file behind, because opening the stream
					// has already created it.
					if (bitmap != null) {
						// The stream is flushed only when compression succeeds; the finally block
						// closes it in every case.
						if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fStream)) {
							fStream.flush();
						}

					}
				} catch (FileNotFoundException e) {
					// 清除出错的文件
					myCaptureFile.delete();
					e.printStackTrace();
				} catch (IOException e) {
					// A failed write deletes the file so that no partial image remains.
					myCaptureFile.delete();
					e.printStackTrace();
				} finally {
					try {
						if (fStream != null) {
							fStream.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

	}
