/*
 * Builds and runs the app's SQLite database of ten tables. It creates the schema on a fresh file
 * and checks the schema after a migration. It hooks up change tracking, wipes every row on
 * request, and hands out one DAO of each kind bound to this database. createOpenHelper wraps a
 * RoomOpenHelper delegate for schema version 7 in a helper from the configured factory, and the
 * delegate's callbacks run only when that helper opens the file. The DAO getters share this
 * object's monitor and their volatile fields, so each DAO is built at most once per database
 * instance. The same ten table names appear in createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables, and a table added or renamed in one must change in
 * all five.
 */
package com.galveno.discover.data.source.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class DiscoverDatabase_Impl extends DiscoverDatabase {
  /**
   * Each DAO field stays null until its getter is first called. They are volatile so that a
   * getter's unlocked first read sees either null or a fully built DAO published by another
   * thread, never a half-built one.
   */
  private volatile LockScreenDao _lockScreenDao;

  private volatile KeywordDao _keywordDao;

  private volatile InsuranceDao _insuranceDao;

  private volatile InsuranceLogDao _insuranceLogDao;

  private volatile ContentsDao _contentsDao;

  private volatile UserDao _userDao;

  private volatile WordDao _wordDao;

  private volatile IdiomDao _idiomDao;

  private volatile CategoryDao _categoryDao;

  private volatile KeywordCategoryDao _keywordCategoryDao;

  /**
   * The returned helper opens the file lazily, so none of the delegate methods below run during
   * this call. They run on the first readable or writable database request, in the order the
   * RoomOpenHelper chooses: create or migrate, then open.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 7 passed to the delegate is compared with the file's stored version. A newer
    // file or a fresh one leads to createAllTables and onCreate. An older one leads to the
    // configured migrations followed by validateMigration, or to dropAllTables and createAllTables
    // when the configuration allows destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The `_id` key uses AUTOINCREMENT, so SQLite hands out ids itself and never reuses one
        // from a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `screen_images` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entry_id` TEXT NOT NULL, `keyword` TEXT, `description` TEXT, `img_url` TEXT NOT NULL, `link` TEXT NOT NULL, `update_at` TEXT NOT NULL, `page` INTEGER NOT NULL, `headers` TEXT NOT NULL)");
        // The unique index makes entry_id a second natural key, so inserting two rows with the
        // same entry_id violates the index; what happens then depends on the conflict strategy of
        // the DAO insert.
        _db.execSQL("CREATE UNIQUE INDEX `index_screen_images_entry_id` ON `screen_images` (`entry_id`)");
        // The plain index on the nullable keyword column lets lookups by keyword avoid a full
        // scan; NULL keywords are allowed and are not forced unique.
        _db.execSQL("CREATE  INDEX `index_screen_images_keyword` ON `screen_images` (`keyword`)");
        // The keywords key has no AUTOINCREMENT, so the row ids given on insert are kept as keys;
        // keyword_category.keyword_id points at these values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `keywords` (`_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `color` TEXT NOT NULL, `totalPage` INTEGER NOT NULL, `label` TEXT, `label_color` TEXT, `priority` INTEGER NOT NULL, `last_shown_id` TEXT, `is_deleted` INTEGER NOT NULL, `view_type` INTEGER NOT NULL, `img_url` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insurnaces` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `create_at` INTEGER NOT NULL)");
        // Unlike insurnaces, this table's `_id` has no AUTOINCREMENT, so the id values supplied
        // with each log row become its keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insurnace_logs` (`_id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `is_lockscreen_active` INTEGER NOT NULL, `create_at` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contents` (`_id` INTEGER NOT NULL, `title` TEXT, `link_to` TEXT NOT NULL, `text_color` TEXT, `bg_color` TEXT, `img_url` TEXT, `bg_url` TEXT, `view_type` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // The users, words and idioms tables name their key `id` rather than `_id`;
        // validateMigration expects exactly these names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT NOT NULL, `device_uid` TEXT NOT NULL, `create_at` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL, `keyword` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `idioms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idiom` TEXT NOT NULL, `meaning` TEXT NOT NULL, `example` TEXT NOT NULL, `keyword` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `color` TEXT NOT NULL, `is_deleted` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `view_type` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `keyword_category` (`_id` INTEGER NOT NULL, `keyword_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`keyword_id`) REFERENCES `keywords`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `categories`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // These two indexes on the child columns let a cascading delete from keywords or
        // categories find the matching link rows without scanning keyword_category.
        _db.execSQL("CREATE  INDEX `index_keyword_category_keyword_id` ON `keyword_category` (`keyword_id`)");
        _db.execSQL("CREATE  INDEX `index_keyword_category_category_id` ON `keyword_category` (`category_id`)");
        // The master table holds a single row keyed 42 that stores the identity hash. On later
        // opens the helper reads it back and compares it with the hashes passed to its constructor
        // to catch a file whose schema does not match this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier row 42, so running createAllTables again after
        // dropAllTables leaves exactly one hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6dae044438afd1b3709309f6c3a5428d\")");
      }

      // This runs only on a destructive rebuild, and all data in these ten tables is lost.
      // room_master_table is not dropped here; the next createAllTables replaces its row. Each
      // table's indexes go with it when SQLite drops the table.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `screen_images`");
        _db.execSQL("DROP TABLE IF EXISTS `keywords`");
        _db.execSQL("DROP TABLE IF EXISTS `insurnaces`");
        _db.execSQL("DROP TABLE IF EXISTS `insurnace_logs`");
        _db.execSQL("DROP TABLE IF EXISTS `contents`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `words`");
        _db.execSQL("DROP TABLE IF EXISTS `idioms`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `keyword_category`");
      }

      // This runs once, just after createAllTables on a new file, and forwards to each registered
      // callback in list order. mCallbacks is null when none were registered, so the null check is
      // what keeps a callback-free configuration from failing.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // This runs on every open, and the order matters. mDatabase is stored first so the tracker
      // and callbacks work against this connection. Foreign keys are switched on before any
      // callback can write. The tracker is initialised before callbacks run, so their writes are
      // already observed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite keeps foreign key enforcement off by default for each connection, so it has to be
        // switched on at every open. Without it, the ON DELETE CASCADE rules on keyword_category
        // would never fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // This sets up change tracking for the tables listed in createInvalidationTracker, so
        // writes made through this connection can notify observers of those tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After the migrations run, each table's expected shape is rebuilt here and compared with
      // what TableInfo.read finds in the file. The first table that differs throws
      // IllegalStateException with both descriptions. For example, a migration that left
      // description as NOT NULL fails here, because the expected entry for that column has notNull
      // false.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsScreenImages = new HashMap<String, TableInfo.Column>(9);
        // Each TableInfo.Column takes the name, the SQL type affinity, a notNull flag and the
        // primary key position. The position is 1 for the single key column and 0 for every other
        // column.
        _columnsScreenImages.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsScreenImages.put("entry_id", new TableInfo.Column("entry_id", "TEXT", true, 0));
        _columnsScreenImages.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0));
        _columnsScreenImages.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsScreenImages.put("img_url", new TableInfo.Column("img_url", "TEXT", true, 0));
        _columnsScreenImages.put("link", new TableInfo.Column("link", "TEXT", true, 0));
        _columnsScreenImages.put("update_at", new TableInfo.Column("update_at", "TEXT", true, 0));
        _columnsScreenImages.put("page", new TableInfo.Column("page", "INTEGER", true, 0));
        _columnsScreenImages.put("headers", new TableInfo.Column("headers", "TEXT", true, 0));
        // The foreign key and index sets must match exactly as well: this table expects no foreign
        // keys and the two indexes created in createAllTables, with entry_id unique and keyword
        // not.
        final HashSet<TableInfo.ForeignKey> _foreignKeysScreenImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScreenImages = new HashSet<TableInfo.Index>(2);
        _indicesScreenImages.add(new TableInfo.Index("index_screen_images_entry_id", true, Arrays.asList("entry_id")));
        _indicesScreenImages.add(new TableInfo.Index("index_screen_images_keyword", false, Arrays.asList("keyword")));
        final TableInfo _infoScreenImages = new TableInfo("screen_images", _columnsScreenImages, _foreignKeysScreenImages, _indicesScreenImages);
        // TableInfo.read gets the live table's columns, foreign keys and indexes from the open
        // database. A table missing from the file gives a description that fails the equals check
        // below.
        final TableInfo _existingScreenImages = TableInfo.read(_db, "screen_images");
        // The exception message states the table, the entity class, and the expected and found
        // shapes. Nothing here repairs the schema, so the open fails until the migration is
        // changed.
        if (! _infoScreenImages.equals(_existingScreenImages)) {
          throw new IllegalStateException("Migration didn't properly handle screen_images(com.galveno.discover.data.ScreenImage).\n"
                  + " Expected:\n" + _infoScreenImages + "\n"
                  + " Found:\n" + _existingScreenImages);
        }
        // All twelve keyword columns must match, including the mixed-case totalPage name and
        // nullable label, label_color and last_shown_id. This table declares no foreign keys or
        // indexes.
        final HashMap<String, TableInfo.Column> _columnsKeywords = new HashMap<String, TableInfo.Column>(12);
        _columnsKeywords.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsKeywords.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsKeywords.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0));
        _columnsKeywords.put("color", new TableInfo.Column("color", "TEXT", true, 0));
        _columnsKeywords.put("totalPage", new TableInfo.Column("totalPage", "INTEGER", true, 0));
        _columnsKeywords.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsKeywords.put("label_color", new TableInfo.Column("label_color", "TEXT", false, 0));
        _columnsKeywords.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        _columnsKeywords.put("last_shown_id", new TableInfo.Column("last_shown_id", "TEXT", false, 0));
        _columnsKeywords.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0));
        _columnsKeywords.put("view_type", new TableInfo.Column("view_type", "INTEGER", true, 0));
        _columnsKeywords.put("img_url", new TableInfo.Column("img_url", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeywords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeywords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeywords = new TableInfo("keywords", _columnsKeywords, _foreignKeysKeywords, _indicesKeywords);
        final TableInfo _existingKeywords = TableInfo.read(_db, "keywords");
        if (! _infoKeywords.equals(_existingKeywords)) {
          throw new IllegalStateException("Migration didn't properly handle keywords(com.galveno.discover.data.Keyword).\n"
                  + " Expected:\n" + _infoKeywords + "\n"
                  + " Found:\n" + _existingKeywords);
        }
        // The expected name is spelled as insurnaces, exactly as in createAllTables. A migration
        // that created the table under any other spelling makes TableInfo.read find nothing, and
        // this check fails.
        final HashMap<String, TableInfo.Column> _columnsInsurnaces = new HashMap<String, TableInfo.Column>(4);
        _columnsInsurnaces.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsInsurnaces.put("uid", new TableInfo.Column("uid", "TEXT", true, 0));
        _columnsInsurnaces.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
        _columnsInsurnaces.put("create_at", new TableInfo.Column("create_at", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsurnaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsurnaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsurnaces = new TableInfo("insurnaces", _columnsInsurnaces, _foreignKeysInsurnaces, _indicesInsurnaces);
        final TableInfo _existingInsurnaces = TableInfo.read(_db, "insurnaces");
        if (! _infoInsurnaces.equals(_existingInsurnaces)) {
          throw new IllegalStateException("Migration didn't properly handle insurnaces(com.galveno.discover.data.Insurance).\n"
                  + " Expected:\n" + _infoInsurnaces + "\n"
                  + " Found:\n" + _existingInsurnaces);
        }
        final HashMap<String, TableInfo.Column> _columnsInsurnaceLogs = new HashMap<String, TableInfo.Column>(4);
        _columnsInsurnaceLogs.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsInsurnaceLogs.put("uid", new TableInfo.Column("uid", "TEXT", true, 0));
        _columnsInsurnaceLogs.put("is_lockscreen_active", new TableInfo.Column("is_lockscreen_active", "INTEGER", true, 0));
        _columnsInsurnaceLogs.put("create_at", new TableInfo.Column("create_at", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsurnaceLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsurnaceLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsurnaceLogs = new TableInfo("insurnace_logs", _columnsInsurnaceLogs, _foreignKeysInsurnaceLogs, _indicesInsurnaceLogs);
        final TableInfo _existingInsurnaceLogs = TableInfo.read(_db, "insurnace_logs");
        if (! _infoInsurnaceLogs.equals(_existingInsurnaceLogs)) {
          throw new IllegalStateException("Migration didn't properly handle insurnace_logs(com.galveno.discover.data.InsuranceLog).\n"
                  + " Expected:\n" + _infoInsurnaceLogs + "\n"
                  + " Found:\n" + _existingInsurnaceLogs);
        }
        // In contents only link_to and view_type are required; title, the two colours and both
        // URLs may be NULL.
        final HashMap<String, TableInfo.Column> _columnsContents = new HashMap<String, TableInfo.Column>(8);
        _columnsContents.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsContents.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsContents.put("link_to", new TableInfo.Column("link_to", "TEXT", true, 0));
        _columnsContents.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0));
        _columnsContents.put("bg_color", new TableInfo.Column("bg_color", "TEXT", false, 0));
        _columnsContents.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0));
        _columnsContents.put("bg_url", new TableInfo.Column("bg_url", "TEXT", false, 0));
        _columnsContents.put("view_type", new TableInfo.Column("view_type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContents = new TableInfo("contents", _columnsContents, _foreignKeysContents, _indicesContents);
        final TableInfo _existingContents = TableInfo.read(_db, "contents");
        if (! _infoContents.equals(_existingContents)) {
          throw new IllegalStateException("Migration didn't properly handle contents(com.galveno.discover.data.Contents).\n"
                  + " Expected:\n" + _infoContents + "\n"
                  + " Found:\n" + _existingContents);
        }
        // A migration that renames the users key to `_id` fails this check, because the expected
        // column is `id`.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(4);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", true, 0));
        _columnsUsers.put("device_uid", new TableInfo.Column("device_uid", "TEXT", true, 0));
        _columnsUsers.put("create_at", new TableInfo.Column("create_at", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle users(com.galveno.discover.data.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // The words check expects three columns, all NOT NULL, with no indexes; a migration that
        // adds an index on keyword fails this check until the index is also declared here.
        final HashMap<String, TableInfo.Column> _columnsWords = new HashMap<String, TableInfo.Column>(3);
        _columnsWords.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWords.put("word", new TableInfo.Column("word", "TEXT", true, 0));
        _columnsWords.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWords = new TableInfo("words", _columnsWords, _foreignKeysWords, _indicesWords);
        final TableInfo _existingWords = TableInfo.read(_db, "words");
        if (! _infoWords.equals(_existingWords)) {
          throw new IllegalStateException("Migration didn't properly handle words(com.galveno.discover.data.Word).\n"
                  + " Expected:\n" + _infoWords + "\n"
                  + " Found:\n" + _existingWords);
        }
        final HashMap<String, TableInfo.Column> _columnsIdioms = new HashMap<String, TableInfo.Column>(5);
        _columnsIdioms.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsIdioms.put("idiom", new TableInfo.Column("idiom", "TEXT", true, 0));
        _columnsIdioms.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0));
        _columnsIdioms.put("example", new TableInfo.Column("example", "TEXT", true, 0));
        _columnsIdioms.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdioms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdioms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdioms = new TableInfo("idioms", _columnsIdioms, _foreignKeysIdioms, _indicesIdioms);
        final TableInfo _existingIdioms = TableInfo.read(_db, "idioms");
        if (! _infoIdioms.equals(_existingIdioms)) {
          throw new IllegalStateException("Migration didn't properly handle idioms(com.galveno.discover.data.Idiom).\n"
                  + " Expected:\n" + _infoIdioms + "\n"
                  + " Found:\n" + _existingIdioms);
        }
        // The categories shape mirrors keywords minus the paging, label, last-shown and image
        // columns; its `_id` values are the targets of keyword_category.category_id.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(7);
        _columnsCategories.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsCategories.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0));
        _columnsCategories.put("color", new TableInfo.Column("color", "TEXT", true, 0));
        _columnsCategories.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0));
        _columnsCategories.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        _columnsCategories.put("view_type", new TableInfo.Column("view_type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          throw new IllegalStateException("Migration didn't properly handle categories(com.galveno.discover.data.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsKeywordCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsKeywordCategory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsKeywordCategory.put("keyword_id", new TableInfo.Column("keyword_id", "INTEGER", true, 0));
        _columnsKeywordCategory.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        _columnsKeywordCategory.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0));
        // The keyword_category check is the only one with foreign keys. Each TableInfo.ForeignKey
        // lists the referenced table, the ON DELETE action, the ON UPDATE action, the local
        // columns and the referenced columns, matching the CASCADE and NO ACTION clauses in
        // createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeywordCategory = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysKeywordCategory.add(new TableInfo.ForeignKey("keywords", "CASCADE", "NO ACTION", Arrays.asList("keyword_id"), Arrays.asList("_id")));
        _foreignKeysKeywordCategory.add(new TableInfo.ForeignKey("categories", "CASCADE", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("_id")));
        // Both indexes are non-unique, so one keyword can belong to many categories and one
        // category can hold many keywords.
        final HashSet<TableInfo.Index> _indicesKeywordCategory = new HashSet<TableInfo.Index>(2);
        _indicesKeywordCategory.add(new TableInfo.Index("index_keyword_category_keyword_id", false, Arrays.asList("keyword_id")));
        _indicesKeywordCategory.add(new TableInfo.Index("index_keyword_category_category_id", false, Arrays.asList("category_id")));
        final TableInfo _infoKeywordCategory = new TableInfo("keyword_category", _columnsKeywordCategory, _foreignKeysKeywordCategory, _indicesKeywordCategory);
        final TableInfo _existingKeywordCategory = TableInfo.read(_db, "keyword_category");
        if (! _infoKeywordCategory.equals(_existingKeywordCategory)) {
          throw new IllegalStateException("Migration didn't properly handle keyword_category(com.galveno.discover.data.KeywordCategory).\n"
                  + " Expected:\n" + _infoKeywordCategory + "\n"
                  + " Found:\n" + _existingKeywordCategory);
        }
      }
    }, "6dae044438afd1b3709309f6c3a5428d", "8b9a87db02be1b9d96437197d17bce13");
    // The helper configuration reuses the context and database name from the caller's
    // DatabaseConfiguration and attaches the callback built above, which does all schema work.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite helper implementation backs the
    // database; this class only supplies its configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches exactly these table names, which must match the SQL names above character
   * for character. A write to any of them marks that table as changed so observing queries can
   * rerun.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "screen_images","keywords","insurnaces","insurnace_logs","contents","users","words","idioms","categories","keyword_category");
  }

  /**
   * This deletes every row but keeps the tables, indexes and room_master_table, so the schema and
   * its identity hash remain and the next open needs no migration.
   */
  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and later, foreign key checks are deferred inside the transaction. On older
    // versions enforcement is switched off before the transaction starts, because SQLite ignores a
    // change to foreign_keys made while a transaction is open.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // With checks deferred, they run only at commit, when the parent and child tables are both
      // empty. The delete order below, which removes keywords and categories before
      // keyword_category, therefore cannot cause a violation.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `screen_images`");
      _db.execSQL("DELETE FROM `keywords`");
      _db.execSQL("DELETE FROM `insurnaces`");
      _db.execSQL("DELETE FROM `insurnace_logs`");
      _db.execSQL("DELETE FROM `contents`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `words`");
      _db.execSQL("DELETE FROM `idioms`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `keyword_category`");
      // This is reached only if all ten deletes succeed. If any of them throws, endTransaction in
      // the finally block rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // On older devices enforcement is switched back on even after a failure, so later writes on
      // this connection still cascade.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one. When it runs, it rebuilds the file and returns the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * This uses double-checked locking. The unlocked read returns quickly once the DAO exists.
   * Otherwise the null test is repeated under the lock, so two threads racing on the first call
   * build only one LockScreenDao_Impl, and both get that same instance.
   */
  @Override
  public LockScreenDao lockDao() {
    if (_lockScreenDao != null) {
      return _lockScreenDao;
    } else {
      synchronized(this) {
        if(_lockScreenDao == null) {
          _lockScreenDao = new LockScreenDao_Impl(this);
        }
        return _lockScreenDao;
      }
    }
  }

  @Override
  public KeywordDao keywordDao() {
    if (_keywordDao != null) {
      return _keywordDao;
    } else {
      synchronized(this) {
        if(_keywordDao == null) {
          _keywordDao = new KeywordDao_Impl(this);
        }
        return _keywordDao;
      }
    }
  }

  @Override
  public InsuranceDao insuranceDao() {
    if (_insuranceDao != null) {
      return _insuranceDao;
    } else {
      synchronized(this) {
        if(_insuranceDao == null) {
          _insuranceDao = new InsuranceDao_Impl(this);
        }
        return _insuranceDao;
      }
    }
  }

  @Override
  public InsuranceLogDao insuranceLogDao() {
    if (_insuranceLogDao != null) {
      return _insuranceLogDao;
    } else {
      synchronized(this) {
        if(_insuranceLogDao == null) {
          _insuranceLogDao = new InsuranceLogDao_Impl(this);
        }
        return _insuranceLogDao;
      }
    }
  }

  @Override
  public ContentsDao contentsDao() {
    if (_contentsDao != null) {
      return _contentsDao;
    } else {
      synchronized(this) {
        if(_contentsDao == null) {
          _contentsDao = new ContentsDao_Impl(this);
        }
        return _contentsDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public WordDao wordDao() {
    if (_wordDao != null) {
      return _wordDao;
    } else {
      synchronized(this) {
        if(_wordDao == null) {
          _wordDao = new WordDao_Impl(this);
        }
        return _wordDao;
      }
    }
  }

  @Override
  public IdiomDao idiomDao() {
    if (_idiomDao != null) {
      return _idiomDao;
    } else {
      synchronized(this) {
        if(_idiomDao == null) {
          _idiomDao = new IdiomDao_Impl(this);
        }
        return _idiomDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Every getter locks on this database object, so the first creation of different DAOs on
   * different threads runs one at a time. Each DAO implementation is built with this instance and
   * sends its queries through it.
   */
  @Override
  public KeywordCategoryDao keywordCategoryDao() {
    if (_keywordCategoryDao != null) {
      return _keywordCategoryDao;
    } else {
      synchronized(this) {
        if(_keywordCategoryDao == null) {
          _keywordCategoryDao = new KeywordCategoryDao_Impl(this);
        }
        return _keywordCategoryDao;
      }
    }
  }
}
