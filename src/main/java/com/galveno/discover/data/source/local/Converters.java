package com.galveno.discover.data.source.local;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

/**
 * Room type converters: a Date is stored as its millisecond timestamp. Both directions pass null
 * through.
 */
public class Converters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
