// Stand-in for LitePal (org.litepal): the select/where/order/limit/offset chain.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.ModelMapper;
import org.litepal.crud.async.CountExecutor;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String[] columns;
    private String[] conditions;
    private String orderBy;
    private Integer limit;
    private Integer offset;

    FluentQuery() {
    }

    public FluentQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    /** conditions[0] is the where clause with ? marks, the rest are its values. */
    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = value;
        return this;
    }

    private String[] args() {
        return conditions == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private String whereSql() {
        return conditions == null || conditions.length == 0 ? "" : " where " + conditions[0];
    }

    /** A negative offset counts as 0, as SQLite treats it. */
    public <T> List<T> find(Class<T> modelClass) {
        String cols = "*";
        if (columns != null && columns.length > 0) {
            List<String> list = new ArrayList<>(Arrays.asList(columns));
            if (!list.contains("id")) {
                list.add("id");
            }
            cols = String.join(",", list);
        }
        String sql = "select " + cols + " from " + ModelMapper.tableName(modelClass) + whereSql()
                + (orderBy == null ? "" : " order by " + orderBy)
                + (limit == null && offset == null ? "" : " limit " + (limit == null ? -1 : limit))
                + (offset == null ? "" : " offset " + offset);
        List<T> list = new ArrayList<>();
        try (Cursor c = LitePal.getDatabase().rawQuery(sql, args())) {
            while (c.moveToNext()) {
                list.add(ModelMapper.fromCursor(modelClass, c));
            }
        }
        return list;
    }

    public <T> T findFirst(Class<T> modelClass) {
        // Unlike LitePal, which keeps a limit of 0 and puts the query's own limit back afterwards,
        // this stub leaves the limit at 1 on this FluentQuery.
        limit = 1;
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> FindMultiExecutor<T> findAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(() -> find(modelClass));
    }

    public int count(Class<?> modelClass) {
        String sql = "select count(1) from " + ModelMapper.tableName(modelClass) + whereSql();
        try (Cursor c = LitePal.getDatabase().rawQuery(sql, args())) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    public CountExecutor countAsync(Class<?> modelClass) {
        return new CountExecutor(() -> count(modelClass));
    }
}
