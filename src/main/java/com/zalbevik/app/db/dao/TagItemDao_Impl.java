package com.zalbevik.app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalbevik.app.model.general.TagItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed access to the tag_item table. The three delete statements are prepared once in the
 * constructor and reused on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagItemDao_Impl implements TagItemDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<TagItem> __insertionAdapterOfTagItem;

  private final SharedSQLiteStatement __preparedStmtOfClearNonGrouped;

  private final SharedSQLiteStatement __preparedStmtOfClearGrouped;

  private final SharedSQLiteStatement __preparedStmtOfClearByGroup;

  public TagItemDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTagItem = new EntityInsertionAdapter<TagItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an autoid of 0 into NULL, so new items leave the value to the database. On
        // a unique-key conflict the stored row is replaced, not kept.
        return "INSERT OR REPLACE INTO `tag_item` (`autoid`,`id`,`tagGroupId`,`title`,`titleRu`,`image`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagItem value) {
        // Bind indices follow the column order in the INSERT above. Reordering one side without
        // the other puts values into the wrong columns.
        stmt.bindLong(1, value.getAutoid());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getTagGroupId());
        // Null strings are bound as SQL NULL. The numeric fields are primitives and are always
        // bound as numbers.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getTitleRu() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitleRu());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
      }
    };
    this.__preparedStmtOfClearNonGrouped = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Group id 0 marks items without a group. A negative group id matches neither this
        // statement nor the tagGroupId>0 one.
        final String _query = "DELETE FROM tag_item WHERE tagGroupId=0";
        return _query;
      }
    };
    this.__preparedStmtOfClearGrouped = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tag_item WHERE tagGroupId>0";
        return _query;
      }
    };
    this.__preparedStmtOfClearByGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tag_item WHERE tagGroupId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<TagItem> tags) {
    // This is a blocking call, so it must not run inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any item rolls back all of them.
      __insertionAdapterOfTagItem.insert(tags);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearNonGrouped() {
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends. It therefore returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearNonGrouped.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClearNonGrouped.release(_stmt);
    }
  }

  @Override
  public void clearGrouped() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGrouped.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClearGrouped.release(_stmt);
    }
  }

  @Override
  public void clearByGroup(final int groupId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearByGroup.acquire();
    // Only rows whose group equals this value exactly are deleted.
    _stmt.bindLong(1, groupId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClearByGroup.release(_stmt);
    }
  }

  @Override
  public Single<List<TagItem>> getTags(final int tagGroupId) {
    // Rows come back ordered by id ascending. No match gives an empty list, never null.
    final String _sql = "SELECT * FROM tag_item WHERE  tagGroupId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tagGroupId);
    // The query runs on each subscription, not here. The argument bound above is reused by every
    // run.
    return RxRoom.createSingle(new Callable<List<TagItem>>() {
      @Override
      public List<TagItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfAutoid = CursorUtil.getColumnIndexOrThrow(_cursor, "autoid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTagGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagGroupId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleRu = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRu");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final List<TagItem> _result = new ArrayList<TagItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagItem _item;
            _item = new TagItem();
            final long _tmpAutoid;
            // autoid is read as a long, while id and tagGroupId are read as ints to match their
            // setters.
            _tmpAutoid = _cursor.getLong(_cursorIndexOfAutoid);
            _item.setAutoid(_tmpAutoid);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpTagGroupId;
            _tmpTagGroupId = _cursor.getInt(_cursorIndexOfTagGroupId);
            _item.setTagGroupId(_tmpTagGroupId);
            final String _tmpTitle;
            // NULL columns map to null fields.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpTitleRu;
            if (_cursor.isNull(_cursorIndexOfTitleRu)) {
              _tmpTitleRu = null;
            } else {
              _tmpTitleRu = _cursor.getString(_cursorIndexOfTitleRu);
            }
            _item.setTitleRu(_tmpTitleRu);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so a failing row mapping does not leave it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column maps to a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
