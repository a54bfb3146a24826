/*
 * Implements the app's Room database over six tables. Opening builds a RoomOpenHelper whose
 * delegate creates the tables on a fresh file, checks each table's columns against an expected
 * layout on an existing file, and starts invalidation tracking once the database is open. The six
 * table names recur in the create, validate, drop, invalidation and clear steps, so any table
 * change has to be made in each of them, together with the identity hash string that appears
 * twice. The DAO getters build each DAO lazily with this database as its argument and cache it in
 * a volatile field, so callers share one instance per DAO.
 */
package com.bravenor.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.user.db.InProgressLeadRecordDao
import app.user.db.InProgressUserDao
import app.user.db.UserTransactionsKt
import app.user.db.LeadRecordDao
import app.user.db.LeadRecordDaoImpl
import app.user.db.OnboardingDaoImpl
import app.user.db.RiskWarningDao
import app.user.db.RiskWarningDaoImpl
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import java.util.Collections

/**
 * Extends AppDatabase. The four DAO fields below are written only by the getters at the bottom,
 * and each write happens under a lock on this instance.
 */
class AppDatabase_Impl : AppDatabase() {

    @Volatile
    @JvmField
    var leadRecordDao: LeadRecordDaoImpl? = null

    /**
     * Cache for secondaryDao(). It is filled on that getter's first call, under the same lock used
     * for the other three fields.
     */
    @Volatile
    @JvmField
    var inProgressUserDao: InProgressUserDao? = null

    /**
     * Cache for primaryDao(), which returns this OnboardingDaoImpl instance typed as an
     * InProgressLeadRecordDao.
     */
    @Volatile
    @JvmField
    var inProgressLeadRecordDao: OnboardingDaoImpl? = null

    /**
     * Cache for quaternaryDao(). Like the other three fields, its getter only ever assigns it a
     * non-null instance.
     */
    @Volatile
    @JvmField
    var riskWarningDao: RiskWarningDaoImpl? = null

    /**
     * Builds the open helper: the callback creates the schema on a fresh file and checks it on an
     * existing one, then the configured factory turns the helper config into the helper.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper drives the delegate below: it calls createAllTables for a new file,
        // onValidateSchema to check an existing one, and onOpen afterwards. The 6 passed to the
        // Delegate is its schema version.
        val callback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(6) {
                // Creates all tables and records the schema identity hash.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // Column constraints here must match the Column entries in onValidateSchema.
                    // For example, middleName is plain TEXT without NOT NULL, which pairs with
                    // notNull false there, while firstName's NOT NULL pairs with true.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `InProgressLeadRecordEntity` (`id` TEXT NOT NULL, `genderId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT, `lastName` TEXT NOT NULL, `birthday` TEXT NOT NULL, `bravenorCompanyId` TEXT, `legalEntityName` TEXT, `countryId` TEXT, `languageId` TEXT, `currentScreen` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    // The key here is leadId rather than an id column, so the matching Column
                    // entry places primary-key position 1 on leadId.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `LeadRecordEntity` (`leadId` TEXT NOT NULL, `activityId` TEXT NOT NULL, `phoneVerificationId` TEXT, `phoneVerificationCreatedAt` TEXT, `token` TEXT NOT NULL, `countryCode` TEXT, `phoneNumber` TEXT NOT NULL, `email` TEXT NOT NULL, PRIMARY KEY(`leadId`))")
                    // This is the widest table, with 29 columns, and the HashMap(29) in
                    // onValidateSchema is sized to that count. taxIdUnavailableReasonId is its
                    // only nullable INTEGER column; every other INTEGER column is NOT NULL.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `InProgressUserEntity` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT, `lastName` TEXT NOT NULL, `legalEntityValue` TEXT NOT NULL, `bravenorCompanyId` TEXT NOT NULL, `primaryPhoneNumber` TEXT NOT NULL, `primaryPhoneNumberCountryCode` TEXT, `genderId` INTEGER NOT NULL, `primaryAddressCountryId` TEXT NOT NULL, `birthday` TEXT NOT NULL, `type` INTEGER NOT NULL, `primaryEmail` TEXT NOT NULL, `communicationLanguageId` TEXT NOT NULL, `primaryAddressCity` TEXT NOT NULL, `primaryAddressPostalCode` TEXT NOT NULL, `primaryAddressState` TEXT NOT NULL, `primaryAddressStreet` TEXT NOT NULL, `primaryAddressStreetHouseNo` TEXT NOT NULL, `primaryAddressStreetHouseNoNotAvailable` INTEGER NOT NULL, `taxId` TEXT, `taxIdAvailable` INTEGER NOT NULL, `taxIdUnavailableReasonId` INTEGER, `isPoliticallyExposedPerson` INTEGER NOT NULL, `mainIbCode` TEXT, `preferredCurrencyId` TEXT NOT NULL, `personalId` TEXT, `idType` INTEGER NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    // userId carries no foreign key and no index, matching the empty sets in
                    // validation. Nothing at the database level ties a nationality row to a user
                    // row.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `NationalityEntity` (`nationalityId` TEXT NOT NULL, `userId` TEXT NOT NULL, `nationalityName` TEXT NOT NULL, `isPrimary` INTEGER NOT NULL, PRIMARY KEY(`nationalityId`))")
                    // documentId alone is the primary key, so a second row with the same
                    // documentId conflicts even when its userId differs.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `AgreedLegalDocumentEntity` (`documentId` TEXT NOT NULL, `userId` TEXT NOT NULL, `openedOn` TEXT, `agreedOn` TEXT, PRIMARY KEY(`documentId`))")
                    // percentage is REAL NOT NULL, the only floating-point column in the schema,
                    // and validation expects the type REAL for it.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `RiskWarningEntity` (`id` TEXT NOT NULL, `percentage` REAL NOT NULL, `legalEntityShortName` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    // room_master_table is created last and is left untouched by both
                    // dropAllTables and clearAllTables.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // INSERT OR REPLACE keeps a single row for the fixed id, so running this again
                    // overwrites the hash instead of adding a row. The hash literal must equal the
                    // one passed to RoomOpenHelper below.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '342339eb49fe6ad4ed0fcb00a2d6e5b4')")
                }

                // Compares each expected table layout with the one found in the database.
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // Each table check builds the expected TableInfo from a map of Column entries,
                    // reads the actual layout with TableInfo.read, and returns a failed result at
                    // the first mismatch, so later tables go unchecked once one fails. In each
                    // Column, the fourth argument is the primary-key position (1 for the key
                    // column, 0 for the rest), and null is the default value.
                    val _columnsInProgressLeadRecordEntity: MutableMap<String, TableInfo.Column> = HashMap(11)
                    _columnsInProgressLeadRecordEntity["id"] = TableInfo.Column("id", "TEXT", true, 1, null, 1)
                    _columnsInProgressLeadRecordEntity["genderId"] = TableInfo.Column("genderId", "INTEGER", true, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["firstName"] = TableInfo.Column("firstName", "TEXT", true, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["middleName"] = TableInfo.Column("middleName", "TEXT", false, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["lastName"] = TableInfo.Column("lastName", "TEXT", true, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["birthday"] = TableInfo.Column("birthday", "TEXT", true, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["bravenorCompanyId"] = TableInfo.Column("bravenorCompanyId", "TEXT", false, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["legalEntityName"] = TableInfo.Column("legalEntityName", "TEXT", false, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["countryId"] = TableInfo.Column("countryId", "TEXT", false, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["languageId"] = TableInfo.Column("languageId", "TEXT", false, 0, null, 1)
                    _columnsInProgressLeadRecordEntity["currentScreen"] = TableInfo.Column("currentScreen", "TEXT", true, 0, null, 1)
                    // The empty sets state that this table is expected to carry no foreign keys
                    // and no indices.
                    val _foreignKeysInProgressLeadRecordEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesInProgressLeadRecordEntity: MutableSet<TableInfo.Index> = HashSet(0)
                    val _infoInProgressLeadRecordEntity: TableInfo = TableInfo("InProgressLeadRecordEntity", _columnsInProgressLeadRecordEntity, _foreignKeysInProgressLeadRecordEntity, _indicesInProgressLeadRecordEntity)
                    val _existingInProgressLeadRecordEntity: TableInfo = TableInfo.read(db, "InProgressLeadRecordEntity")
                    // The failure message names the entity class and prints the expected and found
                    // layouts one after the other, so the differing column can be read off
                    // directly.
                    if (!_infoInProgressLeadRecordEntity.equals(_existingInProgressLeadRecordEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "InProgressLeadRecordEntity(com.bravenor.data.local.entity.registration.InProgressLeadRecordEntity).\n" +
                                    " Expected:\n" + _infoInProgressLeadRecordEntity + "\n" +
                                    " Found:\n" + _existingInProgressLeadRecordEntity
                        )
                    }
                    // Eight columns: token, phoneNumber and email are NOT NULL, while the two
                    // phone verification fields and countryCode may be null, matching the CREATE
                    // statement.
                    val _columnsLeadRecordEntity: MutableMap<String, TableInfo.Column> = HashMap(8)
                    _columnsLeadRecordEntity["leadId"] = TableInfo.Column("leadId", "TEXT", true, 1, null, 1)
                    _columnsLeadRecordEntity["activityId"] = TableInfo.Column("activityId", "TEXT", true, 0, null, 1)
                    _columnsLeadRecordEntity["phoneVerificationId"] = TableInfo.Column("phoneVerificationId", "TEXT", false, 0, null, 1)
                    _columnsLeadRecordEntity["phoneVerificationCreatedAt"] = TableInfo.Column("phoneVerificationCreatedAt", "TEXT", false, 0, null, 1)
                    _columnsLeadRecordEntity["token"] = TableInfo.Column("token", "TEXT", true, 0, null, 1)
                    _columnsLeadRecordEntity["countryCode"] = TableInfo.Column("countryCode", "TEXT", false, 0, null, 1)
                    _columnsLeadRecordEntity["phoneNumber"] = TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1)
                    _columnsLeadRecordEntity["email"] = TableInfo.Column("email", "TEXT", true, 0, null, 1)
                    val _foreignKeysLeadRecordEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesLeadRecordEntity: MutableSet<TableInfo.Index> = HashSet(0)
                    val _infoLeadRecordEntity: TableInfo = TableInfo("LeadRecordEntity", _columnsLeadRecordEntity, _foreignKeysLeadRecordEntity, _indicesLeadRecordEntity)
                    val _existingLeadRecordEntity: TableInfo = TableInfo.read(db, "LeadRecordEntity")
                    if (!_infoLeadRecordEntity.equals(_existingLeadRecordEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "LeadRecordEntity(com.bravenor.data.local.entity.registration.LeadRecordEntity).\n" +
                                    " Expected:\n" + _infoLeadRecordEntity + "\n" +
                                    " Found:\n" + _existingLeadRecordEntity
                        )
                    }
                    // The capacity of 29 equals the number of column entries that follow.
                    val _columnsInProgressUserEntity: MutableMap<String, TableInfo.Column> = HashMap(29)
                    _columnsInProgressUserEntity["id"] = TableInfo.Column("id", "TEXT", true, 1, null, 1)
                    _columnsInProgressUserEntity["firstName"] = TableInfo.Column("firstName", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["middleName"] = TableInfo.Column("middleName", "TEXT", false, 0, null, 1)
                    _columnsInProgressUserEntity["lastName"] = TableInfo.Column("lastName", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["legalEntityValue"] = TableInfo.Column("legalEntityValue", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["bravenorCompanyId"] = TableInfo.Column("bravenorCompanyId", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryPhoneNumber"] = TableInfo.Column("primaryPhoneNumber", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryPhoneNumberCountryCode"] = TableInfo.Column("primaryPhoneNumberCountryCode", "TEXT", false, 0, null, 1)
                    _columnsInProgressUserEntity["genderId"] = TableInfo.Column("genderId", "INTEGER", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressCountryId"] = TableInfo.Column("primaryAddressCountryId", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["birthday"] = TableInfo.Column("birthday", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["type"] = TableInfo.Column("type", "INTEGER", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryEmail"] = TableInfo.Column("primaryEmail", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["communicationLanguageId"] = TableInfo.Column("communicationLanguageId", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressCity"] = TableInfo.Column("primaryAddressCity", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressPostalCode"] = TableInfo.Column("primaryAddressPostalCode", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressState"] = TableInfo.Column("primaryAddressState", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressStreet"] = TableInfo.Column("primaryAddressStreet", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressStreetHouseNo"] = TableInfo.Column("primaryAddressStreetHouseNo", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["primaryAddressStreetHouseNoNotAvailable"] = TableInfo.Column("primaryAddressStreetHouseNoNotAvailable", "INTEGER", true, 0, null, 1)
                    _columnsInProgressUserEntity["taxId"] = TableInfo.Column("taxId", "TEXT", false, 0, null, 1)
                    _columnsInProgressUserEntity["taxIdAvailable"] = TableInfo.Column("taxIdAvailable", "INTEGER", true, 0, null, 1)
                    _columnsInProgressUserEntity["taxIdUnavailableReasonId"] = TableInfo.Column("taxIdUnavailableReasonId", "INTEGER", false, 0, null, 1)
                    _columnsInProgressUserEntity["isPoliticallyExposedPerson"] = TableInfo.Column("isPoliticallyExposedPerson", "INTEGER", true, 0, null, 1)
                    _columnsInProgressUserEntity["mainIbCode"] = TableInfo.Column("mainIbCode", "TEXT", false, 0, null, 1)
                    _columnsInProgressUserEntity["preferredCurrencyId"] = TableInfo.Column("preferredCurrencyId", "TEXT", true, 0, null, 1)
                    _columnsInProgressUserEntity["personalId"] = TableInfo.Column("personalId", "TEXT", false, 0, null, 1)
                    _columnsInProgressUserEntity["idType"] = TableInfo.Column("idType", "INTEGER", true, 0, null, 1)
                    _columnsInProgressUserEntity["token"] = TableInfo.Column("token", "TEXT", true, 0, null, 1)
                    val _foreignKeysInProgressUserEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesInProgressUserEntity: MutableSet<TableInfo.Index> = HashSet(0)
                    val _infoInProgressUserEntity: TableInfo = TableInfo("InProgressUserEntity", _columnsInProgressUserEntity, _foreignKeysInProgressUserEntity, _indicesInProgressUserEntity)
                    val _existingInProgressUserEntity: TableInfo = TableInfo.read(db, "InProgressUserEntity")
                    if (!_infoInProgressUserEntity.equals(_existingInProgressUserEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "InProgressUserEntity(com.bravenor.data.local.entity.registration.InProgressUserEntity).\n" +
                                    " Expected:\n" + _infoInProgressUserEntity + "\n" +
                                    " Found:\n" + _existingInProgressUserEntity
                        )
                    }
                    // NationalityEntity and AgreedLegalDocumentEntity both have four columns, and
                    // their userId column is checked only as TEXT NOT NULL, with no key or
                    // reference.
                    val _columnsNationalityEntity: MutableMap<String, TableInfo.Column> = HashMap(4)
                    _columnsNationalityEntity["nationalityId"] = TableInfo.Column("nationalityId", "TEXT", true, 1, null, 1)
                    _columnsNationalityEntity["userId"] = TableInfo.Column("userId", "TEXT", true, 0, null, 1)
                    _columnsNationalityEntity["nationalityName"] = TableInfo.Column("nationalityName", "TEXT", true, 0, null, 1)
                    _columnsNationalityEntity["isPrimary"] = TableInfo.Column("isPrimary", "INTEGER", true, 0, null, 1)
                    val _foreignKeysNationalityEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesNationalityEntity: MutableSet<TableInfo.Index> = HashSet(0)
                    val _infoNationalityEntity: TableInfo = TableInfo("NationalityEntity", _columnsNationalityEntity, _foreignKeysNationalityEntity, _indicesNationalityEntity)
                    val _existingNationalityEntity: TableInfo = TableInfo.read(db, "NationalityEntity")
                    if (!_infoNationalityEntity.equals(_existingNationalityEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "NationalityEntity(com.bravenor.data.local.entity.registration.NationalityEntity).\n" +
                                    " Expected:\n" + _infoNationalityEntity + "\n" +
                                    " Found:\n" + _existingNationalityEntity
                        )
                    }
                    val _columnsAgreedLegalDocumentEntity: MutableMap<String, TableInfo.Column> = HashMap(4)
                    _columnsAgreedLegalDocumentEntity["documentId"] = TableInfo.Column("documentId", "TEXT", true, 1, null, 1)
                    _columnsAgreedLegalDocumentEntity["userId"] = TableInfo.Column("userId", "TEXT", true, 0, null, 1)
                    _columnsAgreedLegalDocumentEntity["openedOn"] = TableInfo.Column("openedOn", "TEXT", false, 0, null, 1)
                    _columnsAgreedLegalDocumentEntity["agreedOn"] = TableInfo.Column("agreedOn", "TEXT", false, 0, null, 1)
                    val _foreignKeysAgreedLegalDocumentEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesAgreedLegalDocumentEntity: MutableSet<TableInfo.Index> = HashSet(0)
                    val _infoAgreedLegalDocumentEntity: TableInfo = TableInfo("AgreedLegalDocumentEntity", _columnsAgreedLegalDocumentEntity, _foreignKeysAgreedLegalDocumentEntity, _indicesAgreedLegalDocumentEntity)
                    val _existingAgreedLegalDocumentEntity: TableInfo = TableInfo.read(db, "AgreedLegalDocumentEntity")
                    if (!_infoAgreedLegalDocumentEntity.equals(_existingAgreedLegalDocumentEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "AgreedLegalDocumentEntity(com.bravenor.data.local.entity.registration.AgreedLegalDocumentEntity).\n" +
                                    " Expected:\n" + _infoAgreedLegalDocumentEntity + "\n" +
                                    " Found:\n" + _existingAgreedLegalDocumentEntity
                        )
                    }
                    // This table's message names a riskwarning package instead of registration;
                    // that text only labels the failure, while the comparison uses the table name
                    // alone.
                    val _columnsRiskWarningEntity: MutableMap<String, TableInfo.Column> = HashMap(3)
                    _columnsRiskWarningEntity["id"] = TableInfo.Column("id", "TEXT", true, 1, null, 1)
                    _columnsRiskWarningEntity["percentage"] = TableInfo.Column("percentage", "REAL", true, 0, null, 1)
                    _columnsRiskWarningEntity["legalEntityShortName"] = TableInfo.Column("legalEntityShortName", "TEXT", true, 0, null, 1)
                    val _foreignKeysRiskWarningEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesRiskWarningEntity: MutableSet<TableInfo.Index> = HashSet(0)
                    val _infoRiskWarningEntity: TableInfo = TableInfo("RiskWarningEntity", _columnsRiskWarningEntity, _foreignKeysRiskWarningEntity, _indicesRiskWarningEntity)
                    val _existingRiskWarningEntity: TableInfo = TableInfo.read(db, "RiskWarningEntity")
                    if (!_infoRiskWarningEntity.equals(_existingRiskWarningEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "RiskWarningEntity(com.bravenor.data.local.entity.riskwarning.RiskWarningEntity).\n" +
                                    " Expected:\n" + _infoRiskWarningEntity + "\n" +
                                    " Found:\n" + _existingRiskWarningEntity
                        )
                    }
                    // Reached only when all six tables matched the expected layouts; the success
                    // result carries a null message.
                    return RoomOpenHelper.ValidationResult(true, null)
                }

                // Drops the six entity tables. IF EXISTS lets this run on a file where some are
                // absent, and since no table declares a foreign key, the drop order does not
                // matter. room_master_table is left in place.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `InProgressLeadRecordEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `LeadRecordEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `InProgressUserEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `NationalityEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `AgreedLegalDocumentEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `RiskWarningEntity`")
                }

                // The callbacks registered on the builder are run by Room's connection manager.
                override fun onCreate(db: SupportSQLiteDatabase) {
                }

                // Hands the opened database to the base class, which starts invalidation tracking.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    // Runs on every open, so table-change notifications are set up for the
                    // connection that was just opened.
                    internalInitInvalidationTracker(db)
                }
            },
            "342339eb49fe6ad4ed0fcb00a2d6e5b4",
        )
        // Passes the context and name through unchanged; only the callback is supplied here.
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        // The factory must be set on the configuration; if it is null, the !! throws
        // NullPointerException here before any database is opened.
        return config.sqliteOpenHelperFactory!!.create(helperConfig)
    }

    /**
     * Both maps are empty because the schema creates no shadow tables and no views. The name list
     * must include every table observers can watch; a table left out here would never trigger
     * invalidation.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = HashMap(0)
        val viewTables: MutableMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "InProgressLeadRecordEntity",
            "LeadRecordEntity",
            "InProgressUserEntity",
            "NationalityEntity",
            "AgreedLegalDocumentEntity",
            "RiskWarningEntity",
        )
    }

    /**
     * Removes every row but keeps the tables and room_master_table, so the stored hash stays valid
     * and the next open does not recreate the schema.
     */
    override fun clearAllTables() {
        // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM
        // below all block.
        super.assertNotMainThread()
        // The writable connection is fetched once and used both for the deletes and for the
        // cleanup in finally.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // beginTransaction opens the transaction; all six deletes commit together at
            // setTransactionSuccessful or none do if one throws first.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `InProgressLeadRecordEntity`")
            _db.execSQL("DELETE FROM `LeadRecordEntity`")
            _db.execSQL("DELETE FROM `InProgressUserEntity`")
            _db.execSQL("DELETE FROM `NationalityEntity`")
            _db.execSQL("DELETE FROM `AgreedLegalDocumentEntity`")
            _db.execSQL("DELETE FROM `RiskWarningEntity`")
            // setTransactionSuccessful runs only when every delete succeeded; if one throws, the
            // finally block still runs and the deletes are not committed.
            super.setTransactionSuccessful()
        } finally {
            // endTransaction ends the transaction on both paths, and must run before the
            // checkpoint and VACUUM below.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // Compacts the file only when no transaction is still open.
            if (!_db.inTransaction()) {
                // SQLite refuses VACUUM inside a transaction. A transaction begun by a caller can
                // still be open after the endTransaction above, and in that case the file is left
                // at its current size.
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Each listed DAO class maps to an empty list, which declares that none of them needs a type
     * converter. A fresh map is built on every call.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap[LeadRecordDao::class.java] = Collections.emptyList()
        _typeConvertersMap[UserTransactionsKt::class.java] = Collections.emptyList()
        _typeConvertersMap[InProgressLeadRecordDao::class.java] = Collections.emptyList()
        _typeConvertersMap[RiskWarningDao::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are required, so there is nothing to match against specs supplied to
     * the builder.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * Ignores the given specs and returns a new empty list, so no automatic migration is offered
     * for any version step.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    /**
     * Double-checked lazy creation: once the DAO exists, the unlocked read returns it without
     * taking the lock. The !! is needed because a mutable property cannot be smart-cast, and the
     * getters only ever assign a non-null value.
     */
    override fun primaryDao(): InProgressLeadRecordDao {
        if (inProgressLeadRecordDao != null) {
            return inProgressLeadRecordDao!!
        }
        synchronized(this) {
            // Checked again under the lock because two threads can both pass the first check; this
            // keeps the second thread from replacing the instance the first already created.
            if (inProgressLeadRecordDao == null) {
                inProgressLeadRecordDao = OnboardingDaoImpl(this)
            }
            return inProgressLeadRecordDao!!
        }
    }

    /**
     * Uses the same double-checked pattern as primaryDao. All four getters lock on this database
     * instance, so creating one DAO briefly blocks creating another.
     */
    override fun secondaryDao(): InProgressUserDao {
        if (inProgressUserDao != null) {
            return inProgressUserDao!!
        }
        synchronized(this) {
            if (inProgressUserDao == null) {
                inProgressUserDao = InProgressUserDao(this)
            }
            return inProgressUserDao!!
        }
    }

    /**
     * Same pattern: the cached LeadRecordDaoImpl is returned typed as LeadRecordDao.
     */
    override fun tertiaryDao(): LeadRecordDao {
        if (leadRecordDao != null) {
            return leadRecordDao!!
        }
        synchronized(this) {
            if (leadRecordDao == null) {
                leadRecordDao = LeadRecordDaoImpl(this)
            }
            return leadRecordDao!!
        }
    }

    /**
     * Same pattern: once the field is set, later calls skip the lock entirely.
     */
    override fun quaternaryDao(): RiskWarningDao {
        if (riskWarningDao != null) {
            return riskWarningDao!!
        }
        synchronized(this) {
            if (riskWarningDao == null) {
                riskWarningDao = RiskWarningDaoImpl(this)
            }
            return riskWarningDao!!
        }
    }
}
