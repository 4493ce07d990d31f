// Stand-in for LitePal (org.litepal): maps a model class to its table. The table is the simple
// class name in lower case, each stored field is a column named by the field in lower case, and
// "id" is the auto-increment key. A field is stored unless it is static, transient or
// @Column(ignore = true), or of a type other than the plain ones below.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ModelMapper {

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.US);
    }

    /** The stored fields of the class and its superclasses below LitePalSupport, "id" included. */
    static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                Column column = f.getAnnotation(Column.class);
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || (column != null && column.ignore())
                        || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        if (t == String.class) {
            return "text";
        }
        // A java.util.Date field is left out of the table in this stub, while LitePal stores it in
        // a number column.
        return null;
    }

    private static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id");
    }

    public static String createTableSql(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("create table if not exists ").append(tableName(modelClass))
                .append(" (id integer primary key autoincrement");
        for (Field f : fields(modelClass)) {
            if (!isId(f)) {
                sql.append(", ").append(f.getName().toLowerCase(Locale.US)).append(' ').append(sqlType(f.getType()));
            }
        }
        return sql.append(')').toString();
    }

    /** Every stored field but the id, booleans as 1/0. */
    static ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                if (isId(f)) {
                    continue;
                }
                String key = f.getName().toLowerCase(Locale.US);
                Object v = f.get(model);
                if (v == null) {
                    values.putNull(key);
                } else if (v instanceof Boolean) {
                    values.put(key, (Boolean) v ? 1 : 0);
                } else if (v instanceof String) {
                    values.put(key, (String) v);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(key, ((Number) v).doubleValue());
                } else {
                    values.put(key, ((Number) v).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /** Stores the row id in the model and in its own "id" field, if it has one. */
    static void setId(LitePalSupport model, long id) {
        model.baseObjId = id;
        try {
            for (Field f : fields(model.getClass())) {
                if (isId(f)) {
                    if (f.getType() == int.class || f.getType() == Integer.class) {
                        f.set(model, (int) id);
                    } else {
                        f.set(model, id);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** A new model holding the cursor's current row; columns not in the cursor keep the field defaults. */
    public static <T> T fromCursor(Class<T> modelClass, Cursor c) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field f : fields(modelClass)) {
                int i = c.getColumnIndex(f.getName().toLowerCase(Locale.US));
                if (i < 0) {
                    continue;
                }
                Class<?> t = f.getType();
                if (c.isNull(i) && !t.isPrimitive()) {
                    f.set(model, null);
                } else if (t == int.class || t == Integer.class) {
                    f.set(model, c.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(model, c.getLong(i));
                } else if (t == short.class || t == Short.class) {
                    f.set(model, c.getShort(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(model, c.getInt(i) == 1);
                } else if (t == float.class || t == Float.class) {
                    f.set(model, c.getFloat(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(model, c.getDouble(i));
                } else {
                    f.set(model, c.getString(i));
                }
            }
            int idIndex = c.getColumnIndex("id");
            if (idIndex >= 0 && model instanceof LitePalSupport) {
                ((LitePalSupport) model).baseObjId = c.getLong(idIndex);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
