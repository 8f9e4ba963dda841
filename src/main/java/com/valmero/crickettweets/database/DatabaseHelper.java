/*
 * Stores the user list in one SQLite table inside celebtweet.db and converts rows to and from User
 * objects. Each public method opens the database through SQLiteOpenHelper, runs one query or
 * statement, and closes it again, so calls need no setup order beyond construction. onCreate makes
 * the table on first open and onUpgrade replaces it. loadUsers reads rows back by column position,
 * which ties it to the column order written in onCreate.
 */
package com.valmero.crickettweets.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valmero.crickettweets.model.User;

import java.util.ArrayList;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // This is version 1; raising the number makes onUpgrade drop the table, losing every
        // stored user.
        super(context, "celebtweet.db", null, 1);
    }

    public final int countUsers() {
        int count;
        // Counts by fetching all rows and reading the cursor's size; the ORDER BY does not change
        // the count.
        String orderby = " FROM " + Constants.userTable + " ORDER BY " + Constants.columnName + " ASC ";
        String selectQuery = "SELECT *" + orderby;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        count = cursor.getCount();
        cursor.close();
        db.close();

        return count;
    }

    public final ArrayList<User> loadUsers(boolean isFavourite) {
        ArrayList<User> userlist = new ArrayList<User>();
        String orderby = " FROM " + Constants.userTable + " ORDER BY " + Constants.columnName + " ASC ";
        if (isFavourite) {
            // Favourites are rows whose fav column is 1, matching the 1/0 written by insertUser
            // and updateUser.
            orderby = " FROM " + Constants.userTable + " WHERE " + Constants.columnFav + "= 1 ORDER BY " + Constants.columnName + " ASC ";

        }
        String selectQuery = "SELECT *" + orderby;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                User u = new User();
                // Indexes 0 to 3 follow SELECT * in table order: id, name, url, fav.
                u.setId(cursor.getInt(0));
                u.setName(cursor.getString(1));
                u.setUrl(cursor.getString(2));
                u.setFavorite(cursor.getInt(3) == 1);
                userlist.add(u);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return userlist;
    }

    public final void insertUser(User u) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues cValues = new ContentValues();
        cValues.put(Constants.columnName, u.getName());
        cValues.put(Constants.columnUrl, u.getUrl());
        cValues.put(Constants.columnFav, u.isFavorite() ? 1 : 0);

        // The id is left out so AUTOINCREMENT assigns it. The passed User keeps its old id, so
        // reload it through loadUsers before deleting or updating it.
        db.insert(Constants.userTable, null, cValues);
        db.close();

    }

    public final void deleteUser(User u) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Matches by id only. A User never given an id has 0, which no AUTOINCREMENT row carries,
        // so nothing is deleted.
        db.delete(Constants.userTable, Constants.columnId + " = ?",
                new String[]{String.valueOf(u.getId())});
        db.close();
    }

    public final void updateUser(User u) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Constants.columnId, u.getId());
        values.put(Constants.columnName, u.getName());
        values.put(Constants.columnUrl, u.getUrl());
        values.put(Constants.columnFav, u.isFavorite() ? 1 : 0);

        db.update(Constants.userTable, values, Constants.columnId + " = ?",
                new String[]{String.valueOf(u.getId())});
        db.close();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite
     * .SQLiteDatabase)
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {

        String createTableStatement = "CREATE TABLE " + Constants.userTable + "(" + Constants.columnId
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + Constants.columnName + " TEXT, "
                + Constants.columnUrl + " TEXT, "
                + Constants.columnFav + " INTEGER )";

        db.execSQL(createTableStatement);

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite
     * .SQLiteDatabase, int, int)
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops instead of migrating, so every upgrade starts with an empty table built by
        // onCreate.
        String deleteTable = " DROP TABLE IF EXISTS " + Constants.userTable;
        db.execSQL(deleteTable);
        onCreate(db);
    }
}
