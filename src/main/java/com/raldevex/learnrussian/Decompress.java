package com.raldevex.learnrussian;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip archive from the app's assets into a directory, and lists the files an asset
 * archive holds.
 */
public class Decompress {
	private final String zipFile;
	private final String location;

	/**
	 * location is the target directory and ends with a slash, as constants.getFilePath does.
	 */
	public Decompress(String zipFile, String location) {
		this.zipFile = zipFile;
		this.location = location;
	}

	/**
	 * Writes every file entry of the archive under location, making the directories it needs. A
	 * read or write error is printed and stops the unpacking.
	 */
	public void unzip_from_asset(Context context) {
		try {
			ZipInputStream zin = new ZipInputStream(context.getAssets().open(zipFile));
			byte[] buffer = new byte[8192];
			ZipEntry ze;
			while ((ze = zin.getNextEntry()) != null) {
				File f = new File(location + ze.getName());
				if (ze.isDirectory()) {
					f.mkdirs();
					continue;
				}
				f.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(f);
				int n;
				while ((n = zin.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				out.close();
				zin.closeEntry();
			}
			zin.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the names of the archive's file entries in archive order; directories are left out.
	 * An archive that can't be read gives the names read so far.
	 */
	public static ArrayList<String> get_filenames_from_zipfile_in_asset(Context context, String zipName) {
		ArrayList<String> names = new ArrayList<String>();
		try {
			InputStream in = context.getAssets().open(zipName);
			ZipInputStream zin = new ZipInputStream(in);
			ZipEntry ze;
			while ((ze = zin.getNextEntry()) != null) {
				if (!ze.isDirectory())
					names.add(ze.getName());
			}
			zin.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return names;
	}
}
