/*
 * Declares Room access to the users table: looking up the row with id 1 or a row by email,
 * deleting all users, and inserting one or many.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.galveno.discover.data.User;

@Dao
public interface UserDao {

    /**
     * Always reads the fixed id 1 and returns null if no such row exists.
     */
    @Query("SELECT * FROM users WHERE id = 1 ")
    User getUser();

    @Query("SELECT * FROM users WHERE email = :email ")
    User getUser(String email);

    @Query("DELETE FROM users")
    void delete();

    /**
     * REPLACE overwrites a row with the same key, whereas insertAll keeps Room's default abort
     * strategy and fails on a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Insert
    void insertAll(User... users);

}
