/*
 * Room database implementation with one table, server_data. createOpenHelper wraps a
 * RoomOpenHelper, which checks the schema version and hashes, in a helper built by the configured
 * factory. The invalidation tracker watches only that table. clearAllTables deletes its rows in a
 * transaction, then checkpoints the WAL and vacuums. zzd is declared with no required converters,
 * and no auto-migrations exist.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections

class ConsumerDatabase_Impl : ConsumerDatabase() {

  @Override
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema version 1, validated against the identity and legacy hashes
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, zza(this, 1),
        "4ebf19a5caa20f4880e962e8b7845519", "382b7aa799c260705ee8aad67e574924")
    // The file name and the helper factory both come from the caller's DatabaseConfiguration, so
    // this class adds only the open callback.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  @Override
  public override fun createInvalidationTracker(): InvalidationTracker {
    // The maps are empty because there are no FTS shadow tables or views, so observers are
    // notified only about direct changes to server_data.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "server_data")
  }

  @Override
  public override fun clearAllTables() {
    // Room throws here when called on the main thread, unless main-thread queries were allowed.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `server_data`")
      super.setTransactionSuccessful()
    } finally {
      // Running in finally rolls back a failed DELETE and releases the transaction, and the
      // checkpoint still runs afterward.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so it is skipped when the caller still holds an
      // outer transaction and endTransaction only closed the nested level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  @Override
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Maps zzd to an empty list, so the builder has to supply no converter instances for it.
    _typeConvertersMap.put(zzd::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  @Override
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Left empty, so the builder needs no AutoMigrationSpec instances.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  @Override
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Returns no automatic migrations, whatever specs are passed in.
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }
}
