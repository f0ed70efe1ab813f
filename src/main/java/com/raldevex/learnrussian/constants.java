/*
 * Static helpers that give the app's lesson and picture directories under the package's data
 * folder and read files there as text. readTxt and readTxt_by_file_path load a whole file.
 * ParseAlphabet and ParseVocabulary split a file into trimmed, non-empty lines, the second also
 * breaking after each table row. GetImgText_2 and GetImgText_3 take the text between two markers
 * on each line, which is how the card activities build their lists. Both directory paths end in a
 * slash, so callers append file names directly.
 */
package com.raldevex.learnrussian;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class constants 
{
	public static final String zipFile = "lang.zip";
	public static final String zipFile_img = "pics.zip";
	public static Context ctxt;
	
	public static String getFilePath(Context ctxt)
	{
		// Example: package p gives /data/data/p/lang/.
		return "/data/data/" + ctxt.getPackageName() + "/lang/";
	}
	
	public static String getFilePath_img(Context ctxt)
	{
		return "/data/data/" + ctxt.getPackageName() + "/pics/";
	}
	
	public static String readTxt(String FileName,Context ctx) throws FileNotFoundException 
	{
		// A missing file makes this constructor throw FileNotFoundException to the caller.
		InputStream inputStream = new FileInputStream(getFilePath(ctx) + FileName);					// read File
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int i;
		
		try 
		{
			i = inputStream.read();
			while (i != -1)
			{
				// Bytes are copied one by one, and toString decodes them with the platform default
				// charset.
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
		} 
		catch (IOException e) 
		{
			// An IOException while reading is only printed, and the bytes read up to then are
			// returned.
			e.printStackTrace();
		}
		return byteArrayOutputStream.toString();		
	}
	
	public static String readTxt_by_file_path(String FileName) throws FileNotFoundException 
	{
		InputStream inputStream = new FileInputStream(FileName);					// read File
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int i;
		
		try 
		{
			i = inputStream.read();
			while (i != -1)
			{
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return byteArrayOutputStream.toString();		
	}
	
	public static String[] ParseAlphabet(String FileName) throws FileNotFoundException
	{	
		int start_ind, end_ind;
		String FileContent;
		String[] S;
		
		File f = new File(FileName);
		// A missing file gives one empty string instead of an exception.
		if (!f.exists())
			return new String[]{""};
		
		FileContent = readTxt_by_file_path(FileName).trim();
		
		ArrayList<String> StrArr = new ArrayList<String>();
		
		start_ind = 0;
		end_ind = FileContent.trim().indexOf("\n");
		while (end_ind >= 0)
		{
			StrArr.add(FileContent.substring(start_ind, end_ind).trim());
			// Cutting at the newline and trimming drops it and any blank lines after it, so empty
			// lines never become entries; "a\n\nb" gives [a, b].
			FileContent = FileContent.substring(end_ind).trim();
			start_ind = 0;
			end_ind = FileContent.trim().indexOf("\n");
		}
		// The rest after the last newline is always added, so an empty file gives a single empty
		// entry.
		StrArr.add(FileContent.trim());
		
		S = new String[StrArr.size()];
		for (int i = 0; i < S.length; i++)
			S[i] = StrArr.get(i);
		
		return S;
	}
	
	public static String[] ParseVocabulary(String FileName) throws FileNotFoundException
	{	
		int start_ind, end_ind;
		String FileContent;
		String[] S;
		
		File f = new File(FileName);
		if (!f.exists())
			return new String[]{""};
		
		// A newline after every </tr> makes each table row its own entry, even when the file puts
		// several rows on one line.
		FileContent = readTxt_by_file_path(FileName).trim().replace("</tr>", "</tr>\n");
		
		ArrayList<String> StrArr = new ArrayList<String>();
		
		start_ind = 0;
		end_ind = FileContent.trim().indexOf("\n");
		while (end_ind >= 0)
		{
			StrArr.add(FileContent.substring(start_ind, end_ind).trim());
			FileContent = FileContent.substring(end_ind).trim();
			start_ind = 0;
			end_ind = FileContent.trim().indexOf("\n");
		}
		StrArr.add(FileContent.trim());
		
		S = new String[StrArr.size()];
		for (int i = 0; i < S.length; i++)
			S[i] = StrArr.get(i);
		
		return S;		
	}
	
	/**
	 * Returns the text between fr and to on every line that contains both, and throws
	 * FileNotFoundException when the file does not exist. Example: fr "<td>", to "<br>" on
	 * "<td>cat<br>" gives start 4, end 7, "cat".
	 */
	public static ArrayList<String> GetImgText_2(String FileName, String fr, String to) throws FileNotFoundException
	{
		int start_ind, end_ind;
		int start_ind_, end_ind_;
		String FileContent;
		File f = new File(FileName);
		String L;
		
		ArrayList<String> StrArr;
		
		if (!f.exists())
		{
			throw new FileNotFoundException(FileName);
		}
		
		// A newline after every to marker makes each marker end its line, so the match runs from
		// the first fr on a line up to that line's to. Doubled newlines are collapsed.
		FileContent = readTxt_by_file_path(FileName).trim().replace(to, to + "\n").replace("\n\n", "\n");
		
		StrArr = new ArrayList<String>();
		
		start_ind = 0;
		// Text after the last newline holds no to marker, since each one is followed by a newline,
		// so stopping there loses no match.
		end_ind = FileContent.trim().indexOf("\n");
		while (end_ind >= 0)
		{			
			L = FileContent.substring(start_ind, end_ind).trim();
			
			// When fr is absent this is fr.length() - 1, which is why the guard tests indexOf(fr)
			// rather than this value.
			start_ind_ = L.indexOf(fr) + fr.length();
			end_ind_ = L.indexOf(to);
			
			if (L.indexOf(fr) >= 0 && end_ind_ >= 0)
				StrArr.add(L.substring(start_ind_, end_ind_));
			
			// Drops the handled line and splits the rest again. The collapse turns the extra
			// newline this adds after markers already split back into one.
			FileContent = FileContent.substring(end_ind).trim().replace(to, to + "\n").replace("\n\n", "\n");
			start_ind = 0;
			end_ind = FileContent.trim().indexOf("\n");
		}

		return StrArr;
	}
	
	public static ArrayList<String> GetImgText_3(String FileName, String fr, String to) throws FileNotFoundException
	{
		int start_ind, end_ind;
		int start_ind_, end_ind_;
		String FileContent;
		File f = new File(FileName);
		String L;
		
		ArrayList<String> StrArr;
		
		if (!f.exists())
		{
			throw new FileNotFoundException(FileName);
		}
		
		FileContent = readTxt_by_file_path(FileName).trim().replace(to, to + "\n").replace("\n\n", "\n");
		
		StrArr = new ArrayList<String>();
		
		start_ind = 0;
		end_ind = FileContent.trim().indexOf("\n");
		while (end_ind >= 0)
		{			
			L = FileContent.substring(start_ind, end_ind).trim();
			
			start_ind_ = L.indexOf(fr) + fr.length();
			end_ind_ = L.indexOf(to);
			
			// A "<br />" past the line start ends the match early. Example: fr "<br/>", to "</td>"
			// on "<td>cat<br/>word</td>" gives start 12, end 16, "word"; with "word<br />more" the
			// text stops at "word".
			if (L.indexOf("<br />") > 0)
				end_ind_ = L.indexOf("<br />");
			
			if (L.indexOf(fr) >= 0 && end_ind_ >= 0)
				StrArr.add(L.substring(start_ind_, end_ind_));
			
			FileContent = FileContent.substring(end_ind).trim().replace(to, to + "\n").replace("\n\n", "\n");
			start_ind = 0;
			end_ind = FileContent.trim().indexOf("\n");
		}

		return StrArr;
	}
	
}
