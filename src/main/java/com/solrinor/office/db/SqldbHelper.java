/*
 * Opens a local SQLite database through SQLiteOpenHelper. The first time the database is created,
 * it sets up a single app table that holds text name/value pairs.
 */
package com.solrinor.office.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqldbHelper extends SQLiteOpenHelper {


    /**
     * 构造函数，参数：上下文对象、数据库名称、游标工厂、版本号
     * @param context
     * @param name
     * @param factory
     * @param version
     */
    public SqldbHelper(Context context, String name,
                       SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Neither column is keyed or unique, so the same name can be stored more than once.
        db.execSQL("CREATE TABLE app (name TEXT ,value TEXT);");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
