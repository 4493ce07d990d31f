// Stand-in for LitePal (org.litepal): base class of the stored models.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.crud.async.SaveExecutor;

public class LitePalSupport {
    /** Row id once saved or loaded; 0 for a model the database has not seen (kept out of JSON). */
    transient long baseObjId;

    /** Inserts the model and gives it the new row id, or writes every stored field to its row if it has one. */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = ModelMapper.tableName(getClass());
        if (baseObjId > 0) {
            return db.update(table, ModelMapper.toValues(this), "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table, null, ModelMapper.toValues(this));
        if (id == -1) {
            return false;
        }
        ModelMapper.setId(this, id);
        return true;
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(this::save);
    }
}
