/*
 * Declares the Room database: its ten entity tables, the type converters, schema version 7, and
 * the migrations for moving an older on-device database up one version at a time. During an
 * upgrade Room runs the matching steps in order, so a database at version 4 goes through 4 to 5,
 * then 5 to 6, then 6 to 7. Callers get each DAO bound to this database through the abstract
 * getters.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.migration.Migration;

import com.galveno.discover.data.Category;
import com.galveno.discover.data.Contents;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.Insurance;
import com.galveno.discover.data.InsuranceLog;
import com.galveno.discover.data.Keyword;
import com.galveno.discover.data.KeywordCategory;
import com.galveno.discover.data.ScreenImage;
import com.galveno.discover.data.User;
import com.galveno.discover.data.Word;

/**
 * With exportSchema set to false, no schema file is written at build time. Any entity change needs
 * the version raised, and existing databases need a Migration to the new number.
 */
@Database(entities = {
        ScreenImage.class, Keyword.class,
        Insurance.class, InsuranceLog.class,
        Contents.class, User.class,
        Word.class, Idiom.class,
        Category.class, KeywordCategory.class}
        , version = 7, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class DiscoverDatabase extends RoomDatabase {

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds the users table to databases at version 1; IF NOT EXISTS lets this step run
            // even when the table is already present.
            database.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `email` TEXT NOT NULL, `device_uid` TEXT NOT NULL, `create_at` INTEGER NOT NULL )");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so
            // existing rows receive the text [] here.
            database.execSQL("ALTER TABLE `screen_images` ADD COLUMN `headers` TEXT NOT NULL DEFAULT '[]'");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Keywords stored before the upgrade start with is_deleted set to 0.
            database.execSQL("ALTER TABLE `keywords` ADD COLUMN `is_deleted` INTEGER NOT NULL DEFAULT 0");
        }
    };


    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `keywords` ADD COLUMN `display_name` TEXT NOT NULL DEFAULT ''");
            // Nullable columns such as label need no default and hold NULL in existing rows;
            // display_name and priority must have defaults because they are NOT NULL.
            database.execSQL("ALTER TABLE `keywords` ADD COLUMN `label` TEXT ");
            database.execSQL("ALTER TABLE `keywords` ADD COLUMN `label_color` TEXT ");
            database.execSQL("ALTER TABLE `keywords` ADD COLUMN `priority` INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE `keywords` ADD COLUMN `last_shown_id` TEXT ");
        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `keywords` ADD COLUMN `view_type` INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL("CREATE TABLE IF NOT EXISTS `words` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `word` TEXT NOT NULL, `keyword` TEXT NOT NULL )");
            database.execSQL("CREATE TABLE IF NOT EXISTS `idioms` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `idiom` TEXT NOT NULL, `meaning` TEXT NOT NULL, `example` TEXT NOT NULL,`keyword` TEXT NOT NULL ) ");
        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `keywords` ADD COLUMN `img_url` TEXT NOT NULL DEFAULT '' ");

            // Unlike words and idioms, categories has no AUTOINCREMENT, so the _id values bound by
            // CategoryDao's replacing insert decide which rows are overwritten.
            database.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`_id` INTEGER NOT NULL PRIMARY KEY , `name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `color` TEXT NOT NULL, `is_deleted` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `view_type` INTEGER NOT NULL )");
            // Each link row points at one keyword and one category; where foreign keys are
            // enforced, ON DELETE CASCADE removes a link when its keyword or category row is
            // deleted.
            database.execSQL("CREATE TABLE IF NOT EXISTS `keyword_category` (`_id` INTEGER NOT NULL PRIMARY KEY , `keyword_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, FOREIGN KEY (`keyword_id`) REFERENCES `keywords`(`_id`) ON DELETE CASCADE, FOREIGN KEY (`category_id`) REFERENCES `categories`(`_id`) ON DELETE CASCADE)");
            // Indexes on both foreign key columns speed up lookups by keyword or category and the
            // cascade checks.
            database.execSQL("CREATE INDEX index_keyword_category_keyword_id ON `keyword_category` (`keyword_id`)");
            database.execSQL("CREATE INDEX index_keyword_category_category_id ON `keyword_category` (`category_id`)");
        }
    };


    public abstract LockScreenDao lockDao();

    public abstract KeywordDao keywordDao();

    public abstract InsuranceDao insuranceDao();

    public abstract InsuranceLogDao insuranceLogDao();

    public abstract ContentsDao contentsDao();

    public abstract UserDao userDao();

    public abstract WordDao wordDao();

    public abstract IdiomDao idiomDao();

    public abstract CategoryDao categoryDao();

    public abstract KeywordCategoryDao keywordCategoryDao();
}
