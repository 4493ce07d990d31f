// Stand-in for LitePal (org.litepal): a small ORM over android.database.sqlite. initialize() reads
// assets/litepal.xml (<dbname value>, <version value>, <list><mapping class>) and the database is
// opened on first use, creating a table for each mapped class (see crud.ModelMapper for names).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.ModelMapper;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    /** Keeps the context; a later call (a new application) drops the database opened before. */
    public static synchronized void initialize(Context ctx) {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        context = ctx.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = openHelper();
        }
        return helper.getWritableDatabase();
    }

    private static SQLiteOpenHelper openHelper() {
        String name = "litepal";
        int version = 1;
        final List<Class<?>> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("dbname")) {
                    name = parser.getAttributeValue(null, "value");
                } else if (parser.getName().equals("version")) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if (parser.getName().equals("mapping")) {
                    String className = parser.getAttributeValue(null, "class");
                    try {
                        classes.add(Class.forName(className));
                    } catch (ClassNotFoundException ex) {
                        Log.w("LitePal", "mapped class not found: " + className);
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("assets/litepal.xml unreadable", e);
        }
        // This stub always adds .db, while LitePal adds it only when the dbname lacks it. A dbname
        // that already ends in .db therefore gets a doubled suffix here.
        return new SQLiteOpenHelper(context, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> c : classes) {
                    db.execSQL(ModelMapper.createTableSql(c));
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // On a version bump LitePal alters the existing tables to match the mapped classes
                // and keeps their data; this stub only reruns the create statements.
                onCreate(db);
            }
        };
    }

    private static String[] args(String[] conditions) {
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String[] idArg(long id) {
        return new String[]{String.valueOf(id)};
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = where("id = ?", String.valueOf(id)).find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    /** sql[0] is the statement, the rest are the values of its ? marks. */
    public static Cursor findBySQL(String... sql) {
        return getDatabase().rawQuery(sql[0], args(sql));
    }

    public static FluentQuery select(String... columns) {
        return new FluentQuery().select(columns);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return getDatabase().update(ModelMapper.tableName(modelClass), values, "id = ?", idArg(id));
    }

    public static UpdateOrDeleteExecutor updateAsync(Class<?> modelClass, ContentValues values, long id) {
        return new UpdateOrDeleteExecutor(() -> update(modelClass, values, id));
    }

    /** conditions as in where(); none updates every row. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return getDatabase().update(ModelMapper.tableName(modelClass), values,
                conditions.length == 0 ? null : conditions[0], conditions.length == 0 ? null : args(conditions));
    }

    public static int delete(Class<?> modelClass, long id) {
        // Only this table's row is removed; LitePal also deletes the rows that refer to it through
        // mapped associations.
        return getDatabase().delete(ModelMapper.tableName(modelClass), "id = ?", idArg(id));
    }

    public static UpdateOrDeleteExecutor deleteAsync(Class<?> modelClass, long id) {
        return new UpdateOrDeleteExecutor(() -> delete(modelClass, id));
    }

    /** conditions as in where(); none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(ModelMapper.tableName(modelClass),
                conditions.length == 0 ? null : conditions[0], conditions.length == 0 ? null : args(conditions));
    }

    /** Saves all in one transaction; a null or empty collection counts as saved. */
    public static <T extends LitePalSupport> SaveExecutor saveAllAsync(Collection<T> collection) {
        return new SaveExecutor(() -> {
            if (collection == null) {
                return true;
            }
            SQLiteDatabase db = getDatabase();
            db.beginTransaction();
            try {
                for (T model : collection) {
                    if (!model.save()) {
                        return false;
                    }
                }
                db.setTransactionSuccessful();
                return true;
            } finally {
                db.endTransaction();
            }
        });
    }
}
