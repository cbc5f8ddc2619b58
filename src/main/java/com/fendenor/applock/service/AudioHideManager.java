/*
 * Hides device audio files by renaming each one in place with a lock suffix, storing its original
 * metadata in a greenDAO table and deleting its MediaStore row. Restoring renames the file back,
 * drops the record and registers the file with MediaStore again. The constructor opens the DAO,
 * and each method that uses it checks it for null first. queryDeviceAudio supplies the FileInfo
 * list that hideAudio takes. getHiddenAudios returns the stored records for a group and passes any
 * that FileListFilter.findMissing picks out to a background AudioRestoreThread.
 */
package com.fendenor.applock.service;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import com.fendenor.applock.StoragePaths;
import com.fendenor.applock.data.HideAudio;
import com.fendenor.applock.data.HideAudioDao.DaoMaster;
import com.fendenor.applock.data.HideAudioDao.DaoSession;
import com.fendenor.applock.data.HideAudioDao.HideAudioDao;
import com.fendenor.applock.files.util.FileListFilter;
import com.fendenor.applock.files.util.StorageUtils;
import com.fendenor.applock.image.StorageUtil;
import com.fendenor.applock.model.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AudioHideManager {
	private Context context;
	private String audioPath = "";
	private HideAudioDao audioDao = null;
	private DaoSession daoSession = null;

	public AudioHideManager(Context context) {
		this.context = context;
		initDao();
	}

	/**
	 * Opens the database only while audioDao is null, so a second call reuses the existing
	 * session.
	 */
	public void initDao() {
		if (audioDao == null) {
			DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
					context,
					StoragePaths.resolvePath(context, "hideiaudio"),
					null);
			SQLiteDatabase db = helper.getWritableDatabase();
			daoSession = new DaoMaster(db).newSession();
			audioDao = daoSession.getHideAudioDao();
		}
	}

	public List<FileInfo> queryDeviceAudio() {
		// 获得设备所有的音频文件信息
		boolean isKitKat = StorageUtils.isKitKatDevice();
		// Without an SD card path the KitKat filter is switched off, which also keeps
		// path.contains below from receiving null.
		String sdcardPath = StorageUtils.getExtSdCardPath();
		if (sdcardPath == null) {
			isKitKat = false;
		}
		Cursor cursor = null;
		// Returns null, not an empty list, when the context is missing or the query yields no
		// cursor, so callers must check for null.
		if (context != null) {
			cursor = context.getContentResolver().query(
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null,
					null, null);
			if (cursor != null) {
				List<FileInfo> result = new ArrayList<FileInfo>();
				while (cursor.moveToNext()) {
					// getColumnIndexOrThrow throws IllegalArgumentException if the provider's
					// result lacks a column.
					int audioId = cursor.getInt(cursor
							.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
					// 标题 title
					String title = cursor.getString(cursor
							.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
					// 专辑 album
					String album = cursor.getString(cursor
							.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
					// 演唱者
					String artist = cursor.getString(cursor
							.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
					// 本地音频的路径
					String path = cursor.getString(cursor
							.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
					// 显示的文件名
					String displayName = cursor
							.getString(cursor
									.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
					// mime类型
					String mimeType = cursor
							.getString(cursor
									.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
					// 播放时常
					long duration = cursor
							.getInt(cursor
									.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
					// 文件大小
					long size = cursor.getLong(cursor
							.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
					if (StorageUtil.isHiddenName(displayName)) {
						continue;
					}
					// On 4.4 devices, files whose path contains the SD card mount path as a
					// substring are left out of the list.
					if (isKitKat && path.contains(sdcardPath)) {
						continue;
					}
					FileInfo info = FileInfo.forAudio(audioId, title, album, artist,
							path, displayName, mimeType, duration, size);
					result.add(info);
				}
				cursor.close();
				return result;
			}
		}
		return null;
	}

	/**
	 * Fails before changing anything if the file is missing or no parent directory is found. The
	 * new name is the parent directory, the display name and the lock suffix joined together, with
	 * no separator added here.
	 */
	public boolean hideAudio(FileInfo info, int groupId) {
		File file = new File(info.getPath());
		if (!file.exists()) {
			return false;
		}
		String parentDir = StoragePaths.getParentDir(info.getPath());
		if (parentDir.isEmpty()) {
			return false;
		}
		File hiddenFile = new File(parentDir + info.getDisplayName()
				+ StoragePaths.getLockFileSuffix());
		// The MediaStore row is deleted only after both the rename and the database insert
		// succeed.
		if (file.renameTo(hiddenFile)) {
			if (audioDao != null) {
				// A null id lets insertOrReplace assign a new row. The duration is stored as a
				// string and the hide time in epoch milliseconds.
				HideAudio audio = new HideAudio(null, groupId, info.getTitle(),
						info.getAlbum(), info.getArtist(), info.getPath(),
						info.getDisplayName(), info.getMimeType(),
						String.valueOf(info.getDuration()),
						hiddenFile.getPath(), info.getSize(),
						new Date().getTime());
				long result = audioDao.insertOrReplace(audio);
				if (result >= 0) {
					deleteFromMediaStore(info);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns true whenever the rename back succeeds; the record is deleted and MediaStore is
	 * updated only if the DAO exists.
	 */
	public boolean restoreAudio(HideAudio audio) {
		if (audio != null) {
			File hiddenFile = new File(audio.getNewPathUrl());
			File restoredFile = new File(audio.getOldPathUrl());
			if (hiddenFile.renameTo(restoredFile)) {
				if (audioDao != null) {
					audioDao.delete(audio);
					insertIntoMediaStore(audio);
				}
				return true;
			}
		}
		return false;
	}

	private void deleteFromMediaStore(FileInfo info) {
		context.getContentResolver().delete(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				MediaStore.Audio.Media._ID + "=?",
				new String[] { String.valueOf(info.getId()) });
	}

	private void insertIntoMediaStore(HideAudio audio) {
		ContentResolver cr = context.getContentResolver();
		File file = new File(audio.getOldPathUrl());
		ContentValues values = new ContentValues();
		// The title is the display name without its last extension: "live.set.mp3" gives
		// "live.set", and a name with no dot is used whole.
		int dot = audio.getDisplayName().lastIndexOf(".");
		values.put(
				MediaStore.Audio.Media.TITLE,
				dot < 0 ? audio.getDisplayName() : audio.getDisplayName().substring(0, dot));
		values.put(MediaStore.Audio.Media.DISPLAY_NAME, audio.getDisplayName());
		values.put(MediaStore.Audio.Media.DATA, audio.getOldPathUrl());
		values.put(MediaStore.Audio.Media.DATE_MODIFIED, file.lastModified());
		values.put(MediaStore.Audio.Media.SIZE, file.length());
		values.put(MediaStore.Audio.Media.MIME_TYPE, audio.getMimeType());
		Uri uri = cr.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
		// The new MediaStore id is set only on the in-memory record, because restoreAudio has
		// already deleted its database row.
		if (uri != null)
			audio.setId(ContentUris.parseId(uri));
	}

	public List<HideAudio> getHiddenAudios(int groupId) {
		List<HideAudio> result = new ArrayList<HideAudio>();
		if (audioDao != null) {
			result = audioDao.queryBuilder()
					.where(HideAudioDao.Properties.BeyondGroupId.eq(groupId))
					.list();
			// The returned list still includes the records handed to the restore thread.
			List<HideAudio> restoreAudios = FileListFilter.findMissing(result);
			if (restoreAudios.size() > 0) {
				new AudioRestoreThread(this, restoreAudios).start();
			}
		}
		return result;
	}

	public int getHiddenCount() {
		// Counts records across every group by loading all rows.
		return audioDao != null ? audioDao.loadAll().size() : 0;
	}

	public boolean deleteHiddenAudio(HideAudio audio) {
		if (audio.getNewPathUrl() == null || audio.getNewPathUrl().isEmpty()) {
			return false;
		}
		File audioFile = new File(audio.getNewPathUrl());
		if (audioFile != null) {
			boolean deleted = audioFile.delete();
			// The record is removed whenever the file is gone afterwards. A file that was already
			// missing therefore loses its record, while the method still returns false.
			if (audioDao != null && !audioFile.exists()) {
				audioDao.delete(audio);
			}
			if (deleted) {
				return true;
			}
		}
		return false;
	}
}
