/*
 * Test content provider registered under the contacts, user dictionary and media authorities.
 * query ignores the uri and always returns the same two-row cursor with a name column and a word
 * column, so one table serves both lookups. call turns its string argument into a file uri under
 * EXTRA_STREAM, and the write methods change nothing.
 */
package com.alnevia.myphotokeyboard;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.UserDictionary;

import java.io.File;

/** Test helper: stands in for the host's contacts and user dictionary (two contacts, one without a name, and two words) and media scanner. */
public class HostProvider extends ContentProvider {
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		// Projection, selection and order are ignored, so a caller reading by column name finds
		// both columns in either table.
		MatrixCursor cursor = new MatrixCursor(new String[] { ContactsContract.Contacts.DISPLAY_NAME,
				UserDictionary.Words.WORD });
		cursor.addRow(new Object[] { "Ada Lovelace", "Zyzzyva" });
		// The null display name checks that the contacts reader copes with a nameless row.
		cursor.addRow(new Object[] { null, "Quokka" });
		return cursor;
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return out;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
